/*
 * Holds a render chunk and builds its ContainerLocalRenderInformation only on first request, then
 * reuses it. Setting a new chunk drops the built info, so the next getRenderInfo rebuilds it for
 * that chunk.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy
{
    private RenderChunk renderChunk;
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;
    
    private static void initConstantValues() {
        (RenderInfoLazy.constantValues = new int[1])[0] = 0;
    }
    
    public void setRenderChunk(final RenderChunk renderChunk) {
        this.renderChunk = renderChunk;
        this.renderInfo = null;
    }
    
    static {
        initConstantValues();
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Built with a null facing and constantValues[0], which is 0. The static block fills that
     * array at class load, before any instance can call this.
     */
    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
        if (isNull(this.renderInfo)) {
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, RenderInfoLazy.constantValues[0]);
        }
        return this.renderInfo;
    }
    
    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }
    
    private static int[] constantValues;
}
