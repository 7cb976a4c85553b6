/*
 * Holds a texture object together with the texture unit and path it belongs to, exposes each
 * through a getter, and joins all three into text in toString. The static initialiser fills an
 * integer table first and then a string table, because the string table's size and slots, and the
 * cipher mode used by both decrypt helpers, are read from the integer table. Each decrypt helper
 * Base64-decodes its input, decrypts it with a key built from a digest of the password, and
 * returns null after printing the stack trace on any failure, so string table entries can be null.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture
{
    /**
     * Starts at intConstants[0], which is -1, but the constructor always replaces it with its
     * argument.
     */
    private int textureUnit;
    private String path;
    private ITextureObject texture;
    
    private static int[] intConstants;
    private static String[] stringConstants;
    
    public CustomTexture(final int textureUnit, final String path, final ITextureObject texture) {
        // These defaults are overwritten by the argument values right below, so a built object
        // always carries the arguments, null ones included.
        this.textureUnit = CustomTexture.intConstants[0];
        this.path = null;
        this.texture = null;
        this.textureUnit = textureUnit;
        this.path = path;
        this.texture = texture;
    }
    
    public int getTextureUnit() {
        return this.textureUnit;
    }
    
    @Override
    public String toString() {
        // Builds prefix, unit, separator, path, separator, GL id, taking the three literal pieces
        // from string slots 0, 1 and 2 (intConstants[1..3] are 0, 1, 2). A null table entry
        // appends "null", and a null texture throws NullPointerException on getGlTextureId.
        return String.valueOf(new StringBuilder(CustomTexture.stringConstants[CustomTexture.intConstants[1]]).append(this.textureUnit).append(CustomTexture.stringConstants[CustomTexture.intConstants[2]]).append(this.path).append(CustomTexture.stringConstants[CustomTexture.intConstants[3]]).append(this.texture.getGlTextureId()));
    }
    
    private static String decryptBlowfish(String data, final String password) {
        try {
            // The whole digest of the UTF-8 password bytes becomes the Blowfish key, with no
            // trimming.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts.
            cipher.init(CustomTexture.intConstants[3], key);
            data = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Bad Base64, a wrong key, a padding error or a missing algorithm all end here and
            // give null instead of an exception.
            ex.printStackTrace();
            data = null;
        }
        return data;
    }
    
    private static String decryptDes(String data, final String password) {
        try {
            // DES needs an 8-byte key, so the digest is cut to intConstants[5] bytes, which is 8
            // (148 ^ 156); Arrays.copyOf would pad with zeros if it were shorter.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), CustomTexture.intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CustomTexture.intConstants[3], key);
            data = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            data = null;
        }
        return data;
    }
    
    public ITextureObject getTexture() {
        return this.texture;
    }
    
    public String getPath() {
        return this.path;
    }
    
    /**
     * Fills six entries with -1, 0, 1, 2, 3 and 8 in order; slot 1 is 0 because both XOR groups
     * equal 0x3a and x & ~x clears every bit.
     */
    private static void initIntConstants() {
        (CustomTexture.intConstants = new int[6])[0] = -" ".length();
        CustomTexture.intConstants[1] = (0x21 ^ 0x1b) & ~(0x58 ^ 0x62);
        CustomTexture.intConstants[2] = " ".length();
        CustomTexture.intConstants[3] = "  ".length();
        CustomTexture.intConstants[4] = "   ".length();
        CustomTexture.intConstants[5] = (11 + 33 - 6 + 110 ^ 42 + 80 - 53 + 87);
    }
    
    /**
     * Needs initIntConstants to have run, since the array length (3) and each slot index come from
     * the integer table; slot 1 is decrypted with DES, slots 0 and 2 with Blowfish.
     */
    private static void initStringConstants() {
        (CustomTexture.stringConstants = new String[CustomTexture.intConstants[4]])[CustomTexture.intConstants[1]] = decryptBlowfish("", "");
        CustomTexture.stringConstants[CustomTexture.intConstants[2]] = decryptDes("", "");
        CustomTexture.stringConstants[CustomTexture.intConstants[3]] = decryptBlowfish("", "");
    }
    
    static {
        // Order matters: initStringConstants reads intConstants and would fail on a null table.
        initIntConstants();
        initStringConstants();
    }
}
