/*
 * Allocates SWITCH_TABLE with one int per Tabs value, then writes 1, 2 and 3 at the ordinals of
 * three Tabs constants. The int array written to and each constant and ordinal come from call
 * sites linked on first use through CallSiteBootstrap and cached in CallSiteLinker.cells, one slot
 * per helper. Each write sits in its own try, so a NoSuchFieldError for one constant leaves that
 * entry alone and the others still run. All of this happens once, in the static initializer.
 */
package su.ixneren.oneblock.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.lib.api.gui.components.Tabs;
import su.ixneren.oneblock.common.CallSiteBootstrap;

/**
 * Package-private; its only state is SWITCH_TABLE, filled when the class is first initialized.
 */
class TabsSwitchMap {

    /**
     * Any entry that is not written keeps the default int value 0.
     */
    static final int[] SWITCH_TABLE;

    static {
        // Second long passed to every helper in this initializer.
        long id = 72743344644698L;
        // Switch case numbers for Tabs constants, indexed by ordinal
        SWITCH_TABLE =
                new int[tabsArray(-6762915855487207774L, id).length];
        // Java evaluates the array expression first, so intArray runs before tab and then
        // ordinalOf. A NoSuchFieldError from any of them, including one cached in a slot, skips
        // only this write. Other errors, such as a cached failure from bootstrapHandle, are not
        // caught and fail class initialization with ExceptionInInitializerError.
        try {
            intArray(-6722666068154547514L, id)[ordinalOf(
                            tab(-6697133092824423367L, id), -6670447418783145567L, id)] =
                    1;
        } catch (NoSuchFieldError nsfe) {
        }
        // Uses slots 5, 7 and 6. The first longs for intArray2 and ordinalOf2 repeat those of the
        // first write; only the one for tab2 differs.
        try {
            intArray2(-6722666068154547514L, id)[ordinalOf2(
                            tab2(-6643858258219208518L, id), -6670447418783145567L, id)] =
                    2;
        } catch (NoSuchFieldError nsfe2) {
        }
        // Third write, through slots 8, 10 and 9, storing 3.
        try {
            intArray3(-6722666068154547514L, id)[ordinalOf3(
                            tab3(-6677174404798796563L, id), -6670447418783145567L, id)] =
                    3;
        } catch (NoSuchFieldError nsfe3) {
        }
    }

    /**
     * Slot 0 with type (long,long)Tabs[]. Only the returned array's length is used: an array of
     * length 3 gives a three-entry table, and an empty one makes every later index out of range.
     */
    private static Tabs[] tabsArray(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(0);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(0, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", tabsArrayType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(0, null, e);
            }
        }
        try {
            return (Tabs[]) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Resolves and caches in slot 1 the bootstrap handle that every other helper links through. A
     * reflective failure is converted by failure and cached, so every later call throws the same
     * error.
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

    private static MethodType tabsArrayType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(Tabs[].class, params);
    }

    /**
     * Slot 2 with type (long,long)int[]. The result is indexed directly, so a null array throws
     * NullPointerException, which the surrounding catch does not handle.
     */
    private static int[] intArray(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(2);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(2, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", intArrayType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(2, null, e);
            }
        }
        try {
            return (int[]) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType intArrayType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(int[].class, params);
    }

    /**
     * Takes the constant as Object to match the (Object,long,long)int site type. The int it
     * returns is used as an index without a range check, so an out-of-range value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int ordinalOf(Object tabs, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(3);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(3, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", ordinalType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(3, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(tabs, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType ordinalType() {
        Class<?>[] params = {Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, params);
    }

    /**
     * Slot 4; the three tab helpers share tabType but keep their own slots, so each links and
     * caches its own CallSite.
     */
    private static Tabs tab(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(4);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(4, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", tabType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(4, null, e);
            }
        }
        try {
            return (Tabs) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    private static MethodType tabType() {
        Class<?>[] params = {Long.TYPE, Long.TYPE};
        return MethodType.methodType(Tabs.class, params);
    }

    /**
     * Slot 5; same type as intArray but a separate CallSite.
     */
    private static int[] intArray2(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(5);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(5, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", intArrayType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(5, null, e);
            }
        }
        try {
            return (int[]) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 6; same type and call pattern as ordinalOf.
     */
    private static int ordinalOf2(Object tabs, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(6);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(6, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", ordinalType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(6, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(tabs, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 7; the second constant's site.
     */
    private static Tabs tab2(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(7);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(7, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", tabType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(7, null, e);
            }
        }
        try {
            return (Tabs) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 8; the array for the third write.
     */
    private static int[] intArray3(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(8);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(8, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", intArrayType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(8, null, e);
            }
        }
        try {
            return (int[]) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 9; the ordinal for the third write.
     */
    private static int ordinalOf3(Object tabs, long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(9);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(9, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", ordinalType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(9, null, e);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(tabs, seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Slot 10, the highest index the cells array allows.
     */
    private static Tabs tab3(long seed, long methodId) {
        CallSiteLinker link = CallSiteLinker.cells.get(10);
        if (link == null) {
            try {
                link = CallSiteLinker.keep(10, CallSiteLinker.link(bootstrapHandle(),
                        MethodHandles.lookup(), "", tabType()), null);
            } catch (LinkageError e) {
                link = CallSiteLinker.keep(10, null, e);
            }
        }
        try {
            return (Tabs) ((CallSite) link.get()).getTarget().invokeExact(seed, methodId);
        } catch (Throwable t) {
            throw CallSiteLinker.rethrow(t);
        }
    }

    /**
     * Caches one link result per slot, either a value or a LinkageError, in a cells array private
     * to this class.
     */
    private static final class CallSiteLinker {

        /**
         * Eleven slots, 0 to 10, one per helper; any index outside that range throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells =
                new AtomicReferenceArray<>(11);

        final Object value;

        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first keep for a slot takes effect, and a later caller gets the stored entry
         * back.
         */
        static CallSiteLinker keep(int idx, Object value, LinkageError error) {
            cells.compareAndSet(idx, null, new CallSiteLinker(value, error));
            return cells.get(idx);
        }

        /**
         * A cached error is thrown again on every access.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Rejects a non-CallSite result with ClassCastException and a target whose type differs
         * from args[2] with WrongMethodTypeException. Both, like any other error, propagate
         * unwrapped.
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
         * Checks that the bootstrap takes at least two parameters with Lookup first before
         * invoking it, and converts the result to the class in args[2].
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
         * The most specific matching check wins, and NoSuchFieldException is tested last. An
         * existing LinkageError cause skips the conversion.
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
            res.initCause(cnf.getCause() == null ? cnf : cnf.getCause());
            return res;
        }

        /**
         * Lets callers throw any Throwable from a method without declaring it, since T is inferred
         * as an unchecked type.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
