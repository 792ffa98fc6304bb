package zaldarex.api.dimension;

/**
 * A world provider of the mod's bodies: its atmosphere, the solar radiation and the solar wind on its surface.
 */
public interface IAdvancedSpace
{
	/** The kind of body the world lies on (no world names one yet: its providers hand back null). */
	public enum ClassBody
	{
	}

	/** The atmospheric pressure on the surface. */
	public int AtmosphericPressure();

	/** Whether the surface takes solar radiation. */
	public boolean SolarRadiation();

	/** How strongly the solar wind blows here (solar-wind panels scale their output by it). */
	public double getSolarWindMultiplier();

	/** How strongly the solar radiation harms here. */
	public float getSolarRadiationMultiplier();

	/** The kind of body the world lies on; null where none applies. */
	public ClassBody getClassBody();
}
