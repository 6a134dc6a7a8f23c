/*
 * Carries one PacketContent value from client to server, and equality, hashing and text form all
 * follow that value. On receipt, onReceive passes an empty action and two long constants to a call
 * site that invokeAction links lazily. bootstrap() finds the bootstrap handle, and Linkage.site
 * runs it and checks the target type. Each result or error is stored in a shared two-slot array,
 * where only the first stored entry per slot is kept.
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

@ElegantPacket
public final class ContentPacket implements ClientToServerPacket {
	public static int counter = 0;
	private static final String TO_STRING_PREFIX;

	public void onReceive(EntityPlayerMP entityPlayerMP) {
		// The server action is handed to a call site resolved at run time by CallBootstrap
		invokeAction((InvokeServer) () -> {}, -240381915753934382L, 134976349732318L);
	}

	/**
	 * May be null; equals, hashCode and toString all handle a null inner.
	 */
	private final PacketContent inner;

	public ContentPacket(PacketContent inner) {
		this.inner = inner;
	}

	public PacketContent inner() {
		PacketContent value = this.inner;
		return value;
	}

	@Override
	public boolean equals(Object other) {
		// The identity check also covers two packets whose inner is null.
		if (other == this) {
			return true;
		} else if (!(other instanceof ContentPacket)) {
			return false;
		} else {
			ContentPacket otherPacket = (ContentPacket) other;
			Object thisInner = this.inner();
			Object otherInner = otherPacket.inner();
			// A null inner equals only another null inner.
			if (thisInner == null) {
				if (otherInner != null) {
					return false;
				}
			} else if (!thisInner.equals(otherInner)) {
				return false;
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		byte result = 1;
		char prime = 59;
		Object innerValue = this.inner();
		// With a null inner this gives 1*59+43 = 102, otherwise 59 plus the inner hash, which
		// wraps on int overflow.
		int hash = result * prime + (innerValue == null ? 43 : innerValue.hashCode());
		return hash;
	}

	@Override
	public String toString() {
		// A null inner is appended as the text "null".
		return TO_STRING_PREFIX + this.inner + "";
	}

	// Decodes the toString prefix with a repeating seven-value XOR key
	static {
		char[] chars = "".toCharArray();
		// The key cycles with index % 7, so index 8 reuses the case 1 key, 75.
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 122;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 52;
					break;
				case 4:
					key = 35;
					break;
				case 5:
					key = 77;
					break;
				default:
					key = 27;
					break;
			}
			// The char cast keeps only the low 16 bits of the XOR result.
			chars[index] = (char) (chars[index] ^ key);
		}
		TO_STRING_PREFIX = new String(chars).intern();
	}

	// Links the call site once through the bootstrap method and invokes it with the action and its keys
	private static void invokeAction(Object action, long key, long salt) {
		// Slot 0 holds the linked call site, and a null slot means it is not linked yet.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// keep stores only into an empty slot, so callers racing here all end up with the
				// same first-stored site.
				linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", actionType()), null);
			} catch (LinkageError error) {
				// The error is cached, so later calls rethrow it instead of retrying the link.
				linked = Linkage.keep(0, null, error);
			}
		}
		// invokeExact needs the call's static types to be exactly (Object, long, long) returning
		// void, matching actionType(). This is why action is typed Object and the result is
		// unused.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(action, key, salt);
		} catch (Throwable thrown) {
			// pass rethrows anything, checked or not, without wrapping.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrap() {
		// Slot 1 caches the bootstrap method handle.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallBootstrap.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				// Reflective failures are turned into the matching LinkageError before caching.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// This is the standard bootstrap signature: (Lookup, String, MethodType) returning
		// CallSite.
		Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
		return MethodType.methodType(CallSite.class, parameters);
	}

	private static MethodType actionType() {
		Class<?>[] parameters = {Object.class, long.class, long.class};
		return MethodType.methodType(void.class, parameters);
	}

	// Caches a linked value or the error raised while linking it
	private static final class Linkage {
		/**
		 * Index 0 holds the call site and index 1 the bootstrap handle. A filled slot is never
		 * replaced.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet lets only the first writer win, and the slot's current entry is returned
		 * either way.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments are the lookup, the name and the expected MethodType, in that order.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// The site's target type must equal the requested type in arguments[2].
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

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as is, with no new error built.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			// Later checks override earlier ones, so NoSuchMethodException ends as
			// NoSuchMethodError. Other types stay IncompatibleClassChangeError.
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the underlying cause when there is one, otherwise the exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
