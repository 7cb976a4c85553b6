/* Stand-in for Minecraft 1.8.8's AbstractClientPlayer: a player the client draws. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }
}
