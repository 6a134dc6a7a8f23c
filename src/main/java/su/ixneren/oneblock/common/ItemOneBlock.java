package su.ixneren.oneblock.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.common.autogenerator.block.AutoGeneratorBlock;

public class ItemOneBlock extends ItemBlock {

    AutoGeneratorBlock ownerBlock;

    private static final String[] decodedStrings;

    private static final String[] decodedCache;

    // Unpacks the encrypted string table: chunks are read one after another, each prefixed by its length,
    // and every character is XORed with a repeating seven-byte key.
    static {
        String[] table = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        int chunkLength = '2';
        int pos = -1;
        boolean secondPart = false;
        while (true) {
            pos++;
            char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 20; break;
                    case 1:
                        mask = 36; break;
                    case 2:
                        mask = 44; break;
                    case 3:
                        mask = 117; break;
                    case 4:
                        mask = 84; break;
                    case 5:
                        mask = 87; break;
                    default:
                        mask = 32; break;
                }
                chunk[j] = (char) (chunk[j] ^ mask);
            } while (++j < chunk.length);
            table[count++] = new String(chunk).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0007';
            pos = -1;
            secondPart = true;
        }
        decodedStrings = table;
        decodedCache = new String[15];
    }

    public ItemOneBlock(Block b) {
        super(b);
        final long key = 131255152770863L;
        bindOwner(this, (AutoGeneratorBlock) b, 9107049829296563132L, key); }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack is, EntityPlayer p, List l, boolean advanced) {
        final long key = 51133541903146L;
        AutoGeneratorBlock be = getOwner(this, -1556023973201283143L, key);
        int emptySlot = getIndex(this, getOwnerName(be, -1568233943432669496L, key), -1555738330187953013L, key);

        boolean isAnyActiv = isActive(-1555494487771161514L, key);
        addHeader(l, decode(1956219750 + 1962, -1956219750 - 6301, (int) key), -1575632184160045365L, key);
        addLineOne(l, decode(1956219750 + 1966, 1956219750 + 17912, (int) key), -1575632184160045365L, key);
        addLineTwo(l, decode(1956219750 + 1977, -1956219750 - 21040, (int) key), -1575632184160045365L, key);
        addSeparator(l, "", -1575632184160045365L, key);
        addSummary(l,
                toText(appendSuffix(appendSeparator(appendIndex(appendPrefix(new StringBuilder(),
                decode(1956219750 + 1967, 1956219750 + 7864, (int) key), -1578198911265960900L, key), emptySlot,
                -1555988809572599688L, key), " ", -1578198911265960900L, key),
                formatSummary(emptySlot, decode(1956219750 + 1973, 1956219750 + 15030, (int) key),
                decode(1956219750 + 1964, 1956219750 + 24084, (int) key),
                decode(1956219750 + 1971, -1956219750 - 256, (int) key),
                -1569751999837459956L, key), -1578198911265960900L, key), -1492051385875017271L, key),
                -1575632184160045365L, key);
        addSeparatorAfterSummary(l, "", -1575632184160045365L, key);
        addLineThree(l, decode(1956219750 + 1975, 1956219750 + 16153, (int) key), -1575632184160045365L, key);
        addLineFour(l, decode(1956219750 + 1965, -1956219750 - 15711, (int) key), -1575632184160045365L, key);
        addSeparatorTwo(l, "", -1575632184160045365L, key);
        addLineFive(l, decode(1956219750 + 1968, 1956219750 + 24379, (int) key), -1575632184160045365L, key);
        addLineSix(l, decode(1956219750 + 1970, -1956219750 - 12331, (int) key), -1575632184160045365L, key);
        addSeparatorThree(l, "", -1575632184160045365L, key);
        addLineSeven(l, decode(1956219750 + 1963, -1956219750 - 12721, (int) key), -1575632184160045365L, key);
        addSeparatorFour(l, "", -1575632184160045365L, key);

        if (isAnyActiv) {
            int time = getCounter(-1570536507803358324L, key);
            time++;
            setCounter(time, -1570536507803358324L, key);}
    }

    public int resolveSlot(String id) {
        int confir = -1;
        long key = 1009683679400L;
        boolean mode = checkMode(5326606532016472020L, key);
        int code = lookupCode(id, 5270292557764861079L, key);
        if (!mode) {
            // Three recognised identifiers map to fixed values; anything else falls back to 30.
            switch (code) {
                case 3373748:
                    if (matchesA(id, decode(366340650 + 18027, 366340650 + 18279, (int) key), 5251086782225960944L, key)) {confir = 0;}
                    break;

                case 651285275:
                    if (matchesB(id, decode(366340650 + 18036, -366340650 - 22330, (int) key), 5251086782225960944L, key)) {confir = 1;}
                    break;

                case -844549015:
                    if (matchesC(id, decode(366340650 + 18030, 366340650 + (char) -28242, (int) key), 5251086782225960944L, key)) {confir = 2;}
                    break;
            }
            switch (confir) {
                case 0:
                    return 30;
                case 1:
                    return 12;
                case 2:
                    return 3;
                default:
                    code = 30;
                    break;
            }
        }
        if (readFlag(5311568275423266830L, key) == 0) {
            return code;
        }
        writeFlag(!mode, 5326606532016472020L, key);
        return code;
    }

    // Decrypts and caches one entry of the string table.
    private static String decode(int decodeKey, int length, int idx) {
        int decoded = (decodeKey ^ idx ^ 30779);
        int index = decoded & 0xFFFF;

        if (decodedCache[index] == null) {
            char[] enc = decodedStrings[index].toCharArray();

            int seed;
            switch (enc[0] & 0xFF) {
                case 0:
                    seed = 194; break;
                case 1:
                    seed = 116; break;
                case 2:
                    seed = 45; break;
                case 3:
                    seed = 180; break;
                case 4:
                    seed = 58; break;
                case 5:
                    seed = 16; break;
                case 6:
                    seed = 34; break;
                case 7:
                    seed = 123; break;
                case 8:
                    seed = 24; break;
                case 9:
                    seed = 178; break;
                case 10:
                    seed = 115; break;
                case 11:
                    seed = 189; break;
                case 12:
                    seed = 244; break;
                case 13:
                    seed = 12; break;
                case 14:
                    seed = 191; break;
                case 15:
                    seed = 47; break;
                case 16:
                    seed = 78; break;
                case 17:
                    seed = 160; break;
                case 18:
                    seed = 120; break;
                case 19:
                    seed = 94; break;
                case 20:
                    seed = 33; break;
                case 21:
                    seed = 238; break;
                case 22:
                    seed = 55; break;
                case 23:
                    seed = 61; break;
                case 24:
                    seed = 56; break;
                case 25:
                    seed = 18; break;
                case 26:
                    seed = 167; break;
                case 27:
                    seed = 42; break;
                case 28:
                    seed = 195; break;
                case 29:
                    seed = 152; break;
                case 30:
                    seed = 21; break;
                case 31:
                    seed = 95; break;
                case 32:
                    seed = 28; break;
                case 33:
                    seed = 32; break;
                case 34:
                    seed = 14; break;
                case 35:
                    seed = 121; break;
                case 36:
                    seed = 214; break;
                case 37:
                    seed = 168; break;
                case 38:
                    seed = 125; break;
                case 39:
                    seed = 76; break;
                case 40:
                    seed = 155; break;
                case 41:
                    seed = 97; break;
                case 42:
                    seed = 252; break;
                case 43:
                    seed = 184; break;
                case 44:
                    seed = 247; break;
                case 45:
                    seed = 71; break;
                case 46:
                    seed = 38; break;
                case 47:
                    seed = 20; break;
                case 48:
                    seed = 213; break;
                case 49:
                    seed = 201; break;
                case 50:
                    seed = 122; break;
                case 51:
                    seed = 50; break;
                case 52:
                    seed = 187; break;
                case 53:
                    seed = 129; break;
                case 54:
                    seed = 23; break;
                case 55:
                    seed = 172; break;
                case 56:
                    seed = 107; break;
                case 57:
                    seed = 53; break;
                case 58:
                    seed = 228; break;
                case 59:
                    seed = 235; break;
                case 60:
                    seed = 188; break;
                case 61:
                    seed = 29; break;
                case 62:
                    seed = 203; break;
                case 63:
                    seed = 52; break;
                case 64:
                    seed = 60; break;
                case 65:
                    seed = 110; break;
                case 66:
                    seed = 75; break;
                case 67:
                    seed = 69; break;
                case 68:
                    seed = 39; break;
                case 69:
                    seed = 181; break;
                case 70:
                    seed = 15; break;
                case 71:
                    seed = 154; break;
                case 72:
                    seed = 199; break;
                case 73:
                    seed = 62; break;
                case 74:
                    seed = 96; break;
                case 75:
                    seed = 17; break;
                case 76:
                    seed = 148; break;
                case 77:
                    seed = 192; break;
                case 78:
                    seed = 142; break;
                case 79:
                    seed = 182; break;
                case 80:
                    seed = 112; break;
                case 81:
                    seed = 233; break;
                case 82:
                    seed = 197; break;
                case 83:
                    seed = 130; break;
                case 84:
                    seed = 85; break;
                case 85:
                    seed = 248; break;
                case 86:
                    seed = 151; break;
                case 87:
                    seed = 126; break;
                case 88:
                    seed = 205; break;
                case 89:
                    seed = 25; break;
                case 90:
                    seed = 241; break;
                case 91:
                    seed = 82; break;
                case 92:
                    seed = 165; break;
                case 93:
                    seed = 59; break;
                case 94:
                    seed = 41; break;
                case 95:
                    seed = 166; break;
                case 96:
                    seed = 183; break;
                case 97:
                    seed = 7; break;
                case 98:
                    seed = 111; break;
                case 99:
                    seed = 65; break;
                case 100:
                    seed = 143; break;
                case 101:
                    seed = 240; break;
                case 102:
                    seed = 10; break;
                case 103:
                    seed = 250; break;
                case 104:
                    seed = 80; break;
                case 105:
                    seed = 103; break;
                case 106:
                    seed = 37; break;
                case 107:
                    seed = 243; break;
                case 108:
                    seed = 186; break;
                case 109:
                    seed = 30; break;
                case 110:
                    seed = 109; break;
                case 111:
                    seed = 193; break;
                case 112:
                    seed = 176; break;
                case 113:
                    seed = 51; break;
                case 114:
                    seed = 222; break;
                case 115:
                    seed = 40; break;
                case 116:
                    seed = 73; break;
                case 117:
                    seed = 104; break;
                case 118:
                    seed = 174; break;
                case 119:
                    seed = 46; break;
                case 120:
                    seed = 146; break;
                case 121:
                    seed = 44; break;
                case 122:
                    seed = 72; break;
                case 123:
                    seed = 98; break;
                case 124:
                    seed = 158; break;
                case 125:
                    seed = 164; break;
                case 126:
                    seed = 220; break;
                case 127:
                    seed = 54; break;
                case 128:
                    seed = 117; break;
                case 129:
                    seed = 224; break;
                case 130:
                    seed = 31; break;
                case 131:
                    seed = 239; break;
                case 132:
                    seed = 101; break;
                case 133:
                    seed = 218; break;
                case 134:
                    seed = 177; break;
                case 135:
                    seed = 74; break;
                case 136:
                    seed = 147; break;
                case 137:
                    seed = 135; break;
                case 138:
                    seed = 170; break;
                case 139:
                    seed = 128; break;
                case 140:
                    seed = 8; break;
                case 141:
                    seed = 227; break;
                case 142:
                    seed = 150; break;
                case 143:
                    seed = 99; break;
                case 144:
                    seed = 236; break;
                case 145:
                    seed = 70; break;
                case 146:
                    seed = 13; break;
                case 147:
                    seed = 231; break;
                case 148:
                    seed = 144; break;
                case 149:
                    seed = 64; break;
                case 150:
                    seed = 36; break;
                case 151:
                    seed = 209; break;
                case 152:
                    seed = 254; break;
                case 153:
                    seed = 90; break;
                case 154:
                    seed = 92; break;
                case 155:
                    seed = 141; break;
                case 156:
                    seed = 136; break;
                case 157:
                    seed = 215; break;
                case 158:
                    seed = 133; break;
                case 159:
                    seed = 169; break;
                case 160:
                    seed = 245; break;
                case 161:
                    seed = 27; break;
                case 162:
                    seed = 83; break;
                case 163:
                    seed = 234; break;
                case 164:
                    seed = 255; break;
                case 165:
                    seed = 67; break;
                case 166:
                    seed = 198; break;
                case 167:
                    seed = 35; break;
                case 168:
                    seed = 156; break;
                case 169:
                    seed = 237; break;
                case 170:
                    seed = 114; break;
                case 171:
                    seed = 153; break;
                case 172:
                    seed = 91; break;
                case 173:
                    seed = 208; break;
                case 174:
                    seed = 249; break;
                case 175:
                    seed = 57; break;
                case 176:
                    seed = 100; break;
                case 177:
                    seed = 127; break;
                case 178:
                    seed = 163; break;
                case 179:
                    seed = 212; break;
                case 180:
                    seed = 0; break;
                case 181:
                    seed = 108; break;
                case 182:
                    seed = 159; break;
                case 183:
                    seed = 139; break;
                case 184:
                    seed = 89; break;
                case 185:
                    seed = 226; break;
                case 186:
                    seed = 162; break;
                case 187:
                    seed = 88; break;
                case 188:
                    seed = 223; break;
                case 189:
                    seed = 202; break;
                case 190:
                    seed = 185; break;
                case 191:
                    seed = 132; break;
                case 192:
                    seed = 66; break;
                case 193:
                    seed = 140; break;
                case 194:
                    seed = 1; break;
                case 195:
                    seed = 225; break;
                case 196:
                    seed = 86; break;
                case 197:
                    seed = 207; break;
                case 198:
                    seed = 145; break;
                case 199:
                    seed = 119; break;
                case 200:
                    seed = 173; break;
                case 201:
                    seed = 26; break;
                case 202:
                    seed = 138; break;
                case 203:
                    seed = 93; break;
                case 204:
                    seed = 4; break;
                case 205:
                    seed = 131; break;
                case 206:
                    seed = 157; break;
                case 207:
                    seed = 68; break;
                case 208:
                    seed = 102; break;
                case 209:
                    seed = 77; break;
                case 210:
                    seed = 196; break;
                case 211:
                    seed = 48; break;
                case 212:
                    seed = 232; break;
                case 213:
                    seed = 229; break;
                case 214:
                    seed = 22; break;
                case 215:
                    seed = 19; break;
                case 216:
                    seed = 49; break;
                case 217:
                    seed = 217; break;
                case 218:
                    seed = 246; break;
                case 219:
                    seed = 134; break;
                case 220:
                    seed = 124; break;
                case 221:
                    seed = 175; break;
                case 222:
                    seed = 106; break;
                case 223:
                    seed = 11; break;
                case 224:
                    seed = 2; break;
                case 225:
                    seed = 242; break;
                case 226:
                    seed = 190; break;
                case 227:
                    seed = 5; break;
                case 228:
                    seed = 253; break;
                case 229:
                    seed = 79; break;
                case 230:
                    seed = 9; break;
                case 231:
                    seed = 113; break;
                case 232:
                    seed = 171; break;
                case 233:
                    seed = 84; break;
                case 234:
                    seed = 3; break;
                case 235:
                    seed = 6; break;
                case 236:
                    seed = 219; break;
                case 237:
                    seed = 211; break;
                case 238:
                    seed = 149; break;
                case 239:
                    seed = 63; break;
                case 240:
                    seed = 118; break;
                case 241:
                    seed = 216; break;
                case 242:
                    seed = 204; break;
                case 243:
                    seed = 137; break;
                case 244:
                    seed = 179; break;
                case 245:
                    seed = 105; break;
                case 246:
                    seed = 200; break;
                case 247:
                    seed = 251; break;
                case 248:
                    seed = 81; break;
                case 249:
                    seed = 161; break;
                case 250:
                    seed = 210; break;
                case 251:
                    seed = 221; break;
                case 252:
                    seed = 230; break;
                case 253:
                    seed = 206; break;
                case 254:
                    seed = 43; break;
                default:
                    seed = 87; break;
            }

            int valLow = length;
            int kLow = ((valLow ^ idx) & 0xFF) - seed;
            if (kLow < 0) kLow += 256;
            int kHigh = (((valLow ^ idx) & 0xFFFF) >>> 8) - seed;
            if (kHigh < 0) kHigh += 256;
            for (int i = 0; i < enc.length; i++) {
                if (i % 2 == 0) {
                    enc[i] ^= kLow;
                    kLow = ((kLow >>> 3) | (kLow << 5)) ^ enc[i];
                    kLow &= 0xFF;
                } else {
                    enc[i] ^= kHigh;
                    kHigh = ((kHigh >>> 3) | (kHigh << 5)) ^ enc[i];
                    kHigh &= 0xFF;
                }
            }

            String decodedString = new String(enc).intern();
            decodedCache[index] = decodedString;
        }

        return decodedCache[index];
    }

    // Lazily linked call sites, one cell per site; a failed link is remembered and rethrown.
    private static final class CallSiteLinkage {
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(
                35
        );
        final Object value;
        final LinkageError error;
        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error; }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value,error));
            return cells.get(cell); }

        Object get() {
            if (this.error != null)
                throw this.error; else return this.value; }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                    throw new ClassCastException(); if (!(((CallSite)made).getTarget().type().equals(arguments[2])))
                    throw new WrongMethodTypeException();
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause); } }


        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause); } }


        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError)
                return (LinkageError)cause.getCause(); LinkageError wrapped = (new IncompatibleClassChangeError(cause.getMessage()));
            if (cause instanceof IllegalAccessException)
                wrapped = (new IllegalAccessError(cause.getMessage()));
            if (cause instanceof NoSuchMethodException)
                wrapped = (new NoSuchMethodError(cause.getMessage()));
            if (cause instanceof NoSuchFieldException)
                wrapped = (new NoSuchFieldError(cause.getMessage()));
            wrapped.initCause((cause.getCause() == null) ? cause : cause.getCause());
            return wrapped; }

        static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
            throw (T) cause; }

    }

    private static void bindOwner(Object p0, AutoGeneratorBlock p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(0);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", bindOwnerType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(0, null, error).get(); } }
        try {
            ((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodHandle bootstrapHandle() {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(1);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null).get(); }
            catch (ReflectiveOperationException error) { value = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error)).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(1, null, error).get(); } }
        return (MethodHandle)value; }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, parameters); }

    private static MethodType bindOwnerType() {
        Class<?>[] parameters = new Class[4];
        parameters[0] = Object.class;
        parameters[1] = AutoGeneratorBlock.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters); }

    private static int getIndex(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(2);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getIndexType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(2, null, error).get(); } }
        try {
            return (int)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType getIndexType() {
        Class<?>[] parameters = new Class[4];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(int.class, parameters); }

    private static String getOwnerName(Object p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(3);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTargetType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(3, null, error).get(); } }
        try {
            return (String)((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType stringTargetType() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(String.class, parameters); }

    private static AutoGeneratorBlock getOwner(Object p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(4);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getOwnerType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(4, null, error).get(); } }
        try {
            return (AutoGeneratorBlock)((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType getOwnerType() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(AutoGeneratorBlock.class, parameters); }

    private static boolean isActive(long p0, long p1) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(5);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isActiveType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(5, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType isActiveType() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = long.class;
        parameters[1] = long.class;
        return MethodType.methodType(boolean.class, parameters); }

    private static boolean addHeader(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(6);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(6, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType listLineType() {
        Class<?>[] parameters = new Class[4];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(boolean.class, parameters); }

    private static boolean addLineOne(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(7);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(7, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineTwo(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(8);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(8, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addSeparator(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(9);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(9, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addSummary(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(10);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(10, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static String toText(Object p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(11);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringTargetType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(11, null, error).get(); } }
        try {
            return (String)((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static StringBuilder appendSuffix(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(12);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(12, null, error).get(); } }
        try {
            return (StringBuilder)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType appendType() {
        Class<?>[] parameters = new Class[4];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(StringBuilder.class, parameters); }

    private static StringBuilder appendSeparator(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(13);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(13, null, error).get(); } }
        try {
            return (StringBuilder)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static StringBuilder appendIndex(Object p0, int p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(14);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIndexType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(14, null, error).get(); } }
        try {
            return (StringBuilder)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType appendIndexType() {
        Class<?>[] parameters = new Class[4];
        parameters[0] = Object.class;
        parameters[1] = int.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(StringBuilder.class, parameters); }

    private static StringBuilder appendPrefix(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(15);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(15, null, error).get(); } }
        try {
            return (StringBuilder)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static String formatSummary(int p0, Object p1, Object p2, Object p3, long p4, long p5) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(16);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatSummaryType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(16, null, error).get(); } }
        try {
            return (String)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3,p4,p5); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType formatSummaryType() {
        Class<?>[] parameters = new Class[6];
        parameters[0] = int.class;
        parameters[1] = Object.class;
        parameters[2] = Object.class;
        parameters[3] = Object.class;
        parameters[4] = long.class;
        parameters[5] = long.class;
        return MethodType.methodType(String.class, parameters); }

    private static boolean addSeparatorAfterSummary(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(17);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(17, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineThree(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(18);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(18, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineFour(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(19);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(19, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addSeparatorTwo(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(20);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(20, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineFive(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(21);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(21, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineSix(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(22);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(22, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addSeparatorThree(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(23);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(23, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addLineSeven(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(24);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(24, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean addSeparatorFour(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(25);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(25, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static int getCounter(long p0, long p1) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(26);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", counterType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(26, null, error).get(); } }
        try {
            return (int)((CallSite)value).getTarget().invokeExact(p0,p1); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType counterType() {
        Class<?>[] parameters = new Class[2];
        parameters[0] = long.class;
        parameters[1] = long.class;
        return MethodType.methodType(int.class, parameters); }

    private static void setCounter(int p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(27);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setCounterType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(27, null, error).get(); } }
        try {
            ((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType setCounterType() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = int.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(void.class, parameters); }

    private static boolean checkMode(long p0, long p1) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(28);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", isActiveType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(28, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static int lookupCode(Object p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(29);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", lookupCodeType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(29, null, error).get(); } }
        try {
            return (int)((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType lookupCodeType() {
        Class<?>[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(int.class, parameters); }

    private static boolean matchesA(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(30);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(30, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean matchesB(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(31);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(31, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static boolean matchesC(Object p0, Object p1, long p2, long p3) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(32);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listLineType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(32, null, error).get(); } }
        try {
            return (boolean)((CallSite)value).getTarget().invokeExact(p0,p1,p2,p3); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static int readFlag(long p0, long p1) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(33);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", counterType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(33, null, error).get(); } }
        try {
            return (int)((CallSite)value).getTarget().invokeExact(p0,p1); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static void writeFlag(boolean p0, long p1, long p2) {
        Object value;
        CallSiteLinkage cell = CallSiteLinkage.cells.get(34);
        if (cell != null) {
            value = cell.get();} else {
            try { value = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", writeFlagType()), null).get(); }
            catch (LinkageError error) { value = CallSiteLinkage.keep(34, null, error).get(); } }
        try {
            ((CallSite)value).getTarget().invokeExact(p0,p1,p2); }
        catch (Throwable p) { throw CallSiteLinkage.pass(p); } }

    private static MethodType writeFlagType() { Class<?>[] parameters = new Class[3];
        parameters[0] = boolean.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(void.class, parameters); }


    public static boolean flag;
}
