package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

/** Checked where living entities' models are drawn: players' models then show through walls. */
@ModuleInfo(name = "Chams", description = "See players through walls", category = Category.RENDER)
public class Chams extends Hack {
}
