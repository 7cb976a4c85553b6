/*
 * Holds the random-texture settings for one mob texture and picks which texture a given living
 * entity gets. An instance is built either from a plain list of alternative textures or from a
 * properties file whose numbered keys become RandomMobsRule objects. isValid checks that at least
 * one source exists, that every rule is valid and that every listed texture resource is present,
 * and it warns on the first failure. getTextureLocation tries the rules in order and otherwise
 * picks from the list by the entity's randomMobsId. All key names and warning texts come from a
 * static string table that is filled at class load and indexed through a companion int table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties
{
    /**
     * Text table read only through indices taken from constants; the constructors, parseRules,
     * isValid and parseMinMaxHeight all build key names or warnings from it.
     */
    private static String[] decodedStrings;
    public String name = null;
    public RandomMobsRule[] rules = null;
    /**
     * Most entries are indices into decodedStrings, but a few are plain values: 0 and 1 serve as
     * false/true and loop starts, -1 as a parse fallback, 8 as the DES key length, 2 as the cipher
     * mode and 256 as the default maximum height.
     */
    private static int[] constants;
    public String basePath = null;
    public ResourceLocation[] resourceLocations = null;
    
    static {
        // initConstants must run first, because initDecodedStrings sizes and indexes its array
        // from constants, and the decoding helpers read constants as well.
        initConstants();
        initDecodedStrings();
    }
    
    /**
     * List-based form: it keeps the given textures and leaves rules null, so getTextureLocation
     * goes straight to the modulo pick.
     */
    public RandomMobsProperties(final String path, final ResourceLocation[] resourceLocations) {
        this.rules = null;
        final ConnectedParser connectedParser = new ConnectedParser(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[0]]);
        this.name = connectedParser.parseName(path);
        this.basePath = connectedParser.parseBasePath(path);
        this.resourceLocations = resourceLocations;
    }
    
    /**
     * Properties-based form: rules come from the file and resourceLocations stays null, so when no
     * rule matches the caller's location is returned unchanged.
     */
    public RandomMobsProperties(final Properties properties, final String s, final ResourceLocation resourceLocation) {
        this.rules = null;
        final ConnectedParser connectedParser = new ConnectedParser(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[1]]);
        this.name = connectedParser.parseName(s);
        this.basePath = connectedParser.parseBasePath(s);
        this.rules = this.parseRules(properties, resourceLocation, connectedParser);
    }
    
    /**
     * Builds one rule for each rule number whose main key is set; numbers without that key are
     * skipped, so gaps in the numbering are allowed.
     */
    private RandomMobsRule[] parseRules(final Properties properties, final ResourceLocation resourceLocation, final ConnectedParser connectedParser) {
        final List<RandomMobsRule> list = new ArrayList<RandomMobsRule>();
        final int n = properties.size();
        int n2 = RandomMobsProperties.constants[0];
        "".length();
        if ("   ".length() < 0) {
            return null;
        }
        // Rule numbers run from 1 up to properties.size(): with 6 entries n2 goes 0 to 5 and keys
        // for numbers 1 to 6 are read, each key being table text followed by the number.
        while (!isGreaterOrEqual(n2, n)) {
            final int n3 = n2 + RandomMobsProperties.constants[1];
            final String property = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[2]] + n3);
            if (isNotNull(property)) {
                final int[] intList = connectedParser.parseIntList(property);
                final int[] intList2 = connectedParser.parseIntList(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[3]] + n3));
                final BiomeGenBase[] biomes = connectedParser.parseBiomes(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[4]] + n3));
                RangeListInt minMaxHeight;
                // A range from the single range key wins; only when it yields null does
                // parseMinMaxHeight try the separate min and max keys for the same number, and it
                // may also yield null.
                if (isNull(minMaxHeight = connectedParser.parseRangeListInt(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[5]] + n3)))) {
                    minMaxHeight = this.parseMinMaxHeight(properties, n3);
                }
                // Rules are appended in rule-number order, which is the order getTextureLocation
                // tries them in.
                list.add(new RandomMobsRule(resourceLocation, intList, intList2, biomes, minMaxHeight));
                "".length();
            }
            ++n2;
        }
        return list.toArray(new RandomMobsRule[list.size()]);
    }
    
    /**
     * Returns false at the first failure after one warning; the passed text is appended to the
     * no-source warning, and in the resource loop it is overwritten with the missing-resource
     * message.
     */
    public boolean isValid(String warn) {
        if (isNull(this.resourceLocations) && isNull(this.rules)) {
            Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[14]] + warn);
            // constants[0] is 0, so this yields false, while constants[1] at the end yields true.
            return RandomMobsProperties.constants[0] != 0;
        }
        if (isNotNull(this.rules)) {
            int n = RandomMobsProperties.constants[0];
            "".length();
            if ("   ".length() < 0) {
                return ((0x15 ^ 0x1D) & ~(0x81 ^ 0x89)) != 0x0;
            }
            while (!isGreaterOrEqual(n, this.rules.length)) {
                // The rule receives the same warn text, and the first invalid rule ends the check.
                if (isZero(this.rules[n].isValid(warn) ? 1 : 0)) {
                    return RandomMobsProperties.constants[0] != 0;
                }
                ++n;
            }
        }
        if (isNotNull(this.resourceLocations)) {
            int n2 = RandomMobsProperties.constants[0];
            "".length();
            if (-" ".length() >= 0) {
                return ((0x24 ^ 0x6C) & ~(0xA6 ^ 0xCE)) != 0x0;
            }
            while (!isGreaterOrEqual(n2, this.resourceLocations.length)) {
                final ResourceLocation resourceLocation = this.resourceLocations[n2];
                // Each listed texture must exist as a resource; the first missing one is named by
                // its path in the warning.
                if (isZero(Config.hasResource(resourceLocation) ? 1 : 0)) {
                    warn = RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[15]] + resourceLocation.getResourcePath();
                    Config.warn(warn);
                    return RandomMobsProperties.constants[0] != 0;
                }
                ++n2;
            }
        }
        return RandomMobsProperties.constants[" ".length()] != 0;
    }
    
    /**
     * The first rule that matches the entity decides, and it is given randomMobsId so it can
     * choose among its own textures.
     */
    public ResourceLocation getTextureLocation(ResourceLocation resourceLocation, final EntityLiving entityLiving) {
        if (isNotNull(this.rules)) {
            int n = RandomMobsProperties.constants[0];
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
            while (!isGreaterOrEqual(n, this.rules.length)) {
                final RandomMobsRule randomMobsRule = this.rules[n];
                if (isNonZero(randomMobsRule.matches(entityLiving) ? 1 : 0)) {
                    return randomMobsRule.getTextureLocation(resourceLocation, entityLiving.randomMobsId);
                }
                ++n;
            }
        }
        if (isNotNull(this.resourceLocations)) {
            final int randomMobsId = entityLiving.randomMobsId;
            // Example: with 3 textures and randomMobsId 7, index 7 % 3 = 1 is picked, so the same
            // id always maps to the same texture.
            resourceLocation = this.resourceLocations[randomMobsId % this.resourceLocations.length];
        }
        return resourceLocation;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Builds one range from the separate min and max keys for rule number n, returning null when
     * both are missing or any check fails; a missing min stays 0 and a missing max stays
     * constants[10], which is 256.
     */
    private RangeListInt parseMinMaxHeight(final Properties properties, final int n) {
        final String property = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[6]] + n);
        final String property2 = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[7]] + n);
        if (isNull(property) && isNull(property2)) {
            return null;
        }
        int intValue = RandomMobsProperties.constants[0];
        if (isNotNull(property)) {
            // -1 is passed as the fallback to Config.parseInt, and any negative result rejects the
            // whole range with a warning.
            intValue = Config.parseInt(property, RandomMobsProperties.constants[8]);
            if (isNegative(intValue)) {
                Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[9]] + property);
                return null;
            }
        }
        int n2 = RandomMobsProperties.constants[10];
        if (isNotNull(property2)) {
            n2 = Config.parseInt(property2, RandomMobsProperties.constants[8]);
            if (isNegative(n2)) {
                Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[11]] + property2);
                return null;
            }
        }
        // the maximum height must not lie below the minimum height
        if (isLessThan(n2, intValue)) {
            // The warning shows both raw texts; for example min 70 with max 40 ends here with
            // null.
            Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[12]] + property + RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[13]] + property2);
            return null;
        }
        // Example: only a min key of 10 gives a single range from 10 to 256.
        final RangeListInt rangeListInt = new RangeListInt();
        rangeListInt.addRange(new RangeInt(intValue, n2));
        return rangeListInt;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Each value comes from small arithmetic; for example entry 0 is (0x85 ^ 0x99) & ~(0x43 ^
     * 0x5f) = 0x1C & ~0x1C = 0, and entry 5 is 0x4F ^ 0x4A = 5.
     */
    private static void initConstants() {
        (RandomMobsProperties.constants = new int[17])[0] = (0x85 ^ 0x99) & ~(0x43 ^ 0x5f);
        RandomMobsProperties.constants[1] = " ".length();
        RandomMobsProperties.constants[2] = "  ".length();
        RandomMobsProperties.constants[3] = "   ".length();
        RandomMobsProperties.constants[4] = 1 ^ 5;
        RandomMobsProperties.constants[5] = 0x56 ^ 0x19 ^ (0x13 ^ 0x59);
        RandomMobsProperties.constants[6] = 0x79 ^ 0x7f;
        RandomMobsProperties.constants[7] = 175 + 59 - 61 + 5 ^ 141 + 66 - 129 + 103;
        RandomMobsProperties.constants[8] = -" ".length();
        RandomMobsProperties.constants[9] = 0x43 ^ 0x4b;
        // ~0x1908 & 0x1b1d is 0x215 and ~0x2c02 & 0x2f16 is 0x314; -0x215 & 0x314 keeps only bit
        // 0x100, so this entry is 256.
        RandomMobsProperties.constants[10] = -(~0x1908 & 0x1b1d) & (~0x2c02 & 0x2f16);
        RandomMobsProperties.constants[11] = 109 + 149 - 112 + 42 ^ 27 + 14 - -111 + 29;
        RandomMobsProperties.constants[12] = 68 + 82 - 114 + 104 ^ 27 + 11 - 10 + 106;
        RandomMobsProperties.constants[13] = 4 + 100 - 23 + 124 ^ 44 + 22 - -83 + 49;
        RandomMobsProperties.constants[14] = 0xa5 ^ 0xae ^ (0x92 ^ 0x95);
        RandomMobsProperties.constants[15] = 0x21 ^ 0x2c;
        RandomMobsProperties.constants[16] = 0x11 ^ 0x23 ^ (0x90 ^ 0xac);
    }
    
    private static void initDecodedStrings() {
        // The array length is constants[16], which is 14; slots 0 to 7 are filled through
        // constants[0] to [7] and slots 8 to 13 through constants[9] and [11] to [15], while
        // constants[8] and [10] are plain values and not used as indices.
        RandomMobsProperties.decodedStrings = new String[RandomMobsProperties.constants[16]];
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[0]] = decryptCipherBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[1]] = decryptDesBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[2]] = decodeXorBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[3]] = decryptCipherBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[4]] = decryptDesBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[5]] = decryptDesBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[6]] = decryptDesBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[7]] = decryptDesBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[9]] = decodeXorBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[11]] = decryptCipherBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[12]] = decryptCipherBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[13]] = decodeXorBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[14]] = decodeXorBase64("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.constants[15]] = decodeXorBase64("", "");
    }
    
    // Base64-decodes the text, then XORs each character with the repeating key
    private static String decodeXorBase64(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key position is counted apart from i but advances with it, so character i is
        // combined with key character i modulo the key length.
        int constant = RandomMobsProperties.constants[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = RandomMobsProperties.constants[0];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            // Example: with a key of length 3, the fifth character (i = 4) is XORed with key
            // character 4 % 3 = 1.
            sb.append((char)(c ^ charArray[constant % charArray.length]));
            "".length();
            ++constant;
            ++i;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    // Decrypts Base64 text with a key derived from the digest of the given key string
    private static String decryptCipherBase64(final String s, final String s2) {
        try {
            // The whole digest becomes the key, and mode 2 passed to init is Cipher.DECRYPT_MODE;
            // any exception prints its stack trace and returns null, which then sits in the string
            // table slot.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(RandomMobsProperties.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts Base64 text with DES, keyed by the first 8 digest bytes of the given key string
    private static String decryptDesBase64(final String s, final String s2) {
        try {
            // The digest is cut to 8 bytes (constants[9]) because DES takes an 8-byte key; mode 2
            // again means decryption.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), RandomMobsProperties.constants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(RandomMobsProperties.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
