/*
 * Holds a received HTTP response: its status code, status line, header map and body, with
 * getHeader for single lookups.
 */
package optifine;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
   private int status;
   private String statusLine;
   private Map<String, String> headers;
   private byte[] body;
   private static int[] constants;

   static {
      initConstants();
   }

   /**
    * The defaults are overwritten by the arguments. The raw Map is stored by reference, so
    * getHeader's String result depends on the caller passing string keys and values.
    */
   public HttpResponse(int status, String statusLine, Map headers, byte[] body) {
      this.status = constants[0];
      this.statusLine = null;
      this.headers = new LinkedHashMap<>();
      this.body = null;
      this.status = status;
      this.statusLine = statusLine;
      this.headers = headers;
      this.body = body;
   }

   public int getStatus() {
      return this.status;
   }

   public byte[] getBody() {
      return this.body;
   }

   public Map getHeaders() {
      return this.headers;
   }

   public String getStatusLine() {
      return this.statusLine;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x2f ^ 0x12) & ~(0x54 ^ 0x69);
   }

   /**
    * Looks up the exact key in the stored map and returns null when the map has no entry for it.
    * Throws NullPointerException if headers was passed as null.
    */
   public String getHeader(String name) {
      return this.headers.get(name);
   }
}
