/*
 * Defines a tier 5 rocket entity on top of Galacticraft's EntityTieredRocket. Each tick it shows
 * exhaust particles on the client, drives vertical motion and burns fuel after launch, and keeps
 * pulling the rocket down once a launched rocket has no fuel. Launching checks the dimension
 * against configuration, removes the first advanced landing pad block found under the rocket, and
 * records that removal in the rider's GCPlayerStats; onTeleport hands cargo, type and fuel to
 * those same stats. Dropping the rocket yields an item that carries its fuel amount in NBT. Many
 * helper calls, from random numbers to particle spawns, run through call sites that are linked on
 * first use and cached in the static Linkage cells, so a failed link is remembered and rethrown on
 * every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.BlockAdvLandingPadFull;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPad;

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
import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.api.world.IOrbitDimension;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.event.EventLandingPadRemoval;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Tier-specific numbers live in the small overrides: tier 5, a fuel capacity of 3500 and a
 * pre-launch wait of 400. The launch phases, fuel tank, cargo array, landing flag and timers it
 * reads all come from the EntityTieredRocket superclass.
 */
public class EntityTier5Rocket extends EntityTieredRocket {

	/**
	 * Constructor for creating the entity from the world alone. It does not assign rocketType or
	 * cargoItems, and it is the only constructor that calls func_70105_a, passing 2.2 and 11.
	 */
	public EntityTier5Rocket(World par1World) {
		super(par1World);
		this.func_70105_a(2.2F, 11);
		// All three constructors leave field_70129_M at 1.5, the third one through delegation, so
		// change the two literal assignments together.
		this.field_70129_M = 1.5F;
	}

	/**
	 * Positioned constructor. It stores the rocket type, which onTeleport and getItemsDropped
	 * later read through getIndex, so that type must not be null on those paths. It also allocates
	 * a cargo array with func_70302_i_() slots, all null until filled.
	 */
	public EntityTier5Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType) {
		super(par1World, par2, par4, par6);
		this.rocketType = rocketType;
		this.cargoItems = new ItemStack[this.func_70302_i_()];
		this.field_70129_M = 1.5F;
	}

	/**
	 * Builds the rocket through the positioned constructor, then replaces the freshly allocated
	 * cargo array with the caller's array. The reference itself is stored, so later changes made
	 * through either side show up in both.
	 */
	public EntityTier5Rocket(World world, double x, double y, double z, boolean isExploded,
			IRocketType.EnumRocketType rocketType, ItemStack[] inventory) {
		this(world, x, y, z, rocketType);
		this.cargoItems = inventory;
	}

	/**
	 * Only delegates to the superclass and adds nothing of its own.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}

	public double func_70042_X() {
		return 3.75D;
	}

	public float getRotateOffset() {
		return 1.25F;
	}

	public double getOnPadYOffset() {
		return 1.75;
	}
	
	/**
	 * Fixed tier value of 5, returned through the EntityTieredRocket contract.
	 */
	@Override
	public int getRocketTier() {
		return 5;
	}

	/**
	 * Runs the superclass tick first, so the launch phase, timers and fuel state are current
	 * before the tier 5 effects are layered on. Those effects are client particles, thrust and
	 * fuel burn while launched with fuel, and an extra downward change on the server once a
	 * launched rocket has run dry.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		int i;
		// i is the bound for the random ignition check. Integer division feeds timeUntilLaunch /
		// 100 into scaleInt, so 350 passes 3 and 99 would pass 0; any value under 100 skips
		// scaleInt and uses 1 directly.
		if (this.timeUntilLaunch >= 100) {
			i = scaleInt(this.timeUntilLaunch / 100);
		} else {
			i = 1;
		}

		// && binds tighter than ||, so a launched rocket always qualifies. An ignited rocket
		// qualifies only on ticks where randomInt(field_70146_Z, i) returns 0.
		if (this.getLaunched()
				|| this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.IGNITED.ordinal()
						&& randomInt(this.field_70146_Z, i) == 0) {
			// Flame particles need the disable switch off, valid fuel and the client side, so on
			// the server this block has no effect.
			if (!ConfigManagerCore.disableSpaceshipParticles && this.hasValidFuel()) {
				if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
					this.spawnParticles(this.getLaunched());
				}
			}
		}

		// Pre-launch effects run only on the client, only with fuel and only before launch, and
		// only when randomIntCheck(field_70146_Z, 4) returns 0. The four spawns below all sit 2
		// below field_70163_u at different horizontal offsets, each jittered by its own
		// randomOffset helper.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT && this.hasValidFuel()
				&& randomIntCheck(this.field_70146_Z, 4) == 0 && !this.getLaunched()) {

			// The first spawn is shifted +0.4 on the field_70165_t axis with velocity (0.11, -0.5,
			// -0.03). The trailing array passes 20, 5, false, new Vector3(1.0D) and 1.0 to the
			// proxy, with each primitive boxed through its own linked helper.
			spawnParticle(ZaldaRex.proxy, EntityTier4Rocket$EntityTier6Rocket.decode(""),
					new Vector3(this.field_70165_t + 0.4D + randomOffset(this.field_70146_Z), this.field_70163_u - 2D + randomOffsetB(this.field_70146_Z), this.field_70161_v + randomOffsetC(this.field_70146_Z)),
					new Vector3(0.11D, -0.5D, -0.03D),
					new Object[] { boxInt(20), boxIntB(5), boxBoolean(false), new Vector3(1.0D), boxDouble(1.0D) });

			// The second spawn is offset -0.8 on the same axis with velocity (-0.2, -0.5, -0.03).
			// The D to F jitter helpers and the C, D and B boxing helpers give every value its own
			// call site.
			spawnParticleB(ZaldaRex.proxy, EntityTier4Rocket$EntityTier6Rocket.decode(""),
					new Vector3(this.field_70165_t - 0.8D + randomOffsetD(this.field_70146_Z), this.field_70163_u - 2D + randomOffsetE(this.field_70146_Z), this.field_70161_v + randomOffsetF(this.field_70146_Z)),
					new Vector3(-0.2D, -0.5D, -0.03D),
					new Object[] { boxIntC(20), boxIntD(5), boxBooleanB(false), new Vector3(1.0D), boxDoubleB(1.0D) });

			// The third and fourth spawns share a -0.2 offset on field_70165_t and differ only on
			// field_70161_v. This one is +0.4 there with a +0.16 velocity component.
			spawnParticleC(ZaldaRex.proxy, EntityTier4Rocket$EntityTier6Rocket.decode(""),
					new Vector3(this.field_70165_t - 0.2D + randomOffsetG(this.field_70146_Z), this.field_70163_u - 2D + randomOffsetH(this.field_70146_Z), this.field_70161_v + 0.4D + randomOffsetI(this.field_70146_Z)),
					new Vector3(0.0D, -0.5D, 0.16D),
					new Object[] { boxIntE(20), boxIntF(5), boxBooleanC(false), new Vector3(1.0D), boxDoubleC(1.0D) });

			// This one mirrors the third spawn at -0.4 with a -0.16 velocity component, giving a
			// symmetric pair.
			spawnParticleD(ZaldaRex.proxy, EntityTier4Rocket$EntityTier6Rocket.decode(""),
					new Vector3(this.field_70165_t - 0.2D + randomOffsetSmokeX(this.field_70146_Z), this.field_70163_u - 2D + randomOffsetSmokeY(this.field_70146_Z), this.field_70161_v - 0.4D + randomOffsetSmokeZ(this.field_70146_Z)),
					new Vector3(0.0D, -0.5D, -0.16D),
					new Object[] { boxIntG(20), boxIntH(5), boxBooleanD(false), new Vector3(1.0D), boxDoubleD(1.0D) });

		}

		// Powered flight applies only in the LAUNCHED phase with valid fuel. A launched rocket
		// without fuel falls to the else-if branch below instead.
		if (this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel()) {
			if (!this.landing) {
				// pairDouble receives timeSinceLaunch / 150 and 1.0, so the first argument rises
				// by 1.0 every 150 counts; for example, 300 gives 2.0. A zero result leaves
				// field_70181_x as it was.
				double speed = pairDouble((this.timeSinceLaunch / 150.0f), 1.0D);
				if (speed != 0) {
						// field_70125_A minus 180 is converted from degrees to radians by dividing
						// by 57.2957795 and passed through mathC. The result is scaled by -2.5
						// times speed and replaces field_70181_x each tick rather than adding to
						// it.
						this.field_70181_x = -speed * 2.5D * mathC((this.field_70125_A - 180) / 57.2957795D);
				}
			} else {
				// While landing, field_70181_x is reduced by a constant 0.008 per tick instead of
				// being set.
				this.field_70181_x -= 0.008D;
			}

			// Fuel drains on ticks where timeSinceLaunch is a multiple of floor(2 / fuelLossRate).
			// A multiplier of 1, or a world that is not a Galacticraft provider, gives an interval
			// of 2; 0.5 gives 4; 2 gives 1, which drains every tick.
			double fuelLossRate = 1D;
			if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) {
				fuelLossRate = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();
				// A zero or negative provider multiplier is replaced by 1, which keeps the
				// interval at its default of 2.
				if (fuelLossRate <= 0.0D) {
					fuelLossRate = 1D;
				}
			}

			if (this.timeSinceLaunch % MathHelper.func_76128_c(2D * (1D / fuelLossRate)) == 0) {
				// removeFuel scales this 1 by rocketFuelFactor, so configuration sets the real
				// drain per interval.
				this.removeFuel(1);
				if (!this.hasValidFuel()) {
					// If this drain empties the tank, the rocket sound stops, and on later ticks
					// the unpowered branch below takes over.
					this.stopRocketSound();
				}
			}
		} else if (!this.hasValidFuel() && this.getLaunched()) {
			if (!this.field_70170_p.field_72995_K) {
				// Unpowered branch, run only where field_72995_K is false. speed is a guard
				// computed from timeSinceLaunch / 1000 through mathB and then mathA, divided by
				// 10. When it is non-zero, mathE and then mathD of the same quotient, divided by
				// 20, is subtracted from field_70181_x.
				double speed = mathA(mathB(this.timeSinceLaunch / 1000.0F)) / 10.0D;
				if (speed != 0) {
					// mathA and mathD are both linked through bootstrapMathB, and mathB and mathE
					// through bootstrapMathA. The guard and the applied change therefore use
					// matching bootstrap handles while keeping separate call sites.
					this.field_70181_x -= mathD(mathE(this.timeSinceLaunch / 1000.0F)) / 20.0D;
				}
			}
		}
	}

	/**
	 * In a dimension that is neither the Galacticraft overworld nor a Galacticraft world provider,
	 * configuration can block the launch. Otherwise the shared launch runs, and on the server the
	 * rider's position is recorded, one advanced landing pad is removed, and the launch sound
	 * plays.
	 */
	@Override
	public void onLaunch() {
		if (this.field_70170_p.field_73011_w.field_76574_g != GalacticraftCore.planetOverworld
				.getDimensionID() && !(this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider)) {
			// The global switch cancels every such launch before the per-dimension list is
			// consulted. Each cancelLaunch is followed by return, so super.onLaunch never runs
			// after a cancel.
			if (ConfigManagerCore.disableRocketLaunchAllNonGC) {
				this.cancelLaunch();
				return;
			}

			// Walks disableRocketLaunchDimensions from the last entry to the first. Any entry
			// equal to the current dimension id cancels the launch, and an empty list lets it
			// through.
			for (int id = ConfigManagerCore.disableRocketLaunchDimensions.length - 1; id >= 0; id--) {
				if (ConfigManagerCore.disableRocketLaunchDimensions[id] == this.field_70170_p.field_73011_w.field_76574_g) {
					this.cancelLaunch();
					return;
				}
			}
		}

		// The superclass launch runs only after every dimension check has passed.
		super.onLaunch();

		if (!this.field_70170_p.field_72995_K) {
			GCPlayerStats stats = null;
			// Stats exist only when the rider is an EntityPlayerMP. With any other rider, or none,
			// stats stays null and only the pad removal and sound below happen.
			if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayerMP) {
				stats = GCPlayerStats.get((EntityPlayerMP) this.field_70153_n);
				// Orbit dimensions skip this step, so the stored coordinates keep their earlier
				// values. Elsewhere the rider's field_70165_t and field_70161_v are saved.
				if (!(this.field_70170_p.field_73011_w instanceof IOrbitDimension)) {
					stats.coordsTeleportedFromX = this.field_70153_n.field_70165_t;
					stats.coordsTeleportedFromZ = this.field_70153_n.field_70161_v;
				}
			}

			// cnt becomes 25 only when a pad block is actually removed, and that value decides
			// whether the rider gets pads back. foundPad stops all three loops at the first pad
			// seen.
			int cnt = 0;
			boolean foundPad = false;
			// The search box runs x from floor - 2 to floor + 3 and z the same way (6 values
			// each), and y from floor - 3 to floor + 1 (5 layers). At most 6 × 6 × 5 = 180 blocks
			// are read.
			for (int x = MathHelper.func_76128_c(this.field_70165_t) - 2; x <= MathHelper
					.func_76128_c(this.field_70165_t) + 3; x++) {
				for (int y = MathHelper.func_76128_c(this.field_70163_u) - 3; y <= MathHelper
						.func_76128_c(this.field_70163_u) + 1; y++) {
					for (int z = MathHelper.func_76128_c(this.field_70161_v) - 2; z <= MathHelper
							.func_76128_c(this.field_70161_v) + 3; z++) {
						Block block = this.field_70170_p.func_147439_a(x, y, z);

						// Only BlockAdvLandingPadFull blocks count. The cnt < 25 test always holds
						// at this point, because the search ends at the first pad found.
						if (block != null && block instanceof BlockAdvLandingPadFull) {
							if (cnt < 25) {
								// Handlers on the Forge event bus can refuse the removal through
								// event.allow. When refused, the pad stays, cnt stays 0, and the
								// search still ends.
								EventLandingPadRemoval event = new EventLandingPadRemoval(this.field_70170_p, x, y, z);
								MinecraftForge.EVENT_BUS.post(event);
								if (event.allow) {
									// func_147468_f is applied at the pad's coordinates only after
									// permission is given, and cnt is then set to 25 to mark the
									// removal.
									this.field_70170_p.func_147468_f(x, y, z);
									cnt = 25;
								}
								foundPad = true;
								break;
							}
						}
					}
					if (foundPad)
						break;
				}
				if (foundPad)
					break;
			}

			// A removed pad stores a stack of 25 AdvLandingPad items at damage 0 in the rider's
			// stats. No pad, or a refused removal, stores null and clears any earlier stack.
			if (stats != null) {
				stats.launchpadStack = cnt == 25 ? new ItemStack(GSBlocks.AdvLandingPad, 25, 0) : null;
			}

			// The first argument is the string from EntityTier4Rocket$EntityTier4Rocket.decode,
			// the second is 0.2, and the third is randomized. With randomFloat at 0.6 and
			// randomFloatB at 0.2, the third is ((0.6 - 0.2) × 0.7 + 1) × 2 = 2.56.
			this.func_85030_a(EntityTier4Rocket$EntityTier4Rocket.decode(""), 0.2F,
					((randomFloat(this.field_70146_Z) - randomFloatB(this.field_70146_Z)) * 0.7F + 1.0F) * 2.0F);
		}
	}

	/**
	 * Copies the rocket's state into the player's GCPlayerStats so it can be rebuilt after a
	 * dimension change: cargo, type index, the Tier5Rocket item and the current fuel amount. If no
	 * base server player is found, nothing is written.
	 */
	public void onTeleport(EntityPlayerMP player) {
		EntityPlayerMP player2 = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);

		if (player2 != null) {
			GCPlayerStats stats = GCPlayerStats.get(player2);

			// A null or zero-length cargo array is replaced by a new two-slot array of nulls.
			// Otherwise the stats share the rocket's own array object.
			if (this.cargoItems == null || this.cargoItems.length == 0) {
				stats.rocketStacks = new ItemStack[2];
			} else {
				stats.rocketStacks = this.cargoItems;
			}

			// rocketType must be set here, since getIndex is called on it directly.
			stats.rocketType = this.rocketType.getIndex();
			stats.rocketItem = GSItems.Tier5Rocket;
			// Fuel is stored as the tank's current fluid amount, so an empty tank records 0.
			stats.fuelLevel = this.fuelTank.getFluidAmount();
		}
	}

	/**
	 * Spawn particles for this entity. Used client side only.
	 * 
	 */
	protected void spawnParticles(boolean launched) {
		// No particles are spawned while field_70128_L is set.
		if (this.field_70128_L) {
			return;
		}

		// The base X and Z components are 3.2 times mathF/mathH of field_70177_z multiplied by
		// mathG/mathI of field_70125_A, all in radians. Y uses mathJ of field_70125_A minus 180,
		// the same angle shift as the thrust in the tick.
		double particleMotionX = 3.2D * mathF((this.field_70177_z) / 57.2957795D) * mathG(this.field_70125_A / 57.2957795D);
		double particleMotionZ = 3.2D * mathH((this.field_70177_z) / 57.2957795D) * mathI(this.field_70125_A / 57.2957795D);
		double particleMotionY = 3.2D * mathJ(((this.field_70125_A - 180) / 57.2957795D));

		// When landing toward a known target, all three components are scaled by factor / 60.
		// factor comes from pairDoubleB of the height above targetVec.y and 1.0; a factor of 60
		// leaves the components unchanged and 30 halves them.
		if (landing && this.targetVec != null) {
			final double factor = pairDoubleB(this.field_70163_u - this.targetVec.y, 1.0D);
			particleMotionX *= (factor / 60.0D);
			particleMotionY *= (factor / 60.0D);
			particleMotionZ *= (factor / 60.0D);
		}
		// u reduces algebraically to field_70163_u plus the Y component. The local named y holds
		// the field_70161_v coordinate, not height, and is passed to makeFlame in the third
		// position.
		double u = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + particleMotionY;
		double x = this.field_70165_t + particleMotionX;
		double y = this.field_70161_v + particleMotionZ;

		// pos holds the base motion. It is both the second argument to every rotate call and the
		// start of every newPos.
		Vector3 pos = new Vector3(particleMotionX, particleMotionY, particleMotionZ);
		// Four permutations of the base components, each at a tenth of its size, are rotated with
		// the angle 315 minus field_70177_z. The next four repeat the same permutations with 270,
		// giving eight offsets around the exhaust point.
		Vector3 currentMotion1 = new Vector3(particleMotionY * 0.1D, -particleMotionX * 0.1D, particleMotionZ * 0.1D).rotate(315.0F - this.field_70177_z, pos);
		Vector3 currentMotion2 = new Vector3(particleMotionX * 0.1D, -particleMotionZ * 0.1D, particleMotionY * 0.1D).rotate(315.0F - this.field_70177_z, pos);
		Vector3 currentMotion3 = new Vector3(-particleMotionY * 0.1D, particleMotionX * 0.1D, particleMotionZ * 0.1D).rotate(315.0F - this.field_70177_z, pos);
		Vector3 currentMotion4 = new Vector3(particleMotionX * 0.1D, particleMotionZ * 0.1D, -particleMotionY * 0.1D).rotate(315.0F- this.field_70177_z, pos);

		Vector3 currentMotion5 = new Vector3(particleMotionY * 0.1D, -particleMotionX * 0.1D, particleMotionZ * 0.1D).rotate(270.0F - this.field_70177_z, pos);
		Vector3 currentMotion6 = new Vector3(particleMotionX * 0.1D, -particleMotionZ * 0.1D, particleMotionY * 0.1D).rotate(270.0F - this.field_70177_z, pos);
		Vector3 currentMotion7 = new Vector3(-particleMotionY * 0.1D, particleMotionX * 0.1D, particleMotionZ * 0.1D).rotate(270.0F - this.field_70177_z, pos);
		Vector3 currentMotion8 = new Vector3(particleMotionX * 0.1D, particleMotionZ * 0.1D, -particleMotionY * 0.1D).rotate(270.0F - this.field_70177_z, pos);
		
		// Each newPos is pos.clone() translated by the matching offset, and it becomes the motion
		// passed to that flame group.
		Vector3 newPos1 = pos.clone().translate(currentMotion1);
		Vector3 newPos2 = pos.clone().translate(currentMotion2);
		Vector3 newPos3 = pos.clone().translate(currentMotion3);
		Vector3 newPos4 = pos.clone().translate(currentMotion4);
		Vector3 newPos5 = pos.clone().translate(currentMotion5);
		Vector3 newPos6 = pos.clone().translate(currentMotion6);
		Vector3 newPos7 = pos.clone().translate(currentMotion7);
		Vector3 newPos8 = pos.clone().translate(currentMotion8);

		
		// Eight groups spawn at the base point plus each offset, and a ninth spawns at the base
		// point with the unrotated motion. Every group passes getLaunched() so makeFlame can
		// choose between its two patterns.
		makeFlame(x + currentMotion1.x, u + currentMotion1.y, y + currentMotion1.z, newPos1, this.getLaunched());
		makeFlame(x + currentMotion2.x, u + currentMotion2.y, y + currentMotion2.z, newPos2, this.getLaunched());
		makeFlame(x + currentMotion3.x, u + currentMotion3.y, y + currentMotion3.z, newPos3, this.getLaunched());
		makeFlame(x + currentMotion4.x, u + currentMotion4.y, y + currentMotion4.z, newPos4, this.getLaunched());
		makeFlame(x + currentMotion5.x, u + currentMotion5.y, y + currentMotion5.z, newPos5, this.getLaunched());
		makeFlame(x + currentMotion6.x, u + currentMotion6.y, y + currentMotion6.z, newPos6, this.getLaunched());
		makeFlame(x + currentMotion7.x, u + currentMotion7.y, y + currentMotion7.z, newPos7, this.getLaunched());
		makeFlame(x + currentMotion8.x, u + currentMotion8.y, y + currentMotion8.z, newPos8, this.getLaunched());

		makeFlame(x, u, y, new Vector3(particleMotionX, particleMotionY, particleMotionZ), this.getLaunched());
	}
	
	/**
	 * Spawns one cluster of proxy particles around (x, u, y). All particles use the id from
	 * EntityTier4Rocket$EntityTier5Rocket.decode and carry field_70153_n as their extra data.
	 */
	private void makeFlame(double x, double u, double y, Vector3 motion, boolean fire) {
		Vector3 pos = motion;
		// After launch, nine particles spawn. Four sit at the ±0.4 diagonal corners, each pulled
		// inward by a random amount divided by 10; one sits at the center and four at ±0.4 on each
		// horizontal axis. All nine share the same motion vector.
		if (fire) {
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D - randomOffsetJ(this.field_70146_Z) / 10D, u, y + 0.4D - randomOffsetK(this.field_70146_Z) / 10D), pos,
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D + randomOffsetL(this.field_70146_Z) / 10D, u, y + 0.4D - randomOffsetM(this.field_70146_Z) / 10D), pos,
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D + randomOffsetN(this.field_70146_Z) / 10D, u, y - 0.4D + randomOffsetO(this.field_70146_Z) / 10D), pos,
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D - randomOffsetP(this.field_70146_Z) / 10D, u, y - 0.4D + randomOffsetQ(this.field_70146_Z) / 10D), pos,
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x, u, y), pos, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D, u, y), pos, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D, u, y), pos, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x, u, y + 0.4D), pos, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x, u, y - 0.4D), pos, new Object[] { this.field_70153_n });
		}	else {
			// Before launch, eight particles spawn at the same corner and axis points, but each
			// gets its own motion. That motion is pushed outward by ±0.5 on the diagonals or ±0.8
			// along an axis, and lowered by 0.3, so the cluster spreads away from the base.
			double otherX = pos.x;
			double otherY = pos.y;
			double otherZ = pos.z;
			
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D - randomOffsetR(this.field_70146_Z) / 10D, u, y + 0.4D - randomOffsetS(this.field_70146_Z) / 10D), new Vector3(otherX + 0.5D, otherY - 0.3D, otherZ + 0.5D),
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D + randomOffsetT(this.field_70146_Z) / 10D, u, y + 0.4D - randomOffsetU(this.field_70146_Z) / 10D), new Vector3(otherX - 0.5D, otherY - 0.3D, otherZ + 0.5D),
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D + randomOffsetV(this.field_70146_Z) / 10D, u, y - 0.4D + randomOffsetW(this.field_70146_Z) / 10D), new Vector3(otherX - 0.5D, otherY - 0.3D, otherZ - 0.5D),
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D - randomOffsetX(this.field_70146_Z) / 10D, u, y - 0.4D + randomOffsetY(this.field_70146_Z) / 10D), new Vector3(otherX + 0.5D, otherY - 0.3D, otherZ - 0.5D),
			new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x + 0.4D, u, y), new Vector3(otherX + 0.8D, otherY - 0.3D, otherZ), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x - 0.4D, u, y), new Vector3(otherX - 0.8D, otherY - 0.3D, otherZ), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x, u, y + 0.4D), new Vector3(otherX, otherY - 0.3D, otherZ + 0.8D), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityTier4Rocket$EntityTier5Rocket.decode(""), new Vector3(x, u, y - 0.4D), new Vector3(otherX, otherY - 0.3D, otherZ - 0.8D), new Object[] { this.field_70153_n });
		}
	}

	/**
	 * Returns false whenever field_70128_L is set. Otherwise it returns true only when
	 * player.func_70068_e(this) is at most the fixed limit of 64.
	 */
	public boolean func_70300_a(EntityPlayer player) {
		return this.field_70128_L ? false : player.func_70068_e(this) <= 64.0D;
	}

	/**
	 * Writing adds no fields of its own, and the read override below mirrors it. The two sides
	 * therefore stay symmetric as long as neither gains extra data alone.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound par1NBTTagCompound) {
		super.func_70014_b(par1NBTTagCompound);
	}

	@Override
	protected void func_70037_a(NBTTagCompound par1NBTTagCompound) {
		super.func_70037_a(par1NBTTagCompound);
	}

	/**
	 * Reacts only before the LAUNCHED phase and while field_70128_L is clear. The ship is dropped
	 * as items first, while its fuel and type can still be read, and func_70106_y is called after
	 * that; a launched rocket ignores the call.
	 */
	public void onPadDestroyed() {
		if (!this.field_70128_L && this.launchPhase != EntitySpaceshipBase.EnumLaunchPhase.LAUNCHED.ordinal()) {
			this.dropShipAsItem();
			this.func_70106_y();
		}
	}

	/**
	 * Tank capacity; each removeFuel call takes 1 × rocketFuelFactor of this.
	 */
	public int getFuelTankCapacity() {
		return 3500;
	}

	/**
	 * Pre-launch wait value of 400 returned to the superclass.
	 */
	public int getPreLaunchWait() {
		return 400;
	}

	public float getCameraZoom() {
		return 15F;
	}

	public boolean defaultThirdPerson() {
		return true;
	}

	/**
	 * Filling goes through the linked insertFuel helper with this rocket's tank, the offered
	 * stack, the doFill flag and the rocket itself. Its int result is returned unchanged.
	 */
	public int addFuel(FluidStack liquid, boolean doFill) {
		return insertFuel(this.fuelTank, liquid, doFill, this);
	}

	@Override
	public FluidStack removeFuel(int amount) {
		// Drains amount multiplied by rocketFuelFactor and commits the drain, because the second
		// argument is true. For example, a factor of 2 turns the tick's single unit into 2.
		return this.fuelTank.drain(amount * ConfigManagerCore.rocketFuelFactor, true);
	}

	public boolean isDockValid(IFuelDock dock) {
		// Only the advanced landing pad tile counts as a valid dock for this rocket.
		return dock instanceof TileEntityAdvLandingPad;
	}

	@Override
	public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems) {
		// Superclass entries are added to the list first, then exactly one Tier5Rocket item is
		// appended, and the same list object is returned.
		super.getItemsDropped(droppedItems);

		// The item damage carries the rocket type index. The new NBT compound stores the tank's
		// fluid amount under the key from EntityTier6Rocket$EntityTier5Rocket.decode, so the fuel
		// survives the drop.
		ItemStack rocket = new ItemStack(GSItems.Tier5Rocket, 1, this.rocketType.getIndex());
		rocket.func_77982_d(new NBTTagCompound());
		rocket.func_77978_p().func_74768_a(EntityTier6Rocket$EntityTier5Rocket.decode(""), this.fuelTank.getFluidAmount());
		droppedItems.add(rocket);

		return droppedItems;
	}
	
	// Bootstrap methods for the dynamically linked call sites below, cached per slot.
	private static transient volatile Object[] cache;
    /**
     * Fills slot 13 on first call with a ConstantCallSite on a virtual method.
     * dropParameterTypes(0,1) removes the receiver from the lookup type, and asType(type) adapts
     * the handle back to the full call-site type with the receiver first. caller and name are not
     * read; the class and method names come from decode.
     */
    private static Object bootstrapCell13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        // The 14-slot cache array is created by whichever bootstrapCell method runs first. Each
        // slot index matches the number in the method's name, and once filled a slot is returned
        // as stored.
        if ( cache == null ) cache = new Object[14];
        if ( cache[13] == null ) cache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type.dropParameterTypes(0,1)).asType(type));
        return cache[13];
    }
    /**
     * Static variant for slot 12. findStatic uses the call-site type unchanged, because there is
     * no receiver to drop.
     */
    private static Object bootstrapCell12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[12] == null ) cache[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier4Rocket.decode("")),EntityTier4Rocket$EntityTier4Rocket.decode(""),type).asType(type));
        return cache[12];
    }
    /**
     * Same virtual pattern as slot 13, stored in slot 1 and built from
     * EntityTier4Rocket$EntityTier5Rocket.decode.
     */
    private static Object bootstrapCell1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[1] == null ) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type.dropParameterTypes(0,1)).asType(type));
        return cache[1];
    }
    /**
     * Same virtual pattern, stored in slot 9.
     */
    private static Object bootstrapCell9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[9] == null ) cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type.dropParameterTypes(0,1)).asType(type));
        return cache[9];
    }
    /**
     * Virtual pattern for slot 2, with names taken from EntityTier4Rocket$EntityTier6Rocket.decode
     * instead.
     */
    private static Object bootstrapCell2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[2] == null ) cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityTier4Rocket$EntityTier6Rocket.decode("")),EntityTier4Rocket$EntityTier6Rocket.decode(""),type.dropParameterTypes(0,1)).asType(type));
        return cache[2];
    }
    /**
     * Static pattern for slot 4, with names from EntityTier4Rocket$EntityTier6Rocket.decode.
     */
    private static Object bootstrapCell4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[4] == null ) cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier6Rocket.decode("")),EntityTier4Rocket$EntityTier6Rocket.decode(""),type).asType(type));
        return cache[4];
    }
    /**
     * Static pattern for slot 7, from the same decode source as slot 4.
     */
    private static Object bootstrapCell7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[7] == null ) cache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier6Rocket.decode("")),EntityTier4Rocket$EntityTier6Rocket.decode(""),type).asType(type));
        return cache[7];
    }
    /**
     * Static pattern for slot 3, with names from EntityTier6Rocket$EntityTier5Rocket.decode.
     */
    private static Object bootstrapCell3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[3] == null ) cache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier6Rocket$EntityTier5Rocket.decode("")),EntityTier6Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[3];
    }
    /**
     * Static pattern for slot 11, with names from EntityTier4Rocket$EntityTier5Rocket.decode.
     */
    private static Object bootstrapCell11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[11] == null ) cache[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[11];
    }
    /**
     * Static pattern for slot 8, from the same decode source as slot 3.
     */
    private static Object bootstrapCell8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[8] == null ) cache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier6Rocket$EntityTier5Rocket.decode("")),EntityTier6Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[8];
    }
    /**
     * Static pattern for slot 0, from the same decode source as slot 3.
     */
    private static Object bootstrapCell0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[0] == null ) cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier6Rocket$EntityTier5Rocket.decode("")),EntityTier6Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[0];
    }
    /**
     * Static pattern for slot 10, from EntityTier4Rocket$EntityTier5Rocket.decode.
     */
    private static Object bootstrapCell10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[10] == null ) cache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[10];
    }
    /**
     * Static pattern for slot 6, from the same source as slot 10.
     */
    private static Object bootstrapCell6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[6] == null ) cache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[6];
    }
    /**
     * Static pattern for slot 5, from the same source as slot 10.
     */
    private static Object bootstrapCell5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if ( cache == null ) cache = new Object[14];
        if ( cache[5] == null ) cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityTier4Rocket$EntityTier5Rocket.decode("")),EntityTier4Rocket$EntityTier5Rocket.decode(""),type).asType(type));
        return cache[5];
    }

    /**
     * Invokes the call site kept in Linkage cell 0. On first use, bootstrapScaleInt supplies a
     * bootstrap handle and Linkage.site builds a CallSite of type (int)int. A LinkageError raised
     * during that is stored in the cell instead, so every later call rethrows the same error from
     * get().
     */
    private static int scaleInt( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(0);
        if(linkage == null) {
            try {
                // keep installs only into an empty cell. If two threads link at once, both end up
                // using whichever linkage was stored first.
                linkage = Linkage.keep(0, (CallSite)Linkage.site(bootstrapScaleInt(), MethodHandles.lookup(), "", intToInt()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(0, (CallSite)null, error);
            }
        }
        try {
            // invokeExact needs exactly the (int)int type, which the int argument and the (int)
            // cast supply. Linkage.site has already checked that the target has that type.
            return (int)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            // Any throwable from the target, checked or not, is rethrown unchanged through
            // Linkage.pass.
            throw Linkage.pass(throwable);
        }
    }
    /**
     * Resolves, once, a static method of this class named by the empty string with the shape that
     * bootstrapType describes, which is also the shape of the bootstrapCell methods. A lookup
     * failure is converted by Linkage.failure and remembered in cell 1.
     */
    private static MethodHandle bootstrapScaleInt() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(1);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(1, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(1, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(1, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Shape used for every bootstrap handle lookup in this class: (Object, String, MethodType)
     * returning Object.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameterArray = new Class[] {Object.class, String.class, MethodType.class};
{
            return MethodType.methodType(Object.class, parameterArray);
        }
    }
    /**
     * Call-site type for scaleInt: one int in, int out.
     */
    private static MethodType intToInt() {
        Class<?>[] parameterArray = new Class[] {int.class};
{
            return MethodType.methodType(int.class, parameterArray);
        }
    }

    /**
     * Call site in cell 2, called from the tick with field_70146_Z and the bound i; its result is
     * compared with 0.
     */
    private static int randomInt( Random p0,  int p1) {
        Linkage<CallSite> linkage = Linkage.cells.get(2);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(2, (CallSite)Linkage.site(bootstrapRandomInt(), MethodHandles.lookup(), "", randomIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(2, (CallSite)null, error);
            }
        }
        try {
            return (int)linkage.get().getTarget().invokeExact(p0, p1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    /**
     * The handle in cell 3 is shared by randomInt and randomIntCheck, but each still gets its own
     * call site.
     */
    private static MethodHandle bootstrapRandomInt() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(3);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(3, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(3, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(3, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (Random, int) returning int, shared by randomInt and randomIntCheck.
     */
    private static MethodType randomIntType() {
        Class<?>[] parameterArray = new Class[] {Random.class, int.class};
{
            return MethodType.methodType(int.class, parameterArray);
        }
    }

    /**
     * Call site in cell 4, used by the pre-launch particle check with the bound 4 and linked
     * through the same handle as randomInt.
     */
    private static int randomIntCheck( Random p0,  int p1) {
        Linkage<CallSite> linkage = Linkage.cells.get(4);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(4, (CallSite)Linkage.site(bootstrapRandomInt(), MethodHandles.lookup(), "", randomIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(4, (CallSite)null, error);
            }
        }
        try {
            return (int)linkage.get().getTarget().invokeExact(p0, p1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 5, with a void return, for the first pre-launch spawn. spawnParticleB, C
     * and D repeat this in cells 18, 26 and 34 through the shared bootstrapSpawnParticle handle.
     */
    private static void spawnParticle( CommonProxy p0,  String p1,  Vector3 p2,  Vector3 p3,  Object[] p4) {
        Linkage<CallSite> linkage = Linkage.cells.get(5);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(5, (CallSite)Linkage.site(bootstrapSpawnParticle(), MethodHandles.lookup(), "", spawnParticleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(5, (CallSite)null, error);
            }
        }
        try {
            linkage.get().getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    /**
     * Handle in cell 6, shared by all four spawnParticle helpers.
     */
    private static MethodHandle bootstrapSpawnParticle() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(6);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(6, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(6, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(6, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (CommonProxy, String, Vector3, Vector3, Object[]) returning void. invokeExact
     * in the callers passes exactly these five static types.
     */
    private static MethodType spawnParticleType() {
        Class<?>[] parameterArray = new Class[] {CommonProxy.class, String.class, Vector3.class, Vector3.class, Object[].class};
{
            return MethodType.methodType(void.class, parameterArray);
        }
    }

    /**
     * Call site in cell 7, giving the jitter for the first pre-launch spawn on field_70165_t.
     * Every randomOffset helper links through bootstrapRandomDouble with type (Random) to double.
     */
    private static double randomOffset( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(7);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(7, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(7, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    /**
     * Handle in cell 8, shared by every randomOffset helper from A to Y and the three smoke
     * variants.
     */
    private static MethodHandle bootstrapRandomDouble() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(8);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(8, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(8, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(8, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (Random) to double for all jitter helpers.
     */
    private static MethodType randomDoubleType() {
        Class<?>[] parameterArray = new Class[] {Random.class};
{
            return MethodType.methodType(double.class, parameterArray);
        }
    }

    /**
     * Call site in cell 9, giving the height jitter for the first pre-launch spawn.
     */
    private static double randomOffsetB( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(9);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(9, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(9, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 10, giving the field_70161_v jitter for the first pre-launch spawn.
     */
    private static double randomOffsetC( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(10);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(10, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(10, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 11, which boxes the 20 in the first spawn's extra data. boxIntB to boxIntH
     * reuse the same cell 12 handle.
     */
    private static Integer boxInt( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(11);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(11, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(11, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    /**
     * Handle in cell 12, shared by all eight int-boxing helpers.
     */
    private static MethodHandle bootstrapBoxInt() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(12);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(12, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(12, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(12, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type int to Integer.
     */
    private static MethodType boxIntType() {
        Class<?>[] parameterArray = new Class[] {int.class};
{
            return MethodType.methodType(Integer.class, parameterArray);
        }
    }

    /**
     * Call site in cell 13, which boxes the 5 for the first spawn.
     */
    private static Integer boxIntB( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(13);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(13, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(13, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 14, which boxes false for the first spawn. Its handle lives in cell 15 and
     * is shared with boxBooleanB to D.
     */
    private static Boolean boxBoolean( boolean p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(14);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(14, (CallSite)Linkage.site(bootstrapBoxBoolean(), MethodHandles.lookup(), "", boxBooleanType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(14, (CallSite)null, error);
            }
        }
        try {
            return (Boolean)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapBoxBoolean() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(15);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(15, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(15, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(15, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type boolean to Boolean.
     */
    private static MethodType boxBooleanType() {
        Class<?>[] parameterArray = new Class[] {boolean.class};
{
            return MethodType.methodType(Boolean.class, parameterArray);
        }
    }

    /**
     * Call site in cell 16, which boxes the trailing 1.0 for the first spawn. Its handle lives in
     * cell 17 and is shared with boxDoubleB to D.
     */
    private static Double boxDouble( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(16);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(16, (CallSite)Linkage.site(bootstrapBoxDouble(), MethodHandles.lookup(), "", boxDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(16, (CallSite)null, error);
            }
        }
        try {
            return (Double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapBoxDouble() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(17);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(17, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(17, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(17, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type double to Double.
     */
    private static MethodType boxDoubleType() {
        Class<?>[] parameterArray = new Class[] {double.class};
{
            return MethodType.methodType(Double.class, parameterArray);
        }
    }

    /**
     * Call site in cell 18, for the second pre-launch spawn.
     */
    private static void spawnParticleB( CommonProxy p0,  String p1,  Vector3 p2,  Vector3 p3,  Object[] p4) {
        Linkage<CallSite> linkage = Linkage.cells.get(18);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(18, (CallSite)Linkage.site(bootstrapSpawnParticle(), MethodHandles.lookup(), "", spawnParticleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(18, (CallSite)null, error);
            }
        }
        try {
            linkage.get().getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 19, giving the field_70165_t jitter for the second spawn.
     */
    private static double randomOffsetD( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(19);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(19, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(19, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 20, giving the height jitter for the second spawn.
     */
    private static double randomOffsetE( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(20);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(20, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(20, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 21, giving the field_70161_v jitter for the second spawn.
     */
    private static double randomOffsetF( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(21);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(21, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(21, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 22, which boxes the second spawn's 20.
     */
    private static Integer boxIntC( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(22);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(22, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(22, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 23, which boxes the second spawn's 5.
     */
    private static Integer boxIntD( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(23);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(23, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(23, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 24, which boxes the second spawn's false.
     */
    private static Boolean boxBooleanB( boolean p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(24);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(24, (CallSite)Linkage.site(bootstrapBoxBoolean(), MethodHandles.lookup(), "", boxBooleanType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(24, (CallSite)null, error);
            }
        }
        try {
            return (Boolean)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 25, which boxes the second spawn's 1.0.
     */
    private static Double boxDoubleB( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(25);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(25, (CallSite)Linkage.site(bootstrapBoxDouble(), MethodHandles.lookup(), "", boxDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(25, (CallSite)null, error);
            }
        }
        try {
            return (Double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 26, for the third pre-launch spawn.
     */
    private static void spawnParticleC( CommonProxy p0,  String p1,  Vector3 p2,  Vector3 p3,  Object[] p4) {
        Linkage<CallSite> linkage = Linkage.cells.get(26);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(26, (CallSite)Linkage.site(bootstrapSpawnParticle(), MethodHandles.lookup(), "", spawnParticleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(26, (CallSite)null, error);
            }
        }
        try {
            linkage.get().getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 27 to 29 supply the third spawn's three jitters, in x, height, z order.
     */
    private static double randomOffsetG( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(27);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(27, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(27, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetH( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(28);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(28, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(28, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetI( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(29);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(29, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(29, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 30 and 31 box the third spawn's 20 and 5.
     */
    private static Integer boxIntE( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(30);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(30, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(30, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Integer boxIntF( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(31);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(31, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(31, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 32, which boxes the third spawn's false.
     */
    private static Boolean boxBooleanC( boolean p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(32);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(32, (CallSite)Linkage.site(bootstrapBoxBoolean(), MethodHandles.lookup(), "", boxBooleanType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(32, (CallSite)null, error);
            }
        }
        try {
            return (Boolean)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 33, which boxes the third spawn's 1.0.
     */
    private static Double boxDoubleC( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(33);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(33, (CallSite)Linkage.site(bootstrapBoxDouble(), MethodHandles.lookup(), "", boxDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(33, (CallSite)null, error);
            }
        }
        try {
            return (Double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 34, for the fourth pre-launch spawn.
     */
    private static void spawnParticleD( CommonProxy p0,  String p1,  Vector3 p2,  Vector3 p3,  Object[] p4) {
        Linkage<CallSite> linkage = Linkage.cells.get(34);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(34, (CallSite)Linkage.site(bootstrapSpawnParticle(), MethodHandles.lookup(), "", spawnParticleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(34, (CallSite)null, error);
            }
        }
        try {
            linkage.get().getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 35 to 37 supply the fourth spawn's jitters through the smoke-named helpers.
     */
    private static double randomOffsetSmokeX( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(35);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(35, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(35, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetSmokeY( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(36);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(36, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(36, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetSmokeZ( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(37);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(37, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(37, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 38 and 39 box the fourth spawn's 20 and 5.
     */
    private static Integer boxIntG( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(38);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(38, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(38, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Integer boxIntH( int p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(39);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(39, (CallSite)Linkage.site(bootstrapBoxInt(), MethodHandles.lookup(), "", boxIntType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(39, (CallSite)null, error);
            }
        }
        try {
            return (Integer)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 40, which boxes the fourth spawn's false.
     */
    private static Boolean boxBooleanD( boolean p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(40);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(40, (CallSite)Linkage.site(bootstrapBoxBoolean(), MethodHandles.lookup(), "", boxBooleanType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(40, (CallSite)null, error);
            }
        }
        try {
            return (Boolean)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 41, which boxes the fourth spawn's 1.0.
     */
    private static Double boxDoubleD( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(41);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(41, (CallSite)Linkage.site(bootstrapBoxDouble(), MethodHandles.lookup(), "", boxDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(41, (CallSite)null, error);
            }
        }
        try {
            return (Double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 42 with its handle in cell 43, used for the thrust speed. Its type is
     * shared with pairDoubleB, but the handle is not.
     */
    private static double pairDouble( double p0,  double p1) {
        Linkage<CallSite> linkage = Linkage.cells.get(42);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(42, (CallSite)Linkage.site(bootstrapPairDouble(), MethodHandles.lookup(), "", pairDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(42, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0, p1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapPairDouble() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(43);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(43, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(43, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(43, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (double, double) to double.
     */
    private static MethodType pairDoubleType() {
        Class<?>[] parameterArray = new Class[] {double.class, double.class};
{
            return MethodType.methodType(double.class, parameterArray);
        }
    }

    /**
     * Call site in cell 44 with its handle in cell 45, used for the thrust angle. mathF and mathJ
     * link through this same handle.
     */
    private static double mathC( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(44);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(44, (CallSite)Linkage.site(bootstrapMathC(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(44, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapMathC() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(45);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(45, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(45, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(45, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (double) to double, shared by every math helper.
     */
    private static MethodType mathType() {
        Class<?>[] parameterArray = new Class[] {double.class};
{
            return MethodType.methodType(double.class, parameterArray);
        }
    }

    /**
     * Call site in cell 46, linked through bootstrapMathB in cell 47, and used as the outer step
     * of the unpowered guard.
     */
    private static double mathA( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(46);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(46, (CallSite)Linkage.site(bootstrapMathB(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(46, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapMathB() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(47);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(47, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(47, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(47, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }

    /**
     * Call site in cell 48, which links through bootstrapMathA in cell 49 despite the crossed
     * names, and is used as the inner step of the unpowered guard.
     */
    private static double mathB( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(48);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(48, (CallSite)Linkage.site(bootstrapMathA(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(48, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapMathA() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(49);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(49, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(49, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(49, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }

    /**
     * Call site in cell 50, linked through bootstrapMathB like mathA, and used as the outer step
     * of the unpowered change.
     */
    private static double mathD( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(50);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(50, (CallSite)Linkage.site(bootstrapMathB(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(50, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 51, linked through bootstrapMathA like mathB, and used as the inner step
     * of the unpowered change.
     */
    private static double mathE( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(51);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(51, (CallSite)Linkage.site(bootstrapMathA(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(51, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 52 with its handle in cell 53, giving the first random term of the launch
     * sound.
     */
    private static float randomFloat( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(52);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(52, (CallSite)Linkage.site(bootstrapRandomFloat(), MethodHandles.lookup(), "", randomFloatType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(52, (CallSite)null, error);
            }
        }
        try {
            return (float)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    /**
     * Handle in cell 53, shared by randomFloat and randomFloatB.
     */
    private static MethodHandle bootstrapRandomFloat() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(53);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(53, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(53, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(53, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    private static MethodType randomFloatType() {
        Class<?>[] parameterArray = new Class[] {Random.class};
{
            return MethodType.methodType(float.class, parameterArray);
        }
    }

    /**
     * Call site in cell 54, giving the term subtracted in the launch sound calculation.
     */
    private static float randomFloatB( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(54);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(54, (CallSite)Linkage.site(bootstrapRandomFloat(), MethodHandles.lookup(), "", randomFloatType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(54, (CallSite)null, error);
            }
        }
        try {
            return (float)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 55 through the mathC handle, used for the field_70177_z factor of the X
     * particle component.
     */
    private static double mathF( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(55);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(55, (CallSite)Linkage.site(bootstrapMathC(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(55, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 56 through bootstrapMathA, used for the field_70125_A factor of the X
     * component.
     */
    private static double mathG( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(56);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(56, (CallSite)Linkage.site(bootstrapMathA(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(56, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 57 through bootstrapMathA, used for the field_70177_z factor of the Z
     * component.
     */
    private static double mathH( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(57);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(57, (CallSite)Linkage.site(bootstrapMathA(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(57, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 58 through bootstrapMathA, used for the field_70125_A factor of the Z
     * component.
     */
    private static double mathI( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(58);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(58, (CallSite)Linkage.site(bootstrapMathA(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(58, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 59 through the mathC handle, used for the Y particle component.
     */
    private static double mathJ( double p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(59);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(59, (CallSite)Linkage.site(bootstrapMathC(), MethodHandles.lookup(), "", mathType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(59, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 60, with its own handle in cell 61, giving the landing scale factor for
     * particles.
     */
    private static double pairDoubleB( double p0,  double p1) {
        Linkage<CallSite> linkage = Linkage.cells.get(60);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(60, (CallSite)Linkage.site(bootstrapPairDoubleB(), MethodHandles.lookup(), "", pairDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(60, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0, p1);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapPairDoubleB() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(61);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(61, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(61, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(61, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }

    /**
     * Cells 62 to 69 supply the corner jitters of the launched flame cluster, each divided by 10
     * at the call.
     */
    private static double randomOffsetJ( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(62);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(62, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(62, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetK( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(63);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(63, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(63, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetL( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(64);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(64, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(64, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetM( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(65);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(65, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(65, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetN( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(66);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(66, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(66, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetO( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(67);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(67, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(67, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetP( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(68);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(68, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(68, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetQ( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(69);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(69, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(69, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cells 70 to 77 supply the corner jitters of the pre-launch flame cluster, each divided by 10
     * at the call.
     */
    private static double randomOffsetR( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(70);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(70, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(70, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetS( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(71);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(71, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(71, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetT( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(72);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(72, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(72, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetU( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(73);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(73, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(73, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetV( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(74);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(74, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(74, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetW( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(75);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(75, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(75, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetX( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(76);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(76, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(76, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double randomOffsetY( Random p0) {
        Linkage<CallSite> linkage = Linkage.cells.get(77);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(77, (CallSite)Linkage.site(bootstrapRandomDouble(), MethodHandles.lookup(), "", randomDoubleType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(77, (CallSite)null, error);
            }
        }
        try {
            return (double)linkage.get().getTarget().invokeExact(p0);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Call site in cell 78 with its handle in cell 79, the last index in use. It is called only by
     * addFuel.
     */
    private static int insertFuel( FluidTank p0,  FluidStack p1,  boolean p2,  EntityTieredRocket p3) {
        Linkage<CallSite> linkage = Linkage.cells.get(78);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(78, (CallSite)Linkage.site(bootstrapInsertFuel(), MethodHandles.lookup(), "", insertFuelType()), (LinkageError)null);
            } catch(LinkageError error) {
                linkage = Linkage.keep(78, (CallSite)null, error);
            }
        }
        try {
            return (int)linkage.get().getTarget().invokeExact(p0, p1, p2, p3);
        } catch(Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    private static MethodHandle bootstrapInsertFuel() {
        Linkage<MethodHandle> linkage = Linkage.cells.get(79);
        if(linkage == null) {
            try {
                linkage = Linkage.keep(79, (MethodHandle)MethodHandles.lookup().findStatic(EntityTier5Rocket.class, "", bootstrapType()), (LinkageError)null);
            } catch(ReflectiveOperationException error) {
                linkage = Linkage.keep(79, (MethodHandle)null, Linkage.failure(error));
            } catch(LinkageError error) {
                linkage = Linkage.keep(79, (MethodHandle)null, error);
            }
        }
        return linkage.get();
    }
    /**
     * Call-site type (FluidTank, FluidStack, boolean, EntityTieredRocket) returning int.
     */
    private static MethodType insertFuelType() {
        Class<?>[] parameterArray = new Class[] {FluidTank.class, FluidStack.class, boolean.class, EntityTieredRocket.class};
{
            return MethodType.methodType(int.class, parameterArray);
        }
    }

	
	/**
	 * Holds one link result per cell: either the value, a CallSite or a bootstrap MethodHandle, or
	 * the LinkageError that linking raised. Once stored, a cell is never replaced.
	 */
	private static final class Linkage<T> {
		/**
		 * 80 slots, indices 0 to 79, each claimed by exactly one helper above.
		 * AtomicReferenceArray provides the compare-and-set that keep relies on.
		 */
		@SuppressWarnings("rawtypes")
		static final AtomicReferenceArray<Linkage> cells
				= new AtomicReferenceArray<>(80);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		@SuppressWarnings("unchecked")
		static <T> Linkage<T> keep(int cell, Object value, LinkageError error) {
			// compareAndSet installs only into a null slot, and the slot is read back afterwards.
			// A caller that loses the race therefore adopts the winner's linkage and drops its
			// own.
			cells.compareAndSet(cell, null, new Linkage<T>(value, error));
			return (Linkage<T>)cells.get(cell);
		}

		@SuppressWarnings("unchecked")
		T get() {
			// A stored error is thrown on every access, so a link that failed once keeps failing
			// the same way without retrying.
			if(error != null) {
				throw error;
			}
			return (T)value;
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) and requires the result to be a CallSite
		 * whose target type equals arguments[2]. The ClassCastException and
		 * WrongMethodTypeException thrown here are not Errors, so they reach callers wrapped in
		 * BootstrapMethodError. That is a LinkageError, which keep then stores.
		 */
		static CallSite site(MethodHandle bootstrap, Object... arguments) {
			try {
				var made = bootstrap.invokeWithArguments(arguments);
				if(!(made instanceof CallSite site)) {
					throw new ClassCastException();
				}
				var expected = (MethodType)arguments[2];
				if(!site.getTarget().type().equals(expected)) {
					throw new WrongMethodTypeException();
				}
				return site;
			} catch(Error error) {
				throw error;
			} catch(Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters and Lookup first, and reads the
		 * expected Class from arguments[2]. The bootstrap's result is then passed through
		 * MethodHandles.identity of that class, so a result of the wrong type fails and is wrapped
		 * in BootstrapMethodError like in site.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if(bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				var type = (Class<?>)arguments[2];
				return MethodHandles.identity(type).invoke(bootstrap.invokeWithArguments(arguments));
			} catch(Error error) {
				throw error;
			} catch(Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Maps a reflective lookup failure to the matching LinkageError. A LinkageError cause is
		 * returned as is. Otherwise IllegalAccessException becomes IllegalAccessError,
		 * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
		 * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException error) {
			if(error.getCause() instanceof LinkageError linkage) {
				return linkage;
			}
			var failure = (LinkageError)new IncompatibleClassChangeError(error.getMessage());
			if(error instanceof IllegalAccessException) {
				failure = new IllegalAccessError(error.getMessage());
			}
			if(error instanceof NoSuchMethodException) {
				failure = new NoSuchMethodError(error.getMessage());
			}
			if(error instanceof NoSuchFieldException) {
				failure = new NoSuchFieldError(error.getMessage());
			}
			// The new error's cause is the original exception's cause when it has one, and the
			// exception itself when it does not.
			failure.initCause(error.getCause() == null ? error : error.getCause());
			return failure;
		}

		/**
		 * Throws the given throwable unchanged. The unchecked generic cast lets checked exceptions
		 * escape without being declared, and the RuntimeException return type only lets callers
		 * write throw Linkage.pass(...).
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T)throwable;
		}
	}
}
