/* Stand-in for Minecraft 1.8.8's BlockFaceUV: a face's texture corners. */
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public float[] uvs;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
    }
}
