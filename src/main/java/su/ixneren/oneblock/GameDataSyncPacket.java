package su.ixneren.oneblock;

import cpw.mods.fml.common.registry.GameData;

import hohserg.elegant.networking.api.ServerToClientPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import su.ixneren.oneblock.common.CallSiteBootstrap;

public class GameDataSyncPacket implements ServerToClientPacket {

    NBTTagCompound snapshotTag;

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the XOR-masked string table used by decode().
    static {
        String[] strings = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0003';
        int cursor = -1;
        outer: while (true) {
            cursor++;
            String chunk = packed.substring(cursor, cursor + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if ((limit = limit) <= position) {
                            String decoded = new String(buffer).intern();
                            int end = limit;
                            switch (currentStage) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((cursor += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(cursor);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[6];
                                    break outer;
                                default:
                                    strings[count++] = decoded;
                                    if ((cursor += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(cursor);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\u0006';
                                    cursor = -1;
                                    break;
                            }
                            cursor++;
                            chunk = packed.substring(cursor, cursor + chunkLength);
                            stage = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    char[] target = buffer;
                    int at = position;
                    while (true) {
                        char original = target[at];
                        int mask;
                        switch (position % 7) {
                            case 0:
                                mask = 33;
                                break;
                            case 1:
                                mask = 5;
                                break;
                            case 2:
                                mask = 73;
                                break;
                            case 3:
                                mask = 37;
                                break;
                            case 4:
                                mask = 94;
                                break;
                            case 5:
                                mask = 114;
                                break;
                            default:
                                mask = 44;
                                break;
                        }
                        target[at] = (char) (original ^ mask);
                        position++;
                        if ((limit = limit) != 0) {
                            ready = 1;
                            break;
                        }
                        target = buffer;
                        at = limit;
                    }
                }
            }
        }
    }


    private static GameData.GameDataSnapshot readSnapshot(NBTTagCompound compound) {

        Map<String, Integer> blocks = new HashMap<>();

        boolean flag = readFlag(8260620672665760991L, 23624856334942L);

        Set<String> items = new HashSet<>();

        Set<String> biomes = new HashSet<>();
        NBTTagCompound data;
        NBTTagList blockList = getBlockTagList(compound, decode(-1758828330 - -(char) -330, 1758828330 - (char) -2556, ((int) 23624856334942L)), 10, 8265352463661048936L, 23624856334942L);

        int i = 0;
        while (true) {
            if (i < blockTagCount(blockList, 8316450204932924646L, 23624856334942L)) {
                NBTTagCompound itemData = getBlockTagAt(blockList, i, 8278723327925183396L, 23624856334942L);
                data = itemData;
                if (flag) {
                    break;
                }
                String itemName = (String) nextKey(keyIterator(getKeySet(data, 8303751351561383210L, 23624856334942L), 8226851707441038087L, 23624856334942L), 8261406339862331728L, 23624856334942L);
                putBlockId(blocks, itemName, boxBlockId(getBlockId(itemData, itemName, 8271998242177004044L, 23624856334942L), 8260819736007446107L, 23624856334942L), 8299625545664510299L, 23624856334942L);
                i++;
                if (!flag) {
                    continue;
                }
            }
            data = compound;
            break;
        }

        NBTTagList list = getItemTagList(data, decode(-1758828330 - -(char) -328, 1758828330 - (char) -20968, (int) 23624856334942L), 8, 8265352463661048936L, 23624856334942L);
        int j = 0;
        while (j < itemTagCount(list, 8316450204932924646L, 23624856334942L)) {
            addItem(items, getItemAt(list, j, 8313668174269249275L, 23624856334942L), 8263738063727395807L, 23624856334942L);
            j++;
            if (flag) {
                break;
            }
        }

        data = compound;

        list = getBiomeTagList(data, decode(-1758828330 - -(char) -333, 1758828330 - (char) -21700, (int) 23624856334942L), 8, 8265352463661048936L, 23624856334942L);
        j = 0;
        while (j < biomeTagCount(list, 8316450204932924646L, 23624856334942L)) {
            addBiome(biomes, getBiomeAt(list, j, 8313668174269249275L, 23624856334942L), 8263738063727395807L, 23624856334942L);
            j++;
            if (flag) {
                break;
            }
        }

        return new GameData.GameDataSnapshot(blocks, items, biomes);
    }

    private static NBTTagCompound writeSnapshot(GameData.GameDataSnapshot snapshot) {

        NBTTagCompound data = new NBTTagCompound();

        boolean flag = writeFlag(-8543180123525918964L, 14501291854221L);

        NBTTagList list = new NBTTagList();
        Iterator entries = entryIterator(getEntrySet(getBlockMap(snapshot, -8507007223661548427L, 14501291854221L), -8558914176302965846L, 14501291854221L), -8504838686173284140L, 14501291854221L);
        while (true) {
            if (hasNextEntry(entries, -8639076143851053742L, 14501291854221L)) {
                Map.Entry entry = (Map.Entry) nextEntry(entries, -8541796841885959549L, 14501291854221L);
                NBTTagCompound entryData = new NBTTagCompound();
                try {
                    setBlockId(entryData, (String) getEntryKey(entry, -8547079224294291832L, 14501291854221L), unboxBlockId((Integer) getEntryValue(entry, -8607390484910593027L, 14501291854221L), -8606026089766999520L, 14501291854221L), -8561547374996063808L, 14501291854221L);
                    appendBlockTag(list, entryData, -8576102858271948167L, 14501291854221L);
                    if (flag) {
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                } catch (NullPointerException exception) {
                    throw exception;
                }
            }
            setBlockTagList(data, decode(1482270630 - 2888, 1482270630 + 14164, (int) 14501291854221L), list, -8569199291063926603L, 14501291854221L);
            break;
        }


        list = new NBTTagList();
        Iterator itemNames = itemIterator(getItemSet(snapshot, -8578524181374104137L, 14501291854221L), -8504838686173284140L, 14501291854221L);
        while (true) {
            if (hasNextItem(itemNames, -8639076143851053742L, 14501291854221L)) {
                String name = (String) nextItem(itemNames, -8541796841885959549L, 14501291854221L);
                try {
                    appendItemTag(list, new NBTTagString(name), -8576102858271948167L, 14501291854221L);
                    if (flag) {
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                } catch (NullPointerException exception) {
                    throw exception;
                }
            }
            setItemTagList(data, decode(1482270630 - 2891, -1482270630 - -9068, (int) 14501291854221L), list, -8569199291063926603L, 14501291854221L);
            break;
        }


        list = new NBTTagList();
        Iterator biomeNames = biomeIterator(getBiomeSet(snapshot, -8597792145309544335L, 14501291854221L), -8504838686173284140L, 14501291854221L);
        while (hasNextBiome(biomeNames, -8639076143851053742L, 14501291854221L)) {
            String name = (String) nextBiome(biomeNames, -8541796841885959549L, 14501291854221L);
            try {
                appendBiomeTag(list, new NBTTagString(name), -8576102858271948167L, 14501291854221L);
                if (flag) {
                    return data;
                }
                if (!flag) {
                    continue;
                }
            } catch (NullPointerException exception) {
                throw exception;
            }
            break;
        }
        setBiomeTagList(data, decode(1482270630 - 2890, -1482270630 - 13305, (int) 14501291854221L), list, -8569199291063926603L, 14501291854221L);

        return data;
    }



    @Override
    public void onReceive(Minecraft mc) {

        boolean flag = receiveFlag(4636894560436323877L, 5264202350756L);

        GameData.GameDataSnapshot gameDataSnapshot = toSnapshot(getSnapshotTag(this, 4613127276208146539L, 5264202350756L), 4616558344988188568L, 5264202350756L);
        injectSnapshot(getSnapshotBlocks(gameDataSnapshot, 4672488983413417308L, 5264202350756L), getSnapshotItems(gameDataSnapshot, 4745664038710133918L, 5264202350756L), getSnapshotBiomes(gameDataSnapshot, 4721892685531486552L, 5264202350756L), false, false, 4737949973904879319L, 5264202350756L);
        try {
            if (receiveState(4736237694356127746L, 5264202350756L) == 0) {
                return;
            }
        } catch (NullPointerException exception) {
            throw exception;
        }

        storeReceiveFlag(!flag, 4636894560436323877L, 5264202350756L);
    }

    public static void sendToPlayer(Object event) {
        boolean flag = sendFlag(5385887901978299586L, 16778158361155L);

        try {
            if (!flag) {
                if (!(event instanceof EntityPlayerMP)) {
                    return;
                }
            }
        } catch (NullPointerException exception) {

            throw exception;
        }


        EntityPlayerMP player = (EntityPlayerMP) event;
        GameDataSyncPacket packet = new GameDataSyncPacket();
        packet.snapshotTag = writeSnapshot(GameData.buildItemDataList());
        sendPacket(packet, player, 5401040619145455708L, 16778158361155L);
    }

    // Decodes and caches the string table entry selected by the key arguments.
    private static String decode(int slotKey, int cipherKey, int seed) {
        int slot = (slotKey ^ seed ^ 0x15d2) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 209;
                    break;
                case 1:
                    shift = 34;
                    break;
                case 2:
                    shift = 251;
                    break;
                case 3:
                    shift = 109;
                    break;
                case 4:
                    shift = 197;
                    break;
                case 5:
                    shift = 99;
                    break;
                case 6:
                    shift = 0;
                    break;
                case 7:
                    shift = 85;
                    break;
                case 8:
                    shift = 84;
                    break;
                case 9:
                    shift = 147;
                    break;
                case 10:
                    shift = 227;
                    break;
                case 11:
                    shift = 226;
                    break;
                case 12:
                    shift = 100;
                    break;
                case 13:
                    shift = 217;
                    break;
                case 14:
                    shift = 96;
                    break;
                case 15:
                    shift = 172;
                    break;
                case 16:
                    shift = 171;
                    break;
                case 17:
                    shift = 191;
                    break;
                case 18:
                    shift = 101;
                    break;
                case 19:
                    shift = 186;
                    break;
                case 20:
                    shift = 112;
                    break;
                case 21:
                    shift = 9;
                    break;
                case 22:
                    shift = 163;
                    break;
                case 23:
                    shift = 215;
                    break;
                case 24:
                    shift = 132;
                    break;
                case 25:
                    shift = 66;
                    break;
                case 26:
                    shift = 14;
                    break;
                case 27:
                    shift = 155;
                    break;
                case 28:
                    shift = 159;
                    break;
                case 29:
                    shift = 95;
                    break;
                case 30:
                    shift = 221;
                    break;
                case 31:
                    shift = 196;
                    break;
                case 32:
                    shift = 131;
                    break;
                case 33:
                    shift = 13;
                    break;
                case 34:
                    shift = 32;
                    break;
                case 35:
                    shift = 164;
                    break;
                case 36:
                    shift = 175;
                    break;
                case 37:
                    shift = 3;
                    break;
                case 38:
                    shift = 149;
                    break;
                case 39:
                    shift = 254;
                    break;
                case 40:
                    shift = 123;
                    break;
                case 41:
                    shift = 135;
                    break;
                case 42:
                    shift = 62;
                    break;
                case 43:
                    shift = 220;
                    break;
                case 44:
                    shift = 126;
                    break;
                case 45:
                    shift = 107;
                    break;
                case 46:
                    shift = 201;
                    break;
                case 47:
                    shift = 106;
                    break;
                case 48:
                    shift = 177;
                    break;
                case 49:
                    shift = 218;
                    break;
                case 50:
                    shift = 170;
                    break;
                case 51:
                    shift = 69;
                    break;
                case 52:
                    shift = 108;
                    break;
                case 53:
                    shift = 117;
                    break;
                case 54:
                    shift = 180;
                    break;
                case 55:
                    shift = 37;
                    break;
                case 56:
                    shift = 165;
                    break;
                case 57:
                    shift = 35;
                    break;
                case 58:
                    shift = 136;
                    break;
                case 59:
                    shift = 57;
                    break;
                case 60:
                    shift = 243;
                    break;
                case 61:
                    shift = 152;
                    break;
                case 62:
                    shift = 93;
                    break;
                case 63:
                    shift = 169;
                    break;
                case 64:
                    shift = 213;
                    break;
                case 65:
                    shift = 168;
                    break;
                case 66:
                    shift = 178;
                    break;
                case 67:
                    shift = 219;
                    break;
                case 68:
                    shift = 65;
                    break;
                case 69:
                    shift = 247;
                    break;
                case 70:
                    shift = 52;
                    break;
                case 71:
                    shift = 91;
                    break;
                case 72:
                    shift = 75;
                    break;
                case 73:
                    shift = 161;
                    break;
                case 74:
                    shift = 203;
                    break;
                case 75:
                    shift = 68;
                    break;
                case 76:
                    shift = 103;
                    break;
                case 77:
                    shift = 181;
                    break;
                case 78:
                    shift = 232;
                    break;
                case 79:
                    shift = 47;
                    break;
                case 80:
                    shift = 234;
                    break;
                case 81:
                    shift = 210;
                    break;
                case 82:
                    shift = 138;
                    break;
                case 83:
                    shift = 94;
                    break;
                case 84:
                    shift = 12;
                    break;
                case 85:
                    shift = 36;
                    break;
                case 86:
                    shift = 144;
                    break;
                case 87:
                    shift = 31;
                    break;
                case 88:
                    shift = 111;
                    break;
                case 89:
                    shift = 185;
                    break;
                case 90:
                    shift = 245;
                    break;
                case 91:
                    shift = 83;
                    break;
                case 92:
                    shift = 128;
                    break;
                case 93:
                    shift = 64;
                    break;
                case 94:
                    shift = 236;
                    break;
                case 95:
                    shift = 114;
                    break;
                case 96:
                    shift = 20;
                    break;
                case 97:
                    shift = 190;
                    break;
                case 98:
                    shift = 22;
                    break;
                case 99:
                    shift = 237;
                    break;
                case 100:
                    shift = 89;
                    break;
                case 101:
                    shift = 212;
                    break;
                case 102:
                    shift = 88;
                    break;
                case 103:
                    shift = 7;
                    break;
                case 104:
                    shift = 249;
                    break;
                case 105:
                    shift = 116;
                    break;
                case 106:
                    shift = 38;
                    break;
                case 107:
                    shift = 195;
                    break;
                case 108:
                    shift = 74;
                    break;
                case 109:
                    shift = 26;
                    break;
                case 110:
                    shift = 176;
                    break;
                case 111:
                    shift = 17;
                    break;
                case 112:
                    shift = 238;
                    break;
                case 113:
                    shift = 246;
                    break;
                case 114:
                    shift = 167;
                    break;
                case 115:
                    shift = 59;
                    break;
                case 116:
                    shift = 162;
                    break;
                case 117:
                    shift = 189;
                    break;
                case 118:
                    shift = 250;
                    break;
                case 119:
                    shift = 141;
                    break;
                case 120:
                    shift = 49;
                    break;
                case 121:
                    shift = 44;
                    break;
                case 122:
                    shift = 188;
                    break;
                case 123:
                    shift = 223;
                    break;
                case 124:
                    shift = 134;
                    break;
                case 125:
                    shift = 67;
                    break;
                case 126:
                    shift = 16;
                    break;
                case 127:
                    shift = 80;
                    break;
                case 128:
                    shift = 55;
                    break;
                case 129:
                    shift = 21;
                    break;
                case 130:
                    shift = 2;
                    break;
                case 131:
                    shift = 255;
                    break;
                case 132:
                    shift = 86;
                    break;
                case 133:
                    shift = 90;
                    break;
                case 134:
                    shift = 241;
                    break;
                case 135:
                    shift = 98;
                    break;
                case 136:
                    shift = 253;
                    break;
                case 137:
                    shift = 205;
                    break;
                case 138:
                    shift = 102;
                    break;
                case 139:
                    shift = 183;
                    break;
                case 140:
                    shift = 118;
                    break;
                case 141:
                    shift = 158;
                    break;
                case 142:
                    shift = 87;
                    break;
                case 143:
                    shift = 78;
                    break;
                case 144:
                    shift = 115;
                    break;
                case 145:
                    shift = 43;
                    break;
                case 146:
                    shift = 174;
                    break;
                case 147:
                    shift = 97;
                    break;
                case 148:
                    shift = 77;
                    break;
                case 149:
                    shift = 8;
                    break;
                case 150:
                    shift = 119;
                    break;
                case 151:
                    shift = 230;
                    break;
                case 152:
                    shift = 204;
                    break;
                case 153:
                    shift = 200;
                    break;
                case 154:
                    shift = 150;
                    break;
                case 155:
                    shift = 214;
                    break;
                case 156:
                    shift = 29;
                    break;
                case 157:
                    shift = 121;
                    break;
                case 158:
                    shift = 222;
                    break;
                case 159:
                    shift = 82;
                    break;
                case 160:
                    shift = 151;
                    break;
                case 161:
                    shift = 166;
                    break;
                case 162:
                    shift = 18;
                    break;
                case 163:
                    shift = 4;
                    break;
                case 164:
                    shift = 46;
                    break;
                case 165:
                    shift = 27;
                    break;
                case 166:
                    shift = 51;
                    break;
                case 167:
                    shift = 122;
                    break;
                case 168:
                    shift = 61;
                    break;
                case 169:
                    shift = 127;
                    break;
                case 170:
                    shift = 156;
                    break;
                case 171:
                    shift = 148;
                    break;
                case 172:
                    shift = 58;
                    break;
                case 173:
                    shift = 39;
                    break;
                case 174:
                    shift = 70;
                    break;
                case 175:
                    shift = 137;
                    break;
                case 176:
                    shift = 105;
                    break;
                case 177:
                    shift = 76;
                    break;
                case 178:
                    shift = 25;
                    break;
                case 179:
                    shift = 239;
                    break;
                case 180:
                    shift = 198;
                    break;
                case 181:
                    shift = 1;
                    break;
                case 182:
                    shift = 41;
                    break;
                case 183:
                    shift = 63;
                    break;
                case 184:
                    shift = 125;
                    break;
                case 185:
                    shift = 184;
                    break;
                case 186:
                    shift = 233;
                    break;
                case 187:
                    shift = 30;
                    break;
                case 188:
                    shift = 202;
                    break;
                case 189:
                    shift = 23;
                    break;
                case 190:
                    shift = 139;
                    break;
                case 191:
                    shift = 130;
                    break;
                case 192:
                    shift = 194;
                    break;
                case 193:
                    shift = 10;
                    break;
                case 194:
                    shift = 248;
                    break;
                case 195:
                    shift = 129;
                    break;
                case 196:
                    shift = 19;
                    break;
                case 197:
                    shift = 120;
                    break;
                case 198:
                    shift = 231;
                    break;
                case 199:
                    shift = 11;
                    break;
                case 200:
                    shift = 140;
                    break;
                case 201:
                    shift = 208;
                    break;
                case 202:
                    shift = 92;
                    break;
                case 203:
                    shift = 110;
                    break;
                case 204:
                    shift = 54;
                    break;
                case 205:
                    shift = 157;
                    break;
                case 206:
                    shift = 6;
                    break;
                case 207:
                    shift = 225;
                    break;
                case 208:
                    shift = 56;
                    break;
                case 209:
                    shift = 199;
                    break;
                case 210:
                    shift = 206;
                    break;
                case 211:
                    shift = 50;
                    break;
                case 212:
                    shift = 133;
                    break;
                case 213:
                    shift = 73;
                    break;
                case 214:
                    shift = 207;
                    break;
                case 215:
                    shift = 71;
                    break;
                case 216:
                    shift = 240;
                    break;
                case 217:
                    shift = 53;
                    break;
                case 218:
                    shift = 252;
                    break;
                case 219:
                    shift = 187;
                    break;
                case 220:
                    shift = 33;
                    break;
                case 221:
                    shift = 193;
                    break;
                case 222:
                    shift = 179;
                    break;
                case 223:
                    shift = 81;
                    break;
                case 224:
                    shift = 15;
                    break;
                case 225:
                    shift = 48;
                    break;
                case 226:
                    shift = 216;
                    break;
                case 227:
                    shift = 124;
                    break;
                case 228:
                    shift = 45;
                    break;
                case 229:
                    shift = 146;
                    break;
                case 230:
                    shift = 244;
                    break;
                case 231:
                    shift = 224;
                    break;
                case 232:
                    shift = 173;
                    break;
                case 233:
                    shift = 228;
                    break;
                case 234:
                    shift = 60;
                    break;
                case 235:
                    shift = 242;
                    break;
                case 236:
                    shift = 113;
                    break;
                case 237:
                    shift = 160;
                    break;
                case 238:
                    shift = 192;
                    break;
                case 239:
                    shift = 42;
                    break;
                case 240:
                    shift = 154;
                    break;
                case 241:
                    shift = 143;
                    break;
                case 242:
                    shift = 28;
                    break;
                case 243:
                    shift = 211;
                    break;
                case 244:
                    shift = 40;
                    break;
                case 245:
                    shift = 79;
                    break;
                case 246:
                    shift = 24;
                    break;
                case 247:
                    shift = 142;
                    break;
                case 248:
                    shift = 153;
                    break;
                case 249:
                    shift = 72;
                    break;
                case 250:
                    shift = 104;
                    break;
                case 251:
                    shift = 229;
                    break;
                case 252:
                    shift = 182;
                    break;
                case 253:
                    shift = 145;
                    break;
                case 254:
                    shift = 5;
                    break;
                default:
                    shift = 235;
                    break;
            }

            int offset = shift;
            int mixed;
            int evenKey = ((mixed = cipherKey ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    private static boolean readFlag(long id, long seed) {
        LinkedCell shared = LinkedCell.cells.get(0);
        if (shared == null) {
            try {
                shared = LinkedCell.keep(0, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError linked) {
                shared = LinkedCell.keep(0, null, linked);
            }
        }

        try {
            return (boolean) ((CallSite) shared.get()).getTarget().invokeExact(id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    // Resolves the bootstrap method that links every call site of this class.
    private static MethodHandle bootstrapHandle() {
        LinkedCell connected = LinkedCell.cells.get(1);
        if (connected == null) {
            try {
                connected = LinkedCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException conflict) {
                connected = LinkedCell.keep(1, null, LinkedCell.failure(conflict));
            } catch (LinkageError missing) {
                connected = LinkedCell.keep(1, null, missing);
            }
        }

        return (MethodHandle) connected.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType flagType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{long.class, long.class});
    }

    private static NBTTagList getBlockTagList(Object arg0, Object arg1, int arg2, long id, long seed) {
        LinkedCell marker = LinkedCell.cells.get(2);
        if (marker == null) {
            try {
                marker = LinkedCell.keep(2, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", tagListType()), null);
            } catch (LinkageError missing) {
                marker = LinkedCell.keep(2, null, missing);
            }
        }

        try {
            return (NBTTagList) ((CallSite) marker.get()).getTarget().invokeExact(arg0, arg1, arg2, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType tagListType() {
        return MethodType.methodType(NBTTagList.class, new Class<?>[]{Object.class, Object.class, int.class, long.class, long.class});
    }

    private static int blockTagCount(Object subject, long id, long seed) {
        LinkedCell observer = LinkedCell.cells.get(3);
        if (observer == null) {
            try {
                observer = LinkedCell.keep(3, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", countType()), null);
            } catch (LinkageError missing) {
                observer = LinkedCell.keep(3, null, missing);
            }
        }

        try {
            return (int) ((CallSite) observer.get()).getTarget().invokeExact(subject, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType countType() {
        return MethodType.methodType(int.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static NBTTagCompound getBlockTagAt(Object root, int value, long id, long seed) {
        LinkedCell route = LinkedCell.cells.get(4);
        if (route == null) {
            try {
                route = LinkedCell.keep(4, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", compoundAtType()), null);
            } catch (LinkageError missing) {
                route = LinkedCell.keep(4, null, missing);
            }
        }

        try {
            return (NBTTagCompound) ((CallSite) route.get()).getTarget().invokeExact(root, value, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType compoundAtType() {
        return MethodType.methodType(NBTTagCompound.class, new Class<?>[]{Object.class, int.class, long.class, long.class});
    }

    private static Object nextKey(Object marker, long id, long seed) {
        LinkedCell monitor = LinkedCell.cells.get(5);
        if (monitor == null) {
            try {
                monitor = LinkedCell.keep(5, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                monitor = LinkedCell.keep(5, null, missing);
            }
        }

        try {
            return ((CallSite) monitor.get()).getTarget().invokeExact(marker, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static Iterator keyIterator(Object marker, long id, long seed) {
        LinkedCell token = LinkedCell.cells.get(6);
        if (token == null) {
            try {
                token = LinkedCell.keep(6, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError missing) {
                token = LinkedCell.keep(6, null, missing);
            }
        }

        try {
            return (Iterator) ((CallSite) token.get()).getTarget().invokeExact(marker, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        return MethodType.methodType(Iterator.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static Set getKeySet(Object marker, long id, long seed) {
        LinkedCell signal = LinkedCell.cells.get(7);
        if (signal == null) {
            try {
                signal = LinkedCell.keep(7, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                signal = LinkedCell.keep(7, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) signal.get()).getTarget().invokeExact(marker, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType setType() {
        return MethodType.methodType(Set.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static Object putBlockId(Object bucket, Object key, Object value, long id, long seed) {
        LinkedCell record = LinkedCell.cells.get(8);
        if (record == null) {
            try {
                record = LinkedCell.keep(8, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError missing) {
                record = LinkedCell.keep(8, null, missing);
            }
        }

        try {
            return ((CallSite) record.get()).getTarget().invokeExact(bucket, key, value, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType putType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, long.class, long.class});
    }

    private static Integer boxBlockId(int alpha, long id, long seed) {
        LinkedCell plan = LinkedCell.cells.get(9);
        if (plan == null) {
            try {
                plan = LinkedCell.keep(9, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError missing) {
                plan = LinkedCell.keep(9, null, missing);
            }
        }

        try {
            return (Integer) ((CallSite) plan.get()).getTarget().invokeExact(alpha, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType boxType() {
        return MethodType.methodType(Integer.class, new Class<?>[]{int.class, long.class, long.class});
    }

    private static int getBlockId(Object protocol, Object name, long id, long seed) {
        LinkedCell decode = LinkedCell.cells.get(10);
        if (decode == null) {
            try {
                decode = LinkedCell.keep(10, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", intLookupType()), null);
            } catch (LinkageError missing) {
                decode = LinkedCell.keep(10, null, missing);
            }
        }

        try {
            return (int) ((CallSite) decode.get()).getTarget().invokeExact(protocol, name, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType intLookupType() {
        return MethodType.methodType(int.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    private static NBTTagList getItemTagList(Object slot, Object label, int kind, long id, long seed) {
        LinkedCell code = LinkedCell.cells.get(11);
        if (code == null) {
            try {
                code = LinkedCell.keep(11, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", tagListType()), null);
            } catch (LinkageError missing) {
                code = LinkedCell.keep(11, null, missing);
            }
        }

        try {
            return (NBTTagList) ((CallSite) code.get()).getTarget().invokeExact(slot, label, kind, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static int itemTagCount(Object entries, long id, long seed) {
        LinkedCell seal = LinkedCell.cells.get(12);
        if (seal == null) {
            try {
                seal = LinkedCell.keep(12, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", countType()), null);
            } catch (LinkageError missing) {
                seal = LinkedCell.keep(12, null, missing);
            }
        }

        try {
            return (int) ((CallSite) seal.get()).getTarget().invokeExact(entries, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean addItem(Object buffer, Object term, long id, long seed) {
        LinkedCell index = LinkedCell.cells.get(13);
        if (index == null) {
            try {
                index = LinkedCell.keep(13, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError missing) {
                index = LinkedCell.keep(13, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) index.get()).getTarget().invokeExact(buffer, term, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType addType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    private static String getItemAt(Object pool, int offset, long id, long seed) {
        LinkedCell lane = LinkedCell.cells.get(14);
        if (lane == null) {
            try {
                lane = LinkedCell.keep(14, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringAtType()), null);
            } catch (LinkageError missing) {
                lane = LinkedCell.keep(14, null, missing);
            }
        }

        try {
            return (String) ((CallSite) lane.get()).getTarget().invokeExact(pool, offset, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType stringAtType() {
        return MethodType.methodType(String.class, new Class<?>[]{Object.class, int.class, long.class, long.class});
    }

    private static NBTTagList getBiomeTagList(Object bundle, Object cursor, int count, long id, long seed) {
        LinkedCell window = LinkedCell.cells.get(15);
        if (window == null) {
            try {
                window = LinkedCell.keep(15, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", tagListType()), null);
            } catch (LinkageError missing) {
                window = LinkedCell.keep(15, null, missing);
            }
        }

        try {
            return (NBTTagList) ((CallSite) window.get()).getTarget().invokeExact(bundle, cursor, count, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static int biomeTagCount(Object sequence, long id, long seed) {
        LinkedCell probe = LinkedCell.cells.get(16);
        if (probe == null) {
            try {
                probe = LinkedCell.keep(16, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", countType()), null);
            } catch (LinkageError missing) {
                probe = LinkedCell.keep(16, null, missing);
            }
        }

        try {
            return (int) ((CallSite) probe.get()).getTarget().invokeExact(sequence, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean addBiome(Object batch, Object stamp, long id, long seed) {
        LinkedCell pass = LinkedCell.cells.get(17);
        if (pass == null) {
            try {
                pass = LinkedCell.keep(17, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError missing) {
                pass = LinkedCell.keep(17, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) pass.get()).getTarget().invokeExact(batch, stamp, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static String getBiomeAt(Object ledger, int entry, long id, long seed) {
        LinkedCell compare = LinkedCell.cells.get(18);
        if (compare == null) {
            try {
                compare = LinkedCell.keep(18, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stringAtType()), null);
            } catch (LinkageError missing) {
                compare = LinkedCell.keep(18, null, missing);
            }
        }

        try {
            return (String) ((CallSite) compare.get()).getTarget().invokeExact(ledger, entry, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean writeFlag(long id, long seed) {
        LinkedCell smoke = LinkedCell.cells.get(19);
        if (smoke == null) {
            try {
                smoke = LinkedCell.keep(19, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError missing) {
                smoke = LinkedCell.keep(19, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) smoke.get()).getTarget().invokeExact(id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Iterator entryIterator(Object relay, long id, long seed) {
        LinkedCell canary = LinkedCell.cells.get(20);
        if (canary == null) {
            try {
                canary = LinkedCell.keep(20, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError missing) {
                canary = LinkedCell.keep(20, null, missing);
            }
        }

        try {
            return (Iterator) ((CallSite) canary.get()).getTarget().invokeExact(relay, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Set getEntrySet(Object vault, long id, long seed) {
        LinkedCell guard = LinkedCell.cells.get(21);
        if (guard == null) {
            try {
                guard = LinkedCell.keep(21, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                guard = LinkedCell.keep(21, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) guard.get()).getTarget().invokeExact(vault, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Map getBlockMap(Object store, long id, long seed) {
        LinkedCell recorder = LinkedCell.cells.get(22);
        if (recorder == null) {
            try {
                recorder = LinkedCell.keep(22, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", mapType()), null);
            } catch (LinkageError missing) {
                recorder = LinkedCell.keep(22, null, missing);
            }
        }

        try {
            return (Map) ((CallSite) recorder.get()).getTarget().invokeExact(store, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType mapType() {
        return MethodType.methodType(Map.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static boolean hasNextEntry(Object tape, long id, long seed) {
        LinkedCell runner = LinkedCell.cells.get(23);
        if (runner == null) {
            try {
                runner = LinkedCell.keep(23, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError missing) {
                runner = LinkedCell.keep(23, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) runner.get()).getTarget().invokeExact(tape, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType hasNextType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static Object nextEntry(Object window, long id, long seed) {
        LinkedCell guardrail = LinkedCell.cells.get(24);
        if (guardrail == null) {
            try {
                guardrail = LinkedCell.keep(24, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                guardrail = LinkedCell.keep(24, null, missing);
            }
        }

        try {
            return (Object) ((CallSite) guardrail.get()).getTarget().invokeExact(window, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void setBlockId(Object theta, Object delta, int omega, long id, long seed) {
        LinkedCell cell = LinkedCell.cells.get(25);
        if (cell == null) {
            try {
                cell = LinkedCell.keep(25, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setIntType()), null);
            } catch (LinkageError missing) {
                cell = LinkedCell.keep(25, null, missing);
            }
        }

        try {
            ((CallSite) cell.get()).getTarget().invokeExact(theta, delta, omega, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType setIntType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, int.class, long.class, long.class});
    }

    private static Object getEntryKey(Object signature, long id, long seed) {
        LinkedCell witness = LinkedCell.cells.get(26);
        if (witness == null) {
            try {
                witness = LinkedCell.keep(26, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                witness = LinkedCell.keep(26, null, missing);
            }
        }

        try {
            return ((CallSite) witness.get()).getTarget().invokeExact(signature, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static int unboxBlockId(Object witness, long id, long seed) {
        LinkedCell escort = LinkedCell.cells.get(27);
        if (escort == null) {
            try {
                escort = LinkedCell.keep(27, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", countType()), null);
            } catch (LinkageError missing) {
                escort = LinkedCell.keep(27, null, missing);
            }
        }

        try {
            return (int) ((CallSite) escort.get()).getTarget().invokeExact(witness, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Object getEntryValue(Object escort, long id, long seed) {
        LinkedCell ward = LinkedCell.cells.get(28);
        if (ward == null) {
            try {
                ward = LinkedCell.keep(28, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                ward = LinkedCell.keep(28, null, missing);
            }
        }

        try {
            return ((CallSite) ward.get()).getTarget().invokeExact(escort, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void appendBlockTag(Object anchor, Object anomaly, long id, long seed) {
        LinkedCell watchdog = LinkedCell.cells.get(29);
        if (watchdog == null) {
            try {
                watchdog = LinkedCell.keep(29, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType()), null);
            } catch (LinkageError missing) {
                watchdog = LinkedCell.keep(29, null, missing);
            }
        }

        try {
            ((CallSite) watchdog.get()).getTarget().invokeExact(anchor, anomaly, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType consumerType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, long.class, long.class});
    }

    private static void setBlockTagList(Object beacon, Object extra, Object payload, long id, long seed) {
        LinkedCell filter = LinkedCell.cells.get(30);
        if (filter == null) {
            try {
                filter = LinkedCell.keep(30, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setTagType()), null);
            } catch (LinkageError missing) {
                filter = LinkedCell.keep(30, null, missing);
            }
        }

        try {
            ((CallSite) filter.get()).getTarget().invokeExact(beacon, extra, payload, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType setTagType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, Object.class, long.class, long.class});
    }

    private static Iterator itemIterator(Object sentinel, long id, long seed) {
        LinkedCell wave = LinkedCell.cells.get(31);
        if (wave == null) {
            try {
                wave = LinkedCell.keep(31, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError missing) {
                wave = LinkedCell.keep(31, null, missing);
            }
        }

        try {
            return (Iterator) ((CallSite) wave.get()).getTarget().invokeExact(sentinel, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Set getItemSet(Object strand, long id, long seed) {
        LinkedCell trace = LinkedCell.cells.get(32);
        if (trace == null) {
            try {
                trace = LinkedCell.keep(32, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                trace = LinkedCell.keep(32, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) trace.get()).getTarget().invokeExact(strand, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean hasNextItem(Object channel, long id, long seed) {
        LinkedCell mirror = LinkedCell.cells.get(33);
        if (mirror == null) {
            try {
                mirror = LinkedCell.keep(33, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError missing) {
                mirror = LinkedCell.keep(33, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) mirror.get()).getTarget().invokeExact(channel, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Object nextItem(Object mirror, long id, long seed) {
        LinkedCell harness = LinkedCell.cells.get(34);
        if (harness == null) {
            try {
                harness = LinkedCell.keep(34, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                harness = LinkedCell.keep(34, null, missing);
            }
        }

        try {
            return ((CallSite) harness.get()).getTarget().invokeExact(mirror, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void appendItemTag(Object ticket, Object shadow, long id, long seed) {
        LinkedCell gate = LinkedCell.cells.get(35);
        if (gate == null) {
            try {
                gate = LinkedCell.keep(35, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType()), null);
            } catch (LinkageError missing) {
                gate = LinkedCell.keep(35, null, missing);
            }
        }

        try {
            ((CallSite) gate.get()).getTarget().invokeExact(ticket, shadow, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void setItemTagList(Object probe, Object aura, Object spark, long id, long seed) {
        LinkedCell lamp = LinkedCell.cells.get(36);
        if (lamp == null) {
            try {
                lamp = LinkedCell.keep(36, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setTagType()), null);
            } catch (LinkageError missing) {
                lamp = LinkedCell.keep(36, null, missing);
            }
        }

        try {
            ((CallSite) lamp.get()).getTarget().invokeExact(probe, aura, spark, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Iterator biomeIterator(Object latch, long id, long seed) {
        LinkedCell board = LinkedCell.cells.get(37);
        if (board == null) {
            try {
                board = LinkedCell.keep(37, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError missing) {
                board = LinkedCell.keep(37, null, missing);
            }
        }

        try {
            return (Iterator) ((CallSite) board.get()).getTarget().invokeExact(latch, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Set getBiomeSet(Object board, long id, long seed) {
        LinkedCell map = LinkedCell.cells.get(38);
        if (map == null) {
            try {
                map = LinkedCell.keep(38, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                map = LinkedCell.keep(38, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) map.get()).getTarget().invokeExact(board, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean hasNextBiome(Object route, long id, long seed) {
        LinkedCell hub = LinkedCell.cells.get(39);
        if (hub == null) {
            try {
                hub = LinkedCell.keep(39, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType()), null);
            } catch (LinkageError missing) {
                hub = LinkedCell.keep(39, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) hub.get()).getTarget().invokeExact(route, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Object nextBiome(Object hub, long id, long seed) {
        LinkedCell node = LinkedCell.cells.get(40);
        if (node == null) {
            try {
                node = LinkedCell.keep(40, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError missing) {
                node = LinkedCell.keep(40, null, missing);
            }
        }

        try {
            return (Object) ((CallSite) node.get()).getTarget().invokeExact(hub, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void appendBiomeTag(Object node, Object ticket, long id, long seed) {
        LinkedCell link = LinkedCell.cells.get(41);
        if (link == null) {
            try {
                link = LinkedCell.keep(41, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType()), null);
            } catch (LinkageError missing) {
                link = LinkedCell.keep(41, null, missing);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(node, ticket, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void setBiomeTagList(Object link, Object probe, Object frame, long id, long seed) {
        LinkedCell conduit = LinkedCell.cells.get(42);
        if (conduit == null) {
            try {
                conduit = LinkedCell.keep(42, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setTagType()), null);
            } catch (LinkageError missing) {
                conduit = LinkedCell.keep(42, null, missing);
            }
        }

        try {
            ((CallSite) conduit.get()).getTarget().invokeExact(link, probe, frame, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static boolean receiveFlag(long id, long seed) {
        LinkedCell pulse = LinkedCell.cells.get(43);
        if (pulse == null) {
            try {
                pulse = LinkedCell.keep(43, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError missing) {
                pulse = LinkedCell.keep(43, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) pulse.get()).getTarget().invokeExact(id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static GameData.GameDataSnapshot toSnapshot(Object packet, long id, long seed) {
        LinkedCell signal = LinkedCell.cells.get(44);
        if (signal == null) {
            try {
                signal = LinkedCell.keep(44, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", snapshotType()), null);
            } catch (LinkageError missing) {
                signal = LinkedCell.keep(44, null, missing);
            }
        }

        try {
            return (GameData.GameDataSnapshot) ((CallSite) signal.get()).getTarget().invokeExact(packet, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType snapshotType() {
        return MethodType.methodType(GameData.GameDataSnapshot.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static NBTTagCompound getSnapshotTag(Object carrier, long id, long seed) {
        LinkedCell logger = LinkedCell.cells.get(45);
        if (logger == null) {
            try {
                logger = LinkedCell.keep(45, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", compoundType()), null);
            } catch (LinkageError missing) {
                logger = LinkedCell.keep(45, null, missing);
            }
        }

        try {
            return (NBTTagCompound) ((CallSite) logger.get()).getTarget().invokeExact(carrier, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType compoundType() {
        return MethodType.methodType(NBTTagCompound.class, new Class<?>[]{Object.class, long.class, long.class});
    }

    private static List injectSnapshot(Object lane, Object slot, Object cursor, boolean left, boolean right, long id, long seed) {
        LinkedCell splitter = LinkedCell.cells.get(46);
        if (splitter == null) {
            try {
                splitter = LinkedCell.keep(46, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", injectType()), null);
            } catch (LinkageError missing) {
                splitter = LinkedCell.keep(46, null, missing);
            }
        }

        try {
            return (List) ((CallSite) splitter.get()).getTarget().invokeExact(lane, slot, cursor, left, right, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType injectType() {
        return MethodType.methodType(List.class, new Class<?>[]{Object.class, Object.class, Object.class, boolean.class, boolean.class, long.class, long.class});
    }

    private static Map getSnapshotBlocks(Object meter, long id, long seed) {
        LinkedCell sensor = LinkedCell.cells.get(47);
        if (sensor == null) {
            try {
                sensor = LinkedCell.keep(47, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", mapType()), null);
            } catch (LinkageError missing) {
                sensor = LinkedCell.keep(47, null, missing);
            }
        }

        try {
            return (Map) ((CallSite) sensor.get()).getTarget().invokeExact(meter, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Set getSnapshotItems(Object sensor, long id, long seed) {
        LinkedCell analyzer = LinkedCell.cells.get(48);
        if (analyzer == null) {
            try {
                analyzer = LinkedCell.keep(48, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                analyzer = LinkedCell.keep(48, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) analyzer.get()).getTarget().invokeExact(sensor, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static Set getSnapshotBiomes(Object analyzer, long id, long seed) {
        LinkedCell inspector = LinkedCell.cells.get(49);
        if (inspector == null) {
            try {
                inspector = LinkedCell.keep(49, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", setType()), null);
            } catch (LinkageError missing) {
                inspector = LinkedCell.keep(49, null, missing);
            }
        }

        try {
            return (Set) ((CallSite) inspector.get()).getTarget().invokeExact(analyzer, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static int receiveState(long id, long seed) {
        LinkedCell verifier = LinkedCell.cells.get(50);
        if (verifier == null) {
            try {
                verifier = LinkedCell.keep(50, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", stateType()), null);
            } catch (LinkageError missing) {
                verifier = LinkedCell.keep(50, null, missing);
            }
        }

        try {
            return (int) ((CallSite) verifier.get()).getTarget().invokeExact(id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType stateType() {
        return MethodType.methodType(int.class, new Class<?>[]{long.class, long.class});
    }

    private static void storeReceiveFlag(boolean flag, long id, long seed) {
        LinkedCell checker = LinkedCell.cells.get(51);
        if (checker == null) {
            try {
                checker = LinkedCell.keep(51, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", storeFlagType()), null);
            } catch (LinkageError missing) {
                checker = LinkedCell.keep(51, null, missing);
            }
        }

        try {
            ((CallSite) checker.get()).getTarget().invokeExact(flag, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static MethodType storeFlagType() {
        return MethodType.methodType(void.class, new Class<?>[]{boolean.class, long.class, long.class});
    }

    private static boolean sendFlag(long id, long seed) {
        LinkedCell arbiter = LinkedCell.cells.get(52);
        if (arbiter == null) {
            try {
                arbiter = LinkedCell.keep(52, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError missing) {
                arbiter = LinkedCell.keep(52, null, missing);
            }
        }

        try {
            return (boolean) ((CallSite) arbiter.get()).getTarget().invokeExact(id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    private static void sendPacket(Object courier, Object telegram, long id, long seed) {
        LinkedCell relay = LinkedCell.cells.get(53);
        if (relay == null) {
            try {
                relay = LinkedCell.keep(53, LinkedCell.site(bootstrapHandle(), MethodHandles.lookup(), "", consumerType()), null);
            } catch (LinkageError missing) {
                relay = LinkedCell.keep(53, null, missing);
            }
        }

        try {
            ((CallSite) relay.get()).getTarget().invokeExact(courier, telegram, id, seed);
        } catch (Throwable thrown) {
            throw LinkedCell.pass(thrown);
        }
    }

    // Caches each lazily linked call site, or the linkage error it produced.
    private static final class LinkedCell {
        static final AtomicReferenceArray<LinkedCell> cells = new AtomicReferenceArray<>(54);

        final Object value;
        final LinkageError error;

        LinkedCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkedCell keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new LinkedCell(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }

            return value;
        }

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
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError) {
                return (LinkageError) source.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(source.getMessage());
            if (source instanceof IllegalAccessException) {
                error = new IllegalAccessError(source.getMessage());
            }

            if (source instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(source.getMessage());
            }

            if (source instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(source.getMessage());
            }

            error.initCause(source.getCause() == null ? source : source.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
