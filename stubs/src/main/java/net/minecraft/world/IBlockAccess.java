// Stand-in for Minecraft 1.7.10 (net.minecraft.world.IBlockAccess, with the Forge additions): read access to blocks,
// metadata and tile entities by position.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public interface IBlockAccess {
    /** getBlock */
    Block func_147439_a(int x, int y, int z);

    /** getTileEntity */
    TileEntity func_147438_o(int x, int y, int z);

    /** getLightBrightnessForSkyBlocks */
    int func_72802_i(int x, int y, int z, int minBlockLight);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);

    /** isAirBlock */
    boolean func_147437_c(int x, int y, int z);

    /** getBiomeGenForCoords */
    BiomeGenBase func_72807_a(int x, int z);

    /** getHeight */
    int func_72800_K();

    boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default);
}
