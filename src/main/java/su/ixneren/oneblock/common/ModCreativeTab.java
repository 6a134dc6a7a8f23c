/*
 * Defines a creative tab that gets its Item through two call sites linked at run time rather than
 * by a direct reference. func_78016_d first obtains a BlockGrass from the site in cell 2, then
 * passes it to the site in cell 0 and returns the Item that site yields. Both sites are created
 * from the bootstrap handle in cell 1. Each cell keeps its CallSite, or the LinkageError from
 * linking it, so the first call does the linking and later calls reuse it.
 */
package su.ixneren.oneblock.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.BlockGrass;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

final class ModCreativeTab extends CreativeTabs {
    ModCreativeTab(final String s) {
        // The string goes to CreativeTabs unchanged as the tab's label.
        super(s);
    }

    /**
     * Marked client-only under FML, so the server side never links these call sites.
     */
    @SideOnly(Side.CLIENT)
    public Item func_78016_d() {
        // The inner call runs first, so cell 2 is linked before cell 0; both calls share the key
        // 47313264156218L and differ only in site key.
        return linkIcon(linkGrass(-6938551638055439277L, 47313264156218L), -6957671771046161861L, 47313264156218L);
    }

    // Each link method binds its call site once through the bootstrap and then invokes the cached target.
    private static Item linkIcon(final Object block, final long siteKey, final long methodKey) {
        // Read without a lock; if two threads both find the cell empty, keep stores only the first
        // result and both of them use it.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // A failure here, including one from bootstrapHandle() itself, is cached in cell 0
                // and rethrown on every later call.
                linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", itemType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }
        try {
            // The BlockGrass is passed as Object to match itemType(), and the Item cast sets the
            // symbolic return that invokeExact checks.
            return (Item) ((CallSite) linkage.get()).getTarget().invokeExact(block, siteKey, methodKey);
        } catch (Throwable t) {
            // Rethrows the target's throwable unchanged, checked ones included.
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                // The bootstrap is found once as the static method a on CallSiteBootstrap and
                // shared by both link methods.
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
    
    private static MethodType itemType() {
        return MethodType.methodType(Item.class, new Class[] { Object.class, Long.TYPE, Long.TYPE });
    }
    
    private static BlockGrass linkGrass(final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                // Errors other than LinkageError are not caught here, so the next call retries the
                // link.
                linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", grassType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }
        try {
            // Only the two keys are passed, with no receiver, matching grassType().
            return (BlockGrass) ((CallSite) linkage.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }
    
    private static MethodType grassType() {
        return MethodType.methodType(BlockGrass.class, new Class[] { Long.TYPE, Long.TYPE });
    }
    
    // Holds, per cell, the linked value or the error that linking raised.
    private static final class CallSiteLinkage
    {
        /**
         * Three cells: 0 for the Item site, 1 for the bootstrap handle, 2 for the BlockGrass site.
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
            // The first entry stored wins; losing callers read back and use that same entry.
            CallSiteLinkage.cells.compareAndSet(cell, null, new CallSiteLinkage(value, linkageError));
            return CallSiteLinkage.cells.get(cell);
        }
        
        Object get() {
            if (this.error != null) {
                // A failed link keeps failing with the same error instance.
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
                // The target must have exactly the requested type, array[2], or it is refused
                // before invokeExact could fail on it.
                if (!((CallSite)callSite).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                // Non-Error throwables, including the two exceptions thrown above, are wrapped, so
                // every bootstrap failure reaches the caller as a LinkageError.
                throw new BootstrapMethodError(t);
            }
        }
        
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The bootstrap's result is passed through identity for the class at array[2], so
                // a value of another type fails inside invoke.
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
                // A LinkageError cause is returned without wrapping.
                return (LinkageError)ex.getCause();
            }
            // Fallback error kind; the checks below switch it by exception type, keeping the
            // message.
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
            // Keeps the original cause, or the exception itself if there is none, in the chain.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }
        
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // Erasure makes the cast a no-op, so checked throwables escape without being declared.
            throw (T) t;
        }
        
        static {
            cells = new AtomicReferenceArray<CallSiteLinkage>(3);
        }
    }
}
