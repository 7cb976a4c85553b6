/* Stand-in for Minecraft 1.8.8's S08PacketPlayerPosLook: the server puts the player somewhere. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S08PacketPlayerPosLook implements Packet<NetHandlerPlayClient> {
    private final double x, y, z;
    private final float yaw, pitch;

    /**
     * Has no relative flags, unlike Minecraft's; all values are absolute.
     */
    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handlePlayerPosLook(this);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
