package ixdaren.initclt;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.util.List;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.network.Packet;

import org.junit.After;
import org.junit.Before;

import com.mojang.authlib.GameProfile;

/** Each test starts on the ground of a fresh stand-in world, with every module off. */
public abstract class ModuleTest extends GameTest {
    @Before
    public void freshWorld() {
        mc.loadWorld(new WorldClient());
        ticks(30);
    }

    @After
    public void modulesOff() {
        mc.currentScreen = null;
        for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
            if (hack.isEnabled()) {
                hack.toggleModule();
            }
        }
        KeyBinding.unPressAllKeys();
        Client.INSTANCE.getFriends().clear();
        mc.gameSettings.hideGUI = false;
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static Hack module(String name) {
        return Client.INSTANCE.getModuleManager().getModule(name);
    }

    protected static Hack enable(String name) {
        Hack hack = module(name);
        hack.toggleModule();
        return hack;
    }

    protected static void setNumber(Hack hack, String setting, double value) {
        for (Setting s : hack.getSettings()) {
            if (s instanceof NumberSetting && (setting == null || setting.equals(s.getName()))) {
                ((NumberSetting) s).setValue(value);
            }
        }
    }

    protected static List<Packet<?>> sent() {
        return mc.getNetHandler().getNetworkManager().getSentPackets();
    }

    protected static long sentOf(Class<?> type) {
        return sent().stream().filter(type::isInstance).count();
    }

    protected static EntityOtherPlayerMP otherPlayer(String name, double x, double z) {
        EntityOtherPlayerMP player = new EntityOtherPlayerMP(mc.theWorld, new GameProfile(null, name));
        player.setPositionAndRotation(x, 4.0, z, 0, 0);
        mc.theWorld.spawnEntityInWorld(player);
        return player;
    }
}
