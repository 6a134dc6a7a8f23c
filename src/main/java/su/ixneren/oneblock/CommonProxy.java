/*
 * Runs the mod's three lifecycle phases (preInit, init, postInit) by routing every step through a
 * private static helper that links a CallSite on first use and then invokes its target. Each
 * helper owns one fixed slot in the shared atomic array CallSiteCell.cells. On first call it asks
 * the bootstrap method, found once through bootstrapHandle, for a call site with a given name
 * string and MethodType. It then calls the target with invokeExact, passing its own arguments plus
 * two long values. Link failures are stored in the slot, so later calls rethrow them instead of
 * relinking. The order of steps inside each phase method is the order the targets run in.
 */
package su.ixneren.oneblock;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

public class CommonProxy {
	/**
	 * None of the methods in this class read or write this field; the state declared in init is a
	 * separate local.
	 */
	public static int state;

    /**
     * Runs five linked steps in order; resolveConfigFile must return before register can run,
     * because its File result is register's argument.
     */
    public void preInit(FMLPreInitializationEvent event) {
        // Every call in preInit gets this same last argument, while the first long differs per
        // step; init and postInit use their own shared value.
        long declaringHandle = 138077829700285L;
        register(resolveConfigFile(event, -7318994638401572705L, declaringHandle), -7323629605682472268L, declaringHandle);

        applyConfig(event, -7237518535104021787L, declaringHandle);
        prepareLoader(event, -7265159055954628895L, declaringHandle);
        finishPreInit(event, -7323828924446719323L, declaringHandle);
    }

    /**
     * Eleven linked steps run in a fixed order, with values flowing between them: createSide feeds
     * checkEnabled, whose boolean goes to setFlag; networkRegistry and createMod supply the first
     * two arguments of wireProxies.
     */
    public void init(FMLInitializationEvent event) {
        long declaringHandle = 45133159348919L;

        // The int is read once, before any other step runs, and the check at the end of init tests
        // this captured value rather than a fresh read.
        int state = readIntKey(4207420050749099115L, declaringHandle);

        boolean enabled =
        		checkEnabled(createSide(event, 4298436991874967175L, declaringHandle), 4244017581198614899L, declaringHandle);

        setFlag(enabled, 4318731375670108567L, declaringHandle);

        // Java evaluates these arguments left to right, so networkRegistry links and runs before
        // createMod, and a new GuiHandler is built on each call of init.
        wireProxies(
                networkRegistry(4196755045558190201L, declaringHandle),
                createMod(4202990672459569645L, declaringHandle),
                new su.ixneren.oneblock.common.GuiHandler(), 4183433007080234717L, declaringHandle);

        initBlocks(event, 4215089541692215845L, declaringHandle);
        initItems(event, 4189004035739796948L, declaringHandle);
        initWorld(4198977854192178688L, declaringHandle);

        // When the captured value is non-zero, the counter is read, raised by one and written
        // back; for example, a read of 4 writes 5. Both calls pass the same first long, and a zero
        // state skips both.
        if (state != 0) {
            int counter = nextCounter(4299058385844632081L, declaringHandle);
            counter++;
            writeCounter(counter, 4299058385844632081L, declaringHandle);
        }
    }

    /**
     * Overload resolution picks the private three-argument postInit, so this is not a recursive
     * call.
     */
    public void postInit(FMLPostInitializationEvent event) {
        postInit(event, -7709936668523153539L, 39035789219165L);
    }

    /**
     * Uses slot 0: the cell is fetched and, if empty, a call site of type (Object,long,long)void
     * is linked; a LinkageError from linking is stored in the slot in place of a site.
     */
    private static void register(Object a, long d, long h) {
		try{
		int k = 0;
		CallSiteCell s = CallSiteCell.cells.get(k);
		// Two threads can both find the slot empty and both link; keep only stores the first cell,
		// and each thread uses whatever cell ends up stored.
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

	/**
	 * Slot 1 caches the handle to static method a on CallSiteBootstrap, so the reflective lookup
	 * happens at most once. A ReflectiveOperationException is turned into a LinkageError by
	 * failure and cached like any other link error.
	 */
	private static java.lang.invoke.MethodHandle bootstrapHandle(){int k=1;CallSiteCell s=CallSiteCell.cells.get(k);if(s==null){try{s=CallSiteCell.keep(k,java.lang.invoke.MethodHandles.lookup().findStatic(su.ixneren.oneblock.common.CallSiteBootstrap.class,"a",bootstrapType()),null);}catch(java.lang.ReflectiveOperationException e){s=CallSiteCell.keep(k,null,CallSiteCell.failure(e));}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}return (java.lang.invoke.MethodHandle)s.get();}
		/**
		 * The standard bootstrap shape: lookup, name and requested type in, CallSite out.
		 */
		private static java.lang.invoke.MethodType bootstrapType(){return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class,new Class[]{java.lang.invoke.MethodHandles.Lookup.class,String.class,java.lang.invoke.MethodType.class});}
		private static java.lang.invoke.MethodType typeObjectLongLongVoid(){return java.lang.invoke.MethodType.methodType(void.class,new Class<?>[]{Object.class,long.class,long.class});}
	

    /**
     * Slot 2; the result cast to File is sound because site rejects any call site whose target
     * type differs from typeObjectLongLongFile.
     */
    private static java.io.File resolveConfigFile(Object a, long d, long h) {
		try{
		int k = 2;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00b5",typeObjectLongLongFile()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (java.io.File) ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeObjectLongLongFile(){return java.lang.invoke.MethodType.methodType(java.io.File.class,new Class<?>[]{Object.class,long.class,long.class});}
	

    /**
     * Slot 3; it has the same name string and type as register but its own slot, so it links its
     * own call site.
     */
    private static void applyConfig(Object a, long d, long h) {
		try{
		int k = 3;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 4, same shape as register.
     */
    private static void prepareLoader(Object a, long d, long h) {
		try{
		int k = 4;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

	       ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		 
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 5, same shape as register.
     */
    private static void finishPreInit(Object a, long d, long h) {
		try{
		int k = 5;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 6; takes only the two longs and returns an int.
     */
    private static int readIntKey(long d, long h) {
		try{
		int k = 6;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00ba",typeLongLongInt()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (int) ((CallSite) s.get()).getTarget().invokeExact((long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

		private static java.lang.invoke.MethodType typeLongLongInt(){return java.lang.invoke.MethodType.methodType(int.class,new Class<?>[]{long.class,long.class});}

    /**
     * Slot 7; the boolean is passed unboxed, matching typeBoolLongLongVoid exactly.
     */
    private static void setFlag(boolean a, long d, long h) {
		try{
		int k = 7;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeBoolLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((boolean) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeBoolLongLongVoid(){return java.lang.invoke.MethodType.methodType(void.class,new Class<?>[]{boolean.class,long.class,long.class});}

    /**
     * Slot 8; returns the boolean that init passes to setFlag.
     */
    private static boolean checkEnabled(Object a, long d, long h) {
		try{
		int k = 8;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00b5",typeObjectLongLongBool()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (boolean) ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeObjectLongLongBool(){return java.lang.invoke.MethodType.methodType(boolean.class,new Class<?>[]{Object.class,long.class,long.class});}

    /**
     * Slot 9; returns the Side that init passes to checkEnabled.
     */
    private static cpw.mods.fml.relauncher.Side createSide(Object a, long d, long h) {
		try{
		int k = 9;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00b5",typeObjectLongLongSide()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (cpw.mods.fml.relauncher.Side) ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeObjectLongLongSide(){return java.lang.invoke.MethodType.methodType(cpw.mods.fml.relauncher.Side.class,new Class<?>[]{Object.class,long.class,long.class});}

    /**
     * Slot 10; the only five-argument site, with three Object arguments ahead of the two longs.
     */
    private static void wireProxies(Object p, Object m, Object g, long d, long h) {
		try{
		int k = 10;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00b5",typeObjectObjectObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) p,(Object) m,(Object) g,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeObjectObjectObjectLongLongVoid(){return java.lang.invoke.MethodType.methodType(void.class,new Class<?>[]{Object.class,Object.class,Object.class,long.class,long.class});}

    /**
     * Slot 11.
     */
    private static cpw.mods.fml.common.network.NetworkRegistry networkRegistry(long d, long h) {
		try{
		int k = 11;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00ba",typeLongLongNetworkRegistry()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (cpw.mods.fml.common.network.NetworkRegistry) ((CallSite) s.get()).getTarget().invokeExact((long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeLongLongNetworkRegistry(){return java.lang.invoke.MethodType.methodType(cpw.mods.fml.common.network.NetworkRegistry.class,new Class<?>[]{long.class,long.class});}

    /**
     * Slot 12.
     */
    private static su.ixneren.oneblock.MetaOneBlock createMod(long d, long h) {
		try{
		int k = 12;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00ba",typeLongLongMetaOneBlock()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (su.ixneren.oneblock.MetaOneBlock) ((CallSite) s.get()).getTarget().invokeExact((long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeLongLongMetaOneBlock(){return java.lang.invoke.MethodType.methodType(su.ixneren.oneblock.MetaOneBlock.class,new Class<?>[]{long.class,long.class});}

    /**
     * Slot 13.
     */
    private static void initBlocks(Object a, long d, long h) {
		try{
		int k = 13;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 14.
     */
    private static void initItems(Object a, long d, long h) {
		try{
		int k = 14;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 15; takes only the two longs.
     */
    private static void initWorld(long d, long h) {
		try{
		int k = 15;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

		private static java.lang.invoke.MethodType typeLongLongVoid(){return java.lang.invoke.MethodType.methodType(void.class,new Class<?>[]{long.class,long.class});}

    /**
     * Slot 16; shares typeLongLongInt with readIntKey but links separately in its own slot.
     */
    private static int nextCounter(long d, long h) {
		try{
		int k = 16;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00ba",typeLongLongInt()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		    return (int) ((CallSite) s.get()).getTarget().invokeExact((long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    /**
     * Slot 17; the only site with an int first parameter.
     */
    private static void writeCounter(int a, long d, long h) {
		try{
		int k = 17;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00eb",typeIntLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((int) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

    
		private static java.lang.invoke.MethodType typeIntLongLongVoid(){return java.lang.invoke.MethodType.methodType(void.class,new Class<?>[]{int.class,long.class,long.class});}

    /**
     * Slot 18, the highest index the cells array can hold.
     */
    private static void postInit(Object a, long d, long h) {
		try{
		int k = 18;
		CallSiteCell s = CallSiteCell.cells.get(k);
		if(s==null){try{s=CallSiteCell.keep(k,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"\u00f9",typeObjectLongLongVoid()),null);}catch(LinkageError e){s=CallSiteCell.keep(k,null,e);}}

		   ((CallSite) s.get()).getTarget().invokeExact((Object) a,(long) d,(long) h);
		}catch(Throwable _t) {throw CallSiteCell.pass(_t);}
	
    }

	
		// Lazily linked call sites, one cell per site; a linkage failure is kept and rethrown on each use.
		private static final class CallSiteCell{
			/**
			 * Size 19 covers slots 0 through 18; a helper given index 19 or more would throw
			 * IndexOutOfBoundsException when it reads its slot.
			 */
			static final java.util.concurrent.atomic.AtomicReferenceArray<CallSiteCell>cells=new java.util.concurrent.atomic.AtomicReferenceArray<>(19);
			/**
			 * Holds a CallSite, or a MethodHandle in slot 1; it is null whenever error is set.
			 */
			final Object value;
			final LinkageError error;
			CallSiteCell(Object value,LinkageError error){this.value=value;this.error=error;}
			/**
			 * compareAndSet fills the slot only while it is empty, so an earlier success or
			 * failure is never replaced, and the stored cell is returned even if this call lost
			 * the race.
			 */
			static CallSiteCell keep(int i,Object value,LinkageError error){cells.compareAndSet(i,null,new CallSiteCell(value,error));return cells.get(i);}
			/**
			 * A failed slot never relinks: every later use throws the same stored error.
			 */
			Object get(){if(error!=null)throw error;return value;}
			/**
			 * Calls the bootstrap with lookup, name and type, then requires a CallSite whose
			 * target type equals the requested type in a[2]. Errors pass through unchanged.
			 * Anything else, including the ClassCastException and WrongMethodTypeException thrown
			 * here, is wrapped in BootstrapMethodError, a LinkageError, so callers cache it.
			 */
			static Object site(java.lang.invoke.MethodHandle b,Object... a){try{Object r=b.invokeWithArguments(a);if(!(r instanceof java.lang.invoke.CallSite))throw new ClassCastException();if(!((java.lang.invoke.CallSite)r).getTarget().type().equals(a[2]))throw new java.lang.invoke.WrongMethodTypeException();return r;}catch(Error e){throw e;}catch(Throwable t){throw new BootstrapMethodError(t);}}
			static Object constant(java.lang.invoke.MethodHandle b,Object... a){try{if(b.type().parameterCount()<2||b.type().parameterType(0)!=java.lang.invoke.MethodHandles.Lookup.class)throw new BootstrapMethodError();return java.lang.invoke.MethodHandles.identity((Class<?>)a[2]).invoke(b.invokeWithArguments(a));}catch(Error e){throw e;}catch(Throwable t){throw new BootstrapMethodError(t);}}
			/**
			 * Keeps a LinkageError cause as it is; otherwise picks IllegalAccessError,
			 * NoSuchMethodError or NoSuchFieldError by exception type, falling back to
			 * IncompatibleClassChangeError, and sets the original cause, or the exception itself,
			 * as the cause.
			 */
			static LinkageError failure(ReflectiveOperationException t){if(t.getCause()instanceof LinkageError)return(LinkageError)t.getCause();LinkageError e=new IncompatibleClassChangeError(t.getMessage());if(t instanceof IllegalAccessException)e=new IllegalAccessError(t.getMessage());if(t instanceof NoSuchMethodException)e=new NoSuchMethodError(t.getMessage());if(t instanceof NoSuchFieldException)e=new NoSuchFieldError(t.getMessage());e.initCause(t.getCause()==null?t:t.getCause());return e;}
			/**
			 * The unchecked cast lets any Throwable be thrown without a checked-exception
			 * declaration; it never returns, and the RuntimeException return type only lets
			 * callers write throw pass(t).
			 */
			static<T extends Throwable>RuntimeException pass(Throwable _t)throws T{throw(T)_t;}
		}
	
}
