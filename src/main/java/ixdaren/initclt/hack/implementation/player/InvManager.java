package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

@ModuleInfo(name = "InvManager", description = "Puts on the best armour and sword", category = Category.PLAYER)
public class InvManager extends Hack {
    private static final int ARMOR_SLOT = 5;
    private static final int FIRST_INVENTORY_SLOT = 9;
    private static final int SWORD_SLOT = 36;
    private final NumberSetting delay = new NumberSetting("Delay", this, 150.0, 0.0, 1000.0, 10.0);
    private final TimeUtil timer = new TimeUtil();

    @Override
    public void onUpdate(UpdateEvent event) {
        if (mc.currentScreen != null && !(mc.currentScreen instanceof GuiInventory) || !timer.hasReached((long) delay.getValue())) {
            return;
        }
        Container container = mc.thePlayer.inventoryContainer;
        for (int type = 0; type < 4; type++) {
            int best = -1;
            int bestValue = armorValue(container.getSlot(ARMOR_SLOT + type).getStack(), type);
            for (int slot = FIRST_INVENTORY_SLOT; slot < container.inventorySlots.size(); slot++) {
                int value = armorValue(container.getSlot(slot).getStack(), type);
                if (value > bestValue) {
                    best = slot;
                    bestValue = value;
                }
            }
            if (best != -1) {
                click(best, 0, 0);
                click(ARMOR_SLOT + type, 0, 0);
                click(best, 0, 0);
                timer.reset();
                return;
            }
        }
        int best = -1;
        float bestDamage = swordDamage(container.getSlot(SWORD_SLOT).getStack());
        for (int slot = FIRST_INVENTORY_SLOT; slot < container.inventorySlots.size(); slot++) {
            float damage = swordDamage(container.getSlot(slot).getStack());
            if (damage > bestDamage) {
                best = slot;
                bestDamage = damage;
            }
        }
        if (best != -1) {
            click(best, 0, 2);
            timer.reset();
        }
    }

    private void click(int slot, int button, int mode) {
        mc.playerController.windowClick(mc.thePlayer.inventoryContainer.windowId, slot, button, mode, mc.thePlayer);
    }

    private static int armorValue(ItemStack stack, int type) {
        return stack != null && stack.getItem() instanceof ItemArmor && ((ItemArmor) stack.getItem()).armorType == type
                ? ((ItemArmor) stack.getItem()).damageReduceAmount : -1;
    }

    private static float swordDamage(ItemStack stack) {
        return stack != null && stack.getItem() instanceof ItemSword ? ((ItemSword) stack.getItem()).getDamageVsEntity() : -1;
    }
}
