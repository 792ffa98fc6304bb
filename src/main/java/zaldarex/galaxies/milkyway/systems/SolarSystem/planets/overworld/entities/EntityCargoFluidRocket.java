/*
 * Runs a cargo rocket entity that carries a fluid tank whose capacity grows with the rocket type.
 * While launched it burns fuel every few ticks, and heavier cargo lowers its climb speed. On
 * reaching the atmosphere it moves itself to a target position, possibly in another dimension, and
 * switches to landing. It sends its type and position over the network and saves its type and tank
 * to NBT. Helper calls such as sinA, boxInt and appendStringA each go through a method-handle call
 * site that is linked on first use, stored in Linkage.cells and reused afterwards. A link failure
 * is stored in the same cell and thrown again on every later call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import zaldarex.core.registers.items.GSItems;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.entity.IWorldTransferCallback;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityAutoRocket;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCLog;
import micdoodle8.mods.galacticraft.core.util.WorldUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidTank;

/**
 * Acts as an auto rocket, a rocket type, an inventory and a world-transfer callback. The cargo
 * tank and rocket type set here decide flight speed, drop metadata and what the interact message
 * shows.
 */
public class EntityCargoFluidRocket extends EntityAutoRocket implements IRocketType, IInventory, IWorldTransferCallback
{
    /**
     * Set by the positioned constructor, by func_70037_a when loading and by decodePacketdata on
     * receivers. Its index becomes the item metadata and, unless it is 4, the cargo capacity
     * multiplier in type.
     */
    public IRocketType.EnumRocketType rocketType;

    /**
     * Begins at getCargoTankCapacity(), which is 8000. It is resized to 8000 * (type + 1) by the
     * positioned constructor and by func_70037_a. The world-only constructor leaves it at 8000
     * until NBT is loaded.
     */
    public FluidTank cargoTank = new FluidTank(getCargoTankCapacity());

    /**
     * Counts toward zero by one each tick and is reset each tick while ignited or launched, so it
     * only stays nonzero around those phases.
     */
    public float rumble;
    
    /**
     * Multiplier index for cargo capacity, taken from rocketType's index. Index 4 leaves it at 0,
     * which gives the 8000 base capacity.
     */
    public int type = 0;
    
 	@Override
 	public int getFuelTankCapacity() {
 		return 2000;
 	}
 	
 	/**
 	 * Base cargo size, multiplied by type + 1 wherever the tank is resized. For example, type 2
 	 * gives 8000 * 3 = 24000.
 	 */
 	public int getCargoTankCapacity() {
 		return 8000;
 	}
 	
 	/**
 	 * Returns one rocket item whose metadata is the rocket type index, so the picked item matches
 	 * what getItemsDropped produces.
 	 */
 	public ItemStack getPickedResult(MovingObjectPosition target) {
 		return new ItemStack(GSItems.CargoFluidRocket, 1, this.rocketType.getIndex());
 	}
 	
 	/**
 	 * Used when the entity is created with no type, for example before loading. rocketType stays
 	 * unset here, so func_70037_a must run before anything that reads its index.
 	 */
 	public EntityCargoFluidRocket(World world) {
 		super(world);
 		this.func_70105_a(0.98F, 2.0F);
 	}

 	/**
 	 * Places the rocket at the given coordinates with the given type, then derives type and
 	 * resizes the cargo tank. These steps repeat the ones in func_70037_a so that spawned and
 	 * loaded rockets agree.
 	 */
 	public EntityCargoFluidRocket(World world, double x, double y, double z, EnumRocketType type) {
 		super(world, x, y, z);
 		this.rocketType = type;
 		this.func_70105_a(0.98F, 2.0F);
 		// Index 4 is the one value that keeps type at its default 0, so that rocket gets the base
 		// capacity rather than 5 times 8000.
 		if (type.getIndex() != 4)
 			this.type = this.rocketType.getIndex();
 		// Resizes after type is set. For example, index 3 gives 8000 * (3 + 1) = 32000.
 		this.cargoTank.setCapacity(this.getCargoTankCapacity()*(this.type+1));
 	}
 	
 	/**
 	 * Per-tick update. It adjusts motion and burns fuel before the superclass tick, then updates
 	 * rumble and the particle effects after it.
 	 */
 	@Override
 	public void func_70071_h_() {
 		// Powered climb runs only while launched with fuel. Running out of fuel moves control to
 		// the falling branch below on later ticks.
 		if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel()) {
 			// The fluid amount divided by 10000 is integer division, so any load under 20000 gives
 			// a divisor of 1 and multi 5. A load of 25000 gives 2 and multi 2.5, and 30000 gives 3
 			// and about 1.67.
 			double multi = 5D / Math.max(1, cargoTank.getFluidAmount()/10000);
 			// Time since launch is scaled by 1/250 before going to accelerationCurve. Its result
 			// is multiplied by the cargo factor from the line above.
 			double speedMulti = accelerationCurve(this.timeSinceLaunch / 250.0F, 1D) * multi;
 			
 			// During landing this line leaves vertical motion alone, so the landing logic keeps
 			// control. A zero speedMulti also leaves the previous value in place.
 			if (!landing && speedMulti != 0) {
 				this.field_70181_x = -speedMulti * sinA((this.field_70125_A - 180.0F) * Math.PI / 180.0D);
 			}

 			// Defaults to 1 outside Galacticraft worlds. A non-positive multiplier from the
 			// provider is also forced to 1 so that the division below stays finite.
 			double fuelMod = 1D;
 			if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) {
 				fuelMod = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();
 				if (fuelMod <= 0) {
 					fuelMod = 1;
 				}
 			}

 			// Number of ticks per fuel unit. With fuelMod 1 it is floor(3) = 3, with 0.5 it is
 			// floor(6) = 6, and with 2 it is floor(1.5) = 1.
 			final int fuelReductionRate = MathHelper.func_76128_c(3 * (1 / fuelMod));

 			// Removes one fuel unit whenever the time since launch is a multiple of the rate. With
 			// rate 3 that happens at ticks 0, 3, 6 and so on.
 			if (this.timeSinceLaunch % fuelReductionRate == 0.0F) {
 				this.removeFuel(1);
 			
 				// Stops the sound on the same tick the fuel runs out, instead of waiting for the
 				// unfueled branch.
 				if (!this.hasValidFuel()) {
 					stopRocketSound();
 				}
 			}
 		} 
 		else if (!this.hasValidFuel() && getLaunched()) {
 			// Unfueled branch after launch. It lowers the vertical motion by fallRamp(fallTime(t /
 			// 1000)) / 20, but only while lateFallRamp(lateFallTime(t / 1000)) / 10 is nonzero,
 			// where t is timeSinceLaunch.
 			if ((lateFallRamp(lateFallTime(this.timeSinceLaunch / 1000.0F)) / 10) != 0) {
 				this.field_70181_x -= (fallRamp(fallTime(this.timeSinceLaunch / 1000.0F)) / 20);
 			}
 		}

 		// Runs after this tick's fuel and motion updates, so the superclass tick sees the new
 		// values.
 		super.func_70071_h_();

 		// Moves rumble one step toward zero from either side. A value between -1 and 1 overshoots
 		// by less than one step.
 		if (this.rumble > 0.0F) {
 			this.rumble--;
 		}

 		if (this.rumble < 0.0F) {
 			this.rumble++;
 		}

 		// While ignited or launched, calls func_70057_ab and replaces the decayed rumble with
 		// nextRumble(rand, 3) minus 3.
 		if ((this.launchPhase == EnumLaunchPhase.IGNITED.ordinal()) || (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal())) {
 			this.func_70057_ab();
 			this.rumble = nextRumble(this.field_70146_Z, 3) - 3.0F;
 		}

 		// Integer division by 100 picks the particleStep input. For example, timeUntilLaunch 250
 		// passes 2. Below 100 the value is simply 1.
 		final int randomDisperse = this.timeUntilLaunch >= 100 ? particleStep(this.timeUntilLaunch / 100) : 1;

 		// Because && binds tighter than ||, a launched rocket always qualifies. An ignited one
 		// qualifies only when nextChance returns 0. The config flag can turn off either case.
 		if ((getLaunched() || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && nextChance(this.field_70146_Z, randomDisperse) == 0) && !ConfigManagerCore.disableSpaceshipParticles) {
 			if (this.hasValidFuel()) {
 				// Particles spawn only when field_72995_K is set and fuel remains.
 				if (this.field_70170_p.field_72995_K) {
 					this.spawnParticles(getLaunched());
 				}
 			}
 		}
 	}

 	/**
 	 * Returns true, so the superclass moves this rocket on the client as well.
 	 */
 	protected boolean shouldMoveClientSide() {
 		return true;
 	}

 	/**
 	 * Emits nine exhaust particles around the rocket's base. Every particle gets the same velocity
 	 * vector (dxy, dy, dz), scaled down while landing.
 	 */
 	protected void spawnParticles(boolean launched) {
 		double width = 2D;

 		// dxy, dz and dy combine yaw and pitch in radians with a width of 2 to give both the
 		// per-particle velocity and a position shift.
 		double dxy = width * sinB(this.field_70177_z * Math.PI / 180D) * cosA(this.field_70125_A * Math.PI / 180D);
 		double dz = width * cosB(this.field_70177_z * Math.PI / 180D) * sinC(this.field_70125_A * Math.PI / 180D);
 		double dy = width * sinD((this.field_70125_A - 180.0F) * Math.PI / 180D);

 		// While landing toward a known target, each component is scaled by landingFactor(height
 		// above target, 1) / 60. For example, a factor of 30 halves every component.
 		if (this.landing && this.targetVec != null) {
 			double factor = landingFactor(this.field_70163_u - this.targetVec.y, 1D);
 			dxy *= factor / 60D;
 			dy *= factor / 60D;
 			dz *= factor / 60D;
 		}

 		// Algebraically this is field_70163_u minus 0.4, because the field_70167_r terms cancel.
 		final double adjustedPosY = this.field_70167_r + (this.field_70163_u - this.field_70167_r) - 0.4D;

 		// Skipped when field_70128_L is set. field_70153_n goes along as the extra particle
 		// argument.
 		if (!this.field_70128_L) {
 			// First four particles: corners at plus or minus 0.2 on x and z, each pulled toward
 			// the centre by a random offset divided by 10.
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + 0.2D - offsetA(this.field_70146_Z) / 10.0D + dxy, adjustedPosY, this.field_70161_v + 0.2D - offsetB(this.field_70146_Z) / 10.0D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t - 0.2D + offsetC(this.field_70146_Z) / 10.0D + dxy, adjustedPosY, this.field_70161_v + 0.2D - offsetD(this.field_70146_Z) / 10.0D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t - 0.2D + offsetE(this.field_70146_Z) / 10.0D + dxy, adjustedPosY, this.field_70161_v - 0.2D + offsetF(this.field_70146_Z) / 10.0D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + 0.2D - offsetG(this.field_70146_Z) / 10.0D + dxy, adjustedPosY, this.field_70161_v - 0.2D + offsetH(this.field_70146_Z) / 10.0D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });

 			// Last five particles: the centre and one point 0.2 out along each horizontal axis,
 			// with no random jitter.
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + dxy, adjustedPosY, this.field_70161_v + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + 0.2D + dxy, adjustedPosY, this.field_70161_v + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t - 0.2D + dxy, adjustedPosY, this.field_70161_v + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + dxy, adjustedPosY, this.field_70161_v + 0.2D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 			GalacticraftCore.proxy.spawnParticle(getLaunched() ? EntityCargoFluidRocket$EntityTier4Rocket.䪪("") : EntityCargoFluidRocket$EntityTier4Rocket.䪪(""), new Vector3(this.field_70165_t + dxy, adjustedPosY, this.field_70161_v - 0.2D + dz), new Vector3(dxy, dy, dz), new Object[] { this.field_70153_n });
 		}
 	}
 	
 	/**
 	 * Reads the rocket type, the superclass data and the position in exactly the order
 	 * getNetworkedData writes them. Changing one side without the other misreads the buffer.
 	 */
 	@Override
 	public void decodePacketdata(ByteBuf buffer) {
 		// The int is used directly as an index into the enum values, so it has to be an index that
 		// getNetworkedData wrote.
 		this.rocketType = EnumRocketType.values()[buffer.readInt()];

 		super.decodePacketdata(buffer);

 		// Undoes the 8000 scale applied when sending. For example, a sent value of 100000.0
 		// becomes 12.5.
 		this.field_70165_t = (double) buffer.readDouble() / 8000.0D;
 		this.field_70163_u = (double) buffer.readDouble() / 8000.0D;
 		this.field_70161_v = (double) buffer.readDouble() / 8000.0D;
 	}

 	@Override
 	public void getNetworkedData(ArrayList<Object> list) {
 		// Nothing is added when field_72995_K is set, so only the other side fills the list.
 		if (this.field_70170_p.field_72995_K) {
 			return;
 		}

 		// A missing rocket type is sent as index 0, so the receiver always finds an int at the
 		// front.
 		listAddA(list, boxInt(this.rocketType != null ? this.rocketType.getIndex() : 0));

 		super.getNetworkedData(list);

 		// The three coordinates in x, y, z order are each boxed through a linked call site and
 		// appended. For example, 12.5 is sent as 100000.0.
 		listAddB(list, boxDoubleA(this.field_70165_t * 8000.0D));
 		listAddC(list, boxDoubleB(this.field_70163_u * 8000.0D));
 		listAddD(list, boxDoubleC(this.field_70161_v * 8000.0D));
 	}

 	/**
 	 * Moves the rocket to its target once it reaches the atmosphere. Where the target is in
 	 * another dimension it also transfers the entity there, and it marks the arriving rocket as
 	 * landing.
 	 */
 	public void onReachAtmosphere() {
 		// When field_72995_K is set, only the sound stops. All target handling happens on the
 		// other side.
 		if (this.field_70170_p.field_72995_K) {
 			this.stopRocketSound();
 			return;
 		}

 		// Debug line built from a message fragment and the destination frequency.
 		GCLog.debug(buildStringA(appendIntA(appendStringA(new StringBuilder(), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), this.destinationFrequency)));

 		// Resolves targetVec and targetDimension from the destination frequency. Every branch
 		// below depends on these two values.
 		this.setTarget(true, this.destinationFrequency);

 		// Without a target vector the rocket is logged and func_70106_y is called on it (see the
 		// final else).
 		if (this.targetVec != null) {
 			GCLog.debug(buildStringB(appendStringB(appendStringC(new StringBuilder(), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), this.targetVec.toString())));

 			// A different dimension needs a transfer. A matching dimension only repositions the
 			// rocket.
 			if (this.targetDimension != this.field_70170_p.field_73011_w.field_76574_g) {
 				GCLog.debug(buildStringC(appendIntB(appendStringD(new StringBuilder(), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), this.targetDimension)));
 				// The provider is looked up on the server side. A null provider, or a world that
 				// is not a WorldServer, leads to func_70106_y being called on the rocket instead.
 				WorldProvider targetDim = WorldUtil.getProviderForDimensionServer(this.targetDimension);

 				if (targetDim != null && targetDim.field_76579_a instanceof WorldServer) {
 					GCLog.debug(buildStringF(appendIntF(appendStringJ(new StringBuilder(), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), this.targetDimension)));

 					// Places the rocket above the target before the transfer. The height comes
 					// from the provider's exit height when it implements IExitHeight, and is 800
 					// otherwise.
 					this.func_70107_b(this.targetVec.x + 0.5F, this.targetVec.y + (targetDim instanceof IExitHeight ? ((IExitHeight) targetDim).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);

 					// The transfer can hand back a different entity object, so the code after it
 					// works on that result rather than on this.
 					Entity e = WorldUtil.transferEntityToDimension(this, this.targetDimension, (WorldServer) targetDim.field_76579_a, false, null);

 					// Applies the same position again to the transferred entity and sets its
 					// landing flag, because it is the object that flies on in the new dimension.
 					if (e instanceof EntityCargoFluidRocket) {
 						GCLog.debug(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""));
 						e.func_70107_b(this.targetVec.x + 0.5F, this.targetVec.y + (targetDim instanceof IExitHeight ? ((IExitHeight) targetDim).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);
 						((EntityCargoFluidRocket) e).landing = true;
 					} else {
 						// If the result is not a cargo rocket, func_70106_y is called on the
 						// result when there is one and on this rocket as well.
 						GCLog.info(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""));
 						if (e != null) e.func_70106_y();
 						this.func_70106_y();
 					}
 				} else {
 					// Reached when the target dimension has no usable server world.
 					GCLog.info(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""));
 					this.func_70106_y();
 				}
 			} else {
 				// Same dimension
 				GCLog.debug(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""));
 				// In the same dimension the height offset is a fixed 800, even if the provider has
 				// its own exit height.
 				this.func_70107_b(this.targetVec.x + 0.5F, this.targetVec.y + 800, this.targetVec.z + 0.5F);
 				this.landing = true;
 			}

 		} else {
 			// Reached when setTarget left targetVec unset.
 			GCLog.info(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""));
 			this.func_70106_y();
 		}
 	}

 	/**
 	 * Sends the interacting player a chat line about the cargo tank. It does this only where
 	 * field_72995_K is unset and the player is an EntityPlayerMP.
 	 */
 	public boolean func_130002_c(EntityPlayer player) {
 		if (!this.field_70170_p.field_72995_K && player instanceof EntityPlayerMP) {
 	        // With fluid present, the green line holds the fluid's localized name, the amount and
 	        // the capacity. With an empty tank, the red line holds only the capacity.
 	        if (this.cargoTank.getFluid() != null) 
 			player.func_146105_b(new ChatComponentText(buildStringD(appendIntC(appendStringE(appendIntD(appendStringF(appendStringG(appendStringH(appendObjectB(new StringBuilder(), EnumChatFormatting.DARK_GREEN), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), cargoTank.getFluid().getLocalizedName()), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), cargoTank.getFluidAmount()), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), cargoTank.getCapacity()))));
 		    else
 		    player.func_146105_b(new ChatComponentText(buildStringE(appendIntE(appendStringI(appendObjectC(new StringBuilder(), EnumChatFormatting.DARK_RED), EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")), cargoTank.getCapacity()))));	
 		}

 		// Returns false, whether or not a message was sent.
 		return false;
 	}

 	/**
 	 * Saves the type index under a key, then the cargo tank into the same compound, and then the
 	 * superclass data.
 	 */
 	@Override
 	protected void func_70014_b(NBTTagCompound nbt) {
 		nbt.func_74768_a(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""), this.rocketType.getIndex());
 		// The tank writes its fields straight into this compound, so its keys share a namespace
 		// with the superclass's keys.
 		this.cargoTank.writeToNBT(nbt);
 		super.func_70014_b(nbt);
 	}

 	/**
 	 * Loads the type, rebuilds type and the tank capacity the same way the positioned constructor
 	 * does, then loads the tank contents and the superclass data.
 	 */
 	@Override
 	protected void func_70037_a(NBTTagCompound nbt) {
 		// A stored index outside the enum range throws here, before any other field is loaded.
 		this.rocketType = EnumRocketType.values()[nbt.func_74762_e(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""))];
 		if (this.rocketType.getIndex() != 4)
 			this.type = this.rocketType.getIndex();
 		// Capacity is set before readFromNBT so that the tank already has its type-scaled size
 		// when the stored contents arrive. For example, index 1 gives 16000.
 		this.cargoTank.setCapacity(this.getCargoTankCapacity()*(this.type+1));
 		this.cargoTank.readFromNBT(nbt);
 		super.func_70037_a(nbt);
 	}

 	@Override
 	public EnumRocketType getType() {
 		return this.rocketType;
 	}

 	@Override
 	public int func_70302_i_() {
 		return 0;
 	}

 	/**
 	 * Transfer callback. It repeats the landing placement from onReachAtmosphere, looking up the
 	 * target dimension's provider each time it is needed.
 	 */
 	public void onWorldTransferred(World world) {
 		if (this.targetVec != null) {
 			// Exit height comes from IExitHeight when the provider implements it, and is 800
 			// otherwise. The rocket is placed at the centre of the target block.
 			this.func_70107_b(this.targetVec.x + 0.5F, this.targetVec.y + (WorldUtil.getProviderForDimensionServer(this.targetDimension) instanceof IExitHeight ? ((IExitHeight) WorldUtil.getProviderForDimensionServer(this.targetDimension)).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);
 			this.landing = true;
 		} else {
 			// Without a target, func_70106_y is called on the rocket.
 			this.func_70106_y();
 		}
 	}

 	/**
 	 * Launched rockets ignore pad loss. Otherwise a rocket that is not yet flagged by
 	 * field_70128_L drops itself as an item and then has func_70106_y called.
 	 */
 	public void onPadDestroyed() {
 		if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
 		{
 			this.dropShipAsItem();
 			this.func_70106_y();
 		}
 	}

 	/**
 	 * Returns Integer.MAX_VALUE, so any comparison against another int tier finds this one at
 	 * least as high.
 	 */
 	@Override
 	public int getRocketTier() {
 		return Integer.MAX_VALUE;
 	}

 	/**
 	 * Fixed wait of 20 returned for the pre-launch period.
 	 */
 	public int getPreLaunchWait() {
 		return 20;
 	}

 	/**
 	 * Lets the superclass add its drops first, then appends the rocket item itself to the same
 	 * list and returns that list.
 	 */
 	@Override
 	public List<ItemStack> getItemsDropped(List<ItemStack> list) {
 		super.getItemsDropped(list);
 		// Metadata is the rocket type index. A fresh compound is passed to func_77982_d, and the
 		// compound returned by func_77978_p receives the fuel amount as an int under a key.
 		final ItemStack rocket = new ItemStack(GSItems.CargoFluidRocket, 1, this.rocketType.getIndex());
 		rocket.func_77982_d(new NBTTagCompound());
 		rocket.func_77978_p().func_74768_a(EntityCargoFluidRocket$EntityTier5Rocket.㴫(""), this.fuelTank.getFluidAmount());
 		list.add(rocket);
 		return list;
 	}
 	
 	/**
 	 * Returns false from isPlayerRocket.
 	 */
 	public boolean isPlayerRocket() {
 		return false;
 	}
 	
 	@Override
 	public double getOnPadYOffset() {
 		return 0.0D;
 	}
 	
 	 /**
 	  * Links slot 3 of linkCache once as a constant call site for a virtual method. The receiver
 	  * is dropped from the requested type for the lookup, and asType restores the full type.
 	  */
 	 private static Object bootstrapSignatureCargoVirtual(Object o, String s, MethodType type)
          throws ClassNotFoundException,
                 IllegalAccessException,
                 NoSuchMethodException {
      // Recreates the fifteen-slot cache if it is null, so the slot access below cannot fail for
      // lack of an array.
      if (linkCache == null) {
          linkCache = new Object[15];
      }

      // Only the first call fills the slot. Later calls return the same ConstantCallSite.
      if (linkCache[3] == null) {
          linkCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻("")),
                                                                                 EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""),
                                                                                 type.dropParameterTypes(0, 1)).asType(type));
      }
      return linkCache[3];
 }
 	 
 	 /**
 	  * Virtual-method linker for slot 14. The class and method are resolved by name at link time,
 	  * with the first parameter of the type treated as the receiver.
 	  */
 	 private static Object bootstrapTier5Virtual(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[14] == null) {
             linkCache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier5Rocket.㴫("")),
                                                                                    EntityCargoFluidRocket$EntityTier5Rocket.㴫(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[14];
    }
 	 /**
 	  * Virtual-method linker for slot 6. It uses the same receiver-dropping lookup as the other
 	  * virtual linkers and is filled once.
 	  */
 	 private static Object bootstrapTier6Virtual(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[6] == null) {
             linkCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")),
                                                                                    EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[6];
     }
 	 /**
 	  * Static-method linker for slot 11. findStatic uses the requested type unchanged, so no
 	  * receiver is dropped.
 	  */
 	 private static Object bootstrapTier6Static(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[11] == null) {
             linkCache[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")),
                                                                                    EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""),
                                                                                    type).asType(type));
         }
         return linkCache[11];
    }
 	 /**
 	  * Virtual-method linker for slot 1. It resolves the class and method by name and caches the
 	  * resulting ConstantCallSite.
 	  */
 	 private static Object bootstrapTier6VirtualB(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[1] == null) {
             linkCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")),
                                                                                    EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[1];
      }
 	 /**
 	  * Static-method linker for slot 9. A ClassNotFoundException, IllegalAccessException or
 	  * NoSuchMethodException during lookup passes straight out to the caller.
 	  */
 	 private static Object bootstrapTier4Static(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[9] == null) {
             linkCache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier4Rocket.䪪("")),
                                                                                   EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
                                                                                   type).asType(type));
         }
         return linkCache[9];
     }
 	 /**
 	  * Static-method linker for slot 0, cached after the first successful lookup.
 	  */
 	 private static Object bootstrapCargoStatic(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[0] == null) {
             linkCache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻("")),
                                                                                   EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""),
                                                                                   type).asType(type));
         }
         return linkCache[0];
      }
 	 /**
 	  * Static-method linker for slot 2. The call site's type equals the requested type, because
 	  * asType is applied to the exact lookup type.
 	  */
 	 private static Object bootstrapTier5Static(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[2] == null) {
             linkCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier5Rocket.㴫("")),
                                                                                   EntityCargoFluidRocket$EntityTier5Rocket.㴫(""),
                                                                                   type).asType(type));
         }
         return linkCache[2];
      }
 	 /**
 	  * Virtual-method linker for slot 4. It has the same structure as slot 14 and keeps its own
 	  * cache entry.
 	  */
 	 private static Object bootstrapTier5VirtualB(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[4] == null) {
             linkCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier5Rocket.㴫("")),
                                                                                    EntityCargoFluidRocket$EntityTier5Rocket.㴫(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[4];
     }
 	 /**
 	  * Virtual-method linker for slot 12. A failed lookup stores nothing, so a later call tries
 	  * again.
 	  */
 	 private static Object bootstrapTier5VirtualC(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[12] == null) {
             linkCache[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier5Rocket.㴫("")),
                                                                                    EntityCargoFluidRocket$EntityTier5Rocket.㴫(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[12];
     }
 	 /**
 	  * Static-method linker for slot 7, cached once linked.
 	  */
 	 private static Object bootstrapTier4StaticB(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[7] == null) {
             linkCache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier4Rocket.䪪("")),
                                                                                   EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
                                                                                   type).asType(type));
         }
         return linkCache[7];
      }
 	 /**
 	  * Static-method linker for slot 5. It resolves the same kind of class and method lookup as
 	  * slot 0 but keeps its own entry.
 	  */
 	 private static Object bootstrapCargoStaticB(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[5] == null) {
             linkCache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityCargoFluidRocket.蘻("")),
                                                                                  EntityCargoFluidRocket$EntityCargoFluidRocket.蘻(""),
                                                                                   type).asType(type));
         }
         return linkCache[5];
      }
 	 /**
 	  * Static-method linker for slot 8, filled on first success.
 	  */
 	 private static Object bootstrapTier4StaticC(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[8] == null) {
             linkCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier4Rocket.䪪("")),
                                                                                   EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
                                                                                   type).asType(type));
         }
         return linkCache[8];
      }
 	 /**
 	  * Static-method linker for slot 10. Each of the fifteen linkCache slots belongs to exactly
 	  * one of these linker methods.
 	  */
 	 private static Object bootstrapTier4StaticD(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[10] == null) {
             linkCache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(EntityCargoFluidRocket$EntityTier4Rocket.䪪("")),
                                                                                    EntityCargoFluidRocket$EntityTier4Rocket.䪪(""),
                                                                                    type).asType(type));
         }
         return linkCache[10];
      }
 	 /**
 	  * Virtual-method linker for slot 13. This completes the set of fifteen slots, 0 through 14.
 	  */
 	 private static Object bootstrapTier6VirtualC(Object o, String s, MethodType type)
             throws ClassNotFoundException,
                    IllegalAccessException,
                    NoSuchMethodException {
         if (linkCache == null) {
             linkCache = new Object[15];
         }

         if (linkCache[13] == null) {
             linkCache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")),
                                                                                    EntityCargoFluidRocket$EntityTier6Rocket.ꌗ(""),
                                                                                    type.dropParameterTypes(0, 1)).asType(type));
         }
         return linkCache[13];
     }


 	// Holds, per cell, a linked call site or bootstrap handle, or the error raised while linking it
 	private static final class Linkage {

 		/**
 		 * One slot per call site or bootstrap handle. Keys 0 through 69 each belong to exactly one
 		 * accessor method below, so reusing a key would hand one accessor another's linkage.
 		 */
 		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(70);

 		/**
 		 * The linked CallSite or MethodHandle. It is null when the linking failed.
 		 */
 		final Object value;

 		/**
 		 * The failure recorded for this cell. When set, get() throws it on every call instead of
 		 * returning a value.
 		 */
 		final LinkageError error;

 		Linkage(Object value, LinkageError error) {
 			this.value = value;
 			this.error = error;
 		}

 		/**
 		 * compareAndSet keeps only the first entry stored for a key. Threads that link at the same
 		 * time all read back that one entry and so share a single linkage.
 		 */
 		static Linkage keep(int key, Object value, LinkageError error) {
 			EntityCargoFluidRocket.Linkage.cells.compareAndSet(key, null, new EntityCargoFluidRocket.Linkage(value, error));
 			return EntityCargoFluidRocket.Linkage.cells.get(key);
 		}

 		/**
 		 * Rethrows the cached error on each use, so a cell that once failed never tries to link
 		 * again.
 		 */
 		Object get() {
 			if (this.error != null) {
 				throw this.error;
 			}
 			return this.value;
 		}

 		/**
 		 * Calls the bootstrap handle with lookup, name and type, then checks that the result is a
 		 * CallSite whose target type equals the requested type, arguments[2].
 		 */
 		static Object site(MethodHandle bootstrap, Object... arguments) {
 			try {
 				final Object makeConstantCallSite = bootstrap.invokeWithArguments(arguments);
 				if (!(makeConstantCallSite instanceof CallSite)) {
 					throw new ClassCastException();
 				}
 				// The type check ensures the caller's invokeExact will match. A mismatch is
 				// reported at link time as WrongMethodTypeException instead of at the call.
 				if (!((CallSite) makeConstantCallSite).getTarget().type().equals(arguments[2])) {
 					throw new WrongMethodTypeException();
 				}
 				return makeConstantCallSite;
 			} catch (Error x) {
 				throw x;
 			} catch (Throwable x) {
 				throw new BootstrapMethodError(x);
 			}
 		}

 		@SuppressWarnings("unused")
 		static Object constant(MethodHandle bootstrap, Object... arguments) {
 			try {
 				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
 					throw new BootstrapMethodError();
 				}
 				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
 			} catch (Error x) {
 				throw x;
 			} catch (Throwable x) {
 				throw new BootstrapMethodError(x);
 			}
 		}

 		/**
 		 * Turns a reflective lookup failure into a LinkageError. A LinkageError that is already
 		 * the cause is returned as it is.
 		 */
 		static LinkageError failure(ReflectiveOperationException cause) {
 			if (cause.getCause() instanceof LinkageError) {
 				return (LinkageError) cause.getCause();
 			}
 			// Starts from IncompatibleClassChangeError and narrows it by exception type: access
 			// failures become IllegalAccessError, missing methods NoSuchMethodError and missing
 			// fields NoSuchFieldError.
 			LinkageError x = new IncompatibleClassChangeError(cause.getMessage());
 			if (cause instanceof IllegalAccessException) {
 				x = new IllegalAccessError(cause.getMessage());
 			}
 			if (cause instanceof NoSuchMethodException) {
 				x = new NoSuchMethodError(cause.getMessage());
 			}
 			if (cause instanceof NoSuchFieldException) {
 				x = new NoSuchFieldError(cause.getMessage());
 			}
 			// Keeps the underlying cause when there is one, and otherwise the reflective exception
 			// itself.
 			x.initCause(cause.getCause() == null ? cause : cause.getCause());
 			return x;
 		}

         @SuppressWarnings("unchecked")

 		static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
 			throw (T) x;
 		}
 	}

 	// Call sites start here

 	static private transient volatile Object[] linkCache = new Object[15];

 	/**
 	 * Returns the double from the call site in cell 0, linked on first use through bootstrap0 with
 	 * the (double, double)double type. func_70071_h_ passes timeSinceLaunch / 250 and 1.0.
 	 */
 	private static double accelerationCurve(double t, double deltaT) {

       // Fast path: once the cell is filled, each later call skips linking and goes straight to
       // the invoke.
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(0);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(0, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap0(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleBinarySignature()), null);
           } catch (LinkageError error) {
               // A link failure is stored instead of thrown here. The get() below then throws it,
               // and it is thrown again on every later call.
               linked = EntityCargoFluidRocket.Linkage.keep(0, null, error);
           }
       }
       try {
           // invokeExact needs the cast to double and the exact double arguments to match the
           // linked type. Changing either throws WrongMethodTypeException at run time.
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t, deltaT);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
 	/**
 	 * Finds and caches in cell 1 the static bootstrap handle used by accelerationCurve. The handle
 	 * is looked up on this class with the (Object, String, MethodType)Object type.
 	 */
 	private static MethodHandle bootstrap0() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(1);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(1, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                          "",
                                                                          bootstrapSignature()),
                                          null);
           } catch (ReflectiveOperationException e) {
               // Reflective failures are converted by failure() before caching, so get() always
               // throws a LinkageError subtype.
               linked = EntityCargoFluidRocket.Linkage.keep(1, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(1, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * Type of every bootstrap handle here: an Object result from Object, String and MethodType
    * parameters. site() passes lookup, name and type in that order.
    */
   private static MethodType bootstrapSignature() {
       Class<?>[] classes = {Object.class, String.class, MethodType.class};
       return MethodType.methodType(Object.class, classes);
   }
   /**
    * (double, double)double, used by accelerationCurve and landingFactor.
    */
   private static MethodType doubleBinarySignature() {
       Class<?>[] classes = {double.class, double.class};
       return MethodType.methodType(double.class, classes);
   }
   /**
    * Call site in cell 2, linked through bootstrap2 with the one-double type. Its result, scaled
    * by speedMulti, sets vertical motion during powered climb.
    */
   private static double sinA(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(2);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(2, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap2(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(2, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 3 the bootstrap handle shared by sinA, sinB and sinD.
    */
   private static MethodHandle bootstrap2() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(3);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(3, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                          "",
                                                                          bootstrapSignature()),
                                          null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(3, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(3, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (double)double, shared by all the single-angle and ramp accessors.
    */
   private static MethodType doubleSignature() {
       Class<?>[] classes = {double.class};
       return MethodType.methodType(double.class, classes);
   }
   /**
    * Call site in cell 4, linked through bootstrap4. func_70071_h_ divides its result by 10 to
    * decide whether the fall correction applies.
    */
   private static double lateFallRamp(double t) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(4);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(4, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap4(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(4, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 5 the bootstrap handle shared by lateFallRamp and fallRamp. The two still link
    * separate call sites in cells 4 and 8.
    */
   private static MethodHandle bootstrap4() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(5);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(5, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                          "",
                                                                          bootstrapSignature()),
                                          null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(5, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(5, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * Call site in cell 6, linked through bootstrap6. It receives timeSinceLaunch / 1000, and its
    * result goes to lateFallRamp.
    */
   private static double lateFallTime(double t) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(6);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(6, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap6(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(6, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 7 the bootstrap handle used by lateFallTime, fallTime, cosA, cosB and sinC.
    */
   private static MethodHandle bootstrap6() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(7);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(7, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                          "",
                                                                          bootstrapSignature()),
                                          null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(7, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(7, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * Call site in cell 8 using bootstrap4's handle. Its result divided by 20 is subtracted from
    * vertical motion in the unfueled branch.
    */
   private static double fallRamp(double t) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(8);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(8, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap4(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(8, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 9 using bootstrap6's handle. It turns timeSinceLaunch / 1000 into the input
    * for fallRamp.
    */
   private static double fallTime(double t) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(9);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(9, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap6(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(9, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 10, linked through bootstrap8 with the (Random, int)int type. func_70071_h_
    * passes 3 and subtracts 3 from the result to get rumble.
    */
   private static int nextRumble(Random random, int i) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(10);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(10, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap8(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(10, null, error);
           }
       }
       try {
           return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, i);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 11 the bootstrap handle shared by nextRumble and nextChance.
    */
   private static MethodHandle bootstrap8() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(11);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(11, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(11, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(11, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (Random, int)int, shared by nextRumble and nextChance.
    */
   private static MethodType randomIntSignature() {
       Class<?>[] classes = {Random.class, int.class};
       return MethodType.methodType(int.class, classes);
   }
   /**
    * Call site in cell 12, linked through bootstrap10. It turns timeUntilLaunch / 100 into the
    * randomDisperse bound.
    */
   private static int particleStep(int i) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(12);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(12, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap10(),
                                                                       MethodHandles.lookup(), "",
                                                                       intSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(12, null, error);
           }
       }
       try {
           return (int) ((CallSite) linked.get()).getTarget().invokeExact(i);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 13 the bootstrap handle used only by particleStep.
    */
   private static MethodHandle bootstrap10() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(13);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(13, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(13, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(13, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (int)int, used only by particleStep.
    */
   private static MethodType intSignature() {
       Class<?>[] classes = {int.class};
       return MethodType.methodType(int.class, classes);
   }
   /**
    * Call site in cell 14 that shares bootstrap8 with nextRumble but links separately. An ignited
    * rocket emits particles only when this returns 0.
    */
   private static int nextChance(Random random, int i) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(14);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(14, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap8(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(14, null, error);
           }
       }
       try {
           return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, i);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 15 through bootstrap2. spawnParticles applies it to yaw in radians to get
    * the x component.
    */
   private static double sinB(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(15);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(15, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap2(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(15, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 16 through bootstrap6. spawnParticles applies it to pitch in radians as the
    * second factor of dxy.
    */
   private static double cosA(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(16);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(16, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap6(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(16, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 17 through bootstrap6. spawnParticles applies it to yaw for the z
    * component.
    */
   private static double cosB(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(17);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(17, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap6(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(17, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 18 through bootstrap6. It gives the pitch factor of dz in spawnParticles.
    */
   private static double sinC(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(18);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(18, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap6(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(18, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 19 through bootstrap2. spawnParticles applies it to pitch minus 180 degrees
    * to get dy.
    */
   private static double sinD(double angle) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(19);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(19, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap2(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(19, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(angle);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 20, linked through bootstrap12 with the two-double type. It receives the
    * height above the target plus 1.0, and its result divided by 60 scales landing particles.
    */
   private static double landingFactor(double t, double deltaT) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(20);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(20, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap12(),
                                                                       MethodHandles.lookup(), "",
                                                                       doubleBinarySignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(20, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(t, deltaT);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 21 the bootstrap handle used only by landingFactor.
    */
   private static MethodHandle bootstrap12() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(21);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(21, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                          "",
                                                                          bootstrapSignature()),
                                          null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(21, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(21, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * Call site in cell 22, linked through bootstrap13 with the (Random)double type. Its result
    * divided by 10 jitters the first corner particle's x position.
    */
   private static double offsetA(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(22);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(22, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(22, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 23 the bootstrap handle shared by offsetA through offsetH. Each of these still
    * links its own call site.
    */
   private static MethodHandle bootstrap13() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(23);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(23, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(23, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(23, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (Random)double, shared by the eight offset accessors.
    */
   private static MethodType randomDoubleSignature() {
       Class<?>[] classes = {Random.class};
       return MethodType.methodType(double.class, classes);
   }
   /**
    * Cell 24. Its result divided by 10 jitters the first corner particle's z position.
    */
   private static double offsetB(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(24);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(24, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(24, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 25. It jitters the second corner particle's x position.
    */
   private static double offsetC(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(25);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(25, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(25, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 26. It jitters the second corner particle's z position.
    */
   private static double offsetD(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(26);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(26, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(26, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 27. It jitters the third corner particle's x position.
    */
   private static double offsetE(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(27);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(27, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(27, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 28. It jitters the third corner particle's z position.
    */
   private static double offsetF(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(28);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(28, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(28, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 29. It jitters the fourth corner particle's x position.
    */
   private static double offsetG(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(29);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(29, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(29, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 30, the last of the eight offset call sites. It jitters the fourth corner particle's z
    * position.
    */
   private static double offsetH(Random random) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(30);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(30, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap13(),
                                                                       MethodHandles.lookup(), "",
                                                                       randomDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(30, null, error);
           }
       }
       try {
           return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 31, linked through bootstrap14 with the (ArrayList, Object)boolean type. It
    * appends the boxed rocket type index at the front of the network list.
    */
   private static boolean listAddA(ArrayList arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(31);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(31, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap14(),
                                                                       MethodHandles.lookup(), "",
                                                                       listAddSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(31, null, error);
           }
       }
       try {
           return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 32 the bootstrap handle shared by the four list-add accessors.
    */
   private static MethodHandle bootstrap14() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(32);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(32, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(32, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(32, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (ArrayList, Object)boolean. The raw ArrayList parameter matches this type exactly for
    * invokeExact.
    */
   private static MethodType listAddSignature() {
       Class<?>[] classes = {ArrayList.class, Object.class};
       return MethodType.methodType(boolean.class, classes);
   }
   /**
    * Call site in cell 33, linked through bootstrap15 with the (int)Integer type. It boxes the
    * rocket type index before it is added to the list.
    */
   private static Integer boxInt(int arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(33);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(33, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap15(),
                                                                       MethodHandles.lookup(), "",
                                                                       boxIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(33, null, error);
           }
       }
       try {
           return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 34 the bootstrap handle used only by boxInt.
    */
   private static MethodHandle bootstrap15() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(34);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(34, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(34, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(34, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (int)Integer, the boxing type for boxInt.
    */
   private static MethodType boxIntSignature() {
       Class<?>[] classes = {int.class};
       return MethodType.methodType(Integer.class, classes);
   }
   /**
    * Cell 35 through bootstrap14. It appends the scaled x coordinate after the superclass data.
    */
   private static boolean listAddB(ArrayList arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(35);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(35, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap14(),
                                                                       MethodHandles.lookup(), "",
                                                                       listAddSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(35, null, error);
           }
       }
       try {
           return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 36, linked through bootstrap16 with the (double)Double type. It boxes the x
    * coordinate multiplied by 8000.
    */
   private static Double boxDoubleA(double arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(36);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(36, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap16(),
                                                                       MethodHandles.lookup(), "",
                                                                       boxDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(36, null, error);
           }
       }
       try {
           return (Double) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 37 the bootstrap handle shared by the three double-boxing accessors.
    */
   private static MethodHandle bootstrap16() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(37);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(37, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(37, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(37, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (double)Double, shared by boxDoubleA, boxDoubleB and boxDoubleC.
    */
   private static MethodType boxDoubleSignature() {
       Class<?>[] classes = {double.class};
       return MethodType.methodType(Double.class, classes);
   }
   /**
    * Cell 38. It appends the scaled y coordinate, the second of the three position values.
    */
   private static boolean listAddC(ArrayList arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(38);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(38, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap14(),
                                                                       MethodHandles.lookup(), "",
                                                                       listAddSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(38, null, error);
           }
       }
       try {
           return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 39. It boxes the y coordinate multiplied by 8000.
    */
   private static Double boxDoubleB(double arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(39);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(39, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap16(),
                                                                       MethodHandles.lookup(), "",
                                                                       boxDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(39, null, error);
           }
       }
       try {
           return (Double) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 40. It appends the scaled z coordinate, the last value decodePacketdata reads.
    */
   private static boolean listAddD(ArrayList arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(40);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(40, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap14(),
                                                                       MethodHandles.lookup(), "",
                                                                       listAddSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(40, null, error);
           }
       }
       try {
           return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 41. It boxes the z coordinate multiplied by 8000.
    */
   private static Double boxDoubleC(double arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(41);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(41, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap16(),
                                                                       MethodHandles.lookup(), "",
                                                                       boxDoubleSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(41, null, error);
           }
       }
       try {
           return (Double) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 42, linked through bootstrap17 with the (StringBuilder)String type. It
    * produces the finished frequency debug message in onReachAtmosphere.
    */
   private static String buildStringA(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(42);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(42, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(42, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 43 the bootstrap handle shared by every buildString accessor.
    */
   private static MethodHandle bootstrap17() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(43);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(43, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(43, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(43, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (StringBuilder)String, shared by buildStringA through buildStringF.
    */
   private static MethodType buildStringSignature() {
       Class<?>[] classes = {StringBuilder.class};
       return MethodType.methodType(String.class, classes);
   }
   /**
    * Call site in cell 44, linked through bootstrap18 with the (StringBuilder, int)StringBuilder
    * type. It appends the destination frequency. The builder is returned so calls can nest.
    */
   private static StringBuilder appendIntA(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(44);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(44, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(44, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 45 the bootstrap handle shared by every appendInt accessor.
    */
   private static MethodHandle bootstrap18() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(45);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(45, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(45, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(45, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (StringBuilder, int)StringBuilder, shared by the appendInt accessors.
    */
   private static MethodType appendIntSignature() {
       Class<?>[] classes = {StringBuilder.class, int.class};
       return MethodType.methodType(StringBuilder.class, classes);
   }
   /**
    * Call site in cell 46, linked through bootstrap19 with the (StringBuilder,
    * String)StringBuilder type. It adds the message fragment before the frequency.
    */
   private static StringBuilder appendStringA(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(46);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(46, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(46, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get() ).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Caches in cell 47 the bootstrap handle shared by every appendString accessor.
    */
   private static MethodHandle bootstrap19() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(47);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(47, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(47, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(47, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (StringBuilder, String)StringBuilder, shared by the appendString accessors.
    */
   private static MethodType appendStringSignature() {
       Class<?>[] classes = {StringBuilder.class, String.class};
       return MethodType.methodType(StringBuilder.class, classes);
   }
   /**
    * Cell 48. It finishes the debug line that reports targetVec.
    */
   private static String buildStringB(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(48);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(48, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(48, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 49. It appends targetVec.toString() to the builder returned by appendStringC.
    */
   private static StringBuilder appendStringB(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(49);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(49, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(49, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 50. It adds the fragment that comes before the target vector text.
    */
   private static StringBuilder appendStringC(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(50);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(50, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(50, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 51. It finishes the debug line that reports a change of dimension.
    */
   private static String buildStringC(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(51);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(51, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(51, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 52. It appends targetDimension to that dimension-change line.
    */
   private static StringBuilder appendIntB(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(52);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(52, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(52, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 53. It adds the fragment that starts the dimension-change line.
    */
   private static StringBuilder appendStringD(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(53);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(53, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(53, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 54. It finishes the debug line written once a server world for the target dimension is
    * found.
    */
   private static String buildStringF(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(54);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(54, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(54, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 55. It appends targetDimension to that line.
    */
   private static StringBuilder appendIntF(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(55);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(55, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(55, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 56. It adds the fragment that starts that line.
    */
   private static StringBuilder appendStringJ(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(56);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(56, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(56, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Uses cell 65 rather than the next number in sequence. It caches the bootstrap handle shared
    * by appendObjectB and appendObjectC.
    */
   private static MethodHandle bootstrap20() {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(65);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(65, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class,
                                                                           "",
                                                                           bootstrapSignature()),
                                           null);
           } catch (ReflectiveOperationException e) {
               linked = EntityCargoFluidRocket.Linkage.keep(65, null, EntityCargoFluidRocket.Linkage.failure(e));
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(65, null, error);
           }
       }

       return (MethodHandle) linked.get();
   }

   /**
    * (StringBuilder, Object)StringBuilder. Chat colour values go through this Object parameter.
    */
   private static MethodType appendObjectSignature() {
       Class<?>[] classes = {StringBuilder.class, Object.class};
       return MethodType.methodType(StringBuilder.class, classes);
   }
   /**
    * Cell 57. It finishes the green cargo-status chat text in func_130002_c.
    */
   private static String buildStringD(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(57);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(57, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(57, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 58. It appends the tank capacity, the last value in the green message.
    */
   private static StringBuilder appendIntC(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(58);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(58, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(58, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 59. It adds the fragment before the capacity.
    */
   private static StringBuilder appendStringE(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(59);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(59, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(59, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 60. It appends the current fluid amount.
    */
   private static StringBuilder appendIntD(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(60);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(60, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(60, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 61. It adds the fragment between the fluid name and the amount.
    */
   private static StringBuilder appendStringF(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(61);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(61, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(61, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get() ).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 62. It appends the fluid's localized name.
    */
   private static StringBuilder appendStringG(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(62);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(62, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(62, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 63. It adds the opening fragment after the colour.
    */
   private static StringBuilder appendStringH(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(63);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(63, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(63, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get() ).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Call site in cell 64, linked through bootstrap20. It puts the DARK_GREEN formatting value at
    * the start of the builder.
    */
   private static StringBuilder appendObjectB(StringBuilder arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(64);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(64, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap20(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendObjectSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(64, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 66. It finishes the red empty-tank chat text.
    */
   private static String buildStringE(StringBuilder arg0) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(66);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(66, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap17(),
                                                                       MethodHandles.lookup(), "",
                                                                       buildStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(66, null, error);
           }
       }
       try {
           return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 67. It appends the capacity, the one number in the empty-tank message.
    */
   private static StringBuilder appendIntE(StringBuilder arg0, int arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(67);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(67, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap18(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendIntSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(67, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 68. It adds the fragment between the colour and the capacity.
    */
   private static StringBuilder appendStringI(StringBuilder arg0, String arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(68);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(68, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap19(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendStringSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(68, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get() ).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
   /**
    * Cell 69, the highest key in the 70-slot array. It puts the DARK_RED formatting value at the
    * start of the builder.
    */
   private static StringBuilder appendObjectC(StringBuilder arg0, Object arg1) {
       EntityCargoFluidRocket.Linkage linked = EntityCargoFluidRocket.Linkage.cells.get(69);
       if (linked == null) {
           try {
               linked = EntityCargoFluidRocket.Linkage.keep(69, EntityCargoFluidRocket.Linkage.site(EntityCargoFluidRocket.bootstrap20(),
                                                                       MethodHandles.lookup(), "",
                                                                       appendObjectSignature()), null);
           } catch (LinkageError error) {
               linked = EntityCargoFluidRocket.Linkage.keep(69, null, error);
           }
       }
       try {
           return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
       } catch (Throwable x) {
           throw EntityCargoFluidRocket.Linkage.pass(x);
       }
   }
 }
