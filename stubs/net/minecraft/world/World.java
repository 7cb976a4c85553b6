/* Stand-in for Minecraft 1.8.8's World: blocks in a map over flat ground (solid up to y=3), entities, tile entities and time. */
package net.minecraft.world;

import ixdaren.initclt.event.implementation.other.BlockCollideEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World implements IBlockAccess {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    private long worldTime;
    private final IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public boolean chunkExists(int x, int z) {
            return Math.abs(x) <= LOADED_CHUNK_RADIUS && Math.abs(z) <= LOADED_CHUNK_RADIUS;
        }

        @Override
        public Chunk provideChunk(int x, int z) {
            return chunkExists(x, z) ? new Chunk(World.this, x, z) : new EmptyChunk(World.this, x, z);
        }
    };
    /** The chunks within this many of the origin are loaded. */
    private static final int LOADED_CHUNK_RADIUS = 2;

    public IChunkProvider getChunkProvider() {
        return chunkProvider;
    }

    public BiomeGenBase getBiomeGenForCoords(BlockPos pos) {
        return BiomeGenBase.plains;
    }

    /** The lowest position above every block of the column that is not air. */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        int top = 4;
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            BlockPos at = entry.getKey();
            if (at.getX() == pos.getX() && at.getZ() == pos.getZ() && entry.getValue().getBlock() != Blocks.air) {
                top = Math.max(top, at.getY() + 1);
            }
        }
        return new BlockPos(pos.getX(), top, pos.getZ());
    }

    /** Lighting is worked out again for the column between the two heights; the stand-in has no lighting, so nothing is done. */
    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
    }

    @Override
    public IBlockState getBlockState(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.getY() >= 0 && pos.getY() <= 3 ? Blocks.stone : Blocks.air).getDefaultState();
    }

    public boolean setBlockState(BlockPos pos, IBlockState state) {
        // Always true, with no block updates; Minecraft's returns false outside y 0–255 or when
        // nothing changes.
        blocks.put(pos, state);
        return true;
    }

    public boolean setBlockToAir(BlockPos pos) {
        return setBlockState(pos, Blocks.air.getDefaultState());
    }

    /** The block boxes that meet {@code bb}; for the client's player each goes through BlockCollideEvent first. */
    public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity entity, AxisAlignedBB bb) {
        // Only block boxes; Minecraft's also adds nearby entities' collision boxes.
        List<AxisAlignedBB> list = new ArrayList<>();
        boolean player = entity == Minecraft.getMinecraft().thePlayer;
        for (int x = (int) Math.floor(bb.minX); x < Math.floor(bb.maxX + 1); x++) {
            for (int y = (int) Math.floor(bb.minY) - 1; y < Math.floor(bb.maxY + 1); y++) {
                for (int z = (int) Math.floor(bb.minZ); z < Math.floor(bb.maxZ + 1); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = getBlockState(pos);
                    Block block = state.getBlock();
                    AxisAlignedBB box = block.getCollisionBoundingBox(this, pos, state);
                    if (player) {
                        BlockCollideEvent event = new BlockCollideEvent(box, block, x, y, z);
                        event.call();
                        box = event.getCollisionBoundingBox();
                    }
                    if (box != null && box.intersectsWith(bb)) {
                        list.add(box);
                    }
                }
            }
        }
        return list;
    }

    public boolean spawnEntityInWorld(Entity entity) {
        // Always added; Minecraft's refuses non-players in unloaded chunks.
        entity.worldObj = this;
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entity.setDead();
        // Removed at once; Minecraft's only marks it dead and drops it on a later update.
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public Entity getEntityByID(int id) {
        for (Entity entity : loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    /** One tick: time goes on, then every entity moves. */
    public void tick() {
        worldTime++;
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }
}
