/*
 * Registers SyncGeneratorQueueS2C with the elegant networking library, giving its packet class and
 * the mod id "oneblock".
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SyncGeneratorQueueS2CProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SyncGeneratorQueueS2C.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }
}
