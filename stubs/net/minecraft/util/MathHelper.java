/* Stand-in for Minecraft 1.8.8's MathHelper: the helpers the project calls. */
package net.minecraft.util;

public final class MathHelper {
    private MathHelper() {
    }

    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt_float(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Exact; Minecraft's sin and cos use a table.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static int ceiling_float_int(float value) {
        return (int) Math.ceil(value);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }
}
