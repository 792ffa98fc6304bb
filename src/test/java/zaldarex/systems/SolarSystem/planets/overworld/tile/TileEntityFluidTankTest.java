/*
 * Exercises the fluid tank block in a fresh surface world for each test. When the upper of two
 * stacked tanks updates, it passes water down into the lower one. A right-click with a bucket
 * moves water only in whole bucketfuls. An empty bucket is filled only when the tank holds 1000,
 * and a water bucket is emptied only when 1000 fits. An empty fuel canister registered through
 * FluidContainerRegistry takes no water. Each case checks both the held item and the tank amount,
 * so a partial transfer shows up either way.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;

public class TileEntityFluidTankTest
{
	private WorldServer world;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
	}

	@Test
	public void aTankPassesItsFluidDownIntoTheTankUnderIt()
	{
		// Registration is checked first: the tank's item is a GSItemBlockDesc, and
		// TileEntityFluidTank is among the registered tile entity classes.
		assertTrue(Item.func_150898_a(GSBlocks.FluidTank) instanceof GSItemBlockDesc);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityFluidTank.class));
		this.world.func_147465_d(0, 64, 0, GSBlocks.FluidTank, 0, 3);
		this.world.func_147465_d(0, 65, 0, GSBlocks.FluidTank, 0, 3);
		TileEntityFluidTank lower = (TileEntityFluidTank) this.world.func_147438_o(0, 64, 0);
		TileEntityFluidTank upper = (TileEntityFluidTank) this.world.func_147438_o(0, 65, 0);
		upper.waterTank.fill(new FluidStack(FluidRegistry.WATER, 2500), true);

		// One update of the upper tank moves 1000 of its 2500 into the lower tank, leaving 1500
		// above.
		upper.func_145845_h();
		assertEquals(1000, lower.waterTank.getFluidAmount());
		assertEquals(1500, upper.waterTank.getFluidAmount());

		// Updating the lower tank sends nothing back up, and nothing else moves, since there is no
		// tank below it: it keeps its 1000.
		lower.func_145845_h();
		assertEquals(1000, lower.waterTank.getFluidAmount());
	}

	@Test
	public void anEmptyBucketIsFilledFromTheTankOnlyWhenTheTankHoldsABucketful()
	{
		this.world.func_147465_d(0, 64, 0, GSBlocks.FluidTank, 0, 3);
		TileEntityFluidTank tank = (TileEntityFluidTank) this.world.func_147438_o(0, 64, 0);
		tank.waterTank.fill(new FluidStack(FluidRegistry.WATER, 500), true);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "plumber"));
		// The empty bucket goes in the selected hotbar slot, so each later read of the held stack
		// shows what the click did to it.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(Items.field_151133_ar));

		// half a bucket fills nothing: the bucket and the water stay
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, player.field_71071_by.func_70448_g(), 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(Items.field_151133_ar, player.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(500, tank.waterTank.getFluidAmount());

		// Topping up by 500 brings the tank to exactly 1000, one bucketful, and the same click now
		// turns the empty bucket into a water bucket and empties the tank.
		tank.waterTank.fill(new FluidStack(FluidRegistry.WATER, 500), true);
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, player.field_71071_by.func_70448_g(), 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(Items.field_151131_as, player.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(0, tank.waterTank.getFluidAmount());
	}

	@Test
	public void aFullBucketIsEmptiedIntoTheTankOnlyWhenTheTankHasRoomForAllOfIt()
	{
		this.world.func_147465_d(0, 64, 0, GSBlocks.FluidTank, 0, 3);
		TileEntityFluidTank tank = (TileEntityFluidTank) this.world.func_147438_o(0, 64, 0);
		// The tank is filled to 500 below its capacity, so a bucket's 1000 cannot fit.
		tank.waterTank.fill(new FluidStack(FluidRegistry.WATER, tank.waterTank.getCapacity() - 500), true);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "plumber"));
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(Items.field_151131_as));

		// room for half a bucket takes nothing: the water stays in the bucket
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, player.field_71071_by.func_70448_g(), 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(Items.field_151131_as, player.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(tank.waterTank.getCapacity() - 500, tank.waterTank.getFluidAmount());

		// Draining 500 leaves exactly 1000 of room; the bucket empties and the tank ends full at
		// its capacity.
		tank.waterTank.drain(500, true);
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, player.field_71071_by.func_70448_g(), 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(Items.field_151133_ar, player.field_71071_by.func_70448_g().func_77973_b());
		assertEquals(tank.waterTank.getCapacity(), tank.waterTank.getFluidAmount());
	}

	@Test
	public void anEmptyCanisterTakesNothingFromATankWhoseFluidNoCanisterHolds()
	{
		this.world.func_147465_d(0, 64, 0, GSBlocks.FluidTank, 0, 3);
		TileEntityFluidTank tank = (TileEntityFluidTank) this.world.func_147438_o(0, 64, 0);
		tank.waterTank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
		// a generic canister that the fluid registry knows as the empty container of fuel
		Item canister = new ItemCanisterGeneric("fuelCanisterPartial");
		// Damage 1 is registered as the filled form and EMPTY as the empty form, for fuel only; no
		// water container is registered for this canister.
		FluidContainerRegistry.registerFluidContainer(GalacticraftCore.fluidFuel, new ItemStack(canister, 1, 1), new ItemStack(canister, 1, ItemCanisterGeneric.EMPTY));
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "plumber"));
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(canister, 1, ItemCanisterGeneric.EMPTY));

		// no canister holds water: the canister stays empty and the water stays in the tank
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, player.field_71071_by.func_70448_g(), 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(canister, player.field_71071_by.func_70448_g().func_77973_b());
		// Checking both the damage and the tank amount catches a canister that is filled without
		// draining the tank, and a tank that is drained without filling the canister.
		assertEquals(ItemCanisterGeneric.EMPTY, player.field_71071_by.func_70448_g().func_77960_j());
		assertEquals(1000, tank.waterTank.getFluidAmount());
	}
}
