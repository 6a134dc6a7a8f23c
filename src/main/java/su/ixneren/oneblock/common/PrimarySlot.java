/*
 * Answers a yes/no check on an ItemStack by calling five lazily linked dynamic call sites. The
 * check takes a mode from an int site, then a flag from a boolean site applied to the decoder that
 * the decoder site returns for this slot. When the mode is 0 and the flag is false, it tests the
 * item site's result against PrimarySlotItem. Each site helper links its call site on first use
 * through one bootstrap handle. It stores the site, or the linking error, in the shared LinkCell
 * array, so later calls reuse it or rethrow that same error.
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

class PrimarySlot
        extends Slot {
    final Decoder decoder;
    final DecoderContainer owner;

    /**
     * Passes the inventory, id and position to Slot and keeps the owning container and the decoder
     * given for this slot.
     */
    PrimarySlot(DecoderContainer owner, IInventory inv, int id, int x, int y, Decoder decoder) {
        super(inv, id, x, y);
        this.owner = owner;
        this.decoder = decoder;
    }

    /**
     * Returns true only when the mode is 0, the flag is false and the item site's result is a
     * PrimarySlotItem. For example, mode 0 with the flag false and a PrimarySlotItem gives true,
     * while mode 0 with the flag true gives false without calling the item site.
     */
    public boolean func_75214_a(ItemStack itemStack) {
        long key = 121950022927279L;
        // The int site runs first, so a linking failure here throws before any decoder lookup
        // happens.
        int mode = siteInt(207316109122124490L, key);
        // The decoder site runs first as the argument, with this slot as its object, and its
        // result is what the boolean site receives; both calls share the same method key.
        boolean locked = siteBoolean(siteDecoder(this, 184962667118615373L, key), 229892097010733296L, key);
        // A non-zero mode hands back the decoder flag as is
        if (mode != 0) {
            return locked;
        }
        // The ternary skips the item site when the flag is set; a null result from the item site
        // fails instanceof and gives false.
        return locked ? false : siteItem(itemStack, 198433213364189510L, key) instanceof PrimarySlotItem;
    }

    /**
     * Always answers 1, whatever the slot holds.
     */
    public int func_75219_a() {
        return 1;
    }

    /**
     * On first call this links cell 0 through the bootstrap handle with type (long,long)int, then
     * invokes the site's current target. A LinkageError from linking is cached, so this call and
     * every later one rethrow it instead of retrying.
     */
    private static int siteInt(long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(0);
        if (linked == null) {
            try {
                // Two threads may both find the cell empty and both link, but keep stores only the
                // first result and returns it to both.
                linked = LinkCell.keep(0, LinkCell.site(PrimarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", PrimarySlot.intType()), null);
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static call type to match the site type exactly, which the int
            // cast and the two long arguments supply; any mismatch throws
            // WrongMethodTypeException.
            return (int)((CallSite)linked.get()).getTarget().invokeExact(siteKey, methodKey);
        }
        catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping; the throw
            // keyword is there for the compiler, since pass never returns.
            throw LinkCell.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the handle to the static method a on CallSiteBootstrap, and every site helper
     * links through this one handle.
     */
    private static MethodHandle bootstrapHandle() {
        LinkCell linked = LinkCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", PrimarySlot.bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                // A failed lookup becomes a LinkageError so it fits the cell's error field and is
                // rethrown on each later call.
                linked = LinkCell.keep(1, null, LinkCell.failure(error));
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType intType() {
        Class<?>[] parameters = new Class[]{Long.TYPE, Long.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Uses the same pattern as siteInt on cell 2, typed (Object,long,long)boolean.
     */
    private static boolean siteBoolean(Object object, long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkCell.keep(2, LinkCell.site(PrimarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", PrimarySlot.boolType()), null);
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(2, null, error);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(object, siteKey, methodKey);
        }
        catch (Throwable thrown) {
            throw LinkCell.pass(thrown);
        }
    }

    private static MethodType boolType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    private static Decoder siteDecoder(Object object, long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkCell.keep(3, LinkCell.site(PrimarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", PrimarySlot.decoderType()), null);
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(3, null, error);
            }
        }
        try {
            return (Decoder)((CallSite)linked.get()).getTarget().invokeExact(object, siteKey, methodKey);
        }
        catch (Throwable thrown) {
            throw LinkCell.pass(thrown);
        }
    }

    private static MethodType decoderType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Decoder.class, parameters);
    }

    private static Item siteItem(Object object, long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(4);
        if (linked == null) {
            try {
                // Uses the same name as the boolean site but its own cell 4 and the type
                // (Object,long,long)Item, so the two sites are linked and cached apart.
                linked = LinkCell.keep(4, LinkCell.site(PrimarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", PrimarySlot.itemType()), null);
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(4, null, error);
            }
        }
        try {
            return (Item)((CallSite)linked.get()).getTarget().invokeExact(object, siteKey, methodKey);
        }
        catch (Throwable thrown) {
            throw LinkCell.pass(thrown);
        }
    }

    private static MethodType itemType() {
        Class<?>[] parameters = new Class[]{Object.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(Item.class, parameters);
    }

    // Holds each linked call site, or the error its linking raised
    private static final class LinkCell {
        /**
         * Cell 0 holds the int site, cell 1 the bootstrap handle, cell 2 the boolean site, cell 3
         * the decoder site and cell 4 the item site; a null entry means the cell is not yet
         * linked.
         */
        static final AtomicReferenceArray<LinkCell> cells = new AtomicReferenceArray(5);
        final Object value;
        final LinkageError error;

        LinkCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * compareAndSet fills only an empty cell, and the read after it returns whichever cell
         * won, so a cell never changes once set, including an error cell.
         */
        static LinkCell keep(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new LinkCell(object, linkageError));
            return cells.get(n);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Calls the bootstrap with lookup, name and type, then requires a CallSite whose target
         * type equals the requested type at objectArray[2]. Errors pass through unchanged, and any
         * other throwable, including the two thrown here, is wrapped in BootstrapMethodError, a
         * LinkageError that the callers then cache.
         */
        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object made = methodHandle.invokeWithArguments(objectArray);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Accepts only a handle that takes at least two parameters, the first being Lookup. Its
         * result goes through an identity handle of the class at objectArray[2], which converts
         * the result to that class or fails. Any other handle gets a BootstrapMethodError.
         */
        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() >= 2 && methodHandle.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class)objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
                }
                throw new BootstrapMethodError();
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as is.
         * Otherwise the exception type picks IllegalAccessError, NoSuchMethodError or
         * NoSuchFieldError, with IncompatibleClassChangeError as the default, and the message is
         * kept. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
         * whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            LinkageError linkageError;
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        /**
         * The unchecked cast lets a checked throwable escape undeclared; callers write throw
         * pass(x) so the compiler sees that branch end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
