/*
 * Builds a client KeyBinding and runs a short init sequence, routing every operation through a
 * lazily linked CallSite instead of a direct call. Each private helper owns one slot in
 * CallSiteLinker.cells: on first use it gets the bootstrap handle from bootstrapHandle, links a
 * CallSite of a fixed MethodType, and caches the site or the LinkageError that linking raised. It
 * then invokes the site's target with its arguments plus two long values. The static initializer
 * builds the KeyBinding and passes it to registerKey. onInit calls readFlag, loadKeyBinding,
 * invokeOnTarget and invokeOnTarget2, then readCounter and writeCounter only when the flag was
 * true.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.settings.KeyBinding;

import su.ixneren.oneblock.client.keybinds.KeyToggleGeneratorHologram;
import su.ixneren.oneblock.common.CallSiteBootstrap;

public class ClientKeyBindings {

    public static KeyBinding keyBinding;

    public static boolean enabled;

    static {
        // Passed as the last argument to every helper called from this initializer, while each
        // call supplies its own first long, so each linked target receives a pair.
        long methodId = 103085502625655L;
        {
            // Decode the packed strings: segment 0 is the category, segment 1 the description
            String nullDelimiter = "";
            // Two slots, matching the two indices read by the KeyBinding constructor below; a
            // third chunk would throw ArrayIndexOutOfBoundsException here.
            String[] segments = new String[2];
            int segmentIndex = 0;
            int delimiterLength = nullDelimiter.length();
            // Only the first chunk has a fixed length of 8; after each chunk the char at the
            // cursor gives the next chunk's length, so with a length char L at position 8 the
            // second chunk spans positions 9 to 9+L.
            int chunkSize = 8;
            int k = -1;
            while (true) {
                k++;
                char[] chunk = nullDelimiter.substring(k, k + chunkSize).toCharArray();
                int pos = 0;
                do {
                    int mask;
                    // The mask depends on the position within the chunk modulo 7, so positions 0
                    // and 7 share a mask; applying the same XOR twice gives back the original
                    // char.
                    switch (pos % 7) {
                        case 0:
                            mask = 47;
                            break;
                        case 1:
                            mask = 116;
                            break;
                        case 2:
                            mask = 28;
                            break;
                        case 3:
                            mask = 39;
                            break;
                        case 4:
                            mask = 24;
                            break;
                        case 5:
                            mask = 41;
                            break;
                        default:
                            mask = 53;
                            break;
                    }
                    chunk[pos] = (char) (chunk[pos] ^ mask);
                    pos++;
                } while (pos < chunk.length);
                // Interned, so equal segments share one String instance.
                String segment = new String(chunk).intern();
                segments[segmentIndex++] = segment;
                k += chunkSize;
                // Ends once the cursor reaches or passes the end; otherwise the char at k is read
                // as the next length, and the k++ at the top of the loop steps past it.
                if (k >= delimiterLength) {
                    break;
                }
                chunkSize = nullDelimiter.charAt(k);
            }
            // Built with key code 36, then passed to registerKey, which links call-site slot 0 the
            // first time it runs.
            registerKey(
                    new KeyBinding(segments[1], 36,
                            segments[0]),
                    -637237550147094389L, methodId);
        }
    }

    /**
     * The event argument is not read. The flag is read before the two target calls and kept in a
     * local, so the counter update depends on its value before those calls ran.
     */
    public static void onInit(FMLInitializationEvent event) {
        long methodId = 84582780407268L;
        boolean initialLoad =
                readFlag(-8277162335512033388L, methodId);
        // The KeyBinding from slot 4 becomes the Object argument for slot 3, so loadKeyBinding
        // always runs before invokeOnTarget.
        invokeOnTarget(loadKeyBinding(-8233984199315013096L, methodId),
                -8246691179494521700L, methodId);
        boolean isInitialLoad = initialLoad;
        // A new KeyToggleGeneratorHologram is created on each onInit call and handed to the site
        // in slot 5.
        invokeOnTarget2(new KeyToggleGeneratorHologram(),
                -8235002480386796903L, methodId);
        // Slots 6 and 7 use the same first long, so the value read is written back one higher: a
        // read of 4 writes 5, and a read of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        if (isInitialLoad) {
            int launchCount =
                    readCounter(-8288251476274033342L, methodId);
            writeCounter(launchCount + 1, -8288251476274033342L,
                    methodId);
        }
    }

    /**
     * Links slot 0 once with type (KeyBinding,long,long)void, then invokes it. invokeExact needs
     * the static argument and return types here to equal registerKeyType exactly, so the two must
     * change together.
     */
    private static void registerKey(KeyBinding value, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(0);
        if (link == null) {
            try {
                // If two threads race, keep's compareAndSet keeps the first stored entry, and both
                // threads continue with it.
                link = CallSiteLinker.keep(0, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", registerKeyType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(0, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(value, seed, methodId);
        } catch (Throwable t) {
            // rethrow never returns; putting throw before it lets the method end without a return
            // while checked throwables from the target pass through unwrapped.
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Finds and caches in slot 1 a static method of CallSiteBootstrap with the
     * (Lookup,String,MethodType)CallSite bootstrap shape, and every other helper calls this before
     * linking. A reflective lookup failure is turned into the matching LinkageError by failure and
     * cached, so each later call throws that same error.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker link = CallSiteLinker.cells.get(1);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class,
                        "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                link = CallSiteLinker.keep(1, null, CallSiteLinker.failure(e));
            } catch (LinkageError e2) {
                link = CallSiteLinker.keep(1, null, e2);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, params);
    }

    private static MethodType registerKeyType() {
        Class<?>[] params = {KeyBinding.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, params);
    }

    /**
     * Slot 2 with type (long,long)boolean; the cast to boolean must match that return type for
     * invokeExact to accept the call.
     */
    private static boolean readFlag(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(2);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(2, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(2, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType flagType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, params);
    }

    /**
     * Slot 3 uses the (Object,long,long)void type that invokeOnTarget2 also uses, but the two keep
     * separate slots, so each links its own CallSite.
     */
    private static void invokeOnTarget(Object target, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(3);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(3, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", voidObjectType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(3, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(target, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType voidObjectType() {
        Class<?>[] params = {Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, params);
    }

    /**
     * Slot 4; the KeyBinding cast must match the return type of keyType.
     */
    private static KeyBinding loadKeyBinding(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(4);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(4, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(4, null, e);
            }
        }
        try {
            return (KeyBinding) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType keyType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(KeyBinding.class, params);
    }

    private static void invokeOnTarget2(Object target, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(5);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(5, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", voidObjectType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(5, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(target, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 6 with type (long,long)int.
     */
    private static int readCounter(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(6);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(6, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", counterType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(6, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType counterType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, params);
    }

    /**
     * Slot 7 with type (int,long,long)void; the int comes first to match writeCounterType.
     */
    private static void writeCounter(int value, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(7);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(7, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", writeCounterType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(7, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(value, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType writeCounterType() {
        Class<?>[] params = {Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, params);
    }

    /**
     * Per-slot record of one link result: the callers here store either a value (a CallSite or
     * MethodHandle) or a LinkageError, and never both.
     */
    private static final class CallSiteLinker {

        /**
         * Eight slots, indices 0 to 7, one per helper; a null cell means the helper has not linked
         * yet.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells =
                new AtomicReferenceArray<>(8);

        final Object value;

        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores only while the slot is still empty and returns whatever the slot then holds, so
         * the first result, success or failure, stays for the life of the class.
         */
        static CallSiteLinker keep(int idx, Object value, LinkageError error) {
            cells.compareAndSet(idx, null, new CallSiteLinker(value, error));
            return cells.get(idx);
        }

        /**
         * Throws the cached error on every call, so a failed link fails every later use instead of
         * retrying.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type). The result must be a CallSite whose
         * target type equals args[2], the requested MethodType, which is what later invokeExact
         * calls rely on. Errors pass through unchanged; any other throwable is wrapped in
         * BootstrapMethodError.
         */
        static Object link(MethodHandle bootstrap, Object... args) {
            try {
                Object res = bootstrap.invokeWithArguments(args);
                if (!(res instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) res).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return res;
            } catch (Error t) {
                throw t;
            } catch (Throwable t2) {
                throw new BootstrapMethodError(t2);
            }
        }

        /**
         * Needs a bootstrap with at least two parameters whose first is Lookup. It runs the
         * bootstrap, then passes the result through an identity handle of the class in args[2], so
         * invoke applies its usual conversions to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if ((bootstrap.type().parameterCount() < 2)
                        || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error t) {
                throw t;
            } catch (Throwable t2) {
                throw new BootstrapMethodError(t2);
            }
        }

        /**
         * Maps a reflective exception to the error a linked call would raise:
         * IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
         * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
         * becomes IncompatibleClassChangeError. A cause that is already a LinkageError is returned
         * unchanged.
         */
        static LinkageError failure(ReflectiveOperationException cnf) {
            if (cnf.getCause() instanceof LinkageError) {
                return (LinkageError) cnf.getCause();
            }
            LinkageError res = new IncompatibleClassChangeError(cnf.getMessage());
            if (cnf instanceof IllegalAccessException) {
                res = new IllegalAccessError(cnf.getMessage());
            }
            if (cnf instanceof NoSuchMethodException) {
                res = new NoSuchMethodError(cnf.getMessage());
            }
            if (cnf instanceof NoSuchFieldException) {
                res = new NoSuchFieldError(cnf.getMessage());
            }
            // Chains the exception's own cause, or the exception itself when it has none, so the
            // reflective detail is kept.
            res.initCause(cnf.getCause() == null ? cnf : cnf.getCause());
            return res;
        }

        /**
         * T is inferred as RuntimeException where this is called, so checked throwables pass
         * without a throws clause; the unchecked cast does no runtime check.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
