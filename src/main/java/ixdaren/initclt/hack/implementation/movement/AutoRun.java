package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.client.settings.GameSettings;

@ModuleInfo(name = "AutoRun", description = "Walks forward for you", category = Category.MOVEMENT)
public class AutoRun extends Hack {
    @Override
    public void onUpdate(UpdateEvent event) {
        mc.gameSettings.keyBindForward.setKeyPressed(true);
    }

    @Override
    protected void onDisable() {
        mc.gameSettings.keyBindForward.setKeyPressed(GameSettings.isKeyDown(mc.gameSettings.keyBindForward));
    }
}
