/*
 * Defines a fluid cargo rocket entity that flies without a player and carries a resizable cargo
 * tank beside a fixed 2000-unit fuel tank. Each tick, field_70181_x is adjusted before the
 * superclass tick runs: thrust depends on time since launch and on how full the cargo tank is, and
 * fuel drains at a rate set by the world provider's multiplier. On reaching the atmosphere the
 * rocket repositions itself over its target, moving to another dimension if needed, and starts
 * landing. The rocket type index sizes the cargo tank and travels through NBT and network packets,
 * whose writer and reader must keep the same field order. Most arithmetic and string building goes
 * through static callN helpers, which link call sites lazily through bootstrap handles and keep
 * each result or LinkageError in one shared cell array.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.entities;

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
import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase;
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
 * Entity that is also an IRocketType, an IInventory and an IWorldTransferCallback. The side whose
 * world has field_72995_K false makes the decisions: retargeting, transfers and chat replies. The
 * other side gets the type and position through the networked data stream.
 */
public class EntityCargoFluidRocket extends EntityAutoRocket implements IRocketType, IInventory, IWorldTransferCallback
{
	/**
	 * Assigned by the typed constructor, NBT loading and packet decoding, but left null by the
	 * one-argument constructor. Saving, getPickedResult and item drops read its index, so it must
	 * be assigned before any of them runs. getNetworkedData sends 0 when it is null.
	 */
	public EnumRocketType rocketType;
    /**
     * Created at the base size of 8000 from getCargoTankCapacity. The typed constructor and NBT
     * loading resize it to 8000 * (type + 1).
     */
    public FluidTank cargoTank = new FluidTank(this.getCargoTankCapacity());
	/**
	 * Shake amount that moves one step toward zero each tick. While the rocket is ignited or
	 * launched it is set again every tick from call6 on field_70146_Z, minus 3.
	 */
	public float rumble;
    /**
     * Capacity step for the cargo tank, copied from the rocket type index except when the index is
     * 4, which leaves it unchanged (0 on a new entity). Index 2 gives 8000 * 3 = 24000, and index
     * 4 gives 8000.
     */
    public int type = 0;

	/**
	 * World-only constructor. rocketType stays null and the tank keeps 8000 until NBT loading
	 * resizes it.
	 */
	public EntityCargoFluidRocket(World par1World) 
	{
		super(par1World);	
		func_70105_a(0.98F, 2.0F);
	}
	
	/**
	 * Typed constructor: sets the type first so that the tank can be sized from it straight away.
	 */
	public EntityCargoFluidRocket(World par1World, double x, double y, double z, EnumRocketType type) 			
	{
		super(par1World, x, y, z);	

		this.rocketType = type;
		func_70105_a(0.98F, 2.0F);		
        // Index 4 does not feed the multiplier, so such a rocket keeps type 0 and the base
        // capacity.
        if (type.getIndex() != 4) this.type = type.getIndex();

        // Must run after type is set. Index 3 gives 8000 * 4 = 32000.
        cargoTank.setCapacity(getCargoTankCapacity() * (this.type + 1));
	}
	
    /**
     * Fixed fuel tank size, independent of rocket type.
     */
    @Override
    public int getFuelTankCapacity()
    {
        return 2000;
    }

    /**
     * Base cargo size for one type step. Every resize multiplies it by (type + 1).
     */
    public int getCargoTankCapacity()
    {
        return 8000;
    }

    /**
     * The returned stack's metadata is the rocket type index, the same value getItemsDropped uses.
     */
    @Override
	public ItemStack getPickedResult(MovingObjectPosition target)
	{
		return new ItemStack(GSItems.CargoFluidRocket, 1, this.rocketType.getIndex());
	}
	
	/**
	 * Tick order matters. Velocity changes are made before super.func_70071_h_(), so the
	 * superclass tick sees them this tick. Rumble decay and particles come after it.
	 */
	@Override
	public void func_70071_h_()
	{
		double acceleration;
		
		// The thrust branch runs only while LAUNCHED with valid fuel. Without fuel, a launched
		// rocket takes the else branch instead.
		if (this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel()) 
		{
			// The cargo factor uses integer division, so each full 10000 units counts once. 8000
			// units give 5 / max(1, 0) = 5.0, 19999 still give 5.0, and 24000 give 5 / 2 = 2.5. A
			// fuller tank therefore scales the call0 term down in steps.
			acceleration = call0(this.timeSinceLaunch / 250.0F, 1.0D) * (5.0D / Math.max(1, this.cargoTank.getFluidAmount() / 10000));
			// Skipped while landing or when the product is zero, which leaves field_70181_x to the
			// landing logic. The angle is shifted by 180 degrees and converted to radians before
			// it is passed to call1.
			if (!this.landing && acceleration != 0) this.field_70181_x = -acceleration * call1((this.field_70125_A - 180.0F) * 3.141592653589793D / 180.0D);
			// Stays 1.0 in worlds whose provider is not an IGalacticraftWorldProvider.
			double multiplier = 1.0;
			if (field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider) 
			{
		        multiplier = ((IGalacticraftWorldProvider) field_70170_p.field_73011_w).getFuelUsageMultiplier();
		        // A zero or negative multiplier from the provider falls back to 1.0.
		        if (multiplier <= 0) multiplier = 1.0;
			}
			// One unit of fuel is removed every floor(3 / multiplier) ticks. A multiplier of 1.0
			// drains every 3 ticks, 0.5 every 6, and 1.5 every 2.
			if (this.timeSinceLaunch % MathHelper.func_76128_c(3 * (1.0 / multiplier)) == 0) 
			{
				this.removeFuel(1);
				// Stops the sound on the same tick the last usable fuel is taken.
				if (!hasValidFuel()) this.stopRocketSound();
			}	
		}
		else if (!this.hasValidFuel() && this.getLaunched())
        {
            // Fuel-less fall: the result of call2 over call3 on timeSinceLaunch / 1000, divided by
            // 10, only decides whether the next line applies.
            acceleration = call2(call3(this.timeSinceLaunch / 1000.0F)) / 10.0D;
            // Subtracts call4(call5(timeSinceLaunch / 1000)) / 20 from field_70181_x on each tick
            // the gate above is non-zero.
            if (acceleration != 0) this.field_70181_x -= call4(call5(this.timeSinceLaunch / 1000.0F)) / 20.0D;
        }

        // The superclass tick runs between the velocity work and the rumble and particle work.
        // Moving it would change which velocity it sees.
        super.func_70071_h_();

        // Rumble values are integers (an int minus 3), so stepping by one from either side reaches
        // exactly 0.
        if (this.rumble > 0.0F)
        {
            --this.rumble;
        }

        if (this.rumble < 0.0F)
        {
            ++this.rumble;
        }
	        
        // In IGNITED or LAUNCHED, rumble is reset every tick, so the decay above only shows once
        // the rocket leaves those phases.
        if (this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.IGNITED.ordinal() || this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.LAUNCHED.ordinal())
        {
        	this.func_70057_ab();
        	this.rumble = call6(this.field_70146_Z, 3) - 3;
        }
	        
        // Bound passed to call8 for ignition particles. It stays 1 when fewer than 100 ticks
        // remain; otherwise call7 receives timeUntilLaunch / 100 with integer division, so 250
        // ticks give call7(2).
        int i = 1;
        if (this.timeUntilLaunch >= 100)
        {
        	i = call7(this.timeUntilLaunch / 100);
        }

        // Particles need either a launched rocket, or an ignited one where call8 returns 0. The
        // core config flag can switch them off, and the inner test also requires valid fuel and a
        // true field_72995_K.
        if ((this.getLaunched() || (this.launchPhase == EntitySpaceshipBase.EnumLaunchPhase.IGNITED.ordinal() && call8(this.field_70146_Z, i) == 0)) && !ConfigManagerCore.disableSpaceshipParticles) 
        {
            if (this.hasValidFuel() && this.field_70170_p.field_72995_K)
            {
                this.spawnParticles(this.getLaunched());
            }
        }
	}

	/**
	 * Returns true so the entity also moves on the client side.
	 */
	@Override
    protected boolean shouldMoveClientSide()
	{
        return true;
    }

    /**
     * Emits nine particles per call around the rocket's base. All nine share one velocity (mX, mY,
     * mZ) and pass field_70153_n as the extra argument. Which particle name is used depends on
     * getLaunched().
     */
    protected void spawnParticles(boolean launched)
    {
        // Each horizontal component is 2 times a product of two helper results on field_70177_z
        // and field_70125_A, with the angles converted from degrees to radians.
        double mX = 2 * call9(this.field_70177_z * Math.PI / 180.0D) * call10(this.field_70125_A * Math.PI / 180.0D);
        double mZ = 2 * call11(this.field_70177_z * Math.PI / 180.0D) * call12(this.field_70125_A * Math.PI / 180.0D);
        // Uses the same 180-degree shift of field_70125_A as the thrust term in the tick method.
        double mY = 2 * call13((this.field_70125_A - 180.0F) * Math.PI / 180.0D);
        
        // While landing toward a target, all three components scale with height. distY comes from
        // call14 over the vertical gap and 1.0, and each component is multiplied by distY / 60, so
        // 30 halves them and 120 doubles them.
        if (this.landing && this.targetVec != null) 
        {	
        	double distY = call14(this.field_70163_u - this.targetVec.y, 1.0D);
            
        	mX *= (distY / 60.0D);
            mY *= (distY / 60.0D);
            mZ *= (distY / 60.0D);
        }

        // The field_70167_r terms cancel, so this equals field_70163_u - 0.4.
        double dYPM = (this.field_70167_r + (this.field_70163_u - this.field_70167_r)) - 0.4D;

        // No particles once field_70128_L is set.
        if (!this.field_70128_L)
        {
            // The first four emitters sit at the ±0.2 corners around field_70165_t and
            // field_70161_v. Each corner offset is adjusted by a call15 to call22 value divided by
            // 10, always with the sign opposite to that corner's sign.
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + 0.2D - call15(this.field_70146_Z) / 10.0D + mX, dYPM, this.field_70161_v + 0.2D - call16(this.field_70146_Z) / 10.0D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
                });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t - 0.2D + call17(this.field_70146_Z) / 10.0D + mX, dYPM, this.field_70161_v + 0.2D - call18(this.field_70146_Z) / 10.0D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t - 0.2D + call19(this.field_70146_Z) / 10.0D + mX, dYPM, this.field_70161_v - 0.2D + call20(this.field_70146_Z) / 10.0D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + 0.2D - call21(this.field_70146_Z) / 10.0D + mX, dYPM, this.field_70161_v - 0.2D + call22(this.field_70146_Z) / 10.0D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
                });
            // The last five emitters use no random term: the centre, then points 0.2 away along
            // +x, -x, +z and -z.
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + mX, dYPM, this.field_70161_v + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + 0.2D + mX, dYPM, this.field_70161_v + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t - 0.2D + mX, dYPM, this.field_70161_v + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + mX, dYPM, this.field_70161_v + 0.2D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
            GalacticraftCore.proxy.spawnParticle(this.getLaunched() ? EntityTier4Rocket$EntityTier4Rocket.駆("") : EntityTier4Rocket$EntityTier4Rocket.駆(""), new Vector3(this.field_70165_t + mX, dYPM, this.field_70161_v - 0.2D + mZ), new Vector3(mX, mY, mZ), new Object[]
                {
                    this.field_70153_n
            });
        }
    }

	/**
	 * Reads in exactly the order getNetworkedData writes: type index, superclass fields, then
	 * three coordinates. An index outside EnumRocketType.values() throws
	 * ArrayIndexOutOfBoundsException before anything else is read.
	 */
	@Override
    public void decodePacketdata(ByteBuf buffer)
    {
        // Read before super.decodePacketdata because the sender puts it first. Reordering either
        // side would shift every later field.
        this.rocketType = IRocketType.EnumRocketType.values()[buffer.readInt()];
        super.decodePacketdata(buffer);

        // Undoes the * 8000 factor the sender applied, so a sent 800000.0 becomes 100.0.
        this.field_70165_t = buffer.readDouble() / 8000;
        this.field_70163_u = buffer.readDouble() / 8000;
        this.field_70161_v = buffer.readDouble() / 8000;
    }

	/**
	 * Only the side with a false field_72995_K writes anything. Its order is mirrored by
	 * decodePacketdata.
	 */
	@Override
    public void getNetworkedData(ArrayList<Object> list)
    {
        if (this.field_70170_p.field_72995_K)
        {
            return;
        }

        // A null rocketType is sent as index 0, so the reader receives a number that indexes the
        // enum.
        call23(list,call24(this.rocketType != null ? this.rocketType.getIndex() : 0));

        super.getNetworkedData(list);

        // Each coordinate is multiplied by 8000 here and divided by 8000 on decode. Both sides
        // must use the same factor.
        call25(list,call26(this.field_70165_t * 8000));
        call27(list,call28(this.field_70163_u * 8000));
        call29(list,call30(this.field_70161_v * 8000));
    }

	/**
	 * Runs once the rocket reaches the exit height. It either repositions the rocket for landing
	 * or removes it.
	 */
	@Override
    public void onReachAtmosphere()
    {
        // The client side only stops the sound. All retargeting happens on the other side.
        if (this.field_70170_p.field_72995_K)
        {
            this.stopRocketSound();
            return;
        }
        GCLog.debug(call31(call32(call33(new StringBuilder(), EntityTier4Rocket$EntityTier4Rocket.駆("")), this.destinationFrequency)));

        // The branches below read targetVec and targetDimension after this call. A null targetVec
        // leads to removal.
        this.setTarget(true, this.destinationFrequency);

        if (this.targetVec != null)
        {
            GCLog.debug(call34(call35(call36(new StringBuilder(), EntityTier4Rocket$EntityTier4Rocket.駆("")), this.targetVec.toString())));

            // Different dimension: the rocket is moved through WorldUtil. Same dimension: it is
            // only repositioned.
            if (this.targetDimension != this.field_70170_p.field_73011_w.field_76574_g)
            {
                GCLog.debug(call37(call38(call39(new StringBuilder(), EntityTier4Rocket$EntityTier4Rocket.駆("")), this.targetDimension)));
                WorldProvider targetDim = WorldUtil.getProviderForDimensionServer(this.targetDimension);

                // The transfer proceeds only if the provider exists and its field_76579_a is a
                // WorldServer. Otherwise the rocket is logged and removed.
                if (targetDim != null && targetDim.field_76579_a instanceof WorldServer)
                {
                    GCLog.debug(call40(call41(call42(new StringBuilder(), EntityTier4Rocket$EntityTier4Rocket.駆("")), this.targetDimension)));
                    // Position before transfer: target x + 0.5, target y plus the provider's
                    // IExitHeight value or 800, and target z + 0.5. A target of (10, 64, -3)
                    // without IExitHeight gives (10.5, 864, -2.5).
                    this.func_70107_b(this.targetVec.x + 0.5F, targetVec.y + (targetDim instanceof IExitHeight ? ((IExitHeight) targetDim).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);
                    // The transfer can return a different instance, so the position and landing
                    // flag are set on the returned entity rather than on this one.
                    Entity e = WorldUtil.transferEntityToDimension(this, this.targetDimension, (WorldServer) targetDim.field_76579_a, false, null);

                    if (e instanceof EntityCargoFluidRocket) 
                    {
                    	GCLog.debug(EntityTier4Rocket$EntityTier4Rocket.駆(""));
                    	// Repeats the placement on the new instance and sets landing on it.
                    	e.func_70107_b(this.targetVec.x + 0.5F, targetVec.y + (targetDim instanceof IExitHeight ? ((IExitHeight) targetDim).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);
						((EntityCargoFluidRocket) e).landing = true;
                    }
                    else
                    {
                    	GCLog.info(EntityTier4Rocket$EntityTier4Rocket.駆(""));
                    	// When the result is not a cargo rocket, both the result (if any) and this
                    	// rocket are removed, so neither remains in a world.
                    	if (e != null) e.func_70106_y();
                    	this.func_70106_y();
                    }
                }
                else
                {
                    GCLog.info(EntityTier4Rocket$EntityTier4Rocket.駆(""));
                    this.func_70106_y();
                }
            }
            else
            {
                GCLog.debug(EntityTier4Rocket$EntityTier4Rocket.駆(""));
                // A same-dimension drop always uses 800 above the target and does not consult
                // IExitHeight.
                this.func_70107_b(this.targetVec.x + 0.5F, targetVec.y + 800, this.targetVec.z + 0.5F);
                this.landing = true;
            }
        }
        else
        {
            // A missing target after setTarget ends the flight by removing the rocket.
            GCLog.info(EntityTier4Rocket$EntityTier4Rocket.駆(""));
            this.func_70106_y();
        }
    }

	/**
	 * On the side with a false field_72995_K and an EntityPlayerMP, the player gets a chat line
	 * about the cargo tank. The method returns false in every case.
	 */
	@Override
    public boolean func_130002_c(EntityPlayer par1EntityPlayer)
    {
        if (!this.field_70170_p.field_72995_K && par1EntityPlayer instanceof EntityPlayerMP)
        {

        	// With fluid present, the message is dark green with the fluid name, amount and
        	// capacity, for example 12000 and 24000. An empty tank gives a dark red line with only
        	// the capacity.
        	if (this.cargoTank.getFluid() != null) par1EntityPlayer.func_146105_b(new ChatComponentText(call43(call44(call45(call46(call47(call48(call49(call50(new StringBuilder(), EnumChatFormatting.DARK_GREEN), EntityTier4Rocket$EntityTier5Rocket.씨("")), this.cargoTank.getFluid().getLocalizedName()), EntityTier4Rocket$EntityTier5Rocket.씨("")), this.cargoTank.getFluidAmount()), EntityTier4Rocket$EntityTier5Rocket.씨("")), this.cargoTank.getCapacity()))));
        	else par1EntityPlayer.func_146105_b(new ChatComponentText(call51(call52(call53(call54(new StringBuilder(), EnumChatFormatting.DARK_RED), EntityTier4Rocket$EntityTier5Rocket.씨("")), this.cargoTank.getCapacity()))));
                
        }

        return false;
    }

	/**
	 * Writes the type index and the cargo tank into the same compound before the superclass
	 * fields. func_70037_a reads them back in that order.
	 */
	@Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        // rocketType must be non-null here, because its index is written directly.
        nbt.func_74768_a(EntityTier4Rocket$EntityTier5Rocket.씨(""), this.rocketType.getIndex());
        // The tank writes into the entity compound itself, so its keys share the compound with the
        // other fields.
        this.cargoTank.writeToNBT(nbt);

        super.func_70014_b(nbt);
    }

	/**
	 * Restores the type, resizes the tank from it, loads the tank, then lets the superclass read
	 * its own fields.
	 */
	@Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        // The stored index selects the enum constant. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        this.rocketType = IRocketType.EnumRocketType.values()[nbt.func_74762_e(EntityTier4Rocket$EntityTier6Rocket.脺(""))];
        // Same rule as the constructor: index 4 keeps type as it was.
        if (this.rocketType.getIndex() != 4) this.type = this.rocketType.getIndex();
        // Resized before readFromNBT, so the tank has this rocket type's capacity when its
        // contents are loaded. Type 1 gives 16000.
        cargoTank.setCapacity(getCargoTankCapacity() * (this.type + 1));
        this.cargoTank.readFromNBT(nbt);

        super.func_70037_a(nbt);
    }

	/**
	 * Returns the same field that saving, packets and item drops use.
	 */
	@Override
    public EnumRocketType getType()
    {
        return this.rocketType;
    }

	/**
	 * Reports 0.
	 */
	@Override
    public int func_70302_i_()
    {
        return 0;
    }

	/**
	 * Called after a world move. It follows onReachAtmosphere's placement rule, looking up the
	 * provider of targetDimension; without targetVec the rocket is removed.
	 */
	@Override
    public void onWorldTransferred(World world)
    {
        if (this.targetVec != null)
        {
            // The provider is looked up twice, once for the instanceof test and once to read its
            // exit height. Without IExitHeight, 800 is added to target y.
            this.func_70107_b(this.targetVec.x + 0.5F, targetVec.y + (WorldUtil.getProviderForDimensionServer(this.targetDimension) instanceof IExitHeight ? ((IExitHeight) WorldUtil.getProviderForDimensionServer(this.targetDimension)).getYCoordinateToTeleport() : 800), this.targetVec.z + 0.5F);
            this.landing = true;
        }
        else
        {
            this.func_70106_y();
        }
    }

    /**
     * Only a rocket still on its pad (not LAUNCHED and not field_70128_L) turns into items and is
     * removed. A launched rocket ignores the loss of its pad.
     */
    public void onPadDestroyed()
    {
        if (!this.field_70128_L && this.launchPhase != EntitySpaceshipBase.EnumLaunchPhase.LAUNCHED.ordinal())
        {
            this.dropShipAsItem();
            this.func_70106_y();
        }
    }

	/**
	 * Integer.MAX_VALUE is the largest int, so no int tier compares above it.
	 */
	@Override
	public int getRocketTier() 
	{
		 return Integer.MAX_VALUE;
	}

	/**
	 * Fixed wait of 20 for every rocket type.
	 */
	@Override
    public int getPreLaunchWait()
    {
        return 20;
    }
    
    /**
     * Appends one CargoFluidRocket stack after the superclass's items. Its metadata is the type
     * index, and its new NBT holds only the fuel tank amount: a type-2 rocket with 1500 fuel drops
     * metadata 2 with 1500 stored.
     */
    @Override
    public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems)
    {
        super.getItemsDropped(droppedItems);
        ItemStack dropStack = new ItemStack(GSItems.CargoFluidRocket, 1, this.rocketType.getIndex());        
        // A fresh compound is attached first, so func_77978_p on the next line returns it.
        dropStack.func_77982_d(new NBTTagCompound());
        dropStack.func_77978_p().func_74768_a(EntityTier4Rocket$EntityTier5Rocket.씨(""), this.fuelTank.getFluidAmount());
        droppedItems.add(dropStack);
        return droppedItems;
    }

    /**
     * Returns false.
     */
    @Override
    public boolean isPlayerRocket() 
    {
        return false;
    }

    /**
     * No vertical offset on the pad.
     */
    @Override
    public double getOnPadYOffset()
    {
        return 0.0D;
    }

	/**
	 * Has the bootstrap shape (Object, String, MethodType) that type0 describes. On first use it
	 * resolves a virtual method by class and method name strings and caches a ConstantCallSite in
	 * slot 12. findVirtual gets the type without its first parameter, which is the receiver, and
	 * asType(type) restores the full shape.
	 */
	private static Object bootstrap12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		// Recreates the array if it is null. A filled slot is returned unchanged, so the lookup
		// runs once per slot while the array lives.
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[12] == null)
			bootstrapCache[12] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier6Rocket.脺("")), 
					EntityTier4Rocket$EntityTier6Rocket.脺(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		// A ConstantCallSite's target never changes, so callers may keep the returned site.
		return bootstrapCache[12];
    }
    // Call sites created by the bootstrap methods, one slot per method
    private static transient volatile Object[] bootstrapCache = new Object[15];
	/**
	 * Same virtual-method pattern as bootstrap12, cached in slot 2 with its own class and name
	 * strings.
	 */
	private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		// Any ClassNotFoundException, IllegalAccessException or NoSuchMethodException propagates
		// before the slot is written, so a later call tries again.
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[2] == null)
			bootstrapCache[2] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[2];
    }
	/**
	 * Virtual-method bootstrap for slot 13. The receiver type is removed before findVirtual and
	 * added back by asType.
	 */
	private static Object bootstrap13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[13] == null)
			bootstrapCache[13] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), 
					EntityTier4Rocket$EntityTier4Rocket.駆(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[13];
    }
	/**
	 * Static-method bootstrap for slot 9: findStatic receives the full type, because a static
	 * target has no receiver parameter to drop.
	 */
	private static Object bootstrap9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[9] == null)
			bootstrapCache[9] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier6Rocket$EntityTier5Rocket.﨔("")), 
					EntityTier6Rocket$EntityTier5Rocket.﨔(""), 
					type
				).asType(type)
			);
		return bootstrapCache[9];
    }
	/**
	 * Virtual-method bootstrap for slot 5, built like slot 13 with the same helper for its
	 * strings.
	 */
	private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[5] == null)
			bootstrapCache[5] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), 
					EntityTier4Rocket$EntityTier4Rocket.駆(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[5];
    }
	/**
	 * Static-method bootstrap for slot 7. The type passes unchanged both to findStatic and to
	 * asType.
	 */
	private static Object bootstrap7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[7] == null)
			bootstrapCache[7] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type
				).asType(type)
			);
		return bootstrapCache[7];
    }
	/**
	 * Static-method bootstrap for slot 14, the last of the 15 slots in bootstrapCache.
	 */
	private static Object bootstrap14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[14] == null)
			bootstrapCache[14] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier6Rocket.脺("")), 
					EntityTier4Rocket$EntityTier6Rocket.脺(""), 
					type
				).asType(type)
			);
		return bootstrapCache[14];
    }
	/**
	 * Static-method bootstrap for slot 10, built the same way as slot 7.
	 */
	private static Object bootstrap10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[10] == null)
			bootstrapCache[10] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type
				).asType(type)
			);
		return bootstrapCache[10];
    }
	/**
	 * Virtual-method bootstrap for slot 1. A type whose first parameter does not fit the found
	 * method's receiver makes asType throw.
	 */
	private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[1] == null)
			bootstrapCache[1] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[1];
    }
	/**
	 * Virtual-method bootstrap for slot 8, with the same cache check and receiver handling as slot
	 * 1.
	 */
	private static Object bootstrap8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[8] == null)
			bootstrapCache[8] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[8];
    }
	/**
	 * Static-method bootstrap for slot 11, using the same string helper as slot 9.
	 */
	private static Object bootstrap11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[11] == null)
			bootstrapCache[11] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier6Rocket$EntityTier5Rocket.﨔("")), 
					EntityTier6Rocket$EntityTier5Rocket.﨔(""), 
					type
				).asType(type)
			);
		return bootstrapCache[11];
    }
	/**
	 * Static-method bootstrap for slot 0. The ConstantCallSite is created only when the slot is
	 * still null.
	 */
	private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[0] == null)
			bootstrapCache[0] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), 
					EntityTier4Rocket$EntityTier4Rocket.駆(""), 
					type
				).asType(type)
			);
		return bootstrapCache[0];
    }
	/**
	 * Static-method bootstrap for slot 3, built like slot 0.
	 */
	private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[3] == null)
			bootstrapCache[3] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier4Rocket.駆("")), 
					EntityTier4Rocket$EntityTier4Rocket.駆(""), 
					type
				).asType(type)
			);
		return bootstrapCache[3];
    }
	/**
	 * Static-method bootstrap for slot 6, built like slot 7.
	 */
	private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[6] == null)
			bootstrapCache[6] = new ConstantCallSite(
				MethodHandles.lookup().findStatic(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type
				).asType(type)
			);
		return bootstrapCache[6];
    }
	/**
	 * Virtual-method bootstrap for slot 4.
	 */
	private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
		if (bootstrapCache == null)
			bootstrapCache = new Object[15];
		if (bootstrapCache[4] == null)
			bootstrapCache[4] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(EntityTier4Rocket$EntityTier5Rocket.씨("")), 
					EntityTier4Rocket$EntityTier5Rocket.씨(""), 
					type.dropParameterTypes(0, 1)
				).asType(type)
			);
		return bootstrapCache[4];
    }///////////////////////////////////////////////
	/////////////////////////////////////////////// Linkage Stuff
	///////////////////////////////////////////////
    private static double call0(double first , double second) {
        // Cell 0 holds this site and cell 1 its bootstrap handle. Each of the 70 cells belongs to
        // exactly one helper, so reusing an index would hand back another helper's cached object.
        Linkage linkage;
        // Links only while the cell is empty. A LinkageError is stored as well, so every later
        // call rethrows it instead of linking again.
        if ((linkage = Linkage.cells.get(0)) == null) try {
            linkage = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(0, null, error);
        }
        try {
            // invokeExact requires the static types here to match type1 exactly: two doubles in,
            // and a cast to double. Changing one side without the other throws
            // WrongMethodTypeException.
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            // Rethrows the target's exception unchanged through Linkage.pass, so callers see the
            // original throwable rather than a wrapper.
            throw Linkage.pass(t);
        }
    }

    /**
     * Finds a static method of this class with the bootstrap shape from type0. A failed lookup is
     * converted to a LinkageError and cached in cell 1.
     */
    private static MethodHandle handle0() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(1)) == null) try {
            linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(1, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(1, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * The bootstrap signature (Object, String, MethodType) returning Object. Every handleN uses it
     * for its lookup.
     */
    private static MethodType type0() {
        Class<?>[] types = new Class[3];
        types[0] = Object.class;
        types[1] = String.class;
        types[2] = MethodType.class;
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Site type (double, double) returning double, used by call0 and call14.
     */
    private static MethodType type1() {
        Class<?>[] types = new Class[2];
        types[0] = Double.TYPE;
        types[1] = Double.TYPE;
        return MethodType.methodType(Double.TYPE, types);
    }

    /**
     * One-argument double helper on cell 2, linked through handle1. The tick method uses it for
     * the thrust direction term.
     */
    private static double call1(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(2)) == null) try {
            linkage = Linkage.keep(2, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(2, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 3. call1, call9 and call13 all link through it while keeping
     * separate site cells.
     */
    private static MethodHandle handle1() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(3)) == null) try {
            linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(3, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(3, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (double) returning double, shared by most arithmetic helpers.
     */
    private static MethodType type2() {
        Class<?>[] types = new Class[1];
        types[0] = Double.TYPE;
        return MethodType.methodType(Double.TYPE, types);
    }

    /**
     * Cell 4, handle2. It gives the outer value of the fuel-less gate in the tick method.
     */
    private static double call2(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(4)) == null) try {
            linkage = Linkage.keep(4, Linkage.site(handle2(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(4, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 5, shared by call2 and call4.
     */
    private static MethodHandle handle2() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(5)) == null) try {
            linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(5, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(5, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Cell 6, handle3. It gives the inner value of the fuel-less gate.
     */
    private static double call3(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(6)) == null) try {
            linkage = Linkage.keep(6, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(6, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 7, shared by call3, call5, call10, call11 and call12.
     */
    private static MethodHandle handle3() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(7)) == null) try {
            linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(7, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(7, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Cell 8 with handle2, the same handle as call2 but a separate call site, used for the
     * fuel-less change to field_70181_x.
     */
    private static double call4(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(8)) == null) try {
            linkage = Linkage.keep(8, Linkage.site(handle2(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(8, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 9 with handle3. Its result is the input to call4.
     */
    private static double call5(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(9)) == null) try {
            linkage = Linkage.keep(9, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(9, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Takes field_70146_Z and a bound and returns an int. Cell 10, handle4. The rumble reset
     * subtracts 3 from its result.
     */
    private static int call6(Random first, int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(10)) == null) try {
            linkage = Linkage.keep(10, Linkage.site(handle4(), MethodHandles.lookup(), "", type3()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(10, null, error);
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 11, shared by call6 and call8.
     */
    private static MethodHandle handle4() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(11)) == null) try {
            linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(11, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(11, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (Random, int) returning int.
     */
    private static MethodType type3() {
        Class<?>[] types = new Class[2];
        types[0] = Random.class;
        types[1] = Integer.TYPE;
        return MethodType.methodType(Integer.TYPE, types);
    }

    /**
     * Cell 12, handle5. It turns timeUntilLaunch / 100 into the particle bound i.
     */
    private static int call7(int value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(12)) == null) try {
            linkage = Linkage.keep(12, Linkage.site(handle5(), MethodHandles.lookup(), "", type4()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(12, null, error);
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 13, used only by call7.
     */
    private static MethodHandle handle5() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(13)) == null) try {
            linkage = Linkage.keep(13, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(13, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(13, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (int) returning int.
     */
    private static MethodType type4() {
        Class<?>[] types = new Class[1];
        types[0] = Integer.TYPE;
        return MethodType.methodType(Integer.TYPE, types);
    }

    /**
     * Cell 14 with handle4. Ignition particles appear on ticks where it returns 0 for bound i.
     */
    private static int call8(Random first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(14)) == null) try {
            linkage = Linkage.keep(14, Linkage.site(handle4(), MethodHandles.lookup(), "", type3()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(14, null, error);
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 15, handle1. It gives the first factor of mX.
     */
    private static double call9(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(15)) == null) try {
            linkage = Linkage.keep(15, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(15, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 16, handle3. It gives the second factor of mX.
     */
    private static double call10(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(16)) == null) try {
            linkage = Linkage.keep(16, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(16, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 17, handle3. It gives the first factor of mZ.
     */
    private static double call11(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(17)) == null) try {
            linkage = Linkage.keep(17, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(17, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 18, handle3. It gives the second factor of mZ.
     */
    private static double call12(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(18)) == null) try {
            linkage = Linkage.keep(18, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(18, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 19, handle1. It gives the vertical particle component mY.
     */
    private static double call13(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(19)) == null) try {
            linkage = Linkage.keep(19, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(19, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Two-argument double helper on cell 20 and handle6. It produces distY from the vertical gap
     * and 1.0 while landing.
     */
    private static double call14(double first , double second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(20)) == null) try {
            linkage = Linkage.keep(20, Linkage.site(handle6(), MethodHandles.lookup(), "", type1()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(20, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 21, used only by call14.
     */
    private static MethodHandle handle6() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(21)) == null) try {
            linkage = Linkage.keep(21, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(21, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(21, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Cell 22, handle7. It adjusts the first corner's x offset by its result divided by 10.
     */
    private static double call15(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(22)) == null) try {
            linkage = Linkage.keep(22, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(22, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 23, shared by call15 through call22.
     */
    private static MethodHandle handle7() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(23)) == null) try {
            linkage = Linkage.keep(23, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(23, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(23, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (Random) returning double.
     */
    private static MethodType type5() {
        Class<?>[] types = new Class[1];
        types[0] = Random.class;
        return MethodType.methodType(Double.TYPE, types);
    }

    /**
     * Cell 24: the first corner's z adjustment.
     */
    private static double call16(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(24)) == null) try {
            linkage = Linkage.keep(24, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(24, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 25: the second corner's x adjustment.
     */
    private static double call17(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(25)) == null) try {
            linkage = Linkage.keep(25, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(25, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 26: the second corner's z adjustment.
     */
    private static double call18(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(26)) == null) try {
            linkage = Linkage.keep(26, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(26, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 27: the third corner's x adjustment.
     */
    private static double call19(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(27)) == null) try {
            linkage = Linkage.keep(27, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(27, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 28: the third corner's z adjustment.
     */
    private static double call20(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(28)) == null) try {
            linkage = Linkage.keep(28, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(28, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 29: the fourth corner's x adjustment.
     */
    private static double call21(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(29)) == null) try {
            linkage = Linkage.keep(29, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(29, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 30: the fourth corner's z adjustment.
     */
    private static double call22(Random value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(30)) == null) try {
            linkage = Linkage.keep(30, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(30, null, error);
        }
        try {
            return (double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Takes the networked list and one boxed value. Cell 31, handle8. It carries the type index,
     * the first field written in getNetworkedData.
     */
    private static boolean call23(ArrayList first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(31)) == null) try {
            linkage = Linkage.keep(31, Linkage.site(handle8(), MethodHandles.lookup(), "", type6()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(31, null, error);
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 32, shared by call23, call25, call27 and call29.
     */
    private static MethodHandle handle8() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(32)) == null) try {
            linkage = Linkage.keep(32, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(32, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(32, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (ArrayList, Object) returning boolean.
     */
    private static MethodType type6() {
        Class<?>[] types = new Class[2];
        types[0] = ArrayList.class;
        types[1] = Object.class;
        return MethodType.methodType(Boolean.TYPE, types);
    }

    /**
     * Boxes the type index into an Integer for call23. Cell 33, handle9.
     */
    private static Integer call24(int value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(33)) == null) try {
            linkage = Linkage.keep(33, Linkage.site(handle9(), MethodHandles.lookup(), "", type7()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(33, null, error);
        }
        try {
            return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 34, used only by call24.
     */
    private static MethodHandle handle9() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(34)) == null) try {
            linkage = Linkage.keep(34, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(34, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(34, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (int) returning Integer.
     */
    private static MethodType type7() {
        Class<?>[] types = new Class[1];
        types[0] = Integer.TYPE;
        return MethodType.methodType(Integer.class, types);
    }

    /**
     * Cell 35 with handle8, for the first scaled coordinate.
     */
    private static boolean call25(ArrayList first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(35)) == null) try {
            linkage = Linkage.keep(35, Linkage.site(handle8(), MethodHandles.lookup(), "", type6()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(35, null, error);
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the first scaled coordinate into a Double. Cell 36, handle10.
     */
    private static Double call26(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(36)) == null) try {
            linkage = Linkage.keep(36, Linkage.site(handle10(), MethodHandles.lookup(), "", type8()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(36, null, error);
        }
        try {
            return (Double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 37, shared by call26, call28 and call30.
     */
    private static MethodHandle handle10() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(37)) == null) try {
            linkage = Linkage.keep(37, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(37, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(37, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (double) returning Double.
     */
    private static MethodType type8() {
        Class<?>[] types = new Class[1];
        types[0] = Double.TYPE;
        return MethodType.methodType(Double.class, types);
    }

    /**
     * Cell 38 with handle8, for the second scaled coordinate.
     */
    private static boolean call27(ArrayList first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(38)) == null) try {
            linkage = Linkage.keep(38, Linkage.site(handle8(), MethodHandles.lookup(), "", type6()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(38, null, error);
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 39 with handle10, boxing the second coordinate.
     */
    private static Double call28(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(39)) == null) try {
            linkage = Linkage.keep(39, Linkage.site(handle10(), MethodHandles.lookup(), "", type8()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(39, null, error);
        }
        try {
            return (Double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 40 with handle8, for the third coordinate, the last field written.
     */
    private static boolean call29(ArrayList first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(40)) == null) try {
            linkage = Linkage.keep(40, Linkage.site(handle8(), MethodHandles.lookup(), "", type6()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(40, null, error);
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 41 with handle10, boxing the third coordinate.
     */
    private static Double call30(double value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(41)) == null) try {
            linkage = Linkage.keep(41, Linkage.site(handle10(), MethodHandles.lookup(), "", type8()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(41, null, error);
        }
        try {
            return (Double)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the builder into the first log text of onReachAtmosphere. Cell 42, handle11.
     */
    private static String call31(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(42)) == null) try {
            linkage = Linkage.keep(42, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(42, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 43, shared by every StringBuilder-to-String helper: call31, call34,
     * call37, call40, call43 and call51.
     */
    private static MethodHandle handle11() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(43)) == null) try {
            linkage = Linkage.keep(43, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(43, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(43, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (StringBuilder) returning String.
     */
    private static MethodType type9() {
        Class<?>[] types = new Class[1];
        types[0] = StringBuilder.class;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Adds destinationFrequency to the first log builder. Cell 44, handle12.
     */
    private static StringBuilder call32(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(44)) == null) try {
            linkage = Linkage.keep(44, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(44, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 45, shared by the (StringBuilder, int) helpers.
     */
    private static MethodHandle handle12() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(45)) == null) try {
            linkage = Linkage.keep(45, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(45, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(45, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (StringBuilder, int) returning StringBuilder.
     */
    private static MethodType type10() {
        Class<?>[] types = new Class[2];
        types[0] = StringBuilder.class;
        types[1] = Integer.TYPE;
        return MethodType.methodType(StringBuilder.class, types);
    }

    /**
     * Adds the first log prefix to a new builder. Cell 46, handle13.
     */
    private static StringBuilder call33(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(46)) == null) try {
            linkage = Linkage.keep(46, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(46, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 47, shared by the (StringBuilder, String) helpers.
     */
    private static MethodHandle handle13() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(47)) == null) try {
            linkage = Linkage.keep(47, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(47, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(47, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (StringBuilder, String) returning StringBuilder.
     */
    private static MethodType type11() {
        Class<?>[] types = new Class[2];
        types[0] = StringBuilder.class;
        types[1] = String.class;
        return MethodType.methodType(StringBuilder.class, types);
    }

    /**
     * Cell 48: ends the log line that carries targetVec's text.
     */
    private static String call34(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(48)) == null) try {
            linkage = Linkage.keep(48, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(48, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 49: adds targetVec.toString() to its builder.
     */
    private static StringBuilder call35(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(49)) == null) try {
            linkage = Linkage.keep(49, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(49, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 50: puts that log line's prefix into a new builder.
     */
    private static StringBuilder call36(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(50)) == null) try {
            linkage = Linkage.keep(50, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(50, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 51: ends the log line that carries targetDimension before the provider lookup.
     */
    private static String call37(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(51)) == null) try {
            linkage = Linkage.keep(51, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(51, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 52: adds targetDimension to that line.
     */
    private static StringBuilder call38(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(52)) == null) try {
            linkage = Linkage.keep(52, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(52, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 53: prefix for the targetDimension line.
     */
    private static StringBuilder call39(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(53)) == null) try {
            linkage = Linkage.keep(53, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(53, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 54: ends the log line written once the provider has passed its check.
     */
    private static String call40(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(54)) == null) try {
            linkage = Linkage.keep(54, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(54, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 55: adds targetDimension to that line.
     */
    private static StringBuilder call41(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(55)) == null) try {
            linkage = Linkage.keep(55, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(55, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 56: prefix for that line.
     */
    private static StringBuilder call42(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(56)) == null) try {
            linkage = Linkage.keep(56, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(56, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 57: produces the green chat text for a filled tank.
     */
    private static String call43(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(57)) == null) try {
            linkage = Linkage.keep(57, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(57, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 58: adds the tank capacity, the last value of the green message.
     */
    private static StringBuilder call44(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(58)) == null) try {
            linkage = Linkage.keep(58, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(58, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 59: adds the text between the amount and the capacity.
     */
    private static StringBuilder call45(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(59)) == null) try {
            linkage = Linkage.keep(59, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(59, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 60: adds the fluid amount.
     */
    private static StringBuilder call46(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(60)) == null) try {
            linkage = Linkage.keep(60, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(60, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 61: adds the text after the fluid name.
     */
    private static StringBuilder call47(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(61)) == null) try {
            linkage = Linkage.keep(61, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(61, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 62: adds the fluid's localized name.
     */
    private static StringBuilder call48(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(62)) == null) try {
            linkage = Linkage.keep(62, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(62, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 63: adds the text that follows the colour code.
     */
    private static StringBuilder call49(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(63)) == null) try {
            linkage = Linkage.keep(63, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(63, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds an Object (here a chat formatting value) to a new builder. Cell 64, handle14.
     */
    private static StringBuilder call50(StringBuilder first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(64)) == null) try {
            linkage = Linkage.keep(64, Linkage.site(handle14(), MethodHandles.lookup(), "", type12()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(64, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle in cell 65, shared by call50 and call54.
     */
    private static MethodHandle handle14() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(65)) == null) try {
            linkage = Linkage.keep(65, MethodHandles.lookup().findStatic(EntityCargoFluidRocket.class, "", type0()), null);
        } catch (ReflectiveOperationException error) {
            linkage = Linkage.keep(65, null, Linkage.failure(error));
        } catch (LinkageError error) {
            linkage = Linkage.keep(65, null, error);
        }
        return (MethodHandle)linkage.get();
    }

    /**
     * Site type (StringBuilder, Object) returning StringBuilder.
     */
    private static MethodType type12() {
        Class<?>[] types = new Class[2];
        types[0] = StringBuilder.class;
        types[1] = Object.class;
        return MethodType.methodType(StringBuilder.class, types);
    }

    /**
     * Cell 66: produces the red chat text for an empty tank.
     */
    private static String call51(StringBuilder value) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(66)) == null) try {
            linkage = Linkage.keep(66, Linkage.site(handle11(), MethodHandles.lookup(), "", type9()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(66, null, error);
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 67: adds the capacity to the red message.
     */
    private static StringBuilder call52(StringBuilder first , int second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(67)) == null) try {
            linkage = Linkage.keep(67, Linkage.site(handle12(), MethodHandles.lookup(), "", type10()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(67, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 68: adds the text after the colour code in the red message.
     */
    private static StringBuilder call53(StringBuilder first , String second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(68)) == null) try {
            linkage = Linkage.keep(68, Linkage.site(handle13(), MethodHandles.lookup(), "", type11()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(68, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 69, the last cell: adds the red colour value to a new builder.
     */
    private static StringBuilder call54(StringBuilder first , Object second) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(69)) == null) try {
            linkage = Linkage.keep(69, Linkage.site(handle14(), MethodHandles.lookup(), "", type12()), null);
        } catch (LinkageError error) {
            linkage = Linkage.keep(69, null, error);
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    //
    // Lazily linked call sites and method handles, one cell per slot, with any linkage error kept
    //
    private static final class Linkage {
        /**
         * One cell per helper index from 0 to 69. Atomic updates let threads race to link and
         * still agree on a single stored result.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(70);
        /**
         * The linked CallSite or MethodHandle. It is null when error is set.
         */
        final Object value;
        /**
         * A stored failure. get rethrows it on each call, so a site that failed to link keeps
         * failing the same way.
         */
        final LinkageError error;

        /**
         * Holds either a value or an error. Callers pass null for the part that does not apply.
         */
        Linkage(Object object, LinkageError error) {
            this.value = object;
            this.error = error;
        }

        /**
         * Stores only if the cell is still empty and then returns what the cell holds, so a losing
         * thread gets the winner's Linkage, not its own.
         */
        static Linkage keep(int n, Object object, LinkageError error) {
            Linkage.cells.compareAndSet(n, null, new Linkage(object, error));
            return Linkage.cells.get(n);
        }

        /**
         * Throws the stored LinkageError if there is one; otherwise returns the value, which
         * callers cast to the type they expect.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type). The result must be a CallSite whose
         * target type equals arguments[2], so a mismatched bootstrap fails at link time rather
         * than at invokeExact.
         */
        static Object site(MethodHandle methodHandle, Object ... arguments) {
            Object object;
            try {
                // invokeWithArguments adapts the Object varargs to the handle's own parameter
                // types.
                object = methodHandle.invokeWithArguments(arguments);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the helper asked for, so the check compares the
                // site against exactly that type.
                if (!((CallSite)object).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return object;
        }

        /**
         * Like site, but the first parameter must be MethodHandles.Lookup and take at least two
         * parameters. The result is passed through an identity handle of the class in
         * arguments[2].
         */
        static Object constant(MethodHandle methodHandle, Object ... arguments) {
            Object object;
            try {
                // Rejects handles that cannot take a Lookup first, throwing BootstrapMethodError
                // before invoking anything.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity of the requested class followed by invoke converts the bootstrap result
                // to that class, failing when it does not fit.
                object = MethodHandles.identity((Class<?>)arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
            return object;
        }

        /**
         * Turns a reflective lookup failure into a LinkageError that keep can store. If the cause
         * is already a LinkageError, that cause is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // IncompatibleClassChangeError is the default. The three checks below replace it for
            // access, missing method and missing field failures.
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // The cause chain points at the original cause, or at the exception itself when it has
            // none.
            linkageError.initCause(ex.getCause() == null ? ex : ex.getCause());
            return linkageError;
        }

        /**
         * Rethrows any Throwable without wrapping and without declaring it, because the generic
         * cast is unchecked. The RuntimeException return type lets callers write throw
         * Linkage.pass(t) so the compiler treats that path as ending.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
