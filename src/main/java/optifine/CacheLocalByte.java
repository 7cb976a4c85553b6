/*
 * A fixed-size three-dimensional byte cache addressed by coordinates shifted by an offset. The
 * constructor and setOffset fill every cell with the marker constants[3]. get also records the row
 * and index it read in lastZs and lastDz, so setLast writes back to that same cell; setLast
 * therefore depends on a prior get.
 */
package optifine;

public class CacheLocalByte {
    private int offsetY;
    private int maxZ;
    private int offsetX;
    private int maxY;
    private static int[] constants;
    private byte[] lastZs;
    private int lastDz;
    private byte[][][] cache;
    private int maxX = CacheLocalByte.constants[0];
    private int offsetZ;

    static {
        initConstants();
    }

    private static boolean isAtLeast(final int value, final int min) {
        return value >= min;
    }

    /**
     * The sizes are stored as maxX, maxY and maxZ, which bound the loops in resetCache, so they
     * match the dimensions of the allocated array.
     */
    public CacheLocalByte(final int sizeX, final int sizeY, final int sizeZ) {
        this.maxY = CacheLocalByte.constants[1];
        this.maxZ = CacheLocalByte.constants[0];
        this.offsetX = CacheLocalByte.constants[2];
        this.offsetY = CacheLocalByte.constants[2];
        this.offsetZ = CacheLocalByte.constants[2];
        this.cache = null;
        this.lastZs = null;
        this.lastDz = CacheLocalByte.constants[2];
        this.maxX = sizeX;
        this.maxY = sizeY;
        this.maxZ = sizeZ;
        this.cache = new byte[sizeX][sizeY][sizeZ];
        this.resetCache();
    }

    /**
     * If no get has run yet, lastZs is still null; the resulting exception is caught and printed,
     * and nothing is stored.
     */
    public void setLast(final byte value) {
        try {
            this.lastZs[this.lastDz] = value;
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void initConstants() {
        (CacheLocalByte.constants = new int[4])[0] = 9 ^ 0x1b;
        CacheLocalByte.constants[1] = 6 + 118 - 12 + 16;
        CacheLocalByte.constants[2] = (0x77 ^ 0x35) & ~(0x17 ^ 0x54);
        CacheLocalByte.constants[3] = -(0x4A ^ 0x4B);
    }

    /**
     * After the offset moves, the same array indices stand for different coordinates, so every
     * cell is refilled with the marker.
     */
    public void setOffset(final int x, final int y, final int z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
        this.resetCache();
    }

    /**
     * With offset (16,0,16), get(18,5,20) reads cache[2][5][4]. An index out of range is printed
     * and yields the same marker that resetCache stores, so callers cannot tell an out-of-range
     * read from an unfilled cell. When only z is out of range, lastZs has already been replaced
     * before the exception.
     */
    public byte get(final int x, final int y, final int z) {
        try {
            this.lastZs = this.cache[x - this.offsetX][y - this.offsetY];
            this.lastDz = z - this.offsetZ;
            return this.lastZs[this.lastDz];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return (byte)CacheLocalByte.constants[3];
        }
    }

    /**
     * Walks maxX planes, maxY rows and maxZ cells, setting each cell to constants[3].
     */
    public void resetCache() {
        int i2 = CacheLocalByte.constants[2];
        "".length();
        if (3 != 3) {
            return;
        }
        while (!isAtLeast(i2, this.maxX)) {
            final byte[][] plane = this.cache[i2];
            int j2 = CacheLocalByte.constants[2];
            "".length();
            if (null != null) {
                return;
            }
            while (!isAtLeast(j2, this.maxY)) {
                final byte[] row = plane[j2];
                int k2 = CacheLocalByte.constants[2];
                "".length();
                if ("   ".length() != "   ".length()) {
                    return;
                }
                while (!isAtLeast(k2, this.maxZ)) {
                    row[k2] = (byte)CacheLocalByte.constants[3];
                    ++k2;
                }
                ++j2;
            }
            ++i2;
        }
    }
}
