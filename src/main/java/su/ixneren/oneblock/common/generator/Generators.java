/*
 * Provides static entry points that build, look up, rewrap and register generator levels and
 * generator mines, with every step beyond a null or empty check carried out through call sites
 * linked at run time. create and wrap fall back to a fresh GeneratorLevelEmpty, fromIndex passes
 * null as a fallback argument, and registerAll hands each group's generators to a consumer. Each
 * private helper owns one slot of CallSiteLinkage.cells, links its site once through the bootstrap
 * method found in CallBootstrap, and then calls the site's target with invokeExact. The shared
 * state is that slot array plus the message string built in the static initializer.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import su.ixneren.oneblock.common.CallBootstrap;
import su.ixneren.oneblock.common.bases.ConfigObject;
import su.ixneren.oneblock.common.config.GeneratorMinesConfig;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;

/**
 * Holds only static members; the private constructor throws, so no instance can be created.
 */
public final class Generators {

    /**
     * Message for the UnsupportedOperationException thrown by the constructor; it is assigned only
     * in the static initializer, and interned.
     */
    private static final String unsupportedMessage;

    // Decodes the message thrown by the private constructor.
    static {
        // decoded and expanded both refer to this same array, so each transformed character is
        // written back in place and the final String is built from the modified array.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] decoded = chars;
        int state;
        // The state chooses the first step: 1 checks the end condition before any character is
        // touched, 0 transforms the character at index straight away.
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        // Alternates between state 0, which transforms one character and advances index, and state
        // 1, which stops once index reaches limit; for an array of length 3 the passes are check,
        // transform 0, check, transform 1, check, transform 2, check, stop.
        while (true) {
            if (state == 0) {
                char[] expanded = decoded;
                // position starts at index, so each pass of the outer loop handles the next
                // character not yet transformed.
                int position = index;
                while (true) {
                    char textChar = expanded[position];
                    int keyBit;
                    // The key for a character depends only on its position modulo 7, so the key
                    // sequence repeats every seven characters; for example index 9 gives 9 % 7 = 2
                    // and takes the case 2 value.
                    switch (index % 7) {
                        case 0:
                            keyBit = 127;
                            break;
                        case 1:
                            keyBit = 103;
                            break;
                        case 2:
                            keyBit = 5;
                            break;
                        case 3:
                            keyBit = 78;
                            break;
                        case 4:
                            keyBit = 88;
                            break;
                        case 5:
                            keyBit = 37;
                            break;
                        default:
                            keyBit = 103;
                            break;
                    }
                    // The result is written back into the shared array before index moves on, so
                    // the next character's key is taken from the next position.
                    expanded[position] = (char) (textChar ^ keyBit);
                    index++;
                    // With a non-zero limit the inner loop ends after one character; the branch
                    // that resets position to limit is reached only when limit is zero.
                    if (limit != 0) {
                        break;
                    }
                    expanded = decoded;
                    position = limit;
                }
                state = 1;
                continue;
            }
            // index counts transformed characters, so this holds once every position from 0 to
            // limit minus 1 has been handled exactly once.
            if (limit <= index) {
                // intern returns the canonical pooled instance for this text, so the field holds
                // the same object as any equal interned string.
                unsupportedMessage = new String(decoded).intern();
                break;
            }
            state = 0;
        }
    }

    /**
     * Returns the generator level found for value in source, or a new GeneratorLevelEmpty when
     * source is null or the membership check fails; when the flag from createFlag is true, both
     * the null check and the membership check are bypassed. Example: with the flag false and
     * source null, no lookup runs and an empty level comes back.
     */
    public static GeneratorLevel create(GeneratorMine source, int value) {
        // One local value is the last argument of every call in this method; each call also passes
        // its own first constant, and both are forwarded unchanged to the linked target.
        long key = 137621542837016L;
        boolean skipChecks = createFlag(-7215545287665926279L, key);
        // Short-circuit: when skipChecks is true, source may be null and is still passed on to the
        // lookups.
        if (skipChecks || source != null) {
            Map entries = checkedGenerators(source, -7235277819431926563L, key);
            Integer result = checkedIndex(value, -7214138102594050275L, key);
            // containsGenerator is evaluated only when skipChecks is false, so with the flag set
            // the map and index reach getGenerator without a membership test.
            if (skipChecks || containsGenerator(entries, result, -7221026843307599828L, key)) {
                // When checks ran, the map and index are fetched again through separate call sites
                // (slots 5 and 6) with the same arguments, and those second results, not the
                // checked ones, are what getGenerator receives.
                if (!skipChecks) {
                    entries = lookupGenerators(source, -7235277819431926563L, key);
                    result = lookupIndex(value, -7214138102594050275L, key);
                }
                // The cast holds only if the target linked for slot 7 returns a GeneratorLevel or
                // null; anything else raises ClassCastException here.
                return (GeneratorLevel) getGenerator(entries, result, -7331294836327253362L, key);
            }
        }

        // A fresh instance is returned on each miss, so callers do not share one empty level
        // through this path.
        return new GeneratorLevelEmpty();
    }

    /**
     * Resolves the mine for value through a chain of linked calls: a ConfigObject from
     * indexContext, a GeneratorMinesConfig from contextRegistry, its Map from registryGroups, then
     * groupOrDefault with that map, the Integer from groupIndex and null.
     */
    public static GeneratorMine fromIndex(int value) {
        long key = 98179188616114L;
        // Arguments are evaluated left to right, so the whole config chain runs before groupIndex
        // converts value; contextRegistry returning anything other than a GeneratorMinesConfig or
        // null raises ClassCastException.
        return (GeneratorMine) groupOrDefault(
            registryGroups(
                (GeneratorMinesConfig) contextRegistry(indexContext(7765330741230150789L, key), 7679608309235096236L, key),
                7686391148201946677L,
                key),
            groupIndex(value, 7730463943524652983L, key),
            null,
            7774038005682017440L,
            key);
    }

    /**
     * Maps current onto the level with the same index in group: it takes the int from
     * generatorIndex(current) and passes it with group to resolveGenerator. Null and empty inputs
     * short-circuit before any index lookup, and group itself is not checked here.
     */
    public static GeneratorLevel wrap(GeneratorMine group, GeneratorLevel current) {
        long key = 105449691861472L;
        boolean keepCurrent = wrapFlag(-3376264826921814655L, key);
        // When the flag is true, current is returned unchanged, even if it is null or a
        // GeneratorLevelEmpty.
        if (keepCurrent) {
            return current;
        }
        // Both null and an existing empty level yield a new GeneratorLevelEmpty, so generatorIndex
        // is never asked for the index of either.
        if (current == null || current instanceof GeneratorLevelEmpty) {
            return new GeneratorLevelEmpty();
        }

        return resolveGenerator(
            group,
            generatorIndex(current, -3371705211490092863L, key),
            -3364132464565900219L,
            key);
    }

    /**
     * Fetches the group collection through allContext, allRegistry, allGroups and groupValues,
     * mirroring the fromIndex chain but through separate slots, then passes it to forEachGroup
     * with a consumer that walks each group's generator levels and calls loadGenerator and then
     * completeGenerator on each.
     */
    public static void registerAll() {
        long key = 76120096869008L;
        Collection groups = groupValues(
            allGroups(
                (GeneratorMinesConfig) allRegistry(allContext(-8439214248301869657L, key), -8380794966223062130L, key),
                -8392017592508461289L,
                key),
            -8390021742313818972L,
            key);
        // The cast fixes the lambda's functional type; forEachGroup takes Object, so without it
        // the lambda would have no target type and would not compile.
        forEachGroup(
            groups,
            (Consumer<GeneratorMine>) group -> {
                // Each group visit uses its own local constant as the last argument of its three
                // calls.
                long localKey = 87334200511655L;
                Map childMap = groupGenerators(group, -8347400551101869214L, localKey);
                Collection values = generatorValues(childMap, -8239425710654049645L, localKey);
                // The nested consumer receives the values of the group's generator map, obtained
                // through groupGenerators and generatorValues.
                forEachGenerator(values,
                    (Consumer<GeneratorLevel>) generator -> {
                        long generatorKey = 48191500261314L;
                        // loadGenerator runs before completeGenerator for the same level; each
                        // level gets both calls before the consumer returns for it.
                        loadGenerator(generator, 1642094079218894404L, generatorKey);
                        completeGenerator(generator, 1699343855570162680L, generatorKey);
                    },
                    -8354466974033163489L,
                    localKey);
            },
            -8486485013113647832L,
            key);
    }

    /**
     * Always throws; the message comes from the static initializer, which completes before any
     * constructor of this class can run.
     */
    private Generators() {
        long key = 93159513383214L;
        throw new UnsupportedOperationException(unsupportedMessage);
    }

    /**
     * Returns the boolean flag consulted by create. Like every helper below, it reads its own
     * cell, links on first use, and calls the target with invokeExact; slot 0 belongs to it.
     */
    private static boolean createFlag(long firstKey, long groupKey) {
        // A null cell means no linkage has been stored yet; several threads may link concurrently,
        // and keep decides which result all of them use.
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                // The MethodType must describe exactly the call made below, since site rejects a
                // target of any other type and invokeExact needs an exact match, including the
                // boolean return.
                MethodType methodType = MethodType.methodType(boolean.class, new Class[] { long.class, long.class });
                // The call site is produced by the bootstrap handle from bootstrapConsole, given
                // the caller's lookup, the name and this type; a failed link is cached instead of
                // retried.
                linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                // Only LinkageError is caught; site turns other non-Error failures into
                // BootstrapMethodError, which is itself a LinkageError and so is cached here too.
                linkage = CallSiteLinkage.keep(0, null, linkageError);
            }
        }

        try {
            // get throws the cached error if linking failed; otherwise the current target is read
            // on every call, so retargeting a mutable or volatile call site would take effect
            // here.
            return (boolean) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(firstKey, groupKey);
        } catch (Throwable throwable) {
            // pass rethrows the throwable unchanged, checked exceptions included, instead of
            // wrapping it; the throw keyword only satisfies the compiler.
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Finds the static bootstrap method in CallBootstrap with the (Lookup, String,
     * MethodType)CallSite signature and caches the handle in slot 1, which every other helper
     * reads, so after the first stored result no further lookup is made.
     */
    private static MethodHandle bootstrapConsole() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(CallSite.class, new Class[] { MethodHandles.Lookup.class, String.class, MethodType.class });
                // findStatic needs the method to be static and accessible from this class's
                // lookup; otherwise it throws a ReflectiveOperationException handled below.
                linkage = CallSiteLinkage.keep(1, caller.findStatic(CallBootstrap.class, "", methodType), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                // failure turns the reflective exception into the matching LinkageError, so slot 1
                // caches an Error just as every other slot does.
                linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(reflectiveOperationException));
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(1, null, linkageError);
            }
        }

        // When slot 1 holds an error, get throws it; since helpers call this inside their own try,
        // each not-yet-linked helper catches that same error and caches it in its own slot.
        return (MethodHandle) linkage.get();
    }

    /**
     * Slot 2: takes source as Object and returns the Map that create tests; lookupGenerators in
     * slot 5 has the same type but links separately.
     */
    private static Map checkedGenerators(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Map.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(2, null, linkageError);
            }
        }

        try {
            return (Map) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 3: the target receives the primitive int and must return an Integer, which create
     * passes to containsGenerator.
     */
    private static Integer checkedIndex(int value, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Integer.class, new Class[] { int.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(3, null, linkageError);
            }
        }

        try {
            return (Integer) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(value, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 4: takes the map and index as plain Objects; create uses the result to choose between a
     * real lookup and an empty level.
     */
    private static boolean containsGenerator(Object source, Object index, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(boolean.class, new Class[] { Object.class, Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(4, null, linkageError);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, index, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 5: same type as checkedGenerators; create calls it only when the flag is false and the
     * membership test passed.
     */
    private static Map lookupGenerators(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Map.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(5, null, linkageError);
            }
        }

        try {
            return (Map) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 6: same type as checkedIndex; its result replaces the checked index before getGenerator
     * runs.
     */
    private static Integer lookupIndex(int value, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Integer.class, new Class[] { int.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(6, null, linkageError);
            }
        }

        try {
            return (Integer) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(value, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 7: returns Object, and the (Object) cast before invokeExact keeps the call's return
     * type Object to match the linked type; create narrows it afterwards.
     */
    private static Object getGenerator(Object target, Object arg, long fieldKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Object.class,
                    new Class[] { Object.class, Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(7, null, linkageError);
            }
        }

        try {
            return (Object) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(target, arg, fieldKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 8: five arguments; fromIndex passes the mine map, the index and null as the three
     * Object arguments.
     */
    private static Object groupOrDefault(Object target, Object first, Object second, long methodKey,
        long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Object.class,
                    new Class[] { Object.class, Object.class, Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(8, null, linkageError);
            }
        }

        try {
            return (Object) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(target, first, second, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 9: returns the Map that fromIndex hands to groupOrDefault; the config is passed as
     * Object.
     */
    private static Map registryGroups(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Map.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(9, null, linkageError);
            }
        }

        try {
            return (Map) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 10: returns Object, and fromIndex casts it to GeneratorMinesConfig.
     */
    private static Object contextRegistry(Object subject, long subjectKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(10);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Object.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(10, null, linkageError);
            }
        }

        try {
            return (Object) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(subject, subjectKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 11: takes only the two long values and returns a ConfigObject, the start of the
     * fromIndex chain.
     */
    private static ConfigObject indexContext(long typeKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(11);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(ConfigObject.class, new Class[] { long.class, long.class });
                linkage = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(11, null, linkageError);
            }
        }

        try {
            return (ConfigObject) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(typeKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 12: same (int, long, long)Integer type as slots 3 and 6 but linked on its own.
     */
    private static Integer groupIndex(int value, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(12);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Integer.class, new Class[] { int.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(12, null, linkageError);
            }
        }

        try {
            return (Integer) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(value, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 13: same type as createFlag in slot 0, but linked separately and called with its own
     * constant, and wrap consults it independently.
     */
    private static boolean wrapFlag(long firstKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(13);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(boolean.class, new Class[] { long.class, long.class });
                linkage = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(13, null, linkageError);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(firstKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 14: the int parameter stays primitive in both the MethodType and the invokeExact call;
     * boxing it in only one of them would break the exact match.
     */
    private static GeneratorLevel resolveGenerator(Object target, int generatorIndex, long fieldKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(14);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    GeneratorLevel.class,
                    new Class[] { Object.class, int.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(14, null, linkageError);
            }
        }

        try {
            return (GeneratorLevel) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(target, generatorIndex, fieldKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 15: returns a primitive int, read back through an (int) cast so invokeExact sees an int
     * return.
     */
    private static int generatorIndex(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(15);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(int.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(15, null, linkageError);
            }
        }

        try {
            return (int) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 16: void target; the invokeExact call is a statement with no cast, which gives it the
     * void return its MethodType declares.
     */
    private static void forEachGroup(Object collection, Object consumer, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(16);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    void.class,
                    new Class[] { Object.class, Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(16, null, linkageError);
            }
        }

        try {
            ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(collection, consumer, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 17: turns the map from allGroups into the Collection handed to forEachGroup.
     */
    private static Collection groupValues(Object mapView, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(17);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    Collection.class,
                    new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(17, null, linkageError);
            }
        }

        try {
            return (Collection) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(mapView, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 18: counterpart of registryGroups for registerAll.
     */
    private static Map allGroups(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(18);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Map.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(18, null, linkageError);
            }
        }

        try {
            return (Map) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 19: counterpart of contextRegistry; registerAll casts its result to
     * GeneratorMinesConfig.
     */
    private static Object allRegistry(Object subject, long subjectKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(19);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Object.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(19, null, linkageError);
            }
        }

        try {
            return (Object) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(subject, subjectKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 20: counterpart of indexContext and the first call made by registerAll.
     */
    private static ConfigObject allContext(long typeKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(20);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    ConfigObject.class,
                    new Class[] { long.class, long.class });
                linkage = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(20, null, linkageError);
            }
        }

        try {
            return (ConfigObject) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(typeKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 21: same type as forEachGroup in slot 16; called once per group from inside the group
     * consumer.
     */
    private static void forEachGenerator(Object collection, Object consumer, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(21);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    void.class,
                    new Class[] { Object.class, Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(21, null, linkageError);
            }
        }

        try {
            ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(collection, consumer, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 22: counterpart of groupValues for a single group's generator map.
     */
    private static Collection generatorValues(Object mapView, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(22);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(
                    Collection.class,
                    new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(22, null, linkageError);
            }
        }

        try {
            return (Collection) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(mapView, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 23: receives one group from the consumer and returns the Map whose values become that
     * group's generator levels.
     */
    private static Map groupGenerators(Object source, long methodKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(23);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(Map.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(23, null, linkageError);
            }
        }

        try {
            return (Map) ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(source, methodKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 24: void call made on each generator level before completeGenerator.
     */
    private static void loadGenerator(Object subject, long subjectKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(24);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(void.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(24, null, linkageError);
            }
        }

        try {
            ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(subject, subjectKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    /**
     * Slot 25, the last cell; a new helper needs the array in CallSiteLinkage enlarged and an
     * index no other helper uses.
     */
    private static void completeGenerator(Object subject, long subjectKey, long groupKey) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(25);
        if (linkage == null) {
            try {
                MethodHandles.Lookup caller = MethodHandles.lookup();
                MethodType methodType = MethodType.methodType(void.class, new Class[] { Object.class, long.class, long.class });
                linkage = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapConsole(), caller, "", methodType), null);
            } catch (LinkageError linkageError) {
                linkage = CallSiteLinkage.keep(25, null, linkageError);
            }
        }

        try {
            ((CallSite) linkage.get())
                .getTarget()
                .invokeExact(subject, subjectKey, groupKey);
        } catch (Throwable throwable) {
            throw CallSiteLinkage.pass(throwable);
        }
    }

    // Lazily links each call site once and caches either the result or the linkage error.
    private static final class CallSiteLinkage {

        /**
         * Twenty-six slots, 0 to 25, each owned by exactly one helper above; sharing a slot would
         * hand one helper another's call site, and invokeExact would then fail or reach the wrong
         * target. A slot is written once and never cleared.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(26);

        /**
         * Holds a CallSite for slots 0 and 2 to 25 and a MethodHandle for slot 1; meaningful only
         * when error is null.
         */
        final Object value;

        /**
         * Non-null when linking failed; get then rethrows it on every call rather than linking
         * again.
         */
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * First writer wins: compareAndSet stores only into an empty slot, and the re-read returns
         * whatever is stored, so a thread that lost the race discards its own result, success or
         * failure, and uses the winner's.
         */
        static CallSiteLinkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                // Rethrows the same Error instance each time, so its stack trace points at the
                // original failed link, not at the current call.
                throw error;
            }

            return value;
        }

        /**
         * Invokes the bootstrap with args in the order caller, name, type and returns the CallSite
         * only if its target type equals that requested type.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                // A non-CallSite result raises ClassCastException, which the generic catch below
                // turns into BootstrapMethodError.
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }

                // args[2] is the MethodType the helper built; equals compares return and parameter
                // types, so a target returning Collection where Map was requested is rejected.
                Object expected = args[2];
                MethodType actual = ((CallSite) result).getTarget()
                    .type();
                if (!actual.equals(expected)) {
                    throw new WrongMethodTypeException();
                }

                return result;
            } catch (Error error) {
                // Errors, including those thrown by the bootstrap itself, pass through unwrapped;
                // only non-Error throwables are wrapped.
                throw error;
            } catch (Throwable throwable) {
                // Wrapping keeps the cause and makes every non-Error failure a LinkageError, which
                // the helpers catch and cache.
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Obtains a constant from a bootstrap method: it requires at least two parameters with a
         * Lookup first, invokes the bootstrap with args, and passes the result through
         * identity(expected), where args[2] must be the expected Class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type()
                    .parameterCount() < 2
                    || bootstrap.type()
                        .parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                Class<?> expected = (Class<?>) args[2];
                // invoke, unlike invokeExact, adapts the argument, so a result not convertible to
                // expected throws ClassCastException and ends up wrapped in BootstrapMethodError.
                return MethodHandles.identity(expected)
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError: an existing LinkageError cause is
         * returned as is; otherwise the exception type picks IllegalAccessError,
         * NoSuchMethodError, NoSuchFieldError or, for any other kind,
         * IncompatibleClassChangeError. Example: a NoSuchMethodException without a cause becomes a
         * NoSuchMethodError with the same message and that exception as its cause.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }

            // Default for reflective exceptions none of the checks below match; a matching check
            // replaces it, and at most one matches since the three exception types are unrelated
            // classes.
            LinkageError result = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                result = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(exception.getMessage());
            }
            // The cause is the exception's own cause when present, otherwise the exception itself,
            // so the original failure stays visible in the chain.
            result.initCause(exception.getCause() == null ? exception : exception.getCause());
            return result;
        }

        /**
         * Rethrows any throwable without the compiler requiring it to be declared: T is erased, so
         * the cast is not checked at run time and the original object is thrown. The
         * RuntimeException return type is never produced; it lets callers write throw pass(...) so
         * the compiler treats the path as ending.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
