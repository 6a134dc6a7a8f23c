/*
 * Defines a client-to-server network packet that carries a GeneratorTemplate and a name, and
 * routes every operation through dynamically linked call sites. onReceive, the two accessors,
 * equals, hashCode and toString each call a private static helper that owns one slot in a 22-cell
 * atomic array. On first use, a helper obtains a CallSite from a bootstrap method on
 * CallSiteBootstrap and caches it, and later calls reuse it. A linkage failure is cached the same
 * way and rethrown on every later call. toString also draws two strings from a small table built
 * in the static initializer and unpacked lazily by decodeString.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.InvokeServer;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.GeneratorTemplate;

/**
 * The networking library's annotation registers the type as a packet, and ClientToServerPacket
 * marks it as sent from client to server. Both payload fields are final and are set only by the
 * constructor.
 */
@ElegantPacket
public final class TemplatePacket implements ClientToServerPacket {
    /**
     * Filled once by the static initializer with two interned segments, indexed by the slot that
     * decodeString computes.
     */
    private static final String[] stringTable;
    /**
     * Per-slot cache that decodeString fills lazily. It has the same length as stringTable, so a
     * slot outside 0..1 throws ArrayIndexOutOfBoundsException in either array.
     */
    private static final String[] decodedCache;

    static {
        // Length-prefixed segments, each char XOR-ed with a 7-entry key
        String encoded = "";
        // Holds exactly two segments, so a third segment in the input would overflow this array.
        String[] strings = new String[2];
        int index = 0;
        // Starting at -1 makes the first i++ land on 0. Each later pass lands one past the length
        // character read at the previous end, so segments never include their own prefix.
        int i = -1;
        int encodedLength = encoded.length();
        // The first segment's length is fixed here instead of being read from the string. For
        // example, segment one spans characters 0 to 38, character 39 holds the next length, and
        // that segment starts at 40.
        char next = 39;
        while (true) {
            i++;
            // end is exclusive. substring throws StringIndexOutOfBoundsException if a length
            // prefix points past the end of the input.
            int end = i + next;
            char[] chars = encoded.substring(i, end).toCharArray();
            int j = 0;
            // The do-while touches chars[0] before testing the bound, so every segment must hold
            // at least one character.
            do {
                char c = chars[j];
                // The key cycles with period 7 by position within the segment. j resets per
                // segment, so each segment restarts at the first key. For example, position 8 uses
                // the same key as position 1.
                int key = switch (j % 7) {
                    case 0 -> 53;
                    case 1 -> 109;
                    case 2 -> 5;
                    case 3 -> 54;
                    case 4 -> 67;
                    case 5 -> 125;
                    default -> 66;
                };
                chars[j] = (char) (c ^ key);
                j++;
            } while (j < chars.length);

            // Interning lets equal results share one instance, which matches how decodeString
            // stores its results.
            strings[index++] = new String(chars).intern();
            i = end;
            // Both static finals are assigned only on this exit path, which the compiler needs for
            // definite assignment. The loop ends once the cursor reaches or passes the input
            // length.
            if (i >= encodedLength) {
                stringTable = strings;
                decodedCache = new String[2];
                break;
            }

            // The character right after a segment is its successor's length, read as an unsigned
            // 16-bit value.
            next = encoded.charAt(i);
        }
    }

    private final GeneratorTemplate template;
    private final String _name;


    /**
     * Stores both arguments as given with no null check. equals and hashCode treat a null template
     * or name as a distinct value.
     */
    public TemplatePacket(GeneratorTemplate template, String _name) {
        this.template = template;
        this._name = _name;
    }


    /**
     * The player argument is not used. An empty InvokeServer lambda and two long constants go to
     * call site 0, whose linked target decides what receiving the packet does.
     */
    public void onReceive(EntityPlayerMP player) {
        runOnReceive((InvokeServer) () -> {}, -7383721698752039684L, 78156155689200L);
    }

    /**
     * Returns whatever call site 2 yields for this instance and the two constants. The field is
     * not read directly here.
     */
    public GeneratorTemplate template() {
        return getTemplate(this, 1396805698544637486L, 27952692204485L);
    }

    /**
     * Same pattern as template(), but through call site 3 with a String-returning type.
     */
    public String _name() {
        return getName(this, -9203329305153424066L, 96029214933200L);
    }

    @Override
    public boolean equals(Object o) {
        long key = 93467543584989L;
        boolean flag = checkFlag(-4495408422886431908L, key);
        // The identity shortcut applies only when the flag is false.
        if (!flag && o == this) {
            return true;
        }
        // With the flag true this guard is skipped, so a non-TemplatePacket argument reaches the
        // cast below and throws ClassCastException.
        if (!flag && !(o instanceof TemplatePacket)) {
            return false;
        }
        TemplatePacket other = (TemplatePacket) o;
        // Both reads pass the same id constant but go through separate slots, 5 and 6, so each
        // links its own call site.
        GeneratorTemplate thisTemplate = templateOfThis(this, -4596494188115744329L, key);
        GeneratorTemplate otherTemplate = templateOfThat(other, -4596494188115744329L, key);
        // If this template is null, the packets match only when the other template is also null
        // (the else branch). Otherwise call site 7 compares the two.
        if (flag || thisTemplate != null) {
            boolean same = sameTemplate(thisTemplate, otherTemplate, -4498698068723694649L, key);
            // Under the flag the result depends only on the template comparison, and names are
            // never examined.
            if (flag) {
                return same;
            }
            if (!same) {
                return false;
            }
        } else if (otherTemplate != null) {
            return false;
        }
        String thisName = nameOfThis(this, -4517317737391580676L, key);
        String otherName = nameOfThat(other, -4517317737391580676L, key);
        // Null-safe in the same way as templates: a null name here equals only a null name there.
        if (flag || thisName != null) {
            return sameName(thisName, otherName, -4498698068723694649L, key);
        }
        return otherName == null;
    }

    @Override
    public int hashCode() {
        long key = 17822205700092L;
        // When call site 11 returns true, the null checks below are skipped, so a null field would
        // throw NullPointerException on hashCode().
        boolean flag = checkFlagHash(7402894060400706685L, key);
        int result = 1;
        GeneratorTemplate thisTemplate = templateForHash(this, 7427770404555460246L, key);
        // Reads the template through call site 12 rather than the field, so the hash stays
        // consistent with whatever equals compares only while both paths link to matching targets.
        result = result * 59 + (flag || thisTemplate != null ? thisTemplate.hashCode() : 43);
        String thisName = nameForHash(this, 7380843728580296413L, key);
        result = result * 59 + (flag || thisName != null ? thisName.hashCode() : 43);
        return result;
    }

    @Override
    public String toString() {
        long key = 47063445657671L;
        // Every append helper shares one id constant but has its own slot (15 to 19), so each
        // links independently.
        return finishString(
            appendEmpty(
                appendName(
                    appendSecond(
                        appendTemplate(
                            appendFirst(
                                new StringBuilder(),
                                decodeString(805949430 + 31629, 805949430 + 31212, (int) key),
                                -2777568410941669551L, key
                            ),
                            templateForString(this, -2832897015573597907L, key),
                            -2751032970015521813L, key
                        ),
                        decodeString(805949430 + 31628, 805949430 + 22128, (int) key),
                        -2777568410941669551L, key
                    ),
                    nameForString(this, -2750225218055569050L, key),
                    -2777568410941669551L, key
                ),
                "",
                -2777568410941669551L, key
            ),
            -2871555589532130652L, key
        );
    }

    /**
     * Maps selector and seed to a table slot, unpacks that entry once and caches it. The first
     * character picks a base key, two running 8-bit keys are derived from salt and seed, and even
     * and odd positions are XOR-ed with separate keys that evolve after each character.
     */
    private static String decodeString(int selector, int salt, int seed) {
        // Only the low 16 bits are kept. The result must be 0 or 1 for the arrays below, otherwise
        // an ArrayIndexOutOfBoundsException is thrown.
        int slot = (selector ^ seed ^ -27708) & 65535;
        // The check is not synchronized. Two threads may both unpack the same slot, but the work
        // is deterministic and both store an equal interned string.
        if (decodedCache[slot] == null) {
            char[] chars = stringTable[slot].toCharArray();
            // The switch is keyed on the low byte of the stored first character. Cases 0 to 254
            // are explicit, and the default covers 255, so every byte yields a key.
            int key1 = switch (chars[0] & 255) {
                case 0 -> 187;
                case 1 -> 107;
                case 2 -> 58;
                case 3 -> 76;
                case 4 -> 136;
                case 5 -> 86;
                case 6 -> 253;
                case 7 -> 0;
                case 8 -> 172;
                case 9 -> 99;
                case 10 -> 159;
                case 11 -> 84;
                case 12 -> 128;
                case 13 -> 57;
                case 14 -> 1;
                case 15 -> 126;
                case 16 -> 182;
                case 17 -> 100;
                case 18 -> 151;
                case 19 -> 103;
                case 20 -> 72;
                case 21 -> 15;
                case 22 -> 96;
                case 23 -> 83;
                case 24 -> 145;
                case 25 -> 207;
                case 26 -> 127;
                case 27 -> 238;
                case 28 -> 102;
                case 29 -> 240;
                case 30 -> 192;
                case 31 -> 167;
                case 32 -> 185;
                case 33 -> 158;
                case 34 -> 81;
                case 35 -> 124;
                case 36 -> 5;
                case 37 -> 242;
                case 38 -> 90;
                case 39 -> 155;
                case 40 -> 20;
                case 41 -> 74;
                case 42 -> 209;
                case 43 -> 87;
                case 44 -> 226;
                case 45 -> 56;
                case 46 -> 104;
                case 47 -> 224;
                case 48 -> 75;
                case 49 -> 119;
                case 50 -> 36;
                case 51 -> 191;
                case 52 -> 222;
                case 53 -> 199;
                case 54 -> 80;
                case 55 -> 143;
                case 56 -> 34;
                case 57 -> 147;
                case 58 -> 14;
                case 59 -> 49;
                case 60 -> 241;
                case 61 -> 130;
                case 62 -> 44;
                case 63 -> 247;
                case 64 -> 68;
                case 65 -> 228;
                case 66 -> 202;
                case 67 -> 248;
                case 68 -> 139;
                case 69 -> 101;
                case 70 -> 214;
                case 71 -> 32;
                case 72 -> 38;
                case 73 -> 97;
                case 74 -> 98;
                case 75 -> 137;
                case 76 -> 196;
                case 77 -> 171;
                case 78 -> 45;
                case 79 -> 198;
                case 80 -> 220;
                case 81 -> 225;
                case 82 -> 16;
                case 83 -> 120;
                case 84 -> 230;
                case 85 -> 215;
                case 86 -> 47;
                case 87 -> 55;
                case 88 -> 70;
                case 89 -> 150;
                case 90 -> 168;
                case 91 -> 9;
                case 92 -> 140;
                case 93 -> 239;
                case 94 -> 162;
                case 95 -> 160;
                case 96 -> 24;
                case 97 -> 146;
                case 98 -> 144;
                case 99 -> 43;
                case 100 -> 200;
                case 101 -> 197;
                case 102 -> 189;
                case 103 -> 114;
                case 104 -> 21;
                case 105 -> 117;
                case 106 -> 180;
                case 107 -> 113;
                case 108 -> 79;
                case 109 -> 8;
                case 110 -> 252;
                case 111 -> 62;
                case 112 -> 178;
                case 113 -> 184;
                case 114 -> 17;
                case 115 -> 237;
                case 116 -> 149;
                case 117 -> 121;
                case 118 -> 64;
                case 119 -> 23;
                case 120 -> 94;
                case 121 -> 111;
                case 122 -> 244;
                case 123 -> 164;
                case 124 -> 63;
                case 125 -> 53;
                case 126 -> 205;
                case 127 -> 73;
                case 128 -> 115;
                case 129 -> 106;
                case 130 -> 246;
                case 131 -> 93;
                case 132 -> 88;
                case 133 -> 163;
                case 134 -> 65;
                case 135 -> 231;
                case 136 -> 195;
                case 137 -> 254;
                case 138 -> 208;
                case 139 -> 154;
                case 140 -> 71;
                case 141 -> 210;
                case 142 -> 218;
                case 143 -> 165;
                case 144 -> 41;
                case 145 -> 7;
                case 146 -> 194;
                case 147 -> 234;
                case 148 -> 69;
                case 149 -> 204;
                case 150 -> 26;
                case 151 -> 105;
                case 152 -> 251;
                case 153 -> 132;
                case 154 -> 134;
                case 155 -> 4;
                case 156 -> 213;
                case 157 -> 138;
                case 158 -> 29;
                case 159 -> 19;
                case 160 -> 122;
                case 161 -> 156;
                case 162 -> 42;
                case 163 -> 142;
                case 164 -> 33;
                case 165 -> 123;
                case 166 -> 78;
                case 167 -> 77;
                case 168 -> 223;
                case 169 -> 212;
                case 170 -> 59;
                case 171 -> 10;
                case 172 -> 181;
                case 173 -> 40;
                case 174 -> 52;
                case 175 -> 46;
                case 176 -> 125;
                case 177 -> 35;
                case 178 -> 169;
                case 179 -> 141;
                case 180 -> 67;
                case 181 -> 39;
                case 182 -> 109;
                case 183 -> 236;
                case 184 -> 37;
                case 185 -> 229;
                case 186 -> 118;
                case 187 -> 206;
                case 188 -> 66;
                case 189 -> 129;
                case 190 -> 112;
                case 191 -> 217;
                case 192 -> 48;
                case 193 -> 175;
                case 194 -> 6;
                case 195 -> 133;
                case 196 -> 233;
                case 197 -> 255;
                case 198 -> 28;
                case 199 -> 152;
                case 200 -> 110;
                case 201 -> 193;
                case 202 -> 177;
                case 203 -> 18;
                case 204 -> 216;
                case 205 -> 108;
                case 206 -> 245;
                case 207 -> 243;
                case 208 -> 22;
                case 209 -> 82;
                case 210 -> 235;
                case 211 -> 183;
                case 212 -> 170;
                case 213 -> 173;
                case 214 -> 232;
                case 215 -> 3;
                case 216 -> 161;
                case 217 -> 50;
                case 218 -> 186;
                case 219 -> 54;
                case 220 -> 11;
                case 221 -> 153;
                case 222 -> 12;
                case 223 -> 174;
                case 224 -> 227;
                case 225 -> 221;
                case 226 -> 249;
                case 227 -> 91;
                case 228 -> 13;
                case 229 -> 201;
                case 230 -> 188;
                case 231 -> 92;
                case 232 -> 131;
                case 233 -> 95;
                case 234 -> 2;
                case 235 -> 179;
                case 236 -> 85;
                case 237 -> 250;
                case 238 -> 157;
                case 239 -> 135;
                case 240 -> 25;
                case 241 -> 31;
                case 242 -> 166;
                case 243 -> 203;
                case 244 -> 89;
                case 245 -> 61;
                case 246 -> 148;
                case 247 -> 27;
                case 248 -> 51;
                case 249 -> 211;
                case 250 -> 176;
                case 251 -> 30;
                case 252 -> 190;
                case 253 -> 219;
                case 254 -> 116;
                default -> 60;
            };
            // Mixing in the seed means the same salt yields different keys for different seeds.
            int salt1 = salt ^ seed;
            // Subtraction wraps into 0..255 by hand. For example, a low byte of 10 with key1 20
            // gives -10, which becomes 246.
            int key2 = (salt1 & 255) - key1;
            if (key2 < 0) {
                key2 += 256;
            }

            // The mask keeps 16 bits and the shift takes bits 8 to 15, so key3 comes from the
            // second byte of salt1.
            int key3 = ((salt1 & '\uffff') >>> 8) - key1;
            if (key3 < 0) {
                key3 += 256;
            }

            // Position 0 is also transformed, even though its raw value already chose key1.
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ key2);
                    // For an 8-bit key, (k>>>3 | k<<5) & 255 rotates right by three. For example,
                    // key 1 becomes 32, which is then XOR-ed with the output character and masked
                    // back to 8 bits.
                    key2 = ((key2 >>> 3 | key2 << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (c ^ key3);
                    key3 = ((key3 >>> 3 | key3 << 5) ^ chars[i]) & 255;
                }
            }

            // Interned and cached, so later calls for this slot skip the work and return the same
            // instance.
            decodedCache[slot] = new String(chars).intern();
        }

        return decodedCache[slot];
    }

    /**
     * Slot 0 caches the receive call site. The first caller bootstraps it. If bootstrapping throws
     * a LinkageError, that error is stored instead, so every later call rethrows it without
     * retrying.
     */
    private static void runOnReceive(Object action, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    0,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runOnReceiveType()),
                    null
                );
            } catch (LinkageError error) {
                // Storing the failure through keep means a success that another thread already
                // installed is kept, and this error is dropped.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(action, id, key);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unchanged, including checked exceptions. The
            // throw keyword only satisfies the compiler's flow analysis.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 1 caches the bootstrap MethodHandle itself, which every other slot uses when it first
     * links.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null
                );
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into the matching LinkageError so they can
                // be cached and rethrown through get().
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * The (Lookup, String, MethodType) to CallSite shape is the standard signature for an
     * invokedynamic bootstrap method.
     */
    private static MethodType bootstrapType() {
        return
            MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType runOnReceiveType() {
        // The receive site's type, (Object, long, long) to void, must match the invokeExact
        // arguments in runOnReceive exactly, or the call throws WrongMethodTypeException.
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Slot 2 serves template(). Its type must equal templateType(), which site() checks before
     * caching.
     */
    private static GeneratorTemplate getTemplate(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    2,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by every template-returning site: slots 2, 5, 6, 12 and 20.
     */
    private static MethodType templateType() {
        return
            MethodType.methodType(GeneratorTemplate.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Slot 3 serves _name(). The String cast after invokeExact must match the return type in
     * stringType().
     */
    private static String getName(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    3,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by every String-returning site: slots 3, 8, 9, 13, 14 and 21.
     */
    private static MethodType stringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Slot 4 supplies the flag that switches equals between its full and shortened paths.
     */
    private static boolean checkFlag(long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    4,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The flag sites take two longs and no receiver, which is why their invokeExact calls pass
     * only id and key.
     */
    private static MethodType flagType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{Long.TYPE, Long.TYPE});
    }

    /**
     * Slot 5 reads the template of the receiver in equals.
     */
    private static GeneratorTemplate templateOfThis(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    5,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 6 reads the template of the other packet in equals. It uses the same type as slot 5 but
     * a separate cell.
     */
    private static GeneratorTemplate templateOfThat(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    6,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 7 compares two templates. Its arguments are typed Object to match sameType() exactly.
     */
    private static boolean sameTemplate(Object left, Object right, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    7,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sameType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(left, right, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by both comparison sites, slots 7 and 10.
     */
    private static MethodType sameType() {
        return
            MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Slot 8 reads the receiver's name in equals.
     */
    private static String nameOfThis(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    8,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 9 reads the other packet's name in equals.
     */
    private static String nameOfThat(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    9,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 10 compares the two names. It is reached only when the receiver's name is non-null or
     * the flag is set.
     */
    private static boolean sameName(Object left, Object right, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    10,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sameType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(left, right, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 11 supplies hashCode's flag, separately from the equals flag in slot 4.
     */
    private static boolean checkFlagHash(long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    11,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 12 reads the template for hashCode.
     */
    private static GeneratorTemplate templateForHash(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    12,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 13 reads the name for hashCode.
     */
    private static String nameForHash(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    13,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 14 is the last step of toString and receives the finished builder typed as Object.
     */
    private static String finishString(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    14,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 15 appends the empty string near the end of toString's chain.
     */
    private static StringBuilder appendEmpty(Object builder, Object value, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    15,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The StringBuilder return type lets each append feed straight into the next in toString's
     * nested call.
     */
    private static MethodType appendType() {
        return MethodType.methodType(
            StringBuilder.class, new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE}
        );
    }

    /**
     * Slot 16 appends the name in toString.
     */
    private static StringBuilder appendName(Object builder, Object value, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    16,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 17 appends the second table string in toString.
     */
    private static StringBuilder appendSecond(Object builder, Object value, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    17,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 18 appends the template in toString.
     */
    private static StringBuilder appendTemplate(Object builder, Object value, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    18,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 19 is the innermost append. It receives the fresh StringBuilder and the first table
     * string.
     */
    private static StringBuilder appendFirst(Object builder, Object value, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    19,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 20 reads the template for toString.
     */
    private static GeneratorTemplate templateForString(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    20,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 21 reads the name for toString.
     */
    private static String nameForString(Object target, long id, long key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(
                    21,
                    CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()),
                    null
                );
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Holds either a linked value or the LinkageError raised while linking it, never both from
     * keep's callers. cells has one entry for each of slots 0 to 21.
     */
    private static final class CallSiteLinkage {
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(22);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only into an empty cell, and the cell's current content is
         * returned. Racing first callers therefore all use the same winner, and later failures
         * cannot replace an earlier result.
         */
        static CallSiteLinkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new CallSiteLinkage(value, error));
            return cells.get(i);
        }

        /**
         * A cached error is thrown again on every call, so a slot that failed once keeps failing
         * the same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Runs the bootstrap with (lookup, name, type) and requires a CallSite whose target type
         * equals args[2], the requested type. Errors pass through as they are, and any other
         * throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite site)) {
                    throw new ClassCastException();
                } else if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return result;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a handle with at least two parameters and a Lookup first. The handle's result
         * is passed through an identity handle of the class in args[2], which applies the
         * conversion that invoke performs to that type.
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2
                        || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * If the cause is already a LinkageError, it is returned directly. Otherwise
         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to their
         * matching errors, and any other exception maps to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError error = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    error = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(e.getMessage());
                }

                // The new error has no cause yet, so initCause succeeds. It records the underlying
                // cause, or the exception itself when there is none.
                error.initCause(e.getCause() == null ? e : e.getCause());
                return error;
            }
        }

        /**
         * At call sites T is inferred as RuntimeException, and the erased cast performs no runtime
         * check, so any throwable, checked or not, is rethrown unwrapped. The method never returns
         * normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
