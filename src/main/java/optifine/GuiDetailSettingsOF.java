/*
 * Shows a screen of detail options, laying a fixed list of options out as toggle buttons or
 * sliders in a grid above a done button. The static block fills the int table, then the string
 * table, then the option list, in that order, because the later steps index into the int table.
 * initGui rebuilds the buttons from the option list each time the screen is laid out.
 * actionPerformed cycles a toggle and refreshes its label, or saves and returns to the previous
 * screen. drawScreen draws the title, the buttons and then the tooltips.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen {
   /**
    * Screen shown again when the done button is pressed.
    */
   private GuiScreen prevScreen;
   protected String title;
   /**
    * Built around this screen and given the live button list on each draw.
    */
   private TooltipManager tooltipManager;
   /**
    * Settings object that the toggle buttons read from and change.
    */
   private GameSettings settings;
   /**
    * Shared by all instances; the order of the entries sets each option's cell in the grid.
    */
   private static GameSettings.Options[] enumOptions;
   /**
    * Used for array slots, layout offsets, the done-button id and the title color, so it must be
    * filled before anything else reads it.
    */
   private static int[] intConstants;
   /**
    * Holds the translation keys for the title and the done button, resolved through I18n in
    * initGui.
    */
   private static String[] stringConstants;

   /**
    * Runs first in the static block because the string decoding and the option slots both read
    * these entries.
    */
   private static void initIntConstants() {
      intConstants = new int[22];
      intConstants[0] = 0x6A ^ 0x64;
      intConstants[1] = (0x6D ^ 0x62) & ~(0x4E ^ 0x41);
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 36 + 59 - 74 + 161 ^ 162 + 73 - 161 + 104;
      intConstants[6] = "   ".length() ^ (0xA7 ^ 0xA1);
      intConstants[7] = 132 + 63 - 21 + 6 ^ 129 + 106 - 84 + 27;
      intConstants[8] = 29 + 111 - 122 + 132 ^ 2 + 126 - 109 + 126;
      intConstants[9] = 0x25 ^ 0x58 ^ (0x73 ^ 0x6);
      intConstants[10] = 0x2E ^ 0x27;
      intConstants[11] = 0xAE ^ 0xA4;
      intConstants[12] = 76 + 120 - 55 + 30 ^ 125 + 143 - 234 + 126;
      intConstants[13] = 0x1B ^ 0x9 ^ (0x82 ^ 0x9C);
      intConstants[14] = 0x71 ^ 0x7C;
      intConstants[15] = (0x40 ^ 0x33) + (0x46 ^ 0x77) - (0x86 ^ 0xAF) + (0xBB ^ 0x9B);
      intConstants[16] = 99 + 80 - 123 + 104;
      intConstants[17] = 0x34 ^ 0x21;
      intConstants[18] = 58 + 80 - -4 + 58;
      intConstants[19] = 0xA3 ^ 0xC7;
      intConstants[20] = 110 + 132 - 213 + 139;
      // Clearing everything above the low 24 bits leaves 0xFFFFFF, which drawScreen passes as the
      // title color.
      intConstants[21] = ~0 & 0xFFFFFF;
   }

   /**
    * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
    * same position modulo the key length. With a three-character key, characters 0, 1 and 2 use
    * key characters 0, 1 and 2, and character 3 wraps back to key character 0.
    */
   private static String decodeString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // Both counters start from the same table entry and advance together.
      int keyIndex = intConstants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intConstants[1];

      while (isLessThan(index, length)) {
         char c = chars[index];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if(1 < -1) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Callers turn booleans into 1 or 0 before testing them here.
    */
   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      initIntConstants();
      initStringConstants();
      // The array is sized by the first table entry, and each option's slot comes from a table
      // entry.
      GameSettings.Options[] options = new GameSettings.Options[intConstants[0]];
      options[intConstants[1]] = GameSettings.Options.CLOUDS;
      options[intConstants[2]] = GameSettings.Options.CLOUD_HEIGHT;
      options[intConstants[3]] = GameSettings.Options.TREES;
      options[intConstants[4]] = GameSettings.Options.RAIN;
      options[intConstants[5]] = GameSettings.Options.SKY;
      options[intConstants[6]] = GameSettings.Options.STARS;
      options[intConstants[7]] = GameSettings.Options.SUN_MOON;
      options[intConstants[8]] = GameSettings.Options.SHOW_CAPES;
      options[intConstants[9]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
      options[intConstants[10]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
      options[intConstants[11]] = GameSettings.Options.DROPPED_ITEMS;
      options[intConstants[12]] = GameSettings.Options.ENTITY_SHADOWS;
      options[intConstants[13]] = GameSettings.Options.VIGNETTE;
      options[intConstants[14]] = GameSettings.Options.DYNAMIC_FOV;
      enumOptions = options;
   }

   public GuiDetailSettingsOF(GuiScreen prevScreen, GameSettings settings) {
      this.tooltipManager = new TooltipManager(this);
      this.prevScreen = prevScreen;
      this.settings = settings;
   }

   @Override
   protected void actionPerformed(GuiButton button) {
      // Clicks on disabled buttons are ignored.
      if (isNonZero(button.enabled ? 1 : 0)) {
         // Only option buttons whose id is below the done-button id count as toggles, so the done
         // button never reaches this branch.
         if (isLessThan(button.id, intConstants[18]) && isNonZero(button instanceof GuiOptionButton ? 1 : 0)) {
            // Advances the option by the step value held in intConstants[2].
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
            // The label is looked up again from the button id, which works because initGui gives
            // each button its option's ordinal as its id.
            button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
         }

         // Persists the game settings before returning, so the changes outlive this screen.
         if (isEqual(button.id, intConstants[18])) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }
      }
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[21]);
      super.drawScreen(mouseX, mouseY, partialTicks);
      // Tooltips are drawn last so they sit on top of the buttons.
      this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   private static void initStringConstants() {
      // Has room for two keys: slot one is the title key and slot two is the done-button label
      // key.
      stringConstants = new String[intConstants[3]];
      stringConstants[intConstants[1]] = decodeString("", "");
      stringConstants[intConstants[2]] = decodeString("", "");
   }

   @Override
   public void initGui() {
      this.title = I18n.format(stringConstants[intConstants[1]]);
      // initGui runs again on every resize, so the list is cleared first to avoid stacking
      // duplicate buttons.
      this.buttonList.clear();
      int index = intConstants[1];
      "".length();
      if(" ".length() < ((0x65 ^ 0x2A) & ~(0x56 ^ 0x19))) {
         return;
      }

      while(!isAtLeast(index, enumOptions.length)) {
         GameSettings.Options option = enumOptions[index];
         // intConstants[3] is the length of a two-space string, so the grid has two columns. Index
         // 5 goes to column 5 % 2 = 1 and is shifted right by one column width.
         int x = this.width / intConstants[3] - intConstants[15] + index % intConstants[3] * intConstants[16];
         // Index 5 sits in row 5 / 2 = 2, which lies two row spacings below the first row.
         int y = this.height / intConstants[7] + intConstants[17] * (index / intConstants[3]) - intConstants[13];
         // Options that have no float value get a cycling button, and the rest get a slider.
         if (isZero(option.getEnumFloat() ? 1 : 0)) {
            this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            "".length();
            "".length();
            if(-"   ".length() > 0) {
               return;
            }
         } else {
            this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            "".length();
         }

         ++index;
      }

      // The id of this button is also the upper bound checked in actionPerformed, so every option
      // ordinal must stay below it.
      this.buttonList.add(new GuiButton(intConstants[18], this.width / intConstants[3] - intConstants[19], this.height / intConstants[7] + intConstants[20] + intConstants[12], I18n.format(stringConstants[intConstants[2]])));
   }
}
