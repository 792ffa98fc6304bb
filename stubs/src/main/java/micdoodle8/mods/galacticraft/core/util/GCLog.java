// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.GCLog): the core mod's log.
package micdoodle8.mods.galacticraft.core.util;

import java.util.logging.Logger;

public class GCLog
{
    private static final Logger LOG = Logger.getLogger("Galacticraft");

    public static void info(String message)
    {
        LOG.info(message);
    }

    public static void debug(String message)
    {
        LOG.fine(message);
    }
}
