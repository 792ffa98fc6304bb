/*
 * Defines a rocket item placed by right-clicking near a pad. On the server it searches a 5×5 area
 * at the clicked height for an advanced landing pad block with metadata 0. It spawns a tier-6
 * rocket entity there, with a type taken from the stack's damage value, fills its tank from the
 * stack's NBT and, for pre-fueled types, to a fixed amount, and uses up the stack outside creative
 * mode. On the client it supplies rarity, a creative tab and tooltip lines. Calls on the pad and
 * rocket, and all string building, go through call sites that bootstrap methods link lazily; the
 * nested Linkage class stores each linked site or its failure in a numbered cell, so it is linked
 * once and then reused.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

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
 * An item with subtypes whose damage value chooses the rocket type: values below 10 are used as
 * they are and values from 10 up have 10 taken off. The IHoldableItem answers at the end set how a
 * player holds it.
 */
public class ItemTier6Rocket extends Item implements IHoldableItem {

    /**
     * Sets max damage 0 and turns on subtypes, so the damage value acts only as a type index and
     * never as wear. Limits the stack to one rocket, then sets the unlocalized and texture names
     * from encoded strings.
     */
    public ItemTier6Rocket() {
        this.func_77656_e(0);
        this.func_77627_a(true);
        // With a stack size of 1, a survival placement normally uses up the whole stack in the
        // decrement inside the placement handler.
        this.func_77625_d(1);
        this.func_77655_b(StringPoolA.decode(""));
        this.func_111206_d(StringPoolA.decode(""));
    }

    /**
     * Client only: every damage value shares the same rarity, the one this library gives its own
     * items.
     */
    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack stack) {
        return ClientProxyCore.galacticraftItem;
    }

    /**
     * Client only: every subtype is listed under the rocket creative tab.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
        return GSCreativeTabs.GSRocketTab;
    }

    /**
     * Handles using the item on a block. It returns true only when a rocket was spawned. It
     * returns false on the client, when no pad block with metadata 0 is found, when that block's
     * tile entity is not a TileEntityAdvLandingPad, or when the pad already reports a dockable
     * object.
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        boolean validSpawn = false;
        TileEntity tile = null;

        // The entity is made only on the logical server, so a rocket is spawned once and not
        // twice.
        if (world.field_72995_K) {
            return false;
        } else {
            // With count 2 both loops run from -1 to 3, so they scan 5 columns by 5 rows (25
            // blocks) at the clicked height. For example, a click at (100, 64, 200) checks x from
            // 99 to 103 and z from 199 to 203.
            int count = 2;

            float spawnX = -1;
            float spawnY = -1;
            float spawnZ = -1;

            for (int dx = -1; dx < count + 2; dx++) {
                for (int dz = -1; dz < count + 2; dz++) {
                    Block spawnID = world.func_147439_a(x + dx, y, z + dz);
                    int bMetadata = world.func_72805_g(x + dx, y, z + dz);

                    // The first match in dx-then-dz order wins. A match at dx 0, dz 1 from the
                    // click above gives a spawn point of (100, 64.4, 201). The 0.4 lifts the
                    // entity onto the top of the pad block.
                    if (spawnID == GSBlocks.AdvLandingPadFull && bMetadata == 0) {
                        validSpawn = true;
                        tile = world.func_147438_o(x + dx, y, z + dz);
                        spawnX = x + dx;
                        spawnY = y + 0.4f;
                        spawnZ = z + dz;
                        // This break leaves only the inner dz loop; the validSpawn check just
                        // below then leaves the outer dx loop.
                        break;
                    }
                }
                if (validSpawn) {
                    break;
                }
            }

            if (validSpawn) {

                // A matching block with no tile entity, or with a tile entity of some other type,
                // ends the handler with false and nothing is consumed.
                if (tile instanceof TileEntityAdvLandingPad) {

                    // getDockable calls a method on the pad through a linked call site. A non-null
                    // result means something is already docked, so a second rocket is never
                    // stacked on an occupied pad.
                    IDockable rocketDocker = this.getDockable((TileEntityAdvLandingPad) tile);
                    if (rocketDocker != null) {
                        return false;
                    }

                    // Maps the damage value to a rocket type: damage 3 gives index 3 and damage 12
                    // gives index 2. The damage must be below the enum's length, or at least 10
                    // and below 10 plus that length, for the array index to be valid.
                    EntityTier6Rocket spaceshipEntity = new EntityTier6Rocket(world, spawnX, spawnY, spawnZ, IRocketType.EnumRocketType.values()[stack.func_77960_j() < 10 ? stack.func_77960_j() : stack.func_77960_j() - 10]);
                    // Adds 45 degrees to the new entity's yaw before it is positioned and spawned.
                    spaceshipEntity.field_70177_z += 45F;
                    // Moves the rocket up from the pad point by getRocketHeight, which is read
                    // from the entity itself. With spawnY 64.4 and a height h, the entity stands
                    // at 64.4 + h, while x and z stay on the pad block's corner coordinates.
                    this.setRocketPosition(spaceshipEntity, spaceshipEntity.field_70165_t, spaceshipEntity.field_70163_u + this.getRocketHeight(spaceshipEntity), spaceshipEntity.field_70161_v);

                    // The entity is added to the world first, and its tank is filled afterwards.
                    world.func_72838_d(spaceshipEntity);

                    // If the stack's NBT holds the fuel key, that stored integer is put back into
                    // the tank as helium-hydrogen fluid, so fuel carried on the item moves back
                    // into the rocket.
                    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(StringPoolB.decode(""))) {
                        spaceshipEntity.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, stack.func_77978_p().func_74762_e(StringPoolB.decode(""))), true);
                    }

                    // Creative players keep the stack; everyone else loses one rocket per
                    // successful placement.
                    if (!player.field_71075_bZ.field_75098_d) {
                        --stack.field_77994_a;
                        if (stack.field_77994_a <= 0) {
                            stack = null;
                        }
                    }

                    // This fill runs after any NBT fill, so a pre-fueled type whose stack also
                    // carries fuel has both amounts offered to the same tank. getFuelAmount comes
                    // from the entity through a linked call site.
                    if (this.getRocketType(spaceshipEntity).getPreFueled()) {
                        spaceshipEntity.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, this.getFuelAmount(spaceshipEntity)), true);
                    }
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Adds one stack for each rocket type, with damage values 0 up to the enum length minus 1. The
     * same types at damage 10 and above decode the same way but are not listed here.
     */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int i = 0; i < IRocketType.EnumRocketType.values().length; i++) {
            list.add(new ItemStack(item, 1, i));
        }
    }

    /**
     * Client only. It adds, in order: an aqua line, a grey line naming the fuel fluid, the type's
     * own tooltip if that is not blank, a red line for pre-fueled types, and a fuel line when the
     * stack's NBT holds the fuel key.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // The nested calls run from the innermost out, so the colour code goes in first and the
        // translated text after it. The line is made into a String only at the outermost call.
        list.add(buildAquaLine(appendAquaText(appendAquaColor(new StringBuilder(), EnumColor.AQUA), GCCoreUtil.translate(StringPoolC.decode("")))));
        // Reading from the innermost call out: grey colour code, translated text, an encoded piece
        // of text, then the localized name of the helium-hydrogen fluid.
        list.add(buildGreyLine(appendGreyTextC(appendGreyTextB(appendGreyText(appendGreyColor(new StringBuilder(), EnumColor.GREY), GCCoreUtil.translate(StringPoolC.decode(""))), StringPoolC.decode("")), GSFluids.HeliumHydrogen.getLocalizedName())));
        IRocketType.EnumRocketType type;
        // This decodes the type the same way as the placement handler, so the tooltip always
        // describes the type that would be spawned.
        if (itemStack.func_77960_j() < 10) {
            type = IRocketType.EnumRocketType.values()[itemStack.func_77960_j()];
        } else {
            type = IRocketType.EnumRocketType.values()[itemStack.func_77960_j() - 10];
        }
        if (!isBlank(type.getTooltip())) {
            list.add(type.getTooltip());
        }
        if (type.getPreFueled()) {
            list.add(buildRedLine(appendRedTextB(appendRedText(appendRedColor(new StringBuilder(), EnumColor.RED), StringPoolC.decode("")), GCCoreUtil.translate(StringPoolC.decode("")))));
        }
        // Makes a rocket entity at the origin of the client world, never spawned, only to read its
        // tank capacity for the fuel line.
        if (itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b(StringPoolC.decode(""))) {
            EntityTier6Rocket rocket = new EntityTier6Rocket(FMLClientHandler.instance().getWorldClient(), 0, 0, 0, type);
            // Reading from the innermost call out: translated label, encoded text, the stored fuel
            // amount, encoded text, then the tank capacity. A stack holding 500 in a rocket with
            // capacity 1000 shows the label, then 500, then 1000, in that order.
            list.add(buildCargoLine(appendCargoCount(appendCargoTextC(appendCargoValue(appendCargoTextB(appendCargoTextA(new StringBuilder(), GCCoreUtil.translate(StringPoolC.decode(""))), StringPoolC.decode("")), itemStack.func_77978_p().func_74762_e(StringPoolC.decode(""))), StringPoolC.decode("")), rocket.fuelTank.getCapacity())));
        }
    }

    /**
     * Adds an encoded suffix after the name returned by the superclass, joined through the same
     * call-site string building as the tooltip.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        return buildUnlocalizedName(appendNameText(appendNameTextB(new StringBuilder(), super.func_77667_c(stack)), StringPoolD.decode("")));
    }

    /**
     * These three IHoldableItem answers are constant, so every holder raises both hands and
     * crouches while holding the item.
     */
    @Override
    public boolean shouldHoldLeftHandUp(EntityPlayer player) {
        return true;
    }

    @Override
    public boolean shouldHoldRightHandUp(EntityPlayer player) {
        return true;
    }

    @Override
    public boolean shouldCrouch(EntityPlayer player) {
        return true;
    }

    // Each call below links its call site once through a bootstrap method and caches it in Linkage.cells.
    private static IDockable getDockable(TileEntityAdvLandingPad tile){
        // Cell 0 holds this helper's linked call site and cell 1 its bootstrap handle. A null cell
        // means the site is not linked yet. A failure is stored as well, so later calls throw it
        // again from get() and do not try to link again.
        Linkage res = Linkage.cells.get(0);
        // Linkage.site runs the bootstrap with a lookup, a name and getDockable_MT(), and rejects
        // any site whose target type is not exactly that type.
        if(res==null){ try { res = Linkage.keep(0, Linkage.site(getDockable_MH(),MethodHandles.lookup(),"",getDockable_MT()),null);} catch (LinkageError err) { res = Linkage.keep(0, null, err); } }
        try {
            // invokeExact needs the static types at this call to match the site exactly: a
            // TileEntityAdvLandingPad argument and an IDockable cast on the result. Changing
            // either without changing getDockable_MT throws WrongMethodTypeException. Any
            // throwable from the target is passed on unchanged through Linkage.pass.
            return (IDockable) ((CallSite) res.get()).getTarget().invokeExact(tile);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Holds the ConstantCallSite objects made by the bindSlot bootstrap methods, indexed by slot 0
     * to 9. The first bootstrap to run creates the array.
     */
    private static transient volatile Object[] bindings;
    /**
     * Returns the bootstrap handle cached in cell 1. On first use it looks the handle up as a
     * static method of this class with the type from bootstrapType(). Reflection exceptions are
     * turned into a LinkageError by Linkage.failure and stored, so each later call throws that
     * same error.
     */
    private static MethodHandle getDockable_MH(){
    Linkage h = Linkage.cells.get(1);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(1, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(1, null, err1);
       }
    return (MethodHandle) h.get();
    }
    /**
     * The (Object, String, MethodType) to Object shape matches every bindSlot method, so any of
     * them can be found with this type.
     */
    private static MethodType bootstrapType(){
        return MethodType.methodType(Object.class,new Class[]{Object.class,String.class,MethodType.class});
    }
    /**
     * The type the call site must have. It is passed to the bootstrap as its third argument and
     * then compared with the site's target type in Linkage.site.
     */
    private static MethodType getDockable_MT(){
        return MethodType.methodType(IDockable.class,new Class[]{TileEntityAdvLandingPad.class});
    }
    /**
     * Uses cells 2 (site) and 3 (bootstrap). The return is void, so no cast is needed. The
     * coordinates are passed as primitive doubles, so the exact type stays (EntityTier6Rocket,
     * double, double, double) returning void.
     */
    private static void setRocketPosition(EntityTier6Rocket rocket, double x, double y, double z){
        Linkage res = Linkage.cells.get(2);
        if(res==null){ try { res = Linkage.keep(2, Linkage.site(setRocketPosition_MH(),MethodHandles.lookup(),"",setRocketPosition_MT()),null);} catch (LinkageError err) { res = Linkage.keep(2, null, err); } }
        try {
            ((CallSite) res.get()).getTarget().invokeExact(rocket, x, y, z);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle setRocketPosition_MH(){
    Linkage h = Linkage.cells.get(3);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(3, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(3, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType setRocketPosition_MT(){
        return MethodType.methodType(void.class,new Class[]{EntityTier6Rocket.class,double.class,double.class,double.class});
    }
    /**
     * Uses cells 4 and 5. The (double) cast is what lets invokeExact see a double return type that
     * matches getRocketHeight_MT.
     */
    private static double getRocketHeight(EntityTier6Rocket rocket){
        Linkage res = Linkage.cells.get(4);
        if(res==null){ try { res = Linkage.keep(4, Linkage.site(getRocketHeight_MH(),MethodHandles.lookup(),"",getRocketHeight_MT()),null);} catch (LinkageError err) { res = Linkage.keep(4, null, err); } }
        try {
            return (double) ((CallSite) res.get()).getTarget().invokeExact(rocket);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle getRocketHeight_MH(){
    Linkage h = Linkage.cells.get(5);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(5, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(5, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType getRocketHeight_MT(){
        return MethodType.methodType(double.class,new Class[]{EntityTier6Rocket.class});
    }
    /**
     * Uses cells 6 and 7. The type returned here decides whether the placement handler does its
     * pre-fuel fill.
     */
    private static IRocketType.EnumRocketType getRocketType(EntityTier6Rocket rocket){
        Linkage res = Linkage.cells.get(6);
        if(res==null){ try { res = Linkage.keep(6, Linkage.site(getRocketType_MH(),MethodHandles.lookup(),"",getRocketType_MT()),null);} catch (LinkageError err) { res = Linkage.keep(6, null, err); } }
        try {
            return (IRocketType.EnumRocketType) ((CallSite) res.get()).getTarget().invokeExact(rocket);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle getRocketType_MH(){
    Linkage h = Linkage.cells.get(7);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(7, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(7, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType getRocketType_MT(){
        return MethodType.methodType(IRocketType.EnumRocketType.class,new Class[]{EntityTier6Rocket.class});
    }
    /**
     * Uses cells 8 and 9. The int returned becomes the fluid amount of the pre-fuel fill.
     */
    private static int getFuelAmount(EntityTier6Rocket rocket){
        Linkage res = Linkage.cells.get(8);
        if(res==null){ try { res = Linkage.keep(8, Linkage.site(getFuelAmount_MH(),MethodHandles.lookup(),"",getFuelAmount_MT()),null);} catch (LinkageError err) { res = Linkage.keep(8, null, err); } }
        try {
            return (int) ((CallSite) res.get()).getTarget().invokeExact(rocket);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle getFuelAmount_MH(){
    Linkage h = Linkage.cells.get(9);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(9, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(9, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType getFuelAmount_MT(){
        return MethodType.methodType(int.class,new Class[]{EntityTier6Rocket.class});
    }
    /**
     * Uses call-site cell 10. It shares the bootstrap handle in cell 11 with buildGreyLine,
     * buildRedLine, buildCargoLine and buildUnlocalizedName; each of these has its own site cell,
     * and each turns a builder into a String.
     */
    private static String buildAquaLine(StringBuilder aquaLine){
        Linkage res = Linkage.cells.get(10);
        if(res==null){ try { res = Linkage.keep(10, Linkage.site(buildLine_MH(),MethodHandles.lookup(),"",buildLine_MT()),null);} catch (LinkageError err) { res = Linkage.keep(10, null, err); } }
        try {
            return (String) ((CallSite) res.get()).getTarget().invokeExact(aquaLine);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 11 is looked up once and then reused by five call sites, so a failure stored here makes
     * all five fail.
     */
    private static MethodHandle buildLine_MH(){
    Linkage h = Linkage.cells.get(11);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(11, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(11, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType buildLine_MT(){
        return MethodType.methodType(String.class,new Class[]{StringBuilder.class});
    }
    /**
     * Uses site cell 12. Cell 13 holds the bootstrap handle shared by every String appender (cells
     * 12, 17, 18, 19, 24, 25, 30, 32, 33, 35 and 36). The builder is returned, which lets the
     * calls nest.
     */
    private static StringBuilder appendAquaText(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(12);
        if(res==null){ try { res = Linkage.keep(12, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(12, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle appendText_MH(){
    Linkage h = Linkage.cells.get(13);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(13, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(13, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType appendText_MT(){
        return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,String.class});
    }
    /**
     * The parameter is an Object, so EnumColor values fit the exact type (StringBuilder, Object).
     * Uses site cell 14 and the bootstrap cell 15, which it shares with the grey colour (20) and
     * red colour (26) sites.
     */
    private static StringBuilder appendAquaColor(StringBuilder s0, Object varName){
        Linkage res = Linkage.cells.get(14);
        if(res==null){ try { res = Linkage.keep(14, Linkage.site(appendColor_MH(),MethodHandles.lookup(),"",appendColor_MT()),null);} catch (LinkageError err) { res = Linkage.keep(14, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle appendColor_MH(){
    Linkage h = Linkage.cells.get(15);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(15, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(15, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(15, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType appendColor_MT(){
        return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,Object.class});
    }
    /**
     * Uses site cell 16 and finishes the grey tooltip line.
     */
    private static String buildGreyLine(StringBuilder greyLine){
        Linkage res = Linkage.cells.get(16);
        if(res==null){ try { res = Linkage.keep(16, Linkage.site(buildLine_MH(),MethodHandles.lookup(),"",buildLine_MT()),null);} catch (LinkageError err) { res = Linkage.keep(16, null, err); } }
        try {
            return (String) ((CallSite) res.get()).getTarget().invokeExact(greyLine);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 17 adds the last piece of the grey line, the fluid's localized name. Cells 19 and then
     * 18 run before it.
     */
    private static StringBuilder appendGreyTextC(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(17);
        if(res==null){ try { res = Linkage.keep(17, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(17, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 18 adds the encoded text that sits between the grey line's translated text and the
     * fluid name.
     */
    private static StringBuilder appendGreyTextB(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(18);
        if(res==null){ try { res = Linkage.keep(18, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(18, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 19 adds the translated text straight after the grey colour code.
     */
    private static StringBuilder appendGreyText(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(19);
        if(res==null){ try { res = Linkage.keep(19, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(19, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 20 is the first append on the grey line, the colour code.
     */
    private static StringBuilder appendGreyColor(StringBuilder s0, Object varName){
        Linkage res = Linkage.cells.get(20);
        if(res==null){ try { res = Linkage.keep(20, Linkage.site(appendColor_MH(),MethodHandles.lookup(),"",appendColor_MT()),null);} catch (LinkageError err) { res = Linkage.keep(20, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Uses cells 21 and 22. The (boolean) return lets the tooltip skip a blank type tooltip.
     */
    private static boolean isBlank(String text){
        Linkage res = Linkage.cells.get(21);
        if(res==null){ try { res = Linkage.keep(21, Linkage.site(isBlank_MH(),MethodHandles.lookup(),"",isBlank_MT()),null);} catch (LinkageError err) { res = Linkage.keep(21, null, err); } }
        try {
            return (boolean) ((CallSite) res.get()).getTarget().invokeExact(text);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle isBlank_MH(){
    Linkage h = Linkage.cells.get(22);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(22, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(22, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(22, null, err1);
       }
    return (MethodHandle) h.get();
    }
    private static MethodType isBlank_MT(){
        return MethodType.methodType(boolean.class,new Class[]{String.class});
    }
    /**
     * Uses site cell 23 and finishes the red line shown only for pre-fueled types.
     */
    private static String buildRedLine(StringBuilder redLine){
        Linkage res = Linkage.cells.get(23);
        if(res==null){ try { res = Linkage.keep(23, Linkage.site(buildLine_MH(),MethodHandles.lookup(),"",buildLine_MT()),null);} catch (LinkageError err) { res = Linkage.keep(23, null, err); } }
        try {
            return (String) ((CallSite) res.get()).getTarget().invokeExact(redLine);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 24 adds the translated text last on the red line, after the colour code (26) and the
     * encoded text (25).
     */
    private static StringBuilder appendRedTextB(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(24);
        if(res==null){ try { res = Linkage.keep(24, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(24, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static StringBuilder appendRedText(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(25);
        if(res==null){ try { res = Linkage.keep(25, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(25, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 26 begins the red line with the colour code.
     */
    private static StringBuilder appendRedColor(StringBuilder s0, Object varName){
        Linkage res = Linkage.cells.get(26);
        if(res==null){ try { res = Linkage.keep(26, Linkage.site(appendColor_MH(),MethodHandles.lookup(),"",appendColor_MT()),null);} catch (LinkageError err) { res = Linkage.keep(26, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Uses site cell 27 and finishes the fuel line.
     */
    private static String buildCargoLine(StringBuilder cargoLine){
        Linkage res = Linkage.cells.get(27);
        if(res==null){ try { res = Linkage.keep(27, Linkage.site(buildLine_MH(),MethodHandles.lookup(),"",buildLine_MT()),null);} catch (LinkageError err) { res = Linkage.keep(27, null, err); } }
        try {
            return (String) ((CallSite) res.get()).getTarget().invokeExact(cargoLine);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 28 adds the tank capacity last. It shares the bootstrap handle in cell 29 with
     * appendCargoValue.
     */
    private static StringBuilder appendCargoCount(StringBuilder s0, int varName){
        Linkage res = Linkage.cells.get(28);
        if(res==null){ try { res = Linkage.keep(28, Linkage.site(appendNumber_MH(),MethodHandles.lookup(),"",appendNumber_MT()),null);} catch (LinkageError err) { res = Linkage.keep(28, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    private static MethodHandle appendNumber_MH(){
    Linkage h = Linkage.cells.get(29);
    if(h!=null) return (MethodHandle) h.get();
        try {
            h = Linkage.keep(29, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,"",bootstrapType()),null);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            h = Linkage.keep(29, null,Linkage.failure(e));
        } catch (LinkageError err1) {
            h = Linkage.keep(29, null, err1);
       }
    return (MethodHandle) h.get();
    }
    /**
     * The primitive int parameter keeps the exact type as (StringBuilder, int) returning
     * StringBuilder, so callers must pass an int and not an Integer.
     */
    private static MethodType appendNumber_MT(){
        return MethodType.methodType(StringBuilder.class,new Class[]{StringBuilder.class,int.class});
    }
    /**
     * Cell 30 adds the encoded text between the stored amount and the capacity.
     */
    private static StringBuilder appendCargoTextC(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(30);
        if(res==null){ try { res = Linkage.keep(30, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(30, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 31 adds the fuel amount read from the stack's NBT.
     */
    private static StringBuilder appendCargoValue(StringBuilder s0, int varName){
        Linkage res = Linkage.cells.get(31);
        if(res==null){ try { res = Linkage.keep(31, Linkage.site(appendNumber_MH(),MethodHandles.lookup(),"",appendNumber_MT()),null);} catch (LinkageError err) { res = Linkage.keep(31, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 32 adds the encoded text after the label.
     */
    private static StringBuilder appendCargoTextB(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(32);
        if(res==null){ try { res = Linkage.keep(32, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(32, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 33 starts the fuel line with the translated label.
     */
    private static StringBuilder appendCargoTextA(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(33);
        if(res==null){ try { res = Linkage.keep(33, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(33, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Uses site cell 34, the last of the five sites that share the bootstrap handle in cell 11.
     */
    private static String buildUnlocalizedName(StringBuilder s0){
        Linkage res = Linkage.cells.get(34);
        if(res==null){ try { res = Linkage.keep(34, Linkage.site(buildLine_MH(),MethodHandles.lookup(),"",buildLine_MT()),null);} catch (LinkageError err) { res = Linkage.keep(34, null, err); } }
        try {
            return (String) ((CallSite) res.get()).getTarget().invokeExact(s0);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 35 adds the encoded suffix after the superclass name.
     */
    private static StringBuilder appendNameText(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(35);
        if(res==null){ try { res = Linkage.keep(35, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(35, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    /**
     * Cell 36 starts the name builder with the superclass name.
     */
    private static StringBuilder appendNameTextB(StringBuilder s0, String varName){
        Linkage res = Linkage.cells.get(36);
        if(res==null){ try { res = Linkage.keep(36, Linkage.site(appendText_MH(),MethodHandles.lookup(),"",appendText_MT()),null);} catch (LinkageError err) { res = Linkage.keep(36, null, err); } }
        try {
            return (StringBuilder) ((CallSite) res.get()).getTarget().invokeExact(s0, varName);
        } catch (Throwable t) { throw Linkage.pass(t);}
    }
    // Bootstrap methods: bind a virtual method whose owner class and name are stored encoded.
    private static Object bindSlot6(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[6]==null) bindings[6]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolA.decode("")),StringPoolA.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[6]; }
    /**
     * Each bindSlot method caches one ConstantCallSite at its own index in bindings. It drops the
     * first parameter of t because findVirtual already supplies the receiver, and asType(t) then
     * adapts that receiver to t's first parameter. For example, t = (EntityTier6Rocket) returning
     * double is looked up as a method with no arguments returning double on the named class. A
     * ConstantCallSite's target never changes.
     */
    private static Object bindSlot3(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[3]==null) bindings[3]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolC.decode("")),StringPoolC.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[3]; }
    /**
     * Slots 0 to 9 each have exactly one method. Slots 0 and 6 read the class and member names
     * from StringPoolA, slots 1 and 7 from StringPoolB, slot 8 from StringPoolD, and the rest from
     * StringPoolC.
     */
    private static Object bindSlot8(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[8]==null) bindings[8]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolD.decode("")),StringPoolD.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[8]; }
    private static Object bindSlot9(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[9]==null) bindings[9]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolC.decode("")),StringPoolC.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[9]; }
    private static Object bindSlot2(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[2]==null) bindings[2]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolC.decode("")),StringPoolC.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[2]; }
    private static Object bindSlot5(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[5]==null) bindings[5]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolC.decode("")),StringPoolC.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[5]; }
    private static Object bindSlot7(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[7]==null) bindings[7]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolB.decode("")),StringPoolB.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[7]; }
    private static Object bindSlot1(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[1]==null) bindings[1]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolB.decode("")),StringPoolB.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[1]; }
    private static Object bindSlot0(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[0]==null) bindings[0]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolA.decode("")),StringPoolA.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[0]; }
    private static Object bindSlot4(Object L, String c, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if(bindings==null) bindings=new Object[10]; if(bindings[4]==null) bindings[4]=new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringPoolC.decode("")),StringPoolC.decode(""),t.dropParameterTypes(0,1)).asType(t)); return bindings[4]; }

    // Caches a linked value or the linkage error per cell, so each site is linked only once.
    private static final class Linkage {
        /**
         * Its length of 37 covers cells 0 to 36, and every one of them is used. A new helper needs
         * a new index, and this length must then grow.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(37);
        /**
         * In every keep call in this class exactly one of value and error is null.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty cell, and the method then returns whatever the
         * cell holds. If two threads link at once, both get the first Linkage stored, even if the
         * losing thread had a different result.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the same stored error instance on every call, so a failed link keeps failing in
         * the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with the lookup, name and type, then checks that the result is a
         * CallSite whose target type equals the type in arguments[2].
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires at least two bootstrap parameters, the first being a Lookup. It calls the
         * bootstrap and passes the result through an identity handle of the class in arguments[2],
         * which converts the result to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflection exception into the matching LinkageError; for example,
         * NoSuchMethodException becomes NoSuchMethodError with the same message. A cause that is
         * already a LinkageError is returned as it is. Anything not matched becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the exception's own cause when it has one, and otherwise
            // the exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so checked throwables are rethrown
         * unchanged without being declared. The RuntimeException return type only lets callers
         * write throw Linkage.pass(t); the method never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
