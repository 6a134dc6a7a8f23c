package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

// Call-site helpers that each look up a cached linkage cell, link it on first use if needed,
// and invoke the resulting target with the given arguments.
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

/**
 * On first call this links a target of type (Object, long, long) returning String, then invokes
 * it. The two trailing longs go through unchanged, as they do in every helper here.
 */
private static String invoke230(Object o, long p0, long p1) {
	// The cell index is one more than the number in the method name, so invoke230 reads and fills
	// cell 231. Each helper uses its own index; two helpers given the same index would share one
	// linked target.
	CallSiteLinkage l = CallSiteLinkage.cells.get(231);
	// The check and the linking are not under a lock. Two threads that both find the cell empty
	// can each link and each call keep.
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(231, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature3()), null);
		} catch (LinkageError e) {
			// Only LinkageError is caught here, and the error goes to keep in place of a site. Any
			// other failure thrown while linking passes out of this helper unhandled.
			l = CallSiteLinkage.keep(231, null, e);
		}
	}
	try {
		// invokeExact needs the call's static types to match the linked MethodType exactly. That
		// covers the receiver and argument types here and the (String) cast on the result.
		// Changing a parameter type or the cast compiles fine but fails at run time with
		// WrongMethodTypeException.
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		// invokeExact declares Throwable, so it has to be caught. Writing throw in front of pass
		// lets the compiler treat this path as ending, so no return is needed after it.
		throw CallSiteLinkage.pass(e);
	}
}

private static ItemStack[] invoke231(Object o, long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(232);
	if (l == null) {
		try {
			// This uses the same type as invoke232 and invoke235 but its own cell, 232, so this
			// site is linked and cached on its own.
			l = CallSiteLinkage.keep(232, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(232, null, e);
		}
	}
	try {
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature65() {
	Class<?>[] p = new Class<?>[3];
	p[0] = Object.class;
	p[1] = long.class;
	p[2] = long.class;
	// The order of entries in p is the argument order at the call site: receiver, then two longs.
	// invoke231, invoke232 and invoke235 all link against this type but keep separate cells.
	return MethodType.methodType(ItemStack[].class, p);
}

private static ItemStack[] invoke232(Object o, long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(233);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(233, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(233, null, e);
		}
	}
	try {
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke233(Object o, Object p0, byte p1, long p2, long p3) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(234);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(234, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature66()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(234, null, e);
		}
	}
	// With no cast on the call, invokeExact expects a void return, which matches signature66.
	// Adding a cast would change the type that gets checked.
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature66() {
	Class<?>[] p = new Class<?>[5];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = byte.class;
	p[3] = long.class;
	p[4] = long.class;
	// Slot 2 must stay byte, because invoke233 passes p1 as a byte. Declaring int here would not
	// match under invokeExact.
	return MethodType.methodType(void.class, p);
}

private static NBTTagCompound invoke234(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(235);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(235, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature67()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(235, null, e);
		}
	}
	try {
		return (NBTTagCompound) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature67() {
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	// signature67, signature70 and signature71 take the same parameters and differ only in return
	// type: NBTTagCompound, String and long. invokeExact checks the return type too, so they
	// cannot stand in for one another.
	return MethodType.methodType(NBTTagCompound.class, p);
}

private static ItemStack[] invoke235(Object o, long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(236);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(236, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00fe", signature65()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(236, null, e);
		}
	}
	try {
		return (ItemStack[]) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke236(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(237);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(237, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature13()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(237, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke237(Object o, Object p0, Object p1, long p2, long p3) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(238);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(238, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature63()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(238, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * There is no receiver here; the target takes only the two longs and returns int, as signature68
 * states.
 */
private static int invoke238(long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(239);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(239, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00ba", signature68()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(239, null, e);
		}
	}
	try {
		// The primitive (int) cast is the return type invokeExact checks against signature68.
		// Casting to Integer instead would not match.
		return (int) ((CallSite) l.get()).getTarget().invokeExact(p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature68() {
	Class<?>[] p = new Class<?>[2];
	p[0] = long.class;
	p[1] = long.class;
	return MethodType.methodType(int.class, p);
}

/**
 * The target takes a boolean first and no receiver, per signature69, and returns nothing.
 */
private static void invoke239(boolean p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(240);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(240, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00eb", signature69()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(240, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature69() {
	Class<?>[] p = new Class<?>[3];
	p[0] = boolean.class;
	p[1] = long.class;
	p[2] = long.class;
	return MethodType.methodType(void.class, p);
}

/**
 * invoke240, invoke242, invoke245, invoke251 and invoke253 share signature1 and the same name
 * argument but each fills its own cell: 241, 243, 246, 252 and 254.
 */
private static void invoke240(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(241);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(241, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(241, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * invoke241, invoke243, invoke246, invoke252 and invoke254 share signature48 and return int, each
 * through its own cell.
 */
private static int invoke241(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(242);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(242, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(242, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke242(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(243);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(243, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(243, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke243(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(244);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(244, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(244, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * This is the same shape as invoke238, with two longs and no receiver, but it returns boolean and
 * links through signature6 into cell 245.
 */
private static boolean invoke244(long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(245);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(245, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00ba", signature6()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(245, null, e);
		}
	}
	try {
		return (boolean) ((CallSite) l.get()).getTarget().invokeExact(p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke245(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(246);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(246, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(246, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke246(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(247);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(247, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(247, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * This takes a String where most helpers take Object. invokeExact matches on that declared type,
 * so passing it as Object would not fit signature2.
 */
private static void invoke247(Object o, String p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(248);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(248, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature2()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(248, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static String invoke248(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(249);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(249, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature70()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(249, null, e);
		}
	}
	try {
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature70() {
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(String.class, p);
}

private static void invoke249(Object o, long p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(250);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(250, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature47()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(250, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * The (long) cast on the result must match long.class in signature71.
 */
private static long invoke250(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(251);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(251, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature71()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(251, null, e);
		}
	}
	try {
		return (long) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature71() {
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = long.class;
	p[3] = long.class;
	return MethodType.methodType(long.class, p);
}

private static void invoke251(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(252);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(252, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(252, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke252(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(253);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(253, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(253, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke253(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(254);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(254, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature1()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(254, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static int invoke254(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(255);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(255, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature48()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(255, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static boolean invoke255(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(256);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(256, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature8()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(256, null, e);
		}
	}
	try {
		return (boolean) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static void invoke256(Object o, String p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(257);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(257, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00c9", signature2()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(257, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static String invoke257(Object o, Object p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(258);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(258, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature70()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(258, null, e);
		}
	}
	try {
		return (String) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

/**
 * This returns nothing and takes a receiver plus two longs, linked under its own name argument
 * through signature5 into cell 259.
 */
private static void invoke258(Object o, long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(259);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(259, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "T", signature5()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(259, null, e);
		}
	}
	try {
		((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static NBTTagList invoke259(Object o, Object p0, int p1, long p2, long p3) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(260);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(260, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature72()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(260, null, e);
		}
	}
	try {
		return (NBTTagList) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2, p3);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature72() {
	Class<?>[] p = new Class<?>[5];
	p[0] = Object.class;
	p[1] = Object.class;
	p[2] = int.class;
	p[3] = long.class;
	p[4] = long.class;
	// Slot 2 is int because invoke259 passes p1 as int between the Object argument and the two
	// trailing longs.
	return MethodType.methodType(NBTTagList.class, p);
}

private static int invoke260(Object o, long p0, long p1) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(261);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(261, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature7()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(261, null, e);
		}
	}
	try {
		return (int) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static NBTTagCompound invoke261(Object o, int p0, long p1, long p2) {
	CallSiteLinkage l = CallSiteLinkage.cells.get(262);
	if (l == null) {
		try {
			l = CallSiteLinkage.keep(262, CallSiteLinkage.site(
				bootstrapHandle(), MethodHandles.lookup(), "\u00b5", signature73()), null);
		} catch (LinkageError e) {
			l = CallSiteLinkage.keep(262, null, e);
		}
	}
	try {
		return (NBTTagCompound) ((CallSite) l.get()).getTarget().invokeExact(o, p0, p1, p2);
	} catch (Throwable e) {
		throw CallSiteLinkage.pass(e);
	}
}

private static MethodType signature73() {
	Class<?>[] p = new Class<?>[4];
	p[0] = Object.class;
	p[1] = int.class;
	p[2] = long.class;
	p[3] = long.class;
	// This differs from signature67 only in slot 1, which is int instead of Object, matching the
	// int that invoke261 passes.
	return MethodType.methodType(NBTTagCompound.class, p);
}

}
