/*
 * Backs a container for a TileEntitySolarWind with one tile slot limited to IItemElectric items
 * plus 36 player inventory slots, and routes shift-clicked stacks between them. func_75145_c does
 * not decide usability itself; callTarget passes the tile entity and player to a method bound at
 * run time. Linkage keeps the bootstrap handle and the resulting call site in an atomic array. The
 * handle is resolved first because the site is made by invoking it, and a failed link is kept and
 * rethrown on each later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.inventory;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntitySolarWind;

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

public class ContainerSolarWind extends Container {

	private TileEntitySolarWind tileEntity;

	public ContainerSolarWind(InventoryPlayer playerInventory, TileEntitySolarWind tileEntity) {
		this.tileEntity = tileEntity;
		this.func_75146_a(new SlotSpecific(tileEntity, 0, 152, 83, new Class[] { IItemElectric.class }));

		int i;
		// Slots 1 to 27 cover player inventory indices 9 to 35; for example i = 2, j = 0 gives
		// index 27, drawn at x 8, y 155.
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 119 + i * 18));
			}
		}

		// Slots 28 to 36 hold inventory indices 0 to 8, making 37 slots, so max - 36 and max - 9
		// below come to 1 and 28.
		for (i = 0; i < 9; ++i) {
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 177));
		}

	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return callTarget(this.tileEntity, player);
	}

	/**
	 * Called to transfer a stack from one inventory to the other eg. when
	 * shift clicking.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack result = null;
		Slot slot = (Slot) this.field_75151_b.get(index);
		int max = this.field_75151_b.size();

		if (slot != null && slot.func_75216_d()) {
			ItemStack slotStack = slot.func_75211_c();
			// The copy records the count before moving, for the no-progress test below.
			result = slotStack.func_77946_l();

			// Stacks from slot 0 go to slots 1..37 with the direction flag set. Any other
			// IItemElectric stack is offered only slot 0. Other stacks below index 28 go to
			// 28..37, and the rest go to 1..28. A false result from func_75135_a ends the method
			// with null.
			if (index == 0) {
				if (!this.func_75135_a(slotStack, max - 36, max, true))
					return null;
			} else if (slotStack.func_77973_b() instanceof IItemElectric) {
				if (!this.func_75135_a(slotStack, 0, 1, false))
					return null;
			} else if (index < max - 9) {
				if (!this.func_75135_a(slotStack, max - 9, max, false))
					return null;
			} else if (!this.func_75135_a(slotStack, max - 36, max - 9, false)) {
				return null;
			}

			// The merge changes field_77994_a on slotStack itself, so zero here means every item
			// left and the slot is emptied.
			if (slotStack.field_77994_a == 0) {
				slot.func_75215_d((ItemStack) null);
			} else {
				slot.func_75218_e();
			}

			// Equal counts mean nothing moved, so func_82870_a is skipped and null is returned.
			if (slotStack.field_77994_a == result.field_77994_a)
				return null;

			slot.func_82870_a(player, slotStack);
		}

		return result;
	}

	private static transient volatile Object[] cache;

	private static Object bootstrap(Object caller, String target, MethodType templateType)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null)
			cache = new Object[1];
		if (cache[0] == null)
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(ContainerRadiationStabiliser$ContainerRocketAssemblyMachine.钪("")),
					ContainerRadiationStabiliser$ContainerRocketAssemblyMachine.钪(""),
					templateType.dropParameterTypes(0, 1)).asType(templateType));
		return cache[0];
	}

	private final static class Linkage {
		/**
		 * Index 0 caches the call site and index 1 the bootstrap handle, each as either a value or
		 * an error.
		 */
		final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int n, Object value, LinkageError error) {
			// The first entry stored stays; a thread that loses the race returns the stored entry,
			// so all callers agree.
			cells.compareAndSet(n, null, new Linkage(value, error));
			return cells.get(n);
		}

		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		static Object site(MethodHandle factory, Object... data) {
			try {
				Object site = factory.invokeWithArguments(data);
				if (!(site instanceof CallSite))
					throw new ClassCastException();
				// Errors propagate as they are. A result that is not a CallSite, or has a target
				// type other than data[2], ends as a BootstrapMethodError.
				if (!((CallSite) site).getTarget().type().equals(data[2]))
					throw new WrongMethodTypeException();
				return site;
			} catch (Error err) {
				throw err;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(MethodHandle factory, Object... data) {
			try {
				if (factory.type().parameterCount() < 2
						|| factory.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) data[2]).invoke(factory.invokeWithArguments(data));
			} catch (Error err) {
				throw err;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * For example, an IllegalAccessException with no cause becomes an IllegalAccessError whose
		 * cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException helper) {
			if (helper.getCause() instanceof LinkageError)
				return (LinkageError) helper.getCause();
			LinkageError result = new IncompatibleClassChangeError(helper.getMessage());
			if (helper instanceof IllegalAccessException)
				result = new IllegalAccessError(helper.getMessage());
			if (helper instanceof NoSuchMethodException)
				result = new NoSuchMethodError(helper.getMessage());
			if (helper instanceof NoSuchFieldException)
				result = new NoSuchFieldError(helper.getMessage());
			result.initCause(helper.getCause() == null ? helper : helper.getCause());
			return result;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
			// T is erased, so any throwable, checked or not, is rethrown unwrapped; the return
			// type lets callers write throw.
			throw (T) exception;
		}
	}

	// Links the call site through the bootstrap method on first use, then invokes its target.
	private static boolean callTarget(TileEntitySolarWind tile, EntityPlayer player) {
		Linkage site0 = Linkage.cells.get(0);
		if (site0 == null)
			try {
				site0 = Linkage.keep(0, Linkage.site(resolveHandle(), MethodHandles.lookup(), "", targetType()), null);
			} catch (LinkageError error) {
				site0 = Linkage.keep(0, null, error);
			}
		try {
			// invokeExact requires exactly the (TileEntitySolarWind, EntityPlayer)boolean type
			// that site verified against targetType.
			return (boolean) ((CallSite) site0.get()).getTarget().invokeExact(tile, player);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle resolveHandle() {
		Linkage handle0 = Linkage.cells.get(1);
		if (handle0 == null)
			try {
				handle0 = Linkage.keep(1,
						MethodHandles.lookup().findStatic(ContainerSolarWind.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException helper) {
				handle0 = Linkage.keep(1, null, Linkage.failure(helper));
			} catch (LinkageError error) {
				handle0 = Linkage.keep(1, null, error);
			}
		return (MethodHandle) handle0.get();
	}

	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType targetType() {
		return MethodType.methodType(boolean.class, new Class<?>[] { TileEntitySolarWind.class, EntityPlayer.class });
	}
}
