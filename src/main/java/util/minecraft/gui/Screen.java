/*
 * Static drawing helpers for the Minecraft GUI: rounded rectangles, layered shadows and text,
 * built on Gui.drawRect and one shared FontRenderer. The static block sets the shadow alpha and
 * the halving divisor, then reads the client's font renderer when the class first loads.
 * changeRenderer replaces that renderer for every later drawString call.
 */
package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen {


    private static int[] intConstants;
    static FontRenderer renderer;
    static {
        initIntConstants();
        renderer = Minecraft.getMinecraft().fontRendererObj;
    }

    public static double percent(long i, long max) {
        // Double arithmetic gives, for example, 25 of 200 as 12.5; a max of 0 yields infinity or
        // NaN instead of an exception.
        return i * 100.0 / max;
    }


    private static void initIntConstants() {
        intConstants = new int[2];
        // 0x75 ^ 0x6f is 26, used as shadow alpha; slot 1 is 2, the divisor for centering text.
        intConstants[0] = (0x75 ^ 0x6f);
        intConstants[1] = "  ".length();
    }

    public static void changeRenderer(FontRenderer fontRenderer) {
        renderer = fontRenderer;
    }

    // Rectangle with slightly rounded corners, built from thin strips
    public static void drawRect(final double x, final double y, final double x2, final double y2, final int color) {
        // The top four strips are each 0.25 high and narrow by 0.5 per side toward the edge,
        // starting 2 units in, so the corners are cut in steps.
        Gui.drawRect(x + 2.0, y, x2 - 2.0, y + 0.25, color);
        Gui.drawRect(x + 1.5, y + 0.25, x2 - 1.5, y + 0.5, color);
        Gui.drawRect(x + 1.0, y + 0.5, x2 - 1.0, y + 0.75, color);
        Gui.drawRect(x + 0.5, y + 0.75, x2 - 0.5, y + 1.0, color);
        // The full-width body spans from 1 below the top to 1 above the bottom, and the lower
        // strips mirror the upper ones.
        Gui.drawRect(x, y + 1.0, x2, y2 - 1.0, color);
        Gui.drawRect(x + 0.5, y2 - 1.0, x2 - 0.5, y2 - 0.75, color);
        Gui.drawRect(x + 1.0, y2 - 0.75, x2 - 1.0, y2 - 0.5, color);
        Gui.drawRect(x + 1.5, y2 - 0.5, x2 - 1.5, y2 - 0.25, color);
        Gui.drawRect(x + 2.0, y2 - 0.25, x2 - 2.0, y2, color);
    }

    public static void drawRectWithShadow(double x, double y, double x2, double y2, int color) {
        final Color baseColor = new Color(color);
        final Color shadowColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), intConstants[0]);
        // Five rings, each one unit wider than the last, overlap in a twice-darkened color at
        // alpha 26, so the shadow is densest nearest the box; the box is drawn last to cover their
        // middle.
        Screen.drawRect(x - 1.0, y - 1.0, x2 + 1.0, y2 + 1.0, shadowColor.darker().darker().getRGB());
        Screen.drawRect(x - 2.0, y - 2.0, x2 + 2.0, y2 + 2.0, shadowColor.darker().darker().getRGB());
        Screen.drawRect(x - 3.0, y - 3.0, x2 + 3.0, y2 + 3.0, shadowColor.darker().darker().getRGB());
        Screen.drawRect(x - 4.0, y - 4.0, x2 + 4.0, y2 + 4.0, shadowColor.darker().darker().getRGB());
        Screen.drawRect(x - 5.0, y - 5.0, x2 + 5.0, y2 + 5.0, shadowColor.darker().darker().getRGB());
        Screen.drawRect(x, y, x2, y2, color);
    }

    public static void drawString(String string, int x, int y, int width, int height, int color, boolean shadow) {
        // Centers the text in the box, for example x=10, width=100 and a 40-wide string give
        // 10+50-20=40; integer division drops odd halves.
        renderer.drawString(string, x + width / intConstants[1] - renderer.getStringWidth(string) / intConstants[1], y + height / intConstants[1] - renderer.FONT_HEIGHT / intConstants[1], color, shadow);
    }
    public static void drawString(String string, int x, int y,  int color, boolean shadow) {
        renderer.drawString(string, x, y, color, shadow);
    }



}
