/* Stand-in for Minecraft 1.8.8's GuiContainer: an open inventory window; closing it tells the server. */
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.network.play.client.C0DPacketCloseWindow;

import org.lwjgl.input.Keyboard;

public class GuiContainer extends GuiScreen {
    public Container inventorySlots;

    public GuiContainer(Container inventorySlots) {
        this.inventorySlots = inventorySlots;
    }

    @Override
    public void initGui() {
        mc.thePlayer.openContainer = inventorySlots;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == mc.gameSettings.keyBindInventory.getKeyCode()) {
            mc.thePlayer.closeScreen();
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void onGuiClosed() {
        if (mc.thePlayer != null) {
            mc.getNetHandler().addToSendQueue(new C0DPacketCloseWindow(inventorySlots.windowId));
            mc.thePlayer.closeScreen();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawRect(width / 2 - 88, height / 2 - 83, width / 2 + 88, height / 2 + 83, 0xFFC6C6C6);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
