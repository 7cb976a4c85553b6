/* Stand-in for Minecraft 1.8.8's Item: a kind of item. */
package net.minecraft.item;

public class Item {
    public Item(String name) {
    }

    /** How many ticks a right click uses the item for; 0 for an item that is not used over time. */
    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }
}
