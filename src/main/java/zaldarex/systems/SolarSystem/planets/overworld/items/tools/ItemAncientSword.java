/*
 * Defines a sword whose stacks carry a boolean "charged" flag in their NBT tag, stored under the
 * key held in charge. Sneaking and right-clicking on the server flips the flag and tells the
 * player the new state in chat. The message keys come from StringCipherTwo.decode and go through
 * translation. Every other method reads the same flag. It picks the icon, makes hits cost 4
 * durability instead of a 1-in-5 chance of 1, and raises the attack-damage modifier by 90%.
 */
package zaldarex.systems.SolarSystem.planets.overworld.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.prefab.items.ItemSwordGS;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemAncientSword extends ItemSwordGS {

	/**
	 * Tag key for the charged flag, computed once when the class loads; every read and write of
	 * the flag in this class uses it.
	 */
	public static String charge = ItemQuantBow$ItemAncientSword.㟐("");
	protected IIcon[] icons = new IIcon[2];
	private String name;
	private final Item.ToolMaterial material;
	/**
	 * Static, so all swords share one value; it holds the flag of whichever stack was toggled most
	 * recently on the server.
	 */
	public static boolean mode = false;
	private float damage;
	
	public ItemAncientSword(String name, ToolMaterial material) {
		super(name, material);
		this.name = name;
		this.material = material;
		// Base attack damage: 4 plus the material's entity damage, e.g. a material giving 3 yields
		// 7.
		this.damage = 4.0F + material.func_78000_c();
		this.setNoRepair();
	}
	
    @SideOnly(Side.CLIENT)
	@Override
    public void func_94581_a(IIconRegister register)
    {
		// Slot 0 is the plain icon and slot 1 the charged one; the lookups in getIcon and
		// func_77650_f depend on this order.
		this.icons[0] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemQuantBow$ItemAncientPickaxe.漁("") + this.name);
		this.icons[1] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemQuantBow$ItemAncientPickaxe.漁("") + this.name + ItemQuantBow$ItemAncientPickaxe.漁(""));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon(ItemStack stack, int renderPass) {
		// A stack without a tag counts as uncharged, so the null check comes before reading the
		// flag.
		if(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(this.charge)) return this.icons[1];
		return this.icons[0];
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77650_f(ItemStack stack) {
    	if(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(this.charge)) return this.icons[1];
        return this.icons[0];
    }
    
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player,
			List list, boolean advanced) {
		// Adds four translated lines to the tooltip regardless of the flag or the advanced
		// setting.
		list.add(GCCoreUtil.translate(ItemQuantBow$ItemAncientPickaxe.漁("")));
		list.add(GCCoreUtil.translate(ItemQuantBow$ItemAncientPickaxe.漁("")));
		list.add(GCCoreUtil.translate(ItemQuantBow$ItemAncientPickaxe.漁("")));
		list.add(GCCoreUtil.translate(ItemQuantBow$ItemAncientPickaxe.漁("")));
	}
	
	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		// Creates the tag before anything reads it, so the flag lookups below never dereference
		// null.
		if(!stack.func_77942_o()) stack.field_77990_d = new NBTTagCompound();

		// Toggles only on the server side and only while the player sneaks; a plain right-click
		// just falls through to the parent behaviour.
		if (!world.field_72995_K && player.func_70093_af()) 
		{
            // An absent flag reads as false, so the first sneak-click on a fresh stack turns
            // charging on, with a dark-green message, and the next turns it off, with a dark-red
            // one.
            if(!stack.field_77990_d.func_74767_n(charge))
            {
            	stack.field_77990_d.func_74757_a(this.charge, true);
            	player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + StatCollector.func_74838_a(StringCipherTwo.decode(""))));
            }
            else
            {
            	stack.field_77990_d.func_74757_a(this.charge, false);
            	player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + StatCollector.func_74838_a(StringCipherTwo.decode(""))));
            }
            // Re-reads the flag after the toggle, so the stored value matches the stack.
            this.mode = stack.field_77990_d.func_74767_n(charge);
        }

		return super.func_77659_a(stack, world, player);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) 
    {
    	// An uncharged stack, or one with no tag, takes the cheap branch.
    	if(!(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(this.charge)))
    	{
    		// nextInt(5) == 0 holds about one hit in five, so uncharged use averages 0.2
    		// durability per hit.
    		if(attacker.field_70170_p.field_73012_v.nextInt(5) == 0)
            stack.func_77972_a(1, attacker);
    	}
    	else
    	{
    		// Charged hits always cost 4 durability.
    		stack.func_77972_a(4, attacker);
    	}
        return true;
    }
	
	@Override
	public Multimap getAttributeModifiers(ItemStack stack)
	{
		float damage = this.damage;
		if(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(this.charge)) 
		{
			// Charging multiplies damage by 1.9, e.g. 7 becomes 13.3; the field itself is
			// untouched because a local copy is modified.
			damage += damage * 0.9F;
		}
		Multimap multimap = HashMultimap.create();
		// Builds a fresh map on each call with one additive (operation 0) attack-damage modifier
		// under the item attribute UUID.
		multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
		new AttributeModifier(field_111210_e, ItemQuantBow$ItemAncientSword.㟐(""), damage, 0));
		return multimap;
	}


}
