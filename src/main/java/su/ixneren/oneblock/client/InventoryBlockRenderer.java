/*
 * Block rendering handler that draws only in the inventory: renderWorldBlock draws nothing and
 * reports false, and 3D inventory rendering is always on. renderInventoryBlock runs a fixed chain
 * of call-site invocations. First pushMatrix and a flag read. Then rotate by 90 about the Y axis
 * and translate by -0.5 on each axis. Next it fetches the dispatcher, creates a tile entity from
 * the block and renders it at offset zero, then calls popMatrix. It ends with the same conditional
 * counter bump used in GeneratorItemRenderer. Each helper links and caches its own call site in
 * one of twelve Linkage slots before calling it with invokeExact.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.autogenerator.block.AutoGeneratorBlock;

public class InventoryBlockRenderer implements ISimpleBlockRenderingHandler {
    public static boolean flag;

    /**
     * pushMatrix and popMatrix bracket the other steps with no finally block. If the cast,
     * tile-entity creation or rendering throws, popMatrix is skipped and the counter is left
     * unchanged.
     */
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
        // Shared trailing argument for every call site in this method; each call also passes its
        // own site key.
        long classKey = 28315897758338L;
        pushMatrix(220482465029145435L, classKey);
        // Read between pushMatrix and rotate, then captured at the next step but one, so later
        // calls cannot change which branch runs at the end.
        boolean flagValue = readFlag(158736184404811305L, classKey);
        // Passes angle 90 and axis (0, 1, 0) ahead of the keys, matching rotateType's four floats
        // and two longs.
        rotate(90.0F, 0.0F, 1.0F, 0.0F, 281939025796510134L, classKey);
        boolean flagSnapshot = flagValue;
        // Applies -0.5 on all three axes. Of the nested arguments that follow, Java evaluates
        // getDispatcher first, then createTileEntity, and only then the render call.
        translate(-0.5F, -0.5F, -0.5F, 204261061721217570L, classKey);
        // A new tile entity is made with a null world and metadata 0 on every call, so nothing is
        // reused between frames. The cast throws ClassCastException before any drawing if block is
        // not an AutoGeneratorBlock.
        renderTileEntity(getDispatcher(146657451184799631L, classKey),
                createTileEntity((AutoGeneratorBlock) block, null, 0, 221028496944077405L, classKey), 0.0, 0.0,
                0.0, 0.0F, 160818607451261397L, classKey);
        popMatrix(222484217303410744L, classKey);
        // Same read, increment and write-back as in the item renderer, done only when the captured
        // flag was true; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        if (flagSnapshot) {
            int counter = readCounter(260190766885224996L, classKey);
            counter++;
            writeCounter(counter, 260190766885224996L, classKey);
        }
    }

    /**
     * Ignores every argument and returns false, so this handler draws nothing for blocks placed in
     * the world.
     */
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
            RenderBlocks renderer) {
        return false;
    }

    /**
     * True for every model id.
     */
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    /**
     * Goes through its own call site on every call. The result is not cached, and a linkage
     * failure throws here too.
     */
    public int getRenderId() {
        return readRenderId(-3311954112394844119L, 110964508906081L);
    }

    /**
     * Uses slot 0. popMatrix requests the same name and voidType but sits in slot 8, so the two
     * sites are linked and cached separately.
     */
    private static void pushMatrix(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the static bootstrap method "a" from CallSiteBootstrap. Every other slot
     * depends on it, so an error cached here is rethrown by each helper.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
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
     * Shape shared by pushMatrix and popMatrix: two long keys, no result.
     */
    private static MethodType voidType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 2 with a (long, long)boolean site.
     */
    private static boolean readFlag(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType booleanType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Uses slot 3. invokeExact needs exactly four floats and two longs, so passing a double
     * literal such as 90.0 instead of 90.0F would fail at run time.
     */
    private static void rotate(float angle, float x, float y, float z, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", rotateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(angle, x, y, z, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType rotateType() {
        Class<?>[] parameters = {float.class, float.class, float.class, float.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 4 with three floats and two keys, matching translateType.
     */
    private static void translate(float x, float y, float z, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", translateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(x, y, z, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType translateType() {
        Class<?>[] parameters = {float.class, float.class, float.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 5. The dispatcher and tile entity are declared Object here, so invokeExact sees
     * the type (Object, Object, double, double, double, float, long, long)void required by
     * renderType. Narrowing these parameter types would break the exact match.
     */
    private static void renderTileEntity(Object dispatcher, Object tileEntity, double x, double y, double z,
            float partialTicks, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", renderType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dispatcher, tileEntity, x, y, z, partialTicks, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType renderType() {
        Class<?>[] parameters = {Object.class, Object.class, double.class, double.class, double.class, float.class,
                long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 6; the cast to TileEntityRendererDispatcher is part of the exact call type and
     * must agree with dispatcherType's return type.
     */
    private static TileEntityRendererDispatcher getDispatcher(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", dispatcherType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (TileEntityRendererDispatcher) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType dispatcherType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(TileEntityRendererDispatcher.class, parameters);
    }

    /**
     * Uses slot 7. The block and world are passed as Object and the metadata as int; the caller
     * passes a null world and metadata 0.
     */
    private static TileEntity createTileEntity(Object block, Object world, int metadata, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", createTileType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // The TileEntity cast must match createTileType's return type for invokeExact to
            // succeed.
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(block, world, metadata, siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType createTileType() {
        Class<?>[] parameters = {Object.class, Object.class, int.class, long.class, long.class};
        return MethodType.methodType(TileEntity.class, parameters);
    }

    /**
     * Uses slot 8 with the same shape as pushMatrix.
     */
    private static void popMatrix(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses slot 9; shares intType with readRenderId but has its own cached site.
     */
    private static int readCounter(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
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
     * Uses slot 10; the int value precedes the two keys, as intSetterType declares.
     */
    private static void writeCounter(int value, long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", intSetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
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

    /**
     * Uses slot 11; same (long, long)int shape as readCounter, linked on first use by getRenderId.
     */
    private static int readRenderId(long siteKey, long classKey) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Lazily linked call sites, cached once per slot together with any linkage failure.
    private static final class Linkage {
        /**
         * Twelve slots, indexed 0 through 11 by the helpers above; each index must stay unique to
         * one helper.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only an empty slot is filled; whatever Linkage the slot ends up holding is returned,
         * even if another thread stored it first.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached failure is rethrown on every use instead of retrying the link.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Rejects a bootstrap result that is not a CallSite, or whose target type differs from the
         * type requested in arguments[2]. Non-Error failures become BootstrapMethodError.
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
         * A LinkageError cause is returned unchanged. Otherwise the reflective exception type
         * picks IllegalAccessError, NoSuchMethodError or NoSuchFieldError, falling back to
         * IncompatibleClassChangeError, with the underlying cause attached.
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable unchecked; the declared return type only lets callers write throw
         * in front of the call.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
