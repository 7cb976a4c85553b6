package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hud.clickgui.ClickGUI;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PacketUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@ModuleInfo(name = "InvMove", category = Category.MOVEMENT, description = "Move when inventory is open")
public class InvMove extends Hack {
    private final KeyBinding[] affectedBindings = new KeyBinding[]{
            mc.gameSettings.keyBindForward, mc.gameSettings.keyBindBack,
            mc.gameSettings.keyBindRight, mc.gameSettings.keyBindLeft,
            mc.gameSettings.keyBindJump};

    private final NumberSetting slowdown = new NumberSetting(decodedStrings[0], this, 1.0, 0.1, 1.0, 0.1);
    private final BooleanSetting packet = new BooleanSetting(decodedStrings[1], this, constants[0] != 0);

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (isNotNull(mc.currentScreen) && isZero(mc.currentScreen instanceof GuiChat ? constants[1] : 0)) {
            for(KeyBinding key : affectedBindings) {
                key.setKeyPressed(GameSettings.isKeyDown(key));
            }

            if (isNotNull(mc.currentScreen))
                if(isZero(mc.currentScreen instanceof ClickGUI ? constants[1] : 0)) {
                    double speed = slowdown.getValue();
                    mc.thePlayer.motionX *= speed;
                    mc.thePlayer.motionZ *= speed;
                }
        }
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        Packet<?> sentPacket = event.getPacket();

        if(isNonZero(packet.isEnabled() ? constants[1] : 0)) {
            if (isNonZero(sentPacket instanceof C0DPacketCloseWindow ? constants[1] : 0)) {
                event.setCancelled(constants[1] != 0);
            }

            if (isNonZero(sentPacket instanceof C0EPacketClickWindow ? constants[1] : 0)) {
                event.setCancelled(constants[1] != 0);
                PacketUtil.sendPacketWithoutEvent(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
                PacketUtil.sendPacketWithoutEvent(event.getPacket());
                PacketUtil.sendPacketWithoutEvent(new C0DPacketCloseWindow(mc.thePlayer.inventoryContainer.windowId));
            }
            if (isNonZero(sentPacket instanceof C16PacketClientStatus ? constants[1] : 0)) {
                C16PacketClientStatus clientStatus = (C16PacketClientStatus) event.getPacket();
                if (isSame(clientStatus.getStatus(),
                        C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT))
                    event.setCancelled(constants[1] != 0);
            }
        }
    }

    private static String[] decodedStrings;
    private static int[] constants;

    private static void initStrings() {
        decodedStrings = new String[constants[3]];
        decodedStrings[constants[0]] = decryptString("", "");
        decodedStrings[constants[1]] = xorDecode("", "");
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = ((0x65 ^ 0x26) & ~(0x5B ^ 0x18));
        constants[1] = " ".length();
        constants[2] = 78 + 117 - 176 + 161 ^ 126 + 100 - 97 + 48;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0xB8 ^ 0xBC;
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
