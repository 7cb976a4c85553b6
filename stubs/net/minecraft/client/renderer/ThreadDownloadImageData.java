/* Stand-in for Minecraft 1.8.8's ThreadDownloadImageData (with OptiFine's imageFound and pipeline): downloads an image in a thread. */
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import optifine.HttpPipeline;

public class ThreadDownloadImageData implements ITextureObject {
    private final String imageUrl;
    private final IImageBuffer imageBuffer;
    public Boolean imageFound;
    public boolean pipeline;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureLocation, IImageBuffer imageBuffer) {
        this.imageUrl = imageUrl;
        this.imageBuffer = imageBuffer;
    }

    @Override
    public void loadTexture(IResourceManager resourceManager) throws IOException {
        Thread thread = new Thread(this::download, "Texture Downloader");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(HttpPipeline.get(imageUrl, Proxy.NO_PROXY)));
            imageFound = (imageBuffer == null ? image : imageBuffer.parseUserSkin(image)) != null;
            if (imageBuffer != null) {
                imageBuffer.skinAvailable();
            }
        } catch (IOException e) {
            imageFound = false;
        }
    }

    @Override
    public int getGlTextureId() {
        return 0;
    }
}
