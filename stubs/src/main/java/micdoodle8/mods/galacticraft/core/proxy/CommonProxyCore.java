// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.proxy.CommonProxyCore): the core mod's proxy; particles are drawing, so spawning one does nothing.
package micdoodle8.mods.galacticraft.core.proxy;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

public class CommonProxyCore
{
    public void spawnParticle(String particleID, Vector3 position, Vector3 motion, Object... otherInfo)
    {
    }
}
