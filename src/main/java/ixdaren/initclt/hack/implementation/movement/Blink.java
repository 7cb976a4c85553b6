package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.player.PacketUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;

@ModuleInfo(name = "Blink", description = "Holds your movement packets back", category = Category.MOVEMENT)
public class Blink extends Hack {
    private final List<Packet<?>> packets = new ArrayList<>();

    @Override
    public void onPacketSend(PacketSendEvent event) {
        if (event.getPacket() instanceof C03PacketPlayer) {
            event.setCancelled(true);
            packets.add(event.getPacket());
        }
    }

    @Override
    protected void onDisable() {
        for (Packet<?> packet : packets) {
            PacketUtil.sendPacketWithoutEvent(packet);
        }
        packets.clear();
    }
}
