package zaldarex.systems.SolarSystem.planets.overworld.items;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.EnergyConfigHandler;
import micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite;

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

	public double getEnergy(ItemStack itemStack)
	{
		return this.getElectricityStored(itemStack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	public void setEnergy(ItemStack itemStack, double amount)
	{
		this.setElectricity(itemStack, (float) amount * EnergyConfigHandler.MEKANISM_RATIO);
	}

	public double getMaxEnergy(ItemStack itemStack)
	{
		return this.getMaxElectricityStored(itemStack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	public double getMaxTransfer(ItemStack itemStack)
	{
		return this.transferMax * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	public boolean canReceive(ItemStack itemStack)
	{
		return itemStack != null && !(itemStack.func_77973_b() instanceof ItemBatteryInfinite);
	}

	public boolean canSend(ItemStack itemStack)
	{
		return true;
	}

	public boolean canProvideEnergy(ItemStack itemStack)
	{
		return true;
	}

	public int getTier(ItemStack itemStack)
	{
		return 1;
	}

	public double getMaxCharge(ItemStack itemStack)
	{
		return this.getMaxElectricityStored(itemStack) / EnergyConfigHandler.IC2_RATIO;
	}

	public double getTransferLimit(ItemStack itemStack)
	{
		return this.transferMax * EnergyConfigHandler.TO_IC2_RATIO;
	}

	/** Uses fuel for the given number of ticks of flight. */
	public abstract void consumeFuel(ItemStack itemStack, int fuelUsed);

	/** Takes one unit of fuel. */
	public abstract void decrementFuel(ItemStack itemStack);

	/** Switches the device on or off. */
	public abstract void switchState(ItemStack itemStack, boolean on);

	/** How many flames the device shows while it flies. */
	public abstract int getFireStreams(ItemStack itemStack);
}
