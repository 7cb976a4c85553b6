package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PacketUtil;

import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C09PacketHeldItemChange;

@ModuleInfo(name = "AutoPot", description = "Throws healing potions when your health is low", category = Category.COMBAT)
public class AutoPot extends Hack {
    private final NumberSetting health = new NumberSetting("Health", this, 10.0, 1.0, 20.0, 1.0);
    private final NumberSetting cooldown = new NumberSetting("Cooldown", this, 1000.0, 0.0, 5000.0, 50.0);
    private final TimeUtil timer = new TimeUtil();
    /** Last tick's motion, when this module looked down in it; its pitch, as every module left it, is the one sent. */
    private PreMotionEvent lookedDown;

    @Override
    protected void onDisable() {
        lookedDown = null;
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        PreMotionEvent last = lookedDown;
        lookedDown = null;
        if (mc.thePlayer.getHealth() >= health.getValue() || !timer.hasReached((long) cooldown.getValue())) {
            return;
        }
        int slot = findHealingPotion();
        if (slot == -1) {
            return;
        }
        event.setPitch(90.0F);
        lookedDown = event;
        // A server throws where the player last looked: throw only once a downward pitch has been sent.
        if (last == null || last.getPitch() != 90.0F) {
            return;
        }
        int previous = mc.thePlayer.inventory.currentItem;
        mc.thePlayer.inventory.currentItem = slot;
        PacketUtil.sendPacket(new C09PacketHeldItemChange(slot));
        mc.playerController.sendUseItem(mc.thePlayer, mc.theWorld, mc.thePlayer.inventory.mainInventory[slot]);
        mc.thePlayer.inventory.currentItem = previous;
        PacketUtil.sendPacket(new C09PacketHeldItemChange(previous));
        timer.reset();
    }

    private int findHealingPotion() {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = mc.thePlayer.inventory.mainInventory[i];
            if (stack != null && stack.getItem() instanceof ItemPotion && ItemPotion.isSplash(stack.getMetadata())
                    && ((ItemPotion) stack.getItem()).isHealing(stack)) {
                return i;
            }
        }
        return -1;
    }
}
