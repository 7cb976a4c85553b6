/*
 * Wraps an ArrayList that may hold nulls and keeps a running count of its non-null entries, which
 * add, set, remove and clear each update. compact() uses that count as a fill ratio to decide when
 * to pack the non-null entries to the front and trim the tail. A static table of small integers is
 * filled by the static initializer at class load, before any constructor reads it.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList {
   private ArrayList list = null;
   /**
    * Number of non-null elements currently held; nulls in the list are not counted.
    */
   private int countValid = 0;
   private int initialCapacity = 0;
   private float loadFactor = 1.0F;
   private static int[] constants;

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 10;
      constants[1] = 0;
      constants[2] = 1;
   }

   public CompactArrayList() {
      // Uses the table's first entry, 10, as the starting capacity with a load factor of 0.75.
      this(constants[0], 0.75F);
   }

   public CompactArrayList(int initialCapacity) {
      this(initialCapacity, 0.75F);
   }

   public CompactArrayList(int initialCapacity, float loadFactor) {
      this.countValid = constants[1];
      // The initial capacity is also kept, because compact() leaves lists no longer than this
      // untouched.
      this.list = new ArrayList(initialCapacity);
      this.initialCapacity = initialCapacity;
      this.loadFactor = loadFactor;
   }

   public Object get(int index) {
      return this.list.get(index);
   }

   public boolean add(Object element) {
      if (isNotNull(element)) {
         this.countValid += constants[2];
      }

      return this.list.add(element);
   }

   public void add(int index, Object element) {
      if (isNotNull(element)) {
         this.countValid += constants[2];
      }

      this.list.add(index, element);
   }

   public Object set(int index, Object element) {
      Object previous = this.list.set(index, element);
      // Same reference means no change; otherwise null to non-null adds one, non-null to null
      // subtracts one, and non-null to another non-null leaves the count as is.
      if (notSame(element, previous)) {
         if (isNull(previous)) {
            this.countValid += constants[2];
         }

         if (isNull(element)) {
            this.countValid -= constants[2];
         }
      }

      return previous;
   }

   public Object remove(int index) {
      Object removed = this.list.remove(index);
      if (isNotNull(removed)) {
         this.countValid -= constants[2];
      }

      return removed;
   }

   public void clear() {
      this.list.clear();
      this.countValid = constants[1];
   }

   public boolean contains(Object element) {
      return this.list.contains(element);
   }

   public boolean isEmpty() {
      return this.list.isEmpty();
   }

   public int size() {
      return this.list.size();
   }

   public int getCountValid() {
      return this.countValid;
   }

   // Moves non-null elements to the front and drops the trailing slots once the fill ratio falls to the load factor
   public void compact() {
      // An empty list with no valid entries is reset to a fresh state.
      if (isNotPositive(this.countValid) && isNotPositive(this.list.size())) {
         this.clear();
      } else if (isGreater(this.list.size(), this.initialCapacity)) {
         // Example: 12 valid entries in 20 slots gives 0.6, which is at or below the default 0.75,
         // so packing proceeds.
         float fillRatio = 1.0F * (float)this.countValid / (float)this.list.size();
         if (isNotPositive(compareFloats(fillRatio, this.loadFactor))) {
            int writeIndex = constants[1];

            // writeIndex never passes readIndex, so each set only overwrites a slot that has
            // already been read.
            for(int readIndex = constants[1]; !isAtLeast(readIndex, this.list.size()); ++readIndex) {
               Object element = this.list.get(readIndex);
               if (isNotNull(element)) {
                  if (notEqual(readIndex, writeIndex)) {
                     this.list.set(writeIndex, element);
                  }

                  ++writeIndex;
               }
            }

            int lastIndex = this.list.size() - constants[2];

            // Removing from the end backwards avoids shifting elements; in the example above,
            // slots 19 down to 12 are removed, leaving 12.
            for(int removeIndex = lastIndex; !isLess(removeIndex, writeIndex); --removeIndex) {
               this.list.remove(removeIndex);
            }
         }
      }

   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static int compareFloats(float first, float second) {
      // A NaN on either side yields 1, so such a ratio never triggers packing.
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   private static boolean isGreater(int first, int second) {
      return first > second;
   }

   static {
      initConstants();
   }
}
