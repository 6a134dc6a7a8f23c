// Working replacement for metalib (the maker's library): names MissingBalancePacket on the "metalib" channel.
package su.ixneren.lib.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class MissingBalancePacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return MissingBalancePacket.class;
    }

    @Override
    public String modid() {
        return "metalib";
    }
}
