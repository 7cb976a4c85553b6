/* Stand-in for Minecraft 1.8.8's RenderGlobal: the world renderer; only its per-chunk render information is used. */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {
    public static class ContainerLocalRenderInformation {
        public final RenderChunk renderChunk;
        public final EnumFacing facing;
        public final int counter;

        public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
            this.renderChunk = renderChunk;
            this.facing = facing;
            this.counter = counter;
        }
    }
}
