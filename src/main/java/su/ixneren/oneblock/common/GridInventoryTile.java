/*
 * Routes calls from a tile entity that is also a sided inventory, an animated object and a grid
 * action host through call sites linked at run time. Each private invokeSite method reads its own
 * slot in the shared CallSiteLinkage.cells table. On the first call it links a CallSite there with
 * bootstrapHandle(), this class's lookup, a name string and a MethodType. It then calls that
 * site's target with invokeExact. The methodType helpers build the exact types the sites are
 * linked and called under, and several sites share one helper. The table is the only shared state,
 * so whatever a slot holds after its first call is what later calls through it use.
 */
package su.ixneren.oneblock.common;
import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

/**
 * Joins TileEntity with ISidedInventory, IAnimatable, IActionHost and IGridProxyable. All the
 * helpers below are static and read no instance fields; most take an Object as their first
 * argument and pass it on to the target untouched.
 */
public class GridInventoryTile extends TileEntity
    implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    // Each invokeSite method links its call site on first use and caches it, or the linkage error, by index.
    private static StringBuilder invokeSite8(Object arg0, Object arg1, long arg2, long arg3) {
        // Slot 9 belongs to this method alone: each invokeSiteN reads and writes slot N+1. Reusing
        // a slot would hand this method another site's linkage, which could have a different
        // MethodType.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);

        // Null means nothing is stored yet. That is the case on the first call, and also after a
        // bootstrap that failed with something other than a LinkageError, since only LinkageError
        // is caught below.
        if (linked == null) {
            try {
                // The value used below is the one keep returns, not the freshly built CallSite, so
                // whatever the table ends up holding for slot 9 is what gets invoked.
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType4()), null);
            } catch (LinkageError bootstrapFailure) {
                // The failure is stored with a null site in place of the CallSite. Any
                // non-LinkageError thrown by site() leaves this method with nothing stored, so the
                // next call runs the bootstrap again.
                linked = CallSiteLinkage.keep(9, null, bootstrapFailure);
            }
        }
        try {
            // invokeExact needs the call's static types to equal the site's MethodType. Here that
            // means two Objects, two primitive longs and the StringBuilder cast, exactly as in
            // methodType4(). Any difference throws WrongMethodTypeException.
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            // Everything in the try goes through pass: linked.get(), the CallSite cast and the
            // target's own exceptions. Because this method declares no throws clause, the compiler
            // must treat pass's result as unchecked.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType4() {
        // Order and primitive types matter. Boxed Long parameters, or swapped Object and long
        // positions, would no longer match the call in invokeSite8.
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };

        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * A void site: methodType5 returns void, so the invokeExact call below is written as a bare
     * statement with no cast, and that matches a void return.
     */
    private static void invokeSite9(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);

        if (linked == null) {
            try {
                // Linked under a different name string than invokeSite10, though both use
                // methodType5. Slots 10 and 11 keep the two sites apart.
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T", methodType5()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(10, null, bootstrapFailure);
            }
        }
        // Adding a cast or assignment here would change the call's return type away from void and
        // break the exact match.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shares its (Object, long, long) parameters with methodType3, 7, 14 and 17. Since MethodType
     * equality includes the return type, only the return separates them.
     */
    private static MethodType methodType5() {
        Class<?>[] parameters = { Object.class, long.class, long.class };

        // Void.TYPE is the primitive void class. methodType9, 10, 1, 11, 13 and 16 also use it to
        // describe sites that return nothing.
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Same MethodType as invokeSite9, but a different name string and slot 11, so each gets its
     * own bootstrap call and cached site.
     */
    private static void invokeSite10(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);

        if (linked == null) {
            try {
                linked = CallSiteLinkage
                    .keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType5()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(11, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Takes only the two long values with no Object. methodType6 gives it a (long, long) to
     * boolean shape, which invokeSite36 shares along with the same name string.
     */
    private static boolean invokeSite11(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType6()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(12, null, bootstrapFailure);
            }
        }
        try {
            // The primitive (boolean) cast is required; casting to Boolean would ask for a boxed
            // return and fail the exact match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType6() {
        Class<?>[] parameters = { long.class, long.class };

        // Boolean.TYPE is primitive boolean, matching the unboxed casts in invokeSite11 and
        // invokeSite36.
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Returns a String from an (Object, long, long) site. invokeSite38 is linked with the same
     * name string and methodType3, but in slot 39, so the two never share a cached CallSite.
     */
    private static String invokeSite12(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);

        if (linked == null) {
            try {
                linked = CallSiteLinkage
                    .keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodType3()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(13, null, bootstrapFailure);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The String return is what keeps this distinct from methodType5, 7, 14 and 17, which have the
     * same parameters.
     */
    private static MethodType methodType3() {
        Class<?>[] parameters = { Object.class, long.class, long.class };

        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Returns a primitive int. The (int) cast must stay unboxed to equal methodType7's
     * Integer.TYPE return.
     */
    private static int invokeSite13(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType7()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(14, null, bootstrapFailure);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Integer.TYPE is primitive int, not Integer.class. Using the boxed class would no longer
     * match invokeSite13's (int) cast.
     */
    private static MethodType methodType7() {
        Class<?>[] parameters = { Object.class, long.class, long.class };

        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * invokeSite14, 15 and 16 use the same name string and methodType8, in slots 15, 16 and 17.
     * Each slot runs its own bootstrap and holds its own CallSite.
     */
    private static boolean invokeSite14(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType8()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(15, null, bootstrapFailure);
            }
        }
        try {
            // invokeSite8 has the same argument types but casts to StringBuilder. Swapping
            // methodType4 and methodType8 between the two would make both calls fail.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameters as methodType4 and methodType13. The return type alone picks boolean here,
     * against StringBuilder and void there.
     */
    private static MethodType methodType8() {
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };

        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Second of three identical-shape sites; it is linked in slot 16 and cached independently of
     * invokeSite14 and invokeSite16.
     */
    private static boolean invokeSite15(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType8()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(16, null, bootstrapFailure);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Third of the trio, slot 17; a failure stored here does not affect slots 15 and 16.
     */
    private static boolean invokeSite16(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType8()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(17, null, bootstrapFailure);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Passes the caller's ItemStack[] reference to the target as is; this method does not copy the
     * array.
     */
    private static void invokeSite17(Object arg0, ItemStack[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType9()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(18, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The parameter is declared as ItemStack[].class rather than Object, so callers must pass a
     * statically typed ItemStack[]. invokeSite17, 22 and 27 share it.
     */
    private static MethodType methodType9() {
        Class<?>[] parameters = { Object.class, ItemStack[].class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * The int[] counterpart of invokeSite17, with the same name string. methodType10 differs from
     * methodType9 only in the array type.
     */
    private static void invokeSite18(Object arg0, int[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType10()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(19, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by invokeSite18, 23 and 28; an Object or Integer[] argument would not match
     * int[].class.
     */
    private static MethodType methodType10() {
        Class<?>[] parameters = { Object.class, int[].class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Carries a primitive int as the second argument; a boxed Integer at the call would fail
     * invokeExact.
     */
    private static void invokeSite19(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType1()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(20, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by invokeSite19, 24 and 29, all void sites with the same name string.
     */
    private static MethodType methodType1() {
        Class<?>[] parameters = { Object.class, int.class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Takes an AENetworkProxy as its second argument, typed exactly as methodType11 declares it.
     */
    private static void invokeSite20(Object arg0, AENetworkProxy arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType11()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(21, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by invokeSite20, 25 and 30, each cached in its own slot: 21, 26 and 31.
     */
    private static MethodType methodType11() {
        Class<?>[] parameters = { Object.class, AENetworkProxy.class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Returns a MachineBlock from just the two longs. It uses the same name string as
     * invokeSite11, but a different MethodType, so the two are separate sites.
     */
    private static MachineBlock invokeSite21(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType12()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(22, null, bootstrapFailure);
            }
        }
        try {
            // The cast to MachineBlock must name the exact class in methodType12; a supertype cast
            // would not match.
            return (MachineBlock) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by invokeSite21, 26 and 31.
     */
    private static MethodType methodType12() {
        Class<?>[] parameters = { long.class, long.class };

        return MethodType.methodType(MachineBlock.class, parameters);
    }

    /**
     * invokeSite22 through 26 repeat the five shapes and name strings of invokeSite17 through 21,
     * in the same order. invokeSite27 through 31 repeat them a third time, each in its own slot.
     */
    private static void invokeSite22(Object arg0, ItemStack[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType9()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(23, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same shape as invokeSite18 and invokeSite28, held in slot 24.
     */
    private static void invokeSite23(Object arg0, int[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType10()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(24, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same shape as invokeSite19 and invokeSite29, held in slot 25.
     */
    private static void invokeSite24(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType1()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(25, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same shape as invokeSite20 and invokeSite30, held in slot 26.
     */
    private static void invokeSite25(Object arg0, AENetworkProxy arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType11()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(26, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same shape as invokeSite21 and invokeSite31, held in slot 27.
     */
    private static MachineBlock invokeSite26(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType12()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(27, null, bootstrapFailure);
            }
        }
        try {
            return (MachineBlock) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Start of the third repeat of the five-site group; this one is linked in slot 28.
     */
    private static void invokeSite27(Object arg0, ItemStack[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType9()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(28, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * int[] site in slot 29; it reuses methodType10.
     */
    private static void invokeSite28(Object arg0, int[] arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType10()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(29, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * int site in slot 30; it reuses methodType1.
     */
    private static void invokeSite29(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType1()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(30, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * AENetworkProxy site in slot 31; it reuses methodType11.
     */
    private static void invokeSite30(Object arg0, AENetworkProxy arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType11()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(31, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Last MachineBlock site, slot 32; it reuses methodType12.
     */
    private static MachineBlock invokeSite31(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType12()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(32, null, bootstrapFailure);
            }
        }
        try {
            return (MachineBlock) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * A void site taking two Objects and two longs. It reuses the parameter list of methodType4
     * and methodType8 with a void return.
     */
    private static void invokeSite32(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType13()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(33, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The only helper with (Object, Object, long, long) and a void return; invokeSite32 alone uses
     * it.
     */
    private static MethodType methodType13() {
        Class<?>[] parameters = { Object.class, Object.class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Returns an AENetworkProxy from an (Object, long, long) site.
     */
    private static AENetworkProxy invokeSite33(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodType14()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(34, null, bootstrapFailure);
            }
        }
        try {
            // The AENetworkProxy cast must match methodType14's return class exactly.
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameters as methodType3, 5, 7 and 17; only the AENetworkProxy return distinguishes
     * it.
     */
    private static MethodType methodType14() {
        Class<?>[] parameters = { Object.class, long.class, long.class };

        return MethodType.methodType(AENetworkProxy.class, parameters);
    }

    /**
     * Returns a GridFlags from the two longs alone.
     */
    private static GridFlags invokeSite34(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType15()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(35, null, bootstrapFailure);
            }
        }
        try {
            return (GridFlags) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The long, long parameters match methodType6 and methodType12; the GridFlags return makes
     * this a distinct type.
     */
    private static MethodType methodType15() {
        Class<?>[] parameters = { long.class, long.class };

        return MethodType.methodType(GridFlags.class, parameters);
    }

    /**
     * Passes a BaseActionSource as the second argument to a void target.
     */
    private static void invokeSite35(Object arg0, BaseActionSource arg1, long arg2, long arg3) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodType16()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(36, null, bootstrapFailure);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Declares BaseActionSource.class exactly, so a subclass-typed argument at the call would not
     * match under invokeExact.
     */
    private static MethodType methodType16() {
        Class<?>[] parameters = { Object.class, BaseActionSource.class, long.class, long.class };

        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Same name string and methodType6 as invokeSite11, cached separately in slot 37.
     */
    private static boolean invokeSite36(long arg0, long arg1) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodType6()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(37, null, bootstrapFailure);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Returns a primitive boolean from an (Object, long, long) site, linked with the same name
     * string as invokeSite12 and invokeSite38.
     */
    private static boolean invokeSite37(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodType17()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(38, null, bootstrapFailure);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Boolean.TYPE return with (Object, long, long) parameters; invokeSite37 is its only user.
     */
    private static MethodType methodType17() {
        Class<?>[] parameters = { Object.class, long.class, long.class };

        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Same name string and methodType3 as invokeSite12; it differs only in its slot, 39.
     */
    private static String invokeSite38(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);

        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodType3()), null);
            } catch (LinkageError bootstrapFailure) {
                linked = CallSiteLinkage.keep(39, null, bootstrapFailure);
            }
        }
        try {
            // The String cast matches methodType3's return, as in invokeSite12.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

}
