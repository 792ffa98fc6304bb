/*
 * Defines a block with four variants, selected by metadata 0 to 3, each drawing its own side, top
 * and bottom icon. Icon registration fills the three icon arrays by building each texture name in
 * a StringBuilder that starts with ZaldaRex.ASSET_PREFIX. That building goes through private
 * helpers that invoke call sites linked on first use and kept in the Linkage cells. Icon lookup,
 * the dropped value, placement and the creative list all use the same index, so metadata, item
 * damage and array index stay equal. func_149691_a reads the arrays that func_149651_a fills, so
 * it returns null icons until registration has run.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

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

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockDecoMetals extends Block implements ITerraformableBlock
{	
	/**
	 * Its four entries size the icon arrays, which sets how many variants exist, how many stacks
	 * the creative list shows and which metadata counts as in range. The texts come from 㭼 calls
	 * and are not read anywhere else in this class.
	 */
	public static String[] metadata = {
            BlockFutureLamp$BlockMetals.㭼(""),
            BlockFutureLamp$BlockMetals.㭼(""),
            BlockFutureLamp$BlockMetals.㭼(""),
            BlockFutureLamp$BlockMetals.㭼("")
    };
	
	/**
	 * Indexed by metadata; slot i holds the icon for variant i on every face other than top and
	 * bottom, and stays null until func_149651_a has run.
	 */
	protected IIcon[] BlockIconSide = new IIcon[metadata.length];
	/**
	 * Top-face icon per variant, filled alongside the side icons in func_149651_a.
	 */
	protected IIcon[] BlockIconTop = new IIcon[metadata.length];
	/**
	 * Bottom-face icon per variant; same length and indexing as the other two arrays.
	 */
	protected IIcon[] BlockIconBottom = new IIcon[metadata.length];

	// Lazily created bootstrap call sites, shared by all dynamic call sites of this class.
	private static transient volatile Object[] cache;

	/**
	 * Configures the block through inherited setters: the material passed to super, a name, a
	 * float of 2.0F, a sound field, harvest level 2 for a tool class, and a texture name. Every
	 * string here comes from a ಳ call.
	 */
	public BlockDecoMetals()
	{
		super(Material.field_151576_e);
		func_149663_c(BlockSurfaceIce$BlockMachineFrames.ಳ(""));
	    func_149711_c(2.0F);
	    func_149672_a(field_149769_e);
		setHarvestLevel(BlockSurfaceIce$BlockMachineFrames.ಳ(""), 2);
	    func_149658_d(BlockSurfaceIce$BlockMachineFrames.ಳ(""));
	}

	/**
	 * Registers twelve icons, three per variant, after the super call has run. Each name is the
	 * asset prefix followed by one 㭼-resolved text, then turned into a String by a finish helper,
	 * and the result is passed to the register.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{
		super.func_149651_a(reg);

		// Nesting fixes the order: appendText2 adds the prefix, appendText1 adds the text, and
		// finishText0 produces the name. Each of the twelve lines has its own three helpers, so
		// each has its own cached call sites.
		BlockIconSide[0] = reg.func_94245_a(finishText0(appendText1(appendText2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconTop[0] = reg.func_94245_a(finishText3(appendText4(appendText5(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconBottom[0] = reg.func_94245_a(finishText6(appendText7(appendText8(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));

		// Variant 1 is built the same way with helpers 9 through 17.
		BlockIconSide[1] = reg.func_94245_a(finishText9(appendText10(appendText11(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconTop[1] = reg.func_94245_a(finishText12(appendText13(appendText14(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconBottom[1] = reg.func_94245_a(finishText15(appendText16(appendText17(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));

		// Variant 2 uses helpers 18 through 26.
		BlockIconSide[2] = reg.func_94245_a(finishText18(appendText19(appendText20(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconTop[2] = reg.func_94245_a(finishText21(appendText22(appendText23(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconBottom[2] = reg.func_94245_a(finishText24(appendText25(appendText26(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));

		// Variant 3 uses helpers 27 through 35. Adding a variant means adding a metadata entry,
		// three more helpers per face and more cells, since the cell array is sized to the
		// existing helpers.
		BlockIconSide[3] = reg.func_94245_a(finishText27(appendText28(appendText29(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconTop[3] = reg.func_94245_a(finishText30(appendText31(appendText32(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
		BlockIconBottom[3] = reg.func_94245_a(finishText33(appendText34(appendText35(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
	}

	/**
	 * Picks an icon by face and metadata: side 1 reads the top array, side 0 the bottom array, and
	 * any other side the side array. Metadata below 0 or at or above the array length of 4 falls
	 * back to variant 0. For example, side 1 with meta 7 returns BlockIconTop[0], while side 3
	 * with meta 2 returns BlockIconSide[2].
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
    {
        // Guards the array reads; without it a stray metadata value such as -1 would throw
        // ArrayIndexOutOfBoundsException.
        if ((meta < 0) || (meta >= this.BlockIconSide.length))
        {
            if (side == 1)
            {
                return this.BlockIconTop[0];
            }
            if (side == 0)
            {
                return this.BlockIconBottom[0];
            }
            if (side != meta)
            {
                return this.BlockIconSide[0];
            }
            return this.BlockIconSide[0];
        }
        if (side == 1)
        {
            return this.BlockIconTop[meta];
        }
        if (side == 0)
        {
            return this.BlockIconBottom[meta];
        }
        if (side != meta)
        {
            return this.BlockIconSide[meta];
        }
        return this.BlockIconSide[meta];
    }

	/**
	 * Places the block's entries in GSCreativeTabs.GSBlocksTab; client side only.
	 */
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Returns false for every position, whatever the world or coordinates.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		return false;
	}
	
	/**
	 * Maps metadata to itself, e.g. 2 to 2, keeping it in step with the item damage values the
	 * creative list hands out.
	 */
	@Override
    public int func_149692_a(int meta)
    {
        return meta;
    }
	
	/**
	 * Copies the stack's value from func_77960_j into the metadata at x, y, z with flag 3. No
	 * range check is done here, so an out-of-range value is left to func_149691_a, which falls
	 * back to variant 0.
	 */
	@Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int l = stack.func_77960_j();
        world.func_72921_c(x, y, z, l, 3);
    }
	
    /**
     * Adds one stack of size 1 per icon slot, with damage 0 to 3, so the list grows with
     * metadata.length.
     */
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        for (int i = 0; i < this.BlockIconSide.length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    /**
     * Has the (Object, String, MethodType) shape of bootstrapType. It builds cache slot 1 once and
     * returns that same object on every later call: get_name and finishName are ignored, and
     * finishType only matters on the first call. The virtual method is looked up with the receiver
     * dropped from the type, e.g. (StringBuilder, String)StringBuilder becomes
     * (String)StringBuilder, and asType restores the receiver-first type for the ConstantCallSite.
     */
    private static Object callSiteOne(final Object get_name, final String finishName, final MethodType finishType)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The shared two-slot array is created by whichever of the two methods runs first.
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureLamp$BlockMetals.㭼("")), BlockFutureLamp$BlockMetals.㭼(""), finishType.dropParameterTypes(0, 1)).asType(finishType));
        }
        return cache[1];
    }

    /**
     * Works like callSiteOne but fills slot 0, with the class and method names taken from ಳ calls.
     * Once built, the slot keeps its first call site.
     */
    private static Object callSiteZero(final Object get_name, final String finishName, final MethodType finishType)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[0] == null) {
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSurfaceIce$BlockMachineFrames.ಳ("")), BlockSurfaceIce$BlockMachineFrames.ಳ(""), finishType.dropParameterTypes(0, 1)).asType(finishType));
        }
        return cache[0];
    }

    /**
     * Cell 0; finishes the side-0 name. If the cell is empty, it links a call site by running the
     * bootstrap handle from finishHandle with a lookup, an empty name and finishType. It then
     * invokes that call site's target on the builder.
     */
    private static String finishText0(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(0);
        Linkage linkage2 = linkage;
        // Only the first caller sees null. keep returns whatever ended up in the cell, so racing
        // threads all use one call site.
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(0, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                // A linking failure is stored rather than thrown here. get() then rethrows the
                // same error on this and every later call, with no new attempt.
                linkage2 = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact type (StringBuilder)String; Linkage.site has already
            // checked that the target has finishType, and the String cast is part of that call
            // type.
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            // pass rethrows the throwable unchanged, checked ones included; the throw keyword is
            // there only to satisfy the compiler.
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 1; resolves the static bootstrap method of this class with bootstrapType once and
     * shares the handle among all finish helpers.
     */
    private static MethodHandle finishHandle() {
        final Linkage linkage = Linkage.cells.get(1);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockDecoMetals.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                linkage2 = Linkage.keep(1, null, Linkage.failure(ex));
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linkage2.get();
    }

    /**
     * The (Object, String, MethodType)Object type used by both bootstrap lookups, and the shape of
     * callSiteZero and callSiteOne.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
    }

    /**
     * (StringBuilder)String, the exact type every finish call site must have.
     */
    private static MethodType finishType() {
        return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
    }

    /**
     * Cell 2; appends the text for the side-0 name. It links like finishText0 but with
     * appendHandle and appendType, and its target takes both the builder and the text.
     */
    private static StringBuilder appendText1(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(2);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 3; bootstrap handle for every append helper, resolved once in the same way as
     * finishHandle.
     */
    private static MethodHandle appendHandle() {
        final Linkage linkage = Linkage.cells.get(3);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockDecoMetals.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException ex) {
                linkage2 = Linkage.keep(3, null, Linkage.failure(ex));
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)linkage2.get();
    }

    /**
     * (StringBuilder, String)StringBuilder, the exact type every append call site must have.
     */
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
    }

    /**
     * Cell 4; appends the asset prefix for the side-0 name and runs before appendText1.
     */
    private static StringBuilder appendText2(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(4);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 5; finishes the top-0 name.
     */
    private static String finishText3(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(5);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(5, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 6; appends the text for the top-0 name.
     */
    private static StringBuilder appendText4(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(6);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 7; appends the prefix for the top-0 name.
     */
    private static StringBuilder appendText5(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(7);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 8; finishes the bottom-0 name.
     */
    private static String finishText6(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(8);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(8, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 9; appends the text for the bottom-0 name.
     */
    private static StringBuilder appendText7(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(9);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 10; appends the prefix for the bottom-0 name.
     */
    private static StringBuilder appendText8(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(10);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(10, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 11; finishes the side-1 name.
     */
    private static String finishText9(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(11);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(11, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 12; appends the text for the side-1 name.
     */
    private static StringBuilder appendText10(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(12);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(12, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 13; appends the prefix for the side-1 name.
     */
    private static StringBuilder appendText11(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(13);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(13, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 14; finishes the top-1 name.
     */
    private static String finishText12(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(14);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(14, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 15; appends the text for the top-1 name.
     */
    private static StringBuilder appendText13(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(15);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(15, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 16; appends the prefix for the top-1 name.
     */
    private static StringBuilder appendText14(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(16);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(16, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 17; finishes the bottom-1 name.
     */
    private static String finishText15(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(17);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(17, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 18; appends the text for the bottom-1 name.
     */
    private static StringBuilder appendText16(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(18);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(18, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(18, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 19; appends the prefix for the bottom-1 name.
     */
    private static StringBuilder appendText17(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(19);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(19, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(19, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 20; finishes the side-2 name.
     */
    private static String finishText18(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(20);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(20, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(20, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 21; appends the text for the side-2 name.
     */
    private static StringBuilder appendText19(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(21);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(21, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(21, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 22; appends the prefix for the side-2 name.
     */
    private static StringBuilder appendText20(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(22);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(22, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(22, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 23; finishes the top-2 name.
     */
    private static String finishText21(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(23);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(23, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(23, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 24; appends the text for the top-2 name.
     */
    private static StringBuilder appendText22(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(24);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(24, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(24, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 25; appends the prefix for the top-2 name.
     */
    private static StringBuilder appendText23(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(25);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(25, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 26; finishes the bottom-2 name.
     */
    private static String finishText24(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(26);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(26, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 27; appends the text for the bottom-2 name.
     */
    private static StringBuilder appendText25(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(27);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(27, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(27, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 28; appends the prefix for the bottom-2 name.
     */
    private static StringBuilder appendText26(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(28);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(28, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(28, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 29; finishes the side-3 name.
     */
    private static String finishText27(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(29);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(29, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(29, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 30; appends the text for the side-3 name.
     */
    private static StringBuilder appendText28(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(30);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(30, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(30, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 31; appends the prefix for the side-3 name.
     */
    private static StringBuilder appendText29(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(31);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(31, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(31, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 32; finishes the top-3 name.
     */
    private static String finishText30(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(32);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(32, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(32, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 33; appends the text for the top-3 name.
     */
    private static StringBuilder appendText31(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(33);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(33, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(33, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 34; appends the prefix for the top-3 name.
     */
    private static StringBuilder appendText32(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(34);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(34, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 35; finishes the bottom-3 name.
     */
    private static String finishText33(final StringBuilder builder) {
        final Linkage linkage = Linkage.cells.get(35);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(35, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String)((CallSite)linkage2.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 36; appends the text for the bottom-3 name.
     */
    private static StringBuilder appendText34(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(36);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(36, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 37, the highest index; appends the prefix for the bottom-3 name. The cell array has
     * exactly 38 slots, so any new helper needs a larger array.
     */
    private static StringBuilder appendText35(final StringBuilder builder, final String text) {
        final Linkage linkage = Linkage.cells.get(37);
        Linkage linkage2 = linkage;
        if (linkage == null) {
            try {
                linkage2 = Linkage.keep(37, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error) {
                linkage2 = Linkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage2.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // One cell per call site or bootstrap handle; holds either the linked value or the linkage error.
    private static final class Linkage
    {
        /**
         * The linked CallSite or MethodHandle; null whenever error is set.
         */
        final Object value;
        /**
         * Non-null means linking failed, and get() throws it.
         */
        final LinkageError error;
        /**
         * Indexes 0 to 37, each owned by one helper. Once a slot is set it never changes, so two
         * helpers sharing an index would share one call site.
         */
        static final AtomicReferenceArray<Linkage> cells;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Publishes a new entry only if slot i is empty, then returns the slot's content, which
         * may be another thread's entry. In that case the value or error passed in is dropped.
         */
        static Linkage keep(final int i, final Object value, final LinkageError error) {
            Linkage.cells.compareAndSet(i, null, new Linkage(value, error));
            return Linkage.cells.get(i);
        }
        
        /**
         * Throws the stored error instead of returning null, so callers never go on to invoke a
         * missing call site.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Runs a bootstrap handle with (lookup, name, type) and accepts the result only if it is a
         * CallSite whose target type equals array[2]. For example, a site typed (StringBuilder,
         * String)StringBuilder checked against finishType fails with WrongMethodTypeException.
         */
        static Object site(final MethodHandle bootstrap, final Object... array) {
            try {
                final Object invokeWithArguments = bootstrap.invokeWithArguments(array);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                // Errors pass through as they are, while any other throwable, including the two
                // exceptions thrown above, becomes a BootstrapMethodError.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Accepts only bootstrap handles with at least two parameters whose first is a Lookup. It
         * returns the bootstrap's result passed through an identity handle for the class in
         * array[2], which converts it to that class's type.
         */
        static Object constant(final MethodHandle bootstrap, final Object... array) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)array[2]).invoke(bootstrap.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError. An existing LinkageError cause is
         * returned as it is; otherwise IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException become IllegalAccessError, NoSuchMethodError and NoSuchFieldError,
         * and anything else becomes IncompatibleClassChangeError, all with the same message.
         */
        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // The cause is the original cause if there is one, else the exception itself. For
            // example, a NoSuchMethodException with no cause yields a NoSuchMethodError caused by
            // that exception.
            linkageError.initCause((ex.getCause() != null) ? ex.getCause() : ex);
            return linkageError;
        }
        
        /**
         * Throws any throwable unchecked. The cast to T is erased, so nothing is checked at
         * runtime, and the RuntimeException return type lets callers write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }
        
        static {
            // Size 38 matches the highest cell index, 37, plus one.
            cells = new AtomicReferenceArray<Linkage>(38);
        }
    }
}
