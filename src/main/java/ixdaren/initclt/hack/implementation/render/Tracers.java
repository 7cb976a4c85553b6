package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "Tracers", description = "Draws lines to players", category = Category.RENDER)
public class Tracers extends Hack {
}
