// Working replacement for metalib (the maker's library): wire form of MissingBalancePacket (currency id, then the missing amount).
package su.ixneren.lib.network;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = MissingBalancePacket.class)
public class MissingBalancePacketSerializer implements ISerializer<MissingBalancePacket> {
    @Override
    public void serialize(MissingBalancePacket packet, ByteBuf buf) {
        serialize_String_Generic(packet.currencyId, buf);
        serialize_Long_Generic(packet.amountMissing, buf);
    }

    @Override
    public MissingBalancePacket unserialize(ByteBuf buf) {
        String currencyId = unserialize_String_Generic(buf);
        return new MissingBalancePacket(currencyId, unserialize_Long_Generic(buf));
    }
}
