/* Stand-in for Minecraft 1.8.8's IResourceManager: finds resource pack files; the stand-in's come from the class path under assets/. */
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource getResource(ResourceLocation location) throws IOException;

    /** The resources on the class path, as assets/DOMAIN/PATH. */
    IResourceManager CLASS_PATH = location -> {
        InputStream in = IResourceManager.class.getResourceAsStream("/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> in;
    };
}
