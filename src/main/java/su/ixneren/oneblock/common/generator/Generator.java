package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.Set;

/**
 * Holds one generatorData plus private static call points. Each callSiteN reads and fills cell
 * N+1, and within this class the cell numbers 7 to 33 are all distinct, so a new call point needs
 * a cell number that no other call point here uses.
 */
public class Generator {
public su.ixneren.oneblock.common.generator.data.GeneratorData generatorData;

  // Each callSiteN links its dynamic call site once, caches it (or the linkage error) and invokes it.

  private static MethodType methodType6() {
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
   * Linked through cell 7 with methodType7, not methodType6. The Java signature here, (int, long,
   * long) returning GeneratorInfo, is what methodType7 describes.
   */
  private static su.ixneren.oneblock.common.generator.data.GeneratorInfo callSite6(
      int first, long second, long third) {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
    // Two threads can both find the cell empty and both link. The code then goes on with whatever
    // keep returns, not with the site it just built, so any winner-takes-all choice is made inside
    // keep.
    if (linkage == null) {
      try {
        // MethodHandles.lookup() is caller-sensitive and yields a lookup for Generator. The call
        // must stay in this class so the linked target is resolved with this class's access.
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
        // Only LinkageError is recorded in the cell. Any other throwable from site propagates
        // straight out and leaves the cell empty, so linking is tried again on the next call.
        linkage = CallSiteLinkage.keep(7, null, error);
      }
    }

    try {
      // invokeExact needs the call's static type to equal the linked type exactly. Here that is
      // three arguments of type int, long, long and a GeneratorInfo result. Changing a parameter
      // type or this cast makes every call fail with WrongMethodTypeException.
      return (su.ixneren.oneblock.common.generator.data.GeneratorInfo)
          ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      // Whatever get or the target throws, checked or not, ends up here. The throw statement tells
      // the compiler this path never returns a value.
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * The type linked for cell 7 (callSite6).
   */
  private static MethodType methodType7() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorInfo.class, new Class[] {int.class, long.class, long.class});
  }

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
      // The (int) cast sets the call's return type to int, matching methodType8. Without a
      // primitive cast, invokeExact would expect an Object result.
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static MethodType methodType8() {
    return MethodType.methodType(
        int.class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Uses the same name as callSite7 but a different type (Object[] result), so it has its own cell
   * and its own linked site.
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

  private static MethodType methodType9() {
    return MethodType.methodType(
        Object[].class, new Class[] {Object.class, long.class, long.class});
  }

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

  private static MethodType methodType10() {
    return MethodType.methodType(Set.class, new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Links with methodType4, which must describe (Object, long, long) returning Map for the exact
   * invocation below to match.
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
   * Same name and type as callSite22 and callSite29 (cells 23 and 30), yet linked separately in
   * cell 12.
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

    // Used as a statement, invokeExact expects a void result, matching methodType11. Assigning or
    // casting the result would change the expected type and break the call.
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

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
   * callSite18 and callSite23 share this name and type (methodType12) but keep cells 19 and 24, so
   * each links and caches on its own.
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

  private static MethodType methodType12() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorData.class,
        new Class[] {Object.class, int.class, long.class, long.class});
  }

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

  private static MethodType methodType13() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorInfo.class,
        new Class[] {Object.class, long.class, long.class});
  }

  /**
   * Same name and type as callSite7, callSite20 and callSite25. Each keeps its own cell (8, 15,
   * 21, 26), so a linkage failure cached for one does not stop the others from linking.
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
   * The only call point here taking two Object arguments before the longs. methodType14 is its
   * type and must stay in step with the argument list.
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

    // The (Object) cast keeps the expected return type at Object, which is what methodType14
    // declares.
    try {
      return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  private static MethodType methodType14() {
    return MethodType.methodType(
        Object.class, new Class[] {Object.class, Object.class, long.class, long.class});
  }

  /**
   * Same name and type as callSite10 (methodType4, Map result), held in its own cell 17.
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
   * Returns a boxed Integer, so methodType5 must declare Integer, not int. invokeExact performs no
   * boxing or unboxing between the two.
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
   * Same name and type as callSite13 and callSite24 (methodType13), in cells 20, 14 and 25
   * respectively.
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
   * callSite26 shares this name and type (methodType15) through cell 27.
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

  private static MethodType methodType15() {
    return MethodType.methodType(
        su.ixneren.oneblock.common.generator.data.GeneratorData.class,
        new Class[] {Object.class, long.class, long.class});
  }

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
   * The only call point here with no Object or int argument. Its type, methodType16, takes two
   * longs and returns int.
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

  private static MethodType methodType16() {
    return MethodType.methodType(int.class, new Class[] {long.class, long.class});
  }

  /**
   * A void call taking int, long, long. It matches methodType17 only while the invocation below
   * stays a bare statement.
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

  private static MethodType methodType17() {
    return MethodType.methodType(void.class, new Class[] {int.class, long.class, long.class});
  }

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
   * callSite30, callSite31 and callSite32 are identical in name and type (methodType18) and differ
   * only in their cells, 31, 32 and 33.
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
   * Three long parameters after the Object, one more than most types here. Callers must pass
   * exactly this shape.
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

}
