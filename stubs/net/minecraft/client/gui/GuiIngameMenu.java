/* Stand-in for Minecraft 1.8.8's GuiIngameMenu: the pause menu in game (back to the game, options, disconnect). */
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
    @Override
    public void initGui() {
        buttonList.add(new GuiButton(4, width / 2 - 100, height / 4 + 24 - 16, "Back to Game"));
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 96 - 16, "Options..."));
        buttonList.add(new GuiButton(1, width / 2 - 100, height / 4 + 120 - 16, "Disconnect"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
        } else if (button.id == 1) {
            // Only unloads the world, while Minecraft also disconnects and opens the main menu.
            mc.loadWorld(null);
        } else {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Game menu", width / 2, 40, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
