/*
 * Item renderer for a generator block: its hooks accept every render type and every render helper,
 * but renderItem draws nothing. The constructor works only through lazily bootstrapped call sites.
 * It reads a boolean, then passes this instance and the generator to a second site. If the boolean
 * was true, it reads an int, adds one and writes it back. Each private helper links its call site
 * once, using the handle from CallSiteBootstrap, and caches the site or its linkage error in a
 * numbered Linkage slot. It then calls the site with invokeExact, so the helper's MethodType must
 * match the argument types exactly.
 */
package su.ixneren.oneblock.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.generator.block.GeneratorBlock;

/**
 * Item renderer that holds the GeneratorBlock passed at construction.
 */
public class GeneratorItemRenderer implements IItemRenderer {
    /**
     * No statement in this class writes the field directly; the constructor hands this instance
     * and the generator to the call site behind assignGenerator instead.
     */
    GeneratorBlock generator;
    public static boolean flag;

    public GeneratorItemRenderer(GeneratorBlock generator) {
        // Every call site invoked from this constructor gets this same value as its last argument,
        // with a per-site key before it.
        long classKey = 3641438789122L;
        boolean flagValue = readFlag(6857609042267195471L, classKey);
        // The flag is captured before assignGenerator runs, so the counter decision uses the value
        // read first even if the assign site changes it.
        boolean flagSnapshot = flagValue;
        assignGenerator(this, generator, 6875722757760174836L, classKey);
        // The counter is bumped only when the captured flag is true, through three separate
        // invocations sharing one site key. At Integer.MAX_VALUE the increment wraps, so
        // 2147483647 is written back as -2147483648.
        if (flagSnapshot) {
            int counter = readCounter(6853485295567543972L, classKey);
            counter++;
            writeCounter(counter, 6853485295567543972L, classKey);
        }
    }

    /**
     * Returns true for every render type and stack, so every kind of item rendering is routed to
     * this renderer.
     */
    public boolean handleRenderType(ItemStack itemStack, IItemRenderer.ItemRenderType itemRenderType) {
        return true;
    }

    /**
     * Returns true for every helper and render type regardless of the stack.
     */
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType itemRenderType, ItemStack itemStack,
            IItemRenderer.ItemRendererHelper itemRendererHelper) {
        return true;
    }

    /**
     * Draws nothing; the render type, stack and extra data are all ignored.
     */
    public void renderItem(IItemRenderer.ItemRenderType itemRenderType, ItemStack itemStack, Object... data) {}

    /**
     * Uses slot 0. The first call bootstraps the site; later calls reuse the cached Linkage, or
     * rethrow its cached error without trying to link again.
     */
    private static boolean readFlag(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The lookup passed is this class's own, and the requested type is (long, long)
                // returning boolean, which site() checks against the returned target.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanType()), null);
            } catch (LinkageError error) {
                // A failed link is stored like a success, so every later call throws the same
                // LinkageError from get().
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact demands the exact type (long, long)boolean; the boolean cast is part of
            // that type, so removing or changing it breaks the call at run time.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping it in
            // another exception.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 1 and resolves the static method "a" on CallSiteBootstrap with the standard
     * bootstrap shape (Lookup, String, MethodType) returning CallSite. Every other helper calls
     * this first, so a failure here surfaces in all of them.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError by failure() so
                // they fit the cached error field.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Shared shape for readFlag: two long keys in, boolean out.
     */
    private static MethodType booleanType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The Object and GeneratorBlock parameter types must stay in step with assignType(), because
     * invokeExact matches them exactly.
     */
    private static void assignGenerator(Object owner, GeneratorBlock generator, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", assignType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, generator, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType assignType() {
        Class<?>[] parameters = {Object.class, GeneratorBlock.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 3. It requests the same name as readFlag but with an int return type. Because it
     * is cached in its own slot, the two sites are linked separately.
     */
    private static int readCounter(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The int cast fixes the exact return type; it must agree with intType().
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType intType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses slot 4; the new value comes first, then the two keys, matching intSetterType().
     */
    private static void writeCounter(int value, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", intSetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType intSetterType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Lazily linked call sites, cached once per slot together with any linkage failure.
    private static final class Linkage {
        /**
         * One slot per linked item: 0 readFlag, 1 bootstrap handle, 2 assignGenerator, 3
         * readCounter, 4 writeCounter. A new helper needs a new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, so the first Linkage stored wins. The method
         * returns whatever the slot holds, which may belong to another thread, and the caller's
         * own result is then dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals the requested type in arguments[2]. Errors pass through unchanged; any other
         * Throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. A cause that is already a LinkageError is
         * returned as is. Otherwise IllegalAccessException becomes IllegalAccessError,
         * NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException becomes
         * NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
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
            // The cause is the original exception's own cause if it has one, otherwise the
            // exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so checked exceptions escape undeclared.
         * The RuntimeException return type lets callers write throw pass(...) to end the method.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
