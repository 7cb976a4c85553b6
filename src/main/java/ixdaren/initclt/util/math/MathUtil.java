/*
 * Gives static numeric helpers: interpolation, the mean, population variance and standard
 * deviation of number collections, a tolerance check, random doubles within bounds, and decimal
 * rounding. The static initialiser fills the integer table first, then fills the one-entry string
 * table through decryptString, which reads that integer table, and then creates RANDOM. The
 * private constructor throws, so the class cannot be instantiated.
 */
package ixdaren.initclt.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MathUtil {

    public static final SecureRandom RANDOM;
    // Integer constants: index 0 holds 1, index 1 holds 0, index 2 holds 2
    private static int[]             numbers;
    private static String[]          strings;

    /**
     * The result is not clamped: factor 0 gives start, factor 1 gives end, and lerp(10, 20, 0.25)
     * gives 12.5.
     */
    public static float lerp(final float start, final float end, final float factor) {
        return start + factor * (end - start);
    }

    public static double getStandardDeviation(final Collection<? extends Number> numbers) {
        return Math.sqrt(getVariance(numbers));
    }

    /**
     * Returns the mean of the squared deviations from the mean: {1, 3} has mean 2 and gives 1.0.
     * An empty collection gives 0.0.
     */
    public static double getVariance(final Collection<? extends Number> numbers) {
        int count = MathUtil.numbers[0x1];
        double sum = 0.0;
        double variance = 0.0;
        // The collection is walked twice, once for the mean and once for the deviations, so it
        // must yield the same elements on both passes.
        final Iterator<? extends Number> iterator = numbers.iterator();
        "".length();
        if (true != true) {
            return 0.0;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Number number = iterator.next();
            sum += number.doubleValue();
            ++count;
        }
        final double mean = sum / count;
        final Iterator<? extends Number> iterator2 = numbers.iterator();
        "".length();
        if (-" ".length() >= "   ".length()) {
            return 0.0;
        }
        while (!isZero(iterator2.hasNext() ? 1 : 0)) {
            final Number number2 = iterator2.next();
            variance += Math.pow(number2.doubleValue() - mean, 2.0);
        }
        // Dividing by the count gives population variance: {2, 4, 6} has mean 4 and squared
        // deviations 4 + 0 + 4 = 8, so the result is 8 / 3, about 2.667. For an empty collection
        // the mean is NaN, but the second loop never runs, and the max with 1 turns 0 / 0 into
        // 0.0.
        return variance / Math.max(count, MathUtil.numbers[0x0]);
    }

    /**
     * An empty collection gives 0.0 / 0, which is NaN. The divisor is size(), so it must match the
     * number of elements the loop visits.
     */
    public static double getAverage(final Collection<? extends Number> numbers) {
        double average = 0.0;
        final Iterator<? extends Number> iterator = numbers.iterator();
        "".length();
        if (" ".length() == -" ".length()) {
            return 0.0;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Number number = iterator.next();
            average += number.doubleValue();
        }
        return average / numbers.size();
    }

    /**
     * Scales the mean by 20, so values that average 0.5 give 10.0.
     */
    public static double getCps(final Collection<? extends Number> timestamps) {
        return 20.0 * getAverage(timestamps);
    }

    private MathUtil() {
        throw new UnsupportedOperationException(MathUtil.strings[MathUtil.numbers[0x1]]);
    }

    /**
     * True when the absolute difference is below 1.0E-4: 1.00005 and 1.0 match, but 1.0002 and 1.0
     * do not. A NaN difference compares as greater, so any NaN input gives false.
     */
    public static boolean roughlyEquals(final double num, final double num2) {
        return isNegative(compareDoublesNaNGreater(Math.abs(num - num2), 1.0E-4)) ? (MathUtil.numbers[0x0] != 0) : (MathUtil.numbers[0x1] != 0);
    }

    /**
     * Equal bounds return min at once, because nextDouble rejects an origin that is not below its
     * bound. Reversed bounds are swapped first, so getRandom(5, 2) draws from 2 inclusive up to 5
     * exclusive.
     */
    public static double getRandom(double min, double max) {
        if (isZero(compareDoubles(min, max))) {
            return min;
        }
        if (isPositive(compareDoubles(min, max))) {
            final double temp = min;
            min = max;
            max = temp;
        }
        return ThreadLocalRandom.current().nextDouble(min, max);
    }

    /**
     * Rounds half up from the Double.toString form, so round(2.345, 2) gives 2.35. Negative places
     * throw IllegalArgumentException.
     */
    public static double round(final double num, final int places) {
        if (isNegative(places)) {
            throw new IllegalArgumentException();
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static double lerp(final double start, final double end, final double factor) {
        return start + factor * (end - start);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static int compareDoubles(final double lhs, final double rhs) {
        return (lhs > rhs) ? 1 : ((lhs == rhs) ? 0 : -1);
    }

    private static int compareDoublesNaNGreater(final double lhs, final double rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initNumbers() {
        (numbers = new int[0x3])[0x0] = " ".length();
        MathUtil.numbers[0x1] = (0xAE ^ 0x8F) & ~(0x22 ^ 0x3);
        MathUtil.numbers[0x2] = "  ".length();
    }

    // Decodes Base64 text and decrypts it with Blowfish, keyed by the MD5 digest of the given key
    private static String decryptString(final String s, final String s2) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // numbers[2] is 2, which is the value of Cipher.DECRYPT_MODE.
            cipher.init(MathUtil.numbers[0x2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed to standard error and returns null instead of throwing.
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        (strings = new String[MathUtil.numbers[0x0]])[MathUtil.numbers[0x1]] = decryptString("xmi5NVRSPp+sJM/GhOByII1Hc4dnEm1LMgUJRlnREkZ+3sGqtQ+2He7STbBspnEKDlR1gM9lmsA=", "HiGoQ");
    }

    static {
        // initNumbers has to run first, because initStrings and decryptString both read the
        // integer table.
        initNumbers();
        initStrings();
        RANDOM = new SecureRandom();
    }
}
