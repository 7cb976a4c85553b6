/* Stand-in for Minecraft 1.8.8's EntityLivingBase: health, hurt time, jumping and walking with gravity and friction. */
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Unlike the game, damage here takes no source and skips armour, invulnerability rests on
 * hurtTime, and a dead entity leaves the world at once. Ground slipperiness is always 0.6, and
 * jump ignores sprinting and potions.
 */
public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public int hurtTime;
    public int maxHurtTime = 10;
    public float moveStrafing, moveForward;
    public boolean isJumping;
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public float jumpMovementFactor = 0.02F;
    private float aiMoveSpeed = 0.1F;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public boolean isBlocking() {
        return false;
    }

    /** Takes damage; at no health the entity dies and leaves the world. */
    public boolean attackEntityFrom(float amount) {
        if (isDead || hurtTime > 0) {
            return false;
        }
        setHealth(health - amount);
        hurtTime = maxHurtTime;
        if (health <= 0) {
            setDead();
            worldObj.removeEntity(this);
        }
        return true;
    }

    public void swingItem() {
        isSwingInProgress = true;
        swingProgressInt = 0;
    }

    public void jump() {
        motionY = 0.42F;
    }

    public float getAIMoveSpeed() {
        return aiMoveSpeed;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (isSwingInProgress && ++swingProgressInt >= 6) {
            isSwingInProgress = false;
        }
        onLivingUpdate();
    }

    public void onLivingUpdate() {
        if (isJumping && onGround) {
            jump();
        }
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        moveEntityWithHeading(moveStrafing, moveForward);
    }

    public void moveEntityWithHeading(float strafe, float forward) {
        float slipperiness = onGround ? 0.6F * 0.91F : 0.91F;
        float speed = onGround ? getAIMoveSpeed() * (0.16277136F / (slipperiness * slipperiness * slipperiness)) : jumpMovementFactor;
        moveFlying(strafe, forward, speed);
        moveEntity(motionX, motionY, motionZ);
        motionY -= 0.08;
        motionY *= 0.98;
        motionX *= slipperiness;
        motionZ *= slipperiness;
    }
}
