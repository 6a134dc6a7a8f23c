package su.ixneren.oneblock.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class OneBlockContainer extends Container {
    private final OneBlockInventory helper;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    /**
     * Merges the stack in slotFrom into the range from min to max and returns itemStack, which is
     * taken before the merge. It returns null when nothing merged.
     */
    private ItemStack transferStack(Slot slotFrom, int min, int max) {
        long key = 99763248548207L;
        ItemStack copyStack = getSlotStack(slotFrom, -4024165166572304658L, key);
        int controlFlag = mergeFlag(-4026010579628888054L, key);
        ItemStack itemStack = copyOfStack(copyStack, -3895496583138804099L, key);
        int flag = controlFlag;
        int result;
        resolved: {
            merged: {
                NullPointerException e;
                try {
                    result = mergeIntoRange(this, copyStack, min, max, false, -3916916324748673304L, key) ? 1 : 0;
                    if (flag != 0) {
                        break resolved;
                    }
                    if (result != 0) {
                        break merged;
                    }
                } catch (NullPointerException e1) {
                    // The exception is caught and rethrown unchanged, so a null from any call
                    // still reaches the caller.
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    return null;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            // After a merge the remaining size decides the slot's fate, and zero means the whole
            // stack moved.
            result = sizeOfStack(copyStack, -3970025917077402536L, key);
        }
        NullPointerException e;
        try {
            if (result == 0) {
                // An emptied slot is set to null so no zero-size stack stays behind.
                putIntoSlot(slotFrom, null, -3920213501366887106L, key);
                if (flag == 0) {
                    return itemStack;
                }
            }
        } catch (NullPointerException e1) {
            try {
                throw e1;
            } catch (NullPointerException e2) {
                e = e2;
                throw e;
            }
        }
        try {
            // Part of the stack remains, so the slot is told it changed.
            notifySlotChanged(slotFrom, -3902586879954526842L, key);
            return itemStack;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    /**
     * Moves one item from slotFrom into the single slot min, with the range from min to min + 1.
     * For example, a source of 5 leaves 4 in place, the slot is notified, and one item is
     * returned. A source of 1 ends at 0 and the slot is cleared.
     */
    private ItemStack transferStack(Slot slotFrom, int min) {
        long key = 90372104030167L;
        ItemStack copyStack = getSlotStackSingle(slotFrom, -8746197663208159146L, key);
        int controlFlag = singleMergeFlag(-8748044089354338638L, key);
        ItemStack itemStack = copyOfStackSingle(copyStack, -8698593873047965499L, key);
        int flag = controlFlag;
        int result;
        resolved: {
            prepared: {
                NullPointerException e;
                try {
                    result = sizeOfCopy(itemStack, -8764098346465590560L, key);
                    if (flag != 0) {
                        break resolved;
                    }
                    // An empty copy, with size below 1, skips the split and goes straight to the
                    // merge.
                    if (result < 1) {
                        break prepared;
                    }
                } catch (NullPointerException e1) {
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    // Move a single item: the copy holds one, the source loses one
                    setCopySize(itemStack, 1, -8764098346465590560L, key);
                    setStackSize(copyStack, sizeOfSource(copyStack, -8764098346465590560L, key) - 1, -8764098346465590560L, key);
                    break prepared;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            result = mergeSingleIntoSlot(this, itemStack, min, min + 1, true, -8710988827512508336L, key) ? 1 : 0;
        }
        checked: {
            merged: {
                NullPointerException e;
                try {
                    if (flag != 0) {
                        break checked;
                    }
                    if (result != 0) {
                        break merged;
                    }
                } catch (NullPointerException e1) {
                    try {
                        throw e1;
                    } catch (NullPointerException e2) {
                        e = e2;
                        throw e;
                    }
                }
                try {
                    return null;
                } catch (NullPointerException e1) {
                    e = e1;
                }
                throw e;
            }
            // Zero here means the last item of the source was taken.
            result = sizeOfRemaining(copyStack, -8764098346465590560L, key);
        }
        NullPointerException e;
        try {
            if (result == 0) {
                putIntoSlotSingle(slotFrom, null, -8709801023356316794L, key);
                if (flag == 0) {
                    return itemStack;
                }
            }
        } catch (NullPointerException e1) {
            try {
                throw e1;
            } catch (NullPointerException e2) {
                e = e2;
                throw e;
            }
        }
        try {
            notifySlotChangedSingle(slotFrom, -8687670858008718530L, key);
            return itemStack;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    /**
     * Client-only. A patternNbr of 0 stores id as the first progress value and 1 stores it as the
     * second. Any other value is ignored.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int patternNbr, int id) {
        long key = 120797699813335L;
        int controlFlag = progressBarFlag(-5865784772197869902L, key);
        NullPointerException e;
        secondBar: {
            firstBar: {
                NullPointerException e1;
                try {
                    // A nonzero controlFlag skips the switch and stores id as the second value
                    // only.
                    if (controlFlag != 0) {
                        break firstBar;
                    }
                    switch (patternNbr) {
                        case 0:
                            break;
                        case 1:
                            break secondBar;
                        default:
                            return;
                    }
                } catch (NullPointerException e2) {
                    try {
                        throw e2;
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        throw e1;
                    }
                }
                try {
                    setFirstProgress(inventoryForFirst(this, -5812976961550575487L, key), id, -5849606455031680706L, key);
                    break firstBar;
                } catch (NullPointerException e2) {
                    e1 = e2;
                }
                throw e1;
            }
            try {
                if (controlFlag == 0) {
                    return;
                }
            } catch (NullPointerException e1) {
                e = e1;
                throw e;
            }
        }
        try {
            setSecondProgress(inventoryForSecond(this, -5812976961550575487L, key), id, -5821540881975824704L, key);
            return;
        } catch (NullPointerException e1) {
            e = e1;
        }
        throw e;
    }

    // Decodes an encoded string constant once and caches the interned result
    private static String decodeString(int key, int commonKey, int seed) {
        // Only the low 16 bits of the mix are used, so both string arrays must be long enough to
        // hold whatever index that yields.
        int index = (key ^ seed ^ 0xffff8f03) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            // The low byte of the first, still-encoded character selects the base value, and
            // values not listed fall to the default. The first character is itself decoded by the
            // loop below.
            int deckey = switch (chars[0] & 0xff) {
                case 0 -> 30;
                case 1 -> 222;
                case 2 -> 157;
                case 3 -> 7;
                case 4 -> 105;
                case 5 -> 241;
                case 6 -> 230;
                case 253 -> 0;
                case 8 -> 219;
                case 9 -> 53;
                case 7 -> 1;
                case 10 -> 236;
                case 11 -> 54;
                case 12 -> 178;
                case 13 -> 235;
                case 14 -> 29;
                case 15 -> 223;
                case 16 -> 80;
                case 17 -> 234;
                case 18 -> 245;
                case 19 -> 179;
                case 20 -> 31;
                case 21 -> 87;
                case 22 -> 52;
                case 23 -> 164;
                case 24 -> 203;
                case 25 -> 190;
                case 26 -> 27;
                case 27 -> 208;
                case 28 -> 216;
                case 29 -> 73;
                case 30 -> 38;
                case 31 -> 102;
                case 32 -> 55;
                case 33 -> 107;
                case 34 -> 76;
                case 35 -> 133;
                case 36 -> 175;
                case 37 -> 252;
                case 38 -> 255;
                case 39 -> 119;
                case 40 -> 2;
                case 41 -> 237;
                case 42 -> 13;
                case 43 -> 89;
                case 44 -> 83;
                case 45 -> 106;
                case 46 -> 154;
                case 47 -> 225;
                case 48 -> 171;
                case 49 -> 3;
                case 50 -> 26;
                case 51 -> 113;
                case 52 -> 125;
                case 53 -> 159;
                case 54 -> 238;
                case 55 -> 75;
                case 56 -> 183;
                case 57 -> 11;
                case 58 -> 18;
                case 59 -> 160;
                case 60 -> 67;
                case 61 -> 25;
                case 62 -> 161;
                case 63 -> 6;
                case 64 -> 226;
                case 65 -> 138;
                case 66 -> 70;
                case 67 -> 169;
                case 68 -> 42;
                case 69 -> 168;
                case 70 -> 126;
                case 71 -> 17;
                case 72 -> 150;
                case 73 -> 69;
                case 74 -> 187;
                case 75 -> 56;
                case 76 -> 82;
                case 77 -> 188;
                case 78 -> 110;
                case 79 -> 14;
                case 80 -> 129;
                case 81 -> 64;
                case 82 -> 197;
                case 83 -> 131;
                case 84 -> 209;
                case 85 -> 59;
                case 86 -> 158;
                case 87 -> 143;
                case 88 -> 167;
                case 89 -> 132;
                case 90 -> 66;
                case 91 -> 86;
                case 92 -> 248;
                case 93 -> 112;
                case 94 -> 39;
                case 95 -> 46;
                case 96 -> 152;
                case 97 -> 23;
                case 98 -> 51;
                case 99 -> 239;
                case 100 -> 162;
                case 101 -> 81;
                case 102 -> 121;
                case 103 -> 144;
                case 104 -> 57;
                case 105 -> 214;
                case 106 -> 45;
                case 107 -> 47;
                case 108 -> 242;
                case 109 -> 65;
                case 110 -> 185;
                case 111 -> 249;
                case 112 -> 166;
                case 113 -> 199;
                case 114 -> 5;
                case 115 -> 16;
                case 116 -> 244;
                case 117 -> 218;
                case 118 -> 93;
                case 119 -> 176;
                case 120 -> 213;
                case 121 -> 74;
                case 122 -> 44;
                case 123 -> 98;
                case 124 -> 122;
                case 125 -> 205;
                case 126 -> 60;
                case 127 -> 32;
                case 128 -> 215;
                case 129 -> 50;
                case 130 -> 251;
                case 131 -> 163;
                case 132 -> 180;
                case 133 -> 141;
                case 134 -> 77;
                case 135 -> 103;
                case 136 -> 196;
                case 137 -> 227;
                case 138 -> 240;
                case 139 -> 146;
                case 140 -> 247;
                case 141 -> 195;
                case 142 -> 33;
                case 143 -> 84;
                case 144 -> 109;
                case 145 -> 202;
                case 146 -> 201;
                case 147 -> 61;
                case 148 -> 165;
                case 149 -> 200;
                case 150 -> 124;
                case 151 -> 224;
                case 152 -> 94;
                case 153 -> 254;
                case 154 -> 101;
                case 155 -> 85;
                case 156 -> 95;
                case 157 -> 96;
                case 158 -> 37;
                case 159 -> 193;
                case 160 -> 250;
                case 161 -> 43;
                case 162 -> 123;
                case 163 -> 181;
                case 164 -> 135;
                case 165 -> 194;
                case 166 -> 233;
                case 167 -> 170;
                case 168 -> 28;
                case 169 -> 90;
                case 170 -> 15;
                case 171 -> 153;
                case 172 -> 120;
                case 173 -> 35;
                case 174 -> 134;
                case 175 -> 100;
                case 176 -> 229;
                case 177 -> 116;
                case 178 -> 151;
                case 179 -> 231;
                case 180 -> 137;
                case 181 -> 40;
                case 182 -> 142;
                case 183 -> 186;
                case 184 -> 211;
                case 185 -> 147;
                case 186 -> 148;
                case 187 -> 92;
                case 188 -> 49;
                case 189 -> 63;
                case 190 -> 20;
                case 191 -> 97;
                case 192 -> 68;
                case 193 -> 19;
                case 194 -> 58;
                case 195 -> 108;
                case 196 -> 156;
                case 197 -> 192;
                case 198 -> 140;
                case 199 -> 145;
                case 200 -> 34;
                case 201 -> 12;
                case 202 -> 10;
                case 203 -> 99;
                case 204 -> 48;
                case 205 -> 198;
                case 206 -> 41;
                case 207 -> 118;
                case 208 -> 246;
                case 209 -> 149;
                case 210 -> 104;
                case 211 -> 212;
                case 212 -> 210;
                case 213 -> 206;
                case 214 -> 4;
                case 215 -> 253;
                case 216 -> 136;
                case 217 -> 232;
                case 218 -> 79;
                case 219 -> 228;
                case 220 -> 72;
                case 221 -> 88;
                case 222 -> 204;
                case 223 -> 139;
                case 224 -> 182;
                case 225 -> 117;
                case 226 -> 111;
                case 227 -> 221;
                case 228 -> 207;
                case 229 -> 71;
                case 230 -> 36;
                case 231 -> 173;
                case 232 -> 189;
                case 233 -> 217;
                case 234 -> 9;
                case 235 -> 115;
                case 236 -> 8;
                case 237 -> 127;
                case 238 -> 78;
                case 239 -> 128;
                case 240 -> 174;
                case 241 -> 177;
                case 242 -> 114;
                case 243 -> 22;
                case 244 -> 62;
                case 245 -> 172;
                case 246 -> 220;
                case 247 -> 130;
                case 248 -> 21;
                case 249 -> 24;
                case 250 -> 243;
                case 251 -> 184;
                case 252 -> 191;
                default -> 155;
            };
            int currentKey = deckey;
            int mixed;
            // The even key is the low byte of commonKey ^ seed minus the base value, wrapped into
            // 0..255. For example, a low byte of 10 with base 30 gives -20, which becomes 236.
            int evenKey = ((mixed = commonKey ^ seed) & 0xff) - currentKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key comes the same way from the second byte of commonKey ^ seed.
            int oddKey = ((mixed & 0xffff) >>> 8) - currentKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys
            for (int pos = 0; pos < chars.length; pos++) {
                char c = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance. Later calls with the same
            // index return this cached entry without decoding again.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static int readControlFlag(long siteKey, long key) {
        // The site is linked on first use and kept in cell 0. A LinkageError is passed to keep in
        // place of the site, and any Throwable from the target is rethrown through pass.
        CallSiteLink linked = CallSiteLink.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(0, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(0, null, error);
            }
        }
        try {
            // invokeExact takes its expected type from the static argument types and this (int)
            // cast, so both must match intSiteType exactly. Otherwise the call fails with
            // WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    // Resolves the static bootstrap method that links the dynamic call sites
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds the bootstrap handle. A reflective lookup failure is wrapped by failure
        // before being kept, while a LinkageError is kept as it is.
        CallSiteLink linked = CallSiteLink.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLink.keep(1, null, CallSiteLink.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // This is the parameter list a bootstrap method receives when the JVM links a dynamic call
        // site, returning the CallSite.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType intSiteType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void invokeVoid(Object target, long siteKey, long key) {
        // Each linked member uses its own cell index. Sharing an index would hand back an entry of
        // the wrong type.
        CallSiteLink linked = CallSiteLink.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(2, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }

    private static MethodType voidSiteType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static OneBlockInventory getInventoryOf(Object target, long siteKey, long key) {
        CallSiteLink linked = CallSiteLink.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(3, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", inventorySiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLink.keep(3, null, error);
            }
        }
        try {
            // The cast fixes the expected return type for invokeExact, so it has to agree with the
            // type given to the site at linking.
            return (OneBlockInventory) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLink.pass(thrown);
        }
    }
}
