package optifine;

/**
 * Fixed-capacity int buffer with a write cursor (position) and a high-water mark (limit).
 */
public class IntArray
{
    private int[] array = null;
    /**
     * Index of the next sequential write; moved by put(int), put(int[]) and position(int).
     */
    private int position = 0;
    /**
     * One past the highest index written since the last clear; it only grows between clears.
     */
    private int limit = 0;
    private static int[] intConstants;
    
    static {
        initIntConstants();
    }
    
    private static boolean isAtLeast(final int first, final int second) {
        return first >= second;
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    public IntArray(final int capacity) {
        this.position = IntArray.intConstants[0];
        this.limit = IntArray.intConstants[0];
        this.array = new int[capacity];
    }
    
    /**
     * Writes past capacity throw ArrayIndexOutOfBoundsException, since the backing array never
     * grows.
     */
    public void put(final int value) {
        this.array[this.position] = value;
        this.position += IntArray.intConstants[1];
        if (isLess(this.limit, this.position)) {
            this.limit = this.position;
        }
    }
    
    public int getPosition() {
        return this.position;
    }
    
    public void put(final int[] values) {
        // Copies the values in order from the current position, then raises limit once at the end.
        for (int i = values.length, j = IntArray.intConstants[0]; !isAtLeast(j, i); ++j) {
            this.array[this.position] = values[j];
            this.position += IntArray.intConstants[1];
        }
        if (isLess(this.limit, this.position)) {
            this.limit = this.position;
        }
    }
    
    /**
     * Random-access write that leaves position unchanged; writing index 9 raises limit to at least
     * 10.
     */
    public void put(final int index, final int value) {
        this.array[index] = value;
        if (isLess(this.limit, index + 1)) {
            this.limit = index + 1;
        }
    }
    
    public int get(final int index) {
        return this.array[index];
    }
    
    /**
     * Returns the backing array itself, which can be longer than limit and keep values from before
     * a clear.
     */
    public int[] getArray() {
        return this.array;
    }
    
    /**
     * Only resets the cursors; old values stay in the array until overwritten.
     */
    public void clear() {
        this.position = IntArray.intConstants[0];
        this.limit = IntArray.intConstants[0];
    }
    
    /**
     * Moves the cursor without touching limit, so limit may end up below or above the new
     * position.
     */
    public void position(final int newPosition) {
        this.position = newPosition;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    private static void initIntConstants() {
        (IntArray.intConstants = new int[2])[0] = 0;
        IntArray.intConstants[1] = 1;
    }
}
