/* Stand-in for Minecraft 1.8.8's Gui: plain immediate-mode GL rectangles, gradients and textured quads. */
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    /** The modified client's form with doubles: a rectangle between two corners. */
    public static void drawRect(double left, double top, double right, double bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(left, bottom);
        GL11.glVertex2d(right, bottom);
        GL11.glVertex2d(right, top);
        GL11.glVertex2d(left, top);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Leaves blending on and the color reset to white, while Minecraft's drawRect turns
        // blending off and leaves the color as set.
        GL11.glColor4f(1, 1, 1, 1);
    }

    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setColor(startColor);
        GL11.glVertex2d(right, top);
        GL11.glVertex2d(left, top);
        setColor(endColor);
        GL11.glVertex2d(left, bottom);
        GL11.glVertex2d(right, bottom);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u / textureWidth, (v + height) / textureHeight);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + width) / textureWidth, (v + height) / textureHeight);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + width) / textureWidth, v / textureHeight);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u / textureWidth, v / textureHeight);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
    }

    /** The modified client's form with doubles. */
    public void drawCenteredString(FontRenderer fontRenderer, String text, double x, double y, int color) {
        fontRenderer.drawStringWithShadow(text, (float) (x - fontRenderer.getStringWidth(text) / 2.0), (float) y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, x, y, color);
    }

    private static void setColor(int color) {
        GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >> 24 & 255) / 255f);
    }
}
