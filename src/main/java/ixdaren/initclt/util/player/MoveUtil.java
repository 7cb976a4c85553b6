package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public final class MoveUtil {
    private static final Minecraft mc = Minecraft.getMinecraft();

    private MoveUtil() {
    }

    public static void stop() {
        mc.thePlayer.motionX = 0;
        mc.thePlayer.motionZ = 0;
    }

    public static boolean isMoving() {
        return mc.thePlayer.movementInput.moveForward != 0 || mc.thePlayer.movementInput.moveStrafe != 0;
    }

    public static double getSpeed() {
        return Math.hypot(mc.thePlayer.motionX, mc.thePlayer.motionZ);
    }

    public static void strafe() {
        strafe(getSpeed());
    }

    public static void strafe(double speed) {
        if (!isMoving()) {
            return;
        }
        double direction = getDirection(mc.thePlayer.rotationYaw);
        mc.thePlayer.motionX = -Math.sin(direction) * speed;
        mc.thePlayer.motionZ = Math.cos(direction) * speed;
    }

    /** The direction of the player's input, in radians, for the given yaw. */
    public static double getDirection(float yaw) {
        EntityPlayerSP player = mc.thePlayer;
        float forward = player.movementInput.moveForward;
        float strafe = player.movementInput.moveStrafe;
        if (forward < 0) {
            yaw += 180;
        }
        float factor = forward < 0 ? -0.5f : forward > 0 ? 0.5f : 1;
        if (strafe > 0) {
            yaw -= 90 * factor;
        } else if (strafe < 0) {
            yaw += 90 * factor;
        }
        return Math.toRadians(yaw);
    }
}
