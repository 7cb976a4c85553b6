/*
 * Stores a choice among a fixed list of named modes as an index into that list. The constructor
 * registers the setting with the hack and turns the default mode into its position. getMode, is,
 * set and cycle each read or move that one index, and cycle wraps around at both ends of the list.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class ModeSetting extends Setting {

    public List<String>  modes;
    public int           index;
    // Integer constants: index 0 holds 1, index 1 holds 0
    private static int[] numbers;

    public String getMode() {
        return this.modes.get(this.index);
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Compares positions, not strings: returns true when the current index equals the first
     * position of str in the list.
     */
    public boolean is(final String str) {
        return this.index == this.modes.indexOf(str) ? (ModeSetting.numbers[0x0] != 0) : (ModeSetting.numbers[0x1] != 0);
    }

    /**
     * Names that are not in the list are ignored, and for a duplicated name the first position is
     * chosen.
     */
    public void set(final String str) {
        if (isTrue(this.modes.contains(str) ? 1 : 0)) {
            this.index = this.modes.indexOf(str);
        }
    }

    /**
     * Moves one step and wraps: with modes [A, B, C], index 2 moving forward becomes 0, and index
     * 0 moving backward becomes 2.
     */
    public void cycle(final boolean forwards) {
        if (isTrue(forwards ? 1 : 0)) {
            if (isLess(this.index, this.modes.size() - ModeSetting.numbers[0x0])) {
                this.index += ModeSetting.numbers[0x0];
                "".length();
                if (((0x26 ^ 0x28 ^ (0x85 ^ 0x9A)) & (0x26 ^ 0x2E ^ (0xE6 ^ 0xA4) ^ -" ".length())) < "  ".length()) {
                    return;
                }
            }
            else {
                this.index = ModeSetting.numbers[0x1];
            }
        }
        if (isZero(forwards ? 1 : 0)) {
            if (isPositive(this.index)) {
                this.index -= ModeSetting.numbers[0x0];
                "".length();
                if (-" ".length() > ((0x45 ^ 0x8F ^ (0x60 ^ 0x18)) & (0x28 ^ 0x63 ^ (0xD9 ^ 0x93) ^ -" ".length()))) {
                    return;
                }
            }
            else {
                this.index = this.modes.size() - ModeSetting.numbers[0x0];
            }
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing modes later throws
     * UnsupportedOperationException. A default that is not in the list leaves index at -1, which
     * makes getMode throw.
     */
    public ModeSetting(final String name, final Hack hack, final String defaultMode, final String... modes) {
        this.name = name;
        hack.settings.add(this);
        this.modes = Arrays.asList(modes);
        this.index = this.modes.indexOf(defaultMode);
    }

    /**
     * Neither setIndex nor setModes checks or adjusts the index, so callers must keep it within
     * the bounds of the current list.
     */
    public void setIndex(final int index) {
        this.index = index;
    }

    public List<String> getModes() {
        return this.modes;
    }

    public void setModes(final List<String> modes) {
        this.modes = modes;
    }

    private static boolean isTrue(final int value) {
        return value != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static void initNumbers() {
        (numbers = new int[0x2])[0x0] = " ".length();
        ModeSetting.numbers[0x1] = (0xF5 ^ 0xB8) & ~(0x05 ^ 0x48);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    static {
        initNumbers();
    }
}
