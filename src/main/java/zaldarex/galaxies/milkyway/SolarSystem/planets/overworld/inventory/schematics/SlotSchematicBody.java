/*
 * A crafting-grid slot for a body schematic: it decides which item each numbered slot accepts,
 * holds at most one item, and on the server sends a spark-particle packet for a block position to
 * nearby players in the same dimension. The constructor stores the slot index, the block
 * coordinates and the owning player. func_75218_e uses the coordinates and player, and
 * func_75214_a uses the stored index.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotSchematicBody extends Slot
{
    /**
     * A copy of the index given to the Slot superclass, so the item check can switch on it.
     */
    private final int index;
	/**
	 * Block coordinates (not the on-screen position): both the distance origin and the position
	 * sent in the particle packet.
	 */
	private final int x;
	private final int y;
	private final int z;
	/**
	 * The player whose world is scanned for recipients; a client-side player skips the whole
	 * notification.
	 */
	private final EntityPlayer player;

	public SlotSchematicBody(IInventory inventory, int index, int xDisplayPosition, int yDisplayPosition, int xCoord, int yCoord, int zCoord, EntityPlayer player)
	{
		super(inventory, index, xDisplayPosition, yDisplayPosition);
		this.index = index;
		this.x = xCoord;
		this.y = yCoord;
		this.z = zCoord;
		this.player = player;
	}

	@Override
	public void func_75218_e()
	{
		// Only a server-side player passes, so on the client this method does nothing.
		if (this.player instanceof EntityPlayerMP)
		{
			// Walks every player in the owner's world and casts each one to EntityPlayerMP, so
			// every entry in that list must be one.
			for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); i++)
			{
				EntityPlayerMP playerMP = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);

				// Sends only to players whose dimension id matches the id of the world's provider.
				if (playerMP.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g)
				{
					double deltaX = this.x - playerMP.field_70165_t;
					double deltaY = this.y - playerMP.field_70163_u;
					double deltaZ = this.z - playerMP.field_70161_v;

					// A squared distance below 400 means closer than 20 blocks, with no square
					// root. An offset of (12, 0, 16) gives 144 + 256 = 400, which is not less, so
					// nothing is sent; (12, 0, 15) gives 369, so the packet goes out.
					if (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ < 400)
					{
						// The packet carries only the three block coordinates of this slot.
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, new Object[]
                        { this.x, this.y, this.z }), playerMP);
					}
				}
			}
		}
	}

	/**
	 * Check if the stack is a valid item for this slot; each slot of the body schematic accepts only its own parts.
	 */
	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		// The item test depends only on the slot index; index 0 and any index above 24 fall to
		// default and reject every stack.
		switch (this.index)
		{
		// Plate slots (1, 2, 4, 5, 6, 9, 15, 19, 20, 22, 23, 24) take the Asteroids basic item
		// with damage 0, the Mars basic item with damage 3, or HeavyDutyPlates with any damage; &&
		// binds tighter than ||, so the damage check only applies to its own item.
		case 1:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 2:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 3:
			// Slots 3 and 21 take the item form of the spin thruster block, with any damage value.
			return stack.func_77973_b() == Item.func_150898_a(GCBlocks.spinThruster);
		case 4:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 5:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 6:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 7:
			return stack.func_77973_b() == GCItems.basicItem && stack.func_77960_j() == 20;
		case 8:
			return stack.func_77973_b() == GCItems.basicItem && stack.func_77960_j() == 19;
		case 9:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 10:
			// Slots 10, 11, 16 and 17 take only RocketModules with damage 3.
			return stack.func_77973_b() == GSItems.RocketModules && stack.func_77960_j() == 3;
		case 11:
			return stack.func_77973_b() == GSItems.RocketModules && stack.func_77960_j() == 3;
		case 12:
			// Slots 12 and 18 take the Asteroids basic item with damage 1 or a rocketEngine with
			// any damage.
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 1 || stack.func_77973_b() == GCItems.rocketEngine;
		case 13:
			return stack.func_77973_b() == GCItems.basicItem && stack.func_77960_j() == 14;
		case 14:
			return stack.func_77973_b() == GCItems.oxygenConcentrator;
		case 15:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 16:
			return stack.func_77973_b() == GSItems.RocketModules && stack.func_77960_j() == 3;
		case 17:
			return stack.func_77973_b() == GSItems.RocketModules && stack.func_77960_j() == 3;
		case 18:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 1 || stack.func_77973_b() == GCItems.rocketEngine;
		case 19:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 20:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 21:
			return stack.func_77973_b() == Item.func_150898_a(GCBlocks.spinThruster);
		case 22:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 23:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		case 24:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0 || stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 3 || stack.func_77973_b() == GSItems.HeavyDutyPlates;
		default:
			return false;
		}
	}

	@Override
	public int func_75219_a()
	{
		// Each slot holds at most one item, so one stack fills it.
		return 1;
	}
}
