// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.event.EventLandingPadRemoval): posted before a launching rocket removes its pad; a handler may forbid it.
package micdoodle8.mods.galacticraft.core.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class EventLandingPadRemoval extends Event
{
    /** Whether the pad may be removed. */
    public boolean allow = true;
    public final World world;
    public final int x;
    public final int y;
    public final int z;

    public EventLandingPadRemoval(World world, int x, int y, int z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
