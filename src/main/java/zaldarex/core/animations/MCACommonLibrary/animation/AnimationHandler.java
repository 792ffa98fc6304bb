package zaldarex.core.animations.MCACommonLibrary.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zaldarex.core.animations.MCACommonLibrary.IMCAnimatedEntity;

/**
 * Runs the animations of one animated entity. An animation is started by name at a frame and then advances with the
 * time passed at its channel's frames per second: a LINEAR channel ends after its last frame, a LOOP channel starts
 * over, so it runs until it is stopped. Each entity's handler names its channels (see the subclasses).
 */
public abstract class AnimationHandler
{
	protected IMCAnimatedEntity animatedEntity;
	protected List<Channel> animCurrentChannels = new ArrayList<Channel>();
	protected HashMap<String, Long> animStartTime = new HashMap<String, Long>();
	protected HashMap<String, Float> animStartFrame = new HashMap<String, Float>();

	public AnimationHandler(IMCAnimatedEntity entity)
	{
		this.animatedEntity = entity;
	}

	/** Starts the animation of that name at the frame given. */
	public abstract void activateAnimation(String name, float startingFrame);

	/** Stops the animation of that name. */
	public abstract void stopAnimation(String name);

	/** Starts the channel of that name among the channels given; a name with no channel starts nothing. */
	public void activateAnimation(Map<String, Channel> animChannels, String name, float startingFrame)
	{
		Channel channel = animChannels.get(name);
		if (channel != null)
		{
			this.removeChannel(name);
			this.animCurrentChannels.add(channel);
			this.animStartTime.put(name, Long.valueOf(this.currentTime()));
			this.animStartFrame.put(name, Float.valueOf(startingFrame));
		}
	}

	/** Stops the channel of that name if it runs. */
	public void stopAnimation(Map<String, Channel> animChannels, String name)
	{
		if (animChannels.get(name) != null)
		{
			this.removeChannel(name);
		}
	}

	/** Whether the animation of that name runs; a LINEAR one that got past its last frame has ended. */
	public boolean isAnimationActive(String name)
	{
		Channel channel = this.findChannel(name);
		if (channel == null)
		{
			return false;
		}
		if (channel.mode == Channel.LINEAR && this.elapsedFrames(name, channel) >= channel.totalFrames)
		{
			this.removeChannel(name);
			return false;
		}
		return true;
	}

	protected long currentTime()
	{
		return System.nanoTime();
	}

	private float elapsedFrames(String name, Channel channel)
	{
		long passed = this.currentTime() - this.animStartTime.get(name).longValue();
		return this.animStartFrame.get(name).floatValue() + passed / 1.0E9F * channel.fps;
	}

	private Channel findChannel(String name)
	{
		for (Channel channel : this.animCurrentChannels)
		{
			if (channel.name.equals(name))
			{
				return channel;
			}
		}
		return null;
	}

	private void removeChannel(String name)
	{
		Channel channel = this.findChannel(name);
		if (channel != null)
		{
			this.animCurrentChannels.remove(channel);
		}
		this.animStartTime.remove(name);
		this.animStartFrame.remove(name);
	}
}
