/* Stand-in for Minecraft 1.8.8's InventoryPlayer: hotbar 0-8, main 9-35 and armour. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public ItemStack itemStack;

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public ItemStack getStackInSlot(int index) {
        return index < 36 ? mainInventory[index] : armorInventory[index - 36];
    }

    public ItemStack armorItemInSlot(int slot) {
        return armorInventory[slot];
    }
}
