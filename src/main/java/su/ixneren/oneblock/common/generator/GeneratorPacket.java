/*
 * Carries a position template and generator settings from client to server. Apart from the
 * constructor, every method, including the field getters, equality, hashing, the text form and the
 * receive handler, runs through method handles that are linked at run time instead of calling code
 * directly. Each private site method owns one slot of a shared 22-slot array in LinkageCell. On
 * first use, the method asks the bootstrap method found in CallSiteBootstrap for a CallSite of a
 * fixed type and stores either that site or the linkage error in its slot. It then invokes the
 * site's target with the caller's values plus two long keys. Later calls reuse the stored outcome.
 * The text form also takes two literals from a string table that the static initializer fills and
 * decodeString decodes lazily.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.InvokeServer;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * The networking library's annotation marks this type as a packet. ClientToServerPacket makes
 * onReceive the hook that runs on the server with the sending player.
 */
@ElegantPacket
public final class GeneratorPacket implements ClientToServerPacket {
    /**
     * Server-side hook. It passes an empty InvokeServer lambda and two fixed keys to the slot 0
     * site. The player argument is not forwarded, so what the handler does is decided entirely by
     * the linked target.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        siteOnReceive((InvokeServer) () -> {
        }, -3403417642753835585L, 42360879960499L);
    }

    /**
     * Set once in the constructor. Nothing in this class reads the field by name; reads go through
     * linked sites that receive this instance as an Object.
     */
    private final PositionData template;
    /**
     * Set once in the constructor and, like the template, only reached through linked sites.
     */
    private final GeneratorSettings data;

    /**
     * Stores both values exactly as given, with no null check. equals, hashCode and toString
     * therefore have to cope with either field being null.
     */
    public GeneratorPacket(PositionData template, GeneratorSettings data) {
        this.template = template;
        this.data = data;
    }

    /**
     * Returns the template through the slot 2 site, which receives this instance and two keys. The
     * result is whatever the linked target produces.
     */
    public PositionData template() {
        return siteTemplate(this, 1106108137862623140L, 45431418261479L);
    }

    /**
     * Returns the settings through the slot 3 site, in the same way template() uses slot 2.
     */
    public GeneratorSettings data() {
        return siteData(this, -7014102649601865041L, 101270437797483L);
    }

    /**
     * Slot 4 supplies a flag, slots 5 and 6 read the two templates, and slot 7 compares them.
     * Slots 8 and 9 read the two settings values, and slot 10 compares those. When the flag is
     * clear this is the usual pattern: the same reference is equal, a non-GeneratorPacket is not,
     * and fields that are both null count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        // One key is shared by every site call in this method and is always passed as the last
        // argument.
        final long key = 19270842232715L;
        // when the call site reports the flag, the null shortcuts are skipped
        final boolean flag = siteFlag(-5851480625457837046L, key);
        if (!flag && o == this) return true;
        if (!flag && !(o instanceof GeneratorPacket)) return false;
        final GeneratorPacket other = (GeneratorPacket) o;
        // Both sides use the same seed but separate slots, 5 and 6, so each slot is linked on its
        // own the first time equals runs.
        final PositionData this$template = siteTemplateOfThis(this, -5850505353588692440L, key);
        final PositionData other$template = siteTemplateOfThat(other, -5850505353588692440L, key);
        // Template step. With the flag set, the comparison result is returned at once and the
        // settings are never read. With it clear, a mismatch returns false and a match falls
        // through to the settings.
        if (flag || this$template != null) {
            final boolean templatesEqual = siteTemplatesEqual(this$template, other$template, -5852659206956356463L, key);
            if (flag) return templatesEqual;
            if (!templatesEqual) return false;
        } else if (other$template != null) {
            return false;
        }
        // Reached only with the flag clear and the templates either matching or both null.
        final GeneratorSettings this$data = siteDataOfThis(this, -5872131443319261997L, key);
        final GeneratorSettings other$data = siteDataOfThat(other, -5872131443319261997L, key);
        // Compared through slot 10 with the same seed as the template comparison in slot 7. Its
        // answer is final.
        if (flag || this$data != null) {
            return siteDataEqual(this$data, other$data, -5852659206956356463L, key);
        }
        // Null here matches only null there. A non-null other value makes the result false.
        return other$data == null;
    }

    /**
     * Folds the two fields into a running result that starts at 1 and is multiplied by 59 before
     * each addition. A null field adds 43 when the slot 11 flag is clear. Example with both fields
     * null and the flag clear: 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final long key = 22740487806553L;
        final int PRIME = 59;
        // With the flag set, the null test below is skipped and hashCode is called on each value
        // exactly as the site returns it.
        final boolean flag = siteHashFlag(-6982452475437023784L, key);
        int result = 1;
        // The fields come from slots 12 and 13, not the slots equals uses, so each method links
        // its own reads.
        final PositionData $template = siteHashTemplate(this, -6981475212280390662L, key);
        // Multiplying before adding makes order matter, so swapping the two field hashes gives a
        // different result. Any int overflow wraps, as Java int arithmetic does.
        result = result * PRIME + (!flag && $template == null ? 43 : $template.hashCode());
        final GeneratorSettings $data = siteHashData(this, -6965948530036079359L, key);
        result = result * PRIME + (!flag && $data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Built from the inside out. A new StringBuilder receives a decoded prefix (slot 19), the
     * template (read by 20, appended by 18), a decoded separator (17), the settings (read by 21,
     * appended by 16) and an empty string (15). Slot 14 then turns the builder into the result.
     * Literal appends share one seed and value appends another, but each append goes through its
     * own slot.
     */
    @Override
    public String toString() {
        // The low 32 bits of this key, taken by the int cast, also serve as the mix argument of
        // both decodeString calls. The index and rolling keys therefore depend on it.
        final long key = 95288853004739L;
        return siteBuildString(
            siteAppendEmpty(
                siteAppendData(
                    siteAppendMiddle(
                        siteAppendTemplate(
                            siteAppendPrefix(
                                new StringBuilder(),
                                decodeString(708564420 + 12896, -708564420 - 23027, (int) key),
                                67664327618881237L, key),
                            siteTemplateForString(this, 37879602300552288L, key),
                            24244716809722479L, key),
                        decodeString(708564420 + 12897, 708564420 + 19938, (int) key),
                        67664327618881237L, key),
                    siteDataForString(this, 56779590378789531L, key),
                    24244716809722479L, key),
                "", 67664327618881237L, key),
            117747800416959264L, key);
    }

    /**
     * Two-entry table of still-encoded text, filled once by the static initializer. decodeString
     * turns an entry into readable text.
     */
    private static final String[] encodedStrings;
    /**
     * Same size as encodedStrings. Slot i stays null until entry i is first requested, then holds
     * its decoded form.
     */
    private static final String[] decodedCache;

    // Unpacks the length-prefixed string table, XOR-ing every chunk with a 7-byte key
    static {
        // Next free entry in strings. Each chunk read from the data writes exactly one entry.
        int index = 0;
        String[] strings = new String[2];

        // Starts one before the first chunk because the loop increments pos before cutting the
        // chunk.
        int pos = -1;
        String data = "";
        int length = data.length();
        // Length of the first chunk. Every later chunk's length is read from the character just
        // before it.
        int blockSize = 11;
        // Each pass cuts one chunk starting at pos, decodes it into the next table entry and moves
        // past it to the next length character.
        while (true) {
            pos++;

            char[] in = data.substring(pos, pos + blockSize).toCharArray();

            int len = in.length;
            // chunks of length 0 or 1 start with a decoding step
            boolean decode = len <= 1;

            // The inner loop alternates between two passes. A decode pass changes in[i] and
            // advances i. A check pass either schedules another decode while characters remain or
            // stores the finished chunk. Each character is changed exactly once.
            int i = 0;
            while (true) {
                if (decode) {
                    // The key value is chosen by i mod 7. For example, i = 9 gives 9 % 7 = 2, so
                    // the third value in the chain is used, the same one as for i = 2.
                    in[i] = (char) (in[i] ^ (i % 7 == 0 ? 64 : i % 7 == 1 ? 96 : i % 7 == 2 ? 105 : i % 7 == 3 ? 117 : i % 7 == 4 ? 69 : i % 7 == 5 ? 100 : 34));
                    i++;
                    decode = false;
                } else if (len > i) {
                    decode = true;
                } else {
                    // Interned, so equal text shares one instance.
                    strings[index++] = new String(in).intern();
                    break;
                }
            }

            // Moves past the chunk. pos now rests on the next chunk's length character, which the
            // increment at the top of the loop steps over.
            pos += blockSize;
            // The loop ends when no length character remains after the chunk. Otherwise that
            // character's value becomes the next chunk's length.
            if (pos < length) {
                blockSize = data.charAt(pos);
                continue;
            }

            break;
        }

        // The table is published only after every chunk is read. The cache starts empty, so each
        // entry is decoded on first use only.
        encodedStrings = strings;
        decodedCache = new String[2];
    }

    /**
     * Returns entry index, decoding and caching it on first request. The index is indexKey ^ mix ^
     * 2534, masked to 16 bits. The first character of the entry picks a seed from the lookup
     * below. The low two bytes of cipherKey ^ mix, each reduced by that seed modulo 256, start two
     * rolling keys. Callers must pass values that reduce to 0 or 1, the only valid indices.
     */
    private static String decodeString(int indexKey, int cipherKey, int mix) {
        int index = (indexKey ^ mix ^ 2534) & 0xFFFF;
        // The cache check is unsynchronized. If two threads race, both decode and the last write
        // wins.
        if (decodedCache[index] == null) {
            char[] data = encodedStrings[index].toCharArray();
            // Only the low byte of the first character matters, so values 0 to 254 each select
            // their own seed and 255 takes the trailing default.
            int value = data[0] & 0xFF;
            int seed = value == 0 ? 107 : value == 1 ? 88 : value == 2 ? 182 : value == 3 ? 230 : value == 4 ? 185 : value == 5 ? 32 : value == 6 ? 161 : value == 7 ? 16 : value == 8 ? 219 : value == 9 ? 241 : value == 10 ? 51 : value == 11 ? 14 : value == 12 ? 208 : value == 13 ? 154 : value == 14 ? 225 : value == 15 ? 175 : value == 16 ? 242 : value == 17 ? 249 : value == 18 ? 163 : value == 19 ? 120 : value == 20 ? 56 : value == 21 ? 206 : value == 22 ? 118 : value == 23 ? 152 : value == 24 ? 124 : value == 25 ? 84 : value == 26 ? 199 : value == 27 ? 17 : value == 28 ? 131 : value == 29 ? 141 : value == 30 ? 76 : value == 31 ? 54 : value == 32 ? 80 : value == 33 ? 8 : value == 34 ? 28 : value == 35 ? 21 : value == 36 ? 126 : value == 37 ? 35 : value == 38 ? 143 : value == 39 ? 246 : value == 40 ? 77 : value == 41 ? 193 : value == 42 ? 142 : value == 43 ? 123 : value == 44 ? 236 : value == 45 ? 178 : value == 46 ? 232 : value == 47 ? 19 : value == 48 ? 216 : value == 49 ? 183 : value == 50 ? 122 : value == 51 ? 204 : value == 52 ? 189 : value == 53 ? 42 : value == 54 ? 70 : value == 55 ? 245 : value == 56 ? 205 : value == 57 ? 174 : value == 58 ? 228 : value == 59 ? 22 : value == 60 ? 52 : value == 61 ? 254 : value == 62 ? 113 : value == 63 ? 103 : value == 64 ? 24 : value == 65 ? 250 : value == 66 ? 67 : value == 67 ? 196 : value == 68 ? 108 : value == 69 ? 0 : value == 70 ? 82 : value == 71 ? 93 : value == 72 ? 224 : value == 73 ? 198 : value == 74 ? 75 : value == 75 ? 156 : value == 76 ? 97 : value == 77 ? 79 : value == 78 ? 100 : value == 79 ? 125 : value == 80 ? 220 : value == 81 ? 119 : value == 82 ? 94 : value == 83 ? 195 : value == 84 ? 173 : value == 85 ? 112 : value == 86 ? 78 : value == 87 ? 150 : value == 88 ? 181 : value == 89 ? 148 : value == 90 ? 2 : value == 91 ? 211 : value == 92 ? 111 : value == 93 ? 115 : value == 94 ? 190 : value == 95 ? 41 : value == 96 ? 92 : value == 97 ? 34 : value == 98 ? 50 : value == 99 ? 212 : value == 100 ? 129 : value == 101 ? 55 : value == 102 ? 147 : value == 103 ? 61 : value == 104 ? 59 : value == 105 ? 68 : value == 106 ? 38 : value == 107 ? 159 : value == 108 ? 192 : value == 109 ? 218 : value == 110 ? 57 : value == 111 ? 72 : value == 112 ? 167 : value == 113 ? 252 : value == 114 ? 248 : value == 115 ? 134 : value == 116 ? 85 : value == 117 ? 255 : value == 118 ? 209 : value == 119 ? 217 : value == 120 ? 9 : value == 121 ? 136 : value == 122 ? 104 : value == 123 ? 90 : value == 124 ? 140 : value == 125 ? 36 : value == 126 ? 203 : value == 127 ? 176 : value == 128 ? 231 : value == 129 ? 37 : value == 130 ? 130 : value == 131 ? 43 : value == 132 ? 86 : value == 133 ? 233 : value == 134 ? 229 : value == 135 ? 165 : value == 136 ? 44 : value == 137 ? 186 : value == 138 ? 49 : value == 139 ? 46 : value == 140 ? 69 : value == 141 ? 117 : value == 142 ? 240 : value == 143 ? 239 : value == 144 ? 23 : value == 145 ? 247 : value == 146 ? 135 : value == 147 ? 132 : value == 148 ? 29 : value == 149 ? 172 : value == 150 ? 109 : value == 151 ? 33 : value == 152 ? 191 : value == 153 ? 139 : value == 154 ? 105 : value == 155 ? 194 : value == 156 ? 157 : value == 157 ? 18 : value == 158 ? 162 : value == 159 ? 145 : value == 160 ? 151 : value == 161 ? 121 : value == 162 ? 215 : value == 163 ? 237 : value == 164 ? 30 : value == 165 ? 31 : value == 166 ? 106 : value == 167 ? 234 : value == 168 ? 251 : value == 169 ? 222 : value == 170 ? 12 : value == 171 ? 3 : value == 172 ? 6 : value == 173 ? 149 : value == 174 ? 96 : value == 175 ? 63 : value == 176 ? 214 : value == 177 ? 81 : value == 178 ? 180 : value == 179 ? 177 : value == 180 ? 15 : value == 181 ? 226 : value == 182 ? 73 : value == 183 ? 146 : value == 184 ? 48 : value == 185 ? 60 : value == 186 ? 210 : value == 187 ? 201 : value == 188 ? 202 : value == 189 ? 65 : value == 190 ? 238 : value == 191 ? 20 : value == 192 ? 223 : value == 193 ? 40 : value == 194 ? 227 : value == 195 ? 91 : value == 196 ? 158 : value == 197 ? 95 : value == 198 ? 66 : value == 199 ? 10 : value == 200 ? 160 : value == 201 ? 99 : value == 202 ? 153 : value == 203 ? 128 : value == 204 ? 168 : value == 205 ? 87 : value == 206 ? 83 : value == 207 ? 138 : value == 208 ? 45 : value == 209 ? 164 : value == 210 ? 101 : value == 211 ? 179 : value == 212 ? 170 : value == 213 ? 47 : value == 214 ? 26 : value == 215 ? 74 : value == 216 ? 25 : value == 217 ? 171 : value == 218 ? 133 : value == 219 ? 102 : value == 220 ? 13 : value == 221 ? 188 : value == 222 ? 110 : value == 223 ? 127 : value == 224 ? 213 : value == 225 ? 1 : value == 226 ? 235 : value == 227 ? 89 : value == 228 ? 98 : value == 229 ? 169 : value == 230 ? 5 : value == 231 ? 116 : value == 232 ? 243 : value == 233 ? 200 : value == 234 ? 114 : value == 235 ? 221 : value == 236 ? 71 : value == 237 ? 253 : value == 238 ? 184 : value == 239 ? 53 : value == 240 ? 144 : value == 241 ? 62 : value == 242 ? 4 : value == 243 ? 27 : value == 244 ? 11 : value == 245 ? 166 : value == 246 ? 39 : value == 247 ? 207 : value == 248 ? 187 : value == 249 ? 137 : value == 250 ? 244 : value == 251 ? 64 : value == 252 ? 58 : value == 253 ? 197 : value == 254 ? 155 : 7;
            int currentSeed = cipherKey ^ mix;

            // Example: if the low byte of currentSeed were 10 and seed 30, 10 - 30 = -20, which
            // the next line wraps to 236. This keeps both keys in 0 to 255.
            int leftKey = (currentSeed & 255) - seed;
            leftKey = leftKey < 0 ? leftKey + 256 : leftKey;
            // The second key uses bits 8 to 15 of currentSeed, shifted down, with the same
            // subtraction and wrap.
            int rightKey = ((currentSeed & 65535) >>> 8) - seed;
            rightKey = rightKey < 0 ? rightKey + 256 : rightKey;

            // even and odd characters use separate rolling keys
            for (int key = 0; key < data.length; key++) {
                // Even positions use leftKey and odd positions use rightKey, so the two halves of
                // the text never influence each other.
                if (key % 2 == 0) {
                    data[key] = (char) (data[key] ^ leftKey);
                    // The key is rotated right by 3 within 8 bits, then mixed with the character
                    // just decoded. Each output therefore depends on all earlier characters of the
                    // same parity. Example: 1 >>> 3 is 0 and 1 << 5 is 32, giving 32.
                    leftKey = (leftKey >>> 3 | leftKey << 5) ^ data[key];
                    // The mask drops the bits above 8 that the left shift and a wide character can
                    // introduce.
                    leftKey &= 255;
                } else {
                    // Same step as the even branch, applied to rightKey at odd positions.
                    data[key] = (char) (data[key] ^ rightKey);
                    rightKey = (rightKey >>> 3 | rightKey << 5) ^ data[key];
                    rightKey &= 255;
                }
            }
            // Stored interned, so every later call returns this same instance without decoding
            // again.
            decodedCache[index] = new String(data).intern();
        }
        return decodedCache[index];
    }

    /**
     * Holds the outcome of linking one site: either the linked value or the LinkageError raised
     * while making it. The static cells array has one slot per site method plus slot 1 for the
     * bootstrap handle, 22 in all, and each slot is written at most once.
     */
    private static final class LinkageCell {
        /**
         * Shared by every site method. Each method uses its own fixed index, so no two methods
         * ever write the same slot.
         */
        private static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(22);

        /**
         * compareAndSet only fills an empty slot. When threads race, the first stored cell wins
         * and every caller gets that same cell back, even if its own attempt produced a different
         * outcome.
         */
        private static LinkageCell keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new LinkageCell(value, error));
            return cells.get(slot);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError. An existing
         * LinkageError cause is returned as is. Otherwise NoSuchMethodException becomes
         * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, IllegalAccessException
         * becomes IllegalAccessError, and anything else becomes IncompatibleClassChangeError.
         */
        private static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();

            boolean illegalAccess = error instanceof IllegalAccessException;
            LinkageError created = illegalAccess ? new IllegalAccessError(error.getMessage()) : new IncompatibleClassChangeError(error.getMessage());
            LinkageError result = created;
            result = error instanceof NoSuchMethodException ? new NoSuchMethodError(error.getMessage()) : result;
            result = error instanceof NoSuchFieldException ? new NoSuchFieldError(error.getMessage()) : result;
            // The new error keeps the underlying cause, or the exception itself when it has no
            // cause.
            result.initCause(error.getCause() == null ? error : error.getCause());
            return result;
        }

        /**
         * Runs a bootstrap handle that yields a constant. The handle must take at least two
         * parameters with a Lookup first. The result is passed through an identity handle for the
         * class in args[2], which converts it to that type or fails.
         */
        private static Object constant(MethodHandle bsm, Object[] args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object made = bsm.invokeWithArguments(args);
                return MethodHandles.identity((Class) args[2]).invoke(made);
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Runs the bootstrap handle with lookup, name and type. The result is accepted only if it
         * is a CallSite whose target type equals the requested type in args[2]. Otherwise
         * ClassCastException or WrongMethodTypeException is raised, and the catch below wraps it
         * in BootstrapMethodError, a LinkageError that the site methods record.
         */
        private static Object site(MethodHandle bsm, Object[] args) {
            try {
                Object made = bsm.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    // The types must match exactly because the site methods call the target with
                    // invokeExact, which allows no conversion.
                    if (!((CallSite) made).getTarget().type().equals(args[2])) {
                        throw new WrongMethodTypeException();
                    }

                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Each keep call passes null for either this or error, so a cell carries one outcome.
         */
        final Object value;
        final LinkageError error;

        private LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Rethrows the recorded error on every call. A failed link therefore fails the same way
         * each time instead of being retried.
         */
        private Object get() {
            if (this.error != null) throw this.error;
            return this.value;
        }
    }

    /**
     * Looks up the static bootstrap method in CallSiteBootstrap with the (Lookup, String,
     * MethodType) to CallSite shape, once, and caches the handle in slot 1. A failed lookup is
     * stored as a LinkageError, so every site that later needs the handle rethrows that same
     * error.
     */
    private static MethodHandle bootstrapHandle() {
        int cell = 1;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    MethodHandles.lookup()
                        .findStatic(CallSiteBootstrap.class, "", MethodType.methodType(
                            CallSite.class,
                            MethodHandles.Lookup.class,
                            String.class,
                            MethodType.class
                        )),
                    null
                );
            } catch (ReflectiveOperationException error) {
                // failure converts the reflective exception so it fits the cell's LinkageError
                // field.
                linkage = LinkageCell.keep(cell, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }
        // Throws the cached error if the lookup failed, otherwise returns the handle.
        return (MethodHandle) linkage.get();
    }

    /**
     * Slot 0 site, typed (Object, long, long) to void and used by onReceive. It links on first
     * call and then reads the site's current target on each call, so a site whose target changes
     * takes effect without relinking.
     */
    private static void siteOnReceive(Object arg0, long seed, long mixedKey) {
        int cell = 0;
        LinkageCell linkage;
        // Two threads can both find the slot empty and both link. keep makes them settle on the
        // first stored result.
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{MethodHandles.lookup(), "", MethodType.methodType(Void.TYPE, Object.class, Long.TYPE, Long.TYPE)}
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            // invokeExact needs the static argument types and the void return to match the target
            // type exactly.
            boundTarget.invokeExact(arg0, seed, mixedKey);
            return;
        } catch (Throwable thrown) {
            // Any throwable from the target, checked or not, escapes unchanged through pass.
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 2 site, typed (Object, long, long) to PositionData and used only by template(). It
     * links and caches in the same way as slot 0.
     */
    private static PositionData siteTemplate(Object arg0, long seed, long mixedKey) {
        int cell = 2;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            // The cast is part of the call's type for invokeExact. Without it, the call would be
            // typed as returning Object and the exact type check would fail.
            return (PositionData) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 3 site, typed (Object, long, long) to GeneratorSettings and used only by data().
     */
    private static GeneratorSettings siteData(Object arg0, long seed, long mixedKey) {
        int cell = 3;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(GeneratorSettings.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            // As in slot 2, the cast sets the return type that invokeExact checks.
            return (GeneratorSettings) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 4 site, typed (long, long) to boolean. It takes only the seed and key, and equals uses
     * its result to choose between its own checks and the linked comparisons.
     */
    private static boolean siteFlag(long seed, long mixedKey) {
        int cell = 4;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{MethodHandles.lookup(), "", MethodType.methodType(Boolean.TYPE, Long.TYPE, Long.TYPE)}
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            // The primitive boolean cast fixes the return type. A boxed Boolean would not match
            // the linked type.
            return (boolean) boundTarget.invokeExact(seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 5 site that equals uses to read this packet's template. It has the same type as slot 2
     * but is linked separately.
     */
    private static PositionData siteTemplateOfThis(Object arg0, long seed, long mixedKey) {
        int cell = 5;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (PositionData) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 6 site that reads the other packet's template. It has the same type and seed as slot 5
     * but its own link.
     */
    private static PositionData siteTemplateOfThat(Object arg0, long seed, long mixedKey) {
        int cell = 6;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (PositionData) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 7 site, typed (Object, Object, long, long) to boolean. It compares the two templates,
     * and because equals calls it whenever the flag is set, either argument may be null.
     */
    private static boolean siteTemplatesEqual(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 7;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(Boolean.TYPE, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (boolean) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 8 site that reads this packet's settings for equals.
     */
    private static GeneratorSettings siteDataOfThis(Object arg0, long seed, long mixedKey) {
        int cell = 8;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(GeneratorSettings.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (GeneratorSettings) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 9 site that reads the other packet's settings. It has the same seed as slot 8 but is
     * linked separately.
     */
    private static GeneratorSettings siteDataOfThat(Object arg0, long seed, long mixedKey) {
        int cell = 9;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(GeneratorSettings.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (GeneratorSettings) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 10 site that compares the two settings values. It has the same type and seed as slot 7
     * but its own link.
     */
    private static boolean siteDataEqual(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 10;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(Boolean.TYPE, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (boolean) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 11 site, typed (long, long) to boolean. It supplies the flag hashCode uses to decide
     * whether null fields get 43.
     */
    private static boolean siteHashFlag(long seed, long mixedKey) {
        int cell = 11;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{MethodHandles.lookup(), "", MethodType.methodType(Boolean.TYPE, Long.TYPE, Long.TYPE)}
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (boolean) boundTarget.invokeExact(seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 12 site that reads the template for hashCode.
     */
    private static PositionData siteHashTemplate(Object arg0, long seed, long mixedKey) {
        int cell = 12;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (PositionData) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 13 site that reads the settings for hashCode.
     */
    private static GeneratorSettings siteHashData(Object arg0, long seed, long mixedKey) {
        int cell = 13;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(GeneratorSettings.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (GeneratorSettings) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 14 site. It receives the finished StringBuilder as an Object and returns the String
     * that toString returns.
     */
    private static String siteBuildString(Object arg0, long seed, long mixedKey) {
        int cell = 14;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{MethodHandles.lookup(), "", MethodType.methodType(String.class, Object.class, Long.TYPE, Long.TYPE)}
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (String) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 15 site. It appends the trailing empty string, and its returned builder is what slot 14
     * converts.
     */
    private static StringBuilder siteAppendEmpty(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 15;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(StringBuilder.class, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (StringBuilder) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 16 site. It appends the settings value from slot 21 and returns the builder for the
     * next append.
     */
    private static StringBuilder siteAppendData(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 16;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(StringBuilder.class, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (StringBuilder) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 17 site. It appends the second decoded literal between the template and the settings.
     */
    private static StringBuilder siteAppendMiddle(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 17;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(StringBuilder.class, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (StringBuilder) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 18 site. It appends the template value from slot 20 after the prefix.
     */
    private static StringBuilder siteAppendTemplate(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 18;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(StringBuilder.class, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (StringBuilder) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 19 site. It appends the first decoded literal to the new, empty StringBuilder and is
     * the innermost call of toString.
     */
    private static StringBuilder siteAppendPrefix(Object arg0, Object arg1, long seed, long mixedKey) {
        int cell = 19;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(StringBuilder.class, Object.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (StringBuilder) boundTarget.invokeExact(arg0, arg1, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 20 site that reads the template for toString, separately from the reads in equals and
     * hashCode.
     */
    private static PositionData siteTemplateForString(Object arg0, long seed, long mixedKey) {
        int cell = 20;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (PositionData) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Slot 21 site that reads the settings for toString. It is the last of the 22 slots in
     * LinkageCell.cells.
     */
    private static GeneratorSettings siteDataForString(Object arg0, long seed, long mixedKey) {
        int cell = 21;
        LinkageCell linkage;
        if ((linkage = LinkageCell.cells.get(cell)) == null) {
            try {
                linkage = LinkageCell.keep(
                    cell,
                    LinkageCell.site(
                        bootstrapHandle(),
                        new Object[]{
                            MethodHandles.lookup(),
                            "",
                            MethodType.methodType(GeneratorSettings.class, Object.class, Long.TYPE, Long.TYPE)
                        }
                    ),
                    null
                );
            } catch (LinkageError error) {
                linkage = LinkageCell.keep(cell, null, error);
            }
        }

        try {
            Object preparedSite = linkage.get();
            CallSite callSite = (CallSite) preparedSite;
            MethodHandle target = callSite.getTarget();
            MethodHandle boundTarget = target;
            return (GeneratorSettings) boundTarget.invokeExact(arg0, seed, mixedKey);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }
}
