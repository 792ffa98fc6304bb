package zaldarex;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldServer;

/** A server player that keeps the potion effects handed to it, in order. */
public class EffectRecordingPlayer extends EntityPlayerMP
{
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public EffectRecordingPlayer(WorldServer world)
	{
		super(world, new GameProfile(UUID.randomUUID(), "player"));
	}

	@Override
	public void func_70690_d(PotionEffect effect)
	{
		this.effects.add(effect);
		super.func_70690_d(effect);
	}
}
