package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;

/**
 * Coordinates are whole block positions; the block and the box are replaceable per collision.
 */
public final class BlockCollideEvent extends Event {

    private Block block;
    /**
     * A handler may swap the box through the setter, and no check is made on the new value.
     */
    private AxisAlignedBB collisionBoundingBox;
    private int x, z, y;

    public void setY(int y) { this.y = y; }
    public AxisAlignedBB getCollisionBoundingBox() { return collisionBoundingBox; }

    /**
     * Argument order is box, block, then x, y, z, even though the fields are declared x, z, y.
     */
    public BlockCollideEvent(AxisAlignedBB collisionBoundingBox, Block block, int x, int y, int z) {
        this.collisionBoundingBox = collisionBoundingBox;
        this.block = block;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getY() { return y; }
    public void setX(int x) { this.x = x; }
    public Block getBlock() { return block; }
    public void setBlock(Block block) { this.block = block; }
    public void setZ(int z) { this.z = z; }
    public void setCollisionBoundingBox(AxisAlignedBB collisionBoundingBox) { this.collisionBoundingBox = collisionBoundingBox; }
    public int getX() { return x; }
    public int getZ() { return z; }

}
