/* Stand-in for Minecraft 1.8.8's AbstractClientPlayer: a player the client draws. */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    private ResourceLocation locationOfCape;

    public AbstractClientPlayer(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }

    /** The name without formatting codes (OptiFine's). */
    public String getNameClear() {
        return EnumChatFormatting.getTextWithoutFormattingCodes(getName());
    }

    public ResourceLocation getLocationCape() {
        return locationOfCape;
    }

    public void setLocationOfCape(ResourceLocation location) {
        this.locationOfCape = location;
    }
}
