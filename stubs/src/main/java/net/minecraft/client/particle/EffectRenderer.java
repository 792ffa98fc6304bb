// Stand-in for Minecraft 1.7.10 (net.minecraft.client.particle.EffectRenderer): keeps the particles added, by sheet, ticks them and drops the dead; drawing does nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class EffectRenderer
{
	/** The world the particles live in; the host sets it with the client's world. */
	public World field_78878_a;
	/** The particles alive, one list a sheet. */
	public List[] field_78876_b = new List[4];

	public EffectRenderer(World world, TextureManager textureManager)
	{
		this.field_78878_a = world;
		for (int i = 0; i < this.field_78876_b.length; i++)
		{
			this.field_78876_b[i] = new ArrayList();
		}
	}

	public void func_78873_a(EntityFX particle)
	{
		this.field_78876_b[particle.func_70537_b()].add(particle);
	}

	/** One tick of every particle; those that died are dropped. */
	public void func_78868_a()
	{
		for (List layer : this.field_78876_b)
		{
			for (int i = 0; i < layer.size(); i++)
			{
				EntityFX particle = (EntityFX) layer.get(i);
				particle.func_70071_h_();
				if (particle.field_70128_L)
				{
					layer.remove(i--);
				}
			}
		}
	}

	/** The bits a broken block flies apart in: four by four by four, each thrown out from the block's centre. */
	public void func_147215_a(int x, int y, int z, Block block, int meta)
	{
		for (int i = 0; i < 4; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				for (int k = 0; k < 4; k++)
				{
					double px = x + (i + 0.5D) / 4.0D;
					double py = y + (j + 0.5D) / 4.0D;
					double pz = z + (k + 0.5D) / 4.0D;
					this.func_78873_a(new EntityFX(this.field_78878_a, px, py, pz, px - x - 0.5D, py - y - 0.5D, pz - z - 0.5D));
				}
			}
		}
	}
}
