/*
 * Defines an electric jetpack chest piece that stores up to 100000 internal energy units and
 * reports that charge to RF, Mekanism and IC2 callers by scaling with the EnergyConfigHandler
 * ratios. The constructor shares one IC2 item manager in a static field, and getManager later
 * hands out that object. The jetpack methods keep fuel in item damage, the item's electric charge
 * and values in the stack's NBT tag. The render index and the model step are each reached through
 * a method-handle call site, made once per slot and kept in the Linkage cells, so a linking error
 * is stored and thrown again on every later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.armor;

import cpw.mods.fml.common.versioning.DefaultArtifactVersion;
import cpw.mods.fml.common.versioning.VersionParser;
import cpw.mods.fml.relauncher.FMLInjectionData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.api.item.IJetpack;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.SolarSystem.planets.overworld.items.ItemElectricArmor;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.item.ItemSpaceSuitModel;

import ic2.api.item.IElectricItemManager;

import java.lang.invoke.WrongMethodTypeException;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.EnergyConfigHandler;
import micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2;
import micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2_1710;
import micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite;
import micdoodle8.mods.miccore.Annotations;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemJetPack extends ItemElectricArmor implements IJetpack
{
  /**
   * Parsed from the fifth FML injection-data entry in the constructor and used only for the
   * version-range test that picks the IC2 manager.
   */
  private DefaultArtifactVersion mcVersion = null;
  /**
   * Static, so every constructed jetpack overwrites it. It stays null when IC2 is not loaded, and
   * then getManager returns null.
   */
  private static Object itemManagerIC2;
  /**
   * Never assigned here, so it keeps Java's default of 0 unless other code sets it; getMaxTransfer
   * and getTransferLimit both scale this value.
   */
  public float transferMax;

  public ItemJetPack(int par2)
  {
	// The render index comes from the proxy through the cached call site in renderIndex before the
	// superclass stores it.
	super(GSItems.JETPACK, renderIndex(ZaldaRex.proxy), par2);
	this.func_77655_b(ItemArmors$ItemJetPack.넕(""));
	this.func_111206_d(ItemArmors$ItemJetPack.넕(""));
	mcVersion = new DefaultArtifactVersion((String) FMLInjectionData.data()[4]);
	
	if (EnergyConfigHandler.isIndustrialCraft2Loaded()) 
	{
		// Picks one of the two IC2 manager classes by whether the running version falls in the
		// parsed range.
		if (VersionParser.parseRange(ItemArmors$ItemJetPack.넕("")).containsVersion(mcVersion)) 
		{
			itemManagerIC2 = new ElectricItemManagerIC2();
		}
		else 
		{
			itemManagerIC2 = new ElectricItemManagerIC2_1710();
		}
	}
  }

 
  @Override
  public CreativeTabs func_77640_w()
  {
    return GSCreativeTabs.GSArmorTab;
  }
  

  @SideOnly(Side.CLIENT)
  @Override
  public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
  {
	  // Starts from a fresh space-suit model; the jetpack model step runs only when the stack's
	  // item really is an ItemJetPack.
	  ModelBiped model = new ItemSpaceSuitModel(6);
	  
	  if (itemStack.func_77973_b() instanceof ItemJetPack) 
	  {
 		model = applyJetpackModel(model, entityLiving);
	  }
	  
	  return model;
  }

  

	@Override
	public float getMaxElectricityStored(ItemStack itemStack) 
	{
		// The capacity every unit conversion below scales from; for example getMaxCharge returns
		// 100000 divided by IC2_RATIO.
		return 100000;
	}

	@Annotations.RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int receiveEnergy(ItemStack container, int i, boolean simulate) 
	{
		// Converts RF into internal units, charges (the third argument is true only when not
		// simulating), then converts the accepted amount back to RF and truncates it to an int.
		return (int) (this.recharge(container, i * EnergyConfigHandler.RF_RATIO, !simulate) / EnergyConfigHandler.RF_RATIO);
	}

	@Annotations.RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int extractEnergy(ItemStack container, int i, boolean simulate) 
	{
		// Converts the requested RF into internal units, discharges, and scales the amount taken
		// back to RF; the int cast drops any fraction.
		return (int) (this.discharge(container, i / EnergyConfigHandler.TO_RF_RATIO, !simulate) * EnergyConfigHandler.TO_RF_RATIO);
	}

	@Annotations.RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int getEnergyStored(ItemStack container) 
	{
		return (int) (getElectricityStored(container) * EnergyConfigHandler.TO_RF_RATIO);
	}

	@Annotations.RuntimeInterface(clazz = "cofh.api.energy.IEnergyContainerItem", modID = "")
	public int getMaxEnergyStored(ItemStack container) {
		return (int) (this.getMaxElectricityStored(container) * EnergyConfigHandler.TO_RF_RATIO);
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getEnergy(ItemStack itemStack) {
		// Mekanism figures use TO_MEKANISM_RATIO going out and MEKANISM_RATIO coming in
		// (setEnergy), so a get after a set returns the same amount only if the two ratios are
		// inverses.
		return getElectricityStored(itemStack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public void setEnergy(ItemStack itemStack, double amount) 
	{
		this.setElectricity(itemStack, (float) amount * EnergyConfigHandler.MEKANISM_RATIO);
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxEnergy(ItemStack itemStack) 
	{
		return getMaxElectricityStored(itemStack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxTransfer(ItemStack itemStack) 
	{
		return this.transferMax * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public boolean canReceive(ItemStack itemStack) 
	{
		// A null stack or an ItemBatteryInfinite stack refuses Mekanism input; every other stack
		// accepts it.
		return itemStack != null && !(itemStack.func_77973_b() instanceof ItemBatteryInfinite);
	}

	@Override
	public boolean canSend(ItemStack itemStack) 
	{
		return true;
	}

	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public IElectricItemManager getManager(ItemStack itemStack) 
	{
		// A plain cast of the shared static, so the same manager object serves every stack.
		return (IElectricItemManager) itemManagerIC2;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public boolean canProvideEnergy(ItemStack itemStack) 
	{
		return true;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getTier(ItemStack itemStack) 
	{
		return 1;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getMaxCharge(ItemStack itemStack) 
	{
		// IC2 capacity is the internal maximum divided by IC2_RATIO, while the transfer limit
		// below multiplies by TO_IC2_RATIO.
		return this.getMaxElectricityStored(itemStack) / EnergyConfigHandler.IC2_RATIO;
	}

	@Override
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getTransferLimit(ItemStack itemStack) 
	{
		return this.transferMax * EnergyConfigHandler.TO_IC2_RATIO;
	}
	
	@Override
	public void consumeFuel(ItemStack itemstack, int fuelused) 
	{
		// Each call adds exactly one point of item damage, whatever fuelused is; canFly turns
		// false once damage reaches the maximum damage.
		itemstack.func_77964_b(itemstack.func_77960_j() + 1);
	  }

	 @Override
	 public void decrementFuel(ItemStack paramItemStack) {
	     // Takes one internal unit of charge, and only when the stack's item is an IItemElectric.
	     if (paramItemStack.func_77973_b() instanceof IItemElectric) {
	       ((IItemElectric)paramItemStack.func_77973_b()).discharge(paramItemStack, 1.0F, true);
	     }
	   }
	  
	 public int getFuel(ItemStack paramItemStack) {
	     // Reads an integer from the stack's NBT tag under a key deciphered at call time.
	     return paramItemStack.func_77978_p().func_74762_e(JetPackStrings.decipher(""));
	   }

	@Override
	public boolean canFly(ItemStack paramItemStack, EntityPlayer paramEntityPlayer) 
	{
		// Flight needs the stack to carry an NBT tag and its damage to be below the maximum; for
		// example, with a maximum of 50, damage 49 can fly and damage 50 cannot.
		if ((paramItemStack.func_77942_o()) && (paramItemStack.func_77960_j()< paramItemStack.func_77958_k())) 
        return true;
	    return false;
	  }

	public boolean isActivated(ItemStack paramItemStack) 
	{
		// The flag key comes from another class's decoder, while switchState writes under a key
		// from this file's helper.
		return paramItemStack.func_77978_p().func_74767_n(ItemThermalPaddingTier2$ItemArmors.ⶻ(""));
	}

	@Override
	public void switchState(ItemStack paramItemStack, boolean paramBoolean) {
	     // Stores the boolean in the stack's existing NBT tag.
	     paramItemStack.func_77978_p().func_74757_a(ItemArmors$ItemJetPack.넕(""), paramBoolean);
	   }

	@Override
	public int getFireStreams(ItemStack paramItemStack) {
		return 2;
	  }

	// Call sites created by the bootstrap methods below, cached after first use.
	private static transient volatile Object[] linkCache;
	/**
	 * Has the bootstrap shape (Object, String, MethodType) and ignores its first two arguments. It
	 * resolves a static method by deciphered class and method names, wraps it in a
	 * ConstantCallSite and caches that in slot 1.
	 */
	private static Object linkStatic(Object paramObject, String paramString, java.lang.invoke.MethodType paramMethodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (linkCache == null) {
			linkCache = new Object[2];
		}
		if (linkCache[1] == null) {
			// asType adapts the found handle to exactly the requested type, so invokeExact callers
			// match it.
			linkCache[1] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(Class.forName(JetPackStrings.decipher("")), JetPackStrings.decipher(""), paramMethodType).asType(paramMethodType));
		}
		return linkCache[1];
	}

	private static Object linkVirtual(Object paramObject, String paramString, java.lang.invoke.MethodType paramMethodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (linkCache == null) {
			linkCache = new Object[2];
		}
		if (linkCache[0] == null) {
			// findVirtual takes the type without the receiver, so the first parameter is dropped
			// before the lookup; asType then restores the full type with the receiver first. The
			// result is cached in slot 0.
			linkCache[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(ItemArmors$ItemJetPack.넕("")), ItemArmors$ItemJetPack.넕(""), paramMethodType.dropParameterTypes(0, 1)).asType(paramMethodType));
		}
		return linkCache[0];
	}

	private static int renderIndex(CommonProxy paramCommonProxy)
	{
		// Cell 0 holds this call site. The first caller builds it, and Linkage.keep lets only the
		// first stored result win.
		Linkage localLinkage0 = Linkage.cells.get(0);
		if (localLinkage0 == null) {
			try {
				localLinkage0 = Linkage.keep(0, Linkage.createCallSite(renderIndexHandle(), java.lang.invoke.MethodHandles.lookup(), "", renderIndexType()), null);
			} catch (LinkageError localLinkageError0) {
				// A linking failure is stored instead of thrown, so each later call throws the
				// same error from get.
				localLinkage0 = Linkage.keep(0, null, localLinkageError0);
			}
		}
		try
		{
			// invokeExact needs the call site's type to be exactly (CommonProxy)int;
			// createCallSite checks that before the site is stored.
			return (int)((java.lang.invoke.CallSite)localLinkage0.get()).getTarget().invokeExact(paramCommonProxy);
		}
		catch (Throwable localThrowable0) {
			// Rethrows the original throwable unchanged, checked ones included, without wrapping
			// it.
			throw Linkage.rethrow(localThrowable0);
		}
	}

	private static java.lang.invoke.MethodHandle renderIndexHandle()
	{
		// Cell 1 caches the bootstrap handle that renderIndex passes to createCallSite.
		Linkage localLinkage1 = Linkage.cells.get(1);
		if (localLinkage1 == null) {
			try {
				localLinkage1 = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(ItemJetPack.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException localReflectiveOperationException0) {
				// Reflective failures are turned into matching LinkageErrors before being stored.
				localLinkage1 = Linkage.keep(1, null, Linkage.failure(localReflectiveOperationException0));
			} catch (LinkageError localLinkageError1) {
				localLinkage1 = Linkage.keep(1, null, localLinkageError1);
			}
		}
		return (java.lang.invoke.MethodHandle)localLinkage1.get();
	}

	private static java.lang.invoke.MethodType bootstrapType()
	{
		Class[] arrayOfClass = new Class[3];

		// (Object, String, MethodType) returning Object, the same shape as linkStatic and
		// linkVirtual.
		arrayOfClass[0] = Object.class; arrayOfClass[1] = String.class; arrayOfClass[2] = java.lang.invoke.MethodType.class; return java.lang.invoke.MethodType.methodType(Object.class, arrayOfClass);
	}

	private static java.lang.invoke.MethodType renderIndexType()
	{
		Class[] arrayOfClass = new Class[1];

		// (CommonProxy)int, the exact type renderIndex invokes with.
		arrayOfClass[0] = CommonProxy.class; return java.lang.invoke.MethodType.methodType(Integer.TYPE, arrayOfClass);
	}

	private static ModelBiped applyJetpackModel(ModelBiped paramModelBiped, EntityLivingBase paramEntityLivingBase)
	{
		// Cells 2 and 3 do for the model step what cells 0 and 1 do for the render index.
		Linkage localLinkage2 = Linkage.cells.get(2);
		if (localLinkage2 == null) {
			try {
				localLinkage2 = Linkage.keep(2, Linkage.createCallSite(applyModelHandle(), java.lang.invoke.MethodHandles.lookup(), "", applyModelType()), null);
			} catch (LinkageError localLinkageError2) {
				localLinkage2 = Linkage.keep(2, null, localLinkageError2);
			}
		}
		try
		{
			return (ModelBiped)((java.lang.invoke.CallSite)localLinkage2.get()).getTarget().invokeExact(paramModelBiped, paramEntityLivingBase);
		}
		catch (Throwable localThrowable1)
		{
			throw Linkage.rethrow(localThrowable1);
		}
	}

	private static java.lang.invoke.MethodHandle applyModelHandle()
	{
		Linkage localLinkage3 = Linkage.cells.get(3);
		if (localLinkage3 == null) {
			try {
				localLinkage3 = Linkage.keep(3, java.lang.invoke.MethodHandles.lookup().findStatic(ItemJetPack.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException localReflectiveOperationException1) {
				localLinkage3 = Linkage.keep(3, null, Linkage.failure(localReflectiveOperationException1));
			} catch (LinkageError localLinkageError3) {
				localLinkage3 = Linkage.keep(3, null, localLinkageError3);
			}
		}
		return (java.lang.invoke.MethodHandle)localLinkage3.get();
	}

	private static java.lang.invoke.MethodType applyModelType()
	{
		Class[] arrayOfClass = new Class[2];

		// (ModelBiped, EntityLivingBase)ModelBiped, matching the invokeExact call in
		// applyJetpackModel.
		arrayOfClass[0] = ModelBiped.class; arrayOfClass[1] = EntityLivingBase.class; return java.lang.invoke.MethodType.methodType(ModelBiped.class, arrayOfClass);
	}

	// Holds a linked value or the error that linking produced, one cell per call site.
	private static final class Linkage
	{
	    /**
	     * Exactly one of value and error is meant to be used: get throws the error if present,
	     * otherwise returns the value.
	     */
	    final Object value;
	    final LinkageError error;
	    /**
	     * Four slots: 0 and 2 for call sites, 1 and 3 for their bootstrap handles.
	     */
	    static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray(4);

	    Linkage(Object paramObject, LinkageError paramLinkageError) {
	      this.value = paramObject; this.error = paramLinkageError;
	    }

	    static Linkage keep(int paramInt, Object paramObject, LinkageError paramLinkageError) {
	      // The compare-and-set only fills an empty slot, so racing first callers all return
	      // whichever Linkage landed first.
	      cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramLinkageError));
	      return (Linkage)cells.get(paramInt);
	    }

	    Object get() {
	      if (this.error != null) {
	        throw this.error;
	      }
	      return this.value;
	    }

	    static Object createCallSite(java.lang.invoke.MethodHandle paramMethodHandle, Object... paramArrayOfObject) {
	      try {
	        // The arguments are the lookup, the name and the type, so paramArrayOfObject[2] is the
	        // requested MethodType.
	        Object localObject = paramMethodHandle.invokeWithArguments(paramArrayOfObject);
	        if (!(localObject instanceof java.lang.invoke.CallSite)) {
	          throw new ClassCastException();
	        }
	        // A call site whose target type differs from the requested type is refused before it
	        // can be cached.
	        if (!((java.lang.invoke.CallSite)localObject).getTarget().type().equals(paramArrayOfObject[2])) {
	          throw new WrongMethodTypeException();
	        }
	        return localObject;
	      }
	      catch (Error localError)
	      {
	        // Errors, including LinkageErrors, pass through; any other throwable becomes a
	        // BootstrapMethodError.
	        throw localError;
	      }
	      catch (Throwable paramObject)
	      {
	        throw new BootstrapMethodError(paramObject);
	      }
	    }

	    static Object constant(java.lang.invoke.MethodHandle paramMethodHandle, Object... paramArrayOfObject) {
	      try {
	        // Accepts only handles that take a Lookup first and have at least two parameters.
	        if ((paramMethodHandle.type().parameterCount() < 2) || (paramMethodHandle.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)) {
	          throw new BootstrapMethodError();
	        }
	        // Invokes the handle, then passes the result through an identity handle of the class
	        // in argument two, which casts it to that class.
	        return java.lang.invoke.MethodHandles.identity((Class)paramArrayOfObject[2]).invoke(paramMethodHandle.invokeWithArguments(paramArrayOfObject));
	      }
	      catch (Error localError)
	      {
	        throw localError;
	      }
	      catch (Throwable paramObject)
	      {
	        throw new BootstrapMethodError(paramObject);
	      }
	    }

	    static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException) {
	      LinkageError localLinkageError;
	      // An existing LinkageError cause is returned as it is.
	      if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) return (LinkageError)paramReflectiveOperationException.getCause();
	      localLinkageError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
	      // The checks run in order and the last match wins, so each reflective type maps to its
	      // Error counterpart, defaulting to IncompatibleClassChangeError.
	      if ((paramReflectiveOperationException instanceof IllegalAccessException)) localLinkageError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
	      if ((paramReflectiveOperationException instanceof NoSuchMethodException)) localLinkageError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
	      if ((paramReflectiveOperationException instanceof NoSuchFieldException)) localLinkageError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
	      // The cause chain points to the original cause when there is one, otherwise to the
	      // exception itself.
	      localLinkageError.initCause(paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException : paramReflectiveOperationException.getCause());
	      return localLinkageError;
	    }
	 
	    static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
	      // The unchecked generic cast lets a checked throwable escape without being declared or
	      // wrapped.
	      throw (T) paramThrowable;
	    }
	  }
}
