package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * A tile entity that is also an inventory, a GeckoLib animatable and an AE2 network host. The
 * private static helpers below each run one dynamically linked call. Every helper uses its own
 * cell index from 40 to 70.
 */
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable,
                                                     IActionHost, IGridProxyable
{
    // Each helper links its call site on first use and caches it (or the linkage error) by index.
    private static boolean invokeBooleanObjectLongLong(Object p0, long p1, long p2) {
        // Index 40 belongs to this helper alone. If another helper used the same index, this one
        // would get a site linked for a different type, and invokeExact would reject it.
        CallSiteLinkage SITE_CELL_40 = CallSiteLinkage.cells.get(40);
        // A null cell means linking has not been tried yet. The check is not synchronized, so two
        // threads on their first call may both link. Each then continues with whatever keep
        // returned to it.
        if (SITE_CELL_40 == null) {
            try {
                // MethodHandles.lookup() is evaluated inside this class, so the site is linked
                // with IxneRenW's access rights. The MethodType passed here must agree exactly
                // with the arguments and the cast used at invocation below.
                SITE_CELL_40 = CallSiteLinkage.keep(40, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureBooleanObjectLongLong()), null);
            } catch (LinkageError error) {
                // Only a LinkageError is stored in the cell. Any other exception thrown while
                // linking skips keep, so the next call tries to link again.
                SITE_CELL_40 = CallSiteLinkage.keep(40, null, error);
            }
        }

        try {
            // invokeExact needs the exact static types: Object, long, long, returning boolean.
            // Boxing an argument to Long or removing the (boolean) cast changes the call type and
            // throws WrongMethodTypeException.
            return (boolean) ((CallSite) SITE_CELL_40.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            // invokeExact declares Throwable, so this catch is required. The result of pass is
            // thrown, so the compiler knows the method never falls through without returning a
            // value.
            throw CallSiteLinkage.pass(e);
        }
    }

    private static String invokeStringObjectLongLong(Object p0, long p1, long p2) {
        // This has the same name and type as index 43, but it uses its own cell. The two sites are
        // linked and cached separately.
        CallSiteLinkage SITE_CELL_41 = CallSiteLinkage.cells.get(41);
        if (SITE_CELL_41 == null) {
            try {
                SITE_CELL_41 = CallSiteLinkage.keep(41, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureStringObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_41 = CallSiteLinkage.keep(41, null, error);
            }
        }

        try {
            // The (String) cast must match the String return type from
            // signatureStringObjectLongLong. A different cast breaks the exact match.
            return (String) ((CallSite) SITE_CELL_41.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static boolean invokeBooleanObjectObjectLongLong(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage SITE_CELL_42 = CallSiteLinkage.cells.get(42);
        if (SITE_CELL_42 == null) {
            try {
                // The type here is two Object arguments followed by two longs. The invocation
                // below must pass exactly four arguments in that order.
                SITE_CELL_42 = CallSiteLinkage.keep(42, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00f9", signatureBooleanObjectObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_42 = CallSiteLinkage.keep(42, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) SITE_CELL_42.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static String invokeStringObjectLongLongSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_43 = CallSiteLinkage.cells.get(43);
        if (SITE_CELL_43 == null) {
            try {
                // This reuses the name and type of index 41 with a separate cell. Removing either
                // helper does not affect the other's cached site.
                SITE_CELL_43 = CallSiteLinkage.keep(43, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureStringObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_43 = CallSiteLinkage.keep(43, null, error);
            }
        }

        try {
            return (String) ((CallSite) SITE_CELL_43.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static int invokeIntObjectLongLong(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_44 = CallSiteLinkage.cells.get(44);
        if (SITE_CELL_44 == null) {
            try {
                // This links an int-returning site under the same name used for the
                // String-returning sites at 41 and 43.
                SITE_CELL_44 = CallSiteLinkage.keep(44, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureIntObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_44 = CallSiteLinkage.keep(44, null, error);
            }
        }

        try {
            // The cast is to primitive int, matching signatureIntObjectLongLong. Casting to
            // Integer would not match.
            return (int) ((CallSite) SITE_CELL_44.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static int invokeIntObjectLongLongSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_45 = CallSiteLinkage.cells.get(45);
        if (SITE_CELL_45 == null) {
            try {
                // This is the same name and type as index 44, cached separately.
                SITE_CELL_45 = CallSiteLinkage.keep(45, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureIntObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_45 = CallSiteLinkage.keep(45, null, error);
            }
        }

        try {
            return (int) ((CallSite) SITE_CELL_45.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AnimationController invokeAnimationControllerObjectObjectLongLong(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage SITE_CELL_46 = CallSiteLinkage.cells.get(46);
        if (SITE_CELL_46 == null) {
            try {
                SITE_CELL_46 = CallSiteLinkage.keep(46, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationControllerObjectObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_46 = CallSiteLinkage.keep(46, null, error);
            }
        }

        try {
            // There are four arguments here, two Objects and then two longs. This matches
            // signatureAnimationControllerObjectObjectLongLong.
            return (AnimationController) ((CallSite) SITE_CELL_46.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    /**
     * The Class[] order is the argument order at invocation. Long.TYPE is primitive long;
     * Long.class would not match the long parameters.
     */
    private static MethodType signatureAnimationControllerObjectObjectLongLong() {
        return MethodType.methodType(AnimationController.class, new Class[]{ Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static boolean invokeBooleanLongLong(long p0, long p1) {
        CallSiteLinkage SITE_CELL_47 = CallSiteLinkage.cells.get(47);
        if (SITE_CELL_47 == null) {
            try {
                // This site takes no object argument, only the two longs.
                SITE_CELL_47 = CallSiteLinkage.keep(47, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00ba", signatureBooleanLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_47 = CallSiteLinkage.keep(47, null, error);
            }
        }

        try {
            // There are exactly two arguments here; adding a receiver would change the call type.
            return (boolean) ((CallSite) SITE_CELL_47.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AnimationController invokeAnimationControllerObjectLongLong(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_48 = CallSiteLinkage.cells.get(48);
        if (SITE_CELL_48 == null) {
            try {
                SITE_CELL_48 = CallSiteLinkage.keep(48, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationControllerObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_48 = CallSiteLinkage.keep(48, null, error);
            }
        }

        try {
            return (AnimationController) ((CallSite) SITE_CELL_48.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationControllerObjectLongLong() {
        // This type is shared by the sites at indices 48, 52 and 53.
        return MethodType.methodType(AnimationController.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationState invokeAnimationStateObjectLongLong(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_49 = CallSiteLinkage.cells.get(49);
        if (SITE_CELL_49 == null) {
            try {
                SITE_CELL_49 = CallSiteLinkage.keep(49, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationStateObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_49 = CallSiteLinkage.keep(49, null, error);
            }
        }

        try {
            return (AnimationState) ((CallSite) SITE_CELL_49.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationStateObjectLongLong() {
        // This returns AnimationState for one Object followed by two longs.
        return MethodType.methodType(AnimationState.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationState invokeAnimationStateLongLong(long p0, long p1) {
        CallSiteLinkage SITE_CELL_50 = CallSiteLinkage.cells.get(50);
        if (SITE_CELL_50 == null) {
            try {
                SITE_CELL_50 = CallSiteLinkage.keep(50, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00ba", signatureAnimationStateLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_50 = CallSiteLinkage.keep(50, null, error);
            }
        }

        try {
            return (AnimationState) ((CallSite) SITE_CELL_50.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationStateLongLong() {
        // This is the same as above but with no Object parameter.
        return MethodType.methodType(AnimationState.class, new Class[]{ Long.TYPE, Long.TYPE });
    }

    private static void invokeVoidObjectLongLong(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_51 = CallSiteLinkage.cells.get(51);
        if (SITE_CELL_51 == null) {
            try {
                SITE_CELL_51 = CallSiteLinkage.keep(51, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureVoidObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_51 = CallSiteLinkage.keep(51, null, error);
            }
        }

        // The call is a plain statement, so its return type is void. The linked target must
        // therefore return void or the exact match fails.
        try {
            ((CallSite) SITE_CELL_51.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AnimationController invokeAnimationControllerObjectLongLongSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_52 = CallSiteLinkage.cells.get(52);
        if (SITE_CELL_52 == null) {
            try {
                // This is the same name and type as index 48, cached separately.
                SITE_CELL_52 = CallSiteLinkage.keep(52, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationControllerObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_52 = CallSiteLinkage.keep(52, null, error);
            }
        }

        try {
            return (AnimationController) ((CallSite) SITE_CELL_52.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AnimationController invokeAnimationControllerObjectLongLongThird(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_53 = CallSiteLinkage.cells.get(53);
        if (SITE_CELL_53 == null) {
            try {
                // This is a third independent cell with the type used at 48 and 52.
                SITE_CELL_53 = CallSiteLinkage.keep(53, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationControllerObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_53 = CallSiteLinkage.keep(53, null, error);
            }
        }

        try {
            return (AnimationController) ((CallSite) SITE_CELL_53.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static void invokeVoidObjectObjectLongLong(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage SITE_CELL_54 = CallSiteLinkage.cells.get(54);
        if (SITE_CELL_54 == null) {
            try {
                // A void site with two Object arguments followed by two longs.
                SITE_CELL_54 = CallSiteLinkage.keep(54, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureVoidObjectObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_54 = CallSiteLinkage.keep(54, null, error);
            }
        }

        try {
            ((CallSite) SITE_CELL_54.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AnimationBuilder invokeAnimationBuilder(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage SITE_CELL_55 = CallSiteLinkage.cells.get(55);
        if (SITE_CELL_55 == null) {
            try {
                // There are five arguments: three Objects and then two longs.
                SITE_CELL_55 = CallSiteLinkage.keep(55, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationBuilder()), null);
            } catch (LinkageError error) {
                SITE_CELL_55 = CallSiteLinkage.keep(55, null, error);
            }
        }

        try {
            // The argument count and order must follow signatureAnimationBuilder exactly.
            return (AnimationBuilder) ((CallSite) SITE_CELL_55.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationBuilder() {
        // Three Object.class entries come before the two longs.
        return MethodType.methodType(AnimationBuilder.class, new Class[]{ Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static Boolean invokeBooleanWrapper(boolean p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_56 = CallSiteLinkage.cells.get(56);
        if (SITE_CELL_56 == null) {
            try {
                // This site returns a boxed Boolean while taking a primitive boolean first.
                SITE_CELL_56 = CallSiteLinkage.keep(56, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00f9", signatureBooleanWrapper()), null);
            } catch (LinkageError error) {
                SITE_CELL_56 = CallSiteLinkage.keep(56, null, error);
            }
        }

        try {
            // The cast is to Boolean, not boolean, because the site's return type is the wrapper
            // class.
            return (Boolean) ((CallSite) SITE_CELL_56.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureBooleanWrapper() {
        // The return type is Boolean.class (boxed), while the first parameter is Boolean.TYPE
        // (primitive). Swapping either one changes the type.
        return MethodType.methodType(Boolean.class, new Class[]{ Boolean.TYPE, Long.TYPE, Long.TYPE });
    }

    private static PlayState invokePlayState(long p0, long p1) {
        CallSiteLinkage SITE_CELL_57 = CallSiteLinkage.cells.get(57);
        if (SITE_CELL_57 == null) {
            try {
                // This site has two long parameters only and returns PlayState.
                SITE_CELL_57 = CallSiteLinkage.keep(57, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00ba", signaturePlayStateLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_57 = CallSiteLinkage.keep(57, null, error);
            }
        }

        try {
            return (PlayState) ((CallSite) SITE_CELL_57.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signaturePlayStateLongLong() {
        // No Object parameter appears here, matching invokePlayState's two long arguments.
        return MethodType.methodType(PlayState.class, new Class[]{ Long.TYPE, Long.TYPE });
    }

    private static AnimationFactory invokeAnimationFactory(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_58 = CallSiteLinkage.cells.get(58);
        if (SITE_CELL_58 == null) {
            try {
                SITE_CELL_58 = CallSiteLinkage.keep(58, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureAnimationFactory()), null);
            } catch (LinkageError error) {
                SITE_CELL_58 = CallSiteLinkage.keep(58, null, error);
            }
        }

        try {
            // This returns AnimationFactory for one Object followed by two longs.
            return (AnimationFactory) ((CallSite) SITE_CELL_58.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationFactory() {
        return MethodType.methodType(AnimationFactory.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static void invokeVoidObjectIntLongLong(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage SITE_CELL_59 = CallSiteLinkage.cells.get(59);
        if (SITE_CELL_59 == null) {
            try {
                // An int follows the object here. The signature must carry Integer.TYPE in that
                // position for invokeExact to accept the int.
                SITE_CELL_59 = CallSiteLinkage.keep(59, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00c9", signatureVoidObjectIntLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_59 = CallSiteLinkage.keep(59, null, error);
            }
        }

        try {
            ((CallSite) SITE_CELL_59.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static boolean invokeBooleanLongLongSecond(long p0, long p1) {
        CallSiteLinkage SITE_CELL_60 = CallSiteLinkage.cells.get(60);
        if (SITE_CELL_60 == null) {
            try {
                // This is the same name and type as index 47, cached separately.
                SITE_CELL_60 = CallSiteLinkage.keep(60, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00ba", signatureBooleanLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_60 = CallSiteLinkage.keep(60, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) SITE_CELL_60.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static boolean invokeBooleanObjectLongLongSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_61 = CallSiteLinkage.cells.get(61);
        if (SITE_CELL_61 == null) {
            try {
                // This is the same name and type as index 40, cached separately.
                SITE_CELL_61 = CallSiteLinkage.keep(61, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureBooleanObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_61 = CallSiteLinkage.keep(61, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) SITE_CELL_61.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AENetworkProxy invokeNetworkProxy(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_62 = CallSiteLinkage.cells.get(62);
        if (SITE_CELL_62 == null) {
            try {
                SITE_CELL_62 = CallSiteLinkage.keep(62, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureNetworkProxyObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_62 = CallSiteLinkage.keep(62, null, error);
            }
        }

        try {
            // The result is cast to AENetworkProxy, which must equal the return type from
            // signatureNetworkProxyObjectLongLong.
            return (AENetworkProxy) ((CallSite) SITE_CELL_62.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static boolean invokeBooleanObjectLongLongThird(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_63 = CallSiteLinkage.cells.get(63);
        if (SITE_CELL_63 == null) {
            try {
                // This is a third independent cell with the name and type used at 40 and 61.
                SITE_CELL_63 = CallSiteLinkage.keep(63, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureBooleanObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_63 = CallSiteLinkage.keep(63, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) SITE_CELL_63.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static void invokeVoidObjectLongLongSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_64 = CallSiteLinkage.cells.get(64);
        if (SITE_CELL_64 == null) {
            try {
                // This is the same name and type as index 51, cached separately.
                SITE_CELL_64 = CallSiteLinkage.keep(64, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureVoidObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_64 = CallSiteLinkage.keep(64, null, error);
            }
        }

        try {
            ((CallSite) SITE_CELL_64.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static AENetworkProxy invokeNetworkProxySecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_65 = CallSiteLinkage.cells.get(65);
        if (SITE_CELL_65 == null) {
            try {
                // This is the same name and type as index 62, cached separately.
                SITE_CELL_65 = CallSiteLinkage.keep(65, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureNetworkProxyObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_65 = CallSiteLinkage.keep(65, null, error);
            }
        }

        try {
            return (AENetworkProxy) ((CallSite) SITE_CELL_65.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static boolean invokeBooleanObjectLongLongFourth(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_66 = CallSiteLinkage.cells.get(66);
        if (SITE_CELL_66 == null) {
            try {
                // This uses the boolean type from 40, 61 and 63 but a different name. It is
                // therefore a distinct site.
                SITE_CELL_66 = CallSiteLinkage.keep(66, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureBooleanObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_66 = CallSiteLinkage.keep(66, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) SITE_CELL_66.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static World invokeWorld(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_67 = CallSiteLinkage.cells.get(67);
        if (SITE_CELL_67 == null) {
            try {
                // This returns World for one Object followed by two longs.
                SITE_CELL_67 = CallSiteLinkage.keep(67, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureWorldObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_67 = CallSiteLinkage.keep(67, null, error);
            }
        }

        try {
            return (World) ((CallSite) SITE_CELL_67.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureWorldObjectLongLong() {
        // This type is shared by the sites at 67 and 69.
        return MethodType.methodType(World.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static TileEntity invokeTileEntity(Object p0, int p1, int p2, int p3, long p4, long p5) {
        CallSiteLinkage SITE_CELL_68 = CallSiteLinkage.cells.get(68);
        if (SITE_CELL_68 == null) {
            try {
                // This site takes an Object, then three ints, then two longs.
                SITE_CELL_68 = CallSiteLinkage.keep(68, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureTileEntity()), null);
            } catch (LinkageError error) {
                SITE_CELL_68 = CallSiteLinkage.keep(68, null, error);
            }
        }

        try {
            // There are six arguments here. The three ints must stay primitive int to match
            // Integer.TYPE.
            return (TileEntity) ((CallSite) SITE_CELL_68.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureTileEntity() {
        // Integer.TYPE appears three times, for the three int arguments, before the two Long.TYPE
        // entries.
        return MethodType.methodType(TileEntity.class, new Class[]{ Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE });
    }

    private static World invokeWorldSecond(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_69 = CallSiteLinkage.cells.get(69);
        if (SITE_CELL_69 == null) {
            try {
                // This is the same name and type as index 67, cached separately.
                SITE_CELL_69 = CallSiteLinkage.keep(69, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureWorldObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_69 = CallSiteLinkage.keep(69, null, error);
            }
        }

        try {
            return (World) ((CallSite) SITE_CELL_69.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static int invokeIntObjectLongLongThird(Object p0, long p1, long p2) {
        CallSiteLinkage SITE_CELL_70 = CallSiteLinkage.cells.get(70);
        if (SITE_CELL_70 == null) {
            try {
                // This is the same name and type as 44 and 45, in a fourth separate cell.
                SITE_CELL_70 = CallSiteLinkage.keep(70, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureIntObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_70 = CallSiteLinkage.keep(70, null, error);
            }
        }

        try {
            return (int) ((CallSite) SITE_CELL_70.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
}
