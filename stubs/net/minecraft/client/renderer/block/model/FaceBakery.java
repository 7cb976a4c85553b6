/* Stand-in for Minecraft 1.8.8's FaceBakery: the quad of one face of the box from..to (in 1/16 blocks). */
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class FaceBakery {
    public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing,
                                   ModelRotation rotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
        float[] min = {from.x / 16, from.y / 16, from.z / 16};
        float[] max = {to.x / 16, to.y / 16, to.z / 16};
        int axis = facing.getFrontOffsetX() != 0 ? 0 : facing.getFrontOffsetY() != 0 ? 1 : 2;
        float plane = facing.getDirectionVec().getX() + facing.getDirectionVec().getY() + facing.getDirectionVec().getZ() > 0 ? max[axis] : min[axis];
        int u = axis == 0 ? 2 : 0;
        int v = axis == 1 ? 2 : 1;
        float[] uvs = face.blockFaceUV.uvs;
        float[] data = new float[20];
        float[][] corners = {{min[u], min[v]}, {min[u], max[v]}, {max[u], max[v]}, {max[u], min[v]}};
        for (int i = 0; i < 4; i++) {
            float[] position = new float[3];
            position[axis] = plane;
            position[u] = corners[i][0];
            position[v] = corners[i][1];
            System.arraycopy(position, 0, data, i * 5, 3);
            data[i * 5 + 3] = sprite.getInterpolatedU(i < 2 ? uvs[0] : uvs[2]);
            data[i * 5 + 4] = sprite.getInterpolatedV(i == 0 || i == 3 ? uvs[1] : uvs[3]);
        }
        return new BakedQuad(data, face.tintIndex, facing);
    }
}
