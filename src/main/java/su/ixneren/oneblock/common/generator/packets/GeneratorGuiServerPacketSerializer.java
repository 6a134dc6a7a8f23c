/*
 * Writes and reads GeneratorGuiServerPacket on a Netty ByteBuf, its one field being the
 * generator's PositionData. Each type has a Generic method that forwards to a Concretic method
 * holding the field work, and serialize and unserialize enter through the packet's Generic pair.
 * PositionData goes as four ints in the order dim, x, y, z, and reading uses the same order, so a
 * write of (0, 10, 64, -5) comes back as the same position.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionData;

@SerializerMark(packetClass = GeneratorGuiServerPacket.class)
public class GeneratorGuiServerPacketSerializer implements ISerializer<GeneratorGuiServerPacket> {

    @Override
    public void serialize(GeneratorGuiServerPacket value, ByteBuf acc) {
        serialize_GeneratorGuiServerPacket_Generic(value, acc);
    }

    @Override
    public GeneratorGuiServerPacket unserialize(ByteBuf buf) {
        return unserialize_GeneratorGuiServerPacket_Generic(buf);
    }

    void serialize_GeneratorGuiServerPacket_Generic(GeneratorGuiServerPacket value, ByteBuf acc) {
        serialize_GeneratorGuiServerPacket_Concretic(value, acc);
    }

    GeneratorGuiServerPacket unserialize_GeneratorGuiServerPacket_Generic(ByteBuf buf) {
        return unserialize_GeneratorGuiServerPacket_Concretic(buf);
    }

    void serialize_GeneratorGuiServerPacket_Concretic(GeneratorGuiServerPacket value, ByteBuf acc) {
        serialize_PositionData_Generic(value.getPositionData(), acc);
    }

    GeneratorGuiServerPacket unserialize_GeneratorGuiServerPacket_Concretic(ByteBuf buf) {
        // The packet is rebuilt through its all-args constructor, since Lombok's @Value makes its
        // field final.
        GeneratorGuiServerPacket value = new GeneratorGuiServerPacket(unserialize_PositionData_Generic(buf));
        return value;
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * This order is the wire format, and unserialize_PositionData_Concretic reads in the same
     * order; swapping two lines on one side only would swap coordinates on arrival.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.dim, acc);
        serialize_Int_Generic(value.x, acc);
        serialize_Int_Generic(value.y, acc);
        serialize_Int_Generic(value.z, acc);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        // PositionData is built empty and then filled field by field, so it needs a no-arg
        // constructor and writable fields.
        PositionData value = new PositionData();
        value.dim = unserialize_Int_Generic(buf);
        value.x = unserialize_Int_Generic(buf);
        value.y = unserialize_Int_Generic(buf);
        value.z = unserialize_Int_Generic(buf);
        return value;
    }

}
