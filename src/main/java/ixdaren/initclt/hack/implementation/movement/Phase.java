package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Phase", description = "Walk through walls", category = Category.MOVEMENT)
public class Phase extends Hack {
    @Override
    public void onBlockCollide(BlockCollideEvent event) {
        if (mc.thePlayer.isCollidedHorizontally && event.getY() >= Math.floor(mc.thePlayer.posY)
                && event.getY() < mc.thePlayer.posY + mc.thePlayer.height) {
            event.setCollisionBoundingBox(null);
        }
    }
}
