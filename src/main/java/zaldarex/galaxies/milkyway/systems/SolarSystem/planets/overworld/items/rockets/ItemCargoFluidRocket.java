/*
 * Places a cargo fluid rocket, one subtype for each Galacticraft rocket type, with the type held
 * in the stack's damage value. On the server a right-click looks for a free full landing pad near
 * the clicked block, spawns an EntityCargoFluidRocket on it, adds fuel saved in the stack's NBT
 * and uses up the item for non-creative players. The client side gives the creative tab, rarity
 * and tooltip; the tooltip may build a rocket that is never spawned, just to read tank capacities.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.item.IHoldableItem;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityAutoRocket;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

public class ItemCargoFluidRocket extends Item implements IHoldableItem
{

	public ItemCargoFluidRocket()
	{
		// No durability, subtypes on, stack size 1; the damage value is used as the rocket-type
		// index, not as wear.
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(ItemCargoFluidRocket$ItemTier4Rocket.decrypt(""));
		this.func_111206_d(ItemCargoFluidRocket$ItemTier4Rocket.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack p_77613_1_)
    {
        return ClientProxyCore.galacticraftItem;
    }
	
	@SideOnly(Side.CLIENT)
	public net.minecraft.creativetab.CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSRocketTab; 
	}
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer par2EntityPlayer, World world, int x, int y, int z, int par7, float par8, float par9, float par10)
	{
        boolean onPadB = false;
		TileEntity tile = null;

    	// Only the server spawns the rocket; on the client the click returns false.
    	if (world.field_72995_K)
        {
            return false;
        }
    	// Pad centre coordinates; they stay -1 only when no pad is found, and are then unread.
    	float var11 = -1.0F;
        float var15 = -1.0F;
        float var13 = -1.0F;
    	
    	// look for a full landing pad (meta 5) around the clicked block
    	for (int dX = -1; dX < 2; dX++)
        {
    		for (int dZ = -1; dZ < 2; dZ++)
    		{
    			Block block = world.func_147439_a(x + dX, y, z + dZ);
    			int meta = world.func_72805_g(x + dX, y, z + dZ);
    			
    			if (block == GCBlocks.landingPadFull && meta == 5)
                {
                    onPadB = true;
                    tile = world.func_147438_o(x + dX, y, z + dZ);
                    // Centres on the pad block and 0.4 above its base; the rocket is raised again
                    // by its own pad offset once built.
                    var11 = (float)(x + dX + 0.5F);
                    var15 = (float)(y + 0.4F);
                    var13 = (float)(z + dZ + 0.5F);
                    break;
                }
    		}
    		if (onPadB)
    			break;
        }
    	
    	
        if (onPadB)
        {
        	// A pad whose tile already holds a docked entity takes no rocket, and the click
        	// returns false.
        	if (tile instanceof TileEntityLandingPad && ((TileEntityLandingPad)tile).getDockedEntity() == null)
            {
        		// The damage indexes EnumRocketType.values(); a damage outside that range throws
        		// ArrayIndexOutOfBoundsException.
        		IRocketType.EnumRocketType type = IRocketType.EnumRocketType.values()[stack.func_77960_j()];

                EntityAutoRocket entityJava = new EntityCargoFluidRocket(world, (double) var11, (double) var15, (double) var13, type);
                entityJava.func_70107_b(entityJava.field_70165_t, entityJava.field_70163_u + entityJava.getOnPadYOffset(), entityJava.field_70161_v);
                world.func_72838_d(entityJava);
                // Fuel saved in the stack's NBT goes into the tank of the rocket just spawned.
                if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.decrypt("")))
                {
                    entityJava.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.decrypt(""))), true);
                }
                // Creative players keep the item.
                if (!par2EntityPlayer.field_71075_bZ.field_75098_d)
                {
                    --stack.field_77994_a;

                    if (stack.field_77994_a <= 0)
                    {
                        stack = null;
                    }
                }
                
            	// Pre-fuelled types then get getMaxFuel of fuel on top of any saved amount.
            	if (((IRocketType)entityJava).getType().getPreFueled())
            	{
                    ((EntityCargoFluidRocket)entityJava).fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, entityJava.getMaxFuel()), true);
            	}
                
                return true;
            }

            return false;
        }

        return false;
	}
	
	@Override
    public void func_150895_a(Item p_150895_1_, CreativeTabs p_150895_2_, List p_150895_3_)
    {
        // One stack per rocket type, its damage set to the type's index, which matches the lookup
        // in the place handler.
        for (int var4 = 0; var4 < IRocketType.EnumRocketType.values().length; ++var4)
        {
            p_150895_3_.add(new ItemStack(p_150895_1_, 1, var4));
        }
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer par2EntityPlayer, List list, boolean par4) {

		Object fakeBody = null;

		EnumRocketType enumType = IRocketType.EnumRocketType.values()[stack.func_77960_j()];;

		if (!enumType.getTooltip().isEmpty()) {
		}

		if (enumType.getPreFueled())
			list.add(EnumColor.RED + ItemTier5Rocket$ItemTier5Rocket.decrypt("") + GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.decrypt("")));

		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier5Rocket.decrypt("")))
		{
			// Built at the origin of the client world only to read tank capacities.
			EntityAutoRocket rocket = new EntityCargoFluidRocket(FMLClientHandler.instance().getWorldClient(), 0, 0, 0, IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
			list.add(GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.decrypt("")) + rocket.getFuelTankCapacity());
			list.add(GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.decrypt("")) + ItemTier5Rocket$ItemTier5Rocket.decrypt("") + stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier5Rocket.decrypt("")) + ItemTier5Rocket$ItemTier5Rocket.decrypt("") + rocket.fuelTank.getCapacity());
		}

		// Types other than index 4 get a line showing 8000 × (index + 1), so index 0 shows 8000
		// and index 2 shows 24000.
		if (enumType.getIndex() != 4)
			list.add(GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.decrypt("")) + ItemTier5Rocket$ItemTier5Rocket.decrypt("") + (8000 * (enumType.getIndex() + 1)) + "");

		list.add(EnumColor.AQUA + GCCoreUtil.translate(ItemTier5Rocket$ItemTier5Rocket.decrypt("")));
	}
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
        // The suffix added to the base name does not depend on the stack.
        return super.func_77667_c(stack) + ItemTier4Rocket$ItemTier5Rocket.decrypt("");
    }
	
    /**
     * Like the two methods below, this returns true, so holding the item raises both arms and
     * crouches the player.
     */
    @Override
    public boolean shouldHoldLeftHandUp(EntityPlayer player)
    {
        return true;
    }

	@Override
	public boolean shouldHoldRightHandUp(EntityPlayer player) {
		return true;
	}

	@Override
	public boolean shouldCrouch(EntityPlayer player) {
		return true;
	}
	
	/**
	 * Registers no icons.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister par1IconRegister) { }
	
}
