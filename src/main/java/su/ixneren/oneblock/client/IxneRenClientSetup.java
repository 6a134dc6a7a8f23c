/*
 * Sets up client rendering during initialization by sending each renderer, class and number pair
 * through a call site that is linked on first use instead of through a direct call. Each private
 * helper owns one slot of the shared LinkageCell array. On its first call it runs the bootstrap
 * handle with a lookup, a one-character name and the MethodType it needs, then caches either the
 * call site or the LinkageError that linking raised. Later calls reuse that cell, so a failed link
 * fails again the same way.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.item.Item;

import su.ixneren.oneblock.client.model.ModelAutoGenerator;
import su.ixneren.oneblock.client.render.block.BlockAutoGeneratorRenderer;
import su.ixneren.oneblock.client.render.itemblock.GeneratorRenderItemBlock;
import su.ixneren.oneblock.client.render.tileentity.AutoGeneratorRenderer;
import su.ixneren.oneblock.client.render.tileentity.GeneratorRenderTileEntity;
import su.ixneren.oneblock.common.IxneRenLinker;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;
import su.ixneren.oneblock.common.generator.block.GeneratorBlock;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class IxneRenClientSetup {
    public static int count;
    public static boolean enabled;

    /**
     * The event argument is never read. Every helper call gets the same key as its last argument,
     * while the first long changes from call to call, and each helper forwards both longs
     * unchanged to its linked target.
     */
    public static void registerOneBlockRecipe(FMLInitializationEvent event) {
        long key = 25446060714298L;
        // The boolean is read before any renderer is registered and held until the end, where it
        // decides whether the counter step runs.
        boolean first = flag(-1591094276985818672L, key);
        register(GeneratorTileEntity.class, new GeneratorRenderTileEntity(), -1614085950132601327L, key);
        // store is called with the same first long that fetchIndex uses below, and it runs before
        // fetchIndex.
        store(fetchInt(-1710038856891506695L, key), -1633996843601521806L, key);
        boolean countUp = first;
        // update receives the int returned by fetchIndex together with a new block renderer.
        update(fetchIndex(-1633996843601521806L, key), new BlockAutoGeneratorRenderer(), -1716693632158245075L, key);
        // attach passes the same first long as register above but links through its own slot 7, so
        // the two calls never share a call site.
        attach(AutoGeneratorTileEntity.class, new AutoGeneratorRenderer(new ModelAutoGenerator()), -1614085950132601327L, key);
        // The argument expressions run first. fetchGenerator yields a GeneratorBlock, fetchItem
        // turns it into an Item, and fetchGenerator2 yields the block handed to the item renderer.
        // Each uses its own slot even where the longs match.
        attachItem(
                fetchItem(
                        fetchGenerator(-1598852850133226837L, key),
                        -1697471954193046213L,
                        key
                ),
                new GeneratorRenderItemBlock(fetchGenerator2(-1598852850133226837L, key)),
                -1681155065085830864L,
                key
        );
        // This is a read, add one, write back step over two linked calls. For example, if
        // fetchCount yields 4, storeCount receives 5. The step is skipped when the earlier flag
        // was false.
        if (countUp) {
            int value = fetchCount(-1719129328523400804L, key);
            value++;
            storeCount(value, -1719129328523400804L, key);
        }
    }

    private static boolean flag(long l1, long l2) {
        // The slot is read without a lock, and null means this helper has not linked yet. Two
        // threads may both link, and keep decides whose result stays.
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapCallSite rejects any call site whose target type differs from flagType,
                // so the cast in the invocation below can rely on it.
                linked = LinkageCell.keep(0, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", flagType()), null);
            } catch (LinkageError error) {
                // The error is cached here rather than thrown; get rethrows it just below, and on
                // every later call.
                linked = LinkageCell.keep(0, null, error);
            }
        }

        try {
            // invokeExact requires the boolean cast and the two long arguments to match flagType
            // exactly, otherwise it throws WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(l1, l2);
        } catch (Throwable thrown) {
            // pass never returns. The throw keyword only satisfies the compiler, and the original
            // throwable escapes unwrapped.
            throw LinkageCell.pass(thrown);
        }
    }

    // The bootstrap method "a" that links every call site of this class.
    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the MethodHandle itself rather than a call site, so every helper that
        // links shares one lookup result or one failure.
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs the target to be static with exactly the bootstrapType
                // signature.
                linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(IxneRenLinker.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // failure converts the checked reflective exception into a LinkageError so it fits
                // the cell's error field.
                linked = LinkageCell.keep(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(1, null, error);
            }
        }

        // If the lookup failed, this throws the cached error, so the first link of any helper
        // fails with that same error.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // This is the standard bootstrap shape: a lookup, the invoked name and the expected type,
        // returning a CallSite.
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType flagType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static void register(Object first, Object second, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                // register, attach and attachItem use the same name and type, but each links its
                // own slot, so each gets its own call site.
                linked = LinkageCell.keep(2, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", objectsLongsType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(2, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType objectsLongsType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void store(int value, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                // storeCount links with the same name and type through slot 13, separately from
                // this slot 3.
                linked = LinkageCell.keep(3, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", intLongsType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(3, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType intLongsType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int fetchInt(long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                // fetchInt, fetchIndex and fetchCount share longsIntType, but fetchInt links under
                // a different name literal from the other two.
                linked = LinkageCell.keep(4, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", longsIntType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(4, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType longsIntType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static void update(int value, Object object, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                // The type lists an int before the Object, matching the order of the arguments
                // update passes.
                linked = LinkageCell.keep(5, LinkageCell.bootstrapCallSite(
                        bootstrapHandle(), MethodHandles.lookup(), "\u00f9", intObjectsLongsType()
                ), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(5, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, object, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType intObjectsLongsType() {
        Class<?>[] parameters = {int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int fetchIndex(long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                // This slot 6 is separate from slot 4 even though fetchInt has the same
                // MethodType.
                linked = LinkageCell.keep(6, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsIntType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(6, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void attach(Object first, Object second, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(7);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(7, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", objectsLongsType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(7, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void attachItem(Object first, Object second, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(8);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(8, LinkageCell.bootstrapCallSite(
                        bootstrapHandle(), MethodHandles.lookup(), "\u00f9", objectsLongsType()
                ), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(8, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static Item fetchItem(Object source, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(9);
        if (linked == null) {
            try {
                // The GeneratorBlock is widened to Object at the call, as itemType requires. The
                // Item cast must match itemType's return type for invokeExact.
                linked = LinkageCell.keep(9, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", itemType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(9, null, error);
            }
        }

        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType itemType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Item.class, parameters);
    }

    private static GeneratorBlock fetchGenerator(long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(10);
        if (linked == null) {
            try {
                // fetchGenerator2 uses the same name and type through slot 11, so the two are
                // linked and cached independently.
                linked = LinkageCell.keep(10, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", generatorType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(10, null, error);
            }
        }

        try {
            return (GeneratorBlock) ((CallSite) linked.get()).getTarget().invokeExact(n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType generatorType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(GeneratorBlock.class, parameters);
    }

    private static GeneratorBlock fetchGenerator2(long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(11);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(11, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", generatorType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(11, null, error);
            }
        }

        try {
            return (GeneratorBlock) ((CallSite) linked.get()).getTarget().invokeExact(n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static int fetchCount(long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(12);
        if (linked == null) {
            try {
                // The int that comes back is incremented by the caller and then handed to
                // storeCount.
                linked = LinkageCell.keep(12, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsIntType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(12, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void storeCount(int value, long n1, long n2) {
        LinkageCell linked = LinkageCell.cells.get(13);
        if (linked == null) {
            try {
                // Slot 13 completes the read-modify-write begun through slot 12.
                linked = LinkageCell.keep(13, LinkageCell.bootstrapCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", intLongsType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(13, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, n1, n2);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    // Caches each lazily linked call site, or the error that linking it raised.
    private static final class LinkageCell {

        /**
         * There are fourteen slots, one for each index from 0 to 13 used above. A higher index
         * throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(14);
        /**
         * Every keep call here passes either a value with a null error or a null value with an
         * error.
         */
        final Object value;
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkageCell keep(int cell, Object value, LinkageError value2) {
            // Only the first cell stored wins. A thread that lost the race reads back the winner's
            // cell, so all callers agree on one result per slot.
            cells.compareAndSet(cell, null, new LinkageCell(value, value2));
            return cells.get(cell);
        }

        Object get() {
            // A cached failure is thrown again on every call, with no retry of the link.
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object bootstrapCallSite(MethodHandle bootstrap, Object... args) {
            try {
                // args holds the lookup, the name and the MethodType, in the order the bootstrap
                // signature expects.
                Object made = bootstrap.invokeWithArguments(args);
                if (made instanceof CallSite) {
                    // args[2] is the expected MethodType. A site with any other target type would
                    // fail later at invokeExact, so it is refused here.
                    if (!((CallSite) made).getTarget().type().equals(args[2])) {
                        throw new WrongMethodTypeException();
                    } else {
                        return made;
                    }
                } else {
                    // This ClassCastException, like the WrongMethodTypeException above, is not an
                    // Error, so the catch below wraps it in a BootstrapMethodError.
                    throw new ClassCastException();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // The bootstrap must take at least two parameters, and the first must be a Lookup.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    // args[2] is used as a Class here. Invoking identity on it casts the bootstrap
                    // result to that class, and a mismatch surfaces as a wrapped
                    // ClassCastException.
                    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflective) {
            // A cause that is already a LinkageError is returned as is, without a new wrapper.
            if (reflective.getCause() instanceof LinkageError) {
                return (LinkageError) reflective.getCause();
            } else {
                // This is the fallback type, and the checks below replace it. For example, a
                // NoSuchMethodException becomes a NoSuchMethodError carrying the same message.
                LinkageError error = new IncompatibleClassChangeError(reflective.getMessage());
                if (reflective instanceof IllegalAccessException) {
                    error = new IllegalAccessError(reflective.getMessage());
                }

                if (reflective instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(reflective.getMessage());
                }

                if (reflective instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(reflective.getMessage());
                }

                // The cause is the original cause when there is one, otherwise the reflective
                // exception itself, so the stack trace still shows the first failure.
                error.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
                return error;
            }
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            // After erasure, T is Throwable and the cast is unchecked, so checked exceptions leave
            // the method without being declared by its callers.
            throw (T) exception;
        }
    }
}
