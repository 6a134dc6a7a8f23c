/*
 * A client-bound packet carries a PositionLightData and an optional ItemStack. On receipt it finds
 * a GeneratorTileEntity in the client world at that template and runs generate with its block
 * data. It then sets the block and meta one level above the template and adds the stack to the
 * player's inventory. Most field reads and library calls outside the constructor go through
 * private static helpers. Each helper lazily links a CallSite into its own slot of the shared
 * CallSiteLinkage.cells array, using a bootstrap method on CallSiteBootstrap, and caches either
 * the site or the LinkageError. The two literals used by toString come from a static table that
 * decodeString unmasks once per slot.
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

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Holds one PositionLightData and one ItemStack, both final and set only by the constructor. As a
 * ServerToClientPacket, onReceive is the handler run with the receiving side's Minecraft instance.
 * equals, hashCode and toString read both values back through linked call sites rather than the
 * fields directly.
 */
@ElegantPacket
public final class GeneratedBlockPacket implements ServerToClientPacket {

    /**
     * Passed as the position argument to getGenerator and read three more times to get the x, y
     * and z for placement. It also takes part in equals, hashCode and toString.
     */
    private final PositionLightData template;
    /**
     * May be null. onReceive only adds it to the inventory when the read returns non-null, and
     * equals and hashCode have explicit null branches for it.
     */
    private final ItemStack stack;

    /**
     * Side.CLIENT limits this method to the client side, which is why it can use
     * EntityClientPlayerMP and WorldClient. Player, flag, world and generator are all resolved
     * before the first early return, so those reads happen even when nothing is placed.
     */
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // Every indirect call in this method passes this same methodKey together with its own
        // per-site key. The pair reaches the linked target unchanged, so editing either constant
        // changes what that target receives.
        long methodKey = 50438999651383L;
        // The player is captured here and used only at the very end, to obtain the inventory that
        // receives the stack.
        EntityClientPlayerMP player = getPlayer(minecraft, 3843668089737334387L, methodKey);

        // a non-zero value skips the null checks and the block placement
        int dimensionId = getDimensionId(3785011547653523492L, methodKey);
        // The world returned here is used both to find the generator and as the first argument of
        // the block placement.
        WorldClient world = getWorld(minecraft, 3854590758695596184L, methodKey);

        // The template read goes through cell 5 and is passed straight in as the position
        // argument. The returned generator may be null, and the next check handles that.
        GeneratorTileEntity generator = getGenerator(world, getTemplate(this, 3828831448776049238L, methodKey),
            3784561984377036664L, methodKey);

        // Returning here ends the whole method, so the inventory step at the end is skipped as
        // well. With flag 0 and a null generator the method returns; with a non-zero flag and a
        // null generator it carries on to getBlockData.
        if (dimensionId == 0 && generator == null) return;

        // The literal true is passed as the boolean argument. This read happens before the flag
        // branch, so it runs on both paths.
        GeneratorBlockData blockData = getBlockData(generator, true, 3766454980725797864L, methodKey);

        if (dimensionId == 0) {
            // A null block data ends the method with nothing placed and no stack added, the same
            // as a missing generator.
            if (blockData == null) return;

            // generate runs first with blockData. Block and meta are read from that same object
            // only afterwards, when the placement arguments are built.
            generate(generator, blockData, 3812844962145427048L, methodKey);

            // x and z come from the template unchanged and y is raised by one. For example, a
            // template at (10, 64, -3) places at (10, 65, -3). Each coordinate re-reads the
            // template through its own cell (10, 12, 14) with the same site key. The 2 is passed
            // through as the flags argument, and the boolean result is discarded.
            setBlockState(
                world,
                getX(getTemplateA(this, 3828831448776049238L, methodKey), 3767940489213948815L, methodKey),
                getY(getTemplateB(this, 3828831448776049238L, methodKey), 3841529044819283646L, methodKey) + 1,
                getZ(getTemplateC(this, 3828831448776049238L, methodKey), 3776582871647051973L, methodKey),
                getBlock(blockData, 3800678345912468010L, methodKey),
                getMeta(blockData, 3870666218416491738L, methodKey),
                2,
                3815438720555974185L,
                methodKey
            );
        }

        // The stack is read twice: through cell 17 for the null check and again through cell 20
        // for the argument. The inventory comes from the player captured at the start, and the
        // boolean returned by addToInventory is ignored.
        if (getStack(this, 3840295681303681481L, methodKey) != null)
            addToInventory(getInventory(player, 3865683576248999049L, methodKey),
                getStackA(this, 3840295681303681481L, methodKey), 3788694282964206335L, methodKey);
    }

    /**
     * Stores both references exactly as given, with no null check, so either field may be null.
     */
    public GeneratedBlockPacket(final PositionLightData template, final ItemStack stack) {
        this.template = template;
        this.stack = stack;
    }

    /**
     * Reads through cell 21 rather than the field, with its own key pair that differs from the
     * ones used in onReceive.
     */
    public PositionLightData template() {
        return getTemplateD(this, -2615266829301912384L, 40243190618785L);
    }

    /**
     * Reads through cell 22 with its own key pair, mirroring template().
     */
    public ItemStack stack() {
        return getStackB(this, -1026500795233706685L, 131648537161917L);
    }

    /**
     * The flag read at the start selects the path. With flag 0 this is a null-aware comparison of
     * template and then stack. With a non-zero flag the result is just templatesEqual on the two
     * templates.
     */
    @Override
    public boolean equals(final Object obj) {
        // Shared by all reads in equals, paired with a per-site key as in onReceive.
        long methodKey = 66776310287060L;
        // a non-zero value skips the identity, type and null checks
        int flag = readInt(748757071071737543L, methodKey);
        // The identity shortcut only applies when the flag is 0.
        if (flag == 0 && obj == this) return true;
        // With flag 0 this returns false for null too, since instanceof is false for null.
        if (flag == 0 && !(obj instanceof GeneratedBlockPacket)) return false;

        // On the flag-0 path the instanceof check above guarantees this cast succeeds.
        final GeneratedBlockPacket other = (GeneratedBlockPacket) obj;

        // This side's template goes through cell 24 and the other side's through cell 25; they use
        // the same site key but separate linked sites.
        PositionLightData ownTemplate = getTemplateE(this, 844704457492195105L, methodKey);
        PositionLightData otherTemplate = getTemplateF(other, 844704457492195105L, methodKey);
        // When flag is 0 and this template is null, the templates match only if the other is also
        // null, and comparison falls through to the stacks. Every other case goes to
        // templatesEqual.
        if (flag == 0 && ownTemplate == null) {
            if (otherTemplate != null) return false;
        } else {
            // This is reached with a non-null own template on the flag-0 path, where the other
            // template may still be null, or with any values when the flag is non-zero.
            boolean templatesMatch = templatesEqual(ownTemplate, otherTemplate, 835418042329975246L, methodKey);
            // With a non-zero flag, equality rests on the templates alone and the stacks are never
            // read.
            if (flag != 0) return templatesMatch;
            if (!templatesMatch) return false;
        }

        // Stacks are read through cells 27 and 28, using the same site key for both sides.
        ItemStack ownStack = getStackC(this, 845484388731995002L, methodKey);
        ItemStack otherStack = getStackD(other, 845484388731995002L, methodKey);
        // On the flag-0 path a null own stack equals only a null other stack. A non-null own stack
        // is compared by stacksEqual.
        if (flag == 0 && ownStack == null) return otherStack == null;
        return stacksEqual(ownStack, otherStack, 835418042329975246L, methodKey);
    }

    /**
     * Combines the two values with multiplier 59 and uses 43 for a null value. For example, with
     * flag 0 and both values null: (1*59+43)*59+43 = 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        long methodKey = 2180764590003L;
        // 59 multiplies the running result before each value's contribution is added, so the order
        // of template then stack affects the result.
        final int prime = 59;
        // a non-zero value skips the null checks
        int flag = readIntForHash(-2377016772504509536L, methodKey);
        // Starting from 1 rather than 0 means the template's contribution is offset by 59 even
        // when it hashes to 0.
        int result = 1;
        PositionLightData ownTemplate = getTemplateG(this, -2386974345962376634L, methodKey);
        // Unlike the other reads, the template's own hashCode is called directly. For example,
        // with flag 0 and a template hashing to 7, result becomes 1*59+7 = 66.
        result = result * prime + (flag == 0 && ownTemplate == null ? 43 : ownTemplate.hashCode());
        ItemStack ownStack = getStackE(this, -2387753523435432419L, methodKey);
        // Continuing that example, a null stack gives 66*59+43 = 3894+43 = 3937.
        result = result * prime + (flag == 0 && ownStack == null ? 43 : ownStack.hashCode());
        return result;
    }

    /**
     * The nested calls run from the innermost outward: a new StringBuilder gets the first decoded
     * literal, then the template, then the second decoded literal, then the stack, then an empty
     * string, and buildString produces the result.
     */
    @Override
    public String toString() {
        // Its low 32 bits, via the (int) cast, are the seed for both decodeString calls. The full
        // value is also passed to every append call.
        long methodKey = 70817946049661L;
        // Cell use runs 38, 37, 36, 35 and 34 for the appends and 33 for buildString. The template
        // and stack are read through cells 39 and 40. The slot and key arguments to decodeString
        // are constant expressions.
        return buildString(
            appendEmpty(
                appendStack(
                    appendSecond(
                        appendTemplate(
                            appendFirst(
                                new StringBuilder(),
                                decodeString(-1769707140 - (-14125), -1769707140 - (-12974), (int) methodKey),
                                -7111620754494915733L, methodKey),
                            getTemplateH(this, -7128772795533135480L, methodKey),
                            -7068341668639471663L, methodKey),
                        decodeString(-1769707140 - (-14124), 1769707140 - 11641, (int) methodKey),
                        -7111620754494915733L, methodKey),
                    getStackF(this, -7128424972513978925L, methodKey),
                    -7068341668639471663L, methodKey),
                "",
                -7111620754494915733L, methodKey),
            -7197801402430183778L, methodKey);
    }

    /**
     * Two masked entries built by the static initializer and read only by decodeString, which
     * applies a second unmasking step.
     */
    private static final String[] strings;

    static {
        // Sized for exactly two entries; a third chunk in packed would overflow it.
        String[] table = new String[2];
        int count = 0;
        // Chunks are laid out back to back. Every chunk after the first is preceded by one char
        // holding its length.
        String packed = "";
        int packedLength = "".length();
        // Gives the length of the first chunk, which has no length char of its own.
        char chunkLength = '\u001c';
        // Starts at -1 because each loop pass begins by incrementing it. After a chunk it points
        // at the next length char, and the increment then steps past that char.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int key;
                // The key cycles through seven values by position within the chunk, so positions
                // 0, 7 and 14 share the same key.
                switch (pos % 7) {
                    case 0:
                        key = 108;
                        break;
                    case 1:
                        key = 111;
                        break;
                    case 2:
                        key = 27;
                        break;
                    case 3:
                        key = 74;
                        break;
                    case 4:
                        key = 86;
                        break;
                    case 5:
                        key = 69;
                        break;
                    default:
                        key = 55;
                        break;
                }
                // XOR with the position's key undoes the first masking layer in place.
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while (pos < chars.length);
            // Entries are stored in chunk order, so the first chunk fills slot 0 and the second
            // fills slot 1.
            table[count++] = new String(chars).intern();
            // If packed were 40 chars long, the first chunk would span offsets 0 to 27 and offset
            // would become 28. The char at 28 would give the next length, say 11, and the next
            // pass would read chunk 29 to 39. offset would then equal 40 and the loop would stop.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        // Published only after the loop completes, so strings is never seen half-filled.
        strings = table;
    }

    /**
     * Per-slot cache of unmasked strings parallel to strings; a null entry means that slot has not
     * been decoded yet.
     */
    private final static String[] decoded = new String[2];

    /**
     * Picks a slot from slot, seed and a fixed mask, unmasks it once using key and seed, and
     * caches the result. Both arrays hold two entries, so the derived index must come out as 0 or
     * 1.
     */
    private static String decodeString(int slot, int key, int seed) {
        // Only the low 16 bits count. For example, if slot ^ seed were 0x3cd5, the index would be
        // 0x3cd5 ^ 0x3cd4 = 1.
        int idx = (slot ^ seed ^ 0x3cd4) & 0xffff;
        // There is no locking, so two threads decoding the same slot at once may both compute it.
        // Once the slot is filled, later calls return the cached string whatever key they pass.
        if (decoded[idx] == null) {
            // Works on a copy of the masked entry, so strings itself stays unchanged.
            char[] chars = strings[idx].toCharArray();
            int shift;
            // The low byte of the first stored char picks the shift from this 256-way table. Cases
            // 0 to 254 are explicit and only 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0: shift = 82; break;
                case 1: shift = 191; break;
                case 2: shift = 198; break;
                case 3: shift = 62; break;
                case 4: shift = 104; break;
                case 5: shift = 230; break;
                case 6: shift = 105; break;
                case 7: shift = 44; break;
                case 8: shift = 58; break;
                case 9: shift = 9; break;
                case 10: shift = 57; break;
                case 11: shift = 69; break;
                case 12: shift = 109; break;
                case 13: shift = 128; break;
                case 14: shift = 226; break;
                case 15: shift = 244; break;
                case 16: shift = 122; break;
                case 17: shift = 179; break;
                case 18: shift = 173; break;
                case 19: shift = 245; break;
                case 20: shift = 150; break;
                case 21: shift = 193; break;
                case 22: shift = 112; break;
                case 23: shift = 4; break;
                case 24: shift = 66; break;
                case 25: shift = 178; break;
                case 26: shift = 38; break;
                case 27: shift = 91; break;
                case 28: shift = 12; break;
                case 29: shift = 151; break;
                case 30: shift = 46; break;
                case 31: shift = 243; break;
                case 32: shift = 108; break;
                case 33: shift = 155; break;
                case 34: shift = 249; break;
                case 35: shift = 214; break;
                case 36: shift = 141; break;
                case 37: shift = 152; break;
                case 38: shift = 208; break;
                case 39: shift = 255; break;
                case 40: shift = 131; break;
                case 41: shift = 92; break;
                case 42: shift = 89; break;
                case 43: shift = 144; break;
                case 44: shift = 160; break;
                case 45: shift = 218; break;
                case 46: shift = 251; break;
                case 47: shift = 253; break;
                case 48: shift = 223; break;
                case 49: shift = 96; break;
                case 50: shift = 49; break;
                case 51: shift = 148; break;
                case 52: shift = 157; break;
                case 53: shift = 68; break;
                case 54: shift = 113; break;
                case 55: shift = 63; break;
                case 56: shift = 6; break;
                case 57: shift = 194; break;
                case 58: shift = 166; break;
                case 59: shift = 20; break;
                case 60: shift = 52; break;
                case 61: shift = 43; break;
                case 62: shift = 246; break;
                case 63: shift = 186; break;
                case 64: shift = 88; break;
                case 65: shift = 170; break;
                case 66: shift = 238; break;
                case 67: shift = 142; break;
                case 68: shift = 224; break;
                case 69: shift = 119; break;
                case 70: shift = 117; break;
                case 71: shift = 227; break;
                case 72: shift = 61; break;
                case 73: shift = 207; break;
                case 74: shift = 145; break;
                case 75: shift = 1; break;
                case 76: shift = 79; break;
                case 77: shift = 165; break;
                case 78: shift = 219; break;
                case 79: shift = 54; break;
                case 80: shift = 110; break;
                case 81: shift = 168; break;
                case 82: shift = 236; break;
                case 83: shift = 40; break;
                case 84: shift = 0; break;
                case 85: shift = 242; break;
                case 86: shift = 16; break;
                case 87: shift = 210; break;
                case 88: shift = 118; break;
                case 89: shift = 216; break;
                case 90: shift = 27; break;
                case 91: shift = 41; break;
                case 92: shift = 70; break;
                case 93: shift = 254; break;
                case 94: shift = 221; break;
                case 95: shift = 101; break;
                case 96: shift = 59; break;
                case 97: shift = 134; break;
                case 98: shift = 34; break;
                case 99: shift = 106; break;
                case 100: shift = 143; break;
                case 101: shift = 25; break;
                case 102: shift = 164; break;
                case 103: shift = 156; break;
                case 104: shift = 8; break;
                case 105: shift = 163; break;
                case 106: shift = 100; break;
                case 107: shift = 73; break;
                case 108: shift = 237; break;
                case 109: shift = 209; break;
                case 110: shift = 211; break;
                case 111: shift = 159; break;
                case 112: shift = 139; break;
                case 113: shift = 116; break;
                case 114: shift = 177; break;
                case 115: shift = 86; break;
                case 116: shift = 23; break;
                case 117: shift = 206; break;
                case 118: shift = 24; break;
                case 119: shift = 3; break;
                case 120: shift = 75; break;
                case 121: shift = 30; break;
                case 122: shift = 21; break;
                case 123: shift = 184; break;
                case 124: shift = 197; break;
                case 125: shift = 204; break;
                case 126: shift = 158; break;
                case 127: shift = 241; break;
                case 128: shift = 22; break;
                case 129: shift = 188; break;
                case 130: shift = 203; break;
                case 131: shift = 176; break;
                case 132: shift = 97; break;
                case 133: shift = 13; break;
                case 134: shift = 51; break;
                case 135: shift = 172; break;
                case 136: shift = 29; break;
                case 137: shift = 135; break;
                case 138: shift = 37; break;
                case 139: shift = 114; break;
                case 140: shift = 47; break;
                case 141: shift = 64; break;
                case 142: shift = 140; break;
                case 143: shift = 231; break;
                case 144: shift = 45; break;
                case 145: shift = 53; break;
                case 146: shift = 2; break;
                case 147: shift = 167; break;
                case 148: shift = 215; break;
                case 149: shift = 19; break;
                case 150: shift = 15; break;
                case 151: shift = 56; break;
                case 152: shift = 87; break;
                case 153: shift = 250; break;
                case 154: shift = 33; break;
                case 155: shift = 212; break;
                case 156: shift = 161; break;
                case 157: shift = 83; break;
                case 158: shift = 181; break;
                case 159: shift = 136; break;
                case 160: shift = 107; break;
                case 161: shift = 235; break;
                case 162: shift = 175; break;
                case 163: shift = 93; break;
                case 164: shift = 10; break;
                case 165: shift = 185; break;
                case 166: shift = 94; break;
                case 167: shift = 11; break;
                case 168: shift = 26; break;
                case 169: shift = 39; break;
                case 170: shift = 138; break;
                case 171: shift = 133; break;
                case 172: shift = 234; break;
                case 173: shift = 132; break;
                case 174: shift = 67; break;
                case 175: shift = 149; break;
                case 176: shift = 80; break;
                case 177: shift = 121; break;
                case 178: shift = 195; break;
                case 179: shift = 187; break;
                case 180: shift = 233; break;
                case 181: shift = 50; break;
                case 182: shift = 99; break;
                case 183: shift = 48; break;
                case 184: shift = 65; break;
                case 185: shift = 18; break;
                case 186: shift = 72; break;
                case 187: shift = 42; break;
                case 188: shift = 78; break;
                case 189: shift = 111; break;
                case 190: shift = 252; break;
                case 191: shift = 196; break;
                case 192: shift = 220; break;
                case 193: shift = 180; break;
                case 194: shift = 222; break;
                case 195: shift = 36; break;
                case 196: shift = 147; break;
                case 197: shift = 125; break;
                case 198: shift = 14; break;
                case 199: shift = 81; break;
                case 200: shift = 120; break;
                case 201: shift = 183; break;
                case 202: shift = 199; break;
                case 203: shift = 240; break;
                case 204: shift = 126; break;
                case 205: shift = 228; break;
                case 206: shift = 77; break;
                case 207: shift = 169; break;
                case 208: shift = 225; break;
                case 209: shift = 5; break;
                case 210: shift = 189; break;
                case 211: shift = 171; break;
                case 212: shift = 202; break;
                case 213: shift = 98; break;
                case 214: shift = 31; break;
                case 215: shift = 213; break;
                case 216: shift = 248; break;
                case 217: shift = 90; break;
                case 218: shift = 130; break;
                case 219: shift = 115; break;
                case 220: shift = 217; break;
                case 221: shift = 55; break;
                case 222: shift = 201; break;
                case 223: shift = 153; break;
                case 224: shift = 174; break;
                case 225: shift = 190; break;
                case 226: shift = 35; break;
                case 227: shift = 28; break;
                case 228: shift = 129; break;
                case 229: shift = 232; break;
                case 230: shift = 247; break;
                case 231: shift = 124; break;
                case 232: shift = 74; break;
                case 233: shift = 17; break;
                case 234: shift = 182; break;
                case 235: shift = 162; break;
                case 236: shift = 85; break;
                case 237: shift = 154; break;
                case 238: shift = 205; break;
                case 239: shift = 71; break;
                case 240: shift = 76; break;
                case 241: shift = 95; break;
                case 242: shift = 127; break;
                case 243: shift = 137; break;
                case 244: shift = 60; break;
                case 245: shift = 7; break;
                case 246: shift = 123; break;
                case 247: shift = 229; break;
                case 248: shift = 239; break;
                case 249: shift = 84; break;
                case 250: shift = 192; break;
                case 251: shift = 200; break;
                case 252: shift = 103; break;
                case 253: shift = 146; break;
                case 254: shift = 102; break;
                default: shift = 32; break;
            }

            // The low byte of key ^ seed seeds the stream for even positions and the next byte
            // seeds the stream for odd positions.
            int mixed = key ^ seed;
            // The subtraction is wrapped into 0 to 255. For example, a low byte of 16 with shift
            // 82 gives -66, which becomes 190.
            int xorValue1 = (mixed & 0xff) - shift;
            if (xorValue1 < 0) {
                xorValue1 += 256;
            }
            // Masking to 16 bits before shifting keeps bits 8 to 15 only, so the value starts in 0
            // to 255 before the shift is taken.
            int xorValue2 = ((mixed & 0xffff) >>> 8) - shift;
            if (xorValue2 < 0) {
                xorValue2 += 256;
            }

            // Even and odd positions use independent streams that advance only on their own
            // parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ xorValue1);
                    // The state is rotated right by 3 within 8 bits and then XORed with the char
                    // just produced, so each stream depends on all earlier output of its parity.
                    // For example, 190 rotates to 215, and XOR with an output of 65 gives 150.
                    xorValue1 = ((xorValue1 >>> 3 | xorValue1 << 5) ^ chars[i]) & 0xff;
                } else {
                    // Same update as the even stream but on its own state. The & 0xff keeps the
                    // state within one byte, so only a char's low byte is changed by the XOR.
                    chars[i] = (char) (chars[i] ^ xorValue2);
                    xorValue2 = ((xorValue2 >>> 3 | xorValue2 << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interned before caching, so every caller of a slot gets the same String instance.
            decoded[idx] = new String(chars).intern();
        }

        // The cached value is returned even on the first call, after it has just been filled.
        return decoded[idx];
    }

    /**
     * Cell 0. The pattern repeats in every helper below. On first use it links a CallSite through
     * the bootstrap handle and stores it, or the LinkageError, with compareAndSet. It then calls
     * the site's current target with the receiver and both keys.
     */
    private static EntityClientPlayerMP getPlayer(Object receiver, long siteKey, long methodKey) {
        // A null cell means no link attempt has been stored yet for this site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // The caller's lookup, a name and the site type are the three arguments forwarded
                // to the bootstrap method by site(). BootstrapMethodError from site() and any
                // LinkageError from bootstrapHandle() are both caught below.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getPlayerType()), null);
            } catch (LinkageError error) {
                // Storing the failure means later calls rethrow the same error from get() instead
                // of retrying the link.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the call's static types to equal getPlayerType exactly, namely
            // (Object, long, long) returning EntityClientPlayerMP. Changing the cast or a
            // parameter type here causes WrongMethodTypeException. get() throws a stored linkage
            // error before the target is touched.
            return (EntityClientPlayerMP) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            // pass rethrows whatever was thrown, checked or not, without wrapping. Writing throw
            // satisfies the compiler that no value is missing.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the bootstrap MethodHandle shared by every other helper. It is resolved once
     * from a static method on CallSiteBootstrap with the type from bootstrapType.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                // The lookup belongs to this class, so findStatic only succeeds if the bootstrap
                // method is accessible from here.
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError subtype by failure
                // before being stored.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        // If the lookup failed, get throws the stored error. Callers invoke this inside their own
        // try, so their LinkageError handler records that same error in their cell as well.
        return (MethodHandle) linked.get();
    }

    /**
     * The (Lookup, String, MethodType) returning CallSite shape is the standard bootstrap
     * signature. site() passes exactly these three arguments.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * The receiver is typed Object, so any object reference can be passed without a cast at the
     * call.
     */
    private static MethodType getPlayerType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(EntityClientPlayerMP.class, parameters);
    }

    /**
     * Cell 2. There is no receiver: only the two keys are passed and an int comes back, which
     * onReceive uses as its placement flag.
     */
    private static int getDimensionId(long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 2, 23 and 30, the three flag reads with no receiver.
     */
    private static MethodType longLongIntType() {
        Class<?>[] parameters = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Cell 3. It turns the Minecraft receiver into the WorldClient used for the generator lookup
     * and the block placement.
     */
    private static WorldClient getWorld(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getWorldType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return (WorldClient) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The WorldClient return type must match the cast in getWorld for invokeExact to accept the
     * call.
     */
    private static MethodType getWorldType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(WorldClient.class, parameters);
    }

    /**
     * Cell 4. It takes two Object arguments, the world and the template, and returns the
     * GeneratorTileEntity, which may be null.
     */
    private static GeneratorTileEntity getGenerator(Object world, Object position, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getGeneratorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            return (GeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, position, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Both leading parameters are Object, so the WorldClient and PositionLightData arguments widen
     * to match exactly.
     */
    private static MethodType getGeneratorType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorTileEntity.class, parameters);
    }

    /**
     * Cell 5. It is the first template read in onReceive, and its result is passed as the position
     * argument to getGenerator.
     */
    private static PositionLightData getTemplate(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the nine template reads, cells 5, 10, 12, 14, 21, 24, 25, 31 and 39. Each still
     * links its own site.
     */
    private static MethodType templateType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(PositionLightData.class, parameters);
    }

    /**
     * Cell 6. The boolean is a primitive in the type, so it must be passed as boolean, not
     * Boolean, for invokeExact to match.
     */
    private static GeneratorBlockData getBlockData(Object receiver, boolean flag, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getBlockDataType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, flag, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The Boolean.TYPE slot is the primitive boolean parameter used by getBlockData.
     */
    private static MethodType getBlockDataType() {
        Class<?>[] parameters = new Class[]{Object.class, Boolean.TYPE, Long.TYPE, Long.TYPE};
        return MethodType.methodType(GeneratorBlockData.class, parameters);
    }

    /**
     * Cell 7. The invocation has no cast, so invokeExact sees a void return, which matches
     * generateType. The second parameter is typed GeneratorBlockData rather than Object.
     */
    private static void generate(Object generator, GeneratorBlockData data, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", generateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(generator, data, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void.TYPE here and the uncast call in generate must stay in step.
     */
    private static MethodType generateType() {
        Class<?>[] parameters = new Class[]{Object.class, GeneratorBlockData.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 8. It has nine parameters: world, x, y, z, block, meta and flags, then the two keys.
     * The boolean result is returned but discarded by onReceive.
     */
    private static boolean setBlockState(Object world, int x, int y, int z, Object block, int meta, int flags, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setBlockStateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, block, meta, flags, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The block is typed Object here, so the Block from getBlock widens to match. The three
     * coordinate ints, meta and flags must stay primitive int.
     */
    private static MethodType setBlockStateType() {
        Class<?>[] parameters = new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Integer.TYPE,
            Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Cell 9. It reads an int from the template for the x argument of setBlockState.
     */
    private static int getX(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the four int reads, cells 9, 11, 13 and 16.
     */
    private static MethodType intType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Cell 10. It re-reads the template solely to feed getX.
     */
    private static PositionLightData getTemplateA(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 11. It reads y from the template; onReceive adds 1 to the result.
     */
    private static int getY(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 12. It re-reads the template solely to feed getY.
     */
    private static PositionLightData getTemplateB(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13. It reads z from the template for setBlockState.
     */
    private static int getZ(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 14. It re-reads the template solely to feed getZ.
     */
    private static PositionLightData getTemplateC(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 15. It reads the Block from the block data after generate has run.
     */
    private static Block getBlock(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getBlockType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The Block return type must match the cast in getBlock.
     */
    private static MethodType getBlockType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Block.class, parameters);
    }

    /**
     * Cell 16. It reads the int meta from the block data, right after the block.
     */
    private static int getMeta(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 17. It is used only for the null check that guards the inventory step.
     */
    private static ItemStack getStack(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the seven stack reads, cells 17, 20, 22, 27, 28, 32 and 40.
     */
    private static MethodType stackType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Cell 18. It takes the inventory as receiver and the stack as argument; onReceive ignores the
     * boolean result.
     */
    private static boolean addToInventory(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 18, 26 and 29: a receiver, one argument and a boolean result.
     */
    private static MethodType booleanPairType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Cell 19. It gets the InventoryPlayer from the player captured at the start of onReceive.
     */
    private static InventoryPlayer getInventory(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getInventoryType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }
        try {
            return (InventoryPlayer) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The InventoryPlayer return type must match the cast in getInventory.
     */
    private static MethodType getInventoryType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(InventoryPlayer.class, parameters);
    }

    /**
     * Cell 20. It is the second stack read in onReceive, supplying the argument to addToInventory.
     */
    private static ItemStack getStackA(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 21. It backs the template() accessor.
     */
    private static PositionLightData getTemplateD(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 22. It backs the stack() accessor.
     */
    private static ItemStack getStackB(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(22, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 23. It supplies the flag that selects the equals path.
     */
    private static int readInt(long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(23, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 24. It reads this packet's template in equals.
     */
    private static PositionLightData getTemplateE(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(24, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 25. It reads the other packet's template in equals; the receiver is the already-cast
     * other.
     */
    private static PositionLightData getTemplateF(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(25, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 26. It compares two templates and is reached on both equals paths.
     */
    private static boolean templatesEqual(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(26, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 27. It reads this packet's stack in equals.
     */
    private static ItemStack getStackC(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(27, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 28. It reads the other packet's stack in equals.
     */
    private static ItemStack getStackD(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(28, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 29. It gives the final stack comparison in equals when this stack is non-null or the
     * flag is non-zero.
     */
    private static boolean stacksEqual(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(29, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 30. It supplies the flag that selects the null handling in hashCode, independent of the
     * equals flag in cell 23.
     */
    private static int readIntForHash(long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(30, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 31. It reads the template whose hashCode is combined first.
     */
    private static PositionLightData getTemplateG(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(31, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 32. It reads the stack whose hashCode is combined second.
     */
    private static ItemStack getStackE(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(32, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 33. It turns the finished StringBuilder into the toString result.
     */
    private static String buildString(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The String return type must match the cast in buildString.
     */
    private static MethodType stringType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 34. It is the last append in toString and receives an empty string.
     */
    private static StringBuilder appendEmpty(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by the five append helpers, cells 34 to 38. The StringBuilder receiver and the
     * argument are both typed Object.
     */
    private static MethodType appendType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 35. It appends the stack, which may be null.
     */
    private static StringBuilder appendStack(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36. It appends the second decoded literal, between the template and the stack.
     */
    private static StringBuilder appendSecond(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 37. It appends the template, right after the first literal.
     */
    private static StringBuilder appendTemplate(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 38. It is the first append, applied to the new StringBuilder with the first decoded
     * literal.
     */
    private static StringBuilder appendFirst(Object receiver, Object argument, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 39. It reads the template for toString.
     */
    private static PositionLightData getTemplateH(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            return (PositionLightData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 40. It reads the stack for toString.
     */
    private static ItemStack getStackF(Object receiver, long siteKey, long methodKey) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    // Lazily linked call sites, one cell per site; a failed link is kept and rethrown on each use
    private static final class CallSiteLinkage {
        /**
         * Holds a CallSite, or a MethodHandle for cell 1, and is null when linking failed.
         */
        final Object value;
        /**
         * Non-null only for a failed link; get throws it on every use.
         */
        final LinkageError error;

        /**
         * 41 slots, indices 0 through 40, each owned by exactly one helper above. Adding a helper
         * needs a new index and a larger array.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(41);

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only installs into an empty cell, and the cell is then read back. Racing
         * threads therefore all use the first stored result, even if their own attempt succeeded
         * where the stored one failed.
         */
        static CallSiteLinkage keep(int key, Object value, LinkageError error) {
            cells.compareAndSet(key, null, new CallSiteLinkage(value, error));
            return cells.get(key);
        }

        /**
         * A failed link is thrown here as the same error instance each time, never wrapped.
         */
        Object get() {
            if (error != null) {
                throw error;
            }

            return value;
        }

        /**
         * Runs the bootstrap with the caller's lookup, name and type, and accepts only a CallSite
         * whose target type equals the requested type.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // The result is checked only after the bootstrap method has run.
                Object value = bootstrap.invokeWithArguments(args);
                // A non-CallSite result throws here, and the catch below wraps it in
                // BootstrapMethodError.
                if (!(value instanceof CallSite)) throw new ClassCastException();
                // args[2] is the MethodType the helper asked for, so the target must match it
                // exactly; a mismatch is wrapped the same way.
                if (!((CallSite) value).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return value;
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Variant of site for a bootstrap that yields a value rather than a CallSite. The result
         * is passed through identity for the class in args[2], so it must be convertible to that
         * class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Rejects a bootstrap that takes fewer than two parameters or whose first
                // parameter is not a Lookup.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // identity(...).invoke adapts the bootstrap result to the requested class, for
                // example unboxing to a primitive when args[2] is one.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. A cause that already is one is returned as
         * is. Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException map
         * to their matching errors, and anything else becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            // Returning the cause directly keeps a nested linkage failure unwrapped.
            if (ex.getCause() instanceof LinkageError) return (LinkageError)ex.getCause();
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) linkageError = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException) linkageError = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException) linkageError = new NoSuchFieldError(ex.getMessage());
            // The cause is the exception's own cause when present, otherwise the exception itself,
            // so the reflective detail stays in the chain.
            linkageError.initCause(ex.getCause() == null ? ex : ex.getCause());
            return linkageError;
        }

        /**
         * T is erased, so the cast performs no runtime check and any Throwable, checked or not, is
         * thrown as it is. The RuntimeException return type lets callers write throw in front of
         * the call.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }
    }
}
