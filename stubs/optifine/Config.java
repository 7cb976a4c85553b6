/* Stand-in for OptiFine's Config: the helpers its files call (game access, logging, parsing, resources, arrays). */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public final class Config {
    public static String openGlVersion;
    public static String openGlVendor;
    private static String newRelease;
    private static Thread minecraftThread;

    private Config() {
    }

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    /** The thread that first asked is the game's. */
    public static boolean isMinecraftThread() {
        if (minecraftThread == null) {
            minecraftThread = Thread.currentThread();
        }
        return Thread.currentThread() == minecraftThread;
    }

    /**
     * Printed to standard output here; OptiFine logs through Log4j.
     */
    public static void dbg(String message) {
        System.out.println("[OptiFine] " + message);
    }

    public static void log(String message) {
        System.out.println("[OptiFine] " + message);
    }

    public static void warn(String message) {
        System.out.println("[OptiFine] [WARN] " + message);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isCustomFonts() {
        return getGameSettings().ofCustomFonts;
    }

    public static IResourceManager getResourceManager() {
        return getMinecraft().getResourceManager();
    }

    public static boolean hasResource(ResourceLocation location) {
        return hasResource(getResourceManager(), location);
    }

    public static boolean hasResource(IResourceManager manager, ResourceLocation location) {
        try {
            manager.getResource(location).getInputStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static InputStream getResourceStream(IResourceManager manager, ResourceLocation location) throws IOException {
        return manager.getResource(location).getInputStream();
    }

    public static Object[] addObjectToArray(Object[] array, Object object) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = object;
        return result;
    }

    public static String arrayToString(Object[] array) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            builder.append(i > 0 ? ", " : "").append(array[i]);
        }
        return builder.toString();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static String readInputStream(InputStream in) throws IOException {
        return new String(readAll(in), StandardCharsets.US_ASCII);
    }

    public static String[] tokenize(String text, String delimiters) {
        List<String> tokens = new ArrayList<>();
        for (StringTokenizer tokenizer = new StringTokenizer(text, delimiters); tokenizer.hasMoreTokens(); ) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens.toArray(new String[0]);
    }

    /** Compares release names as text. */
    public static int compareRelease(String a, String b) {
        return a.compareTo(b);
    }

    public static void setNewRelease(String release) {
        newRelease = release;
    }

    public static String getNewRelease() {
        return newRelease;
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean equals(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static String normalize(String text) {
        return text == null ? "" : text;
    }
}
