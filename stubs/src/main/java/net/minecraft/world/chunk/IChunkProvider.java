// Stand-in for Minecraft 1.7.10 (net.minecraft.world.chunk.IChunkProvider): makes, populates and keeps chunks.
package net.minecraft.world.chunk;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

public interface IChunkProvider {
    /** chunkExists */
    boolean func_73149_a(int chunkX, int chunkZ);

    /** provideChunk */
    Chunk func_73154_d(int chunkX, int chunkZ);

    /** loadChunk */
    Chunk func_73158_c(int chunkX, int chunkZ);

    /** populate */
    void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ);

    /** saveChunks */
    boolean func_73151_a(boolean saveAll, IProgressUpdate progress);

    /** unloadQueuedChunks */
    boolean func_73156_b();

    /** canSave */
    boolean func_73157_c();

    /** makeString */
    String func_73148_d();

    /** getPossibleCreatures */
    List func_73155_a(EnumCreatureType type, int x, int y, int z);

    /** findClosestStructure */
    ChunkPosition func_147416_a(World world, String name, int x, int y, int z);

    /** getLoadedChunkCount */
    int func_73152_e();

    /** recreateStructures */
    void func_82695_e(int chunkX, int chunkZ);

    /** saveExtraData */
    void func_104112_b();
}
