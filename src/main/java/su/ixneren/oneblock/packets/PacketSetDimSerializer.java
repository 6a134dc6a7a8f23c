/*
 * Converts PacketSetDim to and from a netty ByteBuf. Each public method forwards to a Generic step
 * and then to a Concretic step. The only payload is the dim int.
 */
package su.ixneren.oneblock.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSetDim.class)
public class PacketSetDimSerializer implements ISerializer<PacketSetDim>{
    @Override
    public void serialize(PacketSetDim value, ByteBuf out) {
        serialize_PacketSetDim_Generic(value, out);
    }

    @Override
    public PacketSetDim unserialize(ByteBuf byteBuf) {
        return unserialize_PacketSetDim_Generic(byteBuf);
    }

    void serialize_PacketSetDim_Generic(PacketSetDim value, ByteBuf out) {
        serialize_PacketSetDim_Concretic(value, out);
    }

    PacketSetDim unserialize_PacketSetDim_Generic(ByteBuf in) {
        return unserialize_PacketSetDim_Concretic(in);
    }

    /**
     * Writes dim as one int through serialize_Int_Generic. The unserialize step must read the same
     * value back in the same position.
     */
    void serialize_PacketSetDim_Concretic(PacketSetDim value, ByteBuf out) {
        serialize_Int_Generic(value.getDim(), out);
    }

    /**
     * Reads the int back and passes it to the constructor, because dim is final and cannot be set
     * after construction.
     */
    PacketSetDim unserialize_PacketSetDim_Concretic(ByteBuf in) {
        PacketSetDim value = new PacketSetDim(unserialize_Int_Generic(in));

        return value;
    }

}
