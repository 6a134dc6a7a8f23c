/*
 * Holds two public int fields, but its accessors, setters and two-argument constructor never touch
 * them directly. Each one calls a private static helper that passes this object, any value and two
 * long constants to a call site produced by a bootstrap method on CallSiteBootstrap. Each helper
 * links its call site on first use and caches it, or the linkage error, in a fixed slot of the
 * nested LinkageCell table, so later calls reuse the same outcome. The bootstrap method handle
 * itself is cached in the same way and shared by all eight helpers.
 */
package su.ixneren.oneblock.common.generator.data;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.CallSiteBootstrap;

public class IntPair {


    /**
     * Code can read or write these fields directly; the methods below route every access through
     * the linked call sites instead.
     */
    public int first;
    public int second;

    /**
     * Makes two separate call-site invocations: a read through slot 0, then a write through slot 2
     * with the computed sum. The same sum is returned, and int addition wraps on overflow.
     */
    public int addToFirst(int delta) {
        // The two long constants are passed through unchanged to the call site target, and the
        // write below reuses the same pair.
        int sum = readForAdd(this, -6798934588992628553L, 41098260357417L) + delta;
        writeSum(this, sum, -6798934588992628553L, 41098260357417L);
        return sum;
    }

    public int getFirst() {
        return readFirst(this, -3677183434575400711L, 6850613857752L);
    }

    public int getSecond() {
        return readSecond(this, 310886068613938498L, 14675392988380L);
    }

    public void setFirst(int first) {
        writeFirst(this, first, 8096996791659138143L, 84334805217662L);
    }

    public void setSecond(int second) {
        writeSecond(this, second, -4666716497254791634L, 15881268871088L);
    }

    /**
     * Both values go through their own call sites, slots 7 and 8, first before second.
     */
    public IntPair(int first, int second) {
        initFirst(this, first, -1125328760209372061L, 4850636681538L);
        initSecond(this, second, -1022752474962458404L, 4850636681538L);
    }

    /**
     * Links no call sites and leaves both fields at Java's default of 0.
     */
    public IntPair() {}

    /**
     * Shows the pattern every helper follows: read the slot, link it on a miss, then invoke the
     * target. If the slot holds a stored error, get() rethrows that error on every call.
     */
    private static int readForAdd(Object self, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                // Bootstrap arguments follow the standard order of lookup, name and requested
                // type; site() rejects a result whose target type differs from intGetterType().
                linked = LinkageCell.keep(0, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                // A failed link is cached as well, so later calls rethrow the same error without
                // retrying the bootstrap.
                linked = LinkageCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to match the target exactly, (Object,
            // long, long)int here. Dropping the int cast or widening an argument would raise
            // WrongMethodTypeException.
            return (int) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw unchanged, checked exceptions included, without
            // declaring them.
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 1 caches the bootstrap method handle; each of the eight call-site helpers calls this
     * method while linking.
     */
    private static java.lang.invoke.MethodHandle bootstrapHandle() {
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                // A reflective failure, such as a missing method, is converted to the matching
                // LinkageError before it is cached.
                linked = LinkageCell.keep(1, null, LinkageCell.failure(thrown));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) linked.get();
    }

    /**
     * Three parameters (Lookup, String, MethodType) returning CallSite, the shape of a call-site
     * bootstrap method.
     */
    private static java.lang.invoke.MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Type shared by the three read helpers: (Object, long, long) returning int.
     */
    private static java.lang.invoke.MethodType intGetterType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void writeSum(Object self, int value, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(2, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(2, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, value, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Type shared by the six write helpers: (Object, int, long, long) returning void.
     */
    private static java.lang.invoke.MethodType voidSetterType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int readFirst(Object self, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(3, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(3, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static int readSecond(Object self, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(4, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return (int) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void writeFirst(Object self, int value, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(5, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(5, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, value, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void writeSecond(Object self, int value, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(6, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(6, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, value, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void initFirst(Object self, int value, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(7);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(7, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(7, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, value, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void initSecond(Object self, int value, long primaryKey, long secondaryKey) {
        LinkageCell linked = LinkageCell.cells.get(8);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(8, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSetterType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(8, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(self, value, primaryKey, secondaryKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * A cached outcome of one linkage step, holding either a value or the error that linking
     * raised.
     */
    private final static class LinkageCell {
        final Object value;
        final LinkageError error;
        /**
         * Nine slots, indices 0 to 8, each used by exactly one helper or by bootstrapHandle.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(9);


        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps only the first cell stored, and returning cells.get(i) gives a
         * losing thread the winner's cell, so every thread sees one outcome per slot.
         */
        static LinkageCell keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new LinkageCell(value, error));
            return cells.get(i);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with the given lookup, name and type.
         */
        static Object site(java.lang.invoke.MethodHandle handle, Object... arguments) {
            try {
                Object cs = handle.invokeWithArguments(arguments);
                if (!(cs instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested MethodType, so the target must report exactly that
                // type.
                if (!((CallSite) cs).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Errors pass through unchanged, while any other throwable is wrapped in a
                // BootstrapMethodError, which is a LinkageError and can therefore be cached by the
                // callers.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle handle, Object... arguments) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(handle.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Uses the cause if it is already a LinkageError. Otherwise it picks an error by exception
         * type, falling back to IncompatibleClassChangeError. For example, a NoSuchMethodException
         * with no cause becomes a NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError target = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                target = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                target = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                target = new NoSuchFieldError(thrown.getMessage());
            }
            target.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return target;
        }

        /**
         * The unchecked cast to an erased T lets any throwable leave without a throws clause. The
         * RuntimeException return type lets callers write throw pass(...) so the compiler treats
         * the branch as ending there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
