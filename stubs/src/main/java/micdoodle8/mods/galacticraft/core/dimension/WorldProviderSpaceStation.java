// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.dimension.WorldProviderSpaceStation): the world provider of a space station, with its spin.
package micdoodle8.mods.galacticraft.core.dimension;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace;

public abstract class WorldProviderSpaceStation extends WorldProviderSpace
{
    private final SpinManager spinManager = new SpinManager();

    public SpinManager getSpinManager()
    {
        return this.spinManager;
    }

    /** On the client the station gets its sky when its world is set up. */
    @Override
    protected void func_76572_b()
    {
        super.func_76572_b();
        if (this.field_76579_a.field_72995_K)
        {
            this.createSkyProvider();
        }
    }

    /** Hands the spin to the sky renderer. */
    public abstract void setSpinDeltaPerTick(float angle);

    /** Makes the sky (and cloud) renderer of the station. */
    public abstract void createSkyProvider();
}
