package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.MoveUtil;

@ModuleInfo(name = "Speed", description = "Move faster", category = Category.MOVEMENT)
public class Speed extends Hack {
    private final NumberSetting speed = new NumberSetting("Speed", this, 0.4, 0.1, 2.0, 0.01);

    @Override
    public void onStrafe(StrafeEvent event) {
        if (!MoveUtil.isMoving()) {
            return;
        }
        if (mc.thePlayer.onGround) {
            mc.thePlayer.jump();
        }
        event.setSpeed((float) speed.getValue());
    }
}
