/* Stand-in for Minecraft 1.8.8's C16PacketClientStatus: respawn, stats or the inventory opened. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet<INetHandler> {
    public enum EnumState {
        PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
    }

    private final EnumState status;

    public C16PacketClientStatus(EnumState status) {
        this.status = status;
    }

    public EnumState getStatus() {
        return status;
    }
}
