package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicCone;

public class SchematicConeTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartGivesTheConePageToTheSchematicRegistryAndItOpensTheConeBench()
	{
		ISchematicPage cone = null;
		for (ISchematicPage page : SchematicRegistry.schematicRecipes)
		{
			if (page instanceof SchematicCone)
			{
				cone = page;
			}
		}

		assertEquals(GSConfigSchematics.idSchematicCone, cone.getPageID());
		assertSame(GSItems.Schematics, cone.getRequiredItem().func_77973_b());
		assertEquals(0, cone.getRequiredItem().func_77960_j());
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(new WorldProviderSurface(), 1L), new GameProfile(UUID.randomUUID(), "reader"));
		assertTrue(cone.getResultContainer(player, 0, 64, 0) instanceof ContainerSchematicCone);
	}
}
