/*
 * Registers OneBlockDataPacket with the elegant networking library. getPacketClass hands the
 * library the packet type. modid returns an id string that the static initializer builds once, at
 * class load, by XOR-ing each character of a literal against the repeating key1 table.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class OneBlockDataPacketProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return OneBlockDataPacket.class;
    }

    private static final String modId;

    private static final int[] key1 = {1, 22, 78, 43, 64, 93, 20};

    // Decodes the mod id
    static {
        char[] chars = new StringBuilder("").toString().toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char) (chars[i] ^ key1[i % key1.length]);
        // Interning makes modid return the pooled canonical instance, so equal ids are also
        // identical under ==.
        modId = new String(chars).intern();
    }

    public String modid() {
        return modId;
    }
}
