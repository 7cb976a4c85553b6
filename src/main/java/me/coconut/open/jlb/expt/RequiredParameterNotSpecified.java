/*
 * Builds an exception whose message is one fixed prefix followed by the missing parameter's name.
 * The prefix is decrypted once at class load with Blowfish, using a key hashed from a passphrase.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredParameterNotSpecified extends Exception {
    private String parameter;

    public RequiredParameterNotSpecified(String parameter) {
        // The prefix is set by the static initializer before any instance exists.
        super(new StringBuilder(stringPool[0]).append(parameter).toString());
        this.parameter = parameter;
    }

    private static String[] stringPool;
    private static int[] intPool;
    private static void initIntPool() {
        intPool = new int[3];
        intPool[0] = 0b00000000;
        intPool[1] = 0b00000001;
        intPool[2] = 0b00000010;
    }
    static {
        initIntPool();
        initStringPool();
    }

    private static void initStringPool() {
        stringPool = new String[intPool[1]];
        stringPool[intPool[0]] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(String enc, String key) {
        try {
            // Blowfish accepts variable key lengths, so the whole digest serves as the key, with
            // no truncation.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // intPool[2] = 2 is Cipher.DECRYPT_MODE.
            cipher.init(intPool[2], sks);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and turned into null instead of being thrown.
            e.printStackTrace();
            return null;
        }
    }
}
