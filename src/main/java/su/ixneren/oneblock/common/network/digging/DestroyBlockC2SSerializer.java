/*
 * Writes and reads a DestroyBlockC2S packet whose only payload is a block position, sent as int x,
 * the byte from getYByte, and int z. The public methods hand off through Generic to Concretic
 * methods, which keep writing and reading in the same order. The Int and Byte helpers are not
 * defined in this class, so they come from the ISerializer interface.
 */
package su.ixneren.oneblock.common.network.digging;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = DestroyBlockC2S.class)
public class DestroyBlockC2SSerializer implements ISerializer<DestroyBlockC2S> {
    @Override
    public void serialize(DestroyBlockC2S value, ByteBuf acc) {
        serialize_DestroyBlockC2S_Generic(value, acc);
    }

    @Override
    public DestroyBlockC2S unserialize(ByteBuf buf) {
        return unserialize_DestroyBlockC2S_Generic(buf);
    }

    void serialize_DestroyBlockC2S_Generic(DestroyBlockC2S value, ByteBuf acc) {
        serialize_DestroyBlockC2S_Concretic(value, acc);
    }

    DestroyBlockC2S unserialize_DestroyBlockC2S_Generic(ByteBuf buf) {
        return unserialize_DestroyBlockC2S_Concretic(buf);
    }

    void serialize_DestroyBlockC2S_Concretic(DestroyBlockC2S value, ByteBuf acc) {
        // A null position throws NullPointerException in the position writer when its getters are
        // called.
        serialize_PositionLightData_Generic(value.getPosition(), acc);
    }

    DestroyBlockC2S unserialize_DestroyBlockC2S_Concretic(ByteBuf buf) {
        DestroyBlockC2S value = new DestroyBlockC2S(unserialize_PositionLightData_Generic(buf));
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
        // The three reads run left to right as Java evaluates arguments, giving x, y and z in the
        // order they were written.
        PositionLightData value = new PositionLightData(unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
