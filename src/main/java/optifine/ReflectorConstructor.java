/*
 * Finds a declared constructor of the class given by a ReflectorClass whose parameter types match
 * a given list, then caches it. The constructor of this object starts the lookup, and later calls
 * to getTargetConstructor and exists reuse the result through the checked flag. That flag is set
 * before the search, so a failed lookup is never retried. deactivate marks the lookup as done and
 * clears the cache, so exists reports false from then on. Two decoded strings from the static
 * table frame a debug message that is logged when nothing matches.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorConstructor {
   private ReflectorClass reflectorClass = null;
   private Class[] parameterTypes = null;
   /**
    * While checked is true, getTargetConstructor returns targetConstructor as cached, even when it
    * is null.
    */
   private boolean checked = intConstants[0] != 0;
   private Constructor targetConstructor = null;
   private static int[] intConstants;
   private static String[] stringConstants;

   private static void initStrings() {
      stringConstants = new String[intConstants[2]];
      stringConstants[intConstants[0]] = decryptXorString("", "");
      stringConstants[intConstants[1]] = decryptWithDigestKey("", "");
   }

   private static boolean isLessThan(int value, int bound) {
      return value < bound;
   }

   private static void initInts() {
      intConstants = new int[3];
      intConstants[0] = (
            108 + 100 - 91 + 39 ^ 129 + 117 - 104 + 8
         )
         & (96 + 65 - 84 + 75 ^ 57 + 57 - 106 + 138 ^ -" ".length());
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static Constructor findConstructor(Class targetClass, Class[] paramTypes) {
      // getDeclaredConstructors covers non-public constructors but not inherited ones. The first
      // entry in array order that Reflector.matchesTypes accepts is returned, or null if none
      // matches.
      Constructor[] constructors = targetClass.getDeclaredConstructors();
      int i = intConstants[0];

      while (!isAtLeast(i, constructors.length)) {
         Constructor constructor = constructors[i];
         Class[] constructorParamTypes = constructor.getParameterTypes();
         if (isNonZero(Reflector.matchesTypes(paramTypes, constructorParamTypes) ? 1 : 0)) {
            return constructor;
         }

         ++i;
      }

      return null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Base64-decodes the input and decrypts it with a key derived from the digest of the key string.
   private static String decryptWithDigestKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[2] is two, which is Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure the stack trace is printed and null becomes the string slot's value.
         e.printStackTrace();
         return null;
      }
   }

   public ReflectorConstructor(ReflectorClass reflectorClass, Class[] parameterTypes) {
      this.reflectorClass = reflectorClass;
      this.parameterTypes = parameterTypes;
      // The lookup runs eagerly here, so a missing constructor is logged as soon as this object is
      // built.
      this.getTargetConstructor();
   }

   public boolean exists() {
      // Once checked is set, the cached value answers without a new lookup; otherwise the lookup
      // runs first.
      if (isNonZero(this.checked ? 1 : 0)) {
         return isNotNull(this.targetConstructor);
      } else {
         return isNotNull(this.getTargetConstructor());
      }
   }

   public void deactivate() {
      // checked becomes true while the target stays null, so no later call can look the
      // constructor up again.
      this.checked = intConstants[1] != 0;
      this.targetConstructor = null;
   }

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decryptXorString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while (isLessThan(i, length)) {
         char c = chars[i];
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   public Constructor getTargetConstructor() {
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetConstructor;
      } else {
         // checked is set before the target class is read, so a null class or a thrown error still
         // ends the lookup for good, and later calls return the null cache.
         this.checked = intConstants[1] != 0;
         Class targetClass = this.reflectorClass.getTargetClass();
         if (isNull(targetClass)) {
            return null;
         } else {
            try {
               this.targetConstructor = findConstructor(targetClass, this.parameterTypes);
               if (isNull(this.targetConstructor)) {
                  // This is logged only on a miss: the two decoded strings surround the class name
                  // and the parameter type list.
                  Config.dbg(
                     stringConstants[intConstants[0]]
                        + targetClass.getName()
                        + stringConstants[intConstants[1]]
                        + Config.arrayToString(this.parameterTypes)
                  );
               }

               if (isNotNull(this.targetConstructor)) {
                  // setAccessible lets non-public constructors be called through this object; it
                  // runs only when a constructor was found.
                  this.targetConstructor.setAccessible(intConstants[1] != 0);
               }
            } catch (Throwable t) {
               // Any Throwable from the search, the logging or setAccessible is printed and
               // swallowed, and targetConstructor keeps whatever was last assigned to it.
               t.printStackTrace();
            }

            return this.targetConstructor;
         }
      }
   }

   static {
      initInts();
      initStrings();
   }
}
