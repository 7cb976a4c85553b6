/* Stand-in for Minecraft 1.8.8's Container: the slots of an open inventory. */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    public List<Slot> inventorySlots = new ArrayList<>();
    public int windowId;

    public Slot addSlotToContainer(Slot slot) {
        inventorySlots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return inventorySlots.get(index);
    }

    /** Moves stacks as a click does: a plain click swaps with the held stack, a shift click moves the stack to the other part. */
    public ItemStack slotClick(int slotId, int button, int mode, ItemStack[] held, int split) {
        if (slotId < 0 || slotId >= inventorySlots.size()) {
            return null;
        }
        Slot slot = getSlot(slotId);
        ItemStack stack = slot.getStack();
        if (mode == 1) {
            if (stack != null) {
                for (int i = inventorySlots.size() - 1; i >= 0; i--) {
                    // Only empty slots take the stack here; the game also merges into matching
                    // stacks.
                    boolean otherPart = slotId < split ? i >= split : i < split;
                    if (otherPart && !getSlot(i).getHasStack()) {
                        getSlot(i).putStack(stack);
                        slot.putStack(null);
                        break;
                    }
                }
            }
        } else if (mode == 2) {
            Slot hotbar = getSlot(inventorySlots.size() - 9 + button);
            ItemStack other = hotbar.getStack();
            hotbar.putStack(stack);
            slot.putStack(other);
        } else {
            slot.putStack(held[0]);
            held[0] = stack;
        }
        return stack;
    }
}
