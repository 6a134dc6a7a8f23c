/*
 * Serializes and deserializes GeneratorPacket values, which hold an IntQuad of four ints and a
 * boolean, by sending every read, write, get and set through lazily linked CallSites instead of
 * direct calls. Each package or public method hands its receiver, arguments and two long constants
 * to a private static helper. On first use, that helper asks the static method a of IndyBootstrap
 * for a CallSite and then calls the site's target with invokeExact. Linked sites and linking
 * errors are cached in the shared InvokeLinkage.cells array, one slot per helper, and slot 1 holds
 * the bootstrap handle itself. Each read method calls its helpers in the same order that the
 * matching write method calls its own.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.IndyBootstrap;
import su.ixneren.oneblock.common.IntQuad;

//Сериализатор пакета
@SerializerMark(packetClass = GeneratorPacket.class)
public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {

    /**
     * Part of the ISerializer contract for this packet type. It passes this serializer, the packet
     * and the buffer to writePacket together with two constants, and all further work happens in
     * the linked target.
     */
    public void serializePacket(GeneratorPacket packet, ByteBuf buf) {
        writePacket(this, packet, buf, -8324434306534154991L, 79138167491719L);
    }

    /**
     * Reads a packet through readPacket. The result is whatever the linked target returns, cast to
     * GeneratorPacket, and a null from the target is passed through unchanged.
     */
    public GeneratorPacket unserializePacket(ByteBuf buf) {
        return readPacket(this, buf, -168265942116033952L, 118843469855910L);
    }

    /**
     * Same shape as serializePacket but routed through its own slot (3). That keeps its call site
     * separate even though the method type is the same.
     */
    void serializePacketBody(GeneratorPacket packet, ByteBuf buf) {
        writePacketBody(this, packet, buf, -542778316101163386L, 99550865127470L);
    }

    /**
     * Same shape as unserializePacket but cached in slot 4, so it links on its own.
     */
    GeneratorPacket unserializePacketBody(ByteBuf buf) {
        return readPacketBody(this, buf, -6117932033736526937L, 10616997128715L);
    }


    /**
     * Writes the template before the flag. unserializePacketFields reads them in that same order,
     * so swapping the order on only one side would make the reader take the flag's bytes as part
     * of the template. One key value is shared by all four helper calls here, while each call
     * passes its own first constant.
     */
    void serializePacketFields(GeneratorPacket packet, ByteBuf buf) {
        long key = 87750780057580L;
        // getTemplate runs before writeTemplate is invoked, because Java evaluates arguments
        // before the call. The IntQuad is therefore taken from the packet first, and the flag is
        // fetched only after the template has been written.
        writeTemplate(this, getTemplate(packet, -620311028564490523L, key), buf, -637839806886102552L, key);
        writeFlag(this, getFlag(packet, -669917129414566990L, key), buf, -674401711482050762L, key);
    }

    GeneratorPacket unserializePacketFields(ByteBuf buf) {
        long key = 31439072684195L;
        // Java evaluates constructor arguments left to right, so readTemplate takes its data from
        // buf before readFlag does. This matches the order in serializePacketFields.
        return new GeneratorPacket(readTemplate(this, buf, 7511680034232847168L, key), readFlag(this, buf, 7606428244284779568L, key));
    }

    /**
     * Writes one IntQuad through its own slot (11), using the same five-argument void method type
     * as the packet writers.
     */
    void serializeTemplate(IntQuad quad, ByteBuf buf) {
        writeTemplateBody(this, quad, buf, -1700278852185653008L, 135146331498661L);
    }

    /**
     * Reads one IntQuad through slot 12. It returns what the linked target produces without any
     * check.
     */
    IntQuad unserializeTemplate(ByteBuf buf) {
        return readTemplateBody(this, buf, -6738904755775710631L, 116246342836903L);
    }

    /**
     * Fetches and writes the four ints in a fixed sequence: first, second, third, fourth. All four
     * write calls pass the same first constant, while each getter passes a different one. Every
     * call in the method shares the single key value.
     */
    void serializeTemplateFields(IntQuad quad, ByteBuf buf) {
        long key = 116599947957418L;
        writeInt(this, getInt(quad, -7720803132628829387L, key), buf, -7751458635835084827L, key);
        writeInt2(this, getInt2(quad, -7721652205455273198L, key), buf, -7751458635835084827L, key);
        writeInt3(this, getInt3(quad, -7650879628128670173L, key), buf, -7751458635835084827L, key);
        writeInt4(this, getInt4(quad, -7713441514482155432L, key), buf, -7751458635835084827L, key);
    }

    /**
     * Builds an empty IntQuad with its no-argument constructor and fills it by reading each int
     * and handing it to the matching setter. It returns that same instance. The reads follow the
     * order used by serializeTemplateFields.
     */
    IntQuad unserializeTemplateFields(ByteBuf buf) {
        long key = 119135417737485L;
        IntQuad quad = new IntQuad();
        // The inner readInt runs before setInt, so each int is taken from buf before it is stored.
        // The four reads share one first constant, and the four setters each pass a different one.
        setInt(quad, readInt(this, buf, 2402182145703387229L, key), 2413142302161948306L, key);
        setInt2(quad, readInt2(this, buf, 2402182145703387229L, key), 2409470247187883701L, key);
        setInt3(quad, readInt3(this, buf, 2402182145703387229L, key), 2338946923842870148L, key);
        setInt4(quad, readInt4(this, buf, 2402182145703387229L, key), 2401368137316562431L, key);
        return quad;
    }

    /**
     * Untyped entry point of the serializer contract. It returns the packet produced through slot
     * 29, typed here only as Object.
     */
    @Override
    public Object unserialize(ByteBuf buf) {
        return unserializeObject(this, buf, 8209379552951652054L, 95581062262938L);
    }

    @Override
    public void serialize(Object obj, ByteBuf buf) {
        // The cast fails with ClassCastException for any object that is not a GeneratorPacket,
        // before any linking is attempted. A null passes the cast and is forwarded as is.
        serializeObject(this, (GeneratorPacket) obj, buf, 1638545096824729088L, 114423335032535L);
    }

    /**
     * Linking helper for slot 0. On the first call it builds a CallSite from the bootstrap handle,
     * this class's lookup, a name string and writeSignature, then caches it. Every later call
     * reuses the cached site. The arguments go to the target unchanged, in the order receiver,
     * argument, buf, id, key.
     */
    private static void writePacket(Object receiver, Object argument, Object buf, long id, long key) {
        Object callSite;
        // Fast path. Once slot 0 holds a cell, no lookup or bootstrap runs again, whether that
        // cell holds a call site or an error.
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle may throw the LinkageError cached in slot 1. The catch below
                // copies it into slot 0, so this helper then fails the same way on every call
                // without retrying.
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeSignature());
                // keep can lose a race with another thread. It returns whichever cell was stored
                // first, so all threads end up invoking the same CallSite.
                linked = InvokeLinkage.keep(0, callSite, null);
            } catch (LinkageError error) {
                // A linking failure is stored permanently. The next call skips linking and
                // rethrows this same error from linked.get().
                linked = InvokeLinkage.keep(0, null, error);
            }
        }
        try {
            // get rethrows a cached LinkageError here, inside the try. It then goes through pass
            // and reaches the caller as that same object.
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, argument, buf, id, key);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable. pass rethrows the exact object without
            // wrapping, so checked exceptions from the target reach callers even though neither
            // this method nor its callers declare them.
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Resolves the static method a of IndyBootstrap with bootstrapType and caches the handle in
     * slot 1. The reflective lookup therefore happens at most once, and all other slots share its
     * result or its error.
     */
    private static MethodHandle bootstrapHandle() {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(1);
        if (linked == null) {
            try {
                // The lookup belongs to this class, so access to IndyBootstrap is checked from
                // GeneratorPacketSerializer. findStatic needs the exact method type, or it throws
                // NoSuchMethodException.
                Object handle = MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", GeneratorPacketSerializer.bootstrapType());
                linked = InvokeLinkage.keep(1, handle, null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure such as NoSuchMethodException is converted into a
                // LinkageError by failure, because a cell can only store a LinkageError.
                linked = InvokeLinkage.keep(1, null, InvokeLinkage.failure(error));
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(1, null, error);
            }
        }
        // Returns the handle, or throws the cached LinkageError. Callers invoke this inside their
        // own catch of LinkageError, so that error gets cached in their slot as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Builds the type (Lookup, String, MethodType) to CallSite. bootstrapHandle searches for
     * exactly this type.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Builds the type (Object, Object, Object, long, long) to void, which slots 0, 3, 5, 11 and 30
     * share. The parameter types of those helpers must stay Object, Object, Object, long, long.
     * invokeExact compares the static types at the call against this type, and site rejects a
     * target whose type differs from it.
     */
    private static MethodType writeSignature() {
        Class[] parameters = new Class[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Read counterpart of writePacket, cached in slot 2. It returns the target's result as a
     * GeneratorPacket.
     */
    private static GeneratorPacket readPacket(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(2, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readPacketSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(2, null, error);
            }
        }

        try {
            // The cast to GeneratorPacket sets the return type of the exact call. Without it the
            // call would be typed as returning Object, and invokeExact would throw
            // WrongMethodTypeException against readPacketSignature.
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, Object, long, long) to GeneratorPacket, which slots 2, 4 and 29
     * share.
     */
    private static MethodType readPacketSignature() {
        Class[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorPacket.class, parameters);
    }

    /**
     * Identical linking logic to writePacket but bound to slot 3. Each helper must own a distinct
     * index, or two helpers would share one cached site.
     */
    private static void writePacketBody(Object receiver, Object argument, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(3);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeSignature());
                linked = InvokeLinkage.keep(3, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(3, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, argument, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 4 read helper that uses the same method type as readPacket.
     */
    private static GeneratorPacket readPacketBody(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(4, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readPacketSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(4, null, error);
            }
        }

        try {
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 5 write helper for the template. The IntQuad arrives typed as Object, so it matches
     * writeSignature exactly.
     */
    private static void writeTemplate(Object receiver, Object argument, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(5);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeSignature());
                linked = InvokeLinkage.keep(5, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(5, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, argument, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 6 getter. It calls the target with only receiver, id and key and returns the result as
     * an IntQuad.
     */
    private static IntQuad getTemplate(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(6, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.getTemplateSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(6, null, error);
            }
        }

        try {
            // The IntQuad cast fixes the exact call's return type to match getTemplateSignature.
            return (IntQuad) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, long, long) to IntQuad, used only by getTemplate.
     */
    private static MethodType getTemplateSignature() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(IntQuad.class, parameters);
    }

    /**
     * Slot 7 writer. The flag stays a primitive boolean all the way into invokeExact, matching the
     * Boolean.TYPE parameter of writeFlagSignature. Passing it boxed would not match.
     */
    private static void writeFlag(Object receiver, boolean flag, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(7);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", writeFlagSignature());
                linked = InvokeLinkage.keep(7, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(7, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, flag, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, boolean, Object, long, long) to void for writeFlag.
     */
    private static MethodType writeFlagSignature() {
        Class[] parameters = new Class[]{Object.class, Boolean.TYPE, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 8 getter. It returns the primitive boolean produced by the target.
     */
    private static boolean getFlag(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(8, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.getFlagSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(8, null, error);
            }
        }

        try {
            // The cast to boolean makes the exact call's return type primitive boolean. A Boolean
            // cast would not match getFlagSignature.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, long, long) to boolean for getFlag.
     */
    private static MethodType getFlagSignature() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Slot 9 read helper. It returns the target's result as an IntQuad.
     */
    private static IntQuad readTemplate(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(9, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readTemplateSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(9, null, error);
            }
        }

        try {
            return (IntQuad) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, Object, long, long) to IntQuad, which readTemplate and
     * readTemplateBody share.
     */
    private static MethodType readTemplateSignature() {
        Class[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(IntQuad.class, parameters);
    }

    /**
     * Slot 10 read helper. It returns the primitive boolean from the target.
     */
    private static boolean readFlag(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(10, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readFlagSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(10, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, Object, long, long) to boolean for readFlag.
     */
    private static MethodType readFlagSignature() {
        Class[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Slot 11 writer, called by serializeTemplate. It has the same type as the packet writers.
     */
    private static void writeTemplateBody(Object receiver, Object argument, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(11);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeSignature());
                linked = InvokeLinkage.keep(11, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(11, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, argument, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 12 reader, called by unserializeTemplate.
     */
    private static IntQuad readTemplateBody(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(12, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readTemplateSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(12, null, error);
            }
        }

        try {
            return (IntQuad) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 13 writer for the first int. The value stays a primitive int to match
     * writeIntSignature.
     */
    private static void writeInt(Object receiver, int value, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(13);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeIntSignature());
                linked = InvokeLinkage.keep(13, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(13, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, value, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, int, Object, long, long) to void, which the four int writers in
     * slots 13, 15, 17 and 19 share.
     */
    private static MethodType writeIntSignature() {
        Class[] parameters = new Class[]{Object.class, Integer.TYPE, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 14 getter for the first int. It returns the primitive int produced by the target.
     */
    private static int getInt(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(14);
        if (linked == null) {
            try {
                // The int getters pass a different name string to the bootstrap than the read and
                // write helpers do. The bootstrap receives that name along with the type.
                linked = InvokeLinkage.keep(14, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00fe", GeneratorPacketSerializer.getIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(14, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, long, long) to int, which the four int getters share.
     */
    private static MethodType getIntSignature() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Slot 15 writer for the second int. It has the same type and name string as writeInt.
     */
    private static void writeInt2(Object receiver, int value, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(15);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeIntSignature());
                linked = InvokeLinkage.keep(15, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(15, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, value, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 16 getter for the second int.
     */
    private static int getInt2(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(16, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00fe", GeneratorPacketSerializer.getIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(16, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 17 writer for the third int.
     */
    private static void writeInt3(Object receiver, int value, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(17);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeIntSignature());
                linked = InvokeLinkage.keep(17, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(17, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, value, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 18 getter for the third int.
     */
    private static int getInt3(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(18, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00fe", GeneratorPacketSerializer.getIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(18, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 19 writer for the fourth int.
     */
    private static void writeInt4(Object receiver, int value, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(19);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeIntSignature());
                linked = InvokeLinkage.keep(19, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(19, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, value, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 20 getter for the fourth int.
     */
    private static int getInt4(Object receiver, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(20, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00fe", GeneratorPacketSerializer.getIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(20, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 21 setter for the first int. It returns nothing, and the call is a statement, so its
     * exact return type is void, matching setIntSignature.
     */
    private static void setInt(Object receiver, int value, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(21);
        if (linked == null) {
            try {
                // The setters pass a third name string, distinct from both the getters' string and
                // the read and write helpers' string.
                linked = InvokeLinkage.keep(21, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00c9", GeneratorPacketSerializer.setIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(21, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, int, long, long) to void, which the four setters share.
     */
    private static MethodType setIntSignature() {
        Class[] parameters = new Class[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slot 22 reader for the first int. It returns a primitive int taken from the target.
     */
    private static int readInt(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(22, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(22, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Builds the type (Object, Object, long, long) to int, which the four int readers share.
     */
    private static MethodType readIntSignature() {
        Class[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Slot 23 setter for the second int.
     */
    private static void setInt2(Object receiver, int value, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(23, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00c9", GeneratorPacketSerializer.setIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(23, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 24 reader for the second int.
     */
    private static int readInt2(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(24, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(24, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 25 setter for the third int.
     */
    private static void setInt3(Object receiver, int value, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(25, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00c9", GeneratorPacketSerializer.setIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(25, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 26 reader for the third int.
     */
    private static int readInt3(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(26, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(26, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 27 setter for the fourth int.
     */
    private static void setInt4(Object receiver, int value, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(27, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00c9", GeneratorPacketSerializer.setIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(27, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 28 reader for the fourth int.
     */
    private static int readInt4(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(28, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readIntSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(28, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 29 reader behind unserialize(ByteBuf). It uses the same type as readPacket but links
     * separately.
     */
    private static GeneratorPacket unserializeObject(Object receiver, Object argument, long id, long key) {
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = InvokeLinkage.keep(29, InvokeLinkage.site(GeneratorPacketSerializer.bootstrapHandle(),
                        MethodHandles.lookup(), "\u00b5", GeneratorPacketSerializer.readPacketSignature()), null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(29, null, error);
            }
        }

        try {
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    /**
     * Slot 30 writer behind serialize(Object, ByteBuf). This is the highest index, so cells must
     * hold at least 31 entries.
     */
    private static void serializeObject(Object receiver, Object argument, Object buf, long id, long key) {
        Object callSite;
        InvokeLinkage linked = (InvokeLinkage) InvokeLinkage.cells.get(30);
        if (linked == null) {
            try {
                callSite = InvokeLinkage.site(bootstrapHandle(), (Object) MethodHandles.lookup(), (Object) "\u00b5", GeneratorPacketSerializer.writeSignature());
                linked = InvokeLinkage.keep(30, callSite, null);
            } catch (LinkageError error) {
                linked = InvokeLinkage.keep(30, null, error);
            }
        }
        try {
            callSite = linked.get();
            ((CallSite) callSite).getTarget().invokeExact(receiver, argument, buf, id, key);
        } catch (Throwable thrown) {
            throw InvokeLinkage.pass(thrown);
        }
    }

    // Ячейки с лениво связанными точками вызова и ошибками связывания
    private static final class InvokeLinkage {
        /**
         * Holds one slot per helper, indices 0 through 30, with index 1 reserved for the bootstrap
         * handle. A slot is null until first use and is never overwritten after that, because keep
         * only replaces a null entry. Adding a helper requires a new unused index and a larger
         * array.
         */
        static final AtomicReferenceArray<InvokeLinkage> cells = new AtomicReferenceArray<>(31);
        /**
         * Either a CallSite or, in slot 1, a MethodHandle. It is null when error is set.
         */
        final Object value;
        /**
         * Linking failure cached for this slot. When it is non-null, every get throws it.
         */
        final LinkageError error;

        InvokeLinkage(Object value, LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores the new cell only if the slot is still null. The method then
         * re-reads the slot, so a losing thread gets the winner's cell and its own result is
         * dropped. For example, if two threads link slot 5 at once, both end up invoking the first
         * thread's site.
         */
        static InvokeLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new InvokeLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Returns the cached value or throws the cached error, so a failure is reported at every
         * use rather than only the first.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Calls the bootstrap with lookup, name and type and checks that it produced a CallSite
         * whose target has the requested type. Errors pass through, and any other throwable
         * becomes a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the varargs array, so the bootstrap receives three
                // separate arguments.
                Object result = bootstrap.invokeWithArguments(arguments);
                if (result instanceof CallSite) {
                    // arguments[2] is the MethodType the helper asked for. A target with any other
                    // type would make the later invokeExact fail, so the mismatch is caught here
                    // during linking instead.
                    if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                        // WrongMethodTypeException is a RuntimeException, so it is caught by the
                        // Throwable clause below and wrapped in BootstrapMethodError. Because that
                        // is a LinkageError, the calling helper then caches it.
                        throw (RuntimeException) new WrongMethodTypeException();
                    } else {
                        return result;
                    }
                } else {
                    throw new ClassCastException();
                }
            } catch (Error error) {
                // Errors, including LinkageErrors thrown by the bootstrap, are rethrown unchanged
                // rather than wrapped.
                throw error;
            } catch (Throwable throwable) {
                // A checked or runtime throwable from the bootstrap, or the ClassCastException
                // thrown above, ends up here as the cause of a BootstrapMethodError.
                throw (Error) new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } else {
                    throw (Error) new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw (Error) new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a reflective failure into a LinkageError that a cell can store. If the cause is
         * already a LinkageError, that cause is returned. Otherwise a new error is built, chosen
         * by the exception's type.
         */
        static LinkageError failure(ReflectiveOperationException reflective) {
            LinkageError error;
            // If the cause is already a LinkageError, it is returned in the else branch without
            // creating a new error.
            if (!(reflective.getCause() instanceof LinkageError)) {
                // IncompatibleClassChangeError is the default, kept when none of the three checks
                // below match. Because the checked types are distinct subclasses, at most one
                // check replaces it.
                error = new IncompatibleClassChangeError(reflective.getMessage());

                if (reflective instanceof IllegalAccessException) {
                    error = new IllegalAccessError(reflective.getMessage());
                }

                if (reflective instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(reflective.getMessage());
                }

                if (reflective instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(reflective.getMessage());
                }

                // The new error's cause is the original cause when there is one, and otherwise the
                // reflective exception itself. For example, a NoSuchMethodException with no cause
                // becomes a NoSuchMethodError whose cause is that exception.
                error.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
                return (LinkageError) error;
            } else {
                // The existing LinkageError cause is returned as is, without a new wrapper.
                return (LinkageError) reflective.getCause();
            }
        }

        /**
         * Generic erasure makes the cast to T unchecked, so any Throwable, including checked ones,
         * is thrown without being declared. The RuntimeException return type lets callers write
         * throw pass(t) so the compiler sees the branch end. The method never actually returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
