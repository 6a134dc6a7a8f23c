/*
 * Converts GeneratorPacket values to and from a Netty ByteBuf, treating a packet as a Template
 * followed by a list of strings and a Template as four int values. Every step runs through a
 * private static helper: list size, iteration, element add, getters, setters and the reads and
 * writes themselves. Each helper links a call site through the static bootstrap method "a" of
 * CallSiteBootstrap, then invokes its target with the serializer, the values and two long
 * arguments. The linked site, or the linkage error, is cached in a shared 42-cell array of the
 * nested Linkage class, one cell per helper. The read-side methods consume fields in the same
 * order the write-side methods hand them over.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.Template;

/**
 * The annotation names GeneratorPacket as the packet class, which matches the ISerializer type
 * argument; changing one without the other would make them disagree.
 */
@SerializerMark(packetClass = GeneratorPacket.class)
public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {

    /**
     * Does no writing itself: it hands this serializer, the packet and the buffer to the call site
     * cached in cell 0. Anything the target throws reaches the caller unwrapped.
     */
    public void writePacket(GeneratorPacket packet, ByteBuf buf) {
        invokeWritePacket(this, packet, buf, 4145637219699411598L, 82837261007220L);
    }

    /**
     * Delegates to the call site in cell 2 and returns its result cast to GeneratorPacket; a null
     * from the target is returned as is.
     */
    public GeneratorPacket readPacket(ByteBuf buf) {
        return invokeReadPacket(this, buf, -5491897738605570307L, 113338810544836L);
    }

    /**
     * Emits a count first, then one string per element, each through linked calls. With an empty
     * list only the count is handed over, because the first hasNext call returns false.
     */
    void serializeList(List<String> list, ByteBuf buf) {
        long key = 46000379650673L;
        // The flag comes from a linked call that takes only the two long arguments (cell 3), so it
        // does not depend on the list or the buffer.
        boolean flag = invokeWriteFlag(-2075766837093858832L, key);
        // Java evaluates arguments first, so the size call (cell 5) runs before the write call
        // (cell 4). The ByteBuf the write returns is dropped.
        invokeWriteSize(buf, invokeSize(list, -2101542383784895384L, key), -2076759909358191944L, key);
        boolean stop = flag;
        // Iteration uses linked iterator, hasNext and next calls (cells 6, 7 and 9). The String
        // cast on each element is made before the write call, so a non-String element throws
        // ClassCastException before anything is written for it.
        Iterator iterator = invokeIterator(list, -2102388139669457767L, key);
        while (invokeHasNext(iterator, -2024382451544705362L, key)) {
            invokeWriteString(this, (String) invokeNext(iterator, -2123071323335487105L, key), buf, -2158129263409776203L, key);
            // When the flag is true the loop ends after the first string; when false it runs until
            // hasNext reports no more elements.
            if (stop) {
                break;
            }
        }
    }

    /**
     * Reads a count, then up to that many strings, into a fresh ArrayList that the caller owns.
     * The buffer must hold them in the order serializeList hands them over.
     */
    List<String> unserializeList(ByteBuf buf) {
        long key = 20396066420657L;
        boolean flag = invokeReadFlag(3959049269393937456L, key);
        // The count is read once before the loop. Zero or a negative value skips the loop entirely
        // and an empty list is returned.
        int size = invokeReadSize(buf, 3976453953523186691L, key);
        boolean stop = flag;
        // A new mutable list on each call; elements go in through the linked add call in cell 13,
        // not through list.add directly.
        ArrayList list = new ArrayList<>();
        int index = 0;
        ArrayList result;
        while (index < size) {
            // The string is read before the flag is checked, so even the early-return path
            // consumes one string from the buffer.
            String value = invokeReadString(this, buf, 3956198654375698797L, key);
            try {
                result = list;
                // With the flag true, the method returns after that first read without adding it,
                // so the caller gets an empty list while one string has been taken from the
                // buffer.
                if (stop) {
                    return result;
                }
                // The boolean that the linked add returns is ignored. Elements keep their read
                // order: for a count of 3, strings s0, s1 and s2 end up at indices 0, 1 and 2.
                invokeAdd(result, value, 4025731041431848857L, key);
                index++;
                if (!stop) {
                    continue;
                }
            } catch (NullPointerException e) {
                throw e;
            }
            break;
        }
        // Reached when index equals size, i.e. after size strings have been read and added.
        result = list;
        return result;
    }

    /**
     * Forwards to the call site in cell 14 with the same argument shape as writePacket, but from
     * its own cell, so it is linked separately.
     */
    void serializePacketGeneric(GeneratorPacket packet, ByteBuf buf) {
        invokeWritePacketB(this, packet, buf, -6366523802665039365L, 121314136925937L);
    }

    /**
     * Forwards to the call site in cell 15; like readPacket, its result is cast to
     * GeneratorPacket.
     */
    GeneratorPacket unserializePacketGeneric(ByteBuf buf) {
        return invokeReadPacketB(this, buf, 3350368090271818458L, 32081556483814L);
    }

    /**
     * Hands over the packet's Template first and its string list second; unserializePacketFields
     * consumes them in that same order.
     */
    void serializePacketFields(GeneratorPacket packet, ByteBuf buf) {
        long key = 77763623340205L;
        // The getter call (cell 17) is an argument, so it runs before the write call (cell 16)
        // receives the Template.
        invokeWriteTemplateField(this, invokeGetTemplate(packet, 5193027501021511621L, key), buf, 5206601512501440477L, key);
        // The list getter (cell 19) runs before the list write (cell 18); a null list is passed on
        // to the target unchanged.
        invokeWriteList(this, invokeGetList(packet, 5305332870681125656L, key), buf, 5330223503973179025L, key);
    }

    GeneratorPacket unserializePacketFields(ByteBuf buf) {
        long key = 53394853291874L;
        // Java evaluates constructor arguments left to right, so the Template is read (cell 20)
        // before the list (cell 21). That matches the write order; swapping the arguments would
        // change which bytes each read consumes.
        return new GeneratorPacket(invokeReadTemplateField(this, buf, 7490757020502583887L, key), invokeReadList(this, buf, 7419452034417807111L, key));
    }

    void serializeTemplate(Template template, ByteBuf buf) {
        // Forwards to cell 22 with the shared five-argument void shape used by the other write
        // helpers.
        invokeWriteTemplate(this, template, buf, -1782044103251068514L, 98971852859164L);
    }

    Template unserializeTemplate(ByteBuf buf) {
        // Forwards to cell 23 and returns the target's result cast to Template.
        return invokeReadTemplateDirect(this, buf, 8326540305400045025L, 72337534841714L);
    }

    /**
     * Hands over four ints in the order A, B, C, D, each read through its own getter helper.
     * unserializeTemplateFields makes its reads in the same sequence, so keep the two in step when
     * changing either.
     */
    void serializeTemplateFields(Template template, ByteBuf buf) {
        long key = 136918752628996L;
        // All four write calls pass the same id argument, but each uses its own helper and its own
        // cache cell (24, 26, 28, 30).
        invokeWriteIntValue(this, invokeGetIntA(template, 1257670877622369947L, key), buf, 1189252379989977046L, key);
        invokeWriteIntValueB(this, invokeGetIntB(template, 1259099899482183356L, key), buf, 1189252379989977046L, key);
        invokeWriteIntValueC(this, invokeGetIntC(template, 1187977273596816269L, key), buf, 1189252379989977046L, key);
        invokeWriteIntValueD(this, invokeGetIntD(template, 1250399006709630454L, key), buf, 1189252379989977046L, key);
    }

    /**
     * Builds an empty Template and fills it with four read-then-set pairs. Each read is an
     * argument, so it runs before its setter; for example, the value of read A (cell 33) reaches
     * setter A (cell 32) before read B starts.
     */
    Template unserializeTemplateFields(ByteBuf buf) {
        long key = 94768362569176L;
        // Created with the no-argument constructor, so any field a setter does not reach keeps
        // whatever Template gives it by default.
        Template template = new Template();
        invokeSetInt(template, invokeReadIntA(this, buf, 4393767023093310582L, key), 4442816743022514759L, key);
        invokeSetIntB(template, invokeReadIntB(this, buf, 4393767023093310582L, key), 4441976424958966368L, key);
        invokeSetIntC(template, invokeReadIntC(this, buf, 4393767023093310582L, key), 4368669481786050385L, key);
        invokeSetIntD(template, invokeReadIntD(this, buf, 4393767023093310582L, key), 4433342980050839850L, key);
        return template;
    }

    public GeneratorPacket unserialize(ByteBuf buf) {
        // Forwards to cell 40, using the same return and argument types as readPacket but a
        // separate cell.
        return invokeUnserialize(this, buf, -7753196169895543379L, 10366104606042L);
    }

    public void serialize(GeneratorPacket packet, ByteBuf buf) {
        // Forwards to cell 41, using the same shape as writePacket but a separate cell.
        invokeSerialize(this, packet, buf, 4417769670221272977L, 73249744567316L);
    }

    /**
     * Pattern shared by every helper: read its own cell, link and cache on first use, then call
     * the target through invokeExact. The casts and argument types must match the MethodType
     * exactly, or invokeExact throws WrongMethodTypeException.
     */
    private static void invokeWritePacket(Object owner, Object value, Object buf, long id, long key) {
        // Two threads can both find the cell empty and both link. keep stores only the first
        // result, so afterwards every caller uses the same entry.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap handle, a fresh lookup, a name and the expected MethodType are
                // passed to site. A BootstrapMethodError from site is a LinkageError, so it is
                // cached here and rethrown by every later call.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                // Only LinkageError is cached. Any other Error escaping site leaves the cell
                // empty, so the next call tries to link again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable, checked or not, so callers see the target's
            // own exception rather than a wrapper.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves and caches, in cell 1, the handle every helper uses to bootstrap its call site;
     * other cells only link on their first call.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs CallSiteBootstrap to declare a static method "a" with exactly
                // bootstrapType's signature; any other signature yields NoSuchMethodException.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective exceptions are turned into LinkageError subtypes by failure, so the
                // cache only ever holds LinkageError.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // If resolution failed, get rethrows the cached error on this call and on every later one.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // This is the standard bootstrap signature of lookup, name and type returning a CallSite,
        // which site relies on when it spreads its three arguments.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType writeType() {
        // Shared by cells 0, 8, 14, 16, 18, 22 and 41: three Object arguments and two longs,
        // returning void.
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static GeneratorPacket invokeReadPacket(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The GeneratorPacket cast must equal readPacketType's return type for invokeExact to
            // accept the call.
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readPacketType() {
        // Shared by cells 2, 15 and 40; the parameter list matches readStringType and others, but
        // the return type differs.
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorPacket.class, parameters);
    }

    private static boolean invokeWriteFlag(long id, long key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The (long, long) arguments and the boolean cast match flagType exactly, as
            // invokeExact requires.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType flagType() {
        // Used by cells 3 and 10, which pass the same name but are cached separately, so each
        // links on its own first use.
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static ByteBuf invokeWriteSize(Object buf, int size, long id, long key) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSizeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // Returns ByteBuf to match writeSizeType; serializeList ignores the returned value.
            return (ByteBuf) ((CallSite) linked.get()).getTarget().invokeExact(buf, size, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType writeSizeType() {
        // The int sits in second position, so the size must be passed as a primitive int, not
        // boxed.
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(ByteBuf.class, parameters);
    }

    private static int invokeSize(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType intType() {
        // One type serves several cells (5, 11, 25, 27, 29 and 31) because all of them take one
        // Object and two longs and return an int.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static Iterator invokeIterator(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            // The raw Iterator cast matches iteratorType's return type; element types are checked
            // only later, by the caller's String cast.
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    private static boolean invokeHasNext(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", hasNextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // Called once per loop pass in serializeList, and each pass reads the cached cell 7
            // again.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType hasNextType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static void invokeWriteString(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            // Each write helper rethrows the same way, so an error from one string write ends
            // serializeList partway through the list.
            throw Linkage.pass(thrown);
        }
    }

    private static Object invokeNext(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", nextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            // The Object cast looks redundant but is needed: invokeExact matches against the
            // call's symbolic type, including its return type.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType nextType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static boolean invokeReadFlag(long id, long key) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                // Cell 10 has the same name and type as cell 3, but the two cells never share an
                // entry.
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeReadSize(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            // Passes the buffer as the target of an (Object, long, long) to int call; the result
            // becomes the loop bound in unserializeList.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String invokeReadString(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            // The String cast must match readStringType's return type; a null string passes
            // through and is handed to add unchanged.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readStringType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static boolean invokeAdd(Object list, Object element, long id, long key) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", addType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            // The boolean return matches addType; unserializeList does not use it.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType addType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static void invokeWritePacketB(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static GeneratorPacket invokeReadPacketB(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            // Same shape and cast as invokeReadPacket, but backed by cell 15.
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeWriteTemplateField(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Template invokeGetTemplate(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getTemplateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            // The Template cast must match getTemplateType's return; a null Template is passed on
            // to the write helper unchanged.
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getTemplateType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Template.class, parameters);
    }

    private static void invokeWriteList(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static List invokeGetList(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            // Returns a raw List; serializePacketFields passes it straight to the write helper,
            // still typed as Object.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getListType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static Template invokeReadTemplateField(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            // Reads through cell 20 and casts to Template to match readTemplateType.
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readTemplateType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Template.class, parameters);
    }

    private static List invokeReadList(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            // Reads through cell 21; its List result becomes the second GeneratorPacket
            // constructor argument.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readListType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static void invokeWriteTemplate(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Template invokeReadTemplateDirect(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            // Separate from invokeReadTemplateField (cell 20) even though both use
            // readTemplateType; this one uses cell 23.
            return (Template) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeWriteIntValue(Object owner, int value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntValueType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType writeIntValueType() {
        // Shared by the four int write helpers in cells 24, 26, 28 and 30.
        Class<?>[] parameters = {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int invokeGetIntA(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                // The int getters pass a different name string to the bootstrap than the write
                // helpers, so the bootstrap can tell these sites apart.
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeWriteIntValueB(Object owner, int value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntValueType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeGetIntB(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeWriteIntValueC(Object owner, int value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntValueType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeGetIntC(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeWriteIntValueD(Object owner, int value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntValueType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeGetIntD(Object target, long id, long key) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeSetInt(Object target, int value, long id, long key) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                // The setters use yet another name string together with setIntType; cells 32, 34,
                // 36 and 38 each link on their own.
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType setIntType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        // Takes the target object and the int to set, plus the two longs, and returns nothing.
        return MethodType.methodType(void.class, parameters);
    }

    private static int invokeReadIntA(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                // Passes the serializer and buffer and gets back a primitive int; cells 35, 37 and
                // 39 use the same shape.
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readIntType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        // Shared by the four int read helpers; an int return type means no boxing on the way back.
        return MethodType.methodType(int.class, parameters);
    }

    private static void invokeSetIntB(Object target, int value, long id, long key) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeReadIntB(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeSetIntC(Object target, int value, long id, long key) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeReadIntC(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeSetIntD(Object target, int value, long id, long key) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int invokeReadIntD(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static GeneratorPacket invokeUnserialize(Object owner, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            // Backed by cell 40, separate from cells 2 and 15 even though all three use
            // readPacketType.
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void invokeSerialize(Object owner, Object value, Object buf, long id, long key) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site or handle, or the linkage error, once per cell.
    private static final class Linkage {
        /**
         * Fixed at 42 slots, indices 0 through 41, each owned by exactly one helper or by
         * bootstrapHandle (cell 1). A new helper needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(42);
        final Object value;
        /**
         * When non-null, this makes get throw instead of returning value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet only writes into an empty cell, so the first stored entry is permanent
            // and later ones are discarded.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Returns whatever the cell now holds, which may be another thread's entry rather than
            // the one just built here.
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the varargs, so the bootstrap receives lookup, name
                // and type as three separate parameters.
                Object made = bootstrap.invokeWithArguments(arguments);
                // A non-CallSite result is rejected here; the ClassCastException is then caught
                // below and wrapped in BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the expected MethodType. A target of any other type is rejected
                // now, so the mismatch shows up at link time rather than on the first invokeExact.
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
         * Invokes a bootstrap and returns its result passed through an identity handle for the
         * class in arguments[2], which casts the value to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap must take at least two parameters with a Lookup first; anything
                // else is rejected before it is invoked.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity's invoke converts the result to the given class; a value of another
                // type throws ClassCastException, which is wrapped below.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as is, so the original error is kept rather than
            // wrapped.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default; the checks below replace it for the
            // three specific exception kinds.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                // For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
                // with the same message, and the exception itself becomes its cause.
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the wrapped exception's own cause when there is one, otherwise the
            // exception itself, so the stack trace leads back to the reflective problem.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased and so never checked at run time; with T inferred as
            // RuntimeException at each call, checked exceptions leave without being declared, and
            // the method never returns normally.
            throw (T) thrown;
        }
    }
}
