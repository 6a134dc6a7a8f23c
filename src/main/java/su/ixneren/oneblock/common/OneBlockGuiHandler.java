/*
 * Builds the server-side container and the client-side screen for a block's GUI when the game asks
 * for one by id and block coordinates. Each entry point reads a flag and the block entity at the
 * position through small link helpers. On first use, each helper binds a CallSite from
 * CallSiteBootstrap's static method "a" and caches it, or the linkage error, in its own cell of a
 * shared atomic array. With the flag clear, only id 0 on an AutoGeneratorTileEntity produces an
 * element; otherwise null comes back after one more linked call. The server path uses cells 0 and
 * 2 to 5 and the client path uses 6 to 10, so each binds its own call sites.
 */
package su.ixneren.oneblock.common;

import cpw.mods.fml.common.network.IGuiHandler;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.client.gui.autogenerator.AutoGeneratorGui;
import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class OneBlockGuiHandler implements IGuiHandler
{

    public static boolean enabled;

    /**
     * Returns an AutoGeneratorContainer over the player's inventory and the tile, or null. Every
     * linked call here passes the same method key next to a constant of its own, so both values
     * reach the bound target together.
     */
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        // One key shared by all linked calls in this method; the constant passed beside it differs
        // per call site.
        long key = 126798402211118L;
        // Read through the call site in cell 0; it decides below whether the id and tile type are
        // checked at all.
        boolean flag = linkBoolean(-3606610471251099649L, key);
        // The world goes in as a plain Object because the call site type is (Object, int, int,
        // int, long, long) returning TileEntity, and invokeExact needs that exact shape.
        TileEntity tileent = linkTileEntity(world, x, y, z, -3700739512202864919L, key);

            // With no tile at the position, control skips to the fallback calls and the method
            // returns null.
            if(tileent != null)
            {

                // With the flag set, any non-zero id opens the container without the type check
                int open = id;
                if(!flag)
                {
                    // Without the flag, only id 0 on a AutoGeneratorTileEntity opens. Every other id or tile
                    // type gives 0 and falls through to null.
                    open = id == 0 && tileent instanceof AutoGeneratorTileEntity ? 1 : 0;
                }

                // Trace with the flag clear: id 0 on an AutoGeneratorTileEntity gives open 1 and a
                // container; id 1 gives open 0 and falls through.
                if(open != 0)
                {

                    // The player's inventory comes from the call site in cell 3, and the tile is
                    // cast because the container constructor takes an AutoGeneratorTileEntity.
                    return new AutoGeneratorContainer(linkPlayerInventory(player, -3693809081393158768L, key), (AutoGeneratorTileEntity) tileent);

                }

            }

          // A zero from the linked int in cell 4 ends the method at once with null, so the void
          // call below is skipped.
          if (linkInt(-3733474685233918584L, key) == 0) return null;

           // Otherwise the negated flag goes to the linked void call in cell 5. The method still
           // returns null whatever that call does.
           linkVoid(!flag, -3606610471251099649L, key);

        return null;

    }

    /**
     * Mirrors the server method but builds an AutoGeneratorGui. It binds its call sites in cells 6
     * to 10 instead of reusing the server's cells.
     */
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        long key = 40338736965541L;
        boolean flag = linkBoolean2(7456246844372358516L, key);
        TileEntity tileent = linkTileEntity2(world, x, y, z, 7363107111050148962L, key);

            if(tileent != null)
            {

                // With the flag set, any non-zero id opens the screen without the type check
                int open = id;
                if(!flag)
                {
                    // Same rule as on the server: id 2 on an AutoGeneratorTileEntity gives 0, as
                    // does id 0 on any other tile type.
                    open = id == 0 && tileent instanceof AutoGeneratorTileEntity ? 1 : 0;
                }

                if(open != 0)
                {

                    return new AutoGeneratorGui(linkPlayerInventory2(player, 7365535849181368091L, key), (AutoGeneratorTileEntity) tileent);

                }

            }

           // Only with the flag set and nothing opened: the linked int from cell 9 is read,
           // incremented and written back through cell 10. For example, 4 goes back as 5. Both
           // calls use the same site constant.
           if (flag){

            int counter = linkInt2(7402615344689751811L, key);
            linkVoid2(++counter, 7402615344689751811L, key);

        }

        return null;

    }

    /**
     * Binds the call site in cell 0 on the first call and reuses it afterwards. A LinkageError
     * during binding is stored in the cell too, so each later call rethrows it from get() and no
     * rebinding is tried.
     */
    private static boolean linkBoolean(long siteKey, long methodKey)
    {

        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(0);
        // Two threads can both reach the bind here; keep stores only the first result and returns
        // it to both, so every caller ends up with the same CallSite.
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(0, CallSiteLinks.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u00ba", longsToBoolean()), (LinkageError)null);
            } catch (LinkageError error) {
                callSiteLinks = CallSiteLinks.keep(0, (Object)null, error);
            }
        }
        try {
            // invokeExact only works when the call's static types match the site type (long, long)
            // returning boolean; the (boolean) cast and long arguments make them match, otherwise
            // WrongMethodTypeException is thrown.
            return (boolean)((CallSite)callSiteLinks.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable throwable) {
            // pass rethrows the Throwable unchanged, checked or not; the throw keyword only tells
            // the compiler this path ends.
            throw CallSiteLinks.pass(throwable);
        }

    }

    /**
     * Finds the static method "a" on CallSiteBootstrap with the bootstrap shape and caches the
     * handle in cell 1, which every link helper here shares. Reflective failures are turned into a
     * LinkageError by failure and cached like any other error.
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
     * The (Lookup, String, MethodType) returning CallSite shape is the standard signature of an
     * invokedynamic bootstrap method, so findStatic only matches a method of that form.
     */
    private static MethodType bootstrapType() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = MethodHandles.Lookup.class;
        classArray[1] = String.class;
        classArray[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, classArray);
    }

    /**
     * Site type for the flag reads: two long arguments, a boolean result.
     */
    private static MethodType longsToBoolean() {
        Class<?>[] classArray = new Class[2];
        classArray[0] = Long.TYPE;
        classArray[1] = Long.TYPE;
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * Same lazy bind-and-cache pattern on cell 2. It resolves a TileEntity from a receiver and
     * three ints, so binding checks the target against tileLookupType.
     */
    private static TileEntity linkTileEntity(Object receiver, int x, int y, int z, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(2);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(2, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", tileLookupType()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(2, (Object)null, linkageError);
            }
        }
        try {
            return (TileEntity)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, x, y, z, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType tileLookupType() {
        Class<?>[] classArray = new Class[6];
        classArray[0] = Object.class;
        classArray[1] = Integer.TYPE;
        classArray[2] = Integer.TYPE;
        classArray[3] = Integer.TYPE;
        classArray[4] = Long.TYPE;
        classArray[5] = Long.TYPE;
        return MethodType.methodType(TileEntity.class, classArray);
    }

    /**
     * Cell 3; it resolves an InventoryPlayer from the receiver, which here is the player.
     */
    private static InventoryPlayer linkPlayerInventory(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(3);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(3, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", inventoryLookupType()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(3, (Object)null, linkageError);
            }
        }
        try {
            return (InventoryPlayer)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType inventoryLookupType() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Object.class;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(InventoryPlayer.class, classArray);
    }

    /**
     * Cell 4; it passes the same name string as linkBoolean but requests an int result, so the
     * bootstrap receives a different MethodType.
     */
    private static int linkInt(long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(4);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(4, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsToInt()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(4, (Object)null, linkageError);
            }
        }
        try {
            return (int) ((CallSite)callSiteLinks.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType longsToInt() {
        Class<?>[] classArray = new Class[2];
        classArray[0] = Long.TYPE;
        classArray[1] = Long.TYPE;
        return MethodType.methodType(Integer.TYPE, classArray);
    }

    /**
     * Cell 5; a void target taking a boolean. Any Throwable from the target still propagates
     * through pass.
     */
    private static void linkVoid(boolean value, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(5);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(5, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", booleanLongsToVoid()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(5, (Object)null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinks.get()).getTarget().invokeExact(value, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Void return, with the boolean first, then the two longs.
     */
    private static MethodType booleanLongsToVoid() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Boolean.TYPE;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Same as linkBoolean but cached in cell 6, so the client binds its own flag site.
     */
    private static boolean linkBoolean2(long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(6);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(6, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsToBoolean()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(6, (Object)null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)callSiteLinks.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Client copy of linkTileEntity, cached in cell 7.
     */
    private static TileEntity linkTileEntity2(Object receiver, int x, int y, int z, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(7);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(7, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", tileLookupType()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(7, (Object)null, linkageError);
            }
        }
        try {
            return (TileEntity)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, x, y, z, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Client copy of linkPlayerInventory, cached in cell 8.
     */
    private static InventoryPlayer linkPlayerInventory2(Object receiver, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(8);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(8, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", inventoryLookupType()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(8, (Object)null, linkageError);
            }
        }
        try {
            return (InventoryPlayer)((CallSite)callSiteLinks.get()).getTarget().invokeExact(receiver, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Client copy of linkInt, cached in cell 9; its result feeds the increment in the client
     * method.
     */
    private static int linkInt2(long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(9);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(9, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longsToInt()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(9, (Object)null, linkageError);
            }
        }
        try {
            return (int) ((CallSite)callSiteLinks.get()).getTarget().invokeExact(siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    /**
     * Cell 10; unlike linkVoid, the first argument is an int, which is the incremented counter.
     */
    private static void linkVoid2(int value, long siteKey, long methodKey) {
        CallSiteLinks callSiteLinks = CallSiteLinks.cells.get(10);
        if (callSiteLinks == null) {
            try {
                callSiteLinks = CallSiteLinks.keep(10, CallSiteLinks.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", intLongsToVoid()), (LinkageError)null);
            } catch (LinkageError linkageError) {
                callSiteLinks = CallSiteLinks.keep(10, (Object)null, linkageError);
            }
        }
        try {
            ((CallSite)callSiteLinks.get()).getTarget().invokeExact(value, siteKey, methodKey);
        } catch (Throwable throwable) {
            throw CallSiteLinks.pass(throwable);
        }
    }

    private static MethodType intLongsToVoid() {
        Class<?>[] classArray = new Class[3];
        classArray[0] = Integer.TYPE;
        classArray[1] = Long.TYPE;
        classArray[2] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * A per-class cache holding one bound value or linkage error for each of its 11 cells. Each
     * index from 0 to 10 belongs to exactly one helper above.
     */
    private static final class CallSiteLinks {
        static final AtomicReferenceArray<CallSiteLinks> cells = new AtomicReferenceArray(11);
        final Object value;
        final LinkageError error;

        CallSiteLinks(Object value, LinkageError linkageError) {
            this.value = value;
            this.error = linkageError;
        }

        /**
         * compareAndSet from null means the first writer wins. A thread that lost the race gets
         * the winner's value or error back from the cell.
         */
        static CallSiteLinks keep(int cell, Object value, LinkageError linkageError) {
            cells.compareAndSet(cell, null, new CallSiteLinks(value, linkageError));
            return cells.get(cell);
        }

        /**
         * A stored error is thrown again on every call, so a failed link fails each use in the
         * same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type). The result must be a CallSite whose
         * target type equals the requested type in objectArray[2]. Errors pass through as they
         * are, and any other Throwable is wrapped in a BootstrapMethodError.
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
         * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as is.
         * IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
         * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
         * becomes IncompatibleClassChangeError. For example, a missing "a" gives
         * NoSuchMethodException and then NoSuchMethodError.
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
            // The cause is the original cause when there is one, otherwise the reflective
            // exception itself.
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        /**
         * T is inferred as RuntimeException at each call site, so checked exceptions leave without
         * a throws clause. The method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
