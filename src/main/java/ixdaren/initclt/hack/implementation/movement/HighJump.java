package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

@ModuleInfo(name = "HighJump", description = "Jump higher", category = Category.MOVEMENT)
public class HighJump extends Hack {
    private final NumberSetting motion = new NumberSetting("Motion", this, 0.8, 0.42, 3.0, 0.01);

    @Override
    public void onMove(MoveEvent event) {
        if (mc.thePlayer.onGround && mc.thePlayer.movementInput.jump && event.getY() > 0) {
            mc.thePlayer.motionY = motion.getValue();
            event.setY(motion.getValue());
        }
    }
}
