/* Stand-in for Minecraft 1.8.8's ContainerPlayer: 0 crafting result, 1-4 crafting, 5-8 armour, 9-35 main, 36-44 hotbar. */
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Armour slots here accept any stack; the game's take only matching armour.
 */
public class ContainerPlayer extends Container {
    private final ItemStack[] crafting = new ItemStack[5];

    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 0; i < 5; i++) {
            addSlotToContainer(new Slot(crafting, i));
        }
        for (int i = 0; i < 4; i++) {
            addSlotToContainer(new Slot(inventory.armorInventory, 3 - i));
        }
        for (int i = 9; i < 36; i++) {
            addSlotToContainer(new Slot(inventory.mainInventory, i));
        }
        for (int i = 0; i < 9; i++) {
            addSlotToContainer(new Slot(inventory.mainInventory, i));
        }
    }
}
