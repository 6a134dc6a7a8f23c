/*
 * Links and calls dynamic call sites for a class marked as the ISerializer of OneBlockPacket. Each
 * helper method forwards to its own cell of the shared CallSiteLinkage.cells array, and this class
 * uses cells 304 through 331. On first use a helper finds its cell empty and runs the handle from
 * bootstrapHandle() through CallSiteLinkage.site, passing a lookup, a name string and a
 * MethodType. It then stores either the linked site or the LinkageError that linking raised, so
 * later calls reuse that entry. The site's target is called with invokeExact, and any throwable it
 * raises is rethrown unchanged through CallSiteLinkage.pass.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;
import su.ixneren.oneblock.common.generator.Decoder;
import su.ixneren.oneblock.common.generator.Generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The mark names OneBlockPacket as the packet class, the same type the class gives as the
 * ISerializer type argument.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {
    /**
     * Cell 304, call type (Object, long, long) returning Template; the other helpers below repeat
     * this exact shape and differ only in cell index, name string and MethodType.
     */
    private static Template readTemplate(Object value, long handle, long context) {
        // The cell is read without a lock; null means no thread has stored a link result yet, so
        // two threads may both reach the bootstrap step.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(304);
        if (linked == null) {
            try {
                // The varargs reach site() as lookup, name, type, so args[2] is the MethodType
                // that site() compares against the linked target's type.
                linked = CallSiteLinkage.keep(304, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", templateSiteType()), null);
            } catch (LinkageError error) {
                // Caching the error means later calls to this helper fail with the same
                // LinkageError through get() instead of running the bootstrap again.
                linked = CallSiteLinkage.keep(304, null, error);
            }
        }
        try {
            // invokeExact matches the call's static types exactly: the (Template) cast makes the
            // return type Template, and the arguments are Object, long, long, which equals
            // templateSiteType(); any other static type would raise WrongMethodTypeException.
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                // pass returns a RuntimeException type only so this can be written as a throw; the
                // original throwable, checked or not, leaves the method unwrapped.
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Must stay identical to the argument and return types used by the invokeExact call in
     * readTemplate, or linking fails the type check in site().
     */
    private static MethodType templateSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Template.class, parameters);
    }

    /**
     * Cell 305; the invokeExact call is a statement, so its static return type is void, matching
     * voidSiteType().
     */
    private static void writeFirst(Object template, Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(305);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(305, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(305, null, error);
            }
        }
        // The five arguments are passed as Object, Object, Object, long, long in this order, which
        // is the order declared by voidSiteType().
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 305, 307, 312 and 331; each of those still links its own site because each
     * has a separate cell.
     */
    private static MethodType voidSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 306, call type (Object, long, long) returning Generator.
     */
    private static Generator readGenerator(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(306);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(306, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorSimpleSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(306, null, error);
            }
        }
        // The (Generator) cast is what gives invokeExact a Generator return type; it is part of
        // the call's type, not a later conversion.
        try {
            return (Generator) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Same parameters as templateSiteType(), different return type, so a site linked for one
     * cannot be used by the other.
     */
    private static MethodType generatorSimpleSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Generator.class, parameters);
    }

    /**
     * Cell 307, a second void call with the same five-argument shape as cell 305.
     */
    private static void writeSecond(Object template, Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(307);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(307, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(307, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 308, call type (Object, long, long) returning Decoder.
     */
    private static Decoder readDecoder(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(308);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(308, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", decoderSimpleSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(308, null, error);
            }
        }
        try {
            return (Decoder) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Matches the (Decoder) cast and the three arguments used in readDecoder.
     */
    private static MethodType decoderSimpleSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Decoder.class, parameters);
    }

    /**
     * Cell 309, a four-argument variant (Object, Object, long, long) returning Template.
     */
    private static Template readTemplateAt(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(309);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(309, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", templateSiteType2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(309, null, error);
            }
        }
        try {
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 309 and 313.
     */
    private static MethodType templateSiteType2() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Template.class, parameters);
    }

    /**
     * Cell 310, four-argument call returning Generator.
     */
    private static Generator readGeneratorAt(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(310);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(310, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", generatorSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(310, null, error);
            }
        }
        try {
            return (Generator) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Same four parameters as templateSiteType2(), but the return type is Generator.
     */
    private static MethodType generatorSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Generator.class, parameters);
    }

    /**
     * Cell 311, four-argument call returning Decoder.
     */
    private static Decoder readDecoderAt(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(311);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(311, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", decoderSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(311, null, error);
            }
        }
        try {
            return (Decoder) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Matches the four arguments and the (Decoder) cast used in readDecoderAt.
     */
    private static MethodType decoderSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Decoder.class, parameters);
    }

    /**
     * Cell 312, third void call using voidSiteType().
     */
    private static void writeThird(Object template, Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(312);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(312, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(312, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 313 has the same call type as cell 309, but a separate cell, so it is linked and cached
     * on its own.
     */
    private static Template readTemplateAlt(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(313);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(313, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", templateSiteType2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(313, null, error);
            }
        }
        try {
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 314; the int parameter is passed as a primitive, so intVoidSiteType() declares
     * int.class in second place and no boxing takes place.
     */
    private static void writeIntEntry(Object template, int value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(314);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(314, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(314, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 314, 316, 318 and 320.
     */
    private static MethodType intVoidSiteType() {
        Class<?>[] parameters = {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 315 uses a different name string from the neighbouring helpers, and the (int) cast
     * gives invokeExact a primitive int return type.
     */
    private static int readIntEntry(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(315);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(315, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(315, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 315, 317, 319 and 321.
     */
    private static MethodType intSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 316, paired in shape with writeIntEntry at cell 314.
     */
    private static void writeIntEntry2(Object template, int value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(316);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(316, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(316, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 317, same call type and name string as cell 315.
     */
    private static int readIntEntry2(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(317);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(317, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(317, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 318, another int-carrying void call.
     */
    private static void writeIntEntry3(Object template, int value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(318);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(318, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(318, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 319, returning a primitive int from three arguments.
     */
    private static int readIntEntry3(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(319);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(319, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(319, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 320, last of the four int-carrying void calls using intVoidSiteType().
     */
    private static void writeIntEntry4(Object template, int value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(320);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(320, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(320, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 321, last of the four three-argument int readers.
     */
    private static int readIntEntry4(Object value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(321);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(321, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(321, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 322 passes four arguments (Object, int, long, long) under its own name string, with no
     * second Object argument.
     */
    private static void writeIntLongs(Object template, int value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(322);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(322, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intLongsVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(322, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 322, 324, 326 and 328.
     */
    private static MethodType intLongsVoidSiteType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 323, (Object, Object, long, long) returning a primitive int.
     */
    private static int readIntObject(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(323);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(323, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(323, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Shared by cells 323, 325, 327 and 329.
     */
    private static MethodType intObjSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 324, same call type as cell 322.
     */
    private static void writeIntLongs2(Object template, int value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(324);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(324, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intLongsVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(324, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 325, same call type as cell 323.
     */
    private static int readIntObject2(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(325);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(325, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(325, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 326, same call type as cell 322.
     */
    private static void writeIntLongs3(Object template, int value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(326);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(326, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intLongsVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(326, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 327, same call type as cell 323.
     */
    private static int readIntObject3(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(327);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(327, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(327, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 328, last user of intLongsVoidSiteType().
     */
    private static void writeIntLongs4(Object template, int value, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(328);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(328, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intLongsVoidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(328, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 329, last user of intObjSiteType().
     */
    private static int readIntObject4(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(329);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(329, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(329, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * Cell 330, a four-argument call whose result is cast to OneBlockPacket.
     */
    private static OneBlockPacket readPacket(Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(330);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(330, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", packetSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(330, null, error);
            }
        }
        try {
            return (OneBlockPacket) ((CallSite) linked.get()).getTarget().invokeExact(value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    /**
     * The return type must be OneBlockPacket exactly, matching the cast in readPacket.
     */
    private static MethodType packetSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(OneBlockPacket.class, parameters);
    }

    /**
     * Cell 331 is the highest index used; the cells array has 332 slots, so index 331 is the last
     * valid one.
     */
    private static void writePacket(Object template, Object value, Object bind, long handle, long context) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(331);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(331, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(331, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, bind, handle, context);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
    }

    // Holds each bootstrapped call site, or the linkage error it raised, by cell index.
    private final static class CallSiteLinkage {
        /**
         * The linked CallSite on success; null when linking failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed; it takes precedence over value in get().
         */
        final LinkageError error;
        /**
         * Either returns the stored site or throws the stored error; callers cast the result to
         * CallSite without checking for null, relying on keep storing a value whenever error is
         * null.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            else {
                return value;
            }
        }
        /**
         * Publishes a link result for one cell and returns whichever entry ended up stored there.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet only succeeds on an empty cell, so if two threads link the same cell
            // at once, the first stored result wins and the other thread's result is dropped.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            // Reading the cell back instead of returning the new object makes a losing thread use
            // the winner's site or error.
            return cells.get(cell);
        }
        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * One slot per cell index from 0 to 331; an index outside that range makes get or
         * compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(332);
        /**
         * Maps a reflective failure to the matching LinkageError subtype, defaulting to
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            // A LinkageError cause is returned as it is, without a new wrapper or message.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }
            // The later checks overwrite this default; for example, a NoSuchMethodException yields
            // a NoSuchMethodError carrying the same message.
            LinkageError result = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                result = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(ex.getMessage());
            }
            // The cause is the exception's own cause when it has one, otherwise the exception
            // itself, so the reflective details stay in the chain.
            result.initCause(ex.getCause() == null ? ex : ex.getCause());
            return result;
        }
        /**
         * Runs the bootstrap handle with the given arguments and returns the result only if it is
         * a CallSite whose target type equals args[2].
         */
        static Object site(MethodHandle bootstrapHandle, Object... args) {
            try {
                Object result = bootstrapHandle.invokeWithArguments(args);
                // A non-CallSite result throws ClassCastException, which the Throwable catch below
                // turns into BootstrapMethodError.
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // This equality check is what lets callers use invokeExact safely: a target typed
                // (Object, long, long)int for a site requested as (Object, long, long)Template
                // throws WrongMethodTypeException here, wrapped as BootstrapMethodError.
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            }
            catch (Error ex) {
                // Errors pass through unwrapped; a LinkageError is then cached by the caller,
                // while any other Error escapes the helper without being stored, so the next call
                // links again.
                throw ex;
            }
            catch (Throwable ex) {
                // BootstrapMethodError is itself a LinkageError, so wrapped failures are cached by
                // the calling helper like any other link error.
                throw new BootstrapMethodError(ex);
            }
        }
        /**
         * Runs a bootstrap handle for a constant value and converts the result to the class given
         * in args[2].
         */
        static Object constant(MethodHandle bootstrapHandle, Object... args) {
            try {
                // The handle must take at least two parameters and its first must be
                // MethodHandles.Lookup; otherwise a bare BootstrapMethodError is thrown.
                if (bootstrapHandle.type().parameterCount() < 2 || bootstrapHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Calling identity(args[2]) with invoke converts the bootstrap result to that
                // class: a mismatch throws ClassCastException, and a primitive class unboxes and
                // reboxes the value.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrapHandle.invokeWithArguments(args));
            }
            catch (Error ex) {
                // As in site(), an Error is rethrown as is, while every other throwable becomes
                // the cause of a BootstrapMethodError.
                throw ex;
            }
            catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }
        // Rethrows any throwable unchecked, without wrapping it.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The unchecked cast to T is erased, so the original throwable is thrown without a
            // wrapper and this method does not return normally; the RuntimeException return type
            // only lets callers write it as the operand of throw.
            throw (T) throwable;
        }
    }
}
