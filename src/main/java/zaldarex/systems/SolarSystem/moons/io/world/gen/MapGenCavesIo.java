package zaldarex.systems.SolarSystem.moons.io.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenCavesIo extends MapGenBaseMeta
{
    public static final int BREAK_THROUGH_CHANCE = 5;

    private static transient volatile Object[] callSites;

    /**
     * For a large cave node
     */
    protected void generateLargeCaveNode(final long par1, final int par3, final int par4, final Block[] par5ArrayOfBlock, final byte[] metaArray, final double par6, final double par8, final double par10)
    {
        this.generateCaveNode(par1, par3, par4, par5ArrayOfBlock, metaArray, par6, par8, par10, 1.0F + MapGenCavesIo.floatCall(0, this.rand) * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Standard node
     */
    protected void generateCaveNode(final long par1, final int par3, final int par4, final Block[] par5ArrayOfBlock, final byte[] metaArray, double par6, double par8, double par10, final float par12, float par13, float par14, int par15, int par16, final double par17)
    {
        final double d6 = par3 * 16 + 8;
        final double d7 = par4 * 16 + 8;
        float f5 = 0.0F;
        float f6 = 0.0F;
        final Random random = new Random(par1);

        if (par16 <= 0)
        {
            final int i1 = this.range * 16 - 16;
            par16 = i1 - MapGenCavesIo.intCall(2, random, i1 / 4);
        }

        boolean flag1 = false;

        if (par15 == -1)
        {
            par15 = par16 / 2;
            flag1 = true;
        }

        final int j1 = MapGenCavesIo.intCall(4, random, par16 / 2) + par16 / 4;

        for (final boolean flag2 = MapGenCavesIo.intCall(5, random, 6) == 0; par15 < par16; ++par15)
        {
            final double d8 = 1.5D + MathHelper.func_76126_a(par15 * (float) Math.PI / par16) * par12 * 1.0F;
            final double d9 = d8 * par17;
            final float f7 = MathHelper.func_76134_b(par14);
            final float f8 = MathHelper.func_76126_a(par14);
            par6 += MathHelper.func_76134_b(par13) * f7;
            par8 += f8;
            par10 += MathHelper.func_76126_a(par13) * f7;

            if (flag2)
            {
                par14 *= 0.92F;
            }
            else
            {
                par14 *= 0.7F;
            }

            par14 += f6 * 0.1F;
            par13 += f5 * 0.1F;
            f6 *= 0.9F;
            f5 *= 0.75F;
            f6 += (MapGenCavesIo.floatCall(6, random) - MapGenCavesIo.floatCall(7, random)) * MapGenCavesIo.floatCall(8, random) * 2.0F;
            f5 += (MapGenCavesIo.floatCall(9, random) - MapGenCavesIo.floatCall(10, random)) * MapGenCavesIo.floatCall(11, random) * 4.0F;

            if (!flag1 && par15 == j1 && par12 > 1.0F && par16 > 0)
            {
                this.generateCaveNode(MapGenCavesIo.longCall(12, random), par3, par4, par5ArrayOfBlock, metaArray, par6, par8, par10, MapGenCavesIo.floatCall(14, random) * 0.5F + 0.5F, par13 - ((float) Math.PI / 2F), par14 / 3.0F, par15, par16, 1.0D);
                this.generateCaveNode(MapGenCavesIo.longCall(15, random), par3, par4, par5ArrayOfBlock, metaArray, par6, par8, par10, MapGenCavesIo.floatCall(16, random) * 0.5F + 0.5F, par13 + ((float) Math.PI / 2F), par14 / 3.0F, par15, par16, 1.0D);
                return;
            }

            if (flag1 || MapGenCavesIo.intCall(17, random, 4) != 0)
            {
                final double d10 = par6 - d6;
                final double d11 = par10 - d7;
                final double d12 = par16 - par15;
                final double d13 = par12 + 2.0F + 16.0F;

                if (d10 * d10 + d11 * d11 - d12 * d12 > d13 * d13)
                {
                    return;
                }

                if (par6 >= d6 - 16.0D - d8 * 2.0D && par10 >= d7 - 16.0D - d8 * 2.0D && par6 <= d6 + 16.0D + d8 * 2.0D && par10 <= d7 + 16.0D + d8 * 2.0D)
                {
                    int k1 = MathHelper.func_76128_c(par6 - d8) - par3 * 16 - 1;
                    int l1 = MathHelper.func_76128_c(par6 + d8) - par3 * 16 + 1;
                    int i2 = MathHelper.func_76128_c(par8 - d9) - 1;
                    int j2 = MathHelper.func_76128_c(par8 + d9) + 1;
                    int k2 = MathHelper.func_76128_c(par10 - d8) - par4 * 16 - 1;
                    int l2 = MathHelper.func_76128_c(par10 + d8) - par4 * 16 + 1;

                    if (k1 < 0)
                    {
                        k1 = 0;
                    }

                    if (l1 > 16)
                    {
                        l1 = 16;
                    }

                    if (i2 < 1)
                    {
                        i2 = 1;
                    }

                    if (j2 > 120)
                    {
                        j2 = 120;
                    }

                    if (k2 < 0)
                    {
                        k2 = 0;
                    }

                    if (l2 > 16)
                    {
                        l2 = 16;
                    }

                    for (int i3 = k1; i3 < l1; ++i3)
                    {
                        for (int j3 = k2; j3 < l2; ++j3)
                        {
                            for (int k3 = j2 + 1; k3 >= i2 - 1; --k3)
                            {
                                if (k3 >= 0 && k3 < 128)
                                {
                                    if (k3 != i2 - 1 && i3 != k1 && i3 != l1 - 1 && j3 != k2 && j3 != l2 - 1)
                                    {
                                        k3 = i2;
                                    }
                                }
                            }
                        }
                    }

                    for (int k3 = i2; k3 < j2; ++k3)
                    {
                        final double d16 = (k3 + 0.5D - par8) / d9;
                        final double d17 = d16 * d16;

                        for (int i3 = k1; i3 < l1; ++i3)
                        {
                            final double d14 = (i3 + par3 * 16 + 0.5D - par6) / d8;
                            final double d18 = d14 * d14;

                            for (int j3 = k2; j3 < l2; ++j3)
                            {
                                final double d15 = (j3 + par4 * 16 + 0.5D - par10) / d8;
                                final double d19 = d15 * d15;

                                if (d19 + d18 < 1.0D)
                                {
                                    final int l3 = (i3 * 16 + j3) * 256 + k3;

                                    if (d16 > -0.7D && d19 + d17 + d18 < 1.0D)
                                    {
                                        if (par5ArrayOfBlock[l3] == GSBlocks.IoBlocks && metaArray[l3] == 0 && MapGenCavesIo.intCall(18, random, BREAK_THROUGH_CHANCE) == 0)
                                        {
                                            par5ArrayOfBlock[l3] = Blocks.field_150350_a;
                                        } else if (par5ArrayOfBlock[l3] == GSBlocks.IoBlocks && metaArray[l3] == 2)
                                        {
                                            par5ArrayOfBlock[l3] = Blocks.field_150350_a;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (flag1)
                    {
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void recursiveGenerate(final World par1World, final int par2, final int par3, final int par4, final int par5, final Block[] par6ArrayOfBlock, final byte[] metaArray)
    {
        int i1 = MapGenCavesIo.intCall(19, this.rand, MapGenCavesIo.intCall(20, this.rand, MapGenCavesIo.intCall(21, this.rand, 40) + 1) + 1);

        if (MapGenCavesIo.intCall(22, this.rand, 15) != 0)
        {
            i1 = 0;
        }

        for (int j1 = 0; j1 < i1; ++j1)
        {
            final double d0 = par2 * 16 + MapGenCavesIo.intCall(23, this.rand, 16);
            final double d1 = MapGenCavesIo.intCall(24, this.rand, MapGenCavesIo.intCall(25, this.rand, 120) + 8);
            final double d2 = par3 * 16 + MapGenCavesIo.intCall(26, this.rand, 16);
            int k1 = 1;

            if (MapGenCavesIo.intCall(27, this.rand, 4) == 0)
            {
                this.generateLargeCaveNode(MapGenCavesIo.longCall(28, this.rand), par4, par5, par6ArrayOfBlock, metaArray, d0, d1, d2);
                k1 += MapGenCavesIo.intCall(29, this.rand, 4);
            }

            for (int l1 = 0; l1 < k1; ++l1)
            {
                final float f = MapGenCavesIo.floatCall(30, this.rand) * (float) Math.PI * 2.0F;
                final float f1 = (MapGenCavesIo.floatCall(31, this.rand) - 0.5F) * 2.0F / 8.0F;
                float f2 = MapGenCavesIo.floatCall(32, this.rand) * 2.0F + MapGenCavesIo.floatCall(33, this.rand);

                if (MapGenCavesIo.intCall(34, this.rand, 10) == 0)
                {
                    f2 *= MapGenCavesIo.floatCall(35, this.rand) * MapGenCavesIo.floatCall(36, this.rand) * 3.0F + 1.0F;
                }

                this.generateCaveNode(MapGenCavesIo.longCall(37, this.rand), par4, par5, par6ArrayOfBlock, metaArray, d0, d1, d2, f2, f, f1, 0, 0, 1.0D);
            }
        }
    }

    // Bootstrap methods; they are resolved by name through findStatic, so their names must stay.
    private static Object κ(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[1] == null)
        {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldGenIoLava$MapGenCavesIo.嘼("")), WorldGenIoLava$MapGenCavesIo.嘼(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    private static Object 䛡(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[2] == null)
        {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldGenIoLava$MapGenCavesIo.嘼("")), WorldGenIoLava$MapGenCavesIo.嘼(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    private static Object 瑈(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[0] == null)
        {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BiomeDecoratorIo$MapGenCavesIo.㭭("")), BiomeDecoratorIo$MapGenCavesIo.㭭(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    // Invokes the dynamically linked (Random)float call site cached in the given cell.
    private static float floatCall(final int cell, final Random random)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(cell, Linkage.bootstrap(floatHandle(), MethodHandles.lookup(), "", MethodType.methodType(Float.TYPE, Random.class)), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Invokes the dynamically linked (Random, int)int call site cached in the given cell.
    private static int intCall(final int cell, final Random random, final int argument)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(cell, Linkage.bootstrap(intHandle(), MethodHandles.lookup(), "", MethodType.methodType(Integer.TYPE, Random.class, Integer.TYPE)), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, argument);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Invokes the dynamically linked (Random)long call site cached in the given cell.
    private static long longCall(final int cell, final Random random)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(cell, Linkage.bootstrap(longHandle(), MethodHandles.lookup(), "", MethodType.methodType(Long.TYPE, Random.class)), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(random);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle floatHandle()
    {
        return bootstrapHandle(1);
    }

    private static MethodHandle intHandle()
    {
        return bootstrapHandle(3);
    }

    private static MethodHandle longHandle()
    {
        return bootstrapHandle(13);
    }

    // Looks up a bootstrap method of this class and caches the handle in the given cell.
    private static MethodHandle bootstrapHandle(final int cell)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(cell, MethodHandles.lookup().findStatic(MapGenCavesIo.class, "", MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(cell, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static final class Linkage
    {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(38);
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int cell, final Object value, final LinkageError error)
        {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        Object get()
        {
            if (null != this.error)
            {
                throw this.error;
            }
            return this.value;
        }

        static Object bootstrap(final MethodHandle bootstrap, final Object... arguments)
        {
            try
            {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(final ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
