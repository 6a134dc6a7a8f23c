/*
 * Holds four ints, and every read and write of them goes through cached call sites instead of
 * direct field access. The constructor stores x, y, z and w through cells 13 to 16. toString does
 * several things in order. It reads a flag, then loads and boxes each field. It formats the
 * decoded template with the four boxes and compares a marker value with zero. Only when the marker
 * is nonzero does it write back the negated flag. Call-site caching works as in
 * GeneratorRegistrar, but this class has its own 17-slot Linkage array, so cell numbers here are
 * independent of that class's numbers.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class IntQuad
{
  public int first;
  public int second;
  public int third;
  public int fourth;
  public static int counter;
  /**
   * Set once by the static initializer below and never reassigned, so every toString call formats
   * with the same interned string.
   */
  private static final String template;

  static
  {
    // XOR-decodes the template with a repeating seven-value key; the first char is decoded before the length check
    char[] raw = "".toCharArray();
    int codeLength = raw.length;
    int index = 0;
    do {
      char encoded = raw[index];
      int key;
      // The key cycles every seven characters. Index 9, for example, gives 9 % 7 = 2 and so key
      // 122, the same key as index 2.
      switch (index % 7) {
        case 0:
          key = 4;
          break;
        case 1:
          key = 42;
          break;
        case 2:
          key = 122;
          break;
        case 3:
          key = 2;
          break;
        case 4:
          key = 98;
          break;
        case 5:
          key = 50;
          break;
        default:
          key = 99;
      }

      // XOR with the same key undoes itself, so running the loop twice on a char returns the
      // starting value.
      raw[index] = (char)(encoded ^ key);
      ++index;
    } while (codeLength > index);

    // Interning makes this string the same object as any equal interned string.
    template = new String(raw).intern();
  }

  /**
   * The flag is read before the try block so that its value is known if the method falls through
   * to writeFlag.
   */
  @Override
  public String toString()
  {
    long l = 11952326910548L;
    long l2 = 2511784937315775476L;
    boolean flag = readFlag(l2, l);

    String formatted;
    try
    {
      // l4 stays the same for all four box calls, while l3 is changed before every call. Each
      // field is loaded and then boxed before the next one is touched.
      long l4 = 2499018863389892177L;
      long l3 = 2460182177131187659L;
      Integer firstBoxed = boxFirst(loadFirst((Object)this, l3, l), l4, l);
      l3 = 2461585430663112172L;
      Integer secondBoxed = boxSecond(loadSecond((Object)this, l3, l), l4, l);
      l3 = 2534679216756594909L;
      Integer thirdBoxed = boxThird(loadThird((Object)this, l3, l), l4, l);
      l3 = 2452835746755901094L;
      Integer fourthBoxed = boxFourth(loadFourth((Object)this, l3, l), l4, l);
      l3 = 2464811800108193300L;
      // The boxes are passed in field order, first to fourth. The template and the array travel as
      // Object to match the call site's type exactly.
      formatted = formatTemplate((Object)template, (Object)(new Object[] { firstBoxed, secondBoxed, thirdBoxed, fourthBoxed }), l3, l);
      l3 = 2542969191585276658L;
      int observed = loadMarker(l3, l);
      int expected = 0;

      // A zero marker returns straight away, and any other value falls through to the flag write.
      // Both paths return the same string.
      if (observed == expected) {
        return formatted;
      }
    } catch (NullPointerException throwable) {
      throw throwable;
    }

    // Writes the negation of the value read when this call began, not a value read again now.
    writeFlag(!flag, l2, l);
    return formatted;
  }

  /**
   * The same l goes to all four stores, and l1 changes per field. The values are stored in
   * parameter order, x first and w last.
   */
  public IntQuad(int x, int y, int z, int w)
  {
    long l = 13415699337908L;
    long l1 = 5963984485588122923L;
    storeFirst(this, x, l1, l);
    l1 = 5965378369640912140L;
    storeSecond(this, y, l1, l);
    l1 = 6038477986168760381L;
    storeThird(this, z, l1, l);
    l1 = 5974658159880341062L;
    storeFourth(this, w, l1, l);
  }

  /**
   * Sets nothing, so all four fields keep their default of 0.
   */
  public IntQuad() {}

  /**
   * Cell 0 is linked with booleanType(). Only the two longs are passed; there is no object
   * argument.
   */
  private static boolean readFlag(long l, long operationSalt)
  {
    int cell = 0;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try
    {
      return (boolean)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((long)l, (long)operationSalt);
    }
    catch (Throwable throwable)
    {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Caches the bootstrap handle in this class's own cell 1. It is looked up separately from
   * GeneratorRegistrar's copy.
   */
  private static MethodHandle bootstrapHandle() {
    int cell = 1;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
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
    MethodType type = MethodType.methodType((Class)CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    return type;
  }

  /**
   * Describes the call site that takes two longs and returns a boolean, used by readFlag.
   */
  private static MethodType booleanType()
  {
    MethodType type = MethodType.methodType(boolean.class, new Class[] { long.class, long.class });
    return type;
  }

  /**
   * Cell 2 is linked with stringType(). Both object arguments are typed Object so the call matches
   * (Object, Object, long, long) String exactly.
   */
  private static String formatTemplate(Object arr, Object weight, long l, long operationSalt)
  {
    int cell = 2;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (String)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(arr, weight, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType stringType() {
    MethodType type = MethodType.methodType(String.class, new Class[] { Object.class, Object.class, long.class, long.class });
    return type;
  }

  /**
   * Cell 3 turns an int into an Integer through integerType(). boxSecond, boxThird and boxFourth
   * do the same through cells 5, 7 and 9, so each box call has its own site.
   */
  private static Integer boxFirst(int multiplier, long l, long operationSalt)
  {
    int cell = 3;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", integerType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (Integer)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * The type takes the int to box plus the two forwarded longs, and returns the boxed Integer.
   */
  private static MethodType integerType()
  {
    MethodType type = MethodType.methodType(Integer.class, new Class[] { int.class, long.class, long.class });
    return type;
  }

  /**
   * Cell 4 reads an int from the given object using intType(). The other fields are read the same
   * way through cells 6, 8 and 10.
   */
  private static int loadFirst(Object temp, long l, long operationSalt)
  {
    int cell = 4;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (int)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(temp, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * The type takes the object to read plus the two forwarded longs, and returns an int.
   */
  private static MethodType intType()
  {
    MethodType type = MethodType.methodType(int.class, new Class[] { Object.class, long.class, long.class });
    return type;
  }

  private static Integer boxSecond(int multiplier, long l, long operationSalt)
  {
    int cell = 5;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", integerType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (Integer)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Reads the value toString boxes second, through its own cell 6.
   */
  private static int loadSecond(Object x, long l, long operationSalt)
  {
    int cell = 6;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (int)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(x, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static Integer boxThird(int multiplier, long l, long operationSalt)
  {
    int cell = 7;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", integerType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (Integer)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Reads the value toString boxes third, through its own cell 8.
   */
  private static int loadThird(Object x, long l, long operationSalt)
  {
    int cell = 8;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (int)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(x, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static Integer boxFourth(int multiplier, long l, long operationSalt)
  {
    int cell = 9;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", integerType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (Integer)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Reads the value toString boxes fourth, through cell 10.
   */
  private static int loadFourth(Object x, long l, long operationSalt)
  {
    int cell = 10;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (int)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(x, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Cell 11 returns the int that toString compares with zero. Like readFlag, it takes no object.
   */
  private static int loadMarker(long l, long operationSalt)
  {
    int cell = 11;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", longIntType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      return (int)((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType longIntType()
  {
    MethodType type = MethodType.methodType(int.class, new Class[] { long.class, long.class });
    return type;
  }

  /**
   * Cell 12 takes the boolean plus the two longs and returns nothing. toString calls it only when
   * the marker is nonzero.
   */
  private static void writeFlag(boolean value, long l, long operationSalt)
  {
    int cell = 12;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", writeFlagType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact((boolean)value, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType writeFlagType() {
    MethodType type = MethodType.methodType(void.class, new Class[] { boolean.class, long.class, long.class });
    return type;
  }

  /**
   * Cell 13 stores an int into the given object. storeSecond, storeThird and storeFourth use cells
   * 14, 15 and 16 with the same storeType().
   */
  private static void storeFirst(Object temp, int multiplier, long l, long operationSalt)
  {
    int cell = 13;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", storeType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(temp, (int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * The type takes the target object, the int to store and the two forwarded longs, and returns
   * void.
   */
  private static MethodType storeType()
  {
    MethodType type = MethodType.methodType(void.class, new Class[] { Object.class, int.class, long.class, long.class });
    return type;
  }

  private static void storeSecond(Object temp, int multiplier, long l, long operationSalt)
  {
    int cell = 14;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", storeType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(temp, (int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Uses cell 15 and is called by the constructor for its third argument, z.
   */
  private static void storeThird(Object w, int x, long l, long operationSalt)
  {
    int cell = 15;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", storeType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(w, (int)x, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Uses cell 16, the highest index in this class, so it fits within the 17-slot array.
   */
  private static void storeFourth(Object temp, int multiplier, long l, long operationSalt)
  {
    int cell = 16;
    Linkage linked = Linkage.cells.get((int)cell);
    if (linked == null) {
      try {
        linked = Linkage.keep((int)cell, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", storeType()), null);
      }
      catch (LinkageError throwable) {
        linked = Linkage.keep((int)cell, null, throwable);
      }
    }

    try {
      ((MethodHandle)((CallSite)linked.get()).getTarget()).invokeExact(temp, (int)multiplier, (long)l, (long)operationSalt);
    }
    catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * The 17 slots cover cells 0 through 16 as used above. Adding a new call site here needs a
   * larger array.
   */
  private static final class Linkage
  {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(17);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * The first entry stored wins, and a later call sees that entry rather than its own.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)cells.get(cell);
    }

    /**
     * Rethrows the cached LinkageError on every call. Otherwise it returns the linked value.
     */
    Object get()
    {
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    /**
     * Checks that the bootstrap result is a CallSite and that its target type equals the requested
     * type in arguments[2]. Non-Error throwables are wrapped in BootstrapMethodError.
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
     * Rejects a bootstrap that has fewer than two parameters or no leading Lookup. Otherwise it
     * runs the bootstrap and checks the result against the class in arguments[2].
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
     * IllegalAccess, NoSuchMethod and NoSuchField exceptions map to the matching errors, and
     * anything else becomes IncompatibleClassChangeError. An existing LinkageError cause is
     * returned directly.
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
     * Because of erasure, the throwable leaves as is, even when it is a checked exception.
     */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T
    {
      throw (T)throwable;
    }
  }
}
