/*
 * Defines a placeable rocket item: using it near a qualifying landing pad spawns an
 * EntityTier5Rocket, filled with fuel from the stack's NBT or pre-fueled by type, and the client
 * tooltip shows the type's text and stored fuel. Several calls to rocket, pad and StringBuilder
 * methods go through private static wrappers such as getDockableAt and buildString, which on first
 * use obtain a call site from a static method of this class and cache it in LinkageCell.cells.
 * Each wrapper uses one cell for its call site and the next for its bootstrap handle, and a
 * failure is cached and rethrown on later calls. The bootstrap methods resolve class and method
 * names through string transforms and keep their call sites in callSites.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier5Rocket;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPad;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.item.IHoldableItem;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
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

public class ItemTier5Rocket extends Item implements IHoldableItem
{
	/**
	 * Ten call-site slots shared by the bootstrap methods below, created by whichever of them runs
	 * first.
	 */
	private static transient volatile Object[] callSites;

	public ItemTier5Rocket()
	{
		// Both names set below come from ItemTier4Rocket$ItemTier5Rocket.ガ.
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(ItemTier4Rocket$ItemTier5Rocket.ガ(""));
		this.func_111206_d(ItemTier4Rocket$ItemTier5Rocket.ガ(""));
	}

	@SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return ClientProxyCore.galacticraftItem;
    }
    
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {

		return GSCreativeTabs.GSRocketTab;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
			float hitX, float hitY, float hitZ)
	{
		boolean positionFound = false;
		TileEntity pad = null;

		// Placement stops here when world.field_72995_K is set, before anything is spawned or
		// consumed.
		if (world.field_72995_K)
		{
			return false;
		}

		float spawnX = -1;
		float spawnY = -1;
		float spawnZ = -1;

		// Scans a 5 x 5 area at the clicked height, offsets -1 to 3 on x and z, and takes the
		// first AdvLandingPadFull block with meta 0, lowest x offset first, then lowest z; a click
		// at (10, 64, 10) scans from (9, 64, 9) to (13, 64, 13).
		for (int i = -1; i < 4; ++i)
		{
			for (int j = -1; j < 4; ++j)
			{
				Block block = world.func_147439_a(x + i, y, z + j);
				int meta = world.func_72805_g(x + i, y, z + j);
				if (block == GSBlocks.AdvLandingPadFull && meta == 0)
				{
					positionFound = true;
					pad = world.func_147438_o(x + i, y, z + j);
					spawnX = x + i;
					// The rocket goes 0.4 above the pad block's y, at that block's integer x and
					// z.
					spawnY = y + 0.4F;
					spawnZ = z + j;
					break;
				}
			}

			// The inner break leaves only the j loop, so this flag ends the i loop as well.
			if (positionFound)
			{
				break;
			}
		}

		if (positionFound)
		{
			// A matching block whose tile entity is not a TileEntityAdvLandingPad, or a pad that
			// already reports a dockable, makes the use fail without touching the stack.
			if (pad instanceof TileEntityAdvLandingPad)
			{
				if (getDockableAt((TileEntityAdvLandingPad)pad) != null)
				{
					return false;
				}

				// The stack damage picks the rocket type by ordinal, so it must be below
				// EnumRocketType.values().length.
				EntityTier5Rocket rocket = new EntityTier5Rocket(world, spawnX, spawnY, spawnZ, IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
				rocket.field_70177_z += 45;
				// The position is set again with y raised by getRocketYOffset before the entity is
				// added to the world.
				setRocketPosition(rocket, rocket.field_70165_t, rocket.field_70163_u + getRocketYOffset(rocket), rocket.field_70161_v);
				world.func_72838_d(rocket);

				// Fuel stored in the stack's NBT goes into the new tank; the tag is tested and
				// read with the same transformed key.
				if (stack.func_77942_o())
				{
					if (stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.decrypt("")))
						rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.decrypt(""))), true);
				}

				// The stack count drops by one only when player.field_71075_bZ.field_75098_d is
				// false.
				if (!player.field_71075_bZ.field_75098_d)
				{
					--stack.field_77994_a;
					if (stack.field_77994_a <= 0)
					{
						stack = null;
					}
				}
				// Pre-fueled types receive getFuelAmount(rocket) on top of any NBT fuel, and the
				// use reports success.
				if (getRocketType(rocket).getPreFueled()) rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, getFuelAmount(rocket)), true);
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	public void func_150895_a(Item item, CreativeTabs creativeTabs, List list)
	{
		// Adds one stack per EnumRocketType constant, with metadata equal to that constant's
		// ordinal.
		for (int i = 0; i < IRocketType.EnumRocketType.values().length; ++i)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		IRocketType.EnumRocketType type = null;
		// Damage of 10 or more maps back to ordinal damage - 10, so damage 12 shows the tooltip of
		// ordinal 2.
		if (stack.func_77960_j() < 10) {
			type = IRocketType.EnumRocketType.values()[stack.func_77960_j()];
		} else {
			type = IRocketType.EnumRocketType.values()[stack.func_77960_j() - 10];
		}
		// The type's tooltip is added only when isEmptyText reports it as not empty.
		if (!isEmptyText(type.getTooltip())) {
			list.add(type.getTooltip());
		}
		// Pre-fueled types get a line that starts with EnumColor.RED, followed by a transformed
		// string and a translated one.
		if (type.getPreFueled()) list.add(buildString(appendString(appendString(appendObject(new StringBuilder(), EnumColor.RED), ItemTier5Rocket$ItemTier4Rocket.decrypt("")), GCCoreUtil.translate(ItemTier5Rocket$ItemTier4Rocket.decrypt("")))));
		if (stack.func_77942_o())
		{
			if (stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier4Rocket.decrypt("")))
			{
				// A throwaway rocket in the client world supplies the tank capacity; the line is a
				// translated label, a string, the stored fuel, another string and that capacity.
				final EntityTier5Rocket rocket = new EntityTier5Rocket(FMLClientHandler.instance().getWorldClient(), 0.0D, 0.0D, 0.0D, IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
				list.add(buildString(appendInt(appendString(appendInt(appendString(appendString(new StringBuilder(), GCCoreUtil.translate(ItemTier5Rocket$ItemTier4Rocket.decrypt(""))), ItemTier5Rocket$ItemTier4Rocket.decrypt("")), stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier4Rocket.decrypt(""))), ItemTier5Rocket$ItemTier4Rocket.decrypt("")), rocket.fuelTank.getCapacity())));
			}
		}
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// The unlocalized name is the superclass name with the string from
		// ItemCargoFluidRocket$ItemTier4Rocket.ﺇ appended.
		return buildString(appendString(appendString(new StringBuilder(), super.func_77667_c(stack)), ItemCargoFluidRocket$ItemTier4Rocket.ﺇ("")));
	}

	/**
	 * This and the two hooks below return true for every player.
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

	// Bootstrap methods: each resolves a virtual method by class and name and caches it as a constant call site.
	private static Object 羍(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Slot 2, with class and method names from ItemTier5Rocket$ItemTier4Rocket.decrypt; the
		// call-site type carries the receiver as parameter 0, so it is dropped for findVirtual,
		// and asType gives the handle the exact call-site type back.
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier4Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Slot 3, with names from ItemTier5Rocket$ItemTier4Rocket.decrypt; a filled slot is returned
	 * without resolving again.
	 */
	private static Object 竒(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier4Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Slot 6, with class and method names from ItemCargoFluidRocket$ItemTier4Rocket.ﺇ.
	 */
	private static Object 먹(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier4Rocket.ﺇ("")),
					ItemCargoFluidRocket$ItemTier4Rocket.ﺇ(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}

	/**
	 * Slot 4, with class and method names from ItemTier5Rocket$ItemTier5Rocket.decrypt.
	 */
	private static Object 큎(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier5Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Slot 5, also named through ItemTier5Rocket$ItemTier5Rocket.decrypt.
	 */
	private static Object 鳃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier5Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	/**
	 * Slot 0, named through ItemTier5Rocket$ItemTier4Rocket.decrypt.
	 */
	private static Object ꦎ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier4Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * Slot 9, with class and method names from ItemTier4Rocket$ItemTier5Rocket.ガ.
	 */
	private static Object 뱐(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")),
					ItemTier4Rocket$ItemTier5Rocket.ガ(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}

	/**
	 * Slot 8, named through ItemTier5Rocket$ItemTier4Rocket.decrypt.
	 */
	private static Object 즱(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier4Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}

	/**
	 * Slot 1, named through ItemTier5Rocket$ItemTier4Rocket.decrypt.
	 */
	private static Object 斏(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.decrypt("")),
					ItemTier5Rocket$ItemTier4Rocket.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Slot 7, named through ItemTier4Rocket$ItemTier5Rocket.ガ; each of slots 0 to 9 is owned by
	 * exactly one bootstrap method.
	 */
	private static Object 琊(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")),
					ItemTier4Rocket$ItemTier5Rocket.ガ(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[7];
	}

	/**
	 * Asks the pad for its docked IDockable through a call site cached in cell 0; func_77648_a
	 * treats a non-null result as an occupied pad.
	 */
	private static IDockable getDockableAt(TileEntityAdvLandingPad owner) {
		LinkageCell linked = LinkageCell.cells.get(0);
		if (linked == null) {
			try {
				// Building the site calls getDockableAtBootstrap, so a bootstrap failure cached in
				// cell 1 surfaces here as a LinkageError and is cached in cell 0 as well.
				linked = LinkageCell.keep(0, LinkageCell.site(getDockableAtBootstrap(), MethodHandles.lookup(), "", getDockableAtType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs static types that match getDockableAtType exactly, an IDockable
			// result and a TileEntityAdvLandingPad argument; changing the cast or argument type
			// throws WrongMethodTypeException.
			return (IDockable) ((CallSite) linked.get()).getTarget().invokeExact(owner);
		} catch (Throwable thrown) {
			// Every throwable, including a cached LinkageError from get, leaves unchanged through
			// pass.
			throw LinkageCell.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches the handle of a static method of this class with the bootstrapType signature.
	 */
	private static MethodHandle getDockableAtBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(1);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// Reflective failures become the matching LinkageError through failure, so a
				// missing method is cached as NoSuchMethodError.
				linked = LinkageCell.keep(1, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Object (Object, String, MethodType), the signature shared by every bootstrap method above.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType getDockableAtType() {
		return MethodType.methodType(IDockable.class, new Class<?>[] { TileEntityAdvLandingPad.class });
	}

	/**
	 * Uses cells 2 and 3 in the same scheme as getDockableAt; the void invokeExact statement and
	 * the three unboxed doubles must match setRocketPositionType.
	 */
	private static void setRocketPosition(EntityTier5Rocket owner,double x0,double y0,double z0) {
		LinkageCell linked = LinkageCell.cells.get(2);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(2, LinkageCell.site(setRocketPositionBootstrap(), MethodHandles.lookup(), "", setRocketPositionType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(owner,x0,y0,z0);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle setRocketPositionBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(3);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(3, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(3, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(3, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType setRocketPositionType() {
		return MethodType.methodType(void.class, new Class<?>[] { EntityTier5Rocket.class, double.class, double.class, double.class });
	}

	/**
	 * Cells 4 and 5; the (double) cast is part of the exact invocation type.
	 */
	private static double getRocketYOffset(EntityTier5Rocket owner) {
		LinkageCell linked = LinkageCell.cells.get(4);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(4, LinkageCell.site(getRocketYOffsetBootstrap(), MethodHandles.lookup(), "", getRocketYOffsetType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(4, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(owner);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle getRocketYOffsetBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(5);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(5, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(5, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(5, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType getRocketYOffsetType() {
		return MethodType.methodType(double.class, new Class<?>[] { EntityTier5Rocket.class });
	}

	/**
	 * Cells 6 and 7; the result is cast to IRocketType.EnumRocketType to match getRocketTypeType.
	 */
	private static IRocketType.EnumRocketType getRocketType(EntityTier5Rocket owner) {
		LinkageCell linked = LinkageCell.cells.get(6);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(6, LinkageCell.site(getRocketTypeBootstrap(), MethodHandles.lookup(), "", getRocketTypeType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(6, null, error);
			}
		}
		try {
			return (IRocketType.EnumRocketType) ((CallSite) linked.get()).getTarget().invokeExact(owner);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle getRocketTypeBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(7);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(7, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(7, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(7, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType getRocketTypeType() {
		return MethodType.methodType(IRocketType.EnumRocketType.class, new Class<?>[] { EntityTier5Rocket.class });
	}

	/**
	 * Cells 8 and 9; the int cast must match getFuelAmountType.
	 */
	private static int getFuelAmount(EntityTier5Rocket owner) {
		LinkageCell linked = LinkageCell.cells.get(8);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(8, LinkageCell.site(getFuelAmountBootstrap(), MethodHandles.lookup(), "", getFuelAmountType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle getFuelAmountBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(9);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(9, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(9, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(9, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType getFuelAmountType() {
		return MethodType.methodType(int.class, new Class<?>[] { EntityTier5Rocket.class });
	}

	/**
	 * Cells 10 and 11; takes a String and returns a boolean, as tested in func_77624_a.
	 */
	private static boolean isEmptyText(String a0) {
		LinkageCell linked = LinkageCell.cells.get(10);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(10, LinkageCell.site(isEmptyTextBootstrap(), MethodHandles.lookup(), "", isEmptyTextType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(10, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(a0);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle isEmptyTextBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(11);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(11, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(11, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(11, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType isEmptyTextType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { String.class });
	}

	/**
	 * Cells 12 and 13; ends each builder chain in func_77624_a and func_77667_c by producing the
	 * String.
	 */
	private static String buildString(StringBuilder sb) {
		LinkageCell linked = LinkageCell.cells.get(12);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(12, LinkageCell.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(12, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle buildStringBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(13);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(13, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(13, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(13, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType buildStringType() {
		return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
	}

	/**
	 * Cells 14 and 15; returning the builder lets the calls nest, innermost append first.
	 */
	private static StringBuilder appendString(StringBuilder sb, String a1) {
		LinkageCell linked = LinkageCell.cells.get(14);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(14, LinkageCell.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(14, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb,a1);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle appendStringBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(15);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(15, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(15, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(15, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendStringType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
	}

	/**
	 * Cells 17 and 18; the argument is typed Object, which is how EnumColor.RED enters the
	 * builder.
	 */
	private static StringBuilder appendObject(StringBuilder sb, Object a1) {
		LinkageCell linked = LinkageCell.cells.get(17);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(17, LinkageCell.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(17, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb,a1);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle appendObjectBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(18);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(18, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(18, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(18, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendObjectType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, Object.class });
	}

	/**
	 * Cells 20 and 21; appends the stored fuel and tank capacity in the tooltip.
	 */
	private static StringBuilder appendInt(StringBuilder sb, int a1) {
		LinkageCell linked = LinkageCell.cells.get(20);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(20, LinkageCell.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
			} catch (LinkageError error) {
				linked = LinkageCell.keep(20, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb,a1);
		} catch (Throwable thrown) {
			throw LinkageCell.pass(thrown);
		}
	}

	private static MethodHandle appendIntBootstrap() {
		LinkageCell linked = LinkageCell.cells.get(21);
		if (linked == null) {
			try {
				linked = LinkageCell.keep(21, MethodHandles.lookup().findStatic(ItemTier5Rocket.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = LinkageCell.keep(21, null, LinkageCell.failure(e));
			} catch (LinkageError e) {
				linked = LinkageCell.keep(21, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendIntType() {
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, int.class });
	}

	/**
	 * Holds either a resolved value or the LinkageError from resolving it, one per index of the
	 * shared cells array.
	 */
	private static final class LinkageCell {
		/**
		 * 29 slots, of which the wrappers above use indices 0 to 15, 17, 18, 20 and 21.
		 */
		static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<LinkageCell>(29);

		final Object value;
		final LinkageError error;

		LinkageCell(Object v, LinkageError e) {
			value = v; error = e;
		}

		static LinkageCell keep(int i, Object v, LinkageError e) {
			// Only the first cell stored at an index wins; a thread that loses the race gets the
			// stored cell, so all callers share one value or one error.
			cells.compareAndSet(i, null, new LinkageCell(v, e));
			return cells.get(i);
		}

		Object get() {
			// A stored error is rethrown on every call, so a failed link is never retried.
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle boot, Object... args) {
			try {
				// args are the lookup, the name and the expected MethodType, in that order.
				Object r = boot.invokeWithArguments(args);
				if (!(r instanceof CallSite))
					throw new ClassCastException();
				// The target must have exactly the expected type; this exception and the
				// ClassCastException above are not Errors, so they are wrapped in
				// BootstrapMethodError, which callers cache as a LinkageError.
				if (!((CallSite) r).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return r;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle boot, Object... args) {
			try {
				// Requires at least two parameters with a Lookup first, then passes the bootstrap
				// result through an identity handle of the class in args[2], which casts it to
				// that class.
				if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException e) {
			// A LinkageError cause is returned as is; otherwise the exception type picks the
			// error, defaulting to IncompatibleClassChangeError, with the original cause or the
			// exception itself attached.
			if (e.getCause() instanceof LinkageError)
				return (LinkageError) e.getCause();
			LinkageError err = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				err = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				err = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				err = new NoSuchFieldError(e.getMessage());
			err.initCause(e.getCause() == null ? e : e.getCause());
			return err;
		}

        /**
         * Erasure makes the cast to T unchecked, so any throwable, checked or not, leaves as
         * itself; the RuntimeException return type only lets callers write throw pass(thrown).
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }

	}

}
