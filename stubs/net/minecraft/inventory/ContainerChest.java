/* Stand-in for Minecraft 1.8.8's ContainerChest: the chest's slots first, then the player's main inventory and hotbar. */
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerChest extends Container {
    public ContainerChest(InventoryPlayer playerInventory, ItemStack[] chestContents) {
        this.windowId = 1;
        for (int i = 0; i < chestContents.length; i++) {
            addSlotToContainer(new Slot(chestContents, i));
        }
        for (int i = 9; i < 36; i++) {
            addSlotToContainer(new Slot(playerInventory.mainInventory, i));
        }
        for (int i = 0; i < 9; i++) {
            addSlotToContainer(new Slot(playerInventory.mainInventory, i));
        }
    }
}
