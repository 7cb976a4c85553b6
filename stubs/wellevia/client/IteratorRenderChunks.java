/* Stand-in for the shaders mod's IteratorRenderChunks: the render chunks of the view that lie along a line of chunk positions, widened by dY and dZ. */
package wellevia.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class IteratorRenderChunks implements Iterator<RenderChunk> {
    private final Iterator<RenderChunk> chunks;

    public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos posStart, BlockPos posEnd, int deltaY, int deltaZ) {
        List<RenderChunk> found = new ArrayList<>();
        IteratorAxis axis = new IteratorAxis(posStart, posEnd, deltaY, deltaZ);
        while (axis.hasNext()) {
            BlockPos chunkPos = axis.next();
            for (RenderChunk chunk : viewFrustum.renderChunks) {
                BlockPos at = chunk.getPosition();
                if (at.getX() >> 4 == chunkPos.getX() && at.getY() >> 4 == chunkPos.getY() && at.getZ() >> 4 == chunkPos.getZ() && !found.contains(chunk)) {
                    found.add(chunk);
                }
            }
        }
        this.chunks = found.iterator();
    }

    @Override
    public boolean hasNext() {
        return chunks.hasNext();
    }

    @Override
    public RenderChunk next() {
        return chunks.next();
    }
}
