package zaldarex.core.world.worldengine;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.world.World;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * A WE world provider for the tests: its genSettings are handed in, as a world's provider writes them in its own.
 */
public class TestWEWorldProvider extends WE_WorldProvider
{
	public interface Settings
	{
		void genSettings(WE_ChunkProvider chunkProvider);
	}

	private final Settings settings;

	public TestWEWorldProvider(Settings settings)
	{
		this.settings = settings;
	}

	/** A world of the given seed on a provider with these settings, and the provider's WE chunk provider. */
	public static WE_ChunkProvider chunkProvider(long seed, Settings settings)
	{
		TestWEWorldProvider provider = new TestWEWorldProvider(settings);
		new World(provider, seed);
		return (WE_ChunkProvider) provider.func_76555_c();
	}

	@Override
	public void genSettings(WE_ChunkProvider chunkProvider)
	{
		this.settings.genSettings(chunkProvider);
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return WE_ChunkProvider.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return null;
	}

	@Override
	public Vector3 getFogColor()
	{
		return new Vector3(0, 0, 0);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0, 0, 0);
	}

	@Override
	public boolean hasSunset()
	{
		return false;
	}

	@Override
	public boolean canRainOrSnow()
	{
		return false;
	}

	@Override
	public boolean shouldForceRespawn()
	{
		return false;
	}

	@Override
	public double getMeteorFrequency()
	{
		return 0;
	}

	@Override
	public double getFuelUsageMultiplier()
	{
		return 1;
	}

	@Override
	public float getFallDamageModifier()
	{
		return 1;
	}

	@Override
	public float getSoundVolReductionAmount()
	{
		return 1;
	}

	@Override
	public CelestialBody getCelestialBody()
	{
		return null;
	}
}
