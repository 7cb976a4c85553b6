package ixdaren.initclt.hud.old.clickgui;

import ixdaren.initclt.Client;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NoteSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.animation.interpolation.Interpolater;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ClickGUI extends GuiScreen {
	
	private static int[] intConstants;
	private static String[] stringConstants;
	TimeUtil timer;
	TimeUtil timer2;
	private boolean hasEditedSliders;
	private float x;
	private float y;
	private float categoryWidth;
	private float moduleWidth;
	private float moduleHeight;
	private float offset;
	private float heightOffset;
	private float holdingOffsetX;
	private float holdingOffsetY;
	public static float firstModulePosition;
	public static float lastModulePosition;
	private float size;
	private Interpolater popupanimation;
	private static float height;
	Color colorModules;
	Color colorCategory;
	Color colorTop;
	Color selectedCatColor;
	Color controlColor;
	Color enabledColor;
	Color knobColor;
	Color opacityColor;
	private float renderSelectY;
	private float width;
	private static float lastScrollAmount;
	private static float scrollAmount;
	private static float renderScrollAmount;
	private static float lastLastScrollAmount;
	private static final TTFFontRenderer fontBig;
	private static final TTFFontRenderer fontLarge;
	private static final TTFFontRenderer fontExtraLarge;
	private static final TTFFontRenderer icon;
	private static final TTFFontRenderer icon2;
	public int oldMouseX;
	public int oldMouseY;
	private Category selectedCat;
	int test;
	int customHue;
	double gap;
	private static float categoryHeight;
	public static NumberSetting selectedSlider;
	
	public ClickGUI() {
		timer = new TimeUtil();
		timer2 = new TimeUtil();
		popupanimation = new Interpolater<Double>(0.0, 1500.0, intConstants[5]);
		width = 320.0f;
		selectedCat = Category.COMBAT;
	}
	
	@Override
	public void initGui() {
		size = 0;
		popupanimation.reset();
		ScaledResolution scaledResolution = new ScaledResolution(mc);
		x = scaledResolution.getScaledWidth() / intConstants[2] - width / intConstants[2];
		y = scaledResolution.getScaledHeight() / intConstants[2] - height / intConstants[2];
		for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
			for (Setting setting : hack.getSettings()) {
				if (setting instanceof NumberSetting) {
					NumberSetting numberSetting = (NumberSetting) setting;
					numberSetting.renderPercentage = Math.random();
				}
			}
		}
		hasEditedSliders = intConstants[0] != 0;
		RuntimeMXBean runtimeBean = ManagementFactory.getRuntimeMXBean();
		List<String> inputArguments = runtimeBean.getInputArguments();
		int argumentCount = intConstants[0];
		for (Object argument : inputArguments.toArray()) {
			++argumentCount;
		}
	}
	
	@Override
	protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
		selectedSlider = null;
		super.mouseReleased(mouseX, mouseY, mouseButton);
	}
	
	public static Color changeHue(Color color, float hue) {
		float[] hsb = new float[intConstants[3]];
		Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
		color = new Color(Color.HSBtoRGB(hue, hsb[intConstants[1]], hsb[intConstants[2]]));
		return color;
	}
	
	private static boolean intEquals(int i, int i1) {
		return i == i1;
	}
	
	@Override
	public boolean doesGuiPauseGame() {
		return intConstants[0] != 0;
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		GlStateManager.pushMatrix();
		ScaledResolution scaledResolution = new ScaledResolution(mc);
		if (popupanimation.hasNext()) {
			size = (float) (popupanimation.getCurrent() / popupanimation.getMax());
		}
		else {
			size = intConstants[1];
		}
		GlStateManager.translate(-size, -size, intConstants[1]);
		GlStateManager.scale(size, size, intConstants[1]);
		GlStateManager.translate(size, size, intConstants[1]);
		categoryWidth = 70.0f;
		categoryHeight = 20.0f;
		colorModules = new Color(intConstants[14], intConstants[15], intConstants[16], intConstants[12]);
		colorCategory = new Color(intConstants[18], intConstants[14], intConstants[19], intConstants[12]);
		colorTop = new Color(intConstants[14], intConstants[15], intConstants[20], intConstants[12]);
		selectedCatColor = new Color(intConstants[21], intConstants[22], intConstants[23], intConstants[12]);
		controlColor = new Color(intConstants[24], intConstants[25], intConstants[26], intConstants[12]);
		enabledColor = new Color(intConstants[21], intConstants[22], intConstants[23], intConstants[12]);
		knobColor = new Color(intConstants[27], intConstants[28], intConstants[29], intConstants[12]);
		opacityColor = new Color(intConstants[18], intConstants[14], intConstants[19], intConstants[30]);
		
		customHue = intConstants[31];
		colorModules = changeHue(colorModules, customHue / 360.0f);
		colorCategory = changeHue(colorCategory, customHue / 360.0f);
		colorTop = changeHue(colorTop, customHue / 360.0f);
		selectedCatColor = changeHue(selectedCatColor, customHue / 360.0f);
		controlColor = changeHue(controlColor, customHue / 360.0f);
		enabledColor = changeHue(enabledColor, customHue / 360.0f);
		knobColor = changeHue(knobColor, customHue / 360.0f);
		opacityColor = changeHue(opacityColor, customHue / 360.0f);
		
		colorCategory = new Color(opacityColor.getRed(), opacityColor.getGreen(), opacityColor.getBlue(),
				intConstants[30]);
		
		RenderUtil.roundedRectCustom(x + categoryWidth, y + categoryHeight, width - categoryWidth,
				height - categoryHeight, 10, Color.white, intConstants[0] != 0, intConstants[0] != 0,
				intConstants[0] != 0, intConstants[1] != 0);
		
		RenderUtil.roundedRectCustom(x, y, categoryWidth, height, 10, Color.LIGHT_GRAY.darker(), intConstants[1] != 0,
				intConstants[0] != 0, intConstants[1] != 0, intConstants[0] != 0);
		
		RenderUtil.roundedRectCustom(x + categoryWidth, y, width - categoryWidth, categoryHeight, 10,
				Color.DARK_GRAY.brighter().brighter(), intConstants[0] != 0, intConstants[1] != 0,
				intConstants[0] != 0, intConstants[0] != 0);
		
		CustomFont.drawStringBig(Client.CLIENT_NAME, x + 5.0f, y + 5.0,
				new Color(intConstants[0], intConstants[0], intConstants[0]).getRGB());
		
		int categoryPos = intConstants[0];
		for (Category category : Category.values()) {
			if (isSame(category, selectedCat)) {
				if (timer2.hasReached(8)) {
					timer2.reset();
					renderSelectY = MathUtil.lerp(renderSelectY, categoryHeight * (categoryPos + intConstants[1]),
							0.15f);
				}
				RenderUtil.rect(x, y + renderSelectY, categoryWidth, categoryHeight, selectedCatColor);
			}
			++categoryPos;
		}
		
		int categoryPos2 = intConstants[0];
		for (Category category : Category.values()) {
			Color textColor = new Color(intConstants[10], intConstants[10], intConstants[10]);
			CustomFont.drawString(StringUtils.capitalize(category.name().toLowerCase()), x + 18.0F,
					y + categoryHeight * (categoryPos2 + intConstants[1]) + categoryHeight / 2 - 4.5, textColor.hashCode());
			++categoryPos2;
		}
		
		GlStateManager.pushMatrix();
		GL11.glEnable(intConstants[32]);
		RenderUtil.scissor(x - (categoryWidth - categoryWidth * size) + categoryWidth,
				y + height / intConstants[2] - height / intConstants[2] * size + categoryHeight * size,
				width - categoryWidth * size, (height - categoryHeight) * size);
		moduleWidth = width - categoryWidth;
		moduleHeight = 20.0F;
		offset = 5.0F;
		this.heightOffset = 0.0F;
		firstModulePosition = 9999999;
		
		categoryPos2 = intConstants[0];
		// builds the category lookup table; the looked-up value is not used
		int selectedIndex = categorySwitchTable()[selectedCat.ordinal()];
		for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
			if (hack.isHidden()) {
				continue;
			}
			hack.sizeInGui = moduleHeight;
			Category hackCategory = hack.getModuleInfo().category();
			if (isSame(hackCategory, selectedCat)) {
				if (compareFloats(firstModulePosition, 9999999) == 0) {
					firstModulePosition = categoryHeight + this.heightOffset + offset * categoryPos2 + renderScrollAmount;
				}
				float moduleY;
				float moduleDrawY;
				if (hack.expanded) {
					hack.sizeInGui = categoryHeight;
					for (Setting setting : hack.getSettings()) {
						if (!setting.isHidden()) {
							float nameWidth = CustomFont.getWidth(setting.name) + 5.0F;
							float settingX = x + categoryWidth + offset + 4.0F;
							float settingY = y + categoryHeight + this.heightOffset + offset * categoryPos2
									+ hack.sizeInGui + renderScrollAmount;
							
							if (setting instanceof NoteSetting) {
								CustomFont.drawString(setting.name, settingX, settingY,
										new Color(intConstants[10], intConstants[10], intConstants[10], intConstants[33])
												.getRGB());
							}
							else {
								CustomFont.drawString(setting.name, settingX, settingY,
										new Color(intConstants[10], intConstants[10], intConstants[10]).getRGB());
							}
							if (setting instanceof BooleanSetting) {
								RenderUtil.circle(settingX + nameWidth, settingY + 1.5, 7, intConstants[0] != 0,
										controlColor);
								if (((BooleanSetting) setting).isEnabled()) {
									RenderUtil.circle(settingX + nameWidth + 1.25, settingY + 1.5 + 1.25, 4.5,
											intConstants[1] != 0, enabledColor);
								}
							}
							if (setting instanceof NumberSetting) {
								NumberSetting numberSetting = (NumberSetting) setting;
								if (isSame(selectedSlider, setting)) {
									double diff = mouseX - (settingX + nameWidth);
									double v = diff / 100.0;
									double newValue = numberSetting.minimum - v * (numberSetting.minimum - numberSetting.maximum);
									if (compareDoubles(newValue, numberSetting.maximum) > 0) {
										newValue = numberSetting.maximum;
									}
									if (compareDoublesNaNGreater(newValue, numberSetting.minimum) < 0) {
										newValue = numberSetting.minimum;
									}
									numberSetting.value = newValue;
									if (compareDoubles(numberSetting.getIncrement(), 0) != 0) {
										numberSetting.value = round(newValue, (float) numberSetting.increment);
									}
									else {
										numberSetting.value = newValue;
									}
									hasEditedSliders = intConstants[1] != 0;
								}
								numberSetting.percentage = (numberSetting.value - numberSetting.minimum) / (numberSetting.maximum
										- numberSetting.minimum);
								RenderUtil.rect(settingX + nameWidth, settingY + 3.5, 100, 2, controlColor);
								RenderUtil.roundedRect(settingX + nameWidth + numberSetting.renderPercentage * 100,
										settingY + 2.0F, 5.0, 5.0, 5.0, knobColor);
								String valueText = String.valueOf((float) (compareDoubles(numberSetting.increment, 0) != 0 ? round(numberSetting.value, (float) numberSetting.increment) : numberSetting.value));
								if (compareDoubles(numberSetting.increment, 1) == 0) {
									valueText = valueText.replace(stringConstants[intConstants[5]], stringConstants[intConstants[34]]);
								}
								if (isNotNull(numberSetting.getReplacements())) {
									for (String replacement : numberSetting.getReplacements()) {
										String[] parts = replacement.split(stringConstants[intConstants[35]]);
										valueText = valueText.replace(parts[intConstants[0]], parts[intConstants[1]]);
									}
								}
								CustomFont.drawString(valueText, settingX + nameWidth + 109.0F, settingY,
										new Color(intConstants[10], intConstants[10], intConstants[10], intConstants[36])
												.hashCode());
							}
							if (setting instanceof ModeSetting) {
								CustomFont.drawString(((ModeSetting) setting).getModes().get(((ModeSetting) setting).index),
										settingX + nameWidth, settingY,
										new Color(intConstants[0x0a], intConstants[10], intConstants[10], intConstants[12])
												.getRGB());
							}
							hack.sizeInGui += 12.0F;
						}
					}
				}
				moduleY = y + categoryHeight;
				moduleDrawY = moduleY + this.heightOffset + offset * categoryPos2 + renderScrollAmount;
				if (compareFloats(moduleDrawY, moduleY - hack.sizeInGui) > 0
						&& compareFloatsNaNGreater(moduleDrawY, moduleY + height) < 0) {
					renderModule(x + categoryWidth + offset, moduleDrawY, moduleWidth - offset * 2, hack.sizeInGui, hack);
				}
				this.lastModulePosition = categoryHeight + this.heightOffset + offset * categoryPos2 + renderScrollAmount
						+ hack.sizeInGui;
				this.heightOffset += hack.sizeInGui;
				categoryPos2++;
			}
		}
		
		GL11.glDisable(intConstants[32]);
		GlStateManager.popMatrix();
		String selectedName = StringUtils.capitalize(selectedCat.name().toLowerCase());
		CustomFont.drawString(selectedName, x + categoryWidth + 3.0F, y + 5.5,
				new Color(intConstants[37], intConstants[37], intConstants[37]).getRGB());
		if (timer.hasReached(10)) {
			timer.reset();
			for (Hack module : Client.INSTANCE.getModuleManager().getModuleList()) {
				for (Setting b : module.getSettings()) {
					if (b instanceof NumberSetting) {
						NumberSetting setting = (NumberSetting) b;
						if (hasEditedSliders) {
							setting.renderPercentage = (setting.renderPercentage + setting.percentage) / 2.0;
						}
						else {
							setting.renderPercentage = (setting.renderPercentage * 4.0 + setting.percentage) / 5.0;
						}
					}
				}
				if (!module.isEnabled() && !(module.isExpanded() && module.settings.size() > 0)) {
					module.clickGuiOpacity += 6.0F;
					if (compareFloats(module.clickGuiOpacity, 90.0F) > 0) {
						module.clickGuiOpacity = 90.0F;
					}
				}
				else {
					module.clickGuiOpacity -= 6.0F;
					if (compareFloatsNaNGreater(module.clickGuiOpacity, 1.0F) < 0) {
						module.clickGuiOpacity = 1.0F;
					}
				}
				
				this.heightOffset = 0.0F;
				categoryPos2 = intConstants[0];
				for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
					if (hack.isHidden()) {
						continue;
					}
					if (isSame(hack.getModuleInfo().category(), selectedCat)) {
						if (mouseOver(x + categoryWidth,
								y + categoryHeight + this.heightOffset + offset * categoryPos2 + renderScrollAmount,
								moduleWidth, moduleHeight, mouseX, mouseY)) {
							hack.descOpacityInGui += 0.1;
						}
						else {
							hack.descOpacityInGui -= 0.1;
						}
						hack.descOpacityInGui = Math.max(0.0f, Math.min(255.0F, hack.descOpacityInGui));
						this.heightOffset += hack.sizeInGui;
						categoryPos2++;
					}
				}
			}
			
			if (compareFloats(firstModulePosition, categoryHeight) > 0
					&& compareFloats(lastModulePosition, height - categoryHeight) > 0) {
				scrollAmount = (float) (scrollAmount * 0.8);
			}
			if (compareFloatsNaNGreater(lastModulePosition, height - categoryHeight) < 0
					&& compareFloatsNaNGreater(firstModulePosition, categoryHeight) < 0) {
				scrollAmount += (height - categoryHeight - lastModulePosition) * 0.14;
			}
		}
		renderScrollAmount = lastScrollAmount + (scrollAmount - lastScrollAmount) * mc.timer.renderPartialTicks;
		GlStateManager.popMatrix();
	}
	
	private static int compareFloats(float f, float f1) {
		return f > f1 ? 1 : f == f1 ? 0 : -1;
	}
	
	private static double round(double value, float increment) {
		if (compareFloatsNaNGreater(increment, 0.0F) < 0) {
			throw new IllegalArgumentException();
		}
		
		double rounded = 1.0F / increment;
		return (double) Math.round(value * rounded) / rounded;
	}
	
	private static int compareDoublesNaNGreater(double d, double d1) {
		return d < d1 ? -1 : d == d1 ? 0 : 1;
	}
	
	private static int compareFloatsNaNGreater(float f, float f1) {
		return f < f1 ? -1 : f == f1 ? 0 : 1;
	}
	
	private static int compareDoubles(double d, double d1) {
		return d > d1 ? 1 : d == d1 ? 0 : -1;
	}
	
	public void renderModule(float posX, float posY, float w, float h, Hack hack) {
		RenderUtil.roundedRect(posX, posY, w, h, 5.0, new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[5]));
		String name = hack.getModuleInfo().name();
		double textX = posX + 4.0f;
		double textY = posY + 6.0f;
		int color = hack.isEnabled() ? enabledColor.getRGB()
				: new Color(intConstants[10], intConstants[10], intConstants[10]).getRGB();
		CustomFont.drawString(name, textX, textY, color);
		if (!hack.getModuleInfo().name().equals(stringConstants[intConstants[11]])) {
			RenderUtil.roundedRect(posX + w - 15.0f, posY + 8.0f, 10, 5, 5,
					new Color(intConstants[0], intConstants[0], intConstants[0], intConstants[12]));
			RenderUtil.circle(posX + w - (hack.isEnabled() ? intConstants[5] : intConstants[13]), posY + 7.0f,
					7, controlColor);
		}
		if (compareFloats(hack.clickGuiOpacity, 1.0F) != 0) {
			RenderUtil.roundedRect(posX, posY, w, h, 5.0, new Color(intConstants[14], intConstants[15],
					intConstants[16], Math.round(hack.clickGuiOpacity)));
		}
		if (compareFloats(hack.descOpacityInGui, 1.0F) > 0) {
			CustomFont.drawStringSmall(hack.getModuleInfo().description(),
					posX + CustomFont.getWidth(hack.getModuleInfo().name()) + 6.0f, posY + 8.0f,
					new Color(intConstants[17], intConstants[17], intConstants[17], Math.round(hack.descOpacityInGui))
							.getRGB());
		}
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		int categoryPos = intConstants[5];
		if (mouseOver(x + width - 10.0F + 3.0F, y + height - 10.0F + 3.0F, 10.0F, 10.0F, mouseX, mouseY)) {
			return;
		}
		int categoryPos2 = intConstants[0];
		for (Category category : Category.values()) {
			if (mouseOver(x, y + categoryHeight * (categoryPos2 + intConstants[1]), categoryWidth, categoryHeight, mouseX,
					mouseY) && isDifferent(selectedCat, category)) {
				selectedCat = category;
				scrollAmount = 0.0f;
				renderScrollAmount = 0.0f;
				lastScrollAmount = -30.0F;
				lastLastScrollAmount = -30.0F;
				scrollAmount = 0.0f;
				mc.getSoundHandler().playSound(
						PositionedSoundRecord.create(new ResourceLocation(stringConstants[intConstants[7]]), intConstants[1]));
				for (Hack module : Client.INSTANCE.getModuleManager().getModuleList()) {
					for (Setting b : module.getSettings()) {
						if (b instanceof NumberSetting) {
							NumberSetting setting = (NumberSetting) b;
							setting.renderPercentage = Math.random();
						}
					}
				}
			}
			++categoryPos2;
		}
		this.heightOffset = 0.0F;
		categoryPos2 = intConstants[0];
		if (mouseOver(x + categoryWidth, y + categoryHeight,
				width - categoryWidth, height - categoryHeight, mouseX, mouseY)) {
			for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
				if (hack.isHidden()) {
					continue;
				}
				hack.sizeInGui = moduleHeight;
				if (hack.expanded) {
					hack.sizeInGui = categoryHeight;
					for (Setting s : hack.getSettings()) {
						hack.sizeInGui += 12.0F;
					}
				}
				if (isSame(hack.getModuleInfo().category(), selectedCat)) {
					if (hack.expanded) {
						hack.sizeInGui = categoryHeight;
						for (Setting setting : hack.getSettings()) {
							if (!setting.isHidden()) {
								float settingX = x + categoryWidth + offset + 4.0F;
								float settingY = y + categoryHeight + this.heightOffset + offset * categoryPos2
										+ hack.sizeInGui + renderScrollAmount;
								if (mouseOver(settingX, settingY, width - categoryWidth - offset * 3.0F, 11.0f,
										mouseX, mouseY)) {
									if (setting instanceof BooleanSetting) {
										if (mouseButton == 0) {
											((BooleanSetting) setting).toggle();
										}
									}
									if (setting instanceof NumberSetting) {
										if (mouseButton == 0) {
											selectedSlider = (NumberSetting) setting;
										}
									}
									if (setting instanceof ModeSetting) {
										if (mouseButton == 0) {
											((ModeSetting) setting).cycle(intConstants[1] != 0);
										}
										if (intEquals(mouseButton, intConstants[1])) {
											((ModeSetting) setting).cycle(intConstants[0] != 0);
										}
									}
								}
								hack.sizeInGui += 12.0F;
							}
						}
					}
					if (mouseOver(x + categoryWidth,
							y + categoryHeight + this.heightOffset + offset * categoryPos2 + renderScrollAmount, moduleWidth,
							moduleHeight, mouseX, mouseY)) {
						if (mouseButton == 0 && !hack.getModuleInfo().name().equals(stringConstants[intConstants[8]])) {
							hack.toggleModule();
							mc.getSoundHandler()
									.playSound(PositionedSoundRecord
											.create(new ResourceLocation(stringConstants[intConstants[9]]), intConstants[1]));
						}
						if (intEquals(mouseButton, intConstants[1])) {
							int expandedBit = hack.expanded ? intConstants[0] : intConstants[1];
							hack.expanded = (expandedBit & intConstants[1]) != 0;
						}
						
					}
					this.heightOffset += hack.sizeInGui;
					categoryPos2++;
				}
			}
		}
		if (mouseOver(x, y, width, categoryHeight, mouseX, mouseY)) {
			holdingOffsetX = x - mouseX;
			holdingOffsetY = y - mouseY;
		}
	}
	
	private static volatile int[] categorySwitchTable;
	
	static int[] categorySwitchTable() {
		int[] cachedTable = categorySwitchTable;
		if (isNotNull(cachedTable)) {
			return cachedTable;
		}
		int[] table = new int[Category.values().length];
		try {
			table[Category.COMBAT.ordinal()] = intConstants[1];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		try {
			table[Category.MISC.ordinal()] = intConstants[7];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		try {
			table[Category.MOVEMENT.ordinal()] = intConstants[2];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		try {
			table[Category.PLAYER.ordinal()] = intConstants[3];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		try {
			table[Category.RENDER.ordinal()] = intConstants[6];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		try {
			table[Category.WORLD.ordinal()] = intConstants[4];
		}
		catch (NoSuchFieldError noSuchFieldError) {
			// category not present at runtime
		}
		categorySwitchTable = table;
		return table;
	}
	
	@Override
	public void onGuiClosed() {
		selectedSlider = null;
		Objects.requireNonNull(Client.INSTANCE.getModuleManager().getModule(stringConstants[intConstants[6]]))
				.toggleModule();
	}
	
	public static void updateScroll() {
		ClickGUI.lastLastScrollAmount = lastScrollAmount;
		ClickGUI.lastScrollAmount = scrollAmount;
		
		if (compareFloats(lastModulePosition - renderScrollAmount, ClickGUI.height - categoryHeight) > 0) {
			float amount = Mouse.getDWheel();
			scrollAmount += amount / 10.0F;
			if (compareFloats(amount, 0.0F) == 0) {
				scrollAmount = (float) (scrollAmount - (lastLastScrollAmount - scrollAmount) * 0.6);
			}
		}
		else {
			scrollAmount = 0.0F;
		}
	}
	
	public boolean mouseOver(float left, float top, float w, float h, float mouseX, float mouseY) {
		return compareFloats(mouseX, left) > 0 && compareFloatsNaNGreater(mouseX, left + w) < 0
				&& compareFloats(mouseY, top) > 0 && compareFloatsNaNGreater(mouseY, top + h) < 0
				? intConstants[1] != 0 : intConstants[0] != 0;
	}
	
	private static String decryptWithDigestKey(String encrypted, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	private final String separator = File.separator;
	
	private static String decryptDes(String encrypted, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(
							password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decodeBase64Xor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keys = key.toCharArray();
		int c = intConstants[0];
		for (char ch : encoded.toCharArray()) {
			decoded.append((char) (ch ^ keys[c % keys.length]));
			++c;
		}
		return String.valueOf(decoded);
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	
	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}
	
	private static boolean isNegative(int i) {
		return i < 0;
	}
	
	private static boolean isLess(int i, int i1) {
		return i < i1;
	}
	
	private static boolean isDifferent(Object o, Object o1) {
		return o != o1;
	}
	
	private static boolean isSame(Object o, Object o1) {
		return o == o1;
	}
	
	private static void initIntConstants() {
		intConstants = new int[39];
		intConstants[0] = (0xc0 ^ 0x99 ^ (0xf ^ 0x1e)) & (0x6d ^ 0x5e ^ (0xf3 ^ 0x88)
				^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x1d ^ 0x71 ^ (0xc6 ^ 0xae);
		intConstants[5] = 68 + 56 - 25 + 39 ^ 40 + 117 - 154 + 125;
		intConstants[6] = 53 + 4 - 55 + 154 ^ 17 + 142 - 29 + 23;
		intConstants[7] = 0x42 ^ 0x44;
		intConstants[8] = 0x5c ^ 0x5b;
		intConstants[9] = 0x59 ^ 0x63 ^ (0x44 ^ 0x76);
		intConstants[10] = 0x9f ^ 0x8d;
		intConstants[11] = 0x22 ^ 7 ^ (9 ^ 0x25);
		intConstants[12] = (0xc0 ^ 0x8f) + (0xb6 ^ 0xab) - (0x17 ^ 0x4a) + (142 + 173 - 226 + 151);
		intConstants[13] = 0x2a ^ 0x56 ^ (0x21 ^ 0x4c);
		intConstants[14] = 0xc ^ 0xb ^ (0x17 ^ 0x37);
		intConstants[15] = 0x98 ^ 0xb2;
		intConstants[16] = 44 + 8 - -99 + 18 ^ 14 + 25 - -43 + 71;
		intConstants[17] = 0x1a ^ 0x4a;
		intConstants[18] = 0x8a ^ 0xac;
		intConstants[19] = 0xa2 ^ 0x8e;
		intConstants[20] = 0x61 ^ 0x50;
		intConstants[21] = 0x57 ^ 0x7c ^ (0x69 ^ 6);
		intConstants[22] = 19 + 86 - 6 + 35;
		intConstants[23] = 49 + 155 - 68 + 104;
		intConstants[24] = 0xa1 ^ 0x9d;
		intConstants[25] = 0x9d ^ 0x80 ^ (0x68 ^ 0x2f);
		intConstants[26] = 21 + 44 - 29 + 99;
		intConstants[27] = 0 ^ 0x46;
		intConstants[28] = 80 + 11 - -6 + 143 ^ 24 + 55 - -33 + 36;
		intConstants[29] = (0x65 ^ 1) + (0 ^ 0x4b) - (0x36 ^ 0x7a) + (0x71 ^ 0x5f);
		intConstants[30] = 158 + 178 - 150 + 34;
		intConstants[31] = -(~0x2100 & 0x7f15) & (~0x2002 & 0x7f1f);
		intConstants[32] = -(~0x3c20 & 0x3de7) & (~0x3220 & 0x3ff7);
		intConstants[33] = 90 + 137 - 129 + 52;
		intConstants[34] = 0x3c ^ 0x37;
		intConstants[35] = 0x3f ^ 0x17 ^ (0xbd ^ 0x99);
		intConstants[36] = 232 + 68 - 68 + 3;
		intConstants[37] = 9 + 127 - 101 + 202;
		intConstants[38] = 13 + 44 - 23 + 126 ^ 172 + 74 - 183 + 110;
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[38]];
		stringConstants[intConstants[0]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[1]] = decodeBase64Xor("", "");
		stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[3]] = decryptDes("", "");
		stringConstants[intConstants[4]] = decryptDes("", "");
		stringConstants[intConstants[6]] = decodeBase64Xor("", "");
		stringConstants[intConstants[7]] = decryptDes("", "");
		stringConstants[intConstants[8]] = decryptDes("", "");
		stringConstants[intConstants[9]] = decryptDes("", "");
		stringConstants[intConstants[11]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[5]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[34]] = decodeBase64Xor("", "");
		stringConstants[intConstants[35]] = decodeBase64Xor("", "");
	}
	
	static {
		initIntConstants();
		initStringConstants();
		icon = CustomFont.FONT_MANAGER.getFont(stringConstants[intConstants[0]]);
		icon2 = CustomFont.FONT_MANAGER.getFont(stringConstants[intConstants[1]]);
		height = 260;
		fontBig = CustomFont.FONT_MANAGER.getFont(stringConstants[intConstants[2]]);
		fontLarge = CustomFont.FONT_MANAGER.getFont(stringConstants[intConstants[3]]);
		fontExtraLarge = CustomFont.FONT_MANAGER.getFont(stringConstants[intConstants[4]]);
	}
}
