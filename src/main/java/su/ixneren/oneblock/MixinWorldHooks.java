/*
 * Offers one static hook that takes a block-access world and x, y, z coordinates and returns a
 * boolean from a dynamically linked call site. Before that call, a second site with only number
 * arguments produces a Shift value, which is passed along with the coordinates, a key and a shared
 * seed. Both sites are linked on first use through a bootstrap handle from CallSiteBootstrap, and
 * the sites, the handle or any link error are cached in a three-slot cell array. The class cannot
 * be instantiated: its private constructor throws with a message unmasked at class initialization
 * by a seven-position XOR key.
 */
package su.ixneren.oneblock;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.world.IBlockAccess;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.utils.GenUtils.Shift;

public final class MixinWorldHooks {
  private static final String errorMessage;

  // Unmasks the message with a repeating seven-value XOR key.
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    // The full length; unmasking ends once index reaches it.
    int remaining = length;
    char[] buffer = chars;
    int state;
    // Strings longer than one character begin with the end check (state 1), which fails at index 0
    // and switches to the XOR step.
    if (length <= 1) {
      state = 0;
    } else {
      state = 1;
    }
    while (true) {
      if (state == 0) {
        char[] target = buffer;
        int position = index;
        while (true) {
          char ch = target[position];
          int mask;
          // The mask depends only on index % 7, e.g. index 3 and index 10 both get 56.
          switch (index % 7) {
            case 0:
              mask = 70;
              break;
            case 1:
              mask = 121;
              break;
            case 2:
              mask = 114;
              break;
            case 3:
              mask = 56;
              break;
            case 4:
              mask = 36;
              break;
            case 5:
              mask = 65;
              break;
            default:
              mask = 127;
              break;
          }
          target[position] = (char) (ch ^ mask);
          index++;
          // Returns to the end check after each character, so each one is XORed exactly once.
          if (remaining != 0) {
            break;
          }
          target = buffer;
          position = remaining;
        }
        state = 1;
        continue;
      }
      if (remaining <= index) {
        // Built only after the loop, so the message holds fully unmasked characters.
        errorMessage = new String(buffer).intern();
        break;
      }
      state = 0;
    }
  }

  /**
   * Each call runs decodeSite first, so a fresh Shift argument is produced per call, with the same
   * seed used for both sites. The world and coordinates pass through unchanged.
   */
  public static boolean commonMixinWorld(IBlockAccess world, int x, int y,
                                         int z) {
    long seed = 140597867456221L;
    return invokeCommonMixinWorld(world, x, y, z,
        decodeSite(2846572906188460479L, seed), 2761861972608876593L, seed);
  }

  private MixinWorldHooks() {
    long seed = 89119292317848L;
    // Throwing here keeps the class static-only, even if the constructor is reached by reflection.
    throw new UnsupportedOperationException(errorMessage);
  }

  /**
   * Slot 0 is a seven-argument site returning boolean. The cast and argument types must match
   * commonMixinWorldType exactly for invokeExact, which site checks when linking.
   */
  private static boolean invokeCommonMixinWorld(Object world, int x, int y,
                                                int z, Object handler, long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(0);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "",
            commonMixinWorldType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(0, null, linkageError);
      }
    }
    try {
      return (boolean) ((CallSite) callSiteCell.get()).getTarget().invokeExact(world, x,
          y, z, handler, key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  /**
   * Slot 1 holds the bootstrap handle shared by both call sites, so the reflective lookup runs
   * once when it succeeds.
   */
  private static MethodHandle bootstrapHandle() {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(1);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "",
            bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveOperationException) {
        callSiteCell = CallSiteCell.keep(1, null, CallSiteCell.failure(reflectiveOperationException));
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(1, null, linkageError);
      }
    }
    return (MethodHandle) callSiteCell.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType commonMixinWorldType() {
    Class<?>[] parameters = new Class[]{Object.class, int.class, int.class, int.class, Object.class, long.class, long.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  /**
   * Slot 2 takes only the key and seed and returns a Shift. Like slot 0, it is linked once and
   * then reused.
   */
  private static Shift decodeSite(long key, long seed) {
    CallSiteCell callSiteCell = CallSiteCell.cells.get(2);
    if (callSiteCell == null) {
      try {
        callSiteCell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "",
            decodeSiteType()), null);
      } catch (LinkageError linkageError) {
        callSiteCell = CallSiteCell.keep(2, null, linkageError);
      }
    }
    try {
      return (Shift) ((CallSite) callSiteCell.get()).getTarget().invokeExact(key, seed);
    } catch (Throwable throwable) {
      throw CallSiteCell.pass(throwable);
    }
  }

  private static MethodType decodeSiteType() {
    Class<?>[] parameters = new Class[]{long.class, long.class};
    return MethodType.methodType(Shift.class, parameters);
  }

  /**
   * Three slots: 0 for the boolean hook, 1 for the bootstrap handle and 2 for the Shift site. A
   * cached error makes every later use of that slot rethrow it.
   */
  private static final class CallSiteCell {
    static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray(
        3);

    final Object value;

    final LinkageError error;

    CallSiteCell(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static CallSiteCell keep(int cell, Object value,
                             LinkageError error) {
      cells.compareAndSet(cell, null,
          new CallSiteCell(value, error));
      return cells.get(cell);
    }

    Object get() {
      if (this.error != null)
        throw this.error;
      return this.value;
    }

    /**
     * Rejects bootstrap results that are not CallSites or whose target type differs from
     * arguments[2]. Errors propagate; other throwables are wrapped in BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap,
                       Object... arguments) {
      try {
        Object object = bootstrap.invokeWithArguments(arguments);
        if (!(object instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite) object).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return object;
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    static Object constant(MethodHandle bootstrap,
                           Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
          throw new BootstrapMethodError();
        return MethodHandles
            .identity((Class) arguments[2])
            .invoke(bootstrap
                .invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * A cause that is already a LinkageError is returned directly. Otherwise an
     * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
     * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
     * IncompatibleClassChangeError.
     */
    static LinkageError failure(
        ReflectiveOperationException exception) {
      if (exception.getCause() instanceof LinkageError)
        return (LinkageError) exception.getCause();
      LinkageError linkageError = new IncompatibleClassChangeError(
          exception.getMessage());
      if (exception instanceof IllegalAccessException)
        linkageError = new IllegalAccessError(exception
            .getMessage());
      if (exception instanceof NoSuchMethodException)
        linkageError = new NoSuchMethodError(exception
            .getMessage());
      if (exception instanceof NoSuchFieldException)
        linkageError = new NoSuchFieldError(exception
            .getMessage());
      linkageError.initCause(((exception
          .getCause() == null) ? exception : exception.getCause()));
      return linkageError;
    }

    /**
     * Rethrows the target's throwable as is, since the cast to T is erased. The return type only
     * lets callers write throw pass(t).
     */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }
}
