/*
 * Checks how the cargo fluid rocket item places rockets on a landing pad, and how the rocket
 * entity behaves once it exists. Each test starts from a fresh server world with a full landing
 * pad block at (10, 64, 10) and a player to use the item. The item is used on or beside the pad,
 * and the rockets() helper collects the rockets that result from the world's loaded entity list.
 * Other tests build rockets directly to check how one arrives in a dimension and how it saves and
 * loads through NBT.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import micdoodle8.mods.galacticraft.core.util.WorldUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier6Rocket;

public class ItemCargoFluidRocketTest
{
	private WorldServer world;
	/**
	 * The tile the setup's pad block leaves at (10, 64, 10); a test ticks it so that it docks what
	 * stands on it.
	 */
	private TileEntityLandingPad pad;
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface(), 1L);
		this.world.func_147465_d(10, 64, 10, GCBlocks.landingPadFull, 0, 3);
		this.pad = (TileEntityLandingPad) this.world.func_147438_o(10, 64, 10);
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "pilot"));
	}

	/**
	 * Keeps only cargo fluid rockets from the loaded entity list, so other entities, such as the
	 * tier 6 rocket one test spawns, are never counted or returned.
	 */
	private List<EntityCargoFluidRocket> rockets()
	{
		List<EntityCargoFluidRocket> rockets = new ArrayList<EntityCargoFluidRocket>();
		for (Object entity : this.world.field_72996_f)
		{
			if (entity instanceof EntityCargoFluidRocket)
			{
				rockets.add((EntityCargoFluidRocket) entity);
			}
		}
		return rockets;
	}

	@Test
	public void theItemPlacesACargoRocketOnThePadWithTheFuelItsStackHolds()
	{
		// Damage value 2 is expected to give an INVENTORY36 rocket, whose cargo tank the later
		// assertion expects at three times the base capacity.
		ItemStack stack = new ItemStack(GSItems.CargoFluidRocket, 1, 2);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a(ItemTier5Rocket$ItemTier4Rocket.儹(""), 700);

		// The block at (11, 64, 9) is beside the pad's centre, yet the rocket is expected centred
		// on the pad at 10.5, 10.5, and the one-item stack is used up to 0.
		assertTrue(GSItems.CargoFluidRocket.func_77648_a(stack, this.player, this.world, 11, 64, 9, 1, 0.5F, 1.0F, 0.5F));

		List<EntityCargoFluidRocket> rockets = this.rockets();
		assertEquals(1, rockets.size());
		EntityCargoFluidRocket rocket = rockets.get(0);
		assertEquals(10.5D, rocket.field_70165_t, 1.0E-4D);
		assertEquals(10.5D, rocket.field_70161_v, 1.0E-4D);
		assertSame(EnumRocketType.INVENTORY36, rocket.getType());
		// The 700 written into the stack's tag becomes the fuel tank's amount, as Galacticraft
		// fuel.
		assertEquals(700, rocket.fuelTank.getFluidAmount());
		assertSame(GalacticraftCore.fluidFuel, rocket.fuelTank.getFluid().getFluid());
		assertEquals(rocket.getCargoTankCapacity() * 3, rocket.cargoTank.getCapacity());
		assertEquals(0, stack.field_77994_a);
	}

	@Test
	public void aPreFueledRocketComesFullAndThePadDocksItAndTakesNoOther()
	{
		// A prefueled stack of two: placing one rocket must leave one item.
		ItemStack stack = new ItemStack(GSItems.CargoFluidRocket, 2, EnumRocketType.PREFUELED.getIndex());
		// a rocket that docks only at the advanced pad stands on it first and is passed over
		this.world.func_72838_d(new EntityTier6Rocket(this.world, 10.5D, 64.4D, 10.5D, EnumRocketType.DEFAULT));

		// Placement still succeeds with the tier 6 rocket already on the pad; rockets() leaves
		// that rocket out, so get(0) is the new cargo rocket.
		assertTrue(GSItems.CargoFluidRocket.func_77648_a(stack, this.player, this.world, 10, 64, 10, 1, 0.5F, 1.0F, 0.5F));
		EntityCargoFluidRocket rocket = this.rockets().get(0);
		assertEquals(rocket.getMaxFuel(), rocket.fuelTank.getFluidAmount());
		assertEquals(rocket.getCargoTankCapacity(), rocket.cargoTank.getCapacity());
		assertEquals(1, stack.field_77994_a);

		// Ticking the pad docks the cargo rocket; with a rocket docked, a second use returns
		// false, places nothing and leaves the stack at 1.
		this.pad.func_145845_h();
		assertSame(rocket, this.pad.getDockedEntity());
		assertFalse(GSItems.CargoFluidRocket.func_77648_a(stack, this.player, this.world, 10, 64, 10, 1, 0.5F, 1.0F, 0.5F));
		assertEquals(1, this.rockets().size());
		assertEquals(1, stack.field_77994_a);
	}

	@Test
	public void aRocketSentToTheHomeWorldArrivesHighAboveItsTargetAndLands()
	{
		EntityCargoFluidRocket rocket = new EntityCargoFluidRocket(this.world, 0.5D, 64.4D, 0.5D, EnumRocketType.DEFAULT);
		rocket.targetVec = new Vector3(10, 64, 10);
		rocket.targetDimension = 0;
		// The transfer looks the target world up through DimensionManager, so the test world is
		// registered as dimension 0 only for this call; the finally block removes it even if the
		// transfer throws, so no later test sees it.
		DimensionManager.worlds.put(0, this.world);
		try
		{
			WorldUtil.transferEntityToDimension(rocket, 0, this.world, false, null);
		}
		finally
		{
			DimensionManager.worlds.remove(0);
		}

		assertTrue(rocket.landing);
		// 864 is 800 above the target's y of 64: the rocket is expected to arrive that high with
		// its landing flag set.
		assertEquals(864.0D, rocket.field_70163_u, 1.0E-4D);
	}

	@Test
	public void aSavedRocketLoadsBackWithItsCargoFluidAndTheCapacityOfItsType() throws Exception
	{
		EntityCargoFluidRocket rocket = new EntityCargoFluidRocket(this.world, 0.5D, 64.4D, 0.5D, EnumRocketType.INVENTORY54);
		rocket.cargoTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 20000), true);
		NBTTagCompound nbt = new NBTTagCompound();
		// the host saves an entity through its writeEntityToNBT and loads it into one made with the world alone
		Method write = EntityCargoFluidRocket.class.getDeclaredMethod("func_70014_b", NBTTagCompound.class);
		write.setAccessible(true);
		write.invoke(rocket, nbt);
		// The loaded rocket is built with the world alone, so its type and its cargo capacity can
		// only come from the NBT.
		EntityCargoFluidRocket loaded = new EntityCargoFluidRocket(this.world);
		Method read = EntityCargoFluidRocket.class.getDeclaredMethod("func_70037_a", NBTTagCompound.class);
		read.setAccessible(true);
		read.invoke(loaded, nbt);

		assertSame(EnumRocketType.INVENTORY54, loaded.getType());
		// INVENTORY54 is expected at four times the base cargo capacity, against three times for
		// INVENTORY36 and once for a prefueled rocket.
		assertEquals(rocket.getCargoTankCapacity() * 4, loaded.cargoTank.getCapacity());
		assertEquals(20000, loaded.cargoTank.getFluidAmount());
		assertSame(GalacticraftCore.fluidFuel, loaded.cargoTank.getFluid().getFluid());
	}

	@Test
	public void withoutAPadUnderneathNothingIsPlaced()
	{
		ItemStack stack = new ItemStack(GSItems.CargoFluidRocket, 1, 0);

		// No pad stands at (20, 64, 20), so the use returns false, no rocket appears and the stack
		// keeps its one item.
		assertFalse(GSItems.CargoFluidRocket.func_77648_a(stack, this.player, this.world, 20, 64, 20, 1, 0.5F, 1.0F, 0.5F));
		assertTrue(this.rockets().isEmpty());
		assertEquals(1, stack.field_77994_a);
	}
}
