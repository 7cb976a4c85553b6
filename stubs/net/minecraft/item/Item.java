/* Stand-in for Minecraft 1.8.8's Item: a kind of item. */
package net.minecraft.item;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public String getUnlocalizedName() {
        return "item." + name;
    }
}
