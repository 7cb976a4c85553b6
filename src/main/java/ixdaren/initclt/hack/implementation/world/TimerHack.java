package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.play.server.S40PacketDisconnect;

@ModuleInfo(name = "Timer", description = "Change the game speed", category = Category.WORLD)
public class TimerHack extends Hack {

    private static int[] intConstants;
    // Decrypted string table, filled in the static initializer
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private final NumberSetting timerSpeed = new NumberSetting(stringConstants[0], this, 1, 0.1, 10, 0.1);
    private final ModeSetting mode = new ModeSetting(stringConstants[1], this, stringConstants[2],
            new String[]{stringConstants[3], stringConstants[4]});

    private long balance;
    private long lastPreMotion;
    private boolean sentMessage;

    @Override
    public void onPreMotion(PreMotionEvent e) {
        if (isNonZero(mode.is(stringConstants[5]) ? 1 : 0)) {
            mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
        } else {
            long lastPreMotion = this.lastPreMotion;
            this.lastPreMotion = System.currentTimeMillis();

            if (isNonZero(compareLongs(lastPreMotion, 0L))) {
                long difference = System.currentTimeMillis() - lastPreMotion;
                this.balance += (1000L / 20L);
                this.balance -= difference;
            }
            // Below -1000 the chosen speed is allowed, otherwise the timer is reset
            if (isNegative(compareLongs(this.balance, -1000L))) {
                mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            } else {
                if (isPositive(compareDoubles(this.timerSpeed.getValue(), 1)) && isZero(sentMessage ? 1 : 0)) {
                    Client.addChatMessage(stringConstants[6]);
                    sentMessage = intConstants[1] != 0;
                }

                mc.timer.timerSpeed = 1;
            }

            // Speeds below 1 are always applied
            if (isNegative(compareDoublesNaNGreater(this.timerSpeed.getValue(), 1))) {
                mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            }
        }
    }


    @Override
    protected void onDisable() {
        mc.timer.timerSpeed = 1;
        balance = 0L;
        lastPreMotion = 0L;
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent e) {
        if (isNonZero(e.getPacket() instanceof S40PacketDisconnect ? 1 : 0)) {
            this.balance = 0L;
            this.sentMessage = intConstants[0] != 0;
            this.lastPreMotion = 0;
        }
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        ScaledResolution sr = new ScaledResolution(mc);
        if (isNonZero(mode.is(stringConstants[7]) ? 1 : 0)) {
            CustomFont.drawCenteredString(new StringBuilder(stringConstants[8]).append(balance).toString(),
                    sr.getScaledWidth() / 2d,
                    sr.getScaledHeight() - 60,
                    Color.WHITE.getRGB()
            );
        }
    }

    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = "  ".length() & ("  ".length() ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 135 + 75 - 159 + 139 ^ 49 + 117 - -6 + 14;
        intConstants[5] = 0x64 ^ 0x61;
        intConstants[6] = 0x94 ^ 0x92;
        intConstants[7] = 0xc7 ^ 0xc0;
        intConstants[8] = 0x81 ^ 0xa0 ^ (0xaf ^ 0x86);
        intConstants[9] = 0x23 ^ 0x1f;
        intConstants[10] = 0x44 ^ 0x4d;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[10]];
        stringConstants[intConstants[0]] = decodeBase64Xor("", "");
        stringConstants[intConstants[1]] = decodeBase64Xor("", "");
        stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[3]] = decodeBase64Xor("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[6]] = decodeBase64Xor("",
                "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptWithDigestKey("", "");
    }

    private static String decryptWithDigestKey(String encryptedData, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(decodedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").
                    digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(decodedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeBase64Xor(String encodedData, String key) {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decryptedData = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char encryptedChar : encodedData.toCharArray()) {
            decryptedData.append((char) (encryptedChar ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(decryptedData);
    }

    private static boolean isZero(int anInt) {
        return anInt == 0;
    }

    private static boolean isPositive(int anInt) {
        return anInt > 0;
    }

    private static int compareDoubles(double a, double b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }

    private static boolean isNegative(int anInt) {
        return anInt < 0;
    }

    private static int compareDoublesNaNGreater(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isNonZero(int anInt) {
        return anInt != 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
