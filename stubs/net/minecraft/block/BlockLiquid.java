/* Stand-in for Minecraft 1.8.8's BlockLiquid: water, which one swims through. */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block {
    public BlockLiquid(Material material) {
        super(material);
        setNotFullCube();
    }
}
