package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Eagle", description = "Sneaks at the edge of blocks", category = Category.MOVEMENT)
public class Eagle extends Hack {
}
