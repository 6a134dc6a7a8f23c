/*
 * Routes calls through call sites that are linked lazily and cached by slot number. Each private
 * static stub first looks up its fixed slot in CallSiteLinkage.cells. If the slot is empty, the
 * stub links a CallSite by passing the handle from bootstrapHandle(), a Lookup on this class, a
 * name string and a MethodType to CallSiteLinkage.site. It then calls the site's target with
 * invokeExact. CallSiteLinkage is the only shared state: a 187-slot atomic array in which the
 * first stored entry wins, holding either the linked site or the LinkageError its linking raised.
 * After that, every call on the slot reuses that site or rethrows that error. Exceptions thrown by
 * a target reach the caller unchanged through pass, and the MethodType factories define the exact
 * signatures that each stub's parameter types and result cast must match.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

/**
 * The members shown are public fields plus private static stubs. The stubs never use this, so any
 * receiver a target needs arrives as an ordinary Object argument.
 */
public class Generator {
/**
 * Public and non-final, so any holder of a Generator can read or replace it. Under default field
 * initialisation it stays null until something assigns it.
 */
public su.ixneren.oneblock.common.generator.data.GeneratorData generatorData;

  // Each callSiteN links its dynamic call site once, caches it (or the linkage error) and invokes it.

  private static MethodType methodType6() {
    // Each factory builds a new MethodType on every call, and a stub only calls its factory while
    // its slot is still empty. This one describes void(Object, GeneratorInfo, long, long). Factory
    // numbers do not match stub numbers: callSite6, for example, links with methodType7.
    return MethodType.methodType(
        void.class,
        new Class[] {
          Object.class,
          su.ixneren.oneblock.common.generator.data.GeneratorInfo.class,
          long.class,
          long.class
        });
  }

  /**
   * Uses slot 7 and links with methodType7, which is (int, long, long) returning GeneratorInfo.
   * The parameter types and the result cast together form the invokeExact signature, so changing
   * either without also changing methodType7 makes every call throw WrongMethodTypeException.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorInfo callSite6(
      int first, long second, long third) {
    // Slot numbers are fixed per stub and must stay distinct and below 187, the length of cells.
    // If two stubs shared a number, one would get the other's site. The exact invoke would then
    // fail on the type mismatch, or, if the types happened to be equal, silently call the wrong
    // target.
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
    // Null means no entry has been stored yet. Two threads can both see null and both run the
    // bootstrap. keep lets only the first entry land and hands that same entry back to both, so
    // the losing thread's freshly built site is discarded.
    if (linkage == null) {
      try {
        // MethodHandles.lookup() is evaluated inside Generator, so the bootstrap receives a lookup
        // with this class's full access. site() spreads the lookup, the name and the type into the
        // bootstrap handle in that order. It also rejects a target whose type differs from
        // methodType7, so such a mismatch surfaces here as a BootstrapMethodError rather than at
        // the invoke.
        linkage =
            CallSiteLinkage.keep(
                7,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    methodType7()),
                null);
      } catch (LinkageError error) {
        // Linking is never retried for this slot, because the caught LinkageError is stored in
        // place of a site and get() rethrows it on this and every later call. Errors that are not
        // LinkageErrors, such as OutOfMemoryError, are not caught here, so they leave the slot
        // empty and the next call tries again.
        linkage = CallSiteLinkage.keep(7, null, error);
      }
    }

    try {
      // get() throws any stored error before the CallSite cast is reached, and site() only ever
      // returns CallSite instances. getTarget() is read on every call, so if the bootstrap
      // returned a mutable or volatile site, a later change of its target takes effect here.
      return (su.ixneren.oneblock.common.generator.data.GeneratorInfo)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      // invokeExact declares Throwable, so everything is caught here. pass rethrows the same
      // object unchecked, which means a checked exception from the target reaches the caller
      // unwrapped even though callSite6 declares none.
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Matches callSite6 exactly: (int, long, long) returning GeneratorInfo. A primitive int first
   * parameter, rather than an Object receiver, sets it apart from most types below.
   */
  private static MethodType methodType7() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorInfo.class, new Class[] {int.class, long.class, long.class});
  }

  /**
   * Uses slot 8 and methodType8, which is int(Object, long, long). Any object may be passed as the
   * first argument, because its static type here is Object, which is what the exact type requires.
   */
  private static int callSite7(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                8,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType8()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(8, null, error);
      }
    }

    try {
      // For invokeExact the (int) cast only fixes the expected return type and converts nothing.
      // Writing (long) or (Integer) here would make every call fail at run time against
      // methodType8.
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Shared by callSite7, callSite14, callSite20 and callSite25, which use slots 8, 15, 21 and 26.
   * The bootstrap therefore runs once per stub, not once per type, and each of the four may end up
   * with a different site.
   */
  private static MethodType methodType8() {
    return MethodType.methodType(
        int.class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Uses slot 9 and returns Object[] from (Object, long, long). The cast must name Object[]
   * exactly; a narrower array type such as String[] would change the symbolic return type and
   * break the exact invoke.
   */
  private static Object[] callSite8(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                9,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType9()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(9, null, error);
      }
    }

    try {
      return (Object[]) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Object[](Object, long, long). Only callSite8 links with it in the code shown.
   */
  private static MethodType methodType9() {
    return MethodType.methodType(
        Object[].class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Uses slot 10. The raw Set return matches the erased Set.class in methodType10. Adding a type
   * argument would still erase to Set, so it would still link.
   */
  private static Set callSite9(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(10);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                10,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType10()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(10, null, error);
      }
    }

    try {
      return (Set) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Set(Object, long, long), used by callSite9.
   */
  private static MethodType methodType10() {
    return MethodType.methodType(Set.class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Uses slot 11 with methodType4, which returns Map. callSite16 makes the same request from slot
   * 17, so the two are linked and cached independently.
   */
  private static Map callSite10(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(11);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                11,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType4()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(11, null, error);
      }
    }

    try {
      return (Map) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Map(Object, long, long), shared by callSite10 and callSite16.
   */
  private static MethodType methodType4() {
    return MethodType.methodType(
        Map.class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Uses slot 12 with a void result. The invokeExact below is a bare statement, which gives it a
   * void symbolic return type. Assigning its result, even to an Object variable, would change that
   * type and fail against methodType11.
   */
  private static void callSite11(
      Object first, su.ixneren.oneblock.common.generator.data.GeneratorData second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(12);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                12,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType11()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(12, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * void(Object, GeneratorData, long, long), shared by callSite11, callSite22 and callSite29
   * through slots 12, 23 and 30.
   */
  private static MethodType methodType11() {
    return MethodType.methodType(
        void.class,
        new Class[] {
          Object.class,
          su.ixneren.oneblock.common.generator.data.GeneratorData.class,
          long.class,
          long.class
        });
  }

  /**
   * Uses slot 13 and returns GeneratorData from (Object, int, long, long). The second argument
   * must reach invokeExact as an int; a long or an Integer there would alter the symbolic type and
   * fail, even though an ordinary call would convert it.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorData callSite12(
      Object first, int second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(13);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                13,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    methodType12()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(13, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorData)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * GeneratorData(Object, int, long, long), shared by callSite12, callSite18 and callSite23
   * through slots 13, 19 and 24.
   */
  private static MethodType methodType12() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorData.class,
        new Class[] {Object.class, int.class, long.class, long.class});
  }

  /**
   * Uses slot 14 and returns GeneratorInfo from an Object receiver and two longs. Unlike
   * callSite6, the first parameter is Object, not int, so the two cannot share a method type.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorInfo callSite13(
      Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(14);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                14,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType13()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(14, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorInfo)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * GeneratorInfo(Object, long, long), shared by callSite13, callSite19 and callSite24 through
   * slots 14, 20 and 25.
   */
  private static MethodType methodType13() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorInfo.class,
        new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Sends the same name string and method type as callSite7 but caches in slot 15. The bootstrap
   * is asked again separately, so a link failure recorded for callSite7 does not affect this stub.
   */
  private static int callSite14(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(15);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                15,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType8()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(15, null, error);
      }
    }

    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Uses slot 16 with two Object arguments followed by two longs, returning Object. The explicit
   * (Object) cast keeps the symbolic return type equal to methodType14's Object.
   */
  private static Object callSite15(Object first, Object second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(16);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                16,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType14()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(16, null, error);
      }
    }

    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Object(Object, Object, long, long), used by callSite15.
   */
  private static MethodType methodType14() {
    return MethodType.methodType(
        Object.class, new Class[] {Object.class, Object.class, long.class, long.class});
  }

  /**
   * Same name string and methodType4 as callSite10, cached in slot 17. Its entry and any error
   * stored for it are independent of slot 11.
   */
  private static Map callSite16(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(17);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                17,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType4()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(17, null, error);
      }
    }

    try {
      return (Map) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Uses slot 18 and returns the boxed Integer, matching methodType5. Because the result is a
   * reference, a target may return null, and unboxing is left to the caller, where a null would
   * throw NullPointerException.
   */
  private static Integer callSite17(int first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(18);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                18,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    methodType5()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(18, null, error);
      }
    }

    try {
      return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Integer(int, long, long), used only by callSite17.
   */
  private static MethodType methodType5() {
    return MethodType.methodType(
        Integer.class, new Class[] {int.class, long.class, long.class});
  }

  /**
   * Same name string and methodType12 as callSite12, with its own slot 19.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorData callSite18(
      Object first, int second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(19);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                19,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    methodType12()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(19, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorData)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same request as callSite13, using slot 20.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorInfo callSite19(
      Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(20);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                20,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType13()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(20, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorInfo)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * A fourth stub on methodType8 with the same name string as callSite7 and callSite14, cached in
   * slot 21.
   */
  private static int callSite20(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(21);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                21,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType8()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(21, null, error);
      }
    }

    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Uses slot 22 and returns GeneratorData from (Object, long, long). It differs from callSite12
   * only in lacking the int argument, which is enough to need a separate type, methodType15.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorData callSite21(
      Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(22);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                22,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType15()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(22, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorData)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * GeneratorData(Object, long, long), shared by callSite21 and callSite26.
   */
  private static MethodType methodType15() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorData.class,
        new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Same request as callSite11, through slot 23; its result is void, so the invoke stays a bare
   * statement.
   */
  private static void callSite22(
      Object first, su.ixneren.oneblock.common.generator.data.GeneratorData second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(23);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                23,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType11()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(23, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same request as callSite12, through slot 24.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorData callSite23(
      Object first, int second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(24);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                24,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    methodType12()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(24, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorData)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same request as callSite13, through slot 25.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorInfo callSite24(
      Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(25);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                25,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType13()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(25, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorInfo)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same request as callSite7, through slot 26.
   */
  private static int callSite25(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(26);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                26,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    methodType8()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(26, null, error);
      }
    }

    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same request as callSite21, through slot 27.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorData callSite26(Object first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(27);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                27,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    methodType15()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(27, null, error);
      }
    }

    try {
      return (su.ixneren.oneblock.common.generator.data.GeneratorData)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Uses slot 28 and takes two longs with no receiver, returning int through methodType16. Both
   * arguments are passed straight through to the target.
   */
  private static int callSite27(long first, long second) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(28);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                28,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00ba",
                    methodType16()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(28, null, error);
      }
    }

    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * int(long, long), used by callSite27.
   */
  private static MethodType methodType16() {
    return MethodType.methodType(int.class, new Class[] {long.class, long.class});
  }

  /**
   * Uses slot 29 and takes (int, long, long) with a void result. Like callSite6 it leads with an
   * int, but it returns nothing.
   */
  private static void callSite28(int first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(29);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                29,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00eb",
                    methodType17()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(29, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * void(int, long, long), used by callSite28.
   */
  private static MethodType methodType17() {
    return MethodType.methodType(void.class, new Class[] {int.class, long.class, long.class});
  }

  /**
   * Same request as callSite11, through slot 30.
   */
  private static void callSite29(
      Object first, su.ixneren.oneblock.common.generator.data.GeneratorData second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(30);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                30,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType11()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(30, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Uses slot 31 and takes an Object and three longs with no result. callSite31 and callSite32
   * make the same request from slots 32 and 33.
   */
  private static void callSite30(Object first, long second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(31);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                31,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType18()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(31, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * void(Object, long, long, long). storeMethodType and methodTypeVoidObjLLL build an equal
   * MethodType, because MethodType equality compares return and parameter types.
   */
  private static MethodType methodType18() {
    return MethodType.methodType(
        void.class, new Class[] {Object.class, long.class, long.class, long.class});
  }

  private static void callSite31(Object first, long second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(32);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                32,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType18()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(32, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static void callSite32(Object first, long second, long third, long fourth) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(33);
    if (linkage == null) {
      try {
        linkage =
            CallSiteLinkage.keep(
                33,
                CallSiteLinkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    methodType18()),
                null);
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(33, null, error);
      }
    }

    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }


    /**
     * Public and non-final like generatorData, and of a different type, GeneratorSource. It stays
     * null under default initialisation until assigned.
     */
    public su.ixneren.oneblock.common.generator.data.GeneratorSource source;

    // Each stub links its call site once, caches it under its index and forwards its arguments to the target.
    private static su.ixneren.oneblock.common.generator.data.GeneratorSource loadSource(
        final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        // Slot 127 begins this block of stubs, which runs through slot 157; the later block
        // continues from 158.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(127);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    127,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    sourceMethodType()),
                    null);
            } catch (final LinkageError error) {
                // The stored error makes this stub's link failure permanent for the life of the
                // class, independent of every other slot.
                linkage = CallSiteLinkage.keep(127, null, error);
            }
        }
        try {
            // The four arguments keep their declared types into invokeExact, giving (Object,
            // Object, long, long) returning GeneratorSource, which must equal sourceMethodType.
            return (su.ixneren.oneblock.common.generator.data.GeneratorSource) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Called only while slot 127 is empty, so the array and the MethodType are built at most a few
     * times, even under a race.
     */
    private static MethodType sourceMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorSource.class, p);
    }

    /**
     * Uses slot 128 and returns GeneratorEntry from an Object receiver and two longs, through
     * entryMethodType.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorEntry loadEntry(
        final Object receiver,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(128);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    128,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    entryMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(128, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.GeneratorEntry) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * GeneratorEntry(Object, long, long), used only by loadEntry.
     */
    private static MethodType entryMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorEntry.class, p);
    }

    /**
     * Uses slot 129. Compared with loadSource it drops the second Object argument and sends a
     * different name string, so it links to a different site even though both return
     * GeneratorSource.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorSource loadSourceAt(final Object receiver,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(129);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    129,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    sourceAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(129, null, error);
            }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.GeneratorSource) ((CallSite) linkage.get()).getTarget()
                .invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * GeneratorSource(Object, long, long).
     */
    private static MethodType sourceAtMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorSource.class, p);
    }

    /**
     * Uses slot 130 and takes an Object and three longs with a void result. It is the first of
     * eleven store stubs that all link with storeMethodType and the same name string, each in its
     * own slot.
     */
    private static void storeFirst(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(130);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    130,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(130, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * void(Object, long, long, long), shared by storeFirst through storeEleventh.
     */
    private static MethodType storeMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 131 and returns a primitive long from (Object, Object, long, long). The five other
     * loadLong stubs that take two Objects use slots 133 to 141 at odd numbers, alternating with
     * the store stubs.
     */
    private static long loadLongFirst(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(131);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    131,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(131, null, error);
            }
        }
        try {
            // The (long) cast fixes the symbolic return type; reading the result as an int here
            // would not compile as a narrowing without a cast, and casting to int would fail the
            // exact type check.
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * long(Object, Object, long, long), shared by loadLongFirst through loadLongSixth.
     */
    private static MethodType longMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Uses slot 132, with the same request as storeFirst.
     */
    private static void storeSecond(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(132);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    132,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(132, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 133, with the same request as loadLongFirst.
     */
    private static long loadLongSecond(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(133);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    133,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(133, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 134, with the same request as storeFirst.
     */
    private static void storeThird(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(134);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    134,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(134, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 135, with the same request as loadLongFirst.
     */
    private static long loadLongThird(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(135);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    135,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(135, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 136, with the same request as storeFirst.
     */
    private static void storeFourth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(136);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    136,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(136, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 137, with the same request as loadLongFirst.
     */
    private static long loadLongFourth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(137);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    137,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(137, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 138, with the same request as storeFirst.
     */
    private static void storeFifth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(138);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    138,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(138, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 139, with the same request as loadLongFirst.
     */
    private static long loadLongFifth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(139);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    139,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(139, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 140, the last store slot before the pair test.
     */
    private static void storeSixth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(140);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    140,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(140, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 141, the last of the six loadLong stubs that take two Objects.
     */
    private static long loadLongSixth(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(141);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    141,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    longMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(141, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 142 and returns a primitive boolean from two longs with no receiver. invokeBoolLL,
     * invokeBoolLLSecond and invokeBoolLLThird make an equal-typed request with the same name
     * string from slots 161, 170 and 173.
     */
    private static boolean checkPair(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(142);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    142,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00ba",
                    pairTestMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(142, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * boolean(long, long), equal to methodTypeBoolLL.
     */
    private static MethodType pairTestMethodType() {
        final Class<?>[] p = new Class<?>[] { long.class, long.class };
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Uses slot 143 and returns boolean from two Objects and two longs. It sends the same name
     * string as the loadLong stubs, but because the type differs the bootstrap sees a distinct
     * request.
     */
    private static boolean testPairFirst(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(143);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    143,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(143, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * boolean(Object, Object, long, long), equal to methodTypeBoolObjObjLL.
     */
    private static MethodType booleanMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Uses slot 144 and returns a String from an Object and two longs. The target may return null,
     * which the String cast passes through unchanged.
     */
    private static String loadTextFirst(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(144);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    144,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    textMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(144, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * String(Object, long, long), shared by loadTextFirst and loadTextSecond.
     */
    private static MethodType textMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(String.class, p);
    }

    /**
     * Uses slot 145, with the same request as storeFirst.
     */
    private static void storeSeventh(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(145);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    145,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(145, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 146 and maps two longs to a long with no receiver. combineSecond and the
     * invokeLongLL stubs make the same request from other slots.
     */
    private static long combineFirst(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(146);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    146,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    longPairMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(146, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * long(long, long), equal to methodTypeLongLL.
     */
    private static MethodType longPairMethodType() {
        final Class<?>[] p = new Class<?>[] { long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Uses slot 147, with the same request as storeFirst.
     */
    private static void storeEighth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(147);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    147,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(147, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 148 and returns int from an Object and two longs, the same shape as methodType8
     * but built by intMethodType.
     */
    private static int loadIntFirst(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(148);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    148,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    intMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(148, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * int(Object, long, long), equal to methodType8 and methodTypeIntObjLL.
     */
    private static MethodType intMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(int.class, p);
    }

    /**
     * Uses slot 149, with the same request as storeFirst.
     */
    private static void storeNinth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(149);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    149,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(149, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 150. Despite the loadLong naming, it takes one Object rather than two and links
     * with longAtMethodType under a different name string than the other loadLong stubs.
     */
    private static long loadLongSeventh(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(150);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    150,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    longAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(150, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * long(Object, long, long), equal to methodTypeLongObjLL.
     */
    private static MethodType longAtMethodType() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Uses slot 151, with the same request as loadLongSeventh.
     */
    private static long loadLongEighth(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(151);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    151,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    longAtMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(151, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 152, with the same request as testPairFirst.
     */
    private static boolean testPairSecond(final Object receiver,
        final Object argument,
        final long first,
        final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(152);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    152,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(152, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, argument, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 153, with the same request as loadTextFirst.
     */
    private static String loadTextSecond(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(153);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    153,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    textMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(153, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 154, with the same request as storeFirst.
     */
    private static void storeTenth(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(154);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    154,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(154, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 155, with the same request as combineFirst.
     */
    private static long combineSecond(final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(155);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    155,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00f9",
                    longPairMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(155, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 156, the last of the eleven store stubs.
     */
    private static void storeEleventh(final Object receiver, final long first, final long second, final long third) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(156);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    156,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00c9",
                    storeMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(156, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second, third);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Uses slot 157, the last slot of this block, with the same request as loadIntFirst.
     */
    private static int loadIntSecond(final Object receiver, final long first, final long second) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(157);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(
                    157,
                    CallSiteLinkage.site(bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    intMethodType()),
                    null);
            } catch (final LinkageError error) {
                linkage = CallSiteLinkage.keep(157, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, first, second);
        } catch (final Throwable ex) {
            throw CallSiteLinkage.pass(ex);
        }
    }

    /**
     * Has the same class as generatorData, written with the imported simple name. The two are
     * separate fields, so assigning one leaves the other unchanged.
     */
    public GeneratorData data;

    /**
     * Uses slot 158 and takes an Object and three longs with a void result. invokeVoidObjLLLSecond
     * through invokeVoidObjLLLSeventh repeat this request in slots 181 to 186.
     */
    private static void invokeVoidObjLLL(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(158);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(158, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(158, null, e);
            }
        }
        // With no result to return, the catch ends in throw pass(t), so the method body still
        // completes only by returning normally or by throwing.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * void(Object, long, long, long), shared by the seven invokeVoidObjLLL stubs.
     */
    private static MethodType methodTypeVoidObjLLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 159 and returns long from an Object and two longs. The Second to Fifth variants
     * use slots 165, 169, 171 and 174.
     */
    private static long invokeLongObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(159);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(159, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(159, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * long(Object, long, long), shared by the five invokeLongObjLL stubs.
     */
    private static MethodType methodTypeLongObjLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Uses slot 160 and returns int from an Object and two longs, the same request as
     * loadIntFirst.
     */
    private static int invokeIntObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(160);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(160, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeIntObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(160, null, e);
            }
        }
        try {
            return (int)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * int(Object, long, long).
     */
    private static MethodType methodTypeIntObjLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(int.class, p);
    }

    /**
     * Uses slot 161 and returns boolean from two longs, the same request as checkPair.
     */
    private static boolean invokeBoolLL(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(161);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(161, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(161, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * boolean(long, long), shared by invokeBoolLL and its Second and Third variants.
     */
    private static MethodType methodTypeBoolLL() {
        final Class<?>[] p = new Class<?>[] { long.class, long.class };
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Uses slot 162 and returns boolean from two Objects and two longs; invokeBoolObjObjLLSecond
     * repeats this from slot 166.
     */
    private static boolean invokeBoolObjObjLL(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(162);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(162, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeBoolObjObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(162, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * boolean(Object, Object, long, long).
     */
    private static MethodType methodTypeBoolObjObjLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Uses slot 163 and returns a String from an Object and two longs; invokeStrObjLLSecond
     * repeats this from slot 167.
     */
    private static String invokeStrObjLL(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(163);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(163, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeStrObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(163, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * String(Object, long, long).
     */
    private static MethodType methodTypeStrObjLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, long.class, long.class };
        return MethodType.methodType(String.class, p);
    }

    /**
     * Uses slot 164 and maps two longs to a long, the same request as combineFirst; its Second to
     * Fourth variants use slots 168, 172 and 175.
     */
    private static long invokeLongLL(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(164);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(164, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(164, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * long(long, long).
     */
    private static MethodType methodTypeLongLL() {
        final Class<?>[] p = new Class<?>[] { long.class, long.class };
        return MethodType.methodType(long.class, p);
    }

    /**
     * Uses slot 165, with the same request as invokeLongObjLL.
     */
    private static long invokeLongObjLLSecond(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(165);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(165, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(165, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 166, with the same request as invokeBoolObjObjLL.
     */
    private static boolean invokeBoolObjObjLLSecond(Object arg0, Object arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(166);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(166, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeBoolObjObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(166, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 167, with the same request as invokeStrObjLL.
     */
    private static String invokeStrObjLLSecond(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(167);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(167, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00b5", methodTypeStrObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(167, null, e);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 168, with the same request as invokeLongLL.
     */
    private static long invokeLongLLSecond(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(168);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(168, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(168, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 169, with the same request as invokeLongObjLL.
     */
    private static long invokeLongObjLLThird(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(169);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(169, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(169, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 170, with the same request as invokeBoolLL.
     */
    private static boolean invokeBoolLLSecond(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(170);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(170, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(170, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 171, with the same request as invokeLongObjLL.
     */
    private static long invokeLongObjLLFourth(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(171);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(171, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(171, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 172, with the same request as invokeLongLL.
     */
    private static long invokeLongLLThird(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(172);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(172, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(172, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 173, with the same request as invokeBoolLL.
     */
    private static boolean invokeBoolLLThird(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(173);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(173, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00ba", methodTypeBoolLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(173, null, e);
            }
        }
        try {
            return (boolean)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 174, the last invokeLongObjLL variant.
     */
    private static long invokeLongObjLLFifth(Object arg0, long arg1, long arg2) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(174);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(174, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00fe", methodTypeLongObjLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(174, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 175, the last invokeLongLL variant.
     */
    private static long invokeLongLLFourth(long arg0, long arg1) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(175);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(175, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00f9", methodTypeLongLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(175, null, e);
            }
        }
        try {
            return (long)((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 176 and passes a raw Map as the second argument, with a void result. The
     * argument's static type must be Map itself; a variable typed HashMap would change the
     * symbolic type.
     */
    private static void invokeVoidObjMapLL(Object arg0, Map arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(176);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(176, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjMapLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(176, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * void(Object, Map, long, long), used only by invokeVoidObjMapLL.
     */
    private static MethodType methodTypeVoidObjMapLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, Map.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 177 with an int second argument and a void result. Only an int-typed expression
     * fits here; a long would change the symbolic type.
     */
    private static void invokeVoidObjIntLL(Object arg0, int arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(177);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(177, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjIntLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(177, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * void(Object, int, long, long).
     */
    private static MethodType methodTypeVoidObjIntLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, int.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 178 and passes a GeneratorEntry, the type loadEntry returns, as the second
     * argument, with a void result.
     */
    private static void invokeVoidObjGeneratorEntryLL(Object arg0, GeneratorEntry arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(178);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(178, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorEntryLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(178, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * void(Object, GeneratorEntry, long, long).
     */
    private static MethodType methodTypeVoidObjGeneratorEntryLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, GeneratorEntry.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 179 and passes a GeneratorData second with a void result. This equals
     * methodType11, the type used by callSite11, callSite22 and callSite29.
     */
    private static void invokeVoidObjGeneratorDataLL(Object arg0, GeneratorData arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(179);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(179, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorDataLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(179, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * void(Object, GeneratorData, long, long), equal to methodType11.
     */
    private static MethodType methodTypeVoidObjGeneratorDataLL() {
        final Class<?>[] p = new Class<?>[] { Object.class, GeneratorData.class, long.class, long.class };
        return MethodType.methodType(void.class, p);
    }

    /**
     * Uses slot 180, with the same request as invokeVoidObjGeneratorDataLL.
     */
    private static void invokeVoidObjGeneratorDataLLSecond(Object arg0, GeneratorData arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(180);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(180, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjGeneratorDataLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(180, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 181, with the same request as invokeVoidObjLLL.
     */
    private static void invokeVoidObjLLLSecond(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(181);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(181, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(181, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 182, with the same request as invokeVoidObjLLL.
     */
    private static void invokeVoidObjLLLThird(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(182);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(182, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(182, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 183, with the same request as invokeVoidObjLLL.
     */
    private static void invokeVoidObjLLLFourth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(183);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(183, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(183, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 184, with the same request as invokeVoidObjLLL.
     */
    private static void invokeVoidObjLLLFifth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(184);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(184, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(184, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 185, with the same request as invokeVoidObjLLL.
     */
    private static void invokeVoidObjLLLSixth(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(185);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(185, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(185, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    /**
     * Uses slot 186, the last valid index of cells. A stub added after it needs the array length
     * raised, or cells.get throws IndexOutOfBoundsException before any linking happens.
     */
    private static void invokeVoidObjLLLSeventh(Object arg0, long arg1, long arg2, long arg3) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(186);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(186, CallSiteLinkage.site(
                    bootstrapHandle(), MethodHandles.lookup(), "\u00c9", methodTypeVoidObjLLL()
                ), null);
            } catch (LinkageError e) {
                linkage = CallSiteLinkage.keep(186, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) { throw CallSiteLinkage.pass(t); }
    }

    // Per-slot cache of lazily bootstrapped call sites, or of the error that linking them raised.
    private static final class CallSiteLinkage {
        /**
         * Sized 187, so indexes 0 to 186 are valid. AtomicReferenceArray gives each slot volatile
         * reads and compare-and-set, so an entry published by one thread is seen fully built by
         * every other thread.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(187);
        /**
         * Holds the linked CallSite, typed Object. In entries the stubs store, it is non-null
         * exactly when error is null, because keep is called either with a site and null or with
         * null and the caught error.
         */
        final Object value;
        /**
         * Final, like value, so an entry never changes once it is published in cells.
         */
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet succeeds only while the slot is still null, so the first stored entry wins
         * and is never replaced. The re-read returns that winner, which may be another thread's
         * entry rather than the one just built. Example: threads A and B both link slot 8; A's
         * compareAndSet succeeds and B's fails, so both get A's entry and B's site is never
         * invoked.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the same stored error instance on every call. Its stack trace therefore shows
         * where linking first failed, not where the current call came from.
         */
        Object get() {
            if (this.error != null) { throw this.error; }
            return this.value;
        }

        /**
         * args must be the Lookup, the name and the MethodType, in that order. invokeWithArguments
         * spreads them into the bootstrap handle, adapting their types as invoke would.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns null or a non-CallSite fails here. The
                // ClassCastException is caught below and wrapped in BootstrapMethodError.
                if (!(site instanceof CallSite)) { throw new ClassCastException(); }
                // args[2] is the MethodType the stub asked for, and MethodType equality is
                // structural. Example: a target typed int(Object, long, long) passes for
                // methodType8, but one typed Integer(Object, long, long) throws
                // WrongMethodTypeException, which is wrapped below.
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) { throw e; } catch (Throwable t) {
                // Errors, including LinkageErrors from the bootstrap, pass through untouched. Any
                // other throwable, such as the ClassCastException or WrongMethodTypeException
                // above, becomes a BootstrapMethodError, which the stubs catch as a LinkageError
                // and store.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Checks the bootstrap's shape before calling it: it needs at least two parameters, the
         * first a Lookup, or BootstrapMethodError is thrown. Example: a handle taking (Lookup,
         * String, Class) passes, while one taking (String, Class) fails.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Here args[2] must be a Class, not a MethodType as in site(). Calling the
                // identity handle for that class with invoke casts or unboxes the bootstrap's
                // result to it. Example: with int.class an Integer 5 comes back as 5, while a
                // String raises ClassCastException, which becomes BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) { throw e; } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective exception into the matching LinkageError. An
         * InvocationTargetException wrapping a LinkageError returns that error unchanged. A
         * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message,
         * caused by the exception itself.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            // These are separate ifs, but IllegalAccessException, NoSuchMethodException and
            // NoSuchFieldException are sibling classes. At most one test matches, and any other
            // reflective exception keeps the IncompatibleClassChangeError default.
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The new error has no cause yet, so initCause succeeds. It links the underlying cause
            // when there is one, and otherwise the reflective exception itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call site, so the compiler sees no checked
         * exception, while the erased cast lets the original throwable, checked or not, be thrown
         * as it is. The method never returns; its RuntimeException return type lets callers write
         * throw pass(t) so the catch block ends there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    }
}
