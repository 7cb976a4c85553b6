/*
 * Divides the absolute span between min and max by a shrinking count of remaining steps, one step
 * per getCurrent call, until current reaches division; reset starts the count again.
 */
package me.coconut.open.jlb.animation.interpolation;

public class Interpolater<T> {
    private double min = 0, max = 0;
    private int current = 0;
    private int division;
    private double value;

    public double getMax() {
        return max;
    }

    public int getDivision() {
        return division;
    }

    public Interpolater(double min, double max, int division) {
        this.min = min;
        this.max = max;
        this.current = 0;
        this.value = 0;
        this.division = division;
    }

    /**
     * With span 10 and division 5, successive calls return 10/5, 10/4, 10/3, 10/2 and 10/1; after
     * that current stays at division and the divisor is zero.
     */
    public double getCurrent() {
        int a = current;
        if (hasNext()) current += 1;
        return getSume() / (division - a);
    }

    public double getCurrentNoExtra() {
        int a = current;
        return getSume() / (division - a);
    }

    public double getMin() {
        return min;
    }

    public boolean hasNext() {
        return current < division ? true : false;
    }

    public double getSume() {
        if (max - min < 0)
            return min - max;
        else
            return max - min;
    }

    public void reset() {
        current = 0;
    }
}
