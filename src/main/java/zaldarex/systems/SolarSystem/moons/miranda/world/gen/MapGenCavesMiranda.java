/*
 * Carves caves into one chunk's block and meta arrays by walking seeded random tunnels and rooms,
 * turning MirandaBlocks with meta 0, 1 or 2 into air wherever they pass. recursiveGenerate runs
 * for a start chunk and uses the inherited rand to pick start points and fresh seeds. It hands
 * these to generateLargeCaveNode or generateCaveNode, which advance step by step, may split into
 * two branches, and carve ellipsoids into the arrays of the target chunk. Every random value comes
 * from a static helper that links a call site on its first use through a bootstrap method and
 * keeps it in Linkage.cells. Later calls reuse that call site, or rethrow the error that linking
 * raised.
 */
package zaldarex.systems.SolarSystem.moons.miranda.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Relies on the inherited rand and range fields of MapGenBaseMeta; the block and meta arrays are
 * filled in place and never replaced.
 */
public class MapGenCavesMiranda extends MapGenBaseMeta {

	/**
	 * Bound given to randomInt15 for meta 0 MirandaBlocks: such a block becomes air only when that
	 * helper returns zero, while metas 1 and 2 are carved unconditionally.
	 */
	public static final int BREAK_THROUGH_CHANCE = 50;

	// Call sites created by the bootstrap methods below
	private static transient volatile Object[] cache;

	/**
	 * Starts a room: step -1 makes generateCaveNode begin mid-tunnel and carve a single ellipsoid,
	 * maxSteps -1 lets it derive the length from range, and heightScale 0.5 makes the room half as
	 * tall as it is wide; width is 1 plus six times a helper value.
	 */
	protected void generateLargeCaveNode(final long seed, final int chunkX, final int chunkZ, final Block[] blocks, final byte[] metas, final double x, final double y, final double z) {
		this.generateCaveNode(seed, chunkX, chunkZ, blocks, metas, x, y, z, 1.0F + MapGenCavesMiranda.randomFloat0(this.rand) * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	/**
	 * Advances a point one block per step along yaw and pitch, and around each point carves an
	 * ellipsoid whose radius swells towards the middle of the tunnel. It only writes cells inside
	 * the 16 by 16 column of chunk chunkX, chunkZ, so the same tunnel can be replayed for every
	 * neighbouring chunk and line up at the borders.
	 */
	protected void generateCaveNode(final long seed, final int chunkX, final int chunkZ, final Block[] blocks, final byte[] metas, double x, double y, double z, final float width, float yaw,
									float pitch, int step, int maxSteps, final double heightScale) {
		// World coordinates of the target chunk's centre, e.g. chunkX 2 gives 2 * 16 + 8 = 40;
		// used for the reach check and the bounding test below.
		final double centerX = chunkX * 16 + 8;
		final double centerZ = chunkZ * 16 + 8;
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		// A private Random seeded from the argument, so the tunnel's shape depends only on seed
		// and not on how far the shared rand has advanced; replaying the same seed for another
		// chunk gives the same path.
		final Random random = new Random(seed);

		// Zero or negative maxSteps means derive the length: with range 8, maxRange is 8 * 16 - 16
		// = 112 and the length is 112 minus a helper value drawn with bound 28.
		if (maxSteps <= 0) {
			final int maxRange = this.range * 16 - 16;
			maxSteps = maxRange - MapGenCavesMiranda.randomInt1(random, maxRange / 4);
		}

		boolean isRoom = false;

		// The -1 marker starts a room halfway through its length; isRoom then suppresses branching
		// and skipping and makes the loop stop after the first carved ellipsoid.
		if (step == -1) {
			step = maxSteps / 2;
			isRoom = true;
		}

		// Step at which a tunnel splits: a helper value with bound maxSteps / 2 plus maxSteps / 4,
		// e.g. maxSteps 100 gives 25 plus a value drawn with bound 50.
		final int branchStep = MapGenCavesMiranda.randomInt2(random, maxSteps / 2) + maxSteps / 4;

		// steepTunnel is drawn once per tunnel, when the helper with bound 6 returns zero, and
		// decides how quickly pitch decays in every step that follows.
		for (boolean steepTunnel = MapGenCavesMiranda.randomInt3(random, 6) == 0; step < maxSteps; ++step) {
			// func_76126_a is MathHelper's sine, so the radius is 1.5 at both ends and peaks at
			// 1.5 + width halfway: step 50 of 100 with width 3 gives 1.5 + sin(pi / 2) * 3 = 4.5.
			final double horizontalRadius = 1.5D + MathHelper.func_76126_a((float) step * (float) Math.PI / (float) maxSteps) * width * 1.0F;

			// heightScale 1 gives a round cross-section; rooms pass 0.5, which flattens them
			// vertically.
			final double verticalRadius = horizontalRadius * heightScale;
			final float cosPitch = MathHelper.func_76134_b(pitch);
			final float sinPitch = MathHelper.func_76126_a(pitch);
			// Moves one unit along the direction vector: func_76134_b is cosine, so horizontal
			// movement shrinks by cos(pitch) as the tunnel tilts.
			x += MathHelper.func_76134_b(yaw) * cosPitch;
			y += sinPitch;
			z += MathHelper.func_76126_a(yaw) * cosPitch;

			// Pulls pitch back towards level each step: 0.92 keeps a slope far longer than 0.7,
			// which flattens a tilt of 0.1 to 0.07 in one step.
			if (steepTunnel) {
				pitch *= 0.92F;
			} else {
				pitch *= 0.7F;
			}

			// pitchChange and yawChange act as smoothed turning rates: a tenth of each is added to
			// the angle, the rates decay by 0.9 and 0.75, then random jitter is added, scaled 2
			// for pitch and 4 for yaw.
			pitch += pitchChange * 0.1F;
			yaw += yawChange * 0.1F;
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			pitchChange += (MapGenCavesMiranda.randomFloat4(random) - MapGenCavesMiranda.randomFloat5(random)) * MapGenCavesMiranda.randomFloat6(random) * 2.0F;
			yawChange += (MapGenCavesMiranda.randomFloat7(random) - MapGenCavesMiranda.randomFloat8(random)) * MapGenCavesMiranda.randomFloat9(random) * 4.0F;

			// At branchStep a non-room tunnel wider than 1 spawns two children turned 90 degrees
			// left and right (1.5707963 is pi / 2) with a third of the pitch, continuing from this
			// step to the same maxSteps. The parent returns, so it carves nothing beyond the
			// split.
			if (!isRoom && step == branchStep && width > 1.0F && maxSteps > 0) {
				this.generateCaveNode(MapGenCavesMiranda.randomLong10(random), chunkX, chunkZ, blocks, metas, x, y, z, MapGenCavesMiranda.randomFloat11(random) * 0.5F + 0.5F, yaw - 1.570_796_3F, pitch / 3.0F, step,
						maxSteps, 1.0D);
				this.generateCaveNode(MapGenCavesMiranda.randomLong12(random), chunkX, chunkZ, blocks, metas, x, y, z, MapGenCavesMiranda.randomFloat13(random) * 0.5F + 0.5F, yaw + 1.570_796_3F, pitch / 3.0F, step,
						maxSteps, 1.0D);
				return;
			}

			// Outside rooms, steps where the helper with bound 4 returns zero carve nothing, but
			// the point still moves, leaving occasional gaps along a tunnel.
			if (isRoom || MapGenCavesMiranda.randomInt14(random, 4) != 0) {
				final double dx = x - centerX;
				final double dz = z - centerZ;
				// Stops the whole tunnel when, even going straight back, it could not come within
				// width + 18 blocks of the chunk centre; e.g. width 2 gives maxDistance 20 and
				// ends the tunnel once the squared horizontal distance minus the squared steps
				// left exceeds 400.
				final double stepsLeft = maxSteps - step;
				final double maxDistance = width + 2.0F + 16.0F;

				if (dx * dx + dz * dz - stepsLeft * stepsLeft > maxDistance * maxDistance) {
					return;
				}

				// Carves only when the point lies within 16 blocks plus twice the radius of the
				// chunk centre on both horizontal axes; farther steps just keep walking.
				if (!(x < centerX - 16.0 - horizontalRadius * 2.0) && !(z < centerZ - 16.0 - horizontalRadius * 2.0) && !(x > centerX + 16.0 + horizontalRadius * 2.0) && !(z > centerZ + 16.0 + horizontalRadius * 2.0)) {
					// func_76128_c is MathHelper's floor; the box is converted to chunk-local
					// columns, padded by one cell on each side, then clamped to 0..16 horizontally
					// and 1..120 vertically, so no index leaves the arrays.
					int minX = MathHelper.func_76128_c(x - horizontalRadius) - chunkX * 16 - 1;
					int maxX = MathHelper.func_76128_c(x + horizontalRadius) - chunkX * 16 + 1;
					int minY = MathHelper.func_76128_c(y - verticalRadius) - 1;
					int maxY = MathHelper.func_76128_c(y + verticalRadius) + 1;
					int minZ = MathHelper.func_76128_c(z - horizontalRadius) - chunkZ * 16 - 1;
					int maxZ = MathHelper.func_76128_c(z + horizontalRadius) - chunkZ * 16 + 1;

					if (minX < 0) {
						minX = 0;
					}

					if (maxX > 16) {
						maxX = 16;
					}

					if (minY < 1) {
						minY = 1;
					}

					if (maxY > 120) {
						maxY = 120;
					}

					if (minZ < 0) {
						minZ = 0;
					}

					if (maxZ > 16) {
						maxZ = 16;
					}

					final boolean blocked = false;

					for (int localX = minX; !blocked && localX < maxX; ++localX) {
						for (int localZ = minZ; !blocked && localZ < maxZ; ++localZ) {
							for (int localY = maxY + 1; !blocked && localY >= minY - 1; --localY) {
								if (localY >= 0 && localY < 128 && localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1) {
									localY = minY;
								}
							}
						}
					}

					// For each cell, scaled coordinates are the offset from the cell's centre
					// (hence the + 0.5) to the tunnel point, divided by the radius on that axis,
					// so the ellipsoid test becomes a unit-sphere test.
					for (int localY = minY; localY < maxY; ++localY) {
						final double scaledY = ((double) localY + 0.5D - y) / verticalRadius;
						final double scaledYSq = scaledY * scaledY;

						for (int localX = minX; localX < maxX; ++localX) {
							final double scaledX = ((double) (localX + chunkX * 16) + 0.5D - x) / horizontalRadius;
							final double scaledXSq = scaledX * scaledX;

							for (int localZ = minZ; localZ < maxZ; ++localZ) {
								final double scaledZ = ((double) (localZ + chunkZ * 16) + 0.5D - z) / horizontalRadius;
								final double scaledZSq = scaledZ * scaledZ;

								// Checks the horizontal circle first, so whole columns outside it
								// skip the vertical test.
								if (scaledZSq + scaledXSq < 1.0D) {
									// Arrays hold 16 * 16 * 256 cells with Y varying fastest:
									// local x 1, z 2, y 10 lands at (1 * 16 + 2) * 256 + 10 =
									// 4618.
									final int index = (localX * 16 + localZ) * 256 + localY;

									// scaledY > -0.7 leaves the bottom part of each ellipsoid
									// solid, giving caves a flat floor instead of a round bottom.
									if (scaledY > -0.7D && scaledZSq + scaledYSq + scaledXSq < 1.0D) {

										// Only MirandaBlocks are touched: meta 0 turns to air only
										// when the helper with bound BREAK_THROUGH_CHANCE returns
										// zero, metas 1 and 2 always do, and any other block or
										// meta stays; the meta array itself is left unchanged.
										if (blocks[index] == GSBlocks.MirandaBlocks && metas[index] == 0 && MapGenCavesMiranda.randomInt15(random, MapGenCavesMiranda.BREAK_THROUGH_CHANCE) == 0) {
											blocks[index] = Blocks.field_150350_a;
										} else if (blocks[index] == GSBlocks.MirandaBlocks && metas[index] == 1) {
											blocks[index] = Blocks.field_150350_a;
										} else if (blocks[index] == GSBlocks.MirandaBlocks && metas[index] == 2) {
											blocks[index] = Blocks.field_150350_a;
										}
									}
								}
							}
						}
					}

					// A room carves one ellipsoid, at the step it started on, and then ends.
					if (isRoom) {
						break;
					}
				}
			}
		}
	}

	/**
	 * chunkX and chunkZ choose where caves start, while originalX and originalZ pass through as
	 * the chunk whose arrays are carved, so tunnels from neighbouring start chunks can reach into
	 * this one.
	 */
	@Override
	protected void recursiveGenerate(final World world, final int chunkX, final int chunkZ, final int originalX, final int originalZ, final Block[] blocks, final byte[] metas) {
		// Three nested helper calls, with the innermost bound 40, so the usual result is small and
		// larger counts are rare.
		int caveCount = MapGenCavesMiranda.randomInt16(this.rand, MapGenCavesMiranda.randomInt17(this.rand, MapGenCavesMiranda.randomInt18(this.rand, 40) + 1) + 1);

		// Only one chunk in 15 gets caves
		if (MapGenCavesMiranda.randomInt19(this.rand, 15) != 0) {
			caveCount = 0;
		}

		for (int cave = 0; cave < caveCount; ++cave) {
			// Start point lies inside the start chunk's 16 by 16 column; the height is itself a
			// nested helper draw whose inner bound is 120 and outer bound is that result plus 8.
			final double startX = chunkX * 16 + MapGenCavesMiranda.randomInt20(this.rand, 16);
			final double startY = MapGenCavesMiranda.randomInt21(this.rand, MapGenCavesMiranda.randomInt22(this.rand, 120) + 8);
			final double startZ = chunkZ * 16 + MapGenCavesMiranda.randomInt23(this.rand, 16);
			int tunnelCount = 1;

			// When the helper with bound 4 returns zero, a room is carved at the start point
			// first, and the tunnel count grows by another helper value drawn with bound 4.
			if (MapGenCavesMiranda.randomInt24(this.rand, 4) == 0) {
				this.generateLargeCaveNode(MapGenCavesMiranda.randomLong25(this.rand), originalX, originalZ, blocks, metas, startX, startY, startZ);
				tunnelCount += MapGenCavesMiranda.randomInt26(this.rand, 4);
			}

			for (int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
				// Yaw is a helper value times two pi; pitch is recentred and scaled down by four,
				// so a helper value of 0.75 gives (0.75 - 0.5) * 2 / 8 = 0.0625.
				final float yaw = MapGenCavesMiranda.randomFloat27(this.rand) * (float) Math.PI * 2.0F;
				final float pitch = (MapGenCavesMiranda.randomFloat28(this.rand) - 0.5F) * 2.0F / 8.0F;
				float size = MapGenCavesMiranda.randomFloat29(this.rand) * 2.0F + MapGenCavesMiranda.randomFloat30(this.rand);

				// When the helper with bound 10 returns zero, the width is scaled by 1 plus three
				// times the product of two helper values, which occasionally gives a much wider
				// tunnel.
				if (MapGenCavesMiranda.randomInt31(this.rand, 10) == 0) {
					size *= MapGenCavesMiranda.randomFloat32(this.rand) * MapGenCavesMiranda.randomFloat33(this.rand) * 3.0F + 1.0F;
				}

				// step 0 and maxSteps 0 make generateCaveNode choose the length from range; each
				// tunnel gets a fresh seed from the shared rand.
				this.generateCaveNode(MapGenCavesMiranda.randomLong34(this.rand), originalX, originalZ, blocks, metas, startX, startY, startZ, size, yaw, pitch, 0, 0, 1.0D);
			}
		}
	}

    // Bootstrap methods, found by name through findStatic
    private static Object Ꭽ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(MapGenCavesMiranda$MapGenCavesMiranda.䩽("")), MapGenCavesMiranda$MapGenCavesMiranda.䩽(""),
                            type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[1];
    }

    /**
     * Same as Ꭽ, but its strings come through MapGenCavesMiranda$0, and the result is kept in slot
     * 2.
     */
    private static Object 胜(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[2] == null) {
            cache[2] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(MapGenCavesMiranda$0.ꆢ("")), MapGenCavesMiranda$0.ꆢ(""),
                            type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[2];
    }

    /**
     * Identical lookup to 胜, but cached separately in slot 0, so the two can resolve and fail
     * independently.
     */
    private static Object 徯(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[3];
        }
        if (cache[0] == null) {
            cache[0] = new ConstantCallSite(MethodHandles
                    .lookup()
                    .findVirtual(Class.forName(MapGenCavesMiranda$0.ꆢ("")), MapGenCavesMiranda$0.ꆢ(""),
                            type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[0];
    }

    /**
     * Cell 0 holds this helper's linked call site. The first call builds it through floatBootstrap
     * and Linkage.site, and a LinkageError is stored instead, so later calls rethrow that same
     * error rather than retrying.
     */
    private static float randomFloat0(Random rand) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site exactly: the Random
            // argument and the (float) cast form (Random)float, which Linkage.site checked against
            // floatSiteType, so changing either cast throws WrongMethodTypeException.
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw, checked or not, without wrapping; the throw
            // keyword only tells the compiler the method ends here.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle shared by every float helper; a reflective failure is
     * turned into a LinkageError by failure so it can be cached and rethrown like any other
     * linking error.
     */
    private static MethodHandle floatBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MapGenCavesMiranda.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the parameter list of Ꭽ, 胜 and 徯: caller, name and requested call-site type,
     * returning the site as an Object.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    private static MethodType floatSiteType() {
        return MethodType.methodType(Float.TYPE, Random.class);
    }

    /**
     * Same linking as randomFloat0, using cell 2 and the (Random, int)int site type; the bound
     * passes to the target unchanged.
     */
    private static int randomInt1(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 caches the bootstrap handle shared by every int helper.
     */
    private static MethodHandle intBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(MapGenCavesMiranda.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType intSiteType() {
        return MethodType.methodType(Integer.TYPE, Random.class, Integer.TYPE);
    }

    /**
     * Cell 4, linked like randomInt1; each helper owns its own cell, so every one gets its own
     * call site.
     */
    private static int randomInt2(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt3(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6; same float linking as randomFloat0.
     */
    private static float randomFloat4(Random rand) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat5(Random rand) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat6(Random rand) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat7(Random rand) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat8(Random rand) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat9(Random rand) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12; links through longBootstrap with a (Random)long site, and the result seeds a child
     * tunnel.
     */
    private static long randomLong10(Random rand) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13 caches the bootstrap handle shared by every long helper.
     */
    private static MethodHandle longBootstrap() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(MapGenCavesMiranda.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType longSiteType() {
        return MethodType.methodType(Long.TYPE, Random.class);
    }

    private static float randomFloat11(Random rand) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long randomLong12(Random rand) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat13(Random rand) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt14(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 18; draws the meta 0 break-through roll for each carved cell, so it runs far more often
     * than the other helpers.
     */
    private static int randomInt15(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt16(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt17(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt18(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt19(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt20(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt21(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt22(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt23(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt24(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 28; the seed for the room carved at a cave start.
     */
    private static long randomLong25(Random rand) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt26(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat27(Random rand) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat28(Random rand) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat29(Random rand) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat30(Random rand) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt31(Random rand, final int bound) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat32(Random rand) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat33(Random rand) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 37, the highest index, which is why cells is created with length 38.
     */
    private static long randomLong34(Random rand) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(longBootstrap(), MethodHandles.lookup(), "", longSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site or bootstrap handle, or the error that linking raised
    private static final class Linkage {
         /**
          * A CallSite in helper cells and a MethodHandle in bootstrap cells; null when error is
          * set.
          */
         final Object value;
         final LinkageError error;
         /**
          * One slot per helper or bootstrap accessor, indices 0 to 37, and each slot is written
          * once.
          */
         static final AtomicReferenceArray<Linkage> cells;

         Linkage(final Object value, final LinkageError error) {
             super();
             this.value = value;
             this.error = error;
        }

         /**
          * compareAndSet means the first Linkage stored for an id wins; the method returns
          * whatever the cell holds, so threads that link at the same time all end up using one
          * result, even a thread whose own attempt differed.
          */
         static Linkage keep(final int id, final Object value, final LinkageError error) {
             Linkage.cells.compareAndSet(id, null, new Linkage(value, error));
             return Linkage.cells.get(id);
        }

         /**
          * Rethrows the same stored error object on every call, so a failed link fails the same
          * way each time.
          */
         Object get() {
             if (this.error != null)
                throw this.error;
            return this.value;
        }

         /**
          * Calls the bootstrap with lookup, name and type, then requires a CallSite whose target
          * type equals the requested type in args[2]. Errors pass through unchanged, and any other
          * throwable becomes a BootstrapMethodError.
          */
         static Object site(final MethodHandle bootstrap, final Object... args) {
             try {
                 final Object site = bootstrap.invokeWithArguments(args);
                 if (!(site instanceof CallSite))
                    throw new ClassCastException();
                 if (!((CallSite) site).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return site;
            }
             catch (final Error error) {
                 throw error;
            }
             catch (final Throwable thrown) {
                 throw new BootstrapMethodError(thrown);
            }
        }

         static Object constant(final MethodHandle boot, final Object... args) {
             try {
                 if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                 return MethodHandles.identity((Class<?>) args[2]).invoke(boot.invokeWithArguments(args));
            }
             catch (final Error error) {
                 throw error;
            }
             catch (final Throwable thrown) {
                 throw new BootstrapMethodError(thrown);
            }
        }

         /**
          * Turns a reflective exception into the matching LinkageError, e.g. NoSuchMethodException
          * becomes NoSuchMethodError with the same message. A cause that is already a LinkageError
          * is returned as is, and otherwise the original cause, or the exception itself, is
          * attached.
          */
         static LinkageError failure(final ReflectiveOperationException ex) {
             if (ex.getCause() instanceof LinkageError)
                return (LinkageError) ex.getCause();
             LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
             if (ex instanceof IllegalAccessException)
                error = new IllegalAccessError(ex.getMessage());
             if (ex instanceof NoSuchMethodException)
                error = new NoSuchMethodError(ex.getMessage());
             if (ex instanceof NoSuchFieldException)
                error = new NoSuchFieldError(ex.getMessage());
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

         /**
          * The unchecked cast lets any Throwable leave a method that declares none; the
          * RuntimeException return type exists only so callers can write throw in front of it.
          */
         static <T extends Throwable> RuntimeException pass(final Throwable error) throws T {
             throw (T) error;
        }

         static {
			// 38 cells, one for each index 0 through 37 used by the helpers and bootstrap
			// accessors.
			cells = new AtomicReferenceArray<>(38);
		}
    }
}
