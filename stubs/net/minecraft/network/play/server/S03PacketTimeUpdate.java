/* Stand-in for Minecraft 1.8.8's S03PacketTimeUpdate: the world's time from the server. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet<NetHandlerPlayClient> {
    private final long worldTime;

    public S03PacketTimeUpdate(long totalWorldTime, long worldTime) {
        // totalWorldTime dropped, unlike the real packet.
        this.worldTime = worldTime;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleTimeUpdate(this);
    }

    public long getWorldTime() {
        return worldTime;
    }
}
