/*
 * Keeps a lockable chest's inventory, lid animation and lock state in a tile entity. The inventory
 * methods read and write chestContents and call func_70296_d after most changes, and func_145839_a
 * and func_145841_b carry the same slots, the lock flag and the key tier through NBT. Each tick,
 * func_145845_h first refreshes the four neighbour links through checkForAdjacentChests, then
 * recounts viewers on the server and steps the lid, playing sounds based on the neighbour layout.
 * A key unlocks this chest and its linked neighbours, while a keyless click on the client reports
 * the failure to the server. NBT keys, sound and translation keys and several call targets come
 * from the decrypt methods of the two helper classes, and the call targets are linked on first use
 * through Linkage cells.
 */
package zaldarex.systems.SolarSystem.planets.ceres.tile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.systems.SolarSystem.planets.ceres.blocks.CeresBlockT4TreasureChest;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IKeyable;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;

/**
 * Neighbouring chests of this same class are linked into one larger chest through the four
 * adjacentChest fields, and the lock, the open count and the lid all take those links into
 * account.
 */
public class TileEntityCeresTreasureChest extends TileEntityAdvanced implements IInventory, IKeyable, IPacketReceiver
{
    /**
     * Stacks by slot index, with null for an empty slot. The array starts with 36 entries, but
     * func_145839_a replaces it with one of func_70302_i_ (27) entries. Every accessor indexes it
     * directly, so a slot outside the current length throws ArrayIndexOutOfBoundsException.
     */
    private ItemStack[] chestContents = new ItemStack[36];

    /** Determines if the check for adjacent chests has taken place. */
    public boolean adjacentChestChecked = false;
    /**
     * Cached neighbours on the four horizontal sides, named by the axis and direction of the
     * offset. checkForAdjacentChests rebuilds them, and they stay null where no chest block sits.
     */
    public TileEntityCeresTreasureChest adjacentChestZNeg;
    public TileEntityCeresTreasureChest adjacentChestXPos;
    public TileEntityCeresTreasureChest adjacentChestXNeg;
    public TileEntityCeresTreasureChest adjacentChestZPos;

    /** The current angle of the chest lid (between 0 and 1) */
    public float lidAngle;

    /** The angle of the chest lid last tick */
    public float prevLidAngle;

    /** The number of players currently using this chest */
    public int numUsingPlayers;

    /** Server sync counter (checked every 200 ticks) */
    private int ticksSinceSync;

    /** Whether the treasure chest is currently locked or not */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean locked = true;

    /** The level of key required to unlock the chest */
    public int tier = 4;


    /**
     * A chest built without arguments needs a key of tier 4.
     */
    public TileEntityCeresTreasureChest()
    {
        this(4);
    }

    /**
     * func_145839_a later overwrites this tier with the value stored in NBT.
     */
    public TileEntityCeresTreasureChest(int tier)
    {
        this.tier = tier;
    }

    /**
     * The reported slot count. func_145839_a sizes chestContents from it, so loaded slots at index
     * 27 or above are dropped.
     */
    @Override
    public int func_70302_i_()
    {
        return 27;
    }

    /**
     * Returns the stack in the given slot
     */
    @Override
	public ItemStack func_70301_a(int slot)
    {
        return this.chestContents[slot];
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a new stack.
     */
    @Override
	public ItemStack func_70298_a(int slot, int amount)
    {
        // An empty slot yields null and leaves the inventory unchanged.
        if (this.chestContents[slot] != null)
        {
            ItemStack stack;

            // When the request covers the whole stack, the stored object itself is handed out and
            // the slot is emptied. For example, a slot holding 10 items asked for 16 returns that
            // stack and becomes null.
            if (this.chestContents[slot].field_77994_a <= amount)
            {
                stack = this.chestContents[slot];
                this.chestContents[slot] = null;
                this.func_70296_d();
                return stack;
            }
            else
            {
                // Otherwise func_77979_a splits off the requested amount. The zero check below
                // clears the slot if the split leaves the stored stack empty.
                stack = this.chestContents[slot].func_77979_a(amount);

                if (this.chestContents[slot].field_77994_a == 0)
                {
                    this.chestContents[slot] = null;
                }

                this.func_70296_d();
                return stack;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Removes and returns the stack in the given slot.
     */
    @Override
	public ItemStack func_70304_b(int slot)
    {
        // Unlike func_70298_a, this path empties the slot without calling func_70296_d.
        if (this.chestContents[slot] != null)
        {
            ItemStack stack = this.chestContents[slot];
            this.chestContents[slot] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory
     */
    @Override
	public void func_70299_a(int slot, ItemStack stack)
    {
        // The stack is stored before it is capped, so the cap below changes the caller's own
        // object.
        this.chestContents[slot] = stack;

        // Caps the count at func_70297_j_. For example, a stack of 80 is stored as 64.
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    /**
     * Restores the lock flag, the tier and the slots from NBT. It rebuilds chestContents from
     * scratch, so slots missing from the tag end up empty rather than keeping old stacks.
     */
    @Override
	public void func_145839_a(NBTTagCompound nbt)
    {
		super.func_145839_a(nbt);
        this.locked = nbt.func_74767_n(TileEntityCeresTreasureChestStringsB.decrypt(""));
        this.tier = nbt.func_74762_e(TileEntityCeresTreasureChestStringsB.decrypt(""));
        // Type id 10 selects compound entries, which matches each element being read back as an
        // NBTTagCompound by func_150305_b.
        final NBTTagList list = nbt.func_150295_c(TileEntityCeresTreasureChestStringsB.decrypt(""), 10);
        this.chestContents = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            final NBTTagCompound itemTag = list.func_150305_b(i);
            // Masking with 255 turns the stored signed byte into 0 to 255. For example, a byte of
            // -1 becomes 255, which the bounds check then rejects.
            final int slot = itemTag.func_74771_c(TileEntityCeresTreasureChestStringsB.decrypt("")) & 255;

            if (slot >= 0 && slot < this.chestContents.length)
            {
                this.chestContents[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
	public void func_145841_b(NBTTagCompound nbt)
    {
        // Writes the same keys that func_145839_a reads, so the two methods must stay in step.
        super.func_145841_b(nbt);
        nbt.func_74757_a(TileEntityCeresTreasureChestStringsB.decrypt(""), this.locked);
        nbt.func_74768_a(TileEntityCeresTreasureChestStringsB.decrypt(""), this.tier);
        final NBTTagList list = new NBTTagList();

        // Only occupied slots are written. Each entry records its own slot index, so gaps survive
        // a save and load.
        for (int i = 0; i < this.chestContents.length; ++i)
        {
            if (this.chestContents[i] != null)
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                // The cast to byte holds the index exactly for slots up to 127, which covers the
                // 27 slots the chest reports.
                itemTag.func_74774_a(TileEntityCeresTreasureChestStringsB.decrypt(""), (byte)i);
                this.chestContents[i].func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a(TileEntityCeresTreasureChestStringsB.decrypt(""), list);
    }

    @Override
	public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Whether this tile is still in place and the player is within eight blocks of it
     */
    @Override
	public boolean func_70300_a(EntityPlayer player)
    {
        // First checks that the tile stored at this position is still this object, so a replaced
        // or removed chest refuses use. The distance is measured from the block's centre, offset
        // by 0.5 on each axis.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    /**
     * Forces the adjacent chest check to run again.
     */
    @Override
	public void func_145836_u()
    {
        super.func_145836_u();
        // Clearing the flag makes the next checkForAdjacentChests call rescan the neighbours
        // instead of trusting the cached links.
        this.adjacentChestChecked = false;
    }

    /**
     * Called by a neighbour that has just rescanned. The side code names which of this chest's
     * fields should point back at that neighbour: 0 for adjacentChestZPos, 1 for
     * adjacentChestXNeg, 2 for adjacentChestZNeg and 3 for adjacentChestXPos. A mismatch, or a
     * neighbour for which func_145837_r is true, clears adjacentChestChecked so this chest rescans
     * on its next check.
     */
    private void func_90009_a(TileEntityCeresTreasureChest chest, int side)
    {
        if (chest.func_145837_r())
        {
            this.adjacentChestChecked = false;
        }
        else if (this.adjacentChestChecked)
        {
            // If the links have not been checked yet, there is nothing to compare, because a
            // rescan is already pending.
            switch (side)
            {
                case 0:
                    if (this.adjacentChestZPos != chest)
                    {
                        this.adjacentChestChecked = false;
                    }

                    break;

                case 1:
                    if (this.adjacentChestXNeg != chest)
                    {
                        this.adjacentChestChecked = false;
                    }

                    break;

                case 2:
                    if (this.adjacentChestZNeg != chest)
                    {
                        this.adjacentChestChecked = false;
                    }

                    break;

                case 3:
                    if (this.adjacentChestXPos != chest)
                    {
                        this.adjacentChestChecked = false;
                    }
            }
        }
    }

    /**
     * Performs the check for adjacent chests to determine if this chest is double or not.
     */
    
    public void checkForAdjacentChests()
    {
        // Runs at most once until something clears adjacentChestChecked. The flag is set before
        // the neighbour calls below, so a neighbour that calls back during this scan does not
        // start a second one.
        if (!this.adjacentChestChecked)
        {
            this.adjacentChestChecked = true;
            this.adjacentChestZNeg = null;
            this.adjacentChestXPos = null;
            this.adjacentChestXNeg = null;
            this.adjacentChestZPos = null;

            // The block at a neighbouring position decides whether a link exists. The cast that
            // follows relies on that block carrying a TileEntityCeresTreasureChest and would throw
            // ClassCastException for any other tile type.
            if (this.func_94044_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e))
            {
                this.adjacentChestXNeg = (TileEntityCeresTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e);
            }

            if (this.func_94044_a(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e))
            {
                this.adjacentChestXPos = (TileEntityCeresTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e);
            }

            if (this.func_94044_a(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1))
            {
                this.adjacentChestZNeg = (TileEntityCeresTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1);
            }

            if (this.func_94044_a(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1))
            {
                this.adjacentChestZPos = (TileEntityCeresTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1);
            }

            // Each neighbour found is told which of its fields should name this chest, by using
            // the opposite side. For example, the chest at z - 1 gets side 0 and checks its
            // adjacentChestZPos.
            if (this.adjacentChestZNeg != null)
            {
                this.adjacentChestZNeg.func_90009_a(this, 0);
            }

            if (this.adjacentChestZPos != null)
            {
                this.adjacentChestZPos.func_90009_a(this, 2);
            }

            if (this.adjacentChestXPos != null)
            {
                this.adjacentChestXPos.func_90009_a(this, 1);
            }

            if (this.adjacentChestXNeg != null)
            {
                this.adjacentChestXNeg.func_90009_a(this, 3);
            }
        }
    }

    /**
     * A position counts as a chest only when its block is a CeresBlockT4TreasureChest, so other
     * chest blocks never join.
     */
    private boolean func_94044_a(int x, int y, int z)
    {
        final Block block = this.field_145850_b.func_147439_a(x, y, z);
        return block != null && block instanceof CeresBlockT4TreasureChest;
    }

    
    @Override
    public void func_145845_h()
    {
        // The neighbour links are refreshed before the lid and sound logic below reads them.
        super.func_145845_h();
        this.checkForAdjacentChests();
        ++this.ticksSinceSync;
        float delta;

        // The recount runs only on the side where field_72995_K is false, only while someone is
        // counted, and only every 200 ticks. Adding the coordinates staggers chests, so one whose
        // x + y + z is 150 recounts at ticksSinceSync 50, 250 and so on.
        if (!this.field_145850_b.field_72995_K && this.numUsingPlayers != 0 && (this.ticksSinceSync + this.field_145851_c + this.field_145848_d + this.field_145849_e) % 200 == 0)
        {
            // The count is rebuilt from scratch, which corrects any drift left by missed open or
            // close calls.
            this.numUsingPlayers = 0;
            delta = 5.0F;
            // The search box reaches 5 blocks past each face of the block, an 11-block cube
            // centred on the chest.
            final List list = this.field_145850_b.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(this.field_145851_c - delta, this.field_145848_d - delta, this.field_145849_e - delta, this.field_145851_c + 1 + delta, this.field_145848_d + 1 + delta, this.field_145849_e + 1 + delta));
            final Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                final EntityPlayer player = (EntityPlayer)iterator.next();

                if (player.field_71070_bA instanceof ContainerChest)
                {
                    final IInventory inventory = ((ContainerChest)player.field_71070_bA).func_85151_d();

                    // A viewer counts if its open chest container shows this chest directly, or
                    // shows a combined InventoryLargeChest for which func_90010_a accepts this
                    // chest.
                    if (inventory == this || inventory instanceof InventoryLargeChest && ((InventoryLargeChest)inventory).func_90010_a(this))
                    {
                        ++this.numUsingPlayers;
                    }
                }
            }
        }

        // The previous angle is kept so that a renderer can blend between the two ticks.
        this.prevLidAngle = this.lidAngle;
        // At 0.05 per tick, the lid takes 20 ticks to go from fully closed to fully open.
        delta = 0.05F;

        // The opening sound plays on the tick the lid leaves 0 with viewers present. Only the
        // chest with no neighbour on its negative x or z side plays it, so a pair sounds once.
        if (this.numUsingPlayers > 0 && this.lidAngle == 0.0F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
        {
            double soundX = this.field_145851_c + 0.5D;
            double soundZ = this.field_145849_e + 0.5D;

            // Moving the source 0.5 toward a positive-side neighbour puts the sound at the centre
            // of the pair.
            if (this.adjacentChestZPos != null)
            {
                soundZ += 0.5D;
            }

            if (this.adjacentChestXPos != null)
            {
                soundX += 0.5D;
            }

            // The pitch is 0.6 plus one tenth of a float that openSoundPitch obtains from the
            // world's Random field_73012_v.
            this.field_145850_b.func_72908_a(soundX, this.field_145848_d + 0.5D, soundZ, TileEntityCeresTreasureChestStringsA.decrypt(""), 0.5F, openSoundPitch(this.field_145850_b.field_73012_v) * 0.1F + 0.6F);
        }

        // The lid moves only while it is out of place, meaning it is still open with no viewers or
        // not yet fully open with viewers.
        if (this.numUsingPlayers == 0 && this.lidAngle > 0.0F || this.numUsingPlayers > 0 && this.lidAngle < 1.0F)
        {
            final float oldLidAngle = this.lidAngle;

            if (this.numUsingPlayers > 0)
            {
                this.lidAngle += delta;
            }
            else
            {
                this.lidAngle -= delta;
            }

            // Clamping at 1 happens before the close-sound test, while clamping at 0 comes after
            // it.
            if (this.lidAngle > 1.0F)
            {
                this.lidAngle = 1.0F;
            }

            final float halfOpen = 0.5F;

            // The closing sound fires on the tick the angle crosses below one half while falling.
            // For example, a step from 0.52 to 0.47 triggers it, and as with opening only the
            // negative-most chest of a pair plays it.
            if (this.lidAngle < halfOpen && oldLidAngle >= halfOpen && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
            {
                double soundX = this.field_145851_c + 0.5D;
                double soundZ = this.field_145849_e + 0.5D;

                if (this.adjacentChestZPos != null)
                {
                    soundZ += 0.5D;
                }

                if (this.adjacentChestXPos != null)
                {
                    soundX += 0.5D;
                }

                this.field_145850_b.func_72908_a(soundX, this.field_145848_d + 0.5D, soundZ, TileEntityCeresTreasureChestStringsA.decrypt(""), 0.5F, closeSoundPitch(this.field_145850_b.field_73012_v) * 0.1F + 0.6F);
            }

            // Clamped after the sound test, so a final step below zero still counts as crossing
            // one half only if it started at or above it.
            if (this.lidAngle < 0.0F)
            {
                this.lidAngle = 0.0F;
            }
        }
    }

    @Override
	public boolean func_145842_c(int id, int value)
    {
        // Event id 1 carries the viewer count, matching the id and value that func_70295_k_ and
        // func_70305_f pass to func_147452_c. Other ids go to the superclass.
        if (id == 1)
        {
            this.numUsingPlayers = value;
            return true;
        }
        else
        {
            return super.func_145842_c(id, value);
        }
    }

    @Override
	public void func_70295_k_()
    {
        // A count driven below zero by unmatched close calls is reset before incrementing, so the
        // first viewer after that always makes the count 1.
        if (this.numUsingPlayers < 0)
        {
            this.numUsingPlayers = 0;
        }

        ++this.numUsingPlayers;
        // Sends the new count with id 1, which func_145842_c applies, and then notifies the blocks
        // at this position and one below.
        this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
        this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
        this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
    }

    @Override
	public void func_70305_f()
    {
        // The decrement and broadcast happen only while the block here is still a
        // CeresBlockT4TreasureChest. This method has no floor at zero, so func_70295_k_ handles
        // negatives.
        if (this.func_145838_q() != null && this.func_145838_q() instanceof CeresBlockT4TreasureChest)
        {
            --this.numUsingPlayers;
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
            this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
            this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
        }
    }

    @Override
	public boolean func_145818_k_()
    {
        // Always true.
        return true;
    }

    @Override
    public void func_145843_s()
    {
       super.func_145843_s();
       // After the superclass call, the flag is cleared and the neighbours are rescanned at once,
       // so each neighbour found receives func_90009_a with this chest and can drop its cached
       // link.
       this.func_145836_u();
       this.checkForAdjacentChests();
    }

    @Override
    public String func_145825_b()
    {
        // The translation key is chosen by the effective side, then translated through GCCoreUtil.
        return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT ? GCCoreUtil.translate(TileEntityCeresTreasureChestStringsB.decrypt("")) : GCCoreUtil.translate(TileEntityCeresTreasureChestStringsB.decrypt("")); 
    }

    /**
     * Returns true if automation can insert the given item in the given slot.
     */
    
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Any item is accepted in any slot.
        return true;
    }

    /**
     * The tier of IKeyable required to unlock the chest
     */
    
    @Override
    public int getTierOfKeyRequired()
    {
        // The tier is stored in NBT, so a loaded chest keeps the tier it was saved with.
        return tier;
    }

    /**
     * Called when a valid IKeyable item is activated whilst looking at the block.
     * Return whether the usage of this key was successful.
     */
    
    @Override
    public boolean onValidKeyActivated(EntityPlayer player, ItemStack keyStack, int faceHit)
    {
    	// An already unlocked chest returns false, so the key is not consumed.
    	if (this.locked)
        {
            // The flag is cleared on both sides. On the client the method then still returns
            // false, because only the server consumes the key and reports success.
            this.locked = false;

            if (!this.field_145850_b.field_72995_K)
            {
                // Only directly linked neighbours are unlocked, so checkForAdjacentChests must
                // have run for a pair to open together.
                if (this.adjacentChestXNeg != null)
                {
                    this.adjacentChestXNeg.locked = false;
                }
                if (this.adjacentChestXPos != null)
                {
                    this.adjacentChestXPos.locked = false;
                }
                if (this.adjacentChestZNeg != null)
                {
                    this.adjacentChestZNeg.locked = false;
                }
                if (this.adjacentChestZPos != null)
                {
                    this.adjacentChestZPos.locked = false;
                }

                // Takes one key from the stack that func_70448_g returns. When that empties it,
                // the slot at field_70461_c is set to null rather than keeping an empty stack.
                if (--player.field_71071_by.func_70448_g().field_77994_a == 0)
                {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Called when the treasure chest is activated without a key unlocking it
     */
    
    @Override
    public boolean onActivatedWithoutKey(EntityPlayer player, int faceHit)
    {
    	// A locked chest reports the click as handled, which returns true on both sides.
    	if (this.locked)
        {
            if (player.field_70170_p.field_72995_K)
            {
                // Only the client sends the failure packet. Its single argument is the required
                // tier, boxed by failedUnlockArg.
                GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_ON_FAILED_CHEST_UNLOCK, new Object[] { failedUnlockArg(this.getTierOfKeyRequired()) }));
            }

            return true;
        }

        // An unlocked chest returns false.
        return false;
    }

    @Override
    public boolean canBreak()
    {
        // Always false.
        return false;
    }

    @Override
    public double getPacketRange()
    {
        // Range used for sending this tile's networked fields, such as locked.
        return 20D;
    }

    @Override
    public int getPacketCooldown()
    {
        // Cooldown value given for this tile's packet sending.
        return 3;
    }

    @Override
    public boolean isNetworkedTile()
    {
        return true;
    }

    /**
     * Bootstrap that binds a virtual method, with the receiver as the first parameter of the call site type.
     */
    private static Object findVirtualSite(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// Both bootstrap methods share one two-entry cache, with index 0 for the static site and
		// index 1 for the virtual site, created on first use.
		if (callSites == null) { callSites = new Object[2]; }
		if (callSites[1] == null)
		{
			// The caller and name arguments are not consulted. The class and method come from
			// decoded strings. The receiver is dropped from the type for the lookup, and asType
			// restores the call site's full type.
			MethodHandle target = MethodHandles.lookup().findVirtual(Class.forName(TileEntityCeresTreasureChestStringsB.decrypt("")), TileEntityCeresTreasureChestStringsB.decrypt(""), type.dropParameterTypes(0, 1)).asType(type);
			// A ConstantCallSite is built once and returned on later calls, so the target is fixed
			// after the first link.
			callSites[1] = (CallSite)new ConstantCallSite(target);
		}
		return callSites[1];
	}

    /**
     * Bootstrap that binds a static method of the call site type.
     */
	private static Object findStaticSite(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) { callSites = new Object[2]; }
		if (callSites[0] == null)
		{
			// Unlike findVirtualSite, the call site type is used as is, because a static target
			// has no receiver.
			MethodHandle target = MethodHandles.lookup().findStatic(Class.forName(TileEntityCeresTreasureChestStringsA.decrypt("")), TileEntityCeresTreasureChestStringsA.decrypt(""), type).asType(type);
			callSites[0] = (CallSite)new ConstantCallSite(target);
		}
		return callSites[0];
	}
	/**
	 * Shared cache of the two call sites built by findStaticSite and findVirtualSite, filled
	 * lazily and never cleared.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Links the call site lazily on first use and invokes it.
	 */
	private static float openSoundPitch(Random random)
	{
		// Cell 0 of Linkage holds this method's call site, or the error from linking it. After the
		// first attempt, every call reuses that outcome.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null)
		{
			try
			{
				// The bootstrap handle from getBS0 receives a lookup, a name and the type
				// (Random)float. Linkage.site checks that the returned site has exactly that type.
				linked = Linkage.keep(0, Linkage.site(getBS0(), MethodHandles.lookup(), "", randomFloatType()), null);
			}
			catch (LinkageError error)
			{
				// A failed link is stored as well, so every later call rethrows the same
				// LinkageError instead of retrying.
				linked = Linkage.keep(0, null, error);
			}
		}
		try
		{
			// invokeExact needs the exact type (Random)float, which the cast to float and the
			// Random argument supply.
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			// Whatever the target throws is rethrown unchanged through Linkage.pass, which needs
			// no checked-exception declaration.
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	/**
	 * Cell 1 caches a handle to one of this class's static bootstrap methods of type (Object,
	 * String, MethodType)Object. That type matches findStaticSite and findVirtualSite.
	 */
	private static MethodHandle getBS0()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityCeresTreasureChest.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				// Reflective failures are turned into matching LinkageErrors by Linkage.failure,
				// so Linkage.get can rethrow them as Errors.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * The shared bootstrap signature: caller, name and call site type, returning the call site as
	 * Object.
	 */
	private static MethodType bootstrapType()
	{
		Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameterTypes);
	}
	/**
	 * Type of the two sound-pitch call sites: one Random in, a float out.
	 */
	private static MethodType randomFloatType()
	{
		Class<?>[] parameterTypes = { Random.class };
		return MethodType.methodType(float.class, parameterTypes);
	}
	/**
	 * Works like openSoundPitch but with its own cell 2, so the closing sound's call site is
	 * linked and cached on its own.
	 */
	private static float closeSoundPitch(Random random)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(2, Linkage.site(getBS0(), MethodHandles.lookup(), "", randomFloatType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(2, null, error);
			}
		}
		try
		{
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		}
		catch (Throwable thrown)
		{
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	/**
	 * Boxes the tier for the failed-unlock packet through a call site of type (int)Integer, cached
	 * in cell 3.
	 */
	private static Integer failedUnlockArg(int tier)
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null)
		{
			try
			{
				// Uses the bootstrap from getBS1 rather than getBS0.
				linked = Linkage.keep(3, Linkage.site(getBS1(), MethodHandles.lookup(), "", tierType()), null);
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(3, null, error);
			}
		}
		try
		{
			// The cast to Integer and the int argument match the (int)Integer type that
			// invokeExact needs.
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(tier);
		}
		catch (Throwable thrown)
		{
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}
	/**
	 * Same lookup as getBS0 but cached separately in cell 4, so the two bootstrap handles fail or
	 * succeed on their own.
	 */
	private static MethodHandle getBS1()
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null)
		{
			try
			{
				linked = Linkage.keep(4, MethodHandles.lookup().findStatic(TileEntityCeresTreasureChest.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error)
			{
				linked = Linkage.keep(4, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linked = Linkage.keep(4, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Type of the failed-unlock call site: one int in, an Integer out.
	 */
	private static MethodType tierType()
	{
		Class<?>[] parameterTypes = { int.class };
		return MethodType.methodType(Integer.class, parameterTypes);
	}

	/**
	 * Holds a linked value or the error raised while linking it, one cell per call site.
	 */
	private static final class Linkage
	{
		/**
		 * Five cells: 0 to 2 for the three call sites and 1 and 4 for the bootstrap handles. Index
		 * 1 is shared by name with getBS0, as the callers use it.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error)
		{
			// compareAndSet keeps only the first result stored in a cell. A thread that lost the
			// race gets back the winner's entry, so all callers see one outcome.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored linking error is thrown on every access, and otherwise the linked value is
		 * returned.
		 */
		Object get()
		{
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// The arguments arrive as lookup, name and type, so arguments[2] is the expected
				// call site type checked below.
				Object made = bootstrap.invokeWithArguments(arguments);
				// A bootstrap that returns something other than a CallSite is rejected with
				// ClassCastException, which the catch below wraps.
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}
				// The target's type must equal the requested type exactly, or invokeExact in the
				// callers would fail later.
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error)
			{
				// Errors, including LinkageErrors, pass through as they are, and any other
				// Throwable is wrapped in BootstrapMethodError.
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Produces a constant from a bootstrap whose first parameter is a Lookup and which takes
		 * at least two parameters. The result is passed through an identity handle for the Class
		 * in arguments[2], which converts it to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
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
			// A LinkageError that is already present as the cause is returned as is.
			if (thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			// Maps the reflective exception to the matching LinkageError, with
			// IncompatibleClassChangeError for any kind not listed. For example, a
			// NoSuchMethodException becomes a NoSuchMethodError with the same message.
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
			// The cause is the original cause when one exists, and otherwise the exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The unchecked cast to T, inferred as RuntimeException at the call sites, lets any
		 * Throwable leave without being declared or wrapped. The return type lets callers write
		 * throw before the call.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
}
