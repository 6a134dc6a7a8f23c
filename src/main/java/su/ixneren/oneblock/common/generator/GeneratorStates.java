/*
 * Keeps a Boolean per GeneratorSetting. It fills that table from the settings registry, copies it
 * to and from an NBTTagCompound, and reads or changes one value by a string name, for an instance
 * or for the one a GeneratorTileEntity holds. Every operation runs through private static link
 * methods. Each link method resolves a CallSite through CallSiteBootstrap on first use and keeps
 * either the site or the LinkageError in a shared 89-cell array. It then calls the site's target
 * with exact types. Each public method passes one local long as the last argument of all its
 * linked calls, beside a per-call constant, and most take a stop flag from a linked call that has
 * no target before they loop. The registry walks in createDefault, writeToNBT and readFromNBT
 * share one shape: a ConfigObject is cast to GeneratorSettingsConfig, then narrowed to a HashMap,
 * a Collection and finally the Iterator that is walked.
 */
package su.ixneren.oneblock.common.generator;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.oneblock.common.CallSiteBootstrap;
import su.ixneren.oneblock.common.bases.ConfigObject;
import su.ixneren.oneblock.common.config.GeneratorSettingsConfig;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

/**
 * Holds an on/off table keyed by GeneratorSetting and moves it to and from NBT. Lookups by name
 * compare against a string taken from each GeneratorSetting, so a name is found by walking the
 * entries, not by hashing it.
 */
public class GeneratorStates {
    
    /**
     * Public Boolean table keyed by GeneratorSetting. No method in this class names this field.
     * Each one gets a map only through linked calls that are given the instance, so searching for
     * uses of states will not find them.
     */
    public Map<GeneratorSetting, Boolean> states;
    
    public static boolean flag;
    
    /**
     * Builds a new instance from the registry chain. Each GeneratorSetting the iterator yields gets a
     * Boolean derived from that data itself, computed by link14 and boxed by link13. With no
     * entries, nothing is added to the HashMap handed over by link1.
     */
    public static GeneratorStates createDefault() {
        // Passed as the last argument of every linked call in this method, each time paired with
        // its own constant. Both longs are part of each call's exact signature, so they must stay
        // primitive long.
        long seed = 114265975085227L;
        // Linked flag that cuts the loops short when set
        boolean stop = link0(-2851305177479381814L, seed);
        // Uses the no-argument constructor, so the new instance starts with its states field null
        // until link1 hands it a fresh HashMap.
        GeneratorStates states = new GeneratorStates();
        // The constant here also appears on link9 and link11 below, and both are given this same
        // instance. The loop reads the map back through them instead of keeping the HashMap
        // created on this line.
        link1(states, new HashMap<>(), -2759483899802231809L, seed);
        // Registry chain, innermost first. link6 yields a ConfigObject. link5 turns it into an
        // Object that must be a GeneratorSettingsConfig, or the cast throws ClassCastException.
        // link4 takes a HashMap from that config, link3 takes a Collection from the HashMap, and
        // link2 gives the Iterator walked below.
        Iterator iterator = link2(link3(link4((GeneratorSettingsConfig) link5(link6(-2747905597574860994L, seed),
                -2771317175952397899L, seed), -2757567919487035954L, seed), -2770309621757976480L, seed),
                -2826330675439850273L, seed);
        // link7 gives the loop test for the iterator. An empty collection skips the body and
        // returns an instance holding only the HashMap from link1.
        while (link7(iterator, -2792868557519090572L, seed)) {
            // link8 yields the next element. The cast throws ClassCastException for anything that
            // is not a GeneratorSetting.
            GeneratorSetting data = (GeneratorSetting) link8(iterator, -2858910708600001627L, seed);
            // The flag is tested after an element is taken but before anything is written. So with
            // stop set, the method returns on the first pass with an empty map; for example, three
            // registry entries with stop true give zero entries.
            if (stop) {
                return states;
            }
            // link9 and link10 decide whether to write. The map read back from the instance and
            // the current element go to link10, and only a false answer leads to the link12 call.
            Map map = link9(states, -2759483899802231809L, seed);
            if (!link10(map, data, -2847725640589681761L, seed)) {
                // The map is read again through link11 rather than reusing the local map. link12
                // gets that map, the element, and a Boolean that link14 derives from the element
                // and link13 boxes; the Object that link12 returns is dropped.
                link12(link11(states, -2759483899802231809L, seed), data,
                        link13(link14(data, -2875892243654585681L, seed), -2800256760094139564L, seed),
                        -2876548906398055872L, seed);
            }
        }
        // Reached once the iterator is exhausted without the stop flag set. The instance then
        // holds one write for each element that link10 answered false for.
        return states;
    }
    
    /**
     * Builds an instance from what a GeneratorTileEntity holds. link17 takes a GeneratorStates
     * from the holder, link16 takes a Map from that, and link15 hands the Map to this new
     * instance. link16 and link15 carry the same constant, and nothing here makes a copy of the
     * Map of its own.
     */
    public GeneratorStates(GeneratorTileEntity holder) {
        // Last argument of each of the three linked calls below.
        long seed = 87310074861739L;
        link15(this, link16(link17(holder, 6478176677712286468L, seed), 6463915092986911743L, seed),
                6463915092986911743L, seed);
    }
    
    /**
     * Walks the settings registry. For each GeneratorSetting it hands compound a string taken from
     * the setting, together with a boolean that link29 works out for this instance from the same
     * kind of string. Nothing is written when compound is null, when the element is null, or when
     * link26 gives no map for this instance, but the walk still goes through every element. The
     * order of writes follows the registry's Collection, not this instance's own map.
     */
    public void writeToNBT(NBTTagCompound compound) {
        long seed = 57011641623816L;
        // Flag read once. Here it is tested after the write, so unlike createDefault a set flag
        // still lets the first element through.
        boolean stop = link18(-6499409791660293783L, seed);
        // Same five-step registry chain as createDefault, here through link23, link22, link21,
        // link20 and link19. A registry object that is not a GeneratorSettingsConfig throws
        // ClassCastException before any write.
        Iterator iterator = link19(link20(link21((GeneratorSettingsConfig) link22(link23(-6593781824969682275L, seed),
                -6617730136826162154L, seed), -6622417216458905491L, seed), -6616150531637535293L, seed),
                -6528654789262093956L, seed);
        // link24 is the loop test. An empty registry leaves compound untouched.
        while (link24(iterator, -6584569493907246633L, seed)) {
            GeneratorSetting data = (GeneratorSetting) link25(iterator, -6489599183695555066L, seed);
            // All three checks run for each element, and link26 is asked for this instance's map
            // again on every pass rather than once before the loop.
            if (compound != null && data != null && link26(this, -6622811301416556964L, seed) != null) {
                // link28 and link30 share a name string, a type and a constant, and both are given
                // data. One supplies the string passed to compound, the other the string passed to
                // link29. link29 gets this instance and that string and returns the boolean handed
                // to link27.
                link27(compound, link28(data, -6511876305906627526L, seed),
                        link29(this, link30(data, -6511876305906627526L, seed), -6510959731726806431L, seed),
                        -6525560165435318516L, seed);
            }
            // With stop set, the first element is handled and then the loop ends. For example, ten
            // registry entries with stop true give at most one call to link27.
            if (stop) {
                break;
            }
        }
    }
    
    /**
     * Fills this instance from compound by walking the registry. For each GeneratorSetting, link39
     * asks about compound and a string from the setting. On true, link41 stores for this instance
     * the boolean that link43 gets from compound for that string; otherwise link45 stores the
     * boolean that link47 derives from the setting. Every registry element therefore gets exactly
     * one write. compound reaches link39 without a null check, so what a null compound does
     * depends on that linked call.
     */
    public void readFromNBT(NBTTagCompound compound) {
        long seed = 133058839648395L;
        // Flag read once before the walk. The branch test below also consults it.
        boolean stop = link31(1751407557674417386L, seed);
        // Same registry chain as createDefault and writeToNBT, here through link36, link35,
        // link34, link33 and link32.
        Iterator iterator = link32(link33(link34((GeneratorSettingsConfig) link35(link36(1872763536916868894L, seed),
                1849382262688115093L, seed), 1845130589661009390L, seed), 1850413177276276800L, seed),
                1794339003438984447L, seed);
        // link37 is the loop test. An empty registry leaves this instance unchanged.
        while (link37(iterator, 1809780955245857876L, seed)) {
            // link38 yields the next element. Unlike writeToNBT, there is no null check on it
            // before the linked calls.
            GeneratorSetting data = (GeneratorSetting) link38(iterator, 1761757596426169221L, seed);
            // With stop set the first operand is false, so the else branch runs for the first
            // element and the loop then breaks. For example, stop true and a compound that holds
            // every name still stores only the first element's own boolean from link47.
            if (!stop && link39(compound, link40(data, 1739060014097478073L, seed), 1740254774596493115L, seed)) {
                // link42, link44 and link40 carry one constant and are all given data. So the
                // string asked about, the string read from compound and the key used for this
                // instance come through calls of the same shape. link41 and link45 share both
                // their constant and their signature.
                link41(this, link42(data, 1739060014097478073L, seed),
                        link43(compound, link44(data, 1739060014097478073L, seed), 1865493075240188029L, seed),
                        1731633914541140976L, seed);
            } else {
                // No stored value: fall back to the entry's own default
                link45(this, link46(data, 1739060014097478073L, seed), link47(data, 1744821416226656911L, seed),
                        1731633914541140976L, seed);
            }
            // Tested after the write, so even a set flag lets exactly one element through.
            if (stop) {
                break;
            }
        }
    }
    
    /**
     * Static lookup for a holder. link49 takes a GeneratorStates from the GeneratorTileEntity, and
     * link48 answers for that GeneratorStates and name. Neither holder nor name is checked for
     * null here, so those cases depend on the linked calls.
     */
    public static boolean isGeneratorEnabled(GeneratorTileEntity holder, String name) {
        long seed = 116064419383065L;
        return link48(link49(holder, 456338809487920310L, seed), name, 555410376961142896L, seed);
    }
    
    /**
     * Sets the Boolean for a string name. It first makes sure this instance has a map, then walks
     * the map's key set; at the first GeneratorSetting whose string link59 matches name, it
     * overwrites that value and returns. When no tracked key matches, it asks the registry's
     * HashMap whether it knows name. If so, it stores enabled in this instance's map under the
     * registry's object for name; an unknown name is dropped with no write and no error.
     */
    public void setEnabled(String name, boolean enabled) {
        long seed = 103897337066918L;
        // Flag read once, before anything else.
        boolean stop = link50(8458631594752561607L, seed);
        // First read of this instance's map. link51, link52, link53, link61 and link67 carry the
        // same constant, and each is given this instance.
        Map map = link51(this, 8410861056936933106L, seed);
        if (!stop) {
            // A null map is replaced by a fresh HashMap through link52, so the walk below has a
            // map to iterate.
            if (map == null) {
                link52(this, new HashMap<>(), 8410861056936933106L, seed);
            }
            // Read back after the possible install, so the walk sees the map the instance now
            // holds rather than the local null.
            map = link53(this, 8410861056936933106L, seed);
        }
        // link55 takes a Set from the map and link54 an Iterator over it. Finding a name costs
        // time linear in the map's size, since each key's string is compared in turn.
        Iterator iterator = link54(link55(map, 8456440214018712015L, seed), 8490390343909623039L, seed);
        while (link56(iterator, 8372338264345092473L, seed)) {
            // Keys must be GeneratorSetting, or the cast throws ClassCastException.
            GeneratorSetting data = (GeneratorSetting) link57(iterator, 8457234849127892648L, seed);
            // The string is read before the stop test, so link58 runs at least once whenever the
            // key set is non-empty.
            String dataName = link58(data, 8435038298222419092L, seed);
            if (stop) {
                return;
            }
            // The key's string goes first and name second. Only the first match is updated; a
            // later key with an equal string keeps its old value.
            if (link59(dataName, name, 8489783436714439422L, seed)) {
                // Writes through the map read again by link61, not the local map, with enabled
                // boxed by link62. The Object that link60 returns is ignored.
                link60(link61(this, 8410861056936933106L, seed), data,
                        link62(enabled, 8371704360626255449L, seed), 8400024898367412213L, seed);
                return;
            }
        }
        // Starting point for the fallback: the registry's HashMap, reached through link65, link64
        // with its cast to GeneratorSettingsConfig, and link63. name itself is the first key.
        Map target = link63((GeneratorSettingsConfig) link64(link65(8417302444060082739L, seed),
                8396807731485312184L, seed), 8409943458482157763L, seed);
        // Held as Object so it can later be replaced by the registry's own object for name.
        Object key = name;
        if (!stop) {
            // Not tracked yet: take the entry from the registry if it knows the name
            if (!link66(target, key, 8451886980351224961L, seed)) {
                return;
            }
            // From here on, the write goes to this instance's map, not to the registry's.
            target = link67(this, 8410861056936933106L, seed);
            // The key becomes what link68 returns for name from a second read of the registry's
            // HashMap, made with the same chain and constants as the first. For example, a name
            // not yet tracked but known to the registry makes the registry's own object the new
            // key in this map.
            key = link68(link69((GeneratorSettingsConfig) link70(link71(8417302444060082739L, seed),
                    8396807731485312184L, seed), 8409943458482157763L, seed), name, 8439175819913018311L, seed);
        }
        // The single write on the fallback path, with enabled boxed by link73. The Object that
        // link72 returns is ignored.
        link72(target, key, link73(enabled, 8371704360626255449L, seed), 8437858460751605581L, seed);
    }
    
    /**
     * Answers the Boolean for a string name. It walks this instance's key set and tests each
     * GeneratorSetting's string against name with link80. At the first match it returns the
     * unboxed Boolean that link83 gives for the map, that key, and a Boolean built from the key
     * itself by link86 and link85. No match, or an empty key set, gives false; the walk reads no
     * registry data, so a name known only to the registry also answers false.
     */
    public boolean isEnabled(String name) {
        long seed = 2188428520284L;
        // Flag read once. With it set, the first key's match result is returned as it is, whatever
        // value is stored.
        boolean stop = link74(3141620406293630781L, seed);
        // link77 takes this instance's map, link76 its Set, and link75 an Iterator over that Set.
        // link77 and link84 share one constant.
        Iterator iterator = link75(link76(link77(this, 3045346021719353352L, seed), 3143811684371971893L, seed),
                3110213329197242885L, seed);
        while (link78(iterator, 3083517451895078787L, seed)) {
            GeneratorSetting data = (GeneratorSetting) link79(iterator, 3144776748614146130L, seed);
            // Computed before the stop test so that the flag branch can return it directly. The
            // key's string goes first and name second.
            boolean matches = link80(link81(data, 3167465571625435758L, seed), name, 3110749902272244740L, seed);
            if (stop) {
                return matches;
            }
            if (matches) {
                // link84 reads the map again rather than reusing one taken before the loop.
                // link83's Object result must be a Boolean, or the cast throws ClassCastException,
                // and link82 turns it into the primitive that is returned.
                return link82((Boolean) link83(link84(this, 3045346021719353352L, seed), data,
                        link85(link86(data, 3161985627012014424L, seed), 3086121611462977699L, seed),
                        3102055274399683662L, seed), 3061891499013699991L, seed);
            }
        }
        // Reached when no key matched, including when the map is empty.
        return false;
    }

    /**
     * Hands the given map to the new instance through link87. The code here makes no copy, and a
     * null map is passed on as it is.
     */
    public GeneratorStates(Map<GeneratorSetting, Boolean> states) {
        long seed = 126265164868073L;
        link87(this, states, -6271740521501775171L, seed);
    }

    /**
     * Leaves the states field null. createDefault starts from this constructor and then installs a
     * fresh HashMap through link1.
     */
    public GeneratorStates() {}

    // Lazily bound call sites: each link method resolves its site once through the bootstrap and then invokes it.
    private static final class CallSiteLinkage {
        /**
         * One cell per linked accessor, indexed 0 to 88. link0 uses cell 0, bootstrapHandle uses
         * cell 1, and each linkN with N from 1 to 87 uses cell N+1. A cell stays null until its
         * first use and is never cleared once set, so the first outcome, success or failure, holds
         * for the life of the class.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(89);
        /**
         * The resolved object: a CallSite for the link methods, or the bootstrap MethodHandle for
         * cell 1. It is null when error is set.
         */
        final Object value;
        /**
         * Failure kept in place of a value. When set, every later use of the cell rethrows this
         * same error object.
         */
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes a result for a cell at most once and returns whatever the cell holds
         * afterwards. When two threads race on a first call, both may bootstrap, but only the
         * first store takes effect; the other thread drops its own record and returns the
         * winner's.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet replaces only null, so an existing record is never overwritten, even
            // one that holds an error.
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * Gives the cached value or throws the cached LinkageError. Callers cast the value to
         * CallSite or MethodHandle themselves.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs bootstrap with the arguments lookup, name and MethodType, and checks the result.
         * The target's type must equal arguments[2] exactly; for example, a site requested with
         * type3, which returns Iterator, fails if its target returns Object. Errors from the
         * bootstrap pass through unchanged. Any other Throwable, including the ClassCastException
         * and WrongMethodTypeException thrown here, is wrapped in BootstrapMethodError, which as a
         * LinkageError is then cached by the calling link method.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // Anything that is not a CallSite is rejected before its target is looked at.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Exact equality rather than assignability, because the link methods call the
                // target with invokeExact.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup failure into a LinkageError that can be cached. A cause that
         * is already a LinkageError is returned as it is. Otherwise the exception's type picks
         * IllegalAccessError, NoSuchMethodError or NoSuchFieldError, falling back to
         * IncompatibleClassChangeError. The new error's cause is set to the original's cause, or
         * to the original itself when it has none.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Default for any other ReflectiveOperationException; the checks below only narrow it.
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
            // initCause succeeds here because each error was built with only a message and so has
            // no cause yet.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable without wrapping it. The unchecked cast to T is erased, so
         * checked exceptions from invokeExact pass through without being declared. The
         * RuntimeException return type only lets callers write throw pass(...); the method never
         * returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Gives the stop flag that createDefault reads. The two longs go to a site built with type1, a
     * (long, long) boolean signature, and resolved on first use into cell 0.
     */
    private static boolean link0(long seed1, long seed2) {
        // Fast path: a cell that is already set skips bootstrapping entirely.
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle is itself resolved lazily and cached in cell 1, so the first
                // link call of any kind also pays for finding the bootstrap method.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type1()), null);
            } catch (LinkageError error) {
                // A failed bootstrap is cached too, so later calls fail at once with the same
                // error instead of retrying.
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to be exactly (long, long) boolean,
            // matching type1. The (boolean) cast is part of that type, so changing it or widening
            // the arguments would throw WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            // Anything the target throws, checked or not, leaves unchanged through pass.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Finds the static method a on CallSiteBootstrap with type0's signature and caches the handle
     * in cell 1. Every link method calls this before it builds its site. Lookup failures become
     * LinkageErrors through failure and are cached like any other.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", type0()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Standard bootstrap shape: Lookup, String and MethodType in, CallSite out. findStatic needs
     * the method to match it exactly.
     */
    private static MethodType type0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * The (long, long) boolean shape of the flag calls that take no target: link0, link18, link31,
     * link50 and link74.
     */
    private static MethodType type1() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Hands a Map to an object through a void site in cell 2 with type2; createDefault uses it to
     * give the new instance its HashMap. The call has no cast because invokeExact used as a
     * statement expects a void return.
     */
    private static void link1(Object target, Map map, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", type2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, Map, long, long) void, shared by link1, link15, link52 and link87. All four pass a
     * Map to an instance and use the same name string.
     */
    private static MethodType type2() {
        Class<?>[] parameters = {Object.class, Map.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 3, type3: gives the Iterator that createDefault walks, taken from the Collection that
     * link3 returns.
     */
    private static Iterator link2(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) Iterator, used by link2, link19, link32, link54 and link75. Each sits
     * at the end of a chain that feeds a while loop.
     */
    private static MethodType type3() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Cell 4, type4: takes the Collection from the HashMap that link4 returns in createDefault.
     */
    private static Collection link3(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Same parameters as type3 but with a Collection result; used by link3, link20 and link33.
     */
    private static MethodType type4() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Collection.class, parameters);
    }

    /**
     * Cell 5, type5: takes a HashMap from the GeneratorSettingsConfig in createDefault, through a
     * different name string from the one link3 and link5 use.
     */
    private static HashMap link4(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) HashMap, used by link4, link21, link34, link63 and link69. Each is
     * given a GeneratorSettingsConfig.
     */
    private static MethodType type5() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(HashMap.class, parameters);
    }

    /**
     * Cell 6, type6: turns the ConfigObject from link6 into an Object, which createDefault then
     * casts to GeneratorSettingsConfig.
     */
    private static Object link5(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) Object, the widest one-target shape. Callers cast its result, so a
     * wrong runtime type surfaces as a ClassCastException in the caller, not here.
     */
    private static MethodType type6() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 7, type7: takes no object and yields the ConfigObject that starts the registry chain in
     * createDefault. It uses the same name string as link0.
     */
    private static ConfigObject link6(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (long, long) ConfigObject, used by link6, link23, link36, link65 and link71, each at the
     * head of a registry chain.
     */
    private static MethodType type7() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(ConfigObject.class, parameters);
    }

    /**
     * Cell 8, type8: the loop test in createDefault, given the iterator.
     */
    private static boolean link7(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) boolean, used by the loop tests and by calls that derive a boolean from
     * one object, such as link14, link47, link82 and link86.
     */
    private static MethodType type8() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 9, reusing type6: yields each element that createDefault casts to GeneratorSetting.
     */
    private static Object link8(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 10, type9: reads a Map from the new instance for the link10 test in createDefault.
     */
    private static Map link9(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) Map, used by the one-target calls that read a Map, such as link9,
     * link26, link51 and link84.
     */
    private static MethodType type9() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Cell 11, type10: given the map and the element, its answer decides whether createDefault
     * writes; true means no link12 call for that element.
     */
    private static boolean link10(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, Object, long, long) boolean, used by link10, link29, link39, link43, link48,
     * link59, link66 and link80. Each takes two objects and returns a primitive boolean.
     */
    private static MethodType type10() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 12, type9: the second read of the instance's map in createDefault, made just before the
     * write. It carries the same constant as link9 and link1.
     */
    private static Map link11(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13, type11: gets a map, the element and its boxed value. It returns an Object, which
     * createDefault drops.
     */
    private static Object link12(Object target, Object arg1, Object arg2, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type11()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arg1, arg2, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, Object, Object, long, long) Object, used by link12, link60, link72 and link83.
     */
    private static MethodType type11() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 14, type12: turns the primitive from link14 into the Boolean passed to link12.
     */
    private static Boolean link13(boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", type12()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (boolean, long, long) Boolean, used by link13, link62, link73 and link85. Each turns a
     * primitive into the Boolean passed to a map call, and all four share one name string.
     */
    private static MethodType type12() {
        Class<?>[] parameters = {boolean.class, long.class, long.class};
        return MethodType.methodType(Boolean.class, parameters);
    }

    /**
     * Cell 15, type8: derives from a GeneratorSetting the boolean that createDefault starts it
     * with.
     */
    private static boolean link14(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 16, type2: hands the Map from link16 to the instance being built in the holder
     * constructor.
     */
    private static void link15(Object target, Map map, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", type2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 17, type9: reads the Map from the GeneratorStates that link17 returns. Its constant
     * matches link15's.
     */
    private static Map link16(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 18, type13: takes a GeneratorStates from a GeneratorTileEntity for the holder
     * constructor.
     */
    private static GeneratorStates link17(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type13()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }
        try {
            return (GeneratorStates) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) GeneratorStates, used by link17 and link49, both given a holder.
     */
    private static MethodType type13() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorStates.class, parameters);
    }

    /**
     * Cell 19, type1: the stop flag for writeToNBT.
     */
    private static boolean link18(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type1()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 20, type3: the Iterator that writeToNBT walks.
     */
    private static Iterator link19(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 21, type4: the Collection under writeToNBT's iterator.
     */
    private static Collection link20(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 22, type5: the HashMap taken from the GeneratorSettingsConfig in writeToNBT.
     */
    private static HashMap link21(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(22, null, error);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 23, type6: the Object that writeToNBT casts to GeneratorSettingsConfig.
     */
    private static Object link22(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(23, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 24, type7: head of writeToNBT's registry chain.
     */
    private static ConfigObject link23(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(24, null, error);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 25, type8: writeToNBT's loop test.
     */
    private static boolean link24(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(25, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 26, type6: each element that writeToNBT casts to GeneratorSetting.
     */
    private static Object link25(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(26, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 27, type9: the per-element check that this instance has a map; only whether the result
     * is null is used.
     */
    private static Map link26(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(27, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 28, type14: the call into compound, given a string and a primitive boolean. The site is
     * void, so it is invoked as a statement.
     */
    private static void link27(Object target, Object arg, boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type14()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg, flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, Object, boolean, long, long) void, used by link27, link41 and link45.
     */
    private static MethodType type14() {
        Class<?>[] parameters = {Object.class, Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 29, type15: the string from a setting that writeToNBT passes to compound.
     */
    private static String link28(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(29, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) String, used by link28, link30, link40, link42, link44, link46, link58
     * and link81. Each reads a string from a GeneratorSetting.
     */
    private static MethodType type15() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 30, type10: gives the boolean that writeToNBT passes for this instance and a string.
     */
    private static boolean link29(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 31, type15: same name string, type and constant as link28, but resolved into its own
     * cell.
     */
    private static String link30(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 32, type1: readFromNBT's stop flag.
     */
    private static boolean link31(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type1()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(32, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 33, type3: the Iterator that readFromNBT walks.
     */
    private static Iterator link32(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(33, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 34, type4: the Collection under readFromNBT's iterator.
     */
    private static Collection link33(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type4()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(34, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 35, type5: the HashMap taken from the GeneratorSettingsConfig in readFromNBT.
     */
    private static HashMap link34(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(35, null, error);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36, type6: the Object that readFromNBT casts to GeneratorSettingsConfig.
     */
    private static Object link35(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(36, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 37, type7: head of readFromNBT's registry chain.
     */
    private static ConfigObject link36(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(37, null, error);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 38, type8: readFromNBT's loop test.
     */
    private static boolean link37(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(38, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 39, type6: each element that readFromNBT casts to GeneratorSetting.
     */
    private static Object link38(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(39, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 40, type10: asks about compound and a setting's string. True takes the branch that
     * reads from compound.
     */
    private static boolean link39(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(40, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 41, type15: the string passed to link39.
     */
    private static String link40(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(41, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(41, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 42, type14: stores for this instance the boolean that link43 gives for compound and a
     * string.
     */
    private static void link41(Object target, Object arg, boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(42, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type14()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(42, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg, flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 43, type15: the key string for link41.
     */
    private static String link42(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(43, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 44, type10: gives a boolean for compound and a string.
     */
    private static boolean link43(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(44, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(44, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 45, type15: the string passed to link43.
     */
    private static String link44(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(45, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 46, type14: the fallback store, used when link39 answers false or the stop flag is set.
     * It has the same constant and type as link41.
     */
    private static void link45(Object target, Object arg, boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(46, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type14()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(46, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, arg, flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 47, type15: the key string for the fallback store.
     */
    private static String link46(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(47, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(47, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 48, type8: the boolean a GeneratorSetting supplies when compound gives none.
     */
    private static boolean link47(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(48, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(48, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 49, type10: the answer isGeneratorEnabled returns, given a GeneratorStates and a name.
     */
    private static boolean link48(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(49, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(49, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 50, type13: the GeneratorStates that isGeneratorEnabled takes from the holder.
     */
    private static GeneratorStates link49(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(50, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type13()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(50, null, error);
            }
        }
        try {
            return (GeneratorStates) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 51, type1: setEnabled's stop flag.
     */
    private static boolean link50(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(51, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type1()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(51, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 52, type9: the first read of this instance's map in setEnabled, made before the null
     * check.
     */
    private static Map link51(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(52, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(52, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 53, type2: installs a fresh HashMap when link51 gives null.
     */
    private static void link52(Object target, Map map, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(53, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", type2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(53, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 54, type9: the read-back after the possible install.
     */
    private static Map link53(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(54, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(54, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 55, type3: an Iterator over the Set from link55.
     */
    private static Iterator link54(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(55);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(55, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(55, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 56, type16: the Set that setEnabled walks.
     */
    private static Set link55(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(56);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(56, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type16()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(56, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, long, long) Set, used by link55 and link76. Each is given an instance's map.
     */
    private static MethodType type16() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Set.class, parameters);
    }

    /**
     * Cell 57, type8: setEnabled's loop test.
     */
    private static boolean link56(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(57);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(57, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(57, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 58, type6: each key that setEnabled casts to GeneratorSetting.
     */
    private static Object link57(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(58);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(58, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(58, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 59, type15: the key's string that is compared with name.
     */
    private static String link58(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(59);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(59, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(59, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 60, type10: the string comparison, with the key's string as target and name as
     * argument.
     */
    private static boolean link59(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(60);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(60, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(60, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 61, type11: overwrites the matched key's value. Its Object result is dropped.
     */
    private static Object link60(Object target, Object arg1, Object arg2, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(61);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(61, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type11()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(61, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arg1, arg2, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 62, type9: a fresh read of the map just before that write.
     */
    private static Map link61(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(62);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(62, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(62, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 63, type12: boxes enabled for link60.
     */
    private static Boolean link62(boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(63);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(63, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", type12()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(63, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 64, type5: the registry's HashMap for the fallback's name test.
     */
    private static HashMap link63(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(64);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(64, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(64, null, error);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 65, type6: the Object cast to GeneratorSettingsConfig before link63.
     */
    private static Object link64(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(65);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(65, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(65, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 66, type7: head of the first registry read in setEnabled.
     */
    private static ConfigObject link65(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(66);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(66, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(66, null, error);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 67, type10: tests the registry map against name. False ends setEnabled without a write.
     */
    private static boolean link66(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(67);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(67, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(67, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 68, type9: this instance's map, used as the fallback's write target.
     */
    private static Map link67(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(68);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(68, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(68, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 69, type17: takes from the registry map the object for name, which becomes the new key.
     */
    private static Object link68(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(69);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(69, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type17()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(69, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, Object, long, long) Object; link68 is its only user.
     */
    private static MethodType type17() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 70, type5: the HashMap from the second registry read in setEnabled.
     */
    private static HashMap link69(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(70);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(70, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type5()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(70, null, error);
            }
        }
        try {
            return (HashMap) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 71, type6: the Object cast to GeneratorSettingsConfig in that second read.
     */
    private static Object link70(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(71);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(71, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(71, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 72, type7: head of the second registry read in setEnabled.
     */
    private static ConfigObject link71(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(72);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(72, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type7()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(72, null, error);
            }
        }
        try {
            return (ConfigObject) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 73, type11: the fallback write. Its Object result is dropped.
     */
    private static Object link72(Object target, Object arg1, Object arg2, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(73);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(73, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type11()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(73, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arg1, arg2, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 74, type12: boxes enabled for link72.
     */
    private static Boolean link73(boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(74);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(74, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", type12()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(74, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 75, type1: isEnabled's stop flag.
     */
    private static boolean link74(long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(75);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(75, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", type1()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(75, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 76, type3: the Iterator that isEnabled walks.
     */
    private static Iterator link75(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(76);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(76, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type3()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(76, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 77, type16: the Set under isEnabled's iterator.
     */
    private static Set link76(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(77);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(77, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type16()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(77, null, error);
            }
        }
        try {
            return (Set) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 78, type9: this instance's map at the start of isEnabled. It shares its constant with
     * link84.
     */
    private static Map link77(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(78, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(78, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 79, type8: isEnabled's loop test.
     */
    private static boolean link78(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(79, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(79, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 80, type6: each key that isEnabled casts to GeneratorSetting.
     */
    private static Object link79(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(80, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type6()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(80, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 81, type10: compares the key's string, given as target, with name.
     */
    private static boolean link80(Object target, Object arg, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(81, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type10()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(81, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, arg, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 82, type15: the key's string for that comparison.
     */
    private static String link81(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(82, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type15()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(82, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 83, type8: turns the Boolean from link83 into the primitive that isEnabled returns.
     */
    private static boolean link82(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(83, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(83, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 84, type11: given the map, the matched key and a Boolean built from the key, it returns
     * the Object that isEnabled casts to Boolean.
     */
    private static Object link83(Object target, Object arg1, Object arg2, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(84, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type11()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(84, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arg1, arg2, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 85, type9: the map read again for link83.
     */
    private static Map link84(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(85, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", type9()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(85, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 86, type12: boxes the boolean from link86 for link83.
     */
    private static Boolean link85(boolean flag, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(86, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", type12()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(86, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(flag, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 87, type8: the boolean derived from the matched key itself.
     */
    private static boolean link86(Object target, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(87);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(87, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", type8()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(87, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Cell 88, the last cell, type2: hands the map given to the Map constructor to the new
     * instance.
     */
    private static void link87(Object target, Map map, long seed1, long seed2) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(88);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(88, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", type2()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(88, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, map, seed1, seed2);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }
}
