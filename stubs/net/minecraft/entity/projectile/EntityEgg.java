/* Stand-in for Minecraft 1.8.8's EntityEgg: a thrown egg, here only a point. */
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEgg extends Entity {
    public EntityEgg(World worldIn) {
        super(worldIn);
        width = 0.25F;
        height = 0.25F;
    }
}
