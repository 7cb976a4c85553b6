package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@ModuleInfo(name = "TimeChanger", description = "Sets the world time", category = Category.WORLD)
public class TimeChanger extends Hack {
    private final NumberSetting time = new NumberSetting("Time", this, 18000.0, 0.0, 24000.0, 100.0);

    @Override
    public void onUpdate(UpdateEvent event) {
        mc.theWorld.setWorldTime((long) time.getValue());
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        if (event.getPacket() instanceof S03PacketTimeUpdate) {
            event.setCancelled(true);
        }
    }
}
