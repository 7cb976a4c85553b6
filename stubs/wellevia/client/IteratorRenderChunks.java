/* Stand-in for the shaders mod's IteratorRenderChunks: the render chunks of the view in the box that a line of chunk positions spans,
   whichever way the line runs (each axis from its lower to its higher end), widened by dY and dZ. */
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
        BlockPos low = new BlockPos(Math.min(posStart.getX(), posEnd.getX()), Math.min(posStart.getY(), posEnd.getY()) - deltaY, Math.min(posStart.getZ(), posEnd.getZ()) - deltaZ);
        BlockPos high = new BlockPos(Math.max(posStart.getX(), posEnd.getX()) + 1, Math.max(posStart.getY(), posEnd.getY()) + deltaY + 1, Math.max(posStart.getZ(), posEnd.getZ()) + deltaZ + 1);
        IteratorAxis axis = new IteratorAxis(low, high, 0, 0);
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
