/* Stand-in for Minecraft 1.8.8's PlayerControllerMP: the player's attacks, clicks in windows and block placing. */
package net.minecraft.client.multiplayer;

import ixdaren.initclt.event.implementation.other.AttackEvent;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C0EPacketClickWindow;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private final Minecraft mc;
    private final NetHandlerPlayClient netClientHandler;
    private final ItemStack[] heldStack = new ItemStack[1];

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient netHandler) {
        this.mc = mc;
        this.netClientHandler = netHandler;
    }

    public void attackEntity(EntityPlayer player, Entity target) {
        new AttackEvent(target).call();
        netClientHandler.addToSendQueue(new C02PacketUseEntity(target, C02PacketUseEntity.Action.ATTACK));
        if (target instanceof EntityLivingBase) {
            ((EntityLivingBase) target).attackEntityFrom(1.0F);
        }
    }

    /** A click in the open window: mode 0 picks up or puts down, 1 shift-moves, 2 swaps with a hotbar slot. */
    public ItemStack windowClick(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
        int split = player.openContainer == player.inventoryContainer ? 9 : player.openContainer.inventorySlots.size() - 36;
        ItemStack stack = player.openContainer.slotClick(slotId, mouseButton, mode, heldStack, split);
        netClientHandler.addToSendQueue(new C0EPacketClickWindow(windowId, slotId, mouseButton, mode, stack));
        return stack;
    }

    /** A right click on a block face: the held block goes in front of that face. */
    public boolean onPlayerRightClick(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing side, Vec3 hitVec) {
        netClientHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(pos, side.getIndex(), stack));
        if (stack == null || !(stack.getItem() instanceof ItemBlock)) {
            return false;
        }
        BlockPos target = pos.offset(side);
        Block block = ((ItemBlock) stack.getItem()).getBlock();
        AxisAlignedBB box = block.getCollisionBoundingBox(world, target, block.getDefaultState());
        if (!world.getBlockState(target).getBlock().isReplaceable(world, target) || box != null && box.intersectsWith(player.getEntityBoundingBox())) {
            return false;
        }
        world.setBlockState(target, block.getDefaultState());
        if (--stack.stackSize == 0) {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
        }
        return true;
    }

    /** A right click with the held item in the air; a splash potion breaks on the player, an item used over time starts being used. */
    public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack) {
        netClientHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(stack));
        if (stack != null && stack.getItem() instanceof ItemPotion && ItemPotion.isSplash(stack.getMetadata())) {
            if (((ItemPotion) stack.getItem()).isHealing(stack)) {
                player.setHealth(player.getHealth() + 4.0F);
            }
            if (--stack.stackSize == 0) {
                player.inventory.mainInventory[player.inventory.currentItem] = null;
            }
        } else if (stack != null && stack.getItem().getMaxItemUseDuration(stack) > 0) {
            ((EntityPlayerSP) player).setItemInUse(stack, stack.getItem().getMaxItemUseDuration(stack));
        }
        return stack != null;
    }

    public float getBlockReachDistance() {
        return 4.5F;
    }
}
