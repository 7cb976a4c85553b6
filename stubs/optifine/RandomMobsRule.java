/* Stand-in for OptiFine's RandomMobsRule: which skins a mob may get, by weight, biome and height. */
package optifine;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsRule {
    private final ResourceLocation baseResLoc;
    private final int[] skins;
    private final int[] weights;
    private final BiomeGenBase[] biomes;
    private final RangeListInt heights;
    private ResourceLocation[] resourceLocations;
    private int sumWeights;

    public RandomMobsRule(ResourceLocation baseResLoc, int[] skins, int[] weights, BiomeGenBase[] biomes, RangeListInt heights) {
        this.baseResLoc = baseResLoc;
        this.skins = skins;
        this.weights = weights;
        this.biomes = biomes;
        this.heights = heights;
    }

    public boolean isValid(String path) {
        if (skins == null || skins.length == 0) {
            Config.warn("Invalid skins for rule in: " + path);
            return false;
        }
        if (weights != null && weights.length != skins.length) {
            Config.warn("Number of weights does not match the number of skins in: " + path);
            return false;
        }
        resourceLocations = new ResourceLocation[skins.length];
        String base = baseResLoc.getResourcePath();
        String stem = base.endsWith(".png") ? base.substring(0, base.length() - 4) : base;
        for (int i = 0; i < skins.length; i++) {
            resourceLocations[i] = skins[i] <= 1 ? baseResLoc : new ResourceLocation(stem + skins[i] + ".png");
        }
        sumWeights = 0;
        for (int i = 0; weights != null && i < weights.length; i++) {
            sumWeights += weights[i];
        }
        return true;
    }

    public boolean matches(EntityLiving entity) {
        // The mob's current position and biome are tested here; OptiFine tests those recorded when
        // the mob spawned.
        BlockPos pos = new BlockPos(entity.posX, entity.posY, entity.posZ);
        if (biomes != null) {
            BiomeGenBase biome = entity.worldObj.getBiomeGenForCoords(pos);
            boolean found = false;
            for (BiomeGenBase candidate : biomes) {
                found |= candidate == biome;
            }
            if (!found) {
                return false;
            }
        }
        return heights == null || heights.isInRange(pos.getY());
    }

    /** A skin picked by the mob's random id, weighted where weights are given. */
    public ResourceLocation getTextureLocation(ResourceLocation location, int randomId) {
        int index = 0;
        if (weights == null || sumWeights <= 0) {
            index = randomId % resourceLocations.length;
        } else {
            int pick = randomId % sumWeights;
            while (pick >= weights[index]) {
                pick -= weights[index++];
            }
        }
        return resourceLocations[index];
    }
}
