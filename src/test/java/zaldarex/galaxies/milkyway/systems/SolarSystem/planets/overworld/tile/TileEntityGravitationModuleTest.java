/*
 * Checks the gravitation module on a Ceres world: a powered module pulls on an airborne player
 * near it, and leaves alone players on the ground, players out of range, and everyone once it is
 * disabled. Before each test, setup puts the module at (0,64,0) with 10000 energy and adds a
 * player to the world at (2.5,66,0.5). Each case sets the player's vertical motion or position and
 * then ticks the module once.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;

public class TileEntityGravitationModuleTest
{
	private WorldServer ceres;
	private TileEntityGravitationModule module;
	private EntityPlayerMP astronaut;

	@Before
	public void start()
	{
		TestStart.start();
		this.ceres = new WorldServer(new WorldProviderCeres());
		this.module = new TileEntityGravitationModule();
		this.ceres.func_147455_a(0, 64, 0, this.module);
		this.module.storage.setEnergyStored(10000);
		this.astronaut = new EntityPlayerMP(this.ceres, new GameProfile(UUID.randomUUID(), "astronaut"));
		this.astronaut.func_70107_b(2.5D, 66.0D, 0.5D);
		this.ceres.func_72838_d(this.astronaut);
	}

	@Test
	public void aPoweredModuleGivesTheEntitiesInTheAirAroundItTheOverworldsGravity()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityGravitationModule.class));
		// The Ceres provider reports a positive gravity value, which is used below as the expected
		// size of the pull.
		float lowered = ((IGalacticraftWorldProvider) this.ceres.field_73011_w).getGravity();
		assertTrue(lowered > 0.0F);
		this.astronaut.field_70122_E = false;
		this.astronaut.field_70181_x = 0.0D;
		this.module.func_145845_h();
		// The player is off the ground and motion starts at 0, so after one tick the vertical
		// motion must equal -lowered, within 1.0E-6.
		assertEquals(-lowered, this.astronaut.field_70181_x, 1.0E-6D);
		assertTrue(GSGuiHandler.getMachineContainer(this.astronaut, this.module) instanceof ContainerGravitationModule);
	}

	@Test
	public void entitiesOnTheGroundOrOutOfRangeAndADisabledModuleChangeNothing()
	{
		// In each case, vertical motion left at exactly 0 after the tick shows the module applied
		// nothing.
		this.astronaut.field_70122_E = true;
		this.astronaut.field_70181_x = 0.0D;
		this.module.func_145845_h();
		assertEquals(0.0D, this.astronaut.field_70181_x, 0.0D);

		this.astronaut.field_70122_E = false;
		// At x 20.5 the player is 20 blocks from the module, outside its range.
		this.astronaut.func_70107_b(20.5D, 66.0D, 0.5D);
		this.module.func_145845_h();
		assertEquals(0.0D, this.astronaut.field_70181_x, 0.0D);

		this.astronaut.func_70107_b(2.5D, 66.0D, 0.5D);
		// The player is moved back into range, so only the disabled flag at index 0 differs from
		// the case that applied a pull.
		this.module.setDisabled(0, true);
		this.module.func_145845_h();
		assertEquals(0.0D, this.astronaut.field_70181_x, 0.0D);
	}
}
