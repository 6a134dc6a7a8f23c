package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SyncGeneratorQueueS2CProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The raw Class cast satisfies the wildcard return type. Generic casts are unchecked, so
        // nothing is verified at runtime.
        return (Class<? extends IByteBufSerializable>) (Class) SyncGeneratorQueueS2C.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }
}
