/* Stand-in for Minecraft 1.8.8's C00PacketKeepAlive: the client's answer to a keep-alive. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C00PacketKeepAlive implements Packet<INetHandler> {
    private final int key;

    public C00PacketKeepAlive(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
