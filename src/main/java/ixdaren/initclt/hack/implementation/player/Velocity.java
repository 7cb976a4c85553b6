package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S27PacketExplosion;

@ModuleInfo(name = "Velocity", description = "Reduces knock-back", category = Category.PLAYER)
public class Velocity extends Hack {
    private final NumberSetting horizontal = new NumberSetting("Horizontal", this, 0.0, 0.0, 100.0, 1.0);
    private final NumberSetting vertical = new NumberSetting("Vertical", this, 0.0, 0.0, 100.0, 1.0);

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        double h = horizontal.getValue() / 100.0;
        double v = vertical.getValue() / 100.0;
        if (event.getPacket() instanceof S12PacketEntityVelocity) {
            S12PacketEntityVelocity packet = (S12PacketEntityVelocity) event.getPacket();
            if (packet.getEntityID() != mc.thePlayer.getEntityId()) {
                return;
            }
            event.setCancelled(true);
            if (h != 0 || v != 0) {
                mc.thePlayer.motionX = packet.getMotionX() / 8000.0 * h;
                mc.thePlayer.motionY = packet.getMotionY() / 8000.0 * v;
                mc.thePlayer.motionZ = packet.getMotionZ() / 8000.0 * h;
            }
        } else if (event.getPacket() instanceof S27PacketExplosion) {
            S27PacketExplosion packet = (S27PacketExplosion) event.getPacket();
            event.setCancelled(true);
            mc.thePlayer.motionX += packet.func_149149_c() * h;
            mc.thePlayer.motionY += packet.func_149144_d() * v;
            mc.thePlayer.motionZ += packet.func_149147_e() * h;
        }
    }
}
