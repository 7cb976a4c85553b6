/* Stand-in for Minecraft 1.8.8's C0EPacketClickWindow: a click in a window. */
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C0EPacketClickWindow implements Packet<INetHandler> {
    private final int windowId;
    private final int slotId;
    private final int usedButton;
    private final int mode;
    private final ItemStack clickedItem;

    public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.usedButton = usedButton;
        this.mode = mode;
        this.clickedItem = clickedItem;
    }

    public int getWindowId() {
        return windowId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getUsedButton() {
        return usedButton;
    }

    public int getMode() {
        return mode;
    }

    public ItemStack getClickedItem() {
        return clickedItem;
    }
}
