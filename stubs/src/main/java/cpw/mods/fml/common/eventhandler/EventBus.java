// Stand-in for FML 1.7.10 (the host): an event bus that calls the @SubscribeEvent methods of registered objects by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    /** One listener method of a registered object. */
    public static final class Listener {
        public final Object target;
        public final Method method;
        public final Class<?> eventType;
        public final EventPriority priority;
        public final boolean receiveCanceled;
        final long order;

        Listener(Object target, Method method, Class<?> eventType, SubscribeEvent sub, long order) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
            this.order = order;
        }

        @Override
        public String toString() {
            return target.getClass().getName() + "#" + method.getName() + "(" + eventType.getName() + ") " + priority
                + (receiveCanceled ? " receiveCanceled" : "");
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();
    private long counter;

    public synchronized void register(Object target) {
        for (Object o : registered) {
            if (o == target) return;
        }
        List<Listener> found = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            // Only the annotation on the method that getMethods returns is read. FML also checks
            // same-signature declarations in the target's superclasses and interfaces, so an
            // override of an annotated method is a listener there but not here.
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires "
                    + params.length + " arguments; event handler methods must take one Event argument");
            }
            method.setAccessible(true);
            found.add(new Listener(target, method, params[0], sub, counter++));
        }
        registered.add(target);
        listeners.addAll(found);
    }

    public synchronized void unregister(Object target) {
        registered.removeIf(o -> o == target);
        listeners.removeIf(l -> l.target == target);
    }

    /** Calls every listener whose event type fits, HIGHEST first; returns true when the event ended cancelled. */
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        Collections.sort(snapshot, Comparator.<Listener>comparingInt(l -> l.priority.ordinal()).thenComparingLong(l -> l.order));
        for (Listener l : snapshot) {
            if (!l.eventType.isInstance(event)) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** For the host launcher: every listener method found, in registration order. */
    public synchronized List<Listener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
