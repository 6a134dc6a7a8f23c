package su.ixneren.oneblock.common;

import appeng.api.IAppEngApi;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageHelper;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.List;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.IAnimatable;
import su.ixneren.oneblock.common.generator.BlockGenerator;
import su.ixneren.oneblock.common.generator.data.GeneratorData;

/**
 * Tile entity that acts as a sided inventory, a GeckoLib animatable and an Applied Energistics
 * grid host. The static helpers below each make one call through a lazily linked call site, always
 * passing highKey and lowKey as the last two arguments.
 */
public class OneBlockTile extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    // Each site links its call site on first use and caches it, or the linkage error, in Linkage.cells.
    private static int intSite70(Object target, long highKey, long lowKey) {
        // Each cell number is one above the site number: site 70 uses cell 71, and site 98 uses
        // cell 99. Every helper needs its own cell. Sharing a cell would hand a site of another
        // type to invokeExact.
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                // The value that keep returns is what later gets invoked, which is not necessarily
                // the site built on this line. Only LinkageError is caught here. Any other
                // exception thrown while linking escapes before keep runs, so no cell is stored
                // and the next call tries to link again.
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            // invokeExact matches types exactly and never converts them. The (int) cast and the
            // static argument types Object, long, long must equal intType() as linked, or the call
            // fails with WrongMethodTypeException. Casting to Integer, or passing an int where a
            // long is expected, breaks the match. getTarget is read on every call, so a retargeted
            // site takes effect on the next call.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            // Every throwable from the target, checked ones included, leaves through Linkage.pass.
            // The method declares no checked exceptions, so this throw compiles only because pass
            // returns an unchecked type.
            throw Linkage.pass(thrown);
        }
    }

    private static int intSite71(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This site takes no target object, so staticLongType lists only the two longs.
     * appEngApiSite95 and actionableSite97 have the same two-long shape.
     */
    private static long longSite72(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", staticLongType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This type must stay in step with the invokeExact call in longSite72: it returns long and
     * takes long, long in that order.
     */
    private static MethodType staticLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    private static long longSite73(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * This type differs from staticLongType only by the leading Object target, which makes
     * longSite73 the form that takes a target.
     */
    private static MethodType longType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * The coordinates sit between the target and the keys. tileEntityType must list Object, int,
     * int, int, long, long in exactly that order.
     */
    private static TileEntity tileEntitySite74(Object target, int x, int y, int z, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", tileEntityType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, x, y, z, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static World worldSite75(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int intSite76(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int intSite77(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int intSite78(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static GeneratorData generatorDataSite79(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", generatorDataType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (GeneratorData) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Each MethodType helper builds a new type every time it is called. It is reached only on the
     * linking path, which runs only while the cell lookup returns null.
     */
    private static MethodType generatorDataType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorData.class, parameters);
    }

    private static BlockGenerator blockGeneratorSite80(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", blockGeneratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType blockGeneratorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(BlockGenerator.class, parameters);
    }

    /**
     * The extra argument is typed Object both here and in listType, whatever its run-time class
     * is. Narrowing only one of the two sides breaks the exact match.
     */
    private static List listSite81(Object target, Object argument, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", listType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The return type names the raw List interface. A subtype here would no longer match the
     * (List) cast in listSite81.
     */
    private static MethodType listType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(List.class, parameters);
    }

    private static boolean booleanSite82(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static boolean booleanSite83(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static BlockGenerator blockGeneratorSite84(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", blockGeneratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static IMEMonitor monitorSite85(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", monitorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (IMEMonitor) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType monitorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IMEMonitor.class, parameters);
    }

    private static IStorageGrid storageGridSite86(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storageGridType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        try {
            return (IStorageGrid) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType storageGridType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IStorageGrid.class, parameters);
    }

    private static AENetworkProxy proxySite87(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", proxyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The iterator is raw, so its elements reach callers unchecked. iteratorType must keep
     * Iterator itself as the return type.
     */
    private static Iterator iteratorSite88(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    private static boolean booleanSite89(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object objectSite90(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        // The (Object) cast fixes the symbolic return type at Object, which matches objectType.
        // Changing the cast to a narrower class without changing objectType makes the call fail.
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static Item itemSite91(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType itemType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Item.class, parameters);
    }

    /**
     * The three arguments pass in the fixed order first, second, third. aeStackType therefore
     * lists four Objects (the target plus these three) before the two longs.
     */
    private static IAEStack aeStackSite92(Object target, Object first, Object second, Object third, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", aeStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (IAEStack) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second, third, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The four leading Object parameters correspond one to one, in order, to target, first, second
     * and third in aeStackSite92.
     */
    private static MethodType aeStackType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(IAEStack.class, parameters);
    }

    /**
     * The single argument is passed as Object after the target, matching the two leading Objects
     * in aeItemStackType.
     */
    private static IAEItemStack aeItemStackSite93(Object target, Object argument, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", aeItemStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (IAEItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType aeItemStackType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(IAEItemStack.class, parameters);
    }

    private static IStorageHelper storageHelperSite94(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storageHelperType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (IStorageHelper) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType storageHelperType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IStorageHelper.class, parameters);
    }

    /**
     * This site takes no target object, so the call passes only the two longs, matching
     * appEngApiType.
     */
    private static IAppEngApi appEngApiSite95(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", appEngApiType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (IAppEngApi) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType appEngApiType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(IAppEngApi.class, parameters);
    }

    private static ItemStack itemStackSite96(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType itemStackType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * This site takes no target object, and actionableType has the same two-long parameter list as
     * appEngApiType but returns Actionable.
     */
    private static Actionable actionableSite97(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", actionableType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(98, null, error);
            }
        }
        try {
            return (Actionable) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType actionableType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Actionable.class, parameters);
    }

    /**
     * actionSourceType must return BaseActionSource and take Object, long, long for the exact call
     * below to match.
     */
    private static BaseActionSource actionSourceSite98(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", actionSourceType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(99, null, error);
            }
        }
        try {
            return (BaseActionSource) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
