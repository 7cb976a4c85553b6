/* Stand-in for Minecraft 1.8.8's IImageBuffer: turns a downloaded image into the one used, and hears when it is there. */
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage parseUserSkin(BufferedImage image);

    void skinAvailable();
}
