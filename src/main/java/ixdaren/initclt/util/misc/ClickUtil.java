/*
 * Supplies a random delay between clicks for a minimum and maximum clicks-per-second pair, from a
 * class that cannot be instantiated. When the class loads, the static block fills the integer
 * table first and the string table second. That order must hold because initStringTable and both
 * decoders read intConstants. randomClickDelay reads only the integer table and keeps no state of
 * its own, so calls share nothing but Math.random.
 */
package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ClickUtil {

    /**
     * Index and value table read by every method here; it stays null until initIntConstants runs
     * in the static block.
     */
    private static int[] intConstants;

    // Fills the obfuscated integer constant table
    private static void initIntConstants() {
        final int[] ints;

        // Nine slots; the entries built from space-string lengths hold 1, 2 and 3, and slot 2
        // (value 2, Cipher.DECRYPT_MODE) is the mode decryptString passes to Cipher.init.
        ints = new int[9];
        ints[0] = (0xE9 ^ 0xBC) & ~(0x68 ^ 0x3D);
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0xB7 ^ 0xC1 ^ (0x38 ^ 0x4A);
        ints[5] = -(~0x2404 & 0x7F55) & (~1 & 0x7BFD);
        ints[6] = 0x57 ^ 0x52;
        ints[7] = -(~0x463E & 0x7E3F) & (~0x401 & 0x3EDD);
        ints[8] = ~0x3004 & 0x33EC;

        intConstants = ints;
    }

    private static String[] stringTable;

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    // Decodes the encrypted string table
    private static void initStringTable() {
        final String[] stringTable;

        // Both the array length and each slot index come from intConstants, so changing a value
        // there moves or drops the string stored here.
        stringTable = new String[intConstants[6]];
        stringTable[intConstants[0]] = xorDecode("", "");
        stringTable[intConstants[1]] = decryptString("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
        stringTable[intConstants[4]] = decryptString("", "");

        ClickUtil.stringTable = stringTable;
    }

    /**
     * Hashes the key with MessageDigest and uses the whole digest as the raw key, then
     * Base64-decodes the input and decrypts it to UTF-8 text; any failure, from an unknown
     * algorithm to bad padding, prints a stack trace and returns null.
     */
    private static String decryptString(final String encryptedString, final String key) {
        try {
            final SecretKeySpec secretKeySpec;
            final Cipher cipher;
            final byte[] bytes;
            final byte[] decryptedBytes;

            secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            cipher = Cipher.getInstance("");

            cipher.init(intConstants[2], secretKeySpec);

            bytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            decryptedBytes = cipher.doFinal(bytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Calculates a random delay between clicks from the given clicks per second range.
     *
     * @param minCps minimum cps (clicks per second)
     * @param maxCps maximum cps (clicks per second)
     *
     * @return delay between clicks in milliseconds
     */
    public static long randomClickDelay(final int minCps,
                                        final int maxCps) {
        // Integer division truncates each period, so with K = intConstants[8] the result runs from
        // K/maxCps to K/minCps inclusive, and the added 1 keeps the top reachable even though
        // Math.random stays below 1 and the cast truncates; for example, if K/minCps is 100 and
        // K/maxCps is 80, the factor is 21 and results run 80 to 100. A zero cps throws
        // ArithmeticException, and minCps must not exceed maxCps or the factor drops to 1 or
        // below.
        return (long) ((long) (Math.random() * (intConstants[8] / minCps - intConstants[8] / maxCps + intConstants[1])
                + intConstants[8] / maxCps));
    }

    /**
     * Base64-decodes data as UTF-8, then XORs each char with the key char at keyIndex modulo the
     * key length, so the key repeats; a 3-char key applies key[0], key[1], key[2], key[0] to chars
     * 0 to 3, and an empty key with non-empty data divides by zero.
     */
    private static String xorDecode(final String data, final String key) {
        final String decodedData;
        final StringBuilder stringBuilder;
        final char[] keyChars;
        final char[] chars;
        final int length;
        int keyIndex;

        decodedData = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        stringBuilder = new StringBuilder();
        keyChars = key.toCharArray();
        keyIndex = intConstants[0];
        chars = decodedData.toCharArray();
        length = chars.length;

        for (int i = intConstants[0]; lessThan(i, length); i++) {
            final char c = chars[i];

            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            "".length();
            if ((0x6C ^ 0x69) <= 0) {
                return null;
            }
        }

        return String.valueOf(stringBuilder);
    }

    static {
        // Swapping these two calls would make initStringTable index a null intConstants and throw
        // NullPointerException.
        initIntConstants();
        initStringTable();
        String.valueOf(new StringBuilder(stringTable[intConstants[0]]).append(Client.CLIENT_NAME).append(stringTable[intConstants[1]]).append(Client.PRICE));
        String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(stringTable[intConstants[2]]));
        final String s = stringTable[intConstants[3]];
        new String(new char[] {
                (char) intConstants[5],
                (char) intConstants[5],
                (char) intConstants[5],
                (char) intConstants[5]
        });
        new String(new char[] {
                (char) intConstants[7],
                (char) intConstants[5],
                (char) intConstants[5],
                (char) intConstants[5],
                (char) intConstants[5]
        });
    }

    private ClickUtil() {
        // Every call, including a reflective one, throws, so the class is only used through its
        // static methods.
        throw new UnsupportedOperationException(stringTable[intConstants[4]]);
    }

}
