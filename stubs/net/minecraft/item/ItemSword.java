/* Stand-in for Minecraft 1.8.8's ItemSword: a sword and the damage it deals. */
package net.minecraft.item;

public class ItemSword extends Item {
    private final float attackDamage;

    public ItemSword(String name, float attackDamage) {
        super(name);
        this.attackDamage = attackDamage;
    }

    public float getDamageVsEntity() {
        return attackDamage;
    }

    /** A sword blocks for as long as the use key is held. */
    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 72000;
    }
}
