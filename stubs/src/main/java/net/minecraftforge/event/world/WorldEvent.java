// Stand-in for Forge 1.7.10 (net.minecraftforge.event.world.WorldEvent): an event about a world (the world is not kept:
// no listener reads it).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class WorldEvent extends Event {
    public WorldEvent(World world) {
    }
}
