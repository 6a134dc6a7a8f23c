/*
 * Turns a SyncGenS2C packet into bytes on a Netty ByteBuf and back, bound to that packet by
 * @SerializerMark. serialize writes the position, then the GeneratorStatistic with its mines,
 * levels, block and mob lists, then the GeneratorSettings map. Each type's writer calls its
 * fields' writers in a fixed order, and unserialize walks the same tree and must read in exactly
 * that order, because the buffer carries no field names. Each type has a _Generic entry that hands
 * off to a _Concretic method that touches the fields. Only GeneratorLevel adds a byte tag, to tell
 * its two forms apart, and the class keeps no state between calls.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.data.GeneratorMobData;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = SyncGenS2C.class)
public class SyncGenS2CSerializer implements ISerializer<SyncGenS2C> {
    /**
     * Writes the whole packet into acc starting at the current writer position, so unserialize
     * must be given a buffer positioned at this same first byte.
     */
    public void serialize(SyncGenS2C value, ByteBuf acc) {
        this.serialize_SyncGenS2C_Generic(value, acc);
    }

    /**
     * Reads back in the order serialize wrote; changing one writer without its matching reader
     * shifts every later field and misreads the rest of the packet.
     */
    public SyncGenS2C unserialize(ByteBuf buf) {
        return this.unserialize_SyncGenS2C_Generic(buf);
    }

    /**
     * Writes a 4-byte count with writeInt, then each entry back to back; for a list of 2 blocks
     * that is the count 2 followed by two runs of id, meta, iconID, iconMeta, chance.
     */
    void serialize_ArrayList_of_GeneratorBlockData_Generic(ArrayList<GeneratorBlockData> value, ByteBuf acc) {
        acc.writeInt(value.size());
        Iterator<GeneratorBlockData> iterator = value.iterator();

        while(iterator.hasNext()) {
            GeneratorBlockData e = iterator.next();
            this.serialize_GeneratorBlockData_Generic(e, acc);
        }

    }

    /**
     * Reads the count, then that many entries into a new list; a count of 0 or below skips the
     * loop and yields an empty list rather than failing.
     */
    ArrayList<GeneratorBlockData> unserialize_ArrayList_of_GeneratorBlockData_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList();

        for(int i = 0; i < size; ++i) {
            GeneratorBlockData e = this.unserialize_GeneratorBlockData_Generic(buf);
            value.add(e);
        }

        return value;
    }

    /**
     * Same layout as the block list: a 4-byte count, then each mob's id, displayName, chance and
     * icon.
     */
    void serialize_ArrayList_of_GeneratorMobData_Generic(ArrayList<GeneratorMobData> value, ByteBuf acc) {
        acc.writeInt(value.size());
        Iterator<GeneratorMobData> iterator = value.iterator();

        while(iterator.hasNext()) {
            GeneratorMobData e = iterator.next();
            this.serialize_GeneratorMobData_Generic(e, acc);
        }

    }

    /**
     * Counterpart of the mob list writer; a count of 0 or less gives an empty list, and each call
     * returns a new list.
     */
    ArrayList<GeneratorMobData> unserialize_ArrayList_of_GeneratorMobData_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList();

        for(int i = 0; i < size; ++i) {
            GeneratorMobData e = this.unserialize_GeneratorMobData_Generic(buf);
            value.add(e);
        }

        return value;
    }

    /**
     * Writes the entry count, then key and level for each entry in the map's own iteration order;
     * the reader does not depend on that order because it rebuilds into a HashMap.
     */
    void serialize_Map_of_Int_GeneratorLevel_Generic(Map<Integer, GeneratorLevel> value, ByteBuf acc) {
        acc.writeInt(value.size());
        Iterator<Entry<Integer, GeneratorLevel>> iterator = value.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<Integer, GeneratorLevel> entry = iterator.next();
            Integer k = entry.getKey();
            GeneratorLevel v = entry.getValue();
            // Key before value, and each level carries its own tag byte from
            // serialize_GeneratorLevel_Generic, so empty and full levels can be mixed in one map.
            this.serialize_Int_Generic(k, acc);
            this.serialize_GeneratorLevel_Generic(v, acc);
        }

    }

    /**
     * Duplicate keys in the stream collapse: put keeps the last level read for a key, so the map
     * can end up smaller than the count that was read.
     */
    Map<Integer, GeneratorLevel> unserialize_Map_of_Int_GeneratorLevel_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap value = new HashMap();

        for(int i = 0; i < size; ++i) {
            Integer k = this.unserialize_Int_Generic(buf);
            GeneratorLevel v = this.unserialize_GeneratorLevel_Generic(buf);
            value.put(k, v);
        }

        return value;
    }

    /**
     * Same count-then-pairs layout, pairing an Integer key with a GeneratorLevelBlocks value of
     * two ints.
     */
    void serialize_Map_of_Int_GeneratorLevelBlocks_Generic(Map<Integer, GeneratorLevelBlocks> value, ByteBuf acc) {
        acc.writeInt(value.size());
        Iterator<Entry<Integer, GeneratorLevelBlocks>> iterator = value.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<Integer, GeneratorLevelBlocks> entry = iterator.next();
            Integer k = entry.getKey();
            GeneratorLevelBlocks v = entry.getValue();
            this.serialize_Int_Generic(k, acc);
            this.serialize_GeneratorLevelBlocks_Generic(v, acc);
        }

    }

    /**
     * Rebuilt as a HashMap; a repeated key keeps the last value read, and a count of 0 or less
     * gives an empty map.
     */
    Map<Integer, GeneratorLevelBlocks> unserialize_Map_of_Int_GeneratorLevelBlocks_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap value = new HashMap();

        for(int i = 0; i < size; ++i) {
            Integer k = this.unserialize_Int_Generic(buf);
            GeneratorLevelBlocks v = this.unserialize_GeneratorLevelBlocks_Generic(buf);
            value.put(k, v);
        }

        return value;
    }

    /**
     * Each key is written as a full GeneratorSetting record, with all eight of its fields and not
     * just an id, followed by its Boolean.
     */
    void serialize_Map_of_GeneratorSetting_Boolean_Generic(Map<GeneratorSetting, Boolean> value, ByteBuf acc) {
        acc.writeInt(value.size());
        Iterator<Entry<GeneratorSetting, Boolean>> iterator = value.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<GeneratorSetting, Boolean> entry = iterator.next();
            GeneratorSetting k = entry.getKey();
            Boolean v = entry.getValue();
            this.serialize_GeneratorSetting_Generic(k, acc);
            this.serialize_Boolean_Generic(v, acc);
        }

    }

    /**
     * Each key is a freshly built GeneratorSetting, so whether two entries merge, and whether a
     * lookup with another setting object finds a value, depends on GeneratorSetting's equals and
     * hashCode.
     */
    Map<GeneratorSetting, Boolean> unserialize_Map_of_GeneratorSetting_Boolean_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap value = new HashMap();

        for(int i = 0; i < size; ++i) {
            GeneratorSetting k = this.unserialize_GeneratorSetting_Generic(buf);
            Boolean v = this.unserialize_Boolean_Generic(buf);
            value.put(k, v);
        }

        return value;
    }

    void serialize_GeneratorSettings_Generic(GeneratorSettings value, ByteBuf acc) {
        this.serialize_GeneratorSettings_Concretic(value, acc);
    }

    GeneratorSettings unserialize_GeneratorSettings_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorSettings_Concretic(buf);
    }

    /**
     * GeneratorSettings goes onto the wire as its settingsValues map alone; no other field of it
     * is written.
     */
    void serialize_GeneratorSettings_Concretic(GeneratorSettings value, ByteBuf acc) {
        this.serialize_Map_of_GeneratorSetting_Boolean_Generic(value.settingsValues, acc);
    }

    /**
     * Builds GeneratorSettings with its no-argument constructor, then replaces settingsValues with
     * the decoded map; anything else the constructor sets stays as constructed.
     */
    GeneratorSettings unserialize_GeneratorSettings_Concretic(ByteBuf buf) {
        GeneratorSettings value = new GeneratorSettings();
        value.settingsValues = this.unserialize_Map_of_GeneratorSetting_Boolean_Generic(buf);
        return value;
    }

    void serialize_GeneratorStatistic_Generic(GeneratorStatistic value, ByteBuf acc) {
        this.serialize_GeneratorStatistic_Concretic(value, acc);
    }

    GeneratorStatistic unserialize_GeneratorStatistic_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorStatistic_Concretic(buf);
    }

    /**
     * The field order here defines the statistic block: unlockedMines, blocksMined, currentMine,
     * currentLevel, nextLevel, then the start, duration and end times of the drop booster and then
     * of the upgrade booster. The reader below must keep the same order.
     */
    void serialize_GeneratorStatistic_Concretic(GeneratorStatistic value, ByteBuf acc) {
        this.serialize_Map_of_Int_GeneratorLevelBlocks_Generic(value.unlockedMines, acc);
        this.serialize_Int_Generic(value.blocksMined, acc);
        this.serialize_GeneratorMine_Generic(value.currentMine, acc);
        // Both levels go through the tagged writer, so either may be a GeneratorLevelEmpty, which
        // then takes only its one tag byte.
        this.serialize_GeneratorLevel_Generic(value.currentLevel, acc);
        this.serialize_GeneratorLevel_Generic(value.nextLevel, acc);
        this.serialize_Long_Generic(value.dropBoosterStartTime, acc);
        this.serialize_Long_Generic(value.dropBoosterDuration, acc);
        this.serialize_Long_Generic(value.dropBoosterEndTime, acc);
        this.serialize_Long_Generic(value.upgradeBoosterStartTime, acc);
        this.serialize_Long_Generic(value.upgradeBoosterDuration, acc);
        this.serialize_Long_Generic(value.upgradeBoosterEndTime, acc);
    }

    /**
     * Mirror of the writer: each assignment consumes the next field from buf, so reordering any
     * line desynchronizes every field after it.
     */
    GeneratorStatistic unserialize_GeneratorStatistic_Concretic(ByteBuf buf) {
        GeneratorStatistic value = new GeneratorStatistic();
        value.unlockedMines = this.unserialize_Map_of_Int_GeneratorLevelBlocks_Generic(buf);
        value.blocksMined = this.unserialize_Int_Generic(buf);
        value.currentMine = this.unserialize_GeneratorMine_Generic(buf);
        value.currentLevel = this.unserialize_GeneratorLevel_Generic(buf);
        value.nextLevel = this.unserialize_GeneratorLevel_Generic(buf);
        value.dropBoosterStartTime = this.unserialize_Long_Generic(buf);
        value.dropBoosterDuration = this.unserialize_Long_Generic(buf);
        value.dropBoosterEndTime = this.unserialize_Long_Generic(buf);
        value.upgradeBoosterStartTime = this.unserialize_Long_Generic(buf);
        value.upgradeBoosterDuration = this.unserialize_Long_Generic(buf);
        value.upgradeBoosterEndTime = this.unserialize_Long_Generic(buf);
        return value;
    }

    void serialize_GeneratorBlockData_Generic(GeneratorBlockData value, ByteBuf acc) {
        this.serialize_GeneratorBlockData_Concretic(value, acc);
    }

    GeneratorBlockData unserialize_GeneratorBlockData_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorBlockData_Concretic(buf);
    }

    /**
     * Block entry: id and meta, then iconID and iconMeta, then chance.
     */
    void serialize_GeneratorBlockData_Concretic(GeneratorBlockData value, ByteBuf acc) {
        this.serialize_String_Generic(value.id, acc);
        this.serialize_Int_Generic(value.meta, acc);
        this.serialize_String_Generic(value.iconID, acc);
        this.serialize_Int_Generic(value.iconMeta, acc);
        this.serialize_Int_Generic(value.chance, acc);
    }

    GeneratorBlockData unserialize_GeneratorBlockData_Concretic(ByteBuf buf) {
        GeneratorBlockData value = new GeneratorBlockData();
        value.id = this.unserialize_String_Generic(buf);
        value.meta = this.unserialize_Int_Generic(buf);
        value.iconID = this.unserialize_String_Generic(buf);
        value.iconMeta = this.unserialize_Int_Generic(buf);
        value.chance = this.unserialize_Int_Generic(buf);
        return value;
    }

    /**
     * GeneratorLevelEmpty is a subtype of GeneratorLevel, so it has to be tested first; testing
     * GeneratorLevel first would match empty levels too and send them with full fields under tag
     * 1.
     */
    void serialize_GeneratorLevel_Generic(GeneratorLevel value, ByteBuf acc) {
        if (value instanceof GeneratorLevelEmpty) {
            // Tag 0 marks the empty form; its body writes nothing, so an empty level costs exactly
            // one byte.
            acc.writeByte(0);
            this.serialize_GeneratorLevelEmpty_Concretic((GeneratorLevelEmpty)value, acc);
        } else {
            // For a non-null value this test never fails, so only null gets here, and it throws
            // instead of writing a tag.
            if (!(value instanceof GeneratorLevel)) {
                throw new IllegalStateException("Unexpected implementation of su.ixneren.oneblock.common.generator.data.GeneratorLevel: " + value.getClass().getName());
            }

            // Tag 1: any other GeneratorLevel, including a subclass other than
            // GeneratorLevelEmpty, is written with the plain GeneratorLevel fields and read back
            // as a plain GeneratorLevel.
            acc.writeByte(1);
            this.serialize_GeneratorLevel_Concretic(value, acc);
        }

    }

    GeneratorLevel unserialize_GeneratorLevel_Generic(ByteBuf buf) {
        // The tag byte picks the decoder; any value other than 0 or 1 means the stream is out of
        // step, and decoding stops with IllegalStateException.
        byte concreteIndex = buf.readByte();
        if (concreteIndex == 0) {
            return this.unserialize_GeneratorLevelEmpty_Concretic(buf);
        } else if (concreteIndex == 1) {
            return this.unserialize_GeneratorLevel_Concretic(buf);
        } else {
            throw new IllegalStateException("Unexpected implementation of su.ixneren.oneblock.common.generator.data.GeneratorLevel: concreteIndex = " + concreteIndex);
        }
    }

    /**
     * Body after tag 1: five ints (id, blocksRequired, upgradeCost, fastUpgradeCost, nextLevel),
     * the block list, chanceMobSpawn, then the mob list. Here nextLevel is a plain int, unlike the
     * tagged level in GeneratorStatistic.
     */
    void serialize_GeneratorLevel_Concretic(GeneratorLevel value, ByteBuf acc) {
        this.serialize_Int_Generic(value.id, acc);
        this.serialize_Int_Generic(value.blocksRequired, acc);
        this.serialize_Int_Generic(value.upgradeCost, acc);
        this.serialize_Int_Generic(value.fastUpgradeCost, acc);
        this.serialize_Int_Generic(value.nextLevel, acc);
        this.serialize_ArrayList_of_GeneratorBlockData_Generic(value.blocks, acc);
        this.serialize_Int_Generic(value.chanceMobSpawn, acc);
        this.serialize_ArrayList_of_GeneratorMobData_Generic(value.mobs, acc);
    }

    /**
     * Reads in the writer's order into a new GeneratorLevel; each nested list reads its own count
     * inline before its entries.
     */
    GeneratorLevel unserialize_GeneratorLevel_Concretic(ByteBuf buf) {
        GeneratorLevel value = new GeneratorLevel();
        value.id = this.unserialize_Int_Generic(buf);
        value.blocksRequired = this.unserialize_Int_Generic(buf);
        value.upgradeCost = this.unserialize_Int_Generic(buf);
        value.fastUpgradeCost = this.unserialize_Int_Generic(buf);
        value.nextLevel = this.unserialize_Int_Generic(buf);
        value.blocks = this.unserialize_ArrayList_of_GeneratorBlockData_Generic(buf);
        value.chanceMobSpawn = this.unserialize_Int_Generic(buf);
        value.mobs = this.unserialize_ArrayList_of_GeneratorMobData_Generic(buf);
        return value;
    }

    void serialize_GeneratorLevelBlocks_Generic(GeneratorLevelBlocks value, ByteBuf acc) {
        this.serialize_GeneratorLevelBlocks_Concretic(value, acc);
    }

    GeneratorLevelBlocks unserialize_GeneratorLevelBlocks_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorLevelBlocks_Concretic(buf);
    }

    /**
     * Two ints, level then blocks, with no count or tag.
     */
    void serialize_GeneratorLevelBlocks_Concretic(GeneratorLevelBlocks value, ByteBuf acc) {
        this.serialize_Int_Generic(value.level, acc);
        this.serialize_Int_Generic(value.blocks, acc);
    }

    GeneratorLevelBlocks unserialize_GeneratorLevelBlocks_Concretic(ByteBuf buf) {
        GeneratorLevelBlocks value = new GeneratorLevelBlocks();
        value.level = this.unserialize_Int_Generic(buf);
        value.blocks = this.unserialize_Int_Generic(buf);
        return value;
    }

    void serialize_GeneratorLevelEmpty_Generic(GeneratorLevelEmpty value, ByteBuf acc) {
        this.serialize_GeneratorLevelEmpty_Concretic(value, acc);
    }

    GeneratorLevelEmpty unserialize_GeneratorLevelEmpty_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorLevelEmpty_Concretic(buf);
    }

    /**
     * Writes nothing; the tag byte written by serialize_GeneratorLevel_Generic alone identifies
     * the empty form.
     */
    void serialize_GeneratorLevelEmpty_Concretic(GeneratorLevelEmpty value, ByteBuf acc) {
    }

    /**
     * Consumes no bytes and returns a new GeneratorLevelEmpty on each read.
     */
    GeneratorLevelEmpty unserialize_GeneratorLevelEmpty_Concretic(ByteBuf buf) {
        GeneratorLevelEmpty value = new GeneratorLevelEmpty();
        return value;
    }

    void serialize_GeneratorMine_Generic(GeneratorMine value, ByteBuf acc) {
        this.serialize_GeneratorMine_Concretic(value, acc);
    }

    GeneratorMine unserialize_GeneratorMine_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorMine_Concretic(buf);
    }

    /**
     * Mine record: id, displayName, blocksRequired, unlockCost, fastUnlockCost, backgroundImage,
     * then the levels map, where each value carries its own level tag.
     */
    void serialize_GeneratorMine_Concretic(GeneratorMine value, ByteBuf acc) {
        this.serialize_Int_Generic(value.id, acc);
        this.serialize_String_Generic(value.displayName, acc);
        this.serialize_Int_Generic(value.blocksRequired, acc);
        this.serialize_Int_Generic(value.unlockCost, acc);
        this.serialize_Int_Generic(value.fastUnlockCost, acc);
        this.serialize_String_Generic(value.backgroundImage, acc);
        this.serialize_Map_of_Int_GeneratorLevel_Generic(value.levels, acc);
    }

    GeneratorMine unserialize_GeneratorMine_Concretic(ByteBuf buf) {
        GeneratorMine value = new GeneratorMine();
        value.id = this.unserialize_Int_Generic(buf);
        value.displayName = this.unserialize_String_Generic(buf);
        value.blocksRequired = this.unserialize_Int_Generic(buf);
        value.unlockCost = this.unserialize_Int_Generic(buf);
        value.fastUnlockCost = this.unserialize_Int_Generic(buf);
        value.backgroundImage = this.unserialize_String_Generic(buf);
        value.levels = this.unserialize_Map_of_Int_GeneratorLevel_Generic(buf);
        return value;
    }

    void serialize_GeneratorMobData_Generic(GeneratorMobData value, ByteBuf acc) {
        this.serialize_GeneratorMobData_Concretic(value, acc);
    }

    GeneratorMobData unserialize_GeneratorMobData_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorMobData_Concretic(buf);
    }

    /**
     * Mob entry: id, displayName, chance, icon.
     */
    void serialize_GeneratorMobData_Concretic(GeneratorMobData value, ByteBuf acc) {
        this.serialize_String_Generic(value.id, acc);
        this.serialize_String_Generic(value.displayName, acc);
        this.serialize_Int_Generic(value.chance, acc);
        this.serialize_String_Generic(value.icon, acc);
    }

    GeneratorMobData unserialize_GeneratorMobData_Concretic(ByteBuf buf) {
        GeneratorMobData value = new GeneratorMobData();
        value.id = this.unserialize_String_Generic(buf);
        value.displayName = this.unserialize_String_Generic(buf);
        value.chance = this.unserialize_Int_Generic(buf);
        value.icon = this.unserialize_String_Generic(buf);
        return value;
    }

    void serialize_GeneratorSetting_Generic(GeneratorSetting value, ByteBuf acc) {
        this.serialize_GeneratorSetting_Concretic(value, acc);
    }

    GeneratorSetting unserialize_GeneratorSetting_Generic(ByteBuf buf) {
        return this.unserialize_GeneratorSetting_Concretic(buf);
    }

    /**
     * Setting record: five Strings, then defaultValue, then sort, with description last.
     */
    void serialize_GeneratorSetting_Concretic(GeneratorSetting value, ByteBuf acc) {
        this.serialize_String_Generic(value.id, acc);
        this.serialize_String_Generic(value.displayName, acc);
        this.serialize_String_Generic(value.accessText, acc);
        this.serialize_String_Generic(value.accessPermission, acc);
        this.serialize_String_Generic(value.iconText, acc);
        this.serialize_Boolean_Generic(value.defaultValue, acc);
        this.serialize_Int_Generic(value.sort, acc);
        this.serialize_String_Generic(value.description, acc);
    }

    GeneratorSetting unserialize_GeneratorSetting_Concretic(ByteBuf buf) {
        GeneratorSetting value = new GeneratorSetting();
        value.id = this.unserialize_String_Generic(buf);
        value.displayName = this.unserialize_String_Generic(buf);
        value.accessText = this.unserialize_String_Generic(buf);
        value.accessPermission = this.unserialize_String_Generic(buf);
        value.iconText = this.unserialize_String_Generic(buf);
        value.defaultValue = this.unserialize_Boolean_Generic(buf);
        value.sort = this.unserialize_Int_Generic(buf);
        value.description = this.unserialize_String_Generic(buf);
        return value;
    }

    void serialize_SyncGenS2C_Generic(SyncGenS2C value, ByteBuf acc) {
        this.serialize_SyncGenS2C_Concretic(value, acc);
    }

    SyncGenS2C unserialize_SyncGenS2C_Generic(ByteBuf buf) {
        return this.unserialize_SyncGenS2C_Concretic(buf);
    }

    /**
     * The packet body is taken through the three getters in this order, and the reader depends on
     * that order.
     */
    void serialize_SyncGenS2C_Concretic(SyncGenS2C value, ByteBuf acc) {
        this.serialize_PositionLightData_Generic(value.getPosition(), acc);
        this.serialize_GeneratorStatistic_Generic(value.getStatistic(), acc);
        this.serialize_GeneratorSettings_Generic(value.getSettings(), acc);
    }

    SyncGenS2C unserialize_SyncGenS2C_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the reads run in the written
        // order: position, statistic, settings. Moving an argument would misread the buffer.
        SyncGenS2C value = new SyncGenS2C(this.unserialize_PositionLightData_Generic(buf), this.unserialize_GeneratorStatistic_Generic(buf), this.unserialize_GeneratorSettings_Generic(buf));
        return value;
    }

    void serialize_PositionLightData_Generic(PositionLightData value, ByteBuf acc) {
        this.serialize_PositionLightData_Concretic(value, acc);
    }

    PositionLightData unserialize_PositionLightData_Generic(ByteBuf buf) {
        return this.unserialize_PositionLightData_Concretic(buf);
    }

    /**
     * Position: x as an int, y as the byte from getYByte, z as an int.
     */
    void serialize_PositionLightData_Concretic(PositionLightData value, ByteBuf acc) {
        this.serialize_Int_Generic(value.getX(), acc);
        this.serialize_Byte_Generic(value.getYByte(), acc);
        this.serialize_Int_Generic(value.getZ(), acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf) {
        // Arguments evaluate left to right, matching the written order of x, the y byte, then z.
        PositionLightData value = new PositionLightData(this.unserialize_Int_Generic(buf), this.unserialize_Byte_Generic(buf), this.unserialize_Int_Generic(buf));
        return value;
    }
}
