package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.render.RenderUtil;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.vecmath.Vector3d;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

@ModuleInfo(name = "2DESP", category = Category.RENDER, description = "Render a 2D Box around players")
public class PlainESP extends Hack {

    private final IntBuffer viewport = GLAllocation.createDirectIntBuffer(constants[0]);
    private final FloatBuffer modelview = GLAllocation.createDirectFloatBuffer(constants[0]);
    private final FloatBuffer projection = GLAllocation.createDirectFloatBuffer(constants[0]);
    private final FloatBuffer vector;
    private static String[] decodedStrings;

    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public void onRender3DEvent(final Render3DEvent event) {
        int colorIndex = constants[2];

        for (final Object pl : mc.theWorld.playerEntities) {
            if (!isNotNull(pl)) {
                continue;
            }

            final EntityPlayer player = (EntityPlayer) pl;
            final String username = player.getName();
            if (isNotZero(player.isDead ? 1 : 0) || !isNotSame(player, mc.thePlayer) || isNotZero(username.isEmpty() ? 1 : 0) || isNotZero(username.equals(decodedStrings[constants[2]]) ? 1 : 0)) {
                continue;
            }

            if (isZero(RenderUtil.isInViewFrustrum(player) ? 1 : 0)) {
                continue;
            }

            final double x, y, z;
            x = player.lastTickPosX + (player.posX - player.lastTickPosX) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosX;
            y = player.lastTickPosY + (player.posY - player.lastTickPosY) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosY;
            z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * mc.timer.renderPartialTicks - mc.getRenderManager().renderPosZ;

            GL11.glPushMatrix();
            GL11.glTranslated(x, y - 0.2, z);
            GlStateManager.disableDepth();
            GL11.glRotated(-mc.getRenderManager().playerViewY, 0.0D, 1.0D, 0.0D);
            final float halfWidth = 1.1f;
            final float height = 2.2f;
            final float lineHeight = 0.07f;
            final float distance = 0.04f;
            draw2DBox(halfWidth, height, lineHeight, distance, new Color(constants[2], constants[2], constants[2], constants[3]));
            if (isPositive(player.hurtTime)) {
                draw2DBox(halfWidth, height, lineHeight, 0F, new Color(constants[4], constants[5], constants[5], constants[4]));
            } else {
                draw2DBox(halfWidth, height, lineHeight, 0F, ThemeUtil.getThemeColor(colorIndex, ThemeType.GENERAL, 0.5F));
            }
            GlStateManager.enableDepth();
            GL11.glPopMatrix();
            colorIndex++;
        }
    }

    // Draws the four corner brackets: horizontal segments first, then vertical ones
    private void draw2DBox(final float halfWidth, final float height, final float lineHeight, final float distance, final Color color) {
        RenderUtil.rect(-halfWidth / 2F - distance, -distance, halfWidth / 4F, lineHeight, color);
        RenderUtil.rect(halfWidth / 2F - distance, -distance, -halfWidth / 4F, lineHeight, color);
        RenderUtil.rect(halfWidth / 2F - distance, height - distance, -halfWidth / 4F, lineHeight, color);
        RenderUtil.rect(-halfWidth / 2F - distance, height - distance, halfWidth / 4F, lineHeight, color);
        RenderUtil.rect(-halfWidth / 2F - distance, height - distance, lineHeight, -height / 4F, color);
        RenderUtil.rect(halfWidth / 2F - lineHeight - distance, height - distance, lineHeight, -height / 4F, color);
        RenderUtil.rect(halfWidth / 2F - lineHeight - distance, -distance, lineHeight, height / 4F, color);
        RenderUtil.rect(-halfWidth / 2F - distance, -distance, lineHeight, height / 4F, color);
    }

    private static boolean isNotNull(final Object pl) {
        return pl != null;
    }

    private Vector3d project2D(int scaleFactor, double x, double y, double z) {
        GL11.glGetFloat(constants[6], modelview);
        GL11.glGetFloat(constants[7], projection);
        GL11.glGetInteger(constants[8], viewport);
        if (isNotZero(GLU.gluProject((float) x, (float) y, (float) z, modelview, projection, viewport, vector) ? 1 : 0)) {
            return new Vector3d(vector.get(constants[2]) / scaleFactor, (Display.getHeight() - vector.get(constants[9])) / scaleFactor, vector.get(constants[10]));
        }
        return null;
    }

    private static String decryptString(final String input, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[10], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isPositive(final int integer) {
        return integer > 0;
    }

    private static boolean isNotSame(final Object pl, final Object instance) {
        return pl != instance;
    }

    private static void initConstants() {
        constants = new int[11];
        constants[0] = 0x1F ^ 0x70 ^ 0x3A + 0x63 - 0x1F + 0x01;
        constants[1] = 0x84 + 0x8C - 0x10E + 0xA9 ^ 0x84 + 0x6B - 0x84 + 0x44;
        constants[2] = (0xA6 ^ 0x8C ^ (0x8F ^ 0xBD)) & (0xA1 ^ 0xB1 ^ (0x54 ^ 0x5C) ^ -" ".length());
        constants[3] = (0x5B ^ 0x73) + (0x58 ^ 0x28) - "   ".length() + (0x92 ^ 0x82);
        constants[4] = 0x77 + 0x84 - 0x65 + 0x5 + (0xB6 + 0xEF - 0x197 + 0xEF) - (~0x1E98 & 0x1FFD) + (0x5E + 0xAE - 0xBC + 0x7A);
        constants[5] = 0x76 ^ 0x6F ^ (0xAC ^ 0xAB);
        constants[6] = -(~0x4160 & 0x7179) & (~0x4000 & 0x7BBE);
        constants[7] = -(~0x43A8 & 0x77E9) & (~0x10 & 0x3FF7);
        constants[8] = ~0x200C & 0x2BAE;
        constants[9] = " ".length();
        constants[10] = "  ".length();
    }

    private static void initStrings() {
        decodedStrings = new String[constants[9]];
        decodedStrings[constants[2]] = decryptString("KRy373aXlHM=", "NvTPx");
    }

    private static boolean isZero(final int integer) {
        return integer == 0;
    }

    public PlainESP() {
        vector = GLAllocation.createDirectFloatBuffer(constants[1]);
    }

    private static boolean isNotZero(final int integer) {
        return integer != 0;
    }
}
