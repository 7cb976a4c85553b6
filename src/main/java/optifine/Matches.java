/*
 * Answers membership questions: whether a block, metadata value, sprite, block ID, block state or
 * biome appears in a given array. Every public method follows one pattern: a null array means no
 * restriction and returns true, otherwise the array is scanned from index 0 and the first hit
 * returns true, with false after a full pass. A non-null empty array therefore returns false.
 * Sprites and biomes are compared by reference, metadata and IDs by int equality, and blocks by
 * asking each MatchBlock. Every result is read from the booleans table, which the static
 * initializer fills at class load.
 */
package optifine;

import net.minecraft.block.state.BlockStateBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.biome.BiomeGenBase;

public class Matches {
    /**
     * Example: with two MatchBlocks where only the second matches (blockId, metadata), the first
     * pass fails and the second returns true.
     */
    public static boolean block(int blockId, int metadata, MatchBlock[] matchBlocks) {
        // A null list stands for no restriction, so any input counts as a match.
        if (isNull(matchBlocks)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if (null != null) {
            return ((0x7F ^ 0x73) & ~(0x25 ^ 0x29)) != 0;
        }
        // The scan stops at the first match, so duplicates or entry order change only how far it
        // runs, never the result.
        while (!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];

            if (toBoolean(matchBlock.matches(blockId, metadata) ? 1 : 0)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    /**
     * Example: metadatas {0, 4, 8} with metadata 4 returns true at index 1, while metadata 5 runs
     * past index 2 and returns false.
     */
    public static boolean metadata(int metadata, int[] metadatas) {
        if (isNull(metadatas)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if (-"  ".length() > 0) {
            return ((0xB9 ^ 0x8C) & ~(0x31 ^ 0x4)) != 0;
        }
        while (!isAtLeast(i, metadatas.length)) {
            if (intEquals(metadatas[i], metadata)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    /**
     * Identity comparison, so a distinct sprite object with the same contents does not match.
     */
    public static boolean sprite(TextureAtlasSprite sprite, TextureAtlasSprite[] sprites) {
        if (isNull(sprites)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if (-" ".length() > 0) {
            return ((0x73 ^ 0x25 ^ (0xA7 ^ 0x90)) & (0xE1 ^ 0x88 ^ (0x7C ^ 0x74) ^ -" ".length()) & 1) != 0;
        }
        while (!isAtLeast(i, sprites.length)) {
            if (isSame(sprites[i], sprite)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    /**
     * Only getBlockId is compared, so an entry matches any metadata here.
     */
    public static boolean blockId(int blockId, MatchBlock[] matchBlocks) {
        if (isNull(matchBlocks)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if (-"  ".length() >= 0) {
            return ((0x1A ^ 0x14 ^ (0x41 ^ 0x0)) & (157 + 49 - 80 + 106 ^ 126 + 14 - 2 + 29 ^ -" ".length()) & 1) != 0;
        }
        while (!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];

            if (intEquals(matchBlock.getBlockId(), blockId)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    /**
     * Same scan as the ID and metadata overload, but each MatchBlock judges the whole block state.
     */
    public static boolean block(BlockStateBase blockState, MatchBlock[] matchBlocks) {
        if (isNull(matchBlocks)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if ("  ".length() == 0) {
            return ((0x62 ^ 0x29) & ~(0xFD ^ 0xB6)) != 0;
        }
        while (!isAtLeast(i, matchBlocks.length)) {
            MatchBlock matchBlock = matchBlocks[i];

            if (toBoolean(matchBlock.matches(blockState) ? 1 : 0)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    /**
     * Identity comparison; a null biome matches only a null entry in a non-null array.
     */
    public static boolean biome(BiomeGenBase biome, BiomeGenBase[] biomes) {
        if (isNull(biomes)) {
            return booleans[0] != 0;
        }
        int i = booleans[1];

        "".length();
        if (-" ".length() > -" ".length()) {
            return ((0x99 ^ 0x85) & ~(0x9B ^ 0x87)) != 0;
        }
        while (!isAtLeast(i, biomes.length)) {
            if (isSame(biomes[i], biome)) {
                return booleans[0] != 0;
            }
            i += " ".length();
        }
        return booleans[1] != 0;
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    private static boolean intEquals(int left, int right) {
        return left == right;
    }

    // [0] holds 1 (true), [1] holds 0 (false)
    private static int[] booleans;

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    /**
     * Must run before any public method, since every return reads this table.
     */
    private static void initBooleans() {
        booleans = new int[2];
        Matches.booleans[0] = " ".length();
        Matches.booleans[1] = ("   ".length() ^ (0x75 ^ 0x58)) & (49 + 19 - -33 + 36 ^ 102 + 126 - 224 + 163 ^ -" ".length());
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        // Runs once when the class loads, so booleans is set before any static method can be
        // called.
        initBooleans();
    }
}
