/*
 * A crafting-grid slot that accepts only one specific item per position. When its contents change
 * on the server, it sends spark-particle packets for a fixed position to nearby players. The
 * constructor's index picks the required item and metadata in func_75214_a's switch. The x, y, z
 * coordinates set both where the particles appear and the centre of the distance check.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotSchematicPortNuclearReactor extends Slot
{

	/**
	 * Kept because func_75214_a switches on it; indices not listed there, such as 0, accept
	 * nothing.
	 */
	private final int index;
	/**
	 * Packets are sent only when this is an EntityPlayerMP, so a client-side slot sends nothing.
	 */
	private final EntityPlayer player;
	private final int x, y, z;

	public SlotSchematicPortNuclearReactor(IInventory inventory, int index, int xDisplayPosition, int yDisplayPosition, int x, int y, int z, EntityPlayer player) 
	{
		super(inventory, index, xDisplayPosition, yDisplayPosition);
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}
	
	public void func_75218_e()
	{
		if (this.player instanceof EntityPlayerMP) 
		{
			for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); ++i) 
			{ 
				EntityPlayerMP player = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);
				// Players in a different dimension from the owning player's world are skipped.
				if (player.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {
					// Squared distance is compared with 400, so no square root is needed: offsets
					// of 12 on x and 16 on z give 144 + 256 = 400, which is not below 400, so no
					// packet is sent.
					double distance = (this.x - player.field_70165_t) * (this.x - player.field_70165_t) + (this.y - player.field_70163_u) * (this.y - player.field_70163_u) + (this.z - player.field_70161_v) * (this.z - player.field_70161_v);
					if (distance < 400.0D) 
					{
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, 
								new Object[] { Integer.valueOf(this.x), Integer.valueOf(this.y), Integer.valueOf(this.z) }), player);
					}
				}
			} 
		}
	}

	public boolean func_75214_a(ItemStack stack) 
	{
		switch (this.index)
		{
		case 1 :
		case 5:
		case 21:
		case 25:
			// Cases that need the same item fall through to one check, which compares both the
			// item and its metadata.
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 0;
		case 2 :
		case 3 :
		case 4:
		case 22:
		case 23:
		case 24:
			return stack.func_77973_b() == MarsItems.marsItemBasic && stack.func_77960_j() == 1;
		case 6 :
		case 10:
		case 16:
		case 20:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 6;
		case 7 :
		case 8 :
		case 9 :
		case 17:
		case 18:
		case 19:
			return stack.func_77973_b() == GSItems.HeavyDutyPlates && stack.func_77960_j() == 1;
		case 11: 
			// Block items are compared by item alone, so any metadata is accepted.
			return stack.func_77973_b() == Item.func_150898_a(GSBlocks.FluidTank);
		case 12:
		case 14:
			return stack.func_77973_b() == AsteroidsItems.basicItem && stack.func_77960_j() == 8;
			
		case 13:
			return stack.func_77973_b() == GSItems.BasicItems && stack.func_77960_j() == 0;
			
		case 15:
			return stack.func_77973_b() == Item.func_150898_a(GSBlocks.FuelGenerator);
		}

		return false;
	}

	public int func_75219_a() {
		// Each slot holds at most one item.
		return 1;
	}
}
