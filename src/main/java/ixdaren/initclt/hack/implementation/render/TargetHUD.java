package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "TargetHUD", description = "Shows your target's name and health", category = Category.RENDER)
public class TargetHUD extends Hack {
}
