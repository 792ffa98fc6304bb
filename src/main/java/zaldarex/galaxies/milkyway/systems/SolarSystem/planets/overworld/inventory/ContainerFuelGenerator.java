/*
 * Lays out a fuel generator's screen with one machine slot followed by the player's 27 inventory
 * and 9 hotbar slots, and handles shift-click transfer between them. Fuel buckets and non-empty
 * fuel canisters go to the machine slot. Anything in the machine slot goes to the player, and
 * other items move between the main inventory and the hotbar. canInteract decides whether the
 * screen stays open by invoking a target linked on first call. A bootstrap handle in cell 1 of
 * Linkage.cells builds the call site in cell 0, and a linkage error is stored there and rethrown
 * instead.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerFuelGenerator extends Container {

	private TileEntityFuelGenerator tileEntity;

	public ContainerFuelGenerator(InventoryPlayer playerInventory, TileEntityFuelGenerator tileEntity)
	{
		this.tileEntity = tileEntity;
		// Container index 0 is tile slot 0; the player's slots follow at container indices 1–36.
		this.func_75146_a(new Slot(tileEntity, 0, 7, 7));

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// Player indices 9–35 become container indices 1–27; e.g. i=1, j=0 gives player
				// index 18 at x 8, y 102.
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (int i = 0; i < 9; i++)
		{
			// The hotbar becomes container indices 28–36 at y 142.
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return canInteract(this.tileEntity, player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
	{
		ItemStack stack = null;
		// An index outside 0–36 makes get throw.
		Slot slot = (Slot) this.field_75151_b.get(slotIndex);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			// The copy keeps the original count so it can be compared once merging has shrunk
			// stackInSlot.
			stack = stackInSlot.func_77946_l();

			if (slotIndex == 0)
			{
				// The merge end is exclusive, so 1 to 37 covers every player slot.
				if (!this.func_75135_a(stackInSlot, 1, 37, false))
				{
					return null;
				}
			}
			else
			{
				// A fuel bucket goes only to the machine slot. If that slot cannot take it,
				// nothing moves, with no fall-through to the inventory–hotbar swap.
				if (stackInSlot.func_77973_b() == GCItems.bucketFuel)
				{
					if (!(this.func_75135_a(stackInSlot, 0, 1, false))) 
					{
						return null;
					}
				}
				else if (stackInSlot.func_77973_b() == GCItems.fuelCanister && stackInSlot.func_77960_j() != ItemCanisterGeneric.EMPTY)
				{
					// A canister qualifies only when its damage differs from
					// ItemCanisterGeneric.EMPTY; empty canisters fall to the branches below.
					if (!(this.func_75135_a(stackInSlot, 0, 1, false)))
					{
						return null;
					}	
				}
				else if (slotIndex >= 28)
				{
					// Moves from the hotbar (28–36) into the main inventory (1–27).
					if (!this.func_75135_a(stackInSlot, 1, 28, false))
					{
						return null;						
					}
				}
				else if (!this.func_75135_a(stackInSlot, 28, 37, false))
				{
					// Moves from the main inventory into the hotbar (28–36).
					return null;
				}
			}

			// A fully merged stack is left with count 0 and the slot is emptied; otherwise the
			// slot is marked changed.
			if (stackInSlot.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack)null);
			}
			else
			{
				slot.func_75218_e();
			}

			// An unchanged count means nothing merged, so null is returned. E.g. if 10 of 16 items
			// merge, 6 remain, and the copy of 16 is returned.
			if (stackInSlot.field_77994_a == stack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, stackInSlot);
		}

		return stack;
	}
	
	// Links the call site once, then invokes the resolved target
	private static boolean canInteract(TileEntityFuelGenerator tile, EntityPlayer player) {
		Linkage linked = Linkage.cells.get(0);

		if (linked == null) {
			try {
				// Links once, passing (lookup, name, canInteractType()) to the bootstrap handle;
				// the target's type must match exactly.
				linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", canInteractType()), null);
			} catch (LinkageError ex) {
				linked = Linkage.keep(0, null, ex);
			}
		}

		try {
			// The boolean cast keeps the invokeExact shape at (TileEntityFuelGenerator,
			// EntityPlayer)boolean.
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(tile, player);
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}
	private static transient volatile Object[] callSiteCache;

		/**
		 * Builds one ConstantCallSite from a virtual method looked up by the receiver-less type,
		 * then restores the receiver as the first parameter with asType.
		 */
		private static Object createCallSite(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSiteCache == null) {
			callSiteCache = new Object[1];
		}
		if (callSiteCache[0] == null) {
			callSiteCache[0] = new ConstantCallSite(
					MethodHandles.lookup().findVirtual(Class.forName(ContainerWindTurbine$ContainerGravitationModule.씷("")), ContainerWindTurbine$ContainerGravitationModule.씷(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSiteCache[0];
	}
	@SuppressWarnings("ucd")
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(2);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value  = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// The first stored value or error wins; later callers receive it unchanged.
			cells.compareAndSet(cell, null, new Linkage(value, error));

			return cells.get(cell);
		}

		Object get() {
			if (this.error != null) {
				throw this.error;
			}

			return this.value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);

				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}

				if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}

				return made;
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}

		/**
		 * Converts a reflective exception to the matching LinkageError and keeps the original
		 * cause chain.
		 */
		static LinkageError failure(ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError) ex.getCause();
			}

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

			error.initCause(ex.getCause() == null ? ex : ex.getCause());

			return error;
		}
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
	private static MethodType canInteractType() {
		return MethodType.methodType(
				boolean.class,
				new Class<?>[]{TileEntityFuelGenerator.class,
						EntityPlayer.class
				});
	}

	/**
	 * Caches the bootstrap handle, or the error from finding it, in cell 1, so lookup runs at most
	 * once per success.
	 */
	private static MethodHandle bootstrap() {
		try {
			Linkage linked = Linkage.cells.get(1);

			if(linked == null) {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(ContainerFuelGenerator.class,
								"", bootstrapType()),
								null);
			}

			return (MethodHandle) linked.get();
		} catch (java.lang.ReflectiveOperationException ex) {
			return (MethodHandle) Linkage.keep(1, null, Linkage.failure(ex)).get();
		} catch (LinkageError ex) {
			return (MethodHandle) Linkage.keep(1, null, ex).get();
		}
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(
				Object.class,
				new Class<?>[] {Object.class,
						String.class,
						MethodType.class
						});
	}

}
