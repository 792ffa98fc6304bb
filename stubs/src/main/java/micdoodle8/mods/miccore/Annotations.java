// Stand-in for Galacticraft 3 (micdoodle8.mods.miccore.Annotations): the marker annotations the mod puts on fields and methods.
package micdoodle8.mods.miccore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cpw.mods.fml.relauncher.Side;

public class Annotations
{
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NetworkedField
    {
        Side targetSide();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface RuntimeInterface
    {
        String clazz();

        String modID();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface VersionSpecific
    {
        String version();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface AltForVersion
    {
        String version();
    }
}
