/*
 * Static helpers for HUD screens: drawBackground stretches Client.backgroundTexture over the open
 * screen, and random returns a pseudo-random integer.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

public class HudManager implements MCInstances {
	public static void drawBackground() {
		Minecraft.getMinecraft().getTextureManager().bindTexture(Client.backgroundTexture);
		// Reads mc.currentScreen for the size, so call this only while a screen is open.
		Gui.drawModalRectWithCustomSizedTexture(0.0F, 0.0F, 0.0F, 0.0F, ((GuiScreen) mc.currentScreen).width ,((GuiScreen) mc.currentScreen).height, ((GuiScreen) mc.currentScreen).width ,((GuiScreen) mc.currentScreen).height);
	}
	
	public static int random(int min, int max) {
		// min is inclusive and max exclusive: random(0, 10) yields 0–9.
		return (int)(Math.random() * (max - min) + min);
	}
}
