/* Stand-in for the modified client's GuiErrorScreen: a title, a message and a button back to the menu. */
package net.minecraft.client.gui;

public class GuiErrorScreen extends GuiScreen {
    private final String title;
    private final String message;
    private final boolean closeable;

    public GuiErrorScreen(String title, String message, boolean closeable) {
        this.title = title;
        this.message = message;
        this.closeable = closeable;
    }

    @Override
    public void initGui() {
        if (closeable) {
            buttonList.add(new GuiButton(0, width / 2 - 100, 140, "Cancel"));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawGradientRect(0, 0, width, height, 0xFF402020, 0xFF501010);
        drawCenteredString(fontRendererObj, title, width / 2, 90, 0xFFFFFF);
        drawCenteredString(fontRendererObj, message, width / 2, 110, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        mc.displayGuiScreen(null);
    }
}
