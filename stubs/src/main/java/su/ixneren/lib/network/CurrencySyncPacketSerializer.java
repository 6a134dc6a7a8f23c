// Working replacement for metalib (the maker's library): wire form of CurrencySyncPacket (count, then id and balance pairs).
package su.ixneren.lib.network;

import java.util.LinkedHashMap;
import java.util.Map;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CurrencySyncPacket.class)
public class CurrencySyncPacketSerializer implements ISerializer<CurrencySyncPacket> {
    @Override
    public void serialize(CurrencySyncPacket packet, ByteBuf buf) {
        serialize_Int_Generic(packet.balances.size(), buf);
        for (Map.Entry<String, Long> entry : packet.balances.entrySet()) {
            serialize_String_Generic(entry.getKey(), buf);
            serialize_Long_Generic(entry.getValue(), buf);
        }
    }

    @Override
    public CurrencySyncPacket unserialize(ByteBuf buf) {
        int size = unserialize_Int_Generic(buf);
        Map<String, Long> balances = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            String id = unserialize_String_Generic(buf);
            balances.put(id, unserialize_Long_Generic(buf));
        }
        return new CurrencySyncPacket(balances);
    }
}
