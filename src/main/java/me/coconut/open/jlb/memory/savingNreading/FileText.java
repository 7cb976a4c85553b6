/*
 * Reads a text file into one string and writes a string to a file, through static methods. A
 * static initializer fills the int table (0, 1, 2, 8) first and then the string table, because the
 * string table's size and slots come from the int table. read uses string slot 0 as its starting
 * text and slot 1 as the separator between lines. read returns null on any exception, and save
 * reports failure as false instead of throwing.
 */
package me.coconut.open.jlb.memory.savingNreading;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileText {
    /**
     * Two slots filled by initStringConstants: slot 0 is the text read starts from, and slot 1
     * goes between lines.
     */
    private static String[] stringConstants;
    /**
     * Holds 0, 1, 2 and 8, which serve as indices, the string table size, the cipher mode and the
     * DES key length.
     */
    private static int[] intConstants;

    static {
        // Must run before initStringConstants, which sizes and indexes its array with these
        // values.
        initIntConstants();
        initStringConstants();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = desDecode("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Line terminators are dropped and the slot-1 separator is added only when another line
     * follows, so lines a, b, c give start+a+sep+b+sep+c.
     */
    public static String read(File file) {
        try {

            String text = stringConstants[intConstants[0]];
            Scanner reader = new Scanner(file);
            "".length();
            if ((0x11 ^ 0x15) == 0) {
                return null;
            }
            while (!isZero(reader.hasNextLine() ? 1 : 0)) {
                text = String.valueOf(new StringBuilder(String.valueOf(text)).append(reader.nextLine()));
                if (isNonZero(reader.hasNextLine() ? 1 : 0)) {
                    text = String.valueOf(new StringBuilder(String.valueOf(text)).append(stringConstants[intConstants[1]]));
                }
            }
            reader.close();
            return text;
        } catch (Exception e) {
        }
        // Any exception, including the FileNotFoundException from Scanner on a missing file, ends
        // here with null.
        return null;

    }

    /**
     * Overwrites the file. It returns true (intConstants[1] is 1) when the write and the automatic
     * close succeed, and false (intConstants[0] is 0) when either throws.
     */
    public static boolean save(File file, String text) {
        try (FileWriter fw = new FileWriter(file)) {
            fw.write(text);
        } catch (Exception e) {
            return intConstants[0] != 0;
        }
        return intConstants[1] != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = "".length();
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 8;
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs each char with the key chars in turn, using j
     * modulo the key length. With a two-char key, chars 0, 2 and 4 use key[0], and chars 1, 3 and
     * 5 use key[1].
     */
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = intConstants[0];
        char[] charArray;
        int n = (charArray = text.toCharArray()).length;
        int i2 = intConstants[0];
        while (isLessThan(i2, n)) {
            char s = charArray[i2];
            builder.append((char) (s ^ keyChars[j % keyChars.length]));
            "".length();
            ++j;
            ++i2;
            "".length();
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key, keeps the first 8 digest bytes as a DES key and decrypts the Base64-decoded
     * input in mode 2, which is Cipher.DECRYPT_MODE. On failure it prints the stack trace and
     * returns null.
     */
    private static String desDecode(String in, String key) {
        try {

            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
