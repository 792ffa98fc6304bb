package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The wind turbine: a mast with the nacelle on its top (the base) and the hub with its three blades (the rotor). The
 * tile renderer draws it upside down from the top of the turbine, so the mast reaches down along +Y, and turns the
 * rotor about the Z axis before it draws the blades.
 */
public class ModelWindTurbine extends ModelBase
{
    ModelRenderer mast;
    ModelRenderer nacelle;
    ModelRenderer hub;
    ModelRenderer[] blades = new ModelRenderer[3];

    public ModelWindTurbine()
    {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.mast = new ModelRenderer(this, 0, 0);
        this.mast.func_78789_a(-2.0F, 2.0F, 2.0F, 4, 50, 4);
        this.mast.func_78793_a(0.0F, 0.0F, 0.0F);
        this.mast.func_78787_b(64, 64);

        this.nacelle = new ModelRenderer(this, 16, 0);
        this.nacelle.func_78789_a(-2.5F, -2.5F, -1.0F, 5, 5, 11);
        this.nacelle.func_78793_a(0.0F, 0.0F, 0.0F);
        this.nacelle.func_78787_b(64, 64);

        this.hub = new ModelRenderer(this, 16, 16);
        this.hub.func_78789_a(-1.5F, -1.5F, -3.0F, 3, 3, 2);
        this.hub.func_78793_a(0.0F, 0.0F, 0.0F);
        this.hub.func_78787_b(64, 64);

        for (int i = 0; i < this.blades.length; i++)
        {
            this.blades[i] = new ModelRenderer(this, 32, 16);
            this.blades[i].func_78789_a(-1.0F, -24.0F, -2.5F, 2, 22, 1);
            this.blades[i].func_78793_a(0.0F, 0.0F, 0.0F);
            this.blades[i].func_78787_b(64, 64);
            this.blades[i].field_78808_h = (float) (i * 2.0D * Math.PI / this.blades.length);
        }
    }

    @Override
    public void func_78088_a(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
    {
        super.func_78088_a(entity, swing, swingAmount, age, yaw, pitch, scale);
        this.renderBase(scale);
        this.renderBlades(scale);
    }

    /** Draws the mast and the nacelle. */
    public void renderBase(float scale)
    {
        this.mast.func_78785_a(scale);
        this.nacelle.func_78785_a(scale);
    }

    /** Draws the hub and the blades, turned by the caller. */
    public void renderBlades(float scale)
    {
        this.hub.func_78785_a(scale);

        for (final ModelRenderer blade : this.blades)
        {
            blade.func_78785_a(scale);
        }
    }
}
