package zaldarex;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.relauncher.Side;

import host.RunMod;

/** Loads the mod once per test run, as the stand-in host's start does, on the client side (which runs the common proxy's work too). */
public final class TestStart
{
	private static Object mod;

	private TestStart()
	{
	}

	public static synchronized Object start()
	{
		if (mod == null)
		{
			try
			{
				File configDir = Files.createTempDirectory("config").toFile();
				configDir.deleteOnExit();
				mod = RunMod.load(configDir, Side.CLIENT);
			}
			catch (Exception e)
			{
				throw new AssertionError("the start failed", e);
			}
		}
		return mod;
	}
}
