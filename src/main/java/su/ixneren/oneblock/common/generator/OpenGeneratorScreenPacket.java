/*
 * Carries a generator template and an optional list of page strings from server to client, and on
 * the client opens the generator screen for the generator that matches the template. The elegant
 * networking library handles the transport, and onReceive is marked client-only. equals and
 * hashCode compare both fields and treat null safely. toString builds its text from two labels
 * fetched through decodeString. decodeString reads the table the static block fills and caches
 * each result in a second array of the same length.
 */
package su.ixneren.oneblock.common.generator;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

import su.ixneren.oneblock.common.GeneratorTemplate;

/**
 * Both fields are final and set only by the constructor, so a packet's contents cannot change
 * after it is built.
 */
@ElegantPacket
public final class OpenGeneratorScreenPacket implements ServerToClientPacket {
    /**
     * Selects which generator the client looks up in the current world when the packet arrives.
     */
    private final GeneratorTemplate template;
    /**
     * May be null; onReceive then uses the screen constructor that takes no pages.
     */
    private final List<String> pages;
    /**
     * Filled once by the static block, one unmasked chunk per slot, and read by decodeString by
     * slot index.
     */
    private static final String[] SECRET_STRINGS;
    /**
     * Starts with every slot null; decodeString fills a slot the first time it is asked for it and
     * reuses it afterwards.
     */
    private static final String[] DECODED_STRINGS;
    static {
        // The packed table holds XOR-masked chunks: the first one is 18 chars long,
        // every following chunk is preceded by a char holding its length.
        String[] secrets = new String[2];
        // Counts the chunks stored so far and is also the slot the next chunk goes into, so chunks
        // land in secrets in the order they appear in the packed table.
        int lll = 0;
        String xSector = "";
        int xSectorLength = xSector.length();
        char chunkLength = 18;
        // Starts at -1 because each pass increments before reading: the first chunk then starts at
        // index 0, and on later passes the increment steps over the length char that precedes the
        // chunk.
        int nextSeek = -1;
        while (true) {
            nextSeek++;
            char[] section = xSector.substring(nextSeek, nextSeek + chunkLength).toCharArray();
            // The key repeats every seven characters and is chosen by the position inside the
            // current chunk, not the position in the whole table.
            for (int xorId = 0; xorId < section.length; xorId++) {
                int xorKey;
                switch (xorId % 7) {case 0: xorKey = 62; break; case 1: xorKey = 110; break; case 2: xorKey = 15; break; case 3: xorKey = 92; break; case 4: xorKey = 18; break; case 5: xorKey = 65; break; default: xorKey = 10; }
                section[xorId] = (char) (section[xorId] ^ xorKey);
            }
            // Interning makes equal decoded chunks share one String instance.
            secrets[lll++] = new String(section).intern();
            // Moves past the chunk just read; if more of the table remains, the char found there
            // is the next chunk's length.
            if ((nextSeek += chunkLength) < xSectorLength) {
                chunkLength = xSector.charAt(nextSeek);
                continue;
            }
            break;
        }
        SECRET_STRINGS = secrets;
        DECODED_STRINGS = new String[2];
    }
    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // Uses the world from the passed client instance, while the screen check below asks the
        // global Minecraft instance.
        WorldClient world = mc.theWorld;
        Generator generator = Generator.get(world, this.template);

        // The screen opens only when a matching generator exists and no other screen is open, so a
        // screen the player is already using is never replaced.
        if (generator != null && Minecraft.getMinecraft().currentScreen == null){

            // A packet sent without pages still opens the screen, through the single-argument
            // constructor.
            if (this.pages != null)
                mc.displayGuiScreen(new su.ixneren.oneblock.client.GeneratorScreen(generator, this.pages));
            else
                mc.displayGuiScreen(new su.ixneren.oneblock.client.GeneratorScreen(generator));
        }
    }

    public OpenGeneratorScreenPacket(GeneratorTemplate template, List<String> pages) {
        this.template = template;
        this.pages = pages;
    }

    public GeneratorTemplate getTemplate() {
        return template;
    }

    public List<String> getPages() {
        return pages;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OpenGeneratorScreenPacket)) return false;
        final OpenGeneratorScreenPacket other = (OpenGeneratorScreenPacket) o;
        final Object this$template = this.getTemplate();
        final Object other$template = other.getTemplate();
        // A null template matches only another null template; otherwise the templates' own equals
        // decides.
        if (this$template == null ? other$template != null : !this$template.equals(other$template)) return false;
        final Object this$pages = this.getPages();
        final Object other$pages = other.getPages();
        // Pages are compared the same null-safe way, and because this is the last check its result
        // is the answer.
        return this$pages == null ? other$pages == null : this$pages.equals(other$pages);
    }

    @Override
    public int hashCode() {
        // Folds both fields into the hash with multiplier 59, using 43 for a null field; with both
        // fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $template = this.getTemplate();
        result = result * PRIME + ($template == null ? 43 : $template.hashCode());
        final Object $pages = this.getPages();
        result = result * PRIME + ($pages == null ? 43 : $pages.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the low 32 bits of this long reach decodeString, through the int cast.
        long key = 39463357125970L;
        // The two calls differ by one in their first argument, so they select different slots of
        // the decoded cache.
        return decodeString(1197586590 + 23473, 1197586590 + (char) -32415, (int) key) + this.getTemplate()
                + decodeString(1197586590 + 23472, -1197586590 - 31877, (int) key) + this.getPages() + "";
    }

    private static String decodeString(int i, int key, int salt) {
        // The slot is the first argument XORed with the salt and a fixed constant, kept to 16
        // bits; it must fall inside the two-slot arrays or the lookup throws.
        int slot = (i ^ salt ^ 284) & 0xFFFF;
        // Decoding runs only on the first request for a slot; later calls return the cached String
        // directly.
        if (DECODED_STRINGS[slot] == null) {
            char[] cc = SECRET_STRINGS[slot].toCharArray();
            int mask;
            // The table is keyed by the low byte of the still-encoded first char, so the choice of
            // mask is made before that char is itself decoded.
            switch (cc[0] & 0xff) {case 0: mask = 118; break; case 1: mask = 207; break; case 2: mask = 148; break; case 3: mask = 219; break; case 4: mask = 0; break; case 5: mask = 242; break; case 6: mask = 98; break; case 7: mask = 208; break; case 8: mask = 103; break; case 9: mask = 180; break; case 10: mask = 235; break; case 11: mask = 214; break; case 12: mask = 99; break; case 13: mask = 59; break; case 14: mask = 15; break; case 15: mask = 177; break; case 16: mask = 77; break; case 17: mask = 34; break; case 18: mask = 237; break; case 19: mask = 125; break; case 20: mask = 21; break; case 21: mask = 86; break; case 22: mask = 56; break; case 23: mask = 2; break; case 24: mask = 184; break; case 25: mask = 192; break; case 26: mask = 209; break; case 27: mask = 38; break; case 28: mask = 22; break; case 29: mask = 55; break; case 30: mask = 6; break; case 31: mask = 216; break; case 32: mask = 156; break; case 33: mask = 44; break; case 34: mask = 36; break; case 35: mask = 32; break; case 36: mask = 218; break; case 37: mask = 117; break; case 38: mask = 157; break; case 39: mask = 128; break; case 40: mask = 106; break; case 41: mask = 186; break; case 42: mask = 197; break; case 43: mask = 107; break; case 44: mask = 202; break; case 45: mask = 120; break; case 46: mask = 61; break; case 47: mask = 133; break; case 48: mask = 205; break; case 49: mask = 27; break; case 50: mask = 16; break; case 51: mask = 84; break; case 52: mask = 1; break; case 53: mask = 187; break; case 54: mask = 170; break; case 55: mask = 129; break; case 56: mask = 249; break; case 57: mask = 135; break; case 58: mask = 173; break; case 59: mask = 115; break; case 60: mask = 74; break; case 61: mask = 191; break; case 62: mask = 122; break; case 63: mask = 102; break; case 64: mask = 87; break; case 65: mask = 19; break; case 66: mask = 96; break; case 67: mask = 210; break; case 68: mask = 18; break; case 69: mask = 110; break; case 70: mask = 121; break; case 71: mask = 67; break; case 72: mask = 63; break; case 73: mask = 168; break; case 74: mask = 83; break; case 75: mask = 4; break; case 76: mask = 57; break; case 77: mask = 146; break; case 78: mask = 58; break; case 79: mask = 198; break; case 80: mask = 10; break; case 81: mask = 226; break; case 82: mask = 165; break; case 83: mask = 130; break; case 84: mask = 108; break; case 85: mask = 175; break; case 86: mask = 119; break; case 87: mask = 253; break; case 88: mask = 69; break; case 89: mask = 176; break; case 90: mask = 97; break; case 91: mask = 70; break; case 92: mask = 66; break; case 93: mask = 154; break; case 94: mask = 188; break; case 95: mask = 112; break; case 96: mask = 54; break; case 97: mask = 76; break; case 98: mask = 217; break; case 99: mask = 17; break; case 100: mask = 78; break; case 101: mask = 53; break; case 102: mask = 24; break; case 103: mask = 232; break; case 104: mask = 92; break; case 105: mask = 49; break; case 106: mask = 233; break; case 107: mask = 212; break; case 108: mask = 215; break; case 109: mask = 62; break; case 110: mask = 155; break; case 111: mask = 206; break; case 112: mask = 72; break; case 113: mask = 195; break; case 114: mask = 71; break; case 115: mask = 229; break; case 116: mask = 65; break; case 117: mask = 250; break; case 118: mask = 160; break; case 119: mask = 213; break; case 120: mask = 245; break; case 121: mask = 33; break; case 122: mask = 236; break; case 123: mask = 75; break; case 124: mask = 35; break; case 125: mask = 46; break; case 126: mask = 25; break; case 127: mask = 167; break; case 128: mask = 227; break; case 129: mask = 243; break; case 130: mask = 247; break; case 131: mask = 136; break; case 132: mask = 244; break; case 133: mask = 179; break; case 134: mask = 127; break; case 135: mask = 240; break; case 136: mask = 79; break; case 137: mask = 51; break; case 138: mask = 82; break; case 139: mask = 104; break; case 140: mask = 178; break; case 141: mask = 151; break; case 142: mask = 225; break; case 143: mask = 238; break; case 144: mask = 116; break; case 145: mask = 137; break; case 146: mask = 48; break; case 147: mask = 20; break; case 148: mask = 172; break; case 149: mask = 29; break; case 150: mask = 144; break; case 151: mask = 123; break; case 152: mask = 164; break; case 153: mask = 204; break; case 154: mask = 162; break; case 155: mask = 47; break; case 156: mask = 5; break; case 157: mask = 211; break; case 158: mask = 246; break; case 159: mask = 171; break; case 160: mask = 241; break; case 161: mask = 91; break; case 162: mask = 194; break; case 163: mask = 95; break; case 164: mask = 105; break; case 165: mask = 142; break; case 166: mask = 3; break; case 167: mask = 64; break; case 168: mask = 255; break; case 169: mask = 189; break; case 170: mask = 88; break; case 171: mask = 158; break; case 172: mask = 159; break; case 173: mask = 182; break; case 174: mask = 230; break; case 175: mask = 124; break; case 176: mask = 220; break; case 177: mask = 28; break; case 178: mask = 174; break; case 179: mask = 68; break; case 180: mask = 132; break; case 181: mask = 185; break; case 182: mask = 9; break; case 183: mask = 201; break; case 184: mask = 85; break; case 185: mask = 224; break; case 186: mask = 254; break; case 187: mask = 145; break; case 188: mask = 153; break; case 189: mask = 90; break; case 190: mask = 134; break; case 191: mask = 43; break; case 192: mask = 150; break; case 193: mask = 101; break; case 194: mask = 149; break; case 195: mask = 228; break; case 196: mask = 251; break; case 197: mask = 93; break; case 198: mask = 183; break; case 199: mask = 221; break; case 200: mask = 147; break; case 201: mask = 23; break; case 202: mask = 169; break; case 203: mask = 73; break; case 204: mask = 11; break; case 205: mask = 248; break; case 206: mask = 252; break; case 207: mask = 234; break; case 208: mask = 37; break; case 209: mask = 231; break; case 210: mask = 94; break; case 211: mask = 200; break; case 212: mask = 161; break; case 213: mask = 138; break; case 214: mask = 114; break; case 215: mask = 222; break; case 216: mask = 26; break; case 217: mask = 111; break; case 218: mask = 163; break; case 219: mask = 31; break; case 220: mask = 223; break; case 221: mask = 139; break; case 222: mask = 239; break; case 223: mask = 41; break; case 224: mask = 143; break; case 225: mask = 80; break; case 226: mask = 100; break; case 227: mask = 199; break; case 228: mask = 12; break; case 229: mask = 181; break; case 230: mask = 81; break; case 231: mask = 196; break; case 232: mask = 190; break; case 233: mask = 7; break; case 234: mask = 109; break; case 235: mask = 13; break; case 236: mask = 50; break; case 237: mask = 131; break; case 238: mask = 52; break; case 239: mask = 203; break; case 240: mask = 126; break; case 241: mask = 14; break; case 242: mask = 40; break; case 243: mask = 141; break; case 244: mask = 30; break; case 245: mask = 113; break; case 246: mask = 45; break; case 247: mask = 166; break; case 248: mask = 193; break; case 249: mask = 152; break; case 250: mask = 89; break; case 251: mask = 8; break; case 252: mask = 42; break; case 253: mask = 140; break; case 254: mask = 60; break; default: mask = 39; break; }
            // key and salt combine into one value whose low byte seeds even positions and whose
            // second byte seeds odd positions.
            int xorKey = key ^ salt;
            // Subtracting the mask can go negative; adding 256 wraps it back into 0..255, so a low
            // byte of 10 with a mask of 30 gives 236.
            int xorBase1 = (xorKey & 0xFF) - mask;
            if (xorBase1 < 0) xorBase1 += 256;
            int xorBase2 = ((xorKey & 0xFFFF) >>> 8) - mask;
            if (xorBase2 < 0) xorBase2 += 256;
            // Even and odd positions each keep their own running key. After each char is decoded,
            // that key is rotated right by three bits within one byte and XORed with the decoded
            // char, so every output char depends on all earlier chars in the same parity.
            for (int iii = 0; iii < cc.length; iii++) if ((iii %2) == 0) {cc[iii] = (char) (cc[iii] ^ xorBase1); xorBase1 = (((xorBase1 >>> 3) | (xorBase1 << 5)) ^ cc[iii]) & 0xFF;} else {cc[iii] = (char) (cc[iii] ^ xorBase2); xorBase2 = (((xorBase2 >>> 3) | (xorBase2 << 5)) ^ cc[iii]) & 0xFF;}
            // The decoded text is interned and stored so that repeated toString calls do no
            // further decoding.
            DECODED_STRINGS[slot] = new String(cc).intern();
        }
        return DECODED_STRINGS[slot];
    }
}
