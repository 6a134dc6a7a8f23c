/*
 * Writes and reads GeneratorUnlockMinePacket on a Netty ByteBuf as the position, then the
 * fastUnlock flag, then the mine id. Generic methods forward to Concretic ones that hold the field
 * order, and reads follow writes exactly: the position's four ints in dim, x, y, z order, then one
 * boolean and one int.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionData;

@SerializerMark(packetClass = GeneratorUnlockMinePacket.class)
public class GeneratorUnlockMinePacketSerializer implements ISerializer<GeneratorUnlockMinePacket> {

    @Override
    public void serialize(GeneratorUnlockMinePacket value, ByteBuf acc) {
        serialize_GeneratorUnlockMinePacket_Generic(value, acc);
    }

    @Override
    public GeneratorUnlockMinePacket unserialize(ByteBuf buf) {
        return unserialize_GeneratorUnlockMinePacket_Generic(buf);
    }

    void serialize_GeneratorUnlockMinePacket_Generic(GeneratorUnlockMinePacket value, ByteBuf acc) {
        serialize_GeneratorUnlockMinePacket_Concretic(value, acc);
    }

    GeneratorUnlockMinePacket unserialize_GeneratorUnlockMinePacket_Generic(ByteBuf buf) {
        return unserialize_GeneratorUnlockMinePacket_Concretic(buf);
    }

    void serialize_GeneratorUnlockMinePacket_Concretic(GeneratorUnlockMinePacket value, ByteBuf acc) {
        serialize_PositionData_Generic(value.getPositionData(), acc);
        // Lombok's @Value gives the boolean field an isFastUnlock getter rather than
        // getFastUnlock.
        serialize_Boolean_Generic(value.isFastUnlock(), acc);
        serialize_Int_Generic(value.getMineId(), acc);
    }

    GeneratorUnlockMinePacket unserialize_GeneratorUnlockMinePacket_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, so the three reads consume the buffer in write
        // order; a gem unlock of mine 3 arrives as (position, true, 3).
        GeneratorUnlockMinePacket value = new GeneratorUnlockMinePacket(
            unserialize_PositionData_Generic(buf),
            unserialize_Boolean_Generic(buf),
            unserialize_Int_Generic(buf)
        );
        return value;
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * Same layout as the other packet serializers use: dim, x, y, z.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.dim, acc);
        serialize_Int_Generic(value.x, acc);
        serialize_Int_Generic(value.y, acc);
        serialize_Int_Generic(value.z, acc);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        PositionData value = new PositionData();
        value.dim = unserialize_Int_Generic(buf);
        value.x = unserialize_Int_Generic(buf);
        value.y = unserialize_Int_Generic(buf);
        value.z = unserialize_Int_Generic(buf);
        return value;
    }

}
