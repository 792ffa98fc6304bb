/*
 * Generates chunks for a custom dimension. The constructor builds five octave noise generators
 * from one seeded Random and lets Forge replace them. For each chunk, func_73154_d passes the RNG
 * and a coordinate-derived seed through a lazily linked call site, then reads biomes. It then
 * fills a 16x16x128 block array from a coarse 3x33x3 density grid via func_147420_a and
 * initializeNoiseField, rewrites stone runs in replaceBiomeBlocks, and builds the Chunk. The
 * densities and noiseData arrays are reused buffers shared across calls. Population posts Forge
 * events around biome decoration while a static falling-block flag is held set.
 */
package zaldarex.core.world.gen;

import cpw.mods.fml.common.eventhandler.Event;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.NoiseGenerator;
import net.minecraft.world.gen.NoiseGeneratorOctaves;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.ChunkProviderEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class ChunkProviderTestEnd implements IChunkProvider
{
    /**
     * Seeded once in the constructor; the five noise generators draw from it in creation order,
     * and func_73154_d hands it to invokeSite with a per-chunk seed.
     */
    private Random endRNG;
    private NoiseGeneratorOctaves noiseGen1;
    private NoiseGeneratorOctaves noiseGen2;
    private NoiseGeneratorOctaves noiseGen3;
    public NoiseGeneratorOctaves noiseGen4;
    public NoiseGeneratorOctaves noiseGen5;
    private World endWorld;
    /**
     * Reused between chunks: initializeNoiseField only allocates when this is null, so its length
     * stays 3*33*3 = 297 after the first chunk.
     */
    private double[] densities;
    private BiomeGenBase[] biomesForGeneration;
    double[] noiseData1;
    double[] noiseData2;
    double[] noiseData3;
    double[] noiseData4;
    double[] noiseData5;
    int[][] field_73203_h = new int[32][32];
    private static final String __OBFID = GSBiomeGenBase$GSBiomeDecorator.퍠("");
    /**
     * Holds a single call site in slot 0, filled on first use by lookupCallSite.
     */
    private static transient volatile Object[] cache;
    
    public ChunkProviderTestEnd(World world, long seed)
    {
        this.endWorld = world;
        this.endRNG = new Random(seed);
        // Creation order matters: each generator consumes values from endRNG, so reordering these
        // lines changes every noise field for the same seed.
        this.noiseGen1 = new NoiseGeneratorOctaves(this.endRNG, 16);
        this.noiseGen2 = new NoiseGeneratorOctaves(this.endRNG, 16);
        this.noiseGen3 = new NoiseGeneratorOctaves(this.endRNG, 8);
        this.noiseGen4 = new NoiseGeneratorOctaves(this.endRNG, 10);
        this.noiseGen5 = new NoiseGeneratorOctaves(this.endRNG, 16);
        NoiseGenerator[] noiseGens = { noiseGen1, noiseGen2, noiseGen3, noiseGen4, noiseGen5 };
        noiseGens = TerrainGen.getModdedNoiseGenerators(world, this.endRNG, noiseGens);
        // The casts assume any generator Forge substitutes is still a NoiseGeneratorOctaves;
        // anything else fails here with ClassCastException.
        this.noiseGen1 = (NoiseGeneratorOctaves)noiseGens[0];
        this.noiseGen2 = (NoiseGeneratorOctaves)noiseGens[1];
        this.noiseGen3 = (NoiseGeneratorOctaves)noiseGens[2];
        this.noiseGen4 = (NoiseGeneratorOctaves)noiseGens[3];
        this.noiseGen5 = (NoiseGeneratorOctaves)noiseGens[4];	
    }
    
    public void func_147420_a(int chunkX, int chunkZ, Block[] blocks, BiomeGenBase[] biomes)
    {
        // The chunk is split into 2x2 horizontal cells of 8 blocks, sampled at 3 points per axis,
        // and 32 vertical cells of 4 blocks, sampled at 33 points; densities are indexed as
        // (x*3+z)*33+y.
        int k1 = 2;
        int l1 = k1 + 1;
        byte b0 = 33;
        int i2 = k1 + 1;
        this.densities = initializeNoiseField(this.densities, chunkX * k1, 0, chunkZ * k1, l1, b0, i2);

        for (int j2 = 0; j2 < k1; ++j2) {
            for (int k2 = 0; k2 < k1; ++k2) {
                for (int l2 = 0; l2 < 32; ++l2) {
                    // Each vertical block step adds 0.35 of the gap to the next vertical sample,
                    // so after the 4 levels of a cell the corner values have moved 1.4 times that
                    // gap.
                    double d0 = 0.35D;
                    double d1 = this.densities[((j2 + 0) * i2 + k2 + 0) * b0 + l2 + 0];
                    double d2 = this.densities[((j2 + 0) * i2 + k2 + 1) * b0 + l2 + 0];
                    double d3 = this.densities[((j2 + 1) * i2 + k2 + 0) * b0 + l2 + 0];
                    double d4 = this.densities[((j2 + 1) * i2 + k2 + 1) * b0 + l2 + 0];
                    double d5 = (this.densities[((j2 + 0) * i2 + k2 + 0) * b0 + l2 + 1] - d1) * d0;
                    double d6 = (this.densities[((j2 + 0) * i2 + k2 + 1) * b0 + l2 + 1] - d2) * d0;
                    double d7 = (this.densities[((j2 + 1) * i2 + k2 + 0) * b0 + l2 + 1] - d3) * d0;
                    double d8 = (this.densities[((j2 + 1) * i2 + k2 + 1) * b0 + l2 + 1] - d4) * d0;

                    for (int i3 = 0; i3 < 4; ++i3) {
                        double d9 = 0.125D;
                        double d10 = d1;
                        double d11 = d2;
                        double d12 = (d3 - d1) * d9;
                        double d13 = (d4 - d2) * d9;

                        for (int j3 = 0; j3 < 8; ++j3) {
                            // The block index is x<<11 | z<<7 | y, matching a 16x16x128 array. For
                            // example, j2=1, j3=3, k2=0, l2=2, i3=1 gives x=11 and y=9, so the
                            // index is 22528+9 = 22537; adding 128 steps z by one.
                            int k3 = j3 + j2 * 8 << 11 | 0 + k2 * 8 << 7 | l2 * 4 + i3;
                            short short1 = 128;
                            double d14 = 0.125D;
                            double d15 = d10;
                            double d16 = (d11 - d10) * d14;

                            for (int l3 = 0; l3 < 8; ++l3) {
                                Block block = null;

                                // Positive density becomes Blocks.field_150377_bs; zero or
                                // negative leaves the slot null.
                                if (d15 > 0D)
                                {
                                	block = Blocks.field_150377_bs;	
                                }
                                blocks[k3] = block;
                                k3 += short1;
                                d15 += d16;
                            }

                            d10 += d12;
                            d11 += d13;
                        }

                        d1 += d5;
                        d2 += d6;
                        d3 += d7;
                        d4 += d8;
                    }
                }
            }
        }
    }
    
    @Deprecated
    public void func_147421_b(int chunkX,int chunkZ, Block[] blocks, BiomeGenBase[] biome)
    {
        // Supplies a zeroed metadata array of the same length, since no metadata is passed in.
        this.replaceBiomeBlocks(chunkX, chunkZ, blocks, biome, new byte[blocks.length]);
    }

    public void replaceBiomeBlocks(int x, int z, Block[] blocks, BiomeGenBase[] biome, byte[] metas)
    {
    	// A Forge handler answering DENY skips all replacement below, leaving the blocks as
    	// generated.
    	ChunkProviderEvent.ReplaceBiomeBlocks event = new ChunkProviderEvent.ReplaceBiomeBlocks(this, x, z, blocks, metas, biome, endWorld);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return;
        
    	byte b1 = 1;
        Block b3 = Blocks.field_150377_bs;
        Block b4 = Blocks.field_150377_bs;

        for (int k1 = 0; k1 < 16; ++k1)
        {
            for (int l1 = 0; l1 < 16; ++l1)
            {
                byte b5 = b1;
                int i2 = -1;
                Block j2 = b3;
                Block k2 = b4;

                // Each column is walked from y=127 down. The index (l1*16+k1)*128+y treats l1 as x
                // and k1 as z, as in func_147420_a.
                for (int l2 = 127; l2 >= 0; --l2)
                {
                    int i3 = (l1 * 16 + k1) * 128 + l2;
                    Block j3 = blocks[i3];

                    if (j3 != null && j3.func_149688_o() != Material.field_151579_a)
                    {
                        // Only blocks equal to Blocks.field_150348_b are rewritten. Null blocks
                        // and blocks of Material.field_151579_a reset i2 to -1, so each new run
                        // below a gap starts again.
                        if (j3 == Blocks.field_150348_b)
                        {
                            if (i2 == -1)
                            {
                                if (b5 <= 0)
                                {
                                    j2 = null;
                                    k2 = Blocks.field_150377_bs;
                                }

                                // With b5 = 1, the first matching block of a run gets j2 and the
                                // next one gets k2. In a run from y=60 down to 50, y=60 and y=59
                                // change and 58 to 50 stay as they are.
                                i2 = b5;

                                if (l2 >= 0)
                                {
                                    blocks[i3] = j2;
                                }
                                else
                                {
                                    blocks[i3] = k2;
                                }
                            }
                            else if (i2 > 0)
                            {
                                --i2;
                                blocks[i3] = k2;
                            }
                        }
                    }
                    else
                    {
                        i2 = -1;
                    }
                }
            }
        }
    }

    public Chunk func_73158_c(int chunkX, int chunkZ)
    {
        // Delegates, so loading a chunk always generates it anew through the same path.
        return this.func_73154_d(chunkX, chunkZ);
    }

    public Chunk func_73154_d(int chunkX, int chunkZ)
    {       
        // The seed mixes coordinates with two large multipliers in long arithmetic, which may
        // wrap; chunk (1,0) gives 341873128712.
        invokeSite(this.endRNG, (long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        // 32768 = 16*16*128 slots, matching the x<<11 | z<<7 | y layout. The metadata stays zero
        // unless a ReplaceBiomeBlocks handler writes it.
        Block[] ablock = new Block[32768];
        byte[] abyte = new byte[ablock.length];

        this.biomesForGeneration = this.endWorld.func_72959_q().func_76933_b(this.biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);
        this.func_147420_a(chunkX, chunkZ, ablock, this.biomesForGeneration);
        this.replaceBiomeBlocks(chunkX, chunkZ, ablock, this.biomesForGeneration, abyte);
        Chunk chunk = new Chunk(this.endWorld, ablock, abyte, chunkX, chunkZ);
        byte[] abyte1 = chunk.func_76605_m();

        // Copies biome IDs into the chunk's biome array, which assumes biomesForGeneration has at
        // least as many entries. The byte cast wraps IDs above 127 to negative values.
        for (int k = 0; k < abyte1.length; ++k)
        {
            abyte1[k] = (byte)this.biomesForGeneration[k].field_76756_M;
        }

        chunk.func_76603_b();
        return chunk;
    }

	private double[] initializeNoiseField(double[] noise, int posX, int posY, int posZ, int sizeX, int sizeY, int sizeZ)
    {
		ChunkProviderEvent.InitNoiseField event = new ChunkProviderEvent.InitNoiseField(this, noise, posX, posY, posZ, sizeX, sizeY, sizeZ);
        MinecraftForge.EVENT_BUS.post(event);
        // A denying handler supplies the whole field through event.noisefield, and none of the
        // noise below is computed.
        if (event.getResult() == Event.Result.DENY) return event.noisefield;
            
        // An existing array is reused without a size check, so it must already hold
        // sizeX*sizeY*sizeZ entries.
        if (noise == null)
            noise = new double[sizeX * sizeY * sizeZ];
            
        double d0 = 1684.412D;
        double d1 = 1684.412D;
        this.noiseData4 = this.noiseGen4.func_76305_a(this.noiseData4, posX, posZ, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
        this.noiseData5 = this.noiseGen5.func_76305_a(this.noiseData5, posX, posZ, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
            
        d0 = d0 * 2.0D;
        // After doubling, d0 is 3368.824, so noiseGen3 is sampled at scale 42.1103 horizontally
        // and 10.527575 vertically, while noiseGen1 and noiseGen2 use the full scales.
        this.noiseData1 = this.noiseGen3.func_76304_a(this.noiseData1, posX, posY, posZ, sizeX, sizeY, sizeZ, d0 / 80.0D, d1 / 160.0D, d0 / 80.0D);
        this.noiseData2 = this.noiseGen1.func_76304_a(this.noiseData2, posX, posY, posZ, sizeX, sizeY, sizeZ, d0, d1, d0);
        this.noiseData3 = this.noiseGen2.func_76304_a(this.noiseData3, posX, posY, posZ, sizeX, sizeY, sizeZ, d0, d1, d0);
            
        int k2 = 0;
        int l2 = 0;
            
        for (int i3 = 0; i3 < sizeX; ++i3)
        {
            for (int j3 = 0; j3 < sizeZ; ++j3)
            {
                // The column value is capped at 1 here and floored at 0 further down, so after the
                // +0.5 it lies in [0.5, 1.5]. The 2D noise arrays are indexed per column by l2.
                double d4 = (this.noiseData4[l2] + 256.0D) / 512.0D;

               if (d4 > 1.0D) d4 = 1.0D;

               double d5 = this.noiseData5[l2] / 8000.0D;
            
                if (d5 < 0.0D) d5 = -d5 * 0.3D;

                d5 = d5 * 3.0D - 2.0D;

                float f1 = ((float)(i3 + posX - 0) / 1.0F);
                float f2 = ((float)(j3 + posZ - 0) / 1.0F);
                // f3 falls by 8 per noise cell of distance from the origin, then is clamped to
                // [-100, 80]. For example, cell (3,4) is at distance 5, giving 60; the origin
                // gives 100, clamped to 80.
                float f3 = 100.0F - MathHelper.func_76129_c(f1 * f1 + f2 * f2) * 8.0F;

                if (f3 > 80.0F) f3 = 80.0F;
                if (f3 < -100.0F) f3 = -100.0F;

                if (d5 > 1.0D) d5 = 1.0D;

                d5 /= 8.0D;
                d5 = 0.0D;

                if (d4 < 0.0D) d4 = 0.0D;
                d4 += 0.5D;
                d5 = d5 * (double)sizeY / 16.0D;

                ++l2;
                double d6 = (double)sizeY / 2.0D;

                for (int k3 = 0; k3 < sizeY; ++k3)
                {
                    double d7 = 0.0D;
                    double d8 = ((double)k3 - d6) * 8.0D / d4;

                    if (d8 < 0.0D) d8 *= -1.0D;

                    double d10 = this.noiseData2[k2] / 512.0D;
                    double d11 = this.noiseData3[k2] / 512.0D;
                    // d13 blends the two density noises: below 0 it takes noiseData2, above 1 it
                    // takes noiseData3, and in between it interpolates linearly.
                    double d13 = (this.noiseData1[k2] / 10.0D + 1.0D) / 2.0D;

                    if (d13 < 0.0D) d7 = d10;
                    else if (d13 > 1.0D) d7 = d11;
                    else d7 = d10 + (d11 - d10) * d13;
                            
                    d7 -= 8.0D;
                    d7 += f3;
                    byte b0 = 2;
                        
                    double d14;
                    // With sizeY = 33 the slide starts above k3 = 14. At k3 = 32, d14 = 18/64 =
                    // 0.28125 of the way toward -3000.
                    if (k3 > sizeY / 2 - b0)
                    {
                       d14 = (double)((float)(k3 - (sizeY / 2 - b0)) / 64.0F);

                       if (d14 < 0.0D)
                      {
                          d14 = 0.0D;
                       }
                          
                       if (d14 > 1.0D)
                       {
                           d14 = 1.0D;
                       }
                          
                        d7 = d7 * (1.0D - d14) + -3000.0D * d14;
                    }
                        
                    b0 = 8;

                    // For the lowest 8 samples, d14 = (8-k3)/7, so k3 = 7 gives 1/7 and k3 = 0
                    // gives 8/7. The value is pushed toward -30.
                    if (k3 < b0)
                    {
                        d14 = (double)((float)(b0 - k3) / ((float)b0 - 1.0F));
                        d7 = d7 * (1.0D - d14) + -30.0D * d14;
                    }
                        
                    // k2 advances with y innermost, then z, then x, producing the
                    // (x*sizeZ+z)*sizeY+y layout that func_147420_a reads.
                    noise[k2] = d7;
                    ++k2;
                }
            }
        }
    	return noise;
    }
    
    @Override
    public boolean func_73149_a(int chunkX, int chunkZ)
    {
        // Every chunk is reported as existing.
        return true;
    }

    public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ)
    {
    	
    	// The static flag stays set for the whole decoration, so code running in between sees it.
    	// It is cleared only after the Post event.
    	BlockFalling.field_149832_M = true;
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Pre(provider, endWorld, endWorld.field_73012_v, chunkX, chunkZ, false));
        int k = chunkX * 16;
        int l = chunkZ * 16;
        // The biome is sampled at the block offset (16,16) from this chunk's origin. Decoration
        // uses the world's shared random rather than endRNG.
        final BiomeGenBase biomegenbase = this.endWorld.func_72807_a(k + 16, l + 16);
        biomegenbase.func_76728_a(this.endWorld, this.endWorld.field_73012_v, k, l);
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(provider, endWorld, endWorld.field_73012_v, chunkX, chunkZ, false));

        BlockFalling.field_149832_M = false;
    }

    public boolean func_73151_a(boolean saveAll, IProgressUpdate progress)
    {
        // Reports success without writing anything.
        return true;
    }

    public void func_104112_b() {}

    public boolean func_73156_b()
    {
        return false;
    }

    public boolean func_73157_c()
    {
        return true;
    }

    public String func_73148_d()
    {
        return WorldGenPeak$GSBiomeGenBase.쯋("");
    }

    public List func_73155_a(EnumCreatureType type, int x, int y, int z)
    {
        // Spawn lists come straight from the biome at the given column; y is ignored.
        BiomeGenBase biomegenbase = this.endWorld.func_72807_a(x, z);
        return biomegenbase.func_76747_a(type);
    }

    public ChunkPosition func_147416_a(World world, String structure, int x, int y, int z)
    {
        // No structure is ever located.
        return null;
    }

    public int func_73152_e()
    {
        return 0;
    }

    public void func_82695_e(int chunkX, int chunkZ) {}
    
    private static Object lookupCallSite(Object key, String implName, MethodType thisType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {   
		if (cache == null)
            cache = new Object[1];

        if (cache[0] == null)
        {
            // findVirtual looks up the method without its receiver parameter, then asType adapts
            // the handle to the full thisType, which has the receiver first. The ConstantCallSite
            // never relinks once stored.
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GSBiomeGenBase$GSBiomeDecorator.퍠("")), GSBiomeGenBase$GSBiomeDecorator.퍠(""), thisType.dropParameterTypes(0, 1)).asType(thisType));
        }
     	return cache[0];
	}

	// Calls through a lazily bootstrapped call site, linking it on first use
	private static void invokeSite(final Random random, final long seed) 
	{ 

		 // Slot 0 caches the linked site. A LinkageError is cached too, so later calls rethrow it
		 // from get() instead of linking again.
		 final AtomicReferenceArray<Linkage> result = Linkage.cells;
		 Linkage value = result.get(0);
		
		 if (value == null) 
		 {
			try 
			 { 
				 // Linking passes a lookup, a name and the void(Random,long) site type to the
				 // bootstrap handle.
				 value = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType()), null);
			 }
			 catch (final LinkageError error) 
			 {
				 value = Linkage.keep(0, null, error); 
			 }
		 }
		
			
		 // invokeExact needs the static types to match void(Random,long) exactly, which is why the
		 // seed is passed as a long. Any failure is rethrown unchecked by pass.
		 try { ((CallSite) value.get()).getTarget().invokeExact(random, seed);  }
		 catch (final Throwable error) { throw Linkage.pass(error); }   
	}

	private static MethodHandle bootstrapHandle() 
	{ 
		
		 final AtomicReferenceArray<Linkage> result = Linkage.cells;
		 // Slot 1 caches the static bootstrap handle of type Object(Object,String,MethodType)
		 // found in this class, the same shape as lookupCallSite.
		 Linkage value = result.get(1);
			
		
		 if (value == null) 
		 {
			try 
			{ final MethodHandle target = MethodHandles.lookup().findStatic(ChunkProviderTestEnd.class, "", bootstrapType());  
		      value = Linkage.keep(1, target, null);
			}
			catch (final ReflectiveOperationException error) { value = Linkage.keep(1, null, Linkage.failure(error)); }
			 catch (final LinkageError error) { value = Linkage.keep(1, null, error); }
		 }
			
		
		 return (MethodHandle) value.get();
	}

	private static MethodType bootstrapType() 
	{ 
		return MethodType.methodType(Object.class, new Class[] {Object.class, String.class, MethodType.class } );
	}

	private static MethodType siteType() 
	{
		return MethodType.methodType(Void.TYPE, new Class[] { Random.class, Long.TYPE } );
	}

	/**
	 * Holds either a linked value or the LinkageError from linking it, so success and failure are
	 * both cached per slot.
	 */
	private static final class Linkage 
	{                        
		 static final AtomicReferenceArray<Linkage> cells; 
		
		 static { cells = new AtomicReferenceArray<>(2); }
		
		 final Object value; 
		 final LinkageError error;
		
		 Linkage(final Object value, final LinkageError error) { this.value = value; this.error = error; }
		
		 static Linkage keep(final int index, final Object value, final LinkageError error) 
		 {
			 // compareAndSet lets the first stored Linkage win. The one read back is returned, so
			 // racing threads agree on it.
			 cells.compareAndSet(index, null, new Linkage(value, error));
			 return cells.get(index);
		 }   
		
		 Object get() 
		 { 
			 if (this.error != null) { throw this.error; }
			 return this.value;
		 }
		
		 static Object site(final MethodHandle target, final Object... args) 
		 { 
			 try 
			 {
				 // The bootstrap result must be a CallSite whose target type equals args[2], the
				 // requested site type. Other failures are wrapped in BootstrapMethodError, while
				 // Errors pass through unchanged.
				 final Object site = target.invokeWithArguments(args);   
				
				 if (site instanceof CallSite) 
				 { 
					 if (!((CallSite) site).getTarget().type().equals(args[2])) 
					 { throw new WrongMethodTypeException(); }
				 } 
				 else { throw new ClassCastException(); }

				 return site;
			 }
			 catch (final Error error) { throw error; } 
			 catch (final Throwable error) { throw new BootstrapMethodError(error); }
		 } 
		
		 static Object constant(final MethodHandle target, final Object... args) 
		 {
			 try 
			 {   
				 // Requires at least two parameters with a Lookup first; the result is passed
				 // through an identity handle of class args[2], which checks its type.
				 if (target.type().parameterCount() < 2 || target.type().parameterType(0) != MethodHandles.Lookup.class) 
				 { throw new BootstrapMethodError(); }
				
				 return MethodHandles.identity((Class<?>) args[2]).invoke(target.invokeWithArguments(args));   
			 }
			 catch (final Error error) { throw error; } 
			 catch (final Throwable error) { throw new BootstrapMethodError(error); }
		 }    
		
		 static LinkageError failure(final ReflectiveOperationException cause) {
			 // A LinkageError cause is returned as is. Otherwise the exception type picks the
			 // matching error, defaulting to IncompatibleClassChangeError, and the cause is kept.
			 if (cause.getCause() instanceof LinkageError) 
			 {
				 return (LinkageError) cause.getCause(); 
			 }
			
			 LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			
			 if (cause instanceof IllegalAccessException) 
			 { error = new IllegalAccessError(cause.getMessage()); }
			
			 if (cause instanceof NoSuchMethodException) 
			 { error = new NoSuchMethodError(cause.getMessage()); }
			
			 if (cause instanceof NoSuchFieldException) 
			 { error = new NoSuchFieldError(cause.getMessage()); }
			
			 error.initCause(cause.getCause() == null ? cause : cause.getCause());          
			 return error;
		 } 
		
		 @SuppressWarnings("unchecked")
		 static < T extends Throwable > RuntimeException pass(final Throwable error) throws T { throw (T) error; } 
	}
	
}
