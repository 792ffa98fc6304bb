package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

/**
 * A farm module (the dome) stacked on a hydroponic base. It grows the seeds of its level of the base: the renderer
 * shows the crop block of those seeds at the growth stage of the base's cycle.
 */
public class TileEntityHydroponicFarm extends TileEntity
{
    /** The base under the stack of modules that this one belongs to, or null. */
    public TileEntityHydroponicBase getBase()
    {
        for (int below = 1; below <= TileEntityHydroponicBase.MAX_LEVELS; below++)
        {
            final TileEntity tile = this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d - below, this.field_145849_e);

            if (tile instanceof TileEntityHydroponicBase)
            {
                return (TileEntityHydroponicBase) tile;
            }

            if (!(tile instanceof TileEntityHydroponicFarm))
            {
                return null;
            }
        }

        return null;
    }

    /** The level of the base this module grows (0 right on top of the base), or -1 without a base. */
    public int getLevel()
    {
        final TileEntityHydroponicBase base = this.getBase();
        return base == null ? -1 : this.field_145848_d - base.field_145848_d - 1;
    }

    /** The crop block growing in the module, or null. */
    public Block getPlantBlock()
    {
        final TileEntityHydroponicBase base = this.getBase();
        return base == null ? null : TileEntityHydroponicBase.getPlantBlock(base.getSeeds(this.getLevel()));
    }

    /** The growth stage (0 to 7) of the crop, following the base's growing cycle. */
    public int getPlantMeta()
    {
        final TileEntityHydroponicBase base = this.getBase();

        if (base == null || base.processTimeRequired <= 0)
        {
            return 0;
        }

        return Math.min(7, base.processTicks * 8 / base.processTimeRequired);
    }
}
