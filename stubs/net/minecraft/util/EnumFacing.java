/* Stand-in for Minecraft 1.8.8's EnumFacing: the six block faces. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i directionVec;

    EnumFacing(int x, int y, int z) {
        this.directionVec = new Vec3i(x, y, z);
    }

    public Vec3i getDirectionVec() {
        return directionVec;
    }

    public int getFrontOffsetX() {
        return directionVec.getX();
    }

    public int getFrontOffsetY() {
        return directionVec.getY();
    }

    public int getFrontOffsetZ() {
        return directionVec.getZ();
    }

    public String getName() {
        return name().toLowerCase();
    }

    public int getIndex() {
        return ordinal();
    }

    public EnumFacing getOpposite() {
        return values()[ordinal() ^ 1];
    }
}
