/* Stand-in for Minecraft 1.8.8's INetHandler: what applies packets. */
package net.minecraft.network;

public interface INetHandler {
}
