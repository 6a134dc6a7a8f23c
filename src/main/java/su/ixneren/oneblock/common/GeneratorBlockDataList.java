/*
 * Holds GeneratorBlockData elements in a raw ArrayList whose public accessors hand the real work
 * to call sites linked at run time. getFirst, removeFirst, append and the overridden add and get
 * each pass this list, an index or element and two long keys to a private link method. Each link
 * method fetches the shared bootstrap handle, asks it for a CallSite on first use, and caches that
 * site or the LinkageError from linking in a static cell before invoking the site's target. The
 * deprecated getAt, addItem and insertAt call ArrayList directly and so skip the linked path.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;

/**
 * Raw ArrayList, so the overridden add and get take and return Object and cast to
 * GeneratorBlockData; a non-matching element fails that cast with ClassCastException before any
 * call site is touched.
 */
public class GeneratorBlockDataList extends ArrayList {
    public static boolean enabled;

    public GeneratorBlockDataList() {
    }

    /**
     * ArrayList's collection constructor copies the elements without calling the overridden add
     * methods, so the initial contents never reach the linked call sites.
     */
    public GeneratorBlockDataList(final List<GeneratorBlockData> list) {
        super(list);
    }

    public static GeneratorBlockDataList create() {
        return new GeneratorBlockDataList();
    }

    public static GeneratorBlockDataList create(final List<GeneratorBlockData> list) {
        return new GeneratorBlockDataList(list);
    }

    public GeneratorBlockData getFirst() {
        // Index 0 and this method's key pair go to the target in cell 0, and its result is
        // returned as it comes.
        return linkGetFirst(this, 0, 4084555044178381391L, 57407270304176L);
    }

    public GeneratorBlockData removeFirst() {
        // One key is shared by both calls below, while each call has its own site-key constant.
        final long key = 32840576143308L;
        // The read through cell 2 runs before the call through cell 3, and it is this earlier
        // result, not the later one, that is returned.
        final GeneratorBlockData first = linkGet(this, 0, 1068312725909437491L, key);
        linkRemove(this, 0, 1114422572266145534L, key);
        return first;
    }

    public GeneratorBlockData append(final GeneratorBlockData generatorBlockData) {
        // The boolean from the cell-4 target is dropped; the caller always gets its own argument
        // back, null included.
        linkAdd(this, generatorBlockData, -3224344510094443769L, 6866607067852L);
        return generatorBlockData;
    }

    @Deprecated
    public GeneratorBlockData getAt(final int n) {
        // Calls ArrayList.get directly, bypassing the overriding get below, so bounds checks are
        // ArrayList's own.
        return (GeneratorBlockData) super.get(n);
    }

    @Deprecated
    public boolean addItem(final GeneratorBlockData generatorBlockData) {
        // Goes straight to ArrayList.add(Object), so unlike append it never reaches a linked call
        // site.
        return super.add(generatorBlockData);
    }

    @Deprecated
    public void insertAt(final int n, final GeneratorBlockData generatorBlockData) {
        // Inserts through ArrayList.add(int, Object), not through the overriding add(int, Object)
        // below.
        super.add(n, generatorBlockData);
    }

    @Override
    @Deprecated
    public void add(final int n, final Object o) {
        // Any call to add(int, Object) on this list lands here and goes to the cell-5 target
        // instead of ArrayList's insertion.
        linkAddAt(this, n, (GeneratorBlockData) o, 4459236615570122350L, 95762429394302L);
    }

    @Override
    @Deprecated
    public boolean add(final Object o) {
        // The cell-6 target's boolean is returned unchanged; a null element passes the cast and is
        // forwarded.
        return linkAddObject(this, (GeneratorBlockData) o, -8220770063018580562L, 36079845936229L);
    }

    @Override
    @Deprecated
    public Object get(final int n) {
        // Positional reads use the cell-7 target, linked with the same
        // GeneratorBlockData-returning type as getFirst but in a cell of its own.
        return linkGetAt(this, n, -8019668780297493932L, 31500031463851L);
    }

    // Each link method binds its call site once through the bootstrap and then invokes the cached target.
    private static GeneratorBlockData linkGetFirst(final Object target, final int index, final long siteKey, final long methodKey) {
        // The cell is read without a lock; if two threads both find it empty, each runs the
        // bootstrap, but keep stores only the first result and both continue with that one.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // bootstrapHandle() runs before site(), so a failure to find the bootstrap method
                // comes out here as the LinkageError cached in cell 1, and it is then cached in
                // cell 0 as well.
                linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", blockDataType()), null);
            } catch (LinkageError linkageError) {
                // Only a LinkageError is cached. Because site() wraps every non-Error throwable in
                // BootstrapMethodError, which is a LinkageError, a failed link is rethrown on
                // every later call, while other Errors escape uncached and the next call tries
                // again.
                linkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to match the target exactly; the
            // GeneratorBlockData cast and the Object, int, long, long arguments give the type
            // blockDataType() builds, which site() has already checked.
            return (GeneratorBlockData) ((CallSite) linkage.get()).getTarget().invokeExact(target, index, siteKey, methodKey);
        } catch (Throwable t) {
            // pass rethrows the target's throwable unchanged, checked ones included; the throw
            // keyword only satisfies the compiler, since pass never returns.
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * Every link method shares the handle kept in cell 1, found once as the static method a on
     * CallSiteBootstrap with the bootstrapType() signature.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                // A reflective lookup failure is converted to the matching LinkageError, so it is
                // cached like any other linking error.
                linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(ex));
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(1, null, linkageError);
            }
        }
        // Once the lookup has failed, this throws the cached error on every call.
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        // The parameter order matches what site() receives: the lookup, the name, then the
        // requested MethodType.
        return MethodType.methodType(CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    }

    private static MethodType blockDataType() {
        // Shared by cells 0, 2 and 7, which all take a receiver, an index and two keys.
        return MethodType.methodType(GeneratorBlockData.class, new Class[] { Object.class, Integer.TYPE, Long.TYPE, Long.TYPE });
    }

    private static GeneratorBlockData linkGet(final Object target, final int index, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", blockDataType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) linkage.get()).getTarget().invokeExact(target, index, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static Object linkRemove(final Object target, final int index, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(3, null, linkageError);
            }
        }
        try {
            // The (Object) cast makes the symbolic return Object, as objectType() requires;
            // removeFirst ignores the value.
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, index, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static MethodType objectType() {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Integer.TYPE, Long.TYPE, Long.TYPE });
    }

    private static boolean linkAdd(final Object target, final Object element, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(4, null, linkageError);
            }
        }
        try {
            // The element is passed as Object to match booleanType(), the same type cell 6
            // requests.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, element, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static MethodType booleanType() {
        return MethodType.methodType(Boolean.TYPE, new Class[] { Object.class, Object.class, Long.TYPE, Long.TYPE });
    }

    private static void linkAddAt(final Object target, final int index, final Object element, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(5, null, linkageError);
            }
        }
        // Written as a statement, so the symbolic return is void, as voidType() declares;
        // assigning the result would make invokeExact fail.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(target, index, element, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static MethodType voidType() {
        // The index comes before the element here, unlike the boolean-returning type.
        return MethodType.methodType(Void.TYPE, new Class[] { Object.class, Integer.TYPE, Object.class, Long.TYPE, Long.TYPE });
    }

    private static boolean linkAddObject(final Object target, final Object element, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(6, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, element, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static GeneratorBlockData linkGetAt(final Object target, final int index, final long siteKey, final long methodKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", blockDataType()), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(7, null, linkageError);
            }
        }
        try {
            return (GeneratorBlockData) ((CallSite) linkage.get()).getTarget().invokeExact(target, index, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    // Holds, per cell, the linked value or the error that linking raised.
    private static final class CallSiteLinkage
    {
        /**
         * Eight cells: 0 getFirst, 1 the bootstrap handle, 2 and 3 removeFirst, 4 append, 5
         * add(int, Object), 6 add(Object), 7 get(int).
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells;
        /**
         * Each keep call passes either a value with a null error or a null value with an error.
         */
        final Object value;
        final LinkageError error;
        
        CallSiteLinkage(final Object value, final LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }
        
        static CallSiteLinkage keep(final int cell, final Object value, final LinkageError linkageError) {
            // compareAndSet from null makes the first stored entry win for good; reading the cell
            // back returns that entry even when this call lost the race.
            CallSiteLinkage.cells.compareAndSet(cell, null, new CallSiteLinkage(value, linkageError));
            return CallSiteLinkage.cells.get(cell);
        }
        
        Object get() {
            if (this.error != null) {
                // The same error instance is thrown again on each call.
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
                // array[2] is the requested MethodType. A site whose target is, say,
                // (Object,int,long,long)Object when blockDataType() was asked for is refused here,
                // before any invokeExact could fail on it.
                if (!((CallSite)callSite).getTarget().type().equals(array[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            }
            catch (Error error) {
                // Errors, including LinkageErrors raised by the bootstrap, pass through unchanged;
                // the ClassCastException and WrongMethodTypeException above are not Errors, so
                // they end up wrapped in BootstrapMethodError.
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        static Object constant(final MethodHandle methodHandle, final Object... array) {
            try {
                // Refuses a handle that does not take a Lookup first plus at least one more
                // argument.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity for the class at array[2] adapts the bootstrap's result to that type,
                // so a result of another type fails inside invoke and is wrapped below.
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
            // A LinkageError already present as the cause is returned as is.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // IncompatibleClassChangeError is the fallback; the checks below replace it by kind,
            // for example NoSuchMethodException becomes NoSuchMethodError with the same message.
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
            // The cause is the original cause if there is one, else the exception itself, so the
            // reflective detail stays in the chain.
            linkageError.initCause((ex.getCause() == null) ? ex : ex.getCause());
            return linkageError;
        }
        
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // Erasure makes this cast a no-op, so any Throwable, checked or not, is thrown as is
            // without being declared.
            throw (T) t;
        }
        
        static {
            cells = new AtomicReferenceArray<CallSiteLinkage>(8);
        }
    }
}
