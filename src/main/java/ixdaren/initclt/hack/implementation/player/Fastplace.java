package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Fastplace", description = "Place blocks without delay", category = Category.PLAYER)
public class Fastplace extends Hack {
    @Override
    public void onUpdate(UpdateEvent event) {
        mc.rightClickDelayTimer = 0;
    }
}
