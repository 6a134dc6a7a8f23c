/*
 * Registers a BlockGenerator in one of two ways. Each public method first sends the generator
 * through one lazily linked call site to get an IntQuad, wraps that in an entry object, and then
 * hands the entry to a second call site. Each call site is built on first use by running a shared
 * bootstrap handle. The outcome, either the site or the LinkageError, is cached in a fixed slot of
 * Linkage.cells, so later calls reuse it and a failed link fails the same way every time. Every
 * call also forwards two long values, which this class passes along without reading.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import su.ixneren.oneblock.common.generator.BlockGenerator;

public class GeneratorRegistrar
{
  /**
   * Builds the IntQuad through cell 2, wraps it in a TextEntry and dispatches that through cell 0.
   * The same l1 goes to both calls, while each call gets its own first long.
   */
  public static void registerText(final BlockGenerator generator)
  {
    long l1 = 140719855482252L;
    long l2 = -5337310114134541495L;
    TextEntry entry = new TextEntry(buildFirstTemplate((Object)generator, l2, l1));
    long l3 = -5394000730743182065L;
    dispatchText((Object)entry, l3, l1);
  }

  /**
   * Follows the same steps as registerText, but uses cells 4 and 3 and a TemplateEntry.
   */
  public static void registerTemplate(final BlockGenerator generator)
  {
    long l1 = 58614993189742L;
    long l2 = -356811254162098773L;
    TemplateEntry entry = new TemplateEntry(buildSecondTemplate((Object)generator, l2, l1));
    long l3 = -412934350694264840L;
    dispatchSecond((Object)entry, l3, l1);
  }

  /**
   * Cell 0 is linked once with the (Object, long, long) void type. The casts in the invokeExact
   * call keep its descriptor exactly equal to voidType(), which the call needs.
   */
  private static void dispatchText(Object fallback, long l, long operationSalt)
  {
    int cell = 0;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null)
    {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try
    {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(fallback, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable)
    {
      // pass never returns normally. The throw only satisfies the compiler, and the original
      // throwable leaves unwrapped.
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Cell 1 caches the static bootstrap handle from CallSiteBootstrap. A reflective lookup failure
   * is turned into a LinkageError so it can be cached and rethrown like the others.
   */
  private static MethodHandle bootstrapHandle()
  {
    int cell = 1;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null)
    {
      try {
        linked = Linkage.keep((int)cell, (Object)MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
      }
      catch (ReflectiveOperationException throwable) {
        linked = Linkage.keep((int)cell, null, Linkage.failure(throwable));
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    return (MethodHandle)linked.get();
  }

  private static MethodType bootstrapType()
  {
    // This is the standard bootstrap shape: Lookup, name and MethodType in, CallSite out.
    MethodType type = MethodType.methodType((Class)CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    return type;
  }

  private static MethodType voidType()
  {
    MethodType type = MethodType.methodType(void.class, new Class[] { Object.class, long.class, long.class });
    return type;
  }

  /**
   * Cell 2 is linked with templateType(). This method and buildSecondTemplate share the type but
   * keep separate cells, so each gets its own site.
   */
  private static IntQuad buildFirstTemplate(Object l, long weight, long l1)
  {
    int cell = 2;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null)
    {
      try {
        linked = Linkage.keep((int)cell, (Object)Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try
    {
      return (IntQuad)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(l, (long)weight, (long)l1);
    }
    catch (Throwable throwable)
    {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType templateType()
  {
    MethodType type = MethodType.methodType((Class)IntQuad.class, new Class[] { Object.class, long.class, long.class });
    return type;
  }

  private static void dispatchSecond(Object fallback, long l, long operationSalt)
  {
    int cell = 3;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null)
    {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try
    {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(fallback, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable)
    {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Cell 4 is linked with the same type as cell 2.
   */
  private static IntQuad buildSecondTemplate(Object generator, long l, long operationSalt)
  {
    int cell = 4;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null)
    {
      try {
        linked = Linkage.keep((int)cell, (Object)Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try
    {
      return (IntQuad)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(generator, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable)
    {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Holds one linked outcome per cell. The array has 5 slots, matching cells 0 through 4 used
   * above.
   */
  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(5);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet stores only into an empty slot, and the re-read returns whichever entry won.
     * Two threads racing on the same cell therefore both use one site, and the first outcome,
     * success or failure, stays for good.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)cells.get(cell);
    }

    /**
     * A cached failure is thrown again on every call instead of retrying the link.
     */
    Object get()
    {
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    /**
     * Runs the bootstrap with (lookup, name, type), then insists that the result is a CallSite
     * whose target type equals arguments[2] exactly. Errors pass through, and any other throwable
     * is wrapped in BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... arguments)
    {
      try
      {
        Object created = bootstrap.invokeWithArguments(arguments);
        if (!(created instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite)created).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }

        return created;
      }
      catch (Error error)
      {
        throw error;
      }
      catch (Throwable throwable)
      {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * Accepts only a bootstrap with at least two parameters whose first is a Lookup. It then
     * passes the bootstrap's result through an identity handle of the class in arguments[2], so a
     * result of the wrong type fails there.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments)
    {
      try
      {
        if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
        {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      }
      catch (Error error)
      {
        throw error;
      }
      catch (Throwable throwable)
      {
        throw new BootstrapMethodError(throwable);
      }
    }

    /**
     * If the cause is already a LinkageError, that cause is returned as is. For example, a
     * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message, and
     * the exception itself is set as its cause.
     */
    static LinkageError failure(ReflectiveOperationException error)
    {
      if ((error.getCause() instanceof LinkageError)) {
        return (LinkageError)error.getCause();
      }
      LinkageError converted = new IncompatibleClassChangeError(error.getMessage());
      if ((error instanceof IllegalAccessException)) {
        converted = new IllegalAccessError(error.getMessage());
      }
      if ((error instanceof NoSuchMethodException)) {
        converted = new NoSuchMethodError(error.getMessage());
      }
      if ((error instanceof NoSuchFieldException)) {
        converted = new NoSuchFieldError(error.getMessage());
      }
      converted.initCause(error.getCause() != null ? error.getCause() : error);
      return converted;
    }

    /**
     * The cast to T is erased at run time, so a checked throwable escapes without being wrapped or
     * declared.
     */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T
    {
      throw (T)throwable;
    }
  }
}
