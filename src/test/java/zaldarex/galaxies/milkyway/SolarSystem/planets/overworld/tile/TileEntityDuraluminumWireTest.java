/*
 * Checks that the duraluminum wire block registers its tile, and that the block's damage value
 * sets the wire's tier: 0 gives tier 1 and 1 gives tier 2. It also checks that a wire hands out no
 * energy, since extracting 100 from its north side returns 0.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;

public class TileEntityDuraluminumWireTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void eachWireBlockGetsAWireOfItsTierThatGivesNoEnergyOut()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityDuraluminumWire.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		// Two wires side by side, the second with damage value 1, so each tile must read its tier
		// from its own block.
		world.func_147465_d(0, 64, 0, GSBlocks.DuraluminumWire, 0, 3);
		world.func_147465_d(1, 64, 0, GSBlocks.DuraluminumWire, 1, 3);
		TileEntityDuraluminumWire wire = (TileEntityDuraluminumWire) world.func_147438_o(0, 64, 0);
		assertEquals(1, wire.getTierGC());
		assertEquals(2, ((TileEntityDuraluminumWire) world.func_147438_o(1, 64, 0)).getTierGC());
		assertEquals(0, wire.extractEnergy(ForgeDirection.NORTH, 100, false));
	}
}
