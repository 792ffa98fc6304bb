package zaldarex.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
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
		assertTrue(Item.func_150898_a(GSBlocks.FluidTank) instanceof GSItemBlockDesc);
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityFluidTank.class));
		this.world.func_147465_d(0, 64, 0, GSBlocks.FluidTank, 0, 3);
		this.world.func_147465_d(0, 65, 0, GSBlocks.FluidTank, 0, 3);
		TileEntityFluidTank lower = (TileEntityFluidTank) this.world.func_147438_o(0, 64, 0);
		TileEntityFluidTank upper = (TileEntityFluidTank) this.world.func_147438_o(0, 65, 0);
		upper.waterTank.fill(new FluidStack(FluidRegistry.WATER, 2500), true);

		upper.func_145845_h();
		assertEquals(1000, lower.waterTank.getFluidAmount());
		assertEquals(1500, upper.waterTank.getFluidAmount());

		lower.func_145845_h();
		assertEquals(1000, lower.waterTank.getFluidAmount());
	}
}
