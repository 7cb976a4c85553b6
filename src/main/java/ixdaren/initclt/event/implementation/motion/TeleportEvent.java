package ixdaren.initclt.event.implementation.motion;

import ixdaren.initclt.event.Event;

import net.minecraft.network.play.client.C03PacketPlayer;

/**
 * Position, rotation and the response packet can all be replaced by handlers; none of the setters
 * check their input.
 */
public final class TeleportEvent extends Event {

    private float yaw;
    private float pitch;
    /**
     * Setting this to null is accepted unchecked, so readers of getResponse() must handle it.
     */
    private C03PacketPlayer.C06PacketPlayerPosLook response;
    private double posX;
    private double posZ;
    private double posY;

    public double getPosZ() { return posZ; }
    public C03PacketPlayer.C06PacketPlayerPosLook getResponse() { return response; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public double getPosY() { return posY; }

    /**
     * Argument order is response, x, y, z, yaw, pitch; swapping the two floats silently swaps
     * rotation.
     */
    public TeleportEvent(C03PacketPlayer.C06PacketPlayerPosLook response, double posX, double posY, double posZ, float yaw, float pitch) {
        this.response = response;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() { return yaw; }
    public void setPosY(double posY) { this.posY = posY; }
    public float getPitch() { return pitch; }
    public void setPosZ(double posZ) { this.posZ = posZ; }
    public void setResponse(C03PacketPlayer.C06PacketPlayerPosLook response) { this.response = response; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPosX(double posX) { this.posX = posX; }
    public double getPosX() { return posX; }

}
