/* Stand-in for Minecraft 1.8.8's Chunk: a 16x16 column of the world. */
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk {
    public final World worldObj;
    public final int xPosition;

    public Chunk(World world, int x, int z) {
        this.worldObj = world;
        // z is ignored here; Minecraft also keeps zPosition.
        this.xPosition = x;
    }
}
