/* Stand-in for Minecraft 1.8.8's EntityPlayerSP: the client's player; its tick fires the client's update and motion events. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient sendQueue;
    public MovementInput movementInput;
    protected Minecraft mc;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayerSP(Minecraft mc, World worldIn, NetHandlerPlayClient netHandler, GameProfile profile) {
        super(worldIn, profile);
        this.mc = mc;
        this.sendQueue = netHandler;
    }

    @Override
    public void onUpdate() {
        new UpdateEvent().call();
        super.onUpdate();
        if (itemInUseCount > 0 && --itemInUseCount == 0) {
            itemInUse = null;
        }
        onUpdateWalkingPlayer();
    }

    /** Tells the server where the player is, as PreMotionEvent leaves it. */
    public void onUpdateWalkingPlayer() {
        PreMotionEvent event = new PreMotionEvent(rotationYaw, rotationPitch, onGround, posX, getEntityBoundingBox().minY, posZ);
        event.call();
        sendQueue.addToSendQueue(new C03PacketPlayer.C06PacketPlayerPosLook(event.getX(), event.getY(), event.getZ(), event.getYaw(), event.getPitch(), event.isGround()));
        new PostMotionEvent().call();
    }

    @Override
    public void onLivingUpdate() {
        movementInput.updatePlayerMoveState();
        if (isUsingItem() && !Client.INSTANCE.getModuleManager().getModule("NoSlow").isEnabled()) {
            movementInput.moveStrafe *= 0.2F;
            movementInput.moveForward *= 0.2F;
        }
        moveStrafing = movementInput.moveStrafe;
        moveForward = movementInput.moveForward;
        isJumping = movementInput.jump;
        super.onLivingUpdate();
    }

    @Override
    public boolean isSneaking() {
        return movementInput != null && movementInput.sneak;
    }

    public void sendChatMessage(String message) {
        EventChat event = new EventChat(message);
        event.call();
        if (!event.isCancelled()) {
            sendQueue.addToSendQueue(new C01PacketChatMessage(event.getMessage()));
        }
    }

    public void addChatMessage(IChatComponent component) {
        mc.ingameGUI.getChatGUI().printChatMessage(component);
    }

    public void setItemInUse(ItemStack stack, int duration) {
        itemInUse = stack;
        itemInUseCount = duration;
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    /** A sword in use blocks. */
    @Override
    public boolean isBlocking() {
        return isUsingItem() && itemInUse.getItem() instanceof ItemSword;
    }

    /** The modified client's ray trace: the first block a look along (yaw, pitch) from the eyes meets within reach. */
    public MovingObjectPosition rayTraceCustom(double reach, float partialTicks, float yaw, float pitch) {
        double eyeX = lastTickPosX + (posX - lastTickPosX) * partialTicks;
        double eyeY = lastTickPosY + (posY - lastTickPosY) * partialTicks + getEyeHeight();
        double eyeZ = lastTickPosZ + (posZ - lastTickPosZ) * partialTicks;
        double cosPitch = Math.cos(Math.toRadians(pitch));
        double dx = -Math.sin(Math.toRadians(yaw)) * cosPitch;
        double dy = -Math.sin(Math.toRadians(pitch));
        double dz = Math.cos(Math.toRadians(yaw)) * cosPitch;
        BlockPos last = new BlockPos(eyeX, eyeY, eyeZ);
        for (double d = 0; d <= reach; d += 0.01) {
            double x = eyeX + dx * d, y = eyeY + dy * d, z = eyeZ + dz * d;
            BlockPos pos = new BlockPos(x, y, z);
            if (pos.equals(last)) {
                continue;
            }
            IBlockState state = worldObj.getBlockState(pos);
            if (state.getBlock().getCollisionBoundingBox(worldObj, pos, state) != null) {
                EnumFacing side = pos.getY() != last.getY() ? (last.getY() > pos.getY() ? EnumFacing.UP : EnumFacing.DOWN)
                        : pos.getX() != last.getX() ? (last.getX() > pos.getX() ? EnumFacing.EAST : EnumFacing.WEST)
                        : (last.getZ() > pos.getZ() ? EnumFacing.SOUTH : EnumFacing.NORTH);
                return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.BLOCK, new Vec3(x, y, z), side, pos);
            }
            last = pos;
        }
        return null;
    }
}
