/* Stand-in for Minecraft 1.8.8's C03PacketPlayer and its position and look forms; of what it carries, only the pitch is read. */
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet<INetHandler> {
    protected float pitch;

    public C03PacketPlayer() {
    }

    /**
     * isOnGround is dropped, unlike the real packet.
     */
    public C03PacketPlayer(boolean isOnGround) {
    }

    public float getPitch() {
        return pitch;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double x, double y, double z, boolean isOnGround) {
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean isOnGround) {
            this.pitch = pitch;
        }
    }
}
