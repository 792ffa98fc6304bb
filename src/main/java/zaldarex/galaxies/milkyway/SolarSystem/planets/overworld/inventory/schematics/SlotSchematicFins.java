/*
 * Defines a one-item slot for a fins schematic grid that accepts plating only at indexes 1 to 12.
 * When func_75218_e is called on the server, it sends a spark-particle packet to each player in
 * the same dimension within 20 blocks of the stored block position. The packet's three coordinates
 * come from sparkX, sparkY and sparkZ. Each of these links a call site once through bootstrap(),
 * keeps the site or its linkage error in its own cell of the shared Symbol.cells, then invokes the
 * site's target on the int. Cells are never cleared, so a failed link keeps failing with the same
 * error.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicFins extends Slot {
	/**
	 * Kept apart from the superclass so func_75214_a can switch on it; only values 1 to 12 accept
	 * any item.
	 */
	private final int index;
	/**
	 * Block coordinates used both as the centre of the 20-block range check and as input to the
	 * spark calls; separate from the screen position handed to super.
	 */
	private final int x;
	private final int y;
	private final int z;
	/**
	 * Only when this is an EntityPlayerMP does func_75218_e send anything; its world supplies the
	 * player list and dimension.
	 */
	private final EntityPlayer player;
	/**
	 * Holds the single call site built by bootstrapCallSite$____0, which allocates the one-element
	 * array on its first call.
	 */
	private static transient volatile Object[] callSites;

	public SlotSchematicFins(IInventory inventory, int index, int xDisplayPosition, int yDisplayPosition, int x, int y, int z, EntityPlayer player) {
		super(inventory, index, xDisplayPosition, yDisplayPosition);
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_75218_e() {
		// On the client the owning player is not an EntityPlayerMP, so this method does nothing
		// there.
		if (this.player instanceof EntityPlayerMP) {		
			// Each entry of the world's player list is cast to EntityPlayerMP, so the list must
			// hold only server players.
			for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); i++) {
				EntityPlayerMP p = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);
				// Players whose dimension id differs from the world provider's dimension get no
				// packet.
				if (p.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {
					double deltaX = this.x - p.field_70165_t;
					double deltaY = this.y - p.field_70163_u;
					double deltaZ = this.z - p.field_70161_v;
					// Squared distance is compared with 400 to avoid a square root; an offset of
					// (12, 0, 16) gives 144+256=400, which is not below 400 and is skipped, while
					// (12, 0, 15) gives 369 and is sent.
					if (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ < 20 * 20) {
						// Each nearby player gets a separate packet, and the coordinates are run
						// through the linked call sites again for every recipient.
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_SPAWN_SPARK_PARTICLES,
								new Object[] { 
									sparkX(this.x), 
									sparkY(this.y), 
									sparkZ(this.z) 
								}), p);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// All of indexes 1 to 12 use one test: an Asteroids basic item with damage 0, a Mars basic
		// item with damage 3, or HeavyDutyPlates at any damage. Index 0 and every other value
		// reject all stacks.
		switch (this.index) {
		case 1:
			// && binds tighter than ||, so each item and damage pair is checked together before
			// the three alternatives are combined.
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 2:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 3:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 4:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 5:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 6:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 7:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 8:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 9:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 10:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 11:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 12:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3  || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		default:
			return false;
		}
	}

	@Override
	public int func_75219_a() {
		// Limits the slot to one item, whatever the item's own stack limit.
		return 1;
	}

	/**
	 * Takes a bootstrap-shaped (owner, name, type) and returns a ConstantCallSite whose target is
	 * a static method. Both that method's class and its name come from
	 * InventorySchematicFins$ContainerSchematicOxTank.梗, and the method is adapted to the
	 * requested type.
	 */
	private static Object bootstrapCallSite$____0(Object owner, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
		if (callSites == null) {
			callSites = new Object[1];
		}
		// Once set, callSites[0] is never replaced, so a type passed on later calls has no effect
		// on the returned site.
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(
					MethodHandles.lookup().findStatic(
							Class.forName(InventorySchematicFins$ContainerSchematicOxTank.梗("")),
							InventorySchematicFins$ContainerSchematicOxTank.梗(""), type)
							.asType(type));
		}
		return callSites[0];
	}

	// Each call site is linked on first use and cached in Symbol.cells.
	private static Integer sparkX(int value) {
		Symbol linked = Symbol.cells.get(0);
		if (linked == null) {
			try {
				// Calls the bootstrap handle with a lookup, an empty name and the (int)Integer
				// type. keep stores the result only if the cell is still empty and returns
				// whatever the cell holds.
				linked = Symbol.keep(0, Symbol.site(bootstrap(), MethodHandles.lookup(), "", siteType()), null);
			} catch (LinkageError error) {
				// A link failure is cached as well, so later calls rethrow the same error instead
				// of retrying.
				linked = Symbol.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the target to be exactly (int)Integer; Symbol.site already checked
			// this when linking.
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			// Exceptions from the target, including checked ones, leave unchanged.
			throw Symbol.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches the handle that links all three spark sites. A ReflectiveOperationException
	 * becomes a matching LinkageError through Symbol.failure, so it can be stored and rethrown
	 * like the other cells.
	 */
	private static MethodHandle bootstrap() {
		Symbol linked = Symbol.cells.get(1);
		if (linked == null) {
			try {
				linked = Symbol.keep(1,
						MethodHandles.lookup().findStatic(SlotSchematicFins.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Symbol.keep(1, null, Symbol.failure(error));
			} catch (LinkageError error) {
				linked = Symbol.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object, String, MethodType)Object, the same shape as bootstrapCallSite$____0.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Exact type every spark site's target must have: one int in, Integer out.
	 */
	private static MethodType siteType() {
		Class<?>[] parameters = {int.class};
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Works like sparkX but caches in cell 2, sharing the cell-1 bootstrap handle.
	 */
	private static Integer sparkY(int value) {
		Symbol linked = Symbol.cells.get(2);
		if (linked == null) {
			try {
				linked = Symbol.keep(2, Symbol.site(bootstrap(), MethodHandles.lookup(), "", siteType()), null);
			} catch (LinkageError error) {
				linked = Symbol.keep(2, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Symbol.pass(thrown);
		}
	}

	/**
	 * Works like sparkX but caches in cell 3.
	 */
	private static Integer sparkZ(int value) {
		Symbol linked = Symbol.cells.get(3);
		if (linked == null) {
			try {
				linked = Symbol.keep(3, Symbol.site(bootstrap(), MethodHandles.lookup(), "", siteType()), null);
			} catch (LinkageError error) {
				linked = Symbol.keep(3, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Symbol.pass(thrown);
		}
	}

	/**
	 * Write-once holder for either a linked value or the LinkageError raised while linking it.
	 * Cells 0, 2 and 3 hold the x, y and z sites; cell 1 holds the bootstrap handle.
	 */
	private static final class Symbol {
		static final AtomicReferenceArray<Symbol> cells = new AtomicReferenceArray<>(4);
		final Object folded;
		final LinkageError rift;

		Symbol(Object folded, LinkageError rift) {
			this.folded = folded;
			this.rift = rift;
		}

		static Symbol keep(int cell, Object folded, LinkageError rift) {
			// compareAndSet from null lets the first stored result win; a racing thread's value is
			// dropped, and the thread receives the winner's Symbol.
			cells.compareAndSet(cell, null, new Symbol(folded, rift));
			return cells.get(cell);
		}

		Object get() {
			// A stored error takes precedence; folded is null in that case.
			if (this.rift != null) {
				throw this.rift;
			}
			return this.folded;
		}

		/**
		 * arguments[2] must be the expected MethodType, because the returned target's type is
		 * compared against it.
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
		 * Needs a bootstrap with at least two parameters, the first a Lookup. It runs the
		 * bootstrap and passes the result through an identity handle for the class in
		 * arguments[2], which casts or converts it to that class.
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
		 * Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to the
		 * matching Error; any other exception becomes IncompatibleClassChangeError. A LinkageError
		 * cause is returned as it stands.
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
			// The new error's cause is the original's cause when present, otherwise the original
			// itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is unchecked and erased, so the throwable leaves as it is; the
			// RuntimeException return type only lets callers write throw Symbol.pass(...).
			throw (T) thrown;
		}
	}
}
