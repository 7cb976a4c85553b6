/* Stand-in for the shaders mod's GuiShaders: how its settings read on a button. */
package wellevia.client;

import optifine.Lang;

public final class GuiShaders {
    private GuiShaders() {
    }

    /**
     * The mod shows FXAA 2x, FXAA 4x or off.
     */
    public static String toStringAa(int level) {
        return level == 0 ? Lang.getOff() : level + "x";
    }

    public static String toStringOnOff(boolean on) {
        return on ? Lang.getOn() : Lang.getOff();
    }

    public static String toStringQuality(float value) {
        return String.format("%.1fx", value);
    }

    public static String toStringHandDepth(float value) {
        return String.format("%.1fx", value * 8);
    }
}
