package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

import net.minecraft.entity.Entity;

@ModuleInfo(name = "Aura", description = "Attacks the nearest entity", category = Category.COMBAT)
public class Aura extends Hack {
    public static Entity target;
}
