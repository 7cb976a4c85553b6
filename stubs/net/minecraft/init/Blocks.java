/* Stand-in for Minecraft 1.8.8's Blocks: the blocks by name. */
package net.minecraft.init;

import net.minecraft.block.Block;

/**
 * The game reads these from the block registry and throws IllegalStateException for a name it
 * lacks; here each one comes from Block.getBlockFromName, and the result for an unknown name is
 * not checked.
 */
public final class Blocks {
    public static final Block air = Block.getBlockFromName("air");
    public static final Block stone = Block.getBlockFromName("stone");
    public static final Block grass = Block.getBlockFromName("grass");
    public static final Block dirt = Block.getBlockFromName("dirt");
    public static final Block water = Block.getBlockFromName("water");
    public static final Block flowing_water = Block.getBlockFromName("flowing_water");
    public static final Block sand = Block.getBlockFromName("sand");
    public static final Block web = Block.getBlockFromName("web");
    public static final Block tallgrass = Block.getBlockFromName("tallgrass");
    public static final Block tnt = Block.getBlockFromName("tnt");
    public static final Block torch = Block.getBlockFromName("torch");
    public static final Block chest = Block.getBlockFromName("chest");
    public static final Block trapped_chest = Block.getBlockFromName("trapped_chest");
    public static final Block ender_chest = Block.getBlockFromName("ender_chest");
    public static final Block crafting_table = Block.getBlockFromName("crafting_table");
    public static final Block furnace = Block.getBlockFromName("furnace");
    public static final Block dispenser = Block.getBlockFromName("dispenser");
    public static final Block dropper = Block.getBlockFromName("dropper");
    public static final Block noteblock = Block.getBlockFromName("noteblock");
    public static final Block anvil = Block.getBlockFromName("anvil");
    public static final Block enchanting_table = Block.getBlockFromName("enchanting_table");
    public static final Block waterlily = Block.getBlockFromName("waterlily");
    public static final Block stone_pressure_plate = Block.getBlockFromName("stone_pressure_plate");
    public static final Block wooden_pressure_plate = Block.getBlockFromName("wooden_pressure_plate");
    public static final Block redstone_torch = Block.getBlockFromName("redstone_torch");
    public static final Block standing_banner = Block.getBlockFromName("standing_banner");
    public static final Block wall_banner = Block.getBlockFromName("wall_banner");
    public static final Block planks = Block.getBlockFromName("planks");

    private Blocks() {
    }
}
