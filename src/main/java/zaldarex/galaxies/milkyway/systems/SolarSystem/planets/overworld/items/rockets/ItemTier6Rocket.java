/*
 * Lets a player place a rocket from an item stack onto an advanced landing pad, and supplies that
 * item's tooltip, display name, creative-tab variants and held pose. Placement scans a 5 by 5 area
 * around the clicked block for a matching pad. It then asks a linked helper for a dockable on that
 * pad and spawns an EntityTier6Rocket only when none is reported. The rocket's tank is filled from
 * the stack and, for prefueled types, topped up. Most helper calls go through cached call sites:
 * the Linkage cells hold each site, or its linkage failure, so every helper is linked once and
 * then reused.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier5Rocket;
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
 * Holds no instance fields; the rocket type comes from the stack's func_77960_j value, and values
 * of 10 and above select the same type as that value minus 10.
 */
public class ItemTier6Rocket extends Item implements IHoldableItem
{

   /**
    * Runs four inherited Item calls with the constants 0, true and 1, and two strings from the
    * string helper; the class has no fields of its own to set up.
    */
   public ItemTier6Rocket()
   {
       this.func_77656_e(0);
       this.func_77627_a(true);
       this.func_77625_d(1);
       this.func_77655_b(ItemTier5Rocket$ItemTier4Rocket.삀(""));
       this.func_111206_d(ItemTier5Rocket$ItemTier4Rocket.삀(""));
   }

   /**
    * Client-only; every stack returns the same rarity value from ClientProxyCore, whatever its
    * metadata.
    */
   @SideOnly(Side.CLIENT)
   @Override
   public EnumRarity func_77613_e(ItemStack par1ItemStack)
   {
       return ClientProxyCore.galacticraftItem;
   }

   /**
    * Client-only; returns GSRocketTab for every call.
    */
   @SideOnly(Side.CLIENT)
   @Override
   public CreativeTabs func_77640_w()
   {
       return GSCreativeTabs.GSRocketTab;
   }

   /**
    * Returns true only when a rocket was spawned. Every other path returns false, and the whole
    * search is skipped when the world's field_72995_K flag is true, so spawning happens only where
    * that flag is false.
    */
   @Override
   public boolean func_77648_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, World par3World,
                            int par4, int par5, int par6, int par7, float par8, float par9, float par10)
   {
       // placed means a matching pad block was found, not that a rocket exists; tile keeps that
       // block's tile entity for the class check below.
       boolean placed = false;
       TileEntity tile = null;

       if (!par3World.field_72995_K)
       {
           // The -1 defaults never reach a rocket, because the spawn path needs placed to be true
           // and the same step sets all three coordinates.
           float x = -1, y = -1, z = -1;
           // Scans offsets -1 to 3 on both horizontal axes at the clicked height, so the clicked
           // block sits one in from the low corner. The first match in i-then-j order wins, e.g. a
           // pad at offsets (0,2) is taken before one at (1,-1).
           for (int i = -1; i < 4; i++)
           {
               for (int j = -1; j < 4; j++)
               {
                   Block b = par3World.func_147439_a(par4 + i, par5, par6 + j);
                   int metadata = par3World.func_72805_g(par4 + i, par5, par6 + j);
                   // Only AdvLandingPadFull blocks with metadata 0 count; the same block with any
                   // other metadata is skipped.
                   if (b == GSBlocks.AdvLandingPadFull && metadata == 0)
                   {
                       placed = true;
                       tile = par3World.func_147438_o(par4 + i, par5, par6 + j);
                       x = par4 + i;
                       // The spawn height starts 0.4 above the pad block, e.g. a pad at y 64 gives
                       // 64.4, before getRocketOffsetY adds its share.
                       y = par5 + 0.4F;
                       z = par6 + j;
                       // This break leaves only the inner loop; the check that follows ends the
                       // outer loop, so a later position cannot replace the first match.
                       break;
                   }
               }

               if (placed)
               {
                   break;
               }
           }

           if (placed)
           {
               // A matching block whose tile entity is missing or of another class falls through
               // to return false, and nothing is spawned.
               if (tile instanceof TileEntityAdvLandingPad)
               {


                   // Only a null result allows a new rocket, so a pad that already reports a
                   // dockable makes the use fail with false.
                   IDockable launchpad = findDockable((TileEntityAdvLandingPad) tile);

                   if (launchpad == null)
                   {
                       // The type index is the stack value itself when below 10 and the value
                       // minus 10 otherwise, e.g. 12 gives index 2 and 3 gives index 3. Any index
                       // outside values() makes the array access throw before the entity is
                       // created.
                       EntityTier6Rocket rocket = new EntityTier6Rocket(par3World, x, y, z, IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j() < 10 ? par1ItemStack.func_77960_j() : par1ItemStack.func_77960_j() - 10]);
                       // Adds 45 to the new entity's field_70177_z before it is repositioned and
                       // added to the world.
                       rocket.field_70177_z += 45;
                       // Keeps the rocket's first and third coordinates and raises the second by
                       // the offset the rocket reports, so the final height is pad y + 0.4 + that
                       // offset.
                       setRocketPosition(rocket, rocket.field_70165_t, rocket.field_70163_u + getRocketOffsetY(rocket), rocket.field_70161_v);
                       // The entity is added to the world before any fuel is put in, so both fills
                       // below act on the rocket already in the world.
                       par3World.func_72838_d(rocket);

                       // Stored fuel is copied only when the stack has its compound and that
                       // compound holds the key; the stored integer is the amount of
                       // HeliumHydrogen offered to the tank.
                       if (par1ItemStack.func_77942_o() && par1ItemStack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.믴("")))
                           rocket.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, par1ItemStack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.믴(""))), true);

                       // A player whose field_71075_bZ.field_75098_d flag is set keeps the stack.
                       // Otherwise field_77994_a drops by one, after the rocket has been spawned
                       // and the stored fuel has been read.
                       if (!par2EntityPlayer.field_71075_bZ.field_75098_d)
                       {
                           --par1ItemStack.field_77994_a;

                           if (par1ItemStack.field_77994_a <= 0)
                           {
                           }
                       }

                       // Prefueled types get a second fill of getFuelAmount on top of any stored
                       // amount, always after it.
                       if (getRocketType(rocket).getPreFueled())
                       {
                           rocket.fuelTank.fill(new FluidStack(GSFluids.HeliumHydrogen, getFuelAmount(rocket)), true);
                       }

                       return true;
                   }
               }
               return false;
           }
       }
       return false;
   }

   /**
    * Adds one stack of size 1 per rocket type, using values 0 to the type count minus one. The
    * 10-and-above values that placement and tooltips accept are never listed here.
    */
   @Override
   public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
   {
       for (int i = 0; i < IRocketType.EnumRocketType.values().length; ++i)  
       {
           par3List.add(new ItemStack(par1, 1, i));
       }
   }

   /**
    * Client-only; adds up to three lines in a fixed order: the type's own tooltip, a red prefueled
    * line, then a fuel readout, each only when its condition holds.
    */
   @SideOnly(Side.CLIENT)
   @Override
   public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3Tooltip, boolean par4)
   {
       IRocketType.EnumRocketType rocketType;
       // Uses the same mapping as placement: values below 10 index directly, all others subtract
       // 10 first.
       if (par1ItemStack.func_77960_j() < 10)
       {
           rocketType = IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j()];
       }
       else
       {
           rocketType = IRocketType.EnumRocketType.values()[par1ItemStack.func_77960_j() - 10];
       }

       // isEmptyText runs through a linked call site, and the type's tooltip is added only when it
       // answers false.
       if (!isEmptyText(rocketType.getTooltip()))
       {
           par3Tooltip.add(rocketType.getTooltip());
       }

       if (rocketType.getPreFueled())
       {
           // Built inside out: an empty builder gets EnumColor.RED appended as an object, then a
           // helper string, then a translated string, and toText turns the builder into the line.
           par3Tooltip.add(toText(appendText(appendText2(appendObject(new StringBuilder(), EnumColor.RED), ItemTier5Rocket$ItemTier5Rocket.믴("")), GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.믴("")))));
       }

       if (par1ItemStack.func_77942_o() && par1ItemStack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.믴("")))
       {          
           // A temporary EntityTier5Rocket in the client world at the origin is created only to
           // read its fuelTank capacity for the readout; this method never adds it to the world.
           EntityTier5Rocket rocket = new EntityTier5Rocket(FMLClientHandler.instance().getWorldClient(), 0.0D, 0.0D, 0.0D, rocketType);

           // The innermost call runs first: the translated label is appended, then a string, the
           // stored amount, another string and the tank capacity. For example, stored 500 and
           // capacity 1000 give label, string, 500, string, 1000 in that order.
           par3Tooltip.add(toText2(appendInt(appendText3(appendInt2(appendText4(appendText5(new StringBuilder(), GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.믴(""))), ItemTier5Rocket$ItemTier5Rocket.믴("")), par1ItemStack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.믴(""))), ItemTier5Rocket$ItemTier5Rocket.믴("")), rocket.fuelTank.getCapacity())));
       }
   }

   /**
    * The name is the superclass result with one helper string appended, built with appendText7,
    * then appendText6, then toText3.
    */
   @Override
   public String func_77667_c(ItemStack itemStack)
   {
       return toText3(appendText6(appendText7(new StringBuilder(), super.func_77667_c(itemStack)), ItemTier5Rocket$ItemTier5Rocket.믴("")));
   }

   /**
    * This override and the next two return true for every player, so while the item is held both
    * arms are reported raised and the player is reported crouching.
    */
   @Override
   public boolean shouldHoldLeftHandUp(EntityPlayer player)
   {
       return true;
   }

   @Override
   public boolean shouldHoldRightHandUp(EntityPlayer player)
   {
       return true;
   }

   @Override
   public boolean shouldCrouch(EntityPlayer player)
   {
       return true;
   }

    /**
     * A lazily created array of 10 call sites. Slots 0 to 9 each belong to exactly one linkSlot
     * method, and a filled slot is returned unchanged on later calls.
     */
    private static volatile transient Object[] callSites;

    // Bootstrap methods: each resolves a virtual method reflectively and caches it as a constant call site.
    private static Object linkSlot5(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The receiver type is dropped from the requested type before findVirtual, so the lookup
        // sees only the method's own parameters. asType then adapts the handle back to the full
        // requested shape, with the receiver first.
        if(callSites == null) callSites = new Object[10];
        if(callSites[5] == null) callSites[5] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.믴("")), ItemTier5Rocket$ItemTier5Rocket.믴(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[5];
    }

    /**
     * Same steps as slot 5, but the class and method names come from
     * ItemTier4Rocket$ItemTier5Rocket. The ConstantCallSite stored at index 3 keeps its target for
     * good once set.
     */
    private static Object linkSlot3(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[3] == null) callSites[3] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[3];
    }
    /**
     * If Class.forName or findVirtual throws, the checked exception leaves the method before the
     * assignment, so slot 1 stays null and a later call tries again.
     */
    private static Object linkSlot1(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[1] == null) callSites[1] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[1];
    }
    /**
     * The (Object, String, MethodType) signature returning Object is the shape bootstrapType
     * describes; slot 0 is filled on the first successful call.
     */
    private static Object linkSlot0(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[0];
    }
    /**
     * Fills slot 7 from class and method names given by ItemTier4Rocket$ItemTier5Rocket.
     */
    private static Object linkSlot7(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[7] == null) callSites[7] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[7];
    }
    /**
     * Slot 9 is the highest index the ten-element array allows.
     */
    private static Object linkSlot9(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[9] == null) callSites[9] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[9];
    }
    /**
     * Slots 2 and 6 take their names from ItemTier5Rocket$ItemTier4Rocket, slot 5 from
     * ItemTier5Rocket$ItemTier5Rocket, and every other slot from ItemTier4Rocket$ItemTier5Rocket.
     */
    private static Object linkSlot2(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[2] == null) callSites[2] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.삀("")), ItemTier5Rocket$ItemTier4Rocket.삀(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[2];
    }
    /**
     * Fills slot 8; like every slot, it adapts the found handle to the full requested type with
     * asType.
     */
    private static Object linkSlot8(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[8] == null) callSites[8] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[8];
    }
    /**
     * Fills slot 6 from the same string helper as slot 2.
     */
    private static Object linkSlot6(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[6] == null) callSites[6] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.삀("")), ItemTier5Rocket$ItemTier4Rocket.삀(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[6];
    }
    /**
     * Fills slot 4, the last of the ten linkSlot methods.
     */
    private static Object linkSlot4(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if(callSites == null) callSites = new Object[10];
        if(callSites[4] == null) callSites[4] = new ConstantCallSite(MethodHandles.lookup()
            .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.ガ("")), ItemTier4Rocket$ItemTier5Rocket.ガ(""), type.dropParameterTypes(0,1))
            .asType(type));
        return callSites[4];
    }

    /**
     * Cell 0 holds the linked site. On first use, Linkage.site builds it from the handle in cell 1
     * and siteType1. A LinkageError from that build is stored instead, so every later call
     * rethrows the same error rather than linking again.
     */
    private static IDockable findDockable(TileEntityAdvLandingPad pad) {
        Linkage linked = Linkage.cells.get(0);
        if(linked == null) try {linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "",
            siteType1()), null);} catch(LinkageError failure) {linked = Linkage.keep(0, null, failure);}

        try {
            // invokeExact needs the argument and the cast to match
            // (TileEntityAdvLandingPad)IDockable exactly, which Linkage.site has already checked
            // against the target's type.
            return (IDockable) ((CallSite) linked.get()).getTarget().invokeExact(pad);
        } catch (Throwable throwable) {
            // pass rethrows the throwable itself, checked or not, without wrapping; the throw
            // keyword only satisfies the compiler, because pass never returns.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finds a static method of this class with bootstrapType's shape and caches it in cell 1. A
     * ReflectiveOperationException is first turned into the matching LinkageError by
     * Linkage.failure, and then stored like any other failure.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if(linked == null) try {linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(1, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(1, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * Describes (Object, String, MethodType) returning Object, the shape of each linkSlot method.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (TileEntityAdvLandingPad) returning IDockable; Linkage.site requires the built target to
     * have exactly this type.
     */
    private static MethodType siteType1() {
        Class<?>[] parameters = new Class<?>[]{TileEntityAdvLandingPad.class};
        return MethodType.methodType(IDockable.class, parameters);
    }

    /**
     * Uses cells 2 and 3; the site takes the rocket and three doubles and returns nothing.
     */
    private static void setRocketPosition(EntityTier6Rocket rocket, double x, double y, double z) {
        Linkage linked = Linkage.cells.get(2);
        if(linked == null) try {linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "",
            siteType2()), null);} catch(LinkageError failure) {linked = Linkage.keep(2, null, failure);}

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(rocket, x, y, z);
        } catch (Throwable throwable) {
            // Any failure from the target, checked or not, reaches the caller unchanged through
            // pass.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle for setRocketPosition is cached in cell 3, separately from the other helpers'
     * handles.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if(linked == null) try {linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(3, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(3, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (EntityTier6Rocket, double, double, double) returning void, matching the four arguments
     * passed to invokeExact.
     */
    private static MethodType siteType2() {
        Class<?>[] parameters = new Class<?>[]{EntityTier6Rocket.class, double.class, double.class, double.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses cells 4 and 5. The cast to double is part of the exact type invokeExact checks, so the
     * site's target must return a primitive double.
     */
    private static double getRocketOffsetY(EntityTier6Rocket rocket) {
        Linkage linked = Linkage.cells.get(4);
        if(linked == null) try {linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "",
            siteType3()), null);} catch(LinkageError failure) {linked = Linkage.keep(4, null, failure);}

        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Caches in cell 5; a lookup failure stored here is rethrown by get on each later call.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(5);
        if(linked == null) try {linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(5, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(5, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (EntityTier6Rocket) returning double.
     */
    private static MethodType siteType3() {
        Class<?>[] parameters = new Class<?>[]{EntityTier6Rocket.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Uses cells 6 and 7. The result decides whether placement adds the prefill, so a link failure
     * here surfaces as an error after the rocket is already in the world.
     */
    private static IRocketType.EnumRocketType getRocketType(EntityTier6Rocket rocket) {
        Linkage linked = Linkage.cells.get(6);
        if(linked == null) try {linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "",
            siteType4()), null);} catch(LinkageError failure) {linked = Linkage.keep(6, null, failure);}

        try {
            return (IRocketType.EnumRocketType) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle for getRocketType lives in cell 7.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(7);
        if(linked == null) try {linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(7, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(7, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (EntityTier6Rocket) returning IRocketType.EnumRocketType.
     */
    private static MethodType siteType4() {
        Class<?>[] parameters = new Class<?>[]{EntityTier6Rocket.class};
        return MethodType.methodType(IRocketType.EnumRocketType.class, parameters);
    }

    /**
     * Uses cells 8 and 9. The int it returns is the prefill amount placement passes to the tank.
     */
    private static int getFuelAmount(EntityTier6Rocket rocket) {
        Linkage linked = Linkage.cells.get(8);
        if(linked == null) try {linked = Linkage.keep(8, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "",
            siteType5()), null);} catch(LinkageError failure) {linked = Linkage.keep(8, null, failure);}

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle for getFuelAmount lives in cell 9.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(9);
        if(linked == null) try {linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(9, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(9, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (EntityTier6Rocket) returning int.
     */
    private static MethodType siteType5() {
        Class<?>[] parameters = new Class<?>[]{EntityTier6Rocket.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses cells 10 and 11; the tooltip calls it with each rocket type's tooltip text.
     */
    private static boolean isEmptyText(String text) {
        Linkage linked = Linkage.cells.get(10);
        if(linked == null) try {linked = Linkage.keep(10, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "",
            siteType6()), null);} catch(LinkageError failure) {linked = Linkage.keep(10, null, failure);}

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle for isEmptyText lives in cell 11.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(11);
        if(linked == null) try {linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(11, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(11, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (String) returning boolean.
     */
    private static MethodType siteType6() {
        Class<?>[] parameters = new Class<?>[]{String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Uses cell 12 for its site and the handle in cell 13, which toText2 and toText3 also use;
     * each of the three still builds and caches its own site.
     */
    private static String toText(StringBuilder text) {
        Linkage linked = Linkage.cells.get(12);
        if(linked == null) try {linked = Linkage.keep(12, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "",
            siteType7()), null);} catch(LinkageError failure) {linked = Linkage.keep(12, null, failure);}

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * This single handle in cell 13 serves all three builder-to-String helpers.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(13);
        if(linked == null) try {linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(13, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(13, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder) returning String.
     */
    private static MethodType siteType7() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Uses cell 14 for its site and the handle in cell 15, which is shared by all seven
     * String-appending helpers.
     */
    private static StringBuilder appendText(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(14);
        if(linked == null) try {linked = Linkage.keep(14, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(14, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle in cell 15 is reused by appendText and appendText2 through appendText7.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(15);
        if(linked == null) try {linked = Linkage.keep(15, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(15, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(15, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, String) returning StringBuilder, the site type of every String-appending
     * helper.
     */
    private static MethodType siteType8() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Has its own cell 16, so its site is built and cached apart from appendText's, though both
     * use the handle in cell 15 and siteType8.
     */
    private static StringBuilder appendText2(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(16);
        if(linked == null) try {linked = Linkage.keep(16, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(16, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Uses cells 17 and 18. The Object parameter lets the tooltip append EnumColor.RED without
     * converting it first.
     */
    private static StringBuilder appendObject(StringBuilder text, Object obj) {
        Linkage linked = Linkage.cells.get(17);
        if(linked == null) try {linked = Linkage.keep(17, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "",
            siteType9()), null);} catch(LinkageError failure) {linked = Linkage.keep(17, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The handle for appendObject lives in cell 18.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(18);
        if(linked == null) try {linked = Linkage.keep(18, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(18, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(18, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, Object) returning StringBuilder.
     */
    private static MethodType siteType9() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 19 holds its own site, built from the shared handle in cell 13.
     */
    private static String toText2(StringBuilder text) {
        Linkage linked = Linkage.cells.get(19);
        if(linked == null) try {linked = Linkage.keep(19, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "",
            siteType7()), null);} catch(LinkageError failure) {linked = Linkage.keep(19, null, failure);}

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Uses cells 20 and 21; the tooltip appends the tank capacity through it.
     */
    private static StringBuilder appendInt(StringBuilder text, int value) {
        Linkage linked = Linkage.cells.get(20);
        if(linked == null) try {linked = Linkage.keep(20, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "",
            siteType10()), null);} catch(LinkageError failure) {linked = Linkage.keep(20, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 21 holds the handle shared by appendInt and appendInt2.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linked = Linkage.cells.get(21);
        if(linked == null) try {linked = Linkage.keep(21, MethodHandles.lookup().findStatic(ItemTier6Rocket.class,
            "", bootstrapType()), null);} catch(ReflectiveOperationException failure) {linked = Linkage.keep(21, null,
            Linkage.failure(failure));} catch(LinkageError failure) {linked = Linkage.keep(21, null, failure);}

        return (MethodHandle) linked.get();
    }

    /**
     * (StringBuilder, int) returning StringBuilder.
     */
    private static MethodType siteType10() {
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 22, built from the handle in cell 15.
     */
    private static StringBuilder appendText3(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(22);
        if(linked == null) try {linked = Linkage.keep(22, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(22, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 23, reusing the handle in cell 21; the tooltip appends the stored fuel amount through
     * it.
     */
    private static StringBuilder appendInt2(StringBuilder text, int value) {
        Linkage linked = Linkage.cells.get(23);
        if(linked == null) try {linked = Linkage.keep(23, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "",
            siteType10()), null);} catch(LinkageError failure) {linked = Linkage.keep(23, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 24, built from the handle in cell 15.
     */
    private static StringBuilder appendText4(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(24);
        if(linked == null) try {linked = Linkage.keep(24, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(24, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 25; in the fuel readout it appends the translated label first.
     */
    private static StringBuilder appendText5(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(25);
        if(linked == null) try {linked = Linkage.keep(25, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(25, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 26; produces the display name from the builder.
     */
    private static String toText3(StringBuilder text) {
        Linkage linked = Linkage.cells.get(26);
        if(linked == null) try {linked = Linkage.keep(26, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "",
            siteType7()), null);} catch(LinkageError failure) {linked = Linkage.keep(26, null, failure);}

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 27; appends the suffix to the display name after appendText7 has added the superclass
     * name.
     */
    private static StringBuilder appendText6(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(27);
        if(linked == null) try {linked = Linkage.keep(27, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(27, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 28, the last index in the 29-cell array.
     */
    private static StringBuilder appendText7(StringBuilder text, String suffix) {
        Linkage linked = Linkage.cells.get(28);
        if(linked == null) try {linked = Linkage.keep(28, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "",
            siteType8()), null);} catch(LinkageError failure) {linked = Linkage.keep(28, null, failure);}

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(text, suffix);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    // Lazily linked call sites and bootstrap handles, cached per cell together with any linkage failure.
    private static final class Linkage
   {
       /**
        * 29 slots, one per linked helper or handle method; indices 0 to 28 each belong to exactly
        * one method, and an empty slot means that method has not been linked yet.
        */
       static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(29);

       /**
        * For every Linkage the shown code stores, exactly one of value and error is set: a success
        * has a null error, a failure has a null value.
        */
       final Object value;
       final LinkageError error;

       Linkage(Object value, LinkageError error)
       {
           this.value = value;
           this.error = error;
       }

       /**
        * compareAndSet installs the new entry only if the cell is still empty, and the cell is
        * then read back. When two threads race, both get the winner's entry, and the first stored
        * result, success or failure, is kept for good.
        */
       static Linkage keep(int index, Object value, LinkageError error)
       {
           cells.compareAndSet(index, null, new Linkage(value, error));
           return cells.get(index);
       }

       /**
        * A stored error is thrown on every call, so a failed link is never retried.
        */
       Object get()
       {
           if (error != null) throw error;
           return value;
       }

       /**
        * args is the lookup, the name and the expected MethodType, and the bootstrap is invoked
        * with them as its three arguments.
        */
       static Object site(MethodHandle bootstrap, Object... args) {
           try {
               Object result = bootstrap.invokeWithArguments(args);
               if (!(result instanceof CallSite)) {
                   throw new ClassCastException();
               }
               // Compares the target's type to args[2] exactly, so a site whose target differs
               // even in a boxed or primitive type is rejected.
               if (!((CallSite) result).getTarget().type().equals(args[2])) {
                   throw new WrongMethodTypeException();
               }
               return result;
           } catch (Error e) {
               throw e;
           } catch (Throwable throwable) {
               throw new BootstrapMethodError(throwable);
           }
       }

       static Object constant(MethodHandle bootstrap, Object... args) {
           try {
               if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                   throw new BootstrapMethodError();
               }
               return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
           } catch (Error e) {
               throw e;
           } catch (Throwable throwable) {
               throw new BootstrapMethodError(throwable);
           }

       }

       /**
        * Turns a reflective failure into a LinkageError so it can be stored and rethrown by get. A
        * LinkageError cause is returned as it is; otherwise the type of ex picks the error.
        */
       static LinkageError failure(ReflectiveOperationException ex)
       {
           if (ex.getCause() instanceof LinkageError) {
               return (LinkageError) ex.getCause();
           }
           // Falls back to IncompatibleClassChangeError. The three checks below replace it in
           // turn, e.g. a NoSuchMethodException becomes a NoSuchMethodError with the same message.
           LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
           if (ex instanceof IllegalAccessException) {
               error = new IllegalAccessError(ex.getMessage());
           }
           if (ex instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(ex.getMessage());
           }
           if (ex instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(ex.getMessage());
           }
           // The cause is ex's own cause when it has one, otherwise ex itself, so the original
           // reflective failure stays in the chain.
           Throwable cause = ex.getCause();
           if (cause == null) {
               cause = ex;
           }
           error.initCause(cause);
           return error;
       }

       /**
        * The unchecked cast to T is erased at run time, so t is thrown as it is, checked or not,
        * without being declared or wrapped.
        */
       static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
           throw (T) t;
       }
   }
}
