/*
 * Chooses which render chunks the shadow pass visits. makeShadowChunkIterator returns every chunk
 * of the view frustum unless the shader shadow distance is positive and below a limit derived from
 * the render distance. In that case it traces a line through the viewer's chunk along the light
 * direction and hands it to IteratorRenderChunks. The static initializer fills shadowConstants at
 * class load, before any call can read it.
 */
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
    /**
     * Index 0 offsets chunk counts, index 1 scales the render-distance limit, and index 2 is the
     * right shift that turns block coordinates into chunk coordinates.
     */
    private static int[] shadowConstants;

    private static int compareFloats(float a, float b)
    {
        // With NaN both tests fail, so this returns -1.
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    // Like compareFloats, but unordered (NaN) comparisons yield 1 instead of -1
    private static int compareFloatsNaNGreater(float a, float b)
    {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isPositive(int value)
    {
        return value > 0;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    public static Iterator<RenderChunk> makeShadowChunkIterator(WorldClient world, double partialTicks, Entity viewEntity, int renderDistanceChunks, ViewFrustum viewFrustum)
    {
        float shadowDistance = Shaders.getShadowRenderDistance();

        // A NaN distance fails both tests, so it falls back to the full chunk list.
        if (!isPositive(compareFloats(shadowDistance, 0.0F)) || !isNegative(compareFloatsNaNGreater(shadowDistance, (renderDistanceChunks - shadowConstants[0]) * shadowConstants[1])))
        {
            // Arrays.asList wraps the frustum's array, so the iterator reads it directly.
            List<RenderChunk> list = Arrays.asList(viewFrustum.renderChunks);
            return list.iterator();
        }
        else
        {
            // The distance is rounded up to whole chunks, so 40 blocks gives 3 before adding
            // shadowConstants[0].
            int chunkDistance = MathHelper.ceiling_float_int(shadowDistance / 16.0F) + shadowConstants[0];
            float celestialAngle = world.getCelestialAngleRadians((float)partialTicks);
            float sunPathAngle = Shaders.sunPathRotation * 0.017453292F;

            // Cosine is negative in this range, and adding pi keeps directionY non-negative: pi
            // becomes 2pi, whose cosine is 1.
            if (isPositive(compareFloats(celestialAngle, 1.5707964F)) && isNegative(compareFloatsNaNGreater(celestialAngle, 4.712389F)))
            {
                celestialAngle += 3.1415927F;
            }

            // The result is a unit vector, since sin² + cos²(cos² + sin²) = 1.
            float directionX = -MathHelper.sin(celestialAngle);
            float directionY = MathHelper.cos(celestialAngle) * MathHelper.cos(sunPathAngle);
            float directionZ = -MathHelper.cos(celestialAngle) * MathHelper.sin(sunPathAngle);
            BlockPos viewChunk = new BlockPos(MathHelper.floor_double(viewEntity.posX) >> shadowConstants[2], MathHelper.floor_double(viewEntity.posY) >> shadowConstants[2], MathHelper.floor_double(viewEntity.posZ) >> shadowConstants[2]);
            // The traced line runs from chunkDistance chunks against the light to
            // renderDistanceChunks chunks toward it.
            BlockPos start = viewChunk.add((-directionX) * chunkDistance, (-directionY) * chunkDistance, (-directionZ) * chunkDistance);
            BlockPos end = viewChunk.add(directionX * renderDistanceChunks, directionY * renderDistanceChunks, directionZ * renderDistanceChunks);
            return new IteratorRenderChunks(viewFrustum, start, end, chunkDistance, chunkDistance);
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
