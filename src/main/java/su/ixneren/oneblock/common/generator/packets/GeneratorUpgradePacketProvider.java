/*
 * Registers GeneratorUpgradePacket with the networking library under the mod id "oneblock"; the
 * @PacketProviderMark annotation marks the class as such a provider, pairing the packet class with
 * its mod.
 */
package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class GeneratorUpgradePacketProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return GeneratorUpgradePacket.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }

}
