/*
 * Holds the per-block rendering context for one thread and reuses it across blocks. getInstance
 * hands back the thread's single instance and resets it for the new block. Block id, metadata and
 * the breaking-animation flag are cached behind a -1 marker and worked out on first request. The
 * quad-bounds array, bounds BitSet and ambient-occlusion face are scratch buffers kept across
 * resets, as are the border flags and colorizer position once they are first allocated. Call
 * getInstance for each block before the getters, because it is what clears the cached values.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv
{
    private IBlockAccess blockAccess;
    private IBlockState blockState;
    private int metadata;
    private float[] quadBounds;
    private boolean[] borderFlags;
    private BitSet boundsFlags;
    private BlockModelRenderer.AmbientOcclusionFace aoFace;
    private BlockPosM colorizerBlockPosM;
    private BlockPos blockPos;
    private int blockId;
    // -1 = not yet determined, 0 = no breaking animation, 1 = breaking animation
    private int breakingAnimation;
    private GameSettings gameSettings;
    /**
     * One RenderEnv per thread, so threads rendering at the same time never share cached values or
     * scratch buffers.
     */
    private static ThreadLocal threadLocalInstance;
    /**
     * Filled by initConstants in the static block before any instance exists: [0] is -1 (the "not
     * computed" marker), [1] is 2, [2] is 3, [4] is 1 (the "animating" state) and [5] is 4.
     */
    private static int[] constants;
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Reached only through getInstance. The cached values start at -1 so that the first call to
     * each getter computes them.
     */
    private RenderEnv(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockId = RenderEnv.constants[0];
        this.metadata = RenderEnv.constants[0];
        this.breakingAnimation = RenderEnv.constants[0];
        // EnumFacing has six values, so this gives 6 * 2 = 12 floats, two per face.
        this.quadBounds = new float[EnumFacing.values().length * RenderEnv.constants[1]];
        this.boundsFlags = new BitSet(RenderEnv.constants[2]);
        this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
        this.colorizerBlockPosM = null;
        this.borderFlags = null;
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.gameSettings = Config.getGameSettings();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Clears only the cached values and the bounds flags. The quad bounds, AO face, border flags
     * and colorizer position keep their old contents, so callers must write them before reading.
     */
    private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.blockId = RenderEnv.constants[0];
        this.metadata = RenderEnv.constants[0];
        this.breakingAnimation = RenderEnv.constants[0];
        this.boundsFlags.clear();
    }
    
    public IBlockState getBlockState() {
        return this.blockState;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Computed at most once per block: a BlockStateBase supplies it directly, and any other state
     * asks its block's getMetaFromState. A negative result would fail the -1 check, so it would be
     * recomputed on every call.
     */
    public int getMetadata() {
        if (isNegative(this.metadata)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
                this.metadata = blockStateBase.getMetadata();
                "".length();
                if (((0x7B ^ 0x51) & ~(0xAF ^ 0x85)) != 0x0) {
                    return (0xC3 ^ 0xA2) & ~(0x5A ^ 0x79);
                }
            }
            else {
                this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
            }
        }
        return this.metadata;
    }
    
    public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
        return this.aoFace;
    }
    
    /**
     * Cached like metadata: BlockStateBase gives the id directly, and other states go through
     * Block.getIdFromBlock.
     */
    public int getBlockId() {
        if (isNegative(this.blockId)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase blockStateBase = (BlockStateBase)this.blockState;
                this.blockId = blockStateBase.getBlockId();
                "".length();
                if (null != null) {
                    return (0x8E ^ 0x90) & ~(0xBC ^ 0xBE);
                }
            }
            else {
                this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
            }
        }
        return this.blockId;
    }
    
    public float[] getQuadBounds() {
        return this.quadBounds;
    }
    
    /**
     * Decides the flag from whether the list's first quad is a BreakingFour. The decision is
     * cached until the next reset, so later lists cannot change it.
     */
    public boolean isBreakingAnimation(final List list) {
        // An empty list leaves the flag undetermined, so no element is read, and a later call with
        // quads can still decide it.
        if (isNegative(this.breakingAnimation) && isPositive(list.size())) {
            final boolean b = list.get(RenderEnv.constants[3]) instanceof BreakingFour;
            int n = 0;
            if (isNonZero(b ? 1 : 0)) {
                n = RenderEnv.constants[4];
                "".length();
                if (" ".length() == 0) {
                    throw null;
                }
            }
            else {
                n = RenderEnv.constants[3];
            }
            this.breakingAnimation = n;
        }
        int n2;
        // True only when the cached state is 1. For example, a first quad that is a BreakingFour
        // stores 1, and this call and later ones return true.
        if (isEqual(this.breakingAnimation, RenderEnv.constants[4])) {
            n2 = -" ".length();
            "".length();
            if ("   ".length() == (0x9E ^ 0x9A)) {
                return ((0xD3 ^ 0xA1) & ~(0xCE ^ 0xB8)) != 0x0;
            }
        }
        else {
            n2 = RenderEnv.constants[3];
        }
        return n2 != 0;
    }
    
    /**
     * Allocated on first use with 4 entries and never cleared by reset, so values from the
     * previous block remain until the caller overwrites them.
     */
    public boolean[] getBorderFlags() {
        if (isNull(this.borderFlags)) {
            this.borderFlags = new boolean[RenderEnv.constants[5]];
        }
        return this.borderFlags;
    }
    
    /**
     * Allocated once per thread and then reused as a mutable position across blocks.
     */
    public BlockPosM getColorizerBlockPosM() {
        if (isNull(this.colorizerBlockPosM)) {
            this.colorizerBlockPosM = new BlockPosM(RenderEnv.constants[3], RenderEnv.constants[3], RenderEnv.constants[3]);
        }
        return this.colorizerBlockPosM;
    }
    
    static {
        initConstants();
        RenderEnv.threadLocalInstance = new ThreadLocal();
    }
    
    private static void initConstants() {
        (RenderEnv.constants = new int[6])[0] = -" ".length();
        RenderEnv.constants[1] = "  ".length();
        RenderEnv.constants[2] = "   ".length();
        RenderEnv.constants[3] = (0xA0 ^ 0x86) & ~(0xA4 ^ 0x82);
        RenderEnv.constants[4] = " ".length();
        RenderEnv.constants[5] = 4;
    }
    
    public BitSet getBoundsFlags() {
        return this.boundsFlags;
    }
    
    /**
     * The first call on a thread builds and stores the instance. Later calls reset that same
     * object, so an instance obtained earlier on the thread changes in place and must not be held
     * across blocks.
     */
    public static RenderEnv getInstance(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        RenderEnv renderEnv = (RenderEnv)RenderEnv.threadLocalInstance.get();
        if (isNull(renderEnv)) {
            renderEnv = new RenderEnv(blockAccess, blockState, blockPos);
            RenderEnv.threadLocalInstance.set(renderEnv);
        }
        else {
            renderEnv.reset(blockAccess, blockState, blockPos);
        }
        return renderEnv;
    }
    
    /**
     * Same caching as the list overload, but decides from a single quad, so the first quad checked
     * after a reset fixes the result.
     */
    public boolean isBreakingAnimation(final BakedQuad bakedQuad) {
        if (isNegative(this.breakingAnimation)) {
            int n;
            if (isNonZero(bakedQuad instanceof BreakingFour ? 1 : 0)) {
                n = RenderEnv.constants[4];
                "".length();
                if (" ".length() < 0) {
                    throw null;
                }
            }
            else {
                n = RenderEnv.constants[3];
            }
            this.breakingAnimation = n;
        }
        int n2;
        if (isEqual(this.breakingAnimation, RenderEnv.constants[4])) {
            n2 = -" ".length();
            "".length();
            if (" ".length() <= -" ".length()) {
                return ((0x2C ^ 0x31) & ~(0x51 ^ 0x5E)) != 0x0;
            }
        }
        else {
            n2 = RenderEnv.constants[3];
        }
        return n2 != 0;
    }
    
    /**
     * Only reads the cached state. It returns false while the state is still -1, because only 1
     * counts as animating.
     */
    public boolean isBreakingAnimation() {
        int n;
        if (isEqual(this.breakingAnimation, RenderEnv.constants[4])) {
            n = -" ".length();
            "".length();
            if ("   ".length() < "   ".length()) {
                return ((0x7B ^ 0x4B) & ~(0x81 ^ 0xB1)) != 0x0;
            }
        }
        else {
            n = RenderEnv.constants[3];
        }
        return n != 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
}
