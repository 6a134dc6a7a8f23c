package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.IAnimatable;

    /**
     * A tile entity that also acts as an inventory, an animation target and a grid node. Every
     * private static helper below forwards through a call site that is linked on first use and
     * cached in CallSiteLinkage.cells under that helper's own number.
     */
    public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

        // Each call site is bootstrapped once and cached in its cell; a linkage failure is cached too.
        private static boolean testLongs(long first, long second) {
            // The number passed to the cells is this helper's own key. Numbers 198 to 230 are each
            // used by exactly one helper in this class. Reusing one would let a second helper pick
            // up a site that was linked with another name or type.
            CallSiteLinkage linked = CallSiteLinkage.cells.get(198);
            if (linked == null) {
                try {
                    // Only a LinkageError from bootstrapping is stored through keep. Any other
                    // exception from bootstrapHandle() or site() reaches the caller without keep
                    // being called, so the next call tries to bootstrap again.
                    linked = CallSiteLinkage.keep(198, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(198, null, error);
                }
            }
            try {
                // invokeExact needs the call's static types to match the site's type exactly. The
                // boolean cast and the two long arguments must equal what testLongsType() returns.
                // A Boolean cast or an int argument would throw WrongMethodTypeException at call
                // time rather than being converted.
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                // invokeExact is declared to throw Throwable, so it has to be caught here.
                // Throwing what pass returns also tells the compiler this path ends, so no return
                // is needed after the try.
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * This helper shares its name literal and lookupIndexType() with lookupCount, lookupSlot,
         * lookupOffset, lookupLimit, lookupFlags, readCount, readSize, readTag, readTotalCount and
         * readLength. Each of them still bootstraps its own site under its own cell.
         */
        private static int lookupIndex(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(199);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(199, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(199, null, error);
                }
            }
            try {
                // Because the call is exact, lookupIndexType() must describe (Object, long, long)
                // returning int. Every helper that passes that type depends on this exact shape.
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupCount(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(200);
            if (linked == null) {
                try {
                    // The name and type are the same as in lookupIndex, and only the cell differs.
                    // Changing this number to 199 would make both helpers use whichever site was
                    // stored first.
                    linked = CallSiteLinkage.keep(200, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(200, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupSlot(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(201);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(201, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(201, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupOffset(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(202);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(202, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(202, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupLimit(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(203);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(203, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(203, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int lookupFlags(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(204);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(204, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(204, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * The six parameters are passed in a fixed order, and checkRangeType() lists them in that
         * same order. Swapping two of the int arguments here still matches the type, but it moves
         * the values to different positions.
         */
        private static boolean checkRange(Object owner, int low, int high, int extra, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(205);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(205, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", checkRangeType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(205, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, low, high, extra, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * This must stay in step with the invokeExact call in checkRange: a boolean result, then
         * Object, three ints and two longs. Adding a fourth int here, for example, would make
         * every checkRange call throw WrongMethodTypeException.
         */
        private static MethodType checkRangeType() {
            return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, int.class, int.class, int.class, long.class, long.class});
        }

        private static World fetchWorld(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(206);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(206, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", fetchWorldType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(206, null, error);
                }
            }
            try {
                // The World cast is part of the exact call type. fetchWorldType() must therefore
                // return World itself, because a site typed to return Object or TileEntity would
                // not match.
                return (World) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeEntry(Object owner, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(207);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(207, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(207, null, error);
                }
            }
            // The call is used as a statement, so its exact type returns void. writeEntryType()
            // must declare void with (Object, int, long, long), and writeSlot and writeOffset
            // depend on the same shape.
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeSlot(Object owner, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(208);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(208, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(208, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeOffset(Object owner, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(209);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(209, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", writeEntryType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(209, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * The array comes straight from the site's target. This helper neither copies nor checks
         * it, so it returns whatever array the target produces.
         */
        private static int[] readArray(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(210);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(210, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readArrayType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(210, null, error);
                }
            }
            try {
                return (int[]) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * Only readArray uses this type. int[] is the exact return type, so casting the call to
         * Object[] or Integer[] would not match it.
         */
        private static MethodType readArrayType() {
            return MethodType.methodType(int[].class, new Class<?>[]{Object.class, long.class, long.class});
        }

        private static boolean testKeys(long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(211);
            if (linked == null) {
                try {
                    // testKeys reuses the name and type from testLongs but stores its site under
                    // cell 211. It therefore links on its own first call, whether or not cell 198
                    // has been filled.
                    linked = CallSiteLinkage.keep(211, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(211, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeEntryNamed(Object owner, Object name, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(212);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(212, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(212, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * writeEntryNamed, writeEntryWith, writeFlagged, writeTotal and writeTotalCount all share
         * this type. Editing it changes the required call shape for all five at once.
         */
        private static MethodType writeEntryNamedType() {
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, int.class, long.class, long.class});
        }

        private static int readCount(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(213);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(213, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(213, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeEntryWith(Object owner, Object name, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(214);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(214, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(214, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readSize(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(215);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(215, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(215, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * testFlags is a third helper with the testLongs name and type, kept under cell 216. All
         * three boolean tests take only two longs and no owner object.
         */
        private static boolean testFlags(long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(216);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(216, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", testLongsType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(216, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeFlagged(Object owner, Object name, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(217);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(217, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(217, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readTag(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(218);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(218, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(218, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeTagged(Object owner, Object name, Object value, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(219);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(219, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTaggedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(219, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, value, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * writeTagged and writeName share this type. Both pass owner, name and value as Object,
         * followed by two longs in that order.
         */
        private static MethodType writeTaggedType() {
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, Object.class, long.class, long.class});
        }

        /**
         * readText, readLabel and readName share readTextType(). Each one casts to String, so that
         * type must return String rather than Object or CharSequence.
         */
        private static String readText(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(220);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(220, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(220, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * The three longs go to the site in the order first, second, third. Because all three have
         * the same type, any reordering still links and still runs.
         */
        private static void writeText(Object owner, Object name, long first, long second, long third) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(221);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(221, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(221, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, first, second, third);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * Only writeText uses this type. It is the one helper here whose call ends in three longs
         * instead of an int or Object followed by two longs.
         */
        private static MethodType writeTextType() {
            return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class, long.class, long.class, long.class});
        }

        /**
         * This is the only helper that returns long. readTotalType() must declare a long return,
         * because an int-returning site does not satisfy the (long) cast under invokeExact.
         */
        private static long readTotal(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(222);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(222, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTotalType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(222, null, error);
                }
            }
            try {
                return (long) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeTotal(Object owner, Object name, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(223);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(223, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(223, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readTotalCount(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(224);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(224, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(224, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static void writeTotalCount(Object owner, Object name, int index, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(225);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(225, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeEntryNamedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(225, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, index, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static int readLength(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(226);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(226, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", lookupIndexType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(226, null, error);
                }
            }
            try {
                return (int) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static String readLabel(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(227);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(227, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(227, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        private static String readName(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(228);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(228, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", readTextType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(228, null, error);
                }
            }
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * This reader links with the write helpers' name literal and takes its type from
         * checkNameType(). Its call still fixes that type to (Object, long, long) returning
         * boolean.
         */
        private static boolean checkName(Object owner, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(229);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(229, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", checkNameType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(229, null, error);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(owner, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }

        /**
         * This call has the same shape as writeTagged but is stored under cell 230. Changing
         * writeTaggedType() changes what this call must pass as well.
         */
        private static void writeName(Object owner, Object name, Object value, long first, long second) {
            CallSiteLinkage linked = CallSiteLinkage.cells.get(230);
            if (linked == null) {
                try {
                    linked = CallSiteLinkage.keep(230, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", writeTaggedType()), null);
                } catch (LinkageError error) {
                    linked = CallSiteLinkage.keep(230, null, error);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(owner, name, value, first, second);
            } catch (Throwable thrown) {
                throw CallSiteLinkage.pass(thrown);
            }
        }
    }
