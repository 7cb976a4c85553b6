/* Stand-in for Minecraft 1.8.8's S40PacketDisconnect: the server sends the player away. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect implements Packet<NetHandlerPlayClient> {
    /**
     * Reason dropped, unlike the real packet.
     */
    public S40PacketDisconnect(IChatComponent reason) {
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleDisconnect(this);
    }
}
