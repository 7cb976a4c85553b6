package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "AutoRun", description = "Walks forward for you", category = Category.MOVEMENT)
public class AutoRun extends Hack {
}
