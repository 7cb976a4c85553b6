/*
 * Provides an options screen that lays out a fixed list of game options in a two-column grid, plus
 * a reset button and a done button, and draws tooltips over them. The static initializer fills the
 * integer table first, then the display strings, then the option list, because the later steps
 * read indices from that table. A click on a toggle button changes its option by one step and
 * refreshes its label. Done saves and returns to the previous screen. Reset saves, then opens a
 * yes/no dialog whose answer comes back through confirmClicked.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/**
 * Acts as its own dialog callback, so the reset confirmation returns to this instance.
 */
public class GuiOtherSettingsOF extends GuiScreen implements GuiYesNoCallback {
    /**
     * Five display strings, filled once by initStrings: the title, the reset and done labels, and
     * the two lines of the reset dialog.
     */
    private static String[] encodedStrings;
    /**
     * Options to show, in grid order: even positions go in the left column and odd positions in
     * the right.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Screen shown again when Done is pressed.
     */
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * Must be filled before any other static step, since string decoding and option placement
     * index into it.
     */
    private static int[] intConstants;
    /**
     * Bound to this screen and asked to draw over the button list on each frame.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);

    private static boolean isGreaterOrEqual(int i, int i2) {
        return i >= i2;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        // Centres the title at half the width, 15 pixels down, in colour 0xFFFFFF.
        this.drawCenteredString(fontRendererObj, this.title, width / intConstants[3], 15.0, intConstants[21]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Runs after super.drawScreen so tooltips appear above the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, buttonList);
    }

    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    static {
        GuiOtherSettingsOF.initConstants();
        GuiOtherSettingsOF.initStrings();
        // Array length comes from intConstants[0], which is 9.
        GameSettings.Options[] options = new GameSettings.Options[GuiOtherSettingsOF.intConstants[0]];
        options[GuiOtherSettingsOF.intConstants[1]] = GameSettings.Options.LAGOMETER;
        options[GuiOtherSettingsOF.intConstants[2]] = GameSettings.Options.PROFILER;
        options[GuiOtherSettingsOF.intConstants[3]] = GameSettings.Options.WEATHER;
        options[GuiOtherSettingsOF.intConstants[4]] = GameSettings.Options.TIME;
        options[GuiOtherSettingsOF.intConstants[5]] = GameSettings.Options.USE_FULLSCREEN;
        options[GuiOtherSettingsOF.intConstants[6]] = GameSettings.Options.FULLSCREEN_MODE;
        options[GuiOtherSettingsOF.intConstants[7]] = GameSettings.Options.SHOW_FPS;
        options[GuiOtherSettingsOF.intConstants[8]] = GameSettings.Options.AUTOSAVE_TICKS;
        options[GuiOtherSettingsOF.intConstants[9]] = GameSettings.Options.ANAGLYPH;
        GuiOtherSettingsOF.enumOptions = options;
    }

    // Table of integer constants used for indices, layout, button ids and colours
    private static void initConstants() {
        intConstants = new int[22];
        intConstants[0] = 9;
        intConstants[1] = (0xFE ^ 0xC1 ^ (0x4E ^ 0x58)) & (64 + 6 - 69 + 169 ^ 91 + 59 - 118 + 99 ^ -" ".length());
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 155;
        intConstants[11] = 160;
        intConstants[12] = 21;
        intConstants[13] = 12;
        intConstants[14] = 210;
        intConstants[15] = 100;
        intConstants[16] = 168;
        intConstants[17] = 11;
        intConstants[18] = 44;
        intConstants[19] = 200;
        intConstants[20] = 9999;
        intConstants[21] = 0xFFFFFF;
    }

    @Override
    protected void actionPerformed(GuiButton guibutton) {
        // Disabled buttons are ignored entirely.
        if (isNonZero(guibutton.enabled ? 1 : 0)) {
            // Ids below 200 belong to option controls, whose ids are the option ordinals set in
            // initGui.
            if (isLess(guibutton.id, intConstants[19])) {
                if (isNonZero(guibutton instanceof GuiOptionButton ? 1 : 0)) {
                    // Only toggle buttons are stepped here, by a value of 1. Slider ids also fall
                    // below 200 but fail this instanceof test.
                    this.settings.setOptionValue(((GuiOptionButton) guibutton).returnEnumOptions(), intConstants[2]);
                    // Looks up the option again from the button id. This relies on the id matching
                    // the option ordinal, as initGui assigns it.
                    guibutton.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(guibutton.id));
                }
            }
            if (isEqual(guibutton.id, intConstants[19])) {
                // Settings are written out before leaving, so changes made on this screen persist.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
            if (isEqual(guibutton.id, intConstants[14])) {
                // Saves before the dialog, so a "no" answer still leaves the current values
                // stored.
                this.mc.gameSettings.saveOptions();
                // Dialog id 9999 is passed, but confirmClicked ignores the id.
                GuiYesNo guiyesno = new GuiYesNo(this, I18n.format(GuiOtherSettingsOF.encodedStrings[intConstants[4]],
                        new Object[intConstants[1]]),
                        GuiOtherSettingsOF.encodedStrings[intConstants[5]], intConstants[20]);
                this.mc.displayGuiScreen(guiyesno);
            }
        }
    }

    private static boolean isEqual(int i, int i2) {
        return i == i2;
    }

    // Base64-decodes the input and XORs it with the repeated key
    private static String xorDecode(String encoded, String key) {
        // Base64-decodes the input and reads the bytes as UTF-8 text before XORing.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[1];
        while (isLess(index, length)) {
            char current = chars[index];
            // The key repeats cyclically. With a 3-character key, text position 4 uses key
            // character 4 % 3 = 1.
            stringBuilder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public void confirmClicked(boolean result, int id) {
        // On "yes" the game settings are reset. On either answer this screen is shown again, so
        // initGui rebuilds the buttons with their current labels.
        if (isNonZero(result ? 1 : 0)) {
            this.mc.gameSettings.resetSettings();
        }
        this.mc.displayGuiScreen(this);
    }

    public GuiOtherSettingsOF(GuiScreen guiScreen, GameSettings gameSettings) {
        this.prevScreen = guiScreen;
        this.settings = gameSettings;
    }

    /**
     * Derives an 8-byte DES key from the first bytes of a digest of the key string, then
     * Base64-decodes and decrypts the input. On any exception it prints the stack trace and
     * returns null.
     */
    private static String decryptDes(String string, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            instance.init(intConstants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void initGui() {
        this.title = I18n.format(GuiOtherSettingsOF.encodedStrings[intConstants[1]], new Object[intConstants[1]]);
        // Clearing first keeps repeated calls, such as after a resize or the dialog, from stacking
        // duplicate buttons.
        this.buttonList.clear();
        int index = intConstants[1];
        "".length();
        if ((0x7F ^ 0x1E ^ (0x1B ^ 0x7E)) != (5 ^ 0x40 ^ (0x42 ^ 3))) {
            return;
        }
        while (!isGreaterOrEqual(index, GuiOtherSettingsOF.enumOptions.length)) {
            GameSettings.Options option = GuiOtherSettingsOF.enumOptions[index];
            // Column offset is (index % 2) * 160 from width/2 - 155. With width 320, index 3 gives
            // x = 160 - 155 + 160 = 165.
            int x = width / intConstants[3] - intConstants[10] + index % intConstants[3] * intConstants[11];
            // Rows are 21 pixels apart, starting at height/6 - 12. With height 240, index 3 is in
            // row 1, so y = 40 + 21 - 12 = 49.
            int y = height / intConstants[7] + intConstants[12] * (index / intConstants[3]) - intConstants[13];
            // Options that are not float-valued get a toggle button. Float options get a slider.
            if (isZero(option.getEnumFloat() ? 1 : 0)) {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
                "".length();
                "".length();
                if (" ".length() << ((0x3D ^ 0xB ^ (0xF8 ^ 0xA2)) & (0xD5 ^ 0x99 ^ (0x16 ^ 0x35) ^ -" ".length())) < -" ".length())
                    return;
            } else {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
                "".length();
            }
            ++index;
        }
        // Reset button, id 210, 200 wide and centred at width/2 - 100, placed at height/6 + 135.
        // With height 240 that is y = 175.
        this.buttonList.add(new GuiButton(intConstants[14], width / intConstants[3] - intConstants[15],
                height / intConstants[7] + intConstants[16] + intConstants[17] - intConstants[18],
                I18n.format(GuiOtherSettingsOF.encodedStrings[intConstants[2]], new Object[intConstants[1]])));
        "".length();
        // Done button, id 200, placed at height/6 + 179 (219 at height 240), directly below the
        // reset button.
        this.buttonList.add(new GuiButton(intConstants[19], width / intConstants[3] - intConstants[15],
                height / intConstants[7] + intConstants[16] + intConstants[17],
                I18n.format(GuiOtherSettingsOF.encodedStrings[intConstants[3]], new Object[intConstants[1]])));
        "".length();
    }

    private static void initStrings() {
        // Sized by intConstants[6], which is 5, to hold all the strings read by initGui and
        // actionPerformed.
        encodedStrings = new String[intConstants[6]];
        encodedStrings[intConstants[1]] = GuiOtherSettingsOF.decryptCipher("", "");
        encodedStrings[intConstants[2]] = GuiOtherSettingsOF.decryptDes("", "");
        encodedStrings[intConstants[3]] = GuiOtherSettingsOF.xorDecode("", "");
        encodedStrings[intConstants[4]] = GuiOtherSettingsOF.decryptCipher("", "");
        encodedStrings[intConstants[5]] = GuiOtherSettingsOF.decryptDes("", "");
    }

    /**
     * Hashes the key string to form the key, then Base64-decodes and decrypts the input in decrypt
     * mode. Any failure prints the stack trace and yields null.
     */
    private static String decryptCipher(String string, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
