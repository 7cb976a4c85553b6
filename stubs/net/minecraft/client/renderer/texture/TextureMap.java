/* Stand-in for Minecraft 1.8.8's TextureMap: the block atlas, here a name lookup with no pixels. */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        return sprites.computeIfAbsent(iconName, TextureAtlasSprite::new);
    }
}
