/* Stand-in for Minecraft 1.8.8's NetworkManager: there is no server; sent packets are kept in a list, packets come in through channelRead0. */
package net.minecraft.network;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.play.client.C01PacketChatMessage;

public class NetworkManager {
    private final List<Packet<?>> sentPackets = new ArrayList<>();
    private INetHandler packetListener;

    public void setNetHandler(INetHandler handler) {
        this.packetListener = handler;
    }

    public void sendPacket(Packet<?> packet) {
        PacketSendEvent event = new PacketSendEvent(packet);
        event.call();
        if (!event.isCancelled()) {
            sendPacketWithoutEvent(packet);
        }
    }

    /** The modified client's send that no module sees. */
    public void sendPacketWithoutEvent(Packet<?> packet) {
        sentPackets.add(packet);
        // Only records and prints chat lines; the real class writes the packet to its network
        // channel.
        if (packet instanceof C01PacketChatMessage) {
            System.out.println("[SENT] " + ((C01PacketChatMessage) packet).getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public void channelRead0(Packet packet) {
        PacketReceiveEvent event = new PacketReceiveEvent(packet);
        event.call();
        if (!event.isCancelled()) {
            // Applied at once; the real class applies it only while the channel is open.
            packet.processPacket(packetListener);
        }
    }

    public List<Packet<?>> getSentPackets() {
        return sentPackets;
    }
}
