/*
 * Implements a holdable rocket item. When it is used on a landing pad on the server, it spawns a
 * cargo rocket entity whose type is chosen by the stack's damage value, fills the rocket's fuel
 * from the stack's NBT (or to the maximum if the type is pre-fueled), and uses up one item outside
 * creative mode. On the client it adds tooltip lines and builds a per-stack unlocalized name from
 * chains of small StringBuilder helpers. Each helper calls through a call site that is linked on
 * first use from a bootstrap handle found on this class. The call site, or the LinkageError hit
 * while linking it, is cached in its own slot of CallLinkage.cells. Later calls reuse the cached
 * site or rethrow the cached error instead of linking again.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;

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
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityAutoRocket;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

public class ItemCargoFluidRocket extends Item implements IHoldableItem {
    /**
     * Five-slot cache filled lazily by bindSlot0 through bindSlot4, each writing only its own
     * index. Because the field is volatile, reads of the array reference see the latest
     * assignment, but the element stores themselves are plain array writes.
     */
    private static transient volatile Object[] bootstrapSites;

    /**
     * Max damage 0 together with has-subtypes lets the damage value act purely as a variant index
     * into IRocketType.EnumRocketType. A stack size of 1 keeps one rocket per stack. The
     * unlocalized and texture names come from decoded strings.
     */
    public ItemCargoFluidRocket() {
        super();
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77625_d(1);
        this.func_77655_b(StringDecoderTier5.decode(""));
        this.func_111206_d(StringDecoderTier5.decode(""));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack itemStack) {
        // Gives this item the same rarity as Galacticraft's own items, which sets its name colour
        // on the client.
        return ClientProxyCore.galacticraftItem;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w() {
        // Lists the item under the mod's rocket creative tab, where getSubItems supplies one entry
        // per rocket type.
        return GSCreativeTabs.GSRocketTab;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer playerIn, World worldIn, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        boolean padFound = false;

        // The -1 values are never read unless padFound is set, because every use sits under the
        // padFound branch.
        float placeX = -1F;
        float placeY = -1F;
        float placeZ = -1F;

        TileEntity entity = null;

        //Rocket spawned server side only
        if (!worldIn.field_72995_K) {
            //Check in a 3x3 area centered on the block the player right clicked for a landing pad
            find:
            {
                // Scans x offsets -1..1 and z offsets -1..1 (the z offset is held in y2) at the
                // clicked block's own height, in x-major order. The first full pad with metadata 0
                // wins. Example: a click at (10, 64, 20) with such a pad at (11, 64, 19) places
                // the rocket at (11.5, 64.4, 19.5).
                for (int x2 = -1; x2 < 2; x2++) {
                    for (int y2 = -1; y2 < 2; y2++) {
                        Block b = worldIn.func_147439_a(x + x2, y, z + y2);
                        int meta = worldIn.func_72805_g(x + x2, y, z + y2);

                        // Only the full landing pad block with metadata 0 qualifies; any other
                        // metadata on the same block is skipped and the scan goes on.
                        if (b == GCBlocks.landingPadFull && meta == 0) {
                            padFound = true;
                            // The tile entity is read from the matched coordinates so that its
                            // docked-entity state can be checked below.
                            entity = worldIn.func_147438_o(x + x2, y, z + y2);
                            placeX = x + x2 + 0.5F;
                            placeY = y + 0.4F;
                            placeZ = z + y2 + 0.5F;
                            break find;
                        }
                    }
                }
            }

            if (padFound) {//was a pad actually found?
                // If the block matched but its tile entity is not a TileEntityLandingPad, control
                // falls through to the final return false.
                if (entity instanceof TileEntityLandingPad) {
                    if (((TileEntityLandingPad) entity).getDockedEntity() != null) {
                        //Landing pad is occupied, cannot spawn rocket
                        return false;
                    }
                    // The damage value indexes EnumRocketType.values() directly. A damage value at
                    // or beyond the enum's length throws ArrayIndexOutOfBoundsException before
                    // anything is spawned.
                    EntityAutoRocket rocket = new EntityCargoFluidRocket(worldIn, placeX, placeY, placeZ,
                            IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
                    // The constructor places the rocket at the pad centre; this then raises it by
                    // the rocket's own getOnPadYOffset, keeping x and z.
                    rocket.func_70107_b(rocket.field_70165_t, rocket.field_70163_u + rocket.getOnPadYOffset(), rocket.field_70161_v);
                    // The rocket is spawned before either fuel fill, so both fills act on the
                    // entity already in the world.
                    worldIn.func_72838_d(rocket);

                    //Fill the fuel tank from the fuel saved in NBT
                    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(StringDecoderTier4Rocket.decode(""))) {
                        // The amount is the integer stored in the stack's NBT under the same key
                        // checked above, filled with doFill set to true.
                        rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel,
                                stack.func_77978_p().func_74762_e(StringDecoderTier4Rocket.decode(""))), true);
                    }

                    // In creative mode the stack is left unchanged; otherwise one item is taken
                    // from it.
                    if (!playerIn.field_71075_bZ.field_75098_d) {
                        stack.field_77994_a--;
                        if (stack.field_77994_a <= 0) {
                            stack = null;
                        }
                    }

                    // The pre-fueled fill runs after the NBT fill and asks for getMaxFuel, so a
                    // pre-fueled type ends up requesting a full tank whatever the NBT held.
                    if (((IRocketType) rocket).getType().getPreFueled()) {
                        //If the rocket fuels instantly, give it fuel
                        ((EntityCargoFluidRocket) rocket).fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel,
                                rocket.getMaxFuel()), true);
                    }

                    return true;
                }
            }

            return false;
        }
        return false;
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List itemList) {
        for (int i = 0; i < IRocketType.EnumRocketType.values().length; i++) {
            itemList.add(new ItemStack(itemIn, 1, i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
        Object[] rocketDetails = null;

        // Indexes the rocket type from the damage value in the same way as onItemUse, so an
        // out-of-range damage value throws here too.
        IRocketType.EnumRocketType type = IRocketType.EnumRocketType.values()[stack.func_77960_j()];
        if (!checkTooltip(type.getTooltip())) {
            // result unused
        }

        if (type.getPreFueled()) {
            // Pre-fueled line: red colour code, then a decoded string, then a translated string,
            // appended in that order.
            tooltip.add(finishText1(appendText2(appendText3(appendValue4(new StringBuilder(), EnumColor.RED),
                    StringDecoderTier5.decode("")),
                    GCCoreUtil.translate(StringDecoderTier5.decode("")))));
        }

        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(StringDecoderTier5.decode(""))) {
            //Tooltips for rockets with saved fuel inside NBT
            EntityAutoRocket rocket = new EntityCargoFluidRocket(FMLClientHandler.instance().getWorldClient(), 0, 0, 0,
                    IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
            // Line made of a translated label followed by the rocket's getFuelTankCapacity.
            tooltip.add(finishText5(appendCount6(appendText7(new StringBuilder(),
                    GCCoreUtil.translate(StringDecoderTier5.decode(""))),
                    rocket.getFuelTankCapacity())));
            // Line made of a translated label, a decoded separator, the NBT fuel amount, another
            // decoded separator, and the fuel tank's capacity, appended in that order.
            tooltip.add(finishText8(appendCount9(appendText10(appendCount11(appendText12(appendText13(new StringBuilder(),
                    GCCoreUtil.translate(StringDecoderTier5.decode(""))),
                    StringDecoderTier5.decode("")),
                    stack.func_77978_p().func_74762_e(StringDecoderTier5.decode(""))),
                    StringDecoderTier5.decode("")),
                    rocket.fuelTank.getCapacity())));
        }

        // Skipped for type index 4; every other type shows 8000 × (index + 1). Example: index 0
        // shows 8000 and index 3 shows 32000.
        if (type.getIndex() != 4) {
            tooltip.add(finishText14(appendCount15(appendText16(appendText17(new StringBuilder(),
                    GCCoreUtil.translate(StringDecoderTier5.decode(""))),
                    StringDecoderTier5.decode("")), 8000 * (type.getIndex() + 1))));
        }

        // Added for every stack, after all conditional lines, so it is always the last tooltip
        // line.
        tooltip.add(finishText18(appendText19(appendValue20(new StringBuilder(), EnumColor.AQUA),
                GCCoreUtil.translate(StringDecoderTier5.decode("")))));
    }

    @Override
    public String func_77667_c(final ItemStack itemStack) {
        // Appends a decoded suffix to the superclass's unlocalized name. The result does not
        // depend on the damage value, so all variants share one name.
        return finishText21(appendText22(appendText23(new StringBuilder(),
                super.func_77667_c(itemStack)),
                StringDecoderTier5.decode("")));
    }

    @Override
    public boolean shouldHoldLeftHandUp(final EntityPlayer p) {
        return true;
    }

    @Override
    public boolean shouldHoldRightHandUp(final EntityPlayer p) {
        return true;
    }

    @Override
    public boolean shouldCrouch(final EntityPlayer p) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(final IIconRegister iconRegister) {
    }

    /**
     * Builds slot 3's ConstantCallSite the first time it is asked for. It finds a virtual method
     * on a class loaded by decoded name, using the requested type minus its first parameter
     * (findVirtual adds the receiver back), and adapts it with asType to the full type. Its
     * signature matches bootstrapType.
     */
    private static Object bindSlot3(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created by whichever bindSlot method runs first; the later null check keeps
        // an already-filled slot from being rebuilt.
        if (bootstrapSites == null) {
            bootstrapSites = new Object[5];
        }
        if (bootstrapSites[3] == null) {
            bootstrapSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoderTier5.decode("")),
                            StringDecoderTier5.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[3];
    }

    /**
     * Same lazy pattern as bindSlot3, for slot 4, with the class and method names decoded by
     * StringDecoderTier6.
     */
    private static Object bindSlot4(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[5];
        }
        if (bootstrapSites[4] == null) {
            bootstrapSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoderTier6.decode("")),
                            StringDecoderTier6.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[4];
    }

    /**
     * Same lazy pattern for slot 1, with names decoded by StringDecoderTier6.
     */
    private static Object bindSlot1(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[5];
        }
        if (bootstrapSites[1] == null) {
            bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoderTier6.decode("")),
                            StringDecoderTier6.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[1];
    }

    /**
     * Same lazy pattern for slot 2, with names decoded by StringDecoderTier4Rocket.
     */
    private static Object bindSlot2(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[5];
        }
        if (bootstrapSites[2] == null) {
            bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoderTier4Rocket.decode("")),
                            StringDecoderTier4Rocket.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[2];
    }

    /**
     * Same lazy pattern for slot 0, with names decoded by StringDecoderTier6.
     */
    private static Object bindSlot0(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (bootstrapSites == null) {
            bootstrapSites = new Object[5];
        }
        if (bootstrapSites[0] == null) {
            bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringDecoderTier6.decode("")),
                            StringDecoderTier6.decode(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapSites[0];
    }

    /**
     * Cell 0 holds this helper's call site of type (String)boolean. It is linked from the
     * bootstrap handle that tooltipHandle caches in cell 1.
     */
    private static boolean checkTooltip(final String string) {
        CallLinkage linked = CallLinkage.cells.get(0);
        if (linked == null) {
            try {
                // A LinkageError thrown while linking is stored in the cell, so every later call
                // rethrows that same error instead of trying to link again.
                linked = CallLinkage.keep(0, CallLinkage.site(tooltipHandle(), MethodHandles.lookup(), "", tooltipType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact static type: the boolean cast and the single String
            // argument must match tooltipType, or a WrongMethodTypeException is thrown.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(string);
        } catch (final Throwable t) {
            // Rethrows the original throwable unchanged, including checked exceptions, without
            // wrapping it.
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Looks up a static method on this class with the bootstrapType signature and caches the
     * handle in cell 1. A reflective failure is converted by failure into a LinkageError and
     * cached the same way.
     */
    private static MethodHandle tooltipHandle() {
        CallLinkage linked = CallLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(1,
                        MethodHandles.lookup().findStatic(ItemCargoFluidRocket.class, "", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // (Object, String, MethodType)Object, the same parameter list that bindSlot0 through
        // bindSlot4 declare.
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    private static MethodType tooltipType() {
        return MethodType.methodType(boolean.class, String.class);
    }

    /**
     * Call site in cell 2, of type (StringBuilder)String, linked through the handle that
     * finishTextHandle caches. It closes the pre-fueled tooltip line.
     */
    private static String finishText1(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(2, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The bootstrap handle in cell 3 is shared by all finishText helpers, so the lookup happens
     * once while each helper links its own site.
     */
    private static MethodHandle finishTextHandle() {
        CallLinkage linked = CallLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(3,
                        MethodHandles.lookup().findStatic(ItemCargoFluidRocket.class, "", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = CallLinkage.keep(3, null, CallLinkage.failure(error));
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType finishTextType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    /**
     * Call site in cell 4, of type (StringBuilder, String)StringBuilder, for the pre-fueled line.
     * Its bootstrap handle comes from appendTextHandle.
     */
    private static StringBuilder appendText2(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(4, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Cell 5 caches the one bootstrap handle used by every appendText helper. If that lookup
     * failed, each of those helpers rethrows the same cached error when it tries to link.
     */
    private static MethodHandle appendTextHandle() {
        CallLinkage linked = CallLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(5,
                        MethodHandles.lookup().findStatic(ItemCargoFluidRocket.class, "", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = CallLinkage.keep(5, null, CallLinkage.failure(error));
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendTextType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Call site in cell 6; it appends the decoded string in the pre-fueled line.
     */
    private static StringBuilder appendText3(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(6, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 7, of type (StringBuilder, Object)StringBuilder. The Object parameter lets
     * an EnumColor be passed without conversion.
     */
    private static StringBuilder appendValue4(final StringBuilder builder, final Object value) {
        CallLinkage linked = CallLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(7, CallLinkage.site(appendValueHandle(), MethodHandles.lookup(), "", appendValueType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Cell 8 caches the bootstrap handle shared by appendValue4 and appendValue20.
     */
    private static MethodHandle appendValueHandle() {
        CallLinkage linked = CallLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(8,
                        MethodHandles.lookup().findStatic(ItemCargoFluidRocket.class, "", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = CallLinkage.keep(8, null, CallLinkage.failure(error));
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendValueType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, Object.class);
    }

    /**
     * Call site in cell 9; it closes the tank-capacity line.
     */
    private static String finishText5(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(9, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 10, of type (StringBuilder, int)StringBuilder, so the count is passed as a
     * primitive int with no boxing.
     */
    private static StringBuilder appendCount6(final StringBuilder builder, final int count) {
        CallLinkage linked = CallLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(10, CallLinkage.site(appendCountHandle(), MethodHandles.lookup(), "", appendCountType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, count);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Cell 11 caches the bootstrap handle shared by all appendCount helpers.
     */
    private static MethodHandle appendCountHandle() {
        CallLinkage linked = CallLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(11,
                        MethodHandles.lookup().findStatic(ItemCargoFluidRocket.class, "", bootstrapType()), null);
            } catch (final ReflectiveOperationException error) {
                linked = CallLinkage.keep(11, null, CallLinkage.failure(error));
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendCountType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
    }

    /**
     * Call site in cell 12; it appends the translated label of the tank-capacity line.
     */
    private static StringBuilder appendText7(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(12, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 13; it closes the stored-fuel line.
     */
    private static String finishText8(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(13, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 14; it appends the fuel tank capacity at the end of the stored-fuel line.
     */
    private static StringBuilder appendCount9(final StringBuilder builder, final int count) {
        CallLinkage linked = CallLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(14, CallLinkage.site(appendCountHandle(), MethodHandles.lookup(), "", appendCountType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(14, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, count);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 15; it appends the second decoded separator of the stored-fuel line.
     */
    private static StringBuilder appendText10(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(15, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 16; it appends the NBT fuel amount.
     */
    private static StringBuilder appendCount11(final StringBuilder builder, final int count) {
        CallLinkage linked = CallLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(16, CallLinkage.site(appendCountHandle(), MethodHandles.lookup(), "", appendCountType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, count);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 17; it appends the first decoded separator of the stored-fuel line.
     */
    private static StringBuilder appendText12(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(17, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(17, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 18; it appends the translated label that opens the stored-fuel line.
     */
    private static StringBuilder appendText13(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(18, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(18, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 19; it closes the 8000 × (index + 1) line.
     */
    private static String finishText14(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(19, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 20; it appends the computed 8000 × (index + 1) value.
     */
    private static StringBuilder appendCount15(final StringBuilder builder, final int count) {
        CallLinkage linked = CallLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(20, CallLinkage.site(appendCountHandle(), MethodHandles.lookup(), "", appendCountType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, count);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 21; it appends the decoded separator before that value.
     */
    private static StringBuilder appendText16(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(21, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(21, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 22; it appends the translated label of that line.
     */
    private static StringBuilder appendText17(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(22, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(22, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 23; it closes the final aqua tooltip line.
     */
    private static String finishText18(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(23, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(23, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 24; it appends the translated text of the aqua line.
     */
    private static StringBuilder appendText19(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(24, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(24, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 25; it appends the AQUA colour value through the shared appendValue
     * handle.
     */
    private static StringBuilder appendValue20(final StringBuilder builder, final Object value) {
        CallLinkage linked = CallLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(25, CallLinkage.site(appendValueHandle(), MethodHandles.lookup(), "", appendValueType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 26; it closes the unlocalized name.
     */
    private static String finishText21(final StringBuilder builder) {
        CallLinkage linked = CallLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(26, CallLinkage.site(finishTextHandle(), MethodHandles.lookup(), "", finishTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 27; it appends the decoded suffix of the unlocalized name.
     */
    private static StringBuilder appendText22(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(27, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(27, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Call site in cell 28; it appends the superclass's unlocalized name first.
     */
    private static StringBuilder appendText23(final StringBuilder builder, final String text) {
        CallLinkage linked = CallLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallLinkage.keep(28, CallLinkage.site(appendTextHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (final LinkageError error) {
                linked = CallLinkage.keep(28, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (final Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * An immutable pair holding either a linked value or the LinkageError met while linking it.
     * Indices 0 to 28 of cells are each used by exactly one helper or handle method above.
     */
    private static final class CallLinkage {
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(29);

        final Object value;
        final LinkageError error;

        CallLinkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallLinkage keep(final int slot, final Object value, final LinkageError error) {
            // compareAndSet lets only the first value stored in a slot survive. Returning
            // cells.get afterwards means racing threads all use that first stored result, even if
            // they linked their own.
            cells.compareAndSet(slot, null, new CallLinkage(value, error));
            return cells.get(slot);
        }

        /**
         * A cached error is rethrown on every call, so a failed link fails the same way each time
         * instead of retrying.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type). It rejects a result that is not a
         * CallSite or whose target type differs from arguments[2]. Errors pass through as they
         * are; any other throwable is wrapped in BootstrapMethodError, which is itself a
         * LinkageError, so callers cache it.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object out = bootstrap.invokeWithArguments(arguments);
                if (!(out instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) out).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return out;
            } catch (final Error error) {
                throw error;
            } catch (final Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Needs a bootstrap whose first parameter is MethodHandles.Lookup and that takes at least
         * two parameters. It invokes the bootstrap and passes the result through an identity
         * handle of the class in arguments[2].
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error error) {
                throw error;
            } catch (final Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Maps reflective exceptions to linkage errors. A cause that is already a LinkageError is
         * returned as it is. Otherwise IncompatibleClassChangeError is the default, replaced by a
         * more specific error where one applies. Example: NoSuchMethodException becomes
         * NoSuchMethodError, whose cause is the exception's own cause, or the exception itself if
         * it has none.
         */
        static LinkageError failure(final ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            LinkageError out = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                out = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                out = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                out = new NoSuchFieldError(error.getMessage());
            }
            out.initCause(error.getCause() == null ? error : error.getCause());
            return out;
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, is thrown without being
         * declared. The RuntimeException return type only lets callers write throw pass(t) so the
         * compiler sees that the branch ends.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable error) throws T {
            throw (T) error;
        }
    }
}
