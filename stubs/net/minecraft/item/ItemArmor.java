/* Stand-in for Minecraft 1.8.8's ItemArmor: a piece of armour (0 helmet, 1 chestplate, 2 leggings, 3 boots). */
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int armorType;
    public final int damageReduceAmount;

    public ItemArmor(String name, int armorType, int damageReduceAmount) {
        super(name);
        this.armorType = armorType;
        this.damageReduceAmount = damageReduceAmount;
    }
}
