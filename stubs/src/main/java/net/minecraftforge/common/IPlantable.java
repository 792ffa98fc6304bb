// Stand-in for Forge 1.7.10 (net.minecraftforge.common.IPlantable): a plant (or seed) asking a soil block for support.
package net.minecraftforge.common;

import net.minecraft.world.IBlockAccess;

public interface IPlantable {
    EnumPlantType getPlantType(IBlockAccess world, int x, int y, int z);
}
