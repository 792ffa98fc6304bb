/*
 * Checks the liquid separator through its placed block. The block creates its tile, and the tile's
 * fill takes the mixture only from the side opposite its electric input. Activating the block
 * opens a container whose shift-click moves a battery into slot 0 and back to the player. A second
 * test uses a bare tile to check which canister each slot takes and that nothing can be separated.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.ContainerLiquidSeparator;

/**
 * The hydrogen canister is not made by the start (GSItems.HydrogenCanister stays null), so no mixture can be
 * separated: the test checks the joined block, tile and container, the mixture the tank takes and the slot rules.
 */
public class TileEntityLiquidSeparatorTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void thePlacedSeparatorOpensItsContainerWhichTakesBatteries()
	{
		assertTrue(Item.func_150898_a(GSBlocks.LiquidSeparator) instanceof GSItemBlockDesc);
		WorldServer world = new WorldServer(new WorldProviderSurface());
		// Placing the block with metadata 0 creates the tile that is read back and cast below.
		world.func_147465_d(0, 64, 0, GSBlocks.LiquidSeparator, 0, 3);
		TileEntityLiquidSeparator separator = (TileEntityLiquidSeparator) world.func_147438_o(0, 64, 0);
		// The fill side comes from getElectricInputDirection rather than a fixed direction, so the
		// test holds whatever facing metadata 0 gives. Water is refused on that side, and the
		// mixture is refused on the input side itself.
		ForgeDirection back = separator.getElectricInputDirection().getOpposite();
		assertEquals(100, separator.fill(back, new FluidStack(GSFluids.HeliumHydrogen, 100), true));
		assertEquals(0, separator.fill(back, new FluidStack(FluidRegistry.WATER, 100), true));
		assertEquals(0, separator.fill(back.getOpposite(), new FluidStack(GSFluids.HeliumHydrogen, 100), true));
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		GSBlocks.LiquidSeparator.func_149727_a(world, 0, 64, 0, player, 0, 0, 0, 0);
		// Activating the block leaves the new container open on the player, where the cast reads
		// it.
		ContainerLiquidSeparator container = (ContainerLiquidSeparator) player.field_71070_bA;
		// Container slot 10 is in the player's part. A battery shift-clicked from there ends in
		// the tile's slot 0.
		container.func_75139_a(10).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_82846_b(player, 10);
		assertSame(GSItems.Battery, separator.func_70301_a(0).func_77973_b());

		// taken out again, it goes back to the player's inventory from its last hotbar slot on
		container.func_82846_b(player, 0);
		// Hotbar index 8 is where the battery lands.
		assertSame(GSItems.Battery, player.field_71071_by.func_70301_a(8).func_77973_b());
	}

	@Test
	public void theHeliumSlotTakesOnlyHeliumCanistersAndNothingIsSeparatedWithoutMixture()
	{
		TileEntityLiquidSeparator separator = new TileEntityLiquidSeparator();
		assertTrue(separator.func_94041_b(TileEntityLiquidSeparator.SLOT_HELIUM, new ItemStack(GSItems.Helium3Canister, 1, ItemCanisterGeneric.EMPTY)));
		assertFalse(separator.func_94041_b(TileEntityLiquidSeparator.SLOT_HYDROGEN, new ItemStack(GSItems.Helium3Canister, 1, ItemCanisterGeneric.EMPTY)));
		// A fresh tile holds no mixture, so canSeparate is false.
		assertFalse(separator.canSeparate());
	}
}
