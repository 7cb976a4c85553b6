/* Stand-in for Minecraft 1.8.8's EntityLiving: a mob; randomMobsId is OptiFine's per-mob random number. */
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public int randomMobsId = (int) (Math.random() * Integer.MAX_VALUE);

    public EntityLiving(World worldIn) {
        super(worldIn);
    }
}
