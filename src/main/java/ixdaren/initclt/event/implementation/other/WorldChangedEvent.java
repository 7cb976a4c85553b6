package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.world.World;

/**
 * Both worlds are replaceable by handlers, and neither setter checks for null.
 */
public class WorldChangedEvent extends Event {

    private World oldWorld;
    private World newWorld;

    public void setOldWorld(World oldWorld) {
        this.oldWorld = oldWorld;
    }

    public WorldChangedEvent(World oldWorld, World newWorld) {
        this.oldWorld = oldWorld;
        this.newWorld = newWorld;
    }

    public void setNewWorld(World newWorld) {
        this.newWorld = newWorld;
    }
    public World getOldWorld() {
        return oldWorld;
    }

    public World getNewWorld() {
        return newWorld;
    }

}
