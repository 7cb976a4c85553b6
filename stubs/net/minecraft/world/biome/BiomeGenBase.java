/* Stand-in for Minecraft 1.8.8's BiomeGenBase: biomes by id and name; the stand-in world is all plains. */
package net.minecraft.world.biome;

public class BiomeGenBase {
    /**
     * Only four biomes exist here; the game registers many more.
     */
    private static final BiomeGenBase[] BIOME_LIST = new BiomeGenBase[256];
    public static final BiomeGenBase ocean = new BiomeGenBase(0, "Ocean");
    public static final BiomeGenBase plains = new BiomeGenBase(1, "Plains");
    public static final BiomeGenBase desert = new BiomeGenBase(2, "Desert");
    public static final BiomeGenBase forest = new BiomeGenBase(4, "Forest");
    public final String biomeName;

    public BiomeGenBase(int id, String name) {
        this.biomeName = name;
        BIOME_LIST[id] = this;
    }

    public static BiomeGenBase[] getBiomeGenArray() {
        return BIOME_LIST;
    }

    public static BiomeGenBase getBiome(int id) {
        return id >= 0 && id < BIOME_LIST.length ? BIOME_LIST[id] : null;
    }
}
