/* Stand-in for Minecraft 1.8.8's C02PacketUseEntity: an attack on (or use of) an entity. */
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet<INetHandler> {
    public enum Action {
        INTERACT, ATTACK
    }

    private final int entityId;
    private final Action action;

    public C02PacketUseEntity(Entity entity, Action action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public int getEntityId() {
        return entityId;
    }

    public Action getAction() {
        return action;
    }
}
