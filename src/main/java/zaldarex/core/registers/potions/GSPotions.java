/*
 * initialize builds the one custom potion, a beneficial effect at id 24 with the given colour;
 * antiradiation stays null until that call.
 */
package zaldarex.core.registers.potions;

import net.minecraft.potion.Potion;

public class GSPotions
{
	/** First potion id after the vanilla ones (1-23). */
	public static final int ANTIRADIATION_ID = 24;

	public static Potion antiradiation;

	public static void initialize()
	{
		antiradiation = new GSPotion(ANTIRADIATION_ID, false, 0x3CB371);
	}

	private static class GSPotion extends Potion
	{
		GSPotion(int id, boolean badEffect, int color)
		{
			super(id, badEffect, color);
		}
	}
}
