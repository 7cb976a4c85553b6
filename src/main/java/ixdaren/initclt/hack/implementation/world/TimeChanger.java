package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "TimeChanger", description = "Sets the world time", category = Category.WORLD)
public class TimeChanger extends Hack {
}
