package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public final class PacketUtil {
    private PacketUtil() {
    }

    public static void sendPacket(Packet<?> packet) {
        Minecraft.getMinecraft().getNetHandler().addToSendQueue(packet);
    }

    public static void sendPacketWithoutEvent(Packet<?> packet) {
        Minecraft.getMinecraft().getNetHandler().getNetworkManager().sendPacketWithoutEvent(packet);
    }
}
