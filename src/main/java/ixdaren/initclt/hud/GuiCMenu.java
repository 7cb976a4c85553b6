/*
 * Renders and drives a custom main menu: a row of seven text buttons across the lower part of the
 * screen, a scaled title showing the client name and version, and a changelog stacked against the
 * bottom-left edge. All visible text comes from a static table of decoded strings, built once at
 * class load, and a parallel int table. The int table supplies both the indices into the string
 * table and a few layout and colour constants. initGui can first divert to an error screen or to
 * the setup screen. drawScreen and mouseClicked compute the same column positions, so the hover
 * highlight and the click hit box cover the same rectangle.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiCMenu extends GuiScreen {

	/**
	 * Built in the static block from string slots 0 through 17 (eighteen lines, in order);
	 * drawScreen draws them top to bottom so the last line sits on the bottom edge.
	 */
	public static String[] changelog;
	
	/**
	 * Seven button labels taken from slots 18 through 24; the array position decides which of
	 * seven equal columns a label is centred in.
	 */
	String[] menus = new String[] {strings[ints[0]],
			strings[ints[19]],
			strings[ints[20]],
			strings[ints[21]],
			strings[ints[22]],
			strings[ints[23]],
			strings[ints[24]]
	};
	
	// decoded text entries, filled at class load
	private static String[] strings;
	// index and value table used to address the text entries
	private static int[] ints;
	
	@Override
	public void initGui() {
		// A pending version mismatch takes priority over everything else: the error screen is
		// shown and the rest of initGui is skipped.
		if(isNotNull(Client.badVersion)) {
			this.mc.displayGuiScreen(new GuiErrorScreen(strings[ints[25]], String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(strings[ints[26]]).append(Client.badVersion).append(strings[ints[27]]).append(Client.VERSION).append(strings[ints[28]])), ints[2] != 0));
			// Cleared so the error appears only once; the next initGui falls through to the setup
			// check.
			Client.badVersion = null;
			return;
		}
		// The ternary turns the boolean into 1 or 0 (ints[2] is 1, ints[1] is 0), so isZero is
		// true only when the file is missing, which opens the setup screen instead.
		if(isZero(FileUtil.exists(strings[ints[29]]) ? ints[2] : ints[1])) {
			this.mc.displayGuiScreen(new GuiSetupClient());
		} else {
			// Integer.valueOf parses the stored file text as a decimal colour value and throws
			// NumberFormatException if it is not one.
			Client.CLIENT_THEME_COLOR = Integer.valueOf((FileUtil.loadFile(strings[ints[30]])));
		}
	}
	
	@Override
	public void onGuiClosed() {
		
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY,
			float partialTicks) {
		TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(strings[ints[31]]);
		ScaledResolution resolution = new ScaledResolution(this.mc);
		// Chooses between the vanilla dimmed background and the HudManager background based on a
		// case-insensitive match of Client.DISPLAY.
		if(isNonZero(Client.DISPLAY.equalsIgnoreCase(strings[ints[32]]) ? ints[2] : ints[1])) {
			this.drawDefaultBackground();
		} else {
			HudManager.drawBackground();
		}
		int offset = ints[1];
		for(String menu : this.menus) {
			// Integer division gives each label a column of width / 7; the centre is column start
			// plus half a column plus 8, and half the text width is subtracted to get the left
			// edge. Example: width 427 gives 61 per column, so offset 2 is centred at 122 + 30 + 8
			// = 160.
			float x = this.width / this.menus.length * offset + this.width / this.menus.length / ints[3] + ints[9] - (this.fontRendererObj.getStringWidth(menu) / 2.0f);
			float y = this.height / 1.5f;
			// entries matching this label are not drawn
			if(isZero(menu.equalsIgnoreCase(strings[ints[33]])?ints[2]:ints[1])) {
				// The hover box is half-open: mouseX from x up to but excluding x plus text width,
				// mouseY from y up to but excluding y plus font height. Hovered labels take the
				// theme colour, others light grey.
				if(isNonNegative(compareFloats(mouseX, x)) && isNonNegative(compareFloats(mouseY, y)) && isNegative(compareFloatsNaNGreater(mouseX, x + this.fontRendererObj.getStringWidth(menu))) && isNegative(compareFloatsNaNGreater(mouseY, y + this.fontRendererObj.FONT_HEIGHT))) {
					this.drawCenteredString(this.fontRendererObj, menu, this.width / this.menus.length * offset + this.width / this.menus.length / ints[3] + ints[9], this.height / 1.5, Client.CLIENT_THEME_COLOR);
				} else {
					this.drawCenteredString(this.fontRendererObj, menu, this.width / this.menus.length * offset + this.width / this.menus.length / ints[3] + ints[9], this.height / 1.5, Color.lightGray.getRGB());
				}
			}
			offset++;
		}
		// Starts the changelog high enough that all lines together end exactly at the bottom of
		// the scaled screen.
		float updatesY = resolution.getScaledHeight() - font.getHeight() * GuiCMenu.changelog.length;
		for(String update : GuiCMenu.changelog) {
			// Lines without the marker prefix are drawn in white at alpha 165; marked lines have a
			// regex replacement applied and are drawn fully opaque.
			if(isZero(update.startsWith(strings[ints[34]])?ints[2]:ints[1])) {
				font.drawString(update, 1.0F, updatesY, new Color(ints[35], ints[35], ints[35], ints[36]).getRGB());
			} else {
				font.drawString(update.replaceAll(strings[ints[37]], strings[ints[38]]), 1.0F, updatesY, new Color(ints[35], ints[35], ints[35], ints[35]).getRGB());
			}
			updatesY += font.getHeight();
		}
		// The push/pop pair confines the threefold scale (ints[4] is 3, z left at 1) to the title,
		// so later drawing is not enlarged.
		GlStateManager.pushMatrix();
			GlStateManager.translate(this.width / 2.0F, this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT, 0.0F);
			GlStateManager.scale(ints[4], ints[4], ints[2]);
			GlStateManager.translate(-(this.width / 2.0F), -(this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT / 2.0F), 0.0F);
			this.drawCenteredString(this.fontRendererObj, String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(strings[ints[39]]).append(Client.VERSION)), this.width / 2.0F, this.height / 2.5f - this.fontRendererObj.FONT_HEIGHT / ints[3], Client.CLIENT_THEME_COLOR);
			// Resets the GL colour to white before the matrix is popped, so the title colour does
			// not tint what is drawn next.
			RenderUtil.color(Color.white);
		GlStateManager.popMatrix();
	}
	
	@Override
	protected void mouseClicked(int mouseX, int mouseY,
			int mouseButton) throws IOException {
		// Repeats drawScreen's column arithmetic so a click hits exactly the rectangle that is
		// highlighted on hover, including the label that is never drawn.
		int offset = ints[1];
		for(String menu : this.menus) {
			float x = this.width / this.menus.length * offset + this.width / this.menus.length / ints[3] + ints[9] - (this.fontRendererObj.getStringWidth(menu) / 2.0f);
			float y = this.height / 1.5f;
			if(isNonNegative(compareFloats(mouseX, x)) && isNonNegative(compareFloats(mouseY, y)) && isNegative(compareFloatsNaNGreater(mouseX, x + this.fontRendererObj.getStringWidth(menu))) && isNegative(compareFloatsNaNGreater(mouseY, y + this.fontRendererObj.FONT_HEIGHT))) {
				// Each label is compared against six table entries in turn; a label matching none
				// of them makes the click do nothing.
				if(menu.equals(strings[ints[42]])) {
					this.mc.shutdown();
				} else if(menu.equals(strings[ints[40]])) {
					this.mc.displayGuiScreen(new GuiSelectWorld(this));
				} else if(menu.equals(strings[ints[43]])) {
					this.mc.displayGuiScreen(new GuiMultiplayer(this));
				} else if(menu.equals(strings[ints[44]])) {
					this.mc.displayGuiScreen(new GuiSetupClient());
				} else if(menu.equals(strings[ints[41]])) {
					this.mc.displayGuiScreen(new GuiAltManager());
				} else if(menu.equals(strings[ints[45]])) {
					this.mc.displayGuiScreen(new GuiOptions(this, this.mc.gameSettings));
				}
			}
			offset++;
		}
	}
	
	/**
	 * Returns 1, 0 or -1 like Float.compare but without its NaN ordering: any NaN operand yields
	 * -1, so a NaN never passes a ">= 0" test.
	 */
	private static int compareFloats(final float a, final float b) {
		return a > b ? 1 : a == b ? 0 : -1;
	}
	
	/**
	 * Mirror of compareFloats with NaN yielding 1, so a NaN never passes a "< 0" test; together
	 * the two make the hit box reject NaN coordinates.
	 */
	private static int compareFloatsNaNGreater(final float a, final float b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	/**
	 * Hashes the key text with MessageDigest to form the secret key, Base64-decodes the input and
	 * decrypts it in mode ints[3], which is 2, Cipher.DECRYPT_MODE. Any exception is printed and
	 * the result is null.
	 */
	private static String decryptWithDigestKey(final String s, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static String decryptDes(final String s, final String key) {
		try {
			// DES needs an 8-byte key, so the digest is cut to its first ints[9] = 8 bytes with
			// Arrays.copyOf.
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[9]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Base64-decodes the data to UTF-8 text, then XORs each character with the key repeated
	 * cyclically. Example: with a three-character key, the fourth data character uses key
	 * character 0 again.
	 */
	private static String decodeXor(final String data, final String key) {
		final String b64Payload = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		final StringBuilder stringBuilder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int i = ints[1];
		for (char c : b64Payload.toCharArray()) {
			stringBuilder.append((char)(c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return String.valueOf(stringBuilder);
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isNegative(final int n) {
		return n < 0;
	}
	
	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}
	
	/**
	 * Must run before initStringTable, which takes both its array size (ints[46] = 44) and every
	 * slot index from this table. Slots 35 and 36 hold colour values 255 and 165 rather than
	 * indices.
	 */
	private static void initIntTable() {
		(ints = new int[47])[0] = 18;
		GuiCMenu.ints[1] = 0;
		GuiCMenu.ints[2] = 1;
		GuiCMenu.ints[3] = 2;
		GuiCMenu.ints[4] = 3;
		GuiCMenu.ints[5] = 4;
		GuiCMenu.ints[6] = 5;
		GuiCMenu.ints[7] = 6;
		GuiCMenu.ints[8] = 7;
		GuiCMenu.ints[9] = 8;
		GuiCMenu.ints[10] = 9;
		GuiCMenu.ints[11] = 10;
		GuiCMenu.ints[12] = 11;
		GuiCMenu.ints[13] = 12;
		GuiCMenu.ints[14] = 13;
		GuiCMenu.ints[15] = 14;
		GuiCMenu.ints[16] = 15;
		GuiCMenu.ints[17] = 16;
		GuiCMenu.ints[18] = 17;
		GuiCMenu.ints[19] = 19;
		GuiCMenu.ints[20] = 20;
		GuiCMenu.ints[21] = 21;
		GuiCMenu.ints[22] = 22;
		GuiCMenu.ints[23] = 23;
		GuiCMenu.ints[24] = 24;
		GuiCMenu.ints[25] = 25;
		GuiCMenu.ints[26] = 26;
		GuiCMenu.ints[27] = 27;
		GuiCMenu.ints[28] = 28;
		GuiCMenu.ints[29] = 29;
		GuiCMenu.ints[30] = 30;
		GuiCMenu.ints[31] = 31;
		GuiCMenu.ints[32] = 32;
		GuiCMenu.ints[33] = 33;
		GuiCMenu.ints[34] = 34;
		GuiCMenu.ints[35] = 255;
		GuiCMenu.ints[36] = 165;
		GuiCMenu.ints[37] = 35;
		GuiCMenu.ints[38] = 36;
		GuiCMenu.ints[39] = 37;
		GuiCMenu.ints[40] = 38;
		GuiCMenu.ints[41] = 39;
		GuiCMenu.ints[42] = 40;
		GuiCMenu.ints[43] = 41;
		GuiCMenu.ints[44] = 42;
		GuiCMenu.ints[45] = 43;
		GuiCMenu.ints[46] = 44;
	}
	
	/**
	 * Fills each of the 44 string slots exactly once, slot 18 after 17 through ints[0]. Slots 0 to
	 * 17 feed the changelog, 18 to 24 the menu labels, and the rest the error text, file names,
	 * font name and matching labels.
	 */
	private static void initStringTable() {
		(strings = new String[GuiCMenu.ints[46]])[GuiCMenu.ints[1]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[2]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[3]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[4]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[5]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[6]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[7]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[8]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[9]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[10]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[11]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[12]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[13]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[14]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[15]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[16]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[17]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[18]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[0]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[19]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[20]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[21]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[22]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[23]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[24]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[25]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[26]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[27]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[28]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[29]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[30]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[31]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[32]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[33]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[34]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[37]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[38]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[39]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[40]] = decodeXor("", "");
		GuiCMenu.strings[GuiCMenu.ints[41]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[42]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[43]] = decryptWithDigestKey("", "");
		GuiCMenu.strings[GuiCMenu.ints[44]] = decryptDes("", "");
		GuiCMenu.strings[GuiCMenu.ints[45]] = decodeXor("", "");
	}
	static {
		// The order is required: the string table reads the int table, and the changelog reads
		// both. The instance field menus also relies on both, and it is safe because class
		// initialisation finishes before any instance is created.
		initIntTable();
		initStringTable();
		changelog = new String[] {strings[ints[1]],
				strings[ints[2]],
				strings[ints[3]],
				strings[ints[4]],
				strings[ints[5]],
				strings[ints[6]],
				strings[ints[7]],
				strings[ints[8]],
				strings[ints[9]],
				strings[ints[10]],
				strings[ints[11]],
				strings[ints[12]],
				strings[ints[13]],
				strings[ints[14]],
				strings[ints[15]],
				strings[ints[16]],
				strings[ints[17]],
				strings[ints[18]]
		};
	}
}
