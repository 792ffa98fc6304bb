/*
 * Defines a flat pad block that reports false from func_149707_d where it would extend a straight
 * run of five pads along X or Z, or where it would sit on a pad when side is 1. It makes a
 * TileEntityAdvLandingPadSingle for meta 0 when the world's field_72995_K flag is false, and
 * reports itself sealed only on its UP face. Texture names, icon names and the shift-description
 * key are built as StringBuilder chains whose append and toString steps go through private
 * helpers. Each helper links a CallSite on first use and stores either the site or the
 * LinkageError in its own cell of Linkage.cells, and later calls invoke the stored site's target.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPadSingle;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockAdvLandingPad extends BlockAdvancedTile implements IPartialSealableBlock, GSItemBlockDesc.IBlockShiftDesc {
	/**
	 * Only slot 0 is filled, by func_149651_a. func_149691_a reads the array by meta.
	 */
	private IIcon[] icons = new IIcon[3];
	
	public BlockAdvLandingPad(String assetName)
	{
		super(Material.field_151573_f);
		// Passes a footprint from 0 to 1 in X and Z and from 0 to 0.2 in Y.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);
		func_149711_c(1.0F);
		func_149752_b(10.0F);
		func_149672_a(Block.field_149777_j);
		// The innermost call runs first, so the builder receives GalacticraftCore.TEXTURE_PREFIX,
		// then assetName, and finishString turns it into the String.
		func_149658_d(finishString(appendValue(appendPrefix(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), assetName)));
		func_149663_c(assetName);
	}

    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item item, CreativeTabs tab, List cols)
    {
        // The bound of 1 means the list gets exactly one stack, meta 0.
        for (int sortedMeta = 0; sortedMeta < 1; ++sortedMeta)
        {
            cols.add(new ItemStack(item, 1, sortedMeta));
        }
    }

	@Override
	public void func_149651_a(IIconRegister registry)
	{
	    // icons[0] is built from ZaldaRex.ASSET_PREFIX followed by a string from 訟, passing
	    // through appendAssetPrefix, appendFolder and finishTexture in that order.
	    icons[0] = registry.func_94245_a(finishTexture(appendFolder(appendAssetPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
	      // The fallback icon uses Galacticraft's prefix instead, through its own helpers (cells
	      // 10, 9 and 8), so its link state is independent of the icons[0] chain.
	      field_149761_L = registry.func_94245_a(finishTexturePrefix(appendSegment(appendPath(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockMetals$BlockMachineFrames.訟(""))));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
        // Metas 0 to 2 read the array. Any other meta, including a negative one, falls to
        // field_149761_L.
        if (meta >= 0 && meta < icons.length)
		    return icons[meta];	
			
		return field_149761_L;
	}
	
	public boolean func_149707_d(World world, int x, int y, int z, int side)
	{
		Block bl = GSBlocks.AdvLandingPad;
		
		// Each of the four checks needs all five neighbours in one direction to be this block. For
		// example, pads at x+1 through x+5 return false, but pads at x+1 through x+4 do not
		// trigger this check.
		if(world.func_147439_a(x + 1, y, z) == bl && world.func_147439_a(x + 2, y, z) == bl && world.func_147439_a(x + 3, y, z) == bl && world.func_147439_a(x + 4, y, z) == bl && world.func_147439_a(x + 5, y, z) == bl)
			return false;

		if(world.func_147439_a(x - 1, y, z) == bl && world.func_147439_a(x - 2, y, z) == bl && world.func_147439_a(x - 3, y, z) == bl && world.func_147439_a(x - 4, y, z) == bl && world.func_147439_a(x - 5, y, z) == bl)
			return false;
		if(world.func_147439_a(x, y, z + 1) == bl && world.func_147439_a(x, y, z + 2) == bl && world.func_147439_a(x, y, z + 3) == bl && world.func_147439_a(x, y, z + 4) == bl && world.func_147439_a(x, y, z + 5) == bl)
			return false;

		if(world.func_147439_a(x, y, z - 1) == bl && world.func_147439_a(x, y, z - 2) == bl && world.func_147439_a(x, y, z - 3) == bl && world.func_147439_a(x, y, z - 4) == bl && world.func_147439_a(x, y, z - 5) == bl)
			return false;
		// The block below matters only when side is 1. A pad below with any other side value
		// passes on to the final check.
		if (world.func_147439_a(x, y - 1, z) == GSBlocks.AdvLandingPad && side == 1)
		{
			return false;
		}
		// When no rule rejects the position, the result comes from func_149742_c.
		return func_149742_c(world, x, y, z);
	}
	
	@Override
	  public TileEntity createTileEntity(World world, int meta)
	  {
	    // Returns null while field_72995_K is true, so no tile object is made on that side.
	    if (world.field_72995_K)
	      return null;
	    // Only meta 0 has a tile. Every other meta returns null.
	    switch (meta)
	    {
	      case 0:
	        return new TileEntityAdvLandingPadSingle();
	    }
	    return null;
	  }
	 
	  @Override
	  public boolean func_149662_c()
	  {
	    return false;
	  }
	 
	  public boolean func_149686_d()
	  {
	    return false;
	  }
	 
	  public TileEntity func_149915_a(World world, int meta)
	  {
	    return null;
	  }

	  public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction)
	  {
	    // All five other directions return false.
	    return direction == ForgeDirection.UP;
	  }

	  public int func_149692_a(int meta)
	  {
	    return meta;
	  }

	@Override
    public String getShiftDescription(int meta)
    {
        // The translation key is func_149739_a() followed by a suffix from 訟. The builder gets its
        // parts through appendEnd, then appendTail, and finishDescription closes it.
        return GCCoreUtil.translate(finishDescription(appendTail(appendEnd(new StringBuilder(), func_149739_a()), BlockMetals$BlockMachineFrames.訟(""))));
    }

    @Override
    public boolean showDescription(int meta)
    {
        return true;
    }

    @Override
    public String getDescription(int meta)
    {
        return null;
    }

    /**
     * A two-slot store shared by getSiteZero (slot 0) and getSiteOne (slot 1). It is created on
     * whichever of them runs first.
     */
    private static transient volatile Object[] cache;
    
    /*
     * Bootstrap methods for the string-building call sites, resolved reflectively.
     */
    private static Object getSiteOne(final Object receiver, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The receiver's type is dropped from the requested type to look up a virtual method.
        // asType then restores the full type, so the site takes the receiver as its first
        // argument. The site is kept in slot 1 and reused.
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")), BlockFutureGlass$BlockFutureGlass.뺑(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[1];
    }
    
    /**
     * Works like getSiteOne but caches in slot 0.
     */
    private static Object getSiteZero(final Object receiver, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[0] == null) {
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")), BlockFutureGlass$BlockFutureGlass.뺑(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[0];
    }
    
    /*
     * Lazily linked, cached call sites; a link failure is stored and rethrown on every use.
     */
    private static final class Linkage {
        /**
         * Fourteen cells, one per helper index 0 to 13. Cells 1 and 3 hold bootstrap
         * MethodHandles; the others hold CallSites.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(14);
        
        final Object value;
        final LinkageError error;
        
        /**
         * Exactly one of value and error is meant to be set. error marks a link that failed.
         */
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        static Linkage keep(final int index, final Object value, final LinkageError linked) {
            // compareAndSet keeps the first Linkage stored. If two threads link index 2 at once,
            // the loser's object is dropped and both return the winner's cell.
            cells.compareAndSet(index, null, new Linkage(value, linked));
            return cells.get(index);
        }
        
        Object get() {
            // A stored failure is rethrown on every call, so a failed link is never retried.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * args are the Lookup, the name and the expected MethodType, in that order. args[0] fits
         * the bootstrap's Object parameter.
         */
        static Object createSite(final MethodHandle bootstrap, final Object... args) {
            Object site;
            try {
                site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The site's target must match the requested type exactly. For instance,
                // finishType is (StringBuilder)String, and a target of any other type raises
                // WrongMethodTypeException, which the catch below wraps in a BootstrapMethodError.
                if (!((CallSite)site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable e2) {
                throw new BootstrapMethodError(e2);
            }
            return site;
        }
        
        static Object createConstant(final MethodHandle bootstrap, final Object... args) {
            Object value;
            try {
                // Requires at least two parameters with a Lookup first. A handle of any other
                // shape fails before it is invoked.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                value = bootstrap.invokeWithArguments(args);
                // identity on the Class in args[2] casts the result to that type, so a mismatched
                // result fails here instead of at its use.
                value = MethodHandles.identity((Class)args[2]).invoke(value);
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable e2) {
                throw new BootstrapMethodError(e2);
            }
            return value;
        }
        
        static LinkageError failure(final ReflectiveOperationException reflective) {
            // A cause that is already a LinkageError is returned as is.
            if (reflective.getCause() instanceof LinkageError) {
                return (LinkageError)reflective.getCause();
            }
            // IncompatibleClassChangeError is the default. The later checks replace it with
            // IllegalAccessError, NoSuchMethodError or NoSuchFieldError to match the exception
            // type.
            LinkageError linked = new IncompatibleClassChangeError(reflective.getMessage());
            if (reflective instanceof IllegalAccessException) {
                linked = new IllegalAccessError(reflective.getMessage());
            }
            if (reflective instanceof NoSuchMethodException) {
                linked = new NoSuchMethodError(reflective.getMessage());
            }
            if (reflective instanceof NoSuchFieldException) {
                linked = new NoSuchFieldError(reflective.getMessage());
            }
            // The cause is the original exception's cause when it has one, else the exception
            // itself. For example, a NoSuchMethodException without a cause yields a
            // NoSuchMethodError whose cause is that exception.
            linked.initCause((reflective.getCause() == null) ? reflective : reflective.getCause());
            return linked;
        }
        
        /**
         * The unchecked cast to T is erased, so any throwable, checked or not, leaves here
         * undeclared. The RuntimeException return type only lets callers write throw pass(t); the
         * method never returns.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
    
    private static String finishString(final StringBuilder live) {
        // Cell 0. The site is linked through stringBootstrap with type (StringBuilder)String.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.createSite(stringBootstrap(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError le) {
                // A link failure is stored instead of thrown. The get call below then throws it
                // now and on every later call.
                linked = Linkage.keep(0, null, le);
            }
        }
        try {
            // invokeExact needs the call's own type to equal the target's, and the StringBuilder
            // argument with the String cast gives (StringBuilder)String.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(live);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle stringBootstrap() {
        // Cell 1 caches the bootstrap handle that the finish helpers share (cells 0, 5, 8 and 11).
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockAdvLandingPad.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException le) {
                // A reflective failure is turned into a matching LinkageError before it is stored.
                linked = Linkage.keep(1, null, Linkage.failure(le));
            }
            catch (LinkageError le2) {
                linked = Linkage.keep(1, null, le2);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType bootstrapType() {
        // Gives (Object, String, MethodType)Object, the same shape as getSiteOne and getSiteZero.
        final Class<?>[] types = new Class<?>[3];
        types[0] = Object.class;
        types[1] = String.class;
        types[2] = MethodType.class;
        return MethodType.methodType(Object.class, types);
    }
    
    private static MethodType finishType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }
    
    private static StringBuilder appendValue(final StringBuilder lively, final String value) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // If appendBootstrap has a stored failure, its get throws that LinkageError here.
                // This cell then stores the same error, so every append helper fails the same way.
                linked = Linkage.keep(2, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(2, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodHandle appendBootstrap() {
        // Cell 3 repeats the lookup in stringBootstrap but caches it apart from cell 1, for the
        // append helpers.
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockAdvLandingPad.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException le) {
                linked = Linkage.keep(3, null, Linkage.failure(le));
            }
            catch (LinkageError le2) {
                linked = Linkage.keep(3, null, le2);
            }
        }
        return (MethodHandle)linked.get();
    }
    
    private static MethodType appendType() {
        // Gives (StringBuilder, String)StringBuilder, so each append helper returns the builder it
        // was given for the next call in the chain.
        final Class<?>[] types = new Class<?>[2];
        types[0] = StringBuilder.class;
        types[1] = String.class;
        return MethodType.methodType(StringBuilder.class, types);
    }
    
    private static StringBuilder appendPrefix(final StringBuilder lively, final String value) {
        // Cell 4. In the constructor this is the first append, adding the texture prefix.
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(4, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static String finishTexture(final StringBuilder lively) {
        // Cell 5 finishes the icons[0] name.
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.createSite(stringBootstrap(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(5, null, le);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(lively);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendFolder(final StringBuilder lively, final String value) {
        // Cell 6 adds the second part of the icons[0] name, after the asset prefix.
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(6, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendAssetPrefix(final StringBuilder lively, final String value) {
        // Cell 7 starts the icons[0] chain with ZaldaRex.ASSET_PREFIX.
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(7, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static String finishTexturePrefix(final StringBuilder lively) {
        // Cell 8 finishes the fallback icon name.
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.createSite(stringBootstrap(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(8, null, le);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(lively);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendSegment(final StringBuilder lively, final String value) {
        // Cell 9 adds the second part of the fallback icon name.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(9, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendPath(final StringBuilder lively, final String value) {
        // Cell 10 starts the fallback chain with GalacticraftCore.TEXTURE_PREFIX.
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(10, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static String finishDescription(final StringBuilder lively) {
        // Cell 11 finishes the shift-description key before it is translated.
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.createSite(stringBootstrap(), MethodHandles.lookup(), "", finishType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(11, null, le);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(lively);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendTail(final StringBuilder lively, final String value) {
        // Cell 12 appends the suffix after the name from func_149739_a().
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(12, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static StringBuilder appendEnd(final StringBuilder lively, final String value) {
        // Cell 13 starts the description chain with the name from func_149739_a(). Like every
        // helper, it links only its own cell, so a failure here leaves the texture helpers
        // unaffected.
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.createSite(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError le) {
                linked = Linkage.keep(13, null, le);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(lively, value);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
