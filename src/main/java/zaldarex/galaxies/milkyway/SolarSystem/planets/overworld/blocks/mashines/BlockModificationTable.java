/*
 * Defines a four-way facing machine block, built on BlockTileGC with GCBlocks.machine, that opens
 * a GUI and is backed by a TileEntityModificationTable. Facing is kept in the low two metadata
 * bits: it is set from the player's yaw on placement and advanced one step per wrench use, while
 * the upper two bits are carried through unchanged. The block's texture name and every icon path
 * are assembled by StringBuilder appends and a final build, and each of these steps runs through a
 * lazily linked call site. Each linked helper owns one slot in Linkage.cells, links on first use
 * and caches either the call site or the LinkageError it hit.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityModificationTable;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Implements IBlockShiftDesc, but every description method below returns null or false for any
 * meta.
 */
public class BlockModificationTable extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Icon used for sides 2 to 5; it stays null until func_149651_a has registered icons.
	 */
	private IIcon iconMachineSide;
	private IIcon iconFront;
	private IIcon iconInput;
	

	/**
	 * The texture name is built with linkedAppend2 running first (innermost), so the Galacticraft
	 * prefix is appended before the name string; linkedBuild0 then turns the builder into a
	 * String. Those two steps use cells 4, 2 and 0.
	 */
	public BlockModificationTable() {
		super(GCBlocks.machine);

		func_149663_c(BlockStorageModuleT3$BlockRecycler.貇(""));
		// Hardness of 1.0.
		func_149711_c(1.0F);
		func_149672_a(Block.field_149777_j);
		func_149658_d(linkedBuild0(linkedAppend1(linkedAppend2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockRecycler.貇(""))));
	}

	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
    public int func_149645_b()
    {
        // The render type is whatever the mod proxy returns for this block, fetched through the
        // int call site in cell 5.
        return linkedInt3(ZaldaRex.proxy, this);
    }
	
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		// Bottom icon: prefix in cell 9, name in cell 8, build in cell 7; each icon below uses its
		// own three cells in the same prefix, name, build order.
		this.field_149761_L = iconRegister
				.func_94245_a(linkedBuild4(linkedAppend5(linkedAppend6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
		// Input icon path uses cells 12, 11 and 10.
		this.iconInput = iconRegister
				.func_94245_a(linkedBuild7(linkedAppend8(linkedAppend9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
		// Side icon path uses cells 15, 14 and 13.
		this.iconMachineSide = iconRegister
				.func_94245_a(linkedBuild10(linkedAppend11(linkedAppend12(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
		// Unlike the three above, the front icon takes the mod's own asset prefix rather than the
		// Galacticraft one; its cells are 18, 17 and 16.
		this.iconFront = iconRegister
				.func_94245_a(linkedBuild13(linkedAppend14(linkedAppend15(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockSolarPanel$BlockCargoFluidLoader.뺵(""))));
	}

	@Override
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
		// Reads the metadata at the position and defers to the side/metadata overload, so the
		// world and inventory renderings share one mapping.
		return this.func_149691_a(side, world.func_72805_g(x, y, z));
	}

	/**
	 * The choice depends on side only and metadata is ignored, so facing never moves iconFront.
	 * Side 0 (bottom) gets the base icon, side 1 (top) gets iconFront, and any other side value
	 * gets iconMachineSide.
	 */
	@Override
	public IIcon func_149691_a(int side, int metadata) {
		if (side == 0) {
			return this.field_149761_L;
		} else {
			if (side == 1) {
				return this.iconFront;
			} else {
				return this.iconMachineSide;
			}
		}
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		int metadata = world.func_72805_g(x, y, z);
		// Maps yaw to a quarter turn: floor(yaw * 4 / 360 + 0.5), masked with 3 so that negative
		// yaw wraps into 0..3. For example, yaw 90 gives floor(1.5) = 1, and yaw -90 gives
		// floor(-0.5) = -1, which becomes 3 after & 3.
		int angle = MathHelper.func_76128_c((double) (placer.field_70177_z * 4.0F / 360.0F) + 0.5D)
				& 3;
		int change = 0;

		// Turns the quarter into a facing: 0 gives 3, 1 gives 1, 2 gives 2 and 3 gives 0. A yaw of
		// 90 therefore stores facing 1, and a yaw of -90 stores facing 0.
		switch (angle) {
			case 0:
				change = 3;
				break;
			case 1:
				change = 1;
				break;
			case 2:
				change = 2;
				break;
			case 3:
				change = 0;
				break;
		}

		// keep the upper two metadata bits, replace the facing bits
		world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
	}

	/**
	 * Each wrench use steps the facing along the cycle 0→3→1→2→0, so four uses bring it back to
	 * the start. Example: metadata 9 has upper bits 8 and facing 1, which maps to 2, so the new
	 * metadata is 8 + 2 = 10.
	 */
	@Override
	public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side,
			float hitX, float hitY, float hitZ) {
		int metadata = world.func_72805_g(x, y, z);
		int change = 0;
		int originalFacing = metadata & 3;

		switch (originalFacing) {
			case 0:
				change = 3;
				break;
			case 1:
				change = 2;
				break;
			case 2:
				change = 0;
				break;
			case 3:
				change = 1;
				break;
		}

		TileEntity tile = world.func_147438_o(x, y, z);

		// Only a TileBaseUniversalElectrical tile is told to update its facing. Any other tile
		// type, or no tile at all, is skipped, and this happens before the metadata write below.
		if (tile instanceof TileBaseUniversalElectrical) {
			((TileBaseUniversalElectrical) tile).updateFacing();
		}

		// Flag 3 both notifies neighbours and sends the change to clients.
		world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
		return true;
	}
	
	@Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);

        // The GUI is opened only where field_72995_K is false, passing id -1 and the block
        // position to openGui. Both branches return true, so the click counts as handled on either
        // side.
        if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
        return true;
    }
	
	@Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
        // The picked stack has count 1 and takes func_149643_k's value as its damage.
        int metadata = func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

	@Override
	public TileEntity createTileEntity(World world, int meta) {
		// Each call returns a fresh TileEntityModificationTable regardless of meta.
		return new TileEntityModificationTable();
	}

	@Override
	public String getShiftDescription(int meta) {
		return null;
	}

	@Override
	public String getDescription(int meta) {
		return null;
	}

	@Override
	public boolean showDescription(int meta) {
		return false;
	}

	/**
	 * Shared by the three bootstrapSlot methods, one slot each for indexes 0 to 2. Whichever of
	 * them runs first allocates the array, and each fills only its own slot.
	 */
	private static volatile transient Object[] callSites;
	/**
	 * Builds a ConstantCallSite for a virtual method whose class and method names come from
	 * strings in another class, then caches it in slot 2. The first parameter of type is the
	 * receiver, so it is dropped for findVirtual, and asType adapts the handle back to the full
	 * type. Later calls return the cached site and ignore their arguments.
	 */
	private static Object bootstrapSlot2(Object lookup, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	    {         
	        if (callSites==null) {
	            callSites = new Object[3];
	        }
	        if (callSites[2]==null) {
	        	ConstantCallSite ret = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockRecycler.貇("")), BlockStorageModuleT3$BlockRecycler.貇(""), ((java.lang.invoke.MethodType)(type)).dropParameterTypes(0, 1)).asType((java.lang.invoke.MethodType)type));       
	            callSites[2] = ret;
	        }
	        return callSites[2];
	    }
	/**
	 * Same scheme as bootstrapSlot2 but for slot 0, with the class and method names taken from a
	 * different class's strings.
	 */
	private static Object bootstrapSlot0(Object lookup, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	    {         
	        if (callSites==null) {
	            callSites = new Object[3];
	        }
	        if (callSites[0]==null) {
	        	ConstantCallSite ret = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual((java.lang.Class<?>)Class.forName(BlockHydroponicBase$BlockLiquidExtractor.㤰("")), BlockHydroponicBase$BlockLiquidExtractor.㤰(""), ((java.lang.invoke.MethodType)(type)).dropParameterTypes(0, 1)).asType((java.lang.invoke.MethodType)type));       
	            callSites[0] = ret;
	        }
	        return callSites[0];
	    }
	/**
	 * Same scheme as bootstrapSlot0, cached in slot 1.
	 */
	private static Object bootstrapSlot1(Object lookup, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	    {         
	        if (callSites==null) {
	            callSites = new Object[3];
	        }
	        if (callSites[1]==null) {
	        	ConstantCallSite ret = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockLiquidExtractor.㤰("")), BlockHydroponicBase$BlockLiquidExtractor.㤰(""), ((java.lang.invoke.MethodType)(type)).dropParameterTypes(0, 1)).asType((java.lang.invoke.MethodType)type));       
	            callSites[1] = ret;
	        }
	        return callSites[1];
	    }
	    
	// Lazily linked call sites and handles, one cell per use site.
	private static
	final class Linkage {
	    
	  /**
	   * Nineteen cells, indexes 0 to 18, one for each linked helper or shared handle method below.
	   * A cell stays null until its first use and is not replaced after that.
	   */
	  static
	  final AtomicReferenceArray<BlockModificationTable.Linkage> cells;
	  /**
	   * In every keep call shown, one of value and error is null: value holds a CallSite or
	   * MethodHandle, and error holds the failure instead.
	   */
	  final Object value;
	  final LinkageError error;
	  
	  static {
	    cells = new AtomicReferenceArray<BlockModificationTable.Linkage>(19);
	  }
	  
	  Linkage(Object value, LinkageError error) {
	    {
	      this.value = value;
	      this.error = error;
	    }
	  }
	  
	  /**
	   * compareAndSet from null means that if two threads link the same cell at once, only the
	   * first Linkage stored survives. Both threads then return cells.get(id), so they agree on
	   * one result even though the loser's work is discarded.
	   */
	  static BlockModificationTable.Linkage keep(int id, Object key, LinkageError error) {
	    {
	      cells.compareAndSet(id, null, new BlockModificationTable.Linkage(key, error));
	      return cells.get(id);
	    }
	  }
	  
	  /**
	   * A stored error is thrown again on every call, so a cell whose link failed keeps failing
	   * the same way instead of retrying.
	   */
	  Object get() {
	    {
	      if (this.error != null) {
	        throw this.error;
	      }
	      return this.value;
	    }
	  }
	  
	  /**
	   * Invokes the handle with (lookup, name, type), then checks that the result is a CallSite
	   * whose target type equals next[2], the requested type. Errors pass through unchanged, and
	   * any other throwable is wrapped in BootstrapMethodError. Callers that catch LinkageError
	   * therefore see every failure.
	   */
	  static Object bootstrap(MethodHandle complete, Object... next) {
	    {
	      try {
	        Object temp = complete.invokeWithArguments(next);
	        if (!(temp instanceof CallSite)) {
	          throw new ClassCastException();
	        }
	        if (!((CallSite)temp).getTarget().type().equals(next[2])) {
	          throw new WrongMethodTypeException();
	        }
	        return temp;
	      } catch (Error e) {
	        throw e;
	      } catch (Throwable e) {
	        throw new BootstrapMethodError(e);
	      }
	    }
	  }
	  
	  static Object constant(MethodHandle complete, Object... next) {
	    {
	      try {
	        // Accepts only a handle with at least two parameters whose first is
	        // MethodHandles.Lookup; any other handle fails before it is invoked.
	        if (complete.type().parameterCount() < 2 || complete.type().parameterType(0) != MethodHandles.Lookup.class) {
	          throw new BootstrapMethodError();
	        }
	        // The handle's result goes through an identity handle of the class in next[2], which
	        // converts it to that type or throws.
	        return MethodHandles.identity((java.lang.Class<?>)next[2]).invoke(complete.invokeWithArguments(next));
	      } catch (Error e) {
	        throw e;
	      } catch (Throwable e) {
	        throw new BootstrapMethodError(e);
	      }
	    }
	  }
	  
	  static LinkageError failure(ReflectiveOperationException error) {
	    {
	      // A LinkageError already present as the cause is returned as it is. Otherwise the
	      // reflective exception is mapped to a matching error, with IncompatibleClassChangeError
	      // as the default.
	      if (error.getCause() instanceof LinkageError) {
	        return (LinkageError)error.getCause();
	      } else {
	        LinkageError temp = new IncompatibleClassChangeError(error.getMessage());
	        if (error instanceof IllegalAccessException) {
	          temp = new IllegalAccessError(error.getMessage());
	        }
	        if (error instanceof NoSuchMethodException) {
	          temp = new NoSuchMethodError(error.getMessage());
	        }
	        if (error instanceof NoSuchFieldException) {
	          temp = new NoSuchFieldError(error.getMessage());
	        }
	        // The new error's cause is the exception's own cause when there is one, otherwise the
	        // exception itself, so the underlying trace is kept.
	        temp.initCause(error.getCause() != null ? error.getCause() : error);
	        return temp;
	      }
	    }
	  }
	  
	  /**
	   * Rethrows any throwable, checked or not, without declaring it, because the cast to T is
	   * erased. It never returns; the RuntimeException return type lets callers write throw
	   * pass(e) so the compiler sees the path end.
	   */
	  static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
	    {
	      throw (T)e;
	    }
	  }
	}
    
    /**
     * The type (StringBuilder)String, shared by every linkedBuild call site.
     */
    private static MethodType buildType() {
				Class<?>[] from1 = new Class<?>[1];
				from1[0] = StringBuilder.class;
				MethodType result = MethodType.methodType(String.class, from1);
				return result;
					}
	
    /**
     * The type (Object, String, MethodType)Object, the same shape as the bootstrapSlot methods; it
     * is used for each findStatic below.
     */
    private static MethodType lookupType() {
				Class<?>[] from1 = new Class<?>[3];
				from1[0] = Object.class;
				from1[1] = String.class;
				from1[2] = MethodType.class;
				MethodType result = MethodType.methodType(Object.class, from1);
				return result;
	}
	
    /**
     * Looks up the static bootstrap handle once and caches it in cell 1. A reflective exception is
     * converted by Linkage.failure and cached the same way a success is, so every linkedBuild
     * helper that needs this handle gets the same outcome.
     */
    private static MethodHandle buildHandle() {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(1);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(1, MethodHandles.lookup().findStatic(BlockModificationTable.class, "", lookupType()), null);
					} catch (java.lang.ReflectiveOperationException failure) {
						lookup = BlockModificationTable.Linkage.keep(1, null, BlockModificationTable.Linkage.failure(failure));
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(1, null, failure);
					}
				}
				// If the lookup failed, get throws the cached error here, and the calling helper's
				// catch stores it in its own cell.
				return (java.lang.invoke.MethodHandle) lookup.get();
					}
	
    /**
     * Turns the builder into a String through the call site in cell 0; this is the constructor's
     * last step.
     */
    private static String linkedBuild0(StringBuilder next) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(0);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(0, BlockModificationTable.Linkage.bootstrap(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(0, null, failure);
					}
				}
				try {
			// invokeExact needs the exact static type (StringBuilder)String, so the argument type
			// and the String cast must match buildType or a WrongMethodTypeException is thrown.
			// pass rethrows whatever the target throws, unchanged.
			return (String)((CallSite)lookup.get()).getTarget().invokeExact(next);
				} catch (Throwable complete) {
					throw BlockModificationTable.Linkage.pass(complete);
				}
					}
	
    /**
     * Appends part and returns the same builder for chaining, using cell 2. It is the
     * constructor's second append, after the prefix.
     */
    private static StringBuilder linkedAppend1(StringBuilder builder, String part) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(2);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(2, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(2, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(builder, part);
				} catch (Throwable thrown) {
					throw BlockModificationTable.Linkage.pass(thrown);
				}
					}
	
    /**
     * Shared bootstrap handle for every append helper, cached in cell 3 and found the same way as
     * buildHandle.
     */
    private static MethodHandle appendHandle() {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(3);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(3, MethodHandles.lookup().findStatic(BlockModificationTable.class, "", lookupType()), null);
					} catch (java.lang.ReflectiveOperationException failure) {
						lookup = BlockModificationTable.Linkage.keep(3, null, BlockModificationTable.Linkage.failure(failure));
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(3, null, failure);
					}
				}
				return (java.lang.invoke.MethodHandle) lookup.get();
					}
	
    /**
     * The type (StringBuilder, String)StringBuilder, the exact type every append call site must
     * have.
     */
    private static MethodType appendType() {
				Class<?>[] from1 = new Class<?>[2];
				from1[0] = StringBuilder.class;
				from1[1] = String.class;
				MethodType result = MethodType.methodType(StringBuilder.class, from1);
				return result;
					}
	
    /**
     * Name append for the input icon, in cell 11.
     */
    private static StringBuilder linkedAppend8(StringBuilder complete, String next) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(11);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(11, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(11, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(complete, next);
				} catch (Throwable extra) {
					throw BlockModificationTable.Linkage.pass(extra);
				}
					}
	
    /**
     * Builds the input icon path, in cell 10.
     */
    private static String linkedBuild7(StringBuilder extra) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(10);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(10, BlockModificationTable.Linkage.bootstrap(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(10, null, failure);
					}
				}
				try {
			return (String)((CallSite)lookup.get()).getTarget().invokeExact(extra);
				} catch (Throwable key) {
					throw BlockModificationTable.Linkage.pass(key);
				}
					}
	
    /**
     * Prefix append for the input icon, in cell 12.
     */
    private static StringBuilder linkedAppend9(StringBuilder extra, String complete) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(12);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(12, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(12, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(extra, complete);
				} catch (Throwable temp) {
					throw BlockModificationTable.Linkage.pass(temp);
				}
					}
	
    /**
     * Prefix append for the side icon, in cell 15.
     */
    private static StringBuilder linkedAppend12(StringBuilder key, String temp) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(15);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(15, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(15, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(key, temp);
				} catch (Throwable error) {
					throw BlockModificationTable.Linkage.pass(error);
				}
					}
	
    /**
     * Asset prefix append for the front icon, in cell 18.
     */
    private static StringBuilder linkedAppend15(StringBuilder temp, String failure) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(18);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(18, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure2) {
						lookup = BlockModificationTable.Linkage.keep(18, null, failure2);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(temp, failure);
				} catch (Throwable key) {
					throw BlockModificationTable.Linkage.pass(key);
				}
					}
	
    /**
     * Builds the bottom icon path, in cell 7.
     */
    private static String linkedBuild4(StringBuilder error) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(7);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(7, BlockModificationTable.Linkage.bootstrap(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(7, null, failure);
					}
				}
				try {
			return (String)((CallSite)lookup.get()).getTarget().invokeExact(error);
				} catch (Throwable next) {
					throw BlockModificationTable.Linkage.pass(next);
				}
					}
	
    /**
     * Galacticraft prefix append for the constructor's texture name, in cell 4; it runs before
     * linkedAppend1.
     */
    private static StringBuilder linkedAppend2(StringBuilder key, String error) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(4);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(4, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(4, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(key, error);
				} catch (Throwable temp) {
					throw BlockModificationTable.Linkage.pass(temp);
				}
					}
	
    /**
     * Name append for the bottom icon, in cell 8.
     */
    private static StringBuilder linkedAppend5(StringBuilder failure, String complete) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(8);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(8, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure2) {
						lookup = BlockModificationTable.Linkage.keep(8, null, failure2);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(failure, complete);
				} catch (Throwable complete2) {
					throw BlockModificationTable.Linkage.pass(complete2);
				}
					}
	
    /**
     * Prefix append for the bottom icon, in cell 9.
     */
    private static StringBuilder linkedAppend6(StringBuilder builder, String part) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(9);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(9, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(9, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(builder, part);
				} catch (Throwable thrown) {
					throw BlockModificationTable.Linkage.pass(thrown);
				}
					}
	
    /**
     * Name append for the front icon, in cell 17.
     */
    private static StringBuilder linkedAppend14(StringBuilder error, String failure) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(17);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(17, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure2) {
						lookup = BlockModificationTable.Linkage.keep(17, null, failure2);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(error, failure);
				} catch (Throwable key) {
					throw BlockModificationTable.Linkage.pass(key);
				}
					}
	
    /**
     * Builds the front icon path, in cell 16.
     */
    private static String linkedBuild13(StringBuilder failure) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(16);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(16, BlockModificationTable.Linkage.bootstrap(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
					} catch (LinkageError failure2) {
						lookup = BlockModificationTable.Linkage.keep(16, null, failure2);
					}
				}
				try {
			return (String)((CallSite)lookup.get()).getTarget().invokeExact(failure);
				} catch (Throwable complete) {
					throw BlockModificationTable.Linkage.pass(complete);
				}
					}
	
    /**
     * Name append for the side icon, in cell 14.
     */
    private static StringBuilder linkedAppend11(StringBuilder key, String error) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(14);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(14, BlockModificationTable.Linkage.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(14, null, failure);
					}
				}
				try {
			return (StringBuilder)((CallSite)lookup.get()).getTarget().invokeExact(key, error);
				} catch (Throwable next) {
					throw BlockModificationTable.Linkage.pass(next);
				}
					}
	
    /**
     * Builds the side icon path, in cell 13.
     */
    private static String linkedBuild10(StringBuilder error) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(13);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(13, BlockModificationTable.Linkage.bootstrap(buildHandle(), MethodHandles.lookup(), "", buildType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(13, null, failure);
					}
				}
				try {
			return (String)((CallSite)lookup.get()).getTarget().invokeExact(error);
				} catch (Throwable complete) {
					throw BlockModificationTable.Linkage.pass(complete);
				}
					}
	
    /**
     * Links cell 5 with intHandle and intType, then calls it with the proxy and this block to get
     * the render type.
     */
    private static int linkedInt3(CommonProxy next, Block key) {
				BlockModificationTable.Linkage lookup = BlockModificationTable.Linkage.cells.get(5);
				if (lookup == null) {
					try {
						lookup = BlockModificationTable.Linkage.keep(5, BlockModificationTable.Linkage.bootstrap(intHandle(), MethodHandles.lookup(), "", intType()), null);
					} catch (LinkageError failure) {
						lookup = BlockModificationTable.Linkage.keep(5, null, failure);
					}
				}
				try {
			// The (int) cast is part of the exact call type, so casting to Integer or another type
			// would fail at the call.
			return (int)((CallSite)lookup.get()).getTarget().invokeExact(next, key);
				} catch (Throwable temp) {
					throw BlockModificationTable.Linkage.pass(temp);
				}
					}
	
    /**
     * The type (CommonProxy, Block)int, used by the render-type call site.
     */
    private static MethodType intType() {
				Class<?>[] from1 = new Class<?>[2];
				from1[0] = CommonProxy.class;
				from1[1] = Block.class;
				MethodType result = MethodType.methodType(int.class, from1);
				return result;
					}
	
    /**
     * Bootstrap handle for the int call site, cached in cell 6, with the same failure handling as
     * buildHandle and appendHandle.
     */
    private static MethodHandle intHandle() {
				Linkage lookup = Linkage.cells.get(6);
				if (lookup == null) {
					try {
						lookup = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockModificationTable.class, "", lookupType()), null);
					} catch (java.lang.ReflectiveOperationException failure) {
						lookup = Linkage.keep(6, null, Linkage.failure(failure));
					} catch (LinkageError failure) {
						lookup = Linkage.keep(6, null, failure);
					}
				}
				return (java.lang.invoke.MethodHandle) lookup.get();
					}
}
