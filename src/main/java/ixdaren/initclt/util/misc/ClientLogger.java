/*
 * Keeps an in-memory log of timestamped messages in a single EvictingList. The static block fills
 * the integer table, then the string table, and only then builds the list, whose constructor
 * argument comes from intConstants[0]. println reads the date pattern and the surrounding text
 * from the string table, so both tables must be ready before any call. getMessages returns that
 * same list rather than a copy, so every reader sees later println calls.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ClientLogger {

    /**
     * The one list shared by the whole program: println appends to it and getMessages exposes it.
     */
    private static final EvictingList<String> messages;

    private static String[] stringTable;

    private static int[] intConstants;

    // Fills the obfuscated integer constant table
    private static void initIntConstants() {
        final int[] ints;

        // Seven slots; the space-string entries hold 1, 2 and 3, and slot 3 (value 2,
        // Cipher.DECRYPT_MODE) is the mode both decoders pass to Cipher.init.
        ints = new int[7];
        ints[0] = ~0x302B & 0x37FB;
        ints[1] = (0x1A ^ 0x41) & ~(0xD6 ^ 0x8D);
        ints[2] = " ".length();
        ints[3] = "  ".length();
        ints[4] = "   ".length();
        ints[5] = 126 + 33 - 60 + 33 ^ 123 + 111 - 137 + 31;
        ints[6] = 0x55 ^ 0x5D;

        intConstants = ints;
    }

    // Decodes the encrypted string table
    private static void initStringTable() {
        final String[] stringTable;

        stringTable = new String[intConstants[5]];
        stringTable[intConstants[1]] = decryptString("", "");
        stringTable[intConstants[2]] = decryptDes("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[4]] = decryptString("", "");

        ClientLogger.stringTable = stringTable;
    }

    /**
     * Cuts the key's digest to intConstants[6] bytes with Arrays.copyOf, which pads with zeros
     * when the digest is shorter, and uses those bytes as a DES key; otherwise it decrypts the way
     * decryptString does and returns null after printing the stack trace on any failure.
     */
    private static String decryptDes(final String encryptedString, final String key) {
        try {
            final SecretKeySpec secretKeySpec;
            final Cipher cipher;
            final byte[] bytes;
            final byte[] decryptedBytes;

            secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[6]), "DES");
            cipher = Cipher.getInstance("DES");

            cipher.init(intConstants[3], secretKeySpec);

            bytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            decryptedBytes = cipher.doFinal(bytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full key digest as the raw key, Base64-decodes the input, decrypts it to UTF-8
     * text, and on any exception prints the stack trace and returns null.
     */
    private static String decryptString(final String encryptedString, final String key) {
        try {
            final SecretKeySpec secretKeySpec;
            final Cipher cipher;
            final byte[] bytes;
            final byte[] decryptedBytes;

            secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            cipher = Cipher.getInstance("");

            cipher.init(intConstants[3], secretKeySpec);

            bytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            decryptedBytes = cipher.doFinal(bytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (final Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the entry as the slot-2 prefix, the current local time in the slot-1 pattern, the
     * slot-3 separator and then str; the pattern is parsed again on every call, and a null str is
     * appended as the text null.
     */
    public static void println(final String str) {
        final DateTimeFormatter dateTimeFormatter;
        final LocalDateTime now;

        dateTimeFormatter = DateTimeFormatter.ofPattern(stringTable[intConstants[1]]);
        now = LocalDateTime.now();

        messages.add(String.valueOf(new StringBuilder(stringTable[intConstants[2]])
                .append(dateTimeFormatter.format(now)).append(stringTable[intConstants[3]]).append(str)));
        "".length();
    }

    public static EvictingList<String> getMessages() {
        return messages;
    }

    static {
        initIntConstants();
        initStringTable();
        // The list has to come after both tables because its argument is read from intConstants;
        // as a final field, it is assigned exactly once, here.
        messages = new EvictingList<>(intConstants[0]);
    }

    private ClientLogger() {
        // Every call throws, so the class is only used through its static methods.
        throw new UnsupportedOperationException(stringTable[intConstants[4]]);
    }
}
