package zaldarex.api.dimension;

/**
 * A world provider whose world has lightning storms.
 */
public interface ILightning
{
	/** How often lightning strikes near a player; 0 or less: never. */
	public float getLightningStormFrequency();

	/** How far above the ground a bolt is spawned. */
	public int getYPosLightning();
}
