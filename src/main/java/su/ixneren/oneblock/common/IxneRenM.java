/*
 * Routes a set of typed calls through call sites that are linked lazily: each private static
 * helper owns one slot in a shared table, links its site on first use by running a bootstrap
 * handle with this class's lookup, a site name and a fixed MethodType, and then calls the linked
 * target with invokeExact. CallSiteLink holds the table for cells 74 to 109 and 182 to 214, and
 * each slot records either a linked CallSite or the LinkageError that linking raised, so later
 * calls reuse that outcome. Each helper's argument types, return cast and MethodType helper must
 * agree exactly, because site() rejects a target of any other type and invokeExact checks the
 * symbolic type of the call. Failures from linking or from a target are rethrown through pass()
 * without being wrapped.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The shown body declares no instance fields or constructors, only private static forwarding
 * helpers and the nested CallSiteLink. Helpers in the same shape differ only by slot index, and
 * each slot is bootstrapped and cached on its own.
 */
public class IxneRenM extends Container {

    /**
     * Cell 74: on first use this links with the handle from lookupHandle(), the site name "T" and
     * the six-slot type from stackType6(). It then passes primary, fallback, size, value, upper
     * and lower to the target unchanged and returns the target's ItemStack. Cells 78 and 82 repeat
     * this exact shape in their own slots.
     */
    private static ItemStack obtainStackA(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        // A plain read of the shared table. Null means no thread has stored a record for slot 74
        // yet, so this call must link. A non-null record, whether success or failure, skips
        // linking entirely.
        CallSiteLink linked = CallSiteLink.cells.get(74);
        if (linked == null) {
            try {
                // site() runs the bootstrap with this class's full-privilege lookup, the name and
                // the type. keep() then publishes the result only if the slot is still empty and
                // returns whatever the slot holds, so two threads racing here both end up with the
                // same record, even if the bootstrap ran twice.
                linked = CallSiteLink
                        .keep(74, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                // Any LinkageError from site() is stored as a record with no site, including the
                // BootstrapMethodError that site() wraps other failures in. Because the slot is
                // then non-null, the bootstrap is never retried for cell 74 and each later call
                // fails the same way.
                linked = CallSiteLink.keep(74, null, error);
            }
        }
        // get() throws the stored LinkageError inside this try, so it reaches pass() along with
        // anything the target throws. invokeExact checks the symbolic type (Object, Object, int,
        // int, long, long)ItemStack against the target; changing an int argument to Integer or
        // dropping the cast would throw WrongMethodTypeException.
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            // pass() rethrows the throwable as it is, checked or not, without wrapping it. The
            // throw keyword only tells the compiler that this path ends, since pass() never
            // returns normally.
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Builds the type shared by cells 74, 78 and 82. site() compares the linked target's type to
     * this one with equals, so its return and parameter classes must match the invokeExact call in
     * those helpers exactly.
     */
    private static MethodType stackType6() {
        final Class<?>[] args = { Object.class, Object.class, int.class, int.class, long.class, long.class };
        return MethodType.methodType(ItemStack.class, args);
    }

    /**
     * Cell 75: the same link, cache and forward steps as obtainStackA, but with one object and two
     * longs, returning a primitive boolean. The Item and ItemStack helpers at cells 76 and 77 use
     * the same site name, so only the type tells these sites apart at bootstrap.
     */
    private static boolean isTrueA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(75);
        if (linked == null) {
            try {
                // Links with booleanType(). If the bootstrap's target returned Boolean instead of
                // boolean, site() would reject it, because MethodType.equals treats the wrapper
                // and the primitive as different classes.
                linked = CallSiteLink.keep(75, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(75, null, error);
            }
        }
        try {
            // The (boolean) cast fixes the return of the exact call as primitive boolean. A cast
            // to Boolean or Object would change the symbolic type and throw.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Shared by the ten boolean helpers at cells 75, 79, 89, 92, 94, 98, 100, 104, 106 and 108.
     * Changing it changes the type every one of those sites must match.
     */
    private static MethodType booleanType() {
        final Class<?>[] args = { Object.class, long.class, long.class };
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 76: passes source, upper and lower on and returns whatever ItemStack the target
     * produces. Nothing here checks the result, so a null from the target reaches the caller as
     * null.
     */
    private static ItemStack pickStackA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(76);
        if (linked == null) {
            try {
                // itemStackType() gives (Object, long, long)ItemStack. Cells 80, 91, 97 and 103
                // use the same type and name, so only the slot index keeps this site apart from
                // theirs.
                linked = CallSiteLink.keep(76, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(76, null, error);
            }
        }
        try {
            // The ItemStack cast must name exactly the return class of itemStackType(); a subclass
            // or Object here would fail the exact type check.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Same parameters as booleanType() but returning ItemStack; used by cells 76, 80, 91, 97 and
     * 103.
     */
    private static MethodType itemStackType() {
        final Class<?>[] args = { Object.class, long.class, long.class };
        return MethodType.methodType(ItemStack.class, args);
    }

    /**
     * Cell 77: returns the target's Item for source, upper and lower, and otherwise follows the
     * steps of obtainStackA.
     */
    private static Item pickItemA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(77);
        if (linked == null) {
            try {
                // If a class named in itemType() cannot be loaded, the resulting
                // NoClassDefFoundError is itself a LinkageError raised inside this try, so it is
                // stored in slot 77 like any other link failure.
                linked = CallSiteLink.keep(77, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(77, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * (Object, long, long)Item, shared by cells 77, 81, 90, 96 and 102.
     */
    private static MethodType itemType() {
        final Class<?>[] args = { Object.class, long.class, long.class };
        return MethodType.methodType(Item.class, args);
    }

    /**
     * Cell 78: a second, separately cached site with the shape of obtainStackA. The bootstrap is
     * called again for this slot with the same name and type as cell 74.
     */
    private static ItemStack obtainStackB(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        // Reading slot 78 rather than 74 matters: reusing another helper's index would make this
        // call run whatever target that slot had linked, or fail with that slot's stored error.
        CallSiteLink linked = CallSiteLink.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(78, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(78, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 79: a boolean site with the same name and type as cell 75, linked into its own slot.
     */
    private static boolean isTrueB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(79, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(79, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 80: an ItemStack site with the same shape as cell 76.
     */
    private static ItemStack pickStackB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(80, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(80, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 81: an Item site with the same shape as cell 77.
     */
    private static Item pickItemB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(81, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(81, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 82: the third copy of the six-slot ItemStack shape, after cells 74 and 78.
     */
    private static ItemStack obtainStackC(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(82, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(82, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 83: adds an int index between the object and the two longs and returns a plain Object.
     * objectType() must list int, not Integer, in second place for the exact call below to match.
     */
    private static Object sampleA(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(83, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(83, null, error);
            }
        }
        try {
            // The (Object) cast matches the Object return of objectType(). Here index is passed as
            // a primitive int, as the type requires.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * (Object, int, long, long)Object, shared by cells 83, 85 and 87.
     */
    private static MethodType objectType() {
        final Class<?>[] args = { Object.class, int.class, long.class, long.class };
        return MethodType.methodType(Object.class, args);
    }

    /**
     * Cell 84: returns the target's List as a raw type. Its site name differs from the one used by
     * the boolean, Item and ItemStack helpers, and matches the one used by the IxneRenW helpers at
     * cells 93, 99, 105 and 107.
     */
    private static List sampleListA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(84, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(84, null, error);
            }
        }
        try {
            // The cast must be the raw interface List from listType(). invokeExact compares
            // classes, so a cast to a concrete list class would fail the type check even if the
            // target returned one.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * (Object, long, long)List for cells 84, 86 and 88.
     */
    private static MethodType listType() {
        final Class<?>[] args = { Object.class, long.class, long.class };
        return MethodType.methodType(List.class, args);
    }

    /**
     * Cell 85: the same shape and name as cell 83, in its own slot.
     */
    private static Object sampleB(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(85, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(85, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 86: the same shape and name as cell 84.
     */
    private static List sampleListB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(86, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(86, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 87: the third (Object, int, long, long)Object site.
     */
    private static Object sampleC(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(87);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(87, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(87, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 88: the third List site, after 84 and 86.
     */
    private static List sampleListC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(88);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(88, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(88, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 89: a boolean site linked with booleanType().
     */
    private static boolean isTrueC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(89);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(89, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(89, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 90: an Item site linked with itemType().
     */
    private static Item pickItemC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(90);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(90, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(90, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 91: an ItemStack site linked with itemStackType().
     */
    private static ItemStack pickStackC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(91);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(91, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(91, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 92: a boolean site; the slot is read and filled the same way as for cell 75.
     */
    private static boolean isTrueD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(92);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(92, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(92, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 93: returns the target's IxneRenW. ixneRenWType() must name that class, so that site()
     * accepts a target returning it.
     */
    private static IxneRenW pickWorkA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(93);
        if (linked == null) {
            try {
                // The type is built inside the try, so a failure to load IxneRenW while building
                // it is caught below and stored for cell 93.
                linked = CallSiteLink.keep(93, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(93, null, error);
            }
        }
        try {
            // The (IxneRenW) cast is what gives the exact call its return type. Widening it to
            // Object would fail the match.
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * (Object, long, long)IxneRenW for cells 93, 99, 105 and 107.
     */
    private static MethodType ixneRenWType() {
        final Class<?>[] args = { Object.class, long.class, long.class };
        return MethodType.methodType(IxneRenW.class, args);
    }

    /**
     * Cell 94: a boolean site.
     */
    private static boolean isTrueE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(94);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(94, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(94, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 95: a five-slot ItemStack shape that drops the second int of obtainStackA. stackType5()
     * and the five-argument invokeExact must change together if an argument is added.
     */
    private static ItemStack obtainStackD(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(95);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(95, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(95, null, error);
            }
        }
        try {
            // Five arguments in declared order: two objects, one int and the two longs, matching
            // stackType5() slot by slot.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * (Object, Object, int, long, long)ItemStack for cells 95, 101 and 109.
     */
    private static MethodType stackType5() {
        final Class<?>[] args = { Object.class, Object.class, int.class, long.class, long.class };
        return MethodType.methodType(ItemStack.class, args);
    }

    /**
     * Cell 96: an Item site.
     */
    private static Item pickItemD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(96);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(96, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(96, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 97: an ItemStack site.
     */
    private static ItemStack pickStackD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(97, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(97, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 98: a boolean site.
     */
    private static boolean isTrueF(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(98, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(98, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 99: the second IxneRenW site, after cell 93.
     */
    private static IxneRenW pickWorkB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(99);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(99, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(99, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 100: a boolean site.
     */
    private static boolean isTrueG(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(100);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(100, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(100, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 101: the second five-slot ItemStack site, after cell 95.
     */
    private static ItemStack obtainStackE(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(101);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(101, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(101, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 102: an Item site.
     */
    private static Item pickItemE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(102);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(102, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(102, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 103: an ItemStack site.
     */
    private static ItemStack pickStackE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(103, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(103, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 104: a boolean site.
     */
    private static boolean isTrueH(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(104);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(104, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(104, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 105: the third IxneRenW site.
     */
    private static IxneRenW pickWorkC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(105);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(105, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(105, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 106: a boolean site.
     */
    private static boolean isTrueI(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(106);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(106, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(106, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 107: the fourth IxneRenW site.
     */
    private static IxneRenW pickWorkD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(107);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(107, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(107, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 108: the last of the ten boolean sites that use booleanType().
     */
    private static boolean isTrueJ(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(108);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(108, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(108, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Cell 109: the last slot linked with lookupHandle(); the helpers that follow link with
     * bootstrapHandle().
     */
    private static ItemStack obtainStackF(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(109);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(109, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(109, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }


    /**
     * The members here are private static helpers with no instance state. Each one owns its own cell
     * index, from 110 to 145, and its own site type.
     */
    // Each method below links its call site once through the shared bootstrap handle,
    // caches it under its cell index and invokes the linked target.
    private static void invokeVoid(Object arg0, int arg1, int arg2, int arg3, long arg4, long arg5) {
        // Cell 110 is the only site in this group with a void return and three ints after the
        // object. The index is kept in a local, so the lookup and both keep() calls use the same
        // slot.
        final int cellId = 110;
        // Reads the Linkage table rather than CallSiteLink.cells, so slots 110 to 145 are looked
        // up there.
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                // Links with bootstrapHandle() instead of the lookupHandle() used by cells 74 to
                // 109, passing this class's lookup, the name and siteVoidType().
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    siteVoidType()
                ), null);
            } catch (LinkageError le) {
                // A LinkageError raised while linking, including one thrown while building the
                // type, is stored in slot 110 in place of a site.
                cl = Linkage.keep(cellId, null, le);
            }
        }
        // No cast is used: a void invokeExact written as a statement has a void symbolic return,
        // which matches siteVoidType(). Assigning its result to a variable would change that type.
        try {
            ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            // Anything thrown by get() or by the target is handed to Linkage.pass; the throw
            // keyword ends the path for the compiler.
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, int, int, int, long, long)void. The three int slots must stay primitive for the
     * exact call of cell 110.
     */
    private static MethodType siteVoidType() {
        return MethodType.methodType(
            void.class,
            Object.class,
            int.class,
            int.class,
            int.class,
            long.class,
            long.class
        );
    }

    private static World getWorld(Object arg0, long arg1, long arg2) {
        // Cell 111: returns the target's World; no other helper in slots 110 to 145 uses
        // worldSiteType().
        final int cellId = 111;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    worldSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (World) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)World; objectLongLongToWorldType() builds an equal type for cell 184.
     */
    private static MethodType worldSiteType() {
        return MethodType.methodType(
            World.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static IxneRenW getIxneRenW(Object arg0, long arg1, long arg2) {
        // Cell 112: the first of five IxneRenW sites in this group, with 114, 116, 118 and 141.
        final int cellId = 112;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The cast to IxneRenW fixes the return type that invokeExact checks against
            // ixneRenWSiteType().
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Builds the same classes as ixneRenWType() and objectLongLongToIxneRenWType(), so
     * MethodType.equals treats all three as equal.
     */
    private static MethodType ixneRenWSiteType() {
        return MethodType.methodType(
            IxneRenW.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static int getIntA(Object arg0, long arg1, long arg2) {
        // Cell 113: returns a primitive int. The (int) cast must stay int, because Integer would
        // not match intSiteType().
        final int cellId = 113;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)int for cells 113, 115 and 117.
     */
    private static MethodType intSiteType() {
        return MethodType.methodType(
            int.class,
            Object.class,
            long.class,
            long.class
        );
    }

    /**
     * Cell 114. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWB(Object arg0, long arg1, long arg2) {
        final int cellId = 114;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int getIntB(Object arg0, long arg1, long arg2) {
        // Cell 115: the second int site, sharing name and type with 113 and 117.
        final int cellId = 115;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 116. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWC(Object arg0, long arg1, long arg2) {
        final int cellId = 116;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static int getIntC(Object arg0, long arg1, long arg2) {
        // Cell 117: the third int site.
        final int cellId = 117;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 118. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWD(Object arg0, long arg1, long arg2) {
        final int cellId = 118;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isBoolA(Object arg0, long arg1, long arg2) {
        // Cell 119: the first of six boolean sites in this group, at 119, 123, 127, 137, 140 and
        // 142.
        final int cellId = 119;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)boolean, equal to booleanType() above.
     */
    private static MethodType booleanSiteType() {
        return MethodType.methodType(
            boolean.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static ItemStack getItemStack(Object arg0, long arg1, long arg2) {
        // Cell 120: an ItemStack site; 124, 128, 139 and 145 share its name and type.
        final int cellId = 120;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)ItemStack for the five three-argument ItemStack sites of this group.
     */
    private static MethodType itemStackSiteType() {
        return MethodType.methodType(
            ItemStack.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static Item getItem(Object arg0, long arg1, long arg2) {
        // Cell 121: an Item site, sharing its shape with 125, 129, 138 and 144.
        final int cellId = 121;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)Item for the five Item sites of this group.
     */
    private static MethodType itemSiteType() {
        return MethodType.methodType(
            Item.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static ItemStack getItemStackB(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        // Cell 122: a six-slot site named "T", like cells 74, 78 and 82 but cached in the Linkage
        // table; 126 and 130 repeat it.
        final int cellId = 122;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Lists the same classes as stackType6(), so the two build equal types.
     */
    private static MethodType itemStackTwoIntSiteType() {
        return MethodType.methodType(
            ItemStack.class,
            Object.class,
            Object.class,
            int.class,
            int.class,
            long.class,
            long.class
        );
    }

    private static boolean isBoolB(Object arg0, long arg1, long arg2) {
        // Cell 123: a boolean site.
        final int cellId = 123;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackC(Object arg0, long arg1, long arg2) {
        // Cell 124: an ItemStack site.
        final int cellId = 124;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Item getItemC(Object arg0, long arg1, long arg2) {
        // Cell 125: an Item site.
        final int cellId = 125;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackD(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        // Cell 126: the second six-slot ItemStack site of this group.
        final int cellId = 126;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isBoolC(Object arg0, long arg1, long arg2) {
        // Cell 127: a boolean site.
        final int cellId = 127;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackE(Object arg0, long arg1, long arg2) {
        // Cell 128: an ItemStack site.
        final int cellId = 128;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Item getItemD(Object arg0, long arg1, long arg2) {
        // Cell 129: an Item site.
        final int cellId = 129;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackF(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        // Cell 130: the third six-slot ItemStack site of this group.
        final int cellId = 130;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Object getObject(Object arg0, int arg1, long arg2, long arg3) {
        // Cell 131: passes an int between the object and the longs and returns a plain Object; 133
        // and 135 share the shape.
        final int cellId = 131;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, int, long, long)Object, equal to objectType().
     */
    private static MethodType objectSiteType() {
        return MethodType.methodType(
            Object.class,
            Object.class,
            int.class,
            long.class,
            long.class
        );
    }

    private static List getList(Object arg0, long arg1, long arg2) {
        // Cell 132: a raw List site; 134 and 136 share its name and type.
        final int cellId = 132;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * (Object, long, long)List, equal to listType().
     */
    private static MethodType listSiteType() {
        return MethodType.methodType(
            List.class,
            Object.class,
            long.class,
            long.class
        );
    }

    private static Object getObjectB(Object arg0, int arg1, long arg2, long arg3) {
        // Cell 133: the second Object site with an int index.
        final int cellId = 133;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static List getListB(Object arg0, long arg1, long arg2) {
        // Cell 134: the second List site.
        final int cellId = 134;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Object getObjectC(Object arg0, int arg1, long arg2, long arg3) {
        // Cell 135: the third Object site with an int index.
        final int cellId = 135;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static List getListC(Object arg0, long arg1, long arg2) {
        // Cell 136: the third List site.
        final int cellId = 136;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isBoolD(Object arg0, long arg1, long arg2) {
        // Cell 137: a boolean site.
        final int cellId = 137;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static Item getItemE(Object arg0, long arg1, long arg2) {
        // Cell 138: an Item site.
        final int cellId = 138;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackG(Object arg0, long arg1, long arg2) {
        // Cell 139: an ItemStack site.
        final int cellId = 139;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isBoolE(Object arg0, long arg1, long arg2) {
        // Cell 140: a boolean site.
        final int cellId = 140;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 141. It has the same shape as getIxneRenW.
     */
    private static IxneRenW getIxneRenWE(Object arg0, long arg1, long arg2) {
        final int cellId = 141;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static boolean isBoolF(Object arg0, long arg1, long arg2) {
        // Cell 142: the last boolean site of this group.
        final int cellId = 142;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackH(Object arg0, Object arg1, int arg2, long arg3, long arg4) {
        // Cell 143: the only five-slot ItemStack site in slots 110 to 145, linked with name "T".
        final int cellId = 143;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackOneIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Lists the same classes as stackType5(), so the two build equal types.
     */
    private static MethodType itemStackOneIntSiteType() {
        return MethodType.methodType(
            ItemStack.class,
            Object.class,
            Object.class,
            int.class,
            long.class,
            long.class
        );
    }

    private static Item getItemF(Object arg0, long arg1, long arg2) {
        // Cell 144: an Item site.
        final int cellId = 144;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static ItemStack getItemStackI(Object arg0, long arg1, long arg2) {
        // Cell 145: the last Linkage slot; the next helpers resume at 182 in CallSiteLink.cells.
        final int cellId = 145;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

	/**
	 * Cell 182: back in CallSiteLink.cells, now linked with bootstrapHandle(). Passes name,
	 * version and part to a void target; cells 198 and 209 share this type and name.
	 */
	private static void invokeVoidObjLL1(Object name, long version, long part)
	{
		// The slot is looked up before linking; a stored failure from an earlier call skips the
		// bootstrap and is rethrown by get().
		CallSiteLink link = CallSiteLink.cells.get(182);
		if (link == null)
		{
			try
			{
				// site() checks that the target's type equals objectLongLongToVoidType() before
				// keep() can store it, so a mismatched target never reaches the slot.
				link = CallSiteLink.keep(182, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(182, null, e);
			}
		}

		// A void exact call written as a statement, matching the void return of the type.
		try
		{
			((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, long, long)void for cells 182, 198 and 209.
	 */
	private static MethodType objectLongLongToVoidType()
	{
		final Class<?>[] args = { Object.class, long.class, long.class };
		return MethodType.methodType(void.class, args);
	}

	/**
	 * Cell 183: a void target taking one object, three ints and the two longs; wares, front and
	 * base fill the int slots in that order.
	 */
	private static void invokeVoidObjIntsLL(Object name, int wares, int front, int base, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(183);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(183, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntsLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(183, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(name, wares, front, base, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Lists the same classes as siteVoidType(), so cell 183 and cell 110 ask their bootstraps for
	 * equal types.
	 */
	private static MethodType objectIntsLongLongToVoidType()
	{
		final Class<?>[] args = { Object.class, int.class, int.class, int.class, long.class, long.class };
		return MethodType.methodType(void.class, args);
	}

	/**
	 * Cell 184: returns the target's World.
	 */
	private static World worldObjLL(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(184);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(184, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToWorldType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(184, null, e);
			}
		}

		try
		{
			return (World) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, long, long)World, used only by cell 184.
	 */
	private static MethodType objectLongLongToWorldType()
	{
		final Class<?>[] args = { Object.class, long.class, long.class };
		return MethodType.methodType(World.class, args);
	}

	/**
	 * Cell 185: the first of six IxneRenW sites in this range, with 187, 189, 191, 212 and 214.
	 */
	private static IxneRenW ixneRenWObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(185);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(185, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(185, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, long, long)IxneRenW for cells 185, 187, 189, 191, 212 and 214.
	 */
	private static MethodType objectLongLongToIxneRenWType()
	{
		final Class<?>[] args = { Object.class, long.class, long.class };
		return MethodType.methodType(IxneRenW.class, args);
	}

	/**
	 * Cell 186: returns a primitive int.
	 */
	private static int intObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(186);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(186, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(186, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, long, long)int for cells 186, 188, 190, 196, 202, 205 and 207.
	 */
	private static MethodType objectLongLongToIntType()
	{
		final Class<?>[] args = { Object.class, long.class, long.class };
		return MethodType.methodType(int.class, args);
	}

	/**
	 * Cell 187: an IxneRenW site.
	 */
	private static IxneRenW ixneRenWObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(187);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(187, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(187, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 188: an int site.
	 */
	private static int intObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(188);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(188, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(188, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 189: an IxneRenW site.
	 */
	private static IxneRenW ixneRenWObjLL3(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(189);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(189, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(189, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 190: an int site.
	 */
	private static int intObjLL3(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(190);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(190, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(190, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 191: an IxneRenW site.
	 */
	private static IxneRenW ixneRenWObjLL4(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(191);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(191, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(191, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 192: returns the target's ItemStack; 194, 199 and 201 share its name and type.
	 */
	private static ItemStack itemStackObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(192);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(192, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(192, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, long, long)ItemStack for cells 192, 194, 199 and 201.
	 */
	private static MethodType objectLongLongToItemStackType()
	{
		final Class<?>[] args = { Object.class, long.class, long.class };
		return MethodType.methodType(ItemStack.class, args);
	}

	/**
	 * Cell 193: the only shape in the class with no object argument, just the two longs, returning
	 * int; cells 200 and 210 share it.
	 */
	private static int intLL1(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(193);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(193, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(193, null, e);
			}
		}

		try
		{
			// Both arguments are declared long, so the exact call sees (long, long)int. Changing
			// either parameter to int would make the call type differ from longLongToIntType() and
			// throw.
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (long, long)int for cells 193, 200 and 210.
	 */
	private static MethodType longLongToIntType()
	{
		final Class<?>[] args = { long.class, long.class };
		return MethodType.methodType(int.class, args);
	}

	/**
	 * Cell 194: an ItemStack site.
	 */
	private static ItemStack itemStackObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(194);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(194, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(194, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 195: the widest shape in the class, with seven slots and a primitive boolean before the
	 * longs; cell 206 repeats it.
	 */
	private static boolean booleanObjObjIntIntBoolLL(Object xCoord, Object yCoord, int world, int player, boolean front, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(195);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(195, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectsIntsBooleanLongLongToBooleanType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(195, null, e);
			}
		}

		try
		{
			// front is passed as a primitive boolean in the fifth slot; boxing it would change the
			// call type.
			return (boolean) ((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, world, player, front, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, Object, int, int, boolean, long, long)boolean for cells 195 and 206.
	 */
	private static MethodType objectsIntsBooleanLongLongToBooleanType()
	{
		final Class<?>[] args = { Object.class, Object.class, int.class, int.class, boolean.class, long.class, long.class };
		return MethodType.methodType(boolean.class, args);
	}

	/**
	 * Cell 196: an int site.
	 */
	private static int intObjLL4(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(196);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(196, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(196, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 197: a void target taking two objects and the two longs; cell 208 shares it.
	 */
	private static void voidObjObjLL1(Object x, Object y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(197);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(197, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(197, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, Object, long, long)void for cells 197 and 208.
	 */
	private static MethodType objectObjectLongLongToVoidType()
	{
		final Class<?>[] args = { Object.class, Object.class, long.class, long.class };
		return MethodType.methodType(void.class, args);
	}

	/**
	 * Cell 198: a void site with the shape of cell 182.
	 */
	private static void voidObjLL2(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(198);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(198, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(198, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 199: an ItemStack site.
	 */
	private static ItemStack itemStackObjLL3(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(199);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(199, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(199, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 200: the second two-long int site.
	 */
	private static int intLL2(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(200);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(200, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(200, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 201: an ItemStack site.
	 */
	private static ItemStack itemStackObjLL4(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(201);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(201, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(201, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 202: an int site.
	 */
	private static int intObjLL5(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(202);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(202, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(202, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 203: a void target with one object and one int. Its site name is shared with 204 and
	 * 213 but differs from the one cell 211 uses for the same type.
	 */
	private static void voidObjIntLL1(Object x, int y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(203);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(203, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(203, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * (Object, int, long, long)void for cells 203, 204, 211 and 213.
	 */
	private static MethodType objectIntLongLongToVoidType()
	{
		final Class<?>[] args = { Object.class, int.class, long.class, long.class };
		return MethodType.methodType(void.class, args);
	}

	/**
	 * Cell 204: the same name and type as cell 203.
	 */
	private static void voidObjIntLL2(Object x, int y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(204);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(204, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(204, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 205: an int site.
	 */
	private static int intObjLL6(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(205);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(205, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(205, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 206: the second seven-slot boolean site, after cell 195.
	 */
	private static boolean booleanObjObjIntIntBoolLL2(Object xCoord, Object yCoord, int xBuild, int yBuild, boolean zBuild, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(206);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(206, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectsIntsBooleanLongLongToBooleanType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(206, null, e);
			}
		}

		try
		{
			return (boolean) ((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, xBuild, yBuild, zBuild, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 207: the last int site that uses objectLongLongToIntType().
	 */
	private static int intObjLL7(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(207);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(207, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(207, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 208: the second two-object void site.
	 */
	private static void voidObjObjLL2(Object x, Object y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(208);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(208, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(208, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 209: the third void site with the shape of cell 182.
	 */
	private static void voidObjLL3(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(209);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(209, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(209, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 210: the third two-long int site.
	 */
	private static int intLL3(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(210);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(210, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(210, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 211: the same type as cells 203, 204 and 213 but linked under a different site name, so
	 * its bootstrap sees a different name string.
	 */
	private static void voidObjIntLL3(Object xCoord, int yCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(211);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(211, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(211, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 212: an IxneRenW site.
	 */
	private static IxneRenW ixneRenWObjLL5(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(212);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(212, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(212, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 213: the same name and type as cells 203 and 204.
	 */
	private static void voidObjIntLL4(Object xCoord, int yCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(213);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(213, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(213, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Cell 214 is the highest index the 215-slot table can hold. A helper using a higher index
	 * would hit IndexOutOfBoundsException from cells.get unless the table were made larger.
	 */
	private static IxneRenW ixneRenWObjLL6(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(214);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(214, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(214, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	// Lazily linked call sites, one cell per site; a failed link is cached and rethrown on every use.
	private static final class CallSiteLink
	{
		/**
		 * Holds slots 0 to 214; an index outside that range throws IndexOutOfBoundsException from
		 * get or compareAndSet. In the shown code a slot changes from null to a record at most
		 * once and is never cleared.
		 */
		static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray<>(215);

		/**
		 * The linked CallSite, or null when error is set. It is typed Object, so success and
		 * failure records share one class.
		 */
		final Object value;
		/**
		 * Non-null marks a failed link; get() checks it before value.
		 */
		final LinkageError error;

		/**
		 * In this class's keep() calls exactly one of the two arguments is non-null: site() never
		 * returns null, and a caught error is never null.
		 */
		CallSiteLink(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * Publishes a record for a slot at most once and returns the record that ends up there.
		 */
		static CallSiteLink keep(int where, Object value, LinkageError error)
		{
			// compareAndSet succeeds only while the slot is null, so a losing thread's new record
			// is dropped. For example, threads A and B both see slot 74 empty and link it; A
			// stores first, B's compareAndSet fails, and both calls return A's record.
			cells.compareAndSet(where, null, new CallSiteLink(value, error));
			// Reads the slot back rather than returning the new record, so the caller uses
			// whichever record won, even a failure stored by another thread while this one
			// succeeded.
			return cells.get(where);
		}

		/**
		 * Returns the site of a success record, typed Object; callers cast it to CallSite.
		 */
		Object get()
		{
			// The same error instance is thrown on every call, so its stack trace shows the first
			// attempt to link, not the current call.
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		/**
		 * Runs one bootstrap and checks its result. The arguments are the lookup, the site name
		 * and the MethodType, in that order.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// invokeWithArguments spreads the array to fit the bootstrap's own type, so a
				// bootstrap that needs other parameters fails here, and that failure is wrapped
				// below.
				Object made = bootstrap.invokeWithArguments(arguments);
				// null also fails instanceof, so a bootstrap that returns null gives a
				// ClassCastException, which is then wrapped as BootstrapMethodError.
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}

				// arguments[2] is the helper's MethodType, and the target must equal it exactly;
				// this is what lets each helper's invokeExact succeed. A site whose target has any
				// other type is rejected here.
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}

				return made;
			} catch (Error e)
			{
				// Errors pass through as they are, so a LinkageError from the bootstrap reaches
				// the helper's catch unchanged.
				throw e;
			} catch (Throwable e)
			{
				// Every other throwable becomes a BootstrapMethodError, including the
				// ClassCastException and WrongMethodTypeException raised just above. That is a
				// LinkageError, so the helpers store it in their slot.
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Computes a value from a bootstrap instead of a CallSite and returns it converted to the
		 * class given in arguments[2].
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// Requires at least two parameters with a Lookup first. A BootstrapMethodError
				// thrown here has no cause and leaves through the Error branch as it is.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}

				// identity(cls).invoke converts the bootstrap's result through asType: a reference
				// class gets a cast check and a primitive class gets unboxing. For example, with
				// int.class an Integer 5 comes back as 5, boxed again as Object, while a String
				// would raise ClassCastException and be wrapped below.
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error e)
			{
				throw e;
			} catch (Throwable e)
			{
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Maps a reflective failure to the matching LinkageError subclass, keeping the original as
		 * cause.
		 */
		static LinkageError failure(ReflectiveOperationException original)
		{
			// A cause that is already a LinkageError is returned itself, skipping the mapping
			// below.
			if (original.getCause() instanceof LinkageError)
			{
				return (LinkageError) original.getCause();
			}

			// The default for any other ReflectiveOperationException, such as
			// ClassNotFoundException.
			LinkageError base = new IncompatibleClassChangeError(original.getMessage());

			// These three checks run in sequence, each replacing base. The three exception types
			// are unrelated subclasses of ReflectiveOperationException, so at most one matches.
			if (original instanceof IllegalAccessException)
			{
				base = new IllegalAccessError(original.getMessage());
			}

			if (original instanceof NoSuchMethodException)
			{
				base = new NoSuchMethodError(original.getMessage());
			}

			if (original instanceof NoSuchFieldException)
			{
				base = new NoSuchFieldError(original.getMessage());
			}

			// Attaches the original's cause, or the original itself when it has none. For example,
			// a NoSuchMethodException with message "x" and no cause yields a NoSuchMethodError "x"
			// whose cause is that exception. initCause succeeds because the new error was built
			// with a message only.
			base.initCause(original.getCause() == null ? original : original.getCause());
			return base;
		}

		/**
		 * Rethrows any throwable without wrapping it or declaring it. The cast to T is unchecked
		 * and erased, so it never fails at runtime; at call sites written as throw pass(t) with no
		 * throws clause, T is inferred as RuntimeException, which lets checked exceptions escape.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T
		{
			// Always throws; the RuntimeException return type exists only so that callers can put
			// throw in front of the call.
			throw (T) t;
		}
	}
}
