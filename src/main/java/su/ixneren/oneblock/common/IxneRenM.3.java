package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class IxneRenM extends Container
{
	/**
	 * Each wrapper owns one cell of CallSiteLink.cells. Sharing an index between wrappers of
	 * different types would hand one of them a CallSite whose type fails its invokeExact.
	 */
	private static void invokeVoidObjLL1(Object name, long version, long part)
	{
		// Once a slot is filled, later calls skip linking entirely.
		CallSiteLink link = CallSiteLink.cells.get(182);
		if (link == null)
		{
			try
			{
				// The name and MethodType passed here must agree with the arguments and return
				// type used in invokeExact below, or the type check in site rejects the link.
				link = CallSiteLink.keep(182, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				// A failed link is stored too, so every later call rethrows the same error without
				// retrying. Errors that are not LinkageError are not caught here and leave the
				// cell empty, so the next call tries again.
				link = CallSiteLink.keep(182, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			// pass never returns; the throw only satisfies the compiler. Exceptions from the
			// target reach the caller unchanged.
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * The argument order (object, three ints, two longs) must match objectIntsLongLongToVoidType()
	 * position by position.
	 */
	private static void invokeVoidObjIntsLL(Object name, int wares, int front, int base, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(183);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(183, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntsLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(183, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(name, wares, front, base, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static World worldObjLL(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(184);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(184, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToWorldType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(184, null, e);
			}
		}

		try
		{
			// The (World) cast fixes the return type that invokeExact expects. It must match
			// objectLongLongToWorldType(), or the call throws WrongMethodTypeException.
			return (World) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static IxneRenW ixneRenWObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(185);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(185, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(185, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(186);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(186, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(186, null, e);
			}
		}

		try
		{
			// The (int) cast is part of the exact call type. Dropping it or casting to Integer
			// changes the expected signature.
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * This has the same name and type as the wrapper for cell 185, but it is linked independently
	 * in its own cell.
	 */
	private static IxneRenW ixneRenWObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(187);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(187, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(187, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(188);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(188, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(188, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static IxneRenW ixneRenWObjLL3(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(189);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(189, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(189, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL3(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(190);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(190, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(190, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static IxneRenW ixneRenWObjLL4(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(191);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(191, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(191, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static ItemStack itemStackObjLL1(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(192);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(192, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(192, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * This site takes only the two longs and no object argument, matching longLongToIntType().
	 */
	private static int intLL1(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(193);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(193, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(193, null, e);
			}
		}

		try
		{
			// Both arguments must stay long. Passing an int would change the call type even though
			// it widens in ordinary Java.
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static ItemStack itemStackObjLL2(Object name, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(194);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(194, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(194, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(name, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * Seven arguments in the order object, object, int, int, boolean, long, long; reordering them
	 * breaks the exact match with objectsIntsBooleanLongLongToBooleanType().
	 */
	private static boolean booleanObjObjIntIntBoolLL(Object xCoord, Object yCoord, int world, int player, boolean front, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(195);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(195, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectsIntsBooleanLongLongToBooleanType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(195, null, e);
			}
		}

		try
		{
			// The (boolean) cast keeps the return type primitive, as the exact call requires.
			return (boolean) ((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, world, player, front, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL4(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(196);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(196, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(196, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjObjLL1(Object x, Object y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(197);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(197, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(197, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjLL2(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(198);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(198, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(198, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static ItemStack itemStackObjLL3(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(199);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(199, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(199, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intLL2(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(200);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(200, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(200, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static ItemStack itemStackObjLL4(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(201);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(201, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToItemStackType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(201, null, e);
			}
		}

		try
		{
			return (ItemStack) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL5(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(202);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(202, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(202, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	/**
	 * This uses a different name string from cell 211, which has the same MethodType, so the two
	 * are linked as separate sites.
	 */
	private static void voidObjIntLL1(Object x, int y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(203);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(203, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(203, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjIntLL2(Object x, int y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(204);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(204, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(204, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL6(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(205);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(205, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(205, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static boolean booleanObjObjIntIntBoolLL2(Object xCoord, Object yCoord, int xBuild, int yBuild, boolean zBuild, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(206);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(206, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectsIntsBooleanLongLongToBooleanType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(206, null, e);
			}
		}

		try
		{
			return (boolean) ((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, xBuild, yBuild, zBuild, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intObjLL7(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(207);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(207, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(207, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjObjLL2(Object x, Object y, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(208);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(208, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectObjectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(208, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(x, y, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjLL3(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(209);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(209, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(209, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static int intLL3(long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(210);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(210, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", longLongToIntType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(210, null, e);
			}
		}

		try
		{
			return (int) ((CallSite) link.get()).getTarget().invokeExact(version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjIntLL3(Object xCoord, int yCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(211);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(211, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(211, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static IxneRenW ixneRenWObjLL5(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(212);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(212, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(212, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static void voidObjIntLL4(Object xCoord, int yCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(213);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(213, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c9", objectIntLongLongToVoidType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(213, null, e);
			}
		}

		try
		{
			((CallSite) link.get()).getTarget().invokeExact(xCoord, yCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	private static IxneRenW ixneRenWObjLL6(Object xCoord, long version, long part)
	{
		CallSiteLink link = CallSiteLink.cells.get(214);
		if (link == null)
		{
			try
			{
				link = CallSiteLink.keep(214, CallSiteLink.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", objectLongLongToIxneRenWType()), null);
			}
			catch (LinkageError e)
			{
				link = CallSiteLink.keep(214, null, e);
			}
		}

		try
		{
			return (IxneRenW) ((CallSite) link.get()).getTarget().invokeExact(xCoord, version, part);
		} catch (Throwable t)
		{
			throw CallSiteLink.pass(t);
		}
	}

	// Lazily linked call sites, one cell per site; a failed link is cached and rethrown on every use.
	private static final class CallSiteLink
	{
		/**
		 * Slots 182 to 214 are used below, so the array length must stay above the highest index.
		 * A wrapper with a larger index fails with IndexOutOfBoundsException before any linking
		 * happens.
		 */
		static final AtomicReferenceArray<CallSiteLink> cells = new AtomicReferenceArray<>(215);

		/**
		 * Exactly one state holds: value is the linked CallSite and error is null, or value is
		 * null and error holds the linking failure.
		 */
		final Object value;
		final LinkageError error;

		CallSiteLink(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * Only the first link stored for a slot is kept. A thread that loses the race gets the
		 * winner's link, so every caller of one slot sees the same CallSite or the same error.
		 */
		static CallSiteLink keep(int where, Object value, LinkageError error)
		{
			cells.compareAndSet(where, null, new CallSiteLink(value, error));
			return cells.get(where);
		}

		/**
		 * Rethrows the cached failure on every call instead of trying the link again.
		 */
		Object get()
		{
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		/**
		 * arguments[2] must be the MethodType the caller later uses with invokeExact. The
		 * bootstrap receives the arguments in the order given.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
				{
					throw new ClassCastException();
				}

				// The target type must equal the expected type exactly, because invokeExact at the
				// call site does no conversion. A mismatch is reported here at link time rather
				// than on the first call.
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					throw new WrongMethodTypeException();
				}

				return made;
			} catch (Error e)
			{
				// Errors, LinkageError subclasses included, pass through unchanged so the wrappers
				// can cache them.
				throw e;
			} catch (Throwable e)
			{
				// Any other throwable becomes a BootstrapMethodError, which is a LinkageError, so
				// the wrappers cache it as well.
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Unlike site, this yields a plain value rather than a call site. arguments[2] is the
		 * Class that value is converted to.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				// The bootstrap must take a Lookup first and at least one more parameter. Anything
				// else is rejected before it is invoked.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					throw new BootstrapMethodError();
				}

				// identity(...).invoke applies the usual invoke conversions to that class. A
				// result of the wrong reference type throws ClassCastException here, which is then
				// wrapped in BootstrapMethodError.
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error e)
			{
				throw e;
			} catch (Throwable e)
			{
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Maps a reflective failure to the matching LinkageError subtype.
		 */
		static LinkageError failure(ReflectiveOperationException original)
		{
			// An existing LinkageError cause is returned as is, without another wrapper.
			if (original.getCause() instanceof LinkageError)
			{
				return (LinkageError) original.getCause();
			}

			// This is the default for any other ReflectiveOperationException. The three checks
			// below replace it for their subtypes.
			LinkageError base = new IncompatibleClassChangeError(original.getMessage());

			if (original instanceof IllegalAccessException)
			{
				base = new IllegalAccessError(original.getMessage());
			}

			if (original instanceof NoSuchMethodException)
			{
				base = new NoSuchMethodError(original.getMessage());
			}

			if (original instanceof NoSuchFieldException)
			{
				base = new NoSuchFieldError(original.getMessage());
			}

			// The cause chain keeps the underlying cause when there is one, otherwise the
			// reflective exception itself.
			base.initCause(original.getCause() == null ? original : original.getCause());
			return base;
		}

		/**
		 * Rethrows any throwable, checked ones included, without declaring or wrapping it. The
		 * return type lets callers write "throw pass(t)" so the compiler treats the path as ended.
		 * The method never returns normally.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T
		{
			// T is inferred as RuntimeException at the call sites and the cast is erased, so
			// checked exceptions get through unchecked.
			throw (T) t;
		}
	}
}
