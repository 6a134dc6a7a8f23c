/*
 * Holds a generator's per-stage progress map, block count, current stage, two entries and six long
 * values, and restores them from an NBT compound. readFromNBT fills the progress map from one
 * delimited string and reads further tagged values. Only then does it look up a progress record
 * keyed from the current stage and derive the current entry, so that order must be kept.
 * applyBooster chooses one of two groups of three values by comparing the booster's name against
 * two strings. The check methods compare stored values with a value returned by a helper.
 */
package su.ixneren.oneblock.common.generator;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.nbt.NBTTagCompound;
import su.ixneren.oneblock.common.generator.data.Booster;
import su.ixneren.oneblock.common.generator.data.Stage;
import su.ixneren.oneblock.common.generator.data.StageEntry;
import su.ixneren.oneblock.common.generator.data.StageProgress;

public class GeneratorData {
    private static final String[] decodedStrings;

    public Map<Integer, StageProgress> progressByStage;
    public int blockCount;
    public Stage currentStage;
    public StageEntry currentEntry;
    public StageEntry nextEntry;

    /**
     * Reads tagged values from the compound in a fixed order. The progress map and the stage are
     * set first, because the entry lookup further down reads both.
     */
    public void readFromNBT(NBTTagCompound nbt) {
        long id = 19778153715155L;
        String serialized = readString(nbt, decodeString(170653140 + 31880, -170653140 - 31688, (int) id),
                -7704867037171321851L, id);
        // When this flag is true, the whole block guarded below is skipped, and only the progress
        // map, the count, the position and the sixth value are read.
        boolean skip = isFlagSet(-7703874334043754062L, id);
        // Entries are separated by ';' and their three numbers by ':'
        forEachPart(streamOf(splitBySemicolon(serialized, ";", -7731133925057366117L, id),
                        -7742005875903189530L,
                        id),
                (Consumer<String>) s -> {
                    // An entry such as "3:10:40" yields three pieces at indexes 0, 1 and 2. The
                    // first becomes the map key and the other two become the StageProgress
                    // arguments. If a piece has fewer than three parts, reading entry[1] or
                    // entry[2] throws ArrayIndexOutOfBoundsException.
                    long key = 68453556098053L;
                    String[] entry = splitByColon(s, ":", 1541164656411637325L, key);
                    int stageId = parseIndexA(entry[0], 1467779446240873171L, key);
                    int first = parseIndexB(entry[1], 1467779446240873171L, key);
                    int second = parseIndexC(entry[2], 1467779446240873171L, key);

                    putEntry(getEntries(this, 1485327737083401747L, key), boxInt(stageId, 1513061000940414976L, key), new StageProgress(first, second), 1493554244499066606L, key);
                }, -7671384774279931554L, id);
        // The integer read under this key is passed straight to setCount, with no range check.
        setCount(this, (readInt(nbt, (decodeString(170653140 + 31856, 170653140 + 14015, (int) id)), -7691851212103789183L,
                id)), -7670716705910405296L, id);
        // The raw value read from the compound is converted through positionOf before it is
        // stored. The null check below reads this stored result.
        setPosition(this, positionOf(
                        readVersion(nbt, decodeString(170653140 + 31866, 170653140 + 30889, (int) id), -7691851212103789183L,
                                id)
                        , -7737212633855753992L,
                        id),
                -7666147829577784126L,
                id);
        if (!skip) {
            // Both values must be non-null before the lookup, because the key is derived from one
            // and the search runs in the other.
            if (getPosition(this, -7666147829577784126L, id) != null
                    && getRecords(this, -7689089270932138043L, id) != null) {
                // The lookup key is the boxed result of sizeOf applied to the current value, so a
                // record is found only if the map holds that exact key.
                StageProgress progress = (StageProgress) findEntry(
                        getIndex(this, -7689089270932138043L, id),
                        boxIndex(sizeOf(getCurrent(this, -7666147829577784126L, id), -7688900638180819676L, id),
                                -7698526119708169770L,
                                id), -7743536150032026555L,
                        id);
                // With no record for that key, setEntry is not called and the entry keeps its
                // previous value.
                if (progress != null) {
                    setEntry(
                            this,
                            makeEntry(getHeader(this, -7666147829577784126L, id),
                                    countOf(boxTotal(readTotal((StageProgress) pickEntry(getCache(this, -7689089270932138043L, id),
                                                    boxSize(readSize(getRoot(this, -7666147829577784126L, id), -7688900638180819676L, id),
                                                            -7698526119708169770L, id),
                                                    -7743536150032026555L, id), -7715332942844202765L, id),
                                            -7698526119708169770L, id), -7723853600950339970L, id),
                                    -7682158808645244810L, id),
                            -7686859388478151890L,
                            id);
                }
            }
            // Runs whether or not a record was found. It combines the current value with the
            // fallback entry, which may be the one setEntry just stored.
            storeEntry(
                    this,
                    mergeEntry(getLeft(this, -7666147829577784126L, id),
                            getFallback(this, -7686859388478151890L, id), -7657005827786677282L,
                            id),
                    -7736491170632849487L,
                    id);
            // Five further tagged values are read and applied one after another, each under its
            // own key and through its own setter.
            applyDelta(
                    this,
                    readFirst(nbt, (decodeString(170653140 + 31855, -170653140 + -(char) -31947, (int) id)), -7759369951376884267L,
                            id)
                    , -7741789918193331472L,
                    id);
            applySecond(
                    this,
                    readSecond(nbt, (decodeString(170653140 + 31853, 170653140 + (char) -32551, (int) id)), -7759369951376884267L,
                            id),
                    -7762225110845683641L,
                    id);
            applyThird(
                    this,
                    readThird(nbt, (decodeString(170653140 + 31857, 170653140 + (char) -31073, (int) id)), -7759369951376884267L,
                            id),
                    -7686658390001396718L,
                    id);
            applyFourth(
                    this,
                    readFourth(nbt, (decodeString(170653140 + 31878, 170653140 + 26718, (int) id)), -7759369951376884267L,
                            id),
                    -7676759475998705357L,
                    id);
            applyFifth(
                    this,
                    readFifth(nbt, (decodeString(170653140 + 31882, 170653140 + 13996, (int) id)), -7759369951376884267L,
                            id),
                    -7656650722294732710L,
                    id);
        }
        // Sits outside the guarded block, so this value is applied even when the flag skipped the
        // others.
        applySixth(this, readSixth(nbt, decodeString(170653140 + 31863, 170653140 + 29991, (int) id), -7759369951376884267L,
                id),
                -7757534133308580372L, id);
    }

    /**
     * Sets three values for a booster, choosing the group by its name. The third value of each
     * group is the sum of the other two parts. For example, a start of 1000 and a product of 600
     * give 1600.
     */
    public void applyBooster(Booster record) {
        long id = 75196215855479L;
        boolean skip = isEnabled(698623654455225622L, id);
        boolean matched = matches(nameOf(record, 610316410960704029L, id),
                decodeString(71564220 - 3280, -71564220 - -17047, (int) id),
                717638749786379616L,
                id);
        // When the flag is true, nothing in this block runs, and the result of the first name
        // comparison goes straight to the second branch below.
        if (!skip) {
            if (matched) {
                resetOne(
                        this,
                        mixKey(709367415091433394L, id),
                        588835246150864468L,
                        id);
                // The second value is the record's length scaled by a constant multiplier.
                resetTwo(this, lengthOf(record, 701037674580438979L, id) * decodeLong(5615, 0x561c3765a20df51fL ^ id),
                        718277362136860854L,
                        id);
                resetThree(
                        this,
                        sumA(this, 588835246150864468L, id) + sumB(this, 718277362136860854L, id),
                        640457810743825635L,
                        id);
                // Returning here keeps the second name comparison and its three setters from
                // running after the first group has been set.
                return;
            }
            matched = matchesAgain(nameAgain(record, 610316410960704029L, id), decodeString(71564220 - 3261, -71564220 - -16623, (int) id), 717638749786379616L, id);
        }
        if (matched) {
            resetFour(this, mixOther(709367415091433394L, id), 707907852879275415L, id);
            resetFive(this, lengthA(record, 701037674580438979L, id) * decodeLong(2798, 0x2a297a077f18ea1fL ^ id), 655917110778524926L,
                    id);
            // Recomputes the length product rather than reading back the value just stored by
            // resetFive, so both come from the same record and multiplier.
            resetSix(this,
                    sumC(this, 707907852879275415L, id) + lengthB(record, 701037674580438979L, id) * decodeLong(2798, 0x2a297a077f18ea1fL ^ id),
                    645112409849266504L, id);
        }
    }

    /**
     * Returns whether the value tied to the booster's name is still ahead of the helper's value. A
     * name that matches neither string gives false.
     */
    public boolean isBoosterActive(Booster rec) {
        long nodeId = 57189672138299L;
        boolean skip = isNegative(-5260640993915006374L, nodeId);
        boolean matched = matchesThird(labelOf(rec, -5245506184826532527L, nodeId),
                decodeString(2112324120 + (char) -12394, -2112324120 + -(char) -22864, (int) nodeId), -5279941953554142676L, nodeId);
        // With the flag set, the result is just whether the name matched the first string, and no
        // stored value is compared.
        if (skip) {
            return matched;
        }
        // The first name is checked against one stored value through readValue, and the second
        // name against another through readValueAgain.
        if (matched) {
            return (mixOne(-5290500824925425410L, nodeId) < readValue(this, -5210897194400797777L, nodeId));
        }
        if (!matchesFourth(labelAgain(rec, -5245506184826532527L, nodeId),
                decodeString(2112324120 + (char) -12401, -2112324120 + -(char) -13789, (int) nodeId), -5279941953554142676L, nodeId))
            return false;
        return mixTwo(-5290500824925425410L, nodeId) < readValueAgain(this, -5206277503178981884L, nodeId);
    }

    public boolean isFirstBoostActive() {
        long id = 50500072511744L;
        boolean skip = flagA(1857008125713005921L, id);
        long value = readCount(this, 1771099318319350932L, id);
        long now = mixThree(1850773193302548421L, id);
        // Normally this is true only when the stored value is strictly greater. A value of 5000
        // against 4000 gives true, and 4000 against 4000 gives false. With the flag set, any
        // difference counts.
        return skip ? value != now : value > now;
    }

    /**
     * Same rule as isFirstBoostActive, applied to the second stored value.
     */
    public boolean isSecondBoostActive() {
        long id = 55907569209657L;
        boolean skip = flagB(-7927333459573557928L, id);
        long value = readTotalValue(this, -8017092424399415034L, id);
        long now = mixFour(-7956071237473363972L, id);
        return skip ? value != now : value > now;
    }

    /**
     * Stores all eleven arguments through separate initialisers in parameter order, with no
     * validation, so nulls and negative longs are kept as given.
     */
    public GeneratorData(Map<Integer, StageProgress> progressByStage, int blockCount, Stage currentStage,
                     StageEntry currentEntry, StageEntry nextEntry,
                     long firstStart, long firstDuration, long firstEnd, long secondStart, long secondDuration, long secondEnd) {
        long id = 36050800830916L;

        initEntries(this, progressByStage, 7592487599087578066L, id);
        initIndex(this, blockCount, 7609696857596410695L, id);
        initRoot(this, currentStage, 7605293475983825109L, id);
        initFirst(this, currentEntry, 7585745303733329721L, id);
        initSecond(this, nextEntry, 7545015298441960358L, id);
        initValueOne(this, firstStart, 7536934655939587815L, id);
        initValueTwo(this, firstDuration, 7585383242875676677L, id);
        initValueThree(this, firstEnd, 7516569720361055312L, id);
        initValueFour(this, secondStart, 7593520713320187172L, id);
        initValueFive(this, secondDuration, 7613666712933405773L, id);
        initValueSix(this, secondEnd, 7512148196723941883L, id);
    }
}
