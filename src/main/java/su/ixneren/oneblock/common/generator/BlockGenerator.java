/*
 * Routes calls through cached call sites: each of the 31 private static stubs forwards its
 * arguments to the current target of a call site held at its own CallSiteLinkage index, 96 through
 * 126. When that cell is still null, a stub builds the site from bootstrapHandle(), this class's
 * lookup, a one-character name and a MethodType from one of the helpers, then stores it with keep.
 * A LinkageError goes to keep instead. The stub then calls the target with invokeExact, whose
 * types must equal the helper's, and throws whatever CallSiteLinkage.pass returns for any failure.
 * Several stubs share one name and type and differ only in their index.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

// Each call site is linked on first use and cached by index in CallSiteLinkage.
public class BlockGenerator {
    /**
     * Public instance field of type GeneratorData; every method below is static and none of them
     * names this field.
     */
    public GeneratorData generatorData;

    private static String[] decodeStringArray(Object owner, Object field, long mask, long seed) {
        // Null means no link has been recorded for index 96, so the block below builds one;
        // otherwise the stored cell is used as it is.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(96);
        if (linked == null) {
            try {
                // MethodHandles.lookup() is evaluated here, inside BlockGenerator, so the lookup
                // passed on carries this class's access rights; stringArrayType() is built only on
                // this path, not on every call.
                linked = CallSiteLinkage.keep(96, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", stringArrayType()), null);
            } catch (LinkageError error) {
                // A failed link does not escape at this point: the error goes to keep in place of
                // a site, so linked is still assigned before the invocation below.
                linked = CallSiteLinkage.keep(96, null, error);
            }
        }
        try {
            // The (String[]) cast is part of the call. invokeExact checks the call's own types,
            // (Object, Object, long, long)String[], against the target, and they must equal
            // stringArrayType(). Without the cast the call's return type would be Object and the
            // check would fail with WrongMethodTypeException. The target is fetched on every call,
            // so a site whose target changes is followed.
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(owner, field, mask, seed);
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is given to pass and the value it returns is
            // thrown; the throw also tells the compiler this path does not return, so no value is
            // needed after the catch.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Builds (Object, Object, long, long)String[]; the order of the Class entries must match the
     * argument order in decodeStringArray's invokeExact call.
     */
    private static MethodType stringArrayType() {
        // A new array and MethodType are made on each call, which only happens while a cell is
        // still empty.
        Class<?>[] signature = {
            Object.class, Object.class, long.class, long.class
        };
        return MethodType.methodType(String[].class, signature);
    }

    private static int decodeIndexA(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(97, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(97, null, error);
            }
        }
        try {
            // The (int) cast keeps the call's types at (Object, long, long)int, matching
            // intType(); a cast to Integer would describe another type and invokeExact would
            // reject the call.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by decodeIndexA through decodeIndexG; each of their invokeExact calls passes (Object,
     * long, long) and casts to int, so each matches this type.
     */
    private static MethodType intType() {
        Class<?>[] signature = {
            Object.class, long.class, long.class
        };
        return MethodType.methodType(int.class, signature);
    }

    /**
     * Same name and type as decodeIndexA but bound to cell 98, so it links its own call site
     * rather than reusing the one in cell 97.
     */
    private static int decodeIndexB(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(98, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(98, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int decodeIndexC(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(99);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(99, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(99, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Five-argument stub on cell 100: three objects followed by mask and seed, returning Object.
     */
    private static Object decodeObject(Object owner, Object key, Object slot, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(100);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(100, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", threeObjectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(100, null, error);
            }
        }
        try {
            // The arguments owner, key, slot, mask and seed give (Object, Object, Object, long,
            // long), and the (Object) cast matches the Object return in threeObjectType().
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, key, slot, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used only by decodeObject, the one stub here with three leading Object parameters.
     */
    private static MethodType threeObjectType() {
        Class<?>[] signature = {
            Object.class, Object.class, Object.class, long.class, long.class
        };
        return MethodType.methodType(Object.class, signature);
    }

    private static Map decodeMap(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(101);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(101, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", mapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(101, null, error);
            }
        }
        try {
            // The cast must name the Map interface exactly, as mapType() does; casting to a
            // subtype such as HashMap would give a different return type and invokeExact would
            // fail.
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used by decodeMap, decodeMapB, decodeMapC and decodeMapD; it has the same parameters as
     * intType() and entryType() and differs only in the Map return.
     */
    private static MethodType mapType() {
        Class<?>[] signature = {
            Object.class, long.class, long.class
        };
        return MethodType.methodType(Map.class, signature);
    }

    /**
     * Takes a primitive int and returns a boxed Integer through cell 102; value is passed as an
     * int without boxing, because boxedIntType() starts with int.class.
     */
    private static Integer boxDecodedInt(int value, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(102);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(102, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", boxedIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(102, null, error);
            }
        }
        try {
            // Cast to Integer, not int, because boxedIntType() returns Integer; an (int) cast
            // would describe a different type and invokeExact would fail.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by boxDecodedInt, boxDecodedIntB, boxDecodedIntC and boxDecodedIntD, on cells 102,
     * 112, 119 and 123.
     */
    private static MethodType boxedIntType() {
        Class<?>[] signature = {
            int.class, long.class, long.class
        };
        return MethodType.methodType(Integer.class, signature);
    }

    private static void storeDecoded(Object owner, int value, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(103, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00c9", storeDecodedType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(103, null, error);
            }
        }
        // The call is a bare statement with no cast, so its return type is void, matching
        // storeDecodedType(); assigning the result to a variable would change that type.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Builds (Object, int, long, long)void; the int entry takes value directly, without boxing.
     */
    private static MethodType storeDecodedType() {
        Class<?>[] signature = {
            Object.class, int.class, long.class, long.class
        };
        return MethodType.methodType(void.class, signature);
    }

    private static int decodeLength(Object owner, Object field, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(104);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(104, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", lengthType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(104, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, field, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameters as stringArrayType() and objectType(); only the int return tells these three
     * types apart.
     */
    private static MethodType lengthType() {
        Class<?>[] signature = {
            Object.class,
            Object.class,
            long.class,
            long.class
        };
        return MethodType.methodType(int.class, signature);
    }

    /**
     * Void stub on cell 105 that takes a GeneratorEntry. The declared type of item matters,
     * because invokeExact sees GeneratorEntry, not Object, in that position.
     */
    private static void storeEntry(Object owner, GeneratorEntry item, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(105);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(105, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00c9", storeEntryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(105, null, error);
            }
        }
        // Like storeDecoded, a statement call whose void return must match storeEntryType().
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, item, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The second entry is GeneratorEntry.class to match the declared type of item in storeEntry;
     * passing item as an Object would not fit this type.
     */
    private static MethodType storeEntryType() {
        Class<?>[] signature = {
            Object.class, GeneratorEntry.class, long.class, long.class
        };
        return MethodType.methodType(void.class, signature);
    }

    /**
     * Cell 106 takes no owner, only an int slot plus mask and seed, and returns a GeneratorEntry.
     */
    private static GeneratorEntry decodeEntry(int slot, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(106);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(106, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", entryByIndexType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(106, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(slot, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same (int, long, long) parameters as boxedIntType(); only the GeneratorEntry return differs,
     * and decodeEntry is its only user.
     */
    private static MethodType entryByIndexType() {
        Class<?>[] signature = {
            int.class, long.class, long.class
        };
        return MethodType.methodType(GeneratorEntry.class, signature);
    }

    /**
     * Second stub that returns an int from two objects, on cell 107 instead of 104.
     */
    private static int decodeLengthB(Object owner, Object field, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(107);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(107, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", lengthType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(107, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, field, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static GeneratorEntry decodeEntryB(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(108);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(108, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", entryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(108, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by decodeEntryB through decodeEntryE, each of which casts its result to
     * GeneratorEntry to match.
     */
    private static MethodType entryType() {
        Class<?>[] signature = {
            Object.class, long.class, long.class
        };
        return MethodType.methodType(GeneratorEntry.class, signature);
    }

    /**
     * Second Map stub, on cell 109, with the same name and type as decodeMap.
     */
    private static Map decodeMapB(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(109);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(109, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", mapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(109, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Object decodeObjectB(Object owner, Object field, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(110);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(110, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(110, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, field, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Builds (Object, Object, long, long)Object, the same parameters as stringArrayType() with an
     * Object return.
     */
    private static MethodType objectType() {
        Class<?>[] signature = {
            Object.class, Object.class, long.class, long.class
        };
        return MethodType.methodType(Object.class, signature);
    }

    /**
     * Third Map stub, on cell 111.
     */
    private static Map decodeMapC(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(111);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(111, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", mapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(111, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Boxing stub on cell 112 with the same name and type as boxDecodedInt.
     */
    private static Integer boxDecodedIntB(int value, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(112);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(112, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", boxedIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(112, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int decodeIndexD(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(113);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(113, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(113, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Copy of decodeEntryB bound to cell 114.
     */
    private static GeneratorEntry decodeEntryC(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(114);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(114, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", entryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(114, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void stub on cell 115 that takes a GeneratorData; storeTextB repeats it on cell 126.
     */
    private static void storeText(Object owner, GeneratorData item, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(115);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(115, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00c9", storeDataType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(115, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, item, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * GeneratorData.class sits second to match the declared type of item in storeText and
     * storeTextB.
     */
    private static MethodType storeDataType() {
        Class<?>[] signature = {
            Object.class, GeneratorData.class, long.class, long.class
        };
        return MethodType.methodType(void.class, signature);
    }

    /**
     * Cell 116 takes owner and an int slot and returns GeneratorData; it is the only stub that
     * uses dataByIndexType().
     */
    private static GeneratorData decodeText(Object owner, int slot, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(116);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(116, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", dataByIndexType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(116, null, error);
            }
        }
        try {
            // The argument order owner, slot, mask, seed gives (Object, int, long,
            // long)GeneratorData, which must match dataByIndexType() entry by entry.
            return (GeneratorData) ((CallSite) linked.get()).getTarget().invokeExact(owner, slot, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType dataByIndexType() {
        Class<?>[] signature = {
            Object.class, int.class, long.class, long.class
        };
        return MethodType.methodType(GeneratorData.class, signature);
    }

    /**
     * Copy of decodeEntryB bound to cell 117.
     */
    private static GeneratorEntry decodeEntryD(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(117);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(117, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", entryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(117, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 118, with the same name and type as decodeIndexD.
     */
    private static int decodeIndexE(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(118);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(118, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(118, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Boxing stub on cell 119.
     */
    private static Integer boxDecodedIntC(int value, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(119);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(119, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", boxedIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(119, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int decodeIndexF(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(120);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(120, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(120, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 121, with the same name and type as decodeObjectB.
     */
    private static Object decodeObjectC(Object owner, Object field, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(121);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(121, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(121, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(owner, field, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Fourth Map stub, on cell 122.
     */
    private static Map decodeMapD(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(122);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(122, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", mapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(122, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Boxing stub on cell 123, the last of the four that share boxedIntType().
     */
    private static Integer boxDecodedIntD(int value, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(123);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(123, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00f9", boxedIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(123, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int decodeIndexG(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(124);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(124, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(124, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 125, the last of the GeneratorEntry stubs that use entryType().
     */
    private static GeneratorEntry decodeEntryE(Object owner, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(125);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(125, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00fe", entryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(125, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(owner, mask, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 126, the highest index used here; same name and type as storeText on cell 115.
     */
    private static void storeTextB(Object owner, GeneratorData item, long mask, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(126);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(126, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u00c9", storeDataType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(126, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, item, mask, seed);
        } catch (Throwable thrown) {
            // As in every stub, the failure goes to pass instead of being rethrown directly, so
            // all stubs report errors through the same path.
            throw CallSiteLinkage.pass(thrown);
        }
    }

}
