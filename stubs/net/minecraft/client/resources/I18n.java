/* Stand-in for Minecraft 1.8.8's I18n: translations from a map; no language files exist, so a key stands for itself. */
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public final class I18n {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private I18n() {
    }

    public static String format(String key, Object... parameters) {
        String text = TRANSLATIONS.get(key);
        return text == null ? key : String.format(text, parameters);
    }
}
