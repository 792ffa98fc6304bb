// Stand-in for Minecraft 1.7.10 (net.minecraft.client.Minecraft): the client the host holds, its world, player and renderers as plain fields.
package net.minecraft.client;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;

public class Minecraft
{
	/** The instance the host holds. */
	private static Minecraft field_71432_P;

	public WorldClient field_71441_e;
	public EntityPlayerSP field_71439_g;
	public EntityLivingBase field_71451_h;
	public EffectRenderer field_71452_i;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public EntityRenderer field_71460_t;
	public TextureManager field_71446_o;
	public FontRenderer field_71466_p;
	public GameSettings field_71474_y;
	public GuiScreen field_71462_r;
	public MusicTicker field_147126_aw;
	public SoundHandler field_147127_av;
	public IResourceManager field_110451_am;
	public LanguageManager field_135017_as;

	/** Becomes the instance that func_71410_x hands back, with its settings, renderers and managers. */
	public Minecraft()
	{
		field_71432_P = this;
		this.field_71474_y = new GameSettings();
		this.field_110451_am = new SimpleReloadableResourceManager();
		this.field_135017_as = new LanguageManager();
		this.field_71446_o = new TextureManager(this.field_110451_am);
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = this.field_71446_o;
		this.field_71466_p = new FontRenderer(this.field_71474_y, null, this.field_71446_o, false);
		this.field_71460_t = new EntityRenderer(this, this.field_110451_am);
		this.field_71452_i = new EffectRenderer(null, this.field_71446_o);
		this.field_147127_av = new SoundHandler(this.field_110451_am, this.field_71474_y);
		this.field_147126_aw = new MusicTicker(this);
	}

	public static Minecraft func_71410_x()
	{
		return field_71432_P;
	}

	public TextureManager func_110434_K()
	{
		return this.field_71446_o;
	}

	public IResourceManager func_110442_L()
	{
		return this.field_110451_am;
	}

	public LanguageManager func_135016_M()
	{
		return this.field_135017_as;
	}

	public SoundHandler func_147118_V()
	{
		return this.field_147127_av;
	}

	/** Music of the menu without a player, of the game with one. */
	public MusicTicker.MusicType func_147109_W()
	{
		// The game also picks credits, nether, end and creative music by screen, dimension and
		// game mode; this stub knows only menu and game.
		return this.field_71439_g != null ? MusicTicker.MusicType.GAME : MusicTicker.MusicType.MENU;
	}

	/** Shows the screen (null closes the current one). */
	public void func_147108_a(GuiScreen screen)
	{
		// Unlike the game, a null screen stays null here even with no world (the game opens the
		// title screen), and the old screen is not told it closes.
		this.field_71462_r = screen;
		if (screen != null)
		{
			screen.func_146280_a(this, this.field_71443_c, this.field_71440_d);
		}
	}
}
