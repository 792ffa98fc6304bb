/*
 * Implements a rotatable oxygen storage block that creates a TileEntityOxStorageModule for any
 * metadata. The low two metadata bits hold the facing, and placement and wrench turns keep bits 4
 * and 8 unchanged. The facing decides which horizontal side shows the input icon and which
 * opposite side shows the output icon. The remaining sides show one of 17 fill icons, chosen in
 * the world by the tile's scaled oxygen level and fixed at the full icon in inventory. Placement
 * sets the facing from the player's yaw, a wrench cycles it, right-clicking opens a GUI on the
 * server, and breaking the block notifies a multiblock tile.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockOxStorageModuleT2 extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
    public static final int OxSTORAGE_MODULE_T2 = 0;

    private IIcon iconMachineSide;
    private IIcon iconInput;
    private IIcon iconOutput;
    /**
     * Holds one icon per fill step, indices 0 to 16; index 16 is both the cap for the world icon
     * and the inventory icon.
     */
    private IIcon[] iconOxStorageModuleT2 = new IIcon[17];

    public BlockOxStorageModuleT2(String name) 
    {
        // Uses Galacticraft's machine material, then sets hardness 1, the sound and the
        // unlocalized name.
        super(GCBlocks.machine);
        this.func_149711_c(1F);
        this.func_149672_a(Block.field_149777_j);
        this.func_149663_c(name);      
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        final TileEntity tile = world.func_147438_o(x, y, z);

        // The tile is notified while it can still be looked up, before the superclass break
        // handling runs.
        if (tile instanceof IMultiBlock)
        {
            ((IMultiBlock) tile).onDestroy(tile);
        }

        super.func_149749_a(world, x, y, z, block, meta);
    }
    
    @Override
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }
    
    @Override
    public int func_149645_b() {
        return ZaldaRex.proxy.getBlockRender(this);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
    	 // The last four registrations each fill one field; top and bottom faces use the
    	 // field_149761_L icon.
    	 this.field_149761_L = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.decode(""));
         this.iconInput = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.decode(""));
         this.iconOutput = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.decode(""));
         this.iconMachineSide = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.decode(""));

         // Each fill icon's name gets its index appended, so the loop registers 17 names that
         // differ only by their numeric suffix.
         for (int i = 0; i < iconOxStorageModuleT2.length; i++)
         {
             iconOxStorageModuleT2[i] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSolarPanel$BlockCargoFluidLoader.decode("") + i);
         }
    }
    
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random rand)
    {
        world.func_147438_o(x, y, z);
    }
    
    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        int metadata = world.func_72805_g(x, y, z);

        // Only metadata with bit 4 clear is drawn from world state; otherwise the item icon for
        // that side and metadata is used.
        if ((metadata & 4) == 0)
        {
            int absoluteTier = metadata - 0;
            int absoluteFacing = (metadata & 3) + 2;

            if (side == ForgeDirection.DOWN.ordinal() || side == ForgeDirection.UP.ordinal())
            {
                return this.field_149761_L;
            }

            // The input side is 2 plus the metadata, so metadata 0 puts the input on side 2 and
            // the output on side 3, while metadata 3 puts the input on side 5 and the output on
            // side 4.
            if (side == ForgeDirection.UP.ordinal() + 1 + absoluteTier)
            {
                return this.iconInput;
            }
            else if (side == ForgeDirection.getOrientation(ForgeDirection.UP.ordinal() + 1 + absoluteTier).getOpposite().ordinal())
            {
                return this.iconOutput;
            }

            int i = 0;
            // If no matching tile is found, i stays 0 and the empty fill icon is shown.
            final TileEntity tile = world.func_147438_o(x, y, z);

            if (tile instanceof TileEntityOxStorageModule)
            {
                // fill level icon, capped at the last index
                i = Math.min(((TileEntityOxStorageModule)tile).scaledOxygenLevel, 16);
            }

            return this.iconOxStorageModuleT2[i];
        }
            
            return this.func_149691_a(side, metadata);
    }
    
    @Override
	public IIcon func_149691_a(int side, int meta)
	{
    	 int absoluteFacing = (meta & 3) + 2;

    	        // Top and bottom always use field_149761_L, whatever the metadata.
    	        if (side == ForgeDirection.DOWN.ordinal() || side == ForgeDirection.UP.ordinal())
    	        {
    	            if (meta >= 8)
    	            {
    	                return this.field_149761_L;
    	            }

    	            return this.field_149761_L;
    	        }

    	        if (meta >= 0)
    	        {
    	            int j = meta - 0;

    	            if (side == ForgeDirection.DOWN.ordinal() || side == ForgeDirection.UP.ordinal())
    	            {
    	                return this.field_149761_L;
    	            }

    	            // Uses the same side rule as the world icon: metadata 1 gives the input on
    	            // side 3 and the output on side 2, and every other side shows the full fill
    	            // icon.
    	            if (side == ForgeDirection.UP.ordinal() + 1 + j)
    	            {
    	                return this.iconInput;
    	            }
    	            else if (side == ForgeDirection.getOrientation(ForgeDirection.UP.ordinal() + 1 + j).getOpposite().ordinal())
    	            {
    	                return this.iconOutput;
    	            }

    	            return this.iconOxStorageModuleT2[16];
    	        }
    	        else
    	        {
    	            return this.iconMachineSide;
    	        }
	}
    
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
    	int metadata = world.func_72805_g(x, y, z);
        // Converts yaw into a quarter index 0 to 3, rounding to the nearest quarter; a yaw of 90
        // gives floor(1.5) = 1, so change becomes 1.
        int angle = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int change = 0;

        switch (angle)
        {
            case 0:
                change = 3;
                break;
            case 1:
                change = 1;
                break;
            case 2:
                change = 2;
                break;
            case 3:
                change = 0;
                break;
        }

        if (metadata >= 0)
        {
            // Writes the bare facing first; the next write adds back bits 4 and 8 from the
            // metadata read before placement.
            world.func_72921_c(x, y, z, change + 0, 3);
        }

        // Flag 3 causes a block update and sends the change to clients.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    }
    
    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
    	  final int metadata = world.func_72805_g(x, y, z);

          int change = metadata & 3;

          // Each use advances the facing along 0, 3, 1, 2, 0, which moves the input side through
          // 2, 5, 3, 4 and back to 2.
          switch (change)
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

          if (metadata >= 0)
          {
              change += 0;
          }

          // The mask 12 keeps bits 4 and 8 unchanged, so only the facing bits turn.
          world.func_72921_c(x, y, z, (metadata & 12) + change, 3);

          return true;   	
    }
    
    
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
    	int metadata = world.func_72805_g(x, y, z);
    	
        // The GUI opens only on the server, but the method returns true on both sides so the click
        // counts as handled either way.
        if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }

        return true;
    }
    
    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        int tier = (int)Math.floor((double)(metadata / 8)) + 1;
        
        // Every metadata value gets the same tile type.
        return new TileEntityOxStorageModule();
    }

    public ItemStack getEnergyStorageModule()
    {
        return new ItemStack(this, 1, 0);
    }

    public ItemStack getEnergyStorageCluster()
    {
        // Returns a stack with metadata 8; the creative list below adds only the metadata 0 stack.
        return new ItemStack(this, 1, 8);
    }
    
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        list.add(this.getEnergyStorageModule());
    }

    @Override
    public int func_149692_a(int i)
    {
        // Drops always carry damage 0, so the facing and upper metadata bits are not kept on the
        // item.
        return 0;
    }
    
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The picked stack's damage comes from func_149643_k and not directly from the raw
        // metadata.
        final int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }
    
	@Override
	public String getDescription(int meta) {
		
		// Returns no plain description, while the shift description is always available because
		// showDescription returns true.
		return null;
	}

	@Override
	public String getShiftDescription(int meta) {
        // The shift description is a translated key, so its text depends on the active language
        // file.
        return GCCoreUtil.translate(BlockStorageModuleT3$BlockRecycler.decode(""));
	}

	@Override
	public boolean showDescription(int meta) {
		
		return true;
	}
}
