/* Stand-in for Minecraft 1.8.8's Packet: a message between client and server. */
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    /** Applies a packet that came in; packets the client sends do nothing here. */
    default void processPacket(T handler) {
    }
}
