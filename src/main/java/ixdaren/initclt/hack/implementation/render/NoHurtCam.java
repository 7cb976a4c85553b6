package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoHurtCam",description = "Remove screen shake when you get hit", category = Category.RENDER)
public final class NoHurtCam extends Hack {

    @Override
    public boolean isGuiHidden() {
        return true;
    }
}
