/*
 * Defines a single item whose fourteen subtypes are told apart by stack metadata, which indexes
 * the static names array for the translation key, the icon and the creative-tab list. Right-click
 * and use-on-block behaviour is also chosen by metadata: 11 gives a potion effect when the
 * player's radiation attribute is above zero, 12 hands out five schematics, and 5 acts as bonemeal
 * through applyBonemeal and a Forge BonemealEvent. Icon paths, keys and chat text come from small
 * StringBuilder helpers. Each helper links a method-handle call site on first use and stores the
 * outcome, a call site or a LinkageError, in its own Linkage cell, so later calls reuse it.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.common.eventhandler.Event.Result;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.registers.potions.GSPotions;
import zaldarex.core.util.GSAttributePlayer;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;

/*** 
 * 
 * Class for basic ZaldaRex item
 *
 */
public class ItemBasicGS extends Item {
	
	/**
	 * Fourteen subtype names, where metadata 0 to 13 is the index into this array. Their order
	 * therefore decides which metadata gets which icon and key, and the fixed metadata checks for
	 * 5, 11 and 12 further down refer to positions here.
	 */
	public static String[] names = { ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤(""),
			ItemBattery$ItemRocketParts.㺤("")};

	/**
	 * Sized from names when the item is constructed. The bounds checks in func_77617_a and
	 * func_77667_c test this length, not names.length, so the two arrays must keep the same size.
	 */
	protected IIcon[] icons = new IIcon[names.length];

	/**
	 * Created lazily with three slots, one for each of bootstrap0, bootstrap1 and bootstrap2,
	 * which use slots 0, 1 and 2 by index.
	 */
	private static transient volatile Object[] bootstrapCache;

	public ItemBasicGS() {
		this.func_77655_b(ItemGuideBook$ItemElectricArmor.봺(""));
		// Subtypes are on and the maximum damage is 0, so the damage value serves as a subtype id
		// rather than durability; stacks hold up to 64.
		this.func_77627_a(true);
		this.func_77625_d(64);
		this.func_77656_e(0);
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
        return GSCreativeTabs.GSItemsTab;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean bool)
    {
    	// Only metadata 5 and 12 get an extra tooltip line, each a translated string; every other
    	// subtype adds nothing.
    	if (stack.func_77960_j() == 5) {
    		list.add(GCCoreUtil.translate(ItemBattery$ItemRocketParts.㺤("")));
    	} else if (stack.func_77960_j() == 12) {
    		list.add(GCCoreUtil.translate(ItemBattery$ItemRocketParts.㺤("")));
    	}
    }
	
	@Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
		// The counter pairs each name with the icon slot of the same index. Because icons has
		// names.length slots, the loop fills every slot exactly once.
		int i = 0;
		
		for (String name : names) {
			// The helpers nest, so the innermost runs first. The resulting path is
			// ZaldaRex.ASSET_PREFIX, then the 봺 string, then the subtype name, and that string is
			// registered as the icon.
			this.icons[i++] = iconRegister.func_94245_a(build(
							appendFirst(
									appendSecond(
											appendThird(
													new StringBuilder(), 
													ZaldaRex.ASSET_PREFIX),
									ItemGuideBook$ItemElectricArmor.봺("")), 
							name)));
		}
		
    }
	
	@Override
    public IIcon func_77617_a(int par1) {
		
		// With fourteen icons, metadata 13 returns icons[13], while metadata 14 or more falls back
		// to the superclass icon.
		if (this.icons.length > par1) {
			return this.icons[par1];
		}
		
        return super.func_77617_a(par1);
    }
	
	@Override
    public void func_150895_a(Item p_150895_1_, CreativeTabs p_150895_2_, List p_150895_3_)
    {
        // Adds one stack per names entry with metadata 0 up to names.length - 1, which matches the
        // indices func_77667_c and func_77617_a accept.
        for (int i = 0; i < names.length; ++i)
        {	
            p_150895_3_.add(new ItemStack(p_150895_1_, 1, i));
        }
    }
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
		// In range, the key is the 봺 prefix followed by names[metadata]. Out-of-range metadata
		// gets the fixed string below, so it never indexes past names.
		if (this.icons.length > stack.func_77960_j()) {
			return buildName(
					appendName(
							appendPrefixName(
									new StringBuilder(), 
									ItemGuideBook$ItemElectricArmor.봺("")), 
					names[stack.func_77960_j()]));
		}
		
		return ItemGuideBook$ItemElectricArmor.봺("");
    }
	
	@Override
    public int func_77647_b(int damage)
    {
        // Returns the damage unchanged, so the metadata of a stack is the value carried when it is
        // placed or used.
        return damage;
    }
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		
		// Metadata 11 is handled here on both client and server, since this branch has no side
		// check, and it never reaches the superclass call.
		if (stack.func_77960_j() == 11) {
			// The effect is only applied when the player's radiation attribute value is above
			// zero; a value of zero or less shows a message instead.
			if (player.func_110148_a(GSAttributePlayer.RADIATION_LVL).func_111126_e() > 0) {			
				// The duration is 200 ticks, which is ten seconds at the normal twenty ticks per
				// second.
				player.func_70690_d(new PotionEffect(GSPotions.antiradiation.field_76415_H, 200));
				// Removes one item from the selected hotbar slot, which is the slot holding the
				// item being used, not from the stack parameter directly.
				player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
			}
			else {
				// Sends the player a chat line: the dark green formatting code is appended first,
				// then the translated 봺 string. The stack is left untouched.
				player.func_146105_b(new ChatComponentText(buildMessage(
						appendMessage(
								appendColor(
										new StringBuilder(),
										EnumChatFormatting.DARK_GREEN), 
					StatCollector.func_74838_a(ItemGuideBook$ItemElectricArmor.봺("")))
					)));
			}
			// Returning early skips func_77659_a of the superclass for metadata 11.
			return stack;
		}
		else {
			// Metadata 12 only acts on the server side, so the schematics are created once rather
			// than once per side.
			if (stack.func_77960_j() == 12 && !world.field_72995_K) {
				// Gives five schematic stacks with metadata 0 to 4, each checked separately. A
				// stack goes into the inventory while an empty slot exists; otherwise it is
				// spawned as an item entity at the player's coordinates.
				for (int i = 0; i < 5; i++) {
					if (player.field_71071_by.func_70447_i() != -1)
						player.field_71071_by.func_70441_a(new ItemStack(GSItems.Schematics, 1, i));
					else
						world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, new ItemStack(GSItems.Schematics, 1, i)));
				}
				// Removes one from the selected slot after all five schematics have been given
				// out.
				player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
			}
		}
		// Every metadata except 11 ends here, including 12 after its server-side work.
		return super.func_77659_a(stack, world, player);
    }
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float w, float r, float g) {
		// Only metadata 5 can be used on a block. Other metadata returns false, so the block
		// interaction is left to the game.
		if (stack.func_77960_j() == 5) {
			if (applyBonemeal(stack, world, x, y, z, player)) {
	            if (!world.field_72995_K) {
	                // The world event at the block runs only on the server, and only after
	                // applyBonemeal reported success.
	                world.func_72926_e(2005, x, y, z, 0);
	            }
	            return true;
	        }
		}
		return false;
	}
	
	// Applies the bonemeal effect to the block at the given position
 	public static boolean applyBonemeal(ItemStack p_77876_1_, World p_77876_2_, int p_77876_4_, int p_77876_5_, int p_77876_6_, EntityPlayer player)
    {
        Block block = p_77876_2_.func_147439_a(p_77876_4_, p_77876_5_, p_77876_6_);
        BonemealEvent event = new BonemealEvent(player, p_77876_2_, block, p_77876_4_, p_77876_5_, p_77876_6_);
        // A cancelled event stops everything: false is returned and nothing is consumed.
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // When a handler returns ALLOW, this method does no growing itself. It only takes one item
        // on the server and reports success.
        if (event.getResult() == Result.ALLOW)
        {
            if (!p_77876_2_.field_72995_K) {
                --p_77876_1_.field_77994_a;
            }
            return true;
        }
        if (block instanceof IGrowable)
        {
            IGrowable igrowable = (IGrowable)block;
            // The growable check receives the isRemote flag, so it runs on both sides. Only the
            // server goes on to grow the block and shrink the stack.
            if (igrowable.func_149851_a(p_77876_2_, p_77876_4_, p_77876_5_, p_77876_6_, p_77876_2_.field_72995_K))
            {
                if (!p_77876_2_.field_72995_K)
                {
                    // The growth step runs only if the second, random check passes. Even when it
                    // fails, the following line still takes one item.
                    if (igrowable.func_149852_a(p_77876_2_, p_77876_2_.field_73012_v, p_77876_4_, p_77876_5_, p_77876_6_)) igrowable.func_149853_b(p_77876_2_, p_77876_2_.field_73012_v, p_77876_4_, p_77876_5_, p_77876_6_);
                    --p_77876_1_.field_77994_a;
                }
                // True is returned on the client as well, so both sides agree that the item was
                // used. Blocks that are not IGrowable fall through to false.
                return true;
            }
        }
        return false;
    }

    // Call-site bootstraps for the StringBuilder calls below; each caches one ConstantCallSite
    private static java.lang.Object bootstrap1(java.lang.Object lookup, java.lang.String name, java.lang.invoke.MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[1] == null) {
            // dropParameterTypes removes the leading receiver type because findVirtual adds it
            // back. asType then adapts the handle to exactly the requested call type before it is
            // wrapped in a ConstantCallSite.
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")), ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[1];
    }

    private static java.lang.Object bootstrap2(java.lang.Object lookup, java.lang.String name, java.lang.invoke.MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[2] == null) {
            // Same as bootstrap1 but for slot 2. The class and method names come from
            // ItemGuideBook$ItemElectricArmor.봺.
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGuideBook$ItemElectricArmor.봺("")), ItemGuideBook$ItemElectricArmor.봺(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[2];
    }

    private static java.lang.Object bootstrap0(java.lang.Object lookup, java.lang.String name, java.lang.invoke.MethodType type) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[0] == null) {
            // Same pattern for slot 0, with the names taken from ItemBattery$ItemRocketParts.㺤.
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBattery$ItemRocketParts.㺤("")), ItemBattery$ItemRocketParts.㺤(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[0];
    }

    /**
     * Turns a StringBuilder into a String through the call site kept in cell 0. The first call
     * links the site from stringHandle and the StringBuilder-to-String type; every later call
     * reuses it.
     */
    private static java.lang.String build(java.lang.StringBuilder builder) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(0)) == null) {
            try {
                // A LinkageError during linking is stored too, so a failed link is not retried and
                // every later call rethrows it.
                linkage = Linkage.trap(0, Linkage.site(stringHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringFromBuilderType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(0, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            // invokeExact needs the static types here, StringBuilder in and String out, to match
            // stringFromBuilderType exactly, or the call fails with WrongMethodTypeException.
            return (java.lang.String) callSite.getTarget().invokeExact(builder);
        } catch (java.lang.Throwable thrown) {
            // Any Throwable from the target is rethrown as it is, including checked ones, through
            // Linkage.pass.
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Looks up a static method handle on this class with the bootstrap signature, caching it in
     * cell 1. Reflective failures are converted to a LinkageError by wrongness before they are
     * stored.
     */
    private static java.lang.invoke.MethodHandle stringHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(1)) == null) {
            try {
                linkage = Linkage.trap(1, java.lang.invoke.MethodHandles.lookup().findStatic(ItemBasicGS.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException error) {
                linkage = Linkage.trap(1, null, Linkage.wrongness(error));
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

    /**
     * The bootstrap signature is (Object, String, MethodType) returning Object. Linkage.site
     * passes its three arguments in that order.
     */
    private static java.lang.invoke.MethodType bootstrapType() {
        return java.lang.invoke.MethodType.methodType(java.lang.Object.class, new Class[] { java.lang.Object.class, java.lang.String.class, java.lang.invoke.MethodType.class });
    }

    private static java.lang.invoke.MethodType stringFromBuilderType() {
        return java.lang.invoke.MethodType.methodType(java.lang.String.class, new Class[] { java.lang.StringBuilder.class });
    }
    
    /**
     * Appends a String through the call site kept in cell 2, built from appendHandle and the
     * (StringBuilder, String) type. It returns the same builder so that calls can be nested.
     */
    private static java.lang.StringBuilder appendFirst(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(2)) == null) {
            try {
                linkage = Linkage.trap(2, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(2, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This handle is shared by all String append helpers through cell 3. Each helper still links
     * and caches its own call site in its own cell.
     */
    private static java.lang.invoke.MethodHandle appendHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(3)) == null) {
            try {
                linkage = Linkage.trap(3, java.lang.invoke.MethodHandles.lookup().findStatic(ItemBasicGS.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException error) {
                linkage = Linkage.trap(3, null, Linkage.wrongness(error));
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(3, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

    private static java.lang.invoke.MethodType builderAppendStringType() {
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, new Class[] { java.lang.StringBuilder.class, java.lang.String.class });
    }

    /**
     * Identical to appendFirst apart from its cell, which is 4.
     */
    private static java.lang.StringBuilder appendSecond(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(4)) == null) {
            try {
                linkage = Linkage.trap(4, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(4, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Identical to appendFirst apart from its cell, which is 5. In registerIcons it is the
     * innermost call, so its value comes first in the path.
     */
    private static java.lang.StringBuilder appendThird(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(5)) == null) {
            try {
                linkage = Linkage.trap(5, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(5, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Works like build but with its own cell 6; it finishes the translation key in func_77667_c.
     */
    private static java.lang.String buildName(java.lang.StringBuilder builder) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(6)) == null) {
            try {
                linkage = Linkage.trap(6, Linkage.site(stringHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringFromBuilderType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(6, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.String) callSite.getTarget().invokeExact(builder);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 7 and appends the subtype name after the prefix.
     */
    private static java.lang.StringBuilder appendName(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(7)) == null) {
            try {
                linkage = Linkage.trap(7, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(7, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Uses cell 8. As the innermost call in func_77667_c, it puts the key prefix first.
     */
    private static java.lang.StringBuilder appendPrefixName(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(8)) == null) {
            try {
                linkage = Linkage.trap(8, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(8, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Works like build with its own cell 9; it produces the chat text for metadata 11.
     */
    private static java.lang.String buildMessage(java.lang.StringBuilder builder) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(9)) == null) {
            try {
                linkage = Linkage.trap(9, Linkage.site(stringHandle(), java.lang.invoke.MethodHandles.lookup(), "", stringFromBuilderType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(9, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.String) callSite.getTarget().invokeExact(builder);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Uses cell 10 and appends the translated message after the color code.
     */
    private static java.lang.StringBuilder appendMessage(java.lang.StringBuilder builder, java.lang.String value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(10)) == null) {
            try {
                linkage = Linkage.trap(10, Linkage.site(appendHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendStringType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(10, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * The parameter is typed Object so that the static types match builderAppendObjectType for
     * invokeExact. The EnumChatFormatting value is passed through as an Object.
     */
    private static java.lang.StringBuilder appendColor(java.lang.StringBuilder builder, java.lang.Object value) {
        java.lang.invoke.CallSite callSite;
        Linkage linkage;
        if ((linkage = Linkage.cells.get(11)) == null) {
            try {
                linkage = Linkage.trap(11, Linkage.site(appendObjectHandle(), java.lang.invoke.MethodHandles.lookup(), "", builderAppendObjectType()), null);
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(11, null, error);
            }
        }
        try {
            callSite = (java.lang.invoke.CallSite) linkage.get();
            return (java.lang.StringBuilder) callSite.getTarget().invokeExact(builder, value);
        } catch (java.lang.Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Kept apart from appendHandle, in cell 12, because appending an Object links against a
     * different method type than appending a String.
     */
    private static java.lang.invoke.MethodHandle appendObjectHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(12)) == null) {
            try {
                linkage = Linkage.trap(12, java.lang.invoke.MethodHandles.lookup().findStatic(ItemBasicGS.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException error) {
                linkage = Linkage.trap(12, null, Linkage.wrongness(error));
            } catch (java.lang.LinkageError error) {
                linkage = Linkage.trap(12, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linkage.get();
    }

    private static java.lang.invoke.MethodType builderAppendObjectType() {
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, new Class[] { java.lang.StringBuilder.class, java.lang.Object.class });
    }

    /**
     * Holds one outcome per cell: either a value with no error, or an error. Cells 0 to 12 are
     * each used by exactly one helper, which is why the array has thirteen entries.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
        final java.lang.Object value;
        final java.lang.LinkageError error;
        
        /**
         * Calls the bootstrap handle with lookup, name and type. The result is accepted only if it
         * is a CallSite whose target type equals the requested type in args[2].
         */
        private static java.lang.invoke.CallSite site(java.lang.invoke.MethodHandle site, java.lang.Object... args) {
            try {
                java.lang.Object bootstrap;
                if (!((bootstrap = site.invokeWithArguments(args)) instanceof java.lang.invoke.CallSite)) {
                    throw new java.lang.ClassCastException();
                } else if (!((java.lang.invoke.CallSite) bootstrap).getTarget().type().equals(args[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return (java.lang.invoke.CallSite) bootstrap;
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        private static java.lang.Object constant(java.lang.invoke.MethodHandle constant, java.lang.Object... args) {
            try {
                // Proceeds only when the handle takes at least two parameters and the first is a
                // Lookup. Otherwise it throws BootstrapMethodError without calling the handle.
                if (constant.type().parameterCount() >= 2 && constant.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>)args[2]
                            ).invoke(constant.invokeWithArguments(args)
                            );
                }
                else
                {
                    throw new java.lang.BootstrapMethodError();
                }
            } catch (java.lang.Error error) {
                throw error;
            } catch (java.lang.Throwable thrown) {
                throw new java.lang.BootstrapMethodError(thrown);
            }
        }

        private Linkage(java.lang.Object value, java.lang.LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Maps a reflective exception to the matching LinkageError subtype, and to
         * IncompatibleClassChangeError when no subtype fits. An existing LinkageError cause is
         * returned as it is.
         */
        private static java.lang.LinkageError wrongness(java.lang.ReflectiveOperationException thrown) {
		    if (thrown.getCause() instanceof java.lang.LinkageError) {
		        return (java.lang.LinkageError) thrown.getCause();
		    }
		    java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(thrown.getMessage());
		    if (thrown instanceof java.lang.IllegalAccessException) {
		        error = new java.lang.IllegalAccessError(thrown.getMessage());
		    }
		    if (thrown instanceof java.lang.NoSuchMethodException) {
		        error = new java.lang.NoSuchMethodError(thrown.getMessage());
		    }
		    if (thrown instanceof java.lang.NoSuchFieldException) {
		        error = new java.lang.NoSuchFieldError(thrown.getMessage());
		    }
		    // The cause is the original exception's cause when it has one, and otherwise the
		    // exception itself.
		    error.initCause(thrown.getCause() == null ? (java.lang.Throwable) thrown : thrown.getCause());
		    return error;
		}

		// Stores the first linkage result for a cell; later results are discarded
		private static Linkage trap(int cell, java.lang.Object value, java.lang.LinkageError error) {
            // compareAndSet lets threads that link at the same time agree on one result. Reading
            // the cell back returns whichever result was stored first.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
		
		/**
		 * A stored error is thrown again on every call, so a helper whose link failed keeps
		 * failing the same way.
		 */
		private java.lang.Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
		
		/**
		 * The unchecked cast lets any Throwable, even a checked one, escape without wrapping. The
		 * declared return type allows callers to write throw Linkage.pass(t).
		 */
		private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
    }
}
