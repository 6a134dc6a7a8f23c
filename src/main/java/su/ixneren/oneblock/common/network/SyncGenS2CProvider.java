/*
 * Registers SyncGenS2C with the networking library under the mod id "oneblock".
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SyncGenS2CProvider implements IPacketProvider
{

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass()
    {
        return SyncGenS2C.class;
    }

    @Override
    public String modid()
    {
        return "oneblock";
    }

}
