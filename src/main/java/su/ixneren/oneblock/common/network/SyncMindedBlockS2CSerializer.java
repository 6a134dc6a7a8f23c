/*
 * Writes and reads SyncMindedBlockS2C as position, total mined count, mine id byte and current
 * mine block count, in that order. Each entry point passes through a Generic method to a Concretic
 * one, and the position is expanded into int x, byte y and int z. The Int and Byte helpers are not
 * defined in this class, so they come from the ISerializer interface.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = SyncMindedBlockS2C.class)
public class SyncMindedBlockS2CSerializer implements ISerializer<SyncMindedBlockS2C> {
    @Override
    public void serialize(SyncMindedBlockS2C value, ByteBuf acc) {
        serialize_SyncMindedBlockS2C_Generic(value, acc);
    }

    @Override
    public SyncMindedBlockS2C unserialize(ByteBuf buf) {
        return unserialize_SyncMindedBlockS2C_Generic(buf);
    }

    void serialize_SyncMindedBlockS2C_Generic(SyncMindedBlockS2C value, ByteBuf acc) {
        serialize_SyncMindedBlockS2C_Concretic(value, acc);
    }

    SyncMindedBlockS2C unserialize_SyncMindedBlockS2C_Generic(ByteBuf buf) {
        return unserialize_SyncMindedBlockS2C_Concretic(buf);
    }

    /**
     * This order is the wire format; the Concretic reader must consume the same fields in the same
     * sequence.
     */
    void serialize_SyncMindedBlockS2C_Concretic(SyncMindedBlockS2C value, ByteBuf acc) {
        serialize_PositionLightData_Generic(value.getPosition(), acc);
        serialize_Int_Generic(value.getTotalBlocksMinded(), acc);
        serialize_Byte_Generic(value.getCurrentMineIdByte(), acc);
        serialize_Int_Generic(value.getCurrentMineBlocks(), acc);
    }

    SyncMindedBlockS2C unserialize_SyncMindedBlockS2C_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the reads happen in write order and line up
        // with the Lombok-generated constructor, whose parameters follow the packet's field
        // declaration order.
        SyncMindedBlockS2C value = new SyncMindedBlockS2C(unserialize_PositionLightData_Generic(buf), unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf));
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
        // Y is sent as the single byte from getYByte, while x and z take full ints.
        serialize_Byte_Generic(value.getYByte(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf) {
        PositionLightData value = new PositionLightData(unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
