/*
 * Draws textured vertical quads over a square of block columns centred on mc.field_71451_h,
 * choosing per column between rainPng and snowPng and fading them with distance. render advances a
 * frame counter and calls renderNormalWeather, which does all the drawing; initializeRainCoords
 * fills the orientation tables on first use. Random draws go through the invokeRandom helpers,
 * which link a call site on first use through the bootstrap methods and keep the site, or the
 * failure, in Linkage.cells. this.random is reseeded before each column's draws, so a column's
 * values repeat from frame to frame.
 */
package zaldarex.systems.SolarSystem.moons.titan.dimension.sky;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

public class WeatherProviderTitan extends IRenderHandler {
   /**
    * Both texture locations are created once, at class load, from
    * WeatherProviderTitan$WeatherProviderTitan.decrypt; rainPng is bound for the first branch per
    * column and snowPng for the second.
    */
   private static final ResourceLocation rainPng = new ResourceLocation(WeatherProviderTitan$WeatherProviderTitan.decrypt(""));
   private static final ResourceLocation snowPng = new ResourceLocation(WeatherProviderTitan$WeatherProviderTitan.decrypt(""));
   /**
    * Reseeded per column before any draw, so the values taken from it depend only on that column's
    * coordinates.
    */
   private Random random = new Random();
   /**
    * Advanced once per render call; it feeds the scrolling offsets f2, f7 and f10.
    */
   private int rendererUpdateCount;
   /**
    * 32 by 32 tables indexed by z offset times 32 plus x offset, each offset shifted by 16; filled
    * only in initializeRainCoords.
    */
   float[] rainXCoords;
   float[] rainYCoords;
   /**
    * Three slots for the call sites made by the bootstrap methods below; allocated on first need.
    */
   private static transient volatile Object[] callSites;

   public void render(float partialTicks, WorldClient world, Minecraft mc) {
      // Counted before drawing so the texture offsets move each frame.
      ++this.rendererUpdateCount;

      this.renderNormalWeather(partialTicks, mc);
   }

   private void renderNormalWeather(float partialTicks, Minecraft mc) {


      // f1 gates the whole method: nothing is drawn unless it is above zero, and it scales the
      // fourth argument of every func_78369_a call.
      float f1 = mc.field_71441_e.func_72867_j(partialTicks);

      if (f1 > 0.0F)
      {
         // func_78463_b here and func_78483_a at the end bracket the drawing with the same
         // partialTicks.
         mc.field_71460_t.func_78463_b(partialTicks);
         // Fills the orientation tables on the first call only.
         this.initializeRainCoords();


         EntityLivingBase entitylivingbase = mc.field_71451_h;
         WorldClient worldclientx = mc.field_71441_e;

         // i, j and k are the floored coordinates of mc.field_71451_h and mark the centre of the
         // square of columns.
         int i = MathHelper.func_76128_c(entitylivingbase.field_70165_t);
         int j = MathHelper.func_76128_c(entitylivingbase.field_70163_u);
         int k = MathHelper.func_76128_c(entitylivingbase.field_70161_v);
         Tessellator tessellator = Tessellator.field_78398_a;
         GL11.glDisable(GL11.GL_CULL_FACE);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GL11.glEnable(GL11.GL_BLEND);
         OpenGlHelper.func_148821_a(770, 771, 1, 0);
         GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
         // d0, d1 and d2 interpolate from field_70142_S, field_70137_T and field_70136_U toward
         // the current coordinates by partialTicks; example: previous 10, current 11 and
         // partialTicks 0.25 give 10.25.
         double d0 = entitylivingbase.field_70142_S + (entitylivingbase.field_70165_t - entitylivingbase.field_70142_S) * partialTicks;
         double d1 = entitylivingbase.field_70137_T + (entitylivingbase.field_70163_u - entitylivingbase.field_70137_T) * partialTicks;
         double d2 = entitylivingbase.field_70136_U + (entitylivingbase.field_70161_v - entitylivingbase.field_70136_U) * partialTicks;
         int l = MathHelper.func_76128_c(d1);
         // i1 is the radius of the square: 6 gives 13 by 13 columns, and 10, used when
         // mc.field_74347_j is set, gives 21 by 21.
         int i1 = 6;

         if (mc.field_71474_y.field_74347_j) {
            i1 = 10;
         }

         // j1 records which texture batch is open, -1 for none yet, 0 for rainPng and 1 for
         // snowPng, so the texture is rebound only when the choice changes between columns.
         int j1 = -1;
         // Frame count plus the fraction of the current tick.
         float f2 = (float)this.rendererUpdateCount + partialTicks;

         if (mc.field_71474_y.field_74347_j)
         {
            i1 = 10;
         }

         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

         for (int k1 = k - i1; k1 <= k + i1; ++k1)
         {
            for (int l1 = i - i1; l1 <= i + i1; ++l1)
            {
               // Maps the column's offset from the centre, at most 10 either way, into the 32 by
               // 32 tables by adding 16 on each axis. Example: k1 = k + 1 and l1 = i give 17 * 32
               // + 16 = 560, whose entries are -1 and 0, so f3 = -0.5 and f4 = 0.
               int i2 = (k1 - k + 16) * 32 + l1 - i + 16;
               float f3 = this.rainXCoords[i2] * 0.5F;
               float f4 = this.rainYCoords[i2] * 0.5F;
               BiomeGenBase biomegenbase = worldclientx.func_72807_a(l1, k1);

               // Columns for which neither biome test returns true are skipped.
               if (biomegenbase.func_76738_d() || biomegenbase.func_76746_c())
               {
                  // The quad spans k2 to l2, that is j - i1 to j + i1 with each end raised to at
                  // least j2. Example: j = 64, i1 = 6 and j2 = 60 give 60 to 70, while j2 = 75
                  // raises both ends to 75 and the column is skipped below. i3, the height passed
                  // to func_72802_i, is the larger of j2 and l.
                  int j2 = worldclientx.func_72874_g(l1, k1);
                  int k2 = j - i1;
                  int l2 = j + i1;

                  if (k2 < j2)
                  {
                     k2 = j2;
                  }

                  if (l2 < j2)
                  {
                     l2 = j2;
                  }

                  float f5 = 1.0F;
                  int i3 = j2;

                  if (j2 < l)
                  {
                     i3 = l;
                  }

                  if (k2 != l2)
                  {
                     // The seed mixes the column's x and z with fixed multipliers, so every frame
                     // takes the same random values for a column.
                     invokeRandomLong(this.random, (long)(l1 * l1 * 3121 + l1 * 45238971 ^ k1 * k1 * 418711 + k1 * 13761));
                     float f6 = biomegenbase.func_150564_a(l1, k2, k1);


                     // The value of func_76939_a for f6 and j2 picks the branch: 0.15 or above
                     // uses rainPng, below uses snowPng.
                     if (worldclientx.func_72959_q().func_76939_a(f6, j2) >= 0.15F)
                     {
                        // On a texture change, func_78381_a is called only if a batch was started
                        // earlier (j1 >= 0); then the new texture is bound and func_78382_b starts
                        // the next batch.
                        if (j1 != 0)
                        {
                           if (j1 >= 0)
                           {
                              tessellator.func_78381_a();
                           }

                           j1 = 0;
                           mc.func_110434_K().func_110577_a(rainPng);
                           tessellator.func_78382_b();
                        }

                        // f7 scrolls the texture: the frame count plus a column hash, masked to 0
                        // to 31, plus partialTicks, over 32, scaled by (3 + a random float) / 6.
                        // Example: masked value 15, partialTicks 0.5 and a draw of 0.5 give 15.5 /
                        // 32 * 3.5 / 6, about 0.28.
                        float f7 = ((float)(this.rendererUpdateCount + l1 * l1 * 3121 + l1 * 45238971 + k1 * k1 * 418711 + k1 * 13761 & 31) + partialTicks) / 32.0F * (3.0F + invokeRandomFloatFirst(this.random)) / 6.0F;
                        double d3 = (double)((float)l1 + 0.5F) - entitylivingbase.field_70165_t;
                        double d4 = (double)((float)k1 + 0.5F) - entitylivingbase.field_70161_v;
                        // Horizontal distance from the column centre to the entity divided by i1:
                        // near 0 beside the viewer, near 1 at the edge of the square.
                        float f8 = MathHelper.func_76133_a(d3 * d3 + d4 * d4) / (float)i1;
                        float f9 = 1.0F;
                        tessellator.func_78380_c(worldclientx.func_72802_i(l1, i3, k1, 0));
                        // Fourth argument is ((1 - f8²) * 0.5 + 0.5) * f1, falling from f1 beside
                        // the viewer to half of f1 at distance i1.
                        tessellator.func_78369_a(f9, 0.5F, 0.0F, ((1.0F - f8 * f8) * 0.5F + 0.5F) * f1);
                        // Vertices are given in world coordinates and func_78373_b offsets them by
                        // the negated interpolated position; the call with zeros afterwards clears
                        // that offset before the next column.
                        tessellator.func_78373_b(-d0 * 1.0D, -d1 * 1.0D, -d2 * 1.0D);
                        // The four vertices form a quad from k2 to l2, offset by ±f3 and ±f4 from
                        // the column centre, which turns it to face the centre of the square; the
                        // second texture coordinate is height / 4 plus f7, so the texture repeats
                        // every 4 blocks and scrolls.
                        tessellator.func_78374_a((double)((float)l1 - f3) + 0.5D, (double)k2, (double)((float)k1 - f4) + 0.5D, (double)(0.0F * f5), (double)((float)k2 * f5 / 4.0F + f7 * f5));
                        tessellator.func_78374_a((double)((float)l1 + f3) + 0.5D, (double)k2, (double)((float)k1 + f4) + 0.5D, (double)(1.0F * f5), (double)((float)k2 * f5 / 4.0F + f7 * f5));
                        tessellator.func_78374_a((double)((float)l1 + f3) + 0.5D, (double)l2, (double)((float)k1 + f4) + 0.5D, (double)(1.0F * f5), (double)((float)l2 * f5 / 4.0F + f7 * f5));
                        tessellator.func_78374_a((double)((float)l1 - f3) + 0.5D, (double)l2, (double)((float)k1 - f4) + 0.5D, (double)(0.0F * f5), (double)((float)l2 * f5 / 4.0F + f7 * f5));
                        tessellator.func_78373_b(0.0D, 0.0D, 0.0D);
                     }
                     else
                     {
                        // Same batch switch as the first branch, for snowPng.
                        if (j1 != 1)
                        {
                           if (j1 >= 0)
                           {
                              tessellator.func_78381_a();
                           }

                           j1 = 1;
                           mc.func_110434_K().func_110577_a(snowPng);
                           tessellator.func_78382_b();
                        }

                        // Wraps every 512 updates, giving a slower scroll than f7.
                        float f10 = ((float)(this.rendererUpdateCount & 511) + partialTicks) / 512.0F;
                        // f11 and f12 shift the texture coordinates by random amounts that grow
                        // with f2.
                        float f11 = invokeRandomFloatSecond(this.random) + f2 * 0.01F * (float)invokeRandomDoubleFirst(this.random);
                        float f12 = invokeRandomFloatThird(this.random) + f2 * (float)invokeRandomDoubleSecond(this.random) * 0.001F;
                        double d5 = (double)((float)l1 + 0.5F) - entitylivingbase.field_70165_t;
                        double d6 = (double)((float)k1 + 0.5F) - entitylivingbase.field_70161_v;
                        float f13 = MathHelper.func_76133_a(d5 * d5 + d6 * d6) / (float)i1;
                        float f14 = 1.0F;
                        // Averages three parts of the func_72802_i value with one part of 15728880
                        // in integer arithmetic.
                        tessellator.func_78380_c((worldclientx.func_72802_i(l1, i3, k1, 0) * 3 + 15728880) / 4);
                        // Same fade as the first branch with factor 0.3: 0.8 * f1 beside the
                        // viewer down to 0.5 * f1 at the edge.
                        tessellator.func_78369_a(f14, f14, f14, ((1.0F - f13 * f13) * 0.3F + 0.5F) * f1);
                        tessellator.func_78373_b(-d0 * 1.0D, -d1 * 1.0D, -d2 * 1.0D);
                        tessellator.func_78374_a((double)((float)l1 - f3) + 0.5D, (double)k2, (double)((float)k1 - f4) + 0.5D, (double)(0.0F * f5 + f11), (double)((float)k2 * f5 / 4.0F + f10 * f5 + f12));
                        tessellator.func_78374_a((double)((float)l1 + f3) + 0.5D, (double)k2, (double)((float)k1 + f4) + 0.5D, (double)(1.0F * f5 + f11), (double)((float)k2 * f5 / 4.0F + f10 * f5 + f12));
                        tessellator.func_78374_a((double)((float)l1 + f3) + 0.5D, (double)l2, (double)((float)k1 + f4) + 0.5D, (double)(1.0F * f5 + f11), (double)((float)l2 * f5 / 4.0F + f10 * f5 + f12));
                        tessellator.func_78374_a((double)((float)l1 - f3) + 0.5D, (double)l2, (double)((float)k1 - f4) + 0.5D, (double)(0.0F * f5 + f11), (double)((float)l2 * f5 / 4.0F + f10 * f5 + f12));
                        tessellator.func_78373_b(0.0D, 0.0D, 0.0D);
                     }
                  }
               }
            }
         }

         // Pairs with the texture-change calls: runs func_78381_a for the last batch if any column
         // was drawn.
         if (j1 >= 0)
         {
            tessellator.func_78381_a();
         }

         // Restores the culling and blending state changed at the top.
         GL11.glEnable(GL11.GL_CULL_FACE);
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
         mc.field_71460_t.func_78483_a(partialTicks);
      }
   }

   private void initializeRainCoords() {

      // Both arrays are filled together, only while rainXCoords is still null.
      if (this.rainXCoords == null)
      {
         this.rainXCoords = new float[1024];
         this.rainYCoords = new float[1024];

         for (int k = 0; k < 32; ++k)
         {
            for (int l = 0; l < 32; ++l)
            {
               float f = (float)(l - 16);
               float f1 = (float)(k - 16);
               float f2 = MathHelper.func_76129_c(f * f + f1 * f1);
               // Each entry is the offset (l - 16, k - 16) turned a quarter turn and divided by
               // its length, a unit vector across the line to the centre; k << 5 | l equals k * 32
               // + l, the same index i2 computes. Example: k = 17 and l = 16 give -1 and 0.
               this.rainXCoords[k << 5 | l] = -f1 / f2;
               this.rainYCoords[k << 5 | l] = f / f2;
            }
         }
      }
   }

   // Bootstrap methods; they are looked up by name from the bootstrap handles below.
   private static Object 르(Object lookup, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      // Creates callSites on first use; each bootstrap method fills one slot and returns the same
      // call site afterwards. The target comes from findVirtual on a class and method whose names
      // are decrypted here; dropParameterTypes(0, 1) removes the receiver from type because
      // findVirtual adds it back, and asType adapts the handle to type exactly.
      if (callSites == null) {
         callSites = new Object[3];
      }
      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(WeatherProviderTitan$CloudProviderTitan.decrypt("")),
               WeatherProviderTitan$CloudProviderTitan.decrypt(""),
               type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[2];
   }

   /**
    * Same pattern for slot 0, with names from WeatherProviderTitan$SkyProviderTitan.decrypt.
    */
   private static Object 㠣(Object lookup, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }
      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(WeatherProviderTitan$SkyProviderTitan.decrypt("")),
               WeatherProviderTitan$SkyProviderTitan.decrypt(""),
               type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[0];
   }

   /**
    * Same pattern for slot 1, with names from WeatherProviderTitan$CloudProviderTitan.decrypt as
    * for slot 2.
    */
   private static Object 蠂(Object lookup, String name, MethodType type) throws ClassNotFoundException,
         IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }
      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup()
               .findVirtual(Class.forName(WeatherProviderTitan$CloudProviderTitan.decrypt("")),
               WeatherProviderTitan$CloudProviderTitan.decrypt(""),
               type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[1];
   }

   private static void invokeRandomLong(Random target, long argument) {
      // On first use the call site for cell 0 is built from the first bootstrap handle with type
      // (Random, long) void; a LinkageError is stored instead, so every later call throws the same
      // error.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandleFirst(), MethodHandles.lookup(), "", randomLongType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      // invokeExact needs the static types to match the site type exactly: target as Random,
      // argument as long, no result. Any throwable from the target goes through Linkage.pass
      // unchanged.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, argument);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Looks up a static method of this class with bootstrapType, caching the handle, or the error
    * mapped by Linkage.failure, in cell 1.
    */
   private static MethodHandle bootstrapHandleFirst() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1,
                  MethodHandles.lookup().findStatic(WeatherProviderTitan.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   /**
    * (Object, String, MethodType) returning Object, the shape of the three bootstrap methods above
    * and of the arguments Linkage.site passes.
    */
   private static MethodType bootstrapType() {
      Class<?>[] parameters = {Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * (Random, long) returning void, matching the call in invokeRandomLong.
    */
   private static MethodType randomLongType() {
      Class<?>[] parameters = {Random.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Same steps as invokeRandomLong with cell 2, the second bootstrap handle and type (Random)
    * float; the cast to float makes invokeExact's return type match.
    */
   private static float invokeRandomFloatFirst(Random target) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandleSecond(), MethodHandles.lookup(), "", randomFloatType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (float) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same lookup as bootstrapHandleFirst, cached separately in cell 3 and used by all three float
    * sites.
    */
   private static MethodHandle bootstrapHandleSecond() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3,
                  MethodHandles.lookup().findStatic(WeatherProviderTitan.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(3, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType randomFloatType() {
      Class<?>[] parameters = {Random.class};
      return MethodType.methodType(float.class, parameters);
   }

   /**
    * Cell 4, a second float site built from the second bootstrap handle.
    */
   private static float invokeRandomFloatSecond(Random target) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandleSecond(), MethodHandles.lookup(), "", randomFloatType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         return (float) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 5, a double site built from the third bootstrap handle; the double cast matches the site
    * type.
    */
   private static double invokeRandomDoubleFirst(Random target) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandleThird(), MethodHandles.lookup(), "", randomDoubleType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         return (double) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same lookup again, cached in cell 6 and used by both double sites.
    */
   private static MethodHandle bootstrapHandleThird() {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6,
                  MethodHandles.lookup().findStatic(WeatherProviderTitan.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(6, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType randomDoubleType() {
      Class<?>[] parameters = {Random.class};
      return MethodType.methodType(double.class, parameters);
   }

   /**
    * Cell 7, the third float site.
    */
   private static float invokeRandomFloatThird(Random target) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandleSecond(), MethodHandles.lookup(), "", randomFloatType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (float) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 8, the second double site, also from the third bootstrap handle.
    */
   private static double invokeRandomDoubleSecond(Random target) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandleThird(), MethodHandles.lookup(), "", randomDoubleType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (double) ((CallSite) linked.get()).getTarget().invokeExact(target);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Lazily linked call sites, one cell per site or bootstrap handle.
   private static final class Linkage {
      /**
       * Nine cells, indexes 0 to 8, one per call site or bootstrap handle used by the methods
       * above.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
      /**
       * get returns value when error is null and otherwise throws error; keep creates each entry
       * with one of the two given and the other null.
       */
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet stores the new entry only if the cell is still empty, and the re-read
       * returns whichever entry won, so racing threads all use one result.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      /**
       * Runs the bootstrap with (lookup, name, type) and checks that the result is a CallSite
       * whose target type equals arguments[2], the requested type. Errors pass through as they
       * are; any other throwable is wrapped in BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Requires at least two bootstrap parameters with MethodHandles.Lookup first, then passes
       * the bootstrap result through identity for the class in arguments[2], which checks it
       * against that class.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective failure to a LinkageError: a cause that is already one is returned as
       * is; otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException
       * become IllegalAccessError, NoSuchMethodError and NoSuchFieldError, and anything else
       * IncompatibleClassChangeError, keeping the message.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if (thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }
         // The cause is thrown's own cause when it has one, else thrown itself.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      /**
       * Rethrows any throwable without wrapping or a throws clause: T is erased, so the cast is
       * never checked. The RuntimeException return type lets callers write throw
       * Linkage.pass(...); the method never returns.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
