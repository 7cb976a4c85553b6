/* Stand-in for Minecraft 1.8.8's AbstractClientPlayer: a player the client draws. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }

    /** The name without formatting codes (OptiFine's). */
    public String getNameClear() {
        return EnumChatFormatting.getTextWithoutFormattingCodes(getName());
    }

    /** The cape is drawn by the renderer, which the stand-in does not rebuild, so its location is not kept. */
    public void setLocationOfCape(ResourceLocation location) {
    }
}
