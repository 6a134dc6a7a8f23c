/*
 * Handles a server-to-client packet that carries no data. On receipt it makes two calls through
 * lazily linked call sites: the result of the first, typed FMLClientHandler, becomes the argument
 * of the second, whose EntityClientPlayerMP result is discarded. A bootstrap method found on
 * CallBootstrap creates each site once, and the site is checked against the expected method type
 * before being stored. The sites and the bootstrap handle are kept in a shared atomic array. Each
 * call passes two longs to the target: one fixed per site and one shared key from the caller. A
 * linking failure is cached and rethrown on every later call.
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

import su.ixneren.oneblock.common.CallBootstrap;

@ElegantPacket
public class ClientPlayerPacket implements ServerToClientPacket {
    /**
     * Public no-argument constructor; the class declares no fields, so an instance holds no
     * payload.
     */
    public ClientPlayerPacket() {
    }

    /**
     * The client handler call must run first because its result is the first argument of the
     * player call; both calls share the same second long, while each gets its own first long.
     */
    public void onReceive(Minecraft minecraft) {
        long key = 82381216140908L;
        getPlayer(getClientHandler(-3515073508580800663L, key), -3500159446020895742L, key);
    }

    /**
     * Links cell 0 on first use, then invokes its target exactly with (Object, long, long). The
     * cast to EntityClientPlayerMP must match the site's return type, which site() has already
     * checked against siteType1.
     */
    private static EntityClientPlayerMP getPlayer(Object handler,
            long siteKey, long key) {
        CallSiteLinkageClient linkage = CallSiteLinkageClient.cells.get(0);
        // Two racing threads may both run the bootstrap, but keep() stores only the first result
        // and returns that same one to both.
        if (linkage == null) {
            try {
                linkage = CallSiteLinkageClient.keep(0,
                        CallSiteLinkageClient.site(bootstrapHandle(),
                                MethodHandles.lookup(), "", siteType1()),
                        null);
            } catch (LinkageError error) {
                // A failed link is stored too, so every later call rethrows the same error from
                // get() instead of retrying the bootstrap.
                linkage = CallSiteLinkageClient.keep(0, null, error);
            }
        }
        try {
            return (EntityClientPlayerMP) ((CallSite) linkage.get()).getTarget()
                    .invokeExact(handler, siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkageClient.pass(thrown);
        }
    }

    /**
     * Resolves the static bootstrap method on CallBootstrap once and caches it in cell 1, which
     * the sites in cells 0 and 2 both use while linking.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkageClient linkage = CallSiteLinkageClient.cells.get(1);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkageClient.keep(1,
                        MethodHandles.lookup().findStatic(CallBootstrap.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // The reflective exception is mapped to the matching LinkageError so it can be
                // cached in the same field as other link errors.
                linkage = CallSiteLinkageClient.keep(1, null,
                        CallSiteLinkageClient.failure(error));
            } catch (LinkageError error) {
                linkage = CallSiteLinkageClient.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Standard invokedynamic bootstrap shape: caller lookup, name and requested type in, CallSite
     * out.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class,
                MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    /**
     * Must equal the type used by the invokeExact call in getPlayer, because site() compares the
     * linked target's type with it.
     */
    private static MethodType siteType1() {
        return MethodType.methodType(EntityClientPlayerMP.class, Object.class,
                long.class, long.class);
    }

    /**
     * Same linking pattern as getPlayer, but using cell 2 and a (long, long) site type.
     */
    private static FMLClientHandler getClientHandler(long siteKey, long key) {
        CallSiteLinkageClient linkage = CallSiteLinkageClient.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkageClient.keep(2,
                        CallSiteLinkageClient.site(bootstrapHandle(),
                                MethodHandles.lookup(), "", siteType2()),
                        null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkageClient.keep(2, null, error);
            }
        }
        try {
            return (FMLClientHandler) ((CallSite) linkage.get()).getTarget()
                    .invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkageClient.pass(thrown);
        }
    }

    private static MethodType siteType2() {
        return MethodType.methodType(FMLClientHandler.class, long.class,
                long.class);
    }

    // Caches each lazily linked call site or bootstrap handle, or the error raised while linking it.
    private static final class CallSiteLinkageClient {
        /**
         * Three cells: 0 for the getPlayer site, 1 for the bootstrap handle and 2 for the
         * getClientHandler site. The size must cover every index used.
         */
        static final AtomicReferenceArray<CallSiteLinkageClient> cells =
                new AtomicReferenceArray<CallSiteLinkageClient>(3);
        final Object value;
        final LinkageError error;

        CallSiteLinkageClient(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty cell, so the first stored result wins and any later
         * value is dropped. Reading the cell back gives every caller that winning entry.
         */
        static CallSiteLinkageClient keep(int i, Object value, LinkageError error) {
            CallSiteLinkageClient linkage = new CallSiteLinkageClient(value,
                    error);
            cells.compareAndSet(i, null, linkage);
            return cells.get(i);
        }

        /**
         * Either throws the cached error or returns the linked object; the error takes priority
         * when set.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Calls the bootstrap with (lookup, name, type) and accepts the result only if it is a
         * CallSite whose target type equals args[2]. ClassCastException and
         * WrongMethodTypeException are not Errors, so the second catch wraps them in
         * BootstrapMethodError, a LinkageError that the callers cache.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object made = bootstrap.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    CallSite callSite = (CallSite) made;
                    if (!callSite.getTarget().type().equals(args[2])) {
                        throw new WrongMethodTypeException();
                    } else {
                        return made;
                    }
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Rejects a bootstrap that takes fewer than two parameters or whose first parameter is not
         * a Lookup. It then passes the bootstrap's result through identity for the class in
         * args[2], which converts the result to that type.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as is. Otherwise the exception type picks the error:
         * IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError error;
                error = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    error = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(e.getMessage());
                }

                // The cause is set to the original cause when there is one, else to the exception
                // itself.
                error.initCause(e.getCause() == null ? e : e.getCause());
                return error;
            }
        }

        /**
         * The cast to T is erased, so the throwable is rethrown as is, even when it is checked.
         * The RuntimeException return type only lets callers write throw pass(t); the method never
         * returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
