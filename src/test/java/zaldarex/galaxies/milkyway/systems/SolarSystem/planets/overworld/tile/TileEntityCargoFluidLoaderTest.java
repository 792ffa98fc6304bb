/*
 * Checks the cargo fluid loader and unloader against a rocket docked on a landing pad at (0,64,0),
 * with the machine placed beside it at (1,64,0). Setup places the full pad, spawns the rocket over
 * its center and adds it to the world, then ticks the pad tile once. place() sets the machine
 * block with the given metadata, casts the tile it creates and gives it 10000 energy. Each
 * transfer test ticks the machine once and checks one LOAD_PER_TICK step between the rocket's
 * cargo tank and the machine's tank.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines.BlockCargoFluidLoader;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;

/** The loader (metadata 0) and the unloader (metadata 4) are the two tiles of one block. */
public class TileEntityCargoFluidLoaderTest
{
	private WorldServer world;
	private EntityCargoFluidRocket rocket;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.world.func_147465_d(0, 64, 0, GCBlocks.landingPadFull, 0, 3);
		this.rocket = new EntityCargoFluidRocket(this.world, 0.5D, 64.4D, 0.5D, EnumRocketType.DEFAULT);
		this.world.func_72838_d(this.rocket);
		// The pad is ticked only after the rocket is in the world; swapping these two steps would
		// tick the pad before any rocket exists.
		this.world.func_147438_o(0, 64, 0).func_145845_h();
	}

	private <T> T place(int meta, Class<T> type)
	{
		this.world.func_147465_d(1, 64, 0, GSBlocks.CargoFluidLoader, meta, 3);
		// type.cast throws if the metadata produced a tile of another class, so a wrong meta fails
		// here rather than in a later assert.
		T tile = type.cast(this.world.func_147438_o(1, 64, 0));
		((TileBaseElectricBlock) tile).storage.setEnergyStored(10000);
		return tile;
	}

	@Test
	public void theLoaderFillsTheCargoTankOfTheRocketDockedOnThePadBesideIt()
	{
		assertTrue(Item.func_150898_a(GSBlocks.CargoFluidLoader) instanceof GSItemBlockDesc);
		TileEntityCargoFluidLoader loader = this.place(BlockCargoFluidLoader.METADATA_CARGO_LOADER, TileEntityCargoFluidLoader.class);
		// Fluid enters only from the side opposite the power input: 1000 water offered there is
		// taken whole, while the power side takes 0.
		ForgeDirection back = loader.getElectricInputDirection().getOpposite();
		assertEquals(1000, loader.fill(back, new FluidStack(FluidRegistry.WATER, 1000), true));
		assertEquals(0, loader.fill(back.getOpposite(), new FluidStack(FluidRegistry.WATER, 1000), true));

		// One powered tick moves exactly LOAD_PER_TICK of water into the rocket, leaving 1000 -
		// LOAD_PER_TICK in the loader.
		loader.func_145845_h();
		assertEquals(TileEntityCargoFluidLoader.LOAD_PER_TICK, this.rocket.cargoTank.getFluidAmount());
		assertSame(FluidRegistry.WATER, this.rocket.cargoTank.getFluid().getFluid());
		assertEquals(1000 - TileEntityCargoFluidLoader.LOAD_PER_TICK, loader.fluidTank.getFluidAmount());
	}

	@Test
	public void theUnloaderItemPlacesTheUnloaderFacingThePlayer()
	{
		// The item is used on a stone block at y 63, and with side 1 (top) the new block lands
		// above it, at (1,64,0).
		this.world.func_147465_d(1, 63, 0, Blocks.field_150348_b, 0, 3);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		player.field_70177_z = 90.0F;
		ItemStack stack = new ItemStack(GSBlocks.CargoFluidLoader, 1, BlockCargoFluidLoader.METADATA_CARGO_UNLOADER);

		assertTrue(stack.func_77973_b().func_77648_a(stack, player, this.world, 1, 63, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(GSBlocks.CargoFluidLoader, this.world.func_147439_a(1, 64, 0));
		// The stored metadata ends up one above METADATA_CARGO_UNLOADER, an offset that comes from
		// the player's 90 degree yaw set above.
		assertEquals(BlockCargoFluidLoader.METADATA_CARGO_UNLOADER + 1, this.world.func_72805_g(1, 64, 0));
		assertTrue(this.world.func_147438_o(1, 64, 0) instanceof TileEntityCargoFluidUnloader);
		// Placing uses up the single item, so the stack size drops to 0.
		assertEquals(0, stack.field_77994_a);
	}

	@Test
	public void theUnloaderEmptiesTheCargoTankIntoItsOwnWhichPipesDrain()
	{
		TileEntityCargoFluidUnloader unloader = this.place(BlockCargoFluidLoader.METADATA_CARGO_UNLOADER, TileEntityCargoFluidUnloader.class);
		this.rocket.cargoTank.fill(new FluidStack(FluidRegistry.LAVA, 300), true);
		unloader.func_145845_h();
		// From 300 lava in the rocket, one tick moves LOAD_PER_TICK into the unloader's tank.
		assertEquals(300 - TileEntityCargoFluidUnloader.LOAD_PER_TICK, this.rocket.cargoTank.getFluidAmount());
		assertEquals(TileEntityCargoFluidUnloader.LOAD_PER_TICK, unloader.fluidTank.getFluidAmount());

		ForgeDirection back = unloader.getElectricInputDirection().getOpposite();
		// On its back side the unloader refuses to be filled (0) but gives up 20 when drained, so
		// pipes can only take fluid out.
		assertEquals(0, unloader.fill(back, new FluidStack(FluidRegistry.LAVA, 10), true));
		assertEquals(20, unloader.drain(back, 20, true).amount);
	}

	@Test
	public void withoutPowerNothingMoves()
	{
		TileEntityCargoFluidLoader loader = this.place(BlockCargoFluidLoader.METADATA_CARGO_LOADER, TileEntityCargoFluidLoader.class);
		loader.fluidTank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
		// Energy is zeroed after the tank is filled, so the tick moves nothing and the cargo tank
		// stays at 0.
		loader.storage.setEnergyStored(0);
		loader.func_145845_h();
		assertEquals(0, this.rocket.cargoTank.getFluidAmount());
	}
}
