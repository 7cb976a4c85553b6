/* Stand-in for Minecraft 1.8.8's EmptyChunk: a chunk that is not loaded. */
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class EmptyChunk extends Chunk {
    public EmptyChunk(World world, int x, int z) {
        super(world, x, z);
    }
}
