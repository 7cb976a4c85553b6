/* Stand-in for Minecraft 1.8.8's Frustum: the view's clipping planes, taken from the current GL matrices. */
package net.minecraft.client.renderer.culling;

import java.nio.FloatBuffer;

import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Frustum {
    private double x, y, z;

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Whether any corner side of the box (relative to the set position) lies inside all six planes. */
    public boolean isBoundingBoxInFrustum(AxisAlignedBB bb) {
        FloatBuffer projection = BufferUtils.createFloatBuffer(16);
        FloatBuffer modelview = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        float[] clip = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += modelview.get(row * 4 + k) * projection.get(k * 4 + col);
                }
                clip[row * 4 + col] = sum;
            }
        }
        for (int plane = 0; plane < 6; plane++) {
            int axis = plane / 2;
            float sign = plane % 2 == 0 ? 1 : -1;
            float a = clip[3] + sign * clip[axis], b = clip[7] + sign * clip[4 + axis];
            float c = clip[11] + sign * clip[8 + axis], d = clip[15] + sign * clip[12 + axis];
            double px = a > 0 ? bb.maxX - x : bb.minX - x;
            double py = b > 0 ? bb.maxY - y : bb.minY - y;
            double pz = c > 0 ? bb.maxZ - z : bb.minZ - z;
            if (a * px + b * py + c * pz + d < 0) {
                return false;
            }
        }
        return true;
    }
}
