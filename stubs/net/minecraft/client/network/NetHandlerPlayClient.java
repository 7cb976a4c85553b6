/* Stand-in for Minecraft 1.8.8's NetHandlerPlayClient: sends through the NetworkManager and applies the packets that come in. */
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;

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
}
