/*
 * Maps a block id and metadata pair to a substitute block id, using a properties file read from a
 * shader pack. update() clears the shared static table, parses each key as a block id and each
 * value as a list of block matches, and files the resulting BlockAlias under every block id it
 * matches. getMappedBlockId then reads that table and returns the input id unchanged whenever no
 * table, no slot or no matching alias exists. The static initializer must fill the numeric
 * constants before the text constants, because the text table is sized and indexed through them.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases {

    /**
     * Outer index is a matched block id and each slot holds the aliases filed under it, null where
     * none was recorded; the whole field is null while no aliases are active.
     */
    private static BlockAlias[][] blockAliases = null;

    private static String[] stringConstants;

    private static int[] intConstants;

    static {
        // Runs after initIntConstants because initStringConstants reads intConstants for its array
        // size and every index.
        initIntConstants();
        initStringConstants();
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * Builds the key from a hash of the password's UTF-8 bytes, Base64-decodes the input, decrypts
     * it and reads the plaintext as UTF-8; any exception is printed and yields null, which is then
     * stored as the constant.
     */
    private static String decryptString(String encrypted, String password) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * Until the next successful update, getMappedBlockId passes every id through unchanged.
     */
    public static void reset() {
        blockAliases = null;
    }

    /**
     * Base64-decodes to text, then XORs each character with a key character chosen by position
     * modulo the key length, so with a three-character key, characters three positions apart use
     * the same key character.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    /**
     * Keeps null slots as null so that each array index still equals the block id it was filed
     * under.
     */
    private static BlockAlias[][] toArrays(List<List<BlockAlias>> aliasLists) {
        BlockAlias[][] arrays = new BlockAlias[aliasLists.size()][];
        for (int i = intConstants[0]; !isGreaterOrEqual(i, arrays.length); i++) {
            List<BlockAlias> list = aliasLists.get(i);
            if (isNotNull(list)) {
                arrays[i] = list.toArray(new BlockAlias[list.size()]);
            }
        }
        return arrays;
    }

    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = (0x17 ^ 0x13) & ~(0x7d ^ 0x79);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x95 ^ 0x91;
        intConstants[5] = -" ".length();
        intConstants[6] = 0x30 ^ 0x35;
        intConstants[7] = 0x7c ^ 0x7a;
        intConstants[8] = 0x96 ^ 0x91;
        intConstants[9] = 69 + 83 - 109 + 146 ^ 102 + 146 - 243 + 176;
        intConstants[10] = 0xc ^ 0x20 ^ (0x3d ^ 0x18);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * reset() runs first, so a missing resource, an IOException or a file with no usable entries
     * all leave the table null; only a run that records at least one alias installs a new table.
     */
    public static void update(IShaderPack shaderPack) {
        reset();

        String fileName = stringConstants[intConstants[0]];

        try {
            InputStream inputStream = shaderPack.getResourceAsStream(fileName);
            if (isNull(inputStream)) {
                return;
            }

            Properties properties = new PropertiesOrdered();
            properties.load(inputStream);
            inputStream.close();

            Config.dbg(stringConstants[intConstants[1]] + fileName);

            List<List<BlockAlias>> aliasLists = new ArrayList<>();
            ConnectedParser connectedParser = new ConnectedParser(stringConstants[intConstants[2]]);

            for (Object object : properties.keySet()) {
                String key = (String) object;
                String value = properties.getProperty(key);
                String prefix = stringConstants[intConstants[3]];
                // Keys without the prefix are reported and skipped rather than failing the whole
                // load.
                if (isZero(key.startsWith(prefix) ? 1 : 0)) {
                    Config.warn(stringConstants[intConstants[4]] + key);
                    continue;
                }
                String blockIdText = StrUtils.removePrefix(key, prefix);
                // intConstants[5] is -1, so id text that does not parse becomes negative and is
                // rejected by the next check.
                int blockId = Config.parseInt(blockIdText, intConstants[5]);
                if (isNegative(blockId)) {
                    Config.warn(stringConstants[intConstants[6]] + key);
                    continue;
                }
                MatchBlock[] matchBlocks = connectedParser.parseMatchBlocks(value);
                // intConstants[1] is 1, so a value must produce at least one match block to become
                // an alias.
                if (isNotNull(matchBlocks) && isGreaterOrEqual(matchBlocks.length, intConstants[1])) {
                    BlockAlias blockAlias = new BlockAlias(blockId, matchBlocks);
                    addToList(aliasLists, blockAlias);
                } else {
                    Config.warn(stringConstants[intConstants[7]] + key + stringConstants[intConstants[8]] + value);
                }
            }

            // No alias was filed, so the table stays null and lookups pass through.
            if (isNonPositive(aliasLists.size())) {
                return;
            }

            blockAliases = toArrays(aliasLists);
        } catch (IOException e) {
            Config.warn(stringConstants[intConstants[9]] + fileName);
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[10]];
        stringConstants[intConstants[0]] = decryptString("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decodeXor("", "");
        stringConstants[intConstants[3]] = decryptString("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptString("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptString("", "");
        stringConstants[intConstants[9]] = decodeXor("", "");
    }

    // Indexes the alias under each matched block id, padding the list with nulls as needed
    private static void addToList(List<List<BlockAlias>> lists, BlockAlias blockAlias) {
        int[] matchBlockIds = blockAlias.getMatchBlockIds();
        for (int i = intConstants[0]; !isGreaterOrEqual(i, matchBlockIds.length); i++) {
            int id = matchBlockIds[i];
            // Grows the list until id is a valid index; for example, id 7 with size 3 appends five
            // nulls, giving size 8.
            while (!isLess(id, lists.size())) {
                lists.add(null);
            }
            List<BlockAlias> list = lists.get(id);
            if (isNull(list)) {
                list = new ArrayList<>();
                lists.set(id, list);
            }
            list.add(blockAlias);
        }
    }

    /**
     * Ids below zero or beyond the table are returned as they are. Otherwise the aliases in the
     * slot are tried in the order update filed them, and the first whose matches() accepts the id
     * and metadata supplies the result.
     */
    public static int getMappedBlockId(int blockId, int metadata) {
        if (isNull(blockAliases)) {
            return blockId;
        } else if (isNonNegative(blockId) && isLess(blockId, blockAliases.length)) {
            BlockAlias[] aliases = blockAliases[blockId];
            if (isNull(aliases)) {
                return blockId;
            } else {
                for (int j = intConstants[0]; !isGreaterOrEqual(j, aliases.length); j++) {
                    BlockAlias alias = aliases[j];
                    if (isNonZero(alias.matches(blockId, metadata) ? 1 : 0)) {
                        return alias.getBlockId();
                    }
                }

                return blockId;
            }
        } else {
            return blockId;
        }
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            // Like decryptString, but Arrays.copyOf cuts the digest to intConstants[9] bytes, or
            // pads it with zeros if it is shorter, before it is used as the DES key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
