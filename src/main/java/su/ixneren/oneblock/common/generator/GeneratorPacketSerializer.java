/*
 * Converts GeneratorPacket objects to and from a netty ByteBuf for the networking library's
 * ISerializer contract. Every method call, field access and nested write or read goes through a
 * small static helper that links a call site on first use and then invokes its target. The
 * instance methods form matching write/read pairs: a packet is its PositionData as four ints, then
 * its GeneratorSettings, which is a flag map sent as a count followed by GeneratorSetting fields
 * and one boolean per entry. All helpers share the static LinkageCell.cells array, where each cell
 * is filled once and then reused. A failed link is kept there and thrown again on every later
 * call.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * The annotation and the ISerializer type argument both name GeneratorPacket, which is why
 * serialize takes and unserialize returns that class.
 */
@SerializerMark(
        packetClass = GeneratorPacket.class
)
public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {

    /**
     * Writes nothing itself: the packet and buffer go to the target linked in cell 0, together
     * with two constant longs that reach the target unchanged.
     */
    public void writePacket(GeneratorPacket packet, ByteBuf byteBuf) {
        invokeWritePacket(this, packet, byteBuf, 4502877609773608657L, 59384598642521L);
    }

    /**
     * The target linked in cell 2 decides what is read and which GeneratorPacket is built. If
     * linking that cell failed, every call throws the same stored LinkageError.
     */
    public GeneratorPacket readPacket(ByteBuf byteBuf) {
        return invokeReadPacket(this, byteBuf, 338976228103655902L, 131681356547473L);
    }

    /**
     * Wire layout of a flag map: first the entry count, then for each entry the GeneratorSetting
     * fields followed by its boolean. readFlagMap reads the count first and loops on it, so the
     * count has to be written before any entry.
     */
    void writeFlagMap(Map<GeneratorSetting, Boolean> map, ByteBuf byteBuf) {
        // This constant is the second key on every site call in the method, and each call pairs it
        // with its own first key.
        long l = 51371820094964L;
        // The cell 3 site takes only the two keys and no receiver. The boolean it returns decides
        // below whether the loop stops after its first entry.
        boolean bl = readFlagA(-7731446488900602251L, l);
        // The entry count goes to the buffer through cell 4, with byteBuf as the receiver and the
        // int from mapSize as the value. The ByteBuf that the site returns is dropped. For an
        // empty map this count of 0 is the only thing written, and readFlagMap then runs its loop
        // zero times.
        invokeWrite(byteBuf, mapSize(map, -7728271384341441469L, l), -7734691896773980867L, l);
        boolean bl2 = bl;
        // Iterates the entry set, so entries come out in the map's own iteration order. The read
        // side does not depend on that order, because it puts each pair under its key.
        Iterator iterator = setIterator(mapEntrySet(map, -7691722171828729901L, l), -7673678781136296787L, l);
        // Continues while the cell 8 site reports true for the iterator. The cell 9 site then
        // yields the next element, which is cast to Map.Entry.
        while (invokeStore(iterator, -7754365624897519317L, l)) {
            Map.Entry entry = (Map.Entry) invokeRead(iterator, -7706694084435745030L, l);
            // Key and value come through separate sites and are cast to GeneratorSetting and
            // Boolean. A map that holds other types fails at these casts with ClassCastException.
            GeneratorSetting generatorEntry = (GeneratorSetting) entryKey(entry, -7702405290903315727L, l);
            Boolean bl3 = (Boolean) entryValue(entry, -7713183480982751356L, l);
            // Writes the key's fields through cell 12 with this serializer as receiver, then the
            // flag. Each entry is therefore the setting's fields followed by one boolean, the same
            // order readFlagMap consumes.
            invokeWriteEntry(this, generatorEntry, byteBuf, -7681888942229384503L, l);
            invokeWrite(this, unboxFlag(bl3, -7721939027831011521L, l), byteBuf, -7726744095178264842L, l);
            // When the cell 3 flag was true the loop ends after one entry, even though the full
            // count was already written.
            if (bl2) break;
        }
    }

    Map<GeneratorSetting, Boolean> readFlagMap(ByteBuf byteBuf) {
        // The second key shared by every site call in this method.
        long l = 70644279557346L;
        boolean bl = readFlagB(4441126035236708195L, l);
        // The count comes first and is not range-checked. A count of 0 or any negative count skips
        // the loop and yields an empty map.
        int n = readInt(byteBuf, 4358465198559426384L, l);
        // A new HashMap on each call, owned by the caller. If two entries decode to keys that
        // GeneratorSetting's equals treats as equal, the later put replaces the earlier value, so
        // the map can hold fewer than n entries.
        HashMap<GeneratorSetting, Boolean> hashMap = new HashMap<GeneratorSetting, Boolean>();
        boolean bl2 = bl;
        for (int i = 0; i < n; ++i) {
            // The key is read before its flag, matching the write order. Both are consumed before
            // the flag check, so the buffer position always moves past a whole entry.
            GeneratorSetting generatorEntry = invokeReadEntry(this, byteBuf, 4427574607884213159L, l);
            Boolean bl3 = boxFlag(invokeRead(this, byteBuf, 4457936493558211092L, l), 4425449624896618269L, l);
            // With the cell 15 flag true, the method returns after reading one entry without
            // storing it. Any remaining n-1 entries stay unread in the buffer.
            if (bl2) return hashMap;
            // Stores the pair through the cell 20 site and ignores the previous value that site
            // returns. Otherwise the loop runs exactly n times; for example, n = 3 reads three
            // key/flag pairs.
            mapPut(hashMap, generatorEntry, bl3, 4436718848985298919L, l);
            if (!bl2) continue;
            break;
        }
        return hashMap;
    }

    /**
     * Writes a GeneratorSettings through cell 21. The actual field layout is defined in
     * writeEntryMapFields.
     */
    void writeEntryMap(GeneratorSettings entryMap, ByteBuf byteBuf) {
        // Nothing is written here directly; every byte comes from the target linked in cell 21.
        invokeWriteEntryMapFields(this, entryMap, byteBuf, -7275378774370451502L, 121137078377442L);
    }

    /**
     * Reads a GeneratorSettings through cell 22. It must stay paired with writeEntryMap.
     */
    GeneratorSettings readEntryMap(ByteBuf byteBuf) {
        return invokeReadEntryMapFields(this, byteBuf, -4420951439358701136L, 24543011062301L);
    }

    /**
     * A GeneratorSettings goes on the wire as nothing but its flag map. Adding another field here
     * means adding the matching read in readEntryMapFields at the same position.
     */
    void writeEntryMapFields(GeneratorSettings entryMap, ByteBuf byteBuf) {
        // The second key for both site calls below.
        long l = 63091897567078L;
        // The map is taken out of the settings first (cell 24) and then passed to cell 23,
        // together with this serializer and the buffer, so the flag map layout described on
        // writeFlagMap applies.
        Map<GeneratorSetting, Boolean> map = getFlagMap(entryMap, -8756960792145918926L, l);
        invokeMapFields(this, map, byteBuf, -8779783525194662028L, l);
    }

    /**
     * Builds an empty GeneratorSettings and then fills its flag map from the buffer. The map is
     * read before it is set, so a read failure leaves no partly filled object behind for the
     * caller.
     */
    GeneratorSettings readEntryMapFields(ByteBuf byteBuf) {
        long l = 46035284484861L;
        // The empty GeneratorSettings exists before any byte is read; only its map is replaced
        // below.
        GeneratorSettings entryMap = new GeneratorSettings();
        // The cell 26 site returns a raw Map, so its key and value types are not checked here; a
        // wrong type only shows up later, when entries are used.
        Map map = invokeMap(this, byteBuf, 7169370291143264448L, l);
        // The cell 25 setter runs only after the whole map has been read, so an exception during
        // the read skips it.
        setFlagMap(entryMap, map, 7197339556465435049L, l);
        return entryMap;
    }

    /**
     * Writes one GeneratorSetting through cell 27. Used both for map keys and wherever else an entry
     * is serialized.
     */
    void writeEntry(GeneratorSetting entry, ByteBuf byteBuf) {
        // The entry and buffer pass unchanged to the cell 27 target; the field layout is the one
        // in writeEntryFields.
        invokeWriteEntryFields(this, entry, byteBuf, 3961571915528327527L, 33097332831888L);
    }

    /**
     * Reads one GeneratorSetting through cell 28. It must stay paired with writeEntry.
     */
    GeneratorSetting readEntry(ByteBuf byteBuf) {
        // Returns whatever GeneratorSetting the cell 28 target builds; readEntryFields shows the
        // order that target has to follow.
        return invokeReadEntryFields(this, byteBuf, -8531699312086620252L, 77864963311895L);
    }

    void writeEntryFields(GeneratorSetting entry, ByteBuf byteBuf) {
        // The second key for every site call in this method.
        long l = 110971656231944L;
        // The receiverless cell 29 site supplies a boolean that this method may write back,
        // negated, at the end.
        boolean bl = readFlagC(6721666651547484041L, l);
        // Fields go out in the order S1, S2, S3, S4, S5, B1, I1, S6: five strings, a boolean, an
        // int, then a sixth string. Each getter is evaluated before its write, and readEntryFields
        // must consume them in the same order.
        invokeMapS1(this, getEntryS1(entry, 6655697723215599001L, l), byteBuf, 6746104642420571601L, l);
        boolean bl2 = bl;
        // The string writes for S1 to S6 all use the same first key 6746104642420571601L, while B1
        // and I1 each have their own.
        invokeMapS2(this, getEntryS2(entry, 6721468042391820240L, l), byteBuf, 6746104642420571601L, l);
        invokeMapS3(this, getEntryS3(entry, 6687265242619415326L, l), byteBuf, 6746104642420571601L, l);
        invokeMapS4(this, getEntryS4(entry, 6708625146570176944L, l), byteBuf, 6746104642420571601L, l);
        invokeMapS5(this, getEntryS5(entry, 6709097005450056519L, l), byteBuf, 6746104642420571601L, l);
        // B1 is written with the boolean-write shape and I1 with the int-write shape, so each
        // takes a primitive value rather than an Object.
        invokeMapB1(this, getEntryB1(entry, 6715396103061543565L, l), byteBuf, 6717503104440182538L, l);
        invokeMapI1(this, getEntryI1(entry, 6715092003632803706L, l), byteBuf, 6665940770987999918L, l);
        invokeMapS6(this, getEntryS6(entry, 6708676486126221923L, l), byteBuf, 6746104642420571601L, l);
        // An int from the receiverless cell 46 site decides the ending. A result of 0 returns with
        // nothing more done.
        if (readFieldsGuard(6707582998636043438L, l) == 0) {
            return;
        }
        // Any nonzero guard stores the negation of the cell 29 flag back under the same first key
        // it was read with. For example, if the flag was false and the guard returned 5, true is
        // stored.
        storeFlagC(!bl2, 6721666651547484041L, l);
    }

    /**
     * Builds a new GeneratorSetting and fills its fields in wire order S1, S2, S3, S4, S5, B1, I1,
     * S6. Each setter call consumes its field from the buffer, so these statements cannot be
     * reordered.
     */
    GeneratorSetting readEntryFields(ByteBuf byteBuf) {
        long l = 77955346686933L;
        // Read before any field, and consulted only after all eight fields are set.
        boolean bl = readFlagD(7103595253324218452L, l);
        // A fresh object is filled field by field. Any field not sent on the wire keeps the value
        // GeneratorSetting's constructor gives it.
        GeneratorSetting entry = new GeneratorSetting();
        // Each read helper runs as an argument before its setter, so the buffer is consumed in
        // exactly the field order listed in the method comment.
        setEntryS1(entry, readEntryS1(this, byteBuf, 7183453703493401452L, l), 7169989933178645060L, l);
        setEntryS2(entry, readEntryS2(this, byteBuf, 7183453703493401452L, l), 7105081081405024269L, l);
        setEntryS3(entry, readEntryS3(this, byteBuf, 7183453703493401452L, l), 7138436604380361923L, l);
        setEntryS4(entry, readEntryS4(this, byteBuf, 7183453703493401452L, l), 7117078349658736237L, l);
        setEntryS5(entry, readEntryS5(this, byteBuf, 7183453703493401452L, l), 7117554544726633626L, l);
        boolean bl2 = bl;
        // B1 and I1 use their own read keys, while all six string reads share
        // 7183453703493401452L.
        setEntryB1(entry, readEntryB1(this, byteBuf, 7127724011630820643L, l), 7128286882217043280L, l);
        setEntryI1(entry, readEntryI1(this, byteBuf, 7151209291840726060L, l), 7128616098580156583L, l);
        setEntryS6(entry, readEntryS6(this, byteBuf, 7183453703493401452L, l), 7117696990641161662L, l);
        // When the cell 48 flag is true, the int from cell 65 is incremented and written back
        // through cell 66 under the same first key; for example, 4 becomes 5. At Integer.MAX_VALUE
        // the increment wraps to Integer.MIN_VALUE.
        if (bl2) {
            int n = readCounter(7118850951309402995L, l);
            n++;
            writeCounter(n, 7118850951309402995L, l);
        }
        // The entry is returned even when the counter step runs, so callers always get a fully
        // read setting.
        return entry;
    }

    void writePacketValue(GeneratorPacket packet, ByteBuf byteBuf) {
        // Delegates the whole packet write to the target linked in cell 67.
        invokeWritePacketFields(this, packet, byteBuf, -4144173758228598416L, 61056305579771L);
    }

    GeneratorPacket readPacketValue(ByteBuf byteBuf) {
        // Delegates the whole packet read to the target linked in cell 68.
        return invokeReadPacketFields(this, byteBuf, -7046158028215133104L, 96773288730338L);
    }

    /**
     * Packet layout: the PositionData first, then the GeneratorSettings. readPacketFields depends on
     * this order.
     */
    void writePacketFields(GeneratorPacket packet, ByteBuf byteBuf) {
        // The second key for both site calls in this method.
        long l = 62382921263310L;
        // The PositionData is taken from the packet and written as four ints before anything else.
        invokeWriteIntQuad(this, getPacketIntQuad(packet, -6229607093817889427L, l), byteBuf, -6306524520507829693L, l);
        // The GeneratorSettings follows the four position ints. Its flag map therefore begins
        // right after 16 bytes, if each int takes four bytes as ByteBuf.writeInt does.
        invokeWriteEntryMap(this, getPacketEntryMap(packet, -6213605559713287274L, l), byteBuf, -6304967823853499576L, l);
    }

    /**
     * Java evaluates constructor arguments left to right. So the PositionData is read before the entry
     * map here, which matches the order writePacketFields used. Swapping the two arguments would
     * swap the reads.
     */
    GeneratorPacket readPacketFields(ByteBuf byteBuf) {
        // The second key for both reads inside the constructor call.
        long l = 55401418604742L;
        return new GeneratorPacket(invokeReadIntQuad(this, byteBuf, 4748126334410645850L, l), invokeReadEntryMap(this, byteBuf, 4616460303252432591L, l));
    }

    /**
     * Writes an PositionData through cell 75. The layout is defined in writeIntQuadFields.
     */
    void writeIntQuad(PositionData quad, ByteBuf byteBuf) {
        invokeWriteIntQuadFields(this, quad, byteBuf, 6493071677813047686L, 98558444460833L);
    }

    /**
     * Reads an PositionData through cell 76. It must stay paired with writeIntQuad.
     */
    PositionData readIntQuad(ByteBuf byteBuf) {
        return invokeReadIntQuadFields(this, byteBuf, -6952615338947643645L, 92275690545144L);
    }

    /**
     * An PositionData goes on the wire as four ints in the order A, B, C, D. All four use the same
     * int-write descriptor and the same first long.
     */
    void writeIntQuadFields(PositionData quad, ByteBuf byteBuf) {
        // The second key for all eight site calls below.
        long l = 118204429209780L;
        invokeWriteQuadA(this, getQuadA(quad, -8015224294192283861L, l), byteBuf, -8052960891707240942L, l);
        invokeWriteQuadB(this, getQuadB(quad, -8013821596860737780L, l), byteBuf, -8052960891707240942L, l);
        invokeWriteQuadC(this, getQuadC(quad, -7940800457987380675L, l), byteBuf, -8052960891707240942L, l);
        invokeWriteQuadD(this, getQuadD(quad, -8004488343130520506L, l), byteBuf, -8052960891707240942L, l);
    }

    /**
     * Rebuilds an PositionData by reading four ints in the order A, B, C, D, matching
     * writeIntQuadFields.
     */
    PositionData readIntQuadFields(ByteBuf byteBuf) {
        // The second key for the four reads and four setters.
        long l = 117949275807780L;
        // Starts from a fresh PositionData and sets every one of the four fields, so nothing from the
        // default constructor survives.
        PositionData quad = new PositionData();
        // As in readEntryFields, each read is an argument and runs before its setter, so A is
        // taken from the buffer before B, C and D.
        setQuadA(quad, readQuadA(this, byteBuf, -6859229253189015587L, l), -6893828783313629253L, l);
        setQuadB(quad, readQuadB(this, byteBuf, -6859229253189015587L, l), -6892425593134045284L, l);
        setQuadC(quad, readQuadC(this, byteBuf, -6859229253189015587L, l), -6819403346147075411L, l);
        setQuadD(quad, readQuadD(this, byteBuf, -6859229253189015587L, l), -6883091750695504682L, l);
        return quad;
    }

    @Override
    public GeneratorPacket unserialize(ByteBuf byteBuf) {
        // The interface entry point does not call readPacket; it goes through its own site in cell
        // 93.
        return invokeUnserialize(this, byteBuf, 2690826134030977386L, 122586201531822L);
    }

    @Override
    public void serialize(GeneratorPacket packet, ByteBuf byteBuf) {
        // The interface entry point does not call writePacket; it goes through its own site in
        // cell 94.
        invokeSerialize(this, packet, byteBuf, 6779567389389836726L, 53475889405606L);
    }

    // Each helper below links one invokedynamic call site through the bootstrap on first use,
    // caches it in its own cell and then invokes the site's target.
    private static void invokeWritePacket(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        // The first call finds cell 0 empty and links it. Later calls reuse the stored cell and
        // never link again. Two threads can both link at once, but store keeps only the first
        // result, and both threads then use it.
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                // Links with this class's full-privilege lookup, a one-character name and
                // writeDescriptor. The bootstrap thus sees this class's access rights and the
                // exact type the call below uses.
                linked = LinkageCell.store(0, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                // Any LinkageError, including the BootstrapMethodError that callSite raises, is
                // stored as the cell's result. Every later call then throws that same error
                // without trying to link again.
                linked = LinkageCell.store(0, null, error);
            }
        }
        // get throws a stored error before any target runs. invokeExact needs the static types at
        // this call, (Object, Object, Object, long, long) returning void, to equal the target's
        // type exactly. Anything the target throws, checked exceptions included, leaves through
        // rethrow unchanged.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Every helper calls this before linking its own cell, so the CallSiteBootstrap lookup runs
     * once and cell 1 caches the handle.
     */
    private static MethodHandle bootstrapHandle() {
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                // Looks up the static method named "a" on CallSiteBootstrap with the shape from
                // bootstrapDescriptor. A different signature there makes findStatic fail.
                linked = LinkageCell.store(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapDescriptor()), null);
            } catch (ReflectiveOperationException error) {
                // A failed lookup is turned into a matching LinkageError by failure, so cell 1
                // holds only LinkageError values.
                linked = LinkageCell.store(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.store(1, null, error);
            }
        }
        // If cell 1 holds an error, get throws it inside each caller's linking try. Each helper
        // then stores that same error in its own cell as well.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapDescriptor() {
        // (Lookup, String, MethodType) returning CallSite is the standard invokedynamic bootstrap
        // shape, and callSite passes exactly these three arguments.
        Class[] classArray = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, classArray);
    }

    private static MethodType writeDescriptor() {
        // The shared void (Object, Object, Object, long, long) shape for cells 0, 12, 21, 23, 27,
        // 30, 32, 34, 36, 38, 44, 67, 69, 71, 75 and 94.
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * The target in cell 2 must report exactly this type, or callSite rejects it with
     * WrongMethodTypeException.
     */
    private static GeneratorPacket invokeReadPacket(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkageCell.store(2, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(2, null, error);
            }
        }
        try {
            // The cast to GeneratorPacket is part of the exact call type, so the descriptor's
            // return type must be GeneratorPacket and not Object.
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType readPacketDescriptor() {
        // Used for the packet reads in cells 2, 68 and 93.
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorPacket.class, classArray);
    }

    /**
     * A receiverless boolean site linked under its own name string, like readFlagB, readFlagC and
     * readFlagD. All four share flagDescriptor.
     */
    private static boolean readFlagA(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkageCell.store(3, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(3, null, error);
            }
        }
        try {
            // The call passes only the two longs, matching flagDescriptor's (long, long)
            // parameters.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType flagDescriptor() {
        Class[] classArray = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * The only write helper whose exact type returns a value: it returns ByteBuf rather than void,
     * so writeIntDescriptor has to stay in step with that cast.
     */
    private static ByteBuf invokeWrite(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                // Linked with writeIntDescriptor. It has four parameters, which is what separates
                // it by arity from the five-parameter boolean overload in cell 13.
                linked = LinkageCell.store(4, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(4, null, error);
            }
        }
        try {
            return (ByteBuf) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType writeIntDescriptor() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(ByteBuf.class, classArray);
    }

    /**
     * Returns the map's count as a primitive int. Because of the (int) cast, intDescriptor must
     * return int exactly, with no boxing.
     */
    private static int mapSize(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                linked = LinkageCell.store(5, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shared by cells 5, 16, 43, 78, 80, 82 and 84: one Object receiver and two keys, returning
     * int.
     */
    private static MethodType intDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 6 turns the set from mapEntrySet into the Iterator that writeFlagMap loops on.
     */
    private static Iterator setIterator(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                linked = LinkageCell.store(6, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(6, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType iteratorDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Iterator.class, classArray);
    }

    /**
     * Cell 7 supplies the entry set whose iterator drives the write loop.
     */
    private static Set mapEntrySet(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(7);
        if (linked == null) {
            try {
                linked = LinkageCell.store(7, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", entrySetDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(7, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType entrySetDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Set.class, classArray);
    }

    /**
     * Its boolean result controls the while loop in writeFlagMap. It shares booleanDescriptor with
     * cells 14 and 41.
     */
    private static boolean invokeStore(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(8);
        if (linked == null) {
            try {
                linked = LinkageCell.store(8, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType booleanDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * One of two invokeRead overloads. This one takes three arguments and returns Object (cell 9).
     * The other takes a buffer as well and returns boolean (cell 19), so Java chooses between them
     * by argument count.
     */
    private static Object invokeRead(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(9);
        if (linked == null) {
            try {
                linked = LinkageCell.store(9, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shared by cells 9, 10 and 11. All three return Object, and the callers cast the result.
     */
    private static MethodType objectDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Object.class, classArray);
    }

    /**
     * Cell 10 returns the entry's key, which writeFlagMap casts to GeneratorSetting.
     */
    private static Object entryKey(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(10);
        if (linked == null) {
            try {
                linked = LinkageCell.store(10, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(10, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 11 returns the entry's value, which writeFlagMap casts to Boolean before unboxFlag.
     */
    private static Object entryValue(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(11);
        if (linked == null) {
            try {
                linked = LinkageCell.store(11, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(11, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 12 writes a map key through the same void write shape as the packet-level writes.
     */
    private static void invokeWriteEntry(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(12);
        if (linked == null) {
            try {
                linked = LinkageCell.store(12, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * The five-parameter overload: a primitive boolean plus a buffer (cell 13). It is separate
     * from the four-parameter int write in cell 4.
     */
    private static void invokeWrite(Object receiver, boolean value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(13);
        if (linked == null) {
            try {
                linked = LinkageCell.store(13, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shared by cells 13 and 40: void (Object, boolean, Object, long, long).
     */
    private static MethodType writeFlagDescriptor() {
        Class[] classArray = new Class[]{Object.class, Boolean.TYPE, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 14 takes the Boolean as receiver and returns a primitive boolean for the write in cell
     * 13.
     */
    private static boolean unboxFlag(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(14);
        if (linked == null) {
            try {
                linked = LinkageCell.store(14, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(14, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Read once at the start of readFlagMap; a true result makes that method return after its
     * first entry.
     */
    private static boolean readFlagB(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(15);
        if (linked == null) {
            try {
                linked = LinkageCell.store(15, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Reads the map count with the buffer as receiver, using the same intDescriptor shape as the
     * getters.
     */
    private static int readInt(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(16);
        if (linked == null) {
            try {
                linked = LinkageCell.store(16, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(16, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shares readEntryDescriptor with cell 28. The same shape serves both the entry read and the
     * field-level read.
     */
    private static GeneratorSetting invokeReadEntry(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(17);
        if (linked == null) {
            try {
                linked = LinkageCell.store(17, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readEntryDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(17, null, error);
            }
        }
        try {
            return (GeneratorSetting) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns GeneratorSetting exactly, matching the casts in cells 17 and 28.
     */
    private static MethodType readEntryDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorSetting.class, classArray);
    }

    /**
     * A receiverless site under its own name string. It takes the primitive flag just read and
     * returns the Boolean that is put into the map.
     */
    private static Boolean boxFlag(boolean value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(18);
        if (linked == null) {
            try {
                linked = LinkageCell.store(18, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", boxFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(18, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType boxFlagDescriptor() {
        Class[] classArray = new Class[]{Boolean.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.class, classArray);
    }

    /**
     * Cell 19 reads one boolean using this serializer as receiver and the buffer as argument, the
     * mirror of the cell 13 write.
     */
    private static boolean invokeRead(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(19);
        if (linked == null) {
            try {
                linked = LinkageCell.store(19, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(19, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shared by cells 19 and 60: (Object, Object, long, long) returning boolean.
     */
    private static MethodType readFlagDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * Cell 20 puts one pair into the HashMap. The Object it returns is the value the put replaced,
     * and readFlagMap ignores it.
     */
    private static Object mapPut(Object receiver, Object key, Object value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(20);
        if (linked == null) {
            try {
                linked = LinkageCell.store(20, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", mapPutDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(20, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Three Object arguments and an Object return, matching the receiver, key and value passed in
     * readFlagMap.
     */
    private static MethodType mapPutDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Object.class, classArray);
    }

    /**
     * Cell 21 carries the settings write started by writeEntryMap.
     */
    private static void invokeWriteEntryMapFields(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(21);
        if (linked == null) {
            try {
                linked = LinkageCell.store(21, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(21, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 22 carries the settings read started by readEntryMap; it returns GeneratorSettings
     * exactly.
     */
    private static GeneratorSettings invokeReadEntryMapFields(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(22);
        if (linked == null) {
            try {
                linked = LinkageCell.store(22, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readEntryMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(22, null, error);
            }
        }
        try {
            return (GeneratorSettings) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType readEntryMapDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorSettings.class, classArray);
    }

    /**
     * Cell 23 receives the flag map taken from the settings, along with the buffer.
     */
    private static void invokeMapFields(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(23);
        if (linked == null) {
            try {
                linked = LinkageCell.store(23, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Takes the flag map out of a GeneratorSettings. Its site is linked under a different name
     * string than the write and read sites, as are the other accessor helpers in cells 31 to 45
     * and 78 to 84.
     */
    private static Map getFlagMap(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(24);
        if (linked == null) {
            try {
                linked = LinkageCell.store(24, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", flagMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(24, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns Map exactly, matching the cast in getFlagMap.
     */
    private static MethodType flagMapDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Map.class, classArray);
    }

    /**
     * Sets the flag map on a GeneratorSettings. The parameter is typed Map, not Object, so
     * setMapDescriptor has to list Map.class in that position.
     */
    private static void setFlagMap(Object receiver, Map value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(25);
        if (linked == null) {
            try {
                // Linked under the name string that every setter in this class uses, including
                // those in cells 49 to 63 and 85 to 91.
                linked = LinkageCell.store(25, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(25, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType setMapDescriptor() {
        Class[] classArray = new Class[]{Object.class, Map.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 26 reads the flag map with this serializer as receiver. The Map it returns is handed to
     * setFlagMap.
     */
    private static Map invokeMap(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(26);
        if (linked == null) {
            try {
                linked = LinkageCell.store(26, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(26, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns Map exactly; the raw Map assignment in readEntryMapFields relies on this.
     */
    private static MethodType readMapDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Map.class, classArray);
    }

    /**
     * Cell 27 is the write site that writeEntry relies on for every GeneratorSetting, both map
     * keys and other uses.
     */
    private static void invokeWriteEntryFields(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(27);
        if (linked == null) {
            try {
                linked = LinkageCell.store(27, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(27, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 28 returns the GeneratorSetting that readEntry hands back.
     */
    private static GeneratorSetting invokeReadEntryFields(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(28);
        if (linked == null) {
            try {
                linked = LinkageCell.store(28, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readEntryDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(28, null, error);
            }
        }
        try {
            return (GeneratorSetting) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Read at the start of writeEntryFields and paired with storeFlagC, which writes back under
     * the same first key.
     */
    private static boolean readFlagC(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(29);
        if (linked == null) {
            try {
                linked = LinkageCell.store(29, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(29, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cells 30, 32, 34, 36, 38 and 44 write the six string fields. Each has its own cell, but all
     * share writeDescriptor and the same first key.
     */
    private static void invokeMapS1(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(30);
        if (linked == null) {
            try {
                linked = LinkageCell.store(30, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(30, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cells 31, 33, 35, 37, 39 and 45 read the six string fields under the getter name string,
     * each returning String exactly.
     */
    private static String getEntryS1(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(31);
        if (linked == null) {
            try {
                linked = LinkageCell.store(31, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Shared by the six string getters: one receiver and two keys, returning String.
     */
    private static MethodType stringDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * Writes S2, the second field on the wire.
     */
    private static void invokeMapS2(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(32);
        if (linked == null) {
            try {
                linked = LinkageCell.store(32, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(32, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String getEntryS2(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(33);
        if (linked == null) {
            try {
                linked = LinkageCell.store(33, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes S3, the third field on the wire.
     */
    private static void invokeMapS3(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(34);
        if (linked == null) {
            try {
                linked = LinkageCell.store(34, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(34, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String getEntryS3(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(35);
        if (linked == null) {
            try {
                linked = LinkageCell.store(35, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes S4, the fourth field on the wire.
     */
    private static void invokeMapS4(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(36);
        if (linked == null) {
            try {
                linked = LinkageCell.store(36, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String getEntryS4(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(37);
        if (linked == null) {
            try {
                linked = LinkageCell.store(37, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(37, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes S5, the last string before B1 and I1.
     */
    private static void invokeMapS5(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(38);
        if (linked == null) {
            try {
                linked = LinkageCell.store(38, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(38, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String getEntryS5(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(39);
        if (linked == null) {
            try {
                linked = LinkageCell.store(39, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes B1 with the primitive boolean-write shape that cell 13 also uses, so the value is
     * never boxed.
     */
    private static void invokeMapB1(Object receiver, boolean value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(40);
        if (linked == null) {
            try {
                linked = LinkageCell.store(40, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(40, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns B1 as a primitive boolean through booleanDescriptor, as cells 8 and 14 do.
     */
    private static boolean getEntryB1(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(41);
        if (linked == null) {
            try {
                linked = LinkageCell.store(41, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", booleanDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(41, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes I1 through the int-write shape in cell 42. That shape is also used by the four
     * PositionData writes in cells 77, 79, 81 and 83.
     */
    private static void invokeMapI1(Object receiver, int value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(42);
        if (linked == null) {
            try {
                linked = LinkageCell.store(42, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intWriteDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(42, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * void (Object, int, Object, long, long), used by cells 42, 77, 79, 81 and 83.
     */
    private static MethodType intWriteDescriptor() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Returns I1 as a primitive int. It shares intDescriptor with the PositionData getters.
     */
    private static int getEntryI1(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(43);
        if (linked == null) {
            try {
                linked = LinkageCell.store(43, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(43, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes S6, the last field, after the int I1.
     */
    private static void invokeMapS6(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(44);
        if (linked == null) {
            try {
                linked = LinkageCell.store(44, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(44, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String getEntryS6(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(45);
        if (linked == null) {
            try {
                linked = LinkageCell.store(45, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Receiverless and returning int. It shares counterDescriptor with readCounter but links its
     * own cell 46.
     */
    private static int readFieldsGuard(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(46);
        if (linked == null) {
            try {
                linked = LinkageCell.store(46, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", counterDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(46, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * (long, long) returning int, shared by cells 46 and 65.
     */
    private static MethodType counterDescriptor() {
        Class[] classArray = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Linked under the name string that writeCounter also uses, and called with the same first key
     * that readFlagC read.
     */
    private static void storeFlagC(boolean value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(47);
        if (linked == null) {
            try {
                linked = LinkageCell.store(47, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", storeFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(47, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * A primitive boolean and two keys, returning void.
     */
    private static MethodType storeFlagDescriptor() {
        Class[] classArray = new Class[]{Boolean.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Read at the start of readEntryFields. A true result triggers the counter step after all
     * fields are set.
     */
    private static boolean readFlagD(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(48);
        if (linked == null) {
            try {
                linked = LinkageCell.store(48, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(48, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cells 49, 51, 53, 55, 57 and 63 set the string fields through setStringDescriptor, under the
     * setter name string.
     */
    private static void setEntryS1(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(49);
        if (linked == null) {
            try {
                linked = LinkageCell.store(49, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(49, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * (Object, String, long, long) returning void. The value parameter is String, not Object, so
     * it must match the helpers' String parameter.
     */
    private static MethodType setStringDescriptor() {
        Class[] classArray = new Class[]{Object.class, String.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cells 50, 52, 54, 56, 58 and 64 read one string each, all through readStringDescriptor.
     */
    private static String readEntryS1(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(50);
        if (linked == null) {
            try {
                linked = LinkageCell.store(50, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(50, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns String exactly, so the read value can go straight to the String setter without a
     * cast.
     */
    private static MethodType readStringDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(String.class, classArray);
    }

    private static void setEntryS2(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(51);
        if (linked == null) {
            try {
                linked = LinkageCell.store(51, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(51, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String readEntryS2(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(52);
        if (linked == null) {
            try {
                linked = LinkageCell.store(52, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setEntryS3(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(53);
        if (linked == null) {
            try {
                linked = LinkageCell.store(53, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String readEntryS3(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(54);
        if (linked == null) {
            try {
                linked = LinkageCell.store(54, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(54, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setEntryS4(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(55);
        if (linked == null) {
            try {
                linked = LinkageCell.store(55, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(55, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String readEntryS4(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(56);
        if (linked == null) {
            try {
                linked = LinkageCell.store(56, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(56, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setEntryS5(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(57);
        if (linked == null) {
            try {
                linked = LinkageCell.store(57, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(57, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String readEntryS5(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(58);
        if (linked == null) {
            try {
                linked = LinkageCell.store(58, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(58, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Sets B1 through setFlagDescriptor, the only setter with a primitive boolean value.
     */
    private static void setEntryB1(Object receiver, boolean value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(59);
        if (linked == null) {
            try {
                linked = LinkageCell.store(59, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(59, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType setFlagDescriptor() {
        Class[] classArray = new Class[]{Object.class, Boolean.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Reads B1 through the cell 60 site. It shares readFlagDescriptor with the map flag read in
     * cell 19.
     */
    private static boolean readEntryB1(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(60);
        if (linked == null) {
            try {
                linked = LinkageCell.store(60, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readFlagDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(60, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Sets I1 with a primitive int. It shares setIntDescriptor with the four PositionData setters.
     */
    private static void setEntryI1(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(61);
        if (linked == null) {
            try {
                linked = LinkageCell.store(61, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(61, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType setIntDescriptor() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Reads I1 as a primitive int. It shares readIntDescriptor with the PositionData reads in
     * cells 86 to 92.
     */
    private static int readEntryI1(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(62);
        if (linked == null) {
            try {
                linked = LinkageCell.store(62, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(62, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static MethodType readIntDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    private static void setEntryS6(Object receiver, String value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(63);
        if (linked == null) {
            try {
                linked = LinkageCell.store(63, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(63, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static String readEntryS6(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(64);
        if (linked == null) {
            try {
                linked = LinkageCell.store(64, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns the counter that readEntryFields increments. It is paired with writeCounter through
     * the same first key.
     */
    private static int readCounter(long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(65);
        if (linked == null) {
            try {
                linked = LinkageCell.store(65, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", counterDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(65, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Stores the incremented counter back under the key it was read with, using the same name
     * string as storeFlagC.
     */
    private static void writeCounter(int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(66);
        if (linked == null) {
            try {
                linked = LinkageCell.store(66, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", writeCounterDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(66, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * A primitive int and two keys, returning void.
     */
    private static MethodType writeCounterDescriptor() {
        Class[] classArray = new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 67 carries the packet body write started by writePacketValue.
     */
    private static void invokeWritePacketFields(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(67);
        if (linked == null) {
            try {
                linked = LinkageCell.store(67, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(67, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 68 carries the packet body read started by readPacketValue, with readPacketDescriptor.
     */
    private static GeneratorPacket invokeReadPacketFields(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(68);
        if (linked == null) {
            try {
                linked = LinkageCell.store(68, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(68, null, error);
            }
        }
        try {
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 69 writes the PositionData as the first part of the packet.
     */
    private static void invokeWriteIntQuad(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(69);
        if (linked == null) {
            try {
                linked = LinkageCell.store(69, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(69, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Unlike the field getters, this packet getter and getPacketEntryMap are linked under the same
     * name string as the write and read sites.
     */
    private static PositionData getPacketIntQuad(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(70);
        if (linked == null) {
            try {
                linked = LinkageCell.store(70, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intQuadDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(70, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns PositionData exactly, matching the cast in getPacketIntQuad.
     */
    private static MethodType intQuadDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(PositionData.class, classArray);
    }

    /**
     * Cell 71 writes the GeneratorSettings after the position.
     */
    private static void invokeWriteEntryMap(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(71);
        if (linked == null) {
            try {
                linked = LinkageCell.store(71, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(71, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static GeneratorSettings getPacketEntryMap(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(72);
        if (linked == null) {
            try {
                linked = LinkageCell.store(72, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", entryMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(72, null, error);
            }
        }
        try {
            return (GeneratorSettings) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns GeneratorSettings exactly, matching the cast in getPacketEntryMap.
     */
    private static MethodType entryMapDescriptor() {
        Class[] classArray = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorSettings.class, classArray);
    }

    /**
     * Cell 73 reads the position. It is the first constructor argument in readPacketFields, so it
     * runs first.
     */
    private static PositionData invokeReadIntQuad(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(73);
        if (linked == null) {
            try {
                linked = LinkageCell.store(73, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntQuadDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(73, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Returns PositionData exactly. Cells 73 and 76 share it.
     */
    private static MethodType readIntQuadDescriptor() {
        Class[] classArray = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(PositionData.class, classArray);
    }

    /**
     * Cell 74 reads the settings, the second constructor argument; it reuses
     * readEntryMapDescriptor.
     */
    private static GeneratorSettings invokeReadEntryMap(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(74);
        if (linked == null) {
            try {
                linked = LinkageCell.store(74, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readEntryMapDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(74, null, error);
            }
        }
        try {
            return (GeneratorSettings) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 75 carries the PositionData write started by writeIntQuad.
     */
    private static void invokeWriteIntQuadFields(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(75);
        if (linked == null) {
            try {
                linked = LinkageCell.store(75, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(75, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 76 carries the PositionData read started by readIntQuad.
     */
    private static PositionData invokeReadIntQuadFields(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(76);
        if (linked == null) {
            try {
                linked = LinkageCell.store(76, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntQuadDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(76, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Writes A, the first of the four ints. Cells 79, 81 and 83 repeat the pattern for B, C and D.
     */
    private static void invokeWriteQuadA(Object receiver, int value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(77);
        if (linked == null) {
            try {
                linked = LinkageCell.store(77, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intWriteDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(77, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Reads A as a primitive int under the getter name string. Cells 80, 82 and 84 do the same for
     * B, C and D.
     */
    private static int getQuadA(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(78);
        if (linked == null) {
            try {
                linked = LinkageCell.store(78, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(78, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void invokeWriteQuadB(Object receiver, int value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(79);
        if (linked == null) {
            try {
                linked = LinkageCell.store(79, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intWriteDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(79, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int getQuadB(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(80);
        if (linked == null) {
            try {
                linked = LinkageCell.store(80, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(80, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void invokeWriteQuadC(Object receiver, int value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(81);
        if (linked == null) {
            try {
                linked = LinkageCell.store(81, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intWriteDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(81, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int getQuadC(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(82);
        if (linked == null) {
            try {
                linked = LinkageCell.store(82, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(82, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void invokeWriteQuadD(Object receiver, int value, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(83);
        if (linked == null) {
            try {
                linked = LinkageCell.store(83, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intWriteDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(83, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int getQuadD(Object receiver, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(84);
        if (linked == null) {
            try {
                linked = LinkageCell.store(84, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(84, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Sets A under the setter name string. Cells 87, 89 and 91 set B, C and D.
     */
    private static void setQuadA(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(85);
        if (linked == null) {
            try {
                linked = LinkageCell.store(85, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(85, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Reads A from the buffer. Cells 88, 90 and 92 read B, C and D with the same shape and the
     * same first key.
     */
    private static int readQuadA(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(86);
        if (linked == null) {
            try {
                linked = LinkageCell.store(86, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(86, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setQuadB(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(87);
        if (linked == null) {
            try {
                linked = LinkageCell.store(87, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(87, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int readQuadB(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(88);
        if (linked == null) {
            try {
                linked = LinkageCell.store(88, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(88, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setQuadC(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(89);
        if (linked == null) {
            try {
                linked = LinkageCell.store(89, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(89, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int readQuadC(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(90);
        if (linked == null) {
            try {
                linked = LinkageCell.store(90, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(90, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static void setQuadD(Object receiver, int value, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(91);
        if (linked == null) {
            try {
                linked = LinkageCell.store(91, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(91, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, value, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    private static int readQuadD(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(92);
        if (linked == null) {
            try {
                linked = LinkageCell.store(92, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(92, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 93 backs the interface's unserialize, which is separate from cell 2 behind readPacket.
     */
    private static GeneratorPacket invokeUnserialize(Object receiver, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(93);
        if (linked == null) {
            try {
                linked = LinkageCell.store(93, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(93, null, error);
            }
        }
        try {
            return (GeneratorPacket) ((CallSite) linked.get()).getTarget().invokeExact(receiver, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    /**
     * Cell 94 backs the interface's serialize, which is separate from cell 0 behind writePacket.
     */
    private static void invokeSerialize(Object receiver, Object argument, Object buffer, long memberKey, long methodKey) {
        LinkageCell linked = LinkageCell.cells.get(94);
        if (linked == null) {
            try {
                linked = LinkageCell.store(94, LinkageCell.callSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeDescriptor()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.store(94, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, buffer, memberKey, methodKey);
        } catch (Throwable thrown) {
            throw LinkageCell.rethrow(thrown);
        }
    }

    // Holds a linked call site (or the error its linking raised), one cell per call site.
    private static final class LinkageCell {
        /**
         * Exactly 95 slots, indices 0 to 94, and each index is used by one helper. A new helper
         * needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(95);
        /**
         * After linking this holds either a CallSite or, for cell 1, the bootstrap MethodHandle.
         * It is null when the cell holds an error.
         */
        final Object value;
        /**
         * Non-null only when linking failed. get then throws it instead of returning value.
         */
        final LinkageError error;

        LinkageCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * compareAndSet writes only into an empty slot, so the first stored cell wins. Reading the
         * slot back gives every caller that winner, even a caller whose own freshly linked result
         * was just discarded.
         */
        static LinkageCell store(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new LinkageCell(object, linkageError));
            return cells.get(n);
        }

        /**
         * Throwing the stored error means a cell that failed to link keeps failing the same way
         * for the rest of the run.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The varargs carry the lookup, the name and the MethodType in that order, and the
         * bootstrap handle is invoked with exactly those three.
         */
        static Object callSite(MethodHandle methodHandle, Object... arrobject) {
            try {
                Object object = methodHandle.invokeWithArguments(arrobject);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target's type must equal the requested MethodType in the third argument. For
                // example, a target returning Object where writeIntDescriptor asks for ByteBuf is
                // rejected here rather than at the call.
                if (!((CallSite) object).getTarget().type().equals(arrobject[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            } catch (Error error) {
                // Errors pass through unchanged. ClassCastException, WrongMethodTypeException and
                // any other non-Error throwable are wrapped in BootstrapMethodError, a
                // LinkageError that the calling helper stores in its cell.
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constantValue(MethodHandle methodHandle, Object... arrobject) {
            try {
                if (methodHandle.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arrobject[2]).invoke(methodHandle.invokeWithArguments(arrobject));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a failed reflective lookup to the matching linkage error. A cause that is already a
         * LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for the
            // three specific exception types, and at most one of them matches a given exception.
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself. For example, a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError whose cause is that exception.
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        /**
         * The unchecked cast lets any Throwable, checked or not, leave a helper unchanged without
         * being wrapped. It never returns; the RuntimeException return type exists only so callers
         * can write throw in front of the call.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
