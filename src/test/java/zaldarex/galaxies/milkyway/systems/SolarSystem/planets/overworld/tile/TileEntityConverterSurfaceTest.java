/*
 * Runs the surface converter tile, placed straight into a world without its block, through one
 * full process, then checks the slot order of its container. The tile gets 100000 energy, 1000
 * water and inputs in slots 2, 3 and 4. It is then ticked processTimeRequired + 1 times, and the
 * grass comes out in slot 5.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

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
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;

/** No block of the tree makes the converter: its tile runs on its own. */
public class TileEntityConverterSurfaceTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void withWaterBoneMealSeedsAndABlockTheConverterMakesGrass()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityConverterSurface.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		TileEntityConverterSurface converter = new TileEntityConverterSurface();
		world.func_147455_a(0, 64, 0, converter);
		// Capacity is set before the energy so that the stored amount can reach the full 100000.
		converter.storage.setCapacity(100000);
		converter.storage.setEnergyStored(100000);
		converter.waterTank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
		converter.func_70299_a(2, new ItemStack(Items.field_151100_aR, 1, 15));
		converter.func_70299_a(3, new ItemStack(Items.field_151014_N));
		converter.func_70299_a(4, new ItemStack(Item.func_150898_a(Blocks.field_150346_d)));

		// The loop counts from 0 through processTimeRequired inclusive, which is one tick more
		// than the process length.
		for (int tick = 0; tick <= converter.processTimeRequired; tick++)
		{
			converter.func_145845_h();
		}
		assertSame(Item.func_150898_a(Blocks.field_150349_c), converter.func_70301_a(5).func_77973_b());
		assertNull(converter.func_70301_a(2));
		// One process uses up the bone meal in slot 2 and 100 of the 1000 water, leaving 900.
		assertEquals(900, converter.waterTank.getFluidAmount());

		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerConverterSurface container = (ContainerConverterSurface) GSGuiHandler.getMachineContainer(player, converter);
		// the water container, bone meal, seeds, block, the output and the battery, then the player's 36
		assertEquals(6 + 36, container.field_75151_b.size());
		// Container slots do not follow tile indices. Container slot 0 wraps tile index 1, slot 4
		// wraps index 5, and slot 5 wraps index 0, which accepts the battery.
		assertEquals(1, container.func_75139_a(0).getSlotIndex());
		assertEquals(5, container.func_75139_a(4).getSlotIndex());
		assertEquals(0, container.func_75139_a(5).getSlotIndex());
		assertTrue(container.func_75139_a(5).func_75214_a(new ItemStack(GSItems.Battery)));
	}
}
