/* Stand-in for Minecraft 1.8.8's IChunkProvider: which chunks are loaded. */
package net.minecraft.world.chunk;

public interface IChunkProvider {
    boolean chunkExists(int x, int z);

    Chunk provideChunk(int x, int z);
}
