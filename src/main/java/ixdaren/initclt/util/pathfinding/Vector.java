/*
 * Immutable 3D double vector with plain getters, addition, flooring, squared distance and
 * conversion to Minecraft's Vec3. Unlike Vec3d, it keeps -0.0 as given and does not override
 * equals or hashCode, so two instances are equal only if they are the same object. The static
 * initializer fills intTable before stringTable, because the string helpers and toString index
 * through intTable. toString wraps the coordinates in four pieces from stringTable.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Vector
{
    private final double z;
    private final double x;
    private final double y;
    private static String[] stringTable;
    private static int[] intTable;
    
    /**
     * Builds a new Minecraft Vec3 with the same coordinates, for code that needs the game's own
     * vector type.
     */
    public net.minecraft.util.Vec3 mc() {
        return new net.minecraft.util.Vec3(this.x, this.y, this.z);
    }
    
    public double getX() {
        return this.x;
    }
    
    private static void initStringTable() {
        // The four slots are filled in toString's order, at indices 0 to 3 from intTable.
        Vector.stringTable = new String[Vector.intTable[4]];
        Vector.stringTable[Vector.intTable[0]] = decryptDes("", "");
        Vector.stringTable[Vector.intTable[1]] = decryptWithDigestKey("", "");
        Vector.stringTable[Vector.intTable[2]] = decodeXorString("", "");
        Vector.stringTable[Vector.intTable[3]] = decryptWithDigestKey("", "");
    }
    
    @Override
    public String toString() {
        // A null first piece makes the StringBuilder constructor throw, while null later pieces
        // print as "null".
        return String.valueOf(new StringBuilder(Vector.stringTable[Vector.intTable[0]]).append(this.x).append(Vector.stringTable[Vector.intTable[1]]).append(this.y).append(Vector.stringTable[Vector.intTable[2]]).append(this.z).append(Vector.stringTable[Vector.intTable[3]]));
    }
    
    public Vector addVector(final double x, final double y, final double z) {
        return new Vector(this.x + x, this.y + y, this.z + z);
    }
    
    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intTable[2] is 2, Cipher.DECRYPT_MODE.
            instance.init(Vector.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Failures are printed and turned into null rather than stopping class initialization.
            return null;
        }
    }
    
    static {
        // intTable must be ready first, since every helper reads its indices, modes and key length
        // from it.
        initIntTable();
        initStringTable();
    }
    
    public double getY() {
        return this.y;
    }
    
    public double getZ() {
        return this.z;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    public Vector add(final Vector vector) {
        // Goes through the getters and addVector, returning a new instance and leaving both
        // operands unchanged.
        return this.addVector(vector.getX(), vector.getY(), vector.getZ());
    }
    
    private static void initIntTable() {
        (Vector.intTable = new int[6])[0] = ((0x98 ^ 0xBC) & ~(0x34 ^ 0x10));
        Vector.intTable[1] = " ".length();
        Vector.intTable[2] = "  ".length();
        Vector.intTable[3] = "   ".length();
        Vector.intTable[4] = 67 + 8 - 45 + 98 ^ 117 + 116 - 218 + 117;
        Vector.intTable[5] = (0x16 ^ 0x2D ^ (0x43 ^ 0x70));
    }
    
    public Vector floor() {
        // Rounds each component toward negative infinity, so (-0.5, 1.7, 2.0) becomes (-1.0, 1.0,
        // 2.0), giving the block corner that contains the point.
        return new Vector(Math.floor(this.x), Math.floor(this.y), Math.floor(this.z));
    }
    
    private static String decryptDes(final String decode, final String s) {
        try {
            // The digest is cut or zero-padded to intTable[5] bytes for the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), Vector.intTable[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Vector.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes the text and XORs it with the key
    private static String decodeXorString(String decode, final String s) {
        decode = new String(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int n = Vector.intTable[0];
        final char[] chars = decode.toCharArray();
        final int length = chars.length;
        int i = Vector.intTable[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key index wraps with the modulo, so a short key is reused across the whole
            // decoded text.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if ((0x99 ^ 0x9D) == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * The values are stored as given, without the -0.0 normalization that Vec3d applies.
     */
    public Vector(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public double squareDistanceTo(final Vector vector) {
        // Squared Euclidean distance without a root; from (1,1,1) to (2,3,1) it gives 1 + 4 + 0 =
        // 5.
        return Math.pow(vector.x - this.x, 2.0) + Math.pow(vector.y - this.y, 2.0) + Math.pow(vector.z - this.z, 2.0);
    }
}
