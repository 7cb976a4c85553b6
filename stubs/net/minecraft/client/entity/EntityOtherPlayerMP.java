/* Stand-in for Minecraft 1.8.8's EntityOtherPlayerMP: another player in the world; it stands where it is put. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }
}
