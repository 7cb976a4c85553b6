/* Stand-in for Minecraft 1.8.8's Block: a kind of block, full cubes collide as a whole block. */
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {
    private static final Map<String, Block> REGISTRY = new LinkedHashMap<>();
    private final Material blockMaterial;
    private final IBlockState defaultState = () -> this;
    private boolean fullCube = true;
    private String name;
    private int id;
    private int lightOpacity;

    static {
        register("air", new BlockAir());
        register("stone", new Block(Material.rock));
        register("grass", new Block(Material.ground));
        register("dirt", new Block(Material.ground));
        register("water", new BlockLiquid(Material.water).setLightOpacity(3));
        register("flowing_water", new BlockLiquid(Material.water).setLightOpacity(3));
        register("sand", new Block(Material.ground));
        register("web", new Block(Material.plants).setNotFullCube());
        register("tallgrass", new BlockBush());
        register("tnt", new Block(Material.ground));
        register("torch", new Block(Material.wood).setNotFullCube());
        register("chest", new Block(Material.wood).setNotFullCube());
        register("trapped_chest", new Block(Material.wood).setNotFullCube());
        register("ender_chest", new Block(Material.rock).setNotFullCube());
        register("crafting_table", new Block(Material.wood));
        register("furnace", new Block(Material.rock));
        register("dispenser", new Block(Material.rock));
        register("dropper", new Block(Material.rock));
        register("noteblock", new Block(Material.wood));
        register("anvil", new Block(Material.rock).setNotFullCube());
        register("enchanting_table", new Block(Material.rock).setNotFullCube());
        register("waterlily", new BlockBush());
        register("stone_pressure_plate", new Block(Material.rock).setNotFullCube());
        register("wooden_pressure_plate", new Block(Material.wood).setNotFullCube());
        register("redstone_torch", new Block(Material.wood).setNotFullCube());
        register("standing_banner", new Block(Material.wood).setNotFullCube());
        register("wall_banner", new Block(Material.wood).setNotFullCube());
        register("planks", new Block(Material.wood));
    }

    public Block(Material material) {
        this.blockMaterial = material;
    }

    private static void register(String name, Block block) {
        block.name = name;
        block.id = REGISTRY.size();
        REGISTRY.put(name, block);
    }

    public static Block getBlockFromName(String name) {
        return REGISTRY.get(name);
    }

    protected Block setNotFullCube() {
        fullCube = false;
        return this;
    }

    public static int getIdFromBlock(Block block) {
        return block.id;
    }

    public int getMetaFromState(IBlockState state) {
        return state instanceof net.minecraft.block.state.BlockStateBase ? ((net.minecraft.block.state.BlockStateBase) state).getMetadata() : 0;
    }

    public int getLightOpacity() {
        return lightOpacity;
    }

    protected Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Material getMaterial() {
        return blockMaterial;
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }

    public boolean isFullCube() {
        return fullCube;
    }

    public boolean isOpaqueCube() {
        return fullCube;
    }

    public int getRenderType() {
        return 3;
    }

    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) {
        return true;
    }

    public boolean isReplaceable(World worldIn, BlockPos pos) {
        return false;
    }

    public AxisAlignedBB getCollisionBoundingBox(World worldIn, BlockPos pos, IBlockState state) {
        return fullCube ? new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1) : null;
    }

    public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune) {
    }

    public String getUnlocalizedName() {
        return "tile." + name;
    }
}
