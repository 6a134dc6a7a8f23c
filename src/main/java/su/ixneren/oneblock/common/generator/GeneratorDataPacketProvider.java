/*
 * Supplies the elegant networking library, through IPacketProvider, with the GeneratorDataPacket
 * class and the mod id it belongs to. The id is built once at class load by XOR-ing each character
 * with one of seven key entries, chosen by the character's position, so both methods just return
 * constants.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.oneblock.common.GeneratorDataPacket;

@PacketProviderMark
public class GeneratorDataPacketProvider implements IPacketProvider {
   private static final String modId;

   // Decodes the mod id with a repeating XOR key
   static {
      char[] source = "".toCharArray();
      int length = source.length;
      int index = 0;
      int limit = length;
      char[] chars = source;
      int phase;
      // An array of more than one character starts at the bound check, and an array of one starts
      // by transforming that character; either way each index from 0 to length - 1 is XOR-ed
      // exactly once.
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
               // Index 9 gives 9 % 7 = 2, so it uses the third key entry, as index 2 did.
               switch (index % 7) {
                  case 0:
                     mask = 67;
                     break;
                  case 1:
                     mask = 114;
                     break;
                  case 2:
                     mask = 101;
                     break;
                  case 3:
                     mask = 107;
                     break;
                  case 4:
                     mask = 35;
                     break;
                  case 5:
                     mask = 56;
                     break;
                  default:
                     mask = 95;
                     break;
               }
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
      return GeneratorDataPacket.class;
   }

   public String modid() {
      long seed = 97753243349122L;
      return modId;
   }
}
