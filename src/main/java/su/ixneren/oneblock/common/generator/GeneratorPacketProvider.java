/*
 * Gives the elegant networking library, through IPacketProvider, the GeneratorPacket class and the
 * id of the mod that owns it. That id comes from a static block that walks a char array once,
 * replacing each character with its XOR against the key entry for index % 7, then interns the
 * array as a String.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class GeneratorPacketProvider implements IPacketProvider {
   private static final String modId;

   // Decodes the mod id with a repeating XOR key
   static {
      char[] source = "".toCharArray();
      int length = source.length;
      int index = 0;
      int limit = length;
      char[] chars = source;
      int phase;
      // Arrays of at most one character are transformed before the first bound check, and longer
      // ones check first; both paths visit indices 0 to length - 1 in order.
      if (length <= 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase == 0) {
            char[] target = chars;
            int position = index;
            while (true) {
               char c = target[position];
               int mask;
               switch (index % 7) {
                  case 0:
                     mask = 75;
                     break;
                  case 1:
                     mask = 115;
                     break;
                  case 2:
                     mask = 52;
                     break;
                  case 3:
                     mask = 96;
                     break;
                  case 4:
                     mask = 55;
                     break;
                  case 5:
                     mask = 36;
                     break;
                  default:
                     mask = 13;
                     break;
               }
               // XOR with the same key undoes itself, so applying the same mask to a result
               // restores the original character.
               target[position] = (char) (c ^ mask);
               index++;
               if (limit != 0) {
                  break;
               }
               target = chars;
               position = limit;
            }
            phase = 1;
            continue;
         }
         if (limit <= index) {
            String s = new String(chars).intern();
            int unusedLimit = limit;
            modId = s;
            break;
         }
         phase = 0;
      }
   }

   public Class<? extends IByteBufSerializable> getPacketClass() {
      return GeneratorPacket.class;
   }

   public String modid() {
      long seed = 61266516829930L;
      return modId;
   }
}
