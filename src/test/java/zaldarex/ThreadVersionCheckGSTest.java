/*
 * Tests the version check thread against answers that are written to temporary files and read
 * through file URLs, and also tests its isNewer comparison. ThreadVersionCheckGS.version is
 * static, so it is cleared before and after each test. A check leaves it non-null only when the
 * first answer line names a version newer than the running one.
 */
package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zaldarex.core.configs.GSConfigCore;

public class ThreadVersionCheckGSTest
{
	@Before
	public void start()
	{
		TestStart.start();
		ThreadVersionCheckGS.version = null;
	}

	@After
	public void forget()
	{
		ThreadVersionCheckGS.version = null;
	}

	/** An answer of the update server, kept in a file on this machine. */
	private static String answer(String... lines) throws Exception
	{
		// The file is deleted at exit, and its file URL lets the thread read the lines the way it
		// would read the server's reply.
		File file = File.createTempFile("version", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(lines), Charset.forName("UTF-8"));
		return file.toURI().toURL().toString();
	}

	@Test
	public void theCheckKeepsTheNewerVersionTheUpdateServerNames() throws Exception
	{
		// The first line has spaces around 1.2.0 while the stored version has none, so the check
		// trims it, and the changes line does not end up in version.
		ThreadVersionCheckGS check = new ThreadVersionCheckGS(answer(" 1.2.0 ", "changes"), ZaldaRex.VERSION);
		assertTrue(check.isDaemon());
		// The thread must be a daemon so that it cannot keep the JVM alive, and join waits at most
		// 10 seconds before the assertion.
		check.start();
		check.join(10000L);
		assertEquals("1.2.0", ThreadVersionCheckGS.version);
	}

	@Test
	public void theSameOrAnOlderVersionAndNoAnswerLeaveNothingToShow() throws Exception
	{
		// run is called directly, so each check finishes on the test thread before its assertion.
		new ThreadVersionCheckGS(answer(ZaldaRex.VERSION), ZaldaRex.VERSION).run();
		assertNull(ThreadVersionCheckGS.version);
		new ThreadVersionCheckGS(answer("0.9"), ZaldaRex.VERSION).run();
		assertNull(ThreadVersionCheckGS.version);
		// An empty file, the configured URL and a missing file each leave version null instead of
		// throwing.
		new ThreadVersionCheckGS(answer(), ZaldaRex.VERSION).run();
		assertNull(ThreadVersionCheckGS.version);
		// the configured address of the start: none, so the check fails quietly
		new ThreadVersionCheckGS(GSConfigCore.versionCheckURL, ZaldaRex.VERSION).run();
		assertNull(ThreadVersionCheckGS.version);
		new ThreadVersionCheckGS(new File("no-such-answer").toURI().toURL().toString(), ZaldaRex.VERSION).run();
		assertNull(ThreadVersionCheckGS.version);
	}

	@Test
	public void versionsCompareByTheNumbersBetweenTheDots()
	{
		// The parts are compared as numbers: 10 beats 9, a longer version with a positive extra
		// part wins, and 1.2 against 1.2.0 counts as not newer.
		assertTrue(ThreadVersionCheckGS.isNewer("1.10", "1.9"));
		assertTrue(ThreadVersionCheckGS.isNewer("1.2.1", "1.2"));
		assertTrue(ThreadVersionCheckGS.isNewer("2", "1.9.9"));
		assertFalse(ThreadVersionCheckGS.isNewer("1.2", "1.2.0"));
		assertFalse(ThreadVersionCheckGS.isNewer("1.9", "1.10"));
		// A letter suffix does not make a version newer: 1.2b is not newer than 1.2, yet 1.3b is,
		// so the digits before the letter still decide.
		assertFalse(ThreadVersionCheckGS.isNewer("1.2b", "1.2"));
		assertTrue(ThreadVersionCheckGS.isNewer("1.3b", "1.2"));
	}
}
