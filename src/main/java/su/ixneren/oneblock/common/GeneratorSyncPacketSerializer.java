/*
 * Converts a GeneratorSyncPacket to bytes on a Netty ByteBuf and back, as the serializer the
 * elegant networking library finds through SerializerMark. Top-level calls pass the packet,
 * GeneratorState, GeneratorSettings and GeneratorBlockData to static dispatch helpers along with
 * two long constants. Each field-level writer has a reader that takes the same values in the same
 * order, so the order of writes and reads in a matching pair must stay in step. Lists and maps go
 * out as a size followed by their elements, and readers rebuild them in a new ArrayList or
 * HashMap. Each loop reads an int guard first, and a non-zero guard ends the loop early.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorState;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntryData;
import su.ixneren.oneblock.common.generator.data.GeneratorIndexedData;
import su.ixneren.oneblock.common.generator.data.GeneratorSlotData;
import su.ixneren.oneblock.common.generator.data.GeneratorToggleKey;

/**
 * Links this serializer to GeneratorSyncPacket so the networking library uses writePacket and
 * readPacket for that packet type.
 */
@SerializerMark(packetClass = GeneratorSyncPacket.class)
public class GeneratorSyncPacketSerializer implements ISerializer<GeneratorSyncPacket> {
    /**
     * Filled once by the static initializer with two interned strings, one per decoded chunk.
     */
    private static final String[] strings;
    /**
     * Same length as strings but left with empty slots here; nothing in this class fills it.
     */
    private static final String[] decryptedStrings;

    static {
        // Splits k into chunks, XORs each chunk against a seven-character key and stores each
        // result in the next slot of arrS.
        String k = "";
        String[] arrS = new String[2];
        int n = 0;
        String string = k;
        int n2 = k.length();
        char c = 'X';
        int i = -1;
        while (true) {
            ++i;
            // Takes c characters from position i. The first chunk length is the char constant set
            // above, and each later length is the character that follows the previous chunk.
            char[] arrC = string.substring(i, i + c).toCharArray();
            int n3 = arrC.length;
            int j = 0;
            // the first character of a chunk is always decoded
            do {
                // Key characters repeat every seven positions, so chunk position 9 uses key index
                // 2.
                arrC[j] = (char) (arrC[j] ^ "W_\u0015Z\u001fY,".charAt(j % 7));
                ++j;
            } while (j < n3);
            arrS[n++] = new String(arrC).intern();
            // Moves i past the chunk just decoded and stops once it reaches or passes the end of
            // the source string.
            if ((i += c) >= n2) break;
            c = string.charAt(i);
        }
        strings = arrS;
        decryptedStrings = new String[2];
    }

    /**
     * Hands the packet and buffer to the static write dispatcher, and readPacket must consume
     * exactly what that dispatcher writes.
     */
    public void writePacket(GeneratorSyncPacket packet, ByteBuf buffer) {
        dispatchWritePacket(this, packet, buffer, 8153322411140115332L, 60671297286144L);
    }

    /**
     * Returns whatever packet the read dispatcher builds from the buffer's current reader
     * position.
     */
    public GeneratorSyncPacket readPacket(ByteBuf buffer) {
        return dispatchReadPacket(this, buffer, 1672230555307794480L, 126615350155096L);
    }

    /**
     * Writes the list size and then each element in iteration order, which is the layout
     * readBlockDataList expects.
     */
    void writeBlockDataList(ArrayList<GeneratorBlockData> dataList, ByteBuf buffer) {
        long l = 107507814464741L;
        // The guard is fetched before anything is written and is checked after each element.
        int n = blockListWriteGuard(8959141707150819574L, l);
        // The count goes out first so the reader knows how many elements to read. For a
        // three-element list with a zero guard, the output is the size 3 followed by three block
        // records.
        writeBlockListSize(buffer, blockListSize(dataList, 8967817228460158812L, l), 9059436832188539948L, l);
        Iterator iterator = blockListIterator(dataList, 9075806175911419334L, l);
        while (blockListHasNext(iterator, 9039774432578119738L, l)) {
            // The iterator is raw, so each element is cast back to GeneratorBlockData before it is
            // written.
            writeBlockListElement(this, (GeneratorBlockData) blockListNext(iterator, 8943337351969214443L, l), buffer, 9068543939903901729L, l);
            // a non-zero guard stops the loop after the first element
            if (n != 0) break;
        }
    }

    /**
     * Rebuilds the list by reading a size and then that many block records, appending them in wire
     * order.
     */
    ArrayList<GeneratorBlockData> readBlockDataList(ByteBuf buffer) {
        long l = 34739731940231L;
        int n = blockListReadGuard(-4379964264334868588L, l);
        // The size read here is the only loop bound. A size of 0 gives an empty list without
        // reading any records.
        int n2 = readBlockListSize(buffer, -4388407256537331659L, l);
        ArrayList<GeneratorBlockData> list = new ArrayList<GeneratorBlockData>();
        for (int i = 0; i < n2; ++i) {
            // The record is read before the guard test, so the buffer advances past it even on the
            // pass where the loop breaks.
            GeneratorBlockData generatorBlockData = readBlockListElement(this, buffer, -4380362663369980694L, l);
            try {
                if (n != 0) break;
                addBlockListElement(list, generatorBlockData, -4330131768953408593L, l);
                if (n == 0) continue;
            } catch (IllegalStateException e) {
                throw e;
            }
            break;
        }
        return list;
    }

    /**
     * Same layout as the block list: a size, then each entry written in iteration order.
     */
    void writeEntryDataList(ArrayList<GeneratorEntryData> entryList, ByteBuf buffer) {
        long l = 1929873529984L;
        int n = entryListWriteGuard(2031162928654639251L, l);
        writeEntryListSize(buffer, entryListSize(entryList, 2022527755794812729L, l), 2151864972320851017L, l);
        Iterator iterator = entryListIterator(entryList, 2132135186509692323L, l);
        while (entryListHasNext(iterator, 2096103425996507231L, l)) {
            writeEntryListElement(this, (GeneratorEntryData) entryListNext(iterator, 2051528127307444110L, l), buffer, 2030361047358156075L, l);
            if (n != 0) break;
        }
    }

    /**
     * Mirrors writeEntryDataList by reading a size and then that many entries, keeping their order
     * in the new ArrayList.
     */
    ArrayList<GeneratorEntryData> readEntryDataList(ByteBuf buffer) {
        long l = 124775962968584L;
        int n = entryListReadGuard(195998216732868123L, l);
        int n2 = readEntryListSize(buffer, 186424644818586042L, l);
        ArrayList<GeneratorEntryData> list = new ArrayList<GeneratorEntryData>();
        for (int i = 0; i < n2; ++i) {
            // Reading comes before the guard test, as in readBlockDataList.
            GeneratorEntryData entryData = readEntryListElement(this, buffer, 199544957446210467L, l);
            try {
                if (n != 0) break;
                addEntryListElement(list, entryData, 173149969945408032L, l);
                if (n == 0) continue;
            } catch (IllegalStateException e) {
                throw e;
            }
            break;
        }
        return list;
    }

    /**
     * Writes the map size and then, for each entry, an int key followed by its
     * GeneratorIndexedData value.
     */
    void writeIndexedDataMap(Map<Integer, GeneratorIndexedData> addMap, ByteBuf buffer) {
        long l = 68484347909340L;
        int n = indexedMapWriteGuard(-3140103623838455601L, l);
        writeIndexedMapSize(buffer, indexedMapSize(addMap, -3055768286778141333L, l), -3062225359184491499L, l);
        // Entries come from the map's entry set, so they go out in whatever order that set
        // iterates.
        Iterator iterator = indexedMapIterator(indexedMapEntrySet(addMap, -3140816957175281925L, l), -3122809562201627259L, l);
        while (indexedMapHasNext(iterator, -3077395067043348477L, l)) {
            Map.Entry entry = (Map.Entry) indexedMapNext(iterator, -3160327928253372462L, l);
            Integer n2 = (Integer) indexedMapEntryKey(entry, -3156003250739471399L, l);
            GeneratorIndexedData indexedData = (GeneratorIndexedData) indexedMapEntryValue(entry, -3036177612722342228L, l);
            // The Integer key is unboxed to a primitive before being written, and the value is
            // written right after it.
            writeIndexedMapKey(this, unboxIndexedMapKey(n2, -3044306186220144783L, l), buffer, -3138262516832920170L, l);
            writeIndexedMapValue(this, indexedData, buffer, -3131905644713981146L, l);
            if (n != 0) break;
        }
    }

    /**
     * Reads a size and then that many key and value pairs into a new HashMap.
     */
    Map<Integer, GeneratorIndexedData> readIndexedDataMap(ByteBuf buffer) {
        long l = 131330347209928L;
        int n = indexedMapReadGuard(-7748349301428164389L, l);
        int n2 = readIndexedMapSize(buffer, -7757918543478726790L, l);
        HashMap<Integer, GeneratorIndexedData> hashMap = new HashMap<Integer, GeneratorIndexedData>();
        for (int i = 0; i < n2; ++i) {
            // The primitive key read from the buffer is boxed so it can be used as a HashMap key.
            Integer n3 = boxIndexedMapKey(readIndexedMapKey(this, buffer, -7728922687409180287L, l), -7768091684749416243L, l);
            GeneratorIndexedData indexedData = readIndexedMapValue(this, buffer, -7730955477639771755L, l);
            try {
                if (n != 0) break;
                // If a key repeats on the wire, the later value replaces the earlier one.
                putIndexedMapEntry(hashMap, n3, indexedData, -7658279388000165939L, l);
                if (n == 0) continue;
            } catch (IllegalStateException e) {
                throw e;
            }
            break;
        }
        return hashMap;
    }

    /**
     * Same key-then-value layout as writeIndexedDataMap, except the size is written before the
     * guard is fetched.
     */
    void writeSlotDataMap(Map<Integer, GeneratorSlotData> addMap, ByteBuf buffer) {
        long l = 69102180684580L;
        // The size goes out before any entry, which matches readSlotDataMap reading the size
        // first.
        writeSlotMapSize(buffer, slotMapSize(addMap, -3283200549956398445L, l), -3280649322021418003L, l);
        int n = slotMapWriteGuard(-3200901599700111561L, l);
        Iterator iterator = slotMapIterator(slotMapEntrySet(addMap, -3201616171327602429L, l), -3219636472544796035L, l);
        while (slotMapHasNext(iterator, -3264293971261421573L, l)) {
            Map.Entry entry = (Map.Entry) slotMapNext(iterator, -3180593646502010838L, l);
            Integer n2 = (Integer) slotMapEntryKey(entry, -3185277130013008863L, l);
            GeneratorSlotData slotData = (GeneratorSlotData) slotMapEntryValue(entry, -3304142270401023660L, l);
            writeSlotMapKey(this, unboxSlotMapKey(n2, -3298760045025103735L, l), buffer, -3203565330520335762L, l);
            writeSlotMapValue(this, slotData, buffer, -3186254833823565897L, l);
            if (n != 0) break;
        }
    }

    /**
     * Here the size is read before the guard, in the same order as in writeSlotDataMap.
     */
    Map<Integer, GeneratorSlotData> readSlotDataMap(ByteBuf buffer) {
        long l = 71002942209495L;
        int n = readSlotMapSize(buffer, -195517554106780059L, l);
        int n2 = slotMapReadGuard(-187072287182290492L, l);
        HashMap<Integer, GeneratorSlotData> hashMap = new HashMap<Integer, GeneratorSlotData>();
        for (int i = 0; i < n; ++i) {
            // Key then value, matching the write order in writeSlotDataMap.
            Integer n3 = boxSlotMapKey(readSlotMapKey(this, buffer, -170452744064149346L, l), -203499643583331886L, l);
            GeneratorSlotData slotData = readSlotMapValue(this, buffer, -249111423093864346L, l);
            try {
                if (n2 != 0) break;
                putSlotMapEntry(hashMap, n3, slotData, -241113438760618286L, l);
                if (n2 == 0) continue;
            } catch (IllegalStateException e) {
                throw e;
            }
            break;
        }
        return hashMap;
    }

    /**
     * Writes the map size and then each GeneratorToggleKey followed by its flag as a primitive
     * boolean.
     */
    void writeToggleMap(Map<GeneratorToggleKey, Boolean> toggleMap, ByteBuf buffer) {
        long l = 103165887549257L;
        int n = toggleMapWriteGuard(-8072280147780209830L, l);
        writeToggleMapSize(buffer, toggleMapSize(toggleMap, -8213763680253178114L, l), -8208467966464632960L, l);
        Iterator iterator = toggleMapIterator(toggleMapEntrySet(toggleMap, -8071312535738573458L, l), -8125357244089287152L, l);
        while (toggleMapHasNext(iterator, -8151648500992844906L, l)) {
            Map.Entry entry = (Map.Entry) toggleMapNext(iterator, -8092649796003136441L, l);
            GeneratorToggleKey toggleKey = (GeneratorToggleKey) toggleMapEntryKey(entry, -8095505796565286836L, l);
            Boolean bl = (Boolean) toggleMapEntryValue(entry, -8194238974745727687L, l);
            writeToggleMapKey(this, toggleKey, buffer, -8134167444386595620L, l);
            // The Boolean is unboxed before being written, so each entry carries a plain boolean
            // after its key.
            writeToggleMapValue(this, unboxToggleMapValue(bl, -8184348730679730814L, l), buffer, -8208007599796213615L, l);
            if (n != 0) break;
        }
    }

    /**
     * Reads a size and then that many key and flag pairs, boxing each flag back into a Boolean for
     * the HashMap.
     */
    Map<GeneratorToggleKey, Boolean> readToggleMap(ByteBuf buffer) {
        long l = 16288342889923L;
        int n = toggleMapReadGuard(6157314581538515408L, l);
        int n2 = readToggleMapSize(buffer, 6151124969328549489L, l);
        HashMap<GeneratorToggleKey, Boolean> hashMap = new HashMap<GeneratorToggleKey, Boolean>();
        for (int i = 0; i < n2; ++i) {
            GeneratorToggleKey toggleKey = readToggleMapKey(this, buffer, 6174789370150763560L, l);
            // The flag is read after its key, matching the write order in writeToggleMap.
            Boolean bl = boxToggleMapValue(readToggleMapValue(this, buffer, 6116682191215464907L, l), 6073970980094301756L, l);
            try {
                if (n != 0) break;
                putToggleMapEntry(hashMap, toggleKey, bl, 6103269031947017926L, l);
                if (n == 0) continue;
            } catch (IllegalStateException e) {
                throw e;
            }
            break;
        }
        return hashMap;
    }

    /**
     * Delegates to a static dispatcher, and readState must use the matching read side.
     */
    void writeState(GeneratorState value, ByteBuf buffer) {
        dispatchWriteState(this, value, buffer, 2564341197008164183L, 138182128706366L);
    }

    GeneratorState readState(ByteBuf buffer) {
        return dispatchReadState(this, buffer, 3395236062248535662L, 22789028589095L);
    }

    /**
     * A state is carried as a single payload value read from the state and written to the buffer.
     */
    void writeStateFields(GeneratorState state, ByteBuf buffer) {
        long l = 41956930806346L;
        writeStatePayload(this, statePayload(state, -2065716510754676450L, l), buffer, -2150640921988995745L, l);
    }

    /**
     * Builds a new GeneratorState and sets the one payload read from the buffer, mirroring
     * writeStateFields.
     */
    GeneratorState readStateFields(ByteBuf buffer) {
        long l = 121982313038486L;
        GeneratorState state = new GeneratorState();
        setStatePayload(state, readStatePayload(this, buffer, 213867240935674805L, l), 254824046742077890L, l);
        return state;
    }

    /**
     * Delegates settings output to a static dispatcher that pairs with readSettings.
     */
    void writeSettings(GeneratorSettings value, ByteBuf buffer) {
        dispatchWriteSettings(this, value, buffer, -1324114835180177383L, 131464655989996L);
    }

    GeneratorSettings readSettings(ByteBuf buffer) {
        return dispatchReadSettings(this, buffer, -4133456491960159187L, 128624776234709L);
    }

    /**
     * Field order on the wire is the map, then four values, then six longs, and readSettingsFields
     * reads them back in exactly this order.
     */
    void writeSettingsFields(GeneratorSettings settings, ByteBuf buffer) {
        long l = 24618969961502L;
        writeSettingsMap(this, settingsMap(settings, -7743981808471730680L, l), buffer, -7711417149964924534L, l);
        writeSettingsFirstValue(this, settingsFirstValue(settings, -7763884335477274979L, l), buffer, -7732523385639445164L, l);
        writeSettingsSecondValue(this, settingsSecondValue(settings, -7759323159185824497L, l), buffer, -7665692417766100395L, l);
        // The guard is fetched in the middle of the writes, but it only matters after all twelve
        // fields are written.
        int n = settingsWriteGuard(-7733186020618901491L, l);
        writeSettingsThirdValue(this, settingsThirdValue(settings, -7737239667472063773L, l), buffer, -7761087243354698780L, l);
        // The third and fourth values share the same writer constant, as do all six longs, so each
        // group goes through one encoding.
        writeSettingsFourthValue(this, settingsFourthValue(settings, -7678793641760020868L, l), buffer, -7761087243354698780L, l);
        writeSettingsFirstLong(this, settingsFirstLong(settings, -7691404280963214531L, l), buffer, -7742364169330976268L, l);
        writeSettingsSecondLong(this, settingsSecondLong(settings, -7737598179719850529L, l), buffer, -7742364169330976268L, l);
        try {
            writeSettingsThirdLong(this, settingsThirdLong(settings, -7671302540980713078L, l), buffer, -7742364169330976268L, l);
            writeSettingsFourthLong(this, settingsFourthLong(settings, -7729394708352485122L, l), buffer, -7742364169330976268L, l);
            writeSettingsFifthLong(this, settingsFifthLong(settings, -7749820688562361961L, l), buffer, -7742364169330976268L, l);
            writeSettingsSixthLong(this, settingsSixthLong(settings, -7666617132405580767L, l), buffer, -7742364169330976268L, l);
            // Only once every field has been written, a non-zero check adds one to the stored
            // guard.
            if (settingsWriteCheck(-7710041910085856072L, l) != 0) {
                updateSettingsWriteGuard(n + 1, -7733186020618901491L, l);
            }
            return;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    /**
     * Fills a new GeneratorSettings field by field in the same order writeSettingsFields used.
     * Swapping any two reads would put bytes into the wrong fields.
     */
    GeneratorSettings readSettingsFields(ByteBuf buffer) {
        long l = 136845585656093L;
        int n = settingsReadGuard(-6220211776021179122L, l);
        GeneratorSettings settings = new GeneratorSettings();
        setSettingsMap(settings, readSettingsMap(this, buffer, -6325815388670473604L, l), -6231658610183329013L, l);
        setSettingsFirstValue(settings, readSettingsFirstValue(this, buffer, -6239646266608808876L, l), -6250347273522742370L, l);
        setSettingsSecondValue(settings, readSettingsSecondValue(this, buffer, -6245444149994581447L, l), -6245874056152459252L, l);
        setSettingsThirdValue(settings, readSettingsThirdValue(this, buffer, -6241096346818841536L, l), -6224916323148488736L, l);
        // Uses the same reader constant as the third value, matching the shared writer constant on
        // the write side.
        setSettingsFourthValue(settings, readSettingsFourthValue(this, buffer, -6241096346818841536L, l), -6310638414007002241L, l);
        setSettingsFirstLong(settings, readSettingsFirstLong(this, buffer, -6245650164700981236L, l), -6322545217455722946L, l);
        setSettingsSecondLong(settings, readSettingsSecondLong(this, buffer, -6245650164700981236L, l), -6224558101850822436L, l);
        setSettingsThirdLong(settings, readSettingsThirdLong(this, buffer, -6245650164700981236L, l), -6302395245527354231L, l);
        setSettingsFourthLong(settings, readSettingsFourthLong(this, buffer, -6245650164700981236L, l), -6217001139168246275L, l);
        setSettingsFifthLong(settings, readSettingsFifthLong(this, buffer, -6245650164700981236L, l), -6237361010568309612L, l);
        setSettingsSixthLong(settings, readSettingsSixthLong(this, buffer, -6245650164700981236L, l), -6297758204181176030L, l);
        // A non-zero guard adds one to a separate read counter after all fields are set, and the
        // returned settings stay the same either way.
        if (n != 0) {
            int n2 = settingsReadCounter(-6340215420770489925L, l);
            updateSettingsReadCounter(n2 + 1, -6340215420770489925L, l);
        }
        return settings;
    }

    /**
     * Block data writing goes through a static dispatcher whose read side is readBlockData.
     */
    void writeBlockData(GeneratorBlockData blockData, ByteBuf buffer) {
        dispatchWriteBlockData(this, blockData, buffer, -4889955534531304795L, 98306202189097L);
    }

    GeneratorBlockData readBlockData(ByteBuf buffer) {
        return dispatchReadBlockData(this, buffer, -8114217359220848133L, 28363120545515L);
    }

    /**
     * Writes five block fields in order. The first and third share one writer constant, and the
     * second, fourth and fifth share another.
     */
    void writeBlockDataFields(GeneratorBlockData blockData, ByteBuf buffer) {
        long l = 23275561332181L;
        writeBlockDataFirstValue(this, blockDataFirstValue(blockData, -6016793723956138381L, l), buffer, -5996580257123986291L, l);
        writeBlockDataSecondValue(this, blockDataSecondValue(blockData, -5982164441026839841L, l), buffer, -5946003043296582497L, l);
        writeBlockDataThirdValue(this, blockDataThirdValue(blockData, -6009353054061133556L, l), buffer, -5996580257123986291L, l);
        writeBlockDataFourthValue(this, blockDataFourthValue(blockData, -5955924411619416903L, l), buffer, -5946003043296582497L, l);
        writeBlockDataFifthValue(this, blockDataFifthValue(blockData, -6000845922995906503L, l), buffer, -5946003043296582497L, l);
    }

    /**
     * Reads the five fields back in the same order and with the same constant pairing as
     * writeBlockDataFields, then fills a new GeneratorBlockData.
     */
    GeneratorBlockData readBlockDataFields(ByteBuf buffer) {
        long l = 11576383427529L;
        GeneratorBlockData generatorBlockData = new GeneratorBlockData();
        setBlockDataFirstValue(generatorBlockData, readBlockDataFirstValue(this, buffer, -3230280485015258427L, l), -3270719092131950481L, l);
        setBlockDataSecondValue(generatorBlockData, readBlockDataSecondValue(this, buffer, -3189634625562610048L, l), -3249616997545720637L, l);
        setBlockDataThirdValue(generatorBlockData, readBlockDataThirdValue(this, buffer, -3230280485015258427L, l), -3276823306381066480L, l);
        setBlockDataFourthValue(generatorBlockData, readBlockDataFourthValue(this, buffer, -3189634625562610048L, l), -3223361403696932187L, l);
        setBlockDataFifthValue(generatorBlockData, readBlockDataFifthValue(this, buffer, -3189634625562610048L, l), -3268300781789239771L, l);
        return generatorBlockData;
    }

}
