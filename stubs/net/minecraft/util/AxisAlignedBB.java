/* Stand-in for Minecraft 1.8.8's AxisAlignedBB: a box, with the sweeps that movement uses. */
package net.minecraft.util;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB addCoord(double x, double y, double z) {
        return new AxisAlignedBB(minX + Math.min(0, x), minY + Math.min(0, y), minZ + Math.min(0, z),
                maxX + Math.max(0, x), maxY + Math.max(0, y), maxZ + Math.max(0, z));
    }

    public boolean intersectsWith(AxisAlignedBB o) {
        return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
    }

    /** How far {@code other} may move by {@code offset} along x before it touches this box. */
    public double calculateXOffset(AxisAlignedBB other, double offset) {
        if (other.maxY <= minY || other.minY >= maxY || other.maxZ <= minZ || other.minZ >= maxZ) {
            return offset;
        }
        if (offset > 0 && other.maxX <= minX) {
            offset = Math.min(offset, minX - other.maxX);
        } else if (offset < 0 && other.minX >= maxX) {
            offset = Math.max(offset, maxX - other.minX);
        }
        return offset;
    }

    public double calculateYOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxZ <= minZ || other.minZ >= maxZ) {
            return offset;
        }
        if (offset > 0 && other.maxY <= minY) {
            offset = Math.min(offset, minY - other.maxY);
        } else if (offset < 0 && other.minY >= maxY) {
            offset = Math.max(offset, maxY - other.minY);
        }
        return offset;
    }

    public double calculateZOffset(AxisAlignedBB other, double offset) {
        if (other.maxX <= minX || other.minX >= maxX || other.maxY <= minY || other.minY >= maxY) {
            return offset;
        }
        if (offset > 0 && other.maxZ <= minZ) {
            offset = Math.min(offset, minZ - other.maxZ);
        } else if (offset < 0 && other.minZ >= maxZ) {
            offset = Math.max(offset, maxZ - other.minZ);
        }
        return offset;
    }
}
