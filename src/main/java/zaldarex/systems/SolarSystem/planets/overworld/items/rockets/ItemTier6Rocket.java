/*
 * Spawns an EntityTier6Rocket when the item is used server-side on a full advanced landing pad
 * near the clicked block. The rocket's tank is filled with helium-hydrogen from the item's NBT
 * and, for pre-fueled types, from the rocket's own fuel amount. Item damage selects the rocket
 * type, and values of 10 or more have 10 subtracted. The client tooltip shows tier, fuel, type and
 * stored fuel against tank capacity. The dock lookup, positioning, offset, type and fuel queries,
 * and every StringBuilder step go through static helpers that link a method handle into a Linkage
 * cell once and then call it with invokeExact; a failed link is stored and rethrown on later
 * calls.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier6Rocket;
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

/**
 * A single-item stack with subtypes, whose damage value picks the rocket type. Through
 * IHoldableItem it also tells the game to raise both arms and crouch while the item is held.
 */
public class ItemTier6Rocket extends Item implements IHoldableItem {

	// Call sites created by the bootstrap methods below, one slot per method.
	private static transient volatile Object[] callSites;

	public ItemTier6Rocket() {
		// In the game's SRG names these calls set max damage to zero, turn on subtypes so damage
		// works as a type index rather than wear, and limit stacks to one item. With one item per
		// stack, placement outside creative mode brings the stack size to zero.
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		
		
		// func_77667_c later appends a further string to the unlocalized name set here.
		this.func_77655_b(ItemCargoFluidRocket$ItemTier5Rocket.俥(""));
		this.func_111206_d(ItemCargoFluidRocket$ItemTier5Rocket.俥(""));
	}
	
	/**
	 * Client-only: reuses the Galacticraft client proxy's shared item rarity.
	 */
	@SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack par1ItemStack)
    {
        return ClientProxyCore.galacticraftItem;
    }
	
	/**
	 * Client-only: places the item in the mod's rocket creative tab.
	 */
	@SideOnly(Side.CLIENT)
    @Override
	public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSRocketTab;
    }
	
	/**
	 * func_77648_a (item used on a block) returns true only when a rocket was spawned. It returns
	 * false on the client, when no pad block is found, when the pad's tile has another class, or
	 * when findDockable returns non-null.
	 */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        boolean foundPad = false;
        TileEntity pad = null;
        // The rocket is placed 0.4 above the clicked block's y, because launchY is y plus this
        // offset.
        float rocketYOffset = 0.4F;

        // field_72995_K is the world's remote flag, so scanning and spawning happen only on the
        // server.
        if (!world.field_72995_K)
        {
            float launchX = -1;
            float launchY = -1;
            float launchZ = -1;

            // Scans a 5x5 area on the clicked block's layer, from x-1,z-1 to x+3,z+3, with x2 as
            // the outer loop. Example: clicking 10,64,20 with the only pad at 11,64,19 gives x2=1,
            // z2=-1 and a launch point of 11, 64.4, 19.
            outerloop:
            for (int x2 = -1; x2 < 4; x2++)
            {
                for (int z2 = -1; z2 < 4; z2++)
                {
                    final Block idBelow = world.func_147439_a(x + x2, y, z + z2);
                    final int metaBelow = world.func_72805_g(x + x2, y, z + z2);

                    // Only the full pad block with metadata 0 counts; the same block with any
                    // other metadata is skipped.
                    if (idBelow == GSBlocks.AdvLandingPadFull && metaBelow == 0)
                    {
                        foundPad = true;
                        final TileEntity tile = world.func_147438_o(x + x2, y, z + z2);
                        pad = tile;
                        launchX = x + x2;
                        launchY = y + rocketYOffset;
                        launchZ = z + z2;
                        // The labelled break leaves both loops on the first match, keeping that
                        // tile and its coordinates.
                        break outerloop;
                    }
                }
            }

            if (foundPad)
            {
                // A missing tile entity, or one of another class, makes placement fail with false.
                if (pad instanceof TileEntityAdvLandingPad)
                {
                	// findDockable runs through a linked handle. Any non-null result blocks
                	// placement, and no rocket is created.
                	IDockable landingPad = findDockable((TileEntityAdvLandingPad) pad);

                    if (landingPad != null)
                    {
                        return false;
                    }
                    else
                    {
                        // Damage below 10 is used as the type index directly, and 10 or more has
                        // 10 subtracted, so damage 12 gives index 2. Damage from the enum length
                        // up to 9, or at 10 plus the length or above, throws
                        // ArrayIndexOutOfBoundsException.
                        final EntityTier6Rocket rocketEntity = new EntityTier6Rocket(world, launchX, launchY, launchZ,
                        		IRocketType.EnumRocketType.values()[stack.func_77960_j() < 10 ? stack.func_77960_j() : stack.func_77960_j() - 10]);
                        // field_70177_z is the entity's yaw; it is turned 45 degrees before the
                        // rocket is repositioned.
                        rocketEntity.field_70177_z += 45.0f;
                        // Keeps the rocket's x and z (field_70165_t, field_70161_v) and raises y
                        // (field_70163_u) by getRocketOffset. The offset call runs first, as an
                        // argument, and both calls go through linked handles.
                        setRocketPosition(rocketEntity, rocketEntity.field_70165_t, rocketEntity.field_70163_u + getRocketOffset(rocketEntity), rocketEntity.field_70161_v);

                        // The entity is added to the world before either fuel fill, so both fills
                        // act on the spawned rocket.
                        world.func_72838_d(rocketEntity);

                        // When the stack's NBT has the key, its integer value is filled into the
                        // tank as helium-hydrogen. The true argument makes the fill real rather
                        // than simulated.
                        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemCargoFluidRocket$ItemTier6Rocket.鮆("")))
                        {
                        	rocketEntity.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, stack.func_77978_p().func_74762_e(ItemCargoFluidRocket$ItemTier6Rocket.鮆(""))), true);
                        }

                        // field_71075_bZ.field_75098_d is the creative-mode flag; creative players
                        // keep the item.
                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            // field_77994_a is the stack size; with one item per stack this brings
                            // it to zero.
                            stack.field_77994_a--;
                            if (stack.field_77994_a <= 0)
                            {
                                stack = null;
                            }
                        }
                        
                        // Pre-fueled types get a second fill of getFuelAmount, added after any NBT
                        // amount.
                        if (getRocketType(rocketEntity).getPreFueled()) {
                        	rocketEntity.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, getFuelAmount(rocketEntity)), true);
                        }

                        return true;
                    }
                }

                return false;
            }

            return false;
        }

        return false;
    }
	
	/**
	 * Lists one stack per rocket type, with damage 0 to length-1; damage values of 10 and up,
	 * which placement also accepts, are not listed.
	 */
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		for (int i = 0; i < IRocketType.EnumRocketType.values().length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
	}
	
	@SideOnly(Side.CLIENT)
	@Override	
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advancedTooltips)
	{
	    // Each line is built inside out: the innermost call creates the builder and appends the
	    // colour, the outer calls append text, and the outermost call produces the string. This
	    // first line is aqua translated text.
	    final String tier = builderToString5(appendText6(appendValue7(new StringBuilder(), EnumColor.AQUA),
	            GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.䁊(""))));
	    list.add(tier);

	    // Grey line: a translated label, then a second string, then the localized helium-hydrogen
	    // name, in that order.
	    final String rocketFuel = builderToString8(appendText9(appendText10(appendText11(
	            appendValue12(new StringBuilder(), EnumColor.GREY),
	            GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.䁊(""))), ItemTier5Rocket$ItemTier5Rocket.䁊("")),
	            GSFluids.HeliumHydrogen.getLocalizedName()));
	    list.add(rocketFuel);

	    // Uses the same damage-to-type mapping as placement, so damage 3 and damage 13 both give
	    // index 3.
	    IRocketType.EnumRocketType type;
	    if (stack.func_77960_j() < 10) {
	        type = IRocketType.EnumRocketType.values()[stack.func_77960_j()];
	    } else {
	        type = IRocketType.EnumRocketType.values()[stack.func_77960_j() - 10];
	    }

	    // The type's own tooltip is added only when checkText13 returns false for it.
	    if (!checkText13(type.getTooltip())) {
	        list.add(type.getTooltip());
	    }

	    // A red line is added only for pre-fueled types.
	    if (type.getPreFueled()) {
	        final String message = builderToString14(appendText15(appendText16(
	                appendValue17(new StringBuilder(), EnumColor.RED), ItemTier5Rocket$ItemTier5Rocket.䁊("")),
	                GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.䁊(""))));
	        list.add(message);
	    }

	    // When the NBT holds the fuel key, a rocket entity is built in the client world at 0,0,0
	    // only to read its tank capacity; it is never spawned.
	    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.䁊(""))) {
	        final EntityTier6Rocket testRocketEntity = new EntityTier6Rocket(FMLClientHandler.instance().getWorldClient(), 0, 0, 0,
	                type);

	        // Appends, in order: the translated label, a string, the stored NBT amount, another
	        // string, then the tank capacity. appendNumber21 and appendNumber19 append the two
	        // ints.
	        final String message = builderToString18(appendNumber19(appendText20(appendNumber21(appendText22(
	                appendText23(new StringBuilder(), GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.䁊(""))),
	                ItemTier5Rocket$ItemTier5Rocket.䁊("")),
	                stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.䁊(""))),
	                ItemTier5Rocket$ItemTier5Rocket.䁊("")), testRocketEntity.fuelTank.getCapacity()));
	        list.add(message);
	    }
	}
	
	@Override
	public String func_77667_c(ItemStack stack) {
    	// Appends a fixed string to the superclass's per-stack name, using the same linked append
    	// and toString helpers as the tooltip.
    	return builderToString24(appendText25(appendText26(new StringBuilder(), super.func_77667_c(stack)),
    			ItemCargoFluidRocket$ItemTier5Rocket.俥("")));
    }
	
	/**
	 * The three IHoldableItem answers are constant true whatever the player.
	 */
	@Override
    public boolean shouldHoldLeftHandUp(EntityPlayer player)
    {
        return true;
    }

    @Override
    public boolean shouldHoldRightHandUp(EntityPlayer player)
    {
        return true;
    }

    @Override
    public boolean shouldCrouch(EntityPlayer player)
    {
        return true;
    }

	// Bootstrap methods, resolved by name at link time; each caches a constant call site in its own slot.
	private static Object 䮳(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The first bootstrap method to run creates the ten-slot array. Slots 0 to 9 each belong
		// to exactly one of the ten methods; this one uses slot 6.
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[6] == null) {
			// Looks up a virtual method by class and method names from a string lookup on another
			// class. findVirtual adds the receiver back, so dropParameterTypes(0, 1) removes it
			// first, and asType(type) adapts the handle to the exact requested type. The lookup
			// and name arguments do not affect the result; this class's own lookup is used.
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		// The site is built once per slot; later calls return it unchanged, whatever type they
		// pass.
		return callSites[6];
	}

	/**
	 * Same pattern as the slot-6 method, using slot 7 and the same string lookup class.
	 */
	private static Object 씫(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[7];
	}

	/**
	 * Same pattern, using slot 5.
	 */
	private static Object ゕ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	/**
	 * Same pattern, using slot 4.
	 */
	private static Object 癪(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	/**
	 * Same pattern, using slot 8.
	 */
	private static Object 匐(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}

	/**
	 * Same pattern, using slot 1.
	 */
	private static Object 풔(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Same pattern, using slot 3, but class and method names come from
	 * ItemCargoFluidRocket$ItemTier6Rocket's lookup.
	 */
	private static Object 컐(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier6Rocket.鮆("")),
							ItemCargoFluidRocket$ItemTier6Rocket.鮆(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	/**
	 * Same pattern as slot 3, using slot 9.
	 */
	private static Object 쿜(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier6Rocket.鮆("")),
							ItemCargoFluidRocket$ItemTier6Rocket.鮆(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}

	/**
	 * Same pattern, using slot 2, with ItemTier4Rocket$ItemTier4Rocket's lookup.
	 */
	private static Object 莤(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier4Rocket$ItemTier4Rocket.ጬ("")),
							ItemTier4Rocket$ItemTier4Rocket.ጬ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Same pattern, using slot 0, with names from ItemTier5Rocket$ItemTier5Rocket's lookup.
	 */
	private static Object 첦(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[10];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.䁊("")),
							ItemTier5Rocket$ItemTier5Rocket.䁊(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}
    
    /**
     * The call site lives in cell 0, and its bootstrap handle in cell 1 through bootstrapHandle0.
     * The first call links and stores either the site or the error, and later calls reuse that
     * cell.
     */
    private static IDockable findDockable(TileEntityAdvLandingPad pad) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Calls the bootstrap with this class's lookup, an empty name and the type
				// (TileEntityAdvLandingPad)IDockable. Any LinkageError from either step is stored
				// in cell 0, including the BootstrapMethodError that site wraps other throwables
				// in.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", dockableType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the call's symbolic type to equal the target's type exactly.
			// The IDockable cast and the pad argument give (TileEntityAdvLandingPad)IDockable,
			// which matches dockableType; changing either throws WrongMethodTypeException.
			return (IDockable) ((CallSite) linked.get()).getTarget().invokeExact(pad);
		} catch (Throwable t) {
			// Whatever the target throws, checked or unchecked, propagates unchanged through pass.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Resolves a static method of this class, with an empty name and the bootstrapType shape, into
	 * cell 1.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				// failure turns reflective exceptions into linkage errors, so a cell's error is
				// always a LinkageError.
				linked = Linkage.keep(1, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		// After a failed lookup, each call throws the stored error.
		return (MethodHandle) linked.get();
	}

	/**
	 * The type (Object, String, MethodType)Object, which is the same parameter list as the ten
	 * bootstrap methods above.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Expected target type for findDockable's site; Linkage.site rejects a site whose target type
	 * differs.
	 */
	private static MethodType dockableType() {
		Class<?>[] parameters = {TileEntityAdvLandingPad.class};
		return MethodType.methodType(IDockable.class, parameters);
	}

	/**
	 * Uses cell 2 for the site and cell 3 for the bootstrap handle. The target returns void, so
	 * the invokeExact call has no cast.
	 */
	private static void setRocketPosition(EntityTier6Rocket rocket, double x, double y, double z) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", positionType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(rocket, x, y, z);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Same lookup as bootstrapHandle0, stored in cell 3.
	 */
	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(3, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The three doubles must stay primitive for the invokeExact call in setRocketPosition to
	 * match.
	 */
	private static MethodType positionType() {
		Class<?>[] parameters = {EntityTier6Rocket.class, double.class, double.class, double.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Uses cells 4 and 5. The (double) cast fixes invokeExact's return type to primitive double,
	 * matching offsetType.
	 */
	private static double getRocketOffset(EntityTier6Rocket rocket) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", offsetType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Same lookup, stored in cell 5.
	 */
	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(5, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType offsetType() {
		Class<?>[] parameters = {EntityTier6Rocket.class};
		return MethodType.methodType(double.class, parameters);
	}

	/**
	 * Uses cells 6 and 7. Placement uses the returned enum for its pre-fueled check.
	 */
	private static IRocketType.EnumRocketType getRocketType(EntityTier6Rocket rocket) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", rocketTypeType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (IRocketType.EnumRocketType) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Same lookup, stored in cell 7.
	 */
	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(7, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType rocketTypeType() {
		Class<?>[] parameters = {EntityTier6Rocket.class};
		return MethodType.methodType(IRocketType.EnumRocketType.class, parameters);
	}

	/**
	 * Uses cells 8 and 9. The int result is the amount of the pre-fueled fill.
	 */
	private static int getFuelAmount(EntityTier6Rocket rocket) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", fuelAmountType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Same lookup, stored in cell 9.
	 */
	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(9, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType fuelAmountType() {
		Class<?>[] parameters = {EntityTier6Rocket.class};
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Site in cell 10. Its bootstrap handle in cell 11 is shared with builderToString8, 14, 18 and
	 * 24, each of which keeps its own site cell.
	 */
	private static String builderToString5(StringBuilder builderValue) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builderValue);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * One bootstrap handle, in cell 11, serves all five toString helpers.
	 */
	private static MethodHandle bootstrapHandle5() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(11, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The type (StringBuilder)String.
	 */
	private static MethodType builderToStringType() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Site in cell 12. The bootstrap handle in cell 13 also serves appendText9, 10, 11, 15, 16,
	 * 20, 22, 23, 25 and 26.
	 */
	private static StringBuilder appendText6(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared append-text bootstrap handle, stored in cell 13.
	 */
	private static MethodHandle bootstrapHandle6() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(13, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The type (StringBuilder,String)StringBuilder.
	 */
	private static MethodType appendTextType() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Appends an Object-typed value; the tooltip passes EnumColor values here. Uses cell 14, with
	 * bootstrap cell 15 shared by appendValue12 and appendValue17.
	 */
	private static StringBuilder appendValue7(StringBuilder builderValue, Object value) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", appendValueType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared append-value bootstrap handle, stored in cell 15.
	 */
	private static MethodHandle bootstrapHandle7() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(15, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The second parameter is Object, so colour values are passed with no cast.
	 */
	private static MethodType appendValueType() {
		Class<?>[] parameters = {StringBuilder.class, Object.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Site cell 16, with the shared toString bootstrap handle.
	 */
	private static String builderToString8(StringBuilder builderValue) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builderValue);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 17, with the shared append-text handle.
	 */
	private static StringBuilder appendText9(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 18.
	 */
	private static StringBuilder appendText10(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 19.
	 */
	private static StringBuilder appendText11(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 20, with the shared append-value handle.
	 */
	private static StringBuilder appendValue12(StringBuilder builderValue, Object value) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", appendValueType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Uses cells 21 and 22. Its boolean result decides whether the type's tooltip line is shown.
	 */
	private static boolean checkText13(String text) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", checkTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Bootstrap handle used only by checkText13, stored in cell 22.
	 */
	private static MethodHandle bootstrapHandle8() {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(22, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The type (String)boolean.
	 */
	private static MethodType checkTextType() {
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Site cell 23, for the pre-fueled message.
	 */
	private static String builderToString14(StringBuilder builderValue) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builderValue);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 24.
	 */
	private static StringBuilder appendText15(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 25.
	 */
	private static StringBuilder appendText16(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 26, appending the red colour value.
	 */
	private static StringBuilder appendValue17(StringBuilder builderValue, Object value) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", appendValueType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 27, for the stored-fuel line.
	 */
	private static String builderToString18(StringBuilder builderValue) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builderValue);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 28. The int type lets the stored amount and capacity be appended without boxing;
	 * the bootstrap handle in cell 29 is shared with appendNumber21.
	 */
	private static StringBuilder appendNumber19(StringBuilder builderValue, int number) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", appendNumberType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, number);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Shared append-number bootstrap handle, stored in cell 29.
	 */
	private static MethodHandle bootstrapHandle9() {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, MethodHandles.lookup().findStatic(ItemTier6Rocket.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException r) {
				linked = Linkage.keep(29, null, Linkage.failure(r));
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The type (StringBuilder,int)StringBuilder.
	 */
	private static MethodType appendNumberType() {
		Class<?>[] parameters = {StringBuilder.class, int.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Site cell 30.
	 */
	private static StringBuilder appendText20(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 31.
	 */
	private static StringBuilder appendNumber21(StringBuilder builderValue, int number) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", appendNumberType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, number);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 32.
	 */
	private static StringBuilder appendText22(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 33.
	 */
	private static StringBuilder appendText23(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 34, for func_77667_c's result.
	 */
	private static String builderToString24(StringBuilder builderValue) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", builderToStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builderValue);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 35.
	 */
	private static StringBuilder appendText25(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Site cell 36, the last of the 37 cells.
	 */
	private static StringBuilder appendText26(StringBuilder builderValue, String text) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", appendTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builderValue, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Lazily linked values per cell; a linkage failure is stored and rethrown on every later use.
	private static final class Linkage {
		/**
		 * Indexes 0 to 36 are all used above, with site cells and bootstrap-handle cells
		 * interleaved. A cell is written at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(
				37);

		/**
		 * The linked object: a CallSite in site cells or a MethodHandle in bootstrap cells. It is
		 * null when error is set.
		 */
		final Object value;

		/**
		 * A non-null value marks a failed link; get rethrows it.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills only an empty cell, and the cell is then read again. Threads racing
		 * on one index therefore all use the first stored entry, even when their own was
		 * discarded.
		 */
		static Linkage keep(int i, Object value, LinkageError error) {
			cells.compareAndSet(i, null, new Linkage(value, error));
			return cells.get(i);
		}

		/**
		 * Throws the same stored error instance on each call, so a failed link is never retried.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * args holds the lookup, name and type, in that order, so args[2] is the requested
		 * MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object site = bootstrap.invokeWithArguments(args);
				// A non-CallSite result raises ClassCastException, which the catch below wraps in
				// BootstrapMethodError.
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				}
				// Compares the site's target type with the requested type. For example, a
				// (StringBuilder)Object target returned for a builderToStringType request is
				// rejected.
				if (!((CallSite) site).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch (Error r) {
				throw r;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
		 * It then passes the bootstrap's result through an identity handle for the class in
		 * args[2], which converts the value to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error r) {
				throw r;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflective exception to the matching LinkageError. A LinkageError cause is
		 * returned as is. Otherwise IllegalAccessException gives IllegalAccessError,
		 * NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException gives
		 * NoSuchFieldError, and any other exception gives IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException r) {
			if (r.getCause() instanceof LinkageError) {
				return (LinkageError) r.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(r.getMessage());
			if (r instanceof IllegalAccessException) {
				error = new IllegalAccessError(r.getMessage());
			}
			if (r instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(r.getMessage());
			}
			if (r instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(r.getMessage());
			}
			// The cause is the exception's own cause, or the exception itself when it has none.
			// For example, a NoSuchMethodException without a cause yields a NoSuchMethodError
			// caused by that exception.
			error.initCause(r.getCause() == null ? r : r.getCause());
			return error;
		}

		/**
		 * Rethrows any throwable without wrapping. The cast to T is erased, so checked exceptions
		 * escape too. The RuntimeException return type only lets callers write "throw pass(t)";
		 * the method never returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
