/* Stand-in for Minecraft 1.8.8's GuiScreen: a screen with buttons, fed the mouse and the keyboard. */
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft mc;
    public int width;
    public int height;
    protected List<GuiButton> buttonList = new ArrayList<>();
    public FontRenderer fontRendererObj;
    private GuiButton selectedButton;
    private int eventButton = -1;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRendererObj = mc.fontRendererObj;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : buttonList) {
            button.drawButton(mc, mouseX, mouseY);
        }
    }

    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<>(buttonList)) {
                if (button.mousePressed(mc, mouseX, mouseY)) {
                    selectedButton = button;
                    button.playPressSound(mc.getSoundHandler());
                    actionPerformed(button);
                    return;
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void actionPerformed(GuiButton button) throws IOException {
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    public void drawDefaultBackground() {
        // Always the dark gradient, while Minecraft draws the dirt background when no world is
        // loaded.
        drawGradientRect(0, 0, width, height, 0xC0101010, 0xD0101010);
    }

    /** Reads the LWJGL mouse and keyboard events that came in and hands them on. */
    public void handleInput() {
        while (Mouse.next()) {
            int x = Mouse.getEventX() * width / mc.displayWidth;
            int y = height - Mouse.getEventY() * height / mc.displayHeight - 1;
            int button = Mouse.getEventButton();
            if (Mouse.getEventButtonState()) {
                eventButton = button;
                dispatchMouseClick(x, y, button);
            } else if (button != -1) {
                eventButton = -1;
                mouseReleased(x, y, button);
            } else if (eventButton != -1) {
                // Always reports 0 ms since the click, while Minecraft passes the real elapsed
                // time.
                mouseClickMove(x, y, eventButton, 0L);
            }
        }
        while (Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                dispatchKey(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

    /** Hands a key press to the screen, as a typed key. */
    public void dispatchKey(char typedChar, int keyCode) {
        try {
            keyTyped(typedChar, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Hands a mouse click at GUI coordinates to the screen. */
    public void dispatchMouseClick(int mouseX, int mouseY, int mouseButton) {
        try {
            mouseClicked(mouseX, mouseY, mouseButton);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
