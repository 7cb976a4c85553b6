/*
 * Hands out shared Integer objects for 0 to 4095 from a table built once when the class loads, and
 * a new Integer for anything else.
 */
package optifine;

public class IntegerCache {
   private static final int CACHE_SIZE;
   private static final Integer[] cache;
   private static int[] intConstants;

   static {
        initIntConstants();
        CACHE_SIZE = intConstants[0];
        cache = makeCache(intConstants[0]);
   }

   private static boolean isLess(final int first, final int second) {
      return first < second;
   }

   private static boolean isAtLeast(final int first, final int second) {
      return first >= second;
   }

   private static void initIntConstants() {
      IntegerCache.intConstants = new int[2];
      IntegerCache.intConstants[0] = 4096;
      IntegerCache.intConstants[1] = 0;
   }

   /**
    * Builds one Integer per index, so cache[i] holds i; it reads intConstants, so that table must
    * exist first.
    */
   private static Integer[] makeCache(final int size) {
      final Integer[] integers = new Integer[size];
      for (int i = IntegerCache.intConstants[1]; !isAtLeast(i, size); ++i) {
         integers[i] = new Integer(i);
      }
      return integers;
   }

   /**
    * 4095 returns the shared object, while 4096 or -1 each get a new Integer on every call.
    */
   public static Integer valueOf(final int value) {
      return (isNonNegative(value) && isLess(value, IntegerCache.intConstants[0])) ? IntegerCache.cache[value] : new Integer(value);
   }

   private static boolean isNonNegative(final int value) {
      return value >= 0;
   }
}
