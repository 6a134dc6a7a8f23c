package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.stream.Stream;
import su.ixneren.oneblock.common.generator.data.GeneratorData;
import su.ixneren.oneblock.common.generator.data.GeneratorEntry;

/**
 * Holds only the data field and private static call sites; every site links lazily on first use
 * and keeps its result in a cell keyed by a fixed number.
 */
public class OneBlockGenerator {
   /**
    * Public and mutable, so any holder of the generator can replace the data it points to.
    */
   public GeneratorData data;

   // Each site links its call site once, keeps it (or the linkage error) in its cell, and invokes the cached target.
   private static void voidSite65(Object receiver, Object argument, Object value, long first, long second) {
      // The cell number identifies this site alone; giving two sites the same number would hand
      // one of them the other's CallSite, and the first invokeExact with a different type would
      // fail.
      Linkage linked = Linkage.cells.get(65);
      // The empty check and the keep are separate steps, so two threads that find the cell empty
      // at once may both run the bootstrap before either result is kept.
      if (linked == null) {
         try {
            // MethodHandles.lookup() carries this class's access rights, so the bootstrap resolves
            // the target with the privileges of OneBlockGenerator, not those of Linkage.
            linked = Linkage.keep(65, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidThreeObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            // Only a LinkageError is kept for later calls; any other throwable from linking leaves
            // the cell empty, so the next call links again.
            linked = Linkage.keep(65, null, error);
         }
      }
      // invokeExact requires the static argument and return types here to equal the call site type
      // exactly; widening a long, boxing a value or dropping a cast raises
      // WrongMethodTypeException rather than converting.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, value, first, second);
      } catch (Throwable thrown) {
         // pass returns the throwable to throw, and the throw statement tells the compiler this
         // branch never completes normally, which lets the value-returning sites compile without a
         // dummy return.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Five parameters, void result, matching voidSite65's argument order exactly; a new MethodType
    * is built only when a cell is empty, so this runs once per site in the usual case.
    */
   private static MethodType voidThreeObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String stringSite66(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(66, null, error);
         }
      }
      try {
         // The String cast is part of the invokeExact signature, not a plain conversion, and must
         // name the same return type the call site was linked with.
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shares its name and type with sites 71, 73 and 76 but keeps its own cell, so each of those
    * links and fails independently.
    */
   private static void voidSite67(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(67, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Reused by sites 67, 71, 73 and 76; changing it alters all four call site types together.
    */
   private static MethodType voidTwoObjectsIntTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Same type as intSite69 and intSite74 but linked under a different name, so the cells must
    * stay separate even though the signatures match.
    */
   private static int intSite68(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
         try {
            linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(68, null, error);
         }
      }
      try {
         // The primitive int cast makes the expected return type int; casting through Integer
         // would change the symbolic type and fail the exact match.
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static int intSite69(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
         try {
            linked = Linkage.keep(69, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(69, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static GeneratorEntry entrySite70(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
         try {
            linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", entryObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(70, null, error);
         }
      }
      try {
         // The cast to GeneratorEntry fixes the expected return type; if the linked site returns
         // any other class the call fails at run time, even a supertype.
         return (GeneratorEntry) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite71(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
         try {
            linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(71, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static GeneratorData dataSite72(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(72);
      if (linked == null) {
         try {
            linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", dataObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(72, null, error);
         }
      }
      try {
         return (GeneratorData) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite73(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(73);
      if (linked == null) {
         try {
            linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(73, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static int intSite74(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(74);
      if (linked == null) {
         try {
            linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(74, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static GeneratorData dataSite75(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(75);
      if (linked == null) {
         try {
            linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", dataObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(75, null, error);
         }
      }
      try {
         return (GeneratorData) ((CallSite) linked.get()).getTarget()
               .invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite76(Object receiver, Object argument, int index, long first, long second) {
      Linkage linked = Linkage.cells.get(76);
      if (linked == null) {
         try {
            linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsIntTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(76, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, index, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The third argument is a long, unlike the int index in the void sites above, so this family
    * links with voidTwoObjectsThreeLongsType and cannot share a type with them.
    */
   private static void voidSite77(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(77);
      if (linked == null) {
         try {
            linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(77, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Used by sites 77, 79, 81, 83, 85 and 87; the three longs must stay in this order because
    * invokeExact matches positions.
    */
   private static MethodType voidTwoObjectsThreeLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static long longSite78(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(78);
      if (linked == null) {
         try {
            linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(78, null, error);
         }
      }
      try {
         // The long cast keeps the return primitive; assigning the call result to an int would no
         // longer match the linked type.
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by sites 78, 80, 82, 84, 86 and 88, which all take a receiver and two longs and return
    * a long.
    */
   private static MethodType longObjectTwoLongsType() {
      Class<?>[] parameters = {Object.class, long.class, long.class};
      return MethodType.methodType(long.class, parameters);
   }

   private static void voidSite79(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(79);
      if (linked == null) {
         try {
            linked = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(79, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long longSite80(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(80);
      if (linked == null) {
         try {
            linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(80, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite81(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(81);
      if (linked == null) {
         try {
            linked = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(81, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long longSite82(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(82);
      if (linked == null) {
         try {
            linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(82, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite83(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(83);
      if (linked == null) {
         try {
            linked = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(83, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long longSite84(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(84);
      if (linked == null) {
         try {
            linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(84, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite85(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(85);
      if (linked == null) {
         try {
            linked = Linkage.keep(85, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(85, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long longSite86(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(86);
      if (linked == null) {
         try {
            linked = Linkage.keep(86, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(86, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite87(Object receiver, Object argument, long amount, long first, long second) {
      Linkage linked = Linkage.cells.get(87);
      if (linked == null) {
         try {
            linked = Linkage.keep(87, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsThreeLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(87, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, amount, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static long longSite88(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(88);
      if (linked == null) {
         try {
            linked = Linkage.keep(88, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(88, null, error);
         }
      }
      try {
         return (long) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Takes no receiver, so its target's type has only the two long parameters; passing an extra
    * object here would not match.
    */
   private static int intSite89(long first, long second) {
      Linkage linked = Linkage.cells.get(89);
      if (linked == null) {
         try {
            linked = Linkage.keep(89, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", intTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(89, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The boolean is passed as a primitive; a Boolean argument would change the call type and fail
    * the exact match.
    */
   private static void voidSite90(boolean flag, long first, long second) {
      Linkage linked = Linkage.cells.get(90);
      if (linked == null) {
         try {
            linked = Linkage.keep(90, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", voidBooleanTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(90, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(flag, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Parameter order is boolean, long, long, mirroring voidSite90's arguments.
    */
   private static MethodType voidBooleanTwoLongsType() {
      Class<?>[] parameters = {boolean.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String stringSite91(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(91);
      if (linked == null) {
         try {
            linked = Linkage.keep(91, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(91, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Same parameters as stringArrayTwoObjectsTwoLongsType but a String return; the two cannot be
    * swapped even though the inputs agree.
    */
   private static MethodType stringTwoObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * Like intSite89 it has no receiver; its only difference in type is the boolean return.
    */
   private static boolean booleanSite92(long first, long second) {
      Linkage linked = Linkage.cells.get(92);
      if (linked == null) {
         try {
            linked = Linkage.keep(92, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(92, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void voidSite93(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(93);
      if (linked == null) {
         try {
            linked = Linkage.keep(93, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(93, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Returns the raw Stream type, so the element type is not checked here and callers must cast
    * elements themselves.
    */
   private static Stream streamSite94(Object receiver, long first, long second) {
      Linkage linked = Linkage.cells.get(94);
      if (linked == null) {
         try {
            linked = Linkage.keep(94, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", streamObjectTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(94, null, error);
         }
      }
      try {
         // The cast must name Stream itself, the return type the site is linked with; casting to a
         // subtype or to Object would not match exactly.
         return (Stream) ((CallSite) linked.get()).getTarget().invokeExact(receiver, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The returned array is whatever the target produced; nothing here checks its length or entries
    * for null.
    */
   private static String[] stringArraySite95(Object receiver, Object argument, long first, long second) {
      Linkage linked = Linkage.cells.get(95);
      if (linked == null) {
         try {
            linked = Linkage.keep(95, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", stringArrayTwoObjectsTwoLongsType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(95, null, error);
         }
      }
      try {
         // The cast to String[] must match the array return type in
         // stringArrayTwoObjectsTwoLongsType exactly, or the call fails.
         return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Differs from stringTwoObjectsTwoLongsType only in returning String[]; keeping them separate
    * gives each site its exact return type.
    */
   private static MethodType stringArrayTwoObjectsTwoLongsType() {
      Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
      return MethodType.methodType(String[].class, parameters);
   }
}
