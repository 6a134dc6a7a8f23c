/*
 * A server-to-client packet that holds one int, and on the client passes an int read from the
 * packet into two calls that each also take a WorldProvider, then may raise a shared int by one.
 * Nearly every operation, including getId, equals, hashCode and toString, goes through a private
 * static dispatch helper. On first use, each helper links a CallSite through a bootstrap method on
 * LinkBootstrap and then calls the target with invokeExact. CallSiteLinkage holds the shared
 * state, a 26-slot atomic array where each helper keeps its linked call site, or the LinkageError
 * that linking raised, for reuse. Each helper's arguments must match its descriptor type exactly.
 */
package su.ixneren.oneblock;

import cpw.mods.fml.client.FMLClientHandler;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

import su.ixneren.oneblock.common.LinkBootstrap;

/**
 * Marked for the networking library and typed as a server-to-client packet, so onReceive is its
 * client-side entry point and process is the handler that receives a caller object.
 */
@ElegantPacket
public final class WorldSyncPacket implements ServerToClientPacket {

    /**
     * Set once by the constructor and never reassigned; getId does not read it directly but
     * returns whatever its call site yields.
     */
    private final int id;
    /**
     * Public, static and mutable, so any code can change it for all instances at once; it starts
     * as false.
     */
    public static boolean enabled = false;


    /**
     * Built once by the static initializer and placed at the front of toString output.
     */
    private static final String prefix;

    static {
        // Works on a private char array so the XOR can change characters in place before the text
        // becomes the interned prefix.
        char[] chars = "".toCharArray();
        int i = 0;
        // each character is XORed with a repeating seven-value key
        do {
            int key;
            // The key is chosen by position modulo seven, so the pattern starts over every seven
            // characters; for example index 9 gives 9 % 7 = 2 and takes the third case.
            switch (i % 7) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 87;
                    break;
                case 4:
                    key = 85;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 115;
                    break;
            }
            // XOR with the same key undoes itself, so applying this step twice to a character
            // gives back the starting value.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // Interning makes equal prefix text share one String instance across the JVM.
        prefix = new String(chars).intern();
    }

    /**
     * Client-side handling: finds the player through an FMLClientHandler and reads a boolean
     * before any other call. It then makes two calls that each pass a WorldProvider and an int
     * read from this packet, and changes a shared int only if the boolean was true.
     */
    public void onReceive(Minecraft mc) {
        EntityClientPlayerMP p;
         // dispatch1 yields the FMLClientHandler and dispatch0 turns it into the client player;
         // both call sites link on first use, so the first packet received pays the linking cost.
         p = dispatch0(dispatch1(5910649598185396824L, 107571836703581L), 5935116202399551795L, 107571836703581L);
         boolean hasWorld;
        // The boolean is read before the two calls below, so nothing they do can change which
        // branch runs at the end.
        hasWorld = dispatch2(6026073684321211868L, 107571836703581L);
         // Java evaluates arguments left to right and inner calls first: the player's World, then
         // its WorldProvider, then the int from this packet, and dispatch3 receives the provider
         // and the int.
         dispatch3(dispatch4(dispatch5((Object) p, 5941369675716134037L, 107571836703581L), 6045804798649768754L, 107571836703581L), dispatch6((Object) this, 5932929752023103131L, 107571836703581L), 6049316349840160523L, 107571836703581L);
         // Same shape as the call above, but the provider comes from a Minecraft instance through
         // its WorldClient instead of from the player, and dispatch7 links its own call site even
         // though its type matches dispatch3.
         dispatch7(dispatch8(dispatch9(dispatch10(5912569981650133849L, 107571836703581L), 5914367427264157682L, 107571836703581L), 5968160890844177241L, 107571836703581L), dispatch11((Object) this, 5932929752023103131L, 107571836703581L), 6049316349840160523L, 107571836703581L);
        if (hasWorld) {
            // An int is read through one call site and written back through another. For example,
            // a read of 4 writes 5, and a read of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            int i = dispatch12(5927610162387719163L, 107571836703581L);
            // i += 1 evaluates to the new value, so the write receives the incremented number, not
            // the one read.
            dispatch13(i += 1, 5927610162387719163L, 107571836703581L);
        }
    }

    /**
     * Server-side handling: acts only when the caller is an EntityPlayerMP, passing this packet
     * and that player to one call site; a null or any other caller returns with no effect.
     */
    public void process(Object caller) {
        if (caller instanceof EntityPlayerMP) {
            dispatch14(this, (EntityPlayerMP) caller, -256924375273386543L, 103669400271899L);
        }
        return;
    }

    /**
     * Stores the value without checks; zero and negative ints are accepted.
     */
    public WorldSyncPacket(int id) {
        this.id = id;
    }

    /**
     * Goes through a call site rather than reading id, so the returned int is whatever that target
     * computes from this packet.
     */
    public int getId() {
        return dispatch15((Object) this, 6370754805720808612L, 24494561974626L);
    }

    @Override
    public boolean equals(Object o) {
        // The seed is the second key passed to each call site in this method.
        long seed = 126522538118931L;
        // The flag is fetched first and decides the whole comparison. When false, the method runs
        // an identity, type and value check; when true, it skips those and answers from the low
        // bit of this packet's int.
        boolean flag = dispatch16(-3463557478419658350L, seed);
        Object object = o;
        // Identity shortcut: with the flag clear, comparing an instance to itself returns true
        // without reading any int.
        if (!flag && object == this) {
            return true;
        }
        Object object2 = o;
        // With the flag clear, a null argument also returns false here, since instanceof is false
        // for null.
        if (!flag && !(object2 instanceof WorldSyncPacket)) {
            return false;
        }
        Object object3 = o;
        WorldSyncPacket other = (WorldSyncPacket)object3;
        // Reads this packet's int through slot 18; the other packet's int uses the same keys but a
        // separate helper and slot.
        int n = dispatch17((Object) this, -3585792172363694106L, seed);
        if (flag) {
            // Only the lowest bit counts: n = 6 gives false and n = 7 gives true.
            return (n & 1) != 0;
        }
        int n2 = dispatch18((Object) other, -3585792172363694106L, seed);
        // Two packets are equal exactly when the two call sites return the same int, so hashCode
        // agrees with equals only if dispatch19 returns the same int for packets equal here.
        if (n != n2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The seed is the second key for the single call site in this method.
        long seed = 84918919907115L;
        int n = 59;
        // 59 * 1 adds a fixed 59 to the int from the call site; for example a value of 3 gives 62,
        // and Integer.MAX_VALUE wraps to Integer.MIN_VALUE + 58.
        return n * 1 + dispatch19((Object) this, 5045310510486796254L, seed);
    }

    @Override
    public String toString() {
        long seed = 103742893633715L;
        // Steps run innermost first, starting from one new StringBuilder. dispatch23 takes it with
        // the prefix, dispatch22 takes that result with an int from this packet, and dispatch21
        // takes that with a string constant. dispatch20 turns the final builder into the returned
        // String, so no step can be reordered.
        return dispatch20(dispatch21(dispatch22(dispatch23(new StringBuilder(), (Object) prefix, -5656401661558597723L, seed), dispatch24((Object) this, -5648472377571360698L, seed), -5624586160342146079L, seed), (Object) "", -5656401661558597723L, seed), -5705396689351669168L, seed);
    }

    /**
     * Pattern shared by each dispatch helper: read its slot, and if the slot is empty, link a
     * CallSite through the bootstrap handle with this class's lookup, a name and the helper's
     * descriptor, then store it with keep. A LinkageError is stored in place of the call site, so
     * later calls rethrow it instead of linking again. Slot 0 belongs here.
     */
    private static EntityClientPlayerMP dispatch0(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // descriptor1 must match the invokeExact shape below, (Object, long, long)
                // returning EntityClientPlayerMP; link rejects a call site whose target type
                // differs.
                linkage = CallSiteLinkage.keep(0, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor1()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the static argument types and the cast return type to equal the
            // target type exactly, so changing the parameters or the cast without changing
            // descriptor1 fails at call time.
            return (EntityClientPlayerMP)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            // pass rethrows the throwable unchanged, checked or not, so callers see the target's
            // own exception, not a wrapper.
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Resolves the static bootstrap method on LinkBootstrap once and keeps the MethodHandle itself
     * in slot 1, so that slot holds a handle while the other slots hold call sites.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                // descriptor0 gives the lookup the exact bootstrap signature; findStatic finds
                // only a static method with that type.
                linkage = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(LinkBootstrap.class, "".intern(), descriptor0()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective lookup failures are turned into the matching LinkageError and cached,
                // so a missing bootstrap method keeps failing the same way.
                linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(1, null, linkageError);
            }
        }
        // get rethrows a cached error; a dispatch helper catches it as a LinkageError while
        // linking and caches it in its own slot too.
        return (MethodHandle)linkage.get();
    }

    /**
     * Bootstrap shape (Lookup, String, MethodType) returning CallSite, matching the three
     * arguments each helper hands to link.
     */
    private static MethodType descriptor0() {
        Class[] clsArray = new Class[3];
        clsArray[0] = MethodHandles.Lookup.class;
        clsArray[1] = String.class;
        clsArray[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, clsArray);
    }

    /**
     * Receiver as Object plus the two long keys, returning the player type that dispatch0 casts
     * to.
     */
    private static MethodType descriptor1() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(EntityClientPlayerMP.class, clsArray);
    }

    /**
     * Takes no receiver, only the two keys, and returns an FMLClientHandler; uses slot 2.
     */
    private static FMLClientHandler dispatch1(long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(2, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor2()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }
        try {
            return (FMLClientHandler)((CallSite)linkage.get()).getTarget().invokeExact(key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two longs in, FMLClientHandler out; used only by dispatch1.
     */
    private static MethodType descriptor2() {
        Class[] clsArray = new Class[2];
        clsArray[0] = Long.TYPE;
        clsArray[1] = Long.TYPE;
        return MethodType.methodType(FMLClientHandler.class, clsArray);
    }

    /**
     * Slot 3; shares descriptor3 with dispatch16, but each links its own call site.
     */
    private static boolean dispatch2(long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(3, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor3()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(3, null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two longs in, primitive boolean out, matching the (boolean) cast in dispatch2 and
     * dispatch16.
     */
    private static MethodType descriptor3() {
        Class[] clsArray = new Class[2];
        clsArray[0] = Long.TYPE;
        clsArray[1] = Long.TYPE;
        return MethodType.methodType(Boolean.TYPE, clsArray);
    }

    /**
     * Void target in slot 4; the int parameter sits between the receiver and the keys, in the same
     * order as descriptor4.
     */
    private static void dispatch3(Object arg0, int arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(4, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor4()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(4, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Void.TYPE as the return type means invokeExact runs as a plain statement with no cast;
     * shared by dispatch3 and dispatch7.
     */
    private static MethodType descriptor4() {
        Class[] clsArray = new Class[4];
        clsArray[0] = Object.class;
        clsArray[1] = Integer.TYPE;
        clsArray[2] = Long.TYPE;
        clsArray[3] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    /**
     * Slot 5; returns the WorldProvider that onReceive passes straight into dispatch3.
     */
    private static WorldProvider dispatch4(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(5, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor5()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(5, null, linkageError);
            }
        }
        try {
            return (WorldProvider)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by dispatch4 and dispatch8; both return a WorldProvider from one Object argument.
     */
    private static MethodType descriptor5() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(WorldProvider.class, clsArray);
    }

    /**
     * Slot 6; takes the player as Object and returns a World.
     */
    private static World dispatch5(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(6, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor6()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(6, null, linkageError);
            }
        }
        try {
            return (World)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * One Object and two keys in, World out; used only by dispatch5.
     */
    private static MethodType descriptor6() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(World.class, clsArray);
    }

    /**
     * Slot 7; returns the int from this packet that onReceive passes to dispatch3.
     */
    private static int dispatch6(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(7, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(7, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Shared by dispatch6, dispatch11, dispatch15, dispatch17, dispatch18, dispatch19 and
     * dispatch24; each still links in its own slot, so a shared type does not mean a shared
     * target.
     */
    private static MethodType descriptor7() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(Integer.TYPE, clsArray);
    }

    /**
     * Slot 8; same type as dispatch3 but linked separately.
     */
    private static void dispatch7(Object arg0, int arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(8, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor4()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 9; takes the WorldClient from dispatch9 as Object and returns a WorldProvider.
     */
    private static WorldProvider dispatch8(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(9, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor5()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(9, null, linkageError);
            }
        }
        try {
            return (WorldProvider)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 10; turns the Minecraft instance from dispatch10 into a WorldClient.
     */
    private static WorldClient dispatch9(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(10, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor8()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(10, null, linkageError);
            }
        }
        try {
            return (WorldClient)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * One Object and two keys in, WorldClient out; used only by dispatch9.
     */
    private static MethodType descriptor8() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(WorldClient.class, clsArray);
    }

    /**
     * Slot 11; like dispatch1 it takes only the two keys.
     */
    private static Minecraft dispatch10(long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(11, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor9()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(11, null, linkageError);
            }
        }
        try {
            return (Minecraft)((CallSite)linkage.get()).getTarget().invokeExact(key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two longs in, Minecraft out; used only by dispatch10.
     */
    private static MethodType descriptor9() {
        Class[] clsArray = new Class[2];
        clsArray[0] = Long.TYPE;
        clsArray[1] = Long.TYPE;
        return MethodType.methodType(Minecraft.class, clsArray);
    }

    /**
     * Slot 12; supplies the int for dispatch7, separate from the one dispatch6 supplies for
     * dispatch3.
     */
    private static int dispatch11(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(12, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(12, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 13; returns the int that onReceive increments.
     */
    private static int dispatch12(long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(13, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor10()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(13, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two longs in, primitive int out; used only by dispatch12.
     */
    private static MethodType descriptor10() {
        Class[] clsArray = new Class[2];
        clsArray[0] = Long.TYPE;
        clsArray[1] = Long.TYPE;
        return MethodType.methodType(Integer.TYPE, clsArray);
    }

    /**
     * Slot 14; the first parameter is a primitive int, not an Object, to match descriptor11.
     */
    private static void dispatch13(int arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(14, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor11()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(14, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * int and two longs in, void out; used only by dispatch13.
     */
    private static MethodType descriptor11() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Integer.TYPE;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    /**
     * Slot 15; process passes the player as Object so the static types match descriptor12.
     */
    private static void dispatch14(Object arg0, Object arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(15, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor12()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(15, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two Objects and two longs in, void out; used only by dispatch14.
     */
    private static MethodType descriptor12() {
        Class[] clsArray = new Class[4];
        clsArray[0] = Object.class;
        clsArray[1] = Object.class;
        clsArray[2] = Long.TYPE;
        clsArray[3] = Long.TYPE;
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    /**
     * Slot 16; backs getId.
     */
    private static int dispatch15(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(16, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(16, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 17; supplies the flag that decides which branch equals takes.
     */
    private static boolean dispatch16(long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(17, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor3()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(17, null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 18; reads this packet's int in equals.
     */
    private static int dispatch17(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(18, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(18, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 19; reads the other packet's int in equals, with the same type and keys as dispatch17
     * but a separate link.
     */
    private static int dispatch18(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(19, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(19, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 20; supplies the int that hashCode adds to 59.
     */
    private static int dispatch19(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(20, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(20, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 21; the last step of toString, producing the returned String.
     */
    private static String dispatch20(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(21, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor13()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(21, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * One Object and two keys in, String out; used only by dispatch20.
     */
    private static MethodType descriptor13() {
        Class[] clsArray = new Class[3];
        clsArray[0] = Object.class;
        clsArray[1] = Long.TYPE;
        clsArray[2] = Long.TYPE;
        return MethodType.methodType(String.class, clsArray);
    }

    /**
     * Slot 22; shares descriptor14 with dispatch23.
     */
    private static StringBuilder dispatch21(Object arg0, Object arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(22, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor14()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(22, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Two Objects and two longs in, StringBuilder out; shared by dispatch21 and dispatch23.
     */
    private static MethodType descriptor14() {
        Class[] clsArray = new Class[4];
        clsArray[0] = Object.class;
        clsArray[1] = Object.class;
        clsArray[2] = Long.TYPE;
        clsArray[3] = Long.TYPE;
        return MethodType.methodType(StringBuilder.class, clsArray);
    }

    /**
     * Slot 23; its int parameter carries the value from dispatch24 into the toString chain.
     */
    private static StringBuilder dispatch22(Object arg0, int arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(23, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor15()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(23, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Object, int and two longs in, StringBuilder out; used only by dispatch22.
     */
    private static MethodType descriptor15() {
        Class[] clsArray = new Class[4];
        clsArray[0] = Object.class;
        clsArray[1] = Integer.TYPE;
        clsArray[2] = Long.TYPE;
        clsArray[3] = Long.TYPE;
        return MethodType.methodType(StringBuilder.class, clsArray);
    }

    /**
     * Slot 24; the first step of toString, taking the new builder and the prefix.
     */
    private static StringBuilder dispatch23(Object arg0, Object arg1, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(24, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor14()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(24, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(arg0, arg1, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 25, the highest index in the array.
     */
    private static int dispatch24(Object arg0, long key0, long key1) {
        CallSiteLinkage linkage = (CallSiteLinkage)CallSiteLinkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.keep(25, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "".intern(), descriptor7()), null);
            }
            catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(25, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)linkage.get()).getTarget().invokeExact(arg0, key0, key1);
        }
        catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    // Caches each linked call site (or its linkage failure) in a fixed slot.
    private static final class CallSiteLinkage {
        /**
         * 26 slots, indices 0 to 25: slot 1 for the bootstrap handle and one slot for each of the
         * 25 dispatch helpers. Another helper needs a larger array, or the get call throws
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray(26);
        /**
         * Each keep call passes either a value with a null error or a null value with an error, so
         * at most one of the two is set.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills only an empty slot, so if two threads link at once the first
            // entry stored wins and both get it back; the other result is dropped.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is thrown again on every call, so a slot that failed to link stays failed
         * for the life of the class.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * args are (lookup, name, type), so args[2] is the expected MethodType. The result must be
         * a CallSite whose target type equals it exactly, or a ClassCastException or
         * WrongMethodTypeException is raised and then wrapped below.
         */
        static Object link(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return result;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Any other throwable, including the two check failures above, becomes a
                // BootstrapMethodError, which is a LinkageError and so is cached the same way.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Same argument layout as link but the bootstrap result is a value, not a call site.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // A bootstrap with fewer than two parameters, or whose first is not a Lookup, is
                // refused before it is called.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    // identity for the class in args[2] with invoke converts the bootstrap result
                    // to that type, so a mismatched value throws and is wrapped below.
                    return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError of the matching kind.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                // A LinkageError that is already the cause is returned directly, without another
                // wrapper.
                return (LinkageError) exception.getCause();
            } else {
                // IncompatibleClassChangeError is the default; the three checks below replace it,
                // and since those exception types are distinct at most one applies.
                LinkageError linkageError = new IncompatibleClassChangeError(exception.getMessage());
                if (exception instanceof IllegalAccessException) {
                    linkageError = new IllegalAccessError(exception.getMessage());
                }

                if (exception instanceof NoSuchMethodException) {
                    linkageError = new NoSuchMethodError(exception.getMessage());
                }

                if (exception instanceof NoSuchFieldException) {
                    linkageError = new NoSuchFieldError(exception.getMessage());
                }

                // The cause is the exception's own cause when it has one, else the exception
                // itself; for example a NoSuchMethodException with no cause becomes a
                // NoSuchMethodError whose cause is that exception.
                linkageError.initCause(exception.getCause() == null ? exception : exception.getCause());
                return linkageError;
            }
        }

        /**
         * T is erased, so the cast does nothing and any throwable, checked or not, leaves without
         * being declared. The RuntimeException return type lets callers write throw pass(t); the
         * method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
