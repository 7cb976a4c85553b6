/*
 * Turns text into a string of decimal character codes and back. convertFullStringToHCHAR appends
 * each char's int code, puts string slot 1 between codes, adds slot 2 after every wordsPerLine
 * codes when that count is positive, and ends with slot 3. convertHCHARtoString splits on slot 4,
 * applies four replace pairs to each piece and parses it back to a char. The 2times variants run a
 * conversion twice. The static initializer fills the int table before the string table, which is
 * sized and indexed from it.
 */
package me.coconut.open.jlb.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hchar {
    /**
     * Holds 0 to 14 at matching indices, used as indices, the table size 14, the cipher mode 2 and
     * the DES key length 8.
     */
    private static int[] intConstants;
    /**
     * Slots 0 to 3 build the encoded form, slot 4 splits it, slot 5 starts the decoded text, and
     * slots 6 to 13 are four from/to replace pairs.
     */
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    public static String convertFullStringToHCHAR(final String s) {
        // Passes 0 as wordsPerLine, which fails the isPositive check, so no slot-2 group text is
        // inserted.
        return convertFullStringToHCHAR(s, intConstants[0]);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Hashes the key, keeps the first 8 digest bytes as a DES key and decrypts the Base64-decoded
     * input in mode 2 (Cipher.DECRYPT_MODE). On failure it prints the stack trace and returns
     * null.
     */
    private static String desDecode(String in, String key) {
        try {

            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[14]];
        stringConstants[intConstants[0]] = desDecode("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = cipherDecode("", "");
        stringConstants[intConstants[3]] = desDecode("", "");
        stringConstants[intConstants[4]] = xorDecode("", "");
        stringConstants[intConstants[5]] = xorDecode("", "");
        stringConstants[intConstants[6]] = cipherDecode("", "");
        stringConstants[intConstants[7]] = xorDecode("", "");
        stringConstants[intConstants[8]] = cipherDecode("", "");
        stringConstants[intConstants[9]] = cipherDecode("", "");
        stringConstants[intConstants[10]] = xorDecode("", "");
        stringConstants[intConstants[11]] = xorDecode("", "");
        stringConstants[intConstants[12]] = desDecode("", "");
        stringConstants[intConstants[13]] = desDecode("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[15];
        intConstants[0] = "".length();
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
    }

    private static char getCharByInt(int n) {
        return (char) n;
    }

    /**
     * Each piece between slot-4 separators gets the replacements 6→7, 8→9, 10→11 and 12→13 in that
     * order, is parsed with Integer.valueOf and is cast to a char. If a piece still holds
     * non-digit text, Integer.valueOf throws NumberFormatException, which is not caught here.
     */
    public static String convertHCHARtoString(String in) {
        String output = stringConstants[intConstants[5]];
        String[] charArray = in.split(stringConstants[intConstants[4]]);
        int j = intConstants[0];
        "".length();
        if ("  ".length() >= 3 + 54 - 18 + 26) {
            return null;
        }
        while (!isAtLeast(j, charArray.length)) {
            String character = charArray[j];
            output = String.valueOf(
                    new StringBuilder(String.valueOf(output))
                            .append(getCharByInt(Integer.valueOf(character.replace(stringConstants[intConstants[6]], stringConstants[intConstants[7]])
                                    .replace(stringConstants[intConstants[8]], stringConstants[intConstants[9]])
                                    .replace(stringConstants[intConstants[10]], stringConstants[intConstants[11]])
                                    .replace(stringConstants[intConstants[12]], stringConstants[intConstants[13]]))
                                    .intValue())));
            ++j;
        }

        return output;
    }

    public static String convert2times(String text) {
        // Encodes the first pass's output again, so 'A' first becomes 65, and its chars '6' and
        // '5' then become 54 and 53. Only two decodes, as in deconvert2times, restore the text.
        return convertFullStringToHCHAR(convertFullStringToHCHAR(text));
    }

    /**
     * Works like desDecode but uses the whole digest as the key instead of cutting it to 8 bytes.
     */
    private static String cipherDecode(String in, String key) {
        try {

            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends slot 1 only while i < length-1, so no separator follows the last code, and counts
     * codes in wordline. For "abc" with wordsPerLine 2, the output is 97, sep, 98, sep, slot 2,
     * 99, then slot 3.
     */
    public static String convertFullStringToHCHAR(String in, int wordsPerLine) {
        String originArray = in;
        String output = stringConstants[intConstants[0]];
        int wordline = intConstants[0];
        int i = intConstants[0];
        "".length();
        if (-"   ".length() > 0) {
            return null;
        }
        while (!isAtLeast(i,
                originArray.length())) {
            char original = originArray.charAt(i);
            output = String.valueOf(new StringBuilder(String.valueOf(output))
                    .append(getIntByChar(original)));
            if (isLessThan(i, originArray.length() - intConstants[1])) {
                output = String.valueOf(new StringBuilder(String.valueOf(output))
                        .append(stringConstants[intConstants[1]]));
            }
            ++wordline;
            // A zero or negative wordsPerLine never passes isPositive, so grouping is disabled and
            // wordline just keeps counting.
            if (isAtLeast(wordline, wordsPerLine) && isPositive(wordsPerLine)) {
                output = String.valueOf(new StringBuilder(String.valueOf(output))
                        .append(stringConstants[intConstants[2]]));
                wordline = intConstants[0];
            }
            ++i;
        }
        // Added even for empty input, so "" encodes to slot 0 followed by slot 3.
        output = String.valueOf(new StringBuilder(String.valueOf(output))
                .append(stringConstants[intConstants[3]]));
        return output;
    }

    private static int getIntByChar(char c) {
        return (int) c;
    }

    /**
     * Decodes twice, the inner call first, to undo convert2times.
     */
    public static String deconvert2times(String text) {
        return convertHCHARtoString(convertHCHARtoString(text));
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key char at j modulo the key
     * length, cycling through the key.
     */
    private static String xorDecode(String in, String key) {
        in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intConstants[0];
        char[] charArray;
        int n = (charArray = in.toCharArray()).length;
        int i2 = intConstants[0];
        while (isLessThan(i2, n)) {
            char s = charArray[i2];
            builder.append((char) (s
                    ^ keyChars[j % keyChars.length]));
            "".length();
            ++j;
            ++i2;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
}
