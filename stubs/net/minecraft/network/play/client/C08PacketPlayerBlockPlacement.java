/* Stand-in for Minecraft 1.8.8's C08PacketPlayerBlockPlacement: a right click with the held item, on a block face or in the air (face 255). */
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandler> {
    public C08PacketPlayerBlockPlacement(ItemStack stack) {
    }

    /**
     * Arguments dropped, unlike the real packet.
     */
    public C08PacketPlayerBlockPlacement(BlockPos pos, int direction, ItemStack stack) {
    }
}
