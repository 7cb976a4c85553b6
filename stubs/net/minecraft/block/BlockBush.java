/* Stand-in for Minecraft 1.8.8's BlockBush: a plant one walks through. */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBush extends Block {
    public BlockBush() {
        super(Material.plants);
        setNotFullCube();
    }
}
