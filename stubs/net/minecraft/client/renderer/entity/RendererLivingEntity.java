/* Stand-in for Minecraft 1.8.8's RendererLivingEntity: no model art exists, so the model draws nothing; the GL state around it is the modified client's (Chams, HitColor). */
package net.minecraft.client.renderer.entity;

import ixdaren.initclt.Client;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class RendererLivingEntity {
    public void doRender(EntityLivingBase entity, double x, double y, double z, float partialTicks) {
        boolean chams = entity instanceof EntityPlayer && Client.INSTANCE.getModuleManager().getModule("Chams").isEnabled();
        if (chams) {
            GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
            GL11.glPolygonOffset(1.0F, -1000000.0F);
        }
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        renderModel(entity);
        if (entity.hurtTime > 0) {
            int color = Client.INSTANCE.getModuleManager().getModule("HitColor").isEnabled() ? Client.CLIENT_THEME_COLOR : 0xFF0000;
            GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 0.3F);
            renderModel(entity);
        }
        GL11.glPopMatrix();
        if (chams) {
            GL11.glPolygonOffset(1.0F, 1000000.0F);
            GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
        }
    }

    protected void renderModel(EntityLivingBase entity) {
    }
}
