/*
 * A container slot that holds at most one item and accepts only AutoGeneratorSilkModule items,
 * once two linked checks on the slot's tile have passed. Those checks and the item read go through
 * link helpers. On first use, each helper binds a CallSite from CallSiteBootstrap's static method
 * "a" and caches it, or the linkage error, in one of seven atomic cells. A linked int read first
 * decides whether the first check's result is returned directly.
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

import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorSilkModule;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

/**
 * The constructor hands the inventory, index and position to Slot unchanged and keeps the
 * container and tile for its own use.
 */
class OneBlockSlot extends Slot
{

    /**
     * The acceptance check passes this slot to linked calls to reach a tile, rather than reading
     * this field.
     */
    final AutoGeneratorTileEntity tile;
    final AutoGeneratorContainer container;

    OneBlockSlot(AutoGeneratorContainer container, IInventory inventory, int index, int x, int y, AutoGeneratorTileEntity tile)
    {
        super(inventory, index, x, y);

        this.container = container;
        this.tile = tile;
    }

    /**
     * Decides whether a stack may be placed here. Trace: flag 0, both checks false, and an item
     * that is an AutoGeneratorSilkModule give true; a true from either check gives false.
     */
    @Override
    public boolean func_75214_a(ItemStack itemstack)
    {
        long key = 34457639603590L;
        // The int read through cell 0 decides whether the first check's result is returned as is.
        int flag = linkInt(5533227775045072099L, key);

        // Checks on the slot's tile, resolved through the bootstrap at runtime
        boolean refused = linkEmpty(linkWidget(this, 5577008084479780408L, key), 5608997064855814308L, key);
        // With a nonzero flag the method ends here with the first check's result, so neither the
        // second check nor the item type is looked at.
        if (flag != 0) return refused;
        if (refused) return false;

        // The second check uses the same tile site constant as the first but its own cells, 4 and
        // 5, so it binds separately from cells 2 and 3.
        boolean secondRefused = linkSecondEmpty(linkSecondWidget(this, 5577008084479780408L, key), 5560199112698681698L, key);
        if (flag != 0) return secondRefused;
        if (secondRefused) return false;

        // Only stacks whose item is a AutoGeneratorSilkModule are accepted. A null item fails instanceof and
        // is rejected.
        return linkItem(itemstack, 5542110675157153647L, key) instanceof AutoGeneratorSilkModule;
    }


    /**
     * Returns the constant 1 for every call, whatever the slot or inventory holds.
     */
    @Override
    public int func_75219_a()
    {

        return 1;

    }

    /**
     * Binds the call site in cell 0 on first use and reuses it afterwards. A LinkageError is
     * cached in the cell and rethrown on every later call instead of being retried.
     */
    private static int linkInt(long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(0);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(0, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsToInt()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(0, (Object)null, linkageError);
            }
        }
        try {
            return (int) ((CallSite)callSiteLinks.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Looks up CallSiteBootstrap's static "a" with the bootstrap shape once and shares it, through
     * cell 1, with every helper in this class. Reflective failures are converted by failure before
     * they are cached.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(1);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                callSiteLinks = CallSiteLinks.keep(1, (Object)null, CallSiteLinks.failure(reflectiveOperationException));
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(1, (Object)null, linkageError);
            }
        }
        return (MethodHandle)callSiteLinks.get();
    }

    /**
     * (Lookup, String, MethodType) returning CallSite, the signature of an invokedynamic bootstrap
     * method.
     */
    private static MethodType bootstrapType() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = MethodHandles.Lookup.class;
        classArray[1] = String.class;
        classArray[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, classArray);
    }

    private static MethodType longsToInt() {
        Class<?>[] classArray = new Class[2];
        classArray[0] = Long.TYPE;
        classArray[1] = Long.TYPE;
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 2; it takes the tile returned by linkWidget as its receiver and yields the boolean used
     * as the first refusal.
     */
    private static boolean linkEmpty(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(2);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(2, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongsToBoolean()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(2, (Object)null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Shared by both check helpers: one Object receiver and two longs, returning boolean.
     */
    private static MethodType objectLongsToBoolean() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Object.class;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * Cell 3; it gets a tile from the slot passed as receiver. invokeExact needs the
     * AutoGeneratorTileEntity cast to match the site type exactly.
     */
    private static AutoGeneratorTileEntity linkWidget(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(3);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(3, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongsToTile()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(3, (Object)null, linkageError);
            }
        }
        try {
            return (AutoGeneratorTileEntity)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType objectLongsToTile() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Object.class;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(AutoGeneratorTileEntity.class, classArray);
    }

    /**
     * Same shape as linkEmpty but cached in cell 4, so it binds its own target for the second
     * check.
     */
    private static boolean linkSecondEmpty(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(4);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(4, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongsToBoolean()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(4, (Object)null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Same shape as linkWidget but cached in cell 5, and used only by the second check.
     */
    private static AutoGeneratorTileEntity linkSecondWidget(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(5);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(5, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongsToTile()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(5, (Object)null, linkageError);
            }
        }
        try {
            return (AutoGeneratorTileEntity)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Cell 6; it reads an Item from the stack. The result only feeds an instanceof test, so a null
     * item is simply rejected.
     */
    private static Item linkItem(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(6);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(6, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongsToItem()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(6, (Object)null, linkageError);
            }
        }
        try {
            return (Item)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType objectLongsToItem() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Object.class;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(Item.class, classArray);
    }

    /**
     * Cache of one bound value or linkage error per cell, with 7 cells indexed 0 to 6, each owned
     * by one helper above.
     */
    private static final class CallSiteLinks {
        static final AtomicReferenceArray<CallSiteLinks> cells = new AtomicReferenceArray(7);
        final Object value;
        final LinkageError error;

        CallSiteLinks(Object value, LinkageError linkageError) {
            this.value = value;
            this.error = linkageError;
        }

        /**
         * Only the first store into an empty cell sticks; every caller gets back what the cell
         * holds after the attempt.
         */
        static CallSiteLinks keep(int cell, Object value, LinkageError linkageError) {
            cells.compareAndSet(cell, null, new CallSiteLinks(value, linkageError));
            return cells.get(cell);
        }

        /**
         * A cached error is thrown again on each call, so a failed bind fails every use the same
         * way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs the bootstrap with (lookup, name, type) and requires a CallSite whose target type
         * equals objectArray[2]. Errors propagate unchanged, and other Throwables are wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object result = methodHandle.invokeWithArguments(objectArray);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a reflective failure into the matching LinkageError. For example,
         * IllegalAccessException becomes IllegalAccessError; a cause that is already a
         * LinkageError is returned unchanged; and an unmatched type becomes
         * IncompatibleClassChangeError, with its cause set.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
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
         * T is inferred as RuntimeException where the helpers call it, so checked exceptions are
         * rethrown undeclared. It never returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

}
