/*
 * Builds a set of TrueType font renderers at start-up and hands them out by name, with one default
 * renderer as the fallback. A static initializer first fills a table of integers, then a table of
 * strings produced by three decoding helpers. The constructor reads both tables to pick resource
 * paths, key prefixes and point sizes. Every renderer shares one thread pool and one texture
 * queue. The constructor then drains that queue on its own thread and uploads each entry with
 * OpenGL, returning only after the pool has terminated and the queue is empty.
 */
package ixdaren.initclt.font.fontrenderer;

import java.awt.Font;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

/**
 * Apart from the two static lookup tables, all state is per instance and is set up entirely by the
 * constructor.
 */
public final class FontManager {
   /**
    * Holds 27 strings, sized by intConstants[34]: the default font name, classpath resource paths
    * and map-key prefixes, filled once by initDecodedStrings during class initialization.
    */
   private static String[] decodedStrings;
   /**
    * Holds 43 integers that serve as array indices, point sizes, the pool size and GL enum values;
    * it must be filled before decodedStrings, because initDecodedStrings indexes through it.
    */
   private static int[] intConstants;
   /**
    * Maps a prefix string followed by a decimal point size to its renderer; it is written only in
    * the constructor.
    */
   private final HashMap<String, TTFFontRenderer> fonts = new HashMap<>();
   /**
    * Returned by getFont for any name that has no entry in fonts.
    */
   private final TTFFontRenderer defaultFont;

   public FontManager() {
      // intConstants[0] is 1, so a single worker thread runs the tasks of every renderer one after
      // another.
      ThreadPoolExecutor executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(
         intConstants[0]
      );
      // Shared by all renderers; the upload loop below is the only place entries are removed.
      ConcurrentLinkedQueue<TextureData> textures = new ConcurrentLinkedQueue<TextureData>();
      // Uses the name in decodedStrings[0], style 0 (Font.PLAIN) and size 18; it is built outside
      // the try, so getFont still has a fallback if every load below fails.
      this.defaultFont = new TTFFontRenderer(
         executor,
         textures,
         new Font(
            decodedStrings[intConstants[1]],
            intConstants[1],
            intConstants[2]
         )
      );

      // Any exception from a resource read or from createFont ends the whole block: renderers
      // already put are kept, later groups are not loaded, and their names resolve to defaultFont.
      try {
         // Sizes 60 and 96, read from the resource in slot 1 and stored under the prefix in slot
         // 2.
         int[] sizes = new int[]{intConstants[4], intConstants[5]};
         // i starts at 0 and isAtLeast stops the loop at sizes.length, so each size is visited
         // once, in array order.
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            // The resource is opened again for every size, so each createFont call reads its own
            // fresh stream.
            InputStream inputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[0]]);
            // Type 0 is Font.TRUETYPE_FONT; the new font has point size 1 until deriveFont sets
            // the real size.
            Font awtFont = Font.createFont(intConstants[1], inputStream);
            // Style 0 keeps the font plain, and the int size is widened to float, so 60 becomes
            // 60.0f.
            awtFont = awtFont.deriveFont(intConstants[1], (float)fontSize);
            // The key is decodedStrings[2] followed by the size, giving two keys that end in 60
            // and 96; a later put with an equal key would replace this renderer.
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[3]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, awtFont));
         }

         // Eleven sizes (14, 16, 18, 19, 20, 22, 24, 36, 48, 72 and 96), read from the resource in
         // slot 3 and stored under the prefix in slot 4.
         sizes =
               new int[]{
                  intConstants[7],
                  intConstants[8],
                  intConstants[2],
                  intConstants[10],
                  intConstants[12],
                  intConstants[14],
                  intConstants[16],
                  intConstants[18],
                  intConstants[20],
                  intConstants[22],
                  intConstants[5]
               };
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[9]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[11]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // One size, 18, read from resource slot 5 and stored under prefix slot 6.
         sizes = new int[]{intConstants[2]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[13]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[15]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // intConstants[24] is 12; it is a point size here even though it serves as an index
         // elsewhere. Reads resource slot 7 and stores under prefix slot 8.
         sizes = new int[]{intConstants[24]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[17]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[19]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // Sizes 18 then 16, read from resource slot 9 and stored under prefix slot 10.
         sizes = new int[]{intConstants[2], intConstants[8]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[21]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[23]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // Sizes 16, 18, 28, 36 and 48, read from resource slot 11 and stored under prefix slot
         // 12.
         sizes =
               new int[]{
                  intConstants[8], intConstants[2], intConstants[25], intConstants[18], intConstants[20]
               };
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[6]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[24]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // 29 sizes: every size from 1 through 27, then 32 and 128. Each one reopens resource slot
         // 13 and builds its own renderer under prefix slot 14.
         sizes =
               new int[]{
                  intConstants[0],
                  intConstants[3],
                  intConstants[9],
                  intConstants[11],
                  intConstants[13],
                  intConstants[15],
                  intConstants[17],
                  intConstants[19],
                  intConstants[21],
                  intConstants[23],
                  intConstants[6],
                  intConstants[24],
                  intConstants[27],
                  intConstants[7],
                  intConstants[28],
                  intConstants[8],
                  intConstants[29],
                  intConstants[2],
                  intConstants[10],
                  intConstants[12],
                  intConstants[30],
                  intConstants[14],
                  intConstants[31],
                  intConstants[16],
                  intConstants[32],
                  intConstants[33],
                  intConstants[34],
                  intConstants[35],
                  intConstants[36]
               };
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[27]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[7]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // One size, 18, read from resource slot 15 and stored under prefix slot 16.
         sizes = new int[]{intConstants[2]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[28]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[8]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // One size, 18, read from resource slot 17 and stored under prefix slot 18.
         sizes = new int[]{intConstants[2]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[29]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[2]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // Sizes 18, 20, 24, 36, 48, 72 and 96, read from resource slot 19 and stored under prefix
         // slot 20.
         sizes =
               new int[]{intConstants[2], intConstants[12], intConstants[16], intConstants[18], intConstants[20], intConstants[22], intConstants[5]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[10]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[12]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // The same seven sizes, read from resource slot 21 and stored under prefix slot 22.
         sizes =
               new int[]{intConstants[2], intConstants[12], intConstants[16], intConstants[18], intConstants[20], intConstants[22], intConstants[5]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[30]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[14]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // Sizes 18, 20 and 24, read from resource slot 23 and stored under prefix slot 24.
         sizes =
               new int[]{intConstants[2], intConstants[12], intConstants[16]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[31]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[16]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }

         // Sizes 16, 18, 20 and 24, read from resource slot 25 and stored under prefix slot 26.
         sizes = new int[]{intConstants[8], intConstants[2], intConstants[12], intConstants[16]};
         for (int i = intConstants[1]; !isAtLeast(i, sizes.length); i++) {
            int fontSize = sizes[i];
            InputStream largeInputStream = this.getClass().getResourceAsStream(decodedStrings[intConstants[32]]);
            Font largeBoldFont = Font.createFont(intConstants[1], largeInputStream);
            largeBoldFont = largeBoldFont.deriveFont(intConstants[1], (float)fontSize);
            this.fonts.put(new StringBuilder(decodedStrings[intConstants[33]]).append(fontSize).toString(), new TTFFontRenderer(executor, textures, largeBoldFont));
         }
      } catch (Exception ignored) {
      }

      // After shutdown the pool accepts no new tasks but lets the submitted ones finish;
      // isTerminated turns true only once all of them have finished, and the loop below waits for
      // that.
      executor.shutdown();

      // Upload the textures produced by the loader threads until all of them have finished and the queue is empty
      while(!executor.isTerminated() || !textures.isEmpty()) {
         // The 10 ms pause keeps the wait from spinning; an interrupt is only printed, and the
         // loop carries on.
         try {
            Thread.sleep(10L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         // Only this thread removes entries, so the poll after an isEmpty check always yields an
         // element. The queue is drained fully on each pass because new entries can arrive during
         // uploads.
         while(!textures.isEmpty()) {
            TextureData textureData = textures.poll();
            // The texture is bound first because the parameter and image calls act on the bound
            // texture; these GL calls run on the constructing thread, so that thread needs a
            // current GL context.
            GlStateManager.bindTexture(textureData.getTextureId());
            // The minification and magnification filters both get the same value,
            // intConstants[39].
            GL11.glTexParameteri(intConstants[37], intConstants[38], intConstants[39]);
            GL11.glTexParameteri(intConstants[37], intConstants[40], intConstants[39]);
            // Level and border are both 0 (intConstants[1]), and the internal format and pixel
            // format share the value intConstants[41].
            GL11.glTexImage2D(
               intConstants[37],
               intConstants[1],
               intConstants[41],
               textureData.getWidth(),
               textureData.getHeight(),
               intConstants[1],
               intConstants[41],
               intConstants[42],
               textureData.getBuffer()
            );
         }
      }
   }

   /**
    * Looks up the exact key, for example a prefix followed by "18". Any other name, null included,
    * returns defaultFont, so a missing entry never yields null.
    */
   public TTFFontRenderer getFont(String name) {
      return this.fonts.getOrDefault(name, this.defaultFont);
   }

   /**
    * Serves as the loop guard: it turns true once value reaches limit, so an index of 0 against an
    * empty array ends the loop at once.
    */
   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   /**
    * Base64-decodes the input and decrypts it in mode 2 (Cipher.DECRYPT_MODE), keyed by a digest
    * of the UTF-8 key text, then reads the plaintext as UTF-8. On any exception it prints the
    * trace and returns null.
    */
   private static String decryptWithDigestKey(String encrypted, String key) {
      try {
         // The entire digest output becomes the key bytes, so the key length equals the digest
         // length.
         SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[3], secret);
         byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same flow as decryptWithDigestKey but with DES. The digest is cut to
    * intConstants[19], which is 8 bytes (the DES key length); Arrays.copyOf would pad with zero
    * bytes if the digest were shorter. Failures print the trace and return null.
    */
   private static String decryptDes(String encrypted, String key) {
      try {
         SecretKeySpec secret = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[19]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], secret);
         byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input and reads it as UTF-8, then XORs each char with a key char chosen by
    * position, cycling through the key.
    */
   private static String xorDecode(String encoded, final String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      final char[] p = key.toCharArray();
      int pIndex = 0;

      for(char c : encoded.toCharArray()) {
         // The key index wraps around, so with a 3-char key the char at position 4 uses p[4 % 3],
         // which is p[1].
         decoded.append((char)(c ^ p[pIndex % p.length]));
         ++pIndex;
      }

      return String.valueOf(decoded);
   }

   /**
    * Fills all 27 slots, one decoder call each. It relies on intConstants already holding both the
    * array length and every slot index. A failing decryptWithDigestKey or decryptDes call leaves
    * null in its slot.
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[intConstants[34]];
      decodedStrings[intConstants[1]] = xorDecode("", "");
      decodedStrings[intConstants[0]] = decryptWithDigestKey("", "");
      decodedStrings[intConstants[3]] = decryptWithDigestKey("", "");
      decodedStrings[intConstants[9]] = xorDecode("", "");
      decodedStrings[intConstants[11]] = xorDecode("", "");
      decodedStrings[intConstants[13]] = xorDecode("", "");
      decodedStrings[intConstants[15]] = decryptDes("", "");
      decodedStrings[intConstants[17]] = decryptDes("", "");
      decodedStrings[intConstants[19]] = decryptDes("", "");
      decodedStrings[intConstants[21]] = decryptDes("", "");
      decodedStrings[intConstants[23]] = xorDecode("", "");
      decodedStrings[intConstants[6]] = xorDecode("", "");
      decodedStrings[intConstants[24]] = decryptDes("", "");
      decodedStrings[intConstants[27]] = xorDecode("", "");
      decodedStrings[intConstants[7]] = xorDecode("", "");
      decodedStrings[intConstants[28]] = decryptDes("", "");
      decodedStrings[intConstants[8]] = decryptWithDigestKey("", "");
      decodedStrings[intConstants[29]] = decryptDes("", "");
      decodedStrings[intConstants[2]] = decryptDes("", "");
      decodedStrings[intConstants[10]] = xorDecode("", "");
      decodedStrings[intConstants[12]] = xorDecode("", "");
      decodedStrings[intConstants[30]] = xorDecode("", "");
      decodedStrings[intConstants[14]] = xorDecode("", "");
      decodedStrings[intConstants[31]] = decryptDes("", "");
      decodedStrings[intConstants[16]] = xorDecode("", "");
      decodedStrings[intConstants[32]] = decryptDes("", "");
      decodedStrings[intConstants[33]] = decryptWithDigestKey("", "");
   }

   /**
    * Entries 0 to 36 mix array indices, point sizes and the pool size, while entries 37 to 42 hold
    * GL enum values used by the texture upload.
    */
   private static void initIntConstants() {
      intConstants = new int[43];
      intConstants[0] = 1;
      intConstants[1] = 0;
      intConstants[2] = 18;
      intConstants[3] = 2;
      intConstants[4] = 60;
      intConstants[5] = 96;
      intConstants[6] = 11;
      intConstants[7] = 14;
      intConstants[8] = 16;
      intConstants[9] = 3;
      intConstants[10] = 19;
      intConstants[11] = 4;
      intConstants[12] = 20;
      intConstants[13] = 5;
      intConstants[14] = 22;
      intConstants[15] = 6;
      intConstants[16] = 24;
      intConstants[17] = 7;
      intConstants[18] = 36;
      intConstants[19] = 8;
      intConstants[20] = 48;
      intConstants[21] = 9;
      intConstants[22] = 72;
      intConstants[23] = 10;
      intConstants[24] = 12;
      intConstants[25] = 28;
      intConstants[26] = 29;
      intConstants[27] = 13;
      intConstants[28] = 15;
      intConstants[29] = 17;
      intConstants[30] = 21;
      intConstants[31] = 23;
      intConstants[32] = 25;
      intConstants[33] = 26;
      intConstants[34] = 27;
      intConstants[35] = 32;
      intConstants[36] = 128;
      // OpenGL enums: GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST, GL_TEXTURE_MAG_FILTER, GL_RGBA, GL_UNSIGNED_BYTE
      intConstants[37] = 0x0DE1;
      intConstants[38] = 0x2801;
      intConstants[39] = 0x2600;
      intConstants[40] = 0x2800;
      intConstants[41] = 0x1908;
      intConstants[42] = 0x1401;
   }

   static {
      // This call must come first, because initDecodedStrings sizes its array and chooses its
      // slots through intConstants, which would still be null otherwise.
      initIntConstants();
      initDecodedStrings();
   }
}
