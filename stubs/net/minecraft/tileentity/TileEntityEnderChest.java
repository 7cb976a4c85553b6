/* Stand-in for Minecraft 1.8.8's TileEntityEnderChest: an ender chest. */
package net.minecraft.tileentity;

public class TileEntityEnderChest extends TileEntity {
}
