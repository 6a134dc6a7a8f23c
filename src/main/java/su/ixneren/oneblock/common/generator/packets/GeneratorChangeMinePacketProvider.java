/*
 * Registers GeneratorChangeMinePacket with the networking library under the "oneblock" mod id, so
 * that it can be sent and received.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class GeneratorChangeMinePacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return GeneratorChangeMinePacket.class;
    }

    @Override
    public String modid() {
        // The same id as the other packet providers in this package.
        return "oneblock";
    }
}
