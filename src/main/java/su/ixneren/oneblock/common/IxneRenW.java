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
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Every helper below is static, so the cells and every linked site are shared by all IxneRenW
 * instances in the JVM rather than held per block. A helper never reads instance fields; anything
 * object-specific reaches a target only as an argument the caller passes in.
 */
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable,
                                                     IActionHost, IGridProxyable
{
    // Each helper links its call site on first use and caches it (or the linkage error) by index.
    private static boolean invokeBooleanObjectLongLong(Object p0, long p1, long p2) {
        // Cell 40 is read before any linking work. Once something is stored there, this helper
        // never again builds the bootstrap handle, the lookup or the MethodType, so a repeated
        // call costs one array read plus the invocation.
        CallSiteLinkage SITE_CELL_40 = CallSiteLinkage.cells.get(40);
        // A null cell is the only thing that triggers linking. Two threads can both see null here
        // and both link; the helper then carries on with whatever keep hands back, not necessarily
        // with the site it built itself.
        if (SITE_CELL_40 == null) {
            try {
                // MethodHandles.lookup() is evaluated inside this class, so the site is linked
                // with IxneRenW's access rights. The MethodType passed here must agree exactly
                // with the arguments and the cast used at invocation below.
                SITE_CELL_40 = CallSiteLinkage.keep(40, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureBooleanObjectLongLong()), null);
            } catch (LinkageError error) {
                // A LinkageError raised while linking, BootstrapMethodError included, goes to keep
                // with a null site instead of escaping, and execution falls through to the
                // invocation block. Any other Error from site is not caught here, so it leaves the
                // helper before anything has been stored for cell 40.
                SITE_CELL_40 = CallSiteLinkage.keep(40, null, error);
            }
        }

        try {
            // invokeExact is signature-polymorphic: the static types Object, long and long plus
            // the (boolean) cast make up the call type (Object,long,long)boolean, and the target's
            // type has to equal it exactly. Dropping the cast or passing an int variable where a
            // long is declared would throw WrongMethodTypeException at this call. get() sits
            // inside the try, so anything it throws also reaches the catch below.
            return (boolean) ((CallSite) SITE_CELL_40.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            // pass is declared to return a RuntimeException so that the statement can be written
            // as a throw. That satisfies the compiler that no path ends without returning a
            // boolean, and the helper declares no checked exceptions even though it catches
            // Throwable.
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureBooleanObjectLongLong() {
        // Builds (Object,long,long)boolean. Boolean.TYPE is the primitive boolean class, not
        // java.lang.Boolean. Cells 40, 61, 63 and 66 link with this type, so each of their
        // invokeExact calls must keep the (boolean) cast and the Object, long, long argument
        // order.
        return MethodType.methodType(Boolean.TYPE, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static String invokeStringObjectLongLong(Object p0, long p1, long p2) {
        // Cell 41 is kept apart from cell 43, although invokeStringObjectLongLongSecond links with
        // the same name argument and the same MethodType. Each cell gets its own bootstrap call
        // and its own stored entry, so the two sites are linked and read independently.
        CallSiteLinkage SITE_CELL_41 = CallSiteLinkage.cells.get(41);
        if (SITE_CELL_41 == null) {
            try {
                SITE_CELL_41 = CallSiteLinkage.keep(41, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureStringObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_41 = CallSiteLinkage.keep(41, null, error);
            }
        }

        try {
            // The (String) cast gives the call a String return type, which matches
            // signatureStringObjectLongLong. A cast to Object or CharSequence would change the
            // call type, and invokeExact would throw instead of returning.
            return (String) ((CallSite) SITE_CELL_41.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureStringObjectLongLong() {
        // (Object,long,long)String. It is used by cells 41 and 43 in this group; later groups
        // build an equal type under other names.
        return MethodType.methodType(String.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static boolean invokeBooleanObjectObjectLongLong(Object p0, Object p1, long p2, long p3) {
        // Cell 42 is the only boolean site in this first group that takes two Object parameters
        // ahead of the two longs.
        CallSiteLinkage SITE_CELL_42 = CallSiteLinkage.cells.get(42);
        if (SITE_CELL_42 == null) {
            try {
                SITE_CELL_42 = CallSiteLinkage.keep(42, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00f9", signatureBooleanObjectObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_42 = CallSiteLinkage.keep(42, null, error);
            }
        }

        try {
            // The four arguments go in the order Object, Object, long, long. Swapping p0 and p1
            // would still compile and still match the type, because both are Object, so only the
            // callers keep the two objects in the right order.
            return (boolean) ((CallSite) SITE_CELL_42.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureBooleanObjectObjectLongLong() {
        // (Object,Object,long,long)boolean. Only cell 42 uses it in this group.
        return MethodType.methodType(Boolean.TYPE, new Class[]{ Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static String invokeStringObjectLongLongSecond(Object p0, long p1, long p2) {
        // Cell 43 has the same type and name argument as cell 41 but its own index. If both
        // helpers were given the same index, they would read one shared cell and whichever entry
        // was stored first.
        CallSiteLinkage SITE_CELL_43 = CallSiteLinkage.cells.get(43);
        if (SITE_CELL_43 == null) {
            try {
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
        // Cell 44 returns a primitive int. The (int) cast below fixes the call's return type to
        // int, which matches signatureIntObjectLongLong; an Integer cast would be a different,
        // non-matching type.
        CallSiteLinkage SITE_CELL_44 = CallSiteLinkage.cells.get(44);
        if (SITE_CELL_44 == null) {
            try {
                SITE_CELL_44 = CallSiteLinkage.keep(44, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureIntObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_44 = CallSiteLinkage.keep(44, null, error);
            }
        }

        try {
            return (int) ((CallSite) SITE_CELL_44.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureIntObjectLongLong() {
        // (Object,long,long)int, where Integer.TYPE is the primitive int. Cells 44, 45 and 70 use
        // it.
        return MethodType.methodType(Integer.TYPE, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static int invokeIntObjectLongLongSecond(Object p0, long p1, long p2) {
        // Cell 45 repeats cell 44's name argument and type but is linked and read through its own
        // index, independently of cell 44.
        CallSiteLinkage SITE_CELL_45 = CallSiteLinkage.cells.get(45);
        if (SITE_CELL_45 == null) {
            try {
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
        // Cell 46 returns a GeckoLib AnimationController from two Objects and two longs. The cast
        // below sets the call's return type rather than testing the returned value, and a null
        // result passes straight through to the caller.
        CallSiteLinkage SITE_CELL_46 = CallSiteLinkage.cells.get(46);
        if (SITE_CELL_46 == null) {
            try {
                SITE_CELL_46 = CallSiteLinkage.keep(46, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationControllerObjectObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_46 = CallSiteLinkage.keep(46, null, error);
            }
        }

        try {
            return (AnimationController) ((CallSite) SITE_CELL_46.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationControllerObjectObjectLongLong() {
        // (Object,Object,long,long)AnimationController. Only cell 46 uses it; cells 48, 52 and 53
        // take a single Object instead.
        return MethodType.methodType(AnimationController.class, new Class[]{ Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static boolean invokeBooleanLongLong(long p0, long p1) {
        // Cell 47 takes no Object at all. The site type is (long,long)boolean, so only the two
        // long values reach the target.
        CallSiteLinkage SITE_CELL_47 = CallSiteLinkage.cells.get(47);
        if (SITE_CELL_47 == null) {
            try {
                SITE_CELL_47 = CallSiteLinkage.keep(47, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00ba", signatureBooleanLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_47 = CallSiteLinkage.keep(47, null, error);
            }
        }

        try {
            // With two long arguments and the (boolean) cast, the call type is (long,long)boolean.
            // Passing the values through int variables would change that type and the call would
            // fail.
            return (boolean) ((CallSite) SITE_CELL_47.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureBooleanLongLong() {
        // (long,long)boolean. Cells 47 and 60 use it.
        return MethodType.methodType(Boolean.TYPE, new Class[]{ Long.TYPE, Long.TYPE });
    }

    private static AnimationController invokeAnimationControllerObjectLongLong(Object p0, long p1, long p2) {
        // Cell 48 is the first of three cells (48, 52 and 53) that link the same
        // (Object,long,long)AnimationController type, each under its own index.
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
        // (Object,long,long)AnimationController. Cells 48, 52 and 53 share it.
        return MethodType.methodType(AnimationController.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationState invokeAnimationStateObjectLongLong(Object p0, long p1, long p2) {
        // Cell 49 returns a GeckoLib AnimationState from one Object plus the two longs.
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
        // (Object,long,long)AnimationState. Cell 50 uses the object-less (long,long) form instead.
        return MethodType.methodType(AnimationState.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationState invokeAnimationStateLongLong(long p0, long p1) {
        // Cell 50 builds an AnimationState from the two longs alone, with no receiver or other
        // Object argument.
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
        // (long,long)AnimationState. Only cell 50 uses it.
        return MethodType.methodType(AnimationState.class, new Class[]{ Long.TYPE, Long.TYPE });
    }

    private static void invokeVoidObjectLongLong(Object p0, long p1, long p2) {
        // Cell 51 links a void site. Because there is no value to return, the invocation below is
        // a bare statement.
        CallSiteLinkage SITE_CELL_51 = CallSiteLinkage.cells.get(51);
        if (SITE_CELL_51 == null) {
            try {
                SITE_CELL_51 = CallSiteLinkage.keep(51, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureVoidObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_51 = CallSiteLinkage.keep(51, null, error);
            }
        }

        // A void site is invoked without a cast, which makes the call's return type void. Adding
        // any cast here would change that type so it no longer equals signatureVoidObjectLongLong.
        try {
            ((CallSite) SITE_CELL_51.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureVoidObjectLongLong() {
        // (Object,long,long)void, built with Void.TYPE for the return. Cells 51 and 64 use it.
        return MethodType.methodType(Void.TYPE, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationController invokeAnimationControllerObjectLongLongSecond(Object p0, long p1, long p2) {
        // Cell 52 is the second helper on the shared AnimationController type. It returns whatever
        // the target returns, null included, because nothing here checks the value.
        CallSiteLinkage SITE_CELL_52 = CallSiteLinkage.cells.get(52);
        if (SITE_CELL_52 == null) {
            try {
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
        // Cell 53 is the third helper on the (Object,long,long)AnimationController type, linked
        // independently of cells 48 and 52.
        CallSiteLinkage SITE_CELL_53 = CallSiteLinkage.cells.get(53);
        if (SITE_CELL_53 == null) {
            try {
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
        // Cell 54 is a void site that takes two Object parameters before the longs.
        CallSiteLinkage SITE_CELL_54 = CallSiteLinkage.cells.get(54);
        if (SITE_CELL_54 == null) {
            try {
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

    private static MethodType signatureVoidObjectObjectLongLong() {
        // (Object,Object,long,long)void. Only cell 54 uses it in this group.
        return MethodType.methodType(Void.TYPE, new Class[]{ Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static AnimationBuilder invokeAnimationBuilder(Object p0, Object p1, Object p2, long p3, long p4) {
        // Cell 55 takes three Object arguments ahead of the longs and returns a GeckoLib
        // AnimationBuilder.
        CallSiteLinkage SITE_CELL_55 = CallSiteLinkage.cells.get(55);
        if (SITE_CELL_55 == null) {
            try {
                SITE_CELL_55 = CallSiteLinkage.keep(55, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureAnimationBuilder()), null);
            } catch (LinkageError error) {
                SITE_CELL_55 = CallSiteLinkage.keep(55, null, error);
            }
        }

        try {
            return (AnimationBuilder) ((CallSite) SITE_CELL_55.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationBuilder() {
        // (Object,Object,Object,long,long)AnimationBuilder. The three Object slots carry no
        // narrower type, so the target receives them as Object whatever the callers pass.
        return MethodType.methodType(AnimationBuilder.class, new Class[]{ Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static Boolean invokeBooleanWrapper(boolean p0, long p1, long p2) {
        // Cell 56 is the only helper in this group that takes a primitive boolean first and
        // returns the boxed Boolean.
        CallSiteLinkage SITE_CELL_56 = CallSiteLinkage.cells.get(56);
        if (SITE_CELL_56 == null) {
            try {
                SITE_CELL_56 = CallSiteLinkage.keep(56, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00f9", signatureBooleanWrapper()), null);
            } catch (LinkageError error) {
                SITE_CELL_56 = CallSiteLinkage.keep(56, null, error);
            }
        }

        try {
            // The (Boolean) cast makes the return type java.lang.Boolean rather than boolean. That
            // matches signatureBooleanWrapper, and the caller gets a reference that can be null.
            return (Boolean) ((CallSite) SITE_CELL_56.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureBooleanWrapper() {
        // The result uses Boolean.class while the first parameter uses Boolean.TYPE, giving
        // (boolean,long,long)Boolean. Swapping either one would break exact matching for cell 56.
        return MethodType.methodType(Boolean.class, new Class[]{ Boolean.TYPE, Long.TYPE, Long.TYPE });
    }

    private static PlayState invokePlayState(long p0, long p1) {
        // Cell 57 returns a GeckoLib PlayState from the two longs alone.
        CallSiteLinkage SITE_CELL_57 = CallSiteLinkage.cells.get(57);
        if (SITE_CELL_57 == null) {
            try {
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
        // (long,long)PlayState. Only cell 57 uses it.
        return MethodType.methodType(PlayState.class, new Class[]{ Long.TYPE, Long.TYPE });
    }

    private static AnimationFactory invokeAnimationFactory(Object p0, long p1, long p2) {
        // Cell 58 returns a GeckoLib AnimationFactory from one Object and the two longs.
        CallSiteLinkage SITE_CELL_58 = CallSiteLinkage.cells.get(58);
        if (SITE_CELL_58 == null) {
            try {
                SITE_CELL_58 = CallSiteLinkage.keep(58, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00fe", signatureAnimationFactory()), null);
            } catch (LinkageError error) {
                SITE_CELL_58 = CallSiteLinkage.keep(58, null, error);
            }
        }

        try {
            return (AnimationFactory) ((CallSite) SITE_CELL_58.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureAnimationFactory() {
        // (Object,long,long)AnimationFactory. Only cell 58 uses it.
        return MethodType.methodType(AnimationFactory.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static void invokeVoidObjectIntLongLong(Object p0, int p1, long p2, long p3) {
        // Cell 59 is a void site whose second parameter is a primitive int.
        CallSiteLinkage SITE_CELL_59 = CallSiteLinkage.cells.get(59);
        if (SITE_CELL_59 == null) {
            try {
                SITE_CELL_59 = CallSiteLinkage.keep(59, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00c9", signatureVoidObjectIntLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_59 = CallSiteLinkage.keep(59, null, error);
            }
        }

        // p1 is declared int, so the call type is (Object,int,long,long)void. Passing a long in
        // that position would not match signatureVoidObjectIntLongLong.
        try {
            ((CallSite) SITE_CELL_59.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureVoidObjectIntLongLong() {
        // (Object,int,long,long)void, with Integer.TYPE as the primitive int. Only cell 59 uses it
        // here; later groups build the same type under other names.
        return MethodType.methodType(Void.TYPE, new Class[]{ Object.class, Integer.TYPE, Long.TYPE, Long.TYPE });
    }

    private static boolean invokeBooleanLongLongSecond(long p0, long p1) {
        // Cell 60 is the second user of (long,long)boolean after cell 47, with its own index.
        CallSiteLinkage SITE_CELL_60 = CallSiteLinkage.cells.get(60);
        if (SITE_CELL_60 == null) {
            try {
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
        // Cell 61 is the second user of (Object,long,long)boolean after cell 40, linked
        // separately.
        CallSiteLinkage SITE_CELL_61 = CallSiteLinkage.cells.get(61);
        if (SITE_CELL_61 == null) {
            try {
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
        // Cell 62 returns an appeng AENetworkProxy from one Object and the two longs.
        CallSiteLinkage SITE_CELL_62 = CallSiteLinkage.cells.get(62);
        if (SITE_CELL_62 == null) {
            try {
                SITE_CELL_62 = CallSiteLinkage.keep(62, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureNetworkProxyObjectLongLong()), null);
            } catch (LinkageError error) {
                SITE_CELL_62 = CallSiteLinkage.keep(62, null, error);
            }
        }

        try {
            return (AENetworkProxy) ((CallSite) SITE_CELL_62.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureNetworkProxyObjectLongLong() {
        // (Object,long,long)AENetworkProxy. Cells 62 and 65 use it.
        return MethodType.methodType(AENetworkProxy.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static boolean invokeBooleanObjectLongLongThird(Object p0, long p1, long p2) {
        // Cell 63 is the third helper on the (Object,long,long)boolean type.
        CallSiteLinkage SITE_CELL_63 = CallSiteLinkage.cells.get(63);
        if (SITE_CELL_63 == null) {
            try {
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
        // Cell 64 is the second void site on (Object,long,long)void, after cell 51.
        CallSiteLinkage SITE_CELL_64 = CallSiteLinkage.cells.get(64);
        if (SITE_CELL_64 == null) {
            try {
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
        // Cell 65 is the second AENetworkProxy site, after cell 62.
        CallSiteLinkage SITE_CELL_65 = CallSiteLinkage.cells.get(65);
        if (SITE_CELL_65 == null) {
            try {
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
        // Cell 66 is the fourth helper on (Object,long,long)boolean. Unlike cells 40, 61 and 63,
        // it links with a different name argument, so its bootstrap receives a different second
        // value for the same type.
        CallSiteLinkage SITE_CELL_66 = CallSiteLinkage.cells.get(66);
        if (SITE_CELL_66 == null) {
            try {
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
        // Cell 67 returns a World from one Object and the two longs.
        CallSiteLinkage SITE_CELL_67 = CallSiteLinkage.cells.get(67);
        if (SITE_CELL_67 == null) {
            try {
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
        // (Object,long,long)World. Cells 67 and 69 use it.
        return MethodType.methodType(World.class, new Class[]{ Object.class, Long.TYPE, Long.TYPE });
    }

    private static TileEntity invokeTileEntity(Object p0, int p1, int p2, int p3, long p4, long p5) {
        // Cell 68 takes three int arguments between the Object and the two longs, and returns a
        // TileEntity.
        CallSiteLinkage SITE_CELL_68 = CallSiteLinkage.cells.get(68);
        if (SITE_CELL_68 == null) {
            try {
                SITE_CELL_68 = CallSiteLinkage.keep(68, CallSiteLinkage.site(callSiteHandle(), MethodHandles.lookup(), "\u00b5", signatureTileEntity()), null);
            } catch (LinkageError error) {
                SITE_CELL_68 = CallSiteLinkage.keep(68, null, error);
            }
        }

        try {
            // There are six arguments: Object, int, int, int, long, long. The three ints share one
            // type and depend only on position, so the compiler cannot catch them being passed in
            // the wrong order.
            return (TileEntity) ((CallSite) SITE_CELL_68.get()).getTarget().invokeExact(p0, p1, p2, p3, p4, p5);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }

    private static MethodType signatureTileEntity() {
        // (Object,int,int,int,long,long)TileEntity. Only cell 68 uses it here; invoke313 later
        // builds an equal type for cell 314.
        return MethodType.methodType(TileEntity.class, new Class[]{ Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE });
    }

    private static World invokeWorldSecond(Object p0, long p1, long p2) {
        // Cell 69 is the second World site, after cell 67.
        CallSiteLinkage SITE_CELL_69 = CallSiteLinkage.cells.get(69);
        if (SITE_CELL_69 == null) {
            try {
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
        // Cell 70 is the third int site on (Object,long,long)int, after cells 44 and 45, and the
        // highest cell linked through callSiteHandle().
        CallSiteLinkage SITE_CELL_70 = CallSiteLinkage.cells.get(70);
        if (SITE_CELL_70 == null) {
            try {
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

	// Call-site helpers: each one links its CallSite on first use, caches it in a numbered
	// linkage cell, and then invokes the site's target.
	private static boolean invokeBooleanA(Object target, long v1, long v2) {
		// From cell 132 on, the bootstrap comes from bootstrapHandle() instead of
		// callSiteHandle(). The lookup, the name argument and the type are passed in the same
		// order as before.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(132);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					132,
					CallSiteLinkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"\u00b5",
						booleanObjectLongLongType()
					),
					null
				);
			} catch (LinkageError error) {
				// Only LinkageError is caught. An Error of another kind raised during bootstrap,
				// such as OutOfMemoryError, leaves this helper before keep runs, so nothing is
				// stored for cell 132 and the next call tries to link again.
				linkage = CallSiteLinkage.keep(132, null, error);
			}
		}

		try {
			// invokeExact resolves against the (Object,long,long)boolean type built by
			// booleanObjectLongLongType. This is the same shape as cell 40's but a different cell
			// and a different bootstrap source.
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType booleanObjectLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		// long.class and Long.TYPE are the same Class object, so this type is equal to the one
		// from signatureBooleanObjectLongLong even though it is built separately. Cells 132, 133,
		// 137 and 143 use it.
		return MethodType.methodType(boolean.class, parameterTypes);
	}

	private static boolean invokeBooleanB(Object target, long v1, long v2) {
		// Cell 133 is the second user of booleanObjectLongLongType, identical in shape and name
		// argument to cell 132.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(133);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					133,
					CallSiteLinkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"\u00b5",
						booleanObjectLongLongType()
					),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(133, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void invokeVoidA(Object target, long v1, long v2) {
		// Cell 134 is a void site on (Object,long,long).
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(134);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					134,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(134, null, error);
			}
		}

		// There is no cast, so the invocation is a statement whose return type is void, which
		// matches voidObjectLongLongType.
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType voidObjectLongLongType() {
		// (Object,long,long)void. Cells 134, 145 and 146 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(void.class, parameterTypes);
	}

	private static boolean invokeBooleanC(Object target, Object args, long v1, long v2) {
		// Cell 135 returns a boolean from two Objects and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(135);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					135,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(135, null, error);
			}
		}

		try {
			// The argument named args is passed as a single Object, not spread, so the target
			// receives it as one reference in the second position.
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, args, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType booleanObjectObjectLongLongType() {
		// (Object,Object,long,long)boolean. Cells 135 and 141 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(boolean.class, parameterTypes);
	}

	private static int invokeIntA(Object target, long v1, long v2) {
		// Cell 136 returns an int from one Object and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(136);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					136, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(136, null, error);
			}
		}

		try {
			// The (int) cast fixes a primitive int result. Changing the helper's return type
			// without changing both this cast and intObjectLongLongType would make the call fail
			// at run time, not at compile time.
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intObjectLongLongType() {
		// (Object,long,long)int. Cells 136, 148, 157 and 158 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(int.class, parameterTypes);
	}

	private static boolean invokeBooleanD(Object target, long v1, long v2) {
		// Cell 137 is the third user of booleanObjectLongLongType in this group.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(137);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					137,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(137, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Object invokeObjectA(Object target, int slot, Object stack, long v1, long v2) {
		// Cell 138 is the only site in this group with an Object result and the parameters Object,
		// int, Object, long, long.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(138);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					138,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectIntObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(138, null, error);
			}
		}

		try {
			// An (Object) cast leaves the call's return type as Object, which matches
			// objectObjectIntObjectLongLongType. Narrowing it, for example to ItemStack, would
			// change the call type and the call would throw WrongMethodTypeException.
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, stack, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType objectObjectIntObjectLongLongType() {
		// (Object,int,Object,long,long)Object. Only cell 138 uses it.
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, Object.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameterTypes);
	}

	private static ItemStack invokeItemStackA(Object target, Object entity, long v1, long v2) {
		// Cell 139 returns an ItemStack from two Objects and two longs. It uses a different name
		// argument from cell 152, which has the same type.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(139);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					139, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T", itemStackObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(139, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, entity, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType itemStackObjectObjectLongLongType() {
		// (Object,Object,long,long)ItemStack. Cells 139 and 152 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(ItemStack.class, parameterTypes);
	}

	private static Object invokeObjectB(Object target, int slot, long v1, long v2) {
		// Cell 140 returns an Object from (Object,int,long,long).
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(140);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					140, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(140, null, error);
			}
		}

		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType objectIntLongLongType() {
		// (Object,int,long,long)Object. Only cell 140 uses it.
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameterTypes);
	}

	private static boolean invokeBooleanE(Object target, Object stack, long v1, long v2) {
		// Cell 141 returns a boolean from two Objects and two longs. Its name argument differs
		// from cell 135's, even though the two share a type.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(141);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					141, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", booleanObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(141, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, stack, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Iterator invokeIterator(Object target, long v1, long v2) {
		// Cell 142 returns a raw Iterator. Callers get no element type, so anything taken from it
		// is an Object until cast.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(142);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					142, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(142, null, error);
			}
		}

		try {
			return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType iteratorObjectLongLongType() {
		// (Object,long,long)Iterator. Iterator.class is the raw type, which is the only form a
		// Class literal can take. Only cell 142 uses it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(Iterator.class, parameterTypes);
	}

	private static boolean invokeBooleanF(Object target, long v1, long v2) {
		// Cell 143 is the fourth user of booleanObjectLongLongType in this group.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(143);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					143,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(143, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Object invokeObjectC(Object target, long v1, long v2) {
		// Cell 144 returns an Object from one Object and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(144);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					144, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(144, null, error);
			}
		}

		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType objectObjectLongLongType() {
		// (Object,long,long)Object. Only cell 144 uses it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameterTypes);
	}

	private static void invokeVoidB(Object target, long v1, long v2) {
		// Cell 145 is a void site that shares voidObjectLongLongType with cells 134 and 146, and
		// shares its name argument with cell 146.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(145);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					145, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(145, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void invokeVoidC(Object target, long v1, long v2) {
		// Cell 146 matches cell 145 in both name argument and type, yet it is linked and stored
		// separately.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(146);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					146, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(146, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean invokeBooleanG(long v1, long v2) {
		// Cell 147 returns a boolean from the two longs alone.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(147);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(147, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(147, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType booleanLongLongType() {
		// (long,long)boolean. Cells 147 and 160 use it.
		Class<?>[] parameterTypes = new Class[]{long.class, long.class};
		return MethodType.methodType(boolean.class, parameterTypes);
	}

	private static int invokeIntB(Object target, long v1, long v2) {
		// Cell 148 is an int site with the same type and name argument as cell 136.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(148);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(148, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(148, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntC(Object target, int slot, long v1, long v2) {
		// Cell 149 returns an int and takes an int as its second parameter.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(149);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					149, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(149, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intObjectIntLongLongType() {
		// (Object,int,long,long)int. Cells 149 and 161 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, long.class, long.class};
		return MethodType.methodType(int.class, parameterTypes);
	}

	private static Random invokeRandom(Object target, long v1, long v2) {
		// Cell 150 returns a java.util.Random from one Object and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(150);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					150, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", randomObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(150, null, error);
			}
		}

		try {
			return (Random) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType randomObjectLongLongType() {
		// (Object,long,long)Random. Cells 150 and 162 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(Random.class, parameterTypes);
	}

	private static World invokeWorldA(Object target, long v1, long v2) {
		// Cell 151 returns a World from one Object and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(151);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					151, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(151, null, error);
			}
		}

		try {
			return (World) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType worldObjectLongLongType() {
		// (Object,long,long)World. Cells 151 and 163 use it. It equals the type from
		// signatureWorldObjectLongLong.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(World.class, parameterTypes);
	}

	private static ItemStack invokeItemStackB(Object target, Object entity, long v1, long v2) {
		// Cell 152 returns an ItemStack from two Objects. It has the same type as cell 139 but a
		// different name argument.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(152);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					152, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(152, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, entity, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static FurnaceRecipes invokeFurnaceRecipes(long v1, long v2) {
		// Cell 153 returns FurnaceRecipes from the two longs alone, with no Object argument.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(153);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(153, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", furnaceRecipesLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(153, null, error);
			}
		}

		try {
			return (FurnaceRecipes) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType furnaceRecipesLongLongType() {
		// (long,long)FurnaceRecipes. Only cell 153 uses it.
		Class<?>[] parameterTypes = new Class[]{long.class, long.class};
		return MethodType.methodType(FurnaceRecipes.class, parameterTypes);
	}

	private static ItemStack invokeItemStackC(Object target, long v1, long v2) {
		// Cell 154 returns an ItemStack from one Object and two longs.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(154);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					154, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(154, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType itemStackObjectLongLongType() {
		// (Object,long,long)ItemStack. Cells 154 and 159 use it.
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(ItemStack.class, parameterTypes);
	}

	private static void invokeVoidD(Object target, int slot, long v1, long v2) {
		// Cell 155 is a void site with an int second parameter.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(155);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					155, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(155, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType voidObjectIntLongLongType() {
		// (Object,int,long,long)void. Only cell 155 uses it in this group.
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameterTypes);
	}

	private static int invokeIntD(Object target, int slot, int amount, long v1, long v2) {
		// Cell 156 is the only site in this group that takes two int arguments after the Object.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(156);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					156, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T", intObjectIntIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(156, null, error);
			}
		}

		try {
			// There are five arguments: Object, int, int, long, long. slot and amount are both
			// int, so exchanging them compiles and links but hands the target swapped values.
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, amount, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intObjectIntIntLongLongType() {
		// (Object,int,int,long,long)int. Only cell 156 uses it.
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, int.class, long.class, long.class};
		return MethodType.methodType(int.class, parameterTypes);
	}

	private static int invokeIntE(Object target, long v1, long v2) {
		// Cell 157 is an int site with the same type as cell 136 but a different name argument.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(157);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					157, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(157, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntF(Object target, long v1, long v2) {
		// Cell 158 is an int site with cell 136's name argument and type.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(158);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(158, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(158, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static ItemStack invokeItemStackD(Object target, long v1, long v2) {
		// Cell 159 is the second ItemStack site on itemStackObjectLongLongType.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(159);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					159, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(159, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean invokeBooleanH(long v1, long v2) {
		// Cell 160 is the second (long,long)boolean site, after cell 147.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(160);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(160, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(160, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntG(Object target, int slot, long v1, long v2) {
		// Cell 161 is the second int site on intObjectIntLongLongType.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(161);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					161, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(161, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Random invokeRandomB(Object target, long v1, long v2) {
		// Cell 162 is the second Random site, after cell 150.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(162);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					162, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", randomObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(162, null, error);
			}
		}

		try {
			return (Random) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static World invokeWorldB(Object target, long v1, long v2) {
		// Cell 163 is the second World site, after cell 151, and the last cell of this group.
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(163);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					163, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(163, null, error);
			}
		}

		try {
			return (World) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

   /**
    * Tile entity that is also a sided inventory, a GeckoLib animatable and an appeng grid host. Each
    * static helper below sends one typed call through its own call site, which is linked lazily and
    * kept in CallSiteLinkage.cells.
    */
   // Each call site is linked on first use and cached by its index; a linkage failure is cached too.
   static private boolean callBooleanLongs163(long p0, long p1) {
      // callBooleanLongs163 reads cell 164. In this group the number in a helper's name is one
      // less than its cell, so matching a helper to its site means adding one.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(164);
      if (linked == null) {
         try {
            // MethodHandles.lookup() is taken here, so the bootstrap sees IxneRenW as the caller.
            // The name string and the type are passed through unchanged.
            linked = CallSiteLinkage.keep(164, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            // A LinkageError from site is passed to keep under cell 164 with no site. Execution
            // then continues into the invocation block, where linked.get() is the first thing
            // evaluated.
            linked = CallSiteLinkage.keep(164, null, error);
         }
      }

      try {
         // The two longs and the (boolean) cast give the call type (long,long)boolean for cell
         // 164.
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType booleanLongsType() {
      Class<?>[] parameters = new Class<?>[]{long.class, long.class};
      // The type (long,long)boolean equals those built by signatureBooleanLongLong and
      // booleanLongLongType, because MethodType equality compares the return and parameter
      // classes. Cells 164, 170, 178, 184 and 192 use it.
      return MethodType.methodType(boolean.class, parameters);
   }
   static private boolean callBooleanObjects164(Object p0, Object p1, long p2, long p3) {
      // Cell 165 returns a boolean from two Objects and two longs.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(165);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(165, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(165, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType booleanObjectsType() {
      // (Object,Object,long,long)boolean. Cells 165, 171, 179, 185 and 193 use it.
      Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }
   static private String callString165(Object p0, long p1, long p2) {
      // Cell 166 returns a String from one Object and two longs.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(166);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(166, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(166, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType stringType() {
      // (Object,long,long)String. Cells 166, 172, 180, 186 and 194 use it.
      Class<?>[] parameters = new Class<?>[]{Object.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }
   static private ItemStack callItemStack166(Object p0, int p1, long p2, long p3) {
      // Cell 167 returns an ItemStack from an Object and an int plus the two longs.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(167);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(167, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(167, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType itemStackType() {
      // (Object,int,long,long)ItemStack. Cells 167, 168, 173, 174, 181, 182, 187, 188, 195 and 196
      // use it.
      Class<?>[] parameters = new Class<?>[]{Object.class, int.class, long.class, long.class};
      return MethodType.methodType(ItemStack.class, parameters);
   }
   static private ItemStack callItemStack167(Object p0, int p1, long p2, long p3) {
      // Cell 168 is identical to cell 167 except for its index.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(168);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(168, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(168, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem168(Object p0, long p1, long p2) {
      // Cell 169 returns an Item from one Object and two longs.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(169);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(169, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(169, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType itemType() {
      // (Object,long,long)Item. Cells 169, 175, 177, 183, 189, 191 and 197 use it.
      Class<?>[] parameters = new Class<?>[]{Object.class, long.class, long.class};
      return MethodType.methodType(Item.class, parameters);
   }
   static private boolean callBooleanLongs169(long p0, long p1) {
      // Cell 170 starts a second run of the sequence that began at cell 164: boolean, boolean,
      // String, ItemStack, ItemStack, Item. This run also adds an int site at cell 176 and another
      // Item site at cell 177.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(170);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(170, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(170, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects170(Object p0, Object p1, long p2, long p3) {
      // Cell 171 is the two-Object boolean site of the second run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(171);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(171, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(171, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString171(Object p0, long p1, long p2) {
      // Cell 172 is the String site of the second run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(172);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(172, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(172, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack172(Object p0, int p1, long p2, long p3) {
      // Cell 173 is the first ItemStack site of the second run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(173);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(173, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(173, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack173(Object p0, int p1, long p2, long p3) {
      // Cell 174 is the second ItemStack site of the second run, linked apart from cell 173.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(174);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(174, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(174, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem174(Object p0, long p1, long p2) {
      // Cell 175 is the Item site of the second run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(175);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(175, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(175, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private int callInt175(Object p0, long p1, long p2) {
      // Cell 176 is the only int site in the second run. Its call type is (Object,long,long)int,
      // built by intType.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(176);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(176, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(176, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   private static MethodType intType() {
      // (Object,long,long)int. Cells 176 and 190 use it.
      Class<?>[] parameters = new Class<?>[]{Object.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }
   static private Item callItem176(Object p0, long p1, long p2) {
      // Cell 177 is the extra Item site that closes the second run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(177);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(177, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(177, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanLongs177(long p0, long p1) {
      // Cell 178 begins the third run: (long,long)boolean.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(178);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(178, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(178, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects178(Object p0, Object p1, long p2, long p3) {
      // Cell 179 is the two-Object boolean site of the third run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(179);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(179, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(179, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString179(Object p0, long p1, long p2) {
      // Cell 180 is the String site of the third run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(180);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(180, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(180, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack180(Object p0, int p1, long p2, long p3) {
      // Cell 181 is the first ItemStack site of the third run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(181);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(181, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(181, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack181(Object p0, int p1, long p2, long p3) {
      // Cell 182 is the second ItemStack site of the third run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(182);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(182, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(182, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem182(Object p0, long p1, long p2) {
      // Cell 183 is the Item site that closes the third run, which has no int site.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(183);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(183, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(183, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanLongs183(long p0, long p1) {
      // Cell 184 begins the fourth run: (long,long)boolean.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(184);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(184, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(184, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects184(Object p0, Object p1, long p2, long p3) {
      // Cell 185 is the two-Object boolean site of the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(185);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(185, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(185, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString185(Object p0, long p1, long p2) {
      // Cell 186 is the String site of the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(186);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(186, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(186, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack186(Object p0, int p1, long p2, long p3) {
      // Cell 187 is the first ItemStack site of the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(187);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(187, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(187, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack187(Object p0, int p1, long p2, long p3) {
      // Cell 188 is the second ItemStack site of the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(188);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(188, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(188, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem188(Object p0, long p1, long p2) {
      // Cell 189 is the first Item site of the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(189);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(189, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(189, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private int callInt189(Object p0, long p1, long p2) {
      // Cell 190 is the int site of the fourth run and the second user of intType.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(190);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(190, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(190, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem190(Object p0, long p1, long p2) {
      // Cell 191 is the Item site that closes the fourth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(191);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(191, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(191, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanLongs191(long p0, long p1) {
      // Cell 192 begins the fifth and last run, which ends at cell 197.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(192);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(192, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(192, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects192(Object p0, Object p1, long p2, long p3) {
      // Cell 193 is the two-Object boolean site of the fifth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(193);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(193, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(193, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString193(Object p0, long p1, long p2) {
      // Cell 194 is the String site of the fifth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(194);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(194, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(194, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack194(Object p0, int p1, long p2, long p3) {
      // Cell 195 is the first ItemStack site of the fifth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(195);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(195, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(195, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack195(Object p0, int p1, long p2, long p3) {
      // Cell 196 is the second ItemStack site of the fifth run.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(196);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(196, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(196, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem196(Object p0, long p1, long p2) {
      // Cell 197 is the last cell of this group. The next helpers start at cell 198 and are named
      // by role instead of by number.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(197);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(197, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(197, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

        /**
         * A tile entity that also acts as an inventory, an animation target and a grid node. Every
         * private static helper below forwards through a call site that is linked on first use and
         * cached in CallSiteLinkage.cells under that helper's own number.
         */
        // Each call site is bootstrapped once and cached in its cell; a linkage failure is cached too.
        private static boolean testLongs(long first, long second) {
            // testLongs reads cell 198. Helpers in this group have descriptive names, but only the
            // cell index and the MethodType decide which site each one reaches.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(198);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(198, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(198, null, error);
                }
            }
            try {
                // first and second are forwarded unchanged, in that order, as the only two
                // arguments of a (long,long)boolean site.
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType testLongsType() {
            // (long,long)boolean. Cells 198, 211 and 216 use it.
            return MethodType.methodType(boolean.class, new Class<?>[]{long.class, long.class});
        }

        private static int lookupIndex(Object owner, long first, long second) {
            // Cell 199 returns an int from (Object,long,long).
            CallSiteLinkage linked = CallSiteLinkage.cells.get(199);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(199, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(199, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType lookupIndexType() {
            // (Object,long,long)int. Cells 199, 200, 201, 202, 203, 204, 213, 215, 218, 224 and
            // 226 use it.
            return MethodType.methodType(int.class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static int lookupCount(Object owner, long first, long second) {
            // Cell 200 has the same name argument and type as cell 199; only the method name and
            // the index differ.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(200);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(200, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(200, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupSlot(Object owner, long first, long second) {
            // Cell 201 is the third int site in a row on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(201);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(201, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(201, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupOffset(Object owner, long first, long second) {
            // Cell 202 is the fourth int site in a row on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(202);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(202, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(202, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupLimit(Object owner, long first, long second) {
            // Cell 203 is the fifth int site in a row on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(203);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(203, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(203, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupFlags(Object owner, long first, long second) {
            // Cell 204 is the sixth and last int site of this run.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(204);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(204, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(204, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static boolean checkRange(Object owner, int low, int high, int extra, long first, long second) {
            // Cell 205 takes three ints between the Object and the two longs, and returns a
            // boolean.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(205);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(205, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", checkRangeType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(205, null, error);
                }
            }
            try {
                // There are six arguments: owner, low, high, extra, first, second. low, high and
                // extra are all int, so only the callers fix their order.
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, low, high, extra, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType checkRangeType() {
            // (Object,int,int,int,long,long)boolean. Only cell 205 uses it.
            return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, int.class, int.class, int.class, long.class, long.class});
        }

        private static World fetchWorld(Object owner, long first, long second) {
            // Cell 206 returns a World from (Object,long,long).
            CallSiteLinkage linked = CallSiteLinkage.cells.get(206);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(206, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchWorldType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(206, null, error);
                }
            }
            try {
                return (World) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType fetchWorldType() {
            // (Object,long,long)World. Only cell 206 uses it in this group.
            return MethodType.methodType(World.class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static void writeEntry(Object owner, int index, long first, long second) {
            // Cell 207 is a void site with an int second parameter.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(207);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(207, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(207, null, error);
                }
            }
            // There is no cast, which gives (Object,int,long,long)void as the call type.
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType writeEntryType() {
            // (Object,int,long,long)void. Cells 207, 208 and 209 use it.
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, int.class, long.class, long.class});
        }

        private static void writeSlot(Object owner, int index, long first, long second) {
            // Cell 208 has the same name argument and type as cell 207, under its own index.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(208);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(208, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(208, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeOffset(Object owner, int index, long first, long second) {
            // Cell 209 is the third void site on writeEntryType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(209);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(209, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(209, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int[] readArray(Object owner, long first, long second) {
            // Cell 210 returns an int[]. The array class is part of the type, so a target
            // returning Integer[] or Object would not match.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(210);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(210, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readArrayType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(210, null, error);
                }
            }
            try {
                // The (int[]) cast makes the call's return type int[], and the array reference is
                // returned as the target gave it.
                return (int[]) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType readArrayType() {
            // (Object,long,long)int[]. Only cell 210 uses it.
            return MethodType.methodType(int[].class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static boolean testKeys(long first, long second) {
            // Cell 211 is the second (long,long)boolean site on testLongsType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(211);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(211, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(211, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeEntryNamed(Object owner, Object name, int index, long first, long second) {
            // Cell 212 is a void site with two Objects, an int and two longs.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(212);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(212, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(212, null, error);
                }
            }
            // There are five arguments, with the int in third place after the two Objects. Moving
            // index ahead of name would change the call type.
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType writeEntryNamedType() {
            // (Object,Object,int,long,long)void. Cells 212, 214, 217, 223 and 225 use it.
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, int.class, long.class, long.class});
        }

        private static int readCount(Object owner, long first, long second) {
            // Cell 213 is an int site on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(213);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(213, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(213, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeEntryWith(Object owner, Object name, int index, long first, long second) {
            // Cell 214 is the second void site on writeEntryNamedType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(214);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(214, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(214, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readSize(Object owner, long first, long second) {
            // Cell 215 is an int site on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(215);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(215, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(215, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static boolean testFlags(long first, long second) {
            // Cell 216 is the third (long,long)boolean site in this group.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(216);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(216, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(216, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeFlagged(Object owner, Object name, int index, long first, long second) {
            // Cell 217 is the third void site on writeEntryNamedType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(217);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(217, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(217, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readTag(Object owner, long first, long second) {
            // Cell 218 is an int site on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(218);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(218, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(218, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeTagged(Object owner, Object name, Object value, long first, long second) {
            // Cell 219 is a void site with three Object arguments before the longs.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(219);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(219, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTaggedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(219, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, value, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType writeTaggedType() {
            // (Object,Object,Object,long,long)void. Cells 219 and 230 use it.
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, Object.class, long.class, long.class});
        }

        private static String readText(Object owner, long first, long second) {
            // Cell 220 returns a String from one Object.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(220);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(220, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(220, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType readTextType() {
            // (Object,long,long)String. Cells 220, 227 and 228 use it.
            return MethodType.methodType(String.class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static void writeText(Object owner, Object name, long first, long second, long third) {
            // Cell 221 is the only site in this group with three trailing longs.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(221);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(221, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(221, null, error);
                }
            }
            // There are five arguments: owner, name and then three longs. The target type must
            // have all three trailing parameters as long.
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, first, second, third);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType writeTextType() {
            // (Object,Object,long,long,long)void. Only cell 221 uses it.
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, long.class, long.class, long.class});
        }

        private static long readTotal(Object owner, long first, long second) {
            // Cell 222 returns a primitive long.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(222);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(222, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTotalType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(222, null, error);
                }
            }
            try {
                // The (long) cast is what makes the return type long. Without it, invokeExact
                // would take the return type as Object and would not match readTotalType.
                return (long) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType readTotalType() {
            // (Object,long,long)long. Only cell 222 uses it.
            return MethodType.methodType(long.class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static void writeTotal(Object owner, Object name, int index, long first, long second) {
            // Cell 223 is the fourth void site on writeEntryNamedType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(223);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(223, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(223, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readTotalCount(Object owner, long first, long second) {
            // Cell 224 is an int site on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(224);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(224, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(224, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeTotalCount(Object owner, Object name, int index, long first, long second) {
            // Cell 225 is the fifth and last void site on writeEntryNamedType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(225);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(225, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(225, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readLength(Object owner, long first, long second) {
            // Cell 226 is the last int site on lookupIndexType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(226);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(226, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(226, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static String readLabel(Object owner, long first, long second) {
            // Cell 227 is a String site on readTextType.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(227);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(227, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(227, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static String readName(Object owner, long first, long second) {
            // Cell 228 is the second String site in a row on readTextType, linked apart from cell
            // 227.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(228);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(228, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(228, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static boolean checkName(Object owner, long first, long second) {
            // Cell 229 returns a boolean from (Object,long,long). It builds its type with its own
            // checkNameType although earlier helpers build an equal type.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(229);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(229, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", checkNameType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(229, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static MethodType checkNameType() {
            // (Object,long,long)boolean. This equals the type from booleanObjectLongLongType. Only
            // cell 229 uses this builder.
            return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static void writeName(Object owner, Object name, Object value, long first, long second) {
            // Cell 230 reuses writeTaggedType, the three-Object void type of cell 219, and is the
            // last cell of this group.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(230);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(230, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTaggedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(230, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, value, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

// Call-site helpers that each look up a cached linkage cell, link it on first use if needed,
// and invoke the resulting target with the given arguments.
private static String invoke230(Object o, long p0, long p1) {
	// invoke230 reads cell 231. As in the group starting at cell 164, the number in the helper's
	// name is one below its cell.
	CallSiteLinkage l = CallSiteLinkage.cells.get(231);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(231, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature3()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(231, null, e);
		}
	}
	try {
		// The (String) cast and the Object, long, long arguments give (Object,long,long)String,
		// which signature3 builds.
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature3() {
	// Fills a three-slot array one element at a time, so the assignment order is the parameter
	// order. Gives (Object,long,long)String, used by cell 231.
	Class<?>[] p = new Class<?>[3];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(String.class, p);
}

private static ItemStack[] invoke231(Object o, long p0, long p1) {
	// Cell 232 returns an ItemStack array.
	CallSiteLinkage l = CallSiteLinkage.cells.get(232);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(232, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(232, null, e);
		}
	}
	try {
		// The (ItemStack[]) cast puts the array class into the call type. A cast to Object[] would
		// not match signature65.
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature65() {
	// (Object,long,long)ItemStack[]. Cells 232, 233 and 236 use it.
	Class<?>[] p = new Class<?>[3];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(ItemStack[].class, p);
}

private static ItemStack[] invoke232(Object o, long p0, long p1) {
	// Cell 233 is the second ItemStack[] site, with the same name argument as cell 232.
	CallSiteLinkage l = CallSiteLinkage.cells.get(233);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(233, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(233, null, e);
		}
	}
	try {
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke233(Object o, Object p0, byte p1, long p2, long p3) {
	// Cell 234 takes a primitive byte as its third argument.
	CallSiteLinkage l = CallSiteLinkage.cells.get(234);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(234, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature66()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(234, null, e);
		}
	}
	// p1 is declared byte, so the call type has byte in the third position. A caller holding an
	// int has to cast it to byte before calling this helper.
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature66() {
	// A five-slot array giving (Object,Object,byte,long,long)void. Only cell 234 uses it.
	Class<?>[] p = new Class<?>[5];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = byte.class;
	p[3] = long.class;
	p[4] = long.class;
	return MethodType.methodType(void.class, p);
}

private static NBTTagCompound invoke234(Object o, Object p0, long p1, long p2) {
	// Cell 235 returns an NBTTagCompound from two Objects and two longs.
	CallSiteLinkage l = CallSiteLinkage.cells.get(235);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(235, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature67()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(235, null, e);
		}
	}
	try {
		return (NBTTagCompound) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature67() {
	// (Object,Object,long,long)NBTTagCompound. Only cell 235 uses it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(NBTTagCompound.class, p);
}

private static ItemStack[] invoke235(Object o, long p0, long p1) {
	// Cell 236 is the third ItemStack[] site on signature65.
	CallSiteLinkage l = CallSiteLinkage.cells.get(236);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(236, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(236, null, e);
		}
	}
	try {
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke236(Object o, Object p0, long p1, long p2) {
	// Cell 237 is a void site with two Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(237);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(237, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature13()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(237, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature13() {
	// (Object,Object,long,long)void. Only cell 237 uses it in this group.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(void.class, p);
}

private static void invoke237(Object o, Object p0, Object p1, long p2, long p3) {
	// Cell 238 is a void site with three Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(238);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(238, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature63()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(238, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature63() {
	// (Object,Object,Object,long,long)void. Only cell 238 uses it here.
	Class<?>[] p = new Class<?>[5];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = Object.class;
	p[3] = long.class;
	p[4] = long.class;
	return MethodType.methodType(void.class, p);
}

private static int invoke238(long p0, long p1) {
	// Cell 239 returns an int from the two longs alone.
	CallSiteLinkage l = CallSiteLinkage.cells.get(239);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(239, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00ba", signature68()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(239, null, e);
		}
	}
	try {
		// The (int) cast and the two longs give (long,long)int. No Object argument is passed.
		return (int) ((CallSite) l.get()).getTarget().invokeExact(p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature68() {
	// (long,long)int. Only cell 239 uses it.
	Class<?>[] p = new Class<?>[2];
	p[0] = long.class;
	p[1] = long.class;
	return MethodType.methodType(int.class, p);
}

private static void invoke239(boolean p0, long p1, long p2) {
	// Cell 240 takes a primitive boolean first and returns nothing.
	CallSiteLinkage l = CallSiteLinkage.cells.get(240);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(240, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00eb", signature69()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(240, null, e);
		}
	}
	// There are three arguments, a boolean and then two longs, giving (boolean,long,long)void.
	try {
		((CallSite) l.get()).getTarget().invokeExact(p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature69() {
	// (boolean,long,long)void. Only cell 240 uses it.
	Class<?>[] p = new Class<?>[3];
	p[0] = boolean.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(void.class, p);
}

private static void invoke240(Object o, int p0, long p1, long p2) {
	// Cell 241 is a void site with an int second parameter.
	CallSiteLinkage l = CallSiteLinkage.cells.get(241);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(241, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(241, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature1() {
	// (Object,int,long,long)void. Cells 241, 243, 246, 252 and 254 use it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = int.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(void.class, p);
}

private static int invoke241(Object o, Object p0, long p1, long p2) {
	// Cell 242 returns an int from two Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(242);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(242, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(242, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature48() {
	// (Object,Object,long,long)int. Cells 242, 244, 247, 253 and 255 use it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(int.class, p);
}

private static void invoke242(Object o, int p0, long p1, long p2) {
	// Cells 243 and 244 repeat the void-then-int pair of cells 241 and 242. The pair comes back at
	// 246 and 247, at 252 and 253, and at 254 and 255.
	CallSiteLinkage l = CallSiteLinkage.cells.get(243);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(243, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(243, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke243(Object o, Object p0, long p1, long p2) {
	// Cell 244 is the int half of the second pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(244);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(244, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(244, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static boolean invoke244(long p0, long p1) {
	// Cell 245 is a (long,long)boolean site placed between the pairs.
	CallSiteLinkage l = CallSiteLinkage.cells.get(245);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(245, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00ba", signature6()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(245, null, e);
		}
	}
	try {
		return (boolean) ((CallSite) l.get()).getTarget().invokeExact(p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature6() {
	// (long,long)boolean. Only cell 245 uses it in this group.
	Class<?>[] p = new Class<?>[2];
	p[0] = long.class;
	p[1] = long.class;
	return MethodType.methodType(boolean.class, p);
}

private static void invoke245(Object o, int p0, long p1, long p2) {
	// Cell 246 is the void half of the third pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(246);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(246, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(246, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke246(Object o, Object p0, long p1, long p2) {
	// Cell 247 is the int half of the third pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(247);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(247, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(247, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke247(Object o, String p0, long p1, long p2) {
	// Cell 248 declares its second parameter as String, not Object, so the call type carries
	// String in that position.
	CallSiteLinkage l = CallSiteLinkage.cells.get(248);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(248, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature2()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(248, null, e);
		}
	}
	// p0 is statically a String, so the call type is (Object,String,long,long)void. Widening it to
	// Object at the call would no longer match signature2.
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature2() {
	// (Object,String,long,long)void. Cells 248 and 257 use it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = String.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(void.class, p);
}

private static String invoke248(Object o, Object p0, long p1, long p2) {
	// Cell 249 returns a String from two Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(249);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(249, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature70()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(249, null, e);
		}
	}
	try {
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature70() {
	// (Object,Object,long,long)String. Cells 249 and 258 use it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(String.class, p);
}

private static void invoke249(Object o, long p0, long p1, long p2) {
	// Cell 250 takes three longs after the Object.
	CallSiteLinkage l = CallSiteLinkage.cells.get(250);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(250, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature47()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(250, null, e);
		}
	}
	// Three long arguments follow the Object. All of them are long, so only the callers fix their
	// order.
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature47() {
	// (Object,long,long,long)void. Only cell 250 uses it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(void.class, p);
}

private static long invoke250(Object o, Object p0, long p1, long p2) {
	// Cell 251 returns a primitive long from two Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(251);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(251, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature71()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(251, null, e);
		}
	}
	try {
		// The (long) cast fixes the return as a primitive long. A (Long) cast would produce a
		// different, non-matching type.
		return (long) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature71() {
	// (Object,Object,long,long)long. Only cell 251 uses it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(long.class, p);
}

private static void invoke251(Object o, int p0, long p1, long p2) {
	// Cell 252 is the void half of the fourth pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(252);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(252, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(252, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke252(Object o, Object p0, long p1, long p2) {
	// Cell 253 is the int half of the fourth pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(253);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(253, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(253, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke253(Object o, int p0, long p1, long p2) {
	// Cell 254 is the void half of the fifth and last pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(254);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(254, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(254, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke254(Object o, Object p0, long p1, long p2) {
	// Cell 255 is the int half of the fifth pair.
	CallSiteLinkage l = CallSiteLinkage.cells.get(255);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(255, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(255, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static boolean invoke255(Object o, Object p0, long p1, long p2) {
	// Cell 256 returns a boolean from two Objects.
	CallSiteLinkage l = CallSiteLinkage.cells.get(256);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(256, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature8()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(256, null, e);
		}
	}
	try {
		return (boolean) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature8() {
	// (Object,Object,long,long)boolean. Only cell 256 uses it in this group.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(boolean.class, p);
}

private static void invoke256(Object o, String p0, long p1, long p2) {
	// Cell 257 is the second void site with a String parameter, after cell 248.
	CallSiteLinkage l = CallSiteLinkage.cells.get(257);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(257, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature2()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(257, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static String invoke257(Object o, Object p0, long p1, long p2) {
	// Cell 258 is the second String-returning site on signature70.
	CallSiteLinkage l = CallSiteLinkage.cells.get(258);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(258, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature70()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(258, null, e);
		}
	}
	try {
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke258(Object o, long p0, long p1) {
	// Cell 259 is a void site on (Object,long,long).
	CallSiteLinkage l = CallSiteLinkage.cells.get(259);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(259, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "T", signature5()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(259, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature5() {
	// (Object,long,long)void. Only cell 259 uses it.
	Class<?>[] p = new Class<?>[3];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(void.class, p);
}

private static NBTTagList invoke259(Object o, Object p0, int p1, long p2, long p3) {
	// Cell 260 returns an NBTTagList from two Objects, an int and two longs.
	CallSiteLinkage l = CallSiteLinkage.cells.get(260);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(260, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature72()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(260, null, e);
		}
	}
	try {
		// There are five arguments, with the int in third place. The (NBTTagList) cast fixes the
		// return type.
		return (NBTTagList) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature72() {
	// (Object,Object,int,long,long)NBTTagList. Only cell 260 uses it.
	Class<?>[] p = new Class<?>[5];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = int.class;
	p[3] = long.class;
	p[4] = long.class;
	return MethodType.methodType(NBTTagList.class, p);
}

private static int invoke260(Object o, long p0, long p1) {
	// Cell 261 returns an int from one Object.
	CallSiteLinkage l = CallSiteLinkage.cells.get(261);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(261, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature7()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(261, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature7() {
	// (Object,long,long)int. Only cell 261 uses it here.
	Class<?>[] p = new Class<?>[3];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(int.class, p);
}

private static NBTTagCompound invoke261(Object o, int p0, long p1, long p2) {
	// Cell 262 returns an NBTTagCompound and takes an int second parameter. It is the last cell
	// linked with bootstrapHandle() before the bootstrapHandle0 group.
	CallSiteLinkage l = CallSiteLinkage.cells.get(262);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(262, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature73()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(262, null, e);
		}
	}
	try {
		return (NBTTagCompound) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature73() {
	// (Object,int,long,long)NBTTagCompound. Only cell 262 uses it.
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = int.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(NBTTagCompound.class, p);
}

    // Each linkedCall helper links its call site once, caches the link by index and invokes its target.
    private static byte linkedCall262(Object target, Object argument, long key, long check) {
        // linkedCall262 reads cell 263. This group takes its bootstrap from bootstrapHandle0()
        // instead of bootstrapHandle(), and, as before, each name's number is one below its cell.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(263);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(263, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType74()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(263, null, error);
            }
        }
        try {
            // The (byte) cast makes the return type a primitive byte. The extra parentheses around
            // the cast do not affect the call type.
            return ((byte) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType74() {
        // (Object,Object,long,long)byte. Only cell 263 uses it.
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(byte.class, parameters);
    }

    private static ItemStack[] linkedCall263(Object target, long key, long check) {
        // Cell 264 returns an ItemStack[].
        CallSiteLinkage linked = CallSiteLinkage.cells.get(264);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(264, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00fe", methodType65()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(264, null, error);
            }
        }
        try {
            return ((ItemStack[]) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType65() {
        // (Object,long,long)ItemStack[]. Cells 264, 265, 285, 287, 288, 290, 291, 294 and 295 use
        // it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack[].class, parameters);
    }

    private static ItemStack[] linkedCall264(Object target, long key, long check) {
        // Cell 265 is the second ItemStack[] site in a row.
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

    private static ItemStack linkedCall265(Object target, long key, long check) {
        // Cell 266 returns a single ItemStack, linked with a name argument that differs from the
        // ItemStack[] sites.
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

    private static MethodType methodType42() {
        // (Object,long,long)ItemStack. Only cell 266 uses it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    private static int linkedCall266(long key, long check) {
        // Cell 267 returns an int from two longs.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(267);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(267, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00ba", methodType68()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(267, null, error);
            }
        }
        try {
            return ((int) ((CallSite) linked.get()).getTarget().invokeExact(key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType68() {
        // (long,long)int. Only cell 267 uses it.
        Class<?>[] parameters = new Class[]{long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void linkedCall267(int index, long key, long check) {
        // Cell 268 is a void site that takes an int first and then the two longs, with no Object
        // argument.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(268);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(268, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00eb", methodType75()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(268, null, error);
            }
        }
        // index is the only argument before the longs, which gives (int,long,long)void.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(index, key, check);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType75() {
        // (int,long,long)void. Only cell 268 uses it.
        Class<?>[] parameters = new Class[]{int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void linkedCall268(Object target, String text, long key, long check) {
        // Cell 269 is a void site with a String second parameter.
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

    private static MethodType methodType2() {
        // (Object,String,long,long)void. Cells 269 and 280 use it.
        Class<?>[] parameters = new Class[]{Object.class, String.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static String linkedCall269(Object target, long key, long check) {
        // Cell 270 returns a String from one Object.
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

    private static MethodType methodType3() {
        // (Object,long,long)String. Cells 270, 273, 281 and 284 use it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder linkedCall270(Object target, Object argument, long key, long check) {
        // Cell 271 returns a StringBuilder.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(271);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(271, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(271, null, error);
            }
        }
        try {
            // Returns the StringBuilder that the target produces. Whether it is new or one of the
            // arguments depends only on the target.
            return ((StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType4() {
        // (Object,Object,long,long)StringBuilder. Cells 271 and 272 use it.
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder linkedCall271(Object target, Object argument, long key, long check) {
        // Cell 272 is the second StringBuilder site, linked apart from cell 271.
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
        // Cell 273 is a String site with a name argument that differs from cell 270's.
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

    private static void linkedCall273(Object target, Object argument, long key, long check) {
        // Cell 274 is a void site with two Objects.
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

    private static MethodType methodType13() {
        // (Object,Object,long,long)void. Cells 274 and 278 use it.
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int linkedCall274(Object target, long key, long check) {
        // Cells 275, 276 and 277 link three int sites in a row on methodType7.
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

    private static MethodType methodType7() {
        // (Object,long,long)int. Cells 275, 276, 277, 289 and 296 use it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int linkedCall275(Object target, long key, long check) {
        // Cell 276 is the second of the three consecutive int sites.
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
        // Cell 277 is the third of the three consecutive int sites.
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
        // Cell 278 is the second void site on methodType13.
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

    private static NBTTagCompound linkedCall278(Object target, long key, long check) {
        // Cell 279 returns an NBTTagCompound from one Object.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(279);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(279, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType76()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(279, null, error);
            }
        }
        try {
            return ((NBTTagCompound) ((CallSite) linked.get()).getTarget().invokeExact(target, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType76() {
        // (Object,long,long)NBTTagCompound. Only cell 279 uses it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(NBTTagCompound.class, parameters);
    }

    private static void linkedCall279(Object target, String text, long key, long check) {
        // Cell 280 is the second void site with a String parameter, on methodType2.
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
        // Cell 281 is a String site on methodType3.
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

    private static boolean linkedCall281(long key, long check) {
        // Cell 282 is a (long,long)boolean site.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(282);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(282, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00ba", methodType6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(282, null, error);
            }
        }
        try {
            return ((boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType6() {
        // (long,long)boolean. Cells 282 and 286 use it.
        Class<?>[] parameters = new Class[]{long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static boolean linkedCall282(Object target, Object argument, long key, long check) {
        // Cell 283 returns a boolean from two Objects.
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

    private static MethodType methodType8() {
        // (Object,Object,long,long)boolean. Only cell 283 uses it.
        Class<?>[] parameters = new Class[]{Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static String linkedCall283(Object target, long key, long check) {
        // Cell 284 is the last String site on methodType3.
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
        // Cell 285 is an ItemStack[] site on methodType65.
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
        // Cell 286 is the second (long,long)boolean site, after cell 282.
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
        // Cell 287 is an ItemStack[] site on methodType65.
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
        // Cell 288 is the next ItemStack[] site, directly after cell 287.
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
        // Cell 289 is an int site on methodType7.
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
        // Cell 290 is an ItemStack[] site on methodType65.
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
        // Cell 291 is the next ItemStack[] site, directly after cell 290.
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

    private static void linkedCall291(Object target, long key, long check) {
        // Cell 292 is a void site on (Object,long,long).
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

    private static MethodType methodType5() {
        // (Object,long,long)void. Only cell 292 uses it.
        Class<?>[] parameters = new Class[]{Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static ItemStack linkedCall292(Object target, int index, long key, long check) {
        // Cell 293 returns an ItemStack and takes an int second parameter.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(293);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(293, CallSiteLinkage.site(bootstrapHandle0(), MethodHandles.lookup(), "\u00b5", methodType59()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(293, null, error);
            }
        }
        try {
            return ((ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, index, key, check));
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType methodType59() {
        // (Object,int,long,long)ItemStack. Only cell 293 uses it.
        Class<?>[] parameters = new Class[]{Object.class, int.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    private static ItemStack[] linkedCall293(Object target, long key, long check) {
        // Cell 294 is an ItemStack[] site on methodType65.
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
        // Cell 295 is the last ItemStack[] site on methodType65.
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
        // Cell 296 is the last cell of the bootstrapHandle0 group.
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

    /**
     * The static helpers below all follow one shape: look up a numbered cell, link on a miss, then
     * call the linked target with every argument passed through unchanged, including the two trailing
     * long values each helper forwards.
     */
    // Each call site is linked on first use and cached in its numbered cell, together with any linkage error.
    private static ItemStack[] invoke296(Object target, long a, long b) {
        // invoke296 reads cell 297, and the bootstrap comes from bootstrapHandle() again for cells
        // 297 to 330.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(297);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(297, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(297, null, linkageError);
            }
        }
        try {
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType65() {
        // Built with an array initializer: (Object,long,long)ItemStack[]. Cells 297, 300, 301, 302
        // and 304 use it.
        Class<?>[] P = {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack[].class, P);
    }

    private static void invoke297(Object target, long a, long b) {
        // Cell 298 is a void site on (Object,long,long).
        CallSiteLinkage slot = CallSiteLinkage.cells.get(298);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(298, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType5()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(298, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType5() {
        // (Object,long,long)void. Cells 298 and 309 use it.
        Class<?>[] P = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, P);
    }

    private static boolean invoke298(long a, long b) {
        // Cell 299 is a (long,long)boolean site.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(299);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(299, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba",
                        callType6()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(299, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) slot.get()).getTarget().invokeExact(a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType6() {
        // (long,long)boolean. Cells 299, 303, 311 and 324 use it.
        Class<?>[] P = {long.class, long.class};
        return MethodType.methodType(boolean.class, P);
    }

    private static ItemStack[] invoke299(Object target, long a, long b) {
        // Cell 300 is an ItemStack[] site.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(300);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(300, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(300, null, linkageError);
            }
        }
        try {
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static ItemStack[] invoke300(Object target, long a, long b) {
        // Cell 301 is the next ItemStack[] site, directly after cell 300.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(301);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(301, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(301, null, linkageError);
            }
        }
        try {
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static ItemStack[] invoke301(Object target, long a, long b) {
        // Cell 302 is the third ItemStack[] site in a row.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(302);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(302, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(302, null, linkageError);
            }
        }
        try {
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static boolean invoke302(long a, long b) {
        // Cell 303 is the second (long,long)boolean site of this group.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(303);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(303, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba",
                        callType6()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(303, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) slot.get()).getTarget().invokeExact(a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static ItemStack[] invoke303(Object target, long a, long b) {
        // Cell 304 is the last ItemStack[] site on callType65.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(304);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(304, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(304, null, linkageError);
            }
        }
        try {
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke304(Object target, long a, long b) {
        // Cell 305 returns an int from one Object.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(305);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(305, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(305, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType7() {
        // (Object,long,long)int. Cells 305, 306, 308, 315, 316, 317, 319, 320, 321, 327 and 330
        // use it.
        Class<?>[] P = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, P);
    }

    private static int invoke305(Object target, long a, long b) {
        // Cell 306 has the same type as cell 305 but a different name argument.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(306);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(306, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(306, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke306(Object target, int a, long b, long c) {
        // Cell 307 is a void site with an int second parameter.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(307);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(307, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9",
                        callType1()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(307, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType1() {
        // (Object,int,long,long)void. Cells 307, 322, 323 and 326 use it.
        Class<?>[] P = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, P);
    }

    private static int invoke307(Object target, long a, long b) {
        // Cell 308 is an int site that shares cell 306's name argument.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(308);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(308, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(308, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke308(Object target, long a, long b) {
        // Cell 309 is the second void site on callType5.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(309);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(309, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType5()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(309, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static String invoke309(Object target, long a, long b) {
        // Cell 310 returns a String from one Object.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(310);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(310, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType3()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(310, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType3() {
        // (Object,long,long)String. Only cell 310 uses it.
        Class<?>[] P = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, P);
    }

    private static boolean invoke310(long a, long b) {
        // Cell 311 is the third (long,long)boolean site of this group.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(311);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(311, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba",
                        callType6()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(311, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) slot.get()).getTarget().invokeExact(a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static World invoke311(Object target, long a, long b) {
        // Cell 312 returns a World.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(312);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(312, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType26()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(312, null, linkageError);
            }
        }
        try {
            return (World) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType26() {
        // (Object,long,long)World. Cells 312, 313, 325 and 328 use it.
        Class<?>[] P = {Object.class, long.class, long.class};
        return MethodType.methodType(World.class, P);
    }

    private static World invoke312(Object target, long a, long b) {
        // Cell 313 is the second World site in a row.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(313);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(313, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType26()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(313, null, linkageError);
            }
        }
        try {
            return (World) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static TileEntity invoke313(Object target, int a, int b, int c, long d, long e) {
        // Cell 314 returns a TileEntity from three ints plus the longs.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(314);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(314, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType27()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(314, null, linkageError);
            }
        }
        try {
            // a, b and c are the ints and d and e are the longs, giving the call type
            // (Object,int,int,int,long,long)TileEntity.
            return (TileEntity) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType27() {
        // (Object,int,int,int,long,long)TileEntity. Only cell 314 uses it; it is equal to
        // signatureTileEntity's type for cell 68.
        Class<?>[] P = {Object.class, int.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(TileEntity.class, P);
    }

    private static int invoke314(Object target, long a, long b) {
        // Cell 315 is an int site on callType7.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(315);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(315, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(315, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke315(Object target, long a, long b) {
        // Cell 316 is the next int site on callType7.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(316);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(316, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(316, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke316(Object target, long a, long b) {
        // Cell 317 is the third int site in a row.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(317);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(317, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(317, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static double invoke317(Object target, double a, double b, double c, long d, long e) {
        // Cell 318 is the only site in this class with double parameters and a double result.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(318);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(318, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType77()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(318, null, linkageError);
            }
        }
        try {
            // Three doubles come before two longs. The helper's parameters are double, so a
            // caller's float or int values are widened before they get here, and the call type
            // stays double.
            return (double) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType77() {
        // (Object,double,double,double,long,long)double. Only cell 318 uses it.
        Class<?>[] P = {Object.class, double.class, double.class, double.class, long.class, long.class};
        return MethodType.methodType(double.class, P);
    }

    private static int invoke318(Object target, long a, long b) {
        // Cell 319 is an int site on callType7.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(319);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(319, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(319, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke319(Object target, long a, long b) {
        // Cell 320 is the next int site on callType7.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(320);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(320, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(320, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke320(Object target, long a, long b) {
        // Cell 321 is the third int site after cell 318.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(321);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(321, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(321, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke321(Object target, int a, long b, long c) {
        // Cell 322 is a void site with an int parameter. It has the same type as cell 307 but a
        // different name argument, and cell 323 repeats it.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(322);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(322, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T",
                        callType1()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(322, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke322(Object target, int a, long b, long c) {
        // Cell 323 is identical to cell 322 apart from its index.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(323);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(323, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T",
                        callType1()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(323, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static boolean invoke323(long a, long b) {
        // Cell 324 is the last (long,long)boolean site of this group.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(324);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(324, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba",
                        callType6()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(324, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) slot.get()).getTarget().invokeExact(a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static World invoke324(Object target, long a, long b) {
        // Cell 325 is a World site.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(325);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(325, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType26()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(325, null, linkageError);
            }
        }
        try {
            return (World) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke325(Object target, int a, long b, long c) {
        // Cell 326 is a void site on callType1 with the name argument of cell 307.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(326);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(326, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9",
                        callType1()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(326, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke326(Object target, long a, long b) {
        // Cell 327 is an int site on callType7.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(327);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(327, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(327, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static World invoke327(Object target, long a, long b) {
        // Cell 328 is the last World site of this group.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(328);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(328, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType26()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(328, null, linkageError);
            }
        }
        try {
            return (World) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static void invoke328(Object target, int a, int b, int c, Object d, int e, int f, long g, long h) {
        // Cell 329 has the longest site type in the class: nine parameters.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(329);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(329, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType78()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(329, null, linkageError);
            }
        }
        // The nine arguments are target, the ints a, b and c, the Object d, the ints e and f, and
        // then the longs g and h. With five ints, any two of them can be exchanged without a type
        // error.
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e, f, g, h);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static MethodType callType78() {
        // (Object,int,int,int,Object,int,int,long,long)void. Only cell 329 uses it.
        Class<?>[] P = {
            Object.class, int.class, int.class, int.class, Object.class, int.class, int.class, long.class, long.class
        };
        return MethodType.methodType(void.class, P);
    }

    private static int invoke329(Object target, long a, long b) {
        // Cell 330 is the last CallSiteLinkage cell. Helpers from 331 on go through the nested
        // Linkage class.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(330);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(330, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType7()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(330, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Each numbered static helper below links one call site on first use. It caches the result in
     * Linkage.cells at the index equal to its number, so the numbers must stay unique and match their
     * own cell.
     */
    // Each call site is bootstrapped once, cached in its cell and then invoked through its target.
    private static int intCallSite331(Object p0, long p1, long p2) {
        // Linkage.cells has 359 slots, so valid indices run from 0 to 358 and this group ends at
        // 358.
        Linkage linked = Linkage.cells.get(331);
        // A null entry means keep has stored nothing at 331 yet. keep replaces only a null cell,
        // so once a read returns non-null, this branch is never taken again for the index.
        if (linked == null) {
            try {
                // MethodHandles.lookup() here is this class's lookup, so the bootstrap resolves
                // with IxneRenW's access. The third argument must be the exact type used in the
                // invokeExact below.
                linked = Linkage.keep(331, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectIntType()), null);
            } catch (LinkageError error) {
                // Linkage.site rethrows Errors unchanged and wraps every other throwable in
                // BootstrapMethodError, which is a LinkageError. Every failure of site except a
                // non-linkage Error therefore lands here and is stored, and the stored entry's
                // get() rethrows it on this call and every later one.
                linked = Linkage.keep(331, null, error);
            }
        }
        try {
            // linked.get() throws the stored LinkageError if linking failed. Because that happens
            // inside this try, the catch below receives the error and pass rethrows it unchanged,
            // without wrapping it.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            // pass rethrows thrown itself whatever its type, so callers see the target's own
            // exception, checked ones included, and not a wrapper.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectIntType() {
        // (Object,long,long)int. Cells 331, 332 and 333 use it. Linkage.site compares this type
        // with the linked target's type using equals, so a target typed (Object,long,long)long
        // would be rejected with WrongMethodTypeException, wrapped in BootstrapMethodError.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int intCallSite332(Object p0, long p1, long p2) {
        // Cell 332 has the same name argument and type as cell 331.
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
        // Cell 333 is the third int site in a row on objectIntType.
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
        // Cell 334 is a (long,long)boolean site.
        Linkage linked = Linkage.cells.get(334);
        if (linked == null) {
            try {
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

    private static MethodType staticBooleanType() {
        // (long,long)boolean. Only cell 334 uses it.
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static boolean booleanCallSite335(Object p0, Object p1, long p2, long p3) {
        // Cell 335 returns a boolean from two Objects.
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

    private static MethodType twoObjectBooleanType() {
        // (Object,Object,long,long)boolean. Only cell 335 uses it.
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static String stringCallSite336(Object p0, long p1, long p2) {
        // Cell 336 returns a String.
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

    private static MethodType objectStringType() {
        // (Object,long,long)String. Only cell 336 uses it.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static Item itemCallSite337(Object p0, long p1, long p2) {
        // Cell 337 returns an Item.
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

    private static MethodType objectItemType() {
        // (Object,long,long)Item. Cells 337 and 338 use it.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Item.class, parameters);
    }

    private static Item itemCallSite338(Object p0, long p1, long p2) {
        // Cell 338 is the second Item site, with the same name argument as cell 337.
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
        // Cell 339 is a void site on (Object,long,long).
        Linkage linked = Linkage.cells.get(339);
        if (linked == null) {
            try {
                linked = Linkage.keep(339, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectVoidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(339, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectVoidType() {
        // (Object,long,long)void. Cells 339, 341 and 343 use it.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static AENetworkProxy proxyCallSite340(Object p0, long p1, long p2) {
        // Cell 340 returns an appeng AENetworkProxy. Cells 339 to 344 alternate between void sites
        // and proxy sites.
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

    private static MethodType objectProxyType() {
        // (Object,long,long)AENetworkProxy. Cells 340, 342, 344, 346, 347, 349, 352 and 354 use
        // it.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(AENetworkProxy.class, parameters);
    }

    private static void voidCallSite341(Object p0, long p1, long p2) {
        // Cell 341 is the second void site of the alternation.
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
        // Cell 342 is the second proxy site of the alternation.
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
        // Cell 343 is the third and last void site on objectVoidType.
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
        // Cell 344 is the third proxy site of the alternation.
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
        // Cell 345 returns an appeng IGridNode.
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

    private static MethodType objectGridNodeType() {
        // (Object,long,long)IGridNode. Cells 345 and 348 use it.
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IGridNode.class, parameters);
    }

    private static AENetworkProxy proxyCallSite346(Object p0, long p1, long p2) {
        // Cell 346 is a proxy site on objectProxyType.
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
        // Cell 347 is the only proxy site with a different name argument; it shares the type of
        // the other proxy cells.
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
        // Cell 348 is the second IGridNode site.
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
        // Cell 349 is a proxy site on objectProxyType.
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
        // Cell 350 returns an appeng AECableType from the two longs alone.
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

    private static MethodType staticCableTypeType() {
        // (long,long)AECableType. Only cell 350 uses it.
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(AECableType.class, parameters);
    }

    private static void voidCallSite351(Object p0, Object p1, long p2, long p3) {
        // Cell 351 is a void site with two Objects.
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

    private static MethodType twoObjectVoidType() {
        // (Object,Object,long,long)void. Cells 351 and 353 use it.
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static AENetworkProxy proxyCallSite352(Object p0, long p1, long p2) {
        // Cell 352 is a proxy site between the two two-Object void sites.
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
        // Cell 353 is the second two-Object void site.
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
        // Cell 354 is the last proxy site on objectProxyType.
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

    private static void voidCallSite355(Object p0, int p1, long p2, long p3) {
        // Cells 355 to 358 are four identical void sites on objectIntVoidType, each in its own
        // cell.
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

    private static MethodType objectIntVoidType() {
        // (Object,int,long,long)void. Cells 355, 356, 357 and 358 use it.
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void voidCallSite356(Object p0, int p1, long p2, long p3) {
        // Cell 356 is the second of the four int void sites.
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
        // Cell 357 is the third of the four int void sites.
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
        // Cell 358 is the highest index Linkage.cells can hold. A helper using 359 would make
        // cells.get throw IndexOutOfBoundsException before any linking.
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
         * 359 slots, one for each index from 0 to 358. An AtomicReferenceArray gives each slot
         * volatile reads and an atomic compare-and-set, so a Linkage stored by one thread is seen
         * complete by every thread that reads it later.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(359);
        /**
         * Holds the linked result, which is a CallSite when it came through site; it is null when
         * linking failed.
         */
        final Object value;
        /**
         * Non-null only for a failed link; get() checks it before returning value.
         */
        final LinkageError error;

        /**
         * Both fields are final, so an entry never changes after it is built. A different outcome
         * would need a new Linkage, and keep refuses one once the cell is set.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        // The first result stored in a cell wins; later ones are discarded.
        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only while the cell is still null. If two threads link cell
            // 331 at the same moment, both run the bootstrap, but only the entry stored first
            // survives.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            // Reads the cell back instead of returning the new Linkage, so a thread that lost the
            // race gets the winner's entry and every caller of one index uses the same site.
            return cells.get(cell);
        }

        /**
         * Either throws the stored error or returns value. Because the error is stored rather than
         * thrown once, a failed cell fails with the same error object on every call and is never
         * linked again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The varargs hold what the bootstrap receives, in order. The helpers in this class pass
         * lookup, name and type, so arguments[2] is the requested MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the array and adapts the argument types, so the
                // bootstrap is called as bootstrap(lookup, name, type).
                Object made = bootstrap.invokeWithArguments(arguments);
                // Rejects any result that is not a CallSite. ClassCastException is not an Error,
                // so the catch below wraps it in BootstrapMethodError.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requires exact equality with the requested type. For example, a request for
                // (Object,long,long)int against a target of (Object,long,long)Integer fails here
                // because the return classes differ, and it becomes a BootstrapMethodError caused
                // by WrongMethodTypeException.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                // Returned as Object; the helpers cast it back to CallSite after get().
                return made;
            } catch (Error error) {
                // Errors, including LinkageError and its subclass BootstrapMethodError, pass
                // through unwrapped, so the helpers' LinkageError catch can store them.
                throw error;
            } catch (Throwable thrown) {
                // Every other throwable, checked or unchecked, is wrapped, so site only ever fails
                // with an Error.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Produces a constant value rather than a call site: it calls the bootstrap with the same
         * arguments and returns the result converted to the class in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires at least two bootstrap parameters with a Lookup first. A handle shaped
                // any other way fails before it is invoked, with a BootstrapMethodError that has
                // no cause, which the Error catch rethrows as it is.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Here arguments[2] must be a Class, not a MethodType as in site.
                // identity(cls).invoke converts the bootstrap's result to that class, unboxing it
                // for a primitive class; a value that does not fit raises ClassCastException, or
                // NullPointerException for null with a primitive, and the catch below wraps either
                // one.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                // Errors raised by the bootstrap or by the shape check above leave unchanged.
                throw error;
            } catch (Throwable thrown) {
                // Any non-Error failure, including the conversion failures above, is reported as a
                // BootstrapMethodError with the original as its cause.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a ReflectiveOperationException to a LinkageError according to its type, keeping its
         * message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as it is, and the wrapping
            // exception is dropped.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // This is the default for any other reflective failure, such as ClassNotFoundException
            // or InstantiationException; the checks below replace it for three specific types.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            // The three checks are separate ifs, not else-ifs. IllegalAccessException,
            // NoSuchMethodException and NoSuchFieldException are unrelated classes, so at most one
            // of them applies.
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // Prefers the original cause over the wrapper. For example, an
            // InvocationTargetException caused by an IOException becomes an
            // IncompatibleClassChangeError whose cause is the IOException. initCause succeeds
            // because each error here was built without a cause.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so nothing is checked at run time and the original
            // throwable is thrown as it is. At each call, T is inferred as RuntimeException, so
            // callers need not declare any checked exception.
            throw (T) thrown;
        }
    }
}
