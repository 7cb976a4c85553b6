/*
 * Defines a shader option with no values whose display name and description are built by wrapping
 * the option name in prefix and suffix strings and passing the result to Shaders.translate. Those
 * strings are decrypted once, in the static initializer, into a three-slot table. The table's size
 * and slot indices come from a small integer table that is filled first, and both decrypt helpers
 * read that integer table too.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen extends ShaderOption {
    /**
     * Holds five entries, {1, 0, 2, 3, 8}; other members pick entries with XOR expressions, e.g.
     * 0x6F ^ 0x6E = 1 selects the 0.
     */
    private static int[] intConstants;
    private static String[] stringConstants;
    static {
        // The integer table must be filled first: the string table's length (intConstants[3] = 3),
        // every slot index and the cipher settings are all read from it.
        ShaderOptionScreen.initIntConstants();
        ShaderOptionScreen.initStringConstants();
    }

    @Override
    public String getDescriptionText() {
        // Key is stringConstants[1] + name + stringConstants[2] (intConstants[0] = 1,
        // intConstants[2] = 2), with null as the fallback.
        return Shaders.translate(String.valueOf(
                new StringBuilder(stringConstants[ShaderOptionScreen.intConstants[0]])
                        .append(this.getName()).append(stringConstants[ShaderOptionScreen.intConstants[2]])),
                null);
    }

    private static void initStringConstants() {
        // 0xC2 ^ 0xC1 = 3, so the table has 3 slots; the writes below fill slots 0, 1 and 2.
        ShaderOptionScreen.stringConstants = new String[ShaderOptionScreen.intConstants[0xC2 ^ 0xC1]];
        ShaderOptionScreen.stringConstants[ShaderOptionScreen.intConstants[0x6F ^ 0x6E]] = decryptKeyedString("", "");
        ShaderOptionScreen.stringConstants[ShaderOptionScreen.intConstants[0]] = decryptDes("", "");
        ShaderOptionScreen.stringConstants[ShaderOptionScreen.intConstants[0x12 ^ 0x10]] = decryptKeyedString("", "");
    }

    private static String decryptKeyedString(final String data, final String secret) {
        try {
            // The digest of the secret becomes the raw key bytes. The data is Base64-decoded,
            // decrypted in mode 2 (Cipher.DECRYPT_MODE, since 0x8A ^ 0x88 = 2) and read as UTF-8.
            // Any failure prints the stack trace and returns null, which is then stored in the
            // table.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ShaderOptionScreen.intConstants[0x8A ^ 0x88], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (ShaderOptionScreen.intConstants = new int[0xEC ^ 0xE9])[0x0] = " ".length();
        ShaderOptionScreen.intConstants[0x2D ^ 0x2C] = 0;
        ShaderOptionScreen.intConstants[0x50 ^ 0x52] = "  ".length();
        ShaderOptionScreen.intConstants[0x3F ^ 0x3C] = "   ".length();
        ShaderOptionScreen.intConstants[0x69 ^ 0x6D] = 0x9 ^ 0x1;
    }

    private static String decryptDes(final String data, final String secret) {
        try {
            // Keeps only the first 8 digest bytes (0x68 ^ 0x6C = 4, and intConstants[4] = 8), the
            // key length DES takes; mode and error handling match decryptKeyedString.
            final SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)),
                            ShaderOptionScreen.intConstants[0x68 ^ 0x6C]),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ShaderOptionScreen.intConstants[0x95 ^ 0x97], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getNameText() {
        // Key is stringConstants[0] + name (0x77 ^ 0x76 = 1, and intConstants[1] = 0); the plain
        // option name is the fallback.
        return Shaders.translate(String.valueOf(
                new StringBuilder(stringConstants[ShaderOptionScreen.intConstants[0x77 ^ 0x76]]).append(this.getName())),
                this.getName());
    }

    public ShaderOptionScreen(final String name) {
        // intConstants[1] = 0, so the option gets an empty values array.
        super(name, null, null, new String[ShaderOptionScreen.intConstants[0x1]], null, null);
    }
}
