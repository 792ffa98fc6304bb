// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.event.EventLandingPadRemoval): posted before a launching rocket removes its pad; a handler may forbid it.
package micdoodle8.mods.galacticraft.core.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class EventLandingPadRemoval extends Event
{
    /** Whether the pad may be removed. */
    public boolean allow = true;

    /** The place of the pad is taken and not kept: no handler reads it. */
    public EventLandingPadRemoval(World world, int x, int y, int z)
    {
    }
}
