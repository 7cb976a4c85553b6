/* Stand-in for Minecraft 1.8.8's ItemCameraTransforms: how an item model is held. */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
