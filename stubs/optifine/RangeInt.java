/* Stand-in for OptiFine's RangeInt: an inclusive range of ints. */
package optifine;

public class RangeInt {
    private final int min;
    private final int max;

    public RangeInt(int min, int max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    public boolean isInRange(int value) {
        return value >= min && value <= max;
    }

    @Override
    public String toString() {
        return "min: " + min + ", max: " + max;
    }
}
