/* Stand-in for Minecraft 1.8.8's GuiVideoSettings as OptiFine has it: buttons to OptiFine's five settings screens. */
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

import optifine.GuiAnimationSettingsOF;
import optifine.GuiDetailSettingsOF;
import optifine.GuiOtherSettingsOF;
import optifine.GuiPerformanceSettingsOF;
import optifine.GuiQualitySettingsOF;

public class GuiVideoSettings extends GuiScreen {
    private final GuiScreen parentGuiScreen;
    private final GameSettings guiGameSettings;

    public GuiVideoSettings(GuiScreen parentScreen, GameSettings gameSettings) {
        this.parentGuiScreen = parentScreen;
        this.guiGameSettings = gameSettings;
    }

    @Override
    public void initGui() {
        int y = height / 6 + 21 * 4 - 12;
        buttonList.add(new GuiOptionButton(202, width / 2 - 155, y, "Quality..."));
        buttonList.add(new GuiOptionButton(201, width / 2 - 155 + 160, y, "Details..."));
        buttonList.add(new GuiOptionButton(212, width / 2 - 155, y + 21, "Performance..."));
        buttonList.add(new GuiOptionButton(211, width / 2 - 155 + 160, y + 21, "Animations..."));
        buttonList.add(new GuiOptionButton(222, width / 2 - 155 + 160, y + 42, "Other..."));
        buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168 + 11, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        switch (button.id) {
            case 200:
                mc.gameSettings.saveOptions();
                mc.displayGuiScreen(parentGuiScreen);
                break;
            case 201:
                mc.displayGuiScreen(new GuiDetailSettingsOF(this, guiGameSettings));
                break;
            case 202:
                mc.displayGuiScreen(new GuiQualitySettingsOF(this, guiGameSettings));
                break;
            case 211:
                mc.displayGuiScreen(new GuiAnimationSettingsOF(this, guiGameSettings));
                break;
            case 212:
                mc.displayGuiScreen(new GuiPerformanceSettingsOF(this, guiGameSettings));
                break;
            case 222:
                mc.displayGuiScreen(new GuiOtherSettingsOF(this, guiGameSettings));
                break;
            default:
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Video Settings", width / 2, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public static int getButtonWidth(GuiButton button) {
        return button.width;
    }

    public static int getButtonHeight(GuiButton button) {
        return button.height;
    }

    public static void drawGradientRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor) {
        screen.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }
}
