package su.ixneren.oneblock.common;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

/**
 * Each numbered static helper below links one call site on first use. It caches the result in
 * Linkage.cells at the index equal to its number, so the numbers must stay unique and match their
 * own cell.
 */
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    // Each call site is bootstrapped once, cached in its cell and then invoked through its target.
    private static int intCallSite331(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(331);
        // A null cell means this site has not been linked yet. Every call after that skips
        // straight to invoking the cached CallSite's target.
        if (linked == null) {
            try {
                // MethodHandles.lookup() here is this class's lookup, so the bootstrap resolves
                // with IxneRenW's access. The third argument must be the exact type used in the
                // invokeExact below.
                linked = Linkage.keep(331, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectIntType()), null);
            } catch (LinkageError error) {
                // A failed link is cached like a success. Calls after the first do not retry; they
                // rethrow this error through get().
                linked = Linkage.keep(331, null, error);
            }
        }
        try {
            // invokeExact needs the argument types and the (int) cast to match the target type
            // exactly, here (Object, long, long)int. Changing the cast or a parameter type without
            // changing objectIntType gives WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            // pass never returns normally. Writing throw in front of it tells the compiler this
            // path ends, so no return value is needed. Exceptions from the target, and a cached
            // LinkageError from get(), come out unchanged.
            throw Linkage.pass(thrown);
        }
    }

    private static int intCallSite332(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(332);
        if (linked == null) {
            try {
                linked = Linkage.keep(332, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(332, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int intCallSite333(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(333);
        if (linked == null) {
            try {
                linked = Linkage.keep(333, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(333, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean booleanCallSite334(long p0, long p1) {
        Linkage linked = Linkage.cells.get(334);
        if (linked == null) {
            try {
                // Sites 334 and 350 take no receiver argument, only the two longs, and so use
                // their own two-parameter types.
                linked = Linkage.keep(334, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", staticBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(334, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This is a four-argument form with two Object parameters ahead of the two longs. Its type
     * must match twoObjectBooleanType exactly.
     */
    private static boolean booleanCallSite335(Object p0, Object p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(335);
        if (linked == null) {
            try {
                linked = Linkage.keep(335, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", twoObjectBooleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(335, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static String stringCallSite336(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(336);
        if (linked == null) {
            try {
                linked = Linkage.keep(336, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(336, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Item itemCallSite337(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(337);
        if (linked == null) {
            try {
                linked = Linkage.keep(337, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectItemType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(337, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Item itemCallSite338(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(338);
        if (linked == null) {
            try {
                linked = Linkage.keep(338, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectItemType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(338, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite339(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(339);
        if (linked == null) {
            try {
                linked = Linkage.keep(339, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(339, null, error);
            }
        }
        // No cast here, so invokeExact expects a target that returns void. A site that links to a
        // method with a result fails the type check in site.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite340(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(340);
        if (linked == null) {
            try {
                linked = Linkage.keep(340, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(340, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite341(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(341);
        if (linked == null) {
            try {
                linked = Linkage.keep(341, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(341, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite342(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(342);
        if (linked == null) {
            try {
                linked = Linkage.keep(342, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(342, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite343(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(343);
        if (linked == null) {
            try {
                linked = Linkage.keep(343, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(343, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite344(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(344);
        if (linked == null) {
            try {
                linked = Linkage.keep(344, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(344, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static IGridNode gridNodeCallSite345(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(345);
        if (linked == null) {
            try {
                linked = Linkage.keep(345, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectGridNodeType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(345, null, error);
            }
        }
        try {
            return (IGridNode) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This must equal the (IGridNode) cast and the (Object, long, long) arguments used at sites
     * 345 and 348, or site rejects the link.
     */
    private static MethodType objectGridNodeType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IGridNode.class, parameters);
    }

    private static AENetworkProxy proxyCallSite346(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(346);
        if (linked == null) {
            try {
                linked = Linkage.keep(346, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(346, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite347(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(347);
        if (linked == null) {
            try {
                linked = Linkage.keep(347, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(347, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static IGridNode gridNodeCallSite348(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(348);
        if (linked == null) {
            try {
                linked = Linkage.keep(348, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectGridNodeType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(348, null, error);
            }
        }
        try {
            return (IGridNode) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite349(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(349);
        if (linked == null) {
            try {
                linked = Linkage.keep(349, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(349, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AECableType cableTypeCallSite350(long p0, long p1) {
        Linkage linked = Linkage.cells.get(350);
        if (linked == null) {
            try {
                linked = Linkage.keep(350, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", staticCableTypeType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(350, null, error);
            }
        }
        try {
            return (AECableType) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This is the type for site 350 only. It has no receiver parameter, and its return type must
     * match the (AECableType) cast exactly.
     */
    private static MethodType staticCableTypeType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(AECableType.class, parameters);
    }

    /**
     * The void sites 351 and 353 take two objects before the longs and are typed by
     * twoObjectVoidType.
     */
    private static void voidCallSite351(Object p0, Object p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(351);
        if (linked == null) {
            try {
                linked = Linkage.keep(351, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", twoObjectVoidType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(351, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite352(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(352);
        if (linked == null) {
            try {
                linked = Linkage.keep(352, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(352, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite353(Object p0, Object p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(353);
        if (linked == null) {
            try {
                linked = Linkage.keep(353, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", twoObjectVoidType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(353, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static AENetworkProxy proxyCallSite354(Object p0, long p1, long p2) {
        Linkage linked = Linkage.cells.get(354);
        if (linked == null) {
            try {
                linked = Linkage.keep(354, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectProxyType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(354, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Sites 355 to 358 take a primitive int second argument. Boxing it or widening it to long
     * would break the exact type match.
     */
    private static void voidCallSite355(Object p0, int p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(355);
        if (linked == null) {
            try {
                linked = Linkage.keep(355, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(355, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite356(Object p0, int p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(356);
        if (linked == null) {
            try {
                linked = Linkage.keep(356, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(356, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite357(Object p0, int p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(357);
        if (linked == null) {
            try {
                linked = Linkage.keep(357, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(357, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void voidCallSite358(Object p0, int p1, long p2, long p3) {
        Linkage linked = Linkage.cells.get(358);
        if (linked == null) {
            try {
                linked = Linkage.keep(358, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(358, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Holds the outcome of bootstrapping one call site: either the linked value or the error it failed with.
     */
    private static final class Linkage {
        /**
         * There is one slot per call-site number, indices 0 to 358. The highest number used is
         * 358, so a new site numbered 359 or above needs this length raised, or get and
         * compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(359);
        final Object value;
        final LinkageError error;

        /**
         * Exactly one of value and error is meant to be set. get() prefers error when both are
         * present.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first result stored in a cell wins; later ones are discarded.
        static Linkage keep(int cell, Object value, LinkageError error) {
            // If two threads bootstrap the same site at once, only the first Linkage stored is
            // kept. The loser's result is dropped, so a bootstrap may run more than once but only
            // one outcome is ever used.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // This reads the cell back rather than returning the new object, so every racing
            // thread uses the winning Linkage even if its own compareAndSet failed.
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // A stored link failure is rethrown on every later call to that site, without
                // running the bootstrap again. It is the same error instance each time.
                throw error;
            }
            return value;
        }

        /**
         * This returns the CallSite itself, not its target. Callers call getTarget() on every
         * invocation, so a target changed later on a mutable CallSite is picked up.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // A bootstrap that returns something other than a CallSite is rejected here,
                    // before anything is cached as a value.
                    throw new ClassCastException();
                }
                // The callers pass (lookup, name, type), so arguments[2] is the MethodType the
                // caller will use with invokeExact. Checking it here makes a mismatched target
                // fail once, at link time, and that failure is cached instead of surfacing on
                // every call.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased and never checked, so any Throwable, checked ones included,
            // leaves unchanged. This lets callers rethrow what invokeExact throws without
            // declaring it.
            throw (T) thrown;
        }
    }
}
