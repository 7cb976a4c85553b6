/*
 * Sends queued HTTP requests over one connection on its own thread. run first opens a socket
 * through the connection's proxy with a timeout and hands it to the connection, then loops: it
 * takes the next pipeline request, writes its request line and headers to the connection's output
 * stream, and tells the connection the request was sent. An interrupt ends the loop quietly; any
 * other exception is passed to onExceptionSend with the request in flight. The static initializer
 * fills an int table and then a string table that supply the thread name, the charset and the
 * separators used when writing.
 */
package optifine;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpPipelineSender extends Thread {
   private HttpPipelineConnection httpPipelineConnection = null;
   /**
    * Set once by the static initializer from the string table; ASCII is the charset that write
    * uses for every byte sent.
    */
   private static final String CRLF;
   private static Charset ASCII;
   /**
    * Every index into strings is itself read from constants, so constants must be filled before
    * strings.
    */
   private static String[] strings;
   private static int[] constants;

   static {
      initConstants();
      initStrings();
      CRLF = strings[constants[0]];
      ASCII = Charset.forName(strings[constants[1]]);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Hashes the password with MessageDigest, uses the whole digest as the key, initializes the
    * cipher with the mode in constants[2] and runs it over the Base64-decoded input, reading the
    * result as UTF-8. Any failure prints the stack trace and returns null, and that null is what
    * lands in the string table.
    */
   private static String decryptWithDigestKey(String encoded, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public HttpPipelineSender(HttpPipelineConnection connection) {
      // The thread name comes from the string table, so the table must already be filled when a
      // sender is built.
      super(strings[constants[2]]);
      this.httpPipelineConnection = connection;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Waits at most constants[3] milliseconds for the connection. A timeout or refusal throws
    * IOException, which run reports with a null request because none was taken yet.
    */
   private void connect() throws IOException {
      String host = this.httpPipelineConnection.getHost();
      int port = this.httpPipelineConnection.getPort();
      Proxy proxy = this.httpPipelineConnection.getProxy();
      Socket socket = new Socket(proxy);
      socket.connect(new InetSocketAddress(host, port), constants[3]);
      this.httpPipelineConnection.setSocket(socket);
   }

   private static String decryptDes(String encoded, String password) {
      try {
         // Arrays.copyOf cuts the digest to constants[9] bytes, or pads it with zeros if the
         // digest is shorter, before using it as the DES key.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * String.getBytes(Charset) swaps in the charset's replacement bytes for characters it can't
    * encode and does not throw.
    */
   private void write(OutputStream out, String text) throws IOException {
      byte[] bytes = text.getBytes(ASCII);
      out.write(bytes);
   }

   /**
    * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at the same
    * position modulo the key length. For example, key "ab" over c0, c1, c2 gives c0^'a', c1^'b',
    * c2^'a'. An empty key with non-empty input throws ArithmeticException from the modulo.
    */
   private static String decodeXor(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[0];

      while(true) {
         int next;
         // After each char the labelled block breaks out so that index advances. Once index
         // reaches length it falls through to the return.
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

   @Override
   public void run() {
      // Declared outside the try so the catch can report the request that was in flight.
      HttpPipelineRequest pipelineRequest = null;

      try {
         this.connect();

         // Thread.interrupted() clears the interrupt flag while it tests it, so the loop stops at
         // the first check after an interrupt.
         while(!isNonZero(this.interrupted() ? 1 : 0)) {
            pipelineRequest = this.httpPipelineConnection.getNextRequestSend();
            HttpRequest request = pipelineRequest.getHttpRequest();
            OutputStream out = this.httpPipelineConnection.getOutputStream();
            this.writeRequest(request, out);
            // Called only after writeRequest returns, so the connection hears of a request only
            // once all of its bytes were handed to the stream.
            this.httpPipelineConnection.onRequestSent(pipelineRequest);
         }
      } catch (InterruptedException e) {
         "".length();
      } catch (Exception e) {
         // Reporting ends the thread; the loop is not resumed after a failure.
         this.httpPipelineConnection.onExceptionSend(pipelineRequest, e);
         "".length();
      }

   }

   private static void initConstants() {
      constants = new int[11];
      constants[0] = (0xc5 ^ 0xa4 ^ (0xd1 ^ 0xa0)) & (0xaf ^ 0x80 ^ (0x5a ^ 0x65) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = ~0x4425 & 0x57ad;
      constants[4] = "   ".length();
      constants[5] = 0x55 ^ 0x51;
      constants[6] = 63 + 34 - 52 + 84 ^ 116 + 114 - 114 + 16;
      constants[7] = 0x11 ^ 0x17;
      constants[8] = 0xe ^ 9;
      constants[9] = 0xcf ^ 0xc7;
      constants[10] = 6 + 187 - 161 + 175 ^ 165 + 6 - -15 + 12;
   }

   private static void initStrings() {
      strings = new String[constants[10]];
      strings[constants[0]] = decryptWithDigestKey("", "");
      strings[constants[1]] = decryptDes("", "");
      strings[constants[2]] = decryptDes("", "");
      strings[constants[4]] = decryptDes("", "");
      strings[constants[5]] = decryptWithDigestKey("", "");
      strings[constants[6]] = decryptDes("", "");
      strings[constants[7]] = decodeXor("", "");
      strings[constants[8]] = decodeXor("", "");
      strings[constants[9]] = decryptDes("", "");
   }

   /**
    * Writes method, separator, file, separator, protocol and line end, then one name/value line
    * per header in the map's iteration order, then a closing string.
    */
   private void writeRequest(HttpRequest request, OutputStream out) throws IOException {
      this.write(out, request.getMethod() + strings[constants[4]] + request.getFile() + strings[constants[5]] + request.getHttp() + strings[constants[6]]);
      Map<String, String> headers = request.getHeaders();
      Set<String> keys = headers.keySet();
      Iterator iterator = keys.iterator();

      while(true) {
         String name;
         String value;
         // The do/while(0 != 0) body runs once per pass. It either finishes the request when no
         // headers remain or fetches the next name and its value.
         do {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
               this.write(out, strings[constants[9]]);
               return;
            }

            Object next = iterator.next();
            name = (String)next;
            // The value is looked up again in the map returned by getHeaders rather than taken
            // from the key set.
            value = (String)request.getHeaders().get(name);
         } while(0 != 0);

         this.write(out, name + strings[constants[7]] + value + strings[constants[8]]);
      }
   }
}
