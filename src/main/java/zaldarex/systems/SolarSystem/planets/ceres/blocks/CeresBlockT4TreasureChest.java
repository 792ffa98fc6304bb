package zaldarex.systems.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The tier 4 treasure chest of the Ceres dungeons, like Io's tier 5 chest (IoBlockT5TreasureChest): unbreakable, it
 * joins a neighbouring chest into a large chest, faces the player who places it and opens its inventory when used.
 * Its tile (TileEntityCeresTreasureChest) is locked until a tier 4 key is used on it.
 */
public class CeresBlockT4TreasureChest extends BlockContainer implements ITileEntityProvider
{
    private final Random random = new Random();

    public CeresBlockT4TreasureChest(String assetName)
    {
        super(Material.field_151576_e);
        this.func_149752_b(100F);
        this.func_149711_c(2.5F);
        this.func_149663_c(assetName);
        this.func_149658_d(ZaldaRex.ASSET_PREFIX + assetName);
    }

    @Override
    public float func_149712_f(World worldIn, int x, int y, int z) {
        return -1.0F;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() { return GSCreativeTabs.GSBlocksTab; }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return ZaldaRex.proxy.getBlockRender(this);
    }

    @Override
    public void func_149719_a(IBlockAccess blockAccess, int x, int y, int z)
    {
        this.func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z)
    {
        super.func_149726_b(world, x, y, z);
        this.unifyAdjacentChests(world, x, y, z);

        if (world.func_147439_a(x, y, z - 1) == this) {
            this.unifyAdjacentChests(world, x, y, z - 1);
        }
        if (world.func_147439_a(x, y, z + 1) == this) {
            this.unifyAdjacentChests(world, x, y, z + 1);
        }
        if (world.func_147439_a(x - 1, y, z) == this) {
            this.unifyAdjacentChests(world, x - 1, y, z);
        }
        if (world.func_147439_a(x + 1, y, z) == this) {
            this.unifyAdjacentChests(world, x + 1, y, z);
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        Block block = world.func_147439_a(x, y, z - 1);
        Block block1 = world.func_147439_a(x, y, z + 1);
        Block block2 = world.func_147439_a(x - 1, y, z);
        Block block3 = world.func_147439_a(x + 1, y, z);
        int meta = 0;
        int facing = MathHelper.func_76128_c((double)(entityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        if (facing == 0) {
            meta = 2;
        }
        if (facing == 1) {
            meta = 5;
        }
        if (facing == 2) {
            meta = 3;
        }
        if (facing == 3) {
            meta = 4;
        }

        if (block != this && block1 != this && block2 != this && block3 != this) {
            world.func_72921_c(x, y, z, meta, 3);
        } else {
            if ((block == this || block1 == this) && (meta == 4 || meta == 5)) {
                if (block == this) {
                    world.func_72921_c(x, y, z - 1, meta, 3);
                } else {
                    world.func_72921_c(x, y, z + 1, meta, 3);
                }
                world.func_72921_c(x, y, z, meta, 3);
            }
            if ((block2 == this || block3 == this) && (meta == 2 || meta == 3)) {
                if (block2 == this) {
                    world.func_72921_c(x - 1, y, z, meta, 3);
                } else {
                    world.func_72921_c(x + 1, y, z, meta, 3);
                }
                world.func_72921_c(x, y, z, meta, 3);
            }
        }
    }

    /** Turns the chest at that place (and the one it joins) away from the solid blocks beside it. */
    public void unifyAdjacentChests(World world, int x, int y, int z)
    {
        if (!world.field_72995_K) {
            Block block = world.func_147439_a(x, y, z - 1);
            Block block1 = world.func_147439_a(x, y, z + 1);
            Block block2 = world.func_147439_a(x - 1, y, z);
            Block block3 = world.func_147439_a(x + 1, y, z);
            int meta;

            if (block != this && block1 != this) {
                if (block2 != this && block3 != this) {
                    meta = 3;
                    if (block.func_149730_j() && !block1.func_149730_j()) {
                        meta = 3;
                    }
                    if (block1.func_149730_j() && !block.func_149730_j()) {
                        meta = 2;
                    }
                    if (block2.func_149730_j() && !block3.func_149730_j()) {
                        meta = 5;
                    }
                    if (block3.func_149730_j() && !block2.func_149730_j()) {
                        meta = 4;
                    }
                } else {
                    Block block4 = world.func_147439_a(block2 == this ? x - 1 : x + 1, y, z - 1);
                    Block block5 = world.func_147439_a(block2 == this ? x - 1 : x + 1, y, z + 1);
                    meta = 3;
                    int neighborMeta = block2 == this ? world.func_72805_g(x - 1, y, z) : world.func_72805_g(x + 1, y, z);
                    if (neighborMeta == 2) {
                        meta = 2;
                    }
                    if ((block.func_149730_j() || block4.func_149730_j()) && !block1.func_149730_j() && !block5.func_149730_j()) {
                        meta = 3;
                    }
                    if ((block1.func_149730_j() || block5.func_149730_j()) && !block.func_149730_j() && !block4.func_149730_j()) {
                        meta = 2;
                    }
                }
            } else {
                Block block4 = world.func_147439_a(x - 1, y, block == this ? z - 1 : z + 1);
                Block block5 = world.func_147439_a(x + 1, y, block == this ? z - 1 : z + 1);
                meta = 5;
                int neighborMeta = block == this ? world.func_72805_g(x, y, z - 1) : world.func_72805_g(x, y, z + 1);
                if (neighborMeta == 4) {
                    meta = 4;
                }
                if ((block2.func_149730_j() || block4.func_149730_j()) && !block3.func_149730_j() && !block5.func_149730_j()) {
                    meta = 5;
                }
                if ((block3.func_149730_j() || block5.func_149730_j()) && !block2.func_149730_j() && !block4.func_149730_j()) {
                    meta = 4;
                }
            }

            world.func_72921_c(x, y, z, meta, 3);
        }
    }

    @Override
    public boolean func_149742_c(World world, int x, int y, int z)
    {
        int n = 0;

        if (world.func_147439_a(x - 1, y, z) == this)
        {
            ++n;
        }
        if (world.func_147439_a(x + 1, y, z) == this)
        {
            ++n;
        }
        if (world.func_147439_a(x, y, z - 1) == this)
        {
            ++n;
        }
        if (world.func_147439_a(x, y, z + 1) == this)
        {
            ++n;
        }

        return n > 1 ? false : (this.isThereANeighborChest(world, x - 1, y, z) ? false : (this.isThereANeighborChest(world, x + 1, y, z) ? false : (this.isThereANeighborChest(world, x, y, z - 1) ? false : !this.isThereANeighborChest(world, x, y, z + 1))));
    }

    /**
     * Returns true if the block at the given coordinate is this block and already has a chest of this type next to it.
     */
    private boolean isThereANeighborChest(World world, int x, int y, int z)
    {
        return world.func_147439_a(x, y, z) != this ? false : (world.func_147439_a(x - 1, y, z) == this ? true : (world.func_147439_a(x + 1, y, z) == this ? true : (world.func_147439_a(x, y, z - 1) == this ? true : world.func_147439_a(x, y, z + 1) == this)));
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor)
    {
        super.func_149695_a(world, x, y, z, neighbor);
        TileEntityCeresTreasureChest chest = (TileEntityCeresTreasureChest)world.func_147438_o(x, y, z);

        if (chest != null) {
            chest.func_145836_u();
        }
    }

    /**
     * Ejects contained items into the world before the block is removed.
     */
    @Override
    public void func_149749_a(World worldIn, int x, int y, int z, Block block, int meta) {
        TileEntityCeresTreasureChest tileentitychest = (TileEntityCeresTreasureChest)worldIn.func_147438_o(x, y, z);

        if (tileentitychest != null) {
            for (int slot = 0; slot < tileentitychest.func_70302_i_(); ++slot) {
                ItemStack itemstack = tileentitychest.func_70301_a(slot);

                if (itemstack != null) {
                    float f = this.random.nextFloat() * 0.8F + 0.1F;
                    float f1 = this.random.nextFloat() * 0.8F + 0.1F;
                    float f2 = this.random.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.field_77994_a > 0) {
                        int count = this.random.nextInt(21) + 10;

                        if (count > itemstack.field_77994_a) {
                            count = itemstack.field_77994_a;
                        }

                        itemstack.field_77994_a -= count;
                        EntityItem entityitem = new EntityItem(worldIn, (double)((float)x + f), (double)((float)y + f1), (double)((float)z + f2), new ItemStack(itemstack.func_77973_b(), count, itemstack.func_77960_j()));
                        float f3 = 0.05F;
                        entityitem.field_70159_w = (double)((float)this.random.nextGaussian() * f3);
                        entityitem.field_70181_x = (double)((float)this.random.nextGaussian() * f3 + 0.2F);
                        entityitem.field_70179_y = (double)((float)this.random.nextGaussian() * f3);

                        if (itemstack.func_77942_o()) {
                            entityitem.func_92059_d().func_77982_d((NBTTagCompound)itemstack.func_77978_p().func_74737_b());
                        }

                        worldIn.func_72838_d(entityitem);
                    }
                }
            }
        }

        super.func_149749_a(worldIn, x, y, z, block, meta);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityplayer, int side, float hitX, float hitY, float hitZ)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        Object inventory = tileEntity;

        if (tileEntity == null) {
            return true;
        }
        else if (world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x - 1, y, z) == this && world.isSideSolid(x - 1, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x + 1, y, z) == this && world.isSideSolid(x + 1, y + 1, z, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x, y, z - 1) == this && world.isSideSolid(x, y + 1, z - 1, ForgeDirection.DOWN)) {
            return true;
        } else if (world.func_147439_a(x, y, z + 1) == this && world.isSideSolid(x, y + 1, z + 1, ForgeDirection.DOWN)) {
            return true;
        } else {
            String name = ((IInventory) tileEntity).func_145825_b();

            if (world.func_147439_a(x - 1, y, z) == this) {
                inventory = new InventoryLargeChest(name, (TileEntityCeresTreasureChest)world.func_147438_o(x - 1, y, z), (IInventory)inventory);
            }
            if (world.func_147439_a(x + 1, y, z) == this) {
                inventory = new InventoryLargeChest(name, (IInventory)inventory, (TileEntityCeresTreasureChest)world.func_147438_o(x + 1, y, z));
            }
            if (world.func_147439_a(x, y, z - 1) == this) {
                inventory = new InventoryLargeChest(name, (TileEntityCeresTreasureChest)world.func_147438_o(x, y, z - 1), (IInventory)inventory);
            }
            if (world.func_147439_a(x, y, z + 1) == this) {
                inventory = new InventoryLargeChest(name, (IInventory)inventory, (TileEntityCeresTreasureChest)world.func_147438_o(x, y, z + 1));
            }

            if (world.field_72995_K) {
                return true;
            }
            else {
                entityplayer.func_71007_a((IInventory) inventory);
                return true;
            }
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityCeresTreasureChest(4);
    }
}
