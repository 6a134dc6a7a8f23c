/*
 * Supplies FirstPacket as the packet class for the elegant networking provider interface, paired
 * with the mod id constant; the class carries the PacketProviderMark annotation.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class FirstPacketProvider implements IPacketProvider {

    private static final String modId = "";

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return FirstPacket.class;
    }

    @Override
    public String modid() {
        return modId;
    }
}
