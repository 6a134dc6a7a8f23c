package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

public class Generator {

    public GeneratorData data;

    /**
     * Each invoker owns one fixed slot index. Slots are never shared, even where name and type
     * agree (159, 165, 169, 171 and 174 all link the same name and type), so each keeps its own
     * call site and its own cached failure. Reusing an index for a different method type would
     * hand back a site whose type no longer matches, and invokeExact would throw
     * WrongMethodTypeException.
     */
    private static void invokeVoidObjLLL(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(158);
        // The check and the bootstrap that follows hold no lock. Concurrent first calls may each
        // bootstrap, and keep decides which result survives.
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(158, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                // The failure is stored so the next call fails the same way without bootstrapping
                // again. Errors that are not LinkageErrors are not caught here, so they leave the
                // slot empty and the next call retries.
                linkage = CallSiteLinkage.keep(158, null, e);
            }
        }
        // The argument types here must be exactly those the slot was linked with, since
        // invokeExact performs no conversion. get() throws at this point when the slot holds a
        // cached failure.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(159);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(159, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(159, null, e);
            }
        }
        try {
            // The (long) cast is part of the exact call type. Removing or changing it makes
            // invokeExact throw WrongMethodTypeException.
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static int invokeIntObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(160);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(160, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeIntObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(160, null, e);
            }
        }
        try {
            return (int)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static boolean invokeBoolLL(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(161);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(161, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(161, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static boolean invokeBoolObjObjLL(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(162);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(162, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeBoolObjObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(162, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static String invokeStrObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(163);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(163, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeStrObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(163, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongLL(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(164);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(164, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(164, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongObjLLSecond(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(165);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(165, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(165, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static boolean invokeBoolObjObjLLSecond(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(166);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(166, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeBoolObjObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(166, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static String invokeStrObjLLSecond(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(167);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(167, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeStrObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(167, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongLLSecond(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(168);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(168, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(168, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongObjLLThird(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(169);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(169, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(169, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static boolean invokeBoolLLSecond(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(170);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(170, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(170, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongObjLLFourth(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(171);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(171, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(171, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongLLThird(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(172);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(172, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(172, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static boolean invokeBoolLLThird(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(173);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(173, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(173, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongObjLLFifth(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(174);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(174, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(174, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static long invokeLongLLFourth(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(175);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(175, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(175, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * The raw Map parameter type is part of the exact call type. Declaring a narrower type here,
     * such as HashMap, would no longer match the linked type.
     */
    private static void invokeVoidObjMapLL(Object arg0, Map arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(176);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(176, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjMapLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(176, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjIntLL(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(177);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(177, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjIntLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(177, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * The GeneratorEntry parameter must stay declared as exactly that type for invokeExact to
     * match the linked type.
     */
    private static void invokeVoidObjGeneratorEntryLL(Object arg0, GeneratorEntry arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(178);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(178, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorEntryLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(178, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjGeneratorDataLL(Object arg0, GeneratorData arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(179);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(179, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorDataLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(179, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjGeneratorDataLLSecond(Object arg0, GeneratorData arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(180);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(180, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorDataLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(180, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLSecond(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(181);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(181, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(181, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLThird(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(182);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(182, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(182, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLFourth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(183);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(183, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(183, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLFifth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(184);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(184, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(184, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLSixth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(185);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(185, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(185, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    private static void invokeVoidObjLLLSeventh(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(186);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(186, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(186, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    // Per-slot cache of lazily bootstrapped call sites, or of the error that linking them raised.
    private static final class CallSiteLinkage {
        /**
         * Holds one cell per slot; an index must stay below 187, and this class uses 158 through
         * 186. A cell stays null until its slot is first linked, and after that it never changes.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(187);
        /**
         * Both fields are final, so a cell read from the array is fully built. As the invokers use
         * it, exactly one of value and error is non-null.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a cell for the slot if none is there yet, and returns whatever the slot holds
         * afterwards, which may not be the cell created here.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            // Only the first value stored for a slot sticks. A thread that loses the race drops
            // its own result and reads back the winner's, so every caller of one slot uses the
            // same call site, or sees the same error, even when two threads bootstrapped at once.
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        Object get() {
            // A failed link is cached too, so every later call through that slot rethrows the same
            // LinkageError instance and the slot is never bootstrapped again.
            if (this.error != null) { throw this.error; }
            return this.value;
        }

        /**
         * Runs the bootstrap with args in the order lookup, name, type. The invokers pass a lookup
         * made in Generator, so resolution happens with Generator's access.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                // invokeWithArguments can return any object, so the result is checked to be a
                // CallSite before its target is read.
                if (!(site instanceof CallSite)) { throw new ClassCastException(); }
                // args[2] is the method type each invoker passes in. invokeExact later demands the
                // target's type match it exactly, so a mismatch is reported once here at link time
                // rather than on every call.
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) { throw e; } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Accepts only a bootstrap taking at least two parameters, the first a Lookup.
                // Anything else fails with a BootstrapMethodError that has no cause.
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle for the class in args[2], called through invoke, converts
                // the bootstrap result to that class. A result of the wrong type fails here and is
                // wrapped below.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) { throw e; } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is, without a new wrapper.
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            // This is the default when none of the checks below match. The three exception types
            // are unrelated, so at most one check can replace it.
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception. When e has a non-LinkageError cause, that cause is attached
            // directly and e itself drops out of the chain.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable unchanged, checked ones included, because T is inferred as an
         * unchecked type at each call site. It never returns; the RuntimeException return type
         * only lets callers write "throw pass(t)" so the compiler treats the branch as ending
         * there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    }
}
