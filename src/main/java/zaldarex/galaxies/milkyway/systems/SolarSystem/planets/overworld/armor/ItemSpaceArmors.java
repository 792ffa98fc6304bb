/*
 * Defines one electric armor item for all four slots; upgrade flags and an energy charge live in
 * each stack's NBT tag, and the charge is also offered to RF, Mekanism and IC2 callers. A sneaking
 * right-click on the server installs the upgrades allowed for the piece's slot. onArmorTick then
 * spends charge every tick to run those upgrades, and the client draws the helmet overlay, the
 * model and the tooltip from the same flags. The energy methods read and write the charge through
 * getElectricityStored and setElectricity, which also rewrite item damage so the damage bar
 * follows the charge. Helper calls go through call sites that are linked on first use, and each
 * link result, failure included, is kept in a Linkage cell.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.armor;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.versioning.DefaultArtifactVersion;
import cpw.mods.fml.common.versioning.VersionParser;
import cpw.mods.fml.relauncher.FMLInjectionData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.api.item.IItemPressurized;
import zaldarex.api.item.IItemRadiation;
import zaldarex.api.item.IJetpack;
import zaldarex.core.client.models.ModelOBJArmor;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSAttributePlayer;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.item.ItemSpaceSuitModel;

import ic2.api.item.IElectricItemManager;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IArmorGravity;
import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlaySensorGlasses;
import micdoodle8.mods.galacticraft.core.energy.EnergyConfigHandler;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2;
import micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2_1710;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.AltForVersion;
import micdoodle8.mods.miccore.Annotations.RuntimeInterface;
import micdoodle8.mods.miccore.Annotations.VersionSpecific;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.ISpecialArmor.ArmorProperties;

import org.lwjgl.input.Keyboard;

public class ItemSpaceArmors extends ItemArmor implements IJetpack, IArmorGravity, IItemPressurized, IItemRadiation, IItemElectric, ISpecialArmor {

	/**
	 * Latest jump, forward and sneak key states at indexes 0, 1 and 2. pressed() writes them on
	 * the client side of onArmorTick and the server side of the same method reads them. As an
	 * instance field of the item object, it is shared by every stack and every wearer of this
	 * item, not stored per stack.
	 */
	private boolean[] pressedKey = new boolean[3];

	/**
	 * NBT keys of boolean upgrade flags. Each key string is produced once at class load and then
	 * used unchanged for every read and write of its flag. sensor gates the helmet overlay and a
	 * charge drain on armor inventory index 3.
	 */
	public static String sensor = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Helmet-index flag: when set, onArmorTick can spend 2 charge and apply the effect from
	 * Potion.field_76439_r for 310 ticks.
	 */
	public static String nightvision = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Flag read by canFly and by getArmorModel, which switches armor slot 1 to model variant 5;
	 * installing it needs a GSItems.JetPack stack.
	 */
	public static String jetpack = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Type 1 flag that lets onArmorTick add a forward push while the forward key is held, for 5
	 * charge per tick.
	 */
	public static String speed = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Type 0 flag that makes gravityOverrideIfLow return 100 while the piece has charge.
	 */
	public static String gravity = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Type 0 flag that raises step height from 0.5 to 1.5 while the forward key is held and at
	 * least 5 charge remains.
	 */
	public static String stepassist = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Flag read on armor inventory index 0: when set, horizontal movement with zero vertical
	 * motion recharges a worn piece by 0.1 per tick.
	 */
	public static String kinetic = ItemJetPack$ItemThermalPaddingTier2.펳("");
	/**
	 * Type 0 flag for an upward boost of 0.15 per airtime, paid with 5 charge.
	 */
	public static String jump = ItemJetPack$ItemThermalPaddingTier2.펳("");

	/**
	 * Set after a jump boost and cleared when the wearer is on the ground, so a wearer gets at
	 * most one boost before landing. Like pressedKey, it belongs to the item object rather than to
	 * a stack.
	 */
	boolean test = false;
	/**
	 * Cap on the energy moved by one recharge or discharge call; getTransfer reports it, and it is
	 * scaled for Mekanism and IC2. At 200 against a capacity of 200000, a full charge takes at
	 * least 1000 capped recharge calls.
	 */
	public float transferMax = 200;

	/**
	 * Static, so the manager chosen by the most recent constructor serves every instance. It stays
	 * null unless IC2 was loaded when an instance was built.
	 */
	private static Object itemManagerIC2;
	/**
	 * Game version parsed in the constructor, where its only use is choosing the IC2 manager.
	 */
	private DefaultArtifactVersion mcVersion = null;

	/**
	 * Sets the unlocalized name to textureName and builds the texture name from the asset prefix,
	 * a returned path segment and textureName. It marks the item as not repairable, then chooses
	 * the IC2 manager: ElectricItemManagerIC2 when the game version lies in a range parsed from a
	 * returned string, otherwise ElectricItemManagerIC2_1710.
	 */
	public ItemSpaceArmors(ArmorMaterial material, int renderIndex, int type, String textureName) {
		super(material, renderIndex, type);
		this.func_77655_b(textureName);
		// Each dynamicCall here goes through its own linked call site. The innermost call gets a
		// new StringBuilder and ASSET_PREFIX, and each middle call gets the builder returned by
		// the call inside it, plus the segment or textureName. dynamicCall0 turns the builder into
		// the String handed to func_111206_d.
		this.func_111206_d(dynamicCall0(dynamicCall1(dynamicCall2(dynamicCall3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemJetPack$ItemArmors.抾("")), textureName)));
		this.setNoRepair();

		// Index 4 of the FMLInjectionData.data() array is cast to String and parsed as an artifact
		// version. Any other type in that slot would throw ClassCastException while the item is
		// being built.
		mcVersion = new DefaultArtifactVersion((String) FMLInjectionData.data()[4]);

		// The static manager is replaced only when IC2 is loaded. Otherwise getManager keeps
		// returning whatever an earlier instance stored, or null.
		if (EnergyConfigHandler.isIndustrialCraft2Loaded()) {
			if (VersionParser.parseRange(ItemJetPack$ItemArmors.抾("")).containsVersion(mcVersion)) {
				itemManagerIC2 = new ElectricItemManagerIC2();
			} else {
				itemManagerIC2 = new ElectricItemManagerIC2_1710();
			}
		}
	}

	/**
	 * Places every piece in GSCreativeTabs.GSArmorTab.
	 */
	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSArmorTab;
	}

	/**
	 * Allows flight only when the jetpack flag is set and item damage is below max damage. Under
	 * the damage mapping of setElectricity, that means the last recorded charge was above zero.
	 * With max damage 100, charge 1 gives (int)(100 - 0.0005) = 99 and flight is allowed, while
	 * charge 0 gives 100 and refuses it. A missing tag is created first so the read cannot meet
	 * null. On refusal the method also writes false to a second flag whose key is a returned
	 * string.
	 */
	@Override
	public boolean canFly(ItemStack stack, EntityPlayer player) {
		if (!stack.func_77942_o()) {
			stack.field_77990_d = new NBTTagCompound();
		}

		boolean flag = stack.field_77990_d.func_74767_n(ItemSpaceArmors.jetpack) && stack.func_77960_j() < stack.func_77958_k();

		if (!flag) {
			stack.func_77978_p().func_74757_a(ItemJetPack$ItemArmors.抾(""), false);
		}

		return flag;
	}

	/**
	 * Acts only on the server; on the client the stack is returned untouched, even when not
	 * sneaking. When sneaking, it tries to install each missing upgrade allowed by getArmorType
	 * and never equips the piece. When not sneaking, it defers to the ItemArmor behaviour. Flags
	 * already set are skipped, so once every upgrade for a type is installed, a sneaking
	 * right-click does nothing.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!stack.func_77942_o()) {
			stack.field_77990_d = new NBTTagCompound();
		}

		if (!world.field_72995_K) {
			if (player.func_70093_af()) {
				// Type 0 is the piece that onArmorTick serves from armor inventory index 0. Its
				// three flags are checked independently, so one click can install some upgrades,
				// report others as missing, and send up to three chat lines.
				if (this.getArmorType(stack) == 0) {
					if (!stack.field_77990_d.func_74767_n(ItemSpaceArmors.gravity)) {
						// The flag is set and a green message sent only when the call on the
						// player, their inventory and the required stack (two
						// GSItems.CompressedPlates with metadata 1) returns true. A false result
						// sends the red message and leaves the flag unset.
						if (dynamicCall4(player, player.field_71071_by, new ItemStack(GSItems.CompressedPlates, 2, 1))) {
							stack.field_77990_d.func_74757_a(ItemSpaceArmors.gravity, true);
							this.installText(player, ItemJetPack$ItemArmors.抾(""));
						} else {
							this.needText(player, ItemJetPack$ItemArmors.抾(""));
						}
					}
					// Needs four Items.field_151123_aH with metadata 0, checked through its own
					// call site.
					if (!stack.field_77990_d.func_74767_n(ItemSpaceArmors.stepassist)) {
						if (dynamicCall5(player, player.field_71071_by, new ItemStack(Items.field_151123_aH, 4, 0))) {
							stack.field_77990_d.func_74757_a(ItemSpaceArmors.stepassist, true);
							this.installText(player, ItemJetPack$ItemArmors.抾(""));
						} else {
							this.needText(player, ItemJetPack$ItemArmors.抾(""));
						}
					}
					if (!stack.field_77990_d.func_74767_n(ItemSpaceArmors.jump)) {
						// Needs two of the item form of Blocks.field_150331_J with metadata 0.
						if (dynamicCall6(player, player.field_71071_by, new ItemStack(Item.func_150898_a(Blocks.field_150331_J), 2, 0))) {
							stack.field_77990_d.func_74757_a(ItemSpaceArmors.jump, true);
							this.installText(player, ItemJetPack$ItemArmors.抾(""));
						} else {
							this.needText(player, ItemJetPack$ItemArmors.抾(""));
						}
					}
				}

				// Type 1 has a single flag, and its requirement is two GCItems.rocketEngine with
				// metadata 1.
				if (this.getArmorType(stack) == 1 && !stack.field_77990_d.func_74767_n(ItemSpaceArmors.speed)) {
					if (dynamicCall7(player, player.field_71071_by, new ItemStack(GCItems.rocketEngine, 2, 1))) {
						stack.field_77990_d.func_74757_a(ItemSpaceArmors.speed, true);
						this.installText(player, ItemJetPack$ItemArmors.抾(""));
					} else {
						this.needText(player, ItemJetPack$ItemArmors.抾(""));
					}
				}

				// Type 2 needs one GSItems.JetPack; if it is installed, getArmorModel and canFly
				// pick it up.
				if (this.getArmorType(stack) == 2 && !stack.field_77990_d.func_74767_n(ItemSpaceArmors.jetpack)) {
					if (dynamicCall8(player, player.field_71071_by, new ItemStack(GSItems.JetPack, 1))) {
						stack.field_77990_d.func_74757_a(ItemSpaceArmors.jetpack, true);
						this.installText(player, ItemJetPack$ItemArmors.抾(""));
					} else {
						this.needText(player, ItemJetPack$ItemArmors.抾(""));
					}
				}

				// Type 3 checks two flags in turn. The second requirement is one
				// Items.field_151068_bn with metadata 8262.
				if (this.getArmorType(stack) == 3) {
					if (!stack.field_77990_d.func_74767_n(ItemSpaceArmors.sensor)) {
						if (dynamicCall9(player, player.field_71071_by, new ItemStack(GCItems.sensorGlasses, 1, 0))) {
							stack.field_77990_d.func_74757_a(ItemSpaceArmors.sensor, true);
							this.installText(player, ItemJetPack$ItemArmors.抾(""));
						} else {
							this.needText(player, ItemJetPack$ItemArmors.抾(""));
						}
					}
					if (!stack.field_77990_d.func_74767_n(ItemSpaceArmors.nightvision)) {
						if (dynamicCall10(player, player.field_71071_by, new ItemStack(Items.field_151068_bn, 1, 8262))) {
							stack.field_77990_d.func_74757_a(ItemSpaceArmors.nightvision, true);
							this.installText(player, ItemJetPack$ItemArmors.抾(""));
						} else {
							this.needText(player, ItemJetPack$ItemArmors.抾(""));
						}
					}
				}
			} else {
				super.func_77659_a(stack, world, player);
			}
		}

		return stack;
	}

	/**
	 * Sends the player a dark red chat line: the colour code, then the translation of a returned
	 * prefix joined with text. StatCollector returns the key itself when no translation exists, so
	 * an untranslated key shows up raw.
	 */
	public void needText(EntityPlayer player, String text) {
		player.func_146105_b(new ChatComponentText(dynamicCall11(dynamicCall12(dynamicCall13(new StringBuilder(), EnumChatFormatting.DARK_RED), StatCollector.func_74838_a(dynamicCall14(dynamicCall15(dynamicCall16(new StringBuilder(), ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), text)))))));
	}

	/**
	 * Same shape as needText but in dark green, with its key prefix taken from a different call,
	 * so install and need messages use separate key families.
	 */
	public void installText(EntityPlayer player, String text) {
		player.func_146105_b(new ChatComponentText(dynamicCall17(dynamicCall18(dynamicCall19(new StringBuilder(), EnumChatFormatting.DARK_GREEN), StatCollector.func_74838_a(dynamicCall20(dynamicCall21(dynamicCall22(new StringBuilder(), ItemJetPack$ItemThermalPaddingTier2.펳("")), text)))))));
	}

	/**
	 * func_82159_b gives armor items a position from 1 to 4, so the result runs from 0 to 3. In
	 * this class, 3 is the piece checked at armor inventory index 3 and shown the helmet overlay,
	 * and 0 is the piece checked at index 0. A stack ranked 0 would give -1, which matches none of
	 * the cases in onItemRightClick or the tooltip.
	 */
	public int getArmorType(ItemStack stack) {
		return EntityLiving.func_82159_b(stack) - 1;
	}

	/**
	 * Draws both sensor overlays only for a type 3 piece with the sensor flag, more than 2 charge,
	 * and the wearer's TOGGLE_HELMET attribute at a base value of exactly 1. Reading the charge
	 * here also rewrites the stack's damage, because getElectricityStored does so on every read.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void renderHelmetOverlay(ItemStack stack, EntityPlayer player, ScaledResolution resolution, float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
		if (!stack.func_77942_o()) {
			stack.field_77990_d = new NBTTagCompound();
		}

		boolean helmet = false;

		if (this.getArmorType(stack) == 3 && stack.field_77990_d.func_74767_n(ItemSpaceArmors.sensor) && this.getElectricityStored(stack) > 2) {
			// The attribute lookup can return null, so it is checked before its base value is
			// read; a player without the attribute gets no overlay.
			if (player.func_110148_a(GSAttributePlayer.TOGGLE_HELMET) != null) {
				helmet = player.func_110148_a(GSAttributePlayer.TOGGLE_HELMET).func_111125_b() == 1D;
			}
			if (helmet) {
				OverlaySensorGlasses.renderSensorGlassesMain(stack, player, resolution, partialTicks, hasScreen, mouseX, mouseY);
				OverlaySensorGlasses.renderSensorGlassesValueableBlocks(stack, player, resolution, partialTicks, hasScreen, mouseX, mouseY);
			}
		}
	}

	/**
	 * Builds a new ItemSpaceSuitModel on every call: variant 5 for armor slot 1 when the jetpack
	 * flag is set, otherwise the variant equal to armorSlot. For stacks of this class it then
	 * copies the wearer's pose through fillingArmorModel. When func_82816_b_ reports a colour and
	 * the model is a ModelOBJArmor, it also copies the colour from func_82814_b.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack stack, int armorSlot) {
		ModelBiped armorModel;
		// func_77942_o is tested first because this path, unlike most here, does not create a
		// missing tag, so an untagged stack goes straight to the plain slot model.
		if (armorSlot == 1 && stack.func_77942_o() && stack.field_77990_d.func_74767_n(ItemSpaceArmors.jetpack)) {
			armorModel = new ItemSpaceSuitModel(5);
		} else {
			armorModel = new ItemSpaceSuitModel(armorSlot);
		}

		if (stack.func_77973_b() instanceof ItemSpaceArmors) {
			armorModel = fillingArmorModel(armorModel, entityLiving);

			if (this.func_82816_b_(stack) && armorModel instanceof ModelOBJArmor) {
				((ModelOBJArmor) armorModel).color = this.func_82814_b(stack);
			}
		}
		return armorModel;
	}

	/**
	 * Prepares a biped model to follow the wearer. It hides the seven standard parts, copies
	 * sneaking, riding and child state, and sets the held-item pose and bow aim. A null model is
	 * returned unchanged. The model is changed in place, so a caller that reuses one model keeps
	 * any field this method leaves alone; for example, bow aim is only ever set to true here,
	 * except for skeletons.
	 */
	public static ModelBiped fillingArmorModel(ModelBiped model, EntityLivingBase entity) {
		if (model == null) {
			return model;
		}

		final ModelRenderer head = model.field_78116_c;
		final ModelRenderer headwear = model.field_78114_d;
		final ModelRenderer body = model.field_78115_e;
		final ModelRenderer rightArm = model.field_78112_f;
		final ModelRenderer leftArm = model.field_78113_g;
		final ModelRenderer rightLeg = model.field_78123_h;
		final ModelRenderer leftLeg = model.field_78124_i;

		// Setting field_78806_j to false on these seven renderers stops them from drawing, so only
		// renderers outside this set stay visible.
		leftLeg.field_78806_j = false;
		rightLeg.field_78806_j = false;
		leftArm.field_78806_j = false;
		rightArm.field_78806_j = false;
		body.field_78806_j = false;
		headwear.field_78806_j = false;
		head.field_78806_j = false;

		// Sneak, riding and child state are copied each call, so the armor pose follows the entity
		// frame by frame.
		model.field_78117_n = entity.func_70093_af();
		model.field_78093_q = entity.func_70115_ae();
		model.field_78091_s = entity.func_70631_g_();
		// func_71124_b(0) is the held item. Holding something sets field_78120_m to 1, which
		// becomes 3 for a player actively using a block-type item; empty hands set 0.
		final ItemStack itemstack = entity.func_71124_b(0);

		if (itemstack != null) {
			model.field_78120_m = 1;

			// func_71052_bv above 0 means the player is part-way through using the item, so its
			// use action decides between bow aim and the blocking pose. Any other action keeps the
			// value 1.
			if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_71052_bv() > 0) {
				final EnumAction enumaction = itemstack.func_77975_n();

				if (enumaction == EnumAction.bow) {
					model.field_78118_o = true;
				} else if (enumaction == EnumAction.block) {
					model.field_78120_m = 3;
				}
			}
		} else {
			model.field_78120_m = 0;
		}

		// For skeletons, bow aim is set from whether func_82202_m returns 1, overriding anything
		// decided above.
		if (entity instanceof EntitySkeleton) {
			model.field_78118_o = ((EntitySkeleton) entity).func_82202_m() == 1;
		}

		return model;
	}

	/**
	 * Fills the client tooltip in this order: a wrapped description, an extra line for type 3
	 * pieces, a blank and two fixed lines, then either the upgrade status lines (while the sneak
	 * key is held) or a hint naming that key, and finally the charge over capacity, coloured by
	 * fill level. The widths 350, 250 and 150 go to the font renderer's wrap call, which splits
	 * each translated string into lines no wider than that many pixels.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), 350));
		if (this.getArmorType(stack) == 3) {
			list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall23(dynamicCall24(dynamicCall25(new StringBuilder(), EnumChatFormatting.DARK_GREEN), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 250));
		}
		String color = "";
		String base;
		float energy = this.getElectricityStored(stack);

		// The thresholds are one third and two thirds of 200000. Charge up to 66666.67 is dark
		// red, charge above 133333.33 is dark green, and anything between is gold; 100000
		// therefore shows gold. A value exactly at one third is red because the test is <=.
		if (energy <= this.getMaxElectricityStored(stack) / 3.0F) {
			base = dynamicCall26(dynamicCall27(dynamicCall28(new StringBuilder(), color), EnumChatFormatting.DARK_RED));
		} else if (energy > this.getMaxElectricityStored(stack) * 2.0F / 3.0F) {
			base = dynamicCall29(dynamicCall30(dynamicCall31(new StringBuilder(), color), EnumChatFormatting.DARK_GREEN));
		} else {
			base = dynamicCall32(dynamicCall33(dynamicCall34(new StringBuilder(), color), EnumChatFormatting.GOLD));
		}
		list.add("");
		list.add(dynamicCall35(dynamicCall36(dynamicCall37(new StringBuilder(), EnumChatFormatting.DARK_GREEN), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))));
		list.add(dynamicCall38(dynamicCall39(dynamicCall40(new StringBuilder(), EnumChatFormatting.AQUA), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))));
		// Keyboard.isKeyDown polls the key code bound to sneaking, so the detailed view follows
		// the physical key while the tooltip is built. Each case lists only the flags that
		// onItemRightClick can install for that type, and type -1 lists none.
		if (Keyboard.isKeyDown(FMLClientHandler.instance().getClient().field_71474_y.field_74311_E.func_151463_i())) {
			switch (this.getArmorType(stack)) {
			case 0:
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall41(dynamicCall42(dynamicCall43(new StringBuilder(), this.check(stack, ItemSpaceArmors.gravity)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall44(dynamicCall45(dynamicCall46(new StringBuilder(), this.check(stack, ItemSpaceArmors.stepassist)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall47(dynamicCall48(dynamicCall49(new StringBuilder(), this.check(stack, ItemSpaceArmors.jump)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				break;
			case 1:
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall50(dynamicCall51(dynamicCall52(new StringBuilder(), this.check(stack, ItemSpaceArmors.speed)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				break;
			case 2:
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall53(dynamicCall54(dynamicCall55(new StringBuilder(), this.check(stack, ItemSpaceArmors.jetpack)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				break;
			case 3:
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall56(dynamicCall57(dynamicCall58(new StringBuilder(), this.check(stack, ItemSpaceArmors.sensor)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
				list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(dynamicCall59(dynamicCall60(dynamicCall61(new StringBuilder(), this.check(stack, ItemSpaceArmors.nightvision)), GCCoreUtil.translate(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")))), 150));
			}
		} else {
			// translateWithFormat inserts the display name of the sneak key's code, from
			// GameSettings.func_74298_c, into the hint.
			list.add(dynamicCall62(dynamicCall63(dynamicCall64(new StringBuilder(), EnumChatFormatting.DARK_AQUA), GCCoreUtil.translateWithFormat(ItemThermalPaddingTier2$ItemSpaceArmors.뗐(""), GameSettings.func_74298_c(FMLClientHandler.instance().getClient().field_71474_y.field_74311_E.func_151463_i())))));
		}
		list.add("");
		// The last line joins base, the current charge and the capacity, each formatted by
		// EnergyDisplayHelper.getEnergyDisplayS, with a returned separator between the two
		// amounts.
		list.add(dynamicCall65(dynamicCall66(dynamicCall67(dynamicCall68(dynamicCall69(new StringBuilder(), base), EnergyDisplayHelper.getEnergyDisplayS(energy)), ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), EnergyDisplayHelper.getEnergyDisplayS(this.getMaxElectricityStored(stack)))));
	}

	/**
	 * Returns the prefix of one status line: dark green plus one returned string when a tagged
	 * stack has the flag, otherwise dark red plus another. An untagged stack reads as not
	 * installed, and no tag is created.
	 */
	private String check(ItemStack stack, String name) {
		if (stack.func_77942_o() && stack.field_77990_d.func_74767_n(name)) {
			return dynamicCall70(dynamicCall71(dynamicCall72(new StringBuilder(), EnumChatFormatting.DARK_GREEN), ItemJetPack$ItemArmors.抾("")));
		}
		return dynamicCall73(dynamicCall74(dynamicCall75(new StringBuilder(), EnumChatFormatting.DARK_RED), ItemJetPack$ItemArmors.抾("")));
	}

	/**
	 * A freshly crafted piece is given charge 0, which setElectricity also writes as full damage.
	 * So it starts empty, like the creative-tab stack from func_150895_a.
	 */
	@Override
	public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
		this.setElectricity(stack, 0.0F);
	}

	/**
	 * Copies the client's jump, forward and sneak key bindings into pressedKey. A released key
	 * clears its slot, so a flag does not stay set after release once the next client tick runs.
	 */
	private void pressed() {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71474_y.field_74314_A.func_151470_d()) {
			//jump
			pressedKey[0] = true;
		} else {
			pressedKey[0] = false;
		}
		if (mc.field_71474_y.field_74351_w.func_151470_d()) {
			//move forward
			pressedKey[1] = true;
		} else {
			pressedKey[1] = false;
		}
		if (mc.field_71474_y.field_74311_E.func_151470_d()) {
			//sneak
			pressedKey[2] = true;
		} else {
			pressedKey[2] = false;
		}
	}

	/**
	 * Called for each worn piece every tick. On the client it only samples keys. On the server it
	 * finds which armor inventory index holds this exact stack object and runs that index's
	 * upgrades, each gated by its flag and a minimum charge and paid for through discharge. The
	 * server reads pressedKey and test from this item object, so it sees the key states that
	 * pressed() last wrote in the same process.
	 */
	@Override
	public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
		if (world.field_72995_K) {
			pressed();
		} else {
			// Index 3: the sensor drain needs at least 2 charge, a 0 result from the call on the
			// world's Random with 16, and TOGGLE_HELMET at 1. Slots are compared by reference, so
			// an equal copy of the stack does not qualify.
			if (player.field_71071_by.field_70460_b[3] == stack && stack.func_77942_o()) {
				if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.sensor) && this.getElectricityStored(stack) >= 2.0F && dynamicCall76(world.field_73012_v, 16) == 0
						&& player.func_110148_a(GSAttributePlayer.TOGGLE_HELMET).func_111125_b() == 1D) {
					this.discharge(stack, 2.0F, true);
				}
				// The night vision step needs 2 charge and a 0 result from the call with 12. Each
				// time it passes, it spends 2 and applies a 310-tick effect (15.5 seconds at 20
				// ticks per second) at amplifier 0, renewing any running one.
				if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.nightvision) && this.getElectricityStored(stack) >= 2.0F && dynamicCall77(world.field_73012_v, 12) == 0) {
					this.discharge(stack, 2.0F, true);
					player.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 310, 0));
				}
			}
			// Index 1, forward held, speed flag set: 5 charge is spent on each such tick. The push
			// from func_70060_a with 0.0, 0.4 and 0.22 is applied only on the ground and out of
			// water, so airborne ticks still cost charge.
			if (player.field_71071_by.field_70460_b[1] == stack && stack.func_77942_o()) {
				if (this.pressedKey[1]) {
					if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.speed) && this.getElectricityStored(stack) >= 5.0F) {
						this.discharge(stack, 5F, true);

						if (player.field_70122_E && !player.func_70090_H()) {
							player.func_70060_a(0.0F, 0.4F, 0.22F);
						}
					}
				}
			}
			// Index 0 handles the gravity, jump, step assist and kinetic flags. With jump held,
			// the gravity flag only spends 5 charge per tick; its effect on gravity comes from
			// gravityOverrideIfLow.
			if (player.field_71071_by.field_70460_b[0] == stack && stack.func_77942_o()) {
				if (this.pressedKey[0]) {
					if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.gravity) && this.getElectricityStored(stack) >= 5.0F) {
						this.discharge(stack, 5F, true);
					}
					// The boost needs vertical motion of zero or more and test false. It adds 0.15
					// to vertical motion, sets fall distance to 0.3, spends 5 charge and sets
					// test, so holding jump through a fall gives no second boost until landing
					// clears test.
					if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.jump) && this.getElectricityStored(stack) >= 5.0F && player.field_70181_x >= 0.0 && !test) {
						player.field_70181_x += 0.15;
						player.field_70143_R = 0.3F;
						this.discharge(stack, 5F, true);
						test = true;
					}
				}
				if (player.field_70122_E) {
					test = false;
				}

				// Step height is reset to 0.5 on every tick the piece is worn at index 0. It is
				// raised to 1.5 only while forward is held with the stepassist flag and at least 5
				// charge; step assist spends no charge.
				player.field_70138_W = 0.5F;
				if (this.pressedKey[1]) {
					if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.stepassist) && this.getElectricityStored(stack) >= 5.0F) {
						player.field_70138_W = 1.5F;
					}
				}

				// Recharging needs horizontal motion and vertical motion of exactly 0.0. The
				// target is the first of func_82169_q slots 0 to 3 whose damage is not at its max,
				// and it gets 0.1 per tick through recharge.
				if (stack.field_77990_d.func_74767_n(ItemSpaceArmors.kinetic) && (player.field_70159_w != 0.0 || player.field_70179_y != 0.0) && player.field_70181_x == 0.0) {
					ItemStack itemcharged = player.func_82169_q(0).func_77960_j() != player.func_82169_q(0).func_77958_k() ? player.func_82169_q(0) : (player.func_82169_q(1).func_77960_j() != player.func_82169_q(1).func_77958_k() ? player.func_82169_q(1) : (player.func_82169_q(2).func_77960_j() != player.func_82169_q(2).func_77958_k() ? player.func_82169_q(2) : (player.func_82169_q(3).func_77960_j() != player.func_82169_q(3).func_77958_k() ? player.func_82169_q(3) : null)));
					this.recharge(itemcharged, 0.1F, true);
				}
			}
		}
	}

	/**
	 * Adds up to joules of charge and returns the amount accepted, which is joules minus surplus,
	 * capped at transferMax. surplus comes from a call on the overflow above 200000 and 0.0.
	 * Example with surplus 0: joules 500 gives energyReceived 500, which is over the cap of 200,
	 * so another 300 counts as surplus and 200 is returned. With doRecharge false nothing is
	 * written, which lets callers simulate.
	 */
	@Override
	public float recharge(ItemStack itemStack, float joules, boolean doRecharge) {
		if (!itemStack.func_77942_o()) {
			itemStack.field_77990_d = new NBTTagCompound();
		}

		float energyReceived = 0;
		float currentEnergy = this.getElectricityStored(itemStack);
		float newEnergyStored = currentEnergy + joules;
		float surplus = dynamicCall78(newEnergyStored - this.getMaxElectricityStored(itemStack), 0.0F);

		energyReceived = joules - surplus;
		if (energyReceived > this.transferMax) {
			surplus += energyReceived - this.transferMax;
			energyReceived = this.transferMax;
		}

		// The stored amount is read again rather than reusing currentEnergy; that read also
		// refreshes damage before setElectricity writes the new value.
		if (doRecharge) {
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) + energyReceived);
		}

		return energyReceived;
	}

	/**
	 * Works out the amount to take by passing the stored charge through two calls, first with
	 * joules and then with transferMax, and returns that amount. It is subtracted through
	 * setElectricity only when doDischarge is true. A missing tag is created by the
	 * getElectricityStored read, not here.
	 */
	@Override
	public float discharge(ItemStack itemStack, float joules, boolean doDischarge) {
		float joulesStored = this.getElectricityStored(itemStack);

		joulesStored = dynamicCall80(joulesStored, joules);
		joulesStored = dynamicCall79(joulesStored, this.transferMax);

		if (doDischarge) {
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) - joulesStored);
		}

		return joulesStored;
	}

	/**
	 * Reads the charge from a tag entry under a returned key, accepting a double or a float tag; a
	 * missing key or any other tag type reads as 0. It also rewrites damage as max damage minus
	 * the charge's share of it, truncated to int. Example: max damage 100 and charge 50000 give
	 * 100 - 25 = 75. An untagged stack gets an empty tag first, so even a read changes the stack.
	 */
	@Override
	public float getElectricityStored(ItemStack itemStack) {
		if (!itemStack.func_77942_o()) {
			itemStack.field_77990_d = new NBTTagCompound();
		}

		float energy = 0;
		if (itemStack.func_77978_p().func_74764_b(ItemJetPack$ItemSpaceArmors.锶(""))) {
			NBTBase energyTag = itemStack.func_77978_p().func_74781_a(ItemJetPack$ItemSpaceArmors.锶(""));

			// A double tag is narrowed to float, so both storage forms reach callers as a float.
			if (energyTag instanceof NBTTagDouble) {
				energy = ((NBTTagDouble)energyTag).func_150288_h();
			} else if (energyTag instanceof NBTTagFloat) {
				energy = ((NBTTagFloat)energyTag).func_150288_h();
			}
		}
		itemStack.func_77964_b((int) (itemStack.func_77958_k() - (energy / this.getMaxElectricityStored(itemStack) * itemStack.func_77958_k())));
		return energy;
	}

	/**
	 * Fixed capacity used by every ratio, limit and display calculation in this class, the same
	 * for all stacks.
	 */
	@Override
	public float getMaxElectricityStored(ItemStack itemStack) {
		return 200000.0F;
	}

	/**
	 * Passes joules through two calls with the capacity and 0.0, then stores the result as a float
	 * tag under the key that getElectricityStored reads, and writes the matching damage. A value
	 * that was held in a double tag is therefore stored as a float on the next write. With max
	 * damage 100, storing 0 sets damage 100 and storing 200000 sets damage 0.
	 */
	@Override
	public void setElectricity(ItemStack itemStack, float joules) {
		if (!itemStack.func_77942_o()) {
			itemStack.field_77990_d = new NBTTagCompound();
		}

		float electricityStored = dynamicCall81(dynamicCall82(joules, this.getMaxElectricityStored(itemStack)), 0.0F);

		itemStack.func_77978_p().func_74776_a(ItemJetPack$ItemSpaceArmors.锶(""), electricityStored);
		itemStack.func_77964_b((int) (itemStack.func_77958_k() - (electricityStored / this.getMaxElectricityStored(itemStack) * itemStack.func_77958_k())));
	}

	/**
	 * Reports how much one transfer could move, from a call on transferMax and the room left below
	 * 200000; the stored-charge read also refreshes damage.
	 */
	@Override
	public float getTransfer(ItemStack stack) {
		if (!stack.func_77942_o()) {
			stack.field_77990_d = new NBTTagCompound();
		}

		return dynamicCall83(this.transferMax, this.getMaxElectricityStored(stack) - this.getElectricityStored(stack));
	}

	/**
	 * Galacticraft tier for this item; the IC2 getTier below also reports 1.
	 */
	@Override
	public int getTierGC(ItemStack stack) {
		return 1;
	}

	/**
	 * Returns 100 when the piece in func_82169_q slot 0 has the gravity flag and charge above 0,
	 * and 0 otherwise, whichever worn piece this is called through. An empty slot gives 0. An
	 * untagged piece there gets an empty tag first, and the charge read refreshes its damage.
	 */
	@Override
	public int gravityOverrideIfLow(EntityPlayer player) {
		if (player.func_82169_q(0) != null && !player.func_82169_q(0).func_77942_o()) {
			player.func_82169_q(0).field_77990_d = new NBTTagCompound();
		}
		return player.func_82169_q(0) != null && player.func_82169_q(0).field_77990_d.func_74767_n(ItemSpaceArmors.gravity) && this.getElectricityStored(player.func_82169_q(0)) > 0 ? 100 : 0;
	}

	/**
	 * Never overrides high gravity for any wearer.
	 */
	@Override
	public int gravityOverrideIfHigh(EntityPlayer player) {
		return 0;
	}

	/**
	 * Unblockable damage gets no absorption. All other damage gets priority 0, absorption ratio
	 * 0.15 and a cap of 25 from each piece, whatever the charge.
	 */
	@Override
	public ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot) {
		if (source.func_76363_c()) {
			return new ArmorProperties(0, 0, 0);
		} else {
			return new ArmorProperties(0, 0.15, 25);
		}
	}

	/**
	 * Shows the material's armour value from field_77879_b, independent of charge and upgrades.
	 */
	@Override
	public int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot) {
		return this.field_77879_b;
	}

	/**
	 * Each hit costs 5 charge, whatever the damage amount, taken through discharge. Item damage
	 * changes only through the charge-to-damage rewrite that discharge causes.
	 */
	@Override
	public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
		this.discharge(stack, 5.0F, true);
	}

	/**
	 * Lists one stack whose metadata equals max damage. That matches what the damage mapping gives
	 * for zero charge, so the tab shows an empty piece.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void func_150895_a(Item item, CreativeTabs tabs, List list) {
		ItemStack unchargedItem = new ItemStack(item, 1, item.func_77612_l());
		list.add(unchargedItem);
	}

	/**
	 * RF input: converts the requested RF to joules with RF_RATIO, stores through recharge unless
	 * simulating, and returns the accepted joules divided by RF_RATIO, truncated. Because recharge
	 * caps at 200 joules, the RF accepted per call is at most 200 / RF_RATIO.
	 */
	@RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int receiveEnergy(ItemStack theItem, int energy, boolean simulate) {
		float joules = recharge(theItem, energy * EnergyConfigHandler.RF_RATIO, !simulate);
		return (int) (joules / EnergyConfigHandler.RF_RATIO);
	}

	/**
	 * RF output: divides the request by TO_RF_RATIO to get joules, discharges unless simulating,
	 * and returns the joules taken multiplied by TO_RF_RATIO, truncated toward zero.
	 */
	@RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int extractEnergy(ItemStack theItem, int energy, boolean simulate) {
		float joules = discharge(theItem, energy / EnergyConfigHandler.TO_RF_RATIO, !simulate);
		return (int) (joules * EnergyConfigHandler.TO_RF_RATIO);
	}

	/**
	 * Stored charge in RF units, truncated; like every charge read, it refreshes the stack's
	 * damage.
	 */
	@RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int getEnergyStored(ItemStack theItem) {
		return (int) (getElectricityStored(theItem) * EnergyConfigHandler.TO_RF_RATIO);
	}

	/**
	 * Capacity of 200000 converted with TO_RF_RATIO and truncated.
	 */
	@RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int getMaxEnergyStored(ItemStack theItem) {
		return (int) (getMaxElectricityStored(theItem) * EnergyConfigHandler.TO_RF_RATIO);
	}

	/**
	 * Stored charge scaled by TO_MEKANISM_RATIO, as a double.
	 */
	@RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getEnergy(ItemStack stack) {
		return this.getElectricityStored(stack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	/**
	 * Converts the Mekanism amount with MEKANISM_RATIO and writes it through setElectricity, which
	 * limits it against the capacity and rewrites damage.
	 */
	@RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public void setEnergy(ItemStack stack, double amount) {
		this.setElectricity(stack, ((float) amount * EnergyConfigHandler.MEKANISM_RATIO));
	}

	/**
	 * Capacity scaled by TO_MEKANISM_RATIO.
	 */
	@RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxEnergy(ItemStack stack) {
		return this.getMaxElectricityStored(stack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	/**
	 * The per-call cap of 200 scaled by TO_MEKANISM_RATIO.
	 */
	@RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxTransfer(ItemStack stack) {
		return this.transferMax * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	/**
	 * Refuses null stacks and stacks of ItemBatteryInfinite; any stack of this class is accepted.
	 */
	@RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public boolean canReceive(ItemStack stack) {
		return stack != null && !(stack.func_77973_b() instanceof ItemBatteryInfinite);
	}

	public boolean canSend(ItemStack stack) {
		return true;
	}

	public boolean isMetadataSpecific(ItemStack itemstack) {
		return false;
	}

	/**
	 * Returns the static manager chosen by the constructor, cast to IElectricItemManager; null
	 * when IC2 was not loaded at construction.
	 */
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public IElectricItemManager getManager(ItemStack itemstack) {
		return (IElectricItemManager) itemManagerIC2;
	}

	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public boolean canProvideEnergy(ItemStack itemstack) {
		return true;
	}

	/**
	 * The charged and empty forms are the same item, because the charge lives in NBT rather than
	 * in a separate item.
	 */
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public Item getChargedItem(ItemStack itemstack) {
		return itemstack.func_77973_b();
	}

	/**
	 * Same item as getChargedItem, for the same reason.
	 */
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public Item getEmptyItem(ItemStack itemstack) {
		return itemstack.func_77973_b();
	}

	/**
	 * IC2 tier, matching getTierGC.
	 */
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getTier(ItemStack itemstack) {
		return 1;
	}

	/**
	 * Capacity in IC2 units, 200000 divided by IC2_RATIO. The annotations mark this double form
	 * for 1.7.10 and getMaxChargeB as the int form for 1.7.2.
	 */
	@VersionSpecific(version = "[1.7.10]")
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getMaxCharge(ItemStack itemstack) {
		return this.getMaxElectricityStored(itemstack) / EnergyConfigHandler.IC2_RATIO;
	}

	/**
	 * Int form of getMaxCharge, truncated toward zero.
	 */
	@AltForVersion(version = "[1.7.2]")
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getMaxChargeB(ItemStack itemstack) {
		return (int) (this.getMaxElectricityStored(itemstack) / EnergyConfigHandler.IC2_RATIO);
	}

	/**
	 * The cap of 200 scaled by TO_IC2_RATIO, as a double.
	 */
	@VersionSpecific(version = "[1.7.10]")
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getTransferLimit(ItemStack itemstack) {
		return this.transferMax * EnergyConfigHandler.TO_IC2_RATIO;
	}

	/**
	 * Int form of getTransferLimit, truncated toward zero.
	 */
	@AltForVersion(version = "[1.7.2]")
	@RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getTransferLimitB(ItemStack itemstack) {
		return (int) (this.transferMax * EnergyConfigHandler.TO_IC2_RATIO);
	}

	// Call sites created by the bootstrap methods below, one slot per bootstrap method
	private static transient volatile Object[] cache;

	/**
	 * Bootstrap method for cache slot 5. On first use it builds a ConstantCallSite over a static
	 * method found by findStatic on a class loaded with Class.forName; the class and method names
	 * come from returned strings and the signature is the requested type. asType(type) makes the
	 * target type match exactly, which Linkage.site checks. Later calls return the stored site,
	 * and lookup failures escape as checked exceptions that Linkage.site wraps.
	 */
	private static Object 빨(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		// Whichever bootstrap method runs first creates the array, sized 7 to cover slots 0 to 6.
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		// Once a slot is filled it is returned as is, so after a successful link the Class.forName
		// and the lookup are not repeated for that slot.
		if (ItemSpaceArmors.cache[5] == null) {
			ItemSpaceArmors.cache[5] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(Class.forName(ItemJetPack$ItemThermalPaddingTier2.펳("")), ItemJetPack$ItemThermalPaddingTier2.펳(""), type).asType(type));
		}
		return ItemSpaceArmors.cache[5];
	}

	/**
	 * Slot 4 uses findVirtual. The first parameter of type is the receiver, so it is dropped for
	 * the lookup and the instance method found is adapted back to the full type, receiver first.
	 */
	private static Object 碅(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[4] == null) {
			ItemSpaceArmors.cache[4] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(ItemJetPack$ItemSpaceArmors.锶("")), ItemJetPack$ItemSpaceArmors.锶(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return ItemSpaceArmors.cache[4];
	}

	/**
	 * Slot 0: a static lookup like slot 5, with class and method names from
	 * ItemJetPack$ItemArmors.
	 */
	private static Object ﻯ(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[0] == null) {
			ItemSpaceArmors.cache[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(Class.forName(ItemJetPack$ItemArmors.抾("")), ItemJetPack$ItemArmors.抾(""), type).asType(type));
		}
		return ItemSpaceArmors.cache[0];
	}

	/**
	 * Slot 6: a static lookup with class and method names from
	 * ItemThermalPaddingTier2$ItemSpaceArmors.
	 */
	private static Object 䍛(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[6] == null) {
			ItemSpaceArmors.cache[6] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(Class.forName(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), ItemThermalPaddingTier2$ItemSpaceArmors.뗐(""), type).asType(type));
		}
		return ItemSpaceArmors.cache[6];
	}

	/**
	 * Slot 3: a virtual lookup with names from ItemThermalPaddingTier2$ItemSpaceArmors, dropping
	 * the receiver for the lookup and restoring it with asType as in slot 4.
	 */
	private static Object ꃋ(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[3] == null) {
			ItemSpaceArmors.cache[3] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(ItemThermalPaddingTier2$ItemSpaceArmors.뗐("")), ItemThermalPaddingTier2$ItemSpaceArmors.뗐(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return ItemSpaceArmors.cache[3];
	}

	/**
	 * Slot 1: a virtual lookup with names from ItemJetPack$ItemArmors.
	 */
	private static Object ᵩ(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[1] == null) {
			ItemSpaceArmors.cache[1] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(ItemJetPack$ItemArmors.抾("")), ItemJetPack$ItemArmors.抾(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return ItemSpaceArmors.cache[1];
	}

	/**
	 * Slot 2: a virtual lookup with names from ItemJetPack$ItemArmors, kept in its own slot apart
	 * from slot 1.
	 */
	private static Object আ(Object lookup, String name, MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
		if (ItemSpaceArmors.cache == null) {
			ItemSpaceArmors.cache = new Object[7];
		}
		if (ItemSpaceArmors.cache[2] == null) {
			ItemSpaceArmors.cache[2] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(ItemJetPack$ItemArmors.抾("")), ItemJetPack$ItemArmors.抾(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return ItemSpaceArmors.cache[2];
	}

	/**
	 * Calls a StringBuilder-to-String target through a call site linked on first use. The
	 * bootstrap method from bootstrapHandle0 is given a lookup, the name argument and methodType1,
	 * and the result is stored in cell 0. A LinkageError during linking is stored instead and
	 * rethrown by get() on this and every later call, so a failed link is not retried.
	 */
	private static String dynamicCall0(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage.site throws BootstrapMethodError, which is a LinkageError, for any
				// failure that is not an Error, so this catch also covers exceptions from the
				// bootstrap method.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs exact static types, hence the String cast. Linkage.site has
			// already checked that the target type equals methodType1. Exceptions from the target
			// pass through unwrapped via Linkage.pass.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds, once, a static method of this class whose type is methodType0, the signature the
	 * bootstrap methods above share, and keeps it in cell 1. A ReflectiveOperationException is
	 * turned into a LinkageError by Linkage.failure, so dynamicCall0 only ever sees a
	 * LinkageError, which it then also stores in its own cell.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Bootstrap signature (Object, String, MethodType) returning Object; Linkage.site passes
	 * exactly three arguments in that order.
	 */
	private static MethodType methodType0() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Target type of dynamicCall0 and the other calls that end a builder chain with a String.
	 */
	private static MethodType methodType1() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Same linking pattern as dynamicCall0, using cell 2 and bootstrapHandle1, for a
	 * (StringBuilder, String) target that returns the builder passed on to the next call of the
	 * chain.
	 */
	private static StringBuilder dynamicCall1(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolved like bootstrapHandle0 but kept in cell 3, so every call site that uses it shares
	 * this one lookup result or failure.
	 */
	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Target type of the calls that take a builder and a String.
	 */
	private static MethodType methodType2() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Shares bootstrapHandle1 and methodType2 with dynamicCall1, yet links its own call site in
	 * cell 4, so each call point keeps a separate link and a separate stored failure.
	 */
	private static StringBuilder dynamicCall2(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5; the innermost call of the constructor's texture-name chain, given the new builder
	 * and ASSET_PREFIX.
	 */
	private static StringBuilder dynamicCall3(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Links, in cell 6 through bootstrapHandle2, a target taking the player, an inventory and a
	 * required stack and returning boolean; onItemRightClick sets the gravity flag only on a true
	 * result. Each upgrade requirement has its own call of this form, dynamicCall4 to
	 * dynamicCall10, in cells 6 and 8 to 13.
	 */
	private static boolean dynamicCall4(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7, shared by the seven upgrade-requirement call sites.
	 */
	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Target type of the upgrade-requirement calls: player, inventory and required stack in,
	 * boolean out.
	 */
	private static MethodType methodType3() {
		Class<?>[] parameters = {EntityPlayer.class, IInventory.class, ItemStack.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 8; the requirement check for the stepassist flag.
	 */
	private static boolean dynamicCall5(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9; the requirement check for the jump flag.
	 */
	private static boolean dynamicCall6(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10; the requirement check for the speed flag.
	 */
	private static boolean dynamicCall7(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 11; the requirement check for the jetpack flag.
	 */
	private static boolean dynamicCall8(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 12; the requirement check for the sensor flag.
	 */
	private static boolean dynamicCall9(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 13; the requirement check for the nightvision flag.
	 */
	private static boolean dynamicCall10(EntityPlayer player, IInventory inventory, ItemStack stack) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", methodType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, inventory, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 14; ends the outer chain of needText, yielding the text of the chat component.
	 */
	private static String dynamicCall11(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 15; receives the builder from dynamicCall13 plus the translated message in needText.
	 */
	private static StringBuilder dynamicCall12(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * First call form that takes an Object value, linked in cell 16 through bootstrapHandle3 with
	 * methodType4. It receives the new builder and an EnumChatFormatting value, so the parameter
	 * is Object rather than String.
	 */
	private static StringBuilder dynamicCall13(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 17, shared by every call site that takes a builder and an Object.
	 */
	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(17, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Target type of the calls that take a builder and an Object.
	 */
	private static MethodType methodType4() {
		Class<?>[] parameters = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 18; ends the inner chain in needText that forms the translation key passed to
	 * StatCollector.
	 */
	private static String dynamicCall14(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 19; adds text after the prefix in the inner key chain of needText.
	 */
	private static StringBuilder dynamicCall15(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 20; starts the inner key chain of needText with the returned prefix.
	 */
	private static StringBuilder dynamicCall16(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 21; ends the outer chain of installText.
	 */
	private static String dynamicCall17(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 22; receives the translated message in installText.
	 */
	private static StringBuilder dynamicCall18(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 23; receives the dark green colour at the start of installText's outer chain.
	 */
	private static StringBuilder dynamicCall19(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 24; ends the inner key chain of installText.
	 */
	private static String dynamicCall20(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 25; adds text in installText's key chain.
	 */
	private static StringBuilder dynamicCall21(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 26; starts installText's key chain with its returned prefix.
	 */
	private static StringBuilder dynamicCall22(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 27; ends the chain for the extra tooltip line shown for type 3 pieces.
	 */
	private static String dynamicCall23(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 28; receives the translated text of that type 3 line.
	 */
	private static StringBuilder dynamicCall24(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 29; receives the dark green colour of that type 3 line.
	 */
	private static StringBuilder dynamicCall25(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30; ends the chain giving the dark red base colour for low charge.
	 */
	private static String dynamicCall26(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 31; receives the dark red colour.
	 */
	private static StringBuilder dynamicCall27(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 32; receives the color string that opens the low-charge base.
	 */
	private static StringBuilder dynamicCall28(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33; ends the chain for the dark green base used above two thirds of capacity.
	 */
	private static String dynamicCall29(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 34; receives the dark green colour.
	 */
	private static StringBuilder dynamicCall30(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 35; receives the color string for the high-charge base.
	 */
	private static StringBuilder dynamicCall31(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36; ends the chain for the gold base used between the two thresholds.
	 */
	private static String dynamicCall32(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 37; receives the gold colour.
	 */
	private static StringBuilder dynamicCall33(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 38; receives the color string for the middle base.
	 */
	private static StringBuilder dynamicCall34(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 39; ends the first fixed dark green line after the blank.
	 */
	private static String dynamicCall35(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 40; receives that line's translated text.
	 */
	private static StringBuilder dynamicCall36(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 41; receives that line's colour.
	 */
	private static StringBuilder dynamicCall37(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 42; ends the fixed aqua line.
	 */
	private static String dynamicCall38(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 43; receives the aqua line's translated text.
	 */
	private static StringBuilder dynamicCall39(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 44; receives the aqua colour.
	 */
	private static StringBuilder dynamicCall40(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 45; ends the gravity status line, shown for type 0 while sneak is held.
	 */
	private static String dynamicCall41(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 46; receives the gravity line's translated label.
	 */
	private static StringBuilder dynamicCall42(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 47; receives the status prefix from check for gravity.
	 */
	private static StringBuilder dynamicCall43(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 48; ends the stepassist status line.
	 */
	private static String dynamicCall44(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 49; receives the stepassist label.
	 */
	private static StringBuilder dynamicCall45(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 50; receives check's prefix for stepassist.
	 */
	private static StringBuilder dynamicCall46(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 51; ends the jump status line.
	 */
	private static String dynamicCall47(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 52; receives the jump label.
	 */
	private static StringBuilder dynamicCall48(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(52, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 53; receives check's prefix for jump.
	 */
	private static StringBuilder dynamicCall49(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(53, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 54; ends the speed status line for type 1.
	 */
	private static String dynamicCall50(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(54, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 55; receives the speed label.
	 */
	private static StringBuilder dynamicCall51(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(55, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 56; receives check's prefix for speed.
	 */
	private static StringBuilder dynamicCall52(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(56, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 57; ends the jetpack status line for type 2.
	 */
	private static String dynamicCall53(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 58; receives the jetpack label.
	 */
	private static StringBuilder dynamicCall54(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 59; receives check's prefix for jetpack.
	 */
	private static StringBuilder dynamicCall55(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 60; ends the sensor status line for type 3.
	 */
	private static String dynamicCall56(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 61; receives the sensor label.
	 */
	private static StringBuilder dynamicCall57(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 62; receives check's prefix for sensor.
	 */
	private static StringBuilder dynamicCall58(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 63; ends the nightvision status line.
	 */
	private static String dynamicCall59(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 64; receives the nightvision label.
	 */
	private static StringBuilder dynamicCall60(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 65; receives check's prefix for nightvision.
	 */
	private static StringBuilder dynamicCall61(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 66; ends the hint line shown while sneak is not held.
	 */
	private static String dynamicCall62(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 67; receives the formatted hint that names the sneak key.
	 */
	private static StringBuilder dynamicCall63(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage.keep(67, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(67, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 68; receives the dark aqua colour of the hint.
	 */
	private static StringBuilder dynamicCall64(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 69; ends the charge line, the last line of the tooltip.
	 */
	private static String dynamicCall65(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 70; receives the formatted capacity.
	 */
	private static StringBuilder dynamicCall66(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage.keep(70, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(70, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 71; receives the returned separator between charge and capacity.
	 */
	private static StringBuilder dynamicCall67(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage.keep(71, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(71, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 72; receives the formatted current charge.
	 */
	private static StringBuilder dynamicCall68(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage.keep(72, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(72, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 73; starts the charge line with base, the colour chosen by fill level.
	 */
	private static StringBuilder dynamicCall69(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage.keep(73, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(73, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 74; ends check's result for an installed flag.
	 */
	private static String dynamicCall70(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage.keep(74, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(74, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 75; receives the installed marker string.
	 */
	private static StringBuilder dynamicCall71(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage.keep(75, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(75, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 76; receives the dark green colour for an installed flag.
	 */
	private static StringBuilder dynamicCall72(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage.keep(76, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(76, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 77; ends check's result for a missing flag.
	 */
	private static String dynamicCall73(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage.keep(77, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", methodType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(77, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 78; receives the missing marker string.
	 */
	private static StringBuilder dynamicCall74(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage.keep(78, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", methodType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(78, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 79; receives the dark red colour for a missing flag.
	 */
	private static StringBuilder dynamicCall75(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", methodType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 80, linked through bootstrapHandle4: a (Random, int) target returning int. onArmorTick
	 * passes the world's Random with 16 and runs the sensor drain only on a 0 result.
	 */
	private static int dynamicCall76(Random random, int value) {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 81, used by the two Random-based call sites.
	 */
	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(81, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Target type of the Random-based calls.
	 */
	private static MethodType methodType5() {
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 82; the night vision gate, called with 12 and acted on only when it returns 0.
	 */
	private static int dynamicCall77(Random random, int value) {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", methodType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 83, linked through bootstrapHandle5: a (float, float) float target. recharge passes the
	 * overflow above capacity and 0.0 to get surplus.
	 */
	private static float dynamicCall78(float first, float second) {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 84, used by dynamicCall78 and dynamicCall81.
	 */
	private static MethodHandle bootstrapHandle5() {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(84, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Target type of the float-pair calls used in the energy arithmetic.
	 */
	private static MethodType methodType6() {
		Class<?>[] parameters = {float.class, float.class};
		return MethodType.methodType(float.class, parameters);
	}

	/**
	 * Cell 85, linked through bootstrapHandle6; the second step in discharge, applied to the first
	 * step's result and transferMax.
	 */
	private static float dynamicCall79(float first, float second) {
		Linkage linked = Linkage.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage.keep(85, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(85, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 86, used by dynamicCall79, dynamicCall80, dynamicCall82 and dynamicCall83, a separate
	 * lookup from bootstrapHandle5 even though the type is the same.
	 */
	private static MethodHandle bootstrapHandle6() {
		Linkage linked = Linkage.cells.get(86);
		if (linked == null) {
			try {
				linked = Linkage.keep(86, MethodHandles.lookup().findStatic(ItemSpaceArmors.class, "", methodType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(86, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(86, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Cell 87; the first step in discharge, applied to the stored charge and the requested joules.
	 */
	private static float dynamicCall80(float first, float second) {
		Linkage linked = Linkage.cells.get(87);
		if (linked == null) {
			try {
				linked = Linkage.keep(87, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(87, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 88; the outer step of setElectricity, applied to the inner result and 0.0.
	 */
	private static float dynamicCall81(float first, float second) {
		Linkage linked = Linkage.cells.get(88);
		if (linked == null) {
			try {
				linked = Linkage.keep(88, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(88, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 89; the inner step of setElectricity, applied to the requested joules and the capacity.
	 */
	private static float dynamicCall82(float first, float second) {
		Linkage linked = Linkage.cells.get(89);
		if (linked == null) {
			try {
				linked = Linkage.keep(89, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(89, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 90, the last cell; getTransfer applies it to transferMax and the room left below
	 * capacity.
	 */
	private static float dynamicCall83(float first, float second) {
		Linkage linked = Linkage.cells.get(90);
		if (linked == null) {
			try {
				linked = Linkage.keep(90, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", methodType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(90, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Links each dynamic call site once and keeps the result, or the linkage error, in its cell.
	private static final class Linkage {
		/**
		 * One slot for each linked item: 84 call sites and 7 bootstrap handles, indexes 0 to 90,
		 * hence the length 91. A null slot means not yet linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(91);
		/**
		 * Callers pass either a linked object with a null error, or null with the LinkageError
		 * that took its place.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores a result for a cell only if the cell is still empty, then returns whatever the
		 * cell holds. When two threads link the same cell at once, both go on with the first
		 * result stored and the other is dropped.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the stored LinkageError on every call, so a failed link fails every later use
		 * in the same way.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Invokes a bootstrap handle with the lookup, name and type, and accepts the result only
		 * if it is a CallSite whose target type equals the MethodType in arguments[2].
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// A wrong result type or target type throws here, inside the try, so it too ends
				// up wrapped in BootstrapMethodError.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				// Errors, LinkageError included, pass through unwrapped; only other throwables are
				// wrapped.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Produces a constant from a bootstrap whose type has at least two parameters, the first
		 * being MethodHandles.Lookup; anything else throws BootstrapMethodError. The bootstrap's
		 * result goes through an identity handle for the Class in arguments[2], which casts or
		 * converts it to that class. Failures are wrapped as in site.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a reflective lookup exception into a LinkageError. A LinkageError cause is
		 * returned as is. Otherwise IllegalAccessException maps to IllegalAccessError,
		 * NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to NoSuchFieldError,
		 * and any other kind to IncompatibleClassChangeError, each keeping the original message.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause becomes the exception's own cause when there is one, otherwise the
			// exception itself, so the stack trace of the lookup failure is kept.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Rethrows any Throwable, checked or not, without wrapping; the unchecked cast to T is
		 * erased, so the original object is thrown. It never returns normally. The
		 * RuntimeException return type lets callers write throw Linkage.pass(...), so the calling
		 * method needs no return after it.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
