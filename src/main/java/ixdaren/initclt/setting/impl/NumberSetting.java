/*
 * Holds a numeric value together with its bounds, its step size and an optional list of
 * replacement strings. Either constructor registers the setting with the hack. Every field is set
 * and read through plain accessors, and nothing checks the fields against one another.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class NumberSetting extends Setting {

    /**
     * Neither the constructors nor setValue clamp the value into the range from minimum to maximum
     * or round it to the increment.
     */
    public double value;
    public double minimum;
    public double maximum;
    public double increment;
    /**
     * Both percentage fields start at 0.0 and change only through their setters.
     */
    public double percentage;
    public double renderPercentage;
    /**
     * Stays null when the six-argument constructor is used.
     */
    List<String> replacements;

    public void setValue(final double value) {
        this.value = value;
    }

    public void setMinimum(final double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(final double maximum) {
        this.maximum = maximum;
    }

    public void setPercentage(final double percent) {
        this.percentage = percent;
    }

    public void setRenderPercentage(final double renderPercentage) {
        this.renderPercentage = renderPercentage;
    }

    public void setIncrement(final double increment) {
        this.increment = increment;
    }

    public void setReplacements(final List<String> replacements) {
        this.replacements = replacements;
    }

    public double getValue() {
        return this.value;
    }

    public double getMinimum() {
        return this.minimum;
    }

    public double getMaximum() {
        return this.maximum;
    }

    public double getPercentage() {
        return this.percentage;
    }

    public double getRenderPercentage() {
        return this.renderPercentage;
    }

    public double getIncrement() {
        return this.increment;
    }

    public List<String> getReplacements() {
        return this.replacements;
    }

    public NumberSetting(final String name, final Hack hack, final double value, final double minimum, final double maximum, final double increment) {
        this.name = name;
        hack.settings.add(this);
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.increment = increment;
    }

    public NumberSetting(final String name, final Hack hack, final double value, final double minimum, final double maximum, final double increment, final String... replacements) {
        this.name = name;
        hack.settings.add(this);
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.increment = increment;
        // The list is fixed-size and backed by the varargs array, so adding or removing
        // replacements later throws UnsupportedOperationException.
        this.replacements = Arrays.asList(replacements);
    }
}
