/*
 * Button for one fixed shader setting: its id is the option's ordinal and its label is the
 * translated option name, a suffix from the string table, and the current value read from a static
 * Shaders config field. The label is computed only at construction and in updateButtonText, so
 * callers must call that after changing the setting. At class load the integer table is filled
 * first, then the one-slot string table, which is decoded by Base64 and a repeating-key XOR and
 * indexed through the integer table.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton
{
    private EnumShaderOption enumShaderOption;
    private static int[] intConstants;
    private static String[] stringConstants;
    
    public GuiButtonEnumShaderOption(final EnumShaderOption enumShaderOption, final int xPos, final int yPos, final int width, final int height) {
        // getButtonText is static so it can run inside the super call, before this object's fields
        // are set.
        super(enumShaderOption.ordinal(), xPos, yPos, width, height, getButtonText(enumShaderOption));
        // Overwritten by the next line, so the field always ends up holding the argument.
        this.enumShaderOption = null;
        this.enumShaderOption = enumShaderOption;
    }
    
    /**
     * Recomputes the label from the option's current Shaders value; without this call the button
     * keeps showing the value from when it was created.
     */
    public void updateButtonText() {
        this.displayString = getButtonText(this.enumShaderOption);
    }
    
    private static String getButtonText(final EnumShaderOption option) {
        // intConstants[0] is 0, so I18n.format gets an empty argument array and string slot 0 is
        // appended right after the translated name.
        String label = String.valueOf(new StringBuilder(String.valueOf(I18n.format(option.getResourceKey(), new Object[GuiButtonEnumShaderOption.intConstants[0]]))).append(GuiButtonEnumShaderOption.stringConstants[GuiButtonEnumShaderOption.intConstants[0]]));
        // Each listed option formats its own Shaders field, through a GuiShaders helper or
        // getUserValue; any other option falls back to Shaders.getEnumShaderOption.
        switch (option) {
            case ANTIALIASING: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringAa(Shaders.configAntialiasingLevel)));
            }
            case NORMAL_MAP: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringOnOff(Shaders.configNormalMap)));
            }
            case SPECULAR_MAP: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringOnOff(Shaders.configSpecularMap)));
            }
            case RENDER_RES_MUL: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
            }
            case SHADOW_RES_MUL: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringQuality(Shaders.configShadowResMul)));
            }
            case HAND_DEPTH_MUL: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
            }
            case CLOUD_SHADOW: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringOnOff(Shaders.configCloudShadow)));
            }
            case OLD_HAND_LIGHT: {
                // Appends getUserValue directly, with no GuiShaders formatting.
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(Shaders.configOldHandLight.getUserValue()));
            }
            case OLD_LIGHTING: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(Shaders.configOldLighting.getUserValue()));
            }
            case TWEAK_BLOCK_DAMAGE: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage)));
            }
            case SHADOW_CLIP_FRUSTRUM: {
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum)));
            }
            default: {
                // Every option not matched above is formatted here, so adding a case only changes
                // how that one option is shown.
                return String.valueOf(new StringBuilder(String.valueOf(label)).append(Shaders.getEnumShaderOption(option)));
            }
        }
    }
    
    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }
    
    // Base64-decodes the data, then XORs it with the repeating key.
    private static String decryptXor(String data, final String password) {
        // Decoding to a UTF-8 string first means the XOR works on chars, not bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = password.toCharArray();
        int keyIndex = GuiButtonEnumShaderOption.intConstants[0];
        final char[] dataChars = data.toCharArray();
        final int dataLength = dataChars.length;
        int i = GuiButtonEnumShaderOption.intConstants[0];
        while (isLessThan(i, dataLength)) {
            final char c = dataChars[i];
            // The modulo wraps the key; with a 3-char key the fifth data char (keyIndex 4) uses
            // key char 4 % 3 = 1.
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(builder);
    }
    
    /**
     * Fills 19 entries; slot 0 is 0 (0x24 & ~0x24) and slot 1 is 1, and these two give the loop
     * and format starting values and the string table size.
     */
    private static void initIntConstants() {
        (GuiButtonEnumShaderOption.intConstants = new int[19])[0] = (0x4a ^ 0x6e) & ~(0x49 ^ 0x6d);
        GuiButtonEnumShaderOption.intConstants[1] = " ".length();
        GuiButtonEnumShaderOption.intConstants[2] = (27 + 27 - -99 + 6 ^ 114 + 65 - 93 + 66);
        GuiButtonEnumShaderOption.intConstants[3] = 0xbb ^ 0xa7 ^ (1 ^ 0x1b);
        GuiButtonEnumShaderOption.intConstants[4] = "  ".length();
        GuiButtonEnumShaderOption.intConstants[5] = (0x23 ^ 0x2b);
        GuiButtonEnumShaderOption.intConstants[6] = (0x82 ^ 0x8b);
        GuiButtonEnumShaderOption.intConstants[7] = 0x2f ^ 0x76 ^ (0x30 ^ 0x6d);
        GuiButtonEnumShaderOption.intConstants[8] = (0x3f ^ 0x35);
        GuiButtonEnumShaderOption.intConstants[9] = 0xb4 ^ 0xa5 ^ (0x4a ^ 0x57);
        GuiButtonEnumShaderOption.intConstants[10] = (0x62 ^ 0x67);
        GuiButtonEnumShaderOption.intConstants[11] = "   ".length();
        GuiButtonEnumShaderOption.intConstants[12] = (0x47 ^ 0x57);
        GuiButtonEnumShaderOption.intConstants[13] = 0xa6 ^ 0x90 ^ (0x3b ^ 0x1c);
        GuiButtonEnumShaderOption.intConstants[14] = 0x76 ^ 0x59 ^ (0xa6 ^ 0x9b);
        GuiButtonEnumShaderOption.intConstants[15] = (0xb5 ^ 0xb8);
        GuiButtonEnumShaderOption.intConstants[16] = (39 + 42 - 25 + 73 ^ 129 + 135 - 188 + 67);
        GuiButtonEnumShaderOption.intConstants[17] = (0x90 ^ 0x9f);
        GuiButtonEnumShaderOption.intConstants[18] = 0x5c ^ 0x7a ^ (0x64 ^ 0x49);
    }
    
    /**
     * Creates a one-slot string table and fills slot 0, the suffix placed after every label,
     * before any button is built.
     */
    private static void initStringConstants() {
        (GuiButtonEnumShaderOption.stringConstants = new String[GuiButtonEnumShaderOption.intConstants[1]])[GuiButtonEnumShaderOption.intConstants[0]] = decryptXor("", "");
    }
    
    /**
     * Plain < comparison that serves as the XOR loop condition.
     */
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    static {
        // The integer table must exist before the string table is built, since initStringConstants
        // reads its size and slot from it.
        initIntConstants();
        initStringConstants();
    }
}
