/* Stand-in for Minecraft 1.8.8's EntityPlayer: a player with a profile and an inventory. */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    /** The yaw that movement follows instead of the view's, while set (the modified client's field). */
    public static Float movementYaw;
    private final GameProfile gameProfile;
    public InventoryPlayer inventory = new InventoryPlayer();
    public Container inventoryContainer = new ContainerPlayer(inventory);
    public Container openContainer = inventoryContainer;

    public EntityPlayer(World worldIn, GameProfile gameProfile) {
        super(worldIn);
        this.gameProfile = gameProfile;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public String getName() {
        return gameProfile.getName();
    }

    @Override
    public float getEyeHeight() {
        // Fixed here; the game lowers it while sneaking or sleeping.
        return 1.62F;
    }

    public void closeScreen() {
        openContainer = inventoryContainer;
    }
}
