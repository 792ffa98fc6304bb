/*
 * Registers eight NASA workbench recipes. A base ingredient map is filled once and used for the
 * first recipe. Each of the seven later recipes starts from its own copy of that map, overrides
 * the entries at keys 19, 20, 21 and 25, and wraps the map in a NasaWorkbenchRecipe. The output is
 * a MarsItems.spaceship stack whose damage value matches the number of Blocks.field_150486_ae
 * stacks placed at those three keys. The map writes, the Integer keys and the recipe hand-offs are
 * not direct calls: each goes through a private helper that links a CallSite through a bootstrap
 * method handle on first use, keeps it in its own slot of Linkage.cells, and then invokes the
 * site's target. Nothing runs until registerRecipeWorkBench is called; the helpers share only that
 * slot array and the callSites cache of the three bootstrap methods.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class SchematicTier2Recipe
{
	/**
	 * Runs once from top to bottom. The first recipe's map becomes base, and each later variant
	 * takes its own copy of base, so a change to a base entry reaches every variant that does not
	 * override that key.
	 */
	public static void registerRecipeWorkBench() 
	{
	    // Keys 1 to 25 are each passed exactly once in this base round. Keys 19, 20 and 21 get
	    // null, and key 25 gets rocketTier1 with damage 0; the later variants override exactly
	    // these four keys.
	    HashMap<Integer, ItemStack> components = new HashMap<>();

       /* 0*/  putEntry0( components , keyOf1(1), new ItemStack(GCItems.partNoseCone));
       /* 1*/  putEntry2( components , keyOf3(2), new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 2*/  putEntry4( components , keyOf5(3), new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 3*/  putEntry6( components , keyOf7(4), new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 4*/  putEntry8( components , keyOf9(5), new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 5*/  putEntry10( components , keyOf11(6), new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 6*/  putEntry12( components , keyOf13(7),new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 7*/  putEntry14( components , keyOf15(8),new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 8*/  putEntry16( components , keyOf17(9),new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 9*/  putEntry18( components , keyOf19(10),new ItemStack(MarsItems.marsItemBasic, 1, 3));
       /* 10*/  putEntry20( components , keyOf21(11),new ItemStack(MarsItems.marsItemBasic, 1, 3));
	        
       /* 11*/  putEntry22( components , keyOf23(12),new ItemStack(GCItems.rocketEngine, 1, 1));
       /* 12*/  putEntry24( components , keyOf25(13),new ItemStack(GCItems.partFins));
       /* 13*/  putEntry26( components , keyOf27(14),new ItemStack(GCItems.partFins));
       /* 14*/  putEntry28( components , keyOf29(15),new ItemStack(GCItems.rocketEngine));
       /* 15*/  putEntry30( components , keyOf31(16),new ItemStack(GCItems.rocketEngine, 1, 1));
       /* 16*/  putEntry32( components , keyOf33(17),new ItemStack(GCItems.partFins));
       /* 17*/  putEntry34( components , keyOf35(18),new ItemStack(GCItems.partFins));
       /* 18*/  putEntry36( components , keyOf37(19),null);
       /* 19*/  putEntry38( components , keyOf39(20),null);
       /* 20*/  putEntry40( components , keyOf41(21),null);
       /* 21*/  putEntry42( components , keyOf43(22),new ItemStack(GSItems.RocketModules, 1, 1));
       /* 22*/  putEntry44( components , keyOf45(23),new ItemStack(GSItems.RocketModules, 1, 3));
       /* 23*/  putEntry46( components , keyOf47(24),new ItemStack(GSItems.RocketModules, 1, 3));
       /* 24*/  putEntry48( components , keyOf49(25),new ItemStack(GCItems.rocketTier1, 1, 0));
		
		// The first recipe has no Blocks.field_150486_ae stack at keys 19 to 21 and outputs
		// spaceship damage 0. Its map object is the one named base just below, so this recipe and
		// base refer to the same table.
		addRecipe50(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 0), components));

		// Every chest variant starts from a copy of the base recipe above
		HashMap<Integer, ItemStack> base = components;

		// The copy constructor gives this variant a separate table, so its overrides leave base
		// untouched for the variants after it. Here only key 19 gets the block, so key 25 and the
		// output both use damage 1.
		components = new HashMap<>(base);

       /* 0*/  putEntry51( components , keyOf52(19),new ItemStack(Blocks.field_150486_ae));
       /* 1*/  putEntry53( components , keyOf54(20),null);
       /* 2*/  putEntry55( components , keyOf56(21),null);
       /* 3*/  putEntry57( components , keyOf58(25),new ItemStack(GCItems.rocketTier1, 1, 1));
		
		// One block among keys 19 to 21 gives output damage 1; this one has the block at 19.
		addRecipe59(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 1), components));
	    
		// A new empty map followed by putAll ends in the same state as the copy constructor used
		// at the first variant: all base entries in a separate table.
		components = new HashMap<>();

		// This is the second single-block variant, with the block at key 20 and nulls at 19 and
		// 21.
		components.putAll(base);

       /* 0*/  putEntry60( components , keyOf61(19),null);
       /* 1*/  putEntry62( components , keyOf63(20),new ItemStack(Blocks.field_150486_ae));
       /* 2*/  putEntry64( components , keyOf65(21),null);
       /* 3*/  putEntry66( components , keyOf67(25),new ItemStack(GCItems.rocketTier1, 1, 1));
		
		// Output damage 1, paired with rocketTier1 damage 1 at key 25.
		addRecipe68(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 1), components));

		// Fresh copy of base for the third single-block variant.
		components = new HashMap<>();

		// Here the block sits at key 21, and keys 19 and 20 go back to null.
		components.putAll(base);

       /* 0*/  putEntry69( components , keyOf70(19),null);
       /* 1*/  putEntry71( components , keyOf72(20),null);
       /* 2*/  putEntry73( components , keyOf74(21),new ItemStack(Blocks.field_150486_ae));
       /* 3*/  putEntry75( components , keyOf76(25),new ItemStack(GCItems.rocketTier1, 1, 1));
		
		// Last of the three damage-1 recipes; together with the two above, the block appears once
		// at each of the three keys.
		addRecipe77(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 1), components));
		
		// From here on, two blocks per map. Counting blocks at keys 19, 20 and 21 gives the
		// damage: one block gives 1, two give 2, three give 3, for both the rocketTier1 at key 25
		// and the output.
		components = new HashMap<>();

		// Blocks at keys 19 and 20 make a count of 2, so key 25 gets rocketTier1 damage 2.
		components.putAll(base);

       /* 0*/  putEntry78( components , keyOf79(19), new ItemStack(Blocks.field_150486_ae));
       /* 1*/  putEntry80( components , keyOf81(20), new ItemStack(Blocks.field_150486_ae));
       /* 2*/  putEntry82( components , keyOf83(21), null);
       /* 3*/  putEntry91( components , keyOf92(25), new ItemStack(GCItems.rocketTier1, 1, 2));
		
		// The key-25 entry above went through putEntry91 and keyOf92, and the next variant calls
		// the same two helpers, so both recipes share slots 94 and 95 and the sites linked there.
		addRecipe84(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 2), components));

		// Fresh copy of base for the second two-block variant.
		components = new HashMap<>();

		// Blocks at keys 19 and 21, null at 20.
		components.putAll(base);

       /* 0*/  putEntry85( components , keyOf86(19), new ItemStack(Blocks.field_150486_ae));
       /* 1*/  putEntry87(components , keyOf88(20), null);
       /* 2*/  putEntry89( components , keyOf90(21), new ItemStack(Blocks.field_150486_ae));
       /* 3*/  putEntry91( components , keyOf92(25), new ItemStack(GCItems.rocketTier1, 1, 2));
		
		// Output damage 2; key 25 was set through the same putEntry91 and keyOf92 helpers as the
		// previous recipe.
		addRecipe93(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 2), components));
		
		// Fresh copy of base for the third two-block variant.
		components = new HashMap<>();

		// Blocks at keys 20 and 21, null at 19; this covers the last of the three possible pairs.
		components.putAll(base);

       /* 0*/  putEntry94( components , keyOf95(19), null);
       /* 1*/  putEntry96(components , keyOf97(20), new ItemStack(Blocks.field_150486_ae));
       /* 2*/  putEntry98( components , keyOf99(21), new ItemStack(Blocks.field_150486_ae));
       /* 3*/  putEntry100( components , keyOf101(25), new ItemStack(GCItems.rocketTier1, 1, 2));
		
		// Output damage 2, paired with rocketTier1 damage 2 set through its own helpers in slots
		// 103 and 104.
		addRecipe102(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 2), components));
		
		// Final variant: every one of the three keys gets a block.
		components = new HashMap<>();

		// All three keys 19, 20 and 21 are overridden with the block, so none of the base nulls
		// remain; a count of 3 gives damage 3 at key 25.
		components.putAll(base);

       /* 0*/  putEntry103( components , keyOf104(19), new ItemStack(Blocks.field_150486_ae));
       /* 1*/  putEntry105(components , keyOf106(20), new ItemStack(Blocks.field_150486_ae));
       /* 2*/  putEntry107( components , keyOf108(21), new ItemStack(Blocks.field_150486_ae));
       /* 3*/  putEntry109( components , keyOf110(25), new ItemStack(GCItems.rocketTier1, 1, 3));
		
		// Output damage 3. This is the last of the eight recipe hand-offs, and it uses slot 114,
		// the last slot of Linkage.cells.
		addRecipe111(new NasaWorkbenchRecipe(new ItemStack(MarsItems.spaceship, 1, 3), components));
		
	}



	/**
	 * Cache shared by the three bootstrap methods below: slot 0 belongs to bootstrapStaticA, slot
	 * 1 to bootstrapVirtual and slot 2 to bootstrapStaticB. The array is created by whichever of
	 * them runs while the field is still null.
	 */
	private static transient volatile Object[] callSites;
	/**
	 * Has the (Object, String, MethodType) -> Object shape that bootstrapType describes. It
	 * ignores caller and name, looks up a class and a static method by the strings that
	 * SchematicPortableNuclearRecipe$SchematicEngineRecipe.decode returns, and adapts the handle
	 * to the requested type with asType. Once slot 2 holds a site, that same site is returned
	 * whatever type a later call asks for.
	 */
	private static Object bootstrapStaticB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  // The array is built here only while the shared field is still null, so the first bootstrap
	  // call sets up the cache for all three methods.
	  if (callSites == null) {
	    callSites = new Object[3];
	  }
	  if (callSites[2] == null) {
	    // A ConstantCallSite fixes its target for good, so this site is cached and never relinked.
	    callSites[2] = new ConstantCallSite(MethodHandles.lookup()
	      .findStatic(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.decode("")),
	        SchematicPortableNuclearRecipe$SchematicEngineRecipe.decode(""),
	        type)
	      .asType(type));
	  }
	  return callSites[2];
	}
	/**
	 * Same shape and steps as bootstrapStaticB, but the class and method strings come from
	 * SchematicBoosterRecipe$SchematicTier2Recipe.decode and the site is cached in slot 0.
	 */
	private static Object bootstrapStaticA(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (callSites == null) {
	    callSites = new Object[3];
	  }
	  if (callSites[0] == null) {
	    callSites[0] = new ConstantCallSite(MethodHandles.lookup()
	      .findStatic(Class.forName(SchematicBoosterRecipe$SchematicTier2Recipe.decode("")),
	        SchematicBoosterRecipe$SchematicTier2Recipe.decode(""),
	        type)
	      .asType(type));
	  }
	  return callSites[0];
	}
	/**
	 * findVirtual supplies the receiver as an implicit first parameter, so the requested type's
	 * first parameter is dropped for the lookup and asType then restores the full type. For
	 * example, a request for (HashMap,Object,Object)Object looks up a method of type
	 * (Object,Object)Object on the resolved class. The result is cached in slot 1.
	 */
	private static Object bootstrapVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	  if (callSites == null) {
	    callSites = new Object[3];
	  }
	  if (callSites[1] == null) {
	    callSites[1] = new ConstantCallSite(MethodHandles.lookup()
	      .findVirtual(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.decode("")),
	        SchematicPortableNuclearRecipe$SchematicEngineRecipe.decode(""),
	        type.dropParameterTypes(0, 1))
	      .asType(type));
	  }
	  return callSites[1];
	}

	// Each helper below links its call site on first use and caches it (or the link error) in Linkage.cells
		private static Object putEntry0(HashMap p,Object q,Object r){
		// Slot 0; this helper carries key 1 with the nose cone. On first use it links through
		// putBootstrap with the current lookup, an empty name and putType. It then invokes the
		// target with the map, key and stack.
		Linkage linked=Linkage.cells.get(0);
		// A non-null cell means an earlier call already linked or already failed, and in both
		// cases no new link is attempted.
		if(linked==null){
		try{
		// keep returns whatever cell ended up stored, so if another thread filled this slot first,
		// this call uses that thread's site and drops its own.
		linked=Linkage.keep(0,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		// Storing the error makes the failure permanent for this slot: get rethrows it on every
		// later call.
		linked=Linkage.keep(0,null,error);
	}
	}
		try{
		// invokeExact requires the call's static type to match the target type exactly; the
		// (HashMap, Object, Object) arguments and the Object cast form
		// (HashMap,Object,Object)Object, the same putType that link checked.
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		// pass rethrows the throwable unchanged, so a checked exception from the target reaches
		// the caller without wrapping; the throw keyword is there only so the compiler sees the
		// method end.
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 1 caches the bootstrap handle, found as a static method of this class with an empty
		 * name and bootstrapType. Every putEntry helper links through it, so the lookup runs only
		 * while the slot is empty.
		 */
		private static MethodHandle putBootstrap(){
		Linkage linked=Linkage.cells.get(1);
		if(linked==null){
		try{
		linked=Linkage.keep(1,MethodHandles.lookup().findStatic(SchematicTier2Recipe.class,"",bootstrapType()),null);
	}catch(ReflectiveOperationException error){
		// A reflective lookup failure is turned into a LinkageError by failure so that it fits the
		// cell's error field; for example, a NoSuchMethodException becomes a NoSuchMethodError.
		linked=Linkage.keep(1,null,Linkage.failure(error));
	}catch(LinkageError error){
		linked=Linkage.keep(1,null,error);
	}
	}
		// If the lookup failed, get throws here. Callers evaluate this inside the argument list of
		// link within their own try, so the error is caught there and stored in their slot too.
		return (MethodHandle)linked.get();
	}

		/**
		 * (Object, String, MethodType) -> Object, the shape of the three bootstrap methods above.
		 * The first parameter is Object rather than Lookup, and link passes the Lookup in that
		 * position.
		 */
		private static MethodType bootstrapType(){
		Class<?>[]parameters={Object.class,String.class,MethodType.class};return 	MethodType.methodType(Object.class,parameters);
		
	}

		/**
		 * (HashMap, Object, Object) -> Object. link compares the linked target's type with this
		 * one and rejects any mismatch.
		 */
		private static MethodType putType(){
		Class<?>[]parameters={HashMap.class,Object.class,Object.class};return 	MethodType.methodType(Object.class,parameters);
		
	}

		/**
		 * Slot 2, used once for key 1. It follows the same first-use linking as putEntry0 but goes
		 * through keyBootstrap and keyType, and it returns whatever Integer the target produces
		 * for the int.
		 */
		private static Integer keyOf1(int p){
		Linkage linked=Linkage.cells.get(2);
		if(linked==null){
		try{
		linked=Linkage.keep(2,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(2,null,error);
	}
	}
		try{
		// The int argument and the Integer cast give (int)Integer, which must equal keyType for
		// invokeExact to accept the call.
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 3 runs the same lookup as putBootstrap but keeps it in its own slot, so key helpers
		 * never read slot 1.
		 */
		private static MethodHandle keyBootstrap(){
		Linkage linked=Linkage.cells.get(3);
		if(linked==null){
		try{
		linked=Linkage.keep(3,MethodHandles.lookup().findStatic(SchematicTier2Recipe.class,"",bootstrapType()),null);
	}catch(ReflectiveOperationException error){
		linked=Linkage.keep(3,null,Linkage.failure(error));
	}catch(LinkageError error){
		linked=Linkage.keep(3,null,error);
	}
	}
		return (MethodHandle)linked.get();
	}

		/**
		 * (int) -> Integer: a primitive int goes in and an Integer comes out.
		 */
		private static MethodType keyType(){
		Class<?>[]parameters={int.class};return 	MethodType.methodType(Integer.class,parameters);
		
	}

	/**
	 * Slot 4, carrying key 2 and the first of ten marsItemBasic damage-3 stacks in the base map.
	 */
	private static Object putEntry2(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(4);
		if(linked==null){
		try{
		linked=Linkage.keep(4,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(4,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 5 builds key 2. Each keyOf helper owns a separate site even when the int repeats
		 * elsewhere.
		 */
		private static Integer keyOf3(int p){
		Linkage linked=Linkage.cells.get(5);
		if(linked==null){
		try{
		linked=Linkage.keep(5,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(5,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 6, for key 3 in the base map.
		 */
		private static Object putEntry4(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(6);
		if(linked==null){
		try{
		linked=Linkage.keep(6,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(6,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 7 gives key 3 through the site in its own slot.
		 */
		private static Integer keyOf5(int p){
		Linkage linked=Linkage.cells.get(7);
		if(linked==null){
		try{
		linked=Linkage.keep(7,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(7,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 8 carries key 4, another marsItemBasic damage-3 stack.
		 */
		private static Object putEntry6(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(8);
		if(linked==null){
		try{
		linked=Linkage.keep(8,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(8,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 9 provides the Integer for key 4.
		 */
		private static Integer keyOf7(int p){
		Linkage linked=Linkage.cells.get(9);
		if(linked==null){
		try{
		linked=Linkage.keep(9,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(9,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 10 writes key 5 of the base map.
		 */
		private static Object putEntry8(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(10);
		if(linked==null){
		try{
		linked=Linkage.keep(10,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(10,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 11 yields key 5; like the other key helpers, it links only while its slot is empty.
		 */
		private static Integer keyOf9(int p){
		Linkage linked=Linkage.cells.get(11);
		if(linked==null){
		try{
		linked=Linkage.keep(11,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(11,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 12, for key 6 and its marsItemBasic stack.
		 */
		private static Object putEntry10(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(12);
		if(linked==null){
		try{
		linked=Linkage.keep(12,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(12,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 13 returns key 6.
		 */
		private static Integer keyOf11(int p){
		Linkage linked=Linkage.cells.get(13);
		if(linked==null){
		try{
		linked=Linkage.keep(13,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(13,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 14 carries key 7.
		 */
		private static Object putEntry12(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(14);
		if(linked==null){
		try{
		linked=Linkage.keep(14,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(14,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 15, the key helper for 7.
		 */
		private static Integer keyOf13(int p){
		Linkage linked=Linkage.cells.get(15);
		if(linked==null){
		try{
		linked=Linkage.keep(15,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(15,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 16 places key 8's marsItemBasic stack.
		 */
		private static Object putEntry14(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(16);
		if(linked==null){
		try{
		linked=Linkage.keep(16,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(16,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 17 turns the int 8 into its key.
		 */
		private static Integer keyOf15(int p){
		Linkage linked=Linkage.cells.get(17);
		if(linked==null){
		try{
		linked=Linkage.keep(17,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(17,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 18 carries key 9.
		 */
		private static Object putEntry16(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(18);
		if(linked==null){
		try{
		linked=Linkage.keep(18,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(18,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 19, the key helper for 9.
		 */
		private static Integer keyOf17(int p){
		Linkage linked=Linkage.cells.get(19);
		if(linked==null){
		try{
		linked=Linkage.keep(19,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(19,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 20 carries key 10.
		 */
		private static Object putEntry18(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(20);
		if(linked==null){
		try{
		linked=Linkage.keep(20,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(20,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 21 produces key 10.
		 */
		private static Integer keyOf19(int p){
		Linkage linked=Linkage.cells.get(21);
		if(linked==null){
		try{
		linked=Linkage.keep(21,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(21,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 22 carries key 11, the last of the ten marsItemBasic damage-3 stacks.
		 */
		private static Object putEntry20(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(22);
		if(linked==null){
		try{
		linked=Linkage.keep(22,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(22,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 23 produces key 11.
		 */
		private static Integer keyOf21(int p){
		Linkage linked=Linkage.cells.get(23);
		if(linked==null){
		try{
		linked=Linkage.keep(23,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(23,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 24 carries key 12, a rocketEngine stack with damage 1.
		 */
		private static Object putEntry22(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(24);
		if(linked==null){
		try{
		linked=Linkage.keep(24,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(24,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 25 returns key 12.
		 */
		private static Integer keyOf23(int p){
		Linkage linked=Linkage.cells.get(25);
		if(linked==null){
		try{
		linked=Linkage.keep(25,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(25,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 26 carries key 13, the first of four partFins stacks.
		 */
		private static Object putEntry24(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(26);
		if(linked==null){
		try{
		linked=Linkage.keep(26,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(26,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 27 produces key 13.
		 */
		private static Integer keyOf25(int p){
		Linkage linked=Linkage.cells.get(27);
		if(linked==null){
		try{
		linked=Linkage.keep(27,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(27,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 28 carries key 14, a partFins stack.
		 */
		private static Object putEntry26(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(28);
		if(linked==null){
		try{
		linked=Linkage.keep(28,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(28,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 29 returns key 14.
		 */
		private static Integer keyOf27(int p){
		Linkage linked=Linkage.cells.get(29);
		if(linked==null){
		try{
		linked=Linkage.keep(29,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(29,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 30 carries key 15, a rocketEngine stack with the default damage.
		 */
		private static Object putEntry28(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(30);
		if(linked==null){
		try{
		linked=Linkage.keep(30,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(30,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 31 produces key 15.
		 */
		private static Integer keyOf29(int p){
		Linkage linked=Linkage.cells.get(31);
		if(linked==null){
		try{
		linked=Linkage.keep(31,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(31,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 32 carries key 16, the second rocketEngine stack with damage 1.
		 */
		private static Object putEntry30(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(32);
		if(linked==null){
		try{
		linked=Linkage.keep(32,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(32,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 33 returns key 16.
		 */
		private static Integer keyOf31(int p){
		Linkage linked=Linkage.cells.get(33);
		if(linked==null){
		try{
		linked=Linkage.keep(33,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(33,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 34 carries key 17, a partFins stack.
		 */
		private static Object putEntry32(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(34);
		if(linked==null){
		try{
		linked=Linkage.keep(34,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(34,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 35 produces key 17.
		 */
		private static Integer keyOf33(int p){
		Linkage linked=Linkage.cells.get(35);
		if(linked==null){
		try{
		linked=Linkage.keep(35,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(35,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 36 carries key 18, the last partFins stack.
		 */
		private static Object putEntry34(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(36);
		if(linked==null){
		try{
		linked=Linkage.keep(36,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(36,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 37 returns key 18.
		 */
		private static Integer keyOf35(int p){
		Linkage linked=Linkage.cells.get(37);
		if(linked==null){
		try{
		linked=Linkage.keep(37,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(37,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 38 carries key 19 with a null stack. The Object parameter admits null, and a null
		 * value still has to pass through whatever the linked target does with it.
		 */
		private static Object putEntry36(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(38);
		if(linked==null){
		try{
		linked=Linkage.keep(38,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(38,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 39 produces key 19 for the base map; the variants build key 19 again through their
		 * own slots 55, 64, 73, 82, 89, 98 and 107.
		 */
		private static Integer keyOf37(int p){
		Linkage linked=Linkage.cells.get(39);
		if(linked==null){
		try{
		linked=Linkage.keep(39,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(39,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 40 carries key 20, also null in the base map.
		 */
		private static Object putEntry38(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(40);
		if(linked==null){
		try{
		linked=Linkage.keep(40,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(40,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 41 returns key 20.
		 */
		private static Integer keyOf39(int p){
		Linkage linked=Linkage.cells.get(41);
		if(linked==null){
		try{
		linked=Linkage.keep(41,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(41,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 42 carries key 21, the third null entry in the base map.
		 */
		private static Object putEntry40(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(42);
		if(linked==null){
		try{
		linked=Linkage.keep(42,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(42,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 43 produces key 21.
		 */
		private static Integer keyOf41(int p){
		Linkage linked=Linkage.cells.get(43);
		if(linked==null){
		try{
		linked=Linkage.keep(43,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(43,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 44 carries key 22, a GSItems.RocketModules stack with damage 1.
		 */
		private static Object putEntry42(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(44);
		if(linked==null){
		try{
		linked=Linkage.keep(44,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(44,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 45 returns key 22.
		 */
		private static Integer keyOf43(int p){
		Linkage linked=Linkage.cells.get(45);
		if(linked==null){
		try{
		linked=Linkage.keep(45,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(45,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 46 carries key 23, a RocketModules stack with damage 3.
		 */
		private static Object putEntry44(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(46);
		if(linked==null){
		try{
		linked=Linkage.keep(46,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(46,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 47 produces key 23.
		 */
		private static Integer keyOf45(int p){
		Linkage linked=Linkage.cells.get(47);
		if(linked==null){
		try{
		linked=Linkage.keep(47,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(47,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 48 carries key 24, another RocketModules stack with damage 3.
		 */
		private static Object putEntry46(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(48);
		if(linked==null){
		try{
		linked=Linkage.keep(48,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(48,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 49 returns key 24.
		 */
		private static Integer keyOf47(int p){
		Linkage linked=Linkage.cells.get(49);
		if(linked==null){
		try{
		linked=Linkage.keep(49,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(49,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 50 carries key 25 with rocketTier1 damage 0; every variant overrides this key.
		 */
		private static Object putEntry48(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(50);
		if(linked==null){
		try{
		linked=Linkage.keep(50,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(50,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 51 produces key 25 for the base map.
		 */
		private static Integer keyOf49(int p){
		Linkage linked=Linkage.cells.get(51);
		if(linked==null){
		try{
		linked=Linkage.keep(51,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(51,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 52 hands over the first recipe. It links through recipeBootstrap against
		 * recipeType, and the NasaWorkbenchRecipe arrives typed as INasaWorkbenchRecipe, which is
		 * the type invokeExact matches.
		 */
		private static void addRecipe50(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(52);
		if(linked==null){
		try{
		linked=Linkage.keep(52,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(52,null,error);
	}
	}
		// The call stands as a statement with no cast, so invokeExact expects a void return, which
		// matches recipeType.
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 53 caches the bootstrap handle shared by all eight addRecipe helpers.
		 */
		private static MethodHandle recipeBootstrap(){
		Linkage linked=Linkage.cells.get(53);
		if(linked==null){
		try{
		linked=Linkage.keep(53,MethodHandles.lookup().findStatic(SchematicTier2Recipe.class,"",bootstrapType()),null);
	}catch(ReflectiveOperationException error){
		linked=Linkage.keep(53,null,Linkage.failure(error));
	}catch(LinkageError error){
		linked=Linkage.keep(53,null,error);
	}
	}
		return (MethodHandle)linked.get();
	}

		/**
		 * (INasaWorkbenchRecipe) -> void.
		 */
		private static MethodType recipeType(){
		Class<?>[]parameters={INasaWorkbenchRecipe.class};return 	MethodType.methodType(void.class,parameters);
		
	}

	/**
	 * Slot 54, first variant: the Blocks.field_150486_ae stack goes to key 19.
	 */
	private static Object putEntry51(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(54);
		if(linked==null){
		try{
		linked=Linkage.keep(54,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(54,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 55 produces key 19 for the first variant.
		 */
		private static Integer keyOf52(int p){
		Linkage linked=Linkage.cells.get(55);
		if(linked==null){
		try{
		linked=Linkage.keep(55,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(55,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 56 carries null for key 20 in the first variant.
		 */
		private static Object putEntry53(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(56);
		if(linked==null){
		try{
		linked=Linkage.keep(56,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(56,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 57 returns key 20.
		 */
		private static Integer keyOf54(int p){
		Linkage linked=Linkage.cells.get(57);
		if(linked==null){
		try{
		linked=Linkage.keep(57,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(57,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 58 carries null for key 21.
		 */
		private static Object putEntry55(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(58);
		if(linked==null){
		try{
		linked=Linkage.keep(58,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(58,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 59 produces key 21.
		 */
		private static Integer keyOf56(int p){
		Linkage linked=Linkage.cells.get(59);
		if(linked==null){
		try{
		linked=Linkage.keep(59,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(59,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 60 carries rocketTier1 damage 1 for key 25.
		 */
		private static Object putEntry57(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(60);
		if(linked==null){
		try{
		linked=Linkage.keep(60,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(60,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 61 returns key 25.
		 */
		private static Integer keyOf58(int p){
		Linkage linked=Linkage.cells.get(61);
		if(linked==null){
		try{
		linked=Linkage.keep(61,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(61,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 62 hands over the first damage-1 recipe.
		 */
		private static void addRecipe59(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(62);
		if(linked==null){
		try{
		linked=Linkage.keep(62,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(62,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

	/**
	 * Slot 63, second variant: null for key 19.
	 */
	private static Object putEntry60(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(63);
		if(linked==null){
		try{
		linked=Linkage.keep(63,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(63,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 64 produces key 19.
		 */
		private static Integer keyOf61(int p){
		Linkage linked=Linkage.cells.get(64);
		if(linked==null){
		try{
		linked=Linkage.keep(64,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(64,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 65 carries the block stack for key 20.
		 */
		private static Object putEntry62(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(65);
		if(linked==null){
		try{
		linked=Linkage.keep(65,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(65,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 66 returns key 20.
		 */
		private static Integer keyOf63(int p){
		Linkage linked=Linkage.cells.get(66);
		if(linked==null){
		try{
		linked=Linkage.keep(66,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(66,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 67 carries null for key 21.
		 */
		private static Object putEntry64(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(67);
		if(linked==null){
		try{
		linked=Linkage.keep(67,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(67,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 68 produces key 21.
		 */
		private static Integer keyOf65(int p){
		Linkage linked=Linkage.cells.get(68);
		if(linked==null){
		try{
		linked=Linkage.keep(68,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(68,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 69 carries rocketTier1 damage 1 for key 25.
		 */
		private static Object putEntry66(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(69);
		if(linked==null){
		try{
		linked=Linkage.keep(69,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(69,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 70 returns key 25.
		 */
		private static Integer keyOf67(int p){
		Linkage linked=Linkage.cells.get(70);
		if(linked==null){
		try{
		linked=Linkage.keep(70,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(70,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 71 hands over the second damage-1 recipe.
		 */
		private static void addRecipe68(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(71);
		if(linked==null){
		try{
		linked=Linkage.keep(71,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(71,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

	/**
	 * Slot 72, third variant: null for key 19.
	 */
	private static Object putEntry69(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(72);
		if(linked==null){
		try{
		linked=Linkage.keep(72,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(72,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 73 produces key 19.
		 */
		private static Integer keyOf70(int p){
		Linkage linked=Linkage.cells.get(73);
		if(linked==null){
		try{
		linked=Linkage.keep(73,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(73,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 74 carries null for key 20.
		 */
		private static Object putEntry71(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(74);
		if(linked==null){
		try{
		linked=Linkage.keep(74,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(74,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 75 returns key 20.
		 */
		private static Integer keyOf72(int p){
		Linkage linked=Linkage.cells.get(75);
		if(linked==null){
		try{
		linked=Linkage.keep(75,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(75,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 76 carries the block stack for key 21.
		 */
		private static Object putEntry73(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(76);
		if(linked==null){
		try{
		linked=Linkage.keep(76,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(76,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 77 produces key 21.
		 */
		private static Integer keyOf74(int p){
		Linkage linked=Linkage.cells.get(77);
		if(linked==null){
		try{
		linked=Linkage.keep(77,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(77,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 78 carries rocketTier1 damage 1 for key 25.
		 */
		private static Object putEntry75(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(78);
		if(linked==null){
		try{
		linked=Linkage.keep(78,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(78,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 79 returns key 25.
		 */
		private static Integer keyOf76(int p){
		Linkage linked=Linkage.cells.get(79);
		if(linked==null){
		try{
		linked=Linkage.keep(79,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(79,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 80 hands over the third damage-1 recipe.
		 */
		private static void addRecipe77(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(80);
		if(linked==null){
		try{
		linked=Linkage.keep(80,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(80,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 81, fourth variant: the block stack for key 19.
		 */
		private static Object putEntry78(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(81);
		if(linked==null){
		try{
		linked=Linkage.keep(81,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(81,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 82 produces key 19.
		 */
		private static Integer keyOf79(int p){
		Linkage linked=Linkage.cells.get(82);
		if(linked==null){
		try{
		linked=Linkage.keep(82,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(82,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 83 carries the block stack for key 20.
		 */
		private static Object putEntry80(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(83);
		if(linked==null){
		try{
		linked=Linkage.keep(83,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(83,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 84 returns key 20.
		 */
		private static Integer keyOf81(int p){
		Linkage linked=Linkage.cells.get(84);
		if(linked==null){
		try{
		linked=Linkage.keep(84,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(84,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 85 carries null for key 21.
		 */
		private static Object putEntry82(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(85);
		if(linked==null){
		try{
		linked=Linkage.keep(85,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(85,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 86 produces key 21.
		 */
		private static Integer keyOf83(int p){
		Linkage linked=Linkage.cells.get(86);
		if(linked==null){
		try{
		linked=Linkage.keep(86,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(86,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 87 hands over the first damage-2 recipe. Its key-25 entry came from slots 94 and 95
		 * further down.
		 */
		private static void addRecipe84(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(87);
		if(linked==null){
		try{
		linked=Linkage.keep(87,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(87,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 88, fifth variant: the block stack for key 19.
		 */
		private static Object putEntry85(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(88);
		if(linked==null){
		try{
		linked=Linkage.keep(88,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(88,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 89 produces key 19.
		 */
		private static Integer keyOf86(int p){
		Linkage linked=Linkage.cells.get(89);
		if(linked==null){
		try{
		linked=Linkage.keep(89,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(89,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 90 carries null for key 20.
		 */
		private static Object putEntry87(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(90);
		if(linked==null){
		try{
		linked=Linkage.keep(90,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(90,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 91 returns key 20.
		 */
		private static Integer keyOf88(int p){
		Linkage linked=Linkage.cells.get(91);
		if(linked==null){
		try{
		linked=Linkage.keep(91,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(91,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 92 carries the block stack for key 21.
		 */
		private static Object putEntry89(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(92);
		if(linked==null){
		try{
		linked=Linkage.keep(92,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(92,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 93 produces key 21.
		 */
		private static Integer keyOf90(int p){
		Linkage linked=Linkage.cells.get(93);
		if(linked==null){
		try{
		linked=Linkage.keep(93,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(93,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 94 carries rocketTier1 damage 2 for key 25 and is called by both the fourth and
		 * fifth variants; the second call finds the slot filled and reuses that site.
		 */
		private static Object putEntry91(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(94);
		if(linked==null){
		try{
		linked=Linkage.keep(94,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(94,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 95 produces key 25 for the same two variants. Because the slot is shared, a link
		 * failure here would stop both recipes.
		 */
		private static Integer keyOf92(int p){
		Linkage linked=Linkage.cells.get(95);
		if(linked==null){
		try{
		linked=Linkage.keep(95,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(95,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 96 hands over the second damage-2 recipe.
		 */
		private static void addRecipe93(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(96);
		if(linked==null){
		try{
		linked=Linkage.keep(96,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(96,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 97, sixth variant: null for key 19.
		 */
		private static Object putEntry94(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(97);
		if(linked==null){
		try{
		linked=Linkage.keep(97,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(97,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 98 produces key 19.
		 */
		private static Integer keyOf95(int p){
		Linkage linked=Linkage.cells.get(98);
		if(linked==null){
		try{
		linked=Linkage.keep(98,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(98,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 99 carries the block stack for key 20.
		 */
		private static Object putEntry96(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(99);
		if(linked==null){
		try{
		linked=Linkage.keep(99,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(99,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 100 returns key 20.
		 */
		private static Integer keyOf97(int p){
		Linkage linked=Linkage.cells.get(100);
		if(linked==null){
		try{
		linked=Linkage.keep(100,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(100,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 101 carries the block stack for key 21.
		 */
		private static Object putEntry98(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(101);
		if(linked==null){
		try{
		linked=Linkage.keep(101,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(101,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 102 produces key 21.
		 */
		private static Integer keyOf99(int p){
		Linkage linked=Linkage.cells.get(102);
		if(linked==null){
		try{
		linked=Linkage.keep(102,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(102,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 103 carries rocketTier1 damage 2 for key 25.
		 */
		private static Object putEntry100(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(103);
		if(linked==null){
		try{
		linked=Linkage.keep(103,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(103,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 104 returns key 25.
		 */
		private static Integer keyOf101(int p){
		Linkage linked=Linkage.cells.get(104);
		if(linked==null){
		try{
		linked=Linkage.keep(104,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(104,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 105 hands over the third damage-2 recipe.
		 */
		private static void addRecipe102(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(105);
		if(linked==null){
		try{
		linked=Linkage.keep(105,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(105,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 106, seventh variant: the block stack for key 19.
		 */
		private static Object putEntry103(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(106);
		if(linked==null){
		try{
		linked=Linkage.keep(106,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(106,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 107 produces key 19.
		 */
		private static Integer keyOf104(int p){
		Linkage linked=Linkage.cells.get(107);
		if(linked==null){
		try{
		linked=Linkage.keep(107,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(107,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 108 carries the block stack for key 20.
		 */
		private static Object putEntry105(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(108);
		if(linked==null){
		try{
		linked=Linkage.keep(108,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(108,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 109 returns key 20.
		 */
		private static Integer keyOf106(int p){
		Linkage linked=Linkage.cells.get(109);
		if(linked==null){
		try{
		linked=Linkage.keep(109,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(109,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 110 carries the block stack for key 21, making the count 3.
		 */
		private static Object putEntry107(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(110);
		if(linked==null){
		try{
		linked=Linkage.keep(110,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(110,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 111 produces key 21.
		 */
		private static Integer keyOf108(int p){
		Linkage linked=Linkage.cells.get(111);
		if(linked==null){
		try{
		linked=Linkage.keep(111,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(111,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 112 carries rocketTier1 damage 3 for key 25.
		 */
		private static Object putEntry109(HashMap p,Object q,Object r){
		Linkage linked=Linkage.cells.get(112);
		if(linked==null){
		try{
		linked=Linkage.keep(112,Linkage.link(putBootstrap(),MethodHandles.lookup(),"",putType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(112,null,error);
	}
	}
		try{
		return (Object)((CallSite)linked.get()).getTarget().invokeExact(p,q,r);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 113 returns key 25.
		 */
		private static Integer keyOf110(int p){
		Linkage linked=Linkage.cells.get(113);
		if(linked==null){
		try{
		linked=Linkage.keep(113,Linkage.link(keyBootstrap(),MethodHandles.lookup(),"",keyType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(113,null,error);
	}
	}
		try{
		return (Integer)((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

		/**
		 * Slot 114, the last slot, hands over the damage-3 recipe.
		 */
		private static void addRecipe111(INasaWorkbenchRecipe p){
		Linkage linked=Linkage.cells.get(114);
		if(linked==null){
		try{
		linked=Linkage.keep(114,Linkage.link(recipeBootstrap(),MethodHandles.lookup(),"",recipeType()),null);
	}catch(LinkageError error){
		linked=Linkage.keep(114,null,error);
	}
	}
		try{
		((CallSite)linked.get()).getTarget().invokeExact(p);
	}catch(Throwable thrown){
		throw Linkage.pass(thrown);
	}
	}

	// Holds one linked value (call site or method handle) or the error raised while linking it
	private static final class Linkage{

		/**
		 * 115 slots, indices 0 to 114, each owned by one helper method except that putEntry91 and
		 * keyOf92 are each called twice. A slot is written only through keep, by compareAndSet
		 * from null, so a new helper needs a new index and a larger array.
		 */
		static final AtomicReferenceArray<Linkage>cells=new AtomicReferenceArray<>(115);

		/**
		 * The linked CallSite or MethodHandle; it is null whenever error is set.
		 */
		final Object value;

		/**
		 * When this is non-null the link failed, and get throws this value.
		 */
		final LinkageError error;

		Linkage(Object value,LinkageError error){
		this.value=value;
		this.error=error;
	}

		/**
		 * Stores a new cell only if the slot is still empty, then reads the slot back. The first
		 * stored result wins, so two threads linking the same helper both end up with the same
		 * site or the same error.
		 */
		static Linkage keep(int index,Object value,LinkageError error){

		cells.compareAndSet(index,null,new Linkage(value,error));return cells.get(index);
	}

		/**
		 * Throws the same LinkageError instance on every call, so a failed helper fails the same
		 * way each time and never retries.
		 */
		Object get(){
		if(error!=null)throw error;
		return value;
	}

		/**
		 * Runs a bootstrap with the lookup, the name and the expected type, and checks the result
		 * before it can be stored.
		 */
		static Object link(MethodHandle bootstrap,Object...arguments){
		try{
		// invokeWithArguments spreads the varargs array: arguments[0] is the Lookup, arguments[1]
		// the empty name and arguments[2] the expected MethodType, matching bootstrapType's
		// Object, String, MethodType.
		Object site=bootstrap.invokeWithArguments(arguments);
		// A result that is not a CallSite fails here and is wrapped as a BootstrapMethodError
		// below.
		if(!(site instanceof CallSite))throw new ClassCastException();
		// The target type must equal arguments[2] exactly. For example, a site whose asType result
		// is (HashMap,Object,Object)Object passes only when putType was requested.
		if(!((CallSite)site).getTarget().type().equals(arguments[2]))throw new WrongMethodTypeException();
		return site;
	}catch(Error error){
		// An Error such as a LinkageError passes through unchanged. An Error outside LinkageError
		// escapes the helper's catch without being stored, so the next call tries linking again.
		throw error;
	}catch(Throwable thrown){
		// Every other throwable is wrapped, including the ClassCastException and the
		// WrongMethodTypeException thrown just above; BootstrapMethodError is a LinkageError, so
		// the helper's catch stores it.
		throw new BootstrapMethodError(thrown);
	}
	}

		/**
		 * Produces a plain value instead of a call site. It requires at least two declared
		 * parameters with Lookup first, invokes the bootstrap, and passes the result through
		 * identity for the class in arguments[2], which converts it to that type, unboxing when
		 * the class is primitive.
		 */
		static Object constant(MethodHandle bootstrap,Object...arguments){
		// The test reads the bootstrap's declared type, not the arguments, and a first parameter
		// declared as Object, as in bootstrapType, does not pass it.
		try{if(bootstrap.type().parameterCount()<2||
		bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class)throw new BootstrapMethodError();
		return MethodHandles.identity((Class<?>)arguments[2])
		.invoke(bootstrap.invokeWithArguments(arguments));
	}catch(Error error){
		throw error;
	}catch(Throwable thrown){
		throw new BootstrapMethodError(thrown);
	}
	}

		/**
		 * Converts a reflective lookup failure into a LinkageError so that it fits the cell's
		 * error field.
		 */
		static LinkageError failure(ReflectiveOperationException thrown){
		// A reflective exception that already wraps a LinkageError yields that cause unchanged.
		if(thrown.getCause()instanceof LinkageError)return(LinkageError)thrown.getCause();
		// IncompatibleClassChangeError is the default. The three checks below replace it for their
		// subtypes, and since those subtypes are siblings, at most one check matches.
		LinkageError error=new IncompatibleClassChangeError(thrown.getMessage());
		if(thrown instanceof IllegalAccessException)error=new IllegalAccessError(thrown.getMessage());
		if(thrown instanceof NoSuchMethodException)error=new NoSuchMethodError(thrown.getMessage());
		if(thrown instanceof NoSuchFieldException)error=new NoSuchFieldError(thrown.getMessage());
		// The cause is the original cause when there is one, otherwise the reflective exception
		// itself; a NoSuchMethodException without a cause gives a NoSuchMethodError whose getCause
		// is that exception.
		error.initCause(thrown.getCause()==null?thrown:thrown.getCause());return error;
	}

		// Rethrows any throwable unchecked
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown)throws T{throw (T)thrown;}
	}

}
