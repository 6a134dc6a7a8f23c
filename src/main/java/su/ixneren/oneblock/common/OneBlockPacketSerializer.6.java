/*
 * Calls targets through CallSite objects that are linked on first use, with one numbered slot per
 * helper from 236 through 269, for the OneBlockPacket serializer and its GeneratorRecord,
 * GeneratorEntry, Map, String and int values. Every callSlot helper first reads its slot from the
 * shared CallSiteLinkage.cells table. When that read gives null, the helper builds a CallSite from
 * bootstrapHandle(), this class's MethodHandles lookup, a one-character name and a MethodType, and
 * records it through CallSiteLinkage.keep. The helper then calls the site's target with
 * invokeExact and casts the result to its own return type. The MethodType helpers are reached only
 * inside that null branch, and any Throwable from the call goes through CallSiteLinkage.pass and
 * is thrown.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;
import su.ixneren.oneblock.common.generator.data.GeneratorRecord;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.util.Map;

/**
 * The annotation names OneBlockPacket, the same class given as the ISerializer type argument, so
 * the networking library can pair this serializer with that packet type.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {

    /**
     * Links slot 236 when needed and calls it with two objects and two longs, returning an int.
     * The int cast below and intFourArgsType must describe the same signature, because invokeExact
     * throws WrongMethodTypeException on any mismatch, even a boxed Integer in place of int.
     */
    private static int callSlot236(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(236);
        if (linked == null) {
            try {
                // The lookup is created inside this class, so it carries this class's access
                // rights. The name and MethodType select the target, and keep receives the built
                // site together with a null error.
                linked = CallSiteLinkage.keep(236, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intFourArgsType()), null);
            } catch (LinkageError error) {
                // A LinkageError raised while linking is not thrown from here. keep receives a
                // null site and the error instead, and the code below still calls linked.get() on
                // whatever keep returns.
                linked = CallSiteLinkage.keep(236, null, error);
            }
        }
        try {
            // The Object from linked.get() is cast to CallSite, and getTarget() reads the site's
            // current handle on each call. The static argument types here (Object, Object, long,
            // long) and the int cast make up the exact type that invokeExact checks.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, so this catch takes everything, checked
            // exceptions included. Throwing the value that pass returns lets the method end on
            // this path without a return statement.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, long, long) returning int. It is shared by slots 236, 240, 242,
     * 244 and 264, whose callers all cast the result to int.
     */
    private static java.lang.invoke.MethodType intFourArgsType() {
        // The array order is the argument order of the target; swapping a long with an Object here
        // would break every invokeExact that uses this type.
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        // A new MethodType is built on each call to this helper, but the helper runs only while a
        // slot is being linked.
        return java.lang.invoke.MethodType.methodType(int.class, parameters);
    }

    private static void callSlot237(Object p0, String p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(237);
        if (linked == null) {
            try {
                // The type passed here must match the argument list used below. If it said void
                // with an Object second parameter, the String argument would no longer match
                // exactly.
                linked = CallSiteLinkage.keep(237, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(237, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, String, long, long) returning void, and is used by slots 237, 245, 259,
     * 261 and 265.
     */
    private static java.lang.invoke.MethodType voidStringType() {
        Class<?>[] parameters = {Object.class, String.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(void.class, parameters);
    }

    /**
     * Links slot 238, which returns a String from (Object, Object, long, long). stringFourArgsType
     * has the same parameters as intFourArgsType, so only the return type tells them apart, and
     * mixing the two up fails at invokeExact.
     */
    private static String callSlot238(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(238);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(238, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(238, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, long, long) returning String, and is used by slots 238, 246, 260,
     * 262 and 266.
     */
    private static java.lang.invoke.MethodType stringFourArgsType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(String.class, parameters);
    }

    /**
     * Links slot 239, which takes an int second argument and returns nothing. voidIntType declares
     * int, so p1 reaches the target as a primitive without boxing.
     */
    private static void callSlot239(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(239);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(239, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(239, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, int, long, long) returning void, and is used by slots 239, 241, 243 and
     * 263.
     */
    private static java.lang.invoke.MethodType voidIntType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(void.class, parameters);
    }

    /**
     * Same shape and name string as slot 236, but it reads and stores under 240, so its entry in
     * cells is separate from slot 236's.
     */
    private static int callSlot240(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(240);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(240, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(240, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same void, int-argument shape as slot 239, linked and cached under number 241.
     */
    private static void callSlot241(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(241);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(241, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(241, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int callSlot242(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(242);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(242, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(242, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 243, a void call whose second argument is a primitive int, with the same type as
     * slots 239 and 241.
     */
    private static void callSlot243(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(243);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(243, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(243, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 244, which returns an int from two objects and two longs. Its failure path
     * matches the other helpers, with the LinkageError handed to keep.
     */
    private static int callSlot244(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(244);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(244, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(244, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void callSlot245(Object p0, String p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(245);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(245, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(245, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 246, which returns a String. The cast must stay String to match
     * stringFourArgsType's return for invokeExact.
     */
    private static String callSlot246(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(246);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(246, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(246, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void callSlot247(Object p0, Map p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(247);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(247, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidMapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(247, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Map, long, long) returning void, and is used only by slot 247.
     */
    private static java.lang.invoke.MethodType voidMapType() {
        Class<?>[] parameters = {Object.class, Map.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(void.class, parameters);
    }

    /**
     * Links slot 248, which returns a raw Map. The cast to Map matches mapType's return type
     * exactly, and the caller gets no checks on its element types.
     */
    private static Map callSlot248(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(248);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(248, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", mapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(248, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, long, long) returning Map, and is used only by slot 248.
     */
    private static java.lang.invoke.MethodType mapType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(Map.class, parameters);
    }

    private static void callSlot249(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(249);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(249, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(249, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, Object, long, long) returning void, and is used by slots 249,
     * 251, 253, 257, 267 and 269.
     */
    private static java.lang.invoke.MethodType voidFiveArgsType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(void.class, parameters);
    }

    /**
     * Links slot 250, which returns a GeneratorRecord. The cast names that class, so
     * generatorRecordType must also return GeneratorRecord.class and not a supertype, or
     * invokeExact rejects the call.
     */
    private static GeneratorRecord callSlot250(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(250);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(250, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorRecordType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(250, null, error);
            }
        }
        try {
            return (GeneratorRecord) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, long, long) returning GeneratorRecord, and is used only by slot
     * 250.
     */
    private static java.lang.invoke.MethodType generatorRecordType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(GeneratorRecord.class, parameters);
    }

    /**
     * Links slot 251, a void three-object call with the same type and name string as slot 249.
     */
    private static void callSlot251(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(251);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(251, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(251, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String callSlot252(Object p0, long p1, long p2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(252);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(252, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringThreeArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(252, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, long, long) returning String, and is used by slots 252, 254 and 258.
     */
    private static java.lang.invoke.MethodType stringThreeArgsType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(String.class, parameters);
    }

    /**
     * Links slot 253, another void five-argument call built from voidFiveArgsType and cached under
     * 253.
     */
    private static void callSlot253(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(253);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(253, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(253, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 254, which returns a String from one object and the two longs. Its shape matches
     * slot 252.
     */
    private static String callSlot254(Object p0, long p1, long p2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(254);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(254, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringThreeArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(254, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 255, the only five-argument call with a primitive int in second place.
     * voidIntObjectType must keep int there so that p1 matches exactly.
     */
    private static void callSlot255(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(255);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(255, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidIntObjectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(255, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, int, Object, long, long) returning void, and is used only by slot 255.
     */
    private static java.lang.invoke.MethodType voidIntObjectType() {
        Class<?>[] parameters = {Object.class, int.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(void.class, parameters);
    }

    /**
     * Links slot 256, which returns an int from one object and two longs. It is the only
     * int-returning three-argument slot here.
     */
    private static int callSlot256(Object p0, long p1, long p2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(256);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(256, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intThreeArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(256, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, long, long) returning int, and is used only by slot 256.
     */
    private static java.lang.invoke.MethodType intThreeArgsType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(int.class, parameters);
    }

    /**
     * Links slot 257, a void call with three objects and two longs, using voidFiveArgsType.
     */
    private static void callSlot257(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(257);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(257, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(257, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String callSlot258(Object p0, long p1, long p2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(258);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(258, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringThreeArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(258, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 259, a void call whose second argument is a String, kept under cell 259.
     */
    private static void callSlot259(Object p0, String p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(259);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(259, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(259, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String callSlot260(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(260);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(260, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(260, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 261, a void String-argument call with the same type as slots 237, 245, 259 and
     * 265.
     */
    private static void callSlot261(Object p0, String p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(261);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(261, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(261, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 262, a String-returning four-argument call. Its own cell number keeps its linked
     * entry apart from slots 260 and 266.
     */
    private static String callSlot262(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(262);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(262, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(262, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 263, a void call that passes a primitive int second argument through voidIntType.
     */
    private static void callSlot263(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(263);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(263, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(263, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 264, the last of the int-returning four-argument slots, using intFourArgsType.
     */
    private static int callSlot264(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(264);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(264, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(264, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void callSlot265(Object p0, String p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(265);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(265, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(265, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 266, which returns a String from (Object, Object, long, long).
     */
    private static String callSlot266(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(266);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(266, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringFourArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(266, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 267, a void call with three objects and two longs, built on voidFiveArgsType.
     */
    private static void callSlot267(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(267);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(267, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(267, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Links slot 268, which returns a GeneratorEntry. As with slot 250, the cast and
     * generatorEntryType must name the same class for invokeExact to accept the call.
     */
    private static GeneratorEntry callSlot268(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(268);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(268, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorEntryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(268, null, error);
            }
        }
        try {
            return (GeneratorEntry) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Describes (Object, Object, long, long) returning GeneratorEntry, and is used only by slot
     * 268.
     */
    private static java.lang.invoke.MethodType generatorEntryType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return java.lang.invoke.MethodType.methodType(GeneratorEntry.class, parameters);
    }

    /**
     * Links slot 269, the highest-numbered slot here, a void call with three objects and two longs
     * that follows the same link, call and pass steps as the rest.
     */
    private static void callSlot269(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(269);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(269, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveArgsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(269, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

}
