package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public abstract class Command {

    private static int[] constants;
    private static String[] stringTable;

    protected final Minecraft mc = Minecraft.getMinecraft();
    protected CommandInfo commandInfo;


    public Command() {
        if (toBoolean((getClass().isAnnotationPresent(CommandInfo.class) ? 1 : 0))) {
            commandInfo = getClass().getAnnotation(CommandInfo.class);
        } else {
            throw new RuntimeException(String.valueOf(new StringBuilder(stringTable[constants[0]]).append((getClass().getSimpleName()))));
        }
    }

    public abstract void onCommand(String command, String[] arguments) throws Exception;

    protected final void addChatMessage(Object message) {
        sendMessage(message);
    }

    protected final void sendMessage(Object message) {
        Client.addChatMessage(message);
    }

    public Minecraft getMc() {
        return mc;
    }

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = (0x7B ^ 0x5C) & ~(0x87 ^ 0xA0);
        constants[1] = " ".length();
        constants[2] = 9 ^ 0x42 ^ (0x56 ^ 0x15);
        constants[3] = "  ".length();
    }

    private static boolean toBoolean(int n) {
        return n != 0;
    }

    private static String decrypt(String strToDecrypt, String secret) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        stringTable = new String[constants[1]];
        stringTable[constants[0]] = decrypt("", "");
    }

    static {
        initConstants();
        initStrings();
    }
}
