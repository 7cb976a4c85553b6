/* Stand-in for Minecraft 1.8.8's GuiYesNoCallback: told the answer of a GuiYesNo. */
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
