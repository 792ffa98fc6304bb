/*
 * Defines a tier-5 rocket entity on top of Galacticraft's EntityTieredRocket, supplying its size,
 * fuel numbers, docking rule and launch behaviour. Each tick, func_70071_h_ runs the base update,
 * spawns exhaust particles on the client, and once launched with fuel sets field_70181_x and
 * drains the tank on a schedule scaled by the world's fuel multiplier. onLaunch may cancel the
 * launch based on dimension config; otherwise, on the server, it removes one nearby advanced
 * landing pad and records a 25-block pad stack in the rider's GCPlayerStats. onTeleport later
 * copies cargo, rocket type, item and fuel amount into those same stats. spawnParticles works out
 * nine emitter points and passes each to makeFlame.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.planets.overworld.blocks.BlockAdvLandingPadFull;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPad;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase.EnumLaunchPhase;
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

public class EntityTier5Rocket extends EntityTieredRocket
{

	/**
	 * Constructor that takes only a world; it sets the size and field_70129_M but leaves
	 * rocketType and cargoItems to the base class.
	 */
	public EntityTier5Rocket(World world) {
		super(world);
		this.func_70105_a(2.2F, 11.0F);
		this.field_70129_M = 1.5F;
	}

	/**
	 * Sizes cargoItems from func_70302_i_(), so every slot starts empty.
	 */
	public EntityTier5Rocket(World world, double x, double y, double z, EnumRocketType rocketType) {
		super(world, x, y, z);
		this.rocketType = rocketType;
		this.cargoItems = new ItemStack[this.func_70302_i_()];
		this.field_70129_M = 1.5F;
	}

	/**
	 * Chains to the positioned constructor, then swaps the freshly sized cargo array for the
	 * caller's array, keeping that same array object.
	 */
	public EntityTier5Rocket(World world, double x, double y, double z, boolean waitingForPlayer,
			EnumRocketType rocketType, ItemStack[] cargo) {
		this(world, x, y, z, rocketType);

		this.cargoItems = cargo;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}

	@Override
	public double func_70042_X() {
		return 3.75D;
	}

	@Override
	public float getRotateOffset() {
		return 1.25F;
	}

	@Override
	public double getOnPadYOffset() {
		return 1.75;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		
		// Sets the odds for pre-launch exhaust: a timeUntilLaunch of 400 gives 4, so nextInt(4)
		// hits about one tick in four; anything under 100 gives 1, which hits every tick.
		int fuel = (timeUntilLaunch >= 100) ? Math.abs(timeUntilLaunch / 100) : 1;

		// && binds tighter than ||, so particles come every tick once launched, but only on the
		// random hit while the phase is IGNITED.
		if ((this.getLaunched() || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && this.field_70146_Z.nextInt(fuel) == 0)) {
			if (!ConfigManagerCore.disableSpaceshipParticles && this.hasValidFuel()) {
				if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
					this.spawnParticles(this.getLaunched());
				}
			}
		}

		// Client-only drizzle while fuelled and not launched: on one tick in four, four particles
		// spawn two below the entity, each pushed outward in a different horizontal direction and
		// downward at 0.5.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
			if (this.hasValidFuel() && this.field_70146_Z.nextInt(4) == 0 && !getLaunched()) {
				ZaldaRex.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
						new Vector3(this.field_70165_t + 0.4D + this.field_70146_Z.nextDouble(),
								this.field_70163_u - 2.0D + this.field_70146_Z.nextDouble(),
								this.field_70161_v + this.field_70146_Z.nextDouble()),
						new Vector3(0.11D, -0.5D, -0.03D),
						new Object[] { Integer.valueOf(20), Integer.valueOf(5), Boolean.valueOf(false) });
				ZaldaRex.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
						new Vector3(this.field_70165_t - 0.8D + this.field_70146_Z.nextDouble(),
								this.field_70163_u - 2.0D + this.field_70146_Z.nextDouble(),
								this.field_70161_v + this.field_70146_Z.nextDouble()),
						new Vector3(-0.2D, -0.5D, -0.03D),
						new Object[] { Integer.valueOf(20), Integer.valueOf(5), Boolean.valueOf(false) });
				ZaldaRex.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
						new Vector3(this.field_70165_t - 0.2D + this.field_70146_Z.nextDouble(),
								this.field_70163_u - 2.0D + this.field_70146_Z.nextDouble(),
								this.field_70161_v + 0.4D + this.field_70146_Z.nextDouble()),
						new Vector3(0D, -0.5D, 0.16D),
						new Object[] { Integer.valueOf(20), Integer.valueOf(5), Boolean.valueOf(false) });
				ZaldaRex.proxy.spawnParticle(EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
						new Vector3(this.field_70165_t - 0.2D + this.field_70146_Z.nextDouble(),
								this.field_70163_u - 2.0D + this.field_70146_Z.nextDouble(),
								this.field_70161_v - 0.4D + this.field_70146_Z.nextDouble()),
						new Vector3(0D, -0.5D, -0.16D),
						new Object[] { Integer.valueOf(20), Integer.valueOf(5), Boolean.valueOf(false) });
			}
		}
		// Powered flight runs only while the phase is LAUNCHED and fuel remains; the else branch
		// handles a launched rocket that has run dry.
		if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel()) {
			if (!this.landing) {
				// Speed ramps linearly over 150 ticks and then holds at 1, so at timeSinceLaunch
				// 75 it is 0.5.
				double speed = Math.min(this.timeSinceLaunch / 150.0F, 1.0);
				if (speed != 0.0D) {
					// With field_70125_A at 0, the cosine argument is -180/57.2957795, about
					// -3.1416, whose cosine is about -1, so full speed gives field_70181_x = +2.5.
					this.field_70181_x = (-speed * 2.5D * Math.cos(((this.field_70125_A - 180.0F) / 57.2957795D)));
				}
			} else {
				// While landing, the thrust formula is skipped and field_70181_x only drops by
				// 0.008 per tick.
				this.field_70181_x -= 0.008D;
			}
			double fuelFactor = 1.0;
			if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) {
				fuelFactor = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();
				// A non-positive multiplier falls back to 1, which keeps the 1.0F / fuelFactor
				// below from dividing by zero or going negative.
				if (fuelFactor <= 0.0) {
					fuelFactor = 1.0;
				}
			}
			// The interval is floor(2 / fuelFactor). A factor of 1 drains fuel every 2nd tick, and
			// a factor of 0.5 every 4th tick.
			if (this.timeSinceLaunch % MathHelper.func_76128_c(2.0D * (1.0F / fuelFactor)) == 0.0F) {
				this.removeFuel(1);
				if (!this.hasValidFuel()) {
					// Runs once, on the tick the last fuel is drained.
					this.stopRocketSound();
				}
			}
		} else if (!this.hasValidFuel() && this.getLaunched() && !this.field_70170_p.field_72995_K) {
			// Server side, with no fuel after launch, field_70181_x drops by |sin(timeSinceLaunch
			// / 1000)| / 20. At tick 1000 that is sin(1) ≈ 0.841, so about 0.042 per tick.
			double thrusterRotationAmount = this.timeSinceLaunch / 1000.0F;
			// This test fails only when the sine is exactly zero, for example at timeSinceLaunch
			// 0.
			if (Math.abs(Math.sin(thrusterRotationAmount)) / 10.0D != 0.0D) {
				this.field_70181_x -= Math.abs(Math.sin(thrusterRotationAmount)) / 20.0D;
			}
		}
	}

	@Override
	public void onLaunch() {
		// Dimension blocking is checked only outside the Galacticraft overworld ID, and only for
		// worlds whose provider is not an IGalacticraftWorldProvider.
		if (this.field_70170_p.field_73011_w.field_76574_g != GalacticraftCore.planetOverworld.getDimensionID()) {
			if (!(this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider)) {
				// A global config flag cancels launches in every such dimension; otherwise the ID
				// is matched against the configured block list.
				if (ConfigManagerCore.disableRocketLaunchAllNonGC) {
					cancelLaunch();
					return;
				}
				for (int i = ConfigManagerCore.disableRocketLaunchDimensions.length - 1; i >= 0; i--) {
					if (ConfigManagerCore.disableRocketLaunchDimensions[i] == this.field_70170_p.field_73011_w.field_76574_g) {
						cancelLaunch();
						return;
					}
				}
			}
		}
		
		// The base launch runs only after the dimension checks pass, because each cancel path
		// returns first.
		super.onLaunch();

		if (!this.field_70170_p.field_72995_K) {
			GCPlayerStats stats = null;
			
			EntityPlayerMP player = null;
			if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayerMP) {
				player = (EntityPlayerMP) this.field_70153_n;
				stats = GCPlayerStats.get(player);
				// Takeoff X/Z coordinates are stored for the rider unless the rocket is in an
				// IOrbitDimension.
				if (!(this.field_70170_p.field_73011_w instanceof IOrbitDimension)) {
					stats.coordsTeleportedFromX = this.field_70153_n.field_70165_t;
					stats.coordsTeleportedFromZ = this.field_70153_n.field_70161_v;
				}
			}
			
			// Ends as 25 only if a pad block was found and its removal event allowed it; that
			// value decides whether the rider gets pads back.
			int validLaunchPad = 0;
			
			// Scans a 6×5×6 box (x −2..+3, y −3..+1, z −2..+3 around the floored position), 180
			// blocks in all, and stops at the first BlockAdvLandingPadFull found, whether or not
			// it is removed.
			eachBlock:
			// Find and remove the landing pad
			for (int x1 = MathHelper.func_76128_c(this.field_70165_t) - 2; x1 <= MathHelper.func_76128_c(this.field_70165_t) + 3; x1++) {
				for (int y1 = MathHelper.func_76128_c(this.field_70163_u) - 3; y1 <= MathHelper.func_76128_c(this.field_70163_u) + 1; y1++) {
					for (int z1 = MathHelper.func_76128_c(this.field_70161_v) - 2; z1 <= MathHelper.func_76128_c(this.field_70161_v) + 3; z1++) {
						Block block = this.field_70170_p.func_147439_a(x1, y1, z1);
						if (block != null && block instanceof BlockAdvLandingPadFull) {
							if (validLaunchPad < 25)
							{
								// Listeners on the Forge event bus can veto the removal by leaving
								// event.allow false, in which case the pad stays and no stack is
								// recorded.
								EventLandingPadRemoval event = new EventLandingPadRemoval(this.field_70170_p, x1, y1, z1);
								MinecraftForge.EVENT_BUS.post(event);
								if (event.allow)
								{
									this.field_70170_p.func_147468_f(x1, y1, z1);
									validLaunchPad = 25;
								}
							}
							break eachBlock;
						}
					}
				}
			}
			
			if (stats != null) {
				// Without a rider player, stats stays null and no pad stack is recorded anywhere.
				stats.launchpadStack = validLaunchPad == 25 ? new ItemStack(GSBlocks.AdvLandingPad, 25, 0) : null;
			}

			// The third argument is (a − b) × 0.7 + 1, doubled, where a and b are two nextFloat
			// values; it lies between 0.6 and 3.4.
			this.func_85030_a(EntityCargoFluidRocket$EntityTier5Rocket.㴫(""), 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
		}
	}
	
	@Override
	public void onTeleport(EntityPlayerMP player) {
		// Does nothing if no server player is resolved from the given player.
		EntityPlayerMP entityPlayerMP = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);
		if (entityPlayerMP != null) {
			GCPlayerStats stats = GCPlayerStats.get(entityPlayerMP);
			// Non-empty cargo is handed over as the same array object; null or empty cargo becomes
			// a fresh 2-slot array.
			if (this.cargoItems != null && this.cargoItems.length != 0) {
				stats.rocketStacks = this.cargoItems;
			} else {
				stats.rocketStacks = new ItemStack[2];
			}
			stats.rocketType = this.rocketType.getIndex();
			stats.rocketItem = GSItems.Tier5Rocket;
			// Records the current tank amount, so the rocket item given back later can carry the
			// remaining fuel.
			stats.fuelLevel = this.fuelTank.getFluidAmount();
		}
	}

	/**
	 * Builds a 3.2-long offset from field_70177_z and field_70125_A, then spawns flames at the
	 * centre plus eight side points. The launched argument is not used; getLaunched() is read
	 * again instead.
	 */
	protected void spawnParticles(boolean launched)
	{
		if (!this.field_70128_L)
		{
			double launchPos = 3.2D;
			double x = launchPos * Math.cos(this.field_70177_z / 57.2957795D) * Math.sin((this.field_70125_A) / 57.2957795D);
			double z = launchPos * Math.sin(this.field_70177_z / 57.2957795D) * Math.sin((this.field_70125_A) / 57.2957795D);
			double y = launchPos * Math.cos((this.field_70125_A - 180.0F) / 57.2957795D);

			if (this.landing && this.targetVec != null)
			{
				// While landing, the offset shrinks with height above targetVec.y, with at least 1
				// used as the distance. At 30 above the target, mp is 0.5, so the offset is halved
				// to 1.6.
				double dist = Math.max(this.field_70163_u - this.targetVec.y, 1.0D);
				double mp = dist / 60.0D;
				x *= mp;
				y *= mp;
				z *= mp;
			}
			// The field_70167_r terms cancel, so y2 is field_70163_u + y.
			double y2 = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + y;
			double x2 = this.field_70165_t + x;
			double z2 = this.field_70161_v + z;

			// Vectors for left and right sides of rocket
			Vector3 mo = new Vector3(x, y, z);
			// Four small side vectors at 0.1 scale are built by swapping and negating components
			// of the main offset.
			Vector3 l = new Vector3(y * 0.1D, -x * 0.1D, z * 0.1D);
			Vector3 r = new Vector3(x * 0.1D, -z * 0.1D, y * 0.1D);
			Vector3 b = new Vector3(-y * 0.1D, x * 0.1D, z * 0.1D);
			Vector3 f = new Vector3(x * 0.1D, z * 0.1D, -y * 0.1D);

			// The first set is rotated by 315 − field_70177_z around mo and the second by 270 −
			// field_70177_z, spreading the eight points around the exhaust.
			l = l.rotate(315.0F - this.field_70177_z, mo);
			r = r.rotate(315.0F - this.field_70177_z, mo);
			b = b.rotate(315.0F - this.field_70177_z, mo);
			f = f.rotate(315.0F - this.field_70177_z, mo);

			Vector3 l2 = new Vector3(y * 0.1D, -x * 0.1D, z * 0.1D);
			Vector3 r2 = new Vector3(x * 0.1D, -z * 0.1D, y * 0.1D);
			Vector3 b2 = new Vector3(-y * 0.1D, x * 0.1D, z * 0.1D);
			Vector3 f2 = new Vector3(x * 0.1D, z * 0.1D, -y * 0.1D);

			l2 = l2.rotate(270.0F - this.field_70177_z, mo);
			r2 = r2.rotate(270.0F - this.field_70177_z, mo);
			b2 = b2.rotate(270.0F - this.field_70177_z, mo);
			f2 = f2.rotate(270.0F - this.field_70177_z, mo);

			// Each velocity is a clone of mo plus one side vector; cloning each time keeps mo
			// itself unchanged for the next sum.
			Vector3 mo2 = mo.clone();

			mo2 = mo2.translate(l);
			Vector3 l1a = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(r);
			Vector3 r1a = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(b);
			Vector3 b1a = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(f);
			Vector3 f1a = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(l2);
			Vector3 l1a2 = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(r2);
			Vector3 r1a2 = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(b2);
			Vector3 b1a2 = mo2.clone();

			mo2 = mo.clone();
			mo2 = mo2.translate(f2);
			Vector3 f1a2 = mo2.clone();

			// Nine makeFlame calls, eight side points and the centre. At 9 particles each when
			// launched that is 81 particles per call, or 72 before launch at 8 each.
			this.makeFlame(x2 + l.x, y2 + l.y, z2 + l.z, l1a, this.getLaunched());
			this.makeFlame(x2 + r.x, y2 + r.y, z2 + r.z, r1a, this.getLaunched());
			this.makeFlame(x2 + b.x, y2 + b.y, z2 + b.z, b1a, this.getLaunched());
			this.makeFlame(x2 + f.x, y2 + f.y, z2 + f.z, f1a, this.getLaunched());
			this.makeFlame(x2 + l2.x, y2 + l2.y, z2 + l2.z, l1a2, this.getLaunched());
			this.makeFlame(x2 + r2.x, y2 + r2.y, z2 + r2.z, r1a2, this.getLaunched());
			this.makeFlame(x2 + b2.x, y2 + b2.y, z2 + b2.z, b1a2, this.getLaunched());
			this.makeFlame(x2 + f2.x, y2 + f2.y, z2 + f2.z, f1a2, this.getLaunched());
			this.makeFlame(x2, y2, z2, new Vector3(x, y, z), this.getLaunched());
		}
	}

	/**
	 * When launched, spawns 9 particles sharing the same velocity: four jittered corners 0.4 out,
	 * the centre, and four axis points. Before launch it spawns 8, and each gets its own outward
	 * push plus 0.3 downward.
	 */
	private void makeFlame(double x, double y, double z, Vector3 vel, boolean launched)
	{
		if (launched)
		{
			// Each corner is moved back toward the centre by up to 0.1, using a fresh random value
			// per axis.
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, y, z + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, y, z + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, y, z - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, y, z - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), vel, new Object[] { this.field_70153_n });

			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x, y, z), vel, new Object[] { this.field_70153_n });

			// Outer Flame Layer
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D, y, z), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D, y, z), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x, y, z + 0.4D), vel, new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x, y, z - 0.4D), vel, new Object[] { this.field_70153_n });
		}
		else
		{
			// The velocity is copied into locals so that each pre-launch particle can add its own
			// spread to it.
			double velX = vel.x;
			double velY = vel.y;
			double velZ = vel.z;

			// Inner Flame Layer
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, y, z + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), new Vector3(velX + 0.5D, velY - 0.3D, velZ + 0.5D), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, y, z + 0.4D - this.field_70146_Z.nextDouble() / 10.0D), new Vector3(velX - 0.5D, velY - 0.3D, velZ + 0.5D), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D + this.field_70146_Z.nextDouble() / 10.0D, y, z - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), new Vector3(velX - 0.5D, velY - 0.3D, velZ - 0.5D), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D - this.field_70146_Z.nextDouble() / 10.0D, y, z - 0.4D + this.field_70146_Z.nextDouble() / 10.0D), new Vector3(velX + 0.5D, velY - 0.3D, velZ - 0.5D), new Object[] { this.field_70153_n });

			// Outer Flame Layer
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x + 0.4D, y, z), new Vector3(velX + 0.8D, velY - 0.3D, velZ), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x - 0.4D, y, z), new Vector3(velX - 0.8D, velY - 0.3D, velZ), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x, y, z + 0.4D), new Vector3(velX, velY - 0.3D, velZ + 0.8D), new Object[] { this.field_70153_n });
			GalacticraftCore.proxy.spawnParticle(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), new Vector3(x, y, z - 0.4D), new Vector3(velX, velY - 0.3D, velZ - 0.8D), new Object[] { this.field_70153_n });
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Valid only while field_70128_L is false and player.func_70068_e(this) is at most 64.
		return !this.field_70128_L && player.func_70068_e(this) <= 64.0D;
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt) 
	{
		super.func_70014_b(nbt);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
	}


	@Override
	public void onPadDestroyed()
	{
		// Once the phase is LAUNCHED, a destroyed pad no longer drops or removes the rocket.
		if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
		{
			this.dropShipAsItem();
			this.func_70106_y();
		}
	}

	@Override
	public int getRocketTier() {
		return 5;
	}

	@Override
	public int getFuelTankCapacity() 
	{
		// The fuel capacity returned to the base class; addFuel returns how much of an offered
		// stack the tank actually accepts.
		return 2300;
	}

	@Override
	public int getPreLaunchWait()
	{
		return 400;
	}

	@Override
	public float getCameraZoom()
	{
		return 15.0F;
	}

	@Override
	public boolean defaultThirdPerson()
	{
		return true;
	}

	/**
	 * Returns the amount the tank accepted; with doFill false the FluidTank only reports that
	 * amount without changing its contents.
	 */
	public int addFuel(FluidStack liquid, boolean doFill)
	{
		FluidTank tank = this.fuelTank;
		return tank.fill(liquid, doFill);
	}

	@Override
	public FluidStack removeFuel(int amount)
	{
		// Scales each unit by the config factor: with rocketFuelFactor 2, removeFuel(1) drains 2
		// from the tank.
		return this.fuelTank.drain(amount * ConfigManagerCore.rocketFuelFactor, true);
	}

	@Override
	public boolean isDockValid(IFuelDock dock) 
	{
		// Only a TileEntityAdvLandingPad counts as a valid dock, matching the pad block that
		// onLaunch removes.
		return dock instanceof TileEntityAdvLandingPad;
	}

	@Override
	public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems)
	{
		// The base class fills the list first, and the rocket item is then added after those
		// entries.
		super.getItemsDropped(droppedItems);

		// The item damage carries the rocket type index, and an NBT integer holds the tank's fluid
		// amount so the fuel survives as an item.
		ItemStack rocket = new ItemStack(GSItems.Tier5Rocket, 1, this.rocketType.getIndex());
		rocket.func_77982_d(new NBTTagCompound());
		rocket.func_77978_p().func_74768_a(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""), this.fuelTank.getFluidAmount());
		droppedItems.add(rocket);

		return droppedItems;
	}

}
