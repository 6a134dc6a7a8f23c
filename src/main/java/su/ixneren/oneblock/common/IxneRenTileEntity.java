/*
 * Declares a Minecraft tile entity type that also implements sided inventory, GeckoLib animation
 * and Applied Energistics grid interfaces, plus a set of private static helpers. Two helpers
 * rebuild constants from encoded tables: one turns an index and two keys into an interned String
 * using two rolling XOR keys, the other turns an index and a long key into an int. The remaining
 * helpers forward their arguments to call sites that are linked lazily through a bootstrap method
 * handle. Every linked helper keeps its result in its own slot of CallLinkage.cells (slots 0 and 2
 * to 8), while slot 1 holds the shared bootstrap handle. Each of those slots is filled on its
 * first use.
 */
package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

/**
 * All members shown below are static, so the decode caches and linked call sites are shared by
 * every instance of this tile entity, and none of them reads or writes instance state.
 */
public class IxneRenTileEntity extends TileEntity implements
    ISidedInventory,
    IAnimatable,
    IActionHost,
    IGridProxyable
{
    /**
     * Encoded source text, indexed by the same slot number as decodedStrings2; each entry's first
     * character also picks the seed used to decode it.
     */
    private static final String[] decodedStrings;
    /**
     * Cache of decoded, interned strings; a null slot means that entry has not been decoded yet,
     * so each slot is decoded at most once per successful fill.
     */
    private static final String[] decodedStrings2;
    /**
     * Encoded values for decodeInt; an entry is XORed with the caller's long key and cut to 32
     * bits to give the result.
     */
    private static final long[] encodedLongs;
    /**
     * Boxed cache for decodeInt results, parallel to encodedLongs; null means not yet computed.
     */
    private static final Integer[] cachedIntegers;
    
    // Decodes the string constant at the derived index once and caches it.
    private static String decodeString(int n, int n2, int n3) {
        // The slot index is the low 16 bits of n ^ n3 ^ 0xFFFF8BC6, so it always lies in 0..65535
        // and n2 plays no part in choosing it; for example n equal to n3 gives 0x8BC6, which is
        // slot 35782.
        int n4 = (n ^ n3 ^ 0xFFFF8BC6) & 0xFFFF;
        // Decoding runs only on a cache miss; later calls with keys that map to the same slot
        // return the stored string without re-checking n2, so the first n2 used for a slot fixes
        // its text.
        if (IxneRenTileEntity.decodedStrings2[n4] == null) {
            // An empty encoded entry would make charArray[0] below throw
            // ArrayIndexOutOfBoundsException, so every entry reached here needs at least one
            // character.
            char[] charArray = IxneRenTileEntity.decodedStrings[n4].toCharArray();
            
            int n5;
            // Only the low byte of the first character selects the seed n6 from the fixed table;
            // cases cover 0 to 254, and a low byte of 255 falls to the default.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    n5 = 189;
                    break;
                }
                case 1: {
                    n5 = 244;
                    break;
                }
                case 2: {
                    n5 = 128;
                    break;
                }
                case 3: {
                    n5 = 246;
                    break;
                }
                case 4: {
                    n5 = 129;
                    break;
                }
                case 5: {
                    n5 = 130;
                    break;
                }
                case 6: {
                    n5 = 56;
                    break;
                }
                case 7: {
                    n5 = 170;
                    break;
                }
                case 8: {
                    n5 = 229;
                    break;
                }
                case 9: {
                    n5 = 94;
                    break;
                }
                case 10: {
                    n5 = 98;
                    break;
                }
                case 11: {
                    n5 = 25;
                    break;
                }
                case 12: {
                    n5 = 144;
                    break;
                }
                case 13: {
                    n5 = 29;
                    break;
                }
                case 14: {
                    n5 = 11;
                    break;
                }
                case 15: {
                    n5 = 104;
                    break;
                }
                case 16: {
                    n5 = 14;
                    break;
                }
                case 17: {
                    n5 = 136;
                    break;
                }
                case 18: {
                    n5 = 16;
                    break;
                }
                case 19: {
                    n5 = 38;
                    break;
                }
                case 20: {
                    n5 = 81;
                    break;
                }
                case 21: {
                    n5 = 251;
                    break;
                }
                case 22: {
                    n5 = 231;
                    break;
                }
                case 23: {
                    n5 = 50;
                    break;
                }
                case 24: {
                    n5 = 72;
                    break;
                }
                case 25: {
                    n5 = 174;
                    break;
                }
                case 26: {
                    n5 = 54;
                    break;
                }
                case 27: {
                    n5 = 147;
                    break;
                }
                case 28: {
                    n5 = 196;
                    break;
                }
                case 29: {
                    n5 = 31;
                    break;
                }
                case 30: {
                    n5 = 245;
                    break;
                }
                case 31: {
                    n5 = 215;
                    break;
                }
                case 32: {
                    n5 = 217;
                    break;
                }
                case 33: {
                    n5 = 9;
                    break;
                }
                case 34: {
                    n5 = 190;
                    break;
                }
                case 35: {
                    n5 = 113;
                    break;
                }
                case 36: {
                    n5 = 27;
                    break;
                }
                case 37: {
                    n5 = 241;
                    break;
                }
                case 38: {
                    n5 = 68;
                    break;
                }
                case 39: {
                    n5 = 61;
                    break;
                }
                case 40: {
                    n5 = 106;
                    break;
                }
                case 41: {
                    n5 = 254;
                    break;
                }
                case 42: {
                    n5 = 51;
                    break;
                }
                case 43: {
                    n5 = 52;
                    break;
                }
                case 44: {
                    n5 = 158;
                    break;
                }
                case 45: {
                    n5 = 90;
                    break;
                }
                case 46: {
                    n5 = 159;
                    break;
                }
                case 47: {
                    n5 = 222;
                    break;
                }
                case 48: {
                    n5 = 59;
                    break;
                }
                case 49: {
                    n5 = 164;
                    break;
                }
                case 50: {
                    n5 = 64;
                    break;
                }
                case 51: {
                    n5 = 100;
                    break;
                }
                case 52: {
                    n5 = 184;
                    break;
                }
                case 53: {
                    n5 = 21;
                    break;
                }
                case 54: {
                    n5 = 91;
                    break;
                }
                case 55: {
                    n5 = 181;
                    break;
                }
                case 56: {
                    n5 = 8;
                    break;
                }
                case 57: {
                    n5 = 214;
                    break;
                }
                case 58: {
                    n5 = 118;
                    break;
                }
                case 59: {
                    n5 = 32;
                    break;
                }
                case 60: {
                    n5 = 239;
                    break;
                }
                case 61: {
                    n5 = 63;
                    break;
                }
                case 62: {
                    n5 = 93;
                    break;
                }
                case 63: {
                    n5 = 186;
                    break;
                }
                case 64: {
                    n5 = 30;
                    break;
                }
                case 65: {
                    n5 = 165;
                    break;
                }
                case 66: {
                    n5 = 232;
                    break;
                }
                case 67: {
                    n5 = 71;
                    break;
                }
                case 68: {
                    n5 = 187;
                    break;
                }
                case 69: {
                    n5 = 237;
                    break;
                }
                case 70: {
                    n5 = 249;
                    break;
                }
                case 71: {
                    n5 = 145;
                    break;
                }
                case 72: {
                    n5 = 26;
                    break;
                }
                case 73: {
                    n5 = 24;
                    break;
                }
                case 74: {
                    n5 = 19;
                    break;
                }
                case 75: {
                    n5 = 151;
                    break;
                }
                case 76: {
                    n5 = 220;
                    break;
                }
                case 77: {
                    n5 = 247;
                    break;
                }
                case 78: {
                    n5 = 132;
                    break;
                }
                case 79: {
                    n5 = 49;
                    break;
                }
                case 80: {
                    n5 = 224;
                    break;
                }
                case 81: {
                    n5 = 177;
                    break;
                }
                case 82: {
                    n5 = 77;
                    break;
                }
                case 83: {
                    n5 = 122;
                    break;
                }
                case 84: {
                    n5 = 10;
                    break;
                }
                case 85: {
                    n5 = 156;
                    break;
                }
                case 86: {
                    n5 = 70;
                    break;
                }
                case 87: {
                    n5 = 209;
                    break;
                }
                case 88: {
                    n5 = 216;
                    break;
                }
                case 89: {
                    n5 = 243;
                    break;
                }
                case 90: {
                    n5 = 221;
                    break;
                }
                case 91: {
                    n5 = 240;
                    break;
                }
                case 92: {
                    n5 = 206;
                    break;
                }
                case 93: {
                    n5 = 202;
                    break;
                }
                case 94: {
                    n5 = 117;
                    break;
                }
                case 95: {
                    n5 = 205;
                    break;
                }
                case 96: {
                    n5 = 101;
                    break;
                }
                case 97: {
                    n5 = 193;
                    break;
                }
                case 98: {
                    n5 = 18;
                    break;
                }
                case 99: {
                    n5 = 225;
                    break;
                }
                case 100: {
                    n5 = 111;
                    break;
                }
                case 101: {
                    n5 = 155;
                    break;
                }
                case 102: {
                    n5 = 87;
                    break;
                }
                case 103: {
                    n5 = 172;
                    break;
                }
                case 104: {
                    n5 = 44;
                    break;
                }
                case 105: {
                    n5 = 3;
                    break;
                }
                case 106: {
                    n5 = 230;
                    break;
                }
                case 107: {
                    n5 = 235;
                    break;
                }
                case 108: {
                    n5 = 88;
                    break;
                }
                case 109: {
                    n5 = 69;
                    break;
                }
                case 110: {
                    n5 = 199;
                    break;
                }
                case 111: {
                    n5 = 83;
                    break;
                }
                case 112: {
                    n5 = 135;
                    break;
                }
                case 113: {
                    n5 = 134;
                    break;
                }
                case 114: {
                    n5 = 218;
                    break;
                }
                case 115: {
                    n5 = 120;
                    break;
                }
                case 116: {
                    n5 = 95;
                    break;
                }
                case 117: {
                    n5 = 191;
                    break;
                }
                case 118: {
                    n5 = 197;
                    break;
                }
                case 119: {
                    n5 = 204;
                    break;
                }
                case 120: {
                    n5 = 143;
                    break;
                }
                case 121: {
                    n5 = 107;
                    break;
                }
                case 122: {
                    n5 = 53;
                    break;
                }
                case 123: {
                    n5 = 124;
                    break;
                }
                case 124: {
                    n5 = 233;
                    break;
                }
                case 125: {
                    n5 = 102;
                    break;
                }
                case 126: {
                    n5 = 146;
                    break;
                }
                case 127: {
                    n5 = 137;
                    break;
                }
                case 128: {
                    n5 = 161;
                    break;
                }
                case 129: {
                    n5 = 176;
                    break;
                }
                case 130: {
                    n5 = 67;
                    break;
                }
                case 131: {
                    n5 = 192;
                    break;
                }
                case 132: {
                    n5 = 47;
                    break;
                }
                case 133: {
                    n5 = 250;
                    break;
                }
                case 134: {
                    n5 = 123;
                    break;
                }
                case 135: {
                    n5 = 180;
                    break;
                }
                case 136: {
                    n5 = 4;
                    break;
                }
                case 137: {
                    n5 = 201;
                    break;
                }
                case 138: {
                    n5 = 79;
                    break;
                }
                case 139: {
                    n5 = 1;
                    break;
                }
                case 140: {
                    n5 = 252;
                    break;
                }
                case 141: {
                    n5 = 167;
                    break;
                }
                case 142: {
                    n5 = 154;
                    break;
                }
                case 143: {
                    n5 = 62;
                    break;
                }
                case 144: {
                    n5 = 208;
                    break;
                }
                case 145: {
                    n5 = 226;
                    break;
                }
                case 146: {
                    n5 = 48;
                    break;
                }
                case 147: {
                    n5 = 248;
                    break;
                }
                case 148: {
                    n5 = 112;
                    break;
                }
                case 149: {
                    n5 = 142;
                    break;
                }
                case 150: {
                    n5 = 228;
                    break;
                }
                case 151: {
                    n5 = 173;
                    break;
                }
                case 152: {
                    n5 = 162;
                    break;
                }
                case 153: {
                    n5 = 99;
                    break;
                }
                case 154: {
                    n5 = 57;
                    break;
                }
                case 155: {
                    n5 = 66;
                    break;
                }
                case 156: {
                    n5 = 110;
                    break;
                }
                case 157: {
                    n5 = 65;
                    break;
                }
                case 158: {
                    n5 = 183;
                    break;
                }
                case 159: {
                    n5 = 17;
                    break;
                }
                case 160: {
                    n5 = 42;
                    break;
                }
                case 161: {
                    n5 = 219;
                    break;
                }
                case 162: {
                    n5 = 115;
                    break;
                }
                case 163: {
                    n5 = 82;
                    break;
                }
                case 164: {
                    n5 = 78;
                    break;
                }
                case 165: {
                    n5 = 255;
                    break;
                }
                case 166: {
                    n5 = 23;
                    break;
                }
                case 167: {
                    n5 = 211;
                    break;
                }
                case 168: {
                    n5 = 127;
                    break;
                }
                case 169: {
                    n5 = 125;
                    break;
                }
                case 170: {
                    n5 = 213;
                    break;
                }
                case 171: {
                    n5 = 194;
                    break;
                }
                case 172: {
                    n5 = 175;
                    break;
                }
                case 173: {
                    n5 = 182;
                    break;
                }
                case 174: {
                    n5 = 33;
                    break;
                }
                case 175: {
                    n5 = 148;
                    break;
                }
                case 176: {
                    n5 = 37;
                    break;
                }
                case 177: {
                    n5 = 85;
                    break;
                }
                case 178: {
                    n5 = 200;
                    break;
                }
                case 179: {
                    n5 = 223;
                    break;
                }
                case 180: {
                    n5 = 75;
                    break;
                }
                case 181: {
                    n5 = 103;
                    break;
                }
                case 182: {
                    n5 = 76;
                    break;
                }
                case 183: {
                    n5 = 20;
                    break;
                }
                case 184: {
                    n5 = 160;
                    break;
                }
                case 185: {
                    n5 = 203;
                    break;
                }
                case 186: {
                    n5 = 133;
                    break;
                }
                case 187: {
                    n5 = 35;
                    break;
                }
                case 188: {
                    n5 = 234;
                    break;
                }
                case 189: {
                    n5 = 41;
                    break;
                }
                case 190: {
                    n5 = 13;
                    break;
                }
                case 191: {
                    n5 = 212;
                    break;
                }
                case 192: {
                    n5 = 7;
                    break;
                }
                case 193: {
                    n5 = 28;
                    break;
                }
                case 194: {
                    n5 = 238;
                    break;
                }
                case 195: {
                    n5 = 210;
                    break;
                }
                case 196: {
                    n5 = 114;
                    break;
                }
                case 197: {
                    n5 = 46;
                    break;
                }
                case 198: {
                    n5 = 163;
                    break;
                }
                case 199: {
                    n5 = 169;
                    break;
                }
                case 200: {
                    n5 = 12;
                    break;
                }
                case 201: {
                    n5 = 168;
                    break;
                }
                case 202: {
                    n5 = 141;
                    break;
                }
                case 203: {
                    n5 = 74;
                    break;
                }
                case 204: {
                    n5 = 97;
                    break;
                }
                case 205: {
                    n5 = 140;
                    break;
                }
                case 206: {
                    n5 = 15;
                    break;
                }
                case 207: {
                    n5 = 198;
                    break;
                }
                case 208: {
                    n5 = 34;
                    break;
                }
                case 209: {
                    n5 = 84;
                    break;
                }
                case 210: {
                    n5 = 195;
                    break;
                }
                case 211: {
                    n5 = 242;
                    break;
                }
                case 212: {
                    n5 = 119;
                    break;
                }
                case 213: {
                    n5 = 153;
                    break;
                }
                case 214: {
                    n5 = 138;
                    break;
                }
                case 215: {
                    n5 = 86;
                    break;
                }
                case 216: {
                    n5 = 126;
                    break;
                }
                case 217: {
                    n5 = 109;
                    break;
                }
                case 218: {
                    n5 = 253;
                    break;
                }
                case 219: {
                    n5 = 39;
                    break;
                }
                case 220: {
                    n5 = 2;
                    break;
                }
                case 221: {
                    n5 = 178;
                    break;
                }
                case 222: {
                    n5 = 6;
                    break;
                }
                case 223: {
                    n5 = 185;
                    break;
                }
                case 224: {
                    n5 = 92;
                    break;
                }
                case 225: {
                    n5 = 96;
                    break;
                }
                case 226: {
                    n5 = 58;
                    break;
                }
                case 227: {
                    n5 = 89;
                    break;
                }
                case 228: {
                    n5 = 60;
                    break;
                }
                case 229: {
                    n5 = 43;
                    break;
                }
                case 230: {
                    n5 = 227;
                    break;
                }
                case 231: {
                    n5 = 152;
                    break;
                }
                case 232: {
                    n5 = 139;
                    break;
                }
                case 233: {
                    n5 = 0;
                    break;
                }
                case 234: {
                    n5 = 105;
                    break;
                }
                case 235: {
                    n5 = 108;
                    break;
                }
                case 236: {
                    n5 = 179;
                    break;
                }
                case 237: {
                    n5 = 55;
                    break;
                }
                case 238: {
                    n5 = 5;
                    break;
                }
                case 239: {
                    n5 = 22;
                    break;
                }
                case 240: {
                    n5 = 121;
                    break;
                }
                case 241: {
                    n5 = 45;
                    break;
                }
                case 242: {
                    n5 = 73;
                    break;
                }
                case 243: {
                    n5 = 188;
                    break;
                }
                case 244: {
                    n5 = 207;
                    break;
                }
                case 245: {
                    n5 = 131;
                    break;
                }
                case 246: {
                    n5 = 171;
                    break;
                }
                case 247: {
                    n5 = 149;
                    break;
                }
                case 248: {
                    n5 = 236;
                    break;
                }
                case 249: {
                    n5 = 36;
                    break;
                }
                case 250: {
                    n5 = 166;
                    break;
                }
                case 251: {
                    n5 = 116;
                    break;
                }
                case 252: {
                    n5 = 80;
                    break;
                }
                case 253: {
                    n5 = 40;
                    break;
                }
                case 254: {
                    n5 = 157;
                    break;
                }
                // Reached only when the low byte is 255, since the mask limits the switch value to
                // 0..255 and every smaller value has its own case.
                default: {
                    n5 = 150;
                    break;
                }
            }
            // The chosen seed is subtracted from both starting keys, so the same n2 and n3 give
            // different keys for entries whose first characters differ.
            final int n6 = n5;
            // Starting key for even positions: the low byte of n2 ^ n3 minus the seed, wrapped
            // below; with n2 ^ n3 = 0x1234 and seed 189 this is 52 - 189 = -137.
            int n7 = ((n2 ^ n3) & 255) - n6;
            // Adding 256 once brings any negative difference back into 0..255, because both
            // operands are already in 0..255; the example -137 becomes 119.
            if (n7 < 0) {
                n7 += 256;
            }
            // Starting key for odd positions uses bits 8 to 15 of n2 ^ n3 instead; with 0x1234 and
            // seed 189 this is 18 - 189 = -171, wrapped to 85.
            int n8 = (((n2 ^ n3) & 65535) >>> 8) - n6;
            if (n8 < 0) {
                n8 += 256;
            }
            // Even and odd characters use separate rolling keys.
            for (int i = 0; i < charArray.length; ++i) {
                // Position 0 uses the even key, so the first character, which also chose the seed,
                // is itself decoded with that key.
                if (i % 2 == 0) {
                    // The key is at most 255, so the XOR changes only the low 8 bits of the
                    // character and leaves any higher bits as stored.
                    charArray[i] ^= (char)n7;
                    // The key is rotated right by 3 within one byte and then XORed with the
                    // just-decoded character; the mask drops both the bits shifted past bit 7 and
                    // any high bits of the character. With key 119 the rotation gives 238, and a
                    // decoded value of 65 would make the next even key 238 ^ 65 = 175.
                    n7 = ((n7 >>> 3 | n7 << 5) ^ charArray[i]) & 255;
                }
                else {
                    // Odd positions follow the same steps with their own key, so each stream
                    // depends on every earlier decoded character of its parity and the loop must
                    // run in index order.
                    charArray[i] ^= (char)n8;
                    n8 = ((n8 >>> 3 | n8 << 5) ^ charArray[i]) & 255;
                }
            }
            // Interning makes equal decoded strings share one instance across slots, so later
            // identity comparisons between them hold.
            IxneRenTileEntity.decodedStrings2[n4] = new String(charArray).intern();
        }
        // On a hit this returns the cached string with no decoding, whatever n2 is passed.
        return IxneRenTileEntity.decodedStrings2[n4];
    }
    
    /**
     * Returns an int rebuilt from encodedLongs, computing and boxing it only on the first request
     * for a slot.
     */
    private static int decodeInt(final int n, final long n2) {
        // The slot is n ^ (low 15 bits of n2) ^ 19635; for example n = 19635 and n2 = 5 give slot
        // 5. Bits of n2 above bit 14 do not affect the slot but do affect the value.
        final int n3 = n ^ ((int)n2 & 32767) ^ 19635;
        // A null slot means no value is cached yet; once filled, later calls that reach this slot
        // return the stored value even if their n2 differs in its upper bits.
        if (IxneRenTileEntity.cachedIntegers[n3] == null) {
            // The long XOR is cut to its low 32 bits by the cast; in the example above the value
            // is (int)(encodedLongs[5] ^ 5), which is then autoboxed into the cache.
            IxneRenTileEntity.cachedIntegers[n3] = (int)(IxneRenTileEntity.encodedLongs[n3] ^ n2);
        }
        // Unboxing the cached Integer gives the primitive result; the slot was filled just above
        // if it was empty.
        return IxneRenTileEntity.cachedIntegers[n3];
    }
    
    /**
     * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
     * or not, leaves this method without a throws clause at the caller; the RuntimeException
     * return type lets a caller write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // Always throws; the method never returns normally.
        throw (T)t;
    }
    
    /**
     * Passes an object, an int and two longs to a lazily linked call site in slot 0 and returns
     * nothing.
     */
    private static void storeIntA(final Object o, final int n, final long n2, final long n3) {
        // Slot 0 belongs to this method alone; storeIntB, storeIntC and storeIntD link separate
        // sites in slots 2, 3 and 4 even though they use the same name and type.
        CallLinkage callLinkage = CallLinkage.cells.get(0);
        // Linking happens only when the slot is empty, so later calls reuse whatever keep stored
        // the first time.
        if (callLinkage == null) {
            try {
                // bootstrapHandle() is evaluated first, so slot 1 is filled before this site is
                // built; the name string and intStoreType() are handed to the bootstrap together
                // with this class's lookup.
                callLinkage = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                // A LinkageError from linking is stored in slot 0 in place of a site instead of
                // being thrown here, so the same outcome is reused on later calls.
                callLinkage = CallLinkage.keep(0, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, n, n2, n3);
        }
        catch (final Throwable x) {
            // Any throwable from the target, checked or not, goes through CallLinkage.pass and is
            // thrown as its result, which keeps this method free of a throws clause.
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Finds the static method "a" on IxneRenBootstrap with the shape given by bootstrapType and
     * caches the handle in cell 1. Cell 1 holds this handle and no call site.
     */
    private static MethodHandle bootstrapHandle() {
        // Slot 1 is shared by every linking helper, so the lookup below runs only while the slot
        // is empty.
        CallLinkage callLinkage = CallLinkage.cells.get(1);
        if (callLinkage == null) {
            try {
                // findStatic needs both the name "a" and the exact bootstrapType() shape; a static
                // method with any other parameter or return types is not found.
                callLinkage = CallLinkage.keep(1, MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", bootstrapType()), null);
            }
            catch (final ReflectiveOperationException t) {
                // Reflective failures, such as a missing method or a denied access, are first
                // wrapped by CallLinkage.failure and then stored in the slot.
                callLinkage = CallLinkage.keep(1, null, CallLinkage.failure(t));
            }
            catch (final LinkageError linkageError) {
                // A LinkageError, for example from loading IxneRenBootstrap, is stored as it is,
                // without that wrapping.
                callLinkage = CallLinkage.keep(1, null, linkageError);
            }
        }
        // Returns what the slot holds as a MethodHandle, cast here because slot 1 keeps no call
        // site.
        return (MethodHandle)callLinkage.get();
    }
    
    /**
     * Builds the (Lookup, String, MethodType) to CallSite shape used to find the bootstrap method;
     * it is the standard shape of an invokedynamic bootstrap.
     */
    private static MethodType bootstrapType() {
        // Parameter order matters: the lookup, then the name string, then the requested call type,
        // matching the arguments passed to CallLinkage.site by the helpers.
        final Class [] array = { MethodHandles.Lookup.class, String.class, MethodType.class };
        return MethodType.methodType(CallSite.class, array);
    }
    
    /**
     * Call type shared by the four storeInt helpers; invokeExact in those helpers passes exactly
     * Object, int, long and long, so this list and their arguments must stay in step.
     */
    private static MethodType intStoreType() {
        final Class [] array = { Object.class, Integer.TYPE, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Void.TYPE, array);
    }
    
    /**
     * Same steps as storeIntA but with slot 2, so its call site is linked and cached apart from
     * the others.
     */
    private static void storeIntB(final Object o, final int n, final long n2, final long n3) {
        CallLinkage callLinkage = CallLinkage.cells.get(2);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.keep(2, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(2, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, n, n2, n3);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Same steps as storeIntA with slot 3 as its own cache.
     */
    private static void storeIntC(final Object o, final int n, final long n2, final long n3) {
        CallLinkage callLinkage = CallLinkage.cells.get(3);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.keep(3, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(3, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, n, n2, n3);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Same steps as storeIntA with slot 4 as its own cache.
     */
    private static void storeIntD(final Object o, final int n, final long n2, final long n3) {
        CallLinkage callLinkage = CallLinkage.cells.get(4);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.keep(4, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(4, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, n, n2, n3);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Passes an object, a String and two longs to a call site linked in slot 5; it differs from
     * the int helpers only in the second parameter type.
     */
    private static void storeStringA(final Object o, final String s, final long n, final long n2) {
        CallLinkage callLinkage = CallLinkage.cells.get(5);
        if (callLinkage == null) {
            try {
                // The name string is the same one the int helpers use, but stringStoreType() gives
                // a different call type, so the bootstrap receives the same name with a
                // String-valued second parameter.
                callLinkage = CallLinkage.keep(5, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(5, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, s, n, n2);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Call type for storeStringA and storeStringB: Object, String, long, long returning void,
     * which must match their invokeExact arguments exactly.
     */
    private static MethodType stringStoreType() {
        final Class [] array = { Object.class, String.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Void.TYPE, array);
    }
    
    /**
     * Same steps as storeStringA but with slot 6, so the two string helpers keep separate call
     * sites.
     */
    private static void storeStringB(final Object o, final String s, final long n, final long n2) {
        CallLinkage callLinkage = CallLinkage.cells.get(6);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.keep(6, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringStoreType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(6, null, linkageError);
            }
        }
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(o, s, n, n2);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Passes an object and two longs to a call site linked in slot 7 and returns the String that
     * its target produces.
     */
    private static String loadString(final Object o, final long n, final long n2) {
        CallLinkage callLinkage = CallLinkage.cells.get(7);
        if (callLinkage == null) {
            try {
                // Links with a second name string and the three-argument loadStringType(); this
                // name is shared only with appendString, whose call type differs.
                callLinkage = CallLinkage.keep(7, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", loadStringType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(7, null, linkageError);
            }
        }
        try {
            // The cast to String is part of the call: invokeExact takes its return type from this
            // cast, so without it the call would not match (Object, long, long)String and would
            // fail with WrongMethodTypeException.
            return (String)((CallSite)callLinkage.get()).getTarget().invokeExact(o, n, n2);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Call type for loadString, with a String result and three parameters; it must agree with the
     * cast and arguments used at the call.
     */
    private static MethodType loadStringType() {
        final Class [] array = { Object.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(String.class, array);
    }
    
    /**
     * Passes two objects and two longs to a call site linked in slot 8 and returns the
     * StringBuilder its target produces.
     */
    private static StringBuilder appendString(final Object o, final Object o2, final long n, final long n2) {
        CallLinkage callLinkage = CallLinkage.cells.get(8);
        if (callLinkage == null) {
            try {
                // Uses the same name string as loadString, with appendType() as the call type, so
                // the bootstrap can tell the two apart by type alone.
                callLinkage = CallLinkage.keep(8, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", appendType()), null);
            }
            catch (final LinkageError linkageError) {
                callLinkage = CallLinkage.keep(8, null, linkageError);
            }
        }
        try {
            // As in loadString, the StringBuilder cast sets the exact return type for invokeExact;
            // any throwable from the target or the cast path is thrown through CallLinkage.pass.
            return (StringBuilder)((CallSite)callLinkage.get()).getTarget().invokeExact(o, o2, n, n2);
        }
        catch (final Throwable x) {
            throw CallLinkage.pass(x);
        }
    }
    
    /**
     * Call type for appendString: two Object parameters and two longs returning StringBuilder,
     * kept equal to the types used at its invokeExact call.
     */
    private static MethodType appendType() {
        final Class [] array = { Object.class, Object.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(StringBuilder.class, array);
    }
}
