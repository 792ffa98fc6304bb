package zaldarex.core.animations.MCACommonLibrary;

import zaldarex.core.animations.MCACommonLibrary.animation.AnimationHandler;

/** An entity whose model is moved by animations: it hands out the handler that runs them. */
public interface IMCAnimatedEntity
{
	AnimationHandler getAnimationHandler();
}
