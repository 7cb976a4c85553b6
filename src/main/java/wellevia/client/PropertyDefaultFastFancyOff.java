/*
 * Defines a four-state property whose integer value is tested against 0, 1, 2 and 3 by isDefault,
 * isFast, isFancy and isOff. The static initializer first fills intConstants, then builds a
 * ten-entry string table through three decoders. It copies entries 0–3 into PROPERTY_VALUES and
 * 4–7 into USER_VALUES, which the constructor passes to Property. setPropertyValue rewrites one
 * table string (entry 8) into another (entry 9) before the base class stores it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property {
   /**
    * Ten decoded strings; slots 0–7 feed the two public arrays, and slots 8–9 are read only by
    * setPropertyValue.
    */
   private static String[] decryptedStrings;
   public static final String[] PROPERTY_VALUES;
   /**
    * Index table read by every other static method, so initInts must run first. It holds 4 at [0],
    * then 0, 1, 2, 3 at [1]–[4], and n at [n] for 5 through 10.
    */
   private static int[] intConstants;
   public static final String[] USER_VALUES;

   @Override
   public boolean setPropertyValue(String value) {
      // When the incoming text equals table entry 8 it is replaced by entry 9, so the base setter
      // receives entry 9; any other text passes through unchanged.
      if (isNonZero(Config.equals(value, decryptedStrings[intConstants[8]])? 1 : 0)) {
         value = decryptedStrings[intConstants[9]];
      }

      return super.setPropertyValue(value);
   }

   private static String decryptDigestKeyed(String encoded, String key) {
      try {
         // The key is the digest of the UTF-8 key text, used whole, unlike decryptDesTruncated,
         // which cuts it to 8 bytes.
         byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[3], keySpec);
         byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public boolean isDefault() {
      // intConstants[2] != 0 is true and intConstants[1] != 0 is false, so this returns true
      // exactly when the value is 0; the other predicates use the same pattern.
      return isZero(this.getValue())?intConstants[2] != 0:intConstants[1] != 0;
   }

   private static String xorDecode(String encoded, String key) {
      String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars = decoded.toCharArray();
      int length = chars.length;

      for(int i = intConstants[1]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // Each decoded char is XORed with the key char at the running position modulo the key
         // length. With a 3-char key, the fifth char (index 4) uses key char 1.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   public boolean isFast() {
      // True only for value 1 (intConstants[2]).
      return intsEqual(this.getValue(), intConstants[2])?intConstants[2] != 0:intConstants[1] != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public boolean isFancy() {
      // True only for value 2 (intConstants[3]).
      return intsEqual(this.getValue(), intConstants[3])?intConstants[2] != 0:intConstants[1] != 0;
   }

   // Decodes the string table used for the property and user values
   private static void initStrings() {
      // Sized 10. Slots are filled out of order, slot 4 through intConstants[0], but each of slots
      // 0–9 gets a value, or null if its decoder failed.
      decryptedStrings = new String[intConstants[10]];
      decryptedStrings[intConstants[1]] = xorDecode("", "");
      decryptedStrings[intConstants[2]] = decryptDesTruncated("", "");
      decryptedStrings[intConstants[3]] = decryptDigestKeyed("", "");
      decryptedStrings[intConstants[4]] = decryptDesTruncated("", "");
      decryptedStrings[intConstants[0]] = decryptDesTruncated("", "");
      decryptedStrings[intConstants[5]] = xorDecode("", "");
      decryptedStrings[intConstants[6]] = decryptDesTruncated("", "");
      decryptedStrings[intConstants[7]] = xorDecode("", "");
      decryptedStrings[intConstants[8]] = xorDecode("", "");
      decryptedStrings[intConstants[9]] = xorDecode("", "");
   }

   private static String decryptDesTruncated(String encoded, String key) {
      try {
         byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         // The key is cut to 8 bytes (intConstants[8]), the key length DES needs; Arrays.copyOf
         // would pad with zeros if the digest were shorter.
         keyBytes = Arrays.copyOf(keyBytes, intConstants[8]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], keySpec);
         byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public PropertyDefaultFastFancyOff(String propertyName, String userName, int defaultValue) {
      super(propertyName, PROPERTY_VALUES, userName, USER_VALUES, defaultValue);
   }

   public boolean isOff() {
      // True only for value 3 (intConstants[4]).
      return intsEqual(this.getValue(), intConstants[4])?intConstants[2] != 0:intConstants[1] != 0;
   }

   private static boolean intsEqual(int first, int second) {
      return first == second;
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   private static void initInts() {
      intConstants = new int[11];
      intConstants[0] = 4;
      intConstants[1] = 0;
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 7;
      intConstants[8] = 8;
      intConstants[9] = 9;
      intConstants[10] = 10;
   }

   static {
      // Order matters: initStrings and both decoders index intConstants, which stays null until
      // initInts runs.
      initInts();
      initStrings();
      // Both arrays have 4 slots (intConstants[0]). Property entries come from table slots 0–3 and
      // user entries from slots 4–7, at matching positions.
      String[] propertyValues = new String[intConstants[0]];
      propertyValues[intConstants[1]] = decryptedStrings[intConstants[1]];
      propertyValues[intConstants[2]] = decryptedStrings[intConstants[2]];
      propertyValues[intConstants[3]] = decryptedStrings[intConstants[3]];
      propertyValues[intConstants[4]] = decryptedStrings[intConstants[4]];
      PROPERTY_VALUES = propertyValues;
      String[] userValues = new String[intConstants[0]];
      userValues[intConstants[1]] = decryptedStrings[intConstants[0]];
      userValues[intConstants[2]] = decryptedStrings[intConstants[5]];
      userValues[intConstants[3]] = decryptedStrings[intConstants[6]];
      userValues[intConstants[4]] = decryptedStrings[intConstants[7]];
      USER_VALUES = userValues;
   }
}
