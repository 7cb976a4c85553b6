/*
 * Resolves a field by its exact declared name on the class supplied by a ReflectorClass, making it
 * accessible before returning it. The lookup runs again on every getField call. Any failure ends
 * in null: a missing class, an unknown name or a reflection error. Only an unknown name is logged.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName implements IFieldLocator {
  /**
   * Two log fragments, filled after constants during class initialisation.
   */
  private static String[] decodedStrings;
  private String targetFieldName = null;

  private ReflectorClass reflectorClass = null;
  /**
   * Evaluates to {1, 0, 2}; indexes 1 and 0 address decodedStrings, and 2 is both its length and
   * the cipher mode.
   */
  private static int[] constants;

  private static boolean isNull(Object object) {
    return object == null;
  }

  private static String decryptWithDigestKey(String message, String keyString) {
    try {
      SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("")
              .digest(keyString.getBytes(StandardCharsets.UTF_8)), "");

      Cipher cipher = Cipher.getInstance("");

      cipher.init(constants[2], sks);

      return new String(cipher.doFinal(Base64.getDecoder()
              .decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public FieldLocatorName(ReflectorClass reflectClass, String targetFieldName) {
    this.reflectorClass = reflectClass;
    this.targetFieldName = targetFieldName;
  }

  private static void initStrings() {
    decodedStrings = new String[constants[2]];

    decodedStrings[constants[1]] = decryptWithDigestKey("", "");
    decodedStrings[constants[0]] = decryptWithDigestKey("", "");
  }

  private static void initConstants() {
    (constants = new int[3])[0] = " ".length();
    constants[1] = ((0x4B ^ 0x17 ^ (0x1A ^ 0x13)) & (0xA ^ 0x46 ^ (0x52 ^ 0x4B) ^ -" ".length()));
    constants[2] = "  ".length();
  }

  @Override
  public Field getField() {
    // Null when the ReflectorClass could not resolve its class, so no lookup is attempted.
    Class targetClass = reflectorClass.getTargetClass();
    if (isNull(targetClass)) {
      return null;
    }
    try {
      // getDeclaredField finds only fields declared on this class itself, not inherited ones.
      Field field = targetClass.getDeclaredField(this.targetFieldName);
      // constants[0] is 1, so this passes true and lets private fields be read and written.
      field.setAccessible((constants[0] != 0));

      return field;
    } catch (NoSuchFieldException ex) {
      Config.log(new StringBuilder(decodedStrings[constants[1]]).append(targetClass.getName()).append(decodedStrings[constants[0]]).append(this.targetFieldName).toString());

      return null;
    } catch (SecurityException securityException) {
      securityException.printStackTrace();

      return null;
    } catch (Throwable error) {
      error.printStackTrace();

      return null;
    }
  }

  static {
    // Order matters: initStrings reads constants for its array size and indexes.
    initConstants();
    initStrings();
  }
}
