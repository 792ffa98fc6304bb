package zaldarex.systems.SolarSystem.moons.io.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.systems.SolarSystem.moons.io.blocks.IoBlockT5TreasureChest;

import java.util.List;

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
 * The treasure chest at the end of the dungeon of Io: a chest that stays locked until a key of
 * tier 5 opens it, and that joins a chest beside it into a double chest.
 */
public class TileEntityIoTreasureChest extends TileEntityAdvanced implements IInventory, IKeyable, IPacketReceiver
{
	private ItemStack[] chestContents = new ItemStack[27];

	/** Determines if the check for adjacent chests has taken place. */
	public boolean adjacentChestChecked = false;
	public TileEntityIoTreasureChest adjacentChestZNeg;
	public TileEntityIoTreasureChest adjacentChestXPos;
	public TileEntityIoTreasureChest adjacentChestXNeg;
	public TileEntityIoTreasureChest adjacentChestZPos;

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
	public int tier = 5;

	public TileEntityIoTreasureChest()
	{
		this(5);
	}

	public TileEntityIoTreasureChest(int tier)
	{
		this.tier = tier;
	}

	@Override
	public int func_70302_i_()
	{
		return 27;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return this.chestContents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (this.chestContents[slot] != null)
		{
			ItemStack stack;

			if (this.chestContents[slot].field_77994_a <= amount)
			{
				stack = this.chestContents[slot];
				this.chestContents[slot] = null;
				this.func_70296_d();
				return stack;
			}
			else
			{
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

	@Override
	public ItemStack func_70304_b(int slot)
	{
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

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.chestContents[slot] = stack;

		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}

		this.func_70296_d();
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.locked = nbt.func_74767_n("isLocked");
		this.tier = nbt.func_74762_e("tier");
		NBTTagList list = nbt.func_150295_c("Items", 10);
		this.chestContents = new ItemStack[this.func_70302_i_()];

		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound itemTag = list.func_150305_b(i);
			int slot = itemTag.func_74771_c("Slot") & 255;

			if (slot >= 0 && slot < this.chestContents.length)
			{
				this.chestContents[slot] = ItemStack.func_77949_a(itemTag);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74757_a("isLocked", this.locked);
		nbt.func_74768_a("tier", this.tier);
		NBTTagList list = new NBTTagList();

		for (int i = 0; i < this.chestContents.length; ++i)
		{
			if (this.chestContents[i] != null)
			{
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", (byte) i);
				this.chestContents[i].func_77955_b(itemTag);
				list.func_74742_a(itemTag);
			}
		}

		nbt.func_74782_a("Items", list);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_145836_u()
	{
		super.func_145836_u();
		this.adjacentChestChecked = false;
	}

	/** Performs the check for adjacent chests to determine if this chest is double or not. */
	public void checkForAdjacentChests()
	{
		if (!this.adjacentChestChecked)
		{
			this.adjacentChestChecked = true;
			this.adjacentChestZNeg = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1);
			this.adjacentChestXPos = this.chestAt(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestXNeg = this.chestAt(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestZPos = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1);
		}
	}

	private TileEntityIoTreasureChest chestAt(int x, int y, int z)
	{
		Block block = this.field_145850_b.func_147439_a(x, y, z);

		if (block instanceof IoBlockT5TreasureChest && this.field_145850_b.func_147438_o(x, y, z) instanceof TileEntityIoTreasureChest)
		{
			return (TileEntityIoTreasureChest) this.field_145850_b.func_147438_o(x, y, z);
		}

		return null;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		this.checkForAdjacentChests();
		++this.ticksSinceSync;
		float delta;

		if (!this.field_145850_b.field_72995_K && this.numUsingPlayers != 0 && (this.ticksSinceSync + this.field_145851_c + this.field_145848_d + this.field_145849_e) % 200 == 0)
		{
			this.numUsingPlayers = 0;
			delta = 5.0F;
			List<?> list = this.field_145850_b.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(this.field_145851_c - delta, this.field_145848_d - delta, this.field_145849_e - delta, this.field_145851_c + 1 + delta, this.field_145848_d + 1 + delta, this.field_145849_e + 1 + delta));

			for (Object entry : list)
			{
				EntityPlayer player = (EntityPlayer) entry;

				if (player.field_71070_bA instanceof ContainerChest)
				{
					IInventory inventory = ((ContainerChest) player.field_71070_bA).func_85151_d();

					if (inventory == this || inventory instanceof InventoryLargeChest && ((InventoryLargeChest) inventory).func_90010_a(this))
					{
						++this.numUsingPlayers;
					}
				}
			}
		}

		this.prevLidAngle = this.lidAngle;
		delta = 0.05F;

		if (this.numUsingPlayers > 0 && this.lidAngle == 0.0F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
		{
			this.playChestSound("random.chestopen");
		}

		if (this.numUsingPlayers == 0 && this.lidAngle > 0.0F || this.numUsingPlayers > 0 && this.lidAngle < 1.0F)
		{
			float oldLidAngle = this.lidAngle;

			if (this.numUsingPlayers > 0)
			{
				this.lidAngle += delta;
			}
			else
			{
				this.lidAngle -= delta;
			}

			if (this.lidAngle > 1.0F)
			{
				this.lidAngle = 1.0F;
			}

			if (this.lidAngle < 0.5F && oldLidAngle >= 0.5F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
			{
				this.playChestSound("random.chestclosed");
			}

			if (this.lidAngle < 0.0F)
			{
				this.lidAngle = 0.0F;
			}
		}
	}

	private void playChestSound(String sound)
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

		this.field_145850_b.func_72908_a(soundX, this.field_145848_d + 0.5D, soundZ, sound, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.6F);
	}

	@Override
	public boolean func_145842_c(int id, int value)
	{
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
		if (this.numUsingPlayers < 0)
		{
			this.numUsingPlayers = 0;
		}

		++this.numUsingPlayers;
		this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
		this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
		this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
	}

	@Override
	public void func_70305_f()
	{
		if (this.func_145838_q() instanceof IoBlockT5TreasureChest)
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
		return true;
	}

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		this.func_145836_u();
		this.checkForAdjacentChests();
	}

	@Override
	public String func_145825_b()
	{
		return GCCoreUtil.translate("container.treasurechest.name");
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public int getTierOfKeyRequired()
	{
		return this.tier;
	}

	@Override
	public boolean onValidKeyActivated(EntityPlayer player, ItemStack keyStack, int faceHit)
	{
		if (this.locked)
		{
			this.locked = false;

			if (!this.field_145850_b.field_72995_K)
			{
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

				if (--player.field_71071_by.func_70448_g().field_77994_a == 0)
				{
					player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
				}

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onActivatedWithoutKey(EntityPlayer player, int faceHit)
	{
		if (this.locked)
		{
			if (player.field_70170_p.field_72995_K)
			{
				GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(PacketSimple.EnumSimplePacket.S_ON_FAILED_CHEST_UNLOCK, new Object[] { this.getTierOfKeyRequired() }));
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean canBreak()
	{
		return false;
	}

	@Override
	public double getPacketRange()
	{
		return 20D;
	}

	@Override
	public int getPacketCooldown()
	{
		return 3;
	}

	@Override
	public boolean isNetworkedTile()
	{
		return true;
	}
}
