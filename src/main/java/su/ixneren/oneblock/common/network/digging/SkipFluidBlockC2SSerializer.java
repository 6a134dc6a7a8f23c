/*
 * Writes and reads a SkipFluidBlockC2S packet, whose whole payload is one block position encoded
 * as int x, the byte from getYByte, and int z. Each public method passes through a Generic method
 * to a Concretic one, and the reader mirrors the writer field for field. The Int and Byte helpers
 * are not defined in this class, so they come from the ISerializer interface.
 */
package su.ixneren.oneblock.common.network.digging;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = SkipFluidBlockC2S.class)
public class SkipFluidBlockC2SSerializer implements ISerializer<SkipFluidBlockC2S> {
    @Override
    public void serialize(SkipFluidBlockC2S value, ByteBuf acc) {
        serialize_SkipFluidBlockC2S_Generic(value, acc);
    }

    @Override
    public SkipFluidBlockC2S unserialize(ByteBuf buf) {
        return unserialize_SkipFluidBlockC2S_Generic(buf);
    }

    void serialize_SkipFluidBlockC2S_Generic(SkipFluidBlockC2S value, ByteBuf acc) {
        serialize_SkipFluidBlockC2S_Concretic(value, acc);
    }

    SkipFluidBlockC2S unserialize_SkipFluidBlockC2S_Generic(ByteBuf buf) {
        return unserialize_SkipFluidBlockC2S_Concretic(buf);
    }

    void serialize_SkipFluidBlockC2S_Concretic(SkipFluidBlockC2S value, ByteBuf acc) {
        // Nothing besides the position is written, so the decoder reads only a position and builds
        // the packet from it.
        serialize_PositionLightData_Generic(value.getPosition(), acc);
    }

    SkipFluidBlockC2S unserialize_SkipFluidBlockC2S_Concretic(ByteBuf buf) {
        SkipFluidBlockC2S value = new SkipFluidBlockC2S(unserialize_PositionLightData_Generic(buf));
        return value;
    }

    void serialize_PositionLightData_Generic(PositionLightData value, ByteBuf acc) {
        serialize_PositionLightData_Concretic(value, acc);
    }

    PositionLightData unserialize_PositionLightData_Generic(ByteBuf buf) {
        return unserialize_PositionLightData_Concretic(buf);
    }

    void serialize_PositionLightData_Concretic(PositionLightData value, ByteBuf acc) {
        // Y sits between x and z on the wire, and the constructor call below passes its reads in
        // that same x, y, z order.
        serialize_Int_Generic(value.getX(), acc);
        serialize_Byte_Generic(value.getYByte(), acc);
        serialize_Int_Generic(value.getZ(), acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf) {
        // Java evaluates these arguments left to right, which is what keeps the reads aligned with
        // the write order above.
        PositionLightData value = new PositionLightData(unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
