/*
 * Defines a rotatable machine block whose tile entity is a TileEntityHydroponicFarm. On placement,
 * the placer's yaw is stored as a facing value in the low two metadata bits, and a wrench turns
 * those bits while keeping bits 2 and 3. Breaking the block first passes the world and position to
 * the TileEntityHydroponicBase found there, then calls the parent handling. Several calls go
 * through private helpers that link a CallSite once into a numbered Linkage cell and invoke its
 * target on every call. A linking failure is stored in the cell and thrown again on each later
 * call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicFarm;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHydroponicFarm extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
	/**
	 * Base value that placement adds to the facing value before writing metadata; at 0 the stored
	 * metadata equals the facing value alone.
	 */
	public static final int DOME_METADATA = 0;
	/**
	 * Six slots, but the shown code fills only slot 0.
	 */
	private IIcon[] icons = new IIcon[6];
	/**
	 * Shared by the four resolver methods below, each owning one slot (0 to 3); whichever runs
	 * first creates the four-slot array.
	 */
	private static transient volatile Object[] callSiteCache;

	public BlockHydroponicFarm(String assetName)
	{
		super(GCBlocks.machine);
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149777_j);
        // The innermost call runs first: appendSiteB adds the Galacticraft texture prefix,
        // appendSiteA adds a second piece, and finishStringA turns the builder into the String
        // passed here.
        this.func_149658_d(finishStringA(appendSiteA(appendSiteB(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""))));
		this.func_149663_c(assetName);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
        // The same chain as in the constructor but with this mod's asset prefix. The registered
        // icon is also stored in field_149761_L, which func_149691_a returns.
        this.icons[0] = iconRegister.func_94245_a(finishStringB(appendSiteC(appendSiteD(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAssemblyMachine$BlockRecycler.㧘(""))));
		this.field_149761_L = this.icons[0];
	}
	
	@Override
	public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public int func_149645_b()
    {
		// The proxy supplies the value through the call site linked in cell 8.
		return proxyMetaSite(ZaldaRex.proxy, this);
    }

	@Override
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
		// Reads the block's metadata and delegates. func_149691_a ignores both side and metadata,
		// so every face at every orientation gets the same icon.
		return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata)
    {
		return this.field_149761_L;
    }

	@Override
	public boolean func_149707_d(World worldIn, int x, int y, int z, int side)
	{
		// Passes -1 for ignoreEntityID; isValidPosition does not read that argument.
		return this.isValidPosition(worldIn, x, y, z, -1);
	}

	/**
	 * checks to see if you can place this block here
	 */
	public boolean isValidPosition(World worldIn, int x, int y, int z, int ignoreEntityID)
	{
		// Looks three blocks below, not the block directly underneath. Placement is refused only
		// when that block is this same block; any other block, air included, allows it.
		final Block blockBelow = worldIn.func_147439_a(x, y - 3, z);
		if (blockBelow == this) { return false; }
		
		return true;
	}

	@Override
	public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack)    
    {
        itemStack.func_77960_j();
        // Turns yaw into a quarter-turn index. For yaw 90: 90*4/360 + 0.5 = 1.5, floored to 1. For
        // yaw -90: -1 + 0.5 = -0.5, floored to -1, and -1 & 3 = 3. The mask keeps negative yaws in
        // the range 0 to 3.
        final int angle = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int change = 0;
        
        // Maps the index to a stored facing value: 0 to 3, 1 to 1, 2 to 2, 3 to 0.
        switch (angle)
        {
        case 0:
            change = 3;
            break;
        case 1:
            change = 1;
            break;
        case 2:
            change = 2;
            break;
        case 3:
            change = 0;
            break;
        }

        // Flag 3 both notifies neighbours and sends the change to clients. Bits 2 and 3 stay clear
        // because DOME_METADATA is 0 and change is at most 3.
        worldIn.func_72921_c(x, y, z, DOME_METADATA + change, 3);
    }	
	
	@Override
	public void func_149749_a(World worldIn, int x, int y, int z, Block  b, int metadata)
	{
		TileEntity  tile = worldIn.func_147438_o(x, y, z);
		
		// instanceof is false for null, so a position with no tile entity skips the notification
		// and goes straight to the parent call.
		if (tile instanceof TileEntityHydroponicBase)
		{
			// Runs before the parent call, so the tile entity read above is notified before the
			// parent handles the break.
			tileNotifySite((TileEntityHydroponicBase) tile, worldIn, x, y, z);
		}
		
		super.func_149749_a(worldIn, x, y, z, b, metadata);
		
	}

    public boolean onUseWrench(World worldIn, int x, int y, int z, final EntityPlayer playerIn, final int side, final float hitX, final float hitY, final float hitZ)
    {
        final int metadata = worldIn.func_72805_g(x, y, z);
        // Only the low two bits hold the facing value; bits 2 and 3 are kept separately below.
        final int originalDirection = metadata & 3;
        int change = 0;
        // Steps the facing value 0 to 3, 3 to 1, 1 to 2 and 2 to 0. This is a four-step cycle, so
        // four wrench uses bring the block back to its starting facing.
        switch (originalDirection)
        {
        case 0:
            change = 3;
            break;
        case 1:
            change = 2;
            break;
        case 2:
            change = 0;
            break;
        case 3:
            change = 1;
            break;
        }

        // Example: metadata 6 has facing 2, which becomes 0, and 6 & 12 = 4 is kept, so the new
        // metadata is 4.
        worldIn.func_72921_c(x, y, z, (metadata & 12) + change, 3);

        // Reports the wrench use as handled whatever the metadata was.
        return true;
    }

    @Override
    public boolean onMachineActivated(final World world, final int x, final int y, final int z, final EntityPlayer entityPlayer, final int side, final float hitX, final float hitY, final float hitZ)
    {
        // Reports every activation as handled without taking any action.
        return true;
    }
    
	@Override
	public boolean func_149686_d()
    {
        return true;
    }

	@Override
    public boolean func_149662_c()
    {
        return false;
    }

	@Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        return new TileEntityHydroponicFarm();
    }
	
    @Override
    public ItemStack getPickBlock(final MovingObjectPosition target, final World world, final int x, final int y, final int z)
    {
        // The picked stack carries the metadata from func_149643_k, not the raw facing bits read
        // from the world.
        final int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }
    
	@Override
	public int func_149701_w()
	{
		return 0;
	}

	@Override
	public String getShiftDescription(int meta)
	{
		// The translation key comes from the helper string call. The same key is used for every
		// meta value.
		return GCCoreUtil.translate(BlockAssemblyMachine$BlockRecycler.㧘(""));

	}

	@Override
	public boolean showDescription(int meta)
	{
		// Returns true for every meta value, while getDescription below returns null for all of
		// them; callers that read the description must accept null.
		return true;
	}
	
	@Override
	public String getDescription(int meta)
	{
		return null;
	}

	// Bootstrap methods: bind a virtual method resolved by name, cached per slot
	private static Object 澐(Object caller, String name, MethodType indyType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Lazily creates the shared cache. Later calls from any of the four methods reuse it.
		if (callSiteCache == null)
		{
			callSiteCache = new Object[4];
		}
		if (callSiteCache[3] == null)
		{
			// Drops the first parameter type, which is the receiver, to get the signature that
			// findVirtual expects, then uses asType to restore the full call-site type. The caller
			// and name arguments are not read. After the first call the slot is returned as is, so
			// a later, different indyType gets the first CallSite.
			callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""), indyType.dropParameterTypes(0, 1)).asType(indyType));
		}
		return callSiteCache[3];
	}

	private static Object 㱶(Object caller, String name, MethodType indyType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSiteCache == null)
		{
			callSiteCache = new Object[4];
		}
		if (callSiteCache[0] == null)
		{
			// Same resolution as above, cached in slot 0.
			callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""), indyType.dropParameterTypes(0, 1)).asType(indyType));
		}
		return callSiteCache[0];
	}

	private static Object 깠(Object caller, String name, MethodType indyType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSiteCache == null)
		{
			callSiteCache = new Object[4];
		}
		if (callSiteCache[1] == null)
		{
			// Resolves through the class and method name returned by the other string helper,
			// cached in slot 1.
			callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), indyType.dropParameterTypes(0, 1)).asType(indyType));
		}
		return callSiteCache[1];
	}

	private static Object 兇(Object caller, String name, MethodType indyType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSiteCache == null)
		{
			callSiteCache = new Object[4];
		}
		if (callSiteCache[2] == null)
		{
			// Same resolution as slot 1, cached in slot 2.
			callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), indyType.dropParameterTypes(0, 1)).asType(indyType));
		}
		return callSiteCache[2];
	}

	/**
	 * Uses cell 0. On the first call it links a site whose target type must be
	 * (StringBuilder)String. A LinkageError is stored with a null value, so later calls rethrow
	 * that same error without linking again.
	 */
	private static String finishStringA(final StringBuilder sb) {
	    Linkage linked = Linkage.cells.get(0);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(0,
						Linkage.site(stringBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								stringFromBuilderType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(0, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        // invokeExact needs the exact static type, hence the String cast on the result and the
	        // StringBuilder parameter.
	        return (String) target.invokeExact(sb);
	    } catch (final Throwable e) {
	        // pass rethrows any Throwable from the target unchanged, including checked ones,
	        // without wrapping it.
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 1 holds the bootstrap handle used by both finishString helpers. Reflective failures are
	 * converted to LinkageError by failure, so every cell stores one error type.
	 */
	private static MethodHandle stringBootstrapHandle() {
	    Linkage linked = Linkage.cells.get(1);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(1,
	                MethodHandles.lookup().findStatic(
	                    BlockHydroponicFarm.class,
	                    "",
	                    genericBootstrapType()),
	                null);
	        } catch (ReflectiveOperationException e) {
	            linked = Linkage.keep(1, null, Linkage.failure(e));
	        } catch (LinkageError e) {
	            linked = Linkage.keep(1, null, e);
	        }
	    }

	    return (MethodHandle) linked.get();
	}
	/**
	 * The (Object, String, MethodType)Object signature matches the four resolver methods above.
	 */
	private static MethodType genericBootstrapType() {
	    return MethodType.methodType(
	        Object.class,
	        Object.class,
	        String.class,
	        MethodType.class);
	}
	private static MethodType stringFromBuilderType() {
	    return MethodType.methodType(
	        String.class,
	        StringBuilder.class);
	}
	/**
	 * Uses cell 2. The bootstrap handle comes from cell 3, which all four appendSite helpers
	 * share.
	 */
	private static StringBuilder appendSiteA(final StringBuilder sb, final String piece) {
	    Linkage linked = Linkage.cells.get(2);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(2,
						Linkage.site(appendBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								appendType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(2, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        // The target must have the type (StringBuilder, String)StringBuilder, which
	        // Linkage.site checks against appendType when linking.
	        return (StringBuilder) target.invokeExact(sb, piece);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Caches the bootstrap handle for the appendSite helpers in cell 3. Failures are stored in the
	 * same way as in cell 1.
	 */
	private static MethodHandle appendBootstrapHandle() {
	    Linkage linked = Linkage.cells.get(3);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(3,
	                MethodHandles.lookup().findStatic(
	                    BlockHydroponicFarm.class,
	                    "",
	                    genericBootstrapType()),
	                null);
	        } catch (ReflectiveOperationException e) {
	            linked = Linkage.keep(3, null, Linkage.failure(e));
	        } catch (LinkageError e) {
	            linked = Linkage.keep(3, null, e);
	        }
	    }

	    return (MethodHandle) linked.get();
	}
	private static MethodType appendType() {
	    return MethodType.methodType(
	        StringBuilder.class,
	        StringBuilder.class,
	        String.class);
	}
	/**
	 * Cell 4. This runs first in the constructor chain because it is the innermost call.
	 */
	private static StringBuilder appendSiteB(final StringBuilder sb, final String piece) {
	    Linkage linked = Linkage.cells.get(4);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(4,
						Linkage.site(appendBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								appendType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(4, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        return (StringBuilder) target.invokeExact(sb, piece);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 5. It uses the same bootstrap handle as finishStringA but links a separate site.
	 */
	private static String finishStringB(final StringBuilder sb) {
	    Linkage linked = Linkage.cells.get(5);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(5,
						Linkage.site(stringBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								stringFromBuilderType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(5, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        return (String) target.invokeExact(sb);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 6. It appends the second piece in func_149651_a.
	 */
	private static StringBuilder appendSiteC(final StringBuilder sb, final String piece) {
	    Linkage linked = Linkage.cells.get(6);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(6,
						Linkage.site(appendBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								appendType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(6, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        return (StringBuilder) target.invokeExact(sb, piece);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 7. It appends the asset prefix first in func_149651_a.
	 */
	private static StringBuilder appendSiteD(final StringBuilder sb, final String piece) {
	    Linkage linked = Linkage.cells.get(7);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(7,
						Linkage.site(appendBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								appendType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(7, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        return (StringBuilder) target.invokeExact(sb, piece);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 8. The linked target takes the proxy and the block and returns an int, which must be
	 * returned as int for invokeExact to match.
	 */
	private static int proxyMetaSite(final CommonProxy proxy, final Block block) {
	    Linkage linked = Linkage.cells.get(8);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(8,
						Linkage.site(metaBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								metaType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(8, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        return (int) target.invokeExact(proxy, block);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 9 holds the bootstrap handle for proxyMetaSite.
	 */
	private static MethodHandle metaBootstrapHandle() {
	    Linkage linked = Linkage.cells.get(9);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(9,
	                MethodHandles.lookup().findStatic(
	                    BlockHydroponicFarm.class,
	                    "",
	                    genericBootstrapType()),
	                null);
	        } catch (ReflectiveOperationException e) {
	            linked = Linkage.keep(9, null, Linkage.failure(e));
	        } catch (LinkageError e) {
	            linked = Linkage.keep(9, null, e);
	        }
	    }

	    return (MethodHandle) linked.get();
	}
	private static MethodType metaType() {
	    return MethodType.methodType(
	        int.class,
	        CommonProxy.class,
	        Block.class);
	}
	/**
	 * Cell 10. The target returns void, so its result is discarded. Any Throwable it raises
	 * reaches func_149749_a through pass, before the parent call.
	 */
	private static void tileNotifySite(final TileEntityHydroponicBase tile, final World world, final int x, final int y, final int z) {
	    Linkage linked = Linkage.cells.get(10);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(10,
						Linkage.site(notifyBootstrapHandle(),
								MethodHandles.lookup(),
								"",
								notifyType()),
						null);
	        } catch (LinkageError e) {
	            linked = Linkage.keep(10, null, e);
	        }
	    }

	    try {
	        final CallSite site = (CallSite) linked.get();
	        final MethodHandle target = site.getTarget();
	        target.invokeExact(tile, world, x, y, z);
	    } catch (final Throwable e) {
	        throw Linkage.pass(e);
	    }
	}
	/**
	 * Cell 11 holds the bootstrap handle for tileNotifySite, the last of the twelve cells.
	 */
	private static MethodHandle notifyBootstrapHandle() {
	    Linkage linked = Linkage.cells.get(11);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(11,
	                MethodHandles.lookup().findStatic(
	                    BlockHydroponicFarm.class,
	                    "",
	                    genericBootstrapType()),
	                null);
	        } catch (ReflectiveOperationException e) {
	            linked = Linkage.keep(11, null, Linkage.failure(e));
	        } catch (LinkageError e) {
	            linked = Linkage.keep(11, null, e);
	        }
	    }

	    return (MethodHandle) linked.get();
	}
	private static MethodType notifyType() {
	    return MethodType.methodType(
	        void.class,
	        TileEntityHydroponicBase.class,
	        World.class,
	        int.class,
	        int.class,
	        int.class);
	}

	// Lazily linked values and errors, one cell per call site or handle
	private static final class Linkage {
	    /**
	     * Twelve cells, one for each of indices 0 to 11 used above. A cell is written once and
	     * then read forever.
	     */
	    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
	    final Object value;
	    final LinkageError error;

	    Linkage(final Object value, final LinkageError error) {
	        this.value = value;
	        this.error = error;
	    }
	    /**
	     * compareAndSet stores only into an empty cell. The cell's current content is returned, so
	     * when two threads race, both use the first value or error stored.
	     */
	    static Linkage keep(final int cell, final Object value, final LinkageError error) {
	        cells.compareAndSet(cell, null, new Linkage(value, error));
	        return cells.get(cell);
	    }
	    Object get() {
	        // A stored error is thrown again on every call, so a failed link keeps failing rather
	        // than retrying.
	        if (error != null) throw error;
	        return value;
	    }
	    /**
	     * args[2] is the expected MethodType. A result that is not a CallSite, or whose target
	     * type differs, is rejected. Errors pass through unchanged, and other throwables are
	     * wrapped in BootstrapMethodError.
	     */
	    static Object site(final MethodHandle bootstrap, final Object... args) {
	        try {
	            final Object result = bootstrap.invokeWithArguments(args);
	            if (!(result instanceof CallSite)) throw new ClassCastException();
	            if (!((CallSite) result).getTarget().type().equals(args[2])) {
	                throw new WrongMethodTypeException();
	            }
	            return result;
	        } catch (final Error e) {
	            throw e;
	        } catch (final Throwable e) {
	            throw new BootstrapMethodError(e);
	        }
	    }
	    static Object constant(final MethodHandle bootstrap, final Object... args) {
	        try {
	            if ((bootstrap.type().parameterCount() < 2)
	                || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
	                throw new BootstrapMethodError();
	            }
	            return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
	        } catch (final Error e) {
	            throw e;
	        } catch (final Throwable e) {
	            throw new BootstrapMethodError(e);
	        }
	    }
	    /**
	     * Prefers a LinkageError cause as is. Otherwise it maps the exception:
	     * IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
	     * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
	     * becomes IncompatibleClassChangeError.
	     */
	    static LinkageError failure(final ReflectiveOperationException e) {
	        if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
	        LinkageError result = new IncompatibleClassChangeError(e.getMessage());
	        if (e instanceof IllegalAccessException) result = new IllegalAccessError(e.getMessage());
	        if (e instanceof NoSuchMethodException) result = new NoSuchMethodError(e.getMessage());
	        if (e instanceof NoSuchFieldException) result = new NoSuchFieldError(e.getMessage());
	        // The cause is the original exception's cause when present, otherwise the exception
	        // itself.
	        result.initCause((e.getCause() == null) ? e : e.getCause());
	        return result;
	    }
	    /**
	     * The unchecked generic cast lets a checked Throwable leave without being declared. The
	     * method never returns normally; its return type only lets callers write throw before the
	     * call.
	     */
	    static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
	        throw (T) t;
	    }
	}


}
