// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace): the world provider of a space world; its chunk manager and chunk provider come from the classes it names.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.lang.reflect.Constructor;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Satellite;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public abstract class WorldProviderSpace extends WorldProvider implements IGalacticraftWorldProvider
{
    public abstract Class<? extends IChunkProvider> getChunkProviderClass();

    public abstract Class<? extends WorldChunkManager> getWorldChunkManagerClass();

    /** The length of a day in ticks. */
    public abstract long getDayLength();

    public abstract Vector3 getFogColor();

    public abstract Vector3 getSkyColor();

    public abstract boolean hasSunset();

    public abstract boolean canRainOrSnow();

    /** Whether a player who dies here comes back in this world (rather than in the overworld). */
    public abstract boolean shouldForceRespawn();

    /** The biome source is made from getWorldChunkManagerClass: with the world, the world's seed or nothing, as its constructors take. */
    @Override
    protected void func_76572_b()
    {
        Class<? extends WorldChunkManager> managerClass = this.getWorldChunkManagerClass();
        if (managerClass == null)
        {
            super.func_76572_b();
            return;
        }
        try
        {
            for (Constructor<?> constructor : managerClass.getConstructors())
            {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0].isAssignableFrom(this.field_76579_a.getClass()))
                {
                    this.field_76578_c = (WorldChunkManager) constructor.newInstance(this.field_76579_a);
                    return;
                }
            }
            for (Constructor<?> constructor : managerClass.getConstructors())
            {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0] == long.class)
                {
                    this.field_76578_c = (WorldChunkManager) constructor.newInstance(this.field_76579_a.func_72905_C());
                    return;
                }
            }
            this.field_76578_c = managerClass.getConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot make the biome source " + managerClass.getName(), e);
        }
    }

    /** The chunk provider is made from getChunkProviderClass, with the world, its seed and map features on (the stand-in world keeps no world info that could turn them off). */
    @Override
    public IChunkProvider func_76555_c()
    {
        Class<? extends IChunkProvider> providerClass = this.getChunkProviderClass();
        if (providerClass == null)
        {
            return super.func_76555_c();
        }
        try
        {
            return providerClass.getConstructor(World.class, long.class, boolean.class).newInstance(this.field_76579_a, this.field_76579_a.func_72905_C(), true);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot make the chunk provider " + providerClass.getName(), e);
        }
    }

    /** The sun's place in its daily round (0..1), over a day of getDayLength ticks. */
    @Override
    public float func_76563_a(long worldTime, float partialTicks)
    {
        long dayLength = this.getDayLength();
        if (dayLength <= 0)
        {
            return super.func_76563_a(worldTime, partialTicks);
        }
        float angle = ((worldTime % dayLength) + partialTicks) / dayLength - 0.25F;
        if (angle < 0.0F)
        {
            ++angle;
        }
        if (angle > 1.0F)
        {
            --angle;
        }
        float linear = angle;
        angle = 1.0F - (float) ((Math.cos(angle * Math.PI) + 1.0D) / 2.0D);
        return linear + (angle - linear) / 3.0F;
    }

    /** The sky is the body's own colour (getSkyColor). */
    @Override
    public Vec3 getSkyColor(Entity cameraEntity, float partialTicks)
    {
        Vector3 color = this.getSkyColor();
        return Vec3.func_72443_a(color.x, color.y, color.z);
    }

    /** Players who die here come back here when the world forces it, else in the overworld. */
    @Override
    public int getRespawnDimension(EntityPlayerMP player)
    {
        return this.shouldForceRespawn() ? this.field_76574_g : 0;
    }

    /** The world is named after its body (the translation of the body's key). */
    @Override
    public String func_80007_l()
    {
        return GCCoreUtil.translate(this.getCelestialBody().getUnlocalizedName());
    }

    /** The size of the sun seen from the world's body: the nearer its planet to the sun, the bigger (a moon sees it from its planet). */
    @Override
    public float getSolarSize()
    {
        CelestialBody body = this.getCelestialBody();
        if (body instanceof Moon)
        {
            body = ((Moon) body).getParentPlanet();
        }
        else if (body instanceof Satellite)
        {
            body = ((Satellite) body).getParentPlanet();
        }
        return 1.0F / body.getRelativeDistanceFromCenter().unScaledDistance;
    }
}
