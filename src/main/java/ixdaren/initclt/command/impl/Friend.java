/*
 * Handles a chat command whose first argument picks one of three actions on the client's shared
 * friends collection: removing a name, adding a name, or listing every name. Results go to the
 * notification manager or to chat. All message texts come from stringConstants, which the static
 * initializer fills once. The indexes into that array come from intConstants, so intConstants must
 * be built before the strings are decoded. onCommand chooses a branch by the lower-cased
 * sub-command's hashCode and then requires full equality, so another word sharing that hash runs
 * nothing.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(
        name = "Friend",
        description = "Adds a player as a friend",
        syntax = ".friend <add/remove/list> <player>",
        aliases = {"friend", "friends", "f"}
)
public final class Friend extends Command {
    @Override
    public void onCommand(String cmd, String[] args) throws Exception {
        // Lower-casing before hashing makes the match case-insensitive; an argument typed in
        // capitals hashes like its lower-case form.
        String subCommand = args[0].toLowerCase();

        // dispatch on the sub-command's hash, then confirm it against the decoded name
        switch (subCommand.hashCode()) {
            // This branch removes a friend; an empty name instead shows stringConstants[8]
            // followed by the syntax from the CommandInfo annotation.
            case -934610812: {
                if (subCommand.equals(stringConstants[0])) {
                    String name = args[1];

                    if (name.isEmpty()) {
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[8] + commandInfo.syntax());
                    } else {
                        // Matching ignores case, so "ABC" removes a stored "abc"; returning
                        // straight after remove means the loop never advances its iterator over
                        // the changed collection.
                        for (String friends : Client.INSTANCE.getFriends()) {
                            if (friends.equalsIgnoreCase(name)) {
                                Client.INSTANCE.getFriends().remove(friends);
                                Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringConstants[6], name));
                                return;
                            }
                        }

                        // Reached only when no stored name matched.
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[7]);
                    }
                }
            } break;
            // This branch adds a friend, refusing a name already present under any casing, so it
            // never creates a case-insensitive duplicate.
            case 96417: {
                if (subCommand.equals(stringConstants[1])) {
                    String name = args[1];

                    if (name.isEmpty()) {
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[5] + commandInfo.syntax());
                    } else {
                        for (String friends : Client.INSTANCE.getFriends()) {
                            if (friends.equalsIgnoreCase(name)) {
                                Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringConstants[3], name));
                                return;
                            }
                        }

                        // The name is stored exactly as typed, keeping the user's casing.
                        Client.INSTANCE.getFriends().add(name);
                        Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringConstants[4], name));
                    }
                }
            } break;
            // This branch prints a header and then one chat line per friend, each prefixed with
            // stringConstants[10]; an empty collection produces a single notification instead.
            case 3322014: {
                if (subCommand.equals(stringConstants[2])) {
                    if (Client.INSTANCE.getFriends().size() > 0) {
                        Client.addChatMessage(stringConstants[9]);

                        for (String friends : Client.INSTANCE.getFriends()) {
                            Client.addChatMessage(stringConstants[10] + friends);
                        }
                    } else
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[11]);
                }
            } break;
            // Unknown sub-commands, and hash matches that fail the equality check, do nothing.
            default: {
            }
        }
    }

    // Each slot holds its own index (0 to 12); the values serve as array sizes, indexes, the
    // Cipher mode and the DES key length.
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Must run first because initStrings and every decoder read intConstants.
        initIntConstants();
        initStrings();
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initStrings() {
        // intConstants[12] is 12, giving slots 0 to 11, each filled exactly once below.
        stringConstants = new String[intConstants[12]];
        stringConstants[intConstants[0]] = decryptWithKey("", "");
        stringConstants[intConstants[1]] = decryptWithKey("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptWithKey("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptWithKey("", "");
        stringConstants[intConstants[8]] = xorDecode("", "");
        stringConstants[intConstants[9]] = decryptDes("", "");
        stringConstants[intConstants[10]] = xorDecode("", "");
        stringConstants[intConstants[11]] = xorDecode("", "");
    }

    // Base64-decodes the input, reads it as UTF-8, then XORs each char with the key chars in a
    // cycle. With a 3-char key, the 4th char uses key char 0, because 3 % 3 = 0.
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[0];

        while (isLessThan(index, length)) {
            char c = chars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    // Hashes the key and cuts or pads the digest to intConstants[8] = 8 bytes, the DES key size.
    // Mode intConstants[2] = 2 is Cipher.DECRYPT_MODE. Any exception is printed and yields null,
    // which then sits in the string table.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Slots 1 to 3 take the lengths of 1-, 2- and 3-space strings; the rest are literals. Either
    // way, slot i ends up equal to i.
    private static void initIntConstants() {
        intConstants = new int[13];
        intConstants[0] = 0;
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
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // Same as decryptDes except that the full digest, not an 8-byte prefix, forms the key; it
    // fails the same way, by returning null.
    private static String decryptWithKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
