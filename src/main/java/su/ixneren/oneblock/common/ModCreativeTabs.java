/*
 * Builds one creative tab during class initialization and passes it, with two long values, to a
 * target reached through a call site made at run time. lookupHandle first resolves a bootstrap
 * method on InvokeBootstrap, site then invokes it with a lookup, a name and the expected type, and
 * the call site's target is invoked exactly. Both results are cached in a two-cell atomic array,
 * and linkage failures are cached too, so later calls rethrow the same error instead of retrying.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.creativetab.CreativeTabs;

public class ModCreativeTabs {

    public static CreativeTabs creativeTab;
    public static int tabIndex;

    static {
        // Runs once, when the class is first initialized; the tab exists only as an argument to
        // the linked target.
        linkCreativeTab(new ModCreativeTab(""), 7037070020866323165L, 74257229504866L);
    }

    // Hands the tab to a dynamically linked call site; the link is resolved once and cached in cell 0.
    private static void linkCreativeTab(CreativeTabs tab, long first, long second) {
        // The cached call site is reused on every call after the first successful or failed link.
        BootstrapLinkage linked = BootstrapLinkage.cells.get(0);
        if (linked == null) {
            try {
                linked = BootstrapLinkage.keep(0, BootstrapLinkage.site(
                        BootstrapLinkage.lookupHandle(), MethodHandles.lookup(), "", BootstrapLinkage.siteType()
                ), null);
            } catch (LinkageError error) {
                // Caching the error makes every later call throw it through get rather than
                // attempt linking again.
                linked = BootstrapLinkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static types to match the target type exactly: void taking
        // CreativeTabs, long, long, which site has already checked against siteType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(tab, first, second);
        } catch (Throwable thrown) {
            // Checked throwables from the target escape unchanged rather than wrapped.
            throw BootstrapLinkage.pass(thrown);
        }
    }

    /**
     * One cache entry: in every shown construction exactly one of value and error is non-null.
     */
    private static final class BootstrapLinkage {

        // Cell 0 holds the call site, cell 1 the bootstrap method handle; failures are cached as well.
        static final AtomicReferenceArray<BootstrapLinkage> cells = new AtomicReferenceArray<>(2);

        final /* @Nullable */ Object value;

        final /* @Nullable */ LinkageError error;

        BootstrapLinkage(/* @Nullable */ Object value, /* @Nullable */ LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty cell, so when threads race the loser's entry is
         * dropped and every caller returns the winner's result.
         */
        static BootstrapLinkage keep(int cell, /* @Nullable */ Object value, /* @Nullable */ LinkageError error) {
            cells.compareAndSet(cell, null, new BootstrapLinkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * A reflective failure such as a missing method is turned into the matching LinkageError
         * by failure before it is cached.
         */
        static MethodHandle lookupHandle() {
            BootstrapLinkage linked = cells.get(1);
            if (linked == null) try {
                MethodHandle which =
                        MethodHandles.lookup()
                        .findStatic(InvokeBootstrap.class, "", bootstrapType());
                linked = keep(1, which, null);
            } catch (ReflectiveOperationException error) {
                linked = keep(1, null, failure(error));
            } catch (LinkageError error) {
                linked = keep(1, null, error);
            }
            return (MethodHandle) linked.get();
        }

        /**
         * In the shown call args are lookup, name and siteType, so args[2] is the expected type. A
         * null or non-CallSite result fails the instanceof test; both that and a type mismatch are
         * wrapped in BootstrapMethodError, while any Error passes through as is.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) made).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return made;
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static /* @Nullable */ Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                MethodHandle getter = MethodHandles.identity((Class<?>) args[2]);
                return getter.invoke(bootstrap.invokeWithArguments(args));
            } catch (Error ex) {
                throw ex;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static MethodType siteType() {
            return MethodType.methodType(void.class, CreativeTabs.class, long.class, long.class);
        }

        static MethodType bootstrapType() {
            return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
        }

        /**
         * A LinkageError cause is returned directly; otherwise, for example, a
         * NoSuchMethodException becomes a NoSuchMethodError with the same message, and any
         * unmatched kind becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError)
                return (LinkageError) ex.getCause();

            LinkageError re = new IncompatibleClassChangeError(ex.getMessage());

            if (ex instanceof IllegalAccessException)
                re = new IllegalAccessError(ex.getMessage());

            if (ex instanceof NoSuchMethodException)
                re = new NoSuchMethodError(ex.getMessage());

            if (ex instanceof NoSuchFieldException)
                re = new NoSuchFieldError(ex.getMessage());

            re.initCause(ex.getCause() == null ? ex : ex.getCause());
            return re;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The RuntimeException return type lets callers write throw pass(x); T is inferred as
            // unchecked, so no throws clause is needed.
            throw (T) thrown;
        }
    }

}
