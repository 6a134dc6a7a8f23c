/*
 * Serializes OneBlockPacket for the networking library and forwards work to a set of private
 * static helpers, each of which calls through a CallSite that is linked on first use. Each helper
 * owns a fixed index into the shared CallSiteLinkage.cells cache; indices 74 to 103 each appear
 * exactly once here. On a cache miss a helper builds its site with CallSiteLinkage.site, passing
 * handle(), this class's lookup, a name string and a MethodType from a small builder method, and
 * caches the result with keep. Every call then goes through invokeExact on the site's current
 * target, so each helper's declared argument and return types must equal its builder's MethodType
 * exactly. Every helper passes the same two trailing long arguments through to its target
 * unchanged.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

/**
 * The packetClass here ties this serializer to OneBlockPacket through the library's SerializerMark
 * annotation, so it has to name the same class as the ISerializer type argument.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {

    // Each helper links its call site on first use, caches it under its index and rethrows a failed link on later calls.
    private static int fetchInt(Object target, long first, long second) {
        // Index 74 is this helper's own slot in the shared cells cache. If another helper reused
        // the index, this call could receive a site of a different MethodType, and invokeExact
        // would then reject it.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(74);
        if (linked == null) {
            try {
                // Only LinkageError is caught here. Any other exception from site or keep
                // propagates without anything being cached, so the next call tries to link again.
                // A successful link is stored with a null error.
                linked = CallSiteLinkage.keep(74, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchIntType()), null);
            } catch (LinkageError error) {
                // The error is cached in place of a site, so a failed link is not attempted again
                // on later calls.
                linked = CallSiteLinkage.keep(74, null, error);
            }
        }
        // invokeExact requires the call's symbolic type to equal the site's type exactly. The
        // (int) cast and the Object, long, long argument types match fetchIntType. Dropping the
        // cast or widening an argument raises WrongMethodTypeException at run time.
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            // invokeExact is declared to throw Throwable, so every failure in this block goes
            // through pass. That includes a cached link error surfacing from get() and a failed
            // CallSite cast. This method declares no checked exceptions, so whatever pass returns
            // must be unchecked.
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, long) returning int. It is shared by fetchInt and fetchIntKeyed, so
     * editing it changes the expected type at both call sites.
     */
    private static MethodType fetchIntType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static su.ixneren.oneblock.common.generator.data.DataGroup fetchDataGroup(Object target, Object other,
                                                                                        long first, long second) {
        // Slot 75, linked the same way as fetchInt but with a four-argument type taking two
        // references before the longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(75);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(75, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchDataGroupType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(75, null, error);
            }
        }
        try {
            // The DataGroup cast sets the symbolic return type. It must equal the return type in
            // fetchDataGroupType, or invokeExact refuses the call.
            return (su.ixneren.oneblock.common.generator.data.DataGroup) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Object, long, long) returning DataGroup. Both reference parameters are
     * Object, so the helper's own parameters must also stay Object for the exact match to hold.
     */
    private static MethodType fetchDataGroupType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.DataGroup.class, parameters);
    }

    /**
     * Unlike its neighbours, this helper passes a name string that no other helper in this class
     * uses. It also takes a primitive boolean as its first argument and returns a boxed Boolean.
     */
    private static Boolean fetchBoolean(boolean target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(76);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(76, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "ù",
                        fetchBooleanType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(76, null, error);
            }
        }
        try {
            // invokeExact neither boxes nor unboxes, so the cast must stay Boolean rather than
            // boolean to match fetchBooleanType. A null from the target is returned to the caller
            // as is.
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (boolean, long, long) returning Boolean. Turning the first parameter into Boolean
     * would require changing the helper's own signature at the same time.
     */
    private static MethodType fetchBooleanType() {
        Class<?>[] parameters = {boolean.class, long.class, long.class};
        return MethodType.methodType(Boolean.class, parameters);
    }

    /**
     * Slot 77, with the same argument shape as fetchDataGroup but a primitive boolean result.
     */
    private static boolean fetchFlag(Object target, Object other, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(77);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(77, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchFlagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(77, null, error);
            }
        }
        try {
            // The primitive (boolean) cast, not (Boolean), keeps the symbolic return type equal to
            // the boolean declared in fetchFlagType.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static MethodType fetchFlagType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Object fetchObject(Object target, Object other, Object extra, long first, long second) {
        // Slot 78, which passes three Object arguments ahead of the two longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(78, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchObjectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(78, null, error);
            }
        }
        try {
            // The Object cast lines up with the Object return type that fetchObjectType declares.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Object, Object, long, long) returning Object.
     */
    private static MethodType fetchObjectType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static void storeObject(Object target, Object other, Object extra, long first, long second) {
        // Slot 79, a void call site typed by storeType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(79, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(79, null, error);
            }
        }
        // The invokeExact call is a bare statement with no cast, so its symbolic return type is
        // void, matching storeType. Assigning or casting the result would break the exact match.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Object, Object, long, long) returning void. The store helpers at slots 79,
     * 81, 85, 87, 91, 94 and 96 all use it, so editing it changes all seven sites at once.
     */
    private static MethodType storeType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static su.ixneren.oneblock.common.generator.GeneratorConfig fetchGeneratorConfig(Object target,
                                                                                               Object other,
                                                                                               long first,
                                                                                               long second) {
        // Slot 80. The GeneratorConfig cast must agree with fetchGeneratorConfigType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(80, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchGeneratorConfigType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(80, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.GeneratorConfig) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Object, long, long) returning GeneratorConfig.
     */
    private static MethodType fetchGeneratorConfigType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(su.ixneren.oneblock.common.generator.GeneratorConfig.class, parameters);
    }

    private static void storeGeneratorConfig(Object target, Object other, Object extra, long first, long second) {
        // Slot 81 has the same type as storeObject but its own cell, so each helper keeps its own
        // cached site or error.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(81, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(81, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static Map fetchMap(Object target, long first, long second) {
        // Slot 82 uses the same name string as slots 88, 90, 92, 95, 97, 99, 101 and 103, each of
        // which takes a single reference argument before the longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(82, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchMapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(82, null, error);
            }
        }
        try {
            // The raw Map cast matches the Map class in fetchMapType. A parameterised Map type
            // would erase to the same class.
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, long) returning Map. fetchMap and fetchMapKeyed both use it.
     */
    private static MethodType fetchMapType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

    private static void storeMap(Object target, Map other, long first, long second) {
        // Slot 83 is the only helper here with a Map-typed parameter. Its name string is used by
        // no other helper in this class.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(83, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "É",
                        storeMapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(83, null, error);
            }
        }
        // invokeExact compares declared types, not runtime ones. The Map argument works only
        // because the parameter is declared Map, matching storeMapType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Map, long, long) returning void.
     */
    private static MethodType storeMapType() {
        Class<?>[] parameters = {Object.class, Map.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static Map fetchMapFrom(Object target, Object other, long first, long second) {
        // Slot 84, which takes two references in and returns a Map.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(84, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchMapFromType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(84, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Has the same parameter list as fetchDataGroupType but returns Map, so the two need separate
     * builders.
     */
    private static MethodType fetchMapFromType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

    private static void storeMapFrom(Object target, Object other, Object extra, long first, long second) {
        // Slot 85, a void site sharing storeType with the other store helpers.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(85, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(85, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static su.ixneren.oneblock.common.generator.GeneratorStage fetchGeneratorStage(Object target,
                                                                                             Object other,
                                                                                             long first,
                                                                                             long second) {
        // Slot 86. The GeneratorStage cast must agree with fetchGeneratorStageType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(86, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        fetchGeneratorStageType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(86, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.GeneratorStage) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, Object, long, long) returning GeneratorStage.
     */
    private static MethodType fetchGeneratorStageType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(su.ixneren.oneblock.common.generator.GeneratorStage.class, parameters);
    }

    private static void storeGeneratorStage(Object target, Object other, Object extra, long first, long second) {
        // Slot 87, another void site built from storeType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(87);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(87, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(87, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static Map fetchMapKeyed(Object target, long first, long second) {
        // Slot 88 has the same type and name string as fetchMap at slot 82 but its own cell, so
        // the two are linked and cached independently.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(88);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(88, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchMapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(88, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static void storeIntAt(Object target, int index, Object extra, long first, long second) {
        // Slot 89, whose second argument is a primitive int rather than a reference.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(89);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(89, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(89, null, error);
            }
        }
        // invokeExact does no widening or boxing, so index must remain a declared int to match
        // storeIntType. A long or an Integer there would fail at run time.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, index, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, int, Object, long, long) returning void. It is the only builder here with an
     * int parameter.
     */
    private static MethodType storeIntType() {
        Class<?>[] parameters = {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int fetchIntKeyed(Object target, long first, long second) {
        // Slot 90 shares fetchIntType with fetchInt but passes a different name string to site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(90);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(90, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(90, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static void storeKeyed(Object target, Object other, Object extra, long first, long second) {
        // Slot 91, a void site built from storeType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(91);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(91, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(91, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static su.ixneren.oneblock.common.generator.data.DataSet fetchDataSet(Object target, long first,
                                                                                    long second) {
        // Slot 92. The DataSet cast must agree with fetchDataSetType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(92);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(92, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchDataSetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(92, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.DataSet) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, long) returning DataSet.
     */
    private static MethodType fetchDataSetType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.DataSet.class, parameters);
    }

    private static int fetchIntPair(long first, long second) {
        // Slot 93 is the only helper with no reference argument, so its target receives just the
        // two longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(93);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(93, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "º",
                        fetchIntPairType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(93, null, error);
            }
        }
        try {
            // The (long, long) arguments and the (int) cast together match fetchIntPairType
            // exactly.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (long, long) returning int.
     */
    private static MethodType fetchIntPairType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void storeEntry(Object target, Object other, Object extra, long first, long second) {
        // Slot 94, a void site built from storeType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(94);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(94, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(94, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static su.ixneren.oneblock.common.generator.data.DataEntry fetchDataEntry(Object target, long first,
                                                                                        long second) {
        // Slot 95, typed by fetchDataEntryType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(95);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(95, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchDataEntryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(95, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.DataEntry) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, long) returning DataEntry. fetchDataEntry and fetchDataEntryKeyed both
     * use it.
     */
    private static MethodType fetchDataEntryType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.DataEntry.class, parameters);
    }

    private static void storeDataEntry(Object target, Object other, Object extra, long first, long second) {
        // Slot 96, the last of the helpers that use storeType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(96);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(96, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(96, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, other, extra, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static su.ixneren.oneblock.common.generator.data.DataEntry fetchDataEntryKeyed(Object target,
                                                                                             long first,
                                                                                             long second) {
        // Slot 97 has the same type and name string as slot 95 but caches its own site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(97, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchDataEntryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(97, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.DataEntry) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static void storeWithLong(Object target, long index, Object other, long first, long second) {
        // Slot 98 places a long between the target and the other object, ahead of the usual two
        // trailing longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(98, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeWithLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(98, null, error);
            }
        }
        // The argument order must match storeWithLongType position by position. Swapping index and
        // other compiles, but it fails the exact type check when called.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, index, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, Object, long, long) returning void. Slots 98, 100 and 102 all use it.
     */
    private static MethodType storeWithLongType() {
        Class<?>[] parameters = {Object.class, long.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static long fetchLong(Object target, long first, long second) {
        // Slot 99. The (long) cast must stay primitive to match fetchLongType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(99);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(99, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(99, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Builds (Object, long, long) returning long. Slots 99, 101 and 103 all use it.
     */
    private static MethodType fetchLongType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static void storeLongKeyed(Object target, long index, Object other, long first, long second) {
        // Slot 100, with the same shape as storeWithLong but its own cell.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(100);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(100, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeWithLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(100, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, index, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static long fetchLongKeyed(Object target, long first, long second) {
        // Slot 101, a long-returning site with its own cell.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(101);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(101, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(101, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static void storeLongTagged(Object target, long index, Object other, long first, long second) {
        // Slot 102, the third helper built from storeWithLongType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(102);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(102, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "µ",
                        storeWithLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(102, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, index, other, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static long fetchLongTagged(Object target, long first, long second) {
        // Slot 103 is the highest index used in this class.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(103, CallSiteLinkage.site(handle(), MethodHandles.lookup(), "þ",
                        fetchLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(103, null, error);
            }
        }
        try {
            // The primitive (long) cast keeps the symbolic return type equal to fetchLongType.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }
}
