package wellevia.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class ShadowUtils
{
    private static int[] shadowConstants;

    private static int compareFloats(float p_compareFloats_0_, float p_compareFloats_1_)
    {
        return p_compareFloats_0_ > p_compareFloats_1_ ? 1 : (p_compareFloats_0_ == p_compareFloats_1_ ? 0 : -1);
    }

    // Like compareFloats, but unordered (NaN) comparisons yield 1 instead of -1
    private static int compareFloatsReversed(float p_compareFloatsReversed_0_, float p_compareFloatsReversed_1_)
    {
        return p_compareFloatsReversed_0_ < p_compareFloatsReversed_1_ ? -1 : (p_compareFloatsReversed_0_ == p_compareFloatsReversed_1_ ? 0 : 1);
    }

    private static boolean isPositive(int p_isPositive_0_)
    {
        return p_isPositive_0_ > 0;
    }

    private static boolean isNegative(int p_isNegative_0_)
    {
        return p_isNegative_0_ < 0;
    }

    public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient world, double partialTicks, Entity viewEntity, int renderDistanceChunks, ViewFrustum viewFrustum)
    {
        float f = Shaders.getShadowRenderDistance();

        if (!isPositive(compareFloats(f, 0.0F)) || !isNegative(compareFloatsReversed(f, (renderDistanceChunks - shadowConstants[0]) * shadowConstants[1])))
        {
            List<RenderChunk> list = Arrays.asList(viewFrustum.renderChunks);
            Iterator<RenderChunk> iterator = list.iterator();
            return iterator;
        }
        else
        {
            int j = MathHelper.ceiling_float_int(f / 16.0F) + shadowConstants[0];
            float f1 = world.getCelestialAngleRadians((float)partialTicks);
            float f2 = Shaders.sunPathRotation * 0.017453292F;

            if (isPositive(compareFloats(f1, 1.5707964F)) && isNegative(compareFloatsReversed(f1, 4.712389F)))
            {
                f1 += 3.1415927F;
            }

            float f3 = -MathHelper.sin(f1);
            float f4 = MathHelper.cos(f1) * MathHelper.cos(f2);
            float f5 = -MathHelper.cos(f1) * MathHelper.sin(f2);
            BlockPos blockpos = new BlockPos(MathHelper.floor_double(viewEntity.posX) >> shadowConstants[2], MathHelper.floor_double(viewEntity.posY) >> shadowConstants[2], MathHelper.floor_double(viewEntity.posZ) >> shadowConstants[2]);
            BlockPos blockpos1 = blockpos.add((-f3) * j, (-f4) * j, (-f5) * j);
            BlockPos blockpos2 = blockpos.add(f3 * renderDistanceChunks, f4 * renderDistanceChunks, f5 * renderDistanceChunks);
            IteratorRenderChunks iteratorrenderchunks = new IteratorRenderChunks(viewFrustum, blockpos1, blockpos2, j, j);
            return iteratorrenderchunks;
        }
    }

    private static void initShadowConstants()
    {
        shadowConstants = new int[3];
        shadowConstants[0] = " ".length();
        shadowConstants[1] = (0xaa ^ 0xba);
        shadowConstants[2] = (65 + 124 - 21 + 6 ^ 130 + 8 - 10 + 42);
    }

    static
    {
        initShadowConstants();
    }
}
