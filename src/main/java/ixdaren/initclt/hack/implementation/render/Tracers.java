package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "Tracers", description = "Draws lines to players", category = Category.RENDER)
public class Tracers extends Hack {
    @Override
    public void onRender3DEvent(Render3DEvent event) {
        RenderManager renderManager = mc.getRenderManager();
        float partialTicks = event.getPartialTicks();
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LINE_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glLineWidth(1.5F);
        RenderUtil.color(new Color(Client.CLIENT_THEME_COLOR));
        double pitch = Math.toRadians(renderManager.playerViewX);
        double yaw = Math.toRadians(renderManager.playerViewY);
        double startX = -Math.sin(yaw) * Math.cos(pitch);
        double startY = mc.thePlayer.getEyeHeight() - Math.sin(pitch);
        double startZ = Math.cos(yaw) * Math.cos(pitch);
        GL11.glBegin(GL11.GL_LINES);
        for (EntityPlayer player : mc.theWorld.playerEntities) {
            if (player == mc.thePlayer || player.isDead) {
                continue;
            }
            double x = player.lastTickPosX + (player.posX - player.lastTickPosX) * partialTicks - renderManager.renderPosX;
            double y = player.lastTickPosY + (player.posY - player.lastTickPosY) * partialTicks - renderManager.renderPosY;
            double z = player.lastTickPosZ + (player.posZ - player.lastTickPosZ) * partialTicks - renderManager.renderPosZ;
            GL11.glVertex3d(startX, startY, startZ);
            GL11.glVertex3d(x, y + player.height / 2.0, z);
        }
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopAttrib();
    }
}
