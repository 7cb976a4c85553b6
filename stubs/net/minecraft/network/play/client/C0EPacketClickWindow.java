/* Stand-in for Minecraft 1.8.8's C0EPacketClickWindow: a click in a window. */
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C0EPacketClickWindow implements Packet<INetHandler> {
    /**
     * Arguments dropped, unlike the real packet.
     */
    public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem) {
    }
}
