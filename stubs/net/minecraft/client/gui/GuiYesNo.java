/* Stand-in for Minecraft 1.8.8's GuiYesNo: a question with Yes and No. */
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen {
    protected GuiYesNoCallback parentScreen;
    protected String messageLine1;
    private final String messageLine2;
    protected int parentButtonClickedId;

    public GuiYesNo(GuiYesNoCallback parent, String line1, String line2, int id) {
        this.parentScreen = parent;
        this.messageLine1 = line1;
        this.messageLine2 = line2;
        this.parentButtonClickedId = id;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiOptionButton(0, width / 2 - 155, height / 6 + 96, "Yes"));
        buttonList.add(new GuiOptionButton(1, width / 2 - 155 + 160, height / 6 + 96, "No"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        parentScreen.confirmClicked(button.id == 0, parentButtonClickedId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, messageLine1, width / 2, 70, 0xFFFFFF);
        drawCenteredString(fontRendererObj, messageLine2, width / 2, 90, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
