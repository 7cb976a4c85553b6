/* Stand-in for Minecraft 1.8.8's ItemStack: some items of one kind. */
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    public int stackSize;
    private int itemDamage;

    public ItemStack(Item item, int stackSize, int damage) {
        this.item = item;
        this.stackSize = stackSize;
        this.itemDamage = damage;
    }

    public ItemStack(Item item, int stackSize) {
        this(item, stackSize, 0);
    }

    public Item getItem() {
        return item;
    }

    public int getMetadata() {
        return itemDamage;
    }
}
