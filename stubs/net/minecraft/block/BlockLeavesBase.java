/* Stand-in for Minecraft 1.8.8's BlockLeavesBase (with OptiFine's setLightOpacity): leaves, and the light-opacity setter. */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {
    public BlockLeavesBase(Material material) {
        super(material);
    }

    public static void setLightOpacity(Block block, int opacity) {
        block.setLightOpacity(opacity);
    }
}
