// Stand-in for Forge 1.7.10 (net.minecraftforge.common.EnumPlantType): the kinds of plants by the soil they need.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains, Desert, Beach, Cave, Water, Nether, Crop
}
