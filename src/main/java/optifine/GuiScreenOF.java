/*
 * Adds right-click handling to GUI screens. After normal click processing, a right click on a
 * visible, enabled button plays its press sound and calls actionPerformedRightClick, which is
 * empty here and can be overridden. The static hit test is public, so other code can find the
 * button under a point.
 */
package optifine;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;

public class GuiScreenOF extends GuiScreen {
   private static int[] constants;

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      // The base handler still processes every click first, so left clicks behave as usual.
      super.mouseClicked(mouseX, mouseY, mouseButton);
      // right mouse button
      if (mouseButton == constants[0]) {
         GuiButton button = getSelectedButton(this.buttonList, mouseX, mouseY);
         if (button != null && button.enabled) {
            button.playPressSound(this.mc.getSoundHandler());
            this.actionPerformedRightClick(button);
         }
      }

   }

   protected void actionPerformedRightClick(GuiButton button) throws IOException {
   }

   /**
    * Returns the first visible button in list order whose box holds the point, or null if none
    * does. Left and top edges are inclusive and right and bottom edges exclusive, so a button at x
    * 10 with width 150 matches x 10 to 159.
    */
   public static GuiButton getSelectedButton(List<GuiButton> buttons, int x, int y) {
      for(int i = constants[1]; !greaterOrEqual(i, buttons.size()); ++i) {
         GuiButton button = buttons.get(i);
         if (button.visible) {
            // Size is read through GuiVideoSettings helpers rather than from the button's own
            // fields.
            int buttonWidth = GuiVideoSettings.getButtonWidth(button);
            int buttonHeight = GuiVideoSettings.getButtonHeight(button);
            if (greaterOrEqual(x, button.xPosition) && greaterOrEqual(y, button.yPosition) && lessThan(x, button.xPosition + buttonWidth) && lessThan(y, button.yPosition + buttonHeight)) {
               return button;
            }
         }
      }

      return null;
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }

   static {
      initConstants();
   }

   /**
    * Index 0 holds 1, the mouse button compared in mouseClicked, and index 1 holds 0, the loop
    * start.
    */
   private static void initConstants() {
      constants = new int[2];
      constants[0] = 0 + 1 - 0 + 0;
      constants[1] = 0;
   }
}
