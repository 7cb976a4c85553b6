/*
 * Immutable 3D vector of doubles for pathfinding math, where each arithmetic method returns a new
 * instance built through the main constructor. That constructor turns -0.0 into 0.0, so equals
 * (Double.compare per coordinate) and hashCode (per-coordinate bit patterns) agree for vectors
 * that differ only in the sign of zero. The static initializer must fill intTable first, because
 * the string helpers and toString index through it. It then builds stringTable and finally ZERO.
 * toString joins the three coordinates with separator pieces taken from stringTable.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3i;

public class Vec3d
{
    /**
     * Holds the pieces toString places before, between and after the coordinates; filled once by
     * initStringTable during class initialization.
     */
    private static String[] stringTable;
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;
    public static final Vec3d ZERO;
    /**
     * Supplies the array indices, the table size, the cipher mode, the key length and the hash
     * shift and multiplier read in this class, so it must be populated before any of them is used.
     */
    private static int[] intTable;
    
    public Vec3d add(final Vec3d vec) {
        return this.addVector(vec.xCoord, vec.yCoord, vec.zCoord);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (isSame(this, o)) {
            return " ".length() != 0;
        }
        // A null argument also lands here, because instanceof is false for null.
        if (isZero(o instanceof Vec3d ? 1 : 0)) {
            return "".length() != 0;
        }
        final Vec3d vec3d = (Vec3d)o;
        // Double.compare makes a NaN coordinate equal to itself, unlike ==, keeping equals
        // consistent with hashCode.
        if (isZero(Double.compare(vec3d.xCoord, this.xCoord)) && isZero(Double.compare(vec3d.yCoord, this.yCoord)) && isZero(Double.compare(vec3d.zCoord, this.zCoord))) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }
    
    public Vec3d subtract(final Vec3d vec3d) {
        return this.subtract(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
    }
    
    /**
     * Omits the square root, which is enough for ranking distances; from (0,0,0) to (1,2,2) it
     * returns 9, not 3.
     */
    public double squareDistanceTo(final Vec3d vec3d) {
        final double dx = vec3d.xCoord - this.xCoord;
        final double dy = vec3d.yCoord - this.yCoord;
        final double dz = vec3d.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public Vec3d addVector(final double x, final double y, final double z) {
        return new Vec3d(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }
    
    @Override
    public String toString() {
        // If a decoding helper returned null for the first piece, the StringBuilder constructor
        // throws NullPointerException, while a null later piece is appended as the text "null".
        return String.valueOf(new StringBuilder(Vec3d.stringTable[Vec3d.intTable[1]]).append(this.xCoord).append(Vec3d.stringTable[Vec3d.intTable[0]]).append(this.yCoord).append(Vec3d.stringTable[Vec3d.intTable[4]]).append(this.zCoord).append(Vec3d.stringTable[Vec3d.intTable[5]]));
    }
    
    private static void initIntTable() {
        (Vec3d.intTable = new int[8])[0] = " ".length();
        Vec3d.intTable[1] = (0x6E ^ 0x4C) & ~(0x2F ^ 0xD);
        Vec3d.intTable[2] = (0x9A ^ 0xBA);
        Vec3d.intTable[3] = (0xF9 ^ 0x81 ^ (0x2B ^ 0x4C));
        Vec3d.intTable[4] = "  ".length();
        Vec3d.intTable[5] = "   ".length();
        Vec3d.intTable[6] = (0x5C ^ 0x58);
        Vec3d.intTable[7] = (0x24 ^ 0x2C);
    }
    
    static {
        // The order is required: both string helpers read intTable, and ZERO goes through the
        // constructor last.
        initIntTable();
        initStringTable();
        ZERO = new Vec3d(0.0, 0.0, 0.0);
    }
    
    /**
     * Every instance, including those from the Vec3i constructor and from the arithmetic methods,
     * passes through this normalization.
     */
    public Vec3d(final double xCoord, final double yCoord, final double zCoord) {
        double x = xCoord;
        double y = yCoord;
        double z = zCoord;
        // turn negative zero into positive zero
        if (isZero(compareDoubles(x, -0.0))) {
            // Under ==, -0.0 equals +0.0, so both zeros reach this assignment and end up as +0.0;
            // NaN fails the comparison and is kept unchanged.
            x = 0.0;
        }
        if (isZero(compareDoubles(y, -0.0))) {
            y = 0.0;
        }
        if (isZero(compareDoubles(z, -0.0))) {
            z = 0.0;
        }
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
    
    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.xCoord);
        // Folds the 64-bit pattern into an int by XORing in its shifted high bits, then mixes the
        // coordinates with the multiplier from intTable[3].
        int hash = (int)(bits ^ bits >>> Vec3d.intTable[2]);
        bits = Double.doubleToLongBits(this.yCoord);
        hash = Vec3d.intTable[3] * hash + (int)(bits ^ bits >>> Vec3d.intTable[2]);
        bits = Double.doubleToLongBits(this.zCoord);
        hash = Vec3d.intTable[3] * hash + (int)(bits ^ bits >>> Vec3d.intTable[2]);
        return hash;
    }
    
    private static int compareDoubles(final double n, final double n2) {
        // If either argument is NaN, both tests fail and the result is -1.
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    public Vec3d scale(final double factor) {
        return new Vec3d(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static String decryptDes(final String decode, final String s) {
        try {
            // Arrays.copyOf cuts the digest to intTable[7] bytes, or pads it with zero bytes if it
            // is shorter, to form the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), Vec3d.intTable[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // intTable[4] holds 2, which is Cipher.DECRYPT_MODE.
            instance.init(Vec3d.intTable[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is swallowed after printing the stack trace, and the caller stores null
            // in the table.
            ex.printStackTrace();
            return null;
        }
    }
    
    public Vec3d normalize() {
        final double sqrt = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
        Vec3d zero;
        // Lengths below 1e-4 return ZERO instead of dividing by a tiny value; a NaN length
        // compares as greater here, so it falls through to the division and gives NaN components.
        if (isNegative(compareDoublesNaNGreater(sqrt, 1.0E-4))) {
            zero = Vec3d.ZERO;
            "".length();
            if (-(0xB2 ^ 0xB6) >= 0) {
                return null;
            }
        }
        else {
            // For example, (3,4,0) has length 5 and becomes (0.6,0.8,0).
            zero = new Vec3d(this.xCoord / sqrt, this.yCoord / sqrt, this.zCoord / sqrt);
        }
        return zero;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    // Base64-decodes the text and XORs it with the key
    private static String decodeXorString(String decode, final String s) {
        decode = new String(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = Vec3d.intTable[1];
        final char[] chars = decode.toCharArray();
        final int length = chars.length;
        int i = Vec3d.intTable[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key repeats cyclically; with a key of length 3, the character at offset 4 is
            // XORed with key character 1.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if ("   ".length() >= (0x1C ^ 0x18)) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    public double squareDistanceTo(final double x, final double y, final double z) {
        final double dx = x - this.xCoord;
        final double dy = y - this.yCoord;
        final double dz = z - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public Vec3d(final Vec3i vec3i) {
        this(vec3i.getX(), vec3i.getY(), vec3i.getZ());
    }
    
    private static int compareDoublesNaNGreater(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    public Vec3d subtract(final double n, final double n2, final double n3) {
        // Subtraction is addition of the negated offsets, so the result also goes through the
        // constructor's zero handling; for example, (1,1,1) minus (1,0,0) gives x = 1 + -1 = 0.0.
        return this.addVector(-n, -n2, -n3);
    }
    
    public Vec3d mul(final float n) {
        // The float factor is widened to double before each multiplication.
        return new Vec3d(this.xCoord * n, this.yCoord * n, this.zCoord * n);
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static void initStringTable() {
        // Sized by intTable[6], with slots addressed by the same intTable indices that toString
        // reads.
        Vec3d.stringTable = new String[Vec3d.intTable[6]];
        Vec3d.stringTable[Vec3d.intTable[1]] = decodeXorString("", "");
        Vec3d.stringTable[Vec3d.intTable[0]] = decryptDes("", "");
        Vec3d.stringTable[Vec3d.intTable[4]] = decryptWithDigestKey("", "");
        Vec3d.stringTable[Vec3d.intTable[5]] = decryptWithDigestKey("", "");
    }
    
    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            // Unlike decryptDes, this uses the whole digest as key material, without trimming it
            // to a fixed length.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Vec3d.intTable[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
