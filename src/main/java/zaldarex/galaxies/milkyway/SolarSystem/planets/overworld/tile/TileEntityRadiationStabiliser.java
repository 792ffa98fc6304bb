/*
 * A Galacticraft-style electric machine block with a two-slot inventory that keeps a bubble
 * radius, bubbleSize, and a static set, loadedTiles, shared by every instance. On the server, each
 * tick grows the radius while powered and enabled, shrinks it otherwise, and bounds it with a cap
 * that depends on slot 1. On a dedicated server it sends the set's entries and the radius to
 * clients, which rebuild their copy from the stream. Validate, chunk unload and invalidate hand
 * the block's position and dimension to the set through helpers. Those helpers call through lazily
 * linked call sites cached in Linkage.cells.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.tile.IDisableableMachine;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3Dim;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.entities.IBubbleProvider;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;

/**
 * Implements sided inventory access for pipes and hoppers, the disableable-machine contract whose
 * disabled flag gates bubble growth, and the bubble-provider contract read by rendering and other
 * code.
 */
public class TileEntityRadiationStabiliser extends TileBaseElectricBlockWithInventory implements ISidedInventory, IDisableableMachine, IBubbleProvider 
{
	/**
	 * Slot 0 takes electric items and is the only slot exposed to sides; a non-null stack in slot
	 * 1 raises the bubble cap from 10 to 20. readFromNBT re-creates this array at its current
	 * length.
	 */
	private ItemStack[] containingItems = new ItemStack[2];
    /**
     * Marked for sync to the client side by the networked-field annotation; it is also saved to
     * and restored from NBT.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean shouldRenderBubble = true;
    
    /**
     * Radius in blocks. The server changes it each tick, and the client copy is overwritten by the
     * float at the end of every network packet.
     */
    public float bubbleSize;

    /**
     * Static, so one set serves all instances in a JVM. Entries are position-plus-dimension
     * values. On a client connected to a dedicated server, its contents are replaced from each
     * packet.
     */
    public static HashSet<BlockVec3Dim> loadedTiles = new HashSet();

    /**
     * Lazily created table of nine slots, one per bootstrap method below. Each method creates the
     * array if it is still null and then fills only its own slot.
     */
    private static transient volatile Object[] callSites;
    
    public TileEntityRadiationStabiliser() 
    {
		super();
		// Caps how much energy storage can hand out per extraction: 90 in hard mode, 45 otherwise.
		this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90F : 45F);
    }
    
    /**
     * Despite the name, this returns the squared distance from the block centre to the point, with
     * no square root. For a block at (0,64,0) and the point (3.5,64.5,4.5), dx=-3, dy=0, dz=-4, so
     * it returns 25.
     */
    public double getDistanceFromServer(double x, double y, double z)
    {
        double dx = this.field_145851_c + 0.5D - x;
        double dy = this.field_145848_d + 0.5D - y;
        double dz = this.field_145849_e + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }
    
    /**
     * Validate hook: after the superclass setup, the server side hands this block's coordinates
     * and the world's dimension id to the add helper together with the shared set.
     */
    @Override
    public void func_145829_t()
    {
        super.func_145829_t();

        if (!this.field_145850_b.field_72995_K)
        {
        	addLoadedTile(loadedTiles, new BlockVec3Dim(this.field_145851_c, this.field_145848_d, this.field_145849_e, field_145850_b.field_73011_w.field_76574_g));
        }
    }

    /**
     * Runs on both sides, with no side check, and passes the same position and dimension to the
     * remove helper before the superclass unload.
     */
    @Override
    public void onChunkUnload()
    {
    	removeLoadedTile(loadedTiles, new BlockVec3Dim(this.field_145851_c, this.field_145848_d, this.field_145849_e, field_145850_b.field_73011_w.field_76574_g));
        super.onChunkUnload();
    }

    /**
     * Invalidate hook. On the server it first walks a cube of positions around the block, then
     * passes the position to its own remove link. The superclass invalidate runs last on both
     * sides.
     */
    @Override
    public void func_145843_s()
    {
        if (!field_145850_b.field_72995_K)
        {
    		// Half-width of the cube, rounded up by ceiling: a radius of 10.3 gives 11, so the
    		// loops cover x-11 up to x+10 on each axis, since the upper bound is exclusive.
    		int bubbleRange = MathHelper.func_76143_f(this.bubbleSize);
    		// Squared radius truncated to int, so 10.3 gives 106; the loops below do not read it.
    		int bubbleRange2 = (int) (this.bubbleSize*this.bubbleSize);
    		for (int x2 = this.field_145851_c - bubbleRange; x2 < this.field_145851_c + bubbleRange; ++x2)
            {
                for (int y2 = this.field_145848_d - bubbleRange; y2 < this.field_145848_d + bubbleRange; ++y2)
                {
                    for (int z2 = this.field_145849_e - bubbleRange; z2 < this.field_145849_e + bubbleRange; ++z2)
                    {
                        this.field_145850_b.func_147439_a(x2, y2, z2);
                    }
                }
            }

            // This uses a separate cell from onChunkUnload, so the two remove paths link and cache
            // independently even though they share one bootstrap.
            removeLoadedTileOnDelete(loadedTiles, new BlockVec3Dim(this.field_145851_c, this.field_145848_d, this.field_145849_e, field_145850_b.field_73011_w.field_76574_g));
        }

        super.func_145843_s();
    }

	/**
	 * Squared distances aside, this is the range in blocks used for this tile's packets.
	 */
	@Override
	public double getPacketRange() 
	{
		return 64;
	}
    
    /**
     * Per-tick update. The client only runs the superclass tick, and the radius it shows comes
     * from packets.
     */
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            // All three conditions are needed to grow: stored energy above zero, the energy check
            // from the superclass, and not disabled by redstone or a toggle.
            if (this.getEnergyStoredGC() > 0 && this.hasEnoughEnergyToRun && !this.disabled)
            {
                // Growth is five times slower than shrinkage: from 0, reaching 10 takes 1000
                // powered ticks, while falling from 10 takes 200 unpowered ticks.
                this.bubbleSize += 0.01F;
            } else
            {
                this.bubbleSize -= 0.05F;
            }
            // The new size first goes through the float-pair link with 0, then through the second
            // link with the cap. The cap is 20 when slot 1 holds any stack and 10 when it is
            // empty.
            this.bubbleSize = clampBubbleSize(maxFloat(this.bubbleSize, 0.0F), this.containingItems[1] != null ? 20.0F : 10.0F);
        }
    }
    
    /**
     * Appends this tile's extra packet fields in a fixed order that readExtraNetworkedData must
     * mirror: a set count, four ints per entry, then the bubble float.
     */
    @Override
    public void addExtraNetworkedData(List<Object> networkedList)
    {
    	// Nothing is sent from the client side or from an invalidated tile, so such packets carry
    	// no extra fields.
    	if (!this.field_145850_b.field_72995_K && !this.func_145837_r())
    	{
    	 	// In single player the client runs in the same JVM and sees the same static set. The
    	 	// set is therefore sent only from a dedicated server, and otherwise a -1 count tells
    	 	// the client to keep its set.
    	 	if (MinecraftServer.func_71276_C().func_71262_S())
        	{
        		// The count precedes the entries so the reader knows how many groups of four ints
        		// follow; a set of 3 entries adds 12 ints after it.
        		networkedList.add(boxInt(sizeOf(loadedTiles)));
        		for (final Iterator<BlockVec3Dim> it = iteratorOf(loadedTiles); it.hasNext(); ) 
        		{ 
        			final BlockVec3Dim t = it.next(); 
        			// A null element is encoded as four -1 values, and the client skips any entry
        			// whose four values are all -1.
        			if (t == null) {
                		networkedList.add(boxMissing(-1));
                		networkedList.add(boxMissingY(-1));
                		networkedList.add(boxMissingZ(-1));
                		networkedList.add(boxMissingDim(-1));
        			} else {
                		networkedList.add(boxX(t.x));
                		networkedList.add(boxY(t.y));
                		networkedList.add(boxZ(t.z));
                		networkedList.add(boxDim(t.dim));
        			}
        		}
        	}
        	else
        	{
        		// Marker sent from a non-dedicated server; the client sees a negative count and
        		// leaves loadedTiles untouched.
        		networkedList.add(boxEmpty(-1));
        	}
    		
    		// The bubble size is always the last field, sent on both branches, so the reader can
    		// take it after the optional set data.
    		networkedList.add(boxFloat(this.bubbleSize));
    	}
    }
       
    /**
     * Reads fields only on the client, in exactly the order addExtraNetworkedData wrote them.
     */
    @Override
    public void readExtraNetworkedData(ByteBuf dataStream)
    {
        if (this.field_145850_b.field_72995_K)
        {
        	// A count of zero or more means a full set follows, and a negative count means the set
        	// data was not sent.
        	int loadedTilesSize = dataStream.readInt();
        	if (loadedTilesSize >= 0)
        	{
        		// The set is cleared before refilling, so the client holds exactly what the server
        		// listed and stale positions disappear.
        		clearLoadedTiles(loadedTiles);
        		for (int i = 0; i < loadedTilesSize; ++i)
        		{
        			final int x = dataStream.readInt();
        			final int y = dataStream.readInt();
        			final int z = dataStream.readInt();
        			final int dim = dataStream.readInt();
        			// Skips the all -1 placeholder written for null entries. A real block at
        			// (-1,-1,-1) in dimension -1 would be skipped as well.
        			if (x != -1 || y != -1 || z != -1 || dim != -1)
        				addLoadedTileFromNetwork(loadedTiles, new BlockVec3Dim(x, y, z, dim));
        		}
        	}
        	
        	// Read even when the set was skipped, because the writer appends it on both branches.
        	this.bubbleSize = dataStream.readFloat();
        }
    }
    
    /**
     * Client-only render bounds, spanning bubbleSize on each axis from the block's corner
     * coordinates so the bubble is not culled while its block is off screen.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        return AxisAlignedBB.func_72330_a(field_145851_c - bubbleSize, field_145848_d - bubbleSize, field_145849_e - bubbleSize, field_145851_c + bubbleSize, field_145848_d + bubbleSize, field_145849_e + bubbleSize);
    }
    
    /**
     * Restores the superclass state, then the optional visibility flag and size, each only if its
     * key exists, and finally the item list.
     */
    @Override
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);

        // Checking the key set first keeps the field's current value, true for visibility, when
        // the key is absent, since the getter would otherwise return false.
        if (compound.func_150296_c().contains(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")))
        {
            this.setBubbleVisible(compound.func_74767_n(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")));
        }
        if (compound.func_150296_c().contains(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")))
        {
            this.bubbleSize = compound.func_74760_g(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""));
        }
        
        // Type 10 asks for a list of compound tags; a missing key yields an empty list, so all
        // slots end up empty.
        final NBTTagList list = compound.func_150295_c(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), 10);
        // func_70302_i_ returns the current array length, so this replaces the array with an empty
        // one of the same size, two slots, before filling it.
        this.containingItems = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            final NBTTagCompound slotCompound = list.func_150305_b(i);
            // Masking with 255 turns the signed byte into 0..255, so a saved byte of -1 becomes
            // slot 255 and is then dropped by the bounds check.
            final int slot = slotCompound.func_74771_c(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")) & 255;

            // Entries for slots beyond the array are ignored rather than throwing, which protects
            // against data saved with a larger inventory.
            if (slot < this.containingItems.length)
            {
                this.containingItems[slot] = ItemStack.func_77949_a(slotCompound);
            }
        }
    }

    /**
     * Writes the visibility flag, the bubble size and a list of item compounds, each tagged with
     * its slot byte, after the superclass fields.
     */
    @Override
    public void func_145841_b(NBTTagCompound compound)
    {
        super.func_145841_b(compound);
        
        compound.func_74757_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.shouldRenderBubble);
        compound.func_74776_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), this.bubbleSize);

        final NBTTagList list = new NBTTagList();
        
        for (int slots = 0; slots < this.containingItems.length; ++slots)
        {
            // Empty slots are not written, so on reload they stay null in the freshly created
            // array.
            if (this.containingItems[slots] != null)
            {
                final NBTTagCompound slotCompound = new NBTTagCompound();
                // The slot index is stored as a byte; readFromNBT undoes this with the 255 mask.
                slotCompound.func_74774_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), (byte) slots);
                this.containingItems[slots].func_77955_b(slotCompound);
                list.func_74742_a(slotCompound);
            }
        }

        compound.func_74782_a(TileEntityPortableNuclearReactor$TileEntityLiquidExtractor.ഓ(""), list);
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
     * Removes up to count items from a slot and returns them, or null for an empty slot. Asking
     * for the whole stack or more hands over the stored stack object itself.
     */
    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        if (this.containingItems[index] != null)
        {
            ItemStack stack;

            // Example: a stack of 1, the limit here, with count 1 takes this branch, so the slot
            // becomes null and that stack is returned.
            if (this.containingItems[index].field_77994_a <= count)
            {
                stack = this.containingItems[index];
                this.containingItems[index] = null;
                return stack;
            } else
            {
                // splitStack takes count items off the stored stack and returns them as a new
                // stack, reducing the stored stack size.
                stack = this.containingItems[index].func_77979_a(count);

                // A split that leaves zero items would otherwise keep a zero-size stack in the
                // slot.
                if (this.containingItems[index].field_77994_a == 0)
                {
                    this.containingItems[index] = null;
                }

                return stack;
            }
        } else
        {
            return null;
        }
    }

    /**
     * Empties the slot and returns whatever it held, or null, when the container closes.
     */
    @Override
    public ItemStack func_70304_b(int index)
    {
        if (this.containingItems[index] != null)
        {
            final ItemStack stack = this.containingItems[index];
            this.containingItems[index] = null;
            return stack;
        } else
        {
            return null;
        }
    }

    /**
     * Stores the stack and then trims its size in place to the limit of 1; a stack of 5 put here
     * keeps only 1.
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

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public String func_145825_b()
    {
        return GCCoreUtil.translate(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""));
    }

    /**
     * Each slot holds at most one item.
     */
    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    /**
     * The player can use the block only while this exact tile is still at its position and the
     * player is within a squared distance of 64, that is 8 blocks, of the block centre.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Every side exposes only slot 0, so automation never reaches slot 1.
     */
    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0 };
    }

    /**
     * Insertion from a side follows the same rule as func_94041_b.
     */
    @Override
    public boolean func_102007_a(int slotID, ItemStack itemstack, int side)
    {
        return this.func_94041_b(slotID, itemstack);
    }

    /**
     * Slot 0 accepts a stack only if its item is an electric item, and every other slot rejects
     * all stacks.
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        switch (index)
        {
        case 0:
            return ItemElectricBase.isElectricItem(stack.func_77973_b());
        default:
            return false;
        }
    }

    @Override
    public float getBubbleSize()
    {
        return this.bubbleSize;
    }

    @Override
    public void setBubbleVisible(boolean shouldRender)
    {
        shouldRenderBubble = shouldRender;
    }

    @Override
    public boolean getBubbleVisible()
    {
        return this.shouldRenderBubble;
    }

    /**
     * Extraction from any side is allowed only for slot 0, whatever the stack.
     */
    @Override
    public boolean func_102008_b(int slotID, ItemStack itemstack, int side)
    {
        return slotID == 0;
    }

    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    /**
     * Energy is drawn only while the superclass energy check says there is enough to run.
     */
    @Override
    public boolean shouldUseEnergy()
    {
        return this.hasEnoughEnergyToRun;
    }

    @Override
    public ItemStack getBatteryInSlot() 
    {
        return func_70301_a(0);
    }
 
    /**
     * Tests whether a point lies strictly inside a sphere of radius bubbleSize centred on the
     * block centre. xDis holds the x offset, yDis the z offset and zDis the y offset.
     */
    public boolean inBubble(final double x, final double y, final double z)
    {
    	double Distance = bubbleSize*bubbleSize;
        double xDis = (this.field_145851_c+0.5D) - x;
        double yDis = (this.field_145849_e+0.5D) - z;
        double zDis = (this.field_145848_d+0.5D) - y;

        // Squared horizontal distance in the x-z plane, the first part of the squared 3D distance.
        double xzD = xDis*xDis + yDis*yDis;

        // Early exit implied by the next test, since xzD is at least xDis squared.
        if (xDis*xDis > Distance)
        {
            return false;
        }

        if (xzD > Distance)
        {
            return false;
        }

        // Strict comparison excludes the surface: with radius 5 and offsets (3,0,4), 9+0+16=25 is
        // not below 25, so the result is false.
        return xzD + zDis*zDis < Distance;
    }

    // Bootstrap methods; the linkers below look them up by name.
    private static Object ⲽ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        // The array is created lazily on first use; each method fills only its own slot, so the
        // array can be partly filled.
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[5] == null)
        {
            // Resolves a static method on a class found by name and wraps it in a ConstantCallSite
            // adapted to the requested type. Later calls return the cached site.
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type).asType(type));
        }
        return callSites[5];
    }

    private static Object 䶍(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[4] == null)
        {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type).asType(type));
        }
        return callSites[4];
    }

    private static Object 뚜(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[7] == null)
        {
            // For a virtual method, the requested type includes the receiver as its first
            // parameter. That parameter is dropped for findVirtual, and asType restores the full
            // shape the call site must have.
            callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[7];
    }

    private static Object 艚(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[1] == null)
        {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type).asType(type));
        }
        return callSites[1];
    }

    private static Object 䕦(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[0] == null)
        {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    private static Object 縉(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[2] == null)
        {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type).asType(type));
        }
        return callSites[2];
    }

    private static Object 춷(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[3] == null)
        {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    private static Object 㮀(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[8] == null)
        {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[8];
    }

    private static Object 嶵(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[9];
        }
        if (callSites[6] == null)
        {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[6];
    }
    
    /**
     * Calls the link stored in cell 0 with the set and the position and returns its boolean. The
     * first call links through the bootstrap from cell 1.
     */
    private static boolean addLoadedTile(HashSet bubbleTiles, Object object)
    {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // The three-argument form matches bootstrapType: a lookup, an empty name and the
                // (HashSet, Object) boolean type. site checks that the linked target has exactly
                // that type.
                linked = Linkage.keep(0, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", tileListType()), null);
            } catch (LinkageError error)
            {
                // Linking errors are cached too, so every later call rethrows the same error
                // instead of retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the static argument and return types to match tileListType
            // exactly, which the casts and the (HashSet, Object) parameters ensure.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(bubbleTiles, object);
        } catch (Throwable thrown)
        {
            // pass rethrows the original throwable unchanged, whether checked or not, and the
            // throw keeps the compiler satisfied.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 2 and the bootstrap from cell 3, and otherwise works like addLoadedTile.
     */
    private static boolean removeLoadedTile(HashSet bubbleTiles, Object object)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(removeBootstrap(), MethodHandles.lookup(), "", tileListType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(bubbleTiles, object);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same bootstrap as removeLoadedTile but its own cell, 4, so its call site is linked and
     * cached separately.
     */
    private static boolean removeLoadedTileOnDelete(HashSet bubbleTiles, Object object)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4, Linkage.site(removeBootstrap(), MethodHandles.lookup(), "", tileListType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(bubbleTiles, object);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Client-side counterpart of addLoadedTile, with its own cell, 28, the last of the 29 cells,
     * sharing the add bootstrap.
     */
    private static boolean addLoadedTileFromNetwork(HashSet bubbleTiles, Object object)
    {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(28, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", tileListType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(28, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(bubbleTiles, object);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Returns the int from the link in cell 11, typed (HashSet) int and bootstrapped through cell
     * 12. It is called once per packet to write the count.
     */
    private static int sizeOf(HashSet hashSet)
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(11, Linkage.site(sizeBootstrap(), MethodHandles.lookup(), "", sizeType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(hashSet);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Returns the Iterator from the link in cell 13, typed (HashSet) Iterator. The loop in
     * addExtraNetworkedData walks that iterator.
     */
    private static Iterator iteratorOf(HashSet hashSet)
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(13, Linkage.site(iteratorBootstrap(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        try
        {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(hashSet);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Calls the void link in cell 26 with the set and has no result; a linking failure is rethrown
     * here as in the other helpers.
     */
    private static void clearLoadedTiles(HashSet hashSet)
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(26, Linkage.site(clearBootstrap(), MethodHandles.lookup(), "", clearType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(26, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(hashSet);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Links an int-boxing call site stored in the given cell.
    private static Integer boxIntAt(int cell, int val)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(cell, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(val);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Each wrapper gets its own cell from 9 and 15 to 23, so every call point links its own call
     * site while sharing the one boxing bootstrap in cell 10.
     */
    private static Integer boxInt(int val) { return boxIntAt(9, val); }
    private static Integer boxMissing(int val) { return boxIntAt(15, val); }
    private static Integer boxMissingY(int val) { return boxIntAt(16, val); }
    private static Integer boxMissingZ(int val) { return boxIntAt(17, val); }
    private static Integer boxMissingDim(int val) { return boxIntAt(18, val); }
    private static Integer boxX(int val) { return boxIntAt(19, val); }
    private static Integer boxY(int val) { return boxIntAt(20, val); }
    private static Integer boxZ(int val) { return boxIntAt(21, val); }
    private static Integer boxDim(int val) { return boxIntAt(22, val); }
    private static Integer boxEmpty(int val) { return boxIntAt(23, val); }

    /**
     * Float counterpart of boxIntAt, with its call site in cell 24 and its bootstrap in cell 25;
     * it boxes the bubble size for the packet.
     */
    private static Float boxFloat(float val)
    {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(24, Linkage.site(boxFloatBootstrap(), MethodHandles.lookup(), "", boxFloatType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(24, null, error);
            }
        }
        try
        {
            return (Float) ((CallSite) linked.get()).getTarget().invokeExact(val);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Called with the new size and 0 in func_145845_h. The result comes from the link in cell 7,
     * typed (float, float) float, with its bootstrap in cell 8.
     */
    private static float maxFloat(float a, float b)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7, Linkage.site(maxBootstrap(), MethodHandles.lookup(), "", floatPairType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(a, b);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second bound in func_145845_h, taking the size and the cap of 10 or 20. It shares
     * floatPairType with maxFloat but links separately through cells 5 and 6.
     */
    private static float clampBubbleSize(float size, float max)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5, Linkage.site(clampBootstrap(), MethodHandles.lookup(), "", floatPairType()), null);
            } catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(size, max);
        } catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Resolves a bootstrap method of this class, caching the result in the given cell.
    private static MethodHandle bootstrapAt(int cell)
    {
        // Bootstrap handles share Linkage.cells with call sites, so every cell index must stay
        // unique. keep never overwrites a filled cell, so a reused index would return the wrong
        // object.
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                // Looks up a static method of this class with the bootstrap signature: Object
                // return, parameters Object, String and MethodType.
                linked = Linkage.keep(cell, MethodHandles.lookup().findStatic(TileEntityRadiationStabiliser.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error)
            {
                // Reflective failures are turned into the matching LinkageError so they can be
                // cached and rethrown like other linking errors.
                linked = Linkage.keep(cell, null, Linkage.failure(error));
            } catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Each named handle selects a fixed cell, and some handles serve several call sites: the add
     * bootstrap serves cells 0 and 28, and the remove bootstrap serves cells 2 and 4.
     */
    private static MethodHandle addBootstrap() { return bootstrapAt(1); }
    private static MethodHandle removeBootstrap() { return bootstrapAt(3); }
    private static MethodHandle clampBootstrap() { return bootstrapAt(6); }
    private static MethodHandle maxBootstrap() { return bootstrapAt(8); }
    private static MethodHandle boxIntBootstrap() { return bootstrapAt(10); }
    private static MethodHandle sizeBootstrap() { return bootstrapAt(12); }
    private static MethodHandle iteratorBootstrap() { return bootstrapAt(14); }
    private static MethodHandle boxFloatBootstrap() { return bootstrapAt(25); }
    private static MethodHandle clearBootstrap() { return bootstrapAt(27); }

    /**
     * Shape every bootstrap here must have: it takes the caller, a name and the requested
     * MethodType, and returns an Object that must turn out to be a CallSite.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Shape of the add and remove links: a set and an element in, a boolean out.
     */
    private static MethodType tileListType()
    {
        Class<?>[] parameters = {HashSet.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Shared by maxFloat and clampBubbleSize.
     */
    private static MethodType floatPairType()
    {
        Class<?>[] parameters = {float.class, float.class};
        return MethodType.methodType(float.class, parameters);
    }

    private static MethodType boxIntType()
    {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    private static MethodType sizeType()
    {
        Class<?>[] parameters = {HashSet.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodType iteratorType()
    {
        Class<?>[] parameters = {HashSet.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    private static MethodType boxFloatType()
    {
        Class<?>[] parameters = {float.class};
        return MethodType.methodType(Float.class, parameters);
    }

    private static MethodType clearType()
    {
        Class<?>[] parameters = {HashSet.class};
        return MethodType.methodType(void.class, parameters);
    }
    
    // Holds the outcome of linking each call site: either the linked value or the error to rethrow.
    private static final class Linkage 
    {
    	/**
    	 * Twenty-nine write-once slots, 0 to 28, indexed by the numbers hard-coded in the helpers
    	 * above. An empty slot means not yet linked.
    	 */
    	static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error)
        {
        	this.value = value;
        	this.error = error;
        }
        
        /**
         * compareAndSet lets only the first result into an empty cell. A thread that loses a race
         * gets the winner's stored value back, so all callers share one result.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cell stores either a value or an error; an error is thrown on every access, so a
         * failed link keeps failing the same way.
         */
        Object get()
        {
        	if (error != null)
            {
                throw error;
            } else
            {
                return value;
            }
        }

        /**
         * Runs a bootstrap with a lookup, a name and a type, and accepts the result only if it is
         * a CallSite whose current target has exactly that type.
         */
        static Object site(MethodHandle bootstrap, Object... args)
        {
            try
            {
                Object mid = bootstrap.invokeWithArguments(args);

                // A non-CallSite result and a type mismatch both raise an exception. That
                // exception is then wrapped as a BootstrapMethodError by the catch below.
                if (!(mid instanceof CallSite))
                {
                    throw new ClassCastException();
                } else if (!((CallSite) mid).getTarget().type().equals(args[2]))
                {
                    throw new WrongMethodTypeException();
                } else
                {
                    return mid;
                }
            } catch (Error error)
            {
                throw error;
            } catch (Throwable thrown)
            {
                throw new BootstrapMethodError (thrown);
            }
        }
        
        /**
         * Runs a bootstrap whose first parameter must be a MethodHandles.Lookup and casts its
         * result to the class in args[2]. A wrong shape raises BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... args)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError ();
                } else
                {
                    // Invoking identity on the class in args[2] casts the bootstrap result to that
                    // type, so a result of the wrong type fails here.
                    return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
                }
            } catch (Error error)
            {
                throw error;
            } catch (Throwable thrown)
            {
                throw new BootstrapMethodError (thrown);
            }
        }
        
        /**
         * Maps a reflective exception to a LinkageError. If its cause already is one, that cause
         * is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException cause)
        {
            if (cause.getCause() instanceof LinkageError)
            {
                return (LinkageError) cause.getCause();
            } else
            {
                // The tests run in sequence and each can replace the default
                // IncompatibleClassChangeError. A NoSuchMethodException becomes NoSuchMethodError,
                // and an IllegalAccessException becomes IllegalAccessError.
                IncompatibleClassChangeError e = new IncompatibleClassChangeError (cause.getMessage());

                if (cause instanceof IllegalAccessException)
                {
                    e = new IllegalAccessError (cause.getMessage());
                }

                if (cause instanceof NoSuchMethodException)
                {
                    e = new NoSuchMethodError (cause.getMessage());
                }

                if (cause instanceof NoSuchFieldException)
                {
                    e = new NoSuchFieldError (cause.getMessage());
                }

                // The cause chain points at the underlying cause when there is one, otherwise at
                // the reflective exception itself.
                e.initCause(cause.getCause() == null ? cause : cause.getCause());
                return e;
            }
        }
        
        /**
         * The unchecked cast to T lets any throwable, checked ones included, leave methods that do
         * not declare it. It never returns normally, and the return type lets callers write throw
         * pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T
        {
            throw (T)t;
        }
    }
}
