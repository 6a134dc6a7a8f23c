/*
 * Serves as a recipe entry for an NEI template handler that holds one positioned item stack and a
 * RecipeOneBlock, with the stack and labs values passed to and read back through dynamically
 * linked call sites instead of plain field access. Each private helper owns one slot in
 * CallSiteLinkage.cells. On first use it asks a bootstrap method on OneBlockBootstrap for a
 * CallSite whose target must have exactly the helper's MethodType, and it caches either that site
 * or the LinkageError. Later calls reuse the cached slot, so a failed link rethrows the same error
 * every time. The constructor runs its helpers in a fixed order: flag read, item lookup and stack
 * store, labs store, index check, then flag write.
 */
package su.ixneren.oneblock.client.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.client.RecipeOneBlock;
import su.ixneren.oneblock.common.OneBlockBootstrap;

public class OneBlockCachedRecipe extends TemplateRecipeHandler.CachedRecipe {
    final OneBlockHandlerRecipe handler;
    private PositionedStack stack;
    private RecipeOneBlock labs;

    public OneBlockCachedRecipe(OneBlockHandlerRecipe handler, OneBlockHandlerRecipe owner, RecipeOneBlock labs) {
        // CachedRecipe is an inner class of TemplateRecipeHandler, so this qualified call makes
        // the given handler the enclosing instance, and a null handler throws NullPointerException
        // here.
        handler.super();
        // The same marker goes as the second long to every call-site helper in this constructor,
        // each paired with its own key.
        long marker = 29902357157906L;
        // The flag is read before anything else; its negation is written back at the end unless
        // computeIndex returns 0.
        boolean flag = checkFlag(6386421238165968879L, marker);
        this.handler = handler;
        // The item is resolved from labs before the stack is stored, and it is placed at x 78, y
        // 65 in the recipe view.
        setStack(this, new PositionedStack(getItem(labs, 6454839252892482618L, marker), 78, 65), 6418761376841359191L, marker);
        setLabs(this, labs, 6451316411101873497L, marker);
        // An index of 0 returns early and leaves the flag unwritten.
        if (computeIndex(6416610141635909812L, marker) == 0) {
            return;
        }
        setFlag(!flag, 6386421238165968879L, marker);
    }

    @Override
    public PositionedStack getResult() {
        return getStack(this, 2110225968935738122L, 27566743755855L);
    }

    /**
     * This static accessor lets other code in the package read the labs value through its own call
     * site, cell 8, without a public getter.
     */
    static RecipeOneBlock labsOf(OneBlockCachedRecipe recipe) {
        return getLabs(recipe, 2540304276376747934L, 84035209994965L);
    }

    private static boolean checkFlag(long key, long marker) {
        // Cell 0 is empty until first use. If two threads link at once, keep stores only the first
        // result and both threads go on with that stored entry.
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(0);
        if (callSiteLinkage == null) {
            try {
                // The lookup is this class's own, the name is empty, and flagType fixes the target
                // shape (long, long) to boolean.
                callSiteLinkage = CallSiteLinkage.keep(0, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", flagType()), null);
            } catch (LinkageError error) {
                // Caching the error means later calls fail fast through get() instead of retrying
                // the bootstrap.
                callSiteLinkage = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact matches the call's static type exactly, so the boolean cast and the two
            // long arguments must agree with flagType, or a WrongMethodTypeException is thrown.
            return (boolean) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(key, marker);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unwrapped; the throw keyword only tells the
            // compiler that the method ends here.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 1 holds the MethodHandle of the static bootstrap method itself, not a CallSite.
     * Reflective failures are turned into LinkageErrors by failure so they can be cached like the
     * others.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(1);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(OneBlockBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                callSiteLinkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(1, null, error);
            }
        }
        // If the bootstrap lookup failed, get throws its LinkageError inside the caller's try. The
        // caller's catch then caches that same error in its own cell too.
        return (MethodHandle) callSiteLinkage.get();
    }

    private static MethodType bootstrapType() {
        // This is the usual bootstrap signature (Lookup, String, MethodType) returning CallSite,
        // which create fills with lookup, name and type in that order.
        return MethodType.methodType((Class<?>) CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType flagType() {
        return MethodType.methodType(Boolean.TYPE, new Class[]{Long.TYPE, Long.TYPE});
    }

    private static void setStack(Object target, PositionedStack stack, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(2);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(2, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", stackSetType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(target, stack, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType stackSetType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, PositionedStack.class, Long.TYPE, Long.TYPE});
    }

    /**
     * The target is typed Object, so the constructor can pass the RecipeOneBlock straight in and
     * the call site decides how to read it.
     */
    private static ItemStack getItem(Object target, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(3);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(3, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(target, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType itemType() {
        return MethodType.methodType((Class<?>) ItemStack.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    private static void setLabs(Object target, RecipeOneBlock labs, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(4);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(4, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", labsSetType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(target, labs, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType labsSetType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, RecipeOneBlock.class, Long.TYPE, Long.TYPE});
    }

    private static int computeIndex(long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(5);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(5, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType intType() {
        return MethodType.methodType(Integer.TYPE, new Class[]{Long.TYPE, Long.TYPE});
    }

    private static void setFlag(boolean value, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(6);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(6, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", boolSetType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(value, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType boolSetType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Boolean.TYPE, Long.TYPE, Long.TYPE});
    }

    private static PositionedStack getStack(Object target, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(7);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(7, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", stackGetType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            return (PositionedStack) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(target, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType stackGetType() {
        return MethodType.methodType((Class<?>) PositionedStack.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    private static RecipeOneBlock getLabs(Object target, long key, long marker) {
        CallSiteLinkage callSiteLinkage = CallSiteLinkage.cells.get(8);
        if (callSiteLinkage == null) {
            try {
                callSiteLinkage = CallSiteLinkage.keep(8, CallSiteLinkage.create(bootstrapHandle(), MethodHandles.lookup(), "", labsGetType()), null);
            } catch (LinkageError error) {
                callSiteLinkage = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            return (RecipeOneBlock) ((CallSite) callSiteLinkage.get()).getTarget().invokeExact(target, key, marker);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType labsGetType() {
        return MethodType.methodType((Class<?>) RecipeOneBlock.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    // Lazily bootstraps and caches the call sites used by this class, one cell per site.
    private static final class CallSiteLinkage {
        /**
         * There are nine slots, indexes 0 to 8, one per helper. Slot numbers are fixed in each
         * helper and must stay unique.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet replaces only a null slot, so the first entry stored wins and later
            // ones are dropped. The read that follows returns the winner, not necessarily this
            // caller's value.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // The error is checked first, so an entry made with an error never hands out its
            // value.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments[2] is the expected MethodType. The bootstrap result must be a CallSite whose
         * target type equals it. Errors pass through as they are, and any other throwable is
         * wrapped in BootstrapMethodError.
         */
        static Object create(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * The bootstrap must take at least two parameters, the first being Lookup. Its result is
         * passed through an identity handle for the class in arguments[2], which converts it to
         * that type.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as it is. Otherwise the exception type picks the error:
         * for example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
         * cause is that exception, and unmatched types become IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            IncompatibleClassChangeError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so nothing is checked at runtime and checked exceptions
            // escape undeclared. Callers write throw pass(x) so the compiler sees the path end.
            throw (T) thrown;
        }
    }
}
