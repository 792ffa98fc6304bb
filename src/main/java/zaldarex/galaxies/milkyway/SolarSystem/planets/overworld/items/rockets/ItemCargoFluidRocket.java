/*
 * Defines a holdable cargo rocket item whose damage value selects an IRocketType.EnumRocketType.
 * Using it on a landing pad spawns a matching EntityCargoFluidRocket there. The rocket is filled
 * with any fuel amount stored in the stack's tag, and the stack shrinks by one unless the player's
 * field_75098_d capability flag is set. The item adds one stack per rocket type to its tab list
 * and builds its tooltip from the same type and tag data. Its IHoldableItem methods ask the holder
 * to raise both hands and crouch.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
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

    /**
     * Both string arguments come from the same helper on ItemTier4Rocket$ItemTier4Rocket, called
     * with the same argument.
     */
    public ItemCargoFluidRocket()
    {     
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77625_d(1);
        this.func_77655_b(ItemTier4Rocket$ItemTier4Rocket.㪑(""));
        this.func_111206_d(ItemTier4Rocket$ItemTier4Rocket.㪑(""));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack stack)
    {
        return ClientProxyCore.galacticraftItem;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSRocketTab;
    }

    /**
     * Returns true only when a rocket was spawned. When world.field_72995_K is set it returns
     * false at once, so spawning happens only on the other side.
     */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        boolean found = false;

        TileEntity entity = null;
        if (world.field_72995_K)
        {
            return false;
        }

        float spawnX = -1;
        float spawnY = -1;
        float spawnZ = -1;

        // Look for a full landing pad in the 3x3 area around the clicked block
        int radius = 1;
        // The scan runs with i outer and j inner, and the first match wins. With full pads at
        // offsets (-1,+1) and (+1,-1), the pad at i=-1 is chosen.
        for (int i = -radius; i < radius + 1; i++)
        {
            for (int j = -radius; j < radius + 1; j++)
            {
                final Block idBelow = world.func_147439_a(x + i, y, z + j);
                final int BID = world.func_72805_g(x + i, y, z + j);

                // Only a full landing pad block with metadata 0 counts, and its tile entity is
                // fetched from that same position.
                if (idBelow == GCBlocks.landingPadFull && BID == 0)
                {
                    found = true;
                    entity = world.func_147438_o(x + i, y, z + j);
                    spawnX = x + i + 0.5F;
                    spawnY = y + 0.4F;
                    spawnZ = z + j + 0.5F;
                    break;
                }
            }

            if (found)
            {
                break;
            }
        }

        if (found)
        {
            if (entity instanceof TileEntityLandingPad)
            {
                // A pad that already holds a docked entity is rejected, and the method returns
                // false without spawning.
                if (((TileEntityLandingPad) entity).getDockedEntity() == null)
                {
                	// The stack's damage value indexes EnumRocketType.values(), so a value outside
                	// that range throws ArrayIndexOutOfBoundsException.
                	EntityAutoRocket rocket = new EntityCargoFluidRocket(world, spawnX, spawnY, spawnZ, IRocketType.EnumRocketType.values()[stack.func_77960_j()]);
                    rocket.func_70107_b(rocket.field_70165_t, rocket.field_70163_u + rocket.getOnPadYOffset(), rocket.field_70161_v);

                    world.func_72838_d(rocket);

                    // Fuel saved in the stack's tag is added to the new rocket's tank after it has
                    // joined the world.
                    if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemTier5Rocket$ItemTier4Rocket.儹("")))
                    {
                        rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, stack.func_77978_p().func_74762_e(ItemTier5Rocket$ItemTier4Rocket.儹(""))), true);
                    }

                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        // The stack is consumed only after the rocket has been spawned, so a
                        // failed placement costs nothing.
                        stack.field_77994_a--;

                        if (stack.field_77994_a <= 0)
                        {
                            stack = null;
                        }
                    }

                    // Pre-fueled types get a further fill request for getMaxFuel() on top of any
                    // tag fuel.
                    if (((IRocketType) rocket).getType().getPreFueled())
                    {
                        ((EntityCargoFluidRocket) rocket).fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, rocket.getMaxFuel()), true);
                    }

                    return true;
                }
            }

            return false;
        }

        return false;
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        // Damage values run 0 to values().length-1, matching the index that placement and the
        // tooltip read back.
        for (int i = 0; i < IRocketType.EnumRocketType.values().length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
    	IRocketType.EnumRocketType rocketType = null;
    	// The type comes from the damage value exactly as in placement, so both paths agree on the
    	// rocket type.
    	rocketType = IRocketType.EnumRocketType.values()[stack.func_77960_j()];
		if (!rocketType.getTooltip().isEmpty()) {
		}
        if (rocketType.getPreFueled())
    	{
    		list.add(new StringBuilder().append(EnumColor.RED).append(ItemTier4Rocket$ItemCargoFluidRocket.涊("")).append(GCCoreUtil.translate(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).toString());
    	}
        
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(ItemTier4Rocket$ItemCargoFluidRocket.涊("")))
        {
        	// A temporary rocket at the origin of the client world is built only to read its tank
        	// capacities. It is never added to the world.
        	final EntityAutoRocket rocket = new EntityCargoFluidRocket(FMLClientHandler.instance().getWorldClient(), 0.0D, 0.0D, 0.0D, IRocketType.EnumRocketType.values()[stack.func_77960_j()]);

        	list.add(new StringBuilder().append(GCCoreUtil.translate(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).append(rocket.getFuelTankCapacity()).toString());
        	list.add(new StringBuilder().append(GCCoreUtil.translate(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).append(ItemTier4Rocket$ItemCargoFluidRocket.涊("")).append(stack.func_77978_p().func_74762_e(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).append(ItemTier4Rocket$ItemCargoFluidRocket.涊("")).append(rocket.fuelTank.getCapacity()).toString());
        }
		// Type index 4 gets no cargo line. Index 0 shows 8000, and index 2 shows 8000 × 3 = 24000.
		if (rocketType.getIndex() != 4) {
			// Cargo capacity grows by 8000 with each rocket type index
			list.add(new StringBuilder().append(GCCoreUtil.translate(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).append(ItemTier4Rocket$ItemCargoFluidRocket.涊("")).append(8000 * (rocketType.getIndex() + 1)).toString());
	    }
		list.add(new StringBuilder().append(EnumColor.AQUA).append(GCCoreUtil.translate(ItemTier4Rocket$ItemCargoFluidRocket.涊(""))).toString());
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
    	// The suffix comes from the same helper for every damage value, so all types share one
    	// unlocalized name.
    	return new StringBuilder().append(super.func_77667_c(stack)).append(ItemTier4Rocket$ItemCargoFluidRocket.涊("")).toString();
    }

    /**
     * All three pose methods ignore the player and return true.
     */
    @Override
    public boolean shouldHoldLeftHandUp(EntityPlayer player)
    {
        return true;
    }

    @Override
    public boolean shouldHoldRightHandUp(EntityPlayer player)
    {
        return true;
    }

    @Override
    public boolean shouldCrouch(EntityPlayer player)
    {
        return true;
    }

    /**
     * No icons are registered here.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister)
    {
    }
}
