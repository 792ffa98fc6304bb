/*
 * Fills a tier 4 rocket made in a bare overworld world. addFuel must accept Galacticraft's fuel
 * fluid but return 0 for GSFluids.HeliumHydrogen or a null stack.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;

import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.fluids.GSFluids;

public class EntityTier4RocketTest
{
	@Test
	public void theTier4RocketTakesOnlyRocketFuel()
	{
		TestStart.start();
		EntityTier4Rocket rocket = new EntityTier4Rocket(new WorldServer(new WorldProviderSurface(), 1L), 0.0D, 64.0D, 0.0D, EnumRocketType.DEFAULT);

		assertEquals(0, rocket.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 100), true));
		assertEquals(0, rocket.addFuel(null, true));
		// Nothing was taken before, so the full 100 goes in, and the tank then holds exactly that
		// amount.
		assertEquals(100, rocket.addFuel(new FluidStack(GalacticraftCore.fluidFuel, 100), true));
		assertEquals(100, rocket.fuelTank.getFluidAmount());
	}
}
