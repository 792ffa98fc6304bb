/*
 * Defines a machine block that owns a TileEntityAdvFuelLoader and turns its four horizontal faces
 * by metadata 0 to 3. Placement sets that metadata from the placer's yaw, a wrench steps it
 * through a fixed four-value cycle, and func_149691_a maps each face to one of four icons from it.
 * Placing or breaking the block passes every AdvLandingPadFull within two blocks on the same layer
 * to func_149711_c's world counterpart func_147471_g. Texture names, translation keys and the
 * render type are not computed inline: each goes through a private static method that links a call
 * site once, stores it in a shared Linkage cell, and invokes its target on every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvFuelLoader;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Each instance is one block type; the four icon fields are filled only on the client by
 * func_149651_a and read by func_149691_a, so they stay null on a dedicated server.
 */
public class BlockAdvFuelLoader extends BlockAdvancedTile implements GSItemBlockDesc.IBlockShiftDesc {
    /**
     * Icon for the bottom and top faces (sides 0 and 1).
     */
    private IIcon iconMachineSide;
    /**
     * Icon for the horizontal face whose index equals metadata + 2.
     */
    private IIcon iconInput;
    /**
     * Icon for the two horizontal faces that are neither the input face nor its opposite.
     */
    private IIcon iconFront;
    /**
     * Icon for the horizontal face opposite the input face.
     */
    private IIcon iconFuelInput;

    /**
     * assetName serves both as the unlocalized name and, after GalacticraftCore.TEXTURE_PREFIX, as
     * the texture name.
     */
    public BlockAdvFuelLoader(String assetName) {
        super(Material.field_151576_e);
        func_149711_c(1.0F);
        func_149672_a(Block.field_149777_j);
        // The prefix enters through appendSite2, assetName through appendSite1 on the builder it
        // returns, and toStringSite0 turns the final builder into the String passed here; each
        // site links on first use and throws its linkage error on this and any later call if
        // linking failed.
        func_149658_d(toStringSite0(appendSite1(appendSite2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), assetName)));
        func_149663_c(assetName);
    }

    /**
     * Puts the block in the mod's own blocks tab rather than a Galacticraft tab.
     */
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * The render type is whatever int the proxy's linked target returns for this block, so client
     * and server proxies can answer differently.
     */
    public int func_149645_b() {
        return proxySite3(ZaldaRex.proxy, this);
    }

    /**
     * Runs only on the client; the four icon names share ZaldaRex.ASSET_PREFIX and differ only in
     * the string from the helper, and each uses its own three Linkage cells.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // The same append, append, toString chain as in the constructor, here using cells 9, 8 and
        // 7.
        this.iconInput = iconRegister.func_94245_a(toStringSite4(appendSite5(appendSite6(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
                BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
        this.iconMachineSide = iconRegister.func_94245_a(toStringSite7(appendSite8(appendSite9(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
                BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
        this.iconFront = iconRegister.func_94245_a(toStringSite10(appendSite11(appendSite12(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
                BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
        this.iconFuelInput = iconRegister.func_94245_a(toStringSite13(appendSite14(appendSite15(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
                BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
    }

    /**
     * A new tile entity is made per placed block; the metadata argument i is ignored.
     */
    @Override
    public TileEntity createTileEntity(World world, int i) {
        return new TileEntityAdvFuelLoader();
    }

    public boolean onMachineActivated(World worldIn, int x, int y, int z, EntityPlayer playerIn, int side, float hitX, float hitY, float hitZ) {
        // Opens GUI id -1 for the mod instance at this position; returning true tells the caller
        // the activation was handled on every click.
        playerIn.openGui(ZaldaRex.instance, -1, worldIn, x, y, z);
        return true;
    }

    /**
     * Sides follow ForgeDirection ordinals, so 0 and 1 are down and up; metadata is expected to be
     * 0 to 3, mapping the input face to sides 2 to 5.
     */
    @Override
    public IIcon func_149691_a(int side, int metadata) {
        if (side != 0 && side != 1) {
            // For metadata 0 the input face is side 2; for metadata 3 it is side 5.
            if (side == metadata + 2)
                return this.iconInput; 
            // With metadata 0, side 2 is input, its opposite side 3 is fuel input, and sides 4 and
            // 5 fall through to the front icon.
            if (side == ForgeDirection.getOrientation(metadata + 2).getOpposite().ordinal())
                return this.iconFuelInput; 
            return this.iconFront;
        } 
        return this.iconMachineSide;
    }

    /**
     * Each wrench use moves the metadata one step along the cycle 0 to 3 to 1 to 2 and back to 0,
     * so four uses return the block to where it started.
     */
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer playerIn, int side, float hitX, float hitY, float hitZ) {
        // Any metadata outside 0 to 3 matches no case and is reset to 0.
        int change = 0;
        switch (world.func_72805_g(x, y, z)) {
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

        // Flag 3 both notifies neighbours and sends the change to clients, so the new face icons
        // render at once.
        world.func_72921_c(x, y, z, change, 3);
        TileEntity tile = world.func_147438_o(x, y, z);
        // The tile entity caches its facing, so it must be told after the metadata changes or it
        // keeps using the old side.
        if ((tile instanceof TileBaseUniversalElectrical))
            ((TileBaseUniversalElectrical) tile).updateFacing();
        // Returns true whatever kind of tile is present, so the wrench use always counts as
        // handled.
        return true;
    }

    /**
     * Sets the facing from the placer's yaw, then passes each nearby full landing pad to
     * func_147471_g.
     */
    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase entityLiving, ItemStack stack) {
        // Yaw is cut into four 90-degree quarters rounded to the nearest; for example 90 gives
        // floor(1.5) = 1, and -90 gives floor(-0.5) = -1, which & 3 turns into 3, so negative yaw
        // still lands in 0 to 3.
        int angle = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 0x3;
        int change = 0;
        // Quarter 0 sets metadata 3, quarter 1 sets 1, quarter 2 sets 2 and quarter 3 sets 0, so
        // the input face follows which way the placer was looking.
        switch (angle) {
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
        worldIn.func_72921_c(x, y, z, change, 3);
        // Scans a 5 by 5 square centred on the block, offsets -2 to 2 on x and z, but only at the
        // block's own y level.
        for (int i = -2; i < 3; i++) {
            for (int k = -2; k < 3; k++) {
                // Only exact matches with the GSBlocks.AdvLandingPadFull instance are passed on;
                // other blocks in the square are left alone.
                if (worldIn.func_147439_a(x + i, y, z + k) == GSBlocks.AdvLandingPadFull)
                    worldIn.func_147471_g(x + i, y, z + k);
            }
        }
    }

    /**
     * Runs after the player breaks the block, giving nearby pads the same pass as on placement.
     */
    @Override
    public void func_149664_b(World worldIn, int x, int y, int z, int metadata) {
        // The parent class does its own handling first, before the pads in range are touched.
        super.func_149664_b(worldIn, x, y, z, metadata);
        // Same 5 by 5 scan at the same y as placement, so the pads that saw the machine appear
        // also see it go.
        for (int i = -2; i < 3; i++) {
            for (int k = -2; k < 3; k++) {
                if (worldIn.func_147439_a(x + i, y, z + k) == GSBlocks.AdvLandingPadFull)
                    worldIn.func_147471_g(x + i, y, z + k);
            }
        }
    }

    /**
     * The key is this block's unlocalized name plus a fixed suffix, built through Linkage cells
     * 21, 20 and 19, then translated; the int argument is not used.
     */
    @Override
    public String getShiftDescription(int arg0) {
        return GCCoreUtil.translate(toStringSite16(appendSite17(appendSite18(new StringBuilder(), this.func_149739_a()),
                BlockHydroponicBase$BlockLiquidExtractor.㤰(""))));
    }

    /**
     * Returns true for every argument, so the shift description is always offered.
     */
    @Override
    public boolean showDescription(int arg0) {
        return true;
    }

    /**
     * Returns null; the shift description above is the only text supplied.
     */
    @Override
    public String getDescription(int arg0) {
        return null;
    }

    // Lazily filled call sites returned by the bootstrap methods below
    private static transient volatile Object[] cache;

    /**
     * Links a virtual method found by class name and method name; the incoming type has the
     * receiver first, so dropParameterTypes removes it before findVirtual adds it back, and asType
     * fits the handle to the exact requested type.
     */
    private static Object bootstrapSite0(final Object caller, final String name, final MethodType type) throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        // All three bootstrapSite methods share this three-slot array, each using its own index,
        // and create it on first use.
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[0] == null) {
            // A ConstantCallSite cannot be retargeted, so the handle found on the first call is
            // the one every later call returns.
            cache[0] = new ConstantCallSite(
                            MethodHandles.lookup().findVirtual(
                                    Class.forName(BlockStorageModuleT3$BlockRecycler.貇("")),
                                    BlockStorageModuleT3$BlockRecycler.貇(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        }
        // Later calls with the same slot return the stored site without any further lookup.
        return cache[0];
    }
    /**
     * Cell 0 stores the linked site for this (StringBuilder)String call; only the first call pays
     * for linking, and a failed link is stored so every later call rethrows the same error.
     */
    private static java.lang.String toStringSite0(final StringBuilder buf) {
        Linkage v = Linkage.cells.get(0);
        if (v == null) {
            try {
                // The lookup, an empty name and the expected type are passed to the bootstrap
                // handle; site also checks that the returned target has exactly toStringType,
                // otherwise invokeExact would fail.
                v = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError e) {
                // Storing the error as well as a success means a broken link is never retried.
                v = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types at the call to match the target type exactly,
            // hence the casts to String and CallSite.
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(buf);
        } catch (Throwable e) {
            // Rethrows whatever the target threw, checked exceptions included, without wrapping
            // it.
            throw Linkage.pass(e);
        }
    }
    /**
     * Finds the static bootstrap handle in this class once and keeps it in cell 1, shared by every
     * (StringBuilder)String site.
     */
    private static MethodHandle toStringBootstrap() {
        Linkage v = Linkage.cells.get(1);
        if (v == null) {
            try {
                // findStatic must match bootstrapType exactly: (Object, String, MethodType)
                // returning Object.
                v = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(
                                BlockAdvFuelLoader.class, "",
                                bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException e) {
                // Reflective failures are turned into the matching LinkageError by failure, so
                // every stored error has the type Linkage.get throws.
                v = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                v = Linkage.keep(1, null, e);
            }
        }
        // Throws the stored error if the lookup failed, otherwise returns the handle.
        return (MethodHandle) v.get();
    }
    /**
     * The bootstrap signature shared by all three kinds of site; the lookup passed as the first
     * argument fits the Object slot.
     */
    private static MethodType bootstrapType() {
        final java.lang.Class<?> par[] = { java.lang.Object.class, java.lang.String.class, java.lang.invoke.MethodType.class };
        return MethodType.methodType(java.lang.Object.class, par);
    }
    /**
     * The type each toString site must link to, also checked against the linked target in site.
     */
    private static MethodType toStringType() {
        final java.lang.Class<?> par[] = { StringBuilder.class };
        return MethodType.methodType(java.lang.String.class, par);
    }
    /**
     * Same scheme as bootstrapSite0, but it names its class and method with a different helper's
     * strings and uses slot 1 of the shared cache.
     */
    private static Object bootstrapSite1(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockLiquidExtractor.㤰("")), BlockHydroponicBase$BlockLiquidExtractor.㤰(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[1];
    }
    /**
     * Identical in form to bootstrapSite1, but it keeps its site in slot 2, so the two never share
     * a stored site.
     */
    private static Object bootstrapSite2(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[2] == null) {
            cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockLiquidExtractor.㤰("")), BlockHydroponicBase$BlockLiquidExtractor.㤰(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[2];
    }

    // One cell per call site; keeps either the linked value or the linkage error
    private static final class Linkage {

        /**
         * The linked value, set only when linking succeeded.
         */
        final Object v;
        /**
         * The linkage error, set only when linking failed; get checks it first.
         */
        final LinkageError e;
        /**
         * Fixed at 22 cells, indices 0 to 21: each site method and each of the three bootstrap
         * handles owns one index, so adding a site needs a new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(22);

        Linkage(final Object o, final LinkageError e) {
            v = o;
            this.e = e;
        }

        /**
         * Publishes a result for cell i and returns what the cell actually holds.
         */
        static Linkage keep(final int i, final Object o, final LinkageError e) {
            // compareAndSet from null means the first thread to finish wins; a thread that loses
            // the race returns the winner's Linkage, so all callers share one result per cell.
            cells.compareAndSet(i, null, new Linkage(o, e));
            return cells.get(i);
        }

        /**
         * Calls bootstrap b with i, which holds the lookup, the name and the expected type, and
         * checks the result before it is stored.
         */
        static Object site(final MethodHandle b, final Object... i) {
            try {
                // invokeWithArguments spreads the varargs array, so b receives three arguments,
                // not one array.
                Object o = b.invokeWithArguments(i);
                if (!(o instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // i[2] is the expected MethodType; a target of any other type is rejected here, so
                // the callers' later invokeExact cannot fail on type.
                if (!((CallSite) o).getTarget().type().equals(i[2])) {
                    throw new WrongMethodTypeException();
                }
                return o;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Throws the stored error on every call after a failed link, so one failure is reported at
         * each use rather than only the first.
         */
        Object get() {
            if (e != null) {
                throw e;
            }
            return v;
        }

        /**
         * W is erased, so the cast does nothing at run time and e is thrown as it is, checked or
         * not; the RuntimeException return type only lets callers write throw Linkage.pass(e).
         */
        static <W extends Throwable> RuntimeException pass(final Throwable e) throws W {
            throw (W) e;
        }

        /**
         * Turns a reflective exception into a LinkageError so it can be stored in a cell and
         * thrown from get.
         */
        static LinkageError failure(final java.lang.ReflectiveOperationException e) {
            // A LinkageError cause is returned as it is, not wrapped.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                // IncompatibleClassChangeError is the default, replaced by the error matching
                // access, missing-method or missing-field exceptions.
                LinkageError l = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    l = new IllegalAccessError(e.getMessage());
                }
                if (e instanceof NoSuchMethodException) {
                    l = new NoSuchMethodError(e.getMessage());
                }
                if (e instanceof NoSuchFieldException) {
                    l = new NoSuchFieldError(e.getMessage());
                }
                // Keeps the real cause, or the exception itself when it has none, so the stack
                // trace still shows what failed.
                l.initCause(e.getCause() == null ? e : e.getCause());
                return l;
            }
        }

        /**
         * Requires at least two parameters with Lookup first, calls b, then passes the result
         * through an identity handle on the class in i[2], so a value of the wrong class fails
         * there.
         */
        static Object constant(final MethodHandle b, final Object... i) {
            try {
                // A bootstrap not shaped this way is refused before it is called.
                if (b.type().parameterCount() < 2 || b.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // invoke, unlike invokeExact, adapts the argument type, so the Object result is
                // cast to the class in i[2] here.
                return MethodHandles.identity((java.lang.Class<?>) i[2]).invoke(b.invokeWithArguments(i));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
    }
    /**
     * Cell 2: a (StringBuilder, String)StringBuilder site; its result feeds toStringSite0 in the
     * constructor.
     */
    private static java.lang.StringBuilder appendSite1(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(2);
        if (v == null) {
            try {
                v = Linkage.keep(
                        2,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(2, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * Cell 3 holds the bootstrap handle shared by all fifteen append sites, so it is looked up at
     * most once.
     */
    private static MethodHandle appendBootstrap() {
        Linkage v = Linkage.cells.get(3);
        if (v == null) {
            try {
                v = Linkage.keep(
                        3,
                        MethodHandles.lookup().findStatic(
                                BlockAdvFuelLoader.class, "",
                                bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException e) {
                v = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e) {
                v = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) v.get();
    }
    /**
     * Every append site must link to exactly this type or site rejects it.
     */
    private static MethodType appendType() {
        final java.lang.Class<?> par[] = { java.lang.StringBuilder.class, java.lang.String.class };
        return MethodType.methodType(java.lang.StringBuilder.class, par);
    }
    /**
     * Cell 4: the innermost step of the constructor's chain, the first to receive the new builder.
     */
    private static java.lang.StringBuilder appendSite2(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(4);
        if (v == null) {
            try {
                v = Linkage.keep(
                        4,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(4, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 5: links a (CommonProxy, Block)int target once and returns its result each time
     * func_149645_b is called.
     */
    private static int proxySite3(final CommonProxy commonproxy, final net.minecraft.block.Block block) {
        Linkage v = Linkage.cells.get(5);
        if (v == null) {
            try {
                v = Linkage.keep(5, Linkage.site(proxyBootstrap(), MethodHandles.lookup(), "", proxyType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(5, null, e);
            }
        }
        try {
            return (int) ((CallSite) v.get()).getTarget().invokeExact(commonproxy, block);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * Cell 6 holds the bootstrap handle for the proxy site alone.
     */
    private static MethodHandle proxyBootstrap() {
        Linkage v = Linkage.cells.get(6);
        if (v == null) {
            try {
                v = Linkage.keep(
                        6,
                        MethodHandles.lookup().findStatic(
                                BlockAdvFuelLoader.class, "",
                                bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException e) {
                v = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                v = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) v.get();
    }
    /**
     * The int return type must match exactly for invokeExact and the (int) cast in proxySite3.
     */
    private static MethodType proxyType() {
        final java.lang.Class<?> par[] = { CommonProxy.class, net.minecraft.block.Block.class };
        return MethodType.methodType(int.class, par);
    }
    /**
     * Cell 7: yields the iconInput name.
     */
    private static java.lang.String toStringSite4(final java.lang.StringBuilder stringbuilder) {
        Linkage v = Linkage.cells.get(7);
        if (v == null) {
            try {
                v = Linkage.keep(7, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(7, null, e);
            }
        }
        try {
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
    /**
     * Cell 8: the middle step of the iconInput chain.
     */
    private static java.lang.StringBuilder appendSite5(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(8);
        if (v == null) {
            try {
                v = Linkage.keep(
                        8,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(8, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 9: receives the new builder and the asset prefix for iconInput.
     */
    private static java.lang.StringBuilder appendSite6(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(9);
        if (v == null) {
            try {
                v = Linkage.keep(
                        9,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(9, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 10: yields the iconMachineSide name.
     */
    private static java.lang.String toStringSite7(final java.lang.StringBuilder stringbuilder) {
        Linkage v = Linkage.cells.get(10);
        if (v == null) {
            try {
                v = Linkage.keep(
                        10,
                        Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "",
                                toStringType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(10, null, e);
            }
        }
        try {
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 11: the middle step of the iconMachineSide chain.
     */
    private static java.lang.StringBuilder appendSite8(final java.lang.StringBuilder stringbuilder,final java.lang.String s) {
        Linkage v = Linkage.cells.get(11);
        if (v == null) {
            try {
                v = Linkage.keep(
                        11,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(11, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 12: receives the new builder and the asset prefix for iconMachineSide.
     */
    private static java.lang.StringBuilder appendSite9(final java.lang.StringBuilder stringbuilder,	final java.lang.String s) {
        Linkage v = Linkage.cells.get(12);
        if (v == null) {
            try {
                v = Linkage.keep(
                        12,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(12, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 13: yields the iconFront name.
     */
    private static java.lang.String toStringSite10(final java.lang.StringBuilder stringbuilder) {
        Linkage v = Linkage.cells.get(13);
        if (v == null) {
            try {
                v = Linkage.keep(
                        13,
                        Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "",
                                toStringType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(13, null, e);
            }
        }
        try {
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 14: the middle step of the iconFront chain.
     */
    private static java.lang.StringBuilder appendSite11(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(14);
        if (v == null) {
            try {
                v = Linkage.keep(
                        14,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(14, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 15: receives the new builder and the asset prefix for iconFront.
     */
    private static java.lang.StringBuilder appendSite12(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(15);
        if (v == null) {
            try {
                v = Linkage.keep(
                        15,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(15, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 16: yields the iconFuelInput name.
     */
    private static java.lang.String toStringSite13(final java.lang.StringBuilder stringbuilder) {
        Linkage v = Linkage.cells.get(16);
        if (v == null) {
            try {
                v = Linkage.keep(
                        16,
                        Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "",
                                toStringType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(16, null, e);
            }
        }
        try {
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 17: the middle step of the iconFuelInput chain.
     */
    private static java.lang.StringBuilder appendSite14(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(17);
        if (v == null) {
            try {
                v = Linkage.keep(
                        17,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(17, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 18: receives the new builder and the asset prefix for iconFuelInput.
     */
    private static java.lang.StringBuilder appendSite15(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(18);
        if (v == null) {
            try {
                v = Linkage.keep(
                        18,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(18, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 19: yields the translation key used by getShiftDescription.
     */
    private static java.lang.String toStringSite16(final java.lang.StringBuilder stringbuilder) {
        Linkage v = Linkage.cells.get(19);
        if (v == null) {
            try {
                v = Linkage.keep(
                        19,
                        Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "",
                                toStringType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(19, null, e);
            }
        }
        try {
            return (java.lang.String) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 20: receives the fixed suffix of the translation key.
     */
    private static java.lang.StringBuilder appendSite17(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(20);
        if (v == null) {
            try {
                v = Linkage.keep(
                        20,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(20, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 21, the last index of cells: receives the new builder and the unlocalized name for the
     * translation key.
     */
    private static java.lang.StringBuilder appendSite18(final java.lang.StringBuilder stringbuilder, final java.lang.String s) {
        Linkage v = Linkage.cells.get(21);
        if (v == null) {
            try {
                v = Linkage.keep(
                        21,
                        Linkage.site(appendBootstrap(), MethodHandles.lookup(), "",
                                appendType()), null);
            } catch (LinkageError e) {
                v = Linkage.keep(21, null, e);
            }
        }
        try {
            return (java.lang.StringBuilder) ((CallSite) v.get()).getTarget().invokeExact(stringbuilder, s);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
}
