package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Blink", description = "Holds your movement packets back", category = Category.MOVEMENT)
public class Blink extends Hack {
}
