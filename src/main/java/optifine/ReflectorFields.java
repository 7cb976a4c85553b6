/*
 * Builds one ReflectorField for each index of a given field type in a class, each located by type
 * and position. The array is created only when the class exists and the type is non-null.
 * Otherwise it stays null, and getReflectorField returns null for every index. fieldCount is
 * stored as given in both cases, so getFieldCount can report entries that cannot be reached.
 */
package optifine;

public class ReflectorFields {
   private ReflectorClass reflectorClass;
   private Class fieldType;
   private int fieldCount;
   private ReflectorField[] reflectorFields;
   private static int[] intConstants;

   public ReflectorField getReflectorField(int index) {
      // A missing array or an out-of-range index gives null instead of an exception; with
      // fieldCount 3, index 3 and index -1 both return null.
      return isNotNull(this.reflectorFields) && isNonNegative(index) && isLessThan(index, this.reflectorFields.length) ? this.reflectorFields[index] : null;
   }

   public ReflectorClass getReflectorClass() {
      return this.reflectorClass;
   }

   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initInts() {
      intConstants = new int[1];
      intConstants[0] = (0x84 ^ 0x8D) & ~(0x9F ^ 0x96);
   }

   public int getFieldCount() {
      return this.fieldCount;
   }

   public Class getFieldType() {
      return this.fieldType;
   }

   public ReflectorFields(ReflectorClass reflectorClass, Class fieldType, int fieldCount) {
      this.reflectorClass = reflectorClass;
      this.fieldType = fieldType;
      this.fieldCount = fieldCount;
      if (isNonZero(reflectorClass.exists() ? 1 : 0) && isNotNull(fieldType)) {
         // A negative fieldCount would make this allocation throw NegativeArraySizeException.
         this.reflectorFields = new ReflectorField[fieldCount];
         int i = intConstants[0];

         while (!isAtLeast(i, this.reflectorFields.length)) {
            // The loop counter is passed as targetFieldIndex, so each entry's slot matches the
            // position it asks its locator for.
            this.reflectorFields[i] = new ReflectorField(reflectorClass, fieldType, i);
            ++i;
         }
      }
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isLessThan(int value, int bound) {
      return value < bound;
   }

   static {
      initInts();
   }
}
