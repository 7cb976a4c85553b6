package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "InvManager", description = "Puts on the best armour and sword", category = Category.PLAYER)
public class InvManager extends Hack {
}
