/*
 * Builds a one-pixel texture and uploads it through ShadersTex as soon as an instance is created;
 * it asks ShadersTex.createAIntImage for an image with arguments 1 and -1, then passes it to
 * setupTexture as 1 by 1 with both boolean flags false.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
    private static int[] intConstants;
    
    /**
     * The resource manager is never read, which lets the constructor pass null.
     */
    @Override
    public void loadTexture(final IResourceManager resourceManager) {
        final int[] image = ShadersTex.createAIntImage(DefaultTexture.intConstants[0], DefaultTexture.intConstants[1]);
        ShadersTex.setupTexture(this.getMultiTexID(), image, DefaultTexture.intConstants[0], DefaultTexture.intConstants[0], DefaultTexture.intConstants[2] != 0, DefaultTexture.intConstants[2] != 0);
    }
    
    /**
     * Loading runs in the constructor, so the texture is set up before any caller gets the object.
     */
    public DefaultTexture() {
        this.loadTexture(null);
    }
    
    /**
     * Gives 1, -1 and 0; slot 2 is 0 because both bracketed groups come to 0x30 and the right one
     * is flipped by XOR with -1, so the AND clears every bit and both flags read false.
     */
    private static void initIntConstants() {
        (DefaultTexture.intConstants = new int[3])[0] = " ".length();
        DefaultTexture.intConstants[1] = -" ".length();
        DefaultTexture.intConstants[2] = (0xc7 ^ 0xb2 ^ (0xc6 ^ 0x83)) & (0xba ^ 0x9e ^ (0x98 ^ 0x8c) ^ -" ".length());
    }
    
    static {
        initIntConstants();
    }
}
