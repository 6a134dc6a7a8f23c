/*
 * Writes a RequestSyncGeneratorQueueC2S to a ByteBuf and reads it back. Its only content is the
 * generator position, sent as an int x, a byte y and an int z. The client sends it from
 * updateClientEntity when its queue is empty. The position alone therefore has to identify the
 * generator whose queue the server should send.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = RequestSyncGeneratorQueueC2S.class)
public class RequestSyncGeneratorQueueC2SSerializer implements ISerializer<RequestSyncGeneratorQueueC2S>
{
    @Override
    public void serialize(RequestSyncGeneratorQueueC2S value,ByteBuf acc)
    {
        serialize_RequestSyncGeneratorQueueC2S_Generic(value,acc);
    }

    @Override
    public RequestSyncGeneratorQueueC2S unserialize(ByteBuf buf)
    {
        return unserialize_RequestSyncGeneratorQueueC2S_Generic(buf);
    }

    void serialize_RequestSyncGeneratorQueueC2S_Generic(RequestSyncGeneratorQueueC2S value,ByteBuf acc)
    {
        serialize_RequestSyncGeneratorQueueC2S_Concretic(value,acc);
    }

    RequestSyncGeneratorQueueC2S unserialize_RequestSyncGeneratorQueueC2S_Generic(ByteBuf buf)
    {
        return unserialize_RequestSyncGeneratorQueueC2S_Concretic(buf);
    }

    void serialize_RequestSyncGeneratorQueueC2S_Concretic(RequestSyncGeneratorQueueC2S value,ByteBuf acc)
    {
        // The request carries no field other than the position.
        serialize_PositionLightData_Generic(value.getPosition(),acc);
    }

    RequestSyncGeneratorQueueC2S unserialize_RequestSyncGeneratorQueueC2S_Concretic(ByteBuf buf)
    {
        RequestSyncGeneratorQueueC2S value=new RequestSyncGeneratorQueueC2S(unserialize_PositionLightData_Generic(buf));
        return value;
    }

    void serialize_PositionLightData_Generic(PositionLightData value,ByteBuf acc)
    {
        serialize_PositionLightData_Concretic(value,acc);
    }

    PositionLightData unserialize_PositionLightData_Generic(ByteBuf buf)
    {
        return unserialize_PositionLightData_Concretic(buf);
    }

    void serialize_PositionLightData_Concretic(PositionLightData value,ByteBuf acc)
    {
        serialize_Int_Generic(value.getX(),acc);
        // y is written as a byte between the two ints; unserialize_PositionLightData_Concretic
        // must read int, byte, int in this order.
        serialize_Byte_Generic(value.getYByte(),acc);
        serialize_Int_Generic(value.getZ(),acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf)
    {
        // Constructor arguments are evaluated left to right, so x, y and z are read in the order
        // they were written.
        PositionLightData value=new PositionLightData(unserialize_Int_Generic(buf),unserialize_Byte_Generic(buf),unserialize_Int_Generic(buf));
        return value;
    }

}
