/*
 * Provides client-side helpers for placing blocks: picking an inventory slot that holds a usable
 * full block, testing whether a ray cast at a given yaw and pitch hits a given block, and turning
 * a point or block face into yaw and pitch angles. Each public method reads the shared Minecraft
 * instance and its current player, so a world and player must be loaded. The static initializer
 * fills the integer table first, because the string table, the blacklist and several return values
 * are read from it.
 */
package ixdaren.initclt.util.world;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * Holds only static members, and calling the private constructor throws.
 */
public final class BlockUtil {
    /**
     * One-element table whose entry is produced by decryptString and is read only as the
     * constructor's exception message.
     */
    private static String[] stringTable;
    /**
     * Integer table read throughout for loop bounds, array indices, slot results and boolean
     * returns, so it must be filled before any other static setup.
     */
    private static int[] intTable;

    /**
     * Fixed-size list view over the array built in the static initializer; findBlock rejects any
     * block it contains.
     */
    public static final List<Block> BLOCK_BLACKLIST;

    /**
     * Shared client handle, assigned in the static initializer after both tables are built.
     */
    private static final Minecraft mc;

    // Searches the hotbar slots of the inventory container for a placeable full block; -1 if none.
    public static int findBlock() {
        // Slots are scanned from intTable[21] up to, but not including, intTable[22].
        int i = intTable[21];
        "".length();
        if (" ".length() < -" ".length()) {
            return (0xF ^ 0x77 ^ (0x15 ^ 0x7A)) & ("  ".length() ^ (0x68 ^ 0x7D) ^ -" ".length());
        }
        for (; !isGreaterOrEqual(i, intTable[22]); ++i) {
            ItemStack itemStack = BlockUtil.mc.thePlayer.inventoryContainer.getSlot(i).getStack();
            // A slot qualifies only when its stack is non-null, its item is an ItemBlock and its
            // size is above zero.
            if (isNotNull(itemStack) && isNonZero(itemStack.getItem() instanceof ItemBlock ? 1 : 0) && isPositive(itemStack.stackSize)) {
                final ItemBlock block = (ItemBlock)itemStack.getItem();
                final Block asBlock = block.getBlock();
                // The block must also be a full cube and absent from BLOCK_BLACKLIST, and the
                // first matching slot is returned.
                if (isNonZero(asBlock.isFullCube() ? 1 : 0) && isZero(BlockUtil.BLOCK_BLACKLIST.contains(asBlock) ? 1 : 0)) {
                    return i;
                }
            }
        }
        return intTable[23];
    }

    public static boolean lookingAtBlock(final BlockPos blockPos, final float yaw, final float pitch, final EnumFacing face, final boolean checkSide) {
        // Casts a ray from the player's eye out to the controller's reach distance using the
        // caller's yaw and pitch rather than the player's own, with the render partial tick for
        // interpolation.
        final MovingObjectPosition movingObjectPosition = BlockUtil.mc.thePlayer.rayTraceCustom(BlockUtil.mc.playerController.getBlockReachDistance(), BlockUtil.mc.timer.renderPartialTicks, yaw, pitch);
        if (isNull(movingObjectPosition)) {
            return intTable[1] != 0;
        }
        final Vec3 hitVec = movingObjectPosition.hitVec;
        if (isNull(hitVec)) {
            return intTable[1] != 0;
        }
        // The hit point counts only when, on each axis, its offset from the block's minimum corner
        // lies in the closed range 0 to 1.
        if (isNonPositive(compareDoubles(hitVec.xCoord - blockPos.getX(), 1.0)) && !isNegative(compareDoublesNaNGreater(hitVec.xCoord - blockPos.getX(), 0.0))) {
            if (isNonPositive(compareDoubles(hitVec.yCoord - blockPos.getY(), 1.0)) && !isNegative(compareDoublesNaNGreater(hitVec.yCoord - blockPos.getY(), 0.0))) {
                // When checkSide is false the hit face is ignored; when it is true the traced side
                // must be the same constant as face.
                if (isNonPositive(compareDoubles(hitVec.zCoord - blockPos.getZ(), 1.0)) && isNonNegative(compareDoublesNaNGreater(hitVec.zCoord - blockPos.getZ(), 0.0)) && (!notEquals(movingObjectPosition.sideHit, face) || isZero(checkSide ? 1 : 0))) {
                    // This is the only true result, since that entry is the length of a
                    // one-character string.
                    return intTable[2] != 0;
                }
                return intTable[1] != 0;
            }
            else {
                return intTable[1] != 0;
            }
        }
        else {
            return intTable[1] != 0;
        }
    }

    /**
     * Example: a target 1 block along +x at eye level minus 1 gives dx 1, dz 0, dy -1, so yaw is 0
     * - 90 = -90 and pitch is -(-45) = 45.
     */
    public static float[] getRotations(final double x, final double y, final double z) {
        final EntityPlayerSP thePlayer = BlockUtil.mc.thePlayer;
        final double dx = x - thePlayer.posX;
        final double dy = y - (thePlayer.posY + thePlayer.getEyeHeight());
        final double dz = z - thePlayer.posZ;
        final double horizontalDistance = MathHelper.sqrt_double(dx * dx + dz * dz);
        // Subtracting 90 maps a target straight along +z, where atan2 gives 90 degrees, to yaw 0;
        // negating pitch makes targets below the eye give positive pitch.
        return new float[] { (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f, (float)(-(Math.atan2(dy, horizontalDistance) * 180.0 / Math.PI)) };
    }

    /**
     * Aims at the centre of the given face: the block's centre plus half the face's direction
     * vector. For UP on block (10, 64, 5) the point is (10.5, 65.0, 5.5).
     */
    public static float[] getDirectionToBlock(final double posX, final double posY, final double posZ, final EnumFacing enumFacing) {
        // The egg only carries the coordinates and is not added to the world here.
        final EntityEgg entityEgg = new EntityEgg(BlockUtil.mc.theWorld);
        entityEgg.posX = posX + 0.5;
        entityEgg.posY = posY + 0.5;
        entityEgg.posZ = posZ + 0.5;
        entityEgg.posX += enumFacing.getDirectionVec().getX() * 0.5;
        entityEgg.posY += enumFacing.getDirectionVec().getY() * 0.5;
        entityEgg.posZ += enumFacing.getDirectionVec().getZ() * 0.5;
        return getRotations(entityEgg.posX, entityEgg.posY, entityEgg.posZ);
    }

    /**
     * Every other table read depends on this running first.
     */
    private static void initIntTable() {
        (BlockUtil.intTable = new int[24])[0] = (158 + 37 - 172 + 185 ^ 26 + 4 - 14 + 180);
        BlockUtil.intTable[1] = ((0x4E ^ 0x11 ^ 0 + 12 - -77 + 38) & (0xB6 ^ 0xAB ^ (0xA0 ^ 0x9D) ^ -" ".length()));
        BlockUtil.intTable[2] = " ".length();
        BlockUtil.intTable[3] = "  ".length();
        BlockUtil.intTable[4] = "   ".length();
        BlockUtil.intTable[5] = (0x79 ^ 0x68 ^ (0x22 ^ 0x37));
        BlockUtil.intTable[6] = (0x3B ^ 0x3E);
        BlockUtil.intTable[7] = (128 + 25 - -19 + 5 ^ 25 + 125 - 138 + 171);
        BlockUtil.intTable[8] = (4 ^ 3);
        BlockUtil.intTable[9] = (0x16 ^ 0x1E);
        BlockUtil.intTable[10] = (0x37 ^ 0x2D ^ (0x79 ^ 0x6A));
        BlockUtil.intTable[11] = (0x2B ^ 0x21);
        BlockUtil.intTable[12] = (0x31 ^ 0x24 ^ (0x5B ^ 0x45));
        BlockUtil.intTable[13] = (93 + 33 - 29 + 57 ^ 41 + 79 - 66 + 96);
        BlockUtil.intTable[14] = (0xAB ^ 0xA6);
        BlockUtil.intTable[15] = (0x33 ^ 0x3D);
        BlockUtil.intTable[16] = (0xA8 ^ 0xA7);
        BlockUtil.intTable[17] = (0x61 ^ 0x40 ^ (0x8B ^ 0xBA));
        BlockUtil.intTable[18] = (0x76 ^ 0x67);
        BlockUtil.intTable[19] = (209 + 24 - 194 + 172 ^ 25 + 27 - -95 + 46);
        BlockUtil.intTable[20] = (0x44 ^ 0x74 ^ (0x78 ^ 0x5B));
        BlockUtil.intTable[21] = (0x6E ^ 0x4A);
        BlockUtil.intTable[22] = (13 + 73 - -49 + 47 ^ 117 + 49 - 105 + 94);
        BlockUtil.intTable[23] = -" ".length();
    }

    /**
     * Needs intTable already filled for both the array size and the index.
     */
    private static void initStringTable() {
        (BlockUtil.stringTable = new String[BlockUtil.intTable[2]])[BlockUtil.intTable[1]] = (decryptString("LPn/Sn0I7f7zRMHP6JRq9DeyL+JoStLPQCXm2o3ghrxVLXouZi16RVl2i2YhpRCBSVKGVp8TjV4=", "lAwGR"));
    }

    private BlockUtil() {
        throw new UnsupportedOperationException(BlockUtil.stringTable[BlockUtil.intTable[1]]);
    }

    static {
        // The order is required: the string table and the blacklist both index into intTable.
        initIntTable();
        initStringTable();
        mc = Minecraft.getMinecraft();
        // The array size comes from intTable[0], and each slot is filled once by the assignments
        // below.
        final Block[] blockBlacklist = new Block[BlockUtil.intTable[0]];
        blockBlacklist[BlockUtil.intTable[1]] = Blocks.enchanting_table;
        blockBlacklist[BlockUtil.intTable[2]] = Blocks.chest;
        blockBlacklist[BlockUtil.intTable[3]] = Blocks.ender_chest;
        blockBlacklist[BlockUtil.intTable[4]] = Blocks.trapped_chest;
        blockBlacklist[BlockUtil.intTable[5]] = Blocks.anvil;
        blockBlacklist[BlockUtil.intTable[6]] = Blocks.sand;
        blockBlacklist[BlockUtil.intTable[7]] = Blocks.web;
        blockBlacklist[BlockUtil.intTable[8]] = Blocks.torch;
        blockBlacklist[BlockUtil.intTable[9]] = Blocks.crafting_table;
        blockBlacklist[BlockUtil.intTable[10]] = Blocks.furnace;
        blockBlacklist[BlockUtil.intTable[11]] = Blocks.waterlily;
        blockBlacklist[BlockUtil.intTable[12]] = Blocks.dispenser;
        blockBlacklist[BlockUtil.intTable[13]] = Blocks.stone_pressure_plate;
        blockBlacklist[BlockUtil.intTable[14]] = Blocks.wooden_pressure_plate;
        blockBlacklist[BlockUtil.intTable[15]] = Blocks.noteblock;
        blockBlacklist[BlockUtil.intTable[16]] = Blocks.dropper;
        blockBlacklist[BlockUtil.intTable[17]] = Blocks.tnt;
        blockBlacklist[BlockUtil.intTable[18]] = Blocks.standing_banner;
        blockBlacklist[BlockUtil.intTable[19]] = Blocks.wall_banner;
        blockBlacklist[BlockUtil.intTable[20]] = Blocks.redstone_torch;
        // Arrays.asList wraps the array without copying, so the list is fixed-size and add or
        // remove throws.
        BLOCK_BLACKLIST = Arrays.asList(blockBlacklist);
    }

    private static String decryptString(final String encryptedString, final String secretKey) {
        try {
            // The Blowfish key is the MD5 digest of the secret's UTF-8 bytes, and the input is
            // Base64 text.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // intTable[3] is the length of a two-space string, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(BlockUtil.intTable[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as a bad key or malformed Base64, prints the trace and yields null
            // instead of throwing.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike compareDoubles, a NaN argument gives 1 here because both comparisons fail.
     */
    private static int compareDoublesNaNGreater(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean notEquals(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * A NaN argument fails both comparisons and falls through to -1.
     */
    private static int compareDoubles(final double n, final double n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
