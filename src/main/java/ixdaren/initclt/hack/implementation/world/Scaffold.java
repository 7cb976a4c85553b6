package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.util.player.PacketUtil;
import ixdaren.initclt.util.world.BlockUtil;
import ixdaren.initclt.util.world.EnumFacingOffset;

import net.minecraft.block.BlockAir;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

@ModuleInfo(name = "Scaffold", description = "Places blocks under you", category = Category.WORLD)
public class Scaffold extends Hack {
    private static final int HOTBAR_CONTAINER_SLOT = 36;

    private float[] rotations;

    /** Before the player moves: the block under its feet is placed, if it is air. */
    @Override
    public void onUpdate(UpdateEvent event) {
        rotations = null;
        BlockPos below = new BlockPos(mc.thePlayer.posX, mc.thePlayer.posY - 1.0, mc.thePlayer.posZ);
        if (!(mc.theWorld.getBlockState(below).getBlock() instanceof BlockAir)) {
            return;
        }
        int slot = BlockUtil.findBlock();
        EnumFacingOffset neighbour = findNeighbour(below);
        if (slot == -1 || neighbour == null) {
            return;
        }
        BlockPos against = below.add((int) neighbour.getOffset().xCoord, (int) neighbour.getOffset().yCoord, (int) neighbour.getOffset().zCoord);
        rotations = BlockUtil.getDirectionToBlock(against.getX(), against.getY(), against.getZ(), neighbour.getEnumFacing());
        int previous = mc.thePlayer.inventory.currentItem;
        mc.thePlayer.inventory.currentItem = slot - HOTBAR_CONTAINER_SLOT;
        PacketUtil.sendPacket(new C09PacketHeldItemChange(mc.thePlayer.inventory.currentItem));
        ItemStack stack = mc.thePlayer.inventory.getCurrentItem();
        Vec3 hitVec = new Vec3(against.getX() + 0.5, against.getY() + 0.5, against.getZ() + 0.5);
        if (mc.playerController.onPlayerRightClick(mc.thePlayer, mc.theWorld, stack, against, neighbour.getEnumFacing(), hitVec)) {
            mc.thePlayer.swingItem();
        }
        mc.thePlayer.inventory.currentItem = previous;
        PacketUtil.sendPacket(new C09PacketHeldItemChange(previous));
    }

    /** The server sees the player look at the face it placed against. */
    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (rotations != null) {
            event.setYaw(rotations[0]);
            event.setPitch(rotations[1]);
        }
    }

    /** A solid block beside {@code pos}, with the face of it that looks at {@code pos}. */
    private EnumFacingOffset findNeighbour(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.values()) {
            if (facing == EnumFacing.UP) {
                continue;
            }
            BlockPos other = pos.offset(facing);
            if (!(mc.theWorld.getBlockState(other).getBlock() instanceof BlockAir)) {
                return new EnumFacingOffset(facing.getOpposite(), new Vec3(facing.getFrontOffsetX(), facing.getFrontOffsetY(), facing.getFrontOffsetZ()));
            }
        }
        return null;
    }
}
