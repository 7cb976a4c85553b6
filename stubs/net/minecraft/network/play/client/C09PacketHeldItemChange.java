/* Stand-in for Minecraft 1.8.8's C09PacketHeldItemChange: the hotbar slot in the hand. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet<INetHandler> {
    /**
     * Slot dropped, unlike the real packet.
     */
    public C09PacketHeldItemChange(int slotId) {
    }
}
