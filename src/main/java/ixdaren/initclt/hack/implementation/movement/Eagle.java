package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.BlockAir;

@ModuleInfo(name = "Eagle", description = "Sneaks at the edge of blocks", category = Category.MOVEMENT)
public class Eagle extends Hack {
    @Override
    public void onMoveButton(MoveButtonEvent event) {
        if (mc.thePlayer.onGround && PlayerUtil.getBlockRelativeToPlayer(0, -1, 0) instanceof BlockAir) {
            event.setSneak(true);
        }
    }
}
