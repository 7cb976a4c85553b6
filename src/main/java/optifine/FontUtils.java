/*
 * Helps load custom font data. It maps a font resource to a high-definition variant when one
 * exists, reads a properties file beside a font, and fills per-character widths or single floats
 * from those properties. Every prefix, suffix and message it uses comes from stringConstants,
 * looked up through indices in intConstants. The static initializer fills both at class load by
 * decoding text through three private helpers, and intConstants must be set first.
 */
package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils {

    /**
     * Decoded text looked up by index; initStringConstants fills all eight slots.
     */
    private static String[] stringConstants;
    /**
     * Index and number table: entries 0 to 3 hold their own position, entry 4 holds -1, and
     * entries 5 to 9 hold 4 to 8.
     */
    private static int[] intConstants;

    /**
     * For each key that starts with the width prefix, parses the rest of the key as a character
     * index and the value as a width, then stores the width in charWidth. For example, the prefix
     * followed by 65 with value 4.5 sets charWidth[65] to 4.5. An index that does not parse falls
     * back to -1 and is skipped, as is one outside the array. A negative width, including the -1
     * parse default, leaves the slot unchanged; zero is accepted.
     */
    public static void readCustomCharWidths(Properties props, float[] charWidth) {
        Iterator it = props.keySet().iterator();

        while (it.hasNext()) {
            Object key = it.next();
            // Keys are cast to String, so a non-String key throws ClassCastException.
            String keyStr = (String) key;
            String prefixWidth = FontUtils.stringConstants[FontUtils.intConstants[3]];

            if (keyStr.startsWith(prefixWidth)) {
                String valueStr = keyStr.substring(prefixWidth.length());
                int ind = Config.parseInt(valueStr, FontUtils.intConstants[4]);

                if (ind >= 0 && ind < charWidth.length) {
                    String widthStr = props.getProperty(keyStr);
                    float width = Config.parseFloat(widthStr, -1.0F);

                    if (width >= 0.0F) {
                        charWidth[ind] = width;
                    }
                }
            }
        }

    }

    /**
     * Swaps the font prefix of the path for the HD prefix in the same domain. It returns that
     * location only when custom fonts are on, the path has the font prefix and the resource
     * manager has the resource. In every other case, including a null input, it returns the input
     * unchanged.
     */
    public static ResourceLocation getHdFontLocation(ResourceLocation fontLoc) {
        if (!Config.isCustomFonts()) {
            return fontLoc;
        } else if (fontLoc == null) {
            return fontLoc;
        } else {
            String fontStr = fontLoc.getResourcePath();
            String prefixFont = FontUtils.stringConstants[FontUtils.intConstants[7]];
            String prefixHd = FontUtils.stringConstants[FontUtils.intConstants[8]];

            if (!fontStr.startsWith(prefixFont)) {
                return fontLoc;
            } else {
                fontStr = fontStr.substring(prefixFont.length());
                fontStr = prefixHd + fontStr;
                ResourceLocation hdLocation = new ResourceLocation(fontLoc.getResourceDomain(), fontStr);
                return Config.hasResource(Config.getResourceManager(), hdLocation) ? hdLocation : fontLoc;
            }
        }
    }

    /**
     * Builds the properties path by dropping the font suffix and appending the properties suffix,
     * then loads that file from the same domain. It returns an empty Properties when the suffix
     * does not match, the stream is null or the file is missing. Other I/O errors are printed, and
     * whatever was loaded so far is returned.
     */
    public static Properties readFontProperties(ResourceLocation fontLoc) {
        String fontStr = fontLoc.getResourcePath();
        Properties props = new Properties();
        String suffixProps = FontUtils.stringConstants[FontUtils.intConstants[0]];

        if (!fontStr.endsWith(suffixProps)) {
            return props;
        } else {
            String pathProps = fontStr.substring(FontUtils.intConstants[0], fontStr.length() - suffixProps.length());
            pathProps = pathProps + FontUtils.stringConstants[FontUtils.intConstants[1]];

            try {
                ResourceLocation propsLoc = new ResourceLocation(fontLoc.getResourceDomain(), pathProps);
                InputStream in = Config.getResourceStream(Config.getResourceManager(), propsLoc);

                if (in == null) {
                    return props;
                }

                Config.log(FontUtils.stringConstants[FontUtils.intConstants[2]] + pathProps);
                props.load(in);
                in.close();
            } catch (FileNotFoundException e) {
                return props;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return props;
        }
    }

    /**
     * Returns defVal when the key is absent or its value does not parse, and warns with the key
     * and the raw text in the second case. Float.MIN_VALUE marks a parse failure, so a value that
     * parses to exactly that number is also treated as invalid.
     */
    public static float readFloat(Properties p, String key, float defVal) {
        String str = p.getProperty(key);

        if (str == null) {
            return defVal;
        } else {
            float val = Config.parseFloat(str, Float.MIN_VALUE);

            if (val == Float.MIN_VALUE) {
                Config.warn(FontUtils.stringConstants[FontUtils.intConstants[5]] + key + FontUtils.stringConstants[FontUtils.intConstants[6]] + str);
                return defVal;
            } else {
                return val;
            }
        }
    }

    // Base64-decodes the input and decrypts it with a key derived from a digest of the given key
    private static String decryptString(String strEnc, String key) {
        try {
            byte[] en = strEnc.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("");
            byte[] skey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec spec = new SecretKeySpec(skey, "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE; any exception in the chain is printed and the method
            // returns null.
            cipher.init(FontUtils.intConstants[2], spec);
            byte[] val = Base64.getDecoder().decode(en);
            byte[] valueDecrypted = cipher.doFinal(val);
            String res = new String(valueDecrypted, StandardCharsets.UTF_8);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Same as decryptString, but with DES and the digest truncated to the DES key length
    private static String decryptDesString(String strEnc, String key) {
        try {
            byte[] en = strEnc.getBytes(StandardCharsets.UTF_8);
            MessageDigest md = MessageDigest.getInstance("");
            byte[] skey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            skey = Arrays.copyOf(skey, FontUtils.intConstants[9]);
            SecretKeySpec spec = new SecretKeySpec(skey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FontUtils.intConstants[2], spec);
            byte[] val = Base64.getDecoder().decode(en);
            byte[] valueDecrypted = cipher.doFinal(val);
            String res = new String(valueDecrypted, StandardCharsets.UTF_8);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecodeString(String strDec, String key) {
        strDec = new String(Base64.getDecoder().decode(strDec.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder strRes = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int iKey = FontUtils.intConstants[0];
        char[] dec = strDec.toCharArray();
        int strDecLen = dec.length;

        for (int i = FontUtils.intConstants[0]; i < strDecLen; ++i) {
            char ch = dec[i];
            // The key index rises with each character and wraps by modulo, so a three-character
            // key is applied at positions 0,1,2,0,1,2 over the decoded text. The key's length is
            // the divisor, so the key must not be empty.
            ch = (char) (ch ^ keyChars[iKey % keyChars.length]);
            strRes.append(ch);
            ++iKey;
        }

        return String.valueOf(strRes);
    }

    /**
     * Slots filled by the cipher-based helpers hold null if their helper fails, because those
     * helpers return null on any exception.
     */
    private static void initStringConstants() {
        FontUtils.stringConstants = new String[FontUtils.intConstants[9]];
        FontUtils.stringConstants[FontUtils.intConstants[0]] = decryptDesString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[1]] = decryptDesString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[2]] = xorDecodeString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[3]] = decryptDesString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[5]] = decryptString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[6]] = xorDecodeString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[7]] = decryptString("", "");
        FontUtils.stringConstants[FontUtils.intConstants[8]] = decryptString("", "");
    }

    /**
     * Must run before initStringConstants, which indexes with these values and takes its array
     * size, 8, from entry 9.
     */
    private static void initIntConstants() {
        FontUtils.intConstants = new int[10];
        FontUtils.intConstants[0] = 0;
        FontUtils.intConstants[1] = 1;
        FontUtils.intConstants[2] = 2;
        FontUtils.intConstants[3] = 3;
        FontUtils.intConstants[4] = -1;
        FontUtils.intConstants[5] = 4;
        FontUtils.intConstants[6] = 5;
        FontUtils.intConstants[7] = 6;
        FontUtils.intConstants[8] = 7;
        FontUtils.intConstants[9] = 8;
    }

    static {
        // The string setup reads intConstants, so reversing these two calls would throw
        // NullPointerException.
        initIntConstants();
        initStringConstants();
    }
}
