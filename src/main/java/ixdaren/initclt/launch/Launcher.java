package ixdaren.initclt.launch;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.impl.Bind;
import ixdaren.initclt.command.impl.Crash;
import ixdaren.initclt.command.impl.Friend;
import ixdaren.initclt.command.impl.Help;
import ixdaren.initclt.command.impl.Info;
import ixdaren.initclt.command.impl.Panic;
import ixdaren.initclt.command.impl.Say;
import ixdaren.initclt.command.impl.Toggle;
import ixdaren.initclt.command.impl.Tp;
import ixdaren.initclt.notifications.NotificationManager;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

public class Launcher {
    
    // Integer constants used as indices and sizes (0, 9, 1, 2, 3, 4, 5, 6, 7, 8)
    private static int[] constants;
    
    // Decrypted string constants
    private static String[] strings;
    
    public static void start() {
        Client.altManager = new AltManager();
        // If decryption returned null, StringBuilder appends the text "null" between name and
        // author.
        Display.setTitle(String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(strings[constants[0x0]]).append(Client.AUTHOR)));
        Client client = Client.INSTANCE;
        // Each startup step has its own try block, so a failure is printed and later steps still
        // run.
        try {
            client.notificationManager = new NotificationManager();
            client.cmdManager = new CommandManager();
            CommandManager.COMMANDS = new Command[] {new Bind(),
                                                     new Toggle(),
                                                     new Say(),
                                                     new Friend(),
                                                     new Crash(),
                                                     new Panic(),
                                                     new Tp(),
                                                     new Help(),
                                                     new Info()};
        } catch (Exception e) {
            e.printStackTrace();
        }
        Minecraft.getMinecraft();
        try {
            // The directory is created only when clientDirectoryExists reports false.
            if (isZero(FileUtil.clientDirectoryExists() ? 1 : 0)) {
                FileUtil.createClientDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            client.loadClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static void initConstants() {
        constants = new int[10];
        Launcher.constants[0x0] = (0x45 ^ 0x51) & ~(0x1d ^ 9);
        Launcher.constants[0x1] = 0xcf ^ 0xc6;
        Launcher.constants[0x2] = " ".length();
        Launcher.constants[0x3] = "  ".length();
        Launcher.constants[0x4] = "   ".length();
        Launcher.constants[0x5] = 0xa0 ^ 0xa4;
        Launcher.constants[0x6] = 0x7a ^ 0x7f;
        Launcher.constants[0x7] = 0x48 ^ 0x4e;
        Launcher.constants[0x8] = 0x64 ^ 0x63;
        Launcher.constants[0x9] = 0 ^ 0x55 ^ (0xcd ^ 0x90);
    }
    
    // Decrypts a Base64 Blowfish-encrypted string using the MD5 digest of the key
    private static String decrypt(String str, String key) {
        try {
            // The MD5 digest gives a 16-byte Blowfish key for any key string length.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(Launcher.constants[0x3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure in decoding or decryption yields null, not an exception.
        return null;
    }
    
    private static void initStrings() {
        // constants[2] is 1, so this array has a single slot, at index constants[0], which is 0.
        strings = new String[Launcher.constants[0x2]];
        Launcher.strings[Launcher.constants[0x0]] = decrypt("KRdlWAU+lSM=", "HXKLX");
    }
    
    static {
        // Constants must be filled before strings, since decrypt reads constants[3] as the cipher
        // mode and initStrings reads constants[2] and constants[0].
        initConstants();
        initStrings();
    }
}
