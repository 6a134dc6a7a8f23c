/*
 * Holds one entry with an id, display name, chance and icon, which Gson fills by the serialized
 * names, and sends its constructor and getters through call sites linked at run time. Each private
 * helper asks the static method "a" on IxneRenBootstrap for a CallSite the first time it runs and
 * stores it in its own slot of CallSiteCache. It then invokes the site's target with exact types,
 * passing the object and a pair of long constants. Slot 1 holds the bootstrap handle that every
 * other slot needs, so if that lookup fails, the error reaches each slot when it tries to link.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.oneblock.common.IxneRenBootstrap;

public class MetaLabse {

	@SerializedName("id")
	public String id;

	@SerializedName("displayName")
	public String displayName;

	@SerializedName("chance")
	public int chance;

	@SerializedName("icon")
	public String icon;

	/**
	 * Gson can build instances through this constructor, which leaves the strings null and chance
	 * at 0 until fields are set.
	 */
	public MetaLabse() {}

	public MetaLabse(String id, String displayName, int chance, String icon) {
		// All four setter calls share k as their second long, and each gets its own first long;
		// both go to the linked targets unchanged.
		long k = 1475818838730L;
		setId(this, id, 6611728331623873377L, k);
		setDisplayName(this, displayName, 6537765981242392184L, k);
		setChance(this, chance, 6511421951872039228L, k);
		setIcon(this, icon, 6511882573479272549L, k);
	}

	/**
	 * Marked client-only through FML, so this method is only available on the client side.
	 */
	@SideOnly(Side.CLIENT)
	public ResourceLocation getIconLocation() {
		long k = 6918127466832L;
		// Runs from the inside out: stringLink yields a String from this object, asset turns that
		// String into a MetaAsset, and iconLocation turns that into a ResourceLocation. All three
		// calls share k.
		return iconLocation(asset(stringLink(this, -5060676334776876033L, k), -5060457088843150845L, k), -5044950628933493530L, k);
	}
	/**
	 * Each getter passes this object and its own constant pair to a helper that has its own cache
	 * slot.
	 */
	public String getId() { return idString(this, -2980942789181360639L, 3192023603114L); }
	public String getDisplayName() { return displayNameString(this, -3700297644691920793L, 44217926798549L); }
	public int getChance() { return chanceValue(this, -5946353841581027813L, 132199603219949L); }

	private static ResourceLocation iconLocation(Object vessel, long seed, long salt) {
		// Reads slot 0 without a lock; null means not linked yet. Two threads may both link, but
		// keep stores only the first result.
		CallSiteCache cache = CallSiteCache.cells.get(0);
		if (cache == null) {
			try {
				cache = CallSiteCache.keep(0, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", bootstrapType1()), null);
			} catch (LinkageError e) {
				// A linking failure is cached as well, so every later call throws the same error
				// and never retries.
				cache = CallSiteCache.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the static type (Object, long, long) returning ResourceLocation;
			// site() has already checked that the target matches bootstrapType1.
			return (ResourceLocation) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			// pass rethrows n unchanged, checked exceptions included; the throw keyword only
			// satisfies the compiler.
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodHandle bootstrapHandle() {
		CallSiteCache cache = CallSiteCache.cells.get(1);
		if (cache == null) {
			try {
				// findStatic succeeds only for a static "a" whose exact type is (Lookup, String,
				// MethodType) returning CallSite, built by bootstrapType0.
				cache = CallSiteCache.keep(1, MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", bootstrapType0()), null);
			} catch (ReflectiveOperationException e) {
				// The reflective exception is turned into a LinkageError so it fits the same
				// cached-error path as the other slots.
				cache = CallSiteCache.keep(1, null, CallSiteCache.failure(e));
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(1, null, e);
			}
		}
		// Throws the cached LinkageError if the lookup failed; otherwise returns the handle.
		return (MethodHandle) cache.get();
	}


	private static MethodType bootstrapType0() {
		Class<?>[] x = new Class[3];
		x[0] = MethodHandles.Lookup.class;
		x[1] = String.class;
		x[2] = MethodType.class;
		return MethodType.methodType(CallSite.class, x);
	}


	/**
	 * Call-site type for iconLocation; site() compares it with the target type returned by the
	 * bootstrap.
	 */
	private static MethodType bootstrapType1() {
		Class<?>[] x = new Class[3];
		x[0] = Object.class;
		x[1] = long.class;
		x[2] = long.class;
		return MethodType.methodType(ResourceLocation.class, x);
	}

	private static MetaAsset asset(Object vessel, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(2);
		if (cache == null) {
			try {
				// Uses the same bootstrap handle as the other slots but a different name and type,
				// so the bootstrap gets a different request.
				cache = CallSiteCache.keep(2, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", assetType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(2, null, e);
			}
		}
		try {
			return (MetaAsset) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodType assetType() {
		Class<?>[] x = new Class[3];
		x[0] = Object.class;
		x[1] = long.class;
		x[2] = long.class;
		return MethodType.methodType(MetaAsset.class, x);
	}

	private static String stringLink(Object vessel, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(3);
		if (cache == null) {
			try {
				// Slots 3, 4 and 5 use the same name and type, yet each links separately, so the
				// bootstrap method runs once for each slot.
				cache = CallSiteCache.keep(3, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(3, null, e);
			}
		}
		try {
			return (String) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodType stringType() {
		Class<?>[] x = new Class[3];
		x[0] = Object.class;
		x[1] = long.class;
		x[2] = long.class;
		return MethodType.methodType(String.class, x);
	}

	private static String idString(Object vessel, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(4);
		if (cache == null) {
			try {
				cache = CallSiteCache.keep(4, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(4, null, e);
			}
		}
		try {
			return (String) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static String displayNameString(Object vessel, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(5);
		if (cache == null) {
			try {
				cache = CallSiteCache.keep(5, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(5, null, e);
			}
		}
		try {
			return (String) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static int chanceValue(Object vessel, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(6);
		if (cache == null) {
			try {
				// Same name as the String helpers but with an int return type. This keeps the
				// result unboxed, and the (int) cast below makes invokeExact expect exactly int.
				cache = CallSiteCache.keep(6, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(6, null, e);
			}
		}
		try {
			return (int) ((CallSite) cache.get()).getTarget().invokeExact(vessel, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodType intType() {
		Class<?>[] x = new Class[3];
		x[0] = Object.class;
		x[1] = long.class;
		x[2] = long.class;
		return MethodType.methodType(int.class, x);
	}

	private static void setId(Object vessel, String value, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(7);
		if (cache == null) {
			try {
				// Setters link with a four-argument void type; since the call below casts nothing,
				// invokeExact expects a void return.
				cache = CallSiteCache.keep(7, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(7, null, e);
			}
		}
		try {
			((CallSite) cache.get()).getTarget().invokeExact(vessel, value, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodType voidStringType() {
		Class<?>[] x = new Class[4];
		x[0] = Object.class;
		x[1] = String.class;
		x[2] = long.class;
		x[3] = long.class;
		return MethodType.methodType(void.class, x);
	}

	private static void setDisplayName(Object vessel, String value, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(8);
		if (cache == null) {
			try {
				cache = CallSiteCache.keep(8, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(8, null, e);
			}
		}
		try {
			((CallSite) cache.get()).getTarget().invokeExact(vessel, value, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static void setChance(Object vessel, int value, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(9);
		if (cache == null) {
			try {
				// voidIntType keeps the chance value as a primitive int, matching the exact type
				// that setChance passes.
				cache = CallSiteCache.keep(9, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidIntType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(9, null, e);
			}
		}
		try {
			((CallSite) cache.get()).getTarget().invokeExact(vessel, value, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	private static MethodType voidIntType() {
		Class<?>[] x = new Class[4];
		x[0] = Object.class;
		x[1] = int.class;
		x[2] = long.class;
		x[3] = long.class;
		return MethodType.methodType(void.class, x);
	}

	private static void setIcon(Object vessel, String value, long seed, long salt) {
		CallSiteCache cache = CallSiteCache.cells.get(10);
		if (cache == null) {
			try {
				cache = CallSiteCache.keep(10, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
			} catch (LinkageError e) {
				cache = CallSiteCache.keep(10, null, e);
			}
		}
		try {
			((CallSite) cache.get()).getTarget().invokeExact(vessel, value, seed, salt);
		} catch (Throwable n) {
			throw CallSiteCache.pass(n);
		}
	}

	/**
	 * Holds a single cell's outcome: either a linked value or the LinkageError raised while
	 * linking it, never both.
	 */
	private static final class CallSiteCache {
		/**
		 * Eleven slots, indexed 0 to 10: 0 iconLocation, 1 bootstrap handle, 2 asset, 3
		 * stringLink, 4 id, 5 displayName, 6 chance, 7 to 10 the four setters.
		 */
		static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(11);
		final Object value;
		final LinkageError error;
		CallSiteCache(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
	static CallSiteCache keep(int site, Object value, LinkageError error) {
	// Only the first store into an empty slot wins; a losing thread gets back the winner's entry,
	// so all callers see one result.
	cells.compareAndSet(site, null, new CallSiteCache(value, error));
	return cells.get(site);
}
	Object get() {
		// Rethrows the same error instance on every call.
		if (error != null) throw error;
		return value;
	}

	static Object site(MethodHandle bootstrap, Object... args) {
		try {
			// args are the lookup, the name and the MethodType, in the order the bootstrap's type
			// needs.
			Object result = bootstrap.invokeWithArguments(args);
			if (!(result instanceof CallSite)) throw new ClassCastException();
			// Rejects a site whose target type differs from the requested type (args[2]), so the
			// invokeExact calls above cannot fail on type.
			if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
			return result;
		} catch (Error error) {
			throw error;
		} catch (Throwable x) {
			throw new BootstrapMethodError(x);
		}
	}

	static Object constant(MethodHandle bootstrap, Object... args) {
		try {
			if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				throw new BootstrapMethodError();
			return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
		} catch (Error error) {
			throw error;
		} catch (Throwable x) {
			throw new BootstrapMethodError(x);
		}
	}

	/**
	 * Maps a reflective failure to the matching linkage error. For example, a
	 * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
	 * exception. A cause that is already a LinkageError is returned as is.
	 */
	static LinkageError failure(ReflectiveOperationException x) {
		if (x.getCause() instanceof LinkageError) return (LinkageError) x.getCause();
		LinkageError result = new IncompatibleClassChangeError(x.getMessage());
		if (x instanceof IllegalAccessException) result = new IllegalAccessError(x.getMessage());
		if (x instanceof NoSuchMethodException) result = new NoSuchMethodError(x.getMessage());
		if (x instanceof NoSuchFieldException) result = new NoSuchFieldError(x.getMessage());
		result.initCause(x.getCause() == null ? x : x.getCause());
		return result;
	}

	/**
	 * Never returns. At call sites T is inferred as RuntimeException, so any throwable, checked or
	 * not, is rethrown without being wrapped.
	 */
	static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
		throw (T) x;
	}
	}

}
