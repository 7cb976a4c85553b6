/* Stand-in for OptiFine's MatchBlock: a block id with the metadata values it accepts (none given: all). */
package optifine;

import net.minecraft.block.state.BlockStateBase;

public class MatchBlock {
    private final int blockId;
    private final int[] metadatas;

    public MatchBlock(int blockId, int... metadatas) {
        this.blockId = blockId;
        this.metadatas = metadatas;
    }

    public int getBlockId() {
        return blockId;
    }

    public boolean matches(BlockStateBase state) {
        return matches(state.getBlockId(), state.getMetadata());
    }

    public boolean matches(int id, int metadata) {
        if (id != blockId) {
            return false;
        }
        if (metadatas == null || metadatas.length == 0) {
            return true;
        }
        for (int value : metadatas) {
            if (value == metadata) {
                return true;
            }
        }
        return false;
    }
}
