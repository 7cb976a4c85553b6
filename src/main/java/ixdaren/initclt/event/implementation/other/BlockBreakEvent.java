package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.util.BlockPos;

public final class BlockBreakEvent extends Event {
    /**
     * The position is final, so a handler can cancel the break but not redirect it.
     */
    private final BlockPos blockPos;

    public BlockBreakEvent(BlockPos blockPos){
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
