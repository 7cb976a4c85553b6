/* Stand-in for Minecraft 1.8.8's S27PacketExplosion: an explosion and the push it gives the player. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S27PacketExplosion implements Packet<NetHandlerPlayClient> {
    private final float field_149152_f, field_149153_g, field_149159_h;

    /**
     * Position dropped; Minecraft's also keeps strength and blocks.
     */
    public S27PacketExplosion(double x, double y, double z, float motionX, float motionY, float motionZ) {
        this.field_149152_f = motionX;
        this.field_149153_g = motionY;
        this.field_149159_h = motionZ;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleExplosion(this);
    }

    public float func_149149_c() {
        return field_149152_f;
    }

    public float func_149144_d() {
        return field_149153_g;
    }

    public float func_149147_e() {
        return field_149159_h;
    }
}
