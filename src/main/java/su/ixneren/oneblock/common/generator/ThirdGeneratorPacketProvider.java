/*
 * Supplies the elegant networking library with the packet class ThirdGeneratorPacket and a mod id,
 * and is annotated with @PacketProviderMark. The mod id is rebuilt once, while the class
 * initialises, by XOR-ing each stored char with one of seven keys chosen by its index modulo 7,
 * and is then interned. modid only returns that cached string, so nothing is decoded per call.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class ThirdGeneratorPacketProvider implements IPacketProvider {
    private static final String modId;


    static {
        // the mod id is stored xor-encoded; a string of at most one char is decoded before the length check
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // The decode flag alternates: a pass with it set rewrites one char and clears it, and the
        // next pass either stops once index reaches length or sets it again, so every char is
        // rewritten once, in order.
        boolean decode = length <= 1;
        while (true) {
            if (decode) {
                int key;
                // Keys repeat every seven chars, so index 9 gives 9 % 7 = 2 and key 49.
                switch (index % 7) {
                    case 0:
                        key = 125;
                        break;
                    case 1:
                        key = 92;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 51;
                        break;
                    case 4:
                        key = 108;
                        break;
                    case 5:
                        key = 86;
                        break;
                    default:
                        key = 84;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
                decode = false;
                continue;
            }
            if (length <= index) {
                // Interning yields the same String instance as any equal interned string, and
                // assigning here in the static block completes the final field.
                modId = new String(chars).intern();
                break;
            }
            decode = true;
        }
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return ThirdGeneratorPacket.class;
    }

    @Override
    public String modid() {
        long key = 114462117742540L;
        return modId;
    }
}
