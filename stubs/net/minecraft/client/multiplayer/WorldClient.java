/* Stand-in for Minecraft 1.8.8's WorldClient: the world the client sees. */
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World {
    public void addEntityToWorld(int entityID, Entity entity) {
        entity.setEntityId(entityID);
        spawnEntityInWorld(entity);
    }
}
