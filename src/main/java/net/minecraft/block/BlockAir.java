/*
 * The air block is made of air material, can be replaced, is not opaque, has no collision box and
 * drops no items.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockAir extends Block
{
    protected BlockAir()
    {
        super(Material.air);
    }

    public int getRenderType()
    {
        return -1;
    }

    public boolean canCollideCheck(IBlockState state, boolean p_176209_2_)
    {
        return false;
    }

    public boolean isReplaceable(World worldIn, BlockPos pos)
    {
        return true;
    }

    /**
     * Returning null gives entities no collision shape here, so they pass through.
     */
    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state)
    {
        return null;
    }

    public boolean isOpaqueCube()
    {
        return false;
    }

    /**
     * Left empty so that breaking or replacing air never drops anything.
     */
    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
    {
    }
}
