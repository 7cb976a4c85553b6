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

  public static float[] parseFloatArray(JsonElement jsonElement, int n) {
    return parseFloatArray(jsonElement, n, (float[])null);
  }
  
  public static float[] parseFloatArray(JsonElement paramJsonElement, int n, float[] aNullChars) {
    if (isNull(paramJsonElement))
      return aNullChars; 
    JsonArray paramJsonElementNull = paramJsonElement.getAsJsonArray();
    if (isNotEqual(paramJsonElementNull.size(), n))
      throw new JsonParseException(new StringBuilder(stringTable[intTable[0]]).append(paramJsonElementNull.size()).append(stringTable[intTable[1]]).append(n).append(stringTable[intTable[2]]).append(paramJsonElementNull).toString()); 
    float[] floats = new float[paramJsonElementNull.size()];
    for (int b = intTable[0]; !isAtLeast(b, floats.length); b++)
      floats[b] = paramJsonElementNull.get(b).getAsFloat(); 
    return floats;
  }
  
  public static int[] parseIntArray(JsonElement jsonElement, int n) {
    return parseIntArray(jsonElement, n, (int[])null);
  }
  
  public static int[] parseIntArray(JsonElement paramJsonElement, int n, int[] aNullInts) {
    if (isNull(paramJsonElement))
      return aNullInts; 
    JsonArray paramJsonElementNull = paramJsonElement.getAsJsonArray();
    if (isNotEqual(paramJsonElementNull.size(), n))
      throw new JsonParseException(new StringBuilder(stringTable[intTable[3]]).append(paramJsonElementNull.size()).append(stringTable[intTable[4]]).append(n).append(stringTable[intTable[5]]).append(paramJsonElementNull).toString()); 
    int[] ints = new int[paramJsonElementNull.size()];
    for (int b = intTable[0]; !isAtLeast(b, ints.length); b++)
      ints[b] = paramJsonElementNull.get(b).getAsInt(); 
    return ints;
  }
  
  public static float getFloat(JsonObject paramJsonObject, String paramString, float paramFloat) {
    JsonElement paramJsonObjectNull = paramJsonObject.get(paramString);
    return isNull(paramJsonObjectNull) ? paramFloat : paramJsonObjectNull.getAsFloat();
  }
  
  public static boolean getBoolean(JsonObject paramJsonObject, String paramString, boolean paramBoolean) {
    JsonElement paramJsonObjectNull = paramJsonObject.get(paramString);
    return isNull(paramJsonObjectNull) ? paramBoolean : paramJsonObjectNull.getAsBoolean();
  }
  
  public static String getString(JsonObject jsonObject, String string) {
    return getString(jsonObject, string, (String)null);
  }
  
  public static String getString(JsonObject paramJsonObject, String paramString1, String paramString2) {
    JsonElement paramJsonObjectNull = paramJsonObject.get(paramString1);
    return isNull(paramJsonObjectNull) ? paramString2 : paramJsonObjectNull.getAsString();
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
  
  private static String decryptDes(String paramString1, String n) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("");
      byte[] arrayOfByte = messageDigest.digest(n.getBytes(StandardCharsets.UTF_8));
      arrayOfByte = Arrays.copyOf(arrayOfByte, intTable[7]);
      SecretKeySpec secretKeySpec = new SecretKeySpec(arrayOfByte, "DES"); 
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intTable[2], secretKeySpec);
      byte[] arrayOfByte1 = Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8));
      return new String(cipher.doFinal(arrayOfByte1), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  private static String decryptDigest(String paramString1, String n) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("");
      byte[] arrayOfByte = messageDigest.digest(n.getBytes(StandardCharsets.UTF_8));
      SecretKeySpec secretKeySpec = new SecretKeySpec(arrayOfByte, ""); 
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intTable[2], secretKeySpec);
      byte[] arrayOfByte1 = Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8));
      return new String(cipher.doFinal(arrayOfByte1), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  private static String decodeXor(String paramString1, String n) {
    byte[] arrayOfByte = Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8));
    paramString1 = new String(arrayOfByte, StandardCharsets.UTF_8);
    StringBuilder stringBuilder = new StringBuilder();
    char[] keyChars = n.toCharArray();
    int b = intTable[0];
    char[] arrayOfChar1 = paramString1.toCharArray();
    for (char c : arrayOfChar1) {
      stringBuilder.append((char)(c ^ keyChars[b % keyChars.length]));
      b++;
    } 
    String str = String.valueOf(stringBuilder);
    return str;
  }
  
  private static void initIntTable() {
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
    stringTable = new String[intTable[6]];
    stringTable[intTable[0]] = decryptDes("", "");
    stringTable[intTable[1]] = decodeXor("", "");
    stringTable[intTable[2]] = decryptDes("", "");
    stringTable[intTable[3]] = decodeXor("", "");
    stringTable[intTable[4]] = decryptDigest("", "");
    stringTable[intTable[5]] = decodeXor("", "");
  }
  
  static {
    initIntTable();
    initStringTable();
  }
}
