/*
 * Runs a tile entity for a solar generator that fills a 3×3 top on a three-block-high stack and
 * feeds power into Galacticraft's network. Each tick, on the server, the sky above the top layer
 * is sampled every 20 ticks into solarStrength. That strength, the panel's tilt and the sun's
 * position give generateWatts, which the next tick pushes into the panel's own storage before the
 * base class sends energy out. Both sides ease the tilt toward the sun, so the client can draw it
 * moving. Many maths and collection calls go through dispatch methods that link a call site on
 * first use and cache it, or its failure, in a shared cell array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.EnumSet;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.tile.IDisableableMachine;
import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.transmission.tile.IConnector;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.core.blocks.BlockMulti;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Two item slots: slot 0 takes an electric item that is recharged each tick, and any item in slot
 * 1 raises capacity to 60000 and sets the output multiplier to 4.
 */
public class TileEntitySolarPanel extends TileBaseUniversalElectricalSource implements IMultiBlock, IPacketReceiver, IDisableableMachine, IInventory, ISidedInventory, IConnector
{
	/**
	 * Count of sky samples above the 3×3 top that met no opaque block, from 0 to 9; rebuilt every
	 * 20 server ticks and synced to the client.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
    public int solarStrength = 0;

    public double angle;
    /**
     * Tilt in degrees that currentAngle moves toward; 177.5 is used at night or in bad weather,
     * and daytime values are kept between 50 and 150 when the sun is out of range.
     */
    public float targetAngle;
    /**
     * Displayed and computed tilt in degrees; it closes 1/20 of the gap to targetAngle each tick
     * and feeds both the ray direction and the efficiency term.
     */
    public float currentAngle;
    
    /**
     * Read through getDisabled(0); while true, getGenerate() returns 0 and the sky sampling is
     * skipped.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean disabled = false;
    
    /**
     * Ticks left before setDisabled accepts another change; set to 20 on each accepted change and
     * counted down once per server tick.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int disableCooldown = 0;

    /**
     * Indexed directly by slot number in the inventory methods, so only slots 0 and 1 exist.
     */
    private ItemStack[] containingItems = new ItemStack[2];
    
    /**
     * Caps the storage's per-tick receive and extract rates, and is one input to the calculation
     * of generateWatts.
     */
    public static final int MAX_GENERATE_WATTS = 450;

    /**
     * Computed late in each server tick and pushed into storage at the start of the next tick, so
     * storage always receives the previous tick's value.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int generateWatts = 0;

    /**
     * Set to false by the NBT reader so the first tick after loading redoes the metadata read and
     * capacity setup.
     */
    private boolean initialised = false;

    public TileEntitySolarPanel()
    {
    	super();
        // Receive and extract rates both match MAX_GENERATE_WATTS, so one tick can neither store
        // nor send more than 450.
        this.storage.setMaxExtract((float)MAX_GENERATE_WATTS);
        this.storage.setMaxReceive((float)MAX_GENERATE_WATTS);
        this.storage.setCapacity(40000.0f);
        // Marked as done so a freshly placed panel skips the setup block at the top of the update
        // method.
        this.initialised = true;
        // The display name chooses its key from this tier value.
        tierGC = 1;
    }

    /**
     * Order matters: the previous tick's generateWatts goes into storage, then the base class
     * runs, then the server handles slots, cooldown and sky sampling, then both sides update the
     * tilt, the server recomputes generateWatts, and finally produce() runs.
     */
    @Override
    public void func_145845_h()
    {
    	if (!this.initialised)
    	{
    		// Runs only after an NBT load; the metadata result is discarded here, and capacity
    		// goes back to 40000 whatever value was loaded.
    		this.func_145832_p();
            this.storage.setCapacity(40000.0f);
            this.initialised = true;
    	}
    	
    	// Uses the generateWatts from the previous tick, since the new value is only computed
    	// further down this method.
    	this.receiveEnergyGC(null, this.generateWatts, false);
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K )
        {
            // Charges whatever sits in slot 0; the slot may be empty.
            recharge(containingItems[0]);
            
            // Capacity is recomputed every server tick from slot 1, so any capacity read from NBT
            // lasts at most until this line runs.
            this.storage.setCapacity((float)((this.containingItems[1] != null) ? 60000.0f : 40000.0f));
            
            if (disableCooldown > 0)
            	disableCooldown--;
            
            // Sampling is skipped while disabled, so solarStrength keeps its last value then;
            // getGenerate() still returns 0 because it checks the same flag.
            if (!getDisabled(0) && this.ticks % 20 == 0)
            {
                // Reset first, so night or bad weather in a normal world leaves the strength at 0
                // rather than at the old count.
                this.solarStrength = 0;
                // Needs daytime; in a Galacticraft world provider rain and thunder are ignored,
                // elsewhere both must be absent.
                if (this.field_145850_b.func_72935_r() && (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider || (!this.field_145850_b.func_72896_J() && !this.field_145850_b.func_72911_I())))
                {
                    // Each ray is tested for at most 100 steps, i2 from 0 to 99.
                    double d = 100.0D;
                    // The tilt is shifted by 77.5 degrees and turned into radians; at currentAngle
                    // 77.5 both this call and the one below receive 0.
                    double d1 = -dispatchDouble0((this.currentAngle - 77.5D) * 3.1415926535897931D / 180.0D);
                    double d2 = dispatchDouble1(dispatchDouble2((this.currentAngle - 77.5D) * 3.1415926535897931D / 180.0D));
                    // Nine rays, one from each column of the 3×3 top layer, starting 3 blocks
                    // above the panel's base.
                    for (int i = -1; i <= 1; i++)
                    {
                        for (int i1 = -1; i1 <= 1; i1++)
                        {
                            boolean flag = true;
                            BlockVec3 vec = (new BlockVec3(this)).translate(i, 3, i1);
                            int i2 = 0;
                            // Step i2 moves (int)(i2*d1) in x and (int)(i2*d2) in y with no z
                            // change, so every ray lies in the x–y plane; step 0 tests the start
                            // block itself.
                            while (i2 < d)
                            {
                                // The first opaque block stops the ray and that column does not
                                // count.
                                if (vec.clone().translate((int)(i2 * d1), (int)(i2 * d2), 0).getBlock(this.field_145850_b).func_149662_c())
                                {
                                    flag = false;
                                    break;
                                }
                                i2++;
                            }
                            // A ray that ran all 100 steps without meeting an opaque block adds
                            // one, giving at most 9 in total.
                            if (flag)
                            {
                            	this.solarStrength++;
                            }
                        }
                    }
                }
            }
        }

        
        // Offsets the celestial angle by a fixed amount chosen on which side of 0.7845194 it lies;
        // for an angle of 0.9 the result is 0.9 − 0.7845194 = 0.1154806.
        float sunBrightness = this.field_145850_b.func_72826_c(1.0F) - 0.7845194F < 0.0F ? 0.21548063F : -0.7845194F;
        // Scales to degrees and wraps into [0, 360); 0.1154806 × 360 gives about 41.6.
        float brightnessAngle = (this.field_145850_b.func_72826_c(1.0F) + sunBrightness) * 360.0F % 360.0F;
        // This block runs on both client and server, so the client can animate the tilt from
        // synced state.
        if (brightnessAngle > 30.0F && brightnessAngle < 150.0F && !this.field_145850_b.func_72896_J())
        {
            // Moves the target 1/20 of the way to the sun angle; with target 60 and sun 100 it
            // becomes 62.
            float yAngle = this.targetAngle - brightnessAngle;
            this.targetAngle -= yAngle / 20.0F;
        }
        else if (!this.field_145850_b.func_72935_r() || this.field_145850_b.func_72896_J() || this.field_145850_b.func_72911_I())
        {
            // Reached at night, in rain or in thunder when the sun angle is outside (30, 150).
            this.targetAngle = 177.5F;
        }
        else if (brightnessAngle < 50.0F)
        {
            // Only reached in clear daylight with the sun angle at or below 30, so the target is
            // held at 50.
            this.targetAngle = 50.0F;
        }
        else if (brightnessAngle > 150.0F)
        {
            // Clear daylight with the sun angle above 150 holds the target at 150; exactly 150
            // leaves it unchanged.
            this.targetAngle = 150.0F;
        }
        
        // Same easing for the shown tilt: with currentAngle 80 and targetAngle 100 it becomes 81.
        float yAngle = this.targetAngle - this.currentAngle;
        this.currentAngle += yAngle / 20.0F;

        if (!this.field_145850_b.field_72995_K )
        {
            if (this.getGenerate() > 0)
            {
                // getGenerate() is called again here; its positive result is combined with 0 and
                // then with MAX_GENERATE_WATTS through the two int-pair dispatchers.
                this.generateWatts = dispatchIntPair3(dispatchIntPair4(this.getGenerate(), 0), MAX_GENERATE_WATTS);
            }
            else
            {
                this.generateWatts = 0;
            }
        }

        // Runs on both sides after generateWatts is updated.
        this.produce();
    }

    /**
     * Returns 0 when disabled or when solarStrength is 0; otherwise the floor of
     * 0.01·e²·solarStrength·(500·dispatchFloat6(e))·solar boost·multiplier, where e comes from the
     * tilt and sun angle.
     */
    public int getGenerate() {
        if (this.getDisabled(0)) {
            return 0;
        }

        // Recomputes the sun angle with its own offset constants instead of reusing the value from
        // the update method.
        float sunBrightness = this.field_145850_b.func_72826_c(1.0F) - 0.78469056F < 0.0F ? 0.21530944F : -0.78469056F;
        float brightnessAngle = (this.field_145850_b.func_72826_c(1.0F) + sunBrightness) * 360.0F % 360.0F;

        // Only the tilt modulo 180 enters this difference, so tilts of 10 and 190 give the same
        // efficiency.
        float efficiency = 180.0F - dispatchFloat5(this.currentAngle % 180.0F - brightnessAngle);
        // The 180-based term is divided by 180; a difference mapped to 0 by dispatchFloat5 gives e
        // = 1.
        efficiency /= 180.0F;

        // The multiplier is 4 with an item in slot 1, otherwise twice the configured solar
        // coefficient; MathHelper floors the product to an int.
        return MathHelper.func_76141_d(0.01F * efficiency * efficiency * (this.solarStrength * (dispatchFloat6(efficiency) * 500.0F)) * this.getSolarBoost() * ((this.containingItems[1] != null) ? 4.0f : (2.0f * GSConfigEnergy.coefficientSolarPanel)));
    }

    /**
     * Uses the world provider's solar multiplier when it implements ISolarLevel, otherwise 1.
     */
    public float getSolarBoost() {
        return (float) ((this.field_145850_b.field_73011_w instanceof ISolarLevel) ? ((ISolarLevel) this.field_145850_b.field_73011_w).getSolarEnergyMultiplier() : 1.0);
    }

    /**
     * Passes the click on to the block's own activation handler at this tile's coordinates, with
     * side 0 and the coordinates again as hit values.
     */
    public boolean onActivated(EntityPlayer entityPlayer) {
    	return this.func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, entityPlayer, 0, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public boolean canUpdate() {
        return true;
    }

    /**
     * True when slot 1 holds any item, the same test that raises capacity and the multiplier.
     */
    public boolean checkItem() {
        return this.containingItems[1] != null;
    }


    /**
     * Builds the structure around the placed base: fake blocks at y+1 and y+2, then a 3×3 layer at
     * y+3, each pointing back to placedPosition with type 1.
     */
    @Override
    public void onCreate(BlockVec3 placedPosition) 
    {
        // The top usable layer is the world height minus one.
        int max = this.field_145850_b.func_72800_K() - 1;

        // No fake blocks are made when even y+1 lies above the top layer.
        if (placedPosition.y + 1 > max)
            return;

        BlockVec3 vecPos = new BlockVec3(placedPosition.x, placedPosition.y + 1, placedPosition.z);
        ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(field_145850_b, vecPos, placedPosition, 1);

        vecPos = new BlockVec3(placedPosition.x, placedPosition.y + 2, placedPosition.z);
        ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(field_145850_b, vecPos, placedPosition, 1);

        // The 3×3 layer is only placed when y+2 is within the top layer.
        if (placedPosition.y + 2 > max)
            return;

		for (int position0 = -1; position0 < 2; position0++)
        {
            for (int position1 = -1; position1 < 2; position1++)
            {
                BlockVec3 vecPos1 = new BlockVec3(placedPosition.x + position0, placedPosition.y + 3, placedPosition.z + position1);
                ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(field_145850_b, vecPos1, placedPosition, 1);
            }
        }
    }

    /**
     * Clears the two column blocks and the 3×3 top, then breaks the base block with drops.
     */
    @Override
    public void onDestroy(TileEntity callingBlock) 
    {
        BlockVec3 thisVec = new BlockVec3(this);

        // For y of 1 and 2 the x and z offsets are forced to 0, so the same column block is
        // cleared nine times; only y = 3 covers the full 3×3.
        for (int y = 1; y <= 3; y++)
        {
            for (int x = -1; x < 2; x++)
            {
                for (int z = -1; z < 2; z++)
                {
                    // Client only: each of the 27 iterations has a 10% chance to spawn break
                    // particles.
                    if (this.field_145850_b.field_72995_K && dispatchRandom7(this.field_145850_b.field_73012_v) < 0.1D)
                    {
                        FMLClientHandler.instance().getClient().field_71452_i.func_147215_a(thisVec.x + ((y == 3) ? x : 0), thisVec.y + y, thisVec.z + ((y == 3) ? z : 0), GSBlocks.SolarPanel, Block.func_149682_b(GSBlocks.SolarPanel) >> 12 & 0xFF);
                    }
                    
                    this.field_145850_b.func_147468_f(thisVec.x + ((y == 3) ? x : 0), thisVec.y + y, thisVec.z + ((y == 3) ? z : 0));
                }
            }
        }
        // The final true makes the base block drop its items.
        this.field_145850_b.func_147480_a(thisVec.x, thisVec.y, thisVec.z, true);
    }

    /**
     * Reads capacity, both angles, the disabled flag, the cooldown and the item list, then clears
     * initialised so the next tick redoes setup.
     */
    @Override
    public void func_145839_a(NBTTagCompound par1NBTTagCompound) {
        super.func_145839_a(par1NBTTagCompound);
        this.storage.setCapacity(par1NBTTagCompound.func_74760_g(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")));
        this.currentAngle = par1NBTTagCompound.func_74760_g(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));
        this.targetAngle = par1NBTTagCompound.func_74760_g(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));
        // setDisabled runs before the cooldown is read, so its own cooldown of 20 is replaced by
        // the saved value on the next line.
        setDisabled(0, par1NBTTagCompound.func_74767_n(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")));
        this.disableCooldown = par1NBTTagCompound.func_74762_e(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));


        // Type 10 asks for a list of compound tags.
        final NBTTagList itemList = par1NBTTagCompound.func_150295_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), 10);
        // The new array is as long as the current one, so the slot count stays 2.
        this.containingItems = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < itemList.func_74745_c(); ++i) {
            final NBTTagCompound itemTag = itemList.func_150305_b(i);
            final byte slotByte = itemTag.func_74771_c(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""));
            // The saved slot byte is read as unsigned, 0 to 255; entries for slots past the array
            // end are dropped.
            final int slotInt = slotByte & 0xFF;
            if (slotInt < this.containingItems.length) {
                this.containingItems[slotInt] = ItemStack.func_77949_a(itemTag);
            }
        }
        // Makes the first tick after loading read metadata and reset capacity.
        this.initialised = false;
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        // Capacity is saved even though the update method recomputes it from slot 1.
        nbt.func_74776_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), this.getMaxEnergyStoredGC());
        nbt.func_74776_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), this.currentAngle);
        nbt.func_74776_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), this.targetAngle);
        nbt.func_74768_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), this.disableCooldown);
        nbt.func_74757_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), this.getDisabled(0));


        final NBTTagList list = new NBTTagList();

        // Empty slots are skipped; each saved entry carries its slot index as a byte.
        for (int i = 0; i < this.containingItems.length; ++i) {
            if (this.containingItems[i] != null) {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), (byte)i);
                this.containingItems[i].func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a(TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), list);
    }

    /**
     * The dispatcher receives the ForgeDirection class and returns the set of input sides.
     */
    public EnumSet<ForgeDirection> getElectricalInputDirections() {
        return dispatchClassSet8((Class)ForgeDirection.class);
    }

    /**
     * The main output side together with UNKNOWN go to the two-enum dispatcher.
     */
    public EnumSet<ForgeDirection> getElectricalOutputDirections() {
        return dispatchEnumPair9(ForgeDirection.getOrientation((this.func_145832_p() & 0x3) + 2).getOpposite(), ForgeDirection.UNKNOWN);
    }

    /**
     * The low two metadata bits plus 2 give orientation 2 to 5, a horizontal face, and its
     * opposite is the output side.
     */
    public ForgeDirection getElectricalOutputDirectionMain() {
        return ForgeDirection.getOrientation((this.func_145832_p() & 0x3) + 2).getOpposite();
    }

    /**
     * Box from x−1 to x+2, y to y+4 and z−1 to z+2 so the 3×3 top at y+3 stays in view.
     */
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        return AxisAlignedBB.func_72330_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1, this.field_145851_c + 2, this.field_145848_d + 4, this.field_145849_e + 2);
    }
    
    public boolean func_145818_k_()
    {
        return true;
    }
	
	@Override
	public String func_145825_b()
    {
        // Picks one of two translation keys depending on tierGC, which the constructor sets to 1.
        return GCCoreUtil.translate(tierGC == 1 ? TileEntityFluidTank$TileEntityCargoFluidLoader.죜("") : TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""));
    }
	
	/**
	 * The index is ignored; a change is accepted only when the cooldown is 0 and then blocks
	 * further changes for 20 ticks.
	 */
	public void setDisabled(int index, boolean disabled) 
	{
		if (this.disableCooldown == 0)
		{
			this.disabled = disabled;
			this.disableCooldown = 20;
		}
	}

	@Override
	public boolean getDisabled(int index) 
	{
		return this.disabled;
	}

	/**
	 * Scales stored energy to the range 0..i before the double dispatcher; with i = 50, 20000
	 * stored and 40000 capacity the argument is 25.0, then cast to int.
	 */
	public int getScaledElecticalLevel(int i) 
	{
		return (int) dispatchDouble10(i * this.getEnergyStoredGC() / this.getMaxEnergyStoredGC());
	}
	
	// IInventory
	@Override
	public int func_70302_i_() {
		// Slot indexes outside 0..length−1 make every indexed method here throw
		// ArrayIndexOutOfBoundsException.
		return this.containingItems.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return this.containingItems[slot];
	}

	/**
	 * Removes up to amount items: a stack no larger than amount is handed over whole and the slot
	 * emptied, otherwise it is split and the slot emptied if it ends at 0.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (this.containingItems[slot] != null) {
			if (this.containingItems[slot].field_77994_a <= amount) {
				final ItemStack stack = this.containingItems[slot];
				this.containingItems[slot] = null;
				return stack;
			}
			final ItemStack stack = this.containingItems[slot].func_77979_a(amount);
			if (this.containingItems[slot].field_77994_a == 0) {
				this.containingItems[slot] = null;
			}

			return stack;
		}
		return null;
	}

	/**
	 * Hands the stack over and empties the slot; an empty slot gives null.
	 */
	@Override
	public ItemStack func_70304_b(int slot) {
		if (this.containingItems[slot] != null) {
			final ItemStack stack = this.containingItems[slot];
			this.containingItems[slot] = null;
			return stack;
		}
		return null;
	}

	/**
	 * Stores the given stack object itself and trims that same object down to 64 when it is
	 * larger.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		this.containingItems[slot] = stack;

		if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
			stack.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Usable only while this tile is still the one at its own coordinates and the player is within
	 * a squared distance of 64, that is 8 blocks, of the block centre.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	/**
	 * Every side exposes both slots.
	 */
	@Override
	public int[] func_94128_d(int side) {
		return new int[]{0, 1};
	}

	/**
	 * Insertion follows the slot rule below, so automation can only place electric items into slot
	 * 0.
	 */
	@Override
	public boolean func_102007_a(int slotID, ItemStack itemstack, int j) {
		return this.func_94041_b(slotID, itemstack);
	}

	/**
	 * Only slot 0 can be pulled out by automation; slot 1 cannot be extracted this way.
	 */
	@Override
	public boolean func_102008_b(int slotID, ItemStack itemstack, int j) {
		return slotID == 0;
	}

	/**
	 * The stack must not be null, since its item is read directly.
	 */
	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack) {
		return (slotID == 0 && ItemElectricBase.isElectricItem(itemstack.func_77973_b()));
	}

	/**
	 * Connects only to power networks, and only on the main output face.
	 */
	@Override
	public boolean canConnect(ForgeDirection direction, NetworkType type) {
		if (direction == null || direction.equals(ForgeDirection.UNKNOWN)) {
			return false;
		}
		
		return type == NetworkType.POWER ? direction == getElectricalOutputDirectionMain() : false;
	}
	
	// Bootstrap methods are resolved reflectively by name, so their names must stay as they are
	private static Object 礷(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      // The caller and name arguments are not read; the array of 10 is made on first use, and slot
      // 6 caches a constant call site bound to a static method found by class and method name,
      // adapted to t.
      if (callSites == null) callSites = new Object[10];
      if (callSites[6] == null) callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), t).asType(t));
      return callSites[6];
	}
	
	private static Object 쯀(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 8 the same way, with its own class and method names.
      if (callSites[8] == null) callSites[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
      return callSites[8];
	}
	
	private static Object 긇(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 7, using the same name source as the display-name lookup.
      if (callSites[7] == null) callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), t).asType(t));
      return callSites[7];
	}
	
	private static Object 㾳(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
	      if (callSites == null) callSites = new Object[10];
	      // Looks up an instance method, so t's first parameter type is dropped for the lookup and
	      // becomes the receiver; the result is cached in slot 5.
	      if (callSites[5] == null) callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), t.dropParameterTypes(0, 1)).asType(t));
	      return callSites[5];
		}
	
	private static Object 㥗(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
	      if (callSites == null) callSites = new Object[10];
	      // Caches slot 9 with a static lookup.
	      if (callSites[9] == null) callSites[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
	      return callSites[9];
		}
	
	private static Object 㡘(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 2 with a static lookup.
      if (callSites[2] == null) callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
      return callSites[2];
	}
	
	private static Object 甔(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 3 with a static lookup.
      if (callSites[3] == null) callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
      return callSites[3];
	}
	
	private static Object 㰽(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 4 with a static lookup.
      if (callSites[4] == null) callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
      return callSites[4];
	}
	
	private static Object 幂(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 0 with a static lookup.
      if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), t).asType(t));
      return callSites[0];
	}
	  
	private static Object ꨁ(Object caller, String f, MethodType t) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
      if (callSites == null) callSites = new Object[10];
      // Caches slot 1 with a static lookup.
      if (callSites[1] == null) callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), t).asType(t));
      return callSites[1];
	}
	
	/**
	 * Shared by the bootstrap methods above, each owning one fixed index from 0 to 9; entries are
	 * filled once and never replaced.
	 */
	private static transient volatile Object[] callSites;
	
	/**
	 * Links cell 0 on first call through handle0's bootstrap with the double-to-double type, then
	 * invokes the cached target; a link failure is cached too and rethrown on every later call.
	 */
	private static double dispatchDouble0(final double param1) {
		Linkage linked = (Linkage)Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
            // invokeExact needs the exact double(double) shape, which is why the argument and
            // result are typed and cast this way.
            return (double)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            // Any throwable from the target, checked or not, leaves unchanged through pass.
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Finds a static method of this class with the bootstrap shape from type0 and caches it in
	 * cell 1; reflective failures become matching LinkageErrors.
	 */
	private static MethodHandle handle0() {
		Linkage linked = (Linkage)Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Bootstrap shape: (Object, String, MethodType) returning Object, matching the methods above.
	 */
	private static MethodType type0() {
		  return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}
	
	/**
	 * Shape shared by the double dispatchers 0, 1, 2 and 10.
	 */
	private static MethodType type1() {
		  return MethodType.methodType(double.class, new Class[] { double.class });
	}

		
	/**
	 * Same pattern for cell 2, with its bootstrap from handle1; used for d2 in the ray setup.
	 */
	private static double dispatchDouble1(final double param1) {
		Linkage linked = (Linkage)Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handle1(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchDouble1 in cell 3.
	 */
	private static MethodHandle handle1() {
		Linkage linked = (Linkage)Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

		
	/**
	 * Cell 4, used for the inner call of d2.
	 */
	private static double dispatchDouble2(final double param1) {
		Linkage linked = (Linkage)Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handle2(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchDouble2 in cell 5.
	 */
	private static MethodHandle handle2() {
		Linkage linked = (Linkage)Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

		
	/**
	 * Cell 6, the outer int-pair call that receives MAX_GENERATE_WATTS.
	 */
	private static int dispatchIntPair3(final int param1, final int param2) {
		Linkage linked = (Linkage)Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(handle3(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(param1, param2);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchIntPair3 in cell 7.
	 */
	private static MethodHandle handle3() {
		Linkage linked = (Linkage)Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Shape int(int, int) for both int-pair dispatchers.
	 */
	private static MethodType type2() {
		  return MethodType.methodType(int.class, new Class[] { int.class, int.class });
	}

		
	/**
	 * Cell 8, the inner int-pair call that receives getGenerate() and 0.
	 */
	private static int dispatchIntPair4(final int param1, final int param2) {
		Linkage linked = (Linkage)Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(handle4(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(param1, param2);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchIntPair4 in cell 9.
	 */
	private static MethodHandle handle4() {
		Linkage linked = (Linkage)Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

		
	/**
	 * Cell 10, applied to the tilt and sun difference in getGenerate().
	 */
	private static float dispatchFloat5(final float param1) {
		Linkage linked = (Linkage)Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(handle5(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Cell 11; both float dispatchers link through this one handle.
	 */
	private static MethodHandle handle5() {
		Linkage linked = (Linkage)Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Shape float(float) for the two float dispatchers.
	 */
	private static MethodType type3() {
		  return MethodType.methodType(float.class, new Class[] { float.class });
	}

		
	/**
	 * Reuses handle5 but keeps its own call site in cell 12, so its target is linked apart from
	 * dispatchFloat5.
	 */
	private static float dispatchFloat6(final float param1) {
		Linkage linked = (Linkage)Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(handle5(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}

		
	/**
	 * Cell 13, called with the world's Random when deciding whether to spawn particles.
	 */
	private static double dispatchRandom7(Random param1) {
		Linkage linked = (Linkage)Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handle6(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchRandom7 in cell 14.
	 */
	private static MethodHandle handle6() {
		Linkage linked = (Linkage)Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(14, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Shape double(Random).
	 */
	private static MethodType type4() {
		  return MethodType.methodType(double.class, new Class[] { Random.class });
	}

		
	/**
	 * Cell 15; the raw EnumSet result is returned as the input-side set.
	 */
	private static EnumSet dispatchClassSet8(Class param1) {
		Linkage linked = (Linkage)Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handle7(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
            return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchClassSet8 in cell 16.
	 */
	private static MethodHandle handle7() {
		Linkage linked = (Linkage)Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Shape EnumSet(Class).
	 */
	private static MethodType type5() {
		  return MethodType.methodType(EnumSet.class, new Class[] { Class.class });
	}

		
	/**
	 * Cell 17; gets the main output face and UNKNOWN.
	 */
	private static EnumSet dispatchEnumPair9(Enum param1, final Enum param2) {
		Linkage linked = (Linkage)Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(handle8(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
            return (EnumSet)((CallSite)linked.get()).getTarget().invokeExact(param1, param2);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchEnumPair9 in cell 18.
	 */
	private static MethodHandle handle8() {
		Linkage linked = (Linkage)Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(18, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	/**
	 * Shape EnumSet(Enum, Enum).
	 */
	private static MethodType type6() {
		  return MethodType.methodType(EnumSet.class, new Class[] { Enum.class, Enum.class });
	}

		
	/**
	 * Cell 19, used by getScaledElecticalLevel.
	 */
	private static double dispatchDouble10(final double param1) {
		Linkage linked = (Linkage)Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(handle9(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(param1);
		} catch (Throwable thrown) {
            throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Caches the bootstrap handle for dispatchDouble10 in cell 20.
	 */
	private static MethodHandle handle9() {
		Linkage linked = (Linkage)Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, MethodHandles.lookup().findStatic(TileEntitySolarPanel.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(20, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	
	/**
	 * Holds either a linked value or the error from linking it; once stored, a cell never changes.
	 */
	private static final class Linkage {
		  /**
		   * Cells 0 to 20: even numbers up to 12 and 13, 15, 17, 19 hold call sites, the rest hold
		   * bootstrap handles.
		   */
		  static final AtomicReferenceArray cells = new AtomicReferenceArray(21);
		  
		  final Object value;
		  
		  final LinkageError error;
		  
		  Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
		  }
		  
		  /**
		   * compareAndSet keeps whichever entry arrived first, so racing threads all end up with
		   * the same stored value or error.
		   */
		  static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return (Linkage)cells.get(index);
		  }
		  
		  /**
		   * A cached failure is thrown again on each use, so a broken link stays broken.
		   */
		  Object get() {
            if (this.error != null)
            	throw this.error; 
            return this.value;
		  }
		  
		  /**
		   * args are the lookup, a name and the expected type; the bootstrap result must be a
		   * CallSite whose target type equals that type.
		   */
		  static Object site(MethodHandle mh, Object... args) {
            try {
                Object ret = mh.invokeWithArguments(args);
                if (!(ret instanceof CallSite))
                	throw new ClassCastException(); 
                if (!((CallSite)ret).getTarget().type().equals(args[2]))
                	throw new WrongMethodTypeException(); 
                return ret;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            } 
		  }
		  
		  /**
		   * Accepts only a handle with at least two parameters whose first is a Lookup, invokes it
		   * and casts the result through identity for the class in args[2].
		   */
		  static Object lock(MethodHandle mh, Object... args) {
            try {
                if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class)
                	throw new BootstrapMethodError(); 
                return MethodHandles.identity((Class)args[2]).invoke(mh.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            } 
		  }
		  
		  /**
		   * Returns a LinkageError cause as it is; otherwise maps IllegalAccessException,
		   * NoSuchMethodException and NoSuchFieldException to the matching Error, and anything
		   * else to IncompatibleClassChangeError.
		   */
		  static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
            	return (LinkageError)e.getCause(); 
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
            	error = new IllegalAccessError(e.getMessage()); 
            if (e instanceof NoSuchMethodException)
            	error = new NoSuchMethodError(e.getMessage()); 
            if (e instanceof NoSuchFieldException)
            	error = new NoSuchFieldError(e.getMessage()); 
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself.
            error.initCause((Throwable)((e.getCause() != null) ? e.getCause() : e));
            return error;
		  }
		  
		  /**
		   * The unchecked cast lets a checked throwable escape without a declaration; it never
		   * returns, and callers write throw pass(...) only to satisfy the compiler.
		   */
		  static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
		      throw (T) throwable;
		  }
	  }
};
