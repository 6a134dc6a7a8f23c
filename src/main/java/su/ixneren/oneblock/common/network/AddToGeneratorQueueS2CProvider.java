/*
 * Registers AddToGeneratorQueueS2C with the networking library under the mod id "oneblock", so the
 * packet can be sent and received.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class AddToGeneratorQueueS2CProvider implements IPacketProvider
{

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass()
    {
        return AddToGeneratorQueueS2C.class;
    }

    @Override
    public String modid()
    {
        return "oneblock";
    }

}
