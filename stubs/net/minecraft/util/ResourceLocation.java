/* Stand-in for Minecraft 1.8.8's ResourceLocation: the name "domain:path" of a resource, the domain minecraft where none is given. */
package net.minecraft.util;

public class ResourceLocation {
    private final String location;

    public ResourceLocation(String location) {
        this.location = location;
    }

    public ResourceLocation(String domain, String path) {
        this(domain + ":" + path);
    }

    public String getResourcePath() {
        int colon = location.indexOf(':');
        return colon < 0 ? location : location.substring(colon + 1);
    }

    public String getResourceDomain() {
        int colon = location.indexOf(':');
        // Keeps the domain's case; Minecraft's lowercases it.
        return colon < 0 ? "minecraft" : location.substring(0, colon);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return getResourceDomain() + ":" + getResourcePath();
    }
}
