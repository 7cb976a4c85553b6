/*
 * Shows a settings screen with seven performance options laid out in two columns, each as an
 * option button or a slider, plus a done button. A static initializer fills shared tables before
 * any instance exists: integer constants first, then two strings, then the option list. The
 * screen's methods read these tables. Clicking an option button advances its setting and relabels
 * it. The done button saves all options and returns to the screen that opened this one. Drawing
 * adds tooltips after the normal widgets.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiPerformanceSettingsOF extends GuiScreen {
   private GuiScreen prevScreen;
   protected String title;
   private GameSettings settings;

   /**
    * Filled once by the static block in display order; the index i decides the button's grid cell.
    */
   private static GameSettings.Options[] enumOptions;
   private static String[] localizedStrings;
   /**
    * Shared numeric table built by initIntConstants; for example, entries 0 to 4 hold 7, 0, 1, 2
    * and 3.
    */
   private static int[] intConstants;
   private TooltipManager tooltipManager;

   public GuiPerformanceSettingsOF(GuiScreen guiscreen, GameSettings gamesettings) {
      this.tooltipManager = new TooltipManager(this);
      this.prevScreen = guiscreen;
      this.settings = gamesettings;
   }

   /**+
    * Adds the option buttons and the done button to the screen.
    */
   @Override
   public void initGui() {
      // The first decoded string serves as the translation key; the empty argument array passes no
      // format arguments.
      this.title = I18n.format(localizedStrings[intConstants[1]], new Object[intConstants[1]]);

      this.buttonList.clear();

      for (int i = intConstants[1]; !isGreaterOrEqual(i, enumOptions.length); ++i) {
         GameSettings.Options enumoptions = enumOptions[i];
         // Two columns: x = width/2 - 155 + (i % 2) * 160, so i = 3 sits at width/2 + 5; y =
         // height/6 + 21 * (i / 2) - 12, so i = 3 lands at height/6 + 9.
         int j = this.width / intConstants[3] - intConstants[8]
               + i % intConstants[3] * intConstants[9];
         int k = this.height / intConstants[7]
               + intConstants[10] * (i / intConstants[3]) - intConstants[11];
         // Options that are not float-valued get a clickable button labelled with the current
         // value; float options get a slider instead.
         if (isZero(enumoptions.getEnumFloat() ? intConstants[2] : 0) ) {
            // The button id is the option's ordinal, which actionPerformed uses to look the option
            // up again.
            this.buttonList.add(new GuiOptionButtonOF(enumoptions.returnEnumOrdinal(), j, k, enumoptions,
                  this.settings.getKeyBinding(enumoptions)));
         } else {
            this.buttonList.add(new GuiOptionSliderOF(enumoptions.returnEnumOrdinal(), j, k, enumoptions));
         }
      }

      // The done button gets id 200, above every option id handled below, and sits at width/2 -
      // 100, height/6 + 179.
      this.buttonList.add(new GuiButton(intConstants[12], this.width / intConstants[3]
            - intConstants[13], this.height / intConstants[7]
                  + intConstants[14]
                  + intConstants[15],
            I18n.format(
                  localizedStrings[intConstants[2]], new Object[intConstants[1]])));
   }

   /**+
    * Called by the controls from the buttonList when activated.
    * (Mouse pressed for buttons)
    */
   @Override
   protected void actionPerformed(GuiButton guibutton) {
      // Clicks on disabled buttons do nothing.
      if (isNonZero(guibutton.enabled ? intConstants[2] : 0) ) {
         // Ids below 200 belong to option buttons; sliders and other button types skip this
         // branch.
         if (isLessThan(guibutton.id, intConstants[12] )
               && isNonZero(guibutton instanceof GuiOptionButton ? intConstants[2] : 0) ) {
            // Steps the option by one, then rebuilds the label from the id so the text shows the
            // new value.
            this.settings.setOptionValue(((GuiOptionButton) guibutton).returnEnumOptions(),
                  intConstants[2]);
            guibutton.displayString = this.settings
                  .getKeyBinding(GameSettings.Options.getEnumOptions(guibutton.id));
         }

         if (isEqual(guibutton.id, intConstants[12] )) {
            // Saves before switching screens so the changes persist after this screen closes.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }

      }
   }

   /**+
    * Draws the screen and all the components in it. Args : mouseX,
    * mouseY, renderPartialTicks
    */
   @Override
   public void drawScreen(int i, int j, float f) {
      this.drawDefaultBackground();
      // Centres the title at half the width, drawn in colour 0xffffff.
      this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0D,
            intConstants[16]);
      super.drawScreen(i, j, f);
      // Tooltips are drawn last so they appear over the buttons.
      this.tooltipManager.drawTooltips(i, j, this.buttonList);
   }

   static {
      // Must run first, because the string setup and the option array both index into
      // intConstants.
      initIntConstants();
      initLocalizedStrings();
      GameSettings.Options[] optionsArr = new GameSettings.Options[intConstants[0]];
      optionsArr[intConstants[1]] = GameSettings.Options.SMOOTH_FPS;
      optionsArr[intConstants[2]] = GameSettings.Options.SMOOTH_WORLD;
      optionsArr[intConstants[3]] = GameSettings.Options.FAST_RENDER;
      optionsArr[intConstants[4]] = GameSettings.Options.FAST_MATH;
      optionsArr[intConstants[5]] = GameSettings.Options.CHUNK_UPDATES;
      optionsArr[intConstants[6]] = GameSettings.Options.CHUNK_UPDATES_DYNAMIC;
      optionsArr[intConstants[7]] = GameSettings.Options.LAZY_CHUNK_LOADING;
      enumOptions = optionsArr;
   }

   private static boolean isZero(int paramInt) {
      return paramInt == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static void initLocalizedStrings() {
      localizedStrings = new String[intConstants[3]];
      localizedStrings[intConstants[1]] = decodeString("", "");
      localizedStrings[intConstants[2]] = decodeString("", "");
   }

   /**
    * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
    * same position, wrapping around the key.
    */
   private static String decodeString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int i = intConstants[1];
      char[] chars = encoded.toCharArray();
      int j = chars.length;
      int k = intConstants[1];
      while (isLessThan(k, j)) {
         char c = chars[k];
         builder.append((char) (c ^ keyChars[i % keyChars.length]));
         ++i;
         ++k;
      }
      return String.valueOf(builder);
   }

   private static void initIntConstants() {
      intConstants = new int[17];
      intConstants[0] = 0x2e ^ 0x29;
      // Evaluates to 0: both sides reduce to 61, and 61 & ~61 is 0.
      intConstants[1] = (24 + 54 - 37 + 93 ^ 87 + 172 - 80 + 8) & (0x10 ^ 0x69 ^ (0x25 ^ 0x61) ^ -" ".length());
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 71 + 66 - 110 + 111 ^ 17 + 100 - 49 + 74;
      intConstants[6] = 0x11 ^ 0x3e ^ (0x53 ^ 0x79);
      intConstants[7] = 0x32 ^ 0x34;
      intConstants[8] = 32 + 86 - 11 + 48;
      intConstants[9] = 155 + 55 - 53 + 3;
      intConstants[10] = 0x7f ^ 0x6a;
      intConstants[11] = 0x35 ^ 0x62 ^ (0x1a ^ 0x41);
      // Evaluates to 200, the done button id.
      intConstants[12] = 48 + 14 - -70 + 19 + (143 + 127 - 140 + 23) - (238 + 236 - 362 + 127) + (53 + 54 - 64 + 92);
      intConstants[13] = 133 + 1 - 77 + 140 ^ 140 + 83 - 213 + 151;
      intConstants[14] = (6 ^ 0x73) + (2 + 21 - -87 + 51) - (6 + 166 - 108 + 149) + (0xef ^ 0x88);
      intConstants[15] = 0x6f ^ 0x64;
      // Keeps the low 24 bits of all ones, giving 0xffffff.
      intConstants[16] = ~0 & 0xffffff;
   }
}
