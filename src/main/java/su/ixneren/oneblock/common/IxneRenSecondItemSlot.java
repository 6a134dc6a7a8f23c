/*
 * Decides which stacks this container slot accepts by using an int state and two boolean checks,
 * all reached through call sites that are linked the first time they are used. func_75214_a
 * computes the state and the first check up front, and computes the second check only when the
 * first does not already decide the result. A stack whose item is an IxneRenSecondItem is admitted
 * only when the state is 0 and both checks are false. Each helper fills one cell of its own
 * CallLinkage array, which is separate from the first slot's array, with either a linked site or
 * the error raised while linking it. After that, calls go straight to the site's target with exact
 * types.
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
 * Slot gated by a state value and two boolean checks from linked calls; otherwise only stacks
 * whose item is a IxneRenSecondItem pass.
 */
class IxneRenSecondItemSlot extends Slot {
    final IxneRenHandler handler;
    final IxneRenContainer owner;

    IxneRenSecondItemSlot(IxneRenContainer label, IInventory stacks, int index, int x, int y, IxneRenHandler handler) {
        super(stacks, index, x, y);
        owner = label;
        this.handler = handler;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        // This key goes with each id below, and each linked target receives both as long
        // arguments.
        long key = 74556927991864L;
        // The state and the first check are both evaluated on every call, before any branch, so
        // linking errors from either one surface even for stacks that would be rejected.
        int state = callInt(7023264395216673117L, key);
        boolean firstCheck = callFirstCheck(callHandlerFirst(this, 6939907542548602068L, key), 6947213115169418522L, key);
        // A non-zero state makes the first check the answer: with state 2, a true first check
        // admits the stack and a false one rejects it.
        if (state != 0) {
            return firstCheck;
        }
        // With state 0, a true first check rejects the stack before the second handler, the second
        // check or the item is ever looked up.
        if (firstCheck) {
            return false;
        }
        // The second handler comes from cell 5 with the same id that the first handler used, but
        // cells 3 and 5 are linked and cached independently of each other.
        boolean secondCheck = callSecondCheck(callHandlerSecond(this, 6939907542548602068L, key), 6960198031613621468L, key);
        if (state != 0) {
            return secondCheck;
        }
        // A true second check rejects the stack, so the item test runs only when both checks are
        // false.
        if (secondCheck) {
            return false;
        }
        // Trace: with state 0, both checks false and an IxneRenSecondItem, the result is true; a
        // null item from the lookup gives false.
        return callItem(stack, 7014308944584596177L, key) instanceof IxneRenSecondItem;
    }

    /**
     * Reports a fixed value of 1 for every instance, with no dependence on the stack or the
     * inventory.
     */
    public int func_75219_a() {
        return 1;
    }

    /**
     * Links cell 0 with the type (long, long) -> int on first use; once a cell is filled it is
     * never replaced, so a stored error makes every later call throw it again.
     */
    private static int callInt(long id, long key) {
        int result;
        CallLinkage linkage = CallLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // site rejects any result that is not a CallSite or whose target type differs from
                // intPairType, and this is what makes the invokeExact below type-safe.
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", IxneRenSecondItemSlot.intPairType());
                linkage = CallLinkage.keep(0, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(0, null, error);
            }
        }
        try {
            result = (int)((CallSite)linkage.get()).getTarget().invokeExact(id, key);
        }
        catch (Throwable temp) {
            // pass rethrows the original throwable unchanged; it never returns, and the throw
            // keyword only satisfies the compiler.
            throw CallLinkage.pass(temp);
        }
        return result;
    }

    /**
     * Resolves IxneRenBootstrap.a once and shares the handle with all six site cells; a lookup
     * failure is cached in cell 1 and rethrown to every helper that needs to link.
     */
    private static MethodHandle bootstrapHandle() {
        CallLinkage linkage = CallLinkage.cells.get(1);
        if (linkage == null) {
            try {
                Object handle = MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", IxneRenSecondItemSlot.bootstrapType());
                linkage = CallLinkage.keep(1, handle, null);
            }
            catch (ReflectiveOperationException exception) {
                // failure maps the reflective exception onto the matching LinkageError so it can
                // be stored in the same way as a linking error.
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
     * Cell 2 returns boolean and is linked with the same name string that callItem uses, so both
     * name and type together tell the cached sites apart.
     */
    private static boolean callFirstCheck(Object target, long id, long key) {
        boolean result;
        CallLinkage linkage = CallLinkage.cells.get(2);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenSecondItemSlot.objectLongLongBooleanType());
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
     * Cell 3, with IxneRenHandler as the exact return type.
     */
    private static IxneRenHandler callHandlerFirst(Object target, long id, long key) {
        IxneRenHandler result;
        CallLinkage linkage = CallLinkage.cells.get(3);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenSecondItemSlot.objectLongLongHandlerType());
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
     * Cell 4 repeats the name and type of cell 2 but is linked and cached on its own, so the two
     * checks can fail or succeed independently.
     */
    private static boolean callSecondCheck(Object target, long id, long key) {
        boolean result;
        CallLinkage linkage = CallLinkage.cells.get(4);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenSecondItemSlot.objectLongLongBooleanType());
                linkage = CallLinkage.keep(4, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(4, null, error);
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

    /**
     * Cell 5 has the same name and type as callHandlerFirst's cell 3 but its own cached site.
     */
    private static IxneRenHandler callHandlerSecond(Object target, long id, long key) {
        IxneRenHandler result;
        CallLinkage linkage = CallLinkage.cells.get(5);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenSecondItemSlot.objectLongLongHandlerType());
                linkage = CallLinkage.keep(5, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(5, null, error);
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

    /**
     * Cell 6, the last one, returns Item, the exact type that the cast below needs.
     */
    private static Item callItem(Object target, long id, long key) {
        Item item;
        CallLinkage linkage = CallLinkage.cells.get(6);
        if (linkage == null) {
            try {
                Object callSite = CallLinkage.site(IxneRenSecondItemSlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenSecondItemSlot.objectLongLongItemType());
                linkage = CallLinkage.keep(6, callSite, null);
            }
            catch (LinkageError error) {
                linkage = CallLinkage.keep(6, null, error);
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
         * Seven cells: 0 state, 1 bootstrap handle, 2 first check, 3 first handler, 4 second
         * check, 5 second handler and 6 item; the length has to cover the highest index, which is
         * 6.
         */
        static final AtomicReferenceArray<CallLinkage> cells;
        final Object value;
        final LinkageError error;

        static {
            cells = new AtomicReferenceArray(7);
        }

        CallLinkage(Object obj, LinkageError error) {
            this.value = obj;
            this.error = error;
        }

        /**
         * compareAndSet stores an entry only while the cell is still empty, and the entry read
         * back is whichever one won, so threads that link at the same time all end up on the same
         * site.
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
                Object made = bootstrap.invokeWithArguments((Object[])arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the expected MethodType, so a bootstrap that returns a site of a
                // different shape fails here rather than at invokeExact.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                // Errors pass through unchanged, while any other throwable is wrapped in
                // BootstrapMethodError, a LinkageError that the helpers catch and store.
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments((Object[])arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Returns the cause directly when it is already a LinkageError; otherwise, for example, an
         * IllegalAccessException becomes an IllegalAccessError with the same message, and
         * unmatched kinds become IncompatibleClassChangeError.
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
            // The cause is the exception's own cause when present, and otherwise the exception
            // itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The unchecked cast to the erased T lets a checked throwable pass through without being
         * wrapped.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
