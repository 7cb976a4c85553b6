package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.misc.ClickUtil;
import ixdaren.initclt.util.world.BlockUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

@ModuleInfo(name = "Aura", description = "Attacks the nearest entity", category = Category.COMBAT)
public class Aura extends Hack {
    public static Entity target;
    private final NumberSetting range = new NumberSetting("Range", this, 4.0, 1.0, 6.0, 0.1);
    private final NumberSetting minCps = new NumberSetting("Min CPS", this, 8.0, 1.0, 20.0, 1.0);
    private final NumberSetting maxCps = new NumberSetting("Max CPS", this, 12.0, 1.0, 20.0, 1.0);
    private final TimeUtil timer = new TimeUtil();
    private long delay;

    @Override
    protected void onDisable() {
        target = null;
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        target = findTarget();
        if (target == null) {
            return;
        }
        float[] rotations = BlockUtil.getRotations(target.posX, target.posY + target.getEyeHeight(), target.posZ);
        event.setYaw(rotations[0]);
        event.setPitch(rotations[1]);
        if (timer.hasReached(delay)) {
            mc.thePlayer.swingItem();
            mc.playerController.attackEntity(mc.thePlayer, target);
            delay = ClickUtil.randomClickDelay((int) minCps.getValue(), (int) maxCps.getValue());
            timer.reset();
        }
    }

    private Entity findTarget() {
        Entity nearest = null;
        for (Entity entity : mc.theWorld.loadedEntityList) {
            if (!(entity instanceof EntityLivingBase) || entity == mc.thePlayer || entity.isDead || ((EntityLivingBase) entity).getHealth() <= 0) {
                continue;
            }
            if (entity instanceof EntityPlayer && isFriend(entity.getName())) {
                continue;
            }
            double distance = mc.thePlayer.getDistanceToEntity(entity);
            if (distance <= range.getValue() && (nearest == null || distance < mc.thePlayer.getDistanceToEntity(nearest))) {
                nearest = entity;
            }
        }
        return nearest;
    }

    private static boolean isFriend(String name) {
        for (String friend : Client.INSTANCE.getFriends()) {
            if (friend.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
