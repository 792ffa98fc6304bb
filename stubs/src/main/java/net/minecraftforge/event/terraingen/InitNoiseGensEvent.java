// Stand-in for Forge 1.7.10 (net.minecraftforge.event.terraingen.InitNoiseGensEvent): a chunk generator's noise
// generators, which listeners may replace (newNoiseGens).
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.NoiseGenerator;
import net.minecraftforge.event.world.WorldEvent;

public class InitNoiseGensEvent extends WorldEvent {
    public NoiseGenerator[] newNoiseGens;

    public InitNoiseGensEvent(World world, Random rand, NoiseGenerator[] original) {
        super(world);
        this.newNoiseGens = original.clone();
    }
}
