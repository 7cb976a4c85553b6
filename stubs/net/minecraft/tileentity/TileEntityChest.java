/* Stand-in for Minecraft 1.8.8's TileEntityChest: a chest. */
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntity {
}
