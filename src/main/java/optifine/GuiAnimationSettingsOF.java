/*
 * Builds a screen that lays out eighteen animation and particle options as a two-column grid of
 * option buttons or sliders. Below the grid it adds two buttons that call setAllAnimations with
 * true or false, and one that saves and returns to the parent screen. The static initializer fills
 * the integer table first, then the string table and the option array, which both index through
 * it. initGui places each button by its index in the option array. actionPerformed reacts by
 * button id, then re-applies the resolution so the grid is rebuilt with fresh labels.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen {
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * Shared by all instances and filled once in the static initializer; an option's index here is
     * its grid position.
     */
    private static GameSettings.Options[] enumOptions;
    private static int[] intConstants;
    private static String[] stringTable;

    /**
     * Keeps the parent screen to return to when button 200 is pressed, and the settings that the
     * option buttons change.
     */
    public GuiAnimationSettingsOF(final GuiScreen parentScreen, final GameSettings gameSettings) {
        this.prevScreen = parentScreen;
        this.settings = gameSettings;
    }

    @Override
    public void initGui() {
        // Title text comes from string entry 0; the zero-length argument array means no format
        // arguments are substituted.
        this.title = I18n.format(GuiAnimationSettingsOF.stringTable[intConstants[1]], new Object[intConstants[1]]);
        this.buttonList.clear();
        int i = intConstants[1];
        "".length();
        if ("  ".length() == 0) {
            return;
        }
        // Runs over all 18 options in index order; index i picks the column (i % 2) and the row (i
        // / 2), giving nine rows.
        while (!isGreaterOrEqual(i, GuiAnimationSettingsOF.enumOptions.length)) {
            final GameSettings.Options option = GuiAnimationSettingsOF.enumOptions[i];
            // Column x is width/2 - 155, plus 160 for odd indexes. With width 320, i = 3 gives 160
            // - 155 + 160 = 165.
            final int x = this.width / intConstants[3] - intConstants[19] + i % intConstants[3] * intConstants[20];
            // Row y is height/6 plus 21 per row, minus 12. With height 240, i = 3 is row 1: 40 +
            // 21 - 12 = 49.
            final int y = this.height / intConstants[7] + intConstants[21] * (i / intConstants[3]) - intConstants[13];
            // Options whose getEnumFloat is false get an option button labelled with the current
            // value; float options get a slider. Both use the option's ordinal as the button id,
            // which actionPerformed maps back through getEnumOptions.
            if (isZero(option.getEnumFloat() ? 1 : 0)) {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
                "".length();
                "".length();
                if ("   ".length() <= 0) {
                    return;
                }
            }
            else {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
            ++i;
        }
        // The bottom row sits at height/6 + 179, below the nine grid rows. Button 210 starts at
        // the grid's left edge, is 70 by 20, and takes its label from string entry 1 through Lang.
        this.buttonList.add(new GuiButton(GuiAnimationSettingsOF.intConstants[22], this.width / GuiAnimationSettingsOF.intConstants[3] - GuiAnimationSettingsOF.intConstants[19], this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12], GuiAnimationSettingsOF.intConstants[24], GuiAnimationSettingsOF.intConstants[25], Lang.get(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[2]])));
        // Button 211 sits 80 pixels right of button 210, has the same size, and is labelled from
        // string entry 2.
        this.buttonList.add(new GuiButton(GuiAnimationSettingsOF.intConstants[26], this.width / GuiAnimationSettingsOF.intConstants[3] - GuiAnimationSettingsOF.intConstants[19] + GuiAnimationSettingsOF.intConstants[27], this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12], GuiAnimationSettingsOF.intConstants[24], GuiAnimationSettingsOF.intConstants[25], Lang.get(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[3]])));
        // Button 200 starts at width/2 + 5, which lines it up with the right column (width/2 - 155
        // + 160), and takes its label from string entry 3 through I18n.
        this.buttonList.add(new GuiOptionButton(GuiAnimationSettingsOF.intConstants[28], this.width / GuiAnimationSettingsOF.intConstants[3] + GuiAnimationSettingsOF.intConstants[6], this.height / GuiAnimationSettingsOF.intConstants[7] + GuiAnimationSettingsOF.intConstants[23] + GuiAnimationSettingsOF.intConstants[12], I18n.format(GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[4]], new Object[GuiAnimationSettingsOF.intConstants[1]])));
    }

    @Override
    protected void actionPerformed(final GuiButton button) {
        // Disabled buttons are ignored entirely, including the relayout at the end.
        if (isNonZero(button.enabled ? 1 : 0)) {
            // Ids below 200 are grid options. Only GuiOptionButton instances are stepped here, by
            // setOptionValue with a step of 1, and the label is then re-read from the settings.
            if (isLess(button.id, GuiAnimationSettingsOF.intConstants[28]) && isNonZero((button instanceof GuiOptionButton) ? 1 : 0)) {
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), GuiAnimationSettingsOF.intConstants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }
            // Saving before switching screens persists every change made on this screen.
            if (isEqual(button.id, GuiAnimationSettingsOF.intConstants[28])) {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
            if (isEqual(button.id, GuiAnimationSettingsOF.intConstants[22])) {
                // intConstants[2] is 1, so button 210 passes true; button 211 below passes false
                // because intConstants[1] is 0.
                this.mc.gameSettings.setAllAnimations(GuiAnimationSettingsOF.intConstants[2] != 0);
            }
            if (isEqual(button.id, GuiAnimationSettingsOF.intConstants[26])) {
                this.mc.gameSettings.setAllAnimations(GuiAnimationSettingsOF.intConstants[1] != 0);
            }
            // Re-applying the current scaled size makes GuiScreen run initGui again. That rebuilds
            // all buttons, so their labels show values changed by the bulk buttons.
            final ScaledResolution scaledresolution = new ScaledResolution(this.mc);
            this.setWorldAndResolution(this.mc, scaledresolution.getScaledWidth(), scaledresolution.getScaledHeight());
        }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawDefaultBackground();
        // The title is centred at half the width, 15 pixels from the top, in colour 0xFFFFFF;
        // super then draws the buttons over the background.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / GuiAnimationSettingsOF.intConstants[3], 15.0, GuiAnimationSettingsOF.intConstants[29]);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    static {
        // Order matters: the string table and the option array are both sized and indexed through
        // intConstants, so it must be filled first.
        initIntConstants();
        initStringTable();
        // Length is intConstants[0] = 18, and slots 0 to 17 are filled in turn; this order is the
        // grid order used by initGui.
        final GameSettings.Options[] options = new GameSettings.Options[GuiAnimationSettingsOF.intConstants[0]];
        final int waterIndex = GuiAnimationSettingsOF.intConstants[1];
        options[waterIndex] = GameSettings.Options.ANIMATED_WATER;
        final int lavaIndex = GuiAnimationSettingsOF.intConstants[2];
        options[lavaIndex] = GameSettings.Options.ANIMATED_LAVA;
        final int fireIndex = GuiAnimationSettingsOF.intConstants[3];
        options[fireIndex] = GameSettings.Options.ANIMATED_FIRE;
        final int portalIndex = GuiAnimationSettingsOF.intConstants[4];
        options[portalIndex] = GameSettings.Options.ANIMATED_PORTAL;
        final int redstoneIndex = GuiAnimationSettingsOF.intConstants[5];
        options[redstoneIndex] = GameSettings.Options.ANIMATED_REDSTONE;
        final int explosionIndex = GuiAnimationSettingsOF.intConstants[6];
        options[explosionIndex] = GameSettings.Options.ANIMATED_EXPLOSION;
        final int flameIndex = GuiAnimationSettingsOF.intConstants[7];
        options[flameIndex] = GameSettings.Options.ANIMATED_FLAME;
        final int smokeIndex = GuiAnimationSettingsOF.intConstants[8];
        options[smokeIndex] = GameSettings.Options.ANIMATED_SMOKE;
        final int voidParticlesIndex = GuiAnimationSettingsOF.intConstants[9];
        options[voidParticlesIndex] = GameSettings.Options.VOID_PARTICLES;
        final int waterParticlesIndex = GuiAnimationSettingsOF.intConstants[10];
        options[waterParticlesIndex] = GameSettings.Options.WATER_PARTICLES;
        final int rainSplashIndex = GuiAnimationSettingsOF.intConstants[11];
        options[rainSplashIndex] = GameSettings.Options.RAIN_SPLASH;
        final int portalParticlesIndex = GuiAnimationSettingsOF.intConstants[12];
        options[portalParticlesIndex] = GameSettings.Options.PORTAL_PARTICLES;
        final int potionParticlesIndex = GuiAnimationSettingsOF.intConstants[13];
        options[potionParticlesIndex] = GameSettings.Options.POTION_PARTICLES;
        final int drippingIndex = GuiAnimationSettingsOF.intConstants[14];
        options[drippingIndex] = GameSettings.Options.DRIPPING_WATER_LAVA;
        final int terrainIndex = GuiAnimationSettingsOF.intConstants[15];
        options[terrainIndex] = GameSettings.Options.ANIMATED_TERRAIN;
        final int texturesIndex = GuiAnimationSettingsOF.intConstants[16];
        options[texturesIndex] = GameSettings.Options.ANIMATED_TEXTURES;
        final int fireworkIndex = GuiAnimationSettingsOF.intConstants[17];
        options[fireworkIndex] = GameSettings.Options.FIREWORK_PARTICLES;
        final int particlesIndex = GuiAnimationSettingsOF.intConstants[18];
        options[particlesIndex] = GameSettings.Options.PARTICLES;
        GuiAnimationSettingsOF.enumOptions = options;
    }

    /**
     * True when n is at least n2; initGui uses it to stop after the last option.
     */
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * True only for 0; initGui passes 1 or 0 from getEnumFloat.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    // Fills the table of integer constants used throughout this class.
    private static void initIntConstants() {
        (GuiAnimationSettingsOF.intConstants = new int[30])[0] = 18;
        // Indices 1 to 18 hold 0 to 17 and serve as array indexes and small divisors. Index 0
        // holds the option count, and indices 19 onward hold pixel offsets, button ids, sizes and
        // the title colour.
        GuiAnimationSettingsOF.intConstants[1] = 0;
        GuiAnimationSettingsOF.intConstants[2] = " ".length();
        GuiAnimationSettingsOF.intConstants[3] = "  ".length();
        GuiAnimationSettingsOF.intConstants[4] = "   ".length();
        GuiAnimationSettingsOF.intConstants[5] = 4;
        GuiAnimationSettingsOF.intConstants[6] = 5;
        GuiAnimationSettingsOF.intConstants[7] = 6;
        GuiAnimationSettingsOF.intConstants[8] = 7;
        GuiAnimationSettingsOF.intConstants[9] = 8;
        GuiAnimationSettingsOF.intConstants[10] = 9;
        GuiAnimationSettingsOF.intConstants[11] = 10;
        GuiAnimationSettingsOF.intConstants[12] = 11;
        GuiAnimationSettingsOF.intConstants[13] = 12;
        GuiAnimationSettingsOF.intConstants[14] = 13;
        GuiAnimationSettingsOF.intConstants[15] = 14;
        GuiAnimationSettingsOF.intConstants[16] = 15;
        GuiAnimationSettingsOF.intConstants[17] = 16;
        GuiAnimationSettingsOF.intConstants[18] = 17;
        // 155 and 160 set the grid's left offset and column spacing, 21 the row height, and 168
        // plus 11 the bottom row's offset.
        GuiAnimationSettingsOF.intConstants[19] = 155;
        GuiAnimationSettingsOF.intConstants[20] = 160;
        GuiAnimationSettingsOF.intConstants[21] = 21;
        // 210, 211 and 200 are the button ids checked in actionPerformed; 70 by 20 is the size of
        // the two bulk buttons.
        GuiAnimationSettingsOF.intConstants[22] = 210;
        GuiAnimationSettingsOF.intConstants[23] = 168;
        GuiAnimationSettingsOF.intConstants[24] = 70;
        GuiAnimationSettingsOF.intConstants[25] = 20;
        GuiAnimationSettingsOF.intConstants[26] = 211;
        GuiAnimationSettingsOF.intConstants[27] = 80;
        GuiAnimationSettingsOF.intConstants[28] = 200;
        GuiAnimationSettingsOF.intConstants[29] = 0xFFFFFF;
    }

    // Decrypts a Base64 string with a cipher keyed by the digest of the given key.
    private static String decryptWithDigestKey(final String encrypted, final String key) {
        try {
            // The key bytes are the digest of the key string's UTF-8 bytes, so the key length
            // equals the digest length.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(GuiAnimationSettingsOF.intConstants[3], secretKeySpec);
            // The Base64 text is decoded to bytes, decrypted in one doFinal call, and read back as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any exception is printed and the method returns null, which is then stored in the
            // string table.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Used for the id below 200 check in actionPerformed and for the loop bound in decodeString.
     */
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static void initStringTable() {
        (GuiAnimationSettingsOF.stringTable = new String[GuiAnimationSettingsOF.intConstants[5]])[GuiAnimationSettingsOF.intConstants[1]] = decryptWithDigestKey("", "");
        // The table has intConstants[5] = 4 entries. Entries 0 and 2 come from the cipher and
        // entries 1 and 3 from the XOR decoder. initGui uses entry 0 for the title, 1 and 2 for
        // the bulk buttons, and 3 for button 200.
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[2]] = decodeString("", "");
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[3]] = decryptWithDigestKey("", "");
        GuiAnimationSettingsOF.stringTable[GuiAnimationSettingsOF.intConstants[4]] = decodeString("", "");
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String decodeString(String encoded, final String key) {
        // The Base64 bytes are read as UTF-8 first, so the XOR works on chars rather than raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = GuiAnimationSettingsOF.intConstants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = GuiAnimationSettingsOF.intConstants[1];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The key index wraps by modulo: with a three-char key, chars 0, 1, 2 and 3 use key
            // chars 0, 1, 2 and 0.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() < 0) {
                return null;
            }
        }
        // The result has the same number of chars as the decoded text.
        return String.valueOf(sb);
    }
}
