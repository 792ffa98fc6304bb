package zaldarex.core.util;

import zaldarex.ZaldaRex;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;

/** Attributes the mod gives players: the radiation they took in, and whether the helmet's sensor display is on (1). */
public class GSAttributePlayer
{
	public static final IAttribute RADIATION_LVL = new RangedAttribute(ZaldaRex.MODID + ".radiationLevel", 0.0D, 0.0D, Double.MAX_VALUE);
	public static final IAttribute TOGGLE_HELMET = new RangedAttribute(ZaldaRex.MODID + ".toggleHelmet", 0.0D, 0.0D, 1.0D);

	/** Registers both attributes on each player as it is constructed (on the Forge bus, registered by ZaldaRex.init). */
	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		if (event.entity instanceof EntityPlayer)
		{
			((EntityPlayer) event.entity).func_110140_aT().func_111150_b(RADIATION_LVL);
			((EntityPlayer) event.entity).func_110140_aT().func_111150_b(TOGGLE_HELMET);
		}
	}
}
