package zaldarex.core.animations.MCACommonLibrary.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class AnimationHandlerTest
{
	/** A handler whose clock the test moves, with one running-once and one looping channel. */
	private static class ClockedHandler extends AnimationHandler
	{
		static final HashMap<String, Channel> channels = new HashMap<String, Channel>();
		static
		{
			channels.put("swing", new Channel("swing", 10.0F, 20, Channel.LINEAR));
			channels.put("idle", new Channel("idle", 10.0F, 20, Channel.LOOP));
		}
		long now;

		ClockedHandler()
		{
			super(null);
		}

		@Override
		protected long currentTime()
		{
			return this.now;
		}

		@Override
		public void activateAnimation(String name, float startingFrame)
		{
			super.activateAnimation(channels, name, startingFrame);
		}

		@Override
		public void stopAnimation(String name)
		{
			super.stopAnimation(channels, name);
		}
	}

	private static final long SECOND = 1000000000L;

	@Test
	public void aLinearAnimationEndsAfterItsLastFrameAndALoopStartsOver()
	{
		ClockedHandler handler = new ClockedHandler();
		handler.activateAnimation("swing", 5.0F);
		handler.activateAnimation("idle", 0.0F);
		handler.now = SECOND;
		assertEquals(15.0F, handler.getCurrentFrame("swing"), 1.0E-3F);
		assertTrue(handler.isAnimationActive("swing"));

		handler.now = 3 * SECOND / 2;
		assertFalse(handler.isAnimationActive("swing"));
		assertTrue(handler.isAnimationActive("idle"));
		assertEquals(15.0F, handler.getCurrentFrame("idle"), 1.0E-3F);
		handler.now = 5 * SECOND / 2;
		assertEquals(5.0F, handler.getCurrentFrame("idle"), 1.0E-3F);
	}

	@Test
	public void onlyKnownAnimationsStartAndAStoppedOneOrARestartedOneBeginsAnew()
	{
		ClockedHandler handler = new ClockedHandler();
		handler.activateAnimation("unknown", 0.0F);
		assertFalse(handler.isAnimationActive("unknown"));
		assertEquals(-1.0F, handler.getCurrentFrame("unknown"), 0.0F);

		handler.activateAnimation("idle", 0.0F);
		handler.now = SECOND;
		handler.activateAnimation("idle", 2.0F);
		assertEquals(2.0F, handler.getCurrentFrame("idle"), 1.0E-3F);
		handler.stopAnimation("idle");
		assertFalse(handler.isAnimationActive("idle"));

		handler.activateAnimation("swing", 0.0F);
		handler.now = 10 * SECOND;
		handler.animationsUpdate();
		assertTrue(handler.animCurrentChannels.isEmpty());
	}
}
