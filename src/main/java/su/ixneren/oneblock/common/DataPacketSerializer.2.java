/*
 * Routes typed reads and writes through lazily linked call sites, one private static helper per
 * slot number from 202 to 235. Each helper checks the shared CallSiteLinkage.cells table for its
 * slot, builds and records a site from bootstrapHandle(), a lookup for this class, a name string
 * and a MethodType if nothing is recorded yet, and then calls the site's target with invokeExact.
 * The helpers differ in their static argument and return types (ArrayList, int, Map, String and
 * the generator data record, entry and element types) and in the type factory they use. Every
 * helper passes its trailing two long values through to the target unchanged.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;
import su.ixneren.oneblock.common.generator.data.GeneratorDataElement;
import su.ixneren.oneblock.common.generator.data.GeneratorDataEntry;
import su.ixneren.oneblock.common.generator.data.GeneratorDataRecord;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Map;

/**
 * The annotation and the ISerializer type argument both name DataPacket, so both have to be
 * changed together if the packet class changes.
 */
@SerializerMark(packetClass = DataPacket.class)
public class DataPacketSerializer implements ISerializer<DataPacket> {

    // Each helper links its call site once through CallSiteLinkage, caching either the site or the
    // linkage error under its slot number, and then invokes the site's current target.
    private static ArrayList fetchArrayList(Object receiver, Object argument, long first, long second) {
        // Slot 202 belongs to this helper alone; a different helper reading the same slot would
        // get a site linked with a different MethodType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(202);
        // Linking runs only while cells has no entry for the slot, so the bootstrap cost is paid
        // on the first call that finds the slot empty.
        if (linked == null) {
            try {
                // The MethodType built here has to match the static types used in the invokeExact
                // call below exactly, or invoking the target fails with a type mismatch.
                linked = CallSiteLinkage.keep(202, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchArrayListType()), null);
            } catch (LinkageError error) {
                // A LinkageError thrown during linking is recorded in place of a site rather than
                // thrown at this point, and the call below then goes through whatever keep
                // returned.
                linked = CallSiteLinkage.keep(202, null, error);
            }
        }

        try {
            // invokeExact is signature polymorphic, so the ArrayList cast and the Object, Object,
            // long, long argument types form the call's type, which must equal
            // fetchArrayListType() exactly. Removing the cast or widening an argument changes that
            // type.
            return (ArrayList)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, so this catch lets the helper compile
            // without a throws clause; the value pass returns is what gets thrown.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Type for helpers that take a receiver and one object argument and return an ArrayList; slots
     * 202 and 206 both link with it.
     */
    private static MethodType fetchArrayListType() {
        // The long.class entries match the two trailing long parameters, which stay primitive so
        // that no boxing enters the exact call.
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        // MethodType.methodType takes the return type first, then the parameter types in call
        // order.
        return MethodType.methodType(ArrayList.class, parameters);
    }

    /**
     * Same pattern for slot 203, with an int value in place of the object argument and no result.
     */
    private static void storeInt(Object receiver, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(203);
        if (linked == null) {
            try {
                // Links with storeIntType(), whose void return matches the invokeExact statement
                // below that neither casts nor assigns its result.
                linked = CallSiteLinkage.keep(203, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", storeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(203, null, error);
            }
        }

        // Because the call is a bare statement, its type has a void return; assigning the result
        // would break the exact match with storeIntType().
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void type shared by the int-storing helpers in slots 203, 213, 215 and 235.
     */
    private static MethodType storeIntType() {
        // The value is declared int.class, so callers must pass a primitive int; an Integer would
        // not match exactly.
        Class<?>[] parameters = new Class[]{Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 204; same receiver-and-argument shape as fetchArrayList, but returns a primitive int.
     */
    private static int fetchInt(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(204);
        if (linked == null) {
            try {
                // Uses fetchIntType(), which slots 214 and 216 also use, so those three helpers
                // share one call type but keep separate sites.
                linked = CallSiteLinkage.keep(204, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(204, null, error);
            }
        }

        try {
            // The (int) cast sets the call's return type to int; casting to Integer instead would
            // change the type and fail against fetchIntType().
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Int-returning type for the receiver-and-argument helpers in slots 204, 214 and 216.
     */
    private static MethodType fetchIntType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 205 stores an ArrayList; the parameter is declared ArrayList so that the static type
     * matches storeListType().
     */
    private static void storeList(Object receiver, ArrayList list, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(205);
        if (linked == null) {
            try {
                // storeListType() is used only by this slot, because no other helper declares an
                // ArrayList parameter.
                linked = CallSiteLinkage.keep(205, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", storeListType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(205, null, error);
            }
        }

        // Passing the list as a plain Object here would change the call's type and break the exact
        // match with the linked site.
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, list, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The ArrayList.class entry must stay in step with the declared parameter type of storeList.
     */
    private static MethodType storeListType() {
        Class<?>[] parameters = new Class[]{Object.class, ArrayList.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 206 repeats fetchArrayList's shape and type factory, but its own slot means it links
     * and caches a separate site.
     */
    private static ArrayList fetchArrayListTwo(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(206);
        if (linked == null) {
            try {
                // Reuses fetchArrayListType(), so a change to that factory affects both slot 202
                // and this slot.
                linked = CallSiteLinkage.keep(206, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchArrayListType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(206, null, error);
            }
        }

        try {
            // As in slot 202, the ArrayList cast is part of the exact call type rather than a
            // runtime conversion that could be dropped.
            return (ArrayList)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 207 takes a receiver plus two object values and returns nothing, the shape also used by
     * slots 217, 219, 223, 231 and 233.
     */
    private static void storeObjects(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(207);
        if (linked == null) {
            try {
                // storeObjectsType() has five parameters, so all five arguments below must keep
                // their declared static types.
                linked = CallSiteLinkage.keep(207, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(207, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Three Object slots followed by the two longs; every helper that links with this type must
     * declare its parameters in that same order.
     */
    private static MethodType storeObjectsType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 208 returns a GeneratorDataRecord, and that type is written into the call's type
     * through the cast below.
     */
    private static GeneratorDataRecord fetchGeneratorDataRecord(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(208);
        if (linked == null) {
            try {
                // fetchGeneratorDataRecordType() is used only here, so the record type appears in
                // exactly one linked site.
                linked = CallSiteLinkage.keep(208, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchGeneratorDataRecordType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(208, null, error);
            }
        }

        try {
            // If the target returns some other type, the exact invocation fails; the cast is not a
            // checked conversion applied after the call.
            return (GeneratorDataRecord)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameters as fetchArrayListType(); only the return class differs, which is enough to
     * make the two types unequal for invokeExact.
     */
    private static MethodType fetchGeneratorDataRecordType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorDataRecord.class, parameters);
    }

    /**
     * Slot 209 passes an int between the receiver and an object value; slots 211, 221, 225, 227
     * and 229 share this shape.
     */
    private static void storeIntObjects(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(209);
        if (linked == null) {
            try {
                // storeIntObjectsType() places int.class second, so reordering the index and value
                // parameters would break linking for all six of these slots.
                linked = CallSiteLinkage.keep(209, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(209, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void type with the int in the second position, matching the index parameter of the
     * storeIntObjects helpers.
     */
    private static MethodType storeIntObjectsType() {
        Class<?>[] parameters = new Class[]{Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 210 takes only the receiver and the two longs and returns an int; slots 212, 222, 226,
     * 228 and 230 repeat this shape.
     */
    private static int fetchIntLongs(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(210);
        if (linked == null) {
            try {
                // Links with fetchIntLongsType(), the three-parameter int type; this helper has no
                // object argument, so the four-parameter types do not fit.
                linked = CallSiteLinkage.keep(210, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(210, null, error);
            }
        }

        try {
            // The call passes exactly three values, matching fetchIntLongsType(); an added
            // argument would need a new type factory.
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Receiver-only int type: one Object followed by the two longs.
     */
    private static MethodType fetchIntLongsType() {
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 211 repeats storeIntObjects; a separate slot keeps its linked site apart from slot
     * 209's.
     */
    private static void storeIntObjectsTwo(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(211);
        if (linked == null) {
            try {
                // Shares storeIntObjectsType() with five other slots.
                linked = CallSiteLinkage.keep(211, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(211, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 212, a second receiver-only int reader with its own cached site.
     */
    private static int fetchIntLongsTwo(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(212);
        if (linked == null) {
            try {
                // Uses the same three-parameter int type as slot 210.
                linked = CallSiteLinkage.keep(212, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(212, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 213 stores an int with no result, sharing storeIntType() with slot 203.
     */
    private static void storeIntLongs(Object receiver, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(213);
        if (linked == null) {
            try {
                // Like slot 203, this links with storeIntType(), so the int value must reach the
                // call unboxed.
                linked = CallSiteLinkage.keep(213, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", storeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(213, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 214 reads an int through a receiver and one object argument, like slot 204.
     */
    private static int fetchIntTwo(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(214);
        if (linked == null) {
            try {
                // Shares fetchIntType(); only the slot number separates this site from slots 204
                // and 216.
                linked = CallSiteLinkage.keep(214, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(214, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 215, a further void int store that links with storeIntType().
     */
    private static void storeIntTwo(Object receiver, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(215);
        if (linked == null) {
            try {
                // The null check above limits linking for slot 215 to calls made while its cell is
                // still empty.
                linked = CallSiteLinkage.keep(215, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", storeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(215, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 216, the third helper built on fetchIntType().
     */
    private static int fetchIntThree(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(216);
        if (linked == null) {
            try {
                // The int cast in the call below must stay in step with fetchIntType()'s int
                // return.
                linked = CallSiteLinkage.keep(216, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(216, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 217, a void call with two object values, sharing storeObjectsType().
     */
    private static void storeObjectsTwo(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(217);
        if (linked == null) {
            try {
                // Any change to storeObjectsType() also affects slots 207, 219, 223, 231 and 233.
                linked = CallSiteLinkage.keep(217, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(217, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 218 returns a GeneratorDataEntry through a receiver and one argument.
     */
    private static GeneratorDataEntry fetchGeneratorDataEntry(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(218);
        if (linked == null) {
            try {
                // fetchGeneratorDataEntryType() is used only by this slot.
                linked = CallSiteLinkage.keep(218, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchGeneratorDataEntryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(218, null, error);
            }
        }

        try {
            // The GeneratorDataEntry cast fixes the call's return type to match the linked type.
            return (GeneratorDataEntry)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Differs from the record and element types only in its return class.
     */
    private static MethodType fetchGeneratorDataEntryType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorDataEntry.class, parameters);
    }

    /**
     * Slot 219, another void call with two object values.
     */
    private static void storeObjectsThree(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(219);
        if (linked == null) {
            try {
                // Links with the shared five-parameter void type.
                linked = CallSiteLinkage.keep(219, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(219, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 220 returns a GeneratorDataElement, the third generator data type read through these
     * helpers.
     */
    private static GeneratorDataElement fetchGeneratorDataElement(Object receiver, Object argument, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(220);
        if (linked == null) {
            try {
                // fetchGeneratorDataElementType() belongs to this slot alone.
                linked = CallSiteLinkage.keep(220, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", fetchGeneratorDataElementType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(220, null, error);
            }
        }

        try {
            // As with the record and entry helpers, the cast is what makes this call's type end in
            // GeneratorDataElement.
            return (GeneratorDataElement)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameter list as the record and entry types, with a GeneratorDataElement return.
     */
    private static MethodType fetchGeneratorDataElementType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorDataElement.class, parameters);
    }

    /**
     * Slot 221, a void call with an int index and an object value.
     */
    private static void storeIntObjectsThree(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(221);
        if (linked == null) {
            try {
                // Shares storeIntObjectsType(), so the int stays in the second position.
                linked = CallSiteLinkage.keep(221, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(221, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 222, a receiver-only int reader.
     */
    private static int fetchIntLongsThree(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(222);
        if (linked == null) {
            try {
                // Uses the three-parameter int type shared with slots 210, 212, 226, 228 and 230.
                linked = CallSiteLinkage.keep(222, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(222, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 223, a void call with two object values.
     */
    private static void storeObjectsFour(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(223);
        if (linked == null) {
            try {
                // Links with storeObjectsType() like the other two-object stores.
                linked = CallSiteLinkage.keep(223, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(223, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 224 reads a String from the receiver alone, with no object argument.
     */
    private static String fetchString(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(224);
        if (linked == null) {
            try {
                // fetchStringType() is also used by slot 232.
                linked = CallSiteLinkage.keep(224, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(224, null, error);
            }
        }

        try {
            // The String cast sets the call's return type and must match fetchStringType().
            return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * One Object and the two longs, returning String.
     */
    private static MethodType fetchStringType() {
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 225, a void call with an int index and an object value.
     */
    private static void storeIntObjectsFour(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(225);
        if (linked == null) {
            try {
                // Shares storeIntObjectsType() with the other five index-and-value slots.
                linked = CallSiteLinkage.keep(225, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(225, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 226, a receiver-only int reader.
     */
    private static int fetchIntLongsFour(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(226);
        if (linked == null) {
            try {
                // Uses fetchIntLongsType(), so the call below passes only the receiver and the two
                // longs.
                linked = CallSiteLinkage.keep(226, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(226, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 227, another index-and-value store.
     */
    private static void storeIntObjectsFive(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(227);
        if (linked == null) {
            try {
                // Links with the five-parameter void type that has int second.
                linked = CallSiteLinkage.keep(227, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(227, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 228, a receiver-only int reader with its own cached site.
     */
    private static int fetchIntLongsFive(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(228);
        if (linked == null) {
            try {
                // Shares fetchIntLongsType() with the other receiver-only int readers.
                linked = CallSiteLinkage.keep(228, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(228, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 229, the last of the index-and-value stores.
     */
    private static void storeIntObjectsSix(Object receiver, int index, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(229);
        if (linked == null) {
            try {
                // storeIntObjectsType() again; its int.class entry must match the index parameter.
                linked = CallSiteLinkage.keep(229, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeIntObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(229, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, index, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 230, the last receiver-only int reader.
     */
    private static int fetchIntLongsSix(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(230);
        if (linked == null) {
            try {
                // Linking happens here only while slot 230's cell is empty.
                linked = CallSiteLinkage.keep(230, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchIntLongsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(230, null, error);
            }
        }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 231, a void call with two object values.
     */
    private static void storeObjectsFive(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(231);
        if (linked == null) {
            try {
                // Shares storeObjectsType() with the other two-object stores.
                linked = CallSiteLinkage.keep(231, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(231, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 232, a second receiver-only String reader, separate from slot 224.
     */
    private static String fetchString2(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(232);
        if (linked == null) {
            try {
                // Reuses fetchStringType(), so both String readers have the same call type.
                linked = CallSiteLinkage.keep(232, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(232, null, error);
            }
        }

        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 233, the last two-object void call.
     */
    private static void storeObjectsSix(Object receiver, Object argument, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(233);
        if (linked == null) {
            try {
                // Links with storeObjectsType(), matching the five arguments passed below.
                linked = CallSiteLinkage.keep(233, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storeObjectsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(233, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 234 reads a raw Map from the receiver alone.
     */
    private static Map fetchMap(Object receiver, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(234);
        if (linked == null) {
            try {
                // fetchMapType() is used only by this slot.
                linked = CallSiteLinkage.keep(234, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchMapType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(234, null, error);
            }
        }

        try {
            // The cast uses the raw Map type, which matches fetchMapType()'s Map.class return
            // exactly.
            return (Map)((CallSite)linked.get()).getTarget().invokeExact(receiver, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * One Object and the two longs, returning Map.
     */
    private static MethodType fetchMapType() {
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Slot 235, a void int store sharing storeIntType() with slots 203, 213 and 215.
     */
    private static void storeIntLongs2(Object receiver, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(235);
        if (linked == null) {
            try {
                // As with the other int stores, the value is passed as a primitive so the call
                // type matches storeIntType().
                linked = CallSiteLinkage.keep(235, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", storeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(235, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

}
