/*
 * Holds one generator option's settings, and Gson fills its fields from the JSON keys named in
 * each @SerializedName. The getters, the full constructor and getIcon never touch the fields
 * directly. Each calls a private static helper. On its first use the helper asks InvokeBootstrap.a
 * for a CallSite under a one-character name and a fixed MethodType, then stores it in its own slot
 * of CallSiteLinker.cells. It then invokes that target with the object, two long constants and,
 * for writes, the value. A linking failure is stored in the slot as well, so later calls rethrow
 * the same error instead of linking again.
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
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.oneblock.common.InvokeBootstrap;

public class GeneratorOption {

    public static boolean flag;

    /**
     * Gson matches JSON keys to the annotation strings, not to the field names, so renaming a
     * field leaves the JSON format unchanged but editing an annotation string does not.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("accessText")
    public String accessText;

    @SerializedName("accessPermission")
    public String accessPermission;

    @SerializedName("iconText")
    public String iconText;

    @SerializedName("defaultValue")
    public boolean defaultValue;

    @SerializedName("sort")
    public int sort;

    @SerializedName("description")
    public String description;

    /**
     * Forge's SideOnly marks this method as client-only, so only client-side code may call it.
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getIcon() {
        // Chains three linked calls: the String from slot 3 becomes the owner passed to slot 2,
        // and that MetaAsset becomes the owner passed to slot 0, whose ResourceLocation is
        // returned.
        return toResourceLocation(loadAsset(readIconPath(this, -7530400234533611230L, 70514425042541L), -7568049043597449922L, 70514425042541L), -7583505097639906341L, 70514425042541L);
    }

    /**
     * Returns whatever the target linked in slot 4 returns for this object; the two long constants
     * are only forwarded by this class, never read.
     */
    public String getId() {
        return readId(this, 418758645090814987L, 26360793859482L);
    }

    public String getDisplayName() {
        return readDisplayName(this, -6713672545479006141L, 45204357751707L);
    }

    public String getAccessText() {
        return readAccessText(this, -1124826193120516176L, 74948655509670L);
    }

    public String getAccessPermission() {
        return readAccessPermission(this, 6494950354481479307L, 5518934235955L);
    }

    public String getIconText() {
        return readIconText(this, 1797148036813723308L, 39984539638243L);
    }

    /**
     * Uses slot 9, whose target type returns a primitive boolean.
     */
    public boolean isDefaultValue() {
        return readDefaultValue(this, -4765453408707904927L, 53459582368996L);
    }

    /**
     * Uses slot 10, whose target type returns a primitive int.
     */
    public int getSort() {
        return readSort(this, -7852999545050259122L, 38421490209340L);
    }

    public String getDescription() {
        return readDescription(this, 5457028655435066562L, 43926893513385L);
    }

    /**
     * Leaves every field at its Java default (null, false or 0); Gson can build instances through
     * this constructor before filling the fields.
     */
    public GeneratorOption() {
    }

    /**
     * Passes each argument to its own write helper, in declaration order, using slots 12 to 19; no
     * argument is checked for null or range here.
     */
    public GeneratorOption(
            String id,
            String displayName,
            String accessText,
            String accessPermission,
            String iconText,
            boolean defaultValue,
            int sort,
            String description
    ) {
        writeId(this, id, 8811259041164587907L, 83926648519186L);
        writeDisplayName(this, displayName, 8889361482757943754L, 83926648519186L);
        writeAccessText(this, accessText, 8851782150422375684L, 83926648519186L);
        writeAccessPermission(this, accessPermission, 8864205292584656810L, 83926648519186L);
        writeIconText(this, iconText, 8863550909029348701L, 83926648519186L);
        writeDefaultValue(this, defaultValue, 8875409129115663511L, 83926648519186L);
        writeSort(this, sort, 8875156843097049440L, 83926648519186L);
        writeDescription(this, description, 8863129153028070521L, 83926648519186L);
    }

    /**
     * Links slot 0 on first use and then calls its target; every other helper below repeats this
     * pattern with its own slot, name and type.
     */
    private static ResourceLocation toResourceLocation(Object owner, long stamp, long callsiteId) {
        // Checks the cache first, so only the first call pays for linking, or several concurrent
        // first calls; keep makes them all use one result.
        CallSiteLinker linked = CallSiteLinker.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap receives this class's own lookup, which carries this class's
                // access rights, together with the name and the (Object,long,long)ResourceLocation
                // type that site then checks the returned target against.
                linked = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", resourceLocationType()), null);
            } catch (LinkageError error) {
                // A LinkageError is stored in place of the call site, including the
                // BootstrapMethodError that site raises, so this slot never tries to link again.
                linked = CallSiteLinker.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to equal the target's type exactly. Here
            // owner is declared Object and the result is cast to ResourceLocation, which matches
            // (Object,long,long)ResourceLocation. Passing a GeneratorOption-typed variable or
            // dropping the cast would throw WrongMethodTypeException. get() rethrows any stored
            // error.
            return (ResourceLocation) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            // The target's exception is rethrown as it is, checked or not; the throw keyword only
            // keeps the compiler satisfied, since pass never returns.
            throw CallSiteLinker.pass(cause);
        }
    }

    /**
     * Slot 1 holds the handle to the static method InvokeBootstrap.a. Every helper calls this
     * while linking, so a failure here is stored both in slot 1 and in the calling helper's slot.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker linked = CallSiteLinker.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(1, MethodHandles.lookup().findStatic(InvokeBootstrap.class, "a", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure, such as a missing method, is turned into the matching
                // LinkageError by failure before it is stored.
                linked = CallSiteLinker.keep(1, null, CallSiteLinker.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The usual bootstrap signature (Lookup, String, MethodType) returning CallSite; findStatic
     * fails if InvokeBootstrap.a has any other type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType resourceLocationType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(ResourceLocation.class, parameters);
    }

    /**
     * Slot 2, type (Object,long,long)MetaAsset; getIcon passes it the String from slot 3 as owner.
     */
    private static MetaAsset loadAsset(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(2, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", assetType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(2, null, error);
            }
        }
        try {
            return (MetaAsset) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType assetType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(MetaAsset.class, parameters);
    }

    /**
     * Slot 3 shares its name and type with the other String readers but keeps its own slot, so it
     * gets its own CallSite.
     */
    private static String readIconPath(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(3, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType stringType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slots 4 to 8 and 11 also repeat the same name and type, yet each one links separately, so
     * the bootstrap runs once for each helper.
     */
    private static String readId(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(4, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static String readDisplayName(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(5, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static String readAccessText(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(6, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static String readAccessPermission(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(7, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static String readIconText(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(8, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    /**
     * The (boolean) cast keeps the return type of invokeExact primitive, to match boolType;
     * casting to Boolean would not match.
     */
    private static boolean readDefaultValue(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(9, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", boolType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(9, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType boolType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The (int) cast matches intType in the same way; an Integer cast would fail invokeExact.
     */
    private static int readSort(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(10, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(10, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType intType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static String readDescription(Object owner, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(11, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    /**
     * Write helpers use a different name string and a void type with the value as second
     * parameter. Calling invokeExact as a bare statement, with no cast, gives the call a void
     * return type that matches the target.
     */
    private static void writeId(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(12, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType stringVoidType() {
        Class<?>[] parameters = {Object.class, String.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void writeDisplayName(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(13, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static void writeAccessText(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(14, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static void writeAccessPermission(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(15, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(15, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static void writeIconText(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(16, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    /**
     * The value stays a primitive boolean so the call's type matches boolVoidType exactly.
     */
    private static void writeDefaultValue(Object owner, boolean value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(17, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", boolVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType boolVoidType() {
        Class<?>[] parameters = {Object.class, boolean.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The value stays a primitive int to match intVoidType.
     */
    private static void writeSort(Object owner, int value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(18, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", intVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    private static MethodType intVoidType() {
        Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 19 is the last index of the 20-slot array, so a new helper needs a larger array.
     */
    private static void writeDescription(Object owner, String value, long stamp, long callsiteId) {
        CallSiteLinker linked = CallSiteLinker.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinker.keep(19, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", stringVoidType()), null);
            } catch (LinkageError error) {
                linked = CallSiteLinker.keep(19, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(owner, value, stamp, callsiteId);
        } catch (Throwable cause) {
            throw CallSiteLinker.pass(cause);
        }
    }

    // Caches a linked call site (or the error raised while linking it) per slot.
    private static final class CallSiteLinker {
        /**
         * One slot per helper, indices 0 to 19; null means that helper has not linked yet.
         */
        final static AtomicReferenceArray<CallSiteLinker> cells = new AtomicReferenceArray<>(20);
        /**
         * The linked CallSite or MethodHandle, or null when error holds the failure instead.
         */
        final Object value;
        final LinkageError error;

        CallSiteLinker(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet succeeds only while the slot is still null. When two threads link at once,
         * the first stored result wins, and both return what the slot holds, so every caller sees
         * the same cached object.
         */
        static CallSiteLinker keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new CallSiteLinker(value, error));
            return cells.get(i);
        }

        /**
         * A stored failure is thrown again on every call, so one failed link makes that helper
         * fail for the rest of the run.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap with (lookup, name, type) and accepts the result only if it is a
         * CallSite whose target type equals the requested type.
         */
        static Object site(MethodHandle handle, Object... arguments) {
            try {
                Object value = handle.invokeWithArguments(arguments);
                if (value instanceof CallSite) {
                    CallSite callsite = (CallSite) value;
                    // arguments[2] is the MethodType requested by the calling helper.
                    if (callsite.getTarget().type().equals(arguments[2])) {
                        return callsite;
                    }
                    // This and the ClassCastException below are not Errors, so the catch wraps
                    // them in BootstrapMethodError, which the caller then stores as a
                    // LinkageError.
                    throw new WrongMethodTypeException();
                }
                throw new ClassCastException();
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * Runs a handle whose first parameter is a Lookup and converts its result to the class
         * given in arguments[2].
         */
        static Object constant(MethodHandle handle, Object... arguments) {
            try {
                MethodType type = handle.type();
                // Rejects a handle with fewer than two parameters or without a Lookup first,
                // before calling it.
                if (type.parameterCount() < 2 || type.parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity(...).invoke adapts the result to the class in arguments[2], for example
                // unboxing an Integer for int.class; a failed conversion throws
                // ClassCastException, which the catch wraps in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(handle.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        /**
         * Maps a reflective exception to the LinkageError the JVM would raise for the same
         * failure.
         */
        static LinkageError failure(ReflectiveOperationException error) {
            // If the cause is already a LinkageError it is returned as it is, with no wrapping.
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError) error.getCause();
            }
            // IncompatibleClassChangeError is the fallback, replaced for the three known kinds.
            // For example, a NoSuchMethodException with message "a" becomes a NoSuchMethodError
            // with message "a".
            LinkageError mapped = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                mapped = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                mapped = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                mapped = new NoSuchFieldError(error.getMessage());
            }
            // The cause chain keeps the underlying cause when there is one, and otherwise the
            // reflective exception itself.
            mapped.initCause(error.getCause() == null ? (Throwable) error : error.getCause());
            return mapped;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable cause) throws T {
            // Because of erasure the cast to T is not checked at runtime, so a checked exception
            // leaves here without the caller having to declare it.
            throw (T) cause;
        }
    }
}
