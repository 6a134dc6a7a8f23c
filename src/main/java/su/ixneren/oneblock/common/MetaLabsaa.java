/*
 * Turns a pair of long values into an index into two parallel static tables and, the first time
 * that index is used, rebuilds a readable string from the encoded entry and stores it in the
 * cache. Bits of the combined seed pick the index, a subtraction amount and six seven-bit keys.
 * The keys are XORed over the characters in a repeating cycle. Later calls that land on the same
 * index return at the cache check.
 */
package su.ixneren.oneblock.common;

// Holds the static lookup tables and a helper that decodes one entry of the
// encoded table into its cached string form.
public class MetaLabsaa {
    // Encoded entries; an entry is decoded only when it is a String.
    private static final Object[] encoded;
    // Decoded strings, filled lazily by decode.
    private static final String[] cache;

    /**
     * Returns the table index, not the string. Afterwards the cache slot at that index holds the
     * decoded text only when the entry was a String; otherwise the slot stays null.
     */
    private static int decode(long seed, long data) {
        // data is mixed in at its own position and again shifted into the top 16 bits, so the
        // index bits read next depend on both arguments.
        seed ^= data << 48 | data;
        // The top 18 bits give an index from 0 to 262143. It must fall inside both tables, or the
        // cache read throws ArrayIndexOutOfBoundsException.
        int id = (int) (seed >>> 46);
        // Because the cache is checked first, an entry is decoded only until a result is stored,
        // and repeat calls skip all the key work.
        if (cache[id] != null)
            return id;
        Object src = encoded[id];
        // Entries that are not Strings are left untouched, and nothing is cached for them.
        if (!(src instanceof String))
            return id;
        int add;
        // Bits 42 to 47 give a selector from 0 to 63. Cases 0 to 62 are listed and the default
        // covers 63, so add always gets a value between 0 and 63.
        switch ((int) (seed >>> 42 & (1 << 6) - 1)) {
            case 0: {
                add = 31;
                break;
            }
            case 1: {
                add = 45;
                break;
            }
            case 2: {
                add = 1;
                break;
            }
            case 3: {
                add = 21;
                break;
            }
            case 4: {
                add = 33;
                break;
            }
            case 5: {
                add = 62;
                break;
            }
            case 6: {
                add = 9;
                break;
            }
            case 7: {
                add = 22;
                break;
            }
            case 8: {
                add = 12;
                break;
            }
            case 9: {
                add = 27;
                break;
            }
            case 10: {
                add = 58;
                break;
            }
            case 11: {
                add = 8;
                break;
            }
            case 12: {
                add = 29;
                break;
            }
            case 13: {
                add = 51;
                break;
            }
            case 14: {
                add = 13;
                break;
            }
            case 15: {
                add = 35;
                break;
            }
            case 16: {
                add = 24;
                break;
            }
            case 17: {
                add = 54;
                break;
            }
            case 18: {
                add = 20;
                break;
            }
            case 19: {
                add = 47;
                break;
            }
            case 20: {
                add = 41;
                break;
            }
            case 21: {
                add = 4;
                break;
            }
            case 22: {
                add = 6;
                break;
            }
            case 23: {
                add = 40;
                break;
            }
            case 24: {
                add = 57;
                break;
            }
            case 25: {
                add = 15;
                break;
            }
            case 26: {
                add = 46;
                break;
            }
            case 27: {
                add = 28;
                break;
            }
            case 28: {
                add = 48;
                break;
            }
            case 29: {
                add = 60;
                break;
            }
            case 30: {
                add = 39;
                break;
            }
            case 31: {
                add = 55;
                break;
            }
            case 32: {
                add = 11;
                break;
            }
            case 33: {
                add = 25;
                break;
            }
            case 34: {
                add = 50;
                break;
            }
            case 35: {
                add = 16;
                break;
            }
            case 36: {
                add = 56;
                break;
            }
            case 37: {
                add = 38;
                break;
            }
            case 38: {
                add = 37;
                break;
            }
            case 39: {
                add = 5;
                break;
            }
            case 40: {
                add = 0;
                break;
            }
            case 41: {
                add = 34;
                break;
            }
            case 42: {
                add = 36;
                break;
            }
            case 43: {
                add = 14;
                break;
            }
            case 44: {
                add = 43;
                break;
            }
            case 45: {
                add = 3;
                break;
            }
            case 46: {
                add = 2;
                break;
            }
            case 47: {
                add = 61;
                break;
            }
            case 48: {
                add = 53;
                break;
            }
            case 49: {
                add = 10;
                break;
            }
            case 50: {
                add = 42;
                break;
            }
            case 51: {
                add = 49;
                break;
            }
            case 52: {
                add = 23;
                break;
            }
            case 53: {
                add = 44;
                break;
            }
            case 54: {
                add = 52;
                break;
            }
            case 55: {
                add = 59;
                break;
            }
            case 56: {
                add = 17;
                break;
            }
            case 57: {
                add = 32;
                break;
            }
            case 58: {
                add = 63;
                break;
            }
            case 59: {
                add = 18;
                break;
            }
            case 60: {
                add = 30;
                break;
            }
            case 61: {
                add = 7;
                break;
            }
            case 62: {
                add = 19;
                break;
            }
            default: {
                add = 26;
            }
        }
        // Six 7-bit fields are cut from bits 35 down to 0, most significant first. The first uses
        // a shift of 35 and the last a shift of 0, and each is masked to 0..127.
        long[] keyLongs = new long[6];
        for (int i = 0; i < keyLongs.length; i++)
            keyLongs[i] = seed >>> 7 * (5 - i) & (1L << 7) - 1;
        int[] keys = new int[keyLongs.length];

        // Subtracting add can give values as low as -63. For example, a field of 5 with add 20
        // gives -15, which the next loop turns into 113 by adding 128.
        for (int i = 0; i < keys.length; i++)
            keys[i] = (int) keyLongs[i] - add;
        // Wrap negative keys into 0..127; a zero key marks the end of the XOR run
        for (int i = 0; i < keys.length; i++)
            if ((keys[i] -= (keys[i] < 0 ? -(1 << 7) : 0)) == 0)
                keys[i] = Integer.MAX_VALUE;
        String srcString = (String) src;
        char[] chars = srcString.toCharArray();
        // Key i mod 6 is used, so the six keys repeat every six characters. Because keys stay at
        // most 127, only the low seven bits of a character change.
        for (int i = 0; i < chars.length; i++) {
            int key = keys[i % keys.length];
            // Decoding stops at the first character whose key came out as zero, for example a
            // field of 20 with add 20. That character and every later one keep their encoded
            // values.
            if (key == Integer.MAX_VALUE)
                break;
            chars[i] ^= key;
        }
        // The result is stored under id so the early return serves it on the next call.
        cache[id] = String.copyValueOf(chars);
        return id;
    }

}
