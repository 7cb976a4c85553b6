/*
 * Sets the speed multiplier of the running Minecraft client's Timer by reaching a field of the
 * Minecraft class through reflection. The static block fills the integer table before the name
 * table because the name table's size and slot index are read from the integers. setTimerSpeed
 * looks up the field by the stored name, opens it and writes timerSpeed on the client instance.
 */
package util.minecraft.client;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Timer;

public class MC {

    private static int[] intConstants;
    private static String[] lookupNames;

    static{
        initIntConstants();
        initLookupNames();
    }
    private static void initLookupNames() {
        lookupNames = new String[intConstants[1]];
        lookupNames[intConstants[0]] = decodeString("", "");
    }
    private static void initIntConstants() {
        intConstants = new int[2];
        // Both XOR operands equal 0x49, so masking one with the complement of the other gives 0;
        // slot 1 is the length of a one-character string, 1.
        intConstants[0] = ((0xf9 ^ 0xb0) & ~(0xe1 ^ 0xa8));
        intConstants[1] = " ".length();
    }




    // Base64-decodes the string, then XORs it with the repeating key
    private static String decodeString(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = intConstants[0];
        final char[] charArray;
        final int length = (charArray = string.toCharArray()).length;
        int i = intConstants[0];

        while (isLess(i, length)) {
            final char character = charArray[i];

            // The key index wraps with the modulus, so a key shorter than the text repeats over
            // it.
            builder.append((char) (character ^ keyChars[index % keyChars.length]));
            ++index;
            ++i;
        }
        return String.valueOf(builder);
    }

    private static boolean isLess(int i, int length) {
        return i < length;
    }


    public static void setTimerSpeed(float speed) throws Exception {
        // If no field has that name, the NoSuchFieldException reaches the caller through the
        // throws clause.
        Field timerField = Minecraft.class.getDeclaredField(lookupNames[intConstants[0]]);
        // Slot 1 holds 1, so this passes true.
        timerField.setAccessible(intConstants[1] != 0);
        Timer timer = (Timer) timerField.get(Minecraft.getMinecraft());
        timer.timerSpeed = speed;
    }
}
