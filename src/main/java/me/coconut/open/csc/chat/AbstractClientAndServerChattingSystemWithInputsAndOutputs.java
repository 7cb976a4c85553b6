/*
 * Collects chat lines in a shared Group: each add method prefixes the payload read from an
 * OPChatData with the sender's timestamp string and a separator from a static table. The table is
 * filled once at class load, after the numeric table, by Blowfish decryption.
 */
package me.coconut.open.csc.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.server.Server;
import me.coconut.open.jlb.chain.Group;

public class AbstractClientAndServerChattingSystemWithInputsAndOutputs {

    /**
     * Entries are appended in call order, one per add call.
     */
    public Group<String> messages = new Group<>();

    // Decoded string constants
    private static String[] strings;
    // Index and mode constants
    private static int[] numbers;

    public void addServerMessageToMessageList(Server server, OPChatData chatData) {
        // Uses separator slot numbers[1], which is 1; the client variant below uses slot 0.
        messages.add(server.currentTickingMoment() + strings[numbers[1]] + chatData.readData().getInfo());
    }

    public void addClientMessageToMessageList(Client client, OPChatData chatData) {
        messages.add(client.currentTickingMoment() + strings[numbers[0]] + chatData.readData().getInfo());
    }

    private static String decryptBlowfish(String encoded, String key) {
        try {
            // The key is the digest of the UTF-8 key text, used whole as the Blowfish key.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // numbers[2] is 2, the value of Cipher.DECRYPT_MODE, so this decrypts.
            cipher.init(numbers[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, such as an unknown digest, bad padding or bad Base64, is printed, and
            // the method falls through to return null.
            exception.printStackTrace();
        }
        return null;
    }

    static {
        // initInts must run first, because initStrings takes its array size, slots and cipher mode
        // from numbers.
        initInts();
        initStrings();
    }

    private static void initInts() {
        numbers = new int[3];
        // Evaluates to 0: the left side is 41 and the right side is 41 ^ -1, so 41 & ~41 = 0.
        numbers[0] = (0x4b ^ 0x4e ^ (0x96 ^ 0xba)) & (116 + 74 - 68 + 68 ^ 84 + 133 - 192 + 126 ^ -" ".length());
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[numbers[2]];
        strings[numbers[0]] = decryptBlowfish("", "");
        strings[numbers[1]] = decryptBlowfish("", "Cseex");
    }
}
