/*
 * Turns stored encoded tables into string and long constants on demand, and forwards calls through
 * call sites that are linked lazily from a bootstrap method on IndyBootstrap. decryptString and
 * decryptLong each map an id and a key to a masked slot. Each decodes that slot once and reuses
 * the cached value afterwards. Every call bridge reads a numbered cell and, when the cell is
 * empty, links a CallSite through bootstrapHandle and stores either the site or the LinkageError.
 * It then invokes the site's target with invokeExact. The static tables, caches and cells are
 * shared by all instances, and the public data field is the only per-instance state.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import su.ixneren.oneblock.common.IndyBootstrap;
import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

/**
 * Suppressing every warning covers the raw Map, Set and Stream types used below and the unchecked
 * cast in rethrow. Instances carry only the data field; every other member is static and shared
 * across instances.
 */
@SuppressWarnings("all")
public class OneBlockGenerator {

    /**
     * Public and non-final, so any caller can read or replace the GeneratorData it holds. The
     * static bridges below have no instance to reach it through, and none of them refers to it.
     */
    public GeneratorData data;
    /**
     * Source table for decryptString. The first char of each entry also selects the shift from
     * which both starting keys are derived, so that char is both a key selector and decoded text.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache of decoded, interned strings, indexed the same way as encryptedStrings. A null slot
     * means the slot has not been decoded yet. A masked index beyond the array length would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] stringCache;
    /**
     * Encoded long values. decryptLong XORs a slot with the caller's full 64-bit key to recover
     * the value.
     */
    private static final long[] encryptedLongs;
    /**
     * Boxed cache parallel to encryptedLongs. Boxing lets null mark an undecoded slot, because
     * every primitive long, including zero, is a possible decoded result.
     */
    private static final Long[] longCache;

    // Decodes an encrypted string constant once and caches the interned result.
    private static String decryptString(int id, int seed, int key) {
        // The 0xffff mask keeps only the low 16 bits, so any id and key pair lands in a slot from
        // 0 to 65535. Two pairs whose id ^ key agree in those low bits share one slot. seed plays
        // no part in choosing the slot; it only feeds the keys derived below.
        int index = (id ^ key ^ 0xffffe79f) & 0xffff;
        // Decoding runs only on the first request for a slot. Later requests return the cached
        // string even when they pass a different seed or a key that maps to the same slot.
        if (stringCache[index] == null) {
            // toCharArray returns a fresh array, so the in-place decoding below never changes the
            // string stored in encryptedStrings.
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // The low byte of the first encoded char picks the shift from a fixed table. Cases 0
            // to 254 are listed one by one. An empty encoded entry would make chars[0] throw
            // ArrayIndexOutOfBoundsException before any decoding happens.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 67;
                    break;
                case 1:
                    shift = 223;
                    break;
                case 2:
                    shift = 77;
                    break;
                case 3:
                    shift = 202;
                    break;
                case 4:
                    shift = 44;
                    break;
                case 5:
                    shift = 64;
                    break;
                case 6:
                    shift = 81;
                    break;
                case 7:
                    shift = 34;
                    break;
                case 8:
                    shift = 249;
                    break;
                case 9:
                    shift = 174;
                    break;
                case 10:
                    shift = 158;
                    break;
                case 11:
                    shift = 24;
                    break;
                case 12:
                    shift = 71;
                    break;
                case 13:
                    shift = 212;
                    break;
                case 14:
                    shift = 132;
                    break;
                case 15:
                    shift = 57;
                    break;
                case 16:
                    shift = 70;
                    break;
                case 17:
                    shift = 101;
                    break;
                case 18:
                    shift = 5;
                    break;
                case 19:
                    shift = 1;
                    break;
                case 20:
                    shift = 208;
                    break;
                case 21:
                    shift = 173;
                    break;
                case 22:
                    shift = 87;
                    break;
                case 23:
                    shift = 83;
                    break;
                case 24:
                    shift = 16;
                    break;
                case 25:
                    shift = 190;
                    break;
                case 26:
                    shift = 238;
                    break;
                case 27:
                    shift = 196;
                    break;
                case 28:
                    shift = 154;
                    break;
                case 29:
                    shift = 151;
                    break;
                case 30:
                    shift = 42;
                    break;
                case 31:
                    shift = 218;
                    break;
                case 32:
                    shift = 92;
                    break;
                case 33:
                    shift = 176;
                    break;
                case 34:
                    shift = 171;
                    break;
                case 35:
                    shift = 214;
                    break;
                case 36:
                    shift = 112;
                    break;
                case 37:
                    shift = 198;
                    break;
                case 38:
                    shift = 72;
                    break;
                case 39:
                    shift = 135;
                    break;
                case 40:
                    shift = 120;
                    break;
                case 41:
                    shift = 172;
                    break;
                case 42:
                    shift = 122;
                    break;
                case 43:
                    shift = 80;
                    break;
                case 44:
                    shift = 21;
                    break;
                case 45:
                    shift = 108;
                    break;
                case 46:
                    shift = 160;
                    break;
                case 47:
                    shift = 17;
                    break;
                case 48:
                    shift = 84;
                    break;
                case 49:
                    shift = 116;
                    break;
                case 50:
                    shift = 126;
                    break;
                case 51:
                    shift = 54;
                    break;
                case 52:
                    shift = 115;
                    break;
                case 53:
                    shift = 26;
                    break;
                case 54:
                    shift = 19;
                    break;
                case 55:
                    shift = 104;
                    break;
                case 56:
                    shift = 9;
                    break;
                case 57:
                    shift = 46;
                    break;
                case 58:
                    shift = 175;
                    break;
                case 59:
                    shift = 181;
                    break;
                case 60:
                    shift = 252;
                    break;
                case 61:
                    shift = 59;
                    break;
                case 62:
                    shift = 136;
                    break;
                case 63:
                    shift = 35;
                    break;
                case 64:
                    shift = 28;
                    break;
                case 65:
                    shift = 134;
                    break;
                case 66:
                    shift = 153;
                    break;
                case 67:
                    shift = 88;
                    break;
                case 68:
                    shift = 149;
                    break;
                case 69:
                    shift = 227;
                    break;
                case 70:
                    shift = 99;
                    break;
                case 71:
                    shift = 121;
                    break;
                case 72:
                    shift = 145;
                    break;
                case 73:
                    shift = 250;
                    break;
                case 74:
                    shift = 161;
                    break;
                case 75:
                    shift = 41;
                    break;
                case 76:
                    shift = 206;
                    break;
                case 77:
                    shift = 103;
                    break;
                case 78:
                    shift = 150;
                    break;
                case 79:
                    shift = 128;
                    break;
                case 80:
                    shift = 13;
                    break;
                case 81:
                    shift = 98;
                    break;
                case 82:
                    shift = 95;
                    break;
                case 83:
                    shift = 233;
                    break;
                case 84:
                    shift = 155;
                    break;
                case 85:
                    shift = 234;
                    break;
                case 86:
                    shift = 27;
                    break;
                case 87:
                    shift = 144;
                    break;
                case 88:
                    shift = 232;
                    break;
                case 89:
                    shift = 118;
                    break;
                case 90:
                    shift = 3;
                    break;
                case 91:
                    shift = 222;
                    break;
                case 92:
                    shift = 53;
                    break;
                case 93:
                    shift = 185;
                    break;
                case 94:
                    shift = 211;
                    break;
                case 95:
                    shift = 40;
                    break;
                case 96:
                    shift = 31;
                    break;
                case 97:
                    shift = 127;
                    break;
                case 98:
                    shift = 123;
                    break;
                case 99:
                    shift = 239;
                    break;
                case 100:
                    shift = 124;
                    break;
                case 101:
                    shift = 51;
                    break;
                case 102:
                    shift = 203;
                    break;
                case 103:
                    shift = 141;
                    break;
                case 104:
                    shift = 38;
                    break;
                case 105:
                    shift = 240;
                    break;
                case 106:
                    shift = 110;
                    break;
                case 107:
                    shift = 47;
                    break;
                case 108:
                    shift = 50;
                    break;
                case 109:
                    shift = 197;
                    break;
                case 110:
                    shift = 201;
                    break;
                case 111:
                    shift = 90;
                    break;
                case 112:
                    shift = 106;
                    break;
                case 113:
                    shift = 73;
                    break;
                case 114:
                    shift = 157;
                    break;
                case 115:
                    shift = 177;
                    break;
                case 116:
                    shift = 60;
                    break;
                case 117:
                    shift = 220;
                    break;
                case 118:
                    shift = 241;
                    break;
                case 119:
                    shift = 245;
                    break;
                case 120:
                    shift = 209;
                    break;
                case 121:
                    shift = 182;
                    break;
                case 122:
                    shift = 14;
                    break;
                case 123:
                    shift = 147;
                    break;
                case 124:
                    shift = 159;
                    break;
                case 125:
                    shift = 43;
                    break;
                case 126:
                    shift = 45;
                    break;
                case 127:
                    shift = 111;
                    break;
                case 128:
                    shift = 184;
                    break;
                case 129:
                    shift = 193;
                    break;
                case 130:
                    shift = 4;
                    break;
                case 131:
                    shift = 140;
                    break;
                case 132:
                    shift = 231;
                    break;
                case 133:
                    shift = 93;
                    break;
                case 134:
                    shift = 170;
                    break;
                case 135:
                    shift = 33;
                    break;
                case 136:
                    shift = 133;
                    break;
                case 137:
                    shift = 36;
                    break;
                case 138:
                    shift = 204;
                    break;
                case 139:
                    shift = 207;
                    break;
                case 140:
                    shift = 37;
                    break;
                case 141:
                    shift = 56;
                    break;
                case 142:
                    shift = 58;
                    break;
                case 143:
                    shift = 109;
                    break;
                case 144:
                    shift = 200;
                    break;
                case 145:
                    shift = 65;
                    break;
                case 146:
                    shift = 148;
                    break;
                case 147:
                    shift = 236;
                    break;
                case 148:
                    shift = 253;
                    break;
                case 149:
                    shift = 76;
                    break;
                case 150:
                    shift = 49;
                    break;
                case 151:
                    shift = 162;
                    break;
                case 152:
                    shift = 186;
                    break;
                case 153:
                    shift = 199;
                    break;
                case 154:
                    shift = 194;
                    break;
                case 155:
                    shift = 25;
                    break;
                case 156:
                    shift = 82;
                    break;
                case 157:
                    shift = 94;
                    break;
                case 158:
                    shift = 63;
                    break;
                case 159:
                    shift = 138;
                    break;
                case 160:
                    shift = 52;
                    break;
                case 161:
                    shift = 217;
                    break;
                case 162:
                    shift = 6;
                    break;
                case 163:
                    shift = 156;
                    break;
                case 164:
                    shift = 244;
                    break;
                case 165:
                    shift = 146;
                    break;
                case 166:
                    shift = 137;
                    break;
                case 167:
                    shift = 30;
                    break;
                case 168:
                    shift = 142;
                    break;
                case 169:
                    shift = 8;
                    break;
                case 170:
                    shift = 221;
                    break;
                case 171:
                    shift = 69;
                    break;
                case 172:
                    shift = 22;
                    break;
                case 173:
                    shift = 219;
                    break;
                case 174:
                    shift = 2;
                    break;
                case 175:
                    shift = 225;
                    break;
                case 176:
                    shift = 167;
                    break;
                case 177:
                    shift = 242;
                    break;
                case 178:
                    shift = 205;
                    break;
                case 179:
                    shift = 166;
                    break;
                case 180:
                    shift = 139;
                    break;
                case 181:
                    shift = 97;
                    break;
                case 182:
                    shift = 180;
                    break;
                case 183:
                    shift = 143;
                    break;
                case 184:
                    shift = 102;
                    break;
                case 185:
                    shift = 100;
                    break;
                case 186:
                    shift = 74;
                    break;
                case 187:
                    shift = 179;
                    break;
                case 188:
                    shift = 11;
                    break;
                case 189:
                    shift = 15;
                    break;
                case 190:
                    shift = 188;
                    break;
                case 191:
                    shift = 210;
                    break;
                case 192:
                    shift = 178;
                    break;
                case 193:
                    shift = 189;
                    break;
                case 194:
                    shift = 62;
                    break;
                case 195:
                    shift = 18;
                    break;
                case 196:
                    shift = 23;
                    break;
                case 197:
                    shift = 169;
                    break;
                case 198:
                    shift = 195;
                    break;
                case 199:
                    shift = 119;
                    break;
                case 200:
                    shift = 79;
                    break;
                case 201:
                    shift = 125;
                    break;
                case 202:
                    shift = 68;
                    break;
                case 203:
                    shift = 75;
                    break;
                case 204:
                    shift = 165;
                    break;
                case 205:
                    shift = 96;
                    break;
                case 206:
                    shift = 164;
                    break;
                case 207:
                    shift = 107;
                    break;
                case 208:
                    shift = 131;
                    break;
                case 209:
                    shift = 32;
                    break;
                case 210:
                    shift = 39;
                    break;
                case 211:
                    shift = 113;
                    break;
                case 212:
                    shift = 254;
                    break;
                case 213:
                    shift = 230;
                    break;
                case 214:
                    shift = 61;
                    break;
                case 215:
                    shift = 246;
                    break;
                case 216:
                    shift = 255;
                    break;
                case 217:
                    shift = 191;
                    break;
                case 218:
                    shift = 129;
                    break;
                case 219:
                    shift = 235;
                    break;
                case 220:
                    shift = 91;
                    break;
                case 221:
                    shift = 130;
                    break;
                case 222:
                    shift = 12;
                    break;
                case 223:
                    shift = 20;
                    break;
                case 224:
                    shift = 243;
                    break;
                case 225:
                    shift = 0;
                    break;
                case 226:
                    shift = 7;
                    break;
                case 227:
                    shift = 216;
                    break;
                case 228:
                    shift = 29;
                    break;
                case 229:
                    shift = 89;
                    break;
                case 230:
                    shift = 229;
                    break;
                case 231:
                    shift = 85;
                    break;
                case 232:
                    shift = 192;
                    break;
                case 233:
                    shift = 163;
                    break;
                case 234:
                    shift = 105;
                    break;
                case 235:
                    shift = 55;
                    break;
                case 236:
                    shift = 168;
                    break;
                case 237:
                    shift = 187;
                    break;
                case 238:
                    shift = 247;
                    break;
                case 239:
                    shift = 78;
                    break;
                case 240:
                    shift = 237;
                    break;
                case 241:
                    shift = 215;
                    break;
                case 242:
                    shift = 48;
                    break;
                case 243:
                    shift = 228;
                    break;
                case 244:
                    shift = 251;
                    break;
                case 245:
                    shift = 183;
                    break;
                case 246:
                    shift = 117;
                    break;
                case 247:
                    shift = 152;
                    break;
                case 248:
                    shift = 66;
                    break;
                case 249:
                    shift = 10;
                    break;
                case 250:
                    shift = 114;
                    break;
                case 251:
                    shift = 248;
                    break;
                case 252:
                    shift = 213;
                    break;
                case 253:
                    shift = 226;
                    break;
                case 254:
                    shift = 86;
                    break;
                // Reached only for the low byte 255, since every other value from 0 to 254 has its
                // own case above.
                default:
                    shift = 224;
                    break;
            }
            // seed and key are mixed first, so both feed the two starting keys. Only bits 0 to 15
            // of the mix are read below.
            int mixed = seed ^ key;
            // Start key for even positions: the low byte of mixed minus shift, wrapped into 0 to
            // 255. For example, a low byte of 16 with a shift of 40 gives -24, which the check
            // below raises to 232.
            int evenKey = (mixed & 0xff) - shift;
            // Adding 256 once is always enough, because both operands lie in 0 to 255 and the
            // difference can never fall below -255.
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Start key for odd positions comes from bits 8 to 15 of mixed. The same shift is
            // subtracted and the result is wrapped into 0 to 255 the same way.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded chars.
            for (int pos = 0; pos < chars.length; pos++) {
                char current = chars[pos];
                // pos % 2 alternates the two streams, so positions 0, 2, 4 use evenKey and
                // positions 1, 3, 5 use oddKey. Each key advances only on its own positions.
                if (pos % 2 == 0) {
                    // The key is below 256, so the XOR changes only the low byte of the char, and
                    // any higher bits of the encoded char pass through unchanged.
                    chars[pos] = (char) (current ^ evenKey);
                    // Rotates the 8-bit key right by 3, mixes in the just-decoded char and keeps
                    // the low byte. With evenKey 232, the rotation gives 29; if the decoded char
                    // were 97, the next evenKey would be 29 ^ 97 = 124. Since each decoded char
                    // feeds the next key, positions must be processed strictly left to right.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    // Mirrors the even branch using oddKey, so the two key streams never influence
                    // each other.
                    chars[pos] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // intern returns the pooled canonical instance, so equal decoded texts from different
            // slots become the same String object. This cached value is what every later call for
            // the slot returns.
            stringCache[index] = new String(chars).intern();
        }
        // On a first call this is the string just stored; on later calls it is the cached one, and
        // the decoding block is skipped entirely.
        return stringCache[index];
    }

    // Decodes an encrypted long constant once and caches it.
    private static long decryptLong(int id, long key) {
        // The (int) cast lets only the low 32 bits of key choose the slot, and the 0x7fff mask
        // limits the slot to 0 to 32767, while the full 64-bit key still decodes the value. For
        // example, id 5 with a key whose low bits are 3 gives (5 ^ 3 ^ 0x6987) & 0x7fff = 27009.
        int index = (id ^ (int) key ^ 0x6987) & 0x7fff;
        // The first request for a slot decodes it. Later calls return the cached Long, even if
        // they pass a different key that maps to the same slot.
        if (longCache[index] == null) {
            // XOR with the caller's key undoes the stored encoding, and the primitive result is
            // autoboxed into the cache slot.
            longCache[index] = encryptedLongs[index] ^ key;
        }
        // The slot is never null here, because the branch above fills it. Auto-unboxing turns the
        // cached Long back into the primitive return value.
        return longCache[index];
    }

    /**
     * T is erased, so the cast is unchecked and the throw lets any Throwable, checked or not,
     * leave a method whose throws clause names only T. A call without an explicit type argument
     * infers T as RuntimeException. The declared return value is never produced; it only lets
     * callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge in cell 0. It links a site named by the one-char string shown, with type (Object,
     * Map, long, long) void, and invokes it with its four arguments in order. Cell 6 uses the same
     * name with a GeneratorEntry in place of the Map, so those two sites differ only in their
     * MethodType.
     */
    private static void callWithMap(Object target, Map map, long key, long salt) {
        // A null cell means this site has never been linked. A non-null cell holds whatever
        // Linkage.keep returned, built from either a site or an earlier LinkageError.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle is resolved before Linkage.site is called.
                // MethodHandles.lookup() is taken here, so the lookup passed along belongs to this
                // class.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", mapCallType()), null);
            } catch (LinkageError error) {
                // A LinkageError from linking is handed to Linkage.keep for cell 0 instead of
                // escaping, so a failed link is recorded like a successful one.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact requires the static types at the call to match mapCallType exactly. The
        // (Object, Map, long, long) argument list and the void statement form do so; any mismatch
        // would throw WrongMethodTypeException.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, key, salt);
        } catch (Throwable thrown) {
            // Anything thrown by reading the cell, casting to CallSite, fetching the target or
            // running it is handed to Linkage.pass, and whatever pass returns is thrown.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds the static method a on IndyBootstrap with the (Lookup, String, MethodType) CallSite
     * shape and stores it in Linkage cell 1. Every site's first link calls this method, and later
     * links reuse the stored handle while the cell stays set.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic matches both the name and the exact MethodType, so any difference
                // from bootstrapType makes it throw NoSuchMethodException.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException is checked, so it is passed through Linkage.failure
                // before being kept. A LinkageError, in the next handler, is kept as is.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // The stored value is cast to MethodHandle and returned, and each Linkage.site call
        // receives it as the bootstrap.
        return (MethodHandle) linked.get();
    }

    /**
     * This is the standard invokedynamic bootstrap shape: caller lookup, site name and site type
     * in, CallSite out. It must match the declaration of a on IndyBootstrap exactly for findStatic
     * to succeed.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Type for cell 0: void return, with an Object, a Map and two longs, matching callWithMap's
     * parameters one for one.
     */
    private static MethodType mapCallType() {
        Class<?>[] parameters = {Object.class, Map.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2, under the name shown: passes only the two longs and returns the boolean from the
     * target. Cells 37 and 92 link the same name and type, each in its own cell, so each links
     * independently on its own first call.
     */
    private static boolean callBoolean(long key, long salt) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The (boolean) cast fixes the call's return type to boolean, as booleanCallType
            // requires. Without the cast, invokeExact would treat the return type as Object and
            // fail the exact match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Two long parameters and a boolean result; used only by the bridge at cell 2.
     */
    private static MethodType booleanCallType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 3: passes a target, two more objects and two longs, and returns the target's Object
     * result unchanged.
     */
    private static Object callObject(Object target, Object first, Object second, long key, long salt) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The (Object) cast looks redundant but is not: it gives the invokeExact call an
            // Object return type, matching objectCallType.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Five parameters in the order callObject passes them: three Objects, then two longs,
     * returning Object.
     */
    private static MethodType objectCallType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 4: takes one object and two longs and returns the site's result as a raw Map. Cells 41,
     * 52 and 59 link the same name and shape, each in its own cell.
     */
    private static Map callMap(Object target, long key, long salt) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", mapResultType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The (Map) cast sets the call's return type to Map, which is what mapResultType
            // declares.
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object plus two longs returning Map. This describes the same type as mapType4, but it is
     * built by its own helper.
     */
    private static MethodType mapResultType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Cell 5: the first argument is a primitive int and the result is an Integer reference, so the
     * call type mixes a primitive parameter with a boxed result. Cell 94 uses the same name with a
     * Stream result.
     */
    private static Integer callInteger(int value, long key, long salt) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", integerCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // value stays a primitive int at the call; passing an Integer instead would change the
            // call type and fail invokeExact.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * int, long, long in and Integer out, matching callInteger's parameters and return exactly.
     */
    private static MethodType integerCallType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Cell 6 uses the same name as cell 0, but its second parameter is typed GeneratorEntry. It
     * therefore links with entryCallType and forwards an entry rather than a map.
     */
    private static void callWithEntry(Object target, su.ixneren.oneblock.common.generator.data.GeneratorEntry entry, long key, long salt) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", entryCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        // entry's static type is GeneratorEntry, which is what lets this invokeExact match
        // entryCallType; an argument typed as Object would not match.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entry, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The fully qualified GeneratorEntry here is the same class imported above, so this type
     * equals callWithEntry's parameter list exactly.
     */
    private static MethodType entryCallType() {
        Class<?>[] parameters = {Object.class, su.ixneren.oneblock.common.generator.data.GeneratorEntry.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Holds the generator's data plus a set of private static bridges. Each bridge forwards its
     * arguments to a call site that is linked on first use and kept in CallSiteLinkage.cells, at a
     * fixed index from 34 to 64. Every bridge ends with two long arguments that it passes through
     * unchanged to its target.
     */
    // Each call site below is linked on first use; the linked site, or the linkage error, is cached by its index.
    private static void callVoid33(Object arg0, long arg1, long arg2, long arg3) {
        // Cell 34: Object plus three longs, void. The sites in this group keep their cells in
        // CallSiteLinkage, yet still take their bootstrap from bootstrapHandle, which stores it
        // through Linkage cell 1. Cells 34, 35 and 36 share this name and voidType18.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidType18()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(34, null, error);
            }
        }
        // The statement form of invokeExact matches the void return of voidType18, and the three
        // longs are forwarded exactly as received.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            // Any throwable from reading the cell or running the target is handed to
            // CallSiteLinkage.pass, and its result is thrown.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Type for cells 34 to 36: one Object and three longs, void.
     */
    private static MethodType voidType18() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, long.class, long.class, long.class});
    }

    /**
     * Cell 35 has the same shape and name as cell 34, but it is linked and stored separately, so
     * its first call links again.
     */
    private static void callVoid34(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidType18()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36 is the third site with the (Object, long, long, long) void shape.
     */
    private static void callVoid35(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidType18()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 37 takes only the two longs and returns the boolean the target produces.
     */
    private static boolean callBoolean36(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanType2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            // The (boolean) cast keeps the call's return type primitive, as booleanType2 declares.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Two longs returning boolean; the same type as booleanCallType and booleanTwoLongsType.
     */
    private static MethodType booleanType2() {
        return MethodType.methodType(boolean.class, new Class<?>[]{long.class, long.class});
    }

    /**
     * Cell 38: two Objects and two longs, void. Cell 61 links the same name and type in its own
     * cell.
     */
    private static void callVoid37(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidType19()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Type for cells 38 and 61: Object, Object, long, long, returning void.
     */
    private static MethodType voidType19() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Cell 39 returns the raw Stream from its target. Cell 94 also returns Stream, but its site is
     * linked under a different name.
     */
    private static Stream callStream38(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", streamType20()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and two longs returning Stream; the same type as streamObjectTwoLongsType.
     */
    private static MethodType streamType20() {
        return MethodType.methodType(Stream.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 40 returns a raw Set; it is the only Set-typed site in the class.
     */
    private static Set callSet39(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", setType10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and two longs returning Set; used only by cell 40.
     */
    private static MethodType setType10() {
        return MethodType.methodType(Set.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 41 has the same name and type as cell 4. It sits in a separate cell and is therefore
     * linked separately.
     */
    private static Map callMap40(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(41, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", mapType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(41, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and two longs returning Map; shared by cells 41, 52 and 59.
     */
    private static MethodType mapType4() {
        return MethodType.methodType(Map.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 42 returns a String from an Object and two longs. Cells 46, 53 and 62 share this type.
     */
    private static String callString41(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(42, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringType21()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Type for cells 42, 46, 53 and 62.
     */
    private static MethodType stringType21() {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 43: takes a receiver and one Object argument and returns a StringBuilder. The builder
     * sites at cells 43, 44, 45, 47, 49, 54, 56, 63 and 64 all share builderType22.
     */
    private static StringBuilder callBuilder42(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(43, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(43, null, error);
            }
        }
        try {
            // The (StringBuilder) cast fixes the call's return type to StringBuilder; a cast to
            // Object would not match builderType22.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object, Object, long, long returning StringBuilder.
     */
    private static MethodType builderType22() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Cell 44 has the same shape as cell 43, in its own cell.
     */
    private static StringBuilder callBuilder43(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(44, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 45 is the third consecutive builder site using builderType22.
     */
    private static StringBuilder callBuilder44(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(45, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(45, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 46 is a String-returning site with stringType21, sitting between the builder sites at
     * 45 and 47.
     */
    private static String callString45(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(46, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringType21()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(46, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 47 is a builder site with an Object argument.
     */
    private static StringBuilder callBuilder46(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(47, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(47, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 48 is like the builder sites, but its second argument is a primitive int, so it links
     * with builderIntType23. Cell 55 has the same shape.
     */
    private static StringBuilder callBuilder47(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(48, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderIntType23()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(48, null, error);
            }
        }
        try {
            // arg1 stays an int at the call, matching the int slot in builderIntType23; boxing or
            // widening it would break the exact match.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object, int, long, long returning StringBuilder; used by cells 48 and 55.
     */
    private static MethodType builderIntType23() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, int.class, long.class, long.class});
    }

    /**
     * Cell 49 is a builder site with an Object argument, using builderType22.
     */
    private static StringBuilder callBuilder48(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(49, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 50 returns a primitive int; cell 57 has the same shape.
     */
    private static int callInt49(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(50, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(50, null, error);
            }
        }
        try {
            // The (int) cast makes invokeExact expect an int result, as intType8 declares; an
            // Integer cast would not match.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and two longs returning int. intObjectTwoLongsType describes the same type for cells
     * 68, 69 and 74.
     */
    private static MethodType intType8() {
        return MethodType.methodType(int.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 51: an Object receiver, an Object argument and two longs, returning Object. Cell 58 has
     * the same shape.
     */
    private static Object callObject50(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(51, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType14()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(51, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Type for cells 51 and 58.
     */
    private static MethodType objectType14() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Cell 52 is the third Map-returning site using this name and mapType4.
     */
    private static Map callMap51(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(52, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", mapType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(52, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 53 returns a String using stringType21.
     */
    private static String callString52(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(53, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringType21()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(53, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 54 is a builder site with an Object argument.
     */
    private static StringBuilder callBuilder53(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(54, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(54, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 55 is a builder site with an int argument, the same shape as cell 48.
     */
    private static StringBuilder callBuilder54(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(55);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(55, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderIntType23()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(55, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 56 is a builder site with an Object argument.
     */
    private static StringBuilder callBuilder55(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(56);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(56, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(56, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 57 returns an int, the same shape as cell 50.
     */
    private static int callInt56(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(57);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(57, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(57, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 58 returns an Object and takes one Object argument, the same shape as cell 51.
     */
    private static Object callObject57(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(58);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(58, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType14()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(58, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 59 is the last of the four Map-returning sites under this name (cells 4, 41, 52 and
     * 59).
     */
    private static Map callMap58(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(59);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(59, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", mapType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(59, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 60 is the only site returning Object from a receiver and two longs.
     */
    private static Object callObject59(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(60);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(60, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType24()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(60, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and two longs returning Object; used only by cell 60.
     */
    private static MethodType objectType24() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Cell 61 is a void site with two Objects, the same type as cell 38.
     */
    private static void callVoid60(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(61);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(61, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidType19()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(61, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 62 returns a String using stringType21.
     */
    private static String callString61(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(62);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(62, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringType21()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(62, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 63 is a builder site using builderType22.
     */
    private static StringBuilder callBuilder62(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(63);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(63, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(63, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 64 is the highest index kept in CallSiteLinkage; the sites that follow go back to
     * Linkage cells.
     */
    private static StringBuilder callBuilder63(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(64);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(64, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", builderType22()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(64, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

   /**
    * Holds only the data field and private static call sites; every site links lazily on first use
    * and keeps its result in a cell keyed by a fixed number.
    */
   // Each site links its call site once, keeps it (or the linkage error) in its cell, and invokes the cached target.
   private static void voidSite65(Object receiver, Object argument, Object value, long first, long second) {
      // Cell 65: three Objects and two longs, void; it is the only site with that shape. Cell 3
      // takes the same parameters but returns Object.
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
         try {
            // The index passed to keep must equal the one read from cells above it. Otherwise
            // later calls would never find the stored site and would link again each time.
            linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidThreeObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(65, null, error);
         }
      }
      // All five arguments pass through in order, with the void statement form matching
      // voidThreeObjectsTwoLongsType.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The void counterpart of objectCallType: the same five parameters, but no result.
    */
   private static MethodType voidThreeObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 66 returns a String from an Object and two longs. It has the same type as stringType21,
    * built by its own helper.
    */
   private static String stringSite66(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(66, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same parameters and result as stringType21.
    */
   private static MethodType stringObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Cell 67: a receiver, one Object, a primitive int and two longs, void. Cells 71, 73 and 76
    * share this shape.
    */
   private static void voidSite67(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(67, null, error);
         }
      }
      // index stays a primitive int at the call, so the call type matches
      // voidTwoObjectsIntTwoLongsType.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Type for cells 67, 71, 73 and 76.
    */
   private static MethodType voidTwoObjectsIntTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 68 returns an int. Cells 69 and 74 use the same type under a different name.
    */
   private static int intSite68(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
         try {
            linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(68, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and two longs returning int; used by cells 68, 69 and 74.
    */
   private static MethodType intObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Cell 69 is an int-returning site, sharing intObjectTwoLongsType with cell 68.
    */
   private static int intSite69(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
         try {
            linked = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(69, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 70 returns a GeneratorEntry from a receiver and two longs.
    */
   private static GeneratorEntry entrySite70(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
         try {
            linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", entryObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(70, null, error);
         }
      }
      try {
         // The (GeneratorEntry) cast puts GeneratorEntry in the call's return slot, matching
         // entryObjectTwoLongsType.
         return (GeneratorEntry) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and two longs returning GeneratorEntry; used only by cell 70.
    */
   private static MethodType entryObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(GeneratorEntry.class, parameters);
   }

   /**
    * Cell 71 is a void site with an int argument.
    */
   private static void voidSite71(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
         try {
            linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(71, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 72 returns a GeneratorData, the same type as the instance field data. Cell 75 has the
    * same shape.
    */
   private static GeneratorData dataSite72(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(72);
      if (linked == null) {
         try {
            linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", dataObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(72, null, error);
         }
      }
      try {
         // The (GeneratorData) cast matches the return type of dataObjectTwoLongsType.
         return (GeneratorData) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Type for cells 72 and 75.
    */
   private static MethodType dataObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(GeneratorData.class, parameters);
   }

   /**
    * Cell 73 is a void site with an int argument.
    */
   private static void voidSite73(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(73);
      if (linked == null) {
         try {
            linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(73, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 74 is an int-returning site with intObjectTwoLongsType.
    */
   private static int intSite74(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(74);
      if (linked == null) {
         try {
            linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(74, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 75 is the second GeneratorData site, linked separately from cell 72.
    */
   private static GeneratorData dataSite75(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(75);
      if (linked == null) {
         try {
            linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", dataObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(75, null, error);
         }
      }
      try {
         return (GeneratorData) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 76 is the last of the four void sites taking an int argument.
    */
   private static void voidSite76(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(76);
      if (linked == null) {
         try {
            linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(76, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 77: a receiver, one Object and three longs, void. Odd cells 77 to 87 all use this shape
    * and alternate with long-returning sites at even cells 78 to 88.
    */
   private static void voidSite77(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(77);
      if (linked == null) {
         try {
            linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(77, null, error);
         }
      }
      // amount is a long, so the call has three long slots, matching voidTwoObjectsThreeLongsType.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Type for cells 77, 79, 81, 83, 85 and 87.
    */
   private static MethodType voidTwoObjectsThreeLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 78 returns a primitive long from a receiver and two longs.
    */
   private static long longSite78(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(78);
      if (linked == null) {
         try {
            linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(78, null, error);
         }
      }
      try {
         // The (long) cast makes invokeExact expect a long result, as longObjectTwoLongsType
         // declares.
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object and two longs returning long; used by the even cells 78 to 88.
    */
   private static MethodType longObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(long.class, parameters);
   }

   /**
    * Cell 79 is a void site taking an Object and three longs.
    */
   private static void voidSite79(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(79);
      if (linked == null) {
         try {
            linked = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(79, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 80 is a long-returning site.
    */
   private static long longSite80(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(80);
      if (linked == null) {
         try {
            linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(80, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 81 is a void site taking an Object and three longs.
    */
   private static void voidSite81(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(81);
      if (linked == null) {
         try {
            linked = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(81, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 82 is a long-returning site.
    */
   private static long longSite82(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(82);
      if (linked == null) {
         try {
            linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(82, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 83 is a void site taking an Object and three longs.
    */
   private static void voidSite83(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(83);
      if (linked == null) {
         try {
            linked = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(83, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 84 is a long-returning site.
    */
   private static long longSite84(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(84);
      if (linked == null) {
         try {
            linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(84, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 85 is a void site taking an Object and three longs.
    */
   private static void voidSite85(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(85);
      if (linked == null) {
         try {
            linked = Linkage.keep(85, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(85, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 86 is a long-returning site.
    */
   private static long longSite86(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(86);
      if (linked == null) {
         try {
            linked = Linkage.keep(86, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(86, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 87 is the last void site with three longs.
    */
   private static void voidSite87(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(87);
      if (linked == null) {
         try {
            linked = Linkage.keep(87, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(87, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 88 is the last long-returning site in the alternating run.
    */
   private static long longSite88(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(88);
      if (linked == null) {
         try {
            linked = Linkage.keep(88, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(88, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 89: two longs in, int out. The same name returns a boolean at cells 2, 37 and 92, so the
    * type alone tells these sites apart.
    */
   private static int intSite89(long first, long second) {
      Linkage linked = Linkage.cells.get(89);
      if (linked == null) {
         try {
            linked = Linkage.keep(89, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(89, null, error);
         }
      }
      try {
         // The (int) cast matches intTwoLongsType's int return.
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Two longs returning int; used only by cell 89.
    */
   private static MethodType intTwoLongsType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   /**
    * Cell 90 is the only site linked under its name. It passes a boolean flag and two longs and
    * returns nothing.
    */
   private static void voidSite90(boolean flag, long first, long second) {
      Linkage linked = Linkage.cells.get(90);
      if (linked == null) {
         try {
            linked = Linkage.keep(90, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", voidBooleanTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(90, null, error);
         }
      }
      // flag stays a primitive boolean, so the call type matches voidBooleanTwoLongsType.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(flag, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * boolean, long, long returning void; used only by cell 90.
    */
   private static MethodType voidBooleanTwoLongsType() {
      Class<?>[] parameters = {boolean.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 91: a receiver and one Object in, String out.
    */
   private static String stringSite91(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(91);
      if (linked == null) {
         try {
            linked = Linkage.keep(91, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(91, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, Object, long, long returning String; used only by cell 91.
    */
   private static MethodType stringTwoObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Cell 92 returns a boolean from two longs, the same name and type as cells 2 and 37.
    */
   private static boolean booleanSite92(long first, long second) {
      Linkage linked = Linkage.cells.get(92);
      if (linked == null) {
         try {
            linked = Linkage.keep(92, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(92, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same type as booleanCallType and booleanType2.
    */
   private static MethodType booleanTwoLongsType() {
      Class<?>[] parameters = {long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   /**
    * Cell 93: void, with a receiver and one Object. It has the same type as voidType19, used at
    * cells 38 and 61.
    */
   private static void voidSite93(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(93);
      if (linked == null) {
         try {
            linked = Linkage.keep(93, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(93, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same parameters and void result as voidType19.
    */
   private static MethodType voidTwoObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Cell 94 returns a Stream and is the second site with this name, after cell 5.
    */
   private static Stream streamSite94(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(94);
      if (linked == null) {
         try {
            linked = Linkage.keep(94, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", streamObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(94, null, error);
         }
      }
      try {
         return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same type as streamType20.
    */
   private static MethodType streamObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(Stream.class, parameters);
   }

   /**
    * Cell 95, the highest index used here: a receiver and one Object in, a String array out.
    */
   private static String[] stringArraySite95(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(95);
      if (linked == null) {
         try {
            linked = Linkage.keep(95, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringArrayTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(95, null, error);
         }
      }
      try {
         // The (String[]) cast puts the array type in the call's return slot, matching
         // stringArrayTwoObjectsTwoLongsType.
         return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Object, Object, long, long returning String[]; used only by cell 95.
    */
   private static MethodType stringArrayTwoObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(String[].class, parameters);
   }
}
