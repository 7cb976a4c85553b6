/* Stand-in for OptiFine's Lang: translations through I18n. */
package optifine;

import net.minecraft.client.resources.I18n;

public final class Lang {
    private Lang() {
    }

    public static String get(String key) {
        return I18n.format(key);
    }

    public static String getOn() {
        // Fixed text here; OptiFine translates the options.on key.
        return "ON";
    }

    public static String getOff() {
        return "OFF";
    }

    public static String getDefault() {
        return "Default";
    }

    /** The translation of {@code key}, or {@code defaultValue} where it has none. */
    public static String get(String key, String defaultValue) {
        String text = I18n.format(key);
        return text.equals(key) ? defaultValue : text;
    }
}
