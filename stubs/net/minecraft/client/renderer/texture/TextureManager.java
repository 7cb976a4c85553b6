/* Stand-in for Minecraft 1.8.8's TextureManager: no Minecraft art exists, so every texture is a blank white one. */
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    private final Map<ResourceLocation, ITextureObject> textureObjects = new HashMap<>();
    private final IResourceManager resourceManager;

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        try {
            texture.loadTexture(resourceManager);
            textureObjects.put(location, texture);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public ITextureObject getTexture(ResourceLocation location) {
        return textureObjects.get(location);
    }

    public void bindTexture(ResourceLocation location) {
        Integer id = textures.get(location);
        if (id == null) {
            id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            ByteBuffer white = BufferUtils.createByteBuffer(4);
            white.put((byte) -1).put((byte) -1).put((byte) -1).put((byte) -1).flip();
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, white);
            textures.put(location, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }
}
