// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.OxygenUtil): oxygen helpers.
package micdoodle8.mods.galacticraft.core.util;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import net.minecraft.world.WorldProvider;

public class OxygenUtil
{
    /** Whether fire cannot burn in the world: a space world without breathable air. */
    public static boolean noAtmosphericCombustion(WorldProvider provider)
    {
        return provider instanceof IGalacticraftWorldProvider && !((IGalacticraftWorldProvider) provider).hasBreathableAtmosphere();
    }
}
