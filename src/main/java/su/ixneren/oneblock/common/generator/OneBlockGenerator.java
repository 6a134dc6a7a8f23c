package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import su.ixneren.oneblock.common.IndyBootstrap;

/**
 * Holds the generator's data plus static helpers that decode cached constants and call through
 * cached call sites.
 */
@SuppressWarnings("all")
public class OneBlockGenerator {

    public su.ixneren.oneblock.common.generator.data.GeneratorData data;
    /**
     * encryptedStrings and stringCache are indexed in parallel, as are encryptedLongs and
     * longCache.
     */
    private static final String[] encryptedStrings;
    private static final String[] stringCache;
    private static final long[] encryptedLongs;
    private static final Long[] longCache;

    // Decodes an encrypted string constant once and caches the interned result.
    private static String decryptString(int id, int seed, int key) {
        // The index is always in 0..65535. encryptedStrings and stringCache must both cover every
        // index callers can produce, or the lookup throws ArrayIndexOutOfBoundsException.
        int index = (id ^ key ^ 0xffffe79f) & 0xffff;
        // The cache is keyed on index alone, so seed and key matter only on the first call for
        // that index. A later call mapping to the same index gets the first result back whatever
        // seed it passes. There is no locking, so two threads may decode one slot at once. With
        // equal arguments both build the same chars, and intern makes them one instance.
        if (stringCache[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // Only the low 8 bits of the first stored char choose the shift, so chars that agree
            // in those bits share a case. That char is still decoded at position 0 and stays in
            // the result. A string with no chars throws ArrayIndexOutOfBoundsException here.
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
                // Reached only when the low byte is 255, the one value no case lists.
                default:
                    shift = 224;
                    break;
            }
            int mixed = seed ^ key;
            // evenKey starts from bits 0..7 of seed ^ key and oddKey from bits 8..15. Each is
            // reduced by shift and wrapped into 0..255. For a low byte of 16 and shift 67, 16 - 67
            // = -51, plus 256 gives 205.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded chars.
            for (int pos = 0; pos < chars.length; pos++) {
                char current = chars[pos];
                if (pos % 2 == 0) {
                    // The key never leaves 0..255, so only the low 8 bits of each char are
                    // changed. Higher bits pass through unchanged.
                    chars[pos] = (char) (current ^ evenKey);
                    // The key update reads chars[pos] after it is overwritten, so it mixes in the
                    // decoded char, not the stored one. Swapping the two lines changes every later
                    // char of the same parity. Since the key stays in 0..255, (k >>> 3 | k << 5) &
                    // 0xff is an 8-bit rotate right by 3: for k = 1 it gives 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (current ^ oddKey);
                    // The odd key depends only on earlier odd positions, so the two parities
                    // decode independently of each other.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interning lets the result compare with == against an equal string literal.
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }

    // Decodes an encrypted long constant once and caches it.
    private static long decryptLong(int id, long key) {
        // The index is always in 0..32767 and uses only the low 32 bits of key. All 64 bits of key
        // go into the XOR below. As with strings, the first key used for a slot fixes its cached
        // value.
        int index = (id ^ (int) key ^ 0x6987) & 0x7fff;
        // The test is on the boxed Long, so a decoded value of 0 is still stored and not
        // recomputed.
        if (longCache[index] == null) {
            longCache[index] = encryptedLongs[index] ^ key;
        }
        // Auto-unboxes the cached Long; the slot is never null by this point.
        return longCache[index];
    }

    /**
     * The cast to T is unchecked and erased, so a checked exception leaves through here without
     * any caller declaring it. The RuntimeException return type lets callers write throw
     * rethrow(x) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the target linked under slot 0 with a receiver, a Map and two longs, returning
     * nothing.
     */
    private static void callWithMap(Object target, Map map, long key, long salt) {
        // Each call method reads and fills its own fixed slot of Linkage.cells: 0 here, 1 for the
        // bootstrap handle, 2 to 6 below. A slot is tied to one name and one MethodType, so two
        // methods must never share a number.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle() runs before the site is built, so slot 1 is filled on the
                // first link of any other slot.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", mapCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, key, salt);
        } catch (Throwable thrown) {
            // Every Throwable from the target, checked or not, goes through Linkage.pass. The
            // throw statement keeps the compiler from expecting a return after it.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up static method "a" on IndyBootstrap with the standard bootstrap shape,
                // (Lookup, String, MethodType) returning CallSite. A missing or inaccessible
                // method raises ReflectiveOperationException, which is wrapped by Linkage.failure
                // before being kept. A LinkageError is kept unwrapped.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The order is fixed: a bootstrap method receives the lookup, then the name, then the
        // type.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType mapCallType() {
        // Must equal the static argument types at the invokeExact in callWithMap, down to
        // primitive long and the void result. Any difference makes invokeExact throw
        // WrongMethodTypeException.
        Class<?>[] parameters = {Object.class, Map.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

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
            // The (boolean) cast is part of the exact call type. Dropping it or boxing to Boolean
            // no longer matches booleanCallType.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType booleanCallType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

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
            // The (Object) cast looks redundant, but invokeExact takes it as the declared return
            // type. Without it the call would not match objectCallType.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectCallType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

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
            // The (Map) cast must match the Map return in mapResultType exactly. A subtype such as
            // HashMap would not match.
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType mapResultType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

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
            // The Integer return is boxed in the call type, so the cast must be Integer, not int.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType integerCallType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Same shape as callWithMap, but the second argument is typed as GeneratorEntry rather than
     * Map.
     */
    private static void callWithEntry(Object target, su.ixneren.oneblock.common.generator.data.GeneratorEntry entry, long key, long salt) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                // Uses the same name string as callWithMap but a different type, so it needs its
                // own slot, 6.
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", entryCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, entry, key, salt);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
