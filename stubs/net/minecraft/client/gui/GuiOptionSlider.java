/* Stand-in for Minecraft 1.8.8's GuiOptionSlider: a slider that sets a float option. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    private final GameSettings.Options options;
    private float sliderValue;
    public boolean dragging;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, "");
        this.options = option;
        Minecraft mc = Minecraft.getMinecraft();
        this.sliderValue = option.normalizeValue(mc.gameSettings.getOptionFloatValue(option));
        this.displayString = mc.gameSettings.getKeyBinding(option);
    }

    @Override
    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
        if (visible && dragging) {
            setValue(mc, mouseX);
        }
        drawRect(xPosition + (int) (sliderValue * (width - 8)), yPosition, xPosition + (int) (sliderValue * (width - 8)) + 8, yPosition + 20, 0xFFC0C0C0);
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        if (super.mousePressed(mc, mouseX, mouseY)) {
            setValue(mc, mouseX);
            dragging = true;
            return true;
        }
        return false;
    }

    private void setValue(Minecraft mc, int mouseX) {
        sliderValue = Math.max(0.0F, Math.min(1.0F, (float) (mouseX - (xPosition + 4)) / (width - 8)));
        float value = options.denormalizeValue(sliderValue);
        mc.gameSettings.setOptionFloatValue(options, value);
        sliderValue = options.normalizeValue(value);
        displayString = mc.gameSettings.getKeyBinding(options);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        dragging = false;
    }
}
