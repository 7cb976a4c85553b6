/* Stand-in for Minecraft 1.8.8's C0DPacketCloseWindow: a window was closed. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C0DPacketCloseWindow implements Packet<INetHandler> {
    /**
     * Window id dropped, unlike the real packet.
     */
    public C0DPacketCloseWindow(int windowId) {
    }
}
