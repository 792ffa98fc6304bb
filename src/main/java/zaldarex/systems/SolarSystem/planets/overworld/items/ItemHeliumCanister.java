/*
 * Defines a canister item whose fill level is the stack's maximum damage minus its current damage.
 * From that amount the code picks one of seven icons, an unlocalized name and a tooltip line, and
 * on each tick it raises damage at or below zero to 1. Every string it assembles (texture name,
 * icon names, tooltip text) goes through a StringBuilder chain whose append and build steps are
 * lazily linked call sites. Each private static helper owns one cell of Linkage.cells. The first
 * call either links a site from a shared bootstrap handle or records the LinkageError, and later
 * calls reuse that result.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Remaining content is always func_77958_k() minus func_77960_j(), so damage 0 is full and damage
 * equal to the maximum is empty.
 */
public class ItemHeliumCanister extends ItemGSCanisterGeneric
{
	/**
	 * Slot 0 holds the empty-canister icon and slots 1 to 6 hold the fill stages; func_77617_a
	 * reads them in reverse, so higher slots mean more content.
	 */
	protected IIcon[] icons = new IIcon[7];

	public ItemHeliumCanister(String assetName)
	{
		super(assetName);
		this.setAllowedFluid(ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ(""));
		this.func_77642_a(this);
		// The texture name is ZaldaRex.ASSET_PREFIX, then a string from ῡ, then assetName.
		// appendPart3 runs first on the fresh builder because it is the innermost call, so it
		// supplies the leading text.
		this.func_111206_d(buildName(appendPart1(appendPart2(appendPart3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("")), assetName)));
	}

	/**
	 * Places the item in GSCreativeTabs.GSItemsTab instead of the parent's tab.
	 */
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	/**
	 * Client side only; fills all seven icon slots from the register.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		// The name for slot 0 is built from Galacticraft's TEXTURE_PREFIX, not from this item's
		// own texture name, followed by a string from ﱎ.
		this.icons[0] = par1IconRegister.func_94245_a(buildTextureName(appendPart5(appendPart6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX),
				ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""))));

		for (int i = 1; i < this.icons.length; i++)
		{
			// Slots 1 to 6 use the texture name read back through func_111208_A, which is the name
			// set in the constructor, then a string from ﱎ, then the loop index i.
			this.icons[i] = par1IconRegister.func_94245_a(buildIconName(appendIndex(appendPart9(appendPart10(new StringBuilder(), this.func_111208_A()),
					ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")), i)));
		}
	}

	/**
	 * Picks one of three unlocalized names from the damage state. The empty test runs before the
	 * damage-1 test.
	 */
	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		// Nothing remains when damage equals the maximum.
		if (itemStack.func_77958_k() - itemStack.func_77960_j() == 0)
		{
			return ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("");
		}
		else if (itemStack.func_77960_j() == 1)
		{
			// Reached only when damage is exactly 1 and the canister is not empty. If the maximum
			// were 1, the empty branch above would win.
			return ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("");
		}
		// Covers every other damage value, including partly filled stacks.
		return ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("");
	}

	/**
	 * Maps damage to a fill bucket, i1 = 6 * damage / maximum, using integer division. The maximum
	 * must be nonzero or the division throws ArithmeticException.
	 */
	@Override
	public IIcon func_77617_a(int par1)
	{
		// For example, with a maximum of 600: damage 1 gives 6/600 = 0, damage 300 gives 1800/600
		// = 3, and damage 600 gives 3600/600 = 6.
		int i1 = 6 * par1 / this.func_77612_l();
		if (this.icons.length > i1)
		{
			// The bucket index is reversed, so bucket 0 (nearly full) shows icons[6] and bucket 6
			// (empty) shows icons[0]. Damage below zero would push the index past 6; func_77663_a
			// lifts such damage to 1 on the next tick.
			return this.icons[this.icons.length - i1 - 1];
		}
		else
		{
			// Reached only when i1 is 7 or more, meaning damage is well above the maximum (for
			// example 700 of 600 gives 7). The parent receives the bucket number, not the raw
			// damage.
			return super.func_77617_a(i1);
		}
	}

	/**
	 * Client side only; adds one tooltip line while anything remains.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		// Empty canisters, and stacks whose damage exceeds the maximum, get no line.
		if (itemStack.func_77958_k() - itemStack.func_77960_j() > 0)
		{
			// The line is a translated label, a string from ῡ, then the remaining amount; a
			// maximum of 600 with damage 100 shows 500.
			par3List.add(buildDisplayText(appendCount(appendPart13(appendPart14(
					new StringBuilder(),
					GCCoreUtil.translate(ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ(""))), ItemBlocksHydroponicFarm$ItemHeliumCanister.ῡ("")), itemStack.func_77958_k() - itemStack.func_77960_j())));
		}
	}

	/**
	 * Lists a single variant in the creative tab.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        // Damage 1 is the lowest value func_77663_a leaves in place, so this listed stack holds
        // the maximum minus one.
        par3List.add(new ItemStack(par1, 1, 1));
    }

	/**
	 * Runs on every inventory tick for the stack and adjusts its data in place.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected)
    {
		// Matches only damage of exactly 1001; any other value keeps field_77990_d.
		if (1001 == itemStack.func_77960_j())
		{
			itemStack.field_77990_d = null;
		}
        // Damage of zero or below is raised to 1, so after a tick the remaining amount never
        // equals the maximum.
        if (itemStack.func_77960_j() <= 0)
        {
        	itemStack.func_77964_b(1);
        }
    }

    /**
     * Three slots, indexed 0 to 2, each filled once by the matching resolveCallSite method and
     * reused afterwards.
     */
    private static transient volatile Object[] callSites;

    /**
     * Builds a ConstantCallSite for a virtual method on a class whose name, like the method name,
     * comes from ῡ's sibling helper 橞.
     */
    private static Object resolveCallSite1(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) { callSites = new Object[3]; }
        if (callSites[1] == null) {
            // The first parameter of methodType is the receiver. It is dropped so the type fits
            // findVirtual, and asType then restores the full type, receiver included.
            MethodHandle mh = MethodHandles.lookup().findVirtual(Class.forName(ItemSchematics$ItemBattery.橞("")),ItemSchematics$ItemBattery.橞(""),methodType.dropParameterTypes(0,1));
            callSites[1] = new ConstantCallSite(mh.asType(methodType));
        }
        return callSites[1]; }

    /**
     * Same pattern as resolveCallSite1, using slot 2 and names from ﱎ.
     */
    private static Object resolveCallSite2(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) { callSites = new Object[3]; }
        if (callSites[2] == null) {
            MethodHandle mh = MethodHandles.lookup().findVirtual(Class.forName(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")),ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""),methodType.dropParameterTypes(0,1));
            callSites[2] = new ConstantCallSite(mh.asType(methodType));
        }
        return callSites[2]; }

    /**
     * Same pattern again, using slot 0. Each method checks only its own slot, so the three sites
     * are built independently.
     */
    private static Object resolveCallSite0(Object lookup, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) { callSites = new Object[3]; }
        if (callSites[0] == null) {
            MethodHandle mh = MethodHandles.lookup().findVirtual(Class.forName(ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ("")),ItemHeliumHydrogenCanister$ItemHeliumHydrogenCanister.ﱎ(""),methodType.dropParameterTypes(0,1));
            callSites[0] = new ConstantCallSite(mh.asType(methodType));
        }
        return callSites[0]; }

    /**
     * Turns the finished builder into a String through the call site in cell 0. Four methods
     * follow this same pattern: buildName, buildTextureName, buildIconName and buildDisplayText.
     */
    private static String buildName(StringBuilder paramsCommandBuilder)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        // Cell 0 holds either a linked call site or a failure. After the first successful keep it
        // is never replaced.
        Linkage materialized = Linkage.cells.get(0);
        if (materialized == null) {
            try {
                // makeSite passes the lookup, a name and buildType() to the bootstrap handle, and
                // rejects any site whose target type is not exactly (StringBuilder)String.
                materialized = Linkage.keep(0, Linkage.makeSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                // A link failure is cached, so every later call throws the same error from get()
                // instead of linking again.
                materialized = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to match the target exactly; the String
            // cast and the single StringBuilder argument mirror buildType().
            return (String) ((CallSite)materialized.get()).getTarget().invokeExact(parameter);
        } catch (Throwable throwable) {
            // Any throwable from the target, checked or not, leaves unchanged through rethrow.
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 1 caches one bootstrap handle, which all four build methods share; each of them still
     * keeps its own call site cell.
     */
    private static MethodHandle buildHandle()
    {
        Linkage materialized = Linkage.cells.get(1);
        if (materialized == null) {
            try {
                // Looks up a static method of this class whose signature comes from
                // bootstrapType().
                materialized = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective failures become the matching LinkageError before caching, so callers
                // need to handle only LinkageError.
                materialized = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            } catch (LinkageError error) {
                materialized = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) materialized.get();
    }

    /**
     * (Object, String, MethodType)Object matches the three arguments makeSite forwards: lookup,
     * name and expected type.
     */
    private static MethodType bootstrapType()
    {
        final Class<?>[] parameterTypes = new Class<?>[] {Object.class, String.class, MethodType.class};
        final Class<?> returnType = Object.class;
        return MethodType.methodType(returnType, parameterTypes);
    }

    /**
     * The target type for the build sites takes a StringBuilder and returns a String.
     */
    private static MethodType buildType()
    {
        final Class<?>[] parameterTypes = new Class<?>[] {StringBuilder.class};
        final Class<?> returnType = String.class;
        return MethodType.methodType(returnType, parameterTypes);
    }

    /**
     * Appends one String through the site in cell 2 and returns the builder so calls can nest. All
     * nine String-append helpers share the bootstrap handle from appendHandle.
     */
    private static StringBuilder appendPart1(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(2);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(2, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 3 caches the bootstrap handle shared by appendPart1, 2, 3, 5, 6, 9, 10, 13 and 14.
     */
    private static MethodHandle appendHandle()
    {
        Linkage materialized = Linkage.cells.get(3);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                materialized = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
            } catch (LinkageError error) {
                materialized = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) materialized.get();
    }

    /**
     * The String-append sites take (StringBuilder, String) and return StringBuilder; makeSite
     * compares against this exact type.
     */
    private static MethodType appendType()
    {
        final Class<?>[] parameterTypes = new Class<?>[] {StringBuilder.class, String.class};
        final Class<?> returnType = StringBuilder.class;
        return MethodType.methodType(returnType, parameterTypes);
    }

    /**
     * Cell 4; supplies the middle part of the constructor's texture name.
     */
    private static StringBuilder appendPart2(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(4);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(4, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 5; supplies the leading asset prefix of the constructor's texture name.
     */
    private static StringBuilder appendPart3(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(5);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(5, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 6; finishes the name for icons[0].
     */
    private static String buildTextureName(StringBuilder paramsCommandBuilder)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        Linkage materialized = Linkage.cells.get(6);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(6, Linkage.makeSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite)materialized.get()).getTarget().invokeExact(parameter);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 7; appends the ﱎ string after the texture prefix for icons[0].
     */
    private static StringBuilder appendPart5(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(7);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(7, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 8; appends Galacticraft's texture prefix to the empty builder.
     */
    private static StringBuilder appendPart6(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(8);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(8, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 9; finishes each of the six fill-stage icon names.
     */
    private static String buildIconName(StringBuilder paramsCommandBuilder)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        Linkage materialized = Linkage.cells.get(9);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(9, Linkage.makeSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite)materialized.get()).getTarget().invokeExact(parameter);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 10; appends an int instead of a String, so it links against appendIndexHandle and
     * appendIndexType.
     */
    private static StringBuilder appendIndex(StringBuilder paramsCommandBuilder, int index)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final int index1 = index;
        Linkage materialized = Linkage.cells.get(10);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(10, Linkage.makeSite(appendIndexHandle(), MethodHandles.lookup(), "", appendIndexType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, index1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 11 caches the bootstrap handle shared by both int-append helpers, appendIndex and
     * appendCount.
     */
    private static MethodHandle appendIndexHandle()
    {
        Linkage materialized = Linkage.cells.get(11);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                materialized = Linkage.keep(11, null, Linkage.failure(reflectiveOperationException));
            } catch (LinkageError error) {
                materialized = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) materialized.get();
    }

    /**
     * The int-append sites take (StringBuilder, int) and return StringBuilder.
     */
    private static MethodType appendIndexType()
    {
        final Class<?>[] parameterTypes = new Class<?>[] {StringBuilder.class, int.class};
        final Class<?> returnType = StringBuilder.class;
        return MethodType.methodType(returnType, parameterTypes);
    }

    /**
     * Cell 12; appends the ﱎ string after the item's texture name.
     */
    private static StringBuilder appendPart9(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(12);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(12, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 13; appends the item's own texture name to the empty builder.
     */
    private static StringBuilder appendPart10(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(13);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(13, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 14; finishes the tooltip line.
     */
    private static String buildDisplayText(StringBuilder paramsCommandBuilder)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        Linkage materialized = Linkage.cells.get(14);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(14, Linkage.makeSite(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite)materialized.get()).getTarget().invokeExact(parameter);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 15; appends the remaining amount to the tooltip builder, using the int-append bootstrap
     * handle.
     */
    private static StringBuilder appendCount(StringBuilder paramsCommandBuilder, int index)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final int index1 = index;
        Linkage materialized = Linkage.cells.get(15);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(15, Linkage.makeSite(appendIndexHandle(), MethodHandles.lookup(), "", appendIndexType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, index1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 16; appends the ῡ string after the translated label.
     */
    private static StringBuilder appendPart13(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(16);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(16, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    /**
     * Cell 17; appends the translated label to the empty builder.
     */
    private static StringBuilder appendPart14(StringBuilder paramsCommandBuilder, String part)
    {
        final StringBuilder parameter = paramsCommandBuilder;
        final String part1 = part;
        Linkage materialized = Linkage.cells.get(17);
        if (materialized == null) {
            try {
                materialized = Linkage.keep(17, Linkage.makeSite(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                materialized = Linkage.keep(17, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite)materialized.get()).getTarget().invokeExact(parameter, part1);
        } catch (Throwable throwable) {
            throw Linkage.rethrow(throwable);
        }
    }

    // Lazily linked call sites and handles, one cell each; a failed link is kept and rethrown on every use.
    private static final class Linkage {
        /**
         * Eighteen cells, indices 0 to 17, one per helper above. Giving two helpers the same index
         * would make them share one linked site.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(18);

        /**
         * Holds the call site or handle; it is null whenever error is set.
         */
        final Object value;

        /**
         * When non-null, get() throws this error on every call.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // compareAndSet lets the first writer win. A thread that loses the race drops its own
            // result and returns the winner's, so all callers see one site or one failure.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes a bootstrap handle with (lookup, name, type) and checks that the result can
         * serve as the call site for that type.
         */
        static Object makeSite(MethodHandle bsm, Object... args) {
            try {
                Object result = bsm.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the expected MethodType; a site whose target type differs is refused.
                if (!((CallSite)result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                // Errors such as LinkageError pass through as they are, so the callers' catch
                // blocks can cache them.
                throw e;
            } catch (Throwable t) {
                // BootstrapMethodError is itself a LinkageError, so wrapped checked failures are
                // cached just like direct ones.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Produces a constant instead of a call site, and requires a bootstrap handle with at
         * least two parameters whose first is MethodHandles.Lookup.
         */
        static Object makeConstant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity for the class in args[2] converts it to that
                // type. A mismatch throws, and that exception is wrapped as a
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>)args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Converts a reflective lookup failure into the LinkageError that a failed link would
         * raise.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            // If a LinkageError is already the cause, it is returned as-is rather than wrapped
            // again.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            // IncompatibleClassChangeError is the default; the checks below replace it for access,
            // method and field failures.
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // The new error keeps the deepest available cause: the exception's own cause if there
            // is one, otherwise the exception itself.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException, so callers need no throws clause. Because the cast is
         * erased, the original throwable is thrown unchanged, even a checked one.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable self) throws T {
            // This method never returns normally; its RuntimeException return type only lets
            // callers write throw before the call.
            throw (T)self;
        }
    }
}
