package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;

/**
 * All members shown here are static helpers that forward to invokedynamic-style call sites. Every
 * helper passes nova and metadata unchanged as its last two arguments, and the helpers use cells 4
 * to 37, one cell each.
 */
public class OneBlockContainer extends Container {
    /**
     * Shared by getState, loadState, readState, getStateOf and peekState. Changing it changes the
     * linked type of all five sites, and each of their invokeExact calls must still match.
     */
    private static MethodType stateType() {
        return MethodType.methodType(OneBlockState.class, Object.class, long.class, long.class);
    }

    // Each helper below links its invokedynamic call site on first use and caches it in a numbered cell.
    private static boolean matches(Object world, Object state, long nova, long metadata) {
        CallSite site;
        // Cell 4 belongs to this helper alone. If another helper read the same cell, it would get
        // a site of this type and its invokeExact would fail with WrongMethodTypeException.
        CallSiteLink local = CallSiteLink.cells.get(4);
        if (local == null) {
            try {
                // boolType() has to describe exactly the argument and return types used at the
                // invokeExact call below. (Object, Object, long, long) returning boolean matches
                // world, state, nova, metadata and the boolean cast.
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.boolType());
                local = CallSiteLink.keep(4, site, null);
            }
            catch (LinkageError err) {
                // The LinkageError is stored instead of thrown here. local.get() runs inside the
                // try below, so whatever it does with a stored error ends up in pass like any
                // other failure.
                local = CallSiteLink.keep(4, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            // invokeExact needs the static argument types and the cast return type to equal the
            // site's type exactly. Passing an int for nova, or dropping the boolean cast, would
            // throw at run time rather than convert.
            return (boolean)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            // pass returns the throwable to raise, and the throw keyword ends this path for the
            // compiler, so no dummy return is needed. Every helper's catch block relies on this.
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Shared by matches and isReady. Both link the same name string with this type but keep
     * separate cells, 4 and 22.
     */
    private static MethodType boolType() {
        return MethodType.methodType(Boolean.TYPE, Object.class, Object.class, long.class, long.class);
    }

    private static String getText(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(5);
        if (local == null) {
            try {
                // Uses a different name string from the boolean and slot helpers, with a
                // three-argument type that has no state parameter.
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stringType());
                local = CallSiteLink.keep(5, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(5, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (String)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType stringType() {
        return MethodType.methodType(String.class, Object.class, long.class, long.class);
    }

    /**
     * This is the first of twelve slot helpers: findSlot plus getSlotAt through getSlotAbove. All
     * twelve link the same name string with slotType() and differ only in their cell, which is 6
     * here and 9 to 19 for the rest.
     */
    private static Slot findSlot(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(6);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(6, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(6, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Used by all twelve slot helpers. The Slot return type must stay in step with the (Slot)
     * casts on their invokeExact calls.
     */
    private static MethodType slotType() {
        return MethodType.methodType(Slot.class, Object.class, Object.class, long.class, long.class);
    }

    /**
     * getCount (cell 32) passes the same name string and indexType() as this helper. It still
     * links and caches its own site, so the two never share a cell.
     */
    private static int getIndex(long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(7);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockContainer.indexType());
                local = CallSiteLink.keep(7, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(7, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            // With no world or state argument, this site's type takes only the two longs and
            // returns int.
            return (int)site.getTarget().invokeExact(nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * index comes first, ahead of nova and metadata. indexSetType() lists Integer.TYPE first to
     * match.
     */
    private static void setIndex(int index, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(8);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00eb", OneBlockContainer.indexSetType());
                local = CallSiteLink.keep(8, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(8, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            // Called as a statement, invokeExact has a void return type, so the linked type must
            // return void. indexSetType() does this with Void.TYPE.
            site.getTarget().invokeExact(index, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Integer.TYPE and Void.TYPE are the primitive int and void classes, not the boxed types. A
     * boxed Integer here would break the exact match with the int argument.
     */
    private static MethodType indexSetType() {
        return MethodType.methodType(Void.TYPE, Integer.TYPE, long.class, long.class);
    }

    private static Slot getSlotAt(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(9);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(9, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(9, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotFor(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(10);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(10, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(10, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotBy(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(11);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(11, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(11, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotOf(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(12);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(12, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(12, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotFrom(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(13);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(13, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(13, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotIn(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(14);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(14, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(14, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotNear(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(15);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(15, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(15, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotAround(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(16);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(16, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(16, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotBeside(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(17);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(17, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(17, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotAlong(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(18);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(18, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(18, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static Slot getSlotAbove(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(19);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.slotType());
                local = CallSiteLink.keep(19, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(19, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (Slot)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * This helper has no return value, so the type from updateType() must end in void for the
     * statement-form call at line 384 to match.
     */
    private static void update(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(20);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.updateType());
                local = CallSiteLink.keep(20, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(20, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * This is one of five state helpers, the others being loadState, readState, getStateOf and
     * peekState. They share the name string and stateType() but use separate cells: 21, 23, 26, 28
     * and 31.
     */
    private static OneBlockState getState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(21);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(21, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(21, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static boolean isReady(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(22);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.boolType());
                local = CallSiteLink.keep(22, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(22, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (boolean)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static OneBlockState loadState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(23);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(23, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(23, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * first and second sit between state and the longs, matching applyType(). Swapping the order
     * of the parameters in either place breaks the exact match.
     */
    private static void apply(Object world, Object state, int first, int second, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(24);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.applyType());
                local = CallSiteLink.keep(24, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(24, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, state, first, second, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * Shared by apply (cell 24) and applyChange (cell 29).
     */
    private static MethodType applyType() {
        return MethodType.methodType(Void.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, long.class, long.class);
    }

    /**
     * This is the only helper typed by countType(): two objects plus the longs, returning int.
     */
    private static int count(Object world, Object state, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(25);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.countType());
                local = CallSiteLink.keep(25, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(25, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (int)site.getTarget().invokeExact(world, state, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType countType() {
        return MethodType.methodType(Integer.TYPE, Object.class, Object.class, long.class, long.class);
    }

    private static OneBlockState readState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(26);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(26, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(26, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * worldType() returns World itself, not Object, so the (World) cast at line 539 is what makes
     * the exact match work.
     */
    private static World getWorld(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(27);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.worldType());
                local = CallSiteLink.keep(27, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(27, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (World)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static MethodType worldType() {
        return MethodType.methodType(World.class, Object.class, long.class, long.class);
    }

    private static OneBlockState getStateOf(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(28);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(28, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(28, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static void applyChange(Object world, Object state, int first, int second, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(29);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.applyType());
                local = CallSiteLink.keep(29, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(29, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            site.getTarget().invokeExact(world, state, first, second, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * getSize, getTotal and getLimit all use sizeType(). getTotal links a different name string
     * from the other two, so it cannot be assumed to reach the same target.
     */
    private static int getSize(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(30);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.sizeType());
                local = CallSiteLink.keep(30, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(30, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (int)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    /**
     * An Object followed by the two longs, returning int. Changing it affects cells 30, 33 and 37.
     */
    private static MethodType sizeType() {
        return MethodType.methodType(Integer.TYPE, Object.class, long.class, long.class);
    }

    private static OneBlockState peekState(Object world, long nova, long metadata) {
        CallSite site;
        CallSiteLink local = CallSiteLink.cells.get(31);
        if (local == null) {
            try {
                site = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.stateType());
                local = CallSiteLink.keep(31, site, null);
            }
            catch (LinkageError err) {
                local = CallSiteLink.keep(31, null, err);
            }
        }
        try {
            site = (CallSite)local.get();
            return (OneBlockState)site.getTarget().invokeExact(world, nova, metadata);
        }
        catch (Throwable failure) {
            throw CallSiteLink.pass(failure);
        }
    }

    private static int getCount(long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(32);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", OneBlockContainer.indexType());
                callSiteLink = CallSiteLink.keep(32, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(32, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Same type as getSize and getLimit but a different name string. Keep these apart when merging
     * helpers.
     */
    private static int getTotal(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(33);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.sizeType());
                callSiteLink = CallSiteLink.keep(33, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(33, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * The (List) cast must name List exactly as listType() does. Casting to a subtype such as
     * ArrayList would change the symbolic return type and fail the match.
     */
    private static List getList(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(34);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.listType());
                callSiteLink = CallSiteLink.keep(34, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(34, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (List)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static MethodType listType() {
        // Long.TYPE is the same class as long.class, so this type lines up with the long
        // parameters used elsewhere.
        return MethodType.methodType(List.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * index is an int placed between world and the longs, following objectType().
     */
    private static Object getObject(Object world, int index, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(35);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", OneBlockContainer.objectType());
                callSiteLink = CallSiteLink.keep(35, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(35, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            // The cast keeps the symbolic return type at Object, the same as objectType().
            return (Object)callSite.getTarget().invokeExact(world, index, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, Object.class, Integer.TYPE, Long.TYPE, Long.TYPE);
    }

    /**
     * Same name string and listType() as getList, but kept in cell 36, separate from getList's
     * cell 34.
     */
    private static List collect(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(36);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.listType());
                callSiteLink = CallSiteLink.keep(36, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(36, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (List)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static int getLimit(Object world, long nova, long metadata) {
        CallSite callSite;
        CallSiteLink callSiteLink = CallSiteLink.cells.get(37);
        if (callSiteLink == null) {
            try {
                callSite = CallSiteLink.site(OneBlockContainer.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", OneBlockContainer.sizeType());
                callSiteLink = CallSiteLink.keep(37, callSite, null);
            } catch (LinkageError linkageError) {
                callSiteLink = CallSiteLink.keep(37, null, linkageError);
            }
        }
        try {
            callSite = (CallSite)callSiteLink.get();
            return (int)callSite.getTarget().invokeExact(world, nova, metadata);
        } catch (Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

}
