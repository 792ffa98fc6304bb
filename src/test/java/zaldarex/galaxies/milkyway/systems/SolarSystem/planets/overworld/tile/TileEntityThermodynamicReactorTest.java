package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerThermodynamicReactor;

/** The reactor's block crosses a hidden helper in its constructor, so the start leaves it out: the tile runs on its own. */
public class TileEntityThermodynamicReactorTest
{
	private WorldServer world;
	private TileEntityThermodynamicReactor reactor;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.reactor = new TileEntityThermodynamicReactor();
		this.world.func_147455_a(0, 64, 0, this.reactor);
	}

	@Test
	public void theReactorBurnsBothTanksAndGivesOutItsHeatAsEnergy()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityThermodynamicReactor.class));
		this.reactor.func_70299_a(0, new ItemStack(Items.field_151131_as));
		this.reactor.func_70299_a(1, new ItemStack(GCItems.fuelCanister, 1, 1));
		for (int tick = 0; tick < 100; tick++)
		{
			this.reactor.func_145845_h();
		}
		assertSame(Items.field_151133_ar, this.reactor.func_70301_a(0).func_77973_b());
		assertSame(GCItems.oilCanister, this.reactor.func_70301_a(1).func_77973_b());
		assertEquals(1000 - 100 * TileEntityThermodynamicReactor.FLUID_PER_TICK, this.reactor.waterTank.getFluidAmount());
		assertEquals(1000 - 100 * TileEntityThermodynamicReactor.FLUID_PER_TICK, this.reactor.fuelTank.getFluidAmount());
		assertTrue(this.reactor.heatGJperTick > 0.0F);
		assertTrue(this.reactor.getEnergyStoredGC() > 0.0F);

		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		assertTrue(GSGuiHandler.getMachineContainer(player, this.reactor) instanceof ContainerThermodynamicReactor);
	}

	@Test
	public void withOneTankEmptyTheOtherIsKeptAndTheHeatFalls()
	{
		this.reactor.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 500), true);
		this.reactor.heatGJperTick = 10.0F;
		this.reactor.func_145845_h();
		assertEquals(500, this.reactor.fuelTank.getFluidAmount());
		assertTrue(this.reactor.heatGJperTick < 10.0F);
	}
}
