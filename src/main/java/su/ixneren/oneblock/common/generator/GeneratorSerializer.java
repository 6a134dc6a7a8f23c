/*
 * Encodes and decodes GeneratorPacket objects and their GeneratorTemplate for the networking
 * library. Each field access and each buffer read or write goes through a lazily linked CallSite
 * instead of a direct call. Each instance method passes its arguments to a private static helper.
 * On first use, that helper asks InvokeBootstrap.a for a call site, caches it in its own cell of
 * the shared CallSiteLinkage.cells array, and then invokes the target with invokeExact and two
 * long keys. Linking happens once per cell, and any thread reuses that outcome, whether a call
 * site or a LinkageError.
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

import su.ixneren.oneblock.common.GeneratorTemplate;
import su.ixneren.oneblock.common.InvokeBootstrap;

/**
 * The annotation registers this class as the serializer for GeneratorPacket. The two ISerializer
 * overrides further down, serialize and unserialize, are the methods that contract requires.
 */
@SerializerMark(packetClass = GeneratorPacket.class)
public class GeneratorSerializer implements ISerializer<GeneratorPacket> {

    /**
     * Writes a whole packet through the call site in cell 0. The helper forwards this serializer,
     * the packet, the buffer and both long keys unchanged to the linked target.
     */
    public void writeGenerator(GeneratorPacket generator, ByteBuf buf) {
        callWriteGenerator(this, generator, buf, -7825979264059150342L, 58255589872249L);
    }

    /**
     * Reads a whole packet through the call site in cell 2. The value returned is exactly what the
     * linked target produces; nothing is read from buf here directly.
     */
    public GeneratorPacket readGenerator(ByteBuf buf) {
        return callReadGenerator(this, buf, -9215978664176040840L, 12060811952332L);
    }

    /**
     * Same shape as writeGenerator, but it is linked through its own cell 3. Its call site is
     * bootstrapped and cached separately, even though it shares the same method type.
     */
    void writeGeneratorAlt(GeneratorPacket generator, ByteBuf buf) {
        callWriteGeneratorAlt(this, generator, buf, 8213164428652765168L, 33545753358688L);
    }

    /**
     * Same shape as readGenerator, but it is linked through cell 4 and so bootstrapped separately.
     */
    GeneratorPacket readGeneratorAlt(ByteBuf buf) {
        return callReadGeneratorAlt(this, buf, 3994093011426233705L, 127925296641641L);
    }

    /**
     * Fetches the packet's template and string through getter sites (cells 6 and 8) and writes
     * each one through its own write site (cells 5 and 7). Java evaluates arguments left to right,
     * so each getter runs just before its write, and the template is written before the string.
     */
    void writeGeneratorFields(GeneratorPacket generator, ByteBuf buf) {
        callWriteGeneratorTemplate(this, callGetGeneratorTemplate(generator, 4724724260151568403L, 64111757771129L), buf, 4688307486939098148L, 64111757771129L);
        callWriteGeneratorString(this, callGetGeneratorString(generator, 4677881285572794456L, 64111757771129L), buf, 4634007183348885972L, 64111757771129L);
    }

    /**
     * Rebuilds a packet from a template read via cell 9 and a string read via cell 10. Constructor
     * arguments are evaluated left to right, so the template is read first, the same order in
     * which writeGeneratorFields writes them. Keep the two methods in step when fields are added
     * or reordered.
     */
    GeneratorPacket readGeneratorFields(ByteBuf buf) {
        return new GeneratorPacket(callReadGeneratorTemplate(this, buf, -5204184519997866177L, 1486639838804L), callReadGeneratorString(this, buf, -5266575486926825112L, 1486639838804L));
    }

    /**
     * Writes a template on its own through cell 11, with the same Object-typed write signature
     * used for whole packets.
     */
    void writeTemplate(GeneratorTemplate template, ByteBuf buf) {
        callWriteTemplate(this, template, buf, 2175445460934016425L, 16562780905321L);
    }

    /**
     * Reads a template on its own through cell 12. The result type comes from
     * readTemplateSignature.
     */
    GeneratorTemplate readTemplate(ByteBuf buf) {
        return callReadTemplate(this, buf, 3768252098923310922L, 66101683958845L);
    }

    /**
     * Pulls four int values out of the template through getter sites (cells 14, 16, 18, 20) and
     * writes each through a write site (cells 13, 15, 17, 19), first to fourth. Every getter
     * passes its own first key. All four writes pass the same key pair.
     */
    void writeTemplateFields(GeneratorTemplate template, ByteBuf buf) {
        callWriteTemplateFirst(this, callGetTemplateFirst(template, -5973685250524495114L, 119379470232937L), buf, -5927300501531204401L, 119379470232937L);
        callWriteTemplateSecond(this, callGetTemplateSecond(template, -5975106112886002991L, 119379470232937L), buf, -5927300501531204401L, 119379470232937L);
        callWriteTemplateThird(this, callGetTemplateThird(template, -6047882277561690144L, 119379470232937L), buf, -5927300501531204401L, 119379470232937L);
        callWriteTemplateFourth(this, callGetTemplateFourth(template, -5965194382664894053L, 119379470232937L), buf, -5927300501531204401L, 119379470232937L);
    }

    /**
     * Starts from a no-argument GeneratorTemplate, then reads four ints (cells 22, 24, 26, 28) and
     * stores each one through a setter site (cells 21, 23, 25, 27). The reads follow the same
     * first-to-fourth order as writeTemplateFields. Every read passes the same key pair, while
     * each setter gets its own first key.
     */
    GeneratorTemplate readTemplateFields(ByteBuf buf) {
        GeneratorTemplate templateTemp = new GeneratorTemplate();
        // The read is the setter's argument, so it completes before the setter runs. If a read
        // throws, the template is left partly filled and is never returned.
        callSetTemplateFirst(templateTemp, callReadTemplateFirst(this, buf, 26244005110199330L, 89538425389254L), 51238437375700825L, 89538425389254L);
        callSetTemplateSecond(templateTemp, callReadTemplateSecond(this, buf, 26244005110199330L, 89538425389254L), 52659295573673854L, 89538425389254L);
        callSetTemplateThird(templateTemp, callReadTemplateThird(this, buf, 26244005110199330L, 89538425389254L), 125721324548962895L, 89538425389254L);
        callSetTemplateFourth(templateTemp, callReadTemplateFourth(this, buf, 26244005110199330L, 89538425389254L), 42892687971111988L, 89538425389254L);
        // All four setters have run on this instance by the time it is returned.
        return templateTemp;
    }

    /**
     * Decoding entry point for ISerializer. It delegates to cell 29, which uses
     * readGeneratorSignature, so the result arrives typed as GeneratorPacket before being widened
     * to Object.
     */
    @Override
    public Object unserialize(ByteBuf buf) {
        return callUnserializeGenerator(this, buf, -663938564269422203L, 7570059687475L);
    }

    /**
     * Encoding entry point for ISerializer. The cast runs before any linking, so an argument of
     * another type throws ClassCastException without touching cell 30. Null passes the cast and is
     * handed to the target.
     */
    @Override
    public void serialize(Object genSerialize, ByteBuf byteBuf) {
        callSerializeGenerator(this, (GeneratorPacket)genSerialize, byteBuf, 1707625599006452285L, 97399610545934L);
    }

    /**
     * Every call helper follows this pattern. It reads its cell, links and publishes a call site
     * if the cell is empty, then invokes the site's target. The parameters are typed Object and
     * the call is a void statement so that the symbolic type of invokeExact is exactly
     * (Object,Object,Object,long,long)void, matching writeSignature. Any other static types would
     * throw WrongMethodTypeException.
     */
    private static void callWriteGenerator(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(0);
        // A null cell means no thread has linked this site yet. Two threads may both get here and
        // both bootstrap, but store keeps only the first result, and both threads then use that
        // one.
        if (link == null) {
            try {
                // bootstrapHandle() is evaluated first. If it throws its own cached LinkageError,
                // the catch below stores that same error in cell 0, so a bootstrap failure spreads
                // to each site that tries to link.
                link = CallSiteLinkage.store(0, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                // The error is cached rather than retried, so every later call on this site throws
                // the same LinkageError from get().
                link = CallSiteLinkage.store(0, null, e);
            }
        }

        // link.get() throws the cached LinkageError when linking failed. Inside this try block,
        // that error is handled the same way as any exception from the target.
        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw statement never completes. It lets the
            // compiler see that the method ends here, and checked exceptions from the target
            // propagate without being declared.
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    // Resolves the shared bootstrap method that links every call site in this class.
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds a MethodHandle rather than a call site. Once it is filled, every helper
        // shares the same handle or the same error.
        CallSiteLinkage link = CallSiteLinkage.cells.get(1);
        if (link == null) {
            try {
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                // The bootstrap target must be a static method named a on InvokeBootstrap, with
                // the type built by bootstrapType. If it is missing or inaccessible, findStatic
                // throws a ReflectiveOperationException.
                MethodHandle methodHandle = lookup.findStatic(InvokeBootstrap.class, "a", bootstrapType());
                link = CallSiteLinkage.store(1, methodHandle, null);
            } catch (ReflectiveOperationException bad) {
                // Reflective failures are converted so they fit the error field of
                // CallSiteLinkage. For example, a missing method becomes a NoSuchMethodError.
                link = CallSiteLinkage.store(1, null, CallSiteLinkage.toLinkageError(bad));
            } catch (LinkageError bad) {
                link = CallSiteLinkage.store(1, null, bad);
            }
        }
        // Throws the cached LinkageError when the lookup failed, and returns the shared handle
        // otherwise.
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapType() {
        // Lookup, String and MethodType are the three leading parameters the JVM passes to an
        // invokedynamic bootstrap method, and CallSite is the return type such a method must have.
        Class<?>[] classArray = {MethodHandles.Lookup.class, String.class, MethodType.class};
        MethodType methodType = MethodType.methodType(CallSite.class, classArray);
        return methodType;
    }

    /**
     * Shared by the write-style sites in cells 0, 3, 5, 7, 11 and 30, all of which take receiver,
     * value and buffer as Object plus two longs and return nothing.
     */
    private static MethodType writeSignature() {
        Class<?>[] classArray = {Object.class, Object.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(Void.TYPE, classArray);
        return methodType;
    }

    /**
     * Written as separate statements, but it follows the same link-once, store and invokeExact
     * sequence as callWriteGenerator, using cell 2.
     */
    private static GeneratorPacket callReadGenerator(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                // As in the other helpers, the bootstrap handle is resolved first. A cached
                // failure in cell 1 is caught below and stored in cell 2.
                MethodHandle methodHandle = GeneratorSerializer.bootstrapHandle();
                MethodHandles.Lookup lookup = MethodHandles.lookup();
                MethodType methodType = GeneratorSerializer.readGeneratorSignature();
                Object linkedSite = CallSiteLinkage.createCallSite(methodHandle, lookup, "\u00b5", methodType);
                linkage = CallSiteLinkage.store(2, linkedSite, null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.store(2, null, linkageError);
            }
        }
        try {
            CallSite callSite = (CallSite)linkage.get();
            MethodHandle methodHandle = callSite.getTarget();
            // The GeneratorPacket cast is part of the symbolic type of invokeExact,
            // (Object,Object,long,long)GeneratorPacket, which must equal readGeneratorSignature.
            // Without the cast, the return type would be Object and the call would throw
            // WrongMethodTypeException.
            return (GeneratorPacket)methodHandle.invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Used by cells 2, 4 and 29, which all read a packet from a buffer.
     */
    private static MethodType readGeneratorSignature() {
        Class<?>[] classArray = {Object.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(GeneratorPacket.class, classArray);
        return methodType;
    }

    /**
     * Identical to callWriteGenerator apart from using cell 3, so the two wrappers never share a
     * linked site.
     */
    private static void callWriteGeneratorAlt(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(3);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(3, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(3, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Identical to callReadGenerator apart from using cell 4.
     */
    private static GeneratorPacket callReadGeneratorAlt(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(4);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(4, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readGeneratorSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(4, null, e);
            }
        }

        try {
            return (GeneratorPacket) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 5. The template value is passed as Object so that the call matches writeSignature
     * exactly.
     */
    private static void callWriteGeneratorTemplate(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(5);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(5, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(5, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Getter-style site in cell 6. It takes only the receiver and the two keys, and the
     * GeneratorTemplate cast fixes the return type to match getTemplateSignature.
     */
    private static GeneratorTemplate callGetGeneratorTemplate(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(6);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(6, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getTemplateSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(6, null, e);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * (Object,long,long)GeneratorTemplate, used only by cell 6.
     */
    private static MethodType getTemplateSignature() {
        Class<?>[] classArray = {Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(GeneratorTemplate.class, classArray);
        return methodType;
    }

    /**
     * Cell 7. The string is passed as Object to match writeSignature.
     */
    private static void callWriteGeneratorString(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(7);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(7, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(7, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Getter-style site in cell 8. The String cast must match getStringSignature.
     */
    private static String callGetGeneratorString(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(8);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(8, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", getStringSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(8, null, e);
            }
        }

        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Differs from getTemplateSignature only in returning String.
     */
    private static MethodType getStringSignature() {
        Class<?>[] classArray = {Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(String.class, classArray);
        return methodType;
    }

    /**
     * Read-style site in cell 9. It returns a GeneratorTemplate rather than a packet.
     */
    private static GeneratorTemplate callReadGeneratorTemplate(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(9);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(9, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(9, null, e);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Used by cells 9 and 12.
     */
    private static MethodType readTemplateSignature() {
        Class<?>[] classArray = {Object.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(GeneratorTemplate.class, classArray);
        return methodType;
    }

    /**
     * Read-style site in cell 10, with its type taken from readStringSignature.
     */
    private static String callReadGeneratorString(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(10);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(10, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readStringSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(10, null, e);
            }
        }

        try {
            return (String) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * (Object,Object,long,long)String, used only by cell 10.
     */
    private static MethodType readStringSignature() {
        Class<?>[] classArray = {Object.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(String.class, classArray);
        return methodType;
    }

    /**
     * Cell 11. It has the same signature as the packet writes, but its call site is separate.
     */
    private static void callWriteTemplate(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(11);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(11, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(11, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 12. It shares readTemplateSignature with cell 9, but is bootstrapped on its own.
     */
    private static GeneratorTemplate callReadTemplate(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(12);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(12, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(12, null, e);
            }
        }

        try {
            return (GeneratorTemplate) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Here value is a primitive int, so the site type is writeTemplateIntSignature. Passing it as
     * Object would box it and break the exact type match. Cells 13, 15, 17 and 19 share this form.
     */
    private static void callWriteTemplateFirst(Object receiver, int value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(13);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(13, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(13, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * (Object,int,Object,long,long)void: same as writeSignature except that the value is an int.
     */
    private static MethodType writeTemplateIntSignature() {
        Class<?>[] classArray = {Object.class, int.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(Void.TYPE, classArray);
        return methodType;
    }

    /**
     * The int getter sites (cells 14, 16, 18, 20) link under a different name string from the read
     * and write sites. The int cast fixes the return type to match getTemplateIntSignature.
     */
    private static int callGetTemplateFirst(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(14);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(14, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(14, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * (Object,long,long)int, shared by the four int getter sites.
     */
    private static MethodType getTemplateIntSignature() {
        Class<?>[] classArray = {Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(Integer.TYPE, classArray);
        return methodType;
    }

    /**
     * Cell 15. It is the same form as callWriteTemplateFirst.
     */
    private static void callWriteTemplateSecond(Object receiver, int value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(15);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(15, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(15, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 16. It is the same form as callGetTemplateFirst.
     */
    private static int callGetTemplateSecond(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(16);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(16, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(16, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 17. It is the same form as callWriteTemplateFirst.
     */
    private static void callWriteTemplateThird(Object receiver, int value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(17);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(17, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(17, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 18. It is the same form as callGetTemplateFirst.
     */
    private static int callGetTemplateThird(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(18);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(18, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(18, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 19. It is the same form as callWriteTemplateFirst.
     */
    private static void callWriteTemplateFourth(Object receiver, int value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(19);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(19, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(19, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 20. It is the same form as callGetTemplateFirst.
     */
    private static int callGetTemplateFourth(Object receiver, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(20);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(20, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", getTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(20, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * The setter sites (cells 21, 23, 25, 27) link under a third name string with type
     * (Object,int,long,long)void. They receive no buffer, only the target object and the value.
     */
    private static void callSetTemplateFirst(Object receiver, int value, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(21);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(21, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(21, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * The int is kept primitive so that the setter call matches exactly without boxing.
     */
    private static MethodType setTemplateIntSignature() {
        Class<?>[] classArray = {Object.class, int.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(Void.TYPE, classArray);
        return methodType;
    }

    /**
     * The int read sites (cells 22, 24, 26, 28) have type (Object,Object,long,long)int. The int
     * cast sets the return part of the symbolic type.
     */
    private static int callReadTemplateFirst(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(22);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(22, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(22, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Shared by the four int read sites.
     */
    private static MethodType readTemplateIntSignature() {
        Class<?>[] classArray = {Object.class, Object.class, long.class, long.class};
        MethodType methodType = MethodType.methodType(Integer.TYPE, classArray);
        return methodType;
    }

    /**
     * Cell 23. It is the same form as callSetTemplateFirst.
     */
    private static void callSetTemplateSecond(Object receiver, int value, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(23);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(23, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(23, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 24. It is the same form as callReadTemplateFirst.
     */
    private static int callReadTemplateSecond(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(24);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(24, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(24, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 25. It is the same form as callSetTemplateFirst.
     */
    private static void callSetTemplateThird(Object receiver, int value, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(25);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(25, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(25, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 26. It is the same form as callReadTemplateFirst.
     */
    private static int callReadTemplateThird(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(26);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(26, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(26, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 27. It is the same form as callSetTemplateFirst.
     */
    private static void callSetTemplateFourth(Object receiver, int value, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(27);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(27, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", setTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(27, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 28. It is the same form as callReadTemplateFirst.
     */
    private static int callReadTemplateFourth(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(28);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(28, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readTemplateIntSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(28, null, e);
            }
        }

        try {
            return (int) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 29 backs unserialize. It reuses readGeneratorSignature but is linked separately from
     * readGenerator.
     */
    private static GeneratorPacket callUnserializeGenerator(Object receiver, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(29);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(29, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readGeneratorSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(29, null, e);
            }
        }

        try {
            return (GeneratorPacket) ((CallSite) link.get()).getTarget().invokeExact(receiver, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    /**
     * Cell 30 backs serialize. The value it receives has already passed the GeneratorPacket cast
     * in serialize.
     */
    private static void callSerializeGenerator(Object receiver, Object value, Object buf, long siteKey, long classKey) {
        CallSiteLinkage link = CallSiteLinkage.cells.get(30);
        if (link == null) {
            try {
                link = CallSiteLinkage.store(30, CallSiteLinkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeSignature()), null);
            } catch (LinkageError e){
                link = CallSiteLinkage.store(30, null, e);
            }
        }

        try {
            ((CallSite) link.get()).getTarget().invokeExact(receiver, value, buf, siteKey, classKey);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.rethrow(thrown);
        }
    }

    // Caches, per call-site cell, either the linked value or the linkage error it failed with.
    private static final class CallSiteLinkage {
        /**
         * The linked CallSite, or for cell 1 the bootstrap MethodHandle. It is null when linking
         * failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed, in which case get() throws it.
         */
        final LinkageError error;
        /**
         * There is one cell per call helper, plus cell 1 for the bootstrap handle. Indices 0 to 30
         * are all taken, so a new helper needs a larger array. Cells only go from null to filled
         * and are never cleared.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(31);

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new entry only if the cell is still null, and the re-read
         * returns whichever entry won. For example, if threads A and B both link cell 5 and A
         * stores first, B's compareAndSet fails and both threads get A's entry.
         */
        static CallSiteLinkage store(int cellId, Object callSite, LinkageError error) {
            cells.compareAndSet(cellId, null, new CallSiteLinkage(callSite, error));
            return cells.get(cellId);
        }

        /**
         * Callers cast the result to CallSite or MethodHandle according to what their cell holds.
         */
        Object get() {
            if (this.error == null) return this.value;
            throw this.error;
        }

        /**
         * args is (lookup, name, type), so args[2] is the requested MethodType. The bootstrap must
         * return a CallSite whose target type equals that type exactly; otherwise
         * ClassCastException or WrongMethodTypeException is raised and then wrapped below.
         */
        static Object createCallSite(MethodHandle bootstrapMethod, Object ... args) {
            Object ret;
            try {
                ret = bootstrapMethod.invokeWithArguments(args);
                if (!(ret instanceof CallSite)) throw new ClassCastException();
                // This equality check is what guarantees that the later invokeExact calls, with
                // their fixed symbolic types, find a target of exactly that type.
                if (!((CallSite)ret).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
            } catch (Error e) {
                // Errors, including LinkageErrors from the bootstrap, pass through unwrapped so
                // that the caller's catch block can cache them.
                throw e;
            } catch (Throwable e) {
                // Any other throwable is wrapped in BootstrapMethodError. That is itself a
                // LinkageError, so it is cached in the cell too.
                throw new BootstrapMethodError(e);
            }
            return ret;
        }

        static Object createConstant(MethodHandle bootstrapMethod, Object ... args) {
            try {
                if (bootstrapMethod.type().parameterCount() < 2 || bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class)args[2]).invoke(bootstrapMethod.invokeWithArguments(args));
            } catch (Error throwable) {
                throw throwable;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        /**
         * Maps a reflective failure to the LinkageError subtype that describes it, so that it can
         * be stored in a CallSiteLinkage.
         */
        static LinkageError toLinkageError(ReflectiveOperationException cause) {
            // A cause that is already a LinkageError is returned as is, with no further wrapping.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            // This is the default for unrecognised exception types. The checks that follow replace
            // it for the three specific kinds.
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // The error's cause is the inner cause when one exists, otherwise the reflective
            // exception itself. For example, a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError caused by that exception.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
            // whether checked or unchecked, and this method never returns.
            throw (T) thrown;
        }
    }

}
