/* Stand-in for OptiFine's ConnectedParser: parses the values of texture properties files. */
package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeGenBase;

public class ConnectedParser {
    private final String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    /** The file name without directory and extension. */
    public String parseName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String parseBasePath(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /** A list such as "1 2 4-7"; null for null or no valid entry. */
    public int[] parseIntList(String text) {
        if (text == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String token : Config.tokenize(text, " ,")) {
            int[] range = parseRange(token);
            if (range[0] < 0 || range[1] < range[0]) {
                Config.warn("Invalid value: " + token + ", in: " + context);
                continue;
            }
            for (int i = range[0]; i <= range[1]; i++) {
                list.add(i);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /** Biomes by name or id, separated by spaces; null for null. */
    public BiomeGenBase[] parseBiomes(String text) {
        if (text == null) {
            return null;
        }
        List<BiomeGenBase> list = new ArrayList<>();
        for (String token : Config.tokenize(text, " ")) {
            BiomeGenBase found = BiomeGenBase.getBiome(Config.parseInt(token, -1));
            for (BiomeGenBase biome : BiomeGenBase.getBiomeGenArray()) {
                if (biome != null && biome.biomeName.replace(" ", "").equalsIgnoreCase(token)) {
                    found = biome;
                }
            }
            if (found == null) {
                Config.warn("Biome not found: " + token + ", in: " + context);
            } else {
                list.add(found);
            }
        }
        return list.toArray(new BiomeGenBase[0]);
    }

    /** Blocks by name or id, each with the metadata values it accepts: "stone sand:1,2 35:4". */
    public MatchBlock[] parseMatchBlocks(String text) {
        if (text == null) {
            return null;
        }
        List<MatchBlock> list = new ArrayList<>();
        for (String token : Config.tokenize(text, " ")) {
            // Here only the minecraft domain is stripped, and the part after the name is read as
            // metadata numbers. OptiFine also accepts other domains and block-state properties
            // such as axis=y.
            String[] parts = token.replace("minecraft:", "").split(":");
            Block block = Block.getBlockFromName(parts[0]);
            int id = block != null ? Block.getIdFromBlock(block) : Config.parseInt(parts[0], -1);
            if (id < 0) {
                Config.warn("Block not found: " + token + ", in: " + context);
                continue;
            }
            int[] metadatas = parts.length > 1 ? parseIntList(parts[1]) : null;
            list.add(new MatchBlock(id, metadatas == null ? new int[0] : metadatas));
        }
        return list.toArray(new MatchBlock[0]);
    }

    public RangeListInt parseRangeListInt(String text) {
        if (text == null) {
            return null;
        }
        RangeListInt ranges = new RangeListInt();
        for (String token : Config.tokenize(text, " ,")) {
            int[] range = parseRange(token);
            if (range[0] < 0 || range[1] < 0) {
                Config.warn("Invalid range: " + token + ", in: " + context);
                return null;
            }
            ranges.addRange(new RangeInt(range[0], range[1]));
        }
        return ranges;
    }

    /** "4-7" as {4, 7}, "4" as {4, 4}; -1 for a part that is no number. */
    private static int[] parseRange(String token) {
        int dash = token.indexOf('-', 1);
        int min = Config.parseInt(dash < 0 ? token : token.substring(0, dash), -1);
        return new int[] {min, dash < 0 ? min : Config.parseInt(token.substring(dash + 1), -1)};
    }
}
