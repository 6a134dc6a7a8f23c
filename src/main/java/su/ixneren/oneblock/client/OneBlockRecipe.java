/*
 * Holds a String, an int, an ItemStack, a ResourceLocation, an Integer and an Integer-to-Integer
 * HashMap, and implements IRecipe through four func_ methods, three of which return fixed values.
 * No field is touched by name after its declaration. Getters, setters, the constructor and most
 * steps of equals, hashCode and toString call private static callSiteN helpers instead. On first
 * use, each helper links a CallSite by invoking the CallSiteBootstrap handle with an exact
 * MethodType, then runs the site's target with the caller's arguments plus two long constants.
 * Linked sites and linkage errors live in the 72-slot table inside CallSiteCell, shared by all
 * instances, and the first result stored for a slot wins. The literal pieces that toString appends
 * come from decodeString, which decodes entries of a six-entry table filled by the static
 * initializer and caches each result.
 */
package su.ixneren.oneblock.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import su.ixneren.oneblock.common.CallSiteBootstrap;

/**
 * Instances carry only the six private fields. The static state is shared by every instance: the
 * decoded string table, its cache and the linked call sites in CallSiteCell. The string table is
 * filled when the class initializes, while the cache and call sites are filled lazily on first
 * use.
 */
public class OneBlockRecipe implements IRecipe {
    /**
     * Returns false for every inventory and world. Neither argument is read, so null arguments are
     * accepted, and no state is consulted or changed.
     */
    public boolean func_77569_a(InventoryCrafting crafting, World world) {
        return false;
    }

    /**
     * Returns null for any inventory, including a null one, so a caller that uses the result must
     * handle a null ItemStack.
     */
    public ItemStack func_77572_b(InventoryCrafting crafting) {
        return null;
    }

    /**
     * Returns 0 and touches no state.
     */
    public int func_77570_a() {
        return 0;
    }

    /**
     * The only func_ method that does real work. It hands this to callSite0, which links slot 0
     * with the (Object, long, long) ItemStack type, and returns whatever that target yields,
     * possibly null. Any exception from linking or from the target propagates through
     * CallSiteCell.pass without wrapping.
     */
    public ItemStack func_77571_b() {
        return callSite0(this, -6390935922723942082L, 130263873857412L);
    }

    /**
     * No code in this class names this field after the declaration; getLabel, setLabel and the
     * constructor go through linked call sites rather than reading or assigning it directly.
     */
    private String label;

    /**
     * Primitive, so it starts at 0 and is never null. The getter reads an int through a
     * methodType3 site and the setter and constructor write through methodType8 sites, so no
     * boxing happens on that path.
     */
    private int index;

    /**
     * May hold null: the constructor forwards its stack argument without any check, and equals and
     * hashCode give a null ItemStack part its own branch.
     */
    private ItemStack stack;

    /**
     * Nullable in the same way as stack. Equals compares the ResourceLocation-typed part after the
     * ItemStack part, and hashCode folds it in fourth of the five object parts.
     */
    private ResourceLocation location;

    /**
     * A boxed Integer rather than int, so null is a legal value. Equals checks the Integer part
     * before any other object part, and hashCode substitutes 43 for a null part when its flag is
     * clear.
     */
    private Integer count;

    /**
     * The constructor first passes a fresh empty HashMap and then its map argument through sites
     * typed by methodType12, so a null argument is forwarded as null.
     */
    private HashMap<Integer, Integer> map;

    /**
     * Returns the String that the target linked in slot 2 yields for this receiver. The two long
     * arguments are fixed for this call site and differ from those toString and equals pass to
     * their own String-typed sites.
     */
    public String getLabel() {
        return callSite1(this, 7928946863976118502L, 128495964221091L);
    }

    /**
     * Returns int, so the site in slot 3 uses methodType3. Changing this return type without
     * changing that MethodType would make invokeExact throw WrongMethodTypeException.
     */
    public int getIndex() {
        return callSite2(this, -2001084385209729372L, 125081225520345L);
    }

    /**
     * Uses slot 4 with the same ItemStack-returning type as callSite0, but in a separate slot, so
     * the two sites are linked and cached independently.
     */
    public ItemStack getStack() {
        return callSite3(this, -8513868520725495896L, 11453367748882L);
    }

    /**
     * Returns the ResourceLocation from the slot-5 target. A linkage failure for that slot is
     * cached and rethrown on every later call.
     */
    public ResourceLocation getLocation() {
        return callSite4(this, 2003979335488866934L, 32585413041078L);
    }

    /**
     * The Integer result may be null and is returned as is, with no unboxing anywhere on the path.
     */
    public Integer getCount() {
        return callSite5(this, 1167156069556904371L, 72333741724018L);
    }

    /**
     * The slot-7 site returns a raw HashMap, which is handed out as HashMap<Integer, Integer>
     * through an unchecked conversion, so element types are not checked at this level.
     */
    public HashMap<Integer, Integer> getMap() {
        return callSite6(this, 5446907674119794677L, 83830504770543L);
    }

    /**
     * Passes this and the new label to the void target in slot 8. The value is not validated here,
     * so null is forwarded.
     */
    public void setLabel(String label) {
        callSite7(this, label, 1132458077948549464L, 140098231734045L);
    }

    /**
     * Sends the int through slot 9, typed by methodType8, so the value travels unboxed.
     */
    public void setIndex(int index) {
        callSite8(this, index, -2420445215159221002L, 18135698235019L);
    }

    /**
     * Forwards the stack, null included, to the slot-10 target with this as receiver.
     */
    public void setStack(ItemStack stack) {
        callSite9(this, stack, -2881032587373449612L, 43957638387918L);
    }

    /**
     * Forwards the location to slot 11. callSite10 names its parameter locations, but it carries
     * only this single value.
     */
    public void setLocation(ResourceLocation location) {
        callSite10(this, location, -5726459313977155266L, 11735953813758L);
    }

    /**
     * Forwards the boxed count to slot 12, so a null count is passed on without any unboxing.
     */
    public void setCount(Integer count) {
        callSite11(this, count, 8774387767177709637L, 53484853622916L);
    }

    /**
     * Forwards the map to slot 13, which uses the same MethodType that the constructor uses for
     * both of its map writes.
     */
    public void setMap(HashMap<Integer, Integer> map) {
        callSite12(this, map, 9185746146579798808L, 91148886114050L);
    }

    /**
     * When the flag from callSite13 is clear, the method follows the usual field-by-field pattern:
     * identity, type check, the canEqual-style check, the int part, then the Integer, String,
     * ItemStack, ResourceLocation and HashMap parts, each handling null. When the flag is set, the
     * identity and instanceof shortcuts are skipped, and the method returns as soon as the Integer
     * parts are compared, so the later parts are never read. Every call in the method passes the
     * same second long l.
     */
    @Override
    public boolean equals(Object o) {
        // Shared as the last argument of every call-site call in this method. The first long
        // varies with the kind of read, and all two-value comparison sites share one first long.
        long l = 11179084363869L;
        // Read once per call, before any comparison, and the whole method branches on this single
        // value. A target that returns different values over time would change which path later
        // calls take.
        boolean flag = callSite13(4076362587301174584L, l);
        // Identity shortcut, taken only with the flag clear. With the flag set, even o == this
        // runs the comparison.
        if (!flag && o == this) {
            return true;
        }
        // Also rejects null, since null instanceof anything is false. With the flag set, this
        // check is skipped and the cast below runs on whatever o is.
        if (!flag && !(o instanceof OneBlockRecipe)) {
            return false;
        }
        // With the flag clear, o is known to be a OneBlockRecipe here. With the flag set, the cast
        // throws ClassCastException for any other non-null type, and a null o passes the cast and
        // reaches the call sites as null.
        OneBlockRecipe other = (OneBlockRecipe) o;
        // Arguments go in the order other, then this, so the target sees the other object first.
        // The two paths below use the boolean result differently.
        boolean canEqual = callSite14(other, this, 4101827908761914681L, l);
        if (flag) {
            // With the flag set, the boolean is turned into 1 or 0 and compared with the int read
            // from other. For example, true paired with a read of 1 continues, while true paired
            // with a read of 5 returns false.
            if ((canEqual ? 1 : 0) != callSite16(other, 4096749904513696012L, l)) {
                return false;
            }
        } else {
            // Flag clear: a false result here ends the comparison before any part is read.
            if (!canEqual) {
                return false;
            }
            // Both sides read through sites that carry the same id, slot 16 for this and slot 17
            // for other. Any difference between the two ints returns false, and equal ints
            // continue.
            if (callSite15(this, 4096749904513696012L, l) != callSite16(other, 4096749904513696012L, l)) {
                return false;
            }
        }
        // The Integer parts are read through slots 18 and 19 under one shared id. Using paired
        // sites keeps linkage for the this-side and the other-side separate.
        Integer thisCount = callSite17(this, 4131973105990681737L, l);
        Integer otherCount = callSite18(other, 4131973105990681737L, l);
        // Null handling: with the flag clear and this part null, equality needs the other part to
        // be null too, and the comparison site is not called in that case.
        if (!flag && thisCount == null) {
            if (otherCount != null) {
                return false;
            }
        } else {
            // Reached when this part is non-null or when the flag is set. The site in slot 20
            // receives both values as Object, and with the flag set either value may be null here.
            boolean same = callSite19(thisCount, otherCount, 4112128243675233095L, l);
            // With the flag set, this comparison decides the whole result. The String, ItemStack,
            // ResourceLocation and HashMap parts below are therefore read only on the flag-clear
            // path.
            if (flag) {
                return same;
            }
            if (!same) {
                return false;
            }
        }
        // String parts, read through slots 21 and 22 under one shared id. This point is reached
        // only with the flag clear, because the flag path returned at the Integer comparison.
        String thisLabel = callSite20(this, 4108856683448710971L, l);
        String otherLabel = callSite21(other, 4108856683448710971L, l);
        // Same null rule as the Integer part: two nulls count as equal and the comparison moves
        // on, while a single null ends it with false.
        if (!flag && thisLabel == null) {
            if (otherLabel != null) {
                return false;
            }
        } else {
            // Non-null String parts go to the slot-23 comparison site, which uses the same id as
            // every other two-value comparison in this method.
            boolean same = callSite22(thisLabel, otherLabel, 4112128243675233095L, l);
            if (flag) {
                return same;
            }
            if (!same) {
                return false;
            }
        }
        // ItemStack parts, read through slots 24 and 25. A null on this side with a non-null other
        // returns false without calling the comparison site.
        ItemStack thisStack = callSite23(this, 4168964367613500533L, l);
        ItemStack otherStack = callSite24(other, 4168964367613500533L, l);
        if (!flag && thisStack == null) {
            if (otherStack != null) {
                return false;
            }
        } else {
            // Compares through slot 26. The site receives the stacks as Object, which is the exact
            // parameter type methodType14 demands for invokeExact.
            boolean same = callSite25(thisStack, otherStack, 4112128243675233095L, l);
            if (flag) {
                return same;
            }
            if (!same) {
                return false;
            }
        }
        // ResourceLocation parts, read through slots 27 and 28 under one shared id.
        ResourceLocation thisLocation = callSite26(this, 4167668849231251122L, l);
        ResourceLocation otherLocation = callSite27(other, 4167668849231251122L, l);
        if (!flag && thisLocation == null) {
            if (otherLocation != null) {
                return false;
            }
        } else {
            // Slot 29 compares the two locations. A false result returns false; a true result
            // moves on to the map part.
            boolean same = callSite28(thisLocation, otherLocation, 4112128243675233095L, l);
            if (flag) {
                return same;
            }
            if (!same) {
                return false;
            }
        }
        // Raw HashMap reads through slots 30 and 31. This is the last part, so its outcome is the
        // method's outcome.
        HashMap thisMap = callSite29(this, 4103323885077994373L, l);
        HashMap otherMap = callSite30(other, 4103323885077994373L, l);
        // When this map is null, the answer is simply whether the other map is null, with no call
        // to the comparison site.
        if (!flag && thisMap == null) {
            return otherMap == null;
        }
        // Otherwise slot 32 decides. For example, if the comparison target returns true for two
        // non-null maps, the method returns true, since every earlier part has already matched.
        return callSite31(thisMap, otherMap, 4112128243675233095L, l);
    }

    /**
     * A plain instanceof test, so null gives false and any subclass instance gives true. A
     * subclass can override it to narrow which objects count as comparable.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OneBlockRecipe;
    }

    /**
     * Folds one int part and five object parts with the multiplier 59, using 43 for a null object
     * part when the flag from callSite32 is clear. With the flag set, the null substitute is
     * skipped, and after hashing a counter is read through slot 40, incremented and written back
     * through slot 41.
     */
    @Override
    public int hashCode() {
        // The common last argument for every call in this method; each read has its own first
        // long.
        long l = 27325232648843L;
        // Read once; it controls both the null handling of each part and the counter update at the
        // end.
        boolean flag = callSite32(1316235110669121518L, l);
        final int prime = 59;
        // Starts from 1 * 59 plus the int read through slot 34, so an int part of 0 gives 59 and
        // an int part of 2 gives 61.
        int result = 1 * prime + callSite33(this, 1300562439317007322L, l);
        Integer integer = callSite34(this, 1405586343871508063L, l);
        // Integer part. Worked example with the flag clear, an int part of 0 and this part null:
        // 59 * 59 + 43 = 3524.
        result = result * prime + ((!flag && integer == null) ? 43 : integer.hashCode());
        String string = callSite35(this, 1428632372045159917L, l);
        // String part. Continuing the all-null example: 3524 * 59 + 43 = 207959.
        result = result * prime + ((!flag && string == null) ? 43 : string.hashCode());
        ItemStack itemStack = callSite36(this, 1372808376455411363L, l);
        // ItemStack part. All-null example: 207959 * 59 + 43 = 12269624.
        result = result * prime + ((!flag && itemStack == null) ? 43 : itemStack.hashCode());
        ResourceLocation resourceLocation = callSite37(this, 1369263939009965156L, l);
        // ResourceLocation part. All-null example: 12269624 * 59 + 43 = 723907859.
        result = result * prime + ((!flag && resourceLocation == null) ? 43 : resourceLocation.hashCode());
        HashMap hashMap = callSite38(this, 1308293105037881683L, l);
        // Map part. In the all-null example, 723907859 * 59 overflows int and wraps to -239109279,
        // and adding 43 gives -239109236. The wrap is ordinary int arithmetic and is part of the
        // value returned.
        result = result * prime + ((!flag && hashMap == null) ? 43 : hashMap.hashCode());
        // Only with the flag set: the int from slot 40 is read, incremented and written through
        // slot 41, both under the same id. The read and the write are separate calls, and an int
        // at Integer.MAX_VALUE wraps to Integer.MIN_VALUE on the increment.
        if (flag) {
            int counter = callSite39(1411142932782240301L, l);
            counter++;
            callSite40(counter, 1411142932782240301L, l);
        }
        // The counter update never touches result. For an object with no null parts, the returned
        // hash is therefore the same whichever way the flag is set.
        return result;
    }

    /**
     * Builds the text by chaining call sites over one StringBuilder. Six decoded literal pieces
     * alternate with the six parts read from this, an empty string is appended last, and slot 43
     * turns the builder into the returned String. The flag from callSite41 is used only after the
     * text is built.
     */
    @Override
    public String toString() {
        // Passed as the last long to every call here. Its low 32 bits, taken by the (int) cast,
        // are the salt handed to each decodeString call.
        long l = 130509746464928L;
        // Read before the text is built, but used only in the side call after it.
        boolean flag = callSite41(-1698038803046953531L, l);
        // Evaluation runs from the innermost call outward. Slot 56 appends the first decoded piece
        // to the new builder, slot 55 appends the String part, slot 54 the next piece, and slot 53
        // the int part through the int-typed methodType18. The chain continues through the
        // ItemStack, ResourceLocation, Integer and HashMap parts, each preceded by a piece. All
        // String-valued appends share one id, the four other object parts share a second id, and
        // the int append uses a third. Each decodeString slot must land in 0 to 5, or the table
        // lookup throws.
        String result = callSite42(callSite43(callSite44(callSite45(callSite46(callSite47(callSite48(callSite49(callSite50(callSite51(callSite52(callSite53(callSite54(callSite55(new StringBuilder(),
                decodeString(-1424730900 - 31634, -1424730900 + -(char) -12086, (int) l), -1615872797704220746L, l),
                callSite56(this, -1587259408738752570L, l), -1615872797704220746L, l),
                decodeString(-1424730900 - 31636, 1424730900 + (char) -32462, (int) l), -1615872797704220746L, l),
                callSite57(this, -1718148764202544655L, l), -1593609784345805838L, l),
                decodeString(-1424730900 - 31633, 1424730900 + (char) -16189, (int) l), -1615872797704220746L, l),
                callSite58(this, -1646523501234566008L, l), -1642403836894088436L, l),
                decodeString(-1424730900 - 31630, -1424730900 + -(char) -29997, (int) l), -1615872797704220746L, l),
                callSite59(this, -1644952799967308209L, l), -1642403836894088436L, l),
                decodeString(-1424730900 - 31629, 1424730900 + (char) -21155, (int) l), -1615872797704220746L, l),
                callSite60(this, -1609250451121564556L, l), -1642403836894088436L, l),
                decodeString(-1424730900 - 31635, -1424730900 + -(char) -26379, (int) l), -1615872797704220746L, l),
                callSite61(this, -1725842047602341000L, l), -1642403836894088436L, l), "", -1615872797704220746L, l),
                -1674931036640751037L, l);
        // A zero from slot 63 returns at once; any other value first makes the side call below.
        // The returned text is the same on both paths.
        if (callSite62(-1603829651768924154L, l) == 0) {
            return result;
        }
        // Passes the negation of the flag read at the start, under the same id callSite41 used to
        // read it, through slot 64.
        callSite63(!flag, -1698038803046953531L, l);
        return result;
    }

    /**
     * Writes through seven call sites in a fixed order: a fresh empty HashMap first, then label,
     * index, stack, location, count, and finally the map argument. The first and last writes share
     * both id and MethodType, so the target sees the fresh map before the argument. No argument is
     * checked, so nulls reach the targets unchanged.
     */
    public OneBlockRecipe(String label, int index, ItemStack stack, ResourceLocation location, Integer count, HashMap<Integer, Integer> map) {
        // The common last argument for all seven writes.
        long l = 42731154956597L;
        // Slot 65. A new HashMap is created for each construction, so no two instances receive the
        // same map from this call.
        callSite64(this, new HashMap<>(), -2212068648011905745L, l);
        // Slot 66, with the String-typed methodType7 shared with setLabel.
        callSite65(this, label, -2189007627953047696L, l);
        // The index arrives as a primitive int and goes through the int-typed methodType8 in slot
        // 67 without boxing.
        callSite66(this, index, -2173286689643807928L, l);
        // Slot 68; a null stack is forwarded as is.
        callSite67(this, stack, -2161863026785658993L, l);
        // Slot 69, with the ResourceLocation-typed methodType10.
        callSite68(this, location, -2212204297788165899L, l);
        // Slot 70; the Integer-typed signature lets a null count through without unboxing.
        callSite69(this, count, -2272640685228846604L, l);
        // Slot 71 writes the map argument last, after every other part has been set.
        callSite70(this, map, -2212068648011905745L, l);
    }

    public static boolean enabled = false;

    /**
     * Filled once by the static initializer with six table entries. decodeString reads it by slot
     * and never writes to it.
     */
    private static final String[] strings;

    /**
     * Filled lazily, one slot at a time, by decodeString. It has the same length as strings, so a
     * slot outside 0 to 5 fails at the cache lookup first.
     */
    private static final String[] cache;

    /**
     * Returns the text for one table slot, decoding it on the first request and serving the
     * cached, interned String afterwards. The slot comes from index, salt and a fixed mask.
     * keyBits and salt then seed two 8-bit keys, one for even and one for odd character positions,
     * each reduced by a shift chosen by the low byte of the stored first character.
     */
    private static String decodeString(int index, int keyBits, int salt) {
        // XORs index with salt and the constant, then keeps the low 16 bits, which gives 0 to
        // 65535; only 0 to 5 are valid for the six-entry arrays. For example, index 3 with salt 0
        // gives 3 ^ 0x31FB = 0x31F8, which is out of range, so callers must choose index and salt
        // together.
        int slot = (index ^ salt ^ 0x31FB) & 0xFFFF;
        // Only the first request for a slot decodes. Later requests return the cached String and
        // ignore keyBits, so the first call's key decides the cached text.
        if (cache[slot] == null) {
            int shift;
            // Decodes a copy made by toCharArray, so the entry in strings keeps its stored form.
            char[] chars = strings[slot].toCharArray();
            // The stored first character, masked to its low byte (0 to 255), selects a shift from
            // a fixed table. That character is itself decoded in the loop below, so the selector
            // uses its stored value, not its decoded one.
            switch (chars[0] & 0xFF) {
            case 0:
                shift = 209;
                break;
            case 1:
                shift = 74;
                break;
            case 2:
                shift = 236;
                break;
            case 3:
                shift = 120;
                break;
            case 4:
                shift = 17;
                break;
            case 5:
                shift = 143;
                break;
            case 6:
                shift = 8;
                break;
            case 7:
                shift = 102;
                break;
            case 8:
                shift = 172;
                break;
            case 9:
                shift = 246;
                break;
            case 10:
                shift = 41;
                break;
            case 11:
                shift = 7;
                break;
            case 12:
                shift = 154;
                break;
            case 13:
                shift = 223;
                break;
            case 14:
                shift = 200;
                break;
            case 15:
                shift = 76;
                break;
            case 16:
                shift = 213;
                break;
            case 17:
                shift = 117;
                break;
            case 18:
                shift = 90;
                break;
            case 19:
                shift = 133;
                break;
            case 20:
                shift = 48;
                break;
            case 21:
                shift = 219;
                break;
            case 22:
                shift = 183;
                break;
            case 23:
                shift = 82;
                break;
            case 24:
                shift = 179;
                break;
            case 25:
                shift = 50;
                break;
            case 26:
                shift = 188;
                break;
            case 27:
                shift = 138;
                break;
            case 28:
                shift = 106;
                break;
            case 29:
                shift = 104;
                break;
            case 30:
                shift = 100;
                break;
            case 31:
                shift = 230;
                break;
            case 32:
                shift = 233;
                break;
            case 33:
                shift = 196;
                break;
            case 34:
                shift = 2;
                break;
            case 35:
                shift = 235;
                break;
            case 36:
                shift = 229;
                break;
            case 37:
                shift = 251;
                break;
            case 38:
                shift = 199;
                break;
            case 39:
                shift = 39;
                break;
            case 40:
                shift = 31;
                break;
            case 41:
                shift = 40;
                break;
            case 42:
                shift = 155;
                break;
            case 43:
                shift = 19;
                break;
            case 44:
                shift = 108;
                break;
            case 45:
                shift = 187;
                break;
            case 46:
                shift = 96;
                break;
            case 47:
                shift = 59;
                break;
            case 48:
                shift = 202;
                break;
            case 49:
                shift = 6;
                break;
            case 50:
                shift = 87;
                break;
            case 51:
                shift = 159;
                break;
            case 52:
                shift = 173;
                break;
            case 53:
                shift = 210;
                break;
            case 54:
                shift = 30;
                break;
            case 55:
                shift = 113;
                break;
            case 56:
                shift = 240;
                break;
            case 57:
                shift = 21;
                break;
            case 58:
                shift = 80;
                break;
            case 59:
                shift = 72;
                break;
            case 60:
                shift = 97;
                break;
            case 61:
                shift = 205;
                break;
            case 62:
                shift = 22;
                break;
            case 63:
                shift = 127;
                break;
            case 64:
                shift = 175;
                break;
            case 65:
                shift = 79;
                break;
            case 66:
                shift = 125;
                break;
            case 67:
                shift = 252;
                break;
            case 68:
                shift = 156;
                break;
            case 69:
                shift = 32;
                break;
            case 70:
                shift = 139;
                break;
            case 71:
                shift = 93;
                break;
            case 72:
                shift = 140;
                break;
            case 73:
                shift = 5;
                break;
            case 74:
                shift = 134;
                break;
            case 75:
                shift = 38;
                break;
            case 76:
                shift = 111;
                break;
            case 77:
                shift = 248;
                break;
            case 78:
                shift = 25;
                break;
            case 79:
                shift = 161;
                break;
            case 80:
                shift = 71;
                break;
            case 81:
                shift = 162;
                break;
            case 82:
                shift = 136;
                break;
            case 83:
                shift = 15;
                break;
            case 84:
                shift = 20;
                break;
            case 85:
                shift = 109;
                break;
            case 86:
                shift = 221;
                break;
            case 87:
                shift = 194;
                break;
            case 88:
                shift = 103;
                break;
            case 89:
                shift = 146;
                break;
            case 90:
                shift = 225;
                break;
            case 91:
                shift = 144;
                break;
            case 92:
                shift = 184;
                break;
            case 93:
                shift = 255;
                break;
            case 94:
                shift = 81;
                break;
            case 95:
                shift = 70;
                break;
            case 96:
                shift = 94;
                break;
            case 97:
                shift = 215;
                break;
            case 98:
                shift = 10;
                break;
            case 99:
                shift = 35;
                break;
            case 100:
                shift = 57;
                break;
            case 101:
                shift = 217;
                break;
            case 102:
                shift = 58;
                break;
            case 103:
                shift = 123;
                break;
            case 104:
                shift = 150;
                break;
            case 105:
                shift = 86;
                break;
            case 106:
                shift = 220;
                break;
            case 107:
                shift = 207;
                break;
            case 108:
                shift = 75;
                break;
            case 109:
                shift = 227;
                break;
            case 110:
                shift = 231;
                break;
            case 111:
                shift = 65;
                break;
            case 112:
                shift = 203;
                break;
            case 113:
                shift = 98;
                break;
            case 114:
                shift = 177;
                break;
            case 115:
                shift = 141;
                break;
            case 116:
                shift = 191;
                break;
            case 117:
                shift = 24;
                break;
            case 118:
                shift = 165;
                break;
            case 119:
                shift = 137;
                break;
            case 120:
                shift = 29;
                break;
            case 121:
                shift = 112;
                break;
            case 122:
                shift = 245;
                break;
            case 123:
                shift = 16;
                break;
            case 124:
                shift = 214;
                break;
            case 125:
                shift = 122;
                break;
            case 126:
                shift = 148;
                break;
            case 127:
                shift = 193;
                break;
            case 128:
                shift = 174;
                break;
            case 129:
                shift = 78;
                break;
            case 130:
                shift = 147;
                break;
            case 131:
                shift = 239;
                break;
            case 132:
                shift = 68;
                break;
            case 133:
                shift = 0;
                break;
            case 134:
                shift = 247;
                break;
            case 135:
                shift = 186;
                break;
            case 136:
                shift = 238;
                break;
            case 137:
                shift = 64;
                break;
            case 138:
                shift = 164;
                break;
            case 139:
                shift = 135;
                break;
            case 140:
                shift = 178;
                break;
            case 141:
                shift = 101;
                break;
            case 142:
                shift = 55;
                break;
            case 143:
                shift = 126;
                break;
            case 144:
                shift = 176;
                break;
            case 145:
                shift = 118;
                break;
            case 146:
                shift = 204;
                break;
            case 147:
                shift = 88;
                break;
            case 148:
                shift = 195;
                break;
            case 149:
                shift = 241;
                break;
            case 150:
                shift = 66;
                break;
            case 151:
                shift = 232;
                break;
            case 152:
                shift = 254;
                break;
            case 153:
                shift = 51;
                break;
            case 154:
                shift = 157;
                break;
            case 155:
                shift = 158;
                break;
            case 156:
                shift = 54;
                break;
            case 157:
                shift = 34;
                break;
            case 158:
                shift = 253;
                break;
            case 159:
                shift = 131;
                break;
            case 160:
                shift = 244;
                break;
            case 161:
                shift = 168;
                break;
            case 162:
                shift = 105;
                break;
            case 163:
                shift = 182;
                break;
            case 164:
                shift = 249;
                break;
            case 165:
                shift = 151;
                break;
            case 166:
                shift = 121;
                break;
            case 167:
                shift = 44;
                break;
            case 168:
                shift = 189;
                break;
            case 169:
                shift = 243;
                break;
            case 170:
                shift = 56;
                break;
            case 171:
                shift = 92;
                break;
            case 172:
                shift = 73;
                break;
            case 173:
                shift = 23;
                break;
            case 174:
                shift = 216;
                break;
            case 175:
                shift = 69;
                break;
            case 176:
                shift = 160;
                break;
            case 177:
                shift = 91;
                break;
            case 178:
                shift = 206;
                break;
            case 179:
                shift = 12;
                break;
            case 180:
                shift = 190;
                break;
            case 181:
                shift = 18;
                break;
            case 182:
                shift = 26;
                break;
            case 183:
                shift = 234;
                break;
            case 184:
                shift = 228;
                break;
            case 185:
                shift = 107;
                break;
            case 186:
                shift = 171;
                break;
            case 187:
                shift = 208;
                break;
            case 188:
                shift = 142;
                break;
            case 189:
                shift = 110;
                break;
            case 190:
                shift = 83;
                break;
            case 191:
                shift = 197;
                break;
            case 192:
                shift = 201;
                break;
            case 193:
                shift = 114;
                break;
            case 194:
                shift = 3;
                break;
            case 195:
                shift = 212;
                break;
            case 196:
                shift = 198;
                break;
            case 197:
                shift = 192;
                break;
            case 198:
                shift = 224;
                break;
            case 199:
                shift = 181;
                break;
            case 200:
                shift = 49;
                break;
            case 201:
                shift = 46;
                break;
            case 202:
                shift = 62;
                break;
            case 203:
                shift = 95;
                break;
            case 204:
                shift = 61;
                break;
            case 205:
                shift = 149;
                break;
            case 206:
                shift = 185;
                break;
            case 207:
                shift = 145;
                break;
            case 208:
                shift = 33;
                break;
            case 209:
                shift = 153;
                break;
            case 210:
                shift = 163;
                break;
            case 211:
                shift = 130;
                break;
            case 212:
                shift = 42;
                break;
            case 213:
                shift = 28;
                break;
            case 214:
                shift = 218;
                break;
            case 215:
                shift = 250;
                break;
            case 216:
                shift = 13;
                break;
            case 217:
                shift = 170;
                break;
            case 218:
                shift = 45;
                break;
            case 219:
                shift = 167;
                break;
            case 220:
                shift = 52;
                break;
            case 221:
                shift = 11;
                break;
            case 222:
                shift = 237;
                break;
            case 223:
                shift = 129;
                break;
            case 224:
                shift = 60;
                break;
            case 225:
                shift = 47;
                break;
            case 226:
                shift = 99;
                break;
            case 227:
                shift = 180;
                break;
            case 228:
                shift = 119;
                break;
            case 229:
                shift = 152;
                break;
            case 230:
                shift = 77;
                break;
            case 231:
                shift = 37;
                break;
            case 232:
                shift = 115;
                break;
            case 233:
                shift = 166;
                break;
            case 234:
                shift = 128;
                break;
            case 235:
                shift = 89;
                break;
            case 236:
                shift = 132;
                break;
            case 237:
                shift = 124;
                break;
            case 238:
                shift = 85;
                break;
            case 239:
                shift = 27;
                break;
            case 240:
                shift = 9;
                break;
            case 241:
                shift = 1;
                break;
            case 242:
                shift = 242;
                break;
            case 243:
                shift = 222;
                break;
            case 244:
                shift = 116;
                break;
            case 245:
                shift = 36;
                break;
            case 246:
                shift = 14;
                break;
            case 247:
                shift = 53;
                break;
            case 248:
                shift = 211;
                break;
            case 249:
                shift = 4;
                break;
            case 250:
                shift = 169;
                break;
            case 251:
                shift = 226;
                break;
            case 252:
                shift = 67;
                break;
            case 253:
                shift = 63;
                break;
            case 254:
                shift = 84;
                break;
            // Reached only for a low byte of 255, since the cases cover 0 through 254.
            default:
                shift = 43;
                break;
            } 
            // The low byte of keyBits ^ salt minus the shift. For example, a byte of 10 and a
            // shift of 200 give -190, which the check below turns into 66.
            int evenKey = ((keyBits ^ salt) & 0xFF) - shift;
            // Brings a negative difference back into 0 to 255. A single addition is enough because
            // both operands lie in 0 to 255.
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same as the even key, but taken from bits 8 to 15 of keyBits ^ salt; the 0xFFFF mask
            // before the shift keeps higher bits out.
            int oddKey = (((keyBits ^ salt) & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Walks every character, choosing the key by position parity. Each key evolves on its
            // own, so even and odd positions form two independent streams.
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char)(chars[pos] ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the character just decoded;
                    // for example, a key of 1 rotates to 32 before the mix. Because each decoded
                    // value feeds the next key, characters must be processed strictly in order.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] = (char)(chars[pos] ^ oddKey);
                    // Odd positions use the same rotate-and-mix step on their own key.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
                } 
            } 
            // Interned so that equal texts share one instance. The store is made without locking,
            // so if two first requests for a slot overlap, both decode and the later write stays
            // in the array.
            cache[slot] = (new String(chars)).intern();
        } 
        // Returns the cached entry, whether it was decoded by this call or an earlier one.
        return cache[slot];
    }

    // Holds each resolved call site, or the linkage error raised while resolving it.
    private static final class CallSiteCell {
        /**
         * One slot per linked entry: slot 0 for callSite0, slot 1 for the bootstrap handle, and
         * slot n + 1 for callSiteN with n from 1 to 70, which uses all 72 slots. Slots start null
         * and each is set at most once.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<CallSiteCell>(72);

        /**
         * The linked CallSite, or for slot 1 the bootstrap MethodHandle; null whenever error is
         * set.
         */
        final Object value;

        /**
         * Non-null when linking failed; get rethrows this same instance on every later call.
         */
        final LinkageError error;

        /**
         * Every cell built in this class has exactly one of value and error non-null.
         */
        CallSiteCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a new cell only if the slot is still empty, then returns whatever the slot
         * holds. When two threads link the same site at once, both go on with the first stored
         * cell and the other result is dropped.
         */
        static CallSiteCell keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteCell(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the stored LinkageError, so a failed link is never retried for that slot.
         * Otherwise it returns the value for the caller to cast to CallSite or MethodHandle.
         */
        Object get() {
            if (this.error != null)
                throw this.error; 
            return this.value;
        }

        /**
         * Runs the bootstrap handle with (lookup, name, type) and checks that it produced a
         * CallSite whose target type equals the requested MethodType, which must be args[2].
         * Errors pass through unchanged; any other throwable, including the two checks' own
         * exceptions, comes out wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments adapts the Object array to the handle's declared type,
                // casting and boxing as needed.
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite))
                    throw new ClassCastException(); 
                // Exact equality is required because each caller then uses invokeExact with a
                // fixed static signature, and a target of any other type would fail there.
                if (!((CallSite)site).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException(); 
                return site;
            } catch (Error err) {
                throw err;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            } 
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap
                    .type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError(); 
                Class<?> constantType = (Class<?>)args[2];
                return MethodHandles.identity(constantType).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            } 
        }

        /**
         * Turns a reflective lookup failure into a matching LinkageError. A LinkageError cause is
         * returned as is. Otherwise the exception type selects IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError, with IncompatibleClassChangeError for anything
         * else.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError)
                return (LinkageError)ex.getCause(); 
            LinkageError err = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException)
                err = new IllegalAccessError(ex.getMessage()); 
            if (ex instanceof NoSuchMethodException)
                err = new NoSuchMethodError(ex.getMessage()); 
            if (ex instanceof NoSuchFieldException)
                err = new NoSuchFieldError(ex.getMessage()); 
            // Sets the cause to the root cause when there is one, otherwise to the exception
            // itself, so the stack trace leads back to the lookup failure.
            err.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return err;
        }

        /**
         * Throws its argument through an unchecked generic cast, which lets checked throwables
         * from invokeExact leave methods that declare none. It never returns; the RuntimeException
         * return type only lets callers write throw pass(...) so the compiler sees the branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
            throw (T)ex;
        }
    }

    /**
     * The bootstrap signature (Lookup, String, MethodType) returning CallSite, used only for the
     * findStatic lookup.
     */
    private static MethodType methodType0() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Finds the static bootstrap method on CallSiteBootstrap once and caches it in slot 1. A
     * lookup failure is cached too and rethrown on every later call. Because callers invoke this
     * inside their own try block, that failure is also cached in each caller's slot.
     */
    private static MethodHandle bootstrapHandle() {
        // A plain read; the lookup below runs only while slot 1 is empty.
        CallSiteCell cell = CallSiteCell.cells.get(1);
        if (cell == null)
            try {
                // MethodHandles.lookup() here is this class's own lookup, so access is checked
                // from OneBlockRecipe.
                cell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", methodType0()), null);
            } catch (ReflectiveOperationException exception) {
                // Reflective failures are converted first, so the slot only ever stores a
                // LinkageError.
                cell = CallSiteCell.keep(1, null, CallSiteCell.failure(exception));
            } catch (LinkageError exception) {
                // findStatic can also raise linkage errors directly, for example while loading
                // CallSiteBootstrap; those are stored unchanged.
                cell = CallSiteCell.keep(1, null, exception);
            }  
        // The cast holds because slot 1 only ever receives a MethodHandle or an error.
        return (MethodHandle)cell.get();
    }

    /**
     * (Object, long, long) returning ItemStack; shared by callSite0, 3, 23, 24, 36 and 58, each of
     * which passes a receiver and two longs.
     */
    private static MethodType methodType1() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Slot 0. Links on the first call, then invokes the target with the receiver and both longs.
     * The cast and the argument types must match methodType1 exactly, because invokeExact compares
     * the call's static types with the target's type.
     */
    private static ItemStack callSite0(Object recipeClass, long id, long dummy) {
        // A plain read; the linking path below runs only while the slot is empty.
        CallSiteCell cell = CallSiteCell.cells.get(0);
        if (cell == null)
            try {
                // Passes this class's lookup, a name and the required type. site checks the
                // returned CallSite before keep stores it.
                cell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                // A LinkageError from linking, including a cached bootstrap-handle failure
                // rethrown by bootstrapHandle, is stored, so this slot fails the same way on every
                // later call.
                cell = CallSiteCell.keep(0, null, exception);
            }  
        try {
            // Any Throwable from the target, checked ones included, is rethrown unwrapped through
            // pass.
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, long, long) returning String; used by callSite1, 20, 21, 35, 42 and 56.
     */
    private static MethodType methodType2() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 2, read by getLabel. Same pattern as callSite0, with a String cast.
     */
    private static String callSite1(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(2);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(2, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, long, long) returning int; used by callSite2, 15, 16, 33 and 57, whose int results
     * are returned without boxing.
     */
    private static MethodType methodType3() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 3, read by getIndex. The (int) cast on invokeExact fixes the static return type rather
     * than converting a value, so it must stay int.
     */
    private static int callSite2(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(3);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType3() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(3, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 4, read by getStack. It reuses methodType1 but links a site of its own.
     */
    private static ItemStack callSite3(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(4);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(4, null, exception);
            }  
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, long, long) returning ResourceLocation; used by callSite4, 26, 27, 37 and 59.
     */
    private static MethodType methodType4() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(ResourceLocation.class, parameters);
    }

    /**
     * Slot 5, read by getLocation.
     */
    private static ResourceLocation callSite4(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(5);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType4() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(5, null, exception);
            }  
        try {
            return (ResourceLocation)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, long, long) returning the boxed Integer, so a null result is allowed; used by
     * callSite5, 17, 18, 34 and 60.
     */
    private static MethodType methodType5() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Slot 6, read by getCount. The Integer cast keeps a null result intact.
     */
    private static Integer callSite5(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(6);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType5() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(6, null, exception);
            }  
        try {
            return (Integer)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, long, long) returning a raw HashMap; used by callSite6, 29, 30, 38 and 61.
     */
    private static MethodType methodType6() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(HashMap.class, parameters);
    }

    /**
     * Slot 7, read by getMap. It returns a raw HashMap, which getMap hands out with generic
     * element types.
     */
    private static HashMap callSite6(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(7);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(7, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType6() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(7, null, exception);
            }  
        try {
            return (HashMap)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, String, long, long) returning void; used by setLabel's callSite7 and by the
     * constructor's callSite65.
     */
    private static MethodType methodType7() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 8. The target is void, so invokeExact is called as a statement with no cast.
     */
    private static void callSite7(Object recipeClass, String label, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(8);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(8, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType7() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(8, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, label, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, int, long, long) returning void; used by callSite8 and 66, so the int travels
     * unboxed.
     */
    private static MethodType methodType8() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = int.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 9, written by setIndex.
     */
    private static void callSite8(Object recipeClass, int index, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(9);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(9, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType8() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(9, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, index, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, ItemStack, long, long) returning void; used by callSite9 and 67.
     */
    private static MethodType methodType9() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = ItemStack.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 10, written by setStack. The ItemStack-typed parameter is what makes the call match
     * methodType9 exactly.
     */
    private static void callSite9(Object recipeClass, ItemStack stack, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(10);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(10, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType9() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(10, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, stack, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, ResourceLocation, long, long) returning void; used by callSite10 and 68.
     */
    private static MethodType methodType10() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = ResourceLocation.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 11, written by setLocation.
     */
    private static void callSite10(Object recipeClass, ResourceLocation locations, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(11);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(11, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType10() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(11, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, locations, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, Integer, long, long) returning void; used by callSite11 and 69.
     */
    private static MethodType methodType11() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = Integer.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 12, written by setCount. The Integer parameter type means a null is never unboxed.
     */
    private static void callSite11(Object recipeClass, Integer count, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(12);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(12, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType11() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(12, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, count, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, HashMap, long, long) returning void; used by setMap's callSite12 and by the
     * constructor's callSite64 and callSite70.
     */
    private static MethodType methodType12() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = HashMap.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 13. The generic parameter erases to HashMap, which is the type the signature requires.
     */
    private static void callSite12(Object recipeClass, HashMap<Integer, Integer> map, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(13);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(13, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType12() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(13, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, map, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (long, long) returning boolean, with no receiver; used by the three flag reads callSite13,
     * 32 and 41.
     */
    private static MethodType methodType13() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = long.class;
        parameters[1] = long.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 14. Called with only the two longs; its result is the flag that steers equals.
     */
    private static boolean callSite13(long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(14);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(14, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType13() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(14, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, Object, long, long) returning boolean; used by callSite14 and by the five part
     * comparisons 19, 22, 25, 28 and 31.
     */
    private static MethodType methodType14() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 15. Takes two objects; equals passes other first and this second.
     */
    private static boolean callSite14(Object recipeClass, Object recipeInstance, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(15);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(15, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(15, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, recipeInstance, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 16, the this-side int read in equals.
     */
    private static int callSite15(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(16);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(16, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType3() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(16, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 17, the other-side int read, used on both equals paths.
     */
    private static int callSite16(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(17);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(17, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType3() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(17, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 18, the this-side Integer read in equals.
     */
    private static Integer callSite17(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(18);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(18, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType5() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(18, null, exception);
            }  
        try {
            return (Integer)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 19, the other-side Integer read.
     */
    private static Integer callSite18(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(19);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(19, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType5() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(19, null, exception);
            }  
        try {
            return (Integer)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 20, which compares the two Integer parts; with the flag set, either of them may be
     * null.
     */
    private static boolean callSite19(Object integer, Object integer1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(20);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(20, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(20, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(integer, integer1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 21, the this-side String read in equals.
     */
    private static String callSite20(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(21);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(21, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(21, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 22, the other-side String read.
     */
    private static String callSite21(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(22);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(22, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(22, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 23, which compares the String parts.
     */
    private static boolean callSite22(Object string, Object string1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(23);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(23, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(23, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(string, string1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 24, the this-side ItemStack read in equals.
     */
    private static ItemStack callSite23(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(24);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(24, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(24, null, exception);
            }  
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 25, the other-side ItemStack read.
     */
    private static ItemStack callSite24(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(25);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(25, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(25, null, exception);
            }  
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 26, which compares the ItemStack parts.
     */
    private static boolean callSite25(Object itemStack, Object itemStack1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(26);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(26, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(26, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(itemStack, itemStack1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 27, the this-side ResourceLocation read.
     */
    private static ResourceLocation callSite26(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(27);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(27, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType4() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(27, null, exception);
            }  
        try {
            return (ResourceLocation)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 28, the other-side ResourceLocation read.
     */
    private static ResourceLocation callSite27(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(28);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(28, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType4() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(28, null, exception);
            }  
        try {
            return (ResourceLocation)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 29, which compares the ResourceLocation parts.
     */
    private static boolean callSite28(Object resourceLocation, Object resourceLocation1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(29);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(29, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(29, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(resourceLocation, resourceLocation1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 30, the this-side HashMap read.
     */
    private static HashMap callSite29(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(30);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(30, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType6() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(30, null, exception);
            }  
        try {
            return (HashMap)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 31, the other-side HashMap read.
     */
    private static HashMap callSite30(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(31);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(31, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType6() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(31, null, exception);
            }  
        try {
            return (HashMap)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 32, which compares the maps and gives equals its final result on the flag-clear path.
     */
    private static boolean callSite31(Object hashMap, Object hashMap1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(32);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(32, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType14() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(32, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(hashMap, hashMap1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 33, the flag read for hashCode. It has the same type as the flag reads in equals and
     * toString but is linked separately.
     */
    private static boolean callSite32(long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(33);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(33, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType13() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(33, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 34, the int part that seeds the hash.
     */
    private static int callSite33(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(34);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(34, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType3() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(34, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 35, the Integer part of the hash.
     */
    private static Integer callSite34(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(35);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(35, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType5() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(35, null, exception);
            }  
        try {
            return (Integer)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 36, the String part of the hash.
     */
    private static String callSite35(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(36);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(36, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(36, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 37, the ItemStack part of the hash.
     */
    private static ItemStack callSite36(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(37);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(37, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(37, null, exception);
            }  
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 38, the ResourceLocation part of the hash.
     */
    private static ResourceLocation callSite37(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(38);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(38, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType4() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(38, null, exception);
            }  
        try {
            return (ResourceLocation)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 39, the HashMap part of the hash.
     */
    private static HashMap callSite38(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(39);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(39, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType6() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(39, null, exception);
            }  
        try {
            return (HashMap)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (long, long) returning int; used by the counter read callSite39 and by toString's
     * callSite62.
     */
    private static MethodType methodType15() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = long.class;
        parameters[1] = long.class;
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 40, which reads the counter that hashCode increments.
     */
    private static int callSite39(long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(40);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(40, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType15() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(40, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (int, long, long) returning void; used only by callSite40.
     */
    private static MethodType methodType16() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = int.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 41, which writes the incremented counter back under the id used to read it.
     */
    private static void callSite40(int i, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(41);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(41, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType16() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(41, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(i, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 42, the flag read for toString.
     */
    private static boolean callSite41(long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(42);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(42, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType13() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(42, null, exception);
            }  
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 43, the outermost call of the toString chain. It receives the finished builder, even
     * though the parameter is named string, and returns the text.
     */
    private static String callSite42(Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(43);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(43, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(43, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, Object, long, long) returning StringBuilder; used by every append in toString
     * except the int one.
     */
    private static MethodType methodType17() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 44, which appends the trailing empty string, the last append before conversion.
     */
    private static StringBuilder callSite43(Object string, Object string1, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(44);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(44, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(44, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(string, string1, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 45, which appends the HashMap part.
     */
    private static StringBuilder callSite44(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(45);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(45, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(45, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 46, which appends the sixth decoded piece.
     */
    private static StringBuilder callSite45(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(46);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(46, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(46, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 47, which appends the Integer part.
     */
    private static StringBuilder callSite46(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(47);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(47, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(47, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 48, which appends the fifth decoded piece.
     */
    private static StringBuilder callSite47(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(48);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(48, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(48, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 49, which appends the ResourceLocation part.
     */
    private static StringBuilder callSite48(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(49);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(49, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(49, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 50, which appends the fourth decoded piece.
     */
    private static StringBuilder callSite49(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(50);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(50, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(50, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 51, which appends the ItemStack part.
     */
    private static StringBuilder callSite50(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(51);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(51, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(51, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 52, which appends the third decoded piece.
     */
    private static StringBuilder callSite51(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(52);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(52, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(52, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (Object, int, long, long) returning StringBuilder, which lets callSite52 append the int part
     * without boxing.
     */
    private static MethodType methodType18() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = Object.class;
        parameters[1] = int.class;
        parameters[2] = long.class;
        parameters[3] = long.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 53, which appends the int part.
     */
    private static StringBuilder callSite52(Object stringBuilder, int i, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(53);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(53, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType18() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(53, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, i, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 54, which appends the second decoded piece.
     */
    private static StringBuilder callSite53(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(54);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(54, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(54, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 55, which appends the String part under the same id as the decoded pieces.
     */
    private static StringBuilder callSite54(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(55);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(55, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(55, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 56, the innermost append, which receives the fresh StringBuilder and the first decoded
     * piece.
     */
    private static StringBuilder callSite55(Object stringBuilder, Object string, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(56);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(56, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType17() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(56, null, exception);
            }  
        try {
            return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(stringBuilder, string, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 57, the String part read for toString.
     */
    private static String callSite56(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(57);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(57, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType2() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(57, null, exception);
            }  
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 58, the int part read for toString.
     */
    private static int callSite57(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(58);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(58, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType3() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(58, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 59, the ItemStack part read for toString.
     */
    private static ItemStack callSite58(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(59);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(59, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType1() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(59, null, exception);
            }  
        try {
            return (ItemStack)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 60, the ResourceLocation part read for toString.
     */
    private static ResourceLocation callSite59(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(60);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(60, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType4() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(60, null, exception);
            }  
        try {
            return (ResourceLocation)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 61, the Integer part read; a null is passed on to the append as an Object.
     */
    private static Integer callSite60(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(61);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(61, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType5() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(61, null, exception);
            }  
        try {
            return (Integer)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 62, the HashMap part read for toString.
     */
    private static HashMap callSite61(Object recipeClass, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(62);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(62, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType6() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(62, null, exception);
            }  
        try {
            return (HashMap)((CallSite)cell.get()).getTarget().invokeExact(recipeClass, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 63; its int result decides whether toString makes its side call.
     */
    private static int callSite62(long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(63);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(63, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType15() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(63, null, exception);
            }  
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * (boolean, long, long) returning void; used only by callSite63.
     */
    private static MethodType methodType19() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = boolean.class;
        parameters[1] = long.class;
        parameters[2] = long.class;
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 64, which receives the negated toString flag.
     */
    private static void callSite63(boolean bl, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(64);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(64, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType19() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(64, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(bl, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 65, the constructor's first write, carrying the fresh HashMap.
     */
    private static void callSite64(Object recipeClass, HashMap<Integer, Integer> hashMap, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(65);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(65, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType12() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(65, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, hashMap, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 66, the constructor's label write.
     */
    private static void callSite65(Object recipeClass, String label, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(66);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(66, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType7() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(66, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, label, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 67, the constructor's int write.
     */
    private static void callSite66(Object recipeClass, int i, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(67);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(67, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType8() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(67, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, i, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 68, the constructor's ItemStack write.
     */
    private static void callSite67(Object recipeClass, ItemStack stack, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(68);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(68, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType9() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(68, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, stack, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 69, the constructor's ResourceLocation write.
     */
    private static void callSite68(Object recipeClass, ResourceLocation resourceLocations, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(69);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(69, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType10() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(69, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, resourceLocations, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 70, the constructor's Integer write.
     */
    private static void callSite69(Object recipeClass, Integer count, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(70);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(70, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType11() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(70, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, count, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    /**
     * Slot 71, the last slot in the table. It is the constructor's final write and shares its type
     * and id with callSite64.
     */
    private static void callSite70(Object recipeClass, HashMap<Integer, Integer> hashMap, long id, long dummy) {
        CallSiteCell cell = CallSiteCell.cells.get(71);
        if (cell == null)
            try {
                cell = CallSiteCell.keep(71, CallSiteCell.site(bootstrapHandle(), new Object[] { MethodHandles.lookup(), "", methodType12() }), null);
            } catch (LinkageError exception) {
                cell = CallSiteCell.keep(71, null, exception);
            }  
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(recipeClass, hashMap, id, dummy);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        } 
    }

    // Fills the string table from two packed blocks; each part is XOR-masked by its position.
    static {
        // Six entries, matching strings and cache; more than six parts across both blocks would
        // overflow it.
        String[] decoded = new String[6];
        // The next free index in decoded, carried across both blocks.
        int filled = 0;
        String data = "";
        int length = data.length();
        // The first part of each block has a fixed length of 9; each later part takes its length
        // from the character stored just before it.
        char partLength = '\t';
        // Starts at -1 so that the increment at the top of the loop lands on 0. For later parts,
        // the same increment steps past the length character.
        int position = -1;
        boolean lastBlock = false;
        while (true) {
            position++;
            // Copies one part. For example, with the first part at 0 to 8, position becomes 9
            // after it, the next length is read at 9, and the next part starts at 10.
            char[] chars = data.substring(position, position + partLength).toCharArray();
            int pos = 0;
            // A do-while, so the XOR step runs before the bound is checked. Each character is
            // masked with the key for its position within the part.
            do {
                int key;
                // The key repeats every seven characters; position 8, for example, gives 8 % 7 = 1
                // and uses the second key.
                switch (pos % 7) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 80;
                    break;
                case 4:
                    key = 116;
                    break;
                case 5:
                    key = 57;
                    break;
                default:
                    key = 70;
                    break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while (pos < chars.length);
            // Parts are interned and stored in the order read, so entry k is the k-th part
            // overall, with the first block's parts before the second's.
            decoded[filled++] = new String(chars).intern();
            // Moves to the length character of the next part, or past the end of the block.
            position += partLength;
            if (position < length) {
                // The stored character becomes the next part's length, so a part can be at most
                // 65535 characters long.
                partLength = data.charAt(position);
                continue;
            }
            // The second pass ends the loop; the first pass falls through to load the second
            // block.
            if (lastBlock) {
                break;
            }
            // Resets the reading state for the second block exactly as at the start, but keeps
            // filled so its parts follow the first block's.
            data = "";
            length = data.length();
            partLength = '\t';
            position = -1;
            lastBlock = true;
        }
        // Published once, through the final field.
        strings = decoded;
        // An empty cache of the same size; decodeString fills it one slot at a time.
        cache = new String[6];
    }
}
