/*
 * Converts GeneratorChangeMinePacket to and from a ByteBuf for the networking library. The public
 * serialize and unserialize calls pass through pairs of Generic and Concretic helpers that only
 * delegate. The layout is five ints: the position (dimension, x, y, z) followed by the mine id.
 * Reading must follow the exact writing order, because the buffer carries no field names.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionData;

@SerializerMark(packetClass = GeneratorChangeMinePacket.class)
public class GeneratorChangeMinePacketSerializer implements ISerializer<GeneratorChangeMinePacket> {

    @Override
    public void serialize(GeneratorChangeMinePacket t, ByteBuf u) {
        serialize_GeneratorChangeMinePacket_Generic(t, u);
    }

    @Override
    public GeneratorChangeMinePacket unserialize(ByteBuf byteBuf) {
        return unserialize_GeneratorChangeMinePacket_Generic(byteBuf);
    }

    void serialize_GeneratorChangeMinePacket_Generic(GeneratorChangeMinePacket t, ByteBuf u) {
        serialize_GeneratorChangeMinePacket_Concretic(t, u);
    }

    GeneratorChangeMinePacket unserialize_GeneratorChangeMinePacket_Generic(ByteBuf byteBuf) {
        return unserialize_GeneratorChangeMinePacket_Concretic(byteBuf);
    }

    void serialize_GeneratorChangeMinePacket_Concretic(GeneratorChangeMinePacket t, ByteBuf u) {
        serialize_PositionData_Generic(t.getPositionData(), u);
serialize_Int_Generic(t.getMineId(), u);
    }

    GeneratorChangeMinePacket unserialize_GeneratorChangeMinePacket_Concretic(ByteBuf byteBuf) {
        // Java evaluates constructor arguments from left to right, so the four position ints are
        // read before the mine id, matching the write order above.
        GeneratorChangeMinePacket obj = new GeneratorChangeMinePacket(unserialize_PositionData_Generic(byteBuf), unserialize_Int_Generic(byteBuf));
        return obj;
    }

    void serialize_PositionData_Generic(PositionData t, ByteBuf u) {
        serialize_PositionData_Concretic(t, u);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf byteBuf) {
        return unserialize_PositionData_Concretic(byteBuf);
    }

    /**
     * Dimension goes first. For example, a position in dimension 0 at x 10, y 64, z -5 is written
     * as the ints 0, 10, 64, -5.
     */
    void serialize_PositionData_Concretic(PositionData t, ByteBuf u) {
        serialize_Int_Generic(t.dim, u);
        serialize_Int_Generic(t.x, u);
        serialize_Int_Generic(t.y, u);
        serialize_Int_Generic(t.z, u);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf byteBuf) {
        // Fills a fresh PositionData field by field in the same order the fields were written.
        PositionData obj = new PositionData();
        obj.dim = unserialize_Int_Generic(byteBuf);
        obj.x = unserialize_Int_Generic(byteBuf);
        obj.y = unserialize_Int_Generic(byteBuf);
        obj.z = unserialize_Int_Generic(byteBuf);
        return obj;
    }

}
