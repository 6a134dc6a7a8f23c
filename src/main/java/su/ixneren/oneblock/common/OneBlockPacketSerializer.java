/*
 * Serializes OneBlockPacket for the networking library's ISerializer contract, but every buffer
 * access and every field get or set is sent through a method handle instead of being done inline.
 * Each serializer method passes its arguments and two long constants to a private static link
 * method. On first use, that method builds a CallSite by calling CallSiteBootstrap.a with a
 * lookup, a name string and a method type, and caches the site (or the LinkageError) in one
 * numbered cell of CallSiteLinkage.cells. Later calls reuse that cell and invoke the site's target
 * with invokeExact. The link methods share only that 31-cell array, including the bootstrap handle
 * kept in cell 1, so which bytes end up in the buffer is decided by the linked targets.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The annotation names OneBlockPacket as the packet class this serializer handles.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {

    /**
     * Writes nothing itself: the packet, the buffer and both long constants go unchanged to the
     * site in cell 0, and readPacket does the same through cell 2.
     */
    public void writePacket(OneBlockPacket packet, ByteBuf byteBuf) {linkWritePacket(this, packet, byteBuf, -7538212595071029922L, 11907355744219L);
    }public OneBlockPacket readPacket(ByteBuf byteBuf) {return linkReadPacket(this, byteBuf, -897530338365864455L, 65366479467244L);
    }


    /**
     * Delegates to cell 3, and readPacketFields on the same line delegates to cell 4; both reuse
     * the same site types as writePacket and readPacket.
     */
    void writePacketFields(OneBlockPacket packet, ByteBuf byteBuf) {linkWritePacketFields(this, packet, byteBuf, -4759496202191895515L, 121147764292965L);
    }OneBlockPacket readPacketFields(ByteBuf byteBuf) {return linkReadPacketFields(this, byteBuf, -2157395726671521729L, 98001168622308L);
    }void writePacketPart(OneBlockPacket packet, ByteBuf byteBuf) {long l = 23847434502922L;
// Two linked calls run in order: cell 6 turns the packet into a PacketPayload, then cell 5 writes
// that payload to the buffer, and both receive the same second constant l.
linkWritePacketPart(this, linkGetTemplate(packet, -4456997057934259981L, l), byteBuf, -4456831920799268801L, l);
    }OneBlockPacket readPacketPart(ByteBuf byteBuf) {return new OneBlockPacket(linkReadPacketPart(this, byteBuf, 1820727922582386079L, 11020001089605L));
    }void writePayload(PacketPayload payload, ByteBuf byteBuf) {linkWriteTemplate(this, payload, byteBuf, -1581107933438316384L, 133404902615703L);
    }PacketPayload readPayload(ByteBuf byteBuf) {return linkReadTemplate(this, byteBuf, 2388199374485733289L, 130802738602417L);
    }void writePayloadParts(PacketPayload payload, ByteBuf byteBuf) {long l = 37548012795285L;
// Writes four int parts in the order A, B, C, D: each getter (cells 11, 13, 15, 17) pulls a value
// from the payload and each writer (cells 10, 12, 14, 16) appends it. All four writes share one
// first constant, and readPayloadParts must read back in this same order or the fields shift.
linkWritePartA(this, linkGetPartA(payload, -728041215179417078L, l), byteBuf, -822437105099831505L, l);
linkWritePartB(this, linkGetPartB(payload, -727219117841026515L, l), byteBuf, -822437105099831505L, l);
linkWritePartC(this, linkGetPartC(payload, -797746633062068452L, l), byteBuf, -822437105099831505L, l);
linkWritePartD(this, linkGetPartD(payload, -735474437892726425L, l), byteBuf, -822437105099831505L, l);
    }PacketPayload readPayloadParts(ByteBuf byteBuf) {long l = 75414780117369L;
// A fresh PacketPayload is filled only through linked setters, so any field not set below keeps
// whatever the no-argument constructor gives it.
PacketPayload payload = new PacketPayload();
// Reads the parts in the same A, B, C, D order they were written (readers in cells 19, 21, 24, 26,
// setters in cells 18, 20, 23, 25).
linkSetPartA(payload, linkReadPartA(this, byteBuf, 4850781649338301L, l), 74622685136285414L, l);
linkSetPartB(payload, linkReadPartB(this, byteBuf, 4850781649338301L, l), 73184182145025729L, l);
// Takes only the two constants, no payload or buffer (cell 22), and its result is fetched before
// parts C and D are read.
int n = linkCountFlag(11926193364890534L, l);
linkSetPartC(payload, linkReadPartC(this, byteBuf, 4850781649338301L, l), 478397067869168L, l);
// The value tested below is this copy, taken before C and D were read, so later reads do not
// change which branch runs.
int n2 = n;
linkSetPartD(payload, linkReadPartD(this, byteBuf, 4850781649338301L, l), 83166328052962699L, l);
// Runs only when the cell 22 result is nonzero: the cell 27 value is read, incremented and stored
// through cell 28, so a read of 4 stores 5. Both calls get the same first constant.
if (n2 != 0) {
n2 = linkReadCount(29061508221551071L, l);
linkSetCount(++n2, 29061508221551071L, l);
}
// The payload is returned whether or not the counter branch ran.
return payload;
    }
    /**
     * The library-facing read delegates to cell 29 and hands back the OneBlockPacket as a plain
     * Object.
     */
    @Override
    public Object unserialize(ByteBuf buf) {
        return linkReadObject(this, buf, 4420352339954183350L, 112200202534196L);
    }

    /**
     * The cast runs before any linked call, so a message that is not a OneBlockPacket fails with
     * ClassCastException and writes nothing; otherwise cell 30 does the write.
     */
    @Override
    public void serialize(Object message, ByteBuf buf) {linkWriteObject(this, (OneBlockPacket) message, buf, 7707778550183139408L, 135374984539113L);
    }
    /**
     * Each link method follows one pattern: read its own cell, build and cache the call site on
     * first use, then invoke it. Cell 0 serves writePacket.
     */
    private static void linkWritePacket(Object owner, Object arg, Object buf, long key, long context) {
        // A non-null cell means linking already ran, whether it succeeded or failed, so the
        // bootstrap runs at most until one result is stored.
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(0);
        if (callSiteLinkage == null) {
            try {
                // Passing writeSiteType matters because createCallSite rejects a site whose target
                // type differs, and invokeExact below needs that exact type.
                callSiteLinkage = CallSiteLinkage.keep(0, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writeSiteType()), null);
            }
            catch (LinkageError linkageError) {
                // A failed link is cached too, so every later call rethrows the same error from
                // get() instead of retrying the bootstrap.
                callSiteLinkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }
        // invokeExact needs the static argument types to match the site type (Object, Object,
        // Object, long, long)void exactly, which is why the parameters are declared as Object.
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, arg, buf, key, context);
        }
        catch (Throwable throwable) {
            // pass never returns normally; the throw keyword only lets the compiler accept the
            // catch block, and the original throwable comes out unwrapped.
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Lazily finds the bootstrap method and keeps it in cell 1, which all other cells share. A
     * lookup failure here is a LinkageError, so the caller's catch caches it in the caller's cell
     * as well.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(1);
        if (callSiteLinkage == null) {
            try {
                // Finds the static method a on CallSiteBootstrap with the (Lookup, String,
                // MethodType)CallSite shape that createCallSite invokes.
                callSiteLinkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", OneBlockPacketSerializer.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // A checked reflective failure is turned into the matching LinkageError so it can
                // be stored and rethrown like any other linking error.
                callSiteLinkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(1, null, linkageError);
            }
        }
        // Throws the cached error when the lookup failed, so a broken bootstrap fails every link
        // attempt the same way.
        return (MethodHandle)callSiteLinkage.get();
    }

    /**
     * The bootstrap signature: a lookup, a name and the site's method type in, a CallSite out.
     */
    private static MethodType bootstrapType() {
        Class[] classArray = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, classArray);
    }

    /**
     * The site type shared by the write links in cells 0, 3, 5, 8 and 30: owner, argument and
     * buffer as Object plus two longs, returning void.
     */
    private static MethodType writeSiteType() {
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 2 follows the same pattern with readSiteType, and the Object result is cast back to
     * OneBlockPacket.
     */
    private static OneBlockPacket linkReadPacket(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(2);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(2, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }
        try {
            // The cast sits inside invokeExact's expression so the call's return type matches the
            // site's OneBlockPacket return exactly.
            return (OneBlockPacket)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by cells 2, 4 and 29: owner and buffer as Object plus two longs, returning
     * OneBlockPacket.
     */
    private static MethodType readSiteType() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(OneBlockPacket.class, classArray);
    }

    /**
     * Cell 3, used by writePacketFields, with the common write site type.
     */
    private static void linkWritePacketFields(Object owner, Object arg, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(3);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(3, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writeSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(3, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, arg, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 4, used by readPacketFields, returns a OneBlockPacket.
     */
    private static OneBlockPacket linkReadPacketFields(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(4);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(4, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(4, null, linkageError);
            }
        }
        try {
            return (OneBlockPacket)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 5 writes the payload that linkGetTemplate produced.
     */
    private static void linkWritePacketPart(Object owner, Object arg, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(5);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(5, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writeSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(5, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, arg, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 6 takes only the source object and the two constants, with no buffer, and yields a
     * PacketPayload.
     */
    private static PacketPayload linkGetTemplate(Object owner, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(6);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(6, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.templateSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(6, null, linkageError);
            }
        }
        try {
            return (PacketPayload)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Getter-shaped site: one Object plus two longs, returning PacketPayload.
     */
    private static MethodType templateSiteType() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(PacketPayload.class, classArray);
    }

    /**
     * Cell 7 reads a PacketPayload from the buffer for readPacketPart.
     */
    private static PacketPayload linkReadPacketPart(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(7);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(7, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readTemplateSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(7, null, linkageError);
            }
        }
        try {
            return (PacketPayload)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by cells 7 and 9: same parameters as readSiteType but returning PacketPayload.
     */
    private static MethodType readTemplateSiteType() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(PacketPayload.class, classArray);
    }

    /**
     * Cell 8 writes a whole payload for writePayload.
     */
    private static void linkWriteTemplate(Object owner, Object arg, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(8);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(8, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writeSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, arg, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 9 reads a whole payload for readPayload.
     */
    private static PacketPayload linkReadTemplate(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(9);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(9, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readTemplateSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(9, null, linkageError);
            }
        }
        try {
            return (PacketPayload)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * The value parameter is a primitive int so the call matches writePartSiteType's int slot
     * without boxing; cell 10 writes part A.
     */
    private static void linkWritePartA(Object owner, int value, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(10);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(10, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writePartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(10, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by the part writers in cells 10, 12, 14 and 16.
     */
    private static MethodType writePartSiteType() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Part getters link under a different name string than the writers, in cell 11 for part A.
     */
    private static int linkGetPartA(Object owner, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(11);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(11, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockPacketSerializer.getPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(11, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by the part getters in cells 11, 13, 15 and 17: one Object plus two longs, returning
     * int.
     */
    private static MethodType getPartSiteType() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 12 writes part B.
     */
    private static void linkWritePartB(Object owner, int value, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(12);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(12, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writePartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(12, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 13 gets part B from the payload.
     */
    private static int linkGetPartB(Object owner, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(13);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(13, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockPacketSerializer.getPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(13, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 14 writes part C.
     */
    private static void linkWritePartC(Object owner, int value, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(14);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(14, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writePartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(14, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 15 gets part C.
     */
    private static int linkGetPartC(Object owner, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(15);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(15, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockPacketSerializer.getPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(15, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 16 writes part D.
     */
    private static void linkWritePartD(Object owner, int value, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(16);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(16, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writePartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(16, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 17 gets part D.
     */
    private static int linkGetPartD(Object owner, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(17);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(17, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockPacketSerializer.getPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(17, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Part setters link under a third name string and return nothing; cell 18 stores part A into
     * the payload.
     */
    private static void linkSetPartA(Object owner, int value, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(18);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(18, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00c9", OneBlockPacketSerializer.setPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(18, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by the setters in cells 18, 20, 23 and 25: owner, int value and two longs.
     */
    private static MethodType setPartSiteType() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 19 reads part A as an int from the buffer.
     */
    private static int linkReadPartA(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(19);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(19, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(19, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by the part readers in cells 19, 21, 24 and 26.
     */
    private static MethodType readPartSiteType() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 20 stores part B.
     */
    private static void linkSetPartB(Object owner, int value, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(20);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(20, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00c9", OneBlockPacketSerializer.setPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(20, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 21 reads part B.
     */
    private static int linkReadPartB(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(21);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(21, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(21, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 22 has no owner or buffer, so its result depends only on the two constants and whatever
     * state the target holds.
     */
    private static int linkCountFlag(long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(22);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(22, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockPacketSerializer.constantSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(22, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by cells 22 and 27: two longs in, int out.
     */
    private static MethodType constantSiteType() {
        Class[] classArray = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 23 stores part C.
     */
    private static void linkSetPartC(Object owner, int value, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(23);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(23, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00c9", OneBlockPacketSerializer.setPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(23, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 24 reads part C.
     */
    private static int linkReadPartC(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(24);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(24, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(24, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 25 stores part D.
     */
    private static void linkSetPartD(Object owner, int value, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(25);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(25, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00c9", OneBlockPacketSerializer.setPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(25, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, value, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 26 reads part D.
     */
    private static int linkReadPartD(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(26);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(26, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readPartSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(26, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 27 uses the same name string and type as cell 22 but is linked separately, giving the
     * value that readPayloadParts increments.
     */
    private static int linkReadCount(long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(27);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(27, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockPacketSerializer.constantSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(27, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 28 takes the incremented int and the constants and returns nothing.
     */
    private static void linkSetCount(int value, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(28);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(28, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00eb", OneBlockPacketSerializer.setCountSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(28, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(value, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * The int value plus two longs, returning void.
     */
    private static MethodType setCountSiteType() {
        Class[] classArray = new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 29 backs unserialize, with the same site type as readPacket.
     */
    private static OneBlockPacket linkReadObject(Object owner, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(29);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(29, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.readSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(29, null, linkageError);
            }
        }
        try {
            return (OneBlockPacket)((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Cell 30 backs serialize and is the highest index, which fits the array size of 31.
     */
    private static void linkWriteObject(Object owner, Object arg, Object buf, long key, long context) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(30);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(30, CallSiteLinkage.createCallSite(OneBlockPacketSerializer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockPacketSerializer.writeSiteType()), null);
            }
            catch (LinkageError linkageError) {
                callSiteLinkage = CallSiteLinkage.keep(30, null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinkage.get()).getTarget().invokeExact(owner, arg, buf, key, context);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    // Caches each lazily linked call site (or the error from linking it) in a fixed cell.
    private static final class CallSiteLinkage {
        /**
         * Holds the linked CallSite, or the bootstrap MethodHandle in cell 1, and is null when
         * linking failed.
         */
        final Object value;
        /**
         * Non-null only for a failed link, and then get() throws it.
         */
        final LinkageError error;
        /**
         * One slot per link site, indexed 0 to 30. A null slot means that site has not been linked
         * yet.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells;

        /**
         * compareAndSet lets only the first stored entry win. Because the cell is read back
         * afterward, racing threads all use the same entry, even if the first one stored was a
         * failure.
         */
        static CallSiteLinkage keep(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new CallSiteLinkage(object, linkageError));
            return cells.get(n);
        }

        /**
         * The cached error is rethrown as the same instance on every call, so callers see
         * identical failures.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The arguments are lookup, name and type, and objectArray[2] is the expected MethodType.
         * A result that is not a CallSite, or whose target type differs from that MethodType, is
         * rejected. Because those exceptions are not Errors, they come out wrapped in
         * BootstrapMethodError.
         */
        static Object createCallSite(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object callSite = methodHandle.invokeWithArguments(objectArray);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)callSite).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                // Errors, including LinkageError from the bootstrap, pass through unwrapped so the
                // callers' LinkageError catch can cache them.
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a handle with at least two parameters whose first is a Lookup. It invokes that
         * handle, then passes the result through an identity handle for the Class in
         * objectArray[2], which converts or rejects the result for that type.
         */
        static Object createConstant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Prefers an existing LinkageError cause. Otherwise it builds the matching error:
         * IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError, always with the same message.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            IncompatibleClassChangeError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the original cause, or the exception itself when it has
            // none, so the root failure stays in the chain.
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // T is erased, so this throws the original throwable, checked or not, without wrapping
            // it.
            throw (T)throwable;
        }

        static {
            // Sized 31 for cells 0 through 30, one per link method plus the bootstrap handle.
            cells = new AtomicReferenceArray(31);
        }

        /**
         * Exactly one of the two arguments is non-null at every call to keep in this class.
         */
        CallSiteLinkage(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }
    }
}
