/*
 * Serves as the serializer for OneBlockPacket and holds two kinds of helpers: one that turns
 * entries of a coded string table into plain strings, and a set of typed call helpers.
 * decodeString picks a table slot from its first argument and the last key. It rebuilds that entry
 * with a byte-keyed XOR stream and caches the interned result in a parallel array. Each invoke
 * helper owns a fixed slot in CallSiteLinkage.cells, where slot 1 belongs to bootstrap(). On first
 * use the helper builds a call site through the handle from bootstrap() and keeps it, then on each
 * call runs the site's target with invokeExact. For that call the helper's argument types, result
 * cast and the MethodType built beside it must agree exactly.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

/**
 * Names OneBlockPacket as the packet type this ISerializer is declared for.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket> {

    /**
     * Coded source entries, read by the index that decodeString derives. decodeString only reads
     * them through toCharArray, which returns a fresh array, so no entry here is changed by
     * decoding.
     */
    private static final String[] strings;

    /**
     * Cache parallel to strings, where a null slot means "not decoded yet". Any index that can
     * reach decodeString must be valid in both arrays, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] decryptedStrings;

    // Decodes an encrypted string constant once and caches the interned result.
    private static String decodeString(int id, int key5, int key7) {
        // The mask keeps the index in 0..65535 whatever the inputs. Example: id 0x617d with key7
        // 0x0001 gives 0x617d ^ 0x0001 = 0x617c, and 0x617c ^ 0x617c = 0, so slot 0. key5 takes no
        // part in choosing the slot, only in the decoding key.
        int stringIndex = (id ^ key7 ^ 0x617c) & 0xFFFF;
        // Decoding is lazy and unsynchronized, so two threads can both decode the same slot. The
        // output depends only on the stored entry and the keys, so equal keys for a slot yield an
        // equal interned string.
        if (decryptedStrings[stringIndex] == null) {
            // Works on a copy of the entry. An empty entry has no chars[0], so the switch below
            // would throw.
            char[] chars = strings[stringIndex].toCharArray();
            int base;
            // The low byte of the first char selects a base value from this 256-way table. The
            // cases cover 0 to 254 and default covers 255, so every possible byte maps to exactly
            // one base. The first char is also run through the loop below at k = 0, so it becomes
            // part of the output.
            switch (chars[0] & 0xFF) {
                case 0: base = 9; break;
                case 1: base = 197; break;
                case 2: base = 37; break;
                case 3: base = 19; break;
                case 4: base = 105; break;
                case 5: base = 221; break;
                case 6: base = 237; break;
                case 7: base = 140; break;
                case 8: base = 173; break;
                case 9: base = 178; break;
                case 10: base = 91; break;
                case 11: base = 132; break;
                case 12: base = 99; break;
                case 13: base = 135; break;
                case 14: base = 184; break;
                case 15: base = 95; break;
                case 16: base = 169; break;
                case 17: base = 42; break;
                case 18: base = 108; break;
                case 19: base = 138; break;
                case 20: base = 200; break;
                case 21: base = 11; break;
                case 22: base = 17; break;
                case 23: base = 43; break;
                case 24: base = 22; break;
                case 25: base = 49; break;
                case 26: base = 165; break;
                case 27: base = 229; break;
                case 28: base = 54; break;
                case 29: base = 235; break;
                case 30: base = 252; break;
                case 31: base = 122; break;
                case 32: base = 31; break;
                case 33: base = 56; break;
                case 34: base = 205; break;
                case 35: base = 13; break;
                case 36: base = 87; break;
                case 37: base = 94; break;
                case 38: base = 154; break;
                case 39: base = 215; break;
                case 40: base = 201; break;
                case 41: base = 65; break;
                case 42: base = 78; break;
                case 43: base = 124; break;
                case 44: base = 186; break;
                case 45: base = 236; break;
                case 46: base = 92; break;
                case 47: base = 150; break;
                case 48: base = 225; break;
                case 49: base = 127; break;
                case 50: base = 126; break;
                case 51: base = 234; break;
                case 52: base = 134; break;
                case 53: base = 88; break;
                case 54: base = 24; break;
                case 55: base = 139; break;
                case 56: base = 118; break;
                case 57: base = 245; break;
                case 58: base = 100; break;
                case 59: base = 199; break;
                case 60: base = 114; break;
                case 61: base = 202; break;
                case 62: base = 8; break;
                case 63: base = 52; break;
                case 64: base = 89; break;
                case 65: base = 142; break;
                case 66: base = 117; break;
                case 67: base = 206; break;
                case 68: base = 60; break;
                case 69: base = 224; break;
                case 70: base = 44; break;
                case 71: base = 85; break;
                case 72: base = 98; break;
                case 73: base = 193; break;
                case 74: base = 93; break;
                case 75: base = 73; break;
                case 76: base = 247; break;
                case 77: base = 172; break;
                case 78: base = 18; break;
                case 79: base = 226; break;
                case 80: base = 32; break;
                case 81: base = 62; break;
                case 82: base = 211; break;
                case 83: base = 82; break;
                case 84: base = 217; break;
                case 85: base = 74; break;
                case 86: base = 71; break;
                case 87: base = 253; break;
                case 88: base = 222; break;
                case 89: base = 68; break;
                case 90: base = 96; break;
                case 91: base = 170; break;
                case 92: base = 130; break;
                case 93: base = 53; break;
                case 94: base = 77; break;
                case 95: base = 177; break;
                case 96: base = 149; break;
                case 97: base = 4; break;
                case 98: base = 223; break;
                case 99: base = 241; break;
                case 100: base = 250; break;
                case 101: base = 158; break;
                case 102: base = 113; break;
                case 103: base = 102; break;
                case 104: base = 33; break;
                case 105: base = 233; break;
                case 106: base = 208; break;
                case 107: base = 103; break;
                case 108: base = 72; break;
                case 109: base = 162; break;
                case 110: base = 248; break;
                case 111: base = 15; break;
                case 112: base = 196; break;
                case 113: base = 214; break;
                case 114: base = 79; break;
                case 115: base = 239; break;
                case 116: base = 243; break;
                case 117: base = 230; break;
                case 118: base = 232; break;
                case 119: base = 121; break;
                case 120: base = 155; break;
                case 121: base = 148; break;
                case 122: base = 83; break;
                case 123: base = 66; break;
                case 124: base = 0; break;
                case 125: base = 137; break;
                case 126: base = 128; break;
                case 127: base = 40; break;
                case 128: base = 163; break;
                case 129: base = 144; break;
                case 130: base = 175; break;
                case 131: base = 59; break;
                case 132: base = 112; break;
                case 133: base = 147; break;
                case 134: base = 141; break;
                case 135: base = 109; break;
                case 136: base = 192; break;
                case 137: base = 107; break;
                case 138: base = 47; break;
                case 139: base = 207; break;
                case 140: base = 28; break;
                case 141: base = 136; break;
                case 142: base = 161; break;
                case 143: base = 254; break;
                case 144: base = 106; break;
                case 145: base = 86; break;
                case 146: base = 29; break;
                case 147: base = 212; break;
                case 148: base = 129; break;
                case 149: base = 123; break;
                case 150: base = 104; break;
                case 151: base = 2; break;
                case 152: base = 38; break;
                case 153: base = 249; break;
                case 154: base = 166; break;
                case 155: base = 110; break;
                case 156: base = 119; break;
                case 157: base = 160; break;
                case 158: base = 111; break;
                case 159: base = 5; break;
                case 160: base = 227; break;
                case 161: base = 238; break;
                case 162: base = 67; break;
                case 163: base = 26; break;
                case 164: base = 198; break;
                case 165: base = 179; break;
                case 166: base = 120; break;
                case 167: base = 6; break;
                case 168: base = 231; break;
                case 169: base = 171; break;
                case 170: base = 101; break;
                case 171: base = 51; break;
                case 172: base = 218; break;
                case 173: base = 39; break;
                case 174: base = 156; break;
                case 175: base = 58; break;
                case 176: base = 125; break;
                case 177: base = 64; break;
                case 178: base = 180; break;
                case 179: base = 23; break;
                case 180: base = 69; break;
                case 181: base = 131; break;
                case 182: base = 182; break;
                case 183: base = 213; break;
                case 184: base = 188; break;
                case 185: base = 97; break;
                case 186: base = 75; break;
                case 187: base = 70; break;
                case 188: base = 159; break;
                case 189: base = 3; break;
                case 190: base = 145; break;
                case 191: base = 190; break;
                case 192: base = 46; break;
                case 193: base = 25; break;
                case 194: base = 164; break;
                case 195: base = 189; break;
                case 196: base = 50; break;
                case 197: base = 210; break;
                case 198: base = 27; break;
                case 199: base = 21; break;
                case 200: base = 195; break;
                case 201: base = 240; break;
                case 202: base = 20; break;
                case 203: base = 228; break;
                case 204: base = 219; break;
                case 205: base = 10; break;
                case 206: base = 216; break;
                case 207: base = 36; break;
                case 208: base = 55; break;
                case 209: base = 76; break;
                case 210: base = 204; break;
                case 211: base = 151; break;
                case 212: base = 194; break;
                case 213: base = 152; break;
                case 214: base = 181; break;
                case 215: base = 146; break;
                case 216: base = 80; break;
                case 217: base = 48; break;
                case 218: base = 14; break;
                case 219: base = 185; break;
                case 220: base = 209; break;
                case 221: base = 16; break;
                case 222: base = 174; break;
                case 223: base = 167; break;
                case 224: base = 203; break;
                case 225: base = 176; break;
                case 226: base = 220; break;
                case 227: base = 90; break;
                case 228: base = 133; break;
                case 229: base = 57; break;
                case 230: base = 41; break;
                case 231: base = 143; break;
                case 232: base = 7; break;
                case 233: base = 242; break;
                case 234: base = 153; break;
                case 235: base = 157; break;
                case 236: base = 255; break;
                case 237: base = 12; break;
                case 238: base = 84; break;
                case 239: base = 61; break;
                case 240: base = 187; break;
                case 241: base = 35; break;
                case 242: base = 30; break;
                case 243: base = 191; break;
                case 244: base = 183; break;
                case 245: base = 81; break;
                case 246: base = 45; break;
                case 247: base = 251; break;
                case 248: base = 34; break;
                case 249: base = 168; break;
                case 250: base = 63; break;
                case 251: base = 244; break;
                case 252: base = 1; break;
                case 253: base = 246; break;
                case 254: base = 116; break;
                default: base = 115; break;
            }

            // Only the low 16 bits of this combined key are used: the low byte seeds the
            // even-position key i and the next byte seeds the odd-position key j.
            int key = key5 ^ key7;
            // Subtracts base and wraps into 0..255. Example: low byte 16 with base 20 gives -4,
            // and adding 256 gives i = 252.
            int i = (key & 0xFF) - base;
            if (i < 0) {
                i += 256;
            }
            // Same wrap for the second byte. Example: key & 0xFFFF = 0x1234 gives 0x12 = 18, and
            // 18 - 20 = -2 wraps to j = 254.
            int j = ((key & 0xFFFF) >>> 8) - base;
            if (j < 0) {
                j += 256;
            }
            // Alternates two independent key streams: even indexes use i and odd indexes use j, so
            // each stream only sees every second char.
            for (int k = 0; k < chars.length; k++) {
                // XORing a char with a key below 256 changes only its low 8 bits. Any higher bits
                // of the stored char pass through unchanged.
                if (k % 2 == 0) chars[k] ^= i;
                else chars[k] ^= j;
                // Updates the stream just used by rotating it right by 3 within 8 bits and mixing
                // in the char just decoded. Each later char of that parity therefore depends on
                // all earlier ones. Example: i = 1 rotates to 32, and with decoded char 65 it
                // becomes 32 ^ 65 = 97. The mask drops bits shifted above the low byte.
                if (k % 2 == 0) i = (((i >>> 3) | (i << 5)) ^ chars[k]) & 0xFF;
                else j = (((j >>> 3) | (j << 5)) ^ chars[k]) & 0xFF;
            }
            // Interning makes repeated calls for this slot return the same instance as any equal
            // string literal in the JVM.
            decryptedStrings[stringIndex] = new String(chars).intern();
        }

        // On later calls only this cached read happens. The keys passed then are not checked
        // against the ones that filled the slot.
        return decryptedStrings[stringIndex];
    }

    // Each invoke method links its invokedynamic call site once (cached per cell) and then calls its target.
    private static void invokeVoid(Object receiver, Object first, Object second, long key, long seed) {
        // Slot 0 is read first, and a null slot means this helper has not linked yet.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        // Only LinkageError is caught. It is handed to keep in place of a call site, so the slot
        // records the failure instead of it being thrown here. Any other exception from building
        // the site propagates to the caller.
        if (linked == null) try {
            // The site is built from the handle bootstrap() returns, this class's own lookup, the
            // fixed name and voidCallType(). A change to any of these changes what the site is
            // linked to.
            linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", voidCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(0, null, t);
        }
        // invokeExact demands the exact static signature (Object, Object, Object, long, long)
        // returning void. Passing an int where a long is declared, or casting the result, throws
        // WrongMethodTypeException.
        try {
            ((CallSite) linked.get()).getTarget()
                                     .invokeExact(receiver,
                                                  first,
                                                  second,
                                                  key,
                                                  seed);
        } catch (Throwable t) {
            // Whatever pass returns is thrown here, so every failure of the target call leaves the
            // method by exception.
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * Slot 1 caches a handle to the static method a of CallSiteBootstrap with the shape from
     * callType(). Every invoke helper calls this on its first link, so they all share the one
     * lookup.
     */
    private static MethodHandle bootstrap() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) try {
            linkage = CallSiteLinkage.keep(1,
                                           MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", callType()),
                                           null);
        } catch (ReflectiveOperationException t) {
            // Reflective failures from findStatic, such as a missing method or denied access, are
            // converted by CallSiteLinkage.failure before being kept. A LinkageError is kept as it
            // is.
            linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(t));
        } catch (LinkageError t) {
            linkage = CallSiteLinkage.keep(1, null, t);
        }
        // The cast assumes slot 1 holds a MethodHandle whenever get() returns normally.
        return (MethodHandle) linkage.get();
    }

    /**
     * The shape of an invokedynamic bootstrap method: lookup, call name and call type in, CallSite
     * out.
     */
    private static MethodType callType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    /**
     * Call type shared by slots 0 and 8. Those slots use the same name and type but separate
     * cells, so each links and keeps its own call site.
     */
    private static MethodType voidCallType() {
        return MethodType.methodType(void.class,
                                     Object.class,
                                     Object.class,
                                     Object.class,
                                     long.class,
                                     long.class);
    }

    /**
     * Slot 2. Links a target taking two objects and two longs and returning OneBlockPacket.
     */
    private static OneBlockPacket invokePacket(Object receiver,
                                               Object argument,
                                               long key,
                                               long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", packetCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(2, null, t);
        }
        try {
            // The cast to OneBlockPacket is part of the exact type invokeExact checks against
            // packetCallType(). Changing either one alone breaks the call.
            return (OneBlockPacket) ((CallSite) linked.get()).getTarget()
                                                             .invokeExact(receiver, argument, key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * Must stay identical to the argument and result types used in invokePacket.
     */
    private static MethodType packetCallType() {
        return MethodType.methodType(OneBlockPacket.class,
                                     Object.class,
                                     Object.class,
                                     long.class,
                                     long.class);
    }

    /**
     * Slot 3. It is the only helper without a receiver argument, and it links under a different
     * name from the other helpers.
     */
    private static int invokeIntStatic(long key,
                                       long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00ba", intStaticCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(3, null, t);
        }
        try {
            // The (int) cast gives invokeExact its int return type. Boxing it to Integer would not
            // match intStaticCallType().
            return (int) ((CallSite) linked.get()).getTarget()
                                                  .invokeExact(key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * Two long arguments, int result, with no receiver.
     */
    private static MethodType intStaticCallType() {
        return MethodType.methodType(int.class, long.class, long.class);
    }

    /**
     * Slot 4. The int argument is passed unboxed, as byteBufCallType() declares, and the result is
     * a Netty ByteBuf.
     */
    private static ByteBuf invokeByteBuf(Object receiver,
                                         int value,
                                         long key,
                                         long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", byteBufCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(4, null, t);
        }
        try {
            // The static types (Object, int, long, long) and the ByteBuf cast must match
            // byteBufCallType() for invokeExact to accept the call.
            return (ByteBuf) ((CallSite) linked.get()).getTarget()
                                                      .invokeExact(receiver, value, key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * The int slot must stay a primitive int here for the call in invokeByteBuf to keep matching.
     */
    private static MethodType byteBufCallType() {
        return MethodType.methodType(ByteBuf.class,
                                     Object.class,
                                     int.class,
                                     long.class,
                                     long.class);
    }

    /**
     * Slot 5. Takes one receiver and the two long values, and returns an unboxed int.
     */
    private static int invokeInt(Object receiver,
                                 long key,
                                 long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", intCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(5, null, t);
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget()
                                                  .invokeExact(receiver, key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * Matches the (Object, long, long) int call in invokeInt.
     */
    private static MethodType intCallType() {
        return MethodType.methodType(int.class, Object.class, long.class, long.class);
    }

    /**
     * Slot 6. The result uses the raw Iterator type, so callers get no element type from it.
     */
    private static Iterator invokeIterator(Object receiver,
                                           long key,
                                           long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", iteratorCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(6, null, t);
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget()
                                                       .invokeExact(receiver, key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * The return type is Iterator itself. A target typed with a subtype would not match the exact
     * call in invokeIterator.
     */
    private static MethodType iteratorCallType() {
        return MethodType.methodType(Iterator.class, Object.class, long.class, long.class);
    }

    /**
     * Slot 7. Returns an unboxed boolean from a receiver and the two long values.
     */
    private static boolean invokeBoolean(Object receiver,
                                         long key,
                                         long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) try {
            linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", booleanCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(7, null, t);
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget()
                                                      .invokeExact(receiver, key, seed);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }

    }

    /**
     * Matches the (Object, long, long) boolean call in invokeBoolean.
     */
    private static MethodType booleanCallType() {
        return MethodType.methodType(boolean.class, Object.class, long.class, long.class);
    }

    /**
     * Slot 8. Same signature and site name as invokeVoid but a separate cell, so its call site is
     * linked and kept independently of slot 0.
     */
    private static void invokeOtherVoid(Object receiver,
                                        Object first,
                                        Object second,
                                        long key,
                                        long seed) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) try {
            // Reuses voidCallType(), so a change to that method type affects both void helpers at
            // once.
            linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrap(), MethodHandles.lookup(), "\u00b5", voidCallType()), null);
        } catch (LinkageError t) {
            linked = CallSiteLinkage.keep(8, null, t);
        }
        try {
            ((CallSite) linked.get()).getTarget()
                                     .invokeExact(receiver,
                                                  first,
                                                  second,
                                                  key,
                                                  seed);
        } catch (Throwable t) {
            // Failures from this target are routed through the same pass conversion as every other
            // helper.
            throw CallSiteLinkage.pass(t);
        }

    }

}
