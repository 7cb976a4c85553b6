/* Stand-in for Minecraft 1.8.8's ViewFrustum: the render chunks around the viewer. */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;

public class ViewFrustum {
    public RenderChunk[] renderChunks;

    public ViewFrustum(RenderChunk[] renderChunks) {
        this.renderChunks = renderChunks;
    }
}
