/*
 * Implements IPacketProvider for the DestroyBlockC2S packet: getPacketClass returns that class and
 * modid returns the constant "oneblock".
 */
package su.ixneren.oneblock.common.network.digging;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class DestroyBlockC2SProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return DestroyBlockC2S.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }
}
