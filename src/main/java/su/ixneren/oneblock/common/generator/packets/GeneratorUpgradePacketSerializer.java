/*
 * Writes a GeneratorUpgradePacket to a ByteBuf and reads it back. The position goes first as four
 * ints, then the fastUnlock flag as a boolean. Each Generic method only hands off to its Concretic
 * twin, which does the field work. Reading must take the fields in exactly the order writing
 * produced them, or every later field shifts.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.utils.PositionData;

/**
 * The packetClass attribute ties this serializer to GeneratorUpgradePacket.
 */
@SerializerMark(packetClass = GeneratorUpgradePacket.class)
public class GeneratorUpgradePacketSerializer implements ISerializer<GeneratorUpgradePacket>
{
    @Override
    public void serialize(GeneratorUpgradePacket value,ByteBuf acc)
    {
        serialize_GeneratorUpgradePacket_Generic(value,acc);
    }

    @Override
    public GeneratorUpgradePacket unserialize(ByteBuf buf)
    {
        return unserialize_GeneratorUpgradePacket_Generic(buf);
    }

    void serialize_GeneratorUpgradePacket_Generic(GeneratorUpgradePacket value,ByteBuf acc)
    {
        serialize_GeneratorUpgradePacket_Concretic(value,acc);
    }

    GeneratorUpgradePacket unserialize_GeneratorUpgradePacket_Generic(ByteBuf buf)
    {
        return unserialize_GeneratorUpgradePacket_Concretic(buf);
    }

    void serialize_GeneratorUpgradePacket_Concretic(GeneratorUpgradePacket value,ByteBuf acc)
    {
        // Position first, flag second; unserialize_GeneratorUpgradePacket_Concretic reads them
        // back in this same order.
        serialize_PositionData_Generic(value.getPositionData(),acc);
        serialize_Boolean_Generic(value.isFastUnlock(),acc);
    }

    GeneratorUpgradePacket unserialize_GeneratorUpgradePacket_Concretic(ByteBuf buf)
    {
        // Java evaluates constructor arguments left to right, so the position is read before the
        // boolean, matching the write order.
        GeneratorUpgradePacket value=new GeneratorUpgradePacket(unserialize_PositionData_Generic(buf),unserialize_Boolean_Generic(buf));
        return value;
    }

    void serialize_PositionData_Generic(PositionData value,ByteBuf acc)
    {
        serialize_PositionData_Concretic(value,acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf)
    {
        return unserialize_PositionData_Concretic(buf);
    }

    void serialize_PositionData_Concretic(PositionData value,ByteBuf acc)
    {
        // Four ints in the order dim, x, y, z; unserialize_PositionData_Concretic assigns them in
        // this same order.
        serialize_Int_Generic(value.dim,acc);
        serialize_Int_Generic(value.x,acc);
        serialize_Int_Generic(value.y,acc);
        serialize_Int_Generic(value.z,acc);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf buf)
    {
        // Built empty and then filled field by field, so the reads happen one after another in
        // write order.
        PositionData value=new PositionData();
        value.dim=unserialize_Int_Generic(buf);
        value.x=unserialize_Int_Generic(buf);
        value.y=unserialize_Int_Generic(buf);
        value.z=unserialize_Int_Generic(buf);
        return value;
    }

}
