/*
 * Builds an exception that names a missing annotation and the class of the object lacking it, and
 * keeps both for callers. Its two message fragments come from a static string pool filled at class
 * load, one by DES decryption and one by Base64 plus repeating-key XOR. An integer pool, which
 * must be filled first, supplies the sizes, indexes, key length and cipher mode.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredAnnotationNotFound extends Exception {
    private Object clazz;
    private String annotationName;

    public RequiredAnnotationNotFound(String annotationName, Object clazz) {
        // Uses the simple name of the passed object's runtime class, so passing a Class instance
        // prints Class itself. clazz must not be null.
        super(new StringBuilder(stringPool[0]).append(annotationName).append(stringPool[1]).append(clazz.getClass().getSimpleName()).toString());
        this.annotationName = annotationName;
        this.clazz = clazz;
    }

    public Object getClazz() {
        return clazz;
    }

    public String getAnnotationName() {
        return annotationName;
    }

    private static String[] stringPool;
    private static int[] intPool;
    private static void initIntPool() {
        intPool = new int[4];
        intPool[0] = 0b00000000;
        intPool[1] = 0b00000001;
        intPool[2] = 0b00000010;
        intPool[3] = 0b00001000;
    }
    static {
        // The order matters, since initStringPool indexes through intPool.
        initIntPool();
        initStringPool();
    }

    private static void initStringPool() {
        // intPool[2] = 2 serves here as the pool size and later as Cipher.DECRYPT_MODE.
        stringPool = new String[intPool[2]];
        stringPool[intPool[0]] = decryptDes("", "");
        stringPool[intPool[1]] = decodeXor("", "");
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decodeXor(String enc, String key) {
    enc = new String(
            Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);

    StringBuilder sb = new StringBuilder();
    char[] keyChars = key.toCharArray();
    // Each char is XORed with the key char at j % key length, so the key repeats over the text.
    for (int i = intPool[0], j = 0; isLessThan(i, enc.toCharArray().length); i++) {
        sb.append((char) (enc.toCharArray()[i] ^ keyChars[j % keyChars.length]));
        j++;
    }

    return String.valueOf(sb);
}

    private static String decryptDes(String enc, String key) {
        try {
            // The digest is truncated to intPool[3] = 8 bytes to fit a DES key.
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[2], desKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and reported as null instead of being thrown.
            e.printStackTrace();
            return null;
        }
    }
}
