/*
 * Holds one HTTP request: host, port, proxy, method, path, protocol version, headers, body and a
 * redirect count. The public method and version constants come from a string table that the static
 * initializer decodes after it fills its int table. Every field is set by the constructor, and
 * only redirects can change afterwards.
 */
package optifine;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpRequest {
   private String host = null;
   private int port;
   private Proxy proxy;
   private String method;
   private String file;
   private String http;
   /**
    * The constructor replaces the default LinkedHashMap with the caller's map. The header order on
    * the wire is that map's iteration order.
    */
   private Map<String, String> headers;
   private static String[] strings;
   private static int[] constants;
   /**
    * Each constant is read from the string table in the static initializer and is null if decoding
    * its entry failed.
    */
   public static final String METHOD_GET;
   public static final String METHOD_HEAD;
   public static final String METHOD_POST;
   public static final String HTTP_1_0;
   public static final String HTTP_1_1;
   private byte[] body;
   /**
    * Starts at constants[0] and changes only through setRedirects.
    */
   private int redirects;

   static {
      // initStrings sizes and indexes its array with constants, so this order is required.
      initConstants();
      initStrings();
      METHOD_POST = strings[constants[0]];
      HTTP_1_0 = strings[constants[1]];
      METHOD_GET = strings[constants[2]];
      HTTP_1_1 = strings[constants[3]];
      METHOD_HEAD = strings[constants[4]];
   }

   private static String decryptWithDigestKey(String encoded, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // Uses the cipher mode in constants[2]. On any exception it prints the stack trace and
         // returns null.
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public void setRedirects(int redirects) {
      this.redirects = redirects;
   }

   public String getHttp() {
      return this.http;
   }

   private static void initStrings() {
      strings = new String[constants[5]];
      strings[constants[0]] = decryptWithDigestKey("", "");
      strings[constants[1]] = decryptWithDigestKey("", "");
      strings[constants[2]] = decodeXor("", "");
      strings[constants[3]] = decryptDes("", "");
      strings[constants[4]] = decryptDes("", "");
   }

   /**
    * Every default set here is overwritten by an argument, so none survives. The headers map and
    * body array are stored by reference, so later changes by the caller show up in this request.
    * No argument is checked for null.
    */
   public HttpRequest(String host, int port, Proxy proxy, String method, String file, String http, Map<String, String> headers, byte[] body) {
      this.port = constants[0];
      this.proxy = Proxy.NO_PROXY;
      this.method = null;
      this.file = null;
      this.http = null;
      this.headers = new LinkedHashMap<String, String>();
      this.body = null;
      this.redirects = constants[0];
      this.host = host;
      this.port = port;
      this.proxy = proxy;
      this.method = method;
      this.file = file;
      this.http = http;
      this.headers = headers;
      this.body = body;
   }

   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The key position cycles modulo the key length, so an empty key throws ArithmeticException
      // on the first character.
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[0];

      while(true) {
         int next;
         label22: {
            if (isLessThan(index, length)) {
               char c = chars[index];
               result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
               "".length();
               keyIndex++;
               next = index + " ".length();
               "".length();
               if (" ".length() > 0) {
                  break label22;
               }
            }

            return String.valueOf(result);
         }

         index = next;
      }
   }

   private static String decryptDes(String encoded, String password) {
      try {
         // The digest is cut to constants[6] bytes, or zero-padded if shorter, before it is used
         // as the DES key.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public String getMethod() {
      return this.method;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   public byte[] getBody() {
      return this.body;
   }

   public int getPort() {
      return this.port;
   }

   public Proxy getProxy() {
      return this.proxy;
   }

   public int getRedirects() {
      return this.redirects;
   }

   private static void initConstants() {
      constants = new int[7];
      constants[0] = (0x18 ^ 0x49) & ~(0xf1 ^ 0xa0);
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 0x94 ^ 0x90;
      constants[5] = 0xca ^ 0x82 ^ (0xfb ^ 0xb6);
      constants[6] = 0x2c ^ 0x6a ^ (0x58 ^ 0x16);
   }

   public String getHost() {
      return this.host;
   }

   public String getFile() {
      return this.file;
   }

   /**
    * Returns the stored map itself, so changes made through it affect what the sender writes.
    */
   public Map<String, String> getHeaders() {
      return this.headers;
   }
}
