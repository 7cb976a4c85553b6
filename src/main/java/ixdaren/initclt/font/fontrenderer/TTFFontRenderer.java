package ixdaren.initclt.font.fontrenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Draws text in a TrueType font. The glyphs of chars 0 to 255 are drawn with AWT into one atlas
 * by the executor; the atlas is uploaded on the GL thread by whoever drains the queue. Text is
 * drawn at half the AWT size.
 */
public final class TTFFontRenderer {
    private static final int CHARS = 256;
    private static final int COLUMNS = 16;
    private static final String COLOR_CODES = "0123456789abcdef";

    private final int textureId;
    private final int[] advances = new int[CHARS];
    private final int cellWidth;
    private final int cellHeight;
    private final int ascent;
    private final float height;

    public TTFFontRenderer(ExecutorService executor, ConcurrentLinkedQueue<TextureData> textures, Font font) {
        this.textureId = GL11.glGenTextures();
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = graphics.getFontMetrics(font);
        graphics.dispose();
        int widest = 1;
        for (int c = 0; c < CHARS; c++) {
            advances[c] = metrics.charWidth((char) c);
            widest = Math.max(widest, advances[c]);
        }
        this.cellWidth = widest + 2;
        this.cellHeight = metrics.getAscent() + metrics.getDescent() + 2;
        this.ascent = metrics.getAscent();
        this.height = font.getSize2D() / 2f;
        executor.execute(() -> textures.offer(rasterise(font)));
    }

    private TextureData rasterise(Font font) {
        int width = cellWidth * COLUMNS;
        int height = cellHeight * (CHARS / COLUMNS);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int c = 0; c < CHARS; c++) {
            graphics.drawString(String.valueOf((char) c), (c % COLUMNS) * cellWidth + 1, (c / COLUMNS) * cellHeight + 1 + ascent);
        }
        graphics.dispose();
        ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                buffer.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
        }
        buffer.flip();
        return new TextureData(textureId, width, height, buffer);
    }

    public float drawString(String text, float x, float y, int color) {
        GlStateManager.bindTexture(textureId);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        setColor(color);
        float atlasWidth = cellWidth * COLUMNS;
        float atlasHeight = cellHeight * (CHARS / COLUMNS);
        float cursor = x;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                int code = COLOR_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                setColor(code < 0 ? color : (color & 0xFF000000) | codeColor(code));
                continue;
            }
            if (c >= CHARS) {
                c = '?';
            }
            float u = (c % COLUMNS) * cellWidth / atlasWidth;
            float v = (c / COLUMNS) * cellHeight / atlasHeight;
            float w = cellWidth / 2f;
            float h = cellHeight / 2f;
            GL11.glTexCoord2f(u, v);
            GL11.glVertex2f(cursor, y);
            GL11.glTexCoord2f(u, v + cellHeight / atlasHeight);
            GL11.glVertex2f(cursor, y + h);
            GL11.glTexCoord2f(u + cellWidth / atlasWidth, v + cellHeight / atlasHeight);
            GL11.glVertex2f(cursor + w, y + h);
            GL11.glTexCoord2f(u + cellWidth / atlasWidth, v);
            GL11.glVertex2f(cursor + w, y);
            cursor += advances[c] / 2f;
        }
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        return cursor - x;
    }

    public float drawStringWithShadow(String text, float x, float y, int color) {
        drawString(text, x + 0.5f, y + 0.5f, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return drawString(text, x, y, color);
    }

    public float drawCenteredStringWithShadow(String text, float x, float y, int color) {
        return drawStringWithShadow(text, x - getWidth(text) / 2f, y, color);
    }

    public float getWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            width += advances[c < CHARS ? c : '?'] / 2f;
        }
        return width;
    }

    /** The text's height as drawn: the font's size, at half scale. */
    public float getHeight() {
        return height;
    }

    private static int codeColor(int code) {
        int shade = (code >> 3 & 1) * 85;
        return ((code >> 2 & 1) * 170 + shade) << 16 | ((code >> 1 & 1) * 170 + shade) << 8 | (code & 1) * 170 + shade;
    }

    private static void setColor(int color) {
        float alpha = (color >> 24 & 255) / 255f;
        GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, alpha == 0 ? 1 : alpha);
    }
}
