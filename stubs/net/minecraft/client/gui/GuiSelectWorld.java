/* Stand-in for Minecraft 1.8.8's GuiSelectWorld: one world, the stand-in's; Play joins it. */
package net.minecraft.client.gui;

import net.minecraft.client.multiplayer.WorldClient;

public class GuiSelectWorld extends GuiScreen {
    private final GuiScreen parentScreen;

    public GuiSelectWorld(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 154, height - 52, 150, 20, "Play Selected World"));
        buttonList.add(new GuiButton(1, width / 2 + 4, height - 52, 150, 20, "Cancel"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            mc.loadWorld(new WorldClient());
        } else {
            mc.displayGuiScreen(parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Select World", width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
