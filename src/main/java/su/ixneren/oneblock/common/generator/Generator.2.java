package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class Generator
{
    public su.ixneren.oneblock.common.generator.data.GeneratorSource source;

    // Each stub links its call site once, caches it under its index and forwards its arguments to the target.
    private static su.ixneren.oneblock.common.generator.data.GeneratorSource loadSource(
        final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        // Each stub owns one index, from 127 to 157, and none is shared. Reusing an index would
        // hand a stub a call site linked for another method type, which invokeExact would then
        // reject.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(127);
        // A miss means the index has not been linked yet, so linking happens on the first call to
        // this stub, not when the class loads.
        if (linkage == null) {
            try {
                // MethodHandles.lookup() is caller-sensitive, so the lookup carries this class's
                // access rights. Moving a stub into another class changes what the bootstrap can
                // resolve. On success the site is stored together with a null error.
                linkage = CallSiteLinkage.keep(
                    127,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    sourceMethodType()),
                    null);
            } catch (final LinkageError error) {
                // Only LinkageError is caught here. It is stored under the same index in place of
                // a site, so a failed link is recorded rather than thrown at this point. Any other
                // exception from building the site leaves the stub uncaught.
                linkage = CallSiteLinkage.keep(127, null, error);
            }
        }
        try {
            // invokeExact needs the static argument types and the result cast to equal
            // sourceMethodType exactly: (Object, Object, long, long) returning GeneratorSource.
            // Changing the cast to Object, or a parameter from long to int, throws
            // WrongMethodTypeException. Receiver and argument reach the target unchecked, null
            // included.
            return (su.ixneren.oneblock.common.generator.data.GeneratorSource) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            // invokeExact declares Throwable, so every failure goes through pass and whatever it
            // returns is thrown. The throw also tells the compiler that the method cannot end
            // without a return.
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * The parameter list is the same as in longMethodType and booleanMethodType. Only the return
     * type differs, and that alone makes them distinct types for invokeExact.
     */
    private static MethodType sourceMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorSource.class, p);
    }

    /**
     * Three-argument form with a single Object. The GeneratorEntry cast below has to equal the
     * return type that entryMethodType declares.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorEntry loadEntry(
        final Object receiver,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(128);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    128,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    entryMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(128, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.GeneratorEntry) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * This stub links the same name as loadEntry but returns GeneratorSource. Its own index, 129,
     * keeps the two sites apart.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorSource loadSourceAt(final Object receiver,
        final long first,
        final long second) {
        // 128 and 129 differ in method type, so sharing one cell would break one of the two stubs
        // on its first call.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(129);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    129,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    sourceAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(129, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.GeneratorSource) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * This is a void stub: invokeExact is called as a bare statement, so the expected type returns
     * void. Assigning or casting the result would change the expected type and no longer match
     * storeMethodType.
     */
    private static void storeFirst(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(130);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    130,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(130, null, error);
            }
        }
        // The target receives three longs after the receiver, in declaration order. Swapping
        // first, second and third compiles but passes different values.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * The (long) cast names a primitive return type. A (Long) cast would expect a boxed result and
     * not match longMethodType.
     */
    private static long loadLongFirst(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(131);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    131,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(131, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static MethodType longMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Same name and type as storeFirst, but the index is 132. Every store stub links its own site
     * even where name and type repeat.
     */
    private static void storeSecond(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(132);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    132,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(132, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static long loadLongSecond(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(133);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    133,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(133, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Index 134. It is linked independently of the other store stubs, and a failure recorded here
     * does not affect them.
     */
    private static void storeThird(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(134);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    134,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(134, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Same shape as loadLongFirst and loadLongSecond, on index 135.
     */
    private static long loadLongThird(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(135);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    135,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(135, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeFourth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(136);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    136,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(136, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static long loadLongFourth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(137);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    137,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(137, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeFifth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(138);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    138,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(138, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static long loadLongFifth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(139);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    139,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(139, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeSixth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(140);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    140,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(140, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static long loadLongSixth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(141);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    141,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(141, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * There is no receiver here. pairTestMethodType must describe exactly two longs in and a
     * boolean out.
     */
    private static boolean checkPair(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(142);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    142,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00ba",
                    pairTestMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(142, null, error);
            }
        }
        try {
            // The (boolean) cast fixes the return type as primitive. A Boolean cast would not
            // match.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * This stub uses booleanMethodType: the same parameters as the long and source stubs, but a
     * boolean result.
     */
    private static boolean testPairFirst(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(143);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    143,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(143, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static MethodType booleanMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Returns String. The cast and textMethodType must change together, since invokeExact accepts
     * no widening to CharSequence or Object.
     */
    private static String loadTextFirst(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(144);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    144,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    textMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(144, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Index 145 sits between the text stub and the combine stub. The indices follow declaration
     * order, not stub kind.
     */
    private static void storeSeventh(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(145);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    145,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(145, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Two longs in, one long out, no receiver. Both this stub and combineSecond link the same name
     * under indices 146 and 155.
     */
    private static long combineFirst(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(146);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    146,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    longPairMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(146, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * In this file only combineFirst and combineSecond use this type.
     */
    private static MethodType longPairMethodType() {
        final Class<?>[] p = new Class<?>[] { long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    private static void storeEighth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(147);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    147,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(147, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * int result. invokeExact neither widens nor narrows, so a target returning long would fail
     * here rather than be converted.
     */
    private static int loadIntFirst(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(148);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    148,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    intMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(148, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeNinth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(149);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    149,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Same name as loadEntry and loadSourceAt, but with a long result on index 150. loadLongEighth
     * repeats it on 151 as a separate site.
     */
    private static long loadLongSeventh(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(150);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    150,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    longAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(150, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static long loadLongEighth(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(151);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    151,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    longAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(151, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Second boolean stub. It is linked on index 152, apart from testPairFirst on 143.
     */
    private static boolean testPairSecond(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(152);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    152,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(152, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Mirrors loadTextFirst on index 153. The two share textMethodType but not a call site.
     */
    private static String loadTextSecond(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(153);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    153,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    textMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(153, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeTenth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(154);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    154,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(154, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Same name and type as combineFirst, on index 155.
     */
    private static long combineSecond(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(155);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    155,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    longPairMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(155, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    private static void storeEleventh(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(156);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    156,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(156, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Mirrors loadIntFirst on index 157, the last index used in this class.
     */
    private static int loadIntSecond(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(157);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    157,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    intMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(157, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }
}
