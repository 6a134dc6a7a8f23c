/*
 * Converts GeneratorGuiClientPacket to and from a ByteBuf for the networking library. The public
 * serialize and unserialize calls pass through pairs of Generic and Concretic helpers that only
 * delegate. The layout is the position as four ints (dimension, x, y, z) followed by the
 * blocked-settings list, which is written as its size and then each string. Reading must follow
 * the exact writing order, because the buffer carries no field names.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.oneblock.common.utils.PositionData;

@SerializerMark(packetClass = GeneratorGuiClientPacket.class)
public class GeneratorGuiClientPacketSerializer implements ISerializer<GeneratorGuiClientPacket> {

    @Override
    public void serialize(GeneratorGuiClientPacket t, ByteBuf u) {
        serialize_GeneratorGuiClientPacket_Generic(t, u);
    }

    @Override
    public GeneratorGuiClientPacket unserialize(ByteBuf byteBuf) {
        return unserialize_GeneratorGuiClientPacket_Generic(byteBuf);
    }

    /**
     * The list is prefixed with its length, written by writeInt. For example, ["a", "b"] writes 2
     * followed by both strings, and an empty list writes only 0. The list must be non-null,
     * because its size is taken first.
     */
    void serialize_List_of_String_Generic(List<String> t, ByteBuf u) {
        u.writeInt(t.size());
        for (String e : t) {
            serialize_String_Generic(e, u);
        }
    }

    /**
     * Reads exactly as many strings as the stored count; a count of zero or below gives an empty
     * list.
     */
    List<String> unserialize_List_of_String_Generic(ByteBuf byteBuf) {
        int size = byteBuf.readInt();
        ArrayList obj = new ArrayList();
        for (int i = 0; i < size; i++) {
            String e = unserialize_String_Generic(byteBuf);
            obj.add(e);
        }
        return obj;
    }

    void serialize_GeneratorGuiClientPacket_Generic(GeneratorGuiClientPacket t, ByteBuf u) {
        serialize_GeneratorGuiClientPacket_Concretic(t, u);
    }

    GeneratorGuiClientPacket unserialize_GeneratorGuiClientPacket_Generic(ByteBuf byteBuf) {
        return unserialize_GeneratorGuiClientPacket_Concretic(byteBuf);
    }

    void serialize_GeneratorGuiClientPacket_Concretic(GeneratorGuiClientPacket t, ByteBuf u) {
        serialize_PositionData_Generic(t.getPositionData(), u);
serialize_List_of_String_Generic(t.getBlockedSettings(), u);
    }

    GeneratorGuiClientPacket unserialize_GeneratorGuiClientPacket_Concretic(ByteBuf byteBuf) {
        // Java evaluates constructor arguments from left to right, so the position is read before
        // the list, matching the write order above.
        GeneratorGuiClientPacket obj = new GeneratorGuiClientPacket(unserialize_PositionData_Generic(byteBuf), unserialize_List_of_String_Generic(byteBuf));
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
