/*
 * Defines a Galacticraft machine block that faces one of four horizontal directions, draws
 * different icons on the front, back and other sides, creates a TileEntityRocketAssemblyMachine,
 * and opens a GUI on the server when activated. Facing lives in the low two bits of the block
 * metadata, and both placement and wrenching rewrite only those bits, keeping bits 2 and 3. String
 * building, the render type and float appending go through private helpers that invoke
 * MethodHandle call sites. Each call site is linked once on first use, and the result is cached in
 * a shared atomic array.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRocketAssemblyMachine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockRocketAssembly extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * These three icons and the inherited field_149761_L are all filled by func_149651_a;
	 * func_149691_a only reads them, so that method must run before any icon is requested.
	 */
	private IIcon iconMachineSide;
	
	private IIcon iconInput;
	
	private IIcon iconCompressor;
	
	/**
	 * Passes GCBlocks.machine to the superclass, then sets a decoded name, the value 1.0F, a
	 * shared Block sound field, and a texture name made of GalacticraftCore.TEXTURE_PREFIX plus a
	 * decoded suffix.
	 */
	public BlockRocketAssembly() {
		super(GCBlocks.machine);
        this.func_149663_c(StringDecoderA.decode(""));
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        this.func_149658_d(asString(append(append(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), StringDecoderA.decode(""))));
	}
	
    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
	
	@Override
	public int func_149645_b() {
		// The render type comes from ZaldaRex.proxy, called through the linked site in
		// renderTypeOf, so a linkage failure surfaces here as a thrown error.
		return renderTypeOf(ZaldaRex.proxy, this);
	}
	
	@Override
    public void func_149651_a(IIconRegister reg)
    {
        // Three icons use Galacticraft's texture prefix; the compressor face uses the mod's own
        // ZaldaRex.ASSET_PREFIX.
        this.field_149761_L = reg.func_94245_a(asString(append(append(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), StringDecoderA.decode("")))); //Top & bottom
        this.iconInput = reg.func_94245_a(asString(append(append(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), StringDecoderA.decode(""))));
        this.iconMachineSide = reg.func_94245_a(asString(append(append(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), StringDecoderA.decode(""))));
        this.iconCompressor = reg.func_94245_a(asString(append(append(new StringBuilder(), ZaldaRex.ASSET_PREFIX), StringDecoderA.decode(""))));
	}

    @Override
    public void func_149734_b(World world, int x, int y, int z, Random rand)
    {
        world.func_147438_o(x, y, z);
    }

    @Override
    public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The world-aware lookup reads the block's metadata and then defers to the side/metadata
        // overload, so both paths choose the same icon.
        int metadata = blockAccess.func_72805_g(x, y, z);
        return this.func_149691_a(side, metadata);
    }

    @Override
    public IIcon func_149691_a(int side, int metadata)
    {
        if (side == 0 || side == 1) // TOP & BOTTOM
        {
            return this.field_149761_L;
        }
        
        // Each facing 0 to 3 shows the compressor face on one side, for example metadata 2 on side
        // 3. Metadata of 4 or more matches neither this check nor the next one, so all four sides
        // then get iconMachineSide.
        if ((metadata == 0 && side == 4) || // WEST ON WEST FACING 
            (metadata == 1 && side == 5) || // EAST ON EAST FACING
            (metadata == 2 && side == 3) || // NORTH ON NORTH FACING
            (metadata == 3 && side == 2))   // SOUTH ON SOUTH FACING
        {
            return this.iconCompressor;
        }
        
        // SIDES
        if (side == ForgeDirection.getOrientation(metadata + 2).ordinal()) // IF SIDE EQUAL TO FACING
        {
            return this.iconInput;
        }
        
        return this.iconMachineSide;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack)
    {
        int metadata = world.func_72805_g(x, y, z);
        // field_70177_z is scaled to quarter turns and rounded before masking to 0 to 3. A value
        // of 90 gives floor(1.5) = 1, and 0 gives floor(0.5) = 0; negative values wrap through the
        // & 3 mask.
        int angle = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        int change = 0;

        // Quarter turns map to facings as 0 to 3, 1 to 1, 2 to 2 and 3 to 0.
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

        // Keeps bits 2 and 3 of the old metadata and replaces only the facing. With old metadata 5
        // and change 1, the result is 4 + 1 = 5.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    }

    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.func_72805_g(x, y, z);
        int change = 0;

        // Each wrench use steps the facing through the cycle 0, 3, 1, 2 and back to 0, so four
        // uses return the block to where it started.
        switch (metadata & 3)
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

        TileEntity tile = world.func_147438_o(x, y, z);

        // updateFacing runs on the electrical tile before the new metadata is written below, and
        // only when the tile is a TileBaseUniversalElectrical.
        if (tile instanceof TileBaseUniversalElectrical)
        {
            ((TileBaseUniversalElectrical) tile).updateFacing();
        }

        // As at placement, bits 2 and 3 survive. Metadata 6 has facing 2, which maps to 0, so it
        // becomes 4 + 0 = 4.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
        return true;
    }

    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.func_72805_g(x, y, z);

        if (!world.field_72995_K)
        {
        	// The GUI opens only on the server side, with id -1; the metadata read above plays no
        	// part.
        	entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }

        // The client side also reports the activation as handled, without opening anything itself.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int meta)
    {
        return new TileEntityRocketAssemblyMachine();
    }

    public ItemStack getCompressor()
    {
        // Always a single item with damage 0, so the creative list below shows exactly one entry.
        return new ItemStack(this, 1, 0);
    }

    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        list.add(this.getCompressor());
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // Unlike getCompressor, the picked stack carries whatever value func_149643_k returns for
        // that position.
        int meta = func_149643_k(world, x, y, z);

        return new ItemStack(this, 1, meta);
    }

    @Override
    public String getDescription(int meta) {
        // Joins a translated string, a decoded separator and the float
        // GSConfigEnergy.coefficientSpeedRocketAssembly, which goes through the float overload of
        // append.
        return asString(append(append(append(new StringBuilder(), GCCoreUtil.translate(StringDecoderA.decode(""))), StringDecoderA.decode("")), GSConfigEnergy.coefficientSpeedRocketAssembly));
    }

    @Override
    public String getShiftDescription(int meta) {
        return GCCoreUtil.translate(StringDecoderA.decode(""));
    }

    @Override
    public boolean showDescription(int meta) {
        return true;
    }

    // Call targets are resolved by name at first use and cached per slot
    private static transient volatile Object[] $sicCache;

    /**
     * Returns a ConstantCallSite for a virtual method found by class and method name. The lookup
     * drops the receiver from methodType, and asType then restores the full type. Slot 2 of the
     * lazily created four-slot $sicCache is filled once and reused; the caller and name arguments
     * are ignored.
     */
    private static Object $sicLazy(Object caller, String name, MethodType methodType) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if ($sicCache == null) {
            $sicCache = new Object[4];
        }
        if ($sicCache[2] == null) {
            $sicCache[2] = new ConstantCallSite(
                    MethodHandles.lookup().findVirtual(Class.forName(StringDecoderB.decode("")), StringDecoderB.decode(""), methodType.dropParameterTypes(0, 1))
                            .asType(methodType));
        }

        return $sicCache[2];
    }

    /**
     * Same pattern as $sicLazy, but cached in slot 3.
     */
    private static Object $sicLazy$1(Object caller, String name, MethodType methodType) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if ($sicCache == null) {
            $sicCache = new Object[4];
        }
        if ($sicCache[3] == null) {
            $sicCache[3] = new ConstantCallSite(
                    MethodHandles.lookup().findVirtual(Class.forName(StringDecoderB.decode("")), StringDecoderB.decode(""), methodType.dropParameterTypes(0, 1))
                            .asType(methodType));
        }

        return $sicCache[3];
    }

    /**
     * Same pattern, using StringDecoderC for the class and method names, cached in slot 1.
     */
    private static Object $sicLazy$2(Object caller, String name, MethodType methodType) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if ($sicCache == null) {
            $sicCache = new Object[4];
        }
        if ($sicCache[1] == null) {
            $sicCache[1] = new ConstantCallSite(
                    MethodHandles.lookup().findVirtual(Class.forName(StringDecoderC.decode("")), StringDecoderC.decode(""), methodType.dropParameterTypes(0, 1))
                            .asType(methodType));
        }

        return $sicCache[1];
    }

    /**
     * Same pattern as $sicLazy$2, cached in slot 0.
     */
    private static Object $sicLazy$3(Object caller, String name, MethodType methodType) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if ($sicCache == null) {
            $sicCache = new Object[4];
        }
        if ($sicCache[0] == null) {
            $sicCache[0] = new ConstantCallSite(
                    MethodHandles.lookup().findVirtual(Class.forName(StringDecoderC.decode("")), StringDecoderC.decode(""), methodType.dropParameterTypes(0, 1))
                            .asType(methodType));
        }

        return $sicCache[0];
    }

    /**
     * invokeExact needs the exact static types, hence the (String) cast. bootstrapSite has already
     * checked that the site's type equals the requested MethodType. Linkage.rethrow passes any
     * throwable through unwrapped.
     */
    private static String asString(StringBuilder builder) {
        try {
            return (String) linkedSite(0, 1, MethodType.methodType(String.class, StringBuilder.class)).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    private static StringBuilder append(StringBuilder builder, String text) {
        try {
            // Uses Linkage cell 2 for the site and cell 3 for its bootstrap handle. Each helper
            // owns a distinct pair: 0/1, 2/3, 4/5 and 6/7, which fills all eight cells.
            return (StringBuilder) linkedSite(2, 3, MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    private static int renderTypeOf(CommonProxy proxy, Block block) {
        try {
            // The (int) cast matches the int return in the MethodType, as invokeExact requires.
            return (int) linkedSite(4, 5, MethodType.methodType(int.class, CommonProxy.class, Block.class)).getTarget().invokeExact(proxy, block);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    private static StringBuilder append(StringBuilder builder, float value) {
        try {
            // A float overload, separate from the String one, so the site's type keeps a primitive
            // float parameter.
            return (StringBuilder) linkedSite(6, 7, MethodType.methodType(StringBuilder.class, StringBuilder.class, float.class)).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    // Links a call site once; a linkage failure is kept and rethrown on every later use
    private static CallSite linkedSite(int cell, int bootstrapCell, MethodType type) {
        // A filled cell is returned as is, so the bootstrap runs at most once per cell unless
        // threads race before the first store.
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                // The bootstrap receives a lookup, an empty name and the requested type, in that
                // order; bootstrapSite reads the type back as arguments[2].
                linked = Linkage.store(cell, Linkage.bootstrapSite(bootstrapHandle(bootstrapCell), MethodHandles.lookup(), "", type), null);
            } catch (LinkageError e) {
                linked = Linkage.store(cell, null, e);
            }
        }
        return (CallSite) linked.get();
    }

    /**
     * Resolves a static method of this class with the (Object, String, MethodType) shape of the
     * $sicLazy methods. Reflection failures are turned into LinkageErrors and cached like
     * successes.
     */
    private static MethodHandle bootstrapHandle(int cell) {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null) {
            try {
                linked = Linkage.store(cell, MethodHandles.lookup().findStatic(BlockRocketAssembly.class, "",
                        MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.store(cell, null, Linkage.toLinkageError(e));
            } catch (LinkageError e) {
                linked = Linkage.store(cell, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static final class Linkage {

        /**
         * One cell per call site or bootstrap handle; a cell holds either a value or an error, and
         * is never cleared once set.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage store(int index, Object value, LinkageError error) {
            // compareAndSet keeps the first stored Linkage. Reading the cell back means a racing
            // thread adopts the winner's result instead of its own.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            // A cached failure is rethrown as the same error object on every use.
            if (error != null) throw error;
            return value;
        }

        static Object bootstrapSite(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                // Rejects a site whose target type differs from the requested type, so later
                // invokeExact casts match. Errors pass through unchanged, and other throwables are
                // wrapped in BootstrapMethodError.
                if (!((CallSite) site).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object bootstrapConstant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires at least two parameters, with a MethodHandles.Lookup first; the result
                // is then cast through an identity handle on the class in arguments[2].
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                MethodHandle receiver = MethodHandles.identity((Class<?>) arguments[2]);
                return receiver.invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError toLinkageError(ReflectiveOperationException checked) {
            // A LinkageError already present as the cause is returned directly. Otherwise each
            // later instanceof check overrides the earlier default, IncompatibleClassChangeError.
            if (checked.getCause() instanceof LinkageError) return (LinkageError) checked.getCause();
            LinkageError error = new IncompatibleClassChangeError(checked.getMessage());
            if (checked instanceof IllegalAccessException) error = new IllegalAccessError(checked.getMessage());
            if (checked instanceof NoSuchMethodException) error = new NoSuchMethodError(checked.getMessage());
            if (checked instanceof NoSuchFieldException) error = new NoSuchFieldError(checked.getMessage());
            // The new error's cause is the original cause when there is one, and the checked
            // exception itself otherwise.
            error.initCause(checked.getCause() == null ? checked : checked.getCause());
            return error;
        }

        /**
         * The unchecked cast lets a checked throwable escape without being declared. It never
         * returns, and the RuntimeException return type only lets callers write throw.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
