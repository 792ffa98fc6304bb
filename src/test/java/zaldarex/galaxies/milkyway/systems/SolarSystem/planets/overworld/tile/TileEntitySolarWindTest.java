/*
 * Places the solar wind panel in a server world whose sun angle is fixed at 0 and calls the
 * block's placement hook with a player. It then checks the frame block put above the panel, the
 * energy made over 40 updates, the container the panel opens and the frame's removal when the
 * panel goes.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerSolarWind;

public class TileEntitySolarWindTest
{
	private WorldServer world;
	private EntityPlayerMP player;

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
				return 0.0F;
			}
		});
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		this.world.func_147465_d(0, 64, 0, GSBlocks.SolarWindPanel, 0, 3);
		// The tests rely on this call, made with the player and a panel stack, to build the frame
		// at y 65.
		GSBlocks.SolarWindPanel.func_149689_a(this.world, 0, 64, 0, this.player, new ItemStack(GSBlocks.SolarWindPanel));
	}

	@Test
	public void thePlacedPanelBuildsItsFrameMakesEnergyAndOpensItsContainer()
	{
		TileEntitySolarWind panel = (TileEntitySolarWind) this.world.func_147438_o(0, 64, 0);
		assertSame(GCBlocks.fakeBlock, this.world.func_147439_a(0, 65, 0));
		// Forty updates give the panel time to raise solarStrength and store energy.
		for (int tick = 0; tick < 40; tick++)
		{
			panel.func_145845_h();
		}
		assertTrue(panel.solarStrength > 0);
		assertTrue(panel.getEnergyStoredGC() > 0.0F);

		GSBlocks.SolarWindPanel.func_149727_a(this.world, 0, 64, 0, this.player, 0, 0, 0, 0);
		assertTrue(this.player.field_71070_bA instanceof ContainerSolarWind);
	}

	@Test
	public void breakingThePanelTakesDownItsFrame()
	{
		// Removing the panel's block also clears the frame block above it.
		this.world.func_147468_f(0, 64, 0);
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(0, 65, 0));
	}
}
