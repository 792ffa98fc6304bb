package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.TileEntityMulti;

import net.minecraft.init.Blocks;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;

public class TileEntityAdvLandingPadTest
{
	private WorldServer world;
	private TileEntityAdvLandingPad pad;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.pad = new TileEntityAdvLandingPad();
		this.world.func_147455_a(0, 64, 0, this.pad);
	}

	@Test
	public void thePadCoversItsFiveByFiveWithFakeBlocksAndPassesFuelToItsRocket()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityAdvLandingPad.class));
		this.pad.onCreate(new BlockVec3(0, 64, 0));
		for (int x = -2; x <= 2; x++)
		{
			for (int z = -2; z <= 2; z++)
			{
				if (x != 0 || z != 0)
				{
					assertSame(GCBlocks.fakeBlock, this.world.func_147439_a(x, 64, z));
					assertSame(this.pad, ((TileEntityMulti) this.world.func_147438_o(x, 64, z)).getMainBlockTile());
				}
			}
		}
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(3, 64, 0));

		assertEquals(0, this.pad.addFuel(new FluidStack(GalacticraftCore.fluidFuel, 100), true));
		TileEntityAdvFuelLoaderTest.Rocket rocket = new TileEntityAdvFuelLoaderTest.Rocket();
		this.pad.dockEntity(rocket);
		assertEquals(100, this.pad.addFuel(new FluidStack(GalacticraftCore.fluidFuel, 100), true));
		assertEquals(40, this.pad.removeFuel(40).amount);
		assertEquals(60, rocket.tank.getFluidAmount());
	}

	@Test
	public void aLoaderAtTheEdgeIsConnectedAndBreakingThePadClearsIt()
	{
		this.pad.onCreate(new BlockVec3(0, 64, 0));
		TileEntityAdvFuelLoader loader = new TileEntityAdvFuelLoader();
		this.world.func_147455_a(3, 64, 1, loader);
		assertTrue(this.pad.getConnectedTiles().contains(loader));

		this.pad.dockEntity(new TileEntityAdvFuelLoaderTest.Rocket());
		this.pad.onDestroy(this.pad);
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(2, 64, 2));
		assertNull(this.pad.getDockedEntity());
	}
}
