/*
 * Reads typed values from Gson JSON trees, returning a caller-supplied default when the element or
 * key is absent, and parses numeric arrays whose length must match an expected count. A static
 * initializer fills intTable first and then stringTable, whose six entries come from three private
 * decoding helpers. The array parsers build their length-mismatch messages from those entries, so
 * both tables must be filled before any parse fails.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json {
  // Index constants and decoded message fragments, filled by the static initializer
  private static int[] intTable;
  private static String[] stringTable;

  /**
   * Passes a null default, so an absent element yields null rather than an array.
   */
  public static float[] parseFloatArray(JsonElement jsonElement, int n) {
    return parseFloatArray(jsonElement, n, null);
  }
  
  public static float[] parseFloatArray(JsonElement jsonElement, int n, float[] defaultValue) {
    // Only Java null counts as absent; a JsonNull element goes on to getAsJsonArray.
    if (isNull(jsonElement))
      return defaultValue; 
    JsonArray jsonArray = jsonElement.getAsJsonArray();
    // The size must equal n exactly: with n = 3, the array [1,2] throws, and the message joins
    // stringTable fragments 0–2 with the actual size, n and the array text.
    if (isNotEqual(jsonArray.size(), n))
      throw new JsonParseException(new StringBuilder(stringTable[intTable[0]]).append(jsonArray.size()).append(stringTable[intTable[1]]).append(n).append(stringTable[intTable[2]]).append(jsonArray).toString()); 
    float[] floats = new float[jsonArray.size()];
    // The negated isAtLeast keeps the loop running while b is below the array length.
    for (int b = intTable[0]; !isAtLeast(b, floats.length); b++)
      floats[b] = jsonArray.get(b).getAsFloat(); 
    return floats;
  }
  
  public static int[] parseIntArray(JsonElement jsonElement, int n) {
    return parseIntArray(jsonElement, n, null);
  }
  
  public static int[] parseIntArray(JsonElement jsonElement, int n, int[] defaultValue) {
    if (isNull(jsonElement))
      return defaultValue; 
    JsonArray jsonArray = jsonElement.getAsJsonArray();
    if (isNotEqual(jsonArray.size(), n))
      throw new JsonParseException(new StringBuilder(stringTable[intTable[3]]).append(jsonArray.size()).append(stringTable[intTable[4]]).append(n).append(stringTable[intTable[5]]).append(jsonArray).toString()); 
    int[] ints = new int[jsonArray.size()];
    for (int b = intTable[0]; !isAtLeast(b, ints.length); b++)
      ints[b] = jsonArray.get(b).getAsInt(); 
    return ints;
  }
  
  /**
   * The default covers only a missing key; a present non-numeric value is handed to getAsFloat.
   */
  public static float getFloat(JsonObject jsonObject, String name, float defaultValue) {
    JsonElement jsonElement = jsonObject.get(name);
    return isNull(jsonElement) ? defaultValue : jsonElement.getAsFloat();
  }
  
  public static boolean getBoolean(JsonObject jsonObject, String name, boolean defaultValue) {
    JsonElement jsonElement = jsonObject.get(name);
    return isNull(jsonElement) ? defaultValue : jsonElement.getAsBoolean();
  }
  
  /**
   * Passes a null default, so a missing key returns null.
   */
  public static String getString(JsonObject jsonObject, String string) {
    return getString(jsonObject, string, null);
  }
  
  public static String getString(JsonObject jsonObject, String name, String defaultValue) {
    JsonElement jsonElement = jsonObject.get(name);
    return isNull(jsonElement) ? defaultValue : jsonElement.getAsString();
  }
  
  private static boolean isNull(Object object) {
    return (object == null);
  }
  
  private static boolean isNotEqual(int n, int n2) {
    return (n != n2);
  }
  
  private static boolean isAtLeast(int n, int n2) {
    return (n >= n2);
  }
  
  /**
   * Hashes the key, cuts the digest to eight bytes because a DES key is eight bytes,
   * Base64-decodes the data and runs it through the cipher as UTF-8. Any exception is printed and
   * null is returned, so a stringTable slot can end up null.
   */
  private static String decryptDes(String data, String key) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("");
      byte[] keyBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
      keyBytes = Arrays.copyOf(keyBytes, intTable[7]);
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES"); 
      Cipher cipher = Cipher.getInstance("DES");
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(intTable[2], secretKeySpec);
      byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
      return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  /**
   * Unlike decryptDes, this uses the whole digest as the key, with no truncation.
   */
  private static String decryptDigest(String data, String key) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("");
      byte[] keyBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, ""); 
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intTable[2], secretKeySpec);
      byte[] encrypted = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
      return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  /**
   * After Base64 decoding, each character is XORed with a key character. The key index goes up by
   * one for each character and wraps modulo the key length, so with a two-character key successive
   * characters alternate between the two.
   */
  private static String decodeXor(String data, String key) {
    byte[] decoded = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
    data = new String(decoded, StandardCharsets.UTF_8);
    StringBuilder stringBuilder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intTable[0];
    char[] dataChars = data.toCharArray();
    for (char c : dataChars) {
      stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    } 
    return String.valueOf(stringBuilder);
  }
  
  private static void initIntTable() {
    // Slots 1–7 hold small constants used as stringTable positions, the stringTable size (slot 6)
    // and the DES key length (slot 7).
    intTable = new int[8];
    intTable[0] = (10 + 161 - 79 + 80 ^ 38 + 114 - 11 + 17 ^ 0x36 ^ 0xE ^ 0xF ^ 0x5) & (0x36 ^ 0xE ^ 0xF ^ 0x5 ^ "".length() ^ 0xFFFFFFFF);
    intTable[1] = " ".length();
    intTable[2] = "  ".length();
    intTable[3] = "   ".length();
    intTable[4] = 4;
    intTable[5] = 5;
    intTable[6] = 6;
    intTable[7] = 8;
  }
  
  private static void initStringTable() {
    // The size and every slot index are read from intTable, so this must run after initIntTable.
    stringTable = new String[intTable[6]];
    stringTable[intTable[0]] = decryptDes("", "");
    stringTable[intTable[1]] = decodeXor("", "");
    stringTable[intTable[2]] = decryptDes("", "");
    stringTable[intTable[3]] = decodeXor("", "");
    stringTable[intTable[4]] = decryptDigest("", "");
    stringTable[intTable[5]] = decodeXor("", "");
  }
  
  static {
    // The order matters: stringTable needs intTable's values.
    initIntTable();
    initStringTable();
  }
}
