package zaldarex.core.animations.MCACommonLibrary.animation;

/** One animation of a model: its name, its speed in frames per second, its length in frames and how it ends. */
public class Channel
{
	/** Runs once and stops on its last frame. */
	public static final byte LINEAR = 0;
	/** Starts again from the first frame after the last one. */
	public static final byte LOOP = 1;

	public String name;
	public float fps;
	public int totalFrames;
	public byte mode;

	public Channel(String name, float fps, int totalFrames, byte mode)
	{
		this.name = name;
		this.fps = fps;
		this.totalFrames = totalFrames;
		this.mode = mode;
	}
}
