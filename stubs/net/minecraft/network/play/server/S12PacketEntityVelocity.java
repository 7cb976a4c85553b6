/* Stand-in for Minecraft 1.8.8's S12PacketEntityVelocity: an entity's new motion, in 1/8000 blocks a tick. */
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S12PacketEntityVelocity implements Packet<NetHandlerPlayClient> {
    private final int entityID;
    private final int motionX, motionY, motionZ;

    public S12PacketEntityVelocity(int entityID, double motionX, double motionY, double motionZ) {
        this.entityID = entityID;
        // Not clamped to ±3.9 like Minecraft's; 0.5 becomes 4000.
        this.motionX = (int) (motionX * 8000.0);
        this.motionY = (int) (motionY * 8000.0);
        this.motionZ = (int) (motionZ * 8000.0);
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.handleEntityVelocity(this);
    }

    public int getEntityID() {
        return entityID;
    }

    public int getMotionX() {
        return motionX;
    }

    public int getMotionY() {
        return motionY;
    }

    public int getMotionZ() {
        return motionZ;
    }
}
