package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.Container;

@ModuleInfo(name = "ChestStealer", description = "Takes everything out of chests", category = Category.WORLD)
public class ChestStealer extends Hack {
    private static final int PLAYER_SLOTS = 36;
    private final NumberSetting delay = new NumberSetting("Delay", this, 100.0, 0.0, 1000.0, 10.0);
    private final TimeUtil timer = new TimeUtil();

    @Override
    public void onUpdate(UpdateEvent event) {
        if (!(mc.currentScreen instanceof GuiChest)) {
            return;
        }
        Container container = ((GuiChest) mc.currentScreen).inventorySlots;
        for (int slot = 0; slot < container.inventorySlots.size() - PLAYER_SLOTS; slot++) {
            if (container.getSlot(slot).getHasStack()) {
                if (timer.hasReached((long) delay.getValue())) {
                    mc.playerController.windowClick(container.windowId, slot, 0, 1, mc.thePlayer);
                    timer.reset();
                }
                return;
            }
        }
        mc.thePlayer.closeScreen();
        mc.displayGuiScreen(null);
    }
}
