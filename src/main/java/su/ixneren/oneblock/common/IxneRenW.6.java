package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

// Each linkedCall helper links its call site once, caches the link by index and invokes its target.
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    /**
     * Links on first use and then reuses the cell under index 263, which is one above this
     * helper's own number. Every helper here keeps that offset, so a new helper must take the next
     * free index.
     */
    private static byte linkedCall262(Object target, Object argument, long key, long check) {
        // A null cell means this site has not been linked yet. Two threads may both find it null
        // and both link; which result stays is decided inside CallSiteLinkage.keep.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(263);
        if (linked == null) {
            try {
                // The bootstrap gets this class's own lookup, so resolution happens with this
                // class's access rights. The name and the type from methodType74 together select
                // the target.
                linked = CallSiteLinkage.keep(263, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType74()), null);
            } catch (LinkageError error) {
                // A failed link is stored under the same index with its error and no site. Later
                // calls then find a cell and do not relink; what get() does with the stored error
                // is up to CallSiteLinkage.
                linked = CallSiteLinkage.keep(263, null, error);
            }
        }
        // Only LinkageError from linking is caught above. Any Throwable from the call itself goes
        // through pass below instead.
        try {
            // invokeExact needs the argument types and the (byte) cast to match methodType74
            // exactly: (Object, Object, long, long) returning byte. Widening a parameter or
            // changing the cast throws WrongMethodTypeException at run time, not at compile time.
            return ((byte) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            // pass is written as the operand of throw so the compiler sees the method end here.
            // The exception actually thrown is whatever pass returns.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Must stay in step with linkedCall262's parameters and byte result, because invokeExact
     * checks the type exactly.
     */
    private static MethodType methodType74() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(byte.class, parameters);
    }

    /**
     * Same name and methodType65 as linkedCall264, but it has its own cell 264. The two sites are
     * linked and cached apart, and merging their indices would make them share one target.
     */
    private static ItemStack[] linkedCall263(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(264);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(264, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(264, null, error);
            }
        }
        try {
            // The (ItemStack[]) cast sets the return type invokeExact expects. It must be the
            // exact array type methodType65 returns, not Object or Object[].
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall264(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(265);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(265, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(265, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Uses methodType42 and returns a single ItemStack, not an array. The cast below must match
     * that type exactly.
     */
    private static ItemStack linkedCall265(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(266);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(266, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00f9", methodType42()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(266, null, error);
            }
        }
        try {
            return ((ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * No receiver: the site takes only the two longs, so methodType68 must describe (long, long)
     * returning int.
     */
    private static int linkedCall266(long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(267);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(267, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00ba", methodType68()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(267, null, error);
            }
        }
        try {
            // The (int) cast is the call's declared return type, not an unboxing, so methodType68
            // must return primitive int.
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The only helper here with a leading int argument. methodType75 below must list int, long,
     * long with a void return.
     */
    private static void linkedCall267(int index, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(268);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(268, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00eb", methodType75()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(268, null, error);
            }
        }
        // Used as a statement with no cast or assignment, so the expected return type is void.
        // Adding a cast would change the call type and break the exact match with methodType75.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(index, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Matches linkedCall267: int, long, long, void. Changing any primitive here or there breaks
     * invokeExact.
     */
    private static MethodType methodType75() {
        Class<?>[] parameters = new Class[]{int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * text is declared String and the call passes it as String. Whatever methodType2 declares in
     * that position must be String exactly.
     */
    private static void linkedCall268(Object target, String text, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(269);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(269, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00c9", methodType2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(269, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String linkedCall269(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(270);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(270, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(270, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * linkedCall270 and linkedCall271 share name and methodType4 but keep cells 271 and 272 apart.
     * Each links on its own first call.
     */
    private static StringBuilder linkedCall270(Object target, Object argument, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(271);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(271, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(271, null, error);
            }
        }
        try {
            // The StringBuilder cast must match methodType4's return type exactly.
            return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static StringBuilder linkedCall271(Object target, Object argument, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(272);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(272, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(272, null, error);
            }
        }
        try {
            return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String linkedCall272(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(273);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(273, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(273, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void call over methodType13, also used by linkedCall277. Both are statement calls for the
     * same reason as linkedCall267.
     */
    private static void linkedCall273(Object target, Object argument, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(274);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(274, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType13()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(274, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * linkedCall274, 275, 276, 288 and 295 are identical apart from their cells. Each has its own
     * index so each site links once on its own.
     */
    private static int linkedCall274(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(275);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(275, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(275, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int linkedCall275(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(276);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(276, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(276, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int linkedCall276(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(277);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(277, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(277, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void linkedCall277(Object target, Object argument, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(278);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(278, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType13()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(278, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * The only helper that returns NBTTagCompound. It is paired with methodType76, declared just
     * below.
     */
    private static NBTTagCompound linkedCall278(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(279);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(279, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType76()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(279, null, error);
            }
        }
        try {
            // The cast must be NBTTagCompound itself, because methodType76 returns exactly that
            // class.
            return ((NBTTagCompound) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Matches linkedCall278: (Object, long, long) returning NBTTagCompound.
     */
    private static MethodType methodType76() {
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(NBTTagCompound.class, parameters);
    }

    private static void linkedCall279(Object target, String text, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(280);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(280, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00c9", methodType2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(280, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String linkedCall280(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(281);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(281, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(281, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Returns primitive boolean with no receiver. methodType6 must be (long, long) returning
     * boolean, as in linkedCall285.
     */
    private static boolean linkedCall281(long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(282);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(282, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00ba", methodType6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(282, null, error);
            }
        }
        try {
            // (boolean) here is the exact return type for invokeExact, not an unboxing of a
            // Boolean.
            return ((boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Two Object arguments and a boolean result, over methodType8. The argument static types must
     * stay Object for the exact match.
     */
    private static boolean linkedCall282(Object target, Object argument, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(283);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(283, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(283, null, error);
            }
        }
        try {
            return ((boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String linkedCall283(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(284);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(284, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(284, null, error);
            }
        }
        try {
            return ((String) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall284(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(285);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(285, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(285, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static boolean linkedCall285(long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(286);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(286, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00ba", methodType6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(286, null, error);
            }
        }
        try {
            return ((boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall286(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(287);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(287, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(287, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall287(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(288);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(288, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(288, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int linkedCall288(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(289);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(289, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(289, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall289(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(290);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(290, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(290, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall290(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(291);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(291, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(291, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Void call with a receiver and no argument, over methodType5. It is written as a statement so
     * the expected return stays void.
     */
    private static void linkedCall291(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(292);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(292, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(292, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * index is passed as a primitive int between target and the longs. methodType59 must have int
     * in that position, or the call fails with WrongMethodTypeException.
     */
    private static ItemStack linkedCall292(Object target, int index, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(293);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(293, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType59()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(293, null, error);
            }
        }
        try {
            // The ItemStack cast and the int argument fix the call type as (Object, int, long,
            // long) returning ItemStack.
            return ((ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, index, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall293(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(294);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(294, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(294, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static ItemStack[] linkedCall294(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(295);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(295, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(295, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int linkedCall295(Object target, long key, long check) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(296);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(296, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(296, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
}
