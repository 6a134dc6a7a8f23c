/*
 * Converts a SyncGeneratorQueueS2C packet to and from a Netty ByteBuf as a fixed sequence: the
 * generator position, then a length-prefixed array of block entries. Each public entry point hands
 * off through a Generic method to a Concretic one that writes or reads the fields, so writing and
 * reading mirror each other step for step. The Int, Short and Byte helpers are not defined in this
 * class, so they come from the ISerializer interface. A change to the field order on one side must
 * be made on the other, or the reader will consume bytes in the wrong place.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = SyncGeneratorQueueS2C.class)
public class SyncGeneratorQueueS2CSerializer implements ISerializer<SyncGeneratorQueueS2C> {
    @Override
    public void serialize(SyncGeneratorQueueS2C value, ByteBuf acc) {
        serialize_SyncGeneratorQueueS2C_Generic(value, acc);
    }

    @Override
    public SyncGeneratorQueueS2C unserialize(ByteBuf buf) {
        return unserialize_SyncGeneratorQueueS2C_Generic(buf);
    }

    void serialize_GeneratorLightBlockData_Generic(GeneratorLightBlockData value, ByteBuf acc) {
        serialize_GeneratorLightBlockData_Concretic(value, acc);
    }

    GeneratorLightBlockData unserialize_GeneratorLightBlockData_Generic(ByteBuf buf) {
        return unserialize_GeneratorLightBlockData_Concretic(buf);
    }

    /**
     * Each block entry is a short id followed by one byte of meta, with no per-entry length, so
     * entries are only found by reading them in sequence.
     */
    void serialize_GeneratorLightBlockData_Concretic(GeneratorLightBlockData value, ByteBuf acc) {
        serialize_Short_Generic(value.blockId, acc);
        serialize_Byte_Generic(value.metaByte, acc);
    }

    GeneratorLightBlockData unserialize_GeneratorLightBlockData_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the short is read before the
        // byte, matching the write order.
        GeneratorLightBlockData value = new GeneratorLightBlockData(unserialize_Short_Generic(buf), unserialize_Byte_Generic(buf));
        return value;
    }

    void serialize_ArrayGeneratorLightBlockData_Generic(GeneratorLightBlockData[] value, ByteBuf acc) {
        // The count is written first so the reader knows how many entries follow; an empty array
        // writes only this count.
        acc.writeInt(value.length);
        for (GeneratorLightBlockData e : value) {
            serialize_GeneratorLightBlockData_Generic(e, acc);
        }
    }

    GeneratorLightBlockData[] unserialize_ArrayGeneratorLightBlockData_Generic(ByteBuf buf) {
        // A negative count read here makes the array allocation throw NegativeArraySizeException.
        int size = buf.readInt();
        GeneratorLightBlockData value[] = new GeneratorLightBlockData[size];
        for (int i = 0; i < size; i++) {
            GeneratorLightBlockData e = unserialize_GeneratorLightBlockData_Generic(buf);
            value[i] = e;
        }
        return value;
    }

    void serialize_SyncGeneratorQueueS2C_Generic(SyncGeneratorQueueS2C value, ByteBuf acc) {
        serialize_SyncGeneratorQueueS2C_Concretic(value, acc);
    }

    SyncGeneratorQueueS2C unserialize_SyncGeneratorQueueS2C_Generic(ByteBuf buf) {
        return unserialize_SyncGeneratorQueueS2C_Concretic(buf);
    }

    void serialize_SyncGeneratorQueueS2C_Concretic(SyncGeneratorQueueS2C value, ByteBuf acc) {
        serialize_PositionLightData_Generic(value.getPosition(), acc);
        serialize_ArrayGeneratorLightBlockData_Generic(value.getQueue(), acc);
    }

    SyncGeneratorQueueS2C unserialize_SyncGeneratorQueueS2C_Concretic(ByteBuf buf) {
        // The position is read before the array because the writer puts it first.
        SyncGeneratorQueueS2C value = new SyncGeneratorQueueS2C(unserialize_PositionLightData_Generic(buf), unserialize_ArrayGeneratorLightBlockData_Generic(buf));
        return value;
    }

    void serialize_PositionLightData_Generic(PositionLightData value, ByteBuf acc) {
        serialize_PositionLightData_Concretic(value, acc);
    }

    PositionLightData unserialize_PositionLightData_Generic(ByteBuf buf) {
        return unserialize_PositionLightData_Concretic(buf);
    }

    void serialize_PositionLightData_Concretic(PositionLightData value, ByteBuf acc) {
        serialize_Int_Generic(value.getX(), acc);
        serialize_Byte_Generic(value.getYByte(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf) {
        PositionLightData value = new PositionLightData(unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
