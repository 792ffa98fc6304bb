/*
 * Holds a three-slot trade inventory, with inputs in slots 0 and 1 and the output in slot 2, and
 * recomputes the trade whenever an input slot changes. resetRecipeAndSlots asks three lookups for
 * the result and for the counts taken from each input, and consumes those inputs at the moment it
 * places a copy of the result. The lookups and the recipe source are reached through call sites
 * linked lazily: each accessor fetches a bootstrap handle, runs it to make a call site, keeps the
 * site or the linking error in a Linkage cell, and invokes the site's target. The bootstrap
 * methods make constant call sites from class and method names returned by the decrypt calls.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.moon.inventory;

import zaldarex.systems.SolarSystem.moons.moon.recipe.AlienRecipes;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryAlienTrade implements IInventory {
	
	/**
	 * Slot 0 is the first input, slot 1 the second input and slot 2 the output; null marks an
	 * empty slot.
	 */
	private ItemStack[] theInventory = new ItemStack[3];
	private final EntityPlayer thePlayer;
	private Container eventHandler;
	// Call sites created by the bootstrap methods, indexed by bootstrap slot.
	private static transient volatile Object[] callSites;
	
	public InventoryAlienTrade(EntityPlayer thePlayer, Container eventHandler) {
		this.thePlayer = thePlayer;
		this.eventHandler = eventHandler;
	}
	
	@Override
	public int func_70302_i_() {
		return this.theInventory.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// index must be 0 to 2; anything else fails on the array access.
		return this.theInventory[index];
	}

	/**
	 * Removes up to count items from a slot. The output slot is always emptied whole, whatever
	 * count is, and without a recompute; an input slot gives up its whole stack when it holds
	 * count or fewer, otherwise count items are split off and the slot is cleared if that left it
	 * at zero, and either input path then recomputes.
	 */
	@Override
	public ItemStack func_70298_a(int index, int count) {
        if (this.theInventory[index] != null) {
            if (index == 2) {
            	ItemStack itemstack = this.theInventory[index];
            	this.theInventory[index] = null;
                return itemstack;
            } else if (this.theInventory[index].field_77994_a <= count) {
            	ItemStack itemstack = this.theInventory[index];
                this.theInventory[index] = null;
                if (this.inventoryResetNeededOnSlotChange(index)) {
                    resetRecipeAndSlots();
                }
                return itemstack;
            } else {
                ItemStack stack = this.theInventory[index].func_77979_a(count);

                if (this.theInventory[index].field_77994_a == 0) {
                    this.theInventory[index] = null;
                }

                if (this.inventoryResetNeededOnSlotChange(index)) {
                    resetRecipeAndSlots();
                }

                return stack;
            }
        }
        else {
            return null;
        }
	}

	/**
	 * Empties a slot and returns what was in it, without the recompute that the other removal path
	 * triggers for input slots.
	 */
	@Override
	public ItemStack func_70304_b(int index){
        if (this.theInventory[index] != null) {
            ItemStack itemstack = this.theInventory[index];
            this.theInventory[index] = null;
            return itemstack;
        } else {
            return null;
        }
    }

	/**
	 * Stores the stack, lowers its count to the 64 limit in place, and recomputes only when an
	 * input slot was set; setting slot 2 never recomputes, which lets resetRecipeAndSlots place
	 * its result without entering itself again.
	 */
	@Override
	public void func_70299_a(int index, ItemStack stack) {
        this.theInventory[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
        	stack.field_77994_a = this.func_70297_j_();
        }

        if (this.inventoryResetNeededOnSlotChange(index)) {
            resetRecipeAndSlots();
        }

	}

	/**
	 * The name is whatever decryptInventory returns.
	 */
	@Override
	public String func_145825_b() {
		return ContainerAlienTrade$InventoryAlienTrade.decryptInventory("");
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * A change notice also recomputes the trade.
	 */
	@Override
	public void func_70296_d() {
		resetRecipeAndSlots();
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return true;
	}

	@Override
	public void func_70295_k_() {

	}

	@Override
	public void func_70305_f() {

	}

	/**
	 * Any stack is accepted in any slot, the output slot included.
	 */
	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	private boolean inventoryResetNeededOnSlotChange(int index) {
        return (index == 0 || index == 1);
    }
	
	/**
	 * Acts only when slot 0 holds a stack and slot 2 is empty. result is the product, resultreq
	 * gives the count taken from slot 0 and resultoff the count taken from slot 1, and a null
	 * resultoff means a one-input trade. Example: slot 0 holds 10 and resultreq needs 4, no second
	 * input: slot 0 drops to 6 and slot 2 gets the result; with only 3 in slot 0, slot 2 is set to
	 * null.
	 */
	public void resetRecipeAndSlots() {
		ItemStack invstack0 = theInventory[0];
		ItemStack invstack1 = theInventory[1];
		ItemStack invstack2 = theInventory[2];
		if (invstack0 != null) {
			if (invstack2 == null) {
				ItemStack result = firstOutput(recipesFirst(), invstack0);
				ItemStack resultreq = secondOutput(recipesSecond(), invstack0);
				ItemStack resultoff = thirdOutput(recipesThird(), invstack0);
				if (resultoff == null) {
					if (invstack0.field_77994_a >= resultreq.field_77994_a) {
						if (invstack0.field_77994_a > resultreq.field_77994_a) {
							invstack0.field_77994_a -= resultreq.field_77994_a;
						} else {
							// Clearing slot 0 calls back into this method, which then stops at its
							// null check on slot 0.
							this.func_70299_a(0, (ItemStack)null);
						}
						this.func_70299_a(2, result.func_77946_l());
					} else {
						this.func_70299_a(2, null);
					}
				} else {
					// When a second input is required but slot 1 is empty, nothing changes.
					if (invstack1 != null) {
						if (invstack0.field_77994_a >= resultreq.field_77994_a && invstack1.field_77994_a >= resultoff.field_77994_a) {
							if (invstack0.field_77994_a > resultreq.field_77994_a) {
								invstack0.field_77994_a -= resultreq.field_77994_a;
							} else {
								this.func_70299_a(0, (ItemStack)null);
							}
							if (invstack1.field_77994_a > resultoff.field_77994_a) {
								invstack1.field_77994_a -= resultoff.field_77994_a;
							} else {
								// Slot 1 is emptied before slot 2 is filled, so the nested
								// recompute finds slot 1 empty and returns without consuming
								// anything again.
								this.func_70299_a(1, (ItemStack)null);
							}							
							this.func_70299_a(2, result.func_77946_l());
						} else {
							this.func_70299_a(2, null);
						}
					}
				}
			}
		}
	}

	// Bootstrap methods; they are resolved by name through the bootstrap handle lookups below.
	private static Object bootstrap3(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Creates the four-slot array on the first call to any bootstrap method, then links slot 3
		// once: it finds an instance method from decrypted class and method names, looking it up
		// with type minus its first parameter because that parameter is the receiver, and adapts
		// the handle back to type.
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ContainerAlienTrade$ContainerAlienTrade.decryptContainer("")),
					ContainerAlienTrade$ContainerAlienTrade.decryptContainer(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		// This one links a static method, so type is used whole, with no receiver parameter to
		// drop.
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(InventoryAlienTrade$InventoryAlienTrade.decryptInventory("")),
					InventoryAlienTrade$InventoryAlienTrade.decryptInventory(""), type).asType(type));
		}
		return callSites[2];
	}

	private static Object bootstrap0(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		// Same steps as slot 3, but the class and method names come from decryptContainer.
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(InventoryAlienTrade$ContainerAlienTrade.decryptContainer("")),
					InventoryAlienTrade$ContainerAlienTrade.decryptContainer(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object bootstrap1(Object lookup, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		// Same steps again for slot 1, with both names taken from decryptInventory.
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(ContainerAlienTrade$InventoryAlienTrade.decryptInventory("")),
					ContainerAlienTrade$InventoryAlienTrade.decryptInventory(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	/**
	 * Links cell 0 on first use by running the handle from firstOutputBootstrap with a lookup, a
	 * name and the (AlienRecipes, ItemStack) to ItemStack type, then invokes the site's target
	 * with recipes and stack. A linking failure is stored as well, so every later call rethrows
	 * that same error without trying again, and anything the target throws reaches the caller
	 * through Linkage.pass.
	 */
	private static ItemStack firstOutput(AlienRecipes recipes, ItemStack stack) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(firstOutputBootstrap(), MethodHandles.lookup(), "", outputType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact requires the cast and the argument types to match the site's type
			// exactly, otherwise it throws WrongMethodTypeException.
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds a static method of this class with the bootstrap signature and keeps the handle in
	 * cell 1; a reflective failure is turned into the matching LinkageError before it is stored.
	 */
	private static MethodHandle firstOutputBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(InventoryAlienTrade.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object, String, MethodType) returning Object, the signature of each bootstrap method in
	 * this class.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType outputType() {
		Class<?>[] parameters = {AlienRecipes.class, ItemStack.class};
		return MethodType.methodType(ItemStack.class, parameters);
	}

	/**
	 * Gets the recipe source through the site in cell 2, built with the shared handle from
	 * recipesBootstrap and a no-argument type.
	 */
	private static AlienRecipes recipesFirst() {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Used by recipesFirst, recipesSecond and recipesThird, so the handle is looked up once in
	 * cell 3 for all three sites.
	 */
	private static MethodHandle recipesBootstrap() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						MethodHandles.lookup().findStatic(InventoryAlienTrade.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType recipesType() {
		Class<?>[] parameters = {};
		return MethodType.methodType(AlienRecipes.class, parameters);
	}

	/**
	 * Same linking as firstOutput, in cells 4 and 5; its result supplies the count that
	 * resetRecipeAndSlots takes from slot 0.
	 */
	private static ItemStack secondOutput(AlienRecipes recipes, ItemStack stack) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(secondOutputBootstrap(), MethodHandles.lookup(), "", outputType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle secondOutputBootstrap() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						MethodHandles.lookup().findStatic(InventoryAlienTrade.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Has its own call site in cell 6, though it links it with the same bootstrap handle as
	 * recipesFirst.
	 */
	private static AlienRecipes recipesSecond() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Uses cells 7 and 8; a null result tells resetRecipeAndSlots that the trade needs no second
	 * input.
	 */
	private static ItemStack thirdOutput(AlienRecipes recipes, ItemStack stack) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(thirdOutputBootstrap(), MethodHandles.lookup(), "", outputType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(recipes, stack);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle thirdOutputBootstrap() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						MethodHandles.lookup().findStatic(InventoryAlienTrade.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Third recipe-source site, in cell 9, again from the handle in cell 3.
	 */
	private static AlienRecipes recipesThird() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(recipesBootstrap(), MethodHandles.lookup(), "", recipesType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (AlienRecipes) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Lazily linked values (call sites and bootstrap handles) or the error raised while linking them.
	private static final class Linkage {
		/**
		 * Ten cells, 0 to 9, one per call site or bootstrap handle; a null cell means that entry
		 * is not yet linked.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first Linkage stored in a cell; a thread that loses the
		 * race gets the winner back, so all callers share one site or one error.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored error is rethrown as the same object on every call.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments are the lookup, name and type; the result must be a CallSite whose target type
		 * equals arguments[2] exactly, and otherwise the ClassCastException or
		 * WrongMethodTypeException raised here, like any non-Error throwable, is wrapped in
		 * BootstrapMethodError, while Errors pass through unwrapped.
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
		 * A cause that is already a LinkageError is returned as is; otherwise the error type
		 * matches the exception, with IncompatibleClassChangeError for any other kind, and its
		 * cause is set to the exception's cause, or to the exception itself when it has none.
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
		 * Rethrows any throwable, checked ones included, unwrapped: the unchecked cast to T gets
		 * it past the compiler. It never returns, and callers put throw before the call only so
		 * the compiler sees the catch block end.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
