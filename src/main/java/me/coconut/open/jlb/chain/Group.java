/*
 * Extends ArrayList with copying slices and reversal, an element-to-index lookup, in-place
 * duplicate and remove helpers, and a size check; all index-based helpers leave bounds checking to
 * ArrayList.get.
 */
package me.coconut.open.jlb.chain;

import java.util.ArrayList;

public class Group<E> extends ArrayList<E> {
    public Group<E> sub(int i) {
        return sub(i, size());
    }

    public ArrayList asArray() {
        return this;
    }

    public int get(E e) {
        // Returns the first matching index via indexOf, or -1 when the element is absent.
        return indexOf(e);
    }

    public void copy(int i) {
        // Inserts a second reference to element i right after it, since intConstants[0] is 1; e.g.
        // [a, b] with i = 0 becomes [a, a, b].
        add(i + intConstants[0], get(i));
    }

    public E queue(int i) {
        final E d = get(i);
        remove(i);
        return d;
    }

    private static int[] intConstants;

    private static void initConstants() {
        intConstants = new int[2];
        intConstants[0] = 1;
        intConstants[1] = 0;
    }

    static {
        initConstants();
    }

    public Group<E> invert() {
        Group<E> inverted = new Group<E>();
        int i = size() - intConstants[0];
        while (!isNegative(i)) {
            inverted.add(get(i));
            i--;
        }
        return inverted;
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }

    public boolean is(int x) {
        // True only when size() equals x.
        return (isEqual(size(), x)) ? (intConstants[0] != 0) : (intConstants[1] != 0);
    }

    private static boolean isEqual(int x,int y) {
        return x == y;
    }

    public Group<E> sub(int startIndex, int endIndex) {
        Group<E> group = new Group<E>();
        int i = startIndex;
        // Copies the half-open range from startIndex up to endIndex; startIndex >= endIndex gives
        // an empty Group.
        while (!isAtLeast(i, endIndex)) {
            final E element = get(i);
            group.add(element);
            i++;
        }
        return group;
    }

    private static boolean isAtLeast(int x, int y) {
        return x >= y;
    }
}
