/*
 * Answers a yes/no check on an ItemStack through five lazily linked dynamic call sites. First an
 * int site gives a mode and a decoder site returns a decoder for this slot, which a boolean site
 * turns into a flag. Only when the mode is 0 and the flag is false does an item site's result get
 * tested against SecondarySlotItem. Each helper links its site on first use through one shared
 * bootstrap handle. It stores the site, or the linking error, in this file's own LinkCell array,
 * so later calls reuse it or rethrow that same error.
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

class SecondarySlot
        extends Slot {
    final Decoder decoder;
    final DecoderContainer owner;

    /**
     * Passes the inventory, id and position to Slot and keeps the owning container and the decoder
     * for this slot.
     */
    SecondarySlot(DecoderContainer owner, IInventory inv, int id, int x, int y, Decoder decoder) {
        super(inv, id, x, y);
        this.owner = owner;
        this.decoder = decoder;
    }

    /**
     * Returns true only for mode 0, a false flag and an item site result that is a
     * SecondarySlotItem. For example, mode 0 with the flag false and a SecondarySlotItem gives
     * true, while a non-zero mode returns the flag and never reaches the item site.
     */
    public boolean func_75214_a(ItemStack itemStack) {
        long key = 8738304541178L;
        // The int site is called before the decoder lookup, so its linking error surfaces first.
        int mode = siteInt(-4560490574788593505L, key);
        // The decoder site is evaluated first as the argument, with this slot as the object, and
        // its result feeds the boolean site; both use the same method key.
        boolean locked = siteBoolean(siteDecoder(this, -4556299035418463924L, key), -4510965531402349915L, key);
        // A non-zero mode hands back the decoder flag as is
        if (mode != 0) {
            return locked;
        }
        // When the flag is set, the ternary gives false without calling the item site; a null
        // result from the item site also gives false through instanceof.
        return locked ? false : siteItem(itemStack, -4569586886658229485L, key) instanceof SecondarySlotItem;
    }

    /**
     * Always answers 1, whatever the slot holds.
     */
    public int func_75219_a() {
        return 1;
    }

    /**
     * Links cell 0 on first call with type (long,long)int and then invokes the current target. If
     * linking throws a LinkageError, that error is stored, and this call and every later one throw
     * it again.
     */
    private static int siteInt(long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(0);
        if (linked == null) {
            try {
                // Concurrent first calls may each link a site, but keep keeps only the first one
                // stored and hands it to all of them.
                linked = LinkCell.keep(0, LinkCell.site(SecondarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", SecondarySlot.intType()), null);
            }
            catch (LinkageError error) {
                linked = LinkCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact demands the exact type (long,long)int, which the int cast and long
            // arguments provide; otherwise it throws WrongMethodTypeException.
            return (int)((CallSite)linked.get()).getTarget().invokeExact(siteKey, methodKey);
        }
        catch (Throwable thrown) {
            // pass rethrows the target's throwable unchanged, checked or not; it never returns,
            // and the throw keyword is only there for the compiler.
            throw LinkCell.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the handle to the static method a on CallSiteBootstrap with type
     * (Lookup,String,MethodType)CallSite, and all four site helpers link through this handle.
     */
    private static MethodHandle bootstrapHandle() {
        LinkCell linked = LinkCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", SecondarySlot.bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                // The reflective failure is turned into a LinkageError so it can be cached and
                // rethrown by each later call.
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
     * Follows siteInt's pattern on cell 2, typed (Object,long,long)boolean.
     */
    private static boolean siteBoolean(Object object, long siteKey, long methodKey) {
        LinkCell linked = LinkCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkCell.keep(2, LinkCell.site(SecondarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", SecondarySlot.boolType()), null);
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
                linked = LinkCell.keep(3, LinkCell.site(SecondarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", SecondarySlot.decoderType()), null);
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
                // (Object,long,long)Item, so the two sites are linked separately.
                linked = LinkCell.keep(4, LinkCell.site(SecondarySlot.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", SecondarySlot.itemType()), null);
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
         * the decoder site and cell 4 the item site; null means not yet linked.
         */
        static final AtomicReferenceArray<LinkCell> cells = new AtomicReferenceArray(5);
        final Object value;
        final LinkageError error;

        LinkCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * compareAndSet writes only into an empty cell, and the read after it returns the winner,
         * so once set a cell never changes, even if it holds an error.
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
         * Invokes the bootstrap with lookup, name and type and requires a CallSite whose target
         * type equals objectArray[2]. Errors pass through, while other throwables, including the
         * two raised here, become a BootstrapMethodError, which callers catch as a LinkageError
         * and cache.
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
         * Requires a handle with at least two parameters whose first is Lookup. Its result goes
         * through an identity handle of the class at objectArray[2], which converts it to that
         * class or fails. Any other handle gets a BootstrapMethodError.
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
         * Turns a reflective failure into a LinkageError. A LinkageError cause is returned
         * directly. Otherwise the exception type picks IllegalAccessError, NoSuchMethodError or
         * NoSuchFieldError, with IncompatibleClassChangeError as the default, and the message is
         * kept. For example, an IllegalAccessException with no cause becomes an IllegalAccessError
         * caused by that exception.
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
         * The unchecked cast lets any checked throwable leave undeclared; the RuntimeException
         * return type lets callers write throw pass(x).
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
