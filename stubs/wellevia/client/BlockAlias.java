/* Stand-in for the shaders mod's BlockAlias: the block id that some blocks count as. */
package wellevia.client;

import net.minecraft.block.state.BlockStateBase;

import optifine.MatchBlock;

public class BlockAlias {
    private final int blockId;
    private final MatchBlock[] matchBlocks;

    public BlockAlias(int blockId, MatchBlock[] matchBlocks) {
        this.blockId = blockId;
        this.matchBlocks = matchBlocks;
    }

    public int getBlockId() {
        return blockId;
    }

    public boolean matches(int id, int metadata) {
        for (MatchBlock matchBlock : matchBlocks) {
            if (matchBlock.matches(id, metadata)) {
                return true;
            }
        }
        return false;
    }

    public int[] getMatchBlockIds() {
        int[] ids = new int[matchBlocks.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = matchBlocks[i].getBlockId();
        }
        return ids;
    }
}
