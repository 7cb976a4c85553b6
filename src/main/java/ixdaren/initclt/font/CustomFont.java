package ixdaren.initclt.font;

import ixdaren.initclt.font.fontrenderer.FontManager;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

public final class CustomFont {
    public static final FontManager FONT_MANAGER = new FontManager();
    private static final TTFFontRenderer NORMAL = FONT_MANAGER.getFont("Regular18");
    private static final TTFFontRenderer SMALL = FONT_MANAGER.getFont("Regular14");
    private static final TTFFontRenderer BIG = FONT_MANAGER.getFont("Regular24");

    private CustomFont() {
    }

    public static void drawString(String text, double x, double y, int color) {
        NORMAL.drawString(text, (float) x, (float) y, color);
    }

    public static void drawStringSmall(String text, double x, double y, int color) {
        SMALL.drawString(text, (float) x, (float) y, color);
    }

    public static void drawStringBig(String text, double x, double y, int color) {
        BIG.drawString(text, (float) x, (float) y, color);
    }

    public static void drawCenteredString(String text, double x, double y, int color) {
        NORMAL.drawString(text, (float) x - NORMAL.getWidth(text) / 2f, (float) y, color);
    }

    public static void drawCenteredStringBig(String text, double x, double y, int color) {
        BIG.drawString(text, (float) x - BIG.getWidth(text) / 2f, (float) y, color);
    }

    public static float getWidth(String text) {
        return NORMAL.getWidth(text);
    }
}
