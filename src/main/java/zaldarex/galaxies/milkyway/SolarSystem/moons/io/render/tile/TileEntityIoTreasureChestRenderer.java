/*
 * Draws a treasure chest tile entity on the client, either as a single chest or as a double chest,
 * with its lid opened by an interpolated and eased angle. The render entry point casts the tile
 * and may refresh and update it through private static helpers. It then picks a model and texture
 * from the neighbouring chests and turns the model by metadata under a pushed GL matrix. Each
 * helper forwards to a target reached through a call site that is linked on first use and kept in
 * one cell of a shared 21-cell array, so later calls skip linking; a failed link is stored too and
 * rethrown on each call. The two texture locations are assembled the same way, once, when the
 * class loads.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.systems.SolarSystem.moons.io.blocks.IoBlockT5TreasureChest;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Client-only: the side annotation keeps this class off the dedicated server, so server code must
 * not reference it.
 */
@SideOnly(Side.CLIENT)
public class TileEntityIoTreasureChestRenderer extends TileEntitySpecialRenderer
{
    /**
     * Single-chest texture, assembled at class load: the asset prefix is appended first, then a
     * second path string, and the builder is turned into a string. Every step runs through a
     * linked call site, so an error thrown here fails class initialisation.
     */
    private static final ResourceLocation treasureChestTexture = new ResourceLocation(buildString(appendPath(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TileEntityIoTreasureChestRenderer$0.첓(""))));
    /**
     * Double-chest texture, built in the same prefix, then path, then string order, but through
     * its own cells 7, 6 and 5, so it links separately from the single texture.
     */
    private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(buildLargeString(appendLargePath(appendLargePrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), TileEntityIoTreasureChestRenderer$0.첓(""))));
    /**
     * Each model is held per renderer and reused every frame. The render writes the part rotation
     * into the model just before drawing it, so no earlier chest's angle is drawn.
     */
    private final ModelTreasureChest chestModel = new ModelTreasureChest();
    private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();
    
    /**
     * Inherited render hook; the cast means a tile entity of any other type raises
     * ClassCastException here.
     */
    public void func_147500_a(TileEntity entity, double x, double y, double z, float partialTicks)
    {
        this.renderGCTileEntityTreasureChestAt((TileEntityIoTreasureChest) entity, x, y, z, partialTicks);
    }

    /**
     * Renders one chest at the offset x, y, z. partialTicks is the fraction between two game ticks
     * and is used to blend the previous and current lid angles.
     */
    public void renderGCTileEntityTreasureChestAt(TileEntityIoTreasureChest chest, double x, double y, double z, float partialTicks)
    {
        // Stays 0 when isValid returns false, which leaves the rotation at 0 further down.
        int metadata = 0;

        if (isValid(chest))
        {
            Block block = getBlock(chest);
            metadata = getMeta(chest);

            // When a block is present and the metadata reads 0, the block is updated at the tile's
            // position and the metadata is read again, so the facing used below comes from the
            // refreshed value.
            if (block != null && metadata == 0)
            {
                // The block is cast to the chest block type, so any other non-null block here
                // raises ClassCastException.
                updateBlock((IoBlockT5TreasureChest)block, getWorld(chest), chest.field_145851_c, chest.field_145848_d, chest.field_145849_e);
                metadata = refreshMeta(chest);
            }

            // Runs after the metadata reads and before the neighbour fields are checked below.
            updateChest(chest);
        }

        // Drawing only from a chest with no neighbour on the negative X or Z side means a double
        // chest is drawn once, by its lower-coordinate half, while the other half draws nothing.
        if (chest.adjacentChestZNeg == null && chest.adjacentChestXNeg == null)
        {
            ModelTreasureChest smallModel;
            ModelTreasureChestLarge largeModel = null;

            // With no neighbour on either positive side the chest is single; otherwise the large
            // model spans this block and the one beside it.
            if (chest.adjacentChestXPos == null && chest.adjacentChestZPos == null)
            {
                smallModel = this.chestModel;
                // The matching texture is handed to the inherited renderer method before any
                // drawing, and the large branch does the same with its own texture.
                this.func_147499_a(treasureChestTexture);
            }
            else
            {
                smallModel = null;
                largeModel = this.largeChestModel;
                this.func_147499_a(treasureLargeChestTexture);
            }

            // The matrix is pushed so that the translate, scale and rotate calls below stay local
            // to this chest and are undone by the pop at the end.
            GL11.glPushMatrix();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            // The colour is reset to opaque white so that a tint left by earlier drawing does not
            // colour the chest.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The offset of one on Y and Z makes up for the flip by -1 on those axes, so the
            // model's 0..1 range still maps onto the block cell. For example, a model point at y=0
            // lands at y+1 and one at y=1 lands at y.
            GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
            GL11.glScalef(1.0F, -1.0F, -1.0F);
            // Moving to the block centre before the rotation, and back by -0.5 after it, turns the
            // chest about its own vertical middle axis instead of a corner.
            GL11.glTranslatef(0.5F, 0.5F, 0.5F);
            // Facing from metadata: 2 gives 180 degrees, 3 gives 0, 4 gives 90 and 5 gives -90.
            // Any other value, including the 0 kept when isValid fails, leaves 0.
            short rotation = 0;

            if (metadata == 2)
            {
                rotation = 180;
            }

            if (metadata == 3)
            {
                rotation = 0;
            }

            if (metadata == 4)
            {
                rotation = 90;
            }

            if (metadata == 5)
            {
                rotation = -90;
            }

            // Facing 2 with the partner on +X shifts the pivot one block along X. After the
            // 180-degree turn, the wide model then spans model x 0..2 onto 2..0 and covers both
            // blocks; without the shift it would land on -1..1.
            if (metadata == 2 && chest.adjacentChestXPos != null)
            {
                GL11.glTranslatef(1.0F, 0.0F, 0.0F);
            }

            // Does the same for facing 5 with the partner on +Z. The shift is -1 because Z was
            // flipped by the scale above.
            if (metadata == 5 && chest.adjacentChestZPos != null)
            {
                GL11.glTranslatef(0.0F, 0.0F, -1.0F);
            }

            GL11.glRotatef((float)rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
            // Linear blend between the last two ticks' lid angles; for example, prev 0.2, current
            // 0.4 and partialTicks 0.5 give 0.3.
            float lidAngle = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
            float adjacentLidAngle;

            if (chest.adjacentChestZNeg != null)
            {
                adjacentLidAngle = chest.adjacentChestZNeg.prevLidAngle + (chest.adjacentChestZNeg.lidAngle - chest.adjacentChestZNeg.prevLidAngle) * partialTicks;

                if (adjacentLidAngle > lidAngle)
                {
                    lidAngle = adjacentLidAngle;
                }
            }

            if (chest.adjacentChestXNeg != null)
            {
                adjacentLidAngle = chest.adjacentChestXNeg.prevLidAngle + (chest.adjacentChestXNeg.lidAngle - chest.adjacentChestXNeg.prevLidAngle) * partialTicks;

                if (adjacentLidAngle > lidAngle)
                {
                    lidAngle = adjacentLidAngle;
                }
            }

            // These two lines turn the blend a into 1 - (1 - a)^3, an ease-out curve that moves
            // fast first and slows near the end. For example, a = 0.5 gives 1 - 0.125 = 0.875,
            // while 0 and 1 stay 0 and 1.
            lidAngle = 1.0F - lidAngle;
            lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;

            if (smallModel != null)
            {
                // The part's X rotation runs from 0 to -pi/4 radians: 0.875 gives about -0.687,
                // and a fully open 1 gives -0.785, which is 45 degrees.
                smallModel.field_78234_a.field_78795_f = -(lidAngle * (float)Math.PI / 4.0F);
                // renderAll receives true when the chest is unlocked; the locked flag is read
                // fresh each frame.
                smallModel.renderAll(!chest.locked);
            }

            if (largeModel != null)
            {
                largeModel.field_78234_a.field_78795_f = -(lidAngle * (float)Math.PI / 4.0F);
                largeModel.renderAll(!chest.locked);
            }

            // State is undone in reverse order of setup, and the colour is reset once more after
            // the pop so that later drawing starts from white.
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glPopMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
    
    
    /**
     * Eight slots, created on first use, one per bootstrap method below; each method fills and
     * returns only its own fixed slot.
     */
    private static transient volatile Object[] callSites;

    // Bootstrap methods; they are resolved by name through the dynamic call sites below.
    private static java.lang.Object ཋ(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 3: on first call, builds a constant call site from a virtual method found on a
        // class looked up by name. Dropping the first parameter of the requested type gives the
        // method's own signature without the receiver, and asType adapts the handle back to the
        // full requested type. obj and str are not read, so later calls return the cached site
        // whatever they pass.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$0.첓("")), TileEntityIoTreasureChestRenderer$0.첓(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[3];
    }

    private static java.lang.Object ҽ(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 6, built by the same pattern with the same name source.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$0.첓("")), TileEntityIoTreasureChestRenderer$0.첓(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[6];
    }

    private static java.lang.Object 袛(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 5 follows the same pattern, but both the class and method names come from the
        // second name source.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$1.뇋("")), TileEntityIoTreasureChestRenderer$1.뇋(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[5];
    }

    private static java.lang.Object 뚣(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 2, same pattern and name source as slot 3.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$0.첓("")), TileEntityIoTreasureChestRenderer$0.첓(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[2];
    }

    private static java.lang.Object 祲(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 1, same pattern and name source as slot 5.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$1.뇋("")), TileEntityIoTreasureChestRenderer$1.뇋(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[1];
    }

    private static java.lang.Object 꿡(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 4 follows the same pattern, with names taken from the third name source.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$2.Ӕ("")), TileEntityIoTreasureChestRenderer$2.Ӕ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[4];
    }

    private static java.lang.Object 艜(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 7, same pattern and name source as slot 3.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$0.첓("")), TileEntityIoTreasureChestRenderer$0.첓(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[7];
    }

    private static java.lang.Object 줦(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType methodType)
            throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // Slot 0, same pattern and name source as slot 4.
        if (callSites == null) {
            callSites = new Object[8];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityIoTreasureChestRenderer$2.Ӕ("")), TileEntityIoTreasureChestRenderer$2.Ӕ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[0];
    }

    /**
     * Turns the builder into a string through call site cell 0. That cell is linked on first use
     * from the bootstrap handle in cell 1, with an empty name and the StringBuilder-to-String
     * type. A link error is cached in the cell, so every later call rethrows the same error.
     */
    private static String buildString(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null)
        {
            try
            {
                // Linkage.site checks that the result is a call site whose target type equals the
                // requested type before it is kept.
                linked = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the exact static type: the String cast and the StringBuilder
            // argument must match toStringType, or WrongMethodTypeException is thrown. Anything
            // the target throws leaves unchanged through pass.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up a static method on this class with the three-argument type from bootstrapType and
     * keeps it in cell 1; buildString and buildLargeString both link through it.
     */
    private static MethodHandle toStringBootstrap()
    {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                // Reflective failures are turned into the matching linkage error so that they can
                // be cached and rethrown like link errors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * This is the signature every bootstrap lookup expects, (Object, String, MethodType) returning
     * Object, which is the same shape as the bootstrap methods above.
     */
    private static MethodType bootstrapType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Type both string-building call sites must report: one StringBuilder in, a String out.
     */
    private static MethodType toStringType()
    {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Appends text through cell 2, linked from the shared append bootstrap in cell 3. It returns
     * the builder the target returns, which lets the texture initialisers nest the calls.
     */
    private static StringBuilder appendPath(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by all four append helpers, so this lookup runs once and serves cells 2, 4, 6 and 7.
     */
    private static MethodHandle appendBootstrap()
    {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Type the append call sites must report: builder and text in, builder out.
     */
    private static MethodType appendType()
    {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Same as appendPath but uses cell 4, so this call site links and fails independently of the
     * others.
     */
    private static StringBuilder appendPrefix(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5 counterpart of buildString for the double-chest texture, reusing the bootstrap handle
     * kept in cell 1.
     */
    private static String buildLargeString(StringBuilder builder)
    {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(5, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(5, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6 counterpart of appendPath, used only by the double-chest texture.
     */
    private static StringBuilder appendLargePath(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(6, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 7 counterpart of appendPrefix, used only by the double-chest texture.
     */
    private static StringBuilder appendLargePrefix(StringBuilder builder, String text)
    {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Boolean query on the chest through cell 8, bootstrapped from cell 9. The exact
     * chest-to-boolean type is enforced both when linking and when invoking; its result decides
     * whether the render touches block metadata at all.
     */
    private static boolean isValid(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(8, Linkage.site(isValidBootstrap(), MethodHandles.lookup(), "", isValidType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap lookup for isValid, kept in cell 9.
     */
    private static MethodHandle isValidBootstrap()
    {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType isValidType()
    {
        Class<?>[] parameters = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Fetches a block for the chest through cell 10, bootstrapped from cell 11; the render checks
     * the result for null before casting it.
     */
    private static Block getBlock(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(10, Linkage.site(getBlockBootstrap(), MethodHandles.lookup(), "", blockType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getBlockBootstrap()
    {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(11, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType blockType()
    {
        Class<?>[] parameters = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(Block.class, parameters);
    }

    /**
     * Reads the chest's metadata through cell 12; the bootstrap handle in cell 13 is shared with
     * refreshMeta.
     */
    private static int getMeta(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(12, Linkage.site(getMetaBootstrap(), MethodHandles.lookup(), "", metaType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getMetaBootstrap()
    {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(13, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType metaType()
    {
        Class<?>[] parameters = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Passes the block, the world and three int coordinates through cell 14 with the void type
     * from updateBlockType. The primitive ints must stay ints for invokeExact to match.
     */
    private static void updateBlock(IoBlockT5TreasureChest block, World world, int x, int y, int z)
    {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(14, Linkage.site(updateBlockBootstrap(), MethodHandles.lookup(), "", updateBlockType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(14, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(block, world, x, y, z);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle updateBlockBootstrap()
    {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(15, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType updateBlockType()
    {
        Class<?>[] parameters = {IoBlockT5TreasureChest.class, World.class, int.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Fetches the world for the chest through cell 16, bootstrapped from cell 17; its result is
     * passed straight to updateBlock.
     */
    private static World getWorld(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(16, Linkage.site(getWorldBootstrap(), MethodHandles.lookup(), "", worldType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(16, null, error);
            }
        }
        try
        {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle getWorldBootstrap()
    {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(17, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(17, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType worldType()
    {
        Class<?>[] parameters = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(World.class, parameters);
    }

    /**
     * Same type and bootstrap as getMeta, but it uses its own cell 18, so the second read in the
     * render goes through a separately linked site.
     */
    private static int refreshMeta(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(18, Linkage.site(getMetaBootstrap(), MethodHandles.lookup(), "", metaType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(18, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Void call on the chest through cell 19, bootstrapped from cell 20; the render calls it
     * whenever isValid is true.
     */
    private static void updateChest(TileEntityIoTreasureChest chest)
    {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(19, Linkage.site(updateChestBootstrap(), MethodHandles.lookup(), "", updateChestType()), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(19, null, error);
            }
        }
        try
        {
            ((CallSite) linked.get()).getTarget().invokeExact(chest);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle updateChestBootstrap()
    {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null)
        {
            try
            {
                linked = Linkage.keep(20, MethodHandles.lookup().findStatic(TileEntityIoTreasureChestRenderer.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error)
            {
                linked = Linkage.keep(20, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType updateChestType()
    {
        Class<?>[] parameters = {TileEntityIoTreasureChest.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Caches each linked call site (or the error raised while linking it) once per slot.
    private static final class Linkage
    {
        /**
         * One cell per helper and per bootstrap lookup, indices 0 to 20. A cell goes from null to
         * a fixed Linkage once and is never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(21);
        /**
         * In the shown callers exactly one of value and error is set: value when linking worked,
         * error when it failed.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores the entry only if the cell is still empty, then returns whatever the cell holds.
         * When two threads link the same cell, both end up using the first entry stored.
         */
        static Linkage keep(int cell, Object value, LinkageError error)
        {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the stored error on every call, so a failed link keeps failing the same way
         * instead of being retried.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with the lookup, name and type, and requires a CallSite whose target
         * type equals arguments[2]. Errors pass through unchanged, while any other throwable is
         * wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                Object made = bootstrap.invokeWithArguments(arguments);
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

        /**
         * Requires a bootstrap whose first parameter is a Lookup and that takes at least two
         * parameters. It then passes the bootstrap's result through an identity handle of the
         * class in arguments[2], which converts or rejects the value as that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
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

        /**
         * Maps a reflective exception to the linkage error of the same kind; a cause that is
         * already a LinkageError is returned as is. The checks run in order and a later match
         * replaces an earlier one, with IncompatibleClassChangeError as the default.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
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
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            // The cast to T erases to Throwable, and T is inferred as RuntimeException at each
            // call site, so checked exceptions leave without a throws clause. The method never
            // returns normally; its return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
