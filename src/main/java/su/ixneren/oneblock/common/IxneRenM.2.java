package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The members here are private static helpers with no instance state. Each one owns its own cell
 * index, from 110 to 145, and its own site type.
 */
public class IxneRenM extends Container {
    // Each method below links its call site once through the shared bootstrap handle,
    // caches it under its cell index and invokes the linked target.
    private static void invokeVoid(Object arg0, int arg1, int arg2, int arg3, long arg4, long arg5) {
        // Cell ids must stay unique across these helpers. If two helpers shared an id, the second
        // would find a site linked for the other's type, and invokeExact would throw
        // WrongMethodTypeException.
        final int cellId = 110;
        // A null cell means this site has not been linked yet. Only in that case is the bootstrap
        // run.
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                // The linked site is stored under the cell id, so later calls skip the bootstrap
                // and reuse it.
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    siteVoidType()
                ), null);
            } catch (LinkageError le) {
                // A LinkageError is handed to keep instead of being thrown here. Any failure then
                // comes out of cl.get() or the invocation inside the try below.
                cl = Linkage.keep(cellId, null, le);
            }
        }
        // invokeExact needs the argument and return types at this call to match siteVoidType()
        // exactly. Here that is (Object, int, int, int, long, long) returning void.
        try {
            ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            // Written as a throw, so the compiler sees that this path never completes normally.
            // Every Throwable from get() or the target goes through pass.
            throw Linkage.pass(t);
        }
    }

    /**
     * This must list exactly the parameter types invokeVoid passes to invokeExact, in the same
     * order. A mismatch, such as long in place of int, fails at every call.
     */
    private static MethodType siteVoidType() {
        return MethodType.methodType(
            void.class,
            Object.class,
            int.class,
            int.class,
            int.class,
            long.class,
            long.class
        );
    }

    /**
     * Linked under cell 111 with worldSiteType(). That type must describe (Object, long, long)
     * returning World to match the cast below.
     */
    private static World getWorld(Object arg0, long arg1, long arg2) {
        final int cellId = 111;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    worldSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The (World) cast is part of the exact call type, not a plain conversion. If it were
            // removed, the call would have an Object return type and invokeExact would reject it.
            return (World) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 112. It uses the same site name and type as cells 114, 116, 118 and 141, but each keeps
     * a separate linked site.
     */
    private static IxneRenW getIxneRenW(Object arg0, long arg1, long arg2) {
        final int cellId = 112;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The cast to IxneRenW fixes the return type that invokeExact checks against
            // ixneRenWSiteType().
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 113. intSiteType() must describe (Object, long, long) returning int.
     */
    private static int getIntA(Object arg0, long arg1, long arg2) {
        final int cellId = 113;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The (int) cast sets a primitive int return type for invokeExact. Casting to Integer
            // would change the call type and fail.
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 114. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWB(Object arg0, long arg1, long arg2) {
        final int cellId = 114;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 115. It has the same shape as getIntA but is linked on its own.
     */
    private static int getIntB(Object arg0, long arg1, long arg2) {
        final int cellId = 115;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 116. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWC(Object arg0, long arg1, long arg2) {
        final int cellId = 116;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 117. It has the same shape as getIntA but is linked on its own.
     */
    private static int getIntC(Object arg0, long arg1, long arg2) {
        final int cellId = 117;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    intSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (int) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 118. It has the same shape as getIxneRenW but is linked on its own.
     */
    private static IxneRenW getIxneRenWD(Object arg0, long arg1, long arg2) {
        final int cellId = 118;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 119. booleanSiteType() must describe (Object, long, long) returning boolean. isBoolB
     * through isBoolF use the same type under their own cells.
     */
    private static boolean isBoolA(Object arg0, long arg1, long arg2) {
        final int cellId = 119;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The (boolean) cast gives a primitive boolean return, which must match
            // booleanSiteType() exactly.
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 120. itemStackSiteType() must describe (Object, long, long) returning ItemStack.
     */
    private static ItemStack getItemStack(Object arg0, long arg1, long arg2) {
        final int cellId = 120;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 121. itemSiteType() must describe (Object, long, long) returning Item.
     */
    private static Item getItem(Object arg0, long arg1, long arg2) {
        final int cellId = 121;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 122. There are two Object arguments followed by two ints. itemStackTwoIntSiteType()
     * must describe (Object, Object, int, int, long, long) returning ItemStack.
     */
    private static ItemStack getItemStackB(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        final int cellId = 122;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The argument order here must follow the parameter order of the site type. Swapping
            // arg2 and arg3 keeps the types valid but passes the ints in reverse.
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 123. It has the same shape as isBoolA.
     */
    private static boolean isBoolB(Object arg0, long arg1, long arg2) {
        final int cellId = 123;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 124. It has the same shape as getItemStack.
     */
    private static ItemStack getItemStackC(Object arg0, long arg1, long arg2) {
        final int cellId = 124;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 125. It has the same shape as getItem.
     */
    private static Item getItemC(Object arg0, long arg1, long arg2) {
        final int cellId = 125;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 126. It has the same shape as getItemStackB.
     */
    private static ItemStack getItemStackD(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        final int cellId = 126;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 127. It has the same shape as isBoolA.
     */
    private static boolean isBoolC(Object arg0, long arg1, long arg2) {
        final int cellId = 127;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 128. It has the same shape as getItemStack.
     */
    private static ItemStack getItemStackE(Object arg0, long arg1, long arg2) {
        final int cellId = 128;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 129. It has the same shape as getItem.
     */
    private static Item getItemD(Object arg0, long arg1, long arg2) {
        final int cellId = 129;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 130. It has the same shape as getItemStackB.
     */
    private static ItemStack getItemStackF(Object arg0, Object arg1, int arg2, int arg3, long arg4, long arg5) {
        final int cellId = 130;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackTwoIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 131. Here the int comes before the two longs, so objectSiteType() must describe
     * (Object, int, long, long) returning Object.
     */
    private static Object getObject(Object arg0, int arg1, long arg2, long arg3) {
        final int cellId = 131;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The (Object) cast looks redundant, but it makes the Object return type explicit for
            // the exact call type.
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 132. listSiteType() must describe (Object, long, long) returning the raw List type.
     */
    private static List getList(Object arg0, long arg1, long arg2) {
        final int cellId = 132;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // The raw List cast matches the erased List return type in the site type. Generic
            // arguments play no part in the invokeExact check.
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 133. It has the same shape as getObject.
     */
    private static Object getObjectB(Object arg0, int arg1, long arg2, long arg3) {
        final int cellId = 133;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 134. It has the same shape as getList.
     */
    private static List getListB(Object arg0, long arg1, long arg2) {
        final int cellId = 134;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 135. It has the same shape as getObject.
     */
    private static Object getObjectC(Object arg0, int arg1, long arg2, long arg3) {
        final int cellId = 135;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    objectSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Object) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 136. It has the same shape as getList.
     */
    private static List getListC(Object arg0, long arg1, long arg2) {
        final int cellId = 136;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    listSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (List) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 137. It has the same shape as isBoolA.
     */
    private static boolean isBoolD(Object arg0, long arg1, long arg2) {
        final int cellId = 137;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 138. It has the same shape as getItem.
     */
    private static Item getItemE(Object arg0, long arg1, long arg2) {
        final int cellId = 138;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 139. It has the same shape as getItemStack.
     */
    private static ItemStack getItemStackG(Object arg0, long arg1, long arg2) {
        final int cellId = 139;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 140. It has the same shape as isBoolA.
     */
    private static boolean isBoolE(Object arg0, long arg1, long arg2) {
        final int cellId = 140;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 141. It has the same shape as getIxneRenW.
     */
    private static IxneRenW getIxneRenWE(Object arg0, long arg1, long arg2) {
        final int cellId = 141;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00fe",
                    ixneRenWSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (IxneRenW) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 142. It has the same shape as isBoolA.
     */
    private static boolean isBoolF(Object arg0, long arg1, long arg2) {
        final int cellId = 142;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    booleanSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (boolean) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 143. This one takes a single int, unlike getItemStackB. itemStackOneIntSiteType() must
     * describe (Object, Object, int, long, long) returning ItemStack.
     */
    private static ItemStack getItemStackH(Object arg0, Object arg1, int arg2, long arg3, long arg4) {
        final int cellId = 143;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "T",
                    itemStackOneIntSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            // Five arguments are passed here, not six. Reusing itemStackTwoIntSiteType() for this
            // cell would break every call.
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 144. It has the same shape as getItem.
     */
    private static Item getItemF(Object arg0, long arg1, long arg2) {
        final int cellId = 144;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (Item) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 145. It has the same shape as getItemStack, and it is the highest cell id in use here.
     */
    private static ItemStack getItemStackI(Object arg0, long arg1, long arg2) {
        final int cellId = 145;
        Linkage cl = Linkage.cells.get(cellId);
        if (cl == null) {
            try {
                cl = Linkage.keep(cellId, Linkage.site(
                    bootstrapHandle(),
                    MethodHandles.lookup(),
                    "\u00b5",
                    itemStackSiteType()
                ), null);
            } catch (LinkageError le) {
                cl = Linkage.keep(cellId, null, le);
            }
        }
        try {
            return (ItemStack) ((CallSite) cl.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
}
