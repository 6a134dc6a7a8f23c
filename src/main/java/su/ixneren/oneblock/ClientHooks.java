/*
 * Four public static entry points handle a client-side item check, a block-data lookup for a world
 * position, a block-break attempt and an incoming block-change packet. Each chains calls to
 * private helpers and combines their results with null checks, instanceof tests, a time comparison
 * and a distance limit. Every helper links a CallSite on first use through a bootstrap method
 * found on IndyBootstrap, caches the site or its LinkageError in a shared per-index array, and
 * then calls the site's target with invokeExact. Three of the public methods first read an int
 * flag through a helper: zero runs the full set of checks and side effects, while a nonzero value
 * skips most of them. Text is kept in an encoded array that the static initializer fills and that
 * decodeString decodes lazily into a cache, so initialization must finish before any entry point
 * runs.
 */
package su.ixneren.oneblock;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fluids.IFluidBlock;

import su.ixneren.lib.utils.data.MetaPair;
import su.ixneren.oneblock.common.BlockDataSource;
import su.ixneren.oneblock.common.GeneratorKind;
import su.ixneren.oneblock.common.IndyBootstrap;
import su.ixneren.oneblock.common.generator.BlockGenerator;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;

public final class ClientHooks {
    /**
     * Set once in the static initializer: a seed-mixed long divided by the int that stringToInt
     * returns. Being final, it cannot change after class initialization.
     */
    private static final long derivedKey;
    private static long spareKey;

    /**
     * Returns false at once for a null stack or when hitOfPlayer yields no MovingObjectPosition.
     * Otherwise the answer is whatever isGeneratorAtHit returns for the world, the three
     * coordinates taken from that hit and the GeneratorKind from generatorKindForItem. The world
     * parameter is handed straight to that helper and is not read here.
     */
    public static boolean clientMixinItem(ItemStack stack, World world, EntityPlayer player) {
        // Local key passed as the last argument of every helper call in this method; each helper
        // forwards it unchanged to its linked target.
        long key = 78114833528561L;
        // Checked before any helper runs, so a null stack returns without touching the call-site
        // cells for this method.
        if (stack == null) return false;

        // The player is passed as a plain Object because hitOfPlayer's invokeExact type is
        // (Object, long, long) returning MovingObjectPosition.
        MovingObjectPosition mop = hitOfPlayer(player, 8519022041339439844L, key);
        // Without a hit there is nothing to test, so false is returned before any coordinate
        // helper is called.
        if (mop == null) return false;

        // Arguments are evaluated left to right, so hitXForItem, hitYForItem, hitZForItem and
        // generatorKindForItem each run, in that order, before isGeneratorAtHit. If any of them
        // throws, the call stops and the throwable leaves this method.
        return isGeneratorAtHit(world, hitXForItem(mop, 8625544597937926400L,
            key), hitYForItem(mop, 8638348482184227692L,
            key), hitZForItem(mop, 8537899442420092964L,
            key), generatorKindForItem(8623608428646367635L, key),
            8536610478134546461L, key);
    }

    /**
     * Returns GeneratorBlockData for the block at x, y, z, or null when a gate rejects it. With a
     * zero flag, a generator must exist there and have current data, and the given block must not
     * be the one from excludedBlock, a BlockLiquid or an IFluidBlock. The generator's current
     * block must itself be a BlockLiquid or IFluidBlock. When all gates pass, updateGenerator
     * runs, and new data built from the generator's BlockDataSource is stored back as its current
     * data and returned.
     */
    public static GeneratorBlockData clientMixinWorld(IBlockAccess world, int x, int y, int z, Block block) {
        long key = 36067397185971L;

        // Zero selects the full set of gates. With a nonzero value only the current-data check and
        // the BlockLiquid test still apply before new data is built, though blockOfData is still
        // called.
        int blockMeta = readWorldFlag(-5723995945425433545L,
            key);
        // generatorKindForWorld runs first because it is an argument of generatorAtForWorld. The
        // world is passed as Object to match generatorFromPositionType.
        BlockGenerator generator = generatorAtForWorld(world, x, y, z, generatorKindForWorld(-5697244933555304751L, key),
            -5708941445802624718L, key);

        // With a zero flag an empty position ends the lookup with null before any generator data
        // is read.
        if (blockMeta == 0) {
            if (generator == null) return null;
        }

        // A generator without current data yields null whatever the flag is.
        if (currentDataForCheck(generator, -5661588400585745428L,
            key) == null) return null;

        if (blockMeta == 0) {
            // Identity comparison: only the exact Block instance returned by excludedBlock is
            // rejected, not subclasses or other instances.
            if (block == excludedBlock(-5662538228493760910L,
                key)) return null;
        }

        // This liquid test sits outside every flag check, so a BlockLiquid at the position always
        // yields null. The IFluidBlock test below applies only with a zero flag.
        if (block instanceof BlockLiquid) return null;
        if (blockMeta == 0) {
            if (block instanceof IFluidBlock) return null;
        }

        // The current data is fetched again through a separate helper in cell 15 instead of
        // reusing the earlier check's result. blockOfData then takes the Block from it.
        Block block2 = blockOfData(currentDataForBlock(generator,
            -5661588400585745428L, key), -5676024528012294226L, key);
        if (blockMeta == 0) {
            // Inverted gate: data is returned only when the generator's current block is a liquid
            // or fluid. A current block that is a BlockLiquid passes, while any other kind of
            // block returns null here.
            if (!(block2 instanceof BlockLiquid) && !(block2 instanceof IFluidBlock)) return null;
            // Runs only after every gate has passed, so a rejected lookup never reaches
            // updateGenerator.
            updateGenerator(generator, -5714439213737851798L, key);
        }

        // Возвращаем данные
        GeneratorBlockData data = dataFromSource(sourceOfGenerator(generator,
            -5754512433120692911L, key), -5626298178243660873L,
            key);

        // The reference passed to setCurrentDataForWorld is the same one returned to the caller.
        setCurrentDataForWorld(generator, data, -5661588400585745428L,
            key);

        return data;
    }

    /**
     * Луч от игрока на 7 блоков: попал ли он в блок генератора
     */
    private static boolean isLookingAtGenerator(Minecraft mc) {
        long key = 24891485341486L;
        int blockMeta = readLookFlag(5047829767616068266L,
            key);
        MovingObjectPosition mop = rayTrace(playerOfMinecraft(mc,
            5066066617855655274L, key), 7.0D, 1.0F,
            5056479651594087850L, key);

        if (blockMeta == 0) {
            if (mop == null) return false;
        }

        if (hitTypeOf(mop, 5156319945414346650L,
            key) != expectedHitType(5047097470210768397L,
                key)) return false;

        return isGeneratorAtLook(worldOfMinecraft(mc, 5073158347365122945L,
            key), hitXForLook(mop, 5074227146698916063L,
                key), hitYForLook(mop, 5061700207044139699L,
                    key), hitZForLook(mop, 5162224575739044347L,
                        key), generatorKindForLook(5076233551084204108L, key),
            5163222664165548482L,
            key);
    }

    /**
     * Handles a block-break attempt at x, y, z and returns a pair of Booleans, each made by a box
     * helper from a literal. The literals are (false, false) when no generator or current data is
     * found, (true, false) when the break is too soon or not allowed, and (true, true) when
     * processing reaches the end. With a zero flag, a break that gets through also runs the held
     * item's block-destroyed hook, notifies the generator, plays an effect, places the next block,
     * stores the next data and stamps the break time.
     */
    public static MetaPair<Boolean, Boolean> clientOnPlayerDestroyBlock(Minecraft mc, WorldSettings.GameType type, int x, int y, int z) {
        long key = 63859045054584L;
        // Zero enables the full permission chain, held-item handling and world changes. A nonzero
        // value reduces the permission check to the primary game-type test and skips every world
        // change.
        int blockMeta = readDestroyFlag(4132988179549750780L,
            key);
        // World and player are read from the Minecraft instance before any check, so both helpers
        // run even when the method returns early.
        final WorldClient world = worldForDestroy(mc,
            4121169781000240343L, key);
        final EntityClientPlayerMP player = playerForDestroy(mc,
            4114148248251679292L, key);
        BlockGenerator generator = generatorAtForDestroy(world, x, y, z, generatorKindForDestroy(4117498641182969626L, key),
            4111468534913724665L, key);

        // This early return for a missing generator happens only with a zero flag; both box
        // helpers receive false.
        if (blockMeta == 0 && generator == null)
            return new MetaPair<>(boxMissingGeneratorFirst(false, 4174872764523166599L, key),
                boxMissingGeneratorSecond(
                    false, 4174872764523166599L, key));

        final GeneratorBlockData data = currentDataForDestroy(generator, 4082202455969550887L,
            key);
        // Missing current data ends processing, whatever the flag, with a pair built from false
        // and false.
        if (data == null)
            return new MetaPair<>(boxMissingDataFirst(false, 4174872764523166599L, key),
                boxMissingDataSecond(
                    false, 4174872764523166599L, key));

        // Cooldown gate: if the time since the last recorded break is below breakDelay, the break
        // is refused. With now 1000, last break 900 and delay 250, the gap is 100 < 250, so (true,
        // false) is returned. At now 1150 the gap of 250 is not below 250, and processing
        // continues.
        if (clockNow(4126415794761706953L,
            key) - lastBreakTime(4125081726847221715L, key)
            < breakDelay(4096086769539647413L, key)) {
            return new MetaPair<>(boxTooSoonFirst(true, 4174872764523166599L, key),
                boxTooSoonSecond(false, 4174872764523166599L,
                    key));
        }

        // Block and metadata are read from the current data before nextDataOf and
        // setCurrentDataForDestroy can replace it. The break effect below therefore describes the
        // block being broken, not the one that follows.
        final Block targetBlock = blockOfCurrentData(data, 4103253263606599269L, key);
        final int meta = metaOfCurrentData(data, 4177169609852174485L, key);
        // With a nonzero flag this result alone decides canBreak. With a zero flag, a true value
        // also requires playerCheckAt to pass.
        final boolean creative = primaryGameTypeCheck(type, 4103803185256635761L, key);
        final boolean canBreak;

        // With a zero flag the checks run in order and the first failing one decides. A true
        // primary check with a failing playerCheckAt denies the break, then a true
        // secondaryGameTypeCheck denies it, then a distance over 7.0. Only after all of these does
        // minecraftCheck supply the answer.
        if (blockMeta != 0) {
            canBreak = creative;
        } else if (creative && !playerCheckAt(player, x, y, z, 4140527782496302623L,
            key)) {
            canBreak = false;
        } else if (secondaryGameTypeCheck(type, 4103006814583006470L, key)) {
            canBreak = false;
        } else if (playerDistanceTo(player, x, y, z,
            4079712364891987634L, key) > 7.0) {
            // Reached when the distance exceeds 7.0. The int coordinates are widened to double by
            // playerDistanceTo's signature, and the comparison is strict, so a distance of exactly
            // 7.0 still goes on to minecraftCheck.
            canBreak = false;
        } else {
            // Last gate in the chain, consulted only when every earlier condition allowed the
            // break.
            canBreak = minecraftCheck(mc,
                4093853046985357033L, key);
        }

        // A refused break returns a pair built from true and false, the same literals as the
        // cooldown case.
        if (!canBreak)
            return new MetaPair<>(boxDeniedFirst(true, 4174872764523166599L, key),
                boxDeniedSecond(
                    false, 4174872764523166599L, key));

        // Fetched whatever the flag is, though it is used only inside the zero-flag block below.
        final ItemStack heldItem = heldItemOf(player, 4081204316637663897L, key);
        if (blockMeta == 0) {
            if (heldItem != null) {
                // itemBlockDestroyed receives the block read from the current data, so the item
                // hook sees the block being broken rather than the next one.
                itemBlockDestroyed(heldItem, world, targetBlock, x, y, z, player,
                    4078975594175741666L, key);
                // Предмет израсходован
                if (stackSizeOf(heldItem, 4175051095070883151L, key) == 0) {
                    // Runs only when stackSizeOf reports zero after itemBlockDestroyed; with any
                    // other size destroyHeldItem is not called.
                    destroyHeldItem(player, 4098011420997218293L, key);
                }
            }
            // Called once for each break that gets through with a zero flag, after the held-item
            // handling and before the next data is requested.
            generatorBroken(generator, 4044570159723014423L, key);
        }

        // nextDataOf is called with true whatever the flag is, so the generator is asked for next
        // data even when the world is left unchanged.
        final GeneratorBlockData nextData = nextDataOf(generator, true, 4038098369962540967L, key);

        if (blockMeta == 0) {
            if (nextData != null) {
                // The last int packs block id and metadata. meta << 12 moves the metadata above
                // the low twelve bits, so id 5 with meta 3 becomes 5 + 3 * 4096 = 12293.
                playBreakEffect(world, 2001, x, y, z, blockIdOf(targetBlock, 4073573297062543051L,
                    key) + (meta << 12), 4132899959687362160L, key);
                // The new block and metadata come from nextData. The boolean that placeBlock
                // returns is ignored, so setCurrentDataForDestroy runs even if placement reports
                // false.
                placeBlock(world, x, y, z, blockOfNextData(nextData, 4103253263606599269L,
                    key),
                    metaOfNextData(nextData, 4177169609852174485L,
                        key),
                    2, 4177957495333011616L,
                    key);
                // Recording nextData as current makes it the data that currentDataForDestroy
                // supplies on a later call, where it becomes the block being broken.
                setCurrentDataForDestroy(generator, nextData, 4082202455969550887L,
                    key);
            }
            // Stamped with a zero flag whether or not next data existed, so a break with no
            // successor still restarts the cooldown measured above.
            setLastBreakTime(clockNowForStamp(4126415794761706953L, key),
                4125081726847221715L, key);
        }

        // Both box helpers receive true. This pair is returned for every break that passes the
        // permission chain, under either flag.
        MetaPair<Boolean, Boolean> result = new MetaPair<>(boxBrokenFirst(true, 4174872764523166599L, key),
            boxBrokenSecond(
                true, 4174872764523166599L, key));

        // When readCountSwitch is nonzero, the flag value read at entry plus one is written back
        // through writeDestroyFlag, so a flag of 0 is written as 1. The result pair was built
        // before this write, so the value this call returns does not change.
        if (readCountSwitch(4136065648502700254L, key) != 0) {
            blockMeta++;
            writeDestroyFlag(blockMeta, 4132988179549750780L, key);
        }

        return result;
    }

    /**
     * Обработка изменения блока с сервера
     */
    public static void clientHandleBlockChange(WorldClient world, S23PacketBlockChange packet) {
        long key = 104993275102186L;
        // Zero applies the packet's change unless the position holds a generator block. A nonzero
        // value skips the change entirely and increments a counter instead.
        int blockMeta = readChangeFlag(-4410933113805570450L,
            key);
        // Coordinates, block and metadata are all read from the packet before the generator test,
        // so the test and any change use the same position.
        int packetX = changeX(packet, -4354076030617729085L,
            key);
        int packetY = changeY(packet, -4355287441684312640L,
            key);
        int packetZ = changeZ(packet, -4400602528257733936L,
            key);
        Block newBlock = changeBlock(packet, -4433134079881698448L,
            key);
        int metadata = changeMeta(packet, -4357332965589352427L,
            key);

        // isOurBlock is computed under either flag, though only the zero-flag branch uses it.
        final boolean isOurBlock = isGeneratorAtChange(world, packetX, packetY, packetZ, generatorKindForChange(-4416291415413050232L, key),
            -4367582934615661306L, key);
        // applyBlockChange is not called for positions where isGeneratorAtChange is true. Its
        // boolean result is ignored.
        if (blockMeta == 0 && !isOurBlock) {
            applyBlockChange(world, packetX, packetY, packetZ, newBlock, metadata,
                -4439309078094150766L, key);
        }
        // Read, increment, write: the value from readChangeCounter plus one goes to
        // writeChangeCounter, so 4 becomes 5.
        if (blockMeta != 0) {
            int counter = readChangeCounter(-4398850654276353204L, key);
            counter++;
            writeChangeCounter(counter, -4398850654276353204L, key);
        }
    }

    /**
     * Private and always throwing, so the class cannot be instantiated; every other member is
     * static.
     */
    private ClientHooks() {
        long key = 127653207690533L;
        // The exception message comes from decodeString. The two int expressions select the slot
        // and the mixing value, and the key is narrowed to int by the cast.
        throw new UnsupportedOperationException(decodeString(-1810338840 - -(char) -2538, 1810338840 - (char) -24548, (int) key));
    }

    // Зашифрованные строки и кэш расшифрованных
    private static final String[] decodedStrings, decodedCache;

    static {
        // Runs once during class initialization. It splits the packed text into decodedStrings,
        // creates the empty cache, calls staticSetup and then computes derivedKey. Both arrays are
        // assigned before decodeString is first used in the derivedKey expression, because
        // decodeString reads both of them.
        long seedvar = 40370877518243L;
        // Two slots, the same length as decodedCache; packed text with more segments than that
        // would overflow this array.
        String[] strings = new String[2];
        int arrIdx = 0;
        String encoded = "";
        int encodedLength = "".length();
        // Length of the first segment, held as a char; each later length is read from the char
        // that follows the previous segment.
        char segmentLength = '2';
        // Starts at -1 because each pass increments start before cutting. That increment also
        // steps past the length char read at the end of the previous pass.
        int start = -1;
        // Строки идут отрезками; после каждого отрезка стоит длина следующего
        while (true) {
            start++;
            // Cuts the current segment, segmentLength chars starting at start.
            char[] chars = encoded.substring(start, start + segmentLength).toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                // Each char is XORed with one of seven fixed values chosen by its position modulo
                // 7, so positions 0, 7 and 14 share a value.
                chars[j] ^= switch (j % 7) {
                    case 0 -> 42;
                    case 1 -> 3;
                    case 2 -> 82;
                    case 3 -> 103;
                    case 4 -> 95;
                    case 5 -> 75;
                    default -> 100;
                };
            }
            // Interned so that equal decoded strings share one instance.
            strings[arrIdx++] = new String(chars).intern();
            // Ends the loop once start reaches the end of the packed text; otherwise the char at
            // start gives the next segment's length.
            if ((start += segmentLength) < encodedLength) {
                segmentLength = encoded.charAt(start);
                continue;
            }
            break;
        }
        // Assigned here, after the loop has filled every slot it will fill.
        decodedStrings = strings;
        decodedCache = new String[2];
        // A fixed long combined with the local seed by XOR; the result is the dividend for
        // derivedKey.
        long mixedKey = 0x24b7a84a9ba3L ^ seedvar;
        // Calls the target in cell 0 before derivedKey is set, with zero as the first argument and
        // the local seed as the last.
        staticSetup(0L, 5828824887582299656L, seedvar);
        // Long division by the int from stringToInt, which receives text from decodeString. A zero
        // divisor would throw ArithmeticException and fail class initialization with
        // ExceptionInInitializerError.
        derivedKey = mixedKey
            / stringToInt(decodeString(-1815057360 - -4425, -1815057360 - 25890, (int) seedvar), 5906615311116521333L, seedvar);
    }

    /**
     * Returns the text in slot idx, decoding it on the first request and serving the cached string
     * afterwards. index and seed choose the slot. length and seed give two 8-bit starting values,
     * each first reduced by an offset looked up from the low byte of the slot's first char.
     */
    private static String decodeString(int index, int length, int seed) {
        // Each caller's index and seed must XOR with the constant to 0 or 1 in the low 16 bits,
        // because both arrays hold two entries; any other slot throws
        // ArrayIndexOutOfBoundsException.
        int idx = (index ^ seed ^ 0x2cdb) & 0xFFFF;
        // A null slot means the text is not yet decoded. Concurrent first calls may each decode
        // and store, each producing an interned string from the same input.
        if (decodedCache[idx] == null) {
            // toCharArray returns a fresh array, so the in-place XOR below leaves decodedStrings
            // unchanged.
            char[] decoded = decodedStrings[idx].toCharArray();
            // The 256-way switch maps the low byte of the first char to an offset. Higher bits are
            // masked off, so 0x141 selects the same case as 0x41.
            int off = switch (decoded[0] & 255) {
                case 0 -> 253;
                case 1 -> 105;
                case 2 -> 228;
                case 3 -> 95;
                case 4 -> 15;
                case 5 -> 171;
                case 6 -> 169;
                case 7 -> 222;
                case 8 -> 14;
                case 9 -> 208;
                case 10 -> 119;
                case 11 -> 96;
                case 12 -> 237;
                case 13 -> 38;
                case 14 -> 64;
                case 15 -> 141;
                case 16 -> 250;
                case 17 -> 146;
                case 18 -> 150;
                case 19 -> 83;
                case 20 -> 126;
                case 21 -> 147;
                case 22 -> 88;
                case 23 -> 133;
                case 24 -> 161;
                case 25 -> 219;
                case 26 -> 3;
                case 27 -> 138;
                case 28 -> 116;
                case 29 -> 46;
                case 30 -> 143;
                case 31 -> 145;
                case 32 -> 231;
                case 33 -> 5;
                case 34 -> 233;
                case 35 -> 22;
                case 36 -> 137;
                case 37 -> 153;
                case 38 -> 248;
                case 39 -> 1;
                case 40 -> 178;
                case 41 -> 72;
                case 42 -> 198;
                case 43 -> 41;
                case 44 -> 156;
                case 45 -> 6;
                case 46 -> 159;
                case 47 -> 234;
                case 48 -> 134;
                case 49 -> 2;
                case 50 -> 238;
                case 51 -> 152;
                case 52 -> 245;
                case 53 -> 162;
                case 54 -> 112;
                case 55 -> 189;
                case 56 -> 114;
                case 57 -> 191;
                case 58 -> 187;
                case 59 -> 111;
                case 60 -> 33;
                case 61 -> 246;
                case 62 -> 172;
                case 63 -> 109;
                case 64 -> 60;
                case 65 -> 62;
                case 66 -> 204;
                case 67 -> 34;
                case 68 -> 207;
                case 69 -> 28;
                case 70 -> 148;
                case 71 -> 212;
                case 72 -> 215;
                case 73 -> 31;
                case 74 -> 181;
                case 75 -> 23;
                case 76 -> 54;
                case 77 -> 69;
                case 78 -> 63;
                case 79 -> 26;
                case 80 -> 129;
                case 81 -> 177;
                case 82 -> 44;
                case 83 -> 214;
                case 84 -> 102;
                case 85 -> 11;
                case 86 -> 213;
                case 87 -> 247;
                case 88 -> 85;
                case 89 -> 154;
                case 90 -> 211;
                case 91 -> 175;
                case 92 -> 123;
                case 93 -> 227;
                case 94 -> 197;
                case 95 -> 86;
                case 96 -> 58;
                case 97 -> 92;
                case 98 -> 163;
                case 99 -> 100;
                case 100 -> 110;
                case 101 -> 29;
                case 102 -> 230;
                case 103 -> 130;
                case 104 -> 184;
                case 105 -> 125;
                case 106 -> 131;
                case 107 -> 4;
                case 108 -> 190;
                case 109 -> 18;
                case 110 -> 91;
                case 111 -> 135;
                case 112 -> 43;
                case 113 -> 203;
                case 114 -> 174;
                case 115 -> 24;
                case 116 -> 75;
                case 117 -> 65;
                case 118 -> 202;
                case 119 -> 77;
                case 120 -> 25;
                case 121 -> 19;
                case 122 -> 47;
                case 123 -> 68;
                case 124 -> 239;
                case 125 -> 223;
                case 126 -> 7;
                case 127 -> 206;
                case 128 -> 142;
                case 129 -> 209;
                case 130 -> 225;
                case 131 -> 226;
                case 132 -> 103;
                case 133 -> 139;
                case 134 -> 124;
                case 135 -> 73;
                case 136 -> 40;
                case 137 -> 252;
                case 138 -> 66;
                case 139 -> 144;
                case 140 -> 193;
                case 141 -> 13;
                case 142 -> 80;
                case 143 -> 27;
                case 144 -> 8;
                case 145 -> 74;
                case 146 -> 196;
                case 147 -> 195;
                case 148 -> 179;
                case 149 -> 149;
                case 150 -> 49;
                case 151 -> 78;
                case 152 -> 254;
                case 153 -> 37;
                case 154 -> 16;
                case 155 -> 30;
                case 156 -> 173;
                case 157 -> 52;
                case 158 -> 108;
                case 159 -> 32;
                case 160 -> 127;
                case 161 -> 56;
                case 162 -> 90;
                case 163 -> 249;
                case 164 -> 118;
                case 165 -> 113;
                case 166 -> 158;
                case 167 -> 242;
                case 168 -> 251;
                case 169 -> 132;
                case 170 -> 17;
                case 171 -> 9;
                case 172 -> 235;
                case 173 -> 221;
                case 174 -> 218;
                case 175 -> 76;
                case 176 -> 192;
                case 177 -> 94;
                case 178 -> 59;
                case 179 -> 61;
                case 180 -> 42;
                case 181 -> 45;
                case 182 -> 185;
                case 183 -> 101;
                case 184 -> 199;
                case 185 -> 167;
                case 186 -> 36;
                case 187 -> 182;
                case 188 -> 160;
                case 189 -> 210;
                case 190 -> 81;
                case 191 -> 157;
                case 192 -> 21;
                case 193 -> 107;
                case 194 -> 98;
                case 195 -> 51;
                case 196 -> 136;
                case 197 -> 151;
                case 198 -> 188;
                case 199 -> 200;
                case 200 -> 89;
                case 201 -> 70;
                case 202 -> 121;
                case 203 -> 0;
                case 204 -> 140;
                case 205 -> 241;
                case 206 -> 55;
                case 207 -> 164;
                case 208 -> 117;
                case 209 -> 99;
                case 210 -> 10;
                case 211 -> 217;
                case 212 -> 244;
                case 213 -> 166;
                case 214 -> 224;
                case 215 -> 82;
                case 216 -> 84;
                case 217 -> 104;
                case 218 -> 67;
                case 219 -> 201;
                case 220 -> 97;
                case 221 -> 20;
                case 222 -> 255;
                case 223 -> 165;
                case 224 -> 106;
                case 225 -> 128;
                case 226 -> 35;
                case 227 -> 216;
                case 228 -> 48;
                case 229 -> 53;
                case 230 -> 71;
                case 231 -> 243;
                case 232 -> 232;
                case 233 -> 194;
                case 234 -> 168;
                case 235 -> 79;
                case 236 -> 39;
                case 237 -> 240;
                case 238 -> 115;
                case 239 -> 87;
                case 240 -> 176;
                case 241 -> 186;
                case 242 -> 205;
                case 243 -> 180;
                case 244 -> 93;
                case 245 -> 236;
                case 246 -> 120;
                case 247 -> 170;
                case 248 -> 155;
                case 249 -> 50;
                case 250 -> 12;
                case 251 -> 229;
                case 252 -> 57;
                case 253 -> 220;
                case 254 -> 122;
                default -> 183;
            };
            // vd mixes length with seed; its low byte feeds seed0 and its second byte feeds seed1.
            int vd = length ^ seed;
            // Subtracting the offset can go negative, and adding 256 wraps it back into 0..255: a
            // low byte of 10 with an offset of 20 gives -10, then 246.
            int seed0 = (vd & 255) - off;
            if (seed0 < 0) {
                seed0 += 256;
            }
            // (vd & 65535) >>> 8 isolates bits 8 to 15, so a vd of 0x1234 yields 0x12 before the
            // offset is subtracted.
            int seed1 = ((vd & 65535) >>> 8) - off;
            if (seed1 < 0) {
                seed1 += 256;
            }
            // Even positions use seed0 and odd positions use seed1, so the two interleaved streams
            // change independently.
            for (int i = 0; i < decoded.length; ++i) {
                if (i % 2 == 0) {
                    decoded[i] ^= seed0;
                    // After each char, the seed is rotated right by three bits within a byte and
                    // XORed with the char just decoded, so later chars depend on earlier output.
                    // For a seed of 1 the rotation gives 32, and & 0xFF keeps the result within
                    // 0..255.
                    seed0 = ((seed0 >>> 3 | seed0 << 5) ^ decoded[i]) & 0xFF;
                    continue;
                }
                decoded[i] ^= seed1;
                seed1 = ((seed1 >>> 3 | seed1 << 5) ^ decoded[i]) & 0xFF;
            }
            // Only the fully decoded text is cached, so later calls skip both the table lookup and
            // the loop.
            decodedCache[idx] = new String(decoded).intern();
        }
        // Returns the cached string, whether it was decoded by this call or an earlier one.
        return decodedCache[idx];
    }

    /**
     * Calls the target linked in cell 0 with three longs and takes no result; the static
     * initializer is its only caller.
     */
    private static void staticSetup(long arg0, long arg1, long arg2) {
        // Each helper owns one fixed cell index. Reading the cell first lets every call after the
        // first skip linking.
        CallSiteCache cell = CallSiteCache.cells.get(0);
        if (cell == null) {
            try {
                // Links a call site from the bootstrap handle, this class's lookup, a name and the
                // exact type (long, long, long)void. site() also checks that the returned site has
                // exactly that type.
                cell = CallSiteCache.keep(0, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromThreeLongsType()), null);
            } catch (LinkageError le) {
                // A LinkageError, including a BootstrapMethodError from site(), is stored in the
                // cell, so every later call rethrows that same error instead of linking again.
                cell = CallSiteCache.keep(0, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            // pass rethrows the target's Throwable unchanged, checked ones included. The throw
            // keyword lets the compiler see that this path never falls through.
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Finds the bootstrap MethodHandle once with findStatic on IndyBootstrap, using type (Lookup,
     * String, MethodType)CallSite, and caches it in cell 1, which every helper's linking path
     * shares.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCache cell = CallSiteCache.cells.get(1);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // failure() turns a reflective lookup failure into the matching LinkageError,
                // which is cached, so a missing or inaccessible bootstrap method raises the same
                // error on every call.
                cell = CallSiteCache.keep(1, null, CallSiteCache.failure(e));
            } catch (LinkageError le) {
                // A LinkageError thrown while the lookup resolves classes is cached directly.
                cell = CallSiteCache.keep(1, null, le);
            }
        }
        // get() rethrows a cached error. The error leaves through the calling helper's linking
        // try, whose catch then stores it in that helper's own cell as well.
        return (MethodHandle) cell.get();
    }

    /**
     * Bootstrap shape: Lookup, name and MethodType in, CallSite out; findStatic needs an exact
     * match.
     */
    private static MethodType bootstrapType() {
        Class<?>[] params = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, params);
    }

    /**
     * Three long arguments and no result, used by cells 0 and 65. staticSetup and setLastBreakTime
     * call invokeExact as a statement with three longs, which matches this type exactly.
     */
    private static MethodType voidFromThreeLongsType() {
        Class<?>[] params = {long.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cell 2 receives the decoded text as an Object. The (int) cast on invokeExact fixes the
     * call's return type to int, matching intFromObjectType.
     */
    private static int stringToInt(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(2, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(2, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * One Object plus two longs returning int, shared by cells 2, 5 to 7, 27 to 29, 47, 55, 60,
     * 63, 74 to 76 and 78.
     */
    private static MethodType intFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Cell 3. Declaring the parameter as Object makes the invokeExact type (Object, long,
     * long)MovingObjectPosition, equal to hitFromObjectType; a narrower declared type would fail
     * at the call with WrongMethodTypeException.
     */
    private static MovingObjectPosition hitOfPlayer(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(3, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", hitFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(3, null, le);
            }
        }
        try {
            return (MovingObjectPosition) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType hitFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.class, params);
    }

    /**
     * Cell 4 takes a world, three int coordinates, a kind and two longs and returns boolean, the
     * same booleanFromPositionType shape used by cells 25 and 79.
     */
    private static boolean isGeneratorAtHit(Object arg0, int arg1, int arg2, int arg3, Object arg4, long arg5, long arg6) {
        CallSiteCache cell = CallSiteCache.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(4, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromPositionType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(4, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType booleanFromPositionType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 5 supplies the x argument for isGeneratorAtHit in clientMixinItem; cells 6 and 7 supply
     * y and z the same way.
     */
    private static int hitXForItem(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(5, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(5, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 6, the y argument for isGeneratorAtHit.
     */
    private static int hitYForItem(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(6, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(6, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 7, the z argument for isGeneratorAtHit.
     */
    private static int hitZForItem(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(7);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(7, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(7, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 8 takes only the two longs and returns a GeneratorKind, the shape that cells 11, 30, 35
     * and 80 also use.
     */
    private static GeneratorKind generatorKindForItem(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(8);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(8, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", kindFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(8, null, le);
            }
        }
        try {
            return (GeneratorKind) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType kindFromKeysType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(GeneratorKind.class, params);
    }

    /**
     * Cell 9 returns the int that clientMixinWorld tests against zero.
     */
    private static int readWorldFlag(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(9);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(9, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(9, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Two longs in, int out; used for the flag and counter reads in cells 9, 20, 31, 69, 73 and
     * 82.
     */
    private static MethodType intFromKeysType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(int.class, params);
    }

    /**
     * Cell 10; clientMixinWorld checks the returned BlockGenerator for null when its flag is zero.
     */
    private static BlockGenerator generatorAtForWorld(Object arg0, int arg1, int arg2, int arg3, Object arg4, long arg5, long arg6) {
        CallSiteCache cell = CallSiteCache.cells.get(10);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(10, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorFromPositionType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(10, null, le);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Same parameter list as booleanFromPositionType but returning BlockGenerator; used by cells
     * 10 and 34.
     */
    private static MethodType generatorFromPositionType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(BlockGenerator.class, params);
    }

    private static GeneratorKind generatorKindForWorld(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(11);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(11, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", kindFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(11, null, le);
            }
        }
        try {
            return (GeneratorKind) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 12; clientMixinWorld only tests this result for null, and cell 15 fetches the data
     * again to read its block.
     */
    private static GeneratorBlockData currentDataForCheck(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(12);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(12, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", dataFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(12, null, le);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * One Object plus two longs returning GeneratorBlockData; used by cells 12, 15, 17 and 38.
     */
    private static MethodType dataFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorBlockData.class, params);
    }

    /**
     * Cell 13; clientMixinWorld compares its Block by reference with the block it was given.
     */
    private static Block excludedBlock(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(13);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(13, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", blockFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(13, null, le);
            }
        }
        try {
            return (Block) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType blockFromKeysType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(Block.class, params);
    }

    /**
     * Cell 14 takes a Block from a data object; its result decides clientMixinWorld's
     * liquid-or-fluid gate.
     */
    private static Block blockOfData(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(14);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(14, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", blockFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(14, null, le);
            }
        }
        try {
            return (Block) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * One Object plus two longs returning Block; used by cells 14, 46, 62 and 77.
     */
    private static MethodType blockFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(Block.class, params);
    }

    private static GeneratorBlockData currentDataForBlock(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(15);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(15, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", dataFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(15, null, le);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 16 has no result, so invokeExact is written as a statement without a cast. That gives
     * the call a void return type, matching voidFromObjectType.
     */
    private static void updateGenerator(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(16);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(16, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(16, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Used by cells 16, 56 and 57.
     */
    private static MethodType voidFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cell 17 turns the BlockDataSource from cell 18 into the data that clientMixinWorld stores
     * and returns.
     */
    private static GeneratorBlockData dataFromSource(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(17);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(17, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", dataFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(17, null, le);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 18 returns the generator's BlockDataSource; its result goes straight into
     * dataFromSource.
     */
    private static BlockDataSource sourceOfGenerator(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(18);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(18, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", sourceFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(18, null, le);
            }
        }
        try {
            return (BlockDataSource) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType sourceFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(BlockDataSource.class, params);
    }

    /**
     * Cell 19. The data parameter is declared GeneratorBlockData rather than Object because
     * voidFromObjectAndDataType names that class in its second slot, and invokeExact needs the
     * exact type.
     */
    private static void setCurrentDataForWorld(Object arg0, GeneratorBlockData arg1, long arg2, long arg3) {
        CallSiteCache cell = CallSiteCache.cells.get(19);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(19, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromObjectAndDataType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(19, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Used by cells 19 and 64, the two setters that store current data on a generator.
     */
    private static MethodType voidFromObjectAndDataType() {
        Class<?>[] params = {Object.class, GeneratorBlockData.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    private static int readLookFlag(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(20);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(20, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(20, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MovingObjectPosition rayTrace(Object arg0, double arg1, float arg2, long arg3, long arg4) {
        CallSiteCache cell = CallSiteCache.cells.get(21);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(21, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", hitFromRayTraceType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(21, null, le);
            }
        }
        try {
            return (MovingObjectPosition) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType hitFromRayTraceType() {
        Class<?>[] params = {Object.class, double.class, float.class, long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.class, params);
    }

    private static EntityClientPlayerMP playerOfMinecraft(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(22);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(22, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", playerFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(22, null, le);
            }
        }
        try {
            return (EntityClientPlayerMP) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType playerFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(EntityClientPlayerMP.class, params);
    }

    private static MovingObjectPosition.MovingObjectType hitTypeOf(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(23);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(23, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", hitTypeFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(23, null, le);
            }
        }
        try {
            return (MovingObjectPosition.MovingObjectType) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType hitTypeFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.MovingObjectType.class, params);
    }

    private static MovingObjectPosition.MovingObjectType expectedHitType(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(24);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(24, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", hitTypeFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(24, null, le);
            }
        }
        try {
            return (MovingObjectPosition.MovingObjectType) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType hitTypeFromKeysType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(MovingObjectPosition.MovingObjectType.class, params);
    }

    private static boolean isGeneratorAtLook(Object arg0, int arg1, int arg2, int arg3, Object arg4, long arg5, long arg6) {
        CallSiteCache cell = CallSiteCache.cells.get(25);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(25, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromPositionType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(25, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static WorldClient worldOfMinecraft(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(26);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(26, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", worldFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(26, null, le);
            }
        }
        try {
            return (WorldClient) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType worldFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(WorldClient.class, params);
    }

    private static int hitXForLook(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(27);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(27, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(27, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int hitYForLook(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(28);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(28, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(28, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int hitZForLook(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(29);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(29, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(29, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static GeneratorKind generatorKindForLook(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(30);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(30, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", kindFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(30, null, le);
            }
        }
        try {
            return (GeneratorKind) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 31 reads the flag at the start of clientOnPlayerDestroyBlock; writeDestroyFlag may
     * later receive this value plus one.
     */
    private static int readDestroyFlag(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(31);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(31, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(31, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 32 returns a WorldClient, which the world-changing helpers later receive as Object.
     */
    private static WorldClient worldForDestroy(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(32);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(32, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", worldFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(32, null, le);
            }
        }
        try {
            return (WorldClient) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 33 returns the player used for the permission checks, the held item and the item hook.
     */
    private static EntityClientPlayerMP playerForDestroy(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(33);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(33, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", playerFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(33, null, le);
            }
        }
        try {
            return (EntityClientPlayerMP) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 34; with a zero flag, a null result makes clientOnPlayerDestroyBlock return early.
     */
    private static BlockGenerator generatorAtForDestroy(Object arg0, int arg1, int arg2, int arg3, Object arg4, long arg5, long arg6) {
        CallSiteCache cell = CallSiteCache.cells.get(34);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(34, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", generatorFromPositionType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(34, null, le);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 35 supplies the GeneratorKind argument for generatorAtForDestroy.
     */
    private static GeneratorKind generatorKindForDestroy(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(35);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(35, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", kindFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(35, null, le);
            }
        }
        try {
            return (GeneratorKind) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 36 makes the first element of the missing-generator result. Each box helper has its own
     * cell even when two share a type, so their targets are linked separately.
     */
    private static Boolean boxMissingGeneratorFirst(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(36);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(36, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(36, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * A boolean plus two longs returning Boolean, used by all ten box helpers in cells 36, 37, 39,
     * 40, 44, 45, 67, 68, 71 and 72.
     */
    private static MethodType boxedBooleanType() {
        Class<?>[] params = {boolean.class, long.class, long.class};
        return MethodType.methodType(Boolean.class, params);
    }

    private static Boolean boxMissingGeneratorSecond(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(37);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(37, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(37, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 38; its result supplies the block and metadata read before the generator moves on.
     */
    private static GeneratorBlockData currentDataForDestroy(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(38);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(38, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", dataFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(38, null, le);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cells 39 and 40 make the pair returned when current data is missing.
     */
    private static Boolean boxMissingDataFirst(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(39);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(39, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(39, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static Boolean boxMissingDataSecond(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(40);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(40, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(40, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 41 gives the time value used in the cooldown comparison. The new break time is read
     * separately through cell 66, so the stamp can differ from this value.
     */
    private static long clockNow(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(41);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(41, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(41, null, le);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Two longs returning long; used by cells 41, 42, 43 and 66.
     */
    private static MethodType longFromKeysType() {
        Class<?>[] params = {long.class, long.class};
        return MethodType.methodType(long.class, params);
    }

    /**
     * Cell 42 gives the last break time, which is subtracted from the current time.
     */
    private static long lastBreakTime(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(42);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(42, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(42, null, le);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 43 gives the minimum gap; a difference equal to it passes the cooldown.
     */
    private static long breakDelay(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(43);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(43, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(43, null, le);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cells 44 and 45 make the pair for a break refused by the cooldown.
     */
    private static Boolean boxTooSoonFirst(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(44);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(44, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(44, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static Boolean boxTooSoonSecond(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(45);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(45, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(45, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 46 gives the block of the current data, used for the item hook and the break effect id.
     */
    private static Block blockOfCurrentData(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(46);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(46, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", blockFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(46, null, le);
            }
        }
        try {
            return (Block) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 47 gives the metadata, which is shifted left by 12 before being added to the block id.
     */
    private static int metaOfCurrentData(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(47);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(47, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(47, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 48 receives the GameType. With a nonzero flag its result alone decides whether the
     * break is allowed.
     */
    private static boolean primaryGameTypeCheck(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(48);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(48, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(48, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType booleanFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 49 keeps the coordinates as int, unlike playerDistanceTo, because
     * booleanFromCoordinatesType declares int slots.
     */
    private static boolean playerCheckAt(Object arg0, int arg1, int arg2, int arg3, long arg4, long arg5) {
        CallSiteCache cell = CallSiteCache.cells.get(49);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(49, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromCoordinatesType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(49, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType booleanFromCoordinatesType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 50; with a zero flag a true result denies the break.
     */
    private static boolean secondaryGameTypeCheck(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(50);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(50, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(50, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 51. The int coordinates from clientOnPlayerDestroyBlock are widened to double by this
     * signature, matching doubleFromCoordinatesType, and the result is compared with 7.0.
     */
    private static double playerDistanceTo(Object arg0, double arg1, double arg2, double arg3, long arg4, long arg5) {
        CallSiteCache cell = CallSiteCache.cells.get(51);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(51, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleFromCoordinatesType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(51, null, le);
            }
        }
        try {
            return (double) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType doubleFromCoordinatesType() {
        Class<?>[] params = {Object.class, double.class, double.class, double.class, long.class, long.class};
        return MethodType.methodType(double.class, params);
    }

    /**
     * Cell 52 holds the last permission check, reached only after every earlier condition allowed
     * the break.
     */
    private static boolean minecraftCheck(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(52);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(52, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(52, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 53; the caller treats a null result as having no held item and skips the item hook.
     */
    private static ItemStack heldItemOf(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(53);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(53, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", stackFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(53, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType stackFromObjectType() {
        Class<?>[] params = {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, params);
    }

    /**
     * Cell 54 takes nine arguments (item, world, block, three coordinates, player and the two
     * longs), matching voidFromBlockUseType slot for slot.
     */
    private static void itemBlockDestroyed(Object arg0, Object arg1, Object arg2, int arg3, int arg4, int arg5, Object arg6, long arg7, long arg8) {
        CallSiteCache cell = CallSiteCache.cells.get(54);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(54, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromBlockUseType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(54, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType voidFromBlockUseType() {
        Class<?>[] params = {Object.class, Object.class, Object.class, int.class, int.class, int.class,
                Object.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cell 55; a size of zero after itemBlockDestroyed triggers destroyHeldItem.
     */
    private static int stackSizeOf(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(55);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(55, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(55, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 56 receives the player, not the stack, and is called only when the stack size is zero.
     */
    private static void destroyHeldItem(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(56);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(56, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(56, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 57; with a zero flag it is called after the held-item handling and before nextDataOf.
     */
    private static void generatorBroken(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(57);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(57, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(57, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 58 passes the boolean as a primitive, matching dataFromObjectAndFlagType;
     * clientOnPlayerDestroyBlock always passes true.
     */
    private static GeneratorBlockData nextDataOf(Object arg0, boolean arg1, long arg2, long arg3) {
        CallSiteCache cell = CallSiteCache.cells.get(58);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(58, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", dataFromObjectAndFlagType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(58, null, le);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType dataFromObjectAndFlagType() {
        Class<?>[] params = {Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(GeneratorBlockData.class, params);
    }

    /**
     * Cell 59 receives the world, a fixed int, three coordinates, the packed id and the two longs,
     * eight slots in all.
     */
    private static void playBreakEffect(Object arg0, int arg1, int arg2, int arg3, int arg4, int arg5, long arg6, long arg7) {
        CallSiteCache cell = CallSiteCache.cells.get(59);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(59, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromFiveIntsType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(59, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType voidFromFiveIntsType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, int.class, int.class, long.class,
                long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cell 60 gives the block id, to which the shifted metadata is added.
     */
    private static int blockIdOf(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(60);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(60, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(60, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 61 returns a boolean that clientOnPlayerDestroyBlock discards.
     */
    private static boolean placeBlock(Object arg0, int arg1, int arg2, int arg3, Object arg4, int arg5, int arg6, long arg7, long arg8) {
        CallSiteCache cell = CallSiteCache.cells.get(61);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(61, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromBlockPlacementType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(61, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType booleanFromBlockPlacementType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, Object.class, int.class, int.class,
                long.class, long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cells 62 and 63 read the block and metadata of the next data for placeBlock.
     */
    private static Block blockOfNextData(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(62);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(62, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", blockFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(62, null, le);
            }
        }
        try {
            return (Block) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int metaOfNextData(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(63);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(63, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(63, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 64 stores the next data as the generator's current data after placement.
     */
    private static void setCurrentDataForDestroy(Object arg0, GeneratorBlockData arg1, long arg2, long arg3) {
        CallSiteCache cell = CallSiteCache.cells.get(64);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(64, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromObjectAndDataType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(64, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 65 stores the value from clockNowForStamp; the cooldown check reads its comparison
     * value through lastBreakTime.
     */
    private static void setLastBreakTime(long arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(65);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(65, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromThreeLongsType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(65, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 66 is a separate clock read, taken after the block has been placed.
     */
    private static long clockNowForStamp(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(66);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(66, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", longFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(66, null, le);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cells 67 and 68 make the pair returned when processing reaches the end.
     */
    private static Boolean boxBrokenFirst(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(67);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(67, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(67, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static Boolean boxBrokenSecond(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(68);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(68, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(68, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 69; a nonzero value makes clientOnPlayerDestroyBlock write back its flag plus one.
     */
    private static int readCountSwitch(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(69);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(69, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(69, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 70 receives the incremented flag as a primitive int, matching voidFromIntType, which
     * cell 83 also uses.
     */
    private static void writeDestroyFlag(int arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(70);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(70, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromIntType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(70, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType voidFromIntType() {
        Class<?>[] params = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, params);
    }

    /**
     * Cells 71 and 72 make the pair for a break refused by the permission chain.
     */
    private static Boolean boxDeniedFirst(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(71);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(71, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(71, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static Boolean boxDeniedSecond(boolean arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(72);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(72, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(72, null, le);
            }
        }
        try {
            return (Boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 73 reads the flag that decides between applying a packet's change and counting it.
     */
    private static int readChangeFlag(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(73);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(73, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(73, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 74 reads the packet's x; cells 75 and 76 read y and z, and cells 77 and 78 read the
     * block and metadata.
     */
    private static int changeX(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(74);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(74, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(74, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int changeY(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(75);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(75, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(75, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int changeZ(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(76);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(76, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(76, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static Block changeBlock(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(77);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(77, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", blockFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(77, null, le);
            }
        }
        try {
            return (Block) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static int changeMeta(Object arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(78);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(78, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromObjectType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(78, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 79; with a zero flag, a true result keeps applyBlockChange from being called for that
     * position.
     */
    private static boolean isGeneratorAtChange(Object arg0, int arg1, int arg2, int arg3, Object arg4, long arg5, long arg6) {
        CallSiteCache cell = CallSiteCache.cells.get(79);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(79, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromPositionType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(79, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 80 supplies the GeneratorKind argument for isGeneratorAtChange.
     */
    private static GeneratorKind generatorKindForChange(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(80);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(80, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", kindFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(80, null, le);
            }
        }
        try {
            return (GeneratorKind) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    /**
     * Cell 81 takes eight arguments (world, three coordinates, block, metadata and the two longs);
     * clientHandleBlockChange ignores its boolean result.
     */
    private static boolean applyBlockChange(Object arg0, int arg1, int arg2, int arg3, Object arg4, int arg5, long arg6, long arg7) {
        CallSiteCache cell = CallSiteCache.cells.get(81);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(81, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanFromBlockChangeType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(81, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static MethodType booleanFromBlockChangeType() {
        Class<?>[] params = {Object.class, int.class, int.class, int.class, Object.class, int.class, long.class,
                long.class};
        return MethodType.methodType(boolean.class, params);
    }

    /**
     * Cell 82 is read, and cell 83 written, by clientHandleBlockChange when its flag is nonzero.
     */
    private static int readChangeCounter(long arg0, long arg1) {
        CallSiteCache cell = CallSiteCache.cells.get(82);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(82, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", intFromKeysType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(82, null, le);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    private static void writeChangeCounter(int arg0, long arg1, long arg2) {
        CallSiteCache cell = CallSiteCache.cells.get(83);
        if (cell == null) {
            try {
                cell = CallSiteCache.keep(83, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", voidFromIntType()), null);
            } catch (LinkageError le) {
                cell = CallSiteCache.keep(83, null, le);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable e) {
            throw CallSiteCache.pass(e);
        }
    }

    // Связанные call site по номеру ячейки: значение либо ошибка связывания
    private static final class CallSiteCache {
        /**
         * One slot per helper, with indexes 0 to 83. A new helper needs a new index and a larger
         * length; otherwise get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(84);
        /**
         * Holds a CallSite for linked helpers or a MethodHandle for the bootstrap cell, and is
         * null when error is set.
         */
        final Object value;
        /**
         * Non-null when linking failed; get() then throws it instead of returning value.
         */
        final LinkageError error;

        CallSiteCache(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * First writer wins: compareAndSet fills only an empty slot, and the slot's content is
         * what gets returned. A thread that lost a race uses the winner's entry, value or error,
         * and drops its own.
         */
        static CallSiteCache keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteCache(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the same stored LinkageError instance on every call, so a failed link fails the
         * same way each time.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * Invokes the bootstrap with lookup, name and type, then checks that the result is a
         * CallSite whose target type equals the requested type in args2[2]. A ClassCastException
         * or WrongMethodTypeException raised here is not an Error, so the second catch wraps it in
         * BootstrapMethodError, a LinkageError that the helpers cache.
         */
        static Object site(MethodHandle bootstrap, Object... args2) {
            try {
                Object result = bootstrap.invokeWithArguments(args2);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)result).getTarget().type().equals(args2[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                // Errors, including LinkageErrors thrown by the bootstrap itself, pass through
                // unwrapped.
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args2) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>)args2[2])
                        .invoke(bootstrap.invokeWithArguments(args2));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. A cause that already is one is
         * returned as is. Otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
         * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError, each keeping
         * the message.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            LinkageError bse = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                bse = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                bse = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                bse = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself, so the stack trace still leads to the reflective failure.
            bse.initCause(e.getCause() != null ? e.getCause() : e);
            return bse;
        }

        /**
         * Throws t unchanged. The cast to an erased type parameter is unchecked, so checked
         * exceptions pass without being declared, and the RuntimeException return type lets
         * callers write throw pass(e).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
