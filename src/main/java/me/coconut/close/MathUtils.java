/*
 * Static integer and double helpers. Only nonZeroAbs can fail, and it throws with text read from
 * EncryptedMessage.message and passed through StringHelper.decode. Reading that field during this
 * class's initialization also initializes EncryptedMessage.
 */
package me.coconut.close;

public class MathUtils {
    private static String message;
    private static int[] constants;

    static {
        MathUtils.initConstants();
        // message is read once here; if decryption failed, it is null.
        message = EncryptedMessage.message;
    }

    /**
     * compare returns 0 only when a equals 0.0, which includes -0.0. NaN compares as -1, so it
     * passes the check and NaN is returned.
     */
    public static double nonZeroAbs(final double a) throws EncodedException {
        if (isNonZero(compare(a, 0.0))) {
            return Math.abs(a);
        }
        throw new EncodedException(StringHelper.decode(MathUtils.message));
    }

    private static void initConstants() {
        (MathUtils.constants = new int[1])[0] = (5 + 96 - -49 + 17 ^ 39 + 25 - -21 + 49) & (0x72 ^ 0x5b ^ (0x4e ^ 0x46) ^ -" ".length());
    }

    public static int lcm(final int a, final int b) {
        final int max = Math.max(a, b);
        final int min = Math.min(a, b);
        // Dividing before multiplying keeps the intermediate value small: lcm(4,6) gives 6/2*4 =
        // 12. If both inputs are 0, gcd returns 0 and the division throws ArithmeticException.
        return max / gcd(a, b) * min;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    public static double power(final double a, final int b) {
        return Math.pow(a, b);
    }

    public static int gcd(final int a, final int b) {
        int max = Math.max(a, b);
        int min = Math.min(a, b);
        int temp = MathUtils.constants[0];
        // temp is always overwritten before it is read, so constants[0] never reaches the result.
        // If min is 0 the other value is returned. Example gcd(12,18): 18%12=6, 12%6=0,
        // returns 6.
        while (!isZero(min)) {
            temp = min;
            min = max % min;
            max = temp;
        }
        return max;
    }

    private static int compare(final double double1, final double double2) {
        return (double1 > double2) ? 1 : ((double1 == double2) ? 0 : -1);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public static int round(final int a) {
        return Math.round(a);
    }
}
