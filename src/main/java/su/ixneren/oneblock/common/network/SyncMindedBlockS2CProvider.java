/*
 * Implements IPacketProvider for SyncMindedBlockS2C: getPacketClass returns that class and modid
 * returns the constant "oneblock".
 */
package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SyncMindedBlockS2CProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SyncMindedBlockS2C.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }
}
