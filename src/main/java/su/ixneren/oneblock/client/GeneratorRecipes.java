/*
 * Builds crafting recipes from the generator configuration and hands each one to
 * GameRegistry.addRecipe. registerRecipes walks three nested levels: groups, the levels inside
 * each group, and the block data inside each level. It turns every usable data entry into a
 * RecipeOneBlock, then folds that list into a map keyed by result text and label, so entries that
 * share a key can merge their per-slot maps. Each helper call goes through a CallSite that is
 * linked on first use and stored in CallSiteLinker.cells at a fixed index from 0 to 45. The
 * bootstrap handle in cell 1 must resolve before any other cell can link. A failed link is cached,
 * so later calls rethrow the same error.
 */
package su.ixneren.oneblock.client;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.Logger;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.bases.ConfigObject;
import su.ixneren.oneblock.common.config.GeneratorMinesConfig;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;

/**
 * Builds recipes from the registered generator data and registers them with the game.
 */
public class GeneratorRecipes {

    /**
     * Text built once by the static block below; registerRecipes passes it as the message argument
     * of its first logging call.
     */
    private static final String lookupName;

    static {
        // The characters are rewritten in place in this array and only then wrapped in a String,
        // so the source literal itself is never used directly.
        char[] chars = "".toCharArray();
        int n = chars.length;
        int i = 0;
        // each character is XORed with a key that repeats every 7 positions
        do {
            // The switch picks one of seven key values from i % 7, so positions 0, 7 and 14 share
            // one key, positions 1, 8 and 15 share the next, and so on.
            int key;
            switch (i % 7) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 39;
                    break;
                case 3:
                    key = 12;
                    break;
                case 4:
                    key = 60;
                    break;
                case 5:
                    key = 113;
                    break;
                default:
                    key = 88;
                    break;
            }
            // XOR with the same key is its own inverse, so running this loop again on the output
            // would give back the input characters.
            chars[i] = ((char) (chars[i] ^ key));
            i++;
        } while (i < n);
        // intern() returns the pooled instance, so any equal string constant elsewhere refers to
        // the same object.
        lookupName = new String(chars).intern();
    }

    /**
     * Reads the generator config through linked calls and builds one RecipeOneBlock per accepted
     * data entry. It then merges entries that share a result and label key and passes every merged
     * recipe to GameRegistry.addRecipe. Each call starts with a fresh list and map, so nothing
     * carries over between calls.
     */
    public static void registerRecipes() {
        // This value is the last argument of every helper call made directly in this method; each
        // nested lambda declares its own (groupEi, entryEi, dataEi, recordEi) and uses that
        // instead.
        long ei = 111182762573203L;
        // The logger comes from call site 2 and the message from the static block; both calls link
        // their cells on first use.
        logMessage(getLogger(9013120483868416614L, ei), lookupName, 8937364084344479633L, ei);

        // The cast trusts the linked lookup to return a GeneratorMinesConfig; any other type fails
        // here with ClassCastException before a single recipe is built.
        GeneratorMinesConfig register = (GeneratorMinesConfig) lookupRegistryObject(
                getRegistryKey(9071027551665238692L, ei),
                8985331362057718925L,
                ei
        );

        // Raw list with one entry per accepted data entry, in visiting order; the merging pass
        // below reads it in that same order, which decides which recipe keeps a key.
        ArrayList recipes = new ArrayList<>();

        // The callback is typed as a BiConsumer of Integer and GeneratorMine, so each group
        // arrives with an Integer key that this body never reads.
        forEachGroup(getGroups(register, 8974179081103915028L, ei), (BiConsumer<Integer, GeneratorMine>) (integer, group) -> {
            long groupEi = 72424879052746L;
            // Same shape one level down: the blocks map of the current group, seen as Integer and
            // GeneratorLevel pairs, with the index unused.
            forEachBlock(getBlocks(group, 6288465287325124623L, groupEi), (BiConsumer<Integer, GeneratorLevel>) (index, entry) -> {
                long entryEi = 127089584253301L;
                // Innermost level: the list from getDataGroup, with each GeneratorBlockData passed
                // to this Consumer.
                forEachData(getDataGroup(entry, 2906468208134735041L, entryEi), (Consumer<GeneratorBlockData>) data -> {
                    long dataEi = 60749595900557L;
                    // flag takes no part of data as input, since isFlagSet receives only the two
                    // long values, yet it is read afresh for every entry.
                    boolean flag = isFlagSet(8809633810641068008L, dataEi);
                    // The stack from getData is the first choice. The fallback is tried only when
                    // flag is false and that stack is null or has a null item. Example: flag false
                    // and getData returns a stack whose item is null, so getFallbackStack(data)
                    // replaces it.
                    ItemStack stack = getData(data, 8793646950856909484L, dataEi);
                    if (!flag && (stack == null || getItem(stack, 8926873733364138084L, dataEi) == null))
                        stack = getFallbackStack(data, 8845647645198903245L, dataEi);
                    // With flag false and no stack even after the fallback, the entry is skipped.
                    // With flag true this check is bypassed, so a null stack goes on to getItemOf.
                    if (!flag && stack == null)
                        return;
                    // Whatever flag says, an entry whose stack yields no item is dropped here and
                    // never becomes a recipe.
                    if (getItemOf(stack, 8926873733364138084L, dataEi) == null)
                        return;
                    // Fields come from three levels: name and location from the group, meta from
                    // the level, and stack and boxed count from the data entry. The new HashMap
                    // starts empty and is filled by the merging pass below.
                    addToList(recipes, new RecipeOneBlock(
                                    getName(group, 8919205579039044901L, dataEi),
                                    getMeta(entry, 8816103708045690292L, dataEi),
                                    stack,
                                    getLocation(group, 8902207828747693208L, dataEi),
                                    boxInt(getCount(data, 8806491678560606936L, dataEi), 8824647291793868424L, dataEi),
                                    new HashMap<>()),
                            8900558864500074348L, dataEi);
                }, 2907096597795601582L, entryEi);
            }, 6235589688915889701L, groupEi);
        }, 8993801742848795772L, ei);

        // One entry per key, holding the recipe that represents all list entries with that key;
        // only these values are registered at the end.
        HashMap<String, RecipeOneBlock> finalRecipes1 = new HashMap<>();

        // Second pass over the list built above, in the same order the entries were added.
        forEachRecord(recipes, (Consumer<RecipeOneBlock>) recipe -> {
            long recordEi = 114863537137200L;
            // Like flag above, enabled is read per record but takes only the two long values, so
            // it does not depend on the recipe.
            boolean enabled = isEnabled(2810039948429312853L, recordEi);
            // The key is built by appending, in order, the plain text of the recipe's result
            // stack, a fixed separator argument and the recipe's label, then converting to a
            // String. appendThird is innermost, so it runs first. Example: result text "Stone"
            // with label "L1" gives "Stone", then the separator, then "L1".
            String key = toStringOf(appendFirst(appendSecond(appendThird(new StringBuilder(), getPlainText(getResult(recipe, 2861546476663931416L, recordEi), 2782716841525514626L, recordEi), 2811190120120074534L, recordEi), "", 2811190120120074534L, recordEi), getLabel(recipe, 2839789217548937558L, recordEi), 2811190120120074534L, recordEi), 2761108845773692115L, recordEi);
            // With enabled true, every recipe replaces the earlier one under its key, so the last
            // one wins and the earlier one's slot map is no longer reachable from the map. With
            // enabled false, only the first recipe per key is stored, and later ones add their
            // entry to its map. Example: A then B with one key and enabled false: A is stored and
            // B's pair goes into A's map.
            if (enabled || !containsKey(finalRecipes1, key, 2801756861696550148L, recordEi)) {
                // Stores or replaces the recipe under its key before seeding its own map, so the
                // map written next is the one held under the key.
                putValue(finalRecipes1, key, recipe, 2778577594442185947L, recordEi);
                // Seeds the recipe's own map with one pair taken from itself. The merge branch
                // passes the same long values to its getters, so both branches write the same kind
                // of pair, each into a different recipe's map.
                putPair(getMap(recipe, 2782253736875853288L, recordEi),
                        boxAmount(getAmount(recipe, 2789969009425620833L, recordEi), 2795097935555975733L, recordEi),
                        getAmountValue(recipe, 2826806980495334116L, recordEi), 2828344673081781557L, recordEi
                );
            } else {
                // a recipe with the same key already exists: merge into it
                putRecipe(getRecipeMap((RecipeOneBlock) mapGet(finalRecipes1, key, 2840108272776005542L, recordEi), 2782253736875853288L, recordEi),
                        boxSlot(getSlot(recipe, 2789969009425620833L, recordEi), 2795097935555975733L, recordEi),
                        getSlotBox(recipe, 2826806980495334116L, recordEi),
                        2828344673081781557L, recordEi
                );
            }
        }, 9026761416363307955L, ei);

        // The map's values reach GameRegistry.addRecipe through the registerRecipe call site.
        // HashMap value order is unspecified, so registration order need not follow list order.
        registerRecipe(valuesOf(finalRecipes1, 8976667503179613095L, ei), (Consumer<RecipeOneBlock>) GameRegistry::addRecipe, 9023756791215536683L, ei);
    }

    // region Dynamic call sites

    /**
     * Caches, per call-site index, either the linked value or the error raised while linking it.
     */
    private static final class CallSiteLinker {
        /**
         * One slot per call site, indexes 0 to 45. Each slot stays null until its helper first
         * links it, and after that it never changes.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<CallSiteLinker>(46);
        /**
         * The linked value, either a CallSite or, for cell 1, the bootstrap MethodHandle; stored
         * only when linking did not fail.
         */
        final Object obj;
        /**
         * The linking error to rethrow on every later use of this cell; null when linking
         * succeeded.
         */
        final LinkageError er;

        CallSiteLinker(Object obj, LinkageError er) {
            this.obj = obj;
            this.er = er;
        }

        /**
         * compareAndSet installs the record only while the slot is still null. If two threads link
         * the same index at once, both return whichever record landed first, so every caller of an
         * index sees one value or one error.
         */
        static CallSiteLinker keep(int index, Object result, LinkageError failure) {
            CallSiteLinker new_ = new CallSiteLinker(result, failure);
            cells.compareAndSet(index, null, new_);
            return cells.get(index);
        }

        /**
         * Returns the cached value or throws the cached error. A failed link is therefore rethrown
         * as the same LinkageError instance and is never retried.
         */
        Object get() {
            if (er != null)
                throw er;
            return obj;
        }

        /**
         * Calls the bootstrap handle with (lookup, name, type) and checks that the result is a
         * CallSite whose target type equals args[2]. The ClassCastException and
         * WrongMethodTypeException thrown here are not Errors, so the catch below wraps them in
         * BootstrapMethodError, which the helpers catch as a LinkageError and cache.
         */
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                // An exact type match is required because each helper calls the target with
                // invokeExact, which fails unless the call's symbolic type equals the target type.
                if (!((CallSite) result).getTarget().type().equals(args[2])) // MethodType
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                // Errors, including LinkageErrors raised while the bootstrap handle itself was
                // resolved, pass through unwrapped so their original type is kept.
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Checks that the handle takes at least two parameters, the first being
         * MethodHandles.Lookup. It then passes the handle's result through an identity handle for
         * the class in args[2], which converts or rejects the value against that class. Non-Error
         * failures are wrapped in BootstrapMethodError, as in site.
         */
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();

                return MethodHandles.identity((Class<?>) args[2]).invoke(
                        handle.invokeWithArguments(args)
                );
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError so it can be cached
         * like any other link failure. A LinkageError cause is returned as is; otherwise
         * IncompatibleClassChangeError is the default, replaced by a more specific error for
         * access, method or field failures. Example: a NoSuchMethodException with no cause gives a
         * NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                result = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                result = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                result = new NoSuchFieldError(e.getMessage());
            // These errors were built with a message only, so their cause is still unset and
            // initCause may be called once here.
            result.initCause(e.getCause() == null ? e : e.getCause());
            return result;
        }

        /**
         * The unchecked cast to T is erased, so any throwable, checked ones included, is rethrown
         * unchanged without being wrapped. The declared return type lets callers write throw
         * pass(e), so the compiler treats that branch as ending there.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

    /**
     * Cell 0, site type (Object, Object, long, long) returning void. The first call links through
     * the bootstrap handle and caches either the CallSite or the LinkageError; later calls only
     * read the cell.
     */
    private static void logMessage(Object target, Object message, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(0,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(0, null, e);
            }
        }
        // invokeExact needs the argument and return types written here to equal voidSiteType
        // exactly, which site already checked at link time.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, message, ci, ei);
        } catch (Throwable e) {
            // Anything the target throws, checked exceptions included, reaches the caller of
            // logMessage unchanged.
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 1 holds the static bootstrap method found on CallSiteBootstrap with bootstrapType.
     * Every other helper calls this while linking, so a failure cached here makes all of them fail
     * with this same error.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1,
                        MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                // Reflective lookup failures are turned into LinkageErrors first, so the cell
                // holds the same kind of failure as a direct LinkageError would leave.
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(e));
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The usual invokedynamic bootstrap shape: a Lookup, a name and the requested MethodType in, a
     * CallSite out.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[] { MethodHandles.Lookup.class, String.class, MethodType.class });
    }

    /**
     * Shared by the six void helpers (cells 0, 5, 7, 9, 22 and 44): two objects followed by the
     * two long values.
     */
    private static MethodType voidSiteType() {
        return MethodType.methodType(void.class, new Class<?>[] { Object.class, Object.class, long.class, long.class });
    }

    /**
     * Cell 2 takes only the two long values and returns Logger; the (Logger) cast below is part of
     * the exact signature, so the linked target must return exactly Logger.
     */
    private static Logger getLogger(long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(2, null, e);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType loggerSiteType() {
        return MethodType.methodType(Logger.class, new Class<?>[] { long.class, long.class });
    }

    /**
     * Cell 3; registerRecipes casts its result to GeneratorMinesConfig, and the argument comes
     * from getRegistryKey.
     */
    private static Object lookupRegistryObject(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(3, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * One receiver plus the two long values, returning Object; mapSiteType and the other
     * receiver-based types below differ only in their return class.
     */
    private static MethodType objectSiteType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 4 takes no receiver and returns a ConfigObject that registerRecipes passes straight to
     * lookupRegistryObject, so this must link before cell 3 is first invoked.
     */
    private static ConfigObject getRegistryKey(long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", registrySiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(4, null, e);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType registrySiteType() {
        return MethodType.methodType(ConfigObject.class, new Class<?>[] { long.class, long.class });
    }

    /**
     * Cell 5 receives the groups map and the group callback; whether the callback runs, and how
     * often, is decided by the linked target.
     */
    private static void forEachGroup(Object target, Object callback, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(5, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, callback, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 6 returns the groups Map of the config; it shares mapSiteType with getBlocks but has
     * its own cell, so the two link separately.
     */
    private static Map getGroups(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(6,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(6, null, e);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType mapSiteType() {
        return MethodType.methodType(Map.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 7 drives the second level with the blocks map of a group and the BiConsumer over
     * GeneratorLevel values.
     */
    private static void forEachBlock(Object target, Object callback, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(7,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(7, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, callback, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 8, a separate link that returns the blocks Map of one group; it is called once per
     * group visited.
     */
    private static Map getBlocks(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(8,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(8, null, e);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 9 drives the innermost level, receiving the data list and the Consumer over
     * GeneratorBlockData.
     */
    private static void forEachData(Object target, Object callback, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(9,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(9, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, callback, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 10 returns an ArrayList rather than a Map, so its site type is listSiteType and the
     * linked target must return exactly ArrayList.
     */
    private static ArrayList getDataGroup(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(10,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", listSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(10, null, e);
            }
        }
        try {
            return (ArrayList) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType listSiteType() {
        return MethodType.methodType(ArrayList.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 11 takes only the two long values; its result decides whether the fallback stack is
     * tried and whether a null stack is let through.
     */
    private static boolean isFlagSet(long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(11,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(11, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared with isEnabled (cell 23): no receiver, returning a primitive boolean.
     */
    private static MethodType booleanSiteType() {
        return MethodType.methodType(boolean.class, new Class<?>[] { long.class, long.class });
    }

    /**
     * Cell 12 gives the first-choice stack for a data entry; a null return is allowed and handled
     * by the fallback logic in registerRecipes.
     */
    private static ItemStack getData(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(12,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stackSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(12, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by cells 12, 14 and 29, the three helpers that return an ItemStack from one receiver.
     */
    private static MethodType stackSiteType() {
        return MethodType.methodType(ItemStack.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 13 reads the item of the first-choice stack; registerRecipes calls it only when that
     * stack is not null and flag is false.
     */
    private static Item getItem(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(13,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", itemSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(13, null, e);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType itemSiteType() {
        return MethodType.methodType(Item.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 14 is called with the data entry, not the stack, so the fallback is derived from the
     * same source as the first choice.
     */
    private static ItemStack getFallbackStack(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(14,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stackSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(14, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 15 passes the same long values as getItem but links into its own cell; it runs on
     * whichever stack was chosen, and a null return drops the entry.
     */
    private static Item getItemOf(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(15,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", itemSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(15, null, e);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 16 adds one built recipe to the raw list; the boolean it returns is ignored by
     * registerRecipes.
     */
    private static boolean addToList(Object list, Object element, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(16,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(16, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by addToList and containsKey: two object arguments plus the two long values,
     * returning boolean.
     */
    private static MethodType booleanPairSiteType() {
        return MethodType.methodType(boolean.class, new Class<?>[] { Object.class, Object.class, long.class, long.class });
    }

    /**
     * Cell 17 supplies the group's name for each new recipe, so every recipe from one group gets
     * the name from that group.
     */
    private static String getName(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(17,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(17, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by cells 17, 24, 28 and 30, the helpers that return a String from one receiver.
     */
    private static MethodType stringSiteType() {
        return MethodType.methodType(String.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 18 returns a primitive int read from the level entry and used as the recipe's meta.
     */
    private static int getMeta(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(18,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(18, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by cells 18, 21, 36 and 42; the int result needs a box helper wherever an Integer is
     * expected.
     */
    private static MethodType intSiteType() {
        return MethodType.methodType(int.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 19 supplies the group's ResourceLocation, so recipes from one group share its location
     * value.
     */
    private static ResourceLocation getLocation(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(19,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", locationSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(19, null, e);
            }
        }
        try {
            return (ResourceLocation) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType locationSiteType() {
        return MethodType.methodType(ResourceLocation.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 20 turns the data count into an Integer for the recipe constructor; boxSlot and
     * boxAmount have the same type but their own cells.
     */
    private static Integer boxInt(int value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(20,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", boxSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(20, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType boxSiteType() {
        return MethodType.methodType(Integer.class, new Class<?>[] { int.class, long.class, long.class });
    }

    /**
     * Cell 21 reads the count from the data entry, and boxInt wraps it.
     */
    private static int getCount(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(21,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(21, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 22 walks the raw recipe list with the merging Consumer; the visiting order it uses
     * decides which recipe keeps each key when enabled is false.
     */
    private static void forEachRecord(Object target, Object callback, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(22,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(22, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, callback, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 23, with the same site type as isFlagSet but its own cell; its result picks between
     * replacing and merging for each key.
     */
    private static boolean isEnabled(long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(23,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(23, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 24 turns the finished builder into the key String used for both map lookup and storage.
     */
    private static String toStringOf(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(24,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(24, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 25 adds the label, the last of the three key parts; the returned builder is passed on
     * to toStringOf.
     */
    private static StringBuilder appendFirst(Object builder, Object value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(25,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", builderSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(25, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by the three append helpers: builder, value and the two long values, returning
     * exactly StringBuilder so the calls can be chained.
     */
    private static MethodType builderSiteType() {
        return MethodType.methodType(StringBuilder.class, new Class<?>[] { Object.class, Object.class, long.class, long.class });
    }

    /**
     * Cell 26 adds the separator argument between the result text and the label.
     */
    private static StringBuilder appendSecond(Object builder, Object value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(26,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", builderSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(26, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 27 runs first on the new builder, adding the plain text of the recipe's result stack.
     */
    private static StringBuilder appendThird(Object builder, Object value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(27,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", builderSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(27, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 28 receives the ItemStack from getResult and returns the text that starts the key.
     */
    private static String getPlainText(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(28,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(28, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 29 reads the result stack of a built recipe; it links separately from the other two
     * stack helpers.
     */
    private static ItemStack getResult(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(29,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stackSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(29, null, e);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 30 reads the recipe's label, the last part of the merge key.
     */
    private static String getLabel(Object target, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(30,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(30, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 31 is checked only when enabled is false, because the || in registerRecipes stops
     * before it when enabled is true.
     */
    private static boolean containsKey(Object target, Object key, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(31,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(31, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, key, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 32 puts one pair into the map of the recipe already stored under the key; its return
     * value is ignored.
     */
    private static Object putRecipe(Object recipesObj, Object slotObj, Object amountObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(32,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", putSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(32, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(recipesObj, slotObj, amountObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by cells 32, 38 and 39: three object arguments plus the two long values, returning
     * Object.
     */
    private static MethodType putSiteType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class, long.class, long.class });
    }

    /**
     * Cell 33 uses the same long values as getMap (cell 40) but its own cell; here it reads the
     * map of the stored recipe rather than the current one.
     */
    private static HashMap getRecipeMap(Object recordObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(33,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", hashMapSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(33, null, e);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(recordObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by getRecipeMap and getMap; the target must return exactly HashMap.
     */
    private static MethodType hashMapSiteType() {
        return MethodType.methodType(HashMap.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 34 fetches the recipe already stored under the key; registerRecipes casts the result to
     * RecipeOneBlock and reaches it only after containsKey returned true.
     */
    private static Object mapGet(Object recipesObj, Object key, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(34,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", mapGetSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(34, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(recipesObj, key, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Same shape as booleanPairSiteType except that it returns Object, so the two cannot share a
     * linked target.
     */
    private static MethodType mapGetSiteType() {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, long.class, long.class });
    }

    /**
     * Cell 35 boxes the slot value read from the current recipe so it can serve as a map key.
     */
    private static Integer boxSlot(int value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(35,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", boxSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(35, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 36 uses the same long values as getAmount (cell 42), so the merge branch reads the same
     * kind of value as the seeding branch.
     */
    private static int getSlot(Object recordObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(36,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(36, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(recordObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 37 reads the Integer value of the pair from the current recipe, not from the stored one
     * it is being merged into.
     */
    private static Integer getSlotBox(Object elementObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(37,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", boxObjectSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(37, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(elementObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Shared by getSlotBox and getAmountValue: one receiver in, an Integer out.
     */
    private static MethodType boxObjectSiteType() {
        return MethodType.methodType(Integer.class, new Class<?>[] { Object.class, long.class, long.class });
    }

    /**
     * Cell 38 stores or replaces the recipe under its key; the previous value it returns is
     * ignored, so a replaced recipe is simply dropped from the map.
     */
    private static Object putValue(Object recipesObj, Object key, Object value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(38,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", putSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(38, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(recipesObj, key, value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 39 seeds the current recipe's own map when it becomes the holder of its key.
     */
    private static Object putPair(Object recordObj, Object slotObj, Object amountObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(39,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", putSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(39, null, e);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(recordObj, slotObj, amountObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 40 returns the current recipe's own map for seeding.
     */
    private static HashMap getMap(Object recordObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(40,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", hashMapSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(40, null, e);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(recordObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 41 boxes the value from getAmount so it can serve as the map key in putPair.
     */
    private static Integer boxAmount(int value, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(41,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", boxSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(41, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 42 reads the int that becomes the key of the seeded pair.
     */
    private static int getAmount(Object recordObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(42,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(42, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(recordObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 43 reads the Integer that becomes the value of the seeded pair.
     */
    private static Integer getAmountValue(Object elementObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(43,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", boxObjectSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(43, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(elementObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 44 takes the collection of merged recipes and the addRecipe consumer; how each recipe
     * reaches the consumer is up to the linked target.
     */
    private static void registerRecipe(Object recipesObj, Object recipeObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(44,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(44, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(recipesObj, recipeObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    /**
     * Cell 45, the highest index, matches the array size of 46; it returns the map's values for
     * registration.
     */
    private static Collection valuesOf(Object recipesObj, long ci, long ei) {
        CallSiteLinker linked = CallSiteLinker.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(45,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", collectionSiteType()),
                        null);
            } catch (LinkageError e) {
                linked = CallSiteLinker.keep(45, null, e);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(recipesObj, ci, ei);
        } catch (Throwable e) {
            throw CallSiteLinker.pass(e);
        }
    }

    private static MethodType collectionSiteType() {
        return MethodType.methodType(Collection.class, new Class<?>[] { Object.class, long.class, long.class });
    }
    // endregion
}
