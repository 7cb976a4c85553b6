/*
 * Builds a settings screen for seventeen quality options, laid out in two columns with a done
 * button below them. initGui creates one widget per option: a cycling button for non-float options
 * or a slider for float ones, with the option's ordinal as the button id. actionPerformed steps a
 * clicked option, saves and returns to the previous screen on the done button, and rebuilds the
 * layout after most clicks. The static block fills the integer table before the translation keys,
 * because the key setup reads that table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiQualitySettingsOF extends GuiScreen
{
    /**
     * Screen shown again when the done button is pressed.
     */
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * Given this screen, and used in drawScreen to show hover tooltips for its buttons.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);
    /**
     * Order fixes the layout: entry i goes to column i % 2 and row i / 2, so the seventeen entries
     * fill nine rows.
     */
    private static GameSettings.Options[] enumOptions = new GameSettings.Options[] {GameSettings.Options.MIPMAP_LEVELS, GameSettings.Options.MIPMAP_TYPE, GameSettings.Options.AF_LEVEL, GameSettings.Options.AA_LEVEL, GameSettings.Options.CLEAR_WATER, GameSettings.Options.RANDOM_MOBS, GameSettings.Options.BETTER_GRASS, GameSettings.Options.BETTER_SNOW, GameSettings.Options.CUSTOM_FONTS, GameSettings.Options.CUSTOM_COLORS, GameSettings.Options.SWAMP_COLORS, GameSettings.Options.SMOOTH_BIOMES, GameSettings.Options.CONNECTED_TEXTURES, GameSettings.Options.NATURAL_TEXTURES, GameSettings.Options.CUSTOM_SKY, GameSettings.Options.CUSTOM_ITEMS, GameSettings.Options.DYNAMIC_LIGHTS};
    private static String[] i18nKeys;
    private static int[] constants;

    // Integer lookup table used for indices, layout offsets and the title colour
    private static void initConstants()
    {
        constants = new int[25];
        constants[0] = 17;
        constants[1] = 0 ^ 0;
        constants[2] = 0 + 1 - 0 + 0;
        constants[3] = 0 + 2 - 0 + 0;
        constants[4] = 0 + 3 - 0 + 0;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 155;
        constants[19] = 160;
        constants[20] = 21;
        constants[21] = 200;
        constants[22] = 100;
        constants[23] = 168;
        constants[24] = 0xFFFFFF;
    }

    public GuiQualitySettingsOF(GuiScreen prevScreen, GameSettings settings)
    {
        this.prevScreen = prevScreen;
        this.settings = settings;
    }

    @Override
    public void initGui()
    {
        // Title key is at index 0, and the zero-length array passes no format arguments. Clearing
        // first matters because initGui runs again whenever setWorldAndResolution is called, as
        // actionPerformed does.
        this.title = I18n.format(i18nKeys[constants[1]], new Object[constants[1]]);
        this.buttonList.clear();

        for (int index = constants[1]; notEqual(index, enumOptions.length); index += constants[2])
        {
            GameSettings.Options option = enumOptions[index];
            // The two columns are 160 apart, starting 155 left of centre, and rows are 21 apart,
            // starting 12 above a sixth of the height. For example, index 3 on a 400x300 screen
            // gives x = 200 - 155 + 160 = 205 and y = 50 + 21 - 12 = 59.
            int x = this.width / constants[3] - constants[18] + index % constants[3] * constants[19];
            int y = this.height / constants[7] + constants[20] * (index / constants[3]) - constants[13];

            // Non-float options get a cycling button and float options a slider. Using the ordinal
            // as the id lets actionPerformed map a button back to its option.
            if (isZero(option.getEnumFloat() ? constants[2] : constants[1]))
            {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // Done button id 200 sits 100 left of centre, at a sixth of the height plus 179, which is
        // below all nine rows; its label uses key index 1.
        this.buttonList.add(new GuiButton(constants[21], this.width / constants[3] - constants[22], this.height / constants[7] + constants[23] + constants[12], I18n.format(i18nKeys[constants[2]], new Object[constants[1]])));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Disabled buttons are ignored entirely.
        if (isNonZero(button.enabled ? constants[2] : constants[1]))
        {
            // Ids below 200 are option widgets, and of those only GuiOptionButton instances are
            // stepped.
            if (lessThan(button.id, constants[21]) && isNonZero(button instanceof GuiOptionButton ? constants[2] : constants[1]))
            {
                // Advances the option by one step, then rebuilds the label from the new value by
                // turning the id back into its option.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), constants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (equal(button.id, constants[21]))
            {
                // Options are written out before leaving the screen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            // Every id except the AA_LEVEL ordinal, including the done button, rebuilds the screen
            // at the current scaled size, so widgets are recreated from current values.
            if (notEqual(button.id, GameSettings.Options.AA_LEVEL.ordinal()))
            {
                ScaledResolution resolution = new ScaledResolution(this.mc);
                this.setWorldAndResolution(this.mc, resolution.getScaledWidth(), resolution.getScaledHeight());
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Title is centred at y 15 in white (0xFFFFFF).
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3], 15.0, constants[24]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn last so they appear above the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean lessThan(int left, int right)
    {
        return left < right;
    }

    private static boolean equal(int left, int right)
    {
        return left == right;
    }

    private static boolean notEqual(int left, int right)
    {
        return left != right;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with the key's chars in turn,
     * wrapping with keyIndex % key length. If the decoded text is non-empty, the key must be too,
     * or the modulo throws.
     */
    private static String xorDecode(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[1];

        while (lessThan(i, length))
        {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }

        return String.valueOf(result);
    }

    /**
     * Depends on initConstants having run, since both the array size and the indices come from
     * that table.
     */
    private static void initI18nKeys()
    {
        i18nKeys = new String[constants[3]];
        i18nKeys[constants[1]] = xorDecode("", "");
        i18nKeys[constants[2]] = xorDecode("", "");
    }

    static
    {
        initConstants();
        initI18nKeys();
    }
}
