/*
 * Decides which stacks this container slot accepts, and routes every lookup it needs through call
 * sites that are linked the first time they are used. func_75214_a fetches an int state and a
 * boolean check; the check is computed on a handler obtained for this slot instance. A non-zero
 * state returns the check as the answer. With state 0, a true check rejects the stack and a false
 * one leads to an item-type test. Each helper links its site once through a bootstrap handle
 * resolved on IxneRenBootstrap, caches either the site or the linking error in CallLinkage's cell
 * array, and then calls the site's target with exact types.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Slot whose acceptance comes from a state value and a boolean check, both reached through linked
 * call sites; otherwise only stacks whose item is a IxneRenFirstItem pass.
 */
class IxneRenFirstItemSlot extends Slot {
    final IxneRenHandler handler;
    final IxneRenContainer owner;

    IxneRenFirstItemSlot(IxneRenContainer label, IInventory stacks, int index, int x, int y, IxneRenHandler handler) {
        super(stacks, index, x, y);
        owner = label;
        this.handler = handler;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // The same key goes with each id in this method, and each linked target receives both as
        // its two long arguments.
        long key = 126753688740678L;
        // The state and the check are both computed before any branch, so both lookups, and any
        // error raised while linking them, happen on every call whatever the result.
        int state = callInt(7064341621460687395L, key);
        boolean check = callBooleanFromObject(callHandler(this, 7063271131705292966L, key), 7194957825144385561L, key);
        // A non-zero state lets the check decide on its own: with state 1, a true check admits the
        // stack and a false check rejects it.
        if (state != 0) {
            return check;
        }
        // With state 0, a true check rejects the stack before its item is ever looked up.
        if (check) {
            return false;
        }
        // This is reached only with state 0 and a false check; a null item from the lookup also
        // fails the instanceof test.
        return callItem(stack, 7073435745052875183L, key) instanceof IxneRenFirstItem;
    }

    /**
     * Reports a fixed value of 1 for every instance, with no dependence on the stack or the
     * inventory.
     */
    public int func_75219_a() {
        return 1;
    }

    /**
     * Links cell 0 on first use with the type (long, long) -> int, then invokes the site's current
     * target; if linking stored an error, get rethrows it on this call and on every later one.
     */
    private static int callInt(long id, long key) {
        int result;
        CallLinkage linkage = CallLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // site checks that the bootstrap result is a CallSite whose target type equals
                // intPairType, which keeps invokeExact below from failing on a type mismatch.
                Object callSite = CallLinkage.site(IxneRenFirstItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", IxneRenFirstItemSlot.intPairType());
                linkage = CallLinkage.keep(0, callSite, null);
            }
            catch (LinkageError error) {
                // Caching the failure means linking is tried only until a cell is filled; later
                // calls fail fast with the same error instead of trying again.
                linkage = CallLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the int cast and the two primitive long arguments to match the
            // linked type exactly.
            result = (int)((CallSite)linkage.get()).getTarget().invokeExact(id, key);
        }
        catch (Throwable temp) {
            // pass rethrows the original throwable unchanged, whether checked or not; the throw
            // keyword is only there for the compiler, because pass never returns.
            throw CallLinkage.pass(temp);
        }
        return result;
    }

    /**
     * Resolves IxneRenBootstrap.a with the shape (Lookup, String, MethodType) -> CallSite once and
     * shares it with every other cell; each site helper calls this method before linking its own
     * cell.
     */
    private static MethodHandle bootstrapHandle() {
        CallLinkage linkage = CallLinkage.cells.get(1);
        if (linkage == null) {
            try {
                Object handle = MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", IxneRenFirstItemSlot.bootstrapType());
                linkage = CallLinkage.keep(1, handle, null);
            }
            catch (ReflectiveOperationException exception) {
                // failure turns the reflective exception into the matching LinkageError so that it
                // can be stored in the cell like any other linking error.
                linkage = CallLinkage.keep(1, null, CallLinkage.failure(exception));
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType bootstrapType() {
        Class[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType intPairType() {
        Class[] parameters = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Cell 2 uses the same name string as callItem but returns boolean, so the two sites are
     * linked and cached as separate cells.
     */
    private static boolean callBooleanFromObject(Object target, long id, long key) {
        boolean result;
        CallLinkage linkage = CallLinkage.cells.get(2);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenFirstItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenFirstItemSlot.objectLongLongBooleanType());
                linkage = CallLinkage.keep(2, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(2, null, error);
            }
        }
        try {
            result = (boolean)((CallSite)linkage.get()).getTarget().invokeExact(target, id, key);
        }
        catch (Throwable temp) {
            throw CallLinkage.pass(temp);
        }
        return result;
    }

    private static MethodType objectLongLongBooleanType() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Cell 3, with IxneRenHandler as the exact return type expected by invokeExact.
     */
    private static IxneRenHandler callHandler(Object target, long id, long key) {
        IxneRenHandler result;
        CallLinkage linkage = CallLinkage.cells.get(3);
        if (linkage == null) {
            try {
                // The target passed in is the slot instance itself, supplied by func_75214_a.
                Object callSite = CallLinkage.site(IxneRenFirstItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenFirstItemSlot.objectLongLongHandlerType());
                linkage = CallLinkage.keep(3, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(3, null, error);
            }
        }
        try {
            result = (IxneRenHandler)((CallSite)linkage.get()).getTarget().invokeExact(target, id, key);
        }
        catch (Throwable temp) {
            throw CallLinkage.pass(temp);
        }
        return result;
    }

    private static MethodType objectLongLongHandlerType() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(IxneRenHandler.class, parameters);
    }

    /**
     * Cell 4 returns Item, the exact type that the cast below needs.
     */
    private static Item callItem(Object target, long id, long key) {
        Item item;
        CallLinkage linkage = CallLinkage.cells.get(4);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenFirstItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenFirstItemSlot.objectLongLongItemType());
                linkage = CallLinkage.keep(4, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(4, null, error);
            }
        }
        try {
            item = (Item)((CallSite)linkage.get()).getTarget().invokeExact(target, id, key);
        }
        catch (Throwable temp) {
            throw CallLinkage.pass(temp);
        }
        return item;
    }

    private static MethodType objectLongLongItemType() {
        Class[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Item.class, parameters);
    }

    // Caches each lazily linked call site or bootstrap handle, or the error raised while linking it.
    private static final class CallLinkage {
        /**
         * Five cells: 0 is the int state, 1 the bootstrap handle, 2 the boolean check, 3 the
         * handler and 4 the item; the array length has to cover every index the helpers use.
         */
        static final AtomicReferenceArray<CallLinkage> cells;
        final Object value;
        final LinkageError error;

        static {
            cells = new AtomicReferenceArray(5);
        }

        CallLinkage(Object obj, LinkageError error) {
            this.value = obj;
            this.error = error;
        }

        /**
         * Only the first store into an empty cell takes effect, and a thread that loses the race
         * gets back the winner's entry, so all callers see a single entry per cell even when
         * several threads link at once.
         */
        static CallLinkage keep(int cell, Object value, LinkageError error) {
            CallLinkage.cells.compareAndSet(cell, null, new CallLinkage(value, error));
            return CallLinkage.cells.get(cell);
        }

        /**
         * A stored error is rethrown on every call, and it is the same instance each time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the caller supplied, so this test compares the
                // linked target's type with the type the caller will use for invokeExact.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                // Errors pass through unchanged; any other throwable from the bootstrap is wrapped
                // in BootstrapMethodError, which is a LinkageError, so the helpers catch it and
                // cache it.
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Returns the cause as is when it is already a LinkageError; otherwise it chooses the
         * error that matches the exception and falls back to IncompatibleClassChangeError, so for
         * example a NoSuchMethodException becomes a NoSuchMethodError with the same message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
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
            // The new error's cause is the exception's own cause when it has one, and otherwise
            // the exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The generic throws clause lets a checked throwable escape without being wrapped, because
         * the cast to T is unchecked and is erased at run time.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
