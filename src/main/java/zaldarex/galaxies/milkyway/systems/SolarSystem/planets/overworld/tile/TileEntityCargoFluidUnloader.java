package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

/**
 * Empties the fluid cargo tank of the cargo rocket docked on the landing pad beside it into its own tank. Pipes
 * drain its tank from the back.
 */
public class TileEntityCargoFluidUnloader extends TileEntityCargoFluidLoader
{
    public TileEntityCargoFluidUnloader()
    {
        super(true);
    }
}
