/*
 * Prints a header and then one chat line per registered command, formed from the command's first
 * alias, a separator and the description in its CommandInfo annotation. Commands whose first alias
 * contains texts[1] are left out. The static initializer builds intConstants first and then
 * decodes the three texts that use those indexes.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.EnumChatFormatting;

@CommandInfo(
        name = "Help",
        description = "Sends all of the commands that currently exists in chat",
        syntax = ".help",
        aliases = { "help" }
)
public final class Help extends Command {
    @Override
    public void onCommand(String commandName, String[] args) throws Exception {
        addChatMessage(EnumChatFormatting.WHITE + texts[0]);

        // Output order follows the iteration order of CommandManager.COMMANDS.
        for (Command command : CommandManager.COMMANDS) {
            String description = command.getCommandInfo().description();
            // Every command must declare at least one alias, or aliases()[0] throws
            // ArrayIndexOutOfBoundsException.
            String alias = command.getCommandInfo().aliases()[0];

            if (!(alias.contains(texts[1]))) {
                // A command with alias "help" prints "help", then texts[2], then its description.
                addChatMessage(alias + texts[2] + description);
            }
        }
    }

    private static String[] texts;
    private static int[] intConstants;

    static {
        initIntConstants();
        initTexts();
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    // Hashes the key to form a decryption key (mode intConstants[2] = 2, Cipher.DECRYPT_MODE) and
    // decrypts the Base64-decoded input; any exception prints a stack trace and returns null.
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

    private static boolean isZero(int value) {
        return value == 0;
    }

    // XORs the Base64-decoded text with the key, cycling the key index modulo its length.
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
            if (-"   ".length() > 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    private static void initTexts() {
        // intConstants[3] is 3, so slots 0 to 2 exist, matching the three assignments.
        texts = new String[intConstants[3]];
        texts[intConstants[0]] = decryptWithKey("", "");
        texts[intConstants[1]] = decryptWithKey("", "");
        texts[intConstants[2]] = xorDecode("", "");
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // 0x9B ^ 0x9E is 0x05, and 0xB ^ 0x6C is 0x67; every set bit of 0x05 is also set in 0x67,
        // so 0x05 & ~0x67 is 0.
        intConstants[0] = (0x9B ^ 0x9E) & ~(0xB ^ 0x6C);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
    }
}
