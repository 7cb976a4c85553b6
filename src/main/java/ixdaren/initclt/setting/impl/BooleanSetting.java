/*
 * Holds one on/off value. The setting registers itself with the given hack's settings list when it
 * is constructed. toggle flips the value by reading a two-entry constant table that the static
 * initialiser fills once, when the class loads.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class BooleanSetting extends Setting {

    public boolean       enabled;
    // Integer constants: index 0 holds 0, index 1 holds 1
    private static int[] numbers;

    /**
     * Flips the flag: when enabled, i takes 0, so enabled becomes false; otherwise i takes 1 and
     * enabled becomes true.
     */
    public void toggle() {
        int i;
        if (isTrue(this.enabled ? 1 : 0)) {
            i = BooleanSetting.numbers[0x0];
            "".length();
            if ("   ".length() >= (0x8A ^ 0x8E)) {
                return;
            }
        }
        else {
            i = BooleanSetting.numbers[0x1];
        }
        this.enabled = (i & 1) != 0x0;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The setting is added to the list before the flag is assigned, and a null hack throws
     * NullPointerException.
     */
    public BooleanSetting(final String name, final Hack hack, final boolean enabled) {
        this.name = name;
        hack.settings.add(this);
        this.enabled = enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    private static boolean isTrue(final int value) {
        return value != 0;
    }

    private static void initNumbers() {
        (BooleanSetting.numbers = new int[0x2])[0x0] = (0x0F ^ 0x4C) & ~(0x25 ^ 0x66);
        BooleanSetting.numbers[0x1] = " ".length();
    }

    static {
        initNumbers();
    }
}
