/*
 * Builds an exception whose message interleaves three fixed text fragments with the object, the
 * needed value and the given value, and keeps those three values for callers to read back. The
 * fragments sit in a static string pool filled at class load, either by Base64 plus repeating-key
 * XOR or by DES decryption. An integer pool supplies the sizes, indexes, key length and cipher
 * mode used throughout.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParameterException extends Exception {
    private Object object;
    private String given;
    private String needed;

    public ParameterException(Object object, String needed, String given) {
        // The message order is fragment 0, object, fragment 1, needed, fragment 2, given. The
        // static initializer fills the pool before any constructor can run.
        super(new StringBuilder(stringPool[0]).append(object).append(stringPool[1]).append(needed).append(stringPool[2]).append(given).toString());
        this.object = object;
        this.needed = needed;
        this.given = given;
    }

    public String getGiven() {
        return given;
    }

    public String getNeeded() {
        return needed;
    }

    public Object getObject() {
        return object;
    }

    private static String[] stringPool;
    private static int[] intPool;
    private static void initIntPool() {
        intPool = new int[5];
        intPool[0] = 0b00000000;
        intPool[1] = 0b00000001;
        intPool[2] = 0b00000010;
        intPool[3] = 0b00000011;
        intPool[4] = 0b00001000;
    }
    static {
        // The int pool must be set first, because initStringPool takes its array size and indexes
        // from it.
        initIntPool();
        initStringPool();
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    private static void initStringPool() {
        stringPool = new String[intPool[3]];
        stringPool[intPool[0]] = decodeXor("", "");
        stringPool[intPool[1]] = decryptDes("", "");
        stringPool[intPool[2]] = decryptDes("", "");
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decodeXor(String enc, String key) {
        enc = new String(
                Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key index j advances with i and wraps around the key, so with a three-char key the
        // fifth char (i = 4) is XORed with key char 4 % 3 = 1.
        for (int i = intPool[0], j = 0; isLessThan(i, enc.toCharArray().length); i++) {
            sb.append((char) (enc.toCharArray()[i] ^ keyChars[j % keyChars.length]));
            j++;
        }

        return String.valueOf(sb);
    }

    private static String decryptDes(String enc, String key) {
        try {
            // The digest is cut to its first intPool[4] = 8 bytes, the key length DES takes.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // The value 2 is Cipher.DECRYPT_MODE.
            cipher.init(intPool[2], desKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure yields null instead of an exception, so the pool entry is then null.
            e.printStackTrace();
            return null;
        }
    }
}
