/*
 * Checks the stabiliser's wiring without ticking it. Once TestStart.start() has filled the
 * registries, the tile entity class must be registered, and GSGuiHandler must hand back a
 * ContainerRadiationStabiliser for a new player and stabiliser. A battery put at container index
 * 10 and passed to func_82846_b must then end up in the stabiliser's own slot 0.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerRadiationStabiliser;

/** The stabiliser's tick crosses hidden helpers and no block of the tree makes it: the test checks its registration and container. */
public class TileEntityRadiationStabiliserTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theHandlerGivesTheStabilisersContainerWhichTakesBatteries()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityRadiationStabiliser.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		TileEntityRadiationStabiliser stabiliser = new TileEntityRadiationStabiliser();
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		// The cast fails with a ClassCastException if the handler returns any other container
		// class for this tile.
		ContainerRadiationStabiliser container = (ContainerRadiationStabiliser) GSGuiHandler.getMachineContainer(player, stabiliser);
		container.func_75139_a(10).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_82846_b(player, 10);
		assertSame(GSItems.Battery, stabiliser.func_70301_a(0).func_77973_b());
	}
}
