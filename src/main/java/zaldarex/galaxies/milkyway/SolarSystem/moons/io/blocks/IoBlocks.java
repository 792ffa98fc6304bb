/*
 * Implements a nine-variant block whose behaviour is chosen by the stored metadata. Variants 7 and
 * 8 start a repeating tick that spawns effects through the proxy. Variant 8 sets living entities
 * walking on it on fire. Variant 1 has a slightly lowered collision top, and variants 4 and 5
 * report as valuable. Most calls inside these game hooks go through private static siteN wrappers.
 * On first use, each wrapper gets a bootstrap handle from a handleN method, builds a CallSite with
 * it, and caches that site, or the linking error, in its own cell of the shared Linkage table. The
 * bootstrapN methods match the shape handleN looks up, and they cache ConstantCallSite objects in
 * the separate eleven-slot bootstrapSites array.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * ITerraformableBlock is answered by isTerraformable and IDetectableResource by isValueable. The
 * variant index is the block metadata, 0 to 8. The texture array, the sub-block list and placement
 * all assume metadata stays in that range, so a larger value only reaches the bounds-checked
 * fallback in func_149691_a.
 */
public class IoBlocks extends Block implements ITerraformableBlock, IDetectableResource {
	/**
	 * Nine entries, one per variant; its length sizes textures, and through it the sub-block count
	 * and the valid icon range. Each entry is a helper result and feeds one texture name in
	 * func_149651_a, so adding an entry adds a variant slot and an icon to register.
	 */
	public static String[] metadata = { IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
			IoBlocks$IoBlockT5TreasureChest.ㆺ("") };
	/**
	 * Sized from metadata.length, so 9 slots, filled by func_149651_a. Slots 0 and 1 also serve as
	 * the side faces of variants 7 and 8 in func_149691_a.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	/**
	 * Two top-face icons: index 1 is the top of variant 7 and index 0 the top of variant 8, the
	 * reverse of their side slots.
	 */
	protected IIcon[] BlockIconTop = new IIcon[2];
	// Call sites built by the bootstrap methods, indexed by bootstrap slot
	private static transient volatile Object[] bootstrapSites;

	/**
	 * Sets hardness 3.0F, the step sound, and a harvest level of 1 for the tool class given by a
	 * helper string. The block name and texture name also come from helper strings, and the super
	 * call fixes the material.
	 */
	public IoBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(IoBlockDualStone$IoBlocks.휪(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		// Forge harvest rule: the tool class string comes from the helper and the level is 1, for
		// every metadata.
		this.setHarvestLevel(IoBlockDualStone$IoBlocks.휪(""), 1);
		this.func_149658_d(IoBlockDualStone$IoBlocks.휪(""));
	}

	/**
	 * Client side only; every variant shows in GSBlocksTab, and the entries themselves come from
	 * func_149666_a.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Answers true for every position and metadata without reading the world.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

	/**
	 * Starts the tick cycle only for variants 7 and 8. The first tick is scheduled after the
	 * block's tick rate plus site0's result for the world's random source and bound 10. Example: a
	 * tick rate of 10 and a site0 result of 3 give a delay of 13. Other variants get no first tick
	 * from this hook.
	 */
	@Override
	public void func_149726_b(World world, int x, int y, int z) {
		int metadata = world.func_72805_g(x, y, z);

		// Metadata is only meaningful while this block occupies the position, so nothing is
		// scheduled if another block is there.
		if (world.func_147439_a(x, y, z) == this) {
			if (metadata == 7 || metadata == 8) {
				world.func_147464_a(x, y, z, this, this.func_149738_a(world) + site0(world.field_73012_v, 10));
			}
		}
	}

	/**
	 * Runs once per scheduled tick. Variant 7 may spawn three effects above itself, and variant 8
	 * may spawn three low effects and then possibly four more. After that, every variant schedules
	 * the next tick. Random values come from both rand and the world's random source, each through
	 * its own site wrapper.
	 */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand) {
		int metadata = world.func_72805_g(x, y, z);
		if (world.func_147439_a(x, y, z) == this) {

			// Variant 7 acts only when the space directly above is air, and then only when site1
			// returns 0 for the world's random source with bound 10.
			if (metadata == 7) {
				if (world.func_147437_c(x, y + 1, z)) {
					if (site1(world.field_73012_v, 10) == 0) {
						// Each spawn passes the proxy, a helper string, a position, a motion and
						// an Object[] of Integer, Integer, Boolean, Vector3 and Double. The
						// position is the block corner plus site3, site4 and site5 offsets, lifted
						// 1.0 in y. Horizontal motion is site6's float over 10, signed by site7:
						// 0.4 with true gives -0.04, and with false gives 0.04. Vertical motion is
						// 0.8.
						site2(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site3(rand), y + 1.0 + site4(rand), z + site5(rand)),
								new Vector3(0.0 + site6(rand) / 10.0F * (site7(rand) ? -1 : 1), 0.8, 0.0 + site8(rand) / 10.0F * (site9(rand) ? -1 : 1)),
								new Object[] { site10(20), site11(4), site12(false), new Vector3(0.6000000238418579, 0.800000011920929, 0.20000000298023224), site13(1.0) });
						// Differs from the first spawn in vertical motion 0.5 and in the Integers
						// 10 and 5; its random parts come from sites 15 to 21.
						site14(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site15(rand), y + 1.0 + site16(rand), z + site17(rand)),
								new Vector3(0.0 + site18(rand) / 10.0F * (site19(rand) ? -1 : 1), 0.5, 0.0 + site20(rand) / 10.0F * (site21(rand) ? -1 : 1)),
								new Object[] { site22(10), site23(5), site24(false), new Vector3(0.6000000238418579, 0.800000011920929, 0.20000000298023224), site25(1.0) });
						// Same as the second spawn except that the second Integer is 6; random
						// parts come from sites 27 to 33.
						site26(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site27(rand), y + 1.0 + site28(rand), z + site29(rand)),
								new Vector3(0.0 + site30(rand) / 10.0F * (site31(rand) ? -1 : 1), 0.5, 0.0 + site32(rand) / 10.0F * (site33(rand) ? -1 : 1)),
								new Object[] { site34(10), site35(6), site36(false), new Vector3(0.6000000238418579, 0.800000011920929, 0.20000000298023224), site37(1.0) });
					}
				}
			} else if (metadata == 8) {
				// Variant 8 needs the block below to have material field_151587_i, and the world
				// check at y+1 (func_147445_c with default true) must return false.
				if (world.func_147439_a(x, y - 1, z).func_149688_o() == Material.field_151587_i) {
					if (!world.func_147445_c(x, y + 1, z, true)) {
						// Nothing spawns for variant 8 unless site38 returns 0 for the world's
						// random source with bound 4.
						if (site38(world.field_73012_v, 4) == 0) {
							// Three low spawns with vertical motion 0.01 and the same /10
							// horizontal spread as variant 7, plus a Vector3 of 0.1 on each axis.
							// The first Integer is 200 plus site48 with bound 40; a result of 17
							// gives 217.
							site39(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site40(rand), y + 1.0 + site41(rand), z + site42(rand)),
									new Vector3(0.0 + site43(rand) / 10.0F * (site44(rand) ? -1 : 1), 0.01,
											0.0 + site45(rand) / 10.0F * (site46(rand) ? -1 : 1)),
									new Object[] { site47(200 + site48(rand, 40)), site49(4), site50(false),
											new Vector3(0.10000000149011612, 0.10000000149011612, 0.10000000149011612), site51(1.0) });
							// Same as the previous spawn; its random parts come from sites 53 to
							// 61.
							site52(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site53(rand), y + 1.0 + site54(rand), z + site55(rand)),
									new Vector3(0.0 + site56(rand) / 10.0F * (site57(rand) ? -1 : 1), 0.01,
											0.0 + site58(rand) / 10.0F * (site59(rand) ? -1 : 1)),
									new Object[] { site60(200 + site61(rand, 40)), site62(4), site63(false),
											new Vector3(0.10000000149011612, 0.10000000149011612, 0.10000000149011612), site64(1.0) });
							// Matches the two before it, except that the second Integer is 6.
							site65(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""), new Vector3(x + site66(rand), y + 1.0 + site67(rand), z + site68(rand)),
									new Vector3(0.0 + site69(rand) / 10.0F * (site70(rand) ? -1 : 1), 0.01,
											0.0 + site71(rand) / 10.0F * (site72(rand) ? -1 : 1)),
									new Object[] { site73(200 + site74(rand, 40)), site75(6), site76(false),
											new Vector3(0.10000000149011612, 0.10000000149011612, 0.10000000149011612), site77(1.0) });

							// Nested gate: the four stronger spawns need both site38 returning 0
							// and site78 returning 0 with bound 2.
							if (site78(world.field_73012_v, 2) == 0) {
								// Horizontal magnitude is divided by 5 here, twice the /10 spread
								// above: 0.4 gives ±0.08. The Integers are 100 plus site88 with
								// bound 40, and 48. The Boolean is true, the Vector3 is 1,1,1, and
								// the Double is 1.0.
								site79(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""),
										new Vector3(x + site80(rand), y + 1.0 + site81(rand), z + site82(rand)),
										new Vector3(0.0 + site83(rand) / 5.0F * (site84(rand) ? -1 : 1), 0.8, 0.0 + site85(rand) / 5.0F * (site86(rand) ? -1 : 1)),
										new Object[] { site87(100 + site88(rand, 40)), site89(48), site90(true), new Vector3(1.0, 1.0, 1.0), site91(1.0) });

								// Like the previous spawn, but its Double is 2.0.
								site92(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""),
										new Vector3(x + site93(rand), y + 1.0 + site94(rand), z + site95(rand)),
										new Vector3(0.0 + site96(rand) / 5.0F * (site97(rand) ? -1 : 1), 0.8, 0.0 + site98(rand) / 5.0F * (site99(rand) ? -1 : 1)),
										new Object[] { site100(100 + site101(rand, 40)), site102(48), site103(true), new Vector3(1.0, 1.0, 1.0), site104(2.0) });

								// Same values as the spawn before it, including Double 2.0; random
								// parts come from sites 106 to 114.
								site105(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""),
										new Vector3(x + site106(rand), y + 1.0 + site107(rand), z + site108(rand)),
										new Vector3(0.0 + site109(rand) / 5.0F * (site110(rand) ? -1 : 1), 0.8, 0.0 + site111(rand) / 5.0F * (site112(rand) ? -1 : 1)),
										new Object[] { site113(100 + site114(rand, 40)), site115(48), site116(true), new Vector3(1.0, 1.0, 1.0), site117(2.0) });

								// The only spawn with a random vertical motion: 1.2 plus site124,
								// so a site124 result of 0.3 gives 1.5.
								site118(ZaldaRex.proxy, IoBlockDualStone$IoBlocks.휪(""),
										new Vector3(x + site119(rand), y + 1.0 + site120(rand), z + site121(rand)),
										new Vector3(0.0 + site122(rand) / 5.0F * (site123(rand) ? -1 : 1), 1.2 + site124(rand),
												0.0 + site125(rand) / 5.0F * (site126(rand) ? -1 : 1)),
										new Object[] { site127(100 + site128(rand, 40)), site129(48), site130(true), new Vector3(1.0, 1.0, 1.0), site131(2.0) });
							}

						}
					}
				}
			}

			// Reschedules with delay 0 for every variant while this block is still here, so a
			// block keeps ticking once a tick reaches it. Without this line the effects would stop
			// after one tick.
			world.func_147464_a(x, y, z, this, 0);
		}
	}

	/**
	 * Gives the damage of the dropped stack: 4 becomes 9, and every other value passes through, so
	 * 3 stays 3. Together with func_149650_a, variant 4 yields GSItems.BasicItems with damage 9.
	 */
	@Override
	public int func_149692_a(int metadata) {
		if (metadata == 4)
			metadata = 9;
		return metadata;
	}

	/**
	 * Only variant 8 acts, and only on living entities: func_70015_d(4) sets the entity on fire
	 * for four seconds. Item entities and other non-living entities are skipped.
	 */
	@Override
	public void func_149724_b(World world, int x, int y, int z, Entity collidingEntity) {
		int metadata = world.func_72805_g(x, y, z);
		if (world.func_147439_a(x, y, z) == this) {
			if (metadata == 8) {
				if (collidingEntity instanceof EntityLivingBase) {
					collidingEntity.func_70015_d(4);
				}
			}
		}
	}

	/**
	 * Variants 7 and 8 return null, so they drop no item. Variant 4 returns GSItems.BasicItems,
	 * and every other metadata returns this block's own item form.
	 */
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune) {
		switch (metadata) {
		case 7:
			return null;
		case 8:
			return null;
		case 4:
			return GSItems.BasicItems;
		default:
			return Item.func_150898_a(this);
		}
	}

	/**
	 * Copies the held stack's damage value into the block's metadata with flag 3, which updates
	 * neighbours and clients. A stack from func_149666_a with damage 5 therefore places variant 5.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	/**
	 * Registers the base icon through the parent first, then one icon per metadata entry, then the
	 * two top icons.
	 */
	@Override
	public void func_149651_a(IIconRegister reg) {
		super.func_149651_a(reg);
		// Index i of textures matches index i of metadata, which func_149691_a relies on.
		for (int i = 0; i < this.metadata.length; i++) {
			// The builder passes through site135 with ASSET_PREFIX, site134 with a helper string,
			// and site133 with site136 applied to the entry. site132 then yields the String that
			// is registered.
			this.textures[i] = reg
					.func_94245_a(site132(site133(site134(site135(new StringBuilder(), ZaldaRex.ASSET_PREFIX), IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀("")), site136(this.metadata[i]))));

		}

		// Top icon used by variant 8, built with sites 139, 138 and 137.
		this.BlockIconTop[0] = reg.func_94245_a(site137(site138(site139(new StringBuilder(), ZaldaRex.ASSET_PREFIX), IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""))));
		// Top icon used by variant 7, built with sites 142, 141 and 140.
		this.BlockIconTop[1] = reg.func_94245_a(site140(site141(site142(new StringBuilder(), ZaldaRex.ASSET_PREFIX), IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""))));

	}

	/**
	 * Client-only face lookup. Example: meta 7 with side 1 gives BlockIconTop[1], and any other
	 * side gives textures[0]. Meta 8 with side 1 gives BlockIconTop[0], otherwise textures[1].
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Bounds the index by textures.length, 9, before any array access.
		if (meta >= 0 && meta < this.textures.length) {
			if (meta == 7) {
				if (side == 1) {
					return BlockIconTop[1];
				} else {
					return this.textures[0];
				}
			}
			if (meta == 8) {
				if (side == 1) {
					return BlockIconTop[0];
				} else {
					return this.textures[1];
				}
			}
			// Variants 0 to 6 use their own slot; meta 5 returns textures[5].
			return this.textures[meta];
		}
		// Out-of-range metadata, such as -1 or 9, falls back to textures[0] instead of throwing.
		return this.textures[0];
	}

	/**
	 * Adds nine stacks with damage 0 to 8, one per texture slot. textures.length drives the count,
	 * and it equals metadata.length.
	 */
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		for (int j = 0; j < this.textures.length; ++j) {
			list.add(new ItemStack(item, 1, j));
		}
	}

	/**
	 * True only for 4 and 5; the loop tests each i from 4 through 5 inclusive.
	 */
	@Override
	public boolean isValueable(int meta) {
		for (int i = 4; i <= 5; i++) {
			if (meta == i)
				return true;
		}
		return false;
	}

	/**
	 * Only variant 1 of this block gets a shorter box. Its top sits 0.025 below the full height,
	 * at y + 0.975. Every other case uses the parent's box.
	 */
	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		float inset = 0.025F;

		if (world.func_147439_a(x, y, z) == this && world.func_72805_g(x, y, z) == 1)
			return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1 - inset, z + 1);
		else
			return super.func_149668_a(world, x, y, z);
	}

	/**
	 * Halves X and Z motion of any colliding entity, whatever the metadata, and leaves Y alone.
	 * Repeated contact compounds the effect: 0.3 becomes 0.15, then 0.075.
	 */
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		entity.field_70159_w *= 0.5D;
		entity.field_70179_y *= 0.5D;
	}

	// Bootstrap methods: each builds and caches a constant call site in its slot
	private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Created by whichever bootstrap runs first. The eleven slots are shared, and slot k
		// belongs to bootstrapK.
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		// A filled slot is reused, so each bootstrap builds its call site once and every later
		// request gets that same constant site.
		if (bootstrapSites[3] == null) {
			// Looks up a virtual method on a class named by a helper string. dropParameterTypes(0,
			// 1) removes the receiver because findVirtual adds it back as the leading parameter.
			// asType(type) then fits the handle to the exact requested type. Example: a requested
			// (R, int)int is searched as (int)int on the class. Its checked exceptions reach
			// Linkage.site, which wraps them in BootstrapMethodError.
			bootstrapSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀("")),
							IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		// Returns the cached site, which has the handle's type after asType.
		return bootstrapSites[3];
	}

	/**
	 * Same receiver-dropping scheme as bootstrap3, for slot 10, with both names from the
	 * IoBlocks$IoBlockT5TreasureChest helper.
	 */
	private static Object bootstrap10(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[10] == null) {
			bootstrapSites[10] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlocks$IoBlockT5TreasureChest.ㆺ("")),
							IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[10];
	}

	/**
	 * Slot 5; virtual lookup with the receiver dropped, names from the
	 * IoBlockT5TreasureChest$IoBlockT5TreasureChest helper.
	 */
	private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[5] == null) {
			bootstrapSites[5] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀("")),
							IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[5];
	}

	/**
	 * Slot 8, resolved with findStatic. A static target has no receiver, so the full requested
	 * type is used unchanged.
	 */
	private static Object bootstrap8(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[8] == null) {
			bootstrapSites[8] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(IoBlockDualStone$IoBlockDualStone.䌲("")),
							IoBlockDualStone$IoBlockDualStone.䌲(""), type)
					.asType(type));
		}
		return bootstrapSites[8];
	}

	/**
	 * Slot 6; virtual lookup with the receiver dropped, names from the
	 * IoBlocks$IoBlockT5TreasureChest helper.
	 */
	private static Object bootstrap6(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[6] == null) {
			bootstrapSites[6] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlocks$IoBlockT5TreasureChest.ㆺ("")),
							IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[6];
	}

	/**
	 * Slot 9; virtual lookup with the receiver dropped, names from the
	 * IoBlockDualStone$IoBlockDualStone helper.
	 */
	private static Object bootstrap9(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[9] == null) {
			bootstrapSites[9] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlockDualStone$IoBlockDualStone.䌲("")),
							IoBlockDualStone$IoBlockDualStone.䌲(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[9];
	}

	/**
	 * Slot 2; virtual lookup with names from the IoBlockT5TreasureChest$IoBlockT5TreasureChest
	 * helper.
	 */
	private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[2] == null) {
			bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀("")),
							IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[2];
	}

	/**
	 * Slot 1; virtual lookup with names from the IoBlockDualStone$IoBlocks helper, the same helper
	 * the constructor uses.
	 */
	private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[1] == null) {
			bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlockDualStone$IoBlocks.휪("")),
							IoBlockDualStone$IoBlocks.휪(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[1];
	}

	/**
	 * Slot 4, resolved with findStatic, so the requested type is searched as given.
	 */
	private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[4] == null) {
			bootstrapSites[4] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(IoBlocks$IoBlockT5TreasureChest.ㆺ("")),
							IoBlocks$IoBlockT5TreasureChest.ㆺ(""), type)
					.asType(type));
		}
		return bootstrapSites[4];
	}

	/**
	 * Slot 7; virtual lookup with the receiver dropped, names from the
	 * IoBlocks$IoBlockT5TreasureChest helper.
	 */
	private static Object bootstrap7(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[7] == null) {
			bootstrapSites[7] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(IoBlocks$IoBlockT5TreasureChest.ㆺ("")),
							IoBlocks$IoBlockT5TreasureChest.ㆺ(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSites[7];
	}

	/**
	 * Slot 0, resolved with findStatic on a class named by the
	 * IoBlockT5TreasureChest$IoBlockT5TreasureChest helper.
	 */
	private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (bootstrapSites == null) {
			bootstrapSites = new Object[11];
		}
		if (bootstrapSites[0] == null) {
			bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀("")),
							IoBlockT5TreasureChest$IoBlockT5TreasureChest.덀(""),
							type).asType(type));
		}
		return bootstrapSites[0];
	}

	/**
	 * Wrapper for cell 0, linked through handle0 with type1, (Random, int) returning int.
	 * func_149726_b adds its result to the tick delay. The first call links the site and caches
	 * it. Any later call reuses the cached site, or rethrows the cached error without retrying.
	 */
	private static int site0(Random random, int bound) {
		// Cells are read without locking; a null cell only means nobody has linked it yet.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Passes the bootstrap handle, this class's lookup, a name, and the exact type
				// that invokeExact below will use.
				linked = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				// A failed link is stored too, so the failure is fixed for the rest of the run and
				// get() rethrows it each time.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the static argument types and the (int) cast to match type1
			// exactly; changing either one raises WrongMethodTypeException.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			// Exceptions thrown by the target reach the caller unchanged, checked ones included.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves a static IoBlocks method of type0's bootstrap shape and caches it in cell 1. It is
	 * shared by sites 0, 1, 38, 48, 61, 74, 78, 88, 101, 114 and 128.
	 */
	private static MethodHandle handle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				// Reflective failures become LinkageError subclasses, so they are cached and
				// rethrown like other linkage errors.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		// Throws the cached error if resolution failed. The calling site catches it as a
		// LinkageError and caches it in its own cell.
		return (MethodHandle) linked.get();
	}

	/**
	 * Bootstrap shape (Object, String, MethodType) returning Object. It matches each bootstrapN
	 * signature and the three arguments Linkage.site passes.
	 */
	private static MethodType type0() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Type (Random, int) returning int, used by every site whose second argument is named bound.
	 */
	private static MethodType type1() {
		Class<?>[] parameters = { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

	/**
	 * Cell 2 with handle0 and type1. In func_149674_a, a result of 0 with bound 10 lets variant 7
	 * spawn.
	 */
	private static int site1(Random random, int bound) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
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

	/**
	 * Cell 3 with handle1 and type2; it returns nothing. It is the first of the ten proxy spawn
	 * wrappers; the others are sites 14, 26, 39, 52, 65, 79, 92, 105 and 118.
	 */
	private static void site2(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 4; the bootstrap handle used only by the ten type2 spawn wrappers.
	 */
	private static MethodHandle handle1() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(4, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (CommonProxy, String, Vector3, Vector3, Object[]) returning void, the signature of
	 * every spawn call in func_149674_a.
	 */
	private static MethodType type2() {
		Class<?>[] parameters = { CommonProxy.class, String.class, Vector3.class, Vector3.class, Object[].class };
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Cell 5 with handle2 and type3, (Random) returning double. Gives the x offset added to the
	 * block corner for the first variant 7 spawn.
	 */
	private static double site3(Random random) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 6; shared by every (Random) to double site: the position offsets and the extra vertical
	 * term site124.
	 */
	private static MethodHandle handle2() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(6, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (Random) returning double; the double return lets the offsets add straight to the int
	 * coordinates.
	 */
	private static MethodType type3() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(double.class, parameters);
	}

	/**
	 * Cell 7; the y offset, added above y + 1.0 for the first spawn.
	 */
	private static double site4(Random random) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8; the z offset of the first spawn.
	 */
	private static double site5(Random random) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9 with handle3 and type4, (Random) returning float. Gives the X motion magnitude, later
	 * divided by 10.
	 */
	private static float site6(Random random) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10; shared by every (Random) to float site, the horizontal motion magnitudes.
	 */
	private static MethodHandle handle3() {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(10, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (Random) returning float.
	 */
	private static MethodType type4() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(float.class, parameters);
	}

	/**
	 * Cell 11 with handle4 and type5, (Random) returning boolean. True makes the first spawn's X
	 * motion negative.
	 */
	private static boolean site7(Random random) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 12; shared by every sign site of type5.
	 */
	private static MethodHandle handle4() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (Random) returning boolean.
	 */
	private static MethodType type5() {
		Class<?>[] parameters = { Random.class };
		return MethodType.methodType(boolean.class, parameters);
	}

	/**
	 * Cell 13; Z motion magnitude of the first spawn.
	 */
	private static float site8(Random random) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 14; the sign of the first spawn's Z motion, negative when true.
	 */
	private static boolean site9(Random random) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 15 with handle5 and type6, int to Integer. Turns 20 into the first Integer of the first
	 * spawn's Object[].
	 */
	private static Integer site10(int value) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 16; shared by every int to Integer site that fills the Object[] arrays.
	 */
	private static MethodHandle handle5() {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(16, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (int) returning Integer; the Integer result lets the value go straight into an Object[]
	 * slot.
	 */
	private static MethodType type6() {
		Class<?>[] parameters = { int.class };
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Cell 17; the second Integer, 4, of the first spawn.
	 */
	private static Integer site11(int value) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 18 with handle6 and type7, boolean to Boolean. Gives the false entry of the first
	 * spawn.
	 */
	private static Boolean site12(boolean value) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 19; shared by every boolean to Boolean site.
	 */
	private static MethodHandle handle6() {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(19, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (boolean) returning Boolean.
	 */
	private static MethodType type7() {
		Class<?>[] parameters = { boolean.class };
		return MethodType.methodType(Boolean.class, parameters);
	}

	/**
	 * Cell 20 with handle7 and type8, double to Double. Gives the last entry, 1.0, of the first
	 * spawn.
	 */
	private static Double site13(double value) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 21; shared by every double to Double site.
	 */
	private static MethodHandle handle7() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(21, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (double) returning Double.
	 */
	private static MethodType type8() {
		Class<?>[] parameters = { double.class };
		return MethodType.methodType(Double.class, parameters);
	}

	/**
	 * Cell 22; the second variant 7 spawn, with vertical motion 0.5.
	 */
	private static void site14(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 23; x offset of the second spawn.
	 */
	private static double site15(Random random) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 24; y offset of the second spawn, added to y + 1.0.
	 */
	private static double site16(Random random) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 25; z offset of the second spawn.
	 */
	private static double site17(Random random) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 26; X motion magnitude of the second spawn, divided by 10.
	 */
	private static float site18(Random random) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 27; sign of the second spawn's X motion.
	 */
	private static boolean site19(Random random) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 28; Z motion magnitude of the second spawn.
	 */
	private static float site20(Random random) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 29; sign of the second spawn's Z motion.
	 */
	private static boolean site21(Random random) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30; first Integer, 10, of the second spawn.
	 */
	private static Integer site22(int value) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 31; second Integer, 5, of the second spawn.
	 */
	private static Integer site23(int value) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 32; Boolean false of the second spawn.
	 */
	private static Boolean site24(boolean value) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33; Double 1.0 of the second spawn.
	 */
	private static Double site25(double value) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 34; the third variant 7 spawn.
	 */
	private static void site26(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 35; x offset of the third spawn.
	 */
	private static double site27(Random random) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36; y offset of the third spawn.
	 */
	private static double site28(Random random) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 37; z offset of the third spawn.
	 */
	private static double site29(Random random) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 38; X motion magnitude of the third spawn.
	 */
	private static float site30(Random random) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 39; X sign of the third spawn.
	 */
	private static boolean site31(Random random) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 40; Z motion magnitude of the third spawn.
	 */
	private static float site32(Random random) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 41; Z sign of the third spawn.
	 */
	private static boolean site33(Random random) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 42; first Integer, 10, of the third spawn.
	 */
	private static Integer site34(int value) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 43; second Integer, 6, of the third spawn, its only difference from the second.
	 */
	private static Integer site35(int value) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 44; Boolean false of the third spawn.
	 */
	private static Boolean site36(boolean value) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 45; Double 1.0 of the third spawn.
	 */
	private static Double site37(double value) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 46 with handle0; the variant 8 gate with bound 4, where only a result of 0 continues.
	 */
	private static int site38(Random random, int bound) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 47; first low variant 8 spawn, with vertical motion 0.01.
	 */
	private static void site39(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 48; x offset of the first low spawn.
	 */
	private static double site40(Random random) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 49; y offset of the first low spawn.
	 */
	private static double site41(Random random) {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 50; z offset of the first low spawn.
	 */
	private static double site42(Random random) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 51; X motion magnitude of the first low spawn, divided by 10.
	 */
	private static float site43(Random random) {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 52; X sign of the first low spawn.
	 */
	private static boolean site44(Random random) {
		Linkage linked = Linkage.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage.keep(52, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(52, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 53; Z motion magnitude of the first low spawn.
	 */
	private static float site45(Random random) {
		Linkage linked = Linkage.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage.keep(53, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(53, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 54; Z sign of the first low spawn.
	 */
	private static boolean site46(Random random) {
		Linkage linked = Linkage.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage.keep(54, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(54, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 55; boxes the first Integer, 200 plus site48's result. The sum is computed before this
	 * call.
	 */
	private static Integer site47(int value) {
		Linkage linked = Linkage.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage.keep(55, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(55, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 56 with handle0; the random part with bound 40 added to 200.
	 */
	private static int site48(Random random, int bound) {
		Linkage linked = Linkage.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage.keep(56, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(56, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 57; second Integer, 4, of the first low spawn.
	 */
	private static Integer site49(int value) {
		Linkage linked = Linkage.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage.keep(57, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(57, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 58; Boolean false of the first low spawn.
	 */
	private static Boolean site50(boolean value) {
		Linkage linked = Linkage.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage.keep(58, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(58, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 59; Double 1.0 of the first low spawn.
	 */
	private static Double site51(double value) {
		Linkage linked = Linkage.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage.keep(59, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(59, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 60; second low variant 8 spawn.
	 */
	private static void site52(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage.keep(60, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(60, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 61; x offset of the second low spawn.
	 */
	private static double site53(Random random) {
		Linkage linked = Linkage.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage.keep(61, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(61, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 62; y offset of the second low spawn.
	 */
	private static double site54(Random random) {
		Linkage linked = Linkage.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage.keep(62, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(62, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 63; z offset of the second low spawn.
	 */
	private static double site55(Random random) {
		Linkage linked = Linkage.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage.keep(63, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(63, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 64; X motion magnitude of the second low spawn.
	 */
	private static float site56(Random random) {
		Linkage linked = Linkage.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage.keep(64, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(64, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 65; X sign of the second low spawn.
	 */
	private static boolean site57(Random random) {
		Linkage linked = Linkage.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage.keep(65, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(65, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 66; Z motion magnitude of the second low spawn.
	 */
	private static float site58(Random random) {
		Linkage linked = Linkage.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage.keep(66, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(66, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 67; Z sign of the second low spawn.
	 */
	private static boolean site59(Random random) {
		Linkage linked = Linkage.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage.keep(67, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(67, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 68; first Integer of the second low spawn, 200 plus site61.
	 */
	private static Integer site60(int value) {
		Linkage linked = Linkage.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage.keep(68, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(68, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 69; random part with bound 40 for the second low spawn.
	 */
	private static int site61(Random random, int bound) {
		Linkage linked = Linkage.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage.keep(69, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(69, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 70; second Integer, 4, of the second low spawn.
	 */
	private static Integer site62(int value) {
		Linkage linked = Linkage.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage.keep(70, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(70, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 71; Boolean false of the second low spawn.
	 */
	private static Boolean site63(boolean value) {
		Linkage linked = Linkage.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage.keep(71, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(71, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 72; Double 1.0 of the second low spawn.
	 */
	private static Double site64(double value) {
		Linkage linked = Linkage.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage.keep(72, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(72, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 73; third low spawn, whose second Integer is 6.
	 */
	private static void site65(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage.keep(73, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(73, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 74; x offset of the third low spawn.
	 */
	private static double site66(Random random) {
		Linkage linked = Linkage.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage.keep(74, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(74, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 75; y offset of the third low spawn.
	 */
	private static double site67(Random random) {
		Linkage linked = Linkage.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage.keep(75, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(75, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 76; z offset of the third low spawn.
	 */
	private static double site68(Random random) {
		Linkage linked = Linkage.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage.keep(76, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(76, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 77; X motion magnitude of the third low spawn.
	 */
	private static float site69(Random random) {
		Linkage linked = Linkage.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage.keep(77, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(77, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 78; X sign of the third low spawn.
	 */
	private static boolean site70(Random random) {
		Linkage linked = Linkage.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage.keep(78, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(78, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 79; Z motion magnitude of the third low spawn.
	 */
	private static float site71(Random random) {
		Linkage linked = Linkage.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage.keep(79, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(79, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 80; Z sign of the third low spawn.
	 */
	private static boolean site72(Random random) {
		Linkage linked = Linkage.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage.keep(80, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(80, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 81; first Integer of the third low spawn, 200 plus site74.
	 */
	private static Integer site73(int value) {
		Linkage linked = Linkage.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage.keep(81, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(81, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 82; random part with bound 40 for the third low spawn.
	 */
	private static int site74(Random random, int bound) {
		Linkage linked = Linkage.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage.keep(82, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(82, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 83; second Integer, 6, of the third low spawn.
	 */
	private static Integer site75(int value) {
		Linkage linked = Linkage.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage.keep(83, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(83, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 84; Boolean false of the third low spawn.
	 */
	private static Boolean site76(boolean value) {
		Linkage linked = Linkage.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage.keep(84, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(84, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 85; Double 1.0 of the third low spawn.
	 */
	private static Double site77(double value) {
		Linkage linked = Linkage.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage.keep(85, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(85, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 86 with handle0 and bound 2; a result of 0 unlocks the four stronger spawns.
	 */
	private static int site78(Random random, int bound) {
		Linkage linked = Linkage.cells.get(86);
		if (linked == null) {
			try {
				linked = Linkage.keep(86, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(86, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 87; first stronger spawn, with vertical motion 0.8 and horizontal spread over 5.
	 */
	private static void site79(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(87);
		if (linked == null) {
			try {
				linked = Linkage.keep(87, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(87, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 88; x offset of the first stronger spawn.
	 */
	private static double site80(Random random) {
		Linkage linked = Linkage.cells.get(88);
		if (linked == null) {
			try {
				linked = Linkage.keep(88, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(88, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 89; y offset of the first stronger spawn.
	 */
	private static double site81(Random random) {
		Linkage linked = Linkage.cells.get(89);
		if (linked == null) {
			try {
				linked = Linkage.keep(89, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(89, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 90; z offset of the first stronger spawn.
	 */
	private static double site82(Random random) {
		Linkage linked = Linkage.cells.get(90);
		if (linked == null) {
			try {
				linked = Linkage.keep(90, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(90, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 91; X motion magnitude, divided by 5 instead of 10.
	 */
	private static float site83(Random random) {
		Linkage linked = Linkage.cells.get(91);
		if (linked == null) {
			try {
				linked = Linkage.keep(91, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(91, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 92; X sign of the first stronger spawn.
	 */
	private static boolean site84(Random random) {
		Linkage linked = Linkage.cells.get(92);
		if (linked == null) {
			try {
				linked = Linkage.keep(92, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(92, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 93; Z motion magnitude, divided by 5.
	 */
	private static float site85(Random random) {
		Linkage linked = Linkage.cells.get(93);
		if (linked == null) {
			try {
				linked = Linkage.keep(93, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(93, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 94; Z sign of the first stronger spawn.
	 */
	private static boolean site86(Random random) {
		Linkage linked = Linkage.cells.get(94);
		if (linked == null) {
			try {
				linked = Linkage.keep(94, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(94, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 95; first Integer, 100 plus site88, so from 100 up for results from 0.
	 */
	private static Integer site87(int value) {
		Linkage linked = Linkage.cells.get(95);
		if (linked == null) {
			try {
				linked = Linkage.keep(95, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(95, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 96; random part with bound 40 added to 100.
	 */
	private static int site88(Random random, int bound) {
		Linkage linked = Linkage.cells.get(96);
		if (linked == null) {
			try {
				linked = Linkage.keep(96, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(96, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 97; second Integer, 48, shared by all four stronger spawns.
	 */
	private static Integer site89(int value) {
		Linkage linked = Linkage.cells.get(97);
		if (linked == null) {
			try {
				linked = Linkage.keep(97, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(97, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 98; Boolean true, where all six weaker spawns pass false.
	 */
	private static Boolean site90(boolean value) {
		Linkage linked = Linkage.cells.get(98);
		if (linked == null) {
			try {
				linked = Linkage.keep(98, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(98, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 99; Double 1.0, the only stronger spawn not using 2.0.
	 */
	private static Double site91(double value) {
		Linkage linked = Linkage.cells.get(99);
		if (linked == null) {
			try {
				linked = Linkage.keep(99, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(99, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 100; second stronger spawn, with Double 2.0.
	 */
	private static void site92(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(100);
		if (linked == null) {
			try {
				linked = Linkage.keep(100, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(100, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 101; x offset of the second stronger spawn.
	 */
	private static double site93(Random random) {
		Linkage linked = Linkage.cells.get(101);
		if (linked == null) {
			try {
				linked = Linkage.keep(101, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(101, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 102; y offset of the second stronger spawn.
	 */
	private static double site94(Random random) {
		Linkage linked = Linkage.cells.get(102);
		if (linked == null) {
			try {
				linked = Linkage.keep(102, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(102, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 103; z offset of the second stronger spawn.
	 */
	private static double site95(Random random) {
		Linkage linked = Linkage.cells.get(103);
		if (linked == null) {
			try {
				linked = Linkage.keep(103, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(103, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 104; X motion magnitude of the second stronger spawn.
	 */
	private static float site96(Random random) {
		Linkage linked = Linkage.cells.get(104);
		if (linked == null) {
			try {
				linked = Linkage.keep(104, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(104, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 105; X sign of the second stronger spawn.
	 */
	private static boolean site97(Random random) {
		Linkage linked = Linkage.cells.get(105);
		if (linked == null) {
			try {
				linked = Linkage.keep(105, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(105, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 106; Z motion magnitude of the second stronger spawn.
	 */
	private static float site98(Random random) {
		Linkage linked = Linkage.cells.get(106);
		if (linked == null) {
			try {
				linked = Linkage.keep(106, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(106, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 107; Z sign of the second stronger spawn.
	 */
	private static boolean site99(Random random) {
		Linkage linked = Linkage.cells.get(107);
		if (linked == null) {
			try {
				linked = Linkage.keep(107, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(107, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 108; first Integer of the second stronger spawn, 100 plus site101.
	 */
	private static Integer site100(int value) {
		Linkage linked = Linkage.cells.get(108);
		if (linked == null) {
			try {
				linked = Linkage.keep(108, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(108, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 109; random part with bound 40 for the second stronger spawn.
	 */
	private static int site101(Random random, int bound) {
		Linkage linked = Linkage.cells.get(109);
		if (linked == null) {
			try {
				linked = Linkage.keep(109, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(109, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 110; Integer 48 of the second stronger spawn.
	 */
	private static Integer site102(int value) {
		Linkage linked = Linkage.cells.get(110);
		if (linked == null) {
			try {
				linked = Linkage.keep(110, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(110, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 111; Boolean true of the second stronger spawn.
	 */
	private static Boolean site103(boolean value) {
		Linkage linked = Linkage.cells.get(111);
		if (linked == null) {
			try {
				linked = Linkage.keep(111, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(111, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 112; Double 2.0 of the second stronger spawn.
	 */
	private static Double site104(double value) {
		Linkage linked = Linkage.cells.get(112);
		if (linked == null) {
			try {
				linked = Linkage.keep(112, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(112, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 113; third stronger spawn.
	 */
	private static void site105(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(113);
		if (linked == null) {
			try {
				linked = Linkage.keep(113, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(113, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 114; x offset of the third stronger spawn.
	 */
	private static double site106(Random random) {
		Linkage linked = Linkage.cells.get(114);
		if (linked == null) {
			try {
				linked = Linkage.keep(114, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(114, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 115; y offset of the third stronger spawn.
	 */
	private static double site107(Random random) {
		Linkage linked = Linkage.cells.get(115);
		if (linked == null) {
			try {
				linked = Linkage.keep(115, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(115, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 116; z offset of the third stronger spawn.
	 */
	private static double site108(Random random) {
		Linkage linked = Linkage.cells.get(116);
		if (linked == null) {
			try {
				linked = Linkage.keep(116, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(116, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 117; X motion magnitude of the third stronger spawn.
	 */
	private static float site109(Random random) {
		Linkage linked = Linkage.cells.get(117);
		if (linked == null) {
			try {
				linked = Linkage.keep(117, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(117, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 118; X sign of the third stronger spawn.
	 */
	private static boolean site110(Random random) {
		Linkage linked = Linkage.cells.get(118);
		if (linked == null) {
			try {
				linked = Linkage.keep(118, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(118, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 119; Z motion magnitude of the third stronger spawn.
	 */
	private static float site111(Random random) {
		Linkage linked = Linkage.cells.get(119);
		if (linked == null) {
			try {
				linked = Linkage.keep(119, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(119, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 120; Z sign of the third stronger spawn.
	 */
	private static boolean site112(Random random) {
		Linkage linked = Linkage.cells.get(120);
		if (linked == null) {
			try {
				linked = Linkage.keep(120, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(120, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 121; first Integer of the third stronger spawn, 100 plus site114.
	 */
	private static Integer site113(int value) {
		Linkage linked = Linkage.cells.get(121);
		if (linked == null) {
			try {
				linked = Linkage.keep(121, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(121, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 122; random part with bound 40 for the third stronger spawn.
	 */
	private static int site114(Random random, int bound) {
		Linkage linked = Linkage.cells.get(122);
		if (linked == null) {
			try {
				linked = Linkage.keep(122, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(122, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 123; Integer 48 of the third stronger spawn.
	 */
	private static Integer site115(int value) {
		Linkage linked = Linkage.cells.get(123);
		if (linked == null) {
			try {
				linked = Linkage.keep(123, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(123, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 124; Boolean true of the third stronger spawn.
	 */
	private static Boolean site116(boolean value) {
		Linkage linked = Linkage.cells.get(124);
		if (linked == null) {
			try {
				linked = Linkage.keep(124, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(124, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 125; Double 2.0 of the third stronger spawn.
	 */
	private static Double site117(double value) {
		Linkage linked = Linkage.cells.get(125);
		if (linked == null) {
			try {
				linked = Linkage.keep(125, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(125, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 126; last stronger spawn, the only one with a random vertical motion.
	 */
	private static void site118(CommonProxy proxy, String name, Vector3 position, Vector3 motion, Object[] extra) {
		Linkage linked = Linkage.cells.get(126);
		if (linked == null) {
			try {
				linked = Linkage.keep(126, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(126, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(proxy, name, position, motion, extra);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 127; x offset of the last spawn.
	 */
	private static double site119(Random random) {
		Linkage linked = Linkage.cells.get(127);
		if (linked == null) {
			try {
				linked = Linkage.keep(127, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(127, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 128; y offset of the last spawn.
	 */
	private static double site120(Random random) {
		Linkage linked = Linkage.cells.get(128);
		if (linked == null) {
			try {
				linked = Linkage.keep(128, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(128, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 129; z offset of the last spawn.
	 */
	private static double site121(Random random) {
		Linkage linked = Linkage.cells.get(129);
		if (linked == null) {
			try {
				linked = Linkage.keep(129, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(129, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 130; X motion magnitude of the last spawn, divided by 5.
	 */
	private static float site122(Random random) {
		Linkage linked = Linkage.cells.get(130);
		if (linked == null) {
			try {
				linked = Linkage.keep(130, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(130, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 131; X sign of the last spawn.
	 */
	private static boolean site123(Random random) {
		Linkage linked = Linkage.cells.get(131);
		if (linked == null) {
			try {
				linked = Linkage.keep(131, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(131, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 132 with handle2; a double added to the vertical base 1.2.
	 */
	private static double site124(Random random) {
		Linkage linked = Linkage.cells.get(132);
		if (linked == null) {
			try {
				linked = Linkage.keep(132, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(132, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 133; Z motion magnitude of the last spawn.
	 */
	private static float site125(Random random) {
		Linkage linked = Linkage.cells.get(133);
		if (linked == null) {
			try {
				linked = Linkage.keep(133, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(133, null, error);
			}
		}
		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 134; Z sign of the last spawn.
	 */
	private static boolean site126(Random random) {
		Linkage linked = Linkage.cells.get(134);
		if (linked == null) {
			try {
				linked = Linkage.keep(134, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(134, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(random);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 135; first Integer of the last spawn, 100 plus site128.
	 */
	private static Integer site127(int value) {
		Linkage linked = Linkage.cells.get(135);
		if (linked == null) {
			try {
				linked = Linkage.keep(135, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(135, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 136; random part with bound 40 for the last spawn.
	 */
	private static int site128(Random random, int bound) {
		Linkage linked = Linkage.cells.get(136);
		if (linked == null) {
			try {
				linked = Linkage.keep(136, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(136, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 137; Integer 48 of the last spawn.
	 */
	private static Integer site129(int value) {
		Linkage linked = Linkage.cells.get(137);
		if (linked == null) {
			try {
				linked = Linkage.keep(137, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(137, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 138; Boolean true of the last spawn.
	 */
	private static Boolean site130(boolean value) {
		Linkage linked = Linkage.cells.get(138);
		if (linked == null) {
			try {
				linked = Linkage.keep(138, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(138, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 139; Double 2.0 of the last spawn.
	 */
	private static Double site131(double value) {
		Linkage linked = Linkage.cells.get(139);
		if (linked == null) {
			try {
				linked = Linkage.keep(139, Linkage.site(handle7(), MethodHandles.lookup(), "", type8()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(139, null, error);
			}
		}
		try {
			return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 140 with handle8 and type9, StringBuilder to String. Turns the built texture name into
	 * the String passed to the icon register for each variant.
	 */
	private static String site132(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(140);
		if (linked == null) {
			try {
				linked = Linkage.keep(140, Linkage.site(handle8(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(140, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 141; shared by the three builder-to-String sites: 132, 137 and 140.
	 */
	private static MethodHandle handle8() {
		Linkage linked = Linkage.cells.get(141);
		if (linked == null) {
			try {
				linked = Linkage.keep(141, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(141, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(141, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (StringBuilder) returning String.
	 */
	private static MethodType type9() {
		Class<?>[] parameters = { StringBuilder.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 142 with handle9 and type10. The last builder step for a variant name, taking site136's
	 * result for the metadata entry.
	 */
	private static StringBuilder site133(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(142);
		if (linked == null) {
			try {
				linked = Linkage.keep(142, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(142, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 143; shared by the six (StringBuilder, String) sites used in icon registration.
	 */
	private static MethodHandle handle9() {
		Linkage linked = Linkage.cells.get(143);
		if (linked == null) {
			try {
				linked = Linkage.keep(143, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(143, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(143, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (StringBuilder, String) returning StringBuilder, so the steps can nest with each result
	 * feeding the next.
	 */
	private static MethodType type10() {
		Class<?>[] parameters = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 144; the middle builder step for variant names, taking a helper string.
	 */
	private static StringBuilder site134(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(144);
		if (linked == null) {
			try {
				linked = Linkage.keep(144, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(144, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 145; the first builder step, applied to a fresh StringBuilder with
	 * ZaldaRex.ASSET_PREFIX.
	 */
	private static StringBuilder site135(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(145);
		if (linked == null) {
			try {
				linked = Linkage.keep(145, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(145, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 146 with handle10 and type11, String to String, applied to each metadata entry before
	 * it joins the name.
	 */
	private static String site136(String text) {
		Linkage linked = Linkage.cells.get(146);
		if (linked == null) {
			try {
				linked = Linkage.keep(146, Linkage.site(handle10(), MethodHandles.lookup(), "", type11()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(146, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 147; used only by site136.
	 */
	private static MethodHandle handle10() {
		Linkage linked = Linkage.cells.get(147);
		if (linked == null) {
			try {
				linked = Linkage.keep(147, MethodHandles.lookup().findStatic(IoBlocks.class, "", type0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(147, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(147, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Type (String) returning String.
	 */
	private static MethodType type11() {
		Class<?>[] parameters = { String.class };
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Cell 148; yields the String for BlockIconTop[0].
	 */
	private static String site137(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(148);
		if (linked == null) {
			try {
				linked = Linkage.keep(148, Linkage.site(handle8(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(148, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 149; the helper-string step for BlockIconTop[0].
	 */
	private static StringBuilder site138(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(149);
		if (linked == null) {
			try {
				linked = Linkage.keep(149, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(149, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 150; the ASSET_PREFIX step for BlockIconTop[0].
	 */
	private static StringBuilder site139(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(150);
		if (linked == null) {
			try {
				linked = Linkage.keep(150, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(150, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 151; yields the String for BlockIconTop[1].
	 */
	private static String site140(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(151);
		if (linked == null) {
			try {
				linked = Linkage.keep(151, Linkage.site(handle8(), MethodHandles.lookup(), "", type9()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(151, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 152; the helper-string step for BlockIconTop[1].
	 */
	private static StringBuilder site141(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(152);
		if (linked == null) {
			try {
				linked = Linkage.keep(152, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(152, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 153, the highest index in the table; the ASSET_PREFIX step for BlockIconTop[1].
	 */
	private static StringBuilder site142(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(153);
		if (linked == null) {
			try {
				linked = Linkage.keep(153, Linkage.site(handle9(), MethodHandles.lookup(), "", type10()),
						null);
			} catch (LinkageError error) {
				linked = Linkage.keep(153, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Caches, per cell, a linked call site or handle, or the error raised while linking it
	private static final class Linkage {
		/**
		 * 154 cells, one for each of the 143 siteN wrappers and the 11 handleN methods, numbered 0
		 * to 153. A new wrapper needs a new cell and a larger size, or get and compareAndSet throw
		 * IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(154);
		/**
		 * The linked CallSite or MethodHandle; meaningful only when error is null.
		 */
		final Object value;
		/**
		 * Set when linking failed; get() rethrows it.
		 */
		final LinkageError error;

		/**
		 * Holds either a result or an error; callers pass null for the other.
		 */
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet fills an empty cell only once, and the cell is read back. If two threads
		 * link the same cell at the same time, both build an entry, but only the first stored one
		 * is kept and both return it. A losing thread's error or result is dropped.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Throws the same stored error instance on every call, so a failed cell never retries
		 * linking.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Runs a bootstrap handle and checks its result. invokeWithArguments lets a bootstrap
		 * declaring Object as its first parameter receive the Lookup.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// A non-CallSite result is rejected here and ends up wrapped in
				// BootstrapMethodError below.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// arguments[2] is the exact MethodType the wrapper will use with invokeExact. A
				// target that differs, even only by a boxed versus primitive type, is refused at
				// link time rather than on each call.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Maps a reflective lookup failure to the matching linkage error so it can be cached.
		 * NoSuchMethodException becomes NoSuchMethodError, IllegalAccessException becomes
		 * IllegalAccessError, NoSuchFieldException becomes NoSuchFieldError, and anything else
		 * becomes IncompatibleClassChangeError, each keeping the message.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			// A cause that is already a LinkageError is returned as is, without a new wrapper.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the original cause if there is one, otherwise the exception itself.
			// Example: a NoSuchMethodException with no cause yields a NoSuchMethodError whose
			// cause is that exception.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The unchecked cast is erased, so the original throwable, checked or not, propagates
			// unchanged. The RuntimeException return type only lets callers write throw, so the
			// compiler treats the path as ending there.
			throw (T) thrown;
		}
	}

}
