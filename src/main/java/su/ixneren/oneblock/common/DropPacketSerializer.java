/*
 * Moves DropPacket values to and from a Netty ByteBuf by sending every read, write, get and set
 * through a dynamically linked call site, not by touching fields or the buffer directly. Each
 * instance method hands this serializer, its arguments and two long constants to a private static
 * helper. On first use the helper asks a bootstrap method for a CallSite, checks the site's type
 * and caches it, or the LinkageError raised while linking, in a fixed slot of a shared 31-slot
 * array. The packet-field methods move a DropEntry and then an ItemStack, and the entry-field
 * methods move four ints, with reads consuming them in write order. The slots are static, so all
 * instances and threads share one linking result per site.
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

import net.minecraft.item.ItemStack;

/**
 * Every method below only forwards to a cached call site, so the buffer layout is set entirely by
 * the linked targets and the order in which the field methods call them.
 */
@SerializerMark(packetClass = DropPacket.class)
public class DropPacketSerializer implements ISerializer<DropPacket> {
    /**
     * Uses slot 0; the packet, the buffer and this instance are passed as plain Objects to match
     * writeCallType exactly.
     */
    public void writePacket(DropPacket clientPacket, ByteBuf buf) {
        writePacketSite(this, clientPacket, buf, -1827970390606076981L, 102581947393999L);
    }

    /**
     * Uses slot 2; the returned value comes straight from the linked target, cast to DropPacket.
     */
    public DropPacket readPacket(ByteBuf buf) {
        return readPacketSite(this, buf, -8203025602482636996L, 26740154142651L);
    }

    /**
     * Uses slot 3, with the same call shape as writePacket, so the two differ only in their linked
     * targets.
     */
    void writePacketGeneric(DropPacket phase, ByteBuf buf) {
        writePacketGenericSite(this, phase, buf, -6488042887309401439L, 19024128288137L);
    }

    /**
     * Uses slot 4, with the same call shape as readPacket.
     */
    DropPacket readPacketGeneric(ByteBuf buf) {
        return readPacketGenericSite(this, buf, 8984791756112554940L, 16459597052943L);
    }

    /**
     * Fetches the DropEntry and writes it, then fetches the ItemStack and writes it;
     * readPacketFields must consume these in this same order or it will misread the buffer.
     */
    void writePacketFields(DropPacket packet, ByteBuf buf) {
        long key = 61703427431082L;
        writeDropSite(this, getDropSite(packet, -7221809389863405729L, key), buf, -7214571631831174124L, key);
        writeStackSite(this, getStackSite(packet, -7222147386014117116L, key), buf, -7240850854047527848L, key);
    }

    /**
     * Java evaluates constructor arguments left to right, so the DropEntry is read before the
     * ItemStack, mirroring writePacketFields; swapping the arguments would swap what is read from
     * the buffer.
     */
    DropPacket readPacketFields(ByteBuf buf) {
        long key = 92362567197946L;
        return new DropPacket(readDropSite(this, buf, 2638600993337507238L, key), readStackSite(this, buf, 2714833332252290014L, key));
    }

    /**
     * Uses slot 11 to write one DropEntry.
     */
    void writeDrop(DropEntry drop, ByteBuf buf) {
        writeDropGenericSite(this, drop, buf, -4209668791577521726L, 81722161153393L);
    }

    /**
     * Uses slot 12 to read one DropEntry.
     */
    DropEntry readDrop(ByteBuf buf) {
        return readDropGenericSite(this, buf, 4278069991783646131L, 16367841655378L);
    }

    /**
     * Writes four ints in a fixed order, first to fourth; the four writes pass the same first long
     * and differ only in which getter supplies the int.
     */
    void writeDropFields(DropEntry drop, ByteBuf buf) {
        long key = 33540319627357L;
        writeFirstIntSite(this, getFirstIntSite(drop, 5200891176290592706L, key), buf, 5253859907737077349L, key);
        writeSecondIntSite(this, getSecondIntSite(drop, 5197253715535777765L, key), buf, 5253859907737077349L, key);
        writeThirdIntSite(this, getThirdIntSite(drop, 5270875187774157524L, key), buf, 5253859907737077349L, key);
        writeFourthIntSite(this, getFourthIntSite(drop, 5189040958647737519L, key), buf, 5253859907737077349L, key);
    }

    /**
     * A fresh DropEntry is filled by reading each int and storing it at once, in the order
     * writeDropFields wrote them; if any read throws, the partly filled entry is dropped and never
     * returned.
     */
    DropEntry readDropFields(ByteBuf buf) {
        long key = 97862004324752L;
        DropEntry drop = new DropEntry();
        setFirstIntSite(drop, readFirstIntSite(this, buf, 4170403725382369813L, key), 4170334871305377295L, key);
        setSecondIntSite(drop, readSecondIntSite(this, buf, 4170403725382369813L, key), 4174024554433330728L, key);
        setThirdIntSite(drop, readThirdIntSite(this, buf, 4170403725382369813L, key), 4100719389494838041L, key);
        setFourthIntSite(drop, readFourthIntSite(this, buf, 4170403725382369813L, key), 4165384087524207970L, key);
        return drop;
    }

    /**
     * Interface entry point for reading; uses slot 29 with the same shape as readPacket.
     */
    @Override
    public DropPacket unserialize(ByteBuf buffer) {
        return unserializeSite(this, buffer, -4552305090591303888L, 98842682769494L);
    }

    /**
     * Interface entry point for writing; uses slot 30 with the same shape as writePacket.
     */
    @Override
    public void serialize(DropPacket packet, ByteBuf buffer) {
        serializeSite(this, packet, buffer, -3730555109241146368L, 74872400301269L);
    }

    // Each call site below is linked once through the bootstrap method and cached in its cell.
    private static void writePacketSite(Object target, Object value, Object buffer, long key, long token) {
        // A null slot means no linking has been tried yet; a non-null slot may still hold a
        // failure rather than a site.
        LinkageCell cell = LinkageCell.cells.get(0);
        if (cell == null) {
            try {
                // bootstrapHandle() runs first and may throw its own cached LinkageError; the
                // catch below then stores that same error in slot 0, so this site fails the same
                // way from then on.
                cell = LinkageCell.keep(0, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                // Only LinkageError is cached, and a cached error is rethrown on every later call
                // with no retry; any other Error escapes and leaves the slot empty, so the next
                // call tries linking again.
                cell = LinkageCell.keep(0, null, error);
            }
        }
        // invokeExact demands exact static types: Object, Object, Object, long, long with a void
        // result, which this statement form supplies; passing a DropPacket-typed variable here
        // would throw WrongMethodTypeException.
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            // pass rethrows the Throwable unchanged, checked or not; the throw keyword is there
            // only because pass never returns normally.
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Resolves the bootstrap handle once into slot 1; all thirty call-site slots build their sites
     * from this one handle.
     */
    private static MethodHandle bootstrapHandle() {
        LinkageCell cell = LinkageCell.cells.get(1);
        if (cell == null) {
            try {
                // findStatic succeeds only if the target's type is exactly (Lookup, String,
                // MethodType) returning CallSite, as bootstrapType builds it.
                cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(LinkageBootstrap.class, "a", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError so the slot holds
                // the same kind of error as the other slots.
                cell = LinkageCell.keep(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                cell = LinkageCell.keep(1, null, error);
            }
        }
        // Returns the handle, or throws the cached error if resolution failed.
        return (MethodHandle) cell.get();
    }

    /**
     * The three leading parameters and CallSite result that a JVM bootstrap method takes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] classes = new Class<?>[] {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, classes);
    }

    /**
     * Shared by slots 0, 3, 5, 7, 11 and 30; a new MethodType is built per call, so site()
     * compares types with equals rather than identity.
     */
    private static MethodType writeCallType() {
        Class<?>[] classes = new Class<?>[] {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, classes);
    }

    /**
     * Uses slot 2; see writePacketSite for how the cell is filled and errors cached.
     */
    private static DropPacket readPacketSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(2);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(2, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(2, null, error);
            }
        }
        try {
            // The DropPacket cast is part of the exact call type; casting to Object instead would
            // not match readPacketType.
            return (DropPacket) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 2, 4 and 29.
     */
    private static MethodType readPacketType() {
        Class<?>[] classes = new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(DropPacket.class, classes);
    }

    /**
     * Uses slot 3; same shape as writePacketSite.
     */
    private static void writePacketGenericSite(Object target, Object value, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(3);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(3, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(3, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 4; same shape as readPacketSite.
     */
    private static DropPacket readPacketGenericSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(4);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(4, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return (DropPacket) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 5; the value passed is the DropEntry obtained through getDropSite.
     */
    private static void writeDropSite(Object target, Object value, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(5);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(5, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(5, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 6; takes no buffer, only the packet, and yields its DropEntry.
     */
    private static DropEntry getDropSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(6);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(6, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getDropType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(6, null, error);
            }
        }
        try {
            // The DropEntry cast must match getDropType's return type exactly for invokeExact.
            return (DropEntry) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Object target plus two longs, returning DropEntry.
     */
    private static MethodType getDropType() {
        Class<?>[] classes = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(DropEntry.class, classes);
    }

    /**
     * Uses slot 7; the value passed is the ItemStack obtained through getStackSite.
     */
    private static void writeStackSite(Object target, Object value, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(7);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(7, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(7, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 8; yields the packet's ItemStack without touching the buffer.
     */
    private static ItemStack getStackSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(8);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(8, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getStackType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(8, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Same parameters as getDropType but returning ItemStack.
     */
    private static MethodType getStackType() {
        Class<?>[] classes = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, classes);
    }

    /**
     * Uses slot 9; reads a DropEntry from the buffer.
     */
    private static DropEntry readDropSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(9);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(9, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDropType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(9, null, error);
            }
        }
        try {
            return (DropEntry) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 9 and 12.
     */
    private static MethodType readDropType() {
        Class<?>[] classes = new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(DropEntry.class, classes);
    }

    /**
     * Uses slot 10; reads an ItemStack from the buffer.
     */
    private static ItemStack readStackSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(10);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(10, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStackType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(10, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Object target and buffer plus two longs, returning ItemStack.
     */
    private static MethodType readStackType() {
        Class<?>[] classes = new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, classes);
    }

    /**
     * Uses slot 11; same shape as writePacketSite.
     */
    private static void writeDropGenericSite(Object target, Object value, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(11);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(11, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(11, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 12; same shape as readDropSite.
     */
    private static DropEntry readDropGenericSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(12);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(12, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDropType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(12, null, error);
            }
        }
        try {
            return (DropEntry) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 13; the int stays primitive because writeIntType has int in second place, and
     * boxing it to Integer would break the exact match.
     */
    private static void writeFirstIntSite(Object target, int dropCount, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(13);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(13, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(13, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 13, 15, 17 and 19.
     */
    private static MethodType writeIntType() {
        Class<?>[] classes = new Class<?>[] {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, classes);
    }

    /**
     * Uses slot 14; linked under a different name from the write and read sites, and takes no
     * buffer.
     */
    private static int getFirstIntSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(14);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(14, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(14, null, error);
            }
        }
        try {
            // The (int) cast gives invokeExact a primitive int return, matching getIntType.
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 14, 16, 18 and 20.
     */
    private static MethodType getIntType() {
        Class<?>[] classes = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, classes);
    }

    /**
     * Uses slot 15; same shape as writeFirstIntSite.
     */
    private static void writeSecondIntSite(Object target, int dropCount, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(15);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(15, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(15, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 16; same shape as getFirstIntSite.
     */
    private static int getSecondIntSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(16);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(16, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(16, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 17; same shape as writeFirstIntSite.
     */
    private static void writeThirdIntSite(Object target, int dropCount, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(17);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(17, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(17, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 18; same shape as getFirstIntSite.
     */
    private static int getThirdIntSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(18);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(18, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 19; same shape as writeFirstIntSite.
     */
    private static void writeFourthIntSite(Object target, int dropCount, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(19);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(19, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(19, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 20; same shape as getFirstIntSite.
     */
    private static int getFourthIntSite(Object target, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(20);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(20, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 21; stores an int into the target with no buffer and no result, under a name used
     * only by the four set sites.
     */
    private static void setFirstIntSite(Object target, int dropCount, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(21);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(21, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(21, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 21, 23, 25 and 27.
     */
    private static MethodType setIntType() {
        Class<?>[] classes = new Class<?>[] {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, classes);
    }

    /**
     * Uses slot 22; reads one int from the buffer as a primitive.
     */
    private static int readFirstIntSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(22);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(22, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(22, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Shared by slots 22, 24, 26 and 28.
     */
    private static MethodType readIntType() {
        Class<?>[] classes = new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, classes);
    }

    /**
     * Uses slot 23; same shape as setFirstIntSite.
     */
    private static void setSecondIntSite(Object target, int dropCount, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(23);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(23, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(23, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 24; same shape as readFirstIntSite.
     */
    private static int readSecondIntSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(24);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(24, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(24, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 25; same shape as setFirstIntSite.
     */
    private static void setThirdIntSite(Object target, int dropCount, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(25);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(25, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(25, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 26; same shape as readFirstIntSite.
     */
    private static int readThirdIntSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(26);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(26, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(26, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 27; same shape as setFirstIntSite.
     */
    private static void setFourthIntSite(Object target, int dropCount, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(27);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(27, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(27, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, dropCount, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 28; same shape as readFirstIntSite.
     */
    private static int readFourthIntSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(28);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(28, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(28, null, error);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 29; same shape as readPacketSite.
     */
    private static DropPacket unserializeSite(Object target, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(29);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(29, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(29, null, error);
            }
        }
        try {
            return (DropPacket) ((CallSite) cell.get()).getTarget().invokeExact(target, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Uses slot 30, the highest index, so the array needs 31 slots.
     */
    private static void serializeSite(Object target, Object value, Object buffer, long key, long token) {
        LinkageCell cell = LinkageCell.cells.get(30);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(30, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeCallType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(30, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(target, value, buffer, key, token);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    // Holds either a linked value or the error raised while linking it.
    private static final class LinkageCell {
        /**
         * One slot per index 0 to 30, with index 1 holding the bootstrap handle; the atomic array
         * makes a cell stored by one thread fully visible to the others.
         */
        static final AtomicReferenceArray<LinkageCell> cells;

        static {
            // The length must exceed the highest index in use; a new site at index 31 would throw
            // IndexOutOfBoundsException on its first get.
            cells = new AtomicReferenceArray(31);
        }

        /**
         * The linked CallSite or MethodHandle; keep is always given either this or an error, with
         * the other null.
         */
        final Object value;

        /**
         * Set only when linking failed; get() checks it before value.
         */
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * A stored error wins, and the very same error object is thrown on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * compareAndSet installs the new cell only if the slot is still empty; returning the
         * slot's content means a thread that loses a race uses the winner's cell and drops its
         * own, whether either is a success or a failure.
         */
        static LinkageCell keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }

        /**
         * Callers pass lookup, name and type in that order, so objects[2] is the requested
         * MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... objects) {
            try {
                // invokeWithArguments spreads the three objects into the bootstrap's three
                // parameters.
                Object made = bootstrap.invokeWithArguments(objects);
                // A ClassCastException thrown here is not an Error, so the catch below wraps it in
                // a BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals((MethodType) objects[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                // Errors, including any LinkageError from the bootstrap, pass through unchanged so
                // the site methods can cache them.
                throw error;
            } catch (Throwable thrown) {
                // BootstrapMethodError is itself a LinkageError, so the calling site method's
                // catch stores it in the slot.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... objects) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    return MethodHandles.identity((Class<?>) objects[2]).invoke(bootstrap.invokeWithArguments(objects));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure onto the LinkageError subclass matching its kind.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            // A LinkageError already inside the exception is returned as is.
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            // The default for any other kind, such as ClassNotFoundException, is
            // IncompatibleClassChangeError.
            LinkageError difference = new IncompatibleClassChangeError(exception.getMessage());
            // The three checked exception classes are unrelated, so at most one of these
            // replacements applies.
            if (exception instanceof IllegalAccessException) {
                difference = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                difference = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                difference = new NoSuchFieldError(exception.getMessage());
            }
            // The cause is the exception's own cause if it has one, else the exception itself; a
            // NoSuchMethodException without a cause thus becomes a NoSuchMethodError caused by it.
            difference.initCause(exception.getCause() == null ? exception : exception.getCause());
            return difference;
        }

        /**
         * The cast to T is unchecked, and T is inferred as RuntimeException at each call, so the
         * original Throwable is thrown without a throws clause; the return type lets callers write
         * throw pass(thrown).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
