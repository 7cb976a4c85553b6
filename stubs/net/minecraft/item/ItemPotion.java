/* Stand-in for Minecraft 1.8.8's ItemPotion: the damage value holds the potion (its low bits) and splash (16384). */
package net.minecraft.item;

public class ItemPotion extends Item {
    public static final int HEALING = 5;

    public ItemPotion() {
        super("potion");
    }

    public static boolean isSplash(int meta) {
        return (meta & 16384) != 0;
    }

    /** Whether the stack's potion heals at once. */
    public boolean isHealing(ItemStack stack) {
        return (stack.getMetadata() & 15) == HEALING;
    }

    /** A drinkable potion takes 32 ticks to drink; a splash potion is thrown at once. */
    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        // The game gives splash potions 32 too.
        return isSplash(stack.getMetadata()) ? 0 : 32;
    }
}
