/*
 * Serializes GeneratorDataPacket for the networking library; the code here is a set of private
 * static helpers that each reach their real operation through a lazily linked CallSite. Each
 * helper owns one slot, numbered 9 to 40, in the shared CallSiteLinkage.cells table. On a miss it
 * builds a site from bootstrapHandle(), a lookup on this class, a name literal and a MethodType
 * from one of the small type factories, and records the result with CallSiteLinkage.keep. It then
 * calls the site's current target with invokeExact, passing its arguments unchanged and casting
 * the result. Anything thrown goes through CallSiteLinkage.pass, and the slot table is the only
 * state the helpers share.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.Set;

import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorDataEntry;

/**
 * The annotation's packetClass and the ISerializer type argument both name GeneratorDataPacket, so
 * keep them in step if the packet class ever changes.
 */
@SerializerMark(packetClass = GeneratorDataPacket.class)
public class GeneratorDataPacketSerializer implements ISerializer<GeneratorDataPacket> {
    // Each call site is bootstrapped on first use and cached under its index; a failed link is cached too.
    private static Object invokeObject(Object receiver, long fieldOffset, long offsetGeneratorConfig) {
        // Slot 9 is read without locking, so two threads can both see null and both bootstrap; the
        // helper then invokes whatever keep returns, not its own freshly built site.
        CallSiteLinkage link = CallSiteLinkage.cells.get(9);
        if (link == null) {
            try {
                // Only LinkageError is caught here. Any other exception from site() leaves slot 9
                // empty, so the next call tries to link again, while a LinkageError is stored with
                // a null site.
                link = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site type exactly. Here the
            // arguments (Object, long, long) and the (Object) cast give (Object,long,long)Object,
            // which is what objectType() builds; dropping a long or changing the cast fails at run
            // time with WrongMethodTypeException. Because link.get() also sits inside this try,
            // anything it throws goes through pass as well.
            return (Object) ((CallSite) link.get()).getTarget().invokeExact(receiver, fieldOffset, offsetGeneratorConfig);
        } catch (Throwable throwable) {
            // Throwing the result of pass lets the compiler accept that this branch never falls
            // through to the end of a method that must return a value.
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, long, long) -> Object; slots 9, 20, 31, 32 and 33 all use it, so editing it
     * changes the expected signature of all five helpers at once.
     */
    private static MethodType objectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, params);
    }

    /**
     * Slot 10 wraps a site taking two longs and returning int; the (int) cast on the result is
     * what makes the call's descriptor end in int, matching intLongsType.
     */
    private static int invokeIntLongs(long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(10);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (long, long) -> int for slots 10, 14, 21, 25 and 37. In a call such as
     * invokeIntLongs4(blockId, offset) with an int argument, Java widens it to long at the
     * helper's parameter, so the exact type at invokeExact stays intact.
     */
    private static MethodType intLongsType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Slot 11 has the same (Object, long, long) -> int shape as slots 16, 22, 27, 35 and 38, which
     * all use intObjectLongsType; each still has its own slot, so each site is linked and cached
     * on its own.
     */
    private static int invokeIntObjectLongs(Object header, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(11);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(header, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, long, long) -> int; with the first parameter typed Object, callers may pass
     * any reference, including null, without a cast.
     */
    private static MethodType intObjectLongsType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Slot 12 takes two Object references and two longs. The cast must be to GeneratorBlockData,
     * not Object, because blockDataType() declares that return type and invokeExact compares it
     * exactly.
     */
    private static GeneratorBlockData invokeBlockData(Object header, Object gbHeader, long offset1, long offsetBlock) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(12);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", blockDataType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) link.get()).getTarget().invokeExact(header, gbHeader, offset1, offsetBlock);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, Object, long, long) -> GeneratorBlockData, used only by slot 12.
     */
    private static MethodType blockDataType() {
        Class<?>[] params = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorBlockData.class, params);
    }

    /**
     * Slot 13 shares booleanType with slot 24; the (boolean) cast keeps the primitive return, so
     * the result is never boxed to Boolean on this path.
     */
    private static boolean invokeBooleanObjectsLongs(Object a, Object b, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(13);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(a, b, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, Object, long, long) -> boolean, the same parameter list as blockDataType,
     * generatorEntryType and intObjectsType; only the return class tells these factories apart,
     * and it alone decides which helper cast will match.
     */
    private static MethodType booleanType() {
        Class<?>[] params = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Slot 14 repeats the (long, long) -> int shape of slot 10 but keeps its own slot, so a
     * LinkageError stored for one of them does not affect the other.
     */
    private static int invokeIntLongs2(long currentOffset, long offsetMeta) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(14);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(currentOffset, offsetMeta);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 15's second parameter is declared int, so the call descriptor carries int in that
     * position and matches byteBufType. A long parameter there would make it
     * (Object,long,long,long) and fail the exact match.
     */
    private static ByteBuf invokeByteBuf(Object payload, int readerMode, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(15);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", byteBufType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(15, null, error);
            }
        }
        try {
            return (ByteBuf) ((CallSite) link.get()).getTarget().invokeExact(payload, readerMode, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, int, long, long) -> ByteBuf for slots 15 and 26; it is one of three
     * factories with an int parameter, with voidIntObjectType and integerType.
     */
    private static MethodType byteBufType() {
        Class<?>[] params = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(ByteBuf.class, params);
    }

    /**
     * Slot 16 is another (Object, long, long) -> int site, cast to (int) just like slot 11.
     */
    private static int invokeIntObjectLongs2(Object instance, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(16);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(instance, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 17 returns a raw Iterator. The cast must name Iterator itself, because casting to
     * Object or to a subtype would change the descriptor's return type.
     */
    private static Iterator invokeIterator(Object collection, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(17);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) link.get()).getTarget().invokeExact(collection, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, long, long) -> Iterator for slots 17 and 28.
     */
    private static MethodType iteratorType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, params);
    }

    /**
     * Slot 18 is the (Object, long, long) -> boolean form; slot 30 links the same type under its
     * own index.
     */
    private static boolean invokeBooleanObjectLongs(Object instance, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(18);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(instance, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, long, long) -> boolean for slots 18 and 30.
     */
    private static MethodType booleanObjectLongsType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Slot 19's invocation is a bare statement with no cast, so the descriptor's return is void
     * and matches voidFiveType. Assigning the result to a variable would make it Object and break
     * the exact match.
     */
    private static void invokeVoid5(Object list, Object value, Object identity, long offset1, long offsetMeta) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(19);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(19, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(list, value, identity, offset1, offsetMeta);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, Object, Object, long, long) -> void for slots 19 and 36.
     */
    private static MethodType voidFiveType() {
        Class<?>[] params = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Slot 20 has the same (Object, long, long) -> Object shape as slot 9; both go through
     * objectType(), so they stay consistent if that factory is edited.
     */
    private static Object invokeObject2(Object owner, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(20);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(20, null, error);
            }
        }
        try {
            return (Object) ((CallSite) link.get()).getTarget().invokeExact(owner, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 21 passes its two long parameters straight through; with intLongsType as the site type,
     * no boxing or conversion happens between the helper and the target.
     */
    private static int invokeIntLongs3(long generatorId, long offset) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(21);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(21, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(generatorId, offset);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 22 links in a try that is separate from the invocation try. A non-LinkageError thrown
     * while bootstrapping therefore reaches the caller as is, without going through pass.
     */
    private static int invokeIntObjectLongs3(Object cfg, long offsetGeneratorConfig, long offsetSpecial) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(22);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(22, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(cfg, offsetGeneratorConfig, offsetSpecial);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 23 takes two Object references, so a second argument of any reference type passes
     * through as Object; the result is cast to GeneratorDataEntry to match generatorEntryType.
     */
    private static GeneratorDataEntry invokeGeneratorEntry(Object obj, Object generatorId, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(23);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorEntryType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(23, null, error);
            }
        }
        try {
            return (GeneratorDataEntry) ((CallSite) link.get()).getTarget().invokeExact(obj, generatorId, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, Object, long, long) -> GeneratorDataEntry, used only by slot 23.
     */
    private static MethodType generatorEntryType() {
        Class<?>[] params = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorDataEntry.class, params);
    }

    /**
     * Slot 24 reuses booleanType from slot 13, but a failure stored for slot 13 does not apply
     * here, so one of them can fail to link while the other works.
     */
    private static boolean invokeBooleanObjectsLongs2(Object comp, Object instance, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(24);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(24, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(comp, instance, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 25 is another (long, long) -> int site. The name literal and MethodType matter only on
     * the first call that links the slot; every later call reads the cached link and ignores them.
     */
    private static int invokeIntLongs4(long blockId, long offset) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(25);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(25, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(blockId, offset);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 26 uses byteBufType like slot 15 and returns the ByteBuf from the target without
     * inspecting it.
     */
    private static ByteBuf invokeByteBuf2(Object byteBuf, int offsetIncrement, long offset1, long offsetMeta) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(26);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", byteBufType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(26, null, error);
            }
        }
        try {
            return (ByteBuf) ((CallSite) link.get()).getTarget().invokeExact(byteBuf, offsetIncrement, offset1, offsetMeta);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 27 passes its arguments to invokeExact in the order received, so swapping the two long
     * parameters at a call site still type-checks but changes what the target receives.
     */
    private static int invokeIntObjectLongs4(Object generatorConfig, long gcOffset, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(27);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(generatorConfig, gcOffset, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 28 returns a raw Iterator through iteratorType, like slot 17.
     */
    private static Iterator invokeIterator2(Object blocks, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(28);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(28, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) link.get()).getTarget().invokeExact(blocks, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 29 returns a raw Set; setType() is used only here, and the (Set) cast must match it
     * exactly.
     */
    private static Set invokeSet(Object predicate, long offset1, long offsetPredicate) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(29);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", setType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(29, null, error);
            }
        }
        try {
            return (Set) ((CallSite) link.get()).getTarget().invokeExact(predicate, offset1, offsetPredicate);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, long, long) -> Set, used only by slot 29.
     */
    private static MethodType setType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(Set.class, params);
    }

    /**
     * Slot 30 is (Object, long, long) -> boolean through booleanObjectLongsType, the same type as
     * slot 18.
     */
    private static boolean invokeBooleanObjectLongs2(Object obj, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(30);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) link.get()).getTarget().invokeExact(obj, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 31 returns the target's result typed only as Object; any narrowing cast is left to the
     * caller of this helper.
     */
    private static Object invokeObject3(Object uuid, long offset1, long offsetMeta) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(31);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(31, null, error);
            }
        }
        try {
            return (Object) ((CallSite) link.get()).getTarget().invokeExact(uuid, offset1, offsetMeta);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slots 31, 32 and 33 are three separate caches of one type; each is linked on its own first
     * call and keeps its own stored site or error.
     */
    private static Object invokeObject4(Object obj, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(32);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(32, null, error);
            }
        }
        try {
            return (Object) ((CallSite) link.get()).getTarget().invokeExact(obj, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 33 is the last of the five objectType() users, which are slots 9, 20, 31, 32 and 33.
     */
    private static Object invokeObject5(Object uuid, long offset1, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(33);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(33, null, error);
            }
        }
        try {
            return (Object) ((CallSite) link.get()).getTarget().invokeExact(uuid, offset1, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 34 puts an int between two Object arguments. The declared order (Object, int, Object,
     * long, long) must match voidIntObjectType position by position, and the statement-form call
     * keeps the return void.
     */
    private static void invokeVoidIntObject(Object list, int logicalOrIndex, Object iterator, long offsetIndex, long offset) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(34);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidIntObjectType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(34, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(list, logicalOrIndex, iterator, offsetIndex, offset);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, int, Object, long, long) -> void, used only by slot 34.
     */
    private static MethodType voidIntObjectType() {
        Class<?>[] params = {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Slot 35 is another intObjectLongsType site; its (int) cast matches the primitive int return
     * that factory declares.
     */
    private static int invokeIntObjectLongs5(Object generatorConfig, long gcOffset, long offset2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(35);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(generatorConfig, gcOffset, offset2);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 36 is the second void site built from voidFiveType; like slot 19, it must stay a bare
     * statement call to keep the void return.
     */
    private static void invokeVoid5Again(Object instance, Object value, Object identity, long offset1, long offsetMeta) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(36);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidFiveType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(instance, value, identity, offset1, offsetMeta);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 37 is the last (long, long) -> int site, cast to (int) to match intLongsType.
     */
    private static int invokeIntLongs5(long blockId, long offset) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(37);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(blockId, offset);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 38 is the last intObjectLongsType user; its arguments pass through in order with no
     * conversion.
     */
    private static int invokeIntObjectLongs6(Object obj, long offset1, long offsetObj) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(38);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(obj, offset1, offsetObj);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 39 is the only helper whose first argument is a primitive int and whose result is an
     * Integer. The cast must be (Integer), not (int), because integerType() returns Integer.class,
     * so any conversion to Integer happens in the target, not here.
     */
    private static Integer invokeIntegerFromInt(int key, long offset1, long offsetKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(39);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", integerType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) link.get()).getTarget().invokeExact(key, offset1, offsetKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (int, long, long) -> Integer, used only by slot 39.
     */
    private static MethodType integerType() {
        Class<?>[] params = {int.class, long.class, long.class};
        return MethodType.methodType(Integer.class, params);
    }

    /**
     * Slot 40 takes two Object references and two longs and returns int through intObjectsType. It
     * is the highest slot here: slots 9 to 40 give exactly one index to each of the 32 helpers.
     */
    private static int invokeIntObjectObjects(Object uuid, Object range, long offsetUuid, long offsetRange) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(40);
        if (link == null) {
            try {
                link = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectsType()), null);
            } catch (LinkageError error) {
                link = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(uuid, range, offsetUuid, offsetRange);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Builds (Object, Object, long, long) -> int, used only by slot 40.
     */
    private static MethodType intObjectsType() {
        Class<?>[] params = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, params);
    }
}
