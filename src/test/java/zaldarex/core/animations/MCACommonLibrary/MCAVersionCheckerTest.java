/*
 * Checks that MCAVersionChecker prints nothing when asked for its own VersionID, by swapping
 * System.out for a byte buffer during the call.
 */
package zaldarex.core.animations.MCACommonLibrary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;

public class MCAVersionCheckerTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void aLibraryRequestOfThisVersionPassesSilently()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			MCAVersionChecker.checkForLibraryVersion(MCAVersionCheckerTest.class, MCAVersionChecker.VersionID);
		}
		finally
		{
			// Restored in finally, so a check that throws cannot leave later tests printing into
			// the buffer.
			System.setOut(out);
		}
		assertEquals(0, printed.size());
	}
}
