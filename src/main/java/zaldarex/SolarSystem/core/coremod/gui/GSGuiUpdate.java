/*
 * Draws an update screen: a stretched texture, a version line, a label whose color flips, and text
 * lines read from an HttpURLConnection and filtered by a string from the game client; a click
 * inside a fixed rectangle passes a URI to the browse helper. Each library or string call goes
 * through a private static helper that links a CallSite into its own cell of Linkage.cells on
 * first use and then calls it with invokeExact. Linking runs helper, handle method, Linkage.site,
 * one of the static bootstrap methods, then findVirtual or findStatic. The bootstrap methods cache
 * their ConstantCallSites in callSites. A link failure is stored as a LinkageError and thrown
 * again on every later call.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import zaldarex.ThreadVersionCheckGS;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.util.ClientUtil;
import micdoodle8.mods.galacticraft.core.util.ColorUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * No buttons are added here, so input is read only through the raw coordinate test in
 * func_73864_a.
 */
public class GSGuiUpdate extends GuiScreen {

	/**
	 * Texture bound at the start of each draw; it is built once in the static initializer from two
	 * strings returned by the nested string helper.
	 */
	public static ResourceLocation guiMain;
	/**
	 * Holds the 13 ConstantCallSites made by the bootstrap methods. Each index from 0 to 12 is
	 * owned by exactly one bootstrap method, so a repeated bootstrap returns the same site instead
	 * of looking the member up again.
	 */
	private static transient volatile Object[] callSites;

	@Override
	public void func_73866_w_() {
		// Only delegates to the superclass; this screen builds no controls of its own.
		super.func_73866_w_();
	}

	static {
		GSGuiUpdate.guiMain = new ResourceLocation(GSGuiUpdate$GSGuiButton.寗(""), GSGuiUpdate$GSGuiButton.寗(""));
	}

	@Override
	public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
		// The background is drawn before the matrix push, so the blend state set below does not
		// affect it.
		this.func_146276_q_();
		final ScaledResolution scaledRes = ClientUtil.getScaledRes(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		scaledRes.func_78326_a();
		scaledRes.func_78328_b();
		// Blend is turned on between this push and the pop at the end of the method, and it covers
		// the texture quad, both text lines and everything start draws.
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		this.field_146297_k.func_110434_K().func_110577_a(GSGuiUpdate.guiMain);
		// Takes a 400x350 region of a 512x512 texture and draws it over 800x470 screen units. That
		// stretches it 2x horizontally and about 1.34x vertically (470/350). U runs from 0 to
		// 400/512 = 0.78125, and V runs from 0 to 350/512 ≈ 0.684.
		this.drawTexturedModalRect(100, 15, 800, 470, 0, 0, 400, 350, false, false);

		// The calls run inside out. appendFirst writes a prefix into an empty builder,
		// appendVersion adds ThreadVersionCheckGS.version, appendLast adds a suffix, and toText
		// turns the builder into the string that is drawn at (107, 52).
		this.field_146289_q.func_78276_b(toText(appendLast(appendVersion(appendFirst(new StringBuilder(), GSGuiUpdate$GSGuiUpdate.닕("")), ThreadVersionCheckGS.version), GSGuiUpdate$GSGuiUpdate.닕(""))), 107, 52, ColorUtil.to32BitColor(255, 150, 200, 255));

		// The second color component is 150 when the counter field_70173_aa is even and 50 when it
		// is odd, so this label changes color each time that counter changes parity.
		this.field_146289_q.func_78276_b(StatCollector.func_74838_a(GSGuiUpdate$GSGuiUpdate.닕("")), 280, 38, ColorUtil.to32BitColor(255, (this.field_146297_k.field_71439_g.field_70173_aa % 2 == 0) ? 150 : 50, 200, 255));
		// start runs inside every draw call, so the connection is opened and its lines are read
		// again on each frame.
		start(145, 78);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	/**
	 * Empty override: the superclass handling for this event is replaced with nothing.
	 */
	@Override
	protected void func_146286_b(final int mouseX, final int mouseY, final int state) {
	}

	@Override
	protected void func_73864_a(final int x, final int y, final int button) {
		// All bounds are strict and use the raw event coordinates. For example, x = 444 or y = 78
		// falls outside, while (445, 69) is inside.
		if (x > 444 && x < 520 && y > 68 && y < 78) {
			try {
				// The URI text comes from the nested string helper; a malformed value raises
				// URISyntaxException before browse is reached.
				browse(desktop(), new URI(GSGuiUpdate$GSGuiButton.寗("")));
			}
			catch (IOException | URISyntaxException e) {
				// Both the browse failure and a bad URI go to handleError, so a failed click never
				// propagates out of the event method.
				handleError(e);
			}
		}
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	/**
	 * Integer convenience form that assumes the texture sheet is 512x512 units when it scales
	 * texture coordinates.
	 */
	public void drawTexturedModalRect(final int x, final int y, final int width, final int height, final int textureX, final int textureY, final int textureWidth, final int textureHeight, final boolean flipX, final boolean flipY) {
		this.drawTexturedModalRect(x, y, width, height, textureX, textureY, textureWidth, textureHeight, flipX, flipY, 512.0f, 512.0f);
	}

	/**
	 * Draws one textured quad at depth field_73735_i. Texture coordinates are computed from a
	 * pixel region divided by the sheet size. Each flip flag swaps which edge of the region is
	 * mapped to which side of the quad, which mirrors the image.
	 */
	public void drawTexturedModalRect(final float x, final float y, final float width, final float height, final float textureX, final float textureY, final float textureWidth, final float textureHeight, final boolean flipX, final boolean flipY, final float textureAreaWidth, final float textureAreaHeight) {
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		// Converts texture pixels into the 0..1 range that the vertices need. With a 512 sheet, a
		// pixel offset of 256 becomes 0.5.
		final float uScale = 1.0f / textureAreaWidth;
		final float vScale = 1.0f / textureAreaHeight;
		final Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// Without flipping, the bottom edge of the quad gets textureY + textureHeight and the top
		// edge gets textureY. With flipY set, the two are swapped and the image is drawn upside
		// down.
		final float bottomV = flipY ? 0.0f : textureHeight;
		final float topV = flipY ? textureHeight : 0.0f;
		final float rightU = flipX ? 0.0f : textureWidth;
		final float leftU = flipX ? textureWidth : 0.0f;
		// The vertices go bottom-left, bottom-right, top-right, top-left. With flipX set, the left
		// vertices take textureX + textureWidth and the right vertices take textureX.
		tessellator.func_78374_a((double)x, (double)(y + height), (double)this.field_73735_i, (double)((textureX + leftU) * uScale), (double)((textureY + bottomV) * vScale));
		tessellator.func_78374_a((double)(x + width), (double)(y + height), (double)this.field_73735_i, (double)((textureX + rightU) * uScale), (double)((textureY + bottomV) * vScale));
		tessellator.func_78374_a((double)(x + width), (double)y, (double)this.field_73735_i, (double)((textureX + rightU) * uScale), (double)((textureY + topV) * vScale));
		tessellator.func_78374_a((double)x, (double)y, (double)this.field_73735_i, (double)((textureX + leftU) * uScale), (double)((textureY + topV) * vScale));
		// The four vertices started above are submitted in a single draw here.
		tessellator.func_78381_a();
	}

	/**
	 * Reads every line from the connection and picks a branch from the client string, compared
	 * again on each line. Only the first matching branch counts and draws lines. Lines that pass
	 * the check are drawn with shadow at x and a y derived from the running count i.
	 */
	private void start(final int x, final int y) {
		final ScaledResolution scaledRes = ClientUtil.getScaledRes(this.field_146297_k, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d);
		scaledRes.func_78326_a();
		scaledRes.func_78328_b();
		try {
			// The cast needs openConnection to return an HttpURLConnection; any other connection
			// type raises ClassCastException, and the catch at the end of the method swallows it.
			final HttpURLConnection httpcon = (HttpURLConnection)openConnection(new URL(GSGuiUpdate$GSGuiSchematicInput.蔠("")));
			// A request property is set before the stream is opened, because it has to be on the
			// connection before inputStream connects it.
			requestProperty(httpcon, GSGuiUpdate$GSGuiSchematicInput.蔠(""), GSGuiUpdate$GSGuiSchematicInput.蔠(""));
			// InputStreamReader is built without a charset argument, so bytes are decoded with the
			// platform default charset.
			final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream(httpcon)));
			String line;
			// Counts the lines handled by the chosen branch, including lines that fail the inner
			// check. A skipped line still leaves an 11-unit gap in the layout.
			int i = 0;
			while ((line = readLine(br)) != null) {
				// Exact comparison through the equals-typed helper. When neither this test nor the
				// one in the else branch holds, the line is read and dropped, and i does not move.
				if (matches(this.field_146297_k.func_135016_M().func_135041_c().func_135034_a(), GSGuiUpdate$GSGuiSchematicInput.蔠(""))) {
					++i;
					// The line is encoded to bytes and then built back into a String using the
					// charset name given as the second constructor argument. Only that rebuilt
					// copy is tested.
					if (matchesSecond(new String(toBytes(line), GSGuiUpdate$GSGuiSchematicInput.蔠("")), GSGuiUpdate$GSGuiSchematicInput.蔠(""))) {
						// The replacement works on the original line, not on the rebuilt copy that
						// was tested. Each occurrence of the target text is replaced with the
						// empty string.
						final String name = replaceText(line, GSGuiUpdate$GSGuiSchematicInput.蔠(""), "");
						// Drawn 190 units above the second branch's rows. With y = 78 and i = 1,
						// the row is at 78 + 11 - 190 = -101.
						this.field_146289_q.func_85187_a(name, x, y + 11 * i - 190, ColorUtil.to32BitColor(255, 150, 200, 255), true);
					}
				}
				else if (matchesThird(this.field_146297_k.func_135016_M().func_135041_c().func_135034_a(), GSGuiUpdate$GSGuiSchematicInput.蔠(""))) {
					// Same counting rule as the first branch, but rows start at y + 11. With y =
					// 78, the rows are 89, 100 and 111 for i = 1, 2 and 3.
					++i;
					// Unlike the first branch, this rebuilt string is used for the test, the
					// replacement and the drawing.
					final String check = new String(toBytesSecond(line), GSGuiUpdate$GSGuiSchematicInput.蔠(""));
					// Only lines whose rebuilt text passes this check are drawn; the others still
					// advance i.
					if (matchesFourth(check, GSGuiUpdate$GSGuiSchematicInput.蔠(""))) {
						final String name2 = replaceSecond(check, GSGuiUpdate$GSGuiSchematicInput.蔠(""), "");
						this.field_146289_q.func_85187_a(name2, x, y + 11 * i, ColorUtil.to32BitColor(255, 150, 200, 255), true);
					}
				}
			}
			// The reader is closed only after the loop finishes normally. Any exception from
			// opening the connection to reading a line goes straight to the empty catch below.
			close(br);
		}
		catch (Exception ex) {}
	}

	// Bootstrap methods for the call sites below; they are resolved by name through findStatic.
	private static Object ﯬ(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The array is created lazily by whichever bootstrap method runs first. Every bootstrap
		// method repeats this check, because any of them can be the first to run.
		if (callSites == null) {
			callSites = new Object[13];
		}
		// The o and s arguments are ignored. The target class and member come from the nested
		// string helper, and the supplied type decides the signature.
		if (callSites[4] == null) {
			// findVirtual is given the type with its first parameter dropped, because that
			// parameter is the receiver. asType then restores the full shape, so the site matches
			// the type passed to Linkage.site exactly.
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiSchematicInput.蔠("")),
					GSGuiUpdate$GSGuiSchematicInput.蔠(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[4];
	}

	private static Object 곲(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiButton.寗("")),
					GSGuiUpdate$GSGuiButton.寗(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object 풲(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[10] == null) {
			callSites[10] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiSchematicInput.蔠("")),
					GSGuiUpdate$GSGuiSchematicInput.蔠(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[10];
	}

	private static Object ꌜ豼(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[6] == null) {
			callSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiButton$GSGuiUpdate.䩍("")),
					GSGuiButton$GSGuiUpdate.䩍(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[6];
	}

	private static Object 乺(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[7] == null) {
			callSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiUpdate.닕("")),
					GSGuiUpdate$GSGuiUpdate.닕(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[7];
	}

	private static Object 謟(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[9] == null) {
			callSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiUpdate.닕("")),
					GSGuiUpdate$GSGuiUpdate.닕(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[9];
	}

	private static Object 訐(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[12] == null) {
			// The only static target: findStatic uses the full type with no receiver dropped, and
			// it fills the last slot, index 12.
			callSites[12] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(GSGuiUpdate$GSGuiSchematicInput.蔠("")),
					GSGuiUpdate$GSGuiSchematicInput.蔠(""),
					type).asType(type));
		}
		return callSites[12];
	}

	private static Object 㬉(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[11] == null) {
			callSites[11] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiUpdate.닕("")),
					GSGuiUpdate$GSGuiUpdate.닕(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[11];
	}

	private static Object 涿(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[5] == null) {
			callSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiSchematicInput.蔠("")),
					GSGuiUpdate$GSGuiSchematicInput.蔠(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[5];
	}

	private static Object 䇷(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiUpdate.닕("")),
					GSGuiUpdate$GSGuiUpdate.닕(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}

	private static Object ꌜ(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiButton.寗("")),
					GSGuiUpdate$GSGuiButton.寗(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[1];
	}

	private static Object 㧹(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[8] == null) {
			callSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiButton.寗("")),
					GSGuiUpdate$GSGuiButton.寗(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[8];
	}

	private static Object 蜟(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[13];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(GSGuiUpdate$GSGuiButton.寗("")),
					GSGuiUpdate$GSGuiButton.寗(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Linkage cell 16 holds this helper's CallSite, and cell 17 holds the bootstrap handle it is
	 * built from. Each later call reuses cell 16 without linking again.
	 */
	private static InputStream inputStream(final HttpURLConnection arg0) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				// The lookup, an empty name and the exact type are passed to the bootstrap handle.
				// Linkage.site rejects any result whose target type differs from the type given
				// here.
				linked = Linkage.keep(16, Linkage.site(inputStreamHandle(), MethodHandles.lookup(), "", inputStreamType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			// invokeExact needs the cast and the argument types to match the linked type
			// (HttpURLConnection)InputStream exactly; any difference throws
			// WrongMethodTypeException.
			return (InputStream)((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Finds a static bootstrap method on this class through a name lookup with bootstrapType's
	 * signature, and caches it in cell 17.
	 */
	private static MethodHandle inputStreamHandle() {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				// The handle is looked up only once. A later call that finds cell 17 filled reuses
				// either its handle or its stored error.
				linked = Linkage.keep(17, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				// A failed lookup is turned into a LinkageError by Linkage.failure and stored, so
				// later calls throw the same error again instead of retrying.
				linked = Linkage.keep(17, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	/**
	 * The linked signature is (HttpURLConnection) returning InputStream; it has to agree with the
	 * cast and argument in inputStream.
	 */
	private static MethodType inputStreamType() {
		final Class<?>[] array = { HttpURLConnection.class };
		return MethodType.methodType(InputStream.class, array);
	}

	/**
	 * Uses cells 18 and 19 with the type (BufferedReader) returning String. start relies on a null
	 * result to end its loop.
	 */
	private static String readLine(final BufferedReader arg0) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(readLineHandle(), MethodHandles.lookup(), "", readLineType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle readLineHandle() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(19, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType readLineType() {
		final Class<?>[] array = { BufferedReader.class };
		return MethodType.methodType(String.class, array);
	}

	/**
	 * Uses cell 20 for its site and shares the handle in cell 21 with matchesSecond, matchesThird
	 * and matchesFourth. Each of those still gets its own site cell, so each can be linked to a
	 * different target.
	 */
	private static boolean matches(final String arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Shared by the four two-String boolean helpers. Whichever of them links first fills cell 21.
	 */
	private static MethodHandle equalsHandle() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(21, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType equalsType() {
		final Class<?>[] array = { String.class, String.class };
		return MethodType.methodType(boolean.class, array);
	}

	/**
	 * Cell 22. In start it tests the rebuilt copy of a line in the first branch.
	 */
	private static boolean matchesSecond(final String arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cells 23 and 24, type (String) returning byte[]. toBytesSecond reuses handle cell 24 but
	 * keeps its own site cell 28.
	 */
	private static byte[] toBytes(final String arg0) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(toBytesHandle(), MethodHandles.lookup(), "", toBytesType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (byte[])((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle toBytesHandle() {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(24, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType toBytesType() {
		final Class<?>[] array = { String.class };
		return MethodType.methodType(byte[].class, array);
	}

	/**
	 * Cells 25 and 26, type (String, CharSequence, CharSequence) returning String. replaceSecond
	 * shares handle cell 26 and links its own site in cell 30.
	 */
	private static String replaceText(final String arg0, final CharSequence arg1, final CharSequence arg2) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(replaceHandle(), MethodHandles.lookup(), "", replaceType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle replaceHandle() {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(26, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType replaceType() {
		final Class<?>[] array = { String.class, CharSequence.class, CharSequence.class };
		return MethodType.methodType(String.class, array);
	}

	/**
	 * Cell 27. In start it picks the second branch when the first test fails.
	 */
	private static boolean matchesThird(final String arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 28. It gives the byte array that start rebuilds into the string used by the second
	 * branch.
	 */
	private static byte[] toBytesSecond(final String arg0) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(toBytesHandle(), MethodHandles.lookup(), "", toBytesType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (byte[])((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 29. It decides whether a second-branch line is drawn.
	 */
	private static boolean matchesFourth(final String arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30. It removes text from the rebuilt string in the second branch before that string is
	 * drawn.
	 */
	private static String replaceSecond(final String arg0, final CharSequence arg1, final CharSequence arg2) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(replaceHandle(), MethodHandles.lookup(), "", replaceType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cells 31 and 32, with a void type, so invokeExact is called as a statement with no cast.
	 */
	private static void close(final BufferedReader arg0) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(closeHandle(), MethodHandles.lookup(), "", closeType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle closeHandle() {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(32, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType closeType() {
		final Class<?>[] array = { BufferedReader.class };
		return MethodType.methodType(void.class, array);
	}

	/**
	 * Cells 12 and 13. start casts the returned URLConnection down to HttpURLConnection.
	 */
	private static URLConnection openConnection(final URL url) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(openConnectionHandle(), MethodHandles.lookup(), "", openConnectionType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (URLConnection)((CallSite)linked.get()).getTarget().invokeExact(url);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle openConnectionHandle() {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(13, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType openConnectionType() {
		final Class<?>[] array = { URL.class };
		return MethodType.methodType(URLConnection.class, array);
	}

	/**
	 * Cells 14 and 15. start calls it before inputStream, while the connection can still take
	 * request properties.
	 */
	private static void requestProperty(final HttpURLConnection arg0, final String arg1, final String arg2) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(requestPropertyHandle(), MethodHandles.lookup(), "", requestPropertyType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle requestPropertyHandle() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(15, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType requestPropertyType() {
		final Class<?>[] array = { HttpURLConnection.class, String.class, String.class };
		return MethodType.methodType(void.class, array);
	}

	/**
	 * Cells 8 and 9. The linked type has no parameters, so the target is called with no receiver
	 * argument.
	 */
	private static Desktop desktop() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(desktopHandle(), MethodHandles.lookup(), "", desktopType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Desktop)((CallSite)linked.get()).getTarget().invokeExact();
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle desktopHandle() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(9, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType desktopType() {
		// An empty parameter array gives the type () returning Desktop.
		final Class<?>[] array = {};
		return MethodType.methodType(Desktop.class, array);
	}

	/**
	 * Cells 6 and 7. IOException is declared, and pass lets the checked exception reach the click
	 * handler's catch unchanged.
	 */
	private static void browse(final Desktop arg0, final URI arg1) throws IOException {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(browseHandle(), MethodHandles.lookup(), "", browseType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle browseHandle() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(7, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType browseType() {
		final Class<?>[] array = { Desktop.class, URI.class };
		return MethodType.methodType(void.class, array);
	}

	/**
	 * Cells 10 and 11. This handles the exceptions caught in the click handler; a Throwable raised
	 * by the target itself still propagates.
	 */
	private static void handleError(final Exception arg0) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(errorHandle(), MethodHandles.lookup(), "", errorType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle errorHandle() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(11, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType errorType() {
		final Class<?>[] array = { Exception.class };
		return MethodType.methodType(void.class, array);
	}

	/**
	 * Cells 0 and 1. It produces the final string from the builder filled by the three append
	 * helpers.
	 */
	private static String toText(final StringBuilder arg0) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(toTextHandle(), MethodHandles.lookup(), "", toTextType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle toTextHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(1, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	/**
	 * Signature shared by all the bootstrap methods: (Object, String, MethodType) returning
	 * Object. Linkage.site calls them with a Lookup, a String and the wanted type.
	 */
	private static MethodType bootstrapType() {
		final Class<?>[] array = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, array);
	}

	private static MethodType toTextType() {
		final Class<?>[] array = { StringBuilder.class };
		return MethodType.methodType(String.class, array);
	}

	/**
	 * Cell 2 for its site. The handle in cell 3 is shared with appendVersion (cell 4) and
	 * appendFirst (cell 5).
	 */
	private static StringBuilder appendLast(final StringBuilder arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GSGuiUpdate.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException ex) {
				linked = Linkage.keep(3, null, Linkage.failure(ex));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType appendType() {
		final Class<?>[] array = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, array);
	}

	/**
	 * Cell 4. It adds the version value in the middle of the title chain.
	 */
	private static StringBuilder appendVersion(final StringBuilder arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5. It is the first append on the new builder, so its text starts the title.
	 */
	private static StringBuilder appendFirst(final StringBuilder arg0, final String arg1) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
		}
		catch (final Error | RuntimeException error) {
			throw error;
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * A write-once cell that holds either a linked value or the LinkageError from a failed link.
	 * get gives back the value or throws the error.
	 */
	private static final class Linkage
	{
		/**
		 * 33 slots, indexed 0 to 32, one per helper or handle method above. Each index is written
		 * once.
		 */
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;

		static {
			cells = new AtomicReferenceArray<Linkage>(33);
		}

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet keeps only the first Linkage stored at an index. The following get makes
		 * every racing thread use that winner, even a thread whose own value lost.
		 */
		static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
			Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
			return Linkage.cells.get(n);
		}

		/**
		 * A stored error is thrown again on every call, so one failed link makes every later use
		 * of that helper fail the same way.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Invokes the bootstrap handle with (lookup, name, type) and checks both that the result
		 * is a CallSite and that its target type equals array[2], the requested type. Errors pass
		 * through unchanged; any other Throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(final MethodHandle methodHandle, final Object... array) {
			Object o = null;
			try {
				o = methodHandle.invokeWithArguments(array);
				if (!(o instanceof CallSite)) {
					throw new ClassCastException();
				}
				// For example, if a site for (String) returning byte[] is requested and the
				// bootstrap returns a target typed (Object) returning byte[], the types are not
				// equal and WrongMethodTypeException is raised.
				if (!((CallSite)o).getTarget().type().equals(array[2])) {
					throw new WrongMethodTypeException();
				}
			}
			catch (final Error error) {
				throw error;
			}
			catch (final Throwable t) {
				// This wraps the ClassCastException and WrongMethodTypeException thrown above, as
				// well as checked exceptions from the bootstrap.
				throw new BootstrapMethodError(t);
			}
			return o;
		}

		static Object constant(final MethodHandle methodHandle, final Object... array) {
			try {
				if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)array[2]).invoke(methodHandle.invokeWithArguments(array));
			}
			catch (final Error error) {
				throw error;
			}
			catch (final Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}

		/**
		 * Maps a reflective failure to the matching LinkageError. A cause that is already a
		 * LinkageError is returned as is. Otherwise IllegalAccessException becomes
		 * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
		 * NoSuchFieldException becomes NoSuchFieldError, and anything else, such as
		 * ClassNotFoundException, becomes IncompatibleClassChangeError.
		 */
		static LinkageError failure(final ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError) {
				return (LinkageError)ex.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException) {
				error = new IllegalAccessError(ex.getMessage());
			}
			if (ex instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(ex.getMessage());
			}
			if (ex instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(ex.getMessage());
			}
			// The new error's cause is the original exception's cause, or the exception itself
			// when it has none.
			error.initCause((ex.getCause() == null) ? ex : ex.getCause());
			return error;
		}

		/**
		 * The unchecked cast to K lets a checked Throwable escape without a throws clause. The
		 * method never returns normally; its RuntimeException return type only lets callers write
		 * throw pass(t).
		 */
		static <K extends Throwable> RuntimeException pass(final Throwable t) throws K {
			throw (K) t;
		}
	}
}
