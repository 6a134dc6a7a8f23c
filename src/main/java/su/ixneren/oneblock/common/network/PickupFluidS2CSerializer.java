/*
 * Writes a PickupFluidS2C to a ByteBuf and reads it back: the generator position first, then the
 * item stack that the bucket became. The position goes as an int x, a byte y and an int z. Reading
 * follows the write order, and each Generic method only hands off to its Concretic twin.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = PickupFluidS2C.class)
public class PickupFluidS2CSerializer implements ISerializer<PickupFluidS2C>
{
    @Override
    public void serialize(PickupFluidS2C value,ByteBuf acc)
    {
        serialize_PickupFluidS2C_Generic(value,acc);
    }

    @Override
    public PickupFluidS2C unserialize(ByteBuf buf)
    {
        return unserialize_PickupFluidS2C_Generic(buf);
    }

    void serialize_PickupFluidS2C_Generic(PickupFluidS2C value,ByteBuf acc)
    {
        serialize_PickupFluidS2C_Concretic(value,acc);
    }

    PickupFluidS2C unserialize_PickupFluidS2C_Generic(ByteBuf buf)
    {
        return unserialize_PickupFluidS2C_Concretic(buf);
    }

    void serialize_PickupFluidS2C_Concretic(PickupFluidS2C value,ByteBuf acc)
    {
        serialize_PositionLightData_Generic(value.getPosition(),acc);
        // This is the stack that pickupFluid put in event.result, so the client receives the same
        // item the server produced.
        serialize_ItemStack_Generic(value.getResult(),acc);
    }

    PickupFluidS2C unserialize_PickupFluidS2C_Concretic(ByteBuf buf)
    {
        // The position is read before the stack because constructor arguments are evaluated left
        // to right.
        PickupFluidS2C value=new PickupFluidS2C(unserialize_PositionLightData_Generic(buf),unserialize_ItemStack_Generic(buf));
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
        // The y byte sits between the two ints, and the reader below takes them in the same order.
        serialize_Byte_Generic(value.getYByte(),acc);
        serialize_Int_Generic(value.getZ(),acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf)
    {
        PositionLightData value=new PositionLightData(unserialize_Int_Generic(buf),unserialize_Byte_Generic(buf),unserialize_Int_Generic(buf));
        return value;
    }

}
