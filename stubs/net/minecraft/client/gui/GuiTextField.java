/* Stand-in for Minecraft 1.8.8's GuiTextField: one line of typed text. */
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    private final FontRenderer fontRenderer;
    public int xPosition;
    public int yPosition;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private boolean focused;
    private int cursorCounter;

    public GuiTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.fontRenderer = fontRenderer;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public void updateCursorCounter() {
        ++cursorCounter;
    }

    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        // Edits only at the end of the text: no cursor, selection or clipboard keys, unlike
        // Minecraft's field.
        if (keyCode == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
            setText(text + typedChar);
            return true;
        }
        return false;
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
    }

    public void drawTextBox() {
        drawRect(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, 0xFFA0A0A0);
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height, 0xFF000000);
        fontRenderer.drawStringWithShadow(text + (focused && cursorCounter / 6 % 2 == 0 ? "_" : ""), xPosition + 4, yPosition + (height - 8) / 2, 0xE0E0E0);
    }
}
