/*
 * Defines a tier-4 rocket entity on top of Galacticraft's tiered rocket. Each tick, func_70071_h_
 * decides whether to show flames, changes field_70181_x according to the launch phase, and burns
 * fuel at a rate set by the world's fuel multiplier. spawnParticles places three flame points and
 * passes them to makeFlame. Teleporting copies cargo and fuel into the player's stats, and
 * breaking the rocket drops an item that carries the fuel amount. The numeric helpers are bound at
 * run time through method handles: each wrapper calls linkSite, which runs a bootstrap method
 * found by bootstrapHandle, and every linked result or linkage error is cached in Link.cells so
 * each cell links only once.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityTier4Rocket extends EntityTieredRocket {
	// Call sites created by the bootstrap methods, indexed by slot.
	private static transient volatile Object[] callSites;

	/**
	 * Used when the entity is built from a World alone. It passes 2.0 and 10.0 to func_70105_a and
	 * sets field_70129_M to 1.5, but it sets neither rocketType nor cargoItems.
	 */
	public EntityTier4Rocket(World par1World) {
		super(par1World);
		this.func_70105_a(2.0F, 10.0F);
		this.field_70129_M = 1.5F;
	}

	/**
	 * Assigns rocketType before func_70302_i_() sizes the cargo array, then sets field_70129_M to
	 * 1.5 as the World-only constructor does.
	 */
	public EntityTier4Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType) {
		super(par1World, par2, par4, par6);

		this.rocketType = rocketType;
		this.cargoItems = new ItemStack[this.func_70302_i_()];
		this.field_70129_M = 1.5F;
	}

	/**
	 * Delegates to the positioned constructor, then replaces the freshly sized cargo array with
	 * the caller's array, which is kept by reference, so the slot count follows that array.
	 */
	public EntityTier4Rocket(World par1World, double par2, double par4, double par6, boolean isGuideBook, IRocketType.EnumRocketType rocketType, ItemStack[] IC2) {
		this(par1World, par2, par4, par6, rocketType);
		this.cargoItems = IC2;
	}

	protected void func_70088_a() {
		super.func_70088_a();
	}

	@Override
	public double func_70042_X() {
		return 0.75D;
	}

	@Override
	public float getRotateOffset() {
		return 2.25F;
	}

	@Override
	public double getOnPadYOffset() {
		return 1.75;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// multi stays 1 while fewer than 100 ticks remain. At 100 or more, integer division keeps
		// whole hundreds, e.g. timeUntilLaunch 350 passes 3 to countdownScale.
		int multi = 1;
		if (this.timeUntilLaunch >= 100) {
			multi = countdownScale(this.timeUntilLaunch / 100);
		}

		// Because && binds tighter than ||, this reads: launched, or ignited with randomFlicker
		// returning 0. In both cases the config switch must not disable particles, and while
		// ignited the flicker test lets flames show only on some ticks.
		if ((this.getLaunched() || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && randomFlicker(this.field_70146_Z, multi) == 0)
				&& !ConfigManagerCore.disableSpaceshipParticles) {
			if (this.hasValidFuel()) {
				// Particles are only spawned on the client side, so the server skips
				// spawnParticles even when phase and fuel allow it.
				if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
					this.spawnParticles(this.getLaunched());
				}
			}
		}

		// Runs only while launched with fuel left. The else-if after the closing brace handles a
		// launched rocket whose fuel has run out.
		if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel()) {
		if (!landing) {

			// The time argument is timeSinceLaunch over 150, e.g. 300 ticks gives 2.0. A zero
			// result leaves field_70181_x unchanged rather than setting it to zero.
			final double acc = thrustFactor(this.timeSinceLaunch / 150.0F, 1.0D);
			if (acc != 0D) {
				// climbFactor gets pitch minus 180 degrees, turned into radians by dividing by
				// 57.2957795, so a pitch of 180 passes 0. The result is negated, scaled by 2.5 and
				// overwrites field_70181_x.
				this.field_70181_x = -acc * 2.5 * climbFactor((this.field_70125_A - 180F) / 57.2957795D);
			}
		}
		else {
			// While landing there is no thrust. field_70181_x falls by 0.008 per tick, e.g. by
			// 0.08 over ten ticks.
			field_70181_x -= 0.008D;
		}

		double fuelMultiplier = 1.0D;
		if (field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) {
			fuelMultiplier = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();
			// A zero or negative multiplier falls back to 1 so the tick interval below stays
			// positive.
			if (fuelMultiplier <= 0) {
				fuelMultiplier = 1.0D;
			}
		}
		// One fuel unit is removed every floor(2 / multiplier) ticks. A multiplier of 1 gives an
		// interval of 2, so one unit every other tick; 0.5 gives 4, so one unit every fourth tick.
		if (this.timeSinceLaunch % MathHelper.func_76128_c(2.0D * (1.0D / fuelMultiplier)) == 0D) {
			this.removeFuel(1);

			// The rocket sound stops on the same tick that removes the last usable fuel.
			if (!this.hasValidFuel()) {
				this.stopRocketSound();
			}
		}
	}	else if (!this.hasValidFuel() && this.getLaunched() && !this.field_70170_p.field_72995_K) {
		// speedDecay only serves as a zero test. The amount taken from field_70181_x comes from
		// fuelSag divided by 20, with time as timeSinceLaunch over 1000, e.g. 500 ticks gives 0.5.
		// This branch runs only when field_72995_K is false.
		final double speedDecay = decayFactor(decayTime(this.timeSinceLaunch / 1000.0F)) / 10.0;
		if (speedDecay != 0.0D) {
			this.field_70181_x -= fuelSag(sagTime(this.timeSinceLaunch / 1000.0F)) / 20D;
		}
		}

		// Runs every tick after all motion changes, using the current field_70177_z and
		// field_70125_A.
		this.func_70101_b(this.field_70177_z, this.field_70125_A);
	}

	@Override
	public void onTeleport(EntityPlayerMP playerMP) {
		// A null result from the lookup skips storing anything in the player's stats.
		EntityPlayerMP player = PlayerUtil.getPlayerBaseServerFromPlayer(playerMP, false);
		if (player != null) {
			final GCPlayerStats stats = GCPlayerStats.get(player);

			// Null or empty cargo is replaced by a new two-slot array, so the stats never get null
			// here. A non-empty array is shared with the stats, not copied.
			if (this.cargoItems != null && this.cargoItems.length != 0)
				stats.rocketStacks = this.cargoItems;
			else
				stats.rocketStacks = new ItemStack[2];

			stats.rocketType = this.rocketType.getIndex();
			stats.rocketItem = GSItems.Tier4Rocket;
			// Stores the tank's fluid amount as it is at teleport time.
			stats.fuelLevel = this.fuelTank.getFluidAmount();
		}
	}

	protected void spawnParticles(boolean launched) {
		// Entities with field_70128_L set draw no flames.
		if (!this.field_70128_L) {
			// Each offset is 3.2 times factors of yaw and pitch converted from degrees to radians.
			// The vertical one uses pitch minus 180 degrees, the same angle the thrust code uses.
			double yOffset = 3.2D * tailFactor((this.field_70125_A - 180F) / 57.2957795D);
			double xOffset = 3.2D * yawFactorX(this.field_70177_z / 57.2957795D) * pitchFactorX(this.field_70125_A / 57.2957795D);
			double zOffset = 3.2D * yawFactorZ(this.field_70177_z / 57.2957795D) * pitchFactorZ(this.field_70125_A / 57.2957795D);

			if (this.landing && this.targetVec != null) {
				// During landing with a target, all three offsets are scaled by landingScale of
				// the height above the target, divided by 60. For example, a result of 30 halves
				// them.
				final double distanceToTarget = landingScale(this.field_70163_u - this.targetVec.y, 1.0);
				yOffset *= (distanceToTarget / 60.0D);
				zOffset *= (distanceToTarget / 60.0D);
				xOffset *= (distanceToTarget / 60.0D);
			}

			// field_70167_r plus (field_70163_u minus field_70167_r) equals field_70163_u, so this
			// is the current height plus yOffset.
			double particleYOffset = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + yOffset;

			double particleXOffset = this.field_70165_t + xOffset;
			double particleZOffset = this.field_70161_v + zOffset;

			// pos is the full offset. pos2 to pos5 are tenth-size vectors with swapped and negated
			// components, each rotated about pos by 270 or 315 minus field_70177_z.
			Vector3 pos = new Vector3(xOffset, yOffset, zOffset);

			Vector3 pos2 = new Vector3(yOffset*0.1,-xOffset*0.1,zOffset*0.1);
			Vector3 pos3 = new Vector3(xOffset*0.1, -zOffset*0.1, yOffset*0.1);
			Vector3 pos4 = new Vector3(-yOffset*0.1, xOffset*0.1, zOffset*0.1);
			Vector3 pos5 = new Vector3(xOffset*0.1, +zOffset*0.1, -yOffset*0.1);

			pos2 = pos2.rotate(270 - this.field_70177_z, pos);
			pos3 = pos3.rotate(315 - this.field_70177_z, pos);
			pos4 = pos4.rotate(270 - this.field_70177_z, pos);
			pos5 = pos5.rotate(315 - this.field_70177_z, pos);

			Vector3 posA = pos.clone().translate(pos2);
			Vector3 posB = pos.clone().translate(pos3);
			Vector3 posC = pos.clone().translate(pos4);
			Vector3 posD = pos.clone().translate(pos5);

			// Three flames are drawn: beside the base point at pos2 and at pos4, and at the base
			// point itself. Their motion vectors are posA, posC and the raw offset.
			makeFlame(particleXOffset + pos2.x, particleYOffset + pos2.y, particleZOffset + pos2.z, posA, getLaunched());
			makeFlame(particleXOffset + pos4.x, particleYOffset + pos4.y, particleZOffset + pos4.z, posC, getLaunched());
			makeFlame(particleXOffset, particleYOffset, particleZOffset, new Vector3(  xOffset, yOffset, zOffset ), getLaunched());
		}
	}

	private void makeFlame(double parX, double parY, double parZ, Vector3 vec, boolean par) {
		// When launched, nine particles share the given motion vector. Four sit at the ±0.4
		// corners, each shifted by a tenth of its jitter value; one is at the centre; four are at
		// the ±0.4 axis points.
		if (par) {
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D - flameJitter0(this.field_70146_Z) / 10D, parY, parZ + 0.4D - flameJitter1(this.field_70146_Z) / 10D), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D + flameJitter2(this.field_70146_Z) / 10D, parY, parZ + 0.4D - flameJitter3(this.field_70146_Z) / 10D), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D + flameJitter4(this.field_70146_Z) / 10D, parY, parZ - 0.4D + flameJitter5(this.field_70146_Z) / 10D), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D - flameJitter6(this.field_70146_Z) / 10D, parY, parZ - 0.4D + flameJitter7(this.field_70146_Z) / 10D), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX, parY, parZ), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D, parY, parZ), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D, parY, parZ), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX, parY, parZ + 0.4D), vec, this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX, parY, parZ - 0.4D), vec, this.field_70153_n);
		} else {
			// When not launched, eight particles add to vec an outward push of 0.5 on both axes
			// for corners or 0.8 on one axis for sides, plus 0.3 downward, so the flame spreads
			// out at the pad.
			final double mX = vec.x;
			final double mY = vec.y;
			final double mZ = vec.z;

			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D - flameJitter8(this.field_70146_Z) / 10D, parY, parZ + 0.4D - flameJitter9(this.field_70146_Z) / 10D), new Vector3(mX + 0.5D, mY - 0.3D, mZ + 0.5D), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D + flameJitter10(this.field_70146_Z) / 10D, parY, parZ + 0.4D - flameJitter11(this.field_70146_Z) / 10D), new Vector3(mX - 0.5D, mY - 0.3D, mZ + 0.5D), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D + flameJitter12(this.field_70146_Z) / 10D, parY, parZ - 0.4D + flameJitter13(this.field_70146_Z) / 10D), new Vector3(mX - 0.5D, mY - 0.3D, mZ - 0.5D), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D - flameJitter14(this.field_70146_Z) / 10D, parY, parZ - 0.4D + flameJitter15(this.field_70146_Z) / 10D), new Vector3(mX + 0.5D, mY - 0.3D, mZ - 0.5D), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX + 0.4D, parY, parZ), new Vector3(mX + 0.8D, mY - 0.3D, mZ), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX - 0.4D, parY, parZ), new Vector3(mX - 0.8D, mY - 0.3D, mZ), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX, parY, parZ + 0.4D), new Vector3(mX, mY - 0.3D, mZ + 0.8D), this.field_70153_n);
			GalacticraftCore.proxy.spawnParticle(EntityTier6Rocket$EntityTier5Rocket.﨔(""), new Vector3(parX, parY, parZ - 0.4D), new Vector3(mX, mY - 0.3D, mZ - 0.8D), this.field_70153_n);
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer par1EntityPlayer) {
		// Returns false once field_70128_L is set, or when func_70068_e for the player is above
		// 64.
		return !this.field_70128_L && par1EntityPlayer.func_70068_e(this) <= 64.0D;
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) {
		super.func_70014_b(nbt);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
	}

	@Override
	public void onPadDestroyed() {
		// Once the launch phase is LAUNCHED, losing the pad does nothing. Before that, the rocket
		// drops itself as an item and then calls func_70106_y; entities already flagged by
		// field_70128_L are skipped.
		if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal()) {
			this.dropShipAsItem();
			this.func_70106_y();
		}
	}

	@Override
	public int getRocketTier() {
		return 4;
	}

	@Override
	public int getFuelTankCapacity() {
		return 3000;
	}

	@Override
	public int getPreLaunchWait() {
		return 400;
	}

	@Override
	public float getCameraZoom() {
		return 15.0F;
	}

	@Override
	public boolean defaultThirdPerson() {
		return true;
	}

	@Override
	public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems) {
		// The superclass entries come first. Then one rocket item is added whose damage is the
		// rocket type index and whose new tag holds the tank's fluid amount as an int.
		super.getItemsDropped(droppedItems);

		ItemStack rocket = new ItemStack(GSItems.Tier4Rocket, 1, this.rocketType.getIndex());

		rocket.func_77982_d(new NBTTagCompound());
		rocket.func_77978_p().func_74768_a(EntityTier6Rocket$EntityTier5Rocket.﨔(""), this.fuelTank.getFluidAmount());
		droppedItems.add(rocket);
		return droppedItems;
	}

	private static Object bootstrap0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Each bootstrap method creates the shared eight-slot array on first use and fills only
		// its own slot, so later calls return the same ConstantCallSite. The lookup and name
		// arguments are not read.
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[0] == null) {
			// asType(type) makes the handle's type exactly the requested type, which Link.site
			// checks before the site is cached.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), EntityTier4Rocket$EntityTier4Rocket.駆(""), type).asType(type));
		}
		return callSites[0];
	}

	private static Object bootstrap1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), EntityTier4Rocket$EntityTier4Rocket.駆(""), type).asType(type));
		}
		return callSites[1];
	}

	private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[2] == null) {
			// A findVirtual handle takes the receiver as an extra leading parameter, so that first
			// parameter is dropped for the lookup and asType restores the full type the caller
			// uses.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier4Rocket$EntityTier6Rocket.脺("")), EntityTier4Rocket$EntityTier6Rocket.脺(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static Object bootstrap3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[3] == null) {
			// Slot 3 resolves a virtual target the same way, dropping the receiver parameter for
			// the lookup only.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier6Rocket$EntityTier5Rocket.﨔("")), EntityTier6Rocket$EntityTier5Rocket.﨔(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object bootstrap4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[4] == null) {
			// Slots 4 to 7 resolve static targets, so the requested type is used unchanged.
			callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier6Rocket$EntityTier5Rocket.﨔("")), EntityTier6Rocket$EntityTier5Rocket.﨔(""), type).asType(type));
		}
		return callSites[4];
	}

	private static Object bootstrap5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier6Rocket$EntityTier5Rocket.﨔("")), EntityTier6Rocket$EntityTier5Rocket.﨔(""), type).asType(type));
		}
		return callSites[5];
	}

	private static Object bootstrap6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), EntityTier4Rocket$EntityTier5Rocket.씨(""), type).asType(type));
		}
		return callSites[6];
	}

	private static Object bootstrap7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[8];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), EntityTier4Rocket$EntityTier5Rocket.씨(""), type).asType(type));
		}
		return callSites[7];
	}

	// Looks up the bootstrap method kept in the given cell.
	private static MethodHandle bootstrapHandle(int cell) {
		// Bootstrap handles share Link.cells with call sites, and each index holds only one kind.
		// A failed lookup is stored once, so every later call throws the same LinkageError;
		// failure first converts a ReflectiveOperationException into a LinkageError.
		Link linked = Link.cells.get(cell);
		if (linked == null) {
			try {
				linked = Link.keep(cell, MethodHandles.lookup().findStatic(EntityTier4Rocket.class, "", MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);
			} catch (ReflectiveOperationException error) {
				linked = Link.keep(cell, null, Link.failure(error));
			} catch (LinkageError error) {
				linked = Link.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	// Links the call site kept in the given cell through its bootstrap method and returns its target.
	private static MethodHandle linkSite(int cell, int bootstrapCell, MethodType type) {
		// The bootstrap gets a fresh lookup, a name and the requested type as its three arguments.
		// Link.site wraps non-Error failures in BootstrapMethodError, a LinkageError, so those are
		// cached too. Other Errors escape without being cached, and a later call retries.
		Link linked = Link.cells.get(cell);
		if (linked == null) {
			try {
				linked = Link.keep(cell, Link.site(bootstrapHandle(bootstrapCell), MethodHandles.lookup(), "", type), null);
			} catch (LinkageError error) {
				linked = Link.keep(cell, null, error);
			}
		}
		// The cast assumes this cell holds a CallSite, so an index that bootstrapHandle also uses
		// would fail here.
		return ((CallSite) linked.get()).getTarget();
	}

	/**
	 * Shared path for the double-to-double helpers. Several of them reuse one bootstrap cell but
	 * each links its own call-site cell: climbFactor, yawFactorX and tailFactor all bootstrap
	 * through cell 7 but link at 6, 14 and 18.
	 */
	private static double invokeDouble(int cell, int bootstrapCell, double value) {
		try {
			// invokeExact needs the double cast and a double argument that match the target type
			// exactly. Link.site has already checked that the target has this type.
			return (double) linkSite(cell, bootstrapCell, MethodType.methodType(double.class, double.class)).invokeExact(value);
		} catch (Throwable thrown) {
			// Any throwable from the call, checked or not, is rethrown unwrapped.
			throw Link.pass(thrown);
		}
	}

	/**
	 * Every jitter helper bootstraps through cell 22 and links at its own cell, 21 or 23 to 37, so
	 * each flame offset keeps a separate call site.
	 */
	private static double jitter(int cell, Random random) {
		try {
			return (double) linkSite(cell, 22, MethodType.methodType(double.class, Random.class)).invokeExact(random);
		} catch (Throwable thrown) {
			throw Link.pass(thrown);
		}
	}

	private static int countdownScale(int value) {
		try {
			// Links call-site cell 0 through the bootstrap method held in cell 1.
			return (int) linkSite(0, 1, MethodType.methodType(int.class, int.class)).invokeExact(value);
		} catch (Throwable thrown) {
			throw Link.pass(thrown);
		}
	}

	private static int randomFlicker(Random random, int bound) {
		try {
			// Links call-site cell 2 through the bootstrap method held in cell 3.
			return (int) linkSite(2, 3, MethodType.methodType(int.class, Random.class, int.class)).invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Link.pass(thrown);
		}
	}

	private static double thrustFactor(double first, double second) {
		try {
			return (double) linkSite(4, 5, MethodType.methodType(double.class, double.class, double.class)).invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Link.pass(thrown);
		}
	}

	private static double landingScale(double first, double second) {
		try {
			return (double) linkSite(19, 20, MethodType.methodType(double.class, double.class, double.class)).invokeExact(first, second);
		} catch (Throwable thrown) {
			throw Link.pass(thrown);
		}
	}

	private static double climbFactor(double value) { return invokeDouble(6, 7, value); }

	private static double decayFactor(double value) { return invokeDouble(8, 9, value); }

	private static double decayTime(double value) { return invokeDouble(10, 11, value); }

	/**
	 * fuelSag shares bootstrap cell 9 with decayFactor, and sagTime shares cell 11 with decayTime.
	 * Each pair gets separate sites from one bootstrap handle.
	 */
	private static double fuelSag(double value) { return invokeDouble(12, 9, value); }

	private static double sagTime(double value) { return invokeDouble(13, 11, value); }

	private static double yawFactorX(double value) { return invokeDouble(14, 7, value); }

	private static double pitchFactorX(double value) { return invokeDouble(15, 11, value); }

	private static double yawFactorZ(double value) { return invokeDouble(16, 11, value); }

	private static double pitchFactorZ(double value) { return invokeDouble(17, 11, value); }

	private static double tailFactor(double value) { return invokeDouble(18, 7, value); }

	private static double flameJitter0(Random random) { return jitter(21, random); }

	private static double flameJitter1(Random random) { return jitter(23, random); }

	private static double flameJitter2(Random random) { return jitter(24, random); }

	private static double flameJitter3(Random random) { return jitter(25, random); }

	private static double flameJitter4(Random random) { return jitter(26, random); }

	private static double flameJitter5(Random random) { return jitter(27, random); }

	private static double flameJitter6(Random random) { return jitter(28, random); }

	private static double flameJitter7(Random random) { return jitter(29, random); }

	private static double flameJitter8(Random random) { return jitter(30, random); }

	private static double flameJitter9(Random random) { return jitter(31, random); }

	private static double flameJitter10(Random random) { return jitter(32, random); }

	private static double flameJitter11(Random random) { return jitter(33, random); }

	private static double flameJitter12(Random random) { return jitter(34, random); }

	private static double flameJitter13(Random random) { return jitter(35, random); }

	private static double flameJitter14(Random random) { return jitter(36, random); }

	private static double flameJitter15(Random random) { return jitter(37, random); }

	// Holds a linked value, or the linkage error raised while linking it.
	private static final class Link {
		/**
		 * The 38 cells cover indices 0 to 37, and flameJitter15 uses 37, the highest. A new helper
		 * needs an unused index, and going past 37 means enlarging this array.
		 */
		static final AtomicReferenceArray<Link> cells = new AtomicReferenceArray<>(38);
		final Object value;
		final LinkageError error;

		Link(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first Link stored. A thread that loses the race returns the
		 * winner's Link, so every caller of a cell sees the same value or error.
		 */
		static Link keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Link(value, error));
			return cells.get(cell);
		}

		/**
		 * Returns the value, or rethrows the stored error, which is the same instance on every
		 * call.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// A result that is not a CallSite, or whose target type differs from the requested
				// type in arguments[2], is rejected before it can be cached.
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

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as is. Otherwise the exception type picks the
			// error: NoSuchMethodException becomes NoSuchMethodError, and ClassNotFoundException
			// falls back to IncompatibleClassChangeError. The new error's cause is the original
			// cause, or the exception itself when it has none.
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

		// Rethrows any throwable without wrapping it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased, so any Throwable is thrown as is. The RuntimeException
			// return type only lets callers write throw before the call so the compiler sees the
			// method end.
			throw (T) thrown;
		}
	}
}
