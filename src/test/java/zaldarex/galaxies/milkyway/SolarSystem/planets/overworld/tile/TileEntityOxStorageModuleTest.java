/*
 * Checks what the start joins up for the oxygen storage module: its block type, its item block,
 * its tile registration and the container that opens from the block. Opening the block adds the
 * player to the module's playersUsing, and closing the container removes them. In between, a
 * shift-click moves an oxygen tank from container slot 5 into the module's slot 0. The module is
 * never ticked here.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines.BlockOxStorageModuleT2;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;

/** The module's tick crosses hidden helpers: the test checks what the start joined up and the container. */
public class TileEntityOxStorageModuleTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartJoinsTheModuleWhoseContainerTakesOxygenTanks()
	{
		// The registered block is expected to be of the T2 block class, and its item to be the
		// described item block.
		assertTrue(GSBlocks.OxStorageModule instanceof BlockOxStorageModuleT2);
		assertTrue(Item.func_150898_a(GSBlocks.OxStorageModule) instanceof GSItemBlockDesc);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityOxStorageModule.class));

		WorldServer world = new WorldServer(new WorldProviderSurface());
		world.func_147465_d(0, 64, 0, GSBlocks.OxStorageModule, 0, 3);
		TileEntityOxStorageModule module = (TileEntityOxStorageModule) world.func_147438_o(0, 64, 0);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		// Activating the block opens the module's container and records the player as using it.
		GSBlocks.OxStorageModule.func_149727_a(world, 0, 64, 0, player, 0, 0, 0, 0);
		assertTrue(player.field_71070_bA instanceof ContainerOxStorageModule);
		assertTrue(module.playersUsing.contains(player));

		ContainerOxStorageModule container = (ContainerOxStorageModule) player.field_71070_bA;
		container.func_75139_a(5).func_75215_d(new ItemStack(GCItems.oxTankLight));
		// The light oxygen tank leaves container slot 5 empty and lands in the module's slot 0.
		container.func_82846_b(player, 5);
		assertNull(container.func_75139_a(5).func_75211_c());
		assertSame(GCItems.oxTankLight, module.func_70301_a(0).func_77973_b());

		// Closing the container must take the player out of playersUsing again, so a player who
		// has left is no longer counted as using the module.
		container.func_75134_a(player);
		assertTrue(!module.playersUsing.contains(player));
	}
}
