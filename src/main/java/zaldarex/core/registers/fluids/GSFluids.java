package zaldarex.core.registers.fluids;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.systems.SolarSystem.moons.titan.blocks.TitanBlockMethane;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class GSFluids
{
	public static Fluid HeliumHydrogen;
	public static Fluid Methane;

	public static Block BlockLiquidMethane;
	public static Block BlockSulfurAcid;

	/** Creates the fluids and registers them with the FluidRegistry, then their blocks (preInit). */
	public static void initialize()
	{
		Methane = new Fluid("methane");
		FluidRegistry.registerFluid(Methane);
		BlockLiquidMethane = new TitanBlockMethane(Methane, Material.field_151586_h);
		GameRegistry.registerBlock(BlockLiquidMethane, "BlockLiquidMethane");
		// the fuel of the tier 6 rocket
		HeliumHydrogen = new Fluid("heliumhydrogen");
		FluidRegistry.registerFluid(HeliumHydrogen);
	}
}
