/*
 * Handles Forge client mouse events: when the event passes a chain of checks, it reads a hit
 * position, fetches tile entities at that block and one block lower, and, if either is a
 * GeneratorTileEntity, sends a GeneratorGuiServerPacket built from it. Every value comes from a
 * private static helper that links a CallSite once through a bootstrap method on IxneRenBootstrap
 * and then invokes its target with two longs. Helpers share an 18-slot cache inside
 * CallSiteLinker. A failed link is cached as well, so each later call to that helper rethrows the
 * same error. A flag fetched first decides whether the null and result checks are enforced.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.MouseEvent;

import su.ixneren.oneblock.common.IxneRenBootstrap;
import su.ixneren.oneblock.common.generator.packets.GeneratorGuiServerPacket;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.PositionData;

public class IxneRenMouseHandler {

    public static int state;

    public IxneRenMouseHandler() {
    }

    @SubscribeEvent
    public void onMouseEvent(MouseEvent event) {
        // The same key is passed as the second long to every helper call in this method, paired
        // with a different first long per call.
        long key = 121246994154402L;
        // When this flag is non-zero, the checks below are skipped.
        int flag = decodeInt(4802141467461678241L, key);

        // With the flag at zero, the handler goes on only if this result is exactly 1, and the
        // result is then replaced by the boolean test (true gives 1, false gives 0). With the flag
        // non-zero, any non-zero result goes on.
        int result = testInt(event, 4847474527376976978L, key);
        if (flag == 0) {
            if (result != 1) {
                return;
            }
            result = testBoolean(event, 4855164105951232251L, key) ? 1 : 0;
        }
        // For example, with flag 0, testInt returning 1 and testBoolean returning false, result
        // becomes 0 and the handler returns here.
        if (result == 0) {
            return;
        }

        // The value returned by getMinecraft is handed to getPlayer as its untyped receiver.
        EntityClientPlayerMP player = getPlayer(getMinecraft(4824099031149835174L, key), 4810460519014087142L, key);
        // When the flag is non-zero a null player is not rejected and is passed on to the later
        // helpers.
        if (flag == 0 && player == null) {
            return;
        }

        // The rest of the handler runs only when this check returns false.
        if (!checkBoolean(player, 4845676451978849851L, key)) {
            // minecraftOf has the same signature and site name as getMinecraft, but it links and
            // caches in its own cell (8 rather than 5).
            MovingObjectPosition position = getHitPosition(minecraftOf(4824099031149835174L, key), 4898101213228800067L, key);
            if (flag == 0 && position == null) {
                return;
            }

            // Each coordinate comes from a separate helper with its own cell, all typed (Object,
            // long, long) to int.
            int x = blockX(position, 4820890444147852371L, key);
            int y = blockY(position, 4806111975396548159L, key);
            int z = blockZ(position, 4841262960277431671L, key);

            // The first lookup is one block lower than the hit. For example, a hit at y = 64 reads
            // the tile entity at y = 63 here and at y = 64 on the next line. The two lookups and
            // their world helpers link through different cells.
            TileEntity below = getTileEntity(getWorld(player, 4795475630975063146L, key), x, y - 1, z, 4767139447338293349L, key);
            TileEntity at = getTileEntity2(getWorld2(player, 4795475630975063146L, key), x, y, z, 4767139447338293349L, key);

            // Prefer the generator below the targeted block, then the targeted block itself.
            GeneratorTileEntity generator;
            // With the flag non-zero, only the tile entity at the hit block is considered, and the
            // lower one is fetched but ignored.
            if (flag != 0) {
                generator = at instanceof GeneratorTileEntity ? (GeneratorTileEntity) at : null;
            } else {
                // If only one lookup is null, the instanceof checks below still run and yield null
                // when neither object is a generator.
                if (at == null && below == null) {
                    return;
                }
                if (below instanceof GeneratorTileEntity) {
                    generator = (GeneratorTileEntity) below;
                } else if (at instanceof GeneratorTileEntity) {
                    generator = (GeneratorTileEntity) at;
                } else {
                    generator = null;
                }
            }

            // The packet is built from the PositionData returned by getTemplate and then handed to
            // sendToGenerator, whose target returns nothing.
            if (generator != null) {
                sendToGenerator(new GeneratorGuiServerPacket(getTemplate(generator, 4881903127224307047L, key)),
                    4855940481043709962L, key);
            }
        }
    }

    // Each helper links its call site once through the bootstrap and caches it in CallSiteLinker.cells.
    private static int decodeInt(long m, long k) {
        // Reading the cell first means the bootstrap runs at most once per helper in the
        // single-threaded case. Concurrent first calls may both link, but keep stores only the
        // first result and both callers use that stored result.
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                // The lookup, site name and expected MethodType become the bootstrap's three
                // arguments, and site rejects the result unless its target type equals the (long,
                // long) to int type.
                linked = IxneRenMouseHandler.CallSiteLinker.keep(0, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00ba", IxneRenMouseHandler.longsToInt()), null);
            } catch (LinkageError error) {
                // Storing the error instead of a site makes every later call rethrow it from get
                // without retrying the bootstrap.
                linked = IxneRenMouseHandler.CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target exactly: two longs in,
            // int out. The int cast is part of that type, so changing the cast or the argument
            // types would raise WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(m, k);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unchanged, including checked ones, instead of
            // wrapping it.
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    /**
     * All helpers share this handle, cached in cell 1. It is the static method "a" on
     * IxneRenBootstrap with the standard bootstrap shape (Lookup, String, MethodType) ->
     * CallSite.
     */
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds a MethodHandle rather than a CallSite, and every other helper calls this
        // method before linking.
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                // findStatic resolves "a" on IxneRenBootstrap with the type from bootstrapType.
                linked = IxneRenMouseHandler.CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(IxneRenBootstrap.class, "a", IxneRenMouseHandler.bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into a LinkageError so they fit the
                // cache's error slot.
                linked = IxneRenMouseHandler.CallSiteLinker.keep(1, null, IxneRenMouseHandler.CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(1, null, error);
            }
        }
        // If the lookup failed, get throws the cached LinkageError. That error reaches the calling
        // helper's catch and is then cached in the helper's own cell too.
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    /**
     * The helper methods pass these types as the expected call-site type, and site checks the
     * linked target against them.
     */
    private static MethodType longsToInt() {
        return MethodType.methodType(int.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Takes its receiver as Object so the exact invocation matches the (Object, long, long) to int
     * type it links with.
     */
    private static int testInt(Object receiver, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(2, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToInt()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToInt() {
        return MethodType.methodType(int.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Shares its site name and argument types with testInt but returns boolean, so it links a
     * separate site in cell 3.
     */
    private static boolean testBoolean(Object receiver, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(3, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToBoolean()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToBoolean() {
        return MethodType.methodType(boolean.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * The returned target value is cast to EntityClientPlayerMP, which must match the return type
     * declared by objectLongLongToPlayer.
     */
    private static EntityClientPlayerMP getPlayer(Object mc, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(4, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToPlayer()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(4, null, error);
            }
        }
        try {
            return (EntityClientPlayerMP) ((CallSite) linked.get()).getTarget().invokeExact(mc, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToPlayer() {
        return MethodType.methodType(EntityClientPlayerMP.class, Object.class, Long.TYPE, Long.TYPE);
    }

    private static Minecraft getMinecraft(long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(5, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00f9", IxneRenMouseHandler.longsToMinecraft()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType longsToMinecraft() {
        return MethodType.methodType(Minecraft.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Reuses the boolean-returning type with a different site name and caches in cell 6.
     */
    private static boolean checkBoolean(Object player, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(6, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenMouseHandler.objectLongLongToBoolean()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(player, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MovingObjectPosition getHitPosition(Object mc, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(7);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(7, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToMop()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(7, null, error);
            }
        }
        try {
            return (MovingObjectPosition) ((CallSite) linked.get()).getTarget().invokeExact(mc, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToMop() {
        return MethodType.methodType(MovingObjectPosition.class, Object.class, Long.TYPE, Long.TYPE);
    }

    private static Minecraft minecraftOf(long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(8);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(8, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00f9", IxneRenMouseHandler.longsToMinecraft()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(8, null, error);
            }
        }
        try {
            return (Minecraft) ((CallSite) linked.get()).getTarget().invokeExact(m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static int blockX(Object mop, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(9);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(9, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToInt()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(mop, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static int blockY(Object mop, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(10);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(10, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToInt()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(mop, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static int blockZ(Object mop, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(11);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(11, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToInt()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(11, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(mop, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    /**
     * Links a six-argument site, with the three ints passed between the receiver and the two
     * longs. getTileEntity2 links the same name and type separately in cell 14.
     */
    private static TileEntity getTileEntity(Object world, int x, int y, int z, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(12);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(12, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenMouseHandler.objectIntsLongsToTileEntity()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(12, null, error);
            }
        }
        try {
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectIntsLongsToTileEntity() {
        return MethodType.methodType(TileEntity.class, Object.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, Long.TYPE);
    }

    private static World getWorld(Object player, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(13);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(13, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToWorld()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(13, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(player, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToWorld() {
        return MethodType.methodType(World.class, Object.class, Long.TYPE, Long.TYPE);
    }

    private static TileEntity getTileEntity2(Object world, int x, int y, int z, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(14);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(14, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenMouseHandler.objectIntsLongsToTileEntity()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(14, null, error);
            }
        }
        try {
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(world, x, y, z, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static World getWorld2(Object player, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(15);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(15, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00fe", IxneRenMouseHandler.objectLongLongToWorld()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(15, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(player, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    /**
     * The target type returns void, so the call on this helper's exact invocation is a bare
     * statement with no cast.
     */
    private static void sendToGenerator(Object packet, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(16);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(16, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenMouseHandler.objectLongLongToVoid()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(packet, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToVoid() {
        return MethodType.methodType(void.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Returns PositionData, the value the event handler wraps in its packet.
     */
    private static PositionData getTemplate(Object gen, long m, long k) {
        IxneRenMouseHandler.CallSiteLinker linked = IxneRenMouseHandler.CallSiteLinker.cells.get(17);
        if (linked == null) {
            try {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(17, IxneRenMouseHandler.CallSiteLinker.site(IxneRenMouseHandler.bootstrapHandle(), MethodHandles.lookup(), "\u00b5", IxneRenMouseHandler.objectLongLongToGeneratorData()), null);
            } catch (LinkageError error) {
                linked = IxneRenMouseHandler.CallSiteLinker.keep(17, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(gen, m, k);
        } catch (Throwable thrown) {
            throw IxneRenMouseHandler.CallSiteLinker.pass(thrown);
        }
    }

    private static MethodType objectLongLongToGeneratorData() {
        return MethodType.methodType(PositionData.class, Object.class, Long.TYPE, Long.TYPE);
    }

    /**
     * Each instance is one immutable cache entry that holds either a linked value or the
     * LinkageError that linking threw.
     */
    private static final class CallSiteLinker {

        final Object value;
        final LinkageError error;

        /**
         * Indices 0 to 17 are each used by exactly one helper, so a new helper needs a new index
         * and a larger array.
         */
        static final AtomicReferenceArray<IxneRenMouseHandler.CallSiteLinker> cells = new AtomicReferenceArray(18);

        CallSiteLinker(Object v, LinkageError e) {
            this.value = v;
            this.error = e;
        }

        /**
         * An entry holding an error never yields its value, so a failed link stays failed for the
         * life of the class.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * args are the Lookup, the name and the expected MethodType, so args[2] is compared with
         * the returned site's target type.
         */
        static CallSite site(MethodHandle bootstrap, Object... args) {
            try {
                Object v = bootstrap.invokeWithArguments(args);
                if (!(v instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite)v).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return (CallSite)v;
                }
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Later checks override earlier ones. For example, a NoSuchMethodException becomes a
         * NoSuchMethodError, an IllegalAccessException becomes an IllegalAccessError, and any
         * other exception becomes an IncompatibleClassChangeError. A cause that is already a
         * LinkageError is returned unchanged.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            Object error;
            if (e.getCause() instanceof LinkageError) {
                error = (LinkageError)e.getCause();
            } else {
                error = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    error = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(e.getMessage());
                }

                ((LinkageError)error).initCause(e.getCause() == null ? e : e.getCause());
            }

            return (LinkageError)error;
        }

        /**
         * T is inferred as an unchecked type at each call, so checked throwables escape without
         * being declared. The method never returns, and the RuntimeException return type only lets
         * callers write "throw pass(...)".
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }

        static IxneRenMouseHandler.CallSiteLinker keep(int cell, Object v, LinkageError e) {
            // compareAndSet fills only an empty cell, so the first stored entry is never replaced.
            // Reading the cell back returns whichever entry won, which may come from another
            // thread.
            cells.compareAndSet(cell, null, new IxneRenMouseHandler.CallSiteLinker(v, e));
            return (IxneRenMouseHandler.CallSiteLinker)cells.get(cell);
        }
    }
}
