/*
 * Implements a sword item whose stacks each keep their own boolean flag in their NBT compound,
 * under the key held in charge. func_77659_a creates the compound if it is absent. When
 * field_72995_K is false and func_70093_af is true, it also flips the flag and sends a chat
 * message. The icon getters, func_77644_a and getAttributeModifiers read the same flag to pick the
 * second icon, heavier wear and a 90 percent larger damage modifier. The static mode field is
 * shared by all instances and only mirrors the flag of the stack toggled most recently.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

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
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemAncientSword extends ItemSwordGS
{
	/**
	 * NBT key for the per-stack flag; it is static, so every instance reads and writes its stacks
	 * under the same key.
	 */
	public static String charge = StringDecoderA.decode("");
	protected IIcon [] icons = new IIcon[2];
	private String name;
	private final ToolMaterial material;
    public static boolean mode;
    private float damage;
    
	public ItemAncientSword(String name, ToolMaterial material)
	{
		super(name, material);
		this.name = name;
		this.material = material;
        // Base attack damage is 4 plus func_78000_c of the material, e.g. 7.0 when that returns 3.
        this.damage = 4.0F + material.func_78000_c();
    	setNoRepair();
	}
	
	/**
	 * Fills icons[0] with the plain texture and icons[1] with the same path plus a decoded suffix;
	 * until this runs both entries are null and the getters below return null.
	 */
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register)
    {
    	this.icons[0] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + StringDecoderB.decode("") + name);
    	this.icons[1] = register.func_94245_a(ZaldaRex.ASSET_PREFIX +  StringDecoderB.decode("") + name + StringDecoderB.decode(""));
    }
	
	@SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass)
    {
	    // A stack without a compound counts as unset, so a stack that was never toggled shows
	    // icons[0].
	    return stack.field_77990_d != null && stack.field_77990_d.func_74767_n(charge) ? icons[1] : icons[0];
    }
	
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack)
    {
        return stack.field_77990_d != null && stack.field_77990_d.func_74767_n(charge) ? icons[1] : icons[0];
    }
	
    /** allows items to add custom lines of information to the mouseover description */
    @SuppressWarnings("rawtypes")
	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) 
    {
    	// Four translated lines are appended in this fixed order on every call, whatever the
    	// stack's flag.
    	list.add(GCCoreUtil.translate(StringDecoderA.decode("")));
    	list.add(GCCoreUtil.translate(StringDecoderA.decode("")));
    	list.add(GCCoreUtil.translate(StringDecoderA.decode("")));
    	list.add(GCCoreUtil.translate(StringDecoderA.decode("")));   
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Creating the compound first lets every branch below read field_77990_d without a null
        // check.
        if (!stack.func_77942_o())
        {
            stack.field_77990_d = new NBTTagCompound();
        }
        
        if (!world.field_72995_K && player.func_70093_af())
		{
        	// Setting the flag sends a dark green message; clearing it sends a dark red one.
        	if(!stack.field_77990_d.func_74767_n(charge))
        	{
        		stack.field_77990_d.func_74757_a(charge, true);
    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + StatCollector.func_74838_a(ItemAncientPickaxe$ItemAncientPickaxe.䯹(""))));
        	}
    		else
    		{
    			stack.field_77990_d.func_74757_a(charge, false);
    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_RED + StatCollector.func_74838_a(ItemAncientPickaxe$ItemAncientPickaxe.䯹(""))));
    		}
        	
        	// the state of the sword toggled last; each sword hits and wears by its own stack's charge
        	mode = stack.field_77990_d.func_74767_n(charge);
		}
        
        // super runs on every call, whether or not the flag was toggled.
        return super.func_77659_a(stack, world, player);
    }
    
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {
    	// Unset flag: 1 point of wear with chance 1 in 5 from nextInt(5); set flag: 4 points on
    	// every hit.
    	if(!(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(charge)))
    	{
	        if(attacker.field_70170_p.field_73012_v.nextInt(5) == 0)
		    	stack.func_77972_a(1, attacker);
    	}
    	else stack.func_77972_a(4, attacker);
    		
        return true;
    }
    
    public Multimap getAttributeModifiers(ItemStack stack)
    {
        // Local copy, so the boost never builds up in the field; with a base of 7 a flagged stack
        // gets 7 + 6.3 = 13.3.
        float damage = this.damage; 
    	if(stack.field_77990_d != null && stack.field_77990_d.func_74767_n(charge))
    		damage = damage + damage * 0.90F;
        
        // Built fresh on each call and returned without calling super, so this single modifier
        // with operation 0 is the whole map.
        Multimap multimap = HashMultimap.create();
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, ItemAncientPickaxe$ItemAncientSword.㑌(""), (double)(damage), 0));
        return multimap;
    }
}
