/*
 * Defines a machine block whose placement, wrench turns and icons all depend on the low two bits
 * of the position's func_72805_g value, while the bits under mask 12 are carried over on every
 * write. Placing turns a quarter-turn index derived from func_70177_z into a facing, and the
 * wrench steps that facing through a four-state cycle. func_149691_a maps side and value to one of
 * the icons registered earlier. Right-clicking opens a GUI when field_72995_K is false, and each
 * block gets a TileEntityRocketAssemblyMachine. Strings, the render type and the description come
 * from lazily linked method-handle call sites held in LinkageCell.cells, one index per helper, so
 * each index is stored once and a link failure is kept and rethrown.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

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

/**
 * Also implements GSItemBlockDesc.IBlockShiftDesc, answering getDescription, getShiftDescription
 * and showDescription for any meta.
 */
public class BlockRocketAssembly extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

    /**
     * These icons are filled by func_149651_a and read only by func_149691_a. Until registration
     * they stay null, so side faces would get null icons.
     */
    private IIcon iconMachineSide;
    private IIcon iconInput;
    private IIcon iconCompressor;

    /**
     * Passes GCBlocks.machine to the parent, then calls four parent setters. They receive a name
     * from 㑄, 1F, Block.field_149777_j, and a string assembled by the text helpers.
     */
    public BlockRocketAssembly() {
        super(GCBlocks.machine);
        this.func_149663_c(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
        this.func_149711_c(1F);
        this.func_149672_a(Block.field_149777_j);
        // Arguments are evaluated inside-out: a new StringBuilder goes through appendText2 with
        // TEXTURE_PREFIX first, then appendText1 with 㑄's result, and finishText0 yields the
        // String. Slots 0, 2 and 4 are used only by this line.
        this.func_149658_d(finishText0(appendText1(appendText2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))));
    }

    /**
     * Places the block in GSCreativeTabs.GSBlocksTab.
     */
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public int func_149645_b() {
        // The value comes from call-site slot 5, invoked with the mod's proxy and this block. If
        // that slot failed to link, every call throws the stored error.
        return renderType3(ZaldaRex.proxy, this);
    }

    /**
     * Registers four icons, each name built by its own trio of helpers over a ꚤ result. The first
     * three start from GalacticraftCore.TEXTURE_PREFIX and the last from ZaldaRex.ASSET_PREFIX.
     * The first lands in the parent field field_149761_L, which func_149691_a uses for sides 0 and
     * 1.
     */
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        this.field_149761_L = iconRegister.func_94245_a(finishText4(appendText5(appendText6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        this.iconInput = iconRegister.func_94245_a(finishText7(appendText8(appendText9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        this.iconMachineSide = iconRegister.func_94245_a(finishText10(appendText11(appendText12(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
        this.iconCompressor = iconRegister.func_94245_a(finishText13(appendText14(appendText15(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockHydroponicBase$BlockModificationTable.ꚤ(""))));
    }

    public void func_149734_b(World world, int x, int y, int z, Random rand) {
        world.func_147438_o(x, y, z);
    }

    /**
     * Reads the position's func_72805_g value and hands it unmasked to func_149691_a, so bits
     * above the facing bits also reach the icon choice.
     */
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }

    /**
     * Sides 0 and 1 always get field_149761_L. For sides 2–5 the compressor icon wins on the four
     * pairs tested next. Otherwise the input icon shows on side meta + 2, and every remaining side
     * gets iconMachineSide.
     */
    @Override
    public IIcon func_149691_a(int side, int meta) {
        if (side != 0 && side != 1) {
            // Each facing 0–3 puts the compressor on its own side: 0→4, 1→5, 2→3, 3→2. Values of 4
            // and above match none of these pairs.
            if (meta == 0 && side == 4 || meta == 1 && side == 5 || meta == 2 && side == 3 || meta == 3 && side == 2)
                return this.iconCompressor;
            else {
                // For meta 0–3, getOrientation(meta + 2) has ordinal meta + 2, so the input face
                // is side 2, 3, 4 or 5. For example, meta 2 puts input on side 4 and the
                // compressor on side 3. For meta 4 and above, getOrientation returns UNKNOWN,
                // whose ordinal matches no side, so the face falls back to iconMachineSide.
                if (side == ForgeDirection.getOrientation(meta + 2).ordinal()) {
                    return this.iconInput;
                } else {
                    return this.iconMachineSide;
                }
            }
        } else
            return this.field_149761_L;
    }

    /**
     * Sets the facing when the block is placed. It reads the current value, derives a quarter-turn
     * index from func_70177_z, and writes that index into the low two bits.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {
        int metadata = world.func_72805_g(x, y, z);
        // The value times 4/360 plus 0.5 scales a full turn to 4 units and shifts it by half a
        // unit before func_76128_c. The & 3 keeps only the low two bits, so the index is 0–3 for
        // any result, for example 5 → 1 and −1 → 3.
        int angle = MathHelper.func_76128_c((double) (player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        // Remaps the index as 0→3, 1→1, 2→2, 3→0. Because & 3 already bounds the index, one of the
        // four cases always applies.
        switch (angle) {
            case 0:
                angle = 3;
                break;
            case 1:
                angle = 1;
                break;
            case 2:
                angle = 2;
                break;
            case 3:
                angle = 0;
                break;
        }


        // (metadata & 12) keeps bits 2 and 3 and clears the old facing before angle is added, so
        // the two never overlap. For example, stored 13 with angle 2 gives 12 + 2 = 14. The final
        // 3 is the flag argument passed to func_72921_c.
        world.func_72921_c(x, y, z, (metadata & 12) + angle, 3);
    }

    /**
     * Rotates the stored facing one step per wrench use and returns true so the use counts as
     * handled.
     */
    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
        int metadata = world.func_72805_g(x, y, z);
        int change = metadata & 3;
        // The table 0→3, 3→1, 1→2, 2→0 forms a single cycle. Four turns visit every facing and
        // return the block to where it started. change begins as metadata & 3, so one case always
        // applies.
        switch (change) {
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

        // Only a TileBaseUniversalElectrical gets updateFacing. Any other tile, or a null one,
        // fails the instanceof check and is skipped.
        if (tile instanceof TileBaseUniversalElectrical) {
            ((TileBaseUniversalElectrical) tile).updateFacing();
        }

        // Uses the same masking as placement: the upper bits survive and only the facing changes.
        // For example, 6 has facing 2, which maps to 0, giving 4 + 0 = 4.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);

        return true;
    }


    /**
     * Returns true on both sides. Only when field_72995_K is false does it open GUI ID -1 of
     * ZaldaRex.instance at this position.
     */
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
        world.func_72805_g(x, y, z);

        if (!world.field_72995_K) {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
        }

        return true;
    }


    /**
     * Every block gets a fresh TileEntityRocketAssemblyMachine, whatever meta is.
     */
    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new TileEntityRocketAssemblyMachine();
    }


    /**
     * Returns a one-item stack with damage 0, the only variant offered by func_149666_a.
     */
    public ItemStack getCompressor() {
        return new ItemStack(this, 1, 0);
    }


    /**
     * Adds a single entry, so the list gains one stack with damage 0.
     */
    public void func_149666_a(Item item, CreativeTabs tab, List subBlocks) {
        subBlocks.add(this.getCompressor());
    }

    /**
     * The stack's damage is whatever func_149643_k returns for the position.
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        int metadata = func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    /**
     * Ignores meta. The chain runs appendText19 with the translated ꚤ key, then appendText18 with
     * another ꚤ result. Next, appendFloat17 takes GSConfigEnergy.coefficientSpeedRocketAssembly as
     * a float, and finishText16 yields the String.
     */
    @Override
    public String getDescription(int meta) {

        return finishText16(appendFloat17(appendText18(appendText19(new StringBuilder(), GCCoreUtil.translate(BlockHydroponicBase$BlockModificationTable.ꚤ(""))), BlockHydroponicBase$BlockModificationTable.ꚤ("")), GSConfigEnergy.coefficientSpeedRocketAssembly));

    }

    /**
     * Returns the translation of the key from 㑄; meta is ignored.
     */
    @Override
    public String getShiftDescription(int meta) {

        return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));

    }

    /**
     * Always true, for every meta.
     */
    @Override
    public boolean showDescription(int meta) {
        return true;
    }





    /**
     * Allocates callSiteCache with four slots if absent, then builds slot 3 once. The slot is a
     * ConstantCallSite over a virtual method found by the class and method names that ꚤ returns.
     * bootstrapType arrives with the receiver first, and dropParameterTypes(0, 1) removes it
     * because findVirtual expects the type without a receiver. For example, (StringBuilder,
     * String)StringBuilder becomes (String)StringBuilder. asType then adapts the found handle back
     * to exactly bootstrapType.
     */
    private static final Object bootstrapSlot3(Object lookupOwner, String lookupName, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[4];
        }
        if (callSiteCache[3] == null) {
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return (callSiteCache[3]);
    }


    /**
     * Same steps as bootstrapSlot3, filling and returning slot 2.
     */
    private static final Object bootstrapSlot2(Object lookupOwner, String lookupName, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[4];
        }
        if (callSiteCache[2] == null) {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return (callSiteCache[2]);
    }


    /**
     * Same steps as bootstrapSlot3, filling and returning slot 0.
     */
    private static final Object bootstrapSlot0(Object lookupOwner, String lookupName, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[4];
        }
        if (callSiteCache[0] == null) {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return (callSiteCache[0]);
    }


    /**
     * Fills slot 1 like the others, but takes both class and method names from 㑄 rather than ꚤ.
     */
    private static final Object bootstrapSlot1(Object lookupOwner, String lookupName, MethodType bootstrapType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[4];
        }
        if (callSiteCache[1] == null) {
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), bootstrapType.dropParameterTypes(0, 1)).asType(bootstrapType));
        }
        return (callSiteCache[1]);
    }


    /**
     * Shared by the four bootstrapSlot methods, with index i holding bootstrapSlot i's site. It
     * stays null until one of them runs, and each slot is built once and then reused.
     */
    private static volatile transient Object[] callSiteCache;


    // Holds, per slot, the linked value or the error raised while linking it.
    private static final class LinkageCell {
        /**
         * Indexes 0–23 map one each to the helper methods below, for example 0 for finishText0, 1
         * for finishHandle and 23 for appendText19. Every index is in use, so a new helper needs a
         * larger size.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(24);
        /**
         * Holds the linked CallSite or MethodHandle. When error is non-null, get throws the error
         * instead of returning this.
         */
        final Object value;
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only while the index is still null, so the first cell written wins.
         * Reading back returns that winner, so a thread that lost the race uses the other's
         * result. A stored error is never replaced by a later success.
         */
        static LinkageCell keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Runs the bootstrap handle with (lookup, name, type) and accepts only a CallSite whose
         * target type equals args[2] exactly; that match is what lets callers use invokeExact with
         * their fixed casts. The ClassCastException and WrongMethodTypeException raised here, like
         * any other non-Error, are wrapped in BootstrapMethodError. That is a LinkageError, so
         * callers' catch blocks store it, while Errors pass through unchanged.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object made = handle.invokeWithArguments(args);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a handle with at least two parameters, the first being MethodHandles.Lookup;
         * otherwise it throws BootstrapMethodError, which the catch Error clause rethrows as is.
         * The handle's result then passes through identity for the class in args[2], so invoke
         * converts it to that type. A non-Error failure there is wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A LinkageError cause is returned as is. Otherwise IllegalAccessException,
         * NoSuchMethodException and NoSuchFieldException map to their Error counterparts, and
         * anything else, such as ClassNotFoundException, becomes IncompatibleClassChangeError with
         * the same message. For example, NoSuchMethodException("m") without a cause becomes
         * NoSuchMethodError("m"), caused by that exception.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * The unchecked cast to T lets any Throwable, checked ones included, leave a method that
         * declares none. It never returns; the RuntimeException return type only allows callers to
         * write throw pass(t) as the final statement.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * On first call, links slot 0 through finishHandle and finishType, storing either the site or
     * the LinkageError. Later calls reuse the stored cell, so a failed link is rethrown each time
     * rather than retried. Whatever the target throws leaves through pass unchanged.
     */
    private static String finishText0(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(0);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(0, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the target type to be exactly (StringBuilder)String. site has
            // already checked the target against finishType, so changing one without the other
            // makes the call fail.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 1 caches the bootstrap handle shared by every finishText helper: a static method of
     * this class with bootstrapType's shape, found once. A ReflectiveOperationException is
     * converted by failure, so get rethrows a LinkageError on this and every later call.
     */
    private static MethodHandle finishHandle() {
        LinkageCell cell = LinkageCell.cells.get(1);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(BlockRocketAssembly.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = LinkageCell.keep(1, null, LinkageCell.failure(e));
            } catch (LinkageError e) {
                cell = LinkageCell.keep(1, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * This is (Object, String, MethodType)Object, the signature of the four bootstrapSlot methods
     * and the type every handle lookup asks for.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameterTypes = new Class[3];
        parameterTypes[0] = Object.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * This is (StringBuilder)String, the type each finishText call site must have.
     */
    private static MethodType finishType() {
        Class<?>[] parameterTypes = new Class[1];
        parameterTypes[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameterTypes);
    }

    /**
     * This is (StringBuilder, String)StringBuilder, the type each appendText call site must have.
     */
    private static MethodType appendType() {
        Class<?>[] parameterTypes = new Class[2];
        parameterTypes[0] = StringBuilder.class;
        parameterTypes[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Slot 2 follows finishText0's pattern with appendType and two arguments. A failure stored
     * here leaves other slots untouched, since each links on its own.
     */
    private static StringBuilder appendText1(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(2);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(2, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(2, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 3 holds the bootstrap handle shared by every appendText helper, cached and converted on
     * failure like finishHandle.
     */
    private static MethodHandle appendHandle() {
        LinkageCell cell = LinkageCell.cells.get(3);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(3, MethodHandles.lookup().findStatic(BlockRocketAssembly.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = LinkageCell.keep(3, null, LinkageCell.failure(e));
            } catch (LinkageError e) {
                cell = LinkageCell.keep(3, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * Slot 4, reached only from the constructor for its TEXTURE_PREFIX step.
     */
    private static StringBuilder appendText2(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(4);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(4, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(4, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 5, linked with renderType. The int cast with invokeExact needs a target returning
     * exactly int, which site's check against renderType guarantees.
     */
    private static int renderType3(CommonProxy proxy, Block block) {
        LinkageCell cell = LinkageCell.cells.get(5);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(5, LinkageCell.site(renderHandle(), MethodHandles.lookup(), "", renderType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(5, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(proxy, block);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 6, the bootstrap handle for the render site, cached like finishHandle.
     */
    private static MethodHandle renderHandle() {
        LinkageCell cell = LinkageCell.cells.get(6);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(6, MethodHandles.lookup().findStatic(BlockRocketAssembly.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = LinkageCell.keep(6, null, LinkageCell.failure(e));
            } catch (LinkageError e) {
                cell = LinkageCell.keep(6, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * This is (CommonProxy, Block)int, matching the arguments func_149645_b passes.
     */
    private static MethodType renderType() {
        Class<?>[] parameterTypes = new Class[2];
        parameterTypes[0] = CommonProxy.class;
        parameterTypes[1] = Block.class;
        return MethodType.methodType(int.class, parameterTypes);
    }

    /**
     * Slot 7 finishes the field_149761_L icon name; slots 8 and 9 supply its two earlier steps.
     */
    private static String finishText4(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(7);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(7, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(7, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText5(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(8);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(8, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(8, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText6(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(9);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(9, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(9, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 10, with slots 11 and 12, produces the iconInput name.
     */
    private static String finishText7(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(10);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(10, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText8(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(11);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(11, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText9(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(12);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(12, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(12, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 13, with slots 14 and 15, produces the iconMachineSide name.
     */
    private static String finishText10(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(13);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(13, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(13, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText11(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(14);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(14, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(14, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText12(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(15);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(15, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(15, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 16, with slots 17 and 18, produces the iconCompressor name, whose first step gets
     * ZaldaRex.ASSET_PREFIX.
     */
    private static String finishText13(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(16);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(16, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(16, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText14(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(17);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(17, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(17, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    private static StringBuilder appendText15(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(18);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(18, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(18, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 19 finishes the getDescription text.
     */
    private static String finishText16(StringBuilder builder) {
        LinkageCell cell = LinkageCell.cells.get(19);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(19, LinkageCell.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(19, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 20. value must stay a primitive float, because appendFloatType declares float and
     * invokeExact would reject a boxed Float or a double.
     */
    private static StringBuilder appendFloat17(StringBuilder builder, float value) {
        LinkageCell cell = LinkageCell.cells.get(20);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(20, LinkageCell.site(appendFloatHandle(), MethodHandles.lookup(), "", appendFloatType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(20, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 21 holds a separate bootstrap handle for the float site, looked up with the same
     * bootstrapType as the others.
     */
    private static MethodHandle appendFloatHandle() {
        LinkageCell cell = LinkageCell.cells.get(21);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(21, MethodHandles.lookup().findStatic(BlockRocketAssembly.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                cell = LinkageCell.keep(21, null, LinkageCell.failure(e));
            } catch (LinkageError e) {
                cell = LinkageCell.keep(21, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * This is (StringBuilder, float)StringBuilder, the type the appendFloat17 site must have.
     */
    private static MethodType appendFloatType() {
        Class<?>[] parameterTypes = new Class[2];
        parameterTypes[0] = StringBuilder.class;
        parameterTypes[1] = float.class;
        return MethodType.methodType(StringBuilder.class, parameterTypes);
    }

    /**
     * Slot 22, the second step of getDescription, which takes the plain ꚤ result.
     */
    private static StringBuilder appendText18(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(22);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(22, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(22, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }

    /**
     * Slot 23, the first step of getDescription, which takes the translated key; it is the last
     * index of LinkageCell.cells.
     */
    private static StringBuilder appendText19(StringBuilder builder, String text) {
        LinkageCell cell = LinkageCell.cells.get(23);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(23, LinkageCell.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError e) {
                cell = LinkageCell.keep(23, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw LinkageCell.pass(t);
        }
    }
}
