package zaldarex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import zaldarex.core.configs.GSConfigCore;

/**
 * The update check: asks the update server (GSConfigCore.versionCheckURL) once, on a thread of its own, for the newest
 * version of the mod. The first line of the answer names it; when that is later than the running version
 * (ZaldaRex.VERSION) it is kept in version, which the update screen (GSGuiUpdate) shows. When the server does not
 * answer, nothing changes and the check ends quietly.
 */
public class ThreadVersionCheckGS extends Thread
{
	/** The newer version the update server names; null while none is known. */
	public static String version;

	private final String address;
	private final String currentVersion;

	public ThreadVersionCheckGS(String address, String currentVersion)
	{
		super("ZaldaRex version check");
		this.setDaemon(true);
		this.address = address;
		this.currentVersion = currentVersion;
	}

	/** Starts the check of the configured address on its own thread. */
	public static void startCheck()
	{
		new ThreadVersionCheckGS(GSConfigCore.versionCheckURL, ZaldaRex.VERSION).start();
	}

	@Override
	public void run()
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(this.address).openStream(), "UTF-8"));
			try
			{
				String line = reader.readLine();
				if (line != null && isNewer(line.trim(), this.currentVersion))
				{
					version = line.trim();
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException e)
		{
			// no answer from the update server: there is nothing to show
		}
	}

	/**
	 * Whether the remote version is later than the local one. Both are read part by part between the dots, each
	 * part by the number it starts with (none counts as 0); the first part that differs decides, and a missing part
	 * counts as 0, so "1.2" equals "1.2.0".
	 */
	public static boolean isNewer(String remote, String local)
	{
		String[] remoteParts = remote.split("\\.");
		String[] localParts = local.split("\\.");
		for (int i = 0; i < Math.max(remoteParts.length, localParts.length); i++)
		{
			int r = i < remoteParts.length ? leadingNumber(remoteParts[i]) : 0;
			int l = i < localParts.length ? leadingNumber(localParts[i]) : 0;
			if (r != l)
			{
				return r > l;
			}
		}
		return false;
	}

	private static int leadingNumber(String part)
	{
		int end = 0;
		while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end)))
		{
			end++;
		}
		return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
	}
}
