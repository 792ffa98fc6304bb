package zaldarex.systems.SolarSystem.planets.overworld.items;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Armour that runs on electricity: the stack keeps its charge in its tag, and its damage bar shows how much is left (no
 * damage when full). Charging and discharging move at most {@link #transferMax} at a time. The jetpack that builds on it
 * spends that charge as its fuel.
 */
public abstract class ItemElectricArmor extends ItemArmor implements IItemElectric
{
	public float transferMax = 200.0F;

	public ItemElectricArmor(ArmorMaterial material, int renderIndex, int armorType)
	{
		super(material, renderIndex, armorType);
		this.setNoRepair();
	}

	@Override
	public float recharge(ItemStack itemStack, float joules, boolean doRecharge)
	{
		float received = Math.min(joules, this.getMaxElectricityStored(itemStack) - this.getElectricityStored(itemStack));
		received = Math.max(Math.min(received, this.transferMax), 0.0F);

		if (doRecharge)
		{
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) + received);
		}

		return received;
	}

	@Override
	public float discharge(ItemStack itemStack, float joules, boolean doDischarge)
	{
		float given = Math.min(Math.min(this.getElectricityStored(itemStack), joules), this.transferMax);

		if (doDischarge)
		{
			this.setElectricity(itemStack, this.getElectricityStored(itemStack) - given);
		}

		return given;
	}

	@Override
	public float getElectricityStored(ItemStack itemStack)
	{
		if (!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}

		float energy = itemStack.func_77978_p().func_74760_g("electricity");
		itemStack.func_77964_b((int) (itemStack.func_77958_k() - energy / this.getMaxElectricityStored(itemStack) * itemStack.func_77958_k()));
		return energy;
	}

	@Override
	public void setElectricity(ItemStack itemStack, float joules)
	{
		if (!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}

		float stored = Math.max(Math.min(joules, this.getMaxElectricityStored(itemStack)), 0.0F);
		itemStack.func_77978_p().func_74776_a("electricity", stored);
		itemStack.func_77964_b((int) (itemStack.func_77958_k() - stored / this.getMaxElectricityStored(itemStack) * itemStack.func_77958_k()));
	}

	@Override
	public float getTransfer(ItemStack itemStack)
	{
		return Math.min(this.transferMax, this.getMaxElectricityStored(itemStack) - this.getElectricityStored(itemStack));
	}

	@Override
	public int getTierGC(ItemStack itemStack)
	{
		return 1;
	}

	/** Its energy as Mekanism's and IC2's interfaces see it: each device converts its charge itself. */
	public abstract double getEnergy(ItemStack itemStack);

	public abstract void setEnergy(ItemStack itemStack, double amount);

	public abstract double getMaxEnergy(ItemStack itemStack);

	public abstract double getMaxTransfer(ItemStack itemStack);

	public abstract boolean canReceive(ItemStack itemStack);

	public abstract boolean canSend(ItemStack itemStack);

	public abstract boolean canProvideEnergy(ItemStack itemStack);

	public abstract int getTier(ItemStack itemStack);

	public abstract double getMaxCharge(ItemStack itemStack);

	public abstract double getTransferLimit(ItemStack itemStack);

	/** Uses fuel for the given number of ticks of flight. */
	public abstract void consumeFuel(ItemStack itemStack, int fuelUsed);

	/** Takes one unit of fuel. */
	public abstract void decrementFuel(ItemStack itemStack);

	/** Switches the device on or off. */
	public abstract void switchState(ItemStack itemStack, boolean on);

	/** How many flames the device shows while it flies. */
	public abstract int getFireStreams(ItemStack itemStack);
}
