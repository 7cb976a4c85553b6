package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@ModuleInfo(name = "AutoClicker", description = "Automatically Click", category = Category.COMBAT)
public class AutoClicker extends Hack
{
    private final NumberSetting maxCps;
    private final NumberSetting minCps;

    public AutoClicker()
    {
        this.minCps = new NumberSetting(stringTable[constants[0]], this, 8.0, 1.0, 20.0, 1.0);
        this.maxCps = new NumberSetting(stringTable[constants[1]], this, 18.0, 1.0, 20.0, 1.0);
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        // Holding the button on a block keeps the attack key pressed so mining continues
        if (Mouse.isButtonDown(0) && mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.BLOCK) {
            mc.gameSettings.keyBindAttack.setKeyPressed(true);
        }
        else if (mc.currentScreen == null && !mc.thePlayer.isBlocking()) {
            Mouse.poll();
            final boolean autoClick = Mouse.isButtonDown(0);
            if (autoClick && Math.random() * 50.0 <= this.minCps.getValue() + MathUtil.RANDOM.nextDouble() * (this.maxCps.getValue() - this.minCps.getValue())) {
                this.sendClick(0, true);
                this.sendClick(0, false);
            }
        }
    }

    private void sendClick(final int button, final boolean state) {
        final Minecraft mc = Minecraft.getMinecraft();
        final int keyCode = (button == 0) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode();
        KeyBinding.setKeyBindState(keyCode, state);
        if (state) {
            KeyBinding.onTick(keyCode);
        }
    }

    private static String[] stringTable;
    private static int[] constants;
    private static void initStrings() {
        (stringTable = new String[constants[2]])[constants[0]] = xorDecode("IA4jQTs9NA==", "mgMax");
        AutoClicker.stringTable[constants[1]] = desDecode("cvSxHF92gDE=", "REKBL");
    }
    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        final char[] data = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8).toCharArray();
        final int length = data.length;
        int index = constants[0];
        while (isLess(index, length)) {
            final char c = data[index];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() < -" ".length()) {
                break;
            }
        }
        return String.valueOf(sb);
    }
    // Base64-decodes the input and decrypts it with DES, keyed by the first 8 bytes of the key's MD5
    private static String desDecode(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    // Fills the table with 0, 1, 2 and 8
    private static void initConstants() {
        (constants = new int[4])[0] = (0xA8 ^ 0xB2) & ~(0x1E ^ 4);
        AutoClicker.constants[1] = " ".length();
        AutoClicker.constants[2] = "  ".length();
        AutoClicker.constants[3] = 0x7E ^ 0x38 ^ (0x32 ^ 0x7C);
    }
    static {
        initConstants();
        initStrings();
    }
}
