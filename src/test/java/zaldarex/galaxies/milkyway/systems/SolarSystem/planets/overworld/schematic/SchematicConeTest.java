/*
 * Checks the schematic pages that the shared start gives to Galacticraft's SchematicRegistry. It
 * covers the cone page's id, required item and bench; the count of distinct pages in this package;
 * and whether the booster page opens a working bench and a client screen. Pages are looked up by
 * class in the registry's recipe list rather than built by the test, so the asserts cover the
 * registered instances themselves.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.gui.schematics.GuiSchematicBooster;
import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicBooster;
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
		ISchematicPage cone = registeredPage(SchematicCone.class);

		// The page id must equal the configured cone id, and the page must ask for the mod's
		// schematic item at damage 0.
		assertEquals(GSConfigSchematics.idSchematicCone, cone.getPageID());
		assertSame(GSItems.Schematics, cone.getRequiredItem().func_77973_b());
		assertEquals(0, cone.getRequiredItem().func_77960_j());
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(new WorldProviderSurface(), 1L), new GameProfile(UUID.randomUUID(), "reader"));
		assertTrue(cone.getResultContainer(player, 0, 64, 0) instanceof ContainerSchematicCone);
	}

	@Test
	public void theStartRegistersTheSevenBenchPagesEachWithItsOwnIdAndSchematic()
	{
		Set<Class<?>> kinds = new HashSet<Class<?>>();
		Set<Integer> ids = new HashSet<Integer>();
		Set<Integer> schematics = new HashSet<Integer>();
		for (ISchematicPage page : SchematicRegistry.schematicRecipes)
		{
			// Package objects are compared by identity, which keeps only pages whose class sits in
			// SchematicCone's package. Pages registered from other packages are skipped.
			if (page.getClass().getPackage() == SchematicCone.class.getPackage())
			{
				kinds.add(page.getClass());
				ids.add(page.getPageID());
				assertSame(GSItems.Schematics, page.getRequiredItem().func_77973_b());
				schematics.add(page.getRequiredItem().func_77960_j());
			}
		}

		// Each set must reach 7: seven classes, no two sharing a page id, and no two asking for
		// the same schematic damage. A duplicate would shrink its set and fail here.
		assertEquals(7, kinds.size());
		assertEquals(7, ids.size());
		assertEquals(7, schematics.size());
	}

	@Test
	public void theBoosterPageOpensABenchThatTakesPartsIntoItsGridAndItsScreenOnTheClient()
	{
		ISchematicPage booster = registeredPage(SchematicBooster.class);
		EntityPlayerMP player = new EntityPlayerMP(new WorldServer(new WorldProviderSurface(), 1L), new GameProfile(UUID.randomUUID(), "builder"));
		ContainerSchematicBooster bench = (ContainerSchematicBooster) booster.getResultContainer(player, 0, 64, 0);
		player.field_71071_by.field_70462_a[9] = new ItemStack(GSItems.HeavyDutyPlates, 2, 1);

		// Slot 11 is the first player slot after the result and the 10 booster parts. One
		// shift-click moves one of the 2 plates into grid slot 1.
		bench.func_82846_b(player, 11);

		assertSame(GSItems.HeavyDutyPlates, bench.craftMatrix.func_70301_a(1).func_77973_b());
		assertEquals(1, player.field_71071_by.field_70462_a[9].field_77994_a);

		// The screen is built for a client-side player, and its container's slot 11 must wrap that
		// player's own inventory, mirroring the server-side layout.
		EntityPlayerSP client = new EntityPlayerSP(Minecraft.func_71410_x(), new WorldClient(new WorldProviderSurface(), 0L), new GameProfile(UUID.randomUUID(), "viewer"));
		GuiSchematicBooster screen = (GuiSchematicBooster) booster.getResultScreen(client, 0, 64, 0);
		assertSame(client.field_71071_by, screen.field_147002_h.func_75139_a(11).field_75224_c);
	}

	/** The page of that class the start gave the schematic registry. */
	private static ISchematicPage registeredPage(Class<? extends ISchematicPage> kind)
	{
		// If no page of that class is registered, the result stays null and the caller fails on
		// first use. If several match, the last one in list order is returned.
		ISchematicPage found = null;
		for (ISchematicPage page : SchematicRegistry.schematicRecipes)
		{
			if (kind.isInstance(page))
			{
				found = page;
			}
		}
		return found;
	}
}
