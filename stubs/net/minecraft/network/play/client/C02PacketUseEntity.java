/* Stand-in for Minecraft 1.8.8's C02PacketUseEntity: an attack on (or use of) an entity. */
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet<INetHandler> {
    public enum Action {
        INTERACT, ATTACK
    }

    /**
     * Arguments dropped, unlike the real packet.
     */
    public C02PacketUseEntity(Entity entity, Action action) {
    }
}
