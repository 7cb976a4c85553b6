package ixdaren.initclt.util.misc;

import ixdaren.initclt.util.player.PacketUtil;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

public final class TPAura {
    private TPAura() {
    }

    /**
     * Sends position packets in straight hops of at most {@code step} blocks from the player to the
     * target, unless the target is further than {@code maxDistance}. The hops there go into
     * {@code path} and the hops back into {@code pathBack}; only those there are sent.
     */
    public static ArrayList<Vec3> tpToLocation(double maxDistance, double step, double height, ArrayList<Vec3> path, ArrayList<Vec3> pathBack, BlockPos target) {
        Minecraft mc = Minecraft.getMinecraft();
        Vec3 from = new Vec3(mc.thePlayer.posX, mc.thePlayer.posY, mc.thePlayer.posZ);
        Vec3 to = new Vec3(target.getX() + 0.5, target.getY(), target.getZ() + 0.5);
        if (from.distanceTo(to) > maxDistance) {
            return path;
        }
        addHops(path, from, to, step);
        addHops(pathBack, to, from, step);
        for (Vec3 hop : path) {
            PacketUtil.sendPacket(new C03PacketPlayer.C04PacketPlayerPosition(hop.xCoord, hop.yCoord, hop.zCoord, true));
        }
        return path;
    }

    private static void addHops(ArrayList<Vec3> list, Vec3 from, Vec3 to, double step) {
        int hops = Math.max(1, (int) Math.ceil(from.distanceTo(to) / step));
        for (int i = 1; i <= hops; i++) {
            double t = (double) i / hops;
            list.add(new Vec3(from.xCoord + (to.xCoord - from.xCoord) * t, from.yCoord + (to.yCoord - from.yCoord) * t, from.zCoord + (to.zCoord - from.zCoord) * t));
        }
    }
}
