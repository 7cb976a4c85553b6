/*
 * Supplies theme colors and a client display name as static helpers. Every color getter ends in
 * the three-argument getThemeColor, which builds its result from Client.CLIENT_THEME_COLOR, and
 * the int variants return that Color's hashCode, which for java.awt.Color is its packed ARGB
 * value. The static initializer fills the int table before the string table, because the string
 * table's size, its slots and both decoders read it. The client name comes from the string table
 * and can be replaced at run time through setCustomClientName.
 */
package ixdaren.initclt.util.render.theme;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.math.TimeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ThemeUtil implements MCInstances {
    private static String customClientName;
    private static boolean switcher;
    private static final Color color1;
    private static Color color;
    private static String theme;
    private static final Color color2;
    private static final TimeUtil timer;
    private static String[] stringTable;
    private static int[] intTable;

    static {
        // This call must come first, since initStringTable and both decoders index into intTable.
        initIntTable();
        initStringTable();
        customClientName = stringTable[intTable[0]];
        // Both colors take their first component from the same table entry.
        color1 = new Color(intTable[1], intTable[2], intTable[3]);
        color2 = new Color(intTable[1], intTable[3], intTable[4]);
        timer = new TimeUtil();
    }

    public static Color getThemeColor(float index, ThemeType themeType) {
        return getThemeColor(index, themeType, 1.0F);
    }

    public static int getThemeColorInt(float index, ThemeType themeType, float alpha) {
        // Color.hashCode returns the packed ARGB int, so callers get a value usable as an int
        // color.
        return getThemeColor(index, themeType, alpha).hashCode();
    }

    public static int getThemeColorInt(ThemeType themeType) {
        return getThemeColor(themeType).hashCode();
    }

    /**
     * Hashes the key and uses the digest bytes as the secret key, Base64-decodes the input, runs
     * it through the cipher in the mode held in intTable[6], and reads the bytes back as UTF-8.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[6], secretKey);
            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            // On any failure the caller gets null, so the table slot and the client name built
            // from it can be null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always throws, so no instance can be made; the message comes from the string table.
     */
    private ThemeUtil() {
        throw new UnsupportedOperationException(stringTable[intTable[5]]);
    }

    public static int getThemeColorInt(float index, ThemeType themeType) {
        return getThemeColor(index, themeType, 1.0f).hashCode();
    }

    public static Color getThemeColor(ThemeType themeType){
        return getThemeColor(0.0f, themeType, 1.0f) ;
    }

    private static void initIntTable() {
        intTable = new int[7];
        intTable[0] = (0xF0 ^ 0xA1) & ~(0xD6 ^ 0x87);
        intTable[1] = 0xE5 ^ 0xA2;

        intTable[2] = (0x8A ^ 0xAE) + (0x99 ^ 0x8D) - (0x21 ^ 0x3F) + (0x7A ^ 0);

        intTable[3] = 0x26 + 0xF9 - 0x7E + 0x5C;

        intTable[4] = (0xD9 ^ 0x9F) + (0xF7 ^ 0x8B) - (0xB7 + 0x3F - 0x6B + 0x2D) + (0x29 + 0x18 - 0x2E + 0x83);

        intTable[5] = " ".length();
        intTable[6] = "  ".length();
    }

    public static String getCustomClientName() {
        return customClientName;
    }

    /**
     * The index, theme type and alpha are ignored, and Color(int) drops the high byte, so each
     * call gives a new opaque color.
     */
    public static Color getThemeColor(float index, ThemeType themeType, float alpha) {
        return new Color(Client.CLIENT_THEME_COLOR);
    }

    private static void initStringTable() {
        // The array has intTable[6] slots, and each slot is filled by one of the two decoders.
        stringTable = new String[intTable[6]];
        stringTable[intTable[0]] = decryptWithDigestKey("", "");
        stringTable[intTable[5]] = decodeXor(
                "",
                ""
        );
    }

    /**
     * The name is stored as given, with no check, and later calls to getCustomClientName return
     * it.
     */
    public static void setCustomClientName(String name) {
        customClientName = name;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static String decodeXor(String encoded, String key) {
        // The input is Base64-decoded to text before the XOR step.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        for (char c : encoded.toCharArray()) {
            // The key index wraps with the modulo, so with a two-character key the key characters
            // alternate.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }
}
