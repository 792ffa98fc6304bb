/*
 * Builds four workbench recipes, one for each pass of a loop, from a map of eighteen numbered slot
 * keys to item stacks. Each key is boxed through its own lazily linked call site, each entry is
 * stored through another, and each finished recipe is handed to a last one. A site is created once
 * by invoking a bootstrap handle and is then cached in a numbered cell of SLink.cells, so later
 * passes reuse it. A linkage failure is cached the same way and rethrown on every later use. The
 * three bootstrap methods keep their own separate three-slot cache in callSites.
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
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SchematicEngineRecipe
{
	/**
	 * Only the first call links anything. After that, every site and bootstrap handle is read from
	 * its cell, so a failure cached during the first call makes every later call fail the same
	 * way.
	 */
	public static void registerRecipeWorkBench()
	{
		// Four passes, i from 0 to 3. The output metadata is 2 + i*5, so the recipes produce
		// RocketParts with metadata 2, 7, 12 and 17.
		for (int i = 0; i <= 3; i++)
		{
			// A fresh map for each pass gives each recipe its own entries. Keys are the Integer
			// slot numbers 1 to 18.
			HashMap map = new HashMap();
			
			ItemStack A;
			
			// Pass 0 uses metadata 0 of AsteroidsItems.basicItem. Passes 1 to 3 use
			// HeavyDutyPlates with metadata i - 1, that is 0, 1 and 2.
			if (i == 0)
				A = new ItemStack(AsteroidsItems.basicItem, 1, 0);
			else
				A = new ItemStack(GSItems.HeavyDutyPlates, 1, i - 1);
			
			// The same ItemStack object A goes under keys 1, 3, 5, 6, 7, 10 and 11, so those
			// entries share one instance. Every other key gets a newly built stack.
			putSite0(map, boxSite1(1), A);
			// Keys 2, 4, 13 and 15 each get their own hydrogen pipe stack with metadata 0.
			putSite2(map, boxSite3(2), new ItemStack(Item.func_150898_a(MarsBlocks.hydrogenPipe), 1, 0));
			putSite4(map, boxSite5(3), A);
			putSite6(map, boxSite7(4), new ItemStack(Item.func_150898_a(MarsBlocks.hydrogenPipe), 1, 0));
			putSite8(map, boxSite9(5), A);
			putSite10(map, boxSite11(6), A);
			putSite12(map, boxSite13(7), A);
			// Keys 8 and 9 hold fuel canister stacks with metadata 1.
			putSite14(map, boxSite15(8), new ItemStack(GCItems.fuelCanister.func_77642_a(null), 1, 1));
			putSite16(map, boxSite17(9), new ItemStack(GCItems.fuelCanister.func_77642_a(null), 1, 1));
			putSite18(map, boxSite19(10), A);
			putSite20(map, boxSite21(11), A);
			// Keys 12, 16, 17 and 18 hold RocketParts with metadata 3 + i*5, one above the
			// output's metadata. Pass 0 gives 3 and pass 3 gives 18.
			putSite22(map, boxSite23(12), new ItemStack(GSItems.RocketParts, 1, 3 + i * 5));
			putSite24(map, boxSite25(13), new ItemStack(Item.func_150898_a(MarsBlocks.hydrogenPipe), 1, 0));
			// Key 14 holds metadata 1 of AsteroidsItems.basicItem in all four passes, whatever A
			// is.
			putSite26(map, boxSite27(14), new ItemStack(AsteroidsItems.basicItem, 1, 1));
			putSite28(map, boxSite29(15), new ItemStack(Item.func_150898_a(MarsBlocks.hydrogenPipe), 1, 0));
			putSite30(map, boxSite31(16), new ItemStack(GSItems.RocketParts, 1, 3 + i * 5));
			putSite32(map, boxSite33(17), new ItemStack(GSItems.RocketParts, 1, 3 + i * 5));
			putSite34(map, boxSite35(18), new ItemStack(GSItems.RocketParts, 1, 3 + i * 5));
			// The recipe is built only after all eighteen entries are stored. It goes through the
			// call site in cell 38, not a direct call.
			addRecipeSite(new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, 2 + i * 5), map));
		}
	}
	/**
	 * Three slots, one for each bootstrap method below, allocated by whichever of them runs first.
	 */
	private static transient volatile Object[] callSites;
	// Bootstrap methods, looked up by name, that bind the call sites below.
	private static Object 쓸(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// The same array serves all three bootstrap methods. Each of them checks for it, so any of
		// them can run first.
		if (callSites == null) {
			callSites = new Object[3];
		}
		// The lookup and name arguments are ignored. The class and method come from calls on
		// another class, and the method is found as a virtual one with the first parameter dropped
		// from the type, so the call's first argument becomes the receiver. For example, a
		// (HashMap, Object, Object)Object type looks up (Object, Object)Object on that class.
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")), SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		// Once slot 0 is filled, later calls return that same site whatever type they pass, so
		// only the first caller's type shapes it.
		return callSites[0];
	}
	private static Object 삻(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[1] == null) {
			// Unlike the first bootstrap, this one looks up a static method with the full call
			// type, so every argument is passed as a parameter. asType adapts the handle it finds
			// to exactly that type.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicBoosterRecipe$SchematicTier2Recipe.漷("")), SchematicBoosterRecipe$SchematicTier2Recipe.漷(""), type).asType(type));
		}
		return callSites[1];
	}
	private static Object 㲑(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[2] == null) {
			// This does the same lookup as the second bootstrap but caches the site in slot 2, so
			// the two never share a site.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicBoosterRecipe$SchematicTier2Recipe.漷("")), SchematicBoosterRecipe$SchematicTier2Recipe.漷(""), type).asType(type));
		}
		return callSites[2];
	}
	 /**
	  * Stores the entry for key 1 through the site in cell 0. The site's target is invoked with
	  * (HashMap, Object, Object), and its Object result is returned.
	  */
	 private static Object putSite0(HashMap map, Object key, Object value)
	 {
	   // A null cell means this site was never linked. A cell that holds a cached failure is not
	   // null, so a failed link is never retried.
	   Object linked = SLink.cells.get(0);
	   if (linked == null) {
	     try
	     {
	       // The bootstrap handle is invoked with this class's lookup, an empty name and the exact
	       // call type. keep stores the result only if the cell is still empty and returns
	       // whatever the cell holds.
	       linked = SLink.keep(
	         0, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       // Caching the error means every later call rethrows it from get() instead of trying to
	       // link again.
	       linked = SLink.keep(0, null, error);
	     }
	   }
	   try
	   {
	     // invokeExact needs the argument and return types to match the target's type exactly.
	     // That is why the parameters are declared HashMap, Object and Object and the result is
	     // Object.
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     // pass rethrows the throwable unchanged, checked or not. The throw keyword here only
	     // tells the compiler that the method ends.
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Finds the bootstrap handle used by every map-entry site and caches it in cell 1, so all
	  * eighteen entry sites share one lookup.
	  */
	 private static MethodHandle mapPutHandle()
	 {
	   SLink linked = SLink.cells.get(1);
	   if (linked == null) {
	     try
	     {
	       // findStatic searches this class for a static method with the (Object, String,
	       // MethodType)Object shape, the shape the three bootstrap methods above have.
	       linked = 
	         SLink.keep(
	         1, 
	         MethodHandles.lookup().findStatic(SchematicEngineRecipe.class, 
	         "", 
	         handleType()), 
	         null);
	     }
	     catch (ReflectiveOperationException error)
	     {
	       // A reflective failure is turned into the matching LinkageError by failure, so it can
	       // be cached and rethrown like any other linkage error.
	       linked = SLink.keep(1, null, SLink.failure(error));
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(1, null, error);
	     }
	   }
	   // If the lookup failed, get() throws the cached error, so every entry site fails to link in
	   // the same way.
	   return (MethodHandle)linked.get();
	 }
	 /**
	  * Parameter and return shape shared by the three bootstrap methods.
	  */
	 private static MethodType handleType() {
	   return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	 }
	 /**
	  * Exact type of each map-entry call. SLink.site rejects a site whose target type differs from
	  * it.
	  */
	 private static MethodType mapPutType() {
	   return MethodType.methodType(Object.class, new Class[] { HashMap.class, Object.class, Object.class });
	 }
	 /**
	  * Boxes key 1 through the site in cell 2. Every pass calls it with the same value, 1.
	  */
	 private static Integer boxSite1(int value)
	 {
	   SLink linked = SLink.cells.get(2);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         2, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(2, null, error);
	     }
	   }
	   try
	   {
	     // The Integer cast is part of the exact (int)Integer signature that invokeExact requires.
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Bootstrap handle for all eighteen boxing sites, found the same way as mapPutHandle but
	  * cached in cell 3.
	  */
	 private static MethodHandle boxIntHandle()
	 {
	   SLink linked = SLink.cells.get(3);
	   if (linked == null) {
	     try
	     {
	       linked = 
	         SLink.keep(
	         3, 
	         MethodHandles.lookup().findStatic(SchematicEngineRecipe.class, 
	         "", 
	         handleType()), 
	         null);
	     }
	     catch (ReflectiveOperationException error)
	     {
	       linked = SLink.keep(3, null, SLink.failure(error));
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(3, null, error);
	     }
	   }
	   return (MethodHandle)linked.get();
	 }
	 /**
	  * The exact type every boxing site must have: int in, Integer out.
	  */
	 private static MethodType boxIntType() {
	   return MethodType.methodType(Integer.class, new Class[] { Integer.TYPE });
	 }
	 /**
	  * Entry site for key 2, the first hydrogen pipe, cached in cell 4. It shares the handle in
	  * cell 1 but links its own site.
	  */
	 private static Object putSite2(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(4);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         4, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(4, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 2. Its site lives in cell 5, separate from the other boxing sites even though
	  * they all use one bootstrap handle.
	  */
	 private static Integer boxSite3(int value)
	 {
	   SLink linked = SLink.cells.get(5);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         5, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(5, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 3, which receives the shared stack A, cached in cell 6.
	  */
	 private static Object putSite4(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(6);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         6, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(6, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 3 through cell 7.
	  */
	 private static Integer boxSite5(int value)
	 {
	   SLink linked = SLink.cells.get(7);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         7, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(7, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 4, the second hydrogen pipe, cached in cell 8.
	  */
	 private static Object putSite6(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(8);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         8, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(8, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 4 through cell 9.
	  */
	 private static Integer boxSite7(int value)
	 {
	   SLink linked = SLink.cells.get(9);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         9, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(9, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 5, another use of A, cached in cell 10.
	  */
	 private static Object putSite8(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(10);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         10, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(10, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 5 through cell 11.
	  */
	 private static Integer boxSite9(int value)
	 {
	   SLink linked = SLink.cells.get(11);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         11, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(11, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 6, cached in cell 12.
	  */
	 private static Object putSite10(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(12);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         12, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(12, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 6 through cell 13.
	  */
	 private static Integer boxSite11(int value)
	 {
	   SLink linked = SLink.cells.get(13);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         13, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(13, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 7, the last of the first run of A entries, cached in cell 14.
	  */
	 private static Object putSite12(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(14);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         14, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(14, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 7 through cell 15.
	  */
	 private static Integer boxSite13(int value)
	 {
	   SLink linked = SLink.cells.get(15);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         15, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(15, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 8, the first fuel canister, cached in cell 16.
	  */
	 private static Object putSite14(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(16);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         16, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(16, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 8 through cell 17.
	  */
	 private static Integer boxSite15(int value)
	 {
	   SLink linked = SLink.cells.get(17);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         17, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(17, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 9, the second fuel canister, cached in cell 18.
	  */
	 private static Object putSite16(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(18);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         18, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(18, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 9 through cell 19.
	  */
	 private static Integer boxSite17(int value)
	 {
	   SLink linked = SLink.cells.get(19);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         19, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(19, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 10, an A entry, cached in cell 20.
	  */
	 private static Object putSite18(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(20);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         20, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(20, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 10 through cell 21.
	  */
	 private static Integer boxSite19(int value)
	 {
	   SLink linked = SLink.cells.get(21);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         21, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(21, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 11, the last A entry, cached in cell 22.
	  */
	 private static Object putSite20(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(22);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         22, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(22, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 11 through cell 23.
	  */
	 private static Integer boxSite21(int value)
	 {
	   SLink linked = SLink.cells.get(23);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         23, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(23, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 12, the first RocketParts input, cached in cell 24.
	  */
	 private static Object putSite22(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(24);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         24, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(24, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 12 through cell 25.
	  */
	 private static Integer boxSite23(int value)
	 {
	   SLink linked = SLink.cells.get(25);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         25, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(25, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 13, the third hydrogen pipe, cached in cell 26.
	  */
	 private static Object putSite24(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(26);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         26, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(26, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 13 through cell 27.
	  */
	 private static Integer boxSite25(int value)
	 {
	   SLink linked = SLink.cells.get(27);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         27, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(27, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 14, the basicItem with metadata 1, cached in cell 28.
	  */
	 private static Object putSite26(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(28);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         28, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(28, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 14 through cell 29.
	  */
	 private static Integer boxSite27(int value)
	 {
	   SLink linked = SLink.cells.get(29);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         29, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(29, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 15, the last hydrogen pipe, cached in cell 30.
	  */
	 private static Object putSite28(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(30);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         30, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(30, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 15 through cell 31.
	  */
	 private static Integer boxSite29(int value)
	 {
	   SLink linked = SLink.cells.get(31);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         31, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(31, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 16, a RocketParts input, cached in cell 32.
	  */
	 private static Object putSite30(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(32);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         32, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(32, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 16 through cell 33.
	  */
	 private static Integer boxSite31(int value)
	 {
	   SLink linked = SLink.cells.get(33);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         33, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(33, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 17, cached in cell 34.
	  */
	 private static Object putSite32(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(34);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         34, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(34, null, error);
	     }
	   }
	   try
	   {
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 17 through cell 35.
	  */
	 private static Integer boxSite33(int value)
	 {
	   SLink linked = SLink.cells.get(35);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         35, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(35, null, error);
	     }
	   }
	   try
	   {
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Entry site for key 18, the last entry, cached in cell 36. After it the map is complete and
	  * the recipe is built.
	  */
	 private static Object putSite34(HashMap map, Object key, Object value)
	 {
	   Object linked = SLink.cells.get(36);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         36, 
	         SLink.site(mapPutHandle(), MethodHandles.lookup(), "", mapPutType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(36, null, error);
	     }
	   }
	   try
	   {
	     // A failure raised by the target itself is not cached. It only propagates through pass
	     // below, so the next call invokes the target again.
	     return ((CallSite)((SLink)linked).get()).getTarget().invokeExact(map, key, value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Boxes key 18 through cell 37, the last boxing cell.
	  */
	 private static Integer boxSite35(int value)
	 {
	   SLink linked = SLink.cells.get(37);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         37, 
	         SLink.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(37, null, error);
	     }
	   }
	   try
	   {
	     // Same exact (int)Integer invocation as every other boxing site.
	     return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
	   }
	   catch (Throwable thrown)
	   {
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Passes the finished recipe to the site in cell 38, whose target has type
	  * (INasaWorkbenchRecipe)void, so nothing comes back.
	  */
	 private static void addRecipeSite(INasaWorkbenchRecipe recipe)
	 {
	   Object linked = SLink.cells.get(38);
	   if (linked == null) {
	     try
	     {
	       linked = SLink.keep(
	         38, 
	         SLink.site(recipeHandle(), MethodHandles.lookup(), "", recipeType()), 
	         null);
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(38, null, error);
	     }
	   }
	   try
	   {
	     ((CallSite)((SLink)linked).get()).getTarget().invokeExact(recipe);
	   }
	   catch (Throwable thrown)
	   {
	     // Errors from linking or from the target are rethrown unchanged, so
	     // registerRecipeWorkBench stops at the first pass that fails.
	     throw SLink.pass(thrown);
	   }
	 }
	 /**
	  * Bootstrap handle for the recipe site, cached in cell 39, the last of the forty cells.
	  */
	 private static MethodHandle recipeHandle()
	 {
	   SLink linked = SLink.cells.get(39);
	   if (linked == null) {
	     try
	     {
	       linked = 
	         SLink.keep(
	         39, 
	         MethodHandles.lookup().findStatic(SchematicEngineRecipe.class, 
	         "", 
	         handleType()), 
	         null);
	     }
	     catch (ReflectiveOperationException error)
	     {
	       linked = SLink.keep(39, null, SLink.failure(error));
	     }
	     catch (LinkageError error)
	     {
	       linked = SLink.keep(39, null, error);
	     }
	   }
	   return (MethodHandle)linked.get();
	 }
	 /**
	  * void matches the recipe call, which returns nothing.
	  */
	 private static MethodType recipeType() {
	   return MethodType.methodType(void.class, new Class[] { INasaWorkbenchRecipe.class });
	 }
	 // Lazily linked call sites and bootstrap handles, cached per slot together with any linkage failure.
	 private static final class SLink
	 {
	   /**
	    * The linked site or handle. It is null when linking failed.
	    */
	   final Object value;
	   /**
	    * The failure to rethrow, or null on success. The callers here set either a value or an
	    * error, never both.
	    */
	   final LinkageError error;
	   /**
	    * Forty cells. Cells 1 and 3 hold the shared entry and boxing bootstrap handles, cells 0
	    * and 2 the first entry and boxing sites, and from 4 to 37 even cells hold entry sites and
	    * odd cells boxing sites. Cell 38 holds the recipe site and cell 39 its handle.
	    */
	   static final AtomicReferenceArray<SLink> cells = new AtomicReferenceArray(40);
	   SLink(Object value, LinkageError error) { 
			this.value = value; 
			this.error = error; 
	   }
	   static SLink keep(int cell, Object value, LinkageError error)
	   {
	     // compareAndSet installs the new holder only if the cell is still null. If two threads
	     // race, the loser's holder is dropped and both read back the winner, so each cell settles
	     // on one result.
	     cells.compareAndSet(cell, null, new SLink(value, error));
	     return (SLink)cells.get(cell);
	   }
	   /**
	    * Throwing the stored error on each read makes a failed link fail the same way at every
	    * call.
	    */
	   Object get() { if (error != null) throw error;
	     return value;
	   }
	   /**
	    * Runs a bootstrap handle with (lookup, name, type). It checks that the result is a
	    * CallSite whose target type equals arguments[2], the type the caller will use with
	    * invokeExact.
	    */
	   static Object site(MethodHandle bootstrap, Object... arguments)
	   {
	     try
	     {
	       Object made = bootstrap.invokeWithArguments(arguments);
	       // A result that is not a CallSite raises ClassCastException here.
	       if (!(made instanceof CallSite))
	         throw new ClassCastException();
	       // A mismatched target type raises WrongMethodTypeException here, before any caller can
	       // reach invokeExact.
	       if (!((CallSite)made).getTarget().type().equals(arguments[2]))
	         throw new WrongMethodTypeException();
	       return made;
	     }
	     catch (Error error)
	     {
	       // Errors pass through unchanged. The two exceptions thrown above are not Errors, so
	       // they are wrapped below.
	       throw error;
	     }
	     catch (Throwable thrown)
	     {
	       // Any other throwable, checked ones from the bootstrap included, becomes a
	       // BootstrapMethodError, which is a LinkageError. The callers' catch blocks can then
	       // cache it.
	       throw new BootstrapMethodError(thrown);
	     }
	   }
	   /**
	    * Variant for bootstraps that return a plain value. The handle must take at least two
	    * parameters and have MethodHandles.Lookup first, or BootstrapMethodError is thrown.
	    */
	   static Object constant(MethodHandle bootstrap, Object... arguments)
	   {
	     try
	     {
	       if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
	         throw new BootstrapMethodError();
	       // invoke, unlike invokeExact, lets the identity handle's type adapt, which casts the
	       // bootstrap's result to the class in arguments[2]. A wrong type surfaces as
	       // ClassCastException and is then wrapped.
	       return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
	     }
	     catch (Error error)
	     {
	       throw error;
	     }
	     catch (Throwable thrown)
	     {
	       throw new BootstrapMethodError(thrown);
	     }
	   }
	   /**
	    * Maps a reflective exception to the matching LinkageError subtype so it can be cached
	    * beside other linkage failures.
	    */
	   static LinkageError failure(ReflectiveOperationException thrown)
	   {
	     // A cause that is already a LinkageError is returned as is.
	     if ((thrown.getCause() instanceof LinkageError))
	       return (LinkageError)thrown.getCause();
	     // IncompatibleClassChangeError is the default. The checks below replace it for access,
	     // missing method and missing field, and those three exception types never overlap.
	     Object error = new IncompatibleClassChangeError(thrown.getMessage());
	     if ((thrown instanceof IllegalAccessException))
	       error = new IllegalAccessError(thrown.getMessage());
	     if ((thrown instanceof NoSuchMethodException))
	       error = new NoSuchMethodError(thrown.getMessage());
	     if ((thrown instanceof NoSuchFieldException))
	       error = new NoSuchFieldError(thrown.getMessage());
	     ((LinkageError)error).initCause(thrown.getCause() == null ? thrown : thrown.getCause());
	     // Just above, the returned error's cause was set to the exception's own cause if it has
	     // one, otherwise to the exception itself.
	     return (LinkageError)error;
	   }
	   /**
	    * The unchecked cast to T is erased, so the throwable is rethrown as it is, even a checked
	    * one. The RuntimeException return is never produced and only lets callers write throw.
	    */
	   static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown;
	   }
	 }
}
