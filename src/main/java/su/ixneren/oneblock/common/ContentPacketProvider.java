/*
 * Tells the networking library that ContentPacket is this provider's packet class. It reports a
 * mod id that the static initializer builds once by XOR with a repeating key.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class ContentPacketProvider implements IPacketProvider {
	private static final String MOD_ID;

	public Class<? extends IByteBufSerializable> getPacketClass() {
		return ContentPacket.class;
	}

	public String modid() {
		return MOD_ID;
	}

	// Decodes the mod id with a repeating seven-value XOR key
	static {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 75;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 50;
					break;
				case 4:
					key = 79;
					break;
				case 5:
					key = 47;
					break;
				default:
					key = 21;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Interning lets equal ids share one String instance.
		MOD_ID = new String(chars).intern();
	}
}
