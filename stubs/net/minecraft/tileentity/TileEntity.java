/* Stand-in for Minecraft 1.8.8's TileEntity: a block with more state, here only where it stands. */
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntity {
    protected BlockPos pos = new BlockPos(0, 0, 0);

    public BlockPos getPos() {
        return pos;
    }
}
