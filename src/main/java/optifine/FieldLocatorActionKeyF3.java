/*
 * Locates a boolean field of the Minecraft client by probing it. It toggles renderChunksMany on
 * the live client instance and finds the one boolean field whose value follows the flag. It then
 * asks ReflectorRaw for a Boolean-typed field placed after that field. The static block fills an
 * index table first and then a message table built from it, and getField reads both when it logs a
 * failure. Either step failing yields null rather than an exception.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3 implements IFieldLocator {
    /**
     * Log message fragments, addressed through indexes in constants and filled once during class
     * initialisation.
     */
    private static String[] decodedStrings;
    /**
     * Index table whose entries evaluate to 0, 1, 2, 3 and 4; entries 0 to 3 address
     * decodedStrings and entry 4 is its length.
     */
    private static int[] constants;

    static {
        // Constants must be set before initStrings, which sizes and indexes its array with them
        // and whose helpers read constants[0] and constants[2].
        FieldLocatorActionKeyF3.initConstants();
        FieldLocatorActionKeyF3.initStrings();
    }
        private static boolean isNull(final Object object) {
            return object == null;
        }

        private static boolean isLessThan(final int n, final int n2) {
            return n < n2;
        }

    @Override
    public Field getField() {
        final Class<Minecraft> clazz = Minecraft.class;
        // Null when probing leaves zero candidates or more than one.
        final Field fieldRenderChunksMany = this.getFieldRenderChunksMany();
        if (isNull(fieldRenderChunksMany)) {
            Config.log(
                    String.valueOf(new StringBuilder(FieldLocatorActionKeyF3.decodedStrings[constants[0]]).append(clazz.getName()).append(FieldLocatorActionKeyF3.decodedStrings[constants[1]])));
            return null;
        }
        // constants[0] is 0, so this requests the first Boolean field that ReflectorRaw finds
        // after the probed one.
        final Field fieldAfter = ReflectorRaw.getFieldAfter(Minecraft.class, fieldRenderChunksMany, Boolean.TYPE, constants[0]);
        if (isNull(fieldAfter)) {
            Config.log(String.valueOf(new StringBuilder(FieldLocatorActionKeyF3.decodedStrings[constants[2]]).append(clazz.getName()).append(FieldLocatorActionKeyF3.decodedStrings[constants[3]])));
            return null;
        }
        return fieldAfter;
    }

        private static String decryptBlowfish(final String s, final String s2) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
                final Cipher instance = Cipher.getInstance("Blowfish");
                // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
                instance.init(constants[2], secretKeySpec);
                return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                // Any failure, such as an unknown algorithm or bad padding, is printed and becomes
                // a null entry instead of stopping class initialisation.
                ex.printStackTrace();
                return null;
            }
        }

        private static boolean isNotEqual(final int n, final int n2) {
            return n != n2;
        }

        private static void initStrings() {
            FieldLocatorActionKeyF3.decodedStrings = new String[constants[4]];
            FieldLocatorActionKeyF3.decodedStrings[constants[0]] = decryptXor("", "");
            FieldLocatorActionKeyF3.decodedStrings[constants[1]] = decryptBlowfish("", "OTARF");
            FieldLocatorActionKeyF3.decodedStrings[constants[2]] = decryptXor("", "");
            FieldLocatorActionKeyF3.decodedStrings[constants[3]] = decryptXor("", "");
        }

        private static void initConstants() {
            (FieldLocatorActionKeyF3.constants = new int[5])[0] = ("  ".length() << "   ".length() & ~"  ".length() << "   ".length());
            FieldLocatorActionKeyF3.constants[1] = " ".length();
            FieldLocatorActionKeyF3.constants[2] = "  ".length();
            FieldLocatorActionKeyF3.constants[3] = "   ".length();
            FieldLocatorActionKeyF3.constants[4] = (0x76 ^ 0x72);
        }

        private static String decryptXor(String s, final String s2) {
            s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            final StringBuilder sb = new StringBuilder();
            final char[] charArray = s2.toCharArray();
            int i = constants[0];
            for (final char c : s.toCharArray()) {
                // Key characters repeat cyclically; with a 3-character key, message characters 0,
                // 3 and 6 all use key character 0.
                sb.append((char) (c ^ charArray[i % charArray.length]));
                "".length();
                ++i;
            }
            return String.valueOf(sb);
        }

    private Field getFieldRenderChunksMany() {
        final Minecraft minecraft = Minecraft.getMinecraft();
        // Saved so the probe can put the player's setting back afterwards.
        final boolean renderChunksMany = minecraft.renderChunksMany;
        final Field[] declaredFields = Minecraft.class.getDeclaredFields();
        // constants[1] is 1, so the flag is set to true before asking for boolean fields matching
        // TRUE; the next step repeats this with false and FALSE.
        minecraft.renderChunksMany = (constants[1] != 0);
        final Field[] fieldsWhenTrue = ReflectorRaw.getFields(minecraft, declaredFields, Boolean.TYPE, Boolean.TRUE);
        minecraft.renderChunksMany = (constants[0] != 0);
        final Field[] fieldsWhenFalse = ReflectorRaw.getFields(minecraft, declaredFields, Boolean.TYPE, Boolean.FALSE);
        // Restored before any further work, so the probe leaves the client's flag as it found it.
        minecraft.renderChunksMany = renderChunksMany;
        final Set<Field> setWhenTrue = new HashSet<>(Arrays.asList(fieldsWhenTrue));
        final Set<Field> setWhenFalse = new HashSet<>(Arrays.asList(fieldsWhenFalse));
        final Set<Field> inBoth = new HashSet<>(setWhenTrue);
        // Keeping only fields returned by both the TRUE and FALSE queries drops booleans that
        // merely happen to hold one value, leaving those that followed the flag both ways.
        inBoth.retainAll(setWhenFalse);
        "".length();
        final Field[] array = inBoth.toArray(new Field[inBoth.size()]);
        final Field field;
        // Exactly one survivor is required; an empty or ambiguous result returns null.
        if (isNotEqual(array.length, constants[1])) {
            field = null;
            "".length();
            if ((40 & 82) != (40 ^ 114)) {
                return null;
            }
        } else {
            field = array[constants[0]];
        }
        return field;
    }
}
