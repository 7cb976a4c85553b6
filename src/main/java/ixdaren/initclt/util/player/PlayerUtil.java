package ixdaren.initclt.util.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockPos;

public final class PlayerUtil {
    public static int worldChanges;
    public static List<Object> serverResponses = new ArrayList<>();
    public static boolean sentEmail;

    private PlayerUtil() {
    }

    public static Block getBlock(double x, double y, double z) {
        return Minecraft.getMinecraft().theWorld.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    public static Block getBlockRelativeToPlayer(double x, double y, double z) {
        Minecraft mc = Minecraft.getMinecraft();
        return getBlock(mc.thePlayer.posX + x, mc.thePlayer.posY + y, mc.thePlayer.posZ + z);
    }

    /** Whether any block that is not air stands below the player, down to y 0. */
    public static boolean isBlockUnder() {
        Minecraft mc = Minecraft.getMinecraft();
        for (int y = (int) Math.floor(mc.thePlayer.posY); y >= 0; y--) {
            if (!(getBlock(mc.thePlayer.posX, y, mc.thePlayer.posZ) instanceof BlockAir)) {
                return true;
            }
        }
        return false;
    }
}
