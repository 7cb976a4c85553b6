/* Stand-in for Minecraft 1.8.8's C01PacketChatMessage: a chat line sent to the server. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<INetHandler> {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message.length() > 100 ? message.substring(0, 100) : message;
    }

    public String getMessage() {
        return message;
    }
}
