/* Stand-in for Minecraft 1.8.8's IBlockAccess: what can be read of blocks. */
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;

public interface IBlockAccess {
    IBlockState getBlockState(BlockPos pos);
}
