/*
 * Generates electrical energy from a multiblock made of this block and fake blocks stacked above
 * it, and charges an electric item held in its one inventory slot. Each update first passes the
 * previous generateWatts to receiveEnergyGC and runs the superclass update. On the side where
 * field_72995_K is false it then charges the slot item, counts down the disable cooldown,
 * recomputes solarStrength every 20 ticks by casting rays, and recomputes generateWatts from
 * getGenerate and getWindBoost. Storage capacity depends on the tier and is set again after an NBT
 * load through the initialised flag. Several small calls go through method-handle call sites
 * cached in the nested Linkage class.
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
import micdoodle8.mods.galacticraft.core.blocks.BlockMulti;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderSpaceStation;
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
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Electrical source tile with one slot that accepts only electric items; it connects to power
 * networks only on the single side given by getElectricalOutputDirectionMain.
 */
public class TileEntityWindTurbine extends TileBaseUniversalElectricalSource implements IMultiBlock, IPacketReceiver, IDisableableMachine, IInventory, ISidedInventory, IConnector
{
    /**
     * Number of unblocked ray origins found by the last ray test. It runs over a 4 by 4 grid
     * (offsets -1 to 2 on both axes), so the value stays between 0 and 16.
     */
    @NetworkedField(targetSide = Side.CLIENT)
	public int solarStrength = 0;
    /**
     * Only currentAngle steers the ray direction in the update; currentAngle and targetAngle are
     * written to and read back from NBT.
     */
    public float angle, targetAngle, currentAngle;
    /**
     * Changed only through setDisabled, so every change obeys the disableCooldown gate; while
     * true, getGenerate returns 0 and the ray test is skipped.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean disabled = false;
    /**
     * Set to 20 by each accepted setDisabled call and lowered by one per update where
     * field_72995_K is false; setDisabled ignores requests while it is above zero.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int disableCooldown = 0;
    /**
     * One slot; func_145839_a rebuilds the array at func_70302_i_() length, which is the current
     * length, so the size stays 1.
     */
    private ItemStack[] containingItems = new ItemStack[1];

    /**
     * Used as both the storage's max extract and max receive rates, and as the second argument
     * when generateWatts is computed.
     */
    public static final int MAX_GENERATE_WATTS = 450;
    /**
     * Recomputed on the side where field_72995_K is false, after receiveEnergyGC has already used
     * it, so energy added in one update comes from the value computed in the update before.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public float generateWatts = 0;

    /**
     * True after construction; func_145839_a clears it so the next update sets the storage
     * capacity again from tierGC.
     */
    private boolean initialised = false;

    /**
     * Delegates to tier 1, giving a 40000 capacity.
     */
    public TileEntityWindTurbine() 
    {   	
    	this(1);

    }
    
    /**
     * Tier 2 gets a capacity of 60000; every other tier value, including 0 or 3, gets 40000.
     * Extract and receive rates are both MAX_GENERATE_WATTS.
     */
    public TileEntityWindTurbine(int tier) {
        super();
        this.storage.setMaxExtract(MAX_GENERATE_WATTS);
        this.storage.setMaxReceive(MAX_GENERATE_WATTS);
        if(tier == 2)
        	this.storage.setCapacity(60000);
        else this.storage.setCapacity(40000);

        // Stores the tier that func_145825_b and the post-load capacity reset read later.
        this.setTierGC(tier);
        this.initialised = true;
    }

	/**
	 * Order matters: initialisation, then energy intake from the previous generateWatts, then the
	 * superclass update, then the work done where field_72995_K is false, and produce() last.
	 */
	@Override
    public void func_145845_h()
    {
		// After an NBT load this runs once and overwrites the capacity read from the tag with the
		// tier-based value, e.g. 60000 for tierGC 2 whatever was saved.
		if (!this.initialised)
        {
            this.func_145832_p();
            this.storage.setCapacity(this.tierGC == 2 ? 60000 : 40000);
            this.initialised = true;
        }
		
		receiveEnergyGC(null, generateWatts, false);
		super.func_145845_h();
		
        // Everything in this block runs only where field_72995_K is false, so the networked fields
        // are produced there and synced to the client.
        if (!this.field_145850_b.field_72995_K)
        {
            // Charges whatever is in slot 0 on every update; the slot may hold null.
            recharge(containingItems[0]);

            if (this.disableCooldown > 0) 
            {
                this.disableCooldown--;
            }
            
            // Runs on every 20th tick only, and only while enabled; when disabled, solarStrength
            // keeps its last value instead of being reset.
            if (!this.getDisabled(0) && this.ticks % 20 == 0)
            {
            	solarStrength = 0;
            	
                // In any other world provider the count stays at 0 after the reset above.
                if (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider) 
                {        
	                // Each ray takes 100 steps, i from 0 to 99.
	                final double maxDistance = 100.0D;	
	                
	                // The angle is shifted by 77.5 degrees and turned into radians: currentAngle
	                // 167.5 gives (167.5 - 77.5) * PI / 180 = PI / 2. The X step is the negated
	                // callDouble0 result, and the Y step nests callDouble2 inside callDouble1.
	                double directionX = -callDouble0((this.currentAngle - 77.5D) * Math.PI / 180.0D);
	        		double directionY = callDouble1(callDouble2((this.currentAngle - 77.5D) * Math.PI / 180.0D));
	                
	                // Count the positions above the turbine whose line along the current angle is not blocked
	                for (int y = -1; y <= 2; y++) 
	                {
	                    for (int x = -1; x <= 2; x++) 
	                    {
	                        // Grid cells where func_72937_j at height +2 is false are skipped and
	                        // add nothing.
	                        if (!this.field_145850_b.func_72937_j(this.field_145851_c + x, this.field_145848_d + 2, this.field_145849_e + y))
	                        {
	                            continue;
	                        }
	
	                        boolean canSee = true;
	                        // The ray starts three above the turbine; the loop variable y moves
	                        // the third (z) coordinate here, not the height.
	                        BlockVec3 thisVec = new BlockVec3(this).translate(x, 3, y);
	
	                        // Step 0 tests the start block itself, so a block there that passes
	                        // func_149662_c blocks the ray at once.
	                        for (double i = 0; i < maxDistance; ++i) 
	                        {
	                            // Only x and y advance and z stays put. Offsets are truncated
	                            // toward zero by the int cast: i = 3 and directionX = -0.4 give
	                            // -1.2, which becomes -1.
	                            BlockVec3 vecToCheck = thisVec.clone().translate((int)(i*directionX),(int)(i*directionY),0);	                            
	                            // The first block on the path for which func_149662_c is true ends
	                            // this ray.
	                            if (vecToCheck.getBlock(this.field_145850_b).func_149662_c()) 
	                            {
	                                canSee = false;
	                                break;
	                            }
	                                                    	
	                        }
	
	                        if (canSee) 
	                        {
	                            this.solarStrength++;
	                        }
	                    }
	                }
                }
            }
        }
        // generateWatts is set here only where field_72995_K is false; elsewhere it keeps the
        // synced value.
        if(!this.field_145850_b.field_72995_K)
        {
        	// Generation needs a positive getGenerate and func_72937_j true at the turbine's own
        	// position; otherwise generateWatts is zeroed.
        	if(this.getGenerate() > 0 && this.field_145850_b.func_72937_j(this.field_145851_c,  this.field_145848_d,  this.field_145849_e))
        		generateWatts = callFloat0(callFloat1(this.getGenerate(), 0), MAX_GENERATE_WATTS);
        	else
        		generateWatts = 0;
        }
        // Called on every update on both sides, after generateWatts has been refreshed.
        produce();
    }
	
	/**
	 * Returns 0 when disabled. Otherwise it takes the callInt0 result for field_145848_d / 10,
	 * builds 50 + 5 times that value, multiplies by getWindBoost, passes the product to
	 * func_76141_d, and scales by the config coefficient. For example, a callInt0 result of 6 with
	 * boost 1 gives 80 before func_76141_d.
	 */
	public float getGenerate()
	{
		if(getDisabled(0)) return 0;
		float windMod = (MathHelper.func_76141_d((50.0F + 5.0F * callInt0(this.field_145848_d / 10.0F)) * this.getWindBoost())); 
		return (windMod * GSConfigEnergy.coefficientWindTurbine);
	}
    
    /**
     * Three cases. A Galacticraft provider that is not a space station, with func_72937_j true at
     * this position, gives its wind level. A WorldProviderSurface gives 1. Everything else gives
     * 0, including space stations and Galacticraft worlds where the position check fails.
     */
    public float getWindBoost()
    {
    	if (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider && !(this.field_145850_b.field_73011_w instanceof WorldProviderSpaceStation) && this.field_145850_b.func_72937_j(this.field_145851_c, this.field_145848_d, this.field_145849_e)) 
        {
    		return ((IGalacticraftWorldProvider)this.field_145850_b.field_73011_w).getWindLevel();
        }
    	else if (this.field_145850_b.field_73011_w instanceof WorldProviderSurface) 
        {
    		return 1;
        }
    	return 0;
    }

    /**
     * Forwards to the block's func_149727_a with side 0, passing the tile's own coordinates again
     * as the three trailing arguments.
     */
    public boolean onActivated(EntityPlayer entityPlayer)
    {
        return this.func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, entityPlayer, 0, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    /**
     * Returning true keeps the update method running for this tile.
     */
    public boolean canUpdate()
    {
        return true;
    }

    /**
     * Every fake block is linked back to placedPosition with the same count of 1.
     */
    @Override
    public void onCreate(BlockVec3 placedPosition)
    {
        int count = 1;
        // Height limit taken as one less than func_72800_K().
        int maxHeight = this.field_145850_b.func_72800_K() - 1;

        // Nothing is placed when the first block above would pass the limit.
        if (placedPosition.y + 1 > maxHeight)
        {
            return;
        }

        // Places fake blocks one and two above the placed block.
        for (int y = 1; y <= 2; y++)
        {
            BlockVec3 vecHere = new BlockVec3(placedPosition.x, placedPosition.y + y, placedPosition.z);
            ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecHere, placedPosition, count);
        }

        // Guards only the top block, three above.
        if (placedPosition.y + 2 > maxHeight)
        {
            return;
        }

        // Both loops run a single time (x2 = 0, z2 = 0), so only one fake block is placed at +3.
        for (int x2 = 0; x2 < 1; x2++)
        {
            for (int z2 = 0; z2 < 1; z2++)
            {
                BlockVec3 vecHere2 = new BlockVec3(placedPosition.x + x2, placedPosition.y + 3, placedPosition.z + z2);
                ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecHere2, placedPosition, count);
            }
        }
    }

    /**
     * Clears the three blocks above, then breaks the turbine block itself, passing true to
     * func_147480_a.
     */
    @Override
    public void onDestroy(TileEntity callingBlock)
    {
        BlockVec3 thisVec = new BlockVec3(this);

        for (int y = 1; y <= 3; y++)
        {
            // The x and z loops each run once with 0, so the (y==3 ? x : 0) offsets always come
            // out as 0.
            for (int x = 0; x < 1; x++)
            {
                for (int z = 0; z < 1; z++)
                {
                    // Effects run only where field_72995_K is true, and only when callDouble3 on
                    // field_73012_v comes out below 0.1.
                    if (this.field_145850_b.field_72995_K && callDouble3(this.field_145850_b.field_73012_v) < 0.1D)
                    {
                        FMLClientHandler.instance().getClient().field_71452_i.func_147215_a(thisVec.x+(y==3?x:0), thisVec.y + y, thisVec.z+(y==3?z:0), GSBlocks.SolarPanel, Block.func_149682_b(GSBlocks.SolarPanel) >> 12 & 255);
                    }
                    this.field_145850_b.func_147468_f(thisVec.x + (y==3?x:0), thisVec.y + y, thisVec.z + (y==3?z:0));

                }
            }
        }
        this.field_145850_b.func_147480_a(thisVec.x, thisVec.y, thisVec.z, true);
    }

    /**
     * Reads fields in a set order. setDisabled runs before disableCooldown is read, so on a fresh
     * tile (cooldown 0) the saved flag is accepted; the cooldown of 20 it sets is then replaced by
     * the saved cooldown.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // This capacity lasts only until the next update, which resets it from tierGC because
        // initialised is cleared below.
        this.storage.setCapacity(nbt.func_74760_g(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")));
        this.currentAngle = nbt.func_74760_g(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""));
        this.targetAngle = nbt.func_74760_g(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""));
        this.setDisabled(0, nbt.func_74767_n(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")));
        this.disableCooldown = nbt.func_74762_e(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""));

        // Tag type 10 selects the list of compound entries written by func_145841_b.
        final NBTTagList itemList = nbt.func_150295_c(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), 10);
        this.containingItems = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < itemList.func_74745_c(); i++)
        {
            final NBTTagCompound slotTag = itemList.func_150305_b(i);
            // The & 255 reads the saved byte as unsigned (0 to 255); slots outside the array are
            // dropped without error.
            final int slot = slotTag.func_74771_c(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")) & 255;

            if (slot < this.containingItems.length)
            {
                // Slots missing from the list stay null in the new array.
                this.containingItems[slot] = ItemStack.func_77949_a(slotTag);
            }
        }
	
        // Makes the next update set the capacity again from tierGC.
        this.initialised = false;
    }

    /**
     * Writes the capacity, both angles, the cooldown, the disabled flag and the item list.
     * func_145839_a reads each of these back.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74776_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.getMaxEnergyStoredGC());
        nbt.func_74776_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.currentAngle);
        nbt.func_74776_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.targetAngle);
        nbt.func_74768_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.disableCooldown);
        nbt.func_74757_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), this.getDisabled(0));
        final NBTTagList inventoryList = new NBTTagList();

        // Only slots that are not null are written, each tagged with its index as a byte.
        for (int i = 0; i < this.containingItems.length; i++)
        {
            if (this.containingItems[i] != null)
            {
                final NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74774_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), (byte) i);
                this.containingItems[i].func_77955_b(slotTag);
                inventoryList.func_74742_a(slotTag);
            }
        }
        nbt.func_74782_a(TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), inventoryList);
    }

    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return callEnumSet0(ForgeDirection.class);
    }

    /**
     * Picks one side from the low two bits of func_145832_p() and adds UNKNOWN. 0 gives 2^1 = 3, 1
     * gives 3^1 = 2, 2 gives 4^1 = 5, and 3 gives 5^1 = 4.
     */
    public EnumSet<ForgeDirection> getElectricalOutputDirections()
    {
        return callEnumSet1(ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2) ^ 1), ForgeDirection.UNKNOWN);
    }

    /**
     * Same formula as the output set but without UNKNOWN; canConnect accepts only this side for
     * power.
     */
    public ForgeDirection getElectricalOutputDirectionMain()
    {
        return ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2) ^ 1);
    }

    /**
     * Widened beyond the block so the tall model is drawn: -1 to +2 along field_145851_c and
     * field_145849_e, and four up from field_145848_d.
     */
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox()
    {
        return AxisAlignedBB.func_72330_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1, this.field_145851_c + 2, this.field_145848_d + 4, this.field_145849_e + 2);
    }

    public boolean func_145818_k_()
    {
        return true;
    }

    /**
     * tierGC 1 selects the first translation key; every other tier selects the second.
     */
    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(this.tierGC == 1 ? TileEntityCargoFluidLoader$TileEntityRecycler.寛("") : TileEntityCargoFluidLoader$TileEntityRecycler.寛(""));
    }

    /**
     * The index is ignored. A call during the cooldown is dropped, and an accepted call restarts
     * the 20-update cooldown even if the flag value does not change.
     */
    public void setDisabled(int index, boolean disabled)
    {
        if (this.disableCooldown == 0)
        {
            this.disabled = disabled;
            this.disableCooldown = 20;
        }
    }

    /**
     * One flag serves every index.
     */
    public boolean getDisabled(int index)
    {
        return this.disabled;
    }

    /**
     * Stored energy times the argument, divided by capacity, is passed to callDouble4 and cast to
     * int. For example, 20000 of 40000 with argument 100 gives 50 before callDouble4.
     */
    public int getScaledElecticalLevel(int integer)
    {
        return (int) callDouble4(this.getEnergyStoredGC() * integer / this.getMaxEnergyStoredGC());
    }

    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length;
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return this.containingItems[index];
    }

    /**
     * With a null slot this returns null. If the stack is no larger than count, the whole stack is
     * removed; otherwise func_77979_a splits off count items, e.g. 10 items and count 4 return 4
     * and leave 6. A slot left at size 0 is cleared.
     */
    public ItemStack func_70298_a(int index, int count)
    {
        if (this.containingItems[index] != null)
        {
            if (this.containingItems[index].field_77994_a <= count)
            {
                final ItemStack stack = this.containingItems[index];
                this.containingItems[index] = null;
                return stack;
            }
            final ItemStack stack = this.containingItems[index].func_77979_a(count);

            if (this.containingItems[index].field_77994_a == 0)
            {
                this.containingItems[index] = null;
            }

            return stack;
        }
        return null;
    }

    /**
     * Empties the slot and returns what it held.
     */
    public ItemStack func_70304_b(int index)
    {
        if (this.containingItems[index] != null)
        {
            final ItemStack stack = this.containingItems[index];
            this.containingItems[index] = null;
            return stack;
        }
        return null;
    }

    /**
     * Stores the given instance, then cuts its size down to func_70297_j_() in place if it is
     * larger.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        this.containingItems[index] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Usable only while this tile is still the one at its position and func_70092_e to the block
     * centre (+0.5 on each axis) is at most 64.0.
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * No-op.
     */
    public void func_70295_k_()
    {
    }

    /**
     * No-op.
     */
    public void func_70305_f()
    {

    }

    /**
     * Every side exposes slot 0.
     */
    public int[] func_94128_d(int side)
    {
        return new int[] { 0 };
    }

    /**
     * The side is ignored; insertion follows func_94041_b.
     */
    public boolean func_102007_a(int slotID, ItemStack itemstack, int side)
    {
        return this.func_94041_b(slotID, itemstack);
    }

    /**
     * Any item may be taken out of slot 0 from any side.
     */
    public boolean func_102008_b(int slotID, ItemStack itemstack, int side)
    {
        return slotID == 0;
    }

    /**
     * Only slot 0, and only electric items. itemstack must not be null, since func_77973_b is
     * called on it.
     */
    public boolean func_94041_b(int slotID, ItemStack itemstack)
    {
        return slotID == 0 && ItemElectricBase.isElectricItem(itemstack.func_77973_b());
    }

    /**
     * null and UNKNOWN are refused. Power connects only on the main output side, and every other
     * network type is refused.
     */
    public boolean canConnect(ForgeDirection direction, NetworkType type)
    {
        if (direction == null || direction.equals(ForgeDirection.UNKNOWN))
        {
            return false;
        }

        if (type == NetworkType.POWER)
        {
			return direction == this.getElectricalOutputDirectionMain();
        }

        return false;
    }

    /**
     * Creates callSiteCache with 10 entries on first use, then builds slot 2 once as a
     * ConstantCallSite for a static method found by the names from 죜. It is adapted to type, and
     * later calls return the cached site. caller and name are not read.
     */
    private static Object linkSlot2(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[2] == null) {
            callSiteCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type).asType(type));
        }
        return callSiteCache[2];
    }

    /**
     * Same pattern as linkSlot2 for slot 3, with names resolved through 寛.
     */
    private static Object linkSlot3(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[3] == null) {
            callSiteCache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
        }
        return callSiteCache[3];
    }

    /**
     * Same pattern for slot 4.
     */
    private static Object linkSlot4(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[4] == null) {
            callSiteCache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type).asType(type));
        }
        return callSiteCache[4];
    }

    /**
     * Looks up a virtual method instead of a static one. The receiver is the first parameter of
     * type, so it is dropped from the lookup type and then restored by asType.
     */
    private static Object linkSlot5(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[5] == null) {
            callSiteCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSiteCache[5];
    }

    /**
     * Same static pattern for slot 1.
     */
    private static Object linkSlot1(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[1] == null) {
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
        }
        return callSiteCache[1];
    }

    /**
     * Same static pattern for slot 6, with names resolved through 㣊.
     */
    private static Object linkSlot6(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[6] == null) {
            callSiteCache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
        }
        return callSiteCache[6];
    }

    /**
     * Same pattern for slot 7.
     */
    private static Object linkSlot7(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[7] == null) {
            callSiteCache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
        }
        return callSiteCache[7];
    }

    /**
     * Same pattern for slot 8.
     */
    private static Object linkSlot8(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[8] == null) {
            callSiteCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), type).asType(type));
        }
        return callSiteCache[8];
    }

    /**
     * Same pattern for slot 9.
     */
    private static Object linkSlot9(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[9] == null) {
            callSiteCache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityRecycler.寛("")), TileEntityCargoFluidLoader$TileEntityRecycler.寛(""), type).asType(type));
        }
        return callSiteCache[9];
    }

    /**
     * Same pattern for slot 0.
     */
    private static Object linkSlot0(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSiteCache == null) {
            callSiteCache = new Object[10];
        }
        if (callSiteCache[0] == null) {
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), type).asType(type));
        }
        return callSiteCache[0];
    }

    /**
     * Shared by all ten linkSlot methods; index i holds the site built by linkSlot i.
     */
    private static transient volatile Object[] callSiteCache;

    /**
     * On first use, cell 0 gets a call site made by Linkage.site from the handle in
     * bootstrapHandle0, with type (double)double. A LinkageError is stored in the cell and
     * rethrown by get on this and every later call. Any Throwable from the target is rethrown
     * unchecked through pass.
     */
    private static double callDouble0(double a1) {
        Linkage cs = Linkage.cells.get(0);
        if (cs == null) {
            try {
                cs = Linkage.keep(0, Linkage.site(bootstrapHandle0(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType1()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(0, null, err);
            }
        }
        try {
            return (double)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Cell 1 caches a static handle on this class with the bootstrapType0 signature.
     * ReflectiveOperationException is turned into a matching LinkageError by failure, and that
     * error is kept.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage cs = Linkage.cells.get(1);
        if (cs == null) {
            try {
                cs = Linkage.keep(1, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(1, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * (Object, String, MethodType) returning Object, the same shape as the linkSlot methods.
     */
    private static MethodType bootstrapType0() {
        Class<?>[] variables = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, variables);
    }

    /**
     * (double) returning double, shared by callDouble0, callDouble1, callDouble2 and callDouble4.
     */
    private static MethodType bootstrapType1() {
        Class<?>[] variables = { double.class };
        return MethodType.methodType(double.class, variables);
    }

    /**
     * Same scheme as callDouble0, using cell 2 for the site and cell 3 for its bootstrap handle.
     */
    private static double callDouble1(double a1) {
        Linkage cs = Linkage.cells.get(2);
        if (cs == null) {
            try {
                cs = Linkage.keep(2, Linkage.site(bootstrapHandle1(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType1()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(2, null, err);
            }
        }
        try {
            return (double)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 3 the same way bootstrapHandle0 fills cell 1.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage cs = Linkage.cells.get(3);
        if (cs == null) {
            try {
                cs = Linkage.keep(3, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(3, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(3, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * Uses cells 4 and 5.
     */
    private static double callDouble2(double a1) {
        Linkage cs = Linkage.cells.get(4);
        if (cs == null) {
            try {
                cs = Linkage.keep(4, Linkage.site(bootstrapHandle2(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType1()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(4, null, err);
            }
        }
        try {
            return (double)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 5.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage cs = Linkage.cells.get(5);
        if (cs == null) {
            try {
                cs = Linkage.keep(5, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(5, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(5, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * Uses cells 6 and 7 with type (float, float) returning float.
     */
    private static float callFloat0(float a1, float a2) {
        Linkage cs = Linkage.cells.get(6);
        if (cs == null) {
            try {
                cs = Linkage.keep(6, Linkage.site(bootstrapHandle3(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType2()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(6, null, err);
            }
        }
        try {
            return (float)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1, a2);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 7.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage cs = Linkage.cells.get(7);
        if (cs == null) {
            try {
                cs = Linkage.keep(7, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(7, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(7, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * Two float parameters returning float, shared by callFloat0 and callFloat1.
     */
    private static MethodType bootstrapType2() {
        Class<?>[] variables = { float.class, float.class };
        return MethodType.methodType(float.class, variables);
    }

    /**
     * Uses cells 8 and 9.
     */
    private static float callFloat1(float a1, float a2) {
        Linkage cs = Linkage.cells.get(8);
        if (cs == null) {
            try {
                cs = Linkage.keep(8, Linkage.site(bootstrapHandle4(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType2()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(8, null, err);
            }
        }
        try {
            return (float)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1, a2);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 9.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage cs = Linkage.cells.get(9);
        if (cs == null) {
            try {
                cs = Linkage.keep(9, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(9, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(9, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * Uses cells 10 and 11 with type (float) returning int.
     */
    private static int callInt0(float a1) {
        Linkage cs = Linkage.cells.get(10);
        if (cs == null) {
            try {
                cs = Linkage.keep(10, Linkage.site(bootstrapHandle5(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType3()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(10, null, err);
            }
        }
        try {
            return (int)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 11.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage cs = Linkage.cells.get(11);
        if (cs == null) {
            try {
                cs = Linkage.keep(11, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(11, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * One float parameter returning int.
     */
    private static MethodType bootstrapType3() {
        Class<?>[] variables = { float.class };
        return MethodType.methodType(int.class, variables);
    }

    /**
     * Uses cells 12 and 13 with type (Random) returning double.
     */
    private static double callDouble3(Random a1) {
        Linkage cs = Linkage.cells.get(12);
        if (cs == null) {
            try {
                cs = Linkage.keep(12, Linkage.site(bootstrapHandle6(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType4()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(12, null, err);
            }
        }
        try {
            return (double)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 13.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage cs = Linkage.cells.get(13);
        if (cs == null) {
            try {
                cs = Linkage.keep(13, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(13, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * A Random parameter returning double.
     */
    private static MethodType bootstrapType4() {
        Class<?>[] variables = { Random.class };
        return MethodType.methodType(double.class, variables);
    }

    /**
     * Uses cells 14 and 15 with type (Class) returning EnumSet.
     */
    private static EnumSet callEnumSet0(Class a1) {
        Linkage cs = Linkage.cells.get(14);
        if (cs == null) {
            try {
                cs = Linkage.keep(14, Linkage.site(bootstrapHandle7(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType5()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(14, null, err);
            }
        }
        try {
            return (EnumSet)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 15.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage cs = Linkage.cells.get(15);
        if (cs == null) {
            try {
                cs = Linkage.keep(15, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(15, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(15, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * A Class parameter returning EnumSet.
     */
    private static MethodType bootstrapType5() {
        Class<?>[] variables = { Class.class };
        return MethodType.methodType(EnumSet.class, variables);
    }

    /**
     * Uses cells 16 and 17 with two Enum parameters.
     */
    private static EnumSet callEnumSet1(Enum a1, Enum a2) {
        Linkage cs = Linkage.cells.get(16);
        if (cs == null) {
            try {
                cs = Linkage.keep(16, Linkage.site(bootstrapHandle8(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType6()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(16, null, err);
            }
        }
        try {
            return (EnumSet)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1, a2);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 17.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage cs = Linkage.cells.get(17);
        if (cs == null) {
            try {
                cs = Linkage.keep(17, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(17, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    /**
     * Two Enum parameters returning EnumSet.
     */
    private static MethodType bootstrapType6() {
        Class<?>[] variables = { Enum.class, Enum.class };
        return MethodType.methodType(EnumSet.class, variables);
    }

    /**
     * Uses cells 18 and 19 with type (double) returning double.
     */
    private static double callDouble4(double a1) {
        Linkage cs = Linkage.cells.get(18);
        if (cs == null) {
            try {
                cs = Linkage.keep(18, Linkage.site(bootstrapHandle9(), (MethodHandles.Lookup)(MethodHandles.lookup()), "", bootstrapType1()), null);
            } catch (LinkageError err) {
                cs = Linkage.keep(18, null, err);
            }
        }
        try {
            return (double)((MethodHandle)((CallSite)cs.get()).getTarget()).invokeExact(a1);
        } catch (Throwable x) {
            throw Linkage.<RuntimeException>pass(x);
        }
    }

    /**
     * Fills cell 19.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage cs = Linkage.cells.get(19);
        if (cs == null) {
            try {
                cs = Linkage.keep(19, ((MethodHandles.Lookup)(MethodHandles.lookup())).findStatic(TileEntityWindTurbine.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException ex) {
                cs = Linkage.keep(19, null, Linkage.failure(ex));
            } catch (LinkageError err) {
                cs = Linkage.keep(19, null, err);
            }
        }
        return (MethodHandle)cs.get();
    }

    // Lazily resolved call sites and bootstrap handles, kept once per cell together with any linkage error
    private static final class Linkage {
        /**
         * Twenty cells. Each call method uses an even cell for its call site and the odd cell
         * after it for the bootstrap handle.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The resolved site or handle; null when linking failed.
         */
        final Object v;
        /**
         * The linking failure, if any. When set, get throws it instead of returning v.
         */
        final LinkageError e;
        Linkage(Object v, LinkageError e) {
            this.v = v;
            this.e = e;
        }
        /**
         * compareAndSet keeps only the first value stored in a cell. A thread that loses the race
         * gets the winner's entry back, so all callers share one result.
         */
        static Linkage keep(int i, Object v, LinkageError e) {
            Linkage.cells.compareAndSet(i, null, new Linkage(v, e));
            return Linkage.cells.get(i);
        }
        /**
         * A failed cell throws the same error on every call and is never linked again.
         */
        Object get() {
            if (this.e != null) {
                throw this.e;
            }
            return this.v;
        }
        /**
         * Calls the bootstrap with (lookup, name, type). The result must be a CallSite whose
         * target type equals arg[2]. Errors pass through unchanged and any other Throwable is
         * wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object ... arg) {
            try {
                Object cs = bootstrap.invokeWithArguments(arg);
                if (!(cs instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)cs).getTarget().type().equals((MethodType)arg[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }
        /**
         * Needs a bootstrap with at least two parameters whose first is a Lookup. The bootstrap's
         * result goes through an identity handle for the class in arg[2], which converts it to
         * that type.
         */
        static Object constant(MethodHandle bootstrap, Object ... arg) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)arg[2]).invoke(bootstrap.invokeWithArguments(arg));
            } catch (Error e) {
                throw e;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }
        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the default is
         * IncompatibleClassChangeError, replaced by the matching access, method or field error,
         * with the original cause attached where there is one.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            LinkageError e = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                e = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                e = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                e = new NoSuchFieldError(ex.getMessage());
            }
            e.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return e;
        }
        /**
         * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
         * RuntimeException return type lets callers write throw at the call site, though nothing
         * is ever returned.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T)e;
        }
        static {
            // Sized to the 20 cell indexes 0 to 19 used by the ten call and bootstrap-handle
            // pairs.
            cells = new AtomicReferenceArray<Linkage>(20);
        }
    }
}
