/* Stand-in for Minecraft 1.8.8's ResourceLocation: the name of a texture or sound. */
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) {
        this.path = path;
    }

    public String getResourcePath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && String.valueOf(path).equals(String.valueOf(((ResourceLocation) o).path));
    }

    @Override
    public int hashCode() {
        return String.valueOf(path).hashCode();
    }

    @Override
    public String toString() {
        return "minecraft:" + path;
    }
}
