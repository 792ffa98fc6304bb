package zaldarex.api.dimension;

/**
 * A world provider whose world is filled with fog.
 */
public interface IPlanetFog
{
	/** The density of the fog at a position. */
	public float getFogDensity(int x, int y, int z);

	/** The colour of the fog at a position (ARGB). */
	public int getFogColor(int x, int y, int z);
}
