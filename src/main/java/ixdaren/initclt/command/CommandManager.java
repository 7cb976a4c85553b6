package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CommandManager {

    private static int[] constants;
    private static String[] strings;
    public static Command[] COMMANDS;


    private static String decode(String encodedBytes, String key) {
        encodedBytes = new String(Base64.getDecoder().decode(encodedBytes.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        char[] array;
        int length;
        int n = (length = (array = encodedBytes.toCharArray()).length) & constants[0];
        final char[] fixedString = key.toCharArray();
        int n2 = constants[0];
        while (isLessThan(n, length)) {
            final char e = array[n];
            builder.append((char)(e ^ fixedString[n2 % fixedString.length]));
            ++n2;
            ++n;
        }
        return String.valueOf(builder);
    }

    // Runs the command matching the first word; otherwise treats the input as "<module> <setting> <value>".
    public void callCommand(String input) {
        final String[] split = input.split(strings[constants[0]]);
        final String trim = split[constants[0]];
        final String string = input.substring(trim.length()).trim();
        final Command[] commands = COMMANDS;
        final int length = commands.length;
        for (int i = constants[0]; !isGreaterOrEqual(i, length); i++) {
            final Command command = commands[i];
            final String[] aliases = command.getCommandInfo().aliases();
            final int aliasCount = aliases.length;
            for (int j = constants[0]; !isGreaterOrEqual(j, aliasCount); j++) {
                final String s = aliases[j];
                if (toBoolean(s.equalsIgnoreCase(trim) ? 1 : 0)) {
                    try {
                        command.onCommand(string, string.split(strings[constants[1]]));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Client.INSTANCE.getNotificationManager()
                                .registerNotification(String.valueOf(new StringBuilder(strings[constants[2]])
                                .append(command.getCommandInfo().syntax())
                                .append(strings[constants[3]])));
                    }
                    return;
                }
            }
        }
        final Iterator<Hack> yield = Client.INSTANCE.getModuleManager().getModuleList().iterator();
        Hack m;
        do {
            if (isZero(yield.hasNext() ? 1 : 0)) {
                Client.INSTANCE.getNotificationManager()
                        .registerNotification(String.valueOf(new StringBuilder(strings[constants[9]])
                        .append(trim.toLowerCase())
                        .append(strings[constants[10]])));
                return;
            }
            m = yield.next();
        } while (!toBoolean(m.getModuleInfo().name().equalsIgnoreCase(trim) ? 1 : 0)
                || !isGreaterThan(split.length, constants[1]));
        if (isNotNull(m.getSettingAlternative(split[constants[1]]))) {
            final Setting setting = m.getSettingAlternative(split[constants[1]]);
            try {
                if (toBoolean(setting instanceof BooleanSetting ? 1 : 0)) {
                    ((BooleanSetting) setting).setEnabled(Boolean.parseBoolean(split[constants[2]]));
                    return;
                }
                if (toBoolean(setting instanceof NumberSetting ? 1 : 0)) {
                    ((NumberSetting) setting).setValue(Double.parseDouble(split[constants[2]]));
                    return;
                }
                if (!toBoolean(setting instanceof ModeSetting ? 1 : 0)) {
                    return;
                }
                ((ModeSetting) setting).set(split[constants[2]]);
            } catch (NumberFormatException ex) {
                Client.INSTANCE.getNotificationManager().registerNotification(strings[constants[4]]);
            } catch (ArrayIndexOutOfBoundsException ex2) {
                Client.INSTANCE.getNotificationManager().registerNotification(strings[constants[5]]);
            }
            return;
        }
        Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(strings[constants[6]]).append(split[constants[1]].toLowerCase()).append(strings[constants[7]]).append(trim.toLowerCase()).append(strings[constants[8]])));
    }


    private static void initConstants() {
        constants = new int[12];
        constants[0] = (222 + 159 - 200 + 66 ^ 102 + 72 - 48 + 37) & (0xED ^ 0x97 ^ (0x38 ^ 0x16) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x80 ^ 0x94 ^ (0x23 ^ 0x33);
        constants[5] = 0xF9 ^ 0xB8 ^ (0xC0 ^ 0x84);
        constants[6] = 0x40 ^ 0x46;
        constants[7] = 115 + 113 - 139 + 38 ^ (0xD2 ^ 0xAA);
        constants[8] = 0x3D ^ 0x35;
        constants[9] = 0xA5 ^ 0x9F ^ (0xB5 ^ 0x86);
        constants[10] = 25 + 100 - 12 + 71 ^ 141 + 126 - 132 + 43;
        constants[11] = 0x41 ^ 0x4A;
    }

    private static boolean toBoolean(int n) {
        return n != 0;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static String decrypt(String strToDecrypt, String secret) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDigestKey(String strToDecrypt, String secret) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        strings[constants[0]] = decryptWithDigestKey("", "");
        strings[constants[1]] = decryptWithDigestKey("", "");
        strings[constants[2]] = decryptWithDigestKey("", "");
        strings[constants[3]] = decode("", "");
        strings[constants[4]] = decode("", "");
        strings[constants[5]] = decryptWithDigestKey("", "");
        strings[constants[6]] = decrypt("", "");
        strings[constants[7]] = decryptWithDigestKey("", "");
        strings[constants[8]] = decode("", "");
        strings[constants[9]] = decode("", "");
        strings[constants[10]] = decrypt("", "");
    }

    static {
        initConstants();
        initStrings();
    }
}
