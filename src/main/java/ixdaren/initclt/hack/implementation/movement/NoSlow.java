package ixdaren.initclt.hack.implementation.movement;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

/** Checked where the player's movement slows down for an item in use. */
@ModuleInfo(name = "NoSlow", description = "Using items does not slow you down", category = Category.MOVEMENT)
public class NoSlow extends Hack {
}
