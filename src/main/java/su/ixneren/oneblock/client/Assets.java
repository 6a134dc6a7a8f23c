/*
 * Builds 50 MetaAsset objects when the class loads and hands each one, with two long values, to
 * its own call site linked at run time through a bootstrap method on Bootstrap. The static
 * initializer first recovers 52 strings by XOR-decoding length-prefixed chunks of two packed
 * inputs. Only then does it construct the assets from pairs of those strings and pass them one by
 * one to the linkSite methods. Each linkSite method resolves its call site once and caches either
 * the site or the linkage error in a slot of CallSiteCell. It then invokes the site's target with
 * the exact type (MetaAsset, long, long)void. The bootstrap handle is resolved lazily into a slot
 * of its own, so a failure there is recorded once and then surfaces through every site that needs
 * it.
 */
package su.ixneren.oneblock.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.oneblock.common.Bootstrap;

public class Assets {

    /**
     * Public static MetaAsset slots, asset0 to asset46. No statement in this class assigns them by
     * name, and the static initializer passes each new asset only to a linkSite method.
     */
    public static MetaAsset asset0;
    public static MetaAsset asset1;

    public static MetaAsset asset2;
    public static MetaAsset asset3;

    public static MetaAsset asset4;
    public static MetaAsset asset5;

    public static MetaAsset asset6;
    public static MetaAsset asset7;

    public static MetaAsset asset8;
    public static MetaAsset asset9;

    public static MetaAsset asset10;
    public static MetaAsset asset11;

    public static MetaAsset asset12;
    public static MetaAsset asset13;

    public static MetaAsset asset14;
    public static MetaAsset asset15;

    public static MetaAsset asset16;
    public static MetaAsset asset17;

    public static MetaAsset asset18;
    public static MetaAsset asset19;

    public static MetaAsset asset20;
    public static MetaAsset asset21;

    public static MetaAsset asset22;
    public static MetaAsset asset23;

    public static MetaAsset asset24;
    public static MetaAsset asset25;

    public static MetaAsset asset26;
    public static MetaAsset asset27;

    public static MetaAsset asset28;
    public static MetaAsset asset29;

    public static MetaAsset asset30;
    public static MetaAsset asset31;

    public static MetaAsset asset32;
    public static MetaAsset asset33;

    public static MetaAsset asset34;
    public static MetaAsset asset35;

    public static MetaAsset asset36;
    public static MetaAsset asset37;

    public static MetaAsset asset38;
    public static MetaAsset asset39;

    public static MetaAsset asset40;
    public static MetaAsset asset41;

    public static MetaAsset asset42;
    public static MetaAsset asset43;

    public static MetaAsset asset44;
    public static MetaAsset asset45;

    public static MetaAsset asset46;

    public static int value;

    /**
     * Passes one asset and two long values to the call site held in slot 0, linking that site on
     * the first call. The slot is read without a lock. If it is still empty, makeSite runs the
     * bootstrap with this class's lookup, the site name and siteType(), and cached stores the
     * outcome. Only the first outcome stored in a slot is kept, so every later call sees the same
     * site or the same error.
     */
    private static void linkSite0(MetaAsset value, long key, long seed) {
        // Slot 0 belongs to this site alone. The bootstrap handle uses slot 1, and linkSite1 to
        // linkSite49 use slots 2 to 50.
        CallSiteCell cell = CallSiteCell.cells.get(0);
        // An empty slot means the site has not been linked yet. A filled slot holds either a ready
        // CallSite or the LinkageError from the first attempt, which is never retried.
        if (cell == null) {
            try {
                // bootstrapHandle() is evaluated before makeSite runs. If the bootstrap method
                // could not be resolved, its cached LinkageError is thrown here and caught below,
                // so the same error is recorded for this site too.
                cell = CallSiteCell.cached(0, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                // A LinkageError is cached with a null value so that cell.get() rethrows it on
                // this call and every later one instead of relinking. This includes a
                // BootstrapMethodError produced by makeSite.
                cell = CallSiteCell.cached(0, null, e);
            }
        }

        try {
            // get() throws the stored error if linking failed. Otherwise it returns the CallSite
            // whose target type makeSite has already checked.
            CallSite site = (CallSite) cell.get();
            // The target is read on every call, so a later setTarget on a mutable or volatile call
            // site takes effect here.
            MethodHandle handle = site.getTarget();
            // invokeExact requires the handle's type to be exactly (MetaAsset, long, long)void.
            // makeSite verified that the target has siteType(), CallSite.setTarget keeps that type
            // fixed, and the arguments and the discarded void result here match it.
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            // Every throwable is rethrown unchanged through pass, whether it is the cached
            // LinkageError or anything the target throws. pass lets checked exceptions leave a
            // method that declares none.
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Builds the usual invokedynamic bootstrap signature: a lookup, a name and the site's method
     * type in, a CallSite out. bootstrapHandle uses it to find the static method on Bootstrap.
     */
    private static MethodType bootstrapType() {
        Class<?>[] params = new Class[]{
                MethodHandles.Lookup.class, String.class, MethodType.class
        };
        return MethodType.methodType(CallSite.class, params);
    }


    /**
     * Resolves the static bootstrap method on Bootstrap once and keeps it in slot 1, which no call
     * site uses, so all linkSite methods share one handle.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCell cell = CallSiteCell.cells.get(1);
        // A filled slot is returned as it is, whether it holds the handle or the error from the
        // first attempt.
        if (cell == null) {
            try {
                // findStatic runs with this class's own lookup, so access is checked as this
                // class.
                MethodHandle handle = MethodHandles.lookup().findStatic(
                        Bootstrap.class, "", bootstrapType());
                cell = CallSiteCell.cached(1, handle, null);
            } catch (ReflectiveOperationException e) {
                // Reflective failures, such as a missing method or denied access, are turned by
                // failure into the matching LinkageError, so this slot only ever holds
                // LinkageErrors as errors.
                cell = CallSiteCell.cached(1, null, CallSiteCell.failure(e));
            } catch (LinkageError e) {
                // A LinkageError raised during the lookup itself, for example while loading
                // Bootstrap, is cached unchanged.
                cell = CallSiteCell.cached(1, null, e);
            }
        }
        // Throws the cached error when resolution failed. Every linkSite method calls this inside
        // its own try block for LinkageError, so that error also becomes the cached outcome of the
        // site being linked.
        return (MethodHandle) cell.get();
    }


    /**
     * Returns (MetaAsset, long, long)void, the type every call-site target must have. It is passed
     * to the bootstrap as the third argument and compared against the returned target in makeSite.
     */
    private static MethodType siteType() {
        Class<?>[] params = new Class[]{
                MetaAsset.class, Long.TYPE, Long.TYPE
        };
        return MethodType.methodType(Void.TYPE, params);
    }


    /**
     * Same linking steps as linkSite0 but on slot 2. The static initializer calls it once, with
     * the asset built from strings[30] and strings[40].
     */
    private static void linkSite1(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(2);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(2, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(2, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 3. It is called once, for the asset built from strings[30] and
     * strings[50], the last index the strings array has room for.
     */
    private static void linkSite2(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(3);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(3, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(3, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 4 and receives the asset built from strings[30] and strings[3].
     */
    private static void linkSite3(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(4);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(4, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(4, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 5 and receives the asset built from strings[30] and strings[42].
     */
    private static void linkSite4(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(5);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(5, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(5, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 6 and receives the asset built from strings[30] and strings[28].
     */
    private static void linkSite5(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(6);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(6, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(6, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 7 and receives the asset built from strings[30] and strings[8].
     */
    private static void linkSite6(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(7);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(7, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(7, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 8 and receives the asset built from strings[30] and strings[6].
     */
    private static void linkSite7(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(8);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(8, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(8, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 9 and receives the asset built from strings[30] and strings[9].
     */
    private static void linkSite8(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(9);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(9, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(9, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 10 and receives the asset built from strings[30] and strings[35].
     */
    private static void linkSite9(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(10);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(10, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(10, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 11 and receives the asset built from strings[30] and strings[19].
     */
    private static void linkSite10(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(11);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(11, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(11, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 12 and receives the asset built from strings[30] and strings[51], the
     * highest index filled by the decoder.
     */
    private static void linkSite11(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(12);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(12, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(12, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 13 and receives the asset built from strings[30] and strings[16].
     */
    private static void linkSite12(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(13);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(13, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(13, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 14 and receives the asset built from strings[30] and strings[0], the
     * first string decoded.
     */
    private static void linkSite13(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(14);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(14, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(14, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 15 and receives the asset built from strings[30] and strings[48].
     */
    private static void linkSite14(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(15);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(15, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(15, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 16 and receives the asset built from strings[30] and strings[26].
     */
    private static void linkSite15(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(16);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(16, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(16, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 17 and receives the asset built from strings[30] and strings[24]. Its
     * long argument is the same constant that linkSite43 gets.
     */
    private static void linkSite16(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(17);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(17, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(17, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 18 and receives the asset built from strings[30] and strings[45]. It is
     * given the same long constant as linkSite44.
     */
    private static void linkSite17(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(18);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(18, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(18, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 19 and receives the asset built from strings[30] and strings[22]. It is
     * given the same long constant as linkSite45.
     */
    private static void linkSite18(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(19);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(19, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(19, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 20 and receives the asset built from strings[30] and strings[34]. It is
     * given the same long constant as linkSite46.
     */
    private static void linkSite19(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(20);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(20, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(20, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 21 and receives the asset built from strings[30] and strings[20]. It is
     * given the same long constant as linkSite47.
     */
    private static void linkSite20(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(21);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(21, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(21, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 22 and receives the asset built from strings[30] and strings[27]. It is
     * given the same long constant as linkSite48.
     */
    private static void linkSite21(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(22);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(22, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(22, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 23 and receives the asset built from strings[30] and strings[21]. It is
     * given the same long constant as linkSite49.
     */
    private static void linkSite22(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(23);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(23, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(23, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 24 and receives the asset built from strings[30] and strings[47].
     */
    private static void linkSite23(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(24);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(24, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(24, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 25 and receives the asset built from strings[30] and strings[11].
     */
    private static void linkSite24(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(25);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(25, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(25, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 26 and receives the asset built from strings[30] and strings[38].
     */
    private static void linkSite25(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(26);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(26, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(26, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 27 and receives the asset built from strings[30] and strings[32].
     */
    private static void linkSite26(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(27);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(27, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(27, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 28 and receives the asset built from strings[30] and strings[37].
     */
    private static void linkSite27(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(28);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(28, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(28, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 29 and receives the asset built from strings[30] and strings[1].
     */
    private static void linkSite28(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(29);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(29, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(29, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 30 and receives the asset built from strings[30] and strings[13].
     */
    private static void linkSite29(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(30);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(30, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(30, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 31 and receives the asset built from strings[30] and strings[44].
     */
    private static void linkSite30(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(31);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(31, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(31, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 32 and receives the asset built from strings[30] and strings[2].
     */
    private static void linkSite31(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(32);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(32, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(32, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 33 and receives the asset built from strings[30] and strings[15].
     */
    private static void linkSite32(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(33);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(33, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(33, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 34 and receives the asset built from strings[30] and strings[36].
     */
    private static void linkSite33(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(34);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(34, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(34, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 35 and receives the asset built from strings[30] and strings[33].
     */
    private static void linkSite34(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(35);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(35, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(35, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 36 and receives the asset built from strings[30] and strings[29].
     */
    private static void linkSite35(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(36);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(36, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(36, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 37 and receives the asset built from strings[30] and strings[5].
     */
    private static void linkSite36(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(37);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(37, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(37, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 38 and receives the asset built from strings[30] and strings[31].
     */
    private static void linkSite37(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(38);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(38, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(38, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 39 and receives the asset built from strings[30] and strings[39].
     */
    private static void linkSite38(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(39);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(39, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(39, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 40 and receives the asset built from strings[30] and strings[43].
     */
    private static void linkSite39(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(40);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(40, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(40, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 41 and receives the asset built from strings[30] and strings[10].
     */
    private static void linkSite40(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(41);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(41, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(41, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 42 and receives the asset built from strings[30] and strings[41].
     */
    private static void linkSite41(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(42);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(42, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(42, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 43 and receives the asset built from strings[30] and strings[49].
     */
    private static void linkSite42(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(43);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(43, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(43, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 44 and receives the asset built from strings[30] and strings[23], with
     * the same long constant as linkSite16 but a different asset.
     */
    private static void linkSite43(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(44);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(44, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(44, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 45 and receives the asset built from strings[30] and strings[17], with
     * the long constant also given to linkSite17.
     */
    private static void linkSite44(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(45);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(45, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(45, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 46 and receives the asset built from strings[30] and strings[18], with
     * the long constant also given to linkSite18.
     */
    private static void linkSite45(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(46);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(46, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(46, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 47 and receives the asset built from strings[30] and strings[46], with
     * the long constant also given to linkSite19.
     */
    private static void linkSite46(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(47);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(47, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(47, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 48 and receives the asset built from strings[30] and strings[14], with
     * the long constant also given to linkSite20.
     */
    private static void linkSite47(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(48);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(48, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(48, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 49 and receives the asset built from strings[30] and strings[25], with
     * the long constant also given to linkSite21.
     */
    private static void linkSite48(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(49);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(49, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(49, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    /**
     * Links through slot 50, the last slot of the 51-slot array. It receives the asset built from
     * strings[30] and strings[4], with the long constant also given to linkSite22.
     */
    private static void linkSite49(MetaAsset value, long key, long seed) {
        CallSiteCell cell = CallSiteCell.cells.get(50);
        if (cell == null) {
            try {
                cell = CallSiteCell.cached(50, CallSiteCell.makeSite(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        siteType()), null);
            } catch (LinkageError e) {
                cell = CallSiteCell.cached(50, null, e);
            }
        }

        try {
            CallSite site = (CallSite) cell.get();
            MethodHandle handle = site.getTarget();
            handle.invokeExact(value, key, seed);

        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }


    // Decodes the packed asset names, then passes each new asset to its call site.
    static {
        // Passed unchanged as the third argument of all 50 call-site invocations. Nothing else in
        // the initializer reads it.
        long key = 140587665615781L;
        // Sized for exactly 52 decoded strings, and the calls below read every index from 0 to 51.
        // A 53rd chunk would overflow the array.
        String[] strings = new String[52];
        // Next free index, raised by one per decoded chunk in the order the chunks appear. Chunks
        // of the first input therefore take the lower indices.
        int count = 0;
        // First of two packed inputs. Each input is read as chunks, each preceded by a length
        // character. The exception is the first chunk, whose length comes from chunkLength instead
        // of from the data.
        String packed = "";
        // Kept so the loop can tell whether another length character follows the chunk just
        // decoded.
        int packedLength = ""
                .length();
        // Length of the first chunk of the first input, held as a char and used as an int count.
        // Every later length of this input is read with charAt from the data itself.
        char chunkLength = '%';
        // Starts at -1 because the outer loop adds one before cutting each chunk. That same step
        // later skips the length character in front of each chunk.
        int offset = -1;
        // Each pass cuts one chunk of the first input. With a first length L, the first chunk is
        // packed[0, L). offset then becomes L, the next length is packed.charAt(L), and after
        // offset++ the next chunk starts at L + 1. break decode ends the initializer.
        decode: while (true) {
            offset++;
            // substring takes chunkLength characters starting at offset, with the char widened to
            // int for the end index.
            String chunk = packed.substring(offset, offset + chunkLength);
            // -1 tags chunks of the first input and sends them to the switch's default branch.
            // Chunks of the second input are tagged 0.
            int nextMode = -1;
            // Decodes one chunk per pass. Chunks of the second input come back here instead of to
            // the outer loop.
            while (true) {
                int mode = nextMode;
                // toCharArray returns a new array, so the XOR below rewrites a private copy and
                // leaves packed as it was.
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int end = charCount;
                // buffer and chars are the same array, so the in-place writes through target end
                // up in the String built from buffer.
                char[] buffer = chars;
                int ready;
                // ready decides whether the done check comes before the first character is
                // decoded. A chunk of one character skips it, is decoded at once, and then
                // finishes when pos reaches 1. A longer chunk tests first.
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                // Alternates between the done check, when ready is nonzero, and decoding one
                // character, when ready is zero.
                while (true) {
                    if (ready != 0) {
                        // The chunk is finished once every position below end has been decoded.
                        // end holds the chunk length and keeps that value, since the assignment
                        // only stores it back into itself.
                        if ((end = end) <= pos) {
                            // intern() returns the pooled instance, so equal decoded strings share
                            // one String object.
                            String decoded = new String(buffer).intern();
                            int remaining = end;
                            // mode tells which input the chunk came from: 0 for the second, -1 for
                            // the first.
                            switch (mode) {
                                case 0:
                                    // Stores a chunk of the second input after all chunks of the
                                    // first.
                                    strings[count++] = decoded;
                                    // offset now points at the next chunk's length character, if
                                    // there is one. Breaking out of the switch leads to the
                                    // offset++ below, which steps past that character.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Reached only after the last chunk of the second input, so
                                    // all 52 strings are in place before any asset is built. This
                                    // first asset uses strings[7] and strings[12]. Each of the
                                    // other 49 takes strings[30] as its first argument and a
                                    // second string that no other call uses.
                                    linkSite0(new MetaAsset(strings[7], strings[12]), 7678725516806755155L, key);
                                    // From here on, each call goes to a different linkSite method
                                    // and so to a separately cached call site. The link of one
                                    // site does not depend on another, apart from the shared
                                    // bootstrap handle.
                                    linkSite1(new MetaAsset(strings[30], strings[40]), 7733035039465424654L, key);
                                    linkSite2(new MetaAsset(strings[30], strings[50]), 7647352094514469595L, key);
                                    linkSite3(new MetaAsset(strings[30], strings[3]), 7710679680954133480L, key);
                                    linkSite4(new MetaAsset(strings[30], strings[42]), 7728490199957117150L, key);
                                    linkSite5(new MetaAsset(strings[30], strings[28]), 7732833463167559834L, key);
                                    linkSite6(new MetaAsset(strings[30], strings[8]), 7767322950668429612L, key);
                                    linkSite7(new MetaAsset(strings[30], strings[6]), 7648751264403109370L, key);
                                    linkSite8(new MetaAsset(strings[30], strings[9]), 7723662380148414691L, key);
                                    linkSite9(new MetaAsset(strings[30], strings[35]), 7680733135668975639L, key);
                                    linkSite10(new MetaAsset(strings[30], strings[19]), 7696258785030790183L, key);
                                    linkSite11(new MetaAsset(strings[30], strings[51]), 7745763665962965549L, key);
                                    linkSite12(new MetaAsset(strings[30], strings[16]), 7737701023215808773L, key);
                                    linkSite13(new MetaAsset(strings[30], strings[0]), 7719327277778367716L, key);
                                    linkSite14(new MetaAsset(strings[30], strings[48]), 7772253670963474323L, key);
                                    linkSite15(new MetaAsset(strings[30], strings[26]), 7694521451182333051L, key);
                                    linkSite16(new MetaAsset(strings[30], strings[24]), 7700136202666169884L, key);
                                    linkSite17(new MetaAsset(strings[30], strings[45]), 7651612423680812438L, key);
                                    linkSite18(new MetaAsset(strings[30], strings[22]), 7698385758828842068L, key);
                                    linkSite19(new MetaAsset(strings[30], strings[34]), 7727104980463178400L, key);
                                    linkSite20(new MetaAsset(strings[30], strings[20]), 7694444627320876724L, key);
                                    linkSite21(new MetaAsset(strings[30], strings[27]), 7729059306024781619L, key);
                                    linkSite22(new MetaAsset(strings[30], strings[21]), 7683241453021148679L, key);
                                    linkSite23(new MetaAsset(strings[30], strings[47]), 7675119225009733906L, key);
                                    linkSite24(new MetaAsset(strings[30], strings[11]), 7714273410515306271L, key);
                                    linkSite25(new MetaAsset(strings[30], strings[38]), 7708952161832785268L, key);
                                    linkSite26(new MetaAsset(strings[30], strings[32]), 7694819607200735822L, key);
                                    linkSite27(new MetaAsset(strings[30], strings[37]), 7772213113540016643L, key);
                                    linkSite28(new MetaAsset(strings[30], strings[1]), 7768345051460314835L, key);
                                    linkSite29(new MetaAsset(strings[30], strings[13]), 7769757629884787488L, key);
                                    linkSite30(new MetaAsset(strings[30], strings[44]), 7704422516293598266L, key);
                                    linkSite31(new MetaAsset(strings[30], strings[2]), 7705500441030473918L, key);
                                    linkSite32(new MetaAsset(strings[30], strings[15]), 7778824659843039009L, key);
                                    linkSite33(new MetaAsset(strings[30], strings[36]), 7704725554426384109L, key);
                                    linkSite34(new MetaAsset(strings[30], strings[33]), 7648372486740077062L, key);
                                    linkSite35(new MetaAsset(strings[30], strings[29]), 7698222739943979588L, key);
                                    linkSite36(new MetaAsset(strings[30], strings[5]), 7744677001159031175L, key);
                                    linkSite37(new MetaAsset(strings[30], strings[31]), 7717016455806283087L, key);
                                    linkSite38(new MetaAsset(strings[30], strings[39]), 7767604327481569792L, key);
                                    linkSite39(new MetaAsset(strings[30], strings[43]), 7735227272170837234L, key);
                                    linkSite40(new MetaAsset(strings[30], strings[10]), 7733771348353106659L, key);
                                    linkSite41(new MetaAsset(strings[30], strings[41]), 7705305302093617462L, key);
                                    linkSite42(new MetaAsset(strings[30], strings[49]), 7704520666118867552L, key);
                                    // The long constants from this call to linkSite49 repeat, in
                                    // order, those given to linkSite16 through linkSite22, while
                                    // the assets they go with differ.
                                    linkSite43(new MetaAsset(strings[30], strings[23]), 7700136202666169884L, key);
                                    linkSite44(new MetaAsset(strings[30], strings[17]), 7651612423680812438L, key);
                                    linkSite45(new MetaAsset(strings[30], strings[18]), 7698385758828842068L, key);
                                    linkSite46(new MetaAsset(strings[30], strings[46]), 7727104980463178400L, key);
                                    linkSite47(new MetaAsset(strings[30], strings[14]), 7694444627320876724L, key);
                                    linkSite48(new MetaAsset(strings[30], strings[25]), 7729059306024781619L, key);
                                    linkSite49(new MetaAsset(strings[30], strings[4]), 7683241453021148679L, key);
                                    // Leaves all three loops at once, ending the initializer.
                                    break decode;
                                default:
                                    // First-input chunks go into the same array and are counted in
                                    // the same way.
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        // Goes back to the outer loop, whose offset++ skips the
                                        // length character just read.
                                        continue decode;
                                    }
                                    // The first input is used up. Decoding switches to the second
                                    // input, whose first chunk length is the constant below, and
                                    // offset restarts at -1 for the same skip-by-one step.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '!';
                                    offset = -1;
                                    break;
                            }
                            // Shared by both transitions: this steps past a length character, or
                            // from -1 to 0 at the start of the second input, and the next line
                            // cuts the next chunk.
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            // Tags the new chunk as coming from the second input. The break
                            // returns to the middle loop, where mode takes this tag.
                            nextMode = 0;
                            break;
                        }
                        // Not finished yet, so the next pass decodes the character at pos.
                        ready = 0;
                        continue;
                    }
                    // Decodes the character at pos in place.
                    char[] target = buffer;
                    int index = pos;
                    while (true) {
                        char original = target[index];
                        int mask;
                        // The mask depends only on the position within the chunk and cycles
                        // through seven values. For example, positions 0, 7 and 14 share the first
                        // mask, and position 8 takes the second because 8 % 7 is 1.
                        switch (pos % 7) {
                            case 0:
                                mask = 43;
                                break;
                            case 1:
                                mask = 84;
                                break;
                            case 2:
                                mask = 28;
                                break;
                            case 3:
                                mask = 100;
                                break;
                            case 4:
                                mask = 1;
                                break;
                            case 5:
                                mask = 9;
                                break;
                            default:
                                mask = 116;
                                break;
                        }
                        // XOR flips exactly the bits set in the mask, so applying the same mask
                        // twice gives back the input character.
                        target[index] = (char) (original ^ mask);
                        // pos counts the characters decoded so far and is also the index of the
                        // next one.
                        pos++;
                        // end is the chunk length and is nonzero here, so ready is set after every
                        // character and the done check runs between characters.
                        if ((end = end) != 0) {
                            ready = 1;
                            break;
                        }
                        target = buffer;
                        index = end;
                    }
                }
            }
        }
    }

    // Caches one resolved call site or bootstrap handle, or the error that linking it raised.
    private static final class CallSiteCell {
        /**
         * One slot per resolved item. Slot 0 and slots 2 to 50 hold the call sites of linkSite0 to
         * linkSite49, and slot 1 holds the bootstrap handle. AtomicReferenceArray makes a cell
         * stored by one thread visible, fully built, to the others.
         */
        static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(51);
        /**
         * The CallSite or MethodHandle that was resolved, or null when error is set.
         */
        final Object value;
        /**
         * The linkage failure that get() rethrows, or null when linking succeeded.
         */
        final LinkageError error;

        CallSiteCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new cell only if the slot is still empty, then returns whatever the slot holds.
         * When two threads link the same slot at once, both end up with the first stored outcome
         * and the other result is dropped.
         */
        static CallSiteCell cached(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteCell(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the same stored error object on every call, so its stack trace always shows where
         * linking first failed, not the current caller.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with the given arguments, here a lookup, a name and the expected
         * method type. It accepts only a CallSite whose target type equals that method type,
         * arguments[2]. Errors pass through as they are. Any other throwable, including the
         * ClassCastException and WrongMethodTypeException from the two checks, is wrapped in
         * BootstrapMethodError, a LinkageError the caller caches.
         */
        static Object makeSite(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the array over the handle's parameters and converts
                // types as needed, so the argument list need not match the bootstrap's type
                // exactly.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // equals compares every parameter type and the return type. A target of, say,
                // (MetaAsset, int, long)void fails here, during linking, instead of at invokeExact
                // on each call.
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
         * Turns a reflective lookup failure into a LinkageError. A cause that is already a
         * LinkageError is returned as it is. Otherwise IncompatibleClassChangeError is the
         * default, replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError for the
         * three matching exception types. For example, a NoSuchMethodException without a cause
         * becomes a NoSuchMethodError with the same message, whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            // The cause is set to the original exception's cause, or to the exception itself if it
            // has none. These errors were built with a message only, so the cause is still unset
            // and initCause accepts it.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Throws its argument without wrapping it. The cast to T is erased, and at call sites T is
         * inferred as RuntimeException, so no throws clause is needed even for a checked
         * exception. It never returns: the RuntimeException return type only lets callers write
         * throw pass(t), so the compiler treats the branch as ending.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
