package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;

@ModuleInfo(name = "TargetHUD", description = "Shows your target's name and health", category = Category.RENDER)
public class TargetHUD extends Hack {
    private static final float WIDTH = 120.0F;
    private static final float HEIGHT = 30.0F;

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        if (!(Aura.target instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase target = (EntityLivingBase) Aura.target;
        ScaledResolution resolution = new ScaledResolution(mc);
        float x = resolution.getScaledWidth() / 2.0F + 10.0F;
        float y = resolution.getScaledHeight() / 2.0F + 10.0F;
        RenderUtil.roundedRect(x, y, WIDTH, HEIGHT, 4, new Color(0, 0, 0, 120));
        CustomFont.drawString(target.getName(), x + 4, y + 4, Color.WHITE.getRGB());
        float health = Math.max(0, Math.min(1, target.getHealth() / target.getMaxHealth()));
        RenderUtil.rect(x + 4, y + HEIGHT - 10, (WIDTH - 8) * health, 6, new Color(Client.CLIENT_THEME_COLOR));
    }
}
