/*
 * Serializes and reads DataPacket objects for the elegant networking ISerializer contract, but no
 * instance method does the work itself: each passes its arguments and two long constants to a
 * static helper that invokes a lazily linked CallSite. Each helper owns one slot of
 * CallSiteLinkage.cells and links it on first use through the bootstrap method "a" of
 * CallSiteBootstrap, whose handle is cached in slot 1. Linked sites and linkage failures are both
 * cached, so a slot's first outcome holds for later calls. Packet contents pass through a
 * PacketTemplate, and a template passes through four int values.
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

@SerializerMark(packetClass = DataPacket.class)
public class DataPacketSerializer implements ISerializer<DataPacket> {
    
    /**
     * Typed write entry, routed through slot 0. The two long constants go unchanged into the last
     * two parameters of the linked target, and every other method below follows the same shape:
     * receiver, payload, buffer, then the constant pair.
     */
    public void writePacket(DataPacket packet, ByteBuf buf) {
        writeDataPacket(this, packet, buf, 6786151981228821762L, 138834200846249L);
    }
    
    /**
     * Routed through slot 2. The site's target type is checked at link time to return DataPacket,
     * so the cast inside the helper only matches the exact call type and does not convert
     * anything.
     */
    public DataPacket readPacket(ByteBuf buf) {
        return readDataPacket(this, buf, -2211876987748672936L, 44123637342633L);
    }
    
    /**
     * Same call shape as writePacket but in its own slot 3, so it links, and can fail,
     * independently of slot 0.
     */
    void writePacketValue(DataPacket packet, ByteBuf buff) {
        writeDataPacketB(this, packet, buff, -3277262686119048598L, 36611299332999L);
    }
    
    /**
     * Counterpart read through slot 4, using the same target type as readPacket but a separate
     * cached site.
     */
    DataPacket readPacketValue(ByteBuf buff) {
        return readDataPacketB(this, buff, 8176438931366827782L, 26209328263465L);
    }
    
    /**
     * The packet is first turned into a PacketTemplate through slot 6, and only that template
     * reaches slot 5's write target. Both calls receive the same seed value, held in a local so
     * the two stay in step.
     */
    void writePacketContents(DataPacket packet, ByteBuf buff) {
        long seed = 78277211537449L;
        writeDataPacketC(this, packetTemplate(packet, 4632902986331422247L, seed), buff, 4719526864146770402L, seed);
    }
    
    /**
     * Mirrors writePacketContents: the template read through slot 7 is wrapped in a new DataPacket
     * only after the read returns, so a failing read builds no packet.
     */
    DataPacket readPacketContents(ByteBuf buff) {
        return new DataPacket(readTemplateObj(this, buff, -5978701999451290259L, 21851265477773L));
    }
    
    /**
     * Template-level write through slot 8. The PacketTemplate is passed as Object, so it uses the
     * same target type as the packet writes.
     */
    void writeTemplateValue(PacketTemplate t, ByteBuf buff) {
        writeTemplate(this, t, buff, -3012575535255767668L, 87932228196123L);
    }
    
    /**
     * Template-level read through slot 9, sharing readTemplateType with slot 7.
     */
    PacketTemplate readTemplate(ByteBuf buff) {
        return readTemplateObj2(this, buff, -8666121055889600290L, 15821122799432L);
    }
    
    /**
     * The four int values come from getter slots 11, 13, 15 and 17 and go to write slots 10, 12,
     * 14 and 16 in the order 1 to 4. All four writes share one constant pair and one seed.
     * readTemplateFields reads in the same order, so change both orders together.
     */
    void writeTemplateFields(PacketTemplate t, ByteBuf buff) {
        long seed = 59874086448543L;
        writeTemplateInt1(this, templateInt1(t, 7921671274184737280L, seed), buff, 7852657793224577320L, seed);
        writeTemplateInt2(this, templateInt2(t, 7918016724298361383L, seed), buff, 7852657793224577320L, seed);
        writeTemplateInt3(this, templateInt3(t, 7847454160130922262L, seed), buff, 7852657793224577320L, seed);
        writeTemplateInt4(this, templateInt4(t, 7908608708108073325L, seed), buff, 7852657793224577320L, seed);
    }
    
    /**
     * A fresh PacketTemplate is filled one field at a time: each int is read through slots 19, 21,
     * 23 and 25 before its setter slot 18, 20, 22 or 24 runs. If a read throws, the partly filled
     * template is discarded and never returned.
     */
    PacketTemplate readTemplateFields(ByteBuf buff) {
        long seed = 122655768801259L;
        PacketTemplate t = new PacketTemplate();
        setTemplateInt1(t, readIntA(this, buff, 7990182907347614687L, seed), 8042083093950136436L, seed);
        setTemplateInt2(t, readIntB(this, buff, 7990182907347614687L, seed), 8040662257770162259L, seed);
        setTemplateInt3(t, readIntC(this, buff, 7990182907347614687L, seed), 7967879298594100578L, seed);
        setTemplateInt4(t, readIntD(this, buff, 7990182907347614687L, seed), 8049441396563098393L, seed);
        return t;
    }
    
    /**
     * ISerializer entry that returns the packet typed as Object. It routes through slot 26, so it
     * links separately from readPacket even though the target type is the same.
     */
    public Object unserialize(ByteBuf buf) {
        return readDataPacketGeneric(this, buf, 1225464755615936549L, 7398659788873L);
    }
    
    /**
     * The cast runs before any linking, so a non-DataPacket argument throws ClassCastException
     * without touching slot 27. A null argument passes the cast and reaches the target.
     */
    public void serialize(Object packet, ByteBuf buf) {
        writeDataPacketGeneric(this, (DataPacket) packet, buf, -485285452168102936L, 5648315447305L);
    }
    
    // Lazily links dynamic call sites and caches the result (or the linkage error) per slot.
    private static final class CallSiteLinkage {
        /**
         * One slot per routing helper. Slots 0 to 27 are all in use, and slot 1 holds the
         * bootstrap handle. A slot stays null until its first use and is set at most once after
         * that.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(28);
        /**
         * The linked object: a CallSite for the routing slots or a MethodHandle for slot 1. It is
         * null when linking failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed. get() then throws it instead of returning value.
         */
        final LinkageError error;
    
        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
    
        /**
         * compareAndSet succeeds only on an empty slot. When two threads link the same slot at
         * once, the first stored result wins and both return it from the following get. The losing
         * thread's result is dropped, so a bootstrap may run more than once, but only one outcome
         * is ever used.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }
    
        /**
         * A cached failure is rethrown as the same LinkageError instance on every call, so a slot
         * that failed once never tries to link again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
    
        /**
         * arguments holds lookup, name and type in that order, matching the (Lookup, String,
         * MethodType) parameters of bootstrapType.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Comparing the target type with arguments[2] here means the invokeExact calls in
                // the helpers cannot hit a type mismatch later. For example, slot 2 requires
                // (Object, Object, long, long)DataPacket, and a bootstrap that returns any other
                // shape fails now, at link time, where the helper caches the failure.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
    
        /**
         * The bootstrap handle must take at least two parameters with Lookup first. Its result is
         * passed through an identity handle for the class in arguments[2], and invoke casts the
         * value to that class. For example, with Integer.class and a String result, the invoke
         * throws ClassCastException, which is rethrown as BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
    
        /**
         * Turns a reflective lookup failure into the LinkageError that the helpers cache. A
         * LinkageError cause is returned as it is. Otherwise the default
         * IncompatibleClassChangeError is replaced by the matching subtype. The three instanceof
         * tests cover disjoint exception classes, so at most one applies.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError with the
            // same message, whose cause is that exception itself. With a cause present, the cause
            // is linked instead.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }
    
        /**
         * T is erased, so the cast does nothing and the Throwable is rethrown exactly as it is,
         * checked exceptions included, without wrapping. The RuntimeException return type only
         * lets callers write "throw pass(...)", which tells the compiler the path ends. The method
         * never returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    
    /**
     * The pattern every routing helper repeats: read the slot, link it if it is empty, cache the
     * site or the error, then invoke the target.
     */
    private static void writeDataPacket(Object receiver, Object argument, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        // No lock is held while linking. keep settles races, so each thread ends up holding the
        // slot's single stored CallSiteLinkage.
        if (linked == null) {
            try {
                // The name string and writeType() become the bootstrap's second and third
                // arguments. site() checks the returned target against writeType(), which is the
                // exact type of the call below.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError thrown) {
                // The failure is cached before this method gives up, so later calls rethrow it
                // from get() without running the bootstrap again.
                linked = CallSiteLinkage.keep(0, null, thrown);
            }
        }
        // invokeExact needs the static argument and return types to equal the target type exactly.
        // Declaring receiver, argument and buf as Object and calling as a void statement gives
        // (Object, Object, Object, long, long)void. A DataPacket-typed argument here would throw
        // WrongMethodTypeException.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buf, key, seed);
        } catch (Throwable thrown) {
            // Any Throwable from get() or from the target, checked or not, goes to the caller
            // unchanged through pass.
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Each helper calls this only on its own first link. If slot 1 fails, every slot not yet
     * linked fails with that same error, while slots already linked keep working.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic requires "a" to be a static method of CallSiteBootstrap with exactly
                // bootstrapType(); a method with any other signature is reported as
                // NoSuchMethodException.
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                // Reflective exceptions are checked, so they are turned into a LinkageError first,
                // giving slot 1 the same cached-error form as the routing slots.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(thrown));
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(1, null, thrown);
            }
        }
        return (MethodHandle) linked.get();
    }
    
    /**
     * The standard bootstrap shape (Lookup, String, MethodType)CallSite, which is also the order
     * of the arguments passed to site().
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class };
        return MethodType.methodType(CallSite.class, parameters);
    }
    
    /**
     * Shared by the write slots 0, 3, 5, 8 and 27. Because the payload is Object, packet and
     * template writes can use one type.
     */
    private static MethodType writeType() {
        Class<?>[] parameters = { Object.class, Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(void.class, parameters);
    }
    
    /**
     * Slot 2. The cast on the invoke is part of the exact call type, not a conversion.
     */
    private static DataPacket readDataPacket(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDataPacketType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(2, null, thrown);
            }
        }
        try {
            // Without the cast the call's return type would be Object, which does not match
            // readDataPacketType(), and invokeExact would throw.
            return (DataPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Shared by slots 2, 4 and 26.
     */
    private static MethodType readDataPacketType() {
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(DataPacket.class, parameters);
    }
    
    /**
     * Slot 3, the same shape as writeDataPacket.
     */
    private static void writeDataPacketB(Object receiver, Object argument, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(3, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 4, the same shape as readDataPacket.
     */
    private static DataPacket readDataPacketB(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDataPacketType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(4, null, thrown);
            }
        }
        try {
            return (DataPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 5. The argument it receives is the template produced through slot 6, not the packet.
     */
    private static void writeDataPacketC(Object receiver, Object argument, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(5, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * No receiver is passed: the target gets only the packet and the constant pair, and its return
     * is taken as PacketTemplate.
     */
    private static PacketTemplate packetTemplate(Object packet, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", packetTemplateType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(6, null, thrown);
            }
        }
        try {
            return (PacketTemplate) ((CallSite) linked.get()).getTarget().invokeExact(packet, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * (Object, long, long)PacketTemplate, used only by slot 6.
     */
    private static MethodType packetTemplateType() {
        Class<?>[] parameters = { Object.class, long.class, long.class };
        return MethodType.methodType(PacketTemplate.class, parameters);
    }
    
    /**
     * Slot 7, read during readPacketContents.
     */
    private static PacketTemplate readTemplateObj(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(7, null, thrown);
            }
        }
        try {
            return (PacketTemplate) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * It has the same parameters as readDataPacketType but returns PacketTemplate. It must be a
     * separate type because site() compares return types too.
     */
    private static MethodType readTemplateType() {
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(PacketTemplate.class, parameters);
    }
    
    /**
     * Slot 8. It uses writeType because the template arrives as Object.
     */
    private static void writeTemplate(Object receiver, Object argument, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(8, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 9. Same type as slot 7, but its own cached site.
     */
    private static PacketTemplate readTemplateObj2(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(9, null, thrown);
            }
        }
        try {
            return (PacketTemplate) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 10. The value stays a primitive int, matching the int parameter of writeIntType, so it
     * is never boxed.
     */
    private static void writeTemplateInt1(Object receiver, int value, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(10, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Shared by the int write slots 10, 12, 14 and 16.
     */
    private static MethodType writeIntType() {
        Class<?>[] parameters = { Object.class, int.class, Object.class, long.class, long.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Getter slot 11. It links with a different name string from the write helpers and uses
     * intType.
     */
    private static int templateInt1(Object template, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(11, null, thrown);
            }
        }
        try {
            // The (int) cast makes the call's return type int, matching intType(). Casting to
            // Integer or Object would break the exact match.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(template, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Shared by the getter slots 11, 13, 15 and 17.
     */
    private static MethodType intType() {
        Class<?>[] parameters = { Object.class, long.class, long.class };
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 12, same shape as slot 10.
     */
    private static void writeTemplateInt2(Object receiver, int value, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(12, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 13, same shape as slot 11.
     */
    private static int templateInt2(Object template, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(13, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(template, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 14, same shape as slot 10.
     */
    private static void writeTemplateInt3(Object receiver, int value, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(14, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 15, same shape as slot 11.
     */
    private static int templateInt3(Object template, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(15, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(template, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 16, same shape as slot 10.
     */
    private static void writeTemplateInt4(Object receiver, int value, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(16, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 17, same shape as slot 11.
     */
    private static int templateInt4(Object template, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(17, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(template, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Setter slot 18. It has a third name string and takes template, value and the constant pair
     * with no buffer.
     */
    private static void setTemplateInt1(Object template, int value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(18, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Shared by the setter slots 18, 20, 22 and 24.
     */
    private static MethodType setIntType() {
        Class<?>[] parameters = { Object.class, int.class, long.class, long.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 19. The (int) cast keeps the exact match with readIntType().
     */
    private static int readIntA(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(19, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Shared by the int read slots 19, 21, 23 and 25.
     */
    private static MethodType readIntType() {
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 20, same shape as slot 18.
     */
    private static void setTemplateInt2(Object template, int value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(20, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 21, same shape as slot 19.
     */
    private static int readIntB(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(21, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 22, same shape as slot 18.
     */
    private static void setTemplateInt3(Object template, int value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(22, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 23, same shape as slot 19.
     */
    private static int readIntC(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(23, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 24, same shape as slot 18.
     */
    private static void setTemplateInt4(Object template, int value, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(24, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(template, value, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 25, the last read in readTemplateFields.
     */
    private static int readIntD(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(25, null, thrown);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 26, used only by unserialize.
     */
    private static DataPacket readDataPacketGeneric(Object receiver, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDataPacketType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(26, null, thrown);
            }
        }
        try {
            return (DataPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
    /**
     * Slot 27, used only by serialize after its cast.
     */
    private static void writeDataPacketGeneric(Object receiver, Object argument, Object buf, long key, long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError thrown) {
                linked = CallSiteLinkage.keep(27, null, thrown);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buf, key, seed);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
    
}
