/*
 * Recognizes source lines that fully match a decrypted regular expression and turns each one into
 * a hidden switch option, taking its name, value and description from capture groups 1, 2 and 3.
 * The static initializer fills the integer table, then decrypts five strings with three helpers,
 * then compiles the pattern from the first string. That order is required because each step reads
 * what the previous one set. A parsed option can rebuild its source line from three of those
 * strings and never reports itself as used.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst extends ShaderOptionSwitch {
   private static final Pattern PATTERN_CONST;
   /**
    * Holds {0, 1, 2, 3, 4, 5, 8}: mostly slot and group indices, plus 2 as the cipher mode and 8
    * as the DES key length.
    */
   private static int[] intConstants;
   private static String[] stringConstants;

   public ShaderOptionSwitchConst(String name, String description, String value, String path) {
      super(name, description, value, path);
   }

   public static ShaderOption parseOption(String line, String path) {
      Matcher matcher = PATTERN_CONST.matcher(line);
      // matches() is turned into 1 or 0 and tested by isZero, so any line that fails the full-line
      // match is rejected with null.
      if (isZero(matcher.matches() ? 1 : 0)) {
         return null;
      } else {
         String name = matcher.group(intConstants[1]);
         String value = matcher.group(intConstants[2]);
         String description = matcher.group(intConstants[3]);
         // The name must be non-null and non-empty; a group that took no part in the match yields
         // null.
         if (isNotNull(name) && isPositive(name.length())) {
            // The path has the prefix held in stringConstants[4] removed before it is stored.
            path = StrUtils.removePrefix(path, stringConstants[4]);
            ShaderOption option = new ShaderOptionSwitchConst(name, description, value, path);
            // intConstants[0] is 0, so every parsed option starts hidden.
            option.setVisible(intConstants[0] != 0);
            return option;
         } else {
            return null;
         }
      }
   }

   @Override
   public boolean matchesLine(String line) {
      Matcher matcher = PATTERN_CONST.matcher(line);
      if (isZero(matcher.matches() ? 1 : 0)) {
         // A non-matching line yields false (intConstants[0] is 0).
         return intConstants[0] != 0;
      } else {
         String name = matcher.group(intConstants[1]);
         // The option's own name is used as a regular expression, so any regex metacharacters in
         // it change what counts as a match.
         return name.matches(this.getName());
      }
   }

   @Override
   public boolean checkUsed() {
      // Always false, since intConstants[0] is 0.
      return intConstants[0] != 0;
   }

   @Override
   public String getSourceLine() {
      // Joins strings 1, 2 and 3 with the name and value, appending the value twice; e.g. name A
      // and value B give s1 + A + s2 + B + s3 + B.
      return stringConstants[intConstants[1]] + this.getName() + stringConstants[intConstants[2]] + this.getValue() + stringConstants[intConstants[3]] + this.getValue();
   }

   private static void initIntConstants() {
      intConstants = new int[7];
      intConstants[0] = 0;
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 0x5E ^ 0x56;
   }

   private static void initStringConstants() {
      // intConstants[5] = 5 slots, filled in index order 0 to 4 below.
      stringConstants = new String[intConstants[5]];
      stringConstants[intConstants[0]] = decryptDesString("", "");
      stringConstants[intConstants[1]] = decryptDesString("", "");
      stringConstants[intConstants[2]] = decryptDesString("", "");
      stringConstants[intConstants[3]] = decodeXorString("", "");
      stringConstants[intConstants[4]] = decryptKeyedString("", "");
   }

   private static String decryptDesString(final String data, final String secret) {
      try {
         // Cuts the digest of the secret to 8 bytes (intConstants[6]) for the DES key. Mode 2 is
         // Cipher.DECRYPT_MODE. Errors print a stack trace and return null.
         final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ShaderOptionSwitchConst.intConstants[6]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ShaderOptionSwitchConst.intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptKeyedString(final String data, final String secret) {
      try {
         // Same flow as decryptDesString, but the full digest is used as the key.
         final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         cipher.init(ShaderOptionSwitchConst.intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNotNull(final Object value) {
      return value != null;
   }

   private static boolean isPositive(final int value) {
      return value > 0;
   }

   private static boolean isLessThan(final int left, final int right) {
      return left < right;
   }

   // Base64-decodes the data, then XORs each character with the key's characters in turn.
   private static String decodeXorString(final String data, final String key) {
      String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder builder = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      int keyIndex = ShaderOptionSwitchConst.intConstants[0];
      final char[] chars = decoded.toCharArray();
      final int length = chars.length;
      int index = ShaderOptionSwitchConst.intConstants[0];
      while (isLessThan(index, length)) {
         final char c = chars[index];
         // keyIndex % keyChars.length cycles through the key: with a 3-char key, characters 0 to 5
         // use key characters 0, 1, 2, 0, 1, 2.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if (" ".length() == 0) {
            return null;
         }
      }
      return String.valueOf(builder);
   }

   private static boolean isZero(final int value) {
      return value == 0;
   }

   static {
      initIntConstants();
      initStringConstants();
      // This runs last because the pattern source is stringConstants[0], which is only set by
      // initStringConstants above.
      PATTERN_CONST = Pattern.compile(ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[0]]);
   }
}
