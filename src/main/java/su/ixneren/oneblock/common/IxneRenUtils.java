/*
 * Static helpers for Minecraft Forge generator blocks. They find GeneratorTileEntity instances at
 * world coordinates or stored positions, turn a generator into GeneratorBlockData or a
 * PositionData, mark and split item stacks, map a block to a Fluid and trace the player's line of
 * sight. The public methods send most of their game and collection calls through private wrappers.
 * Each wrapper links one call site on first use, through a bootstrap method on IxneRenBootstrap,
 * and then invokes its target with exact static types. The nested CallSiteLinker holds one slot
 * per wrapper, so a link is made once and a linkage failure is replayed on every later call. The
 * static initializer fills a two-entry table of encoded strings, which decodeString turns into
 * text lazily, and then runs the first linked call before any static method can execute.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.IFluidBlock;

import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.GenUtils.Shift;
import su.ixneren.oneblock.common.utils.ItemStackBlockFunction;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Final, with a constructor that always throws, so it is used only through its static members; the
 * two public static fields are non-final and open to any caller.
 */
public final class IxneRenUtils {

    public static Map<ItemStack, ItemStackBlockFunction> stackMap;
    public static boolean enabled;

    /**
     * Reads the flag first, then fetches the tile entity at (x, y + shift, z), where the shift
     * comes from the linked call on requiredTag; with a shift of 1 and y = 64 the lookup happens
     * at y = 65. The entity is returned, cast, when it is a GeneratorTileEntity, and the cast
     * branch is also taken whenever the flag is true; otherwise the result is null, which includes
     * the case where no tile entity exists there.
     */
    public static GeneratorTileEntity getGeneratorAt(IBlockAccess world, int x, int y, int z, Shift requiredTag) {
        // Each public method sets its own local long and passes it as the second long to every
        // wrapper it calls, while the first long differs from call to call; the targets receive
        // both values unchanged.
        long l = 30784810085580L;
        boolean flag = isEnabled(7801279326195449196L, l);
        TileEntity entity = findTileEntity(world, x, y + getOffset(requiredTag, 7834896613528504936L, l), z, 7824595803153749782L, l);
        if (flag || entity instanceof GeneratorTileEntity) {
            return (GeneratorTileEntity) entity;
        }
        return null;
    }

    /**
     * Same lookup, but the tag comes from the linked call in defaultRequiredTag, and the whole
     * search happens inside findGenerator's target, so this method applies no shift or type test
     * of its own.
     */
    public static GeneratorTileEntity getGeneratorAt(IBlockAccess world, int x, int y, int z) {
        long l = 49103267921725L;
        return findGenerator(world, x, y, z, defaultRequiredTag(9197044158790064670L, l), 9100587811133667260L, l);
    }

    /**
     * Reads x, y and z from the PositionData through three separate linked calls and hands them to
     * the tagless findGeneratorDefault; Java evaluates the arguments left to right, so the reads
     * happen in x, y, z order.
     */
    public static GeneratorTileEntity getGenerator(IBlockAccess world, PositionData offset) {
        long l = 1015348026418L;
        return findGeneratorDefault(world, getOffsetX(offset, 6651610879952804746L, l), getOffsetY(offset, 6722457401717548731L, l),
                getOffsetZ(offset, 6659754226073569472L, l), 6692297500296363423L, l);
    }

    /**
     * Like the two-argument form, but the caller's requiredTag is forwarded untouched as the tag
     * of lookupGenerator, and the coordinate reads go through their own cells (12 to 14), separate
     * from those of the tagless form.
     */
    public static GeneratorTileEntity getGenerator(IBlockAccess world, PositionData offset, Shift requiredTag) {
        long l = 36405199614657L;
        return lookupGenerator(world, readOffsetX(offset, -5567463804612299399L, l), readOffsetY(offset, -5496125940719613880L, l),
                readOffsetZ(offset, -5575717063314545101L, l), requiredTag, -5496707317905360320L, l);
    }

    /**
     * Boolean form of the tagged lookup, without its flag: it is true only when the tile entity at
     * the shifted height is a GeneratorTileEntity, and instanceof turns a missing (null) tile
     * entity into false.
     */
    public static boolean isGeneratorAt(IBlockAccess world, int x, int y, int z, Shift requiredTag) {
        long l = 109188423877203L;
        return getWorldTile(world, x, y + getConfigOffset(requiredTag, 154349737348457719L, l), z, 146917692378364297L, l) instanceof GeneratorTileEntity;
    }

    /**
     * Delegates the whole check to checkGeneratorAt, with a tag from checkRequiredTag; unlike
     * isGeneratorAt, no height shift is applied here before the call.
     */
    public static boolean isTargetAt(IBlockAccess world, int x, int y, int z) {
        long l = 53283768199135L;
        return checkGeneratorAt(world, x, y, z, checkRequiredTag(7440063345560339196L, l), 7446233031978926387L, l);
    }

    /**
     * Chooses between two conversions. With the flag false, a true answer from hasBlockData for
     * the generator's queue yields null, and a false answer lets useServerSide pick the branch.
     * With the flag true, hasBlockData alone picks it and useServerSide is ignored. A true choice
     * converts the queue from getTemplate through toData; a false choice converts the one from
     * getTemplateOther through toDataOther. For example, the flag false, hasBlockData false and
     * useServerSide true lead to toData.
     */
    public static GeneratorBlockData toBlockData(GeneratorTileEntity generator, boolean useServerSide) {
        long l = 39624785169384L;
        boolean flag = isBlockDataEnabled(-8401595119157929400L, l);
        boolean result = hasBlockData(getBlockTemplate(generator, -8468779774882443510L, l), -8454803143958411454L, l);
        if (!flag) {
            if (result) {
                return null;
            }
            result = useServerSide;
        }
        if (result) {
            // All three queue reads pass the same first long, yet each uses its own cell, so each
            // is linked and cached on its own.
            return toData(getTemplate(generator, -8468779774882443510L, l), -8381098466578740756L, l);
        }
        return toDataOther(getTemplateOther(generator, -8468779774882443510L, l), -8419876753675151951L, l);
    }

    /**
     * Builds a PositionData from the generator's world. The world is read first, then its
     * WorldProvider, and the provider's dimension id becomes the first constructor argument,
     * followed by the generator's x, y and z.
     */
    public static PositionData toTemplate(GeneratorTileEntity generator) {
        long l = 30144140981106L;
        return new PositionData(getDimensionId(getProvider(getWorld(generator, -5615623926959341129L, l), -5492005799186990307L, l),
                -5486501900488370396L, l), getPosX(generator, -5487860656221987074L, l), getPosY(generator, -5501279764335440125L, l),
                getPosZ(generator, -5511444145860904322L, l));
    }

    /**
     * Sets a boolean entry to true in the stack's NBT compound and then writes the compound back
     * with setTag. A new empty compound is created only when the flag is false and the stack holds
     * none. The key comes from decodeString at call time, so the first call also fills that cache
     * slot.
     */
    public static void markStack(ItemStack stack) {
        long l = 55498278883758L;
        boolean flag = hasTag(-3377242664035172338L, l);
        NBTTagCompound tag = getTag(stack, -3446609424047106631L, l);
        if (!flag && tag == null) {
            tag = new NBTTagCompound();
        }
        setBoolean(tag, decodeString(1288549170 - (char) -23431, 1288549170 - 18028, (int) l), true, -3326317094980637782L, l);
        // The write-back is what attaches a newly created compound, which the stack did not hold
        // before this call.
        setTag(stack, tag, -3365873190232913369L, l);
    }

    /**
     * Maps the block held in the data to a Fluid. With the flag false, the checks run in order: an
     * IFluidBlock yields its own fluid; a BlockLiquid whose material matches defaultMaterial
     * yields defaultFluid; one matching defaultMaterialAlt yields defaultFluidAlt; anything else
     * gives null. With the flag true, the IFluidBlock test alone decides whether the material step
     * runs, and then only the first comparison is made, leading to defaultFluidAlt or null.
     */
    public static Fluid getFluid(GeneratorBlockData data) {
        long l = 22966204801171L;
        Block blockType = getBlock(data, -6910067822878828914L, l);
        boolean flag = isFluidEnabled(-6909444136933543629L, l);
        // Stays null unless the last branch assigns it, which makes it the result for every block
        // that matches nothing.
        Fluid fluid = null;
        boolean matches = blockType instanceof IFluidBlock;
        if (!flag) {
            if (matches) {
                return getFluidBlock((IFluidBlock) blockType, -6899732471683942264L, l);
            }
            matches = blockType instanceof BlockLiquid;
        }
        if (!matches) {
            return fluid;
        }
        // The material is read only after the block has passed a type test, so blocks that fail it
        // never reach getMaterial.
        Material blockMaterial = getMaterial(blockType, -6889399555337193355L, l);
        matches = isMaterial(blockMaterial, defaultMaterial(-6893965325049142524L, l), -6782658463903489143L, l);
        if (!flag) {
            if (matches) {
                return defaultFluid(-6775161394716649082L, l);
            }
            // isMaterialAlt passes the same first long as isMaterial but uses its own cell, so the
            // two comparisons are linked separately.
            matches = isMaterialAlt(blockMaterial, defaultMaterialAlt(-6885236220844018576L, l), -6782658463903489143L, l);
        }
        if (matches) {
            fluid = defaultFluidAlt(-6805586996246551064L, l);
        }
        return fluid;
    }

    /**
     * The body is empty, but calling it still forces class initialization, which runs the static
     * block if it has not run yet. A non-Error exception thrown there surfaces as
     * ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static void initialize() {}

    /**
     * Breaks a stack into pieces no larger than maxStackSize, which is read once before the loop.
     * On each pass it copies the source, sets the copy to maxStackSize, adds the copy to the
     * result and reduces the source; the loop ends when getStackCount is no longer above the
     * maximum. The source stack is changed in place. With both size reads at 150 and a maximum of
     * 64, the pieces are 64 and 64, and the source, now 22, is appended last.
     */
    public static List<ItemStack> splitStack(ItemStack stack) {
        long l = 14362385077183L;
        boolean flag = isSplitEnabled(5994467959811949087L, l);
        List<ItemStack> result = new ArrayList<ItemStack>();
        int maxStackSize = getStackSize(stack, 5969024143943537161L, l);
        while (getStackCount(stack, 5924474166909621896L, l) > maxStackSize) {
            ItemStack copy = copyStack(stack, 5989855488406381741L, l);
            setStackSize(copy, maxStackSize, 5924474166909621896L, l);
            addToList(result, copy, 5960260605275410014L, l);
            // The new source size is the value from getStackLimit minus maxStackSize;
            // getStackCount, getStackLimit and both setters pass the same first long but keep
            // separate cells.
            shrinkStack(stack, getStackLimit(stack, 5924474166909621896L, l) - maxStackSize, 5924474166909621896L, l);
            // When the flag is true, only the first piece is returned, and the source keeps
            // whatever the single reduction left.
            if (flag) {
                return result;
            }
        }
        // The source stack is appended as the last element; this step is skipped when the flag is
        // true or when maxStackSize is zero or negative.
        if (flag || maxStackSize <= 0) {
            return result;
        }
        addRemainder(result, stack, 5960260605275410014L, l);
        return result;
    }

    /**
     * Casts a fixed-length line of sight from the player's eyes. The start point is the player
     * position raised by the eye height. The end point adds the look vector, scaled by reach, to
     * the start: with eyes at (10, 65.6, 20) and a look vector of (0, 0, 1), the end is (10, 65.6,
     * 25). With the flag true, the trace result is returned as is. Otherwise it is returned only
     * when it is non-null and its hit type equals the value from missType, and null is returned in
     * every other case.
     */
    public static MovingObjectPosition rayTrace(EntityPlayer player) {
        long l = 95022748497654L;
        boolean flag = isRayEnabled(8537131255953254230L, l);
        double reach = 5.0;
        Vec3 eyes = makeVec(getPlayerX(player, 8536432030030890887L, l),
                getPlayerY(player, 8517224265064193391L, l) + getEyeHeight(player, 8644857314433295899L, l),
                getPlayerZ(player, 8543552683214710349L, l), 8636408383937797066L, l);
        Vec3 look = getLookVec(player, 8610613903248449845L, l);
        // end = eyes + look × reach, component by component; the multiplication happens here, and
        // addVec only adds the offsets.
        Vec3 end = addVec(eyes, getVecX(look, 8611187421786122654L, l) * reach, getVecY(look, 8614447441988846335L, l) * reach,
                getVecZ(look, 8547305738078058383L, l) * reach, 8505365835787994762L, l);
        MovingObjectPosition trace = rayTraceBlocks(getPlayerWorld(player, 8635876070331031870L, l), eyes, end,
                8621231493184347406L, l);
        if (flag) {
            return trace;
        }
        // The null test comes first, so getHitType never receives a null trace; when the
        // comparison fails, control falls through to the null return.
        if (trace != null && getHitType(trace, 8527193591420827202L, l) == missType(8634144473453973461L, l)) {
            return trace;
        }
        if (flag) {
            int counter = getCounter(8640206133009299024L, l);
            counter++;
            setCounter(counter, 8640206133009299024L, l);
        }
        return null;
    }

    /**
     * Throws on every call, including calls from inside the class or through reflection, so no
     * instance can exist; the exception message comes from decodeString.
     */
    private IxneRenUtils() {
        long l = 36921381190639L;
        throw new UnsupportedOperationException(decodeString(-1842319920 - -14121, 1842319920 - 27620, (int) l));
    }

    /**
     * Encoded entries set by the static block; decodeString reads an entry at the same index it
     * uses in decoded.
     */
    private static final String[] strings;
    /**
     * Lazy cache parallel to strings, where a null slot means the entry has not been decoded yet;
     * it has two slots, so any index used with it must be 0 or 1.
     */
    private static final String[] decoded;

    // Decrypts an entry of the string table on first use and caches it.
    private static String decodeString(int encodedIndex, int encodedXorKey, int objectXorKey) {
        // The index is the low 16 bits of the first and third arguments XORed with a fixed mask,
        // so callers must pass values that combine to a slot of the two-entry table; any other
        // result throws ArrayIndexOutOfBoundsException.
        int cacheIndex = ((encodedIndex ^ objectXorKey ^ 0xffffdf17) & 0xffff);
        // Each slot is decoded at most once per thread that sees it empty. Two threads arriving
        // together may both decode it, but both store an equal interned string, so the cached
        // value is the same either way.
        if (decoded[cacheIndex] == null) {
            char[] chars = strings[cacheIndex].toCharArray();
            int seed;
            // The low byte of the entry's first char picks a per-entry seed from a fixed 256-way
            // table, with the default covering the one value not listed. The entry must therefore
            // hold at least one char. The seed is subtracted from both starting masks below.
            switch (chars[0] & 0xff) {
                case 0x00: seed = 89; break;
                case 0x01: seed = 181; break;
                case 0x02: seed = 163; break;
                case 0x03: seed = 91; break;
                case 0x04: seed = 19; break;
                case 0x05: seed = 235; break;
                case 0x06: seed = 249; break;
                case 0x07: seed = 153; break;
                case 0x08: seed = 151; break;
                case 0x09: seed = 115; break;
                case 0x0a: seed = 23; break;
                case 0x0b: seed = 1; break;
                case 0x0c: seed = 210; break;
                case 0x0d: seed = 160; break;
                case 0x0e: seed = 52; break;
                case 0x0f: seed = 244; break;
                case 0x10: seed = 197; break;
                case 0x11: seed = 103; break;
                case 0x12: seed = 124; break;
                case 0x13: seed = 24; break;
                case 0x14: seed = 31; break;
                case 0x15: seed = 148; break;
                case 0x16: seed = 178; break;
                case 0x17: seed = 2; break;
                case 0x18: seed = 149; break;
                case 0x19: seed = 173; break;
                case 0x1a: seed = 26; break;
                case 0x1b: seed = 229; break;
                case 0x1c: seed = 75; break;
                case 0x1d: seed = 212; break;
                case 0x1e: seed = 137; break;
                case 0x1f: seed = 99; break;
                case 0x20: seed = 162; break;
                case 0x21: seed = 248; break;
                case 0x22: seed = 186; break;
                case 0x23: seed = 129; break;
                case 0x24: seed = 224; break;
                case 0x25: seed = 187; break;
                case 0x26: seed = 204; break;
                case 0x27: seed = 55; break;
                case 0x28: seed = 80; break;
                case 0x29: seed = 232; break;
                case 0x2a: seed = 95; break;
                case 0x2b: seed = 100; break;
                case 0x2c: seed = 131; break;
                case 0x2d: seed = 140; break;
                case 0x2e: seed = 0; break;
                case 0x2f: seed = 218; break;
                case 0x30: seed = 150; break;
                case 0x31: seed = 3; break;
                case 0x32: seed = 216; break;
                case 0x33: seed = 105; break;
                case 0x34: seed = 44; break;
                case 0x35: seed = 108; break;
                case 0x36: seed = 171; break;
                case 0x37: seed = 199; break;
                case 0x38: seed = 40; break;
                case 0x39: seed = 166; break;
                case 0x3a: seed = 242; break;
                case 0x3b: seed = 76; break;
                case 0x3c: seed = 18; break;
                case 0x3d: seed = 190; break;
                case 0x3e: seed = 205; break;
                case 0x3f: seed = 16; break;
                case 0x40: seed = 144; break;
                case 0x41: seed = 74; break;
                case 0x42: seed = 17; break;
                case 0x43: seed = 50; break;
                case 0x44: seed = 209; break;
                case 0x45: seed = 127; break;
                case 0x46: seed = 64; break;
                case 0x47: seed = 217; break;
                case 0x48: seed = 10; break;
                case 0x49: seed = 8; break;
                case 0x4a: seed = 32; break;
                case 0x4b: seed = 81; break;
                case 0x4c: seed = 198; break;
                case 0x4d: seed = 4; break;
                case 0x4e: seed = 49; break;
                case 0x4f: seed = 254; break;
                case 0x50: seed = 233; break;
                case 0x51: seed = 202; break;
                case 0x52: seed = 200; break;
                case 0x53: seed = 33; break;
                case 0x54: seed = 109; break;
                case 0x55: seed = 111; break;
                case 0x56: seed = 121; break;
                case 0x57: seed = 69; break;
                case 0x58: seed = 84; break;
                case 0x59: seed = 57; break;
                case 0x5a: seed = 225; break;
                case 0x5b: seed = 201; break;
                case 0x5c: seed = 116; break;
                case 0x5d: seed = 67; break;
                case 0x5e: seed = 28; break;
                case 0x5f: seed = 104; break;
                case 0x60: seed = 253; break;
                case 0x61: seed = 179; break;
                case 0x62: seed = 227; break;
                case 0x63: seed = 191; break;
                case 0x64: seed = 107; break;
                case 0x65: seed = 174; break;
                case 0x66: seed = 157; break;
                case 0x67: seed = 96; break;
                case 0x68: seed = 156; break;
                case 0x69: seed = 180; break;
                case 0x6a: seed = 101; break;
                case 0x6b: seed = 48; break;
                case 0x6c: seed = 142; break;
                case 0x6d: seed = 119; break;
                case 0x6e: seed = 120; break;
                case 0x6f: seed = 145; break;
                case 0x70: seed = 231; break;
                case 0x71: seed = 176; break;
                case 0x72: seed = 90; break;
                case 0x73: seed = 53; break;
                case 0x74: seed = 251; break;
                case 0x75: seed = 126; break;
                case 0x76: seed = 27; break;
                case 0x77: seed = 122; break;
                case 0x78: seed = 6; break;
                case 0x79: seed = 195; break;
                case 0x7a: seed = 82; break;
                case 0x7b: seed = 118; break;
                case 0x7c: seed = 54; break;
                case 0x7d: seed = 72; break;
                case 0x7e: seed = 47; break;
                case 0x7f: seed = 147; break;
                case 0x80: seed = 185; break;
                case 0x81: seed = 237; break;
                case 0x82: seed = 14; break;
                case 0x83: seed = 36; break;
                case 0x84: seed = 68; break;
                case 0x85: seed = 51; break;
                case 0x86: seed = 133; break;
                case 0x87: seed = 12; break;
                case 0x88: seed = 113; break;
                case 0x89: seed = 252; break;
                case 0x8a: seed = 134; break;
                case 0x8b: seed = 41; break;
                case 0x8c: seed = 70; break;
                case 0x8d: seed = 97; break;
                case 0x8e: seed = 45; break;
                case 0x8f: seed = 98; break;
                case 0x90: seed = 35; break;
                case 0x91: seed = 42; break;
                case 0x92: seed = 38; break;
                case 0x93: seed = 11; break;
                case 0x94: seed = 223; break;
                case 0x95: seed = 208; break;
                case 0x96: seed = 93; break;
                case 0x97: seed = 220; break;
                case 0x98: seed = 25; break;
                case 0x99: seed = 192; break;
                case 0x9a: seed = 239; break;
                case 0x9b: seed = 83; break;
                case 0x9c: seed = 123; break;
                case 0x9d: seed = 196; break;
                case 0x9e: seed = 241; break;
                case 0x9f: seed = 193; break;
                case 0xa0: seed = 60; break;
                case 0xa1: seed = 141; break;
                case 0xa2: seed = 207; break;
                case 0xa3: seed = 21; break;
                case 0xa4: seed = 61; break;
                case 0xa5: seed = 167; break;
                case 0xa6: seed = 177; break;
                case 0xa7: seed = 43; break;
                case 0xa8: seed = 128; break;
                case 0xa9: seed = 114; break;
                case 0xaa: seed = 194; break;
                case 0xab: seed = 66; break;
                case 0xac: seed = 215; break;
                case 0xad: seed = 247; break;
                case 0xae: seed = 22; break;
                case 0xaf: seed = 172; break;
                case 0xb0: seed = 183; break;
                case 0xb1: seed = 15; break;
                case 0xb2: seed = 164; break;
                case 0xb3: seed = 29; break;
                case 0xb4: seed = 9; break;
                case 0xb5: seed = 112; break;
                case 0xb6: seed = 243; break;
                case 0xb7: seed = 102; break;
                case 0xb8: seed = 71; break;
                case 0xb9: seed = 106; break;
                case 0xba: seed = 58; break;
                case 0xbb: seed = 213; break;
                case 0xbc: seed = 226; break;
                case 0xbd: seed = 79; break;
                case 0xbe: seed = 85; break;
                case 0xbf: seed = 46; break;
                case 0xc0: seed = 73; break;
                case 0xc1: seed = 20; break;
                case 0xc2: seed = 219; break;
                case 0xc3: seed = 7; break;
                case 0xc4: seed = 132; break;
                case 0xc5: seed = 234; break;
                case 0xc6: seed = 135; break;
                case 0xc7: seed = 211; break;
                case 0xc8: seed = 143; break;
                case 0xc9: seed = 39; break;
                case 0xca: seed = 13; break;
                case 0xcb: seed = 165; break;
                case 0xcc: seed = 236; break;
                case 0xcd: seed = 214; break;
                case 0xce: seed = 59; break;
                case 0xcf: seed = 94; break;
                case 0xd0: seed = 240; break;
                case 0xd1: seed = 246; break;
                case 0xd2: seed = 222; break;
                case 0xd3: seed = 169; break;
                case 0xd4: seed = 170; break;
                case 0xd5: seed = 250; break;
                case 0xd6: seed = 56; break;
                case 0xd7: seed = 88; break;
                case 0xd8: seed = 63; break;
                case 0xd9: seed = 86; break;
                case 0xda: seed = 221; break;
                case 0xdb: seed = 161; break;
                case 0xdc: seed = 188; break;
                case 0xdd: seed = 30; break;
                case 0xde: seed = 159; break;
                case 0xdf: seed = 117; break;
                case 0xe0: seed = 34; break;
                case 0xe1: seed = 206; break;
                case 0xe2: seed = 5; break;
                case 0xe3: seed = 189; break;
                case 0xe4: seed = 37; break;
                case 0xe5: seed = 255; break;
                case 0xe6: seed = 136; break;
                case 0xe7: seed = 155; break;
                case 0xe8: seed = 110; break;
                case 0xe9: seed = 139; break;
                case 0xea: seed = 245; break;
                case 0xeb: seed = 175; break;
                case 0xec: seed = 238; break;
                case 0xed: seed = 62; break;
                case 0xee: seed = 65; break;
                case 0xef: seed = 125; break;
                case 0xf0: seed = 154; break;
                case 0xf1: seed = 203; break;
                case 0xf2: seed = 228; break;
                case 0xf3: seed = 230; break;
                case 0xf4: seed = 152; break;
                case 0xf5: seed = 77; break;
                case 0xf6: seed = 130; break;
                case 0xf7: seed = 146; break;
                case 0xf8: seed = 158; break;
                case 0xf9: seed = 87; break;
                case 0xfa: seed = 138; break;
                case 0xfb: seed = 184; break;
                case 0xfc: seed = 182; break;
                case 0xfd: seed = 168; break;
                case 0xfe: seed = 78; break;
                default: seed = 92; break;
            }
            // The second and third arguments are XORed together; the low byte of the result starts
            // the mask for even positions, and the next byte starts the mask for odd positions.
            int tableSelector = encodedXorKey ^ objectXorKey;
            int maskA = (tableSelector & 0xff) - seed;
            // Brings a negative difference back into 0..255: a low byte of 10 with a seed of 30
            // gives -20, which becomes 236.
            if (maskA < 0) maskA += 256;
            int maskB = ((tableSelector & 0xffff) >>> 8) - seed;
            if (maskB < 0) maskB += 256;
            // Even and odd positions use two independent running masks, each of which advances
            // only on its own positions.
            for (int i = 0; i < chars.length; ++i) {
                switch (i % 2) {
                    case 0:
                        chars[i] ^= maskA;
                        // After the XOR, the mask is rotated right by 3 within 8 bits, XORed with
                        // the char just produced and cut back to 8 bits. For a mask of 8 the
                        // rotation gives 1, since 8 >>> 3 is 1, 8 << 5 is 256 and 257 & 0xff is 1.
                        // Because each mask depends on the previous output, the chars must be
                        // processed strictly in order.
                        maskA = ((maskA >>> 3) | (maskA << 5)) ^ chars[i];
                        maskA &= 0xff;
                        break;
                    case 1:
                        chars[i] ^= maskB;
                        maskB = ((maskB >>> 3) | (maskB << 5)) ^ chars[i];
                        maskB &= 0xff;
                        break;
                }
            }
            // The result is interned, so equal decoded strings share one instance; that makes two
            // racing threads store identical references.
            decoded[cacheIndex] = new String(chars).intern();
        }
        return decoded[cacheIndex];
    }

    // Unpacks the encrypted string table, then runs the linked static setup.
    static {
        // Passed as the second long to initCache at the end of the block.
        long key = 75219249150918L;
        String[] table = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk has a fixed length of nine chars; each later chunk is preceded by a
        // single char that gives its length.
        char chunkLength = '\t';
        // Starts at -1, so the increment at the top of the loop lands on 0 for the first chunk
        // and, for later chunks, steps past the length char.
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Each char is XORed with a mask that cycles through seven values according to its
                // position inside the chunk, and the cycle restarts at 0 for every chunk.
                switch (index % 7) {
                    case 0: mask = 21; break;
                    case 1: mask = 28; break;
                    case 2: mask = 50; break;
                    case 3: mask = 95; break;
                    case 4: mask = 86; break;
                    case 5: mask = 10; break;
                    default: mask = 56; break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            // Each chunk becomes one entry of the two-slot table, so the packed text can hold at
            // most two chunks.
            table[count++] = new String(chars).intern();
            // offset now points to the char after the chunk; if that position is still inside the
            // packed text, the char there is the length of the next chunk.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        // Both tables are assigned before initCache runs, so any decodeString call reached during
        // that linked call finds them in place.
        strings = table;
        decoded = new String[2];
        // Runs the linked call in cell 0 with a fresh HashMap and two longs; because this runs
        // inside class initialization, a failure here leaves the class unusable.
        initCache(new HashMap<>(), 4236824555886585800L, key);
    }

    /**
     * Links cell 0 through the bootstrap method on first use, then invokes the target with exactly
     * (Map, long, long) returning void. A LinkageError raised while linking is stored in the cell,
     * so every later call rethrows it. Any Throwable from the target itself, checked or not, is
     * rethrown unchanged by pass.
     */
    private static void initCache(Map map, long k0, long k1) {
        // Reading the cell first means that once any thread has stored an entry, later calls skip
        // linking and the bootstrap lookup entirely.
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", initCacheType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(map, k0, k1);
        } catch (Throwable thrown) {
            // pass rethrows without wrapping; the throw keyword only satisfies the compiler,
            // because pass never returns normally.
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Finds, once, a static method on IxneRenBootstrap with the (Lookup, String,
     * MethodType)CallSite shape and caches it in cell 1. A ReflectiveOperationException from
     * findStatic is turned into the matching LinkageError by failure and cached. Every wrapper
     * whose own cell is still empty then gets that error from get, catches it as a LinkageError
     * and stores it in its own cell.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The usual bootstrap method shape: the lookup, the call name and the requested call-site type
     * go in, and a CallSite comes out. site relies on this order when it reads the requested type
     * from position 2.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Must match initCache's invokeExact call exactly: Map, long and long, returning void. Any
     * other static argument type would raise WrongMethodTypeException when the call is invoked.
     */
    private static MethodType initCacheType() {
        Class<?>[] parameters = {Map.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2, a (long, long)boolean site; in getGeneratorAt its result decides whether the cast
     * branch is taken without the type test.
     */
    private static boolean isEnabled(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Shared by the six flag wrappers that take only the two longs and return boolean, in cells 2,
     * 20, 33, 38, 47 and 56.
     */
    private static MethodType booleanLongLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 3. The world is typed Object rather than IBlockAccess, because invokeExact needs the
     * static argument types to equal the site's declared parameter types exactly.
     */
    private static TileEntity findTileEntity(Object world, int x, int y, int z, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tileEntityType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Used by cells 3 and 16; the two tile reads share the type but are linked and cached
     * separately.
     */
    private static MethodType tileEntityType() {
        Class<?>[] parameters = {Object.class, int.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(TileEntity.class, parameters);
    }

    /**
     * Cell 4; turns the Shift passed in by getGeneratorAt into the int that is added to y.
     */
    private static int getOffset(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * The (Object, long, long)int shape shared by the shift, coordinate, position, dimension and
     * stack-size reads. The (int) cast on the invokeExact result is what makes the call's return
     * type int.
     */
    private static MethodType objectLongLongIntType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 5; the tag parameter is typed Object to match the site, even though its caller always
     * passes a Shift.
     */
    private static GeneratorTileEntity findGenerator(Object world, int x, int y, int z, Object tag, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorAtType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (GeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, tag, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Shared by cells 5 and 11; checkGeneratorAt uses the same parameters but returns boolean, so
     * it has its own type.
     */
    private static MethodType generatorAtType() {
        Class<?>[] parameters = {Object.class, int.class, int.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorTileEntity.class, parameters);
    }

    /**
     * Cell 6; supplies the Shift that the three-coordinate getGeneratorAt passes on to
     * findGenerator.
     */
    private static Shift defaultRequiredTag(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(6, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", requiredTagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(6, null, error);
            }
        }
        try {
            return (Shift) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * The shape of the three Shift suppliers in cells 6, 15 and 19.
     */
    private static MethodType requiredTagType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Shift.class, parameters);
    }

    /**
     * Cell 7; the tagless generator lookup behind getGenerator(world, offset).
     */
    private static GeneratorTileEntity findGeneratorDefault(Object world, int x, int y, int z, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(7, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(7, null, error);
            }
        }
        try {
            return (GeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Same parameters as tileEntityType but with a GeneratorTileEntity return, so the plain tile
     * reads cannot reuse it.
     */
    private static MethodType generatorType() {
        Class<?>[] parameters = {Object.class, int.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(GeneratorTileEntity.class, parameters);
    }

    /**
     * Cell 8; the x read for the tagless getGenerator. Cells 8 to 10 share one type, but each has
     * its own link.
     */
    private static int getOffsetX(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(8, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(8, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 9; the y read, evaluated between the x and z reads.
     */
    private static int getOffsetY(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(9, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 10; the z read, the last of the three coordinate arguments.
     */
    private static int getOffsetZ(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(10, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 11; the tagged lookup used by getGenerator(world, offset, requiredTag), which receives
     * the caller's Shift unchanged.
     */
    private static GeneratorTileEntity lookupGenerator(Object world, int x, int y, int z, Object tag, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(11, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorAtType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(11, null, error);
            }
        }
        try {
            return (GeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, tag, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 12; together with cells 13 and 14 it mirrors cells 8 to 10 for the tagged getGenerator,
     * so each group keeps its own cached links.
     */
    private static int readOffsetX(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(12, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(12, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 13; the y read for the tagged form.
     */
    private static int readOffsetY(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(13, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(13, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 14; the z read for the tagged form.
     */
    private static int readOffsetZ(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(14, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(14, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 15; a Shift supplier with the same shape as cells 6 and 19.
     */
    private static Shift positionRequiredTag(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(15, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", requiredTagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(15, null, error);
            }
        }
        try {
            return (Shift) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 16; the tile read behind isGeneratorAt, separate from cell 3, so each public lookup
     * keeps its own linked target.
     */
    private static TileEntity getWorldTile(Object world, int x, int y, int z, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(16, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tileEntityType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(16, null, error);
            }
        }
        try {
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 17; yields the y shift that isGeneratorAt derives from its requiredTag.
     */
    private static int getConfigOffset(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(17, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 18; performs the whole presence check for isTargetAt, whose answer comes straight from
     * the target.
     */
    private static boolean checkGeneratorAt(Object world, int x, int y, int z, Object tag, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(18, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanGeneratorAtType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(18, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, tag, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType booleanGeneratorAtType() {
        Class<?>[] parameters = {Object.class, int.class, int.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 19; the Shift passed to checkGeneratorAt.
     */
    private static Shift checkRequiredTag(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(19, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", requiredTagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(19, null, error);
            }
        }
        try {
            return (Shift) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 20; the flag that decides in toBlockData whether hasBlockData alone picks the branch.
     */
    private static boolean isBlockDataEnabled(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(20, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 21; tests the queue returned by getBlockTemplate.
     */
    private static boolean hasBlockData(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(21, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType booleanObjectLongLongType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 22; reads the GenQueue that toBlockData tests before it chooses a branch.
     */
    private static GenQueue getBlockTemplate(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(22, null, error);
            }
        }
        try {
            return (GenQueue) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Shared by the three queue reads in cells 22, 24 and 26.
     */
    private static MethodType templateType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GenQueue.class, parameters);
    }

    /**
     * Cell 23; converts the queue from cell 24 when toBlockData takes its true branch.
     */
    private static GeneratorBlockData toData(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", blockDataType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(23, null, error);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType blockDataType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorBlockData.class, parameters);
    }

    /**
     * Cell 24; the queue that feeds the true branch.
     */
    private static GenQueue getTemplate(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(24, null, error);
            }
        }
        try {
            return (GenQueue) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 25; the false-branch conversion, fed by cell 26.
     */
    private static GeneratorBlockData toDataOther(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(25, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", blockDataType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(25, null, error);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 26; the queue that feeds the false branch.
     */
    private static GenQueue getTemplateOther(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(26, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(26, null, error);
            }
        }
        try {
            return (GenQueue) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 27; the last step of the world → provider → dimension id chain in toTemplate.
     */
    private static int getDimensionId(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(27, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 28; receives the World from cell 29, typed as Object.
     */
    private static WorldProvider getProvider(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(28, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", providerType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(28, null, error);
            }
        }
        try {
            return (WorldProvider) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType providerType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(WorldProvider.class, parameters);
    }

    /**
     * Cell 29; the generator's world, which is the first call toTemplate makes.
     */
    private static World getWorld(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(29, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", worldType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(29, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Also used by cell 68 to get the player's world in rayTrace.
     */
    private static MethodType worldType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(World.class, parameters);
    }

    /**
     * Cell 30; the generator x for toTemplate. Cells 30 to 32 run after the dimension chain,
     * because constructor arguments are evaluated left to right.
     */
    private static int getPosX(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(30, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(30, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 31; the generator y.
     */
    private static int getPosY(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(31, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(31, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 32; the generator z, the last constructor argument.
     */
    private static int getPosZ(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(32, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(32, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 33; the flag in markStack that, when true, keeps a missing compound from being replaced
     * by a new one.
     */
    private static boolean hasTag(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(33, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(33, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 34; the stack's current compound, where markStack treats a null result as no compound.
     */
    private static NBTTagCompound getTag(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(34, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", tagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(34, null, error);
            }
        }
        try {
            return (NBTTagCompound) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType tagType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(NBTTagCompound.class, parameters);
    }

    /**
     * Cell 35; the key is typed Object so the call matches (Object, Object, boolean, long,
     * long)void exactly, and markStack always passes true as the value.
     */
    private static void setBoolean(Object tag, Object key, boolean value, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(35, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", setBooleanType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(35, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(tag, key, value, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType setBooleanType() {
        Class<?>[] parameters = {Object.class, Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 36; stores the compound back on the stack as the last step of markStack.
     */
    private static void setTag(Object stack, Object tag, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(36, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", setTagType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stack, tag, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType setTagType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 37; the block that getFluid classifies.
     */
    private static Block getBlock(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(37, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", blockType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(37, null, error);
            }
        }
        try {
            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType blockType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Block.class, parameters);
    }

    /**
     * Cell 38; the flag that switches getFluid between its full check order and its shortened one.
     */
    private static boolean isFluidEnabled(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(38, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(38, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 39; the fluid an IFluidBlock reports, which getFluid returns directly.
     */
    private static Fluid getFluidBlock(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(39, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", fluidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(39, null, error);
            }
        }
        try {
            return (Fluid) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType fluidType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Fluid.class, parameters);
    }

    /**
     * Cell 40; read once and reused for both material comparisons.
     */
    private static Material getMaterial(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(40, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", materialType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(40, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType materialType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Material.class, parameters);
    }

    /**
     * Cell 41; the first material comparison, against defaultMaterial.
     */
    private static boolean isMaterial(Object material, Object other, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(41, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(41, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(material, other, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Two objects in, boolean out; shared by the material comparisons (cells 41 and 44) and both
     * list additions (cells 52 and 55).
     */
    private static MethodType booleanObjectObjectLongLongType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 42; the material used in the first comparison.
     */
    private static Material defaultMaterial(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(42, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", materialLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(42, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType materialLongLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Material.class, parameters);
    }

    /**
     * Cell 43; returned by getFluid only when the flag is false and the first comparison matches.
     */
    private static Fluid defaultFluid(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(43, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", fluidLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(43, null, error);
            }
        }
        try {
            return (Fluid) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType fluidLongLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Fluid.class, parameters);
    }

    /**
     * Cell 44; reached only when the flag is false and the first comparison failed.
     */
    private static boolean isMaterialAlt(Object material, Object other, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(44, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(material, other, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 45; the material used in that second comparison.
     */
    private static Material defaultMaterialAlt(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(45, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", materialLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(45, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 46; the fluid for a match in the second comparison, and also the result of a match in
     * the first comparison when the flag is true.
     */
    private static Fluid defaultFluidAlt(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(46, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", fluidLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(46, null, error);
            }
        }
        try {
            return (Fluid) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 47; when true, splitStack stops after one piece.
     */
    private static boolean isSplitEnabled(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(47, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(47, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 48; read once and used as the piece size.
     */
    private static int getStackSize(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(48, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(48, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 49; read again before every pass as the loop test.
     */
    private static int getStackCount(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(49, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(49, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 50; each piece starts as the object this call returns for the source stack.
     */
    private static ItemStack copyStack(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(50, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", itemStackType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(50, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType itemStackType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Cell 51; sets a piece to the maximum size, sharing its type with shrinkStack.
     */
    private static void setStackSize(Object stack, int size, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(51, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", setStackSizeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(51, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stack, size, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType setStackSizeType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 52; splitStack ignores its boolean result.
     */
    private static boolean addToList(Object list, Object element, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(52, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(52, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 53; writes the reduced size back to the source stack.
     */
    private static void shrinkStack(Object stack, int size, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(53, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", setStackSizeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(stack, size, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 54; the value from which maxStackSize is subtracted.
     */
    private static int getStackLimit(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(54, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongLongIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(54, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 55; appends the source stack itself as the final element.
     */
    private static boolean addRemainder(Object list, Object element, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(55);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(55, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(55, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 56; when true, rayTrace returns the trace without checking its hit type.
     */
    private static boolean isRayEnabled(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(56);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(56, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(56, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 57; builds the eye position from three doubles.
     */
    private static Vec3 makeVec(double x, double y, double z, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(57);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(57, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", vecType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(57, null, error);
            }
        }
        try {
            return (Vec3) ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType vecType() {
        Class<?>[] parameters = {double.class, double.class, double.class, long.class, long.class};
        return MethodType.methodType(Vec3.class, parameters);
    }

    /**
     * Cell 58; the player x, used unchanged for the start point.
     */
    private static double getPlayerX(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(58);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(58, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(58, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType doubleObjectLongLongType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Cell 59; the player y, raised by the eye height before use.
     */
    private static double getPlayerY(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(59);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(59, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(59, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 60; a float, widened to double when it is added to the y coordinate.
     */
    private static float getEyeHeight(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(60);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(60, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", floatType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(60, null, error);
            }
        }
        try {
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType floatType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(float.class, parameters);
    }

    /**
     * Cell 61; the player z.
     */
    private static double getPlayerZ(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(61);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(61, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(61, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 62; the look direction whose components are scaled by reach.
     */
    private static Vec3 getLookVec(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(62);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(62, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", vecObjectType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(62, null, error);
            }
        }
        try {
            return (Vec3) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType vecObjectType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Vec3.class, parameters);
    }

    /**
     * Cell 63; adds three offsets to a vector and returns the resulting Vec3, which is the end
     * point of the trace.
     */
    private static Vec3 addVec(Object vec, double x, double y, double z, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(63);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(63, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", vecAddType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(63, null, error);
            }
        }
        try {
            return (Vec3) ((CallSite) linked.get()).getTarget().invokeExact(vec, x, y, z, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType vecAddType() {
        Class<?>[] parameters = {Object.class, double.class, double.class, double.class, long.class, long.class};
        return MethodType.methodType(Vec3.class, parameters);
    }

    /**
     * Cell 64; the look vector's x. Cells 64 to 66 each feed a component that is multiplied by
     * reach before addVec.
     */
    private static double getVecX(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(64);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(64, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(64, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 65; the look vector's y.
     */
    private static double getVecY(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(65);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(65, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(65, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 66; the look vector's z.
     */
    private static double getVecZ(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(66);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(66, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleObjectLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(66, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 67; traces from the eye point to the end point in the player's world.
     */
    private static MovingObjectPosition rayTraceBlocks(Object world, Object start, Object end, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(67);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(67, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", rayTraceType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(67, null, error);
            }
        }
        try {
            return (MovingObjectPosition) ((CallSite) linked.get()).getTarget().invokeExact(world, start, end, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType rayTraceType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.class, parameters);
    }

    /**
     * Cell 68; the world argument of the trace.
     */
    private static World getPlayerWorld(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(68);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(68, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", worldType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(68, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Cell 69; because of the short-circuit null test in rayTrace, it never receives a null trace
     * from there.
     */
    private static MovingObjectPosition.MovingObjectType getHitType(Object instance, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(69);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(69, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", moveTypeType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(69, null, error);
            }
        }
        try {
            return (MovingObjectPosition.MovingObjectType) ((CallSite) linked.get()).getTarget().invokeExact(instance, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType moveTypeType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.MovingObjectType.class, parameters);
    }

    /**
     * Cell 70; the hit type that rayTrace compares by reference with the trace's own, which suits
     * enum constants.
     */
    private static MovingObjectPosition.MovingObjectType missType(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(70);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(70, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", moveTypeLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(70, null, error);
            }
        }
        try {
            return (MovingObjectPosition.MovingObjectType) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType moveTypeLongLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.MovingObjectType.class, parameters);
    }

    /**
     * Cell 71; an int read paired with setCounter in cell 72.
     */
    private static int getCounter(long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(71);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(71, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intLongLongType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(71, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType intLongLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 72; takes the new int value first, then the two longs.
     */
    private static void setCounter(int value, long k0, long k1) {
        CallSiteLinker linked = CallSiteLinker.cells.get(72);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(72, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", setCounterType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(72, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, k0, k1);
        } catch (Throwable thrown) {
            throw CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType setCounterType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Links each call site once and caches either the result or the linkage failure.
	private static final class CallSiteLinker {
		/**
		 * One slot per wrapper, numbered 0 to 72, each used by exactly one method; a null slot
		 * means the wrapper has not been linked. A wrapper with a new index needs a larger array,
		 * or cells.get throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(73);

		/**
		 * The link result: the bootstrap MethodHandle in slot 1 and a CallSite in every other
		 * slot; it is null when linking failed.
		 */
		final Object value;

		/**
		 * The failure to replay on each use, or null after a successful link.
		 */
		final LinkageError error;

		CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

		/**
		 * compareAndSet stores only into an empty slot. When two threads link the same slot at
		 * once, the first entry wins and both return it; the losing thread's own result is
		 * dropped, even if it was a failure and the winner a success.
		 */
		static CallSiteLinker keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinker(value, error));
            return cells.get(cell);
        }

		/**
		 * Rethrows the stored LinkageError on every call, so a slot that failed once keeps failing
		 * the same way without running the bootstrap again.
		 */
		Object get() {
            if (error != null) throw error;
            return value;
        }

		/**
		 * Calls the bootstrap method with (lookup, name, type) and accepts the result only if it
		 * is a CallSite whose target type equals the requested type in position 2. Errors pass
		 * through untouched, and callers cache only LinkageErrors, so any other Error leaves the
		 * slot empty and the next call tries again. Any non-Error throwable, including the two
		 * checks here, becomes a BootstrapMethodError; that is a LinkageError, so it gets cached.
		 */
		static Object site(MethodHandle bsm, Object... info) {
            try {
                Object res = bsm.invokeWithArguments(info);
                if (!(res instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) res).getTarget().type().equals(info[2])) throw new WrongMethodTypeException();
                return res;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

		/**
		 * Checks that the bootstrap handle takes at least two parameters and that the first is a
		 * Lookup, calls it, and then passes the result through an identity handle for the class in
		 * position 2, which casts or unboxes the result to that class.
		 */
		static Object constant(MethodHandle bsm, Object... info) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) info[2]).invoke(bsm.invokeWithArguments(info));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

		/**
		 * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as is.
		 * Otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
		 * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything
		 * else becomes IncompatibleClassChangeError. The new error keeps the original cause, or
		 * the exception itself when it has no cause.
		 */
		static LinkageError failure(ReflectiveOperationException t) {
            if (t.getCause() instanceof LinkageError) return (LinkageError) t.getCause();
            LinkageError error = new IncompatibleClassChangeError(t.getMessage());
            if (t instanceof IllegalAccessException) {
                error = new IllegalAccessError(t.getMessage());
            }
            if (t instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(t.getMessage());
            }
            if (t instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(t.getMessage());
            }
            error.initCause(t.getCause() == null ? t : t.getCause());
            return error;
        }

		/**
		 * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
		 * unwrapped while the compiler sees no checked exception. The RuntimeException return type
		 * lets callers write throw pass(t) so the compiler knows the branch ends; the method never
		 * actually returns.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
	}
}
