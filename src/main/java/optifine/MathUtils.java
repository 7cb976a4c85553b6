/*
 * Computes the truncated integer mean of an int array, returning 0 for an empty one. The zero
 * table is filled at class load and supplies the empty result, the starting sum and the starting
 * index.
 */
package optifine;

public class MathUtils {
    public static int getAverage(int[] vals) {
        if (isNonPositive(vals.length)) {
            return zero[0];
        }
        int sum = zero[0];
        int d = zero[0];

        "".length();
        if (" ".length() >= "  ".length()) {
            return (167 + 152 - 191 + 55 ^ 45 + 76 - -4 + 4) & (0xA2 ^ 0xB3 ^ (0x6F ^ 0x48) ^ -" ".length());
        }
        while (!isAtLeast(d, vals.length)) {
            int i = vals[d];

            sum += i;
            d += " ".length();
        }
        // Integer division truncates toward zero: {1, 2, 2} sums to 5 and gives 1.
        int average = sum / vals.length;
        return average;
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    // [0] holds 0
    private static int[] zero;

    private static void initZero() {
        zero = new int[1];
        MathUtils.zero[0] = (0x92 ^ 0xC4) & ~(0xC0 ^ 0x96);
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    static {
        initZero();
    }
}
