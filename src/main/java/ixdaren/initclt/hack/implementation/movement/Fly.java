package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.MoveUtil;

@ModuleInfo(name = "Fly", description = "Lets you fly", category = Category.MOVEMENT)
public class Fly extends Hack {
    private final NumberSetting speed = new NumberSetting("Speed", this, 1.0, 0.1, 5.0, 0.1);

    @Override
    public void onUpdate(UpdateEvent event) {
        mc.thePlayer.motionY = mc.gameSettings.keyBindJump.isKeyDown() ? speed.getValue()
                : mc.gameSettings.keyBindSneak.isKeyDown() ? -speed.getValue() : 0.0;
        if (MoveUtil.isMoving()) {
            MoveUtil.strafe(speed.getValue());
        } else {
            MoveUtil.stop();
        }
    }

    @Override
    protected void onDisable() {
        MoveUtil.stop();
        mc.thePlayer.motionY = 0.0;
    }
}
