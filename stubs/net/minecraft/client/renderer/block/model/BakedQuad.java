/* Stand-in for Minecraft 1.8.8's BakedQuad: a quad ready to draw: four vertices of x, y, z, u, v. */
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final float[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;

    public BakedQuad(float[] vertexData, int tintIndex, EnumFacing face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }

    public float[] getVertexData() {
        return vertexData;
    }

    public int getTintIndex() {
        return tintIndex;
    }

    public EnumFacing getFace() {
        return face;
    }
}
