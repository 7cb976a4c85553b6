/*
 * Holds one text, decrypted once during class initialization and exposed through the public
 * message field. The static block fills intConstants first, then builds strings from them, then
 * copies the decrypted entry into message. That order matters because initStrings reads
 * intConstants for both the array size and the index.
 */
package me.coconut.close;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedMessage {
    private static String[] strings;
    private static int[] intConstants;
    public static String message;

    static {
        EncryptedMessage.initIntConstants();
        EncryptedMessage.initStrings();
        EncryptedMessage.message = EncryptedMessage.strings[EncryptedMessage.intConstants[0]];
    }

    /**
     * Hashes the UTF-8 password with MD5 and truncates the digest to intConstants[2] bytes to form
     * the DES key. It then Base64-decodes the source, decrypts it and reads the result as UTF-8.
     * Any failure prints a stack trace and returns null, so message can end up null.
     */
    private static String decryptDes(final String source, final String password) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5")
                            .digest(password.getBytes(StandardCharsets.UTF_8)), EncryptedMessage.intConstants[2]),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(EncryptedMessage.intConstants[3], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        EncryptedMessage.strings = new String[EncryptedMessage.intConstants[1]];
        EncryptedMessage.strings[EncryptedMessage.intConstants[0]] = decryptDes(
                "3vomRiWbCwOYe4+lsfjhgHOHdIQ5LRKNe1fC/AtUFbLs5uEw8f66o1ujfnW6I+6IQHouYUrqxlPgeGshRIiTotlVO7/xb4jBlcgAON2fUH1X3T/3BPUYBqyLgukZq3Bph/q+mV9LR+3yGTKHdt8TSgcOPpCvPX7iSgTBDZiYNn1soTP9f1UrrMLKu7nxNy3ypZmRiq8YrqPto9B8GWnzsdNbDNuMRDfIwPwh7o+AJNu8C1YkOUWs5hrqrShDwVGD9DHNHERSr6o88m0lbT8h6AdpAb0K8kGAVjspxJ/Ahsxb/ayJbygLbqzj+msimSYtpQ4udyHVUkEHegDyQA54GBlB19a5SgZb",
                "SdXdP");
    }

    private static void initIntConstants() {
        (EncryptedMessage.intConstants = new int[4])[0] = (0xf ^ 0x2a) & ~(0x22 ^ 7);
        EncryptedMessage.intConstants[1] = " ".length();
        EncryptedMessage.intConstants[2] = 93 + 44 - 19 + 38 ^ 114 + 112 - 126 + 48;
        // Two matches Cipher.DECRYPT_MODE, the mode passed to cipher.init in decryptDes.
        EncryptedMessage.intConstants[3] = "  ".length();
    }
}
