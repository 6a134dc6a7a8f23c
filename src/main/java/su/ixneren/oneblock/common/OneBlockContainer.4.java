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
 * Container subclass whose shown members are static bridges. Each forwards its arguments to a call
 * site bound to a fixed slot number, name and method type, and always passes the two long keys
 * last.
 */
public class OneBlockContainer extends Container {

	// Each bridge links its call site on first use and caches the link (or the linkage error) in its slot.
	private static int invokeIntSite38(final Object receiver, final Object argument, final long key1, final long key2) {
		// Each slot number belongs to exactly one bridge. Bridges 39 and 41 have the same name and
		// type but still cache separate links. If two bridges shared a slot and their types
		// differed, one would get the other's target and invokeExact would throw
		// WrongMethodTypeException.
		CallSiteLink linked = CallSiteLink.cells.get(38);
		if (linked == null) {
			try {
				// Only LinkageError is caught and stored. Any other throwable from site() escapes
				// before keep runs, so nothing is stored and the next call tries to link again.
				// The bridge uses whatever keep returns rather than the site it just built, so two
				// threads racing on a first call end up with the link keep settles on.
				linked = CallSiteLink.keep(38, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(38, null, error);
			}
		}
		try {
			// invokeExact needs the call's static type to equal the target type exactly. Here that
			// is (Object, Object, long, long) returning int, because of the (int) cast. Narrowing
			// a parameter's declared type or removing the cast throws WrongMethodTypeException at
			// run time, not at compile time.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			// pass returns something throwable, and the throw lets javac accept the method with no
			// return after the catch. Everything the target throws, checked exceptions included,
			// goes through pass, so the bridge's own signature declares none.
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Same shape as every other OneBlockData getter bridge: the receiver, then the two keys, typed
	 * by dataGetterType. The (OneBlockData) cast on the invoke fixes the return type the target
	 * must have.
	 */
	private static OneBlockData invokeDataSite39(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(39);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(39, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(39, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static World invokeWorldSite40(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(40);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(40, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(40, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite41(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(41);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(41, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(41, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * The ints go in the order given, after the extra argument and before the keys. Swapping first
	 * and second keeps the type valid but changes what the target gets.
	 */
	private static void invokeVoidSite42(final Object receiver, final Object argument, final int first, final int second, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(42);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(42, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", voidObjectIntIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(42, null, error);
			}
		}
		// The invoke is a bare statement, so its type returns void, which matches
		// voidObjectIntIntType. Assigning or casting the result would give the call a non-void
		// return type that no longer matches.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static int invokeIntSite43(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(43);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(43, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(43, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite44(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(44);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(44, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(44, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static World invokeWorldSite45(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(45);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(45, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(45, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite46(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(46);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(46, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(46, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * An int getter with no extra argument: receiver and keys only, typed by intGetterType. It
	 * differs from invokeIntSite38, whose type has an extra Object parameter.
	 */
	private static int invokeIntSite47(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(47);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(47, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(47, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static int invokeIntSite48(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(48);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(48, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(48, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite49(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(49);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(49, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(49, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static void invokeVoidSite50(final Object receiver, final Object argument, final int first, final int second, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(50);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(50, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", voidObjectIntIntType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(50, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, first, second, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static int invokeIntSite51(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(51);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(51, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(51, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite52(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(52);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(52, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(52, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Setter bridge, the receiver and one int before the keys. It shares intSetterType with slot
	 * 58, and each of the two links separately.
	 */
	private static void invokeVoidSite53(final Object receiver, final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(53);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(53, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "É", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(53, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Builds (Object, int, long, long) returning void. It runs only while slot 53 or 58 is still
	 * empty, so building a new MethodType each time costs nothing on later calls.
	 */
	private static MethodType intSetterType() {
		Class<?>[] parameters = {Object.class, int.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	private static int invokeIntSite54(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(54);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(54, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", intObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(54, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite55(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(55);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(55, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(55, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static World invokeWorldSite56(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(56);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(56, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", worldGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(56, null, error);
			}
		}
		try {
			return (World) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite57(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(57);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(57, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(57, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static void invokeVoidSite58(final Object receiver, final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(58);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(58, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "É", intSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(58, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static int invokeIntSite59(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(59);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(59, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", intGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(59, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite60(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(60);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(60, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(60, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Void bridge that takes the receiver and keys only. It is called as a statement for the same
	 * reason as the other void bridges.
	 */
	private static void invokeVoidSite61(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(61);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(61, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "ù", voidObjectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(61, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite62(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(62);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(62, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(62, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * No receiver: the target gets only the two keys, so intNoArgType has to be (long, long)
	 * returning int. Slots 63 and 65 link separately under the same name and type.
	 */
	private static int invokeIntSite63(final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(63);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(63, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "º", intNoArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(63, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Static setter: the int comes first, then the keys, matching staticIntSetterType. There is no
	 * receiver slot, so an Object argument cannot be added without changing that type too.
	 */
	private static void invokeVoidSite64(final int value, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(64);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(64, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "ë", staticIntSetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(64, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(value, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static int invokeIntSite65(final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(65);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(65, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "º", intNoArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(65, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * The index is an int and stays an int in the call type. Passing a long or Integer here
	 * changes the invoke's type and breaks the match with indexedObjectType.
	 */
	private static Object invokeObjectSite66(final Object receiver, final int index, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(66);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(66, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", indexedObjectType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(66, null, error);
			}
		}
		try {
			// The (Object) cast keeps the call's return type as Object. Casting to a narrower
			// class here would require indexedObjectType to return that class as well.
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(receiver, index, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Raw List return; the cast must name exactly the return class in listGetterType. Callers get
	 * no element type and must cast the elements themselves.
	 */
	private static List invokeListSite67(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(67);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(67, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", listGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(67, null, error);
			}
		}
		try {
			return (List) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Boolean test with one Object argument. The (boolean) cast ties the call to
	 * booleanObjectArgType. A Boolean cast would box the result and no longer match.
	 */
	private static boolean invokeBooleanSite68(final Object receiver, final Object argument, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(68);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(68, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", booleanObjectArgType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(68, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static String invokeStringSite69(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(69);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(69, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", stringGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(69, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static OneBlockData invokeDataSite70(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(70);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(70, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "þ", dataGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(70, null, error);
			}
		}
		try {
			return (OneBlockData) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	private static boolean invokeBooleanSite71(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(71);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(71, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", booleanGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(71, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Type for slot 71: receiver, then the two keys, returning boolean. It differs from
	 * booleanObjectArgType only in having no extra argument.
	 */
	private static MethodType booleanGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static ItemStack invokeItemStackSite72(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(72);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(72, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", itemStackGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(72, null, error);
			}
		}
		try {
			return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Type for slot 72. The return is exactly ItemStack, matching the cast in
	 * invokeItemStackSite72. A subtype or Object there would not match.
	 */
	private static MethodType itemStackGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(ItemStack.class, parameters);
	}

	private static Item invokeItemSite73(final Object receiver, final long key1, final long key2) {
		CallSiteLink linked = CallSiteLink.cells.get(73);
		if (linked == null) {
			try {
				linked = CallSiteLink.keep(73, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "µ", itemGetterType()), null);
			} catch (LinkageError error) {
				linked = CallSiteLink.keep(73, null, error);
			}
		}
		try {
			return (Item) ((CallSite) linked.get()).getTarget().invokeExact(receiver, key1, key2);
		} catch (Throwable thrown) {
			throw CallSiteLink.pass(thrown);
		}
	}

	/**
	 * Type for slot 73. It returns Item with the same receiver-then-keys parameters as the other
	 * getter types, so only the return class sets these types apart.
	 */
	private static MethodType itemGetterType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(Item.class, parameters);
	}
}
