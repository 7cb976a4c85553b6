/* Stand-in for Minecraft 1.8.8's GuiChat: Enter sends the typed line as the player's chat. */
package net.minecraft.client.gui;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen {
    private final String defaultInputFieldText;
    protected GuiTextField inputField;

    public GuiChat() {
        this("");
    }

    public GuiChat(String defaultText) {
        this.defaultInputFieldText = defaultText;
    }

    @Override
    public void initGui() {
        inputField = new GuiTextField(0, fontRendererObj, 4, height - 12, width - 4, 12);
        inputField.setMaxStringLength(100);
        inputField.setFocused(true);
        inputField.setText(defaultInputFieldText);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String text = inputField.getText().trim();
            if (!text.isEmpty()) {
                // Sent lines are not kept for recall, unlike Minecraft's chat.
                mc.thePlayer.sendChatMessage(text);
            }
            mc.displayGuiScreen(null);
        } else {
            inputField.textboxKeyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, height - 14, width - 2, height - 2, Integer.MIN_VALUE);
        inputField.drawTextBox();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
