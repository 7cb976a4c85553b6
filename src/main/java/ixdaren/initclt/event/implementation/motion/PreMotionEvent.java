package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

/**
 * Every field is mutable, so a handler's edits matter only if the caller reads the values back
 * after call().
 */
public final class PreMotionEvent extends Event {

    private float yaw;
    private float pitch;
    private boolean ground;
    private double x, y, z;

    public boolean isGround() { return ground; }
    public float getPitch() { return pitch; }
    public void setY(double y) { this.y = y; }
    public double getZ() { return z; }
    public void setGround(boolean ground) { this.ground = ground; }
    public double getY() { return y; }
    public double getX() { return x; }
    public float getYaw() { return yaw; }
    public void setX(double x) { this.x = x; }

    /**
     * Argument order is yaw, pitch, ground, then x, y, z, which differs from TeleportEvent's
     * order.
     */
    public PreMotionEvent(float yaw, float pitch, boolean ground, double x, double y, double z) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.ground = ground;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPitch(float pitch) { this.pitch = pitch; }
    public void setZ(double z) { this.z = z; }
    public void setYaw(float yaw) { this.yaw = yaw; }

}
