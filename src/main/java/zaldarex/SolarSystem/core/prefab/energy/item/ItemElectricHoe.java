/*
 * Implements a hoe item that runs on stored charge: the charge is kept as a float in the stack's
 * NBT tag and mirrored onto the stack's 0–100 damage value each time it is read or written. Hits
 * and block breaks spend charge, and an empty hoe reports no use action, no use duration and no
 * attribute modifiers. Charge moves in and out through recharge and discharge, capped by
 * transferMax, and is reported to Mekanism and IC2 callers through fixed ratio conversions. String
 * building and paired-float arithmetic go through static helpers that link a call site once, keep
 * it in a shared AtomicReferenceArray cell and reuse it on every later call.
 */
package zaldarex.SolarSystem.core.prefab.energy.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.ElectricItemHelper;
import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.EnergyConfigHandler;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite;
import micdoodle8.mods.miccore.Annotations;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.Item.ToolMaterial;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemElectricHoe extends ItemHoe implements IItemElectric
{
	/**
	 * Per-operation transfer cap shared by recharge, discharge, getTransfer and the Mekanism and
	 * IC2 transfer limits; set to 200 by setMaxTransfer during construction.
	 */
	public float transferMax;
	/**
	 * Capacity returned by getMaxElectricityStored; it is the divisor of the damage formula, so
	 * the damage scale is relative to it.
	 */
	private float maxPower;

	/**
	 * Two icons: slot 1 is chosen for damage exactly 100, slot 0 for every other damage value.
	 */
	public IIcon[] icons = new IIcon[2];

	public ItemElectricHoe(String par2Str, ToolMaterial toolmaterial, float maxPower)
	{
		super(toolmaterial);
		// The 100 passed here matches the 0–100 scale that getElectricityStored and setElectricity
		// write as damage.
		this.func_77656_e(100);
		this.setNoRepair();
		// Runs before maxPower is assigned below, so an override of setMaxTransfer that reads
		// maxPower would see 0.
		this.setMaxTransfer();
		this.func_77655_b(par2Str);
		this.maxPower = maxPower;
		// Runs last, after the name is set: a new StringBuilder goes through dynamicCall2 with a
		// constant, then dynamicCall1 with par2Str, and dynamicCall0 turns the result into the
		// String passed to func_111206_d.
		this.func_111206_d(dynamicCall0(dynamicCall1(dynamicCall2(new StringBuilder(), ItemElectricSword$ItemElectricGun.ꊏ("")), par2Str)));
	}

	public void func_94581_a(IIconRegister par1IconRegister)
	{
		for (int i = 0; i < icons.length; i++)
		{
			// For i = 0 and 1, the name is built from a constant, func_77658_a(), a second
			// constant and the index i, so each slot gets its own registration that lines up with
			// the slot func_77617_a picks.
			icons[i] = par1IconRegister.func_94245_a(dynamicCall3(dynamicCall4(dynamicCall5(dynamicCall6(dynamicCall7(new StringBuilder(), ItemElectricPickaxe$ItemElectricGun.쵾("")), this.func_77658_a()), ItemElectricPickaxe$ItemElectricGun.쵾("")), i)));
		}
	}

	@Override
	public IIcon func_77617_a(int damage)
	{
		// getElectricityStored writes damage 100 when the charge is 0 (100 - 0 / max * 100), so an
		// empty hoe shows icons[1]; at 1% charge the damage is 99 and icons[0] is used.
		if (damage == 100)
			return icons[1];
		return icons[0];
	}

	/**
	 * Protected so subclasses can pick a different cap; it is called from the constructor, so it
	 * must only assign the field.
	 */
	protected void setMaxTransfer()
	{
		this.transferMax = 200;
	}

	@Override
	public float getMaxElectricityStored(ItemStack theItem)
	{
		return this.maxPower;
	}

    /**
     * Reading the charge in the test also rewrites the damage; a hit on a charged hoe costs 10.5
     * and returns true, while a stored charge of exactly 0 returns false and changes nothing.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase entityHit, EntityLivingBase entityLiving)
    {
		if(getElectricityStored(stack) != 0) {
			setElectricity(stack, getElectricityStored(stack) - 10.5F);	
			return true;
		}
		return false;
    }
	
    public boolean func_150894_a(ItemStack stack, World worldIn, Block blockIn, int pos1, int pos2, int pos3, EntityLivingBase entityLiving)
    {
		// Only blocks whose func_149712_f value at that position is nonzero cost charge, 10 per
		// block and only while the hoe holds charge; the method returns true in every case.
		if(blockIn.func_149712_f(worldIn, pos1, pos2, pos3) != 0.0D) {
			if(getElectricityStored(stack) != 0) {
				setElectricity(stack, getElectricityStored(stack) - 10.0F);
			}		
	    }

        return true;
    }
	
    /**
     * Keyed on the same nonzero-charge test as func_77626_a, so a charged hoe reports
     * EnumAction.block with a 72000 duration and an empty one reports none with 0.
     */
    public EnumAction func_77661_b(ItemStack par1ItemStack)
    {
		if(this.getElectricityStored(par1ItemStack) != 0) {
			return EnumAction.block;
		}
        return EnumAction.none;
    }

    public int func_77626_a(ItemStack par1ItemStack)
    {
        if(this.getElectricityStored(par1ItemStack) != 0) {
        	return 72000;
        }
		return 0;
    }
	
	/**
	 * An empty hoe returns a fresh, empty HashMultimap instead of the parent's modifiers, so it
	 * adds no attribute modifiers until recharged.
	 */
	@Override
    public Multimap getAttributeModifiers(ItemStack par1ItemStack)
    {
        if(this.getElectricityStored(par1ItemStack) != 0) {
            return super.getAttributeModifiers(par1ItemStack);
        }
        return HashMultimap.create();
    }
	
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSArmorTab;
	}

	public boolean func_82789_a(ItemStack par1ItemStack, ItemStack par2ItemStack)
	{
		return false;
	}

	/**
	 * Client-only listing: adds one stack built by ElectricItemHelper.getWithCharge, passing this
	 * item's maximum as the charge argument.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		par3List.add(ElectricItemHelper.getWithCharge(new ItemStack(this), this.getMaxElectricityStored(new ItemStack(this))));
	}

	/**
	 * The Mekanism-facing values scale outward by TO_MEKANISM_RATIO; setEnergy scales inward by
	 * MEKANISM_RATIO instead, so the two constants decide whether a round trip returns the same
	 * value.
	 */
	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getEnergy(ItemStack stack)
	{
		return getElectricityStored(stack) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public void setEnergy(ItemStack theItem, double energy)
	{
		// The double is narrowed to float before scaling, so any precision beyond float is lost
		// before setElectricity stores the result.
		setElectricity(theItem, (float) energy * EnergyConfigHandler.MEKANISM_RATIO);
	}

	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxEnergy(ItemStack theItem)
	{
		return getMaxElectricityStored(theItem) * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public double getMaxTransfer(ItemStack theItem)
	{
		return transferMax * EnergyConfigHandler.TO_MEKANISM_RATIO;
	}

	@Annotations.RuntimeInterface(clazz = "mekanism.api.energy.IEnergizedItem", modID = "Mekanism")
	public boolean canReceive(ItemStack theItem)
	{
		// The null test comes first so func_77973_b is never called on a null stack; a stack
		// holding an ItemBatteryInfinite is refused, and every other stack is accepted.
		return theItem != null && !(theItem.func_77973_b() instanceof ItemBatteryInfinite);
	}

	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public boolean canProvideEnergy(ItemStack itemStack)
	{
		return true;
	}

	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public Item getChargedItem(ItemStack itemStack)
	{
		return itemStack.func_77973_b();
	}

	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public Item getEmptyItem(ItemStack itemStack)
	{
		return itemStack.func_77973_b();
	}

	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getTier(ItemStack itemStack)
	{
		return 1;
	}

	/**
	 * The double version and the int version getMaxChargeB compute the same quotient by IC2_RATIO;
	 * the int one truncates, so 1000.9 becomes 1000.
	 */
	@Annotations.VersionSpecific(version = "[1.7.10]")
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getMaxCharge(ItemStack itemStack)
	{
		return this.getMaxElectricityStored(itemStack) / EnergyConfigHandler.IC2_RATIO;
	}

	@Annotations.AltForVersion(version = "[1.7.2]")
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getMaxChargeB(ItemStack itemStack)
	{
		return (int) (this.getMaxElectricityStored(itemStack) / EnergyConfigHandler.IC2_RATIO);
	}

	@Annotations.VersionSpecific(version = "[1.7.10]")
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public double getTransferLimit(ItemStack itemStack)
	{
		// The transfer limit multiplies by TO_IC2_RATIO, whereas the maximum charge divides by
		// IC2_RATIO; getTransferLimitB truncates this same product to int.
		return this.transferMax * EnergyConfigHandler.TO_IC2_RATIO;
	}

	@Annotations.AltForVersion(version = "[1.7.2]")
	@Annotations.RuntimeInterface(clazz = "ic2.api.item.ISpecialElectricItem", modID = "IC2")
	public int getTransferLimitB(ItemStack itemStack)
	{
		return (int) (this.transferMax * EnergyConfigHandler.TO_IC2_RATIO);
	}

	/**
	 * Returns the amount accepted; with doRecharge false it only computes it, so callers can probe
	 * first and then repeat the call with true to commit.
	 */
	public float recharge(ItemStack theItem, float energy, boolean doRecharge)
	{
		// dynamicCall8 combines the amount that would exceed capacity (stored + energy - max) with
		// 0.0F; energyReceived is whatever of energy that result does not account for.
		float newEnergy = dynamicCall8(this.getElectricityStored(theItem) + energy - this.getMaxElectricityStored(theItem), 0.0F);
		float energyReceived = energy - newEnergy;

		// Worked case with transferMax 200: if newEnergy is 0 and energy is 250, energyReceived
		// starts at 250, exceeds the cap, so newEnergy rises by 50 to 50 and energyReceived
		// becomes 200.
		if (energyReceived > transferMax)
		{
			newEnergy += energyReceived - transferMax;
			energyReceived = transferMax;
		}

		if (doRecharge)
		{
			// Commits through setElectricity, which also refreshes the damage value.
			this.setElectricity(theItem, this.getElectricityStored(theItem) + energyReceived);
		}

		return energyReceived;
	}

	/**
	 * The extracted amount comes from the stored charge and the request combined by dynamicCall10,
	 * then combined with transferMax by dynamicCall9; the same value is returned whether or not
	 * doDischarge writes it back.
	 */
	public float discharge(ItemStack theItem, float energy, boolean doDischarge)
	{
		float energyExtracted = dynamicCall9(dynamicCall10(this.getElectricityStored(theItem), energy), this.transferMax);

		if (doDischarge)
		{
			this.setElectricity(theItem, this.getElectricityStored(theItem) - energyExtracted);
		}

		return energyExtracted;
	}

	/**
	 * This getter has side effects: it attaches an empty NBT compound when the stack has none and
	 * rewrites the damage on every call, so each charge check in the hit, block, use, modifier and
	 * tooltip methods also refreshes the damage and icon.
	 */
	@Override
	public float getElectricityStored(ItemStack theItem)
	{
		if (theItem.func_77978_p() == null)
		{
			theItem.func_77982_d(new NBTTagCompound());
		}
		float electricityStored = 0;

		// A missing key leaves the charge at 0; a double tag is narrowed to float, a float tag is
		// read directly, and any other tag type also yields 0.
		if (theItem.func_77978_p().func_74764_b(ItemElectricPickaxe$ItemElectricGun.쵾("")))
		{
			NBTBase electricity = theItem.func_77978_p().func_74781_a(ItemElectricPickaxe$ItemElectricGun.쵾(""));

			if (electricity instanceof NBTTagDouble)
			{
				electricityStored = (float) ((NBTTagDouble) electricity).func_150288_h();
			}
			else if (electricity instanceof NBTTagFloat)
			{				
				electricityStored = ((NBTTagFloat) electricity).func_150288_h();
			}
		}
		// Damage is the empty fraction on a 0–100 scale, truncated by the int cast: with max 1000
		// and 250 stored it is 75, and with 255 stored it is 74.5, which becomes 74.
		theItem.func_77964_b((int) (100.0F - electricityStored / this.getMaxElectricityStored(theItem) * 100.0F));
		return electricityStored;
	}

	/**
	 * Attaches a compound when absent, as the reader does, so it can be called on a fresh stack.
	 */
	public void setElectricity(ItemStack theItem, float joules)
	{
		if (theItem.func_77978_p() == null)
		{
			theItem.func_77982_d(new NBTTagCompound());
		}
		// The requested joules are combined with the maximum by dynamicCall12 and that result with
		// 0.0F by dynamicCall11; the outcome is what gets stored.
		float electricityToStore = dynamicCall11(dynamicCall12(joules, this.getMaxElectricityStored(theItem)), 0.0F);
		// Always written as a float tag, while the reader also accepts double tags.
		theItem.func_77978_p().func_74776_a(ItemElectricAxe$ItemElectricPickaxe.㻰(""), electricityToStore);
		// Uses the same formula as getElectricityStored, so the damage matches the stored charge
		// whether a read or a write happened last.
		theItem.func_77964_b((int) (100.0F - electricityToStore / this.getMaxElectricityStored(theItem) * 100.0F));
	}

	/**
	 * Combines transferMax with the room left (max - stored) through dynamicCall13; with max 1000
	 * and 900 stored, 200 is combined with 100.
	 */
	public float getTransfer(ItemStack theItem)
	{
		float mostCharge = dynamicCall13(this.transferMax, this.getMaxElectricityStored(theItem) - this.getElectricityStored(theItem));
		return mostCharge;
	}

	public int getTierGC(ItemStack theItem)
	{
		return 1;
	}

	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		EnumChatFormatting color;
		float electricityStored = this.getElectricityStored(par1ItemStack);
		// Colour bands are thirds of the maximum with inclusive upper bounds: with max 900, up to
		// 300 is DARK_RED, up to 600 is GOLD, and above 600 is DARK_GREEN.
		if (electricityStored <= this.getMaxElectricityStored(par1ItemStack) / 3.0F)
		{
			color = EnumChatFormatting.DARK_RED;
		}
		else
		{
			if (electricityStored <= this.getMaxElectricityStored(par1ItemStack) * 2.0F / 3.0F)
			{
				color = EnumChatFormatting.GOLD;
			}
			else
			{
				color = EnumChatFormatting.DARK_GREEN;
			}
		}
		// Built innermost first: the colour, the stored-charge display, a constant separator and
		// the maximum display are chained onto a new StringBuilder, and dynamicCall14 turns the
		// result into the tooltip line.
		par3List.add(dynamicCall14(dynamicCall15(dynamicCall16(dynamicCall17(dynamicCall18(new StringBuilder(), color), EnergyDisplayHelper.getEnergyDisplayS(electricityStored)), ItemElectricAxe$ItemElectricPickaxe.㻰("")), EnergyDisplayHelper.getEnergyDisplayS(this.getMaxElectricityStored(par1ItemStack)))));
	}

	public void func_77622_d(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// A newly created hoe is emptied by writing 0 through setElectricity.
		this.setElectricity(par1ItemStack, 0);
	}

	/**
	 * Lazily allocated six-slot table; each cachedVirtualN or cachedStaticN owns slot N, builds a
	 * ConstantCallSite the first time and returns that same object afterwards.
	 */
	private static transient volatile Object[] callSites = null;

	private static Object cachedVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		// A findVirtual handle takes the receiver as its first parameter, so the first parameter
		// of type is dropped for the lookup and asType(type) adapts the handle back to the full
		// requested type.
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemElectricAxe$ItemElectricGun.ᖓ("")), ItemElectricAxe$ItemElectricGun.ᖓ(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[0];
	}

	private static Object cachedVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemElectricPickaxe$ItemElectricGun.쵾("")), ItemElectricPickaxe$ItemElectricGun.쵾(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[1];
	}

	private static Object cachedVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemElectricAxe$ItemElectricGun.ᖓ("")), ItemElectricAxe$ItemElectricGun.ᖓ(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[2];
	}

	private static Object cachedStatic3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		// findStatic has no receiver, so the requested type is used unchanged for the lookup.
		if (callSites[3] == null)
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ItemElectricAxe$ItemElectricPickaxe.㻰("")), ItemElectricAxe$ItemElectricPickaxe.㻰(""), type).asType(type));
		return callSites[3];
	}

	private static Object cachedStatic4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[4] == null)
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ItemElectricAxe$ItemElectricPickaxe.㻰("")), ItemElectricAxe$ItemElectricPickaxe.㻰(""), type).asType(type));
		return callSites[4];
	}

	private static Object cachedVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[6];
		if (callSites[5] == null)
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemElectricAxe$ItemElectricPickaxe.㻰("")), ItemElectricAxe$ItemElectricPickaxe.㻰(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[5];
	}

	// Each call below is linked once through its bootstrap handle; the result (or the linkage error) is kept in a cell.
	private static String dynamicCall0(StringBuilder builder)
	{
		// Each dynamicCallN owns one cell and each bootstrapN another; across all helpers, cells 0
		// to 24 fill the 25 slots of Linkage.cells.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// The site is requested with the type that invokeExact uses below; invokeExact
				// performs no conversion, so Linkage.site rejects any target whose type differs.
				linked = Linkage.keep(0, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", builderToStringType()), null);
			}
			catch (LinkageError error)
			{
				// A failed link, including the BootstrapMethodError that site raises, is stored so
				// every later call rethrows the same error without trying to link again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// get() throws a stored error; otherwise the call site's current target runs with the
			// exact (StringBuilder)String signature.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			// pass rethrows the caught Throwable unchanged, checked or not; writing throw in front
			// gives the method a terminating statement because pass never returns normally.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handles are shared: bootstrap0 serves dynamicCall0, 3 and 14; bootstrap1 serves
	 * dynamicCall1, 2, 5, 6, 7, 15, 16 and 17; bootstrap3 serves 8 and 11; bootstrap4 serves 9,
	 * 10, 12 and 13.
	 */
	private static MethodHandle bootstrap0()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				// Looked up as a static method of this class with the (Object, String,
				// MethodType)Object shape built by bootstrapType.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				// Reflective failures are turned into a LinkageError so that a cell only ever
				// holds one error type.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType()
	{
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType builderToStringType()
	{
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder dynamicCall1(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap1()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderStringType()
	{
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder dynamicCall2(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String dynamicCall3(StringBuilder builder)
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(5, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", builderToStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(5, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The only int-appending helper; it uses bootstrap2 and the (StringBuilder, int)StringBuilder
	 * type, and it feeds the icon index into the name built in func_94581_a.
	 */
	private static StringBuilder dynamicCall4(StringBuilder builder, int value)
	{
		Linkage linked = Linkage.cells.get(6);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(6, Linkage.site(bootstrap2(), MethodHandles.lookup(), "", builderIntType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(6, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap2()
	{
		Linkage linked = Linkage.cells.get(7);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(7, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderIntType()
	{
		Class<?>[] parameters = { StringBuilder.class, int.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder dynamicCall5(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(8);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(8, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(8, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall6(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(9);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(9, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(9, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall7(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(10);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(10, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(10, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Float helpers share floatPairType, (float, float)float; dynamicCall8 and 11 link through
	 * bootstrap3, the others through bootstrap4.
	 */
	private static float dynamicCall8(float first, float second)
	{
		Linkage linked = Linkage.cells.get(11);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(11, Linkage.site(bootstrap3(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(11, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap3()
	{
		Linkage linked = Linkage.cells.get(12);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(12, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType floatPairType()
	{
		Class<?>[] parameters = { float.class, float.class };
		return MethodType.methodType(float.class, parameters);
	}

	private static float dynamicCall9(float first, float second)
	{
		Linkage linked = Linkage.cells.get(13);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(13, Linkage.site(bootstrap4(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(13, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap4()
	{
		Linkage linked = Linkage.cells.get(14);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(14, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static float dynamicCall10(float first, float second)
	{
		Linkage linked = Linkage.cells.get(15);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(15, Linkage.site(bootstrap4(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(15, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static float dynamicCall11(float first, float second)
	{
		Linkage linked = Linkage.cells.get(16);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(16, Linkage.site(bootstrap3(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(16, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static float dynamicCall12(float first, float second)
	{
		Linkage linked = Linkage.cells.get(17);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(17, Linkage.site(bootstrap4(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(17, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static float dynamicCall13(float first, float second)
	{
		Linkage linked = Linkage.cells.get(18);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(18, Linkage.site(bootstrap4(), MethodHandles.lookup(), "", floatPairType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(18, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String dynamicCall14(StringBuilder builder)
	{
		Linkage linked = Linkage.cells.get(19);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(19, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", builderToStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(19, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall15(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(20);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(20, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(20, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall16(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(21);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(21, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(21, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall17(StringBuilder builder, String value)
	{
		Linkage linked = Linkage.cells.get(22);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(22, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(22, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder dynamicCall18(StringBuilder builder, Object value)
	{
		Linkage linked = Linkage.cells.get(23);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(23, Linkage.site(bootstrap5(), MethodHandles.lookup(), "", builderObjectType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(23, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap5()
	{
		Linkage linked = Linkage.cells.get(24);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(24, MethodHandles.lookup().findStatic(ItemElectricHoe.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(24, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(24, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType builderObjectType()
	{
		Class<?>[] parameters = { StringBuilder.class, Object.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Immutable record for one cell, holding either a linked value or the error that linking
	 * produced.
	 */
	private static final class Linkage
	{
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// compareAndSet against null lets only the first record into a cell; a thread that
			// loses a race reads back the winner's record, so every caller shares one call site or
			// one error.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get()
		{
			// A stored error takes precedence over the value.
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		/**
		 * arguments are (lookup, name, type), and arguments[2] is the expected target type; a
		 * result that is not a CallSite, or one with a different target type, raises an exception
		 * that the Throwable catch wraps in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error)
			{
				// An Error is rethrown unchanged, so a LinkageError thrown by the bootstrap itself
				// keeps its own class.
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap taking at least two parameters with a Lookup first; its result is
		 * passed through an identity handle for the class in arguments[2], which casts or unboxes
		 * it to that type, for example an Integer result to int when arguments[2] is int.class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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

		static LinkageError failure(ReflectiveOperationException thrown)
		{
			// A cause that is already a LinkageError is returned as is.
			if (thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			// Later tests override earlier ones: a NoSuchMethodException becomes a
			// NoSuchMethodError, and a type with no match of its own, such as
			// ClassNotFoundException, stays an IncompatibleClassChangeError; the message is
			// carried over.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the original exception's cause when it has one, otherwise the exception
			// itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The cast to T is unchecked and erased, so any Throwable escapes without a throws clause;
		 * the RuntimeException return type lets callers write throw pass(thrown).
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}

}
