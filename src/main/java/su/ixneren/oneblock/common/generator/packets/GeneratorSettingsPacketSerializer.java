/*
 * Encodes and decodes GeneratorSettingsPacket for the networking library: the PositionData as four
 * ints, then the settings map as a count followed by each key and value. Every type has a Generic
 * entry that forwards to a Concretic method with the field logic, and each serialize method has an
 * unserialize twin that reads fields in the same order it writes them. Map keys travel as whole
 * GeneratorSetting records, all eight fields, not just the id.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.utils.PositionData;

@SerializerMark(packetClass = GeneratorSettingsPacket.class)
public class GeneratorSettingsPacketSerializer implements ISerializer<GeneratorSettingsPacket> {

    @Override
    public void serialize(GeneratorSettingsPacket value, ByteBuf acc) {
        serialize_GeneratorSettingsPacket_Generic(value, acc);
    }

    @Override
    public GeneratorSettingsPacket unserialize(ByteBuf buf) {
        return unserialize_GeneratorSettingsPacket_Generic(buf);
    }

    void serialize_Map_of_GeneratorSetting_Boolean_Generic(Map<GeneratorSetting, Boolean> value, ByteBuf acc) {
        // The entry count comes first as an int so the reader knows how many pairs follow; an
        // empty map writes just 0 and nothing after it.
        acc.writeInt(value.size());
        for (Map.Entry<GeneratorSetting, Boolean> entry : value.entrySet()) {
            GeneratorSetting k = entry.getKey();
            Boolean v = entry.getValue();
            serialize_GeneratorSetting_Generic(k, acc);
            serialize_Boolean_Generic(v, acc);
        }
    }

    /**
     * Reads as many key and value pairs as the count says; a count of 0 gives an empty map.
     */
    Map<GeneratorSetting, Boolean> unserialize_Map_of_GeneratorSetting_Boolean_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // A raw HashMap returned through the typed return; the sender's entry order is not kept.
        HashMap value = new HashMap();
        for (int i = 0; i < size; i++) {
            GeneratorSetting k = unserialize_GeneratorSetting_Generic(buf);
            Boolean v = unserialize_Boolean_Generic(buf);
            // put replaces the value of any key equal, by GeneratorSetting's equals, to one read
            // earlier, so the later value wins.
            value.put(k, v);
        }
        return value;
    }

    void serialize_GeneratorSettings_Generic(GeneratorSettings value, ByteBuf acc) {
        serialize_GeneratorSettings_Concretic(value, acc);
    }

    GeneratorSettings unserialize_GeneratorSettings_Generic(ByteBuf buf) {
        return unserialize_GeneratorSettings_Concretic(buf);
    }

    void serialize_GeneratorSettings_Concretic(GeneratorSettings value, ByteBuf acc) {
        serialize_Map_of_GeneratorSetting_Boolean_Generic(value.settingsValues, acc);
    }

    GeneratorSettings unserialize_GeneratorSettings_Concretic(ByteBuf buf) {
        // GeneratorSettings needs a no-arg constructor and a writable settingsValues field for
        // this to work.
        GeneratorSettings value = new GeneratorSettings();
        value.settingsValues = unserialize_Map_of_GeneratorSetting_Boolean_Generic(buf);
        return value;
    }

    void serialize_GeneratorSetting_Generic(GeneratorSetting value, ByteBuf acc) {
        serialize_GeneratorSetting_Concretic(value, acc);
    }

    GeneratorSetting unserialize_GeneratorSetting_Generic(ByteBuf buf) {
        return unserialize_GeneratorSetting_Concretic(buf);
    }

    /**
     * Eight fields in fixed order, five strings, a boolean, an int and a string;
     * unserialize_GeneratorSetting_Concretic reads the same order, so a field added to
     * GeneratorSetting has to be added in both places.
     */
    void serialize_GeneratorSetting_Concretic(GeneratorSetting value, ByteBuf acc) {
        serialize_String_Generic(value.id, acc);
        serialize_String_Generic(value.displayName, acc);
        serialize_String_Generic(value.accessText, acc);
        serialize_String_Generic(value.accessPermission, acc);
        serialize_String_Generic(value.iconText, acc);
        serialize_Boolean_Generic(value.defaultValue, acc);
        serialize_Int_Generic(value.sort, acc);
        serialize_String_Generic(value.description, acc);
    }

    GeneratorSetting unserialize_GeneratorSetting_Concretic(ByteBuf buf) {
        // A fresh GeneratorSetting is built from the wire, not looked up in the config;
        // GeneratorSettingsPacket.onReceive uses only its id and the mapped value.
        GeneratorSetting value = new GeneratorSetting();
        value.id = unserialize_String_Generic(buf);
        value.displayName = unserialize_String_Generic(buf);
        value.accessText = unserialize_String_Generic(buf);
        value.accessPermission = unserialize_String_Generic(buf);
        value.iconText = unserialize_String_Generic(buf);
        value.defaultValue = unserialize_Boolean_Generic(buf);
        value.sort = unserialize_Int_Generic(buf);
        value.description = unserialize_String_Generic(buf);
        return value;
    }

    void serialize_GeneratorSettingsPacket_Generic(GeneratorSettingsPacket value, ByteBuf acc) {
        serialize_GeneratorSettingsPacket_Concretic(value, acc);
    }

    GeneratorSettingsPacket unserialize_GeneratorSettingsPacket_Generic(ByteBuf buf) {
        return unserialize_GeneratorSettingsPacket_Concretic(buf);
    }

    void serialize_GeneratorSettingsPacket_Concretic(GeneratorSettingsPacket value, ByteBuf acc) {
        // Position first, then settings; the reader consumes them in this order.
        serialize_PositionData_Generic(value.getPositionData(), acc);
        serialize_GeneratorSettings_Generic(value.getSettings(), acc);
    }

    GeneratorSettingsPacket unserialize_GeneratorSettingsPacket_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the position is read before the
        // settings, matching the write order.
        GeneratorSettingsPacket value =
            new GeneratorSettingsPacket(unserialize_PositionData_Generic(buf), unserialize_GeneratorSettings_Generic(buf));
        return value;
    }

    void serialize_PositionData_Generic(PositionData value, ByteBuf acc) {
        serialize_PositionData_Concretic(value, acc);
    }

    PositionData unserialize_PositionData_Generic(ByteBuf buf) {
        return unserialize_PositionData_Concretic(buf);
    }

    /**
     * Same layout as the other packet serializers use: dim, x, y, z.
     */
    void serialize_PositionData_Concretic(PositionData value, ByteBuf acc) {
        serialize_Int_Generic(value.dim, acc);
        serialize_Int_Generic(value.x, acc);
        serialize_Int_Generic(value.y, acc);
        serialize_Int_Generic(value.z, acc);
    }

    PositionData unserialize_PositionData_Concretic(ByteBuf buf) {
        PositionData value = new PositionData();
        value.dim = unserialize_Int_Generic(buf);
        value.x = unserialize_Int_Generic(buf);
        value.y = unserialize_Int_Generic(buf);
        value.z = unserialize_Int_Generic(buf);
        return value;
    }

}
