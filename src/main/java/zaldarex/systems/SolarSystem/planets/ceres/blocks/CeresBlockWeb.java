/*
 * A Ceres block that Galacticraft terraforming leaves alone, with no bounding box, no item
 * returned from func_149650_a, and false from func_149662_c and func_149686_d. When func_149670_a
 * receives an entity, it always calls func_70110_aj on that entity. Only server-side players on
 * Galacticraft worlds also get an 80-tick potion effect.
 */
package zaldarex.systems.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class CeresBlockWeb extends Block implements ITerraformableBlock {
    public CeresBlockWeb()
    {
        super(Material.field_151569_G);
        this.func_149663_c("");
        this.func_149658_d(ZaldaRex.ASSET_PREFIX + "");
    }

    /**
     * Client-only, so server code must not call this method, because it is absent on a dedicated
     * server.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Returning false tells Galacticraft terraforming code to leave this block as it is.
     */
    @Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        return false;
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        entity.func_70110_aj();

        // On worlds whose provider is not a Galacticraft one, only the call above runs. The 80 is
        // a duration in ticks, so four seconds at the normal 20 ticks per second.
        if (world.field_73011_w instanceof IGalacticraftWorldProvider) {
            // Players caught in the web on a Galacticraft world also get a potion effect
            if (entity instanceof EntityPlayer && entity instanceof EntityPlayerMP) {
                ((EntityPlayerMP) entity).func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 80));
            }
        }
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    /**
     * Returns null rather than a box, so callers must handle a missing bounding box at any
     * coordinates.
     */
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public int func_149645_b() {
        return 1;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /**
     * Returns null whatever the arguments, so no Item comes from this block.
     */
    @Override
    public Item func_149650_a(int par1, Random par2Random, int par3) {
        return null;
    }

    @Override
    protected boolean func_149700_E() {
        return false;
    }
}
