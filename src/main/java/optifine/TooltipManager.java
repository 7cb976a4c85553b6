/*
 * Draws a hover tooltip for option buttons on a GUI screen once the cursor has rested on one.
 * drawTooltips is called with the mouse position and the screen's buttons. It keeps an anchor
 * position and the time the cursor last moved away from it, and draws only once the cursor has
 * stayed near the anchor for a set delay. It then finds the button under the cursor and, for an
 * IOptionControl, loads up to ten localized lines keyed by the option's enum string. Static setup
 * fills a numeric table first and then a string table that the lookup and drawing read.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager {
   private GuiScreen guiScreen = null;
   private int lastMouseX = 0;
   private int lastMouseY = 0;
   /**
    * Time in milliseconds when the anchor in lastMouseX/lastMouseY was last set; the hover delay
    * is counted from here.
    */
   private long mouseStillTime = 0L;
   /**
    * Shared numeric table read by every method, so it must be filled before any of them runs.
    */
   private static int[] constants;
   private static String[] strings;

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Looks up keys built as prefix, the string at strings[1], then a number from 1 upward,
    * stopping at the first key Lang.get reports as null.
    */
   private static String[] getTooltipLines(String prefix) {
      ArrayList lines = new ArrayList();
      int index = 0;
      "".length();
      if (1 == 0) {
         return null;
      } else {
         // Caps the count at constants[9] = 10 lines, so keys 1 to 10 at most are tried.
         while(!isGreaterOrEqual(index, constants[9])) {
            String line = Lang.get(prefix + strings[constants[14]] + (index + 1), (String)null);
            if (isNull(line)) {
               "".length();
               if (0 >= 2) {
                  return null;
               }
               break;
            }

            lines.add(line);
            ++index;
         }

         // No lines at all gives null rather than an empty array, so the caller skips the tooltip.
         if (isNotPositive(lines.size())) {
            return null;
         } else {
            String[] result = (String[])lines.toArray(new String[lines.size()]);
            return result;
         }
      }
   }

   // Decodes Base64 text encrypted with Blowfish, keyed by the MD5 digest of the key string.
   private static String decryptBlowfish(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         byte[] digest = MessageDigest.getInstance("MD5").digest(keyBytes);
         SecretKeySpec keySpec = new SecretKeySpec(digest, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         // constants[3] is 2, the value of Cipher.DECRYPT_MODE; any failure prints the trace and
         // yields null.
         cipher.init(constants[3], keySpec);
         byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] encrypted = Base64.getDecoder().decode(encodedBytes);
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * Returns -1, 0 or 1; with isNonNegative it tests whether the first time has reached the
    * second.
    */
   private static int compareLongs(long left, long right) {
      return left < right ? -1 : (left == right ? 0 : 1);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Returns the first button in list order whose rectangle contains the point, or null if none
    * does.
    */
   private GuiButton getSelectedButton(int mouseX, int mouseY, List buttons) {
      for(int index = 0; !isGreaterOrEqual(index, buttons.size()); ++index) {
         GuiButton button = (GuiButton)buttons.get(index);
         int width = GuiVideoSettings.getButtonWidth(button);
         int height = GuiVideoSettings.getButtonHeight(button);
         int inside;
         // Bounds are half-open: a button at x 10 with width 200 matches mouseX 10 to 209, not
         // 210.
         if (isGreaterOrEqual(mouseX, button.xPosition) && isGreaterOrEqual(mouseY, button.yPosition) && isLess(mouseX, button.xPosition + width) && isLess(mouseY, button.yPosition + height)) {
            inside = 1;
            "".length();
            if (3 == 4) {
               return null;
            }
         } else {
            inside = 0;
         }

         if (isNonZero(inside)) {
            return button;
         }
      }

      return null;
   }

   // Decodes Base64 text encrypted with DES, keyed by the first bytes of the MD5 digest of the key string.
   private static String decryptDes(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         byte[] digest = MessageDigest.getInstance("MD5").digest(keyBytes);
         // The MD5 digest is 16 bytes, and DES takes an 8-byte key, so only constants[15] = 8
         // bytes are kept.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest, constants[15]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         byte[] encodedBytes = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] encrypted = Base64.getDecoder().decode(encodedBytes);
         byte[] decrypted = cipher.doFinal(encrypted);
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public TooltipManager(GuiScreen guiScreenIn) {
      this.guiScreen = guiScreenIn;
   }

   public void drawTooltips(int mouseX, int mouseY, List buttons) {
      // Movement is measured against the stored anchor, not the previous call, so drifting more
      // than 5 pixels in total restarts the wait.
      if (isLessOrEqual(Math.abs(mouseX - this.lastMouseX), constants[1]) && isLessOrEqual(Math.abs(mouseY - this.lastMouseY), constants[1])) {
         int delay = constants[2];
         if (isNonNegative(compareLongs(System.currentTimeMillis(), this.mouseStillTime + (long)delay))) {
            // Box is 300 wide and centred: width 427 gives x1 = 213 - 150 = 63; height 240 gives
            // y1 = 40 - 7 = 33.
            int x1 = ((GuiScreen)this.guiScreen).width / constants[3] - constants[4];
            int y1 = ((GuiScreen)this.guiScreen).height / constants[5] - constants[6];
            // If the cursor is within the box's upper area (y1 + 98), the box moves down 105
            // pixels; in the example, y1 becomes 138, spanning 138 to 232.
            if (isLessOrEqual(mouseY, y1 + constants[7])) {
               y1 += 105;
            }

            int x2 = x1 + (constants[4] + constants[4]);
            int y2 = y1 + (constants[8] + constants[9]);
            GuiButton button = this.getSelectedButton(mouseX, mouseY, buttons);
            boolean isOptionControl = button instanceof IOptionControl;
            if (isOptionControl) {
               IOptionControl optionControl = (IOptionControl)button;
               GameSettings.Options option = optionControl.getOption();
               String[] lines = getTooltipLines(option);
               // Without lines, nothing is drawn, not even the background.
               if (isNull(lines)) {
                  return;
               }

               GuiVideoSettings.drawGradientRect(this.guiScreen, x1, y1, x2, y2, constants[10], constants[10]);

               for(int index = 0; !isGreaterOrEqual(index, lines.length); ++index) {
                  String line = lines[index];
                  int color = constants[11];
                  // Lines ending with the string at strings[0] are drawn in the alternate colour
                  // constants[12].
                  boolean highlighted = line.endsWith(strings[constants[0]]);
                  if (highlighted) {
                     color = constants[12];
                  }

                  Minecraft.getMinecraft().fontRendererObj.drawStringWithShadow(line, x1 + constants[1], y1 + constants[1] + index * constants[13], color);
                  "".length();
               }

            }
         }
      } else {
         // Any larger move makes this position the new anchor and restarts the delay, so no
         // tooltip shows on this call.
         this.lastMouseX = mouseX;
         this.lastMouseY = mouseY;
         this.mouseStillTime = System.currentTimeMillis();
      }
   }

   private static String[] getTooltipLines(GameSettings.Options option) {
      String[] lines = getTooltipLines(option.getEnumString());
      return lines;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static void initConstants() {
      constants = new int[16];
      constants[0] = 0;
      constants[1] = 5;
      constants[2] = 700;
      constants[3] = 2;
      constants[4] = 150;
      constants[5] = 6;
      constants[6] = 7;
      constants[7] = 98;
      constants[8] = 84;
      constants[9] = 10;
      constants[10] = -536870912;
      constants[11] = 14540253;
      constants[12] = 16719904;
      constants[13] = 11;
      constants[14] = 1;
      constants[15] = 8;
   }

   /**
    * The string table holds constants[3] = 2 entries; an entry is null if its decoding fails.
    */
   private static void initStrings() {
      strings = new String[constants[3]];
      strings[constants[0]] = decryptDes("IUWT2yPH7Yo=", "gmyLd");
      strings[constants[14]] = decryptBlowfish("s4pCyhBRod5Ck9CyU4MI7g==", "oDGFA");
   }

   static {
      // Constants must be set first, since initStrings and both decode methods index into them.
      initConstants();
      initStrings();
   }
}
