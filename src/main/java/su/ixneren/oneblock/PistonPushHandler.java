/*
 * Handles Forge's piston push check. For each CanPushBlockEvent it cancels the push when an int
 * flag read through a call site is nonzero, or when the tile entity one block below the
 * coordinates read from the event is a GeneratorTileEntity. When the flag is set, it also reads an
 * int through one site, adds one and writes it back through another. Every read and write on the
 * event, the world and the counter goes through call sites that a bootstrap method on
 * CallBootstrap builds once. Those sites are cached in a ten-cell atomic array together with the
 * bootstrap handle and any link error. Each call passes a per-site long and the shared key.
 */
package su.ixneren.oneblock;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.world.CanPushBlockEvent;

import su.ixneren.oneblock.common.CallBootstrap;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class PistonPushHandler {
    public static int count = 0;

    @SubscribeEvent
    public void onCanPushBlock(CanPushBlockEvent e) {
        long key = 128499228180403L;
        // The flag is fetched once and reused for both the cancel test and the counter update, so
        // both see the same value.
        int forceCancel = getForceCancel(9135802836885281446L, key);
        // Cancels the push when the block below is a generator tile.
        if (forceCancel != 0 || getTileEntity(getWorld(e, 9094415817008105571L, key), getX(e, 9222749242467718594L, key), getY(e, 9172897003423905992L, key) - 1, getZ(e, 9168157006650720861L, key), 9095391672485078132L, key) instanceof GeneratorTileEntity) {
            // Because || short-circuits, a nonzero flag skips the world and tile lookups entirely.
            // The Y read from the event is lowered by one first, so an event at Y 64 checks Y 63.
            setCanceled(e, true, 9121098653619923128L, key);
        }

        // The counter changes only when the flag is nonzero, not for cancels caused only by a
        // generator tile. Cells 8 and 9 are called with the same per-site long.
        if (forceCancel != 0) {
            int current = getCount(9127968520944598805L, key);
            ++current;
            setCount(current, 9127968520944598805L, key);
        }

    }

  /**
   * Cell 0; returns the int from a (long, long) site, the same shape that getCount uses in cell 8.
   */
  private static int getForceCancel(long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                0,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType1()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(0, null, error);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  /**
   * Resolved once into cell 1 and then used by every one of the nine call sites in this class when
   * it first links.
   */
  private static MethodHandle bootstrapHandle() {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                1,
                MethodHandles.lookup()
                    .findStatic(CallBootstrap.class, "", bootstrapType()),
                null);
      } catch (ReflectiveOperationException error) {
        linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType bootstrapType() {
    return MethodType.methodType(
        CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
  }

  private static MethodType siteType1() {
    return MethodType.methodType(int.class, long.class, long.class);
  }

  /**
   * Cell 2; the world is passed as Object to match the site's first parameter, and the three ints
   * come before the two longs, as siteType2 requires.
   */
  private static TileEntity getTileEntity(
      java.lang.Object world, int x, int y, int z, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                2,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType2()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(2, null, error);
      }
    }
    try {
      return (TileEntity)
          ((CallSite) linkage.get()).getTarget().invokeExact(world, x, y, z, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodType siteType2() {
    return MethodType.methodType(
        TileEntity.class,
        java.lang.Object.class,
        int.class,
        int.class,
        int.class,
        long.class,
        long.class);
  }

  /**
   * Cell 3; the event is passed as Object, and the result is cast to World so the invokeExact call
   * matches siteType3 exactly.
   */
  private static World getWorld(java.lang.Object event, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                3,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType3()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(3, null, error);
      }
    }
    try {
      return (World) ((CallSite) linkage.get()).getTarget().invokeExact(event, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodType siteType3() {
    return MethodType.methodType(World.class, java.lang.Object.class, long.class, long.class);
  }

  /**
   * Cells 4, 5 and 6 are separate sites for getX, getY and getZ even though all three use
   * siteType4, so each runs its own bootstrap and caches its own target.
   */
  private static int getX(java.lang.Object event, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                4,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType4()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(4, null, error);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(event, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodType siteType4() {
    return MethodType.methodType(int.class, java.lang.Object.class, long.class, long.class);
  }

  private static int getY(java.lang.Object event, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                5,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType4()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(5, null, error);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(event, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static int getZ(java.lang.Object event, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                6,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType4()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(6, null, error);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(event, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  /**
   * Cell 7; the target returns void, so the invokeExact statement has no cast and no result is
   * used.
   */
  private static void setCanceled(java.lang.Object event, boolean canceled, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                7,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType5()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(7, null, error);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(event, canceled, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodType siteType5() {
    return MethodType.methodType(
        void.class, java.lang.Object.class, boolean.class, long.class, long.class);
  }

  /**
   * Cell 8 reuses siteType1 but is a separate call site from cell 0, linked by its own bootstrap
   * run.
   */
  private static int getCount(long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                8,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType1()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(8, null, error);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  /**
   * Cell 9; takes the incremented int first and then the two longs, matching siteType6.
   */
  private static void setCount(int value, long siteKey, long key) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                9,
                CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "", siteType6()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(9, null, error);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(value, siteKey, key);
    } catch (Throwable t) {
      throw CallSiteLinkage.pass(t);
    }
  }

  private static MethodType siteType6() {
    return MethodType.methodType(void.class, int.class, long.class, long.class);
  }

  // Caches each lazily linked call site or bootstrap handle, or the error raised while linking it.
  private static final class CallSiteLinkage {
    /**
     * Indexes 0 to 9: 0 getForceCancel, 1 bootstrap handle, 2 getTileEntity, 3 getWorld, 4 to 6
     * getX, getY and getZ, 7 setCanceled, 8 getCount and 9 setCount.
     */
    static final AtomicReferenceArray<CallSiteLinkage> cells =
        new AtomicReferenceArray<CallSiteLinkage>(10);
    final Object value;
    final LinkageError error;

    CallSiteLinkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * Only an empty cell is filled, so the first stored entry, whether success or error, stays for
     * good, and every caller gets that entry back.
     */
    static CallSiteLinkage keep(int index, Object value, LinkageError error) {
      cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
      return cells.get(index);
    }

    /**
     * Throws the cached link error if there is one; otherwise returns the linked CallSite or
     * MethodHandle.
     */
    Object get() {
      if (error != null) throw error;
      return value;
    }

    /**
     * Accepts the bootstrap result only as a CallSite whose target type equals the requested type
     * in args[2]. Non-Error failures are wrapped in BootstrapMethodError so the callers'
     * LinkageError catch stores them.
     */
    static Object site(MethodHandle bootstrap, java.lang.Object... args) {
      try {
        Object made = bootstrap.invokeWithArguments(args);
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) made).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * Requires at least two bootstrap parameters with a leading Lookup, then converts the
     * bootstrap's result through identity for the class in args[2].
     */
    static Object constant(MethodHandle bootstrap, java.lang.Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * Reuses a LinkageError cause directly; otherwise it maps access, missing method and missing
     * field exceptions to their Error counterparts, and anything else to
     * IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      LinkageError error = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) {
        error = new IllegalAccessError(e.getMessage());
      }
      if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) {
        error =
            new NoSuchFieldError(e.getMessage());
      }
      // The cause is kept as the original cause when present, else as the reflective exception
      // itself.
      error.initCause(e.getCause() == null ? e : e.getCause());
      return error;
    }

    /**
     * The erased cast rethrows any throwable unchanged; the declared RuntimeException result only
     * serves the throw pass(t) form at call sites.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
      throw (T) exception;
    }
  }
}
