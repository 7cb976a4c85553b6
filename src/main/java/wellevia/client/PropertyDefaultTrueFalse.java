/*
 * Defines a three-state property whose integer value is tested against 0, 1 and 2 by isDefault,
 * isTrue and isFalse. The static initializer fills intConstants, decodes a six-entry string table,
 * and copies entries 0–2 into PROPERTY_VALUES and 3–5 into USER_VALUES, which the constructor
 * hands to Property. getUserValue returns the Lang default, on or off text for those three states
 * and falls back to the base value otherwise.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property {
   public static final String[] PROPERTY_VALUES;
   private static String[] decryptedStrings;
   /**
    * Holds 3 at [0], then 0, 1, 2 at [1]–[3], 4, 5, 6 at [4]–[6], and 8 at [7]. Unlike the
    * four-state class, [0] here is 3.
    */
   private static int[] intConstants;
   public static final String[] USER_VALUES;

   public boolean isFalse() {
      // True only for value 2. The ternary yields true or false exactly as the comparison does.
      return intsEqual(this.getValue(), intConstants[3])?intConstants[2] != 0:intConstants[1] != 0;
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   public boolean isTrue() {
      // True only for value 1.
      return intsEqual(this.getValue(), intConstants[2])?intConstants[2] != 0:intConstants[1] != 0;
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
         // The key repeats cyclically through keyIndex modulo the key length, so key char 0 is
         // reused after the last key char.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   public PropertyDefaultTrueFalse(String propertyName, String userName, int defaultValue) {
      super(propertyName, PROPERTY_VALUES, userName, USER_VALUES, defaultValue);
   }

   public boolean isDefault() {
      // True only for value 0.
      return isZero(this.getValue())?intConstants[2] != 0:intConstants[1] != 0;
   }

   @Override
   public String getUserValue() {
      // The checks run in the order default, true, false. So 0 yields Lang.getDefault(), 1 yields
      // Lang.getOn() and 2 yields Lang.getOff(); any other value, such as 5, falls through to
      // Property's own user value.
      return isNonZero(this.isDefault()?1:0)?Lang.getDefault():(isNonZero(this.isTrue()?1:0)?Lang.getOn():(isNonZero(this.isFalse()?1:0)?Lang.getOff():super.getUserValue()));
   }

   // Decodes the string table used for the property and user values
   private static void initStrings() {
      // Six slots (intConstants[6]). Slot 3 is set through intConstants[0], so each of slots 0–5
      // gets a value, or null when its decoder fails.
      decryptedStrings = new String[intConstants[6]];
      decryptedStrings[intConstants[1]] = xorDecode("", "");
      decryptedStrings[intConstants[2]] = xorDecode("", "");
      decryptedStrings[intConstants[3]] = decryptDigestKeyed("", "");
      decryptedStrings[intConstants[0]] = decryptDigestKeyed("", "");
      decryptedStrings[intConstants[4]] = xorDecode("", "");
      decryptedStrings[intConstants[5]] = decryptDesTruncated("", "");
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static String decryptDesTruncated(String encoded, String key) {
      try {
         byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         // The key is truncated to 8 bytes (intConstants[7]) for DES; in this class, index 7 holds
         // 8, not 7.
         keyBytes = Arrays.copyOf(keyBytes, intConstants[7]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[3] is 2, Cipher.DECRYPT_MODE.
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

   private static boolean intsEqual(int first, int second) {
      return first == second;
   }

   private static void initInts() {
      intConstants = new int[8];
      intConstants[0] = "   ".length();
      intConstants[1] = 0;
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 8;
   }

   private static String decryptDigestKeyed(String encoded, String key) {
      try {
         // The full digest is used as the key, with no truncation.
         byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[3], keySpec);
         byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   static {
      // initInts must come first, because every decoder and array index below reads intConstants.
      initInts();
      initStrings();
      // Three slots each; property values come from table slots 0–2 and user values from slots
      // 3–5.
      String[] propertyValues = new String[intConstants[0]];
      propertyValues[intConstants[1]] = decryptedStrings[intConstants[1]];
      propertyValues[intConstants[2]] = decryptedStrings[intConstants[2]];
      propertyValues[intConstants[3]] = decryptedStrings[intConstants[3]];
      PROPERTY_VALUES = propertyValues;
      String[] userValues = new String[intConstants[0]];
      userValues[intConstants[1]] = decryptedStrings[intConstants[0]];
      userValues[intConstants[2]] = decryptedStrings[intConstants[4]];
      userValues[intConstants[3]] = decryptedStrings[intConstants[5]];
      USER_VALUES = userValues;
   }
}
