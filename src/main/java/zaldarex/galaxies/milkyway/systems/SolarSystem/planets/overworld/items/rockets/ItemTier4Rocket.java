/*
 * Implements an item that places rocket entities. Used beside a full landing pad, func_77648_a
 * spawns an EntityTier4Rocket centred on that pad, with its type taken from the stack damage. It
 * fills the rocket's tank from fuel stored in the stack's tag and from the type's pre-fuelled
 * amount, then uses up one item unless the player's flag field_75098_d is set. func_77624_a builds
 * tooltip lines from the same damage mapping, func_150895_a lists one stack per type, and
 * func_77667_c extends the parent's name. Many calls, every StringBuilder step included, go
 * through private helpers that link a method-handle call site on first use and cache it, or its
 * linking error, in one cell of Linkage.cells.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier4Rocket;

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
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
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

public class ItemTier4Rocket extends Item implements IHoldableItem 
{
  /**
   * Nine call-site slots, one per bootstrapN method and indexed by N; whichever bootstrap method
   * runs first creates the array.
   */
  private static transient volatile Object[] callSites;

  /**
   * The stack damage set per subtype is what selects the rocket type in func_77648_a and
   * func_77624_a.
   */
  public ItemTier4Rocket()
  {
    this.func_77656_e(0);
    this.func_77627_a(true);
    this.func_77625_d(1);
    // Name and texture key both come from ItemTier5Rocket$ItemTier4Rocket.삀.
    this.func_77655_b(ItemTier5Rocket$ItemTier4Rocket.삀(""));
    this.func_111206_d(ItemTier5Rocket$ItemTier4Rocket.삀(""));
  }

  @SideOnly(Side.CLIENT)
  public EnumRarity func_77613_e(ItemStack stack)
  {
    return ClientProxyCore.galacticraftItem;
  }

  @SideOnly(Side.CLIENT)
  public CreativeTabs func_77640_w()
  {
    return GSCreativeTabs.GSRocketTab;
  }
  
  /**
   * Returns true only when a rocket was spawned. All work happens while field_72995_K of the world
   * is false; otherwise it returns false without reading any blocks.
   */
  public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
	  boolean posSet = false;
	  TileEntity tile = null;
	  
	  if (!world.field_72995_K)
	  {
		  float posXa = -1;
		  float posYa = -1;
		  float posZa = -1;
		  // Scans the 3x3 square at the clicked y, x offset outer and z offset inner, and stops at
		  // the first landingPadFull block with metadata 0. For a click at (10, 64, 10), the first
		  // candidate is (9, 64, 9).
		  for (int ix = -1; ix < 2; ix++)
		  {
		      for (int iz = -1; iz < 2; iz++)
		      {
		    	  Block id = world.func_147439_a(x + ix, y, z + iz);
		    	  int dmg = world.func_72805_g(x + ix, y, z + iz);
		    	  if (id == GCBlocks.landingPadFull && dmg == 0)
			        {
			          posSet = true;
			          tile = world.func_147438_o(x + ix, y, z + iz);
			          // Centres the rocket on the matched block and raises it 0.4 above the
			          // clicked y.
			          posXa = x + ix + 0.5F;
			          posYa = y + 0.4F;
			          posZa = z + iz + 0.5F;
			          break;
			        }
		      }
		      // The inner break leaves only the z loop, so this check also ends the x loop and
		      // keeps the first match.
		      if(posSet)
		    	  break;
		  }
		  
        if (posSet)
        {
          // A pad whose tile is not a TileEntityLandingPad, or one that already has a docked
          // entity, yields false and spawns nothing.
          if (tile instanceof TileEntityLandingPad)
          {
        	  if((((TileEntityLandingPad) tile).getDockedEntity() != null)) return false;
        	  
        	  // Damage 0 to 9 maps straight to the enum index, and 10 or more has 10 subtracted,
        	  // so damage 12 gives index 2. An index outside the enum throws
        	  // ArrayIndexOutOfBoundsException.
        	  EntityTier4Rocket spaceship = new EntityTier4Rocket(world, posXa, posYa, posZa, IRocketType.EnumRocketType.values()[stack.func_77960_j() < 10 ? stack.func_77960_j() : stack.func_77960_j() - 10]);
        	  spaceship.field_70177_z += 45.0F;
        	  // Shifts the rocket by -0.5 on x and z and raises it by the value getRocketEyeHeight
        	  // reads from the new entity. This happens before func_72838_d adds the entity to the
        	  // world.
        	  setRocketPosition(spaceship, spaceship.field_70165_t - 0.5, spaceship.field_70163_u + getRocketEyeHeight(spaceship), spaceship.field_70161_v - 0.5);
        	  world.func_72838_d(spaceship);
        	  
        	  // Fuel stored in the stack's tag is filled into the tank after the entity is added.
        	  if (stack.func_77942_o() && (stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.믴("")))) {
        		  spaceship.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.믴(""))), true);
        	  }
        	  // Setting stack to null clears only this local reference; the decremented size stays
        	  // on the caller's stack object.
        	  if (!player.field_71075_bZ.field_75098_d) {
        		  --stack.field_77994_a;
        		  if(stack.field_77994_a <= 0) stack = null;
        	  }
        	  
        	  // Pre-fuelled types get a second fill of getRocketFuelAmount, after any stored fuel.
        	  if (getRocketType(spaceship).getPreFueled()) {
        		  	spaceship.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, getRocketFuelAmount(spaceship)), true);
        		  }
        	  
        	 return true;
          }
          else
          {
        	  return false;
          }
        }
        else
        {
        	return false;
        }
	  }
	return false;
	  
  }

  /**
   * Lists damage 0 to n-1 only, so the damage values of 10 and up that other methods accept never
   * appear here.
   */
  public void func_150895_a(Item item, CreativeTabs creativeTabs, List list)
  {
    for (int i = 0; i < IRocketType.EnumRocketType.values().length; i++)
    {
      list.add(new ItemStack(item, 1, i));
    }
  }

  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack stack, EntityPlayer player, List info, boolean b)
  {
    IRocketType.EnumRocketType type = stack.func_77960_j() < 10 ? IRocketType.EnumRocketType.values()[stack.func_77960_j()] : IRocketType.EnumRocketType.values()[stack.func_77960_j() - 10];

    // The type's own line is added only when isTooltipEmpty returns false for it.
    if (!isTooltipEmpty(type.getTooltip())) info.add(type.getTooltip());

    if (type.getPreFueled()) {
        // Read from the inside out, EnumColor.RED goes into a new builder, then a literal, then a
        // translated string, and the result is built. Each helper returns a StringBuilder, which
        // lets the calls chain.
        info.add(buildString(appendString(appendString2(appendObject(new StringBuilder(), EnumColor.RED), ItemTier5Rocket$ItemTier5Rocket.믴("")), GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.믴("")))));
    }

    // The rocket is made in the client world only to read its tank capacity.
    if ((stack.func_77942_o()) && (stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.믴(""))))
    {
      final EntityTier4Rocket rocket = new EntityTier4Rocket(FMLClientHandler.instance().getWorldClient(), 0.0, 0.0, 0.0, type);
      // From the innermost call outward, the line holds the translated label, a literal, the
      // stored amount, another literal and the tank capacity.
      info.add(buildString2(appendInt(appendString3(appendInt2(appendString4(appendString5(new StringBuilder(), GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.믴(""))), ItemTier5Rocket$ItemTier5Rocket.믴("")), stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.믴(""))), ItemTier5Rocket$ItemTier5Rocket.믴("")), rocket.fuelTank.getCapacity())));
    }
  }

  public String func_77667_c(ItemStack stack)
  {
    // The innermost appendString7 adds the parent's name first; the suffix from 삀 follows it.
    return buildString3(appendString6(appendString7(new StringBuilder(), super.func_77667_c(stack)), ItemTier5Rocket$ItemTier4Rocket.삀("")));
  }
  

  /**
   * Returns true for any player, as do shouldHoldRightHandUp and shouldCrouch.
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

  // Bootstrap: resolves a virtual method whose class and name are encoded strings and caches its call site.
  private static Object bootstrap7(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    // Creates the shared array if no bootstrap method has done so yet.
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[7] == null) {
      // Dropping the first parameter type removes the receiver before the lookup, and asType
      // adapts the found handle back to the full requested type. Later calls reuse the stored
      // site.
      callSites[7] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.믴("")),
          ItemTier5Rocket$ItemTier5Rocket.믴(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[7];
  }

  private static Object bootstrap0(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[0] == null) {
      // Same steps as bootstrap7, for slot 0, with names from ItemTier5Rocket$ItemTier4Rocket.삀.
      callSites[0] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.삀("")),
          ItemTier5Rocket$ItemTier4Rocket.삀(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[0];
  }

  private static Object bootstrap1(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[1] == null) {
      callSites[1] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.믴("")),
          ItemTier5Rocket$ItemTier5Rocket.믴(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[1];
  }

  private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[2] == null) {
      callSites[2] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.삀("")),
          ItemTier5Rocket$ItemTier4Rocket.삀(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[2];
  }

  private static Object bootstrap5(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[5] == null) {
      // Differs only in taking its class and method names from
      // ItemCargoFluidRocket$ItemTier4Rocket.ﺇ.
      callSites[5] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemCargoFluidRocket$ItemTier4Rocket.ﺇ("")),
          ItemCargoFluidRocket$ItemTier4Rocket.ﺇ(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[5];
  }

  private static Object bootstrap3(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[3] == null) {
      callSites[3] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.믴("")),
          ItemTier5Rocket$ItemTier5Rocket.믴(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[3];
  }

  private static Object bootstrap4(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[4] == null) {
      callSites[4] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier4Rocket.삀("")),
          ItemTier5Rocket$ItemTier4Rocket.삀(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[4];
  }

  private static Object bootstrap8(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[8] == null) {
      callSites[8] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier5Rocket$ItemTier5Rocket.믴("")),
          ItemTier5Rocket$ItemTier5Rocket.믴(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[8];
  }

  private static Object bootstrap6(Object lookup, String name, MethodType type) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
      callSites = new Object[9];
    }
    if (callSites[6] == null) {
      // Takes both names from ItemTier4Rocket$ItemTier5Rocket.decode.
      callSites[6] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(Class.forName(ItemTier4Rocket$ItemTier5Rocket.decode("")),
          ItemTier4Rocket$ItemTier5Rocket.decode(""),
          type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[6];
  }
  
  /**
   * Cell 0 caches the call site. The first call links it by running the handle from
   * setRocketPositionBootstrap with a lookup, a name and setRocketPositionSignature. A
   * LinkageError from linking is stored in the cell, so later calls rethrow it rather than retry.
   */
  private static void setRocketPosition(EntityTier4Rocket rocket, double x, double y, double z) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.site(setRocketPositionBootstrap(), MethodHandles.lookup(), "", setRocketPositionSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    // invokeExact needs the static call type (EntityTier4Rocket, double, double, double)void to
    // match the target exactly, which Linkage.site checked at linking.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(rocket, x, y, z);
    } catch (Throwable thrown) {
      // Any throwable from the target leaves as it is, checked or not; pass only changes the
      // declared type.
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 1 caches the static bootstrap handle found with bootstrapSignature. A reflective failure
   * is turned by failure into the matching LinkageError and cached in its place.
   */
  private static MethodHandle setRocketPositionBootstrap() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * The parameter list (Object, String, MethodType) with an Object result, which every bootstrapN
   * method here has.
   */
  private static MethodType bootstrapSignature() {
    Class<?>[] parameters = {Object.class, String.class, MethodType.class};
    return MethodType.methodType(Object.class, parameters);
  }

  /**
   * Linkage.site rejects any call site whose target type differs from this one.
   */
  private static MethodType setRocketPositionSignature() {
    Class<?>[] parameters = {EntityTier4Rocket.class, double.class, double.class, double.class};
    return MethodType.methodType(void.class, parameters);
  }
  
  /**
   * Same scheme as setRocketPosition, using cells 2 and 3.
   */
  private static double getRocketEyeHeight(EntityTier4Rocket rocket) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(getRocketEyeHeightBootstrap(), MethodHandles.lookup(), "", getRocketEyeHeightSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      // The double cast is part of the exact call type and must match getRocketEyeHeightSignature.
      return (double) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle getRocketEyeHeightBootstrap() {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(3, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType getRocketEyeHeightSignature() {
    Class<?>[] parameters = {EntityTier4Rocket.class};
    return MethodType.methodType(double.class, parameters);
  }
  
  /**
   * Cells 4 and 5; in func_77648_a the result decides whether a pre-fuelled fill happens.
   */
  private static IRocketType.EnumRocketType getRocketType(EntityTier4Rocket rocket) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, Linkage.site(getRocketTypeBootstrap(), MethodHandles.lookup(), "", getRocketTypeSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      return (IRocketType.EnumRocketType) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle getRocketTypeBootstrap() {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(5, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType getRocketTypeSignature() {
    Class<?>[] parameters = {EntityTier4Rocket.class};
    return MethodType.methodType(IRocketType.EnumRocketType.class, parameters);
  }
  
  /**
   * Cells 6 and 7; the result is the amount of the pre-fuelled fill.
   */
  private static int getRocketFuelAmount(EntityTier4Rocket rocket) {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, Linkage.site(getRocketFuelAmountBootstrap(), MethodHandles.lookup(), "", getRocketFuelAmountSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(rocket);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle getRocketFuelAmountBootstrap() {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(7, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType getRocketFuelAmountSignature() {
    Class<?>[] parameters = {EntityTier4Rocket.class};
    return MethodType.methodType(int.class, parameters);
  }
  
  /**
   * Cells 8 and 9; the tooltip text is the only argument.
   */
  private static boolean isTooltipEmpty(String text) {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8, Linkage.site(isTooltipEmptyBootstrap(), MethodHandles.lookup(), "", isTooltipEmptySignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle isTooltipEmptyBootstrap() {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(9, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType isTooltipEmptySignature() {
    Class<?>[] parameters = {String.class};
    return MethodType.methodType(boolean.class, parameters);
  }
  
  /**
   * Cell 10 holds this site. buildString2 and buildString3 link their own sites in cells 17 and 24
   * but share this bootstrap handle in cell 11, so each call place links separately.
   */
  private static String buildString(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(10, Linkage.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(10, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle buildStringBootstrap() {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(11, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType buildStringSignature() {
    Class<?>[] parameters = {StringBuilder.class};
    return MethodType.methodType(String.class, parameters);
  }
  
  /**
   * Cells 12 and 13. appendString2 to appendString7 link their own sites but share the bootstrap
   * handle in cell 13.
   */
  private static StringBuilder appendString(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(12, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle appendStringBootstrap() {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
      try {
        linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(13, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType appendStringSignature() {
    Class<?>[] parameters = {StringBuilder.class, String.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }
  
  private static StringBuilder appendString2(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
      try {
        linked = Linkage.keep(14, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cells 15 and 16; the value passes as Object, matching appendObjectSignature.
   */
  private static StringBuilder appendObject(StringBuilder builder, Object value) {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
      try {
        linked = Linkage.keep(15, Linkage.site(appendObjectBootstrap(), MethodHandles.lookup(), "", appendObjectSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(15, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle appendObjectBootstrap() {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
      try {
        linked = Linkage.keep(16, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(16, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType appendObjectSignature() {
    Class<?>[] parameters = {StringBuilder.class, Object.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }
  
  private static String buildString2(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
      try {
        linked = Linkage.keep(17, Linkage.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cells 18 and 19; appendInt2 links its own site in cell 21 with the same bootstrap handle.
   */
  private static StringBuilder appendInt(StringBuilder builder, int value) {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
      try {
        linked = Linkage.keep(18, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(18, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle appendIntBootstrap() {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
      try {
        linked = Linkage.keep(19, MethodHandles.lookup().findStatic(ItemTier4Rocket.class, "", bootstrapSignature()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(19, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType appendIntSignature() {
    Class<?>[] parameters = {StringBuilder.class, int.class};
    return MethodType.methodType(StringBuilder.class, parameters);
  }
  
  private static StringBuilder appendString3(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
      try {
        linked = Linkage.keep(20, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static StringBuilder appendInt2(StringBuilder builder, int value) {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
      try {
        linked = Linkage.keep(21, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static StringBuilder appendString4(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null) {
      try {
        linked = Linkage.keep(22, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(22, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static StringBuilder appendString5(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null) {
      try {
        linked = Linkage.keep(23, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(23, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static String buildString3(StringBuilder builder) {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null) {
      try {
        linked = Linkage.keep(24, Linkage.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(24, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static StringBuilder appendString6(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null) {
      try {
        linked = Linkage.keep(25, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(25, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static StringBuilder appendString7(StringBuilder builder, String text) {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null) {
      try {
        linked = Linkage.keep(26, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringSignature()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(26, null, error);
      }
    }
    try {
      return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  // Lazily links each dynamic call site once and keeps either the result or the linkage error.
  private static final class Linkage {
    /**
     * 27 cells, indexes 0 to 26, each used by exactly one helper slot above; a null cell means it
     * is not yet linked.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);
    final Object value;
    final LinkageError error;

    /**
     * Callers here pass either a result with a null error, or a null value with an error.
     */
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error) {
      // Only the first Linkage stored in a cell is kept, and a thread that loses the race gets the
      // winner's entry back, so all callers see one outcome.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    /**
     * Rethrows the stored error on every call, so a site that failed to link fails the same way
     * each time.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        // The arguments are the lookup, the name and the expected MethodType, in that order; index
        // 2 is what the target type is checked against.
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        // Errors pass through unwrapped. Any other throwable becomes a BootstrapMethodError, which
        // is a LinkageError the callers cache.
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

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
     * A LinkageError cause is returned as it is. Otherwise the later checks override the default
     * IncompatibleClassChangeError, so a NoSuchMethodException gives NoSuchMethodError. The new
     * error's cause is the exception's own cause if it has one, else the exception itself.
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
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    /**
     * Throws its argument through the unchecked type parameter, so checked exceptions escape
     * undeclared. The RuntimeException return type lets callers write throw pass(...), though the
     * method never returns.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
