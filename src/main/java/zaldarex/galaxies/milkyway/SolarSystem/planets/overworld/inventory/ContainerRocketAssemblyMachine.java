/*
 * Server and client container for the rocket assembly machine, binding one electric-item slot, one
 * furnace-style output slot and eleven assembly-matrix slots to the tile, plus the player's 36
 * inventory slots. Shift-click transfer sorts items into machine slots by item type and, for
 * rocket parts, by damage value, and moves machine contents back into the player inventory. Two
 * checks, interaction permission and craft-matrix change, go through lazily linked call sites
 * whose lookups and errors are cached once per cell in Linkage and reused on every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRocketAssemblyMachine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ContainerRocketAssemblyMachine extends Container
{
	/**
	 * The tile whose inventory and rocketCraftMatrix back slots 0 to 12; passed to both linked
	 * calls.
	 */
	private TileEntityRocketAssemblyMachine tileEntity;

	public ContainerRocketAssemblyMachine(InventoryPlayer playerInventory, TileEntityRocketAssemblyMachine tileEntity)
	{
		this.tileEntity = tileEntity;
		// Registers this container as the matrix's event handler, so edits to matrix slots can
		// notify the container.
		tileEntity.rocketCraftMatrix.eventHandler = this;

		// Container slot 0 accepts only ItemElectricBase items.
		this.func_75146_a(new SlotSpecific(tileEntity, 0, 185, 112, new Class[] { ItemElectricBase.class }));

		// Container slot 1 is a furnace-style slot on tile index 1, built with the player taken
		// from playerInventory.
		this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity, 1, 173, 69));

		// Container slots 2 to 12 map one-to-one onto matrix indices 2 to 12; transferStackInSlot
		// relies on this order.
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 2, 130, 69));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 3, 96, 69));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 4, 64, 69));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 5, 22, 69));

		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 6, 22, 34));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 7, 22, 104));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 8, 52, 34));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 9, 52, 104));

		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 10, 140, 35));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 11, 159, 35));
		this.func_75146_a(new SlotRocketAssembly(tileEntity.rocketCraftMatrix, 12, 178, 35));

		int i;
		int j;

		// Main inventory becomes container slots 13 to 39; for example row i=1, column j=2 binds
		// inventory index 20 at x 60, y 164.
		for (i = 0; i < 3; ++i)
		{
			for (j = 0; j < 9; ++j)
			{
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 24 + j * 18, 146 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i)
		{
			// Hotbar inventory indices 0 to 8 become container slots 40 to 48, the last in the
			// list.
			this.func_75146_a(new Slot(playerInventory, i, 24 + i * 18, 204));
		}
	}

	@Override
	public void func_75134_a(final EntityPlayer player)
	{
		super.func_75134_a(player);
	}

	@Override
	public boolean func_75145_c(final EntityPlayer player)
	{
		// Decided by the target of the call site linked in cell 0.
		return linkCanInteract(tileEntity, player);
	}

	@Override
	public void func_75130_a(final IInventory inventory)
	{
		super.func_75130_a(inventory);
		// Runs after the superclass handling so the tile sees the change through the call site in
		// cell 2.
		linkCraftMatrixChanged(tileEntity);
	}

	@Override
	public ItemStack func_82846_b(final EntityPlayer player, final int index)
	{
		// Stays null when the slot is empty, which tells the caller nothing moved.
		ItemStack stack = null;
		final Slot slot = (Slot) this.field_75151_b.get(index);

		if ((slot != null) && slot.func_75216_d())
		{
			final ItemStack slotStack = slot.func_75211_c();
			stack = slotStack.func_77946_l();


			// Machine slots 0 to 12 empty into slots 13 onward; the true flag fills from the end,
			// so hotbar slots are tried first.
			if (index <= 12)
			{
				if (!this.func_75135_a(slotStack, 13, this.field_75151_b.size(), true))
				{
					return null;
				}

				if (index == 1)
				{
					// Only the output slot gets this call, with the moved stack and its pre-move
					// copy.
					slot.func_75220_a(slotStack, stack);
				}
			}
			else if (slotStack.func_77973_b() instanceof IItemElectric)
			{
				// Electric items may go only into slot 0.
				if (!this.func_75135_a(slotStack, 0, 1, false))
				{
					return null;
				}
			}
			else if (slotStack.func_77973_b() == GSItems.RocketParts)
			{
				// The five damage lists are disjoint, so at most one branch runs; each list is the
				// values 0 to 24 with one remainder mod 5. For example damage 11 has remainder 1
				// and targets slots 3 and 4; damage 25 or more matches no list and nothing moves.
				if ((slotStack.func_77960_j() == 0 || slotStack.func_77960_j() == 5 || slotStack.func_77960_j() == 10 || slotStack.func_77960_j() == 15 || slotStack.func_77960_j() == 20))

				{
					if (!this.func_75135_a(slotStack, 2, 3, false))
					{
						return null;
					}
				}
				if ((slotStack.func_77960_j() == 1 || slotStack.func_77960_j() == 6 || slotStack.func_77960_j() == 11 || slotStack.func_77960_j() == 16 || slotStack.func_77960_j() == 21))

				{
					if (!this.func_75135_a(slotStack, 3, 5, false))
					{
						return null;
					}
				}
				if ((slotStack.func_77960_j() == 2 || slotStack.func_77960_j() == 7 || slotStack.func_77960_j() == 12 || slotStack.func_77960_j() == 17 || slotStack.func_77960_j() == 22))

				{
					if (!this.func_75135_a(slotStack, 5, 6, false))
					{
						return null;
					}
				}
				if ((slotStack.func_77960_j() == 3 || slotStack.func_77960_j() == 8 || slotStack.func_77960_j() == 13 || slotStack.func_77960_j() == 18 || slotStack.func_77960_j() == 23))

				{
					if (!this.func_75135_a(slotStack, 6, 8, false))
					{
						return null;
					}
				}
				if ((slotStack.func_77960_j() == 4 || slotStack.func_77960_j() == 9 || slotStack.func_77960_j() == 14 || slotStack.func_77960_j() == 19 || slotStack.func_77960_j() == 24))

				{
					if (!this.func_75135_a(slotStack, 8, 10, false))
					{
						return null;
					}
				}
			}
			else if (slotStack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae))

			{
				// This item type goes one at a time into the first empty slot among 10 to 12.
				if (!this.mergeOneItem(slotStack, 10, 13, false))
				{
					return null;
				}
			}

			// A fully drained stack clears the slot; otherwise the slot is marked changed so the
			// new size syncs.
			if (slotStack.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack)null);
			}
			else
			{
				slot.func_75218_e();
			}

			// Returning null when the size is unchanged, including for item types matching no
			// branch, signals that no more can move.
			if (slotStack.field_77994_a == stack.field_77994_a)
			{
				return null;
			}

			slot.func_82870_a(player, slotStack);
		}

		return stack;
	}

	// Moves a single item of the stack into the first empty slot of the range.
	protected boolean mergeOneItem(ItemStack stack, int start, int end, boolean reverseDirection)
	{
		// Returns true only after placing exactly one item; an empty stack or no empty slot in
		// start to end-1 leaves everything unchanged. Slots already holding the same item are not
		// topped up, so a stack of 3 loses one item per call.
		boolean flag = false;

		if (stack.field_77994_a > 0)
		{
			for (int k = start; k < end; ++k)
			{
				Slot slot = (Slot) this.field_75151_b.get( k);
				ItemStack itemstack = slot.func_75211_c();

				if (itemstack == null)
				{
					ItemStack itemstack1 = stack.func_77946_l();
					itemstack1.field_77994_a = 1;
					stack.field_77994_a--;
					slot.func_75215_d(itemstack1);
					slot.func_75218_e();
					return true;
				}
			}
		}
		return flag;
	}

	/**
	 * Lazily allocates the shared two-element cache and builds the call site in index 0 once.
	 * Drops the receiver type from methodType before the virtual lookup, then adapts the handle
	 * back to the full type.
	 */
	private static Object callSiteA(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[2]; } Object callSite = callSites[0]; if (callSite == null) {callSites[0] = callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ContainerGravitationModule$ContainerSolarPanel.㵁("")), ContainerGravitationModule$ContainerSolarPanel.㵁(""), methodType.dropParameterTypes(0, 1)).asType(methodType));} return callSite;}

	/**
	 * Same scheme as callSiteA, cached in index 1, with names from a different helper.
	 */
	private static Object callSiteB(Object object, String string, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[2]; } Object callSite = callSites[1]; if (callSite == null) {callSites[1] = callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ContainerAssemblyMachine$ContainerLiquidExtractor.씀("")), ContainerAssemblyMachine$ContainerLiquidExtractor.씀(""), methodType.dropParameterTypes(0, 1)).asType(methodType));} return callSite;}

	/**
	 * Null until the first callSite call; indices 0 and 1 belong to callSiteA and callSiteB.
	 */
	private static transient volatile Object[] callSites;

	// Lazily linked call sites, each cached once with its value or linkage error.
	private static final class Linkage { static final AtomicReferenceArray<Linkage> cells; final Object value; final LinkageError error; Linkage(Object value, LinkageError error) {this.value = value; this.error = error; } static Linkage keep(int cell, Object value, LinkageError error) {cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); } static { cells = new AtomicReferenceArray<Linkage>(4); } Object get() { if (error != null) { throw error; } else { return value; }} static Object site(MethodHandle bootstrap, Object... params) { try { Object site = bootstrap.invokeWithArguments(params); if (!(site instanceof CallSite)) { throw new ClassCastException(); } else if (!((CallSite)site).getTarget().type().equals(params[2])) { throw new WrongMethodTypeException(); } else { return site;} } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); }} static Object constant(MethodHandle bootstrap, Object... params) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {throw new BootstrapMethodError(); } return MethodHandles.identity((Class<?>)params[2]).invoke(bootstrap.invokeWithArguments(params)); } catch (Error e) { throw e; } catch (Throwable e) { throw new BootstrapMethodError(e); } } static LinkageError failure(ReflectiveOperationException e) { if (e.getCause() instanceof LinkageError) { return (LinkageError)e.getCause(); } else { LinkageError error = new IncompatibleClassChangeError(e.getMessage()); if (e instanceof IllegalAccessException) { error = new IllegalAccessError(e.getMessage()); } if (e instanceof NoSuchMethodException) { error = new NoSuchMethodError(e.getMessage()); } if (e instanceof NoSuchFieldException) { error = new NoSuchFieldError(e.getMessage()); } error.initCause((e.getCause() == null) ? e : e.getCause()); return error; }} @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T)thrown; }}

	/**
	 * invokeExact needs the static argument types and boolean cast to match canInteractType
	 * exactly, or it throws WrongMethodTypeException.
	 */
	private static boolean linkCanInteract(TileEntityRocketAssemblyMachine tile, EntityPlayer player) { Linkage linked = Linkage.cells.get(0); if (linked == null) { try { linked = Linkage.keep(0, Linkage.site(handleCanInteract(), MethodHandles.lookup(), "", canInteractType()), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); } } try { return (boolean)((CallSite)linked.get()).getTarget().invokeExact(tile, player); } catch (Throwable e) { throw Linkage.pass(e); }}

	/**
	 * Finds a static method of this class with bootstrapType's shape; lookup failures are turned
	 * into LinkageErrors and cached in cell 1.
	 */
	private static MethodHandle handleCanInteract() { Linkage linked = Linkage.cells.get(1); if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ContainerRocketAssemblyMachine.class, "", bootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } } return (MethodHandle)linked.get(); }

	/**
	 * The (Object, String, MethodType) to Object shape matches callSiteA and callSiteB.
	 */
	private static MethodType bootstrapType() { Class<?>[] parameters = { Object.class, String.class, MethodType.class }; return MethodType.methodType(Object.class, parameters); }

	/**
	 * Must equal the target type that Linkage.site checks and the shape used by invokeExact in
	 * linkCanInteract.
	 */
	private static MethodType canInteractType() { Class<?>[] parameters = { TileEntityRocketAssemblyMachine.class, EntityPlayer.class }; return MethodType.methodType(boolean.class, parameters); }

	/**
	 * Called as a statement without a cast, so invokeExact expects a void return, matching
	 * craftMatrixChangedType.
	 */
	private static void linkCraftMatrixChanged(TileEntityRocketAssemblyMachine tile) { Linkage linked = Linkage.cells.get(2); if (linked == null) { try { linked = Linkage.keep(2, Linkage.site(handleCraftMatrixChanged(), MethodHandles.lookup(), "", craftMatrixChangedType()), null); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } } try { ((CallSite)linked.get()).getTarget().invokeExact(tile); } catch (Throwable e) { throw Linkage.pass(e); }}

	/**
	 * Same lookup as handleCanInteract, cached separately in cell 3.
	 */
	private static MethodHandle handleCraftMatrixChanged() { Linkage linked = Linkage.cells.get(3); if (linked == null) { try { linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ContainerRocketAssemblyMachine.class, "", bootstrapType()), null); } catch (ReflectiveOperationException error) { linked = Linkage.keep(3, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(3, null, error); } } return (MethodHandle)linked.get(); }

	/**
	 * Void.TYPE gives the primitive void return required by the call site target.
	 */
	private static MethodType craftMatrixChangedType() { Class<?>[] parameters = { TileEntityRocketAssemblyMachine.class }; return MethodType.methodType(Void.TYPE, parameters); }
}
