package su.ixneren.oneblock.client;

import java.awt.Color;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.notify.MetaScaleValue;
import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.WorldPosition;
import su.ixneren.oneblock.common.generator.Generator;
import su.ixneren.oneblock.common.generator.GeneratorState;
import su.ixneren.oneblock.common.generator.GeneratorSyncPacket;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

public final class GeneratorGui {

    private static final Color colorA;
    private static final Color colorB;
    private static final Color colorC;
    private static final int valueD;
    private static final int valueE;
    private static final int valueF;
    private static final int valueG;
    public static final MetaScaleValue scaleA;
    public static final MetaScaleValue scaleB;

    public static void renderSlot(float x, float y, int index, GeneratorScreen state, GeneratorEntry entry, float scale) {
        long key = 65837022860409L;

        float width = callFloatA(320.0f * scale, 6192513368209306009L, key);
        boolean flag = callBoolA(6063714478953689193L, key);
        float height = callFloatB(70.0f * scale, 6192513368209306009L, key);
        boolean hovered = callBoolB(
            state,
            x, y, width, height, index,
            6148436892023763273L,
            key
        );
        boolean locked = callBoolC(
            callListA(state, 6116179539028124009L, key),
            callStringA(entry, 6111423429106138443L, key),
            6139978577796857003L,
            key
        );
        if (!flag) {
            locked = !locked;
        }
        boolean affordable = callBoolD(
            callGeneratorA(state, 6131719308308019789L, key),
            callStringB(entry, 6111423429106138443L, key),
            6121868446312816485L,
            key
        );

        String label;
        boolean showCost = locked;
        text: {
            if (!flag) {
                if (!showCost) {
                    callVoidA(
                        x, y, width, height,
                        callAssetA(6140570699018401212L, key),
                        6094965316526069862L,
                        key
                    );
                    label = decodeString(-530833500 - -21792, -530833500 - -5420, (int) key);
                    if (!flag) {
                        break text;
                    }
                    // not reached: flag does not change between the two checks
                    int counter = callIntA(6153958057658062047L, key);
                    counter++;
                    callVoidB(counter, 6153958057658062047L, key);
                }
                callVoidC(
                    x, y, width, height,
                    callAssetB(6093269334391291199L, key),
                    6094965316526069862L,
                    key
                );
                showCost = affordable;
            }

            label = showCost
                ? decodeString(-530833500 - -21795, -530833500 - 5784, (int) key)
                : decodeString(-530833500 - -21794, 530833500 - 24623, (int) key);

            if (flag) {
                return;
            }
            if (!hovered) {
                break text;
            }
            callVoidD(
                x, y, width, height,
                callAssetC(6139244553569003242L, key),
                6094965316526069862L,
                key
            );
            if (flag) {
                return;
            }
            if (!callBoolE(state, 6098945327760778425L, key)) {
                break text;
            }
            GeneratorState generatorState = callGeneratorStateA(callGeneratorB(state, 6131719308308019789L, key), 6139936627723722710L, key);
            String entryId = callStringC(entry, 6111423429106138443L, key);
            boolean buyFlag = affordable;
            if (!flag) {
                buyFlag = !buyFlag;
            }
            callVoidE(
                generatorState,
                entryId,
                buyFlag,
                6122007325986072322L,
                key
            );
            callVoidF(
                new GeneratorSyncPacket(
                    callWorldPosition(
                        callGeneratorC(state, 6131719308308019789L, key),
                        6060530777149070012L,
                        key
                    ),
                    callGeneratorStateB(
                        callGeneratorD(state, 6131719308308019789L, key),
                        6139936627723722710L,
                        key
                    )
                ),
                6058387847209772565L,
                key
            );
        }

        CustomFont font = callFontA(6134127699615517403L, key);
        float centerX = x + width / 2.0f;
        float textY = y + callFloatC(18.0f * scale, 6192513368209306009L, key);
        float fontSize = callFloatD(24.0f * scale, 6192513368209306009L, key);
        Color textColor = callColorA(6135968152695040245L, key);
        int rgb = callIntB(
            textColor,
            6112351573821743040L,
            key
        );
        callVoidG(
            font,
            label,
            centerX,
            textY,
            fontSize,
            rgb,
            callPlaceA(6125282596004999669L, key),
            6124277167547253930L,
            key
        );
    }

    public static void renderButton(GuiScreenMeta screen, float x, float y, float width, float height, boolean hovered, String label) {
        long key = 82472789984587L;
        boolean flag = callBoolF(-4245534542772248229L, key);
        String keyName = label;
        int score = -1;
        Color color;
        int selector = callIntC(keyName, -4269240092604100236L, key);
        if (!flag) {
            switch (selector) {
                case 99_469_628:
                    if (callBoolG(
                        keyName,
                        decodeString(827969190 + 5963, -827969190 - -10958, (int) key),
                        -4234280360384642541L,
                        key
                    )) {
                        score = 0;
                    }
                    break;

                case 1_191_572_123:
                    if (callBoolH(
                        keyName,
                        decodeString(827969190 + 5969, -827969190 - -17109, (int) key),
                        -4234280360384642541L,
                        key
                    )) {
                        score = 1;
                    }
                    break;
            }
            selector = score;
        }

        // with flag set, each case falls through to the next
        switch (selector) {
            case 0:
                color = callColorB(-4200909319743661796L, key);
                if (!flag) {
                    break;
                }

            case 1:
                color = callColorC(-4198934631187241045L, key);
                if (!flag) {
                    break;
                }

            default:
                color = callColorD(-4185349325979069646L, key);
                break;
        }

        callBoolI(screen, x, y, width, height, 0, color, hovered, -4287797602258745445L, key);
    }

    public static boolean isHovered(GuiScreenMeta screen, float x, float y, boolean isMax, boolean horizontal) {
        long key = 114183281697475L;
        boolean flag = callBoolJ(-2117545008629233965L, key);
        boolean pressed = false;
        int textureV = horizontal ? 1 : 0;
        if (!flag) {
            textureV = textureV != 0 ? 93 : 0;
        }
        int textureU;
        int active = isMax ? 1 : 0;
        if (flag) {
            textureU = active;
        } else if (active == 0) {
            textureU = 0;
        } else if (callBoolK(
            x, y,
            callFloatE(callScaleA(-2039048646358801365L, key), -2144420170439637247L, key),
            callFloatF(callScaleB(-2046196930602911726L, key), -2144420170439637247L, key),
            callFloatG(screen, -2115170959273990894L, key),
            callFloatH(screen, -2107904133132008775L, key),
            callIntD(screen, -2155582137524486799L, key),
            callIntE(screen, -2155582137524486799L, key),
            -2140172272714635107L,
            key
        )) {
            textureU = 110;
            pressed = callBoolL(0, -2109416588277487868L, key);
        } else {
            textureU = 55;
        }

        callVoidH(
            x, y,
            callFloatI(callScaleC(-2039048646358801365L, key), -2144420170439637247L, key),
            callFloatJ(callScaleD(-2046196930602911726L, key), -2144420170439637247L, key),
            textureU,
            textureV,
            55, 93, 165, 186,
            callAssetD(-2070588459252269924L, key),
            -2022405469428514629L,
            key
        );

        return pressed;
    }

    static {
        try {
            long key = 33186715884735L;
            String[] strings = new String[6];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            char chunkLength = '\t';
            int offset = -1;
            boolean secondPart = false;

            while (true) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                int pos = 0;
                do {
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 121;
                            break;
                        case 1:
                            mask = 127;
                            break;
                        case 2:
                            mask = 22;
                            break;
                        case 3:
                            mask = 68;
                            break;
                        case 4:
                            mask = 101;
                            break;
                        case 5:
                            mask = 8;
                            break;
                        default:
                            mask = 121;
                            break;
                    }
                    chars[pos] = (char) (chars[pos] ^ mask);
                    pos++;
                } while (pos < chars.length);

                strings[count++] = new String(chars).intern();
                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue;
                }
                if (secondPart) {
                    break;
                }
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0005';
                offset = -1;
                secondPart = true;
            }

            encodedStrings = strings;
            decodedStrings = new String[6];

            long[] blocks = new long[7];
            int blockIndex = 0;
            String tmp = "";
            int len = "".length();
            int i = 0;
            boolean secondBlockPart = false;

            while (true) {
                int next = i + 8;

                byte[] bytes = tmp.substring(i, next).getBytes("");

                long m = ((long) bytes[0] & 0xFF) << 56;
                m |= ((long) bytes[1] & 0xFF) << 48;
                m |= ((long) bytes[2] & 0xFF) << 40;
                m |= ((long) bytes[3] & 0xFF) << 32;
                m |= ((long) bytes[4] & 0xFF) << 24;
                m |= ((long) bytes[5] & 0xFF) << 16;
                m |= ((long) bytes[6] & 0xFF) << 8;
                m |= (long) bytes[7] & 0xFF;

                blocks[blockIndex++] = m ^ key;
                i = next;

                if (i < len) {
                    continue;
                }
                if (secondBlockPart) {
                    break;
                }
                tmp = "";
                len = "".length();
                i = 0;
                secondBlockPart = true;
            }

            valueE = (int) blocks[3];
            valueD = (int) blocks[0];
            valueG = (int) blocks[2];
            valueF = (int) blocks[1];

            colorA = new Color((int) blocks[4]);
            colorB = new Color((int) blocks[5]);
            colorC = new Color((int) blocks[6]);

            scaleA = new MetaScaleValue(55);
            scaleB = new MetaScaleValue(93);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private GeneratorGui() {
        long key = 8715980173903L;
        throw new UnsupportedOperationException(
            decodeString(
                1491576600 - (char) -11228,
                -1491445530 + -(char) -8588,
                (int) key
            )
        );
    }

    private static String[] encodedStrings;
    private static String[] decodedStrings;

    private static String decodeString(int index, int key1, int key2) {
        final int KEY3 = 0x20BE;

        int position = (index ^ key2 ^ KEY3) & 0xFFFF;

        if (decodedStrings[position] == null) {
            char[] chars = encodedStrings[position].toCharArray();
            int base;

            switch (chars[0] & 0xFF) {
                case 0:
                    base = 230;
                    break;
                case 1:
                    base = 99;
                    break;
                case 2:
                    base = 221;
                    break;
                case 3:
                    base = 171;
                    break;
                case 4:
                    base = 243;
                    break;
                case 5:
                    base = 107;
                    break;
                case 6:
                    base = 105;
                    break;
                case 7:
                    base = 24;
                    break;
                case 8:
                    base = 239;
                    break;
                case 9:
                    base = 138;
                    break;
                case 10:
                    base = 54;
                    break;
                case 11:
                    base = 39;
                    break;
                case 12:
                    base = 154;
                    break;
                case 13:
                    base = 251;
                    break;
                case 14:
                    base = 7;
                    break;
                case 15:
                    base = 28;
                    break;
                case 16:
                    base = 41;
                    break;
                case 17:
                    base = 100;
                    break;
                case 18:
                    base = 180;
                    break;
                case 19:
                    base = 166;
                    break;
                case 20:
                    base = 44;
                    break;
                case 21:
                    base = 94;
                    break;
                case 22:
                    base = 249;
                    break;
                case 23:
                    base = 175;
                    break;
                case 24:
                    base = 165;
                    break;
                case 25:
                    base = 139;
                    break;
                case 26:
                    base = 66;
                    break;
                case 27:
                    base = 167;
                    break;
                case 28:
                    base = 219;
                    break;
                case 29:
                    base = 11;
                    break;
                case 30:
                    base = 158;
                    break;
                case 31:
                    base = 82;
                    break;
                case 32:
                    base = 73;
                    break;
                case 33:
                    base = 205;
                    break;
                case 34:
                    base = 5;
                    break;
                case 35:
                    base = 211;
                    break;
                case 36:
                    base = 141;
                    break;
                case 37:
                    base = 161;
                    break;
                case 38:
                    base = 77;
                    break;
                case 39:
                    base = 182;
                    break;
                case 40:
                    base = 0;
                    break;
                case 41:
                    base = 250;
                    break;
                case 42:
                    base = 183;
                    break;
                case 43:
                    base = 63;
                    break;
                case 44:
                    base = 78;
                    break;
                case 45:
                    base = 222;
                    break;
                case 46:
                    base = 236;
                    break;
                case 47:
                    base = 224;
                    break;
                case 48:
                    base = 47;
                    break;
                case 49:
                    base = 52;
                    break;
                case 50:
                    base = 10;
                    break;
                case 51:
                    base = 117;
                    break;
                case 52:
                    base = 91;
                    break;
                case 53:
                    base = 254;
                    break;
                case 54:
                    base = 25;
                    break;
                case 55:
                    base = 207;
                    break;
                case 56:
                    base = 121;
                    break;
                case 57:
                    base = 140;
                    break;
                case 58:
                    base = 179;
                    break;
                case 59:
                    base = 90;
                    break;
                case 60:
                    base = 111;
                    break;
                case 61:
                    base = 177;
                    break;
                case 62:
                    base = 45;
                    break;
                case 63:
                    base = 220;
                    break;
                case 64:
                    base = 134;
                    break;
                case 65:
                    base = 56;
                    break;
                case 66:
                    base = 137;
                    break;
                case 67:
                    base = 49;
                    break;
                case 68:
                    base = 59;
                    break;
                case 69:
                    base = 32;
                    break;
                case 70:
                    base = 204;
                    break;
                case 71:
                    base = 129;
                    break;
                case 72:
                    base = 79;
                    break;
                case 73:
                    base = 247;
                    break;
                case 74:
                    base = 51;
                    break;
                case 75:
                    base = 42;
                    break;
                case 76:
                    base = 197;
                    break;
                case 77:
                    base = 15;
                    break;
                case 78:
                    base = 131;
                    break;
                case 79:
                    base = 31;
                    break;
                case 80:
                    base = 43;
                    break;
                case 81:
                    base = 160;
                    break;
                case 82:
                    base = 86;
                    break;
                case 83:
                    base = 125;
                    break;
                case 84:
                    base = 102;
                    break;
                case 85:
                    base = 101;
                    break;
                case 86:
                    base = 68;
                    break;
                case 87:
                    base = 104;
                    break;
                case 88:
                    base = 195;
                    break;
                case 89:
                    base = 97;
                    break;
                case 90:
                    base = 98;
                    break;
                case 91:
                    base = 149;
                    break;
                case 92:
                    base = 132;
                    break;
                case 93:
                    base = 76;
                    break;
                case 94:
                    base = 155;
                    break;
                case 95:
                    base = 178;
                    break;
                case 96:
                    base = 234;
                    break;
                case 97:
                    base = 126;
                    break;
                case 98:
                    base = 88;
                    break;
                case 99:
                    base = 212;
                    break;
                case 100:
                    base = 168;
                    break;
                case 101:
                    base = 96;
                    break;
                case 102:
                    base = 112;
                    break;
                case 103:
                    base = 209;
                    break;
                case 104:
                    base = 33;
                    break;
                case 105:
                    base = 156;
                    break;
                case 106:
                    base = 245;
                    break;
                case 107:
                    base = 196;
                    break;
                case 108:
                    base = 135;
                    break;
                case 109:
                    base = 170;
                    break;
                case 110:
                    base = 226;
                    break;
                case 111:
                    base = 17;
                    break;
                case 112:
                    base = 4;
                    break;
                case 113:
                    base = 109;
                    break;
                case 114:
                    base = 232;
                    break;
                case 115:
                    base = 16;
                    break;
                case 116:
                    base = 120;
                    break;
                case 117:
                    base = 176;
                    break;
                case 118:
                    base = 37;
                    break;
                case 119:
                    base = 193;
                    break;
                case 120:
                    base = 163;
                    break;
                case 121:
                    base = 255;
                    break;
                case 122:
                    base = 185;
                    break;
                case 123:
                    base = 81;
                    break;
                case 124:
                    base = 215;
                    break;
                case 125:
                    base = 114;
                    break;
                case 126:
                    base = 200;
                    break;
                case 127:
                    base = 240;
                    break;
                case 128:
                    base = 61;
                    break;
                case 129:
                    base = 23;
                    break;
                case 130:
                    base = 213;
                    break;
                case 131:
                    base = 29;
                    break;
                case 132:
                    base = 3;
                    break;
                case 133:
                    base = 246;
                    break;
                case 134:
                    base = 153;
                    break;
                case 135:
                    base = 65;
                    break;
                case 136:
                    base = 228;
                    break;
                case 137:
                    base = 19;
                    break;
                case 138:
                    base = 150;
                    break;
                case 139:
                    base = 214;
                    break;
                case 140:
                    base = 152;
                    break;
                case 141:
                    base = 194;
                    break;
                case 142:
                    base = 128;
                    break;
                case 143:
                    base = 103;
                    break;
                case 144:
                    base = 253;
                    break;
                case 145:
                    base = 84;
                    break;
                case 146:
                    base = 233;
                    break;
                case 147:
                    base = 198;
                    break;
                case 148:
                    base = 72;
                    break;
                case 149:
                    base = 27;
                    break;
                case 150:
                    base = 201;
                    break;
                case 151:
                    base = 241;
                    break;
                case 152:
                    base = 223;
                    break;
                case 153:
                    base = 133;
                    break;
                case 154:
                    base = 122;
                    break;
                case 155:
                    base = 203;
                    break;
                case 156:
                    base = 80;
                    break;
                case 157:
                    base = 235;
                    break;
                case 158:
                    base = 38;
                    break;
                case 159:
                    base = 229;
                    break;
                case 160:
                    base = 92;
                    break;
                case 161:
                    base = 70;
                    break;
                case 162:
                    base = 1;
                    break;
                case 163:
                    base = 225;
                    break;
                case 164:
                    base = 206;
                    break;
                case 165:
                    base = 202;
                    break;
                case 166:
                    base = 148;
                    break;
                case 167:
                    base = 146;
                    break;
                case 168:
                    base = 18;
                    break;
                case 169:
                    base = 35;
                    break;
                case 170:
                    base = 95;
                    break;
                case 171:
                    base = 145;
                    break;
                case 172:
                    base = 159;
                    break;
                case 173:
                    base = 85;
                    break;
                case 174:
                    base = 237;
                    break;
                case 175:
                    base = 181;
                    break;
                case 176:
                    base = 71;
                    break;
                case 177:
                    base = 36;
                    break;
                case 178:
                    base = 62;
                    break;
                case 179:
                    base = 186;
                    break;
                case 180:
                    base = 74;
                    break;
                case 181:
                    base = 14;
                    break;
                case 182:
                    base = 169;
                    break;
                case 183:
                    base = 172;
                    break;
                case 184:
                    base = 199;
                    break;
                case 185:
                    base = 190;
                    break;
                case 186:
                    base = 113;
                    break;
                case 187:
                    base = 123;
                    break;
                case 188:
                    base = 164;
                    break;
                case 189:
                    base = 48;
                    break;
                case 190:
                    base = 231;
                    break;
                case 191:
                    base = 252;
                    break;
                case 192:
                    base = 89;
                    break;
                case 193:
                    base = 75;
                    break;
                case 194:
                    base = 30;
                    break;
                case 195:
                    base = 216;
                    break;
                case 196:
                    base = 142;
                    break;
                case 197:
                    base = 151;
                    break;
                case 198:
                    base = 124;
                    break;
                case 199:
                    base = 248;
                    break;
                case 200:
                    base = 130;
                    break;
                case 201:
                    base = 106;
                    break;
                case 202:
                    base = 157;
                    break;
                case 203:
                    base = 12;
                    break;
                case 204:
                    base = 83;
                    break;
                case 205:
                    base = 210;
                    break;
                case 206:
                    base = 187;
                    break;
                case 207:
                    base = 57;
                    break;
                case 208:
                    base = 227;
                    break;
                case 209:
                    base = 26;
                    break;
                case 210:
                    base = 119;
                    break;
                case 211:
                    base = 2;
                    break;
                case 212:
                    base = 217;
                    break;
                case 213:
                    base = 174;
                    break;
                case 214:
                    base = 6;
                    break;
                case 215:
                    base = 40;
                    break;
                case 216:
                    base = 173;
                    break;
                case 217:
                    base = 21;
                    break;
                case 218:
                    base = 218;
                    break;
                case 219:
                    base = 13;
                    break;
                case 220:
                    base = 192;
                    break;
                case 221:
                    base = 64;
                    break;
                case 222:
                    base = 115;
                    break;
                case 223:
                    base = 184;
                    break;
                case 224:
                    base = 108;
                    break;
                case 225:
                    base = 110;
                    break;
                case 226:
                    base = 136;
                    break;
                case 227:
                    base = 58;
                    break;
                case 228:
                    base = 191;
                    break;
                case 229:
                    base = 20;
                    break;
                case 230:
                    base = 50;
                    break;
                case 231:
                    base = 9;
                    break;
                case 232:
                    base = 118;
                    break;
                case 233:
                    base = 87;
                    break;
                case 234:
                    base = 127;
                    break;
                case 235:
                    base = 55;
                    break;
                case 236:
                    base = 8;
                    break;
                case 237:
                    base = 189;
                    break;
                case 238:
                    base = 147;
                    break;
                case 239:
                    base = 93;
                    break;
                case 240:
                    base = 188;
                    break;
                case 241:
                    base = 46;
                    break;
                case 242:
                    base = 208;
                    break;
                case 243:
                    base = 67;
                    break;
                case 244:
                    base = 60;
                    break;
                case 245:
                    base = 144;
                    break;
                case 246:
                    base = 69;
                    break;
                case 247:
                    base = 162;
                    break;
                case 248:
                    base = 238;
                    break;
                case 249:
                    base = 242;
                    break;
                case 250:
                    base = 34;
                    break;
                case 251:
                    base = 22;
                    break;
                case 252:
                    base = 53;
                    break;
                case 253:
                    base = 244;
                    break;
                case 254:
                    base = 116;
                    break;
                default:
                    base = 143;
                    break;
            }
            int hash = base;
            int mixed = key1 ^ key2;
            int seed = (mixed & 0xFF) - hash;
            if (seed < 0) {
                seed += 256;
            }

            int seed2 = ((mixed & 0xFFFF) >>> 8) - hash;
            if (seed2 < 0) {
                seed2 += 256;
            }

            for (int l = 0; l < chars.length; ++l) {
                if (l % 2 == 0) {
                    chars[l] = (char) (chars[l] ^ seed);
                    seed = (((seed >>> 3) | (seed << 5)) ^ chars[l]) & 0xFF;
                } else {
                    chars[l] = (char) (chars[l] ^ seed2);
                    seed2 = (((seed2 >>> 3) | (seed2 << 5)) ^ chars[l]) & 0xFF;
                }
            }

            decodedStrings[position] = new String(chars).intern();
        }

        return decodedStrings[position];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private static MethodHandle bootstrapHandle() {
        CallLinkage holder = CallLinkage.cells.get(1);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(1,
                    MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()),
                    null);
            } catch (ReflectiveOperationException ex) {
                holder = CallLinkage.keep(1, null, CallLinkage.failure(ex));
            } catch (LinkageError err) {
                holder = CallLinkage.keep(1, null, err);
            }
        }
        return (MethodHandle) holder.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] argTypes = {
            MethodHandles.Lookup.class,
            String.class,
            MethodType.class
        };
        return MethodType.methodType(CallSite.class, argTypes);
    }

    private static float callFloatA(float v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(0);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(0,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatFloatLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(0, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeFloatFloatLongLong() {
        Class<?>[] pts = {float.class, long.class, long.class};
        return MethodType.methodType(float.class, pts);
    }

    private static boolean callBoolA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(2);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(2,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(2, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static float callFloatB(float v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(3);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(3,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatFloatLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(3, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolB(Object v1, double v2, double v3, double v4, double v5, int v6, long v7, long v8) {
        CallLinkage holder = CallLinkage.cells.get(4);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(4,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjDDDDIntLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(4, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7, v8);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolObjDDDDIntLongLong() {
        Class<?>[] pts = {Object.class, double.class, double.class, double.class, double.class, int.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static boolean callBoolC(Object v1, Object v2, long v3, long v4) {
        CallLinkage holder = CallLinkage.cells.get(5);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(5,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(5, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolObjObjLongLong() {
        Class<?>[] pts = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static List callListA(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(6);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(6,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeListObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(6, null, err);
            }
        }
        try {
            return (List) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeListObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(List.class, pts);
    }

    private static String callStringA(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(7);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(7,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeStringObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(7, null, err);
            }
        }
        try {
            return (String) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeStringObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, pts);
    }

    private static boolean callBoolD(Object v1, Object v2, long v3, long v4) {
        CallLinkage holder = CallLinkage.cells.get(8);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(8,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(8, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static Generator callGeneratorA(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(9);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(9,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(9, null, err);
            }
        }
        try {
            return (Generator) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeGeneratorObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(Generator.class, pts);
    }

    private static String callStringB(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(10);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(10,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeStringObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(10, null, err);
            }
        }
        try {
            return (String) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static void callVoidA(float v1, float v2, float v3, float v4, Object v5, long v6, long v7) {
        CallLinkage holder = CallLinkage.cells.get(11);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(11,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidFloatsObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(11, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidFloatsObjLongLong() {
        Class<?>[] pts = {float.class, float.class, float.class, float.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static MetaAsset callAssetA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(12);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(12,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeAssetLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(12, null, err);
            }
        }
        try {
            return (MetaAsset) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeAssetLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(MetaAsset.class, pts);
    }

    private static int callIntA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(13);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(13,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeIntLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(13, null, err);
            }
        }
        try {
            return (int) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeIntLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(int.class, pts);
    }

    private static void callVoidB(int v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(14);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(14,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidIntLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(14, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidIntLongLong() {
        Class<?>[] pts = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static void callVoidC(float v1, float v2, float v3, float v4, Object v5, long v6, long v7) {
        CallLinkage holder = CallLinkage.cells.get(15);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(15,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidFloatsObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(15, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaAsset callAssetB(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(16);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(16,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeAssetLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(16, null, err);
            }
        }
        try {
            return (MetaAsset) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static void callVoidD(float v1, float v2, float v3, float v4, Object v5, long v6, long v7) {
        CallLinkage holder = CallLinkage.cells.get(17);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(17,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidFloatsObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(17, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaAsset callAssetC(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(18);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(18,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeAssetLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(18, null, err);
            }
        }
        try {
            return (MetaAsset) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolE(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(19);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(19,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(19, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static GeneratorState callGeneratorStateA(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(20);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(20,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorStateObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(20, null, err);
            }
        }
        try {
            return (GeneratorState) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeGeneratorStateObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorState.class, pts);
    }

    private static Generator callGeneratorB(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(21);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(21,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(21, null, err);
            }
        }
        try {
            return (Generator) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static String callStringC(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(22);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(22,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeStringObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(22, null, err);
            }
        }
        try {
            return (String) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static void callVoidE(Object v1, Object v2, boolean v3, long v4, long v5) {
        CallLinkage holder = CallLinkage.cells.get(23);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(23,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidObjObjBoolLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(23, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidObjObjBoolLongLong() {
        Class<?>[] pts = {Object.class, Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static void callVoidF(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(24);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(24,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(24, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static WorldPosition callWorldPosition(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(25);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(25,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeWorldPositionObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(25, null, err);
            }
        }
        try {
            return (WorldPosition) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeWorldPositionObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(WorldPosition.class, pts);
    }

    private static Generator callGeneratorC(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(26);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(26,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(26, null, err);
            }
        }
        try {
            return (Generator) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static GeneratorState callGeneratorStateB(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(27);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(27,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorStateObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(27, null, err);
            }
        }
        try {
            return (GeneratorState) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static Generator callGeneratorD(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(28);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(28,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeGeneratorObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(28, null, err);
            }
        }
        try {
            return (Generator) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static void callVoidG(Object v1, Object v2, float v3, float v4, float v5, int v6, Object v7, long v8, long v9) {
        CallLinkage holder = CallLinkage.cells.get(29);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(29,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidObjObjFloatsIntObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(29, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7, v8, v9);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidObjObjFloatsIntObjLongLong() {
        Class<?>[] pts = {Object.class, Object.class, float.class, float.class, float.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static CustomFont callFontA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(30);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(30,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFontLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(30, null, err);
            }
        }
        try {
            return (CustomFont) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeFontLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(CustomFont.class, pts);
    }

    private static float callFloatC(float v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(31);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(31,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatFloatLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(31, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static float callFloatD(float v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(32);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(32,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatFloatLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(32, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static int callIntB(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(33);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(33,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeIntObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(33, null, err);
            }
        }
        try {
            return (int) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeIntObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, pts);
    }

    private static Color callColorA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(34);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(34,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeColorLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(34, null, err);
            }
        }
        try {
            return (Color) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeColorLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(Color.class, pts);
    }

    private static PlaceType callPlaceA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(35);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(35,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typePlaceLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(35, null, err);
            }
        }
        try {
            return (PlaceType) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typePlaceLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(PlaceType.class, pts);
    }

    private static boolean callBoolF(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(36);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(36,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(36, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static int callIntC(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(37);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(37,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeIntObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(37, null, err);
            }
        }
        try {
            return (int) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolG(Object v1, Object v2, long v3, long v4) {
        CallLinkage holder = CallLinkage.cells.get(38);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(38,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(38, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolH(Object v1, Object v2, long v3, long v4) {
        CallLinkage holder = CallLinkage.cells.get(39);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(39,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(39, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static Color callColorB(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(40);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(40,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeColorLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(40, null, err);
            }
        }
        try {
            return (Color) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static Color callColorC(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(41);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(41,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeColorLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(41, null, err);
            }
        }
        try {
            return (Color) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static Color callColorD(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(42);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(42,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeColorLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(42, null, err);
            }
        }
        try {
            return (Color) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolI(Object v1, float v2, float v3, float v4, float v5, int v6, Object v7, boolean v8, long v9, long v10) {
        CallLinkage holder = CallLinkage.cells.get(43);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(43,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolObjFloatsIntObjBoolLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(43, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolObjFloatsIntObjBoolLongLong() {
        Class<?>[] pts = {Object.class, float.class, float.class, float.class, float.class, int.class, Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static boolean callBoolJ(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(44);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(44,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(44, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolK(double v1, double v2, double v3, double v4, double v5, double v6, int v7, int v8, long v9, long v10) {
        CallLinkage holder = CallLinkage.cells.get(45);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(45,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolDoublesIntIntLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(45, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolDoublesIntIntLongLong() {
        Class<?>[] pts = {double.class, double.class, double.class, double.class, double.class, double.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static float callFloatE(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(46);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(46,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(46, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeFloatObjLongLong() {
        Class<?>[] pts = {Object.class, long.class, long.class};
        return MethodType.methodType(float.class, pts);
    }

    private static MetaScaleValue callScaleA(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(47);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(47,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeScaleLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(47, null, err);
            }
        }
        try {
            return (MetaScaleValue) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeScaleLongLong() {
        Class<?>[] pts = {long.class, long.class};
        return MethodType.methodType(MetaScaleValue.class, pts);
    }

    private static float callFloatF(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(48);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(48,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(48, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaScaleValue callScaleB(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(49);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(49,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeScaleLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(49, null, err);
            }
        }
        try {
            return (MetaScaleValue) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static float callFloatG(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(50);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(50,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(50, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static float callFloatH(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(51);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(51,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(51, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static int callIntD(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(52);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(52,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeIntObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(52, null, err);
            }
        }
        try {
            return (int) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static int callIntE(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(53);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(53,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeIntObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(53, null, err);
            }
        }
        try {
            return (int) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static boolean callBoolL(int v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(54);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(54,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeBoolIntLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(54, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeBoolIntLongLong() {
        Class<?>[] pts = {int.class, long.class, long.class};
        return MethodType.methodType(boolean.class, pts);
    }

    private static void callVoidH(float v1, float v2, float v3, float v4, int v5, int v6, int v7, int v8, int v9, int v10, Object v11, long v12, long v13) {
        CallLinkage holder = CallLinkage.cells.get(55);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(55,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeVoidFloatsIntsObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(55, null, err);
            }
        }
        try {
            ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType typeVoidFloatsIntsObjLongLong() {
        Class<?>[] pts = {float.class, float.class, float.class, float.class, int.class, int.class, int.class, int.class, int.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, pts);
    }

    private static float callFloatI(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(56);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(56,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(56, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaScaleValue callScaleC(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(57);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(57,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeScaleLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(57, null, err);
            }
        }
        try {
            return (MetaScaleValue) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static float callFloatJ(Object v1, long v2, long v3) {
        CallLinkage holder = CallLinkage.cells.get(58);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(58,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeFloatObjLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(58, null, err);
            }
        }
        try {
            return (float) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2, v3);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaScaleValue callScaleD(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(59);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(59,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeScaleLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(59, null, err);
            }
        }
        try {
            return (MetaScaleValue) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MetaAsset callAssetD(long v1, long v2) {
        CallLinkage holder = CallLinkage.cells.get(60);
        if (holder == null) {
            try {
                holder = CallLinkage.keep(60,
                    CallLinkage.createSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        typeAssetLongLong()
                    ),
                    null);
            } catch (LinkageError err) {
                holder = CallLinkage.keep(60, null, err);
            }
        }
        try {
            return (MetaAsset) ((CallSite) holder.get())
                .getTarget().invokeExact(v1, v2);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static final class CallLinkage {
        static final AtomicReferenceArray<CallLinkage> cells =
            new AtomicReferenceArray<>(61);

        final Object value;
        final LinkageError error;

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallLinkage keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new CallLinkage(value, error));
            return cells.get(id);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object createSite(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object createConstant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                    bootstrap.type().parameterType(0)
                        != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError) ex.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                result = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(ex.getMessage());
            }
            result.initCause(ex.getCause() == null ? ex : ex.getCause());
            return result;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
