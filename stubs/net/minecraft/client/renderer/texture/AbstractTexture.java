/* Stand-in for Minecraft 1.8.8's AbstractTexture, with the shaders mod's getMultiTexID: a texture with a GL name. */
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import wellevia.client.MultiTexID;

public abstract class AbstractTexture implements ITextureObject {
    protected int glTextureId = -1;
    private MultiTexID multiTex;

    @Override
    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = GL11.glGenTextures();
        }
        return glTextureId;
    }

    public MultiTexID getMultiTexID() {
        if (multiTex == null) {
            multiTex = new MultiTexID(getGlTextureId(), 0, 0);
        }
        return multiTex;
    }
}
