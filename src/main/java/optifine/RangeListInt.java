/*
 * Holds a growable list of integer ranges, answers whether a value falls in any of them, and
 * builds a text form that joins each range's own text. Ranges live in an array, and addRange
 * replaces it with the array that Config.addObjectToArray returns. The static initializer fills
 * intConstants and then stringConstants, and the string table is built through the two decode
 * helpers. The field initializer, toString and isInRange all read these tables.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt {
   /**
    * The starting length is read from intConstants, which the static initializer has filled before
    * any instance is built.
    */
   private RangeInt[] ranges = new RangeInt[intConstants[0]];
   private static int[] intConstants;
   private static String[] stringConstants;

   // Base64-decodes the input and XORs it with the repeating key.
   private static String decryptXorString(String encoded, String key) {
      // The Base64 bytes are turned back into UTF-8 text before the XOR, so the XOR works on chars
      // rather than raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while (isLessThan(i, length)) {
         char c = chars[i];
         // keyIndex advances with i, so the key repeats every keyChars.length chars; with a
         // three-char key, key positions 0 and 3 pick the same key char.
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }

      return String.valueOf(result);
   }

   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   public RangeInt getRange(int index) {
      // No bounds check is made: an index outside 0 to getCountRanges() minus one throws
      // ArrayIndexOutOfBoundsException.
      return this.ranges[index];
   }

   public void addRange(RangeInt range) {
      // The returned array replaces the field, so getCountRanges and getRange see the new range at
      // once.
      this.ranges = (RangeInt[]) Config.addObjectToArray(this.ranges, range);
   }

   public int getCountRanges() {
      return this.ranges.length;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static void initStrings() {
      // The table has three slots, holding the opening text, the separator and the closing text
      // that toString uses.
      stringConstants = new String[intConstants[3]];
      stringConstants[intConstants[0]] = decryptXorString("", "");
      stringConstants[intConstants[1]] = decryptDesString("", "");
      stringConstants[intConstants[2]] = decryptXorString("", "");
   }

   private static boolean isLessThan(int value, int bound) {
      return value < bound;
   }

   private static void initInts() {
      intConstants = new int[5];
      intConstants[0] = (6 ^ 0x12) & ~(0x3b ^ 0x2f);
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 0x71 ^ 0x79;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(stringConstants[intConstants[0]]);
      int i = intConstants[0];

      while (!isAtLeast(i, this.ranges.length)) {
         RangeInt range = this.ranges[i];
         // The separator goes only before a range whose index is positive; for ranges A, B and C
         // the result is opening, A, sep, B, sep, C, closing.
         if (isPositive(i)) {
            buffer.append(stringConstants[intConstants[1]]);
         }

         buffer.append(range.toString());
         ++i;
      }

      buffer.append(stringConstants[intConstants[2]]);
      return buffer.toString();
   }

   public boolean isInRange(int value) {
      int i = intConstants[0];

      while (!isAtLeast(i, this.ranges.length)) {
         RangeInt range = this.ranges[i];
         // The loop returns at the first range that contains value, giving intConstants[1] != 0,
         // which is true because that entry is one. If every range misses, or the list is empty,
         // the final intConstants[0] check is returned.
         if (isNonZero(range.isInRange(value) ? 1 : 0)) {
            return intConstants[1] != 0;
         }

         ++i;
      }

      return intConstants[0] != 0;
   }

   // Base64-decodes the input and decrypts it with a DES key derived from the digest of the key string.
   private static String decryptDesString(String encoded, String key) {
      try {
         // The DES key is the digest of the key string, cut down or zero-padded by Arrays.copyOf
         // to intConstants[4] bytes.
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]),
            "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         // The mode is intConstants[2], which is two, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // A failure in the digest, key, cipher or Base64 step is printed and gives null, which
         // then sits in the matching string slot.
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      // The ints must come first, because initStrings sizes and indexes the string table with them
      // and both decode helpers read them.
      initInts();
      initStrings();
   }
}
