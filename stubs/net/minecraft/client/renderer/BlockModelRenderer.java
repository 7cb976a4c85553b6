/* Stand-in for Minecraft 1.8.8's BlockModelRenderer: a renderer; blocks are not drawn, only its ambient-occlusion holder is used. */
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    public static class AmbientOcclusionFace {
    }
}
