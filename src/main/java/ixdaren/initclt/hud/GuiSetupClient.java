/*
 * Shows a colour-picker screen: a column of coloured swatches stacked up from the bottom-left
 * corner, with a centred title drawn in the current theme colour. drawScreen chooses one of two
 * backgrounds, then draws the title and the swatches, and puts a text label beside the fifth
 * swatch. mouseClicked rebuilds the same swatch rectangles, and on a hit it stores that colour in
 * Client.CLIENT_THEME_COLOR, saves it and opens GuiCMenu. Both methods read the static strings
 * table, which the static initializer fills before any instance can exist.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiSetupClient extends GuiScreen implements MCInstances {

	// Index 0 is left empty; the swatches are read from index 1 onwards.
	Color[] colorsRGB = new Color[] { null, Color.red, Color.GREEN, Color.white, Color.yellow, new Color(255, 179, 179), Color.blue, new Color(255, 120, 0), Color.cyan, Color.magenta, Color.pink };
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		// Client.DISPLAY is the receiver of equals, so it must be non-null; on a match the
		// standard GuiScreen background is used, otherwise HudManager's texture.
		if(Client.DISPLAY.equals(strings[0])) { 
			drawDefaultBackground();
		}else {
			HudManager.drawBackground();
		}
		
		// The title sits a sixth of the screen height from the top: with a height of 240, 240/2 -
		// 240/3 = 120 - 80 = 40.
		fontRenderer.drawCenteredStringWithShadow(Client.CLIENT_NAME + strings[1], (width / 2), (height / 2) - (height / 3), Client.CLIENT_THEME_COLOR);
	
		List<Position> list = new ArrayList<>();
		
		ScaledResolution scaledResolution = new ScaledResolution(Minecraft.getMinecraft());
		int swatchSize = 20;
		int originalSwatch = 5;
		// Swatch i spans scaledHeight - 20i down to 20 below that, so with a scaled height of 240,
		// swatch 1 covers 220–240 and swatch 10 covers 40–60.
		for(int i = 1; i < colorsRGB.length; i++) {
			if(i == originalSwatch) {
				list.add(new Position(0, scaledResolution.getScaledHeight() - (i * swatchSize), swatchSize, scaledResolution.getScaledHeight() - (i * swatchSize) + swatchSize, colorsRGB[i], true));
			}else {
				list.add(new Position(0, scaledResolution.getScaledHeight() - (i * swatchSize), swatchSize, scaledResolution.getScaledHeight() - (i * swatchSize) + swatchSize, colorsRGB[i]));
			}
		}
		
		for(Position p : list) {
			Gui.drawRect(0.0, p.y, 20.0, p.height, p.color);
			if(p.original) {
				// The label goes at x 23, just right of the 20-pixel-wide swatch, and 15 above its
				// bottom edge.
				fontRenderer.drawString(strings[2], 23.0F, p.height - 15, Color.black.getRGB());
			}
		}
		RenderUtil.color(Color.white);
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
		List<Position> list = new ArrayList<>();
		
		ScaledResolution scaledResolution = new ScaledResolution(Minecraft.getMinecraft());
		int swatchSize = 20;
		// This must repeat drawScreen's geometry exactly, or a click would pick a different colour
		// from the one drawn there.
		for(int i = 1; i < colorsRGB.length; i++) {
			list.add(new Position(0, scaledResolution.getScaledHeight() - (i * swatchSize), swatchSize, scaledResolution.getScaledHeight() - (i * swatchSize) + swatchSize, colorsRGB[i]));
		}
		
		for(Position p : list) {
			// Both bounds are inclusive, so a click on a shared edge such as y 220 matches
			// swatches 1 and 2; the first in list order wins because of the break.
			if(mouseX >= 0 && mouseY >= p.y && mouseX <= swatchSize && mouseY <= p.height) {
				Client.CLIENT_THEME_COLOR = p.color;
				
				Client.saveColor();
				
				super.mc.displayGuiScreen(new GuiCMenu());
				break;
			}
		}
	}
	
	/**
	 * Position.height holds the bottom edge's y coordinate rather than a size, and it is passed as
	 * the bottom to drawRect; the colour is kept as packed ARGB.
	 */
	private class Position {
		public int x;
		public int y;
		public int width;
		public int height;
		public int color;
		public boolean original;
		
		public Position(int x, int y, int width, int height, Color color) {
			this(x, y, width, height, color, false);
		}
		
		public Position(int x, int y, int width, int height, Color color, boolean original) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.color = color.getRGB();
			this.original = original;
		}
	}
	
	private static String[] strings;
	private static int[] constants;
	
	static {
		// initConstants must run first, because initStrings sizes its array from constants[3] and
		// decodeString starts its indices at constants[11].
		initConstants();
		initStrings();
	}
	
	private static void initConstants() {
		constants = new int[17];
		constants[0] = 11;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 255;
		constants[7] = 179;
		constants[8] = 6;
		constants[9] = 7;
		constants[10] = 120;
		constants[11] = 0;
		constants[12] = 8;
		constants[13] = 9;
		constants[14] = 10;
		constants[15] = 20;
		constants[16] = 15;
	}
	
	private static void initStrings() {
		strings = new String[constants[3]];
		strings[0] = decodeString("", "");
		strings[1] = decodeString("", "");
		strings[2] = decodeString("", "");
	}
	
	// Base64-decodes the first argument and XORs each character with the repeating key.
	private static String decodeString(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[11];
		char[] charArray = encoded.toCharArray();
		int count = charArray.length;
		for(int i = constants[11]; i < count; i++) {
			char charVal = charArray[i];
			// The key index wraps modulo the key length, so a three-character key is applied at
			// positions 0, 1, 2, 0, 1 and so on.
			stringBuilder.append((char)(charVal ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(stringBuilder);
	}
}
