/*
 * Serializes and deserializes SyncPacket values by routing every step through invokedynamic-style
 * call sites that are linked at runtime, not through direct method calls. Each instance method
 * forwards its arguments, plus two fixed long keys, to a private static helper. Each helper lazily
 * links one CallSite in its own slot of a shared 31-cell AtomicReferenceArray, using a bootstrap
 * handle looked up on IndyBootstrap, then invokes the site's target with invokeExact. Writing
 * fetches a SyncData from the packet and then four int values from that data, in a fixed order;
 * reading builds a SyncData by reading four ints in the same order and wraps it in a new
 * SyncPacket. Each cell keeps the first linkage result or linkage failure stored in it, so a site
 * that failed to link keeps throwing that same error.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * The annotation names SyncPacket as the packet class this serializer handles.
 */
@SerializerMark(packetClass = SyncPacket.class)
public class SyncPacketSerializer implements ISerializer<SyncPacket> {

  /**
   * Instances hold no state: all linkage lives in static cells, so every instance shares the same
   * linked sites.
   */
  public SyncPacketSerializer() {}

  /**
   * Forwards to the site kept in cell 0 with this serializer, the packet, the buffer and two fixed
   * keys; the linked target decides what is written.
   */
  public void writeSyncPacket(SyncPacket packet, ByteBuf buf) {
    callWriteSyncPacket(this, packet, buf, 703797536746843821L, 81600870418739L);
  }

  /**
   * Reads through the site in cell 2, which is linked with return type SyncPacket, so the result
   * needs no further cast here.
   */
  public SyncPacket readSyncPacket(ByteBuf buf) {
    return callReadSyncPacket(this, buf, 1294896637277277407L, 70918292902065L);
  }

  /**
   * Same call shape as writeSyncPacket but uses its own cell 3 and its own key pair, so the two
   * may link to different targets.
   */
  void writeSyncPacketGeneric(SyncPacket packet, ByteBuf buf) {
    callWriteSyncPacketGeneric(this, packet, buf, -8526793620082194749L, 124609261636069L);
  }

  /**
   * Uses cell 4 with the same site type as readSyncPacket, but is linked separately.
   */
  SyncPacket readSyncPacketGeneric(ByteBuf buf) {
    return callReadSyncPacketGeneric(this, buf, 957932110425090527L, 53419399056793L);
  }

  void writeSyncPacketFields(SyncPacket packet, ByteBuf buf) {
    // Both nested calls take this one class key; only the site keys differ.
    long key = 47353134603283L;
    // Java evaluates arguments left to right, so the SyncData is fetched through cell 6 before the
    // write site in cell 5 runs; whatever that getter returns is what gets written.
    callWriteSyncData(this, callGetSyncData(packet, 6682234443106925678L, key), buf, 6716778444198565395L, key);
  }

  SyncPacket readSyncPacketFields(ByteBuf buf) {
    // The SyncData comes from the site in cell 7 and is wrapped in a new SyncPacket, so each read
    // yields a fresh packet object.
    return new SyncPacket(callReadSyncData(this, buf, -474868101814099797L, 133017669925338L));
  }

  void writeSyncData(SyncData data, ByteBuf buf) {
    // Delegates through cell 8, which is linked with the same void five-argument type as the
    // packet write sites.
    callWriteSyncDataGeneric(this, data, buf, 7147517462742574701L, 104500582572623L);
  }

  SyncData readSyncData(ByteBuf buf) {
    // Delegates through cell 9; a cached linkage failure in that cell is rethrown on every call.
    return callReadSyncDataGeneric(this, buf, 7140286128722666510L, 135340995273726L);
  }

  void writeSyncDataFields(SyncData data, ByteBuf buf) {
    // All eight calls below share this class key; the four writes also share one site key, while
    // each getter has its own.
    long key = 71669729297766L;
    // Each getter is evaluated before its write call, and the four pairs run first to fourth,
    // which fixes the order of values in the buffer. readSyncDataFields reads in that same order,
    // so reordering one side without the other swaps fields on the wire.
    callWriteFirstInt(this, callGetFirstInt(data, -8856863751558370567L, key), buf, -8928103113872025034L, key);
    callWriteSecondInt(this, callGetSecondInt(data, -8855478641455201570L, key), buf, -8928103113872025034L, key);
    callWriteThirdInt(this, callGetThirdInt(data, -8926496607576965137L, key), buf, -8928103113872025034L, key);
    callWriteFourthInt(this, callGetFourthInt(data, -8847195103468367468L, key), buf, -8928103113872025034L, key);
  }

  /**
   * Mirror of writeSyncDataFields: it reads four ints from the buffer in write order and stores
   * each one into a fresh SyncData.
   */
  SyncData readSyncDataFields(ByteBuf buf) {
    long key = 10839639605729L;
    SyncData data = new SyncData();
    // The counter is fetched through cell 18 before any bytes are read, using a static site type
    // that takes no receiver and only the two keys.
    int counter = callGetOpaqueCounter(4661810014774178622L, key);
    // The read is an argument of the set call, so it runs first; if the buffer is short, the
    // exception comes from the read before anything is set.
    callSetFirstInt(data, callReadFirstInt(this, buf, 4673089385448916566L, key), 4724647244010860158L, key);
    callSetSecondInt(data, callReadSecondInt(this, buf, 4673089385448916566L, key), 4727739389807871577L, key);
    callSetThirdInt(data, callReadThirdInt(this, buf, 4673089385448916566L, key), 4655031328419019624L, key);
    // Working copy, so the incremented value can be sent back through a separate set site.
    int nextCounter = counter;
    try {
      // Only the fourth read/set pair and the flag check sit inside the try.
      callSetFourthInt(data, callReadFourthInt(this, buf, 4673089385448916566L, key), 4737569210508416275L, key);
      // When the flag site in cell 27 returns any nonzero value, the counter is raised by one and
      // written back through cell 28. For example, counter 5 with flag 1 stores 6, and with flag 0
      // nothing is stored. Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
      if (callGetOpaqueFlag(4683587502112407879L, key) != 0) {
        nextCounter++;
        callSetOpaqueCounter(nextCounter, 4661810014774178622L, key);
      }
      // Returns the same object that was filled above, so its fields reflect all four set calls.
      return data;
    } catch (NullPointerException e) {
      throw e;
    }
  }

  /**
   * Returns through cell 29, whose site type returns SyncPacket; the value is handed back as
   * Object.
   */
  public Object unserialize(ByteBuf buf) {
    return callUnserialize(this, buf, -5001176633084564082L, 101086545755040L);
  }

  public void serialize(Object value, ByteBuf buf) {
    // The cast runs before any linkage, so a non-SyncPacket value fails with ClassCastException
    // here; null passes the cast and reaches the site.
    callSerialize(this, (SyncPacket) value, buf, -2252807678550512382L, 99231486042214L);
  }

  /**
   * Template shared by every call* helper: check its cell, link once if empty, then invoke. Here
   * cell 0 is linked with siteType1.
   */
  private static void callWriteSyncPacket(Object owner, Object value, Object buf, long siteKey, long classKey) {
    // A non-null entry holds either a linked CallSite or a cached LinkageError, never both.
    CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
    // Several threads can reach this branch at the same time and each may link; keep stores only
    // the first result and returns the stored entry to every thread.
    if (linked == null) {
      try {
        // bootstrapHandle is called inside this try, so its own cached LinkageError is caught and
        // stored in cell 0 too.
        linked = CallSiteLinkage.keep(0, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", siteType1()), null);
      } catch (LinkageError error) {
        // Caching the error means later calls rethrow it without trying to link again.
        linked = CallSiteLinkage.keep(0, null, error);
      }
    }
    // invokeExact needs the call's types to match the target type exactly: three Object arguments,
    // two longs and a void result. Changing the argument expressions or adding a cast would throw
    // WrongMethodTypeException.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      // pass rethrows any throwable as it is, checked or not, without wrapping; the throw keyword
      // only satisfies the compiler because pass never returns.
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Caches the bootstrap MethodHandle in cell 1, shared by every call site in this class.
   */
  private static MethodHandle bootstrapHandle() {
    CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
    if (linkage == null) {
      try {
        // Looks up static method a on IndyBootstrap with the standard bootstrap signature, using
        // this class's lookup for access checks.
        linkage =
            CallSiteLinkage.keep(
                1,
                MethodHandles.lookup().findStatic(IndyBootstrap.class, "a", bootstrapType()),
                null);
      } catch (ReflectiveOperationException exception) {
        // Reflective lookup failures become the matching LinkageError through failure, so all
        // cached failures share one type.
        linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(exception));
      } catch (LinkageError error) {
        linkage = CallSiteLinkage.keep(1, null, error);
      }
    }
    // Throws the cached error if the lookup failed once; otherwise returns the same handle on
    // every call.
    return (MethodHandle) linkage.get();
  }

  private static MethodType bootstrapType() {
    // Lookup, name and type: the three leading parameters the JVM passes to any invokedynamic
    // bootstrap method.
    Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType siteType1() {
    // Type for the void sites that take two objects and a buffer (cells 0, 3, 5, 8 and 30); link
    // rejects any site whose target type differs from it.
    Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Same template as callWriteSyncPacket, using cell 2 and a site that returns SyncPacket.
   */
  private static SyncPacket callReadSyncPacket(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(2, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(2, null, error);
      }
    }
    try {
      // The SyncPacket cast is part of the exact call type here, not a runtime check; it must
      // match readPacketSiteType's return.
      return (SyncPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Shared by cells 2, 4 and 29: receiver and buffer as Object, two long keys, SyncPacket result.
   */
  private static MethodType readPacketSiteType() {
    Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
    return MethodType.methodType(SyncPacket.class, parameters);
  }

  /**
   * Cell 3; same site type as cell 0, but linked and cached on its own.
   */
  private static void callWriteSyncPacketGeneric(Object owner, Object value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(3, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", siteType1()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(3, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 4; linked with readPacketSiteType like cell 2.
   */
  private static SyncPacket callReadSyncPacketGeneric(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(4, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(4, null, error);
      }
    }
    try {
      return (SyncPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 5; receives the SyncData as a plain Object, so the site type matches siteType1.
   */
  private static void callWriteSyncData(Object owner, Object value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(5, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", siteType1()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(5, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 6 takes no serializer argument, only the packet and the keys, and returns SyncData.
   */
  private static SyncData callGetSyncData(Object packet, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(6, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getDataSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(6, null, error);
      }
    }
    try {
      // Cast to SyncData to match getDataSiteType exactly.
      return (SyncData) ((CallSite) linked.get()).getTarget().invokeExact(packet, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * One Object argument plus the two keys, returning SyncData.
   */
  private static MethodType getDataSiteType() {
    Class<?>[] parameters = {Object.class, long.class, long.class};
    return MethodType.methodType(SyncData.class, parameters);
  }

  /**
   * Cell 7; same parameters as the packet read sites but returns SyncData.
   */
  private static SyncData callReadSyncData(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(7, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDataSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(7, null, error);
      }
    }
    try {
      return (SyncData) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Differs from readPacketSiteType only in its SyncData return type.
   */
  private static MethodType readDataSiteType() {
    Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
    return MethodType.methodType(SyncData.class, parameters);
  }

  /**
   * Cell 8; void site of the siteType1 shape.
   */
  private static void callWriteSyncDataGeneric(Object owner, Object value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(8, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", siteType1()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(8, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 9; linked with readDataSiteType.
   */
  private static SyncData callReadSyncDataGeneric(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(9, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readDataSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(9, null, error);
      }
    }
    try {
      return (SyncData) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cells 10, 12, 14 and 16 use this same template with writeIntSiteType; only the cell index
   * differs.
   */
  private static void callWriteFirstInt(Object owner, int value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(10, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(10, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Like siteType1 but with a primitive int second parameter.
   */
  private static MethodType writeIntSiteType() {
    Class<?>[] parameters = {Object.class, int.class, Object.class, long.class, long.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Getter sites (cells 11, 13, 15, 17) are linked under a different site name than the write
   * sites, with getIntSiteType.
   */
  private static int callGetFirstInt(Object data, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(11, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(11, null, error);
      }
    }
    try {
      // The (int) cast makes the exact call type return int, matching getIntSiteType.
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(data, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Receiver plus keys, returning a primitive int.
   */
  private static MethodType getIntSiteType() {
    Class<?>[] parameters = {Object.class, long.class, long.class};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Cell 12; same shape as callWriteFirstInt.
   */
  private static void callWriteSecondInt(Object owner, int value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(12, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(12, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 13; same shape as callGetFirstInt.
   */
  private static int callGetSecondInt(Object data, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(13, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(13, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(data, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 14; same shape as callWriteFirstInt.
   */
  private static void callWriteThirdInt(Object owner, int value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(14, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(14, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 15; same shape as callGetFirstInt.
   */
  private static int callGetThirdInt(Object data, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(15, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(15, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(data, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 16; same shape as callWriteFirstInt.
   */
  private static void callWriteFourthInt(Object owner, int value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(16, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(16, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 17; same shape as callGetFirstInt.
   */
  private static int callGetFourthInt(Object data, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(17, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(17, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(data, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 18 takes no receiver: only the two keys are passed, and an int comes back.
   */
  private static int callGetOpaqueCounter(long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(18, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", getStaticIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(18, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Used by cells 18 and 27: two longs in, int out.
   */
  private static MethodType getStaticIntSiteType() {
    Class<?>[] parameters = {long.class, long.class};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Setter sites (cells 19, 21, 23, 25) take the target object and an int and return nothing.
   */
  private static void callSetFirstInt(Object data, int value, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(19, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(19, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(data, value, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Object and int, then the two keys, with a void result.
   */
  private static MethodType setIntSiteType() {
    Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Int read sites (cells 20, 22, 24, 26) take the serializer and the buffer and return a
   * primitive int.
   */
  private static int callReadFirstInt(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(20, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(20, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Same parameters as readPacketSiteType but with an int return.
   */
  private static MethodType readIntSiteType() {
    Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Cell 21; same shape as callSetFirstInt.
   */
  private static void callSetSecondInt(Object data, int value, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(21, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(21, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(data, value, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 22; same shape as callReadFirstInt.
   */
  private static int callReadSecondInt(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(22, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(22, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 23; same shape as callSetFirstInt.
   */
  private static void callSetThirdInt(Object data, int value, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(23, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(23, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(data, value, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 24; same shape as callReadFirstInt.
   */
  private static int callReadThirdInt(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(24, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(24, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 25; same shape as callSetFirstInt.
   */
  private static void callSetFourthInt(Object data, int value, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(25, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(25, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(data, value, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 26; same shape as callReadFirstInt.
   */
  private static int callReadFourthInt(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(26, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(26, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 27; keys-only site like cell 18, but its result is used as a flag where any nonzero value
   * counts as set.
   */
  private static int callGetOpaqueFlag(long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(27, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", getStaticIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(27, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 28 is the only site of this void keys-plus-int shape; it receives the incremented
   * counter.
   */
  private static void callSetOpaqueCounter(int value, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(28, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00eb", setStaticIntSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(28, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * A leading int, then the two keys, with a void result.
   */
  private static MethodType setStaticIntSiteType() {
    Class<?>[] parameters = {int.class, long.class, long.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Cell 29, behind unserialize; linked with readPacketSiteType.
   */
  private static SyncPacket callUnserialize(Object owner, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(29, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readPacketSiteType()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(29, null, error);
      }
    }
    try {
      return (SyncPacket) ((CallSite) linked.get()).getTarget().invokeExact(owner, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  /**
   * Cell 30, behind serialize; the value arrives already cast to SyncPacket but is passed as
   * Object to match siteType1.
   */
  private static void callSerialize(Object owner, Object value, Object buf, long siteKey, long classKey) {
    CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
    if (linked == null) {
      try {
        linked = CallSiteLinkage.keep(30, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", siteType1()), null);
      } catch (LinkageError error) {
        linked = CallSiteLinkage.keep(30, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(owner, value, buf, siteKey, classKey);
    } catch (Throwable thrown) {
      throw CallSiteLinkage.pass(thrown);
    }
  }

  // One cell per linked call site; the first successful link or failure is kept.
  private static final class CallSiteLinkage {
    /**
     * Size 31 covers indices 0 to 30, one index per helper plus cell 1 for the bootstrap handle; a
     * new helper needs a new index and a larger array.
     */
    static final AtomicReferenceArray<CallSiteLinkage> cells =
        new AtomicReferenceArray<>(31);
    /**
     * A CallSite or MethodHandle, or null when error is set.
     */
    final Object value;
    /**
     * Non-null marks a cached failure that get rethrows.
     */
    final LinkageError error;

    CallSiteLinkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * The compareAndSet only succeeds on an empty cell, so a losing thread receives the winner's
     * entry. This holds even when the winner cached an error and the loser linked successfully.
     */
    static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
      return cells.get(cell);
    }

    /**
     * Rethrows the same cached LinkageError instance on each call, so stack traces point to the
     * first failure.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * The arguments are lookup, name and type, so arguments[2] is the MethodType the caller
     * expects.
     */
    static Object link(MethodHandle bootstrap, Object... arguments) {
      try {
        // invokeWithArguments adapts the varargs array to the bootstrap's parameters.
        Object result = bootstrap.invokeWithArguments(arguments);
        // A bootstrap that returns a non-CallSite, or null, is rejected here.
        if (!(result instanceof CallSite)) {
          throw new ClassCastException();
        }
        // Requires the target type to equal the requested type exactly, so a mismatch surfaces at
        // link time rather than inside invokeExact.
        if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return result;
      } catch (Error error) {
        throw error;
      } catch (Throwable cause) {
        // Any other throwable, checked or runtime, becomes a BootstrapMethodError, which is a
        // LinkageError and so can be cached by the callers.
        throw new BootstrapMethodError(cause);
      }
    }

    /**
     * Requires at least two bootstrap parameters, with Lookup as the first.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        // Passes the bootstrap result through an identity handle for the class in arguments[2],
        // which converts or casts it to that type.
        return MethodHandles.identity((Class<?>) arguments[2])
            .invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable cause) {
        throw new BootstrapMethodError(cause);
      }
    }

    /**
     * Converts a reflective lookup exception into the LinkageError subtype a direct link would
     * raise.
     */
    static LinkageError failure(ReflectiveOperationException exception) {
      // A LinkageError already carried as the cause is returned as it is, without wrapping.
      if (exception.getCause() instanceof LinkageError) {
        return (LinkageError) exception.getCause();
      }
      // Default for other reflective exceptions; the checks below may replace it.
      LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
      if (exception instanceof IllegalAccessException) {
        error = new IllegalAccessError(exception.getMessage());
      }
      if (exception instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(exception.getMessage());
      }
      if (exception instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(exception.getMessage());
      }
      // For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with the
      // same message, whose cause is that exception.
      error.initCause(exception.getCause() == null ? exception : exception.getCause());
      return error;
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged,
      // while callers can treat the call as throwing nothing checked.
      throw (T) t;
    }
  }
}
