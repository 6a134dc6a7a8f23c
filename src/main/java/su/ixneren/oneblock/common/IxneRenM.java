package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Every helper below has the same shape. It looks up a cached entry by a fixed index and links it
 * through CallSiteLink.site on a miss. It then invokes the site's target with its own arguments
 * unchanged. The indices run from 74 to 109 with no gaps or repeats, one per method.
 */
public class IxneRenM extends Container {

    /**
     * Links slot 74 under the name "T" with stackType6(). obtainStackB and obtainStackC use the
     * same name and type but slots 78 and 82, so each keeps its own site.
     */
    private static ItemStack obtainStackA(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        // Slot 74 belongs to this method alone. If it is shared with a helper of another type,
        // whichever links first wins and the other's exact call no longer matches. This method
        // does no locking, so two threads arriving together on first use may both link and both
        // call keep.
        CallSiteLink linked = CallSiteLink.cells.get(74);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(74, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                // A LinkageError during linking is not thrown here. It goes to keep with a null
                // site, and the entry returned is used below the same way as a linked one.
                linked = CallSiteLink.keep(74, null, error);
            }
        }
        try {
            // invokeExact matches the exact static call type, not mere assignability. The
            // (ItemStack) cast and the six arguments as declared here must equal stackType6()
            // exactly: two Objects, two ints, then two longs. Otherwise the call fails with
            // WrongMethodTypeException even when every value would convert.
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            // invokeExact is declared to throw Throwable, but this method declares no checked
            // exceptions. So pass must return an unchecked throwable, and whatever it returns is
            // what the caller receives.
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Builds a new MethodType on each call. Only a linking miss calls it, so it runs at most once
     * per slot unless first-use calls race.
     */
    private static MethodType stackType6() {
        // The order and the primitive kinds are part of the contract. The obtainStack callers pass
        // size and value as int and upper and lower as long, with no widening. Changing any entry
        // here breaks every site linked with this type.
        final Class<?>[] args = { Object.class, Object.class, int.class, int.class, long.class, long.class };
        return MethodType.methodType(ItemStack.class, args);
    }

    private static boolean isTrueA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(75);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(75, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(75, null, error);
            }
        }
        try {
            // The cast is to primitive boolean. booleanType() must therefore return boolean, not
            // Boolean, for the exact call to match.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 76. It has the same name and arguments as isTrueA, and only the ItemStack return type
     * differs.
     */
    private static ItemStack pickStackA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(76);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(76, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(76, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 77. It has the same arguments as pickStackA but returns Item, so itemType() must match
     * that.
     */
    private static Item pickItemA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(77);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(77, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(77, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 78. Same contract as obtainStackA, under its own site.
     */
    private static ItemStack obtainStackB(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(78, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(78, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 79. Same contract as isTrueA.
     */
    private static boolean isTrueB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(79, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(79, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 80. Same contract as pickStackA.
     */
    private static ItemStack pickStackB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(80, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(80, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 81. Same contract as pickItemA.
     */
    private static Item pickItemB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(81, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(81, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 82. Same contract as obtainStackA.
     */
    private static ItemStack obtainStackC(final Object primary, final Object fallback, final int size, final int value,
            final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(82, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType6()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(82, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget()
                    .invokeExact(primary, fallback, size, value, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 83. This is the only shape with an int between the source and the two longs.
     */
    private static Object sampleA(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(83, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(83, null, error);
            }
        }
        try {
            // The (Object) cast is needed even though the return type is already Object. It fixes
            // the call's return type for invokeExact, and objectType() must then describe (Object,
            // int, long, long) returning Object, in this order.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static List sampleListA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(84, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(84, null, error);
            }
        }
        try {
            // The (List) cast fixes the exact return type. Casting to ArrayList or any other
            // subtype would no longer match listType().
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 85. Same contract as sampleA.
     */
    private static Object sampleB(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(85, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(85, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 86. Same contract as sampleListA.
     */
    private static List sampleListB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(86, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(86, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 87. Same contract as sampleA.
     */
    private static Object sampleC(final Object source, final int index, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(87);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(87, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(87, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(source, index, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 88. Same contract as sampleListA.
     */
    private static List sampleListC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(88);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(88, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", listType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(88, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 89. Same contract as isTrueA.
     */
    private static boolean isTrueC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(89);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(89, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(89, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 90. Same contract as pickItemA.
     */
    private static Item pickItemC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(90);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(90, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(90, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 91. Same contract as pickStackA.
     */
    private static ItemStack pickStackC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(91);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(91, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(91, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 92. Same contract as isTrueA.
     */
    private static boolean isTrueD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(92);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(92, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(92, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    private static IxneRenW pickWorkA(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(93);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(93, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(93, null, error);
            }
        }
        try {
            // The (IxneRenW) cast is what gives the exact call its return type. Widening it to
            // Object would fail the match.
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 94. Same contract as isTrueA.
     */
    private static boolean isTrueE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(94);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(94, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(94, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 95, type stackType5(). Unlike obtainStackA it passes no value argument, so the call
     * carries five arguments, not six.
     */
    private static ItemStack obtainStackD(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(95);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(95, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(95, null, error);
            }
        }
        try {
            // The argument list must stay primary, fallback, size, upper, lower. This is the same
            // order as stackType5(), with size as int.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * This is stackType6 without the second int. obtainStackD, obtainStackE and obtainStackF link
     * with it.
     */
    private static MethodType stackType5() {
        final Class<?>[] args = { Object.class, Object.class, int.class, long.class, long.class };
        return MethodType.methodType(ItemStack.class, args);
    }

    /**
     * Slot 96. Same contract as pickItemA.
     */
    private static Item pickItemD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(96);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(96, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(96, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 97. Same contract as pickStackA.
     */
    private static ItemStack pickStackD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(97, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(97, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 98. Same contract as isTrueA.
     */
    private static boolean isTrueF(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(98, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(98, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 99. Same contract as pickWorkA.
     */
    private static IxneRenW pickWorkB(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(99);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(99, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(99, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 100. Same contract as isTrueA.
     */
    private static boolean isTrueG(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(100);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(100, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(100, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 101. Same contract as obtainStackD.
     */
    private static ItemStack obtainStackE(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(101);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(101, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(101, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 102. Same contract as pickItemA.
     */
    private static Item pickItemE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(102);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(102, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(102, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 103. Same contract as pickStackA.
     */
    private static ItemStack pickStackE(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(103, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(103, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 104. Same contract as isTrueA.
     */
    private static boolean isTrueH(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(104);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(104, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(104, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 105. Same contract as pickWorkA.
     */
    private static IxneRenW pickWorkC(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(105);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(105, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(105, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 106. Same contract as isTrueA.
     */
    private static boolean isTrueI(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(106);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(106, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(106, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 107. Same contract as pickWorkA.
     */
    private static IxneRenW pickWorkD(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(107);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(107, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00fe", ixneRenWType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(107, null, error);
            }
        }
        try {
            return (IxneRenW) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 108. Same contract as isTrueA.
     */
    private static boolean isTrueJ(final Object source, final long upper, final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(108);
        if (linked == null) {
            try {
                linked = CallSiteLink.keep(108, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(108, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(source, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

    /**
     * Slot 109, the highest index used here. Same contract as obtainStackD.
     */
    private static ItemStack obtainStackF(final Object primary, final Object fallback, final int size, final long upper,
            final long lower) {
        CallSiteLink linked = CallSiteLink.cells.get(109);
        if (linked == null) {
            try {
                linked = CallSiteLink
                        .keep(109, CallSiteLink.site(lookupHandle(), MethodHandles.lookup(), "T", stackType5()), null);
            } catch (final LinkageError error) {
                linked = CallSiteLink.keep(109, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(primary, fallback, size, upper, lower);
        } catch (final Throwable throwable) {
            throw CallSiteLink.pass(throwable);
        }
    }

}
