/* Stand-in for Minecraft 1.8.8's NetHandlerPlayClient: sends through the NetworkManager and applies the packets that come in. */
package net.minecraft.client.network;

import ixdaren.initclt.event.implementation.motion.TeleportEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.server.S00PacketKeepAlive;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.network.play.server.S40PacketDisconnect;

public class NetHandlerPlayClient implements INetHandler {
    private final Minecraft gameController;
    private final NetworkManager netManager;

    public NetHandlerPlayClient(Minecraft mc, NetworkManager networkManager) {
        this.gameController = mc;
        this.netManager = networkManager;
        networkManager.setNetHandler(this);
    }

    public void addToSendQueue(Packet<?> packet) {
        netManager.sendPacket(packet);
    }

    public NetworkManager getNetworkManager() {
        return netManager;
    }

    public void handleEntityVelocity(S12PacketEntityVelocity packet) {
        Entity entity = gameController.theWorld.getEntityByID(packet.getEntityID());
        if (entity != null) {
            entity.setVelocity(packet.getMotionX() / 8000.0, packet.getMotionY() / 8000.0, packet.getMotionZ() / 8000.0);
        }
    }

    public void handleExplosion(S27PacketExplosion packet) {
        gameController.thePlayer.motionX += packet.func_149149_c();
        gameController.thePlayer.motionY += packet.func_149144_d();
        gameController.thePlayer.motionZ += packet.func_149147_e();
    }

    /** Puts the player where the server says, as TeleportEvent leaves it, and answers with the position. */
    public void handlePlayerPosLook(S08PacketPlayerPosLook packet) {
        TeleportEvent event = new TeleportEvent(new C03PacketPlayer.C06PacketPlayerPosLook(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch(), false),
                packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        event.call();
        if (event.isCancelled()) {
            return;
        }
        gameController.thePlayer.setPositionAndRotation(event.getPosX(), event.getPosY(), event.getPosZ(), event.getYaw(), event.getPitch());
        netManager.sendPacket(event.getResponse());
    }

    public void handleTimeUpdate(S03PacketTimeUpdate packet) {
        gameController.theWorld.setWorldTime(packet.getWorldTime());
    }

    public void handleDisconnect(S40PacketDisconnect packet) {
        gameController.loadWorld(null);
    }

    public void handleKeepAlive(S00PacketKeepAlive packet) {
        addToSendQueue(new C00PacketKeepAlive(packet.func_149134_c()));
    }
}
