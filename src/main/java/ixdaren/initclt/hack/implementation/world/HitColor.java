package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

/** Checked where hurt entities are tinted: the tint is the theme colour instead of red. */
@ModuleInfo(name = "HitColor", description = "Colours hurt entities in the theme colour", category = Category.WORLD)
public class HitColor extends Hack {
}
