/*
 * Serializes and deserializes a GeneratorPacket and its GeneratorTemplate through a ByteBuf, with
 * every actual read, write, field get and field set done by method handles linked at run time
 * instead of by direct calls. Each instance method hands its arguments, plus two long constants,
 * to a private static helper. On first use the helper links a CallSite by invoking the bootstrap
 * method in CallSiteBootstrap with a name string and a MethodType, stores it in one slot of a
 * shared 34-slot atomic array, and then calls the site's target with invokeExact. Slot 1 holds the
 * bootstrap handle and each other slot belongs to exactly one helper, so the cache fills lazily
 * and is shared by all instances and threads. A failed link is stored in its slot and rethrown on
 * every later call, and anything a target throws escapes unchecked.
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

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.GeneratorTemplate;

/**
 * The annotation names GeneratorPacket as the packet class this ISerializer handles; the interface
 * members below are all implemented by delegation to linked call sites.
 */
@SerializerMark(packetClass = GeneratorPacket.class)
public class GeneratorPacketSerializer implements ISerializer<GeneratorPacket> {
    /**
     * Delegates to the cell-0 site. The packet and buffer arrive in the helper as Object, which
     * matches the (Object, Object, Object, long, long)void type that site is linked with, and both
     * longs reach the linked target unchanged.
     */
    public void writePacket(GeneratorPacket packet, ByteBuf buf){
        invokeWritePacket(this,packet,buf,-5222100764942192357L,84567578883773L);}

    /**
     * Uses cell 2. The result is whatever the linked target returns, already cast to
     * GeneratorPacket inside the helper, so a target returning another type fails with
     * ClassCastException.
     */
    public GeneratorPacket readPacket(ByteBuf buf){
        return invokeReadPacket(this,buf,1167190166183145582L,2097021391156L);}

    /**
     * Has the same shape as writePacket but goes through its own cell (3) and its own pair of
     * longs, so the two methods never share a linked site.
     */
    void writePacketFields(GeneratorPacket packet, ByteBuf buf){
        invokeWritePacketFields(this,packet,buf,3174704306052738071L,132217096973475L);}

    /**
     * Mirrors readPacket on cell 4, with a separate pair of longs.
     */
    GeneratorPacket readPacketFields(ByteBuf buf){
        return invokeReadPacketFields(this,buf,1159025112875738855L,102484716425319L);}

    void writePacketExtra(GeneratorPacket packet,ByteBuf buf){
        // All six calls below pass this same second long, while the first long differs for each
        // getter and writer.
        long key = 79814464689282L;
        // The inner call runs first: it fetches the template from the packet through cell 6, and
        // the outer call then writes that template through cell 5.
        invokeWritePacketTemplate(this,packetTemplate(packet,-3106939015129867827L,key),buf,-3095165975664994805L,key);
        // The flag travels as a primitive boolean because siteType4 and siteType5 declare boolean
        // slots, so the value is never boxed on its way to the writer.
        invokeWritePacketFlag(this,packetFlag(packet,-3163542835985900374L,key),buf,-3165554630350350892L,key);
        // The count is fetched through cell 10 and written through cell 9. Keeping template, flag,
        // count in this order matches the read order in readPacketExtra.
        invokeWritePacketCount(this,packetCount(packet,-3154530786408655708L,key),buf,-3051961357899512945L,key);
    }

    GeneratorPacket readPacketExtra(ByteBuf buf){
        // The three reads below all share this second long.
        long key = 58262482615767L;
        // Java evaluates constructor arguments left to right, so the reads run template, then
        // flag, then count. This matches the write order in writePacketExtra, and swapping two
        // arguments on only one side would pair each value with the wrong position.
        return new GeneratorPacket(invokeReadPacketTemplate(this,buf,8953941149385699940L,key),invokeReadPacketFlag(this,buf,9040840074424336906L,key),invokeReadPacketCount(this,buf,8954887873269760882L,key));
    }

    void writeTemplate(GeneratorTemplate template,ByteBuf buf){
        // Delegates to cell 14, which is linked with the same siteType1 as the packet writers but
        // has its own pair of longs.
        invokeWriteTemplate(this,template,buf,7477739247307517409L,58778193454876L);}

    GeneratorTemplate readTemplate(ByteBuf buf){
        // Delegates to cell 15, which has the same type (siteType8) as invokeReadPacketTemplate
        // but is a separate linked site.
        return invokeReadTemplate(this,buf,5188041108071393284L,140402339628802L);}

    void writeTemplateFields(GeneratorTemplate template,ByteBuf buf){
        // Each of the four int fields is fetched by a getter site named "þ" and then written by an
        // int-writer site.
        long key = 41048534519162L;
        // The four writer calls pass the identical pair of longs. They still link separately only
        // because each helper owns a different cell (16, 18, 20, 22), so merging helpers would
        // merge their sites.
        invokeWriteTemplateA(this,templateA(template,-8283670935391411483L,key),buf,-8332454726873441673L,key);
        invokeWriteTemplateB(this,templateB(template,-8284545908481127742L,key),buf,-8332454726873441673L,key);
        invokeWriteTemplateC(this,templateC(template,-8357886120486946829L,key),buf,-8332454726873441673L,key);
        invokeWriteTemplateD(this,templateD(template,-8276465380816234104L,key),buf,-8332454726873441673L,key);
    }
    GeneratorTemplate readTemplateFields(ByteBuf buf){
        // The four reads and four applies below share this second long.
        long key = 91059554640586L;
        // The template is created empty through its no-arg constructor and then filled field by
        // field. A caller can only see it after all four applies have succeeded, because any
        // failure throws out of this method.
        GeneratorTemplate template = new GeneratorTemplate();
        // On each line the read happens before the apply, since it is an argument. The A, B, C, D
        // order here matches writeTemplateFields, and the four read calls share one pair of longs
        // just as the writes do.
        applyTemplateA(template, invokeReadTemplateA(this,buf,7159387773073267823L,key), 7114010279750241621L, key);
        applyTemplateB(template, invokeReadTemplateB(this,buf,7159387773073267823L,key), 7113179320275232114L, key);
        applyTemplateC(template, invokeReadTemplateC(this,buf,7159387773073267823L,key), 7183986182312482883L, key);
        applyTemplateD(template, invokeReadTemplateD(this,buf,7159387773073267823L,key), 7103409242670413368L, key);
        return template;
    }

    public Object unserialize(ByteBuf buf){
        // The interface returns Object, but the value comes from cell 32 already cast to
        // GeneratorPacket.
        return invokeUnserialize(this,buf,-504899355830320525L,95108268619913L);}

    public void serialize(Object value,ByteBuf buf){
        // The cast rejects a value that is not a GeneratorPacket with ClassCastException before
        // any linking takes place. A null passes the cast and is forwarded to cell 33 as is.
        invokeSerialize(this,(GeneratorPacket)value,buf,-1031357020848490115L,4598155243838L);}

    /**
     * Every helper below follows this same pattern and differs only in its cell index, the name
     * string, the MethodType and the argument list. Only this one is described step by step.
     */
    private static void invokeWritePacket(Object receiver, Object packet, Object buf, long siteKey, long methodKey) {
        // The index is fixed per helper and must be unique: two helpers sharing a cell would run
        // through whichever site was linked first.
        int index = 0;
        // This is the fast path. After the first call the cell is non-null and no linking happens
        // again.
        CallSiteCache site = CallSiteCache.cells.get(index);
        // The cell is null only until the first successful or failed link is stored.
        if (site == null) {
            try {
                // Calling bootstrapHandle() may itself throw the LinkageError cached in cell 1.
                // The catch below then stores that same error in this cell too, so a missing
                // bootstrap makes every site fail permanently.
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType1()),
                                null);
            } catch (LinkageError error) {
                // The failure is cached instead of retried, so each later call rethrows the same
                // LinkageError object from site.get() without invoking the bootstrap again.
                site = CallSiteCache.keep(index, null, error);
            }
        }
        // invokeExact requires the static types at this call (three Object arguments, two longs,
        // void result) to equal the site's type exactly. Changing a helper parameter from Object
        // to a narrower type would make it throw WrongMethodTypeException.
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, packet, buf, siteKey, methodKey);
        } catch (Throwable t) {
            // rethrow never returns; the throw keyword only tells the compiler that control ends
            // here. The original throwable, including a cached LinkageError, propagates unchanged.
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /** Resolves the bootstrap method that links every call site of this class. */
    private static MethodHandle bootstrapHandle() {
        // Cell 1 is reserved for the bootstrap handle, and each site helper calls this method
        // during its own first link.
        int index = 1;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                MethodHandles.lookup()
                                        .findStatic(CallSiteBootstrap.class, "a", bootstrapType()),
                                null);
            } catch (ReflectiveOperationException slerp) {
                // findStatic reports failures as ReflectiveOperationException, such as
                // NoSuchMethodException or IllegalAccessException. toError converts them to a
                // LinkageError so they fit the same cached-error shape as the other cells.
                site = CallSiteCache.keep(index, null, CallSiteCache.toError(slerp));
            } catch (LinkageError error) {
                // A LinkageError raised while resolving the class or method is cached as is.
                site = CallSiteCache.keep(index, null, error);
            }
        }
        // This throws the cached error if resolution failed; otherwise the stored value is the
        // MethodHandle found above.
        return (MethodHandle) site.get();
    }

    /**
     * findStatic matches a method by name and exact type, so method "a" must take (Lookup, String,
     * MethodType) and return CallSite, the standard invokedynamic bootstrap shape.
     */
    private static MethodType bootstrapType() {
        Class<?>[] args = new Class<?>[] {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, args);
    }

    /**
     * This type is shared by five sites: cells 0, 3, 5, 14 and 33. Each one still links
     * independently.
     */
    private static MethodType siteType1() {
        Class<?>[] args =
                new Class<?>[] {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, args);
    }

    /**
     * Follows the same pattern on cell 2, with no extra argument between the receiver and the
     * buffer.
     */
    private static GeneratorPacket invokeReadPacket(Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 2;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType2()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            // The cast to GeneratorPacket makes the call's descriptor return GeneratorPacket,
            // which is exactly the return type of siteType2. Without the cast the descriptor would
            // return Object and invokeExact would throw WrongMethodTypeException.
            return (GeneratorPacket) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * This type is shared by cells 2, 4 and 32.
     */
    private static MethodType siteType2() {
        Class<?>[] args =
                new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorPacket.class, args);
    }

    /**
     * Cell 3 uses the same type as cell 0; only the index and the longs passed in keep it apart.
     */
    private static void invokeWritePacketFields(
            Object receiver, Object packet, Object buf, long siteKey, long methodKey) {
        int index = 3;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType1()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, packet, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Cell 4 uses siteType2, like readPacket.
     */
    private static GeneratorPacket invokeReadPacketFields(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 4;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType2()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (GeneratorPacket) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * The template is passed typed as Object so the call matches siteType1, even though callers
     * hold a GeneratorTemplate.
     */
    private static void invokeWritePacketTemplate(
            Object receiver, Object template, Object buf, long siteKey, long methodKey) {
        int index = 5;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType1()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, template, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Unlike the writer helpers, this site takes no serializer receiver: the packet is the first
     * argument and the target returns a GeneratorTemplate read from it.
     */
    private static GeneratorTemplate packetTemplate(Object packet, long siteKey, long methodKey) {
        int index = 6;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType3()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            // The cast fixes the descriptor's return type to GeneratorTemplate to match siteType3.
            return (GeneratorTemplate) ((CallSite) site.get()).getTarget().invokeExact(packet, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * The parameters are identical to siteType5 and siteType7; the three types differ only in
     * return type, which is enough for them to be different MethodTypes.
     */
    private static MethodType siteType3() {
        Class<?>[] args = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorTemplate.class, args);
    }

    /**
     * The boolean parameter must stay primitive, because siteType4 declares boolean in that slot
     * and invokeExact does not box.
     */
    private static void invokeWritePacketFlag(
            Object receiver, boolean flag, Object buf, long siteKey, long methodKey) {
        int index = 7;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType4()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, flag, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Used only by cell 7.
     */
    private static MethodType siteType4() {
        Class<?>[] args =
                new Class<?>[] {Object.class, boolean.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, args);
    }

    /**
     * Reads the flag from the packet through cell 8 without a serializer receiver, like
     * packetTemplate.
     */
    private static boolean packetFlag(Object packet, long siteKey, long methodKey) {
        int index = 8;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType5()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            // The (boolean) cast gives the call a primitive boolean return, matching siteType5;
            // casting to Boolean would not match.
            return (boolean) ((CallSite) site.get()).getTarget().invokeExact(packet, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Used only by cell 8.
     */
    private static MethodType siteType5() {
        Class<?>[] args = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 9 writes the count as a primitive int in the second slot.
     */
    private static void invokeWritePacketCount(
            Object receiver, int count, Object buf, long siteKey, long methodKey) {
        int index = 9;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType6()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, count, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * This type is shared by the count writer (cell 9) and the four template field writers (cells
     * 16, 18, 20, 22).
     */
    private static MethodType siteType6() {
        Class<?>[] args =
                new Class<?>[] {Object.class, int.class, Object.class, long.class, long.class};
        return MethodType.methodType(void.class, args);
    }

    /**
     * Reads the count as a primitive int through cell 10.
     */
    private static int packetCount(Object packet, long siteKey, long methodKey) {
        int index = 10;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType7()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(packet, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * This type is shared by cells 10, 17, 19, 21 and 23. The name string passed with it differs:
     * "µ" for cell 10 and "þ" for the four template getters.
     */
    private static MethodType siteType7() {
        Class<?>[] args = new Class<?>[] {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, args);
    }

    /**
     * Reads a template from the buffer through cell 11. readPacketExtra uses its result as the
     * constructor's first argument.
     */
    private static GeneratorTemplate invokeReadPacketTemplate(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 11;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType8()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (GeneratorTemplate) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Shared by cells 11 and 15.
     */
    private static MethodType siteType8() {
        Class<?>[] args =
                new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorTemplate.class, args);
    }

    /**
     * Cell 12 returns the flag as a primitive boolean.
     */
    private static boolean invokeReadPacketFlag(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 12;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType9()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Used only by cell 12.
     */
    private static MethodType siteType9() {
        Class<?>[] args =
                new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 13 returns the count as a primitive int.
     */
    private static int invokeReadPacketCount(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 13;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType10()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * This type is shared by cells 13, 25, 27, 29 and 31, which are all readers taking (receiver,
     * buf) and returning an int.
     */
    private static MethodType siteType10() {
        Class<?>[] args =
                new Class<?>[] {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(int.class, args);
    }

    /**
     * Writes a whole template through cell 14; the template is passed as Object to match
     * siteType1.
     */
    private static void invokeWriteTemplate(
            Object receiver, Object template, Object buf, long siteKey, long methodKey) {
        int index = 14;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType1()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, template, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads a whole template through cell 15.
     */
    private static GeneratorTemplate invokeReadTemplate(Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 15;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType8()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (GeneratorTemplate) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Writes template field A through cell 16 as a primitive int.
     */
    private static void invokeWriteTemplateA(Object receiver, int value, Object buf, long siteKey, long methodKey) {
        int index = 16;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType6()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, value, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * This getter links with the name "þ" rather than "µ". Because the name is one of the
     * arguments the bootstrap receives, it is part of how this site is resolved.
     */
    private static int templateA(Object template, long siteKey, long methodKey) {
        int index = 17;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "þ", siteType7()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            // The (int) cast is needed for the descriptor to return int exactly, as siteType7
            // requires.
            return (int) ((CallSite) site.get()).getTarget().invokeExact(template, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Writes field B through cell 18, with the same type as the field A writer.
     */
    private static void invokeWriteTemplateB(
            Object receiver, int value, Object buf, long siteKey, long methodKey) {
        int index = 18;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType6()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, value, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field B from the template through cell 19, again with the name "þ".
     */
    private static int templateB(Object template, long siteKey, long methodKey) {
        int index = 19;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "þ", siteType7()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(template, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Writes field C through cell 20.
     */
    private static void invokeWriteTemplateC(
            Object receiver, int value, Object buf, long siteKey, long methodKey) {
        int index = 20;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType6()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, value, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field C through cell 21.
     */
    private static int templateC(Object template, long siteKey, long methodKey) {
        int index = 21;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "þ", siteType7()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(template, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Writes field D through cell 22.
     */
    private static void invokeWriteTemplateD(
            Object receiver, int value, Object buf, long siteKey, long methodKey) {
        int index = 22;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType6()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, value, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field D through cell 23.
     */
    private static int templateD(Object template, long siteKey, long methodKey) {
        int index = 23;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "þ", siteType7()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(template, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Setter sites link with the name "É" and the type (Object, int, long, long)void. The template
     * is the first argument, with no serializer receiver.
     */
    private static void applyTemplateA(Object template, int value, long siteKey, long methodKey) {
        int index = 24;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "É", siteType11()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(template, value, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Shared by the four setter cells: 24, 26, 28 and 30.
     */
    private static MethodType siteType11() {
        Class<?>[] args = new Class<?>[] {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, args);
    }

    /**
     * Reads field A's int from the buffer through cell 25. readTemplateFields passes the result
     * straight into applyTemplateA.
     */
    private static int invokeReadTemplateA(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 25;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType10()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Stores field B into the template through cell 26.
     */
    private static void applyTemplateB(Object template, int value, long siteKey, long methodKey) {
        int index = 26;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "É", siteType11()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(template, value, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field B through cell 27.
     */
    private static int invokeReadTemplateB(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 27;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType10()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Stores field C through cell 28.
     */
    private static void applyTemplateC(Object template, int value, long siteKey, long methodKey) {
        int index = 28;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "É", siteType11()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(template, value, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field C through cell 29.
     */
    private static int invokeReadTemplateC(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 29;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType10()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Stores field D through cell 30.
     */
    private static void applyTemplateD(Object template, int value, long siteKey, long methodKey) {
        int index = 30;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "É", siteType11()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(template, value, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Reads field D through cell 31.
     */
    private static int invokeReadTemplateD(
            Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 31;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType10()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (int) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Cell 32 backs the interface's unserialize and is linked with the same type as readPacket,
     * but it is its own site.
     */
    private static GeneratorPacket invokeUnserialize(Object receiver, Object buf, long siteKey, long methodKey) {
        int index = 32;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType2()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            return (GeneratorPacket) ((CallSite) site.get()).getTarget().invokeExact(receiver, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Cell 33 backs serialize. The value was already cast to GeneratorPacket by the caller and
     * arrives here typed as Object.
     */
    private static void invokeSerialize(Object receiver, Object value, Object buf, long siteKey, long methodKey) {
        int index = 33;
        CallSiteCache site = CallSiteCache.cells.get(index);
        if (site == null) {
            try {
                site =
                        CallSiteCache.keep(
                                index,
                                CallSiteCache.link(
                                        bootstrapHandle(), MethodHandles.lookup(), "µ", siteType1()),
                                null);
            } catch (LinkageError error) {
                site = CallSiteCache.keep(index, null, error);
            }
        }
        try {
            ((CallSite) site.get())
                    .getTarget()
                    .invokeExact(receiver, value, buf, siteKey, methodKey);
        } catch (Throwable t) {
            throw CallSiteCache.<RuntimeException>rethrow(t);
        }
    }

    /** Holds, per cell, either a linked value or the linkage error raised while linking it. */
    private static final class CallSiteCache {
        /**
         * The length 34 covers indices 0 through 33, and each index is used by exactly one method
         * above. A new helper needs a new index and a larger array, or AtomicReferenceArray.get
         * throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteCache> cells =
                new AtomicReferenceArray<CallSiteCache>(34);

        /**
         * Callers in this class store either a value with a null error or a null value with an
         * error.
         */
        final Object value;
        final LinkageError error;

        CallSiteCache(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first writer fill the cell, and returning cells.get(i) hands
         * every caller that winning entry. For example, if two threads both find cell 5 empty and
         * both link, the thread whose compareAndSet fails discards its own site and uses the other
         * thread's site.
         */
        static CallSiteCache keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new CallSiteCache(value, error));
            return cells.get(i);
        }

        Object get() {
            // A stored error is thrown again on each access, so a failed link never recovers for
            // the life of the class.
            if (error != null) throw error;
            return value;
        }

        /**
         * Each caller passes (lookup, name, type), so invokeWithArguments calls the bootstrap with
         * those three, and args[2] is the requested MethodType.
         */
        static Object link(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns null or a non-CallSite is turned into a failure here
                // rather than at the later cast.
                if (!(site instanceof CallSite)) throw new ClassCastException();
                // Checking the target type at link time turns a mismatch into a cached linkage
                // failure instead of a WrongMethodTypeException on every invokeExact.
                if (!((CallSite) site).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                // Errors, including any LinkageError from the bootstrap, pass through unchanged.
                throw e;
            } catch (Throwable t) {
                // Any other throwable, including the ClassCastException and
                // WrongMethodTypeException thrown above, is wrapped in BootstrapMethodError. That
                // is a LinkageError, so the helper's catch block caches it.
                throw new BootstrapMethodError(t);
            }
        }

        static Object constantValue(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError toError(ReflectiveOperationException slerp) {
            // When the reflective exception already wraps a LinkageError, that error itself is
            // used and no new one is made.
            if (slerp.getCause() instanceof LinkageError) {
                return (LinkageError) slerp.getCause();
            } else {
                // IncompatibleClassChangeError is the default, and the checks below replace it
                // with a more specific error. For example, a NoSuchMethodException with no cause
                // becomes a NoSuchMethodError whose cause is the exception itself.
                LinkageError error = new IncompatibleClassChangeError(slerp.getMessage());
                if (slerp instanceof IllegalAccessException)
                    error = new IllegalAccessError(slerp.getMessage());
                if (slerp instanceof NoSuchMethodException)
                    error = new NoSuchMethodError(slerp.getMessage());
                if (slerp instanceof NoSuchFieldException)
                    error = new NoSuchFieldError(slerp.getMessage());
                // The new error's cause is the reflective exception's own cause when it has one,
                // otherwise the exception itself, so the stack of the original failure is kept.
                error.initCause(slerp.getCause() == null ? slerp : slerp.getCause());
                return error;
            }
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
