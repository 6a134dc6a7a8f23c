/*
 * Registers PickupFluidS2C with the networking library under the mod id "oneblock", so
 * GeneratorTileEntity.pickupFluid can send it after it fills a bucket.
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PickupFluidS2CProvider implements IPacketProvider
{

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass()
    {
        return PickupFluidS2C.class;
    }

    @Override
    public String modid()
    {
        return "oneblock";
    }

}
