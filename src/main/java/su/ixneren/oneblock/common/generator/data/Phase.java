/*
 * Holds one phase's data as Gson-mapped public fields: an id, a display name, a block count, two
 * costs, a background image path and a map of levels keyed by integer. The getters, the full
 * constructor and addLevel do not touch those fields directly. Instead, each passes its arguments
 * plus two long constants to a private static helper. That helper invokes a call site linked on
 * first use through CallSiteBootstrap.a. The nested CallSiteLinkage gives each helper its own
 * cell, where only the first stored link or linking failure is kept, and a stored failure is
 * rethrown on every later call.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.oneblock.common.CallSiteBootstrap;

/**
 * Instances come either from the empty constructor, which leaves every field at its Java default,
 * or from the seven-argument constructor.
 */
public class Phase {
    /**
     * Gson maps each annotated field to the JSON key in its SerializedName, so renaming a Java
     * field does not change the key it is read from or written to.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("blocksRequired")
    public int blocksRequired;

    @SerializedName("unlockCost")
    public int unlockCost;

    @SerializedName("fastUnlockCost")
    public int fastUnlockCost;

    @SerializedName("backgroundImage")
    public String backgroundImage;

    /**
     * Keys are meant to be level ids: addLevel keys each level by the int that readLevelId returns
     * for it, boxed.
     */
    @SerializedName("levels")
    public Map<Integer, GeneratorLevel> levels;

    public static int count = 0;

    /**
     * Java evaluates arguments left to right. So the levels map is fetched first (cell 2), then
     * the level's int id is read (cell 4) and boxed (cell 3), and all three go with two constants
     * to the call site in cell 0, whose Object result is dropped. A failure at any step is
     * rethrown unchanged by CallSiteLinkage.pass, and the later steps do not run.
     */
    public void addLevel(GeneratorLevel level) {
        putLevel(loadLevels(this, -6392765645290110219L, 103220048406108L), boxInteger(readLevelId(level, -6446765168699008667L, 103220048406108L), -6438428568023704999L, 103220048406108L), level, -6421209415318209353L, 103220048406108L);
    }

    /**
     * FML's SideOnly strips this method outside the client, so server-side code must not call it.
     * It chains three call sites: a String taken from this phase (cell 7) becomes a MetaAsset
     * (cell 6), which becomes the returned ResourceLocation (cell 5).
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getBackgroundLocation() {
        return toResourceLocation(loadAsset(readBackgroundPath(this, 4588113238923877383L, 91385212911307L), 4494293641564851608L, 91385212911307L), 4496819447489207165L, 91385212911307L);
    }

    /**
     * Each getter passes this instance and two fixed longs to its own cell's call site and returns
     * that result; here the site is in cell 8 and typed (Object, long, long)int.
     */
    public int getId() {
        return readId(this, -1303491051766060366L, 89327868177743L);
    }

    /**
     * Cell 9, linked with the String-returning type shared with readBackgroundPath and
     * readDisplayName.
     */
    public String getBackgroundImage() {
        return readBackgroundImage(this, 4892615606777140680L, 49570209153788L);
    }

    /**
     * Cell 10, linked with readIntType.
     */
    public int getBlocksRequired() {
        return readBlocksRequired(this, -7867915007954967898L, 8657675064316L);
    }

    /**
     * Cell 11, linked with readIntType.
     */
    public int getUnlockCost() {
        return readUnlockCost(this, 1260423852727255345L, 26553152442770L);
    }

    /**
     * Cell 12, linked with readIntType.
     */
    public int getFastUnlockCost() {
        return readFastUnlockCost(this, 5431838444826987203L, 134518093728326L);
    }

    /**
     * Cell 13, linked with readStringType.
     */
    public String getDisplayName() {
        return readDisplayName(this, 711076966769896053L, 91293962995897L);
    }

    /**
     * Cell 14; the site returns a raw Map, so the declared generic type here rests on an unchecked
     * conversion.
     */
    public Map<Integer, GeneratorLevel> getLevels() {
        return readLevels(this, 5456113468732304901L, 11193095506604L);
    }

    /**
     * Needed so Gson can create an instance before filling the annotated fields; until then every
     * field holds 0 or null.
     */
    public Phase() {
    }

    /**
     * Passes each argument through its own write call site, cells 15 to 21, in the order listed.
     * Nothing is checked here. If one write throws, the later writes are skipped and the exception
     * leaves the constructor.
     */
    public Phase(int id, String displayName, int blocksRequired, int unlockCost, int fastUnlockCost, String backgroundImage, Map<Integer, GeneratorLevel> levels) {
        writeId(this, id, -2776336169562776029L, 61587891739102L);
        writeDisplayName(this, displayName, -2827105056130183446L, 61587891739102L);
        writeBlocksRequired(this, blocksRequired, -2815397241174595452L, 61587891739102L);
        writeUnlockCost(this, unlockCost, -2796228540856792707L, 61587891739102L);
        writeFastUnlockCost(this, fastUnlockCost, -2812069032291690149L, 61587891739102L);
        writeBackgroundImage(this, backgroundImage, -2830182854433113326L, 61587891739102L);
        writeLevels(this, levels, -2825392595904955017L, 61587891739102L);
    }

    /**
     * Every helper below follows this pattern. It reads its cell; if the cell is empty, it links a
     * call site through the bootstrap with this class's lookup, a name string and the exact
     * MethodType, then stores the site or the LinkageError. Then get() either rethrows the stored
     * error or yields the CallSite, whose current target is called with invokeExact.
     */
    private static Object putLevel(Object target, Object key, Object value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        // The check is unsynchronised, so two threads can both link here; keep stores only the
        // first result and both threads use it.
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", putLevelType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(0, null, error);
            }
        }

        try {
            // invokeExact needs the static argument types and this (Object) cast to match (Object,
            // Object, Object, long, long)Object exactly; changing a parameter type or the cast
            // makes it throw WrongMethodTypeException, which pass rethrows.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, key, value, first, second);
        } catch (Throwable thrown) {
            // pass rethrows the original Throwable unwrapped, checked ones included; it never
            // returns, and its return type only lets this line use throw.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Resolves CallSiteBootstrap.a as a static handle typed (Lookup, String, MethodType)CallSite
     * and caches it in cell 1. Every other helper calls this while linking. A failure here is
     * therefore stored once and then surfaces as the linking error of each helper that next tries
     * to link.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports a missing or inaccessible method as a checked exception;
                // failure turns it into the matching LinkageError so it fits the cell's error
                // slot.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(1, null, error);
            }
        }

        // Throws the cached error when resolving failed, so callers never receive a null handle.
        return (MethodHandle) linked.get();
    }

    /**
     * Must match the arguments link passes: lookup, name string, then the MethodType that link
     * compares with the returned site's target type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    /**
     * Two trailing long parameters appear in every helper type, carrying the constants each call
     * passes.
     */
    private static MethodType putLevelType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Cell 2; the cast to raw Map must match loadLevelsType's return type for invokeExact to
     * accept the call.
     */
    private static Map loadLevels(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", loadLevelsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(2, null, error);
            }
        }

        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Shared by loadLevels and readLevels. They link under different name strings and different
     * cells, so each is resolved separately.
     */
    private static MethodType loadLevelsType() {
        return MethodType.methodType(Map.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Takes a primitive int, so the site is typed (int, long, long)Integer; passing an Integer
     * would fail the exact type match.
     */
    private static Integer boxInteger(int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", boxIntegerType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(3, null, error);
            }
        }

        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType boxIntegerType() {
        return MethodType.methodType(Integer.class, new Class[]{Integer.TYPE, Long.TYPE, Long.TYPE});
    }

    /**
     * Uses cell 4 and its own name string; the GeneratorLevel arrives typed as Object so the call
     * matches the site's Object parameter.
     */
    private static int readLevelId(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(4, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", readIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(4, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used by five helpers (cells 4, 8, 10, 11, 12); changing it changes the type each of those
     * sites must have.
     */
    private static MethodType readIntType() {
        return MethodType.methodType(Integer.TYPE, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Cell 5; final step of getBackgroundLocation's chain.
     */
    private static ResourceLocation toResourceLocation(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", toResourceLocationType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(5, null, error);
            }
        }

        try {
            return (ResourceLocation) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType toResourceLocationType() {
        return MethodType.methodType(ResourceLocation.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Cell 6; turns the string from cell 7 into a MetaAsset as typed by loadAssetType.
     */
    private static MetaAsset loadAsset(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", loadAssetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(6, null, error);
            }
        }

        try {
            return (MetaAsset) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType loadAssetType() {
        return MethodType.methodType(MetaAsset.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    /**
     * Cell 7; the first step of getBackgroundLocation.
     */
    private static String readBackgroundPath(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(7, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used by three helpers (cells 7, 9, 13).
     */
    private static MethodType readStringType() {
        return MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE});
    }

    private static int readId(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(8, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String readBackgroundImage(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(9, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int readBlocksRequired(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(10, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int readUnlockCost(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(11, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static int readFastUnlockCost(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(12, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static String readDisplayName(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(13, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static Map readLevels(Object target, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", loadLevelsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(14, null, error);
            }
        }

        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Write helpers have a void site type, so invokeExact is called as a statement with no cast;
     * assigning or casting the result would demand a non-void target type.
     */
    private static void writeId(Object target, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(15, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used by four write helpers (cells 15, 17, 18, 19).
     */
    private static MethodType writeIntType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Integer.TYPE, Long.TYPE, Long.TYPE});
    }

    private static void writeDisplayName(Object target, String value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(16, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Used by writeDisplayName (cell 16) and writeBackgroundImage (cell 20).
     */
    private static MethodType writeStringType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, String.class, Long.TYPE, Long.TYPE});
    }

    private static void writeBlocksRequired(Object target, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(17, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void writeUnlockCost(Object target, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(18, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void writeFastUnlockCost(Object target, int value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeIntType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(19, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static void writeBackgroundImage(Object target, String value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeStringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(20, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Takes a raw Map so the argument's static type equals the Map.class in writeLevelsType.
     */
    private static void writeLevels(Object target, Map value, long first, long second) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.link(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeLevelsType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinkage.keep(21, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    private static MethodType writeLevelsType() {
        return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Map.class, Long.TYPE, Long.TYPE});
    }

    // Caches each linked call site (or the error from linking it) once per cell.
    private static final class CallSiteLinkage {
        /**
         * Holds one slot for each helper cell, 0 through 21, each used by exactly one helper. A
         * new helper needs a new index below the length, or get throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(22);
        /**
         * Meaningful only when error is null. It then holds a CallSite, or in cell 1 the bootstrap
         * MethodHandle.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the entry only into an empty cell, then the cell is reread. A
         * thread that loses a race therefore returns the winner's entry, success or failure, and
         * its own result is dropped. For example, if thread A's link of cell 8 succeeds but thread
         * B's fails, whichever stores first decides what both see from then on.
         */
        static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the same stored error instance on each call, so a failed link is never retried.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Calls the bootstrap with (lookup, name, type) and checks the result. A non-CallSite
         * gives ClassCastException, and a target type unequal to arguments[2] gives
         * WrongMethodTypeException. Neither is an Error, so both are wrapped in
         * BootstrapMethodError below. For example, a site typed (Object, long, long)String
         * returned where readIntType was asked for ends as a cached BootstrapMethodError.
         */
        static Object link(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
         * A LinkageError cause is returned as is. Otherwise the default is
         * IncompatibleClassChangeError, replaced by the more specific error for
         * IllegalAccessException, NoSuchMethodException or NoSuchFieldException, all with the same
         * message. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
         * whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            } else {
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

                // Uses the exception's own cause when it has one, so the reflective wrapper is
                // left out of the chain.
                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        /**
         * The cast to T is erased, so thrown is rethrown exactly as it is; callers infer T as
         * RuntimeException and need no throws clause even for checked exceptions.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
