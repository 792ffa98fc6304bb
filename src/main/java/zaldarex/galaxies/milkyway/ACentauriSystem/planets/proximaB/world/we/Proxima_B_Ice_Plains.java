/*
 * Builds a Proxima B ice-plains biome for the world engine. The constructor sets terrain-noise
 * parameters, replaces the spawn list with one cold-blaze entry, and fills a single custom block
 * layer. The three layer-placement helpers don't place blocks themselves. Each one links a call
 * site on first use, through a bootstrap handle and a slot in Cell.cells, then invokes that site's
 * target with its own arguments unchanged. Each slot keeps its linked result or its linkage error,
 * so later calls reuse the stored call site or rethrow the stored error.
 */
package zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.systems.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;

import java.lang.invoke.MethodType;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

public class Proxima_B_Ice_Plains extends WE_Biome {

	// Call sites built by the two bootstrap methods below
	private static transient volatile Object[] callSites;

	// Bootstrap methods are resolved by name, so they keep their generated names
	private static Object 劻(Object receiver, String name, java.lang.invoke.MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Lazily creates the shared two-slot array; this method fills index 1 and the sibling
		// below fills index 0.
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[1] == null) {
			// The handle is found as a virtual method, so the receiver type is dropped from the
			// lookup type, then asType adapts it back to the full requested type, receiver
			// included.
			callSites[1] = new java.lang.invoke.ConstantCallSite(
					java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Ocean$Proxima_B_Ice_Plains.鲕("")),
							Proxima_B_Ocean$Proxima_B_Ice_Plains.鲕(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object 䃎(Object receiver, String name, java.lang.invoke.MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[0] == null) {
			callSites[0] = new java.lang.invoke.ConstantCallSite(
					java.lang.invoke.MethodHandles.lookup().findVirtual(Class.forName(Proxima_B_Forest$Proxima_B_Plains.䴖("")),
							Proxima_B_Forest$Proxima_B_Plains.䴖(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	public Proxima_B_Ice_Plains(WE_ChunkProvider chunkProvider)
	{
		super(0, false);
		
		// Generation parameters set below are fields inherited from WE_Biome; the surface height
		// is 68, and the map range runs from 0.6 to 1.2.
		this.func_76735_a(Proxima_B_Beach$Proxima_B_Plains.鐕(""));
	    this.biomeMinValueOnMap = 0.6D;
	    this.biomeMaxValueOnMap = 1.2D;
	    this.biomePersistence = 1.2D;
	    this.biomeNumberOfOctaves = 4;
	    this.biomeScaleX = 280.0D;
	    this.biomeScaleY = 1.7D;
	    this.biomeSurfaceHeight = 68;
	    this.biomeInterpolateQuality = 5;
	    this.field_76759_H = 0xEEDD44;
	    
		//Remove default decorations
		this.decorateChunkGen_List.clear();	
		
		// Remove default Layer
		 this.createChunkGen_InXZ_List.clear();
		
		//Spawnables
		mobs.clear();
		// The spawn list ends up holding exactly what getMonsters returns, and a subclass may
		// override that protected method.
		for(SpawnListEntry entry : getMonsters())this.mobs.add(entry);
		
		
		//Add custom Layer
		WE_BiomeLayer layer = new WE_BiomeLayer();
		
		// The layer is fully configured by these three calls before it is added to
		// createChunkGen_InXZ_List below.
		placeLayerBlocks(layer, ACBlocks.ProximaBBlocks, (byte)1, 
				ACBlocks.ProximaBBlocks, (byte)2, -256, 0, -4, -1, true);
		
		
		
			placeLayerBlocksAlt(layer,ACBlocks.ProximaBBlocks, (byte)3, 
					ACBlocks.ProximaBBlocks, (byte)1, -256, 0, -256, 0, false);


		
		
		
		placeLayerFill(layer,Blocks.field_150357_h, (byte)0,  0, 2, 0, 0, true);
		
		createChunkGen_InXZ_List.add(layer);
		
		
	}

	    protected BiomeGenBase.SpawnListEntry[] getMonsters()
	    {
	        // Uses Minecraft's SpawnListEntry order of weight, minimum group and maximum group, so
	        // cold blazes spawn with weight 100 in groups of exactly 4.
	        SpawnListEntry entry = new SpawnListEntry(EntityEvolvedColdBlaze.class, 100, 4, 4);
	        return new SpawnListEntry[] { entry };
	    }

	private static void placeLayerBlocks(WE_BiomeLayer layer, Block block, byte blockMeta, Block block2, byte blockMeta2, int maxHeight, int minHeight, int LandY, int SeaY,
			boolean flat) {
// The type must match the static types passed to invokeExact below exactly: void return and these
// ten parameters in order, or the call throws WrongMethodTypeException.
java.lang.invoke.MethodType type=java.lang.invoke.MethodType.methodType(void.class,
new Class<?>[] {
WE_BiomeLayer.class,
Block.class,
byte.class,
Block.class,
byte.class,
int.class,
int.class,
int.class,
int.class,
boolean.class});

// Slot 0 caches this helper's call site; a null slot means nothing has been linked yet.
Cell cell=(Cell)Cell.cells.get(0);
if(null==cell){
    try{
        // Cell.site calls the bootstrap handle with a lookup, an empty name and the type, and
        // rejects any result that is not a CallSite whose target type equals that type.
        Object result=Cell.site(bootstrapMethod0(),// bs
java.lang.invoke.MethodHandles.lookup(),// lkp
"",// n
type);// t
        // A LinkageError is cached rather than thrown here, so it surfaces from cell.get() on this
        // and every later call.
        cell=Cell.keep(0,result,null);
    }catch(java.lang.LinkageError failure){
        cell=Cell.keep(0,null,failure);
    }
}

try{
    ((java.lang.invoke.CallSite)cell.get()).getTarget().invokeExact(layer, block, blockMeta, block2, blockMeta2,
maxHeight, minHeight, LandY, SeaY,
flat);
}
catch(java.lang.Throwable throwable){
    // Cell.pass rethrows the throwable unchanged, checked ones included, without wrapping.
    throw Cell.pass(throwable);
}
	}

/**
 * Resolves a static method of this class taking (Object, String, MethodType) and returning Object,
 * and caches it in slot 1.
 */
private static java.lang.invoke.MethodHandle bootstrapMethod0(){

java.lang.invoke.MethodType type=java.lang.invoke.MethodType.methodType(
Object.class,
new Class<?>[] { Object.class, String.class, MethodType.class });

Cell cell=(Cell)Cell.cells.get(1);
if(null==cell){
    try{
        Object result=java.lang.invoke.MethodHandles.lookup().findStatic( zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Ice_Plains.class,// lookupClass
"",// n
type);// t
        cell=Cell.keep(1,result,null);
    }catch(java.lang.ReflectiveOperationException failure){
        // Reflective exceptions are turned into the matching LinkageError so they can be cached
        // and rethrown like the others.
        cell=Cell.keep(1,null,Cell.failure(failure));
    }catch(java.lang.LinkageError failure){
        cell=Cell.keep(1,null,failure);
    }
}
return (java.lang.invoke.MethodHandle)cell.get();
}

	private static void placeLayerBlocksAlt(WE_BiomeLayer layer, Block block, byte blockMeta, Block block2, byte blockMeta2,
			int maxHeight, int minHeight, int LandY, int SeaY, boolean flat) {
		{
	java.lang.invoke.MethodType type=java.lang.invoke.MethodType.methodType(void.class,
	new Class<?>[] {
	WE_BiomeLayer.class,
	Block.class,
	byte.class,
	Block.class,
	byte.class,
	int.class,
	int.class,
	int.class,
	int.class,
	boolean.class});
	
	// Shares bootstrapMethod0 with placeLayerBlocks but uses its own slot 2, so it gets a separate
	// call site.
	Cell cell=(Cell)Cell.cells.get(2);
	if(null==cell){
	    try{
	        Object result=Cell.site(bootstrapMethod0(),// bs
	java.lang.invoke.MethodHandles.lookup(),// lkp
	"",// n
	type);// t
	        cell=Cell.keep(2,result,null);
	    }catch(java.lang.LinkageError failure){
	        cell=Cell.keep(2,null,failure);
	    }
	}
	
	try{
	    ((java.lang.invoke.CallSite)cell.get()).getTarget().invokeExact(layer, block, blockMeta, block2, blockMeta2,
	maxHeight, minHeight, LandY, SeaY,
	flat);
	}
	catch(java.lang.Throwable throwable){
	    throw Cell.pass(throwable);
	}
		}
		
	}

	private static void placeLayerFill(WE_BiomeLayer layer, Block block, byte blockMeta, int maxHeight, int minHeight,
			int LandY, int SeaY, boolean flat) {
// Eight parameters rather than ten: a fill takes only one block and meta.
java.lang.invoke.MethodType type=java.lang.invoke.MethodType.methodType(void.class,
new Class<?>[] {
WE_BiomeLayer.class,
Block.class,
byte.class,
int.class,
int.class,
int.class,
int.class,
boolean.class});

// Slot 3 caches this call site; it is linked through bootstrapMethod1, whose handle lives in slot
// 4.
Cell cell=(Cell)Cell.cells.get(3);
if(null==cell){
    try{
        Object result=Cell.site(bootstrapMethod1(),// bs
java.lang.invoke.MethodHandles.lookup(),// lkp
"",// n
type);// t
        cell=Cell.keep(3,result,null);
    }catch(java.lang.LinkageError failure){
        cell=Cell.keep(3,null,failure);
    }
}

try{
    ((java.lang.invoke.CallSite)cell.get()).getTarget().invokeExact(layer, block, blockMeta, maxHeight, minHeight,
LandY, SeaY,
flat);
}
catch(java.lang.Throwable throwable){
    throw Cell.pass(throwable);
}
	}

private static java.lang.invoke.MethodHandle bootstrapMethod1(){

java.lang.invoke.MethodType type=java.lang.invoke.MethodType.methodType(
Object.class,
new Class<?>[] { Object.class, String.class, MethodType.class });

Cell cell=(Cell)Cell.cells.get(4);
if(null==cell){
    try{
        Object result=java.lang.invoke.MethodHandles.lookup().findStatic( zaldarex.galaxies.milkyway.ACentauriSystem.planets.proximaB.world.we.Proxima_B_Ice_Plains.class,// lookupClass
"",// n
type);// t
        cell=Cell.keep(4,result,null);
    }catch(java.lang.ReflectiveOperationException failure){
        cell=Cell.keep(4,null,Cell.failure(failure));
    }catch(java.lang.LinkageError failure){
        cell=Cell.keep(4,null,failure);
    }
}
return (java.lang.invoke.MethodHandle)cell.get();
}

// Lazily linked slots holding call sites, method handles or the linkage error that occurred
private static final class Cell
{
    /**
     * Five slots: 0, 2 and 3 hold the helpers' call sites, and 1 and 4 hold the two bootstrap
     * handles.
     */
    static final java.util.concurrent.atomic.AtomicReferenceArray<Cell> cells=new
java.util.concurrent.atomic.AtomicReferenceArray<>(5);
    final Object value;
    final LinkageError error;

    Cell(Object _value,LinkageError _error)
    {
        value=_value;
        error=_error;
    }

    static Cell keep(int idx,Object value,LinkageError error)
    {
        // compareAndSet lets only the first stored cell win when threads race, and the slot's
        // current cell is returned either way, so every caller sees the same outcome.
        cells.compareAndSet(idx,null,new Cell(value,error));
        return cells.get(idx);
    }

    Object get()
    {
        // A cached linkage failure is rethrown each time the slot is read, and linking is never
        // retried.
        if(null!=error) throw error;
        return value;
    }

    static Object site(java.lang.invoke.MethodHandle bs,Object... args)
    {
        try{
            Object out=bs.invokeWithArguments(args);
            if(!(out instanceof java.lang.invoke.CallSite))throw new ClassCastException();
            // args[2] is the requested MethodType, so a site linked with any other type is
            // rejected.
            if(!((java.lang.invoke.CallSite)out).getTarget().type().equals(args[2])) throw new
java.lang.invoke.WrongMethodTypeException();
            return out;
        }catch(java.lang.Error e){throw e;}
        catch(java.lang.Throwable e){throw new java.lang.BootstrapMethodError(e);}
    }

    static Object constant(java.lang.invoke.MethodHandle bs,Object... args)
    {
        try{
            // The handle must take at least two parameters, the first a Lookup; args[2] is treated
            // as the expected result class, and the result goes through an identity handle of that
            // class.
            if(bs.type().parameterCount()<2||bs.type().parameterType(0)!=java.lang.invoke.MethodHandles.Lookup.class)
                throw new java.lang.BootstrapMethodError();
            return java.lang.invoke.MethodHandles.identity((Class<?>)args[2]).invoke(bs.invokeWithArguments(args));
        }catch(java.lang.Error e){throw e;}
        catch(java.lang.Throwable e){throw new java.lang.BootstrapMethodError(e);}
    }

    static LinkageError failure(java.lang.ReflectiveOperationException e)
    {
        // A LinkageError cause is returned as is; otherwise, for example, a NoSuchMethodException
        // becomes a NoSuchMethodError whose cause is that exception.
        if(e.getCause() instanceof LinkageError)
            return (LinkageError)e.getCause();
        LinkageError err=new java.lang.IncompatibleClassChangeError(e.getMessage());
        if(e instanceof java.lang.IllegalAccessException) err=new
java.lang.IllegalAccessError(e.getMessage());
        if(e instanceof java.lang.NoSuchMethodException) err=new
java.lang.NoSuchMethodError(e.getMessage());
        if(e instanceof java.lang.NoSuchFieldException) err=new
java.lang.NoSuchFieldError(e.getMessage());
        err.initCause(null!=e.getCause()?e.getCause():e);
        return err;
    }

    /**
     * T is inferred as an unchecked type at each call site, so checked exceptions escape without
     * being declared; the RuntimeException return type only lets callers write throw, since the
     * method never returns.
     */
    static <T extends java.lang.Throwable>RuntimeException pass(java.lang.Throwable e) throws T
{ throw (T)e; }
}
}
