/* Stand-in for Minecraft 1.8.8's login S00PacketDisconnect: the server refused the login. */
package net.minecraft.network.login.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S00PacketDisconnect implements Packet<INetHandler> {
    public S00PacketDisconnect(IChatComponent reason) {
    }
}
