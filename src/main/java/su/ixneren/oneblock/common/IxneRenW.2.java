package su.ixneren.oneblock.common;

import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.Random;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import software.bernie.geckolib3.core.IAnimatable;

// Call-site helpers: each one links its CallSite on first use, caches it in a numbered
// linkage cell, and then invokes the site's target.
public class IxneRenW extends TileEntity
	implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

	/**
	 * Each helper owns exactly one cell number. The bootstrap runs only when that cell is still
	 * empty, and after that the cached site's target is called directly. Reusing a number in
	 * another helper would give it a site whose type may differ from its own invokeExact call.
	 */
	private static boolean invokeBooleanA(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(132);
		// The null check and the keep below are not under a lock, so two threads arriving together
		// can both link cell 132. This call then uses whatever keep returns.
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					132,
					CallSiteLinkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"\u00b5",
						booleanObjectLongLongType()
					),
					null
				);
			} catch (LinkageError error) {
				// A failed link is still passed to keep, with a null site and the error, so the
				// cell is filled in both branches and linkage is assigned before the call below.
				linkage = CallSiteLinkage.keep(132, null, error);
			}
		}

		try {
			// invokeExact requires the call's static types to equal the site type exactly. The
			// (boolean) cast supplies the return type, target stays typed as Object, and the two
			// longs stay long. Dropping the cast or changing a parameter type throws
			// WrongMethodTypeException before the target runs.
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			// The result of pass is thrown so the catch block ends abruptly and the method needs
			// no return after it. Checked throwables from the target also leave through here.
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This has the same signature, name and type as invokeBooleanA but its own cell (133), so the
	 * two are cached independently and are not interchangeable.
	 */
	private static boolean invokeBooleanB(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(133);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					133,
					CallSiteLinkage.site(
						bootstrapHandle(),
						MethodHandles.lookup(),
						"\u00b5",
						booleanObjectLongLongType()
					),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(133, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * The call below is a statement, so its return type is void, matching voidObjectLongLongType.
	 * Assigning or casting the result would change the call type and break the exact match.
	 */
	private static void invokeVoidA(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(134);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					134,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", voidObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(134, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * The extra Object comes between target and the two longs, matching
	 * booleanObjectObjectLongLongType in that order.
	 */
	private static boolean invokeBooleanC(Object target, Object args, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(135);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					135,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(135, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, args, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntA(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(136);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					136, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(136, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean invokeBooleanD(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(137);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					137,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(137, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * slot must reach the site as a primitive int. Boxing or widening it would not match the
	 * int.class entry in objectObjectIntObjectLongLongType.
	 */
	private static Object invokeObjectA(Object target, int slot, Object stack, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(138);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					138,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectIntObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(138, null, error);
			}
		}

		try {
			// The (Object) cast makes the call's return type Object, matching the site type.
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, stack, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * The entries must follow the argument order used in invokeObjectA: target, slot, stack, then
	 * the two longs.
	 */
	private static MethodType objectObjectIntObjectLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, Object.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameterTypes);
	}

	/**
	 * The name passed to site here is "T", not the one most helpers use. The name goes to site
	 * together with the type, so it stays as written for cell 139.
	 */
	private static ItemStack invokeItemStackA(Object target, Object entity, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(139);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					139, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T", itemStackObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(139, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, entity, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This type is shared by invokeItemStackA and invokeItemStackB. Changing it affects both
	 * helpers.
	 */
	private static MethodType itemStackObjectObjectLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, Object.class, long.class, long.class};
		return MethodType.methodType(ItemStack.class, parameterTypes);
	}

	private static Object invokeObjectB(Object target, int slot, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(140);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					140, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(140, null, error);
			}
		}

		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * invokeObjectB passes target, slot and the two longs in this order, and the return type is
	 * Object.
	 */
	private static MethodType objectIntLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, long.class, long.class};
		return MethodType.methodType(Object.class, parameterTypes);
	}

	/**
	 * This uses a different name from its neighbours with the same shape, and cell 141.
	 */
	private static boolean invokeBooleanE(Object target, Object stack, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(141);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					141, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", booleanObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(141, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, stack, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Iterator invokeIterator(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(142);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					142, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(142, null, error);
			}
		}

		try {
			return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static boolean invokeBooleanF(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(143);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					143,
					CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectLongLongType()),
					null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(143, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Object invokeObjectC(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(144);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					144, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(144, null, error);
			}
		}

		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This has the same type as invokeVoidA but a different name and cell (145). invokeVoidC
	 * repeats that name and type with cell 146.
	 */
	private static void invokeVoidB(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(145);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					145, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(145, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static void invokeVoidC(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(146);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					146, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", voidObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(146, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * There is no target here: the site type holds only the two longs, so invokeExact is called
	 * with exactly two arguments.
	 */
	private static boolean invokeBooleanG(long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(147);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(147, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(147, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntB(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(148);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(148, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(148, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * invokeIntC and invokeIntG share this signature and type but use cells 149 and 161, so they
	 * are linked separately.
	 */
	private static int invokeIntC(Object target, int slot, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(149);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					149, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(149, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This has the same parameters as objectIntLongLongType but returns int. Picking the wrong one
	 * of the two still compiles and only fails when the site is invoked.
	 */
	private static MethodType intObjectIntLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, long.class, long.class};
		return MethodType.methodType(int.class, parameterTypes);
	}

	/**
	 * invokeRandomB repeats this name and type under cell 162. Each helper is linked on its own
	 * first call.
	 */
	private static Random invokeRandom(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(150);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					150, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", randomObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(150, null, error);
			}
		}

		try {
			return (Random) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType randomObjectLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, long.class, long.class};
		return MethodType.methodType(Random.class, parameterTypes);
	}

	/**
	 * invokeWorldB repeats this under cell 163, so the bootstrap can run once for each of the two
	 * cells.
	 */
	private static World invokeWorld(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(151);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					151, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(151, null, error);
			}
		}

		try {
			return (World) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static ItemStack invokeItemStackB(Object target, Object entity, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(152);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					152, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(152, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, entity, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * There is no receiver: the site takes only the two longs and returns FurnaceRecipes. The cast
	 * below must stay FurnaceRecipes to match furnaceRecipesLongLongType.
	 */
	private static FurnaceRecipes invokeFurnaceRecipes(long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(153);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(153, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", furnaceRecipesLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(153, null, error);
			}
		}

		try {
			return (FurnaceRecipes) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * The two long entries alone make up the parameter list. Adding an Object here would require a
	 * target argument in invokeFurnaceRecipes.
	 */
	private static MethodType furnaceRecipesLongLongType() {
		Class<?>[] parameterTypes = new Class[]{long.class, long.class};
		return MethodType.methodType(FurnaceRecipes.class, parameterTypes);
	}

	private static ItemStack invokeItemStackC(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(154);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					154, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(154, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This is a void site with an int slot. The call below stays a statement so its return type
	 * remains void.
	 */
	private static void invokeVoidD(Object target, int slot, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(155);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					155, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", voidObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(155, null, error);
			}
		}

		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * slot and amount are both int, so swapping them still matches intObjectIntIntLongLongType.
	 * invokeExact will not catch a wrong argument order here.
	 */
	private static int invokeIntD(Object target, int slot, int amount, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(156);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					156, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "T", intObjectIntIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(156, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, amount, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static MethodType intObjectIntIntLongLongType() {
		Class<?>[] parameterTypes = new Class[]{Object.class, int.class, int.class, long.class, long.class};
		return MethodType.methodType(int.class, parameterTypes);
	}

	/**
	 * This has the same type as invokeIntA, invokeIntB and invokeIntF but a different name and
	 * cell 157.
	 */
	private static int invokeIntE(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(157);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					157, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(157, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntF(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(158);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(158, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(158, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This has the same name and type as invokeItemStackC under cell 159. The cast to ItemStack is
	 * what matches itemStackObjectLongLongType.
	 */
	private static ItemStack invokeItemStackD(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(159);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					159, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(159, null, error);
			}
		}

		try {
			return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	/**
	 * This is the same as invokeBooleanG under its own cell (160): only the two longs, no
	 * receiver.
	 */
	private static boolean invokeBooleanH(long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(160);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(160, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongLongType()), null);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(160, null, error);
			}
		}

		try {
			return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static int invokeIntG(Object target, int slot, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(161);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					161, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intObjectIntLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(161, null, error);
			}
		}

		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, slot, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static Random invokeRandomB(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(162);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					162, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", randomObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(162, null, error);
			}
		}

		try {
			return (Random) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}

	private static World invokeWorldB(Object target, long v1, long v2) {
		CallSiteLinkage linkage = CallSiteLinkage.cells.get(163);
		if (linkage == null) {
			try {
				linkage = CallSiteLinkage.keep(
					163, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldObjectLongLongType()), null
				);
			} catch (LinkageError error) {
				linkage = CallSiteLinkage.keep(163, null, error);
			}
		}

		try {
			return (World) ((CallSite) linkage.get()).getTarget().invokeExact(target, v1, v2);
		} catch (Throwable thrown) {
			throw CallSiteLinkage.pass(thrown);
		}
	}
}
