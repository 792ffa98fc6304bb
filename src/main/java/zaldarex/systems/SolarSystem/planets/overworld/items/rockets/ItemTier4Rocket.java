/*
 * Lets a player use this item on a block to place an EntityTier4Rocket on a nearby
 * GCBlocks.landingPadFull block, copying fuel from the item's tag into the new rocket and lowering
 * the stack count. The item's damage value picks an IRocketType.EnumRocketType, with values of 10
 * and up mapped back by subtracting 10; the tooltip uses the same mapping. Most helpers are not
 * called directly: each private static helper binds a call site once through a bootstrap method
 * handle, caches it (or the error that stopped it) in its own slot of Linkage.cells, and invokes
 * that cached target. The string constants are produced by static methods such as
 * StringDecoder.decode and ItemCargoFluidRocket$ItemTier5Rocket.俥.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.rockets;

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

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

/**
 * Also implements IHoldableItem, whose three pose hooks are answered near the end of the class.
 */
public class ItemTier4Rocket extends Item implements IHoldableItem {
	
	/**
	 * Passes the fixed settings 0, true and 1 to the inherited setters and takes both name strings
	 * from ItemCargoFluidRocket$ItemTier5Rocket.俥 when the item is constructed.
	 */
	public ItemTier4Rocket() {
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(ItemCargoFluidRocket$ItemTier5Rocket.俥(""));
		this.func_111206_d(ItemCargoFluidRocket$ItemTier5Rocket.俥(""));
	}
	
	/**
	 * Client-only: the rarity is the shared ClientProxyCore.galacticraftItem value for every
	 * stack.
	 */
	@SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return ClientProxyCore.galacticraftItem;
    }
	
    /**
     * Client-only: every stack of this item is listed under GSCreativeTabs.GSRocketTab.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSRocketTab;
    }
    
    /**
     * Returns true only after a rocket is spawned. It returns false when field_72995_K is set,
     * when no pad is found, when the pad's tile is not a TileEntityLandingPad, or when that pad
     * already has a docked entity.
     */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer playerIn, World worldIn, int x, int y, int z, int side,
            float hitX, float hitY, float hitZ)
    {
        boolean found = false;
        TileEntity tile = null;

        // When this flag is set nothing is spawned and the stack is untouched; all the work below
        // runs only where the flag is clear.
        if (worldIn.field_72995_K)
        {
            return false;
        } else
        {
            // The -1 values are placeholders that are read only after found has been set to true.
            float spawnX = -1;
            float spawnY = -1;
            float spawnZ = -1;

            // Scans the 3x3 columns at the clicked height, with the x offset in the outer loop and
            // the z offset inside, for a full pad block whose metadata is 0. Example: a click at
            // (10, 64, 20) with a pad at (9, 64, 21) matches at x2 = -1, z2 = 1 and gives the
            // spawn point (9.5, 64.4, 21.5).
            block1: for (int x2 = -1; x2 < 2; ++x2)
            {
                for (int z2 = -1; z2 < 2; ++z2)
                {
                	if (worldIn.func_147439_a(x + x2, y, z + z2) == GCBlocks.landingPadFull && worldIn.func_72805_g(x + x2, y, z + z2) == 0)
                    {
                        found = true;
                        tile = worldIn.func_147438_o(x + x2, y, z + z2);
                        spawnX = x + x2 + 0.5f;
                        spawnY = y + 0.4f;
                        spawnZ = z + z2 + 0.5f;
                        // The labelled break leaves both loops at once, so the first match in scan
                        // order wins and a later pad cannot overwrite it.
                        break block1;
                    }
                }
            }

            if (found)
            {
                // A matching block whose tile is some other type counts as no pad, and the method
                // returns false.
                if (tile instanceof TileEntityLandingPad)
                {
                    // One rocket per pad: a pad that already holds a docked entity refuses
                    // placement, and the stack is left unchanged.
                    if (((TileEntityLandingPad) tile).getDockedEntity() != null)
                    {
                        return false;
                    }

                    // The damage value picks the rocket type. Values of 10 and up reuse the types
                    // from 0 up, so damage 12 gives index 2, the same as damage 2.
                    EntityTier4Rocket rocket = new EntityTier4Rocket(worldIn, spawnX, spawnY, spawnZ, ((IRocketType.EnumRocketType.values()[stack.func_77960_j() < 10 ? stack.func_77960_j() : stack.func_77960_j() - 10])));
                    // Adds 45.0 to field_70177_z on the new rocket before it is positioned.
                    rocket.field_70177_z += 45.0F;
                    // placeRocket gets field_70165_t and field_70161_v each lowered by 0.5, and
                    // field_70163_u raised by getRocketOffset; both helpers run before the entity
                    // is added to the world.
                    placeRocket(rocket, rocket.field_70165_t - 0.5,
                            rocket.field_70163_u + getRocketOffset(rocket),
                            rocket.field_70161_v - 0.5);

                    // The rocket is added to the world before either fuel fill below, so both
                    // fills act on the spawned entity.
                    worldIn.func_72838_d(rocket);
                    
                    // Fuel stored in the stack's tag under the key from
                    // ItemCargoFluidRocket$ItemTier6Rocket.鮆 is filled into the rocket's fuelTank.
                    // A stack with no tag, or without that key, adds nothing here.
                    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemCargoFluidRocket$ItemTier6Rocket.鮆("")))
                      rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e(ItemCargoFluidRocket$ItemTier6Rocket.鮆(""))), true);

                    // Unless field_75098_d is set on the player's field_71075_bZ, the stack's
                    // count field_77994_a drops by one for the rocket placed.
                    if (!playerIn.field_71075_bZ.field_75098_d)
                    {
                        --stack.field_77994_a;

                        if (stack.field_77994_a <= 0)
                        {
                            stack = null;
                        }
                    }

                 
                    // Pre-fueled types get a second fill of getFuelAmount on top of any fuel from
                    // the tag; the tank's fill decides how much of the total is kept.
                    if (getRocketType(rocket).getPreFueled()) {
                      rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, getFuelAmount(rocket)), true);
                    }

                    return true;
                }

                return false;
            }

            return false;
        }
    }
	
	/**
	 * Lists one stack for each rocket type, with damage values from 0 to one less than the number
	 * of types. Damage values of 10 and up are not listed here, although placement and the tooltip
	 * accept them.
	 */
	public void func_150895_a(Item p_150895_1_, CreativeTabs p_150895_2_, List p_150895_3_) {
		for (int i = 0; i < IRocketType.EnumRocketType.values().length; ++i) {
			p_150895_3_.add(new ItemStack(p_150895_1_, 1, i));
		}
	}
	
	/**
	 * Adds up to three lines: the type's own tooltip when isBlank rejects it, a red line for
	 * pre-fueled types, and a fuel line when the stack's tag holds the key named by
	 * ItemCargoFluidRocket$ItemTier5Rocket.俥.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List par3List, boolean par4) {
		IRocketType.EnumRocketType cargoType;
		
		// Uses the same damage-to-type mapping as placement, so damage 12 and damage 2 show the
		// same type.
		if (stack.func_77960_j() < 10)
			cargoType = IRocketType.EnumRocketType.values()[stack.func_77960_j()];
		else
			cargoType = IRocketType.EnumRocketType.values()[stack.func_77960_j() - 10];
		
		// The tooltip is fetched twice, once for the blank test and once to add it.
		if (!isBlank(cargoType.getTooltip()))
			par3List.add(cargoType.getTooltip());
		
		if (cargoType.getPreFueled()) {
	        // The nesting runs from the inside out: the colour object RED first, then a label
	        // string, then a translated string, and finishTooltip turns the builder into the line.
	        par3List.add(finishTooltip(appendTranslated(appendLabel(appendObject(new StringBuilder(), EnumColor.RED), ItemCargoFluidRocket$ItemTier5Rocket.俥("")), 
	                GCCoreUtil.translate(ItemCargoFluidRocket$ItemTier5Rocket.俥("")))));
	    }
		
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemCargoFluidRocket$ItemTier5Rocket.俥(""))) {
			// Creates a rocket in the client world only to read its fuelTank capacity; it is never
			// added to the world.
			EntityTier4Rocket rocket = new EntityTier4Rocket(FMLClientHandler.instance().getWorldClient(), 0, 0, 0, cargoType);
			// Reading from the inside out, the text is: translated title, separator, the stored
			// amount from the tag, a unit string, then the tank capacity. A tag value of 500 and a
			// capacity of 1000 give title, separator, 500, unit, 1000 in that order.
			par3List.add(finishDetail(appendCapacity(appendUnit(appendCount(appendSeparator(appendTitle(new StringBuilder(), 
			      GCCoreUtil.translate(ItemCargoFluidRocket$ItemTier5Rocket.俥(""))), ItemCargoFluidRocket$ItemTier5Rocket.俥("")), 
			      stack.func_77978_p().func_74762_e(ItemCargoFluidRocket$ItemTier5Rocket.俥(""))), ItemCargoFluidRocket$ItemTier5Rocket.俥("")), 
			      rocket.fuelTank.getCapacity())));
		}
	}
	
	/**
	 * Appends a StringDecoder.decode suffix to the parent's name for every stack, whatever its
	 * damage value.
	 */
	@Override
    public String func_77667_c(ItemStack stack)
    {
		return finishName(appendSuffix(appendBase(new StringBuilder(), super.func_77667_c(stack)), StringDecoder.decode("")));
    }
	
	/**
	 * All three IHoldableItem hooks return true for any player.
	 */
	@Override
	public boolean shouldHoldLeftHandUp(final EntityPlayer player) {
		return true;
	}

	@Override
	public boolean shouldHoldRightHandUp(final EntityPlayer player) {
		return true;
	}

	@Override
	public boolean shouldCrouch(final EntityPlayer player) {
		return true;
	}
	
	
	
	/**
	 * Cache shared by the nine bindCallSite methods, indexed 0 to 8. Each method creates the array
	 * on first use and fills only its own slot.
	 */
	private static transient volatile Object[] callSites;


		/**
		 * Bootstrap-shaped method (Object, String, MethodType) that returns a call site. It looks
		 * up a virtual method on a class whose class and method names come from
		 * ItemTier5Rocket$ItemTier5Rocket.䁊. The first parameter is dropped from type because
		 * findVirtual adds the receiver back, and asType then makes the handle match type exactly.
		 * The ConstantCallSite is built once, kept in slot 1 and reused; the owner and name
		 * arguments do not change the result.
		 */
		private static Object bindCallSite1(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[1] == null) {
				callSites[1] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.䁊("")), ItemTier5Rocket$ItemTier5Rocket.䁊(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[1];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 6, with the class and method names taken from
		 * StringDecoder.decode.
		 */
		private static Object bindCallSite6(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[6] == null) {
				callSites[6] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(StringDecoder.decode("")), StringDecoder.decode(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[6];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 5, with the names taken from
		 * ItemCargoFluidRocket$ItemTier5Rocket.俥.
		 */
		private static Object bindCallSite5(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[5] == null) {
				callSites[5] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier5Rocket.俥("")), ItemCargoFluidRocket$ItemTier5Rocket.俥(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[5];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 4, with the names taken from
		 * ItemCargoFluidRocket$ItemTier5Rocket.俥.
		 */
		private static Object bindCallSite4(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[4] == null) {
				callSites[4] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier5Rocket.俥("")), ItemCargoFluidRocket$ItemTier5Rocket.俥(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[4];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 7, with the names taken from
		 * StringDecoder.decode.
		 */
		private static Object bindCallSite7(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[7] == null) {
				callSites[7] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(StringDecoder.decode("")), StringDecoder.decode(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[7];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 3, with the names taken from
		 * ItemCargoFluidRocket$ItemTier6Rocket.鮆.
		 */
		private static Object bindCallSite3(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[3] == null) {
				callSites[3] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier6Rocket.鮆("")), ItemCargoFluidRocket$ItemTier6Rocket.鮆(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[3];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 2, with the names taken from
		 * ItemTier5Rocket$ItemTier5Rocket.䁊.
		 */
		private static Object bindCallSite2(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[2] == null) {
				callSites[2] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.䁊("")), ItemTier5Rocket$ItemTier5Rocket.䁊(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[2];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 8, with the names taken from
		 * StringDecoder.decode.
		 */
		private static Object bindCallSite8(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[8] == null) {
				callSites[8] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(StringDecoder.decode("")), StringDecoder.decode(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[8];
		}

		/**
		 * Same pattern as bindCallSite1, for slot 0, with the names taken from
		 * StringDecoder.decode.
		 */
		private static Object bindCallSite0(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[9];
			}

			if (callSites[0] == null) {
				callSites[0] = new ConstantCallSite((MethodHandle)MethodHandles.lookup().findVirtual(Class.forName(StringDecoder.decode("")), StringDecoder.decode(""), type.dropParameterTypes(0, 1)).asType(type));
			}

			return callSites[0];
		}


	/**
	 * Uses cell 0 for its call site and cell 1 for the bootstrap handle. On first use it binds a
	 * call site with placeRocketType, then invokes the target with exactly (EntityTier4Rocket,
	 * double, double, double). A binding failure is stored in the cell, so every later call
	 * rethrows that same LinkageError instead of retrying.
	 */
	private static void placeRocket(EntityTier4Rocket rocket, double x, double y, double z) {
		Linkage linked = (Linkage)Linkage.cells.get(0);
		// Binds only while the cell is empty. keep writes with compare-and-set, so if two callers
		// race, both end up using the first Linkage stored.
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(placeRocketHandle(), MethodHandles.lookup(), "", placeRocketType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, (Object)null, error);
			}
		}

		// invokeExact requires the target's type to match these argument and return types exactly;
		// Linkage.site checked that type during binding.
		try {
			((CallSite)linked.get()).getTarget().invokeExact(rocket, x, y, z);
		} catch (Throwable thrown) {
			// pass rethrows whatever the target threw, checked exceptions included, without
			// wrapping it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Looks up, once, a static method of this class with bootstrapType's shape and caches the
	 * handle in cell 1. Reflective failures are first turned into a LinkageError by
	 * Linkage.failure and then stored.
	 */
	private static MethodHandle placeRocketHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * The shape of every bootstrap lookup, (Object, String, MethodType) returning Object, which is
	 * also the shape of the bindCallSite methods.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[]{Object.class, String.class, MethodType.class});
	}

	/**
	 * Matches the call in placeRocket: returns void and takes the rocket and three doubles.
	 */
	private static MethodType placeRocketType() {
		return MethodType.methodType(Void.TYPE, new Class[]{EntityTier4Rocket.class, Double.TYPE, Double.TYPE, Double.TYPE});
	}

	/**
	 * Same two-cell scheme as placeRocket, using cells 2 and 3. The (double) cast on the result
	 * must match getRocketOffsetType, or invokeExact rejects the call.
	 */
	private static double getRocketOffset(EntityTier4Rocket rocket) {
		Linkage linked = (Linkage)Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(getRocketOffsetHandle(), MethodHandles.lookup(), "", getRocketOffsetType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, (Object)null, error);
			}
		}

		try {
			return (double)((CallSite)linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for getRocketOffset, cached in cell 3; it is built the same way as
	 * placeRocketHandle.
	 */
	private static MethodHandle getRocketOffsetHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType getRocketOffsetType() {
		return MethodType.methodType(Double.TYPE, new Class[]{EntityTier4Rocket.class});
	}

	/**
	 * Uses cells 4 and 5. onItemUse calls it only to decide whether the rocket gets its pre-fuel
	 * fill.
	 */
	private static IRocketType.EnumRocketType getRocketType(EntityTier4Rocket rocket) {
		Linkage linked = (Linkage)Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(getRocketTypeHandle(), MethodHandles.lookup(), "", getRocketTypeType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, (Object)null, error);
			}
		}

		try {
			return (IRocketType.EnumRocketType)((CallSite)linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for getRocketType, cached in cell 5.
	 */
	private static MethodHandle getRocketTypeHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType getRocketTypeType() {
		return MethodType.methodType(IRocketType.EnumRocketType.class, new Class[]{EntityTier4Rocket.class});
	}

	/**
	 * Uses cells 6 and 7. The int it returns is the extra fuel filled into pre-fueled rockets.
	 */
	private static int getFuelAmount(EntityTier4Rocket rocket) {
		Linkage linked = (Linkage)Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(getFuelAmountHandle(), MethodHandles.lookup(), "", getFuelAmountType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, (Object)null, error);
			}
		}

		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(rocket);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for getFuelAmount, cached in cell 7.
	 */
	private static MethodHandle getFuelAmountHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType getFuelAmountType() {
		return MethodType.methodType(Integer.TYPE, new Class[]{EntityTier4Rocket.class});
	}

	/**
	 * Uses cells 8 and 9. It decides whether the type's own tooltip line is added.
	 */
	private static boolean isBlank(String text) {
		Linkage linked = (Linkage)Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(isBlankHandle(), MethodHandles.lookup(), "", isBlankType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, (Object)null, error);
			}
		}

		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for isBlank, cached in cell 9.
	 */
	private static MethodHandle isBlankHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType isBlankType() {
		return MethodType.methodType(Boolean.TYPE, new Class[]{String.class});
	}

	/**
	 * Uses cell 10 for its call site. Its bootstrap handle, cached in cell 11 by finishHandle, is
	 * shared with finishDetail (cell 17) and finishName (cell 24); each of the three still binds
	 * its own call site.
	 */
	private static String finishTooltip(StringBuilder builder) {
		Linkage linked = (Linkage)Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, (Object)null, error);
			}
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * One handle in cell 11 serves all three finish helpers, so a failure here makes every one of
	 * them fail.
	 */
	private static MethodHandle finishHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Turns a StringBuilder into a String; shared by all three finish helpers.
	 */
	private static MethodType finishType() {
		return MethodType.methodType(String.class, new Class[]{StringBuilder.class});
	}

	/**
	 * Uses cell 12 for its call site. Its bootstrap handle comes from appendStringHandle in cell
	 * 13, which also serves the appendLabel, appendUnit, appendSeparator, appendTitle,
	 * appendSuffix and appendBase helpers.
	 */
	private static StringBuilder appendTranslated(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cached in cell 13. A failure here breaks all seven string-append helpers at once.
	 */
	private static MethodHandle appendStringHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(13, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(13, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Takes a StringBuilder and a String and returns a StringBuilder, so the append helpers can be
	 * nested inside one another.
	 */
	private static MethodType appendStringType() {
		return MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class});
	}

	/**
	 * Uses cell 14. In the tooltip it adds the label that follows the colour object.
	 */
	private static StringBuilder appendLabel(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 15 for its call site and cell 16 for its handle. It is the only helper that takes
	 * an Object, which the tooltip uses for EnumColor.RED.
	 */
	private static StringBuilder appendObject(StringBuilder builder, Object value) {
		Linkage linked = (Linkage)Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for appendObject, cached in cell 16.
	 */
	private static MethodHandle appendObjectHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Takes a StringBuilder and an Object and returns a StringBuilder; used only by appendObject.
	 */
	private static MethodType appendObjectType() {
		return MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, Object.class});
	}

	/**
	 * Uses cell 17. It finishes the fuel line of the tooltip.
	 */
	private static String finishDetail(StringBuilder builder) {
		Linkage linked = (Linkage)Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, (Object)null, error);
			}
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 18. Its bootstrap handle is in cell 19, shared with appendCount (cell 21); it
	 * receives the tank capacity.
	 */
	private static StringBuilder appendCapacity(StringBuilder builder, int value) {
		Linkage linked = (Linkage)Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cached in cell 19 and shared by both int-append helpers.
	 */
	private static MethodHandle appendIntHandle() {
		Linkage linked = (Linkage)Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapType()), (LinkageError)null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(19, (Object)null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(19, (Object)null, error);
			}
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Takes a StringBuilder and an int and returns a StringBuilder.
	 */
	private static MethodType appendIntType() {
		return MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, Integer.TYPE});
	}

	/**
	 * Uses cell 20. It adds the string that sits between the stored amount and the capacity.
	 */
	private static StringBuilder appendUnit(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 21. It receives the fuel amount read from the stack's tag.
	 */
	private static StringBuilder appendCount(StringBuilder builder, int value) {
		Linkage linked = (Linkage)Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 22. It adds the string that follows the title.
	 */
	private static StringBuilder appendSeparator(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 23. It receives the translated title that starts the fuel line.
	 */
	private static StringBuilder appendTitle(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 24. It produces the string returned by func_77667_c.
	 */
	private static String finishName(StringBuilder builder) {
		Linkage linked = (Linkage)Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, (Object)null, error);
			}
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 25. It receives the StringDecoder.decode suffix.
	 */
	private static StringBuilder appendSuffix(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cell 26, the last of the 27 cells. It receives the parent class's name.
	 */
	private static StringBuilder appendBase(StringBuilder builder, String text) {
		Linkage linked = (Linkage)Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), (LinkageError)null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, (Object)null, error);
			}
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Holds the outcome of one binding: either a value (a call site or a method handle) or the
	 * LinkageError that stopped it. The 27 cells cover indices 0 to 26, one per helper above, and
	 * a cell never changes after its first write.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Writes only if the cell is still null, then returns whatever the cell holds, so the
		 * value from a losing writer is dropped.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return (Linkage)cells.get(cell);
		}

		/**
		 * Rethrows the stored error on every call, so a failed binding fails the same way each
		 * time.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			} else {
				return this.value;
			}
		}

		/**
		 * Runs the bootstrap with (lookup, name, type). It accepts the result only if it is a
		 * CallSite whose target type equals arguments[2], the requested type.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return made;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Converts a reflective failure into the matching LinkageError. If the cause is already a
		 * LinkageError it is returned as is. Otherwise IllegalAccessException becomes
		 * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
		 * NoSuchFieldException becomes NoSuchFieldError, and anything else becomes
		 * IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError)thrown.getCause();
			} else {
				Object error = new IncompatibleClassChangeError(thrown.getMessage());
				if (thrown instanceof IllegalAccessException) {
					error = new IllegalAccessError(thrown.getMessage());
				}

				if (thrown instanceof NoSuchMethodException) {
					error = new NoSuchMethodError(thrown.getMessage());
				}

				if (thrown instanceof NoSuchFieldException) {
					error = new NoSuchFieldError(thrown.getMessage());
				}

				((LinkageError)error).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
				return (LinkageError)error;
			}
		}

		/**
		 * Throws any Throwable without declaring it: the cast to T is erased, so checked
		 * exceptions escape unchanged. The RuntimeException return type only lets callers write
		 * throw Linkage.pass(...).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
