/* Stand-in for Minecraft 1.8.8's GuiChest: an open chest. */
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.ItemStack;

public class GuiChest extends GuiContainer {
    public GuiChest(InventoryPlayer playerInventory, ItemStack[] chestContents) {
        super(new ContainerChest(playerInventory, chestContents));
    }
}
