package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;

@ModuleInfo(name = "Health", description = "Shows your health under your crosshair", category = Category.RENDER)
public class Health extends Hack {

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        final ScaledResolution scaledResolution = new ScaledResolution(mc);
        final String healthString = Math.round(mc.thePlayer.getHealth()) + "";

        float textX = scaledResolution.getScaledWidth() / 2 - fontRenderer.getWidth(healthString) / 2f;
        float textY = scaledResolution.getScaledHeight() / 2 + 4;
        int healthColor = -1;

        if (Math.round(mc.thePlayer.getHealth()) < 6) healthColor = Color.RED.getRGB();
        else if (Math.round(mc.thePlayer.getHealth()) < 14) healthColor = Color.YELLOW.getRGB();
        else healthColor = Color.GREEN.getRGB();

        RenderUtil.roundedRect(textX, textY + 4, fontRenderer.getWidth(healthString) + 1, fontRenderer.getHeight(), 4, new Color(0, 0, 0, 70));
        fontRenderer.drawString(healthString, textX + 1, textY + 4, healthColor);
    }
}
