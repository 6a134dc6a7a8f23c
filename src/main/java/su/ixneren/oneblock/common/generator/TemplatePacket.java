/*
 * Defines a client-to-server packet that holds a PositionData template and an int index. Every
 * accessor, and the equals, hashCode, toString and onReceive methods, hands its work to private
 * static helpers instead of reading the fields directly. Each helper links a CallSite on first use
 * through a bootstrap method looked up on CallSiteBootstrap. It keeps the linked site, or the
 * LinkageError raised while linking it, in its own slot of one shared 21-cell array, then invokes
 * the site's target with two long constants. The text pieces of toString come from decrypt, which
 * decodes entries of a two-entry table built by the static initializer and caches them; a cell
 * that failed to link once keeps rethrowing the same error.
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
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Both fields are final and set only by the constructor, and no method here writes them. The
 * linked call sites receive the packet itself as their target argument.
 */
@ElegantPacket
public final class TemplatePacket implements ClientToServerPacket {
    /**
     * Held exactly as passed to the constructor and may be null; equals and hashCode cope with a
     * null template only while their linked flag is false.
     */
    private final PositionData template;
    /**
     * Compared and hashed before the template in both equals and hashCode.
     */
    private final int index;

    /**
     * Forwards to serverCallSite with an empty InvokeServer lambda and two fixed longs. The player
     * argument is not passed on, so any server-side work is whatever the site linked in cell 0
     * does with those three values.
     */
    public void onReceive(EntityPlayerMP player) {
        serverCallSite((InvokeServer) () -> {
        }, -6629078437139494533L, 87281561412983L);
    }

    /**
     * Stores both values without checks, so a null template is accepted and the index may be any
     * int, including negatives.
     */
    public TemplatePacket(PositionData template, int index) {
        this.template = template;
        this.index = index;
    }

    /**
     * Returns whatever the cell 2 site yields for this packet rather than reading the field. When
     * linking, that site's target type was checked to return PositionData.
     */
    public PositionData getTemplate() {
        return getTemplateSite(this, -3172657520605716455L, 36415768286124L);
    }

    /**
     * Same pattern as getTemplate, through the int-returning site in cell 3.
     */
    public int getIndex() {
        return getIndexSite(this, 1760861044612371859L, 94781254080787L);
    }

    @Override
    public boolean equals(Object o) {
        // When the linked flag is set, the identity, type, index and null checks are skipped
        boolean skipChecks = equalsFlagSite(-7459597470473291077L, 109156581022010L);
        if (!skipChecks && o == this)
            return true;
        // instanceof also rejects null, so while the flag is unset a null argument returns false
        // here.
        if (!skipChecks && !(o instanceof TemplatePacket))
            return false;
        // While the flag is unset, this cast is reached only after the instanceof test has passed.
        TemplatePacket other = (TemplatePacket) o;

        // The two index values come from separate sites, cells 5 for this packet and 6 for the
        // other, even though both pass the same two longs. Unequal indices end the comparison
        // before either template is fetched.
        if (!skipChecks && equalsOwnIndexSite(this, -7475522944391662905L, 109156581022010L) != equalsOtherIndexSite(other, -7475522944391662905L, 109156581022010L))
            return false;

        // Both templates are fetched through their own sites, cells 7 and 8, before the flag is
        // consulted again, so both lookups run on every call that gets this far.
        PositionData thisTemplate = equalsOwnTemplateSite(this, -7396272007753299864L, 109156581022010L);
        PositionData otherTemplate = equalsOtherTemplateSite(other, -7396272007753299864L, 109156581022010L);

        // With the flag set, the earlier identity, type and index results are not used. Two
        // packets with different indices can therefore still compare equal here if the cell 9 site
        // reports their templates as matching.
        if (skipChecks)
            return templatesEqualSite(thisTemplate, otherTemplate, -7460670497781818848L, 109156581022010L);
        // Null-aware comparison: two null templates count as equal, one null and one non-null do
        // not, and only two non-null templates reach the cell 9 site.
        if (!(thisTemplate == null ? otherTemplate == null : templatesEqualSite(thisTemplate, otherTemplate, -7460670497781818848L, 109156581022010L)))
            return false;

        // Reached only while the flag is unset, after the index and template tests have both
        // matched.
        return true;
    }

    @Override
    public int hashCode() {
        // When the linked flag is set, the template is hashed without a null check
        boolean skipNullCheck = hashFlagSite(9178931402296040867L, 89760550714914L);
        final int PRIME = 59;
        int result = 1;

        // Starting from 1, result becomes 59 plus the index taken from the cell 11 site; for index
        // 2 that gives 61.
        result = result * 59 + hashIndexSite(this, 9176552189462664671L, 89760550714914L);
        PositionData $template = hashTemplateSite(this, 9098145557493510000L, 89760550714914L);
        // The template contributes its own hashCode, or 43 when it is null and the flag is false.
        // Continuing the example, index 2 with a null template gives 61 * 59 + 43 = 3642, and
        // larger values wrap around as usual for int arithmetic.
        result = result * 59 + (skipNullCheck || $template != null ? $template.hashCode() : 43);
        return result;
    }

    @Override
    public String toString() {
        // Reads from the inside out. A fresh StringBuilder gets the first decrypted text, then the
        // template from cell 19, then a second decrypted text, then the index from cell 20, then
        // an empty string. The cell 13 site then turns the builder into the result. The appends
        // run through cells 18, 17, 16, 15 and 14 in that order, so every piece of the output
        // depends on what those sites are linked to.
        return builderToStringSite(appendTrailingTextSite(appendIndexSite(appendMiddleTextSite(appendTemplateSite(appendLeadingTextSite(new StringBuilder(), decrypt(-1885441950 + -(char) -18659, -1885441950 - 29412, (int) 73137112591375L), -5963768152992920807L, 73137112591375L), toStringTemplateSite(this, -6021866813861511843L, 73137112591375L), -5937373374387963997L, 73137112591375L), decrypt(-1885441950 + -(char) -18658, 1885441950 + (char) -23851, (int) 73137112591375L), -5963768152992920807L, 73137112591375L), toStringIndexSite(this, -5947923877175654414L, 73137112591375L), -5958991910118523043L, 73137112591375L), "", -5963768152992920807L, 73137112591375L), -6021797386483001620L, 73137112591375L);
    }


    /**
     * Parallel tables indexed by the same slot. encryptedStrings holds the masked texts built by
     * the static initializer, and decryptedStrings starts all null and caches each slot's decoded,
     * interned result. Both have two entries, so only slots 0 and 1 are usable.
     */
    private static final String[] encryptedStrings, decryptedStrings;
    /**
     * Decodes the slot's text on the first request and returns the cached string afterwards. The
     * slot depends only on seed and key, while mix only feeds the two starting keys. A later call
     * that reaches an already filled slot with a different mix still gets the first cached result.
     */
    private static String decrypt(int seed, int mix, int key) {
        // Only the low 16 bits of seed ^ key ^ 5450 choose the slot. The result must be 0 or 1 to
        // fit the two-entry tables; any other value makes the array access throw
        // ArrayIndexOutOfBoundsException.
        int slot = (seed ^ key ^ 5450) & 0xFFFF;

        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int shift;
            // The low byte of the still-encoded first char selects a shift value. The explicit
            // cases cover 0 through 254 and the default branch takes 255, so every byte value maps
            // to some shift.
            switch (chars[0] & 255) {
                case 0:
                    shift = 42;
                    break;
                case 1:
                    shift = 193;
                    break;
                case 2:
                    shift = 9;
                    break;
                case 3:
                    shift = 7;
                    break;
                case 4:
                    shift = 54;
                    break;
                case 5:
                    shift = 136;
                    break;
                case 6:
                    shift = 96;
                    break;
                case 7:
                    shift = 86;
                    break;
                case 8:
                    shift = 227;
                    break;
                case 9:
                    shift = 19;
                    break;
                case 10:
                    shift = 197;
                    break;
                case 11:
                    shift = 133;
                    break;
                case 12:
                    shift = 109;
                    break;
                case 13:
                    shift = 148;
                    break;
                case 14:
                    shift = 4;
                    break;
                case 15:
                    shift = 194;
                    break;
                case 16:
                    shift = 125;
                    break;
                case 17:
                    shift = 73;
                    break;
                case 18:
                    shift = 72;
                    break;
                case 19:
                    shift = 117;
                    break;
                case 20:
                    shift = 69;
                    break;
                case 21:
                    shift = 126;
                    break;
                case 22:
                    shift = 251;
                    break;
                case 23:
                    shift = 219;
                    break;
                case 24:
                    shift = 115;
                    break;
                case 25:
                    shift = 181;
                    break;
                case 26:
                    shift = 147;
                    break;
                case 27:
                    shift = 119;
                    break;
                case 28:
                    shift = 89;
                    break;
                case 29:
                    shift = 6;
                    break;
                case 30:
                    shift = 67;
                    break;
                case 31:
                    shift = 48;
                    break;
                case 32:
                    shift = 241;
                    break;
                case 33:
                    shift = 102;
                    break;
                case 34:
                    shift = 234;
                    break;
                case 35:
                    shift = 37;
                    break;
                case 36:
                    shift = 116;
                    break;
                case 37:
                    shift = 183;
                    break;
                case 38:
                    shift = 98;
                    break;
                case 39:
                    shift = 205;
                    break;
                case 40:
                    shift = 82;
                    break;
                case 41:
                    shift = 224;
                    break;
                case 42:
                    shift = 35;
                    break;
                case 43:
                    shift = 223;
                    break;
                case 44:
                    shift = 17;
                    break;
                case 45:
                    shift = 192;
                    break;
                case 46:
                    shift = 92;
                    break;
                case 47:
                    shift = 195;
                    break;
                case 48:
                    shift = 163;
                    break;
                case 49:
                    shift = 208;
                    break;
                case 50:
                    shift = 200;
                    break;
                case 51:
                    shift = 39;
                    break;
                case 52:
                    shift = 32;
                    break;
                case 53:
                    shift = 13;
                    break;
                case 54:
                    shift = 175;
                    break;
                case 55:
                    shift = 18;
                    break;
                case 56:
                    shift = 199;
                    break;
                case 57:
                    shift = 172;
                    break;
                case 58:
                    shift = 30;
                    break;
                case 59:
                    shift = 186;
                    break;
                case 60:
                    shift = 83;
                    break;
                case 61:
                    shift = 75;
                    break;
                case 62:
                    shift = 231;
                    break;
                case 63:
                    shift = 91;
                    break;
                case 64:
                    shift = 12;
                    break;
                case 65:
                    shift = 228;
                    break;
                case 66:
                    shift = 236;
                    break;
                case 67:
                    shift = 222;
                    break;
                case 68:
                    shift = 202;
                    break;
                case 69:
                    shift = 230;
                    break;
                case 70:
                    shift = 101;
                    break;
                case 71:
                    shift = 64;
                    break;
                case 72:
                    shift = 247;
                    break;
                case 73:
                    shift = 43;
                    break;
                case 74:
                    shift = 100;
                    break;
                case 75:
                    shift = 158;
                    break;
                case 76:
                    shift = 124;
                    break;
                case 77:
                    shift = 248;
                    break;
                case 78:
                    shift = 107;
                    break;
                case 79:
                    shift = 196;
                    break;
                case 80:
                    shift = 239;
                    break;
                case 81:
                    shift = 118;
                    break;
                case 82:
                    shift = 40;
                    break;
                case 83:
                    shift = 44;
                    break;
                case 84:
                    shift = 85;
                    break;
                case 85:
                    shift = 79;
                    break;
                case 86:
                    shift = 97;
                    break;
                case 87:
                    shift = 55;
                    break;
                case 88:
                    shift = 3;
                    break;
                case 89:
                    shift = 53;
                    break;
                case 90:
                    shift = 130;
                    break;
                case 91:
                    shift = 238;
                    break;
                case 92:
                    shift = 255;
                    break;
                case 93:
                    shift = 139;
                    break;
                case 94:
                    shift = 105;
                    break;
                case 95:
                    shift = 143;
                    break;
                case 96:
                    shift = 254;
                    break;
                case 97:
                    shift = 201;
                    break;
                case 98:
                    shift = 216;
                    break;
                case 99:
                    shift = 65;
                    break;
                case 100:
                    shift = 61;
                    break;
                case 101:
                    shift = 62;
                    break;
                case 102:
                    shift = 76;
                    break;
                case 103:
                    shift = 253;
                    break;
                case 104:
                    shift = 20;
                    break;
                case 105:
                    shift = 103;
                    break;
                case 106:
                    shift = 16;
                    break;
                case 107:
                    shift = 104;
                    break;
                case 108:
                    shift = 60;
                    break;
                case 109:
                    shift = 152;
                    break;
                case 110:
                    shift = 131;
                    break;
                case 111:
                    shift = 27;
                    break;
                case 112:
                    shift = 249;
                    break;
                case 113:
                    shift = 128;
                    break;
                case 114:
                    shift = 188;
                    break;
                case 115:
                    shift = 220;
                    break;
                case 116:
                    shift = 180;
                    break;
                case 117:
                    shift = 140;
                    break;
                case 118:
                    shift = 93;
                    break;
                case 119:
                    shift = 209;
                    break;
                case 120:
                    shift = 210;
                    break;
                case 121:
                    shift = 15;
                    break;
                case 122:
                    shift = 38;
                    break;
                case 123:
                    shift = 137;
                    break;
                case 124:
                    shift = 138;
                    break;
                case 125:
                    shift = 232;
                    break;
                case 126:
                    shift = 142;
                    break;
                case 127:
                    shift = 166;
                    break;
                case 128:
                    shift = 50;
                    break;
                case 129:
                    shift = 113;
                    break;
                case 130:
                    shift = 31;
                    break;
                case 131:
                    shift = 164;
                    break;
                case 132:
                    shift = 33;
                    break;
                case 133:
                    shift = 70;
                    break;
                case 134:
                    shift = 207;
                    break;
                case 135:
                    shift = 242;
                    break;
                case 136:
                    shift = 10;
                    break;
                case 137:
                    shift = 154;
                    break;
                case 138:
                    shift = 213;
                    break;
                case 139:
                    shift = 23;
                    break;
                case 140:
                    shift = 5;
                    break;
                case 141:
                    shift = 21;
                    break;
                case 142:
                    shift = 80;
                    break;
                case 143:
                    shift = 245;
                    break;
                case 144:
                    shift = 84;
                    break;
                case 145:
                    shift = 233;
                    break;
                case 146:
                    shift = 167;
                    break;
                case 147:
                    shift = 29;
                    break;
                case 148:
                    shift = 179;
                    break;
                case 149:
                    shift = 150;
                    break;
                case 150:
                    shift = 66;
                    break;
                case 151:
                    shift = 135;
                    break;
                case 152:
                    shift = 127;
                    break;
                case 153:
                    shift = 26;
                    break;
                case 154:
                    shift = 189;
                    break;
                case 155:
                    shift = 184;
                    break;
                case 156:
                    shift = 112;
                    break;
                case 157:
                    shift = 132;
                    break;
                case 158:
                    shift = 144;
                    break;
                case 159:
                    shift = 190;
                    break;
                case 160:
                    shift = 156;
                    break;
                case 161:
                    shift = 151;
                    break;
                case 162:
                    shift = 174;
                    break;
                case 163:
                    shift = 88;
                    break;
                case 164:
                    shift = 173;
                    break;
                case 165:
                    shift = 81;
                    break;
                case 166:
                    shift = 87;
                    break;
                case 167:
                    shift = 77;
                    break;
                case 168:
                    shift = 1;
                    break;
                case 169:
                    shift = 94;
                    break;
                case 170:
                    shift = 178;
                    break;
                case 171:
                    shift = 49;
                    break;
                case 172:
                    shift = 252;
                    break;
                case 173:
                    shift = 162;
                    break;
                case 174:
                    shift = 90;
                    break;
                case 175:
                    shift = 145;
                    break;
                case 176:
                    shift = 185;
                    break;
                case 177:
                    shift = 129;
                    break;
                case 178:
                    shift = 176;
                    break;
                case 179:
                    shift = 22;
                    break;
                case 180:
                    shift = 237;
                    break;
                case 181:
                    shift = 161;
                    break;
                case 182:
                    shift = 120;
                    break;
                case 183:
                    shift = 211;
                    break;
                case 184:
                    shift = 191;
                    break;
                case 185:
                    shift = 8;
                    break;
                case 186:
                    shift = 182;
                    break;
                case 187:
                    shift = 41;
                    break;
                case 188:
                    shift = 51;
                    break;
                case 189:
                    shift = 111;
                    break;
                case 190:
                    shift = 141;
                    break;
                case 191:
                    shift = 160;
                    break;
                case 192:
                    shift = 110;
                    break;
                case 193:
                    shift = 36;
                    break;
                case 194:
                    shift = 56;
                    break;
                case 195:
                    shift = 25;
                    break;
                case 196:
                    shift = 47;
                    break;
                case 197:
                    shift = 28;
                    break;
                case 198:
                    shift = 229;
                    break;
                case 199:
                    shift = 214;
                    break;
                case 200:
                    shift = 244;
                    break;
                case 201:
                    shift = 122;
                    break;
                case 202:
                    shift = 14;
                    break;
                case 203:
                    shift = 95;
                    break;
                case 204:
                    shift = 108;
                    break;
                case 205:
                    shift = 123;
                    break;
                case 206:
                    shift = 11;
                    break;
                case 207:
                    shift = 58;
                    break;
                case 208:
                    shift = 218;
                    break;
                case 209:
                    shift = 203;
                    break;
                case 210:
                    shift = 106;
                    break;
                case 211:
                    shift = 243;
                    break;
                case 212:
                    shift = 159;
                    break;
                case 213:
                    shift = 2;
                    break;
                case 214:
                    shift = 71;
                    break;
                case 215:
                    shift = 217;
                    break;
                case 216:
                    shift = 226;
                    break;
                case 217:
                    shift = 169;
                    break;
                case 218:
                    shift = 225;
                    break;
                case 219:
                    shift = 240;
                    break;
                case 220:
                    shift = 170;
                    break;
                case 221:
                    shift = 198;
                    break;
                case 222:
                    shift = 57;
                    break;
                case 223:
                    shift = 24;
                    break;
                case 224:
                    shift = 0;
                    break;
                case 225:
                    shift = 165;
                    break;
                case 226:
                    shift = 221;
                    break;
                case 227:
                    shift = 153;
                    break;
                case 228:
                    shift = 250;
                    break;
                case 229:
                    shift = 146;
                    break;
                case 230:
                    shift = 206;
                    break;
                case 231:
                    shift = 215;
                    break;
                case 232:
                    shift = 46;
                    break;
                case 233:
                    shift = 99;
                    break;
                case 234:
                    shift = 74;
                    break;
                case 235:
                    shift = 114;
                    break;
                case 236:
                    shift = 246;
                    break;
                case 237:
                    shift = 155;
                    break;
                case 238:
                    shift = 68;
                    break;
                case 239:
                    shift = 212;
                    break;
                case 240:
                    shift = 171;
                    break;
                case 241:
                    shift = 235;
                    break;
                case 242:
                    shift = 149;
                    break;
                case 243:
                    shift = 168;
                    break;
                case 244:
                    shift = 121;
                    break;
                case 245:
                    shift = 59;
                    break;
                case 246:
                    shift = 52;
                    break;
                case 247:
                    shift = 157;
                    break;
                case 248:
                    shift = 134;
                    break;
                case 249:
                    shift = 34;
                    break;
                case 250:
                    shift = 45;
                    break;
                case 251:
                    shift = 63;
                    break;
                case 252:
                    shift = 187;
                    break;
                case 253:
                    shift = 78;
                    break;
                case 254:
                    shift = 177;
                    break;
                default:
                    shift = 204;
                    break;
            }

            // mix and key are combined once. The low byte of the result seeds the even-position
            // key, and the next byte seeds the odd-position key.
            int mixed = mix ^ key;
            // Subtracting shift can go negative, so 256 is added back to keep the key in 0..255.
            // For example, a low byte of 10 with shift 42 gives -32, which becomes 224.
            int evenKey = (mixed & 255) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Masking with 0xFFFF before the shift limits this to bits 8 to 15. The difference
            // therefore also falls in -255..255 and is brought into 0..255 below.
            int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions each use their own rolling key, fed by the decoded char
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The key is rotated right by three within its eight bits and then mixed with
                    // the char just decoded. For key 224 the rotation gives 28, and a decoded 'A'
                    // (65) makes the next even key 28 ^ 65 = 93. The first char is decoded as
                    // well, even though its encoded form chose the shift.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    // Odd positions follow the same rule with their own key, so the even and odd
                    // halves of the text never share key state.
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }

            // Interning makes equal decoded texts share one String instance. The cache write lets
            // later calls for this slot skip decoding.
            decryptedStrings[slot] = new String(chars).intern();
        }

        return decryptedStrings[slot];
    }

    static {
        // Two entries, matching the slots decrypt can use; count advances by one for each chunk.
        String[] strings = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk's length is fixed here as the char '\'' (39); each later chunk's length
        // is read from the char just before it.
        char chunkLength = '\'';
        // Starting at -1 lets the offset++ at the top of the loop land on 0 for the first chunk.
        // For later chunks the same increment steps past the length char that was just read.
        int offset = -1;

        // The packed text holds length-prefixed chunks, each masked with a repeating seven-value key
        while (true) {
            offset++;
            // substring throws if a chunk length runs past the end of packed, so the packed text
            // and its embedded lengths must agree exactly.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 43;
                        break;
                    case 1:
                        mask = 78;
                        break;
                    case 2:
                        mask = 81;
                        break;
                    case 3:
                        mask = 60;
                        break;
                    case 4:
                        mask = 123;
                        break;
                    case 5:
                        mask = 4;
                        break;
                    default:
                        mask = 69;
                        break;
                }
                // The mask cycle restarts at position 0 for every chunk, so each chunk is unmasked
                // independently of where it sits in packed.
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < chars.length);

            // Each unmasked chunk is interned and stored in the next free entry. Only two entries
            // exist, so packed can hold at most two chunks.
            strings[count++] = new String(chars).intern();
            // Example: a first chunk of 39 chars covers offsets 0..38 and offset becomes 39. If
            // that is still inside packed, the char at 39 gives the next length and the following
            // offset++ starts that chunk at 40.
            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }

        // Assigned once here. decryptedStrings is created at the same size so both tables index by
        // the same slot.
        encryptedStrings = strings;
        decryptedStrings = new String[2];
    }

    /**
     * Links cell 0 on first use and then invokes its target with the exact shape (Object, long,
     * long) void. The argument types and the absent return value in the invokeExact call must
     * match voidSiteType exactly, or the call throws WrongMethodTypeException.
     */
    private static void serverCallSite(Object target, long first, long second) {
        // A null cell means nothing has been linked yet. Once filled, the cell never changes,
        // because keep writes only into an empty cell.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // Building the site first calls bootstrapHandle, so the bootstrap method is
                // resolved before this site. A LinkageError from either step, including the
                // BootstrapMethodError that site throws, lands in the catch below.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()), null);
            } catch (LinkageError error) {
                // The error is cached, so later calls rethrow the same error from get instead of
                // retrying the link.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }

        // get rethrows a cached LinkageError here. pass then throws it unchanged, together with
        // anything the target itself throws, so nothing is wrapped on the way out.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Resolves, once, the static bootstrap method on CallSiteBootstrap with the shape (Lookup,
     * String, MethodType) CallSite and caches the handle in cell 1. Every site helper calls this
     * while linking, so a failure here becomes the error those sites cache and rethrow as well.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic reports a missing or inaccessible method as a checked exception.
                // failure turns it into the matching LinkageError, so cell 1 only ever stores a
                // handle or a LinkageError.
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }

        // Once the lookup has failed, this throws the cached error on every call.
        return (MethodHandle) linked.get();
    }

    /**
     * The parameter list of the standard invokedynamic bootstrap: lookup, name and requested type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Shape of the cell 0 site: an Object target plus two longs, with no return value.
     */
    private static MethodType voidSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2 helper for getTemplate. It takes the same link-then-invoke steps as serverCallSite,
     * but the target must return PositionData, which site checks against templateSiteType when
     * linking.
     */
    private static PositionData getTemplateSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }

        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the template-returning sites in cells 2, 7, 8, 12 and 19.
     */
    private static MethodType templateSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(PositionData.class, parameters);
    }

    /**
     * Cell 3 helper for getIndex. The (int) cast fixes the return type that invokeExact expects,
     * matching intSiteType.
     */
    private static int getIndexSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the int-returning sites in cells 3, 5, 6, 11 and 20.
     */
    private static MethodType intSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 4 takes no target, only the two longs, and returns the boolean that equals reads before
     * any comparison.
     */
    private static boolean equalsFlagSite(long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shape of the two flag sites in cells 4 and 10: two longs in, a boolean out.
     */
    private static MethodType flagSiteType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 5, called with this packet. It shares its shape and constants with the cell 6 helper,
     * but each cell is linked and cached on its own.
     */
    private static int equalsOwnIndexSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 6, called with the other packet in equals.
     */
    private static int equalsOtherIndexSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 7, fetching this packet's template inside equals.
     */
    private static PositionData equalsOwnTemplateSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }

        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 8, fetching the other packet's template inside equals.
     */
    private static PositionData equalsOtherTemplateSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }

        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 9 compares two templates. While the flag is unset, equals reaches it only for two
     * non-null templates; with the flag set, it receives any pair.
     */
    private static boolean templatesEqualSite(Object left, Object right, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", equalsSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(left, right, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shape of the cell 9 site: two Object values and two longs, returning boolean.
     */
    private static MethodType equalsSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 10 supplies the flag read at the start of hashCode. It is linked independently of the
     * equals flag in cell 4.
     */
    private static boolean hashFlagSite(long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 11, giving the index value mixed into the hash.
     */
    private static int hashIndexSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 12, giving the template whose hashCode is mixed into the hash.
     */
    private static PositionData hashTemplateSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }

        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13 turns the finished builder into the result of toString. The builder is passed as
     * Object to match stringSiteType.
     */
    private static String builderToStringSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shape of the cell 13 site: an Object plus two longs, returning String.
     */
    private static MethodType stringSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 14 appends the last piece, which toString passes as an empty string. It must return the
     * builder so the chain can continue into cell 13.
     */
    private static StringBuilder appendTrailingTextSite(Object builder, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shape of the four append sites that take an Object value, cells 14, 16, 17 and 18. Each
     * returns a StringBuilder for the next step.
     */
    private static MethodType appendObjectSiteType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 15 appends the index. Its site type takes an int rather than an Object, so the value is
     * not boxed here.
     */
    private static StringBuilder appendIndexSite(Object builder, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shape of the cell 15 site, with an int value in second position.
     */
    private static MethodType appendIntSiteType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 16 appends the second decrypted text, between the template and the index.
     */
    private static StringBuilder appendMiddleTextSite(Object builder, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 17 appends the template returned by cell 19; a null template is passed on as null.
     */
    private static StringBuilder appendTemplateSite(Object builder, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 18 starts the chain by appending the first decrypted text to the fresh builder.
     */
    private static StringBuilder appendLeadingTextSite(Object builder, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendObjectSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }

        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 19 provides the template shown by toString.
     */
    private static PositionData toStringTemplateSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }

        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 20 provides the index shown by toString.
     */
    private static int toStringIndexSite(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * One record per cell. It holds either the linked value (a CallSite, or the bootstrap
     * MethodHandle in cell 1) or the LinkageError raised while linking it, and it is never
     * replaced once stored.
     */
    private static final class CallSiteLinkage {
        /**
         * Sized 21 so that each cell index from 0 through 20 used above maps to exactly one
         * helper.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(21);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a record only if the cell is still empty and returns whatever the cell then
         * holds. If two threads link the same cell at once, both continue with the first stored
         * record, even when theirs held a value and the stored one an error.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the stored error on every call, so repeat callers see the same LinkageError
         * instance.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with lookup, name and requested type, then requires a CallSite whose
         * target type equals that requested type in arguments[2]. Errors pass through unchanged.
         * Anything else, including the ClassCastException and WrongMethodTypeException raised
         * here, is wrapped in BootstrapMethodError, a LinkageError that the callers therefore
         * cache.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective lookup failure into a LinkageError. A cause that is already a
         * LinkageError is returned as is. Otherwise the exception type picks IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError, and IncompatibleClassChangeError covers the rest.
         * For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with
         * the same message, whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error has no cause yet, so initCause succeeds. It records the underlying
            // cause when there is one, and the exception itself otherwise.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable is thrown as is.
            // Callers write throw pass(...) only so the compiler knows control does not continue.
            throw (T) thrown;
        }
    }
}
