/* Stand-in for Minecraft 1.8.8's BlockPartRotation: a model part's rotation. */
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
