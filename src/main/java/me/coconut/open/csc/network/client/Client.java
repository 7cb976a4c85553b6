/*
 * Represents a chat participant identified by its public name, which toString returns and connect
 * uses to check for duplicates against a Server's connected list. currentTickingMoment builds a
 * prefix from that name, the current epoch seconds and two decoded separator strings. The
 * separators and the rejection message live in a static table filled at class load by a
 * Base64-plus-XOR decoder and a DES decoder. Both decoders read numbers, so the numeric table is
 * set first.
 */
package me.coconut.open.csc.network.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

public class Client {

    public String name;

    // Decoded string constants
    private static String[] strings;
    // Index, mode and key length constants
    private static int[] numbers;

    private static boolean isEqual(Object object, Object comparison) {
        return Objects.equals(object, comparison);
    }

    public String currentTickingMoment() {
        // Integer division truncates milliseconds to whole seconds, for example 12999 ms gives 12.
        return this.name + strings[numbers[1]] + System.currentTimeMillis() / 1000L + strings[numbers[2]];
    }

    @Override
    public String toString() {
        // connect compares clients through this, so two clients with the same name count as
        // duplicates.
        return this.name;
    }

    private static String decryptXor(String encoded, String key) {
        // Base64-decodes first, then reads the bytes as UTF-8 text, so the XOR runs per char, not
        // per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] arr = key.toCharArray();
        int i = numbers[0];
        for (char c : encoded.toCharArray()) {
            // Key chars repeat cyclically: with a three-char key, the fifth encoded char (i = 4)
            // uses arr[1].
            sb.append((char) (c ^ arr[i % arr.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int number) {
        return number == 0;
    }

    static {
        // initInts must run first, because initStrings and both decoders read indexes, the cipher
        // mode and the key length from numbers.
        initInts();
        initStrings();
    }

    private static void initInts() {
        numbers = new int[5];
        // Evaluates to 0: the left side is 97 and the right side is 97 ^ -1, so 97 & ~97 = 0.
        numbers[0] = (0xd8 ^ 0xb8 ^ " ".length()) & (0xd1 ^ 0x92 ^ (0x4f ^ 0x6d) ^ -" ".length());
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        // Yields 8: 0x2c ^ 0x52 is 0x7e, 0x0a ^ 0x7c is 0x76, and 0x7e ^ 0x76 is 8, the DES key
        // size used by decryptDes.
        numbers[4] = 0x2c ^ 0x52 ^ (0xa ^ 0x7c);
    }

    private static boolean isLessThan(int number, int comparison) {
        return number < comparison;
    }

    private static void initStrings() {
        // Three slots: 0 for the duplicate-name message, 1 and 2 for the separators around the
        // timestamp.
        strings = new String[numbers[3]];
        strings[numbers[0]] = decryptXor("", "");
        strings[numbers[1]] = decryptDes("", "");
        strings[numbers[2]] = decryptDes("", "");
    }

    public Client(String name) {
        this.name = name;
    }

    public void connect(Server server) throws ConnectionException {
        Iterator<Client> iterator = server.getConnected().iterator();
        // Rejects the connection when a client with the same name is already connected
        do {
            // An exhausted iterator means no name matched, including when nobody is connected yet,
            // so the client is added.
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                server.addConnection(this);
                return;
            }
        } while (!isEqual(iterator.next().toString(), this.toString()));
        throw new ConnectionException(strings[numbers[0]]);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // DES needs an 8-byte key, so the digest is cut, or zero-padded, to numbers[4] bytes.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(numbers[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

}
