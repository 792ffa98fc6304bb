/*
 * Checks the wiring that the mod start does for the wind turbine: block, item block, tile entity
 * and renderer registration, and its container. It also checks that a tier-two turbine's capacity
 * survives a save and load. The first test goes from placing the block in a server world to
 * activating it for a player and shift-moving a battery. The second writes one turbine to NBT,
 * reads that into another and ticks the second one on a client world.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines.BlockWindTurbine;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerWindTurbine;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.tile.TileEntityWindTurbineRenderer;

/** The turbine's own tick crosses hidden helpers: the test checks what the start joined up and the container. */
public class TileEntityWindTurbineTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartJoinsTheTurbineItsTileRendererAndItsContainer()
	{
		assertTrue(GSBlocks.WindTurbine instanceof BlockWindTurbine);
		assertTrue(Item.func_150898_a(GSBlocks.WindTurbine) instanceof GSItemBlockDesc);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityWindTurbine.class));
		assertTrue(TileEntityRendererDispatcher.field_147556_a.field_147559_m.get(TileEntityWindTurbine.class) instanceof TileEntityWindTurbineRenderer);

		WorldServer world = new WorldServer(new WorldProviderSurface());
		// Placing the block with metadata 0 and flag 3 must create a TileEntityWindTurbine at the
		// same spot.
		world.func_147465_d(2, 64, 2, GSBlocks.WindTurbine, 0, 3);
		assertTrue(world.func_147438_o(2, 64, 2) instanceof TileEntityWindTurbine);

		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		// func_149727_a is called with side 0 and hit offsets of 0, and must leave a
		// ContainerWindTurbine as the player's field_71070_bA.
		GSBlocks.WindTurbine.func_149727_a(world, 2, 64, 2, player, 0, 0, 0, 0);
		assertTrue(player.field_71070_bA instanceof ContainerWindTurbine);

		ContainerWindTurbine container = (ContainerWindTurbine) player.field_71070_bA;
		// A battery put in slot 10 and moved with func_82846_b must leave slot 10 empty and land
		// in slot 0, so slot 0 accepts batteries.
		container.func_75139_a(10).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_82846_b(player, 10);
		assertNull(container.func_75139_a(10).func_75211_c());
		assertSame(GSItems.Battery, container.func_75139_a(0).func_75211_c().func_77973_b());
	}

	/** On the client the tick stays clear of the hidden helpers. */
	@Test
	public void aTierTwoTurbineKeepsItsCapacityAfterLoading()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The loading turbine is built with the no-argument constructor, so only func_145839_a can
		// give it the tier-two capacity of 60000.
		new TileEntityWindTurbine(2).func_145841_b(nbt);
		TileEntityWindTurbine turbine = new TileEntityWindTurbine();
		turbine.func_145839_a(nbt);
		new WorldClient(new WorldProviderSurface(), 0L).func_147455_a(2, 64, 2, turbine);
		// The capacity is read after func_145845_h, so 60000 must still hold after a tick and not
		// just after loading.
		turbine.func_145845_h();
		assertEquals(60000.0F, turbine.getMaxEnergyStoredGC(), 0.0F);
	}
}
