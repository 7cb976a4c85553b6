/* Stand-in for Minecraft 1.8.8's MovingObjectPosition: what a ray hit. */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }

    public MovingObjectType typeOfHit;
    public EnumFacing sideHit;
    public Vec3 hitVec;
    public Entity entityHit;
    private final BlockPos blockPos;

    public MovingObjectPosition(MovingObjectType type, Vec3 hitVec, EnumFacing side, BlockPos blockPos) {
        this.typeOfHit = type;
        this.hitVec = hitVec;
        this.sideHit = side;
        this.blockPos = blockPos;
    }

    public MovingObjectPosition(Entity entity) {
        this(MovingObjectType.ENTITY, new Vec3(entity.posX, entity.posY, entity.posZ), null, null);
        this.entityHit = entity;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
