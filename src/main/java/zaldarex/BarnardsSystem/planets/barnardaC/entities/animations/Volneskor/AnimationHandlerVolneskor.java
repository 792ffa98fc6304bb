package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

import java.util.HashMap;

import zaldarex.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.core.animations.MCACommonLibrary.animation.AnimationHandler;
import zaldarex.core.animations.MCACommonLibrary.animation.Channel;

/** Runs the animations of the Volneskor (EntityVolneskor) from the Volneskor's channels. */
public class AnimationHandlerVolneskor extends AnimationHandler
{
	/** The Volneskor's animation channels by name, filled from its model's animations. */
	public static HashMap<String, Channel> animChannels = new HashMap<String, Channel>();

	public AnimationHandlerVolneskor(IMCAnimatedEntity entity)
	{
		super(entity);
	}

	@Override
	public void activateAnimation(String name, float startingFrame)
	{
		super.activateAnimation(animChannels, name, startingFrame);
	}

	@Override
	public void stopAnimation(String name)
	{
		super.stopAnimation(animChannels, name);
	}
}
