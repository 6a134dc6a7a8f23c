package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.IAnimatable;

/**
 * The static helpers below all follow one shape: look up a numbered cell, link on a miss, then
 * call the linked target with every argument passed through unchanged, including the two trailing
 * long values each helper forwards.
 */
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    // Each call site is linked on first use and cached in its numbered cell, together with any linkage error.
    private static ItemStack[] invoke296(Object target, long a, long b) {
        // Each helper's cell number is fixed and is one above the number in its name. Keep this
        // pairing unchanged when helpers are added or moved.
        CallSiteLinkage slot = CallSiteLinkage.cells.get(297);
        // The null check and the linking are separate steps, so two threads that both find the
        // cell empty will both run the linking code.
        if (slot == null) {
            try {
                // Several helpers link the same name with callType65, but each keeps its own cell,
                // so each call site is linked and cached separately. If two helpers shared one
                // cell number, one helper would receive the other's linked target.
                slot = CallSiteLinkage.keep(297, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe",
                        callType65()), null);
            } catch (LinkageError linkageError) {
                // Only a LinkageError is recorded in the cell. Any other exception thrown while
                // linking escapes before keep runs, so nothing is stored and the next call tries
                // to link again.
                slot = CallSiteLinkage.keep(297, null, linkageError);
            }
        }
        try {
            // invokeExact needs the exact static type. The (ItemStack[]) cast and the Object,
            // long, long arguments must match callType65 precisely, or the call throws
            // WrongMethodTypeException instead of converting anything. Changing the cast or
            // widening an argument fails at run time, not at compile time.
            return (ItemStack[]) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b);
        } catch (Throwable throwable) {
            // Every Throwable goes through pass, including those thrown by the linked target
            // itself, not only linkage failures. The leading throw ends the path, so no value has
            // to be returned after the catch.
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * The result is not used, so invokeExact expects a void return here. The type from callType5
     * must return void, not a value that is discarded.
     */
    private static void invoke297(Object target, long a, long b) {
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

    /**
     * There is no receiver argument: the type from callType6 starts with the two long values, so
     * this call site is invoked without a target object.
     */
    private static boolean invoke298(long a, long b) {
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

    private static ItemStack[] invoke299(Object target, long a, long b) {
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

    /**
     * The (int) cast makes int the expected return type. The type from callType7 must return
     * primitive int, not Integer.
     */
    private static int invoke304(Object target, long a, long b) {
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

    private static int invoke305(Object target, long a, long b) {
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

    /**
     * The int argument comes before the two long values, and callType1 must list them in that same
     * order for invokeExact to accept the call.
     */
    private static void invoke306(Object target, int a, long b, long c) {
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

    private static int invoke307(Object target, long a, long b) {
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

    private static boolean invoke310(long a, long b) {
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

    /**
     * The (World) cast fixes the return type at World exactly. A type from callType26 that
     * returned a subclass of World would not match.
     */
    private static World invoke311(Object target, long a, long b) {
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

    private static World invoke312(Object target, long a, long b) {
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

    /**
     * Three int values come before the two long ones, and callType27 must list them in the same
     * order with a TileEntity return.
     */
    private static TileEntity invoke313(Object target, int a, int b, int c, long d, long e) {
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
            return (TileEntity) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    private static int invoke314(Object target, long a, long b) {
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

    /**
     * The call type is built by callType77 just below. It must stay in step with this parameter
     * list and the double return.
     */
    private static double invoke317(Object target, double a, double b, double c, long d, long e) {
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
            return (double) ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * This is the exact shape invoke317 passes and casts to: (Object, double, double, double,
     * long, long) returning double.
     */
    private static MethodType callType77() {
        // The receiver is typed as plain Object to match the Object target parameter of invoke317.
        Class<?>[] P = {Object.class, double.class, double.class, double.class, long.class, long.class};
        return MethodType.methodType(double.class, P);
    }

    private static int invoke318(Object target, long a, long b) {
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
        CallSiteLinkage slot = CallSiteLinkage.cells.get(322);
        if (slot == null) {
            try {
                // The name differs from the other callType1 helpers while the type stays the same.
                // The name alone is what separates these call sites at linking.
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

    /**
     * This has the same name and type as invoke298 but its own cell, so the two sites are linked
     * independently even though they are built the same way.
     */
    private static boolean invoke323(long a, long b) {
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

    /**
     * Like the other World helpers it uses callType26 with its own cell, so each site is cached
     * separately and any linkage error stays with that site alone.
     */
    private static World invoke324(Object target, long a, long b) {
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

    /**
     * This helper takes nine arguments, one of them an Object in fourth position after the
     * receiver. callType78 must list the same nine types in the same order with a void return.
     */
    private static void invoke328(Object target, int a, int b, int c, Object d, int e, int f, long g, long h) {
        CallSiteLinkage slot = CallSiteLinkage.cells.get(329);
        if (slot == null) {
            try {
                slot = CallSiteLinkage.keep(329, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5",
                        callType78()), null);
            } catch (LinkageError linkageError) {
                slot = CallSiteLinkage.keep(329, null, linkageError);
            }
        }
        try {
            ((CallSite) slot.get()).getTarget().invokeExact(target, a, b, c, d, e, f, g, h);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Any change here must be mirrored in invoke328, because a mismatch only shows up when that
     * call runs.
     */
    private static MethodType callType78() {
        Class<?>[] P = {
            Object.class, int.class, int.class, int.class, Object.class, int.class, int.class, long.class, long.class
        };
        return MethodType.methodType(void.class, P);
    }

    private static int invoke329(Object target, long a, long b) {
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

}
