/*
 * Registers, through SerializerMark, as the serializer for GeneratorPacket, and holds private
 * static helpers that each forward one operation to a lazily linked CallSite rather than calling a
 * method directly. Each helper owns its own integer key into the shared CallSiteLinkage.cells
 * store. On first use a helper builds its site from bootstrapHandle(), this class's lookup, a name
 * constant and a MethodType from one of the small type builders. It then keeps that site, or the
 * LinkageError raised while building it, under its key. Later calls read the kept entry, invoke
 * its target with invokeExact, and route every Throwable through CallSiteLinkage.pass before
 * rethrowing. The two trailing longs are passed to the target untouched, so each helper's
 * parameters, cast and MethodType must agree exactly.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.Set;

/**
 * Serializer
 */
@SerializerMark(packetClass = GeneratorPacket.class)
public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {

    /**
     * Returns a GeneratorData produced by the call site kept under key 41. The receiver, the
     * argument and both longs reach the target unchanged, so the target alone decides what is
     * computed.
     */
    private static GeneratorData linkGeneratorData(Object receiver, Object argument, long keyHigh, long keyLow) {
        // Reading the cell first means the bootstrap runs only on a call that finds key 41 empty.
        // Once keep has stored an entry, later calls skip the build and reuse it.
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(41);
        if (loaded == null) {
            try {
                // The lookup from MethodHandles.lookup() carries this class's access rights into
                // site. Moving the helper into another class would change what the bootstrap can
                // resolve. The type passed here must be the one the invokeExact below is written
                // against.
                loaded = CallSiteLinkage.keep(41, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorDataType()), null);
            } catch (LinkageError failure) {
                // The LinkageError is stored under the key instead of escaping, so a failed build
                // is also recorded and the next call does not re-run the bootstrap. What happens
                // when such an entry is read is left to CallSiteLinkage.
                loaded = CallSiteLinkage.keep(41, null, failure);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site type exactly: (Object,
            // Object, long, long) returning GeneratorData. The GeneratorData cast is part of that
            // match. Dropping it, or casting to Object, would make the call fail with
            // WrongMethodTypeException.
            return (GeneratorData) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, keyHigh, keyLow);
        } catch (Throwable failure) {
            // The catch takes Throwable, so checked exceptions that this signature cannot declare
            // also go through pass. Throwing its result also tells the compiler the method never
            // falls off the end without returning.
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 41. A fresh MethodType is built only on the linking path, so the cost is
     * paid when a key is first found empty.
     */
    private static MethodType generatorDataType() {
        Class<?>[] parameterTypes = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorData.class, parameterTypes);
    }

    /**
     * Key 42. It has the same shape as key 60 (three objects and the two longs, returning Object)
     * but a separate cell, so the two keep separate CallSites. Sharing a type does not mean
     * sharing a target.
     */
    private static Object linkObjectValue(Object receiver, Object argument, Object secondArgument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(42);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(42, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectPairType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(42, null, failure);
            }
        }
        try {
            // No cast is needed here because the site type already returns Object, which is the
            // static type of an uncast invokeExact used as a value.
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, secondArgument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 42 and 60. Editing it changes the expected shape of both sites at once.
     */
    private static MethodType objectPairType() {
        Class<?>[] parameterTypes = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Key 43. The int travels as a primitive because byteBufType declares int.class. Passing an
     * Integer would break the exact match.
     */
    private static ByteBuf linkBuffer(Object receiver, int value, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(43);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(43, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", byteBufType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(43, null, failure);
            }
        }
        try {
            // The ByteBuf cast pins the return type to the one byteBufType declares.
            return (ByteBuf) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, value, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 43 and 62.
     */
    private static MethodType byteBufType() {
        Class<?>[] parameterTypes = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(ByteBuf.class, parameterTypes);
    }

    /**
     * Key 44, returning a primitive int from one receiver plus the two longs.
     */
    private static int linkIndexOf(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(44);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(44, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(44, null, failure);
            }
        }
        try {
            // The cast must be (int) and not (Integer): with invokeExact a boxed return type is a
            // different type from int.class.
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 44, 53, 55 and 63, all of which take a receiver and return int.
     */
    private static MethodType intObjectType() {
        Class<?>[] parameterTypes = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameterTypes);
    }

    /**
     * Key 45 takes no receiver, only the two longs. Its name constant differs from the one the
     * receiver-taking sites pass to site.
     */
    private static int linkSizeOf(long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(45);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(45, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(45, null, failure);
            }
        }
        try {
            // Only the two longs are passed, matching intLongsType's two parameters. Adding a
            // receiver here without changing the type would fail at the call.
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 45, 56, 61 and 73, the sites that take no receiver and return int.
     */
    private static MethodType intLongsType() {
        Class<?>[] parameterTypes = {long.class, long.class};
        return MethodType.methodType(int.class, parameterTypes);
    }

    /**
     * Key 46. It returns a raw Iterator because iteratorType names Iterator.class, which carries
     * no element type.
     */
    private static Iterator linkIterator(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(46);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(46, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(46, null, failure);
            }
        }
        try {
            // The Iterator cast must match iteratorType's return class exactly; a narrower
            // interface would not match.
            return (Iterator) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 46 and 64.
     */
    private static MethodType iteratorType() {
        Class<?>[] parameterTypes = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameterTypes);
    }

    /**
     * Key 47. It returns a raw Set; its type builder setType is shared with key 65.
     */
    private static Set linkSetOf(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(47);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(47, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", setType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(47, null, failure);
            }
        }
        try {
            return (Set) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static MethodType setType() {
        Class<?>[] parameterTypes = {Object.class, long.class, long.class};
        return MethodType.methodType(Set.class, parameterTypes);
    }

    /**
     * Key 48, returning a primitive boolean. booleanType is shared with keys 66 and 72.
     */
    private static boolean linkFlag(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(48);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(48, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(48, null, failure);
            }
        }
        try {
            // As with int, the primitive cast (boolean) is required; Boolean would be a different
            // return type for invokeExact.
            return (boolean) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    private static MethodType booleanType() {
        Class<?>[] parameterTypes = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    /**
     * Key 49. It is one of six helpers, with keys 49, 50, 51, 67, 68 and 69, that share objectType
     * but each link a separate site.
     */
    private static Object linkFirstValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(49);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(49, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(49, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 49, 50, 51, 67, 68 and 69: a receiver plus the two longs, returning Object.
     */
    private static MethodType objectType() {
        Class<?>[] parameterTypes = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameterTypes);
    }

    /**
     * Key 50. Its signature matches key 49, but it reads its own cell, so swapping the keys would
     * swap which target each helper reaches.
     */
    private static Object linkSecondValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(50);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(50, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(50, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 51, with the same shape as keys 49 and 50 and its own cell.
     */
    private static Object linkThirdValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(51);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(51, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(51, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 52 returns nothing. The int sits between the receiver and the object argument, and that
     * order must match writeIndexedType.
     */
    private static void linkWriteIndexed(Object receiver, int index, Object argument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(52);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(52, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIndexedType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(52, null, failure);
            }
        }
        // The target is invoked as a statement, so the call's static return type is void, matching
        // writeIndexedType. Assigning the result to a variable would give a different type and
        // break the exact match.
        try {
            ((CallSite) loaded.get()).getTarget().invokeExact(receiver, index, argument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 52.
     */
    private static MethodType writeIndexedType() {
        Class<?>[] parameterTypes = {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Key 53 uses the same receiver-to-int type as keys 44, 55 and 63, linked in its own cell.
     */
    private static int linkCount(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(53);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(53, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(53, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 54, a void site taking three objects plus the two longs; writeType is shared with key
     * 70.
     */
    private static void linkWrite(Object receiver, Object argument, Object secondArgument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(54);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(54, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(54, null, failure);
            }
        }
        // Invoked as a statement so the call type returns void, as writeType declares.
        try {
            ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, secondArgument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Shared by keys 54 and 70. It is the void counterpart of objectPairType, so the two must not
     * be swapped.
     */
    private static MethodType writeType() {
        Class<?>[] parameterTypes = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Key 55, another receiver-to-int site sharing intObjectType.
     */
    private static int linkLength(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(55);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(55, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(55, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 56 takes no receiver and returns int, with the same type and name constant as key 45 but
     * its own cell.
     */
    private static int linkOffset(long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(56);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(56, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(56, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 57 takes a primitive int and returns a boxed Integer. It has no receiver, and its name
     * constant differs from the ones the other two kinds of site use.
     */
    private static Integer linkBoxedInt(int value, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(57);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(57, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", boxedIntType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(57, null, failure);
            }
        }
        try {
            // The cast must be Integer to match boxedIntType's return class; casting to int would
            // ask for a primitive return and fail the match.
            return (Integer) ((CallSite) loaded.get()).getTarget().invokeExact(value, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 57. The primitive int parameter and the boxed return are both part of the
     * exact type.
     */
    private static MethodType boxedIntType() {
        Class<?>[] parameterTypes = {int.class, long.class, long.class};
        return MethodType.methodType(Integer.class, parameterTypes);
    }

    /**
     * Key 58, returning an int from a receiver and one object argument.
     */
    private static int linkCompare(Object receiver, Object argument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(58);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(58, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", compareType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(58, null, failure);
            }
        }
        try {
            // The (int) cast and the two leading Object positions must line up with compareType.
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 58.
     */
    private static MethodType compareType() {
        Class<?>[] parameterTypes = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameterTypes);
    }

    /**
     * Key 59, returning a GeneratorEntry from a receiver and one argument.
     */
    private static GeneratorEntry linkGeneratorEntry(Object receiver, Object argument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(59);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(59, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorEntryType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(59, null, failure);
            }
        }
        try {
            // The GeneratorEntry cast matches generatorEntryType's return class; without it the
            // call type would not match.
            return (GeneratorEntry) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 59. It has the same parameter list as generatorDataType and differs only
     * in the return class.
     */
    private static MethodType generatorEntryType() {
        Class<?>[] parameterTypes = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorEntry.class, parameterTypes);
    }

    /**
     * Key 60 has the same shape as key 42 and its own cell.
     */
    private static Object linkPairValue(Object receiver, Object argument, Object secondArgument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(60);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(60, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectPairType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(60, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, secondArgument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 61, a receiver-less int site like keys 45, 56 and 73.
     */
    private static int linkWidth(long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(61);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(61, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(61, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 62 has the same shape as key 43 (receiver and primitive int, returning ByteBuf) and its
     * own cell.
     */
    private static ByteBuf linkReadBuffer(Object receiver, int value, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(62);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(62, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", byteBufType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(62, null, failure);
            }
        }
        try {
            return (ByteBuf) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, value, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 63, a receiver-to-int site sharing intObjectType.
     */
    private static int linkHeight(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(63);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(63, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(63, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 64, an Iterator site like key 46 but with its own cell.
     */
    private static Iterator linkNextIterator(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(64);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(64, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(64, null, failure);
            }
        }
        try {
            return (Iterator) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 65, a Set site like key 47 but with its own cell.
     */
    private static Set linkNextSet(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(65);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(65, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", setType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(65, null, failure);
            }
        }
        try {
            return (Set) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 66, a boolean site sharing booleanType with keys 48 and 72.
     */
    private static boolean linkNextFlag(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(66);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(66, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(66, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 67, one of the six Object-returning sites built from objectType.
     */
    private static Object linkNextValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(67);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(67, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(67, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 68, another objectType site with its own cell.
     */
    private static Object linkAltValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(68);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(68, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(68, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 69, the last of the objectType sites.
     */
    private static Object linkExtraValue(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(69);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(69, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(69, null, failure);
            }
        }
        try {
            return ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 70, a void site with the same shape as key 54.
     */
    private static void linkSend(Object receiver, Object argument, Object secondArgument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(70);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(70, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(70, null, failure);
            }
        }
        try {
            ((CallSite) loaded.get()).getTarget().invokeExact(receiver, argument, secondArgument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 71 takes a primitive boolean in the second position. flaggedWriteType must keep
     * boolean.class there or the call will not match.
     */
    private static void linkSendFlagged(Object receiver, boolean flag, Object argument, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(71);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(71, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", flaggedWriteType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(71, null, failure);
            }
        }
        // Invoked as a statement so the call's return type is void, matching flaggedWriteType.
        try {
            ((CallSite) loaded.get()).getTarget().invokeExact(receiver, flag, argument, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Used only for key 71.
     */
    private static MethodType flaggedWriteType() {
        Class<?>[] parameterTypes = {Object.class, boolean.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameterTypes);
    }

    /**
     * Key 72, a boolean site sharing booleanType with keys 48 and 66.
     */
    private static boolean linkCheck(Object receiver, long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(72);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(72, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(72, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) loaded.get()).getTarget().invokeExact(receiver, keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }

    /**
     * Key 73, the highest key used here, is a receiver-less int site sharing intLongsType and its
     * name constant with keys 45, 56 and 61.
     */
    private static int linkDepth(long keyHigh, long keyLow) {
        CallSiteLinkage loaded = CallSiteLinkage.cells.get(73);
        if (loaded == null) {
            try {
                loaded = CallSiteLinkage.keep(73, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError failure) {
                loaded = CallSiteLinkage.keep(73, null, failure);
            }
        }
        try {
            return (int) ((CallSite) loaded.get()).getTarget().invokeExact(keyHigh, keyLow);
        } catch (Throwable failure) {
            throw CallSiteLinkage.pass(failure);
        }
    }
}
