package ixdaren.initclt.util.render;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public final class RenderUtil {
    public static float delta2DFrameTime, delta3DFrameTime;
    public static long last2DFrame, last3DFrame;
    private static final Frustum FRUSTUM = new Frustum();

    private RenderUtil() {
    }

    public static void color(Color color) {
        GL11.glColor4f(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    private static void begin(Color color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);
    }

    private static void end() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }

    public static void rect(double x, double y, double width, double height, Color color) {
        begin(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(x, y);
        GL11.glVertex2d(x, y + height);
        GL11.glVertex2d(x + width, y + height);
        GL11.glVertex2d(x + width, y);
        GL11.glEnd();
        end();
    }

    public static void roundedRect(double x, double y, double width, double height, double radius, Color color) {
        roundedRectCustom(x, y, width, height, radius, color, true, true, true, true);
    }

    /** A rectangle whose chosen corners (top left, top right, bottom left, bottom right) are rounded. */
    public static void roundedRectCustom(double x, double y, double width, double height, double radius, Color color,
                                         boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        radius = Math.max(0, Math.min(radius, Math.min(width, height) / 2));
        begin(color);
        GL11.glBegin(GL11.GL_POLYGON);
        corner(x + radius, y + radius, topLeft ? radius : 0, 180, x, y);
        corner(x + width - radius, y + radius, topRight ? radius : 0, 270, x + width, y);
        corner(x + width - radius, y + height - radius, bottomRight ? radius : 0, 0, x + width, y + height);
        corner(x + radius, y + height - radius, bottomLeft ? radius : 0, 90, x, y + height);
        GL11.glEnd();
        end();
    }

    private static void corner(double cx, double cy, double radius, int startAngle, double sharpX, double sharpY) {
        if (radius <= 0) {
            GL11.glVertex2d(sharpX, sharpY);
            return;
        }
        for (int angle = startAngle; angle <= startAngle + 90; angle += 10) {
            GL11.glVertex2d(cx + Math.cos(Math.toRadians(angle)) * radius, cy + Math.sin(Math.toRadians(angle)) * radius);
        }
    }

    public static void circle(double x, double y, double radius, Color color) {
        circle(x, y, radius, true, color);
    }

    public static void circle(double x, double y, double radius, boolean filled, Color color) {
        begin(color);
        GL11.glBegin(filled ? GL11.GL_TRIANGLE_FAN : GL11.GL_LINE_LOOP);
        for (int angle = 0; angle < 360; angle += 10) {
            GL11.glVertex2d(x + Math.cos(Math.toRadians(angle)) * radius, y + Math.sin(Math.toRadians(angle)) * radius);
        }
        GL11.glEnd();
        end();
    }

    /** A line in the given colour, leaving the other GL state as it is. */
    public static void lineNoGl(double x1, double y1, double x2, double y2, Color color) {
        color(color);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2d(x1, y1);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
    }

    /** Limits drawing to the given rectangle in scaled GUI coordinates. */
    public static void scissor(double x, double y, double width, double height) {
        Minecraft mc = Minecraft.getMinecraft();
        int scale = new ScaledResolution(mc).getScaleFactor();
        GL11.glScissor((int) (x * scale), (int) (mc.displayHeight - (y + height) * scale), (int) (width * scale), (int) (height * scale));
    }

    public static boolean isInViewFrustrum(Entity entity) {
        Entity view = Minecraft.getMinecraft().getRenderViewEntity();
        FRUSTUM.setPosition(view.posX, view.posY, view.posZ);
        return FRUSTUM.isBoundingBoxInFrustum(entity.getEntityBoundingBox()) || entity.ignoreFrustumCheck;
    }
}
