/* Stand-in for Minecraft 1.8.8's IResource: a resource pack file. */
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
