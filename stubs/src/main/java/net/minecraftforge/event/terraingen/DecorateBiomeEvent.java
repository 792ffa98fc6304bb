// Stand-in for Forge 1.7.10 (net.minecraftforge.event.terraingen.DecorateBiomeEvent): before (Pre) and after (Post) a
// biome decorates a chunk, and each kind of decoration (Decorate), which a listener may DENY.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class DecorateBiomeEvent extends Event {
    public final World world;
    public final Random rand;
    public final int chunkX;
    public final int chunkZ;

    public DecorateBiomeEvent(World world, Random rand, int worldX, int worldZ) {
        this.world = world;
        this.rand = rand;
        this.chunkX = worldX;
        this.chunkZ = worldZ;
    }

    public static class Pre extends DecorateBiomeEvent {
        public Pre(World world, Random rand, int worldX, int worldZ) {
            super(world, rand, worldX, worldZ);
        }
    }

    public static class Post extends DecorateBiomeEvent {
        public Post(World world, Random rand, int worldX, int worldZ) {
            super(world, rand, worldX, worldZ);
        }
    }

    /** A kind of decoration (the kind is not kept: no listener reads it). */
    public static class Decorate extends DecorateBiomeEvent {
        public Decorate(World world, Random rand, int worldX, int worldZ, EventType type) {
            super(world, rand, worldX, worldZ);
        }

        /** The kinds of decoration: the mod names none of them. */
        public enum EventType {
        }
    }
}
