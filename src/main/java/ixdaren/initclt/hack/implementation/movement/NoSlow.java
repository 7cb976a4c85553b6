package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoSlow", description = "Using items does not slow you down", category = Category.MOVEMENT)
public class NoSlow extends Hack {
}
