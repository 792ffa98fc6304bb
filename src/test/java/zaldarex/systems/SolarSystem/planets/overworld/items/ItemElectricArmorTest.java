/*
 * Tests the charge rules of ItemElectricArmor on an anonymous subclass with a capacity of 1000 and
 * fixed answers for the device methods. recharge and discharge move at most transferMax per call
 * and return the amount moved. They change the stored charge only when their last argument is
 * true. The stack's damage falls as charge rises, from full damage when empty to 0 when full.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

import zaldarex.TestStart;

public class ItemElectricArmorTest
{
	private ItemElectricArmor armor;

	@Before
	public void start()
	{
		TestStart.start();
		this.armor = new ItemElectricArmor(ItemArmor.ArmorMaterial.IRON, 0, 1)
		{
			@Override
			public float getMaxElectricityStored(ItemStack itemStack)
			{
				return 1000.0F;
			}

			// what the device itself answers: no part of the charge rules under test
			@Override public double getEnergy(ItemStack itemStack) { return 0.0D; }
			@Override public void setEnergy(ItemStack itemStack, double amount) { }
			@Override public double getMaxEnergy(ItemStack itemStack) { return 0.0D; }
			@Override public double getMaxTransfer(ItemStack itemStack) { return 0.0D; }
			@Override public boolean canReceive(ItemStack itemStack) { return false; }
			@Override public boolean canSend(ItemStack itemStack) { return false; }
			@Override public boolean canProvideEnergy(ItemStack itemStack) { return false; }
			@Override public int getTier(ItemStack itemStack) { return 0; }
			@Override public double getMaxCharge(ItemStack itemStack) { return 0.0D; }
			@Override public double getTransferLimit(ItemStack itemStack) { return 0.0D; }
			@Override public void consumeFuel(ItemStack itemStack, int fuelUsed) { }
			@Override public void decrementFuel(ItemStack itemStack) { }
			@Override public void switchState(ItemStack itemStack, boolean on) { }
			@Override public int getFireStreams(ItemStack itemStack) { return 0; }
		};
	}

	@Test
	public void chargeMovesAtMostTheTransferAtATimeAndTheDamageBarShowsWhatIsLeft()
	{
		ItemStack stack = new ItemStack(this.armor);
		int maxDamage = stack.func_77958_k();

		assertEquals(this.armor.transferMax, this.armor.recharge(stack, 500.0F, true), 0.0F);
		assertEquals(this.armor.transferMax, this.armor.getElectricityStored(stack), 0.0F);
		// Damage is maxDamage less the stored fraction of it, cast to int; for example, with
		// maxDamage 100 and 50 stored it would be (int) (100 - 50 / 1000 * 100) = 95.
		assertEquals((int) (maxDamage - this.armor.transferMax / 1000.0F * maxDamage), stack.func_77960_j());

		// With false the call reports the 50 offered, but the stored charge stays at transferMax,
		// so false only simulates.
		assertEquals(50.0F, this.armor.recharge(stack, 50.0F, false), 0.0F);
		assertEquals(this.armor.transferMax, this.armor.getElectricityStored(stack), 0.0F);

		this.armor.setElectricity(stack, 950.0F);
		// From 950 only 50 fits below the capacity of 1000, so 50 of the 150 offered is taken, and
		// the full charge brings the damage to 0.
		assertEquals(50.0F, this.armor.recharge(stack, 150.0F, true), 0.0F);
		assertEquals(0, stack.func_77960_j());

		this.armor.setElectricity(stack, 120.0F);
		// All 120 stored comes out though 500 was asked, leaving 0 charge and full damage.
		assertEquals(120.0F, this.armor.discharge(stack, 500.0F, true), 0.0F);
		assertEquals(0.0F, this.armor.getElectricityStored(stack), 0.0F);
		assertEquals(maxDamage, stack.func_77960_j());
	}
}
