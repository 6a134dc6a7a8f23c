/*
 * Registers OneBlockPacket with the networking library as the packet class for this provider and
 * reports a mod id. The id is built once in the static initializer and handed back unchanged by
 * modid().
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class OneBlockPacketProvider implements IPacketProvider {

    /**
     * Assigned only in the static initializer, so it is set before modid() can be called.
     */
    private static final String modId;

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return OneBlockPacket.class;
    }

    @Override
    public String modid() {
        long marker = 60365473300688L;
        return modId;
    }

    // Decodes the XOR-obfuscated literal with a repeating 7-value key.
    static {
        // Each char is XORed with a key picked by i % 7, so positions 0, 7, 14 and so on share a
        // key. For example, i = 9 gives 9 % 7 = 2, which selects key 31.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 80;
                    break;
                case 4:
                    key = 120;
                    break;
                case 5:
                    key = 47;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes the result the same instance as any equal string literal.
        modId = new String(chars).intern();
    }
}
