package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockLeavesBase;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ClearWater
{
    private static String[] debugMessages;
    private static int[] constants;

    /**
     * Applies the clear water setting to the light opacity of water blocks and marks
     * the columns of loaded chunks around the view entity that contain water for re-render.
     */
    public static void updateWaterOpacity(GameSettings gameSettings, World world)
    {
        if (isNotNull(gameSettings))
        {
            int opacity = ClearWater.constants[0];
            if (isNonZero(gameSettings.ofClearWater ? 1 : 0))
            {
                opacity = ClearWater.constants[1];
            }
            BlockLeavesBase.setLightOpacity(Blocks.water, opacity);
            BlockLeavesBase.setLightOpacity(Blocks.flowing_water, opacity);
        }
        if (isNotNull(world))
        {
            IChunkProvider chunkProvider = world.getChunkProvider();
            if (isNotNull(chunkProvider))
            {
                final Minecraft minecraft = Config.getMinecraft();
                final Entity viewEntity = minecraft.getRenderViewEntity();
                if (isNotNull(viewEntity))
                {
                    final int chunkX = (int)viewEntity.posX / ClearWater.constants[2];
                    final int chunkZ = (int)viewEntity.posZ / ClearWater.constants[2];
                    final int minChunkX = chunkX - ClearWater.constants[3];
                    final int maxChunkX = chunkX + ClearWater.constants[3];
                    final int minChunkZ = chunkZ - ClearWater.constants[3];
                    final int maxChunkZ = chunkZ + ClearWater.constants[3];
                    int updatedCount = ClearWater.constants[4];
                    for (int cx = minChunkX; !isGreaterOrEqual(cx, maxChunkX); ++cx)
                    {
                        for (int cz = minChunkZ; !isGreaterOrEqual(cz, maxChunkZ); ++cz)
                        {
                            if (isNonZero(chunkProvider.chunkExists(cx, cz) ? 1 : 0))
                            {
                                final Chunk chunk = chunkProvider.provideChunk(cx, cz);
                                if (isNotNull(chunk) && isZero(chunk instanceof EmptyChunk ? 1 : 0))
                                {
                                    final int startX = cx << ClearWater.constants[5];
                                    final int startZ = cz << ClearWater.constants[5];
                                    final int endX = startX + ClearWater.constants[2];
                                    final int endZ = startZ + ClearWater.constants[2];
                                    final BlockPosM columnPos = new BlockPosM(ClearWater.constants[4], ClearWater.constants[4], ClearWater.constants[4]);
                                    final BlockPosM blockPos = new BlockPosM(ClearWater.constants[4], ClearWater.constants[4], ClearWater.constants[4]);
                                    for (int x = startX; !isGreaterOrEqual(x, endX); ++x)
                                    {
                                        for (int z = startZ; !isGreaterOrEqual(z, endZ); ++z)
                                        {
                                            columnPos.setXyz(x, ClearWater.constants[4], z);
                                            final BlockPos topPos = world.getPrecipitationHeight(columnPos);
                                            for (int y = ClearWater.constants[4]; !isGreaterOrEqual(y, topPos.getY()); ++y)
                                            {
                                                blockPos.setXyz(x, y, z);
                                                final IBlockState blockState = world.getBlockState(blockPos);
                                                if (isSameObject(blockState.getBlock().getMaterial(), Material.water))
                                                {
                                                    world.markBlocksDirtyVertical(x, z, blockPos.getY(), topPos.getY());
                                                    ++updatedCount;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isPositive(updatedCount))
                    {
                        String threadName = ClearWater.debugMessages[ClearWater.constants[4]];
                        if (isNonZero(Config.isMinecraftThread() ? 1 : 0))
                        {
                            threadName = ClearWater.debugMessages[ClearWater.constants[1]];
                        }
                        Config.dbg(new StringBuilder(ClearWater.debugMessages[ClearWater.constants[6]]).append(threadName).append(ClearWater.debugMessages[ClearWater.constants[0]]).append(updatedCount).append(ClearWater.debugMessages[ClearWater.constants[5]]).toString());
                    }
                }
            }
        }
    }
    
    private static void initConstants() {
        (ClearWater.constants = new int[9])[0] = "   ".length();
        ClearWater.constants[1] = " ".length();
        ClearWater.constants[2] = (0x1D ^ 0xD);
        ClearWater.constants[3] = ~0x29E9 & 0x2BE9;
        ClearWater.constants[4] = ((0x22 ^ 0x1C ^ (0x15 ^ 0x68)) & (0xBE ^ 0xB3 ^ (0x45 ^ 0xB) ^ -" ".length()));
        ClearWater.constants[5] = (0x17 ^ 0x13);
        ClearWater.constants[6] = "  ".length();
        ClearWater.constants[7] = (0xA0 ^ 0xA5);
        ClearWater.constants[8] = (0x7A ^ 0x5D ^ (0x51 ^ 0x7E));
    }
    
    private static void initDebugMessages() {
        ClearWater.debugMessages = new String[ClearWater.constants[7]];
        ClearWater.debugMessages[ClearWater.constants[4]] = decryptBlowfish("", "");
        ClearWater.debugMessages[ClearWater.constants[1]] = decryptBlowfish("", "");
        ClearWater.debugMessages[ClearWater.constants[6]] = decryptDes("", "");
        ClearWater.debugMessages[ClearWater.constants[0]] = decryptBlowfish("", "");
        ClearWater.debugMessages[ClearWater.constants[5]] = decryptBlowfish("", "");
    }
    
    private static boolean isSameObject(final Object first, final Object second) {
        return first == second;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isGreaterOrEqual(final int first, final int second) {
        return first >= second;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    static {
        initConstants();
        initDebugMessages();
    }
    
    // Decodes Base64 text and decrypts it with Blowfish, keyed by a digest of the given key
    private static String decryptBlowfish(final String ciphertext, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ClearWater.constants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    // Decodes Base64 text and decrypts it with DES, keyed by the truncated digest of the given key
    private static String decryptDes(final String ciphertext, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ClearWater.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ClearWater.constants[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
}
