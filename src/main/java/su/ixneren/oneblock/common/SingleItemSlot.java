/*
 * Defines an inventory slot that holds at most one item and decides what it accepts from three
 * lookups linked at run time. They supply an int flag, a boolean from the holder found for this
 * slot, and the Item of the offered stack. func_75214_a reads the flag and the holder boolean on
 * every call; when the flag is nonzero the boolean alone decides, and when it is zero a true
 * boolean rejects the stack, otherwise only a stack whose Item is a SlotItem passes. Each lookup's
 * CallSite is made once from the bootstrap handle in cell 1 and cached, along with any linking
 * error, in a static cell shared by all slots.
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

class SingleItemSlot extends Slot {
    /**
     * Set once by the constructor; the acceptance check gets its holder through a linked call on
     * this slot, not by reading this field.
     */
    final InventoryHolder holder;
    final SlotContainer container;

    SingleItemSlot(final SlotContainer container, final IInventory inventory, final int index, final int x, final int y, final InventoryHolder holder) {
        super(inventory, index, x, y);
        this.container = container;
        this.holder = holder;
    }

    public boolean func_75214_a(final ItemStack stack) {
        // The same key goes to all three linked calls; only the site keys differ.
        final long key = 92415101379157L;
        // The flag comes from cell 0, which takes no receiver, only the two keys.
        final int flag = linkFlag(2529529868873800496L, key);
        // The holder from cell 3 is passed into cell 2, so on the first call cell 3 is linked
        // before cell 2.
        final boolean holderState = linkCanPlace(linkHolder(this, 2494653690700868421L, key), 2506964852748628234L, key);
        // Flag 1 with state true accepts any stack and flag 1 with state false accepts none; flag
        // 0 moves on to the checks below.
        if (flag != 0) {
            return holderState;
        }
        // a set holder state rejects every stack
        if (holderState) {
            return false;
        }
        // A null Item fails instanceof and gives false. For example, flag 0, state false and a
        // stack whose Item is a SlotItem returns true.
        return (Object) linkStackItem(stack, 2538555815219959996L, key) instanceof SlotItem;
    }

    public int func_75219_a() {
        // A limit of 1 keeps this slot to a single item, whatever the stack's own maximum.
        return 1;
    }
    
    // Each link method binds its call site once through the bootstrap and then invokes the cached target.
    private static int linkFlag(final long siteKey, final long methodKey) {
        // Read without a lock; concurrent first calls may each link, but keep stores only one
        // result and all callers use it.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // A failed link, including a failed bootstrap lookup, is cached here and rethrown
                // on every later call.
                linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }
        try {
            // Keys only and an int return, exactly the type intType() declares, as invokeExact
            // requires.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable t) {
            // Rethrows the target's throwable unchanged, checked ones included.
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                // Found once as the static method a on CallSiteBootstrap and shared by all four
                // link methods.
                linkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                // Reflective failures become the matching LinkageError so they are cached too.
                linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(ex));
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }
    
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    }
    
    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, new Class[] { Long.TYPE, Long.TYPE });
    }
    
    private static boolean linkCanPlace(final Object holder, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }
        try {
            // The holder arrives as Object and the boolean cast sets the return, giving (Object,
            // long, long)boolean as booleanType() declares.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(holder, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodType booleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Long.TYPE, Long.TYPE });
    }
    
    private static InventoryHolder linkHolder(final Object slot, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", holderType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(3, null, linkageError);
            }
        }
        try {
            // Passes this slot as Object; the InventoryHolder cast fixes the symbolic return to
            // match holderType().
            return (InventoryHolder) ((CallSite) linkage.get()).getTarget().invokeExact(slot, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodType holderType() {
        return MethodType.methodType(InventoryHolder.class, new Class[] { Object.class, Long.TYPE, Long.TYPE });
    }
    
    private static Item linkStackItem(final Object stack, final long siteKey, final long methodKey) {
        // Reached only from the last branch of func_75214_a, so this cell stays empty as long as
        // every check ends earlier.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(4, null, linkageError);
            }
        }
        try {
            // The stack is passed as Object, and the Item cast matches itemType().
            return (Item) ((CallSite) linkage.get()).getTarget().invokeExact(stack, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodType itemType() {
        return MethodType.methodType(Item.class, new Class[] { Object.class, Long.TYPE, Long.TYPE });
    }
    
    // Holds, per cell, the linked value or the error that linking raised.
    private static final class CallSiteLinkage
    {
        /**
         * Five cells: 0 the flag, 1 the bootstrap handle, 2 the holder boolean, 3 the holder, 4
         * the stack's Item.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells;
        final Object value;
        final LinkageError error;
        
        CallSiteLinkage(final Object value, final LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }
        
        static CallSiteLinkage keep(final int cell, final Object value, final LinkageError linkageError) {
            // The first entry stored wins and is never replaced; a losing caller reads back and
            // uses the winner.
            CallSiteLinkage.cells.compareAndSet(cell, null, new CallSiteLinkage(value, linkageError));
            return CallSiteLinkage.cells.get(cell);
        }
        
        Object get() {
            if (this.error != null) {
                // The same error instance is thrown on every call after a failed link.
                throw this.error;
            }
            return this.value;
        }
        
        static Object site(final MethodHandle methodHandle, final Object... array) {
            try {
                final Object callSite = methodHandle.invokeWithArguments(array);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // array[2] is the requested type; a target of any other type is refused before
                // invokeExact could fail on it.
                if (!((CallSite)callSite).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                // Non-Error throwables, including the two exceptions above, are wrapped as
                // BootstrapMethodError, so linking failures always arrive as LinkageErrors and get
                // cached.
                throw new BootstrapMethodError(t);
            }
        }
        
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity for the class at array[2] adapts the result to that type, so a value of
                // another type fails inside invoke.
                return MethodHandles.identity((Class)array[2]).invoke(methodHandle.invokeWithArguments(array));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static LinkageError failure(final ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // Fallback kind; the checks below replace it by exception type and keep the message,
            // such as NoSuchFieldException becoming NoSuchFieldError.
            LinkageError linkageError = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(ex.getMessage());
            }
            // Chains the original cause, or the exception itself if there is none.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }
        
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // Erasure makes the cast a no-op, so checked throwables pass through undeclared.
            throw (T) t;
        }
        
        static {
            cells = new AtomicReferenceArray<CallSiteLinkage>(5);
        }
    }
}
