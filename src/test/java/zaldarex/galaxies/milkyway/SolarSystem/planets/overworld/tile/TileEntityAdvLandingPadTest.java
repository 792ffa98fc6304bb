/*
 * Tests the advanced landing pad tile: how it lays out its area, docks and fuels a rocket,
 * connects a loader at its edge, and clears up when broken. The tests put the tile at the origin
 * of a fresh world. Ticking it or calling onCreate lays out fake blocks that point back to it. The
 * last test places the single pad's block at the centre instead, then breaks a fake block to check
 * that the centre goes with it and drops its item.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.TileEntityMulti;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier6Rocket;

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
	public void thePadCoversItsFiveByFiveWithFakeBlocksAndDocksAndFuelsTheRocketOnIt()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityAdvLandingPad.class));
		EntityTier6Rocket rocket = new EntityTier6Rocket(this.world, 0.0D, 64.4D, 0.0D, EnumRocketType.DEFAULT);
		this.world.func_72838_d(rocket);
		// Before the first tick nothing is docked, so the pad accepts none of the 100 units.
		assertEquals(0, this.pad.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 100), true));
		this.pad.func_145845_h();
		// The tick fills the 5 by 5 around the centre: each of the 24 blocks other than the centre
		// is a fake block whose main tile is the pad.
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
		// x = 3 is one past the area's edge and stays air.
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(3, 64, 0));

		assertSame(rocket, this.pad.getDockedEntity());
		// Once docked, the rocket takes all 100 units, and removing 40 leaves 60 in its tank.
		assertEquals(100, this.pad.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 100), true));
		assertEquals(40, this.pad.removeFuel(40).amount);
		assertEquals(60, rocket.fuelTank.getFluidAmount());
	}

	@Test
	public void aLoaderAtTheEdgeIsConnectedAndBreakingThePadClearsIt()
	{
		this.pad.onCreate(new BlockVec3(0, 64, 0));
		TileEntityAdvFuelLoader loader = new TileEntityAdvFuelLoader();
		// (3, 64, 1) touches the area's edge at x = 2, so the pad lists the loader among its
		// connected tiles.
		this.world.func_147455_a(3, 64, 1, loader);
		assertTrue(this.pad.getConnectedTiles().contains(loader));

		this.pad.dockEntity(new TileEntityAdvFuelLoaderTest.Rocket());
		// Destroying the pad clears the area back to air, checked at the corner (2, 64, 2), and
		// undocks the stub rocket.
		this.pad.onDestroy(this.pad);
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(2, 64, 2));
		assertNull(this.pad.getDockedEntity());
	}

	/** The full pad's block can't be made here (its constructor crosses a helper): the single pad's block stands at the centre. */
	@Test
	public void breakingAFakeBlockBreaksTheCentreWithItsDrops()
	{
		this.world.func_147465_d(0, 64, 0, GSBlocks.AdvLandingPad, 0, 3);
		TileEntityAdvLandingPad centre = new TileEntityAdvLandingPad();
		this.world.func_147455_a(0, 64, 0, centre);
		// onCreate lays out the fake blocks, so a block stands at (1, 64, 1) to be broken.
		centre.onCreate(new BlockVec3(0, 64, 0));
		this.world.func_147480_a(1, 64, 1, false);

		assertSame(Blocks.field_150350_a, this.world.func_147439_a(0, 64, 0));
		// Exactly one entity, the pad block's dropped item, is expected afterwards, and the centre
		// is air.
		assertEquals(1, this.world.field_72996_f.size());
		assertSame(Item.func_150898_a(GSBlocks.AdvLandingPad), ((EntityItem) this.world.field_72996_f.get(0)).func_92059_d().func_77973_b());
	}
}
