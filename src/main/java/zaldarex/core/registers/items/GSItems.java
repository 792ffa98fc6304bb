/*
 * Holds the mod's items in static fields and fills them in initialize. It first constructs
 * nineteen items, then registers each with GameRegistry under a name equal to its field. The
 * fields stay null until initialize runs, so any code that reads them must run after it.
 * Construction and registration are two separate passes over the same items, so a new item needs a
 * line in each.
 */
package zaldarex.core.registers.items;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.planets.overworld.items.ItemTierKeysChest;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemBasicGS;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemBattery;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemGuideBook;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemHeavyDutyPlates;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemModulesRocket;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.ItemRocketParts;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets.ItemCargoFluidRocket;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets.ItemTier6Rocket;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools.ItemAncientPickaxe;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools.ItemAncientSword;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.ItemGlowstoneDusts;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.ItemHeliumCanister;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.ItemIngots;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.ItemSchematics;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets.ItemTier4Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets.ItemTier5Rocket;
import zaldarex.systems.SolarSystem.planets.overworld.items.ItemHeliumHydrogenCanister;
import zaldarex.systems.SolarSystem.planets.overworld.items.tools.ItemQuantBow;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor.ArmorMaterial;

public class GSItems
{
	public static Item BasicItems;
	public static Item CargoFluidRocket;
	public static Item CompressedPlates;
	public static Item DetheriumBucket;
	public static Item HeavyDutyPlates;
	public static Item Helium3Canister;
	public static Item HydrogenCanister;
	public static Item Ingots;
	public static ArmorMaterial JETPACK;
	public static Item JetPack;
	public static Item OxygenTankEPPTier1;
	public static Item RocketModules;
	public static Item RocketParts;
	public static Item Schematics;
	public static Item Tier4Rocket;
	public static Item Tier5Rocket;
	public static Item TierKeys;
	public static Item AncientPickaxe;
	public static Item AncientSword;
	public static Item Battery;
	public static Item GlowstoneDusts;
	public static Item GuideBook;
	public static Item HeliumHydrogenCanister;
	public static Item QuantBow;
	public static Item Tier6Rocket;

	/** Creates the items and registers them (preInit). */
	public static void initialize()
	{
		// Most items take no arguments here; those that do pass their own name, which matches the
		// registry name used below.
		BasicItems = new ItemBasicGS();
		HeavyDutyPlates = new ItemHeavyDutyPlates();
		Ingots = new ItemIngots();
		GlowstoneDusts = new ItemGlowstoneDusts();
		RocketModules = new ItemModulesRocket();
		RocketParts = new ItemRocketParts();
		Schematics = new ItemSchematics();
		// The field and registry name TierKeys differ from the class name ItemTierKeysChest, so
		// search by class when tracing this item.
		TierKeys = new ItemTierKeysChest();
		GuideBook = new ItemGuideBook();
		Battery = new ItemBattery("Battery", 15000.0F);
		Helium3Canister = new ItemHeliumCanister("Helium3Canister");
		HeliumHydrogenCanister = new ItemHeliumHydrogenCanister("HeliumHydrogenCanister");
		Tier4Rocket = new ItemTier4Rocket();
		Tier5Rocket = new ItemTier5Rocket();
		Tier6Rocket = new ItemTier6Rocket();
		CargoFluidRocket = new ItemCargoFluidRocket();
		// Item.ToolMaterial.EMERALD is the vanilla diamond tool material, so the ancient sword and
		// pickaxe share its durability, speed and damage.
		AncientSword = new ItemAncientSword("AncientSword", Item.ToolMaterial.EMERALD);
		AncientPickaxe = new ItemAncientPickaxe("AncientPickaxe", Item.ToolMaterial.EMERALD);
		QuantBow = new ItemQuantBow();

		// These are the registry names by which saved worlds and other mods find the items;
		// renaming one changes the item's identity in existing worlds.
		GameRegistry.registerItem(BasicItems, "BasicItems");
		GameRegistry.registerItem(HeavyDutyPlates, "HeavyDutyPlates");
		GameRegistry.registerItem(Ingots, "Ingots");
		GameRegistry.registerItem(GlowstoneDusts, "GlowstoneDusts");
		GameRegistry.registerItem(RocketModules, "RocketModules");
		GameRegistry.registerItem(RocketParts, "RocketParts");
		GameRegistry.registerItem(Schematics, "Schematics");
		GameRegistry.registerItem(TierKeys, "TierKeys");
		GameRegistry.registerItem(GuideBook, "GuideBook");
		GameRegistry.registerItem(Battery, "Battery");
		GameRegistry.registerItem(Helium3Canister, "Helium3Canister");
		GameRegistry.registerItem(HeliumHydrogenCanister, "HeliumHydrogenCanister");
		GameRegistry.registerItem(Tier4Rocket, "Tier4Rocket");
		GameRegistry.registerItem(Tier5Rocket, "Tier5Rocket");
		GameRegistry.registerItem(Tier6Rocket, "Tier6Rocket");
		GameRegistry.registerItem(CargoFluidRocket, "CargoFluidRocket");
		GameRegistry.registerItem(AncientSword, "AncientSword");
		GameRegistry.registerItem(AncientPickaxe, "AncientPickaxe");
		// This is the last registration; every field assigned above has now been registered
		// exactly once.
		GameRegistry.registerItem(QuantBow, "QuantBow");
	}
}
