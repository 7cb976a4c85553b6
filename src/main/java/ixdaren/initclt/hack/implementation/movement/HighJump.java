package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "HighJump", description = "Jump higher", category = Category.MOVEMENT)
public class HighJump extends Hack {
}
