/*
 * Keeps an oxygen store in a one-slot block. On each tick the server side drains an oxygen-supply
 * item in the slot into the store, and the block then offers oxygen out of one horizontal face.
 * Liquid oxygen can also be poured in through the opposite face, and its millibuckets are
 * converted to oxygen units. The block's metadata chooses both faces: the input ordinal is meta +
 * 2 and the output ordinal is that value XOR 1. Transfer amounts, direction sets and the
 * fluid-name check go through lazily linked method handles, which are cached in Linkage cells and
 * invoked with exact types.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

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

public class TileEntityOxStorageModule extends TileEntityOxygen implements IPacketReceiver, ISidedInventory, IFluidHandler
{
	public final Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();
	/**
	 * Recomputed after every tick from getScaledOxygenLevel(16) and compared with
	 * lastScaledOxygenLevel, so the block is refreshed only when this value moves.
	 */
	public int scaledOxygenLevel;
	private int lastScaledOxygenLevel;
	/**
	 * First operand given to callSiteFloatB in getOxygenProvide; the stored oxygen is the second.
	 */
	public static final int OUTPUT_PER_TICK = 1000;
	/**
	 * Passed to the superclass constructor. At the fluid ratio of 0.09259259 units per
	 * millibucket, 120000 units is about 1,296,000 mB, which equals the 72000 * 18 capacity that
	 * getTankInfo reports.
	 */
	public static final int OXYGEN_CAPACITY = 120000;
	
	/**
	 * Holds a single slot. readFromNBT rebuilds the array at func_70302_i_() length, which is this
	 * array's own length, so the size stays at one.
	 */
	private ItemStack[] containingItems = new ItemStack[1];

	// Call sites created by the bootstrap methods below
	private static transient volatile Object[] callSites;

	public TileEntityOxStorageModule() 
	{
		super(OXYGEN_CAPACITY, 10 * 4);
		
		// The inherited electrical storage gets zero capacity and zero extraction, which matches
		// the energy methods below that report no pulling, no use and no battery.
		this.storage.setCapacity(0.0F);
        this.storage.setMaxExtract(0.0F);
	}
	
	@Override
	 public void func_145845_h()
	    {
	        // Draw oxygen from the item in the slot into the tank
	        if(!this.field_145850_b.field_72995_K)
	        {
	            // The draw runs only when field_145850_b.field_72995_K is false, and only when
	            // slot 0 holds an item whose class implements IItemOxygenSupply.
	            final ItemStack emptyCylinder = this.func_70301_a(0);
	            if (emptyCylinder != null && emptyCylinder.func_77973_b() instanceof IItemOxygenSupply)
	            {
	                final IItemOxygenSupply oxygenSupply = (IItemOxygenSupply) emptyCylinder.func_77973_b();
	                // The amount requested comes from callSiteFloatA, given the per-tick figure
	                // scaled by 2.5 and the free room left (maxOxygen - storedOxygen).
	                final float oxygenToTransfer = callSiteFloatA((float)this.oxygenPerTick * 2.5F, this.maxOxygen - this.storedOxygen);
	                // Adds whatever discharge reports as removed from the item, so the stored
	                // amount grows by what the item gave, which may differ from the amount
	                // requested.
	                this.storedOxygen += oxygenSupply.discharge(emptyCylinder, oxygenToTransfer);
	    			// Clamps the store after adding, so storedOxygen is never above maxOxygen when
	    			// the superclass tick runs next.
	    			if(this.storedOxygen > this.maxOxygen)this.storedOxygen = this.maxOxygen;
	            }
	        }
	        // Runs after the draw, so the inherited tick logic sees the refilled store in the same
	        // tick.
	        super.func_145845_h();
	        this.scaledOxygenLevel = this.getScaledOxygenLevel(16);
	    
	        // The world is notified at this block's coordinates only on a change of the scaled
	        // level, which avoids a notification on every tick.
	        if (this.scaledOxygenLevel != this.lastScaledOxygenLevel)
	        {
	            this.field_145850_b.func_147479_m(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	        }
	    
	        this.lastScaledOxygenLevel = this.scaledOxygenLevel;
			
			// Because + binds tighter than ^, this is (meta + 2) ^ 1. For example, meta 0 gives 2
			// ^ 1 = 3 (SOUTH), while input is 2 (NORTH); meta 2 gives 5 (EAST) against input 4
			// (WEST). Output therefore faces away from the input side.
			this.produceOxygen(ForgeDirection.getOrientation(this.func_145832_p() - 0 + 2 ^ 1));
			
	        this.lastScaledOxygenLevel = this.scaledOxygenLevel;

	    }

	   @Override
	    public void func_145839_a(NBTTagCompound nbt)
	    {
	        super.func_145839_a(nbt);

	        // Type 10 selects compound tags, so only the per-item compounds in the list are read.
	        final NBTTagList list = nbt.func_150295_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), 10);
	        this.containingItems = new ItemStack[this.func_70302_i_()];

	        for (int i = 0; i < list.func_74745_c(); ++i)
	        {
	            final NBTTagCompound itemTag = list.func_150305_b(i);
	            final int slot = itemTag.func_74771_c(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")) & 255;

	            if (slot < this.containingItems.length)
	            {
	                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
	            }
	        }
	    }

	    @Override
	    public void func_145841_b(NBTTagCompound nbt)
	    {
	        super.func_145841_b(nbt);

	        final NBTTagList list = new NBTTagList();

	        // Only non-null slots are written, each tagged with its index cast to a byte, which
	        // readFromNBT reverses with & 255.
	        for (int i = 0; i < this.containingItems.length; ++i)
	        {
	            if (this.containingItems[i] != null)
	            {
	                final NBTTagCompound itemTag = new NBTTagCompound();
	                itemTag.func_74774_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), (byte)i);
	                this.containingItems[i].func_77955_b(itemTag);
	                list.func_74742_a(itemTag);
	            }
	        }

	        nbt.func_74782_a(TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), list);
	    }
	    
		   @Override
		    public EnumSet<ForgeDirection> getElectricalInputDirections()
		    {
		        // The electrical direction sets come from call sites that are given the
		        // ForgeDirection class; the resulting EnumSet is returned unchanged.
		        return callSiteEnumSetA(ForgeDirection.class);
		    }

		    @Override
		    public EnumSet<ForgeDirection> getElectricalOutputDirections()
		    {
		        return callSiteEnumSetB(ForgeDirection.class);
		    }

			@Override
			public boolean shouldPullEnergy() {
				return false;
			}

			@Override
			public boolean shouldUseEnergy() {
				return false;
			}

			@Override
			public ForgeDirection getElectricInputDirection() {
				return null;
			}

			@Override
			public ItemStack getBatteryInSlot() {
				return null;
			}

			@Override
			public boolean shouldUseOxygen() {
				return false;
			}

		    @Override
		    public float getOxygenProvide(ForgeDirection direction)
		    {
		        // Only the output face is offered oxygen, via callSiteFloatB(1000, stored). Every
		        // other direction gets 0.
		        return this.getOxygenOutputDirection() == direction ? callSiteFloatB((float)OUTPUT_PER_TICK, (float)getOxygenStored()) : 0F;
		    }
		    
		    @Override
		    public EnumSet<ForgeDirection> getOxygenInputDirections()
		    {
		        // The set is built from the single face at ordinal meta + 2, the same face that
		        // canFill and getTankInfo accept.
		        return callSiteEnumSetC(ForgeDirection.getOrientation(this.func_145832_p() - 0 + 2));
		    }
		    
		    @Override
		    public EnumSet<ForgeDirection> getOxygenOutputDirections()
		    {
		        // The set is built from the face opposite the input, computed the same way as
		        // getOxygenOutputDirection.
		        return callSiteEnumSetD(ForgeDirection.getOrientation(this.func_145832_p() - 0 + 2 ^ 1));
		    }
		   	
		   	public ForgeDirection getOxygenOutputDirection()
		    {
		        return ForgeDirection.getOrientation(this.func_145832_p() - 0 + 2 ^ 1);
		    }
		    
		    @Override
		    public int func_70302_i_()
		    {
		        return this.containingItems.length;
		    }

		    @Override
		    public ItemStack func_70301_a(int slotID)
		    {
		        // No bounds check is made here, so any slotID other than 0 throws
		        // ArrayIndexOutOfBoundsException.
		        return this.containingItems[slotID];
		    }

		    @Override
		    public ItemStack func_70298_a(int slotID, int amount)
		    {
		        if (this.containingItems[slotID] != null)
		        {
		            ItemStack stack;

		            // When the whole stack fits the request, the stack object itself is returned
		            // and the slot is emptied. For example, a stack of 3 with amount 5 hands back
		            // all 3.
		            if (this.containingItems[slotID].field_77994_a <= amount)
		            {
		                stack = this.containingItems[slotID];
		                this.containingItems[slotID] = null;
		                return stack;
		            }
		            else
		            {
		                // Otherwise func_77979_a splits off the requested count. For example, 10
		                // items with amount 4 returns 4 and leaves 6. The zero check below empties
		                // the slot only if the split left nothing behind.
		                stack = this.containingItems[slotID].func_77979_a(amount);

		                if (this.containingItems[slotID].field_77994_a == 0)
		                {
		                    this.containingItems[slotID] = null;
		                }

		                return stack;
		            }
		        }
		        else
		        {
		            return null;
		        }
		    }

		    @Override
		    public ItemStack func_70304_b(int slotID)
		    {
		        if (this.containingItems[slotID] != null)
		        {
		            final ItemStack stack = this.containingItems[slotID];
		            this.containingItems[slotID] = null;
		            return stack;
		        }
		        else
		        {
		            return null;
		        }
		    }

		    @Override
		    public void func_70299_a(int slotID, ItemStack itemstack)
		    {
		        this.containingItems[slotID] = itemstack;

		        if (itemstack != null)
		        {
		            // The caller's stack is clamped in place to func_70297_j_() (64), so a stack
		            // of 70 is stored as the same object reduced to 64.
		            if (itemstack.field_77994_a > this.func_70297_j_())
		            {
		                itemstack.field_77994_a = this.func_70297_j_();
		            }
		        }
		    }

		    @Override
		    public String func_145825_b()
		    {
		        // The display name is the result of GCCoreUtil.translate on a key obtained from a
		        // helper call.
		        return GCCoreUtil.translate(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""));
		    }

		    @Override
		    public int func_70297_j_()
		    {
		        return 64;
		    }

		    @Override
		    public boolean func_70300_a(EntityPlayer player)
		    {
		        // Access requires that the tile at this position is still this object and that
		        // func_70092_e to the block centre (+0.5 on each axis) is at most 64.0.
		        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
		    }

		    @Override
		    public void func_70295_k_()
		    {
		    	
		    }

		    @Override
		    public void func_70305_f()
		    {
		    }

		    @Override
		    public boolean func_145818_k_()
		    {
		        return true;
		    }
		   	    
		    @Override
		    public boolean func_94041_b(int slotID, ItemStack itemStack)
		    {
		        // Only slot 0 accepts items, and only non-null stacks whose item implements
		        // IItemOxygenSupply.
		        return slotID == 0 && itemStack != null && itemStack.func_77973_b() instanceof IItemOxygenSupply;
		    }

		    @Override
		    public int[] func_94128_d(int side) {
		        // Every side exposes slot 0, so automation sees the same single slot from any
		        // face.
		        return new int[] { 0 };
		    }

		    @Override
		    public boolean func_102007_a(int slotID, ItemStack itemStack, int side) {
		        if ((slotID == 0) && this.func_94041_b(slotID, itemStack)) {
		            // Insertion also requires the stack's func_77960_j() to be below its item's
		            // func_77612_l(); a stack where the two are equal is refused.
		            return itemStack.func_77960_j() < itemStack.func_77973_b().func_77612_l();
		        }
		        return false;
		    }

		    @Override
		    public boolean func_102008_b(int slotID, ItemStack itemStack, int side) {
		        if ((slotID == 0) && itemStack != null) {
		            // Extraction from slot 0 is allowed only when FluidUtil.isEmptyContainer
		            // reports the stack as empty, so a partly filled supply item stays in place to
		            // be drained.
		            return FluidUtil.isEmptyContainer(itemStack);
		        }
		        return false;
		    }
		    
			@Override
			public boolean canDrain(ForgeDirection direction, Fluid fluid) 
			{
				// No fluid is ever drained from any side; oxygen leaves only through the oxygen
				// network path.
				return false;
			}

			@Override
			public FluidStack drain(ForgeDirection direction, FluidStack resource, boolean doDrain) 
			{
				return null;
			}

			@Override
			public FluidStack drain(ForgeDirection direction, int maxDrain, boolean doDrain) 
			{
				return null;
			}

			@Override
			public boolean canFill(ForgeDirection direction, Fluid fluid)
			{

				// Filling needs the side ordinal to equal meta + 2 and
				// GalacticraftCore.isPlanetsLoaded to be true, since the check below reads
				// AsteroidsModule.fluidLiquidOxygen.
				if(direction.ordinal() == this.func_145832_p() - 0 + 2 && GalacticraftCore.isPlanetsLoaded)
				{					
					return fluid != null ? callSiteBooleanA(fluid.getName(), AsteroidsModule.fluidLiquidOxygen.getName()) : false;
				}
				return false;
			}

			@Override
			public int fill(ForgeDirection direction, FluidStack resource, boolean doFill) 
			{
				int fill = 0;
				if(resource != null && this.canFill(direction, resource.getFluid()))
				{
					// Millibuckets become oxygen units at 0.09259259 each, and the amount
					// receiveOxygen returns is divided back to millibuckets. For example, 1000 mB
					// offers about 92.59 units; if all of it is taken, the reported fill is about
					// 1000, truncated by the int cast.
					fill = (int)(this.receiveOxygen(resource.amount * 0.09259259F, doFill) / 0.09259259F);
				}
				return fill;
			}

			@Override
			public FluidTankInfo[] getTankInfo(ForgeDirection direction) 
			{
				FluidTankInfo[] tankInfo = new FluidTankInfo[0];
				// The tank is visible only from the input face and only when the planets module is
				// loaded; every other side gets an empty array.
				if(this.func_145832_p() - 0 + 2 == direction.ordinal() && GalacticraftCore.isPlanetsLoaded)
				{
					tankInfo = new FluidTankInfo[] 
					{
						new FluidTankInfo(new FluidStack(AsteroidsModule.fluidLiquidOxygen, (int)(this.getOxygenStored() / 0.09259259F)), 72000 * 18)
					};
				}
				return tankInfo;
			}
	    /**
	     * Builds the ConstantCallSite for index 3 once, from a static lookup on a class and method
	     * named by helper strings, then adapts it with asType to the site's type.
	     */
	    private static Object bootstrapVirtual1(Object here, String sym, MethodType indySiteType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[4];
			}
			if (callSites[3] == null) {
				callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), indySiteType).asType(indySiteType));
			}
			return (Object)callSites[3];
		}

		private static Object bootstrapStatic0(Object here, String sym, MethodType indySiteType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[4];
			}
			if (callSites[0] == null) {
				callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), indySiteType).asType(indySiteType));
			}
			return (Object)callSites[0];
		}

		private static Object bootstrapVirtual2(Object here, String sym, MethodType indySiteType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[4];
			}
			if (callSites[1] == null) {
				// findVirtual is given the site type without its first parameter, and the handle
				// it returns takes the receiver first; asType then matches it to the full site
				// type, including that receiver slot.
				callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡("")), TileEntityThermodynamicReactor$TileEntityAdvFuelLoader.鐡(""), indySiteType.dropParameterTypes(0, 1)).asType(indySiteType));
			}
			return (Object)callSites[1];
		}

		private static Object bootstrapStatic3(Object here, String sym, MethodType indySiteType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
			if (callSites == null) {
				callSites = new Object[4];
			}
			if (callSites[2] == null) {
				callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityAdvLandingPad$TileEntityStorageModule.䋸("")), TileEntityAdvLandingPad$TileEntityStorageModule.䋸(""), indySiteType).asType(indySiteType));
			}
			return (Object)callSites[2];
		}

		/**
		 * Uses cell 0. On first use the call site is linked through floatBootstrap and cached; a
		 * LinkageError is cached instead, so each later call fails the same way. The target is
		 * then run with invokeExact on the two floats.
		 */
		private static float callSiteFloatA(float first, float second) {
			Linkage linkage = Linkage.cells.get(0);
			if (linkage == null) {
				try {
					// floatSiteType must be exactly (float,float)float. makeCallSite checks the
					// target against it, because invokeExact below would otherwise throw
					// WrongMethodTypeException.
					linkage = Linkage.keepCell(0, Linkage.makeCallSite(TileEntityOxStorageModule.floatBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.floatSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(0, null, linkageError);
				}
			}
			try {
				return (float)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
			}
			catch (Throwable throwable) {
				// Linkage.rethrow throws the original throwable unchanged, whether it is checked
				// or not; the cast only satisfies the compiler and never runs.
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		/**
		 * Uses cell 1 to cache a handle to a static method of this class that has bootstrapType's
		 * shape. A ReflectiveOperationException is turned into the matching LinkageError before it
		 * is cached.
		 */
		private static MethodHandle floatBootstrap() {
			Linkage linkage = Linkage.cells.get(1);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(1, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", TileEntityOxStorageModule.bootstrapType()), null);
				}
				catch (ReflectiveOperationException exception) {
					linkage = Linkage.keepCell(1, null, Linkage.toLinkageError(exception));
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(1, null, linkageError);
				}
			}
			return (MethodHandle)linkage.get();
		}

		/**
		 * This is the (Object, String, MethodType)Object shape, which matches the bootstrap
		 * methods above, and makeCallSite passes it a lookup, a name and a site type.
		 */
		private static MethodType bootstrapType() {
			Class<?>[] parameters = new Class[]{Object.class, String.class, MethodType.class};
			return MethodType.methodType(Object.class, parameters);
		}

		private static MethodType floatSiteType() {
			Class<?>[] parameters = new Class[]{Float.TYPE, Float.TYPE};
			return MethodType.methodType(Float.TYPE, parameters);
		}

		/**
		 * Uses cell 2 and links through classBootstrap with the (Class)EnumSet site type.
		 * callSiteEnumSetB does the same with cell 4, so each has its own cached call site.
		 */
		private static EnumSet callSiteEnumSetA(Class type) {
			Linkage linkage = Linkage.cells.get(2);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(2, Linkage.makeCallSite(TileEntityOxStorageModule.classBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.classSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(2, null, linkageError);
				}
			}
			try {
				return (EnumSet)((CallSite)linkage.get()).getTarget().invokeExact(type);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		private static MethodHandle classBootstrap() {
			Linkage linkage = Linkage.cells.get(3);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(3, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", TileEntityOxStorageModule.bootstrapType()), null);
				}
				catch (ReflectiveOperationException exception) {
					linkage = Linkage.keepCell(3, null, Linkage.toLinkageError(exception));
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(3, null, linkageError);
				}
			}
			return (MethodHandle)linkage.get();
		}

		private static MethodType classSiteType() {
			Class<?>[] parameters = new Class[]{Class.class};
			return MethodType.methodType(EnumSet.class, parameters);
		}

		private static EnumSet callSiteEnumSetB(Class type) {
			Linkage linkage = Linkage.cells.get(4);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(4, Linkage.makeCallSite(TileEntityOxStorageModule.classBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.classSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(4, null, linkageError);
				}
			}
			try {
				return (EnumSet)((CallSite)linkage.get()).getTarget().invokeExact(type);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		/**
		 * Uses cell 5 and has the same float shape as callSiteFloatA, but keeps a separate call
		 * site.
		 */
		private static float callSiteFloatB(float first, float second) {
			Linkage linkage = Linkage.cells.get(5);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(5, Linkage.makeCallSite(TileEntityOxStorageModule.floatBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.floatSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(5, null, linkageError);
				}
			}
			try {
				return (float)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		/**
		 * Uses cell 6 and links through enumBootstrap with the (Enum)EnumSet site type;
		 * callSiteEnumSetD uses cell 8.
		 */
		private static EnumSet callSiteEnumSetC(Enum constant) {
			Linkage linkage = Linkage.cells.get(6);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(6, Linkage.makeCallSite(TileEntityOxStorageModule.enumBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.enumSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(6, null, linkageError);
				}
			}
			try {
				return (EnumSet)((CallSite)linkage.get()).getTarget().invokeExact(constant);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		/**
		 * Uses cell 7 and has the same lookup and error mapping as floatBootstrap, kept in its own
		 * cell.
		 */
		private static MethodHandle enumBootstrap() {
			Linkage linkage = Linkage.cells.get(7);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(7, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", TileEntityOxStorageModule.bootstrapType()), null);
				}
				catch (ReflectiveOperationException exception) {
					linkage = Linkage.keepCell(7, null, Linkage.toLinkageError(exception));
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(7, null, linkageError);
				}
			}
			return (MethodHandle)linkage.get();
		}

		private static MethodType enumSiteType() {
			Class<?>[] parameters = new Class[]{Enum.class};
			return MethodType.methodType(EnumSet.class, parameters);
		}

		private static EnumSet callSiteEnumSetD(Enum constant) {
			Linkage linkage = Linkage.cells.get(8);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(8, Linkage.makeCallSite(TileEntityOxStorageModule.enumBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.enumSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(8, null, linkageError);
				}
			}
			try {
				return (EnumSet)((CallSite)linkage.get()).getTarget().invokeExact(constant);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		/**
		 * Uses cell 9 and links through booleanBootstrap, the cell 10 handle, with the
		 * (String,Object)boolean site type; canFill passes the two fluid names to it.
		 */
		private static boolean callSiteBooleanA(String name, Object other) {
			Linkage linkage = Linkage.cells.get(9);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(9, Linkage.makeCallSite(TileEntityOxStorageModule.booleanBootstrap(), MethodHandles.lookup(), "", TileEntityOxStorageModule.stringObjectSiteType()), null);
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(9, null, linkageError);
				}
			}
			try {
				return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(name, other);
			}
			catch (Throwable throwable) {
				throw (RuntimeException)Linkage.rethrow(throwable);
			}
		}

		private static MethodHandle booleanBootstrap() {
			Linkage linkage = Linkage.cells.get(10);
			if (linkage == null) {
				try {
					linkage = Linkage.keepCell(10, MethodHandles.lookup().findStatic(TileEntityOxStorageModule.class, "", TileEntityOxStorageModule.bootstrapType()), null);
				}
				catch (ReflectiveOperationException exception) {
					linkage = Linkage.keepCell(10, null, Linkage.toLinkageError(exception));
				}
				catch (LinkageError linkageError) {
					linkage = Linkage.keepCell(10, null, linkageError);
				}
			}
			return (MethodHandle)linkage.get();
		}

		private static MethodType stringObjectSiteType() {
			Class<?>[] parameters = new Class[]{String.class, Object.class};
			return MethodType.methodType(Boolean.TYPE, parameters);
		}

		// Holds each linked call site or handle, or the error raised while linking it
		private static final class Linkage {
			/**
			 * Has eleven cells, indexed 0 to 10 by the call-site and bootstrap helpers above; each
			 * cell is set at most once.
			 */
			static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(11);
			final Object value;
			final LinkageError error;

			Linkage(Object object, LinkageError linkageError) {
				this.value = object;
				this.error = linkageError;
			}

			static Linkage keepCell(int n, Object object, LinkageError linkageError) {
				// compareAndSet keeps the first Linkage stored. A thread that loses the race gets
				// the winner's cell back, so all callers share one call site or one cached error.
				cells.compareAndSet(n, null, new Linkage(object, linkageError));
				return cells.get(n);
			}

			Object get() {
				if (this.error != null) {
					// A cached link error is thrown again on each access instead of retrying the
					// link.
					throw this.error;
				}
				return this.value;
			}

			static Object makeCallSite(MethodHandle methodHandle, Object ... arguments) {
				try {
					Object made = methodHandle.invokeWithArguments(arguments);

					if (made instanceof CallSite) {
						// arguments[2] is the requested site type. The target must match it
						// exactly, because the callers use invokeExact.
						if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
							throw new WrongMethodTypeException();
						}
						return made;
					}
					// A result that is not a CallSite ends here; the catch below wraps this
					// non-Error throwable in a BootstrapMethodError.
					throw new ClassCastException();
				}
				catch (Error error) {
					throw error;
				}
				catch (Throwable thrown) {
					throw new BootstrapMethodError(thrown);
				}
			}

			static Object makeConstant(MethodHandle methodHandle, Object ... arguments) {
				try {
					// The handle must take at least two parameters and have Lookup first. Its
					// result is passed through identity on the class in arguments[2], which casts
					// the value to that class.
					if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
						throw new BootstrapMethodError();
					}
					return MethodHandles.identity((Class)arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
				}
				catch (Error error) {
					throw error;
				}
				catch (Throwable thrown) {
					throw new BootstrapMethodError(thrown);
				}
			}

			static LinkageError toLinkageError(ReflectiveOperationException reflectiveOperationException) {
				// An existing LinkageError cause is returned as is. Otherwise the exception type
				// picks the error: IllegalAccessException becomes IllegalAccessError,
				// NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
				// NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
				if (reflectiveOperationException.getCause() instanceof LinkageError) {
					return (LinkageError)reflectiveOperationException.getCause();
				}
				LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
				if (reflectiveOperationException instanceof IllegalAccessException) {
					linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
				}
				if (reflectiveOperationException instanceof NoSuchMethodException) {
					linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
				}
				if (reflectiveOperationException instanceof NoSuchFieldException) {
					linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
				}
				linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
				return linkageError;
			}

			static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
				// Checked exceptions are not checked at run time, so the unchecked cast to T lets
				// any throwable escape without being wrapped.
				throw (T) throwable;
			}
		}

	}
