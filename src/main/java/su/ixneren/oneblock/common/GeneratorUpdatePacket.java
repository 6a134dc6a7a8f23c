/*
 * Defines a packet sent from server to client that carries a PositionLightData, a
 * GeneratorStatistic and a GeneratorSettings, and on the client looks up a GeneratorTileEntity and
 * passes values to it. Apart from the constructor, every member reads the fields and makes its
 * calls through private static link helpers. Each helper builds a CallSite the first time it runs,
 * by invoking a bootstrap handle found on IndyBootstrap, then keeps that site (or the LinkageError
 * that building it raised) in its own slot of CallLinkage.cells and invokes the site's target with
 * exact types. The literal text used by toString comes from decryptString, which reads the table
 * built by the static initializer and keeps each result in decryptedStrings. The bootstrap handle
 * itself lives in slot 1 and is fetched before any other slot's site can be built.
 */
package su.ixneren.oneblock.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.PositionLightData;

@ElegantPacket
public final class GeneratorUpdatePacket implements ServerToClientPacket {
   /**
    * Assigned only by the constructor. In this class it is read only through call sites, in slots
    * 4, 9, 13, 14, 23 and 34, and never as a plain field access.
    */
   private final PositionLightData template;
   /**
    * Read only through call sites, in slots 6, 10, 16, 17, 24 and 35. Of these, onReceive uses
    * slot 6 to pass the value on to the tile entity.
    */
   private final GeneratorStatistic generator;
   /**
    * Read only through call sites, in slots 8, 11, 19, 20, 25 and 36. In onReceive, slot 8 reads
    * this value and the slot 7 call consumes it.
    */
   private final GeneratorSettings settings;
   /**
    * Filled once by the static initializer with three interned entries. decryptString reads it by
    * index and never writes to it.
    */
   private static final String[] encryptedStrings;
   /**
    * Has the same length as the encoded table. An entry stays null until decryptString first
    * decodes that index, and after that it holds the interned result returned on every later call.
    */
   private static final String[] decryptedStrings;

   // Unpacks the XOR-encoded string table read by decryptString
   static {
      // count is the next free slot of this three-entry table, so the packed data must hold at
      // most three chunks.
      String[] strings = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // The first chunk's length is fixed at 24. Each later chunk takes its length from the single
      // char that comes straight before it in packed.
      char chunkLength = 24;
      // Starting at -1 lets the pre-increment at the top of the loop place the first chunk at
      // offset 0. On later passes the same increment steps over the length char.
      int offset = -1;

      while (true) {
         offset++;
         // The chunk is copied into its own char array, so the in-place XOR below changes only
         // this copy.
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int j = 0;

         do {
            int mask;
            // j starts again at 0 for every chunk, so the seven-step mask cycle restarts at each
            // chunk boundary and not at a position counted across the whole of packed.
            switch (j % 7) {
               case 0: mask = 57; break;
               case 1: mask = 96; break;
               case 2: mask = 19; break;
               case 3: mask = 127; break;
               case 4: mask = 62; break;
               case 5: mask = 84; break;
               default: mask = 13;
            }
            // XOR with the same mask is its own inverse, so this one step both encodes and decodes
            // a char.
            chars[j] = (char)(chars[j] ^ mask);
            j++;
         } while (j < chars.length);

         // The string is interned so that equal decoded strings share one instance.
         strings[count++] = new String(chars).intern();
         // After the add, offset points just past the chunk. For example, the first chunk covers
         // indexes 0 to 23, so offset becomes 24. If that is at or beyond the end of packed, the
         // table is finished.
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         // The char at offset is read as the next chunk's length. On the next pass, offset++ moves
         // past it, so a prefix at index 24 makes the second chunk start at 25.
         chunkLength = packed.charAt(offset);
      }

      // The static fields are assigned only after the loop ends, so decryptString never sees a
      // partly filled table.
      encryptedStrings = strings;
      decryptedStrings = new String[3];
   }

   /**
    * Runs only on the client side. It fetches an int flag, resolves a tile entity from the client
    * world and this packet's template, and then pushes generator and settings values into it.
    * Every step goes through a call site, and the flag decides whether the null check and the
    * generator step run at all.
    */
   @SideOnly(Side.CLIENT)
   public void onReceive(Minecraft mc) {
      // The same key is passed as the last argument to every call site in this method. The sites
      // receive it unchanged.
      long key = 4525810202776L;
      // Only whether the flag is zero or non-zero matters in this method. It comes from the slot 0
      // site.
      int flag = linkSeedFlag(4046526256572056715L, key);
      // The inner calls run first. The slot 3 site takes mc, the slot 4 site takes this packet,
      // and both results go into the slot 2 site, whose result may be null.
      GeneratorTileEntity gen = linkTarget(linkWorld(mc, 4166225605658606647L, key), linkThisTemplate(this, 4147272874815281107L, key), 4047151465894679511L, key);
      // A non-zero flag skips both the null check and the generator step and goes straight to the
      // settings call.
      if (flag == 0) {
         if (gen == null) {
            return;
         }

         // The slot 5 site is called with gen as its receiver and with this packet's generator
         // value, which the slot 6 site reads.
         linkSetGenerator(gen, linkThisGenerator(this, 4148045104182894595L, key), 4061933071993875425L, key);
      }

      // Runs on both branches. When the flag is non-zero, gen may be null here and is still passed
      // to the slot 7 site as its receiver.
      linkSetSettings(gen, linkThisSettings(this, 4054343316654837397L, key), 4167043689462543159L, key);
   }

   /**
    * Stores the three references exactly as given. There are no null checks, so any of them may be
    * null, and equals and hashCode have a null case for each.
    */
   public GeneratorUpdatePacket(PositionLightData template, GeneratorStatistic generator, GeneratorSettings settings) {
      this.template = template;
      this.generator = generator;
      this.settings = settings;
   }

   /**
    * Returns its value through the slot 9 site instead of reading the field. The id and key
    * literals are passed to the site unchanged.
    */
   public PositionLightData template() {
      return linkTemplateGetter(this, 251948685915614498L, 16869877940841L);
   }

   /**
    * Same pattern as template(), but through the slot 10 site. The site type fixes the result as a
    * GeneratorStatistic.
    */
   public GeneratorStatistic generator() {
      return linkGeneratorGetter(this, -8330313110592481801L, 32206400163180L);
   }

   /**
    * Same pattern, through the slot 11 site. A plain field read would skip the site entirely.
    */
   public GeneratorSettings settings() {
      return linkSettingsGetter(this, 2014973783997541664L, 123294268922669L);
   }

   /**
    * When the flag is zero, this compares the three fields in order, treating two nulls as equal.
    * It exits false as soon as one pair differs and true only when all three match. When the flag
    * is non-zero, it skips the identity and type checks and returns the template comparison alone.
    */
   @Override
   public boolean equals(Object o) {
      long key = 47704918746566L;
      // The flag comes from the slot 12 site and is checked again at each field below.
      int flag = linkEqualsFlag(7311041277652867541L, key);
      // The identity shortcut applies only when the flag is zero.
      if (flag == 0 && o == this) {
         return true;
      } else if (flag == 0 && !(o instanceof GeneratorUpdatePacket)) {
         return false;
      } else {
         // With a non-zero flag, this cast is reached without the instanceof check above.
         GeneratorUpdatePacket other = (GeneratorUpdatePacket)o;
         // Reads for this and for other pass the same id but use separate slots, 13 and 14, so
         // each site is linked and cached on its own.
         PositionLightData template = linkThisTemplateEq(this, 7298889871832947657L, key);
         PositionLightData template1 = linkOtherTemplate(other, 7298889871832947657L, key);
         // When the flag is zero, a null template on this side is equal only to a null template on
         // the other side.
         if (flag == 0 && template == null) {
            if (template1 != null) {
               return false;
            }
         } else {
            // The slot 15 site compares the two templates. When the flag is zero, template is
            // non-null on this path.
            boolean same = linkTemplatesEqual(template, template1, 7244628858844653276L, key);
            // With a non-zero flag, the result is decided by the template pair alone, and
            // generator and settings are never read.
            if (flag != 0) {
               return same;
            }

            if (!same) {
               return false;
            }
         }

         // Generator values are read through slots 16 and 17 and compared through slot 18, with
         // the same null rule as for templates.
         GeneratorStatistic generator = linkThisGeneratorEq(this, 7290102686613479127L, key);
         GeneratorStatistic generator1 = linkOtherGenerator(other, 7290102686613479127L, key);
         if (flag == 0 && generator == null) {
            if (generator1 != null) {
               return false;
            }
         } else {
            boolean same = linkGeneratorsEqual(generator, generator1, 7244628858844653276L, key);
            if (flag != 0) {
               return same;
            }

            if (!same) {
               return false;
            }
         }

         // Settings are read through slots 19 and 20. The last field's result is returned
         // directly, because nothing follows it.
         GeneratorSettings settings = linkThisSettingsEq(this, 7326540449293325280L, key);
         GeneratorSettings settings1 = linkOtherSettings(other, 7326540449293325280L, key);
         // With a zero flag, two null settings give true and a single null gives false. Otherwise
         // the slot 21 site decides.
         return flag == 0 && settings == null
            ? settings1 == null
            : linkSettingsEqual(settings, settings1, 7244628858844653276L, key);
      }
   }

   /**
    * Folds the three fields into one int: start at 1, then for each field multiply by 59 and add
    * its hash, using 43 for a null field when the flag is zero. With all three fields null:
    * 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
    */
   @Override
   public int hashCode() {
      long key = 40977458834459L;
      byte start = 1;
      // The flag comes from the slot 22 site. Fields are read through slots 23, 24 and 25.
      int flag = linkHashFlag(-6004697528184123384L, key);
      PositionLightData template = linkThisTemplateHash(this, -6010102574268526060L, key);
      // The field's own hashCode is called directly here, not through a site. The 43 null
      // substitute applies only when the flag is zero.
      int result = start * 59 + (flag == 0 && template == null ? 43 : template.hashCode());
      GeneratorStatistic generator = linkThisGeneratorHash(this, -5983406062531029238L, key);
      result = result * 59 + (flag == 0 && generator == null ? 43 : generator.hashCode());
      GeneratorSettings settings = linkThisSettingsHash(this, -6021286728164959683L, key);
      result = result * 59 + (flag == 0 && settings == null ? 43 : settings.hashCode());
      return result;
   }

   /**
    * Builds the text by chaining seven append sites, slots 33 down to 27, on a new StringBuilder.
    * The pieces go in this order: decoded literal, template, decoded literal, generator, decoded
    * literal, settings, and an empty string. The slot 26 site then turns the builder into the
    * result.
    */
   @Override
   public String toString() {
      // Cast to int, only the low 32 bits of this key reach decryptString. The full long is passed
      // to the sites.
      long key = 95620144200272L;
      // The innermost call runs first, so linkAppend1 adds the first piece and linkAppend7 adds
      // the last. Literal pieces all share one id constant, and field pieces share another.
      return linkToString(
         linkAppend7(
            linkAppend6(
               linkAppend5(
                  linkAppend4(
                     linkAppend3(
                        linkAppend2(linkAppend1(new StringBuilder(), decryptString(-1287238470 - 30623, 1287238470 + (char) -29028, (int)key), 8891060064500456774L, key), linkThisTemplateStr(this, 8853127158727083103L, key), 8918572211122070012L, key
                        ),
                        decryptString(-1287238470 - 30624, 1287238470 + (char) -16821, (int)key),
                        8891060064500456774L,
                        key
                     ),
                     linkThisGeneratorStr(this, 8844463084382814529L, key),
                     8918572211122070012L,
                     key
                  ),
                  decryptString(-1287238470 - 30625, -1287238470 + -(char) -27556, (int)key),
                  8891060064500456774L,
                  key
               ),
               linkThisSettingsStr(this, 8807743640533126262L, key),
               8918572211122070012L,
               key
            ),
            "",
            8891060064500456774L,
            key
         ),
         8804910406698647731L,
         key
      );
   }

   /**
    * Returns the table entry selected by index and key, decoding it the first time and serving the
    * cached string afterwards. seed and key together set the two starting byte keys. The first
    * char of the entry picks an offset d that is subtracted from both.
    */
   private static String decryptString(int index, int seed, int key) {
      // Only the low 16 bits of the XOR are kept. The result must land in 0 to 2 to index the
      // three-entry tables.
      int idx = (index ^ key ^ 0xFFFFAF4B) & 65535;
      // A non-null entry means the string was already decoded, so all the work below is skipped.
      String s = decryptedStrings[idx];
      if (s == null) {
         // Decrypt string
         char[] ca = encryptedStrings[idx].toCharArray();
         int d;
         // Only the low byte of the first char is used, so the switch covers every value from 0 to
         // 255, with 255 taken by default.
         switch ((int)ca[0] & 255) {
            case 0: d = 33; break;
            case 1: d = 51; break;
            case 2: d = 188; break;
            case 3: d = 212; break;
            case 4: d = 192; break;
            case 5: d = 232; break;
            case 6: d = 99; break;
            case 7: d = 55; break;
            case 8: d = 253; break;
            case 9: d = 151; break;
            case 10: d = 21; break;
            case 11: d =  58; break;
            case 12: d = 128; break;
            case 13: d = 174; break;
            case 14: d =  92; break;
            case 15: d =  10; break;
            case 16: d = 211; break;
            case 17: d = 112; break;
            case 18: d =  45; break;
            case 19: d = 234; break;
            case 20: d =  90; break;
            case 21: d = 178; break;
            case 22: d =  61; break;
            case 23: d = 159; break;
            case 24: d = 240; break;
            case 25: d =  67; break;
            case 26: d = 155; break;
            case 27: d = 125; break;
            case 28: d = 226; break;
            case 29: d = 109; break;
            case 30: d =  85; break;
            case 31: d =  17; break;
            case 32: d = 229; break;
            case 33: d =   3; break;
            case 34: d =  27; break;
            case 35: d = 106; break;
            case 36: d = 177; break;
            case 37: d =  48; break;
            case 38: d =  57; break;
            case 39: d = 105; break;
            case 40: d =  73; break;
            case 41: d = 173; break;
            case 42: d = 202; break;
            case 43: d = 181; break;
            case 44: d = 121; break;
            case 45: d = 158; break;
            case 46: d =  37; break;
            case 47: d = 187; break;
            case 48: d = 164; break;
            case 49: d =  69; break;
            case 50: d = 142; break;
            case 51: d =  54; break;
            case 52: d = 119; break;
            case 53: d = 247; break;
            case 54: d =  49; break;
            case 55: d = 249; break;
            case 56: d = 194; break;
            case 57: d = 216; break;
            case 58: d = 237; break;
            case 59: d =  26; break;
            case 60: d = 114; break;
            case 61: d = 176; break;
            case 62: d = 162; break;
            case 63: d =  32; break;
            case 64: d = 153; break;
            case 65: d = 133; break;
            case 66: d =  68; break;
            case 67: d = 207; break;
            case 68: d = 150; break;
            case 69: d = 165; break;
            case 70: d =  30; break;
            case 71: d =  81; break;
            case 72: d = 172; break;
            case 73: d = 255; break;
            case 74: d = 230; break;
            case 75: d = 220; break;
            case 76: d = 183; break;
            case 77: d =  53; break;
            case 78: d = 171; break;
            case 79: d =   8; break;
            case 80: d = 170; break;
            case 81: d =   6; break;
            case 82: d =   4; break;
            case 83: d = 198; break;
            case 84: d =  11; break;
            case 85: d = 201; break;
            case 86: d = 123; break;
            case 87: d = 124; break;
            case 88: d = 196; break;
            case 89: d =  83; break;
            case 90: d = 231; break;
            case 91: d = 209; break;
            case 92: d =  15; break;
            case 93: d = 217; break;
            case 94: d =  70; break;
            case 95: d =  41; break;
            case 96: d = 242; break;
            case 97: d = 103; break;
            case 98: d =  29; break;
            case 99: d = 127; break;
            case 100: d =  117; break;
            case 101: d =  116; break;
            case 102: d = 86; break;
            case 103: d = 52; break;
            case 104: d = 113; break;
            case 105: d = 101; break;
            case 106: d = 91; break;
            case 107: d = 186; break;
            case 108: d = 19; break;
            case 109: d = 138; break;
            case 110: d = 243; break;
            case 111: d = 227; break;
            case 112: d = 169; break;
            case 113: d = 199; break;
            case 114: d =  246; break;
            case 115: d =  89; break;
            case 116: d =  98; break;
            case 117: d =  221; break;
            case 118: d =  132; break;
            case 119: d =  126; break;
            case 120: d = 157; break;
            case 121: d = 74; break;
            case 122: d = 36; break;
            case 123: d = 140; break;
            case 124: d = 254; break;
            case 125: d = 184; break;
            case 126: d = 205; break;
            case 127: d = 102; break;
            case 128: d = 167; break;
            case 129: d = 143; break;
            case 130: d = 238; break;
            case 131: d = 136; break;
            case 132: d = 78; break;
            case 133: d = 146; break;
            case 134: d = 131; break;
            case 135: d = 145; break;
            case 136: d = 104; break;
            case 137: d = 25; break;
            case 138: d = 149; break;
            case 139: d = 203; break;
            case 140: d = 65; break;
            case 141: d = 193; break;
            case 142: d = 137; break;
            case 143: d = 163; break;
            case 144: d = 93; break;
            case 145: d = 118; break;
            case 146: d = 251; break;
            case 147: d = 175; break;
            case 148: d = 166; break;
            case 149: d = 252; break;
            case 150: d = 24; break;
            case 151: d = 108; break;
            case 152: d = 7; break;
            case 153: d = 60; break;
            case 154: d = 182; break;
            case 155: d = 66; break;
            case 156: d = 38; break;
            case 157: d = 0; break;
            case 158: d = 40; break;
            case 159: d = 122; break;
            case 160: d = 218; break;
            case 161: d = 154; break;
            case 162: d = 190; break;
            case 163: d = 18; break;
            case 164: d = 47; break;
            case 165: d = 71; break;
            case 166: d = 94; break;
            case 167: d = 107; break;
            case 168: d = 64; break;
            case 169: d = 75; break;
            case 170: d = 111; break;
            case 171: d = 225; break;
            case 172: d = 130; break;
            case 173: d = 50; break;
            case 174: d = 100; break;
            case 175: d = 144; break;
            case 176: d = 80; break;
            case 177: d = 189; break;
            case 178: d = 76; break;
            case 179: d = 9; break;
            case 180: d = 95; break;
            case 181: d = 148; break;
            case 182: d = 22; break;
            case 183: d = 219; break;
            case 184: d = 23; break;
            case 185: d = 96; break;
            case 186: d = 161; break;
            case 187: d = 215; break;
            case 188: d = 62; break;
            case 189: d = 197; break;
            case 190: d = 87; break;
            case 191: d = 129; break;
            case 192: d = 204; break;
            case 193: d = 206; break;
            case 194: d = 248; break;
            case 195: d = 97; break;
            case 196: d = 228; break;
            case 197: d = 28; break;
            case 198: d = 135; break;
            case 199: d = 77; break;
            case 200: d = 88; break;
            case 201: d = 13; break;
            case 202: d = 39; break;
            case 203: d = 44; break;
            case 204: d = 156; break;
            case 205: d = 84; break;
            case 206: d = 214; break;
            case 207: d = 147; break;
            case 208: d = 244; break;
            case 209: d = 180; break;
            case 210: d = 210; break;
            case 211: d = 200; break;
            case 212: d = 236; break;
            case 213: d = 12; break;
            case 214: d = 1; break;
            case 215: d = 115; break;
            case 216: d = 191; break;
            case 217: d = 43; break;
            case 218: d = 63; break;
            case 219: d = 224; break;
            case 220: d = 223; break;
            case 221: d = 195; break;
            case 222: d = 233; break;
            case 223: d = 208; break;
            case 224: d = 46; break;
            case 225: d = 35; break;
            case 226: d = 20; break;
            case 227: d = 5; break;
            case 228: d = 59; break;
            case 229: d = 16; break;
            case 230: d = 72; break;
            case 231: d = 110; break;
            case 232: d = 134; break;
            case 233: d = 213; break;
            case 234: d = 160; break;
            case 235: d = 185; break;
            case 236: d = 239; break;
            case 237: d = 31; break;
            case 238: d = 222; break;
            case 239: d = 34; break;
            case 240: d = 141; break;
            case 241: d = 14; break;
            case 242: d = 241; break;
            case 243: d = 152; break;
            case 244: d = 82; break;
            case 245: d = 179; break;
            case 246: d = 245; break;
            case 247: d = 42; break;
            case 248: d = 250; break;
            case 249: d = 168; break;
            case 250: d = 120; break;
            case 251: d = 235; break;
            case 252: d = 139; break;
            case 253: d = 56; break;
            case 254: d = 79; break;
            default: d = 2;
         }
         // Bits 0 to 7 of m seed the even-position key, and bits 8 to 15 seed the odd-position
         // key.
         int m = seed ^ key;
         // Subtracting d and then adding 256 if the result is negative keeps k in 0 to 255. For
         // example, a low byte of 10 with d of 33 gives -23, which becomes 233.
         int k = (m & 255) - d;
         if (k < 0) {
            k += 256;
         }

         // Masking with 65535 and shifting by 8 isolates bits 8 to 15. The same wrap-around then
         // keeps l in 0 to 255.
         int l = ((m & 65535) >>> 8) - d;
         if (l < 0) {
            l += 256;
         }

         // Even and odd positions each use their own rolling key
         for (int i = 0; i < ca.length; i++) {
            // k and l stay within 0 to 255, so only the low 8 bits of each char are changed.
            if (i % 2 == 0) {
               ca[i] = (char)(ca[i] ^ k);
               // The next key is the current key rotated right by 3 within 8 bits, XORed with the
               // char just decoded. For example, k = 1 rotates to 32. Because each step depends on
               // the decoded output, every char depends on all earlier chars in its parity.
               k = ((k >>> 3 | k << 5) ^ ca[i]) & 255;
            } else {
               ca[i] = (char)(ca[i] ^ l);
               l = ((l >>> 3 | l << 5) ^ ca[i]) & 255;
            }
         }

         // The string is interned so that callers comparing decoded strings share one instance.
         s = new String(ca);
         s = s.intern();
         // If two threads both find the slot empty, each decodes the same input and stores an
         // equal string.
         decryptedStrings[idx] = s;
      }

      return decryptedStrings[idx];
   }

   /**
    * Returns the int from the slot 0 site, building the site first if the slot is empty. Every
    * other link helper follows this same pattern with its own slot and site type.
    */
   private static int linkSeedFlag(long id, long key) {
      // A non-null slot is used as it is, and the bootstrap is skipped.
      CallLinkage linked = CallLinkage.cells.get(0);
      if (linked == null) {
         try {
            // bootstrapHandle() runs inside this try, so a LinkageError kept in slot 1 is also
            // stored here in slot 0.
            linked = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBootstrap()), null);
         } catch (LinkageError error) {
            // A failed link is stored, so every later call throws the same error instance instead
            // of retrying the bootstrap.
            linked = CallLinkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the int cast and the two long arguments to match the site type
         // int(long,long) exactly. Otherwise it throws WrongMethodTypeException.
         return (int)((CallSite)linked.get()).getTarget().invokeExact(id, key);
      } catch (Throwable thrown) {
         // pass rethrows any Throwable from the target unchanged, checked or not, and never
         // returns.
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Looks up the static bootstrap method on IndyBootstrap once and keeps it in slot 1. Every link
    * helper fetches it through here before building its own site.
    */
   private static MethodHandle bootstrapHandle() {
      CallLinkage linked = CallLinkage.cells.get(1);
      if (linked == null) {
         try {
            // The lookup is keyed by the method type from typeLookup(), so the bootstrap must have
            // exactly that signature.
            linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "", typeLookup()), null);
         } catch (ReflectiveOperationException error) {
            // Reflective failures are turned into LinkageErrors, so the rest of the caching code
            // handles only one error kind.
            linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
         } catch (LinkageError error) {
            linked = CallLinkage.keep(1, null, error);
         }
      }

      // get() either returns the handle or throws the stored error. A failed slot 1 lookup
      // therefore surfaces in whichever site is being built.
      return (MethodHandle)linked.get();
   }

   /**
    * (Lookup, String, MethodType) -> CallSite is the standard bootstrap method shape for
    * invokedynamic-style linking.
    */
   private static MethodType typeLookup() {
      Class<?> lookupType = MethodHandles.Lookup.class;
      Class<?> nameType = String.class;
      Class<?> methodType = MethodType.class;
      return MethodType.methodType(CallSite.class, lookupType, nameType, methodType);
   }

   /**
    * Site type int(long,long), used by the three flag sites in slots 0, 12 and 22.
    */
   private static MethodType typeBootstrap() {
      return MethodType.methodType(int.class, long.class, long.class);
   }

   /**
    * Slot 2. onReceive calls it with the client world and this packet's template, and its result
    * may be null.
    */
   private static GeneratorTileEntity linkTarget(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(2);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(2, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTarget()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(2, null, error);
         }
      }

      try {
         // The receiver and argument are declared as Object, so they match the site type without
         // any casts at the call.
         return (GeneratorTileEntity)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type GeneratorTileEntity(Object, Object, long, long), used only by slot 2.
    */
   private static MethodType typeTarget() {
      Class<?> receiverType = Object.class;
      Class<?> argumentType = Object.class;
      return MethodType.methodType(GeneratorTileEntity.class, receiverType, argumentType, long.class, long.class);
   }

   /**
    * Slot 3. onReceive passes the Minecraft instance in as the receiver.
    */
   private static WorldClient linkWorld(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(3);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(3, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeWorld()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(3, null, error);
         }
      }

      try {
         // The cast to WorldClient has to match typeWorld()'s return type for invokeExact to
         // succeed.
         return (WorldClient)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type WorldClient(Object, long, long), used only by slot 3.
    */
   private static MethodType typeWorld() {
      return MethodType.methodType(WorldClient.class, Object.class, long.class, long.class);
   }

   /**
    * Slot 4. onReceive uses it to read this packet's template.
    */
   private static PositionLightData linkThisTemplate(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(4);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(4, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(4, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type PositionLightData(Object, long, long), shared by the template reads in slots 4, 9,
    * 13, 14, 23 and 34.
    */
   private static MethodType typeTemplate() {
      return MethodType.methodType(PositionLightData.class, Object.class, long.class, long.class);
   }

   /**
    * Slot 5, a void site. onReceive gives it the tile entity as receiver, plus a
    * GeneratorStatistic.
    */
   private static void linkSetGenerator(Object receiver, GeneratorStatistic value, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(5);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(5, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSetGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(5, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type void(Object, GeneratorStatistic, long, long). The second parameter is typed
    * exactly, unlike the Object receiver.
    */
   private static MethodType typeSetGenerator() {
      Class<?> receiverType = Object.class;
      Class<?> valueType = GeneratorStatistic.class;
      return MethodType.methodType(void.class, receiverType, valueType, long.class, long.class);
   }

   /**
    * Slot 6. onReceive reads this packet's generator value through it.
    */
   private static GeneratorStatistic linkThisGenerator(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(6);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(6, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(6, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type GeneratorStatistic(Object, long, long), shared by slots 6, 10, 16, 17, 24 and 35.
    */
   private static MethodType typeGenerator() {
      return MethodType.methodType(GeneratorStatistic.class, Object.class, long.class, long.class);
   }

   /**
    * Slot 7, a void site. It runs on every path through onReceive, with a receiver that may be
    * null.
    */
   private static void linkSetSettings(Object receiver, GeneratorSettings value, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(7);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(7, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSetSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(7, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(receiver, value, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type void(Object, GeneratorSettings, long, long), used only by slot 7.
    */
   private static MethodType typeSetSettings() {
      Class<?> receiverType = Object.class;
      Class<?> valueType = GeneratorSettings.class;
      return MethodType.methodType(void.class, receiverType, valueType, long.class, long.class);
   }

   /**
    * Slot 8. onReceive reads the settings value through it before the slot 7 call.
    */
   private static GeneratorSettings linkThisSettings(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(8);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(8, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(8, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type GeneratorSettings(Object, long, long), shared by slots 8, 11, 19, 20, 25 and 36.
    */
   private static MethodType typeSettings() {
      return MethodType.methodType(GeneratorSettings.class, Object.class, long.class, long.class);
   }

   /**
    * Slot 9, used only by the public template() getter. It shares its site type with slot 4 but is
    * linked separately.
    */
   private static PositionLightData linkTemplateGetter(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(9);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(9, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(9, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 10, used only by generator().
    */
   private static GeneratorStatistic linkGeneratorGetter(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(10);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(10, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(10, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 11, used only by settings().
    */
   private static GeneratorSettings linkSettingsGetter(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(11);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(11, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(11, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 12 holds the flag that equals checks at each field.
    */
   private static int linkEqualsFlag(long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(12);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(12, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBootstrap()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(12, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 13 reads the template of this.
    */
   private static PositionLightData linkThisTemplateEq(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(13);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(13, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(13, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 14 reads the template of the object being compared. It is passed the cast other, so a
    * null o reaches the site as null.
    */
   private static PositionLightData linkOtherTemplate(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(14);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(14, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(14, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 15 gives the template comparison. Its boolean is equals' whole result when the flag is
    * non-zero.
    */
   private static boolean linkTemplatesEqual(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(15);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(15, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjObjBool()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(15, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type boolean(Object, Object, long, long), shared by the three comparison sites in slots
    * 15, 18 and 21.
    */
   private static MethodType typeObjObjBool() {
      Class<?> receiverType = Object.class;
      Class<?> argumentType = Object.class;
      return MethodType.methodType(boolean.class, receiverType, argumentType, long.class, long.class);
   }

   /**
    * Slot 16 reads the generator of this.
    */
   private static GeneratorStatistic linkThisGeneratorEq(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(16);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(16, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(16, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 17 reads the generator of other.
    */
   private static GeneratorStatistic linkOtherGenerator(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(17);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(17, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(17, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 18 compares the generators. It is reached only after the templates matched.
    */
   private static boolean linkGeneratorsEqual(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(18);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(18, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjObjBool()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(18, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 19 reads the settings of this.
    */
   private static GeneratorSettings linkThisSettingsEq(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(19);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(19, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(19, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 20 reads the settings of other.
    */
   private static GeneratorSettings linkOtherSettings(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(20);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(20, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(20, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 21 compares the settings, and its result is returned directly as equals' result.
    */
   private static boolean linkSettingsEqual(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(21);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(21, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeObjObjBool()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(21, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 22 holds the flag that decides whether hashCode substitutes 43 for null fields.
    */
   private static int linkHashFlag(long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(22);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(22, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeBootstrap()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(22, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 23 reads the template for hashCode.
    */
   private static PositionLightData linkThisTemplateHash(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(23);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(23, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(23, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 24 reads the generator for hashCode.
    */
   private static GeneratorStatistic linkThisGeneratorHash(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(24);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(24, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(24, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 25 reads the settings for hashCode.
    */
   private static GeneratorSettings linkThisSettingsHash(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(25);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(25, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(25, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 26 takes the finished builder and returns the String that toString returns.
    */
   private static String linkToString(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(26);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(26, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeToString()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(26, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type String(Object, long, long), used only by slot 26.
    */
   private static MethodType typeToString() {
      Class<?> receiverType = Object.class;
      return MethodType.methodType(String.class, receiverType, long.class, long.class);
   }

   /**
    * Slot 27 adds the last piece, the empty string, and returns the builder that slot 26 receives.
    */
   private static StringBuilder linkAppend7(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(27);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(27, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(27, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Site type StringBuilder(Object, Object, long, long), shared by the seven append slots 27 to
    * 33.
    */
   private static MethodType typeAppend() {
      Class<?> receiverType = Object.class;
      Class<?> argumentType = Object.class;
      return MethodType.methodType(StringBuilder.class, receiverType, argumentType, long.class, long.class);
   }

   /**
    * Slot 28 adds the settings value.
    */
   private static StringBuilder linkAppend6(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(28);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(28, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(28, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 29 adds the third decoded literal.
    */
   private static StringBuilder linkAppend5(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(29);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(29, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(29, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 30 adds the generator value.
    */
   private static StringBuilder linkAppend4(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(30);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(30, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(30, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 31 adds the second decoded literal.
    */
   private static StringBuilder linkAppend3(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(31);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(31, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(31, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 32 adds the template value.
    */
   private static StringBuilder linkAppend2(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(32);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(32, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(32, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 33 runs first in toString. It gets the fresh StringBuilder and the first decoded
    * literal.
    */
   private static StringBuilder linkAppend1(Object receiver, Object argument, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(33);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(33, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeAppend()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(33, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(receiver, argument, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 34 reads the template for toString.
    */
   private static PositionLightData linkThisTemplateStr(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(34);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(34, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeTemplate()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(34, null, error);
         }
      }

      try {
         return (PositionLightData)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 35 reads the generator for toString.
    */
   private static GeneratorStatistic linkThisGeneratorStr(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(35);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(35, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGenerator()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(35, null, error);
         }
      }

      try {
         return (GeneratorStatistic)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   /**
    * Slot 36 reads the settings for toString, the last field read in the class.
    */
   private static GeneratorSettings linkThisSettingsStr(Object receiver, long id, long key) {
      CallLinkage linked = CallLinkage.cells.get(36);
      if (linked == null) {
         try {
            linked = CallLinkage.keep(36, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSettings()), null);
         } catch (LinkageError error) {
            linked = CallLinkage.keep(36, null, error);
         }
      }

      try {
         return (GeneratorSettings)((CallSite)linked.get()).getTarget().invokeExact(receiver, id, key);
      } catch (Throwable thrown) {
         throw CallLinkage.<RuntimeException>pass(thrown);
      }
   }

   // Caches each linked call site, or the error its linking failed with, per slot
   private static final class CallLinkage {
      /**
       * Holds 37 slots, 0 to 36, and each is used by exactly one helper. A new helper needs a new
       * index and a larger array.
       */
      static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(37);
      /**
       * Holds a CallSite, or in slot 1 a MethodHandle. It is null when error is set.
       */
      final Object value;
      /**
       * This is non-null only for a slot whose linking failed.
       */
      final LinkageError error;

      CallLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * The compareAndSet stores only into an empty slot, and the method then returns whatever the
       * slot holds. If two threads build sites for slot 4 at the same moment, both end up using
       * the one that was stored first, and the other is dropped.
       */
      static CallLinkage keep(int slot, Object value, LinkageError error) {
         cells.compareAndSet(slot, null, new CallLinkage(value, error));
         return (CallLinkage)cells.get(slot);
      }

      /**
       * Throws the stored error on each call, so a failed slot keeps failing the same way.
       */
      Object get() {
         if (error != null) {
            throw error;
         } else {
            return value;
         }
      }

      /**
       * Runs the bootstrap with (lookup, name, type) and accepts only a CallSite whose target type
       * equals the requested type, args[2]. That check is what lets callers use invokeExact safely
       * on the cast result.
       */
      static Object site(MethodHandle bootstrap, Object... args) {
         try {
            // invokeWithArguments spreads the varargs array across the bootstrap's three
            // parameters.
            Object site = bootstrap.invokeWithArguments(args);
            // A result that is not a CallSite, including null, is rejected with
            // ClassCastException, which the catch below then wraps.
            if (!(site instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)site).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            } else {
               return site;
            }
         } catch (Error err) {
            // Errors, including LinkageErrors from the bootstrap, pass through unwrapped, and keep
            // can store them as they are.
            throw err;
         } catch (Throwable thr) {
            // Any other Throwable becomes a BootstrapMethodError, which is a LinkageError, so
            // callers can store it in the slot.
            throw new BootstrapMethodError(thr);
         }
      }

      /**
       * Runs a bootstrap that takes a Lookup first and at least two parameters, and converts its
       * result to the class in args[2] through an identity handle. A failed conversion is wrapped
       * in BootstrapMethodError.
       */
      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            if (bootstrap.type().parameterCount() >= 2
               && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               // invoke, unlike invokeExact, adapts the argument type, so the bootstrap's result
               // is cast to args[2] or fails.
               return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error err) {
            throw err;
         } catch (Throwable thr) {
            throw new BootstrapMethodError(thr);
         }
      }

      /**
       * Turns a reflective lookup failure into the matching LinkageError subtype. A LinkageError
       * cause is returned as it is. Otherwise the fallback is IncompatibleClassChangeError,
       * replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError for those exception
       * types.
       */
      static LinkageError failure(ReflectiveOperationException exc) {
         if (exc.getCause() instanceof LinkageError) {
            return (LinkageError)exc.getCause();
         } else {
            LinkageError err = new IncompatibleClassChangeError(exc.getMessage());
            if (exc instanceof IllegalAccessException) {
               err = new IllegalAccessError(exc.getMessage());
            }

            if (exc instanceof NoSuchMethodException) {
               err = new NoSuchMethodError(exc.getMessage());
            }

            if (exc instanceof NoSuchFieldException) {
               err = new NoSuchFieldError(exc.getMessage());
            }

            // The new error's cause is the underlying cause when there is one, and otherwise the
            // reflective exception itself.
            err.initCause(exc.getCause() == null ? exc : exc.getCause());
            return err;
         }
      }

      /**
       * Rethrows any Throwable without wrapping it or declaring it. The RuntimeException return
       * type lets callers write throw, so the compiler treats each catch branch as ending there.
       * It never returns normally.
       */
      static <T extends Throwable> RuntimeException pass(Throwable exc) throws T {
         // T is erased, so this cast does no checking and the original throwable leaves unchanged.
         throw (T)exc;
      }
   }
}
