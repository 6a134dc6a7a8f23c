/*
 * Carries a generator's position and light template plus its block data from server to client, and
 * on the client hands that data to the generator found in the client world. onReceive calls
 * nothing directly. Each step goes through a private static site method. On first use, that method
 * asks a bootstrap handle for a CallSite and keeps the site, or the LinkageError from building it,
 * in a shared CallLinkage.cells slot. It then calls the site's target with invokeExact. toString
 * reads its text through a lazily filled cache over a string table built once by the static
 * initializer.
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

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Server-to-client message whose two field references are final and set only by the constructor.
 * equals, hashCode and toString all go through the two getters.
 */
@ElegantPacket
public final class GeneratorDataPacket implements ServerToClientPacket {
    /**
     * Sent with the packet and given to templateSite in onReceive, whose result goes to the
     * generator lookup. It may be null, which equals and hashCode handle.
     */
    private final PositionLightData template;
    /**
     * Sent with the packet and given to blockDataSite in onReceive, whose result is the second
     * argument of storeDataSite. It may be null, which equals and hashCode handle.
     */
    private final GeneratorBlockData blockData;

    /**
     * Runs only on the client. The generator lookup takes two values: the world that worldSite
     * gets from mc, and the template that templateSite gets from this packet. dataHolderSite then
     * reads a GenQueue from the generator found, and storeDataSite passes that queue together with
     * this packet's block data. The value storeDataSite returns is discarded.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // Call targets are resolved by IndyBootstrap from the key arguments
        long seed = 6088182399568L;
        int flag = flagSite(207209171911245379L, seed);
        // Java evaluates arguments left to right, so worldSite runs before templateSite, and both
        // run before the lookup itself.
        GeneratorTileEntity genInfo = lookupGeneratorSite(worldSite(mc, 223325695338006271L, seed),
                templateSite(this, 157728848931545022L, seed), 207833282642356511L, seed);
        // Returns early only when flag is zero and no generator was found at the same time; any
        // other combination goes on to the store step.
        if (flag == 0 && genInfo == null) return;
        // The inner calls run first, dataHolderSite on genInfo and then blockDataSite on this
        // packet, and only then does storeDataSite receive their two results.
        storeDataSite(dataHolderSite(genInfo, 270488838320883378L, seed),
                blockDataSite(this, 147934107699206943L, seed), 220461439688837186L, seed);
    }

    /**
     * Stores both references exactly as given, with no null check, so a null template or null
     * block data is allowed.
     */
    public GeneratorDataPacket(PositionLightData template, GeneratorBlockData blockData) {
        this.template = template;
        this.blockData = blockData;
    }

    /**
     * Returns the stored reference itself, the same object given to the constructor.
     */
    public PositionLightData getTemplate() {
        return this.template;
    }

    /**
     * Returns the stored reference itself, the same object given to the constructor.
     */
    public GeneratorBlockData getBlockData() {
        return this.blockData;
    }

    /**
     * Value equality over template first, then block data. Because the class is final, the
     * instanceof test accepts only other GeneratorDataPacket objects.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GeneratorDataPacket)) return false;
        final GeneratorDataPacket other = (GeneratorDataPacket) o;
        final Object this$template = this.getTemplate();
        final Object other$template = other.getTemplate();
        // Two nulls count as equal; a null on one side only makes the packets unequal; otherwise
        // the field's own equals decides.
        if (this$template == null ? other$template != null : !this$template.equals(other$template)) return false;
        final Object this$blockData = this.getBlockData();
        final Object other$blockData = other.getBlockData();
        if (this$blockData == null ? other$blockData != null : !this$blockData.equals(other$blockData)) return false;
        return true;
    }

    /**
     * Combines the same two fields that equals compares, with the same null handling, so equal
     * packets always hash alike. With both fields null the result is (1*59+43)*59+43 = 102*59+43 =
     * 6061.
     */
    @Override
    public int hashCode() {
        // Each field's hash is folded in by multiplying the running result by 59; a null field
        // contributes 43 in place of a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $template = this.getTemplate();
        result = result * PRIME + ($template == null ? 43 : $template.hashCode());
        final Object $blockData = this.getBlockData();
        result = result * PRIME + ($blockData == null ? 43 : $blockData.hashCode());
        return result;
    }

    /**
     * Builds the text from two table entries, the template, and the block data. The two lookups
     * pass altIndex values that differ by one from an even sum, so their table indexes differ only
     * in the lowest bit and pick a neighbouring pair of entries. The trailing empty append adds
     * nothing.
     */
    @Override
    public String toString() {
        // Only the low 32 bits of this seed reach decrypt, through the int cast in both calls.
        long seed = 117198759258958L;
        return new StringBuilder()
                .append(decrypt(1986627990 + 28633, -1986627990 - 25042, (int) seed))
                .append(getTemplate())
                .append(decrypt(1986627990 + 28632, 1986627990 + 5620, (int) seed))
                .append(getBlockData())
                .append("")
                .toString();
    }

    /**
     * Holds the table entries built by the static initializer in their keyed form. decrypt reads
     * them by index and never writes to them.
     */
    private static final String[] strings;

    /**
     * Same length as strings. Each slot stays null until decrypt first asks for that index, and
     * after that it holds the finished text for good.
     */
    private static final String[] decodedCache;

    // Unpacks the length-prefixed string table, XOR-ing each chunk with a 7-step key
    static {
        // The table has room for two entries; j counts how many have been stored so far.
        String[] list = new String[2];
        int j = 0;
        String s = "";
        // len bounds the walk over s; the loop stops once the position after a chunk reaches it.
        int len = s.length();
        // k is the length of the current chunk. The first length is set here, and later lengths
        // are read from the character just after each chunk.
        char k = '$';
        // i starts at -1 so the ++i inside the substring call moves it to the chunk start. The end
        // index i + k is evaluated after that increment.
        int i = -1;
        while (true) {
            char[] arr = s.substring(++i, i + k).toCharArray();
            int p = 0;
            do {
                int b;
                // The key cycles through seven values by position p inside the chunk, and p starts
                // again at 0 for every chunk.
                switch (p % 7) {
                    case 0:
                        b = 7;
                        break;
                    case 1:
                        b = 111;
                        break;
                    case 2:
                        b = 95;
                        break;
                    case 3:
                        b = 113;
                        break;
                    case 4:
                        b = 65;
                        break;
                    case 5:
                        b = 60;
                        break;
                    default:
                        b = 87;
                        break;
                }
                // XOR with the same key twice gives back the original character, so this one step
                // works in both directions.
                arr[p] = (char) (arr[p] ^ b);
                p++;
            } while (p < arr.length);
            // Interned, so equal entries share one String instance.
            list[j++] = new String(arr).intern();
            // Moves i to the end of the chunk. If characters remain, that character gives the next
            // chunk's length, and the next ++i steps past it.
            if ((i += k) < len) {
                k = s.charAt(i);
                continue;
            }
            break;
        }
        strings = list;
        // Sized to match the two-entry table so that any index valid for strings is valid here.
        decodedCache = new String[2];
    }

    // Lazily decrypts a string table entry and caches the result
    private static String decrypt(int altIndex, int conv1, int conv2) {
        // The index comes from altIndex and conv2 only, masked to 16 bits; conv1 plays no part in
        // choosing the entry, only in the keys below.
        int idx = (altIndex ^ conv2 ^ 0x1221) & 0xFFFF;
        // Only the first call for an index does the work. Later calls with the same index get the
        // cached text from that first call, even when their conv1 or conv2 differ.
        if (decodedCache[idx] == null) {
            char[] chars = strings[idx].toCharArray();
            // The & 0xFF keeps key within 0..255, so the switch below names cases 0..254 and the
            // default covers 255. i starts at 0, so this first character is transformed too.
            int key = chars[0] & 0xFF;
            int key2;
            int i = 0;

            switch (key) {
                case 0:
                    key2 = 35;
                    break;
                case 1:
                    key2 = 16;
                    break;
                case 2:
                    key2 = 242;
                    break;
                case 3:
                    key2 = 159;
                    break;
                case 4:
                    key2 = 153;
                    break;
                case 5:
                    key2 = 179;
                    break;
                case 6:
                    key2 = 50;
                    break;
                case 7:
                    key2 = 31;
                    break;
                case 8:
                    key2 = 138;
                    break;
                case 9:
                    key2 = 115;
                    break;
                case 10:
                    key2 = 2;
                    break;
                case 11:
                    key2 = 248;
                    break;
                case 12:
                    key2 = 45;
                    break;
                case 13:
                    key2 = 49;
                    break;
                case 14:
                    key2 = 95;
                    break;
                case 15:
                    key2 = 154;
                    break;
                case 16:
                    key2 = 67;
                    break;
                case 17:
                    key2 = 84;
                    break;
                case 18:
                    key2 = 108;
                    break;
                case 19:
                    key2 = 120;
                    break;
                case 20:
                    key2 = 103;
                    break;
                case 21:
                    key2 = 33;
                    break;
                case 22:
                    key2 = 160;
                    break;
                case 23:
                    key2 = 173;
                    break;
                case 24:
                    key2 = 94;
                    break;
                case 25:
                    key2 = 27;
                    break;
                case 26:
                    key2 = 206;
                    break;
                case 27:
                    key2 = 228;
                    break;
                case 28:
                    key2 = 220;
                    break;
                case 29:
                    key2 = 247;
                    break;
                case 30:
                    key2 = 134;
                    break;
                case 31:
                    key2 = 90;
                    break;
                case 32:
                    key2 = 88;
                    break;
                case 33:
                    key2 = 56;
                    break;
                case 34:
                    key2 = 182;
                    break;
                case 35:
                    key2 = 166;
                    break;
                case 36:
                    key2 = 71;
                    break;
                case 37:
                    key2 = 15;
                    break;
                case 38:
                    key2 = 17;
                    break;
                case 39:
                    key2 = 57;
                    break;
                case 40:
                    key2 = 223;
                    break;
                case 41:
                    key2 = 98;
                    break;
                case 42:
                    key2 = 107;
                    break;
                case 43:
                    key2 = 161;
                    break;
                case 44:
                    key2 = 80;
                    break;
                case 45:
                    key2 = 200;
                    break;
                case 46:
                    key2 = 30;
                    break;
                case 47:
                    key2 = 157;
                    break;
                case 48:
                    key2 = 197;
                    break;
                case 49:
                    key2 = 40;
                    break;
                case 50:
                    key2 = 196;
                    break;
                case 51:
                    key2 = 60;
                    break;
                case 52:
                    key2 = 112;
                    break;
                case 53:
                    key2 = 229;
                    break;
                case 54:
                    key2 = 87;
                    break;
                case 55:
                    key2 = 158;
                    break;
                case 56:
                    key2 = 54;
                    break;
                case 57:
                    key2 = 215;
                    break;
                case 58:
                    key2 = 214;
                    break;
                case 59:
                    key2 = 85;
                    break;
                case 60:
                    key2 = 101;
                    break;
                case 61:
                    key2 = 36;
                    break;
                case 62:
                    key2 = 151;
                    break;
                case 63:
                    key2 = 93;
                    break;
                case 64:
                    key2 = 236;
                    break;
                case 65:
                    key2 = 252;
                    break;
                case 66:
                    key2 = 37;
                    break;
                case 67:
                    key2 = 234;
                    break;
                case 68:
                    key2 = 150;
                    break;
                case 69:
                    key2 = 172;
                    break;
                case 70:
                    key2 = 66;
                    break;
                case 71:
                    key2 = 97;
                    break;
                case 72:
                    key2 = 58;
                    break;
                case 73:
                    key2 = 240;
                    break;
                case 74:
                    key2 = 221;
                    break;
                case 75:
                    key2 = 175;
                    break;
                case 76:
                    key2 = 180;
                    break;
                case 77:
                    key2 = 4;
                    break;
                case 78:
                    key2 = 62;
                    break;
                case 79:
                    key2 = 100;
                    break;
                case 80:
                    key2 = 244;
                    break;
                case 81:
                    key2 = 116;
                    break;
                case 82:
                    key2 = 81;
                    break;
                case 83:
                    key2 = 213;
                    break;
                case 84:
                    key2 = 127;
                    break;
                case 85:
                    key2 = 68;
                    break;
                case 86:
                    key2 = 104;
                    break;
                case 87:
                    key2 = 73;
                    break;
                case 88:
                    key2 = 47;
                    break;
                case 89:
                    key2 = 192;
                    break;
                case 90:
                    key2 = 41;
                    break;
                case 91:
                    key2 = 210;
                    break;
                case 92:
                    key2 = 61;
                    break;
                case 93:
                    key2 = 217;
                    break;
                case 94:
                    key2 = 239;
                    break;
                case 95:
                    key2 = 59;
                    break;
                case 96:
                    key2 = 168;
                    break;
                case 97:
                    key2 = 117;
                    break;
                case 98:
                    key2 = 149;
                    break;
                case 99:
                    key2 = 136;
                    break;
                case 100:
                    key2 = 148;
                    break;
                case 101:
                    key2 = 92;
                    break;
                case 102:
                    key2 = 38;
                    break;
                case 103:
                    key2 = 14;
                    break;
                case 104:
                    key2 = 113;
                    break;
                case 105:
                    key2 = 177;
                    break;
                case 106:
                    key2 = 124;
                    break;
                case 107:
                    key2 = 205;
                    break;
                case 108:
                    key2 = 52;
                    break;
                case 109:
                    key2 = 114;
                    break;
                case 110:
                    key2 = 105;
                    break;
                case 111:
                    key2 = 187;
                    break;
                case 112:
                    key2 = 78;
                    break;
                case 113:
                    key2 = 76;
                    break;
                case 114:
                    key2 = 63;
                    break;
                case 115:
                    key2 = 211;
                    break;
                case 116:
                    key2 = 118;
                    break;
                case 117:
                    key2 = 255;
                    break;
                case 118:
                    key2 = 51;
                    break;
                case 119:
                    key2 = 43;
                    break;
                case 120:
                    key2 = 83;
                    break;
                case 121:
                    key2 = 48;
                    break;
                case 122:
                    key2 = 230;
                    break;
                case 123:
                    key2 = 237;
                    break;
                case 124:
                    key2 = 202;
                    break;
                case 125:
                    key2 = 204;
                    break;
                case 126:
                    key2 = 128;
                    break;
                case 127:
                    key2 = 42;
                    break;
                case 128:
                    key2 = 126;
                    break;
                case 129:
                    key2 = 199;
                    break;
                case 130:
                    key2 = 6;
                    break;
                case 131:
                    key2 = 190;
                    break;
                case 132:
                    key2 = 143;
                    break;
                case 133:
                    key2 = 189;
                    break;
                case 134:
                    key2 = 133;
                    break;
                case 135:
                    key2 = 201;
                    break;
                case 136:
                    key2 = 218;
                    break;
                case 137:
                    key2 = 91;
                    break;
                case 138:
                    key2 = 145;
                    break;
                case 139:
                    key2 = 231;
                    break;
                case 140:
                    key2 = 9;
                    break;
                case 141:
                    key2 = 191;
                    break;
                case 142:
                    key2 = 203;
                    break;
                case 143:
                    key2 = 253;
                    break;
                case 144:
                    key2 = 25;
                    break;
                case 145:
                    key2 = 12;
                    break;
                case 146:
                    key2 = 224;
                    break;
                case 147:
                    key2 = 188;
                    break;
                case 148:
                    key2 = 70;
                    break;
                case 149:
                    key2 = 156;
                    break;
                case 150:
                    key2 = 28;
                    break;
                case 151:
                    key2 = 32;
                    break;
                case 152:
                    key2 = 123;
                    break;
                case 153:
                    key2 = 209;
                    break;
                case 154:
                    key2 = 10;
                    break;
                case 155:
                    key2 = 184;
                    break;
                case 156:
                    key2 = 8;
                    break;
                case 157:
                    key2 = 235;
                    break;
                case 158:
                    key2 = 140;
                    break;
                case 159:
                    key2 = 69;
                    break;
                case 160:
                    key2 = 233;
                    break;
                case 161:
                    key2 = 19;
                    break;
                case 162:
                    key2 = 1;
                    break;
                case 163:
                    key2 = 121;
                    break;
                case 164:
                    key2 = 20;
                    break;
                case 165:
                    key2 = 186;
                    break;
                case 166:
                    key2 = 141;
                    break;
                case 167:
                    key2 = 29;
                    break;
                case 168:
                    key2 = 77;
                    break;
                case 169:
                    key2 = 194;
                    break;
                case 170:
                    key2 = 13;
                    break;
                case 171:
                    key2 = 139;
                    break;
                case 172:
                    key2 = 208;
                    break;
                case 173:
                    key2 = 130;
                    break;
                case 174:
                    key2 = 216;
                    break;
                case 175:
                    key2 = 18;
                    break;
                case 176:
                    key2 = 146;
                    break;
                case 177:
                    key2 = 23;
                    break;
                case 178:
                    key2 = 167;
                    break;
                case 179:
                    key2 = 238;
                    break;
                case 180:
                    key2 = 241;
                    break;
                case 181:
                    key2 = 250;
                    break;
                case 182:
                    key2 = 152;
                    break;
                case 183:
                    key2 = 131;
                    break;
                case 184:
                    key2 = 144;
                    break;
                case 185:
                    key2 = 249;
                    break;
                case 186:
                    key2 = 102;
                    break;
                case 187:
                    key2 = 3;
                    break;
                case 188:
                    key2 = 65;
                    break;
                case 189:
                    key2 = 86;
                    break;
                case 190:
                    key2 = 212;
                    break;
                case 191:
                    key2 = 53;
                    break;
                case 192:
                    key2 = 129;
                    break;
                case 193:
                    key2 = 55;
                    break;
                case 194:
                    key2 = 122;
                    break;
                case 195:
                    key2 = 195;
                    break;
                case 196:
                    key2 = 137;
                    break;
                case 197:
                    key2 = 96;
                    break;
                case 198:
                    key2 = 39;
                    break;
                case 199:
                    key2 = 22;
                    break;
                case 200:
                    key2 = 74;
                    break;
                case 201:
                    key2 = 254;
                    break;
                case 202:
                    key2 = 178;
                    break;
                case 203:
                    key2 = 227;
                    break;
                case 204:
                    key2 = 11;
                    break;
                case 205:
                    key2 = 174;
                    break;
                case 206:
                    key2 = 26;
                    break;
                case 207:
                    key2 = 170;
                    break;
                case 208:
                    key2 = 155;
                    break;
                case 209:
                    key2 = 72;
                    break;
                case 210:
                    key2 = 165;
                    break;
                case 211:
                    key2 = 193;
                    break;
                case 212:
                    key2 = 5;
                    break;
                case 213:
                    key2 = 232;
                    break;
                case 214:
                    key2 = 79;
                    break;
                case 215:
                    key2 = 183;
                    break;
                case 216:
                    key2 = 243;
                    break;
                case 217:
                    key2 = 163;
                    break;
                case 218:
                    key2 = 185;
                    break;
                case 219:
                    key2 = 225;
                    break;
                case 220:
                    key2 = 64;
                    break;
                case 221:
                    key2 = 119;
                    break;
                case 222:
                    key2 = 34;
                    break;
                case 223:
                    key2 = 110;
                    break;
                case 224:
                    key2 = 164;
                    break;
                case 225:
                    key2 = 219;
                    break;
                case 226:
                    key2 = 171;
                    break;
                case 227:
                    key2 = 0;
                    break;
                case 228:
                    key2 = 46;
                    break;
                case 229:
                    key2 = 111;
                    break;
                case 230:
                    key2 = 246;
                    break;
                case 231:
                    key2 = 207;
                    break;
                case 232:
                    key2 = 245;
                    break;
                case 233:
                    key2 = 82;
                    break;
                case 234:
                    key2 = 24;
                    break;
                case 235:
                    key2 = 198;
                    break;
                case 236:
                    key2 = 181;
                    break;
                case 237:
                    key2 = 226;
                    break;
                case 238:
                    key2 = 44;
                    break;
                case 239:
                    key2 = 106;
                    break;
                case 240:
                    key2 = 142;
                    break;
                case 241:
                    key2 = 176;
                    break;
                case 242:
                    key2 = 147;
                    break;
                case 243:
                    key2 = 7;
                    break;
                case 244:
                    key2 = 125;
                    break;
                case 245:
                    key2 = 21;
                    break;
                case 246:
                    key2 = 89;
                    break;
                case 247:
                    key2 = 75;
                    break;
                case 248:
                    key2 = 99;
                    break;
                case 249:
                    key2 = 162;
                    break;
                case 250:
                    key2 = 169;
                    break;
                case 251:
                    key2 = 132;
                    break;
                case 252:
                    key2 = 135;
                    break;
                case 253:
                    key2 = 109;
                    break;
                case 254:
                    key2 = 222;
                    break;
                default:
                    key2 = 251;
                    break;
            }

            // Low byte of conv1 ^ conv2 minus key2, wrapped into 0..255. For example, a low byte
            // of 10 with key2 of 35 gives (10 - 35) & 0xFF = 231.
            int key3 = (((conv1 ^ conv2) & 255) - key2) & 0xFF;
            // Same rule as key3, applied to the second byte of conv1 ^ conv2.
            int key5 = ((((conv1 ^ conv2) & 0xFFFF) >>> 8) - key2) & 0xFF;

            // Even positions use the key3 chain and odd positions the key5 chain. Each key is
            // rotated left by 5 within 8 bits and then XORed with the character just produced.
            // Every result therefore depends on all earlier positions of the same parity, so the
            // pass must run in order from index 0.
            while (i < chars.length) {

                if (i % 2 == 0) {
                    // key3 never exceeds 255, so only the low byte of the character changes.
                    // Rotating a key3 of 1 gives 32; if the character then reads 65, the next key3
                    // is 32 ^ 65 = 97.
                    chars[i] ^= key3;
                    key3 = ((key3 << 5 | key3 >>> 3) ^ chars[i]) & 255;
                } else {
                    chars[i] ^= key5;
                    key5 = ((key5 << 5 | key5 >>> 3) ^ chars[i]) & 255;
                }
                i++;
            }

            // toCharArray works on its own array, so strings[idx] keeps its keyed form while the
            // interned result goes into the cache.
            decodedCache[idx] = new String(chars).intern();
        }

        return decodedCache[idx];
    }

    /**
     * Uses slot 0 for a site of type (long,long)int. If building the site throws a LinkageError,
     * that error is stored, and every later call rethrows it through get() without trying again.
     */
    private static int flagSite(long lhs, long rhs) {
        CallLinkage caller = CallLinkage.cells.get(0);
        if (caller == null) {
            try {
                // The arguments follow the bootstrap signature (Lookup, String, MethodType).
                // createCallSite checks that the built target has exactly this type before
                // returning it.
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(int.class, long.class, long.class));
                // keep installs only into an empty slot and then returns whatever the slot holds,
                // so threads that race here all end up using the first stored site.
                caller = CallLinkage.keep(0, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(0, null, ke);
            }
        }

        try {
            // invokeExact needs the call's static types to match the target exactly; the (int)
            // cast and the two long arguments give it (long,long)int. Anything the target throws
            // is rethrown unchanged and unchecked.
            return (int) ((CallSite) caller.get()).getTarget().invokeExact(lhs, rhs);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Caches in slot 1 a handle to IndyBootstrap's static method that takes (Lookup, String,
     * MethodType) and returns a CallSite. Each site method calls this only while its own slot is
     * still empty.
     */
    private static MethodHandle bootstrapHandle() {
        MethodHandle mh;
        CallLinkage caller = CallLinkage.cells.get(1);
        if (caller == null) {
            try {
                mh = MethodHandles.lookup().findStatic(IndyBootstrap.class, "", MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class}));
                caller = CallLinkage.keep(1, mh, null);
            } catch (ReflectiveOperationException ke) {
                // A reflective failure is turned by failure into a matching LinkageError so that
                // it can be stored and rethrown like the others.
                caller = CallLinkage.keep(1, null, CallLinkage.failure(ke));
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(1, null, ke);
            }
        }
        // Throws the stored error if the lookup failed; otherwise returns the cached handle.
        return (MethodHandle) caller.get();
    }

    /**
     * Slot 2, type (Object,Object,long,long)GeneratorTileEntity. In onReceive the two objects are
     * the world and the template, and a null result is one of the two conditions for the early
     * return.
     */
    private static GeneratorTileEntity lookupGeneratorSite(Object target, Object normal, long type, long full) {
        CallLinkage caller = CallLinkage.cells.get(2);
        if (caller == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(GeneratorTileEntity.class, Object.class, Object.class, long.class, long.class));
                caller = CallLinkage.keep(2, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(2, null, ke);
            }
        }

        try {
            return (GeneratorTileEntity) ((CallSite) caller.get()).getTarget().invokeExact(target, normal, type, full);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Slot 3, type (Object,long,long)WorldClient. onReceive passes the Minecraft instance in as a
     * plain Object.
     */
    private static WorldClient worldSite(Object target, long lhs, long rhs) {
        CallLinkage caller = CallLinkage.cells.get(3);
        if (caller == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(WorldClient.class, Object.class, long.class, long.class));
                caller = CallLinkage.keep(3, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(3, null, ke);
            }
        }

        try {
            return (WorldClient) ((CallSite) caller.get()).getTarget().invokeExact(target, lhs, rhs);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Slot 4, type (Object,long,long)PositionLightData. onReceive passes this packet in as the
     * object.
     */
    private static PositionLightData templateSite(Object target, long lhs, long rhs) {
        CallLinkage caller = CallLinkage.cells.get(4);
        if (caller == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(PositionLightData.class, Object.class, long.class, long.class));
                caller = CallLinkage.keep(4, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(4, null, ke);
            }
        }

        try {
            return (PositionLightData) ((CallSite) caller.get()).getTarget().invokeExact(target, lhs, rhs);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Slot 5, type (Object,Object,long,long)GeneratorBlockData. The parameter named caller
     * receives the block data and target receives the GenQueue. va holds the slot's linkage.
     */
    private static GeneratorBlockData storeDataSite(Object target, Object caller, long type, long full) {
        CallLinkage va = CallLinkage.cells.get(5);
        if (va == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(GeneratorBlockData.class, Object.class, Object.class, long.class, long.class));
                va = CallLinkage.keep(5, site, null);
            } catch (LinkageError ke) {
                va = CallLinkage.keep(5, null, ke);
            }
        }

        try {
            return (GeneratorBlockData) ((CallSite) va.get()).getTarget().invokeExact(target, caller, type, full);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Slot 6, type (Object,long,long)GenQueue. onReceive passes the generator tile entity it
     * looked up.
     */
    private static GenQueue dataHolderSite(Object target, long lhs, long rhs) {
        CallLinkage caller = CallLinkage.cells.get(6);
        if (caller == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(GenQueue.class, Object.class, long.class, long.class));
                caller = CallLinkage.keep(6, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(6, null, ke);
            }
        }

        try {
            return (GenQueue) ((CallSite) caller.get()).getTarget().invokeExact(target, lhs, rhs);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Slot 7, type (Object,long,long)GeneratorBlockData. onReceive passes this packet in as the
     * object.
     */
    private static GeneratorBlockData blockDataSite(Object target, long lhs, long rhs) {
        CallLinkage caller = CallLinkage.cells.get(7);
        if (caller == null) {
            try {
                Object site = CallLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(GeneratorBlockData.class, Object.class, long.class, long.class));
                caller = CallLinkage.keep(7, site, null);
            } catch (LinkageError ke) {
                caller = CallLinkage.keep(7, null, ke);
            }
        }

        try {
            return (GeneratorBlockData) ((CallSite) caller.get()).getTarget().invokeExact(target, lhs, rhs);
        } catch (Throwable t) {
            throw CallLinkage.sneakyThrow(t);
        }
    }

    /**
     * Holds either a linked value or the LinkageError from linking it. cells is shared by every
     * site method, and this class uses indexes 0 through 7 of its 28.
     */
    private static final class CallLinkage {
        final Object value;
        final LinkageError error;
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(28);

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only into an empty slot, so the first writer wins. That includes
         * a stored error: a later successful link never replaces an earlier failure.
         */
        static CallLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Each call rethrows the same stored error object, so every use of a failed slot fails the
         * same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * args[2] is the requested MethodType. The ClassCastException and WrongMethodTypeException
         * thrown inside the try are caught by the Throwable branch and wrapped in
         * BootstrapMethodError, a LinkageError, so the site methods' catch blocks store them.
         */
        static Object createCallSite(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return site;
                }
            } catch (Error ex) {
                // Errors pass through unwrapped, so a LinkageError raised by the bootstrap reaches
                // the caller as it was thrown.
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise
         * IncompatibleClassChangeError is the fallback, replaced by the error matching the
         * exception type. The checks run in sequence and each later match overwrites the earlier
         * one.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            } else {
                LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    error = new IllegalAccessError(ex.getMessage());
                }

                if (ex instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(ex.getMessage());
                }

                if (ex instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(ex.getMessage());
                }

                // The cause is the original exception's own cause when it has one, and the
                // exception itself otherwise.
                error.initCause(ex.getCause() == null ? ex : ex.getCause());
                return error;
            }
        }

        /**
         * The cast to T is erased, so t is thrown unchanged even when it is a checked exception.
         * The method never returns; its RuntimeException return type only lets callers write throw
         * sneakyThrow(t) so the compiler accepts the missing return value.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
