/* Stand-in for Minecraft 1.8.8's Slot: one place of an inventory. */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/**
 * Unlike the game's Slot, putStack sends no change notice.
 */
public class Slot {
    private final ItemStack[] inventory;
    private final int index;

    public Slot(ItemStack[] inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public ItemStack getStack() {
        return inventory[index];
    }

    public boolean getHasStack() {
        return getStack() != null;
    }

    public void putStack(ItemStack stack) {
        inventory[index] = stack;
    }
}
