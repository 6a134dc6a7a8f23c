/*
 * Converts PacketGetDim to and from a netty ByteBuf for the networking library. Each public method
 * forwards to a Generic step, which forwards to a Concretic step where the actual encoding lives.
 */
package su.ixneren.oneblock.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketGetDim.class)
public class PacketGetDimSerializer implements ISerializer<PacketGetDim>{
    @Override
    public void serialize(PacketGetDim value, ByteBuf out) {
        serialize_PacketGetDim_Generic(value, out);
    }

    @Override
    public PacketGetDim unserialize(ByteBuf byteBuf) {
        return unserialize_PacketGetDim_Generic(byteBuf);
    }

    void serialize_PacketGetDim_Generic(PacketGetDim value, ByteBuf out) {
        serialize_PacketGetDim_Concretic(value, out);
    }

    PacketGetDim unserialize_PacketGetDim_Generic(ByteBuf in) {
        return unserialize_PacketGetDim_Concretic(in);
    }

    /**
     * PacketGetDim has no fields, so this step writes no bytes.
     */
    void serialize_PacketGetDim_Concretic(PacketGetDim value, ByteBuf out) {

    }

    /**
     * Reads nothing from the buffer and returns a new empty packet, which matches the empty
     * serialize step.
     */
    PacketGetDim unserialize_PacketGetDim_Concretic(ByteBuf in) {
        PacketGetDim value = new PacketGetDim();
        return value;
    }

}
