// Stand-in for Minecraft 1.7.10 (net.minecraft.world.WorldProviderSurface): the overworld.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    /** getDimensionName */
    public String func_80007_l() {
        return "Overworld";
    }
}
