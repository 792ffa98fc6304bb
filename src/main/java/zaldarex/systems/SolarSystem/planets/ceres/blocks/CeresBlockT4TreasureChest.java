/*
 * Places Ceres treasure chests whose tile is created with tier 4. When a neighbouring block
 * changes, the chest refreshes its tile. When the chest is broken, its contents scatter as item
 * entities before the tile is removed. On a right-click, the chest stays shut if a solid face is
 * over it or over an adjacent chest of the same block. Otherwise it joins its inventory with any
 * such adjacent chests and opens the result on the server side only.
 */
package zaldarex.systems.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.moons.io.blocks.IoBlockT5TreasureChest;
import zaldarex.systems.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * The tier 4 treasure chest of the Ceres dungeons: Io's tier 5 chest (IoBlockT5TreasureChest: unbreakable, it joins a
 * neighbouring chest into a large chest and faces the player who places it) holding a Ceres tile
 * (TileEntityCeresTreasureChest), which is locked until a tier 4 key is used on it.
 */
public class CeresBlockT4TreasureChest extends IoBlockT5TreasureChest
{
    /**
     * Shared by every drop in func_149749_a for spawn offsets, clump sizes and spread.
     */
    private final Random random = new Random();

    public CeresBlockT4TreasureChest(String assetName)
    {
        super(assetName);
        // The texture name is the asset prefix plus the asset name, and func_149651_a registers
        // that name as the icon.
        this.func_149658_d(ZaldaRex.ASSET_PREFIX + assetName);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        this.field_149761_L = iconRegister.func_94245_a(this.func_149641_N());
    }

    @Override
    public int func_149645_b() {
        // The render type comes from the proxy rather than being fixed here.
        return ZaldaRex.proxy.getBlockRender(this);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor)
    {
        // The cast expects the tile at this position to be a TileEntityCeresTreasureChest.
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
            // Every slot is emptied, including slots of stacks that carry a tag.
            for (int slot = 0; slot < tileentitychest.func_70302_i_(); ++slot) {
                ItemStack itemstack = tileentitychest.func_70301_a(slot);

                if (itemstack != null) {
                    // Each offset falls between 0.1 and 0.9, so a slot's drops start inside the
                    // block's own cell.
                    float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
                    float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.field_77994_a > 0) {
                        // Clumps hold 10 to 30 items. For example, 64 items may split as 25, then
                        // 30, then the remaining 9 once the cap below applies.
                        int count = this.random.nextInt(21) + 10;

                        if (count > itemstack.field_77994_a) {
                            count = itemstack.field_77994_a;
                        }

                        // Shrinking the source stack is what ends the while loop.
                        itemstack.field_77994_a -= count;
                        EntityItem entityitem = new EntityItem(worldIn, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(itemstack.func_77973_b(), count, itemstack.func_77960_j()));
                        float motionScale = 0.05F;
                        entityitem.field_70159_w = (float)this.random.nextGaussian() * motionScale;
                        // Gaussian spread on every axis, plus a 0.2 upward push so the clumps pop
                        // out of the block.
                        entityitem.field_70181_x = (float)this.random.nextGaussian() * motionScale + 0.2F;
                        entityitem.field_70179_y = (float)this.random.nextGaussian() * motionScale;

                        if (itemstack.func_77942_o()) {
                            // Each clump gets a copy of the source tag, so tagged stacks keep
                            // their data.
                            entityitem.func_92059_d().func_77982_d((NBTTagCompound)itemstack.func_77978_p().func_74737_b());
                        }

                        worldIn.func_72838_d(entityitem);
                    }
                }
            }
        }

        // Runs after the contents are out, even when there was no tile.
        worldIn.func_147475_p(x, y, z);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityplayer, int side, float hitX, float hitY, float hitZ)
    {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        Object inventory = tileEntity;

        if (tileEntity == null) {
            // With no tile the click still counts as handled, but nothing opens.
            return true;
        }
        else if (world.isSideSolid(x, y + 1, z, ForgeDirection.DOWN)) {
            // A block with a solid bottom face directly above keeps the chest shut.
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
            // The clicked tile's inventory name is also the name of the combined inventory.
            String name = ((IInventory) tileEntity).func_145825_b();

            if (world.func_147439_a(x - 1, y, z) == this) {
                // A west or north neighbour goes first and an east or south one goes last. Each
                // match wraps the inventory built so far, so a chest with neighbours on both sides
                // ends up nested twice.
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

            // The client returns without opening anything; only the server shows the inventory to
            // the player.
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
        // The metadata is ignored; every tile made here is given 4.
        return new TileEntityCeresTreasureChest(4);
    }
}
