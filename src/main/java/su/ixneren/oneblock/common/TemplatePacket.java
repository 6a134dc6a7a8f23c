/*
 * A client-to-server packet that carries one PositionData template and routes its behaviour
 * through dynamically linked call sites instead of direct code. onReceive, the template getter,
 * equals, hashCode and toString each call a private static helper. That helper lazily links a
 * CallSite through a bootstrap method looked up on CallSiteBootstrap, caches it in one of fourteen
 * Linkage cells, and invokes its target with a site key and a call key. Linking the first site
 * also resolves the shared bootstrap handle in cell 1. A failed link is cached and rethrown on
 * every later call, so a broken site fails the same way each time.
 */
package su.ixneren.oneblock.common;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.InvokeServer;

import su.ixneren.oneblock.common.utils.PositionData;

@ElegantPacket
public final class TemplatePacket implements ClientToServerPacket {
    /**
     * Text that toString places before the template, built once by the static block below.
     */
    private static final String prefix;

    /**
     * Repeating XOR key, so character i of the literal is combined with key1[i % 7].
     */
    private static final int[] key1 = {25, 20, 73, 94, 15, 82, 29};

    // Decodes the toString prefix
    static {
        char[] chars = new StringBuilder("").toString().toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char) (chars[i] ^ key1[i % key1.length]);
        prefix = new String(chars).intern();
    }

    /**
     * Runs on the server when the packet arrives. The empty lambda and two keys go to the cell-0
     * call site, so the effect is decided by that site's linked target, not by the lambda body.
     */
    public void onReceive(EntityPlayerMP player) {
        invokeAction((InvokeServer) () -> {
        }, -796929237217371765L, 64036702451079L);
    }

    /**
     * Set only by the constructor. The getter does not read it directly.
     */
    private final PositionData template;

    public PositionData template() {
        // Reads through the cell-2 call site with this as the target, so the result is whatever
        // that site's target returns.
        return templateForGetter(this, 6871705901281180971L, 39723136998993L);
    }

    public TemplatePacket(PositionData template) {
        // Stored as given, and null is accepted.
        this.template = template;
    }

    @Override
    public boolean equals(Object o) {
        // One call key u is shared by every dynamic call in this method, and each call pairs it
        // with its own site key.
        long u = 79139075180251L;
        int flag = equalsFlag(-4068899306112699388L, u);
        // The identity and type checks run only when the cell-3 flag site returns 0. For any other
        // flag, o reaches the cast below unchecked.
        if (flag == 0) {
            if (o == this) return true;
            if (!(o instanceof TemplatePacket)) return false;
        }
        TemplatePacket other = (TemplatePacket) o;
        // Both reads use the same site key but different cells (4 and 5), so each has its own
        // linked site.
        PositionData ownTemplate = templateForEquals(this, -4038389109399220958L, u);
        PositionData otherTemplate = otherTemplateForEquals(other, -4038389109399220958L, u);
        // With flag 0, a null own template equals only a null other template. For example, null
        // against non-null returns false without reaching templatesEqual.
        if (flag == 0 && ownTemplate == null) {
            return otherTemplate == null;
        }
        // The non-null comparison is delegated to the cell-6 site.
        return templatesEqual(ownTemplate, otherTemplate, -4064644859721415231L, u);
    }

    @Override
    public int hashCode() {
        long u = 54520299758160L;
        int flag = hashFlag(-6700463663691673457L, u);
        // Starts at 1 and multiplies by 59, then adds the template's hash. Under flag 0 a null
        // template therefore hashes to 59 + 43 = 102.
        int result = 1;
        result *= 59;
        PositionData value = templateForHash(this, -6665409982040938071L, u);
        int valueHash;
        if (flag == 0 && value == null) valueHash = 43;
        else valueHash = value.hashCode();
        return result + valueHash;
    }

    @Override
    public String toString() {
        long u = 118921376084071L;
        // Built inside out. appendPrefix adds prefix to a fresh builder, appendTemplate adds the
        // template read through cell 13, appendSuffix adds the second literal, and finishString
        // turns the builder into the result. appendPrefix and appendSuffix share a site key but
        // live in cells 12 and 10.
        return finishString(appendSuffix(appendTemplate(appendPrefix(new StringBuilder(), prefix, -5668801739148699791L, u),
                templateForString(this, -5672027188528776290L, u), -5624405549903565877L, u), "", -5668801739148699791L, u),
                -5762802663813870972L, u);
    }

    /**
     * Every helper below follows this pattern. It reads its cell, and if the cell is empty it asks
     * the bootstrap for a call site of the wanted type and stores either the site or the
     * LinkageError; then it calls invokeExact. invokeExact needs the static argument and return
     * types here to match the site type (Object, long, long) to void exactly.
     */
    private static void invokeAction(Object action, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(0);
        // Two threads may both see null and link at once. keep stores only the first result, and
        // both threads then use that one.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidCallType()), null);
            } catch (LinkageError error) {
                // The error is cached, so later calls rethrow it instead of retrying the link.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(action, siteKey, callKey);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw unchanged, including checked exceptions, without
            // wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves the static bootstrap method on CallSiteBootstrap with type (Lookup, String,
     * MethodType) to CallSite and caches it in cell 1. Every linking helper calls this first.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into a matching LinkageError so they can be
                // cached and rethrown like linkage errors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Standard bootstrap signature: lookup, name and requested type in, CallSite out.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType voidCallType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2. Returns the template that the linked target produces for the given object.
     */
    private static PositionData templateForGetter(Object target, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The cast to PositionData lets invokeExact see the exact return type that
            // templateCallType declares.
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by cells 2, 4, 5, 8 and 13, all of which take a target plus two keys and yield
     * PositionData.
     */
    private static MethodType templateCallType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(PositionData.class, parameters);
    }

    /**
     * Cell 3. Takes only the two keys and no target, and yields the int flag that equals branches
     * on.
     */
    private static int equalsFlag(long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The (int) cast is required so invokeExact matches the int return type.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by the two flag sites, cells 3 and 7.
     */
    private static MethodType intCallType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 4. Reads the template of the receiver inside equals.
     */
    private static PositionData templateForEquals(Object target, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 5. Reads the template of the other packet inside equals.
     */
    private static PositionData otherTemplateForEquals(Object target, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6. Compares two templates through the linked target rather than calling equals
     * directly.
     */
    private static boolean templatesEqual(Object first, Object second, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Used only by cell 6: two objects and two keys to boolean.
     */
    private static MethodType booleanCallType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 7. Gives the flag that decides whether hashCode maps a null template to 43.
     */
    private static int hashFlag(long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 8. Reads the template used for hashing.
     */
    private static PositionData templateForHash(Object target, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 9. Turns the finished builder into the toString result.
     */
    private static String finishString(Object builder, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType stringCallType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 10. Appends a value to the builder and returns the builder for chaining.
     */
    private static StringBuilder appendSuffix(Object builder, Object value, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by the three append sites, cells 10, 11 and 12.
     */
    private static MethodType builderCallType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 11. Appends the template text.
     */
    private static StringBuilder appendTemplate(Object builder, Object value, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12. Appends the prefix to the fresh builder.
     */
    private static StringBuilder appendPrefix(Object builder, Object value, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13. Reads the template for toString.
     */
    private static PositionData templateForString(Object target, long siteKey, long callKey) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", templateCallType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (PositionData) ((CallSite) linked.get()).getTarget().invokeExact(target, siteKey, callKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site, or the error that linking it raised
    private static final class Linkage {
        /**
         * Fourteen slots, indices 0 to 13, each owned by exactly one helper above. A slot stays
         * null until its first link attempt.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
        /**
         * Callers set either value or error, never both.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills only an empty cell. A value from a losing thread is discarded,
            // and the winner's entry is returned.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error on every call to a site whose link failed.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The arguments are lookup, name and requested type, so arguments[2] is the MethodType the
         * caller needs.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A bootstrap result that is not a CallSite is rejected.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // the linked target must have the requested type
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

        /**
         * Requires a bootstrap that takes at least two parameters with Lookup first. It then feeds
         * the bootstrap result through MethodHandles.identity of the Class in arguments[2], which
         * casts the result to that type.
         */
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
         * Maps a reflective failure to the nearest LinkageError and reuses the cause if it already
         * is one. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
         * whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the fallback for exception types not matched below.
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
            // Keeps the deepest known cause attached so the original failure stays visible.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is unchecked, so the compiler does not require T to be declared. The
            // RuntimeException return type lets callers write throw pass(...) so the compiler sees
            // that branch end.
            throw (T) thrown;
        }
    }
}
