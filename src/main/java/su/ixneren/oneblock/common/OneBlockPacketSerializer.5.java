/*
 * Private static helpers that call dynamically linked method-handle targets, in a serializer class
 * bound to OneBlockPacket. Each helper owns one consecutive index from 169 to 201 into the shared
 * CallSiteLinkage.cells store. On first use it links a CallSite through CallSiteLinkage.site,
 * using bootstrapHandle(), this class's lookup, a name string and a MethodType from one of the
 * type* factories. Every call then runs the site's target with invokeExact and routes any
 * throwable through CallSiteLinkage.pass. Each MethodType must match its helper's parameter and
 * cast types exactly.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;

/**
 * SerializerMark names OneBlockPacket as the packet class that this ISerializer implementation is
 * registered for, and the generic parameter fixes the packet type to the same class.
 */
@SerializerMark(packetClass = OneBlockPacket.class)
public class OneBlockPacketSerializer implements ISerializer<OneBlockPacket>
{
    // Each helper links its dynamic call site once and caches it (or the linkage error) under its index.
    private static byte invokeByte(Object p0, long p1, long p2) {
        // Index 169 belongs to this helper alone; the other helpers use 170 to 201 in declaration
        // order, so each cached linkage has exactly one MethodType shape behind it.
        CallSiteLinkage link = CallSiteLinkage.cells.get(169);
        // A null cell means the site has not been linked yet or was never stored, so linking is
        // attempted here; later calls skip straight to the invocation once keep has filled the
        // cell.
        if (link == null) {
            // MethodHandles.lookup() is caller-sensitive, so the bootstrap resolves the target
            // with this class's access rights; the value that keep returns is used rather than the
            // local site, so whatever keep records is what gets invoked.
            try { link = CallSiteLinkage.keep(169, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeByteObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(169, null, e); }
        }
        // The invocation runs whether linking succeeded or a LinkageError was stored, so any
        // failure from linking shows up through link.get() or the target call rather than at the
        // keep step.
        try {
            // With invokeExact the static types at the call must equal the site type: Object, long
            // and long as arguments and byte from the cast. Changing a parameter to int or
            // dropping the cast raises WrongMethodTypeException, which the catch below passes on.
            return (byte) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            // Because pass returns the throwable to throw, the throw statement ends the method, so
            // the compiler needs no return value after the catch. Checked exceptions from
            // invokeExact are handled here instead of being declared.
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Builds the type used at index 169: returns byte and takes Object plus two long values. This
     * factory runs only while linking, so it creates a new MethodType just on first use or after a
     * failed lookup.
     */
    private static MethodType typeByteObjLongLong() {
        Class<?>[] pts = { Object.class, long.class, long.class };
        return MethodType.methodType(byte.class, pts);
    }
    
    /**
     * Same flow as invokeByte, but with two Object arguments ahead of the two longs; the result is
     * cast to GeneratorEntry, and that cast must stay identical to the return type in
     * typeGeneratorEntryObjObjLongLong.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorEntry invokeGeneratorEntry(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(170);
        if (link == null) {
            try { link = CallSiteLinkage.keep(170, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeGeneratorEntryObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(170, null, e); }
        }
        try {
            // The cast sets the expected return type for invokeExact, so a wider cast such as
            // Object would not match the site even though GeneratorEntry is assignable to it.
            return (su.ixneren.oneblock.common.generator.data.GeneratorEntry) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Its parameter list matches those for GeneratorRecord, StringBuilder and int further down;
     * only the return class tells these site types apart.
     */
    private static MethodType typeGeneratorEntryObjObjLongLong() {
        Class<?>[] pts = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorEntry.class, pts);
    }
    
    /**
     * Index 171 gives this helper its own site, even though its argument shape equals that of
     * invokeGeneratorEntry; only the return type GeneratorRecord differs.
     */
    private static su.ixneren.oneblock.common.generator.data.GeneratorRecord invokeGeneratorRecord(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(171);
        if (link == null) {
            try { link = CallSiteLinkage.keep(171, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeGeneratorRecordObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(171, null, e); }
        }
        try {
            return (su.ixneren.oneblock.common.generator.data.GeneratorRecord) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    private static MethodType typeGeneratorRecordObjObjLongLong() {
        Class<?>[] pts = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(su.ixneren.oneblock.common.generator.data.GeneratorRecord.class, pts);
    }
    
    /**
     * Returns the target's String result unchanged; the two trailing long values are forwarded to
     * the target as part of its exact signature, and nothing here reads them.
     */
    private static String invokeString(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(172);
        if (link == null) {
            try { link = CallSiteLinkage.keep(172, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeStringObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(172, null, e); }
        }
        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Parameter list is identical to typeByteObjLongLong and typeIntObjLongLong; the String return
     * class is the only difference.
     */
    private static MethodType typeStringObjLongLong() {
        Class<?>[] pts = { Object.class, long.class, long.class };
        return MethodType.methodType(String.class, pts);
    }
    
    /**
     * The second argument is a primitive int, so callers must pass an int value here; the exact
     * type built below expects int in that position, not Integer or long.
     */
    private static StringBuilder invokeStringBuilder(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(173);
        if (link == null) {
            try { link = CallSiteLinkage.keep(173, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeStringBuilderObjIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(173, null, e); }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Object, int, long, long with a StringBuilder return; this matches invokeStringBuilder's
     * parameters in order, which invokeExact requires.
     */
    private static MethodType typeStringBuilderObjIntLongLong() {
        Class<?>[] pts = { Object.class, int.class, long.class, long.class };
        return MethodType.methodType(StringBuilder.class, pts);
    }
    
    /**
     * Differs from invokeStringBuilder only in taking an Object second argument, so it gets its
     * own site type and index 174.
     */
    private static StringBuilder invokeStringBuilderObj(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(174);
        if (link == null) {
            try { link = CallSiteLinkage.keep(174, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeStringBuilderObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(174, null, e); }
        }
        try {
            return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    private static MethodType typeStringBuilderObjObjLongLong() {
        Class<?>[] pts = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(StringBuilder.class, pts);
    }
    
    /**
     * A void target: the invokeExact call is a bare statement with no cast, which makes its
     * expected return type void, matching void.class in typeVoidObjIntObjLongLong.
     */
    private static void invokeVoidIntObj1(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(175);
        if (link == null) {
            try { link = CallSiteLinkage.keep(175, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(175, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Shared by all six invokeVoidIntObj helpers; each still links its own site under its own
     * index, so they do not share a cached linkage.
     */
    private static MethodType typeVoidObjIntObjLongLong() {
        Class<?>[] pts = { Object.class, int.class, Object.class, long.class, long.class };
        return MethodType.methodType(void.class, pts);
    }
    
    /**
     * Links with a different name string from the helpers above, while its argument shape equals
     * invokeByte and invokeString; the int cast fixes the expected return type to int.
     */
    private static int invokeInt1(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(176);
        if (link == null) {
            try { link = CallSiteLinkage.keep(176, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(176, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Used by all six invokeInt helpers. They all pass the same name string, so their sites differ
     * only by the index each one is kept under.
     */
    private static MethodType typeIntObjLongLong() {
        Class<?>[] pts = { Object.class, long.class, long.class };
        return MethodType.methodType(int.class, pts);
    }
    
    /**
     * Same signature, name and type as invokeVoidIntObj1, but index 177 keeps a separate cached
     * linkage, so this site is linked and stored on its own.
     */
    private static void invokeVoidIntObj2(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(177);
        if (link == null) {
            try { link = CallSiteLinkage.keep(177, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(177, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Same shape as invokeInt1 under index 178. The whole file alternates between a void helper
     * with Object, int, Object and an int-returning helper with Object, long, long, from 175
     * through 184.
     */
    private static int invokeInt2(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(178);
        if (link == null) {
            try { link = CallSiteLinkage.keep(178, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(178, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Fourth copy of the void Object, int, Object pattern, at index 179.
     */
    private static void invokeVoidIntObj3(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(179);
        if (link == null) {
            try { link = CallSiteLinkage.keep(179, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(179, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 180; the link-then-invoke steps match invokeInt1.
     */
    private static int invokeInt3(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(180);
        if (link == null) {
            try { link = CallSiteLinkage.keep(180, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(180, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void helper at index 181, same type as invokeVoidIntObj1.
     */
    private static void invokeVoidIntObj4(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(181);
        if (link == null) {
            try { link = CallSiteLinkage.keep(181, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(181, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 182.
     */
    private static int invokeInt4(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(182);
        if (link == null) {
            try { link = CallSiteLinkage.keep(182, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(182, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void helper at index 183.
     */
    private static void invokeVoidIntObj5(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(183);
        if (link == null) {
            try { link = CallSiteLinkage.keep(183, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(183, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 184, ending that alternating run.
     */
    private static int invokeInt5(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(184);
        if (link == null) {
            try { link = CallSiteLinkage.keep(184, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(184, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void target with three Object arguments before the two longs; it uses
     * typeVoidObjObjObjLongLong, which only this helper and invokeVoidObjObjObj2 share.
     */
    private static void invokeVoidObjObjObj1(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(185);
        if (link == null) {
            try { link = CallSiteLinkage.keep(185, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(185, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Five parameters: three Object and two long, with a void return.
     */
    private static MethodType typeVoidObjObjObjLongLong() {
        Class<?>[] pts = { Object.class, Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(void.class, pts);
    }
    
    /**
     * Returns a raw ArrayList; the cast sets ArrayList as the expected return type, so the site
     * must declare exactly ArrayList, not List or a generic view.
     */
    private static ArrayList invokeArrayList1(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(186);
        if (link == null) {
            try { link = CallSiteLinkage.keep(186, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeArrayListObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(186, null, e); }
        }
        try {
            // An unchecked raw type is fine for invokeExact, which compares erased classes, so
            // ArrayList here matches ArrayList.class in the site type.
            return (ArrayList) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Same parameters as the byte, String and int site types, with an ArrayList return.
     */
    private static MethodType typeArrayListObjLongLong() {
        Class<?>[] pts = { Object.class, long.class, long.class };
        return MethodType.methodType(ArrayList.class, pts);
    }
    
    /**
     * Void helper at index 187, the sixth with the Object, int, Object shape.
     */
    private static void invokeVoidIntObj6(Object p0, int p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(187);
        if (link == null) {
            try { link = CallSiteLinkage.keep(187, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(187, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 188.
     */
    private static int invokeInt6(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(188);
        if (link == null) {
            try { link = CallSiteLinkage.keep(188, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeIntObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(188, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Second user of the three-Object void type, at index 189.
     */
    private static void invokeVoidObjObjObj2(Object p0, Object p1, Object p2, long p3, long p4) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(189);
        if (link == null) {
            try { link = CallSiteLinkage.keep(189, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeVoidObjObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(189, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3, p4);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Second ArrayList-returning helper, at index 190, linked with the same name and type as
     * invokeArrayList1 but cached separately.
     */
    private static ArrayList invokeArrayList2(Object p0, long p1, long p2) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(190);
        if (link == null) {
            try { link = CallSiteLinkage.keep(190, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", typeArrayListObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(190, null, e); }
        }
        try {
            return (ArrayList) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Uses a third name string and a void target taking Object, int and two longs; invokeVoidInt1
     * to invokeVoidInt5 alternate with invokeIntObj1 to invokeIntObj5 from index 191 to 200.
     */
    private static void invokeVoidInt1(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(191);
        if (link == null) {
            try { link = CallSiteLinkage.keep(191, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(191, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Despite the name, the first parameter is Object, matching p0 in the invokeVoidInt helpers;
     * omitting it would give a site one argument short and fail invokeExact.
     */
    private static MethodType typeVoidIntLongLong() {
        Class<?>[] pts = { Object.class, int.class, long.class, long.class };
        return MethodType.methodType(void.class, pts);
    }
    
    /**
     * Int result from a target taking two Object values and two longs, linked with the same name
     * string as the first helpers of the file.
     */
    private static int invokeIntObj1(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(192);
        if (link == null) {
            try { link = CallSiteLinkage.keep(192, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeIntObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(192, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Shares its parameters with the GeneratorEntry, GeneratorRecord and StringBuilder site types,
     * returning int instead.
     */
    private static MethodType typeIntObjObjLongLong() {
        Class<?>[] pts = { Object.class, Object.class, long.class, long.class };
        return MethodType.methodType(int.class, pts);
    }
    
    /**
     * Void helper at index 193, same type as invokeVoidInt1.
     */
    private static void invokeVoidInt2(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(193);
        if (link == null) {
            try { link = CallSiteLinkage.keep(193, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(193, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 194.
     */
    private static int invokeIntObj2(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(194);
        if (link == null) {
            try { link = CallSiteLinkage.keep(194, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeIntObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(194, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void helper at index 195.
     */
    private static void invokeVoidInt3(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(195);
        if (link == null) {
            try { link = CallSiteLinkage.keep(195, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(195, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 196.
     */
    private static int invokeIntObj3(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(196);
        if (link == null) {
            try { link = CallSiteLinkage.keep(196, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeIntObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(196, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void helper at index 197.
     */
    private static void invokeVoidInt4(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(197);
        if (link == null) {
            try { link = CallSiteLinkage.keep(197, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(197, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 198.
     */
    private static int invokeIntObj4(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(198);
        if (link == null) {
            try { link = CallSiteLinkage.keep(198, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeIntObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(198, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Void helper at index 199.
     */
    private static void invokeVoidInt5(Object p0, int p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(199);
        if (link == null) {
            try { link = CallSiteLinkage.keep(199, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidIntLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(199, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * Int-returning helper at index 200, the last of the alternating pairs.
     */
    private static int invokeIntObj5(Object p0, Object p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(200);
        if (link == null) {
            try { link = CallSiteLinkage.keep(200, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", typeIntObjObjLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(200, null, e); }
        }
        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * The second parameter is declared ArrayList rather than Object, so its static type at
     * invokeExact is ArrayList and must match the ArrayList.class slot in the site type; passing
     * it as Object would not match.
     */
    private static void invokeVoidObjArrayList(Object p0, ArrayList p1, long p2, long p3) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(201);
        if (link == null) {
            try { link = CallSiteLinkage.keep(201, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", typeVoidObjArrayListLongLong()), null); }
            catch (LinkageError e) { link = CallSiteLinkage.keep(201, null, e); }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(p0, p1, p2, p3);
        } catch (Throwable e) {
            throw CallSiteLinkage.pass(e);
        }
    }
    
    /**
     * The only site type with a concrete collection class as a parameter; it is linked once, at
     * index 201, the highest index in the file.
     */
    private static MethodType typeVoidObjArrayListLongLong() {
        Class<?>[] pts = { Object.class, ArrayList.class, long.class, long.class };
        return MethodType.methodType(void.class, pts);
    }
}
