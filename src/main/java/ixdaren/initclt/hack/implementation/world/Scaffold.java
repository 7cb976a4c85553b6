package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Scaffold", description = "Places blocks under you", category = Category.WORLD)
public class Scaffold extends Hack {
}
