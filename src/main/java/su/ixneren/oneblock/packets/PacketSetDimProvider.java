/*
 * Marked with @PacketProviderMark so the networking library can find it. It names PacketSetDim as
 * the packet class and "oneblock" as the mod id that owns it.
 */
package su.ixneren.oneblock.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSetDimProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSetDim.class;
    }

    @Override
    public String modid() {
        return "oneblock";
    }
}
