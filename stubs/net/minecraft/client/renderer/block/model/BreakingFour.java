/* Stand-in for Minecraft 1.8.8's BreakingFour: a quad drawn with the block-breaking texture. */
package net.minecraft.client.renderer.block.model;

public class BreakingFour extends BakedQuad {
    public BreakingFour(BakedQuad quad) {
        super(quad.getVertexData(), quad.getTintIndex(), quad.getFace());
    }
}
