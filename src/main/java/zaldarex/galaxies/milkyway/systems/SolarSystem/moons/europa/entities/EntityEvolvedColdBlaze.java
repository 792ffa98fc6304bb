/*
 * A hostile flying mob that hovers at a randomly rerolled height above its target, takes damage
 * while wet, strikes in melee at close range and otherwise fires volleys of EntityIceSpike
 * entities. A burning flag kept in data watcher slot 16 is set when a volley winds up and cleared
 * when it ends. The random-number, angle and byte-boxing helpers reach their targets through call
 * sites that are linked on first use by bootstrap handles. Each link result or LinkageError is
 * cached in one of the twelve cells of Linkage.cells, so later calls reuse it or rethrow the same
 * error.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.particles.EntityIceSpike;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Reports itself as able to breathe through IEntityBreathable, with canBreath fixed at true.
 */
public class EntityEvolvedColdBlaze extends EntityMob implements IEntityBreathable {

	/** Random offset used in floating behaviour */
	private float heightOffset = 0.5F;

	/** ticks until heightOffset is randomized */
	private int heightOffsetUpdateTime;
	/**
	 * Step counter for the ranged volley in func_70785_a: step 1 is the wind-up, steps 2 to 4 each
	 * fire a spike, and step 5 resets it to 0.
	 */
	private int field_70846_g;

	/** Call sites created by the bootstrap methods below */
	private static transient volatile Object[] callSites;

	public EntityEvolvedColdBlaze(World p_i1733_1_) {
		super(p_i1733_1_);
		this.func_70105_a(0.9F, 1.3F);
		this.field_70178_ae = false;
		this.field_70728_aV = 10;
	}

	/**
	 * Returns the sound this mob makes while it's alive.
	 */
	protected String func_70639_aQ() {
		// This and func_70621_aR make the same call on EntityEvolvedColdBlaze$1 with the same
		// argument.
		return EntityEvolvedColdBlaze$1.䈴("");
	}

	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	protected String func_70621_aR() {
		return EntityEvolvedColdBlaze$1.䈴("");
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	protected String func_70673_aS() {
		return EntityEvolvedColdBlaze$0.밍("");
	}

	@Override
	@SideOnly(Side.CLIENT)

	/**
	 * Gets how bright this entity is.
	 */
	public int func_70070_b(float partialTicks) {
		return 15728880;
	}

	/**
	 * Gets the brightness of the entity.
	 */
	public float func_70013_c(float partialTicks) {
		return 1.0F;
	}

	/**
	 * Called frequently so the entity can update its state every tick as required. For example, zombies and skeletons
	 * use this to react to sunlight and start to burn.
	 */
	@Override
	public void func_70636_d() {
		// Hovering, rerolling the height and water damage run only while field_72995_K is false;
		// the sound, the fall damping and the super call below run in both cases.
		if (!this.field_70170_p.field_72995_K) {
			// Deals 1.0 damage on every tick that func_70026_G reports true, so staying wet keeps
			// hurting the mob.
			if (this.func_70026_G()) {
				this.func_70097_a(DamageSource.field_76369_e, 1.0F);
			}

			--this.heightOffsetUpdateTime;
			Entity target;

			// The countdown is rerolled every 100 ticks; for example, if nextDouble returns 0.5,
			// heightOffset becomes 0.5 + 0.5 * 3 = 2.0.
			if (this.heightOffsetUpdateTime <= 0) {
				this.heightOffsetUpdateTime = 100;
				this.heightOffset = 0.5F + (float) this.nextDouble(this.field_70146_Z) * 3.0F;
			}

			target = this.func_70777_m();

			// Climbs only while the target's eye height is above its own eye height plus
			// heightOffset, so a larger offset makes it hover higher.
			if (target != null && target.field_70163_u + target.func_70047_e() > this.field_70163_u + this.func_70047_e()
					+ this.heightOffset) {
				// Eases vertical motion 30% of the way toward 0.3 each tick; from 0 it goes to
				// 0.09, then to about 0.153.
				this.field_70181_x += (0.30000001192092896D - this.field_70181_x) * 0.30000001192092896D;
			}
		}

		// The sound plays only when nextInt with bound 24 returns 0; its last two arguments are 1
		// plus nextFloat and nextFloatAlt scaled by 0.7 and shifted by 0.3.
		if (this.nextInt(this.field_70146_Z, 24) == 0) {
			this.field_70170_p.func_72908_a(this.field_70165_t + 0.5D, this.field_70163_u + 0.5D,
					this.field_70161_v + 0.5D, EntityEvolvedColdBlaze$2.Ƅ(""), 1.0F + this.nextFloat(this.field_70146_Z),
					this.nextFloatAlt(this.field_70146_Z) * 0.7F + 0.3F);
		}

		// Slows falling while airborne by keeping 60% of downward motion each tick, so -0.5
		// becomes -0.3 and then -0.18.
		if (!this.field_70122_E && this.field_70181_x < 0.0D) {
			this.field_70181_x *= 0.6D;
		}

		super.func_70636_d();
	}

	/**
	 * Basic mob attack. Default to touch of death in EntityCreature. Overridden by each mob to define their attack.
	 */
	protected void func_70785_a(Entity target, float distance) {
		// Melee needs the cooldown field_70724_aR at or below zero, a distance under 2 and
		// vertically overlapping bounding boxes; a hit sets a 20-tick cooldown.
		if (this.field_70724_aR <= 0 && distance < 2.0F && target.field_70121_D.field_72337_e > this.field_70121_D.field_72338_b
				&& target.field_70121_D.field_72338_b < this.field_70121_D.field_72337_e) {
			this.field_70724_aR = 20;
			this.func_70652_k(target);
		} else if (distance < 30.0F) {
			double dx = target.field_70165_t - this.field_70165_t;
			double dy = target.field_70121_D.field_72338_b + target.field_70131_O / 2.0F
					- (this.field_70163_u + this.field_70131_O / 2.0F);
			double dz = target.field_70161_v - this.field_70161_v;

			// The volley advances only when the cooldown is exactly zero. Tracing one cycle: step
			// 1 waits 60 and sets the flag, steps 2, 3 and 4 wait 6 each, and step 5 waits 100,
			// resets to 0 and clears the flag.
			if (this.field_70724_aR == 0) {
				++this.field_70846_g;

				if (this.field_70846_g == 1) {
					this.field_70724_aR = 60;
					this.func_70844_e(true);
				} else if (this.field_70846_g <= 4) {
					this.field_70724_aR = 6;
				} else {
					this.field_70724_aR = 100;
					this.field_70846_g = 0;
					this.func_70844_e(false);
				}

				// Only steps 2 to 4 fire, so each cycle launches three spikes; step 5 resets the
				// counter to 0 first, so it fires none.
				if (this.field_70846_g > 1) {
					float spread = MathHelper.func_76129_c(distance) * 0.5F;
					this.field_70170_p.func_72889_a((EntityPlayer) null, 1009, (int) this.field_70165_t,
							(int) this.field_70163_u, (int) this.field_70161_v, 0);

					for (int shot = 0; shot < 1; ++shot) {
						// Each spike starts at the mob's mid-height plus 0.5 so it leaves from
						// above the mob's centre.
						EntityIceSpike iceSpike = new EntityIceSpike(field_70170_p, this);
						iceSpike.field_70163_u = field_70163_u + field_70131_O / 2.0F + (double) 0.5F;
						field_70170_p.func_72838_d(iceSpike);
					}
				}
			}

			// The helper's result is treated as radians, converted to degrees and turned by -90;
			// for example, a result of PI/2 gives a yaw of 0.
			this.field_70177_z = (float) (EntityEvolvedColdBlaze.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			this.field_70787_b = true;
		}
	}

	/**
	 * Takes no fall damage.
	 */
	protected void func_70069_a(float fallDistance) {
	}

	/**
	 * Rolls a drop count but drops nothing.
	 */
	protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
		if (recentlyHit) {
			// The bound grows by one per looting level, so a looting level of 2 gives a bound of
			// 4.
			int dropCount = this.nextIntAlt(this.field_70146_Z, 2 + lootingLevel);
			int i;

			for (i = 0; i < dropCount; ++i) {

			}
		}
	}

	/**
	 * Returns true while bit 1 of data watcher slot 16 is set.
	 */
	public boolean func_70845_n() {
		// Tests the lowest bit of the byte in slot 16; func_70088_a registers that byte as 0, so
		// the flag starts cleared.
		return (this.field_70180_af.func_75683_a(16) & 1) != 0;
	}

	/**
	 * Sets or clears bit 1 of data watcher slot 16.
	 */
	public void func_70844_e(boolean burning) {
		// Reads the current byte so that only the lowest bit changes. OR with 1 sets it, and AND
		// with -2 clears it, so a stored 3 becomes 2 when cleared.
		byte flags = this.field_70180_af.func_75683_a(16);

		if (burning) {
			flags = (byte) (flags | 1);
		} else {
			flags &= -2;
		}

		// The byte is boxed through boxByte before it is written back to slot 16.
		this.field_70180_af.func_75692_b(16, boxByte(flags));
	}

	/**
	 * Checks to make sure the light is not too bright where the mob is spawning
	 */
	protected boolean func_70814_o() {
		// Spawning is never blocked by light level.
		return true;
	}

	/**
	 * Returns true if entity can breath on this world
	 */
	public boolean canBreath() {
		return true;
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Runs after the parent registers its attributes, then sets a base value of 6.0 on
		// field_111264_e.
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Slot 16 must be registered here before func_70845_n or func_70844_e read or write it.
		this.field_70180_af.func_75682_a(16, new Byte((byte) 0));
	}

	/**
	 * The caller and name arguments are ignored. On first use it creates the shared five-slot
	 * array and caches a ConstantCallSite in slot 2, built from a static method whose class and
	 * method names come from the decoder in EntityEvolvedColdBlaze$3. Later calls return the
	 * cached site.
	 */
	private static Object bootstrapStaticCallSite2(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(EntityEvolvedColdBlaze$3.萨("")),
							EntityEvolvedColdBlaze$3.萨(""), type)
					.asType(type));
		}

		return callSites[2];
	}

	/**
	 * Like the static variant, but it looks up a virtual method. The first parameter of the call
	 * type is the receiver, so it is dropped for findVirtual, and asType then restores the full
	 * type.
	 */
	private static Object bootstrapVirtualCallSite4(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[4] == null) {
			callSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityEvolvedColdBlaze$3.萨("")),
							EntityEvolvedColdBlaze$3.萨(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSites[4];
	}

	/**
	 * Fills slot 3 with a static target whose class and method names come from the decoder in
	 * EntityEvolvedColdBlaze$0.
	 */
	private static Object bootstrapStaticCallSite3(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(EntityEvolvedColdBlaze$0.밍("")),
							EntityEvolvedColdBlaze$0.밍(""), type)
					.asType(type));
		}

		return callSites[3];
	}

	/**
	 * Fills slot 1 with a virtual target; its class and method names come from the decoder in
	 * EntityEvolvedColdBlaze$1.
	 */
	private static Object bootstrapVirtualCallSite1(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityEvolvedColdBlaze$1.䈴("")),
							EntityEvolvedColdBlaze$1.䈴(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSites[1];
	}

	/**
	 * Fills slot 0 with a virtual target; its class and method names come from the decoder in
	 * EntityEvolvedColdBlaze$2.
	 */
	private static Object bootstrapVirtualCallSite0(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[5];
		}

		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(EntityEvolvedColdBlaze$2.Ƅ("")),
							EntityEvolvedColdBlaze$2.Ƅ(""),
							type.dropParameterTypes(0, 1))
					.asType(type));
		}

		return callSites[0];
	}

	// Each call below links its call site once through a bootstrap method and caches it.

	private static double nextDouble(Random random) {
		// Cell 0 holds the linked site. The first call links it through bootstrapHandle0 and keeps
		// either the site or the LinkageError. Every later call reuses the site or rethrows that
		// same error through get. invokeExact needs the exact (Random)double type declared by
		// nextDoubleType.
		Linkage linked = Linkage.cells.get(0);

		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", nextDoubleType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}

		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			// Throwables from the target are rethrown unchanged, checked ones included, instead of
			// being wrapped.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches the bootstrap handle. A reflective failure is turned into a LinkageError by
	 * failure and stored, so the lookup is not retried and every later call throws the same error.
	 */
	private static MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);

		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(EntityEvolvedColdBlaze.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the (Object, String, MethodType) to Object shape of the bootstrap*CallSite methods,
	 * which findStatic needs in order to resolve one of them.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};

		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Linkage.site checks that the linked target has exactly this type.
	 */
	private static MethodType nextDoubleType() {
		Class<?>[] parameters = {Random.class};

		return MethodType.methodType(double.class, parameters);
	}

	private static int nextInt(Random random, int bound) {
		// Uses cell 2 for the site and reaches cell 3 through bootstrapHandle1; nextIntAlt shares
		// that handle but links its own site in cell 9.
		Linkage linked = Linkage.cells.get(2);

		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(3);

		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						MethodHandles.lookup().findStatic(EntityEvolvedColdBlaze.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType nextIntType() {
		Class<?>[] parameters = {Random.class, int.class};

		return MethodType.methodType(int.class, parameters);
	}

	private static float nextFloat(Random random) {
		// Uses cell 4 for the site and cell 5 for its handle; nextFloatAlt reuses the same handle
		// but keeps a separate site in cell 6.
		Linkage linked = Linkage.cells.get(4);

		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}

		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(5);

		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						MethodHandles.lookup().findStatic(EntityEvolvedColdBlaze.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType nextFloatType() {
		Class<?>[] parameters = {Random.class};

		return MethodType.methodType(float.class, parameters);
	}

	private static float nextFloatAlt(Random random) {
		Linkage linked = Linkage.cells.get(6);

		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", nextFloatType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}

		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double atan2(double y, double x) {
		// Uses cell 7 for the site and cell 8 for its handle. Arguments go in (y, x) order,
		// matching how func_70785_a passes dz then dx.
		Linkage linked = Linkage.cells.get(7);

		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", atan2Type()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}

		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(y, x);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(8);

		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						MethodHandles.lookup().findStatic(EntityEvolvedColdBlaze.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType atan2Type() {
		Class<?>[] parameters = {double.class, double.class};

		return MethodType.methodType(double.class, parameters);
	}

	private static int nextIntAlt(Random random, int bound) {
		Linkage linked = Linkage.cells.get(9);

		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", nextIntType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Byte boxByte(byte value) {
		// Uses cell 10 for the site and cell 11 for its handle, the last of the twelve cells.
		Linkage linked = Linkage.cells.get(10);

		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", boxByteType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}

		try {
			return (Byte) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle4() {
		Linkage linked = Linkage.cells.get(11);

		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						MethodHandles.lookup().findStatic(EntityEvolvedColdBlaze.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(11, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType boxByteType() {
		Class<?>[] parameters = {byte.class};

		return MethodType.methodType(Byte.class, parameters);
	}

	/**
	 * Holds either a linked value or the LinkageError that linking produced, so get can replay the
	 * same outcome on every call.
	 */
	private static final class Linkage {
		/**
		 * Twelve cells, one for each site and handle index from 0 to 11 used above; each cell is
		 * written at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * If two threads link the same cell at once, only the first compareAndSet stores its
		 * result, and both callers get back that stored entry.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));

			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}

			return value;
		}

		/**
		 * The arguments are (lookup, name, type), so arguments[2] is the expected call type. The
		 * result must be a CallSite whose target has exactly that type. Errors pass through
		 * unchanged, and any other Throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object result = bootstrap.invokeWithArguments(arguments);

				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}

				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}

				return result;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
		 * Its result is passed through an identity handle for the class in arguments[2], which
		 * casts it to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}

				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(
						arguments));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * A cause that is already a LinkageError is reused as it is. Otherwise
		 * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
		 * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else, such as
		 * ClassNotFoundException, to IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException error) {
			if (error.getCause() instanceof LinkageError) {
				return (LinkageError) error.getCause();
			}

			LinkageError defer = new IncompatibleClassChangeError(error.getMessage());

			if (error instanceof IllegalAccessException) {
				defer = new IllegalAccessError(error.getMessage());
			}

			if (error instanceof NoSuchMethodException) {
				defer = new NoSuchMethodError(error.getMessage());
			}

			if (error instanceof NoSuchFieldException) {
				defer = new NoSuchFieldError(error.getMessage());
			}

			defer.initCause(error.getCause() == null ? error : error.getCause());

			return defer;
		}

		/**
		 * The unchecked cast is erased, so the original throwable is thrown as it is. The
		 * RuntimeException return type lets callers write throw pass(t) so the compiler sees the
		 * method end there.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t_) throws T {
			throw (T) t_;
		}
	}
}
