/*
 * Builds the inventory screen container for a solar wind tile, with one tile slot above the
 * player's 27 main slots and 9 hotbar slots, 37 slots in all. Shift-clicks move a stack between
 * these ranges, chosen by the item's kind and the slot it came from. The use check does not call
 * the tile directly: canInteract resolves a method handle once through Linkage, keeps it in a
 * shared static cell, and invokes it with the tile and player on each check. A link failure is
 * stored as well, so later checks rethrow the same error.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerSolarPanel extends Container {
	/**
	 * Kept only so the use check can hand it to canInteract.
	 */
	private TileEntitySolarPanel tileEntity;

	public ContainerSolarPanel(InventoryPlayer playerInventory, TileEntitySolarPanel tileEntity) {
		this.tileEntity = tileEntity;

		// Container slot 0 is tile slot 0, drawn at (152, 83), and the SlotSpecific is given
		// IItemElectric as its only allowed class.
		this.func_75146_a(new SlotSpecific(tileEntity, 0, 152, 83, new Class[] { IItemElectric.class }));

		int i;

		// Container slots 1 to 27 are player indexes 9 to 35 in three rows of nine; for example i
		// = 1, j = 2 gives player index 20 at x 44, y 137.
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 119 + i * 18));
			}
		}

		// Container slots 28 to 36 are the hotbar, player indexes 0 to 8, on a single row at y
		// 177.
		for (i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 177));
		}
	}

	/**
	 * Determines whether supplied player can use this container
	 */
	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return this.canInteract(this.tileEntity, player);
	}

	/**
	 * Called when a player shift-clicks on a slot.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		ItemStack stack = null;
		final Slot slot = (Slot) this.field_75151_b.get(slotIndex);
		// With the 37 slots added by the constructor, cSize - 36 is 1 and cSize - 9 is 28, so the
		// end-exclusive ranges below cover all player slots, the main rows or the hotbar.
		final int cSize = this.field_75151_b.size();

		if ((slot != null) && slot.func_75216_d()) {
			final ItemStack stackInSlot = slot.func_75211_c();
			stack = stackInSlot.func_77946_l();

			// A stack from the tile slot goes to any player slot, 1 to 36; a failed move returns
			// null at once.
			if (slotIndex == 0) {
				if (!this.func_75135_a(stackInSlot, cSize - 36, cSize, true)) {
					return null;
				}
			} else if (stackInSlot.func_77973_b() instanceof IItemElectric) {
				if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
					return null;
				}
			} else if (slotIndex < cSize - 9) {
				if (!this.func_75135_a(stackInSlot, cSize - 9, cSize, false)) {
					return null;
				}
			} else if (!this.func_75135_a(stackInSlot, cSize - 36, cSize - 9, false)) {
				return null;
			}

			if (stackInSlot.field_77994_a == 0) {
				slot.func_75215_d((ItemStack) null);
			} else {
				slot.func_75218_e();
			}

			// stack is the copy taken before any move, so an unchanged field_77994_a means nothing
			// left the slot and null is returned instead of the copy.
			if (stackInSlot.field_77994_a == stack.field_77994_a) {
				return null;
			}

			slot.func_82870_a(player, stackInSlot);
		}

		return stack;
	}

	/**
	 * One-element array holding the ConstantCallSite made by findCallSite, created on the first
	 * call.
	 */
	private static transient volatile Object[] callSiteCache;

	// Bootstrap method for the call site used by canInteract
	private static Object findCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		Object[] cache = ContainerSolarPanel.callSiteCache;
		if (cache == null) ContainerSolarPanel.callSiteCache = cache = new Object[1];
		Object site = cache[0];
		// For a type such as canInteractType(), dropping the first parameter leaves
		// (EntityPlayer)boolean for findVirtual, which puts the receiver back, and asType then
		// fits the handle to the full type; the class and method names come from calls on another
		// class.
		if (site == null) cache[0] = site = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ContainerLiquidExtractor$ContainerAssemblyMachine.縓("")), ContainerLiquidExtractor$ContainerAssemblyMachine.縓(""), type.dropParameterTypes(0, 1)).asType(type));
		return site;
	}
	

	/**
	 * Cell 0 holds the call site: the first caller builds it with site and canInteractBootstrap,
	 * and keep stores whichever Linkage lands first, an error included, so later calls reuse it or
	 * rethrow.
	 */
	private static boolean canInteract(TileEntitySolarPanel tileEntity, EntityPlayer player) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null)	
		{
			try 
			{
				linkage = Linkage.keep(0, Linkage.site(canInteractBootstrap(), MethodHandles.lookup(), "", canInteractType()), null);
			} 
			catch (LinkageError error) 
			{
				linkage = Linkage.keep(0, null, error);
			}
		}

		try
		{
			// invokeExact needs the exact type (TileEntitySolarPanel, EntityPlayer)boolean, which
			// site has already checked; anything the target throws is rethrown unchanged through
			// pass.
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(tileEntity, player);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}
	
	
	/**
	 * Cell 1 caches a static method handle of this class with bootstrapType; a reflective failure
	 * is turned into a LinkageError by failure and stored, so once a result is kept the lookup is
	 * not tried again.
	 */
	private static MethodHandle canInteractBootstrap() {		
		Linkage linkage = Linkage.cells.get(1);
		
		if(linkage == null) {
			try
			{
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerSolarPanel.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linkage = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(1, null, error);
			}
		}
		
		return (MethodHandle) linkage.get();
	}
	
	/**
	 * Matches the three arguments canInteract hands to site: a lookup, a String and
	 * canInteractType().
	 */
	private static MethodType bootstrapType() {
		 return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}
	

	private static MethodType canInteractType() {
		 return MethodType.methodType(boolean.class, new Class<?>[] { TileEntitySolarPanel.class, EntityPlayer.class });
	}
	 
	 private static final class Linkage
	    {
		    /**
		     * Cell 0 serves canInteract and cell 1 serves canInteractBootstrap; each Linkage
		     * carries either a value or an error.
		     */
		    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);
		    final Object value;
		    final LinkageError error;
		 
		    Linkage(Object value, LinkageError error)
		    {
		        this.value = value;
		        this.error = error;
		    }
		 
		    /**
		     * compareAndSet replaces only null, so the first Linkage stored wins and every racing
		     * caller gets that same one back.
		     */
		    static Linkage keep(int cell, Object value, LinkageError error)
		    {
		        cells.compareAndSet(cell, null, new Linkage(value, error));
		        return cells.get(cell);
		    }
		 
		    Object get()
		    {
		        if (error != null) throw error;
		        return value;
		    }
		 
		    /**
		     * arguments[2] is the expected MethodType; a result that is not a CallSite, or whose
		     * target type differs, is rejected, and any non-Error throwable becomes a
		     * BootstrapMethodError.
		     */
		    static Object site(MethodHandle bootstrap, Object... arguments)
		    {
		        try
		        {
		            Object made = bootstrap.invokeWithArguments(arguments);
		            if (!(made instanceof CallSite)) throw new ClassCastException();
		            if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
		            return made;
		        }
		        catch (Error error)
		        {
		            throw error;
		        }
		        catch (Throwable thrown)
		        {
		            throw new BootstrapMethodError(thrown);
		        }
		    }
		 
		    static Object constant(MethodHandle bootstrap, Object... arguments)
		    {
		        try
		        {
		            if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
		            return MethodHandles.identity(((Class<?>) arguments[2])).invoke(bootstrap.invokeWithArguments(arguments));
		        }
		        catch (Error error)
		        {
		            throw error;
		        }
		        catch (Throwable thrown)
		        {
		            throw new BootstrapMethodError(thrown);
		        }
		    }
		  
		    /**
		     * Returns a LinkageError cause as is; otherwise, for example, NoSuchMethodException
		     * becomes NoSuchMethodError with the same message and the exception or its cause
		     * attached, and unlisted kinds become IncompatibleClassChangeError.
		     */
		    static LinkageError failure(ReflectiveOperationException thrown)
		    {
		        if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
		        LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
		        if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
		        if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
		        if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
		        error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
		        return error;
		    }
		  
		    /**
		     * The unchecked cast lets a checked Throwable escape without a throws clause; the
		     * RuntimeException return type only lets callers write throw pass(...), since it never
		     * returns.
		     */
		    static <T extends Throwable> RuntimeException pass(Throwable thrown) 
		    	throws T
		    { 
		        throw (T) thrown;
		    }
		    
	 }
	
}
