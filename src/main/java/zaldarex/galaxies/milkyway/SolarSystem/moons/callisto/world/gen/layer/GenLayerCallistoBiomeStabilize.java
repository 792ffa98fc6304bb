/*
 * Smooths a grid of values taken from the parent layer: cells near a point whose world coordinates
 * are multiples of 4 on both axes copy that point's value, and the rest keep their own parent
 * value.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.callisto.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerCallistoBiomeStabilize extends GenLayer
{
    public GenLayerCallistoBiomeStabilize(long seed, GenLayer parent)
    {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight)
    {
        // The parent area has a one-cell border, so result (x, y) maps to parent index x + 1 + (y
        // + 1) * (areaWidth + 2), and a grid point at -1 or areaWidth still lies inside it.
        int[] parentInts = this.field_75909_a.func_75904_a(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
        int[] result = IntCache.func_76445_a(areaWidth * areaHeight);
        int offsetX = areaX & 3;
        int offsetY = areaY & 3;

        for (int y = 0; y < areaHeight; ++y)
        {
            for (int x = 0; x < areaWidth; ++x)
            {
                // Example: areaX 5 gives offsetX 1; x 0 and x 2 snap to world 4 and 8, while x 1,
                // at world 6, keeps its own value.
                int gridX = (x + offsetX + 1 & -4) - offsetX;
                int gridY = (y + offsetY + 1 & -4) - offsetY;

                // Cells within one step of a grid point take that grid point's value
                if (x > gridX + 1 || x < gridX - 1 || y > gridY + 1 || y < gridY - 1)
                {
                    result[x + y * areaWidth] = parentInts[x + 1 + (y + 1) * (areaWidth + 2)];
                }
                else
                {
                    result[x + y * areaWidth] = parentInts[gridX + 1 + (gridY + 1) * (areaWidth + 2)];
                }
            }
        }

        return result;
    }
}
