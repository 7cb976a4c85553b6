/* Stand-in for Minecraft 1.8.8's RenderChunk: a 16^3 section of the world to draw, by its corner. */
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.BlockPos;

public class RenderChunk {
    private final BlockPos position;

    public RenderChunk(BlockPos position) {
        this.position = position;
    }

    public BlockPos getPosition() {
        return position;
    }
}
