/* Stand-in for Minecraft 1.8.8's IBlockState: a block as it stands in the world. */
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block getBlock();
}
