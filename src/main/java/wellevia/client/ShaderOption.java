/*
 * Holds one configurable shader option: its name, description, current value, allowed values,
 * default, source paths and enabled and visible flags. It offers ways to validate, set, cycle and
 * reset the value, and to build translated display text. Every match of a value against the
 * allowed list goes through getIndex, so setValue, isValidValue, nextValue and prevValue share its
 * linear search and its -1 not-found result. All index, flag and text constants come from two
 * static tables filled once in the static initializer.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.StrUtils;

public abstract class ShaderOption {
    private String name = null;
    private String description = null;
    private String value = null;
    private String[] values = null;
    private String valueDefault = null;
    private String[] paths = null;
    private boolean enabled = true;
    private boolean visible = true;
    /**
     * Shared by every instance; it must be filled before any constructor or method reads it, since
     * array sizes, loop starts and string slots all index through it.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // Order matters here: initStringConstants sizes and indexes its array through
        // intConstants, and the color fields below read both tables, so reordering these calls
        // would hit a null table.
        initIntConstants();
        initStringConstants();
        COLOR_GREEN = ShaderOption.stringConstants[ShaderOption.intConstants[11]];
        COLOR_RED = ShaderOption.stringConstants[ShaderOption.intConstants[12]];
        COLOR_BLUE = ShaderOption.stringConstants[ShaderOption.intConstants[13]];
    }

    public static final String COLOR_GREEN;
    public static final String COLOR_RED;
    public static final String COLOR_BLUE;

    /**
     * The options list is kept as passed, not copied, so the caller shares it.
     */
    public ShaderOption(final String name, final String desc, final String value, final String[] values,
                        final String valueDef, final String path) {
        this.name = name;
        this.description = desc;
        this.value = value;
        this.values = values;
        this.valueDefault = valueDef;

        // With a null path, paths stays null, so getPaths returns null and toString passes null to
        // Config.arrayToString.
        if (isNotNull(path)) {
            // Builds a one-element array, since " ".length() is 1, and puts path in it at the slot
            // named by intConstants[1].
            this.paths = new String[ShaderOption.intConstants[0]];
            this.paths[ShaderOption.intConstants[1]] = path;
        }
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each character with the key characters in turn,
     * wrapping to the key's start by taking the index modulo the key length.
     */
    private static String decodeXorString(String str, final String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyInd = ShaderOption.intConstants[1];
        for (final char ch : str.toCharArray()) {
            sb.append((char) (ch ^ keyChars[keyInd++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    /**
     * Valid means val is found in values by getIndex; the answer is picked from the table entries
     * for the found and not-found cases.
     */
    public boolean isValidValue(final String val) {
        final int ind = getIndex(val, this.values);
        return (isNonNegative(ind)) ? (ShaderOption.intConstants[0] != 0) : (ShaderOption.intConstants[1] != 0);
    }

    /**
     * Rejects a value that is not in values and leaves the current value as it was; only a listed
     * value is stored.
     */
    public boolean setValue(final String val) {
        final int ind = getIndex(val, this.values);
        if (isNegative(ind)) {
            return ShaderOption.intConstants[1] != 0;
        }
        this.value = val;
        return ShaderOption.intConstants[0] != 0;
    }

    /**
     * Ignores val and returns the same table string for every value.
     */
    public String getValueColor(final String val) {
        return ShaderOption.stringConstants[ShaderOption.intConstants[7]];
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Returns a clone, so callers can't change the allowed list through it, unlike getPaths, which
     * hands out the live array.
     */
    public String[] getValues() {
        return this.values.clone();
    }

    public String getValueDefault() {
        return this.valueDefault;
    }

    public void resetValue() {
        this.value = this.valueDefault;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public String[] getPaths() {
        return this.paths;
    }

    /**
     * Each candidate is checked against the paths held on entry, since pathList is built once
     * before the loop; a match is skipped, and for each other path the array returned by
     * Config.addObjectToArray replaces paths.
     */
    public void addPaths(final String[] pathsNew) {
        final List<String> pathList = Arrays.asList(this.paths);

        for (int i = ShaderOption.intConstants[1]; !isGreaterOrEqual(i, pathsNew.length); ++i) {
            final String path = pathsNew[i];

            if (isZero(pathList.contains(path) ? ShaderOption.intConstants[0]
                    : ShaderOption.intConstants[1])) {
                this.paths = (String[]) Config.addObjectToArray(this.paths, path);
            }
        }
    }

    /**
     * These base versions ignore their arguments and return a fixed result from the table, or null
     * for the source line.
     */
    public boolean checkUsed() {
        return ShaderOption.intConstants[1] != 0;
    }

    public boolean isUsedInLine(final String line) {
        return ShaderOption.intConstants[1] != 0;
    }

    public boolean matchesLine(final String line) {
        return ShaderOption.intConstants[1] != 0;
    }

    public String getSourceLine() {
        return null;
    }

    /**
     * When Config.equals reports the value equal to the default, the ternary yields
     * intConstants[0], which is 1, so isNonZero holds and the negation gives false.
     */
    public boolean isChanged() {
        return !isNonZero(Config.equals(this.value, this.valueDefault) ? ShaderOption.intConstants[0]
                : ShaderOption.intConstants[1]);
    }

    /**
     * Steps forward with wraparound: with three values and the current one at index 2, (2 + 1) % 3
     * gives 0. A value not found in the list is left unchanged.
     */
    public void nextValue() {
        int ind = getIndex(this.value, this.values);

        if (isNonNegative(ind)) {
            ind = (ind + ShaderOption.intConstants[0]) % this.values.length;
            this.value = this.values[ind];
        }
    }

    public void prevValue() {
        int ind = getIndex(this.value, this.values);

        if (isNonNegative(ind)) {
            // Adding the length before the modulo keeps the index non-negative: from index 0 of
            // three values, (0 - 1 + 3) % 3 gives 2, whereas a bare -1 % 3 would be -1.
            ind = (ind - ShaderOption.intConstants[0] + this.values.length) % this.values.length;
            this.value = this.values[ind];
        }
    }

    public String getNameText() {
        // The lookup key is a table prefix followed by the option name, and the raw name goes in
        // as the second argument to translate.
        return Shaders
                .translate(String.valueOf(
                        new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[4]]).append(this.name)),
                        this.name);
    }

    public String getValueText(final String val) {
        // The key joins a prefix, the option name, a separator and the given value, and that value
        // is the second argument to translate.
        return Shaders
                .translate(String.valueOf(new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[5]])
                                .append(this.name).append(ShaderOption.stringConstants[ShaderOption.intConstants[6]]).append(val)),
                        val);
    }

    public String getDescriptionText() {
        // The description is normalized and stripped of a table prefix before translation, and the
        // key is built from a prefix, the name and a suffix.
        String desc = Config.normalize(this.description);
        desc = StrUtils.removePrefix(desc, ShaderOption.stringConstants[ShaderOption.intConstants[1]]);
        desc = Shaders.translate(String.valueOf(new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[0]]).append(getName())
                        .append(ShaderOption.stringConstants[ShaderOption.intConstants[2]])),
                desc);
        return desc;
    }

    @Override
    public String toString() {
        // Joins name, value, default and the path list, with a table string between each pair.
        return String.valueOf(new StringBuilder().append(this.name).append(ShaderOption.stringConstants[ShaderOption.intConstants[8]])
                .append(this.value).append(ShaderOption.stringConstants[ShaderOption.intConstants[9]])
                .append(this.valueDefault).append(ShaderOption.stringConstants[ShaderOption.intConstants[10]])
                .append(Config.arrayToString(this.paths)));
    }

    private static boolean isNegative(final int i) {
        return i < 0;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    // Table of small integers (0..13 and -1) used as indices and flags throughout the class
    private static void initIntConstants() {
        ShaderOption.intConstants = new int[15];
        ShaderOption.intConstants[0] = " ".length();
        ShaderOption.intConstants[1] = (108 + 68 - 53 + 20 ^ 98 + 101 - 104 + 65) & (0x5d ^ 0x63 ^ (0x7f ^ 0x6e) ^ -" ".length());
        ShaderOption.intConstants[2] = "  ".length();
        ShaderOption.intConstants[3] = -" ".length();
        ShaderOption.intConstants[4] = "   ".length();
        ShaderOption.intConstants[5] = 6 ^ 2;
        ShaderOption.intConstants[6] = 2 ^ 0x3d ^ (0x8d ^ 0xb7);
        ShaderOption.intConstants[7] = 0x58 ^ 0x5e;
        ShaderOption.intConstants[8] = 0x97 ^ 0x90;
        ShaderOption.intConstants[9] = 129 + 158 - 203 + 95 ^ 94 + 97 - 26 + 22;
        ShaderOption.intConstants[10] = 0x29 ^ 0x20;
        ShaderOption.intConstants[11] = 0x86 ^ 0x8c;
        ShaderOption.intConstants[12] = 0x14 ^ 0x1f;
        ShaderOption.intConstants[13] = 88 + 184 - 105 + 39 ^ 119 + 85 - 193 + 183;
        ShaderOption.intConstants[14] = 0x8d ^ 0x80;
    }

    private static void initStringConstants() {
        // The array is sized by intConstants[14], and each slot is chosen through an intConstants
        // entry, so both tables must stay consistent.
        ShaderOption.stringConstants = new String[ShaderOption.intConstants[14]];
        ShaderOption.stringConstants[ShaderOption.intConstants[1]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[0]] = decryptDesString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[2]] = decryptDesString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[4]] = decryptDesString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[5]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[6]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[7]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[8]] = decryptDesString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[9]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[10]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[11]] = decryptString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[12]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[13]] = decryptDesString("", "");
    }

    /**
     * Hashes the key with MessageDigest and uses the digest as the key bytes, then Base64-decodes
     * and deciphers the input. The mode intConstants[2] is "  ".length(), which is 2, the value of
     * Cipher.DECRYPT_MODE. Any exception prints its stack trace and yields null, so that slot
     * holds null.
     */
    private static String decryptString(String str, final String key) {
        try {
            final SecretKeySpec skeyspec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ShaderOption.intConstants[2], skeyspec);
            str = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
            return str;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesString(String str, final String key) {
        try {
            // The digest is cut to the length held in intConstants[9] with Arrays.copyOf before it
            // becomes the DES key.
            final SecretKeySpec skeyspec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ShaderOption.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ShaderOption.intConstants[2], skeyspec);
            str = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
            return str;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * A linear search that compares each listed string with str by equals, so a null str matches
     * nothing, while a null array or element throws NullPointerException. It returns the first
     * matching index, or intConstants[3], which is -" ".length() (that is -1), when nothing
     * matches.
     */
    private static int getIndex(final String str, final String[] strs) {
        for (int i = ShaderOption.intConstants[1]; !isGreaterOrEqual(i, strs.length); ++i) {
            final String str2 = strs[i];
            if (isNonZero(str2.equals(str) ? ShaderOption.intConstants[0] : ShaderOption.intConstants[1])) {
                return i;
            }
        }
        return ShaderOption.intConstants[3];
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
}
