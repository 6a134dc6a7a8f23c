/*
 * Decodes stored strings on demand and builds a method handle plus checking helpers for dynamic
 * call-site bootstrapping, caching each result after its first computation. decodeString maps the
 * caller's index onto a slot, decodes that slot's text once with a two-byte key taken from the iv
 * argument, and keeps the interned result in decodedStrings. bootstrapHandle looks up the static
 * method a with the signature from bootstrapType and records either the handle or the linkage
 * failure in CallSiteLinkage's single atomic slot, so the first recorded outcome is what every
 * later call sees. CallSiteLinkage also runs a bootstrap handle and checks its result, either as a
 * call site of an expected type or as a constant of an expected class, rethrowing Errors unchanged
 * and wrapping any other Throwable in BootstrapMethodError.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.MutableCallSite;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Holds only static state and static helpers; nothing in the shown code creates an instance.
 */
public class OneBlockSupport {
    private static final Object[] cachedValues;

    /**
     * Encoded source text, addressed by the slot number that decodeString computes from its index
     * argument; a slot must exist here before it can be decoded.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot cache of decoded strings, parallel to encodedStrings; a null entry means that slot
     * has not been decoded yet.
     */
    private static final String[] decodedStrings;

    /*
     * Decodes the string stored at the given index once and caches it. The first
     * character picks a seed from the table below; the two key bytes are derived
     * from the low and high byte of the key and updated after every character.
     */
    private static String decodeString(int index, int iv) {
        // Turns the caller's index into a slot by XOR with a fixed mask, keeping the low 16 bits,
        // so the result lies in 0..65535 and must still be below the arrays' length; for example
        // an index of 0x5b4b becomes slot 1.
        index = (index ^ 0x5b4a) & 0xffff;
        // A cache hit returns at once and ignores iv, so the first decoding of a slot fixes its
        // result; later calls with a different iv get the same string.
        if (decodedStrings[index] != null) return decodedStrings[index];
        // Works on a fresh char array, so the stored encoded string is left unchanged; an empty
        // encoded string fails at buffer[0] below with ArrayIndexOutOfBoundsException.
        char[] buffer = encodedStrings[index].toCharArray();
        int seed;
        // Only the low byte of the first char selects the seed, so chars above 255 fold onto
        // 0..255; values 0 to 254 each have their own case and 255 reaches the default. The first
        // char is still decoded by the loop like the rest and stays part of the output.
        switch (buffer[0] & 0xFF) {
            case 0:
                seed = 4;
                break;
            case 1:
                seed = 240;
                break;
            case 2:
                seed = 153;
                break;
            case 3:
                seed = 161;
                break;
            case 4:
                seed = 215;
                break;
            case 5:
                seed = 18;
                break;
            case 6:
                seed = 89;
                break;
            case 7:
                seed = 108;
                break;
            case 8:
                seed = 232;
                break;
            case 9:
                seed = 10;
                break;
            case 10:
                seed = 57;
                break;
            case 11:
                seed = 148;
                break;
            case 12:
                seed = 230;
                break;
            case 13:
                seed = 217;
                break;
            case 14:
                seed = 174;
                break;
            case 15:
                seed = 99;
                break;
            case 16:
                seed = 152;
                break;
            case 17:
                seed = 56;
                break;
            case 18:
                seed = 237;
                break;
            case 19:
                seed = 31;
                break;
            case 20:
                seed = 231;
                break;
            case 21:
                seed = 164;
                break;
            case 22:
                seed = 58;
                break;
            case 23:
                seed = 51;
                break;
            case 24:
                seed = 63;
                break;
            case 25:
                seed = 169;
                break;
            case 26:
                seed = 178;
                break;
            case 27:
                seed = 130;
                break;
            case 28:
                seed = 239;
                break;
            case 29:
                seed = 70;
                break;
            case 30:
                seed = 250;
                break;
            case 31:
                seed = 171;
                break;
            case 32:
                seed = 24;
                break;
            case 33:
                seed = 198;
                break;
            case 34:
                seed = 15;
                break;
            case 35:
                seed = 92;
                break;
            case 36:
                seed = 124;
                break;
            case 37:
                seed = 249;
                break;
            case 38:
                seed = 12;
                break;
            case 39:
                seed = 81;
                break;
            case 40:
                seed = 189;
                break;
            case 41:
                seed = 181;
                break;
            case 42:
                seed = 186;
                break;
            case 43:
                seed = 69;
                break;
            case 44:
                seed = 154;
                break;
            case 45:
                seed = 158;
                break;
            case 46:
                seed = 98;
                break;
            case 47:
                seed = 90;
                break;
            case 48:
                seed = 179;
                break;
            case 49:
                seed = 155;
                break;
            case 50:
                seed = 117;
                break;
            case 51:
                seed = 16;
                break;
            case 52:
                seed = 126;
                break;
            case 53:
                seed = 100;
                break;
            case 54:
                seed = 123;
                break;
            case 55:
                seed = 48;
                break;
            case 56:
                seed = 201;
                break;
            case 57:
                seed = 167;
                break;
            case 58:
                seed = 45;
                break;
            case 59:
                seed = 254;
                break;
            case 60:
                seed = 129;
                break;
            case 61:
                seed = 253;
                break;
            case 62:
                seed = 101;
                break;
            case 63:
                seed = 173;
                break;
            case 64:
                seed = 209;
                break;
            case 65:
                seed = 246;
                break;
            case 66:
                seed = 39;
                break;
            case 67:
                seed = 236;
                break;
            case 68:
                seed = 143;
                break;
            case 69:
                seed = 33;
                break;
            case 70:
                seed = 76;
                break;
            case 71:
                seed = 97;
                break;
            case 72:
                seed = 203;
                break;
            case 73:
                seed = 197;
                break;
            case 74:
                seed = 1;
                break;
            case 75:
                seed = 85;
                break;
            case 76:
                seed = 221;
                break;
            case 77:
                seed = 62;
                break;
            case 78:
                seed = 34;
                break;
            case 79:
                seed = 83;
                break;
            case 80:
                seed = 255;
                break;
            case 81:
                seed = 227;
                break;
            case 82:
                seed = 252;
                break;
            case 83:
                seed = 28;
                break;
            case 84:
                seed = 214;
                break;
            case 85:
                seed = 133;
                break;
            case 86:
                seed = 6;
                break;
            case 87:
                seed = 206;
                break;
            case 88:
                seed = 94;
                break;
            case 89:
                seed = 2;
                break;
            case 90:
                seed = 38;
                break;
            case 91:
                seed = 142;
                break;
            case 92:
                seed = 119;
                break;
            case 93:
                seed = 218;
                break;
            case 94:
                seed = 182;
                break;
            case 95:
                seed = 243;
                break;
            case 96:
                seed = 141;
                break;
            case 97:
                seed = 41;
                break;
            case 98:
                seed = 183;
                break;
            case 99:
                seed = 192;
                break;
            case 100:
                seed = 224;
                break;
            case 101:
                seed = 59;
                break;
            case 102:
                seed = 172;
                break;
            case 103:
                seed = 222;
                break;
            case 104:
                seed = 160;
                break;
            case 105:
                seed = 107;
                break;
            case 106:
                seed = 235;
                break;
            case 107:
                seed = 223;
                break;
            case 108:
                seed = 163;
                break;
            case 109:
                seed = 9;
                break;
            case 110:
                seed = 116;
                break;
            case 111:
                seed = 128;
                break;
            case 112:
                seed = 140;
                break;
            case 113:
                seed = 19;
                break;
            case 114:
                seed = 102;
                break;
            case 115:
                seed = 112;
                break;
            case 116:
                seed = 162;
                break;
            case 117:
                seed = 159;
                break;
            case 118:
                seed = 27;
                break;
            case 119:
                seed = 245;
                break;
            case 120:
                seed = 220;
                break;
            case 121:
                seed = 127;
                break;
            case 122:
                seed = 136;
                break;
            case 123:
                seed = 68;
                break;
            case 124:
                seed = 61;
                break;
            case 125:
                seed = 53;
                break;
            case 126:
                seed = 37;
                break;
            case 127:
                seed = 7;
                break;
            case 128:
                seed = 103;
                break;
            case 129:
                seed = 120;
                break;
            case 130:
                seed = 87;
                break;
            case 131:
                seed = 46;
                break;
            case 132:
                seed = 50;
                break;
            case 133:
                seed = 177;
                break;
            case 134:
                seed = 74;
                break;
            case 135:
                seed = 196;
                break;
            case 136:
                seed = 44;
                break;
            case 137:
                seed = 110;
                break;
            case 138:
                seed = 82;
                break;
            case 139:
                seed = 79;
                break;
            case 140:
                seed = 35;
                break;
            case 141:
                seed = 175;
                break;
            case 142:
                seed = 132;
                break;
            case 143:
                seed = 202;
                break;
            case 144:
                seed = 122;
                break;
            case 145:
                seed = 114;
                break;
            case 146:
                seed = 11;
                break;
            case 147:
                seed = 180;
                break;
            case 148:
                seed = 32;
                break;
            case 149:
                seed = 23;
                break;
            case 150:
                seed = 13;
                break;
            case 151:
                seed = 60;
                break;
            case 152:
                seed = 22;
                break;
            case 153:
                seed = 64;
                break;
            case 154:
                seed = 134;
                break;
            case 155:
                seed = 20;
                break;
            case 156:
                seed = 200;
                break;
            case 157:
                seed = 165;
                break;
            case 158:
                seed = 71;
                break;
            case 159:
                seed = 78;
                break;
            case 160:
                seed = 157;
                break;
            case 161:
                seed = 145;
                break;
            case 162:
                seed = 205;
                break;
            case 163:
                seed = 195;
                break;
            case 164:
                seed = 40;
                break;
            case 165:
                seed = 125;
                break;
            case 166:
                seed = 219;
                break;
            case 167:
                seed = 187;
                break;
            case 168:
                seed = 30;
                break;
            case 169:
                seed = 111;
                break;
            case 170:
                seed = 234;
                break;
            case 171:
                seed = 47;
                break;
            case 172:
                seed = 0;
                break;
            case 173:
                seed = 241;
                break;
            case 174:
                seed = 75;
                break;
            case 175:
                seed = 168;
                break;
            case 176:
                seed = 93;
                break;
            case 177:
                seed = 54;
                break;
            case 178:
                seed = 244;
                break;
            case 179:
                seed = 86;
                break;
            case 180:
                seed = 17;
                break;
            case 181:
                seed = 104;
                break;
            case 182:
                seed = 77;
                break;
            case 183:
                seed = 113;
                break;
            case 184:
                seed = 207;
                break;
            case 185:
                seed = 52;
                break;
            case 186:
                seed = 193;
                break;
            case 187:
                seed = 29;
                break;
            case 188:
                seed = 204;
                break;
            case 189:
                seed = 191;
                break;
            case 190:
                seed = 208;
                break;
            case 191:
                seed = 131;
                break;
            case 192:
                seed = 151;
                break;
            case 193:
                seed = 65;
                break;
            case 194:
                seed = 247;
                break;
            case 195:
                seed = 72;
                break;
            case 196:
                seed = 194;
                break;
            case 197:
                seed = 115;
                break;
            case 198:
                seed = 233;
                break;
            case 199:
                seed = 238;
                break;
            case 200:
                seed = 5;
                break;
            case 201:
                seed = 216;
                break;
            case 202:
                seed = 21;
                break;
            case 203:
                seed = 225;
                break;
            case 204:
                seed = 211;
                break;
            case 205:
                seed = 226;
                break;
            case 206:
                seed = 118;
                break;
            case 207:
                seed = 135;
                break;
            case 208:
                seed = 55;
                break;
            case 209:
                seed = 42;
                break;
            case 210:
                seed = 176;
                break;
            case 211:
                seed = 212;
                break;
            case 212:
                seed = 185;
                break;
            case 213:
                seed = 188;
                break;
            case 214:
                seed = 121;
                break;
            case 215:
                seed = 184;
                break;
            case 216:
                seed = 150;
                break;
            case 217:
                seed = 190;
                break;
            case 218:
                seed = 166;
                break;
            case 219:
                seed = 146;
                break;
            case 220:
                seed = 251;
                break;
            case 221:
                seed = 105;
                break;
            case 222:
                seed = 84;
                break;
            case 223:
                seed = 109;
                break;
            case 224:
                seed = 149;
                break;
            case 225:
                seed = 3;
                break;
            case 226:
                seed = 91;
                break;
            case 227:
                seed = 26;
                break;
            case 228:
                seed = 43;
                break;
            case 229:
                seed = 80;
                break;
            case 230:
                seed = 210;
                break;
            case 231:
                seed = 144;
                break;
            case 232:
                seed = 96;
                break;
            case 233:
                seed = 248;
                break;
            case 234:
                seed = 228;
                break;
            case 235:
                seed = 139;
                break;
            case 236:
                seed = 137;
                break;
            case 237:
                seed = 36;
                break;
            case 238:
                seed = 106;
                break;
            case 239:
                seed = 199;
                break;
            case 240:
                seed = 138;
                break;
            case 241:
                seed = 147;
                break;
            case 242:
                seed = 229;
                break;
            case 243:
                seed = 25;
                break;
            case 244:
                seed = 73;
                break;
            case 245:
                seed = 67;
                break;
            case 246:
                seed = 88;
                break;
            case 247:
                seed = 170;
                break;
            case 248:
                seed = 8;
                break;
            case 249:
                seed = 242;
                break;
            case 250:
                seed = 14;
                break;
            case 251:
                seed = 95;
                break;
            case 252:
                seed = 156;
                break;
            case 253:
                seed = 49;
                break;
            case 254:
                seed = 66;
                break;
            default:
                seed = 213;
                break;
        }

        // First key byte: the low byte of iv minus the seed, wrapped back into 0..255; for example
        // a low byte of 16 with seed 20 gives -4, which becomes 252.
        int k0 = (iv & 0xff) - seed;
        if (k0 < 0) {
            k0 += 256;
        }
        // Second key byte: bits 8 to 15 of iv minus the same seed, wrapped the same way; for iv
        // 0x1234 the byte is 0x12, that is 18, before the seed is taken off.
        int k1 = ((iv & 0xffff) >>> 8) - seed;
        if (k1 < 0) {
            k1 += 256;
        }
        // Even positions use k0 and odd positions use k1, so each key evolves along its own half
        // of the characters. Only the low 8 bits of each char are changed, because both keys stay
        // within 0..255.
        for (int i = 0; i < buffer.length; i++) {
            if ((i % 2) == 0) {
                buffer[i] = (char) (buffer[i] ^ k0);
                // After a char is decoded, the key is rotated right by 3 bits within one byte and
                // mixed with the decoded char. For example k0 = 0x01 rotates to 0x20, and after
                // decoding 'A' (0x41) it becomes 0x61. Each step needs the char decoded just
                // before it, so the loop must run from left to right.
                k0 = ((k0 >>> 3 | k0 << 5) ^ buffer[i]) & 0xff;
            } else {
                buffer[i] = (char) (buffer[i] ^ k1);
                k1 = ((k1 >>> 3 | k1 << 5) ^ buffer[i]) & 0xff;
            }
        }
        // Interning lets equal decoded text share one String instance; storing it before returning
        // makes every later call for this slot a cache hit.
        decodedStrings[index] = new String(buffer).intern();
        return decodedStrings[index];
    }

    /**
     * Returns the handle found by looking up the static method a with the type from bootstrapType.
     * The handle or the failure is remembered in cell 0. Two threads may both do the lookup, but
     * keep lets only the first outcome stay, so both return the same object.
     */
    private static MethodHandle bootstrapHandle() {
        // A non-null cell means an earlier call already finished; its outcome is reused and no
        // lookup is repeated.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // The lookup is made from this class, so a private static method in it can be
                // found; findStatic needs the name, the static modifier and the exact method type
                // to match.
                MethodHandle value = MethodHandles.lookup().findStatic(OneBlockSupport.class, "a", bootstrapType());
                linked = CallSiteLinkage.keep(0, value, null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError by failure and
                // remembered, so every later call rethrows that same error object.
                linked = CallSiteLinkage.keep(0, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                // LinkageErrors raised during the lookup are remembered unchanged for the same
                // reason.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        // get either throws the remembered error or returns the handle, so a failed lookup fails
        // on every call and not just the first.
        return (MethodHandle) linked.get();
    }

    /**
     * Builds the type (Lookup, MutableCallSite, String, MethodType, Object[]) returning Object,
     * which findStatic must match exactly in bootstrapHandle.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{
                MethodHandles.Lookup.class,
                MutableCallSite.class,
                String.class,
                MethodType.class,
                Object[].class
        };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * An immutable result holding either a value or a LinkageError, together with static helpers
     * for running bootstrap handles and converting their failures.
     */
    private static final class CallSiteLinkage {
        /**
         * One shared slot, written through keep and read by bootstrapHandle at index 0; its atomic
         * compare-and-set makes the first stored linkage win under concurrent calls.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(1);

        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Tries to store a new linkage only if the cell is still empty, then returns whatever the
         * cell holds. That may be another thread's linkage, so callers must use the returned
         * object and not the one they built.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            CallSiteLinkage linkage = new CallSiteLinkage(value, error);
            cells.compareAndSet(cell, null, linkage);
            return cells.get(cell);
        }

        /**
         * Throwing the stored error instead of returning null makes a recorded failure repeat on
         * every access.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * Calls the bootstrap handle with all arguments spread out and accepts the result only if
         * it is a CallSite whose target type equals arguments[2]. That third argument is therefore
         * expected to be the MethodType the site must have, and an instance of any other type
         * fails the equality check.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A non-CallSite result leads to ClassCastException, which, being a
                // RuntimeException, reaches the Throwable handler below and leaves as a
                // BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) made;
                // Compares the linked target's type with the expected type; any difference leads
                // to WrongMethodTypeException, which is likewise wrapped in BootstrapMethodError.
                if (!site.getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Runs the bootstrap handle and returns its result as a constant of the class given in
         * arguments[2]. It first requires a handle whose first of at least two parameters is a
         * Lookup.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    // This BootstrapMethodError is itself an Error, so the first catch rethrows it
                    // as it is and it is not wrapped a second time.
                    throw new BootstrapMethodError();
                }
                // Passing the result through an identity handle for the expected class converts it
                // to that type. A result of the wrong class fails with ClassCastException, which
                // is wrapped in BootstrapMethodError, and a primitive class means the boxed value
                // is unboxed and boxed again.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Turns a reflective exception into the LinkageError a resolution failure would raise. If
         * its cause is already a LinkageError, that cause is returned unchanged.
         */
        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            // IncompatibleClassChangeError is the default for any other reflective exception; the
            // three checks below replace it for their specific kinds, and since those exception
            // classes don't extend one another, at most one replacement applies.
            LinkageError linkage = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                linkage = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                linkage = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                linkage = new NoSuchFieldError(error.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself. For example, a NoSuchMethodException with no cause
            // becomes a NoSuchMethodError with the same message, caused by that exception.
            linkage.initCause(error.getCause() == null ? error : error.getCause());
            return linkage;
        }

        /**
         * Throws any Throwable, checked ones included, without declaring it: the cast to T is
         * erased and checks nothing at run time. The RuntimeException return type lets a caller
         * write throw pass(e), so the compiler sees the branch end, although the method never
         * returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
