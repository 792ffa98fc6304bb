/*
 * Drives the Volneskor animation handler on a clock that the test sets. Before each test, two
 * 20-frame channels with a rate of 10, one LINEAR and one LOOP, are put into the static
 * animChannels map, which every handler shares, so the map is cleared after each test. The timings
 * below behave as 10 frames a second.
 */
package zaldarex.core.animations.MCACommonLibrary.animation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor;

public class AnimationHandlerTest
{
	private static final long SECOND = 1000000000L;

	/** The Volneskor's handler, on a clock the test moves. */
	private static class ClockedHandler extends AnimationHandlerVolneskor
	{
		/**
		 * The clock starts at 0, so any activation made before the first assignment happens at
		 * time zero.
		 */
		long now;

		ClockedHandler()
		{
			// No entity is passed, because the tests only read timing.
			super(null);
		}

		@Override
		protected long currentTime()
		{
			return this.now;
		}
	}

	private ClockedHandler handler;

	@Before
	public void channels()
	{
		AnimationHandlerVolneskor.animChannels.put("swing", new Channel("swing", 10.0F, 20, Channel.LINEAR));
		AnimationHandlerVolneskor.animChannels.put("idle", new Channel("idle", 10.0F, 20, Channel.LOOP));
		this.handler = new ClockedHandler();
	}

	@After
	public void noChannels()
	{
		AnimationHandlerVolneskor.animChannels.clear();
	}

	@Test
	public void aLinearAnimationEndsAfterItsLastFrameAndALoopRunsOn()
	{
		this.handler.activateAnimation("swing", 5.0F);
		this.handler.activateAnimation("idle", 0.0F);
		this.handler.now = SECOND;
		assertTrue(this.handler.isAnimationActive("swing"));

		// swing started at frame 5 at time 0, so 15 of its 20 frames were left. At 1 s it is on
		// frame 15 and still active, and at 1.5 s it reaches frame 20 and ends.
		this.handler.now = 3 * SECOND / 2;
		assertFalse(this.handler.isAnimationActive("swing"));
		// idle loops, so at 10 s, which is five times its length, it is still active.
		this.handler.now = 10 * SECOND;
		assertTrue(this.handler.isAnimationActive("idle"));
	}

	@Test
	public void onlyKnownAnimationsStartAndAStoppedOrRestartedOneBeginsAnew()
	{
		this.handler.activateAnimation("unknown", 0.0F);
		assertFalse(this.handler.isAnimationActive("unknown"));

		this.handler.activateAnimation("swing", 0.0F);
		this.handler.now = SECOND;
		// The second activation at 1 s restarts swing from frame 0. At 2.5 s it has run for 1.5 s
		// and is on frame 15, so it is active, whereas without the restart it would be at frame 25
		// and finished.
		this.handler.activateAnimation("swing", 0.0F);
		this.handler.now = 5 * SECOND / 2;
		assertTrue(this.handler.isAnimationActive("swing"));
		this.handler.stopAnimation("swing");
		assertFalse(this.handler.isAnimationActive("swing"));
	}
}
