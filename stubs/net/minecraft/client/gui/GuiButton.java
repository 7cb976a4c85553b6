/* Stand-in for Minecraft 1.8.8's GuiButton: a plain grey button. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
    public int id;
    public int xPosition;
    public int yPosition;
    protected int width;
    protected int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        hovered = isMouseOver(mouseX, mouseY);
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height, !enabled ? 0xFF404040 : hovered ? 0xFF8080A0 : 0xFF606060);
        mouseDragged(mc, mouseX, mouseY);
        // Hovered text keeps the normal color here, while Minecraft draws it yellow.
        drawCenteredString(mc.fontRendererObj, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, enabled ? 0xE0E0E0 : 0xA0A0A0);
    }

    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && isMouseOver(mouseX, mouseY);
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    private boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public void playPressSound(SoundHandler soundHandler) {
        soundHandler.playSound(PositionedSoundRecord.create(new ResourceLocation("gui.button.press"), 1.0F));
    }
}
