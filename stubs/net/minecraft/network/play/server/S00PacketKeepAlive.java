/* Stand-in for Minecraft 1.8.8's play S00PacketKeepAlive: the server asks whether the client is still there. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S00PacketKeepAlive implements Packet<NetHandlerPlayClient> {
    private final int id;

    public S00PacketKeepAlive(int id) {
        this.id = id;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleKeepAlive(this);
    }

    public int func_149134_c() {
        return id;
    }
}
