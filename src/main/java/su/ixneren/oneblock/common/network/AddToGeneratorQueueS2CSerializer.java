/*
 * Writes an AddToGeneratorQueueS2C to a ByteBuf and reads it back: the generator position first,
 * then the block. The position goes as an int x, a byte y and an int z. The block goes as its id
 * in a short, then its meta in a byte. Each Generic method passes straight to its Concretic twin,
 * and every read follows the write order field for field.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.utils.PositionLightData;

@SerializerMark(packetClass = AddToGeneratorQueueS2C.class)
public class AddToGeneratorQueueS2CSerializer implements ISerializer<AddToGeneratorQueueS2C>
{
    @Override
    public void serialize(AddToGeneratorQueueS2C value,ByteBuf acc)
    {
        serialize_AddToGeneratorQueueS2C_Generic(value,acc);
    }

    @Override
    public AddToGeneratorQueueS2C unserialize(ByteBuf buf)
    {
        return unserialize_AddToGeneratorQueueS2C_Generic(buf);
    }

    void serialize_GeneratorLightBlockData_Generic(GeneratorLightBlockData value,ByteBuf acc)
    {
        serialize_GeneratorLightBlockData_Concretic(value,acc);
    }

    GeneratorLightBlockData unserialize_GeneratorLightBlockData_Generic(ByteBuf buf)
    {
        return unserialize_GeneratorLightBlockData_Concretic(buf);
    }

    void serialize_GeneratorLightBlockData_Concretic(GeneratorLightBlockData value,ByteBuf acc)
    {
        // The id is a short and the meta a byte because GeneratorTileEntity.drawBlock casts them
        // to these types when it builds GeneratorLightBlockData.
        serialize_Short_Generic(value.blockId,acc);
        serialize_Byte_Generic(value.metaByte,acc);
    }

    GeneratorLightBlockData unserialize_GeneratorLightBlockData_Concretic(ByteBuf buf)
    {
        // Constructor arguments are evaluated left to right, so the short id is read before the
        // byte meta.
        GeneratorLightBlockData value=new GeneratorLightBlockData(unserialize_Short_Generic(buf),unserialize_Byte_Generic(buf));
        return value;
    }

    void serialize_AddToGeneratorQueueS2C_Generic(AddToGeneratorQueueS2C value,ByteBuf acc)
    {
        serialize_AddToGeneratorQueueS2C_Concretic(value,acc);
    }

    AddToGeneratorQueueS2C unserialize_AddToGeneratorQueueS2C_Generic(ByteBuf buf)
    {
        return unserialize_AddToGeneratorQueueS2C_Concretic(buf);
    }

    void serialize_AddToGeneratorQueueS2C_Concretic(AddToGeneratorQueueS2C value,ByteBuf acc)
    {
        // Position first, block second; unserialize_AddToGeneratorQueueS2C_Concretic reads them
        // back in this order.
        serialize_PositionLightData_Generic(value.getPosition(),acc);
        serialize_GeneratorLightBlockData_Generic(value.getLightBlock(),acc);
    }

    AddToGeneratorQueueS2C unserialize_AddToGeneratorQueueS2C_Concretic(ByteBuf buf)
    {
        AddToGeneratorQueueS2C value=new AddToGeneratorQueueS2C(unserialize_PositionLightData_Generic(buf),unserialize_GeneratorLightBlockData_Generic(buf));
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
        // y travels as a byte between the two ints; unserialize_PositionLightData_Concretic reads
        // int, byte, int to match.
        serialize_Int_Generic(value.getX(),acc);
        serialize_Byte_Generic(value.getYByte(),acc);
        serialize_Int_Generic(value.getZ(),acc);
    }

    PositionLightData unserialize_PositionLightData_Concretic(ByteBuf buf)
    {
        PositionLightData value=new PositionLightData(unserialize_Int_Generic(buf),unserialize_Byte_Generic(buf),unserialize_Int_Generic(buf));
        return value;
    }

}
