/*
 * Defines the wind turbine machine block: it checks that the space above is free before placement,
 * picks one of four horizontal facings from the placer's yaw, and starts the turbine tile at its
 * own position. A wrench cycles the facing, and breaking the block lets the tile tear the turbine
 * down before the usual removal. The facing is stored as metadata 0–3 and is shared by placement,
 * wrenching and texture selection. The block is non-opaque, sealed on every side, always drops
 * metadata 0, and builds its tooltip text from translation keys and the energy config.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

import java.util.List;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockWindTurbine extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc, IPartialSealableBlock
{
    public static final int BASE_METADATA = 0;
    public static String[] names = new String[] {BlockHydroponicBase$BlockModificationTable.ꚤ(""), BlockHydroponicBase$BlockModificationTable.ꚤ("")};
    /**
     * Slots are indexed by side ordinal; registration fills slots 0, 1, 4 and 5.
     */
    private IIcon[] icons = new IIcon[6];

    public BlockWindTurbine(String name)
    {
        super(Material.field_151573_f);
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        this.func_149663_c(name);
    }

    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List list)
    {
        list.add(new ItemStack(par1, 1, 0));
    }

    @Override
    public void func_149651_a(IIconRegister par1IconRegister)
    {
        this.icons[0] = par1IconRegister.func_94245_a((new StringBuilder()).append(GalacticraftCore.TEXTURE_PREFIX).append(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")).toString());
        this.icons[1] = par1IconRegister.func_94245_a((new StringBuilder()).append(ZaldaRex.ASSET_PREFIX).append(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")).toString());
        this.icons[4] = par1IconRegister.func_94245_a((new StringBuilder()).append(GalacticraftCore.TEXTURE_PREFIX).append(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")).toString());
        this.icons[5] = par1IconRegister.func_94245_a((new StringBuilder()).append(GalacticraftCore.ASSET_PREFIX).append(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")).toString());
        // Kept as the block's default icon, which the texture lookup returns for negative
        // metadata.
        this.field_149761_L = this.icons[0];
    }

    public CreativeTabs func_149708_J() { return GSCreativeTabs.GSBlocksTab; }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta)
    {

    	if (meta >= 0)
    	{
    		// Adding meta 0–3 to 2 gives the horizontal ForgeDirections 2–5. For meta 0 that is
    		// NORTH, whose opposite SOUTH (ordinal 3) gets icons[5]; for meta 2 it is WEST, so
    		// EAST (ordinal 5) gets it. The top uses icons[0], the bottom icons[4], and every
    		// other side icons[1].
    		meta = meta + BASE_METADATA;
    		return side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal() ? this.icons[5] : side == ForgeDirection.UP.ordinal() ? this.icons[0] : side == ForgeDirection.DOWN.ordinal() ? this.icons[4] : this.icons[1];
    	}
  
        return this.field_149761_L;
    }

    /**
     * The space above the block must be free for the turbine structure.
     */
    @Override
    public boolean func_149707_d(World par1World, int par2, int par3, int par4, int par5)
    {
        // For heights 1 and 2 the x/z offsets are zeroed, so only the column directly above is
        // tested. Height 3 tests the full 3x3 layer, and any solid non-replaceable block there
        // rejects placement.
        for (int i = 1; i <= 3; i++)
        {
            for (int x = -1; x <= 1; x++)
            {
                for (int z = -1; z <= 1; z++)
                {
                    Block id = par1World.func_147439_a(par2 + (i == 3 ? x : 0), par3 + i, par4 + (i == 3 ? z : 0));

                    if (id.func_149688_o() != Material.field_151579_a && !id.isReplaceable(par1World, par2 + x, par3 + i, par4 + z))
                    {
                        return false;
                    }
                }
            }
        }
    
        BlockVec3 checkVec = new BlockVec3(par2, par3, par4);

		// side ^ 1 flips the clicked side to its opposite (0↔1, 2↔3, 4↔5). Placement is refused
		// when the neighbour on that side is Galacticraft's fake block.
		return checkVec.newVecSide(par5 ^ 1).getBlock(par1World) != GCBlocks.fakeBlock;
    }

    @Override
    public void func_149689_a(World par1World, int x, int y, int z, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack)
    {
        par1World.func_72805_g(x, y, z);
        // Scales the yaw into quarter turns, rounds, and masks to 0–3. Yaw 90 gives floor(1.5) =
        // 1; yaw -90 gives floor(-0.5) = -1, and & 3 turns it into 3.
        int angle = MathHelper.func_76128_c((double)(par5EntityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int change = 0;

        // Maps the quarter turn to a facing: 0→1, 1→2, 2→0, 3→3.
        switch (angle)
        {
        case 0:
            change = 1;
            break;
        case 1:
            change = 2;
            break;
        case 2:
            change = 0;
            break;
        case 3:
            change = 3;
            break;
        }
        
        // Flag 3 both notifies neighbours and sends the change to clients. The tile then
        // initialises with the block's own coordinates, once the facing is already stored.
        par1World.func_72921_c(x, y, z, BASE_METADATA + change, 3);
        TileEntity tileEntity = par1World.func_147438_o(x, y, z);
        if (tileEntity instanceof TileEntityWindTurbine)
        {
        	((TileEntityWindTurbine)tileEntity).init(new BlockVec3(x, y, z));
        }
    }

    @Override
    public void func_149749_a(World par1World, int x, int y, int z, Block par5, int par6)
    {
        TileEntity tile = par1World.func_147438_o(x, y, z);
        
        if (tile instanceof TileEntityWindTurbine)
        {
        	TileEntityWindTurbine temp = ((TileEntityWindTurbine)tile);
        	// Runs while the tile still exists, before the superclass removes the block and its
        	// tile entity.
        	temp.breakTurbine(tile);
        }
        
        super.func_149749_a(par1World, x, y, z, par5, par6);
    }

    public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = par1World.func_72805_g(x, y, z);
        int change = 0;

        // Rotates the facing through the cycle 0→3→1→2→0. Any metadata outside 0–3 keeps change at
        // 0.
        switch (metadata)
        {
        case 0:
            change = 3;
            break;
        case 1:
            change = 2;
            break;
        case 2:
            change = 0;
            break;
        case 3:
            change = 1;
            break;
        }
        
        TileEntity ent = par1World.func_147438_o(x, y, z);
        
        // Only electrical tiles from the Galacticraft base class are told to refresh their facing.
        if (ent instanceof TileBaseUniversalElectrical) {
        	((TileBaseUniversalElectrical)ent).updateFacing();
        }

        par1World.func_72921_c(x, y, z, change, 3);
        return true;
    }

    @Override
    public boolean onMachineActivated(World par1World, int x, int y, int z, EntityPlayer entityPlayer, int par6, float par7, float par8, float par9)
    {
        // Opens the mod's GUI with id -1 at this position and always reports the click as handled.
        entityPlayer.openGui(ZaldaRex.instance, -1, par1World, x, y, z);
        return true;
    }

    @Override
    public int func_149692_a(int par1)
    {
        // Every drop carries metadata 0, whatever facing the block had.
        return 0;
    }

    /**
     * Gets an item for the block being picked.
     */
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // Uses the damage value the block reports for this position as the picked stack's
        // metadata.
        int i = this.func_149643_k(world, x, y, z);
    
        return new ItemStack(this, 1, i);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        // Each block gets a fresh turbine tile constructed with 1, whatever the metadata.
        return new TileEntityWindTurbine(1);
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public String getShiftDescription(int meta)
    {
        // Only metadata 0 has translated shift text; all other values give an empty string.
        switch (meta)
        {
        case 0:
            return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
        default:
            return "";
        }
    }

    @Override
    public boolean showDescription(int meta) { return true; }
    
    @Override
	public boolean func_149662_c(){	return false;}
    
    @Override
    public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction)
    {
        // Reports a seal in every direction, so Galacticraft oxygen sealing treats all faces as
        // closed.
        return true;
    }
    
    @Override
    public String getDescription(int meta)
    {
    	// Joins a translated label, a second fixed string, and the wind turbine coefficient from
    	// the energy config.
    	return new StringBuilder().append(GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))).append(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")).append(GSConfigEnergy.coefficientWindTurbine).toString();
    }
    
    
}
