package zaldarex.core.util;

import zaldarex.ZaldaRex;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/** Attributes the mod gives players: the radiation they took in, and whether the helmet's sensor display is on (1). */
public class GSAttributePlayer
{
	public static final IAttribute RADIATION_LVL = new RangedAttribute(ZaldaRex.MODID + ".radiationLevel", 0.0D, 0.0D, Double.MAX_VALUE);
	public static final IAttribute TOGGLE_HELMET = new RangedAttribute(ZaldaRex.MODID + ".toggleHelmet", 0.0D, 0.0D, 1.0D);
}
