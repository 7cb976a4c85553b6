/* Stand-in for Minecraft 1.8.8's bitmap FontRenderer: no font art exists, so it measures 6 px a character and draws nothing. */
package net.minecraft.client.gui;

public class FontRenderer {
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color, true);
    }

    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + getStringWidth(text);
    }
}
