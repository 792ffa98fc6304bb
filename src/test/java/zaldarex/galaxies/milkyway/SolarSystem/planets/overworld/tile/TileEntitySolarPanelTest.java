/*
 * Drives a solar panel tile entity directly in a bare overworld server world whose provider is
 * pinned to one celestial angle. The tests check energy made in daylight, no energy under a roof,
 * a disabled panel's output and which neighbour receives the power. start() rebuilds the world and
 * the panel at 0,64,0 before each test, so ticks and placed blocks from one test are gone in the
 * next.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;

/** The panel's block crosses a hidden helper in its constructor, so the start leaves it out: the tile runs on its own. */
public class TileEntitySolarPanelTest
{
	private WorldServer world;
	private TileEntitySolarPanel panel;

	@Before
	public void start()
	{
		TestStart.start();
		// noon: the sun stands high over the panel
		this.world = new WorldServer(new WorldProviderSurface()
		{
			@Override
			public float func_76563_a(long time, float partialTicks)
			{
				// func_76563_a returns 0.0 whatever the time, so the panel sees the same sky on
				// every one of the ticks the tests run.
				return 0.0F;
			}
		});
		this.panel = new TileEntitySolarPanel();
		this.world.func_147455_a(0, 64, 0, this.panel);
	}

	@Test
	public void inTheDaylightThePanelMakesEnergyAndItsContainerTakesBatteries()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntitySolarPanel.class));
		// Forty ticks are run, and the assertions below only require strength and stored energy
		// above zero, not any particular amount.
		for (int tick = 0; tick < 40; tick++)
		{
			this.panel.func_145845_h();
		}
		assertTrue(this.panel.solarStrength > 0);
		assertTrue(this.panel.getEnergyStoredGC() > 0.0F);

		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerSolarPanel container = (ContainerSolarPanel) GSGuiHandler.getMachineContainer(player, this.panel);
		container.func_75139_a(20).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_82846_b(player, 20);
		assertNull(container.func_75139_a(20).func_75211_c());
		assertSame(GSItems.Battery, this.panel.func_70301_a(0).func_77973_b());
	}

	@Test
	public void aRoofOverThePanelLeavesItWithoutSun()
	{
		for (int x = -1; x <= 1; x++)
		{
			for (int z = -1; z <= 1; z++)
			{
				// The nine blocks at y 67 cover x and z from -1 to 1, three above the panel at y
				// 64, so they span the panel's column and the eight around it.
				this.world.func_147465_d(x, 67, z, Blocks.field_150348_b, 0, 3);
			}
		}
		for (int tick = 0; tick < 40; tick++)
		{
			this.panel.func_145845_h();
		}
		assertEquals(0, this.panel.solarStrength);
		assertEquals(0.0F, this.panel.getEnergyStoredGC(), 0.0F);
	}

	@Test
	public void aDisabledPanelMakesNothing()
	{
		// getGenerate is read without any tick, so the zero comes from the disable flag alone.
		this.panel.setDisabled(0, true);
		assertEquals(0, this.panel.getGenerate());
	}

	@Test
	public void thePanelHandsItsEnergyOutOnlyOnItsOutputSide()
	{
		// a panel of metadata 0 puts out on its south side; one machine south of it takes its power from the north, one west of it from the east
		TileEntityModificationTable south = new TileEntityModificationTable();
		this.world.func_147455_a(0, 64, 1, south);
		TileEntityModificationTable table = new TileEntityModificationTable();
		this.world.func_147455_a(-1, 64, 0, table);
		// Only the west table gets field_145847_g set to 3; the south table is left as placed. The
		// west table's zero then shows that nothing goes out sideways, while the south one must
		// gain energy.
		table.field_145847_g = 3;
		for (int tick = 0; tick < 40; tick++)
		{
			this.panel.func_145845_h();
		}
		assertTrue(south.getEnergyStoredGC() > 0.0F);
		assertEquals(0.0F, table.getEnergyStoredGC(), 0.0F);
	}
}
