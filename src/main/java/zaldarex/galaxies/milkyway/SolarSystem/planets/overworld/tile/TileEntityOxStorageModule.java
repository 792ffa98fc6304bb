/*
 * Stores oxygen in a block entity that takes oxygen from a supply item in its single slot and from
 * liquid oxygen piped into one face, and offers oxygen on another face. The block metadata picks
 * the faces: metadata plus 2 is the input face ordinal, and flipping its low bit gives the output
 * face. Each tick the server drains the slot item, then the base class update runs, then a render
 * refresh is requested if the level scaled to 16 has changed, and then oxygen is produced toward
 * the output face. Several numeric, set and name-matching helpers are dispatched through call
 * sites that the nested Linkage class links on first use and caches in an 11-cell table.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.tile.TileEntityOxygen;
import micdoodle8.mods.galacticraft.core.util.FluidUtil;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.planets.asteroids.AsteroidsModule;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileEntityOxStorageModule extends TileEntityOxygen
  implements IPacketReceiver, ISidedInventory, IFluidHandler
{
  /**
   * Kept for code outside this class; nothing here reads or changes it.
   */
  public final Set<EntityPlayer> playersUsing = new HashSet();
  
  /**
   * Recomputed every tick from getScaledOxygenLevel(16) and compared with lastScaledOxygenLevel to
   * decide when the block needs re-rendering.
   */
  public int scaledOxygenLevel;
  private int lastScaledOxygenLevel;
  /**
   * Written as the literal 1000 in getOxygenProvide.
   */
  public static final int OUTPUT_PER_TICK = 1000;
  /**
   * The constructor passes the same value as a literal, and getTankInfo's 1296000 times 0.09259259
   * comes to about 120000.
   */
  public static final int OXYGEN_CAPACITY = 120000;
  /**
   * One slot, index 0; readFromNBT rebuilds the array at its current length, so it stays at one
   * slot.
   */
  private ItemStack[] containingItems = new ItemStack[1];
  // Call sites resolved by the bootstrap methods, one slot each
  private static transient volatile Object[] callSites;
  
  public TileEntityOxStorageModule()
  {
    // 120000 matches OXYGEN_CAPACITY; 40 goes to the base oxygen tile.
    super(120000.0F, 40.0F);
    // Zero capacity and zero extraction keep the electrical storage empty, in line with
    // shouldPullEnergy and shouldUseEnergy returning false.
    this.storage.setCapacity(0.0F);
    this.storage.setMaxExtract(0.0F);
  }
  
  public void func_145845_h()
  {
    // The slot is drained only when the world's remote flag is false; the client side only
    // refreshes its scaled level below.
    if (!this.field_145850_b.field_72995_K)
    {
      ItemStack itemStack = func_70301_a(0);
      
      if ((itemStack != null) && ((itemStack.func_77973_b() instanceof IItemOxygenSupply)))
      {
        IItemOxygenSupply oxygenItem = (IItemOxygenSupply)itemStack.func_77973_b();
        // The request goes through computeFloat with oxygenPerTick times 2.5 and the free room; if
        // oxygenPerTick holds 40 the first value is 100, and with 119950 stored the room is 50.
        // Whatever discharge returns is added.
        this.storedOxygen += oxygenItem.discharge(itemStack, computeFloat(this.oxygenPerTick * 2.5F, this.maxOxygen - this.storedOxygen));
        // The clamp keeps the store at or below maxOxygen even if the item hands back more than
        // was asked.
        if (this.storedOxygen > this.maxOxygen) {
          this.storedOxygen = this.maxOxygen;
        }
      }
    }
    // The base update runs after the slot drain, so oxygen taken from the item this tick is
    // already counted.
    super.func_145845_h();
    this.scaledOxygenLevel = getScaledOxygenLevel(16);
    // Only a change in the scaled level triggers a block render update at this tile's coordinates,
    // so a steady level causes no redraws.
    if (this.scaledOxygenLevel != this.lastScaledOxygenLevel) {
      this.field_145850_b.func_147479_m(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }
    this.lastScaledOxygenLevel = this.scaledOxygenLevel;
    // Output face: metadata 0 gives 2 ^ 1 = 3, 1 gives 2, 2 gives 5 and 3 gives 4, so for metadata
    // 0 to 3 it is the face opposite the input.
    produceOxygen(ForgeDirection.getOrientation((func_145832_p() - 0 + 2) ^ 0x1));
    this.lastScaledOxygenLevel = this.scaledOxygenLevel;
  }
  
  public void func_145839_a(NBTTagCompound nbt)
  {
    super.func_145839_a(nbt);
    
    // Type 10 is the NBT compound tag, so only compound entries are read from the list.
    NBTTagList itemList = nbt.func_150295_c(TileEntitySolarWind$TileEntityStorageModule.鬙(""), 10);
    // The array is replaced before loading, so slots missing from the tag end up null.
    this.containingItems = new ItemStack[func_70302_i_()];
    for (int index = 0; index < itemList.func_74745_c(); index++)
    {
      NBTTagCompound itemTag = itemList.func_150305_b(index);
      // Masking with 0xFF reads the stored byte as 0 to 255; a slot index past the array end is
      // skipped.
      int slot = itemTag.func_74771_c(TileEntitySolarWind$TileEntityStorageModule.鬙("")) & 0xFF;
      if (slot < this.containingItems.length) {
        this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
      }
    }
  }
  
  public void func_145841_b(NBTTagCompound nbt)
  {
    super.func_145841_b(nbt);
    NBTTagList itemList = new NBTTagList();
    for (int slot = 0; slot < this.containingItems.length; slot++) {
      // Empty slots are not written, which is why reading must start from a fresh all-null array.
      if (this.containingItems[slot] != null)
      {
        NBTTagCompound itemTag = new NBTTagCompound();
        // The slot index is stored as a byte, which the read side unmasks with 0xFF.
        itemTag.func_74774_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), (byte)slot);
        this.containingItems[slot].func_77955_b(itemTag);
        itemList.func_74742_a(itemTag);
      }
    }
    nbt.func_74782_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), itemList);
  }
  
  public EnumSet<ForgeDirection> getElectricalInputDirections()
  {
    // The set is produced by the linked call-site target for ForgeDirection.class, not built here.
    return paramClassSetInput(ForgeDirection.class);
  }
  
  public EnumSet<ForgeDirection> getElectricalOutputDirections()
  {
    return paramClassSetOutput(ForgeDirection.class);
  }
  
  public boolean shouldPullEnergy()
  {
    return false;
  }
  
  public boolean shouldUseEnergy()
  {
    return false;
  }
  
  /**
   * No electric input face and no battery slot exist, so these two return null.
   */
  public ForgeDirection getElectricInputDirection()
  {
    return null;
  }
  
  public ItemStack getBatteryInSlot()
  {
    return null;
  }
  
  /**
   * The module only stores and passes on oxygen and never consumes it.
   */
  public boolean shouldUseOxygen()
  {
    return false;
  }
  
  public float getOxygenProvide(ForgeDirection direction)
  {
    // Only the output face is offered oxygen, an amount computed by computeFloatLimited from 1000
    // and the stored total; every other face gets 0.
    return getOxygenOutputDirection() == direction ? computeFloatLimited(1000.0F, getOxygenStored()) : 0.0F;
  }
  
  public EnumSet<ForgeDirection> getOxygenInputDirections()
  {
    // Input face ordinal is metadata plus 2: metadata 0 gives 2, metadata 3 gives 5.
    return paramEnumSetInput(ForgeDirection.getOrientation(func_145832_p() - 0 + 2));
  }
  
  public EnumSet<ForgeDirection> getOxygenOutputDirections()
  {
    return paramEnumSetOutput(ForgeDirection.getOrientation((func_145832_p() - 0 + 2) ^ 0x1));
  }
  
  public ForgeDirection getOxygenOutputDirection()
  {
    return ForgeDirection.getOrientation((func_145832_p() - 0 + 2) ^ 0x1);
  }
  
  public int func_70302_i_()
  {
    return this.containingItems.length;
  }
  
  public ItemStack func_70301_a(int slot)
  {
    return this.containingItems[slot];
  }
  
  /**
   * Example: with 5 items and amount 2 the split returns 2 and the slot keeps 3; with amount 5 or
   * more the whole stack is returned and the slot is emptied.
   */
  public ItemStack func_70298_a(int slot, int amount)
  {
    if (this.containingItems[slot] != null) {
      if (this.containingItems[slot].field_77994_a <= amount)
      {
        ItemStack stack = this.containingItems[slot];
        this.containingItems[slot] = null;
        return stack;
      }
      ItemStack stack = this.containingItems[slot].func_77979_a(amount);
      // The slot is cleared if the split leaves a zero-size stack.
      if (this.containingItems[slot].field_77994_a == 0) {
        this.containingItems[slot] = null;
      }
      return stack;
    }
    return null;
  }
  
  public ItemStack func_70304_b(int slot)
  {
    // Removes and returns the whole content without splitting.
    if (this.containingItems[slot] != null)
    {
      ItemStack stack = this.containingItems[slot];
      this.containingItems[slot] = null;
      return stack;
    }
    return null;
  }
  
  public void func_70299_a(int slot, ItemStack stack)
  {
    this.containingItems[slot] = stack;
    // The stack is stored as given and its size is then cut in place to 64, so a stack of 70
    // becomes 64 and the caller's object changes too.
    if ((stack != null) && (stack.field_77994_a > func_70297_j_())) {
      stack.field_77994_a = func_70297_j_();
    }
  }
  
  public String func_145825_b()
  {
    // The display name is translated from a key resolved at run time.
    return GCCoreUtil.translate(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""));
  }
  
  public int func_70297_j_()
  {
    return 64;
  }
  
  public boolean func_70300_a(EntityPlayer player)
  {
    // Usable only while this tile is still the one at its position and the player's squared
    // distance to the block centre is at most 64, that is within 8 blocks.
    return (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this)
      && (player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D);
  }
  
  public void func_70295_k_() {}
  
  public void func_70305_f() {}
  
  public boolean func_145818_k_()
  {
    return true;
  }
  
  public boolean func_94041_b(int slotID, ItemStack itemstack)
  {
    // Only slot 0 and only items implementing IItemOxygenSupply are accepted.
    return (slotID == 0) && (itemstack != null) && ((itemstack.func_77973_b() instanceof IItemOxygenSupply));
  }
  
  public int[] func_94128_d(int side)
  {
    // Every side sees the single slot 0.
    return new int[] { 0 };
  }
  
  public boolean func_102007_a(int slotID, ItemStack itemstack, int j)
  {
    if ((slotID == 0) && (func_94041_b(slotID, itemstack))) {
      // Insertion also needs the stack's damage value below the item's max damage; a stack whose
      // damage equals the max is refused.
      return itemstack.func_77960_j() < itemstack.func_77973_b().func_77612_l();
    }
    return false;
  }
  
  public boolean func_102008_b(int slotID, ItemStack itemstack, int j)
  {
    if ((slotID == 0) && (itemstack != null)) {
      // Automated extraction is allowed only when FluidUtil reports the stack as an empty
      // container.
      return FluidUtil.isEmptyContainer(itemstack);
    }
    return false;
  }
  
  public boolean canDrain(ForgeDirection from, Fluid fluid)
  {
    // Oxygen can never be drained as fluid; all three drain paths refuse.
    return false;
  }
  
  public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
  {
    return null;
  }
  
  public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
  {
    return null;
  }
  
  public boolean canFill(ForgeDirection from, Fluid fluid)
  {
    // Filling is allowed only on the input face, only when the planets module is loaded, and only
    // for a non-null fluid whose name matchFluidName pairs with the liquid oxygen fluid's name.
    if (from.ordinal() == func_145832_p() - 0 + 2) {
      return GalacticraftCore.isPlanetsLoaded ? (fluid != null) && (matchFluidName(fluid.getName(), AsteroidsModule.fluidLiquidOxygen.getName())) : false;
    }
    return false;
  }
  
  public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
  {
    int used = 0;
    if ((resource != null) && (canFill(from, resource.getFluid()))) {
      // Fluid amount is converted to oxygen by 0.09259259 and the accepted oxygen back to fluid:
      // 1000 units become about 92.59 oxygen. The int cast drops any fraction, and doFill is
      // passed on so a simulated fill takes the same path.
      used = (int)(receiveOxygen(resource.amount * 0.09259259F, doFill) / 0.09259259F);
    }
    return used;
  }
  
  public FluidTankInfo[] getTankInfo(ForgeDirection from)
  {
    // Other faces, or a world without the planets module, get an empty array.
    FluidTankInfo[] info = new FluidTankInfo[0];
    if ((func_145832_p() - 0 + 2 == from.ordinal()) && GalacticraftCore.isPlanetsLoaded) {
      // Stored oxygen is reported as liquid oxygen with the same factor: 120000 stored gives about
      // 1296000, the reported tank capacity.
      info = new FluidTankInfo[] { new FluidTankInfo(new FluidStack(AsteroidsModule.fluidLiquidOxygen, (int)(getOxygenStored() / 0.09259259F)), 1296000) };
    }
    return info;
  }
  
  /**
   * Call-site factory for slot 2: creates the four-slot callSites array on first use, then once
   * builds a ConstantCallSite from a static method whose class and name come from runtime-resolved
   * strings, adapted to the requested type. Later calls return the cached site; caller and name
   * are not used.
   */
  private static Object 㼕(Object caller, String name, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[4];
    }
    if (callSites[2] == null) {
      callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type).asType(type));
    }
    return callSites[2];
  }
  
  /**
   * Same pattern as the factory above, caching its site in slot 3.
   */
  private static Object 럮(Object caller, String name, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[4];
    }
    if (callSites[3] == null) {
      callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type).asType(type));
    }
    return callSites[3];
  }
  
  private static Object 㢓(Object caller, String name, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[4];
    }
    if (callSites[1] == null) {
      // A virtual handle takes the receiver as an extra first parameter, so the receiver type is
      // dropped from the lookup type and asType then restores the full requested type; the site is
      // cached in slot 1.
      callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[1];
  }
  
  private static Object 䨰(Object caller, String name, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[4];
    }
    // Same static-method pattern, cached in slot 0.
    if (callSites[0] == null) {
      callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type).asType(type));
    }
    return callSites[0];
  }
  
  private static float computeFloat(float first, float second)
  {
    // Cell 0 holds either the linked (float,float)float call site or the LinkageError from linking
    // it; either is kept, so linking happens at most once per successful race.
    Linkage linked = Linkage.id.get(0);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(0, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(0, null, error);
      }
    }
    try
    {
      // invokeExact needs the exact type, which the float cast and the float arguments supply to
      // match floatPairType_.
      return (float)((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable thrown)
    {
      // pass rethrows whatever the target threw without wrapping it.
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle floatBootstrap()
  {
    // Cell 1 is shared by computeFloat and computeFloatLimited, so their bootstrap handle is
    // looked up once.
    Linkage linked = Linkage.id.get(1);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        // Reflective failures are turned into a LinkageError by failure and cached like any other
        // failure.
        linked = Linkage.keep(1, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType bootstrapType()
  {
    // Factory signature (Object, String, MethodType) returning Object, the same shape as the four
    // slot factories above.
    Class[] paramsType = { Object.class, String.class, MethodType.class };
    return MethodType.methodType(Object.class, paramsType);
  }
  
  private static MethodType floatPairType_()
  {
    Class[] paramsType = { Float.TYPE, Float.TYPE };
    return MethodType.methodType(Float.TYPE, paramsType);
  }
  
  private static EnumSet paramClassSetInput(Class type)
  {
    // Cell 2; the target receives a Class and must return an EnumSet, as set by
    // paramClassSetPairType_.
    Linkage linked = Linkage.id.get(2);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(2, Linkage.site(paramClassSetBootstrap(), MethodHandles.lookup(), "", paramClassSetPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(2, null, error);
      }
    }
    try
    {
      return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(type);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle paramClassSetBootstrap()
  {
    // Cell 3 is shared with paramClassSetOutput, which links through the same handle.
    Linkage linked = Linkage.id.get(3);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linked = Linkage.keep(3, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(3, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType paramClassSetPairType_()
  {
    Class[] paramsType = { Class.class };
    return MethodType.methodType(EnumSet.class, paramsType);
  }
  
  private static EnumSet paramClassSetOutput(Class type)
  {
    // Cell 4, linked separately from paramClassSetInput though through the same factory and type.
    Linkage linked = Linkage.id.get(4);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(4, Linkage.site(paramClassSetBootstrap(), MethodHandles.lookup(), "", paramClassSetPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(4, null, error);
      }
    }
    try
    {
      return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(type);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static float computeFloatLimited(float first, float second)
  {
    // Cell 5, its own call site, linked separately from computeFloat though with the same factory
    // handle and type.
    Linkage linked = Linkage.id.get(5);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(5, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(5, null, error);
      }
    }
    try
    {
      return (float)((CallSite)linked.get()).getTarget().invokeExact(first, second);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static EnumSet paramEnumSetInput(Enum value)
  {
    // Cell 6; the target takes an Enum and returns an EnumSet.
    Linkage linked = Linkage.id.get(6);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(6, Linkage.site(paramEnumSetBootstrap(), MethodHandles.lookup(), "", paramEnumSetPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(6, null, error);
      }
    }
    try
    {
      return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle paramEnumSetBootstrap()
  {
    // Cell 7, shared by both Enum-based helpers.
    Linkage linked = Linkage.id.get(7);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linked = Linkage.keep(7, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(7, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType paramEnumSetPairType_()
  {
    Class[] paramsType = { Enum.class };
    return MethodType.methodType(EnumSet.class, paramsType);
  }
  
  private static EnumSet paramEnumSetOutput(Enum value)
  {
    // Cell 8, linked separately from paramEnumSetInput.
    Linkage linked = Linkage.id.get(8);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(8, Linkage.site(paramEnumSetBootstrap(), MethodHandles.lookup(), "", paramEnumSetPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(8, null, error);
      }
    }
    try
    {
      return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static boolean matchFluidName(String name, Object other)
  {
    // Cell 9; the (String, Object) boolean target decides whether canFill accepts the fluid.
    Linkage linked = Linkage.id.get(9);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(9, Linkage.site(stringObjectBootstrap_(), MethodHandles.lookup(), "", paramStringObjectPairType_()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(9, null, error);
      }
    }
    try
    {
      return (boolean)((CallSite)linked.get()).getTarget().invokeExact(name, other);
    }
    catch (Throwable thrown)
    {
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle stringObjectBootstrap_()
  {
    // Cell 10, used only by matchFluidName.
    Linkage linked = Linkage.id.get(10);
    if (linked == null) {
      try
      {
        linked = Linkage.keep(10, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException exception)
      {
        linked = Linkage.keep(10, null, Linkage.failure(exception));
      }
      catch (LinkageError error)
      {
        linked = Linkage.keep(10, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType paramStringObjectPairType_()
  {
    Class[] paramsType = { String.class, Object.class };
    return MethodType.methodType(Boolean.TYPE, paramsType);
  }
  
  // Lazily links call sites and bootstrap handles, caching each result or failure in its cell
  private static final class Linkage
  {
    /**
     * One cell for each of the eleven helper methods, indices 0 to 10; keep fills a cell only
     * while it is still empty.
     */
    static final AtomicReferenceArray<Linkage> id = new AtomicReferenceArray(11);
    final Object linkage;
    final LinkageError error;
    
    static Linkage keep(int cell, Object value, LinkageError error)
    {
      // compareAndSet only fills an empty cell, so when threads race the loser's result is dropped
      // and both return the winner's entry.
      id.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)id.get(cell);
    }
    
    Object get()
    {
      // A cached error is rethrown on every call, so a failed link is never retried.
      if (this.error == null) {
        return this.linkage;
      }
      throw this.error;
    }
    
    Linkage(Object target, LinkageError error)
    {
      this.linkage = target;this.error = error;
    }
    
    static Object site(MethodHandle factory, Object... bootstrapArgs)
    {
      try
      {
        // bootstrapArgs are the lookup, the name and the requested type; the result must be a
        // CallSite whose target type equals that requested type.
        Object site = factory.invokeWithArguments(bootstrapArgs);
        if (!(site instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite)site).getTarget().type().equals(bootstrapArgs[2])) {
          throw new WrongMethodTypeException();
        }
        return site;
      }
      catch (Error e)
      {
        // Errors pass through unchanged; the ClassCastException, WrongMethodTypeException and any
        // other non-Error are wrapped in BootstrapMethodError.
        throw e;
      }
      catch (Throwable e)
      {
        throw new BootstrapMethodError(e);
      }
    }
    
    static Object constant(MethodHandle factory, Object... bootstrapArgs)
    {
      try
      {
        // The factory must take at least two parameters with a Lookup first, or linking fails at
        // once.
        if ((factory.type().parameterCount() < 2) || (factory.type().parameterType(0) != MethodHandles.Lookup.class)) {
          throw new BootstrapMethodError();
        }
        // The factory's result is passed through an identity handle for the class in
        // bootstrapArgs[2], which converts it to that class.
        return MethodHandles.identity((Class)bootstrapArgs[2]).invoke(factory.invokeWithArguments(bootstrapArgs));
      }
      catch (Error e)
      {
        throw e;
      }
      catch (Throwable e)
      {
        throw new BootstrapMethodError(e);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException cause)
    {
      // If the reflective exception already wraps a LinkageError, that error is returned as is.
      if (cause.getCause() instanceof LinkageError) {
        return (LinkageError)cause.getCause();
      }
      // The default is IncompatibleClassChangeError, replaced by the matching IllegalAccessError,
      // NoSuchMethodError or NoSuchFieldError for those exception types.
      LinkageError replacement = new IncompatibleClassChangeError(cause.getMessage());
      if ((cause instanceof IllegalAccessException))
      {
        replacement = new IllegalAccessError(cause.getMessage());
      }
      if ((cause instanceof NoSuchMethodException))
      {
        replacement = new NoSuchMethodError(cause.getMessage());
      }
      if ((cause instanceof NoSuchFieldException))
      {
        replacement = new NoSuchFieldError(cause.getMessage());
      }
      // The cause is the underlying cause if there is one, otherwise the reflective exception
      // itself.
      replacement.initCause(cause.getCause() == null ? cause : cause.getCause());
      return replacement;
    }
    
    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown as is; the
     * RuntimeException return type lets callers write throw pass(...) to end the branch.
     */
    static <T extends Throwable> RuntimeException pass(Throwable rethrows)
      throws T
    {
      throw (T)rethrows;
    }
  }
}
