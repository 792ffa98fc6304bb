/*
 * Checks that TestStart.start() leaves the liquid methane block registered as a TitanBlockMethane
 * tied to the registered methane fluid. It also checks that a player touching the block loses half
 * a health point, and that methane may spread into an empty position but not into one holding
 * water, which stays in place.
 */
package zaldarex.systems.SolarSystem.moons.titan.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;

import zaldarex.TestStart;
import zaldarex.core.registers.fluids.GSFluids;

public class TitanBlockMethaneTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartMakesTheLiquidMethaneOfItsRegisteredFluidAndItHurtsWhatIsInIt()
	{
		assertTrue(GSFluids.BlockLiquidMethane instanceof TitanBlockMethane);
		assertTrue(GameRegistry.blocks.containsValue(GSFluids.BlockLiquidMethane));
		assertTrue(FluidRegistry.fluids.contains(GSFluids.Methane));
		assertSame(GSFluids.Methane, ((TitanBlockMethane) GSFluids.BlockLiquidMethane).getFluid());

		WorldServer world = new WorldServer(new WorldProviderSurface());
		EntityPlayerMP swimmer = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "swimmer"));
		float health = swimmer.func_110143_aJ();
		GSFluids.BlockLiquidMethane.func_149670_a(world, 0, 60, 0, swimmer);
		// Half a point off whatever health the new player starts with; the 1.0E-6 tolerance only
		// absorbs float rounding.
		assertEquals(health - 0.5F, swimmer.func_110143_aJ(), 1.0E-6F);
	}

	@Test
	public void methaneFlowsIntoAirButNeverIntoAnotherLiquid()
	{
		TitanBlockMethane methane = (TitanBlockMethane) GSFluids.BlockLiquidMethane;
		WorldServer world = new WorldServer(new WorldProviderSurface());
		world.func_147465_d(1, 60, 0, Blocks.field_150355_j, 0, 3);
		// Nothing was placed at 0, 60, 0 in this fresh world, while 1, 60, 0 holds water, so these
		// two positions give the contrasting cases.
		assertTrue(methane.canDisplace(world, 0, 60, 0));
		assertFalse(methane.canDisplace(world, 1, 60, 0));
		// displaceIfPossible must agree with canDisplace for the same position: it reports false,
		// and the next assertion shows the water block was not replaced.
		assertFalse(methane.displaceIfPossible(world, 1, 60, 0));
		assertSame(Blocks.field_150355_j, world.func_147439_a(1, 60, 0));
	}
}
