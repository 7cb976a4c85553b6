/* Stand-in for Minecraft 1.8.8's Entity: position, motion and box collision against the world's blocks. */
package net.minecraft.entity;

import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Unlike the game's Entity, moving here never steps up blocks and ignores webs, water and no-clip.
 * Landing only zeroes fallDistance and deals no fall damage. onUpdate only records last-tick
 * values and counts ticks. isSneaking is always false here, so the sneak edge hold works only in a
 * subclass that overrides it.
 */
public abstract class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;
    public World worldObj;
    public double posX, posY, posZ;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
    public boolean onGround, isCollidedHorizontally, isDead, ignoreFrustumCheck;
    public float fallDistance;
    public int ticksExisted;
    public float width = 0.6F;
    public float height = 1.8F;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    public Entity(World worldIn) {
        this.worldObj = worldIn;
        setPosition(0, 0, 0);
    }

    public int getEntityId() {
        return entityId;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        return boundingBox;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        float w = width / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + height, z + w);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        lastTickPosX = x;
        lastTickPosY = y;
        lastTickPosZ = z;
        rotationYaw = yaw;
        rotationPitch = pitch;
        setPosition(x, y, z);
    }

    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public void onUpdate() {
        lastTickPosX = posX;
        lastTickPosY = posY;
        lastTickPosZ = posZ;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        ticksExisted++;
    }

    public float getEyeHeight() {
        return height * 0.85F;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public boolean isSneaking() {
        return false;
    }

    public void setDead() {
        isDead = true;
    }

    public float getDistanceToEntity(Entity entity) {
        return (float) Math.sqrt(getDistanceSqToEntity(entity));
    }

    public double getDistanceSqToEntity(Entity entity) {
        return getDistanceSq(entity.posX, entity.posY, entity.posZ);
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(getDistanceSq(x, y, z));
    }

    private boolean isClientPlayer() {
        return this == Minecraft.getMinecraft().thePlayer;
    }

    /** Turns input (strafe, forward) into motion along the entity's yaw. */
    public void moveFlying(float strafe, float forward, float friction) {
        float yaw = rotationYaw;
        if (isClientPlayer()) {
            StrafeEvent event = new StrafeEvent(forward, strafe, friction);
            event.call();
            forward = event.getForward();
            strafe = event.getStrafe();
            friction = event.getFriction();
            if (EntityPlayer.movementYaw != null) {
                yaw = EntityPlayer.movementYaw;
            }
        }
        float f = strafe * strafe + forward * forward;
        if (f >= 1.0E-4F) {
            f = Math.max(1.0F, MathHelper.sqrt_float(f));
            f = friction / f;
            strafe *= f;
            forward *= f;
            float sin = MathHelper.sin(yaw * (float) Math.PI / 180.0F);
            float cos = MathHelper.cos(yaw * (float) Math.PI / 180.0F);
            motionX += strafe * cos - forward * sin;
            motionZ += forward * cos + strafe * sin;
        }
    }

    /** Whether a move by (x, z) would leave no block under the entity. */
    private boolean isOverNothing(double x, double z) {
        return worldObj.getCollidingBoundingBoxes(this, boundingBox.offset(x, -1, z)).isEmpty();
    }

    /** The step, 0.05 shorter (or none when shorter than that). */
    private static double stepBack(double step) {
        return Math.abs(step) < 0.05 ? 0 : step - Math.signum(step) * 0.05;
    }

    /** Moves by (x, y, z), stopped by the boxes of the blocks in the way; a sneaking player on the ground is held at an edge. */
    public void moveEntity(double x, double y, double z) {
        if (isClientPlayer()) {
            MoveEvent event = new MoveEvent(x, y, z);
            event.call();
            x = event.getX();
            y = event.getY();
            z = event.getZ();
        }
        if (onGround && isSneaking() && this instanceof EntityPlayer) {
            while (x != 0 && isOverNothing(x, 0)) {
                x = stepBack(x);
            }
            while (z != 0 && isOverNothing(0, z)) {
                z = stepBack(z);
            }
            while (x != 0 && z != 0 && isOverNothing(x, z)) {
                x = stepBack(x);
                z = stepBack(z);
            }
        }
        double startX = x, startY = y, startZ = z;
        AxisAlignedBB bb = boundingBox;
        List<AxisAlignedBB> boxes = worldObj.getCollidingBoundingBoxes(this, bb.addCoord(x, y, z));
        for (AxisAlignedBB box : boxes) {
            y = box.calculateYOffset(bb, y);
        }
        bb = bb.offset(0, y, 0);
        for (AxisAlignedBB box : boxes) {
            x = box.calculateXOffset(bb, x);
        }
        bb = bb.offset(x, 0, 0);
        for (AxisAlignedBB box : boxes) {
            z = box.calculateZOffset(bb, z);
        }
        bb = bb.offset(0, 0, z);
        boundingBox = bb;
        posX = (bb.minX + bb.maxX) / 2.0;
        posY = bb.minY;
        posZ = (bb.minZ + bb.maxZ) / 2.0;
        isCollidedHorizontally = startX != x || startZ != z;
        onGround = startY != y && startY < 0;
        if (onGround) {
            fallDistance = 0;
        } else if (y < 0) {
            fallDistance -= y;
        }
        if (startX != x) {
            motionX = 0;
        }
        if (startY != y) {
            motionY = 0;
        }
        if (startZ != z) {
            motionZ = 0;
        }
    }
}
