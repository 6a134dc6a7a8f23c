package su.ixneren.oneblock.client;

import java.awt.Color;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class GuiOneBlock extends GuiContainer {
	AutoGeneratorTileEntity tile;
	InventoryPlayer playerInventory;
	private int counter;
	private static ResourceLocation texture;
	Color color;
	public static boolean flag;
	private static final String[] encoded;
	private static final String[] decoded;

	// Fills the encrypted string table; entries are decrypted lazily by decodeString.
	static {
		String[] values = new String[11];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\b';
		int offset = -1;
		outer: while (true) {
			offset++;
			String chunk = data.substring(offset, offset + chunkLength);
			int mode = -1;
			while (true) {
				int currentMode = mode;
				char[] chars = chunk.toCharArray();
				int length = chars.length;
				int position = 0;
				int end = length;
				char[] buffer = chars;
				int ready;
				if (length <= 1) {
					ready = 0;
				} else {
					ready = 1;
				}
				while (true) {
					if (ready != 0) {
						if (end <= position) {
							String value = new String(buffer).intern();
							switch (currentMode) {
							case 0:
								values[count++] = value;
								if ((offset += chunkLength) < dataLength) {
									chunkLength = data.charAt(offset);
									break;
								}
								encoded = values;
								decoded = new String[11];
								break outer;
							default:
								values[count++] = value;
								if ((offset += chunkLength) < dataLength) {
									chunkLength = data.charAt(offset);
									continue outer;
								}
								data = "";
								dataLength = "".length();
								chunkLength = '\u0004';
								offset = -1;
								break;
							}
							offset++;
							chunk = data.substring(offset, offset + chunkLength);
							mode = 0;
							break;
						}
						ready = 0;
						continue;
					}
					char[] target = buffer;
					int index = position;
					while (true) {
						char current = target[index];
						int mask;
						switch (position % 7) {
						case 0:
							mask = 104;
							break;
						case 1:
							mask = 117;
							break;
						case 2:
							mask = 13;
							break;
						case 3:
							mask = 4;
							break;
						case 4:
							mask = 115;
							break;
						case 5:
							mask = 83;
							break;
						default:
							mask = 2;
							break;
						}
						target[index] = (char) (current ^ mask);
						position++;
						if (end != 0) {
							ready = 1;
							break;
						}
						target = buffer;
						index = end;
					}
				}
			}
		}
	}

	public GuiOneBlock(InventoryPlayer playerInv, AutoGeneratorTileEntity tile) {
		super(new AutoGeneratorContainer(playerInv, tile));
		long key = 28721109559730L;
		boolean flagState = checkFlag(7510083069688590563L, key);
		initCounter(this, 0, 7554326153996035087L, key);
		setTile(this, tile, 7559541097795177343L, key);
		setInventory(this, playerInv, 7601506230658298578L, key);
		String name = getTileName(tile, 7553072673614385549L, key);
		boolean skip = flagState;
		int index = -1;
		int selector;
		resolve: {
			fallback: {
				secondCase: {
					selector = hashOf(name, 7510260199562395021L, key);
					if (skip) {
						break resolve;
					}
					switch (selector) {
					case -844549015:
						break;
					case 651285275:
						break secondCase;
					default:
						break fallback;
					}
					selector = equalsFirst(name, decodeString(-663214200 - 18385, -663214200 - 25073, (int) key),
							7621640259495653098L, key) ? 1 : 0;
					if (skip) {
						break resolve;
					}
					if (selector == 0) {
						break fallback;
					}
					index = 0;
					if (skip) {
						int count = getCounter(7542510954585041172L, key);
						count++;
						setCounter(count, 7542510954585041172L, key);
						break secondCase;
					}
					break fallback;
				}
				selector = matchesSecond(name, decodeString(-663214200 - 18391, 663214200 + 11534, (int) key),
						7621640259495653098L, key) ? 1 : 0;
				if (skip) {
					break resolve;
				}
				if (selector != 0) {
					index = 1;
				}
			}
			selector = index;
		}
		// Without the flag each case stops after its own settings; with it the cases fall through.
		switch (selector) {
		case 0:
			setParamA(this, 234, 7584185578343856831L, key);
			setParamB(this, 209, 7542215560159388610L, key);
			setParamColor(this, lookupColor(
					decodeString(-663214200 - 18390, -663214200 - 18670, (int) key),
					7574162539098608620L, key), 7558715984809949876L, key);
			if (!skip) {
				break;
			}
		case 1:
			setParamAltA(this, 234, 7584185578343856831L, key);
			setParamAltB(this, 191, 7542215560159388610L, key);
			setParamAltColor(this, lookupAltColor(
					decodeString(-663214200 - 18384, -663214200 - 11164, (int) key),
					7574162539098608620L, key), 7558715984809949876L, key);
			if (!skip) {
				break;
			}
		default:
			setParamThirdA(this, 234, 7584185578343856831L, key);
			setParamThirdB(this, 191, 7542215560159388610L, key);
			setParamThirdColor(this, lookupThirdColor(
					decodeString(-663214200 - 18387, 663214200 + 28745, (int) key),
					7574162539098608620L, key), 7558715984809949876L, key);
		}
		setTexture(
				new ResourceLocation(decodeString(-663214200 - 18392, 663214200 + 17142, (int) key),
						builderToString(appendText(appendText2(appendText3(new StringBuilder(),
								decodeString(-663214200 - 18386, 663214200 + 12861, (int) key),
								7530345054574218916L, key), getTileNameAlt(tile, 7553072673614385549L, key),
								7530345054574218916L, key),
								decodeString(-663214200 - 18383, -663214200 - 29946, (int) key),
								7530345054574218916L, key), 7625473456944698193L, key)),
				7537296987984591039L, key);
	}

	public void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		long key = 5107873620755L;
		boolean flagState = checkFlagAlt(2492797890649455170L, key);
		setGlColor(1.0F, 1.0F, 1.0F, 1.0F, 2558065275327536894L, key);
		boolean skip = flagState;
		draw: {
			int progress;
			measure: {
				bindManagedTexture(
						getTextureManager(getMinecraft(this, 2562768099038370063L, key), 2494584733478105708L, key),
						getTexture(2465937500641112606L, key), 2554375957541815407L, key);
				drawTexturedRect(this, getLeft(this, 2576085947272241471L, key),
						getTop(this, 2481836089690078764L, key), 0, 0,
						getXSize(this, 2585468760519684126L, key), getYSize(this, 2452856153756871011L, key),
						2558927255127227131L, key);
				progress = getTileCount(getTile(this, 2470783127446487518L, key), 2590082232369029636L, key);
				if (skip) {
					break measure;
				}
				if (progress <= 0) {
					break draw;
				}
				progress = (int) scaleValue(148.0 * ((float) (getDifference(getTileAlt(this, 2470783127446487518L, key),
						getWorld(getMinecraftInstance(2469043937676333847L, key), 2475406005838276540L, key),
						2560100393712703766L, key)
						- getTileField(getTileAlt2(this, 2470783127446487518L, key), 2590082232369029636L, key))
						/ getDifferenceAlt(getTileAlt3(this, 2470783127446487518L, key),
								getWorldAlt(getMinecraftAlt(2469043937676333847L, key), 2475406005838276540L, key),
								2560100393712703766L, key)),
						2577406632118885975L, key);
			}
			int width = progress;
			GuiOneBlock gui;
			counting: {
				reset: {
					gui = this;
					if (skip) {
						break counting;
					}
					setTileCount(gui, getTileCountAlt(gui, 2483529751933103790L, key) + 1, 2483529751933103790L, key);
					if (width != 0) {
						break reset;
					}
					setTileCountAlt(this, 0, 2483529751933103790L, key);
				}
				gui = this;
			}
			String name = getTileString(getTileAlt4(gui, 2470783127446487518L, key), 2481757371887033132L, key);
			int index = -1;
			int selector;
			resolve: {
				fallback: {
					thirdCase: {
						secondCase: {
							selector = hashOfAlt(name, 2492974829441775404L, key);
							if (skip) {
								break resolve;
							}
							switch (selector) {
							case -844549015:
								break;
							case 3373748:
								break thirdCase;
							case 651285275:
								break secondCase;
							default:
								break fallback;
							}
							selector = matchesA(name,
									decodeString(-1157479170 + -(char) -20503, -1157479170 - 22148, (int) key),
									2550339027022357579L, key) ? 1 : 0;
							if (skip) {
								break resolve;
							}
							if (selector == 0) {
								break fallback;
							}
							index = 0;
							if (skip) {
								break secondCase;
							}
							break fallback;
						}
						selector = matchesB(name,
								decodeString(-1157479170 + -(char) -20509, -1157479170 + -(char) -31342, (int) key),
								2550339027022357579L, key) ? 1 : 0;
						if (skip) {
							break resolve;
						}
						if (selector == 0) {
							break fallback;
						}
						index = 1;
						if (skip) {
							break thirdCase;
						}
						break fallback;
					}
					selector = matchesC(name,
							decodeString(-1157479170 + -(char) -20500, -1157479170 + -(char) -26716, (int) key),
							2550339027022357579L, key) ? 1 : 0;
					if (skip) {
						break resolve;
					}
					if (selector == 0) {
						break fallback;
					}
					index = 2;
				}
				selector = index;
			}
			third: {
				second: {
					first: {
						if (skip) {
							break first;
						}
						switch (selector) {
						case 0:
							break;
						case 1:
							break second;
						case 2:
							break third;
						default:
							break draw;
						}
						selector = 256 - (int) (getTileFieldAlt(this, 2483529751933103790L, key) / 148.0F * 256.0F);
					}
					int offset = selector;
					drawSlot(this, getLeftAlt(this, 2576085947272241471L, key) + 33,
							getTopAlt(this, 2481836089690078764L, key) + 102, offset, 216, width, 7,
							2558927255127227131L, key);
					if (!skip) {
						break draw;
					}
				}
				int offset = 224 - (int) (getTileFieldAlt2(this, 2483529751933103790L, key) / 148.0F * 224.0F);
				drawSlotAlt(this, getLeftAlt2(this, 2576085947272241471L, key) + 33,
						getTopAlt2(this, 2481836089690078764L, key) + 84, offset, 216, width, 7,
						2558927255127227131L, key);
				if (!skip) {
					break draw;
				}
			}
			int offset = 192 - (int) (getTileFieldAlt3(this, 2483529751933103790L, key) / 148.0F * 192.0F);
			drawSlotAlt2(this, getLeftAlt3(this, 2576085947272241471L, key) + 33,
					getTopAlt3(this, 2481836089690078764L, key) + 84, offset, 216, width, 7,
					2558927255127227131L, key);
		}
		if (getFlag(2453757534788314037L, key) == 0) {
			return;
		}
		setFlag(!skip, 2492797890649455170L, key);
	}

	// Decrypts and caches an entry of the string table.
	private static String decodeString(int id, int seed, int key) {
		int slot = (id ^ key ^ 0xffffb602) & 0xffff;
		if (decoded[slot] == null) {
			char[] chars = encoded[slot].toCharArray();
			int shift;
			switch (chars[0] & 0xff) {
			case 0:
				shift = 1;
				break;
			case 1:
				shift = 255;
				break;
			case 2:
				shift = 70;
				break;
			case 3:
				shift = 58;
				break;
			case 4:
				shift = 134;
				break;
			case 5:
				shift = 103;
				break;
			case 6:
				shift = 125;
				break;
			case 7:
				shift = 167;
				break;
			case 8:
				shift = 149;
				break;
			case 9:
				shift = 36;
				break;
			case 10:
				shift = 163;
				break;
			case 11:
				shift = 105;
				break;
			case 12:
				shift = 164;
				break;
			case 13:
				shift = 169;
				break;
			case 14:
				shift = 253;
				break;
			case 15:
				shift = 79;
				break;
			case 16:
				shift = 178;
				break;
			case 17:
				shift = 50;
				break;
			case 18:
				shift = 196;
				break;
			case 19:
				shift = 20;
				break;
			case 20:
				shift = 236;
				break;
			case 21:
				shift = 177;
				break;
			case 22:
				shift = 220;
				break;
			case 23:
				shift = 40;
				break;
			case 24:
				shift = 224;
				break;
			case 25:
				shift = 49;
				break;
			case 26:
				shift = 66;
				break;
			case 27:
				shift = 23;
				break;
			case 28:
				shift = 244;
				break;
			case 29:
				shift = 38;
				break;
			case 30:
				shift = 218;
				break;
			case 31:
				shift = 11;
				break;
			case 32:
				shift = 145;
				break;
			case 33:
				shift = 181;
				break;
			case 34:
				shift = 249;
				break;
			case 35:
				shift = 42;
				break;
			case 36:
				shift = 153;
				break;
			case 37:
				shift = 174;
				break;
			case 38:
				shift = 118;
				break;
			case 39:
				shift = 54;
				break;
			case 40:
				shift = 37;
				break;
			case 41:
				shift = 246;
				break;
			case 42:
				shift = 139;
				break;
			case 43:
				shift = 61;
				break;
			case 44:
				shift = 63;
				break;
			case 45:
				shift = 204;
				break;
			case 46:
				shift = 112;
				break;
			case 47:
				shift = 27;
				break;
			case 48:
				shift = 24;
				break;
			case 49:
				shift = 99;
				break;
			case 50:
				shift = 123;
				break;
			case 51:
				shift = 197;
				break;
			case 52:
				shift = 135;
				break;
			case 53:
				shift = 227;
				break;
			case 54:
				shift = 12;
				break;
			case 55:
				shift = 242;
				break;
			case 56:
				shift = 186;
				break;
			case 57:
				shift = 44;
				break;
			case 58:
				shift = 5;
				break;
			case 59:
				shift = 60;
				break;
			case 60:
				shift = 111;
				break;
			case 61:
				shift = 9;
				break;
			case 62:
				shift = 226;
				break;
			case 63:
				shift = 22;
				break;
			case 64:
				shift = 84;
				break;
			case 65:
				shift = 0;
				break;
			case 66:
				shift = 62;
				break;
			case 67:
				shift = 67;
				break;
			case 68:
				shift = 247;
				break;
			case 69:
				shift = 151;
				break;
			case 70:
				shift = 138;
				break;
			case 71:
				shift = 6;
				break;
			case 72:
				shift = 122;
				break;
			case 73:
				shift = 248;
				break;
			case 74:
				shift = 126;
				break;
			case 75:
				shift = 45;
				break;
			case 76:
				shift = 216;
				break;
			case 77:
				shift = 159;
				break;
			case 78:
				shift = 201;
				break;
			case 79:
				shift = 168;
				break;
			case 80:
				shift = 207;
				break;
			case 81:
				shift = 101;
				break;
			case 82:
				shift = 19;
				break;
			case 83:
				shift = 76;
				break;
			case 84:
				shift = 187;
				break;
			case 85:
				shift = 133;
				break;
			case 86:
				shift = 130;
				break;
			case 87:
				shift = 209;
				break;
			case 88:
				shift = 74;
				break;
			case 89:
				shift = 34;
				break;
			case 90:
				shift = 230;
				break;
			case 91:
				shift = 162;
				break;
			case 92:
				shift = 121;
				break;
			case 93:
				shift = 170;
				break;
			case 94:
				shift = 113;
				break;
			case 95:
				shift = 136;
				break;
			case 96:
				shift = 179;
				break;
			case 97:
				shift = 78;
				break;
			case 98:
				shift = 185;
				break;
			case 99:
				shift = 219;
				break;
			case 100:
				shift = 206;
				break;
			case 101:
				shift = 232;
				break;
			case 102:
				shift = 166;
				break;
			case 103:
				shift = 234;
				break;
			case 104:
				shift = 129;
				break;
			case 105:
				shift = 98;
				break;
			case 106:
				shift = 104;
				break;
			case 107:
				shift = 222;
				break;
			case 108:
				shift = 235;
				break;
			case 109:
				shift = 205;
				break;
			case 110:
				shift = 3;
				break;
			case 111:
				shift = 81;
				break;
			case 112:
				shift = 106;
				break;
			case 113:
				shift = 183;
				break;
			case 114:
				shift = 238;
				break;
			case 115:
				shift = 221;
				break;
			case 116:
				shift = 144;
				break;
			case 117:
				shift = 86;
				break;
			case 118:
				shift = 202;
				break;
			case 119:
				shift = 190;
				break;
			case 120:
				shift = 52;
				break;
			case 121:
				shift = 140;
				break;
			case 122:
				shift = 107;
				break;
			case 123:
				shift = 8;
				break;
			case 124:
				shift = 245;
				break;
			case 125:
				shift = 14;
				break;
			case 126:
				shift = 26;
				break;
			case 127:
				shift = 146;
				break;
			case 128:
				shift = 210;
				break;
			case 129:
				shift = 160;
				break;
			case 130:
				shift = 208;
				break;
			case 131:
				shift = 108;
				break;
			case 132:
				shift = 147;
				break;
			case 133:
				shift = 223;
				break;
			case 134:
				shift = 32;
				break;
			case 135:
				shift = 96;
				break;
			case 136:
				shift = 180;
				break;
			case 137:
				shift = 94;
				break;
			case 138:
				shift = 64;
				break;
			case 139:
				shift = 21;
				break;
			case 140:
				shift = 233;
				break;
			case 141:
				shift = 200;
				break;
			case 142:
				shift = 158;
				break;
			case 143:
				shift = 69;
				break;
			case 144:
				shift = 2;
				break;
			case 145:
				shift = 192;
				break;
			case 146:
				shift = 88;
				break;
			case 147:
				shift = 175;
				break;
			case 148:
				shift = 243;
				break;
			case 149:
				shift = 92;
				break;
			case 150:
				shift = 53;
				break;
			case 151:
				shift = 30;
				break;
			case 152:
				shift = 110;
				break;
			case 153:
				shift = 184;
				break;
			case 154:
				shift = 195;
				break;
			case 155:
				shift = 241;
				break;
			case 156:
				shift = 4;
				break;
			case 157:
				shift = 46;
				break;
			case 158:
				shift = 85;
				break;
			case 159:
				shift = 39;
				break;
			case 160:
				shift = 75;
				break;
			case 161:
				shift = 25;
				break;
			case 162:
				shift = 97;
				break;
			case 163:
				shift = 71;
				break;
			case 164:
				shift = 117;
				break;
			case 165:
				shift = 91;
				break;
			case 166:
				shift = 189;
				break;
			case 167:
				shift = 56;
				break;
			case 168:
				shift = 29;
				break;
			case 169:
				shift = 165;
				break;
			case 170:
				shift = 48;
				break;
			case 171:
				shift = 100;
				break;
			case 172:
				shift = 13;
				break;
			case 173:
				shift = 15;
				break;
			case 174:
				shift = 73;
				break;
			case 175:
				shift = 115;
				break;
			case 176:
				shift = 176;
				break;
			case 177:
				shift = 161;
				break;
			case 178:
				shift = 156;
				break;
			case 179:
				shift = 35;
				break;
			case 180:
				shift = 254;
				break;
			case 181:
				shift = 157;
				break;
			case 182:
				shift = 152;
				break;
			case 183:
				shift = 41;
				break;
			case 184:
				shift = 182;
				break;
			case 185:
				shift = 55;
				break;
			case 186:
				shift = 119;
				break;
			case 187:
				shift = 65;
				break;
			case 188:
				shift = 10;
				break;
			case 189:
				shift = 252;
				break;
			case 190:
				shift = 7;
				break;
			case 191:
				shift = 124;
				break;
			case 192:
				shift = 141;
				break;
			case 193:
				shift = 173;
				break;
			case 194:
				shift = 43;
				break;
			case 195:
				shift = 203;
				break;
			case 196:
				shift = 102;
				break;
			case 197:
				shift = 251;
				break;
			case 198:
				shift = 188;
				break;
			case 199:
				shift = 194;
				break;
			case 200:
				shift = 193;
				break;
			case 201:
				shift = 95;
				break;
			case 202:
				shift = 87;
				break;
			case 203:
				shift = 18;
				break;
			case 204:
				shift = 148;
				break;
			case 205:
				shift = 17;
				break;
			case 206:
				shift = 77;
				break;
			case 207:
				shift = 214;
				break;
			case 208:
				shift = 93;
				break;
			case 209:
				shift = 72;
				break;
			case 210:
				shift = 68;
				break;
			case 211:
				shift = 142;
				break;
			case 212:
				shift = 31;
				break;
			case 213:
				shift = 89;
				break;
			case 214:
				shift = 154;
				break;
			case 215:
				shift = 131;
				break;
			case 216:
				shift = 127;
				break;
			case 217:
				shift = 82;
				break;
			case 218:
				shift = 212;
				break;
			case 219:
				shift = 215;
				break;
			case 220:
				shift = 47;
				break;
			case 221:
				shift = 51;
				break;
			case 222:
				shift = 80;
				break;
			case 223:
				shift = 90;
				break;
			case 224:
				shift = 199;
				break;
			case 225:
				shift = 228;
				break;
			case 226:
				shift = 137;
				break;
			case 227:
				shift = 171;
				break;
			case 228:
				shift = 155;
				break;
			case 229:
				shift = 172;
				break;
			case 230:
				shift = 16;
				break;
			case 231:
				shift = 213;
				break;
			case 232:
				shift = 231;
				break;
			case 233:
				shift = 237;
				break;
			case 234:
				shift = 211;
				break;
			case 235:
				shift = 191;
				break;
			case 236:
				shift = 239;
				break;
			case 237:
				shift = 83;
				break;
			case 238:
				shift = 143;
				break;
			case 239:
				shift = 229;
				break;
			case 240:
				shift = 114;
				break;
			case 241:
				shift = 250;
				break;
			case 242:
				shift = 240;
				break;
			case 243:
				shift = 116;
				break;
			case 244:
				shift = 217;
				break;
			case 245:
				shift = 57;
				break;
			case 246:
				shift = 33;
				break;
			case 247:
				shift = 132;
				break;
			case 248:
				shift = 128;
				break;
			case 249:
				shift = 120;
				break;
			case 250:
				shift = 59;
				break;
			case 251:
				shift = 225;
				break;
			case 252:
				shift = 198;
				break;
			case 253:
				shift = 28;
				break;
			case 254:
				shift = 150;
				break;
			default:
				shift = 109;
				break;
			}
			int offset = shift;
			int mixed;
			int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int index = 0; index < chars.length; index++) {
				int parity = index % 2;
				char current = chars[index];
				if (parity == 0) {
					chars[index] = (char) (current ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
				} else {
					chars[index] = (char) (current ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
				}
			}
			decoded[slot] = new String(chars).intern();
		}
		return decoded[slot];
	}

	private static boolean checkFlag(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(0,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagReadType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(0, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(1,
						MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
		return MethodType.methodType(CallSite.class, parameters);
	}

	private static MethodType flagReadType() {
		Class<?>[] parameters = {long.class, long.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static void initCounter(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(2,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(2, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intSetterType() {
		Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static void setTile(Object target, AutoGeneratorTileEntity value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(3,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(3, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType tileSetterType() {
		Class<?>[] parameters = {Object.class, AutoGeneratorTileEntity.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static void setInventory(Object target, InventoryPlayer value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(4,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", inventorySetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(4, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType inventorySetterType() {
		Class<?>[] parameters = {Object.class, InventoryPlayer.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static String getTileName(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(5,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType stringGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static int hashOf(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(6,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(6, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static boolean equalsFirst(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(7,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", comparisonType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(7, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType comparisonType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static int getCounter(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(8,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", staticIntGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType staticIntGetterType() {
		Class<?>[] parameters = {long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static void setCounter(int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(9,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", staticIntSetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(9, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType staticIntSetterType() {
		Class<?>[] parameters = {int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static boolean matchesSecond(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(10,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", comparisonType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(10, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamA(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(11,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(11, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamB(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(12,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(12, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamColor(Object target, Color value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(13,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(13, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType colorSetterType() {
		Class<?>[] parameters = {Object.class, Color.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static Color lookupColor(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(14,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(14, null, error);
			}
		}
		try {
			return (Color) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType colorGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(Color.class, parameters);
	}

	private static void setParamAltA(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(15,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(15, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamAltB(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(16,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(16, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamAltColor(Object target, Color value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(17,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(17, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Color lookupAltColor(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(18,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(18, null, error);
			}
		}
		try {
			return (Color) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamThirdA(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(19,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(19, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamThirdB(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(20,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(20, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setParamThirdColor(Object target, Color value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(21,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(21, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Color lookupThirdColor(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(22,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", colorGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(22, null, error);
			}
		}
		try {
			return (Color) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setTexture(ResourceLocation value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(23,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textureSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(23, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType textureSetterType() {
		Class<?>[] parameters = {ResourceLocation.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static String builderToString(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(24,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(24, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static StringBuilder appendText(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(25,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(25, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType appendType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendText2(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(26,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(26, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static StringBuilder appendText3(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(27,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static String getTileNameAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(28,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(28, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean checkFlagAlt(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(29,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagReadType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(29, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setGlColor(float red, float green, float blue, float alpha, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(30,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", glColorType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(30, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(red, green, blue, alpha, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType glColorType() {
		Class<?>[] parameters = {float.class, float.class, float.class, float.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static void bindManagedTexture(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(31,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryCallType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(31, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType binaryCallType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static TextureManager getTextureManager(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(32,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textureManagerGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(32, null, error);
			}
		}
		try {
			return (TextureManager) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType textureManagerGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(TextureManager.class, parameters);
	}

	private static Minecraft getMinecraft(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(33,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", minecraftGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(33, null, error);
			}
		}
		try {
			return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType minecraftGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(Minecraft.class, parameters);
	}

	private static ResourceLocation getTexture(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(34,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textureGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(34, null, error);
			}
		}
		try {
			return (ResourceLocation) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType textureGetterType() {
		Class<?>[] parameters = {long.class, long.class};
		return MethodType.methodType(ResourceLocation.class, parameters);
	}

	private static void drawTexturedRect(Object target, int x, int y, int u, int v, int width, int height,
			long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(35,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawRectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(35, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, x, y, u, v, width, height, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType drawRectType() {
		Class<?>[] parameters = {Object.class, int.class, int.class, int.class, int.class, int.class, int.class,
				long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static int getLeft(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(36,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(36, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTop(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(37,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(37, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getXSize(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(38,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(38, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getYSize(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(39,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(39, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTileCount(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(40,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(40, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static AutoGeneratorTileEntity getTile(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(41,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(41, null, error);
			}
		}
		try {
			return (AutoGeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType tileGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(AutoGeneratorTileEntity.class, parameters);
	}

	private static double scaleValue(double value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(42,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleFunctionType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(42, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType doubleFunctionType() {
		Class<?>[] parameters = {double.class, long.class, long.class};
		return MethodType.methodType(double.class, parameters);
	}

	private static int getDifference(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(43,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(43, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType binaryIntType() {
		Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(int.class, parameters);
	}

	private static AutoGeneratorTileEntity getTileAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(44);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(44,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(44, null, error);
			}
		}
		try {
			return (AutoGeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static WorldClient getWorld(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(45);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(45,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(45, null, error);
			}
		}
		try {
			return (WorldClient) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType worldGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(WorldClient.class, parameters);
	}

	private static Minecraft getMinecraftInstance(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(46);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(46,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								staticMinecraftGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(46, null, error);
			}
		}
		try {
			return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType staticMinecraftGetterType() {
		Class<?>[] parameters = {long.class, long.class};
		return MethodType.methodType(Minecraft.class, parameters);
	}

	private static int getTileField(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(47);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(47,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(47, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static AutoGeneratorTileEntity getTileAlt2(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(48);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(48,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(48, null, error);
			}
		}
		try {
			return (AutoGeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getDifferenceAlt(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(49);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(49,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", binaryIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(49, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static AutoGeneratorTileEntity getTileAlt3(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(50);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(50,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(50, null, error);
			}
		}
		try {
			return (AutoGeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static WorldClient getWorldAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(51);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(51,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(51, null, error);
			}
		}
		try {
			return (WorldClient) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Minecraft getMinecraftAlt(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(52);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(52,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								staticMinecraftGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(52, null, error);
			}
		}
		try {
			return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setTileCount(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(53);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(53,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(53, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTileCountAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(54);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(54,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(54, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setTileCountAlt(Object target, int value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(55);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(55,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(55, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static String getTileString(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(56);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(56,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(56, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static AutoGeneratorTileEntity getTileAlt4(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(57);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(57,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", tileGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(57, null, error);
			}
		}
		try {
			return (AutoGeneratorTileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int hashOfAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(58);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(58,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(58, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean matchesA(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(59);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(59,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", comparisonType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(59, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean matchesB(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(60);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(60,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", comparisonType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(60, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean matchesC(Object target, Object value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(61);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(61,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", comparisonType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(61, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTileFieldAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(62);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(62,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(62, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void drawSlot(Object target, int x, int y, int u, int v, int width, int height, long siteKey,
			long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(63);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(63,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawRectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(63, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, x, y, u, v, width, height, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getLeftAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(64);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(64,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(64, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTopAlt(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(65);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(65,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(65, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTileFieldAlt2(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(66);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(66,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(66, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void drawSlotAlt(Object target, int x, int y, int u, int v, int width, int height, long siteKey,
			long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(67);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(67,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawRectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(67, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, x, y, u, v, width, height, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getLeftAlt2(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(68);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(68,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(68, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTopAlt2(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(69);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(69,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(69, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTileFieldAlt3(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(70);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(70,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(70, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void drawSlotAlt2(Object target, int x, int y, int u, int v, int width, int height, long siteKey,
			long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(71);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(71,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", drawRectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(71, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(target, x, y, u, v, width, height, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getLeftAlt3(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(72);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(72,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(72, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getTopAlt3(Object target, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(73);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(73,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(73, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int getFlag(long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(74);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(74,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", staticIntGetterType()),
						null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(74, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void setFlag(boolean value, long siteKey, long key) {
		CallSiteLinkage linked = CallSiteLinkage.cells.get(75);
		if (linked == null) {
			try {
				linked = CallSiteLinkage.keep(75,
						CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", flagSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLinkage.keep(75, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, key);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType flagSetterType() {
		Class<?>[] parameters = {boolean.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	// Links each call site once through the bootstrap and caches the site or the linkage error.
	private static final class CallSiteLinkage {

		static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(76);
		final Object value;

		final LinkageError error;

		CallSiteLinkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static CallSiteLinkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object site(MethodHandle bootstrap, Object ... args) {
			try {
				Object linked = bootstrap.invokeWithArguments(args);
				if (!(linked instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) linked).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				}
				return linked;
			} catch (Error error) {
				throw error;
			} catch (Throwable error) {
				throw new BootstrapMethodError(error);
			}
		}

		static Object constant(MethodHandle bootstrap, Object ... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error error) {
				throw error;
			} catch (Throwable error) {
				throw new BootstrapMethodError(error);
			}
		}

		static LinkageError failure(ReflectiveOperationException error) {
			if (error.getCause() instanceof LinkageError) {
				return (LinkageError) error.getCause();
			}
			LinkageError linkage = new IncompatibleClassChangeError(error.getMessage());
			if (error instanceof IllegalAccessException) {
				linkage = new IllegalAccessError(error.getMessage());
			}
			if (error instanceof NoSuchMethodException) {
				linkage = new NoSuchMethodError(error.getMessage());
			}
			if (error instanceof NoSuchFieldException) {
				linkage = new NoSuchFieldError(error.getMessage());
			}
			linkage.initCause(error.getCause() == null ? error : error.getCause());
			return linkage;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
			throw (T) error;
		}
	}
}
