// Stand-in for Forge 1.7.10 (net.minecraftforge.event.terraingen.ChunkProviderEvent): events of a chunk generator: its
// biome blocks being placed (ReplaceBiomeBlocks) and its noise field being made (InitNoiseField); a listener that
// sets the result DENY does that part itself.
package net.minecraftforge.event.terraingen;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderEvent extends Event {
    public final IChunkProvider chunkProvider;

    public ChunkProviderEvent(IChunkProvider chunkProvider) {
        this.chunkProvider = chunkProvider;
    }

    /** The chunk's place, its metadata and biomes and the world are not kept: no listener reads them. */
    public static class ReplaceBiomeBlocks extends ChunkProviderEvent {
        public final Block[] blockArray;

        public ReplaceBiomeBlocks(IChunkProvider chunkProvider, int chunkX, int chunkZ, Block[] blockArray, byte[] metaArray, BiomeGenBase[] biomeArray, World world) {
            super(chunkProvider);
            this.blockArray = blockArray;
        }
    }

    /** The field's place and size are not kept: no listener reads them. */
    public static class InitNoiseField extends ChunkProviderEvent {
        public double[] noisefield;

        public InitNoiseField(IChunkProvider chunkProvider, double[] noisefield, int posX, int posY, int posZ, int sizeX, int sizeY, int sizeZ) {
            super(chunkProvider);
            this.noisefield = noisefield;
        }
    }
}
