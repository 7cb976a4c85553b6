/* Stand-in for Minecraft 1.8.8's I18n: no language files exist, so a key stands for itself. */
package net.minecraft.client.resources;

public final class I18n {
    private I18n() {
    }

    public static String format(String key, Object... parameters) {
        return key;
    }
}
