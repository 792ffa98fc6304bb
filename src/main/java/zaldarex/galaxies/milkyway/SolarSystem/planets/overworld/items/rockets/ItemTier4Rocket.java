/*
 * Places a tier-4 rocket entity onto a landing pad when a player uses this item on the server. The
 * entity is seeded with fuel taken from the stack's tag, and the item is consumed unless the
 * player is in creative mode. The stack's damage value picks the rocket type: values below 10
 * index IRocketType.EnumRocketType.values() directly, and values from 10 up index it after
 * subtracting 10. Client-side overrides supply rarity, the creative tab, one sub-item per rocket
 * type and tooltips that show stored fuel against tank capacity. Each call on the rocket entity or
 * on a StringBuilder goes through a private static helper. The helper links a CallSite once into
 * its own cell of Linkage.cells and then invokes its target with invokeExact.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier4Rocket;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.item.IHoldableItem;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

/**
 * Implementing IHoldableItem makes the three hold-pose queries at the bottom of the class apply
 * while the item is held; each of them returns true.
 */
public class ItemTier4Rocket extends Item implements IHoldableItem {

	public ItemTier4Rocket() {
		super();
		// Max damage 0 with subtypes switched on means the damage value carries no wear, only the
		// rocket-type selector read in func_77648_a and func_77624_a. A stack size of 1 means one
		// use empties the stack.
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(ItemTier5Rocket$ItemTier4Rocket.儹(""));
		this.func_111206_d(ItemTier5Rocket$ItemTier4Rocket.儹(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack par1ItemStack) {
		return ClientProxyCore.galacticraftItem;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSRocketTab;
	}

	/**
	 * Returns true only when a rocket was actually spawned. Every other path returns false and
	 * leaves the stack unchanged.
	 */
	@Override
	public boolean func_77648_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World, int x, int y, int z,
			int par7, float par8, float par9, float par10) {
		boolean foundPad = false;
		TileEntity entity = null;
		float spawnX = -1;
		float spawnY = -1;
		float spawnZ = -1;

		// Only the server instance creates and adds the entity; the client-side call returns false
		// before any world lookup.
		if (par3World.field_72995_K) {
			return false;
		} else {
			// Scans the 3x3 blocks around the clicked block at the same height, x offset in the
			// outer loop and z offset in the inner loop. The first full pad with metadata 0 wins.
			// For example, clicking (10, 64, 10) with pads at (9, 64, 9) and (11, 64, 11) picks
			// (9, 64, 9).
			for (int x2 = -1; x2 < 2; x2++) {
				for (int z2 = -1; z2 < 2; z2++) {
					final Block id = par3World.func_147439_a(x + x2, y, z + z2);
					final int metadata = par3World.func_72805_g(x + x2, y, z + z2);

					if (id == GCBlocks.landingPadFull && metadata == 0) {
						foundPad = true;
						entity = par3World.func_147438_o(x + x2, y, z + z2);
						// The spawn point is the centre of the pad block horizontally and 0.4
						// above its base, e.g. pad (9, 64, 9) gives (9.5, 64.4, 9.5).
						spawnX = x + x2 + 0.5F;
						spawnY = y + 0.4F;
						spawnZ = z + z2 + 0.5F;
						break;
					}
				}
				// The inner break only leaves the z loop, so this second check is what stops the x
				// loop once a pad is found.
				if (foundPad) {
					break;
				}
			}
			if (foundPad) {
				if (entity instanceof TileEntityLandingPad) {
					// A pad that already holds a docked entity rejects the placement, so two
					// rockets never go onto one pad through this item.
					if (((TileEntityLandingPad) entity).getDockedEntity() != null) {
						return false;
					}
					// Maps damage to a type index, e.g. damage 12 gives index 2 and damage 3 gives
					// index 3. The result must fall inside values(), or the array access throws.
					EntityTier4Rocket tier4 = new EntityTier4Rocket(par3World, spawnX, spawnY, spawnZ,
							IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j() < 10 ? par1ItemStack.func_77960_j() : par1ItemStack.func_77960_j() - 10]);
					// Adds 45 degrees to the rocket's yaw as set by its constructor.
					tier4.field_70177_z += 45f;
				
					// Shifts the rocket back by 0.5 on x and z and up by getRocketOffset before it
					// is added at the next line, so it enters the world already at its final spot.
					// For example, (9.5, 64.4, 9.5) becomes (9.0, 64.4 + offset, 9.0).
					setRocketPosition(tier4, tier4.field_70165_t - 0.5d, tier4.field_70163_u + getRocketOffset(tier4), tier4.field_70161_v - 0.5d);
					par3World.func_72838_d(tier4);

					// Fuel saved in the stack's tag under the decrypted key goes into the rocket's
					// tank. A stack without a tag or without that key adds nothing here.
					if (par1ItemStack.func_77942_o() && par1ItemStack.func_77978_p()
							.func_74764_b(ItemTier5Rocket$ItemTier5Rocket.뉣(""))) {
						tier4.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel,
								par1ItemStack.func_77978_p()
										.func_74762_e(ItemTier5Rocket$ItemTier5Rocket.뉣(""))),
								true);
					}
					// Creative players keep the item; everyone else loses one from the stack.
					if (!par2EntityPlayer.field_71075_bZ.field_75098_d) {
						par1ItemStack.field_77994_a--;
						if (par1ItemStack.field_77994_a <= 0) {
							// This clears only the local parameter; the caller's stack object is
							// the one left with a count of 0.
							par1ItemStack = null;
						}
					}
					// Pre-fueled rocket types get a further fill of getFuelAmount on top of any
					// fuel restored from the tag above.
					if (getRocketType(tier4).getPreFueled()) {
						tier4.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, getFuelAmount(tier4)),
								true);
					}
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Lists one stack per rocket type with damage 0 to values().length - 1, so these entries never
	 * use the 10-and-up range.
	 */
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		for (int i = 0; i < IRocketType.EnumRocketType.values().length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		IRocketType.EnumRocketType type;
		// Uses the same damage-to-type mapping as func_77648_a, so the tooltip describes the
		// rocket that placement would create.
		if (par1ItemStack.func_77960_j() < 10) {
			type = IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j()];
		} else {
			type = IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j() - 10];
		}

        // The type's own tooltip line is added only when isBlank rejects it as non-blank.
        if (!isBlank(type.getTooltip()))
        {
            par3List.add(type.getTooltip());
        }

		// Pre-fueled types get an extra line: the red colour code, a decrypted text and then a
		// translated text, joined in that order by the nested append helpers.
		if (type.getPreFueled()) {
			par3List.add(buildString(appendText(
					appendText1(appendObject(new StringBuilder(), EnumColor.RED),
							StringCipherA.decrypt("")),
					GCCoreUtil.translate(
							StringCipherA.decrypt(""))))); 
		}

		// Shown only when the stack's tag holds the fuel key that placement reads.
		if (par1ItemStack.func_77942_o() && par1ItemStack.func_77978_p()
				.func_74764_b(StringCipherA.decrypt(""))) {
			// A throwaway rocket at the origin of the client world exists only to read the tank
			// capacity for the line below; it is never added to the world.
			EntityTier4Rocket drawRocket = new EntityTier4Rocket(
					FMLClientHandler.instance().getWorldClient(), 0, 0, 0,
					type);
			// The nested helpers run innermost first, producing: translated label, decrypted text,
			// stored fuel, decrypted text, tank capacity. With a stored value of 500 and a
			// capacity of 1000, the two numbers appear in that order.
			par3List.add(buildString1(appendInt(appendText2(appendInt1(
					appendText3(
					appendText4(new StringBuilder(),
									GCCoreUtil
											.translate(StringCipherA.decrypt(""))),
			StringCipherA.decrypt("")),
					par1ItemStack.func_77978_p()
								.func_74762_e(StringCipherA.decrypt(""))), StringCipherA.decrypt("")),
							drawRocket.fuelTank.getCapacity())));
		}
	}

	/**
	 * Appends a decrypted suffix to the name that the superclass gives for this stack.
	 */
	@Override
	public String func_77667_c(ItemStack par1ItemStack) {
		return buildString2(
				appendText5(appendText6((new StringBuilder()), super.func_77667_c(par1ItemStack)),
						StringCipherA.decrypt("")));
	}

	/**
	 * Together with the two methods below, this returns true for every player, whatever the stack.
	 */
	@Override
	public boolean shouldHoldLeftHandUp(EntityPlayer player) {
		return true;
	}

	@Override
	public boolean shouldHoldRightHandUp(EntityPlayer player) {
		return true;
	}

	@Override
	public boolean shouldCrouch(EntityPlayer player) {
		return true;
	}

	// Call-site bootstraps; each binds a virtual method resolved by name and caches it in its slot.
	private static transient volatile Object[] bootstrapCache;

	/**
	 * Each bindSlotN fits the (Object, String, MethodType) bootstrap shape given by bootstrapType.
	 * On first use it resolves a virtual method from a class name and a method name produced at
	 * run time, and caches a ConstantCallSite in slot N. Later calls return that same site.
	 */
	private static Object bindSlot3(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The 9-slot array is created by whichever bindSlot method runs first, and the slots are
		// shared by all nine.
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[3] == null) {
			// dropParameterTypes(0, 1) removes the receiver from the requested type because
			// findVirtual adds it back. asType then adapts the handle to the exact requested type,
			// which Linkage.site compares against.
			bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(StringCipherA.decrypt("")),
					StringCipherA.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[3];
	}

	/**
	 * Same scheme for slot 6, with the class and method names taken from
	 * ItemTier5Rocket$ItemTier5Rocket.
	 */
	private static Object bindSlot6(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[6] == null) {
			bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(ItemTier5Rocket$ItemTier5Rocket.뉣("")),
					ItemTier5Rocket$ItemTier5Rocket.뉣(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[6];
	}

	private static Object bindSlot5(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[5] == null) {
			bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(StringCipherA.decrypt("")),
					StringCipherA.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[5];
	}

	private static Object bindSlot7(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[7] == null) {
			bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(StringCipherB.decrypt("")),
					StringCipherB.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[7];
	}

	private static Object bindSlot0(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[0] == null) {
			bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(StringCipherB.decrypt("")),
					StringCipherB.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[0];
	}

	private static Object bindSlot8(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[8] == null) {
			bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(StringCipherA.decrypt("")),
					StringCipherA.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[8];
	}

	private static Object bindSlot2(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[2] == null) {
			bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(ItemTier5Rocket$ItemTier4Rocket.儹("")),
					ItemTier5Rocket$ItemTier4Rocket.儹(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[2];
	}

	private static Object bindSlot1(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[1] == null) {
			bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(ItemTier5Rocket$ItemTier4Rocket.儹("")),
					ItemTier5Rocket$ItemTier4Rocket.儹(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[1];
	}

	private static Object bindSlot4(Object lookup, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (bootstrapCache == null)
			bootstrapCache = new Object[9];
		if (bootstrapCache[4] == null) {
			bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(ItemTier5Rocket$ItemTier5Rocket.뉣("")),
					ItemTier5Rocket$ItemTier5Rocket.뉣(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapCache[4];
	}

	/**
	 * Calls the linked target with the rocket and new coordinates. Cell 0 holds the CallSite and
	 * cell 1 holds the bootstrap handle that builds it.
	 */
	private static void setRocketPosition(EntityTier4Rocket rocket, double x, double y, double z) {
		// A null cell means not yet linked. After the first attempt the cell holds either the site
		// or the error, and it is never retried.
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) {
			try {
				// A LinkageError is stored rather than thrown here, so this call and every later
				// call rethrow it from Linkage.get.
				linkage = Linkage.keep(0, Linkage.site(siteHandle0(), MethodHandles.lookup(), "", siteType1()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(0, null, err);
			}
		}
		// invokeExact needs the static argument and return types here to match siteType1 exactly,
		// (EntityTier4Rocket, double, double, double) void; any drift between the two throws
		// WrongMethodTypeException.
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(rocket, x, y, z);
		} catch (Throwable t) {
			// Rethrows whatever the target throws, checked exceptions included, without wrapping
			// it.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Resolves a static bootstrap method on this class with the bootstrapType signature and keeps
	 * it in cell 1.
	 */
	private static MethodHandle siteHandle0() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				// Reflective lookup failures are turned into the matching LinkageError by
				// Linkage.failure, so callers see a single kind of failure.
				linkage = Linkage.keep(1, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(1, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	/**
	 * Matches the parameters and return type of every bindSlotN method: lookup, name and requested
	 * type in, call site out.
	 */
	private static MethodType bootstrapType() {
		return MethodType
				.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}

	/**
	 * Must stay identical to the types used at the invokeExact in setRocketPosition.
	 */
	private static MethodType siteType1() {
		return MethodType.methodType(void.class, new Class[] { EntityTier4Rocket.class, double.class,
				double.class, double.class });
	}

	/**
	 * Same link-then-invoke scheme in cells 2 and 3, for a (EntityTier4Rocket) double target whose
	 * result raises the spawn height.
	 */
	private static double getRocketOffset(EntityTier4Rocket rocket) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(2, Linkage.site(siteHandle1(), MethodHandles.lookup(), "", siteType2()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(2, null, err);
			}
		}
		try {
			return (double) ((CallSite) linkage.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle1() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(3, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(3, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType2() {
		return MethodType.methodType(double.class, new Class[] { EntityTier4Rocket.class });
	}

	/**
	 * Cells 4 and 5; the returned type's getPreFueled decides whether placement adds the extra
	 * fuel.
	 */
	private static IRocketType.EnumRocketType getRocketType(EntityTier4Rocket rocket) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(4, Linkage.site(siteHandle2(), MethodHandles.lookup(), "", siteType3()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(4, null, err);
			}
		}
		try {
			return (IRocketType.EnumRocketType) ((CallSite) linkage.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle2() {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(5, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(5, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType3() {
		return MethodType.methodType(IRocketType.EnumRocketType.class,
				new Class[] { EntityTier4Rocket.class });
	}

	/**
	 * Cells 6 and 7; the int result is the amount of fuel added for pre-fueled rockets.
	 */
	private static int getFuelAmount(EntityTier4Rocket rocket) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(6, Linkage.site(siteHandle3(), MethodHandles.lookup(), "", siteType4()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(6, null, err);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle3() {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(7, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(7, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType4() {
		return MethodType.methodType(int.class, new Class[] { EntityTier4Rocket.class });
	}

	/**
	 * Cells 8 and 9; a (String) boolean target that decides whether the type's tooltip line is
	 * shown.
	 */
	private static boolean isBlank(String s) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(8, Linkage.site(siteHandle4(), MethodHandles.lookup(), "", siteType5()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(8, null, err);
			}
		}
		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(s);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle4() {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(9, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(9, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType5() {
		return MethodType.methodType(boolean.class, new Class[] { String.class });
	}

	/**
	 * Cells 10 and 11. The bootstrap handle in cell 11 is shared with buildString1 and
	 * buildString2, while each of them links its own call site.
	 */
	private static String buildString(StringBuilder sb) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(10, Linkage.site(siteHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(10, null, err);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle5() {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(11, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(11, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType6() {
		return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
	}

	/**
	 * Cell 12 holds this site. The bootstrap handle in cell 13 is shared by every appendText
	 * variant, so each use in a tooltip or name chain has its own linked site.
	 */
	private static StringBuilder appendText(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(12, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(12, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle6() {
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(13, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(13, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType7() {
		return MethodType.methodType(StringBuilder.class,
				new Class[] { StringBuilder.class, String.class });
	}

	private static StringBuilder appendText1(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(14, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(14, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * The Object parameter lets an EnumColor value be appended through the same
	 * StringBuilder-returning chain.
	 */
	private static StringBuilder appendObject(StringBuilder sb, Object value) {
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(15, Linkage.site(siteHandle7(), MethodHandles.lookup(), "", siteType8()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(15, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle7() {
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(16, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(16, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(16, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType8() {
		return MethodType.methodType(StringBuilder.class,
				new Class[] { StringBuilder.class, Object.class });
	}

	/**
	 * Uses cell 17 with the shared handle in cell 11.
	 */
	private static String buildString1(StringBuilder sb) {
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(17, Linkage.site(siteHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(17, null, err);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cells 18 and 19; appendInt1 reuses the handle in cell 19 with its own cell 21.
	 */
	private static StringBuilder appendInt(StringBuilder sb, int value) {
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(18, Linkage.site(siteHandle8(), MethodHandles.lookup(), "", siteType9()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(18, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle siteHandle8() {
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(19, MethodHandles.lookup().findStatic(ItemTier4Rocket.class,
						"", bootstrapType()), null);
			} catch (ReflectiveOperationException err) {
				linkage = Linkage.keep(19, null, Linkage.failure(err));
			} catch (LinkageError err) {
				linkage = Linkage.keep(19, null, err);
			}
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType siteType9() {
		return MethodType.methodType(StringBuilder.class,
				new Class[] { StringBuilder.class, int.class });
	}

	/**
	 * Cell 20, shared handle in cell 13.
	 */
	private static StringBuilder appendText2(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(20, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(20, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendInt1(StringBuilder sb, int value) {
		Linkage linkage = Linkage.cells.get(21);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(21, Linkage.site(siteHandle8(), MethodHandles.lookup(), "", siteType9()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(21, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendText3(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(22);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(22, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(22, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendText4(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(23);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(23, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(23, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 24, shared handle in cell 11; builds the final name string for func_77667_c.
	 */
	private static String buildString2(StringBuilder sb) {
		Linkage linkage = Linkage.cells.get(24);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(24, Linkage.site(siteHandle5(), MethodHandles.lookup(), "", siteType6()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(24, null, err);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(sb);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cells 25 and 26 are the last two of the 27 cells, both linked through the handle in cell 13.
	 */
	private static StringBuilder appendText5(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(25);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(25, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(25, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendText6(StringBuilder sb, String text) {
		Linkage linkage = Linkage.cells.get(26);
		if (linkage == null) {
			try {
				linkage = Linkage.keep(26, Linkage.site(siteHandle6(), MethodHandles.lookup(), "", siteType7()), null);
			} catch (LinkageError err) {
				linkage = Linkage.keep(26, null, err);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(sb, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Lazily links call sites once per cell, keeping either the result or the linkage error.
	private static final class Linkage {
		/**
		 * Holds 27 cells, indices 0 to 26. Call sites sit in cells 0, 2, 4, 6, 8, 10, 12, 14, 15,
		 * 17, 18 and 20 to 26, and bootstrap handles in cells 1, 3, 5, 7, 9, 11, 13, 16 and 19.
		 */
		private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);
		private final Object value;
		private final LinkageError error;

		private Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps the first Linkage stored for an index. A thread that loses the race
		 * drops its own result and returns the stored one, so every caller of a cell ends up with
		 * the same object.
		 */
		private static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return (Linkage) cells.get(index);
		}

		/**
		 * A stored error is rethrown on every call, so a failed link makes that helper fail each
		 * time it is used.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * args are (lookup, name, type), and args[2] is the requested MethodType.
		 */
		private static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object result = bootstrap.invokeWithArguments(args);
				// A bootstrap that returns anything but a CallSite is rejected before its target
				// is read.
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The target type must equal the requested type exactly, not just be convertible.
				// The bindSlot methods meet this through their asType call.
				if (!((CallSite) result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error err) {
				throw err;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Runs a bootstrap whose first parameter is a MethodHandles.Lookup and that has at least
		 * two parameters, and returns its result.
		 */
		private static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// Passing the result through identity for the class in args[2] checks that the
				// value is of that type.
				return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error err) {
				throw err;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Returns the cause directly when it is already a LinkageError. Otherwise it maps
		 * IllegalAccessException, NoSuchMethodException and NoSuchFieldException to their Error
		 * counterparts, with IncompatibleClassChangeError for anything else.
		 */
		private static LinkageError failure(ReflectiveOperationException reflective) {
			if (reflective.getCause() instanceof LinkageError) {
				return (LinkageError) reflective.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(reflective.getMessage());
			if (reflective instanceof IllegalAccessException) {
				error = new IllegalAccessError(reflective.getMessage());
			}
			if (reflective instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(reflective.getMessage());
			}
			if (reflective instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(reflective.getMessage());
			}
			// The cause chain points at the original cause when there is one, otherwise at the
			// reflective exception itself.
			error.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
			return error;
		}

		/**
		 * T is inferred as RuntimeException at each call, so checked throwables escape undeclared.
		 * The RuntimeException return type lets callers write throw pass(t) and end their method.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
