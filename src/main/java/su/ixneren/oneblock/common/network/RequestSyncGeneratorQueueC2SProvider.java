/*
 * Registers RequestSyncGeneratorQueueC2S under the mod id "oneblock"; a client sends it once when
 * its queue for a generator is empty.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class RequestSyncGeneratorQueueC2SProvider implements IPacketProvider
{

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass()
    {
        return RequestSyncGeneratorQueueC2S.class;
    }

    @Override
    public String modid()
    {
        return "oneblock";
    }

}
