/*
 * Holds one generator's state: a map from integer keys to stage progress, a count, a current stage
 * with two block entries, and six long seeds. A static initializer fills a 24-slot string pool and
 * a two-slot long table by XOR-decoding packed text, and these tables are shared by all instances.
 * create builds a fresh state: it stores progress for key 1, picks the stage from the map's first
 * key, derives the block entries from that stage and zeroes the seeds. load then writes the map as
 * one joined string, along with the count, stage id, block index or fallback value, and the seeds,
 * into an NBT compound.
 */
package su.ixneren.oneblock.common.generator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import net.minecraft.nbt.NBTTagCompound;
import su.ixneren.oneblock.common.generator.data.BlockEntry;
import su.ixneren.oneblock.common.generator.data.Stage;
import su.ixneren.oneblock.common.generator.data.StageProgress;

/**
 * Fields are public and mutable, so any caller can change them between create and load; load reads
 * them only at the moment it runs.
 */
public class GeneratorState {
    /**
     * Integer keys map to per-key progress; load turns each entry into text, so any entry put here
     * is saved with no extra code.
     */
    public Map<Integer, StageProgress> entries;
    /**
     * Copied into the compound as an integer by load; nothing in this class changes it.
     */
    public int count;

    /**
     * Chosen in create from the first key in entries; load saves its id, so it must be set before
     * load or the chained calls fail with a NullPointerException.
     */
    public Stage primary;
    /**
     * Taken from the primary stage at the progress index of key 1; load checks it for null to
     * choose between the block index and the fallback value.
     */
    public BlockEntry secondary;
    public BlockEntry tertiary;

    /**
     * The six seeds are always zeroed by create and written one by one by load, in the order A to
     * F.
     */
    public long seedA;
    public long seedB;
    public long seedC;
    public long seedD;
    public long seedE;
    public long seedF;

    /**
     * Static, so one value is shared by every state; create and load read it to choose branches,
     * and load may flip it at the end.
     */
    public static boolean enabled;

    /**
     * Holds the 24 strings decoded by the static initializer.
     */
    private static final String[] decodedStrings;
    /**
     * Has the same size as the decoded pool and is allocated empty, so its slots stay null until
     * something stores into them.
     */
    private static final String[] stringCache;
    /**
     * Has two entries, each built from eight bytes of packed data and XORed with a fixed key.
     */
    private static final long[] decodedLongs;
    private static final Long[] longCache;

    // Decodes the string table and the long key table
    static {
        // Failures while decoding are not declared checked exceptions, so the catch below passes
        // them on through rethrow and the class fails to initialise.
        try {
            String[] pool = new String[24];
            int poolIndex = 0;
            String data = "";
            int dataLength = ""
                    .length();
            // The first chunk is 23 characters long; the length of each later chunk is read from
            // the character just after the previous chunk.
            char chunkLength = '\u0017';
            int offset = -1;
            decode: while (true) {
                offset++;
                // offset starts at -1, so the first increment makes the first chunk begin at index
                // 0; after that, offset points at a length character, and the increment skips past
                // it.
                String chunk = data.substring(offset, offset + chunkLength);
                int nextMode = -1;
                while (true) {
                    int mode = nextMode;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int position = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int ready;
                    // A chunk of zero or one characters skips the XOR loop and is interned as it
                    // is; longer chunks are decoded in place first.
                    if (charCount <= 1) {
                        ready = 0;
                    } else {
                        ready = 1;
                    }
                    // Alternates between two steps: XOR the character at position, then check
                    // whether position has reached the limit, which is the chunk length.
                    while (true) {
                        if (ready != 0) {
                            if ((limit = limit) <= position) {
                                // Interning means that equal decoded strings share one instance,
                                // so identity comparisons against pool entries work.
                                String decoded = new String(buffer).intern();
                                int savedLimit = limit;
                                // mode is -1 for chunks of the first packed string and 0 for the
                                // second, so the default branch handles the first string and case
                                // 0 ends decoding.
                                switch (mode) {
                                    case 0:
                                        {
                                            pool[poolIndex++] = decoded;
                                            // When offset reaches the end of the data, both
                                            // strings are used up and the pool is published; until
                                            // then, the length of the next chunk is read and the
                                            // loop repeats.
                                            if ((offset += chunkLength) < dataLength) {
                                                chunkLength = data.charAt(offset);
                                                break;
                                            }
                                            // The static final arrays are assigned only here, once
                                            // the pool is complete, so no reader sees a partly
                                            // filled table.
                                            decodedStrings = pool;
                                            stringCache = new String[24];
                                            long longKey = 61714604233293L;
                                            long[] longs = new long[2];
                                            int longIndex = 0;
                                            String longData = "";
                                            int longDataLength = ""
                                                    .length();
                                            int byteOffset = 0;
                                            // Each step consumes exactly eight characters, so the
                                            // packed long data has to be a multiple of eight
                                            // characters long.
                                            do {
                                                int start = byteOffset;
                                                byteOffset += 8;
                                                byte[] bytes = longData.substring(start, byteOffset).getBytes("");
                                                // Assembles a big-endian long from the eight bytes
                                                // and XORs it with longKey; byte 0 ends up in bits
                                                // 56 to 63 and byte 7 in bits 0 to 7.
                                                longs[longIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                                                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                                                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longKey;
                                            } while (byteOffset < longDataLength);
                                            decodedLongs = longs;
                                            longCache = new Long[2];
                                            break decode;
                                        }
                                    // Ends a chunk of the first string; once that string is used
                                    // up, the state resets to read the second string with a
                                    // 23-character first chunk, and nextMode is switched to 0.
                                    default:
                                        pool[poolIndex++] = decoded;
                                        if ((offset += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(offset);
                                            continue decode;
                                        }
                                        data = "";
                                        dataLength = ""
                                                .length();
                                        chunkLength = '\u0017';
                                        offset = -1;
                                        break;
                                }
                                offset++;
                                chunk = data.substring(offset, offset + chunkLength);
                                nextMode = 0;
                                break;
                            }
                            ready = 0;
                            continue;
                        }
                        char[] target = buffer;
                        int charIndex = position;
                        while (true) {
                            char original = target[charIndex];
                            int xorKey;
                            // The key cycles every seven characters; for example, position 9 gives
                            // 9 % 7 = 2, so the character there is XORed with 93, and positions 1
                            // and 6 share the key 19.
                            switch (position % 7) {
                                case 0:
                                    xorKey = 15;
                                    break;
                                case 1:
                                    xorKey = 19;
                                    break;
                                case 2:
                                    xorKey = 93;
                                    break;
                                case 3:
                                    xorKey = 68;
                                    break;
                                case 4:
                                    xorKey = 48;
                                    break;
                                case 5:
                                    xorKey = 116;
                                    break;
                                default:
                                    xorKey = 19;
                                    break;
                            }
                            // XOR undoes itself, so applying the same key sequence again would
                            // restore the packed characters.
                            target[charIndex] = (char) (original ^ xorKey);
                            position++;
                            // Since limit is the chunk length and is non-zero here, control
                            // returns after each character to the end-of-chunk check above.
                            if ((limit = limit) != 0) {
                                ready = 1;
                                break;
                            }
                            target = buffer;
                            charIndex = limit;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Uses rethrow so that the original throwable, checked or not, leaves the initializer
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Java checks declared exceptions only at compile time, so the unchecked cast to T lets any
     * throwable escape undeclared; the RuntimeException return type lets callers write "throw
     * rethrow(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public GeneratorState() {}

    /**
     * Builds a ready-to-save state; the order matters, because primary needs the entry for key 1
     * and both block entries need primary.
     */
    public static GeneratorState create() {
        long key = 8447993364755L;
        GeneratorState state = new GeneratorState();
        // Gives the state a new HashMap before anything is stored, so the progress put below goes
        // into an empty map.
        initEntries(state, new HashMap<>(), -4500564589105790203L, key);
        // The starting progress is built from the values 1 and 0 and is stored under key 1 just
        // below.
        StageProgress progress = new StageProgress(1,
                0);
        boolean flag = readEnabledFlag(-4479320975382026894L, key);
        putProgress(getEntriesForPut(state, -4500564589105790203L, key), boxFirstKey(1, -4473973173367522026L, key), progress,
                -4491194658241307656L, key);
        // Takes element [0] of the key set's array as the stage id; with only key 1 stored, that
        // element is 1.
        setPrimary(state,
                stageById(unboxFirstKey((Integer) keysToArray(keySetOfEntries(getEntriesForFirstKey(state, -4500564589105790203L, key), -4472612904984423046L,
                key), -4492563778008750787L, key)[0], -4607382252416081218L, key), -4584681702115617736L, key),
                -4513651944772521982L, key);
        boolean branchFlag = flag;
        resolved: {
            GeneratorState target;
            clear: {
                missing: {
                    NullPointerException rethrown;
                    try {
                        // The block index comes from the progress stored under key 1, and the
                        // block is looked up in the primary stage.
                        setSecondary(state,
                                blockOfStage(getPrimaryForSecondary(state, -4513651944772521982L, key),
                                progressIndex((StageProgress) getProgress(getEntriesForProgress(state,
                                -4500564589105790203L, key), boxProgressKey(1, -4473973173367522026L, key), -4591005630612463483L,
                                key), -4598817596604570573L, key), -4493630278518391626L, key), -4498290846447863826L, key);
                        target = state;
                        // When the shared flag is set, the null check and setTertiary are skipped,
                        // and control goes straight to the clearTertiary call.
                        if (branchFlag) {
                            break clear;
                        }
                        // If the primary stage has no block at the secondary entry's index,
                        // tertiary is cleared instead of set.
                        if (blockOfStageForCheck(getPrimaryForCheck(target, -4513651944772521982L, key),
                                blockIndexForCheck(getSecondaryForCheck(state, -4498290846447863826L, key), -4483874730268121038L, key),
                                -4493630278518391626L, key) == null) {
                            break missing;
                        }
                    } catch (NullPointerException caught) {
                        try {
                            throw caught;
                        } catch (NullPointerException inner) {
                            rethrown = inner;
                            throw rethrown;
                        }
                    }
                    // Tertiary is the primary stage's block at the secondary entry's index, the
                    // same lookup that was just checked for null.
                    try {
                        setTertiary(state,
                                blockOfStageForTertiary(getPrimaryForTertiary(state, -4513651944772521982L, key),
                                blockIndexForTertiary(getSecondaryForTertiary(state, -4498290846447863826L, key), -4483874730268121038L, key),
                                -4493630278518391626L, key), -4583995818405727375L, key);
                        // When the flag is clear, leaving here skips the clearTertiary call, so
                        // the tertiary value just set is kept.
                        if (!branchFlag) {
                            break resolved;
                        }
                    } catch (NullPointerException caught) {
                        rethrown = caught;
                        throw rethrown;
                    }
                    int counter = readCounter(-4607890016698105419L, key);
                    counter++;
                    writeCounter(counter, -4607890016698105419L, key);
                }
                target = state;
            }
            // Reached when the flag is set or the lookup found no block, and sets tertiary from a
            // null argument.
            clearTertiary(target, null, -4583995818405727375L, key);
        }
        // Each seed is reset with 0L, whatever values an earlier state held.
        resetSeedA(state, 0L, -4589250190160591312L, key);
        resetSeedB(state, 0L, -4498085879280598830L, key);
        resetSeedC(state, 0L, -4573652600064680825L, key);
        resetSeedD(state, 0L, -4488191363467383309L, key);
        resetSeedE(state, 0L, -4504150559500714854L, key);
        resetSeedF(state, 0L, -4569001205004777172L, key);
        return state;
    }

    /**
     * Writes this state into compound; the branches depend on the shared flag and on whether the
     * block entry is null.
     */
    public void load(NBTTagCompound compound) {
        long key = 131200737298806L;
        boolean flag = readEnabledFlagInLoad(5310643031904775447L, key);
        // A lambda can capture only effectively final locals, so the text built across the per-key
        // calls is held in this reference.
        AtomicReference reference = new AtomicReference<>("");
        boolean branchFlag = flag;
        written: {
            NBTTagCompound targetCompound;
            String tagName;
            int tagValue;
            writeInt: {
                NullPointerException rethrown;
                fallback: {
                    NullPointerException pending;
                    failed: {
                        try {
                            // Visits each key in entries and appends one segment per key.
                            forEachKey(streamKeys(keySetForSave(getEntriesForSave(this, 5327679901255748448L, key), 5299442361256959263L, key),
                                    5326777042225554670L, key), (Consumer<Integer>) integer -> {
                                long lambdaKey = 130605380943951L;
                                // A segment is built in three steps: the key with separators, then
                                // the progress's first value, then its second value, each step
                                // starting from the text of the step before.
                                String keyText = toKeyText(appendKeySeparator(appendKey(appendOpen(new StringBuilder(), "",
                                        4718721526396495705L, lambdaKey), integer, 4745107441244822499L, lambdaKey), "",
                                        4718721526396495705L, lambdaKey), 4624760736085047980L, lambdaKey);
                                String firstText = toFirstText(appendFirstSeparator(appendFirstValue(appendKeyText(new StringBuilder(), keyText,
                                        4718721526396495705L, lambdaKey),
                                        progressFirstValue((StageProgress) getProgressForFirst(getEntriesForFirst(this,
                                        4672125347793683033L, lambdaKey), integer, 4689665385018171865L, lambdaKey),
                                        4715768696593917295L, lambdaKey), 4687504090026906397L, lambdaKey), "", 4718721526396495705L,
                                        lambdaKey), 4624760736085047980L, lambdaKey);
                                String secondText = toSecondText(appendSecondSeparator(appendSecondValue(appendFirstText(new StringBuilder(), firstText,
                                        4718721526396495705L, lambdaKey),
                                        progressSecondValue((StageProgress) getProgressForSecond(getEntriesForSecond(this,
                                        4672125347793683033L, lambdaKey), integer, 4689665385018171865L, lambdaKey),
                                        4652062252920863841L, lambdaKey), 4687504090026906397L, lambdaKey), "", 4718721526396495705L,
                                        lambdaKey), 4624760736085047980L, lambdaKey);
                                // The segment is appended to the text gathered so far and stored
                                // back, so the order of segments follows the key set's iteration
                                // order.
                                String accumulated = (String) getAccumulated(reference, 4673411703413092476L, lambdaKey);
                                String joined;
                                setAccumulated(reference,
                                        joined = toJoinedText(appendEntryText(appendAccumulated(new StringBuilder(), accumulated, 4718721526396495705L, lambdaKey),
                                        secondText, 4718721526396495705L, lambdaKey), 4624760736085047980L, lambdaKey), 4712119824050358183L,
                                        lambdaKey);
                            }, 5272768064057804283L, key);
                            // Tag names come from decryptString, and each call takes the low 32
                            // bits of key through the (int) cast.
                            putEntriesString(compound, decryptString(1923714390 - (char) -8615, 1923583320 + (char) -1651, (int) key),
                                    getAccumulatedForSave(reference, 5319203266754530616L, key), 5197034545315859358L, key);
                            putCount(compound, decryptString(1923714390 - (char) -8598, 1923714390 - (char) -8344, (int) key),
                                    getCountForSave(this, 5271821132113812469L, key), 5319943467888064827L, key);
                            targetCompound = compound;
                            // Name and value are held in locals so that both the direct write and
                            // the shared putIntValue path below can use them.
                            tagName = decryptString(1923714390 - (char) -8591, 1923714390 - (char) -7033, (int) key);
                            tagValue = stageId(getPrimaryForSave(this, 5276311681950464103L, key), 5327458416169443713L, key);
                            // When the flag is set, the stage id is written through putIntValue,
                            // and the block index and fallback steps are skipped.
                            if (branchFlag) {
                                break writeInt;
                            }
                            putStageId(targetCompound, tagName, tagValue, 5319943467888064827L, key);
                            // A null block entry sends control to the fallback, which writes the
                            // value 1 under a different tag.
                            if (getBlockForCheck(this, 5329918571498110859L, key) == null) {
                                break fallback;
                            }
                        } catch (NullPointerException caught) {
                            try {
                                throw caught;
                            } catch (NullPointerException inner) {
                                pending = inner;
                                break failed;
                            }
                        }
                        try {
                            try {
                                // Writes the block entry's index; if the flag is clear, the
                                // fallback and the putIntValue step are both skipped.
                                putBlockIndex(compound, decryptString(1923714390 - (char) -8601, -1923714390 - -(char) -16061, (int) key),
                                        blockIndexForSave(getBlockForSave(this, 5329918571498110859L, key), 5305899582928156239L, key),
                                        5319943467888064827L, key);
                                if (branchFlag) {
                                    break fallback;
                                }
                                break written;
                            } catch (NullPointerException caught) {
                                pending = caught;
                            }
                        } catch (NullPointerException caught) {
                            rethrown = caught;
                            throw rethrown;
                        }
                    }
                    // A NullPointerException recorded above is thrown again here, so load still
                    // fails on it after leaving the try.
                    try {
                        throw pending;
                    } catch (NullPointerException caught) {
                        rethrown = caught;
                        throw rethrown;
                    }
                }
                // The fallback reaches putIntValue with the constant 1 as its value.
                try {
                    targetCompound = compound;
                    tagName = decryptString(1923714390 - (char) -8612, -1923714390 - -(char) -18250, (int) key);
                    tagValue = 1;
                    break writeInt;
                } catch (NullPointerException caught) {
                    rethrown = caught;
                }
                throw rethrown;
            }
            // Used by both the flag path (stage id) and the fallback path (value 1).
            putIntValue(targetCompound, tagName, tagValue, 5319943467888064827L, key);
        }
        try {
            // The seeds are written whatever branch ran above, each under its own decoded tag
            // name.
            putSeedA(compound, decryptString(1923714390 - (char) -8594, -1923714390 - -(char) -4297, (int) key),
                    readSeedA(this, 5200186118798446165L, key), 5198153645095103437L, key);
            putSeedB(compound, decryptString(1923714390 - (char) -8610, -1923714390 - -(char) -6878, (int) key),
                    readSeedB(this, 5251883038403056866L, key), 5198153645095103437L, key);
            putSeedC(compound, decryptString(1923714390 - (char) -8593, 1923714390 - (char) -10443, (int) key),
                    readSeedC(this, 5329700392977828023L, key), 5198153645095103437L, key);
            putSeedD(compound, decryptString(1923714390 - (char) -8595, -1923714390 - -(char) -13693, (int) key),
                    readSeedD(this, 5319821266033534358L, key), 5198153645095103437L, key);
            putSeedE(compound, decryptString(1923714390 - (char) -8614, -1923714390 - -(char) -9294, (int) key),
                    readSeedE(this, 5267938412788626687L, key), 5198153645095103437L, key);
            putSeedF(compound, decryptString(1923714390 - (char) -8588, -1923714390 - -(char) -26740, (int) key),
                    readSeedF(this, 5256498331637006665L, key), 5198153645095103437L, key);
            // When the counter reads 0, load returns here and the shared flag is left as it is.
            if (readCounterInLoad(5217433967910160848L, key) == 0) {
                return;
            }
        } catch (NullPointerException caught) {
            try {
                throw caught;
            } catch (NullPointerException inner) {
                throw inner;
            }
        }
        // Otherwise the shared flag is set to the opposite of the value read at the start, which
        // changes the branches taken by later create and load calls.
        writeEnabledFlag(!branchFlag, 5310643031904775447L, key);
    }
}
