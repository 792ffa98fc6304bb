/*
 * Acts as one item with several variants, chosen by the value that func_77960_j returns from a
 * stack and used as an index into the shared names array for icons, unlocalized names and the
 * creative listing. func_94581_a fills icons in the same order as names, so both arrays line up by
 * index, and the bounds checks compare against icons.length. Right-click behaviour depends on the
 * variant: 11 applies an antiradiation effect when the player's RADIATION_LVL attribute is
 * positive, 12 hands out five Schematics stacks, and 5, used on a block, goes through
 * applyBonemeal.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.common.eventhandler.Event.Result;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.registers.potions.GSPotions;
import zaldarex.core.util.GSAttributePlayer;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class ItemBasicGS extends Item
{   
    /**
     * An entry's position is its variant value, from 0 to 17. Adding or reordering entries shifts
     * the icon, the name suffix and the creative entry together.
     */
    public static String[] names = new String[] {ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军(""),
            ItemSchematics$ItemGSCanisterGeneric.军("")};

    /**
     * Sized from names when the item is built; the entries stay empty until func_94581_a fills
     * them.
     */
    protected IIcon[] icons = new IIcon[names.length];

    public ItemBasicGS()
    {
        super();
        this.func_77655_b(ItemSchematics$ItemGSCanisterGeneric.军(""));
        this.func_77627_a(true);
        this.func_77625_d(64);
        this.func_77656_e(0);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        // Only the values 5, 12 and 17 add tooltip lines, and 17 adds two; every other variant
        // adds nothing.
        int i = stack.func_77960_j();

        if (i == 5) //Fertilizer
        {
        	list.add(GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军("")));
        }
        else if (i == 12) {
        	list.add(GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军("")));
        } 
        else if (i == 17) {
        	list.add(GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军("")));
        	list.add(GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军("")));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
    	// counter advances in step with names, so icons[k] is the icon for names[k].
    	int counter = 0;
        for (String name : names)
        {
            this.icons[counter++] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + ItemIngots$ItemGuideBook.䥱("") + name);
        }
    }

    @Override
    public IIcon func_77617_a(int damage)
    {
        // For example, value 17 returns icons[17] because 18 > 17, while value 18 falls through to
        // the superclass icon.
        if (this.icons.length > damage) return this.icons[damage];

        return super.func_77617_a(damage);
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        // Lists one stack of count 1 for each names entry, with values 0 to names.length - 1.
        for (int j = 0; j < names.length; ++j) {
            list.add(new ItemStack(item, 1, j));
        }
    }

    @Override
    public String func_77667_c(ItemStack itemStack)
    {
        // Uses the same bound as func_77617_a. A value out of range gets only the prefix, with no
        // variant suffix.
        if (this.icons.length > itemStack.func_77960_j())
        {
            return ItemGlowstoneDusts$ItemElectricArmor.밙("") + names[itemStack.func_77960_j()];
        }

        return ItemGlowstoneDusts$ItemElectricArmor.밙("");
    }
    
    @Override
    public int func_77647_b(int damage)
    {
        return damage;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
    {
    	if (itemstack.func_77960_j() == 11) {
    		
    		// Only a positive attribute value gives the 200-tick effect and uses up one item.
    		// Otherwise the player gets a chat message and the stack is left as it is.
    		if (player.func_110148_a(GSAttributePlayer.RADIATION_LVL).func_111126_e() > 0.0D)
    			{
    			
    			player.func_70690_d(new PotionEffect(GSPotions.antiradiation.field_76415_H, 200));
    			// Takes one from the inventory slot at field_70461_c, not from the passed stack
    			// directly.
    			player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1); //consume 1 item
    			return itemstack;
    			
    			}
    		else
    			player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_GREEN + StatCollector.func_74838_a(ItemGlowstoneDusts$ItemElectricArmor.밙(""))));
       		
    		// Both branches return here, so variant 11 never reaches the superclass call.
    		return itemstack;
    	}

    	if (itemstack.func_77960_j() == 12)
    	{

    	// Item creation and consumption run only when field_72995_K is false, the same guard
    	// applyBonemeal uses before changing the stack.
    	if(!world.field_72995_K) {
    		
    	// Gives Schematics values 0 to 4, one of each. Free space is checked again for each stack,
    	// so some can land in the inventory and the rest drop at the player's position once
    	// func_70447_i returns -1.
    	for(int i = 0; i < 5; i++)	{
    	
    		if (player.field_71071_by.func_70447_i() != -1)
				player.field_71071_by.func_70441_a(new ItemStack(GSItems.Schematics, 1, i));
			else
				world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, new ItemStack(GSItems.Schematics, 1, i)));
    	
    	}
    	
    	player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1); //consume 1 item
    	}
    	}
        
        // Variant 12 and every variant without its own branch end here.
        return super.func_77659_a(itemstack, world, player);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Because of short-circuiting, applyBonemeal runs only for variant 5; every other variant
        // returns false.
        if (stack.func_77960_j() == 5 && applyBonemeal(stack, world, x, y, z, player))
        {
            if (!world.field_72995_K)
            {
                world.func_72926_e(2005, x, y, z, 0);
            }

            return true;
        }

        return false;
    }
    
    public static boolean applyBonemeal(ItemStack itemstack, World world, int x, int y, int z, EntityPlayer entityplayer)
    {
        Block block = world.func_147439_a(x, y, z);

        // Posting first lets handlers cancel the event, which returns false with nothing used up,
        // or set ALLOW, which uses up one item without touching the block.
        BonemealEvent event = new BonemealEvent(entityplayer, world, block, x, y, z);
        if (MinecraftForge.EVENT_BUS.post(event))
        {
            return false;
        }

        if (event.getResult() == Result.ALLOW)
        {
            if (!world.field_72995_K)
            {
            	itemstack.field_77994_a--;
            }

            return true;
        }

        if (block instanceof IGrowable)
        {
            IGrowable igrowable = (IGrowable) block;

            // When the block accepts it, true is returned on both sides, but the stack goes down
            // only on the server. Growth is also gated by func_149852_a, so an item can be used up
            // without any growth.
            if (igrowable.func_149851_a(world, x, y, z, world.field_72995_K))
            {
                if (!world.field_72995_K)
                {
                    if (igrowable.func_149852_a(world, world.field_73012_v, x, y, z))
                    {
                        igrowable.func_149853_b(world, world.field_73012_v, x, y, z);
                    }

                	itemstack.field_77994_a--;
                }

                return true;
            }
        }

        // Reached when the block is not IGrowable or refuses the application.
        return false;
    }
}
