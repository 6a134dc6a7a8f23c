/*
 * Serializer helpers for OneBlockPacket, each of which forwards its arguments to a dynamically
 * linked CallSite and returns that call's result. Every helper reads its own numbered entry in
 * CallSiteLinkage.cells. When the entry is missing, the helper builds a site from
 * bootstrapHandle(), a lookup in this class, a name string and a MethodType, and stores it with
 * keep. The helper then calls the site's target through invokeExact, and CallSiteLinkage.pass
 * routes every throwable. The MethodType factories are shared between helpers of the same shape,
 * and no call order is required because linking happens on first use.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;

/**
 * The annotation binds this serializer to OneBlockPacket for the networking library. Every member
 * shown is a private static helper, so none of them reads or writes instance state.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {

    // Each helper links its call site on first use and caches the site, or the linkage error, under its index.
    private static void invokeVoid135(final int nullAward,
                                      final long oneBlockX, final long oneBlockY) {
        // The index read here must be the same index that keep writes below. The null test is the
        // only thing that chooses between linking now and reusing the stored entry. If two helpers
        // shared an index, each would run the other's site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(136);
        if (linked == null) {
            try {
                // The lookup is created inside this class, so the bootstrap works with this
                // class's access rights. The entry used afterwards is whatever keep returns, not
                // the freshly built site itself.
                linked = CallSiteLinkage.keep(136, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "ë", intLongsToVoid()), null);
            } catch (LinkageError error) {
                // Only LinkageError is caught while linking, and keep records it with a null site.
                // Later calls then find a non-null entry and skip the linking block, so a failed
                // link is not attempted a second time.
                linked = CallSiteLinkage.keep(136, null, error);
            }
        }
        // invokeExact needs the static types at the call to equal the site's type exactly. Here
        // that type is int, long, long returning void, so the parameters keep those declared
        // types.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(nullAward, oneBlockX, oneBlockY);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, which makes this catch mandatory.
            // Writing it as a throw of pass's result tells the compiler that the catch never
            // completes normally.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cell 136: an int and two longs with no result.
     */
    private static MethodType intLongsToVoid() {
        return MethodType.methodType(void.class, int.class, long.class, long.class);
    }

    /**
     * This helper reads cell 137 and links it under "µ" with the objectsToVoid shape. A caller may
     * pass ints for the two trailing values: a call with 5 and 7 is widened to 5L and 7L at this
     * method's boundary, so invokeExact still sees Object, Object, Object, long, long.
     */
    private static void invokeVoid136(final Object claim,
                                      final Object remainingSpecial,
                                      final Object packet,
                                      final long entityPlayerMP,
                                      final long special) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(137);
        if (linked == null) {
            try {
                // Linking happens only when cell 137 is empty. On a later call the stored entry is
                // read back, and objectsToVoid is not evaluated again.
                linked = CallSiteLinkage.keep(137, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(137, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(claim, remainingSpecial, packet, entityPlayerMP, special);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 137, 139, 143, 161 and 163: three Objects and two longs, no result.
     */
    private static MethodType objectsToVoid() {
        return MethodType.methodType(void.class, Object.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 138 and links it under "µ" with a shape that returns
     * GeneratorBlockData from two references and two longs. It returns whatever the target
     * produces.
     */
    private static GeneratorBlockData invokeGeneratorBlockData137(final Object annotation,
                                                                  final Object field,
                                                                  final long i,
                                                                  final long classContexts) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(138);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(138, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToGeneratorBlockData()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(138, null, error);
            }
        }
        try {
            // The cast is part of the exact call type. It makes invokeExact's return type
            // GeneratorBlockData, which matches objectsToGeneratorBlockData. Casting to Object or
            // a subtype instead would make the types unequal.
            return (GeneratorBlockData) ((CallSite) linked.get()).getTarget().invokeExact(annotation, field, i, classContexts);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cell 138: a GeneratorBlockData from two Objects and two longs.
     */
    private static MethodType objectsToGeneratorBlockData() {
        return MethodType.methodType(GeneratorBlockData.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 139, which uses the same name and type as cells 137 and 143. Each
     * cell is linked separately, so the bootstrap is asked once per cell even though the inputs
     * look alike.
     */
    private static void invokeVoid138(final Object linkedClasses,
                                      final Object serializer,
                                      final Object senderMark,
                                      final long genericClass,
                                      final long value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(139);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(139, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(139, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(linkedClasses, serializer, senderMark, genericClass, value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 140 and links it under "þ" with the objectLongsToString shape. The
     * single reference travels as Object, followed by two longs, and the result is cast to String
     * to match the declared return type.
     */
    private static String invokeString139(final Object annotation,
                                          final long genericType, final long classContext) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(140);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(140, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "þ", objectLongsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(140, null, error);
            }
        }
        try {
            // The (String) cast fixes the exact return type that invokeExact checks against
            // objectLongsToString. Without the cast, the call would expect Object and fail to
            // match.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(annotation, genericType, classContext);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 140, 144, 164 and 167: a String from one Object and two longs. Cells
     * 140 and 144 pair it with "þ", while cells 164 and 167 pair it with "µ", so one type is
     * linked under two names.
     */
    private static MethodType objectLongsToString() {
        return MethodType.methodType(String.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 141 and links it under "µ" with an int in the second slot. The int is
     * passed as int, not widened to long, because objectIntObjectLongsToVoid declares int.class at
     * that position.
     */
    private static void invokeVoid140(final Object field,
                                      final int elementType,
                                      final Object serializerMark,
                                      final long target,
                                      final long classContext) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(141);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(141, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectIntObjectLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(141, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(field, elementType, serializerMark, target, classContext);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 141, 145 and 147: Object, int, Object and two longs, no result.
     */
    private static MethodType objectIntObjectLongsToVoid() {
        return MethodType.methodType(void.class, Object.class, int.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 142 and links it under "þ" with the objectLongsToInt shape. Its int
     * result comes straight from the target.
     */
    private static int invokeInt141(final Object annotation,
                                    final long i,
                                    final long string) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(142);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(142, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "þ", objectLongsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(142, null, error);
            }
        }
        try {
            // Casting to int makes invokeExact's expected return type the primitive int, which
            // matches objectLongsToInt. Casting to Integer would instead expect a boxed return and
            // fail the exact check.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, i, string);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 142, 146 and 148: an int from one Object and two longs.
     */
    private static MethodType objectLongsToInt() {
        return MethodType.methodType(int.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 143 and links it under "µ" with the objectsToVoid shape, the same
     * inputs as cells 137 and 139. It gets its own separately linked site.
     */
    private static void invokeVoid142(final Object annotation,
                                      final Object classContexts,
                                      final Object packet,
                                      final long defaultSerializer,
                                      final long stringKeys) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(143);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(143, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(143, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(annotation, classContexts, packet, defaultSerializer, stringKeys);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 144 and links it under "þ" with objectLongsToString. It mirrors the
     * helper for cell 140 but owns a distinct cell.
     */
    private static String invokeString143(final Object annotation,
                                          final long enclosingPacket, final long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(144);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(144, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "þ", objectLongsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(144, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(annotation, enclosingPacket, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 145, one of the three cells built on objectIntObjectLongsToVoid. The
     * int argument sits between two references, and the call passes the arguments in that exact
     * order.
     */
    private static void invokeVoid144(final Object instanceClass,
                                      final int index1,
                                      final Object buffer,
                                      final long value,
                                      final long stringParameter) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(145);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(145, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectIntObjectLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(145, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, index1, buffer, value, stringParameter);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 146 and links it under "þ" with objectLongsToInt. It returns the
     * target's int unchanged.
     */
    private static int invokeInt145(final Object annotation,
                                    final long t,
                                    final long t1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(146);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(146, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "þ", objectLongsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(146, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, t, t1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 147, the last of the three cells on objectIntObjectLongsToVoid. Its
     * arguments reach the target in declared order: reference, int, reference, long, long.
     */
    private static void invokeVoid146(final Object c,
                                      final int index,
                                      final Object instanceClass,
                                      final long instanceClass1,
                                      final long instanceClass2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(147);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(147, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectIntObjectLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(147, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(c, index, instanceClass, instanceClass1, instanceClass2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 148 and links it under "þ" with objectLongsToInt, completing the set
     * formed with cells 142 and 146.
     */
    private static int invokeInt147(final Object annotation,
                                    final long target,
                                    final long classContext) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(148);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(148, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "þ", objectLongsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(148, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, target, classContext);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 149 and links it under "É". Its second parameter is declared String,
     * and objectStringLongsToVoid puts String.class in that slot. Passing an argument typed as
     * Object there would break the exact match.
     */
    private static void invokeVoid148(final Object serializer,
                                      final String list,
                                      final long buffer,
                                      final long nonNull) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(149);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(149, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "É", objectStringLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(serializer, list, buffer, nonNull);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 149 and 153: an Object, a String and two longs, with no result. Both
     * of those cells use the name "É".
     */
    private static MethodType objectStringLongsToVoid() {
        return MethodType.methodType(void.class, Object.class, String.class, long.class, long.class);
    }

    /**
     * This helper reads cell 150 and links it under "µ" with the objectsToString shape. It returns
     * the target's String through the cast below.
     */
    private static String invokeString149(final Object instanceClass,
                                          final Object structureType,
                                          final long classContext,
                                          final long classContext1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(150);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(150, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(150, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, structureType, classContext, classContext1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 150 and 154: a String from two Objects and two longs.
     */
    private static MethodType objectsToString() {
        return MethodType.methodType(String.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 151 and links it under "É" with objectIntLongsToVoid. The arguments
     * are a reference, an int and two longs, with no result.
     */
    private static void invokeVoid150(final Object field,
                                      final int callback,
                                      final long target,
                                      final long classContext) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(151);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(151, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "É", objectIntLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(151, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(field, callback, target, classContext);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 151, 155 and 157: Object, int and two longs, no result.
     */
    private static MethodType objectIntLongsToVoid() {
        return MethodType.methodType(void.class, Object.class, int.class, long.class, long.class);
    }

    /**
     * This helper reads cell 152 and links it under "µ" with objectsToInt. Two references and two
     * longs produce the int it returns.
     */
    private static int invokeInt151(final Object annotation,
                                    final Object field,
                                    final long genericType, final long target) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(152);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(152, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(152, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, field, genericType, target);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 152, 156 and 158: an int from two Objects and two longs.
     */
    private static MethodType objectsToInt() {
        return MethodType.methodType(int.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 153, which repeats cell 149's name and type with its own entry. Here
     * too the String parameter must stay typed as String.
     */
    private static void invokeVoid152(final Object serializer,
                                      final String camelCasePattern,
                                      final long buffer,
                                      final long nonNull) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(153);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(153, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "É", objectStringLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(153, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(serializer, camelCasePattern, buffer, nonNull);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 154 and links it under "µ" with objectsToString. It matches cell
     * 150's shape but has a separate site.
     */
    private static String invokeString153(final Object structureType,
                                          final Object genericType,
                                          final long classContext1,
                                          final long target) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(154);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(154, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(154, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(structureType, genericType, classContext1, target);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 155, which uses "É" and objectIntLongsToVoid. The int in the second
     * slot is passed unwidened.
     */
    private static void invokeVoid154(final Object instancePacket,
                                      final int genericType,
                                      final long genericType1,
                                      final long i) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(155);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(155, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "É", objectIntLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(155, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instancePacket, genericType, genericType1, i);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 156 and links it under "µ" with objectsToInt. It returns the target's
     * int.
     */
    private static int invokeInt155(final Object annotation,
                                    final Object e,
                                    final long instancePacket,
                                    final long index) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(156);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(156, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(156, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, e, instancePacket, index);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 157, the third cell built on objectIntLongsToVoid under "É". Its
     * arguments are forwarded in declared order.
     */
    private static void invokeVoid156(final Object c,
                                      final int target,
                                      final long classContext,
                                      final long stringParameter) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(157);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(157, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "É", objectIntLongsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(157, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(c, target, classContext, stringParameter);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 158 and links it under "µ" with objectsToInt, completing the set
     * formed with cells 152 and 156.
     */
    private static int invokeInt157(final Object annotation,
                                    final Object e,
                                    final long index,
                                    final long count) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(158);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(158, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(158, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(annotation, e, index, count);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 159 and links it under "º" with longsToInt. It takes no reference at
     * all, so both arguments must reach invokeExact as long. Int arguments from a caller are
     * widened here first.
     */
    private static int invokeInt158(final long aBoolean,
                                    final long i) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(159);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(159, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "º", longsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(159, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(aBoolean, i);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 159 and 168: an int from two longs.
     */
    private static MethodType longsToInt() {
        return MethodType.methodType(int.class, long.class, long.class);
    }

    /**
     * This helper reads cell 160 and links it under "µ" with intLongsToByteBuf, whose first slot
     * is Object despite the factory's name. The ByteBuf cast sets the exact return type.
     */
    private static ByteBuf invokeByteBuf159(final Object instanceClass,
                                            final int index,
                                            final long genericType,
                                            final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(160);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(160, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", intLongsToByteBuf()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(160, null, error);
            }
        }
        try {
            // If the cast were removed, the call would expect an Object return and would no longer
            // equal the ByteBuf return type declared by intLongsToByteBuf.
            return (ByteBuf) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, index, genericType, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 160 and 162: a ByteBuf from an Object, an int and two longs.
     */
    private static MethodType intLongsToByteBuf() {
        return MethodType.methodType(ByteBuf.class, Object.class, int.class, long.class, long.class);
    }

    /**
     * This helper reads cell 161 and links it under "µ" with objectsToVoid. Its three references
     * and two longs are forwarded in declared order.
     */
    private static void invokeVoid160(final Object claim,
                                      final Object genericType1,
                                      final Object neighbor,
                                      final long blockData,
                                      final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(161);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(161, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(161, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(claim, genericType1, neighbor, blockData, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 162, sharing name and type with cell 160 while holding its own site.
     * It returns the target's ByteBuf.
     */
    private static ByteBuf invokeByteBuf161(final Object instanceClass,
                                            final int index,
                                            final long target,
                                            final long classContext) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(162);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(162, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", intLongsToByteBuf()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(162, null, error);
            }
        }
        try {
            return (ByteBuf) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, index, target, classContext);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 163 and links it under "µ" with objectsToVoid, the last of the cells
     * that use that shape.
     */
    private static void invokeVoid162(final Object claim,
                                      final Object neighbor,
                                      final Object packet,
                                      final long entityPlayerMP,
                                      final long special) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(163);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(163, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToVoid()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(163, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(claim, neighbor, packet, entityPlayerMP, special);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 164 and links it under "µ" with objectLongsToString. The cells on
     * this type that use "þ" are 140 and 144.
     */
    private static String invokeString163(final Object instanceClass,
                                          final long genericType1,
                                          final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(164);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(164, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectLongsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(164, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, genericType1, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 165 and links it under "µ" with objectsToStringBuilder. The
     * StringBuilder cast makes the return type match exactly.
     */
    private static StringBuilder invokeStringBuilder164(final Object instanceClass,
                                                        final Object genericType,
                                                        final long genericType1,
                                                        final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(165);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(165, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToStringBuilder()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(165, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, genericType, genericType1, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This type serves cells 165 and 166: a StringBuilder from two Objects and two longs.
     */
    private static MethodType objectsToStringBuilder() {
        return MethodType.methodType(StringBuilder.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * This helper reads cell 166, which has the same name and type as cell 165 but is linked and
     * cached on its own.
     */
    private static StringBuilder invokeStringBuilder165(final Object instanceClass,
                                                        final Object genericType,
                                                        final long genericType1,
                                                        final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(166);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(166, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectsToStringBuilder()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(166, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, genericType, genericType1, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 167 and links it under "µ" with objectLongsToString, repeating cell
     * 164's inputs in a separate cell.
     */
    private static String invokeString166(final Object instanceClass,
                                          final long genericType1,
                                          final long instanceClass1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(167);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(167, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "µ", objectLongsToString()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(167, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(instanceClass, genericType1, instanceClass1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * This helper reads cell 168, which has the same name and longsToInt type as cell 159. Both
     * long arguments pass through unchanged, and the target's int is returned.
     */
    private static int invokeInt167(final long aBoolean,
                                    final long i) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(168);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(168, CallSiteLinkage.site(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "º", longsToInt()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(168, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(aBoolean, i);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
}
