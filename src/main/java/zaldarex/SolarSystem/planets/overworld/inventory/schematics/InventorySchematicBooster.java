package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The workbench grid of the booster schematic. Slot 0 stays free: the container keeps the result apart, the parts lie in
 * slots 1 and up; every change is handed to the container so that it shows the part the grid makes.
 */
public class InventorySchematicBooster implements IInventory
{
	/** The workbench recipes of the booster. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	private final ItemStack[] stacks;
	private final Container eventHandler;

	public InventorySchematicBooster(Container container)
	{
		this.stacks = new ItemStack[11];
		this.eventHandler = container;
	}

	@Override
	public int func_70302_i_()
	{
		return this.stacks.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= this.func_70302_i_() ? null : this.stacks[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (this.stacks[slot] != null)
		{
			ItemStack stack;

			if (this.stacks[slot].field_77994_a <= amount)
			{
				stack = this.stacks[slot];
				this.stacks[slot] = null;
			}
			else
			{
				stack = this.stacks[slot].func_77979_a(amount);

				if (this.stacks[slot].field_77994_a == 0)
				{
					this.stacks[slot] = null;
				}
			}

			this.eventHandler.func_75130_a(this);
			return stack;
		}

		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		if (this.stacks[slot] != null)
		{
			ItemStack stack = this.stacks[slot];
			this.stacks[slot] = null;
			return stack;
		}

		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.stacks[slot] = stack;
		this.eventHandler.func_75130_a(this);
	}

	@Override
	public String func_145825_b()
	{
		return "container.crafting";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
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
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	/** The part the grid makes: the output of the first recipe that it matches, or null. */
	public ItemStack getResult()
	{
		for (INasaWorkbenchRecipe recipe : recipes)
		{
			if (recipe.matches(this))
			{
				return recipe.getRecipeOutput().func_77946_l();
			}
		}

		return null;
	}
}
