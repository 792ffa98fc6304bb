/*
 * Runs a turbine multiblock that turns the world's wind level and its own height into stored
 * electrical energy and outputs it through one horizontal face. Each tick, the update method first
 * credits the previous tick's generateWatts to storage. On the server it then recharges the item
 * in its single slot, recounts the unobstructed top cells every 20 ticks, and recomputes
 * generateWatts before produce() sends energy out. onCreate and onDestroy place and remove the
 * fake blocks that form the turbine's body, and the NBT methods save capacity, angles, disable
 * state and the slot. Several arithmetic and collection calls go through linkedCallN methods,
 * which build call sites once through the bootstrapSlot methods and cache them, or their linking
 * error, in the Linkage cells.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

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
 * Combines IMultiBlock placement with a one-slot sided inventory. The base class supplies storage,
 * tierGC, ticks, recharge and produce, which are used below.
 */
public class TileEntityWindTurbine extends TileBaseUniversalElectricalSource
implements IMultiBlock, IPacketReceiver, IDisableableMachine, IInventory, ISidedInventory, IConnector
{
	/**
	 * Number of the nine top cells found clear on the last scan, from 0 to 9. It is reset and
	 * recounted every 20 ticks on the server and sent to the client.
	 */
	@NetworkedField(targetSide = Side.CLIENT)
	public int solarStrength = 0;
	public float angle;
	public float targetAngle;
	/**
	 * Angle in degrees that sets the scan direction. It is saved and loaded with the tile, and
	 * 77.5 is subtracted from it before the conversion to radians.
	 */
	public float currentAngle;
	/**
	 * Changed only through setDisabled, so a change needs disableCooldown to be zero. A disabled
	 * turbine generates nothing and skips the scan.
	 */
	@NetworkedField(targetSide = Side.CLIENT) 
	public boolean disabled = false;
	/**
	 * Ticks left before setDisabled accepts another change. Each accepted change sets it to 20,
	 * and it counts down once per server tick.
	 */
	@NetworkedField(targetSide = Side.CLIENT) 
	public int disableCooldown = 0;
	/**
	 * Slot 0, the only slot, holds an item that update recharges from storage.
	 */
	private ItemStack[] containingItems = new ItemStack[1];
	/**
	 * Upper bound passed to the linked call that sets generateWatts. It equals the 450 max extract
	 * and receive rates set in the constructor.
	 */
	public static final int MAX_GENERATE_WATTS = 450;
	/**
	 * Energy credited to storage at the start of each tick. The server computes it later in the
	 * same tick, so each credit uses the value from the tick before.
	 */
	@NetworkedField(targetSide = Side.CLIENT) 
	public int generateWatts = 0;
	
	/**
	 * Cleared after an NBT load so the next update reapplies the tier capacity. The constructor
	 * sets it true.
	 */
	private boolean initialised = false;

	/**
	 * Defaults to tier 1, which gets the 40000 capacity.
	 */
	public TileEntityWindTurbine() {
		this(1);
	}
	
	public TileEntityWindTurbine(int tier) {
		// Transfers are limited to 450 in both directions. Tier 2 gets 60000 capacity, and every
		// other tier value gets 40000.
		this.storage.setMaxExtract(450);
		this.storage.setMaxReceive(450);
		if (tier == 2) {
			this.storage.setCapacity(60000);
		}
		else
			this.storage.setCapacity(40000);
		this.setTierGC(tier);
		this.initialised = true;
	}
	
	@Override
	public void func_145845_h()
	{
		// The NBT reader clears this flag, so on the first tick after loading the saved capacity
		// is replaced by the tier's value; for example, a tier 2 turbine returns to 60000.
		if (!this.initialised) {
			func_145832_p();
			this.storage.setCapacity(this.tierGC == 2 ? 60000 : 40000);
			this.initialised = true;
		}

	    // Credited before super's update so that this tick's produce() has the energy. It runs on
	    // both sides because generateWatts is a networked field.
	    this.receiveEnergyGC(null, generateWatts, false);
	    
	    super.func_145845_h();
		// The block below runs on the server only, that is, when the world is not remote.
		if (!this.field_145850_b.field_72995_K)
		{
	        // Charges the item in slot 0, if one is there, from storage.
	        this.recharge(this.containingItems[0]);
			
	        if (this.disableCooldown > 0) {
	        	this.disableCooldown--;
	        }
	        
			// Scans only every 20 ticks and only while enabled. When disabled, the old count is
			// kept.
			if (!this.getDisabled(0) && this.ticks % 20 == 0)
			{
				// Resets the count first. On providers that are not Galacticraft world providers,
				// the count stays 0.
				this.solarStrength = 0;

				if (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider)
				{
					final double distance = 100F;
					// Both step sizes come from the same angle, shifted by 77.5 degrees and
					// converted to radians. For currentAngle 167.5 the argument is 90*π/180, about
					// 1.5708.
					final double dx = -linkedCall0(((this.currentAngle-77.5D)*Math.PI)/180.0D);
					final double dy = linkedCall1(linkedCall2(((this.currentAngle-77.5D)*Math.PI)/180.0D));

					// Count the 3x3 top cells whose line along the current angle is free of opaque blocks
					for (int x = -1; x <= 1; x++)
						for (int z = -1; z <= 1; z++)
						{
							boolean clear = true;
							// Each start cell sits three blocks up, on the 3x3 layer that onCreate
							// fills, with x and z running from -1 to 1.
							BlockVec3 vec = new BlockVec3(this).translate(x, 3, z);

							// Walks 100 steps, and step 0 checks the start cell itself.
							for (double i = 0; i < distance; i++)
							{
								// Offsets are truncated toward zero at each step, so small step
								// sizes revisit the same block for several steps. z never changes,
								// so the line stays in the start cell's x-y plane.
								BlockVec3 pos = vec.clone().translate((int)(i * dx), (int)(i * dy), 0);

								// The first position whose block answers true to func_149662_c
								// ends this cell's walk as blocked.
								if (pos.getBlock(this.field_145850_b).func_149662_c())
								{
									clear = false;
									break;
								}
							}

							// A cell counts only if all 100 steps found no such block.
							if (clear)
								this.solarStrength++;
						}
				}
			}
		}

		// Generation is recomputed only on the server and reaches the client through the networked
		// field.
		if(!this.field_145850_b.field_72995_K)
		{
			// For a positive getGenerate, two linked calls combine the value first with 0 and then
			// with MAX_GENERATE_WATTS. Zero or less sets 0 directly.
			if (this.getGenerate() > 0F)
				this.generateWatts = linkedCall3(linkedCall4(this.getGenerate(), 0), MAX_GENERATE_WATTS);
			else
				this.generateWatts = 0;
		}
		// Runs on both sides every tick, after storage has been credited.
		this.produce();
	}

	/**
	 * Computes (50 + 5*k) * windBoost, where k is the linked call's int result for y/10. That
	 * product passes through MathHelper.func_76141_d, is multiplied by the config coefficient, and
	 * is truncated to int. For example, y=64 passes 6.4, and if k is 6 the base is 80 at wind 1.0.
	 * A disabled turbine or a wind level of 0 gives 0.
	 */
	public int getGenerate() {
		if (this.getDisabled(0))
			return 0;

		return (int) (MathHelper.func_76141_d((50F + (5F * linkedCall5(this.field_145848_d / 10F))) * getWindBoost()) * GSConfigEnergy.coefficientWindTurbine);
	}

	/**
	 * Galacticraft providers supply their own wind level, the surface provider a fixed 1.0, and
	 * any other provider 0, which makes getGenerate return 0 there.
	 */
	public float getWindBoost() {
		if (this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider)
			return ((IGalacticraftWorldProvider) this.field_145850_b.field_73011_w).getWindLevel();
		else 
			if (this.field_145850_b.field_73011_w instanceof WorldProviderSurface)
				return 1.0F;
		
		return 0;
	}

	/**
	 * Forwards to the block's own activation handler at this position, passing side 0 and the
	 * block coordinates as the hit point.
	 */
	public boolean onActivated(EntityPlayer entityPlayer)
	{
		return func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, entityPlayer, 0, this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public boolean canUpdate()
	{
		return true;
	}

	/**
	 * placedPosition is the main block. Every fake block made here records it as its main block,
	 * with meta 1.
	 */
	@Override
	public void onCreate(BlockVec3 placedPosition)
	{
		// Highest usable y is the world height minus one.
		final int maxY = this.field_145850_b.func_72800_K() - 1;

		// If even the block directly above would be out of range, nothing is placed.
		if (placedPosition.y + 1 > maxY)
			return;

		// Places a column of two fake blocks directly above the main block.
		for (int i = 1; i <= 2; i++)
		{
			BlockVec3 vecToAdd = new BlockVec3(placedPosition.x, placedPosition.y + i, placedPosition.z);

			((BlockMulti)GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecToAdd, placedPosition, 1);
		}

		// The top layer is skipped when y+2 is past maxY.
		if (placedPosition.y + 2 > maxY)
			return;

		// Places a 3x3 layer of nine fake blocks at y+3, centred on the column. This matches the
		// shape the render bounding box covers.
		for (int x = -1; x < 2; x++)
			for (int z = -1; z < 2; z++)
			{
				BlockVec3 vecToAdd = new BlockVec3(placedPosition.x + x, placedPosition.y + 3, placedPosition.z + z);

				((BlockMulti)GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecToAdd, placedPosition, 1);
			}
	}

	/**
	 * Clears the column and the top layer, then breaks the main block with drops.
	 */
	@Override
	public void onDestroy(TileEntity callingBlock)
	{
		final BlockVec3 thisVec = new BlockVec3(this);
		Block leaf;
		
		// For i of 1 and 2 the offsets are forced to 0, so the column cell is visited nine times
		// per level. Only at i of 3 is the full 3x3 cleared.
		for (int i = 1; i <= 3; i++)
		{
			for (int x = -1; x < 2; x++)
				for (int z = -1; z < 2; z++)
				{
					if (this.field_145850_b.field_72995_K)
					{
						// On the client, a visited position spawns break particles drawn with the
						// SolarPanel block only when the linked call on the world's Random yields
						// less than 0.10.
						if (linkedCall6(this.field_145850_b.field_73012_v) < 0.10D) {
							leaf = GSBlocks.SolarPanel;
							FMLClientHandler.instance().getClient().field_71452_i.func_147215_a(thisVec.x + ((i == 3) ? x : 0), thisVec.y + i, thisVec.z + ((i == 3) ? z : 0), leaf, Block.func_149682_b(leaf) >> 12 & 255);
						}
					}

					// Sets each visited position to air on both sides. Later visits to the same
					// column cell find it already cleared.
					this.field_145850_b.func_147468_f(thisVec.x + ((i == 3) ? x : 0), thisVec.y + i, thisVec.z + ((i == 3) ? z : 0));
				}
		}
		
		// Breaks the main block, with true requesting drops.
		this.field_145850_b.func_147480_a(thisVec.x, thisVec.y, thisVec.z, true);
	}

	/**
	 * Restores what func_145841_b writes: capacity, both angles, the disabled flag, the cooldown
	 * and the item list.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		// The loaded capacity lasts only until the next update, because initialised is cleared at
		// the end of this method.
		this.storage.setCapacity(nbt.func_74760_g(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")));
		this.currentAngle = nbt.func_74760_g(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""));
		this.targetAngle = nbt.func_74760_g(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""));
		// Order matters here. setDisabled runs before disableCooldown is read, so it applies only
		// while the field still holds 0, as on a new tile, and the saved cooldown then overwrites
		// the 20 it sets.
		this.setDisabled(0, nbt.func_74767_n(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")));
		this.disableCooldown = nbt.func_74762_e(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""));
		// Type 10 selects compound tags, one per stored stack.
		NBTTagList list = nbt.func_150295_c(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""), 10);
		// The array is rebuilt at its current size of 1, so any slot missing from the list ends up
		// empty.
		this.containingItems = new ItemStack[this.func_70302_i_()];

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound itemTag = list.func_150305_b(i);
			// The slot byte is masked with 255 to read it as 0 to 255. Entries at or beyond the
			// array length are dropped.
			int slot = itemTag.func_74771_c(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")) & 255;

			if (slot < this.containingItems.length)
			{
				this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
			}
		}
		
		// Forces the next update to reapply the tier capacity.
		this.initialised = false;
	}

	/**
	 * Writes capacity as a float, both angles, the cooldown and the disabled flag. It then writes
	 * the non-empty slots as a list of compounds, each tagged with its slot index as a byte.
	 */
	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74776_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.getMaxEnergyStoredGC());
		nbt.func_74776_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.currentAngle);
		nbt.func_74776_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.targetAngle);
		nbt.func_74768_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.disableCooldown);
		nbt.func_74757_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), this.getDisabled(0));
		NBTTagList list = new NBTTagList();

		// Empty slots are left out of the list, and the reader leaves them null.
		for (int i = 0; i < this.containingItems.length; ++i)
		{
			if (this.containingItems[i] != null)
			{
				NBTTagCompound itemTag = new NBTTagCompound();
				// The slot index fits in a byte, and the reader masks it back with 255.
				itemTag.func_74774_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), (byte)i);
				this.containingItems[i].func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}

		nbt.func_74782_a(TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""), list);
	}

	/**
	 * The set is built by a linked call from the ForgeDirection class.
	 */
	public EnumSet<ForgeDirection> getElectricalInputDirections()
	{
		return linkedCall7(ForgeDirection.class);
	}

	/**
	 * Returns the main output direction plus UNKNOWN.
	 */
	public EnumSet<ForgeDirection> getElectricalOutputDirections()
	{
		return linkedCall8(ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2)).getOpposite(), ForgeDirection.UNKNOWN);
	}

	/**
	 * The func_145832_p value masked with 3 gives 0 to 3, and adding 2 maps it onto the horizontal
	 * orientations 2 to 5, whose opposite is returned. For example, value 5 gives 5&3=1, so
	 * orientation 3 (SOUTH), and the output is NORTH.
	 */
	public ForgeDirection getElectricalOutputDirectionMain()
	{
		return ForgeDirection.getOrientation(((this.func_145832_p() & 3) + 2)).getOpposite();
	}

	/**
	 * Spans the 3x3 footprint and four blocks of height, covering the base, the column and the top
	 * layer at y+3.
	 */
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
	{
		return AxisAlignedBB.func_72330_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e - 1, this.field_145851_c + 2, this.field_145848_d + 4, this.field_145849_e + 2);
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	/**
	 * Picks one translation key for tier 1 and the other for any other tier.
	 */
	@Override
	public String func_145825_b()
	{
		return GCCoreUtil.translate(this.tierGC == 1 ? TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("") : TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""));
	}

	/**
	 * index is ignored. While disableCooldown is above 0 the request is dropped; otherwise the
	 * flag is set and a 20-tick cooldown starts, so two toggles within one second apply only the
	 * first.
	 */
	@Override
	public void setDisabled(int index, boolean disabled) {
		if (this.disableCooldown == 0) {
			this.disabled = disabled;
			this.disableCooldown = 20;
		}
	}

	/**
	 * index is ignored, because one flag covers the whole machine.
	 */
	@Override
	public boolean getDisabled(int index) {
		return this.disabled;
	}

	/**
	 * Takes stored energy as a fraction of capacity, multiplies by scale, passes the result
	 * through a linked call and truncates it. For example, 20000 of 40000 with scale 50 passes
	 * 25.0.
	 */
	public int getScaledElecticalLevel(int scale)
	{
		return (int) linkedCall9(this.getEnergyStoredGC() * scale / this.getMaxEnergyStoredGC());
	}

	public int func_70302_i_()
	{
		return this.containingItems.length;
	}

	/**
	 * slot must be 0, the only index.
	 */
	public ItemStack func_70301_a(int slot)
	{
		return this.containingItems[slot];
	}

	/**
	 * Removes up to amount items from the slot. A stack no larger than amount is taken whole and
	 * the slot emptied; otherwise amount is split off, so 10 items with amount 4 returns 4 and
	 * leaves 6. An empty slot gives null.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (this.containingItems[slot] != null)
		{
			ItemStack stack;

			if (this.containingItems[slot].field_77994_a <= amount)
			{
				stack = this.containingItems[slot];
				this.containingItems[slot] = null;
				return stack;
			}
			else
			{
				stack = this.containingItems[slot].func_77979_a(amount);

				// Clears the slot if the split left nothing in it.
				if (this.containingItems[slot].field_77994_a == 0)
				{
					this.containingItems[slot] = null;
				}

				return stack;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Empties the slot and returns whatever it held, or null.
	 */
	@Override
	public ItemStack func_70304_b(int slot)
	{
		if (this.containingItems[slot] != null)
		{
			final ItemStack stack = this.containingItems[slot];
			this.containingItems[slot] = null;
			return stack;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Stores the given stack object itself, so the caller's stack is the one kept.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.containingItems[slot] = stack;

		// Trims the stored stack in place to the 64-item limit, which also changes the caller's
		// object.
		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Usable only while this tile is still the one at its position and the player is within
	 * squared distance 64, that is 8 blocks, of the block centre.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer entityplayer)
	{
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : entityplayer.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	/**
	 * Opening the inventory needs no action.
	 */
	@Override
	public void func_70295_k_() {}

	/**
	 * Closing the inventory needs no action.
	 */
	@Override
	public void func_70305_f() {}

	/**
	 * Exposes slot 0 on every side.
	 */
	@Override
	public int[] func_94128_d(int side)
	{
		return new int[] {0};
	}

	/**
	 * Insertion from any side follows func_94041_b.
	 */
	@Override
	public boolean func_102007_a(int slotID, ItemStack itemstack, int side)
	{
		return this.func_94041_b(slotID, itemstack);
	}

	/**
	 * Allows extraction from slot 0 on any side, whatever the item.
	 */
	@Override
	public boolean func_102008_b(int slotID, ItemStack itemstack, int side)
	{
		return slotID == 0;
	}

	/**
	 * Accepts only items that ItemElectricBase reports as electric, and only in slot 0.
	 */
	@Override
	public boolean func_94041_b(int slotID, ItemStack itemstack)
	{
		return slotID == 0 && ItemElectricBase.isElectricItem(itemstack.func_77973_b());
	}

	/**
	 * Accepts only power connections, and only on the main output face. A null or UNKNOWN
	 * direction is refused.
	 */
	@Override
	public boolean canConnect(ForgeDirection direction, NetworkType type)
	{
		if (direction == null || direction.equals(ForgeDirection.UNKNOWN) || type != NetworkType.POWER)
		{
			return false;
		}

		return direction == this.getElectricalOutputDirectionMain();
	}

	/**
	 * Holds up to ten call sites, one per index, built by bootstrapSlot0 to 9. Whichever slot runs
	 * first creates the array.
	 */
	private static transient volatile Object[] bootstrapCache;

	/**
	 * Has the (Object, String, MethodType) bootstrap shape of linkedType0, and caller and name are
	 * ignored. Slot 0 resolves a virtual method: it drops the receiver from type for the lookup,
	 * then adapts the handle back to the full type. Later calls return the cached
	 * ConstantCallSite.
	 */
	private static Object bootstrapSlot0(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[0] == null) {
	            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type.dropParameterTypes(0, 1)).asType(type));
	        }
	        return bootstrapCache[0];
	}

	/**
	 * Works like slot 0 but resolves a static method with the full type. The class and method
	 * names come from calls on another class.
	 */
	private static Object bootstrapSlot1(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[1] == null) {
	            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")),TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""),type).asType(type));
	        }
	        return bootstrapCache[1];
	}

	/**
	 * Same static lookup, cached at index 2.
	 */
	private static Object bootstrapSlot2(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[2] == null) {
	            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[2];
	}

	private static Object bootstrapSlot3(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[3] == null) {
	            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[3];
	}

	private static Object bootstrapSlot4(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[4] == null) {
	            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[4];
	}

	private static Object bootstrapSlot5(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[5] == null) {
	            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[5];
	}

	private static Object bootstrapSlot6(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[6] == null) {
	            bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")),TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""),type).asType(type));
	        }
	        return bootstrapCache[6];
	}

	private static Object bootstrapSlot7(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[7] == null) {
	            bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳("")),TileEntityGeothermalGenerator$TileEntityAdvFuelLoader.鶳(""),type).asType(type));
	        }
	        return bootstrapCache[7];
	}

	private static Object bootstrapSlot8(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[8] == null) {
	            bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[8];
	}

	/**
	 * Last of the ten slots, filling index 9.
	 */
	private static Object bootstrapSlot9(Object caller, String name, MethodType type) throws java.lang.ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	        if (bootstrapCache == null) {
	            bootstrapCache = new Object[10]; // number of call sites in the bytecode
	        }
	        if (bootstrapCache[9] == null) {
	            bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityStorageModule$TileEntityDuraluminumWire.蛀("")),TileEntityStorageModule$TileEntityDuraluminumWire.蛀(""),type).asType(type));
	        }
	        return bootstrapCache[9];
	}

	/**
	 * Caches the call site in cell 0 and its bootstrap handle in cell 1. First use links the site
	 * with the current lookup, an empty name and the (double)double type, and later uses invoke
	 * the cached target directly. A linking error is cached too, so every later call rethrows it.
	 */
	private static double linkedCall0(double a) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.linkSite(linkedHandle0(), MethodHandles.lookup(), "", linkedType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact (double)double type that linkSite checked. Anything the
			// target throws passes on unchanged through rethrow.
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	/**
	 * Looks up a static method of this class with the bootstrap shape from linkedType0 and caches
	 * the handle in cell 1. Reflection failures are converted to LinkageError and cached.
	 */
	private static MethodHandle linkedHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Shape of every bootstrap method: (Object, String, MethodType) returning Object, matching
	 * bootstrapSlot0 to 9.
	 */
	private static MethodType linkedType0() {
		Class<?>[] methodTypeArguments = {Object.class, String.class, MethodType.class};
		final MethodType callSiteType = MethodType.methodType(Object.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * (double)double type, shared by linkedCall0, 1, 2 and 9.
	 */
	private static MethodType linkedType1() {
		Class<?>[] methodTypeArguments = {double.class};
		final MethodType callSiteType = MethodType.methodType(double.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * Same pattern, using cells 2 and 3.
	 */
	private static double linkedCall1(double a) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.linkSite(linkedHandle1(), MethodHandles.lookup(), "", linkedType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle1() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Same pattern, using cells 4 and 5. Its result feeds linkedCall1 when computing the y step.
	 */
	private static double linkedCall2(double a) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.linkSite(linkedHandle2(), MethodHandles.lookup(), "", linkedType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle2() {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Int pair call using cells 6 and 7. Together with linkedCall4 it sets generateWatts against 0
	 * and MAX_GENERATE_WATTS.
	 */
	private static int linkedCall3(int a, int b) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.linkSite(linkedHandle3(), MethodHandles.lookup(), "", linkedType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle3() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (int,int)int type, used by linkedCall3 and 4.
	 */
	private static MethodType linkedType2() {
		Class<?>[] methodTypeArguments = {int.class, int.class};
		final MethodType callSiteType = MethodType.methodType(int.class, methodTypeArguments);
		return callSiteType;
	}

	private static int linkedCall4(int a, int b) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.linkSite(linkedHandle4(), MethodHandles.lookup(), "", linkedType2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle4() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Uses cells 10 and 11, and receives the y/10 float from getGenerate.
	 */
	private static int linkedCall5(float a) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.linkSite(linkedHandle5(), MethodHandles.lookup(), "", linkedType3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle5() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType linkedType3() {
		Class<?>[] methodTypeArguments = {float.class};
		final MethodType callSiteType = MethodType.methodType(int.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * Uses cells 12 and 13, and receives the world's Random in onDestroy.
	 */
	private static double linkedCall6(Random a) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.linkSite(linkedHandle6(), MethodHandles.lookup(), "", linkedType4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle6() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(13, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType linkedType4() {
		Class<?>[] methodTypeArguments = {Random.class};
		final MethodType callSiteType = MethodType.methodType(double.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * Uses cells 14 and 15, and returns the EnumSet for the input directions.
	 */
	private static EnumSet linkedCall7(Class a) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.linkSite(linkedHandle7(), MethodHandles.lookup(), "", linkedType5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle7() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(15, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType linkedType5() {
		Class<?>[] methodTypeArguments = {Class.class};
		final MethodType callSiteType = MethodType.methodType(EnumSet.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * Uses cells 16 and 17, and builds the output direction set from two enum values.
	 */
	private static EnumSet linkedCall8(Enum a, Enum b) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.linkSite(linkedHandle8(), MethodHandles.lookup(), "", linkedType6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (EnumSet) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle8() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(17, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType linkedType6() {
		Class<?>[] methodTypeArguments = {Enum.class, Enum.class};
		final MethodType callSiteType = MethodType.methodType(EnumSet.class, methodTypeArguments);
		return callSiteType;
	}

	/**
	 * Uses cells 18 and 19, and receives the scaled energy value.
	 */
	private static double linkedCall9(double a) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.linkSite(linkedHandle9(), MethodHandles.lookup(), "", linkedType1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(a);
		} catch (Throwable t) {
			throw Linkage.rethrow(t);
		}
	}

	private static MethodHandle linkedHandle9() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(TileEntityWindTurbine.class, "", linkedType0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(19, null, Linkage.toLinkageError(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Each cell holds one immutable result: either a linked value or the error that linking
	 * raised. The 20 cells give two per linkedCall, with the site at 2N and the bootstrap handle
	 * at 2N+1.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(20);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty cell, so when two threads race the first stored
		 * result wins and both return it. A later success never replaces a cached error.
		 */
		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Rethrows the cached error on every access, so a failed link fails the same way each
		 * time.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Invokes the bootstrap with (lookup, name, type). The result must be a CallSite whose
		 * target type equals arguments[2]; otherwise a ClassCastException or
		 * WrongMethodTypeException is raised and wrapped in BootstrapMethodError. Errors pass
		 * through unwrapped.
		 */
		static Object linkSite(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires at least two bootstrap parameters, the first a MethodHandles.Lookup. The
		 * bootstrap's result goes through an identity handle for the class in arguments[2], which
		 * converts it to that type.
		 */
		static Object linkConstant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflection failure to the matching LinkageError: access to IllegalAccessError,
		 * missing method to NoSuchMethodError, missing field to NoSuchFieldError, anything else to
		 * IncompatibleClassChangeError. A LinkageError cause is returned as is; otherwise the
		 * cause, or the exception itself, is attached.
		 */
		static LinkageError toLinkageError(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError converted = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				converted = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				converted = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				converted = new NoSuchFieldError(e.getMessage());
			}
			converted.initCause(e.getCause() == null ? e : e.getCause());
			return converted;
		}

		/**
		 * Throws e unchanged, including checked exceptions, because the cast to the erased T is
		 * unchecked. It never returns, and the RuntimeException return type only lets callers
		 * write throw before the call.
		 */
		static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
			throw (T) e;
		}
	}
}
