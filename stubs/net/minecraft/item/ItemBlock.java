/* Stand-in for Minecraft 1.8.8's ItemBlock: a block in the hand. */
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        super(block.getUnlocalizedName());
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
