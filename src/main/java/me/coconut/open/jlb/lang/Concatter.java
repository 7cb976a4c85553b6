/*
 * Builds text by repeating a fill string once per character of a length string, by framing a
 * string with such repeated rows, and by joining two strings in either order. The static block
 * fills intConstants before stringTable because the string table is sized and indexed through
 * intConstants. Every method reads both tables.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Concatter extends Obj {

    /**
     * Index-to-value table: [0]=0, [1]=4, [2]=1, [3]=2, [4]=3.
     */
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Passes intConstants[0] != 0, which is false, so the result has exactly one charStr per
     * character of lenStr.
     */
    public static String generateCharacterWithLength(String charStr, String lenStr) {
        return generateCharacterWithLength(charStr, lenStr, intConstants[0] != 0);
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = 0;
        intConstants[1] = 4;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
    }

    /**
     * Builds an edge row, a stringTable[1] separator, edge twice, str, edge twice, a
     * stringTable[2] separator and another edge row; the flag is true, so each row has length+4
     * repeats. With str "hi" and edge "*", each row is "******" and the middle is "**hi**", so a
     * one-character edge lines the rows up with the middle.
     */
    public static String generateCircle(String str, String edge) {
        return String.valueOf(new StringBuilder(String.valueOf(generateCharacterWithLength(edge, str, intConstants[2] != 0))).append(stringTable[intConstants[2]]).append(edge).append(edge).append(str).append(edge).append(edge).append(stringTable[intConstants[3]]).append(generateCharacterWithLength(edge, str, intConstants[2] != 0)));
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    // Decrypts Base64 data with a key derived from the digest of the password.
    private static String decryptString(String data, String password) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The value 2 is Cipher.DECRYPT_MODE. Any exception prints its trace and yields null,
            // so stringTable[0] can be null.
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[4]];
        stringTable[intConstants[0]] = decryptString("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
    }

    public static String concatRight(String leftStr, String rightStr) {
        return leftStr.concat(rightStr);
    }

    // Base64-decodes the data and XORs it with the repeating key.
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex  = intConstants[0];
        for (char dataChar : data.toCharArray()) {
            // XOR works per UTF-16 char, and the modulo wraps the key index. Applying the same key
            // twice restores the input.
            result.append((char) (dataChar ^ keyChars[keyIndex  % keyChars.length]));
            keyIndex ++;
        }
        return String.valueOf(result);
    }

    // Repeats charStr once per character of lenStr, with extra repetitions when the flag is set.
    public static String generateCharacterWithLength(String charStr, String lenStr, boolean firstCharBool) {
        // The result starts from stringTable[0], so that prefix appears before every repetition.
        String result = stringTable[intConstants[0]];
        int i = intConstants[0];
        while (true) {
            int z = i;
            String str = lenStr;
            int lenStrLength = str.length();
            int firstCharInt;
            if (isNonZero(firstCharBool ? 1 : 0)) {
                firstCharInt = intConstants[1];
            } else {
                firstCharInt = intConstants[0];
            }
            // The bound is lenStr's length plus 4 when the flag is set, else plus 0. With lenStr
            // "abc", the loop runs 3 times, or 7 times with the flag set.
            if (isGreaterOrEqual(z, lenStrLength + firstCharInt)) {
                break;
            }
            result = String.valueOf(new StringBuilder(String.valueOf(result)).append(charStr));
            i++;
        }
        return result;
    }

    /**
     * Joins the arguments in reverse order: concatLeft("a", "b") gives "ba", while concatRight
     * gives "ab".
     */
    public static String concatLeft(String leftStr, String rightStr) {
        return rightStr.concat(leftStr);
    }
}
