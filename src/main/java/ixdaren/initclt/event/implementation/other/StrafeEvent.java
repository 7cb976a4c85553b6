package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.Event;
import ixdaren.initclt.util.player.MoveUtil;

public final class StrafeEvent extends Event implements MCInstances {

    private float forward, strafe, friction;
    /**
     * Used with compareFloats. NaN compares as -1, so a NaN input counts as non-zero here.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int compareFloats(float f1, float f2) {
        return f1 > f2 ? 1 : f1 == f2 ? 0 : -1;
    }

    public void setSpeedPartialStrafe(float speed, float applyFriction) {
        float reducedFriction = 1.0f - applyFriction;
        // Both inputs non-zero means diagonal movement; speed is cut to 91%, e.g. 0.3 becomes
        // 0.273.
        if (isNonZero(compareFloats(forward, 0.0f)) &&
            isNonZero(compareFloats(strafe, 0.0f))) {
            speed *= 0.91;
        }
        // On the ground, setSpeed applies its own 1% diagonal cut on top, e.g. 0.3 * 0.91 * 0.99 ≈
        // 0.27. The early return skips the motion scaling below.
        if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
            setSpeed(speed);
            return;
        }
        // In air, existing motion is scaled by applyFriction and friction gets the remaining
        // share, e.g. speed 0.3 with applyFriction 0.8 gives 0.06.
        mc.thePlayer.motionX *= applyFriction;
        mc.thePlayer.motionZ *= applyFriction;
        setFriction(speed * reducedFriction);
    }

    public float getForward() {
        return forward;
    }

    public float getStrafe() {
        return strafe;
    }

    public void setStrafe(float strafe) {
        this.strafe = strafe;
    }

    public void setSpeed(float speed) {
        if (isNonZero(compareFloats(this.getForward(), 0.0f)) &&
            isNonZero(compareFloats(this.getStrafe(), 0.0f))) {
            speed *= 0.99f;
        }
        // Friction is stored before MoveUtil.stop() runs.
        setFriction(speed);
        MoveUtil.stop();
    }

    public void setForward(float forward) {
        this.forward = forward;
    }

    public StrafeEvent(float forward, float strafe, float friction) {
        this.forward = forward;
        this.strafe = strafe;
        this.friction = friction;
    }

    /**
     * Unlike setSpeed(float), this scales current motion by factor instead of calling
     * MoveUtil.stop(). A factor of 1 keeps motion and 0 zeroes it.
     */
    public void setSpeed(float speed, double factor) {
        if (isNonZero(compareFloats(this.getForward(), 0.0f)) &&
            isNonZero(compareFloats(this.getStrafe(), 0.0f))) {
            speed *= 0.99f;
        }
        setFriction(speed);
        mc.thePlayer.motionX *= factor;
        mc.thePlayer.motionZ *= factor;
    }

    public float getFriction() { return friction; }
    public void setFriction(float friction) { this.friction = friction; }

}
