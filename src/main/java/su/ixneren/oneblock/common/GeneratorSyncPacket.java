/*
 * Carries a PositionLightData and a list of GeneratorBlockData from server to client, where
 * onReceive looks up a client world and a GeneratorTileEntity and hands the blocks to it as a
 * GenQueue. Every read, comparison and string step runs through a private wrapper. On first use,
 * each wrapper links a CallSite from a bootstrap method on CallSiteBootstrap and keeps it, or the
 * LinkageError from linking, in its own LinkageCell slot. The static initializer must fill
 * encodedStrings before decodeString runs. decodeString then caches each decoded entry in
 * decodedStrings for toString.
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
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Annotated for the Elegant Networking library and typed as a ServerToClientPacket, so instances
 * are built on the sending side and onReceive runs where they arrive.
 */
@ElegantPacket
public final class GeneratorSyncPacket implements ServerToClientPacket {

    /**
     * Final and set only by the constructor; with blocks it forms the data this packet carries.
     */
    private final PositionLightData template;
    /**
     * The constructor stores the caller's reference without copying it, so changes made to that
     * list after construction are visible through this field.
     */
    private final List<GeneratorBlockData> blocks;

    /**
     * Client-side only. The world, the template and the generator are all resolved before the flag
     * is tested, so their call sites link and run on every call, whatever the flag turns out to
     * be.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // A non-zero flag skips the null check and the layout update
        int flag = flagFromSeed(7928333832079774372L, 65628842520247L);
        // The Minecraft instance travels as a plain Object receiver; the slot 3 site must return
        // exactly WorldClient, since the call is made with invokeExact.
        WorldClient world = getWorld(minecraft, 8069983998001916440L, 65628842520247L);
        // Takes the world and the template read through slot 4. The result may be null, and the
        // zero-flag path below stops on null before anything is applied.
        GeneratorTileEntity instance = findGenerator(world, getTemplateOf(this, 7962060039877929648L, 65628842520247L), 7927849909029291512L, 65628842520247L);

        // On the zero-flag path the order is fixed: null check, then the block list, then its
        // GenQueue form, then applyTo; addBlock below still runs afterwards.
        if (flag == 0) {
            if (instance == null) return;

            // Evaluated innermost first: slot 7 reads the block list from this packet, slot 6
            // turns that list into a GenQueue, and slot 5 applies the GenQueue to the generator.
            applyTo(instance, getLayout(getBlockList(this, 8043629788437146902L, 65628842520247L), 7987627485237418223L, 65628842520247L), 8009588250294905429L, 65628842520247L);
        }

        // Reached on both paths with null as the block argument; when the flag is nonzero the null
        // check above was never made, so instance is passed on as found.
        addBlock(instance, null, 7956141066055353576L, 65628842520247L);
    }

    /**
     * Stores both arguments as given, with no null checks; when their flags are zero, equals and
     * hashCode accept a null template or null blocks as ordinary values.
     */
    public GeneratorSyncPacket(PositionLightData template, List<GeneratorBlockData> blocks) {
        this.template = template;
        this.blocks = blocks;
    }

    /**
     * Does not read the field directly: the value comes from the slot 9 call site applied to this
     * packet, typed as PositionLightData.
     */
    public PositionLightData getTemplate() {
        return fetchTemplate(this, -4123437910738664952L, 83333901108751L);
    }

    /**
     * Reads through slot 10, whose site returns a raw List; the unchecked conversion to
     * List<GeneratorBlockData> is not checked at run time, so a wrong element type would only show
     * when an element is used.
     */
    public List<GeneratorBlockData> getBlocks() {
        return getBlockData(this, 8544630326130308130L, 49607095973763L);
    }

    @Override
    public boolean equals(Object o) {
        // The slot 11 flag picks one of two comparison paths; when it is nonzero the identity and
        // type checks are skipped and the argument goes straight to the cast below.
        int flag = equalsFlag(5666763903822180871L, 72097323306516L);
        if (flag == 0) {
            if (o == this) return true;
            if (!(o instanceof GeneratorSyncPacket)) return false;
        }
        // On the zero-flag path the instanceof test above guarantees this cast succeeds, and
        // because null fails instanceof, null never reaches here on that path.
        GeneratorSyncPacket other = (GeneratorSyncPacket) o;
        // Both templates are read with the same id but through separate slots 12 and 13, so each
        // side has its own linked site.
        Object thisTmpl = thisTemplate(this, 5691041790279566013L, 72097323306516L);
        Object otherTmpl = otherTemplate(other, 5691041790279566013L, 72097323306516L);
        // Nonzero flag: the result rests on the templates alone, and neither block list is read.
        if (flag != 0) {
            return templatesEqual(thisTmpl, otherTmpl, 5717457584141536526L, 72097323306516L);
        }
        // Null-aware check: a null template on this side matches only a null template on the
        // other; otherwise slot 14 decides. Example: this null and other non-null returns false at
        // once.
        if (thisTmpl == null ? otherTmpl != null : !templatesEqual(thisTmpl, otherTmpl, 5717457584141536526L, 72097323306516L)) return false;

        // Blocks are compared last, and only after the templates matched, through slots 15 and 16.
        Object thisBlocks = thisBlocks(this, 5709535008550342077L, 72097323306516L);
        Object otherBlocks = otherBlocks(other, 5709535008550342077L, 72097323306516L);
        // Same null rule as for templates: two null lists are equal, a null list against a
        // non-null one is not, and slot 17 compares the lists when this side is non-null.
        return thisBlocks == null ? otherBlocks == null : blocksEqual(thisBlocks, otherBlocks, 5717457584141536526L, 72097323306516L);
    }

    @Override
    public int hashCode() {
        // Combines the two components in the same order equals compares them, starting from 1,
        // multiplying by 59 before each component and using 43 for a null one; the slot 18 flag is
        // linked separately from equals' slot 11.
        int flag = hashFlag(-6446305328565822935L, 67450165765690L);
        int result = 1;
        PositionLightData tmpl = hashTemplate(this, -6425272650666890605L, 67450165765690L);
        // Example with flag zero and both components null: 1*59+43 = 102, then 102*59+43 = 6061.
        // The 43 is used only when the flag is zero; otherwise the component's own hashCode is
        // called.
        result = result * 59 + (flag == 0 && tmpl == null ? 43 : tmpl.hashCode());
        // Read through slot 20 as a raw List; List.hashCode depends on element order and on each
        // element's hashCode.
        List blockList = hashBlocks(this, -6408011916219832941L, 67450165765690L);
        result = result * 59 + (flag == 0 && blockList == null ? 43 : blockList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Built inside out: a fresh StringBuilder gets a first label decoded from the string
        // table, then the template from slot 27, then a second decoded label, then the block list
        // from slot 28, then an empty string, and slot 21 turns the builder into the result. Each
        // append step returns the builder that the next one receives, so the nesting fixes the
        // order of the text.
        return toStringOf(appendEmpty(appendBlocks(appendSecondLabel(appendTemplate(appendFirstLabel(new StringBuilder(), decodeString(-1390521630 + -(char) -9373, -1390521630 + -(char) -5336, (int) 1209790177254L), 2221739077543229680L, 1209790177254L), templateForString(this, 2236288800445764431L, 1209790177254L), 2194226921728803914L, 1209790177254L), decodeString(-1390521630 + -(char) -9372, -1390652700 - -(char) -1226, (int) 1209790177254L), 2221739077543229680L, 1209790177254L), blocksForString(this, 2219737353919503439L, 1209790177254L), 2194226921728803914L, 1209790177254L), "", 2221739077543229680L, 1209790177254L), 2271789706826917125L, 1209790177254L);
    }

    /**
     * Filled once by the static initializer with unpacked but still keyed entries; decodeString
     * reads them by index and never writes them.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache that parallels encodedStrings: an entry stays null until decodeString first asks
     * for its index. Its length of two bounds every index decodeString can use.
     */
    private static final String[] decodedStrings = new String[2];

    // Unpacks the length-prefixed, XOR-masked string table
    static {
        // Has room for two entries, so the packed data may hold at most two chunks before the
        // store below runs past the array.
        String[] unpacked = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk's length is fixed here instead of being read from the data; every later
        // chunk is preceded by one char that holds its length.
        char chunkLength = '\b';
        // Starts at -1 because the loop increments before reading, so the first chunk begins at 0;
        // later increments step over each length char.
        int offset = -1;
        while (true) {
            offset++;
            // Example: a first chunk covers offsets 0 to 7; offset then becomes 8, the char at 8
            // gives the next length n, and the next pass reads offsets 9 to 8+n.
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            // The do-while touches chars[0] before it tests the length, so every chunk needs at
            // least one character.
            do {
                int mask;
                // The mask depends only on the position within the chunk and repeats with period
                // 7, so position 7 reuses the mask of position 0, position 8 that of position 1,
                // and so on.
                switch (pos % 7) {
                    case 0: mask = 21; break;
                    case 1: mask = 49; break;
                    case 2: mask = 127; break;
                    case 3: mask = 111; break;
                    case 4: mask = 106; break;
                    case 5: mask = 79; break;
                    default: mask = 50;
                }
                // XOR with the same mask undoes itself, so running this step again on the result
                // would give back the packed chars.
                chars[pos] = (char) (chars[pos] ^ mask);
                pos++;
            } while (pos < chars.length);
            // Interned so that equal strings share one instance.
            unpacked[count++] = new String(chars).intern();
            // Moves past the chunk just read; if data remains, the char there is the next length,
            // otherwise unpacking ends.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
            } else {
                break;
            }
        }
        // Published only after every chunk has been unpacked.
        encodedStrings = unpacked;
    }

    // Decodes and caches an entry of the string table
    private static String decodeString(int stringID, int i, int j) {
        // Mixes stringID with j and a fixed constant and keeps the low 16 bits; the result must be
        // 0 or 1, the only indexes the two arrays hold.
        int idx = (stringID ^ j ^ 0x6898) & 0xFFFF;
        // Decoding is deterministic, so the first call for an index does the work and later calls
        // return the cached string; two threads racing here would compute equal strings.
        if (decodedStrings[idx] == null) {
            // toCharArray returns a copy, so decoding in place below leaves encodedStrings
            // unchanged.
            char[] chars = encodedStrings[idx].toCharArray();

            int k1, k2;
            // The low byte of the first, still-encoded char selects a base value from a 256-entry
            // table: cases 0 to 254 are listed, and 255 falls to the default.
            switch (chars[0] & 255) {
                case 0: k1 = 20; break;
                case 1: k1 = 200; break;
                case 2: k1 = 7; break;
                case 3: k1 = 212; break;
                case 4: k1 = 217; break;
                case 5: k1 = 35; break;
                case 6: k1 = 246; break;
                case 7: k1 = 23; break;
                case 8: k1 = 248; break;
                case 9: k1 = 216; break;
                case 10: k1 = 55; break;
                case 11: k1 = 113; break;
                case 12: k1 = 154; break;
                case 13: k1 = 91; break;
                case 14: k1 = 185; break;
                case 15: k1 = 74; break;
                case 16: k1 = 135; break;
                case 17: k1 = 234; break;
                case 18: k1 = 134; break;
                case 19: k1 = 176; break;
                case 20: k1 = 100; break;
                case 21: k1 = 92; break;
                case 22: k1 = 93; break;
                case 23: k1 = 66; break;
                case 24: k1 = 182; break;
                case 25: k1 = 132; break;
                case 26: k1 = 160; break;
                case 27: k1 = 247; break;
                case 28: k1 = 72; break;
                case 29: k1 = 141; break;
                case 30: k1 = 30; break;
                case 31: k1 = 235; break;
                case 32: k1 = 158; break;
                case 33: k1 = 190; break;
                case 34: k1 = 155; break;
                case 35: k1 = 117; break;
                case 36: k1 = 47; break;
                case 37: k1 = 96; break;
                case 38: k1 = 205; break;
                case 39: k1 = 230; break;
                case 40: k1 = 76; break;
                case 41: k1 = 128; break;
                case 42: k1 = 188; break;
                case 43: k1 = 220; break;
                case 44: k1 = 12; break;
                case 45: k1 = 251; break;
                case 46: k1 = 5; break;
                case 47: k1 = 8; break;
                case 48: k1 = 146; break;
                case 49: k1 = 183; break;
                case 50: k1 = 140; break;
                case 51: k1 = 116; break;
                case 52: k1 = 51; break;
                case 53: k1 = 127; break;
                case 54: k1 = 22; break;
                case 55: k1 = 233; break;
                case 56: k1 = 37; break;
                case 57: k1 = 159; break;
                case 58: k1 = 83; break;
                case 59: k1 = 26; break;
                case 60: k1 = 221; break;
                case 61: k1 = 60; break;
                case 62: k1 = 222; break;
                case 63: k1 = 64; break;
                case 64: k1 = 232; break;
                case 65: k1 = 15; break;
                case 66: k1 = 194; break;
                case 67: k1 = 226; break;
                case 68: k1 = 156; break;
                case 69: k1 = 137; break;
                case 70: k1 = 143; break;
                case 71: k1 = 111; break;
                case 72: k1 = 252; break;
                case 73: k1 = 105; break;
                case 74: k1 = 169; break;
                case 75: k1 = 163; break;
                case 76: k1 = 152; break;
                case 77: k1 = 17; break;
                case 78: k1 = 38; break;
                case 79: k1 = 215; break;
                case 80: k1 = 202; break;
                case 81: k1 = 139; break;
                case 82: k1 = 189; break;
                case 83: k1 = 167; break;
                case 84: k1 = 77; break;
                case 85: k1 = 210; break;
                case 86: k1 = 254; break;
                case 87: k1 = 50; break;
                case 88: k1 = 131; break;
                case 89: k1 = 112; break;
                case 90: k1 = 151; break;
                case 91: k1 = 19; break;
                case 92: k1 = 172; break;
                case 93: k1 = 238; break;
                case 94: k1 = 9; break;
                case 95: k1 = 207; break;
                case 96: k1 = 40; break;
                case 97: k1 = 225; break;
                case 98: k1 = 31; break;
                case 99: k1 = 192; break;
                case 100: k1 = 94; break;
                case 101: k1 = 149; break;
                case 102: k1 = 1; break;
                case 103: k1 = 241; break;
                case 104: k1 = 125; break;
                case 105: k1 = 219; break;
                case 106: k1 = 181; break;
                case 107: k1 = 239; break;
                case 108: k1 = 80; break;
                case 109: k1 = 245; break;
                case 110: k1 = 204; break;
                case 111: k1 = 253; break;
                case 112: k1 = 157; break;
                case 113: k1 = 95; break;
                case 114: k1 = 103; break;
                case 115: k1 = 144; break;
                case 116: k1 = 165; break;
                case 117: k1 = 213; break;
                case 118: k1 = 78; break;
                case 119: k1 = 161; break;
                case 120: k1 = 195; break;
                case 121: k1 = 69; break;
                case 122: k1 = 126; break;
                case 123: k1 = 191; break;
                case 124: k1 = 203; break;
                case 125: k1 = 177; break;
                case 126: k1 = 122; break;
                case 127: k1 = 196; break;
                case 128: k1 = 171; break;
                case 129: k1 = 98; break;
                case 130: k1 = 173; break;
                case 131: k1 = 237; break;
                case 132: k1 = 14; break;
                case 133: k1 = 168; break;
                case 134: k1 = 199; break;
                case 135: k1 = 81; break;
                case 136: k1 = 153; break;
                case 137: k1 = 71; break;
                case 138: k1 = 255; break;
                case 139: k1 = 236; break;
                case 140: k1 = 41; break;
                case 141: k1 = 133; break;
                case 142: k1 = 150; break;
                case 143: k1 = 101; break;
                case 144: k1 = 121; break;
                case 145: k1 = 206; break;
                case 146: k1 = 174; break;
                case 147: k1 = 56; break;
                case 148: k1 = 201; break;
                case 149: k1 = 218; break;
                case 150: k1 = 180; break;
                case 151: k1 = 44; break;
                case 152: k1 = 147; break;
                case 153: k1 = 42; break;
                case 154: k1 = 0; break;
                case 155: k1 = 57; break;
                case 156: k1 = 29; break;
                case 157: k1 = 211; break;
                case 158: k1 = 104; break;
                case 159: k1 = 28; break;
                case 160: k1 = 39; break;
                case 161: k1 = 13; break;
                case 162: k1 = 63; break;
                case 163: k1 = 46; break;
                case 164: k1 = 102; break;
                case 165: k1 = 106; break;
                case 166: k1 = 124; break;
                case 167: k1 = 10; break;
                case 168: k1 = 243; break;
                case 169: k1 = 175; break;
                case 170: k1 = 43; break;
                case 171: k1 = 53; break;
                case 172: k1 = 120; break;
                case 173: k1 = 33; break;
                case 174: k1 = 87; break;
                case 175: k1 = 73; break;
                case 176: k1 = 145; break;
                case 177: k1 = 108; break;
                case 178: k1 = 11; break;
                case 179: k1 = 61; break;
                case 180: k1 = 115; break;
                case 181: k1 = 142; break;
                case 182: k1 = 242; break;
                case 183: k1 = 224; break;
                case 184: k1 = 58; break;
                case 185: k1 = 24; break;
                case 186: k1 = 16; break;
                case 187: k1 = 107; break;
                case 188: k1 = 88; break;
                case 189: k1 = 90; break;
                case 190: k1 = 52; break;
                case 191: k1 = 138; break;
                case 192: k1 = 178; break;
                case 193: k1 = 27; break;
                case 194: k1 = 123; break;
                case 195: k1 = 148; break;
                case 196: k1 = 89; break;
                case 197: k1 = 79; break;
                case 198: k1 = 82; break;
                case 199: k1 = 214; break;
                case 200: k1 = 36; break;
                case 201: k1 = 62; break;
                case 202: k1 = 48; break;
                case 203: k1 = 231; break;
                case 204: k1 = 118; break;
                case 205: k1 = 198; break;
                case 206: k1 = 179; break;
                case 207: k1 = 197; break;
                case 208: k1 = 223; break;
                case 209: k1 = 229; break;
                case 210: k1 = 45; break;
                case 211: k1 = 136; break;
                case 212: k1 = 170; break;
                case 213: k1 = 85; break;
                case 214: k1 = 4; break;
                case 215: k1 = 119; break;
                case 216: k1 = 209; break;
                case 217: k1 = 130; break;
                case 218: k1 = 67; break;
                case 219: k1 = 110; break;
                case 220: k1 = 86; break;
                case 221: k1 = 54; break;
                case 222: k1 = 75; break;
                case 223: k1 = 187; break;
                case 224: k1 = 25; break;
                case 225: k1 = 228; break;
                case 226: k1 = 3; break;
                case 227: k1 = 6; break;
                case 228: k1 = 99; break;
                case 229: k1 = 2; break;
                case 230: k1 = 84; break;
                case 231: k1 = 32; break;
                case 232: k1 = 70; break;
                case 233: k1 = 208; break;
                case 234: k1 = 164; break;
                case 235: k1 = 184; break;
                case 236: k1 = 114; break;
                case 237: k1 = 193; break;
                case 238: k1 = 250; break;
                case 239: k1 = 227; break;
                case 240: k1 = 65; break;
                case 241: k1 = 162; break;
                case 242: k1 = 244; break;
                case 243: k1 = 109; break;
                case 244: k1 = 129; break;
                case 245: k1 = 34; break;
                case 246: k1 = 49; break;
                case 247: k1 = 68; break;
                case 248: k1 = 97; break;
                case 249: k1 = 21; break;
                case 250: k1 = 18; break;
                case 251: k1 = 249; break;
                case 252: k1 = 240; break;
                case 253: k1 = 186; break;
                case 254: k1 = 166; break;
                default: k1 = 59;
            }
            k2 = k1;
            int pos;
            // key1 is the low byte of i ^ j minus the base, wrapped into 0 to 255; example: a low
            // byte of 5 with a base of 20 gives -15, which becomes 241.
            int key1 = ((pos = (i ^ j)) & 255) - k2;
            if (key1 < 0) key1 += 256;
            // key2 is built the same way from the second byte of i ^ j, bits 8 to 15, and wraps
            // the same way.
            int key2 = ((pos & 65535) >>> 8) - k2;
            if (key2 < 0) key2 += 256;

            // Even positions use key1 and odd positions use key2, so the two keys change
            // independently of each other.
            for (pos = 0; pos < chars.length; ++pos) {
                switch (pos & 1) {
                    case 0:
                        chars[pos] = (char)(chars[pos] ^ key1);
                        // For key values in 0 to 255 the shift pair is an 8-bit rotate right by 3,
                        // and then the char just decoded is mixed in; example: 241 rotates to 62
                        // before the XOR. Because each decoded char feeds the next key, an entry
                        // can only be decoded from its start in order.
                        key1 = ((key1 >>> 3 | key1 << 5) ^ chars[pos]) & 255;
                        break;
                    default:
                        chars[pos] = (char)(chars[pos] ^ key2);
                        key2 = ((key2 >>> 3 | key2 << 5) ^ chars[pos]) & 255;
                }
            }

            // Stored at the same index, so every later call for this index returns this same
            // interned instance.
            decodedStrings[idx] = new String(chars).intern();
        }
        return decodedStrings[idx];
    }



    /**
     * Returns the int from the slot 0 call site for two longs. The first call links the site. A
     * LinkageError from linking, including one that bootstrapHandle raises, is stored in slot 0
     * and thrown again on every later call, so a failed link is never retried.
     */
    private static int flagFromSeed(long __receiver, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(0);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(0, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intLongLongType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(0, null, __error);
            }
        }
        try {
            // invokeExact needs the call's static types to equal the site type (long,long)int
            // exactly; the int cast is part of that, so changing it to Integer or changing an
            // argument type makes the call fail with WrongMethodTypeException.
            return (int) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __seed);
        } catch (Throwable __error) {
            // pass rethrows the caught throwable unchanged, checked ones included, without
            // wrapping; the throw keyword here only satisfies the compiler, since pass never
            // returns.
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Resolves the static bootstrap on CallSiteBootstrap once and keeps it in slot 1; every
     * wrapper that links a call site gets its bootstrap from here.
     */
    private static MethodHandle bootstrapHandle() {
        LinkageCell __cell = LinkageCell.cells.get(1);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException __error) {
                // failure turns a reflective exception into the matching LinkageError, so the
                // wrappers' catch of LinkageError also covers a bootstrap that cannot be found or
                // accessed.
                __cell = LinkageCell.keep(1, null, LinkageCell.failure(__error));
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(1, null, __error);
            }
        }
        // Throws the stored LinkageError if the lookup failed; each wrapper meets that error while
        // linking its own site and stores it in its own slot as well.
        return (MethodHandle) __cell.get();
    }

    private static MethodType bootstrapType() {
        // The three parameter types are the arguments that site passes to the bootstrap: the
        // lookup, the name and the requested MethodType.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType intLongLongType() {
        // Shared by flagFromSeed, equalsFlag and hashFlag, which all take two longs and return an
        // int.
        return MethodType.methodType(int.class, long.class, long.class);
    }

    /**
     * Slot 2 takes two Objects and two longs and returns a GeneratorTileEntity; onReceive passes
     * the world and the template, and on the zero-flag path it reads a null result as no
     * generator.
     */
    private static GeneratorTileEntity findGenerator(Object __receiver, Object __template, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(2);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(2, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(2, null, __error);
            }
        }
        try {
            // Both object parameters are declared Object so the call's static types match
            // generatorType exactly, whatever the caller passes in.
            return (GeneratorTileEntity) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __template, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType generatorType() {
        // Must stay identical to the parameter and return types of the invokeExact call in
        // findGenerator, or that call fails.
        return MethodType.methodType(GeneratorTileEntity.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Slot 3 is typed (Object,long,long)WorldClient, and onReceive passes the Minecraft instance
     * as its receiver.
     */
    private static WorldClient getWorld(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(3);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(3, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", worldType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(3, null, __error);
            }
        }
        try {
            return (WorldClient) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType worldType() {
        // Used only by getWorld; the WorldClient return type is what lets that wrapper cast the
        // result exactly.
        return MethodType.methodType(WorldClient.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Slot 4 reads a PositionLightData from the packet for onReceive. Five other wrappers share
     * templateType, but each links its own slot and so has its own site.
     */
    private static PositionLightData getTemplateOf(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(4);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(4, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(4, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType templateType() {
        // Shared by getTemplateOf, fetchTemplate, thisTemplate, otherTemplate, hashTemplate and
        // templateForString; changing it changes what all six sites must return.
        return MethodType.methodType(PositionLightData.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Slot 5 returns nothing; with a void site type the invokeExact call must not use a result,
     * which is why that statement has no cast and no return.
     */
    private static void applyTo(Object __receiver, GenQueue __layout, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(5);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(5, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", applyType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(5, null, __error);
            }
        }
        try {
            ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __layout, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType applyType() {
        // Used only by applyTo: a receiver, a GenQueue and two longs, returning void.
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, GenQueue.class, long.class, long.class});
    }

    /**
     * Slot 6 takes the raw block list as its receiver and returns the GenQueue that onReceive
     * hands to applyTo.
     */
    private static GenQueue getLayout(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(6);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(6, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", layoutType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(6, null, __error);
            }
        }
        try {
            return (GenQueue) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType layoutType() {
        // Shared by getBlockList, getBlockData, thisBlocks, otherBlocks, hashBlocks and
        // blocksForString, each linked in its own slot.
        return MethodType.methodType(GenQueue.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Slot 7 is called only on onReceive's zero-flag path, and since linking is lazy it is only
     * linked once that path runs.
     */
    private static List getBlockList(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(7);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(7, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(7, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType listType() {
        return MethodType.methodType(List.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Slot 8 returns nothing; onReceive reaches it on both paths and passes null as the block
     * argument.
     */
    private static void addBlock(Object __receiver, GeneratorBlockData __block, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(8);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(8, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", addBlockType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(8, null, __error);
            }
        }
        try {
            ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __block, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType addBlockType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, GeneratorBlockData.class, long.class, long.class});
    }

    /**
     * Backs getTemplate through slot 9; a link failure surfaces from getTemplate itself as the
     * stored LinkageError.
     */
    private static PositionLightData fetchTemplate(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(9);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(9, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(9, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Backs getBlocks through slot 10 and returns a raw List.
     */
    private static List getBlockData(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(10);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(10, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(10, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 11 has the same shape as flagFromSeed but its own slot, so its linking and any failure
     * are independent of onReceive's flag.
     */
    private static int equalsFlag(long __receiver, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(11);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(11, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intLongLongType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(11, null, __error);
            }
        }
        try {
            return (int) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 12: equals reads this packet's template through here.
     */
    private static PositionLightData thisTemplate(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(12);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(12, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(12, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 13: equals reads the other packet's template through here, after the cast.
     */
    private static PositionLightData otherTemplate(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(13);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(13, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(13, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 14 returns the boolean that decides template equality; equals calls it only when this
     * side's template is non-null on the zero-flag path, and always when the flag is nonzero.
     */
    private static boolean templatesEqual(Object __receiver, Object __other, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(14);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(14, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(14, null, __error);
            }
        }
        try {
            return (boolean) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __other, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType booleanType() {
        // Shared by templatesEqual and blocksEqual: two Object operands and two longs, returning a
        // boolean.
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Slot 15: equals reads this packet's block list through here, only after the templates
     * matched.
     */
    private static List thisBlocks(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(15);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(15, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(15, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 16: equals reads the other packet's block list through here.
     */
    private static List otherBlocks(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(16);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(16, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(16, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 17 decides block equality; equals calls it only when this side's list is non-null.
     */
    private static boolean blocksEqual(Object __receiver, Object __other, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(17);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(17, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(17, null, __error);
            }
        }
        try {
            return (boolean) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __other, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 18 supplies hashCode's flag, linked apart from the flags in slots 0 and 11.
     */
    private static int hashFlag(long __receiver, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(18);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(18, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intLongLongType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(18, null, __error);
            }
        }
        try {
            return (int) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 19 provides the template that hashCode folds in first.
     */
    private static PositionLightData hashTemplate(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(19);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(19, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(19, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 20 provides the block list that hashCode folds in second.
     */
    private static List hashBlocks(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(20);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(20, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(20, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 21 takes the finished builder as an Object and returns the String that toString
     * returns.
     */
    private static String toStringOf(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(21);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(21, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(21, null, __error);
            }
        }
        try {
            return (String) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType stringType() {
        // Used only by toStringOf: an Object receiver and two longs, returning String.
        return MethodType.methodType(String.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    /**
     * Slot 22 receives the builder and the empty string, and returns the builder that toStringOf
     * consumes.
     */
    private static StringBuilder appendEmpty(Object __receiver, Object __template, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(22);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(22, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(22, null, __error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __template, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    private static MethodType stringBuilderType() {
        // Shared by the five append wrappers: a builder and one value go in, and a builder comes
        // out for the next step.
        return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    /**
     * Slot 23 receives the builder and the block list from slot 28.
     */
    private static StringBuilder appendBlocks(Object __receiver, Object __placeholder, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(23);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(23, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(23, null, __error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __placeholder, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 24 receives the builder and the second label from decodeString.
     */
    private static StringBuilder appendSecondLabel(Object __receiver, Object __template, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(24);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(24, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(24, null, __error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __template, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 25 receives the builder and the template from slot 27.
     */
    private static StringBuilder appendTemplate(Object __receiver, Object __placeholder, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(25);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(25, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(25, null, __error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __placeholder, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 26 is the first append and receives the fresh StringBuilder and the first label from
     * decodeString.
     */
    private static StringBuilder appendFirstLabel(Object __receiver, Object __label, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(26);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(26, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringBuilderType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(26, null, __error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __label, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 27 provides the template that toString appends after the first label.
     */
    private static PositionLightData templateForString(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(27);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(27, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(27, null, __error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Slot 28 provides the block list that toString appends after the second label.
     */
    private static List blocksForString(Object __receiver, long __id, long __seed) {
        LinkageCell __cell = LinkageCell.cells.get(28);
        if (__cell == null) {
            try {
                __cell = LinkageCell.keep(28, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", listType()), null);
            } catch (LinkageError __error) {
                __cell = LinkageCell.keep(28, null, __error);
            }
        }
        try {
            return (List) ((CallSite) __cell.get()).getTarget().invokeExact(__receiver, __id, __seed);
        } catch (Throwable __error) {
            throw LinkageCell.<RuntimeException>pass(__error);
        }
    }

    /**
     * Holds either a linked value or the LinkageError from linking it. Indexes 0 to 28 are each
     * used by exactly one wrapper, so a new wrapper needs both a fresh index and a larger array.
     */
    private static final class LinkageCell {
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<LinkageCell>(29);
        /**
         * Each cell has exactly one of value and error set, because the wrappers always pass null
         * for the other.
         */
        final Object value;
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores the new cell only if the slot is still empty, and the method
         * returns whatever the slot holds. Threads racing to link the same slot therefore all use
         * the first stored cell, and a later success never replaces a stored failure.
         */
        static LinkageCell keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }

        /**
         * Throws the stored LinkageError on every call; otherwise returns the value, which the
         * wrappers cast to CallSite or MethodHandle.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * args are the lookup, the name and the requested MethodType, in that order, so args[2] is
         * the type the target must match. A bootstrap that returns a non-CallSite or a mismatched
         * target type is rejected here instead of at the later invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Returns the cause directly when it is already a LinkageError. Otherwise the default is
         * IncompatibleClassChangeError, replaced by IllegalAccessError, NoSuchMethodError or
         * NoSuchFieldError for the matching exception type; the checks are independent and the
         * last match wins.
         */
        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();
            LinkageError wrapped = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) wrapped = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) wrapped = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) wrapped = new NoSuchFieldError(error.getMessage());
            // The new error's cause is the original cause when there is one, and otherwise the
            // exception itself, so the reflective detail stays in the chain.
            wrapped.initCause(error.getCause() == null ? error : error.getCause());
            return wrapped;
        }

        /**
         * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves this
         * method unchanged; the RuntimeException return type only lets callers write throw
         * pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
