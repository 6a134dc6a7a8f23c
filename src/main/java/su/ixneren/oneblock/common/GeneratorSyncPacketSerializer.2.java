/*
 * Converts a GeneratorSyncPacket, and the generator records it carries, to and from a Netty
 * ByteBuf. Each record type has a generic pair of methods that hand off to a helper and a concrete
 * pair that writes or reads the record's fields one at a time in a fixed order. GeneratorData can
 * be of two kinds, so a one-byte tag goes ahead of its body and tells the reader whether to build
 * an EmptyGeneratorData or a full GeneratorData. Reader and writer must walk the fields in the
 * same order. If they don't, each later field is read from the wrong bytes.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.oneblock.common.generator.data.EmptyGeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorBounds;
import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorItemData;
import su.ixneren.oneblock.common.generator.data.GeneratorStageData;

/**
 * The annotation binds this serializer to GeneratorSyncPacket, so the elegant networking library
 * uses it to encode and decode that packet class.
 */
@SerializerMark(packetClass = GeneratorSyncPacket.class)
@SuppressWarnings("All")
public class GeneratorSyncPacketSerializer implements ISerializer<GeneratorSyncPacket> {
    private static final String[] encryptedStrings;

    // Tag 0 marks the empty subtype, tag 1 the base type.
    void serializeGeneratorDataGeneric(GeneratorData data, ByteBuf buf) {
        // This key is passed as the last argument to every helper call in this method, alongside a
        // per-call constant.
        long key = 130584211518007L;
        int guard = serializeDataGuard(8252658203486162468L, key);
        boolean matches = data instanceof EmptyGeneratorData;
        // The tagged paths below return only when guard is zero. The empty-subtype check happens
        // inside this branch, before the general check.
        if (guard == 0) {
            if (matches) {
                // The tag is written before the body. The reader reads this byte first and
                // branches on it before touching any field.
                writeEmptyDataTag(buf, 0, 8258916297703523824L, key);
                dispatchSerializeEmptyData(this, (EmptyGeneratorData) data, buf, 8283906130037288961L, key);
                return;
            }
            // This path is reached only when data was not an EmptyGeneratorData. A null reference
            // fails this test too, as it failed the previous one.
            matches = data instanceof GeneratorData;
        }
        if (matches) {
            writeDataTag(buf, 1, 8258916297703523824L, key);
            dispatchSerializeData(this, data, buf, 8235467653772122174L, key);
            if (guard == 0) {
                return;
            }
        }
        // Neither tagged branch returned, so the value has no tag. The exception message is built
        // from a prefix string and the runtime class name of data.
        throw new IllegalStateException(dataErrorToString(appendDataClassName(appendDataErrorPrefix(new StringBuilder(),
                decryptString(25820790 + 5333, -25820790 - 2659, (int) key), 8287824216611755297L, key),
                dataClassName(data.getClass(), 8307901460620101469L, key), 8287824216611755297L, key),
                8238899484660713684L, key));
    }

    GeneratorData unserializeGeneratorDataGeneric(ByteBuf buf) {
        long key = 9339212273588L;
        int guard = unserializeDataGuard(1658497099461159847L, key);
        // The tag byte is always consumed before the check. So even when the method throws, the
        // buffer's reader index has already moved past it.
        byte tag = readDataTag(buf, 1690799967425409422L, key);
        // Tag 0 rebuilds an EmptyGeneratorData, and this branch also requires guard to be zero.
        // Tag 1 rebuilds a full GeneratorData. Any other byte, for example 2, reaches the
        // exception, whose message includes the tag value.
        if (guard == 0 && tag == 0) {
            return dispatchUnserializeEmptyData(this, buf, 1715540376582159915L, key);
        }
        if (tag == 1) {
            return dispatchUnserializeData(this, buf, 1718739452781395463L, key);
        }
        // The exception is reached for any tag other than 0 or 1. It is also reached for tag 0
        // when guard is nonzero.
        throw new IllegalStateException(tagErrorToString(appendTag(appendTagErrorPrefix(new StringBuilder(),
                decryptString(1953336210 + (char) -5321, -1953336210 + -(char) -28625, (int) key), 1623330566577483938L, key), tag,
                1654547936216270054L, key), 1717294039088082263L, key));
    }

    /**
     * Writes the eight GeneratorData fields in a fixed order, first to eighth. The sixth and
     * eighth fields pass a different constant to their writers than the other six.
     */
    void serializeGeneratorDataConcrete(GeneratorData data, ByteBuf buf) {
        long key = 83169863144535L;
        writeDataFirst(this, getDataFirst(data, 1520196137232632928L, key), buf, 1511471368093097245L, key);
        writeDataSecond(this, getDataSecond(data, 1504840688610433325L, key), buf, 1511471368093097245L, key);
        writeDataThird(this, getDataThird(data, 1481431450748196715L, key), buf, 1511471368093097245L, key);
        writeDataFourth(this, getDataFourth(data, 1478320187207761591L, key), buf, 1511471368093097245L, key);
        writeDataFifth(this, getDataFifth(data, 1519682428216891986L, key), buf, 1511471368093097245L, key);
        writeDataSixth(this, getDataSixth(data, 1535279663900292135L, key), buf, 1486590567737402103L, key);
        writeDataSeventh(this, getDataSeventh(data, 1443714801536115897L, key), buf, 1511471368093097245L, key);
        writeDataEighth(this, getDataEighth(data, 1515187292110093320L, key), buf, 1508507667317328123L, key);
    }

    /**
     * Starts from a fresh GeneratorData and fills it with setters. The read order must match the
     * write order above. For example, swapping the second and third reads would put the third
     * field's bytes into the second slot.
     */
    GeneratorData unserializeGeneratorDataConcrete(ByteBuf buf) {
        long key = 99669572207756L;
        GeneratorData data = new GeneratorData();
        setDataFirst(data, readDataFirst(this, buf, 4970131294828061125L, key), 5027076388645526715L, key);
        setDataSecond(data, readDataSecond(this, buf, 4970131294828061125L, key), 4916054616073406966L, key);
        setDataThird(data, readDataThird(this, buf, 4970131294828061125L, key), 4923572440596236208L, key);
        setDataFourth(data, readDataFourth(this, buf, 4970131294828061125L, key), 4926688828029857388L, key);
        setDataFifth(data, readDataFifth(this, buf, 4970131294828061125L, key), 5029938178808679049L, key);
        setDataSixth(data, readDataSixth(this, buf, 5028272794200091320L, key), 5014047600102089980L, key);
        setDataSeventh(data, readDataSeventh(this, buf, 4970131294828061125L, key), 4959039282856391778L, key);
        setDataEighth(data, readDataEighth(this, buf, 4912320365261455404L, key), 5033924674828643539L, key);
        return data;
    }

    /**
     * Writes bounds by handing off to a helper with this serializer and the buffer. The matching
     * reader is the method below.
     */
    void serializeGeneratorBoundsGeneric(GeneratorBounds bounds, ByteBuf buf) {
        delegateSerializeBounds(this, bounds, buf, 4115310137540728394L, 48466610501732L);
    }

    GeneratorBounds unserializeGeneratorBoundsGeneric(ByteBuf buf) {
        return delegateUnserializeBounds(this, buf, -4653778479331763578L, 30247296221094L);
    }

    /**
     * Writes exactly two fields. The reader below reads the same two, in the same order.
     */
    void serializeGeneratorBoundsConcrete(GeneratorBounds bounds, ByteBuf buf) {
        long key = 3484071455205L;
        writeBoundsFirst(this, getBoundsFirst(bounds, 7549440582865523908L, key), buf, 7587329229858906287L, key);
        writeBoundsSecond(this, getBoundsSecond(bounds, 7595729002398519419L, key), buf, 7587329229858906287L, key);
    }

    GeneratorBounds unserializeGeneratorBoundsConcrete(ByteBuf buf) {
        long key = 33754095295135L;
        // Built empty first, then filled by setters. So GeneratorBounds needs a no-argument
        // constructor.
        GeneratorBounds bounds = new GeneratorBounds();
        setBoundsFirst(bounds, readBoundsFirst(this, buf, 1939415369163292630L, key), 1999349401001486270L, key);
        setBoundsSecond(bounds, readBoundsSecond(this, buf, 1939415369163292630L, key), 1878967315216982785L, key);
        return bounds;
    }

    void serializeEmptyGeneratorDataGeneric(EmptyGeneratorData data, ByteBuf buf) {
        delegateSerializeEmptyData(this, data, buf, -3473827052903527107L, 91033653006091L);
    }

    EmptyGeneratorData unserializeEmptyGeneratorDataGeneric(ByteBuf buf) {
        return delegateUnserializeEmptyData(this, buf, 8882736564074615456L, 12420833639231L);
    }

    /**
     * Writes nothing. On the wire, an empty record is just the tag 0 byte that the generic
     * GeneratorData writer puts ahead of it.
     */
    void serializeEmptyGeneratorDataConcrete(EmptyGeneratorData data, ByteBuf buf) {}

    /**
     * Reads no bytes and always returns a new instance. The buffer is left exactly where the tag
     * read left it.
     */
    EmptyGeneratorData unserializeEmptyGeneratorDataConcrete(ByteBuf buf) {
        return new EmptyGeneratorData();
    }

    /**
     * Block records go through a helper the same way bounds do, and each call gets its own
     * constant pair.
     */
    void serializeGeneratorBlockDataGeneric(GeneratorBlockData block, ByteBuf buf) {
        delegateSerializeBlock(this, block, buf, 4595760832565345004L, 45754629373673L);
    }

    GeneratorBlockData unserializeGeneratorBlockDataGeneric(ByteBuf buf) {
        return delegateUnserializeBlock(this, buf, 9081691513801406393L, 130294595813025L);
    }

    /**
     * Writes seven fields. The second and sixth fields use one writer constant, the seventh uses
     * another, and the rest share a third. These pairings must line up with the reader's.
     */
    void serializeGeneratorBlockDataConcrete(GeneratorBlockData block, ByteBuf buf) {
        long key = 66763843177034L;
        writeBlockFirst(this, getBlockFirst(block, 787140707241725367L, key), buf, 784932759697277696L, key);
        writeBlockSecond(this, getBlockSecond(block, 815184884013636990L, key), buf, 817675551349781266L, key);
        writeBlockThird(this, getBlockThird(block, 826893883306457872L, key), buf, 784932759697277696L, key);
        writeBlockFourth(this, getBlockFourth(block, 767239549409352425L, key), buf, 784932759697277696L, key);
        writeBlockFifth(this, getBlockFifth(block, 823457956642179791L, key), buf, 784932759697277696L, key);
        writeBlockSixth(this, getBlockSixth(block, 805351634797078662L, key), buf, 817675551349781266L, key);
        writeBlockSeventh(this, getBlockSeventh(block, 819150303693647587L, key), buf, 813267856259559252L, key);
    }

    /**
     * Reads the seven block fields back in write order. The second and sixth reads share a
     * constant, mirroring the writer above.
     */
    GeneratorBlockData unserializeGeneratorBlockDataConcrete(ByteBuf buf) {
        long key = 109386565925895L;
        GeneratorBlockData block = new GeneratorBlockData();
        setBlockFirst(block, readBlockFirst(this, buf, -4867742696832067250L, key), -4854559849273672710L, key);
        setBlockSecond(block, readBlockSecond(this, buf, -4835224460601158389L, key), -4819623934692873421L, key);
        setBlockThird(block, readBlockThird(this, buf, -4867742696832067250L, key), -4812966606141190819L, key);
        setBlockFourth(block, readBlockFourth(this, buf, -4867742696832067250L, key), -4834447581014430556L, key);
        setBlockFifth(block, readBlockFifth(this, buf, -4867742696832067250L, key), -4818608187480474494L, key);
        setBlockSixth(block, readBlockSixth(this, buf, -4835224460601158389L, key), -4800713166821286197L, key);
        setBlockSeventh(block, readBlockSeventh(this, buf, -4809354603930888439L, key), -4822393023732148050L, key);
        return block;
    }

    /**
     * Item records use the same helper pattern as the other record types.
     */
    void serializeGeneratorItemDataGeneric(GeneratorItemData item, ByteBuf buf) {
        delegateSerializeItem(this, item, buf, 3230490551430547473L, 116018361543858L);
    }

    GeneratorItemData unserializeGeneratorItemDataGeneric(ByteBuf buf) {
        return delegateUnserializeItem(this, buf, -4567136639395352440L, 109441392885836L);
    }

    /**
     * Writes four item fields. Only the third uses a different writer constant from the others.
     */
    void serializeGeneratorItemDataConcrete(GeneratorItemData item, ByteBuf buf) {
        long key = 33095687829624L;
        writeItemFirst(this, getItemFirst(item, 8751493176386951635L, key), buf, 8749039653759664416L, key);
        writeItemSecond(this, getItemSecond(item, 8649392656097139914L, key), buf, 8749039653759664416L, key);
        writeItemThird(this, getItemThird(item, 8714228377241541518L, key), buf, 8707294876993958194L, key);
        writeItemFourth(this, getItemFourth(item, 8713557068773507799L, key), buf, 8749039653759664416L, key);
    }

    /**
     * Reads the four item fields in write order into a newly constructed GeneratorItemData.
     */
    GeneratorItemData unserializeGeneratorItemDataConcrete(ByteBuf buf) {
        long key = 85684940891619L;
        GeneratorItemData item = new GeneratorItemData();
        setItemFirst(item, readItemFirst(this, buf, -1944998229808001809L, key), -1952064858341178296L, key);
        setItemSecond(item, readItemSecond(this, buf, -1944998229808001809L, key), -1904033919678070447L, key);
        setItemThird(item, readItemThird(this, buf, -1903224544147816278L, key), -1912768162208823787L, key);
        setItemFourth(item, readItemFourth(this, buf, -1944998229808001809L, key), -1911894540884156596L, key);
        return item;
    }

    void serializeGeneratorStageDataGeneric(GeneratorStageData stage, ByteBuf buf) {
        delegateSerializeStage(this, stage, buf, 2311288653667855737L, 84821860360346L);
    }

    GeneratorStageData unserializeGeneratorStageDataGeneric(ByteBuf buf) {
        return delegateUnserializeStage(this, buf, -5947779460283468970L, 52898541382929L);
    }

    /**
     * Writes eight stage fields. The sixth and seventh each have their own writer constant, and
     * the other six share one.
     */
    void serializeGeneratorStageDataConcrete(GeneratorStageData stage, ByteBuf buf) {
        long key = 5740764891308L;
        writeStageFirst(this, getStageFirst(stage, -8576639272050589379L, key), buf, -8521146855871925772L, key);
        writeStageSecond(this, getStageSecond(stage, -8510938771938524300L, key), buf, -8521146855871925772L, key);
        writeStageThird(this, getStageThird(stage, -8617196314888544326L, key), buf, -8521146855871925772L, key);
        writeStageFourth(this, getStageFourth(stage, -8521458297067819756L, key), buf, -8521146855871925772L, key);
        writeStageFifth(this, getStageFifth(stage, -8520843501152630813L, key), buf, -8521146855871925772L, key);
        writeStageSixth(this, getStageSixth(stage, -8532772115615560151L, key), buf, -8506714206661988492L, key);
        writeStageSeventh(this, getStageSeventh(stage, -8533004850470863906L, key), buf, -8646174956948143642L, key);
        writeStageEighth(this, getStageEighth(stage, -8521267421808988473L, key), buf, -8521146855871925772L, key);
    }

    /**
     * Mirrors the stage writer field by field. The sixth and seventh reads use distinct constants,
     * as in the writer.
     */
    GeneratorStageData unserializeGeneratorStageDataConcrete(ByteBuf buf) {
        long key = 111776640261937L;
        GeneratorStageData stage = new GeneratorStageData();
        setStageFirst(stage, readStageFirst(this, buf, -2318278291693308355L, key), -2349532566518901088L, key);
        setStageSecond(stage, readStageSecond(this, buf, -2318278291693308355L, key), -2414366086654978839L, key);
        setStageThird(stage, readStageThird(this, buf, -2318278291693308355L, key), -2308955683046029273L, key);
        setStageFourth(stage, readStageFourth(this, buf, -2318278291693308355L, key), -2440719815173145975L, key);
        setStageFifth(stage, readStageFifth(this, buf, -2318278291693308355L, key), -2440245753638727554L, key);
        setStageSixth(stage, readStageSixth(this, buf, -2445250694336177351L, key), -2447459653520516684L, key);
        setStageSeventh(stage, readStageSeventh(this, buf, -2358677724209677704L, key), -2447198569228080061L, key);
        setStageEighth(stage, readStageEighth(this, buf, -2318278291693308355L, key), -2440105487411693222L, key);
        return stage;
    }

    /**
     * Entry point for the whole packet. It hands off to a helper, and the nested records are
     * written through their own method pairs above.
     */
    void serializeGeneratorSyncPacketGeneric(GeneratorSyncPacket packet, ByteBuf buf) {
        delegateSerializePacket(this, packet, buf, 3624972310429081567L, 119722512953884L);
    }

    GeneratorSyncPacket unserializeGeneratorSyncPacketGeneric(ByteBuf buf) {
        return delegateUnserializePacket(this, buf, -4114962399641001340L, 7313577199158L);
    }

    /**
     * Writes the packet's three values in order. Each one uses a different writer constant.
     */
    void serializeGeneratorSyncPacketConcrete(GeneratorSyncPacket packet, ByteBuf buf) {
        long key = 36472525406221L;
        writePacketFirst(this, getPacketFirst(packet, -4575138380498911742L, key), buf, -4579055117977101605L, key);
        writePacketSecond(this, getPacketSecond(packet, -4548442607497233636L, key), buf, -4571300741704259092L, key);
        writePacketThird(this, getPacketThird(packet, -4582953647914125781L, key), buf, -4519155316568483002L, key);
    }

    /**
     * Builds the packet through its three-argument constructor instead of setters. Java evaluates
     * constructor arguments left to right, so the three reads consume the buffer in the same order
     * the writer produced them.
     */
    GeneratorSyncPacket unserializeGeneratorSyncPacketConcrete(ByteBuf buf) {
        long key = 111370357909254L;
        return new GeneratorSyncPacket(readPacketFirst(this, buf, 2870974098750615132L, key), readPacketSecond(this, buf, 2754376611042693865L, key),
                readPacketThird(this, buf, 2854242280335328095L, key));
    }

    /**
     * Options go through the same helper pattern as the generator records.
     */
    void serializeGeneratorOptionsGeneric(GeneratorOptions options, ByteBuf buf) {
        delegateSerializeOptions(this, options, buf, 5781000349643175378L, 38760548225383L);
    }

    GeneratorOptions unserializeGeneratorOptionsGeneric(ByteBuf buf) {
        return delegateUnserializeOptions(this, buf, 8102153126639097819L, 7750186791063L);
    }

    /**
     * Writes four option fields. All four use the same writer constant.
     */
    void serializeGeneratorOptionsConcrete(GeneratorOptions options, ByteBuf buf) {
        long key = 58129957363158L;
        writeOptionsFirst(this, getOptionsFirst(options, -7086857496960142775L, key), buf, -7099735381170498404L, key);
        writeOptionsSecond(this, getOptionsSecond(options, -7085445444658718098L, key), buf, -7099735381170498404L, key);
        writeOptionsThird(this, getOptionsThird(options, -7156568001711364257L, key), buf, -7099735381170498404L, key);
        writeOptionsFourth(this, getOptionsFourth(options, -7095413391778035420L, key), buf, -7099735381170498404L, key);
    }

    GeneratorOptions unserializeGeneratorOptionsConcrete(ByteBuf buf) {
        long key = 4840511044275L;
        // Uses the same construct-then-set pattern as the other records, reading four fields in
        // write order.
        GeneratorOptions options = new GeneratorOptions();
        setOptionsFirst(options, readOptionsFirst(this, buf, -376566423200866310L, key), -377356659508046548L, key);
        setOptionsSecond(options, readOptionsSecond(this, buf, -376566423200866310L, key), -374290998627369717L, key);
        setOptionsThird(options, readOptionsThird(this, buf, -376566423200866310L, key), -302880369398235078L, key);
        setOptionsFourth(options, readOptionsFourth(this, buf, -376566423200866310L, key), -365574815437803967L, key);
        return options;
    }
}
