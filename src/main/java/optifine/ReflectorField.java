/*
 * Wraps a field found by an IFieldLocator, resolving it once at construction and caching it with
 * access enabled. The other constructors build a fixed, name-based or type-and-index locator and
 * pass it to the locator constructor. Reads and writes go through Reflector with this object; the
 * one-argument forms pass a null target object.
 */
package optifine;

import java.lang.reflect.Field;

public class ReflectorField {
   private IFieldLocator fieldLocator = null;
   private boolean checked = intConstants[0] != 0;
   private Field targetField = null;
   private static int[] intConstants;

   public Object getValue() {
      return Reflector.getFieldValue(null, this);
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   public boolean exists() {
      // exists goes through getTargetField, so after the first lookup it reports the cached
      // result.
      return isNotNull(this.getTargetField()) ? intConstants[1] != 0 : intConstants[0] != 0;
   }

   public ReflectorField(Field field) {
      this(new FieldLocatorFixed(field));
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public ReflectorField(ReflectorClass reflectorClass, String targetFieldName) {
      this(new FieldLocatorName(reflectorClass, targetFieldName));
   }

   public ReflectorField(IFieldLocator fieldLocator) {
      this.fieldLocator = fieldLocator;
      this.getTargetField();
   }

   public void setValue(Object value) {
      Reflector.setFieldValue(null, this, value);
   }

   public Field getTargetField() {
      // checked is set before the locator runs, so a null result is cached and the locator is
      // never asked again.
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetField;
      } else {
         this.checked = intConstants[1] != 0;
         this.targetField = this.fieldLocator.getField();
         if (isNotNull(this.targetField)) {
            // setAccessible runs only on a found field and lets later Reflector reads and writes
            // reach non-public fields.
            this.targetField.setAccessible(intConstants[1] != 0);
         }

         return this.targetField;
      }
   }

   public ReflectorField(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex) {
      this(new FieldLocatorType(reflectorClass, targetFieldType, targetFieldIndex));
   }

   public ReflectorField(ReflectorClass reflectorClass, Class targetFieldType) {
      // The index defaults to intConstants[0], the same value the ReflectorFields loop starts
      // from.
      this(reflectorClass, targetFieldType, intConstants[0]);
   }

   public void setValue(Object object, Object value) {
      Reflector.setFieldValue(object, this, value);
   }

   private static void initInts() {
      intConstants = new int[2];
      intConstants[0] = (0x32 ^ 0x60 ^ (0x3A ^ 0x36)) & (0xD2 ^ 0x85 ^ (0x61 ^ 0x68) ^ -" ".length());
      intConstants[1] = " ".length();
   }

   static {
      initInts();
   }
}
