/*
 * Implements the ISerializer contract for GeneratorPacket and its IntQuad part over a Netty
 * ByteBuf, but no bytes are handled in this class itself. Every method forwards its arguments,
 * plus two long constants, to a CallSite made at run time by the static method a of IndyBootstrap,
 * and invokes that site's target. Each private static helper owns one slot of a shared 31-slot
 * atomic array, where it caches either its linked CallSite or the LinkageError from a failed link,
 * so linking happens once on first use. Slot 1 holds the bootstrap MethodHandle that every other
 * helper needs before it can link. The field-level methods fix the order in which the packet's
 * IntQuad, its int and the quad's four ints are passed to their call sites.
 */
package su.ixneren.oneblock.common.generator;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.oneblock.common.IntQuad;
import su.ixneren.oneblock.common.IndyBootstrap;

/**
 * The annotation names GeneratorPacket as the packet class this serializer handles, and the
 * interface supplies the typed writePacket and readPacket entry points together with the untyped
 * serialize and unserialize pair.
 */
@SerializerMark(packetClass = GeneratorPacket.class) public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {

   /**
    * Entry point for writing a packet; the whole body is a single call-site invocation through
    * slot 0, so any linkage or target failure comes out of here unwrapped.
    */
   public void writePacket(GeneratorPacket packet, ByteBuf buf) {
      invokeWriteA(this, packet, buf, -189959632428664728L, 112947419479125L);
   }

   /**
    * Reads a packet by invoking the slot 2 call site, whose target must return a GeneratorPacket
    * because the helper casts to that type for invokeExact.
    */
   public GeneratorPacket readPacket(ByteBuf buf) {
      return invokeReadA(this, buf, 2372959944381436448L, 277178229167L);
   }

   /**
    * Uses the same void, three-Object-plus-two-long shape as writePacket but a different slot and
    * different constants, so it is linked to its own CallSite.
    */
   void writePacketBody(GeneratorPacket packet, ByteBuf buf) {
      invokeWriteB(this, packet, buf, -8855770677782095588L, 139367544358014L);
   }

   /**
    * Same shape as readPacket, linked separately through slot 4.
    */
   GeneratorPacket readPacketBody(ByteBuf buf) {
      return invokeReadB(this, buf, 5589956494085256417L, 115867830602782L);
   }

   /**
    * Handles the packet's two parts in a fixed order: first the IntQuad taken from the packet,
    * then an int taken from it. readPacketFields reads them in that same order.
    */
   void writePacketFields(GeneratorPacket packet, ByteBuf buf) {
      // One long is shared as the last argument of every call in this method, while the
      // second-to-last argument differs per call.
      long seed = 127391923424378L;
      // Java evaluates arguments left to right, so the getter call site runs and returns its
      // IntQuad before the write call site receives it with buf.
      invokeWriteC(this, invokeGetIndexedI(packet, -3739332043216495320L, seed), buf, -3698207059419632645L, seed);
      invokeWriteD(this, invokeGetIndexedInt(packet, -3674501994754873465L, seed), buf, -3680094918206488568L, seed);
   }

   /**
    * Builds the packet from two values read through call sites, an IntQuad and then an int,
    * matching the order in which writePacketFields handles them.
    */
   GeneratorPacket readPacketFields(ByteBuf buf) {
      long seed = 70412947852059L;
      // Constructor arguments are evaluated left to right, so the IntQuad read through slot 9
      // always happens before the int read through slot 10, whatever those targets do with buf.
      return new GeneratorPacket(invokeReadIndexedI(this, buf, -8475922535869789559L, seed), invokeReadIndexedInt(this, buf, -8373314154494589713L, seed));
   }

   /**
    * Forwards the IntQuad and buffer to the slot 11 call site; the quad is typed Object there, so
    * the IntQuad parameter type is not checked again.
    */
   void writeIntQuad(IntQuad quad, ByteBuf buf) {
      invokeWriteI(this, quad, buf, -7496736678146188528L, 126140282148503L);
   }

   /**
    * The returned IntQuad comes from the slot 12 target; this method adds nothing to it.
    */
   IntQuad readIntQuad(ByteBuf buf) {
      return invokeReadI(this, buf, -1855731340074665988L, 68191376303812L);
   }

   /**
    * Writes four ints in a fixed sequence. Each statement fetches one int from the quad through
    * its own getter call site, then hands it with buf to its own write call site. All four writes
    * pass the same second-to-last constant, so they differ only in slot and value.
    */
   void writeIntQuadFields(IntQuad quad, ByteBuf buf) {
      long seed = 9488804770262L;
      // The getter helpers link under a different name string than the write helpers, so the
      // bootstrap receives a different name for these sites.
      invokeWriteJ(this, invokeGetIntJ(quad, 8189321862543810121L, seed), buf, 8161039666944196004L, seed);
      invokeWriteK(this, invokeGetIntK(quad, 8190724561614337646L, seed), buf, 8161039666944196004L, seed);
      invokeWriteL(this, invokeGetIntL(quad, 8119707755133193055L, seed), buf, 8161039666944196004L, seed);
      invokeWriteM(this, invokeGetIntM(quad, 8180854015868183844L, seed), buf, 8161039666944196004L, seed);
   }

   /**
    * Reverse of writeIntQuadFields: starts from a fresh IntQuad and fills it with four ints read
    * in sequence, then returns it.
    */
   IntQuad readIntQuadFields(ByteBuf buf) {
      long seed = 28204414028927L;
      // The no-argument constructor is the starting state; any of the four values not set below
      // stays whatever that constructor leaves.
      IntQuad quad = new IntQuad();
      // Within each statement the read call site runs first, with buf, and its int is then passed
      // to a setter call site together with the quad. The four reads share one constant and run in
      // statement order.
      invokeSetN(quad, invokeReadIntN(this, buf, 5523764515146253195L, seed), 5480671700964189152L, seed);
      invokeSetO(quad, invokeReadIntO(this, buf, 5523764515146253195L, seed), 5477042970946751431L, seed);
      invokeSetP(quad, invokeReadIntP(this, buf, 5523764515146253195L, seed), 5550666927672719094L, seed);
      invokeSetQ(quad, invokeReadIntQ(this, buf, 5523764515146253195L, seed), 5485712437445695629L, seed);
      return quad;
   }

   /**
    * Untyped read entry point; the slot 29 target's GeneratorPacket result is returned as Object.
    */
   public Object unserialize(ByteBuf byteBuf) {
      return invokeUnserialize(this, byteBuf, 1810003273050009755L, 37029884139978L);
   }

   /**
    * The cast runs before any call site is touched, so passing an object that is not a
    * GeneratorPacket fails with ClassCastException and links nothing.
    */
   public void serialize(Object o, ByteBuf byteBuf) {
      invokeWriteR(this, (GeneratorPacket)o, byteBuf, -8245531562199157669L, 2426694307175L);
   }

   // Each helper links its call site once through the bootstrap method and caches the result or the failure.
   private static void invokeWriteA(Object target, Object value, Object buf, long key, long seed) {
      // Slot 0 belongs to this helper alone; a non-null entry means an earlier call already linked
      // it, or failed to.
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
      if (linkage == null) {
         try {
            // Linking asks the bootstrap handle for a CallSite, passing this class's lookup, a
            // name string and the expected MethodType. site checks that the returned target has
            // exactly that type. bootstrapHandle is called only on this path, never on later
            // calls.
            linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeObjectType()), null);
         } catch (LinkageError error) {
            // The failure is stored like a success, so every later call to this helper rethrows
            // the same LinkageError instance instead of retrying the link. A bootstrap-handle
            // failure thrown out of bootstrapHandle lands here too.
            linkage = CallSiteLinkage.keep(0, null, error);
         }
      }

      // invokeExact needs the call's static types to equal the target's type exactly. Here the
      // arguments are typed as the helper's parameters (Object, Object, Object, long, long), and
      // the statement form makes the return void, matching writeObjectType. get rethrows a cached
      // error before anything is invoked.
      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         // Anything the target throws, checked or not, leaves this helper as it was thrown,
         // because pass only rethrows.
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Resolves IndyBootstrap.a once and caches the handle in slot 1, which, unlike the other slots,
    * holds a MethodHandle rather than a CallSite.
    */
   private static MethodHandle bootstrapHandle() {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               1, MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()), null
            );
         } catch (ReflectiveOperationException error) {
            // findStatic reports a missing or inaccessible method as a
            // ReflectiveOperationException; failure turns it into the matching LinkageError so it
            // can be cached like other linkage failures.
            linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(1, null, error);
         }
      }

      // If slot 1 holds an error, get throws it here, and the calling helper then caches that same
      // error in its own slot.
      return (MethodHandle)linkage.get();
   }

   /**
    * The standard bootstrap shape: a lookup, a name and a MethodType in, a CallSite out.
    * findStatic fails if a does not have exactly this type.
    */
   private static MethodType bootstrapType() {
      Class<?>[] parameters = new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   /**
    * Type of every write-style site: three references, two longs, void result. It is rebuilt on
    * each link, and site compares it by equals.
    */
   private static MethodType writeObjectType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Slot 2 helper for readPacket; same linking pattern as slot 0, but with a return value.
    */
   private static GeneratorPacket invokeReadA(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(2, null, error);
         }
      }

      try {
         // The cast to GeneratorPacket is part of the invokeExact call and sets the expected
         // return type; without it the call would be typed to return Object and would not match
         // readPacketType.
         return (GeneratorPacket)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Same parameters as readIType, but the return type is GeneratorPacket, so these two types are
    * not equal and their sites are not interchangeable.
    */
   private static MethodType readPacketType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(GeneratorPacket.class, parameters);
   }

   /**
    * Slot 3, used only by writePacketBody.
    */
   private static void invokeWriteB(Object target, Object value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeObjectType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(3, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 4, used only by readPacketBody.
    */
   private static GeneratorPacket invokeReadB(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(4, null, error);
         }
      }

      try {
         return (GeneratorPacket)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 5; receives the IntQuad fetched from the packet in writePacketFields.
    */
   private static void invokeWriteC(Object target, Object value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeObjectType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(5, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Getter-shaped site with no buffer: the packet and the two longs go in, and an IntQuad comes
    * out of slot 6.
    */
   private static IntQuad invokeGetIndexedI(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getIndexedIType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(6, null, error);
         }
      }

      try {
         return (IntQuad)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Differs from getIndexedIntType only in its IntQuad return type.
    */
   private static MethodType getIndexedIType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(IntQuad.class, parameters);
   }

   /**
    * The value stays a primitive int through invokeExact, so the slot 7 target must declare int,
    * not Integer, as its second parameter.
    */
   private static void invokeWriteD(Object target, int value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(7, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Same as writeObjectType except the second parameter is int, which is how the int-writing
    * helpers take their values unboxed.
    */
   private static MethodType writeIntType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Integer.TYPE, Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Slot 8; the (int) cast on the result is what makes the exact-call return type int.
    */
   private static int invokeGetIndexedInt(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getIndexedIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(8, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Shared by all five int getter helpers, slots 8, 14, 16, 18 and 20.
    */
   private static MethodType getIndexedIntType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Slot 9; first of the two reads in readPacketFields.
    */
   private static IntQuad invokeReadIndexedI(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(9, null, error);
         }
      }

      try {
         return (IntQuad)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Read shape returning IntQuad, shared by slots 9 and 12.
    */
   private static MethodType readIType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(IntQuad.class, parameters);
   }

   /**
    * Slot 10; supplies the int argument of the GeneratorPacket constructor.
    */
   private static int invokeReadIndexedInt(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(10);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(10, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Read shape returning int; slots 10, 22, 24, 26 and 28 link against it.
    */
   private static MethodType readIntType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Long.TYPE, Long.TYPE};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Slot 11, behind writeIntQuad.
    */
   private static void invokeWriteI(Object target, Object value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(11);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeObjectType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(11, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 12, behind readIntQuad.
    */
   private static IntQuad invokeReadI(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(12);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(12, null, error);
         }
      }

      try {
         return (IntQuad)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 13, the first of the four int writes in writeIntQuadFields; slots 15, 17 and 19 follow
    * the same pattern.
    */
   private static void invokeWriteJ(Object target, int value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(13);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(13, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 14; like the other quad getters it passes a name string that differs from the one used
    * by the write and read sites.
    */
   private static int invokeGetIntJ(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(14);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIndexedIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(14, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 15, the second int write.
    */
   private static void invokeWriteK(Object target, int value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(15);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(15, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 16, the getter feeding the second write.
    */
   private static int invokeGetIntK(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(16);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIndexedIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(16, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 17, the third int write.
    */
   private static void invokeWriteL(Object target, int value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(17);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(17, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 18, the getter feeding the third write.
    */
   private static int invokeGetIntL(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(18);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIndexedIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(18, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 19, the fourth and last int write.
    */
   private static void invokeWriteM(Object target, int value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(19);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(19, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 20, the getter feeding the fourth write.
    */
   private static int invokeGetIntM(Object target, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(20);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIndexedIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(20, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Setter-shaped site: the target object, an int and the two longs go in, nothing comes back,
    * and there is no buffer. It links under its own name string, shared only with the other three
    * setters.
    */
   private static void invokeSetN(Object target, int value, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(21);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(21, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Type for slots 21, 23, 25 and 27; void return, int value in second position.
    */
   private static MethodType setIntType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   /**
    * Slot 22; its result is consumed right away by the slot 21 setter in readIntQuadFields.
    */
   private static int invokeReadIntN(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(22);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(22, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 23, the second setter.
    */
   private static void invokeSetO(Object target, int value, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(23);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(23, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 24, the second int read.
    */
   private static int invokeReadIntO(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(24);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(24, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 25, the third setter.
    */
   private static void invokeSetP(Object target, int value, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(25);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(25, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 26, the third int read.
    */
   private static int invokeReadIntP(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(26);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(26, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 27, the fourth setter.
    */
   private static void invokeSetQ(Object target, int value, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(27);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(27, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 28, the fourth int read and the last one to consume buf in readIntQuadFields.
    */
   private static int invokeReadIntQ(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(28);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(28, null, error);
         }
      }

      try {
         return (int)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 29, behind unserialize; linked and invoked independently of readPacket's slot 2 even
    * though the types match.
    */
   private static GeneratorPacket invokeUnserialize(Object target, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(29);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(29, null, error);
         }
      }

      try {
         return (GeneratorPacket)((CallSite)linkage.get()).getTarget().invokeExact(target, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Slot 30, the highest index, which is why the array below is sized 31.
    */
   private static void invokeWriteR(Object target, Object value, Object buf, long key, long seed) {
      CallSiteLinkage linkage = CallSiteLinkage.cells.get(30);
      if (linkage == null) {
         try {
            linkage = CallSiteLinkage.keep(
               30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeObjectType()), null
            );
         } catch (LinkageError error) {
            linkage = CallSiteLinkage.keep(30, null, error);
         }
      }

      try {
         ((CallSite)linkage.get()).getTarget().invokeExact(target, value, buf, key, seed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

   /**
    * Holds one immutable linkage outcome: a value, or the error that replaces it. The static array
    * shares these outcomes across all threads and all instances of the serializer.
    */
   private static final class CallSiteLinkage {
      /**
       * Indices 0 to 30, each written by exactly one helper; an entry starts null and, once set
       * through keep, is never replaced.
       */
      static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(31);
      /**
       * Either a CallSite or, for slot 1, a MethodHandle; null when error is set.
       */
      final Object value;
      final LinkageError error;

      CallSiteLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      // The first stored linkage for a cell wins; later attempts reuse it.
      static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
         // If two threads link the same slot at once, both may run the bootstrap, but
         // compareAndSet stores only the first result. Reading the cell back, instead of returning
         // the new object, gives every caller that stored winner.
         cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         // A stored error is rethrown on every access, so a failed slot keeps failing the same way
         // for the life of the class.
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs the bootstrap with the lookup, name and MethodType, then checks the result.
       * arguments[2] is the MethodType the calling helper will use for invokeExact.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made;
            // A bootstrap that returns something other than a CallSite, including null, is
            // rejected here.
            if (!((made = bootstrap.invokeWithArguments(arguments)) instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            // The two RuntimeExceptions thrown above and any checked bootstrap failure end up
            // wrapped as BootstrapMethodError, which is a LinkageError, so the helpers' catch
            // blocks cache them.
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Variant that turns the bootstrap's result into a value rather than a CallSite;
       * arguments[2] must be a Class here instead of a MethodType.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            // Accepts only a bootstrap whose first parameter is a Lookup and that takes at least
            // two parameters; otherwise it fails with a BootstrapMethodError that has no cause.
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               // invoke adapts the bootstrap's result to the identity handle's parameter type, so
               // a result not assignable to the Class in arguments[2] raises ClassCastException,
               // which the catch below wraps.
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective failure to the LinkageError a normal link would throw. For example, a
       * NoSuchMethodException with no cause becomes a NoSuchMethodError carrying the same message,
       * with that exception as its cause.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         // An existing LinkageError cause is returned itself, not wrapped.
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            // IncompatibleClassChangeError is the fallback for any ReflectiveOperationException
            // not matched below. Each later check overwrites it only for its own exception type.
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
            // The cause is set once on the new error: the original's cause when it has one,
            // otherwise the original exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      // Rethrows any throwable without wrapping it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // The cast to T is erased at run time, so a checked exception is thrown as is. The
         // declared RuntimeException return lets callers write throw pass(x), which ends the
         // method for the compiler without needing a return value.
         throw (T)thrown;
      }
   }
}
