/* Stand-in for Minecraft 1.8.8's TextureAtlasSprite: a named place on the block atlas. */
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    public TextureAtlasSprite(String iconName) {
    }

    public float getInterpolatedU(double u) {
        return (float) (u / 16.0);
    }

    public float getInterpolatedV(double v) {
        return (float) (v / 16.0);
    }
}
