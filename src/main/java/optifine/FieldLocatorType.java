/*
 * Picks a field of a class by its type and position. Among the declared fields whose type is
 * exactly the requested class, it returns the one at a given zero-based index, made accessible.
 * The class is fetched from a ReflectorClass on each getField call. A miss is logged with the
 * class, type and index and returns null, and reflection errors also return null.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorType implements IFieldLocator {
  private ReflectorClass reflectorClass = null;
  private Class targetFieldType = null;
  /**
   * Zero-based position among the fields of the matching type only, not among all declared fields.
   */
  private int targetFieldIndex = 0;

  /**
   * Evaluates to {0, 1, 2, 3, 4, 8}: 0 to 3 index decodedStrings, 4 is its length, 8 is the DES
   * key length in bytes, and 2 also serves as the cipher mode.
   */
  private static int[] constants;

  private static String[] decodedStrings;

  public FieldLocatorType(ReflectorClass reflectClass, Class targetFieldType) {
    // constants[0] is 0, so this form selects the first field of the type; the static block has
    // already run by the time any constructor executes.
    this(reflectClass, targetFieldType, constants[0]);
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isSame(Object a, Object b) {
    // Reference identity on Class objects means an exact type match, so a subclass or a wrapper
    // such as Integer for int does not match.
    return a == b;
  }

  private static String decryptBlowfish(String message, String keyString) {
    try {
      SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("")
              .digest(keyString.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(constants[2], sks);
      return new String(cipher.doFinal(Base64.getDecoder()
              .decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();

      return null;
    }
  }

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
  }

  private static String decryptXor(String message, String key) {
    message = new String(Base64.getDecoder()
            .decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

    StringBuilder decryptedMessage = new StringBuilder();
    char[] keyArray = key.toCharArray();
    int keyIndex = constants[0];

    for (char encryptedChar : message.toCharArray()) {
      decryptedMessage.append((char) (encryptedChar ^ keyArray[keyIndex % keyArray.length]));

      keyIndex++;
    }

    return String.valueOf(decryptedMessage);
  }

  private static String decryptDes(String message, String keyString) {
    try {
      SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
              .digest(keyString.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");

      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(constants[2], sks);

      return new String(cipher.doFinal(Base64.getDecoder()
              .decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  private static void initConstants() {
    constants = new int[6];
    constants[0] = (" ".length() & ~" ".length());
    constants[1] = " ".length();
    constants[2] = "  ".length();
    constants[3] = "   ".length();
    constants[4] = (0x73 ^ 0x26 ^ (0x3F ^ 0x6E));
    constants[5] = (0x98 ^ 0x90);
  }

  @Override
  public Field getField() {
    Class targetClass = reflectorClass.getTargetClass();
    if (isNull(targetClass)) {
      return null;
    }

    try {
      Field[] fields = targetClass.getDeclaredFields();
      int count = constants[0];
      // Fields are walked in the order getDeclaredFields returns them, and the index counts in
      // that order.
      for (int i = constants[0]; !isGreaterOrEqual(i, fields.length); ++i) {
        Field field = fields[i];

        // Example: declared fields int a, String b, int c with type int and index 1. a matches at
        // count 0 and is skipped, raising count to 1; b is ignored; c matches at count 1 and is
        // returned.
        if (isSame(field.getType(), this.targetFieldType)) {
          if (isEqual(count, this.targetFieldIndex)) {
            field.setAccessible((constants[1] != 0));

            return field;
          }

          // Only matching-type fields advance the counter.
          ++count;
        }
      }

      // Reached when fewer than targetFieldIndex + 1 declared fields have the type, for example
      // index 2 with only two int fields.
      Config.log(new StringBuilder(decodedStrings[constants[0]]).append(targetClass.getName()).append(decodedStrings[constants[1]]).append(this.targetFieldType).append(decodedStrings[constants[2]]).append(this.targetFieldIndex).append(decodedStrings[constants[3]]).toString());

      return null;
    } catch (SecurityException securityException) {
      securityException.printStackTrace();

      return null;
    } catch (Throwable error) {
      error.printStackTrace();

      return null;
    }
  }

  private static boolean isNull(Object object) {
    return object == null;
  }

  private static boolean isLessThan(int a, int b) {
    return a < b;
  }

  private static void initStrings() {
    decodedStrings = new String[constants[4]];

    decodedStrings[constants[0]] = decryptXor("", "");

    decodedStrings[constants[1]] = decryptBlowfish("", "mRYSW");

    decodedStrings[constants[2]] = decryptDes("", "");

    decodedStrings[constants[3]] = decryptDes("", "urrdP");
  }

  static {
    // initStrings depends on constants for its array length, indexes and cipher mode, so this
    // order must hold.
    initConstants();
    initStrings();
  }

  public FieldLocatorType(ReflectorClass reflectClass, Class targetFieldType, int targetFieldIndex) {
    this.reflectorClass = reflectClass;
    this.targetFieldType = targetFieldType;
    this.targetFieldIndex = targetFieldIndex;
  }
}
