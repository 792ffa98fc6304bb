// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.asteroids.AsteroidsModule): the asteroids module's fluids, registered with the fluid registry on first use.
package micdoodle8.mods.galacticraft.planets.asteroids;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class AsteroidsModule
{
    public static Fluid fluidLiquidOxygen;

    static
    {
        fluidLiquidOxygen = new Fluid("liquidoxygen");
        FluidRegistry.registerFluid(fluidLiquidOxygen);
    }
}
