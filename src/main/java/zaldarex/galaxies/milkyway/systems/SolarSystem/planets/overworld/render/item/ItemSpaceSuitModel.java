/*
 * Builds the worn space suit for a single armour slot by adding pieces to the inherited parts in
 * the constructor. The model's shape is fixed at construction, so each slot needs its own
 * instance. Slots 5 and 6 call addJetpack to add two tanks to the body part.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.client.models.ModelOBJArmor;

/**
 * The space suit as worn, one model per armour slot: 0 the helmet, 1 the chest piece, 2 the trousers, 3 the boots, 5 the
 * chest piece with its jetpack, 6 the jetpack alone.
 */
@SideOnly(Side.CLIENT)
public class ItemSpaceSuitModel extends ModelOBJArmor
{
	public ItemSpaceSuitModel(int armorSlot)
	{
		// Slot 4 and any number not listed fall to default and add no piece, which leaves an empty
		// model.
		switch (armorSlot)
		{
		case 0:
			this.addPiece(this.field_78116_c, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 1.0F);
			break;
		case 1:
		case 5:
			this.addPiece(this.field_78115_e, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 1.0F);
			this.addPiece(this.field_78112_f, 40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, 1.0F);
			// The second arm uses the same texture area as the first, and sets field_78809_i on
			// the renderer addPiece returns.
			this.addPiece(this.field_78113_g, 40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, 1.0F).field_78809_i = true;

			if (armorSlot == 5)
			{
				this.addJetpack();
			}

			break;
		case 2:
			// The trousers pass 0.5F as the last addPiece argument, where the helmet, chest and
			// boots pass 1.0F.
			this.addPiece(this.field_78115_e, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.5F);
			this.addPiece(this.field_78123_h, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.5F);
			this.addPiece(this.field_78124_i, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.5F).field_78809_i = true;
			break;
		case 3:
			this.addPiece(this.field_78123_h, 0, 16, -2.0F, 6.0F, -2.0F, 4, 6, 4, 1.0F);
			this.addPiece(this.field_78124_i, 0, 16, -2.0F, 6.0F, -2.0F, 4, 6, 4, 1.0F).field_78809_i = true;
			break;
		case 6:
			this.addJetpack();
			break;
		default:
			break;
		}
	}

	private void addJetpack()
	{
		this.addPiece(this.field_78115_e, 0, 0, -4.0F, 1.0F, 2.0F, 3, 9, 3, 0.5F);
		this.addPiece(this.field_78115_e, 0, 0, 1.0F, 1.0F, 2.0F, 3, 9, 3, 0.5F);
	}
}
