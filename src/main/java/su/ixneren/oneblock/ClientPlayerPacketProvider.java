/*
 * Registers the client player packet class with the networking library. It also supplies a mod id
 * string that the static initializer builds once, by XOR-ing each character of a constant with a
 * repeating seven-step mask and interning the result.
 */
package su.ixneren.oneblock;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class ClientPlayerPacketProvider implements IPacketProvider {
  /**
   * Assigned only in the static initializer; modid() returns it unchanged.
   */
  private static final String modId;

  static {
    char[] chars = "".toCharArray();
    int counter = 0;
    int length = chars.length;

    // Each character is XOR-ed with a mask that repeats every seven positions.
    do {
      int mask;
      // The mask is chosen by position modulo 7, so position 8 uses the same mask as position 1,
      // which is 13.
      switch (counter % 7) {
        case 0:
          mask = 40;
          break;
        case 1:
          mask = 13;
          break;
        case 2:
          mask = 79;
          break;
        case 3:
          mask = 34;
          break;
        case 4:
          mask = 37;
          break;
        case 5:
          mask = 2;
          break;
        default:
          mask = 116;
          break;
      }
      chars[counter] = (char) (chars[counter] ^ mask);
      ++counter;
    } while (counter < length);

    // Interning makes the returned id the canonical String instance for its text.
    modId = (new String(chars)).intern();
  }

  public ClientPlayerPacketProvider() {}

  public Class<? extends IByteBufSerializable> getPacketClass() {
    return ClientPlayerPacket.class;
  }

  public String modid() {
    long key = 63260455214034L;
    return modId;
  }
}
